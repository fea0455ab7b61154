package in.talmeria.cpointer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Loads the web address given in the "uri" extra, such as the privacy policy or the terms.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(address());
    }

    String address() {
        return getIntent().getStringExtra("uri");
    }
}
