/*
 * Robolectric tests of the preface screen, the dashboard sura list and the bottom bar shared by
 * the screens. Screens are reached as a user would reach them, through the home screen's bottom
 * bar and TestScreens.openTab, which also checks the class of each started activity. The preface
 * tests cover how a line is styled and copied, and how the list's text filter narrows the rows and
 * highlights the match. The dashboard test covers opening a sura and the last-read button, and the
 * last two tests cover tab switching and the exit dialog.
 */
package al_quran.fi_zilalil_quran.fe_zilalil_quran;

import static al_quran.fi_zilalil_quran.fe_zilalil_quran.TestScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrefaceDashboardNavigationTest {

    /**
     * Parallel arrays: the tab at index i of TABS must open the screen at index i of SCREENS.
     */
    private static final int[] TABS = {R.id.nav_menu_home, R.id.nav_menu_preface, R.id.nav_menu_dashboard, R.id.nav_menu_settings};
    private static final Class<?>[] SCREENS = {_StartActivitySuraList.class, VumikaAndProsongoText.class, Sura_List_Activity.class, Settings2.class};

    @Test
    public void prefaceShowsALineARowAndATapCopiesIt() {
        ListView lines = openPreface();
        // The preface list has five lines when no filter is set.
        assertEquals(5, lines.getAdapter().getCount());

        TextView rule = shownRow(lines, 2).findViewById(R.id.alquran_text);
        Spanned shown = (Spanned) rule.getText();
        assertTrue(shown.toString().startsWith("পড়ার নিয়ম: সূরার"));
        // A single style span within the first five characters marks the bold label at the start,
        // while the copied text checked below keeps that label as HTML tags.
        assertEquals(1, shown.getSpans(0, 5, StyleSpan.class).length);
        assertTrue(shown.toString().contains("দেখুন।\n\nতাফসীরের"));
        assertEquals(16f, sp(rule, R.id.alquran_text), 0.01f);
        assertEquals("Roboto.ttf", font(rule, R.id.alquran_text));

        rule.performClick();
        assertTrue(clipboard().startsWith("<b>পড়ার নিয়ম:</b>"));
        assertEquals("Copied OK", ShadowToast.getTextOfLatestToast());
    }

    /**
     * ListView text filtering completes off the main thread, so this polls up to 200 times, about
     * two seconds, until the row count matches, then asserts so that a timeout still fails. An
     * empty string clears the filter instead of filtering on nothing.
     */
    private static void filter(ListView lines, String text, int expectedRows) throws InterruptedException {
        if (text.isEmpty()) {
            lines.clearTextFilter();
        } else {
            lines.setFilterText(text);
        }
        for (int i = 0; i < 200 && lines.getAdapter().getCount() != expectedRows; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(expectedRows, lines.getAdapter().getCount());
    }

    @Test
    public void typingFiltersThePrefaceAndHighlightsTheMatch() throws InterruptedException {
        ListView lines = openPreface();
        filter(lines, "খুলবে", 1);

        Spanned shown = (Spanned) ((TextView) shownRow(lines, 0).findViewById(R.id.alquran_text)).getText();
        // The first appearance span must cover exactly the typed word, not the whole line.
        TextAppearanceSpan highlight = shown.getSpans(0, shown.length(), TextAppearanceSpan.class)[0];
        assertEquals("খুলবে", shown.subSequence(shown.getSpanStart(highlight), shown.getSpanEnd(highlight)).toString());

        // Clearing the filter brings back all five lines.
        filter(lines, "", 5);
    }

    @Test
    public void searchThatMatchesNothingLeavesNoRows() throws InterruptedException {
        filter(openPreface(), "নেইএমনশব্দ", 0);
    }

    @Test
    public void dashboardOpensTheTappedSuraAndItsLastReadButtonReopensIt() {
        Sura_List_Activity dashboard = openTab(launchHome(), R.id.nav_menu_dashboard, Sura_List_Activity.class).get();
        ListView names = dashboard.findViewById(R.id.suraListView);
        assertEquals(114, names.getAdapter().getCount());
        // Position 23 holds sura 24; the expected name contains a zero-width non-joiner, so the
        // comparison must keep that character.
        assertEquals("আন্\u200c-নূর", names.getAdapter().getItem(23));

        dashboard.findViewById(R.id.btn_lastRead).performClick();
        assertEquals("NO LAST READ, CLICK ON LIST BELOW.", ShadowToast.getTextOfLatestToast());
        // With nothing saved, the button only shows a toast and starts no activity.
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // This list has no header, so position 24 is sura 25, which the title and the saved
        // SuraNumberSP then show.
        clickRow(names, 24);
        MainActivity sura = follow(dashboard, MainActivity.class);
        assertEquals("25--আল-ফুরক্বান ", sura.getTitle().toString());
        assertEquals(25, prefs().getInt("SuraNumberSP", 0));
        shadowOf(sura).clickMenuItem(R.id.btnGoToAyah);
        assertEquals(77, ((androidx.appcompat.app.AlertDialog) latestDialog()).getListView().getCount());

        // After a sura has been opened, the same button reopens it from the saved number.
        dashboard.findViewById(R.id.btn_lastRead).performClick();
        assertEquals("25--আল-ফুরক্বান ", follow(dashboard, MainActivity.class).getTitle().toString());
    }

    @Test
    public void eachBottomBarMarksItsTabAndSwitchesToTheOthers() {
        // Indexes 0, 1 and 3 are home, preface and settings; the dashboard is not used as a
        // starting screen here.
        for (int from : new int[] {0, 1, 3}) {
            for (int to = 0; to < TABS.length; to++) {
                // A fresh screen is built for every pair because switching tabs finishes the
                // screen it leaves.
                Activity screen = (Activity) Robolectric.buildActivity(SCREENS[from].asSubclass(Activity.class)).setup().get();
                BottomNavigationView bar = screen.findViewById(R.id.bottom_navigation);
                assertEquals(TABS[from], bar.getSelectedItemId());
                if (to != from) {
                    openTab(screen, TABS[to], SCREENS[to].asSubclass(Activity.class));
                    assertTrue(screen.isFinishing());
                }
            }
        }
    }

    @Test
    public void backOnPrefaceAndSettingsAsksToExit() {
        // The preface and settings screens must show the same exit dialog as home, with the same
        // button behaviour.
        for (Class<? extends Activity> type : new Class[] {VumikaAndProsongoText.class, Settings2.class}) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            screen.onBackPressed();
            AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(exit.isShowing());
            press(exit, AlertDialog.BUTTON_NEGATIVE);
            assertFalse(screen.isFinishing());

            screen.onBackPressed();
            press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
            assertTrue(screen.isFinishing());
        }
    }
}
