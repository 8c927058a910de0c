/*
 * Shows the confirmation of a finished ticket order. After the activity is created it looks up the
 * views, asks the Schedule web service for the order summary, and fills the views from the booking
 * details in the reply. The request uses the transaction type "lc" when the constructor's
 * jsonString is "loyalty"; otherwise it uses "ov" if the arguments' "trns_type" is "ov", and "cc"
 * in every other case. The reply also sets startTime, title and description, which saveCalendar
 * later turns into a calendar event with a reminder. Leaving the screen through the save button,
 * or by detaching, replaces it with HomeFragment and records the previous fragment in
 * FragmentContainer.
 */
package com.renvelia.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentValues;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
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
import com.renvelia.bean.OrderTo;
import com.renvelia.bean.SeatLayoutTo;
import com.renvelia.dialog.AlertDialogForOrderSummary;
import com.renvelia.listener.DialogListener;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.Utils;
import com.renvelia.webservice.IWsdl2CodeEvents;
import com.renvelia.webservice.Schedule;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderSummaryFragment extends Fragment{

	/**
	 * Assigned in onActivityCreated before callService runs, because the service callbacks and
	 * saveCalendar both call into it.
	 */
	MainActivity activity;
	/**
	 * Value views, filled from each booking object in Wsdl2CodeFinished.
	 */
	TextView locationTv, movieTitleTv, cinemaTv, showTimeTv, formatTv, cinemaNoTv, 
	emailTv, paymentModeTv, seatSelectedTv, totalSeatTv, pricePerTicketTv, 
	ticketTotalTv, loyalityPointsTv, loyalityAmountTv,bookingFeeTv, discountTv, totalPriceTv;

	TextView bookingIdTv,bookingIdTvCont, bookingNumberTv,bookingNumberTvCont,movieTitleTvCont,cinemaTvCont,showTimeTvCont
	,formatTvCont,cinemaNoTvCont,emailTvCont,paymentModeTvCont,seatSelectedTvCont,totalSeatTvCont,pricePerTicketTvCont
	,containerTv,containerTv1,containerTv2,containerTv3;
	
	TextView ticketTotalTvCont,bookingFeeTvCont,discountTvCont;
	TextView totalPriceTvCont;
	
	Button savetoHistoryBtn;
	LinearLayout containerLayout;
	RenveliaPref pref;
	LinearLayout savetoHistorylnr;
	ScrollView scrollView;
	ImageView imageView;

	/**
	 * seatTo supplies the request id and orderTo the order id that every GetOrderSummaryAsync call
	 * sends.
	 */
	SeatLayoutTo seatTo;
	OrderTo orderTo;

	/**
	 * When trimmed, jsonString equal to "loyalty" selects the "lc" request. traId is passed
	 * unchanged to the service.
	 */
	String jsonString, traId;

	/**
	 * Starts as "" so the equals check in callService works without arguments. A Bundle with no
	 * "trns_type" key returns null from getString and replaces it.
	 */
	String trans_type = "";

	/**
	 * Zero-based month written by monthSelect for saveCalendar. If a month name matches no case,
	 * it keeps its previous value, which starts at 0.
	 */
	int mnth;

	/**
	 * These three fields stay null until a successful reply sets them from its last booking. While
	 * startTime is null or empty, saveCalendar adds no event.
	 */
	String startTime ;
	String title;
	String description;
	/**
	 * Keeps the order context that callService needs later. The view is not built yet, so nothing
	 * here touches the UI.
	 */
	public OrderSummaryFragment(SeatLayoutTo seatTo, OrderTo orderTo, String jsonString, String traId) {
        super();
        this.seatTo = seatTo;
        this.orderTo = orderTo;
        this.jsonString = jsonString;
        this.traId = traId;
        System.out.println(traId);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with attachToRoot false, because the fragment manager adds the returned view to
		// the container itself.
		View v = inflater.inflate(R.layout.fragment_history_details, container, false);

		// getting data from previous fragment
        Bundle args = getArguments();
        // trans_type is read here, before onActivityCreated runs, so callService sees the value
        // passed in by the previous fragment.
        if(args != null) {
        	trans_type = args.getString("trns_type");
        }
        	
		return v;
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Leaving this screen by any path replaces it with HomeFragment, unless Home is already
		// coming in or the activity is going away, when no transaction may run.
		if (getFragmentManager().isDestroyed() || CurrentFragmentSingletone.getFragment() instanceof HomeFragment)
			return;
		Fragment fragment = new HomeFragment();
		FragmentContainer.getInstance();
        CurrentFragmentSingletone.getInstance();
		// Stores the fragment currently marked as shown before Home is marked current below, so
		// FragmentContainer keeps the screen being left.
		FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());

		// Insert the fragment by replacing any existing fragment
		if (fragment != null) {
			FragmentManager fragmentManager = getFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();
            CurrentFragmentSingletone.getInstance();
            CurrentFragmentSingletone.setFragment(fragment);
			// The new fragment is tagged "fragment" and replaces whatever fills frame_container.
			ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
			ft.replace(R.id.frame_container, fragment, "fragment");	
			ft.commit();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Log.d("Current Fragment: ", "OrderSummaryFragment");

		// The order matters: views must exist before the service callbacks write to them, and
		// listeners need savetoHistoryBtn.
		initView();
		initListener();

		// Must be assigned before callService, which calls activity.setClickable straight away.
		activity =(MainActivity)getActivity();

		callService();

		// Hides the back button and sets the title bar text for this screen.
		activity.hideBackBtn();
		activity.clickOnBuyTickets("ORDER CONFIRMATION");
	}

	/**
	 * method for initializing the components
	 */
	public void initView(){

		// Only used here, to supply the city name shown in locationTv.
		pref=new RenveliaPref(getActivity());

		containerLayout=(LinearLayout)getView().findViewById(R.id.history_detals_container_layout);
		// Hidden until a reply arrives. Wsdl2CodeFinished shows it whether the reply is a success
		// or an error.
		containerLayout.setVisibility(View.INVISIBLE);

		// Only typefaceBook is applied, and only to locationTv.
		Typeface typefaceMedium = Typeface.createFromAsset(getActivity().getAssets(),"Gotham-Medium.ttf");
		Typeface typefaceBook = Typeface.createFromAsset(getActivity().getAssets(),"Gotham-Medium.ttf");


		savetoHistorylnr=(LinearLayout)getView().findViewById(R.id.history_save_to_history_lnr);
		savetoHistoryBtn=(Button)getView().findViewById(R.id.history_save_to_history_btn);
		locationTv=(TextView)getView().findViewById(R.id.history_details_location_tv);
		locationTv.setTypeface(typefaceBook);
		locationTv.setText("Location: "+pref.getCityName());


		containerTv=(TextView)getView().findViewById(R.id.history_details_content_tv);
		containerTv1=(TextView)getView().findViewById(R.id.history_details_content_tv1);
		containerTv2=(TextView)getView().findViewById(R.id.history_details_content_tv2);
		containerTv3=(TextView)getView().findViewById(R.id.history_details_content_tv3);

		imageView=(ImageView)getView().findViewById(R.id.history_iv);


		bookingIdTv=(TextView)getView().findViewById(R.id.history_booked_id);
		bookingNumberTv=(TextView)getView().findViewById(R.id.history_booking_no);
		movieTitleTv=(TextView)getView().findViewById(R.id.history_movie_title);
		cinemaTv=(TextView)getView().findViewById(R.id.history_cinema);
		showTimeTv=(TextView)getView().findViewById(R.id.history_showtime);
		formatTv=(TextView)getView().findViewById(R.id.history_format);
		cinemaNoTv=(TextView)getView().findViewById(R.id.history_cinema_no);
		emailTv=(TextView)getView().findViewById(R.id.history_email);
		paymentModeTv=(TextView)getView().findViewById(R.id.history_payment_mode);


		bookingIdTvCont=(TextView)getView().findViewById(R.id.textView1);
		bookingNumberTvCont=(TextView)getView().findViewById(R.id.textView2);
		movieTitleTvCont=(TextView)getView().findViewById(R.id.textView3);
		cinemaTvCont=(TextView)getView().findViewById(R.id.textView4);
		showTimeTvCont=(TextView)getView().findViewById(R.id.textView5);
		formatTvCont=(TextView)getView().findViewById(R.id.textView6);
		cinemaNoTvCont=(TextView)getView().findViewById(R.id.textView7);
		emailTvCont=(TextView)getView().findViewById(R.id.textView8);
		paymentModeTvCont=(TextView)getView().findViewById(R.id.textView9);

		seatSelectedTv=(TextView)getView().findViewById(R.id.history_selected);
		totalSeatTv=(TextView)getView().findViewById(R.id.history_total_seat);
		pricePerTicketTv=(TextView)getView().findViewById(R.id.history_price_perticket);
		ticketTotalTv=(TextView)getView().findViewById(R.id.history_ticket_total);
		loyalityPointsTv=(TextView)getView().findViewById(R.id.history_ticket_loyalty_points);
		loyalityAmountTv=(TextView)getView().findViewById(R.id.history_ticket_loyalty_amount);
		bookingFeeTv=(TextView)getView().findViewById(R.id.history_booking_fee);
		discountTv=(TextView)getView().findViewById(R.id.history_discount);
		totalPriceTv=(TextView)getView().findViewById(R.id.history_total_price);

		seatSelectedTvCont=(TextView)getView().findViewById(R.id.textView11);
		totalSeatTvCont=(TextView)getView().findViewById(R.id.textView12);
		pricePerTicketTvCont=(TextView)getView().findViewById(R.id.textView13);
		ticketTotalTvCont=(TextView)getView().findViewById(R.id.textView14);
		bookingFeeTvCont=(TextView)getView().findViewById(R.id.textView16);
		discountTvCont=(TextView)getView().findViewById(R.id.textView17);
		totalPriceTvCont=(TextView)getView().findViewById(R.id.textView18);
		
		scrollView=(ScrollView)getView().findViewById(R.id.scrollView);

	}


	private void initListener(){
		savetoHistoryBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveCalendar();
			}
		});
	}

	/**
	 * Service call for the order summary details
	 */
	public void callService(){

		// Paired with activity.setNotClickable at the end of Wsdl2CodeFinished, around the service
		// request.
		activity.setClickable();
		IWsdl2CodeEvents events=new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {
			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object data) {

				containerLayout.setVisibility(View.VISIBLE);
				// The raw reply is printed to standard output in full.
				System.out.println("Last Response: " + data.toString());

				try {

					JSONArray jsonArray;
					JSONObject responseObj = new JSONObject(data.toString());

					// An ErrorDesc of "0" marks success. Any other value, including "" when the
					// key is missing, opens the error dialog instead.
					String errorDesc=responseObj.optString("ErrorDesc").trim();
					Log.d("Error Desc: ", errorDesc);

					if(errorDesc.equals("0")){
						Log.d("Error Desc: ", "inside 0");
						// Each booking overwrites the same views and fields. With several entries,
						// the last one is what is shown and what feeds the calendar event.
						jsonArray = responseObj.optJSONArray("BookingOrderDetails");
						for(int i=0; i<jsonArray.length(); i++){

							JSONObject bookingObj = jsonArray.optJSONObject(i);

							HistoryDescTo historyDescTo =new HistoryDescTo();
							historyDescTo.setBookingId(bookingObj.optString("BookingId"));
							historyDescTo.setBookingNumber(bookingObj.optString("BookingNumber"));
							historyDescTo.setOrderId(bookingObj.optString("OrderId"));
							historyDescTo.setMovieName(bookingObj.optString("MovieName"));
							historyDescTo.setCinemaName(bookingObj.optString("CinemaName"));
							historyDescTo.setShowTime(bookingObj.optString("ShowTime"));
							historyDescTo.setFormat(bookingObj.optString("Format"));
							historyDescTo.setCinemaNo(bookingObj.optString("CinemaNo"));
							historyDescTo.setEmail(bookingObj.optString("Email"));
							historyDescTo.setPaymentMode(bookingObj.optString("PaymentMode"));
							historyDescTo.setSeatNumber(bookingObj.optString("SeatNumber"));
							historyDescTo.setNoofSeats(bookingObj.optString("NoofSeats"));
							historyDescTo.setPricePerTicket(bookingObj.optString("PricePerTicket"));
							historyDescTo.setTotalTicket(bookingObj.optString("TotalTicket"));
							historyDescTo.setConvenieceFee(bookingObj.optString("ConvenieceFee"));
							historyDescTo.setDiscountAmount(bookingObj.optString("DiscountAmount"));
							historyDescTo.setLoyaltyPoints(bookingObj.optString("LoyaltyPoints"));
							historyDescTo.setLoyaltyAmount(bookingObj.optString("LoyaltyAmount"));
							historyDescTo.setTotalPrice(bookingObj.optString("TotalPrice"));
							// Leaves only the part after the data-URI prefix, which
							// Utils.getBitmap turns into the QR image.
							historyDescTo.setQrCode((bookingObj.optString("QrCode")).replace("data:image/gif;base64,", ""));
							historyDescTo.setOrderStatus(bookingObj.optString("OrderStatus"));

							imageView.setImageBitmap(Utils.getBitmap(historyDescTo.getQrCode()));
							historyDescTo.getOrderId();
							bookingIdTv.setText(historyDescTo.getBookingId());
							bookingNumberTv.setText(historyDescTo.getBookingNumber());
							movieTitleTv.setText(historyDescTo.getMovieName());
							cinemaTv.setText(historyDescTo.getCinemaName());
							showTimeTv.setText(historyDescTo.getShowTime());
							formatTv.setText(historyDescTo.getFormat());
							cinemaNoTv.setText(historyDescTo.getCinemaNo());
							emailTv.setText(historyDescTo.getEmail());
							paymentModeTv.setText(historyDescTo.getPaymentMode());
							seatSelectedTv.setText(historyDescTo.getSeatNumber());
							totalSeatTv.setText(historyDescTo.getNoofSeats());
							pricePerTicketTv.setText(historyDescTo.getPricePerTicket());
							ticketTotalTv.setText(historyDescTo.getTotalTicket());
							// The loyalty views change only when the reply gives a non-empty
							// value; otherwise they keep the text from the layout.
							if(!historyDescTo.getLoyaltyPoints().equals("") && historyDescTo.getLoyaltyPoints()!=null)
							loyalityPointsTv.setText(historyDescTo.getLoyaltyPoints());
							if(!historyDescTo.getLoyaltyAmount().equals("")&& historyDescTo.getLoyaltyAmount()!=null)
							loyalityAmountTv.setText(historyDescTo.getLoyaltyAmount());
							bookingFeeTv.setText(historyDescTo.getConvenieceFee());
							discountTv.setText(historyDescTo.getDiscountAmount());
							totalPriceTv.setText(historyDescTo.getTotalPrice());
							
							// Joins the labelled fields with blank lines between them.
							// saveCalendar stores this text as the event description.
							description="Booking Id : "+historyDescTo.getBookingId()+"\n\n"+"Booking Number : "
							+historyDescTo.getBookingNumber()+"\n\n"+"Movie Title : "+historyDescTo.getMovieName()+"\n\n"+
							"Cinema : "+historyDescTo.getCinemaName()+"\n\n"+"Showtime : "+historyDescTo.getShowTime()+"\n\n"
							+"Format : "+historyDescTo.getFormat()+"\n\n"+
							"Cinema No : "+historyDescTo.getCinemaNo()+"\n\n"+"Email : "+historyDescTo.getEmail()
							+"\n\n"+"Payment Mode : "+historyDescTo.getPaymentMode()+"\n\n"+"Seat(s) Selected : "
							+historyDescTo.getSeatNumber()+"\n\n"+"Total Seat(s) : "+historyDescTo.getNoofSeats()+"\n\n"
							+"Price Per Ticket : "+historyDescTo.getPricePerTicket()+"\n\n"+"Ticket Total : "
							+historyDescTo.getTotalTicket()+"\n\n"+"Booking Fee : "+historyDescTo.getConvenieceFee()+"\n\n"
							+"Discount Amount: "+historyDescTo.getDiscountAmount()+"\n\n"
							+"Total Price : "+historyDescTo.getTotalPrice();
							
							// Kept as the raw ShowTime text, which saveCalendar parses field by
							// field.
							startTime = historyDescTo.getShowTime();
							title = "Watching "+historyDescTo.getMovieName()+" at Renvelia Theater "+historyDescTo.getCinemaName();
							
						}

						// The scroll area and the save-to-calendar row appear only after a
						// successful reply.
						scrollView.setVisibility(View.VISIBLE);
						savetoHistorylnr.setVisibility(View.VISIBLE);
					}
					else{

						// The dialog shows the server's ErrorDesc text, and OK sends the user back
						// through activity.callBackPress.
						AlertDialogForOrderSummary alertDialog=new AlertDialogForOrderSummary(getActivity(),responseObj.optString("ErrorDesc"), new DialogListener() {

							@Override
							public void onOkClick() {
								activity.callBackPress();
							}
						});
						alertDialog.show();
					}
				} catch (Exception e) {
					// A failure while parsing or filling views is only logged. The screen stays as
					// far as it got.
					e.printStackTrace();
				}
				activity.setNotClickable();
			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception ex) {
				// Skips the dialog once the fragment is no longer attached, because getActivity
				// would then return null.
				if (isAdded())
					new AlertDialogForOrderSummary(getActivity(), "Server not Found", new DialogListener() {
						@Override
						public void onOkClick() {
							activity.callBackPress();
						}
					}).show();
			}

			@Override
			public void Wsdl2CodeEndedRequest() {
			}
		};
		
		// Schedule sends the request and reports the outcome through the events object above.
		Schedule wsrequest = new Schedule(events);
		try{
			// For example, jsonString "loyalty" gives "lc" whatever trans_type is. Any other
			// jsonString with trans_type "ov" gives "ov", and an empty trans_type gives "cc".
			if (jsonString.trim().equals("loyalty")) {
				wsrequest.GetOrderSummaryAsync(seatTo.getRequistId(),orderTo.getOrderId(),"1" , "lc",traId, getActivity());
			} else {
				if(trans_type.equals("ov")){
					wsrequest.GetOrderSummaryAsync(seatTo.getRequistId(),orderTo.getOrderId(),"1" ,"ov",traId,getActivity());
				}else{
					wsrequest.GetOrderSummaryAsync(seatTo.getRequistId(),orderTo.getOrderId(),"1" ,"cc",traId,getActivity());
				}
			}
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Turns startTime into a three-hour calendar event with an alert reminder, then always moves
	 * to HomeFragment, even when no event was added.
	 */
	@SuppressLint("InlinedApi")
	public void saveCalendar(){
		 int hours;
		 int minutes;
		 
		 // If no successful reply has set startTime, the event is skipped and only the navigation
		 // below runs.
		 if(startTime!=null && !startTime.equals("")){
		
		try {
        // show time is expected as "hh:mm AM, Mon dd, yyyy"
        String[] showTimeParts = startTime.split(", ");
        
        // With "07:30 PM", timeParts is ["07:30", "PM"], which gives hourText "07", minuteText
        // "30" and isPm true.
        String[] timeParts=showTimeParts[0].split(" ");
        String[] hourMinute=timeParts[0].split(":");
        String hourText=hourMinute[0]; //Hour
        String minuteText = hourMinute[1];//Minutes
        boolean isPm;
        // Any marker other than exactly "AM" counts as PM.
        if(timeParts[1].equals("AM")){isPm=false;}else{isPm=true;}//AM PM
        
        String[] monthDay=showTimeParts[1].split(" ");
        String monthName=monthDay[0];//month
        String dayText =monthDay[1];//day of month
        
        String yearText=showTimeParts[2];//year
        
        // Sets mnth as a side effect. The value is read back just below.
        monthSelect(monthName);
        
        hours=Integer.parseInt(hourText);
        minutes=Integer.parseInt(minuteText);
        int month=mnth;
        int day=Integer.parseInt(dayText);
        int year=Integer.parseInt(yearText);
    	
        // Starts from the current moment, so seconds and milliseconds are left as the clock had
        // them rather than cleared.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.YEAR, year);
        startCalendar.set(Calendar.MONTH, month);
        startCalendar.set(Calendar.DAY_OF_MONTH, day);
        // HOUR takes 0 to 11. For example, 12:15 AM gives 12 % 12 = 0 with AM, which is 00:15, and
        // 07:30 PM gives 7 with PM, which is 19:30.
        startCalendar.set(Calendar.HOUR, hours % 12);
        startCalendar.set(Calendar.MINUTE, minutes);
        startCalendar.set(Calendar.AM_PM, isPm ? Calendar.PM : Calendar.AM);
        
        long startTimeInTime = startCalendar.getTimeInMillis();
        // 3 * 60 * 60 * 1000 = 10,800,000 ms after the start.
        long endTimeInTime = startTimeInTime+3*60*60*1000; // event lasts three hours
        
        ContentValues values =new ContentValues();
        // The reminder fires 180 minutes before the start, which equals the event's length.
        int reminderMinutes=180;
        
        // Always writes to the calendar with id 1 on the device.
        values.put(Events.CALENDAR_ID, 1);
		values.put(Events.TITLE, title);
		values.put(Events.DESCRIPTION, description);
		values.put(Events.EVENT_LOCATION, "");
		values.put(Events.DTSTART, startTimeInTime);
		values.put(Events.DTEND,endTimeInTime );
		values.put(Events.ALL_DAY, 0);
		values.put(Events.HAS_ALARM, 1);
		values.put(Events.STATUS, Events.STATUS_CONFIRMED);
		// The start and end are instants in milliseconds, and they are tagged with the device's
		// default zone.
		values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
		Uri baseUri;
		
		// Newer platforms use the com.android.calendar authority. The branch below uses the older
		// "calendar" authority.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
		  baseUri = Uri.parse("content://com.android.calendar/events");
		} else {
		  baseUri = Uri.parse("content://calendar/events");
		}

		// insert returns the URI of the new row. Its last path segment is the event id that the
		// reminder must reference.
		Uri uri = activity.getContentResolver().insert(baseUri, values);
		long eventID = Long.parseLong(uri.getLastPathSegment());
		ContentValues reminderValues = new ContentValues();
		reminderValues.put(Reminders.EVENT_ID, eventID);
		reminderValues.put(Reminders.MINUTES,reminderMinutes); 
		reminderValues.put(Reminders.METHOD, Reminders.METHOD_ALERT);
		// The reminder row is tied to the event through EVENT_ID and uses the alert method.
		activity.getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), reminderValues);
	        
        }  catch (Exception e){
        	// A show time that cannot be parsed, or a failed insert, is only logged, and the
        	// navigation home still runs.
        	e.printStackTrace();
        }
        
		 }
        // go to home screen
        Fragment fragment = new HomeFragment();
		
		// The same navigation as onDetach: the current fragment is remembered, then HomeFragment
		// becomes current and replaces this screen.
		FragmentContainer.getInstance();
        CurrentFragmentSingletone.getInstance();
		FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());
		//Insert the fragment by replacing any existing fragment
        if (fragment != null) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            
            CurrentFragmentSingletone.getInstance();
            CurrentFragmentSingletone.setFragment(fragment);
            ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
            ft.replace(R.id.frame_container, fragment, "fragment");
            ft.commit();
        }
	}
			
    /**
     * Maps a short month name to Calendar's zero-based month. Both "May" and "Mei" give 4, and
     * both "Jun" and "Juni" give 5. A name that matches no case leaves mnth unchanged.
     */
    private void monthSelect(String mth) {
        switch (mth) {
            case "Jan":
                mnth = 0;
                break;
            case "Feb":
                mnth = 1;
                break;
            case "Mar":
                mnth = 2;
                break;
            case "Apr":
                mnth = 3;
                break;
            case "Mei":
            case "May":
                mnth = 4;
                break;
            case "Jun":
            case "Juni":
                mnth = 5;
                break;
            case "Jul":
                mnth = 6;
                break;
            case "Aug":
                mnth = 7;
                break;
            case "Sep":
                mnth = 8;
                break;
            case "Oct":
                mnth = 9;
                break;
            case "Nov":
                mnth = 10;
                break;
            case "Dec":
                mnth = 11;
                break;
        }
    }
}
