/*
 * Shows upcoming movies for the city saved in preferences in a grid, with an optional top
 * advertising banner. A background task calls getAdvertisingBanner, which fills the three banner
 * fields through a blocking SOAP call. It then downloads the banner image and sets it as the
 * banner background on the UI thread, only when a banner address arrived. Separately, the
 * movie-list response fills dataList and movieIdList, which initGrid and the grid click handler
 * use. A click stores the movie id with status "1" and replaces the frame with a MovieInfoFragment
 * that receives every movie id.
 */
package com.renvelia.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelia.adapter.ComingSoonAdapter;
import com.renvelia.bean.ComingSoonTo;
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
import java.util.ArrayList;

import org.apache.http.client.HttpResponseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class ComingSoonFragment extends Fragment {

	TextView locationNameTv;
	RenveliaPref pref;

	ArrayList<ComingSoonTo> dataList;

	GridView gridView;
	ComingSoonAdapter comingSoonAdapter;

	MainActivity activity;
	
	/**
	 * Ids in server order, parallel to dataList. Null until the first successful response.
	 */
	ArrayList<String> movieIdList;
	
	/**
	 * Starts as "" so the UI-thread check skips setting a background when no banner address was
	 * received. It is written from the background thread.
	 */
	String TopBanner="";
	/**
	 * "1" opens TopBannerLink, "2" opens an email chooser, and any other value, including null
	 * before loading, makes a click do nothing.
	 */
	String IsTopBannerClickable;
	String TopBannerLink;
	
	LinearLayout topBannerLinear;
	
	Bitmap bmp;
    BitmapDrawable background ;
    
    /**
     * Blocking download that must run off the main thread. It returns null on IOException, and
     * also when the stream cannot be decoded as a bitmap.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            java.net.URL url = new java.net.URL(src);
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
		return inflater.inflate(R.layout.fragment_coming_soon, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Neither call uses the activity field, so they may run before it is assigned; callService
		// below needs it.
		initView();
		initClickListener();

		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", "ComingSoonFragment");

		// Shows the city name saved in preferences when a city was picked.
		locationNameTv.setText("Location: " + pref.getCityName());
		
		if (Utils.isNetworkAvailable(getActivity())) {
			callService();
		} else {
			new AlertDialogForInternetChecking(getActivity(),SplashActivity.internetMsg,
					new DialogListener() {

						@Override
						public void onOkClick() {
							activity.callBackPress();
						}
					}).show();
		}
	}

	public void initView() {

		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
				"Gotham-Medium.ttf");

		gridView = (GridView) getView().findViewById(R.id.coming_soon_gv);
		locationNameTv = (TextView) getView().findViewById(
				R.id.coming_soon_location_tv);
		locationNameTv.setTypeface(tf);
		TextView comingSoonTv = (TextView) getView().findViewById(R.id.coming_soon_text_tv);
		comingSoonTv.setTypeface(tf);

		pref = new RenveliaPref(getActivity());
		dataList = new ArrayList<ComingSoonTo>();
		
		topBannerLinear = (LinearLayout) getView().findViewById(R.id.topBannerLinear);
        
        // Runs the SOAP call and the image download on a background executor. Any exception,
        // including one from getActivity() being null after detaching, is caught and only logged.
        AsyncTask.execute(new Runnable() {

            @Override
            public void run() {
                try {
                	// Fills TopBanner before the download reads it; both run in order on this same
                	// thread.
                	getAdvertisingBanner("35");//pageId=35 is fixed for top adv banner
                	bmp = getBitmapFromURL(TopBanner);
        			background = new BitmapDrawable(bmp);
        			getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        	// Skips the background when the page content gave no banner address.
                        	if(!TopBanner.equals(""))
                            	topBannerLinear.setBackgroundDrawable(background);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }); 
        
        // Reads banner fields that the background task may not have set yet, in which case the
        // click does nothing.
        topBannerLinear.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v) {
            	if("1".equals(IsTopBannerClickable))
            	{
            		Intent intent = new Intent(Intent.ACTION_VIEW, 
                			Uri.parse(TopBannerLink));
                	startActivity(intent);
            	}
            	else if("2".equals(IsTopBannerClickable))
            	{
            		Intent email = new Intent(Intent.ACTION_SEND);
                	email.setType("plain/text");
                	email.putExtra(Intent.EXTRA_EMAIL, new String[]{ "feedback@company.example"});
                	startActivity(Intent.createChooser(email, ""));
            	}

            }
        });
       
		
		((MainActivity) getActivity()).setHeaderText("MOVIES");
	}

	public void initClickListener() {
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads the movie through the adapter for the tapped position and saves its id for
				// MovieInfoFragment.
				ComingSoonTo to = (ComingSoonTo) parent
						.getItemAtPosition(position);
				pref.setMovieId(to.getMovieId());
				pref.setMovieStatus("1");

				// Passes the whole movieIdList, not just the tapped id.
				MovieInfoFragment movieInfoFragment = new MovieInfoFragment("coming",movieIdList,0);

				FragmentContainer fragmentContainer = FragmentContainer.getInstance();
				CurrentFragmentSingletone currentFragmentSingletone = CurrentFragmentSingletone.getInstance();
				fragmentContainer.setFragment(currentFragmentSingletone.getFragment());

				if (movieInfoFragment != null) {
					FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    currentFragmentSingletone = CurrentFragmentSingletone.getInstance();
                    currentFragmentSingletone.setFragment(movieInfoFragment);

                    fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
                    fragmentTransaction.replace(R.id.frame_container, movieInfoFragment, "fragment");
                    fragmentTransaction.commit();
				}

			}

		});
	}

	/**
	 * setClickable is paired with setNotClickable at the end of the success callback.
	 */
	public void callService() {
		activity.setClickable();
		Schedule schedule = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {

			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception exception) {

			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object response) {
				// The progress dialog is shown only once a response has arrived. It is dismissed
				// after parsing on both the normal and the exception path.
				CustomProgressDialog progressDialog=new CustomProgressDialog(getActivity());
				progressDialog.showDialog();
				dataList = new ArrayList<ComingSoonTo>();

				try {
					// A trimmed response of one character or less is treated like a non-zero
					// ErrorDesc. Both show "No movies are available", and OK goes back.
					if (response.toString().trim().length() > 1) {
						JSONObject obj = new JSONObject(response.toString());
						if (obj.optString("ErrorDesc").equals("0")) {

							JSONArray movieArray = obj.optJSONArray("Movies");
							// Rebuilt per successful response alongside dataList, so index i in
							// both lists refers to the same movie.
							movieIdList=new ArrayList<String>();

							for (int i = 0; i < movieArray.length(); i++) {
								JSONObject eachData = movieArray.optJSONObject(i);
								ComingSoonTo to = new ComingSoonTo();

								to.setMovieId(eachData.optString("MovieId"));
								to.setMovieImage(eachData.optString("ThumbnailImage"));
								to.setMovieName(eachData.optString("MovieName"));
								to.setMovieRating(eachData.optString("MovieRatings"));
								dataList.add(to);
								
								movieIdList.add(eachData.optString("MovieId"));
							}

							initGrid();
						} else {
							new AlertDialog(getActivity(), "No movies are available",
									new DialogListener() {
										
										@Override
										public void onOkClick() {
											activity.callBackPress();
										}
									}).show();
						}
					} else {
						new AlertDialog(getActivity(), "No movies are available",
								new DialogListener() {
									
									@Override
									public void onOkClick() {
										activity.callBackPress();
									}
								}).show();
					}
				if(progressDialog != null){
					progressDialog.dismissDialog();
				}
				} catch (Exception e) {
					progressDialog.dismissDialog();
					e.printStackTrace();
				}
				activity.setNotClickable();
			}

			@Override
			public void Wsdl2CodeEndedRequest() {

			}
		});
		try {
			schedule.GetComingSoonMovieListAsync(pref.getDeviceId(), pref.getCityCode(), getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Blocking SOAP 1.1 request, so callers must stay off the main thread. It sends PageId with a
	 * 60000 ms timeout. The live link is used when the connect_to_live string is "1"; otherwise
	 * the test link is used. Transport errors are only logged, and parsing of the envelope still
	 * follows.
	 */
	public void getAdvertisingBanner(String pgid)
	{		
		String METHOD_NAME = "GetMobilePageContent";
		
		String URL = "";
		if (getResources().getString(R.string.connect_to_live).equals("1")) {
			URL = getResources().getString(R.string.live_api_schedule_link);
		} else {
			URL = getResources().getString(R.string.test_api_schedule_link);
		}
		// The SOAP action and namespace must match the service contract, as must METHOD_NAME
		// above.
		String SOAP_ACTION = "http://tempuri.org/ISchedule/GetMobilePageContent";
        String NAMESPACE = "http://tempuri.org/";
		SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
    	request.addProperty("PageId", pgid);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.setOutputSoapObject(request);
        
        // dotNet mode is set before the call, which is where the envelope is serialized.
        envelope.dotNet = true;
    	HttpTransportSE androidHttpTransport = new HttpTransportSE(URL, 60000);
    	androidHttpTransport.debug=true;
    	try 
        {
            androidHttpTransport.call(SOAP_ACTION, envelope);
        }
        catch(HttpResponseException e)
        {
            Log.e("HTTPLOG", e.getMessage());
            e.printStackTrace();
        }
        catch(IOException e)
        {
            Log.e("IOLOG", e.getMessage());
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            Log.e("XMLLOG", e.getMessage());
            e.printStackTrace();
        }
		
		
		String responseText;
		Object response;
		try {
			response = envelope.getResponse();
			// Only SoapFault and JSONException are caught here. A response that is not a
			// SoapPrimitive throws ClassCastException, which reaches the caller's catch in the
			// background task.
			responseText = ((SoapPrimitive) envelope.getResponse()).toString();
			
			StringBuffer sb = new StringBuffer(response.toString());
			Log.i("RESPONSE ",String.valueOf(sb));
			Log.i("RESPONSE ",responseText);

			
			JSONObject obj = new JSONObject(responseText);
			
			// Fields are updated only when ErrorDesc is "0"; otherwise TopBanner stays "" and no
			// banner is shown.
			if (obj.getString("ErrorDesc").equals("0")) 
			{
				// The page contents are read as text and then parsed again as a JSON array.
				String json = obj.getString("MobilePageContents");
				JSONArray pageContents = new JSONArray(json);
				// Each iteration overwrites the same three fields, so with two contents the banner
				// comes from the second.
				for (int i = 0; i < pageContents.length(); i++) 
				{
					JSONObject pageContent=pageContents.getJSONObject(i);
					TopBanner = pageContent.getString("TopBanner");
					Log.i("HERE TopBanner",TopBanner);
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
	


	/**
	 * The adapter receives this fragment as well as dataList, which must already hold the parsed
	 * movies.
	 */
	public void initGrid() {
		comingSoonAdapter = new ComingSoonAdapter(getActivity(), dataList,
				ComingSoonFragment.this);
		gridView.setAdapter(comingSoonAdapter);
	}
}
