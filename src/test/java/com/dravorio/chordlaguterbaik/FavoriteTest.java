/*
 * Drives the favourites screen through the taps a user makes. Each title is first saved from its
 * song screen through App.addFavorite, then the launcher's mainFav item opens Favorite. titles
 * gathers what the "fav" list shows into a set, so the checks ignore row order. The tests cover
 * opening a favourite, going back, and the SelectItem toggle that removes checked rows from the
 * list and from the "Musisi" preferences.
 */
package com.dravorio.chordlaguterbaik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The favourites screen: open and delete favourites, and back from it. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

	/**
	 * Every addFavorite runs its own list and song screen. A fresh list is launched only after all
	 * titles are stored, so Favorite starts with every one of them.
	 */
	private static Favorite favorites(String... titles) {
		for (String title : titles) {
			App.addFavorite(title);
		}
		Activity list = App.launch();
		shadowOf(list).clickMenuItem(R.id.mainFav);
		return App.next(list, Favorite.class);
	}

	/**
	 * A set drops row order; two rows with the same title would count as one entry.
	 */
	private static Set<Object> titles(Favorite favorite) {
		ListView lv = favorite.findViewById(R.id.fav);
		Set<Object> titles = new HashSet<Object>();
		for (int i = 0; i < lv.getCount(); i++) {
			titles.add(lv.getItemAtPosition(i));
		}
		return titles;
	}

	@Test
	public void favoritesListsTheSavedTitlesOpensThemAndBackReturns() {
		Favorite favorite = favorites("Burung Kakaktua", "Jalan Pulang");
		assertEquals(new HashSet<Object>(Arrays.asList("Burung Kakaktua", "Jalan Pulang")), titles(favorite));

		ListView lv = favorite.findViewById(R.id.fav);
		lv.performItemClick(null, 1, 1);
		MainChord song = App.next(favorite, MainChord.class);
		assertEquals(lv.getItemAtPosition(1), song.getIntent().getStringExtra("DataSent"));
		// The row position goes out as a string: tapping row 1 sends "1" alongside the title.
		assertEquals("1", song.getIntent().getStringExtra("DataPosisiFavorit"));
		song.onBackPressed();
		App.next(song, Favorite.class);

		favorite.onBackPressed();
		App.next(favorite, Listlagu.class);
	}

	@Test
	public void selectItemTwiceDeletesJustTheCheckedTitles() {
		Favorite favorite = favorites("Burung Kakaktua", "Rasa Sayange");
		ListView lv = favorite.findViewById(R.id.fav);
		// Pressing SelectItem twice with nothing checked must delete nothing, so both titles
		// remain.
		shadowOf(favorite).clickMenuItem(R.id.SelectItem);
		shadowOf(favorite).clickMenuItem(R.id.SelectItem);
		assertEquals(2, titles(favorite).size());

		shadowOf(favorite).clickMenuItem(R.id.SelectItem);
		// The title at row 1 is read before row 0 is checked, because the rows change once the
		// deletion runs.
		Object kept = lv.getItemAtPosition(1);
		lv.performItemClick(null, 0, 0);
		shadowOf(favorite).clickMenuItem(R.id.SelectItem);
		assertEquals(new HashSet<Object>(Arrays.asList(kept)), titles(favorite));
		// The "Musisi" file must drop to one entry, which shows the deletion reaches storage and
		// not just the view.
		assertEquals(1, favorite.getSharedPreferences("Musisi", Activity.MODE_PRIVATE).getAll().size());

		// After the delete, the kept title sits at row 0, and a plain tap opens it again.
		lv.performItemClick(null, 0, 0);
		assertEquals(kept, App.next(favorite, MainChord.class).getIntent().getStringExtra("DataSent"));
	}
}
