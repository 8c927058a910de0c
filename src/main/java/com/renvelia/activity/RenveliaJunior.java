package com.renvelia.activity;

import android.app.Activity;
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
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvelia.adapter.BuyTicketAdapter;
import com.renvelia.adapter.JuniorCinemasAdapter;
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
 * The Renvelia Junior schedule: the city wheel, the date buttons and, for the chosen city and day,
 * each Junior cinema with its movies and show times (JuniorCinemasAdapter). It works like
 * RenveliaGoldFragment on the Junior operations of Schedule; the chosen date is stored with
 * setGoldDate, the date JuniorMovieAdapter passes to the booking screen.
 */
public class RenveliaJunior extends Fragment {
	RenveliaPref pref;

	TextView cityTxt;
	LinearLayout lnrvisible;
	LinearLayout lnrwheelCity;
	String[] cityList;
	String cityCode = "";
	ScrollView scrollView;
	boolean flagt = false;
	boolean flagtt = false;
	private WheelView wvBuyTicketCity;
	BuyTicketAdapter buyTicketAdapter;
	MainActivity activity;
	LinearLayout dateLayout;
	LinearLayout containerLayout1;
	LinearLayout containerLayout2;
	Button timingBtn1;
	Button timingBtn2;
	Button timingBtn3;
	Button timingBtn4;
	Button timingBtn5;
	Button timingBtn6;
	Button nextBtn;
	Button prevBytn;
	int cityIndex = 0;
	String[] cityId;
	ListView cinemaDtlsList;
	ArrayList<GoldCinemaTo> cinemaNameCityList;
	int showDateIndex = 0;
	ArrayList<String> DateList;
	ArrayList<String> showDateList;
	ArrayList<String> DateDtlsList;
	ArrayList<String> showingDateList;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_class_schedule,
				container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", "RenveliaJunior");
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
		lnrvisible = (LinearLayout) getView().findViewById(
				R.id.renvelia_gold_lnr_visible);
		// INVISIBLE rather than GONE keeps the panel's space in the layout until a schedule
		// arrives.
		lnrvisible.setVisibility(View.INVISIBLE);
		cityTxt = (TextView) getView().findViewById(
				R.id.renvelia_gold_city_txt);
		lnrwheelCity = (LinearLayout) getView().findViewById(
				R.id.lnrwheelCinema);
		wvBuyTicketCity = (WheelView) getView().findViewById(
				R.id.wvBuyTicketMovie);
		scrollView = (ScrollView) getView().findViewById(
				R.id.renvelia_gold_scrollview);
		dateLayout = (LinearLayout) getView().findViewById(
				R.id.renvelia_gold_date_layout);
		dateLayout.setVisibility(View.VISIBLE);
		containerLayout1 = (LinearLayout) getView().findViewById(
				R.id.renvelia_gold_timing_container1);
		containerLayout2 = (LinearLayout) getView().findViewById(
				R.id.renvelia_gold_timing_container2);
		nextBtn = (Button) getView().findViewById(
				R.id.renvelia_gold_timing_btn_next);
		prevBytn = (Button) getView().findViewById(
				R.id.renvelia_gold_timing_btn_prev);
		timingBtn1 = (Button) getView()
				.findViewById(R.id.renvelia_gold_timing_btn1);
		timingBtn2 = (Button) getView()
				.findViewById(R.id.renvelia_gold_timing_btn2);
		timingBtn3 = (Button) getView()
				.findViewById(R.id.renvelia_gold_timing_btn3);
		timingBtn4 = (Button) getView()
				.findViewById(R.id.renvelia_gold_timing_btn4);
		timingBtn5 = (Button) getView()
				.findViewById(R.id.renvelia_gold_timing_btn5);
		timingBtn6 = (Button) getView()
				.findViewById(R.id.renvelia_gold_timing_btn6);
		containerLayout1.setVisibility(View.VISIBLE);
		containerLayout2.setVisibility(View.GONE);
		timingBtn1.setText("Today");
		timingBtn2.setText("Tomorrow");
		timingBtn3.setText("Next Days");
		// The date buttons stay disabled until callService has a date list; their handlers index
		// lists that do not exist before then.
		timingBtn1.setEnabled(false);
		timingBtn2.setEnabled(false);
		timingBtn3.setEnabled(false);
		cinemaDtlsList = (ListView) getView().findViewById(
				R.id.renvelia_gold_cinema_list);

		((MainActivity) getActivity()).setHeaderText("JUNIOR");
	}

	private void initListener() {
		cityTxt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The wheel opens only after callCityService has filled cityList. Both flags are
				// reset so that a new selection can be made.
				if (cityList != null && cityList.length > 0) {
					flagt = false;
					flagtt = false;
					lnrwheelCity.setVisibility(View.VISIBLE);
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
		// date shown, which prevBytn relies on.
		nextBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (showingDateList.size() > showDateIndex + 1) {
					showDateIndex++;
					timingBtn4.setText(showingDateList.get(showDateIndex));
					timingBtn4
							.setBackgroundResource(R.drawable.city_list_item_back_gold);
					if (showingDateList.size() > showDateIndex + 1) {
						showDateIndex++;
						timingBtn5.setText(showingDateList.get(showDateIndex));
						timingBtn5
								.setBackgroundResource(R.drawable.city_list_item_back_gold);
						if (showingDateList.size() > showDateIndex + 1) {
							showDateIndex++;
							timingBtn6.setText(showingDateList.get(showDateIndex));
							timingBtn6
									.setBackgroundResource(R.drawable.city_list_item_back_gold);
						} else {
							timingBtn6.setVisibility(View.GONE);
						}
					} else {
						timingBtn5.setVisibility(View.GONE);
						timingBtn6.setVisibility(View.GONE);
					}
				} else {
					new AlertDialog(getActivity(),
							"No shows available for the chosen day",
							new DialogListener() {
								@Override
								public void onOkClick() {
								}
							}).show();
				}
			}
		});
		// An index of 2 to 4 means the first page of buttons 4 to 6 is showing, so going back
		// restores the Today/Tomorrow/Next Days row. Otherwise the index moves back by the number
		// of visible buttons among 4 to 6, and the three dates ending at the new index are shown.
		prevBytn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (showDateIndex > 0) {
					if (showDateIndex == 4 || showDateIndex == 3
							|| showDateIndex == 2) {
						containerLayout1.setVisibility(View.VISIBLE);
						containerLayout2.setVisibility(View.GONE);
						showDateIndex = 0;
					} else {
						if (timingBtn6.getVisibility() == View.VISIBLE) {
							showDateIndex = showDateIndex - 3;
						} else if (timingBtn5.getVisibility() == View.VISIBLE) {
							showDateIndex = showDateIndex - 2;
						} else {
							showDateIndex = showDateIndex - 1;
						}
						timingBtn4
								.setText(showingDateList.get(showDateIndex - 2));
						timingBtn4
								.setBackgroundResource(R.drawable.city_list_item_back_gold);
						timingBtn4.setVisibility(View.VISIBLE);
						if (showingDateList.size() > showDateIndex - 2) {
							timingBtn5
									.setText(showingDateList.get(showDateIndex - 1));
							timingBtn5
									.setBackgroundResource(R.drawable.city_list_item_back_gold);
							timingBtn5.setVisibility(View.VISIBLE);
							if (showingDateList.size() > showDateIndex - 1) {
								timingBtn6
										.setText(showingDateList.get(showDateIndex));
								timingBtn6
										.setBackgroundResource(R.drawable.city_list_item_back_gold);
								timingBtn6.setVisibility(View.VISIBLE);
							}
						}
					}
				}
			}
		});
		// Dates 0 and 1 belong to the Today and Tomorrow buttons, so this page fills buttons 4 to
		// 6 with dates 2, 3 and 4. Buttons 5 and 6 are shown again first, since an earlier page or
		// city may have hidden them; the end of the list hides the remaining buttons.
		timingBtn3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (showingDateList.size() > showDateIndex + 2) {
					containerLayout1.setVisibility(View.GONE);
					containerLayout2.setVisibility(View.VISIBLE);
					timingBtn5.setVisibility(View.VISIBLE);
					timingBtn6.setVisibility(View.VISIBLE);
					showDateIndex = showDateIndex + 2;
					timingBtn4.setText(showingDateList.get(showDateIndex));
					if (showingDateList.size() > showDateIndex + 1) {
						showDateIndex++;
						if (showingDateList.get(showDateIndex).trim().length() > 0) {
							timingBtn5.setText(showingDateList
									.get(showDateIndex));
							timingBtn5
									.setBackgroundResource(R.drawable.city_list_item_back_gold);
						} else {
							timingBtn5.setVisibility(View.GONE);
						}
						if (showingDateList.size() > showDateIndex + 1) {
							showDateIndex++;
							if (showingDateList.get(showDateIndex).trim().length() > 0) {
								timingBtn6.setText(showingDateList
										.get(showDateIndex));
								timingBtn6
										.setBackgroundResource(R.drawable.city_list_item_back_gold);
							} else {
								timingBtn6.setVisibility(View.GONE);
							}
						} else {
							timingBtn6.setVisibility(View.GONE);
						}
					} else {
						timingBtn5.setVisibility(View.GONE);
						timingBtn6.setVisibility(View.GONE);
					}
				} else {
					new AlertDialog(getActivity(),
							"No shows available for the chosen day",
							new DialogListener() {
								@Override
								public void onOkClick() {
								}
							}).show();
				}
			}
		});
		timingBtn1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button label is turned into a key and looked up in DateList. The position
				// found indexes the parallel lists showDateList and DateDtlsList.
				String showDatevalue = Utils.getShowDate(timingBtn1.getText().toString().trim());
				if (DateList.contains(showDatevalue)) {
					pref.setGoldDate(showDateList.get(DateList.indexOf(showDatevalue)));
					timingBtn1.setBackgroundResource(R.drawable.buy_tickets_btn_back);
					timingBtn2.setBackgroundResource(R.drawable.city_list_item_back_gold);
					timingBtn4.setBackgroundResource(R.drawable.city_list_item_back_gold);
					callTodayCinemaList(
							cityCode,
							DateDtlsList.get(DateList.indexOf(showDatevalue)));
				} else {
					new AlertDialog(getActivity(),
							"No shows available for the chosen day",
							new DialogListener() {
								@Override
								public void onOkClick() {
								}
							}).show();
				}
			}
		});
		timingBtn2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String showDatevalue = Utils.getShowDate(timingBtn2.getText().toString().trim());
				if (DateList.contains(showDatevalue)) {
					pref.setGoldDate(showDateList.get(DateList.indexOf(showDatevalue)));
					timingBtn2.setBackgroundResource(R.drawable.buy_tickets_btn_back);
					timingBtn1.setBackgroundResource(R.drawable.city_list_item_back_gold);
					timingBtn4.setBackgroundResource(R.drawable.city_list_item_back_gold);
					callTodayCinemaList(cityCode, DateDtlsList.get(DateList.indexOf(showDatevalue)));
				} else {
					new AlertDialog(getActivity(),
							"No shows available for the chosen day",
							new DialogListener() {
								@Override
								public void onOkClick() {
								}
							}).show();
				}
			}
		});
		timingBtn4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String showDatevalue = Utils.getShowDate(timingBtn4.getText().toString().trim());
				if (DateList.contains(showDatevalue)) {
					pref.setGoldDate(showDateList.get(DateList.indexOf(showDatevalue)));
					timingBtn4.setBackgroundResource(R.drawable.buy_tickets_btn_back);
					timingBtn1.setBackgroundResource(R.drawable.city_list_item_back_gold);
					timingBtn2.setBackgroundResource(R.drawable.city_list_item_back_gold);
					timingBtn5.setBackgroundResource(R.drawable.city_list_item_back_gold);
					timingBtn6.setBackgroundResource(R.drawable.city_list_item_back_gold);
					callTodayCinemaList(
							cityCode,
							DateDtlsList.get(DateList.indexOf(showDatevalue)));
				} else {
					new AlertDialog(getActivity(),
							"No shows available for the chosen day",
							new DialogListener() {
								@Override
								public void onOkClick() {
								}
							}).show();
				}
			}
		});
		timingBtn5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String showDatevalue = Utils.getShowDate(timingBtn5.getText().toString().trim());
				if (DateList.contains(showDatevalue)) {
					pref.setGoldDate(showDateList.get(DateList.indexOf(showDatevalue)));
					timingBtn5.setBackgroundResource(R.drawable.buy_tickets_btn_back);
					timingBtn1.setBackgroundResource(R.drawable.city_list_item_back_gold);
					timingBtn2.setBackgroundResource(R.drawable.city_list_item_back_gold);
					timingBtn4.setBackgroundResource(R.drawable.city_list_item_back_gold);
					timingBtn6.setBackgroundResource(R.drawable.city_list_item_back_gold);
					callTodayCinemaList(
							cityCode,
							DateDtlsList.get(DateList.indexOf(showDatevalue)));
				} else {
					new AlertDialog(getActivity(),
							"No shows available for the chosen day",
							new DialogListener() {
								@Override
								public void onOkClick() {
								}
							}).show();
				}
			}
		});
		timingBtn6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String showDatevalue = Utils.getShowDate(timingBtn6.getText().toString().trim());
				if (DateList.contains(showDatevalue)) {
					pref.setGoldDate(showDateList.get(DateList.indexOf(showDatevalue)));
					timingBtn6.setBackgroundResource(R.drawable.buy_tickets_btn_back);
					timingBtn1.setBackgroundResource(R.drawable.city_list_item_back_gold);
					timingBtn2.setBackgroundResource(R.drawable.city_list_item_back_gold);
					timingBtn5.setBackgroundResource(R.drawable.city_list_item_back_gold);
					timingBtn4.setBackgroundResource(R.drawable.city_list_item_back_gold);
					callTodayCinemaList(
							cityCode,
							DateDtlsList.get(DateList.indexOf(showDatevalue)));
				} else {
					new AlertDialog(getActivity(),
							"No shows available for the chosen day",
							new DialogListener() {
								@Override
								public void onOkClick() {
								}
							}).show();
				}
			}
		});
	}

	protected void initCinemaCityList() {
		buyTicketAdapter = new BuyTicketAdapter(getActivity(), cityList, 0);
		wvBuyTicketCity.setViewAdapter(buyTicketAdapter);
		if (cityIndex != 0) {
			wvBuyTicketCity.setCurrentItem(cityIndex);
		} else {
			wvBuyTicketCity.setCurrentItem(0);
		}
		// A click sets flagt so that the touch handler's delayed selection does not also fire.
		// flagtt lets the click selection run once per opening of the wheel. The 500 ms delay
		// gives the wheel time to settle on the clicked item before it is read.
		wvBuyTicketCity.addClickingListener(new OnWheelClickedListener() {
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				flagt = true;
				wvBuyTicketCity.setCurrentItem(itemIndex);
				try {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (!flagtt) {
								flagtt = true;
								cityIndex = wvBuyTicketCity.getCurrentItem();
								cityTxt.setText(cityList[wvBuyTicketCity
										.getCurrentItem()]);
								cityCode = cityId[wvBuyTicketCity
										.getCurrentItem()];
								callService(cityCode);
								cityTxt.setEnabled(true);
								lnrwheelCity.setVisibility(View.GONE);
								flagt = false;
								wvBuyTicketCity.setViewAdapter(null);
							}
						}
					}, 500);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		wvBuyTicketCity.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Every touch schedules a selection 200 ms later. It is skipped while flagt is set
				// by a click or a scroll in progress.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!flagt) {
							flagt = true;
							cityIndex = wvBuyTicketCity.getCurrentItem();
							cityTxt.setText(cityList[wvBuyTicketCity
									.getCurrentItem()]);
							cityCode = cityId[wvBuyTicketCity.getCurrentItem()];
							callService(cityCode);
							cityTxt.setEnabled(true);
							lnrwheelCity.setVisibility(View.GONE);
							wvBuyTicketCity.setViewAdapter(null);
						}
					}
				}, 200);
				return false;
			}
		});
		wvBuyTicketCity
				.addScrollingListener(new OnWheelScrollListener() {
					@Override
					public void onScrollingStarted(WheelView wheel) {
						flagt = true;
					}

					@Override
					public void onScrollingFinished(WheelView wheel) {
						// flagt stays set for 100 ms after scrolling ends, so the touch that
						// finished the scroll does not pick an item mid-fling.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								flagt = false;
							}
						}, 100);
					}
				});
	}

	/**
	 * Starts the request chain: the Junior cinemas, then the cities, the show dates of the city
	 * and the day's schedule. Without Junior cinemas the chain stops with a message.
	 */
	private void callCinemaService() {
		activity.setClickable();
		Schedule servs = new Schedule(new IWsdl2CodeEvents() {
			@Override
			public void Wsdl2CodeStartedRequest() {
			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Cinema List:___________________"
						+ Data.toString());
				try {
					JSONObject json = new JSONObject(Data.toString());
					if (json.optString("ErrorDesc").equals("0")) {
						callCityService();
					} else {
						new AlertDialog(getActivity(),
								"Cinemas are not available",
								new DialogListener() {
									@Override
									public void onOkClick() {
									}
								}).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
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
			servs.GetCinemaListForJuniorAsync(getActivity());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	public void callCityService() {
		Schedule servs = new Schedule(new IWsdl2CodeEvents() {
			@Override
			public void Wsdl2CodeStartedRequest() {
			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				try {
					JSONObject json = new JSONObject(Data.toString());
					if (json.optString("ErrorDesc").equals("0")) {
						JSONArray jsonArr = json.optJSONArray("Cities");
						cityList = new String[jsonArr.length()];
						cityId = new String[jsonArr.length()];
						for (int i = 0; i < jsonArr.length(); i++) {
							JSONObject jo = jsonArr.optJSONObject(i);
							cityId[i] = jo.optString("CityId");
							cityList[i] = jo.optString("CityName");
						}
						// The city saved in preferences is preselected when the server lists it;
						// otherwise the first city is used.
						if (cityList.length > 0
								&& Arrays.asList(cityList).contains(
								pref.getCityName())) {
							int pos = Arrays.asList(cityList).indexOf(
									pref.getCityName());
							cityCode = cityId[pos];
							cityIndex = pos;
							cityTxt.setText(cityList[pos]);
							callService(cityCode);
						} else {
							cityTxt.setText(cityList[0]);
							cityCode = cityId[0];
							callService(cityCode);
						}
					} else {
						new AlertDialog(getActivity(), "City are not available",
								new DialogListener() {
									@Override
									public void onOkClick() {
									}
								}).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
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
			servs.GetCityListForJuniorAsync(getActivity());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Loads the show dates for one city, resets paging to the first page, and loads the schedule
	 * when the first date is today.
	 */
	public void callService(final String cityCode1) {
		activity.setClickable();
		Schedule servs = new Schedule(new IWsdl2CodeEvents() {
			@Override
			public void Wsdl2CodeStartedRequest() {
			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Date List:___________________"+ Data.toString());
				try {
					JSONObject json = new JSONObject(Data.toString());
					if (json.optString("ErrorDesc").equals("0")) {
						JSONArray jsonArr = json.optJSONArray("ScheduleShowDate");
						// These four lists share indexes: entry i of each describes the same
						// show date.
						showingDateList = new ArrayList<>();
						DateDtlsList = new ArrayList<>();
						DateList = new ArrayList<>();
						showDateList = new ArrayList<>();
						for (int i = 0; i < jsonArr.length(); i++) {
							JSONObject jo = jsonArr.optJSONObject(i);
							String showDate = jo.optString("ShowDate");
							String showDateDisp = jo.optString("ShowDateDisp");
							showDateList.add(showDateDisp);
							DateDtlsList.add(showDate);
							showingDateList.add(Utils.getDateFromFormatedString(showDate));
							// DateList keeps the day field of "MM/dd/yyyy hh:mm:ss a"; the date
							// buttons look dates up by it.
							String dateStr = showDate.split(" ")[0];
							String dateStrArr[] = dateStr.split("/");
							DateList.add(dateStrArr[1]);
						}
						timingBtn1.setEnabled(true);
						timingBtn2.setEnabled(true);
						timingBtn3.setEnabled(true);
						showDateIndex = 0;
						containerLayout1.setVisibility(View.VISIBLE);
						containerLayout2.setVisibility(View.GONE);
						// Only a first date labelled "Today" is selected and loaded automatically.
						// An empty date list makes get(0) throw, and the catch below logs it.
						if(showingDateList.get(0).trim().equals("Today")) {
							timingBtn1.setBackgroundResource(R.drawable.buy_tickets_btn_back);
							timingBtn2.setBackgroundResource(R.drawable.city_list_item_back_gold);
							timingBtn4.setBackgroundResource(R.drawable.city_list_item_back_gold);
							pref.setGoldDate(showDateList.get(0));
							callTodayCinemaList(cityCode1, DateDtlsList.get(0));
						}
						else{
							timingBtn4.setBackgroundResource(R.drawable.city_list_item_back_gold);
							timingBtn1.setBackgroundResource(R.drawable.city_list_item_back_gold);
							timingBtn2.setBackgroundResource(R.drawable.city_list_item_back_gold);
							lnrvisible.setVisibility(View.VISIBLE);
						}
					} else {
						new AlertDialog(getActivity(), "Server not Found",
								new DialogListener() {
									@Override
									public void onOkClick() {
									}
								}).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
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
			servs.GetScheduleShowDateForJuniorAsync(cityCode1, getActivity());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Parses the cinema, movie, class and show time levels of one day's Junior schedule. A
	 * missing nested object or array makes the walk throw, and the catch skips initListview.
	 */
	public void callTodayCinemaList(String cityCode, String date) {
		Schedule servs = new Schedule(new IWsdl2CodeEvents() {
			@Override
			public void Wsdl2CodeStartedRequest() {
			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("show List:___________________"
						+ Data.toString());
				try {
					JSONObject json = new JSONObject(Data.toString());
					if (json.optString("ErrorDesc").equals("0")) {
						JSONArray jArray = json.optJSONArray("TodaySchedule");
						cinemaNameCityList = new ArrayList<GoldCinemaTo>();
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject ShowtimeListObject = jArray
									.optJSONObject(i);
							GoldCinemaTo showAllDtlsTo = new GoldCinemaTo();
							showAllDtlsTo.setCinemaId(ShowtimeListObject
									.optString("CinemaId"));
							showAllDtlsTo.setCinemaName(ShowtimeListObject
									.optString("CinemaName"));
							showAllDtlsTo.setCityName(ShowtimeListObject
									.optString("CityName"));
							JSONObject json1 = ShowtimeListObject
									.optJSONObject("TodayMovieList");
							JSONArray jsonArr2 = json1
									.optJSONArray("TodayMovieList");
							ArrayList<GoldMovieTo> clist = new ArrayList<GoldMovieTo>();
							for (int j = 0; j < jsonArr2.length(); j++) {
								JSONObject jo1 = jsonArr2.optJSONObject(j);
								GoldMovieTo ctlo = new GoldMovieTo();
								ctlo.setMovieId(jo1.optString("MovieId"));
								ctlo.setMovieName(jo1.optString("MovieName"));
								ctlo.setThumbnailImage(jo1.optString("ThumbnailImage"));
								ctlo.setIsComingSoon(jo1.optString("IsComingSoon"));
								JSONObject json2 = jo1.optJSONObject("TodayCinemaClass");
								JSONArray jsonArr3 = json2.optJSONArray("TodayCinemaClass");
								ArrayList<GoldCinemaClassTo> clist1 = new ArrayList<GoldCinemaClassTo>();
								for (int k = 0; k < jsonArr3.length(); k++) {
									JSONObject jo2 = jsonArr3.optJSONObject(k);
									GoldCinemaClassTo ctlo1 = new GoldCinemaClassTo();
									ctlo1.setCinemaClassId(jo2.optString("CinemaClassId"));
									ctlo1.setCinemaClassName(jo2.optString("CinemaClass"));
									JSONObject json3 = jo2.optJSONObject("TodayShowTimeData");
									JSONArray jsonArr4 = json3.optJSONArray("TodayShowTime");
									ArrayList<GoldShowTimeTo> clist2 = new ArrayList<GoldShowTimeTo>();
									for (int l = 0; l < jsonArr4.length(); l++) {
										JSONObject jo3 = jsonArr4.optJSONObject(l);
										GoldShowTimeTo ctlo2 = new GoldShowTimeTo();
										ctlo2.setIsActive(jo3.optString("IsActive"));
										ctlo2.setPriceList(jo3.optString("PriceList"));
										ctlo2.setScheduleId(jo3.optString("ScheduleId"));
										ctlo2.setScreenName(jo3.optString("ScreenName"));
										// The label combines time, format and price, e.g.
										// "15:15 (2D)\nRp.60000".
										String showTime = jo3.optString("ShowTime") + " (" + jo3.optString("MovieFormat") + ")"
												+ "\nRp.";
										showTime = showTime + jo3.optString("PriceList");
										ctlo2.setShowTime(showTime);
										clist2.add(ctlo2);
									}
									ctlo1.setShowTimeList(clist2);
									clist1.add(ctlo1);
								}
								ctlo.setCinemaClassList(clist1);
								clist.add(ctlo);
							}
							showAllDtlsTo.setMovieList(clist);
							cinemaNameCityList.add(showAllDtlsTo);
						}
						initListview();
					} else {
						new AlertDialog(getActivity(),
								"Cinema details are not available",
								new DialogListener() {
									@Override
									public void onOkClick() {
									}
								}).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				activity.setNotClickable();
				lnrvisible.setVisibility(View.VISIBLE);
			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception ex) {
			}

			@Override
			public void Wsdl2CodeEndedRequest() {
			}

		});
		try {
			servs.GetTodayFullScheduleForJuniorAsync(cityCode, date,
					getActivity());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	public void initListview() {
		JuniorCinemasAdapter adapter = new JuniorCinemasAdapter(getActivity(),
				cinemaNameCityList, this);
		cinemaDtlsList.setAdapter(adapter);
		cinemaDtlsList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
	}
}
