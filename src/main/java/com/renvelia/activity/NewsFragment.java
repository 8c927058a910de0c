/*
 * Shows a news list for the city stored in preferences, topped by an advertising banner. initView
 * binds the views, then starts a worker thread that fetches the banner fields with a blocking SOAP
 * call (getAdvertisingBanner), downloads the image (getBitmapFromURL) and posts the drawable back
 * to the UI thread. The banner fields are written by that thread and read by the banner click
 * listener. If the network is up, callService asks Schedule for the news, and its callback parses
 * the JSON into dataList, which initList binds to the ListView. Tapping an item stores its id in
 * preferences and replaces the container with NewsDetailsFragment.
 */
package com.renvelia.activity;

import android.app.Activity;
import android.app.Fragment;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvelia.adapter.NewsAdapter;
import com.renvelia.bean.NewsTo;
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

public class NewsFragment extends Fragment {
	RenveliaPref pref;
	ListView listView;
	ArrayList<NewsTo> dataList; 
	NewsAdapter adapter;
	TextView locationNameTv;
	MainActivity activity;
	/**
	 * Starts as "" so that the UI-thread check in initView leaves the background alone when the
	 * service never supplies a banner URL.
	 */
	String TopBanner="";
	/**
	 * "1" opens TopBannerLink in a viewer and "2" opens a send chooser. Null or any other value
	 * makes a banner tap do nothing.
	 */
	String IsTopBannerClickable;
	String TopBannerLink;
	LinearLayout topBannerLinear;
	BitmapDrawable background;
	Bitmap bmp;
	
	/**
	 * Blocking download that decodes the HTTP body into a Bitmap, so it must run off the main
	 * thread, as initView does. Any IOException returns null; for example, an empty src makes new
	 * URL("") throw MalformedURLException, an IOException, so the result is null.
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
		return inflater.inflate(R.layout.fragment_news, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must come before initListener and callService, because it creates pref and listView,
		// which both of them use.
		initView();
		// The field is read later by callService and by the dialog callbacks.
		activity=(MainActivity)getActivity();
		Log.d("Current Fragment: ", "NewsFragment");
		initListener();
		// With no network no request is sent, and the dialog's OK button hands control to
		// activity.callBackPress.
		if (Utils.isNetworkAvailable(getActivity())) {
			callService();
		} else {
			new AlertDialogForInternetChecking(getActivity(), SplashActivity.internetMsg, new DialogListener() 
			{					
				@Override
				public void onOkClick() 
				{						
					activity.callBackPress();
				}
			}).show();
		}
	}

	public void initView() 
	{
		pref = new RenveliaPref(getActivity());
		listView=(ListView)getView().findViewById(R.id.news_list);
		Typeface semiBold = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
		locationNameTv=(TextView)getView().findViewById(R.id.news_setlocation_txt);
		locationNameTv.setText("Location: " +pref.getCityName());
		locationNameTv.setTypeface(semiBold);
		dataList=new ArrayList<NewsTo>();
		
		topBannerLinear = (LinearLayout)getView().findViewById(R.id.topBannerLinear);
		// The SOAP call and the image download both block, so they run on a background thread. The
		// view change is posted through runOnUiThread because views may only be touched on the UI
		// thread.
		AsyncTask.execute(new Runnable() {
	        @Override
	        public void run() {
	        	try {
	        		getAdvertisingBanner("42");
		        	bmp = getBitmapFromURL(TopBanner);
		        	// If bmp is null the drawable is still built, but it is applied only when
		        	// TopBanner is non-empty.
		        	background = new BitmapDrawable(bmp);
		        	getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(!TopBanner.equals("")){
								topBannerLinear.setBackgroundDrawable(background);
							}
						}
					});
				} catch (Exception e) {e.printStackTrace();}
	        }
	    });
		
		// The fields are read at tap time, so a tap before the banner request finishes sees null
		// and does nothing.
		topBannerLinear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if("1".equals(IsTopBannerClickable)){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TopBannerLink));
					startActivity(intent);
				} else if("2".equals(IsTopBannerClickable)) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("plain/text");
					intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@cinema.example" });
					startActivity(Intent.createChooser(intent, ""));
				}
			}
		});
		
		((MainActivity) getActivity()).clickOnNews();
	}
	
	/**
	 * Sends a SOAP 1.1 GetMobilePageContent request with the given PageId to the live or the test
	 * endpoint and expects a string reply holding JSON. When ErrorDesc is "0", it copies the
	 * banner fields from MobilePageContents. It blocks on the network, so callers run it on a
	 * worker thread.
	 */
	public void getAdvertisingBanner(String pageId) {
		String messageResponseString;
		String MOBILE_PAGE_CONTENTS;

		String NAMESPACE = "http://tempuri.org/";
		String URL;
			// The connect_to_live resource picks the endpoint: "1" selects the live schedule link
			// and any other value selects the test link.
			if (getResources().getString(R.string.connect_to_live).equals("1")) {
				URL = getResources().getString(R.string.live_api_schedule_link);
			} else {
				URL = getResources().getString(R.string.test_api_schedule_link);
			}
			String SOAP_ACTION;
			String METHOD_NAME = "GetMobilePageContent";
			String PROPERTY_INFO = "PageId";

			SoapObject soapRequest = new SoapObject(NAMESPACE, METHOD_NAME);
			soapRequest.addProperty(PROPERTY_INFO, pageId);
			SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			soapEnvelope.implicitTypes = true;
			soapEnvelope.setOutputSoapObject(soapRequest);
			soapEnvelope.dotNet = true;

			// The transport timeout is 60000 ms, which is 60 seconds.
			HttpTransportSE httpTransport = new HttpTransportSE(URL, 60000);
			httpTransport.debug = true;

			SOAP_ACTION = "http://tempuri.org/ISchedule/GetMobilePageContent";
			// Transport errors are only logged, and execution still goes on to read the response
			// below.
			try {
				httpTransport.call(SOAP_ACTION, soapEnvelope);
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
				messageResponseString = (soapEnvelope.getResponse()).toString();
				// The cast requires a simple value; a complex SoapObject reply throws
				// ClassCastException, which these catches do not handle, so it reaches the
				// catch-all in initView's Runnable.
				messageResponseString = ((SoapPrimitive) soapEnvelope.getResponse()).toString();
				Log.i("RESPONSE ", String.valueOf(new StringBuffer(messageResponseString)));
				Log.i("RESPONSE ", messageResponseString);
				JSONObject mainObject = new JSONObject(messageResponseString);
				// getString throws JSONException when ErrorDesc is missing, which the catch below
				// swallows, leaving the banner fields unchanged.
				if (mainObject.getString("ErrorDesc").equals("0")) {
					MOBILE_PAGE_CONTENTS = mainObject.getString("MobilePageContents");
					// MobilePageContents arrives as a JSON string and is parsed a second time into
					// an array.
					JSONArray mainArray = new JSONArray(MOBILE_PAGE_CONTENTS);
					// Each entry overwrites the three fields, so the last one wins; with two
					// entries, the second entry's banner and link are used.
					for (int i = 0; i < mainArray.length(); i++) {
						JSONObject pageContent = mainArray.getJSONObject(i);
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

	public void initListener() 
	{
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				NewsTo to=(NewsTo)parent.getItemAtPosition(position);
				// The tapped item's id is written to preferences before the details fragment is
				// created and shown.
				pref.setNewsId(to.getNewsId());
				
				Fragment fragment = new NewsDetailsFragment();
				
				// Copies the fragment that CurrentFragmentSingletone holds into FragmentContainer,
				// and the next block then makes the new fragment current. After this, the two
				// singletons hold the outgoing and the incoming fragment.
				FragmentContainer.getInstance();
				Fragment currentFragment = CurrentFragmentSingletone.getInstance().getFragment();
				FragmentContainer.setFragment(currentFragment);
				
				if (fragment != null) 
				{
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
					CurrentFragmentSingletone.getInstance().setFragment(fragment);
					transaction.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_left);
					transaction.replace(R.id.frame_container, fragment,"fragment");
					transaction.commit();
				}
				
			}
		});
	}
	
	/**
	 * activity.setClickable is called before the request, and setNotClickable is called at the end
	 * of Wsdl2CodeFinished. The other callbacks are empty.
	 */
	public void callService()
	{	
		activity.setClickable();
		Schedule schedule= new Schedule(new  IWsdl2CodeEvents() {
				
			public void Wsdl2CodeStartedRequest() 
			{
					
			}
		
			public void Wsdl2CodeFinished(String methodName, Object Data) 
			{
				// A fresh list per response keeps a second response from appending to the first.
				dataList=new ArrayList<NewsTo>();
				try 
				{
					JSONObject mainObject = new JSONObject(Data.toString());
					if(mainObject.optString("ErrorDesc").equals("0"))
					{
						// A missing LatestNews array gives null, so array.length() throws and the
						// catch skips initList. optString fills absent item fields with "".
						JSONArray array=mainObject.optJSONArray("LatestNews");
						for (int i = 0; i < array.length(); i++) 
						{
							JSONObject object=array.optJSONObject(i);
							NewsTo to=new NewsTo();
							to.setNewsId(object.optString("NewsId"));
							to.setNewsTitle(object.optString("NewsTitle"));
							to.setNewsImage(object.optString("NewsImageURL"));
							dataList.add(to);
						}
						initList();
					}
					else
					{
						// Any ErrorDesc other than "0", including a missing one (optString gives
						// ""), shows this dialog, and OK goes back through callBackPress.
						new AlertDialog(getActivity(), "No news is available", new DialogListener() 
						{					
							@Override
							public void onOkClick() 
							{						
								activity.callBackPress();
							}
						}).show();
					}
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				// Reached after success, after the error dialog, and after a caught parse
				// exception.
				activity.setNotClickable();
			}
		
			public void Wsdl2CodeFinishedWithException(Exception ex) 
			{
				
			}
		
			public void Wsdl2CodeEndedRequest() 
			{
				
			}
		});
		try {
				// Results come back only through the IWsdl2CodeEvents callbacks above.
				schedule.GetNewsAsync(pref.getDeviceId(), getActivity());
		} catch (Exception e) 	{e.printStackTrace();}
	}
	
	public void initList()
	{
		// Builds a new adapter over the current dataList each time a response succeeds.
		adapter=new NewsAdapter(getActivity(), dataList, NewsFragment.this);
		listView.setAdapter(adapter);
		
		// Returning false consumes no touch events, so scrolling and item clicks still reach the
		// ListView.
		listView.setOnTouchListener(new View.OnTouchListener() 
	    {
	         public boolean onTouch(View v, MotionEvent event) {
	              return false;
	         }
	    });	
	}
}
