/*
 * SQLiteOpenHelper over one "record" table in article.db. save, update and delete turn a Record
 * into a row through values. Both list methods page through query, which rebuilds each Record from
 * cursor columns by position. Rows are scoped by user_id, and cancelAccount deletes all of a
 * user's rows.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zq.article.db.entity.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved records, in the phone's SQLite database; lists come newest first.
 */
public class AccountHelper extends SQLiteOpenHelper {
    private static final String TABLE = "record";

    public AccountHelper(Context context) {
        super(context, "article.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: query reads the columns by index, 0 to 14, in exactly this order.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, article TEXT,"
                + " user_id TEXT, date TEXT, time INTEGER, used_count INTEGER, function_type INTEGER, function TEXT,"
                + " max_tokens TEXT, messages TEXT, role TEXT, request_id TEXT, input TEXT, is_explore INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Builds the row without the id, so insert lets AUTOINCREMENT assign it and update never
     * changes it. is_explore is stored as 1 or 0.
     */
    private static ContentValues values(Record record) {
        ContentValues values = new ContentValues();
        values.put("title", record.getTitle());
        values.put("article", record.getArticle());
        values.put("user_id", record.getUserId());
        values.put("date", record.getDate());
        values.put("time", record.getTime());
        values.put("used_count", record.getUsedCount());
        values.put("function_type", record.getFunctionType());
        values.put("function", record.getFunction());
        values.put("max_tokens", record.getMaxTokens());
        values.put("messages", record.getMessagesListStr());
        values.put("role", record.getRole());
        values.put("request_id", record.getRequestId());
        values.put("input", record.getInput());
        values.put("is_explore", record.getIsExplore() ? 1 : 0);
        return values;
    }

    /**
     * Inserts the record and gives it its new id.
     */
    public void save(Record record) {
        // insert returns -1 on failure, and that -1 then becomes the record's id.
        record.setId(getWritableDatabase().insert(TABLE, null, values(record)));
    }

    public boolean updateRecord(Record record) {
        // True only when a row with the record's id existed and was changed; the id is bound as a
        // string argument.
        return getWritableDatabase().update(TABLE, values(record), "id = ?", new String[]{String.valueOf(record.getId())}) > 0;
    }

    public boolean deleteRecord(Record record) {
        return getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(record.getId())}) > 0;
    }

    /**
     * Removes every record of the user.
     */
    public void cancelAccount(String userId) {
        getWritableDatabase().delete(TABLE, "user_id = ?", new String[]{userId});
    }

    public List<Record> queryRecords(String userId, int offset, int limit) {
        return query("user_id = ?", new String[]{userId}, offset, limit);
    }

    /**
     * The user's records whose title or text holds the key.
     */
    public List<Record> searchRecords(String userId, String key, int offset, int limit) {
        // The key is wrapped in % for a substring match. A % or _ inside the key also acts as a
        // LIKE wildcard, and an empty key matches every record of the user.
        String like = "%" + key + "%";
        return query("user_id = ? AND (title LIKE ? OR article LIKE ?)", new String[]{userId, like, like}, offset, limit);
    }

    private List<Record> query(String selection, String[] args, int offset, int limit) {
        List<Record> records = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null,
                "time DESC, id DESC", offset + "," + limit)) {
            while (cursor.moveToNext()) {
                // Positions follow the CREATE TABLE order: 0 is id, 5 is time and 6 is used_count,
                // both read as long, and 14 is is_explore, turned back into a boolean.
                records.add(new Record(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getLong(5), cursor.getLong(6), cursor.getInt(7), cursor.getString(8),
                        cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12),
                        cursor.getString(13), cursor.getInt(14) == 1));
            }
        }
        return records;
    }
}
