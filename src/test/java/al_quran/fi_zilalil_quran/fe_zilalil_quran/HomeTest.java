/*
 * Robolectric tests of the launcher screen, which is started through TestScreens.launchHome with
 * the manifest's launch intent. One test reads rows straight from the list's adapter to check the
 * sura numbers, the names, the Arabic font and the place-and-meaning line. The other test drives
 * the back button through its stages: first a scroll to the top, then an exit dialog whose
 * negative button keeps the screen and whose positive button finishes it.
 */
package al_quran.fi_zilalil_quran.fe_zilalil_quran;

import static al_quran.fi_zilalil_quran.fe_zilalil_quran.TestScreens.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherListsAllSurasWithTheirFields() {
        ListView list = launchHome().findViewById(R.id.listProsongo);
        assertEquals(1, list.getHeaderViewsCount());
        // The adapter count includes the single header, so 115 entries leave 114 suras, and sura n
        // sits at adapter position n.
        assertEquals(114, list.getAdapter().getCount() - 1);

        View first = row(list, 1);
        assertEquals("১", text(first, R.id.txtSuraNumber));
        assertEquals("আল-ফাতিহা", text(first, R.id.txtSuraBanglaName));
        assertEquals("الفاتحة", text(first, R.id.txtSuraArabicName));
        assertEquals("PDMS_Saleem.ttf", font(first, R.id.txtSuraArabicName));
        assertEquals("মাক্কী,  সূচনা", text(first, R.id.txtSuraMeaning));

        View last = row(list, 114);
        assertEquals("১১৪", text(last, R.id.txtSuraNumber));
        assertEquals("আন-নাস", text(last, R.id.txtSuraBanglaName));
        assertEquals("الناس", text(last, R.id.txtSuraArabicName));
    }

    @Test
    public void backScrollsToTheTopThenAsksToExit() {
        _StartActivitySuraList home = launchHome();
        ListView list = home.findViewById(R.id.listProsongo);
        // The list is first moved away from the top, so the first back press has something to
        // scroll.
        list.setSelection(50);
        idle();
        assertEquals(50, list.getFirstVisiblePosition());

        home.onBackPressed();
        // Runs the main looper's tasks due within the next five seconds, so work the back press
        // posted with a delay is done before the position is read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // A back press while away from the top only scrolls; no dialog is shown yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, list.getFirstVisiblePosition());

        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("EXIT APP: ", ((ShadowAlertDialog) Shadow.extract(exit)).getTitle().toString());
        // The negative button closes the dialog and leaves the screen running.
        press(exit, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }
}
