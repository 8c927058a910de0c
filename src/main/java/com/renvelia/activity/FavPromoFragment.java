/*
 * Shows the device's favourite promotions in a grid, loaded through the Schedule SOAP client, with
 * an advertising banner above it. onActivityCreated calls initView to bind views, create pref and
 * start the background banner fetch. It then sets the header and location text and either requests
 * the favourites list or shows a no-network dialog that goes back. The list response fills
 * dataList, and initGrid rebuilds the adapter from it. callRemoveFavorite deletes one promotion on
 * the server and, on success, removes that grid position. The banner fields are filled on a
 * background thread and read later by the click listener.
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelia.adapter.FavPromoAdapter;
import com.renvelia.bean.PromoTo;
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
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class FavPromoFragment extends Fragment {

	TextView locationNameTv;
	GridView gridView;
	/**
	 * Grid rows in server order, replaced with a new list on each list response; indices are the
	 * positions callRemoveFavorite removes.
	 */
	ArrayList<PromoTo> dataList;
	FavPromoAdapter adapter;
	RenveliaPref pref;
	MainActivity activity;
	/**
	 * Banner image URL; stays "" when no banner is returned, and the UI update checks for that.
	 */
	String TopBanner = "";
	LinearLayout topBannerLinear;
	BitmapDrawable background;
	Bitmap bmp;
	/**
	 * Decides the banner tap action: "1" opens TopBannerLink, "2" opens an email chooser, anything
	 * else, including null, does nothing.
	 */
	String IsTopBannerClickable;
	String TopBannerLink;

	/**
	 * Blocking image download that must run off the main thread; yields null on IOException or
	 * undecodable data.
	 */
	public static Bitmap getBitmapFromURL(String imageUrl) {
		try {
			URL url = new URL(imageUrl);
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
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_fav_promo, container,
				false);
	}

	/**
	 * initView runs first because pref and locationNameTv are created there.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		// Kept for the dialog callbacks and callService, which dereferences it immediately.
		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", "FavPromoFragment");
		locationNameTv.setText("Location: " + pref.getCityName());
		initListener();
		((MainActivity) getActivity()).setHeaderText("PROMOS");
		// The list is requested only when a network is available; otherwise the dialog's OK goes
		// back.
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
	 * Binds views, applies the asset font and starts the banner fetch; needs getView() to be
	 * non-null, so it must run after onCreateView.
	 */
	public void initView() {
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(),
				"Gotham-Medium.ttf");
		locationNameTv = (TextView) getView().findViewById(
				R.id.fav_promo_location_tv);
		locationNameTv.setTypeface(font);
		TextView textTv = (TextView) getView().findViewById(
				R.id.fav_promo_text_tv);
		textTv.setTypeface(font);
		gridView = (GridView) getView().findViewById(R.id.fav_promo_gv);
		dataList = new ArrayList<PromoTo>();
		
		pref = new RenveliaPref(getActivity());
		
		topBannerLinear = (LinearLayout) getView().findViewById(R.id.topBannerLinear);
		
		// Network calls are not allowed on the UI thread, so the fetch and decode run on
		// AsyncTask's executor and only the view change is posted back.
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				try {
					//get the banner
					getAdvertisingBanner("39");
					bmp = getBitmapFromURL(TopBanner);
	                background = new BitmapDrawable(bmp);
	                getActivity().runOnUiThread(new Runnable() {
	                    public void run() {
	                    	// Leaves the layout's own background when no banner URL was returned.
	                    	if (!TopBanner.equals("")) {
	                    		topBannerLinear.setBackgroundDrawable(background);
	                		}
	                    }
	                });
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		topBannerLinear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// "1".equals(...) is null-safe, so a tap before the banner fetch finishes does
				// nothing.
				if("1".equals(IsTopBannerClickable)) {
					Intent viewIntent =
							new Intent(Intent.ACTION_VIEW, 
							Uri.parse(TopBannerLink));
					startActivity(viewIntent);
				} else if("2".equals(IsTopBannerClickable)) {
					Intent email = new Intent(Intent.ACTION_SEND);
					email.setType("plain/text");
					email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
					startActivity(Intent.createChooser(email, ""));
				}
			}
		});
	}

	/**
	 * Grid taps are registered but have no effect.
	 */
	public void initListener() {
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
			}
		});
	}

	/**
	 * Blocking SOAP call to GetMobilePageContent that sets the three banner fields; the endpoint
	 * is the live link when connect_to_live is "1", else the test link, with a 60-second timeout.
	 */
	public void getAdvertisingBanner(String pageId) {

		String URL;
		if (getResources().getString(R.string.connect_to_live).equals("1")) {
			URL = getResources().getString(R.string.live_api_schedule_link);
		} else {
			URL = getResources().getString(R.string.test_api_schedule_link);
		}
		String NAMESPACE = "http://tempuri.org/";
		String METHOD_NAME = "GetMobilePageContent";
		String SOAP_ACTION = "http://tempuri.org/ISchedule/GetMobilePageContent";
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

		request.addProperty("PageId", pageId);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapSerializationEnvelope.VER11);

		// implicitTypes leaves out xsi:type attributes and dotNet uses the namespace format .NET
		// services expect.
		envelope.implicitTypes = true;
		envelope.setOutputSoapObject(request);
		envelope.dotNet = true;

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL, 60 * 1000);
		androidHttpTransport.debug = true;
		// Call failures are logged and parsing still runs afterwards.
		try {
			androidHttpTransport.call(SOAP_ACTION, envelope);
		} catch (HttpResponseException httpEx) {
			Log.e("HTTPLOG", httpEx.getMessage());
			httpEx.printStackTrace();
		} catch (IOException ioEx) {
			Log.e("IOLOG", ioEx.getMessage());
			ioEx.printStackTrace();
		} catch (XmlPullParserException xmlEx) {
			Log.e("XMLLOG", xmlEx.getMessage());
			xmlEx.printStackTrace();
		}

		// Without a response, exceptions other than SoapFault and JSONException reach the catch in
		// initView's Runnable.
		try {
			Object result = envelope.getResponse();
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			String value = response.toString();
			
			
			StringBuffer sb = new StringBuffer(result.toString());
			Log.i("RESPONSE ", "" + sb);
			Log.i("RESPONSE ", value);
			JSONObject jsonResponse = new JSONObject(value);
			// Success only when ErrorDesc is "0"; every MobilePageContents entry overwrites the
			// banner fields, so the last entry wins.
			if(jsonResponse.getString("ErrorDesc").equals("0")){
				String mobilePageContents = jsonResponse.getString("MobilePageContents");
				JSONArray pageContents = new JSONArray(mobilePageContents);
				for (int i = 0; i < pageContents.length(); i++) {
					JSONObject pageContent = pageContents.getJSONObject(i);
					TopBanner =  pageContent.getString("TopBanner");
					Log.i("HERE TopBanner", TopBanner);
					IsTopBannerClickable =  pageContent.getString("IsTopBannerClickable");
					TopBannerLink =  pageContent.getString("TopBannerLink");
				} 
			}

		} catch (SoapFault sfEx) {
			Log.e("SOAPLOG", sfEx.getMessage());
			sfEx.printStackTrace();
		} catch (final JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Requests this device's favourites list with list argument "3"; setClickable() runs before
	 * the request and setNotClickable() once the response is handled.
	 */
	public void callService() {
		activity.setClickable();
		@SuppressWarnings("deprecation")
		Schedule ws = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {

			}

			public void Wsdl2CodeFinished(String methodName, Object data) {
				System.out.println("Fav Promo: " + data.toString());
				dataList = new ArrayList<PromoTo>();
				// After trimming, a response of zero or one character, such as "" or "0", is
				// treated as no data.
				if (!(data.toString().trim().length() > 1)) {
					AlertDialog alert = new AlertDialog(getActivity(),
							"No data available", new DialogListener() {

								@Override
								public void onOkClick() {
									activity.callBackPress();
								}
							});
					alert.show();
				} else {
					try {
						JSONObject jobj = new JSONObject(data.toString());
						// A missing ErrorDesc reads as "" through optString and takes the "no
						// Promos" branch; a missing Promotions array makes optJSONArray return
						// null, and the loop's exception is caught below.
						if (jobj.optString("ErrorDesc").equals("0")) {
							JSONArray promoArray = jobj.optJSONArray("Promotions");
							for (int i = 0; i < promoArray.length(); i++) {
								PromoTo to = new PromoTo();
								JSONObject promoObj = promoArray.optJSONObject(i);
								to.setPromoId(promoObj.optString("PromotionId"));
								to.setPromoImage(promoObj.optString("PromotionImageURL"));
								to.setPromoTitle(promoObj.optString("PromotionTitle"));
								dataList.add(to);
							}
							initGrid();
						} else {
							AlertDialog alert = new AlertDialog(getActivity(),
									"You haven't added any Promos yet.",
									new DialogListener() {

										@Override
										public void onOkClick() {
											activity.callBackPress();
										}
									});
							alert.setCancelable(false);
							alert.show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Runs whichever branch was taken, since parse errors are swallowed by the catch.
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
			ws.GetFavouriteListAsync(pref.getDeviceId(), "3", getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes a promotion from the favourites on the server; position must still index the same
	 * row of dataList when the reply arrives.
	 */
	public void callRemoveFavorite(String promoId, final int position) {
		@SuppressWarnings("deprecation")
		Schedule ws = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {

			}

			public void Wsdl2CodeFinished(String methodName, Object data) {
				System.out.println("Response for removed: " + data.toString());
				// Only a trimmed "Success" removes the row locally; otherwise a dialog with a
				// no-op OK is shown and the grid is unchanged.
				if (data.toString().trim().equals("Success")) {
					dataList.remove(position);
					initGrid();
				} else {
					new AlertDialog(getActivity(),
							"Not removed from from \nyour favoritelist",
							new DialogListener() {

								@Override
								public void onOkClick() {
								}
							}).show();
				}
			}

			@Override
			public void Wsdl2CodeFinishedWithException(Exception ex) {

			}

			@Override
			public void Wsdl2CodeEndedRequest() {

			}
		});
		try {
			ws.RemoveFromFavoritesAsync(pref.getDeviceId(), promoId, "3", getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the adapter from dataList with this fragment; an empty list shows a non-cancelable
	 * dialog whose OK goes back, so removing the last promotion leaves the screen.
	 */
	public void initGrid() {
		adapter = new FavPromoAdapter(getActivity(), dataList, this);
		gridView.setAdapter(adapter);
		if (dataList.size() == 0) {
			AlertDialog alert = new AlertDialog(getActivity(),
					"You haven't added any Promos yet.",
					new DialogListener() {

						@Override
						public void onOkClick() {
							activity.callBackPress();
						}
					});
			alert.setCancelable(false);
			alert.show();
		}
	}

}
