package app.storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the word database that ships in the assets where ContactDao's DbHelper opens it.
 */
public final class DatabaseLoader {

    // The copy is made only when the file is absent, so favourites written into an existing
    // database are kept.
    public static void init(Context context) {
        File dbFile = context.getDatabasePath("mydb.db");
        if (dbFile.exists()) {
            return;
        }
        // The mkdirs result is ignored. If the folder can't be made, the FileOutputStream throws
        // and the catch below handles it.
        dbFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("mydb.db");
             OutputStream out = new FileOutputStream(dbFile)) {
            // Copies in 8 KB chunks. read returns -1 only at the end of the asset.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A half-written file would count as present on the next start.
            dbFile.delete();
            // Rethrown unchecked, so the caller gets the failure instead of an empty database.
            throw new RuntimeException(e);
        }
    }
}
