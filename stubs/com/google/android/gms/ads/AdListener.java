// Stand-in for Google's ad SDK, which no registry here serves: no ad is ever loaded, so
// onAdLoaded is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
