/*
 * Exercises the Gold, Ultra XD and Junior screens, which share one layout and list a city's
 * cinemas, each with its movies and show times for one class on a chosen day. Tests edit the
 * CinemaServer data (adding shows, emptying or removing halls, or setting a request to fail), open
 * a Home tile through open, and compare the text rebuilt by schedule with an expected string. The
 * date buttons page through the week: button 2 is tomorrow; after Next Days, buttons 4 to 6 are
 * days 2 to 4, and the next page holds days 5 and 6. Booking checks read the schedule id handed to
 * BuyTicketsFragment, whose first six characters are the show's yyMMdd date.
 */
package com.renvelia.activity;

import static com.renvelia.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvelia.util.RenveliaPref;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CinemaServer;

/** Renvelia Gold, Ultra XD and Junior: the day's schedule of each special class (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class GoldScheduleTest {

	/**
	 * The eight time cells of a movie row, in screen order. tapTime indexes into this array, and
	 * schedule reads only the cells that are visible and sit in a visible parent.
	 */
	static final int[] TIMES = { R.id.renvelia_gold_tv_1, R.id.renvelia_gold_tv_2, R.id.renvelia_gold_tv_3,
			R.id.renvelia_gold_tv_4, R.id.renvelia_gold_tv_5, R.id.renvelia_gold_tv_6, R.id.renvelia_gold_tv_7,
			R.id.renvelia_gold_tv_8 };

	// ---- 1. today's schedule in the stored city

	@Test
	public void goldShowsTodaysScheduleOfTheStoredCity() {
		// launchHome stores Jakarta, so its two cinemas with a Gold hall appear.
		MainActivity main = open(launchHome(), R.id.home_renvelia_gold_btn, RenveliaGoldFragment.class);
		assertSchedule(main, "Renvelia Central Park: Midnight Harbour 13:00 19:30, The Last Horizon 16:15 22:00"
				+ " | Renvelia Kota Harmoni: Paper Lanterns 20:15");
		assertEquals("Jakarta", text(main, R.id.renvelia_gold_city_txt));
	}

	@Test
	public void ultraShowsTodaysScheduleOfTheStoredCity() {
		// The header title is checked as well because the three classes share one screen layout.
		MainActivity main = open(launch("Surabaya", "3"), R.id.home_ultra_xd_btn, UltraXDFragment.class);
		assertSchedule(main, "Renvelia Tunjungan Point: Midnight Harbour 16:45 21:15");
		assertEquals("Surabaya", text(main, R.id.renvelia_gold_city_txt));
		assertEquals("ULTRA XD", text(main, R.id.header_title_tv));
	}

	@Test
	public void juniorShowsTodaysScheduleOfTheStoredCity() {
		// The stored city decides the first schedule without the wheel being touched.
		MainActivity main = open(launch("Bandung", "2"), R.id.home_junior_btn, RenveliaJunior.class);
		assertEquals("JUNIOR", text(main, R.id.header_title_tv));
		assertSchedule(main, "Renvelia Braga Walk: Sky Pirates of Nira 11:00 14:00");
	}

	// ---- 2. another city on the wheel and another date

	@Test
	public void goldShowsTheChosenCityAndDay() {
		// The first schedule is checked before the pick so that the Surabaya text is not the first
		// load.
		MainActivity main = open(launchHome(), R.id.home_renvelia_gold_btn, RenveliaGoldFragment.class);
		assertSchedule(main, "Renvelia Central Park: Midnight Harbour 13:00 19:30, The Last Horizon 16:15 22:00"
				+ " | Renvelia Kota Harmoni: Paper Lanterns 20:15");
		pickCity(main, 2); // Jakarta, Bandung, Surabaya
		assertSchedule(main, "Renvelia Tunjungan Point: The Last Horizon 18:00");
		click(main, R.id.renvelia_gold_timing_btn3); // Next Days: days 2 to 4
		click(main, R.id.renvelia_gold_timing_btn_next); // days 5 and 6
		click(main, R.id.renvelia_gold_timing_btn4); // day 5, when Midnight Harbour plays too
		assertSchedule(main, "Renvelia Tunjungan Point: The Last Horizon 18:00, Midnight Harbour 14:15");
	}

	@Test
	public void ultraShowsTheChosenCityAndDay() {
		MainActivity main = launchHome();
		// The show is added before the tile is opened, so the screen's first requests already see
		// it.
		addShow("21", "2", "102", "09:00", 1); // Dago Hills, Ultra XD, tomorrow only
		open(main, R.id.home_ultra_xd_btn, UltraXDFragment.class);
		assertSchedule(main, "Renvelia Central Park: The Last Horizon 12:30 15:30 20:00");
		pickCity(main, 1); // Jakarta, Bandung, Surabaya
		assertEquals("Bandung", text(main, R.id.renvelia_gold_city_txt));
		assertSchedule(main, "Renvelia Dago Hills: The Last Horizon 14:00 20:30");
		// Button 2 is tomorrow, the only day the added show plays.
		click(main, R.id.renvelia_gold_timing_btn2);
		assertSchedule(main, "Renvelia Dago Hills: The Last Horizon 14:00 20:30, Midnight Harbour 09:00");
	}

	@Test
	public void juniorShowsTheChosenCityAndDay() {
		MainActivity main = launchHome();
		// Day 2 is reached through Next Days (button 3) and then its first button, button 4.
		addShow("22", "4", "106", "16:00", 2); // Braga Walk, Junior, the day after tomorrow only
		open(main, R.id.home_junior_btn, RenveliaJunior.class);
		assertSchedule(main, "Renvelia Central Park: Sky Pirates of Nira 10:15 12:45 15:15, Little Comet 17:30");
		pickCity(main, 1); // Jakarta, Bandung, Surabaya
		assertSchedule(main, "Renvelia Braga Walk: Sky Pirates of Nira 11:00 14:00");
		click(main, R.id.renvelia_gold_timing_btn3);
		click(main, R.id.renvelia_gold_timing_btn4);
		assertSchedule(main, "Renvelia Braga Walk: Sky Pirates of Nira 11:00 14:00, Little Comet 16:00");
	}

	// ---- 3. a movie name opens its details, a show time the booking of that show

	@Test
	public void goldMovieAndShowTimeOpenDetailsAndBooking() {
		MainActivity main = open(launchHome(), R.id.home_renvelia_gold_btn, RenveliaGoldFragment.class);
		openDetails(main, 0, "Midnight Harbour", "now");
		// back on the schedule, the first time of the first of two movies books that show
		waitForScreen(RenveliaGoldFragment.class);
		// The first time of the first movie, which is 13:00 (2D).
		tapTime(main, 0, 0);
		assertBooking(main, "Midnight Harbour", "Jakarta", "Renvelia Central Park", "Screenhall Gold", "13:00 (2D)",
				"1300113102");
	}

	@Test
	public void ultraMovieAndShowTimeOpenDetailsAndBooking() {
		MainActivity main = launchHome();
		// Day -1 adds the show for every day, so it also appears today as a second movie.
		addShow("11", "2", "102", "18:30", -1); // a second Ultra XD movie in Central Park
		open(main, R.id.home_ultra_xd_btn, UltraXDFragment.class);
		assertSchedule(main, "Renvelia Central Park: The Last Horizon 12:30 15:30 20:00, Midnight Harbour 18:30");
		// The added movie is row 1, so its name opens details while its times stay in row 1; row 0
		// is used for booking.
		openDetails(main, 1, "Midnight Harbour", "now");
		waitForScreen(UltraXDFragment.class);
		tapTime(main, 0, 0);
		assertBooking(main, "The Last Horizon", "Jakarta", "Renvelia Central Park", "Ultra XD", "12:30 (3D)",
				"1230112101");
	}

	@Test
	public void juniorMovieAndShowTimeOpenDetailsAndBooking() {
		MainActivity main = open(launchHome(), R.id.home_junior_btn, RenveliaJunior.class);
		assertSchedule(main, "Renvelia Central Park: Sky Pirates of Nira 10:15 12:45 15:15, Little Comet 17:30");
		// Little Comet is not out yet: its details open as coming soon
		openDetails(main, 1, "Little Comet", "coming");
		// Opening coming-soon details stores the movie status in the preferences as "1".
		assertEquals("1", new RenveliaPref(main).getMovieStatus());
		waitForScreen(RenveliaJunior.class);
		tapTime(main, 0, 0);
		assertBooking(main, "Sky Pirates of Nira", "Jakarta", "Renvelia Central Park", "Screenhall Junior",
				"10:15 (2D)", "1015114104");
	}

	// ---- 4. Gold's cinema list opens a cinema's details

	@Test
	public void goldCinemaListOpensTheCinemasDetails() {
		MainActivity main = open(launchHome(), R.id.home_renvelia_gold_btn, RenveliaGoldFragment.class);
		// the day's schedule ends the screen's requests: none answers after it is left
		waitUntil(() -> !schedule(main).isEmpty());
		// This list holds the class's cinemas in all cities, separate from the schedule list of
		// the picked city.
		ListView cinemas = main.findViewById(R.id.renvelia_gold_selected_location_list);
		// Four rows: the cinemas that have a hall of this class.
		waitUntil(() -> cinemas.getChildCount() == 4);
		View row = cinemas.getChildAt(3);
		assertEquals("Renvelia Tunjungan Point", rowText(row, R.id.gold_cinema_list_item_name_tv));
		assertEquals("Surabaya", rowText(row, R.id.gold_cinema_list_item_city_tv));
		shadowOf(cinemas).performItemClick(3);
		waitForScreen(CinemaInfoFragment.class);
		waitUntil(() -> text(main, R.id.cinema_info_name_tv).equals("Renvelia Tunjungan Point"));
	}

	// ---- 5. a city whose hall of the class plays on a later day only: the empty panel, then that day's show

	@Test
	public void goldLaterDayShowIsReachedThroughTheDateButtonsAndBooked() {
		// Braga Walk's Gold hall plays on day 3 only
		MainActivity main = open(launch("Bandung", "2"), R.id.home_renvelia_gold_btn, RenveliaGoldFragment.class);
		// Braga Walk's only Gold show is on day 3, so today's panel is empty first.
		assertLaterDayShow(main, "Renvelia Braga Walk: Midnight Harbour 19:00");
		tapTime(main, 0, 0);
		assertBooking(main, "Midnight Harbour", "Bandung", "Renvelia Braga Walk", "Screenhall Gold", "19:00 (2D)",
				"1900223102");
		// Day 3 reached through the buttons must be today plus three in the booked id.
		assertTrue(((BuyTicketsFragment) screen()).getArguments().getString("Schedule Id")
				.startsWith(LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("yyMMdd"))));
	}

	@Test
	public void juniorCitySwitchedToOneWithoutShowsTodayKeepsNoRowOfTheFirst() {
		MainActivity main = open(launchHome(), R.id.home_junior_btn, RenveliaJunior.class);
		assertSchedule(main, "Renvelia Central Park: Sky Pirates of Nira 10:15 12:45 15:15, Little Comet 17:30");
		// On this wheel index 2 is Surabaya.
		pickCity(main, 2); // Surabaya: Tunjungan Point's Junior hall plays on day 3 only
		// The empty panel proves that no movie row of Central Park survives the switch.
		assertLaterDayShow(main, "Renvelia Tunjungan Point: Sky Pirates of Nira 11:00");
	}

	// ---- rules and error paths

	/** Dates page by three; the end of the week says so; Next Days after a new city shows all three buttons. */
	@Test
	public void dateButtonsPageThroughTheWeek() {
		// Junior is left out; only these two tiles are paged here.
		for (int tile : new int[] { R.id.home_renvelia_gold_btn, R.id.home_ultra_xd_btn }) {
			// Fragment.class accepts whichever class screen the tile opens.
			MainActivity main = open(launchHome(), tile, Fragment.class);
			waitUntil(() -> !schedule(main).isEmpty());
			click(main, R.id.renvelia_gold_timing_btn3);
			// The second page holds days 5 and 6 only, so the third button is hidden.
			click(main, R.id.renvelia_gold_timing_btn_next);
			assertEquals(View.GONE, main.findViewById(R.id.renvelia_gold_timing_btn6).getVisibility());
			// Paging past the last day shows a message instead of a page.
			click(main, R.id.renvelia_gold_timing_btn_next);
			assertEquals("No shows available for the chosen day", dialogMessage(waitForDialog()));
			pressOk(waitForDialog());
			// Picking a city, even the same one, resets the buttons to the first page.
			pickCity(main, 0);
			waitUntil(() -> main.findViewById(R.id.renvelia_gold_timing_container1).getVisibility() == View.VISIBLE);
			click(main, R.id.renvelia_gold_timing_btn3);
			assertEquals(View.VISIBLE, main.findViewById(R.id.renvelia_gold_timing_btn6).getVisibility());
			// Prev from the Next Days page returns to the first page.
			click(main, R.id.renvelia_gold_timing_btn_prev);
			assertEquals(View.VISIBLE, main.findViewById(R.id.renvelia_gold_timing_container1).getVisibility());
		}
	}

	/** No cinema of the class: the chain stops at once; a city whose hall of the class has no shows: no dates. */
	@Test
	public void errorAnswersShowTheirMessage() {
		// Each case holds a tile, the class id of its halls, a cinema id or null, and the expected
		// message. With null, every hall of the class is removed; with an id, only that cinema's
		// hall loses its shows.
		Object[][] cases = { { R.id.home_renvelia_gold_btn, "3", null, "Cinemas are not available" },
				{ R.id.home_ultra_xd_btn, "2", null, "Cinemas are not available" },
				{ R.id.home_renvelia_gold_btn, "3", "31", "Server not Found" }, // Surabaya
				{ R.id.home_junior_btn, "4", "22", "Server not Found" } }; // Bandung
		for (Object[] c : cases) {
			// The launch city matches the edited cinema, so its empty hall is the one the screen
			// loads.
			MainActivity main = c[2] == null ? launchHome() : c[2].equals("31") ? launch("Surabaya", "3") : launch("Bandung", "2");
			for (JsonObject cinema : list(CinemaServer.data(), "cinemas"))
				for (Iterator<JsonElement> halls = cinema.getAsJsonArray("halls").iterator(); halls.hasNext();) {
					JsonObject hall = halls.next().getAsJsonObject();
					if (!hall.get("classId").getAsString().equals(c[1]))
						continue;
					if (c[2] == null)
						halls.remove();
					else if (cinema.get("id").getAsString().equals(c[2]))
						hall.add("shows", new JsonArray());
				}
			// The data is edited before the tile is opened, so the first answer already reflects
			// it.
			open(main, (Integer) c[0], Fragment.class);
			assertEquals(c[3], dialogMessage(waitForDialog()));
		}
	}

	@Test
	public void failedCinemaOrDateRequestsAreTold() {
		String[][] cases = { { "GetCinemaListForGold", "Cinemas are not available" },
				{ "GetScheduleShowDateForGold_V2", "Server not Found" } };
		for (String[] c : cases) {
			MainActivity main = launchHome();
			// Each case makes one of the two first requests fail; cinema list failures and date
			// failures show different messages.
			CinemaServer.setFailing(c[0]);
			open(main, R.id.home_renvelia_gold_btn, RenveliaGoldFragment.class);
			assertEquals(c[1], dialogMessage(waitForDialog()));
			waitForAnswers(main);
		}
	}

	/** A row view bound again to a movie with fewer times shows only that movie's times. */
	@Test
	public void aRecycledRowShowsOnlyItsOwnMoviesTimes() {
		// the last row has one time, the first more
		Object[][] cases = { { R.id.home_renvelia_gold_btn, "3", "Paper Lanterns 23:00" },
				{ R.id.home_ultra_xd_btn, "2", "Paper Lanterns 23:00" }, { R.id.home_junior_btn, null, "Little Comet 17:30" } };
		for (Object[] c : cases) {
			MainActivity main = launchHome();
			if (c[1] != null)
				addShow("11", (String) c[1], "103", "23:00", -1);
			open(main, (Integer) c[0], Fragment.class);
			waitUntil(() -> schedule(main).contains((String) c[2]));
			ListView movies = movies(main, 0);
			ListAdapter adapter = movies.getAdapter();
			// The row made for the first movie, which has several times, is passed back as the
			// convertView for the last movie, so any time cell left visible by the first binding
			// would be counted.
			View row = adapter.getView(adapter.getCount() - 1, adapter.getView(0, null, movies), movies);
			int shown = 0;
			for (int id : TIMES)
				if (row.findViewById(id).getVisibility() == View.VISIBLE
						&& ((View) row.findViewById(id).getParent()).getVisibility() == View.VISIBLE)
					shown++;
			// Exactly one time means the cells beyond the movie's own times were hidden again.
			assertEquals(1, shown);
		}
	}

	@Test
	public void withoutNetworkTheScreenSaysSoAndGoesBack() {
		for (int tile : new int[] { R.id.home_renvelia_gold_btn, R.id.home_junior_btn }) {
			MainActivity main = launchHome();
			waitForScreen(HomeFragment.class);
			ConnectivityManager network = main.getSystemService(ConnectivityManager.class);
			NetworkInfo connected = network.getActiveNetworkInfo();
			// The connected info is saved first so that it can be put back once the tile has been
			// checked.
			shadowOf(network).setActiveNetworkInfo(null);
			click(main, tile);
			assertEquals(SplashActivity.internetMsg, dialogMessage(waitForDialog()));
			pressOk(waitForDialog());
			waitForScreen(HomeFragment.class);
			// Puts the network back before the next tile is tried.
			shadowOf(network).setActiveNetworkInfo(connected);
		}
	}

	// ---- helpers

	/** Clicks a Home tile and waits for the class screen. */
	static MainActivity open(MainActivity main, int tile, Class<? extends Fragment> screen) {
		waitForScreen(HomeFragment.class);
		click(main, tile);
		waitForScreen(screen);
		// Returns the same activity so a call can wrap launchHome or launch inline.
		return main;
	}

	/** Adds a show to a cinema's hall of a class in the stand-in's data, on one day (or every day for -1). */
	static void addShow(String cinemaId, String classId, String movieId, String time, int day) {
		// Every hall that matches both ids gets the show; if none matches, the data is left
		// unchanged.
		for (JsonObject cinema : list(CinemaServer.data(), "cinemas"))
			for (JsonObject hall : list(cinema, "halls"))
				if (cinema.get("id").getAsString().equals(cinemaId) && hall.get("classId").getAsString().equals(classId))
					hall.getAsJsonArray("shows").add(JsonParser.parseString("{\"movieId\": \"" + movieId + "\", \"times\": [\""
							+ time + "\"]" + (day < 0 ? "" : ", \"days\": [" + day + "]") + "}"));
	}

	static List<JsonObject> list(JsonObject parent, String key) {
		List<JsonObject> out = new ArrayList<>();
		// Copies the array's elements into a list; an element that is not a JSON object makes
		// getAsJsonObject throw.
		parent.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
		return out;
	}

	static void pickCity(MainActivity main, int index) {
		// On these screens the city text opens the wheel, and the panel's visibility is not
		// checked.
		click(main, R.id.renvelia_gold_city_txt);
		WheelView wheel = main.findViewById(R.id.wvBuyTicketMovie);
		wheel.setCurrentItem(index);
		wheel.performClick();
		// Runs the posted main-looper work so that the new city's requests start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	static String rowText(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static ListView movies(Activity main, int cinema) {
		View row = ((ListView) main.findViewById(R.id.renvelia_gold_cinema_list)).getChildAt(cinema);
		// A null return means that the cinema row has not been laid out yet; callers wait until it
		// exists.
		return row == null ? null : (ListView) row.findViewById(R.id.renvelia_gold_lv);
	}

	/** The schedule as shown: "cinema: movie time time, movie time | cinema: ..." ("" before one is). */
	static String schedule(Activity main) {
		ListView cinemas = main.findViewById(R.id.renvelia_gold_cinema_list);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < cinemas.getChildCount(); i++) {
			// Only child views that exist are read, so cinemas that have not been laid out are
			// left out of the text.
			out.append(i > 0 ? " | " : "").append(rowText(cinemas.getChildAt(i), R.id.renvelia_gold_txt_header)).append(":");
			ListView movies = movies(main, i);
			for (int j = 0; j < movies.getChildCount(); j++) {
				View movie = movies.getChildAt(j);
				// Movie rows whose main layout is not visible are skipped, so they never reach the
				// text.
				if (movie.findViewById(R.id.renvelia_gold_item_main_lay).getVisibility() != View.VISIBLE)
					continue;
				out.append(j > 0 ? ", " : " ").append(rowText(movie, R.id.renvelia_gold_item_txt));
				for (int id : TIMES) {
					View time = movie.findViewById(id);
					// Only the part before the first space enters the text, so any suffix after
					// the time is dropped.
					if (time.getVisibility() == View.VISIBLE && ((View) time.getParent()).getVisibility() == View.VISIBLE)
						out.append(" ").append(rowText(movie, id).split(" ")[0]);
				}
			}
		}
		return out.toString();
	}

	static void assertSchedule(Activity main, String expected) {
		try {
			// Polls until the text matches. If it never does, the catch repeats the comparison
			// with assertEquals so the failure shows both strings.
			waitUntil(() -> expected.equals(schedule(main)));
		} catch (AssertionError e) {
			assertEquals(expected, schedule(main));
		}
	}

	/** Taps a movie name of the first cinema and checks the details opened for that movie and status. */
	static void openDetails(MainActivity main, int movie, String name, String status) {
		// Waits until the first cinema has at least movie + 1 rows before clicking.
		waitUntil(() -> movies(main, 0) != null && movies(main, 0).getChildCount() > movie);
		movies(main, 0).getChildAt(movie).findViewById(R.id.renvelia_gold_item_txt).performClick();
		MovieInfoFragment info = waitForScreen(MovieInfoFragment.class);
		// status is a field of MovieInfoFragment, so the check reads the fragment directly.
		assertEquals(status, info.status);
		waitUntil(() -> text(main, R.id.movie_info_movie_name_tv).equals(name));
		// Goes back so that callers can continue on the schedule screen.
		click(main, R.id.header_back_btn);
	}

	static void tapTime(Activity main, int movie, int time) {
		waitUntil(() -> movies(main, 0) != null && movies(main, 0).getChildCount() > movie);
		movies(main, 0).getChildAt(movie).findViewById(TIMES[time]).performClick();
		// Lets the click's navigation run before the booking screen is checked.
		idle();
	}

	/** The booking screen shows the show, and its schedule id (yyMMdd + the given rest) is that of the tapped time. */
	static void assertBooking(Activity main, String movie, String city, String cinema, String cls, String time,
			String idRest) {
		BuyTicketsFragment booking = waitForScreen(BuyTicketsFragment.class);
		String id = booking.getArguments().getString("Schedule Id");
		// The id must be exactly six date characters followed by the expected rest.
		assertTrue(id, id.length() == 6 + idRest.length() && id.endsWith(idRest));
		// The date part of the id, formatted in the US locale, must equal the date shown on the
		// booking screen.
		String date = LocalDate.parse(id.substring(0, 6), DateTimeFormatter.ofPattern("yyMMdd"))
				.format(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.US));
		assertEquals(movie + "|" + city + "|" + cinema + "|" + cls + "|" + date + "|" + time,
				text(main, R.id.buy_ticket_movie_tv) + "|" + text(main, R.id.buy_ticket_city_tv) + "|"
						+ text(main, R.id.buy_ticket_cinema_tv) + "|" + text(main, R.id.buy_ticket_class_tv) + "|"
						+ text(main, R.id.buy_ticket_date_tv) + "|" + text(main, R.id.buy_ticket_time_tv));
		// The show info arrives later, so only its start is checked once it appears.
		waitUntil(() -> text(main, R.id.buy_ticket_show_info_tv).startsWith(movie + "\n" + cinema));
	}

	/** No show today: the empty panel; Next Days, then the third day's button, shows that day's schedule. */
	static void assertLaterDayShow(MainActivity main, String expected) {
		// Both conditions are needed: a visible empty panel and no movie rows.
		waitUntil(() -> main.findViewById(R.id.renvelia_gold_lnr_visible).getVisibility() == View.VISIBLE
				&& schedule(main).isEmpty());
		// After Next Days, button 5 stands for day 3.
		click(main, R.id.renvelia_gold_timing_btn3);
		click(main, R.id.renvelia_gold_timing_btn5);
		assertSchedule(main, expected);
	}
}
