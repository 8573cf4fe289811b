package al_quran.fi_zilalil_quran.fe_zilalil_quran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTypeface;

/** Drives the screens the way a person does: start the launcher, tap, follow what was started. */
final class TestScreens {
    private TestScreens() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the manifest names as the launcher, with the launcher's intent. */
    static _StartActivitySuraList launchHome() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(_StartActivitySuraList.class.getName(), launch.getComponent().getClassName());
        _StartActivitySuraList home = Robolectric.buildActivity(_StartActivitySuraList.class, launch).setup().get();
        idle();
        return home;
    }

    /** Takes the activity that {@code from} started last, checks its type and brings it up. */
    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> started = Robolectric.buildActivity(type, next).setup();
        idle();
        return started;
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        return start(from, type).get();
    }

    /** Taps a tab of the bottom bar and brings up the screen it started. */
    static <T extends Activity> ActivityController<T> openTab(Activity from, int tab, Class<T> screen) {
        from.findViewById(tab).performClick();
        idle();
        return start(from, screen);
    }

    /** The preface screen's list, opened from the home screen's bottom bar. */
    static ListView openPreface() {
        return openTab(launchHome(), R.id.nav_menu_preface, VumikaAndProsongoText.class).get().findViewById(R.id.listProsongo);
    }

    /** Opens a sura the way a person does: a tap on its row of the home list. */
    static MainActivity openSura(int number) {
        _StartActivitySuraList home = launchHome();
        clickRow(home.findViewById(R.id.listProsongo), number);
        return follow(home, MainActivity.class);
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static void clickRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        idle();
    }

    /** The row as the list shows it; the list is scrolled to it first. */
    static View shownRow(ListView list, int position) {
        list.setSelection(position);
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Chooses an item of the popup menu that is showing. */
    static void choosePopupItem(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        items.performItemClick(row(items, position), position, position);
        idle();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            ListView found = findList(group.getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The asset file that a text view's typeface was made from. */
    static String font(View root, int id) {
        ShadowTypeface typeface = Shadow.extract(((TextView) root.findViewById(id)).getTypeface());
        return typeface.getFontDescription().getFamilyName();
    }

    static float sp(View root, int id) {
        TextView view = root.findViewById(id);
        return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void press(android.app.AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    static void press(androidx.appcompat.app.AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
