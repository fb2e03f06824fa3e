/*
 * Checks the manifest through Robolectric's package manager: the package's MAIN/LAUNCHER
 * activities must be exactly the six language screens, in the listed order, and the application
 * object must be a ruff.
 */
package com.qualevik.facstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Test
	public void theLauncherStartsTheSixLanguageScreensOfRuff() {
		// setPackage keeps other packages' launcher activities out of the query.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.qualevik.facstatus");
		List<String> screens = new ArrayList<>();
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0)) {
			screens.add(info.activityInfo.name);
		}
		List<String> expected = new ArrayList<>();
		for (Class<?> screen : new Class<?>[] { Hindi.class, Kannad.class, Marathi.class, Punjabi.class,
				Tamil.class, Telugu.class }) {
			expected.add(screen.getName());
		}
		// List equality checks order and count, so an extra or reordered screen fails.
		assertEquals(expected, screens);
		assertTrue(RuntimeEnvironment.getApplication() instanceof ruff);
	}
}
