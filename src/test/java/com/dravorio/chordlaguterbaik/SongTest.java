/*
 * Covers the launcher list, the song text, the light and dark toggle that carries over to later
 * songs, and the Setting_Speed seek bar, which returns to MainChord with or without "NilaiAkhir".
 * It also covers scrolling driven by that value and the add-to-favourites dialog. The helpers
 * speed and release walk to the speed screen, imitate lifting a finger from the bar and follow the
 * started intent back to MainChord, so each test can chain screens.
 */
package com.dravorio.chordlaguterbaik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The song list and the song screen, and back from a song. */
@RunWith(RobolectricTestRunner.class)
public class SongTest {

	@Test
	public void launcherListsTheTitlesAndATapOpensThatSong() {
		Activity list = App.launch();
		ListView lv = list.findViewById(R.id.idList);
		String[] judul = list.getResources().getStringArray(R.array.judul);
		assertEquals(judul.length, lv.getCount());
		for (int i = 0; i < judul.length; i++) {
			// Prints every title while checking that the list matches the array row for row.
			System.out.println(lv.getItemAtPosition(i));
			assertEquals(judul[i], lv.getItemAtPosition(i));
		}
		lv.performItemClick(null, 1, 1);
		assertEquals(judul[1], App.next(list, MainChord.class).getIntent().getStringExtra("DataSent"));
		// The tap must also finish the list.
		assertTrue(list.isFinishing());
	}

	@Test
	public void songShowsItsTextAndBackOpensTheList() {
		MainChord song = App.song("Burung Kakaktua");
		String text = ((EditText) song.findViewById(R.id.mainChordTXT)).getText().toString();
		// The text starts with the title and a newline, then the lyrics.
		assertTrue(text.startsWith("Burung Kakaktua\n") && text.contains("Hinggap di jendela"));
		song.onBackPressed();
		App.next(song, Listlagu.class);
		assertTrue(song.isFinishing());
	}

	@Test
	public void lightSwitchesToDarkAndTheNextSongOpensDark() {
		MainChord song = App.song("Rasa Sayange");
		// After the toggle the song shows a black background and white text. A song opened later
		// keeps that, and toggling from it brings back a white background with black text.
		shadowOf(song).clickMenuItem(R.id.menulight);
		assertColors(song, Color.BLACK, Color.WHITE);
		MainChord next = App.song("Jalan Pulang");
		assertColors(next, Color.BLACK, Color.WHITE);
		shadowOf(next).clickMenuItem(R.id.menulight);
		assertColors(App.song("Jalan Pulang"), Color.WHITE, Color.BLACK);
	}

	private static void assertColors(MainChord song, int background, int text) {
		// The background must be a ColorDrawable, or this cast throws.
		assertEquals(background, ((ColorDrawable) song.findViewById(R.id.mainchordID).getBackground()).getColor());
		assertEquals(text, ((EditText) song.findViewById(R.id.mainChordTXT)).getCurrentTextColor());
	}

	@Test
	public void speedReleasedOutsideStopSendsNilaiAkhirAndInsideItSendsNone() {
		Setting_Speed speed = speed(App.song("Jalan Pulang"));
		// Letting go at 20 sends "20", carries the title back in "DataSent" and labels count1
		// "Lambat".
		MainChord slow = release(speed, 20);
		assertEquals("20", slow.getIntent().getStringExtra("NilaiAkhir"));
		assertEquals("Jalan Pulang", slow.getIntent().getStringExtra("DataSent"));
		assertEquals("Lambat", ((TextView) speed.findViewById(R.id.count1)).getText().toString());

		Setting_Speed again = speed(slow);
		// The reopened screen restores the stored progress of 20.
		assertEquals(20, ((SeekBar) again.findViewById(R.id.seekBar1)).getProgress());
		// Letting go of the thumb where it stands keeps the saved speed.
		assertEquals("20", release(again, 20).getIntent().getStringExtra("NilaiAkhir"));
		assertEquals(20, again.getSharedPreferences("posisi", Activity.MODE_PRIVATE).getInt("posisiNilai", -1));

		again = speed(slow);
		// Letting go at 51 falls in the "Stop" range: no "NilaiAkhir" is sent, count2 reads
		// "Stop", and the stored position is 50, not 51.
		assertNull(release(again, 51).getIntent().getStringExtra("NilaiAkhir"));
		assertEquals("Stop", ((TextView) again.findViewById(R.id.count2)).getText().toString());
		assertEquals(50, again.getSharedPreferences("posisi", Activity.MODE_PRIVATE).getInt("posisiNilai", -1));

		// Progress 0 sends "1", so the lowest value passed on is 1.
		assertEquals("1", release(speed(slow), 0).getIntent().getStringExtra("NilaiAkhir"));
	}

	private static Setting_Speed speed(MainChord song) {
		shadowOf(song).clickMenuItem(R.id.scroll);
		return App.next(song, Setting_Speed.class);
	}

	/** Moves the seek bar to {@code progress} and lets go, as a finger does. */
	private static MainChord release(Setting_Speed speed, int progress) {
		SeekBar bar = speed.findViewById(R.id.seekBar1);
		bar.setProgress(progress);
		// setProgress does not call onStopTrackingTouch, so the listener is taken from the shadow
		// and called by hand.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertTrue(speed.isFinishing());
		// Every release must finish the speed screen and start MainChord.
		return App.next(speed, MainChord.class);
	}

	@Test
	public void nilaiAkhirScrollsTheSongDownAsTimePasses() {
		MainChord song = release(speed(App.song("Jalan Pulang")), 20);
		ScrollView geser = song.findViewById(R.id.Geser);
		int top = geser.getScrollY();
		// Advancing the looper clock by one second runs the delayed scroll steps; at speed 20 the
		// view must move down at least 40 pixels.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(geser.getScrollY() >= top + 40);
	}

	@Test
	public void favoriteMenuAsksThenSavesAndASecondTimeSaysItIsThere() {
		MainChord song = App.song("Rasa Sayange");
		shadowOf(song).clickMenuItem(R.id.favoriteMenu);
		// The question names the song's title.
		assertEquals("Tambahkan Rasa Sayange Ke Favorit ?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		song = App.addFavorite("Rasa Sayange");
		// The title is stored as both key and value.
		assertEquals("Rasa Sayange", song.getSharedPreferences("Musisi", Activity.MODE_PRIVATE).getString("Rasa Sayange", null));
		// A second request shows a toast instead of asking again.
		shadowOf(song).clickMenuItem(R.id.favoriteMenu);
		assertEquals("Chord telah berada di Favorit", ShadowToast.getTextOfLatestToast());
	}
}
