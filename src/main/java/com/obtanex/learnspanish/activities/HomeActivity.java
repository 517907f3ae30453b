/*
 * Shows the home screen: a category list read from the database, a translator row, a dictionary
 * row, a toolbar with search and an options menu, and an ad banner. onCreate reads the 'idiomaDB'
 * extra to pick the translator label and loads categories and content into fields. It then wires
 * the list so a tap opens MainActivity with that category's id. A TextToSpeech engine lives in a
 * static field; this activity is its init listener, sets its locale in onInit and shuts it down in
 * onDestroy. Menu items open other screens, share or rate the app, send a problem report, or open
 * store and web pages.
 */
package com.obtanex.learnspanish.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtanex.learnspanish.R;
import com.obtanex.learnspanish.adapters.CategoryAdapter;
import com.obtanex.learnspanish.entities.Category;
import com.obtanex.learnspanish.entities.VAllAppContent;
import com.obtanex.learnspanish.helpers.DatabaseHelper;
import com.obtanex.learnspanish.utils.AppUtils;
import com.obtanex.learnspanish.utils.MyEventReceiver;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import github.nisrulz.easydeviceinfo.base.EasyAppMod;
import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;

import java.util.ArrayList;
import java.util.Locale;

public class HomeActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    private DatabaseHelper dbHelper;
    /**
     * Filled by loadAllCategories and handed to the list adapter, so it must be loaded before the
     * adapter is built in onCreate.
     */
    private ArrayList<Category> categories;
    private ArrayList<Category> arrayList;
    private CategoryAdapter adapter;

    GridView gridView;
    String idiomaDB;
    Toolbar toolbar;
    SearchView searchView;
    Context context;

    CollapsingToolbarLayout collapsingToolbarLayoutAndroid;
    ListView listView;
    CoordinatorLayout rootLayoutAndroid;

    /**
     * Static, so one engine is shared by all instances; each onCreate replaces it with a new
     * engine and onDestroy shuts it down.
     */
    public static TextToSpeech tts;

    /**
     * Every content row loaded by loadAllCategories; being static, it stays reachable after this
     * activity ends and is replaced on each load.
     */
    public static ArrayList<VAllAppContent> vAllAppContentList;

    RelativeLayout translator, dictionary;

    TextView tv;

    /**
     * Share text with the package name filled in; it is set only in onCreate, so the static
     * shareApp sends it only after a HomeActivity has been created.
     */
    static String shareappText;

    MyEventReceiver mReceiver;
    /**
     * Category names in the same order as categories, rebuilt from scratch on each
     * loadAllCategories call.
     */
    public static ArrayList<String> gridViewStrings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Starts the engine's voice-data check with request code 0, before the layout is set.
        Intent checkTTSIntent = new Intent();
        checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkTTSIntent, 0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Passing this activity as the listener makes onInit run once the engine is ready, which
        // is where the language gets set.
        tts = new TextToSpeech(this, this);


        // The launching intent must carry an 'idiomaDB' extra naming the database file, because
        // RowTranslator calls equals on it.
        Bundle ent = getIntent().getExtras();
        idiomaDB = ent.getString("idiomaDB");




        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        initToolBar();
        loadAds();

        listView = (ListView) findViewById(R.id.listView_categories);
        // Must run before the adapter is created below, since it fills categories.
        loadAllCategories();

        // Every '__PACKAGE_NAME__' in the share string resource is replaced with the value of
        // getPackageName(), so a link ending in the placeholder ends in this app's real package
        // id.
        HomeActivity.shareappText = HomeActivity.this.getString(R.string.share_app_text).replace("__PACKAGE_NAME__", HomeActivity.this.getPackageName());

        adapter = new CategoryAdapter(this, categories);
        listView.setAdapter(adapter);
        listView.setScrollingCacheEnabled(false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundleCategory = new Bundle();
                // Narrowed to int because MainActivity reads this key with getInt and then widens
                // it back to long.
                bundleCategory.putInt("com.obtanex.learnspanish.ctagoriId", (int) adapter.getItem(position).getId());
                Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                intent.putExtras(bundleCategory);
                startActivity(intent);
            }

        });

        tv = (TextView) findViewById(R.id.tv_translator);
        // Must come after tv is found, since RowTranslator writes into it.
        RowTranslator(idiomaDB);

        /**
         * Opens the translator activity
         */
        translator = (RelativeLayout) findViewById(R.id.relative_1);
        translator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(HomeActivity.this, ActivityTranslatePro.class);
                startActivity(i);
                // Called right after startActivity so the slide animation replaces this
                // transition's default one.
                HomeActivity.this.AnimSide();

            }
        });

        dictionary = (RelativeLayout) findViewById(R.id.relative_2);
        dictionary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            // Opens the dictionary app if it is installed, otherwise its store page.
            launchTranslatorPro("com.diloyadictionary.spanish");

            }
        });
    }


    /**
     * Sets a localized "translator" label for each known database file name; an unknown name
     * leaves the text unchanged.
     */
    public void RowTranslator(String idiomaDB) {


        if (idiomaDB.equals("db_FrenchToSpanish.db")) {
            tv.setText("Traducteur");
            tv.setTextColor(getResources().getColor(R.color.black));
        } else if (idiomaDB.equals("db_EnglishToSpanish.db")) {
            tv.setText("Translator");
            tv.setTextColor(getResources().getColor(R.color.black));
        } else if (idiomaDB.equals("db_TurkishToSpanish.db")) {
            tv.setText("Çevirmen");
            tv.setTextColor(getResources().getColor(R.color.black));
        } else if (idiomaDB.equals("db_ChineseToSpanish.db")) {
            tv.setText("翻译者");
            tv.setTextColor(getResources().getColor(R.color.black));
        } else if (idiomaDB.equals("db_GermanToSpanish.db")){
            tv.setText("Übersetzer");
            tv.setTextColor(getResources().getColor(R.color.black));
        }else if (idiomaDB.equals("db_ItalianToSpanish.db")) {
            tv.setText("Traduttore");
            tv.setTextColor(getResources().getColor(R.color.black));
        } else if (idiomaDB.equals("db_JapaniseToSpanish.db")) {
            tv.setText("翻訳者");
            tv.setTextColor(getResources().getColor(R.color.black));
        } else if (idiomaDB.equals("db_KoreanToSpanish.db")) {
            tv.setText("역자");
            tv.setTextColor(getResources().getColor(R.color.black));
        } else if (idiomaDB.equals("db_PortugueseToSpanish.db")) {
            tv.setText("Tradutor");
            tv.setTextColor(getResources().getColor(R.color.black));
        } else if (idiomaDB.equals("db_RussianToSpanish.db")) {
            tv.setText("Переводчик");
            tv.setTextColor(getResources().getColor(R.color.black));
        }

    }
    /**
     * Only takes effect when called right after startActivity or finish; it replaces that
     * transition with the left-in/left-out animations.
     */
    public void AnimSide(){
        this.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_bar, menu);

        // Get the SearchView and set the searchable configuration
        MenuItem item = menu.findItem(R.id.action_search);
        // The search item's action view is the support SearchView declared in the menu resource.
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        // Assumes current activity is the searchable activity
        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));


        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every path ends by returning true, so even unmatched ids are reported as handled and the
        // superclass is never asked.
        switch (item.getItemId()) {
            case R.id.favorite_word_link:
                startActivity(new Intent(this, FavoritesWordsListActivity.class));
                break;
            case R.id.favorite_sentence_link:
                startActivity(new Intent(this, FavoritesSentencesListActivity.class));
                break;
            case R.id.action_about:
                startActivity(new Intent(this, AboutUs.class));
                break;

            case R.id.report_problem:
                sendMail(null);
                break;

            case R.id.action_share:
                shareApp(this);
                break;

            case R.id.action_rate:
                goToRateApp();
                break;

            case R.id.web_side:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.publisher.example/")));
                break;

            case R.id.policies:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.publisher.example/policy/")));
                break;

            case R.id.more_apps:

                // The store app's URI is tried first; if no activity handles it, the same search
                // opens as a web page.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Studio")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Sample Studio")));
                }
                break;
        }

        return true;
    }


    /**
     * Creates a new DatabaseHelper, loads all categories, copies each name into gridViewStrings in
     * order, then loads every content row; an empty category table leaves gridViewStrings empty.
     */
    public void loadAllCategories() {
        Log.w("loadAllCategories", "loadAllCategories NEW");
        dbHelper = new DatabaseHelper(getApplicationContext());

        gridViewStrings = new ArrayList<String>();

        categories = dbHelper.getAllCategories();
        for (Category c : categories) {
            gridViewStrings.add(c.getName());
        }

        vAllAppContentList = dbHelper.getAllVAllAppContent();
    }


    public void initToolBar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just set as the action bar, which is then given
        // the app name as its title.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.app_name);
        // Display icon in the toolbar
        actionBar.setDefaultDisplayHomeAsUpEnabled(true);
    }

    // share app
    static public void shareApp(Context context) {
        // Sends shareappText through the system ACTION_SEND flow as plain text; if no HomeActivity
        // has run onCreate yet, the text extra is null.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareappText);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    @Override
    public void onInit(int status) {
        // Any status other than SUCCESS is only logged, and the language is then never set.
        if (status == TextToSpeech.SUCCESS) {

            // Language and country come from AppUtils; a missing or unsupported language is only
            // logged and no other locale is tried.
            Locale locale = new Locale(AppUtils.getDefaultTTSLanguageLower(this), AppUtils.getDefaultTTSLanguageUpper(this));
            int result = tts.setLanguage(locale);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("ISSEMGANE TTS", "this lang is not supported");
            }

        } else {
            Log.e("ISSEMGANE TTS", "Initialization Failed");
        }
    }

    //report problem
    public void sendMail(View v) {

        // Builds a device report block with the app name and version, device, manufacturer, OS
        // version and codename between dashed lines, with blank lines after it for the user's own
        // text.
        String message = "";

        EasyAppMod easyappMod = new EasyAppMod(this);
        EasyDeviceMod easyDeviceMod = new EasyDeviceMod(this);

        message += "------------------------";
        message += "\nDevice information";
        message += "\n\n" + easyappMod.getAppName() + ", Version: " + easyappMod.getAppVersion();
        message += "\nDevice: " + easyDeviceMod.getDevice();
        message += "\nManufacturer: " + easyDeviceMod.getManufacturer();
        message += "\nOS Version: " + easyDeviceMod.getOSVersion();
        message += "\nOS Codename: " + easyDeviceMod.getOSCodename();
        message += "\n------------------------\n\n";

        // ACTION_SENDTO with a mailto URI limits handlers to mail apps; the address comes from the
        // email string resource and the subject is the app name.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.email)));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);

        // The chooser lets the user pick a mail app every time, even when one is set as default.
        startActivity(Intent.createChooser(emailIntent, "Send email"));

    }


    public void goToRateApp() {
        try {
            // Opens this app's store listing, falling back to the same listing as a web page when
            // no store app handles the URI.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    public void loadAds() {
        // Initializes the ads SDK with the app id from resources before the banner request is
        // made.
        MobileAds.initialize(this.getApplicationContext(), this.getString(R.string.ad_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adViewTabs);
        // The emulator and each listed device id receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("294D17B3EDAA4053C5EE980AA2DE83E8").addTestDevice("691B40AF65B0E0A7C2467D41038259A3").addTestDevice("EC5F7D7A15DD951A0AB3A244AE087060").addTestDevice("B0F2D73213FEE0D7C96CBB8F87E93D65").addTestDevice("076D85651E86AA0CEC3149D5C9AFAA83").addTestDevice("30AF185CB6C942CB7C64D309D75CA4CA").addTestDevice("C1935F9DC05B66E87ECCB0BA49DF0C02").build();
        mAdView.loadAd(adRequest);
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: it opens DialogExit2 instead of closing this activity, and
        // returning true stops default handling; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent i = new Intent(HomeActivity.this,DialogExit2.class);
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Releases the static engine before teardown; a later HomeActivity creates a fresh one in
        // onCreate.
        tts.shutdown();
        super.onDestroy();
    }

    public void aviso() {

        Toast toast = Toast.makeText(getApplicationContext(), "He llegado", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.RIGHT, 0, 0);
        toast.show();
    }

    public void launchTranslatorPro(String app)

    {
        // getLaunchIntentForPackage returns null when no launchable app with that package is
        // installed.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(app);
        if (launchIntent != null)

        {

            startActivity(launchIntent);
        }

        else

            {

            try {

               // Not installed: opens the package's store page, or its web page when no store app
               // handles the URI.
               startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app)));
           }

                catch (android.content.ActivityNotFoundException anfe)


               {

               startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app)));
            }
        }

    }

}
