/*
 * Drives the Cinemas screens end to end under Robolectric against the CinemaServer fake: the city
 * list and its wheel picker, the near-me sort, a cinema's details with show times by date,
 * favourites, and the dialogs shown for failed, empty or offline requests. Each test launches
 * MainActivity, walks from the Home tile through the private helpers, and then reads views and
 * server state. The helpers depend on one another in a fixed order: openCinemas must finish before
 * pickCity or openCinema, because both act on the list it waited for. Tests that change the server
 * data or its failure mode do so only after the screen they target is open.
 */
package com.renvelia.activity;

import static com.renvelia.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import java.time.Duration;
import java.util.Collections;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CinemaServer;

@RunWith(RobolectricTestRunner.class)
public class CinemasTest {

	/** Opens Cinemas from the Home tile and waits for the list of all cinemas. */
	private static ListView openCinemas(MainActivity main) {
		// Clicking before Home is up would miss the tile, so each step waits for the previous
		// screen.
		waitForScreen(HomeFragment.class);
		click(main, R.id.home_cinemas_btn);
		waitForScreen(CinemasFragment.class);
		return waitForList(main, R.id.cinemas_lv);
	}

	/** The row view at position, as the list shows it. */
	private static View row(ListView list, int position) {
		// A Robolectric ListView makes no child views until it is measured and laid out. The
		// 4000-pixel height is tall enough for all six cinema rows, so getChildAt finds any of
		// them.
		list.measure(0, 0);
		list.layout(0, 0, 480, 4000);
		// Children are indexed from the first visible row, so the offset turns an adapter position
		// into a child index; with nothing scrolled the two are equal.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private static String rowText(ListView list, int position, int id) {
		// The cast fails if the id is missing from the row or is not a TextView.
		return ((TextView) row(list, position).findViewById(id)).getText().toString();
	}

	private static void pickCity(MainActivity main, int row) {
		click(main, R.id.cinemas_city_picker);
		// Clicking the picker must reveal the wheel panel; otherwise the wheel below would be set
		// while it is hidden.
		assertEquals(View.VISIBLE, main.findViewById(R.id.lnrwheelCinema).getVisibility());
		WheelView wheel = (WheelView) main.findViewById(R.id.wvBuyTicketMovie);
		wheel.setCurrentItem(row);
		wheel.performClick();
		// The wheel's pick is handled through posted main-looper work, so half a second of looper
		// time lets the new city's request and the panel's hiding run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** Taps a cinema row and waits for its details with their show times. */
	private static ListView openCinema(MainActivity main, ListView cinemas, int position) {
		// Goes through the ListView's item-click listener, the same way a tap on the row would.
		shadowOf(cinemas).performItemClick(position);
		waitForScreen(CinemaInfoFragment.class);
		return waitForList(main, R.id.cinema_info_lv);
	}

	@Test
	public void listShowsTheStoredCityFirstAndTheWheelPicksACity() {
		// The stored city (Bandung) comes first in the list even though the picker still reads All
		// Cities: its two cinemas fill rows 0 and 1 of the six.
		MainActivity main = launch("Bandung", "2");
		ListView list = openCinemas(main);
		assertEquals("All Cities", text(main, R.id.cinemas_city_picker));
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("Renvelia Dago Hills", rowText(list, 0, R.id.cinemas_item_name_tv));
		assertEquals("Renvelia Braga Walk", rowText(list, 1, R.id.cinemas_item_name_tv));
		assertEquals("Braga Walk Level 1, Jl. Braga 99", rowText(list, 1, R.id.cinemas_item_address_tv));
		// Without a location no distance is known, so the distance label is hidden rather than
		// left empty.
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.cinemas_item_distance_tv).getVisibility());

		// On this wheel, index 3 selects Surabaya, which has one cinema; the count change shows
		// that the new list has arrived.
		pickCity(main, 3);
		waitUntil(() -> list.getAdapter().getCount() == 1);
		assertEquals("Surabaya", text(main, R.id.cinemas_city_picker));
		assertEquals(View.GONE, main.findViewById(R.id.lnrwheelCinema).getVisibility());
		assertEquals("Renvelia Tunjungan Point", rowText(list, 0, R.id.cinemas_item_name_tv));
	}

	@Test
	public void nearMeListsTheNearestCinemasFirstWithTheirDistance() {
		MainActivity main = launchHome();
		ListView list = openCinemas(main);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(-6.9170);
		here.setLongitude(107.6090);
		// A last known GPS fix placed near Braga Walk is what the near-me request sends.
		shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		click(main, R.id.cinemas_near_me_btn);
		// The sorted list arrives asynchronously, so the test waits for both rows and a filled
		// distance label before reading them.
		waitUntil(() -> list.getAdapter().getCount() > 0 && rowText(list, 0, R.id.cinemas_item_distance_tv).length() > 0);
		assertEquals("Renvelia Braga Walk", rowText(list, 0, R.id.cinemas_item_name_tv));
		// Distances are shown with one decimal and "km", nearest first: 0.1 km, then 3.6 km, with
		// Surabaya's cinema last at row 5.
		assertEquals("0.1 km", rowText(list, 0, R.id.cinemas_item_distance_tv));
		assertEquals("Renvelia Dago Hills", rowText(list, 1, R.id.cinemas_item_name_tv));
		assertEquals("3.6 km", rowText(list, 1, R.id.cinemas_item_distance_tv));
		assertEquals("Renvelia Tunjungan Point", rowText(list, 5, R.id.cinemas_item_name_tv));
	}

	@Test
	public void tappingACinemaShowsItsMoviesClassesAndShowTimesByDate() {
		MainActivity main = launchHome();
		ListView movies = openCinema(main, openCinemas(main), 0);
		assertEquals("Renvelia Central Park", text(main, R.id.cinema_info_name_tv));
		assertEquals("Central Park Mall Level 3, Jl. Letjen S. Parman Kav. 28", text(main, R.id.cinema_info_address_tv));
		View first = row(movies, 0);
		assertEquals("The Last Horizon", ((TextView) first.findViewById(R.id.cinema_info_item_movie_name_tv)).getText().toString());
		assertEquals("Screenhall Regular", ((TextView) first.findViewById(R.id.cinema_info_item_status_tv1)).getText().toString());
		// Each show-time cell holds the time on one line and the format and price on the next.
		assertEquals("10:30\n2D Rp.50000", ((TextView) first.findViewById(R.id.cinema_info_item_time_tv11)).getText().toString());
		assertEquals("Ultra XD", ((TextView) first.findViewById(R.id.cinema_info_item_status_tv2)).getText().toString());
		// The second class block has a third time visible but no fourth, and a fifth class block
		// is hidden entirely, so unused cells and blocks are GONE rather than blank.
		assertEquals(View.VISIBLE, first.findViewById(R.id.cinema_info_item_time_tv23).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.cinema_info_item_time_tv24).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.cinema_info_item_layout5).getVisibility());

		String today = text(main, R.id.cinema_info_date_tv);
		// The first day offered is today, so going back is disabled there.
		assertFalse(main.findViewById(R.id.cinema_info_prev_date_btn).isEnabled());
		click(main, R.id.cinema_info_next_date_btn);
		assertNotEquals(today, text(main, R.id.cinema_info_date_tv));
		assertTrue(main.findViewById(R.id.cinema_info_prev_date_btn).isEnabled());
		click(main, R.id.cinema_info_prev_date_btn);
		// Next followed by Prev must return exactly to the starting date.
		assertEquals(today, text(main, R.id.cinema_info_date_tv));
	}

	@Test
	public void aShowTimeOpensTheBookingScreenForThatSchedule() {
		MainActivity main = launchHome();
		ListView movies = openCinema(main, openCinemas(main), 0);
		String date = text(main, R.id.cinema_info_date_tv);
		View slot = row(movies, 0).findViewById(R.id.cinema_info_item_time_tv31);
		// The time cell's tag carries the schedule id that the booking screen receives.
		String scheduleId = slot.getTag().toString();
		slot.performClick();
		BuyTicketsFragment booking = waitForScreen(BuyTicketsFragment.class);
		assertEquals(scheduleId, booking.getArguments().getString("Schedule Id"));
		assertEquals("The Last Horizon", text(main, R.id.buy_ticket_movie_tv));
		assertEquals("Renvelia Central Park", text(main, R.id.buy_ticket_cinema_tv));
		assertEquals("Screenhall Gold", text(main, R.id.buy_ticket_class_tv));
		assertEquals(date, text(main, R.id.buy_ticket_date_tv));
		assertEquals("16:15", text(main, R.id.buy_ticket_time_tv));
		// The show info is filled by a later request, so it is polled rather than read at once.
		waitUntil(() -> text(main, R.id.buy_ticket_show_info_tv).startsWith("The Last Horizon\nRenvelia Central Park, Gold 1"));
	}

	@Test
	public void aCityWithoutCinemasSaysSoAndGoesBack() {
		MainActivity main = launchHome();
		openCinemas(main);
		// Index 4 on this wheel is a city whose cinema list is empty.
		pickCity(main, 4);
		Dialog dialog = waitForDialog();
		assertEquals("No cinemas are available", dialogMessage(dialog));
		pressOk(dialog);
		waitForScreen(HomeFragment.class);
	}

	@Test
	public void failedCityAndCinemaListsAreToldAndGoBack() {
		MainActivity main = launchHome();
		waitForScreen(HomeFragment.class);
		// The failure is set after Home is up so that only the Cinemas tile's city request meets
		// it.
		CinemaServer.setFailing("GetCityList");
		click(main, R.id.home_cinemas_btn);
		Dialog dialog = waitForDialog();
		assertEquals("Cities are not available", dialogMessage(dialog));
		pressOk(dialog);
		CinemaServer.setFailing("GetCinemaListByCity");
		// The list still opens after the second failure is set; only the request made when a city
		// is picked fails. It shows the same message as an empty city.
		openCinemas(main);
		pickCity(main, 1);
		dialog = waitForDialog();
		assertEquals("No cinemas are available", dialogMessage(dialog));
		pressOk(dialog);
		waitForScreen(HomeFragment.class);
	}

	@Test
	public void theFavouriteToggleAddsTheCinemaToFavoritesAndRemovesIt() {
		MainActivity main = launchHome();
		ListView cinemas = openCinemas(main);
		openCinema(main, cinemas, 1);
		assertEquals("Add To Favorites", text(main, R.id.cinema_info_add_to_favourite_btn));
		click(main, R.id.cinema_info_add_to_favourite_btn);
		Dialog dialog = waitForDialog();
		assertEquals("Successfully added to your favorite", dialogMessage(dialog));
		pressOk(dialog);

		click(main, R.id.header_menu_btn);
		// Drawer position 5 opens Favorites; position 2, used below, opens Cinemas.
		shadowOf((ListView) main.findViewById(R.id.drawer_list)).performItemClick(5);
		waitForScreen(FavoritesFragment.class);
		click(main, R.id.favorites_cinemas_btn);
		waitForScreen(FavCinemasFragment.class);
		ListView favourites = waitForList(main, R.id.fav_cinemas_lv);
		assertEquals(1, favourites.getAdapter().getCount());
		assertEquals("Renvelia Kota Harmoni", rowText(favourites, 0, R.id.fav_cinemas_item_name_tv));

		click(main, R.id.header_menu_btn);
		shadowOf((ListView) main.findViewById(R.id.drawer_list)).performItemClick(2);
		waitForScreen(CinemasFragment.class);
		openCinema(main, waitForList(main, R.id.cinemas_lv), 1);
		assertEquals("Remove From Favorites", text(main, R.id.cinema_info_add_to_favourite_btn));
		click(main, R.id.cinema_info_add_to_favourite_btn);
		dialog = waitForDialog();
		assertEquals("Successfully removed from your favorite", dialogMessage(dialog));
		pressOk(dialog);
		assertEquals("Add To Favorites", text(main, R.id.cinema_info_add_to_favourite_btn));
		// Checks the server's own favourites under DEVICE_ID and "2", so the removal must reach
		// the server and not only change the button label.
		assertEquals(Collections.emptySet(), CinemaServer.favourites(DEVICE_ID, "2"));
	}

	@Test
	public void nearMeWithoutALocationSendsNothing() {
		MainActivity main = launchHome();
		ListView list = openCinemas(main);
		click(main, R.id.cinemas_near_me_btn);
		// No location was set, so the click must leave the list as it was: six rows and no
		// distances.
		idle();
		assertEquals(6, list.getAdapter().getCount());
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.cinemas_item_distance_tv).getVisibility());
	}

	@Test
	public void aCinemaTheServiceNoLongerKnowsIsRefused() {
		MainActivity main = launchHome();
		ListView cinemas = openCinemas(main);
		JsonArray all = CinemaServer.data().getAsJsonArray("cinemas");
		// The cinema is removed after the list has loaded, so the row is still shown while the
		// server no longer knows that cinema.
		all.remove(0);
		shadowOf(cinemas).performItemClick(0);
		Dialog dialog = waitForDialog();
		assertEquals("Cinema details are not available", dialogMessage(dialog));
		pressOk(dialog);
		waitForScreen(CinemasFragment.class);

		// The reloaded list now starts with the former second cinema. Removing that one next makes
		// the favourite request fail, and the label stays on Add.
		openCinema(main, waitForList(main, R.id.cinemas_lv), 0);
		assertEquals("Renvelia Kota Harmoni", text(main, R.id.cinema_info_name_tv));
		all.remove(0);
		click(main, R.id.cinema_info_add_to_favourite_btn);
		dialog = waitForDialog();
		assertEquals("Not added to your favorite", dialogMessage(dialog));
		pressOk(dialog);
		assertEquals("Add To Favorites", text(main, R.id.cinema_info_add_to_favourite_btn));
	}

	@Test
	public void withoutANetworkTheScreensSayItAndGoBack() {
		MainActivity main = launchHome();
		ListView cinemas = openCinemas(main);
		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes every connectivity check report that the app is offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		shadowOf(cinemas).performItemClick(0);
		Dialog dialog = waitForDialog();
		assertEquals(SplashActivity.internetMsg, dialogMessage(dialog));
		pressOk(dialog);
		waitForScreen(CinemasFragment.class);
		// After the details dialog is dismissed, the Cinemas screen runs its own check and shows
		// the same message again; dismissing that one goes to Home.
		dialog = waitForDialog();
		assertEquals(SplashActivity.internetMsg, dialogMessage(dialog));
		pressOk(dialog);
		waitForScreen(HomeFragment.class);
	}
}
