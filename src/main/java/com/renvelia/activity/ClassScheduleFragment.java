/*
 * Shows one cinema class's schedule by chaining four requests that subclasses start through the
 * ask hooks: cinemas, then cities, then the show dates of the chosen city, then the schedule of
 * the chosen day. Each reply goes through an Answer, which checks ErrorDesc before its read step
 * starts the next request. The city list feeds a wheel, and picking a city restarts the chain at
 * the show dates. Show dates are kept in four parallel lists that share indexes, and the date
 * buttons page through them with showDateIndex as the cursor. The parsed cinemas reach the list
 * view through scheduleAdapter. Each request starts with activity.setClickable, and Answer calls
 * setNotClickable when a reply arrives.
 */
package com.renvelia.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvelia.adapter.BuyTicketAdapter;
import com.renvelia.bean.GoldCinemaClassTo;
import com.renvelia.bean.GoldCinemaTo;
import com.renvelia.bean.GoldMovieTo;
import com.renvelia.bean.GoldShowTimeTo;
import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.Utils;
import com.renvelia.webservice.IWsdl2CodeEvents;
import com.renvelia.webservice.Schedule;

import java.util.ArrayList;
import java.util.Arrays;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The schedule of one special class (Ultra XD, Junior), written like RenveliaGoldFragment: the
 * city wheel, the date buttons and, for the chosen city and day, each cinema of the class with its
 * movies and show times. The screens give the header, the four Schedule operations of their class,
 * the stored date's setter (which their movie adapter passes to the booking screen) and the
 * adapter of the schedule.
 */
public abstract class ClassScheduleFragment extends Fragment {
	RenveliaPref pref;

	TextView cityTxt;
	LinearLayout lnrvisible;
	LinearLayout lnrwheelCity;
	String[] cityList;
	/**
	 * Code of the selected city, taken from cityId at cityIndex. It stays empty until
	 * callCityService or chooseCity sets it, and it is sent with every show-date and schedule
	 * request.
	 */
	String cityCode = "";
	ScrollView scrollView;
	/**
	 * Set while a click, a scroll or a pending touch selection owns the wheel, so the delayed
	 * selectors in initCinemaCityList do not choose a city twice.
	 */
	boolean ignoreTouch = false;
	/**
	 * Lets the delayed click selection run only once for each opening of the wheel.
	 */
	boolean clickHandled = false;
	private WheelView wvBuyTicketCity;
	BuyTicketAdapter buyTicketAdapter;
	MainActivity activity;
	LinearLayout containerLayout1;
	LinearLayout containerLayout2;
	Button timingBtn1;
	Button timingBtn2;
	Button timingBtn3;
	Button timingBtn4;
	Button timingBtn5;
	Button timingBtn6;
	Button nextBtn;
	Button prevBtn;
	/**
	 * Position in both cityList (names) and cityId (codes). These are parallel arrays filled
	 * together by callCityService.
	 */
	int cityIndex = 0;
	String[] cityId;
	ListView cinemaDtlsList;
	/**
	 * The day's cinemas parsed by callTodayCinemaList. Each successful answer replaces the list,
	 * and it is handed to scheduleAdapter.
	 */
	ArrayList<GoldCinemaTo> cinemaNameCityList;
	/**
	 * Cursor into showingDateList for the paged buttons. It is 0 on the Today/Tomorrow row;
	 * otherwise it is the index of the last date put on buttons 4 to 6.
	 */
	int showDateIndex = 0;
	/**
	 * Day-field keys of the show dates. A date button finds its position by looking up its
	 * converted label here.
	 */
	ArrayList<String> DateList;
	/**
	 * Display form (ShowDateDisp) of each date, passed to storeDate when the date is chosen.
	 */
	ArrayList<String> showDateList;
	/**
	 * Raw ShowDate strings, sent as the date argument of askSchedule.
	 */
	ArrayList<String> DateDtlsList;
	/**
	 * Button labels built by Utils.getDateFromFormatedString. The paging handlers count and read
	 * these.
	 */
	ArrayList<String> showingDateList;

	/**
	 * Title that initView puts in the activity header.
	 */
	protected abstract String headerText();

	/** Stores the chosen date (its ShowDateDisp) where the class's movie adapter reads it. */
	protected abstract void storeDate(String showDateDisp);

	/**
	 * Expected to start the request on servs. Its Answer drives the next step, so nothing follows
	 * until servs reports a reply.
	 */
	protected abstract void askCinemas(Schedule servs) throws Exception;

	protected abstract void askCities(Schedule servs) throws Exception;

	/**
	 * cityCode is one of the entries of cityId.
	 */
	protected abstract void askShowDates(Schedule servs, String cityCode) throws Exception;

	/**
	 * date is a raw ShowDate string taken from DateDtlsList at the chosen index.
	 */
	protected abstract void askSchedule(Schedule servs, String cityCode, String date) throws Exception;

	/**
	 * Called by initListview with the list filled by the latest schedule answer.
	 */
	protected abstract ListAdapter scheduleAdapter(ArrayList<GoldCinemaTo> cinemas);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_class_schedule, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", getClass().getSimpleName());
		// Listeners are attached only after initView has found every view they use.
		initListener();
		// Without a network, nothing is requested, and confirming the dialog leaves via
		// callBackPress.
		if (Utils.isNetworkAvailable(getActivity())) {
			callCinemaService();
		} else {
			new AlertDialogForInternetChecking(getActivity(),
					SplashActivity.internetMsg, new DialogListener() {
						@Override
						public void onOkClick() {
							activity.callBackPress();
						}
					}).show();
		}
	}

	private void initView() {
		pref = new RenveliaPref(getActivity());
		lnrvisible = (LinearLayout) getView().findViewById(R.id.renvelia_gold_lnr_visible);
		// INVISIBLE rather than GONE keeps the panel's space in the layout until a schedule
		// arrives.
		lnrvisible.setVisibility(View.INVISIBLE);
		cityTxt = (TextView) getView().findViewById(R.id.renvelia_gold_city_txt);
		lnrwheelCity = (LinearLayout) getView().findViewById(R.id.lnrwheelCinema);
		wvBuyTicketCity = (WheelView) getView().findViewById(R.id.wvBuyTicketMovie);
		scrollView = (ScrollView) getView().findViewById(R.id.renvelia_gold_scrollview);
		getView().findViewById(R.id.renvelia_gold_date_layout).setVisibility(View.VISIBLE);
		containerLayout1 = (LinearLayout) getView().findViewById(R.id.renvelia_gold_timing_container1);
		containerLayout2 = (LinearLayout) getView().findViewById(R.id.renvelia_gold_timing_container2);
		nextBtn = (Button) getView().findViewById(R.id.renvelia_gold_timing_btn_next);
		prevBtn = (Button) getView().findViewById(R.id.renvelia_gold_timing_btn_prev);
		timingBtn1 = (Button) getView().findViewById(R.id.renvelia_gold_timing_btn1);
		timingBtn2 = (Button) getView().findViewById(R.id.renvelia_gold_timing_btn2);
		timingBtn3 = (Button) getView().findViewById(R.id.renvelia_gold_timing_btn3);
		timingBtn4 = (Button) getView().findViewById(R.id.renvelia_gold_timing_btn4);
		timingBtn5 = (Button) getView().findViewById(R.id.renvelia_gold_timing_btn5);
		timingBtn6 = (Button) getView().findViewById(R.id.renvelia_gold_timing_btn6);
		// Starts on the first row. containerLayout2 is shown only by timingBtn3 and is hidden
		// again by prevBtn and callService.
		containerLayout1.setVisibility(View.VISIBLE);
		containerLayout2.setVisibility(View.GONE);
		// When clicked, these labels are turned into DateList keys by Utils.getShowDate, so the
		// text doubles as lookup input.
		timingBtn1.setText("Today");
		timingBtn2.setText("Tomorrow");
		timingBtn3.setText("Next Days");
		// The date buttons stay disabled until callService has a date list; their handlers index
		// lists that do not exist before then.
		timingBtn1.setEnabled(false);
		timingBtn2.setEnabled(false);
		timingBtn3.setEnabled(false);
		cinemaDtlsList = (ListView) getView().findViewById(R.id.renvelia_gold_cinema_list);

		((MainActivity) getActivity()).setHeaderText(headerText());
	}

	private void initListener() {
		cityTxt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The wheel opens only after callCityService has filled cityList. Both flags are
				// reset so that a new selection can be made.
				if (cityList != null && cityList.length > 0) {
					ignoreTouch = false;
					clickHandled = false;
					lnrwheelCity.setVisibility(View.VISIBLE);
					// cityTxt stays disabled while the wheel is open; chooseCity enables it again.
					cityTxt.setEnabled(false);
					initCinemaCityList();
					// The 100 ms delay lets the wheel become visible and be laid out before
					// scrolling to the bottom.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							scrollView.fullScroll(ScrollView.FOCUS_DOWN);
						}
					}, 100);
				}
			}
		});
		// Fills buttons 4 to 6 with up to three more dates; showDateIndex then points at the last
		// date shown, which prevBtn relies on.
		nextBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Example: with 8 dates and the index at 4 after Next Days, one press shows dates
				// 5, 6 and 7 and leaves the index at 7. A second press finds that size 8 is not
				// above 8 and shows the message.
				if (showingDateList.size() > showDateIndex + 1) {
					showDateIndex++;
					showDate(timingBtn4, showDateIndex);
					if (showingDateList.size() > showDateIndex + 1) {
						showDateIndex++;
						showDate(timingBtn5, showDateIndex);
						if (showingDateList.size() > showDateIndex + 1) {
							showDateIndex++;
							showDate(timingBtn6, showDateIndex);
						} else {
							timingBtn6.setVisibility(View.GONE);
						}
					} else {
						timingBtn5.setVisibility(View.GONE);
						timingBtn6.setVisibility(View.GONE);
					}
				} else {
					showMessage("No shows available for the chosen day");
				}
			}
		});
		// An index of 2 to 4 means the first page of buttons 4 to 6 is showing, so going back
		// restores the Today/Tomorrow/Next Days row. Otherwise the index moves back by the number
		// of visible buttons among 4 to 6, and the three dates ending at the new index are shown.
		prevBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// At index 0 the first row is already showing, so a press does nothing.
				if (showDateIndex > 0) {
					if (showDateIndex == 4 || showDateIndex == 3
							|| showDateIndex == 2) {
						containerLayout1.setVisibility(View.VISIBLE);
						containerLayout2.setVisibility(View.GONE);
						showDateIndex = 0;
					} else {
						// Example: at index 7 with all three buttons visible, the index drops to
						// 4, and buttons 4 to 6 show dates 2, 3 and 4.
						if (timingBtn6.getVisibility() == View.VISIBLE) {
							showDateIndex = showDateIndex - 3;
						} else if (timingBtn5.getVisibility() == View.VISIBLE) {
							showDateIndex = showDateIndex - 2;
						} else {
							showDateIndex = showDateIndex - 1;
						}
						showDate(timingBtn4, showDateIndex - 2);
						timingBtn4.setVisibility(View.VISIBLE);
						if (showingDateList.size() > showDateIndex - 2) {
							showDate(timingBtn5, showDateIndex - 1);
							timingBtn5.setVisibility(View.VISIBLE);
							if (showingDateList.size() > showDateIndex - 1) {
								showDate(timingBtn6, showDateIndex);
								timingBtn6.setVisibility(View.VISIBLE);
							}
						}
					}
				}
			}
		});
		// Dates 0 and 1 belong to the Today and Tomorrow buttons, so this page fills buttons 4 to
		// 6 with dates 2, 3 and 4. Buttons 5 and 6 are shown again first, since an earlier page or
		// city may have hidden them; a blank entry or the end of the list hides the remaining
		// buttons.
		timingBtn3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The index is 0 whenever this row is visible, because callService and prevBtn
				// reset it when they show containerLayout1. Example: with five dates, dates 2, 3
				// and 4 fill buttons 4 to 6 and the index ends at 4. With three dates, button 4
				// shows date 2 and buttons 5 and 6 are hidden.
				if (showingDateList.size() > showDateIndex + 2) {
					containerLayout1.setVisibility(View.GONE);
					containerLayout2.setVisibility(View.VISIBLE);
					timingBtn5.setVisibility(View.VISIBLE);
					timingBtn6.setVisibility(View.VISIBLE);
					showDateIndex = showDateIndex + 2;
					// Button 4 is not checked for a blank label; only buttons 5 and 6 go through
					// showDateOrHide.
					timingBtn4.setText(showingDateList.get(showDateIndex));
					if (showingDateList.size() > showDateIndex + 1) {
						showDateIndex++;
						showDateOrHide(timingBtn5);
						if (showingDateList.size() > showDateIndex + 1) {
							showDateIndex++;
							showDateOrHide(timingBtn6);
						} else {
							timingBtn6.setVisibility(View.GONE);
						}
					} else {
						timingBtn5.setVisibility(View.GONE);
						timingBtn6.setVisibility(View.GONE);
					}
				} else {
					showMessage("No shows available for the chosen day");
				}
			}
		});
		// Each date button unmarks the other buttons that may carry the mark. timingBtn3 only
		// pages and is never marked.
		listenForDate(timingBtn1, timingBtn2, timingBtn4);
		listenForDate(timingBtn2, timingBtn1, timingBtn4);
		listenForDate(timingBtn4, timingBtn1, timingBtn2, timingBtn5, timingBtn6);
		listenForDate(timingBtn5, timingBtn1, timingBtn2, timingBtn4, timingBtn6);
		listenForDate(timingBtn6, timingBtn1, timingBtn2, timingBtn5, timingBtn4);
	}

	/**
	 * Sets the label and the unmarked background. index must lie within showingDateList, or get
	 * throws.
	 */
	private void showDate(Button button, int index) {
		button.setText(showingDateList.get(index));
		button.setBackgroundResource(R.drawable.city_list_item_back_gold);
	}

	/**
	 * Reads showDateIndex rather than taking an index, so callers advance the index first. A blank
	 * label hides the button instead of showing it.
	 */
	private void showDateOrHide(Button button) {
		if (showingDateList.get(showDateIndex).trim().length() > 0) {
			showDate(button, showDateIndex);
		} else {
			button.setVisibility(View.GONE);
		}
	}

	/**
	 * A date button: its label is turned into a key and looked up in DateList. The position found
	 * indexes the parallel lists showDateList and DateDtlsList; the button is marked, the others
	 * given are unmarked and the day's schedule is asked for.
	 */
	private void listenForDate(final Button picked, final Button... others) {
		picked.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String showDatevalue = Utils.getShowDate(picked.getText().toString().trim());
				if (DateList.contains(showDatevalue)) {
					int index = DateList.indexOf(showDatevalue);
					// storeDate gets the display form and the request gets the raw ShowDate, both
					// taken from the same index as the matched key.
					storeDate(showDateList.get(index));
					picked.setBackgroundResource(R.drawable.buy_tickets_btn_back);
					for (Button other : others) {
						other.setBackgroundResource(R.drawable.city_list_item_back_gold);
					}
					callTodayCinemaList(cityCode, DateDtlsList.get(index));
				} else {
					showMessage("No shows available for the chosen day");
				}
			}
		});
	}

	/**
	 * The dialog's OK only closes it; the screen stays as it was.
	 */
	private void showMessage(String message) {
		new AlertDialog(getActivity(), message, new DialogListener() {
			@Override
			public void onOkClick() {
			}
		}).show();
	}

	/**
	 * Runs each time the wheel opens, because chooseCity detaches the adapter when it closes the
	 * wheel.
	 */
	protected void initCinemaCityList() {
		buyTicketAdapter = new BuyTicketAdapter(getActivity(), cityList, 0);
		wvBuyTicketCity.setViewAdapter(buyTicketAdapter);
		// Opens on the current city, so confirming without moving keeps the same cityIndex.
		wvBuyTicketCity.setCurrentItem(cityIndex);
		// A click sets ignoreTouch so that the touch handler's delayed selection does not also fire.
		// clickHandled lets the click selection run once per opening of the wheel. The 500 ms delay
		// gives the wheel time to settle on the clicked item before it is read.
		wvBuyTicketCity.addClickingListener(new OnWheelClickedListener() {
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				ignoreTouch = true;
				// Moving the wheel to the clicked item lets chooseCity read it through
				// getCurrentItem.
				wvBuyTicketCity.setCurrentItem(itemIndex);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!clickHandled) {
							clickHandled = true;
							chooseCity();
							ignoreTouch = false;
						}
					}
				}, 500);
			}
		});
		wvBuyTicketCity.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Every touch schedules a selection 200 ms later. It is skipped while ignoreTouch is set
				// by a click or a scroll in progress.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!ignoreTouch) {
							ignoreTouch = true;
							chooseCity();
						}
					}
				}, 200);
				// Returning false leaves the event to the wheel, so it still scrolls and reports
				// clicks.
				return false;
			}
		});
		wvBuyTicketCity.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
				ignoreTouch = true;
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				// ignoreTouch stays set for 100 ms after scrolling ends, so the touch that finished the
				// scroll does not pick an item mid-fling.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						ignoreTouch = false;
					}
				}, 100);
			}
		});
	}

	/** Takes the wheel's city, asks for its show dates and closes the wheel. */
	private void chooseCity() {
		// Reads the wheel's position, so the adapter must still be set; it is cleared only at the
		// end.
		cityIndex = wvBuyTicketCity.getCurrentItem();
		cityTxt.setText(cityList[cityIndex]);
		cityCode = cityId[cityIndex];
		// A new city reloads its show dates, which resets the paging and may load today's
		// schedule.
		callService(cityCode);
		cityTxt.setEnabled(true);
		lnrwheelCity.setVisibility(View.GONE);
		// The adapter is dropped when the wheel closes; initCinemaCityList sets a new one on the
		// next opening.
		wvBuyTicketCity.setViewAdapter(null);
	}

	/**
	 * The events of one request: the answer is read when its ErrorDesc is "0", else the message
	 * is shown; an answer that cannot be read is only logged.
	 */
	abstract class Answer implements IWsdl2CodeEvents {
		/**
		 * Shown when ErrorDesc is anything but "0", including when it is missing, since optString
		 * then gives an empty string.
		 */
		final String errorMessage;

		Answer(String errorMessage) {
			this.errorMessage = errorMessage;
		}

		abstract void read(JSONObject json) throws Exception;

		@Override
		public void Wsdl2CodeFinished(String methodName, Object Data) {
			try {
				// Data.toString() must be JSON object text; otherwise the constructor throws and
				// only the stack trace is printed.
				JSONObject json = new JSONObject(Data.toString());
				if (json.optString("ErrorDesc").equals("0")) {
					read(json);
				} else {
					showMessage(errorMessage);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs after a successful read, an error answer or a failed parse alike, since the
			// catch does not return.
			activity.setNotClickable();
		}

		@Override
		public void Wsdl2CodeFinishedWithException(Exception ex) {
		}

		@Override
		public void Wsdl2CodeStartedRequest() {
		}

		@Override
		public void Wsdl2CodeEndedRequest() {
		}
	}

	/**
	 * Starts the request chain: the cinemas of the class, then the cities, the show dates of the
	 * city and the day's schedule. Without cinemas of the class the chain stops with a message.
	 */
	private void callCinemaService() {
		activity.setClickable();
		try {
			askCinemas(new Schedule(new Answer("Cinemas are not available") {
				@Override
				void read(JSONObject json) {
					// The cinema list itself is not read here; a successful answer only lets the
					// chain go on to the cities.
					callCityService();
				}
			}));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	public void callCityService() {
		try {
			askCities(new Schedule(new Answer("City are not available") {
				@Override
				void read(JSONObject json) {
					// optJSONArray gives null when Cities is missing, so length() throws inside
					// read and the Answer's catch logs it.
					JSONArray cityArray = json.optJSONArray("Cities");
					cityList = new String[cityArray.length()];
					cityId = new String[cityArray.length()];
					for (int i = 0; i < cityArray.length(); i++) {
						JSONObject cityJson = cityArray.optJSONObject(i);
						cityId[i] = cityJson.optString("CityId");
						cityList[i] = cityJson.optString("CityName");
					}
					// The city saved in preferences is preselected when the server lists it;
					// otherwise the first city is used.
					int pos = Arrays.asList(cityList).indexOf(pref.getCityName());
					// Example: with cities A, B and C and a saved name of C, pos is 2. A saved
					// name of D gives -1, and Math.max turns that into 0. An empty Cities array
					// makes cityId[0] throw, which is logged.
					cityIndex = Math.max(pos, 0);
					cityCode = cityId[cityIndex];
					cityTxt.setText(cityList[cityIndex]);
					callService(cityCode);
				}
			}));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Loads the show dates for one city, resets paging to the first page, and loads the schedule
	 * when the first date is today.
	 */
	public void callService(final String cityCode) {
		activity.setClickable();
		try {
			askShowDates(new Schedule(new Answer("Server not Found") {
				@Override
				void read(JSONObject json) {
					JSONArray dateArray = json.optJSONArray("ScheduleShowDate");
					// These four lists share indexes: entry i of each describes the same show
					// date.
					showingDateList = new ArrayList<>();
					DateDtlsList = new ArrayList<>();
					DateList = new ArrayList<>();
					showDateList = new ArrayList<>();
					for (int i = 0; i < dateArray.length(); i++) {
						JSONObject dateJson = dateArray.optJSONObject(i);
						// A ShowDate with no slash makes the split below throw, which skips the
						// rest of the loop and the button setup.
						String showDate = dateJson.optString("ShowDate");
						showDateList.add(dateJson.optString("ShowDateDisp"));
						DateDtlsList.add(showDate);
						showingDateList.add(Utils.getDateFromFormatedString(showDate));
						// DateList keeps the day field of "MM/dd/yyyy hh:mm:ss a"; the date
						// buttons look dates up by it.
						DateList.add(showDate.split(" ")[0].split("/")[1]);
					}
					// The buttons are enabled only here, after all four lists exist.
					timingBtn1.setEnabled(true);
					timingBtn2.setEnabled(true);
					timingBtn3.setEnabled(true);
					// Paging restarts on the first row for every city, because the previous city's
					// index may point past the new list.
					showDateIndex = 0;
					containerLayout1.setVisibility(View.VISIBLE);
					containerLayout2.setVisibility(View.GONE);
					// Clears the mark left from an earlier city or date before today may be marked
					// again.
					timingBtn1.setBackgroundResource(R.drawable.city_list_item_back_gold);
					timingBtn2.setBackgroundResource(R.drawable.city_list_item_back_gold);
					timingBtn4.setBackgroundResource(R.drawable.city_list_item_back_gold);
					// Only a first date labelled "Today" is selected and loaded automatically.
					// An empty date list makes get(0) throw, and the catch logs it.
					if (showingDateList.get(0).trim().equals("Today")) {
						timingBtn1.setBackgroundResource(R.drawable.buy_tickets_btn_back);
						storeDate(showDateList.get(0));
						callTodayCinemaList(cityCode, DateDtlsList.get(0));
					} else {
						// The panel still shows when the first date is not today; the user then
						// picks a date button.
						lnrvisible.setVisibility(View.VISIBLE);
					}
				}
			}), cityCode);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Parses the cinema, movie, class and show time levels of one day's schedule. A missing
	 * nested object or array makes the walk throw, and the catch skips initListview. The panel is
	 * shown after any answer.
	 */
	public void callTodayCinemaList(String cityCode, String date) {
		try {
			askSchedule(new Schedule(new Answer("Cinema details are not available") {
				@Override
				void read(JSONObject json) {
					// A missing TodaySchedule array makes length() throw, leaving the previous
					// list and adapter in place.
					JSONArray cinemaArray = json.optJSONArray("TodaySchedule");
					cinemaNameCityList = new ArrayList<GoldCinemaTo>();
					for (int i = 0; i < cinemaArray.length(); i++) {
						JSONObject cinemaJson = cinemaArray.optJSONObject(i);
						GoldCinemaTo cinema = new GoldCinemaTo();
						cinema.setCinemaId(cinemaJson.optString("CinemaId"));
						cinema.setCinemaName(cinemaJson.optString("CinemaName"));
						cinema.setCityName(cinemaJson.optString("CityName"));
						// Movies, classes and show times each sit under a wrapper object, so every
						// level first takes the object and then its array.
						JSONArray movies = cinemaJson.optJSONObject("TodayMovieList").optJSONArray("TodayMovieList");
						ArrayList<GoldMovieTo> movieList = new ArrayList<GoldMovieTo>();
						for (int j = 0; j < movies.length(); j++) {
							JSONObject movieJson = movies.optJSONObject(j);
							GoldMovieTo movie = new GoldMovieTo();
							movie.setMovieId(movieJson.optString("MovieId"));
							movie.setMovieName(movieJson.optString("MovieName"));
							movie.setThumbnailImage(movieJson.optString("ThumbnailImage"));
							movie.setIsComingSoon(movieJson.optString("IsComingSoon"));
							JSONArray classes = movieJson.optJSONObject("TodayCinemaClass").optJSONArray("TodayCinemaClass");
							ArrayList<GoldCinemaClassTo> classList = new ArrayList<GoldCinemaClassTo>();
							for (int k = 0; k < classes.length(); k++) {
								JSONObject classJson = classes.optJSONObject(k);
								GoldCinemaClassTo cinemaClass = new GoldCinemaClassTo();
								cinemaClass.setCinemaClassId(classJson.optString("CinemaClassId"));
								cinemaClass.setCinemaClassName(classJson.optString("CinemaClass"));
								JSONArray times = classJson.optJSONObject("TodayShowTimeData").optJSONArray("TodayShowTime");
								ArrayList<GoldShowTimeTo> timeList = new ArrayList<GoldShowTimeTo>();
								for (int l = 0; l < times.length(); l++) {
									JSONObject timeJson = times.optJSONObject(l);
									GoldShowTimeTo time = new GoldShowTimeTo();
									time.setIsActive(timeJson.optString("IsActive"));
									time.setPriceList(timeJson.optString("PriceList"));
									time.setScheduleId(timeJson.optString("ScheduleId"));
									time.setScreenName(timeJson.optString("ScreenName"));
									// The label combines time, format and price, e.g.
									// "19:00 (3D)\nRp.75000".
									time.setShowTime(timeJson.optString("ShowTime") + " (" + timeJson.optString("MovieFormat") + ")"
											+ "\nRp." + timeJson.optString("PriceList"));
									timeList.add(time);
								}
								cinemaClass.setShowTimeList(timeList);
								classList.add(cinemaClass);
							}
							movie.setCinemaClassList(classList);
							movieList.add(movie);
						}
						cinema.setMovieList(movieList);
						cinemaNameCityList.add(cinema);
					}
					// Only a fully parsed day reaches initListview; a throw part way leaves the
					// previous adapter showing.
					initListview();
				}

				@Override
				public void Wsdl2CodeFinished(String methodName, Object Data) {
					// super runs first, so on success the list is already filled when the panel
					// becomes visible.
					super.Wsdl2CodeFinished(methodName, Data);
					lnrvisible.setVisibility(View.VISIBLE);
				}
			}), cityCode, date);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	public void initListview() {
		cinemaDtlsList.setAdapter(scheduleAdapter(cinemaNameCityList));
		cinemaDtlsList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Stops the enclosing scroll container from intercepting, so the list scrolls
				// inside it. Returning false lets the list handle the event.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
	}
}
