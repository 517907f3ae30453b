/*
 * Reaches the home screen the same way AppTest does, then prints the toolbar title, the two tile
 * labels, the category rows and the ad view's text. It checks nothing; it shows what the start
 * screen holds in the test output.
 */
package com.obtanex.learnspanish;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obtanex.learnspanish.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        HomeActivity home = AppTest.startHome();
        System.out.println(((Toolbar) home.findViewById(R.id.tool_bar)).getTitle());
        // The second tile's label is read as the first child view of relative_2.
        System.out.println("[" + ((TextView) home.findViewById(R.id.tv_translator)).getText() + "] ["
                + ((TextView) ((ViewGroup) home.findViewById(R.id.relative_2)).getChildAt(0)).getText() + "]");
        System.out.println(AppTest.rows((ListView) home.findViewById(R.id.listView_categories)));
        System.out.println("[" + ((TextView) home.findViewById(R.id.adViewTabs)).getText() + "]");
    }
}
