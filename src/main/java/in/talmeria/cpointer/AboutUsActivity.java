package in.talmeria.cpointer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A few words about the app, opened from the chapter list's menu.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
