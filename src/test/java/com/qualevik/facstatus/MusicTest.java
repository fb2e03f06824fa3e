/*
 * Tests the music toggle of the single-status screen. Each test registers the track with
 * Robolectric's shadow player so MediaPlayer.create can prepare it, and stops the shared static
 * player afterwards so its state does not leak into the next test. open starts a screen with one
 * status, tap selects the music item, and stored reads the saved isMusicPlaying flag.
 */
package com.qualevik.facstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
	@Before
	public void registerTrack() {
		// MediaInfo takes the track length, 60_000 ms, and a preparation delay of 0.
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://com.qualevik.facstatus/" + R.raw.music),
				new ShadowMediaPlayer.MediaInfo(60_000, 0));
	}

	@After
	public void stopMusic() {
		MusicManager.stop();
	}

	static ActivityController<singlestatues> open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), singlestatues.class)
				.putExtra("finalstatues", new String[] { "s0" }).putExtra("pos", 0);
		return Robolectric.buildActivity(singlestatues.class, intent).setup();
	}

	static MenuItem tap(singlestatues screen) {
		MenuItem item = shadowOf(screen).getOptionsMenu().findItem(R.id.action_music);
		screen.onOptionsItemSelected(item);
		return item;
	}

	static boolean stored() {
		// Reads true when the flag is unset, so no saved choice counts as music on.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getBoolean("isMusicPlaying", true);
	}

	static void assertIcon(int icon, MenuItem item) {
		assertEquals(icon, shadowOf(item.getIcon()).getCreatedFromResId());
	}

	@Test
	public void eachTapOfTheItemTurnsTheMusicOffOrOn() {
		singlestatues screen = open().get();
		assertTrue(MusicManager.player.isPlaying());
		assertIcon(R.drawable.music_on, shadowOf(screen).getOptionsMenu().findItem(R.id.action_music));

		MenuItem item = tap(screen);
		// Turning off must save false and release the player, not just pause it.
		assertFalse(stored());
		assertNull(MusicManager.player);
		assertIcon(R.drawable.music_off, item);

		tap(screen);
		assertTrue(stored());
		assertTrue(MusicManager.player.isPlaying());
		assertIcon(R.drawable.music_on, item);
	}

	@Test
	public void aNewScreenAfterTheMusicWasTurnedOffStartsOffAndTurnsOn() {
		// The first screen saves the off state; the next must read it and start no music.
		tap(open().get());
		singlestatues next = open().get();
		assertNull(MusicManager.player);
		assertIcon(R.drawable.music_off, shadowOf(next).getOptionsMenu().findItem(R.id.action_music));

		MenuItem item = tap(next);
		assertTrue(stored());
		assertTrue(MusicManager.player.isPlaying());
		assertIcon(R.drawable.music_on, item);
	}

	@Test
	public void leavingPausesTheMusicAndClosingStopsIt() {
		ActivityController<singlestatues> screen = open();
		// Pausing the screen pauses playback but keeps the player; only destroy releases it.
		screen.pause();
		assertFalse(MusicManager.player.isPlaying());
		screen.stop().destroy();
		assertNull(MusicManager.player);
	}
}
