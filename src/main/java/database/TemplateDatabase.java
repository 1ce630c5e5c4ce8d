/*
 * Stores each kept mail text as one SQLite row with an autoincrement id and fourteen text columns.
 * COLUMNS sets the order in three places at once: the columns created in onCreate, the values
 * array in insertTemplate and the cursor indexes read back in getTemplates. A new column has to be
 * added in that same spot in all three, or values land in the wrong fields. The category lookups
 * check for a category's rows or remove all of them.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import templatemodel.SavedTemplate;

/** The kept mail texts, one row per purpose category, in SQLite. */
public class TemplateDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "templates";
    /**
     * Order matters: the id column comes first, so this array's index i is cursor column i + 1.
     */
    private static final String[] COLUMNS = {"subcategory", "purpose_category", "date", "et1", "et2", "et3", "et4",
            "et5", "et6", "et7", "et8", "et9", "et10", "text"};

    public TemplateDatabase(Context context) {
        super(context, "templates.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds "CREATE TABLE templates (id INTEGER PRIMARY KEY AUTOINCREMENT, subcategory TEXT,
        // ... text TEXT)".
        StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String column : COLUMNS) {
            sql.append(", ").append(column).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Column 0 is the row id, then the fourteen values in insertTemplate's order, oldest first. */
    private Cursor getTemplatesCursor() {
        return getReadableDatabase().query(TABLE, null, null, null, null, null, "id");
    }

    public ArrayList<SavedTemplate> getTemplates() {
        ArrayList<SavedTemplate> templates = new ArrayList<>();
        try (Cursor c = getTemplatesCursor()) {
            while (c.moveToNext()) {
                // Indexes 1 to 14 skip the id in column 0 and follow COLUMNS, e.g. 3 is date and
                // 14 is text.
                templates.add(new SavedTemplate(c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                        c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9), c.getString(10),
                        c.getString(11), c.getString(12), c.getString(13), c.getString(14)));
            }
        }
        return templates;
    }

    public void insertTemplate(String subcategory, String purposeCategory, String date, String et1, String et2,
                               String et3, String et4, String et5, String et6, String et7, String et8, String et9,
                               String et10, String text) {
        // Must list the parameters in COLUMNS order, since the loop below pairs them by index.
        String[] values = {subcategory, purposeCategory, date, et1, et2, et3, et4, et5, et6, et7, et8, et9, et10, text};
        ContentValues row = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            row.put(COLUMNS[i], values[i]);
        }
        // Always adds a new row, so saving a category twice leaves two rows; deleteTemplate
        // removes both.
        getWritableDatabase().insert(TABLE, null, row);
    }

    public boolean containsCategory(String purposeCategory) {
        // Fetches only the id column, since just the presence of a matching row is needed.
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"id"}, "purpose_category = ?",
                new String[]{purposeCategory}, null, null, null)) {
            // True when at least one row has this category, false on an empty result.
            return c.moveToFirst();
        }
    }

    public void deleteTemplate(String purposeCategory) {
        // Removes every row of the category, not only the newest.
        getWritableDatabase().delete(TABLE, "purpose_category = ?", new String[]{purposeCategory});
    }
}
