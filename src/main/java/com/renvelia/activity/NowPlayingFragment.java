/*
 * Shows the now-playing movies for the city in preferences as a grid, topped by an advertising
 * banner. initView binds the views and starts a worker thread that fetches the banner fields over
 * SOAP (getAdvertisingBanner), downloads the image (getBitmapFromURL) and applies it on the UI
 * thread; the banner click listener reads those same fields. callService requests the movie list
 * with the device id and city code, and its callback fills movieList and the parallel movieIdList,
 * then initList binds them to the GridView. Tapping a movie stores its id and a status in
 * preferences and opens MovieInfoFragment with the full id list.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelia.adapter.NowPlayingAdapter;
import com.renvelia.bean.NowPlayingTo;
import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.CustomProgressDialog;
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

public class NowPlayingFragment extends Fragment
{	
	RenveliaPref pref;
	TextView locationNameTv;	
	NowPlayingAdapter nowPlayingAdapter;
	GridView gridView;
	ArrayList<NowPlayingTo> movieList; 	
	ArrayList<String> movieIdList;
	MainActivity activity;
	/**
	 * Starts as "" so that the UI-thread check skips the background when no banner URL arrives.
	 */
	String TopBanner="";
	/**
	 * "1" opens TopBannerLink and "2" opens a send chooser. Null or any other value makes banner
	 * taps do nothing.
	 */
	String IsTopBannerClickable;
	String TopBannerLink;
	LinearLayout topBannerLinear;
	BitmapDrawable background;
	Bitmap bmp;
	
	/**
	 * Blocking HTTP download decoded with BitmapFactory, so callers must stay off the main thread.
	 * An IOException gives null; an empty src fails in new URL("") with MalformedURLException and
	 * also returns null.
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
	public void onAttach(Activity activity) 
	{	
		super.onAttach(activity);	
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{		
		return inflater.inflate(R.layout.fragment_now_playing, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		Log.d("Current Fragment: ", "NowPlayingFragment");
		initView();
		initClickListener();
		// This must run after initView, which creates pref and locationNameTv.
		locationNameTv.setText("Location: "+pref.getCityName());
		// Assigned before callService so that the no-network dialog below can call callBackPress.
		activity=(MainActivity)getActivity();
		if (Utils.isNetworkAvailable(getActivity())) 
		{
			// Without network no request is sent, and the dialog's OK goes back through the
			// activity.
			callService();
		} 
		else 
		{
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
		Typeface semiBold = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
		gridView = (GridView)getView().findViewById(R.id.now_playing_gv);
		locationNameTv=(TextView)getView().findViewById(R.id.now_playing_location_tv);
		locationNameTv.setTypeface(semiBold);
		((TextView)getView().findViewById(R.id.now_playing_text_tv)).setTypeface(semiBold);
		pref=new RenveliaPref(getActivity());
		movieList=new ArrayList<NowPlayingTo>();
		
		topBannerLinear = (LinearLayout)getView().findViewById(R.id.topBannerLinear);
		// The banner request and the image download both block, so they run on a worker thread.
		// Only the setBackgroundDrawable call is posted back with runOnUiThread.
		AsyncTask.execute(new Runnable() {
	        @Override
	        public void run() {
	        	try {
	        		getAdvertisingBanner("33");
		        	bmp = getBitmapFromURL(TopBanner);
		        	// A null bmp still yields a drawable, but it is used only when TopBanner is
		        	// non-empty.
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
		
		// The fields are read when the tap happens, so taps before the banner request completes
		// see null and are ignored.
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
		
		((MainActivity)getActivity()).setHeaderText("MOVIES");
	}
	
	/**
	 * Sends a blocking SOAP 1.1 GetMobilePageContent call with the given PageId to the endpoint
	 * chosen by connect_to_live ("1" selects live, anything else selects test). When the JSON
	 * reply has ErrorDesc "0", it copies the banner fields.
	 */
	public void getAdvertisingBanner(String pageId) {
		String messageResponseString;
		String MOBILE_PAGE_CONTENTS;

		String NAMESPACE = "http://tempuri.org/";
		String URL;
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

			// 60000 ms gives a 60-second timeout for the transport call.
			HttpTransportSE httpTransport = new HttpTransportSE(URL, 60000);
			httpTransport.debug = true;

			SOAP_ACTION = "http://tempuri.org/ISchedule/GetMobilePageContent";
			// Transport failures are logged only, and parsing below still runs.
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
				// A reply that is not a SoapPrimitive throws ClassCastException, which these
				// catches do not handle, so it reaches the catch-all in initView's Runnable.
				messageResponseString = ((SoapPrimitive) soapEnvelope.getResponse()).toString();
				Log.i("RESPONSE ", String.valueOf(new StringBuffer(messageResponseString)));
				Log.i("RESPONSE ", messageResponseString);
				JSONObject mainObject = new JSONObject(messageResponseString);
				if (mainObject.getString("ErrorDesc").equals("0")) {
					MOBILE_PAGE_CONTENTS = mainObject.getString("MobilePageContents");
					// MobilePageContents is a JSON string that is parsed again into an array.
					JSONArray mainArray = new JSONArray(MOBILE_PAGE_CONTENTS);
					// Later entries overwrite earlier ones, so with three entries only the third
					// one's banner, flag and link remain.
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
	
	public void initClickListener()
	{
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, 
					int position, long id) 
			{	
				NowPlayingTo to=(NowPlayingTo)parent.getItemAtPosition(position);			
				// Movie id and status "0" are saved to preferences before MovieInfoFragment is
				// created.
				pref.setMovieId(to.getMovieId());
				pref.setMovieStatus("0");
				
				// Receives the whole movieIdList with a literal 0, whatever position was tapped.
				// The list is filled only after a successful response.
				Fragment fragment = new MovieInfoFragment("now",movieIdList,0);
								
				// Puts the fragment CurrentFragmentSingletone holds into FragmentContainer, then
				// makes the new fragment current, so the two singletons hold the outgoing and
				// incoming fragment.
				FragmentContainer.getInstance();
				Fragment currentFragment = CurrentFragmentSingletone.getInstance().getFragment();
				FragmentContainer.setFragment(currentFragment);
				
				if (fragment != null) 
				{
					FragmentTransaction transaction =getFragmentManager().beginTransaction();
					CurrentFragmentSingletone.getInstance().setFragment(fragment);
					transaction.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_left);
					transaction.replace(R.id.frame_container, fragment,
							"fragment");
					transaction.commit();
				}
			}
		});
	}
	
	/**
	 * The local activity is final so the anonymous callbacks can capture it. It is the same
	 * activity as the field, bracketing the request with setClickable and setNotClickable.
	 */
	public void callService() 
	{
		final MainActivity activity=((MainActivity)getActivity());
		activity.setClickable();
		Schedule schedule= new Schedule(new  IWsdl2CodeEvents() {
				
			public void Wsdl2CodeStartedRequest() 
			{
					
			}
		
			public void Wsdl2CodeFinished(String methodName, Object Data) 
			{
				// The progress dialog opens when the response arrives and is dismissed at the end
				// of the try block, or in the catch when parsing throws.
				CustomProgressDialog dialog = new CustomProgressDialog(getActivity());
				dialog.showDialog();
				// A new list per response keeps repeated responses from piling up.
				movieList=new ArrayList<NowPlayingTo>();
				try 
				{
					// Bodies of at most one character after trimming, such as "" or "0", skip JSON
					// parsing and go straight to the no-movies dialog. A body of "{}" passes, but
					// its ErrorDesc reads as "", so the inner dialog appears instead.
					if(Data.toString().trim().length()>1)
					{
						JSONObject mainObject = new JSONObject(Data.toString());
						if(mainObject.optString("ErrorDesc").equals("0"))
						{
							// A missing Movies array gives null. array.length() then throws, and
							// the catch below skips initList and dismisses the dialog.
							JSONArray array=mainObject.optJSONArray("Movies");
							// Built alongside movieList with one id added per movie in the same
							// order, so index i in both lists refers to the same movie.
							movieIdList=new ArrayList<String>();
							for (int i = 0; i < array.length(); i++) 
							{
								JSONObject object=array.optJSONObject(i);
								NowPlayingTo to=new NowPlayingTo();
								to.setMovieId(object.optString("MovieId"));
								to.setMovieName(object.optString("MovieName"));
								to.setMovieRating(object.optString("MovieRatings"));
								to.setMovieImage(object.optString("ThumbnailImage"));
								movieList.add(to);
								movieIdList.add(object.optString("MovieId"));
								System.out.println("movieIdList:::::"+movieIdList);
							}
							initList();
						}
						else
						{
							// Shown when ErrorDesc is anything but "0"; OK goes back through
							// callBackPress.
							new AlertDialog(getActivity(), 
							"No movies are available", new DialogListener() 
							{					
								@Override
								public void onOkClick() 
								{						
									activity.callBackPress();
								}
							}).show();
						}
					}
					else
					{
						new AlertDialog(getActivity(), "No movies are available", new DialogListener() 
						{					
							@Override
							public void onOkClick() 
							{						
								activity.callBackPress();
							}
						}).show();
					}
					if(dialog!=null)
					dialog.dismissDialog();
				}
				catch (Exception e)
				{
					dialog.dismissDialog();
					e.printStackTrace();
				}
				// Runs on every path through this callback, including after a caught exception.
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
				// Sends the device id and the stored city code. Results arrive only through
				// Wsdl2CodeFinished above.
				schedule.GetNowPlayingMovieListAsync(pref.getDeviceId(), pref.getCityCode(), getActivity());
		} catch (Exception e) 	{e.printStackTrace();}
	}
	
	public void initList()
	{
		// A new adapter is built over the current movieList on each successful response.
		nowPlayingAdapter = new NowPlayingAdapter(getActivity(), movieList, NowPlayingFragment.this);
		gridView.setAdapter(nowPlayingAdapter);
	}
}
