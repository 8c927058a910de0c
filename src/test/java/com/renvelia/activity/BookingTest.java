/*
 * Robolectric tests of ticket booking against the in-process CinemaServer. Helpers walk Home,
 * Movies and Buy Tickets, choose movie, city, cinema, class, date and time through the wheel
 * pickers, tap seats by tag, enter contact details and pay. The tests compare labels, totals,
 * dialogs and calendar inserts with the orders the server stored. The helpers chain in a fixed
 * order, chooseShow then holdRegularSeats then toOvo, and each step waits for the service's answer
 * before the next. The main field carries the activity between the helpers of one test.
 */
package com.renvelia.activity;

import static com.renvelia.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowDialog;

import standin.CinemaServer;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {

	/**
	 * JUnit makes a new instance for each test, so this starts null. It is set either by
	 * chooseShow or by a test that launches first.
	 */
	MainActivity main;

	/** Opens a picker's wheel (once its list has come) and picks the row named name, or row index when name is null. */
	void pick(int picker, String name, int index) {
		// A picker does nothing until its list has come, so it is clicked again on each pass until
		// the wheel panel shows.
		waitUntil(() -> {
			click(main, picker);
			return main.findViewById(R.id.lnrwheelCinema).getVisibility() == View.VISIBLE;
		});
		WheelView wheel = main.findViewById(R.id.wvBuyTicketMovie);
		// The row index is set first. With a name, rows 0 to 9 are tried in turn until the middle
		// child, read as the selected row, shows it. The assert fails if none of the first ten
		// does.
		wheel.setCurrentItem(index);
		for (int i = 0; name != null && !name.equals(((TextView) wheel.getChildAt(1)).getText().toString()); i++) {
			assertTrue(name + " offered", i < 10);
			wheel.setCurrentItem(i);
		}
		// Clicking the wheel confirms the row.
		wheel.performClick();
		idle();
	}

	/** Home, Movies, Buy Tickets: The Last Horizon in Jakarta at Central Park, tomorrow's first show of the class. */
	void chooseShow(String className) {
		// A test that launched and then changed service data keeps that activity, because
		// launching again would reset the data.
		if (main == null)
			main = launchHome();
		click(main, R.id.home_movies_btn);
		waitForScreen(MoviesFragment.class);
		click(main, R.id.movies_buy_tickest_btn);
		waitForScreen(BuyTicketsFragment.class);
		pick(R.id.buy_ticket_movie_tv, "The Last Horizon", 0);
		pick(R.id.buy_ticket_city_tv, "Jakarta", 0);
		pick(R.id.buy_ticket_cinema_tv, "Renvelia Central Park", 0);
		pick(R.id.buy_ticket_class_tv, className, 0);
		// Index 1 is the second date, tomorrow, and index 0 is the first time on that day.
		pick(R.id.buy_ticket_date_tv, null, 1);
		pick(R.id.buy_ticket_time_tv, null, 0);
		// The seat section only appears once the seat map has come for the chosen show.
		waitUntil(() -> main.findViewById(R.id.buy_ticket_seat_section).getVisibility() == View.VISIBLE);
	}

	void tapSeats(String... seats) {
		// Seats are found by their row-and-number tag. One idle after all taps lets the screen
		// update the selection and the total.
		for (String seat : seats)
			main.findViewById(R.id.buy_ticket_seat_container).findViewWithTag(seat).performClick();
		idle();
	}

	/** A regular show with A1 and A2 held, on the customer details with the payment methods shown. */
	void holdRegularSeats() {
		chooseShow("Screenhall Regular");
		tapSeats("A1", "A2");
		// Continue holds the seats on the service, which stores an unpaid order.
		click(main, R.id.buy_ticket_continue_btn);
		waitForScreen(CustomerDetailsFragment.class);
		// The payment buttons only appear once the payment methods have come.
		waitUntil(() -> main.findViewById(R.id.customer_details_ovo_btn).getVisibility() == View.VISIBLE);
	}

	void fillContact(String mobile) {
		((EditText) main.findViewById(R.id.customer_details_name_et)).setText("Ani Wijaya");
		((EditText) main.findViewById(R.id.customer_details_email_et)).setText("ani@mail.example");
		((EditText) main.findViewById(R.id.customer_details_mobile_et)).setText(mobile);
	}

	/** Held seats, contact given, on the OVO screen. */
	void toOvo() {
		holdRegularSeats();
		fillContact("081234567890");
		click(main, R.id.customer_details_ovo_btn);
		waitForScreen(FragmentOVOPayment.class);
	}

	void payWithOvo(String number) {
		((EditText) main.findViewById(R.id.payment_ovo_mobile_no_et)).setText(number);
		click(main, R.id.payment_continue_btn);
	}

	String message() {
		// OK is pressed before returning, so the caller continues from the screen that OK leads
		// to.
		Dialog dialog = waitForDialog();
		String message = dialogMessage(dialog);
		pressOk(dialog);
		return message;
	}

	JsonObject order() {
		List<JsonObject> orders = CinemaServer.orders();
		// Each test makes at most one order, so exactly one is required.
		assertEquals(1, orders.size());
		return orders.get(0);
	}

	@Test
	public void choosingMovieCityCinemaClassDateAndTimeReachesTheSeatStep() {
		chooseShow("Screenhall Regular");
		String date = text(main, R.id.buy_ticket_date_tv), time = text(main, R.id.buy_ticket_time_tv);
		// The show info has three lines: the movie, the cinema with studio and class, then the
		// picked date and time.
		assertEquals("The Last Horizon\nRenvelia Central Park, Studio 1 (Screenhall Regular)\n" + date + " " + time,
				text(main, R.id.buy_ticket_show_info_tv));
		// A seat tagged H12 shows the map reaches row H and seat 12.
		assertNotNull(main.findViewById(R.id.buy_ticket_seat_container).findViewWithTag("H12"));
	}

	@Test
	public void movieDetailsFillMovieAndCityAndAShowTimeOpensTheSeatStep() {
		main = launchHome();
		click(main, R.id.home_movies_btn);
		waitForScreen(MoviesFragment.class);
		click(main, R.id.movies_now_playing_btn);
		waitForScreen(NowPlayingFragment.class);
		GridView grid = main.findViewById(R.id.now_playing_gv);
		waitUntil(() -> grid.getCount() > 0);
		// Position 0 opens the details of the first movie in the grid.
		grid.performItemClick(null, 0, 0);
		waitForScreen(MovieInfoFragment.class);
		waitUntil(() -> text(main, R.id.movie_info_movie_name_tv).length() > 0);
		String movie = text(main, R.id.movie_info_movie_name_tv);
		click(main, R.id.movie_info_buy_tickets_btn);
		waitForScreen(BuyTicketsFragment.class);
		// The city is filled in from the stored Jakarta, and the movie comes from the details
		// screen.
		waitUntil(() -> text(main, R.id.buy_ticket_city_tv).equals("Jakarta"));
		assertEquals(movie, text(main, R.id.buy_ticket_movie_tv));
		pick(R.id.buy_ticket_cinema_tv, "Renvelia Central Park", 0);
		// the class list has answered before the screen is left
		waitForAnswers(main);

		// a show time of Renvelia Gold, tomorrow
		click(main, R.id.header_menu_btn);
		shadowOf((ListView) main.findViewById(R.id.drawer_list)).performItemClick(MainActivity.ROW_RENVELIA_GOLD);
		waitForScreen(RenveliaGoldFragment.class);
		ListView schedule = main.findViewById(R.id.renvelia_gold_cinema_list);
		waitUntil(() -> schedule.getAdapter() != null && schedule.getAdapter().getCount() > 0);
		// The adapter from before the day change is kept, so that a new adapter object marks the
		// arrival of tomorrow's answer.
		Object today = schedule.getAdapter();
		click(main, R.id.renvelia_gold_timing_btn2);
		// tomorrow's schedule has replaced today's before a time is tapped and the screen left
		waitUntil(() -> {
			// 100 ms of looper time on each pass lets delayed answers land.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return schedule.getAdapter() != today && main.findViewById(R.id.renvelia_gold_tv_1) != null;
		});
		TextView slot = main.findViewById(R.id.renvelia_gold_tv_1);
		// The slot's first line is its time. Only its first five characters are compared with the
		// end of the show info.
		String time = slot.getText().toString().split("\n")[0];
		slot.performClick();
		waitForScreen(BuyTicketsFragment.class);
		waitUntil(() -> main.findViewById(R.id.buy_ticket_seat_section).getVisibility() == View.VISIBLE);
		// A slot from the Gold schedule opens Buy Tickets on the Screenhall Gold class with the
		// seats already shown.
		assertTrue(text(main, R.id.buy_ticket_show_info_tv), text(main, R.id.buy_ticket_show_info_tv).contains("(Screenhall Gold)"));
		assertTrue(time, text(main, R.id.buy_ticket_show_info_tv).endsWith(time.substring(0, 5)));
	}

	@Test
	public void pickedSeatsAreHeldAndTheTotalShown() {
		chooseShow("Screenhall Regular");
		View sold = main.findViewById(R.id.buy_ticket_seat_container).findViewWithTag("E6");
		// E6 is disabled, so tapping it below adds nothing to the selection.
		assertFalse(sold.isEnabled());
		tapSeats("E6", "A1", "A2");
		assertEquals("Seats: A1,A2", text(main, R.id.buy_ticket_selected_tv));
		// Two seats give 105000. With 50000 per ticket shown on the summary, 5000 comes on top of
		// the seats.
		assertEquals("Total: Rp. 105000", text(main, R.id.buy_ticket_total_tv));
		click(main, R.id.buy_ticket_continue_btn);
		waitForScreen(CustomerDetailsFragment.class);
		assertEquals("Total: Rp. 105000", text(main, R.id.customer_details_total_tv));
		// The held order lists the seats as a JSON array, and Paid stays false until payment.
		assertEquals("[\"A1\",\"A2\"]", order().get("Seats").toString());
		assertFalse(order().get("Paid").getAsBoolean());
	}

	@Test
	public void contactDetailsAndOvoRefuseAMobileOfTheWrongLength() {
		holdRegularSeats();
		fillContact("0812345");
		click(main, R.id.customer_details_ovo_btn);
		// "0812345" has 7 digits, fewer than the 10 to 13 allowed.
		assertEquals("Mobile Number must be of 10 to 13 digit", message());
		fillContact("081234567890");
		click(main, R.id.customer_details_ovo_btn);
		waitForScreen(FragmentOVOPayment.class);
		// Moving on to OVO stores the contact details on the order.
		assertEquals("ani@mail.example", order().get("Email").getAsString());
		assertEquals("081234567890", order().get("Mobile").getAsString());
		// OVO's field mode "M" asks for the mobile number only
		assertEquals(View.VISIBLE, main.findViewById(R.id.con_lay2).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.con_lay1).getVisibility());
		// Nine digits are refused on the OVO screen before any payment request, so PaymentTransId
		// stays empty.
		payWithOvo("081234567");
		assertEquals("Mobile Number must be of 10 digit", message());
		assertEquals("", order().get("PaymentTransId").getAsString());
		// ten digits are enough: the (unpaid) payment is asked for
		payWithOvo("0812345678");
		assertEquals("OVO payment was not completed", message());
	}

	@Test
	public void unpaidOvoShowsTheMessageAndOkGoesToCinemas() {
		toOvo();
		payWithOvo("081234567890");
		assertEquals("OVO payment was not completed", message());
		waitForScreen(CinemasFragment.class);
		// OK after an unpaid payment leads to Cinemas, and the order stays unpaid.
		assertFalse(order().get("Paid").getAsBoolean());
	}

	@Test
	public void ovoInCardModeSendsTheCardNumber() {
		main = launchHome();
		// Set after launchHome, whose server reset would otherwise undo it; chooseShow then reuses
		// this activity.
		CinemaServer.data().getAsJsonObject("payment").addProperty("ovoFieldMode", "C");
		toOvo();
		assertEquals(View.VISIBLE, main.findViewById(R.id.con_lay1).getVisibility());
		((EditText) main.findViewById(R.id.payment_ovo_no_et)).setText("6011000099998888");
		click(main, R.id.payment_continue_btn);
		assertEquals("OVO payment was not completed", message());
		assertEquals("6011000099998888", order().get("OvoCardNumber").getAsString());
		// In card mode the mobile number is sent empty.
		assertEquals("", order().get("OvoMobileNo").getAsString());
	}

	@Test
	public void aFailedOvoPaymentIsToldAndARetryFromTheSameScreenPays() {
		toOvo();
		// Only the checkout call fails. The app reports a timeout and goes to Cinemas.
		CinemaServer.setFailing("PaymentCheckoutProcessOVO");
		payWithOvo("081234567890");
		assertEquals("Payment Failed cause of timeout. Please try again", message());
		waitForScreen(CinemasFragment.class);
		// Back from Cinemas returns to the OVO screen of the same order, so the retry pays the
		// order that is already held.
		click(main, R.id.header_back_btn);
		waitForScreen(FragmentOVOPayment.class);
		// Called with no arguments, setFailing leaves no method failing.
		CinemaServer.setFailing();
		CinemaServer.setPaid(true);
		payWithOvo("081234567890");
		waitForScreen(OrderSummaryFragment.class);
		waitUntil(() -> main.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
		assertTrue(order().get("Paid").getAsBoolean());
		// the app closed on the summary runs no transaction after its end
		controller.pause().stop().destroy();
	}

	@Test
	public void aFailedOrderSummaryRequestIsTold() {
		toOvo();
		CinemaServer.setPaid(true);
		// The payment succeeds but the summary call fails, so the summary screen opens and shows
		// the failure there.
		CinemaServer.setFailing("GetOrderSummary_V2");
		payWithOvo("081234567890");
		waitForScreen(OrderSummaryFragment.class);
		assertEquals("Server not Found", message());
	}

	@Test
	public void paidOvoShowsTheOrderSummaryAndSaveAddsACalendarEvent() throws Exception {
		toOvo();
		CinemaServer.setPaid(true);
		payWithOvo("081234567890");
		waitForScreen(OrderSummaryFragment.class);
		waitUntil(() -> main.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
		JsonObject order = order();
		assertTrue(order.get("Paid").getAsBoolean());
		assertEquals(order.get("BookingNumber").getAsString(), text(main, R.id.history_booking_no));
		assertEquals("The Last Horizon", text(main, R.id.history_movie_title));
		assertEquals("Renvelia Central Park", text(main, R.id.history_cinema));
		assertEquals("A1, A2", text(main, R.id.history_selected));
		assertEquals("50000", text(main, R.id.history_price_perticket));
		// The total of 105000 stands against 50000 per ticket for two seats.
		assertEquals("105000", text(main, R.id.history_total_price));
		assertEquals("OVO", text(main, R.id.history_payment_mode));
		// The movie image has been set on the summary.
		assertNotNull(((ImageView) main.findViewById(R.id.history_iv)).getDrawable());

		String showTime = text(main, R.id.history_showtime);
		click(main, R.id.history_save_to_history_btn);
		// The event is inserted first, then its reminder.
		List<InsertStatement> inserts = shadowOf(main.getContentResolver()).getInsertStatements();
		assertEquals(2, inserts.size());
		ContentValues event = inserts.get(0).getContentValues(), reminder = inserts.get(1).getContentValues();
		assertEquals("content://com.android.calendar/events", inserts.get(0).getUri().toString());
		assertEquals("Watching The Last Horizon at Renvelia Theater Renvelia Central Park", event.getAsString(Events.TITLE));
		// The shown time is parsed in Locale.US. Whole minutes are compared, so the seconds and
		// milliseconds of the event start make no difference.
		long start = new SimpleDateFormat("hh:mm a, MMM dd, yyyy", Locale.US).parse(showTime).getTime();
		assertEquals(start / 60000, event.getAsLong(Events.DTSTART) / 60000);
		// The reminder is set 180 minutes, three hours, before the start.
		assertEquals(180, (int) reminder.getAsInteger(Reminders.MINUTES));
		assertEquals("content://com.android.calendar/reminders", inserts.get(1).getUri().toString());
		// Saving returns to Home.
		waitForScreen(HomeFragment.class);
	}

	@Test
	public void loggedInMemberPaysWithPoints() {
		main = launchHome();
		click(main, R.id.home_max_card_btn);
		waitForScreen(MaxxCardFragment.class);
		((EditText) main.findViewById(R.id.maxxcard_email_et)).setText("rina.putri@mail.example");
		((EditText) main.findViewById(R.id.maxxcard_password_et)).setText("maxx1234");
		click(main, R.id.maxxcard_login_btn);
		waitForScreen(MaxxCardWelcomeFragment.class);
		// the last of the welcome screen's lists has come before the screen is left
		waitUntil(() -> ((ListView) main.findViewById(R.id.maxxcard_starclass_list)).getAdapter() != null);
		click(main, R.id.header_menu_btn);
		// The drawer row goes Home with the login kept, so the customer details can offer points.
		shadowOf((ListView) main.findViewById(R.id.drawer_list)).performItemClick(MainActivity.ROW_HOME);
		waitForScreen(HomeFragment.class);
		holdRegularSeats();
		waitUntil(() -> main.findViewById(R.id.customer_details_points_btn).getVisibility() == View.VISIBLE);
		// The points button shows the member's balance as the service gives it.
		assertEquals("MaxxCard Points (1050 points)", text(main, R.id.customer_details_points_btn));
		fillContact("081234567890");
		click(main, R.id.customer_details_points_btn);
		waitForScreen(OrderSummaryFragment.class);
		waitUntil(() -> main.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
		assertEquals("MaxxCard Points", text(main, R.id.history_payment_mode));
		assertEquals("1050", text(main, R.id.history_ticket_loyalty_points));
		// A points payment is stored with PayType "lc".
		assertEquals("lc", order().get("PayType").getAsString());
	}

	@Test
	public void sessionTimeOutGoesHome() {
		holdRegularSeats();
		// Six minutes of looper time pass with no input. The timer then shows 3:59, so about ten
		// minutes were given from the hold.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
		assertEquals("Time left: 03:59", text(main, R.id.customer_details_timer_tv));
		fillContact("081234567890");
		click(main, R.id.customer_details_ovo_btn);
		waitForScreen(FragmentOVOPayment.class);
		// the OVO screen goes on from the time left
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
		// Four more minutes use up the remaining 3:59, so the time-out dialog shows. It cannot be
		// cancelled, only confirmed.
		Dialog dialog = waitForDialog();
		assertEquals("Session Time Out", dialogMessage(dialog));
		assertFalse(shadowOf(dialog).isCancelable());
		pressOk(dialog);
		waitForScreen(HomeFragment.class);
	}

	@Test
	public void seatLimitsAndTotal() {
		chooseShow("Screenhall Gold");
		// The class info gives the price per seat, the booking fee and the seat limits.
		assertEquals("Screenhall Gold: Rp. 150000 per seat, booking fee Rp. 10000\nMinimum 2, maximum 6 seats",
				text(main, R.id.buy_ticket_class_info_tv));
		click(main, R.id.buy_ticket_class_info_tv);
		ListView classes = ShadowDialog.getLatestDialog().findViewById(R.id.booking_class_lv);
		View row = classes.getAdapter().getView(0, null, classes);
		assertEquals("Minimum number of seats is 2", ((TextView) row.findViewById(R.id.txtMinNoOfSeat)).getText().toString());
		// Tapping a row closes the class dialog.
		row.findViewById(R.id.txtMinNoOfSeat).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// A1 is not selectable on this Gold show.
		assertFalse(main.findViewById(R.id.buy_ticket_seat_container).findViewWithTag("A1").isEnabled());
		click(main, R.id.buy_ticket_continue_btn);
		assertEquals("Please select minimum 2 seat(s)", message());
		// One seat gives 150000 plus the 10000 fee, which is 160000, and is still under the
		// minimum of 2.
		tapSeats("B1");
		assertEquals("Total: Rp. 160000", text(main, R.id.buy_ticket_total_tv));
		click(main, R.id.buy_ticket_continue_btn);
		assertEquals("Please select minimum 2 seat(s)", message());
		// C1 would be the seventh seat, so it is refused with a message and the six seats stay. 6
		// × 150000 + 10000 = 910000, so the fee is added once per booking.
		tapSeats("B2", "B3", "B4", "B5", "B6", "C1");
		assertEquals("You can select maximum 6 seat(s)", message());
		assertEquals("Seats: B1,B2,B3,B4,B5,B6", text(main, R.id.buy_ticket_selected_tv));
		assertEquals("Total: Rp. 910000", text(main, R.id.buy_ticket_total_tv));
		// Tapping a held seat again releases it: 5 × 150000 + 10000 = 760000.
		tapSeats("B1");
		assertEquals("Total: Rp. 760000", text(main, R.id.buy_ticket_total_tv));
		// Continue never succeeded, so no order exists.
		assertTrue(CinemaServer.orders().isEmpty());
	}
}
