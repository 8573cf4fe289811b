/*
 * Shows one sura as a scrolling list in which each row carries the Arabic verse, its Bengali
 * translation and a ruku label, plus buttons for tafsir, word meanings and copying. onCreate reads
 * the sura number, name and an optional list position from the launching intent and opens the
 * SQLite database through ExternalDbOpenHelper. It then loads verse ids, Arabic text and ruku
 * numbers from one query, and translation and tafsir text from two more queries keyed by the sura
 * number written in Bengali digits. An anonymous ArrayAdapter binds these parallel lists by
 * position and reads font, size and colour settings from the default SharedPreferences. The
 * options menu hides the action bar or opens a verse picker, and two alert helpers report text
 * rows that cannot be shown.
 */
package al_quran.fi_zilalil_quran.fe_zilalil_quran;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.app.SearchManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;

import java.util.ArrayList;

/**
 * Activity holding the loaded text lists, the open database and the display settings that the
 * adapter built in onCreate reads on every bind.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Verse ids from the ayat_id column, in query row order. Index i here, in arabicList and in
     * ruku_list always describes the same database row, because all three are filled in one pass
     * over one cursor.
     */
    private ArrayList<String> verseIdList;
    private ArrayList<String> arabicList;
    /**
     * Translation and tafsir texts are kept without their verse ids, so they line up with the
     * verse rows only by position: the n-th translation row returned is shown beside the n-th
     * verse row.
     */
    private ArrayList<String> bangla_trans;
    private ArrayList<String> tafsir_expl;
    private ArrayList<String> surahIdList;
    private ArrayList<String> surah_list;
    private ArrayList<String> page_list;
    private ArrayList<String> ruku_list;

    /**
     * Colour values read once in onCreate; 0 is the preference default and means no colour was
     * chosen. night is nonzero when the night theme is on, and getView then applies the night text
     * colour in place of any chosen colour.
     */
    int arfntcolor,backgroundcolor,bnfntcolor,tfsrfntcolor,night;

    ListView listView;

    /**
     * Opened in onCreate and kept for the activity's life, since the word-meaning handlers run new
     * queries on it each time a row is tapped.
     */
    private SQLiteDatabase database;
    private static final String DB_NAME = "fezilalilquran.db";
    /// Table Name
    private static final String TABLE_NAME = "alquran";

    /**
     * Tafsir table; its sura_id values are matched against the Bengali-digit form of the sura
     * number, not the plain number.
     */
    private static final String EXPL_TABLE_NAME = "expl";

    /**
     * Translation table, filtered the same way as expl, by the Bengali-digit sura number.
     */
    private static final String ONUBAD_TABLE_NAME = "onubad";

    private static final String SURA_TABLE_NAME = "surah_name";

    /**
     * Word-by-word table read by the word-meaning dialogs, filtered by the surah_id and verse_id
     * columns declared below.
     */
    private static final String WORDS_TABLE_NAME = "bywords";

    /// Column Name
    private static final String WORDS_ID = "words_id";
    /**
     * Columns shown in each word-meaning row: the Arabic word and its translation.
     */
    private static final String WORDS_AR = "words_ar";

    private static final String WORDS_BN = "translate_bn";
    private static final String _ID_SURA = "_id";
    /**
     * Columns of the alquran table; the sura filter uses sura_id, and each returned row
     * contributes its ayat_id, ruku_id and arabic_text to the three lists.
     */
    private static final String SURAH_ID_QURAN = "sura_id";
    private static final String VERSE_ID_QURAN = "ayat_id";
    private static final String PARA_ID = "para_id";
    private static final String PAGE_ID = "page_id";
    private static final String RUKU_ID = "ruku_id";

    private static final String ARABIC_AYAH = "arabic_text";

    private static final String BANGLA_AYAH = "bangla_trans";

    private static final String PRIMARY_ID = "_id";
    /**
     * Column names of the bywords table, used both in the word-meaning query and as the cursor
     * adapter's source columns.
     */
    private static final String SURAH_ID = "surah_id";
    private static final String VERSE_ID = "verse_id";

    /**
     * Columns of the onubad table; only onubad_text is read back from the cursor.
     */
    private static final String ONUBAD_TEXT = "onubad_text";
    private static final String ONUBAD_VERSE_ID = "verse_id";
    private static final String ONUBAD_SURA_ID= "sura_id";

    /**
     * Columns of the expl table; only tafsir_text is read back from the cursor.
     */
    private static final String EXPL_TEXT = "tafsir_text";
    private static final String EXPL_VERSE_ID = "verse_id";
    private static final String EXPL_SURA_ID= "sura_id";

    private static final String SURA_NAME = "sura_name";

    /**
     * Set to this activity in onCreate. Rows are inflated and dialogs built with it, so they take
     * the activity's theme, while the ArrayAdapter itself is constructed with the application
     * context.
     */
    Context mContext;
    Button btnSuraSize;
    ImageButton imgBtnShowHide;
    /**
     * Parent layout whose background is removed whenever a row bind or the tafsir dialog applies
     * night colours.
     */
    LinearLayoutCompat mainArabiLayout;

    /**
     * Taken from the SuraNumber and SuraName extras; suraNumber stays 0 when the extra is missing
     * or 0, and suraName stays empty when the name extra is null.
     */
    int suraNumber = 0; String suraName = "";
    /**
     * List position to jump to once the adapter is set; 0 means no jump was requested.
     */
    int AyatNumber = 0;
    /**
     * Default preferences and one editor shared with the scroll listener, which writes the first
     * visible row through this editor.
     */
    SharedPreferences settings2;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before the content view is set, so this call comes
        // first in onCreate.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        // A nonzero Night preference switches the theme and night mode before setContentView, so
        // the layout is inflated with the night styling already in effect.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        night = sp.getInt("Night",0);
        if (night!=0){
            setTheme(R.style.DayNight);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        setContentView(R.layout.activity_main);

        mContext = this;
        mainArabiLayout = findViewById(R.id.parentLayout);
        btnSuraSize = findViewById(R.id.btnSuraSize);
        imgBtnShowHide = findViewById(R.id.imgBtnShowHide);
        // Toggles between two states: while the button is visible a tap shows the action bar and
        // hides the button, otherwise it hides the bar and shows the button. The mybutton options
        // item enters the hidden-bar state, leaving this button as the way to bring the bar back.
        imgBtnShowHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (imgBtnShowHide.getVisibility() == View.VISIBLE){
                    if (getSupportActionBar()!=null){
                        getSupportActionBar().show();
                    }
                    imgBtnShowHide.setVisibility(View.GONE);

                }else {
                    if (getSupportActionBar()!=null){
                        getSupportActionBar().hide();
                    }
                    imgBtnShowHide.setVisibility(View.VISIBLE);

                }
            }
        });

        settings2 = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = settings2.edit();

        // Colour preferences are read once here into fields, so a change saved elsewhere shows
        // only after this activity is created again.
        backgroundcolor = settings2.getInt("bckgrndcolor",0);
        arfntcolor = settings2.getInt("arfntcolor",0);
        bnfntcolor = settings2.getInt("bnfntcolor",0);
        tfsrfntcolor = settings2.getInt("tfsrfntcolor",0);

        listView = findViewById(R.id.listView);

        // Extras are read only when SuraNumber is nonzero; the name and list position are then
        // optional. For example SuraNumber 18 with a name sets the title to "18--" followed by the
        // name, while a null name shows a toast and keeps suraName empty.
        if (getIntent() != null){
            if (getIntent().getIntExtra("SuraNumber",0) != 0){
                suraNumber = getIntent().getIntExtra("SuraNumber", 0);
                if (getIntent().getStringExtra("SuraName") != null){
                    suraName = getIntent().getStringExtra("SuraName");
                    setTitle(suraNumber+"--"+suraName);
                }else {
                    Toast.makeText(mContext, "Sura Name is Null", Toast.LENGTH_SHORT).show();
                }
                if (getIntent().getIntExtra("ayatNumber",0) != 0){
                    AyatNumber = getIntent().getIntExtra("ayatNumber",0);
                }

            }
        }

        // Every later query in this activity, including those fired by row taps, runs on the
        // database handle opened here.
        ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(mContext, DB_NAME);
        //Open Database
        database = dbOpenHelper.openDataBase();

        //// Quran
        Cursor cl = database.rawQuery("SELECT " + SURAH_ID_QURAN+", "+VERSE_ID_QURAN
                +", "+PARA_ID+", "+PAGE_ID+", "+RUKU_ID+", "+ARABIC_AYAH
                +" FROM " +TABLE_NAME+" WHERE "+ SURAH_ID_QURAN + " = '"+suraNumber+"'",null);

        // The query above returns every alquran row whose sura_id equals suraNumber, in whatever
        // order the database yields since it has no ORDER BY; all list positions below follow that
        // order.
        verseIdList = new ArrayList<>();
        arabicList = new ArrayList<>();
        ruku_list = new ArrayList<>();

        // moveToFirst is false for an empty result, so a sura with no rows leaves the three lists
        // empty and the list shows nothing. Columns are found by name, so the SELECT order does
        // not matter.
        if (cl.moveToFirst()){
            do {
                String verse_id = cl.getString(cl.getColumnIndex(VERSE_ID_QURAN));
                String arabic_text = cl.getString(cl.getColumnIndex(ARABIC_AYAH));
                String ruku = cl.getString(cl.getColumnIndex(RUKU_ID));

                verseIdList.add(verse_id);
                arabicList.add(arabic_text);
                ruku_list.add(ruku);

            }while (cl.moveToNext());
        }
        cl.close();

        // Turns each ASCII digit of the sura number into a Bengali digit; no replacement produces
        // an ASCII digit, so the order of the calls does not change the result. For example 18
        // becomes "১৮" and 0 becomes "০". This string is the key for the onubad and expl queries
        // and the prefix of every row's sura label.
        String suraNumberEn = String.valueOf(suraNumber)
                .replace("1","১")
                .replace("2","২")
                .replace("3","৩")
                .replace("4","৪")
                .replace("5","৫")
                .replace("6","৬")
                .replace("7","৭")
                .replace("8","৮")
                .replace("9","৯")
                .replace("0","০");

        /// Onubad
        Cursor cursor = database.rawQuery("SELECT " + ONUBAD_SURA_ID+", "+ONUBAD_VERSE_ID
                +", "+ONUBAD_TEXT+" FROM " +ONUBAD_TABLE_NAME+" WHERE "+ ONUBAD_SURA_ID
                + " = '"+suraNumberEn+"'",null);

        // The translation query filters onubad by the Bengali-digit key and, like the verse query,
        // has no ORDER BY, so its rows are stored in returned order and paired with verses only by
        // that order.
        bangla_trans = new ArrayList<>();
        if (cursor.moveToFirst()){
            do {

                String bangla_trans_text = cursor.getString(cursor.getColumnIndex(ONUBAD_TEXT));

                bangla_trans.add(bangla_trans_text);

            }while (cursor.moveToNext());
        }
        cursor.close();

        // Tafsir

        Cursor tafsirCursor = database.rawQuery("SELECT " + EXPL_SURA_ID+", "+EXPL_VERSE_ID
                +", "+EXPL_TEXT+" FROM " +EXPL_TABLE_NAME+" WHERE "+ EXPL_SURA_ID
                + " = '"+suraNumberEn+"'",null);

        // Tafsir rows are collected the same way into tafsir_expl, again matched to verses by
        // position only.
        tafsir_expl = new ArrayList<>();

        if (tafsirCursor.moveToFirst()){
            do {

                String tafsir = tafsirCursor.getString(tafsirCursor.getColumnIndex(EXPL_TEXT));

                tafsir_expl.add(tafsir);

            }while (tafsirCursor.moveToNext());
        }
        tafsirCursor.close();


        // Diagnostic button that shows the translation and tafsir row counts for this sura as two
        // toasts.
        btnSuraSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(mContext,"Onubad Size : " + bangla_trans.size(),Toast.LENGTH_SHORT).show();

                Toast.makeText(mContext,"Expl Size : " + tafsir_expl.size(),Toast.LENGTH_SHORT).show();

            }
        });

        // Unequal translation and tafsir counts mean at least one cannot line up with the verses
        // by position, so the error dialog opens once at load time. For example 110 translation
        // rows against 109 tafsir rows triggers it; equal counts do not, even when both differ
        // from the verse count.
        if (bangla_trans.size() != tafsir_expl.size()){

            updateDialog();

        }

        //------------------- Array Adapter Class -----------------------------------------------//

        ArrayAdapter adapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.token_list_item,arabicList) {
            // Builds the row for position. The layout is inflated only when convertView is null;
            // otherwise the ViewHolder stored in its tag is reused, which is why texts and
            // listeners are set again on every call rather than only after inflation.
            @NonNull
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                // All nine typefaces are created from asset files on each call before the
                // preferences pick among them; the tafsir click handler also captures four of
                // them.
                Typeface HandWriting = Typeface.createFromAsset(parent.getContext().getAssets(), "BenSenHandwriting.ttf");
                Typeface Roboto = Typeface.createFromAsset(parent.getContext().getAssets(),"Roboto.ttf");
                Typeface SolaimanLipi = Typeface.createFromAsset(parent.getContext().getAssets(), "SolaimanLipi.ttf");

                Typeface xbZarIndoPakTypeface = Typeface.createFromAsset(getAssets(),"XBZarIndoPak.ttf");
                Typeface dubaiTypeface = Typeface.createFromAsset(getAssets(),"Dubai.ttf");
                Typeface kolkataTypeface = Typeface.createFromAsset(getAssets(),"kolkata.ttf");
                Typeface pdmsSaleemTypeface = Typeface.createFromAsset(getAssets(),"PDMS_Saleem.ttf");
                Typeface qalamTypeface = Typeface.createFromAsset(getAssets(),"qalam.ttf");

                Typeface adorshaLipiTypeface = Typeface.createFromAsset(getAssets(),"adorsholipi.TTF");

                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                ViewHolder viewHolder = null;

                // The adapter's count comes from arabicList, so position runs from 0 to
                // arabicList.size() - 1. verseIdList, arabicList and ruku_list are filled from the
                // same cursor rows and always have equal length. bangla_trans may be shorter; an
                // out-of-range index there is caught below.
                String []verse_id = new String[verseIdList.size()];
                final String mverse_id[] = verseIdList.toArray(verse_id);

                String []arabicText = new String[arabicList.size()];
                final String mArabicText[] = arabicList.toArray(arabicText);

                // Array copies of the lists are made on each call; the tafsir handler builds its
                // own copy of tafsir_expl only when tapped.
                String [] banglaText = new String[bangla_trans.size()];
                final String mbanglaText[] = bangla_trans.toArray(banglaText);

                String [] rukuArray = new String[ruku_list.size()];
                final String mrukuArray [] = ruku_list.toArray(rukuArray);

                if (convertView == null){
                    convertView = inflater.inflate(R.layout.token_list_item,null);
                    viewHolder = new ViewHolder();

                    // Each view is looked up once per inflated row and kept in the holder for
                    // later reuse.
                    viewHolder.txtRuku = convertView.findViewById(R.id.txtRuku);
                    viewHolder.card_view = convertView.findViewById(R.id.card_view);
                    viewHolder.imageShowTafsir = convertView.findViewById(R.id.imageShowTafsir);
                    viewHolder.imageCopyText = convertView.findViewById(R.id.imageCopyText);

                    viewHolder.verseId = convertView.findViewById(R.id.verse_id);
                    viewHolder.arabic_verse = convertView.findViewById(R.id.alquran_text1);
                    viewHolder.bangla_verse = convertView.findViewById(R.id.alquran_text2);
                    viewHolder.sura = convertView.findViewById(R.id.surah_name);

                    viewHolder.imagview = convertView.findViewById(R.id.imagview);
                    viewHolder.tafsir_expl = convertView.findViewById(R.id.tafsir_expl);
                    convertView.setTag(viewHolder);
                }else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

            // Sura label: the Bengali-digit number, a hyphen and the name, for example "১৮-"
            // followed by the name. It also starts the text that the copy actions put on the
            // clipboard.
            viewHolder.sura.setText(suraNumberEn+"-" +suraName);
            // Verse label: the stored ayat_id with its digits turned into Bengali digits and a
            // trailing comma, so "12" shows as "১২,". The word-meaning handlers later parse this
            // label back into a number.
            viewHolder.verseId.setText(mverse_id[position]
                    .replace("1","১")
                    .replace("2","২")
                    .replace("3","৩")
                    .replace("4","৪")
                    .replace("5","৫")
                    .replace("6","৬")
                    .replace("7","৭")
                    .replace("8","৮")
                    .replace("9","৯")
                    .replace("0","০") + ",");
                // A failure while setting the Arabic text opens the Arabic error dialog instead of
                // ending the bind.
                try {
                    viewHolder.arabic_verse.setText(mArabicText[position]);
                }catch (Exception e){

                    updateArabicDialog();
                    e.printStackTrace();
                }

                // Settings are read on every bind, so size and font changes reach rows bound after
                // the change. A stored size of 0, also the default, falls back to 30 sp; a stored
                // 24 gives 24 sp.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                int fontsize = sharedPreferences.getInt("arbfontSize",0);
                String font = sharedPreferences.getString("arabicFonts","");

                if (fontsize==0){
                    viewHolder.arabic_verse.setTextSize(COMPLEX_UNIT_SP,30);
                }else {
                    viewHolder.arabic_verse.setTextSize(COMPLEX_UNIT_SP,fontsize);
                }

                // Picks the Arabic typeface by stored name; an empty or unknown name falls to the
                // last branch, which uses the same qalam face as the explicit qalam choice.
                if (font.equals("PDMS_Saleem")){
                    viewHolder.arabic_verse.setTypeface(pdmsSaleemTypeface);
                } else if (font.equals("Roboto")){
                    viewHolder.arabic_verse.setTypeface(Roboto);
                } else if (font.equals("Dubai")){
                    viewHolder.arabic_verse.setTypeface(dubaiTypeface);
                } else if (font.equals("kolkata")){
                    viewHolder.arabic_verse.setTypeface(kolkataTypeface);
                } else if (font.equals("XBZarIndoPak")){
                    viewHolder.arabic_verse.setTypeface(xbZarIndoPakTypeface);
                } else if (font.equals("qalam")){
                    viewHolder.arabic_verse.setTypeface(qalamTypeface);
                }else {
                    viewHolder.arabic_verse.setTypeface(qalamTypeface);
                }

                // In night mode the text gets nghtTxtColor and the parent layout's background is
                // removed, whatever colour is stored. In day mode a stored colour is applied, and
                // with no stored colour the view keeps the colour it already has.
                if (arfntcolor != 0){

                    if (night != 0){

                        viewHolder.arabic_verse.setTextColor(mContext.getResources().getColor(R.color.nghtTxtColor));
                        mainArabiLayout.setBackground(null);

                    }else {
                        viewHolder.arabic_verse.setTextColor(arfntcolor);
                    }

                }else {

                    if (night != 0){

                        viewHolder.arabic_verse.setTextColor(mContext.getResources().getColor(R.color.nghtTxtColor));
                        mainArabiLayout.setBackground(null);

                    }

                }

                // The translation list can be shorter than the verse list. A missing row is caught
                // here and reported with updateDialog, and the text view is emptied so that a
                // recycled row does not show the translation of the verse it showed before.
                try{
                    viewHolder.bangla_verse.setText(mbanglaText[position]);
                }catch (Exception e){

                    viewHolder.bangla_verse.setText("");
                    updateDialog();
                    e.printStackTrace();
                }

                // Translation size and face use their own keys: a size of 0 gives 16 sp, and an
                // empty or unrecognised style gives Roboto, the same face as the explicit ROBOTO
                // choice.
                int fntsize = sharedPreferences.getInt("fontSize",0);
                String fontstyle = sharedPreferences.getString("fontStyle","");

                if (fntsize == 0){
                    viewHolder.bangla_verse.setTextSize(COMPLEX_UNIT_SP,16);
                }else {
                    viewHolder.bangla_verse.setTextSize(COMPLEX_UNIT_SP,fntsize);
                }

                if (fontstyle.equals("ROBOTO")){
                    viewHolder.bangla_verse.setTypeface(Roboto);
                }else if (fontstyle.equals("SOLAIMANLIPI")){
                    viewHolder.bangla_verse.setTypeface(SolaimanLipi);
                }else if (fontstyle.equals("HANDWRITING")){
                    viewHolder.bangla_verse.setTypeface(HandWriting);
                }else if (fontstyle.equals("ADARSHA_LIPI")){
                    viewHolder.bangla_verse.setTypeface(adorshaLipiTypeface);
                }else {
                    viewHolder.bangla_verse.setTypeface(Roboto);
                }

                // Same rule as for the Arabic text: in night mode the night colour replaces
                // bnfntcolor, and with 0 in day mode the current colour is left alone.
                if (bnfntcolor != 0){

                    if (night != 0){
                        viewHolder.bangla_verse.setTextColor(mContext.getResources().getColor(R.color.nghtTxtColor));
                        mainArabiLayout.setBackground(null);
                    }else {
                        viewHolder.bangla_verse.setTextColor(bnfntcolor);
                    }

                }else {

                    if (night != 0){
                        viewHolder.bangla_verse.setTextColor(mContext.getResources().getColor(R.color.nghtTxtColor));
                        mainArabiLayout.setBackground(null);
                    }

                }

            // Ruku label with the stored ruku_id turned into Bengali digits, so "3" shows as
            // "রুকু: ৩".
            viewHolder.txtRuku.setText("রুকু: "+ mrukuArray[position]
                    .replace("1","১")
                    .replace("2","২")
                    .replace("3","৩")
                    .replace("4","৪")
                    .replace("5","৫")
                    .replace("6","৬")
                    .replace("7","৭")
                    .replace("8","৮")
                    .replace("9","৯")
                    .replace("0","০"));

                // The listener captures this call's position, so reattaching it on every bind
                // keeps a recycled row pointing at the verse it now shows.
                viewHolder.imageShowTafsir.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The tafsir is looked up by the same position as the verse. When
                        // tafsir_expl has fewer rows the index fails, the error dialog opens, and
                        // the tafsir dialog still appears but without tafsir text.
                        String []expltxt = new String[tafsir_expl.size()];
                        final String exText [] = tafsir_expl.toArray(expltxt);

                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                        View viewInflated = LayoutInflater.from(mContext).inflate(
                                R.layout.hafezi_bangla_item,null);
                        builder.setView(viewInflated);
                        builder.setTitle("Tafsir: ");

                        final TextView txtBangla = viewInflated.findViewById(R.id.txtBangla);

                        try {
                            txtBangla.setText(exText[position]);
                        }catch (Exception e){

                            updateDialog();

                            e.printStackTrace();
                        }

                        // Tafsir display settings are read when the dialog opens: explfontSize 0
                        // gives 16 sp, and explfontStyle picks a face the same way as the
                        // translation style, defaulting to Roboto.
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                        int fntsize = sharedPreferences.getInt("explfontSize", 0);
                        String fontstyle = sharedPreferences.getString("explfontStyle", "");

                        if (fntsize == 0) {
                            txtBangla.setTextSize(COMPLEX_UNIT_SP, 16);
                        } else {
                            txtBangla.setTextSize(COMPLEX_UNIT_SP, fntsize);
                        }

                        if (fontstyle.equals("ROBOTO")) {
                            txtBangla.setTypeface(Roboto);
                        } else if (fontstyle.equals("SOLAIMANLIPI")) {
                            txtBangla.setTypeface(SolaimanLipi);
                        } else if (fontstyle.equals("HANDWRITING")) {
                            txtBangla.setTypeface(HandWriting);
                        } else if (fontstyle.equals("ADARSHA_LIPI")) {
                            txtBangla.setTypeface(adorshaLipiTypeface);
                        } else {
                            txtBangla.setTypeface(Roboto);
                        }

                        // Night colour replaces tfsrfntcolor here as well, and in night mode the
                        // activity's parent layout background is removed even though only the
                        // dialog text is being styled.
                        if (tfsrfntcolor != 0){

                            if (night != 0){
                                txtBangla.setTextColor(mContext.getResources().getColor(R.color.nghtTxtColor));
                                mainArabiLayout.setBackground(null);
                            }else {
                                txtBangla.setTextColor(tfsrfntcolor);
                            }

                        }else {
                            if (night != 0){
                                txtBangla.setTextColor(mContext.getResources().getColor(R.color.nghtTxtColor));
                                mainArabiLayout.setBackground(null);
                            }
                        }

                        builder.setIcon(R.mipmap.ic_launcher);

                        // Buttons are attached to the created dialog with setButton before show;
                        // OK only dismisses it.
                        final AlertDialog dialog = builder.create();

                        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });

                        // Copies the current text of the dialog's text view, which is the tafsir
                        // when the lookup above succeeded.
                        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Copy", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText("search.tafheem.noor Text Viewer",txtBangla.getText().toString());
                                clipboardManager.setPrimaryClip(clipData);

                                Toast.makeText(mContext,"Bangla Text Copied",Toast.LENGTH_SHORT).show();

                            }
                        });

                        dialog.show();

                    }
                });

                //------------------- Word Meaning ----------------------------------------------------------------------------------------------------

                final String text_Vrs_id = viewHolder.verseId.getText().toString();
                // The word-meaning handlers read the verse label captured here, the text this row
                // had when it was bound, for example "১২," for verse 12. They do not use the
                // recycled holder, whose text changes when the view is reused.

                viewHolder.arabic_verse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Tapping the Arabic text opens the word-by-word dialog for this row's
                        // verse.
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(mContext,R.style.WordMeaningTheme);
                        final View viewInflated = getLayoutInflater().inflate(R.layout.adb_list_item, null);
                        builder2.setView(viewInflated);
                        builder2.setTitle("Word Meaning");
                        // Ok has no listener of its own, so it just closes the dialog, which also
                        // fires the dismiss listener that closes the words cursor.
                        builder2.setPositiveButton("Ok",null);

                        String verse_id_new = text_Vrs_id;
                        // Undoes the Bengali-digit conversion and then strips every non-digit, so
                        // "১২," becomes "12," and then "12", which parseInt turns into 12.
                        verse_id_new = verse_id_new
                                .replace("১","1")
                                .replace("২","2")
                                .replace("৩","3")
                                .replace("৪","4")
                                .replace("৫","5")
                                .replace("৬","6")
                                .replace("৭","7")
                                .replace("৮","8")
                                .replace("৯","9")
                                .replace("০","0");
                        verse_id_new = verse_id_new.replaceAll("\\D", "");
                        verse_id_new = verse_id_new.trim();

                        int suraNumberNew = suraNumber;
                        int verseIDnew = Integer.parseInt(verse_id_new);

                        // Selects the bywords rows for the current sura and this verse; the
                        // adapter below turns each returned row into one list item, pairing the
                        // four columns with the four view ids by index.
                        String MY_QUERY = "SELECT * FROM  "+ WORDS_TABLE_NAME+ " WHERE " + SURAH_ID + "='" + suraNumberNew + "' AND " + VERSE_ID + "='" + verseIDnew + "'";

                        Cursor wordsCursor = database.rawQuery(MY_QUERY,null);
                        
                        String [] fromCol = new String[] {SURAH_ID, VERSE_ID, WORDS_AR,WORDS_BN};
                        int[] toViews = new int[] {R.id.surah_id_adb,R.id.verse_id_adb, R.id.alquran_text1_adb, R.id.alquran_text2_adb};

                        // Custom_Cursor_Adb receives the open words cursor; tapping an item only
                        // dismisses the dialog.
                        builder2.setAdapter(new Custom_Cursor_Adb(mContext, R.layout.adb_list_item, wordsCursor, fromCol, toViews, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });

                        final AlertDialog alertDialog2 = builder2.create();
                        // The words cursor is needed only while the dialog shows it.
                        alertDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                wordsCursor.close();
                            }
                        });

                         alertDialog2.show();
                        }
                });

                // In night mode the verse, sura and ruku labels also take the night colour; in day
                // mode they are not recoloured here.
                if (night !=0){

                    viewHolder.verseId.setTextColor(mContext.getResources().getColor(R.color.nghtTxtColor));
                    viewHolder.sura.setTextColor(mContext.getResources().getColor(R.color.nghtTxtColor));
                    viewHolder.txtRuku.setTextColor(mContext.getResources().getColor(R.color.nghtTxtColor));

                }

                //------------------- Copy Text ---------------------------------------------------------------

                final String textToCopy = viewHolder.sura.getText().toString()+":"+text_Vrs_id+"\n\n"
                        +viewHolder.arabic_verse.getText().toString()+"\n\n"+viewHolder.bangla_verse.getText().toString();

                // The copied text was fixed when the row was bound: sura label, a colon, verse
                // label, then the Arabic and translation texts separated by blank lines, for
                // example "১৮-" with the name, then ":১২," and the two texts.
                viewHolder.imageCopyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ClipboardManager clipboardManager = (ClipboardManager) mContext
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("search.tafheem.noor Text Viewer",textToCopy);
                        clipboardManager.setPrimaryClip(clipData);

                        Toast.makeText(mContext,"Copied",Toast.LENGTH_SHORT).show();
                    }
                });

                //------------------- Word Meaning And Copy -------------------------------------------------------------------------------------

        try {

            // The overflow icon offers the same two actions through a popup menu: word meaning,
            // which repeats the Arabic-text tap handler, and copy, which copies the same
            // textToCopy as the copy icon.
            viewHolder.imagview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (view.getId() == R.id.imagview){

                        PopupMenu popupMenu = new PopupMenu(mContext, view);

                        MenuInflater menuInflater = popupMenu.getMenuInflater();
                        menuInflater.inflate(R.menu.popup_menu, popupMenu.getMenu());

                        // The menu is shown before its click listener is set; both run on the UI
                        // thread, so the listener is in place before any item can be tapped.
                        popupMenu.show();

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                switch (item.getItemId()){


                                    // Same steps as the Arabic-text tap: parse the captured verse
                                    // label, query bywords for this sura and verse, and list the
                                    // rows in a cursor-backed dialog.
                                    case R.id.menu_word_meaning:
                                        AlertDialog.Builder builder2 = new AlertDialog.Builder(mContext,R.style.WordMeaningTheme);
                                        final View viewInflated = getLayoutInflater().inflate(R.layout.adb_list_item, null);
                                        builder2.setView(viewInflated);
                                        builder2.setTitle("Word Meaning");
                                        builder2.setPositiveButton("Ok",null);

                                        String verse_id_new = text_Vrs_id;
                                        verse_id_new = verse_id_new
                                                .replace("১","1")
                                                .replace("২","2")
                                                .replace("৩","3")
                                                .replace("৪","4")
                                                .replace("৫","5")
                                                .replace("৬","6")
                                                .replace("৭","7")
                                                .replace("৮","8")
                                                .replace("৯","9")
                                                .replace("০","0");
                                        verse_id_new = verse_id_new.replaceAll("\\D", "");
                                        verse_id_new = verse_id_new.trim();

                                        int suraNumberNew = suraNumber;
                                        int verseIDnew = Integer.parseInt(verse_id_new);

                                        String MY_QUERY = "SELECT * FROM  "+ WORDS_TABLE_NAME+ " WHERE " + SURAH_ID + "='" + suraNumberNew + "' AND " + VERSE_ID + "='" + verseIDnew + "'";

                                        Cursor wordsCursor = database.rawQuery(MY_QUERY,null);

                                        String [] fromCol = new String[] {SURAH_ID, VERSE_ID, WORDS_AR,WORDS_BN};
                                        int[] toViews = new int[] {R.id.surah_id_adb,R.id.verse_id_adb, R.id.alquran_text1_adb, R.id.alquran_text2_adb};

                                        builder2.setAdapter(new Custom_Cursor_Adb(mContext, R.layout.adb_list_item, wordsCursor, fromCol, toViews, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });

                                        final AlertDialog alertDialog2 = builder2.create();
                                        // As in the tap handler, the words cursor is closed when
                                        // this dialog is dismissed, whether by Ok, by tapping an
                                        // item or otherwise.
                                        alertDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialogInterface) {
                                                wordsCursor.close();
                                            }
                                        });

                                        alertDialog2.show();
                                        break;

                                    // Copies the text fixed at bind time, the same text the copy
                                    // icon uses.
                                    case R.id.menu_copy:

                                        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText("search.tafheem.noor Text Viewer",textToCopy);
                                        clipboardManager.setPrimaryClip(clipData);

                                        Toast.makeText(mContext,"Copied",Toast.LENGTH_SHORT).show();
                                        break;

                                }
                                // Returning true marks the click as handled for both entries and
                                // for any other item id.
                                return true;
                            }

                        });

                    }

                }
            });
        }catch (Exception e){

            e.printStackTrace();

        }


                return convertView;
            }

            // Per-row cache of the views found after inflation, kept as the row view's tag so
            // reused rows skip the lookups.
            class ViewHolder {

                TextView verseId;
                TextView title;
                TextView arabic_verse;
                TextView bangla_verse;
                TextView sura;
                TextView tafsir_verse;
                TextView tafsir_expl;
                ImageView imagview;
                ImageView imageShowTafsir;
                ImageView imageCopyText;
                ImageView imagePlayMedia;
                ImageView imageStopMedia;
                ImageView imagePlayBangla;
                ImageView imageStopBangla;
                CardView card_view;
                TextView txtRuku;

            }
        };

        listView.setAdapter(adapter);

        // AyatNumber is used directly as a list position, so 5 scrolls to the row at index 5, the
        // sixth verse row the query returned.
        if (AyatNumber != 0){
            listView.setSelection(AyatNumber);
        }

        // Only onScroll does work: it stores the first visible position under AyatNumberSP on
        // every scroll callback, using apply so the write does not block the UI thread.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                    editor.putInt("AyatNumberSP",i);
                    editor.apply();

            }
        });


    }

    /**
     * Inflates mymenu, whose mybutton and btnGoToAyah items are handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.mymenu,menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int selectedId = item.getItemId();

        // mybutton hides the action bar and shows imgBtnShowHide, whose click brings the bar back.
        if (selectedId == R.id.mybutton){

            if (getSupportActionBar()!=null){
                getSupportActionBar().hide();
            }
            imgBtnShowHide.setVisibility(View.VISIBLE);

        }

        if (selectedId == R.id.btnGoToAyah){

            showAyahlist();

        }


        // Both checks run independently, and the item is then passed on to the superclass in every
        // case.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a single-choice list of verse labels for the current sura, read from a string-array
     * resource chosen by suraName, and scrolls the main list to the chosen index.
     */
    private void showAyahlist() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.SuraNameDialog);
        builder.setTitle("Go To Ayah:");

        Resources resources = getResources();
        String[] numArray = new String[]{};

        // Names are matched against the trimmed SuraName extra, so a name from the home list or
        // from the dashboard finds the same entry. If no name matches, the dialog opens with an
        // empty list.
        String sura = suraName.trim();
        // Each name is tested in its own if; the names are distinct, so at most one branch assigns
        // numArray.
        if (sura.contentEquals("আল-ফাতিহা"))
            numArray = resources.getStringArray(R.array.fatiha1);

        if (sura.contentEquals("আল-বাক্বারা"))
            numArray = resources.getStringArray(R.array.bakarah2);

        if (sura.contentEquals("আলে-ইমরান"))
            numArray = resources.getStringArray(R.array.AleImran3);

        if (sura.contentEquals("আন্-নিসা"))
            numArray = resources.getStringArray(R.array.Nisa4);

        if (sura.contentEquals("আল-মায়েদা"))
            numArray = resources.getStringArray(R.array.Mayedah5);

        if (sura.contentEquals("আল-আনয়াম"))
            numArray = resources.getStringArray(R.array.Anam6);

        if (sura.contentEquals("আল-আরাফ"))
            numArray = resources.getStringArray(R.array.araf7);

        if (sura.contentEquals("আল-আনফাল"))
            numArray = resources.getStringArray(R.array.Anfal8);

        if (sura.contentEquals("আত-তওবা"))
            numArray = resources.getStringArray(R.array.Tawbah9);

        if (sura.contentEquals("ইউনুস"))
            numArray = resources.getStringArray(R.array.Yunus10);

        if (sura.contentEquals("হুদ"))
            numArray = resources.getStringArray(R.array.Hud11);

        if (sura.contentEquals("ইউসুফ"))
            numArray = resources.getStringArray(R.array.Yusuf12);

        if (sura.contentEquals("আর-রাদ"))
            numArray = resources.getStringArray(R.array.Rad13);

        if (sura.contentEquals("ইবরাহীম"))
            numArray = resources.getStringArray(R.array.Ibrahim14);

        if (sura.contentEquals("আল-হিজর"))
            numArray = resources.getStringArray(R.array.Hijr15);

        if (sura.contentEquals("আন্-নহল"))
            numArray = resources.getStringArray(R.array.Nahl16);

        if (sura.contentEquals("বনী ইসরাঈল"))
            numArray = resources.getStringArray(R.array.Isra17);

        if (sura.contentEquals("আল-কাহাফ"))
            numArray = resources.getStringArray(R.array.Kahf18);

        if (sura.contentEquals("মারিয়াম"))
            numArray = resources.getStringArray(R.array.Maryam19);

        if (sura.contentEquals("ত্বহা"))
            numArray = resources.getStringArray(R.array.TaHa20);

        if (sura.contentEquals("আল-আম্বিয়া"))
            numArray = resources.getStringArray(R.array.Ambiya21);

        if (sura.contentEquals("আল-হাজ্জ"))
            numArray = resources.getStringArray(R.array.Hajj22);

        if (sura.contentEquals("আল-মুমিনূন"))
            numArray = resources.getStringArray(R.array.Muminun23);

        if (sura.contentEquals("আন্‌-নূর"))
            numArray = resources.getStringArray(R.array.Nur24);

        if (sura.contentEquals("আল-ফুরক্বান"))
            numArray = resources.getStringArray(R.array.Furqan25);

        if (sura.contentEquals("আশ-শুআরা"))
            numArray = resources.getStringArray(R.array.Shuara26);

        if (sura.contentEquals("আন্‌-নামল"))
            numArray = resources.getStringArray(R.array.Naml27);

        if (sura.contentEquals("আল-ক্বাসাস"))
            numArray = resources.getStringArray(R.array.Qasas28);

        if (sura.contentEquals("আল-আনকাবুত"))
            numArray = resources.getStringArray(R.array.Ankabut29);

        if (sura.contentEquals("আর-রূম"))
            numArray = resources.getStringArray(R.array.Rum30);

        if (sura.contentEquals("লুকমান"))
            numArray = resources.getStringArray(R.array.Luqman31);

        if (sura.contentEquals("আস-সাজদাহ"))
            numArray = resources.getStringArray(R.array.Sajdah32);

        if (sura.contentEquals("আল-আহযাব"))
            numArray = resources.getStringArray(R.array.Ahzab33);

        if (sura.contentEquals("সাবা"))
            numArray = resources.getStringArray(R.array.Saba34);

        if (sura.contentEquals("ফাতির"))
            numArray = resources.getStringArray(R.array.Fatir35);

        if (sura.contentEquals("ইয়া-সীন"))
            numArray = resources.getStringArray(R.array.YaSin36);

        if (sura.contentEquals("আস-সাফ্ফাত"))
            numArray = resources.getStringArray(R.array.Saffat37);

        if (sura.contentEquals("সোয়াদ"))
            numArray = resources.getStringArray(R.array.Saad38);

        if (sura.contentEquals("আয-যুমার"))
            numArray = resources.getStringArray(R.array.Zumar39);

        if (sura.contentEquals("আল-মুমিন (গাফির)"))
            numArray = resources.getStringArray(R.array.Ghafir40);

        if (sura.contentEquals("হা-মীম-আস-সাজদাহ(ফুসসিলাত)"))
            numArray = resources.getStringArray(R.array.Fussilat41);

        if (sura.contentEquals("আশ-শূরা"))
            numArray = resources.getStringArray(R.array.Shura42);

        if (sura.contentEquals("আয-যুখরুফ"))
            numArray = resources.getStringArray(R.array.Zukhruf43);

        if (sura.contentEquals("আদ-দুখান"))
            numArray = resources.getStringArray(R.array.Dukhan44);

        if (sura.contentEquals("আল-জাসিয়া"))
            numArray = resources.getStringArray(R.array.Jathiyah45);

        if (sura.contentEquals("আল-আহক্বাফ"))
            numArray = resources.getStringArray(R.array.Ahqaf46);

        if (sura.contentEquals("মুহাম্মাদ"))
            numArray = resources.getStringArray(R.array.Muhammad47);

        if (sura.contentEquals("আল-ফাতাহ্"))
            numArray = resources.getStringArray(R.array.Fatah48);

        if (sura.contentEquals("আল-হুজুরাত"))
            numArray = resources.getStringArray(R.array.Hujurat49);

        if (sura.contentEquals("ক্বা-ফ"))
            numArray = resources.getStringArray(R.array.Qaf50);

        if (sura.contentEquals("আয-যারিয়াত"))
            numArray = resources.getStringArray(R.array.Dhariyat51);

        if (sura.contentEquals("আত্-তূর"))
            numArray = resources.getStringArray(R.array.Tur52);

        if (sura.contentEquals("আন-নাজম"))
            numArray = resources.getStringArray(R.array.Najm53);

        if (sura.contentEquals("আল-ক্বামার"))
            numArray = resources.getStringArray(R.array.Qamar54);

        if (sura.contentEquals("আর-আররহমান"))
            numArray = resources.getStringArray(R.array.ArRahman55);

        if (sura.contentEquals("আল-ওয়াক্বিয়া"))
            numArray = resources.getStringArray(R.array.Waqiah56);

        if (sura.contentEquals("আল-হাদীদ"))
            numArray = resources.getStringArray(R.array.Hadid57);

        if (sura.contentEquals("আল-মুজাদিলাহ"))
            numArray = resources.getStringArray(R.array.Mujadilah58);

        if (sura.contentEquals("আল-হাশর"))
            numArray = resources.getStringArray(R.array.Hashr59);

        if (sura.contentEquals("আল-মুমতাহিনাহ"))
            numArray = resources.getStringArray(R.array.Mumtahinah60);

        if (sura.contentEquals("আস-সফ"))
            numArray = resources.getStringArray(R.array.saff61);

        if (sura.contentEquals("আল-জুমুয়া"))
            numArray = resources.getStringArray(R.array.Jumuah62);

        if (sura.contentEquals("আল-মুনাফিকুন"))
            numArray = resources.getStringArray(R.array.Munafiqun63);

        if (sura.contentEquals("আত-তাগাবুন"))
            numArray = resources.getStringArray(R.array.Taghabun64);

        if (sura.contentEquals("আত-তালাক্ব"))
            numArray = resources.getStringArray(R.array.Talaq65);

        if (sura.contentEquals("আত-তাহরীম"))
            numArray = resources.getStringArray(R.array.Tahrim66);

        if (sura.contentEquals("আল-মুলক"))
            numArray = resources.getStringArray(R.array.Mulk67);

        if (sura.contentEquals("আল-ক্বলম"))
            numArray = resources.getStringArray(R.array.Qalam68);

        if (sura.contentEquals("আল-হাক্বাহ্"))
            numArray = resources.getStringArray(R.array.Haqqah69);

        if (sura.contentEquals("আল-মাআরিজ"))
            numArray = resources.getStringArray(R.array.Maarij70);

        if (sura.contentEquals("নূহ"))
            numArray = resources.getStringArray(R.array.Nuh71);

        if (sura.contentEquals("আল-জ্বিন"))
            numArray = resources.getStringArray(R.array.Jinn72);

        if (sura.contentEquals("আল-মুজ্জাম্মিল"))
            numArray = resources.getStringArray(R.array.MuzzammiL73);

        if (sura.contentEquals("আল-মুদ্দাস্সির"))
            numArray = resources.getStringArray(R.array.Muddaththir74);

        if (sura.contentEquals("আল-কিয়ামাহ"))
            numArray = resources.getStringArray(R.array.Qiyamah75);

        if (sura.contentEquals("আল-ইনছান (আদ-দাহর)"))
            numArray = resources.getStringArray(R.array.Ad_Dahar76);

        if (sura.contentEquals("আল-মুরসালাত"))
            numArray = resources.getStringArray(R.array.Mursalat77);

        if (sura.contentEquals("আন-নাবা"))
            numArray = resources.getStringArray(R.array.Naba78);

        if (sura.contentEquals("আন-নাযিআত"))
            numArray = resources.getStringArray(R.array.Naziat79);

        if (sura.contentEquals("আল-আবাসা"))
            numArray = resources.getStringArray(R.array.Abasa80);

        if (sura.contentEquals("আত-তাকভীর"))
            numArray = resources.getStringArray(R.array.Takwir81);

        if (sura.contentEquals("আল-ইনফিতার"))
            numArray = resources.getStringArray(R.array.Infitar82);

        if (sura.contentEquals("আল-মুতাফফিফীন"))
            numArray = resources.getStringArray(R.array.Mutaffifin83);

        if (sura.contentEquals("আল-ইনশিক্বাক"))
            numArray = resources.getStringArray(R.array.Inshiqaq84);

        if (sura.contentEquals("আল-বুরুজ"))
            numArray = resources.getStringArray(R.array.Buruj85);

        if (sura.contentEquals("আত-তারিক্ব"))
            numArray = resources.getStringArray(R.array.AtTariq86);

        if (sura.contentEquals("আল-আলা"))
            numArray = resources.getStringArray(R.array.Ala87);

        if (sura.contentEquals("আল-গাশিয়াহ"))
            numArray = resources.getStringArray(R.array.Ghashiyah88);

        if (sura.contentEquals("আল-ফজর"))
            numArray = resources.getStringArray(R.array.Fajr89);

        if (sura.contentEquals("আল-বালাদ"))
            numArray = resources.getStringArray(R.array.Balad90);

        if (sura.contentEquals("আশ-শামস"))
            numArray = resources.getStringArray(R.array.Ash_Shams91);

        if (sura.contentEquals("আল-লাইল"))
            numArray = resources.getStringArray(R.array.Al_LayL92);

        if (sura.contentEquals("আদ-দুহা"))
            numArray = resources.getStringArray(R.array.Ad_Duha93);

        if (sura.contentEquals("আল-ইনশিরাহ"))
            numArray = resources.getStringArray(R.array.AlamNashrah94);

        if (sura.contentEquals("আত-ত্বীন"))
            numArray = resources.getStringArray(R.array.Teen95);

        if (sura.contentEquals("আল-আলাক্ব"))
            numArray = resources.getStringArray(R.array.Alaq96);

        if (sura.contentEquals("আল-ক্বাদর"))
            numArray = resources.getStringArray(R.array.Qadr97);

        if (sura.contentEquals("আল-বাইয়েনাহ"))
            numArray = resources.getStringArray(R.array.Bayyinah98);

        if (sura.contentEquals("আয-যিলযাল"))
            numArray = resources.getStringArray(R.array.Zalzalah99);

        if (sura.contentEquals("আল-আদিয়াত"))
            numArray = resources.getStringArray(R.array.Adiyat100);

        if (sura.contentEquals("আল-ক্বারিয়াহ"))
            numArray = resources.getStringArray(R.array.Qariah101);

        if (sura.contentEquals("আত-তাকাসুর"))
            numArray = resources.getStringArray(R.array.Takathur102);

        if (sura.contentEquals("আল-আসর"))
            numArray = resources.getStringArray(R.array.Asr103);

        if (sura.contentEquals("আল-হুমাযাহ"))
            numArray = resources.getStringArray(R.array.Humazah104);

        if (sura.contentEquals("আল-ফীল"))
            numArray = resources.getStringArray(R.array.FiL105);

        if (sura.contentEquals("কুরাইশ"))
            numArray = resources.getStringArray(R.array.Quraysh106);

        if (sura.contentEquals("আল-মাউন"))
            numArray = resources.getStringArray(R.array.Maun107);

        if (sura.contentEquals("আল-কাউসার"))
            numArray = resources.getStringArray(R.array.Kawthar108);

        if (sura.contentEquals("আল-কাফিরূন"))
            numArray = resources.getStringArray(R.array.Kafirun109);

        if (sura.contentEquals("আন-নাসর"))
            numArray = resources.getStringArray(R.array.Nasr110);

        if (sura.contentEquals("আল মাসাদ (লাহাব)"))
            numArray = resources.getStringArray(R.array.Masad111);

        if (sura.contentEquals("আল-ইখলাস"))
            numArray = resources.getStringArray(R.array.Ikhlas112);

        if (sura.contentEquals("আল-ফালাক্ব"))
            numArray = resources.getStringArray(R.array.Falaq113);

        if (sura.contentEquals("আন-নাস"))
            numArray = resources.getStringArray(R.array.Naas114);

        // The current first visible row is preselected; the one-element array lets the inner
        // listener write to it.
        final int[] checkedItem = { listView.getFirstVisiblePosition() };

        // Choosing entry which scrolls the list to row which, so array entry i must correspond to
        // row i of the verse query; the dialog then closes.
        builder.setSingleChoiceItems(numArray, checkedItem[0], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                        checkedItem[0] = which;
                        listView.setSelection(checkedItem[0]);
                        dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", null);

        builder.create().show();

    }

    /**
     * Reports unshowable translation or tafsir rows. It is called at load when the two counts
     * differ and again during binding whenever reading a translation or tafsir entry throws, each
     * call building and showing a new dialog.
     */
    private void updateDialog() {

        // Uses the framework AlertDialog rather than the AppCompat one used elsewhere in this
        // class.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Important Message: ");
        builder.setMessage("Please Inform this Error #333, to phone call Please : 00000000000, Please Inform The Sura Name Also, We will Fix the Error On Next Update Insha Allah.");
        builder.setNeutralButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        // The positive button hands a fixed store address to go_to_website, dismisses the dialog
        // and finishes this activity, so the reader leaves the sura view.
        builder.setPositiveButton("Go To PlayStore", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                go_to_website("https://play.google.com/store/apps/details?id=al_quran.fi_zilalil_quran.fe_zilalil_quran");
                dialogInterface.dismiss();
                finish();
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Starts a WEB_SEARCH intent aimed at one search app's activity by explicit package and class
     * name, passing url as the search query text rather than opening it as a link.
     * FLAG_ACTIVITY_NEW_TASK starts that activity in a new task.
     */
    public void go_to_website(String url) {

        Intent i = new Intent("android.intent.action.WEB_SEARCH");
        i.setClassName("com.google.android.googlequicksearchbox", "com.google.android.googlequicksearchbox.SearchActivity");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_FROM_BACKGROUND);
        i.putExtra(SearchManager.QUERY, url);
        startActivity(i);

    }

    /**
     * Error dialog for a failed Arabic text bind; unlike updateDialog it has only a dismiss button
     * and leaves the activity open.
     */
    private void updateArabicDialog() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Error Message: ");
        builder.setMessage("Please Inform this Error #111, to phone call Please : 00000000000, We will Fix the Error On Next Update Insha Allah.");
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();

    }

}
