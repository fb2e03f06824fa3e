/*
 * Drives the six language screens in Robolectric, with SCREENS, CATEGORIES and SECOND_CATEGORY as
 * parallel arrays indexed by screen. The static helpers start a screen through its whole
 * lifecycle, read a list's rows through its adapter, tap a row and catch the intent it starts, and
 * open the copied database so a test can empty a table before the next screen reads it. The tests
 * also cover the back-button dialog and a copy that cannot be written.
 */
package com.qualevik.facstatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageScreensTest {
	private static final Class<?>[] SCREENS = { Hindi.class, Kannad.class, Marathi.class, Punjabi.class,
			Tamil.class, Telugu.class };
	private static final String[][] CATEGORIES = { { "प्यार", "दोस्ती" }, { "ಪ್ರೀತಿ", "ಸ್ನೇಹ" },
			{ "प्रेम", "मैत्री" }, { "ਪਿਆਰ", "ਦੋਸਤੀ" }, { "காதல்", "நட்பு" }, { "ప్రేమ", "స్నేహం" } };
	private static final String[][] SECOND_CATEGORY = {
			{ "दोस्ती अनमोल है", "दोस्त हमेशा साथ हैं", "सच्चा दोस्त खज़ाना है" },
			{ "ಸ್ನೇಹ ಅಮೂಲ್ಯ", "ಸ್ನೇಹಿತರು ಯಾವಾಗಲೂ ಜೊತೆಗಿರುತ್ತಾರೆ", "ನಿಜವಾದ ಸ್ನೇಹಿತ ನಿಧಿ" },
			{ "मैत्री अनमोल आहे", "मित्र नेहमी सोबत असतात", "खरा मित्र खजिना आहे" },
			{ "ਦੋਸਤੀ ਅਨਮੋਲ ਹੈ", "ਦੋਸਤ ਹਮੇਸ਼ਾ ਨਾਲ ਹਨ", "ਸੱਚਾ ਦੋਸਤ ਖ਼ਜ਼ਾਨਾ ਹੈ" },
			{ "நட்பு விலைமதிப்பற்றது", "நண்பர்கள் எப்போதும் உடன் இருப்பார்கள்", "உண்மையான நண்பன் ஒரு புதையல்" },
			{ "స్నేహం అమూల్యం", "స్నేహితులు ఎప్పుడూ తోడుంటారు", "నిజమైన స్నేహితుడు ఒక నిధి" } };

	/**
	 * setup runs create, start, post-create, resume and visible, so the list is filled when this
	 * returns.
	 */
	static Activity start(Class<?> screen) {
		return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
	}

	/**
	 * Reads items through the adapter, not child views, so rows that are not laid out still count.
	 */
	static String[] rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		String[] rows = new String[adapter.getCount()];
		for (int row = 0; row < rows.length; row++) {
			rows[row] = (String) adapter.getItem(row);
		}
		return rows;
	}

	/**
	 * getNextStartedActivity gives the intent the tap started, or null if it started none.
	 */
	static Intent tap(Activity screen, int row) {
		shadowOf((ListView) screen.findViewById(R.id.lv)).performItemClick(row);
		return shadowOf(screen).getNextStartedActivity();
	}

	/**
	 * Needs a screen to have started first, so that createDataBase has copied the file; read-write
	 * lets a test change what the next screen reads.
	 */
	static SQLiteDatabase copiedDatabase() {
		return SQLiteDatabase.openDatabase(
				RuntimeEnvironment.getApplication().getDatabasePath("facstatus.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	@Test
	public void eachScreenListsItsCategoriesInIdOrder() {
		for (int i = 0; i < SCREENS.length; i++) {
			assertArrayEquals(SCREENS[i].getName(), CATEGORIES[i],
					rows((ListView) start(SCREENS[i]).findViewById(R.id.lv)));
		}
	}

	@Test
	public void tappingARowOpensItsStatusesFromTheScreensOwnColumn() {
		for (int i = 0; i < SCREENS.length; i++) {
			// Row 1 is the second category, so its extra must match SECOND_CATEGORY.
			Intent opened = tap(start(SCREENS[i]), 1);
			assertEquals(statueslist.class.getName(), opened.getComponent().getClassName());
			assertArrayEquals(SCREENS[i].getName(), SECOND_CATEGORY[i], opened.getStringArrayExtra("Statues"));
		}
	}

	@Test
	public void hindiAndKannadAskBeforeLeaving() {
		for (Class<?> screen : new Class<?>[] { Hindi.class, Kannad.class }) {
			Activity activity = start(screen);
			activity.onBackPressed();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Fac Status", shadowOf(dialog).getTitle().toString());
			assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			// Idling the main looper runs the dismissal before isShowing is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
			assertFalse(activity.isFinishing());

			activity.onBackPressed();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void theOtherScreensLeaveOnBackWithNoDialog() {
		for (Class<?> screen : new Class<?>[] { Marathi.class, Punjabi.class, Tamil.class, Telugu.class }) {
			// Clearing the last dialog means a null below can only mean this screen showed none.
			ShadowAlertDialog.reset();
			Activity activity = start(screen);
			activity.onBackPressed();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			assertTrue(screen.getName(), activity.isFinishing());
		}
	}

	@Test
	public void theCopyIsMadeOnceAndAnEmptyTableListsNothing() {
		// The first start copies the asset; the second must reuse that copy, or the deleted rows
		// would come back.
		start(Hindi.class);
		SQLiteDatabase db = copiedDatabase();
		db.delete("hindi_cat", null, null);
		db.close();
		assertEquals(0, ((ListView) start(Hindi.class).findViewById(R.id.lv)).getCount());
	}

	@Test
	public void anEmptyCategoryOpensAnEmptyList() {
		Activity marathi = start(Marathi.class);
		SQLiteDatabase db = copiedDatabase();
		// Removes the statuses of category 1, which row 0 of the Marathi list opens.
		db.delete("marathi_status", "cat_id = ?", new String[] { "1" });
		db.close();
		Intent opened = tap(marathi, 0);
		assertEquals(0, opened.getStringArrayExtra("Statues").length);
		statueslist list = Robolectric.buildActivity(statueslist.class, opened).setup().get();
		assertEquals(0, ((ListView) list.findViewById(R.id.list1)).getCount());
	}

	@Test
	public void aFailedCopyEndsTheScreen() throws Exception {
		File databases = RuntimeEnvironment.getApplication().getDatabasePath("facstatus.db").getParentFile();
		// A plain file where the databases folder should be makes the copy fail; delete fails on a
		// non-empty folder, and createNewFile is asserted.
		databases.delete();
		assertTrue(databases.createNewFile());
		try {
			start(Tamil.class);
			throw new AssertionError("the screen started without its database");
		} catch (Error e) {
			assertEquals("Unable to create database", e.getMessage());
		}
	}
}
