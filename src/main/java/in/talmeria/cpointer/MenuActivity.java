/*
 * Shows the top-level chapter list, starts the topic list for the chosen chapter, and handles the
 * options menu. onCreate loads a banner ad and binds the six chapter titles in mData to the
 * ListView; a tap sends the title and its row index to FinalMenuActivity, which picks its topic
 * arrays by that index, so the order of mData must match the cases there. The options menu shares
 * the app, opens the about screen, starts a feedback mail, or opens the privacy and terms pages in
 * WebActivity once ConnectionUtility reports a Wi-Fi or mobile network; otherwise showAlert
 * reports that there is no connection.
 */
package in.talmeria.cpointer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import in.talmeria.cpointer.utility.ConnectionUtility;

import java.util.List;

public class MenuActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    ListView mList;
    /**
     * Used as the context for the connection check and the dialog builder, which run inside the
     * menu handler.
     */
    private Activity activity = this;
    /**
     * Chapter titles; index k is sent as "CHECK" = k, so reordering these changes which topic set
     * FinalMenuActivity loads for a title.
     */
    String mData[] = {"Introduction", "Array and Pointer", "String and Pointer", "Pointer and Structure", "Pointer and Linked List", "Questions"};


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        mList = findViewById(R.id.menuListView);

        MobileAds.initialize(getApplicationContext(), getString(R.string.app_ads_id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // An exception while binding the adapter is shown as a short toast and logged, and
        // onCreate then returns normally.
        try {
            ArrayAdapter<String> mAdapter = new ArrayAdapter<>(this, R.layout.list_view_layout, R.id.menuListOfTopics, mData);
            mList.setAdapter(mAdapter);
            mList.setOnItemClickListener(this);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("Hello ", e.getMessage());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        Animation alpha = new AlphaAnimation(0.3F, 1.0F);
        alpha.setDuration(4000);
        view.startAnimation(alpha);
        Intent intent = new Intent(this, FinalMenuActivity.class);
        // The chapter title becomes the action bar title of the next screen.
        intent.putExtra("TITLE_FOR_ACTION_BAR", mData[i]);

        // Each row index from 0 to 5 is passed on unchanged; an index outside these cases would
        // add no extra, leaving FinalMenuActivity on its default of 0.
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                intent.putExtra("CHECK", i);
                break;
        }
        startActivity(intent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.shareId:
                // Sends the store link as plain text through ACTION_SEND without wrapping it in a
                // chooser.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at:\n https://play.google.com/store/apps/details?id=in.talmeria.cpointer");
                intent.setType("text/plain");
                startActivity(intent);
                break;
            case R.id.aboutUsId:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.feedbackId:
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                // Two recipient addresses go in EXTRA_EMAIL, and the body starts as a single
                // space.
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example", "support@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                i.putExtra(Intent.EXTRA_TEXT, " ");

                // Prefer a Gmail client for sending the feedback mail
                final PackageManager pm = getPackageManager();
                final List<ResolveInfo> matches = pm.queryIntentActivities(i, 0);
                ResolveInfo best = null;
                // Every match is checked and best is overwritten on each hit, so when several
                // clients qualify the last one in query order is used.
                for (final ResolveInfo info : matches) {
                    if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                        best = info;
                    }
                }

                // Setting the class name makes the intent explicit to that client; with no match
                // nothing is launched and only a toast is shown.
                if (best != null) {
                    i.setClassName(best.activityInfo.packageName, best.activityInfo.name);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "No such app exists", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.action_privacy:
                // The page opens only when checkConnection returns true; the address is passed to
                // WebActivity under the "uri" extra.
                if (ConnectionUtility.checkConnection(activity)) {
                    Intent webLink = new Intent(this, WebActivity.class);
                    webLink.putExtra("uri", "http://site.example/app/c_pointer_privacy");
                    startActivity(webLink);
                } else {
                    showAlert("No Internet Connection");
                }
                break;
            case R.id.action_terms:
                if (ConnectionUtility.checkConnection(activity)) {
                    Intent webLink = new Intent(this, WebActivity.class);
                    webLink.putExtra("uri", "http://site.example/app/c_pointer_terms");
                    startActivity(webLink);
                } else {
                    showAlert("No Internet Connection");
                }
                break;
        }
        // Items handled above still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a dialog that cannot be cancelled and has a single "Ok" button that closes it.
     */
    public void showAlert(String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setMessage(message)
                .setCancelable(false)
                .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        alert.show();
    }
}
