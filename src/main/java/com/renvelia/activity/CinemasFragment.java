/*
 * Shows a list of cinemas, lets the user narrow it by city through a wheel picker or by current
 * location, and opens a detail screen when a cinema is tapped. On startup the city list is
 * fetched, an "All Cities" entry is put in front of it, and all cinemas are loaded with those of
 * the saved city moved to the top. Each cinema request parses a JSON reply into CinemaTo objects,
 * replaces the shared list field and rebuilds the list adapter. A background task fetches a top
 * banner through a SOAP call and sets its image on the UI thread. The wheel's click, touch and
 * scroll listeners coordinate through the ignoreTouch and clickHandled flags so one gesture
 * selects a city once.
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
import android.widget.TextView;

import com.renvelia.adapter.BuyTicketAdapter;
import com.renvelia.adapter.CinemasAdapter;
import com.renvelia.bean.CinemaClassTo;
import com.renvelia.bean.CinemaTo;
import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.GPSUtil;
import com.renvelia.util.Utils;
import com.renvelia.webservice.IWsdl2CodeEvents;
import com.renvelia.webservice.Schedule;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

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

public class CinemasFragment extends Fragment implements OnWheelChangedListener{

	MainActivity activity;
	TextView locationTv;
	RenveliaPref pref;
	CinemasAdapter adapter;
	TextView citySpinner;
	Button nearMeBtn;
	ListView listView;
	ArrayList<CinemaTo> list;

	/**
	 * Parallel to citySList and cityNameArray: index 0 is the "All Cities" entry and index i+1 is
	 * the i-th city from the reply, so a wheel position indexes all three.
	 */
	ArrayList<HashMap<String, String>> cityList;
	String[] citySList;
	String[] cityNameArray;
	LinearLayout lnrwheelCity;
	private WheelView wvBuyTicketCity;
	BuyTicketAdapter buyTicketAdapter;
	/**
	 * Set to false when a city reply is parsed and to true once any cinema reply arrives.
	 */
	boolean cityStatus = false;
	/**
	 * When true, pending touch runnables skip selection; set by a wheel click, while scrolling and
	 * after a touch selection.
	 */
	boolean ignoreTouch = false;
	/**
	 * Ensures the delayed click runnable acts once per opening of the wheel; reset when the picker
	 * is opened.
	 */
	boolean clickHandled = false;
	int mvalue = 0;
	int cvalue = 0;
	/**
	 * Wheel position of the last chosen city, so the wheel reopens on the same row.
	 */
	int cityIndex = 0;
	Bitmap bmp;
	BitmapDrawable background;
	LinearLayout topBannerLinear;
	/**
	 * Empty until a banner reply sets it; the UI runnable applies the background only when it is
	 * non-empty.
	 */
	String TopBanner = "";
	String IsTopBannerClickable;
	/**
	 * Target opened by a banner tap when IsTopBannerClickable is "1".
	 */
	String TopBannerLink;
	
	 /**
	  * Does blocking network I/O, so it must run off the main thread, as in initView's background
	  * task. Returns null when opening or reading the connection throws an IOException;
	  * decodeStream itself may also return null for data that is not an image.
	  */
	 public static Bitmap getBitmapFromURL(String src) {
		    try {
		        URL url = new URL(src);
		        HttpURLConnection connection = (HttpURLConnection) url
		                .openConnection();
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		return inflater.inflate(R.layout.fragment_cinemas, container, false);
	}
		
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// initView must run before initListener, since the listeners are attached to the views it
		// looks up; activity must be set before callCityService, whose callbacks use it.
		super.onActivityCreated(savedInstanceState);	
		initView();
		initListener();	
		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", "CinemaFragment");
		locationTv.setText("Location: " + pref.getCityName());
		// Without a network the city request is skipped and the dialog's OK goes back through the
		// host activity.
		if (Utils.isNetworkAvailable(getActivity())){
			callCityService();	
		}else{
			new AlertDialogForInternetChecking(getActivity(), SplashActivity.internetMsg, new DialogListener() {
				
				@Override
				public void onOkClick() {
					
					activity.callBackPress();
					
				}
			}).show();
		}
	}

	public void initView() {
	
		// Order matters: pref is created first because the location label and later requests read
		// from it.
		pref = new RenveliaPref(getActivity());
		
		Typeface tfGothamMedium = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
		locationTv = (TextView) getView().findViewById(R.id.movie_info_location_tv);
		locationTv.setText("Location: " + pref.getCityName());
		locationTv.setTypeface(tfGothamMedium);
		citySpinner = (TextView) getView().findViewById(R.id.cinemas_city_picker);
		nearMeBtn = (Button) getView().findViewById(R.id.cinemas_near_me_btn);
		listView = (ListView) getView().findViewById(R.id.cinemas_lv);
		lnrwheelCity = (LinearLayout) getView().findViewById(R.id.lnrwheelCinema);
		wvBuyTicketCity=(WheelView)getView().findViewById(R.id.wvBuyTicketMovie);
		// Both lists start empty so the wheel and list have valid data before the first reply
		// arrives.
		cityList = new ArrayList<>();
	
		
		
		list = new ArrayList<CinemaTo>();
		
		
		// Top banner: load the advertising banner in the background
		topBannerLinear = (LinearLayout) getView().findViewById(R.id.topBannerLinear);
		AsyncTask.execute(new Runnable() {

			@Override
			public void run() {
				try
				{	
					// Runs synchronously here on the background thread; it fills TopBanner,
					// IsTopBannerClickable and TopBannerLink before the image URL is read on the
					// next line.
					getAdvertisingBanner("28");
					
					bmp = getBitmapFromURL(TopBanner);
					
					background = new BitmapDrawable(bmp);
					
					// Views may only be changed on the main thread, so the decoded image is
					// applied there.
					getActivity().runOnUiThread(new Runnable() {
						public void run() {
							if(!TopBanner.equals("")){
								topBannerLinear.setBackgroundDrawable(background);
							}
						}
					});
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		
		
		topBannerLinear.setOnClickListener(new Button.OnClickListener() {
			
			@Override
			public void onClick(android.view.View v) {
				
				
				// "1" opens TopBannerLink with an ACTION_VIEW intent, "2" opens a chooser for
				// sending an email, and any other value, including null before the banner reply,
				// does nothing.
				if("1".equals(IsTopBannerClickable)){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TopBannerLink));
					startActivity(intent);
				}else if("2".equals(IsTopBannerClickable)){
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
		            emailIntent.setType("plain/text");
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example" });
					startActivity(Intent.createChooser(emailIntent, ""));
				}
											
			}
		});

		 ((MainActivity) getActivity()).clickOnCinema();
	}
	
	public void getAdvertisingBanner(String pageId){
		
		String url;
		
		// The connect_to_live string resource selects the live or test schedule endpoint; any
		// value other than "1" uses the test one.
		if(getResources().getString(R.string.connect_to_live).equals("1")){
			url = getResources().getString(R.string.live_api_schedule_link);
		}else{
			url = getResources().getString(R.string.test_api_schedule_link);
		}
		
		final String NAMESPACE = "http://tempuri.org/";
        final String URL = url;
        final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetMobilePageContent";
        final String METHOD_NAME = "GetMobilePageContent";

		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		
		request.addProperty("PageId", pageId);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.setOutputSoapObject(request);
        // Sets up a SOAP 1.1 request with the dotNet flag and a 60000 ms transport timeout.
        envelope.dotNet = true;

        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL,60000);
        androidHttpTransport.debug = true;
        Object response = null;
        try {
        		
        	androidHttpTransport.call(SOAP_ACTION, envelope);    
    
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
        // Transport errors above are only logged, and the response is still read here from the
        // envelope.
        try {			
        	response = envelope.getResponse();
		// The reply is a primitive string holding JSON; an ErrorDesc of "0" marks success.
		String resultResponse = ((SoapPrimitive) envelope.getResponse()).toString();
		Log.i("RESPONSE ", String.valueOf(new StringBuffer(response.toString())));
		Log.i("RESPONSE ", resultResponse);
		JSONObject jsonObject = new JSONObject(resultResponse);
		if (jsonObject.getString("ErrorDesc").equals("0")) {
				
				String mobilePageContent = jsonObject.getString("MobilePageContents"); 

				// MobilePageContents is read as a string and parsed again as a JSON array.
				JSONArray jsonArrayResponse = new JSONArray(mobilePageContent); 
				for (int index = 0 ; index < jsonArrayResponse.length(); index++) {
					JSONObject advertisingBannerObj = jsonArrayResponse
							.getJSONObject(index);
						
						// Every entry overwrites the three banner fields, so the last entry wins;
						// an empty array leaves them unchanged.
						TopBanner = advertisingBannerObj.getString("TopBanner");
						Log.i("HERE TopBanner", TopBanner);
						IsTopBannerClickable = advertisingBannerObj.getString("IsTopBannerClickable");
						TopBannerLink = advertisingBannerObj.getString("TopBannerLink");
						
				}
				}
			} catch (SoapFault e) {
            Log.e("SOAPLOG", e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
			
			e.printStackTrace();
		}
		
	}

	public void initListener(){

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				CinemaTo to = (CinemaTo) parent.getItemAtPosition(position); 
				CinemaInfoFragment fragment = new CinemaInfoFragment(to);
				FragmentContainer fc = FragmentContainer.getInstance();	
				CurrentFragmentSingletone csc = CurrentFragmentSingletone.getInstance();
				// The fragment currently recorded in CurrentFragmentSingletone is stored in
				// FragmentContainer before the new detail fragment replaces it as current, so the
				// previous screen stays reachable.
				fc.setFragment(csc.getFragment());	
				if (fragment != null) {
					final FragmentTransaction ft = getFragmentManager().beginTransaction();
					CurrentFragmentSingletone cfc = CurrentFragmentSingletone.getInstance();
					cfc.setFragment(fragment);
					ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
					// Replaces whatever is in frame_container, sliding the new screen in from the
					// right.
					ft.replace(R.id.frame_container, fragment, "fragment");
					ft.commit();
				}
			}
		});
		
		
		citySpinner.setOnClickListener(new Button.OnClickListener() {
						
			@Override
			public void onClick(android.view.View v) {				
			
				// Taps before the city reply has filled citySList are ignored.
				if (citySList != null && citySList.length > 0 ) {	
					ignoreTouch = false;
					clickHandled = false;
					lnrwheelCity.setVisibility(LinearLayout.VISIBLE);
					// The spinner stays disabled while the wheel is shown; the click and touch
					// runnables re-enable it and hide the wheel once a city is chosen.
					citySpinner.setEnabled(false);
					initCinemaCityList();
					
				}

			}
		});
		
		
		nearMeBtn.setOnClickListener(new Button.OnClickListener() {
						
			@Override
			public void onClick(android.view.View v) {
				
				GPSUtil gps = new GPSUtil(getActivity());
				if (gps.getLatitude() != 0 && gps.getLongitude() != 0) {
					nearMeBtn.setBackgroundResource(R.drawable.near_me_hover);
					callServiceNearMe(pref.getCityCode(), String.valueOf(gps.getLatitude()), String.valueOf(gps.getLongitude()) );
				}				
			}
		});

	}	
	

	protected void initCinemaCityList() 
	{
		
		// A new adapter is built on each opening because selection sets the wheel's adapter to
		// null.
		buyTicketAdapter = new BuyTicketAdapter(getActivity(), citySList, 0);
		wvBuyTicketCity.setViewAdapter(buyTicketAdapter);
		
		// Both branches move the wheel to cityIndex; with no earlier choice that is row 0, "All
		// Cities".
		if(cityIndex != 0){
			wvBuyTicketCity.setCurrentItem(cityIndex);
		}else{
			wvBuyTicketCity.setCurrentItem(0);		
		}
	
		wvBuyTicketCity.addChangingListener(this);
		wvBuyTicketCity.addClickingListener(new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// Setting ignoreTouch here keeps the touch listener's 200 ms runnable from also handling
				// this tap as a selection.
				ignoreTouch = true;			
				wvBuyTicketCity.setCurrentItem(itemIndex);
				try {
					Handler handler = new Handler();
					// A tap is acted on only after 500 ms, once the wheel has settled on the
					// tapped row. clickHandled makes the first delayed run win, so repeated taps trigger
					// one city request per opening of the wheel.
					handler.postDelayed(new Runnable() {
						@Override			
						public void run() 
						{			
							if (clickHandled == false) {
								
								clickHandled = true;
								
								System.out.println("addClickingListener::::::::::::::::::::::::::::::;" + citySList[wvBuyTicketCity.getCurrentItem()] );
								
								cityIndex = wvBuyTicketCity.getCurrentItem();
								
								citySpinner.setText(citySList[wvBuyTicketCity.getCurrentItem()]);
								
								// Row 0 maps to the "All Cities" entry, which loads every cinema;
								// any other row loads cinemas for that city's id.
								String cityId = cityList.get(wvBuyTicketCity.getCurrentItem()).get("id");
								
								System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
								
								if (wvBuyTicketCity.getCurrentItem() == 0) {
									callServiceAllCity(cityId);
								} else {
									callService(cityId);
								}				
							
								// Restores the closed state: spinner enabled, wheel hidden, guard
								// cleared and adapter removed.
								citySpinner.setEnabled(true);
								lnrwheelCity.setVisibility(LinearLayout.GONE);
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
				Handler handler1 = new Handler();
				// Every touch posts this runnable, but only the first run with ignoreTouch still false
				// acts. It sets ignoreTouch at once, so the remaining events of the same gesture do
				// nothing.
				handler1.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (ignoreTouch == false) {
							// The city id is read before ignoreTouch is set, from the row the
							// wheel shows 200 ms after the touch.
							String cityId = cityList.get(wvBuyTicketCity.getCurrentItem()).get("id");
							ignoreTouch = true;
							
							System.out.println("setOnTouchListener///////////////////////////////////////" + citySList[wvBuyTicketCity.getCurrentItem()] );
							
							cityIndex = wvBuyTicketCity.getCurrentItem();
							
							citySpinner.setText(citySList[wvBuyTicketCity.getCurrentItem()]);
							System.out.println("_____________________________________________________________________________________________");
							if (wvBuyTicketCity.getCurrentItem() == 0) {
								callServiceAllCity(cityId);
							} else {	
								callService(cityId);
							}							
							
							citySpinner.setEnabled(true);
							lnrwheelCity.setVisibility(LinearLayout.GONE);
							cvalue = 0;
							wvBuyTicketCity.setViewAdapter(null);
						}
					}
				}, 200);
				// Returning false leaves the event unconsumed, so the wheel still handles the
				// touch for scrolling and clicks.
				return false;
			}
		});

		wvBuyTicketCity.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				// While the wheel is scrolling, ignoreTouch stays true so pending touch runnables do not
				// pick a half-scrolled row.
				ignoreTouch = true;
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				Handler handler = new Handler();
				// ignoreTouch is cleared 100 ms after scrolling stops, so a later touch can select the
				// row the wheel settled on.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						ignoreTouch = false;
					} 
				}, 100);
			}
		});

	}

	public void callCityService() {

		// setClickable is called before the request and setNotClickable after the reply is parsed,
		// including when parsing throws.
		activity.setClickable();
		Schedule impl = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {

			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {

				System.out.println("City List:___________________" + Data.toString());
				// Each reply rebuilds cityList from scratch, so the lists never gain duplicate
				// entries.
				cityStatus = false;
				cityList = new ArrayList<HashMap<String, String>>();
				try {
					JSONObject json = new JSONObject(Data.toString());
					if (json.optString("ErrorDesc").equals("0")) {
						JSONArray cityArray = json.optJSONArray("Cities");

						// Arrays are one longer than the reply to make room for "All Cities" at
						// index 0; for example, two cities give arrays of length 3, with the
						// cities at indexes 1 and 2.
						cityNameArray = new String[cityArray.length() + 1];
						HashMap<String, String> cityMap = new HashMap<String, String>();
						cityMap.put("name", "All Cities");
						// This fixed id marks the "All Cities" row in cityList; selecting row 0
						// calls callServiceAllCity instead of a per-city request.
						cityMap.put("id", "aaa");
						cityList.add(cityMap);
						cityNameArray[0] = "All Cities";
						
						citySList = new String[cityArray.length()+1];
						citySList[0] = "All Cities";

						for (int index = 0; index < cityArray.length(); index++) {
							JSONObject cityObj = cityArray.optJSONObject(index);
							
							HashMap<String, String> cityMap1 = new HashMap<String, String>();
							cityMap1.put("name", cityObj.optString("CityName"));
							cityMap1.put("id", cityObj.optString("CityId"));
							cityNameArray[index + 1] = cityObj.optString("CityName");
							cityList.add(cityMap1);
							citySList[index+1] = cityObj.optString("CityName");

						}
						// After a successful city load the label shows "All Cities" and every
						// cinema is requested.
						citySpinner.setText(citySList[0]);
						callServiceAllCity("aaa");


					} else {
						// A non-zero ErrorDesc shows a dialog whose OK goes back through the host
						// activity.
						new AlertDialog(getActivity(), "Cities are not available", new DialogListener() {

							@Override
							public void onOkClick() {
								activity.callBackPress();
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
				// The failure dialog is shown only while the fragment is attached, because it
				// needs the activity.
				if (isAdded())
					new AlertDialog(getActivity(), "Cities are not available", new DialogListener() {
						@Override
						public void onOkClick() {
							activity.callBackPress();
						}
					}).show();
			}

			@Override
			public void Wsdl2CodeEndedRequest() {

			}
		});
		try {

			impl.GetCityListAsync(pref.getDeviceId(), getActivity());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Loads cinemas for one city id through GetCinemaListByCityAsync and shows them without
	 * reordering.
	 */
	public void callService(String cityId) {

		activity.setClickable();
		Schedule impl = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {

			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				// The list is replaced rather than cleared, so the previous adapter keeps its old
				// data until initListview installs a new one.
				cityStatus = true;
				System.out.println("Cinema Response: " + Data.toString());
				list = new ArrayList<>();
				try {
					JSONObject json = new JSONObject(Data.toString());
					if (json.optString("ErrorDesc").equals("0")) {
						JSONArray dataArray = json.optJSONArray("Cinemas");						
						// Missing keys become empty strings through optString; each cinema's
						// CinemaClassData object holds the CinemaClasses array used to build its
						// class list.
						for (int index = 0; index < dataArray.length(); index++) {
							JSONObject dataObj = dataArray.optJSONObject(index);
							CinemaTo to = new CinemaTo();
							to.setCinemaId(dataObj.optString("CinemaId"));
							to.setCinemaName(dataObj.optString("CinemaName"));	
							to.setMultiplexId(dataObj.optString("MultiplexId"));
							to.setAddress(dataObj.optString("Address"));
							to.setCityId(dataObj.optString("CityId"));
							to.setLocation(dataObj.optString("Location"));
							to.setLatitude(dataObj.optString("Lat"));
							to.setLongitude(dataObj.optString("Long"));
							to.setFacs(dataObj.optString("Facs"));
							to.setImage(dataObj.optString("Thumbnail"));
							to.setCityName(dataObj.optString("CityName"));
							to.setPhone(dataObj.optString("Phone"));
							to.setEmail(dataObj.optString("Email"));
							to.setDistance(dataObj.optString("Distance"));
							
							JSONObject  classData = dataObj.optJSONObject("CinemaClassData");

							JSONArray cinemaClasses = classData.optJSONArray("CinemaClasses");

							ArrayList<CinemaClassTo> classList = new ArrayList<>();

							for (int classIndex = 0; classIndex < cinemaClasses.length(); classIndex++) {
								JSONObject classObj = cinemaClasses.optJSONObject(classIndex);
								CinemaClassTo classTo = new CinemaClassTo();
								classTo.setClassId(classObj.optString("CinemaClassId"));
								classTo.setClassName(classObj.optString("CinemaClassName"));
								classList.add(classTo);
							}
							to.setClassList(classList);
							list.add(to);
						}		
						
						// The list view is rebuilt only on success; on an error reply it keeps
						// showing the previous cinemas.
						initListview();
						
						
					} else {
						new AlertDialog(getActivity(), "No cinemas are available", new DialogListener() {

							@Override
							public void onOkClick() {
								activity.callBackPress();
							}
						}).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reached after both success and caught parse errors, matching the setClickable
				// call at the start.
				activity.setNotClickable();

			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception ex) {
				if (isAdded())
					new AlertDialog(getActivity(), "No cinemas are available", new DialogListener() {
						@Override
						public void onOkClick() {
							activity.callBackPress();
						}
					}).show();
			}

			@Override
			public void Wsdl2CodeEndedRequest() {

			}
		});

		try {
		
			impl.GetCinemaListByCityAsync(pref.getDeviceId(), cityId, getActivity());
			

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Fetches every cinema with GetCinemaListAsync, which takes only the device id, then reorders
	 * the list by the saved city.
	 */
	public void callServiceAllCity(String cityId) {	

		Schedule impl = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {

			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				cityStatus = true;
				System.out.println("Cinema Response city: " + Data.toString());
				list = new ArrayList<>();
				try {
					JSONObject json = new JSONObject(Data.toString());
					if (json.optString("ErrorDesc").equals("0")) {
						JSONArray dataArray = json.optJSONArray("Cinemas");	
						
						for (int index = 0; index < dataArray.length(); index++) {
							JSONObject dataObj = dataArray.optJSONObject(index);
							CinemaTo to = new CinemaTo();
							to.setCinemaId(dataObj.optString("CinemaId"));
							to.setCinemaName(dataObj.optString("CinemaName"));	
							to.setMultiplexId(dataObj.optString("MultiplexId"));
							to.setAddress(dataObj.optString("Address"));
							to.setCityId(dataObj.optString("CityId"));
							to.setLocation(dataObj.optString("Location"));
							to.setLatitude(dataObj.optString("Lat"));
							to.setLongitude(dataObj.optString("Long"));
							to.setFacs(dataObj.optString("Facs"));
							to.setImage(dataObj.optString("Thumbnail"));
							to.setCityName(dataObj.optString("CityName"));
							to.setPhone(dataObj.optString("Phone"));
							to.setEmail(dataObj.optString("Email"));
							to.setDistance(dataObj.optString("Distance"));
							
							JSONObject  classData = dataObj.optJSONObject("CinemaClassData");

							JSONArray cinemaClasses = classData.optJSONArray("CinemaClasses");

							ArrayList<CinemaClassTo> classList = new ArrayList<>();

							for (int classIndex = 0; classIndex < cinemaClasses.length(); classIndex++) {
								JSONObject classObj = cinemaClasses.optJSONObject(classIndex);
								CinemaClassTo classTo = new CinemaClassTo();
								classTo.setClassId(classObj.optString("CinemaClassId"));
								classTo.setClassName(classObj.optString("CinemaClassName"));
								classList.add(classTo);
							}
							to.setClassList(classList);
							list.add(to);
						}
						
						// Reordering must happen before initListview so the adapter is built from
						// the sorted list.
						shortList(pref.getCityName());
						
						initListview();
						
					} else {
						new AlertDialog(getActivity(), "No cinemas are available", new DialogListener() {

							@Override
							public void onOkClick() {
								activity.callBackPress();
							}
						}).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}	

			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception ex) {
				if (isAdded())
					new AlertDialog(getActivity(), "No cinemas are available", new DialogListener() {
						@Override
						public void onOkClick() {
							activity.callBackPress();
						}
					}).show();
			}

			@Override
			public void Wsdl2CodeEndedRequest() {

			}
		});

		try {
			
			impl.GetCinemaListAsync(pref.getDeviceId(), getActivity());
			

		} catch (Exception e) {
			e.printStackTrace();
		}

	}	



	/**
	 * Wheel changes take effect only through the click and touch listeners; this callback does
	 * nothing.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) 
	{
		
		
	}
	
	
	/**
	 * Requests cinemas near the given coordinates and shows them in reply order, without
	 * reordering.
	 */
	public void callServiceNearMe(String userCityCode, String lat, String lng) {
		
		Schedule impl = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {

			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				cityStatus = true;
				System.out.println("Cinema Response: " + Data.toString());
				list = new ArrayList<>();
				try {
					JSONObject json = new JSONObject(Data.toString());
					if (json.optString("ErrorDesc").equals("0")) {
						JSONArray dataArray = json.optJSONArray("Cinemas");						
						for (int index = 0; index < dataArray.length(); index++) {
							JSONObject dataObj = dataArray.optJSONObject(index);
							CinemaTo to = new CinemaTo();
							to.setCinemaId(dataObj.optString("CinemaId"));
							to.setCinemaName(dataObj.optString("CinemaName"));	
							to.setMultiplexId(dataObj.optString("MultiplexId"));
							to.setAddress(dataObj.optString("Address"));
							to.setCityId(dataObj.optString("CityId"));
							to.setLocation(dataObj.optString("Location"));
							to.setLatitude(dataObj.optString("Lat"));
							to.setLongitude(dataObj.optString("Long"));
							to.setFacs(dataObj.optString("Facs"));
							to.setImage(dataObj.optString("Thumbnail"));
							to.setCityName(dataObj.optString("CityName"));
							to.setPhone(dataObj.optString("Phone"));
							to.setEmail(dataObj.optString("Email"));
							to.setDistance(dataObj.optString("Distance"));
							
							JSONObject  classData = dataObj.optJSONObject("CinemaClassData");

							JSONArray cinemaClasses = classData.optJSONArray("CinemaClasses");

							ArrayList<CinemaClassTo> classList = new ArrayList<>();

							for (int classIndex = 0; classIndex < cinemaClasses.length(); classIndex++) {
								JSONObject classObj = cinemaClasses.optJSONObject(classIndex);
								CinemaClassTo classTo = new CinemaClassTo();
								classTo.setClassId(classObj.optString("CinemaClassId"));
								classTo.setClassName(classObj.optString("CinemaClassName"));
								classList.add(classTo);
							}
							to.setClassList(classList);
							list.add(to);
						}
						
						initListview();
						
					} else {
						new AlertDialog(getActivity(), "No cinemas are available", new DialogListener() {

							@Override
							public void onOkClick() {
								activity.callBackPress();
							}
						}).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}	
				
			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception ex) {
				if (isAdded())
					new AlertDialog(getActivity(), "No cinemas are available", new DialogListener() {
						@Override
						public void onOkClick() {
							activity.callBackPress();
						}
					}).show();
			}

			@Override
			public void Wsdl2CodeEndedRequest() {

			}
		});

		try {
			
			// The coordinates are passed as the decimal strings built by the near-me button.
			impl.GetNearMeCinemaListAsync("", lat, lng, getActivity());
			

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	public void initListview() {	
		// A new adapter is made for each reply; the fragment is passed in alongside the list.
		adapter = new CinemasAdapter(getActivity(), list, this);
		listView.setAdapter(adapter);
	}
	
	// Moves the cinemas of the given city to the front of the list
	public void shortList(String cityname){
		
		// indexLast is the next front slot; each match is swapped into it, so matches keep their
		// order but other cinemas may not. For example, cities [B, A, C, A] with "A": index 1
		// swaps with 0 giving [A, B, C, A], then index 3 swaps with 1 giving [A, A, C, B].
		int indexLast = 0;
		for (int index = 0; index < list.size(); index++) {
			CinemaTo to = list.get(index);
			// Names are compared after trimming both sides, so surrounding spaces do not prevent a
			// match.
			if (to.getCityName().trim().equals(cityname.trim())) {
				CinemaTo toTemp = list.get(indexLast);
				list.set(indexLast, to);
				list.set(index, toTemp);
				indexLast++;
			}	
		}
	}

}
