/*
 * Shows the device's favourite cinemas in a list under an advertising banner. After the host
 * activity is created, onActivityCreated calls initView, which wires the views and starts a
 * background SOAP fetch of the banner data and image. If the network is up, callService then asks
 * the Schedule service for the favourites and parses the JSON reply into CinemaTo objects in
 * dataList, which initListview hands to a new adapter. The adapter also gets this fragment, so a
 * removal can call callRemoveFavorite, which drops the row at its position and rebuilds the
 * adapter. The host must be a MainActivity: setClickable is called before each request and
 * setNotClickable after its reply is handled.
 */
package com.renvelia.activity;

import android.app.Activity;
import android.app.Fragment;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvelia.adapter.FavCinemasAdapter;
import com.renvelia.bean.CinemaClassTo;
import com.renvelia.bean.CinemaTo;
import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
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

public class FavCinemasFragment extends Fragment {

	 /**
	  * Replaced on every favourite-list reply and given to the adapter, so a row position passed
	  * to callRemoveFavorite is an index into this list.
	  */
	 ArrayList<CinemaTo> dataList;
	ListView listView;
	FavCinemasAdapter adapter;
	TextView locationNameTv;
	RenveliaPref pref;
	/**
	 * Assigned in onActivityCreated before callService runs, because the service callbacks and
	 * dialog OK handlers call into it.
	 */
	MainActivity activity;
	BitmapDrawable background;
	Bitmap bmp ;
	/**
	 * Banner image address; the UI step sets the background only when this is non-empty.
	 */
	String TopBanner = "";
	LinearLayout topBannerLinear;
	/**
	 * Set together from the last page-content entry. A value of "1" opens TopBannerLink, "2" opens
	 * a mail chooser, and anything else, including null before the banner has loaded, makes a
	 * click do nothing.
	 */
	String IsTopBannerClickable, TopBannerLink;
	
	/**
	 * Opens the connection and decodes the stream on the calling thread, so it must run off the UI
	 * thread. Any IOException is logged and gives null, and so does a stream BitmapFactory cannot
	 * decode.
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

		return inflater.inflate(R.layout.fragment_fav_cinemas, container, false);
	}

	/**
	 * Runs only once the view exists, because initView looks up its widgets through getView().
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		locationNameTv.setText("Location: " + pref.getCityName());
		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", "FavCinemasFragment");
		// When offline, no request is made; the dialog's OK leaves the screen through
		// callBackPress.
		if (Utils.isNetworkAvailable(getActivity())) {
			callService();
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
	 * Looks up the widgets, applies the asset font and sets the header text. It starts the banner
	 * task without waiting for it, so the list request in onActivityCreated can run at the same
	 * time.
	 */
	public void initView() {
		Typeface type = Typeface.createFromAsset(getActivity().getAssets(),
				"Gotham-Medium.ttf");
		locationNameTv = (TextView) getView().findViewById(R.id.fav_cinemas_location_tv);
		locationNameTv.setTypeface(type);
		
		TextView cinemasText = (TextView) getView().findViewById(R.id.fav_cinemas_text_tv);
		cinemasText.setTypeface(type);
		
		listView = (ListView) getView().findViewById(R.id.fav_cinemas_lv);
		pref = new RenveliaPref(getActivity());
		locationNameTv.setText("Location: " + pref.getCityName());
		
		topBannerLinear=(LinearLayout)getView().findViewById(R.id.topBannerLinear);
		
		// Load the top banner off the UI thread, then show it on the UI thread
		AsyncTask.execute(new Runnable() {
		    @Override
		    public void run() {
		        try {
		        	
		        	getAdvertisingBanner("38");
		        	// getAdvertisingBanner blocks until its reply is parsed, so TopBanner already
		        	// holds the newest address when the image is fetched here.
		        	bmp  = getBitmapFromURL(TopBanner);
	        	    background = new BitmapDrawable(bmp);
					getActivity().runOnUiThread(new Runnable() {
	        			  public void run() {
	        				  // background is built even if the download returned null, but it is
	        				  // applied only when a banner address was received.
	        				  if (!TopBanner.isEmpty()) {
	        					  topBannerLinear.setBackgroundDrawable(background);
	        				  }
	 
	        			  }
	        		});
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
		    }
		});
		
		// The click handler reads the banner fields when the click happens, so before the
		// background task sets them a click does nothing.
		topBannerLinear.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				if ("1".equals(IsTopBannerClickable)) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TopBannerLink));
					startActivity(intent);
				} else if ("2".equals(IsTopBannerClickable)){
					Intent email = new Intent(Intent.ACTION_SEND);
					   email.setType("plain/text");
					   String[] recipient = new String[1];
					   recipient[0] = "feedback@movies.example";
					   email.putExtra(android.content.Intent.EXTRA_EMAIL, recipient);
					   startActivity(Intent.createChooser(email,""));
				}
			}
		});
		
		((MainActivity) getActivity()).setHeaderText("CINEMAS");
	}
	
	/**
	 * Makes a blocking SOAP 1.1 call with a 60-second timeout (1000 * 60 ms). The connect_to_live
	 * resource chooses the live or the test endpoint. Transport errors are only logged, and the
	 * method then still tries to read the envelope.
	 */
	public void getAdvertisingBanner(String pageId)
    {
		String SOAP_ACTION ;
    	String METHOD_NAME ;
    	String NAMESPACE ;
    	String URL ;
        StringBuffer fmt;
        
        if (getResources().getString(R.string.connect_to_live).equals("1")) {
        	 URL = getResources().getString(
             		R.string.live_api_schedule_link);
        } else {
        	 URL = getResources().getString(
              		R.string.test_api_schedule_link);
        }
        
        NAMESPACE = "http://tempuri.org/";
        METHOD_NAME = "GetMobilePageContent";
        // The SOAP action is the namespace followed by the service interface name and the method
        // name, which is the form .NET WCF endpoints expect.
        SOAP_ACTION = NAMESPACE + "ISchedule" + "/" + METHOD_NAME;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        request.addProperty("PageId", pageId);

        SoapSerializationEnvelope soapEnvelope =
                new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.setOutputSoapObject(request);
        soapEnvelope.dotNet = true;
        HttpTransportSE httpTransport = new HttpTransportSE(URL, 1000 * 60);
        httpTransport.debug = true;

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
            // The reply is expected to be a primitive holding a JSON string. A reply of another
            // type fails the cast, and that exception goes up to the catch-all in initView.
            Object response = soapEnvelope.getResponse();

            fmt = new StringBuffer(response.toString());

            SoapPrimitive result =
                    (SoapPrimitive) soapEnvelope.getResponse();

            String responseString = result.toString();

            Log.i("RESPONSE ", String.valueOf(fmt));
            Log.i("RESPONSE ", responseString);
            
            JSONObject object;
            object = new JSONObject(responseString);

            // ErrorDesc "0" is the only success value. Each entry overwrites the three banner
            // fields, so the last entry wins. An empty array leaves the earlier values in place.
            if (object.getString("ErrorDesc").equals("0")) {
            	String mobilePageContents = object.getString("MobilePageContents"); 
            	
            	JSONArray pageContents = new JSONArray(mobilePageContents);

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

	/**
	 * Sends the favourite-list request asynchronously; the reply is parsed in Wsdl2CodeFinished.
	 */
	public void callService() {
		activity.setClickable();
		Schedule schedule = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeFinishedWithException(Exception ex) {

			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Fav Cinema: " + Data.toString());
				dataList = new ArrayList<CinemaTo>();
				// A trimmed reply of one character or less counts as no data, for example "" or
				// "0", and its dialog's OK goes back.
				if (Data.toString().trim().length() > 1) {
					try {
						JSONObject object = new JSONObject(Data.toString());
						// Any ErrorDesc other than "0" is reported as an empty favourite list in a
						// dialog that cannot be cancelled.
						String errorDesc = object.optString("ErrorDesc");
						if (errorDesc.equals("0")) {

							JSONArray cinemaArray = object
									.optJSONArray("Cinemas");
							// optString gives an empty string for a missing key, so a cinema with
							// absent fields still gets a row.
							for (int i = 0; i < cinemaArray.length(); i++) {
								JSONObject cinemaObj = cinemaArray
										.optJSONObject(i);
								CinemaTo cinemaTo = new CinemaTo();
								cinemaTo.setCinemaId(cinemaObj
										.optString("CinemaId"));
								cinemaTo.setCinemaName(cinemaObj
										.optString("CinemaName"));
								cinemaTo.setMultiplexId(cinemaObj
										.optString("MultiplexId"));
								cinemaTo.setAddress(cinemaObj
										.optString("Address"));
								cinemaTo.setCityId(cinemaObj
										.optString("CityId"));
								cinemaTo.setLocation(cinemaObj
										.optString("Location"));
								cinemaTo.setLatitude(cinemaObj
										.optString("Lat"));
								cinemaTo.setLongitude(cinemaObj
										.optString("Long"));
								cinemaTo.setFacs(cinemaObj.optString("Facs"));
								cinemaTo.setImage(cinemaObj
										.optString("Thumbnail"));
								cinemaTo.setCityName(cinemaObj
										.optString("CityName"));
								cinemaTo.setPhone(cinemaObj.optString("Phone"));
								cinemaTo.setEmail(cinemaObj.optString("Email"));
								cinemaTo.setDistance(cinemaObj
										.optString("Distance"));

								// Each cinema's classes sit in a CinemaClasses array nested inside
								// the CinemaClassData object.
								JSONObject cinemaClassData = cinemaObj
										.optJSONObject("CinemaClassData");
								JSONArray cinemaClasses = cinemaClassData
										.optJSONArray("CinemaClasses");

								ArrayList<CinemaClassTo> cinemaClassList = new ArrayList<CinemaClassTo>();
								for (int j = 0; j < cinemaClasses.length(); j++) {
									JSONObject cinemaClassObj = cinemaClasses
											.optJSONObject(j);
									CinemaClassTo cinemaClassTo = new CinemaClassTo();
									cinemaClassTo.setClassId(cinemaClassObj
											.optString("CinemaClassId"));
									cinemaClassTo.setClassName(cinemaClassObj
											.optString("CinemaClassName"));
									cinemaClassList.add(cinemaClassTo);
								}

								cinemaTo.setClassList(cinemaClassList);

								dataList.add(cinemaTo);

							}
							initListview();
						} else {
							AlertDialog alertDialog = new AlertDialog(
									getActivity(),
									"You haven't added any cinemas yet.",
									new DialogListener() {
										@Override
										public void onOkClick() {
											activity.callBackPress();
										}
									});
							alertDialog.setCancelable(false);
							alertDialog.show();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}	
				} else {
					AlertDialog alertDialog = new AlertDialog(getActivity(),
							"No data available", new DialogListener() {
								@Override
								public void onOkClick() {
									activity.callBackPress();
								}
							});
					alertDialog.show();
				}
				// Runs for every normal reply. Wsdl2CodeFinishedWithException is empty, so a
				// failed request never reaches this call.
				activity.setNotClickable();
			}

			@Override
			public void Wsdl2CodeEndedRequest() {

			}

			@Override
			public void Wsdl2CodeStartedRequest() {

			}
		});

		try {
			schedule.GetFavouriteListAsync(pref.getDeviceId(), "2", getActivity());
	
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * position must match the row's index in dataList. The row is removed only if the trimmed
	 * reply is exactly "Success". For example, removing the only cinema leaves a size of 0, and
	 * initListview then shows the empty-list dialog.
	 */
	public void callRemoveFavorite(String cinemaId, final int position) {
		activity.setClickable();
		Schedule schedule = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeFinishedWithException(Exception ex) {

			}

			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Response for removed: " + Data.toString());
				if (Data.toString().trim().equals("Success")) {
					dataList.remove(position);
					initListview();
				} else {
					// The failure dialog's OK does nothing, so the user stays on the unchanged
					// list.
					new AlertDialog(getActivity(),
							"Not removed from from \nyour favoritelist",
							new DialogListener() {
								@Override
								public void onOkClick() {

								}
							}).show();
				}
				activity.setNotClickable();
			}

			@Override
			public void Wsdl2CodeEndedRequest() {

			}

			@Override
			public void Wsdl2CodeStartedRequest() {

			}
		});

		try {
			schedule.RemoveFromFavoritesAsync(pref.getDeviceId(), cinemaId, "2", getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a new adapter each time instead of notifying the old one. It is called after the
	 * first load and after each removal. An empty list brings up a dialog that cannot be
	 * cancelled, and its OK goes back.
	 */
	public void initListview() {
		adapter = new FavCinemasAdapter(getActivity(), dataList, this);
		listView.setAdapter(adapter);
		if (dataList.size() == 0) {
			AlertDialog alertDialog = new AlertDialog(getActivity(),
					"You haven't added any cinemas yet.",
					new DialogListener() {
						@Override
						public void onOkClick() {
							activity.callBackPress();
						}
					});
			alertDialog.setCancelable(false);
			alertDialog.show();
		}

	}

}
