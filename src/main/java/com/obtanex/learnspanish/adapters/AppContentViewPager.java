package com.obtanex.learnspanish.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Holds the category screen's pages in the order they are added: position 0 is sentences and
 * position 1 is words.
 */
public class AppContentViewPager extends FragmentPagerAdapter {

    /**
     * Pages are held in the order addFragment was called.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public AppContentViewPager(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be below getCount(), or the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the position only: every page after 0 is titled "Words", whichever
        // fragment it holds.
        return position == 0 ? "Sentences" : "Words";
    }
}
