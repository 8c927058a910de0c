/*
 * Shows the Gold cinema page: a scrollable screen with the cinema list, a city picker wheel, a row
 * of show-date buttons and the schedule for each cinema. Loading runs as a chain of asynchronous
 * web service calls, and each call is started from the previous one's success callback: first the
 * cinema list, then the city list, then the show dates for the chosen city, then the full schedule
 * for a chosen date. Fields hold the state these callbacks share. The main ones are the parallel
 * city arrays, four date lists that share one index per date, and showDateIndex, which the date
 * paging buttons move. A separate background task fetches a top banner and its click behaviour,
 * and selections are written to RenveliaPref.
 */
package com.renvelia.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvelia.adapter.BuyTicketAdapter;
import com.renvelia.adapter.GoldCinemaListAdapter;
import com.renvelia.adapter.GoldCinemasAdapter;
import com.renvelia.bean.CinemaClassTo;
import com.renvelia.bean.CinemaTo;
import com.renvelia.bean.GoldCinemaClassTo;
import com.renvelia.bean.GoldCinemaTo;
import com.renvelia.bean.GoldMovieTo;
import com.renvelia.bean.GoldShowTimeTo;
import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.Utils;
import com.renvelia.webservice.IWsdl2CodeEvents;
import com.renvelia.webservice.Schedule;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

import org.apache.http.client.HttpResponseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class RenveliaGoldFragment extends Fragment implements
		OnWheelChangedListener {
	TextView locationTv;
	RenveliaPref pref;

	TextView cityTxt;
	LinearLayout lnrvisible;
	LinearLayout lnrwheelCity;
	TextView descriptionTxt;
	/**
	 * City names shown on the wheel. callCityService fills them, parallel to cityId, so one index
	 * gives both a city's name and its code. They stay null until that call succeeds, which keeps
	 * the wheel from opening.
	 */
	String[] cityList;
	/**
	 * Code of the selected city, sent with every date and schedule request.
	 */
	String cityCode = "";
	ArrayList<CinemaTo> list;
	ListView listViewSLocation;
	GoldCinemaListAdapter adapter;
	ScrollView scrollView;
	/**
	 * Set by a wheel click or a scroll so that the delayed touch selection does not fire. It is
	 * reset when the wheel opens and 100 ms after a scroll ends.
	 */
	boolean ignoreTouch = false;
	boolean clickHandled = false;
	int mvalue = 0;
	int cvalue = 0;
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
	Button prevBtn;
	/**
	 * Wheel position of the selected city, restored each time the wheel is rebuilt.
	 */
	int cityIndex = 0;
	String[] cityId;
	/**
	 * Unsplit cinema names, in the same order as list.
	 */
	String[] cinemaList;
	ListView todaymovieDetls;
	ListView cinemaDtlsList;
	ArrayList<GoldMovieTo> mainMovieList;
	ArrayList<GoldCinemaTo> cinemaNameCityList;
	String city_Name;
	String cinema_Name;
	String class_Name;
	/**
	 * Index in showingDateList of the last date on the dated page. It is 0 while the
	 * Today/Tomorrow/Next Days page is showing.
	 */
	int showDateIndex = 0;
	/**
	 * callService rebuilds DateList, showDateList, DateDtlsList and showingDateList together, one
	 * entry each per show date, so they always share an index.
	 */
	ArrayList<String> DateList;
	ArrayList<String> showDateList;
	ArrayList<String> DateDtlsList;
	ArrayList<String> showingDateList;
	LinearLayout topBannerLinear;
	/**
	 * The background banner task writes the banner URL, link and click mode, and the UI thread
	 * reads them. TopBanner starts empty, so no banner is drawn until a URL arrives.
	 */
	String TopBanner = "";
	String TopBannerLink;
	String IsTopBannerClickable;
	Bitmap bmp;
	BitmapDrawable background;
	String header;

	/**
	 * Opens an HTTP connection to src and decodes the body into a bitmap. It returns null when
	 * connecting or reading fails with an IOException, and BitmapFactory also returns null for
	 * data it cannot decode. The call blocks on the network, so it must run off the main thread,
	 * as it does from the banner task in initView.
	 */
	public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_renvelia_gold,
				container, false);
	}

	/**
	 * Runs once the activity exists, so getView() and getActivity() are ready for initView. The
	 * activity cast must come before any service call, because callCinemaService and the dialog
	 * callback both use it. Without a network connection no service is called, and the dialog's OK
	 * goes back through activity.callBackPress().
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", "RenveliaGoldFragment");
		initListener();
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

	/**
	 * Binds every view this fragment uses, sets the labels of the first date page, starts the
	 * banner fetch and wires the banner click. It loads no schedule data itself.
	 */
	private void initView() {
		Typeface tf=Typeface.createFromAsset(getActivity().getAssets(),"Gotham-Medium.ttf");

		locationTv = (TextView) getView().findViewById(
				R.id.renvelia_gold_location_tv);
		pref = new RenveliaPref(getActivity());
		// The location label comes from the stored city name, not from the city chosen on the
		// wheel.
		locationTv.setText("Location: " + pref.getCityName());
		locationTv.setTypeface(tf);
		lnrvisible = (LinearLayout) getView().findViewById(
				R.id.renvelia_gold_lnr_visible);
		// INVISIBLE keeps the content area's space in the layout. callService or
		// callTodayCinemaList makes it visible once show dates or a schedule response have been
		// handled.
		lnrvisible.setVisibility(View.INVISIBLE);
		descriptionTxt = (TextView) getView().findViewById(
				R.id.renvelia_gold_description_txt);
		descriptionTxt
				.setText("Renvelia Gold is the VIP cinema orering of Renvelia. At Renvelia Gold, guests "
						+ "can view the seasons biggest hits while enjoying first-class dining - from gourmet snacks"
						+ " and entrees to luscious desserts - served by attendants on call. The seating features lavish, "
						+ "twin-motor leather recliners, complete with pillows and blankets, where guests can lay back and "
						+ "lift their feet at the push of a button. While waiting for the movie to begin, guests can also"
						+ " enjoy dining at the exclusive Gold lounge.");
		listViewSLocation = (ListView) getView().findViewById(
				R.id.renvelia_gold_selected_location_list);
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
		prevBtn = (Button) getView().findViewById(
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
		// The first page (Today, Tomorrow, Next Days) is shown and the page of three dated buttons
		// is hidden. callService restores this same state for each new city.
		containerLayout1.setVisibility(View.VISIBLE);
		containerLayout2.setVisibility(View.GONE);
		timingBtn1.setText("Today");
		timingBtn2.setText("Tomorrow");
		timingBtn3.setText("Next Days");
		// The first-page buttons stay disabled until callService has loaded a date list, so their
		// handlers do not run before the date lists exist.
		timingBtn1.setEnabled(false);
		timingBtn2.setEnabled(false);
		timingBtn3.setEnabled(false);
		cinemaDtlsList = (ListView) getView().findViewById(
				R.id.renvelia_gold_cinema_list);
		topBannerLinear = (LinearLayout) getView().findViewById(R.id.topBannerLinear);
		// AsyncTask.execute runs the runnable on a background thread, as the blocking SOAP call
		// and the image download need. The fields it sets are applied on the UI thread through
		// runOnUiThread. Any exception, including a null activity if the fragment has been
		// detached by then, is caught and only printed.
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				try {
					getAdvertisingBanner("44");
					bmp = getBitmapFromURL(TopBanner);
					// The drawable wraps bmp even when bmp is null. It is applied only if a banner
					// URL arrived.
					background = new BitmapDrawable(bmp);
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(!"".equals(TopBanner)){
								topBannerLinear.setBackgroundDrawable(background);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();


				}
			}
		});

		// The click behaviour follows IsTopBannerClickable from the service. "1" opens
		// TopBannerLink in a viewer, and "2" opens a chooser for sending mail to a fixed
		// recipient. Any other value, including null before the banner response arrives, does
		// nothing.
		topBannerLinear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ("1".equals(IsTopBannerClickable)) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(TopBannerLink));
					startActivity(browserIntent);
				} else if ("2".equals(IsTopBannerClickable)){
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.setType("plain/text");
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example",});
					startActivity(Intent.createChooser(emailIntent, ""));
				}
			}
		});

		((MainActivity) getActivity()).clickOnRenveliaGold();
	}

	/*
            This Function is to take the advertising banner URL
		*/
	public void getAdvertisingBanner(String pageId){
		// Blocks the calling thread for the whole SOAP round trip, with a 60000 ms timeout, so
		// callers run it in the background. The endpoint is the live or the test schedule link,
		// chosen by whether the connect_to_live resource is "1".
		String url;
		if(getResources().getString(R.string.connect_to_live).equals("1")){
			url=getResources().getString(R.string.live_api_schedule_link);
		}else{
			url=getResources().getString(R.string.test_api_schedule_link);
		}

		final String namespace = "http://tempuri.org/";
		String methodName = "GetMobilePageContent";
		String action = "http://tempuri.org/ISchedule/GetMobilePageContent";

		// The request is a SOAP 1.1 envelope with .NET-style encoding, and the page id is its only
		// parameter.
		SoapObject request = new SoapObject(namespace, methodName);
		request.addProperty("PageId", pageId);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.setOutputSoapObject(request);
		envelope.dotNet = true;

		HttpTransportSE httpTransport = new HttpTransportSE(url, 60000);
		httpTransport.debug = true;
		// Transport failures are only logged, so execution still reaches getResponse below.
		// Whatever that throws beyond SoapFault and JSONException goes back to the caller, whose
		// catch in initView handles it.
		try {
			httpTransport.call(action, envelope);
		} catch (HttpResponseException e) {
			Log.e("HTTPLOG", e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("IOLOG", e.getMessage());
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			Log.e("XMLLOG", e.getMessage());
			e.printStackTrace();
		}
		try {
			// The response is read as a SoapPrimitive holding a JSON string.
			Object result = envelope.getResponse();
			String finalData = (((SoapPrimitive) envelope.getResponse())
					.toString());
			StringBuffer strBuf = new StringBuffer(result.toString());
			Log.i("RESPONSE ", String.valueOf(strBuf));
			Log.i("RESPONSE ", String.valueOf(finalData));

			// Only an ErrorDesc of "0" counts as success; any other value leaves the banner fields
			// unchanged.
			JSONObject mainObject = new JSONObject(finalData);
			String errorDesc = mainObject.getString("ErrorDesc");
			if (errorDesc.equals("0")) {
				// MobilePageContents arrives as a JSON-encoded string, so it is read with
				// getString and parsed again. Each entry overwrites the three fields, so the last
				// entry wins, and an empty array leaves TopBanner as it was.
				JSONArray pageContents = new JSONArray(mainObject.getString("MobilePageContents"));
				for (int i = 0; i < pageContents.length(); i++) {
					JSONObject pageContent = pageContents.getJSONObject(i);
					TopBanner = pageContent.getString("TopBanner");
					Log.i("HERE TopBanner",TopBanner);
					IsTopBannerClickable  = pageContent.getString("IsTopBannerClickable");
					TopBannerLink = pageContent.getString("TopBannerLink");
				}
			}
		} catch (SoapFault e) {
			Log.e("SOAPLOG", e.getMessage());
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Wires every click and touch handler. It depends on initView having bound the views first.
	 */
	private void initListener() {
		cityTxt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The city wheel opens only after callCityService has filled cityList. Both flags
				// are reset so the wheel's next click or touch can choose a city. cityTxt is
				// disabled until that choice enables it again, so a second tap cannot reopen the
				// wheel in the meantime.
				if (cityList != null && cityList.length > 0) {
					ignoreTouch = false;
					clickHandled = false;
					lnrwheelCity.setVisibility(View.VISIBLE);
					cityTxt.setEnabled(false);
					initCinemaCityList();
					// Scrolling after a 100 ms delay lets the layout take in the now visible wheel
					// first.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							scrollView.fullScroll(ScrollView.FOCUS_DOWN);
						}
					}, 100);
				}
			}
		});
		nextBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Fills buttons 4 to 6 with up to three more dates. Afterwards showDateIndex
				// points at the last date shown, which prevBtn relies on. For example, with 7
				// dates and index 4, one click shows dates 5 and 6, hides button 6 and leaves the
				// index at 6.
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
					// Shown when no later date exists. showDateIndex and the buttons stay as they
					// were.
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
		// Moves back one page of dates. An index of 2 to 4 means the first dated page is showing,
		// so the view returns to the Today/Tomorrow/Next Days page and the index to 0, ready for
		// Next Days to add 2 again. Otherwise the index drops by 3, 2 or 1, depending on whether
		// button 6 is visible, only button 5, or neither. Buttons 4 to 6 are then refilled with
		// the three dates that end at the new index. With 7 dates, for example, Next Days leaves
		// the index at 4, next leaves it at 6 with button 6 hidden, and prev subtracts 2 to show
		// dates 2, 3 and 4 again.
		prevBtn.setOnClickListener(new View.OnClickListener() {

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
		// Dates 0 and 1 belong to the Today and Tomorrow buttons, so from index 0 this page starts
		// at index 2 and fills buttons 4 to 6 with dates 2, 3 and 4. It needs at least three dates
		// past the current index for the first one. Buttons 5 and 6 are shown again first, since an
		// earlier page or city may have hidden them; a blank entry or the end of the list hides the
		// remaining buttons.
		timingBtn3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The condition needs a size greater than index + 2, so with exactly two dates
				// Next Days shows the alert instead of paging.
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
		// A date button maps its label back to a show date. Utils.getShowDate turns the label into
		// a key comparable with DateList, and the key's first index in DateList picks the matching
		// entries of the parallel lists. showDateList supplies the display form stored in
		// preferences, and DateDtlsList supplies the raw date sent to callTodayCinemaList. If two
		// dates share a key, indexOf picks the first; a label with no match only brings up the
		// alert. The chosen button gets the highlighted background and the others the plain one.
		timingBtn1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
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
		// The same lookup as the Today button, for the Tomorrow label.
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
		// The same lookup for the first dated button. It also clears the highlight on buttons 5
		// and 6, which share its page.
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
		// The same lookup for the second dated button.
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
		// The same lookup for the third dated button.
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

		// Stops the enclosing ScrollView from intercepting this nested list's touches, so drags
		// scroll the list. Returning false lets the list handle the event as usual.
		listViewSLocation.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});

		// Opening a cinema replaces this fragment in frame_container with a CinemaInfoFragment for
		// the tapped item, sliding in from the right.
		listViewSLocation
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {

						CinemaTo cinemaTo = (CinemaTo) parent
								.getItemAtPosition(position);
						CinemaInfoFragment fragment = new CinemaInfoFragment(cinemaTo);
						FragmentContainer.getInstance();
						CurrentFragmentSingletone.getInstance();
						// FragmentContainer stores the fragment that is current before
						// CurrentFragmentSingletone is pointed at the new one. The order of these
						// calls matters: the current fragment is read before it is overwritten.
						FragmentContainer.setFragment(CurrentFragmentSingletone
								.getFragment());
						if (fragment != null) {
							FragmentTransaction ft = getFragmentManager()
									.beginTransaction();
							CurrentFragmentSingletone.getInstance();
							CurrentFragmentSingletone.setFragment(fragment);
							ft.setCustomAnimations(R.anim.enter_from_right,
									R.anim.exit_to_left);
							ft.replace(R.id.frame_container, fragment, "fragment");
							ft.commit();
						}
					}
				});
	}

	/**
	 * Rebuilds the city wheel each time it opens, since both selection paths clear its adapter.
	 * The wheel starts on cityIndex, which is the last chosen city or the one matched from
	 * preferences in callCityService. It then attaches the click, touch and scroll handlers, whose
	 * shared flags decide which of them makes the choice.
	 */
	protected void initCinemaCityList() {
		buyTicketAdapter = new BuyTicketAdapter(getActivity(), cityList, 0);
		wvBuyTicketCity.setViewAdapter(buyTicketAdapter);
		if (cityIndex != 0) {
			wvBuyTicketCity.setCurrentItem(cityIndex);
		} else {
			wvBuyTicketCity.setCurrentItem(0);
		}
		// Registers this fragment's onChanged, which is empty; selection happens through the click
		// and touch paths below.
		wvBuyTicketCity.addChangingListener(this);
		// A click sets ignoreTouch so that the touch handler's delayed selection does not also fire.
		// clickHandled lets the click selection run once per opening of the wheel. The 500 ms delay
		// gives the wheel time to settle on the clicked item before it is read.
		wvBuyTicketCity.addClickingListener(new OnWheelClickedListener() {
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				ignoreTouch = true;
				wvBuyTicketCity.setCurrentItem(itemIndex);
				try {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (!clickHandled) {
								clickHandled = true;
								// cityList and cityId are parallel, so the same wheel index gives
								// both the label and the code sent to callService.
								cityIndex = wvBuyTicketCity.getCurrentItem();
								cityTxt.setText(cityList[wvBuyTicketCity
										.getCurrentItem()]);
								cityCode = cityId[wvBuyTicketCity
										.getCurrentItem()];
								callService(cityCode);
								cityTxt.setEnabled(true);
								lnrwheelCity.setVisibility(View.GONE);
								ignoreTouch = false;
								cvalue = 0;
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
				// Every touch schedules a selection 200 ms later. It is skipped while ignoreTouch is set
				// by a click or a scroll in progress. Clearing the adapter afterwards empties the
				// wheel until initCinemaCityList runs again.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!ignoreTouch) {
							ignoreTouch = true;
							// The touch path makes the same choice as the click path, reading
							// label and code from the parallel arrays at the wheel's current item.
							cityIndex = wvBuyTicketCity.getCurrentItem();
							cityTxt.setText(cityList[wvBuyTicketCity
									.getCurrentItem()]);
							cityCode = cityId[wvBuyTicketCity.getCurrentItem()];
							callService(cityCode);
							cityTxt.setEnabled(true);
							lnrwheelCity.setVisibility(View.GONE);
							cvalue = 0;
							wvBuyTicketCity.setViewAdapter(null);
						}
					}
				}, 200);
				// Returning false leaves the event to the wheel, so it can still scroll and report
				// clicks.
				return false;
			}
		});
		wvBuyTicketCity
				.addScrollingListener(new OnWheelScrollListener() {
					@Override
					public void onScrollingStarted(WheelView wheel) {
						// A scroll blocks the delayed touch selection, so a drag does not pick a
						// city from its first touch event.
						ignoreTouch = true;
					}

					@Override
					public void onScrollingFinished(WheelView wheel) {
						// ignoreTouch stays set for 100 ms after scrolling ends, so the touch that
						// finished the scroll does not pick an item mid-fling.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								ignoreTouch = false;
							}
						}, 100);
					}
				});
	}

	/**
	 * First link of the loading chain. activity.setClickable() before the request is paired with
	 * setNotClickable() once Wsdl2CodeFinished has handled the response. A successful response
	 * builds list and then starts callCityService. An ErrorDesc other than "0" shows an alert and
	 * ends the chain there.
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
				// list is replaced before parsing, so a failed parse leaves it empty or partly
				// filled, and initCinemaList is skipped.
				list = new ArrayList<CinemaTo>();
				try {
					JSONObject json = new JSONObject(Data.toString());
					if (json.optString("ErrorDesc").equals("0")) {
						JSONArray cinemaArray = json.optJSONArray("Cinemas");
						cinemaList = new String[cinemaArray.length()];
						for (int i = 0; i < cinemaArray.length(); i++) {
							JSONObject cinemaObj = cinemaArray.optJSONObject(i);
							CinemaTo cinemaTo = new CinemaTo();
							cinemaTo.setCinemaId(cinemaObj.optString("CinemaId"));
							// CinemaName carries both names joined by ", ", so "A, B" yields
							// cinema A and city B. A name without that separator makes
							// nameParts[1] throw into the catch below. That skips the remaining
							// cinemas, initCinemaList and callCityService.
							String[] nameParts = cinemaObj.optString("CinemaName")
									.split(", ");
							cinemaTo.setCinemaName(nameParts[0]);
							cinemaTo.setCityName(nameParts[1]);
							cinemaTo.setPhone(cinemaObj.optString("Phone"));
							cinemaTo.setImage(cinemaObj.optString("Thumbnail"));
							// Keeps the unsplit name at the same index as the cinema in list.
							cinemaList[i] = cinemaObj.optString("CinemaName");
							JSONObject classData = cinemaObj
									.optJSONObject("CinemaClassData");
							// CinemaClasses sits inside the CinemaClassData object. optJSONObject
							// returns null when that key is missing, so such a cinema throws here
							// and ends the loop the same way.
							JSONArray classArr = classData
									.optJSONArray("CinemaClasses");
							ArrayList<CinemaClassTo> classList = new ArrayList<CinemaClassTo>();
							for (int j = 0; j < classArr.length(); j++) {
								JSONObject classObj = classArr.optJSONObject(j);
								CinemaClassTo classTo = new CinemaClassTo();
								classTo.setClassId(classObj.optString("CinemaClassId"));
								classTo.setClassName(classObj
										.optString("CinemaClassName"));
								classList.add(classTo);
							}
							cinemaTo.setClassList(classList);
							list.add(cinemaTo);
							System.out.println("list :  : ::: " + list);
						}
						// The cinema list adapter is set before the city request starts, so the
						// cinemas show even if the city call fails.
						initCinemaList();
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
				// isAdded() guards the alert so it is not built once the fragment has left its
				// activity.
				if (isAdded())
					new AlertDialog(getActivity(), "Cinemas are not available", new DialogListener() {
						@Override
						public void onOkClick() {
						}
					}).show();
			}

			@Override
			public void Wsdl2CodeEndedRequest() {
			}

		});
		try {
			servs.GetCinemaListForGoldAsync(getActivity());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Second link: loads the cities into the parallel arrays cityList and cityId, picks a city and
	 * passes its code to callService. The city name stored in preferences is preferred; if it is
	 * not in the list, the first city is used. The exception callback is empty, so a failed city
	 * request ends the chain.
	 */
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
						JSONArray cityArray = json.optJSONArray("Cities");
						// Both arrays are created at full length before filling, so index i always
						// pairs a name with its id.
						cityList = new String[cityArray.length()];
						cityId = new String[cityArray.length()];
						for (int i = 0; i < cityArray.length(); i++) {
							JSONObject cityObj = cityArray.optJSONObject(i);
							cityId[i] = cityObj.optString("CityId");
							cityList[i] = cityObj.optString("CityName");
						}
						// An empty Cities array reaches the else branch, whose index 0 read throws
						// into the catch, so no dates are requested.
						if (cityList.length > 0
								&& Arrays.asList(cityList).contains(
								pref.getCityName())) {
							// If the cities are X, Y and Z and the stored name is Y, pos is 1.
							// cityCode becomes cityId[1], and the wheel later opens on item 1.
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
				// Runs after callService has already been started above, so it follows that
				// method's own setClickable call.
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
			servs.GetCityListForGoldAsync(getActivity());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Third link: loads the show dates of one city and rebuilds the four date lists. For each
	 * entry, showDateList gets ShowDateDisp for preferences and DateDtlsList the raw ShowDate for
	 * the schedule request. showingDateList gets the button label that
	 * Utils.getDateFromFormatedString makes from ShowDate, and DateList gets the key the date
	 * buttons match against. The cityCode parameter shadows the field of the same name.
	 */
	public void callService(final String cityCode) {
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
						JSONArray dateArray = json.optJSONArray("ScheduleShowDate");
						showingDateList = new ArrayList<>();
						DateDtlsList = new ArrayList<>();
						DateList = new ArrayList<>();
						showDateList = new ArrayList<>();
						for (int i = 0; i < dateArray.length(); i++) {
							JSONObject dateObj = dateArray.optJSONObject(i);
							String showDate = dateObj.optString("ShowDate");
							String showDateDisp = dateObj.optString("ShowDateDisp");
							showDateList.add(showDateDisp);
							DateDtlsList.add(showDate);
							showingDateList.add(Utils.getDateFromFormatedString(showDate));
							// The key is the second slash-separated field of the text before the
							// first space, so "a/b/c t" gives "b".
							String dateStr = showDate.split(" ")[0];
							String dateStrArr[] = dateStr.split("/");
							DateList.add(dateStrArr[1]);
						}
						System.out.println("DateList::::::: "
								+ DateList.toString());
						timingBtn1.setEnabled(true);
						timingBtn2.setEnabled(true);
						timingBtn3.setEnabled(true);
						// Each new city starts again on the first page with the index at 0,
						// dropping any paging done for the previous city.
						showDateIndex = 0;
						containerLayout1.setVisibility(View.VISIBLE);
						containerLayout2.setVisibility(View.GONE);
						// Today's schedule loads at once only if the first label reads "Today".
						// Otherwise no date is selected, the highlights are cleared and the
						// content area is made visible, leaving the user to pick a date. An empty
						// ScheduleShowDate makes get(0) throw, and the catch logs it.
						if(showingDateList.get(0).trim().equals("Today")) {
							timingBtn1.setBackgroundResource(R.drawable.buy_tickets_btn_back);
							timingBtn2.setBackgroundResource(R.drawable.city_list_item_back_gold);
							timingBtn4.setBackgroundResource(R.drawable.city_list_item_back_gold);
							pref.setGoldDate(showDateList.get(0));
							callTodayCinemaList(cityCode, DateDtlsList.get(0));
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
				if (isAdded())
					new AlertDialog(getActivity(), "Server not Found", new DialogListener() {
						@Override
						public void onOkClick() {
						}
					}).show();
			}

			@Override
			public void Wsdl2CodeEndedRequest() {
			}

		});
		try {
			servs.GetScheduleShowDateForGoldAsync(cityCode, getActivity());
			System.out.println("cityCode:::: " + cityCode);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Last link: loads the full schedule for one city and date. It turns the nested JSON, from
	 * cinema to movie to class to show time, into GoldCinemaTo objects for GoldCinemasAdapter.
	 * callService calls it for Today, and the date buttons call it for their dates.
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
						JSONArray cinemaArray = json.optJSONArray("TodaySchedule");
						cinemaNameCityList = new ArrayList<GoldCinemaTo>();
						for (int i = 0; i < cinemaArray.length(); i++) {
							JSONObject cinemaObj = cinemaArray
									.optJSONObject(i);
							GoldCinemaTo cinemaTo = new GoldCinemaTo();
							cinemaTo.setCinemaId(cinemaObj
									.optString("CinemaId"));
							cinemaTo.setCinemaName(cinemaObj
									.optString("CinemaName"));
							cinemaTo.setCityName(cinemaObj
									.optString("CityName"));
							// Each level's array is wrapped in an object, for example
							// TodayMovieList inside TodayMovieList. A missing wrapper makes
							// optJSONObject return null, and the next line throws into the catch.
							JSONObject movieData = cinemaObj
									.optJSONObject("TodayMovieList");
							JSONArray movieArr = movieData
									.optJSONArray("TodayMovieList");
							ArrayList<GoldMovieTo> movieList = new ArrayList<GoldMovieTo>();
							for (int j = 0; j < movieArr.length(); j++) {
								JSONObject movieObj = movieArr.optJSONObject(j);
								GoldMovieTo movieTo = new GoldMovieTo();
								movieTo.setMovieId(movieObj.optString("MovieId"));
								movieTo.setMovieName(movieObj.optString("MovieName"));
								movieTo.setThumbnailImage(movieObj.optString("ThumbnailImage"));
								movieTo.setIsComingSoon(movieObj.optString("IsComingSoon"));
								JSONObject classData = movieObj.optJSONObject("TodayCinemaClass");
								JSONArray classArr = classData.optJSONArray("TodayCinemaClass");
								ArrayList<GoldCinemaClassTo> classList = new ArrayList<GoldCinemaClassTo>();
								for (int k = 0; k < classArr.length(); k++) {
									JSONObject classObj = classArr.optJSONObject(k);
									GoldCinemaClassTo classTo = new GoldCinemaClassTo();
									classTo.setCinemaClassId(classObj.optString("CinemaClassId"));
									classTo.setCinemaClassName(classObj.optString("CinemaClass"));
									JSONObject showTimeData = classObj.optJSONObject("TodayShowTimeData");
									JSONArray showTimeArr = showTimeData.optJSONArray("TodayShowTime");
									ArrayList<GoldShowTimeTo> showTimeList = new ArrayList<GoldShowTimeTo>();
									for (int l = 0; l < showTimeArr.length(); l++) {
										JSONObject showTimeObj = showTimeArr.optJSONObject(l);
										GoldShowTimeTo showTimeTo = new GoldShowTimeTo();
										showTimeTo.setIsActive(showTimeObj.optString("IsActive"));
										showTimeTo.setPriceList(showTimeObj.optString("PriceList"));
										showTimeTo.setScheduleId(showTimeObj.optString("ScheduleId"));
										showTimeTo.setScreenName(showTimeObj.optString("ScreenName"));
										// The label combines time, format and price on two lines.
										// ShowTime "19:00", MovieFormat "2D" and PriceList "50"
										// give "19:00 (2D)" and then "Rp.50".
										String showTime = showTimeObj.optString("ShowTime") + " (" + showTimeObj.optString("MovieFormat") + ")"
												+ "\nRp.";
										showTime = showTime + showTimeObj.optString("PriceList");
										showTimeTo.setShowTime(showTime);
										showTimeList.add(showTimeTo);
									}
									classTo.setShowTimeList(showTimeList);
									classList.add(classTo);
									// class_Name and the stored class name are overwritten for
									// every class. After the loops they hold the last class of the
									// last movie of the last cinema.
									class_Name = classList.get(k)
											.getCinemaClassName();
									pref.setClassName(class_Name);
								}
								movieTo.setCinemaClassList(classList);
								movieList.add(movieTo);
							}
							cinemaTo.setMovieList(movieList);
							// mainMovieList, header and the stored cinema and city names likewise
							// end up describing the last cinema in the response.
							mainMovieList = movieList;
							cinemaNameCityList.add(cinemaTo);
							header = cinemaNameCityList.get(i).getCinemaName() + ", " + cinemaNameCityList.get(i).getCityName();
							cinema_Name = cinemaNameCityList.get(i).getCinemaName();
							city_Name = cinemaNameCityList.get(i).getCityName();
							pref.setGoldUltraCity(city_Name);
							pref.setCinemaName(cinema_Name);
						}
						 // The adapter is rebuilt from the new cinemaNameCityList on every
						 // successful load.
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
				// These two lines run after the catch, so the content area shows even when the
				// response failed to parse or reported an error.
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
			servs.GetTodayFullScheduleForGoldAsync(cityCode, date,
					getActivity());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Required by OnWheelChangedListener and left empty; the wheel's click, touch and scroll
	 * listeners make the selection.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

	}

	/**
	 * Binds list, built by callCinemaService, to the cinema list view. The adapter also receives
	 * this fragment.
	 */
	public void initCinemaList() {
		adapter = new GoldCinemaListAdapter(getActivity(), list, this);
		listViewSLocation.setAdapter(adapter);
		// The same handler as in initListener. A view keeps only one touch listener, so this
		// replaces the earlier one with an identical one.
		listViewSLocation.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
	}

	/**
	 * Binds the parsed schedule to the cinema details list through a fresh adapter that also
	 * receives this fragment. The same nested-scroll touch handling applies.
	 */
	public void initListview() {
		Log.d("hellosize", "hellosize" + cinemaNameCityList.size());
		GoldCinemasAdapter adapter = new GoldCinemasAdapter(getActivity(),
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
