/*
 * Collects an OVO card number or mobile number for a seat order, checks its length by the
 * "fieldmode" argument, and sends a SOAP payment checkout whose gross amount is the order total
 * plus the booking fee. onCreateView reads fieldmode, then onActivityCreated runs initView (hides
 * unused input layouts and creates pref), clickListener, and setTimer. The timer writes its
 * remaining time to preferences every second and ends in a session-timeout dialog. When ErrDesc is
 * "0", the returned transaction id is stored and the screen is replaced by the order summary.
 * Other results show dialogs, and a failed call or error code "500" leads to the cinemas list.
 */
package com.renvelia.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelia.bean.OrderTo;
import com.renvelia.bean.SeatLayoutTo;
import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.YesNoDialogBig;
import com.renvelia.listener.DialogListener;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.CustomProgressDialog;
import com.renvelia.util.SharedPreference;
import com.renvelia.webservice.IWsdl2CodeEvents;
import com.renvelia.webservice.Schedule;

import java.io.IOException;

import kankan.wheel.widget.WheelView;

import org.apache.http.client.HttpResponseException;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class FragmentOVOPayment extends Fragment {

	/**
	 * Chooses which input is shown and checked: "M", "C" or "B". With any other value no layout is
	 * hidden and the continue button does nothing.
	 */
	String fieldmode = "";
	EditText ovoNoEt, ovoMobileNo, ovoMobileNoid;
	Button continueBtn;
	MainActivity activity;
	TextView locationTv;
	RenveliaPref pref;
	private WheelView wvBuyTicketCity;
	LinearLayout con_lay1, con_lay2, con_lay3;
	LinearLayout lnrwheelCity;
	LinearLayout lnrwheelCityYear;
	CountDownTimer cTimer;
	private WheelView wvBuyTicketCityYear;

	private SharedPreference shPreference;
	String pricePerTicket = "";

	/**
	 * Starts empty, so the "500" checks in the dialogs are false until a checkout response has set
	 * it.
	 */
	String errorCode = "";
	String errorDesc;
	/**
	 * Shared between the background task, onPostExecute and the redirect dialog. It is true after
	 * a transport error, SOAP fault or JSON error in the latest checkout.
	 */
	private boolean failedStatus = false;

	SeatLayoutTo seatTo;
	OrderTo orderTo;
	String selectedSeat;
	String name;
	String email;
	String mobile;

	/**
	 * orderTo is dereferenced right away to log its total, so it must not be null. name, email and
	 * mobile are later passed unchanged into the checkout request.
	 */
	public FragmentOVOPayment(SeatLayoutTo seatTo, OrderTo orderTo, String selectedSeat, String name, String email,
			String mobile) {
		this.seatTo = seatTo;
		this.orderTo = orderTo;
		Log.d("PRICE ISSSS : ", orderTo.getTotalPrice());
		this.selectedSeat = selectedSeat;
		this.name = name;
		this.email = email;
		this.mobile = mobile;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_fragment_ovopayment, container, false);
		// Arguments are optional; without them fieldmode stays empty and every input layout stays
		// visible.
		Bundle bundle = getArguments();
		if (bundle != null) {
			fieldmode = bundle.getString("fieldmode", "");
		}
		return rootView;
	}

	/**
	 * time is in milliseconds and the timer ticks once per second. For example, 125000 gives 2
	 * minutes and 5 seconds on the first tick.
	 */
	public void setTimer(int time) {

		cTimer = new CountDownTimer(time, 1000) {
			public void onTick(long millisUntilFinished) {

				// Whole seconds modulo 60 give seconds, and whole seconds divided by 60 give
				// minutes. 61999 ms becomes 61 s, which is 1 minute and 1 second.
				int seconds = (int) (millisUntilFinished / 1000) % 60;
				int minutes = (int) ((millisUntilFinished / 1000) / 60);

				String sec = String.valueOf(seconds);
				String min = String.valueOf(minutes);

				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {

					}
				});
				// Saves the remaining milliseconds, so a later setTimer call that parses
				// pref.getTimerTime resumes from this point. pref is created in initView, so
				// initView must run before the timer starts.
				pref.setTimerTime(String.valueOf((int) millisUntilFinished));
			}

			// On expiry the wheel panels are hidden, the keyboard is closed, and a timeout dialog
			// is shown whose OK calls reCreateHome on the activity.
			public void onFinish() {

				System.out.println("Timer finished..............");

				if (lnrwheelCity.getVisibility() == View.VISIBLE)
					lnrwheelCity.setVisibility(View.GONE);
				if (lnrwheelCityYear.getVisibility() == View.VISIBLE)
					lnrwheelCityYear.setVisibility(View.GONE);

				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(ovoNoEt.getWindowToken(), 0);

				AlertDialog alertDialogs = new AlertDialog(getActivity(), "Session Time Out", new DialogListener() {

					@Override
					public void onOkClick() {
						((MainActivity) getActivity()).reCreateHome();
					}
				});
				// Non-cancelable, so the user can only leave through OK and reCreateHome.
				alertDialogs.setCancelable(false);
				alertDialogs.show();
			}
		};

		cTimer.start();

	}

	/**
	 * Order matters here: initView creates pref and finds the views that clickListener and
	 * setTimer use.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", "FragmentOVOPayment");
		shPreference = new SharedPreference();
		initView();
		clickListener();
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// The stored timer text must parse as an int of milliseconds; otherwise Integer.parseInt
		// throws NumberFormatException here.
		setTimer(Integer.parseInt(pref.getTimerTime()));

		activity.clickOnBuyTickets("PAYMENT PAGE");

		// Integer division drops the remainder: 150000 over 3 seats gives 50000, and 100000 over 3
		// gives 33333. A seat count of "0" throws ArithmeticException.
		pricePerTicket = String
				.valueOf(Integer.parseInt(orderTo.getOrderAmount()) / Integer.parseInt(orderTo.getNoOfSeat()));
		System.out.println(orderTo.getOrderAmount() + "?????????????????????????????????" + pricePerTicket);

	}

	/**
	 * getView is available here because onActivityCreated runs after onCreateView has returned the
	 * inflated layout.
	 */
	public void initView() {
		lnrwheelCity = (LinearLayout) getView().findViewById(R.id.lnrwheelCinema);
		lnrwheelCityYear = (LinearLayout) getView().findViewById(R.id.lnrwheelCinemaYear);
		con_lay1 = (LinearLayout) getView().findViewById(R.id.con_lay1);
		con_lay2 = (LinearLayout) getView().findViewById(R.id.con_lay2);
		con_lay3 = (LinearLayout) getView().findViewById(R.id.con_lay3);

		wvBuyTicketCity = (WheelView) getView().findViewById(R.id.wvBuyTicketMovie);
		wvBuyTicketCityYear = (WheelView) getView().findViewById(R.id.wvBuyTicketMovieYear);

		ovoNoEt = (EditText) getView().findViewById(R.id.payment_ovo_no_et);
		ovoMobileNo = (EditText) getView().findViewById(R.id.payment_ovo_mobile_no_et);
		ovoMobileNoid = (EditText) getView().findViewById(R.id.payment_ovo_mobile_no_and_id_et);
		continueBtn = (Button) getView().findViewById(R.id.payment_continue_btn);
		locationTv = (TextView) getView().findViewById(R.id.payment_location_tv);

		pref = new RenveliaPref(getActivity());
		locationTv.setText(pref.getCityName());
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
		// The visible label is "Location: " followed by the stored city name, set in the
		// Gotham-Medium typeface from assets.
		locationTv.setText("Location: " + pref.getCityName());
		locationTv.setTypeface(tf);

		// Mode "M" leaves only con_lay2 visible, "C" only con_lay1, and "B" only con_lay3.
		if (fieldmode.equals("M")) {
			con_lay1.setVisibility(View.GONE);
			con_lay3.setVisibility(View.GONE);
		} else if (fieldmode.equals("C")) {
			con_lay2.setVisibility(View.GONE);
			con_lay3.setVisibility(View.GONE);
		} else if (fieldmode.equals("B")) {
			con_lay1.setVisibility(View.GONE);
			con_lay2.setVisibility(View.GONE);
		}
	}

	public void clickListener() {
		continueBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				final MainActivity activity = (MainActivity) getActivity();

				// Each mode checks its own field. "M" needs at least 10 characters, "C" more than
				// 15 characters, and "B" 10 to 16 characters inclusive.
				if (fieldmode.equals("M")) {
					// The empty check comes first, so an empty field gets its own prompt instead
					// of the length message.
					if (ovoMobileNo.getText().toString().length() > 0) {
						if (ovoMobileNo.getText().toString().length() >= 10) {
							// Only mode "M" starts the checkout from a new thread. Any exception
							// there, including a failed parse of the fee or total, is only printed
							// and the user sees nothing.
							Thread thread = new Thread(new Runnable() {
								@Override
								public void run() {
									try {

										String orderId = orderTo.getOrderId();
										String bookingFee = orderTo.getBookingFee();
										int feeLength = bookingFee.length();
										Log.d("total price :", orderTo.getTotalPrice());
										// booking fee text carries a 4-character prefix before the amount
										int bookingFeeInt = Integer.parseInt(bookingFee.substring(4, feeLength));
										Log.d("BookingFeeInt :", "" + bookingFeeInt);
										// Example: total "100000" and a fee whose text after the
										// 4-character prefix is "5000" give 105000. A fee shorter
										// than 4 characters or with non-digits after the prefix
										// throws.
										int total_price = Integer.parseInt(orderTo.getTotalPrice()) + bookingFeeInt;
										Log.d("total_price :", ("" + total_price));
										String totalPrice = "" + total_price;
										String ovoMobilenum = ovoMobileNo.getText().toString();
										Log.d("HERE FieldMode: ", "M");

										PaymentCheckoutProcessOVO(orderId, email, name, mobile, "", ovoMobilenum,
												totalPrice);

									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});

							thread.start();
						} else {
							showDialog("Mobile Number must be of 10 digit");
						}
					} else
						showDialog("Please enter Mobile \nnumber.");
				} else if (fieldmode.equals("C")) {
					if (ovoNoEt.getText().toString().length() > 0) {
						if (ovoNoEt.getText().toString().length() > 15) {
							// In modes "C" and "B" the same fee and total parsing runs directly in
							// the click handler without a catch, so a parse failure propagates out
							// of onClick.
							String orderId = orderTo.getOrderId();
							String bookingFee = orderTo.getBookingFee();
							int feeLength = bookingFee.length();
							Log.d("total price :", orderTo.getTotalPrice());
							int bookingFeeInt = Integer.parseInt(bookingFee.substring(4, feeLength));
							Log.d("BookingFeeInt :", "" + bookingFeeInt);
							int total_price = Integer.parseInt(orderTo.getTotalPrice()) + bookingFeeInt;
							Log.d("total_price :", ("" + total_price));
							String totalPrice = "" + total_price;
							String ovoCardNumber = ovoNoEt.getText().toString();
							Log.d("HERE FieldMode: ", "C");

							// In mode "C" the entered card number is sent as OVOCardNumber and
							// OVOMobileNo is sent empty.
							PaymentCheckoutProcessOVO(orderId, email, name, mobile, ovoCardNumber, "", totalPrice);
						} else {
							showDialog("Card Number must be 16");
						}
					} else
						showDialog("Please enter card \nnumber.");
				} else if (fieldmode.equals("B")) {
					if (ovoMobileNoid.getText().toString().length() > 0) {
						if (ovoMobileNoid.getText().toString().length() <= 16
								&& ovoMobileNoid.getText().toString().length() >= 10) {
							String orderId = orderTo.getOrderId();
							String bookingFee = orderTo.getBookingFee();
							int feeLength = bookingFee.length();
							Log.d("total price :", orderTo.getTotalPrice());
							int bookingFeeInt = Integer.parseInt(bookingFee.substring(4, feeLength));
							Log.d("BookingFeeInt :", "" + bookingFeeInt);
							int total_price = Integer.parseInt(orderTo.getTotalPrice()) + bookingFeeInt;
							Log.d("total_price :", ("" + total_price));
							String totalPrice = "" + total_price;
							String ovoCardOrMobileNum = ovoMobileNoid.getText().toString();
							Log.d("HERE FieldMode: ", "B");
							// Like mode "C", the entered value goes in the OVOCardNumber slot and
							// OVOMobileNo is sent empty.
							PaymentCheckoutProcessOVO(orderId, email, name, mobile, ovoCardOrMobileNum, "", totalPrice);
						} else {
							showDialog("Input value must be between 10-16 digit");
						}
					} else
						showDialog("Please enter Ovo card \nnumber or mobile number.");
				}
			}
		});
	}

	/**
	 * Pressing OK navigates only when the last response set errorCode to "500"; otherwise the
	 * dialog just closes. The current fragment is saved in FragmentContainer, CinemasFragment
	 * becomes current, and it replaces frame_container with a slide animation.
	 */
	public void showDialog(final String message) {

		AlertDialog alertDialog = new AlertDialog(getActivity(), message, new DialogListener() {

			@Override
			public void onOkClick() {
				if (errorCode.equals("500")) {
					CinemasFragment cinemasFragment = new CinemasFragment();
					FragmentContainer.getInstance();
					CurrentFragmentSingletone.getInstance();
					FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());

					if (cinemasFragment != null) {

						activity.showBackBtn();
						MainActivity.exitStatus = false;

						FragmentTransaction ft = getFragmentManager().beginTransaction();

						CurrentFragmentSingletone.getInstance();
						CurrentFragmentSingletone.setFragment(cinemasFragment);

						ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
						ft.replace(R.id.frame_container, cinemasFragment, "fragment");
						ft.commit();
					}
				}
			}

		});

		alertDialog.show();

	}

	/**
	 * Same navigation as showDialog, but it also happens when failedStatus is true, which is why
	 * onPostExecute uses it for failed calls.
	 */
	public void showDialogRedirectToSeatSelection(final String message) {

		AlertDialog alertDialog = new AlertDialog(getActivity(), message, new DialogListener() {

			@Override
			public void onOkClick() {
				if (errorCode.equals("500")||failedStatus) {
					CinemasFragment cinemasFragment = new CinemasFragment();
					FragmentContainer.getInstance();
					CurrentFragmentSingletone.getInstance();
					FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());

					if (cinemasFragment != null) {

						activity.showBackBtn();
						MainActivity.exitStatus = false;

						FragmentTransaction ft = getFragmentManager().beginTransaction();

						CurrentFragmentSingletone.getInstance();
						CurrentFragmentSingletone.setFragment(cinemasFragment);

						ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
						ft.replace(R.id.frame_container, cinemasFragment, "fragment");
						ft.commit();
					}
				}
			}

		});

		alertDialog.show();

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * The checkout runs in an AsyncTask: a progress dialog on pre-execute, the SOAP call and
	 * response handling in doInBackground, and result dialogs in onPostExecute. ovoCardnum and
	 * ovoMobilenum are sent as given, so callers pass "" for the unused one.
	 */
	public void PaymentCheckoutProcessOVO(final String orderId, final String email, final String name,
			final String mobile, final String ovoCardnum, final String ovoMobilenum, final String totalPrice) {
		new AsyncTask<Void, Void, String>() {
			CustomProgressDialog pDialog;

			protected void onPreExecute() {
				pDialog = new CustomProgressDialog(activity);
				pDialog.showDialog();
			};

			protected String doInBackground(Void... params) {
				// Reset at the start of each attempt, so an earlier failure does not decide this
				// attempt's dialogs.
				failedStatus = false;
				Log.d("HERE Order id :", orderId);
				Log.d("HERE name :", name);
				Log.d("HERE email :", email);
				Log.d("HERE mobile :", (mobile));
				Log.d("HERE totalPrice :", totalPrice);
				Log.d("HERE Ovo Card Num :", ovoCardnum);
				Log.d("HERE ovoMobilenum :", ovoMobilenum + " ss");
				// generate URL
				String serviceLink = "";
				// The connect_to_live string resource set to "1" selects the live schedule link;
				// any other value selects the test link.
				if (getResources().getString(R.string.connect_to_live).equals("1")) {
					serviceLink = getResources().getString(R.string.live_api_schedule_link);
				} else {
					serviceLink = getResources().getString(R.string.test_api_schedule_link);
				}
				final String URL = serviceLink;
				String SOAP_ACTION = "http://tempuri.org/ISchedule/PaymentCheckoutProcessOVO";
				final String METHOD_NAME = "PaymentCheckoutProcessOVO";
				SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
				request.addProperty("OrderId", orderId);
				request.addProperty("UserEmail", email);
				request.addProperty("UserMobileNo", mobile);
				request.addProperty("OVOCardNumber", ovoCardnum);
				request.addProperty("GrossAmount", totalPrice);
				request.addProperty("OVOMobileNo", ovoMobilenum);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.implicitTypes = true;
				envelope.setOutputSoapObject(request);
				envelope.dotNet = true;
				// The transport timeout is 600000 ms, which is ten minutes.
				HttpTransportSE androidHttpTransport = new HttpTransportSE(URL, 600000);
				androidHttpTransport.debug = true;

				try {
					androidHttpTransport.call(SOAP_ACTION, envelope);

				} catch (HttpResponseException e) {
					failedStatus = true;
					Log.e("HTTPLOG", e.getMessage());
					e.printStackTrace();
				} catch (IOException e) {
					failedStatus = true;
					Log.e("IOLOG", e.getMessage());
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					failedStatus = true;
					Log.e("XMLLOG", e.getMessage());
					e.printStackTrace();
				}

				// The response is read only when the transport call succeeded. It must be a
				// SoapPrimitive holding JSON with ErrDesc, ErrorCode and PaymentTransId. A missing
				// key or a SOAP fault counts as a failed call, like a transport error.
				if (!failedStatus) {
					try {
						Object response = envelope.getResponse();
						SoapPrimitive sResult = (SoapPrimitive) envelope.getResponse();
						String responseText = sResult.toString();
						Log.i("RESPONSE PAYMENT METHOD", String.valueOf(new StringBuffer(response.toString())));

						Log.i("RESPONSE PAYMENT METHOD", responseText);
						JSONObject jsonData = new JSONObject(responseText);
						errorDesc = jsonData.getString("ErrDesc");
						errorCode = jsonData.getString("ErrorCode");
						String paymentTransId = jsonData.getString("PaymentTransId");
						// The transaction id is stored before ErrDesc is checked, so a non-zero
						// ErrDesc response also overwrites the stored id.
						shPreference.setTransactionId(getActivity(), paymentTransId);
						Log.i("HERE errorDesc", errorDesc);
						// ErrDesc "0" is treated as success. The summary fragment gets the stored
						// id and "trns_type" "ov", the timer is cancelled, and the fragment
						// replaces the container with commitAllowingStateLoss.
						if (errorDesc.equals("0")) {
							String storedTransId = shPreference.getTransactionId(getActivity());
							try {
								Log.i("HERE Wsdl2Finished:", storedTransId);
								OrderSummaryFragment summaryFragment = new OrderSummaryFragment(seatTo, orderTo, "",
										storedTransId);
								FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());

								Bundle arguments = new Bundle();
								arguments.putString("trns_type", "ov");
								summaryFragment.setArguments(arguments);

								if (cTimer != null) {
									cTimer.cancel();
								}

								FragmentTransaction fTransaction = getFragmentManager().beginTransaction();
								CurrentFragmentSingletone.setFragment(summaryFragment);

								fTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
								fTransaction.replace(R.id.frame_container, summaryFragment, "fragment");
								fTransaction.commitAllowingStateLoss();
							} catch (Exception ex) {
								ex.printStackTrace();
							}

						} else if (pDialog != null) {

							pDialog.dismissDialog();
						}

					} catch (SoapFault e) {
						failedStatus = true;
						Log.e("SOAPLOG", e.getMessage());
						e.printStackTrace();
					} catch (JSONException e) {
						failedStatus = true;
						e.printStackTrace();
					}
				}

				return null;
			};

			// After a successful call, a non-zero ErrDesc is shown as a plain dialog. After any
			// failure, a timeout message is shown, and its OK goes to the cinemas list because
			// failedStatus is true.
			protected void onPostExecute(String result) {

				if (pDialog != null) {
					pDialog.dismissDialog();
				}

				if (!failedStatus) {
					if (!errorDesc.equals("0")) {
						showDialog(errorDesc);
					}
				} else {
					showDialogRedirectToSeatSelection("Payment Failed cause of timeout. Please try again");
				}
			};
		}.execute();
	}

	/**
	 * Marks the activity clickable and builds a Schedule client whose finish callback prints the
	 * response and marks the activity not clickable again. The start, end and exception callbacks
	 * do nothing.
	 */
	public void callFinalService() {
		Log.i("HERE ", "CallfinalServiceStart");
		activity.setClickable();
		final Schedule wsdl2Code = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {

			}

			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Respnse: " + Data.toString());
				activity.setNotClickable();

			}

			public void Wsdl2CodeFinishedWithException(Exception ex) {

			}

			@Override
			public void Wsdl2CodeEndedRequest() {

			}
		});

	}

	/**
	 * Confirming the dialog cancels the countdown before calling callBackPress, so the timeout
	 * cannot fire after the user has left.
	 */
	public void showMessage(final String message) {
		new YesNoDialogBig(getActivity(), message, new DialogListener() {

			@Override
			public void onOkClick() {
				if (cTimer != null) {
					cTimer.cancel();
				}
				activity.callBackPress();
			}
		}).show();
	}

	/**
	 * Cancelling here stops onTick and onFinish from running once the fragment is stopped. The
	 * remaining time last saved by onTick stays in preferences.
	 */
	@Override
	public void onStop() {
		super.onStop();

		if (cTimer != null) {
			cTimer.cancel();
		}

	}
}
