/*
 * Lists the device's past bookings and opens one in HistoryDetailsFragment when tapped.
 * onActivityCreated runs initView, which starts a background fetch of a top banner image and its
 * click action, and then runs initListener. It then requests the history through
 * Schedule.GetHistoryAsync, or shows a no-network dialog. The history callback builds a list of
 * HistoryDescTo entries, each with six fields, and hands it to HistoryAdapter. The banner fields
 * are written on a worker thread and read on the UI thread by the banner's click listener.
 */
package com.renvelia.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvelia.adapter.HistoryAdapter;
import com.renvelia.bean.HistoryDescTo;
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

public class HistoryFragment extends Fragment {

	RenveliaPref pref;
	ListView listView;
	ArrayList<HistoryDescTo> dataList;
	HistoryAdapter adapter;
	MainActivity activity;
	TextView locationTv;
	LinearLayout topBannerLinear;
	Bitmap bmp;
	BitmapDrawable background;
	String TopBannerLink,IsTopBannerClickable;
	/**
	 * Starts empty so that the UI-thread check in initView can tell whether a banner address was
	 * received.
	 */
	String TopBanner = "";

	/**
	 * Blocking download, so it is called only from the worker thread in initView. Returns null on
	 * any IOException, including a malformed address, and BitmapFactory also yields null when the
	 * stream does not decode.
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_history, container, false);
	}

	/**
	 * Synchronous SOAP request run on the worker thread started by initView. On success it stores
	 * the banner image address, the click mode and the link in fields for later use.
	 */
	public void getAdvertisingBanner(String PageId) {

		String SOAP_ACTION = "http://tempuri.org/ISchedule/GetMobilePageContent";
		String NAMESPACE = "http://tempuri.org/";
		String METHOD_NAME = "GetMobilePageContent";
		String URL = "";

		// The resource flag picks the endpoint: "1" selects the live schedule link, and any other
		// value selects the test link.
		if (getResources().getString(R.string.connect_to_live).equals("1")) {
			URL = getResources().getString(R.string.live_api_schedule_link);
		} else {
			URL = getResources().getString(R.string.test_api_schedule_link);
		}
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		request.addProperty("PageId", PageId);

		// SOAP 1.1 envelope with dotNet serialization and implicit types; the single PageId
		// property is the request body.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.setOutputSoapObject(request);
		envelope.dotNet = true;

		// Timeout of 60000 ms, which is 60 seconds.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL, 60000);
		androidHttpTransport.debug = true;

		// Transport errors are only logged; execution continues to getResponse below, which then
		// has no usable reply.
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

		try {

			Object resultantResponse = envelope.getResponse();

			// Cast to SoapPrimitive; a non-primitive reply throws ClassCastException, which is not
			// caught here and reaches the runnable's catch in initView.
			SoapPrimitive resultString = (SoapPrimitive) envelope.getResponse();

			Log.i("RESPONSE ",
					String.valueOf(new StringBuffer(
							resultantResponse.toString())));
			Log.i("RESPONSE ", resultString.toString());

			JSONObject jsonObject = new JSONObject(resultString.toString());
			// getString throws JSONException when a key is missing, which is caught below and
			// leaves the fields unchanged.
			if (jsonObject.getString("ErrorDesc").equals("0")) {
				JSONArray pageContents = new JSONArray(jsonObject.getString("MobilePageContents"));
				// Each entry overwrites the three banner fields, so the last entry wins. When
				// ErrorDesc is not "0", the fields keep their earlier values.
				for (int i = 0; i < pageContents.length(); i++) {
					JSONObject pageContent = pageContents.getJSONObject(i);
					TopBanner = pageContent.getString("TopBanner");
					Log.i("HERE TopBanner", TopBanner);
					
					IsTopBannerClickable = pageContent.getString("IsTopBannerClickable");
					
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

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d("Current Fragment: ", "HistoryFragment");
		initView();
		initListener();
		activity = (MainActivity) getActivity();
		// Without a connection no history request is made, and OK goes back.
		if (Utils.isNetworkAvailable(getActivity()))
			callService();
		else {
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
	 * Must run after onCreateView because it uses getView(). It ends by calling clickOnHistory on
	 * the hosting MainActivity.
	 */
	public void initView() {
		pref = new RenveliaPref(getActivity());
		Typeface boldTypeface = Typeface.createFromAsset(getActivity()
				.getAssets(), "Gotham-Medium.ttf");
		Typeface textTypeface = Typeface.createFromAsset(getActivity()
				.getAssets(), "Gotham-Medium.ttf");
		locationTv = (TextView) getView().findViewById(R.id.history_location_tv);
		locationTv.setTypeface(textTypeface);
		locationTv.setText("Location: " + pref.getCityName());
		listView = (ListView) getView().findViewById(R.id.history_lv);
		
		topBannerLinear = (LinearLayout) getView().findViewById(R.id.topBannerLinear);
		// Network work happens off the UI thread, and any exception from the fetch or decode is
		// printed and dropped.
		AsyncTask.execute(new Runnable() {
		    @Override
		    public void run() {
		    	try{
		    	getAdvertisingBanner("46");
		    	bmp = getBitmapFromURL(TopBanner);
				background = new BitmapDrawable(bmp);
			    // View changes must happen on the UI thread. If the fragment has been detached by
			    // then, getActivity() returns null and the resulting exception is caught below.
			    getActivity().runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
		        	    // The background is applied only when a banner address was actually
		        	    // received.
		        	    if(!TopBanner.equals("")){
		        	    	topBannerLinear.setBackgroundDrawable(background);
		        	    }
		            }
		        });
			    
		    }catch(Exception e){
		    	e.printStackTrace();
		    }
			    
		    }
		});

		// Until the banner data has loaded, IsTopBannerClickable is null, both checks below fail,
		// and a tap does nothing.
		topBannerLinear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// "1" opens the banner link, "2" composes a feedback e-mail
				if("1".equals(IsTopBannerClickable)){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TopBannerLink));
					startActivity(intent);
				}else if("2".equals(IsTopBannerClickable)){
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("plain/text");
					i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {
							"feedback@support.example"});
					startActivity(Intent.createChooser(i, ""));
				}
				
			}
		});
		
		((MainActivity) getActivity()).clickOnHistory();
	}

	/**
	 * Expects listView to be bound already, so it runs after initView.
	 */
	public void initListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The item is the HistoryDescTo placed in the adapter by callService, and only its
				// order id is passed on.
				HistoryDescTo historyTo = (HistoryDescTo) parent
						.getItemAtPosition(position);
				HistoryDetailsFragment fragment = new HistoryDetailsFragment(
						historyTo.getOrderId());
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				// Records the currently shown fragment in FragmentContainer before the
				// replacement; CurrentFragmentSingletone is then pointed at the new detail
				// fragment.
				FragmentContainer.setFragment(CurrentFragmentSingletone
						.getFragment());
				if (fragment != null) {
					FragmentManager fragmentManager = getFragmentManager();
					FragmentTransaction ft = fragmentManager
							.beginTransaction();
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(fragment);
					ft.setCustomAnimations(R.anim.enter_from_right,
							R.anim.exit_to_left);
					// Replaces whatever is in frame_container under the tag "fragment" and uses
					// slide animations for entering and exiting.
					ft.replace(R.id.frame_container, fragment, "fragment");
					ft.commit();
				}

			}
		});
	}

	/**
	 * Calls activity.setClickable() first; setNotClickable() is called in Wsdl2CodeFinished after
	 * the list is rebuilt.
	 */
	public void callService() {
		activity.setClickable();
		Schedule schedule = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {
			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception e) {
				// The callback can arrive after the fragment is detached, so the dialog is shown
				// only while it is still added.
				if (isAdded())
					new AlertDialog(getActivity(), "No histories are available", new DialogListener() {
						@Override
						public void onOkClick() {
							activity.callBackPress();
						}
					}).show();
			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object data) {

				// A fresh list is created for each reply before parsing, so an error reply still
				// gives the adapter an empty list.
				dataList = new ArrayList<HistoryDescTo>();
				JSONObject jsonOb;
				try {
					jsonOb = new JSONObject(data.toString());

					Log.i("HISTORY RESPONSE ", data.toString());

					System.out.println("" + data.toString());
					StringBuilder sb = new StringBuilder("" + data.toString());
					System.out.println(sb);

					// Compared without trimming, unlike the detail screen.
					if (jsonOb.optString("ErrorDesc").equals("0")) {
						JSONArray jsonArray = jsonOb
								.optJSONArray("BookingHistory");
						// A missing BookingHistory array makes length() throw; the catch below
						// swallows it and the list stays as filled so far.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject bookingObj = jsonArray.optJSONObject(i);
							HistoryDescTo historyTo = new HistoryDescTo();
							historyTo.setBookingId(bookingObj
									.optString("BookingId"));
							historyTo.setBookingNumber(bookingObj
									.optString("BookingNumber"));
							historyTo.setMovieName(bookingObj
									.optString("MovieName"));
							historyTo.setOrderId(bookingObj.optString("OrderId"));
							historyTo.setShowTime(bookingObj.optString("ShowTime"));
							historyTo.setTotalPrice(bookingObj
									.optString("TotalPrice"));
							dataList.add(historyTo);
						}
					} else {
						AlertDialog alert = new AlertDialog(getActivity(),
								"No histories are available", new DialogListener() {

									@Override
									public void onOkClick() {
										activity.callBackPress();
									}
								});
						alert.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Runs for every reply, including error replies, so the list view is always
				// rebound to the latest dataList.
				initListView();
				activity.setNotClickable();
			}

			@Override
			public void Wsdl2CodeEndedRequest() {

			}
		});
		try {
			schedule.GetHistoryAsync(pref.getDeviceId(), getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Passes this fragment to the adapter along with the activity and the current list.
	 */
	public void initListView() {
		adapter = new HistoryAdapter(getActivity(), this, dataList);
		listView.setAdapter(adapter);
	}

}
