/*
 * Keeps app settings in a one-table SQLite database as integer id/value pairs. On first creation,
 * onCreate seeds row 1 with a language flag: 0 when the default locale's country is VN, otherwise
 * 1. checkID reads a value by id, and updateID overwrites it. A version upgrade drops the table
 * and reseeds it, so stored choices return to the locale default.
 */
package com.talranor.tiengnhaccu;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "TNC_Config";

	private static final String TABLE_CONFIG = "tnc_config";

	private static final String KEY_ID = "cf_id";
	private static final String KEY_VALUE = "cf_value";


	private static final int DATABASE_VERSION = 1;

	public DatabaseHandler(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String CREATE_CONFIG_TABLE = "CREATE TABLE " + TABLE_CONFIG + "("
				+ KEY_ID + " INTEGER, " + KEY_VALUE
				+ " INTEGER" + ")";
		db.execSQL(CREATE_CONFIG_TABLE);
		
		String lang = "1";
	    final String country = Locale.getDefault().getCountry();
	    // For example, a device whose country is VN stores 0, and one whose country is US stores
	    // 1.
	    if(country.equals("VN")) lang = "0";
		
		String INSERT_VALUE = "INSERT INTO "+TABLE_CONFIG+"("+KEY_ID+", "+KEY_VALUE+") VALUES (1, "+lang+")";
		db.execSQL(INSERT_VALUE);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Dropping the table discards every stored value, and the onCreate call below recreates
		// row 1 with the locale default.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONFIG);

		onCreate(db);
	}

	int checkID(int id) {
		int result = 0;

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIG, new String[] { KEY_VALUE },
				KEY_ID + "=?", new String[] { String.valueOf(id) }, null, null,
				null, null);

		int count_row = cursor.getCount();
		// If no row has this id, the method returns 0, which callers cannot tell apart from a
		// stored 0.
		if (count_row > 0) {
			cursor.moveToFirst();
			result = cursor.getInt(0);
		}
		db.close();
		cursor.close();

		return result;
	}

	void updateID(int cf_id, int cf_value) {

		SQLiteDatabase db = this.getReadableDatabase();

		// An UPDATE changes only an existing row, so an id that was never inserted is left absent
		// rather than created.
		String UPDATE_TABLE = "UPDATE " + TABLE_CONFIG + " SET "+KEY_VALUE+"="+cf_value+" WHERE "+KEY_ID+"="+cf_id;
		db.execSQL(UPDATE_TABLE);
	}
}
