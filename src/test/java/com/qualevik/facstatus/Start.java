/*
 * Each resolved activity gets an explicit copy of the launcher intent and goes through setup
 * before its label and rows are printed, rows indented two spaces.
 */
package com.qualevik.facstatus;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, as the launcher does it: resolves the manifest's MAIN/LAUNCHER activities, starts each
 * and prints its label and the rows its list shows. An example, not a test: run it with
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
			// Copying keeps the action and category; setClassName makes the intent explicit, as a
			// launcher's is.
			Intent intent = new Intent(launcher).setClassName(info.activityInfo.packageName, info.activityInfo.name);
			// asSubclass throws ClassCastException if the manifest names a class that is not an
			// Activity.
			Activity screen = Robolectric.buildActivity(
					Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
			System.out.println(info.loadLabel(pm));
			ListAdapter rows = ((ListView) screen.findViewById(R.id.lv)).getAdapter();
			for (int row = 0; row < rows.getCount(); row++) {
				// getItem's value prints through its toString.
				System.out.println("  " + rows.getItem(row));
			}
		}
	}
}
