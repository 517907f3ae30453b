/*
 * Shows one favorites table as a plain list, reading it once in onCreate through DatabaseHelper.
 * Each AppContent row is drawn by its toString, Spanish over translation. Tapping a row speaks its
 * Spanish on the TextToSpeech instance that HomeActivity shares.
 */
package com.obtanex.learnspanish.activities;

import android.app.ListActivity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtanex.learnspanish.entities.AppContent;
import com.obtanex.learnspanish.helpers.DatabaseHelper;

/**
 * Lists the favorite words; a tap speaks one.
 */
public class FavoritesWordsListActivity extends ListActivity {

    /**
     * The one hook subclasses change: FavoritesSentencesListActivity returns the sentences table
     * here and reuses everything else.
     */
    protected String getFavoritesTable() {
        return "tbl_favorites_words";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new DatabaseHelper(getApplicationContext()).getAllFavoritesContent(getFavoritesTable())));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        HomeActivity.tts.speak(((AppContent) l.getItemAtPosition(position)).getSpanish(), TextToSpeech.QUEUE_FLUSH, null);
    }
}
