/*
 * Keeps one looping MediaPlayer in a static field: play builds and starts it, pause holds its
 * place, and stop releases it and clears the field.
 */
package com.qualevik.facstatus;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the one looping background track of the status screens.
 */
public class MusicManager {
	static MediaPlayer player;

	public static void play(Context context) {
		if (player == null) {
			player = MediaPlayer.create(context, R.raw.music);
			// create gives null if the track can't be prepared, and play then does nothing.
			if (player == null) {
				return;
			}
			player.setLooping(true);
		}
		if (!player.isPlaying()) {
			player.start();
		}
	}

	public static void pause() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	public static void stop() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}
}
