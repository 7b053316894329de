/*
 * Stores template elements in one SQLite table and reads them back by template type. insert writes
 * a whole list in one transaction, and queryByTemplateType returns one type's rows ordered by the
 * autoincrement _id, their insert order. clearTable deletes every row, and the two-argument
 * constructor drops and recreates the table. Each method opens the database itself and closes it
 * when done. insert and the query print their errors instead of throwing, so a failed read returns
 * an empty or partial list.
 */
package com.prironor.main.moduleprint.template.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prironor.main.modulebase.cache.SettingAccess;
import com.prironor.main.moduleprint.template.entity.PrintTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：打印模板数据表, one row per printed element, in the order the server sent them.
 */
public class PrintTemplateAccess extends SQLiteOpenHelper {
    /**
     * These column names are shared by onCreate, insert and the query, so any rename must be made
     * in all three.
     */
    private static final String TABLE_NAME = "TA_PRINT_TEMPLATE";
    private static final String NOTE_TYPE = "noteType";
    private static final String PRINT_TYPE = "printType";
    private static final String INT_X = "intX";
    private static final String INT_Y = "intY";
    private static final String ROTATE = "rotate";
    private static final String TEXT_SIZE = "textSize";
    private static final String WIDTH = "width";
    private static final String HIGH = "high";
    private static final String BOLD = "bold";
    private static final String CONTEXT = "context";
    private static final String CONFIG_JSON = "configJson";
    private static final String NOTE_JSON = "noteJson";
    private static final String FONT = "font";
    /**
     * Column type fragments that include the separating comma; the last column uses " text"
     * without it to close the list.
     */
    private static final String TEXT = " text, ";
    private static final String INTEGER = " integer, ";

    public PrintTemplateAccess(Context context) {
        // The database name and version come from SettingAccess constants, so this helper opens
        // the same database as any other helper built with them.
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
    }

    /**
     * Recreates the table; used before the templates are replaced with the server's copy.
     */
    public PrintTemplateAccess(Context context, boolean upgrade) {
        super(context, SettingAccess.DATABASE_NAME, null, SettingAccess.DATABASE_VERSION);
        final SQLiteDatabase db = getWritableDatabase();
        // Calling onUpgrade directly drops and recreates the table at once, so every stored row is
        // lost whatever the flag's value; the version numbers are not read.
        onUpgrade(db, 1, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated call leave an existing table untouched.
        db.execSQL("Create table if not exists " + TABLE_NAME + "(_id integer primary key autoincrement,"
                + NOTE_TYPE + TEXT
                + PRINT_TYPE + TEXT
                + INT_X + INTEGER
                + INT_Y + INTEGER
                + ROTATE + INTEGER
                + TEXT_SIZE + INTEGER
                + WIDTH + INTEGER
                + HIGH + INTEGER
                + BOLD + INTEGER
                + CONTEXT + TEXT
                + CONFIG_JSON + TEXT
                + NOTE_JSON + TEXT
                + FONT + " text"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every upgrade, from any version, discards all stored elements before the table is
        // rebuilt.
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * 插入数据
     *
     * @param list 待插入的模板元素
     */
    public void insert(List<PrintTemplate> list) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            // One transaction makes the batch all or nothing: if anything throws, endTransaction
            // runs without setTransactionSuccessful and the rows already written are rolled back.
            db.beginTransaction();
            // One ContentValues is reused, but every column is put on each pass, so no value from
            // the previous element carries over.
            ContentValues cv = new ContentValues();
            for (PrintTemplate template : list) {
                cv.put(NOTE_TYPE, template.getNoteType());
                cv.put(PRINT_TYPE, template.getPrintType());
                cv.put(INT_X, template.getIntX());
                cv.put(INT_Y, template.getIntY());
                cv.put(ROTATE, template.getRotate());
                cv.put(TEXT_SIZE, template.getTextSize());
                cv.put(WIDTH, template.getWidth());
                cv.put(HIGH, template.getHigh());
                cv.put(BOLD, template.getBold());
                cv.put(CONTEXT, template.getContext());
                cv.put(CONFIG_JSON, template.getConfigJson());
                cv.put(NOTE_JSON, template.getNoteJson());
                cv.put(FONT, template.getFont());
                db.insert(TABLE_NAME, null, cv);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // inTransaction guards against ending a transaction that never began, for example when
            // beginTransaction itself threw.
            if (db != null && db.inTransaction()) db.endTransaction();
            if (db != null) db.close();
        }
    }

    /**
     * 按模板类型查询模板元素
     *
     * @param templateType 模板类型 (TemplateConfig.NoteType)
     * @return the elements in stored order; empty when none are stored
     */
    public List<PrintTemplate> queryByTemplateType(String templateType) {
        List<PrintTemplate> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            // The type is bound as a parameter rather than pasted into the SQL, and ordering by
            // _id restores the insert order.
            String sql = "select * from " + TABLE_NAME + " where " + NOTE_TYPE + " =? order by _id";
            cursor = db.rawQuery(sql, new String[]{templateType});
            // With no matching rows the loop never runs, and the list comes back empty.
            while (cursor.moveToNext()) {
                PrintTemplate template = new PrintTemplate();
                template.setNoteType(cursor.getString(cursor.getColumnIndex(NOTE_TYPE)));
                template.setPrintType(cursor.getString(cursor.getColumnIndex(PRINT_TYPE)));
                template.setIntX(cursor.getInt(cursor.getColumnIndex(INT_X)));
                template.setIntY(cursor.getInt(cursor.getColumnIndex(INT_Y)));
                template.setRotate(cursor.getInt(cursor.getColumnIndex(ROTATE)));
                template.setTextSize(cursor.getInt(cursor.getColumnIndex(TEXT_SIZE)));
                template.setWidth(cursor.getInt(cursor.getColumnIndex(WIDTH)));
                template.setHigh(cursor.getInt(cursor.getColumnIndex(HIGH)));
                template.setBold(cursor.getInt(cursor.getColumnIndex(BOLD)));
                template.setContext(cursor.getString(cursor.getColumnIndex(CONTEXT)));
                template.setConfigJson(cursor.getString(cursor.getColumnIndex(CONFIG_JSON)));
                template.setNoteJson(cursor.getString(cursor.getColumnIndex(NOTE_JSON)));
                template.setFont(cursor.getString(cursor.getColumnIndex(FONT)));
                list.add(template);
            }
        } catch (Exception e) {
            // On an error the rows read so far are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) db.close();
        }
        return list;
    }

    /**
     * 清空表
     */
    public void clearTable() {
        // Unlike insert and the query, this has no try, so an open or SQL failure reaches the
        // caller; DELETE keeps the table and its schema.
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
    }
}
