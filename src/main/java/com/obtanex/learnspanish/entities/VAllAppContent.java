package com.obtanex.learnspanish.entities;

/**
 * A sentence or word from the whole content, of every category; the translator searches these.
 */
public class VAllAppContent extends AppContent {

    /**
     * Adds nothing to AppContent; filled from every row of tbl_content.
     */
    public VAllAppContent(long id, String spanish, String translation) {
        super(id, spanish, translation);
    }
}
