/*
 * Walks the user through six dependent lists, each filled by one asynchronous Schedule request
 * that sends the ids already picked, then draws the chosen show's seat map and sends the picked
 * seats to be held. The per-level state lives in parallel arrays indexed MOVIE to TIME: lists
 * holds the rows, chosenId the picked id and pickers the text view. Any choice clears every level
 * below it through clearFrom before asking for the next list, so a lower list never outlives the
 * choice it was asked with. One wheel serves all levels, and wheelFor records which level it
 * shows. The seat step keeps seatTo, seatClass and selectedSeats, which clearFrom and initView
 * reset together.
 */
package com.renvelia.activity;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvelia.adapter.BuyTicketAdapter;
import com.renvelia.adapter.ClassListAdapter;
import com.renvelia.bean.OrderTo;
import com.renvelia.bean.SeatLayoutClassListTo;
import com.renvelia.bean.SeatLayoutTo;
import com.renvelia.constant.CinemaConstant;
import com.renvelia.constant.CinemaDetailsConstant;
import com.renvelia.constant.MaxxCardDetailsConstant;
import com.renvelia.constant.PaymentConstant;
import com.renvelia.constant.RenveliaGoldConstand;
import com.renvelia.constant.SeatLayoutConstant;
import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.SharedPreference;
import com.renvelia.util.Utils;
import com.renvelia.webservice.IWsdl2CodeEvents;
import com.renvelia.webservice.Schedule;

import java.util.ArrayList;
import java.util.HashMap;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ticket purchase. The show is chosen in turn: movie, city, cinema, class, date and time, each
 * list asked for with the choices above it and picked on one wheel. The chosen show opens the seat
 * step below: the seat map, the seat class with its price and seat limits, and Continue, which
 * holds the picked seats (RequestSeatsConfirm) and opens the customer details with the order.
 * Built with the "Schedule Id" argument, the show is already chosen and the seat step opens at once.
 */
public class BuyTicketsFragment extends Fragment {

	/**
	 * Level indices into pickers, lists, chosenId, PICK_TEXT and EMPTY_TEXT. They follow the order
	 * of choice, so level + 1 is always the next list to ask for.
	 */
	static final int MOVIE = 0, CITY = 1, CINEMA = 2, CLASS = 3, DATE = 4, TIME = 5;
	/**
	 * Placeholder shown on a picker while its level has no choice; initView and clearFrom put it
	 * back.
	 */
	static final String[] PICK_TEXT = { "Select Movie", "Select City", "Select Cinema", "Select Class",
			"Select Date", "Select Time" };
	/**
	 * Dialog text that fillList shows, indexed by level, when that level's answer yields no rows.
	 */
	static final String[] EMPTY_TEXT = { "Movies are not available", "Cities are not available",
			"Cinemas are not available", "Classes are not available", "Show dates are not available",
			"Show times are not available" };

	MainActivity activity;
	RenveliaPref pref;
	SharedPreference shPreference;
	TextView locationTv;
	TextView[] pickers = new TextView[6];
	LinearLayout lnrwheelCinema;
	private WheelView wvBuyTicket;
	/**
	 * The level whose list the wheel shows, or -1 while the wheel is closed; a wheel click is
	 * ignored while this is -1.
	 */
	int wheelFor = -1;

	// one list a picker, each row a map of "id" and "name"; chosenId holds the id picked in each
	ArrayList<ArrayList<HashMap<String, String>>> lists = new ArrayList<ArrayList<HashMap<String, String>>>();
	/**
	 * An empty string means nothing is chosen at that level. The TIME slot holds the schedule id
	 * of the picked show.
	 */
	String[] chosenId = { "", "", "", "", "", "" };

	LinearLayout seatSection, seatContainer;
	TextView showInfoTv, classInfoTv, selectedTv, totalTv;
	Button continueBtn;
	SeatLayoutTo seatTo;
	SeatLayoutClassListTo seatClass;
	/**
	 * Seat ids such as "E7", kept in tap order. Their count is checked against the class's minimum
	 * and maximum, and they are joined with commas for the hold request.
	 */
	ArrayList<String> selectedSeats = new ArrayList<String>();

	String movieName, movieId, cityName, cinemaName, className, showDate, showTime;
	/**
	 * Schedule id that the seat layout request is sent with. It comes from the argument in
	 * onCreateView or is copied from the TIME choice in choose.
	 */
	String scheduleId = "";
	/**
	 * City name to pick by itself when the CITY list arrives. listEvents uses it once and then
	 * clears it.
	 */
	String prefillCity = "";
	/**
	 * Filled by readMember and empty without a member. An empty loyaltyRequestId sends the seat
	 * layout request without the member flag.
	 */
	String loyaltyRequestId = "", memberId = "";

	/**
	 * Empty strings leave a choice open. movieName with movieId fills the movie, and cityName
	 * picks that city once the movie's cities are known. With the "Schedule Id" argument the
	 * names are only shown, since the show is then chosen.
	 */
	public BuyTicketsFragment(String movieName, String movieId, String cityName, String cinemaName,
			String className, String showDate, String source, String showTime) {
		this.movieName = movieName;
		this.movieId = movieId;
		this.cityName = cityName;
		this.cinemaName = cinemaName;
		this.className = className;
		this.showDate = showDate;
		this.showTime = showTime;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_buy_tickets, container, false);
		// shown again (back from the customer details), the screen starts over from its arguments
		scheduleId = "";
		Bundle bundle = getArguments();
		if (bundle != null) {
			// A missing key gives "", which sends onActivityCreated down the list-by-list path.
			scheduleId = bundle.getString("Schedule Id", "");
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", "BuyTicketsFragment");
		// initView must run before initListener, because the listeners attach to the views it
		// looks up and it resets all per-level state.
		initView();
		initListener();
		activity.clickOnBuyTickets("BUY TICKETS");
		// The member ids are read before any request, so the seat layout call can carry them.
		readMember();

		// Without a network nothing is requested, and OK leaves the screen.
		if (!Utils.isNetworkAvailable(getActivity())) {
			new AlertDialogForInternetChecking(getActivity(), SplashActivity.internetMsg, new DialogListener() {

				@Override
				public void onOkClick() {
					activity.callBackPress();
				}
			}).show();
			return;
		}

		if (scheduleId != null && !scheduleId.equals("")) {
			// the show comes chosen (a show time of Gold, Ultra XD, Junior or a cinema)
			String[] names = { movieName, cityName, cinemaName, className, showDate, showTime };
			// Only non-blank names replace the placeholders. The lists stay empty, so these
			// pickers open no wheel and the show can't be changed here.
			for (int i = 0; i < names.length; i++) {
				if (names[i] != null && !names[i].trim().equals(""))
					pickers[i].setText(names[i].trim());
			}
			// The schedule id goes into the TIME slot, the same place a picked show time would
			// leave it.
			chosenId[TIME] = scheduleId;
			callSeatLayoutService();
		} else {
			// The movie list is always asked for. When a movie id is given, the city list is asked
			// for at once as well, without waiting for a pick.
			callMovieService();
			if (movieId != null && !movieId.trim().equals("")) {
				chosenId[MOVIE] = movieId.trim();
				pickers[MOVIE].setText(movieName);
				// prefillCity is set before the request so that the CITY answer can pick the
				// matching city; a null cityName becomes "", which picks nothing.
				prefillCity = cityName == null ? "" : cityName.trim();
				callCityService();
			}
		}
	}

	public void initView() {
		pref = new RenveliaPref(getActivity());
		shPreference = new SharedPreference();
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
		locationTv = (TextView) getView().findViewById(R.id.buy_ticket_location_tv);
		locationTv.setText("Location: " + pref.getCityName());
		locationTv.setTypeface(tf);

		pickers[MOVIE] = (TextView) getView().findViewById(R.id.buy_ticket_movie_tv);
		pickers[CITY] = (TextView) getView().findViewById(R.id.buy_ticket_city_tv);
		pickers[CINEMA] = (TextView) getView().findViewById(R.id.buy_ticket_cinema_tv);
		pickers[CLASS] = (TextView) getView().findViewById(R.id.buy_ticket_class_tv);
		pickers[DATE] = (TextView) getView().findViewById(R.id.buy_ticket_date_tv);
		pickers[TIME] = (TextView) getView().findViewById(R.id.buy_ticket_time_tv);
		// lists is rebuilt with one empty list per level, because clearFrom, fillList and the
		// picker listeners index it by level and expect all six to exist.
		lists.clear();
		for (int i = 0; i < pickers.length; i++) {
			pickers[i].setText(PICK_TEXT[i]);
			lists.add(new ArrayList<HashMap<String, String>>());
			chosenId[i] = "";
		}
		seatTo = null;
		seatClass = null;
		selectedSeats.clear();
		prefillCity = "";
		wheelFor = -1;

		lnrwheelCinema = (LinearLayout) getView().findViewById(R.id.lnrwheelCinema);
		wvBuyTicket = (WheelView) getView().findViewById(R.id.wvBuyTicketMovie);

		seatSection = (LinearLayout) getView().findViewById(R.id.buy_ticket_seat_section);
		seatContainer = (LinearLayout) getView().findViewById(R.id.buy_ticket_seat_container);
		showInfoTv = (TextView) getView().findViewById(R.id.buy_ticket_show_info_tv);
		classInfoTv = (TextView) getView().findViewById(R.id.buy_ticket_class_info_tv);
		selectedTv = (TextView) getView().findViewById(R.id.buy_ticket_selected_tv);
		totalTv = (TextView) getView().findViewById(R.id.buy_ticket_total_tv);
		continueBtn = (Button) getView().findViewById(R.id.buy_ticket_continue_btn);
		// The seat step stays hidden until showSeatLayout has a layout to draw.
		seatSection.setVisibility(View.GONE);
	}

	public void initListener() {
		for (int i = 0; i < pickers.length; i++) {
			// Copied into a final local so that each listener keeps its own level.
			final int level = i;
			pickers[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// a list not yet filled (or emptied by an earlier choice) opens nothing
					if (lists.get(level).size() > 0) {
						openWheel(level);
					}
				}
			});
		}

		wvBuyTicket.addClickingListener(new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// Ignores a click when no level is open or when the index lies beyond the list's
				// current size.
				if (wheelFor < 0 || itemIndex >= lists.get(wheelFor).size())
					return;
				int level = wheelFor;
				// The wheel is closed and its level forgotten before choose runs, so a second
				// click on the closed wheel does nothing.
				wheelFor = -1;
				lnrwheelCinema.setVisibility(View.GONE);
				wvBuyTicket.setViewAdapter(null);
				choose(level, itemIndex);
			}
		});

		classInfoTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The class list needs a loaded seat layout with at least one class.
				if (seatTo != null && seatTo.getClassList().size() > 0) {
					showClassList();
				}
			}
		});

		continueBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A missing or unparsable minimum counts as 0, yet at least one seat is still
				// required. For example, a minimum of 2 with one seat picked is refused with the
				// message "minimum 2".
				int min = toInt(seatClass == null ? "" : seatClass.getMinQty());
				// no seat, or fewer than the class's minimum, is refused before any request
				if (selectedSeats.size() == 0 || selectedSeats.size() < min) {
					showDialog("Please select minimum " + Math.max(min, 1) + " seat(s)");
				} else {
					callSeatConfirmService();
				}
			}
		});
	}

	/**
	 * Shows the names of one list on the wheel, on the row chosen before (else the first). A tap
	 * on a row (or a click on the wheel, which taps its current row) picks it.
	 */
	void openWheel(int level) {
		ArrayList<HashMap<String, String>> list = lists.get(level);
		String[] names = new String[list.size()];
		int current = 0;
		for (int i = 0; i < list.size(); i++) {
			names[i] = list.get(i).get("name");
			// Matching on id puts the wheel back on the earlier pick; with no pick or no match the
			// first row stays current.
			if (list.get(i).get("id").equals(chosenId[level]))
				current = i;
		}
		// Set before the wheel is shown, so the click listener knows which list the tapped row
		// belongs to.
		wheelFor = level;
		wvBuyTicket.setViewAdapter(new BuyTicketAdapter(getActivity(), names, 0));
		wvBuyTicket.setCurrentItem(current);
		lnrwheelCinema.setVisibility(View.VISIBLE);
	}

	/**
	 * Takes row index of a list as the choice of its level, clears the choices below it and asks
	 * for the next list; the chosen time opens the seat step.
	 */
	void choose(int level, int index) {
		HashMap<String, String> item = lists.get(level).get(index);
		chosenId[level] = item.get("id");
		pickers[level].setText(item.get("name"));
		// Clearing the levels below first means that a new movie can't keep a city, cinema or seat
		// map that was asked for with the previous movie.
		clearFrom(level + 1);
		switch (level) {
		case MOVIE:
			callCityService();
			break;
		case CITY:
			callCinemaService();
			break;
		case CINEMA:
			callClassService();
			break;
		case CLASS:
			callDateService();
			break;
		case DATE:
			callTimeService();
			break;
		case TIME:
			// callSeatLayoutService sends scheduleId, so the TIME id is copied into it before the
			// request.
			scheduleId = chosenId[TIME];
			callSeatLayoutService();
			break;
		}
	}

	/**
	 * Empties the lists, ids and picker texts of this level and every later one, and always drops
	 * the seat step. For example, choose(TIME) calls clearFrom(6), which clears no list but still
	 * hides the old seat map until the new one arrives.
	 */
	void clearFrom(int level) {
		for (int i = level; i < pickers.length; i++) {
			lists.get(i).clear();
			chosenId[i] = "";
			pickers[i].setText(PICK_TEXT[i]);
		}
		seatTo = null;
		seatClass = null;
		selectedSeats.clear();
		seatContainer.removeAllViews();
		seatSection.setVisibility(View.GONE);
	}

	/**
	 * The member's ids come from the stored MaxxCard log in answer (longer than 10 characters once
	 * logged in); the seat layout, customer details and payment take them, and "" without a member.
	 */
	void readMember() {
		loyaltyRequestId = "";
		memberId = "";
		String login = pref.getMaxxCardLoginResponse().trim();
		if (login.length() > 10) {
			try {
				JSONObject json = new JSONObject(login);
				JSONObject member = json.optJSONObject(MaxxCardDetailsConstant.MEMBER_DETAILS_OBJ);
				// Without a member object, the answer itself is read as the member.
				if (member == null)
					member = json;
				// The request id is read from the top level first and falls back to the member
				// object.
				loyaltyRequestId = json.optString(MaxxCardDetailsConstant.LOYALTY_REQUEST_ID,
						member.optString(MaxxCardDetailsConstant.LOYALTY_REQUEST_ID));
				memberId = member.optString(MaxxCardDetailsConstant.MEMBER_ID);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Both ids are stored even when empty, so the ids of an earlier member are overwritten.
		shPreference.set_LoyaltyRequestid(getActivity(), loyaltyRequestId);
		shPreference.set_MaxcardMemberid(getActivity(), memberId);
	}

	/**
	 * Fills one list from the array of an answer: id and name keys of each row.
	 */
	boolean fillList(int level, String data, String arrayKey, String idKey, String nameKey) {
		ArrayList<HashMap<String, String>> list = lists.get(level);
		// The list is cleared first, so a failed or error answer leaves the level empty and its
		// picker opens nothing.
		list.clear();
		try {
			JSONObject json = new JSONObject(data);
			// Rows are read only when the error field is "0"; any other value is treated like an
			// empty answer.
			if (json.optString(CinemaConstant.ERROR_DESC).equals("0")) {
				JSONArray array = json.optJSONArray(arrayKey);
				// A missing array gives no rows instead of an exception.
				for (int i = 0; array != null && i < array.length(); i++) {
					JSONObject obj = array.optJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					// optString gives "" for a missing key, so a row can carry an empty id or
					// name.
					map.put("id", obj.optString(idKey));
					map.put("name", obj.optString(nameKey));
					list.add(map);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Error answers, JSON failures and zero rows all end here. For example, no cinemas for the
		// chosen city shows "Cinemas are not available".
		if (list.size() == 0) {
			showDialog(EMPTY_TEXT[level]);
			return false;
		}
		return true;
	}

	/**
	 * The events of one list request: the answer fills the list of level.
	 */
	IWsdl2CodeEvents listEvents(final int level, final String arrayKey, final String idKey, final String nameKey) {
		// setClickable runs when the events are built, which is just before each request is sent;
		// the finish callback calls setNotClickable.
		activity.setClickable();
		return new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {
			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Buy tickets list " + level + ": " + Data.toString());
				boolean filled = fillList(level, Data.toString(), arrayKey, idKey, nameKey);
				activity.setNotClickable();
				// Only the CITY answer uses prefillCity, and it is consumed here whether or not a
				// match is found, so a later city list never picks it again.
				String city = level == CITY ? prefillCity : "";
				if (level == CITY)
					prefillCity = "";
				if (filled && !city.equals("")) {
					// from a movie's details the city of the app comes chosen when the movie plays there
					for (int i = 0; i < lists.get(CITY).size(); i++) {
						// The city arrives as a name rather than an id, so rows are matched by
						// trimmed name, ignoring case. The first match wins.
						if (lists.get(CITY).get(i).get("name").trim().equalsIgnoreCase(city)) {
							choose(CITY, i);
							break;
						}
					}
				}
			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception ex) {
			}

			@Override
			public void Wsdl2CodeEndedRequest() {
			}
		};
	}

	public void callMovieService() {
		// Lists the movies now playing in the stored city. MOVIE is the only level that isn't
		// keyed by an earlier choice.
		Schedule schedule = new Schedule(listEvents(MOVIE, "Movies", "MovieId", "MovieName"));
		try {
			schedule.GetNowPlayingMovieListAsync(pref.getDeviceId(), pref.getCityCode(), getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callCityService() {
		Schedule schedule = new Schedule(listEvents(CITY, RenveliaGoldConstand.CITY_ARRAY, CinemaConstant.CITY_ID,
				CinemaConstant.CITY_NAME));
		try {
			schedule.GetCityListByMovieAsync(pref.getDeviceId(), chosenId[MOVIE], getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callCinemaService() {
		Schedule schedule = new Schedule(listEvents(CINEMA, CinemaConstant.CINEMA_ARRAY, CinemaConstant.CINEMA_ID,
				CinemaConstant.CINEMA_NAME));
		try {
			schedule.GetCinemaListByMovieCityAsync(pref.getDeviceId(), chosenId[MOVIE], chosenId[CITY], getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callClassService() {
		Schedule schedule = new Schedule(listEvents(CLASS, CinemaConstant.CINEMA_CLASS_ARRAY,
				CinemaConstant.CINEMA_CLASS_ID, CinemaConstant.CINEMA_CLASS_NAME));
		try {
			schedule.GetCinemaTypeAsync(chosenId[CINEMA], chosenId[MOVIE], chosenId[CITY], getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callDateService() {
		// the id of a date is its ShowDate, which the show times are asked with
		Schedule schedule = new Schedule(listEvents(DATE, RenveliaGoldConstand.DATE_ARRAY,
				RenveliaGoldConstand.SHOW_DATE, RenveliaGoldConstand.SHOW_DATE_DISP));
		try {
			schedule.GetShowDateAsync(chosenId[MOVIE], chosenId[CITY], chosenId[CINEMA], chosenId[CLASS], getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void callTimeService() {
		Schedule schedule = new Schedule(listEvents(TIME, CinemaDetailsConstant.CINEMA_DETAILS_SHOW_TIME_ARRAY,
				CinemaDetailsConstant.CINEMA_DETAILS_SHOW_TIME_SCHEDULE_ID,
				CinemaDetailsConstant.CINEMA_DETAILS_SHOW_TIME_SCHEDULE_TIME));
		try {
			schedule.GetShowTimeAsync(chosenId[MOVIE], chosenId[CITY], chosenId[CINEMA], chosenId[CLASS],
					chosenId[DATE], getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks for the seat map of the chosen show; the member's ids go along when a member is logged in.
	 */
	public void callSeatLayoutService() {
		activity.setClickable();
		Schedule schedule = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {
			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Seat layout: " + Data.toString());
				String error = "";
				try {
					JSONObject json = new JSONObject(Data.toString());
					// Holds the error field; a missing field gives "", which is reported as "Seat
					// layout is not available".
					error = json.optString(SeatLayoutConstant.ERROR_DESC);
					if (error.equals("0")) {
						SeatLayoutTo to = new SeatLayoutTo();
						to.setRequistId(json.optString(SeatLayoutConstant.REQUEST_ID));
						to.setMovieName(json.optString(SeatLayoutConstant.MOVIE_NAME));
						to.setCinemaName(json.optString(SeatLayoutConstant.CINEMA_NAME));
						to.setCinemaClass(json.optString(SeatLayoutConstant.CINEMA_CLASS_NAME));
						to.setScreenName(json.optString(SeatLayoutConstant.SCREEN));
						// The display date is preferred, with the plain show date as the fallback.
						to.setShowDate(json.optString(RenveliaGoldConstand.SHOW_DATE_DISP,
								json.optString(SeatLayoutConstant.SHOW_DATE)));
						to.setShowTime(json.optString(SeatLayoutConstant.SHOW_TIME));
						JSONArray rows = json.optJSONArray(SeatLayoutConstant.LAYOUT);
						for (int i = 0; rows != null && i < rows.length(); i++) {
							// Each layout row is kept as its raw "row:states" string for
							// showSeatLayout to parse.
							to.getLayout().add(rows.optString(i));
						}
						JSONArray classes = json.optJSONArray(SeatLayoutConstant.CLASS_LIST);
						for (int i = 0; classes != null && i < classes.length(); i++) {
							JSONObject obj = classes.optJSONObject(i);
							SeatLayoutClassListTo classTo = new SeatLayoutClassListTo();
							classTo.setScheduleClassId(obj.optString(SeatLayoutConstant.SCHEDULE_CLASS_ID));
							classTo.setAreaCode(obj.optString(SeatLayoutConstant.AREA_CODE));
							classTo.setSeatClass(obj.optString(SeatLayoutConstant.SEAT_CLASS));
							classTo.setAvailableSeats(obj.optString(SeatLayoutConstant.AVAILABLE_SEATS));
							classTo.setPrice(obj.optString(SeatLayoutConstant.PRICE));
							classTo.setBookingFee(obj.optString(SeatLayoutConstant.BOOKING_FEE));
							classTo.setQty(obj.optString(SeatLayoutConstant.QTY));
							classTo.setMinQty(obj.optString(SeatLayoutConstant.MINQTY));
							classTo.setMaxQty(obj.optString(SeatLayoutConstant.MAXQTY));
							classTo.setMinNoOfSeats(obj.optString(SeatLayoutConstant.MIN_NO_OF_SEATS));
							classTo.setPackageName(obj.optString(SeatLayoutConstant.PACKAGE_NAME));
							classTo.setIsLoyalty(obj.optBoolean(SeatLayoutConstant.IS_LOYALTY));
							classTo.setIsPackage(obj.optBoolean(SeatLayoutConstant.IS_PACKAGE));
							to.getClassList().add(classTo);
						}
						// seatTo is replaced only on a "0" answer.
						seatTo = to;
						showSeatLayout();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Any error field other than "0" is shown as the message itself.
				if (!error.equals("0")) {
					showDialog(error.equals("") ? "Seat layout is not available" : error);
				}
				// Runs on both outcomes, so the screen is released after every answer.
				activity.setNotClickable();
			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception ex) {
			}

			@Override
			public void Wsdl2CodeEndedRequest() {
			}
		});
		try {
			// The member flag is true only when a loyalty request id is known. toLong turns an
			// empty or non-numeric id into 0.
			schedule.GetSeatLayoutAsync(scheduleId, toLong(loyaltyRequestId), !loyaltyRequestId.equals(""), memberId,
					getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Draws the seat map: a row a line, "E:000001100000" gives row E with seats E1 to E12, '0'
	 * free, '1' taken (sold or held), any other character a gap. Each seat view carries its seat
	 * id as tag; a taken seat takes no tap.
	 */
	void showSeatLayout() {
		// The picks are reset, because every redrawn map, including the one after a failed hold,
		// starts with no seat chosen.
		selectedSeats.clear();
		seatContainer.removeAllViews();
		// The first class of the show prices the seats. With no class, an empty one is used, so
		// price, fee and limits all read as 0 through toInt.
		seatClass = seatTo.getClassList().size() > 0 ? seatTo.getClassList().get(0) : new SeatLayoutClassListTo();

		showInfoTv.setText(seatTo.getMovieName() + "\n" + seatTo.getCinemaName() + ", " + seatTo.getScreenName()
				+ " (" + seatTo.getCinemaClass() + ")\n" + seatTo.getShowDate() + " " + seatTo.getShowTime());
		// A non-blank package name replaces the cinema class in the label.
		String name = seatClass.getPackageName() == null || seatClass.getPackageName().trim().equals("")
				? seatTo.getCinemaClass() : seatClass.getPackageName().trim();
		classInfoTv.setText(name + ": Rp. " + toInt(seatClass.getPrice()) + " per seat, booking fee Rp. "
				+ toInt(seatClass.getBookingFee()) + "\nMinimum " + toInt(seatClass.getMinQty()) + ", maximum "
				+ toInt(seatClass.getMaxQty()) + " seats");

		// Seat cells are 24dp with 1dp margins, converted to pixels for the screen's density.
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
		for (String line : seatTo.getLayout()) {
			int colon = line.indexOf(':');
			// A line without a colon has an empty row label and is read whole as states, because
			// colon is -1 and substring(0) returns the full line.
			String row = colon < 0 ? "" : line.substring(0, colon);
			String states = line.substring(colon + 1);
			LinearLayout rowLayout = new LinearLayout(getActivity());
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			rowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			TextView label = new TextView(getActivity());
			label.setText(row);
			label.setGravity(Gravity.CENTER);
			label.setTextColor(getResources().getColor(R.color.text));
			rowLayout.addView(label, new LinearLayout.LayoutParams(size, size));
			for (int i = 0; i < states.length(); i++) {
				char state = states.charAt(i);
				TextView seat = new TextView(getActivity());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
				params.setMargins(margin, margin, margin, margin);
				// Seat numbers count every character, gaps included. For example, "E:00_11" gives
				// E1, E2, a gap, E4 and E5.
				if (state == '0' || state == '1') {
					seat.setText(String.valueOf(i + 1));
					// The tag is the seat id sent in the hold request; row "E" at position 7 gives
					// "E7".
					seat.setTag(row + (i + 1));
					seat.setGravity(Gravity.CENTER);
					seat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
					if (state == '1') {
						// A taken seat is disabled and gets no listener, so it can't be picked.
						seat.setEnabled(false);
						seat.setBackgroundColor(getResources().getColor(R.color.seat_taken));
						seat.setTextColor(getResources().getColor(R.color.seat_taken_text));
					} else {
						seat.setBackgroundColor(getResources().getColor(R.color.seat_free));
						seat.setTextColor(getResources().getColor(R.color.text));
						seat.setOnClickListener(seatListener);
					}
				}
				// Gap characters are still added as empty cells of the same size.
				rowLayout.addView(seat, params);
			}
			seatContainer.addView(rowLayout);
		}
		// Shows an empty selection and a total of 0 for the new map.
		updateSelection();
		seatSection.setVisibility(View.VISIBLE);
	}

	/**
	 * Toggles a seat in selectedSeats and recolours it. The class maximum limits new picks, and a
	 * maximum of 0 (missing or unparsable) means no limit.
	 */
	View.OnClickListener seatListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String seat = (String) v.getTag();
			int max = toInt(seatClass.getMaxQty());
			if (selectedSeats.contains(seat)) {
				selectedSeats.remove(seat);
				v.setBackgroundColor(getResources().getColor(R.color.seat_free));
			} else if (max > 0 && selectedSeats.size() >= max) {
				showDialog("You can select maximum " + max + " seat(s)");
			} else {
				selectedSeats.add(seat);
				v.setBackgroundColor(getResources().getColor(R.color.seat_selected));
			}
			updateSelection();
		}
	};

	/**
	 * The picked seats and their total: ticket price x seats + booking fee (nothing picked, 0).
	 */
	void updateSelection() {
		// For example, a price of 50000, a fee of 4000 and three seats give 50000 x 3 + 4000 =
		// 154000. The fee is added once per order, not once per seat.
		int total = selectedSeats.size() == 0 ? 0
				: toInt(seatClass.getPrice()) * selectedSeats.size() + toInt(seatClass.getBookingFee());
		selectedTv.setText("Seats: " + TextUtils.join(",", selectedSeats));
		totalTv.setText("Total: Rp. " + total);
	}

	/**
	 * Shows the show's seat classes (ClassListAdapter rows: name and minimum seats); a tap on a row
	 * closes the list.
	 */
	void showClassList() {
		Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.booking_class_list_dialog);
		ListView listView = (ListView) dialog.findViewById(R.id.booking_class_lv);
		listView.setAdapter(new ClassListAdapter(getActivity(), seatTo.getClassList(), dialog));
		dialog.show();
	}

	/**
	 * Holds the picked seats; the answer is the order. The session countdown starts here and the
	 * customer details open with the order.
	 */
	public void callSeatConfirmService() {
		activity.setClickable();
		// Seats are joined in tap order, for example "E7,E8"; the same string goes on to the
		// customer details.
		final String seats = TextUtils.join(",", selectedSeats);
		Schedule schedule = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {
			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Seats confirm: " + Data.toString());
				String error = "";
				try {
					JSONObject json = new JSONObject(Data.toString());
					error = json.optString(SeatLayoutConstant.ERROR_DESC);
					if (error.equals("0")) {
						OrderTo orderTo = new OrderTo();
						orderTo.setOrderId(json.optString(PaymentConstant.ORDER_ID));
						orderTo.setTotalPrice(json.optString(PaymentConstant.TOTAL_PRICE));
						orderTo.setOrderAmount(json.optString(PaymentConstant.TOTAL_TICKET));
						orderTo.setNoOfSeat(json.optString(PaymentConstant.NO_OF_SEAT));
						// the fee goes on as display text: FragmentOVOPayment reads the amount after 4 characters
						orderTo.setBookingFee("Rp. " + json.optString(SeatLayoutConstant.BOOKING_FEE));
						// The countdown is set to the booking session length from resources before
						// the next screen opens.
						pref.setTimerTime(String.valueOf(getResources().getInteger(R.integer.booking_session_time)));
						// Only a "0" answer moves on, passing the seat layout and the seat string
						// along with the order.
						open(BuyTicketsFragment.this, new CustomerDetailsFragment(seatTo, orderTo, seats));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (!error.equals("0")) {
					// the seats may have gone meanwhile: OK shows the seat map again
					new AlertDialog(getActivity(), error.equals("") ? "Seats could not be booked" : error,
							new DialogListener() {

								@Override
								public void onOkClick() {
									callSeatLayoutService();
								}
							}).show();
				}
				activity.setNotClickable();
			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception ex) {
			}

			@Override
			public void Wsdl2CodeEndedRequest() {
			}
		});
		try {
			// The hold is keyed by the request id from the seat layout answer, so it needs a
			// loaded layout.
			schedule.RequestSeatsConfirmAsync(pref.getDeviceId(), seatTo.getRequistId(), seats, getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Shows the next booking screen in place of from, which back returns to. */
	static void open(Fragment from, Fragment fragment) {
		// Order matters here: the current fragment is saved in FragmentContainer before
		// CurrentFragmentSingletone is overwritten, otherwise the screen to return to would be
		// lost.
		FragmentContainer.getInstance();
		CurrentFragmentSingletone.getInstance();
		FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());
		FragmentTransaction ft = from.getFragmentManager().beginTransaction();
		CurrentFragmentSingletone.getInstance();
		CurrentFragmentSingletone.setFragment(fragment);
		ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
		ft.replace(R.id.frame_container, fragment, "fragment");
		ft.commit();
	}

	public void showDialog(String message) {
		new AlertDialog(getActivity(), message, new DialogListener() {

			@Override
			public void onOkClick() {
			}
		}).show();
	}

	/**
	 * Any failure, including null, blank or non-numeric text, gives 0. For example, " 12 " gives
	 * 12 and "12.5" gives 0.
	 */
	static int toInt(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Follows the same rule as toInt for long values, so an empty loyalty request id becomes 0.
	 */
	static long toLong(String value) {
		try {
			return Long.parseLong(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
