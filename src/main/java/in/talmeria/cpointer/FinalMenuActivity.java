/*
 * Shows the topic list for one chapter and opens the lesson page the user taps. onCreate loads a
 * banner ad, reads the chapter index from the "CHECK" extra and the action bar title from
 * "TITLE_FOR_ACTION_BAR", then fills two parallel arrays: mData holds the row labels shown by the
 * ListView and files holds the HTML file names in the same order. onItemClick uses the tapped row
 * position as an index into files and hands that name to MainActivity under "FILE_NAME", so each
 * label and its file must stay at the same position.
 */
package in.talmeria.cpointer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class FinalMenuActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    ListView listView;
    /**
     * Row labels for the list; the label at position k is the topic whose page is files[k].
     */
    String mData[];
    /**
     * HTML file names matched by position to mData; read in onItemClick with the tapped row index.
     */
    String[] files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_menu);
        // Initializes the ads SDK with the app's ad id before the banner below loads its request.
        MobileAds.initialize(getApplicationContext(), getString(R.string.app_ads_id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Chapter index chosen in MenuActivity; it is 0, the introduction topics, when the extra
        // is missing.
        int i = getIntent().getIntExtra("CHECK", 0);
        setTitle(getIntent().getStringExtra("TITLE_FOR_ACTION_BAR"));

        listView = findViewById(R.id.finalListView);

        // Each case assigns both arrays with the same length, e.g. case 3 gives four labels and
        // four files, so every row position is also a valid index into files.
        switch (i) {
            case 0:
                mData = new String[]{"Intoduction to pointer", "Operator use in pointer", "Jargon of pointer", "Call by reference", "Important facts"};
                files = new String[]{"introduction.html", "operator_use_in_pointer.html", "jargon_of_pointer.html", "introduction_example.html", "some_important_facts_about_pointer.html"};
                break;
            case 1:
                mData = new String[]{"Introduction to array", "Using pointer in array", "Pointer to an array", "Dynamic memory allocation", "Array of Pointer"};
                files = new String[]{"introduction_to_array.html", "array_with_pointer.html", "pointer_to_an_array.html", "dynamic_memory_allocation.html", "array_of_pointer.html"};
                break;
            case 2:
                mData = new String[]{"Introduction to string", "Using pointer in string", "String Functions", "2-D array of character", "Array of pointer to string", "Constant pointer"};
                files = new String[]{"introduction_to_string.html", "use_of_pointer_in_string.html", "standard_string_function.html", "two_d_character_array.html", "array_of_pointer_to_string.html", "constant_pointer.html"};
                break;
            case 3:
                mData = new String[]{"Introduction to structure", "Array of structure", "Pointer to Structure", "File Pointer"};
                files = new String[]{"introduction_to_structure.html", "array_of_structure.html", "pointer_to_structure.html", "file_pointer.html"};
                break;
            case 4:
                mData = new String[]{"Introduction to Linked List", "Singly Linked List", "Doubly Linked List", "Circular Singly Linked List", "Circular Doubly Linked List"};
                files = new String[]{"introduction_to_linked_list.html", "singly_linked_list.html", "doubly_linked_list.html", "circular_singly_linked_list.html", "circular_doubly_linked_list.html"};
                break;
            case 5:
                // The trailing comma adds no element, so this array still has three entries to
                // match the three files.
                mData = new String[]{"Basic pointer question", "Array pointer question", "String pointer question",};
                files = new String[]{"basic_pointer_question.html", "array_pointer_question.html", "string_pointer_question.html"};
                break;

        }
        // Each label is rendered into the menuListOfTopics view of a list_view_layout row.
        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(this, R.layout.list_view_layout, R.id.menuListOfTopics, mData);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.without_action_bar, menu);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Fades the tapped row from 30% to full opacity over 4000 ms while the lesson screen is
        // launched.
        Animation alpha = new AlphaAnimation(0.3F, 1.0F);
        alpha.setDuration(4000);
        view.startAnimation(alpha);
        Intent intent = new Intent(this, MainActivity.class);
        // Row position i indexes files, e.g. tapping row 2 in chapter 1 sends
        // pointer_to_an_array.html.
        intent.putExtra("FILE_NAME", files[i]);
        startActivity(intent);
    }
}
