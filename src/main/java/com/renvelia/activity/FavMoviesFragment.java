/*
 * Shows the device's favourite movies in a grid, loaded through the Schedule SOAP client, with an
 * advertising banner above it. onActivityCreated runs initView, which binds views, builds pref and
 * starts the background banner fetch. It then shows the saved city name and either requests the
 * favourites list or shows a no-network dialog whose OK goes back. The list response fills
 * dataList and movieIdList in the same order, and initGrid rebuilds the adapter from both.
 * callRemoveFavorite removes one grid position from both lists once the service confirms. The
 * banner fields are written on a background thread and read later by the banner click listener.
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

import com.renvelia.adapter.FavMoviesAdapter;
import com.renvelia.bean.MovieTo;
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

public class FavMoviesFragment extends Fragment {

	TextView locationNameTv;
	GridView gridView;
	/**
	 * Grid rows, replaced with a new list on every list response; position i must match
	 * movieIdList position i.
	 */
	ArrayList<MovieTo> dataList;
	FavMoviesAdapter adapter;
	/**
	 * MovieId of each row, in dataList order; created only when a list response parses with
	 * ErrorDesc "0".
	 */
	ArrayList<String> movieIdList;
	RenveliaPref pref;
	MainActivity activity;
	/**
	 * Banner image URL; the empty default means no banner, and the UI-thread check skips the
	 * background while it stays empty.
	 */
	String TopBanner = "";
	LinearLayout topBannerLinear;
	BitmapDrawable background;
	Bitmap bmp;
	/**
	 * "1" makes a banner tap open TopBannerLink, "2" opens an email chooser, and any other value,
	 * including null, makes a tap do nothing.
	 */
	String IsTopBannerClickable;
	String TopBannerLink;

	/**
	 * Downloads and decodes an image synchronously, so it must run off the main thread; returns
	 * null on IOException, and decodeStream also returns null for bytes it cannot decode.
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
		return inflater.inflate(R.layout.fragment_fav_movies, container,
				false);
	}

	/**
	 * initView must run first because it creates pref and locationNameTv, which the next lines
	 * use.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		// Stored here for the dialog callbacks and for callService, which dereferences it
		// immediately.
		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", "FavMoviesFragment");
		locationNameTv.setText("Location: " + pref.getCityName());
		initListener();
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
	 * Binds the views, applies the asset font to both text views and starts the banner fetch; must
	 * run after onCreateView so getView() is non-null.
	 */
	public void initView() {
		Typeface font = Typeface.createFromAsset(getActivity().getAssets(),
				"Gotham-Medium.ttf");
		locationNameTv = (TextView) getView().findViewById(
				R.id.fav_movies_location_tv);
		locationNameTv.setTypeface(font);
		TextView textTv = (TextView) getView().findViewById(
				R.id.fav_movies_text_tv);
		textTv.setTypeface(font);
		gridView = (GridView) getView().findViewById(R.id.fav_movies_gv);
		dataList = new ArrayList<MovieTo>();

		pref = new RenveliaPref(getActivity());

		topBannerLinear = (LinearLayout) getView().findViewById(R.id.topBannerLinear);

		// The SOAP call and image download block on network I/O, so they run on AsyncTask's shared
		// executor; only the background update is posted back to the UI thread.
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// get the banner
					getAdvertisingBanner("37");
					bmp = getBitmapFromURL(TopBanner);
					background = new BitmapDrawable(bmp);
					getActivity().runOnUiThread(new Runnable() {
						public void run() {
							// When no banner was returned, TopBanner stays "" and the layout keeps
							// its own background.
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
				// Constant-first equals avoids a NullPointerException when the banner fetch never
				// set this field.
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

		((MainActivity) getActivity()).setHeaderText("MOVIES");
	}

	/**
	 * Grid item taps are registered but have no effect.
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
	 * Blocking SOAP call to GetMobilePageContent that fills TopBanner, IsTopBannerClickable and
	 * TopBannerLink; endpoint is the live link when the connect_to_live resource is "1", otherwise
	 * the test link, with a 60-second timeout.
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

		// ksoap2 settings: implicitTypes omits xsi:type attributes, and dotNet sets the namespace
		// format that .NET services expect.
		envelope.implicitTypes = true;
		envelope.setOutputSoapObject(request);
		envelope.dotNet = true;

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL, 60 * 1000);
		androidHttpTransport.debug = true;
		// Transport failures are only logged; execution continues to the response parsing below.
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

		// If the call failed there may be no response, and exceptions other than SoapFault and
		// JSONException propagate to the caller's catch in initView.
		try {
			Object result = envelope.getResponse();
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			String value = response.toString();


			StringBuffer sb = new StringBuffer(result.toString());
			Log.i("RESPONSE ", "" + sb);
			Log.i("RESPONSE ", value);
			JSONObject jsonResponse = new JSONObject(value);
			// Only ErrorDesc "0" counts as success; each MobilePageContents entry overwrites the
			// banner fields, so with two entries the second one's values are kept.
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
	 * Requests the favourites list for this device with list argument "1"; setClickable() is
	 * called before the request and setNotClickable() after the response is handled.
	 */
	public void callService() {
		activity.setClickable();
		@SuppressWarnings("deprecation")
		Schedule ws = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {

			}

			public void Wsdl2CodeFinished(String methodName, Object data) {
				System.out.println("Fav Movies: " + data.toString());
				dataList = new ArrayList<MovieTo>();
				// A trimmed response of zero or one character, such as "" or "0", counts as no
				// data and offers a dialog that goes back.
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
						// optString returns "" for a missing key, so a response without ErrorDesc
						// takes the "no movies" branch.
						if (jobj.optString("ErrorDesc").equals("0")) {
							JSONArray movieArray = jobj.optJSONArray("Movies");
							movieIdList = new ArrayList<String>();
							for (int i = 0; i < movieArray.length(); i++) {
								MovieTo to = new MovieTo();
								JSONObject movieObj = movieArray.optJSONObject(i);
								to.setMovieId(movieObj.optString("MovieId"));
								to.setMovieName(movieObj.optString("MovieName"));
								to.setMovieImage(movieObj.optString("ThumbnailImage"));
								to.setMovieRating(movieObj.optString("MovieRatings"));
								to.setMovieIsComing(movieObj.optString("IsComingSoon"));
								dataList.add(to);
								movieIdList
										.add(movieObj.optString("MovieId"));
							}
							// Built only after both lists are complete, so their indices line up.
							initGrid();
						} else {
							AlertDialog alert = new AlertDialog(getActivity(),
									"You haven't added any movies yet.",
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
				// Reached on every path through this callback, because parse errors are caught and
				// only printed.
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
			 ws.GetFavouriteListAsync(pref.getDeviceId(), "1", getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks the service to drop one favourite; position is the grid index to remove locally and
	 * must still be valid when the response arrives.
	 */
	public void callRemoveFavorite(String favoriteId, final int position,
								   String movieId) {
		@SuppressWarnings("deprecation")
		Schedule ws = new Schedule(new IWsdl2CodeEvents() {

			@Override
			public void Wsdl2CodeStartedRequest() {

			}

			public void Wsdl2CodeFinished(String methodName, Object data) {
				System.out.println("Response for removed: " + data.toString());
				// Only the exact reply "Success" after trimming counts as removed; any other reply
				// shows a dialog whose OK does nothing.
				if (data.toString().trim().equals("Success")) {
					dataList.remove(position);
					movieIdList.remove(position);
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
			ws.MoviesRemoveFromFavoritesAsync(pref.getDeviceId(), favoriteId,
					"1", movieId, getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates a fresh adapter from the current lists and passes this fragment to it; an empty list
	 * opens a non-cancelable dialog that goes back, so removing the only favourite (size 1 to 0)
	 * leaves the screen.
	 */
	public void initGrid() {
		adapter = new FavMoviesAdapter(getActivity(), dataList, movieIdList,
				this);
		gridView.setAdapter(adapter);
		if (dataList.size() == 0) {
			AlertDialog alert = new AlertDialog(getActivity(),
					"You haven't added any movies yet.", new DialogListener() {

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
