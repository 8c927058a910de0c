/*
 * Loads one cinema's details with a single GetCinemaDetail request and flattens the nested answer
 * into two parallel lists: a display date per entry, and the movies of that date at the same
 * index. index selects the entry shown; the previous and next buttons move it within range, and
 * showMovies builds a new adapter each time. The favourite button works from isFavourite, which
 * the details answer sets and a successful add or remove flips. Each request pairs
 * activity.setClickable before sending with setNotClickable in its finish callback.
 */
package com.renvelia.activity;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renvelia.adapter.CinemaInfoAdapter;
import com.renvelia.bean.CinemaDetailsClassTo;
import com.renvelia.bean.CinemaMovieTo;
import com.renvelia.bean.CinemaShowTimeTo;
import com.renvelia.bean.CinemaTo;
import com.renvelia.constant.CinemaDetailsConstant;
import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.Utils;
import com.renvelia.webservice.IWsdl2CodeEvents;
import com.renvelia.webservice.Schedule;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One cinema's details (GetCinemaDetail): name, address, the favourite toggle and, for the chosen
 * show date, each movie with its classes and show times through CinemaInfoAdapter. A show time
 * opens the booking screen (CinemaInfoAdapter.navigate), which calls setIndex(0) so that the
 * first show date is chosen when this screen is shown again.
 */
public class CinemaInfoFragment extends Fragment {

	MainActivity activity;
	RenveliaPref pref;
	CinemaTo cinemaTo;
	TextView locationTv, cinemaNameTv, cinemaAddressTv, showDateTv;
	Button addToFavouriteBtn, prevDateBtn, nextDateBtn;
	ListView listView;
	CinemaInfoAdapter adapter;
	/**
	 * Holds the service's raw "True" or "False" and starts empty.
	 */
	String isFavourite = "";
	/**
	 * Index of the chosen show date in showDateList and movieLists.
	 */
	int index = 0;
	/**
	 * ShowDateDisp of each show date, and the movies of that date at the same index.
	 */
	ArrayList<String> showDateList = new ArrayList<>();
	/**
	 * Always grows in step with showDateList, so movieLists.get(i) holds the movies of
	 * showDateList.get(i).
	 */
	ArrayList<ArrayList<CinemaMovieTo>> movieLists = new ArrayList<>();

	public CinemaInfoFragment(CinemaTo cinemaTo) {
		// cinemaTo is passed on to the adapter and can get its city filled in from the details
		// answer.
		this.cinemaTo = cinemaTo;
	}

	/**
	 * Chooses the show date shown by index (0 is the first date the service lists).
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_cinema_info, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d("Current Fragment: ", "CinemaInfoFragment");
		// initView uses getActivity directly, so activity only has to be set before initListener
		// and the request.
		initView();
		activity = (MainActivity) getActivity();
		initListener();
		if (Utils.isNetworkAvailable(getActivity())) {
			callService();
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
		Typeface tfGothamMedium = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
		Typeface tfGothamLight = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Light.ttf");
		locationTv = (TextView) getView().findViewById(R.id.cinema_info_location_tv);
		locationTv.setText("Location: " + pref.getCityName());
		locationTv.setTypeface(tfGothamMedium);
		cinemaNameTv = (TextView) getView().findViewById(R.id.cinema_info_name_tv);
		cinemaNameTv.setText(cinemaTo.getCinemaName());
		cinemaNameTv.setTypeface(tfGothamMedium);
		cinemaAddressTv = (TextView) getView().findViewById(R.id.cinema_info_address_tv);
		cinemaAddressTv.setText(cinemaTo.getAddress());
		cinemaAddressTv.setTypeface(tfGothamLight);
		addToFavouriteBtn = (Button) getView().findViewById(R.id.cinema_info_add_to_favourite_btn);
		prevDateBtn = (Button) getView().findViewById(R.id.cinema_info_prev_date_btn);
		nextDateBtn = (Button) getView().findViewById(R.id.cinema_info_next_date_btn);
		showDateTv = (TextView) getView().findViewById(R.id.cinema_info_date_tv);
		showDateTv.setTypeface(tfGothamMedium);
		listView = (ListView) getView().findViewById(R.id.cinema_info_lv);
		// Both date buttons stay disabled until showMovies knows how many dates there are.
		prevDateBtn.setEnabled(false);
		nextDateBtn.setEnabled(false);

		((MainActivity) getActivity()).setHeaderText("CINEMAS");
	}

	public void initListener() {

		addToFavouriteBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing is sent before the details have told whether the cinema is a favourite.
				if (isFavourite.equals("False")) {
					callFavourite(cinemaTo.getCinemaId(), true);
				} else if (isFavourite.equals("True")) {
					callFavourite(cinemaTo.getCinemaId(), false);
				}
			}
		});

		prevDateBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The bounds keep index within showDateList; at either end a tap does nothing.
				if (index > 0) {
					index--;
					showMovies();
				}
			}
		});

		nextDateBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (index < showDateList.size() - 1) {
					index++;
					showMovies();
				}
			}
		});
	}

	/**
	 * Shows the chosen show date and its movies; the date also goes to the booking screen.
	 */
	public void showMovies() {
		// With no dates, an empty adapter with an empty date replaces any earlier list.
		if (showDateList.size() == 0) {
			showDateTv.setText("No shows available");
			prevDateBtn.setEnabled(false);
			nextDateBtn.setEnabled(false);
			adapter = new CinemaInfoAdapter(getActivity(), new ArrayList<CinemaMovieTo>(), this, cinemaTo, "");
			listView.setAdapter(adapter);
			return;
		}
		// An index from setIndex or an earlier answer can exceed a shorter date list; it then
		// falls back to the first date. For example, index 3 with two dates shows date 0.
		if (index < 0 || index >= showDateList.size()) {
			index = 0;
		}
		showDateTv.setText(showDateList.get(index));
		prevDateBtn.setEnabled(index > 0);
		nextDateBtn.setEnabled(index < showDateList.size() - 1);
		adapter = new CinemaInfoAdapter(getActivity(), movieLists.get(index), this, cinemaTo, showDateList.get(index));
		listView.setAdapter(adapter);
	}

	/**
	 * The service nests each list in an object of the same name ({"X":{"X":[...]}}); a plain
	 * array under the key is read as well. Missing gives an empty list.
	 */
	private JSONArray getList(JSONObject parent, String objKey, String arrayKey) {
		// When objKey holds an object, only its arrayKey is read; the parent's arrayKey is tried
		// only when that object is absent.
		JSONObject obj = parent.optJSONObject(objKey);
		JSONArray array = obj != null ? obj.optJSONArray(arrayKey) : parent.optJSONArray(arrayKey);
		return array != null ? array : new JSONArray();
	}

	public void callService() {
		activity.setClickable();
		Schedule service = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {

			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception exception) {

			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Cinema Details: " + Data.toString());
				// New lists for each answer, so no date from an earlier answer remains.
				showDateList = new ArrayList<>();
				movieLists = new ArrayList<>();
				try {
					JSONObject json = new JSONObject(Data.toString());
					// Only code "0" is read; any other code shows a message, and OK leaves the
					// screen.
					if (json.optString(CinemaDetailsConstant.ERROR_CODE).equals("0")) {
						JSONArray cinemas = json.optJSONArray(CinemaDetailsConstant.CINEMA_MAIN_ARRAY);
						// Every cinema entry is walked and its dates are appended to the same
						// lists. The address and the favourite state end up from the last entry.
						for (int c = 0; c < cinemas.length(); c++) {
							JSONObject cinemaObj = cinemas.optJSONObject(c);
							// An empty name keeps the name that was passed in.
							if (cinemaObj.optString(CinemaDetailsConstant.CINEMA_NAME).length() > 0) {
								cinemaNameTv.setText(cinemaObj.optString(CinemaDetailsConstant.CINEMA_NAME));
							}
							cinemaAddressTv.setText(cinemaObj.optString(CinemaDetailsConstant.CINEMA_ADDRESS));
							// The booking screen takes the city from cinemaTo; a cinema opened from
							// a list without it gets the city of the details.
							if (cinemaTo.getCityName() == null || cinemaTo.getCityName().trim().length() == 0) {
								cinemaTo.setCityName(cinemaObj.optString(CinemaDetailsConstant.CITY_NAME));
							}
							isFavourite = cinemaObj.optString(CinemaDetailsConstant.IS_FAVOURITE);
							// Anything other than "True" shows the add label, but isFavourite
							// keeps the raw value, so a value other than "True" or "False" makes
							// the button send nothing.
							if (isFavourite.equals("True")) {
								addToFavouriteBtn.setText("Remove From Favorites");
							} else {
								addToFavouriteBtn.setText("Add To Favorites");
							}

							JSONArray dateArray = getList(cinemaObj, CinemaDetailsConstant.CINEMA_SHOW_DATE_OBJ,
									CinemaDetailsConstant.CINEMA_SHOW_DATE_ARRAY);
							for (int d = 0; d < dateArray.length(); d++) {
								JSONObject dateObj = dateArray.optJSONObject(d);
								ArrayList<CinemaMovieTo> movieList = new ArrayList<>();
								JSONArray movieArray = getList(dateObj, CinemaDetailsConstant.CINEMA_MOVIE_LIST_OBJ,
										CinemaDetailsConstant.CINEMA_MOVIE_LIST_ARRAY);
								for (int m = 0; m < movieArray.length(); m++) {
									JSONObject movieObj = movieArray.optJSONObject(m);
									CinemaMovieTo movieTo = new CinemaMovieTo();
									movieTo.setMovieId(movieObj.optString(CinemaDetailsConstant.CINEMA_MOVIE_ID));
									movieTo.setMovieName(movieObj.optString(CinemaDetailsConstant.CINEMA_MOVIE_NAME));
									movieTo.setThumbImage(movieObj.optString(CinemaDetailsConstant.CINEMA_MOVIE_THUMBNAIL));
									ArrayList<CinemaDetailsClassTo> classList = new ArrayList<>();
									JSONArray classArray = getList(movieObj, CinemaDetailsConstant.CINEMA_DETAILS_CLASS_OBJ,
											CinemaDetailsConstant.CINEMA_DETAILS_CLASS_ARRAY);
									for (int k = 0; k < classArray.length(); k++) {
										JSONObject classObj = classArray.optJSONObject(k);
										CinemaDetailsClassTo classTo = new CinemaDetailsClassTo();
										classTo.setClassId(classObj.optString(CinemaDetailsConstant.CINEMA_DETAILS_CLASS_ID));
										classTo.setClassName(classObj.optString(CinemaDetailsConstant.CINEMA_DETAILS_CLASS_NAME));
										ArrayList<CinemaShowTimeTo> showTimeList = new ArrayList<>();
										JSONArray timeArray = getList(classObj, CinemaDetailsConstant.CINEMA_DETAILS_SHOW_TIME_OBJ,
												CinemaDetailsConstant.CINEMA_DETAILS_SHOW_TIME_ARRAY);
										for (int t = 0; t < timeArray.length(); t++) {
											JSONObject timeObj = timeArray.optJSONObject(t);
											CinemaShowTimeTo timeTo = new CinemaShowTimeTo();
											timeTo.setScheduleId(timeObj.optString(CinemaDetailsConstant.CINEMA_DETAILS_SHOW_TIME_SCHEDULE_ID));
											// The slot shows the time on its first line, which is what the
											// booking screen gets; format and price go on the second. For
											// example "19:00\n2D Rp.50000".
											String format = timeObj.optString(CinemaDetailsConstant.CINEMA_DETAILS_SHOW_TIME_SCHEDULE_MOVIE_FORMAT);
											// A show time without its own format takes the movie's
											// format.
											if (format.length() == 0) {
												format = movieObj.optString(CinemaDetailsConstant.CINEMA_MOVIE_FORMAT);
											}
											String price = timeObj.optString(CinemaDetailsConstant.CINEMA_DETAILS_SHOW_TIME_SCHEDULE_MOVIE_PRICE);
											String showTime = timeObj.optString(CinemaDetailsConstant.CINEMA_DETAILS_SHOW_TIME_SCHEDULE_TIME)
													+ "\n" + format;
											// Without a price no price text is added, for example
											// "19:00\n2D".
											if (price.length() > 0) {
												showTime = showTime + " Rp." + price;
											}
											timeTo.setScheduleTime(showTime);
											showTimeList.add(timeTo);
										}
										classTo.setShowTimeList(showTimeList);
										classList.add(classTo);
									}
									movieTo.setClassList(classList);
									movieList.add(movieTo);
								}
								// The date and its movies are added together at the end of each
								// pass, which keeps the two lists aligned index for index.
								showDateList.add(dateObj.optString(CinemaDetailsConstant.CINEMA_MOVIE_LIST_SHOW_DATE_DISP));
								movieLists.add(movieList);
							}
						}
						// Runs once all cinemas are read; with no dates it shows the empty state.
						showMovies();
					} else {
						new AlertDialog(getActivity(), "Cinema details are not available", new DialogListener() {

							@Override
							public void onOkClick() {
								activity.callBackPress();
							}
						}).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs after both outcomes and after a parse failure, which releases the screen.
				activity.setNotClickable();
			}

			@Override
			public void Wsdl2CodeEndedRequest() {

			}
		});
		try {
			service.GetCinemaDetailAsync(pref.getDeviceId(), cinemaTo.getCinemaId(), getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the cinema to the device's favourites (add) or removes it. setClickable here is paired
	 * with setNotClickable in the finish callback.
	 */
	public void callFavourite(String cinemaId, final boolean add) {
		activity.setClickable();
		Schedule service = new Schedule(new IWsdl2CodeEvents() {

			public void Wsdl2CodeFinishedWithException(Exception exception) {

			}

			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Response: " + Data.toString());
				String message;
				// Only a reply of exactly "Success", after trimming, counts; on anything else
				// isFavourite and the label stay as they were.
				if (Data.toString().trim().equals("Success")) {
					message = add ? "Successfully added to your favorite" : "Successfully removed from your favorite";
					// Flipping isFavourite makes the next tap send the opposite request.
					isFavourite = add ? "True" : "False";
					addToFavouriteBtn.setText(add ? "Remove From Favorites" : "Add To Favorites");
				} else {
					message = add ? "Not added to your favorite" : "Not removed from your favorite";
				}
				new AlertDialog(getActivity(), message, new DialogListener() {

					@Override
					public void onOkClick() {

					}
				}).show();
				activity.setNotClickable();
			}

			public void Wsdl2CodeEndedRequest() {

			}

			public void Wsdl2CodeStartedRequest() {

			}
		});
		try {
			if (add)
				service.AddToFavoritesAsync(pref.getDeviceId(), cinemaId, "2", getActivity());
			else
				service.RemoveFromFavoritesAsync(pref.getDeviceId(), cinemaId, "2", getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
