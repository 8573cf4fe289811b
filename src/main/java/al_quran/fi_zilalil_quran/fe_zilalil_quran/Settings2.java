/*
 * Settings screen that previews and saves how three kinds of text look: Arabic, Bengali
 * translation and explanation. Each kind has a size, a typeface and a color, and there are also
 * night mode, a background color, an about dialog and a reset. Every choice is stored in the app's
 * default SharedPreferences under a fixed key through one shared editor created in onCreate. On
 * each creation, onCreate reads those keys back and styles two preview TextViews per section,
 * falling back to built-in sizes and fonts when a key is absent. Dialog listeners save a choice
 * and restyle only the first preview, while the eighteen color buttons go through the activity's
 * own onClick, which restyles both previews and saves the color.
 */
package al_quran.fi_zilalil_quran.fe_zilalil_quran;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

/**
 * The activity is itself the View.OnClickListener for the eighteen font color buttons, so one
 * switch in onClick serves all three sections; other buttons use their own anonymous listeners.
 */
public class Settings2 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Colors read from preferences in onCreate as packed ARGB ints; a value of 0 is the getInt
     * default and is treated as no color chosen.
     */
    int arfntcolor, bnfntcolor, tfsrfntcolor;
    /**
     * Each section has two previews: arabStyle/arabStyle2, bnStyle/bnStyle2 and
     * explbnStyle/explbnStyle2; the reload in onCreate and the color buttons style both, but the
     * size and font dialogs change only the first one.
     */
    TextView arabStyle, bnStyle, explbnStyle, arabStyle2, bnStyle2, explbnStyle2;
    ScrollView mainArabiLayout;
    Button salatNotificationOff, salatNotificationOn, quranReadingNotificationOff, quranReadingNotificationOn;
    Button arFontGreen, arFontTrans, arFontAccent, arFontBlue, arFontBlack, arFontNight;
    Button bnFontGreen, bnFontTrans, bnFontAccent, bnFontBlue, bnFontBlack, bnFontNight;
    Button tfsrFontGreen, tfsrFontTrans, tfsrFontAccent, tfsrFontBlue, tfsrFontBlack, tfsrFontNight;
    Button bButton, gButton, rButton, yButton;
    Button color_tajweed_on, color_tajweed_off, nightMode_on, nightMode_off;
    Button btnBanglaSetting_one, btnBanglaSetting_two, orange, purple;
    Button tika_windowView, tika_fullscreenView;
    /**
     * Default shared preferences of the app, so the keys written here persist across restarts and
     * are what onCreate reads back.
     */
    SharedPreferences settings;
    /**
     * Single editor reused by every listener; edits only reach the preference file when apply or
     * commit runs, so each handler calls one of them after its puts.
     */
    SharedPreferences.Editor editor;
    /**
     * Compared against zero only when no background color is stored.
     */
    int night;
    private Context mContext;

    /**
     * Cancels the notification posted under this id through the system NotificationManager;
     * cancelling an id with nothing showing has no effect.
     */
    public void removePreviousNotificationBar(int notificationTag) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationTag);//clears notification bar
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls find nothing.
        setContentView(R.layout.activity_settings);

        mContext = this;
        setTitle("Settings");
        // Preferences and editor must exist before any listener is attached, since the listeners
        // and the reload further down use them.
        settings = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = settings.edit();
        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        // The settings item is selected before the listener is attached, so this selection does
        // not trigger a navigation to another screen.
        navigation.setSelectedItemId(R.id.nav_menu_settings);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each other destination starts its activity and finishes this one, and
                // overridePendingTransition(0, 0) after finish removes the switch animation;
                // returning true keeps the tapped item shown as selected.
                switch (item.getItemId()) {
                    case R.id.nav_menu_home:
                        startActivity(new Intent(getApplicationContext(), _StartActivitySuraList.class));
                        finish();
                        // override transition animation
                        overridePendingTransition(0, 0);
                        return true;
                    case R.id.nav_menu_dashboard:
                        startActivity(new Intent(mContext, Sura_List_Activity.class));
                        finish();
                        // override transition animation
                        overridePendingTransition(0, 0);
                        return true;
                    case R.id.nav_menu_preface:
                        startActivity(new Intent(mContext, VumikaAndProsongoText.class));
                        finish();
                        // override transition animation
                        overridePendingTransition(0, 0);
                        return true;
                    // Already on this screen, so the item is accepted without starting anything.
                    case R.id.nav_menu_settings:
                        return true;
                }
                // Any id not listed returns false, which leaves the current selection unchanged.
                return false;
            }
        });


        // Binds the eighteen color buttons, five per section here and the three night color
        // buttons below; each id must exist in activity_settings or setOnClickListener throws a
        // NullPointerException.
        arFontGreen = findViewById(R.id.arFontGreen);
        arFontTrans = findViewById(R.id.arFontTrans);
        arFontAccent = findViewById(R.id.arFontAccent);
        arFontBlue = findViewById(R.id.arFontBlue);
        arFontBlack = findViewById(R.id.arFontBlack);

        bnFontGreen = findViewById(R.id.bnFontGreen);
        bnFontTrans = findViewById(R.id.bnFontTrans);
        bnFontAccent = findViewById(R.id.bnFontAccent);
        bnFontBlue = findViewById(R.id.bnFontBlue);
        bnFontBlack = findViewById(R.id.bnFontBlack);

        tfsrFontGreen = findViewById(R.id.tfsrFontGreen);
        tfsrFontTrans = findViewById(R.id.tfsrFontTrans);
        tfsrFontAccent = findViewById(R.id.tfsrFontAccent);
        tfsrFontBlue = findViewById(R.id.tfsrFontBlue);
        tfsrFontBlack = findViewById(R.id.tfsrFontBlack);

        arFontNight = findViewById(R.id.arFontNight);
        bnFontNight = findViewById(R.id.bnFontNight);
        tfsrFontNight = findViewById(R.id.tfsrFontNight);

        /** Setting OnClickListener */
        arFontGreen.setOnClickListener(this);
        arFontTrans.setOnClickListener(this);
        arFontAccent.setOnClickListener(this);
        arFontBlue.setOnClickListener(this);
        arFontBlack.setOnClickListener(this);

        bnFontGreen.setOnClickListener(this);
        bnFontTrans.setOnClickListener(this);
        bnFontAccent.setOnClickListener(this);
        bnFontBlue.setOnClickListener(this);
        bnFontBlack.setOnClickListener(this);

        tfsrFontGreen.setOnClickListener(this);
        tfsrFontTrans.setOnClickListener(this);
        tfsrFontAccent.setOnClickListener(this);
        tfsrFontBlue.setOnClickListener(this);
        tfsrFontBlack.setOnClickListener(this);

        arFontNight.setOnClickListener(this);
        bnFontNight.setOnClickListener(this);
        tfsrFontNight.setOnClickListener(this);

        mainArabiLayout = findViewById(R.id.mainArabiLayout);

        nightMode_on = findViewById(R.id.nightMode_on);
        nightMode_off = findViewById(R.id.nightMode_off);
        // Night on stores 1 under "Night", applies it and then recreates the activity so the
        // screen is rebuilt; the toast is made after recreate here, while the off handler shows it
        // first.
        nightMode_on.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putInt("Night", 1);
                editor.apply();

                recreate();

                Toast toast = Toast.makeText(mContext, "\u09a8\u09be\u0987\u099f \u09ae\u09cb\u09a1 \u0985\u09a8\u0964 \u0985\u09a7\u09cd\u09af\u09df\u09a8 \u09ac\u09bf\u09ad\u09be\u0997 \u09a6\u09c7\u0996\u09c1\u09a8\u0964 ", Toast.LENGTH_LONG);
                toast.show();

            }
        });

        nightMode_off.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Night off stores 0 under the same key and then recreates; the toast text is
                // shown before the rebuild.
                editor.putInt("Night", 0);
                editor.apply();
                Toast toast = Toast.makeText(mContext, "\u09a8\u09be\u0987\u099f \u09ae\u09cb\u09a1 \u0985\u09ab\u0964 \u0985\u09a7\u09cd\u09af\u09df\u09a8 \u09ac\u09bf\u09ad\u09be\u0997 \u09a6\u09c7\u0996\u09c1\u09a8\u0964 ", Toast.LENGTH_LONG);
                toast.show();

                recreate();
            }
        });

        //Reset all settings button
        Button reset = findViewById(R.id.reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each key is removed and applied on its own; with the keys gone, the reload in
                // onCreate after recreate falls back to sizes 28/18/18 sp, PDMS_Saleem and
                // HandWriting, and the layout's own colors.
                editor.remove("Night").apply();
                editor.remove("arbfontSize").apply();//to reset all settings
                editor.remove("fontSize").apply();
                editor.remove("explfontSize").apply();
                editor.remove("arfntcolor").apply();
                editor.remove("bnfntcolor").apply();
                editor.remove("tfsrfntcolor").apply();
                editor.remove("bckgrndcolor").apply();
                editor.remove("arabicFonts").apply();
                editor.remove("fontStyle").apply();
                editor.remove("explfontStyle").apply();
                editor.remove("TikaViewSystem").apply();
                editor.remove("QuranReadingNotification").apply();
                editor.remove("use_notification_widget").apply();

                // recreate runs after the removals so the rebuilt screen reads the emptied keys
                // and shows the defaults.
                Toast toast = Toast.makeText(mContext, "RESETTED ALL....", Toast.LENGTH_SHORT);
                toast.show();
                recreate();
            }
        });

        //onclick about button
        final AlertDialog alertDialogB = new AlertDialog.Builder(mContext).create();
        alertDialogB.setTitle(getString(R.string.aboutHead));
        alertDialogB.setMessage(getString(R.string.about));
        alertDialogB.setIcon(R.drawable.iqra1);
        alertDialogB.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss(); // click ok to dismiss dialog message...
                // After dismissing, the OK button also shows a long toast with the alert_toast
                // string resource.
                Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.alert_toast), Toast.LENGTH_LONG);
                toast.show();
            }
        });
        Button aboutButton = findViewById(R.id.about);
        aboutButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialogB.show(); // Show Dialog

            }
        });


        //font properties set
        bnStyle = findViewById(R.id.bnStyle);
        arabStyle = findViewById(R.id.arabStyle);
        explbnStyle = findViewById(R.id.explbnStyle);
        bnStyle2 = findViewById(R.id.bnStyle2);
        arabStyle2 = findViewById(R.id.arabStyle2);
        explbnStyle2 = findViewById(R.id.explbnStyle2);


        Button arabic_font_size = findViewById(R.id.arbfntsize);
        arabic_font_size.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Offers 39 sizes from 12 to 50 sp; the tapped index maps to 12 + index, so index
                // 16 parses "28" and stores 28.
                final CharSequence[] itemsS = {"12", "13", "14", "15", "16", "17", "18", "19", "20",
                        "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
                        "31", "32", "33", "34", "35", "36", "37", "38", "39", "40",
                        "41", "42", "43", "44", "45", "46", "47", "48", "49", "50"};
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Set Font Size.....");
                builder.setIcon(R.drawable.iqra1);
                builder.setItems(itemsS, new DialogInterface.OnClickListener()

                {
                    public void onClick(DialogInterface dialog, int item) {
                        //Detect the item's value and change the font accordingly.


                        int size = Integer.parseInt(itemsS[item].toString());


                        // Saved under "arbfontSize", which onCreate reads to size both Arabic
                        // previews; only arabStyle changes now, arabStyle2 picks it up on the next
                        // creation.
                        editor.putInt("arbfontSize", size);
                        editor.apply();

                        Toast.makeText(getApplicationContext(), "Font Size Sets-" + itemsS[item], Toast.LENGTH_LONG).show();

                        //Set the font's size
                        arabStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

                    }
                });


                AlertDialog alert = builder.create(); //create the alert dialog and show it
                alert.show();

            }
        });

        Button font_size = findViewById(R.id.font_size);
        font_size.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Same 12 to 50 list as the Arabic dialog, but stored under "fontSize" for the
                // Bengali previews.
                final CharSequence[] items = {"12", "13", "14", "15", "16", "17", "18", "19", "20",
                        "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
                        "31", "32", "33", "34", "35", "36", "37", "38", "39", "40",
                        "41", "42", "43", "44", "45", "46", "47", "48", "49", "50"};
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Set Font Size.....");
                builder.setIcon(R.drawable.iqra1);
                builder.setItems(items, new DialogInterface.OnClickListener()

                {
                    public void onClick(DialogInterface dialog, int item) {
                        //Detect the item's value and change the font accordingly.


                        int size = Integer.parseInt(items[item].toString());


                        editor.putInt("fontSize", size);
                        // commit writes synchronously and returns a success flag that is not
                        // checked here, unlike the apply calls used by the other size dialogs.
                        editor.commit();

                        Toast.makeText(getApplicationContext(), "Font Size Sets-" + items[item], Toast.LENGTH_LONG).show();

                        //Set the font's size
                        bnStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

                    }
                });
                AlertDialog alert = builder.create(); //create the alert dialog and show it
                alert.show();
            }
        });

        Button explfont_size = findViewById(R.id.explfont_size);
        explfont_size.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Explanation size list, stored under "explfontSize" and applied at once to
                // explbnStyle only.
                final CharSequence[] items = {"12", "13", "14", "15", "16", "17", "18", "19", "20",
                        "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
                        "31", "32", "33", "34", "35", "36", "37", "38", "39", "40",
                        "41", "42", "43", "44", "45", "46", "47", "48", "49", "50"};
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Set Font Size.....");
                builder.setIcon(R.drawable.iqra1);
                builder.setItems(items, new DialogInterface.OnClickListener()

                {
                    public void onClick(DialogInterface dialog, int item) {
                        //Detect the item's value and change the font accordingly.


                        int size = Integer.parseInt(items[item].toString());


                        editor.putInt("explfontSize", size);
                        editor.apply();

                        Toast.makeText(getApplicationContext(), "EXPL Font Size Sets-" + items[item], Toast.LENGTH_LONG).show();

                        //Set the font's size
                        explbnStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

                    }
                });
                AlertDialog alert = builder.create(); //create the alert dialog and show it
                alert.show();
            }
        });

        //***Arabic Fonts Start*****
        final Typeface XBZarIndoPak = Typeface.createFromAsset(getAssets(), "XBZarIndoPak.ttf");
        final Typeface Dubai = Typeface.createFromAsset(getAssets(), "Dubai.ttf");
        final Typeface kolkata = Typeface.createFromAsset(getAssets(), "kolkata.ttf");
        final Typeface Roboto = Typeface.createFromAsset(getAssets(), "Roboto.ttf");
        final Typeface PDMS_Saleem = Typeface.createFromAsset(getAssets(), "PDMS_Saleem.ttf");
        final Typeface qalam = Typeface.createFromAsset(getAssets(), "qalam.ttf");

        //***Bangla Fonts Start*****
        final Typeface HandWriting = Typeface.createFromAsset(mContext.getAssets(), "BenSenHandwriting.ttf");
        final Typeface SolaimanLipi = Typeface. createFromAsset(mContext.getAssets(), "SolaimanLipi.ttf");
        final Typeface adorshaLipi = Typeface.createFromAsset(mContext.getAssets(), "adorsholipi.TTF");


        // Read once per creation; the color buttons later overwrite both previews and the stored
        // value but not these fields.
        arfntcolor = settings.getInt("arfntcolor", 0);
        bnfntcolor = settings.getInt("bnfntcolor", 0);
        tfsrfntcolor = settings.getInt("tfsrfntcolor", 0);

        // A stored nonzero background color replaces the layout's background; with no stored color
        // the layout background stays unless the night branch clears it.
        int bg = settings.getInt("bckgrndcolor", 0);
        if (bg != 0) {
            mainArabiLayout.setBackgroundColor(bg);

        } else if (night != 0) {
            mainArabiLayout.setBackground(null);
        }

        // 0 and the empty string are the defaults returned for missing keys and mean no choice
        // stored, which the branches below turn into built-in values.
        int arb_fontSize = settings.getInt("arbfontSize", 0);
        String arb_fonts = settings.getString("arabicFonts", "");

        int bn_fontSize = settings.getInt("fontSize", 0);
        String fonts = settings.getString("fontStyle", "");

        int expl_fontSize = settings.getInt("explfontSize", 0);
        String expl_fonts = settings.getString("explfontStyle", "");


        // Arabic size falls back to 28 sp and the two Bengali sizes to 18 sp; for example, a
        // stored "arbfontSize" of 35 sizes both Arabic previews at 35 sp.
        if (arb_fontSize == 0) {
            arabStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            arabStyle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        } else {
            arabStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, arb_fontSize);
            arabStyle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, arb_fontSize);
        }
        if (bn_fontSize == 0) {
            bnStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            bnStyle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            bnStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, bn_fontSize);
            bnStyle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, bn_fontSize);
        }
        if (expl_fontSize == 0) {
            explbnStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            explbnStyle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            explbnStyle.setTextSize(TypedValue.COMPLEX_UNIT_SP, expl_fontSize);
            explbnStyle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, expl_fontSize);
        }



        // The six names the font dialog offers are restored on reload. Any other stored value,
        // including the empty default, shows PDMS_Saleem.
        if (arb_fonts.equals("XBZarIndoPak")) {
            arabStyle.setTypeface(XBZarIndoPak);
            arabStyle2.setTypeface(XBZarIndoPak);
        } else if (arb_fonts.equals("PDMS_Saleem")) {
            arabStyle.setTypeface(PDMS_Saleem);
            arabStyle2.setTypeface(PDMS_Saleem);
        } else if (arb_fonts.equals("qalam")) {
            arabStyle.setTypeface(qalam);
            arabStyle2.setTypeface(qalam);
        } else if (arb_fonts.equals("Roboto")) {
            arabStyle.setTypeface(Roboto);
            arabStyle2.setTypeface(Roboto);
        } else if (arb_fonts.equals("Dubai")) {
            arabStyle.setTypeface(Dubai);
            arabStyle2.setTypeface(Dubai);
        } else if (arb_fonts.equals("kolkata")) {
            arabStyle.setTypeface(kolkata);
            arabStyle2.setTypeface(kolkata);
        } else {
            arabStyle.setTypeface(PDMS_Saleem);
            arabStyle2.setTypeface(PDMS_Saleem);
        }


        // Stored Bengali names are the exact strings from the custom_font dialog, so matching is
        // case sensitive; an empty or unknown value gives HandWriting.
        if (fonts.equals("ROBOTO")) {
            bnStyle.setTypeface(Roboto);
            bnStyle2.setTypeface(Roboto);
        } else if (fonts.equals("SOLAIMANLIPI")) {
            bnStyle.setTypeface(SolaimanLipi);
            bnStyle2.setTypeface(SolaimanLipi);
        } else if (fonts.equals("HANDWRITING")) {
            bnStyle.setTypeface(HandWriting);
            bnStyle2.setTypeface(HandWriting);
        } else if (fonts.equals("ADARSHA_LIPI")) {
            bnStyle.setTypeface(adorshaLipi);
            bnStyle2.setTypeface(adorshaLipi);
        } else {
            bnStyle.setTypeface(HandWriting);
            bnStyle2.setTypeface(HandWriting);
        }


        // Same four names and the same HandWriting fallback, read from "explfontStyle" for the
        // explanation previews.
        if (expl_fonts.equals("ROBOTO")) {
            explbnStyle.setTypeface(Roboto);
            explbnStyle2.setTypeface(Roboto);
        } else if (expl_fonts.equals("SOLAIMANLIPI")) {
            explbnStyle.setTypeface(SolaimanLipi);
            explbnStyle2.setTypeface(SolaimanLipi);
        } else if (expl_fonts.equals("HANDWRITING")) {
            explbnStyle.setTypeface(HandWriting);
            explbnStyle2.setTypeface(HandWriting);
        } else if (expl_fonts.equals("ADARSHA_LIPI")) {
            explbnStyle.setTypeface(adorshaLipi);
            explbnStyle2.setTypeface(adorshaLipi);
        } else {
            explbnStyle.setTypeface(HandWriting);
            explbnStyle2.setTypeface(HandWriting);
        }

        /*font colors*/
        if (arfntcolor != 0) {
            arabStyle.setTextColor(arfntcolor);
            arabStyle2.setTextColor(arfntcolor);
        } else {
            arabStyle2.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }
        if (bnfntcolor != 0) {
            bnStyle.setTextColor(bnfntcolor);
            bnStyle2.setTextColor(bnfntcolor);
        } else {
            // Bengali second preview falls back to dark_purple1 when "bnfntcolor" is 0.
            bnStyle2.setTextColor(mContext.getResources().getColor(R.color.dark_purple1));
        }
        if (tfsrfntcolor != 0) {
            explbnStyle.setTextColor(tfsrfntcolor);
            explbnStyle2.setTextColor(tfsrfntcolor);
        } else {
            // Explanation second preview falls back to dark_green when "tfsrfntcolor" is 0.
            explbnStyle2.setTextColor(mContext.getResources().getColor(R.color.dark_green));
        }


        Button cstmFnt = findViewById(R.id.custom_font);
        cstmFnt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // These four strings are saved as is and must stay in step with the reload chain
                // that restores the Bengali font.
                final CharSequence[] items = {"ROBOTO", "SOLAIMANLIPI", "HANDWRITING", "ADARSHA_LIPI"};
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Set Font Style.....");
                builder.setIcon(R.drawable.iqra1);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {

                        String fontItem = items[item].toString();

                        // The exact item text is stored, so renaming an entry here without
                        // changing the comparisons in onCreate makes the reload fall back to
                        // HandWriting.
                        editor.putString("fontStyle", fontItem);
                        editor.apply();

                        //Set the font's style
                        if (items[item].equals("ROBOTO")) {
                            bnStyle.setTypeface(Roboto);
                        } else if (items[item].equals("SOLAIMANLIPI")) {
                            bnStyle.setTypeface(SolaimanLipi);
                        } else if (items[item].equals("HANDWRITING")) {
                            bnStyle.setTypeface(HandWriting);
                        } else if (items[item].equals("ADARSHA_LIPI")) {
                            bnStyle.setTypeface(adorshaLipi);
                        }
                        // Only bnStyle is restyled now; bnStyle2 gets the font on the next
                        // creation.
                        Toast.makeText(getApplicationContext(), "Font Style Sets..." + items[item], Toast.LENGTH_LONG).show();

                    }
                });
                AlertDialog alert = builder.create(); //create the alert dialog and show it
                alert.show();


            }
        });

        Button arabicFont = findViewById(R.id.arabicfont);
        arabicFont.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Six Arabic font names; each must match a branch of the reload chain to be
                // restored later.
                final CharSequence[] itemsA = {"XBZarIndoPak", "PDMS_Saleem", "Dubai", "kolkata", "qalam", "Roboto"};
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Set Font Style.....");
                builder.setIcon(R.drawable.iqra1);
                builder.setItems(itemsA, new DialogInterface.OnClickListener()

                {
                    public void onClick(DialogInterface dialog, int item) {
                        //Detect the item's value and change the font accordingly.
                        String arbFontItem = itemsA[item].toString();

                        // Picking an Arabic font also stores "color_tajweed" as "off", written
                        // together with "arabicFonts" in a single apply.
                        editor.putString("color_tajweed", "off");
                        editor.putString("arabicFonts", arbFontItem);
                        editor.apply();

                        //Set the font's style
                        if (itemsA[item].equals("XBZarIndoPak")) {
                            arabStyle.setTypeface(XBZarIndoPak);
                        }
                        if (itemsA[item].equals("PDMS_Saleem")) {
                            arabStyle.setTypeface(PDMS_Saleem);
                        } else if (itemsA[item].equals("qalam")) {
                            arabStyle.setTypeface(qalam);
                        } else if (itemsA[item].equals("Roboto")) {
                            arabStyle.setTypeface(Roboto);
                        } else if (itemsA[item].equals("Dubai")) {
                            arabStyle.setTypeface(Dubai);
                        } else if (itemsA[item].equals("kolkata")) {
                            arabStyle.setTypeface(kolkata);
                        }
                        Toast.makeText(getApplicationContext(), "Font Style Sets..." + itemsA[item], Toast.LENGTH_LONG).show();
                    }
                });


                AlertDialog alert = builder.create(); //create the alert dialog and show it
                alert.show();

            }
        });


        Button cstmExplFnt = findViewById(R.id.explcustom_font);
        cstmExplFnt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Explanation font list, identical to the Bengali one but saved under
                // "explfontStyle".
                final CharSequence[] items = {"ROBOTO", "SOLAIMANLIPI", "HANDWRITING", "ADARSHA_LIPI"};
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Set Font Style.....");
                builder.setIcon(R.drawable.iqra1);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {

                        String fontItem = items[item].toString();

                        // As with the Bengali dialog, only the exact item string is saved, and
                        // only explbnStyle is restyled until the next creation.
                        editor.putString("explfontStyle", fontItem);
                        editor.apply();

                        //Set the font's style
                        if (items[item].equals("ROBOTO")) {
                            explbnStyle.setTypeface(Roboto);
                        } else if (items[item].equals("SOLAIMANLIPI")) {
                            explbnStyle.setTypeface(SolaimanLipi);
                        } else if (items[item].equals("HANDWRITING")) {
                            explbnStyle.setTypeface(HandWriting);
                        } else if (items[item].equals("ADARSHA_LIPI")) {
                            explbnStyle.setTypeface(adorshaLipi);
                        }
                        Toast.makeText(getApplicationContext(), "EXPL Font Style Sets..." + items[item], Toast.LENGTH_LONG).show();

                    }
                });
                AlertDialog alert = builder.create(); //create the alert dialog and show it
                alert.show();


            }
        });

    }

    /**
     * This method is used to display snackbar
     */
    private void showSnackBar(String msg) {

        // The snackbar is anchored to the mainArabiLayout view, so it needs that id in the current
        // layout.
        Snackbar.make(findViewById(R.id.mainArabiLayout), msg, Snackbar.LENGTH_LONG).show();

    }

    /**
     * This method is used to handle clicks on all the different buttons
     */
    @Override
    public void onClick(View view) {
        // Each case resolves a color resource with ContextCompat.getColor, applies it to both
        // previews of its section and stores the resolved int under that section's key; ids
        // without a case do nothing.
        switch (view.getId()) {

            /** For the arabic fonts font color */
            case R.id.arFontGreen:
                // Storing the resolved int, not the resource id, is what the reload compares with
                // 0 and passes straight to setTextColor.
                int arFontColorFbutton_dark_green = ContextCompat.getColor(mContext, R.color.dark_green);
                arabStyle.setTextColor(arFontColorFbutton_dark_green);
                arabStyle2.setTextColor(arFontColorFbutton_dark_green);
                editor.putInt("arfntcolor", arFontColorFbutton_dark_green);
                editor.apply();
                break;
            case R.id.arFontTrans:
                // Despite the variable names, this button takes fbutton_color_belize_hole and the
                // blue button below takes colorBlue.
                int arFontColor_blue = ContextCompat.getColor(mContext, R.color.fbutton_color_belize_hole);
                arabStyle.setTextColor(arFontColor_blue);
                arabStyle2.setTextColor(arFontColor_blue);
                editor.putInt("arfntcolor", arFontColor_blue);
                editor.apply();
                break;
            case R.id.arFontAccent:
                int arFontColorPurple = ContextCompat.getColor(mContext, R.color.dark_purple1);
                arabStyle.setTextColor(arFontColorPurple);
                arabStyle2.setTextColor(arFontColorPurple);
                editor.putInt("arfntcolor", arFontColorPurple);
                editor.apply();
                break;
            case R.id.arFontBlue:
                int arFontColorFbutton_blue = ContextCompat.getColor(mContext, R.color.colorBlue);
                arabStyle.setTextColor(arFontColorFbutton_blue);
                arabStyle2.setTextColor(arFontColorFbutton_blue);
                editor.putInt("arfntcolor", arFontColorFbutton_blue);
                editor.apply();
                break;
            case R.id.arFontBlack:
                int arFontColorBlack = ContextCompat.getColor(mContext, R.color.black);
                arabStyle.setTextColor(arFontColorBlack);
                arabStyle2.setTextColor(arFontColorBlack);
                editor.putInt("arfntcolor", arFontColorBlack);
                editor.apply();
                break;
            // The night color buttons use nghtTxtColor and save it like any other color, so it is
            // restored in onCreate even when night mode is off.
            case R.id.arFontNight:
                int arFontColorNight = ContextCompat.getColor(mContext, R.color.nghtTxtColor);
                arabStyle.setTextColor(arFontColorNight);
                arabStyle2.setTextColor(arFontColorNight);
                editor.putInt("arfntcolor", arFontColorNight);
                editor.apply();
                break;

            /** For the bangla fonts font color */
            case R.id.bnFontGreen:
                int bnFontColorFbutton_dark_green = ContextCompat.getColor(mContext, R.color.dark_green);
                bnStyle.setTextColor(bnFontColorFbutton_dark_green);
                bnStyle2.setTextColor(bnFontColorFbutton_dark_green);
                editor.putInt("bnfntcolor", bnFontColorFbutton_dark_green);
                editor.apply();
                break;
            case R.id.bnFontTrans:
                int bnFontColor_blue = ContextCompat.getColor(mContext, R.color.fbutton_color_belize_hole);
                bnStyle.setTextColor(bnFontColor_blue);
                bnStyle2.setTextColor(bnFontColor_blue);
                editor.putInt("bnfntcolor", bnFontColor_blue);
                editor.apply();
                break;
            case R.id.bnFontAccent:
                int bnFontColorPurple = ContextCompat.getColor(mContext, R.color.dark_purple1);
                bnStyle.setTextColor(bnFontColorPurple);
                bnStyle2.setTextColor(bnFontColorPurple);
                editor.putInt("bnfntcolor", bnFontColorPurple);
                editor.apply();
                break;
            case R.id.bnFontBlue:
                int bnFontColorFbutton_blue = ContextCompat.getColor(mContext, R.color.colorBlue);
                bnStyle.setTextColor(bnFontColorFbutton_blue);
                bnStyle2.setTextColor(bnFontColorFbutton_blue);
                editor.putInt("bnfntcolor", bnFontColorFbutton_blue);
                editor.apply();
                break;
            case R.id.bnFontBlack:
                int bnFontColorBlack = ContextCompat.getColor(mContext, R.color.black);
                bnStyle.setTextColor(bnFontColorBlack);
                bnStyle2.setTextColor(bnFontColorBlack);
                editor.putInt("bnfntcolor", bnFontColorBlack);
                editor.apply();
                break;

            case R.id.bnFontNight:
                int bnFontColorNight = ContextCompat.getColor(mContext, R.color.nghtTxtColor);
                bnStyle.setTextColor(bnFontColorNight);
                bnStyle2.setTextColor(bnFontColorNight);
                editor.putInt("bnfntcolor", bnFontColorNight);
                editor.apply();
                break;

            /** For Tafsir fonts font color  */
            case R.id.tfsrFontGreen:
                int tfsrFontColorFbutton_dark_green = ContextCompat.getColor(mContext, R.color.dark_green);
                explbnStyle.setTextColor(tfsrFontColorFbutton_dark_green);
                explbnStyle2.setTextColor(tfsrFontColorFbutton_dark_green);
                editor.putInt("tfsrfntcolor", tfsrFontColorFbutton_dark_green);
                editor.apply();
                break;
            case R.id.tfsrFontTrans:
                int tfsrFontColor_blue = ContextCompat.getColor(mContext, R.color.fbutton_color_belize_hole);
                explbnStyle.setTextColor(tfsrFontColor_blue);
                explbnStyle2.setTextColor(tfsrFontColor_blue);
                editor.putInt("tfsrfntcolor", tfsrFontColor_blue);
                editor.apply();
                break;
            case R.id.tfsrFontAccent:
                int tfsrFontColorPurple = ContextCompat.getColor(mContext, R.color.dark_purple1);
                explbnStyle.setTextColor(tfsrFontColorPurple);
                explbnStyle2.setTextColor(tfsrFontColorPurple);
                editor.putInt("tfsrfntcolor", tfsrFontColorPurple);
                editor.apply();
                break;
            case R.id.tfsrFontBlue:
                int tfsrFontColorFbutton_blue = ContextCompat.getColor(mContext, R.color.colorBlue);
                explbnStyle.setTextColor(tfsrFontColorFbutton_blue);
                explbnStyle2.setTextColor(tfsrFontColorFbutton_blue);
                editor.putInt("tfsrfntcolor", tfsrFontColorFbutton_blue);
                editor.apply();
                break;
            case R.id.tfsrFontBlack:
                int tfsrFontColorBlack = ContextCompat.getColor(mContext, R.color.black);
                explbnStyle.setTextColor(tfsrFontColorBlack);
                explbnStyle2.setTextColor(tfsrFontColorBlack);
                editor.putInt("tfsrfntcolor", tfsrFontColorBlack);
                editor.apply();
                break;
            case R.id.tfsrFontNight:
                int tfsrFontColorNight = ContextCompat.getColor(mContext, R.color.nghtTxtColor);
                explbnStyle.setTextColor(tfsrFontColorNight);
                explbnStyle2.setTextColor(tfsrFontColorNight);
                editor.putInt("tfsrfntcolor", tfsrFontColorNight);
                editor.apply();
                break;
        }
    }

    /**
     * On back pressed it called the dialog
     */
    @Override
    public void onBackPressed() {
        // Back press does not leave directly; it asks for confirmation through showExitDialog
        // first.
        showExitDialog();
    }

    /**
     * This method is used to display the dialog
     */
    public void showExitDialog() {

        // Uses the framework android.app.AlertDialog builder rather than the appcompat one used
        // for the other dialogs.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("EXIT APP: ");
        builder.setMessage("Do you really want to exit from the App?");

        //When user wants to exit the app
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // YES dismisses the dialog and finishes this activity; Cancel only dismisses and
                // the screen stays as it is.
                finish();
            }
        });

        //When user wants to just dismiss the dialog and go back to current screen
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show(); //Show the dialog
    }
}
