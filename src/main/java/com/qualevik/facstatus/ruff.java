/*
 * Application subclass whose static fields hold process-wide screen size, user and device strings,
 * and two click counters, all defaulting to zero or empty.
 */
package com.qualevik.facstatus;

import android.app.Application;

public class ruff extends Application{
	public static int screenWidth;
	public static  int screenHeight;
	public static String email="";
	public static String name="";
	public static String package_name="";
	public static String track_country="";
	public static String DeviceId="";
	public static int totalClick=0;
	public static int totalClickappnext=0;
}
