/*
 * Shows the preface text as a list: preface.txt is read from assets, split into one item per line
 * and handed to HighlightVumikaAdapter. A bottom navigation bar marks the preface tab and moves to
 * the other screens by starting them and finishing this one. The back key asks for confirmation
 * before closing.
 */
package al_quran.fi_zilalil_quran.fe_zilalil_quran;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class VumikaAndProsongoText extends AppCompatActivity {
    /**
     * Stays null when preface.txt cannot be read, because the adapter is built only after the
     * whole file has been read.
     */
    HighlightVumikaAdapter mPrefaceAdapter;
    ListView listView;
    Context mContext;

    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vumika_and_prosongo_text);
        mContext = this;

        setTitle("ফী যিলালিল কুরআন");

        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        // The preface item is selected before the listener is attached, so the listener does not
        // run for this first selection.
        navigation.setSelectedItemId(R.id.nav_menu_preface);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_menu_home:
                        // Each target is started and this activity finished, with transitions set
                        // to 0 so the switch shows no animation.
                        startActivity(new Intent(getApplicationContext(), _StartActivitySuraList.class));
                        finish();
                        overridePendingTransition(0, 0);
                        return true;
                    case R.id.nav_menu_preface:
                        // This screen is already showing, so the item is simply accepted.
                        return true;

                    case R.id.nav_menu_dashboard:
                        startActivity(new Intent(mContext, Sura_List_Activity.class));
                        finish();
                        overridePendingTransition(0, 0);
                        return true;
                    case R.id.nav_menu_settings:
                        startActivity(new Intent(mContext, Settings2.class));
                        finish();
                        overridePendingTransition(0, 0);
                        return true;
                }
                // Ids not handled above return false, so that item is not shown as selected.
                return false;
            }
        });

        listView = findViewById(R.id.listProsongo);
        // The reader is closed when the block ends, whether the file was read or not.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("preface.txt")))) {
            String mLine = reader.readLine();
            String mLineAll = "";
            while (mLine != null) {
                // Lines are joined with "\n" and split again below; a file with the lines A, an
                // empty line, B and an empty line gives "A", "", "B", because split drops trailing
                // empty strings but keeps inner blank lines as empty items.
                mLineAll = mLineAll + mLine + "\n";
                mLine = reader.readLine();
            }
            String[] bookContentArray = mLineAll.split("\n");
            // R.id.alquran_text must be a TextView inside list_item, since the adapter casts the
            // view it finds there.
            mPrefaceAdapter = new HighlightVumikaAdapter(this, R.layout.list_item, R.id.alquran_text, bookContentArray);
            listView.setAdapter(mPrefaceAdapter);
        } catch (IOException e) {
            // On a read failure the error is only printed, and the list is left without an
            // adapter.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // The back key never leaves directly; it only opens the dialog.
        showExitDialog();
    }

    public void showExitDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("EXIT APP: ");
        builder.setMessage("Do you really want to exit from the App?");
        builder.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // YES closes this activity, while Cancel only dismisses the dialog.
                        finish();
                    }
                });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
