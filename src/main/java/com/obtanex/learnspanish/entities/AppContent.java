package com.obtanex.learnspanish.entities;

/**
 * One sentence or word: its Spanish text and its translation.
 */
public class AppContent {
    /**
     * The _id of tbl_content; the favorites tables store this value as content_id.
     */
    private long id;
    private String spanish;
    private String translation;

    /**
     * The fields are set only here and have no setters.
     */
    public AppContent(long id, String spanish, String translation) {
        this.id = id;
        this.spanish = spanish;
        this.translation = translation;
    }

    public long getId() {
        return id;
    }

    public String getSpanish() {
        return spanish;
    }

    public String getTranslation() {
        return translation;
    }

    /** The text a list row shows: the Spanish and, below it, the translation. */
    @Override
    public String toString() {
        return spanish + "\n" + translation;
    }
}
