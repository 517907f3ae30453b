/*
 * Shows one category's content in two swipeable tabs, sentences first and words second, under a
 * toolbar with a back arrow and above an ad banner. onCreate builds the pages and links the tabs
 * to the pager. It then reads the category id extra and loads that category's words and sentences,
 * plus all favorite words, into public static lists that every load replaces.
 */
package com.obtanex.learnspanish.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.obtanex.learnspanish.R;
import com.obtanex.learnspanish.adapters.AppContentViewPager;
import com.obtanex.learnspanish.entities.AppContent;
import com.obtanex.learnspanish.entities.VAppContent;
import com.obtanex.learnspanish.fragments.SentencesFragment;
import com.obtanex.learnspanish.fragments.WordFragment;
import com.obtanex.learnspanish.helpers.DatabaseHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    ViewPager viewPager;
    TabLayout tabLayout;

    private Toolbar toolbar;

    private DatabaseHelper dbHelper;
    /**
     * Static, so each loadDataFromDB call replaces these lists for every reader, not just this
     * instance.
     */
    public static ArrayList<VAppContent> wordsList;
    public static ArrayList<VAppContent> sentencesList;
    public static ArrayList<AppContent> favoriteswordsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow behaves like the back key.
                onBackPressed();
            }
        });

        loadAds();
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        // The adapter must be set before setupWithViewPager below, since the tabs are built from
        // its pages.
        addPages();


        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        /* Setting up the ViewPager with the sections adapter. */
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        Intent intent = getIntent();
        // Reads the id HomeActivity stored under this key; if the key is absent, getInt returns 0.
        int idCategory = intent.getExtras().getInt("com.obtanex.learnspanish.ctagoriId");
        Log.w("loadDataFromDB", "id category is : " + idCategory);

        loadDataFromDB(idCategory);
    }


    /**
     * Adds the sentences and words pages to the ViewPager.
     */
    private void addPages() {
        AppContentViewPager appContentViewPager = new AppContentViewPager(getSupportFragmentManager());

        // Page order sets tab order: sentences at position 0, words at position 1.
        appContentViewPager.addFragment(new SentencesFragment());

        appContentViewPager.addFragment(new WordFragment());

        viewPager.setAdapter(appContentViewPager);

    }

    /**
     * Opens a new DatabaseHelper and loads words and sentences for the given category, and
     * favorite words from the favorites table regardless of category.
     */
    public void loadDataFromDB(long idCategory) {
        Log.w("loadDataFromDB", "loadDataFromDB Called");
        dbHelper = new DatabaseHelper(getApplicationContext());
        wordsList = dbHelper.getAllVWordsByCategoryId(idCategory);
        sentencesList = dbHelper.getAllVSentencesByCategoryId(idCategory);
        favoriteswordsList = dbHelper.getAllFavoritesContent("tbl_favorites_words");

        Log.w("loadDataFromDB", "wordsList size() " + wordsList.size());
        Log.w("loadDataFromDB", "sentencesList size() " + sentencesList.size());

    }


    /**
     * Same ad setup as HomeActivity: initialize the SDK, then load the banner with test ads for
     * the emulator and the listed devices.
     */
    public void loadAds() {
        MobileAds.initialize(this.getApplicationContext(), this.getString(R.string.ad_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adViewTabs);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("294D17B3EDAA4053C5EE980AA2DE83E8").addTestDevice("691B40AF65B0E0A7C2467D41038259A3").addTestDevice("EC5F7D7A15DD951A0AB3A244AE087060").addTestDevice("B0F2D73213FEE0D7C96CBB8F87E93D65").addTestDevice("076D85651E86AA0CEC3149D5C9AFAA83").addTestDevice("30AF185CB6C942CB7C64D309D75CA4CA").addTestDevice("C1935F9DC05B66E87ECCB0BA49DF0C02").build();
        mAdView.loadAd(adRequest);
    }
}
