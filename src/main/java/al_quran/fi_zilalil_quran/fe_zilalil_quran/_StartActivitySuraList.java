/*
 * Shows a scrollable list of sura entries read from a string array resource and opens MainActivity
 * for the chosen entry. Tapping a row saves its name and list position to default
 * SharedPreferences before starting MainActivity, and the "last read" button in the list header
 * reads those saved values back to reopen the same entry. Each entry string is split on '*' into
 * the fields shown in the row. The bottom navigation replaces this screen with another activity,
 * and Back first scrolls the list to the top before asking whether to exit.
 */
package al_quran.fi_zilalil_quran.fe_zilalil_quran;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class _StartActivitySuraList extends AppCompatActivity {

    private Context mContext;
    ListAdapter adapter;
    ListView listView;
    /////////////For Registering Last Read Ayat No////////////////////
    SharedPreferences settings;
    /**
     * Created once in onCreate and reused by every item click, so each click's writes go through
     * the same editor.
     */
    SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._start_activity_sura_list);
        mContext = this;
        setTitle("ফী যিলালিল কুরআন");

        //////////////////for reading AYat number in SP///////////////////////////////
        settings = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = settings.edit();



        listView = findViewById(R.id.listProsongo);
        listView.setFastScrollEnabled(true);

        /////////////////////////LayoutInflater for listview header with continueListeningBtn//////////
        try {
            if (getLayoutInflater() != null) {
                // Passing listView as the parent with attachToRoot false gives the header the
                // list's layout params without adding it yet; addHeaderView attaches it below.
                ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.list_header, listView, false);
                Button btnLastReadSura = headerView.findViewById(R.id.btnLastRead);
                // add "last read" button as LISTVIEW header
                btnLastReadSura.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "SuraNameSP" is only written by the item click below, so it is null
                        // until the user has tapped a row at least once, and a toast is shown
                        // instead.
                        String SuraNameSP = settings.getString("SuraNameSP", null);

                        if (SuraNameSP != null) {
                            Intent intent = new Intent(_StartActivitySuraList.this, MainActivity.class);
                            // Both reads fall back to 0 when the key is absent; "AyatNumberSP" is
                            // only read here and never written in this class.
                            int SuraNumber = settings.getInt("SuraNumberSP", 0);
                            int ayatNumber = settings.getInt("AyatNumberSP", 0);
                            intent.putExtra("SuraNumber", SuraNumber);
                            intent.putExtra("SuraName", SuraNameSP);
                            intent.putExtra("ayatNumber", ayatNumber);
                            startActivity(intent);
                        } else
                            Toast.makeText(mContext, "NO LAST READ, CLICK ON LIST BELOW.", Toast.LENGTH_SHORT).show();

                    }
                });
                // The header becomes list row 0, so every adapter entry's list position is its
                // array index plus one; for example, the first array entry is reported as position
                // 1.
                listView.addHeaderView(headerView);
            }
            else {
                Toast.makeText(mContext, "layout inflater is null", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {e.printStackTrace();}

        /////////////////////////////LISTVIEW///////////////////
        final String[] suraNames_Bn_Arb = getResources().getStringArray(R.array.sura_names_bangla_arabic);

       // Anonymous ArrayAdapter subclass whose getView fills a recycled row from the '*'-separated
       // fields of one array entry.
       adapter = new ArrayAdapter<String>(mContext, R.layout.suranames_bangla_arabic_item, suraNames_Bn_Arb) {
            class ViewHolder {
                TextView txtSuraNumber, txtSuraBanglaName, txtSuraArabicName, txtSuraMeaning;
                ImageView img;
                LinearLayout llsuranames;
            }
            // Holder is a field of the adapter rather than a local, but every getView call assigns
            // it before reading it.
            ViewHolder holder;
            @Override
            @NonNull
            public View getView(int position, View convertView, ViewGroup parent) {

                LayoutInflater inflater =(LayoutInflater)_StartActivitySuraList.this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A null convertView means no row is being recycled, so a new row is inflated and
                // its child views are cached in the tag; otherwise the cached holder is reused.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.suranames_bangla_arabic_item, null);
                    holder = new ViewHolder();
                    holder.txtSuraNumber =  convertView.findViewById(R.id.txtSuraNumber);
                    holder.txtSuraBanglaName = convertView.findViewById(R.id.txtSuraBanglaName);
                    holder.txtSuraMeaning = convertView.findViewById(R.id.txtSuraMeaning);
                    holder.txtSuraArabicName = convertView.findViewById(R.id.txtSuraArabicName);
                    holder.img = convertView.findViewById(R.id.imgMakki);
                    holder.llsuranames = convertView.findViewById(R.id.llsuranames);
                    convertView.setTag(holder);
                }else {
                    holder = (ViewHolder) convertView.getTag();
                }

                /////////////////////////////////Arabic////////////////////////////////////////
                Typeface tf_arabic = Typeface.createFromAsset(parent.getContext().getAssets(), "PDMS_Saleem.ttf");

                // split the entry into its '*'-separated fields, ignoring surrounding whitespace
                // Spaces on either side of each '*' are dropped so that no field starts or ends
                // with padding. Spaces inside a field stay as they are.
                String result = suraNames_Bn_Arb[position].trim().replaceAll("\\s*\\*\\s*", "*");
                // The entry must yield at least five fields or index 4 throws; for example "a *
                // b*c * d* e" becomes "a*b*c*d*e" and splits into a, b, c, d, e.
                String[] suraNames = result.split("\\*");
                holder.txtSuraNumber.setText(suraNames[0]);
                holder.txtSuraBanglaName.setText(suraNames[1]);
                holder.txtSuraArabicName.setText(suraNames[2]);
                holder.txtSuraArabicName.setTypeface(tf_arabic);
                // With those fields the meaning line reads "e,  d": the fifth field first, then a
                // comma, two spaces and the fourth field.
                holder.txtSuraMeaning.setText(suraNames[4] + ",  " + suraNames[3]);

        return convertView;
            }
        };


        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            public void onItemClick(AdapterView<?> av, View v, int position, long id) {
                // v is the clicked row view; if it has no txtSuraNumber view the click is ignored.
                TextView txtSuraNumber = v.findViewById(R.id.txtSuraNumber);
                TextView txtSuraBanglaName = v.findViewById(R.id.txtSuraBanglaName);

                if(txtSuraNumber != null) {

                    // The name is taken from the displayed text, which is the entry's second
                    // field.
                    String SuraName = txtSuraBanglaName.getText().toString().trim();
                    Intent intent = new Intent(_StartActivitySuraList.this, MainActivity.class);
                    // The list position is passed as is, so it includes the one-row header offset.
                    intent.putExtra("SuraNumber", position);
                    intent.putExtra("SuraName", SuraName);
                    //  registering "SuraNameSP" & "SuraNumberSP" for new last read.
                    editor.putString("SuraNameSP", SuraName);
                    editor.putInt("SuraNumberSP", position);
                    // The values are queued with apply before MainActivity starts, so the header
                    // button can later find them.
                    editor.apply();
                    startActivity(intent);
                }

            }
        });




        final BottomNavigationView bottomNavigation = findViewById(R.id.bottom_navigation);
        // Selecting Home before the listener is attached means this call triggers no navigation.
        bottomNavigation.setSelectedItemId(R.id.nav_menu_home);
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()){

                    case R.id.nav_menu_dashboard:
                        startActivity(new Intent(mContext, Sura_List_Activity.class));
                        // Finishing replaces this screen with the new one, and
                        // overridePendingTransition(0,0) suppresses the switch animation.
                        finish();
                        overridePendingTransition(0,0);
                        return true;

                    case R.id.nav_menu_home:
                        // Already on this screen, so the item is accepted as selected without any
                        // other action.
                        return true;

                    case R.id.nav_menu_preface:
                        startActivity(new Intent(getApplicationContext(), VumikaAndProsongoText.class));
                        finish();
                        overridePendingTransition(0,0);
                        return true;


                    case R.id.nav_menu_settings:
                        startActivity(new Intent(mContext, Settings2.class));
                        finish();
                        overridePendingTransition(0,0);
                        return true;
                }
                // Returning false for an unhandled id leaves that item unselected.
                return false;

            }
        });
    }

    @Override
    public void onBackPressed() {

        // The header counts as position 0, so the exit dialog appears only once the header is the
        // first visible row; otherwise Back just scrolls up.
        if(listView.getFirstVisiblePosition()>0){
            listView.smoothScrollToPosition(0);
        }else{
            showExitDialog();
        }


    }
    ///////////dialog asking to confirm closing the app//////////
    public void showExitDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("EXIT APP: ");
        alertDialog.setMessage("Do you really want to exit from the App?");

        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog is dismissed first, then only this activity is finished.
                _StartActivitySuraList.this.finish();
            }
        });

        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }
}
