/*
 * Shared static helpers for the Robolectric tests. launch starts the CinemaServer service, sets
 * the device id and an optional stored city, runs SplashActivity into MainActivity and keeps the
 * controller. The wait helpers then pump the main looper until a screen, a list with rows, a
 * message dialog or the end of requests shows, because service answers are produced on worker
 * threads and delivered on that looper. Every wait fails the test after 20 seconds.
 */
package com.renvelia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.renvelia.activity.MainActivity;
import com.renvelia.activity.R;
import com.renvelia.activity.SplashActivity;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.util.RenveliaPref;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.CinemaServer;

/** Starts the stand-in service and the app for a test, and waits for answers on the main looper. */
public final class TestSupport {

	/** The ANDROID_ID the app stores as its device id. */
	public static final String DEVICE_ID = "test-device";

	/** The controller of the last started main activity, to destroy or recreate it. */
	public static ActivityController<MainActivity> controller;

	private TestSupport() {
	}

	/** The stand-in runs in-process on the port that res/values names, with fresh state. */
	public static void startServer() {
		// reset runs after start, so every launch begins on fresh service state.
		CinemaServer.start();
		CinemaServer.reset();
	}

	/**
	 * Starts the app as the launcher does (SplashActivity, then the MainActivity it opens) with the
	 * stand-in running. A null city is a first start; otherwise that city is stored beforehand.
	 */
	public static MainActivity launch(String cityName, String cityCode) {
		startServer();
		Context app = RuntimeEnvironment.getApplication();
		// Written before the splash is built, so the app reads this id from its very first start.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
		if (cityName != null) {
			// The preferences are written before any activity exists, so the splash already sees
			// the stored city.
			RenveliaPref pref = new RenveliaPref(app);
			pref.setCityName(cityName);
			pref.setCityCode(cityCode);
		}
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertNotNull("the splash opens the main screen", next);
		// The controller goes into the static field, so a later launch replaces it. idle then runs
		// what setup posted.
		controller = Robolectric.buildActivity(MainActivity.class, next).setup();
		MainActivity main = controller.get();
		idle();
		return main;
	}

	/** Starts the app with Jakarta (city code 1) stored: it opens on Home. */
	public static MainActivity launchHome() {
		return launch("Jakarta", "1");
	}

	/** Runs the main looper until the condition holds (service answers arrive on it). */
	public static void waitUntil(BooleanSupplier condition) {
		// Each pass idles the looper, checks the condition, then sleeps 20 ms so worker threads
		// can post their answers. A condition that is already true returns after the first idle.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			idle();
			if (condition.getAsBoolean())
				return;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// The interrupt flag is restored and the loop goes on until the deadline.
				Thread.currentThread().interrupt();
			}
		}
		fail("timed out waiting for the app");
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen shown in the main activity's frame_container. */
	public static Fragment screen() {
		return CurrentFragmentSingletone.getFragment();
	}

	/** Waits until a screen of that class is shown and its view exists. */
	@SuppressWarnings("unchecked")
	public static <T extends Fragment> T waitForScreen(Class<T> type) {
		// A fragment can be current before its onCreateView has run. Requiring a view means the
		// caller can look up its fields at once.
		waitUntil(() -> type.isInstance(screen()) && screen().getView() != null);
		return (T) screen();
	}

	/** Waits until the list of that id has rows, and returns it. */
	@SuppressWarnings("unchecked")
	public static <T extends AbsListView> T waitForList(Activity activity, int id) {
		waitUntil(() -> {
			AbsListView list = (AbsListView) activity.findViewById(id);
			// A list that exists but is empty keeps the wait going. The cast in the return is
			// unchecked, so a wrong list type fails at the caller.
			return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
		});
		return (T) activity.findViewById(id);
	}

	/** The screen's requests have answered: the touch blocker is down. */
	public static void waitForAnswers(Activity activity) {
		// Needs touch_blocker in the layout. The first pass may already see it down if no request
		// has begun yet.
		waitUntil(() -> activity.findViewById(R.id.touch_blocker).getVisibility() != View.VISIBLE);
	}

	/** Clicks a view of the activity, then lets the main looper run. */
	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull("view on screen", view);
		view.performClick();
		idle();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Waits for an app dialog (AlertDialog and its kin) with a message, and returns it. */
	public static Dialog waitForDialog() {
		waitUntil(() -> {
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Requiring the message view skips other dialogs that ShadowDialog also tracks, such
			// as date pickers.
			return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.alert_dialog_message_tv) != null;
		});
		return ShadowDialog.getLatestDialog();
	}

	public static String dialogMessage(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.alert_dialog_message_tv)).getText().toString();
	}

	/** Presses the dialog's OK. */
	public static void pressOk(Dialog dialog) {
		// Idling after the click runs whatever the OK handler posted, such as a screen change.
		dialog.findViewById(R.id.alert_dialog_ok_btn).performClick();
		idle();
	}
}
