/*
 * Robolectric tests of the settings screen: its size, font and colour choices, night mode, reset
 * and about dialog. Each choice is checked in three places: the value stored in the default shared
 * preferences, the preview text views on the settings screen, and the reading screens opened
 * afterwards through the home list (the first verse of sura 1, its tafsir dialog and the preface's
 * first line). The helpers open a dialog by tapping a button and pick a list item by its position.
 * An after-test hook puts the process-wide night mode back.
 */
package al_quran.fi_zilalil_quran.fe_zilalil_quran;

import static al_quran.fi_zilalil_quran.fe_zilalil_quran.TestScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The default night mode is static to the process, so without this reset the night test would
     * leave later tests in night mode.
     */
    @After
    public void forgetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    private static ActivityController<Settings2> openSettings() {
        return openTab(launchHome(), R.id.nav_menu_settings, Settings2.class);
    }

    /** Presses a settings button and chooses an item of the dialog it opens. */
    private static void choose(Settings2 settings, int button, int item) {
        settings.findViewById(button).performClick();
        ListView items = ((AlertDialog) latestDialog()).getListView();
        // item is the zero-based position in the dialog's list, and it is also passed as the row
        // id.
        items.performItemClick(row(items, item), item, item);
        idle();
    }

    /**
     * The first row of sura 1 as the list shows it, opened fresh so that it reflects the stored
     * settings.
     */
    private static View firstVerse() {
        return shownRow(openSura(1).findViewById(R.id.listView), 0);
    }

    /**
     * Taps the row's tafsir icon and returns the tafsir dialog's text view, so callers can check
     * its size, font or colour.
     */
    private static TextView tafsirOf(View verse) {
        verse.findViewById(R.id.imageShowTafsir).performClick();
        return latestDialog().findViewById(R.id.txtBangla);
    }

    private static View prefaceLine() {
        return shownRow(openPreface(), 0);
    }

    private static int color(int id) {
        return ContextCompat.getColor(app(), id);
    }

    @Test
    public void sizeDialogsStoreTheSizeAndResizeThePreviewAndTheReadingScreens() {
        Settings2 settings = openSettings().get();
        // Positions 28, 8 and 12 come out as 40, 20 and 24 sp below; each size is twelve more than
        // its position.
        choose(settings, R.id.arbfntsize, 28);
        choose(settings, R.id.font_size, 8);
        choose(settings, R.id.explfont_size, 12);

        assertEquals(40, prefs().getInt("arbfontSize", 0));
        assertEquals(20, prefs().getInt("fontSize", 0));
        assertEquals(24, prefs().getInt("explfontSize", 0));
        assertEquals(40f, sp(settings.getWindow().getDecorView(), R.id.arabStyle), 0.01f);
        assertEquals(20f, sp(settings.getWindow().getDecorView(), R.id.bnStyle), 0.01f);
        assertEquals(24f, sp(settings.getWindow().getDecorView(), R.id.explbnStyle), 0.01f);

        View verse = firstVerse();
        assertEquals(40f, sp(verse, R.id.alquran_text1), 0.01f);
        assertEquals(20f, sp(verse, R.id.alquran_text2), 0.01f);
        assertEquals(24f, sp(tafsirOf(verse), R.id.txtBangla), 0.01f);
        // The preface line takes the translation size, 20, not a size of its own.
        assertEquals(20f, sp(prefaceLine(), R.id.alquran_text), 0.01f);
    }

    @Test
    public void fontDialogsStoreTheFontAndRestyleThePreviewAndTheReadingScreens() {
        Settings2 settings = openSettings().get();
        View previews = settings.getWindow().getDecorView();
        choose(settings, R.id.arabicfont, 2);
        choose(settings, R.id.custom_font, 1);
        choose(settings, R.id.explcustom_font, 2);

        // The stored value is a font name, while the preview's typeface comes from the matching
        // asset file, such as Dubai giving Dubai.ttf.
        assertEquals("Dubai", prefs().getString("arabicFonts", ""));
        assertEquals("SOLAIMANLIPI", prefs().getString("fontStyle", ""));
        assertEquals("HANDWRITING", prefs().getString("explfontStyle", ""));
        assertEquals("Dubai.ttf", font(previews, R.id.arabStyle));
        assertEquals("SolaimanLipi.ttf", font(previews, R.id.bnStyle));
        assertEquals("BenSenHandwriting.ttf", font(previews, R.id.explbnStyle));

        View verse = firstVerse();
        assertEquals("Dubai.ttf", font(verse, R.id.alquran_text1));
        assertEquals("SolaimanLipi.ttf", font(verse, R.id.alquran_text2));
        assertEquals("BenSenHandwriting.ttf", font(tafsirOf(verse), R.id.txtBangla));
        // Tapping the Arabic text opens the word dialog, whose words also use the chosen Arabic
        // font.
        verse.findViewById(R.id.alquran_text1).performClick();
        assertEquals("Dubai.ttf", font(row(((AlertDialog) latestDialog()).getListView(), 0), R.id.alquran_text1_adb));
        assertEquals("SolaimanLipi.ttf", font(prefaceLine(), R.id.alquran_text));

        choose(settings, R.id.arabicfont, 0);
        // A new settings screen is opened for this check, so the preview must show the stored
        // choice when the screen is built.
        assertEquals("XBZarIndoPak.ttf", font(openSettings().get().getWindow().getDecorView(), R.id.arabStyle));
    }

    @Test
    public void eachColourButtonStoresItsColourAndRecoloursBothPreviews() {
        Settings2 settings = openSettings().get();
        // The arrays are indexed together: kinds[k] pairs with keys[k] and previews[k], and
        // buttons[i] pairs with colours[i].
        String[] kinds = {"ar", "bn", "tfsr"};
        String[] keys = {"arfntcolor", "bnfntcolor", "tfsrfntcolor"};
        String[] previews = {"arabStyle", "bnStyle", "explbnStyle"};
        String[] buttons = {"Green", "Trans", "Accent", "Blue", "Black", "Night"};
        int[] colours = {R.color.dark_green, R.color.fbutton_color_belize_hole, R.color.dark_purple1,
                R.color.colorBlue, R.color.black, R.color.nghtTxtColor};
        for (int kind = 0; kind < kinds.length; kind++) {
            // Each kind ends on a colour of its own: Arabic green, translation belize blue, tafsir purple.
            for (int step = 1; step <= buttons.length; step++) {
                // Over the six steps, which visits every button and, at step 6, lands on kind
                // itself; for kind 1 the order is 2, 3, 4, 5, 0, 1, ending on Trans.
                int which = (kind + step) % buttons.length;
                // Button ids are built from names, so "bn" + "Font" + "Trans" gives bnFontTrans.
                settings.findViewById(id(kinds[kind] + "Font" + buttons[which])).performClick();
                int expected = color(colours[which]);
                assertEquals(expected, prefs().getInt(keys[kind], 0));
                assertEquals(expected, ((TextView) settings.findViewById(id(previews[kind]))).getCurrentTextColor());
                // Each preview has a second view whose id is the same name plus "2", and both
                // views must take the colour.
                assertEquals(expected, ((TextView) settings.findViewById(id(previews[kind] + "2"))).getCurrentTextColor());
            }
        }

        // Only the last choice of each kind should reach the reading screen.
        View verse = firstVerse();
        assertEquals(color(R.color.dark_green), ((TextView) verse.findViewById(R.id.alquran_text1)).getCurrentTextColor());
        assertEquals(color(R.color.fbutton_color_belize_hole), ((TextView) verse.findViewById(R.id.alquran_text2)).getCurrentTextColor());
        assertEquals(color(R.color.dark_purple1), tafsirOf(verse).getCurrentTextColor());
    }

    /**
     * getIdentifier returns 0 for an unknown name, so a misspelt button or preview name makes the
     * lookup that follows fail.
     */
    private static int id(String name) {
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }

    @Test
    public void nightOnAndOffStoreNightAndTheSuraScreenFollows() {
        ActivityController<Settings2> settings = openSettings();
        Settings2 before = settings.get();
        before.findViewById(R.id.nightMode_on).performClick();
        idle();
        // The default of 0 here, and of 1 further down, means a pass proves a stored value rather
        // than a missing key.
        assertEquals(1, prefs().getInt("Night", 0));
        // Turning night mode on recreates the settings screen, so the instance that was clicked is
        // destroyed.
        assertTrue(before.isDestroyed());

        MainActivity night = openSura(1);
        View verse = shownRow(night.findViewById(R.id.listView), 0);
        assertEquals(R.style.DayNight, night.getThemeResId());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(color(R.color.nghtTxtColor), ((TextView) verse.findViewById(R.id.alquran_text1)).getCurrentTextColor());
        assertEquals(color(R.color.nghtTxtColor), ((TextView) verse.findViewById(R.id.alquran_text2)).getCurrentTextColor());
        // In night mode the sura screen's parent layout has no background; in day mode it has one.
        assertNull(night.findViewById(R.id.parentLayout).getBackground());

        settings.get().findViewById(R.id.nightMode_off).performClick();
        idle();
        assertEquals(0, prefs().getInt("Night", 1));
        MainActivity day = openSura(1);
        assertNotEquals(R.style.DayNight, day.getThemeResId());
        assertNotNull(day.findViewById(R.id.parentLayout).getBackground());
    }

    @Test
    public void resetRemovesTheStoredChoicesAndThePreviewsReturnToTheirDefaults() {
        ActivityController<Settings2> settings = openSettings();
        // Three kinds of choice are made first, so the reset has stored keys to remove.
        choose(settings.get(), R.id.arbfntsize, 28);
        choose(settings.get(), R.id.arabicfont, 2);
        settings.get().findViewById(R.id.bnFontGreen).performClick();

        settings.get().findViewById(R.id.reset).performClick();
        idle();
        assertEquals("RESETTED ALL....", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("arbfontSize"));
        assertFalse(prefs().contains("arabicFonts"));
        assertFalse(prefs().contains("bnfntcolor"));
        View previews = settings.get().getWindow().getDecorView();
        // The preview defaults differ from the reading screen's defaults: 28 sp and PDMS_Saleem
        // here, against 30 sp and qalam on the verse below.
        assertEquals(28f, sp(previews, R.id.arabStyle), 0.01f);
        assertEquals("PDMS_Saleem.ttf", font(previews, R.id.arabStyle));
        // bnStyle2 was turned green above and must return to dark_purple1 after the reset.
        assertEquals(color(R.color.dark_purple1), ((TextView) previews.findViewById(R.id.bnStyle2)).getCurrentTextColor());

        View verse = firstVerse();
        assertEquals(30f, sp(verse, R.id.alquran_text1), 0.01f);
        assertEquals("qalam.ttf", font(verse, R.id.alquran_text1));
    }

    @Test
    public void aboutOpensTheAboutDialogAndItsOkShowsTheThanks() {
        Settings2 settings = openSettings().get();
        settings.findViewById(R.id.about).performClick();
        AlertDialog about = (AlertDialog) latestDialog();
        assertTrue(about.isShowing());
        assertEquals(settings.getString(R.string.about),
                ((TextView) about.findViewById(android.R.id.message)).getText().toString());

        // The neutral button both closes the dialog and shows the thanks toast.
        press(about, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(about.isShowing());
        assertEquals(settings.getString(R.string.alert_toast), ShadowToast.getTextOfLatestToast());
    }
}
