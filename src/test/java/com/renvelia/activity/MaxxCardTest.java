/*
 * Drives the loyalty-card flow of MainActivity under Robolectric: from the Home tile through the
 * login form to the welcome screen and its three lists, then back out through logout. Each test
 * starts from launchHome. logIn chains openTile, enter and waitForLists, so later steps run only
 * once the welcome screen's lists are filled. The read helpers ask each adapter for a fresh row
 * view, so they see what the adapter would draw for that row whether or not it is scrolled into
 * view. The checks cover the member fields, the drawer's last row, the stored login response and
 * which dialogs appear.
 */
package com.renvelia.activity;

import static com.renvelia.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renvelia.util.RenveliaPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MaxxCardTest {

	/**
	 * Waits for Home first so that the click lands on the tile of a visible Home screen; calling
	 * this while another screen is shown fails inside waitForScreen instead of clicking a stale
	 * view.
	 */
	private static void openTile(MainActivity main) {
		waitForScreen(HomeFragment.class);
		click(main, R.id.home_max_card_btn);
	}

	/**
	 * Fills both fields and presses the login button without waiting, so each caller waits itself
	 * for the screen or dialog that follows.
	 */
	private static void enter(MainActivity main, String email, String password) {
		((EditText) main.findViewById(R.id.maxxcard_email_et)).setText(email);
		((EditText) main.findViewById(R.id.maxxcard_password_et)).setText(password);
		click(main, R.id.maxxcard_login_btn);
	}

	/** Logs Rina in from Home and waits until the welcome screen has all three lists. */
	private static MainActivity logIn() {
		MainActivity main = launchHome();
		openTile(main);
		waitForScreen(MaxxCardFragment.class);
		// These are the credentials the service accepts; the wrong-password test keeps the same
		// email and changes only the password.
		enter(main, "rina.putri@mail.example", "maxx1234");
		waitForLists(main);
		return main;
	}

	private static void waitForLists(MainActivity main) {
		waitForScreen(MaxxCardWelcomeFragment.class);
		// Reaching the welcome fragment is not enough, because its lists fill after the member's
		// data arrives. Waiting until the star-class list has an adapter lets callers read the
		// lists without racing the load.
		waitUntil(() -> ((ListView) main.findViewById(R.id.maxxcard_starclass_list)).getAdapter() != null);
	}

	/** Opens the drawer and reads its last row as shown. */
	private static String drawerLastRow(MainActivity main) {
		// The same header button opens and then closes the drawer, so the screen is left as it was
		// found.
		click(main, R.id.header_menu_btn);
		ListView list = (ListView) main.findViewById(R.id.drawer_list);
		ListAdapter adapter = list.getAdapter();
		// getView with a null convertView builds a new row for the last position (getCount() - 1);
		// on an empty adapter that position is -1 and the call fails.
		String title = ((TextView) adapter.getView(adapter.getCount() - 1, null, list).findViewById(R.id.title)).getText().toString();
		click(main, R.id.header_menu_btn);
		return title;
	}

	/** The row titles of a welcome list, as its adapter shows them. */
	private static String titles(MainActivity main, int listId, int titleId) {
		ListView list = (ListView) main.findViewById(listId);
		StringBuilder out = new StringBuilder();
		// A separator follows every title, including the last, so two rows give "A;B;" and an
		// empty list gives "".
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			out.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(titleId)).getText()).append(';');
		return out.toString();
	}

	@Test
	public void logInShowsTheMemberAndTheNextVisitOpensTheWelcomeScreen() {
		MainActivity main = logIn();
		assertEquals("Rina Putri", text(main, R.id.maxxcard_welcome_name_tv));
		assertEquals("Card No: 6011000012345678", text(main, R.id.maxxcard_welcome_card_tv));
		assertEquals("Points: 5000", text(main, R.id.maxxcard_welcome_points_tv));

		// Going back and pressing the tile again reaches the welcome screen with no credentials
		// entered, which shows that the login was kept.
		main.onBackPressed();
		openTile(main);
		waitForLists(main);
		assertEquals("Rina Putri", text(main, R.id.maxxcard_welcome_name_tv));
		// When a member is logged in, the drawer's last row shows the member's name; after logout
		// it reads "Log In".
		assertEquals("Rina Putri", drawerLastRow(main));
	}

	@Test
	public void wrongPasswordShowsTheServiceErrorAndStays() {
		MainActivity main = launchHome();
		openTile(main);
		waitForScreen(MaxxCardFragment.class);
		enter(main, "rina.putri@mail.example", "maxx9999");
		// The dialog shows the refusal text the service returned, and the app stays on the login
		// form.
		assertEquals("Invalid email or password", dialogMessage(waitForDialog()));
		assertTrue(screen() instanceof MaxxCardFragment);
		// A refused login leaves the stored login response empty, so the next visit does not skip
		// the form.
		assertEquals("", new RenveliaPref(main).getMaxxCardLoginResponse());
	}

	@Test
	public void emptyEmailOrPasswordIsRefusedBeforeAnyRequest() {
		MainActivity main = launchHome();
		openTile(main);
		waitForScreen(MaxxCardFragment.class);
		// Counting the dialogs shown so far lets the later check count only the dialogs this test
		// causes.
		int shown = ShadowDialog.getShownDialogs().size();
		// A single space counts as an empty email, so the input is trimmed before the check.
		enter(main, " ", "maxx1234");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Please enter Email", dialogMessage(dialog));
		// The message dialog is closed before the second attempt so that the next getLatestDialog
		// returns the new message.
		pressOk(dialog);
		enter(main, "rina.putri@mail.example", "");
		assertEquals("Please enter Password", dialogMessage(ShadowDialog.getLatestDialog()));
		// the two messages and no request's progress dialog
		assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
		assertTrue(screen() instanceof MaxxCardFragment);
	}

	@Test
	public void welcomeListsTheNewsAndOffers() {
		MainActivity main = logIn();
		// News rows keep their title in txtTitle, while offer and star-class rows use txttitle.
		assertEquals("Double points on weekdays;New Star Class level;", titles(main, R.id.maxxcard_news_list, R.id.txtTitle));
		// The offer list is shown only after its button is pressed, hence the isShown check before
		// reading it.
		click(main, R.id.maxxcard_offer_btn);
		assertTrue(main.findViewById(R.id.maxxcard_offer_list).isShown());
		assertEquals("Free drink with every Gold ticket;Birthday ticket;", titles(main, R.id.maxxcard_offer_list, R.id.txttitle));
		click(main, R.id.maxxcard_starclass_btn);
		assertEquals("Star Class premiere nights;", titles(main, R.id.maxxcard_starclass_list, R.id.txttitle));
		// Each page call reads the HTML that the first row of a list handed to its web view.
		assertEquals("<p>Earn double MaxxCard points on tickets for Monday to Thursday shows.</p>",
				page(main, R.id.maxxcard_news_list, R.id.webViewDes));
		assertEquals("<p>Show your MaxxCard at the Gold lounge.</p>", page(main, R.id.maxxcard_offer_list, R.id.webView1));
		assertEquals("<p>Invitations to premiere screenings for Star Class members.</p>",
				page(main, R.id.maxxcard_starclass_list, R.id.webView2));
	}

	/** The first row's description page, loaded with a base URL so that a "#" or "%" stays text. */
	private static String page(MainActivity main, int listId, int webId) {
		ListView list = (ListView) main.findViewById(listId);
		// This holds only if the row loaded its page through loadDataWithBaseURL; a row loaded any
		// other way gives no last load, and reading data then throws.
		return shadowOf((WebView) list.getAdapter().getView(0, null, list).findViewById(webId)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void logOutClearsTheMember() {
		MainActivity main = logIn();
		// After logout the tile opens the login form again instead of the welcome screen.
		click(main, R.id.maxxcard_logout_btn);
		openTile(main);
		waitForScreen(MaxxCardFragment.class);
		assertEquals("Log In", drawerLastRow(main));
	}
}
