package com.obtanex.learnspanish.activities;

/**
 * Lists the favorite sentences, as FavoritesWordsListActivity does the words.
 */
public class FavoritesSentencesListActivity extends FavoritesWordsListActivity {

    @Override
    protected String getFavoritesTable() {
        // Must name the same table as SentencesFragment, or sentences added there will not show
        // here.
        return "tbl_favorites_sentences";
    }
}
