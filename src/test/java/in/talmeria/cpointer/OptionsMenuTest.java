/*
 * Checks the chapter list's options menu and the connection check it relies on. Every test gets
 * its own launched MenuActivity; the helpers first shape the environment, connect setting the
 * active network and install registering a mail client, and only then does select inflate the menu
 * and fire one item, returning the intent it started. That order matters because the activity
 * reads connectivity and queries the package manager while it handles the item. When an item
 * starts nothing, select returns null and the test inspects the toast or dialog instead.
 */
package in.talmeria.cpointer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import in.talmeria.cpointer.utility.ConnectionUtility;

/** Jobs 4 to 10: the chapter list's menu, the screens it opens and the connection check. */
@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

    /**
     * JUnit makes a new test instance per method, so this runs once per test and no state carries
     * over.
     */
    private final MenuActivity activity = ListScreensTest.launch();

    /** Inflates main_menu as the activity does and selects the item, returning what it started. */
    private Intent select(int itemId) {
        // The popup is never shown; it only supplies a Menu for onCreateOptionsMenu to inflate
        // into, so findItem can resolve the ids.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(itemId));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Makes a network of this type the active one; null leaves none. */
    private void connect(Integer type) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The fields are connected, the given type, subtype 0 and available; null clears the
        // active network to model being offline.
        shadowOf(manager).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Installs a mail client for the feedback intent. */
    private void install(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        // The distinct component name lets a test tell which installed client the activity picked.
        info.activityInfo.name = packageName + ".Compose";
        // Registered for ACTION_SEND with text/plain, so only a feedback query matching that
        // intent sees these clients.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
    }

    @Test
    public void shareSendsTheStoreLink() {
        Intent intent = select(R.id.shareId);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=in.talmeria.cpointer"));
    }

    @Test
    public void aboutUsOpensAboutUsActivity() {
        Intent intent = select(R.id.aboutUsId);
        // The title comes from the activity's manifest label.
        assertEquals("About Us", Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get().getTitle());
    }

    @Test
    public void feedbackGoesToTheGmailLikeClient() {
        install("example.mail");
        // example.mail is registered first, yet the expected component is example.gm's, so the
        // activity does not just take the first match.
        install("example.gm");
        Intent mail = select(R.id.feedbackId);
        assertEquals("example.gm.Compose", mail.getComponent().getClassName());
        // The recipient array must match in content and order.
        assertArrayEquals(new String[]{"feedback@mail.example", "support@mail.example"},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void feedbackWithoutAGmailLikeClientShowsAToast() {
        install("example.mail");
        // With no matching client, nothing is started and a toast is shown instead.
        assertNull(select(R.id.feedbackId));
        assertEquals("No such app exists", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyOpensOnWifi() {
        connect(ConnectivityManager.TYPE_WIFI);
        Intent intent = select(R.id.action_privacy);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://site.example/app/c_pointer_privacy", intent.getStringExtra("uri"));
    }

    @Test
    public void termsOpenOnMobileAndWebActivityLoadsThem() {
        connect(ConnectivityManager.TYPE_MOBILE);
        Intent intent = select(R.id.action_terms);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // Building WebActivity from the menu's own intent checks that the uri extra reaches the
        // WebView unchanged.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        assertEquals("http://site.example/app/c_pointer_terms", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void privacyAndTermsWithoutNetworkShowTheDialog() {
        connect(null);
        for (int itemId : new int[]{R.id.action_privacy, R.id.action_terms}) {
            assertNull(select(itemId));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("No Internet Connection", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // getLatestDialog returns the newest dialog, so if the second item showed none, the
            // dismissed first one would fail the isShowing check.
            dialog.dismiss();
        }
    }

    @Test
    public void connectionCheckCountsOnlyWifiAndMobile() {
        connect(ConnectivityManager.TYPE_WIFI);
        assertTrue(ConnectionUtility.checkConnection(activity));
        connect(ConnectivityManager.TYPE_MOBILE);
        assertTrue(ConnectionUtility.checkConnection(activity));
        // An Ethernet network is connected too, yet the check reports false, so only the Wi-Fi and
        // mobile types count.
        connect(ConnectivityManager.TYPE_ETHERNET);
        assertFalse(ConnectionUtility.checkConnection(activity));
        connect(null);
        assertFalse(ConnectionUtility.checkConnection(activity));
    }
}
