/*
 * Lists the surahs and opens MainActivity for the one tapped, passing its 1-based number and its
 * name. Each tap also saves that name and number in default preferences. The last-read button
 * reads them back, along with AyatNumberSP, to reopen the same place.
 */
package al_quran.fi_zilalil_quran.fe_zilalil_quran;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Sura_List_Activity extends AppCompatActivity {
    ListView suraListView;
    Context mContext;
    Button btn_lastRead;
    SharedPreferences settings2;
    /**
     * One editor is created in onCreate and reused for every tap, and each tap ends with apply.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sura_list_activity);
        setTitle("সুরা সমূহের নামের তালিকা: ");

        mContext = this;
        settings2 = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = settings2.edit();
        suraListView = findViewById(R.id.suraListView);
        suraListView.setFastScrollEnabled(true);
        btn_lastRead = findViewById(R.id.btn_lastRead);
        btn_lastRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null name means no surah has been saved yet, so the button only shows a toast.
                String SPName = settings2.getString("SuraNameSP", null);
                if (SPName != null) {
                    Intent intent = new Intent(Sura_List_Activity.this, MainActivity.class);
                    int SP_number = settings2.getInt("SuraNumberSP", 0);
                    // AyatNumberSP is not written in this class; when it is absent the extra is 0.
                    int SP_ayatNumber = settings2.getInt("AyatNumberSP", 0);
                    intent.putExtra("SuraNumber", SP_number);
                    intent.putExtra("SuraName", SPName);
                    intent.putExtra("ayatNumber", SP_ayatNumber);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "NO LAST READ, CLICK ON LIST BELOW.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        suraListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's item is cast to String, so the list's adapter must hold strings.
                String suraValue = (String) suraListView.getItemAtPosition(position);
                Intent intent = new Intent(Sura_List_Activity.this, MainActivity.class);
                // List positions start at 0 and surah numbers at 1, so tapping the third row sends
                // SuraNumber 3.
                intent.putExtra("SuraNumber", position + 1);
                intent.putExtra("SuraName", suraValue);

                editor.putString("SuraNameSP", suraValue);
                editor.putInt("SuraNumberSP", position + 1);
                editor.apply();

                startActivity(intent);
            }
        });
    }
}
