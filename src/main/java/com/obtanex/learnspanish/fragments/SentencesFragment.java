/*
 * Lists VAppContent rows taken from a static list on MainActivity, each drawn by its toString. A
 * tap speaks the row's Spanish through the TextToSpeech instance HomeActivity shares. A long press
 * toggles the row's id in a favorites table through DatabaseHelper.switchFavorite and shows a
 * toast saying which way it went. getContent and getFavoritesTable are the only hooks a subclass
 * overrides.
 */
package com.obtanex.learnspanish.fragments;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.obtanex.learnspanish.R;
import com.obtanex.learnspanish.activities.HomeActivity;
import com.obtanex.learnspanish.activities.MainActivity;
import com.obtanex.learnspanish.entities.AppContent;
import com.obtanex.learnspanish.entities.VAppContent;
import com.obtanex.learnspanish.helpers.DatabaseHelper;

import java.util.ArrayList;

/**
 * Lists the category's sentences: a tap speaks one, a long press adds it to the favorites or takes
 * it out of them.
 */
public class SentencesFragment extends ListFragment {

    protected ArrayList<VAppContent> getContent() {
        return MainActivity.sentencesList;
    }

    protected String getFavoritesTable() {
        return "tbl_favorites_sentences";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter wraps the static list that getContent returns, so whatever that list holds
        // at this point is what appears.
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, getContent()));
        getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                AppContent content = (AppContent) parent.getItemAtPosition(position);
                // A new helper is made for each press. switchFavorite returns true when it
                // inserted the id and false when it deleted one that was already there.
                boolean added = new DatabaseHelper(getActivity()).switchFavorite(getFavoritesTable(), content.getId());
                Toast.makeText(getActivity(), added ? R.string.favorite_added : R.string.favorite_removed, Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so no ordinary click and no speech
                // follow it.
                return true;
            }
        });
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        HomeActivity.tts.speak(((AppContent) l.getItemAtPosition(position)).getSpanish(), TextToSpeech.QUEUE_FLUSH, null);
    }
}
