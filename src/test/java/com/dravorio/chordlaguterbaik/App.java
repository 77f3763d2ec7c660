package com.dravorio.chordlaguterbaik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Opens the app's screens for the tests as a user reaches them. */
final class App {

	/** Starts the launcher activity that the manifest names, as the launcher does. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T launch() {
		Context context = RuntimeEnvironment.getApplication();
		// This comes from the manifest instead of naming Listlagu. If there is no launcher entry,
		// the intent is null and the next line throws.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		try {
			// setup() takes the activity through create, start and resume, so its views and
			// adapter exist when it returns.
			return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts the screen that {@code from} asked for last, which must be a {@code screen}. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// This takes the oldest started intent off the queue. If none was started it is null, and
		// the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The screen is built from that intent so it sees the extras.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Taps {@code title} in the song list. */
	static MainChord song(String title) {
		Activity list = launch();
		ListView lv = list.findViewById(R.id.idList);
		// The title must be in the judul array, or the position passed is -1.
		lv.performItemClick(null, Arrays.asList(list.getResources().getStringArray(R.array.judul)).indexOf(title), 0);
		return next(list, MainChord.class);
	}

	/** Adds {@code title} to the favourites from its song screen, answering "Ya". */
	static MainChord addFavorite(String title) {
		MainChord song = song(title);
		shadowOf(song).clickMenuItem(R.id.favoriteMenu);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// This runs the work that the "Ya" tap queued on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		return song;
	}
}
