/*
 * Drives the app's list screens through Robolectric, starting from the manifest's launcher intent
 * and following each tap's intent to the next screen. launch builds the chapter list, tap clicks a
 * row and reads back the intent that click started, and openChapter chains the two and builds the
 * topic list from that intent, so extras reach it as on a device. Each tap reads one started
 * intent, so every click is paired with exactly one read. The page test then opens every topic of
 * all six chapters and checks its asset.
 */
package in.talmeria.cpointer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1, 2, 3 and 11: the chapter list, the topic list, the topic page and the ad banner. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /** Starts MenuActivity the way Android does: through the manifest's launcher intent. */
    static MenuActivity launch() {
        // getLaunchIntentForPackage returns null when no launcher activity is declared, so a
        // broken manifest fails here on getComponent.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("in.talmeria.cpointer");
        assertEquals(MenuActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start and resume, so the list adapter is filled before callers query
        // it.
        return Robolectric.buildActivity(MenuActivity.class, launcher).setup().get();
    }

    /** Taps row i of the list and returns the intent that the tap started. */
    private static Intent tap(ListView list, int i) {
        // The list is never laid out, so getView builds a fresh row view to pass in; the row index
        // serves as both position and id.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        // getNextStartedActivity yields the oldest unread started intent, or null if the click
        // started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static FinalMenuActivity openChapter(int chapter) {
        MenuActivity menu = launch();
        Intent intent = tap(menu.findViewById(R.id.menuListView), chapter);
        return Robolectric.buildActivity(FinalMenuActivity.class, intent).setup().get();
    }

    @Test
    public void chapterListOpensTheTappedChapter() {
        ListView list = launch().findViewById(R.id.menuListView);
        // Six chapters; tapping row 3 must pass CHECK 3, and the -1 default makes a missing extra
        // fail the check.
        assertEquals(6, list.getAdapter().getCount());
        Intent intent = tap(list, 3);
        assertEquals(FinalMenuActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("CHECK", -1));
        assertEquals("Pointer and Structure", intent.getStringExtra("TITLE_FOR_ACTION_BAR"));
    }

    @Test
    public void topicListShowsTheChapterAndOpensATopic() {
        FinalMenuActivity topics = openChapter(1);
        // Chapter 1's title comes from the intent built by tap, so this checks the extras are
        // read, not just the layout.
        assertEquals("Array and Pointer", topics.getTitle().toString());
        ListView list = topics.findViewById(R.id.finalListView);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Pointer to an array", list.getAdapter().getItem(2));
        Intent intent = tap(list, 2);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pointer_to_an_array.html", intent.getStringExtra("FILE_NAME"));
    }

    @Test
    public void topicPageLoadsItsAssetAndEveryListedPageShips() throws Exception {
        ListView list = openChapter(5).findViewById(R.id.finalListView);
        MainActivity page = Robolectric.buildActivity(MainActivity.class, tap(list, 1)).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        // The topic's file name from chapter 5, row 1, is appended to the asset prefix by
        // MainActivity.address.
        assertEquals("file:///android_asset/array_pointer_question.html", shadowOf(webView).getLastLoadedUrl());

        // Counts every listed topic; a missing asset makes open throw and fail the test, and each
        // page must carry the row text as its heading.
        int pages = 0;
        for (int chapter = 0; chapter < 6; chapter++) {
            list = openChapter(chapter).findViewById(R.id.finalListView);
            for (int i = 0; i < list.getAdapter().getCount(); i++, pages++) {
                String file = tap(list, i).getStringExtra("FILE_NAME");
                String html = new String(page.getAssets().open(file).readAllBytes(), "UTF-8");
                // The file name is the failure message, so a mismatch names the page.
                assertTrue(file, html.contains("<h1>" + list.getAdapter().getItem(i) + "</h1>"));
            }
        }
        // Any topic added or removed in the lists changes this total.
        assertEquals(28, pages);
    }

    @Test
    public void bothListScreensCarryTheAdBanner() {
        assertTrue(launch().findViewById(R.id.adView) instanceof AdView);
        assertTrue(openChapter(0).findViewById(R.id.adView) instanceof AdView);
        // The ad id resource must have the ad network's application-id prefix.
        assertTrue(RuntimeEnvironment.getApplication().getString(R.string.app_ads_id).startsWith("ca-app-pub-"));
    }
}
