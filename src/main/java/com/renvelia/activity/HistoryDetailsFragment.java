/*
 * Shows the full record of one past booking, fetched by order id. onActivityCreated binds the
 * views through initView, then either calls callService or, with no network, shows a dialog whose
 * OK button goes back. callService sends the device id and order id through
 * Schedule.GetHistoryDetailAsync. Its callback parses the JSON reply, fills the labels and the QR
 * image, and reveals the hidden container. activity.setClickable() is called before the request,
 * and setNotClickable() is called once a reply has been handled.
 */
package com.renvelia.activity;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvelia.bean.HistoryDescTo;
import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.Utils;
import com.renvelia.webservice.IWsdl2CodeEvents;
import com.renvelia.webservice.Schedule;

import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryDetailsFragment extends Fragment {

	/**
	 * Value views written from each parsed booking; the caption views bound into the *Cont fields
	 * below are looked up but never written by this class.
	 */
	TextView bookingIdTv, bookingNumberTv, movieTitleTv, cinemaTv, showTimeTv,
			formatTv, cinemaNoTv, emailTv, paymentModeTv;
	TextView bookingIdTvCont, bookingNumberTvCont, movieTitleTvCont,
			cinemaTvCont, showTimeTvCont, formatTvCont, cinemaNoTvCont,
			emailTvCont, paymentModeTvCont;
	TextView locationTv;
	TextView containerTv, containerTv1, containerTv2, containerTv3;
	RenveliaPref pref;
	Button savetoHistoryBtn;
	LinearLayout savetoHistorylnr;
	ImageView imageView;
	/**
	 * Order id given to the constructor and sent with the detail request.
	 */
	String orderId;
	/**
	 * Assigned in onActivityCreated after initView. callService and both dialog callbacks
	 * dereference it, so it must be set before callService runs.
	 */
	MainActivity activity;
	LinearLayout containerLayout;
	ScrollView scrollView;

	TextView seatSelectedTv, totalSeatTv, pricePerTicketTv, ticketTotalTv,
			bookingFeeTv, discountTv, totalPriceTv;

	TextView seatSelectedTvCont, totalSeatTvCont, pricePerTicketTvCont,
			ticketTotalTvCont, bookingFeeTvCont, discountTvCont,
			totalPriceTvCont;

	/**
	 * Only stores the order id; nothing is fetched until onActivityCreated.
	 */
	public HistoryDetailsFragment(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_history_details, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", "HistoryDetailsFragment");
		// Without a connection no request is made, and the OK button of the dialog goes straight
		// back.
		if (Utils.isNetworkAvailable(getActivity())) {
			callService();
		} else {
			AlertDialogForInternetChecking alertDialog = new AlertDialogForInternetChecking(
					getActivity(), SplashActivity.internetMsg,
					new DialogListener() {

						@Override
						public void onOkClick() {
							activity.callBackPress();
						}

					});
			alertDialog.show();
		}

	}

	/**
	 * Must run after onCreateView because every lookup goes through getView(). It hides the
	 * content container until a reply arrives and hides the save-to-history row, which nothing
	 * here shows again.
	 */
	public void initView() {
		pref = new RenveliaPref(getActivity());
		containerLayout = (LinearLayout) getView().findViewById(
				R.id.history_detals_container_layout);
		containerLayout.setVisibility(View.INVISIBLE);
		Typeface boldTypeface = Typeface.createFromAsset(getActivity()
				.getAssets(), "Gotham-Medium.ttf");
		Typeface textTypeface = Typeface.createFromAsset(getActivity()
				.getAssets(), "Gotham-Medium.ttf");
		savetoHistorylnr = (LinearLayout) getView().findViewById(
				R.id.history_save_to_history_lnr);
		savetoHistoryBtn = (Button) getView().findViewById(
				R.id.history_save_to_history_btn);
		savetoHistorylnr.setVisibility(View.GONE);
		locationTv = (TextView) getView().findViewById(
				R.id.history_details_location_tv);
		locationTv.setTypeface(textTypeface);
		// City name comes from stored preferences, not from the booking reply.
		locationTv.setText("Location: " + pref.getCityName());

		containerTv = (TextView) getView().findViewById(
				R.id.history_details_content_tv);
		containerTv1 = (TextView) getView().findViewById(
				R.id.history_details_content_tv1);
		containerTv2 = (TextView) getView().findViewById(
				R.id.history_details_content_tv2);
		containerTv3 = (TextView) getView().findViewById(
				R.id.history_details_content_tv3);

		imageView = (ImageView) getView().findViewById(R.id.history_iv);

		bookingIdTv = (TextView) getView().findViewById(R.id.history_booked_id);
		bookingNumberTv = (TextView) getView().findViewById(
				R.id.history_booking_no);
		movieTitleTv = (TextView) getView().findViewById(R.id.history_movie_title);
		cinemaTv = (TextView) getView().findViewById(R.id.history_cinema);
		showTimeTv = (TextView) getView().findViewById(R.id.history_showtime);
		formatTv = (TextView) getView().findViewById(R.id.history_format);
		cinemaNoTv = (TextView) getView().findViewById(R.id.history_cinema_no);
		emailTv = (TextView) getView().findViewById(R.id.history_email);
		paymentModeTv = (TextView) getView().findViewById(
				R.id.history_payment_mode);

		bookingIdTvCont = (TextView) getView().findViewById(R.id.textView1);
		bookingNumberTvCont = (TextView) getView().findViewById(R.id.textView2);
		movieTitleTvCont = (TextView) getView().findViewById(R.id.textView3);
		cinemaTvCont = (TextView) getView().findViewById(R.id.textView4);
		showTimeTvCont = (TextView) getView().findViewById(R.id.textView5);
		formatTvCont = (TextView) getView().findViewById(R.id.textView6);
		cinemaNoTvCont = (TextView) getView().findViewById(R.id.textView7);
		emailTvCont = (TextView) getView().findViewById(R.id.textView8);
		paymentModeTvCont = (TextView) getView().findViewById(R.id.textView9);

		seatSelectedTv = (TextView) getView().findViewById(R.id.history_selected);
		totalSeatTv = (TextView) getView().findViewById(R.id.history_total_seat);
		pricePerTicketTv = (TextView) getView().findViewById(
				R.id.history_price_perticket);
		ticketTotalTv = (TextView) getView().findViewById(R.id.history_ticket_total);
		bookingFeeTv = (TextView) getView().findViewById(R.id.history_booking_fee);
		discountTv = (TextView) getView().findViewById(R.id.history_discount);
		totalPriceTv = (TextView) getView().findViewById(R.id.history_total_price);

		seatSelectedTvCont = (TextView) getView().findViewById(R.id.textView11);
		totalSeatTvCont = (TextView) getView().findViewById(R.id.textView12);
		pricePerTicketTvCont = (TextView) getView().findViewById(R.id.textView13);
		ticketTotalTvCont = (TextView) getView().findViewById(R.id.textView14);
		bookingFeeTvCont = (TextView) getView().findViewById(R.id.textView16);
		discountTvCont = (TextView) getView().findViewById(R.id.textView17);
		totalPriceTvCont = (TextView) getView().findViewById(R.id.textView18);

		scrollView = (ScrollView) getView().findViewById(R.id.scrollView);

	}

	/**
	 * Calls activity.setClickable() first, then starts an asynchronous request whose
	 * Wsdl2CodeFinished callback does all parsing and view updates.
	 */
	public void callService() {
		activity.setClickable();
		Schedule schedule = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {
			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception e) {
			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object data) {

				// Made visible on any reply, including an error reply, before the reply is parsed.
				containerLayout.setVisibility(View.VISIBLE);
				JSONObject jsonOb;

				try {
					jsonOb = new JSONObject(data.toString());

					// Trimmed before comparison, so a value of "0" with surrounding spaces still
					// counts as success.
					String errorDesc = jsonOb.optString("ErrorDesc")
							.trim();
					Log.d("Error Desc: ", errorDesc + " here");
					if (errorDesc.equals("0")) {
						Log.d("Error Desc: ", "inside 0 here");

						// optJSONArray returns null when the key is missing. length() then throws,
						// the catch below swallows it, the container stays visible and the scroll
						// view is not revealed.
						JSONArray jsonArray = jsonOb
								.optJSONArray("BookingHistory");
						// Every iteration writes the same views, so with several entries only the
						// last one remains on screen. For example, with two bookings the second
						// one's values are shown.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject bookingObj = jsonArray.optJSONObject(i);
							// Used only to carry values from the JSON into the views within this
							// iteration.
							HistoryDescTo historyDesc = new HistoryDescTo();
							historyDesc.setBookingId(bookingObj
									.optString("BookingId"));
							historyDesc.setBookingNumber(bookingObj
									.optString("BookingNumber"));
							historyDesc
									.setOrderId(bookingObj.optString("OrderId"));
							historyDesc.setMovieName(bookingObj
									.optString("MovieName"));
							historyDesc.setCinemaName(bookingObj
									.optString("CinemaName"));
							historyDesc.setShowTime(bookingObj
									.optString("ShowTime"));
							historyDesc
									.setFormat(bookingObj.optString("Format"));
							historyDesc.setCinemaNo(bookingObj
									.optString("CinemaNo"));
							historyDesc.setEmail(bookingObj.optString("Email"));
							historyDesc.setPaymentMode(bookingObj
									.optString("PaymentMode"));
							historyDesc.setSeatNumber(bookingObj
									.optString("SeatNumber"));
							historyDesc.setNoofSeats(bookingObj
									.optString("NoofSeats"));
							historyDesc.setPricePerTicket(bookingObj
									.optString("PricePerTicket"));
							historyDesc.setTotalTicket(bookingObj
									.optString("TotalTicket"));
							historyDesc.setConvenieceFee(bookingObj
									.optString("ConvenieceFee"));
							historyDesc.setDiscountAmount(bookingObj
									.optString("DiscountAmount"));
							historyDesc.setTotalPrice(bookingObj
									.optString("TotalPrice"));
							// strip the data URI prefix so only the base64 image remains
							historyDesc.setQrCode(bookingObj.optString("QrCode")
									.replace("data:image/gif;base64,", ""));
							historyDesc.setOrderStatus(bookingObj
									.optString("OrderStatus"));

							// The prefix-stripped QR string is converted by Utils.getBitmap and
							// shown directly.
							imageView.setImageBitmap(Utils
									.getBitmap(historyDesc.getQrCode()));

							bookingIdTv.setText(historyDesc.getBookingId());
							bookingNumberTv.setText(historyDesc
									.getBookingNumber());
							movieTitleTv.setText(historyDesc.getMovieName());
							cinemaTv.setText(historyDesc.getCinemaName());
							showTimeTv.setText(historyDesc.getShowTime());
							formatTv.setText(historyDesc.getFormat());
							cinemaNoTv.setText(historyDesc.getCinemaNo());
							emailTv.setText(historyDesc.getEmail());
							paymentModeTv.setText(historyDesc.getPaymentMode());

							seatSelectedTv.setText(historyDesc
									.getSeatNumber());
							totalSeatTv.setText(historyDesc.getNoofSeats());
							pricePerTicketTv.setText(historyDesc
									.getPricePerTicket());
							ticketTotalTv.setText(historyDesc.getTotalTicket());
							bookingFeeTv.setText(historyDesc
									.getConvenieceFee());
							discountTv.setText(historyDesc.getDiscountAmount());
							totalPriceTv.setText(historyDesc.getTotalPrice());

						}

						// Reached only on the success path, after the loop, so the details scroll
						// view appears only when parsing completes.
						scrollView.setVisibility(View.VISIBLE);
					} else {
						// Shows the untrimmed ErrorDesc text from the reply, and OK navigates
						// back.
						AlertDialog alert = new AlertDialog(getActivity(),
								jsonOb.optString("ErrorDesc"),
								new DialogListener() {

									@Override
									public void onOkClick() {
										activity.callBackPress();
									}
								});
						alert.show();
					}
				} catch (Exception e) {
					// Parsing failures are only printed; setNotClickable below still runs
					// afterwards.
					e.printStackTrace();
				}
				activity.setNotClickable();
			}

			@Override
			public void Wsdl2CodeEndedRequest() {

			}
		});
		try {
			// Asynchronous; results arrive through the callback above, and an exception thrown
			// while starting the request is only printed.
			schedule.GetHistoryDetailAsync(pref.getDeviceId(), orderId,
					getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
