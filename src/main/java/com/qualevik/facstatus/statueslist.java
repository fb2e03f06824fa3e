/*
 * Receives an array of statuses under "Statues" and lists each one, cut to its first half, through
 * SimpleAdapter1. Tapping a row opens singlestatues with the full array and the tapped index. The
 * preview array is built in the same order as the full one, so list positions index the full array
 * directly. A banner and an interstitial are loaded on creation. Menu selections are consumed with
 * no action.
 */
package com.qualevik.facstatus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class statueslist extends Activity implements AdapterView.OnItemClickListener {
	ListView listView;
	String[] statues;
	String halfStatus;
	String currentStatus;
	int listIndex;
	private boolean musicEnabled;
	/**
	 * Redraws the rows from adapter. adapter is only assigned in onCreate, so this must not run
	 * before then.
	 */
	public View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View arg0) {
			adapter.notifyDataSetChanged();
			
		}
	};
	SimpleAdapter1 adapter;
	InterstitialAd interstitialAds;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statueslist);
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid);
			
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		interstitialAds.loadAd(adRequestBuilder.build());
		interstitialAds.loadAd(adRequestBuilder.build());
		// When the interstitial finishes loading, it is shown immediately.
		interstitialAds.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		        displayInterstitial();
		    }});
		AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(Global.bannerid);
        mAdView.setAdSize(AdSize.BANNER);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

       layout.addView(mAdView, params);
        mAdView.loadAd(new AdRequest.Builder().build());

		Intent i = getIntent();
		// The key "Statues" is the one each language screen puts in the intent.
		statues = i.getExtras().getStringArray("Statues");

		// the list shows the first half of each status as a preview
		int count = 0;
		// The preview array has the same length and order as statues, so row n previews
		// statues[n].
		String statussub[] = new String[statues.length];
		for (String str : statues) {

			Log.e("substatues",str);
			// Integer division rounds down. A 10-character status previews 5 characters, a
			// 7-character one previews 3, and a 1-character one gives an empty preview. A null
			// element would throw here.
			halfStatus = str.substring(0, (str.length()) / 2);

			statussub[count++] = halfStatus;

		}
		listView = (ListView) findViewById(R.id.list1);
		adapter = new SimpleAdapter1(this, statussub);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
		StartAppAd.showAd(this);
		Intent i = new Intent(this, singlestatues.class);
		i.putExtra("finalstatues", statues);
		// The list position is used as the index into the full array, which singlestatues reads
		// back under "pos".
		i.putExtra("pos", pos);
		startActivity(i);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every item, so no selection reaches the default handling.
		return true;

	}

	public void displayInterstitial() {
		 
		   
	    // Shows the ad only once it has loaded. Otherwise the call does nothing.
	    if (interstitialAds.isLoaded()) {
	      interstitialAds.show();
	    
	    }
	  }
	@Override
	public void onBackPressed() {
		// StartApp handles back first, and then the activity finishes as usual.
		StartAppAd.onBackPressed(this);
		super.onBackPressed();
	

	}
	@Override
	protected void onRestart() {
		
		super.onRestart();
		

	}

}
