/*
 * Binds rows of a word-by-word cursor into a list, where each row shows the surah and verse
 * numbers, the Arabic word and its Bengali meaning from the columns surah_id, verse_id, words_ar
 * and translate_bn. newView inflates the layout given to the constructor. bindView first lets
 * SimpleCursorAdapter apply its from/to mapping, then writes the four columns itself and picks the
 * Arabic typeface from the "arabicFonts" default preference.
 */
package al_quran.fi_zilalil_quran.fe_zilalil_quran;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class Custom_Cursor_Adb extends SimpleCursorAdapter {

    public static final String EXTRA_MESSAGE = "com.example.tafhimul_quran.MESSAGE";
    private Context appContext;
    private Context mContext;
    private int layout;
    private final LayoutInflater inflater;
    private Cursor cr;
    /**
     * layout is kept so newView can inflate the same row layout the superclass was given, and this
     * context is also the one bindView reads preferences from.
     */
    public Custom_Cursor_Adb(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
        this.layout = layout;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        cr = c;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflates with no parent, so the row's root layout params come from the inflated layout
        // alone and not from the list.
        return inflater.inflate(layout, null);
    }

    @Override
    public void bindView(View v, final Context context, Cursor c) {
        // The superclass binding runs first so the explicit setText calls below replace anything
        // the from/to mapping wrote to the same views.
        super.bindView(v, context, c);
        final LinearLayout linearLayout = v.findViewById(R.id.wordAdbLL);

        final TextView surahNumAdb = v.findViewById(R.id.surah_id_adb);
        final TextView ayatNumAdb = v.findViewById(R.id.verse_id_adb);
        final TextView alQuranTextWord = v.findViewById(R.id.alquran_text1_adb);
        final TextView alQuranTextTrans = v.findViewById(R.id.alquran_text2_adb);

        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks a column, so
        // the query feeding this adapter must select all four names.
        int idx1 = c.getColumnIndexOrThrow("surah_id");
        int idx2 = c.getColumnIndexOrThrow("verse_id");
        int idx3 = c.getColumnIndexOrThrow("words_ar");
        int idx4 = c.getColumnIndexOrThrow("translate_bn");

        String wordArabic = c.getString(idx3);
        String wordMeaning = c.getString(idx4);
        String ayat = c.getString(idx2);
        String sura = c.getString(idx1);

        surahNumAdb.setText(sura);
        ayatNumAdb.setText(ayat);

        // Each text view is shown and filled only when its column is non-null, and a null column
        // leaves the view as it was.
        if (wordArabic != null) {
            linearLayout.setVisibility(View.VISIBLE);
            alQuranTextWord.setVisibility(View.VISIBLE);
            alQuranTextWord.setText(wordArabic);
        }


        if (wordMeaning != null) {
            linearLayout.setVisibility(View.VISIBLE);
            alQuranTextTrans.setVisibility(View.VISIBLE);
            // The meaning is prefixed with five spaces, an equals sign and five spaces, so a row
            // reads like "word     =     meaning".
            alQuranTextTrans.setText("     =     " + wordMeaning);
        }

//        for Arabic Font
        Typeface XBZarIndoPak = Typeface.createFromAsset(context.getAssets(), "XBZarIndoPak.ttf");
        Typeface Dubai = Typeface.createFromAsset(context.getAssets(), "Dubai.ttf");
        Typeface kolkata = Typeface.createFromAsset(context.getAssets(), "kolkata.ttf");
        Typeface PDMS_Saleem = Typeface.createFromAsset(context.getAssets(), "PDMS_Saleem.ttf");
        Typeface qalam = Typeface.createFromAsset(context.getAssets(), "qalam.ttf");
        Typeface Roboto = Typeface.createFromAsset(context.getAssets(), "Roboto.ttf");

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // An absent preference gives "", which matches no branch and falls to the final else.
        String fontsName=pref.getString("arabicFonts", "");

        if(fontsName.equals("PDMS_Saleem")){
            alQuranTextWord.setTypeface(PDMS_Saleem);
        }else if(fontsName.equals("Roboto")){
            alQuranTextWord.setTypeface(Roboto);
        }else if (fontsName.equals("Dubai")){
            alQuranTextWord.setTypeface(Dubai);
        }else if(fontsName.equals("kolkata")){
            alQuranTextWord.setTypeface(kolkata);
        }else if (fontsName.equals("XBZarIndoPak")){
            alQuranTextWord.setTypeface(XBZarIndoPak);
        }else if (fontsName.equals("qalam")){
            alQuranTextWord.setTypeface(qalam);
        }else {
            alQuranTextWord.setTypeface(qalam);
        }


    }
}
