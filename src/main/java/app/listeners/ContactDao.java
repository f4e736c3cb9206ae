/*
 * Reads and writes rows of the SQLite file mydb.db, opened through the nested DbHelper. The
 * constructor opens the database once and keeps it in db for the load methods. These query the
 * Sinhala, SinhalaC and SinhalaS tables and turn every row into a Contacts, Category or Settings
 * object through the full constructors. The search and find methods instead ask the helper for a
 * database, fill empty Contacts through setters and return new local lists, leaving the shared
 * fields untouched. updateFavorite writes the field9 flag that loadFavorites filters on. Columns
 * are looked up by name, so every listed column must exist.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velraRel.sinhala.Category;
import com.velraRel.sinhala.Contacts;
import com.velraRel.sinhala.Settings;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * getColumnIndex returns -1 for a column that is not there, and lint flags passing that to the
 * getters; with the warning silenced, a missing column shows up as a failure at run time.
 */
@SuppressLint("Range")
public final class ContactDao {

    /**
     * Each load method starts its list anew, so calling one twice on the same instance gives the
     * rows once.
     */
    public ArrayList<Contacts> contacts=new ArrayList<>();
    /**
     * The list returned by loadCategories is this same object; since a reload assigns a new list
     * rather than clearing this one, a caller holding an earlier result keeps its old rows.
     */
    public ArrayList<Category> categories=new ArrayList<>();
    /**
     * Filled by loadSettings in the same replace-not-clear way.
     */
    public ArrayList<Settings> settings=new ArrayList<>();
    /**
     * The search, find and update methods fetch their database from this helper on each call.
     */
    public DbHelper helper;
    /**
     * Opened writable in the constructor and used by the load methods.
     */
    public SQLiteDatabase db;

    /**
     * Opening happens on the calling thread during construction, so an unopenable file makes the
     * constructor itself throw.
     */
    public ContactDao(Context context) {
             helper = new DbHelper(context);
            this.db = helper.getWritableDatabase();
    }

    /**
     * Maps each SinhalaC row to a Category: field1 is read as an int id and field2 to field7 go to
     * the constructor in that order, with no filter or sort, so every row is returned.
     */
    public final ArrayList<Category> loadCategories() {
        categories = new ArrayList<>();

        String[] projection = {

                "field1",
                "field2",
                "field3",
                "field4",
                "field5",
                "field6",
                "field7",
        };
        Cursor cursor = db.query(
               "SinhalaC",   // The table to query
               projection,             // The array of columns to return (pass null to get all)
                null,           // The columns for the WHERE clause
                null,           // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null,           // The sort order
                null         // no limit
        );
        // The cursor starts before the first row, so an empty table yields an empty list, never
        // null.
        while(cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("field1"));
            String name = cursor.getString(cursor.getColumnIndex("field2"));
            String translate = cursor.getString(cursor.getColumnIndex("field3"));
            String img = cursor.getString(cursor.getColumnIndex("field4"));
            String usAudio = cursor.getString(cursor.getColumnIndex("field5"));
            String auAudio = cursor.getString(cursor.getColumnIndex("field6"));
            String ukAudio = cursor.getString(cursor.getColumnIndex("field7"));
            Category cat1=new Category(id, name, translate, img, usAudio, auAudio, ukAudio);

            categories.add(cat1);
        }
        cursor.close();
        return categories;
    }


    /**
     * Reads every Sinhala row; the projection lists field8 before field5, but values are fetched
     * by column name, so that order has no effect on the result.
     */
    public final ArrayList<Contacts> loadContacts() {
        contacts = new ArrayList<>();
        String[] projection = {

                "field1",
                "field2",
                "field3",
                "field4",
                "field8",
                "field5",
                "field6",
                "field7",
                "field9"
        };
        Cursor cursor = db.query(
               "Sinhala",   // The table to query
               projection,             // The array of columns to return (pass null to get all)
                null,           // The columns for the WHERE clause
                null,           // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null,           // The sort order
                null         // no limit
        );

        while(cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("field1"));
            String name = cursor.getString(cursor.getColumnIndex("field2"));
            String translation = cursor.getString(cursor.getColumnIndex("field3"));
            String description = cursor.getString(cursor.getColumnIndex("field4"));
            // field8 is the img argument, and the constructor takes it before the three audio
            // columns field5 to field7.
            String img = cursor.getString(cursor.getColumnIndex("field8"));
            String usAudio = cursor.getString(cursor.getColumnIndex("field5"));
            String auAudio = cursor.getString(cursor.getColumnIndex("field6"));
            String ukAudio = cursor.getString(cursor.getColumnIndex("field7"));
            String fav = cursor.getString(cursor.getColumnIndex("field9"));
            Contacts contact=new Contacts(id, name, translation, description, img, usAudio, auAudio, ukAudio, fav);

            contacts.add(contact);
        }

        cursor.close();

        return contacts;

    }

    /**
     * Favourites are the rows whose field9 equals the string "1"; they are appended to the shared
     * contacts list, which this load first starts anew.
     */
    public final ArrayList<Contacts> loadFavorites() {
        contacts = new ArrayList<>();
          // "1" is bound as a string, so rows whose field9 holds "0", any other text or NULL are
          // left out; select * also needs every column read below to be present.
          String[] args = {"1"};
        Cursor cursor = db.rawQuery("select * from Sinhala where field9= ?", args);

        while(cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("field1"));
            String name = cursor.getString(cursor.getColumnIndex("field2"));
            String translation = cursor.getString(cursor.getColumnIndex("field3"));
            String description = cursor.getString(cursor.getColumnIndex("field4"));
            String img = cursor.getString(cursor.getColumnIndex("field8"));
            String usAudio = cursor.getString(cursor.getColumnIndex("field5"));
            String auAudio = cursor.getString(cursor.getColumnIndex("field6"));
            String ukAudio = cursor.getString(cursor.getColumnIndex("field7"));
            String fav = cursor.getString(cursor.getColumnIndex("field9"));
            Contacts contact=new Contacts(id, name, translation, description, img, usAudio, auAudio, ukAudio, fav);
            contacts.add(contact);
        }
        cursor.close();
        return contacts;
    }

    /**
     * Like loadContacts and loadFavorites this starts the contacts list anew, so no caller that
     * wants only one category needs a fresh ContactDao.
     */
    public final ArrayList<Contacts> loadContactsByCategory(int select) {
        contacts = new ArrayList<>();
        // The category number is bound as text, e.g. 3 becomes "3".
        String[] args = {String.valueOf(select)};
        // The cast makes the order numeric: field11 values "2", "10" and "1" come back as 1, 2,
        // 10, where a plain text order would give 1, 10, 2.
        Cursor cursor = db.rawQuery("select * from Sinhala where field10= ? order by cast (field11 as int) asc", args);
        while(cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("field1"));
            String name = cursor.getString(cursor.getColumnIndex("field2"));
            String translation = cursor.getString(cursor.getColumnIndex("field3"));
            String description = cursor.getString(cursor.getColumnIndex("field4"));
            String img = cursor.getString(cursor.getColumnIndex("field8"));
            String usAudio = cursor.getString(cursor.getColumnIndex("field5"));
            String auAudio = cursor.getString(cursor.getColumnIndex("field6"));
            String ukAudio = cursor.getString(cursor.getColumnIndex("field7"));
            String fav = cursor.getString(cursor.getColumnIndex("field9"));
            Contacts contact=new Contacts(id, name, translation, description, img, usAudio, auAudio, ukAudio, fav);
            contacts.add(contact);
        }

        cursor.close();

        return contacts;
    }

    /**
     * Maps each SinhalaS row to a Settings with the int id from field1 and the strings from field2
     * and field3.
     */
    public final ArrayList<Settings> loadSettings() {
        settings = new ArrayList<>();
        String[] projection = {

                "field1",
                "field2",
                "field3"
        };
        Cursor cursor = db.query(
                "SinhalaS",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                null,           // The columns for the WHERE clause
                null,           // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null,           // The sort order
                null         // no limit
        );

        while(cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("field1"));
            String englishLanguage = cursor.getString(cursor.getColumnIndex("field2"));
            // NULL in field2 or field3 becomes an empty string, so a Settings never gets null for
            // these two.
            if (englishLanguage == null) englishLanguage = "";
            String secondLanguage = cursor.getString(cursor.getColumnIndex("field3"));
            if (secondLanguage == null) secondLanguage = "";
            Settings setting=new Settings(id, englishLanguage, secondLanguage);

            settings.add(setting);
        }

        cursor.close();

        return settings;
    }

    /**
     * Substring match on field2: the title is bound into LIKE '%' || ? || '%', so "at" finds "cat"
     * and "Atlas", as SQLite's LIKE ignores ASCII letter case by default. A % or _ inside title
     * acts as a wildcard, and an empty title matches every row with a non-NULL field2.
     */
    public final ArrayList<Contacts> searchByName(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
         ArrayList<Contacts> contacts =new ArrayList<>();
        // This local db hides the field and comes from the helper on each call.
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from Sinhala where field2 LIKE '%' || :title || '%'" , new String[]{title});
        while(cursor.moveToNext()) {
            Contacts contact=new Contacts();
            contact.setId(cursor.getInt(cursor.getColumnIndex("field1")));
            String name = cursor.getString(cursor.getColumnIndex("field2"));
            // Each checkNotNullExpressionValue throws if its column holds NULL, so a single NULL
            // name, description, img, audio or fav aborts the whole search; field3 is set without
            // a check and may be null.
            Intrinsics.checkNotNullExpressionValue(name, "cursor.getString(cursor.\u2026DatabaseHelper.KEY_NAME))");
            contact.setName(name);
            contact.setTranslation(cursor.getString(cursor.getColumnIndex("field3")));
            String description = cursor.getString(cursor.getColumnIndex("field4"));
            Intrinsics.checkNotNullExpressionValue(description, "cursor.getString(cursor.\u2026DatabaseHelper.KEY_DECI))");
            contact.setDescription(description);
            String img = cursor.getString(cursor.getColumnIndex("field8"));
            Intrinsics.checkNotNullExpressionValue(img, "cursor.getString(cursor.\u2026(DatabaseHelper.KEY_IMG))");
            contact.setImg(img);
            String usAudio = cursor.getString(cursor.getColumnIndex("field5"));
            Intrinsics.checkNotNullExpressionValue(usAudio, "cursor.getString(cursor.\u2026DatabaseHelper.KEY_AUTO))");
            contact.setUsAudio(usAudio);
            String auAudio = cursor.getString(cursor.getColumnIndex("field6"));
            Intrinsics.checkNotNullExpressionValue(auAudio, "cursor.getString(cursor.\u2026atabaseHelper.KEY_AUTO2))");
            contact.setAuAudio(auAudio);
            String ukAudio = cursor.getString(cursor.getColumnIndex("field7"));
            Intrinsics.checkNotNullExpressionValue(ukAudio, "cursor.getString(cursor.\u2026atabaseHelper.KEY_AUTO3))");
            contact.setUkAudio(ukAudio);
            String fav = cursor.getString(cursor.getColumnIndex("field9"));
            Intrinsics.checkNotNullExpressionValue(fav, "cursor.getString(cursor.\u2026DatabaseHelper.KEY_LIKE))");
            contact.setFav(fav);
            contacts.add(contact);
        }
        cursor.close();
        return contacts;
    }

    /**
     * Whole-value match on field2 under COLLATE NOCASE, so "Cat" finds "cat" for ASCII letters.
     * Only translation, the three audio columns and description are copied; the other Contacts
     * properties keep what the no-argument constructor gives them.
     */
    public final ArrayList<Contacts> findByExactName(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ArrayList<Contacts> contacts =new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from Sinhala where field2 = ? COLLATE NOCASE" , new String[]{title});
        while(cursor.moveToNext()) {
            Contacts contact=new Contacts();
                    contact.setTranslation(cursor.getString(cursor.getColumnIndex("field3")));
            String usAudio = cursor.getString(cursor.getColumnIndex("field5"));
            Intrinsics.checkNotNullExpressionValue(usAudio, "cursor.getString(cursor.\u2026DatabaseHelper.KEY_AUTO))");
            contact.setUsAudio(usAudio);
            String auAudio = cursor.getString(cursor.getColumnIndex("field6"));
            Intrinsics.checkNotNullExpressionValue(auAudio, "cursor.getString(cursor.\u2026atabaseHelper.KEY_AUTO2))");
            contact.setAuAudio(auAudio);
            String ukAudio = cursor.getString(cursor.getColumnIndex("field7"));
            Intrinsics.checkNotNullExpressionValue(ukAudio, "cursor.getString(cursor.\u2026atabaseHelper.KEY_AUTO3))");
            contact.setUkAudio(ukAudio);
            String description = cursor.getString(cursor.getColumnIndex("field4"));
            Intrinsics.checkNotNullExpressionValue(description, "cursor.getString(cursor.\u2026DatabaseHelper.KEY_DECI))");
            contact.setDescription(description);
            contacts.add(contact);

        }
        cursor.close();
        return contacts;
    }

    /**
     * Works like searchByName but matches the substring against field3, e.g. "ok" finds a field3
     * of "book"; all nine columns are copied, with NULL checks on all but field3.
     */
    public final ArrayList<Contacts> searchByTranslation(String titleFa) {
        Intrinsics.checkNotNullParameter(titleFa, "titleFa");
        ArrayList<Contacts> contacts =new ArrayList<>();

        SQLiteDatabase db = helper.getReadableDatabase();
           Cursor cursor = db.rawQuery("select * from Sinhala where field3 LIKE '%' || :titleFa || '%'" , new String[]{titleFa});
        while(cursor.moveToNext()) {
            Contacts contact=new Contacts();
            contact.setId(cursor.getInt(cursor.getColumnIndex("field1")));
            String name = cursor.getString(cursor.getColumnIndex("field2"));
            Intrinsics.checkNotNullExpressionValue(name, "cursor.getString(cursor.\u2026DatabaseHelper.KEY_NAME))");
            contact.setName(name);
            contact.setTranslation(cursor.getString(cursor.getColumnIndex("field3")));
            String description = cursor.getString(cursor.getColumnIndex("field4"));
            Intrinsics.checkNotNullExpressionValue(description, "cursor.getString(cursor.\u2026DatabaseHelper.KEY_DECI))");
            contact.setDescription(description);
            String img = cursor.getString(cursor.getColumnIndex("field8"));
            Intrinsics.checkNotNullExpressionValue(img, "cursor.getString(cursor.\u2026(DatabaseHelper.KEY_IMG))");
            contact.setImg(img);
            String usAudio = cursor.getString(cursor.getColumnIndex("field5"));
            Intrinsics.checkNotNullExpressionValue(usAudio, "cursor.getString(cursor.\u2026DatabaseHelper.KEY_AUTO))");
            contact.setUsAudio(usAudio);
            String auAudio = cursor.getString(cursor.getColumnIndex("field6"));
            Intrinsics.checkNotNullExpressionValue(auAudio, "cursor.getString(cursor.\u2026atabaseHelper.KEY_AUTO2))");
            contact.setAuAudio(auAudio);
            String ukAudio = cursor.getString(cursor.getColumnIndex("field7"));
            Intrinsics.checkNotNullExpressionValue(ukAudio, "cursor.getString(cursor.\u2026atabaseHelper.KEY_AUTO3))");
            contact.setUkAudio(ukAudio);
            String fav = cursor.getString(cursor.getColumnIndex("field9"));
            Intrinsics.checkNotNullExpressionValue(fav, "cursor.getString(cursor.\u2026DatabaseHelper.KEY_LIKE))");
            contact.setFav(fav);
            contacts.add(contact);
        }
        cursor.close();

        return contacts;
    }

    /**
     * Exact, case-sensitive match on field3 with a plain = and no NOCASE, unlike findByExactName;
     * every row with that translation is returned, so duplicates give more than one element.
     */
    public final ArrayList<Contacts> findByTranslation(String titleFa) {
        Intrinsics.checkNotNullParameter(titleFa, "titleFa");
        ArrayList<Contacts> contacts =new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
                Cursor cursor = db.rawQuery("select * from Sinhala where field3= ?", new String[]{titleFa});
        while(cursor.moveToNext()) {
            // Only name, description and field5 to field7 are filled in; id, translation, img and fav keep the
            // constructor values.
            Contacts contact=new Contacts();
            String name = cursor.getString(cursor.getColumnIndex("field2"));
            Intrinsics.checkNotNullExpressionValue(name, "cursor.getString(cursor.\u2026DatabaseHelper.KEY_NAME))");
            contact.setName(name);
            String usAudio = cursor.getString(cursor.getColumnIndex("field5"));
            Intrinsics.checkNotNullExpressionValue(usAudio, "cursor.getString(cursor.\u2026DatabaseHelper.KEY_AUTO))");
            contact.setUsAudio(usAudio);
            String auAudio = cursor.getString(cursor.getColumnIndex("field6"));
            Intrinsics.checkNotNullExpressionValue(auAudio, "cursor.getString(cursor.\u2026atabaseHelper.KEY_AUTO2))");
            contact.setAuAudio(auAudio);
            String ukAudio = cursor.getString(cursor.getColumnIndex("field7"));
            Intrinsics.checkNotNullExpressionValue(ukAudio, "cursor.getString(cursor.\u2026atabaseHelper.KEY_AUTO3))");
            contact.setUkAudio(ukAudio);
            String description = cursor.getString(cursor.getColumnIndex("field4"));
            Intrinsics.checkNotNullExpressionValue(description, "cursor.getString(cursor.\u2026DatabaseHelper.KEY_DECI))");
            contact.setDescription(description);
            contacts.add(contact);

        }
         cursor.close();
         return contacts;
    }

    /**
     * Nothing is returned: an id with no matching row changes nothing and reports nothing.
     */
    public final void updateFavorite(String fav, int id) {

        SQLiteDatabase database = helper.getReadableDatabase();
        // The value fav is written as field9 for the row whose field1 equals id; loadFavorites later
        // picks out the rows where field9 is "1".
        database.execSQL("update Sinhala set field9=? where field1 = ?", new Object[]{fav, id});
     }
    /**
     * Names the file mydb.db at schema version 1. onCreate creates no tables, so the Sinhala,
     * SinhalaC and SinhalaS tables that the queries read must already be in the file.
     */
    public static final class DbHelper extends SQLiteOpenHelper {
        public DbHelper(Context context) {
            super(context, "mydb.db", null, 1);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
        }

        /**
         * Raising the version passed to super would route through here, which only checks its
         * argument and leaves the schema as it is.
         */
        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Intrinsics.checkNotNullParameter(db, "db");
        }
    }
}
