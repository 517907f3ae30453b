package com.obtanex.learnspanish.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.obtanex.learnspanish.entities.Category;

import java.util.ArrayList;

/**
 * Lists the categories by name on the home screen.
 */
public class CategoryAdapter extends ArrayAdapter<Category> {

    public CategoryAdapter(Context context, ArrayList<Category> categories) {
        // simple_list_item_1 shows each category's toString(), which is its name.
        super(context, android.R.layout.simple_list_item_1, categories);
    }
}
