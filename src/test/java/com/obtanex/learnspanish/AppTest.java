/*
 * Runs the app end to end under Robolectric. Each test starts from the launcher, follows its
 * intent to HomeActivity, and drives screens by clicks, menu items and key events. The tests check
 * the list rows, the last text the shared TextToSpeech spoke, and the latest toast. follow takes
 * the next intent a screen started, checks its target class, builds that activity and idles the
 * main looper. rows reads each row's text1, so the expected strings are Spanish and translation
 * joined by a newline, and they depend on the bundled database's content.
 */
package com.obtanex.learnspanish;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obtanex.learnspanish.activities.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private HomeActivity home;

    /** Starts the launcher and follows it to the home screen, as the app starts. */
    public static HomeActivity startHome() {
        // setupActivity runs create, start and resume, so by the time it returns the splash has
        // already queued its intent and asked to finish.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(splash.isFinishing());
        return follow(splash, HomeActivity.class);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        // Idling the main looper lets work posted during setup run before the caller makes its
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Before
    public void setUp() {
        home = startHome();
    }

    /** The text each row of the list shows. */
    static List<String> rows(ListView list) {
        // populateItems makes the list create child views for its adapter rows, so that
        // getChildCount and getChildAt reflect them.
        shadowOf(list).populateItems();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return rows;
    }

    private static String spoken() {
        // Returns the last text passed to speak on the static TextToSpeech instance the screens
        // share.
        return shadowOf(HomeActivity.tts).getLastSpokenText();
    }

    private String next() {
        return shadowOf(home).getNextStartedActivity().getDataString();
    }

    @Test
    public void homeShowsTilesCategoriesAndSetsSpanishSpeech() {
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.tool_bar);
        assertEquals("Learn Spanish", toolbar.getTitle());
        assertEquals("Translator", ((TextView) home.findViewById(R.id.tv_translator)).getText());
        assertEquals("Ad", ((TextView) home.findViewById(R.id.adViewTabs)).getText());
        assertEquals("[Greetings, Food and drink, Travel]", rows((ListView) home.findViewById(R.id.listView_categories)).toString());

        // Calls the init listener by hand with SUCCESS, then expects the language es_ES, the pair
        // that AppUtils returns.
        shadowOf(HomeActivity.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("es", "ES"), shadowOf(HomeActivity.tts).getCurrentLanguage());
    }

    private MainActivity openCategory(int position) {
        shadowOf((ListView) home.findViewById(R.id.listView_categories)).performItemClick(position);
        return follow(home, MainActivity.class);
    }

    private static ListView page(MainActivity category, int position) {
        ViewPager pager = (ViewPager) category.findViewById(R.id.view_pager);
        // Takes a page's fragment straight from the pager adapter: position 0 holds sentences and
        // position 1 holds words.
        return ((ListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position)).getListView();
    }

    @Test
    public void categoryListsItsOwnSentencesAndWordsAndSpeaksThem() {
        MainActivity greetings = openCategory(0);
        ViewPager pager = (ViewPager) greetings.findViewById(R.id.view_pager);
        assertEquals("Words", pager.getAdapter().getPageTitle(1));
        assertEquals("Buenos días\nGood morning", rows(page(greetings, 0)).get(0));
        shadowOf(page(greetings, 1)).performItemClick(0);
        assertEquals("Hola", spoken());

        MainActivity food = openCategory(1);
        // These rows differ from the Greetings rows, which shows that each opened category lists
        // its own content.
        assertEquals("Tengo hambre\nI am hungry", rows(page(food, 0)).get(1));
        assertEquals("Agua\nWater", rows(page(food, 1)).get(0));
        Toolbar toolbar = (Toolbar) food.findViewById(R.id.tool_bar);
        // Clicks the toolbar's ImageButton child, its navigation button, and expects the category
        // screen to finish.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(food.isFinishing());
    }

    private static void longPress(ListView list, int position) {
        // Calls the fragment's long-press listener directly, passing the position as the id as
        // well.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
    }

    private ListView favorites(int menuItem, Class<? extends Activity> screen) {
        shadowOf(home).clickMenuItem(menuItem);
        return ((android.app.ListActivity) follow(home, screen)).getListView();
    }

    @Test
    public void longPressSwitchesFavoritesAndFavoriteScreensSpeak() {
        MainActivity greetings = openCategory(0);
        // Word 1 and sentence 2 of Greetings become favorites, and each favorites screen then
        // shows only its own table.
        longPress(page(greetings, 1), 1);
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        longPress(page(greetings, 0), 2);

        ListView words = favorites(R.id.favorite_word_link, FavoritesWordsListActivity.class);
        assertEquals("[Adiós\nGoodbye]", rows(words).toString());
        shadowOf(words).performItemClick(0);
        assertEquals("Adiós", spoken());
        assertEquals("[Mucho gusto\nNice to meet you]",
                rows(favorites(R.id.favorite_sentence_link, FavoritesSentencesListActivity.class)).toString());

        // A second long press on the same word deletes it again, which leaves the words table
        // empty.
        longPress(page(greetings, 1), 1);
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(favorites(R.id.favorite_word_link, FavoritesWordsListActivity.class)).size());
    }

    private static List<String> translate(ActivityTranslatePro translator, String phrase) {
        ((EditText) translator.findViewById(R.id.edit_phrase)).setText(phrase);
        translator.findViewById(R.id.button_translate).performClick();
        return rows((ListView) translator.findViewById(R.id.list_results));
    }

    @Test
    public void translatorFindsEnglishAndSpanishAndTellsEmptyAndNoMatch() {
        home.findViewById(R.id.relative_1).performClick();
        ActivityTranslatePro translator = follow(home, ActivityTranslatePro.class);
        // "hello" matches the translation and "GRACIAS" matches the Spanish, so both sides are
        // searched and case is ignored.
        assertEquals("[Hola\nHello]", translate(translator, "hello").toString());
        assertEquals("[Gracias\nThank you]", translate(translator, "GRACIAS").toString());
        ListView results = (ListView) translator.findViewById(R.id.list_results);
        assertNotNull(((ImageView) results.getChildAt(0).findViewById(android.R.id.icon)).getDrawable());
        shadowOf(results).performItemClick(0);
        assertEquals("Gracias", spoken());

        // Spaces alone trim to an empty phrase and bring the prompt toast; an unknown word brings
        // the no-match toast. Both leave the list empty.
        assertEquals(0, translate(translator, "  ").size());
        assertEquals("Please type a phrase first", ShadowToast.getTextOfLatestToast());
        assertEquals(0, translate(translator, "xylophone").size());
        assertEquals("No match found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolbarSearchListsTheQueryMatches() {
        // Checks that the manifest sends ACTION_SEARCH in this package to the translator, then
        // builds it from that intent; the ticket sentence is the second match for "please".
        Intent search = new Intent(Intent.ACTION_SEARCH).setPackage(home.getPackageName()).putExtra(SearchManager.QUERY, "please");
        assertEquals(ActivityTranslatePro.class.getName(), home.getPackageManager().resolveActivity(search, 0).activityInfo.name);
        ActivityTranslatePro translator = Robolectric.buildActivity(ActivityTranslatePro.class, search).setup().get();
        assertEquals("Un billete, por favor\nA ticket, please", rows((ListView) translator.findViewById(R.id.list_results)).get(1));
    }

    @Test
    public void menuAboutReportAndLinksStartTheirIntents() {
        shadowOf(home).clickMenuItem(R.id.action_about);
        ViewGroup about = (ViewGroup) follow(home, AboutUs.class).findViewById(android.R.id.content);
        // AboutUs sets a bare TextView as its content, so that view is the content frame's only
        // child.
        assertTrue(((TextView) about.getChildAt(0)).getText().toString().startsWith("Learn Spanish\nVersion 1.0\n"));

        shadowOf(home).clickMenuItem(R.id.report_problem);
        // The report item starts an intent that carries the email intent under EXTRA_INTENT, as a
        // chooser does; the body names the app and its version.
        Intent email = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:contact@publisher.example", email.getDataString());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Learn Spanish, Version: 1.0"));

        shadowOf(home).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=com.obtanex.learnspanish", next());
        home.findViewById(R.id.relative_2).performClick();
        assertEquals("market://details?id=com.diloyadictionary.spanish", next());
    }

    @Test
    public void backAsksBeforeLeavingAndDestroyReleasesSpeech() {
        // A full back press, down then up, must leave home running and start DialogExit2.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        DialogExit2 dialog = follow(home, DialogExit2.class);
        dialog.findViewById(R.id.button_no).performClick();
        assertTrue(dialog.isFinishing());
        // A second dialog is built because the first has already finished.
        dialog = Robolectric.setupActivity(DialogExit2.class);
        dialog.findViewById(R.id.button_yes).performClick();
        assertTrue(dialog.isFinishing());
        // Building and destroying a second home screen must shut down the engine that
        // HomeActivity.tts refers to at that point.
        Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup().destroy();
        assertTrue(shadowOf(HomeActivity.tts).isShutdown());
    }
}
