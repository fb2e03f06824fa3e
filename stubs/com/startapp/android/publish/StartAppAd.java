// Stand-in for StartApp's ad SDK, which no registry here serves: its calls show nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	/**
	 * Empty; StartApp's displays an ad.
	 */
	public static void showAd(Context context) {
	}

	public static void onBackPressed(Context context) {
	}
}
