/*
 * Gives the app read-only access to a database that ships in assets. createDataBase must run
 * before openDataBase, since a read-only open fails when no file has been copied yet. openDataBase
 * opens the file by path rather than through the helper, and close releases that connection before
 * the helper's own.
 */
package com.qualevik.facstatus;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prepopulated database that ships in assets. The first createDataBase copies it into
 * the app's databases folder; later calls find the copy there and reuse it.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "facstatus.db";
	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}

	public void createDataBase() throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		// An existing file is reused untouched, so a changed asset is not recopied here.
		if (dbFile.exists()) {
			return;
		}
		// The folder is made and the file copied before anything opens the database.
		dbFile.getParentFile().mkdirs();
		try (InputStream in = myContext.getAssets().open(DB_NAME);
				OutputStream out = new FileOutputStream(dbFile)) {
			byte[] buffer = new byte[4096];
			int length;
			// Copies 4096 bytes at a time until read returns -1 at the end of the asset.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		}
	}

	public void openDataBase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public synchronized void close() {
		// Null when openDataBase was never called.
		if (myDataBase != null) {
			myDataBase.close();
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
