/*
 * Adds nothing to LazyAdapter, so its rows look and behave the same.
 */
package com.qualevik.facstatus;

import android.app.Activity;

/**
 * Shows the status previews, one row each, as LazyAdapter shows the categories.
 */
public class SimpleAdapter1 extends LazyAdapter {
	public SimpleAdapter1(Activity a, String[] d) {
		super(a, d);
	}
}
