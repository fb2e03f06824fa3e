/*
 * Does the same job as Tamil but reads the telugu_cat and telugu_status tables: it lists the
 * category names and, on a tap, loads that category's statuses and opens statueslist with them.
 * onCreate fills the list in cat_id order. onItemClick maps the row position to a cat_id and
 * passes the statuses on under "Statues". Each method uses its own short-lived DataBaseHelper.
 * Interstitial, StartApp tap and back ads behave as they do on the Tamil screen.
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

public class Telugu extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Starts empty and is replaced in onCreate with one name per telugu_cat row.
	 */
	String categoryNames[] = {};
	/**
	 * Holds the statuses of the last tapped category.
	 */
	String selectedStatuses[];
	LazyAdapter adapter;
	 
	InterstitialAd interstitialAds;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid);
			
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		interstitialAds.loadAd(adRequestBuilder.build());
		interstitialAds.loadAd(adRequestBuilder.build());
		// When the interstitial finishes loading, it is shown straight away.
		interstitialAds.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		        displayInterstitial();
		    }});
		final ListView lv = (ListView) findViewById(R.id.lv);
		  
		
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		// A creation failure ends onCreate with an Error. An open failure is only printed.
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
		}catch(SQLException sqle){
			sqle.printStackTrace();
		}

		SQLiteDatabase mydb = myDbHelper.getReadableDatabase();
		
		Cursor cat = mydb.rawQuery("SELECT cat_name FROM telugu_cat ORDER BY cat_id ASC;", null);

		// The array is sized from the row count, so no rows gives an empty list.
		String names[] = new String[cat.getCount()];
		
		cat.moveToFirst();
		for (int i = 0; i < names.length; i++) {
			names[i] = cat.getString(0);

			cat.moveToNext();
		}
        
		categoryNames = names;
		adapter = new LazyAdapter(Telugu.this, categoryNames);
		
		lv.setAdapter(adapter);
		
		lv.setOnItemClickListener(this);
		
		cat.moveToPosition(0);
		
		
		// The names are already copied into the array, so both the cursor and the helper are
		// released here.
		cat.close();
		myDbHelper.close();
		

	}
	public void displayInterstitial() {
		 
		   
	    if (interstitialAds.isLoaded()) {
	      interstitialAds.show();
	    
	    }
	  }
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// category ids in the database start at 1
		String pos = String.valueOf(position + 1);
		// A fresh helper is needed because onCreate closed the one it used.
		DataBaseHelper myDbHelper = new DataBaseHelper(this);
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
		}catch(SQLException sqle){
			sqle.printStackTrace();
		}
	         SQLiteDatabase mydb = myDbHelper.getReadableDatabase();
	  
		// Tapping row 2, position 2, queries cat_id "3", which assumes the ids are contiguous from
		// 1 in list order.
		Cursor stat = mydb.rawQuery("SELECT status FROM telugu_status WHERE cat_id =?", new String[] {pos});

		String statuses[] = new String[stat.getCount()];

		stat.moveToFirst();
		
		for (int i = 0; i < statuses.length; i++) {
			statuses[i] = stat.getString(0);

			stat.moveToNext();
		}
		selectedStatuses = statuses;
		stat.close();
		myDbHelper.close();
		StartAppAd.showAd(this);
		Intent x = new Intent(Telugu.this, statueslist.class);
		// Must use the key "Statues", which is what statueslist reads.
		x.putExtra("Statues", selectedStatuses);
		startActivity(x);

	}/* End of onItemClick method */

	

	@Override
	protected void onRestart() {
		
		super.onRestart();
		

	}
	@Override
	public void onBackPressed() {
		 // StartApp handles back before the default behaviour finishes the activity.
		 StartAppAd.onBackPressed(this);
		 super.onBackPressed();
				
			}
}
