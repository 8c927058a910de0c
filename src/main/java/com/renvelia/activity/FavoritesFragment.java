/*
 * Shows a favorites screen with the saved city name, three buttons that swap in sub-screens, and a
 * top advertising banner. onActivityCreated runs initView, which binds the views and starts a
 * background job. That job calls getAdvertisingBanner to fill the TopBanner, IsTopBannerClickable
 * and TopBannerLink fields, downloads the banner image, and sets it as the banner background on
 * the UI thread. The banner click listener reads the same fields. initListener must run after
 * initView, because it uses the buttons that initView binds.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.RenveliaPref;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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

public class FavoritesFragment extends Fragment {
	TextView locationNameTv;
	Button moviesBtn, cinemasBtn, promoBtn;
	MainActivity activity;
	LinearLayout topBannerLinear;
	BitmapDrawable background;
	Bitmap bmp;
	/**
	 * Starts empty so the UI-thread check skips the background when no banner URL arrives; with an
	 * empty URL, getBitmapFromURL hits a MalformedURLException and returns null.
	 */
	String TopBanner = "";
	/**
	 * Stay null until getAdvertisingBanner sets them; the click listener compares with literals
	 * first, so a null flag makes taps do nothing.
	 */
	String IsTopBannerClickable, TopBannerLink;
	 RenveliaPref pref ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,

	Bundle savedInstanceState) {
		
		return inflater.inflate(

		R.layout.fragment_favorites, container, false);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initView();
		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", "FavoritesFragment");
		// pref is created inside initView, so this has to follow that call.
		locationNameTv.setText("Location: " +  pref.getCityName());
		initListener();

	}

	public void initView() {

		 // Created here because onActivityCreated reads the city name from it as soon as initView
		 // returns.
		 pref = new RenveliaPref(getActivity());
		Typeface tfGothamMedium = Typeface.createFromAsset(getActivity().getAssets(),
				"Gotham-Medium.ttf");

		// getView() already holds the layout inflated in onCreateView, since onActivityCreated
		// runs after it.
		locationNameTv = (TextView) getView().findViewById(
				R.id.favoriteslocation_tv);
		locationNameTv.setText("Location: " +  pref.getCityName());
		locationNameTv.setTypeface(tfGothamMedium);

		moviesBtn = (Button) getView().findViewById(R.id.favorites_movies_btn);
		cinemasBtn = (Button) getView().findViewById(R.id.favorites_cinemas_btn);
		promoBtn = (Button) getView().findViewById(R.id.favorites_promo_btn);
		topBannerLinear = (LinearLayout) getView().findViewById(R.id.topBannerLinear);
		
		// The SOAP call and the image download are network work, so they run off the main thread;
		// the fields they write are read later inside runOnUiThread.
		AsyncTask.execute(new Runnable() {

			@Override
			public void run() {
				try {

					// Runs synchronously, so TopBanner is already set, or still empty, when the
					// download on the next line starts.
					getAdvertisingBanner("36");
					bmp = getBitmapFromURL(TopBanner);

					background = new BitmapDrawable(bmp);
					// Views may only be changed on the UI thread, so the finished drawable is
					// handed back there.
					getActivity().runOnUiThread(new Runnable() {

						@Override
						public void run() {

							if (!TopBanner.equals("")) {
								topBannerLinear.setBackgroundDrawable(background);
							}

						}
					});

				} catch (Exception e) {
					// Also catches runtime errors such as a ClassCastException from the response
					// cast in getAdvertisingBanner, so a bad reply only skips the banner.
					e.printStackTrace();
				}

			}
		});
		
		topBannerLinear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// "1" opens TopBannerLink in a viewing app, "2" opens a chooser for an email with
				// a fixed recipient, and any other value does nothing.
				if ("1".equals(IsTopBannerClickable)) {
					 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TopBannerLink));
                       startActivity(intent);
				} else
					 if("2".equals(IsTopBannerClickable)){
						 Intent email = new Intent(Intent.ACTION_SEND);
							email.setType("plain/text");
							String [] email_id = {"feedback@mail.example"};
							email.putExtra(Intent.EXTRA_EMAIL, email_id);
					        startActivity(Intent.createChooser(email, ""));
				          }
			}
		});
		
		((MainActivity) getActivity()).clickOnFavorites();
	}

	/**
	 * Each button follows the same sequence: save the fragment recorded as current, record the new
	 * one, then replace the container content with a slide animation.
	 */
	public void initListener() {
		moviesBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FavMoviesFragment nextFrag = new FavMoviesFragment();
			
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				// Copies the fragment recorded as current into FragmentContainer before the record
				// is overwritten below, so the screen being left stays stored.
				FragmentContainer.setFragment(CurrentFragmentSingletone
						.getFragment());

				if (nextFrag != null) {
					FragmentTransaction trans = getFragmentManager()
							.beginTransaction();
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(nextFrag);
					trans.setCustomAnimations(R.anim.enter_from_right,
							R.anim.exit_to_left);
					// Every sub-screen is added under the same tag "fragment", replacing whatever
					// occupies frame_container.
					trans.replace(R.id.frame_container, nextFrag,
							"fragment");
					trans.commit();
				}
			}
		});
		
		cinemasBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FavCinemasFragment nextFrag = new FavCinemasFragment();
			
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				FragmentContainer.setFragment(CurrentFragmentSingletone
						.getFragment());

				if (nextFrag != null) {
					FragmentTransaction trans = getFragmentManager()
							.beginTransaction();
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(nextFrag);
					trans.setCustomAnimations(R.anim.enter_from_right,
							R.anim.exit_to_left);
					trans.replace(R.id.frame_container, nextFrag,
							"fragment");
					trans.commit();
				}
			}
		});
		
		promoBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FavPromoFragment nextFrag = new FavPromoFragment();
			
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				FragmentContainer.setFragment(CurrentFragmentSingletone
						.getFragment());

				if (nextFrag != null) {
					FragmentTransaction trans = getFragmentManager()
							.beginTransaction();
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(nextFrag);
					trans.setCustomAnimations(R.anim.enter_from_right,
							R.anim.exit_to_left);
					trans.replace(R.id.frame_container, nextFrag,
							"fragment");
					trans.commit();
				}
			}
		});
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * Opens an HTTP connection and decodes the body with BitmapFactory. It returns null on any
	 * IOException, including a malformed or empty URL, and decodeStream also returns null when the
	 * bytes are not an image.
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
	
	/**
	 * Sends a SOAP 1.1 GetMobilePageContent request with the given PageId to the live or test URL,
	 * chosen by whether connect_to_live is "1", with a 60000 ms timeout. Transport errors are only
	 * logged, and reading the response is still attempted. The reply is a JSON string; only when
	 * ErrorDesc is "0" are the banner fields changed.
	 */
	public void getAdvertisingBanner(String pageId) {
		String SOAP_ACTION = "http://tempuri.org/ISchedule/GetMobilePageContent";

		String SERVER_URL = "";
		if (getResources().getString(R.string.connect_to_live).equals("1")) {
			SERVER_URL = getResources().getString(R.string.live_api_schedule_link);
		} else {
			SERVER_URL = getResources().getString(R.string.test_api_schedule_link);
		}

		// Create request
		SoapObject request = new SoapObject("http://tempuri.org/",
				"GetMobilePageContent");

		request.addProperty("PageId", pageId);
	

		// Create envelope
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);

		envelope.implicitTypes = true;
		envelope.setOutputSoapObject(request);
		// Makes ksoap2 build the request in the form that .NET services expect.
		envelope.dotNet = true;

		// Create HTTP call object
		HttpTransportSE androidHttpTransport = new HttpTransportSE(SERVER_URL,
				60000);

		androidHttpTransport.debug = true;
		try {

			// Invoke web service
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

			// Get the response
			Object response = envelope.getResponse();

			// Assumes the result is a primitive holding text; any other result type throws
			// ClassCastException, which is not caught here and reaches the caller's catch.
			String responseStr = ((SoapPrimitive) envelope.getResponse()).toString();
			Log.i("RESPONSE ", response.toString());

			Log.i("RESPONSE ", responseStr);

			JSONObject jObj = new JSONObject(responseStr);

			// getString throws JSONException if the key is missing, caught below, leaving the
			// banner fields unchanged.
			String errorDesc = jObj.getString("ErrorDesc"); // Message
															// from
															// API

			JSONArray pageContents;
			if (errorDesc.equals("0")) {

				final String mobilePageContents = jObj.getString("MobilePageContents");

				pageContents = new JSONArray(mobilePageContents);

				// Each element overwrites the same three fields, so the last one wins; with two
				// entries, the second entry's banner is shown.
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
}
