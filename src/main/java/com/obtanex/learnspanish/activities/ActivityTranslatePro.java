/*
 * Searches the whole content list, held statically on HomeActivity, for a phrase that appears
 * anywhere in the Spanish or the translation, ignoring case, and lists the hits with an icon on
 * each row. A search runs when the button is pressed, reading the text field. It also runs once at
 * creation when the activity is opened with ACTION_SEARCH and a query extra. A tapped row is
 * spoken through the TextToSpeech instance that HomeActivity shares.
 */
package com.obtanex.learnspanish.activities;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtanex.learnspanish.R;
import com.obtanex.learnspanish.entities.VAllAppContent;

import java.util.ArrayList;

/**
 * Looks a typed or searched phrase up in all the content, in Spanish or in the translation,
 * ignoring case, and lists the matches; a tap speaks one.
 */
public class ActivityTranslatePro extends AppCompatActivity {

    EditText phrase;
    /**
     * Kept in step with items: row i of the list shows the content at index i here.
     */
    ArrayList<VAllAppContent> matches = new ArrayList<>();
    ArrayList<ItemTranslatePro> items = new ArrayList<>();
    ArrayAdapter<ItemTranslatePro> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate_pro);
        phrase = (EditText) findViewById(R.id.edit_phrase);

        // activity_list_item provides both a text1 and an icon view, so getView fills each one
        // from the item itself.
        adapter = new ArrayAdapter<ItemTranslatePro>(this, android.R.layout.activity_list_item, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getTitulo());
                ((ImageView) row.findViewById(android.R.id.icon)).setImageResource(getItem(position).getImagen());
                return row;
            }
        };
        ListView list = (ListView) findViewById(R.id.list_results);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes matches rather than the adapter, which works only because translate
                // appends to matches and items together.
                HomeActivity.tts.speak(matches.get(position).getSpanish(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        findViewById(R.id.button_translate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                translate(phrase.getText().toString());
            }
        });

        // Handles a query passed on by a search widget. The query is also put into the field, so
        // pressing the button later repeats the same search.
        if (Intent.ACTION_SEARCH.equals(getIntent().getAction())) {
            String query = getIntent().getStringExtra(SearchManager.QUERY);
            phrase.setText(query);
            translate(query);
        }
    }

    public void translate(String text) {
        // Both lists are cleared first, so an empty or unmatched query leaves the list blank once
        // the adapter is notified.
        matches.clear();
        items.clear();
        // The phrase is trimmed and lowercased once, and each candidate is lowercased when
        // compared: "GRACIAS" becomes "gracias" and matches "Gracias". A phrase of only spaces
        // becomes empty.
        String wanted = text.trim().toLowerCase();
        if (wanted.isEmpty()) {
            Toast.makeText(this, R.string.type_a_phrase, Toast.LENGTH_SHORT).show();
        } else {
            for (VAllAppContent content : HomeActivity.vAllAppContentList) {
                if (content.getSpanish().toLowerCase().contains(wanted) || content.getTranslation().toLowerCase().contains(wanted)) {
                    matches.add(content);
                    items.add(new ItemTranslatePro(content.toString(), R.drawable.ic_translate));
                }
            }
            if (matches.isEmpty()) {
                Toast.makeText(this, R.string.no_match, Toast.LENGTH_SHORT).show();
            }
        }
        // Runs on every path, including the empty one, so that cleared results are redrawn too.
        adapter.notifyDataSetChanged();
    }
}
