/*
 * Collects contact details for a held order and lets the customer pay with one of the methods the
 * server returns. On start, the terms load into a WebView and, in a background task, the payment
 * methods load; these reveal ovoBtn and pointsBtn. Either button validates the fields and stores
 * them with UpdateCustomerInfo. It then opens the OVO screen or redeems points and opens
 * OrderSummaryFragment. A CountDownTimer is created in onStart and cancelled in onStop, and it
 * keeps the hold's remaining time in pref, so the countdown carries across screens.
 */
package com.renvelia.activity;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvelia.bean.OrderTo;
import com.renvelia.bean.SeatLayoutTo;
import com.renvelia.constant.MaxxCardDetailsConstant;
import com.renvelia.constant.MaxxCardManuConstant;
import com.renvelia.constant.PaymentConstant;
import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
import com.renvelia.loyaltyservice.Loyalty;
import com.renvelia.util.CustomProgressDialog;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.SharedPreference;
import com.renvelia.util.Utils;
import com.renvelia.webservice.IWsdl2CodeEvents;
import com.renvelia.webservice.Schedule;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Customer details and payment method of a held order: name, email and mobile
 * (UpdateCustomerInfo), the terms (GetTNC) and the methods the service offers for the order
 * (GetPaymentMethods). OVO opens FragmentOVOPayment in the field mode of the method; a logged-in
 * MaxxCard member may pay with points (SetOrderLoyaltyPoints), which opens the order summary. The
 * session countdown of the seat hold runs on here, from the remaining time stored in timer_time.
 */
public class CustomerDetailsFragment extends Fragment {

	MainActivity activity;
	RenveliaPref pref;
	SharedPreference shPreference;
	TextView locationTv, timerTv, orderTv, totalTv;
	EditText nameEt, emailEt, mobileEt;
	WebView tncWv;
	Button ovoBtn, pointsBtn;
	/**
	 * Replaced on every onStart. onStop and a successful points payment cancel it.
	 */
	CountDownTimer cTimer;

	SeatLayoutTo seatTo;
	OrderTo orderTo;
	String selectedSeat;
	/**
	 * FieldMode of the "ov" payment mode, passed to FragmentOVOPayment as the "fieldmode"
	 * argument. It stays empty until callPaymentMethods finds that mode.
	 */
	String ovoFieldMode = "";
	/**
	 * RedeemPoints of the "lc" mode, kept as text. It is converted with BuyTicketsFragment.toInt
	 * for the redemption request and also shown on pointsBtn.
	 */
	String redeemPoints = "";

	/**
	 * Keeps the seat layout and order shown and sent by this screen. selectedSeat is the text
	 * printed after "Seats:".
	 */
	public CustomerDetailsFragment(SeatLayoutTo seatTo, OrderTo orderTo, String selectedSeat) {
		this.seatTo = seatTo;
		this.orderTo = orderTo;
		this.selectedSeat = selectedSeat;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_customer_details, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", "CustomerDetailsFragment");
		initView();
		initListener();
		activity.clickOnBuyTickets("CUSTOMER DETAILS");

		if (Utils.isNetworkAvailable(getActivity())) {
			// Both requests run independently: the terms only fill the WebView, while the payment
			// methods decide which buttons appear.
			callTncService();
			callPaymentMethods();
		} else {
			new AlertDialogForInternetChecking(getActivity(), SplashActivity.internetMsg, new DialogListener() {

				@Override
				public void onOkClick() {
					activity.callBackPress();
				}
			}).show();
		}
	}

	public void initView() {
		pref = new RenveliaPref(getActivity());
		shPreference = new SharedPreference();
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
		locationTv = (TextView) getView().findViewById(R.id.customer_details_location_tv);
		locationTv.setText("Location: " + pref.getCityName());
		locationTv.setTypeface(tf);
		timerTv = (TextView) getView().findViewById(R.id.customer_details_timer_tv);
		orderTv = (TextView) getView().findViewById(R.id.customer_details_order_tv);
		totalTv = (TextView) getView().findViewById(R.id.customer_details_total_tv);
		nameEt = (EditText) getView().findViewById(R.id.customer_details_name_et);
		emailEt = (EditText) getView().findViewById(R.id.customer_details_email_et);
		mobileEt = (EditText) getView().findViewById(R.id.customer_details_mobile_et);
		tncWv = (WebView) getView().findViewById(R.id.customer_details_tnc_wv);
		ovoBtn = (Button) getView().findViewById(R.id.customer_details_ovo_btn);
		pointsBtn = (Button) getView().findViewById(R.id.customer_details_points_btn);
		// Hidden until callPaymentMethods finds their modes, so no payment can start before the
		// methods are known.
		ovoBtn.setVisibility(View.GONE);
		pointsBtn.setVisibility(View.GONE);

		// The booking fee text loses its first four characters before conversion, and this number
		// is added to TotalPrice. Example: a TotalPrice of 100000 with a fee converting to 5000
		// shows "Total: Rp. 105000".
		int fee = BuyTicketsFragment.toInt(orderTo.getBookingFee().substring(4));
		orderTv.setText(seatTo.getMovieName() + "\n" + seatTo.getCinemaName() + ", " + seatTo.getScreenName() + "\n"
				+ seatTo.getShowDate() + " " + seatTo.getShowTime() + "\nSeats: " + selectedSeat + "\nTicket Total ("
				+ orderTo.getNoOfSeat() + "): Rp. " + orderTo.getOrderAmount() + "\nBooking Fee: "
				+ orderTo.getBookingFee());
		totalTv.setText("Total: Rp. " + (BuyTicketsFragment.toInt(orderTo.getTotalPrice()) + fee));
	}

	public void initListener() {
		ovoBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing is sent unless every field passes checkDetails.
				if (checkDetails())
					callUpdateCustomerInfo(false);
			}
		});
		pointsBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (checkDetails())
					callUpdateCustomerInfo(true);
			}
		});
	}

	/**
	 * Counts the session down from time ms, storing the time left on every tick; at the end
	 * "Session Time Out" shows, and OK goes Home.
	 */
	public void setTimer(int time) {
		cTimer = new CountDownTimer(time, 1000) {
			public void onTick(long millisUntilFinished) {
				// Example: 125000 ms left gives 125 s, so minutes 2 and seconds 5, shown as "Time
				// left: 02:05".
				int seconds = (int) (millisUntilFinished / 1000) % 60;
				int minutes = (int) ((millisUntilFinished / 1000) / 60);
				timerTv.setText(String.format("Time left: %02d:%02d", minutes, seconds));
				// Stored every second, so onStart here or on the next screen resumes from about
				// the last tick.
				pref.setTimerTime(String.valueOf((int) millisUntilFinished));
			}

			public void onFinish() {
				timerTv.setText("Time left: 00:00");
				// Zero is stored so that any screen resuming from the stored time starts with none
				// left.
				pref.setTimerTime("0");
				AlertDialog alertDialog = new AlertDialog(getActivity(), "Session Time Out", new DialogListener() {

					@Override
					public void onOkClick() {
						((MainActivity) getActivity()).reCreateHome();
					}
				});
				// The dialog cannot be cancelled, so the only way out is OK, which goes Home.
				alertDialog.setCancelable(false);
				alertDialog.show();
			}
		};
		cTimer.start();
	}

	/**
	 * Shows the first rule that fails and returns false. The checks run in order: name, email
	 * present, email format, mobile present, mobile length. Example: a 9-character mobile fails,
	 * while 10 to 13 characters pass.
	 */
	boolean checkDetails() {
		String name = nameEt.getText().toString().trim();
		String email = emailEt.getText().toString().trim();
		String mobile = mobileEt.getText().toString().trim();
		if (name.length() == 0) {
			showDialog("Please enter Name");
		} else if (email.length() == 0) {
			showDialog("Please enter Email");
		} else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			showDialog("Please Enter valid Email Address");
		} else if (mobile.length() == 0) {
			showDialog("Please enter Mobile Number");
		} else if (mobile.length() < 10 || mobile.length() > 13) {
			showDialog("Mobile Number must be of 10 to 13 digit");
		} else {
			return true;
		}
		return false;
	}

	public void callTncService() {
		Schedule schedule = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {
			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				try {
					JSONObject json = new JSONObject(Data.toString());
					// Only a successful answer loads the page; otherwise the WebView stays empty
					// and no message is shown.
					if (json.optString(MaxxCardManuConstant.ERROR_DESC).equals("0")) {
						tncWv.loadDataWithBaseURL(null, Utils.getTncWebview(json.optString(MaxxCardManuConstant.PAGECONTENT)),
								"text/html", "UTF-8", null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception ex) {
			}

			@Override
			public void Wsdl2CodeEndedRequest() {
			}
		});
		try {
			schedule.GetTNCAsync(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * GetPaymentMethods has only the blocking form, so it runs here in a task of its own. Each
	 * method of the answer shows its button: OVO (with its field mode) and, for a logged-in
	 * member, MaxxCard points (with the points the order takes).
	 */
	public void callPaymentMethods() {
		activity.setClickable();
		// Read on the main thread before the task starts, so the background step uses only these
		// captured values.
		final String loyaltyRequestId = shPreference.get_LoyaltyRequestid(getActivity());
		final String memberId = shPreference.get_MaxcardMemberid(getActivity());
		final String orderId = orderTo.getOrderId();
		new AsyncTask<Void, Void, String>() {
			CustomProgressDialog pDialog;

			protected void onPreExecute() {
				pDialog = new CustomProgressDialog(activity);
				pDialog.showDialog();
			}

			protected String doInBackground(Void... params) {
				return new Schedule().GetPaymentMethods(loyaltyRequestId, orderId, memberId, null);
			}

			protected void onPostExecute(String result) {
				if (pDialog != null)
					pDialog.dismissDialog();
				// The fragment may have been detached while the request ran; in that case nothing
				// is shown and the activity state is not touched.
				if (getActivity() == null)
					return;
				System.out.println("Payment methods: " + result);
				boolean any = false;
				try {
					JSONObject json = new JSONObject(result);
					if (json.optString(PaymentConstant.ERROR_DESC).equals("0")) {
						JSONArray modes = json.optJSONArray("PaymentModes");
						// The null check ends the loop at once when PaymentModes is missing.
						// PayType values other than "ov" and "lc" are ignored.
						for (int i = 0; modes != null && i < modes.length(); i++) {
							JSONObject mode = modes.optJSONObject(i);
							String payType = mode.optString("PayType");
							if (payType.equals("ov")) {
								ovoFieldMode = mode.optString("FieldMode");
								ovoBtn.setText(mode.optString(PaymentConstant.PAYMENT_MODE));
								ovoBtn.setVisibility(View.VISIBLE);
								any = true;
							} else if (payType.equals("lc")) {
								redeemPoints = mode.optString("RedeemPoints");
								pointsBtn.setText(mode.optString(PaymentConstant.PAYMENT_MODE) + " (" + redeemPoints
										+ " points)");
								pointsBtn.setVisibility(View.VISIBLE);
								any = true;
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// any stays false after an error answer, a parse failure or a list with neither
				// type, and one message covers all three cases.
				if (!any)
					showDialog("Payment methods are not available");
				activity.setNotClickable();
			}
		}.execute();
	}

	/**
	 * Stores the contact with the order, then pays: with points, or on the OVO screen.
	 */
	public void callUpdateCustomerInfo(final boolean withPoints) {
		activity.setClickable();
		// Read once and captured, so edits made while the request runs change neither what is sent
		// nor what reaches the OVO screen.
		final String name = nameEt.getText().toString().trim();
		final String email = emailEt.getText().toString().trim();
		final String mobile = mobileEt.getText().toString().trim();
		String loyaltyRequestId = shPreference.get_LoyaltyRequestid(getActivity());
		Schedule schedule = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {
			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Update customer info: " + Data.toString());
				String error = "";
				try {
					// error stays empty when the answer is not JSON, which leads to the fallback
					// message below.
					error = new JSONObject(Data.toString()).optString(PaymentConstant.ERROR_DESC);
				} catch (Exception e) {
					e.printStackTrace();
				}
				activity.setNotClickable();
				if (error.equals("0")) {
					if (withPoints)
						callLoyaltyPoints();
					else
						openOvoPayment(name, email, mobile);
				} else {
					showDialog(error.equals("") ? "Customer details could not be saved" : error);
				}
			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception ex) {
			}

			@Override
			public void Wsdl2CodeEndedRequest() {
			}
		});
		try {
			// The loyalty request id is sent both as a number and with a flag that is true only
			// when the id is non-empty.
			schedule.UpdateCustomerInfoAsync(pref.getDeviceId(), seatTo.getRequistId(), name, email, mobile, "0",
					BuyTicketsFragment.toLong(loyaltyRequestId), !loyaltyRequestId.equals(""),
					shPreference.get_MaxcardMemberid(getActivity()), getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void openOvoPayment(String name, String email, String mobile) {
		FragmentOVOPayment fragment = new FragmentOVOPayment(seatTo, orderTo, selectedSeat, name, email, mobile);
		Bundle arguments = new Bundle();
		// The field mode found by callPaymentMethods travels as an argument; the order and contact
		// come through the constructor.
		arguments.putString("fieldmode", ovoFieldMode);
		fragment.setArguments(arguments);
		BuyTicketsFragment.open(this, fragment);
	}

	/**
	 * Pays the order with the member's points; on success the session ends and the order summary
	 * opens paid by loyalty ("lc"), with the loyalty request as payment reference.
	 */
	public void callLoyaltyPoints() {
		activity.setClickable();
		final String loyaltyRequestId = shPreference.get_LoyaltyRequestid(getActivity());
		Loyalty loyalty = new Loyalty(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {
			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Set order loyalty points: " + Data.toString());
				String error = "";
				try {
					error = new JSONObject(Data.toString()).optString(MaxxCardDetailsConstant.ERROR_DESC);
				} catch (Exception e) {
					e.printStackTrace();
				}
				activity.setNotClickable();
				if (error.equals("0")) {
					// The countdown is cancelled before leaving, so no timeout dialog fires for an
					// order that is already paid.
					if (cTimer != null) {
						cTimer.cancel();
					}
					BuyTicketsFragment.open(CustomerDetailsFragment.this,
							new OrderSummaryFragment(seatTo, orderTo, "loyalty", loyaltyRequestId));
				} else {
					showDialog(error.equals("") ? "Payment with points failed" : error);
				}
			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception ex) {
			}

			@Override
			public void Wsdl2CodeEndedRequest() {
			}
		});
		try {
			// The points redeemed come from the redeemPoints text of the payment methods answer,
			// converted by BuyTicketsFragment.toInt.
			loyalty.SetOrderLoyaltyPointsAsync(BuyTicketsFragment.toLong(loyaltyRequestId), true,
					shPreference.get_MaxcardMemberid(getActivity()), BuyTicketsFragment.toLong(orderTo.getOrderId()),
					true, 1, true, BuyTicketsFragment.toInt(redeemPoints), true, getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showDialog(String message) {
		new AlertDialog(getActivity(), message, new DialogListener() {

			@Override
			public void onOkClick() {
			}
		}).show();
	}

	@Override
	public void onStart() {
		super.onStart();
		// the countdown of the seat hold goes on from the time left, also when the screen shows again
		setTimer(Integer.parseInt(pref.getTimerTime()));
	}

	@Override
	public void onStop() {
		super.onStop();
		// the time left stays stored from the last tick, and the next screen goes on from it
		if (cTimer != null) {
			cTimer.cancel();
		}
	}
}
