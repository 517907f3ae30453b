/*
 * Reuses SentencesFragment with only its two hooks changed: the rows come from
 * MainActivity.wordsList, and long presses toggle entries in tbl_favorites_words.
 */
package com.obtanex.learnspanish.fragments;

import com.obtanex.learnspanish.activities.MainActivity;
import com.obtanex.learnspanish.entities.VAppContent;

import java.util.ArrayList;

/**
 * Lists the category's words, as SentencesFragment does its sentences.
 */
public class WordFragment extends SentencesFragment {

    @Override
    protected ArrayList<VAppContent> getContent() {
        return MainActivity.wordsList;
    }

    @Override
    protected String getFavoritesTable() {
        return "tbl_favorites_words";
    }
}
