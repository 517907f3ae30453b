/*
 * Holds a category row's id and name. toString returns the name alone, which is the text the
 * ArrayAdapter in CategoryAdapter shows in each row.
 */
package com.obtanex.learnspanish.entities;

/**
 * A category of sentences and words.
 */
public class Category {
    private long id;
    private String name;

    public Category(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
