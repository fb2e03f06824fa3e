/*
 * Shows one status at a time from the array passed in, and lets the user page left or right with
 * wraparound, copy the status, or share it. leftCounter and rightCounter track independently how
 * far the user has paged in each direction, and a StartApp ad fires every fourth step. The options
 * menu toggles background music. Its state is stored as "isMusicPlaying" in the default
 * SharedPreferences and is on by default. MusicManager plays music when the menu is prepared,
 * pauses it in onPause and stops it in onDestroy. A banner and an interstitial are also loaded on
 * creation.
 */
package com.qualevik.facstatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class singlestatues extends Activity implements View.OnClickListener {
	TextView tv;
    Typeface face;
    ImageView left,share,copy,fb;
    String shayri;
    Animation leftside,rightside,fade,animfade;
    /**
     * position is the index of the status shown. The two counters are the indexes at which the
     * next paging ad fires.
     */
    int position,leftCounter,rightCounter;
	ImageView right,sms;
	String statues[],text;
	InterstitialAd interstitialAds;
	private boolean musicEnabled;
	private ClipboardManager myClipboard;
	/**
	 * Defaults to true, so music counts as on until the user turns it off.
	 */
	private boolean isMusicOn() {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		boolean isMusicOn = preferences.getBoolean(
				"isMusicPlaying", true);
		return isMusicOn;
	}

	/**
	 * Static form for callers that only have a Context. It reads the same key with the same
	 * default.
	 */
	public static boolean isMusicOn(Context context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean isMusicOn = preferences.getBoolean(
				"isMusicPlaying", true);
		return isMusicOn;
	}

	

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single);
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid);
			
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		interstitialAds.loadAd(adRequestBuilder.build());
		interstitialAds.loadAd(adRequestBuilder.build());
		interstitialAds.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		        displayInterstitial();
		    }});
		// The banner is added to mainLayout in code, full width, rather than declared in the
		// layout file.
		AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(Global.bannerid);
        mAdView.setAdSize(AdSize.BANNER);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

       layout.addView(mAdView, params);
        mAdView.loadAd(new AdRequest.Builder().build());
		tv = (TextView) findViewById(R.id.textView11);
		face = Typeface.createFromAsset(getAssets(), "font.ttf");
		tv.setTypeface(face);
		animfade = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.movedown);
		leftside = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.moveleft);
		rightside = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.moveright);
		Intent i = getIntent();
		// The intent must carry "finalstatues" and a "pos" that is a valid index, because
		// statues[position] below indexes it directly.
		statues = i.getExtras().getStringArray("finalstatues");
		position = i.getExtras().getInt("pos");
		// while paging, an ad is shown every fourth status in either direction
		leftCounter = position - 4;
		rightCounter = position + 4;
		tv.setText(statues[position]);

		tv.startAnimation(animfade);

		copy = (ImageView) findViewById(R.id.ib_copy);
		left = (ImageView) findViewById(R.id.al);
		
		right = (ImageView) findViewById(R.id.ar);
		
		share = (ImageView) findViewById(R.id.ib_share);
		
		

		copy.setOnClickListener(this);
		left.setOnClickListener(this);
		right.setOnClickListener(this);
		share.setOnClickListener(this);

	}
	public void displayInterstitial() {
		 
		   
	    if (interstitialAds.isLoaded()) {
	      interstitialAds.show();
	    
	    }
	  }


	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		
		case R.id.al:

			// Paging left from the first status wraps to the last. With 10 statuses, position
			// becomes 9 after the decrement and leftCounter becomes 6, so the next ad fires three
			// taps later.
			if (position == 0) {
				position = statues.length;
				leftCounter = statues.length;
				leftCounter = leftCounter - 4;
			}
			position = position - 1;
			tv.setText(statues[position]);
			tv.startAnimation(leftside);
			// Starting at position 5, leftCounter is 1. Left taps show 4, 3, 2 and 1, the ad fires
			// at 1, and the counter moves to -3.
			if (leftCounter == position) {
				if (leftCounter < 0) {
					leftCounter = 0;
				}
				StartAppAd.showAd(this);
				leftCounter = leftCounter - 4;

			}
			break;
		
		case R.id.ar:

			// Paging right from the last status wraps to index 0. rightCounter becomes 3, so the
			// ad fires on the fourth status.
			if (position == statues.length - 1) {
				position = -1;
				rightCounter = position;
				rightCounter = rightCounter + 4;
			}
			position = position + 1;
			tv.setText(statues[position]);
			tv.startAnimation(rightside);
			// Starting at position 5 with 10 statuses, rightCounter is 9. Right taps show 6 to 9,
			// the ad fires at 9, and the counter becomes 13 until a wrap resets it.
			if (rightCounter == position) {
				StartAppAd.showAd(this);
				rightCounter = rightCounter + 4;

			}
			break;
		case R.id.ib_copy:
			 
			 // Copies the status shown at the moment, then shows a StartApp ad and a short toast.
			 ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
			   clipboard.setText(statues[position]);
			 StartAppAd.showAd(this);
			Toast.makeText(getApplicationContext(), "Text Copied",Toast.LENGTH_SHORT).show(); 
			break;
		case R.id.ib_share:
			try {

				Intent share = new Intent(Intent.ACTION_SEND);

				share.setType("text/plain");

				// The status is wrapped in newlines. Any exception while starting the chooser is
				// swallowed, so the screen stays as it is.
				String Message = "\n" + statues[position] + "\n";

				share.putExtra(Intent.EXTRA_TEXT, Message);

				startActivity(Intent.createChooser(share, "choose one"));

			} catch (Exception e) {

			}

			break;
		
		default:

			break;
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		// This menu supplies action_music, which onPrepareOptionsMenu and onOptionsItemSelected
		// both look up.
		inflater.inflate(R.menu.actionbar_button, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MusicManager.stop();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

		case R.id.action_music:
			try {
			// The new state is the opposite of the stored "isMusicPlaying", and that is what gets
			// stored. Playback then follows the stored value.
			item.setChecked(!isMusicOn());

			// This reads the stored value before the commit below, so it is the old state. If the
			// old value was true, the icon is set to music_off and the stop branch keeps it. If it
			// was false, the play branch sets music_on.
			musicEnabled = PreferenceManager.getDefaultSharedPreferences(this)
					.getBoolean("isMusicPlaying", true);
			if (musicEnabled) {
				item.setIcon(R.drawable.music_off);
			}
			// Store the new music on/off state
			PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext())
					.edit().putBoolean("isMusicPlaying", item.isChecked())
					.commit();

			// The value just committed decides the outcome: false stops playback, and true starts
			// it and switches the icon.
			if (!isMusicOn(getApplicationContext())) {
				MusicManager.stop();
			} else {
				MusicManager.play(getApplicationContext());
				item.setIcon(R.drawable.music_on);
			}
			}catch(Exception  e){}
			
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Only pauses. onPrepareOptionsMenu starts playback again the next time the menu is
		// prepared with music enabled.
		MusicManager.pause();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu must contain action_music, because item is used without a null check. Each
		// preparation also starts or stops playback to match the stored setting.
		MenuItem item = menu.findItem(R.id.action_music);

		Log.e("prepere1", " main activity prepare ni andar");
		musicEnabled = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("isMusicPlaying", true);
		if (musicEnabled) {
			item.setIcon(R.drawable.music_on);
			MusicManager.play(getApplicationContext());
		} else {
			item.setIcon(R.drawable.music_off);
			MusicManager.stop();
		}

		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public void onBackPressed() {
		StartAppAd.onBackPressed(this);
		super.onBackPressed();
	

	}
	@Override
	protected void onRestart() {
		
		super.onRestart();
		

	}

}
