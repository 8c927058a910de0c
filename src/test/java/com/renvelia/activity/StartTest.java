/*
 * Drives MainActivity under Robolectric through several paths: the first start with the city
 * choice, a later start on Home, every drawer row, the header's city and back buttons, the Back
 * key, and a missing network. Each test launches its own activity through TestSupport. It then
 * waits on conditions for lists, the banner image, dialogs and server answers. cityList, openRow
 * and waitForRows bundle the steps that repeat. One test empties CinemaServer's cities and then
 * makes GetCityList fail, so that it reaches the error dialog.
 */
package com.renvelia.activity;

import static com.renvelia.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.util.RenveliaPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CinemaServer;

/** The app's frame: first and later start, the drawer, the city header, back and no network. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartListsFiltersAndStoresThePickedCity() {
		// launch(null, null) opens on the city selection with the menu button hidden. The button
		// only shows once a city is picked, as the end of this test checks.
		MainActivity main = launch(null, null);
		ListView cities = cityList(main, 5);
		// Row 0 is "All Cities", so the last of the five rows, Medan, sits at index 4.
		assertEquals("All Cities", cities.getAdapter().getItem(0));
		assertEquals("Medan", cities.getAdapter().getItem(4));
		assertEquals(View.GONE, main.findViewById(R.id.header_menu_btn).getVisibility());

		((EditText) main.findViewById(R.id.city_selection_city_et)).setText("Sura");
		// "Sura" leaves one row, Surabaya. The click at index 0 therefore picks from the filtered
		// adapter, not from the full list.
		waitUntil(() -> cities.getAdapter().getCount() == 1);
		shadowOf(cities).performItemClick(0);

		waitForScreen(HomeFragment.class);
		assertEquals("Location: Surabaya", text(main, R.id.home_location_tv));
		assertEquals("Surabaya", text(main, R.id.header_city_tv));
		// The pick is stored in RenveliaPref as the header's name and the city code as a string,
		// "3" for Surabaya.
		RenveliaPref pref = new RenveliaPref(main);
		assertEquals("Surabaya", pref.getCityName());
		assertEquals("3", pref.getCityCode());
		assertEquals(View.VISIBLE, main.findViewById(R.id.header_menu_btn).getVisibility());
	}

	@Test
	public void laterStartShowsHomeWithTheClickableBanner() {
		MainActivity main = launchHome();
		waitForScreen(HomeFragment.class);
		assertEquals("Location: Jakarta", text(main, R.id.home_location_tv));
		View banner = main.findViewById(R.id.topBannerLinear);
		// The click waits until the banner's background is a BitmapDrawable. The click then starts
		// an ACTION_VIEW intent for the banner's link.
		waitUntil(() -> banner.getBackground() instanceof BitmapDrawable);

		click(main, R.id.topBannerLinear);
		Intent link = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("https://www.renvelia.example/", link.getDataString());
	}

	@Test
	public void drawerRowsOpenTheirScreensAndBackReturns() {
		MainActivity main = launchHome();
		waitForScreen(HomeFragment.class);
		// Indexes are drawer positions: openRow clicks position row, and rows[row] is the screen
		// that position must show.
		Class<?>[] rows = { HomeFragment.class, MoviesFragment.class, CinemasFragment.class, BuyTicketsFragment.class,
				NewsFragment.class, FavoritesFragment.class, HistoryFragment.class, RenveliaGoldFragment.class,
				AdvertisementsFragment.class, MaxxCardFragment.class };
		// what a screen loads beside the touch blocker's cover: it is shown before the screen is left
		int[] loads = { 0, 0, R.id.cinemas_lv, 0, 0, 0, 0, R.id.renvelia_gold_cinema_list, R.id.checkLinear, 0 };
		// Each row is opened and its screen awaited, and the drawer must be closed. Server
		// answers, and rows where loads names a view, are awaited before the next row is clicked.
		for (int row = 0; row < rows.length; row++) {
			openRow(main, row);
			waitForScreen(rows[row].asSubclass(Fragment.class));
			assertEquals(View.GONE, main.findViewById(R.id.drawer_panel).getVisibility());
			waitForAnswers(main);
			if (loads[row] != 0)
				waitForRows(main, loads[row]);
		}

		// The city header opens the city selection over MaxxCard, the last row. Header back
		// returns to MaxxCard with the city header visible again.
		click(main, R.id.header_city_tv);
		cityList(main, 5);
		click(main, R.id.header_back_btn);
		waitForScreen(MaxxCardFragment.class);
		assertEquals(View.VISIBLE, main.findViewById(R.id.header_city_tv).getVisibility());
		// The second back goes to Home, not to Advertisements, the row opened before MaxxCard.
		click(main, R.id.header_back_btn);
		waitForScreen(HomeFragment.class);
		main.onBackPressed();
		assertTrue("back on Home leaves the app", main.isFinishing());
	}

	@Test
	public void backClosesTheDrawerFirstAndKeepsOneScreen() {
		MainActivity main = launchHome();
		waitForScreen(HomeFragment.class);
		click(main, R.id.home_movies_btn);
		waitForScreen(MoviesFragment.class);
		// With the drawer open, Back only closes it, and Movies stays the screen.
		click(main, R.id.header_menu_btn);
		main.onBackPressed();
		assertEquals(View.GONE, main.findViewById(R.id.drawer_panel).getVisibility());
		assertTrue(screen() instanceof MoviesFragment);

		// Here News, opened from the drawer, sits on Movies, which was opened from Home's button.
		// Two Backs therefore step News, Movies, Home without finishing.
		openRow(main, MainActivity.ROW_NEWS);
		waitForScreen(NewsFragment.class);
		waitForAnswers(main);
		main.onBackPressed();
		waitForScreen(MoviesFragment.class);
		main.onBackPressed();
		waitForScreen(HomeFragment.class);
		assertFalse(main.isFinishing());
	}

	@Test
	public void citySearchWithoutMatchAndCitiesUnavailableOrFailed() {
		MainActivity main = launchHome();
		waitForScreen(HomeFragment.class);
		click(main, R.id.header_city_tv);
		ListView cities = cityList(main, 5);
		EditText search = (EditText) main.findViewById(R.id.city_selection_city_et);
		// "Paris" matches nothing, giving an empty adapter. Clearing the text brings back all five
		// rows.
		search.setText("Paris");
		waitUntil(() -> cities.getAdapter().getCount() == 0);
		search.setText("");
		waitUntil(() -> cities.getAdapter().getCount() == 5);
		main.onBackPressed();
		waitForScreen(HomeFragment.class);

		// Gson's add replaces the data's cities member with an empty array. Opening the city
		// header then shows the "not available" dialog instead of rows.
		CinemaServer.data().add("cities", new JsonArray());
		click(main, R.id.header_city_tv);
		assertEquals("Cities are not available", dialogMessage(waitForDialog()));
		pressOk(waitForDialog());
		main.onBackPressed();
		waitForScreen(HomeFragment.class);

		// A failing GetCityList ends in the same message as an empty city list.
		CinemaServer.setFailing("GetCityList");
		click(main, R.id.header_city_tv);
		assertEquals("Cities are not available", dialogMessage(waitForDialog()));
		waitForAnswers(main);
	}

	@Test
	public void noNetworkShowsTheInternetMessageAndOkLeaves() {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, Robolectric reports the device as offline.
		shadowOf(network).setActiveNetworkInfo(null);
		MainActivity main = launch(null, null);
		// Without a network the first city selection still opens, and the internet dialog shows
		// SplashActivity's message over it.
		waitForScreen(CitySelectionFragment.class);
		Dialog dialog = waitForDialog();
		assertTrue(dialog instanceof AlertDialogForInternetChecking);
		assertEquals(SplashActivity.internetMsg, dialogMessage(dialog));

		pressOk(dialog);
		assertTrue("OK on the first city selection leaves the app", main.isFinishing());
	}

	/** Waits for the city selection's list to hold that many rows. */
	private static ListView cityList(MainActivity main, int rows) {
		waitForScreen(CitySelectionFragment.class);
		ListView list = (ListView) main.findViewById(R.id.city_selection_lv);
		// The adapter is checked for null first, since the list can exist before its rows are set.
		// The count must then match exactly.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	/**
	 * Opens the drawer from the header and clicks the row at that position. If the drawer is not
	 * visible, the assert fails before any click.
	 */
	private static void openRow(MainActivity main, int row) {
		click(main, R.id.header_menu_btn);
		assertEquals(View.VISIBLE, main.findViewById(R.id.drawer_panel).getVisibility());
		shadowOf((ListView) main.findViewById(R.id.drawer_list)).performItemClick(row);
		idle();
	}

	/** Waits for a list (through its adapter) or a layout (its children) to hold rows. */
	private static void waitForRows(MainActivity main, int id) {
		// The view is looked up on every check because it may not exist yet. A missing view or one
		// of another type keeps the wait going.
		waitUntil(() -> {
			View view = main.findViewById(id);
			return view instanceof AdapterView ? ((AdapterView<?>) view).getCount() > 0
					: view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0;
		});
	}
}
