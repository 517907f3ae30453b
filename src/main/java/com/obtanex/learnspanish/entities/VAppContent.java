package com.obtanex.learnspanish.entities;

/**
 * A sentence or word read for one category.
 */
public class VAppContent extends AppContent {

    /**
     * Adds nothing to AppContent; filled for one category and one kind.
     */
    public VAppContent(long id, String spanish, String translation) {
        super(id, spanish, translation);
    }
}
