/*
 * Keeps two ad unit ids in public static fields that any class of the package can read.
 */
package com.qualevik.facstatus;

/**
 * Ad unit ids that the screens hand to the ad SDK. These are the ad network's public test ids.
 */
public class Global {
	public static String interid = "ca-app-pub-3940256099942544/1033173712";
	public static String bannerid = "ca-app-pub-3940256099942544/6300978111";
}
