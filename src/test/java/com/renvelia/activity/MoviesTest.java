/*
 * Exercises the Movies section: the menu's four buttons, the now-playing and coming-soon grids for
 * the stored city, and the details screen with arrow paging, favourites, trailer and hand-off to
 * booking. Tests start at Home through launchHome (Jakarta) or launch with a city name and id, and
 * they read or change the CinemaServer data that the app queries. Each static helper waits until
 * the screen shows the result of its step before returning. back also waits until no request is
 * pending, so the header button is pressed in the state a user would find. The helpers are
 * package-private so that other tests can reuse them.
 */
package com.renvelia.activity;

import static com.renvelia.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.CinemaServer;

@RunWith(RobolectricTestRunner.class)
public class MoviesTest {

	@Test
	public void moviesMenuOpensItsFourScreens() {
		MainActivity main = launchHome();
		openMovies(main);
		// buttons and screens are parallel arrays: pressing buttons[i] must open screens[i].
		int[] buttons = { R.id.movies_now_playing_btn, R.id.movies_comming_soon_btn, R.id.movies_your_favourites_btn,
				R.id.movies_buy_tickest_btn };
		Class<?>[] screens = { NowPlayingFragment.class, ComingSoonFragment.class, FavoritesFragment.class,
				BuyTicketsFragment.class };
		for (int i = 0; i < buttons.length; i++) {
			click(main, buttons[i]);
			// asSubclass turns the Class<?> entry into a Fragment class for waitForScreen; an
			// entry that is not a Fragment would throw ClassCastException here.
			waitForScreen(screens[i].asSubclass(Fragment.class));
			// Leaving each screen through the header back button also checks that back returns to
			// the Movies menu every time.
			back(main);
			waitForScreen(MoviesFragment.class);
		}
	}

	@Test
	public void nowPlayingAndComingSoonListTheStoredCitysMovies() {
		MainActivity main = launchHome();
		openMovies(main);
		click(main, R.id.movies_now_playing_btn);
		assertEquals(Arrays.asList("The Last Horizon", "Midnight Harbour", "Paper Lanterns", "Sky Pirates of Nira"),
				names(grid(main, R.id.now_playing_gv), R.id.now_playing_tv1));
		// The second text view of a cell holds the rating; only the first movie's rating is
		// checked.
		assertEquals("13+", names(grid(main, R.id.now_playing_gv), R.id.now_playing_tv2).get(0));
		back(main);
		click(main, R.id.movies_comming_soon_btn);
		assertEquals(Arrays.asList("Echoes of Tomorrow", "Little Comet"),
				names(grid(main, R.id.coming_soon_gv), R.id.now_playing_tv1));

		// Relaunching with Surabaya (id "3") drops Paper Lanterns and Little Comet from the lists,
		// which shows that both grids follow the stored city.
		main = launch("Surabaya", "3");
		openMovies(main);
		click(main, R.id.movies_now_playing_btn);
		assertEquals(Arrays.asList("The Last Horizon", "Midnight Harbour", "Sky Pirates of Nira"),
				names(grid(main, R.id.now_playing_gv), R.id.now_playing_tv1));
		back(main);
		click(main, R.id.movies_comming_soon_btn);
		assertEquals(Collections.singletonList("Echoes of Tomorrow"),
				names(grid(main, R.id.coming_soon_gv), R.id.now_playing_tv1));
	}

	@Test
	public void cityWithoutMoviesShowsNoMoviesAndOkGoesBack() {
		// Medan (id "4") has no movies, so each list button answers with a dialog, and OK goes
		// back to the Movies menu instead of leaving an empty grid.
		MainActivity main = launch("Medan", "4");
		openMovies(main);
		for (int button : new int[] { R.id.movies_now_playing_btn, R.id.movies_comming_soon_btn }) {
			click(main, button);
			Dialog dialog = waitForDialog();
			assertEquals("No movies are available", dialogMessage(dialog));
			pressOk(dialog);
			waitForScreen(MoviesFragment.class);
		}
	}

	@Test
	public void tappedMovieShowsItsDetailsAndArrowsPageTheList() {
		MainActivity main = openDetails(R.id.movies_now_playing_btn, R.id.now_playing_gv, 1, "Midnight Harbour");
		assertEquals("Reza Pratama, Sinta Wulandari", text(main, R.id.movie_info_cast_tv));
		assertEquals("Nadia Hamid", text(main, R.id.movie_info_director_tv));
		assertEquals("Indonesian", text(main, R.id.movie_info_language_tv));
		assertEquals("Thriller", text(main, R.id.movie_info_genre_tv));
		assertEquals("112 Minutes", text(main, R.id.movie_info_runtime_tv));
		assertEquals("17+", text(main, R.id.movie_info_rating_tv));
		// Only the shape of the opening date is checked: two-digit day, three-letter month,
		// four-digit year.
		assertTrue(text(main, R.id.movie_info_opening_date_tv).matches("\\d\\d [A-Z][a-z]{2} \\d{4}"));
		ImageView poster = (ImageView) main.findViewById(R.id.movie_info_movie_iv);
		// The poster loads asynchronously, so the test waits for a drawable instead of asserting
		// at once.
		waitUntil(() -> poster.getDrawable() != null);

		// Paging wraps at both ends of the four-movie list. From index 1, right gives 2 (Paper
		// Lanterns), left gives 1 and then 0, another left wraps to 3 (Sky Pirates of Nira), and
		// right wraps back to 0.
		page(main, R.id.btnRight, "Paper Lanterns");
		page(main, R.id.btnLeft, "Midnight Harbour");
		page(main, R.id.btnLeft, "The Last Horizon");
		page(main, R.id.btnLeft, "Sky Pirates of Nira");
		page(main, R.id.btnRight, "The Last Horizon");
	}

	@Test
	public void addToFavouritesStoresTheMovieAndRemoveDropsIt() {
		MainActivity main = openDetails(R.id.movies_now_playing_btn, R.id.now_playing_gv, 0, "The Last Horizon");
		assertEquals("Add To Favorites", text(main, R.id.movie_info_add_to_favourite_btn));
		// The button label flips only after the service confirms the change.
		answer(main, R.id.movie_info_add_to_favourite_btn, "Successfully added to your favorite");
		assertEquals("Remove From Favorites", text(main, R.id.movie_info_add_to_favourite_btn));
		// Movie favourites are stored under type "1" for this DEVICE_ID.
		assertEquals(Collections.singleton("101"), CinemaServer.favourites(DEVICE_ID, "1"));

		// Two presses of the header back button return to Home, where openMovies expects to start.
		back(main);
		back(main);
		openMovies(main);
		click(main, R.id.movies_your_favourites_btn);
		waitForScreen(FavoritesFragment.class);
		click(main, R.id.favorites_movies_btn);
		// Favourite movie cells show their name in the same text view id as now-playing cells.
		assertEquals(Collections.singletonList("The Last Horizon"), names(grid(main, R.id.fav_movies_gv), R.id.now_playing_tv1));

		back(main);
		back(main);
		openMovies(main);
		click(main, R.id.movies_now_playing_btn);
		// Opening the details again shows "Remove From Favorites", so the label follows the stored
		// favourite and not any state kept on the screen.
		tap(grid(main, R.id.now_playing_gv), 0);
		waitUntil(() -> text(main, R.id.movie_info_movie_name_tv).equals("The Last Horizon"));
		assertEquals("Remove From Favorites", text(main, R.id.movie_info_add_to_favourite_btn));
		answer(main, R.id.movie_info_add_to_favourite_btn, "Successfully removed from your favorite");
		assertEquals("Add To Favorites", text(main, R.id.movie_info_add_to_favourite_btn));
		assertTrue(CinemaServer.favourites(DEVICE_ID, "1").isEmpty());
	}

	@Test
	public void trailerPlaysItsIdOrTellsThereIsNone() {
		MainActivity main = openDetails(R.id.movies_now_playing_btn, R.id.now_playing_gv, 0, "The Last Horizon");
		click(main, R.id.movie_info_trailer_btn);
		// getNextStartedActivity returns the next intent the activity started; the trailer id
		// travels in the "url" extra.
		Intent video = shadowOf(main).getNextStartedActivity();
		assertEquals(ShowVideoActivity.class.getName(), video.getComponent().getClassName());
		assertEquals("rvTrailer101", video.getStringExtra("url"));

		// Two left presses from index 0 go to 3 and then to 2, Paper Lanterns, which has no
		// trailer.
		page(main, R.id.btnLeft, "Sky Pirates of Nira");
		page(main, R.id.btnLeft, "Paper Lanterns");
		click(main, R.id.movie_info_trailer_btn);
		assertEquals("No Trailer available.", ShadowToast.getTextOfLatestToast());
		// No activity was started for the movie without a trailer; only a toast appears.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void buyTicketsOpensBookingWithTheMovieAndCity() {
		MainActivity main = openDetails(R.id.movies_now_playing_btn, R.id.now_playing_gv, 1, "Midnight Harbour");
		click(main, R.id.movie_info_buy_tickets_btn);
		waitForScreen(BuyTicketsFragment.class);
		// The booking screen fills its city field after its own load, so the test waits for the
		// text before checking the movie.
		waitUntil(() -> text(main, R.id.buy_ticket_city_tv).equals("Jakarta"));
		assertEquals("Midnight Harbour", text(main, R.id.buy_ticket_movie_tv));
	}

	@Test
	public void comingSoonDetailsOfferBookingOnlyWithShowsAndPageTheComingList() {
		MainActivity main = openDetails(R.id.movies_comming_soon_btn, R.id.coming_soon_gv, 0, "Echoes of Tomorrow");
		// Echoes of Tomorrow offers no booking, so its button is hidden with INVISIBLE.
		assertEquals(View.INVISIBLE, main.findViewById(R.id.movie_info_buy_tickets_btn).getVisibility());
		// Little Comet shows the buy button; paging right in the two-movie coming-soon list then
		// wraps back to index 0.
		page(main, R.id.btnRight, "Little Comet");
		assertEquals(View.VISIBLE, main.findViewById(R.id.movie_info_buy_tickets_btn).getVisibility());
		page(main, R.id.btnRight, "Echoes of Tomorrow");
	}

	@Test
	public void anActivityRecreatedOnTheDetailsStartsAgainFromHome() {
		MainActivity main = openDetails(R.id.movies_now_playing_btn, R.id.now_playing_gv, 0, "The Last Horizon");
		// Waiting for pending answers first keeps a late reply from landing on the activity being
		// torn down.
		waitForAnswers(main);
		// as after a rotation or a restore of the process: the details screen is not re-created
		controller.recreate();
		waitForScreen(HomeFragment.class);
	}

	@Test
	public void failedAnswersLeaveTheScreenAsItWas() {
		MainActivity main = openDetails(R.id.movies_now_playing_btn, R.id.now_playing_gv, 0, "The Last Horizon");
		// the movie leaves the service's list: adding it fails, then its details do
		CinemaServer.data().getAsJsonArray("movies").remove(0);
		// The add is refused because movie 101 is no longer in the service's list, and the label
		// stays "Add To Favorites".
		answer(main, R.id.movie_info_add_to_favourite_btn, "Not added to your favorite");
		assertEquals("Add To Favorites", text(main, R.id.movie_info_add_to_favourite_btn));
		// Paging right still works because Midnight Harbour is still listed; paging left back to
		// the removed movie fails, and OK returns to the grid.
		page(main, R.id.btnRight, "Midnight Harbour");
		click(main, R.id.btnLeft);
		Dialog dialog = waitForDialog();
		assertEquals("Movie details are not available", dialogMessage(dialog));
		pressOk(dialog);
		waitForScreen(NowPlayingFragment.class);

		// a favourite the service no longer holds is not removed
		tap(grid(main, R.id.now_playing_gv), 0);
		waitUntil(() -> text(main, R.id.movie_info_movie_name_tv).equals("Midnight Harbour"));
		// After the add succeeds, reset leaves the service without this favourite, so the removal
		// is refused and the label keeps "Remove From Favorites".
		answer(main, R.id.movie_info_add_to_favourite_btn, "Successfully added to your favorite");
		CinemaServer.reset();
		answer(main, R.id.movie_info_add_to_favourite_btn, "Not removed from your favorite");
		assertEquals("Remove From Favorites", text(main, R.id.movie_info_add_to_favourite_btn));
	}

	static void openMovies(MainActivity main) {
		// openMovies assumes Home is showing; it fails if called from any other screen.
		waitForScreen(HomeFragment.class);
		click(main, R.id.home_movies_btn);
		waitForScreen(MoviesFragment.class);
	}

	/** From Home (Jakarta): the Movies tile, a list button, then the movie at that position. */
	static MainActivity openDetails(int listButton, int gridId, int position, String name) {
		// Every call relaunches the app from Home, so a test that uses openDetails starts from
		// fresh activity state.
		MainActivity main = launchHome();
		openMovies(main);
		click(main, listButton);
		tap(grid(main, gridId), position);
		waitForScreen(MovieInfoFragment.class);
		waitUntil(() -> text(main, R.id.movie_info_movie_name_tv).equals(name));
		return main;
	}

	/** The grid once the service's list has filled it. */
	static GridView grid(MainActivity main, int id) {
		// Until the grid screen is shown, findViewById can return null or a view of another type.
		// The instanceof check runs first, so the cast in the second part is evaluated only once a
		// GridView is present.
		waitUntil(() -> main.findViewById(id) instanceof GridView && ((GridView) main.findViewById(id)).getAdapter() != null);
		return (GridView) main.findViewById(id);
	}

	/** The texts a grid's rows show in one of their views. */
	static List<String> names(GridView grid, int textId) {
		ListAdapter adapter = grid.getAdapter();
		List<String> out = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++)
			out.add(((TextView) adapter.getView(i, null, grid).findViewById(textId)).getText().toString());
		return out;
	}

	/** The header's back button, once no request holds the screen (as a user can press it). */
	static void back(MainActivity main) {
		// Without this wait a click could fall on a screen still held by a request.
		waitForAnswers(main);
		click(main, R.id.header_back_btn);
	}

	static void tap(GridView grid, int position) {
		// The item click passes a null view with the position as both position and id; idle then
		// lets the work the click posted run before the caller checks the screen.
		grid.performItemClick(null, position, position);
		idle();
	}

	static void page(MainActivity main, int arrow, String name) {
		click(main, arrow);
		// Waiting for the movie name after the arrow makes sure the next paging step starts from
		// the new movie.
		waitUntil(() -> text(main, R.id.movie_info_movie_name_tv).equals(name));
	}

	/** Clicks the button, waits for the answer's dialog with that message and closes it. */
	static void answer(MainActivity main, int button, String message) {
		click(main, button);
		// Any dialog that appears is taken as the answer; a different message fails the assertion
		// before the dialog is closed.
		Dialog dialog = waitForDialog();
		assertEquals(message, dialogMessage(dialog));
		pressOk(dialog);
	}
}
