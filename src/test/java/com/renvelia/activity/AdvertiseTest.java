/*
 * Robolectric tests of the advertise-with-us form reached from the Home tile. Helpers open the
 * form once its salutations and ad types have come from CinemaServer, fill every field with dates
 * chosen through the real date pickers, and send it, reading the message dialog that follows. The
 * tests compare the screen with CinemaServer.data() and with the enquiries the server stored. They
 * cover a filled form, refusals made by the app itself, an error answer, a failed call and reset.
 */
package com.renvelia.activity;

import static com.renvelia.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.CinemaServer;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseTest {

	/** Opens the form from the Home tile and waits for its ad types and salutations. */
	private static MainActivity openForm() {
		MainActivity main = launchHome();
		waitForScreen(HomeFragment.class);
		click(main, R.id.home_advertise_btn);
		waitForScreen(AdvertisementsFragment.class);
		// The check boxes and the spinner adapter are filled from separate answers, so the form is
		// only ready once both have come.
		waitUntil(() -> checks(main).getChildCount() > 0 && spinner(main).getAdapter() != null);
		return main;
	}

	private static LinearLayout checks(MainActivity main) {
		return (LinearLayout) main.findViewById(R.id.checkLinear);
	}

	private static CheckBox box(MainActivity main, int i) {
		return (CheckBox) checks(main).getChildAt(i);
	}

	private static Spinner spinner(MainActivity main) {
		return (Spinner) main.findViewById(R.id.spinnerSalutation);
	}

	private static EditText field(MainActivity main, int id) {
		return (EditText) main.findViewById(id);
	}

	/** Picks, in the field's date picker, the day that many days after the day it opens on. */
	private static void pickDate(MainActivity main, int id, int days) {
		click(main, id);
		// The click has opened a DatePickerDialog, which is now the latest dialog. The new date is
		// counted from the day the picker opens on, so it is relative, not fixed.
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		DatePicker picker = dialog.getDatePicker();
		// GregorianCalendar carries the addition across months and years. For example, the 30th of
		// a 30-day month plus 1 gives the 1st of the next month.
		Calendar day = new GregorianCalendar(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
		day.add(Calendar.DATE, days);
		dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		// Only the positive button writes the picked date into the field.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Fills every field, dates from the pickers (start tomorrow, end in three days), and checks two ad types. */
	private static void fill(MainActivity main) {
		// Position 0 is the placeholder, so 1 is the first real salutation, "Mr.".
		spinner(main).setSelection(1);
		field(main, R.id.etName).setText("Dewi Lestari");
		field(main, R.id.etCompanyName).setText("Layar Media");
		field(main, R.id.etDesignation).setText("Marketing Manager");
		field(main, R.id.etMobileNumber).setText("081311112222");
		field(main, R.id.etEmailAddress).setText("dewi@layar.example");
		field(main, R.id.etLocation).setText("Jakarta");
		pickDate(main, R.id.etStartDate, 1);
		pickDate(main, R.id.etEndDate, 3);
		// Boxes 0 and 2 are sent together as one adType, joined by a comma with no space.
		box(main, 0).setChecked(true);
		box(main, 2).setChecked(true);
	}

	/** Sends the form and returns the message shown (the service's answer comes 500 ms later). */
	private static String send(MainActivity main) {
		click(main, R.id.btnAdvertisementSend);
		waitUntil(() -> {
			// idleFor moves the looper clock 500 ms forward on each pass, past the service's
			// delay. A plain idle would only run tasks that are already due.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
					&& ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_message_tv) != null;
		});
		// The message is read before OK closes the dialog.
		String message = dialogMessage(ShadowDialog.getLatestDialog());
		pressOk(ShadowDialog.getLatestDialog());
		return message;
	}

	private static void assertCleared(MainActivity main) {
		// Position 0 and empty texts are the state left after a successful send or a reset.
		assertEquals(0, spinner(main).getSelectedItemPosition());
		for (int id : new int[] { R.id.etName, R.id.etCompanyName, R.id.etDesignation, R.id.etMobileNumber,
				R.id.etEmailAddress, R.id.etLocation, R.id.etStartDate, R.id.etEndDate })
			assertEquals("", field(main, id).getText().toString());
		for (int i = 0; i < checks(main).getChildCount(); i++)
			assertFalse(box(main, i).isChecked());
	}

	@Test
	public void formShowsLocationContentSalutationsAndAdTypes() {
		MainActivity main = openForm();
		JsonObject ad = CinemaServer.data().getAsJsonObject("advertising");
		assertEquals("Location: Jakarta", text(main, R.id.news_setlocation_txt));
		assertEquals(ad.get("pageContent").getAsString(), text(main, R.id.TvAdvertiseContent));
		// Five rows: the placeholder and four salutations.
		assertEquals(5, spinner(main).getAdapter().getCount());
		assertEquals("Select Salutation", spinner(main).getAdapter().getItem(0));
		assertEquals("Mr.", spinner(main).getAdapter().getItem(1));
		assertEquals(4, checks(main).getChildCount());
		assertEquals("On-screen Advertising", box(main, 0).getText().toString());
		assertEquals("App Banner", box(main, 3).getText().toString());
	}

	@Test
	public void sendingTheFilledFormStoresTheEnquiryAndClearsTheForm() {
		MainActivity main = openForm();
		fill(main);
		// The start date is read before sending, because a successful send clears the field.
		String start = field(main, R.id.etStartDate).getText().toString();
		assertEquals("Thank you, your advertisement request has been sent to our team.", send(main));
		// Exactly one stored enquiry shows the form was sent once.
		assertEquals(1, CinemaServer.enquiries().size());
		JsonObject enquiry = CinemaServer.enquiries().get(0);
		assertEquals("Mr.", enquiry.get("salutation").getAsString());
		assertEquals("dewi@layar.example", enquiry.get("email").getAsString());
		assertEquals("On-screen Advertising,Ticket Print", enquiry.get("adType").getAsString());
		assertEquals(start, enquiry.get("startDate").getAsString());
		assertCleared(main);
	}

	@Test
	public void aMissingOrWrongFieldShowsItsMessageAndSendsNothing() {
		MainActivity main = openForm();
		fill(main);
		// Each wrong value is set back before the next one is set, so each send has exactly one
		// reason to be refused. These checks run in the app, so the enquiry count stays 0.
		field(main, R.id.etName).setText("");
		assertEquals("Please enter Name", send(main));
		// A digit in the name is refused even though letters are present.
		field(main, R.id.etName).setText("Dewi 2");
		assertEquals("Please enter valid Name", send(main));
		field(main, R.id.etName).setText("Dewi Lestari");
		field(main, R.id.etEmailAddress).setText("dewi.layar.example");
		assertEquals("Please Enter valid Email Address", send(main));
		field(main, R.id.etEmailAddress).setText("dewi@layar.example");
		// The two picks leave the end date before the start date.
		pickDate(main, R.id.etStartDate, 5);
		pickDate(main, R.id.etEndDate, 1);
		assertEquals("Please Select Valid End Date", send(main));
		assertEquals(0, CinemaServer.enquiries().size());
	}

	@Test
	public void anAnswerWithAnErrorIsShownAndTheFormKept() {
		MainActivity main = openForm();
		fill(main);
		// Two digits pass the form's own checks, so the request is sent and the service's error
		// text is shown.
		field(main, R.id.etMobileNumber).setText("12");
		assertEquals("Invalid mobile number", send(main));
		assertEquals(0, CinemaServer.enquiries().size());
		// The field keeps its value, so an error answer leaves the form as it was.
		assertEquals("12", field(main, R.id.etMobileNumber).getText().toString());
	}

	@Test
	public void aFailedSendIsToldAndTheFormKept() {
		MainActivity main = openForm();
		fill(main);
		// Only this service method fails, and the app reports the failure with its generic
		// message.
		CinemaServer.setFailing("ProcessAdvertiseWithUsDetails");
		assertEquals("Server not Found", send(main));
		assertEquals("Dewi Lestari", field(main, R.id.etName).getText().toString());
	}

	@Test
	public void resetClearsTheForm() {
		MainActivity main = openForm();
		fill(main);
		// One idle after the click is enough for the form to be clear.
		click(main, R.id.btnAdvertisementReset);
		assertCleared(main);
	}
}
