/*
 * Tests the status list and single-status screens. list and single start them with the extras they
 * read, Statues for the list and finalstatues plus pos for the single view; hasBanner checks that
 * mainLayout ends with an AdView. The tests cover half-length previews, the hand-off from a tapped
 * row, wrap-around paging with its counters, copy, share and back.
 */
package com.qualevik.facstatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusScreensTest {
	/**
	 * Ten statuses, so paging wraps at both ends: left from 0 reaches s9, right from 9 reaches s0.
	 */
	private static final String[] TEN = { "s0", "s1", "s2", "s3", "s4", "s5", "s6", "s7", "s8", "s9" };

	static statueslist list(String... statues) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), statueslist.class)
				.putExtra("Statues", statues);
		return Robolectric.buildActivity(statueslist.class, intent).setup().get();
	}

	static singlestatues single(String[] statues, int pos) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), singlestatues.class)
				.putExtra("finalstatues", statues).putExtra("pos", pos);
		return Robolectric.buildActivity(singlestatues.class, intent).setup().get();
	}

	static boolean hasBanner(android.app.Activity screen) {
		ViewGroup layout = screen.findViewById(R.id.mainLayout);
		// Only the last child is checked, so the banner must come after the rest of the layout.
		return layout.getChildAt(layout.getChildCount() - 1) instanceof AdView;
	}

	@Test
	public void theListPreviewsTheFirstHalfOfEachStatus() {
		// Lengths 11, 1 and 4 halve by integer division to 5, 0 and 2 characters, giving abcde, an
		// empty string and ab.
		statueslist screen = list("abcdefghijk", "a", "abcd");
		assertArrayEquals(new String[] { "abcde", "", "ab" },
				LanguageScreensTest.rows((ListView) screen.findViewById(R.id.list1)));
		assertTrue(hasBanner(screen));
	}

	@Test
	public void aTappedStatusOpensWithAllTheFullTexts() {
		// Row 0 of the Hindi screen carries its first category's statuses from the copied
		// database.
		Intent opened = LanguageScreensTest.tap(LanguageScreensTest.start(Hindi.class), 0);
		statueslist screen = Robolectric.buildActivity(statueslist.class, opened).setup().get();
		shadowOf((ListView) screen.findViewById(R.id.list1)).performItemClick(1);
		Intent single = shadowOf(screen).getNextStartedActivity();
		assertEquals(singlestatues.class.getName(), single.getComponent().getClassName());
		assertArrayEquals(opened.getStringArrayExtra("Statues"), single.getStringArrayExtra("finalstatues"));
		// -1 is only a default that fails the check when pos is missing.
		assertEquals(1, single.getIntExtra("pos", -1));

		// Created only, so that the movedown animation has not yet run its course.
		singlestatues shown = Robolectric.buildActivity(singlestatues.class, single).create().get();
		TextView text = shown.findViewById(R.id.textView11);
		// Position 1 of that category is shown in full, not as a preview.
		assertEquals("तुम मेरी दुनिया हो", text.getText().toString());
		assertNotEquals(Typeface.DEFAULT, text.getTypeface());
		assertSame(shown.animfade, text.getAnimation());
		assertTrue(hasBanner(shown));
	}

	@Test
	public void theListsMenuIsShownAndBackLeaves() {
		statueslist screen = list(TEN);
		assertNotNull(shadowOf(screen).getOptionsMenu().findItem(R.id.action_settings));
		// The settings item must be handled, returning true, without finishing the screen.
		assertTrue(screen.onOptionsItemSelected(shadowOf(screen).getOptionsMenu().findItem(R.id.action_settings)));
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void leftWrapsFromTheFirstToTheLastWithAnAdEveryFourth() {
		singlestatues screen = single(TEN, 0);
		TextView text = screen.findViewById(R.id.textView11);
		// Left taps from 0 walk s9, s8, s7, s6; leftCounter must read 6 after the first and third
		// taps and 2 after the fourth.
		screen.findViewById(R.id.al).performClick();
		assertEquals("s9", text.getText().toString());
		assertSame(screen.leftside, text.getAnimation());
		assertEquals(6, screen.leftCounter);
		screen.findViewById(R.id.al).performClick();
		screen.findViewById(R.id.al).performClick();
		assertEquals(6, screen.leftCounter);
		screen.findViewById(R.id.al).performClick();
		assertEquals("s6", text.getText().toString());
		assertEquals(2, screen.leftCounter);
	}

	@Test
	public void rightWrapsFromTheLastToTheFirstWithAnAdEveryFourth() {
		singlestatues screen = single(TEN, 9);
		TextView text = screen.findViewById(R.id.textView11);
		// Right taps from 9 walk s0, s1, s2, s3; rightCounter must read 3 after the first and
		// third taps and 7 after the fourth.
		screen.findViewById(R.id.ar).performClick();
		assertEquals("s0", text.getText().toString());
		assertSame(screen.rightside, text.getAnimation());
		assertEquals(3, screen.rightCounter);
		screen.findViewById(R.id.ar).performClick();
		screen.findViewById(R.id.ar).performClick();
		assertEquals(3, screen.rightCounter);
		screen.findViewById(R.id.ar).performClick();
		assertEquals("s3", text.getText().toString());
		assertEquals(7, screen.rightCounter);
	}

	@Test
	public void copyPutsTheShownStatusOnTheClipboard() {
		singlestatues screen = single(TEN, 4);
		// The shown status, s4, must become the clip's first item.
		screen.findViewById(R.id.ib_copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("s4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOffersTheShownStatusAsPlainText() {
		singlestatues screen = single(TEN, 5);
		screen.findViewById(R.id.ib_share).performClick();
		// Share starts a chooser whose EXTRA_INTENT carries the ACTION_SEND intent.
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text is the status with a newline on each side.
		assertEquals("\ns5\n", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backLeavesTheSingleStatus() {
		singlestatues screen = single(TEN, 0);
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}
}
