/*
 * Robolectric tests of the sura reading screen, each opening a sura by tapping its row on the home
 * list through TestScreens.openSura. They check the title and the saved last-read keys, the verse
 * row's labels, texts, default fonts and sizes, and the actions on a row: the tafsir dialog,
 * copying, word meanings, the popup menu, go to ayah and hiding the action bar. The last two tests
 * cover the check that compares the translation and tafsir row counts, once with the shipped data
 * and once with a small database written at the same path.
 */
package al_quran.fi_zilalil_quran.fe_zilalil_quran;

import static al_quran.fi_zilalil_quran.fe_zilalil_quran.TestScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuraScreenTest {

    /**
     * Expected Arabic and Bangla text of the first verse of sura 1, also used to build the
     * expected copied text.
     */
    private static final String FATIHA_1_ARABIC = "بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ";
    private static final String FATIHA_1_BANGLA = "পরম দয়ালু, অতি দয়াময় আল্লাহর নামে।";

    @Test
    public void tappingASuraOnHomeOpensItAndSavesItAsLastRead() {
        // Home list position 112 is sura 112 because the header takes position 0.
        MainActivity sura = openSura(112);

        // The title is the number, two dashes, then the name, and this sura has four verses.
        assertEquals("112--আল-ইখলাস", sura.getTitle().toString());
        assertEquals(4, ((ListView) sura.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals("আল-ইখলাস", prefs().getString("SuraNameSP", null));
        assertEquals(112, prefs().getInt("SuraNumberSP", 0));
    }

    @Test
    public void lastReadOpensTheSavedSuraAtTheRowLeftOff() {
        ListView verses = openSura(114).findViewById(R.id.listView);
        // Scrolling alone stores the first visible row as AyatNumberSP; the -1 default keeps a
        // missing key from passing.
        verses.setSelection(3);
        idle();
        assertEquals(3, prefs().getInt("AyatNumberSP", -1));

        _StartActivitySuraList home = launchHome();
        home.findViewById(R.id.btnLastRead).performClick();
        MainActivity reopened = follow(home, MainActivity.class);

        assertEquals("114--আন-নাস", reopened.getTitle().toString());
        // Last read restores both the sura and the row it was scrolled to.
        assertEquals(3, ((ListView) reopened.findViewById(R.id.listView)).getFirstVisiblePosition());
    }

    @Test
    public void lastReadWithNothingSavedOnlyShowsTheToast() {
        // Robolectric gives each test fresh preferences, so nothing is saved here.
        _StartActivitySuraList home = launchHome();
        home.findViewById(R.id.btnLastRead).performClick();

        assertEquals("NO LAST READ, CLICK ON LIST BELOW.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void verseRowShowsLabelsTextsAndTheDefaultStyle() {
        View row = shownRow(openSura(1).findViewById(R.id.listView), 0);

        // The labels use Bengali digits: the sura label, the verse number with a trailing comma,
        // and the ruku.
        assertEquals("১-আল-ফাতিহা", text(row, R.id.surah_name));
        assertEquals("১,", text(row, R.id.verse_id));
        assertEquals("রুকু: ১", text(row, R.id.txtRuku));
        assertEquals(FATIHA_1_ARABIC, text(row, R.id.alquran_text1));
        assertEquals("qalam.ttf", font(row, R.id.alquran_text1));
        // 30 sp and qalam are the reading screen's defaults when no choice is stored.
        assertEquals(30f, sp(row, R.id.alquran_text1), 0.01f);
        assertEquals(FATIHA_1_BANGLA, text(row, R.id.alquran_text2));
        assertEquals("Roboto.ttf", font(row, R.id.alquran_text2));
        assertEquals(16f, sp(row, R.id.alquran_text2), 0.01f);
    }

    @Test
    public void tafsirIconOpensTheTafsirAndCopyCopiesIt() {
        // Row 1 is the second verse, so the tafsir must start with the heading for ayah two.
        shownRow(openSura(1).findViewById(R.id.listView), 1).findViewById(R.id.imageShowTafsir).performClick();
        AlertDialog tafsir = (AlertDialog) latestDialog();
        String shown = ((TextView) tafsir.findViewById(R.id.txtBangla)).getText().toString();
        assertTrue(shown, shown.startsWith("সূরা আল-ফাতিহা, আয়াত ২:"));

        // The neutral button copies exactly the text shown in the dialog.
        press(tafsir, AlertDialog.BUTTON_NEUTRAL);
        assertEquals(shown, clipboard());
        assertEquals("Bangla Text Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyIconAndPopupCopyCopyTheVerse() {
        View row = shownRow(openSura(1).findViewById(R.id.listView), 0);
        // Copied verse format: the sura label, a colon, the verse number and a comma, then the
        // Arabic and Bangla texts, each after a blank line.
        String verse = "১-আল-ফাতিহা:১,\n\n" + FATIHA_1_ARABIC + "\n\n" + FATIHA_1_BANGLA;

        row.findViewById(R.id.imageCopyText).performClick();
        assertEquals(verse, clipboard());

        // The row's parent is the verse list; row 6 is verse 7, and popup item 1 is the copy
        // entry.
        row = shownRow((ListView) row.getParent(), 6);
        row.findViewById(R.id.imagview).performClick();
        choosePopupItem(1);
        assertTrue(clipboard().startsWith("১-আল-ফাতিহা:৭,\n\nصِرَاطَ"));
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void arabicTapAndPopupListTheVersesWordMeanings() {
        ListView verses = openSura(1).findViewById(R.id.listView);
        // There are two ways to reach the word meanings: tapping the Arabic text, or choosing
        // popup item 0.
        shownRow(verses, 0).findViewById(R.id.alquran_text1).performClick();
        assertWords((AlertDialog) latestDialog(), "بِسْمِ", "     =     নামে");

        shownRow(verses, 1).findViewById(R.id.imagview).performClick();
        choosePopupItem(0);
        assertWords((AlertDialog) latestDialog(), "الْحَمْدُ", "     =     সব প্রশংসা");
    }

    /**
     * Both checked verses have four words, and each row's meaning is shown after a padded "=".
     */
    private static void assertWords(AlertDialog dialog, String firstWord, String firstMeaning) {
        assertEquals(4, dialog.getListView().getAdapter().getCount());
        View word = row(dialog.getListView(), 0);
        assertEquals(View.VISIBLE, word.findViewById(R.id.wordAdbLL).getVisibility());
        assertEquals(firstWord, text(word, R.id.alquran_text1_adb));
        assertEquals(firstMeaning, text(word, R.id.alquran_text2_adb));
    }

    @Test
    public void goToAyahListsTheAyahsAndScrollsToTheChoice() {
        MainActivity sura = openSura(1);
        shadowOf(sura).clickMenuItem(R.id.btnGoToAyah);
        AlertDialog ayahs = (AlertDialog) latestDialog();
        ListView choices = ayahs.getListView();
        assertEquals(7, choices.getAdapter().getCount());
        // The choices are 1-based labels, so position 4 reads "5" and scrolls the list to row 4.
        assertEquals("5", choices.getAdapter().getItem(4));

        choices.performItemClick(row(choices, 4), 4, 4);
        idle();
        assertFalse(ayahs.isShowing());
        assertEquals(4, ((ListView) sura.findViewById(R.id.listView)).getFirstVisiblePosition());

        // Sura 25, a longer sura, lists 77 ayahs.
        shadowOf(openSura(25)).clickMenuItem(R.id.btnGoToAyah);
        assertEquals(77, ((AlertDialog) latestDialog()).getListView().getCount());
    }

    @Test
    public void hideBarMenuHidesTheActionBarAndTheButtonShowsItAgain() {
        MainActivity sura = openSura(1);
        View showButton = sura.findViewById(R.id.imgBtnShowHide);
        // The show button stays hidden while the action bar is up.
        assertEquals(View.GONE, showButton.getVisibility());

        shadowOf(sura).clickMenuItem(R.id.mybutton);
        assertFalse(sura.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, showButton.getVisibility());

        showButton.performClick();
        idle();
        assertTrue(sura.getSupportActionBar().isShowing());
        assertEquals(View.GONE, showButton.getVisibility());
    }

    @Test
    public void rowCountButtonToastsTheTranslationAndTafsirCounts() {
        MainActivity sura = openSura(113);
        // With matching counts no notice dialog appears, only the two count toasts.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        sura.findViewById(R.id.btnSuraSize).performClick();
        assertTrue(ShadowToast.showedToast("Onubad Size : 5"));
        assertTrue(ShadowToast.showedToast("Expl Size : 5"));
    }

    @Test
    public void countsThatDifferShowTheNoticeWhoseButtonSearchesAndCloses() {
        // A small database is written at the app's database path under this name before the screen
        // opens, and the notice below shows that the screen reads these tables;
        // ExternalDbOpenHelper copies its asset only when no file is already at that path.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app().getDatabasePath("fezilalilquran.db"), null);
        db.execSQL("CREATE TABLE alquran (sura_id, ayat_id, para_id, page_id, ruku_id, arabic_text)");
        db.execSQL("CREATE TABLE onubad (sura_id, verse_id, onubad_text)");
        db.execSQL("CREATE TABLE expl (sura_id, verse_id, tafsir_text)");
        db.execSQL("INSERT INTO alquran VALUES (1, 1, 1, 1, 1, 'a'), (1, 2, 1, 1, 1, 'b')");
        // In onubad and expl the sura and verse ids are stored as Bengali digits, while alquran
        // uses plain integers. The translation has two rows and the tafsir one, so the counts
        // differ.
        db.execSQL("INSERT INTO onubad VALUES ('১', '১', 'x'), ('১', '২', 'y')");
        db.execSQL("INSERT INTO expl VALUES ('১', '১', 'z')");
        db.close();

        MainActivity sura = openSura(1);
        android.app.AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        // The positive button starts a web search with the app's store page as the query, and it
        // finishes the screen.
        press(notice, android.app.AlertDialog.BUTTON_POSITIVE);

        Intent search = shadowOf(sura).getNextStartedActivity();
        assertEquals("android.intent.action.WEB_SEARCH", search.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=al_quran.fi_zilalil_quran.fe_zilalil_quran",
                search.getStringExtra(SearchManager.QUERY));
        assertTrue(sura.isFinishing());
    }
}
