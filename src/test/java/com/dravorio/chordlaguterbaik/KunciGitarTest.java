/*
 * Opens KunciGitar from the launcher's chordmenuAwal item and later from a song's chordmenuMain
 * item. It judges which chart is showing by the centre pixel of the bitmap in gambarChord. Picking
 * spinner index 4 in mitem's action view must switch the red "Kunci A" chart to the blue "Kunci E"
 * one. Opening an unknown file must show an error toast, and the home item must finish the screen.
 */
package com.dravorio.chordlaguterbaik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The chord chart screen, and Up from it. */
@RunWith(RobolectricTestRunner.class)
public class KunciGitarTest {

	/** The colour at the middle of the chart shown: red for "Kunci A", blue for "Kunci E". */
	private static int middle(KunciGitar charts) {
		// Assumes the image holds a BitmapDrawable; any other drawable makes this cast throw.
		Bitmap chart = ((BitmapDrawable) ((ImageView) charts.findViewById(R.id.gambarChord)).getDrawable()).getBitmap();
		// For a 200 by 100 bitmap this samples the pixel at (100, 50).
		return chart.getPixel(chart.getWidth() / 2, chart.getHeight() / 2);
	}

	@Test
	public void chartsOpenFromBothMenusShowAThenThePickedChordAndUpCloses() {
		Activity list = App.launch();
		shadowOf(list).clickMenuItem(R.id.chordmenuAwal);
		// Unlike mainFav, this menu item must leave the list running.
		assertFalse(list.isFinishing());
		KunciGitar charts = App.next(list, KunciGitar.class);
		assertTrue(Color.red(middle(charts)) > 200 && Color.blue(middle(charts)) < 80);

		((Spinner) charts.mitem.getActionView()).setSelection(4);
		// Running the main looper lets the spinner's selection callback load the new chart before
		// the pixel is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Color.blue(middle(charts)) > 200 && Color.red(middle(charts)) < 80);

		// The toast text is "Error to Open " followed by the requested file name.
		charts.open("Kunci H.jpg");
		assertEquals("Error to Open Kunci H.jpg", ShadowToast.getTextOfLatestToast());

		shadowOf(charts).clickMenuItem(android.R.id.home);
		assertTrue(charts.isFinishing());

		MainChord song = App.song("Rasa Sayange");
		shadowOf(song).clickMenuItem(R.id.chordmenuMain);
		App.next(song, KunciGitar.class);
	}
}
