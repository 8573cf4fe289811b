package al_quran.fi_zilalil_quran.fe_zilalil_quran;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the database that ships in the assets under the given name. On first use it is copied to
 * the app's database path, and that copy is opened from then on.
 */
public class ExternalDbOpenHelper {
    private final Context mContext;
    private final String dbName;

    public ExternalDbOpenHelper(Context context, String dbName) {
        this.mContext = context;
        this.dbName = dbName;
    }

    public SQLiteDatabase openDataBase() {
        File dbFile = mContext.getDatabasePath(dbName);
        if (!dbFile.exists()) {
            copyDataBase(dbFile);
        }
        return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    private void copyDataBase(File dbFile) {
        dbFile.getParentFile().mkdirs();
        try (InputStream in = mContext.getAssets().open(dbName);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not copy the database " + dbName, e);
        }
    }
}
