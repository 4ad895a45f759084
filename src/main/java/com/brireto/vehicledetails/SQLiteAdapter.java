package com.brireto.vehicledetails;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The saved vehicles, one row a registration number, in the app's SQLite database.
 */
public class SQLiteAdapter {
    static final String TABLE = "saved_vehicle";
    /** The columns in the order insert_data_check takes them and showdata gives them. */
    static final String[] COLUMNS = {"vehicle_no", "owner_name", "vehicle_name", "regist_date", "fuel_type",
            "fuel_norms", "insured_date", "vehicle_class", "regi_autho", "fitness_date"};

    private final Context context;
    private final SQLiteOpenHelper helper;

    public SQLiteAdapter(Context context) {
        this.context = context;
        helper = new SQLiteOpenHelper(context, "vehicle_details.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + TextUtils.join(" TEXT, ", COLUMNS) + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Saves a vehicle, its ten values in the order of COLUMNS (vehicle number, owner, maker,
     * registration date, fuel type, fuel norms, insurance, class, registering authority, fitness),
     * unless its number is saved already, and tells the user which happened.
     */
    public void insert_data_check(String... row) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String message;
        if (DatabaseUtils.queryNumEntries(db, TABLE, COLUMNS[0] + " = ?", new String[]{row[0]}) > 0) {
            message = "Vehicle already saved";
        } else {
            ContentValues values = new ContentValues();
            for (int i = 0; i < COLUMNS.length; i++) {
                values.put(COLUMNS[i], row[i]);
            }
            db.insert(TABLE, null, values);
            message = "Vehicle saved";
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public int getCount() {
        return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE);
    }

    /** Every saved vehicle, in the order they were saved, with the columns of COLUMNS. */
    public Cursor showdata() {
        return helper.getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, null);
    }

    public void delete(String vehicleNo) {
        helper.getWritableDatabase().delete(TABLE, COLUMNS[0] + " = ?", new String[]{vehicleNo});
    }
}
