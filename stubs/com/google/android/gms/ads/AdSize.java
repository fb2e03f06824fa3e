// Stand-in for Google's ad SDK, which no registry here serves: the banner size.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * No 320 by 50 size, unlike the SDK's BANNER.
	 */
	public static final AdSize BANNER = new AdSize();
}
