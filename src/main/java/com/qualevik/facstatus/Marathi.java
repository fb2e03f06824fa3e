/*
 * Lists categories from the marathi_cat table of the bundled SQLite database in a title-less
 * screen. Tapping a row loads its statuses from marathi_status and opens statueslist with them.
 * The list follows cat_id order, and a tap queries cat_id position + 1, so the ids must be
 * consecutive from 1. An interstitial is loaded at creation and shown once ready. Unlike the
 * confirming screens, back goes straight to the default behaviour.
 */
package com.qualevik.facstatus;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import java.io.IOException;

public class Marathi extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Statuses of the last tapped category, replaced on each tap and passed as the "Statues"
	 * extra.
	 */
	String[] statuses;
	/**
	 * Empty until onCreate assigns the loaded names.
	 */
	String[] categories = new String[0];
LazyAdapter adapter;
InterstitialAd interstitialAds;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid);
		AdRequest.Builder builderpop = new AdRequest.Builder();
		interstitialAds.loadAd(builderpop.build());
		interstitialAds.loadAd(builderpop.build());
		// Displays the interstitial the moment loading completes.
		interstitialAds.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
		ListView lv = (ListView) findViewById(R.id.lv);
		// createDataBase runs before openDataBase. A create failure throws Error, while an open
		// failure is printed and the read continues.
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}

		SQLiteDatabase db = myDbHelper.getReadableDatabase();
		Cursor cur = db.rawQuery(
				"SELECT cat_name FROM marathi_cat ORDER BY cat_id ASC;", null);
		// One slot per row; an empty table yields an empty list.
		String[] categories = new String[cur.getCount()];
		cur.moveToFirst();
		for (int x = 0; x < categories.length; x++) {
			categories[x] = cur.getString(0);
			cur.moveToNext();
		}
		// Copies the local array into the shadowed field.
		this.categories = categories;
		adapter = new LazyAdapter(this,categories);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		cur.moveToPosition(0);
		cur.close();
		myDbHelper.close();

	}
	public void displayInterstitial() {
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long id) {
		// Position 0 maps to cat_id "1", because categories were listed in cat_id order from 1.
		String[] selectionArgs = { String.valueOf(position + 1) };
        DataBaseHelper myDbHelper = new DataBaseHelper(this);
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
        SQLiteDatabase db = myDbHelper.getReadableDatabase();
        String selectQuery = "SELECT status FROM marathi_status WHERE cat_id =?";
        Cursor cur = db.rawQuery(selectQuery, selectionArgs);
        String[] status = new String[cur.getCount()];
        cur.moveToFirst();
        for (int x = 0; x < status.length; x++) {
            status[x] = cur.getString(0);
            cur.moveToNext();
        }
        statuses = status;
		cur.close();
		myDbHelper.close();
		// An ad is shown, then statueslist starts with the array under "Statues".
		StartAppAd.showAd(this);
		Intent inte = new Intent(Marathi.this, statueslist.class);
		inte.putExtra("Statues", statuses);
		startActivity(inte);
	}
	@Override
	protected void onRestart() {
		super.onRestart();

	}

		@Override
		public void onBackPressed() {
			// StartAppAd sees the press first, then super.onBackPressed applies the default back
			// behaviour with no confirmation dialog.
			StartAppAd.onBackPressed(this);
			super.onBackPressed();
		}









}
