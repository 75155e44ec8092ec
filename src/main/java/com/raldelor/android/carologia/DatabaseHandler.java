/*
 * Builds a SQLite catalogue, the first time it is opened, by running each statement of the asset
 * files in turn. getMultipleValues and getTwoValuesInHash both go through queryJoin, and
 * rawQueryHashList runs its own SQL. Both paths end in toHash, which copies the cursor into one
 * list per requested field. Index i of every list belongs to row i, so the lists have to be read
 * together.
 */
package com.raldelor.android.carologia;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

/**
 * Opens the catalogue database, made on first use from schema.sql and data.sql in the assets.
 * Every query returns its columns keyed by field name, each an ArrayList of values in row order.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "carologia.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * The files run in this order, so the data statements find their tables already made.
     */
    private static final String[] SQL_FILES = {"schema.sql", "data.sql"};

    private Context context;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            for (String file : SQL_FILES) {
                InputStream in = context.getAssets().open(file);
                // Splits the file at each semicolon plus any whitespace after it, and runs each
                // piece as one statement.
                Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*");
                while (statements.hasNext()) {
                    db.execSQL(statements.next());
                }
                in.close();
            }
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown unchecked, so the creation of the database
            // fails with it.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Makes the database on first use.
    public void openDataBase() {
        getReadableDatabase();
    }

    // Two tables are joined on the joinedBy column.
    public HashMap<String, List<String>> queryJoin(boolean distinct, String[] tables, String[] fields, String joinedBy,
                                                   String where, String[] whereArgs, String groupBy, String having,
                                                   String orderBy, String limit) {
        // With two tables, such as {"marks", "country"} joined by "countryId", the FROM clause
        // becomes marks JOIN country USING (countryId). The shared column is then not ambiguous,
        // so fields can use plain names. Any other length queries tables[0] alone.
        String table = tables[0];
        if (tables.length == 2) {
            table = tables[0] + " JOIN " + tables[1] + " USING (" + joinedBy + ")";
        }
        Cursor cursor = getReadableDatabase().query(distinct, table, fields, where, whereArgs, groupBy, having, orderBy, limit);
        return toHash(cursor, fields);
    }

    public HashMap<String, List<String>> getMultipleValues(boolean distinct, String[] tables, String[] fields, String joinedBy,
                                                           String where, String[] whereArgs, String groupBy, String having,
                                                           String orderBy) {
        // A null limit returns every row.
        return queryJoin(distinct, tables, fields, joinedBy, where, whereArgs, groupBy, having, orderBy, null);
    }

    public HashMap<String, List<String>> rawQueryHashList(String table, String[] fields, String where, String[] whereArgs) {
        String sql = "SELECT " + TextUtils.join(",", fields) + " FROM " + table + " WHERE " + where;
        return toHash(getReadableDatabase().rawQuery(sql, whereArgs), fields);
    }

    // Keyed by each value of fields[0], mapping to the fields[1] values of its rows.
    public HashMap<String, List<String>> getTwoValuesInHash(String table, String[] fields, String where, String[] whereArgs,
                                                            String groupBy, String having, String orderBy) {
        HashMap<String, List<String>> rows = getMultipleValues(false, new String[]{table}, fields, null, where, whereArgs, groupBy, having, orderBy);
        HashMap<String, List<String>> hash = new HashMap<>();
        // Walks the rows in order. Years 2015, 2016, 2016 with aliases LX, EX-T, Sport give {2015:
        // [LX], 2016: [EX-T, Sport]}. The keys have no order, but each list keeps row order, and
        // an empty result gives an empty map.
        for (int i = 0; i < rows.get(fields[0]).size(); i++) {
            String key = rows.get(fields[0]).get(i);
            if (!hash.containsKey(key)) {
                hash.put(key, new ArrayList<String>());
            }
            hash.get(key).add(rows.get(fields[1]).get(i));
        }
        return hash;
    }

    private HashMap<String, List<String>> toHash(Cursor cursor, String[] fields) {
        HashMap<String, List<String>> hash = new HashMap<>();
        for (String field : fields) {
            hash.put(field, new ArrayList<String>());
        }
        while (cursor.moveToNext()) {
            for (int i = 0; i < fields.length; i++) {
                // Column i of the cursor is stored under fields[i]. That holds because every query
                // selects exactly these fields in this order. A field named twice shares one list,
                // which then gets two values per row.
                hash.get(fields[i]).add(cursor.getString(i));
            }
        }
        cursor.close();
        // Closes the helper's open database after every query, so the next call opens it again
        // through getReadableDatabase.
        close();
        return hash;
    }
}
