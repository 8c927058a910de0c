/*
 * Covers the news, promos, favourites and booking-history screens reached from the Home tiles.
 * Each test starts from launchHome and checks both what the lists and details show and what
 * CinemaServer holds afterwards. Favourites are seeded directly through Schedule calls with
 * DEVICE_ID. Paid bookings come from book, which runs the booking service calls in order and pays
 * through soap. The private helpers read rows through adapter.getView, tap rows through
 * performItemClick followed by idle, and answer the app's message and yes/no dialogs. Favourite
 * types are passed as strings: "1" for movies, "2" for cinemas and "3" for promos, as the seeded
 * ids and the lists they fill show.
 */
package com.renvelia.activity;

import static com.renvelia.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelia.webservice.Schedule;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.CinemaServer;

/** News, promos, favourites and booking history (issues 6, 7 and 8), from the Home tiles. */
@RunWith(RobolectricTestRunner.class)
public class NewsPromosFavoritesHistoryTest {

	// ---- issue 6: news and promos

	@Test
	public void newsListsTheCurrentNewsAndOpensTheirDetails() {
		MainActivity main = launchHome();
		click(main, R.id.home_news_btn);
		AbsListView list = waitForList(main, R.id.news_list);
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 is read to check that the list keeps the service's order, not just its first item.
		assertEquals("Junior halls open on weekday mornings", rowText(list, 1, R.id.news_item_title_tv));
		tapRow(list, 0);
		waitForScreen(NewsDetailsFragment.class);
		// The details header stays empty until the request answers, so its length is the signal
		// that the details have loaded.
		waitUntil(() -> text(main, R.id.news_details_header_txt).length() > 0);
		assertEquals("Ultra XD arrives in Bandung", text(main, R.id.news_details_header_txt));
		assertTrue(text(main, R.id.news_details_datetime_txt).length() > 0);
		// contains is used because webText returns the page's HTML, not rendered text.
		assertTrue(webText(main, R.id.news_details_webview).contains("wall-to-wall screen"));
		waitForImage(main, R.id.news_details_front_img);
	}

	@Test
	public void promosListTheCurrentPromosAndOpenTheirDetails() {
		MainActivity main = launchHome();
		click(main, R.id.home_promos_btn);
		AbsListView list = waitForList(main, R.id.promo_list);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Gold weekday price", rowText(list, 1, R.id.news_item_title_tv));
		// openPromoDetails waits until the details container becomes visible, which happens once
		// the details have loaded.
		openPromoDetails(main, list, 1);
		assertEquals("Gold weekday price", text(main, R.id.promos_details_name_txt));
		assertTrue(webText(main, R.id.promo_details_webview).contains("Monday to Thursday"));
		waitForImage(main, R.id.promos_details_promo_img);
	}

	@Test
	public void promoFavouriteIsStoredShownUnderFavoritesAndRemoved() {
		MainActivity main = launchHome();
		click(main, R.id.home_promos_btn);
		openPromoDetails(main, waitForList(main, R.id.promo_list), 0);
		assertEquals("Add To Favorites", text(main, R.id.promos_details_addToFaver_rel));
		toggleFavourite(main, "Successfully added to your favorite");
		assertEquals("Remove From Favorites", text(main, R.id.promos_details_addToFaver_rel));
		// LinkedHashSet equals any Set with the same elements regardless of order, so the check
		// compares only the contents of the service's promo favourites.
		assertEquals(set("1"), CinemaServer.favourites(DEVICE_ID, "3"));
		toggleFavourite(main, "Successfully removed from your favorite");
		assertEquals("Add To Favorites", text(main, R.id.promos_details_addToFaver_rel));
		assertTrue(CinemaServer.favourites(DEVICE_ID, "3").isEmpty());
		// Adding a third time leaves promo 1 as a favourite, so the Favorites grid has exactly one
		// row later on.
		toggleFavourite(main, "Successfully added to your favorite");

		// Two system back presses go from details to the promo list and then to Home.
		main.onBackPressed();
		waitForList(main, R.id.promo_list);
		main.onBackPressed();
		waitForScreen(HomeFragment.class);
		AbsListView grid = openFavourites(main, R.id.favorites_promo_btn, R.id.fav_promo_gv);
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals("Buy 2 tickets, get a free popcorn", rowText(grid, 0, R.id.now_playing_tv1));
	}

	@Test
	public void emptyNewsAndPromoListsSayNoneAndGoBack() {
		MainActivity main = launchHome();
		// Clearing the service's news list makes the next news request answer with nothing, which
		// brings up the empty message.
		CinemaServer.data().getAsJsonArray("news").asList().clear();
		click(main, R.id.home_news_btn);
		Dialog dialog = waitForDialog();
		assertEquals("No news is available", dialogMessage(dialog));
		pressOk(dialog);
		waitForScreen(HomeFragment.class);

		CinemaServer.data().getAsJsonArray("promos").asList().clear();
		click(main, R.id.home_promos_btn);
		dialog = waitForDialog();
		assertEquals("No promos are available", dialogMessage(dialog));
		pressOk(dialog);
		waitForScreen(HomeFragment.class);
	}

	@Test
	public void aPromoTheServiceNoLongerHasIsNotAddedToFavourites() {
		MainActivity main = launchHome();
		click(main, R.id.home_promos_btn);
		openPromoDetails(main, waitForList(main, R.id.promo_list), 0);
		// Removing the promo after its details are open makes the service refuse the add, and
		// neither the label nor the stored favourites change.
		CinemaServer.data().getAsJsonArray("promos").remove(0);
		toggleFavourite(main, "Not added to your favorite");
		assertEquals("Add To Favorites", text(main, R.id.promos_details_addToFaver_rel));
		assertTrue(CinemaServer.favourites(DEVICE_ID, "3").isEmpty());
	}

	@Test
	public void withoutANetworkTheListsSayItAndGoBackHome() {
		MainActivity main = launchHome();
		// With no active network info the app sees no connection. Each tile shows
		// SplashActivity.internetMsg, and OK returns to Home before the next tile is tried.
		shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		for (int tile : new int[] { R.id.home_news_btn, R.id.home_promos_btn, R.id.home_history_btn }) {
			click(main, tile);
			Dialog dialog = waitForDialog();
			assertEquals(SplashActivity.internetMsg, dialogMessage(dialog));
			pressOk(dialog);
			waitForScreen(HomeFragment.class);
		}
	}

	// ---- issue 7: favourites

	@Test
	public void favoritesOffersMoviesCinemasAndPromos() {
		MainActivity main = launchHome();
		// One favourite of each type is seeded before the Favorites screen opens; the movie call
		// takes an extra "False" argument that the cinema and promo calls do not.
		new Schedule().MoviesAddToFavorites(DEVICE_ID, "101", "1", "False");
		new Schedule().AddToFavorites(DEVICE_ID, "11", "2");
		new Schedule().AddToFavorites(DEVICE_ID, "2", "3");
		click(main, R.id.home_favorites_btn);
		int[][] buttons = { { R.id.favorites_movies_btn, R.id.fav_movies_gv }, { R.id.favorites_cinemas_btn, R.id.fav_cinemas_lv },
				{ R.id.favorites_promo_btn, R.id.fav_promo_gv } };
		for (int[] b : buttons) {
			waitForScreen(FavoritesFragment.class);
			click(main, b[0]);
			assertEquals(1, waitForList(main, b[1]).getAdapter().getCount());
			// Back from each list returns to the Favorites screen, which the next loop pass waits
			// for.
			main.onBackPressed();
		}
		waitForScreen(FavoritesFragment.class);
	}

	@Test
	public void removingAFavouriteMovieKeepsTheOthersInPlace() {
		MainActivity main = launchHome();
		for (String id : new String[] { "101", "102", "103" })
			new Schedule().MoviesAddToFavorites(DEVICE_ID, id, "1", "False");
		AbsListView grid = openFavourites(main, R.id.favorites_movies_btn, R.id.fav_movies_gv);
		assertEquals(3, grid.getAdapter().getCount());
		String first = rowText(grid, 0, R.id.now_playing_tv1), third = rowText(grid, 2, R.id.now_playing_tv1);

		// Removing the middle cell should shift the third movie up to index 1, as the next check
		// shows.
		removeAt(grid, 1, R.id.now_playing_cross_btn);
		waitUntil(() -> grid.getAdapter().getCount() == 2);
		assertEquals(set("101", "103"), CinemaServer.favourites(DEVICE_ID, "1"));
		assertEquals(third, rowText(grid, 1, R.id.now_playing_tv1));
		// the cross of the cell now second removes the third movie
		removeAt(grid, 1, R.id.now_playing_cross_btn);
		waitUntil(() -> grid.getAdapter().getCount() == 1);
		assertEquals(set("101"), CinemaServer.favourites(DEVICE_ID, "1"));
		// The first movie stays at index 0 through both removals.
		assertEquals(first, rowText(grid, 0, R.id.now_playing_tv1));
	}

	@Test
	public void favouriteCinemasShowTheirClassesAndOneIsRemoved() {
		MainActivity main = launchHome();
		new Schedule().AddToFavorites(DEVICE_ID, "11", "2");
		new Schedule().AddToFavorites(DEVICE_ID, "12", "2");
		AbsListView list = openFavourites(main, R.id.favorites_cinemas_btn, R.id.fav_cinemas_lv);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Renvelia Central Park", rowText(list, 0, R.id.fav_cinemas_item_name_tv));
		assertTrue(rowText(list, 0, R.id.fav_cinemas_item_address_tv).startsWith("Central Park Mall"));
		// The row lists the cinema's classes joined with ", " in the service's order.
		assertEquals("Screenhall Regular, Ultra XD, Screenhall Gold, Screenhall Junior",
				rowText(list, 0, R.id.fav_cinemas_item_classes_tv));

		// Removing row 0 leaves only cinema 12, which moves up to row 0.
		removeAt(list, 0, R.id.fav_cinemas_item_remove_btn);
		waitUntil(() -> list.getAdapter().getCount() == 1);
		assertEquals("Renvelia Kota Harmoni", rowText(list, 0, R.id.fav_cinemas_item_name_tv));
		assertEquals(set("12"), CinemaServer.favourites(DEVICE_ID, "2"));
	}

	@Test
	public void favouritePromosAreRemovedAfterConfirmationAndOpenTheirDetails() {
		MainActivity main = launchHome();
		new Schedule().AddToFavorites(DEVICE_ID, "1", "3");
		new Schedule().AddToFavorites(DEVICE_ID, "3", "3");
		AbsListView grid = openFavourites(main, R.id.favorites_promo_btn, R.id.fav_promo_gv);
		assertEquals(2, grid.getAdapter().getCount());

		View cell = grid.getAdapter().getView(0, null, grid);
		cell.findViewById(R.id.now_playing_cross_btn).performClick();
		// Answering No leaves both promo favourites in the service.
		pressYesNo(false);
		assertEquals(set("1", "3"), CinemaServer.favourites(DEVICE_ID, "3"));
		removeAt(grid, 0, R.id.now_playing_cross_btn);
		waitUntil(() -> grid.getAdapter().getCount() == 1);
		assertEquals(set("3"), CinemaServer.favourites(DEVICE_ID, "3"));

		// Tapping the cell's image, not the row, opens the promo details.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.now_playing_grid_iv).performClick();
		waitForScreen(PromoDetailsFragment.class);
		waitUntil(() -> main.findViewById(R.id.promo_fragment_containr_layout).getVisibility() == View.VISIBLE);
		// Promo 1 was removed, so the remaining cell is promo 3, whose details show its name and
		// the remove label.
		assertEquals("Pay with OVO, get cashback", text(main, R.id.promos_details_name_txt));
		assertEquals("Remove From Favorites", text(main, R.id.promos_details_addToFaver_rel));
	}

	@Test
	public void emptyFavouriteListsSaySoAndGoBack() {
		MainActivity main = launchHome();
		click(main, R.id.home_favorites_btn);
		// Each case pairs a button id with its empty-list message; the id is stored boxed and cast
		// back to Integer for click.
		Object[][] cases = { { R.id.favorites_movies_btn, "You haven't added any movies yet." },
				{ R.id.favorites_cinemas_btn, "You haven't added any cinemas yet." },
				{ R.id.favorites_promo_btn, "You haven't added any Promos yet." } };
		for (Object[] c : cases) {
			waitForScreen(FavoritesFragment.class);
			click(main, (Integer) c[0]);
			Dialog dialog = waitForDialog();
			assertEquals(c[1], dialogMessage(dialog));
			pressOk(dialog);
		}
		waitForScreen(FavoritesFragment.class);
	}

	@Test
	public void removingTheLastFavouriteSaysTheListIsEmptyAndARefusedRemovalKeepsTheRow() {
		MainActivity main = launchHome();
		new Schedule().AddToFavorites(DEVICE_ID, "12", "2");
		new Schedule().MoviesAddToFavorites(DEVICE_ID, "102", "1", "False");
		AbsListView list = openFavourites(main, R.id.favorites_cinemas_btn, R.id.fav_cinemas_lv);
		// Removing the only cinema favourite shows the empty message and goes back to the
		// Favorites screen.
		removeAt(list, 0, R.id.fav_cinemas_item_remove_btn);
		Dialog dialog = waitForDialog();
		assertEquals("You haven't added any cinemas yet.", dialogMessage(dialog));
		pressOk(dialog);
		waitForScreen(FavoritesFragment.class);

		click(main, R.id.favorites_movies_btn);
		AbsListView grid = waitForList(main, R.id.fav_movies_gv);
		// the movie was dropped elsewhere meanwhile: the service refuses, the row stays
		new Schedule().MoviesRemoveFromFavorites(DEVICE_ID, "102", "1", "False");
		removeAt(grid, 0, R.id.now_playing_cross_btn);
		// The service's refusal text is checked word for word.
		assertEquals("Not removed from from \nyour favoritelist", dialogMessage(waitForDialog()));
		// After a refused removal the row count stays at 1.
		assertEquals(1, grid.getAdapter().getCount());
	}

	// ---- issue 8: history

	@Test
	public void historyListsTwoPaidBookings() throws Exception {
		MainActivity main = launchHome();
		// Two paid bookings give the history screen two rows.
		book("101", "C5,C6");
		book("102", "D1");
		click(main, R.id.home_history_btn);
		AbsListView list = waitForList(main, R.id.history_lv);
		assertEquals(2, list.getAdapter().getCount());
		// orders().get(0) is the first booking (movie 101), which the newest-first history shows
		// at row 1.
		JSONObject first = new JSONObject(CinemaServer.orders().get(0).toString());
		// newest first
		assertEquals(first.getString("MovieName"), rowText(list, 1, R.id.history_item_movie_tv));
		assertEquals(first.getString("BookingNumber"), rowText(list, 1, R.id.history_item_booking_no_tv));
		assertEquals(first.getString("ShowTime"), rowText(list, 1, R.id.history_item_showtime_tv));
		// The totals match 50000 per seat plus a 5000 booking fee, as the details test shows for
		// movie 101: two seats give 2 × 50000 + 5000 = 105000, and the one-seat booking shows
		// 55000.
		assertEquals("105000", rowText(list, 1, R.id.history_item_total_tv));
		assertEquals("55000", rowText(list, 0, R.id.history_item_total_tv));
	}

	@Test
	public void aBookingsDetailsShowItsSeatsPricesAndQrCode() throws Exception {
		MainActivity main = launchHome();
		book("101", "C5,C6");
		JSONObject order = new JSONObject(CinemaServer.orders().get(0).toString());
		click(main, R.id.home_history_btn);
		tapRow(waitForList(main, R.id.history_lv), 0);
		waitForScreen(HistoryDetailsFragment.class);
		waitUntil(() -> main.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
		assertEquals(order.getString("BookingId"), text(main, R.id.history_booked_id));
		assertEquals(order.getString("BookingNumber"), text(main, R.id.history_booking_no));
		assertEquals(order.getString("MovieName"), text(main, R.id.history_movie_title));
		assertEquals("Renvelia Central Park", text(main, R.id.history_cinema));
		assertEquals(order.getString("ShowTime"), text(main, R.id.history_showtime));
		// The seats sent as "C5,C6" are shown as "C5, C6".
		assertEquals("C5, C6", text(main, R.id.history_selected));
		assertEquals("50000", text(main, R.id.history_price_perticket));
		assertEquals("100000", text(main, R.id.history_ticket_total));
		assertEquals("5000", text(main, R.id.history_booking_fee));
		// 2 × 50000 = 100000 for the tickets, plus the 5000 fee, gives the 105000 total.
		assertEquals("105000", text(main, R.id.history_total_price));
		// A drawable on history_iv shows that the QR code image was set.
		assertNotNull(((ImageView) main.findViewById(R.id.history_iv)).getDrawable());
	}

	@Test
	public void noBookingsOrAFailedRequestShowTheEmptyMessage() throws Exception {
		// Two runs: an empty failing list leaves the service working but with no bookings, and
		// failing "GetHistory" makes the request fail. Both must show the same empty message, and
		// each run relaunches Home.
		for (String[] failing : new String[][] { {}, { "GetHistory" } }) {
			MainActivity main = launchHome();
			CinemaServer.setFailing(failing);
			click(main, R.id.home_history_btn);
			Dialog dialog = waitForDialog();
			assertEquals("No histories are available", dialogMessage(dialog));
			pressOk(dialog);
			waitForScreen(HomeFragment.class);
		}
	}

	@Test
	public void aRefusedDetailRequestShowsTheServiceTextAndGoesBack() throws Exception {
		MainActivity main = launchHome();
		book("101", "C5");
		// The order id is read before reset because reset drops the service's orders.
		String orderId = new JSONObject(CinemaServer.orders().get(0).toString()).getString("OrderId");
		click(main, R.id.home_history_btn);
		AbsListView list = waitForList(main, R.id.history_lv);
		// the service has since lost its bookings (restarted)
		CinemaServer.reset();
		tapRow(list, 0);
		Dialog dialog = waitForDialog();
		// The service's refusal text, which includes the order id, is shown as is.
		assertEquals("Booking " + orderId + " was not found for this device", dialogMessage(dialog));
		pressOk(dialog);
		waitForScreen(HistoryFragment.class);
	}

	// ---- helpers

	private static LinkedHashSet<String> set(String... ids) {
		return new LinkedHashSet<>(Arrays.asList(ids));
	}

	private static String rowText(AbsListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private static void tapRow(AbsListView list, int position) {
		// Unlike tap for grids, the row view built by the adapter is passed along with the
		// position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	/** Taps a row's remove control and confirms with Yes. */
	private static void removeAt(AbsListView list, int position, int button) {
		list.getAdapter().getView(position, null, list).findViewById(button).performClick();
		pressYesNo(true);
	}

	private static void pressYesNo(boolean yes) {
		// idle lets the click show its confirmation before the latest dialog is read. The message
		// check makes a dialog of any other kind fail here instead of being answered.
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Do you want to remove from \nyour favourite list",
				((TextView) dialog.findViewById(R.id.toast_view_YNmessage_tv)).getText().toString());
		dialog.findViewById(yes ? R.id.alert_dialog_yes_btn : R.id.alert_dialog_no_btn).performClick();
		// idle again lets the work triggered by the Yes or No press run before the caller checks
		// the list or the service.
		idle();
	}

	private static void waitForImage(Activity main, int id) {
		// Images load asynchronously, so this polls for a drawable rather than checking once.
		waitUntil(() -> ((ImageView) main.findViewById(id)).getDrawable() != null);
	}

	private static String webText(Activity main, int id) {
		// loaded with a base URL: a "#" or "%" in the page stays text
		return shadowOf((WebView) main.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	/**
	 * Starts from Home and returns the list only once its adapter is filled.
	 */
	private static AbsListView openFavourites(Activity main, int button, int list) {
		click(main, R.id.home_favorites_btn);
		waitForScreen(FavoritesFragment.class);
		click(main, button);
		return waitForList(main, list);
	}

	private static void openPromoDetails(Activity main, AbsListView list, int position) {
		tapRow(list, position);
		waitForScreen(PromoDetailsFragment.class);
		// The details container becomes visible only when the promo's details are in, so the test
		// waits on it instead of on the fragment alone.
		waitUntil(() -> main.findViewById(R.id.promo_fragment_containr_layout).getVisibility() == View.VISIBLE);
	}

	private static void toggleFavourite(Activity main, String message) {
		// One control both adds and removes, depending on the current favourite state, so each
		// call flips that state.
		click(main, R.id.promos_details_addToFaver_rel);
		Dialog dialog = waitForDialog();
		assertEquals(message, dialogMessage(dialog));
		pressOk(dialog);
	}

	/**
	 * A paid booking of the movie's first show at Renvelia Central Park (Regular), made with the
	 * service calls of the booking screens: show, seats, contact details, OVO payment.
	 */
	private static void book(String movieId, String seats) throws Exception {
		// Each call feeds the next: the first show date gives the first show's ScheduleId, and the
		// seat layout gives a RequestId. Confirming the seats with that RequestId returns the
		// order whose OrderId and GrossAmount the payment uses. "11" is the cinema id that the
		// favourites tests show as Renvelia Central Park.
		Schedule s = new Schedule();
		String date = new JSONObject(s.GetShowDate(movieId, "1", "11", "1")).getJSONArray("ScheduleShowDate").getJSONObject(0)
				.getString("ShowDate");
		String show = new JSONObject(s.GetShowTime(movieId, "1", "11", "1", date)).getJSONArray("CinemaShowTime").getJSONObject(0)
				.getString("ScheduleId");
		String request = new JSONObject(s.GetSeatLayout(show, 0, false, "")).getString("RequestId");
		JSONObject order = new JSONObject(s.RequestSeatsConfirm(DEVICE_ID, request, seats));
		s.UpdateCustomerInfo(DEVICE_ID, request, "Rina Putri", "rina.putri@mail.example", "081234567890", "0", 0, false, "");
		// The service is set to paid before the checkout call, so the checkout answers with
		// ErrorCode "0", which the last line asserts.
		CinemaServer.setPaid(true);
		JSONObject paid = new JSONObject(soap("PaymentCheckoutProcessOVO", "OrderId", order.getString("OrderId"), "UserEmail",
				"rina.putri@mail.example", "UserMobileNo", "081234567890", "OVOCardNumber", "", "GrossAmount",
				order.getString("GrossAmount"), "OVOMobileNo", "081234567890"));
		assertEquals("0", paid.getString("ErrorCode"));
	}

	/** An ISchedule call as FragmentOVOPayment sends it. */
	private static String soap(String op, String... nameValues) throws Exception {
		// Names and values alternate in nameValues; an odd count would make nameValues[i + 1]
		// throw.
		SoapObject request = new SoapObject("http://tempuri.org/", op);
		for (int i = 0; i < nameValues.length; i += 2)
			request.addProperty(nameValues[i], nameValues[i + 1]);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// dotNet = true makes ksoap2 encode the request in the form .NET SOAP services expect.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		// The SOAP action is the ISchedule operation under the tempuri namespace; the transport
		// waits up to 60000 ms.
		new HttpTransportSE(new Schedule().url, 60000).call("http://tempuri.org/ISchedule/" + op, envelope);
		return envelope.getResponse().toString();
	}
}
