package in.talmeria.cpointer;

/**
 * Shows one topic: the HTML page from the app's assets named by the "FILE_NAME" extra.
 */
public class MainActivity extends WebActivity {

    @Override
    String address() {
        return "file:///android_asset/" + getIntent().getStringExtra("FILE_NAME");
    }
}
