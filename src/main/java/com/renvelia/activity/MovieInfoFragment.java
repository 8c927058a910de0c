/*
 * Shows the details of one movie fetched from a SOAP schedule service, and lets the user step
 * through a list of movie ids, add or remove a favourite, open a trailer, buy tickets or tap a top
 * banner. onActivityCreated runs initView, which binds views, applies fonts and starts a
 * background banner download, then initListener, then callService when the network is up. The
 * movie id in RenveliaPref is the shared state: the arrow buttons write a new id there before
 * calling callService, and callService reads it back. Each response fills fields such as movieId,
 * isFavourite, url and isScheduleAvailable, which the click handlers read later.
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
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.ImageLoader;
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

public class MovieInfoFragment extends Fragment{
	/**
	 * Filled from the movie JSON in callService; the fields are only bound in initView, so they
	 * are null until that has run.
	 */
	TextView locationNameTv, bahasaContentTv,movieNameTv, openingDateTv,castTv, directorTv, languageTv, 
	genreTv, runtimeTv,ratingTv;
	ImageView movieImageIv;
	Button addToFavoriteBtn,trailerBtn, btnLeft, btnRight, buyTicketsBtn;
	/**
	 * status "coming" hides the buy button and sets comingStatus to "1", which is sent with
	 * favourite requests. url and isFavourite start empty, so tapping before a response sees "No
	 * Trailer available." and the remove path.
	 */
	String status, movieId, url = "", comingStatus = "", isScheduleAvailable = "", isFavourite ="";
	ImageLoader imageLoader;
	LinearLayout contentLayout,topBannerLinear;
	MainActivity activity;
	RenveliaPref pref;
	/**
	 * indexMovieId is the position in movieIdList that the arrow buttons move from; it starts at 0
	 * and is resynced to the loaded movieId after each response.
	 */
	ArrayList<String> movieIdList;
	int indexMovieId;
	/**
	 * A value of 1 hides both arrow buttons in initView.
	 */
	int fvr = 0;

	/**
	 * Banner fields are written on a background thread by getAdvertisingBanner and read on the UI
	 * thread and by the banner click listener; TopBanner stays empty unless the service returns a
	 * banner.
	 */
	String TopBanner="";
	String TopBannerLink;
	String IsTopBannerClickable;
	Bitmap bmp;
	BitmapDrawable background;
	
	
	/**
	 * Keeps the arguments for later lifecycle callbacks; status must be non-null because initView
	 * calls equals on it.
	 */
	public MovieInfoFragment(String status, ArrayList<String> movieIdList, int fvr) {
		this.status = status;
		this.movieIdList = movieIdList;
		this.fvr = fvr;
	}
	
	
   
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_movie_info, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Log.d("Current Fragment: ", "MovieInfoFragment");
		
		// initView must run first: it creates pref, which the next-but-one line reads for the city
		// name, and it binds locationNameTv.
		initView();
		activity = (MainActivity)getActivity();
		locationNameTv.setText("Location: "+ pref.getCityName());
		initListener();
		
		// Without a network a dialog is shown instead, and its OK button calls
		// activity.callBackPress().
		if(Utils.isNetworkAvailable(getActivity())) {
			callService();
		}else {
			new AlertDialogForInternetChecking(getActivity(), SplashActivity.internetMsg, new DialogListener() {
				@Override
				public void onOkClick() {
					activity.callBackPress();
					
				}
			}).show();
		}
	}

	public void initView() {
		// Both typefaces load the same asset, so bold and heavy text look alike.
		Typeface boldFace = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
		Typeface heavyFace = Typeface.createFromAsset(getActivity().getAssets(),"Gotham-Medium.ttf");
		pref = new RenveliaPref(getActivity());
		
		imageLoader = new ImageLoader(getActivity());
		
		bahasaContentTv = (TextView)getView().findViewById(R.id.movie_info_bahasa_tv);
		bahasaContentTv.setTypeface(boldFace);
		
		locationNameTv = (TextView)getView().findViewById(R.id.movie_info_location_tv);
		locationNameTv.setTypeface(heavyFace);
		movieNameTv = (TextView)getView().findViewById(R.id.movie_info_movie_name_tv);
		openingDateTv = (TextView)getView().findViewById(R.id.movie_info_opening_date_tv);
	TextView	openingDateTvN  = (TextView)getView().findViewById(R.id.movie_info_opening_date_tv_n);
		openingDateTvN.setTypeface(boldFace);
		openingDateTv.setTypeface(boldFace);
		castTv = (TextView)getView().findViewById(R.id.movie_info_cast_tv);
	TextView	castTvN = (TextView)getView().findViewById(R.id.movie_info_cast_tv_n);
		castTvN.setTypeface(boldFace);
		castTv.setTypeface(boldFace);
		directorTv = (TextView)getView().findViewById(R.id.movie_info_director_tv);
	TextView	directorTvN = (TextView)getView().findViewById(R.id.movie_info_director_tv_n);
		directorTvN.setTypeface(boldFace);
		directorTv.setTypeface(boldFace);
		languageTv = (TextView)getView().findViewById(R.id.movie_info_language_tv);
	TextView	languageTvN = (TextView)getView().findViewById(R.id.movie_info_language_tv_n);
		languageTvN.setTypeface(boldFace);
		languageTv.setTypeface(boldFace);
		genreTv = (TextView)getView().findViewById(R.id.movie_info_genre_tv);
	TextView	genreTvN = (TextView)getView().findViewById(R.id.movie_info_genre_tv_n);
		genreTvN.setTypeface(boldFace);
		genreTv.setTypeface(boldFace);
		runtimeTv = (TextView)getView().findViewById(R.id.movie_info_runtime_tv);
	TextView	runtimTvN = (TextView)getView().findViewById(R.id.movie_info_runtime_tv_n);
		runtimTvN.setTypeface(boldFace);
		runtimeTv.setTypeface(boldFace);
		ratingTv = (TextView)getView().findViewById(R.id.movie_info_rating_tv);
	TextView	ratingTvN = (TextView)getView().findViewById(R.id.movie_info_rating_tv_n);
		ratingTvN.setTypeface(boldFace);
		ratingTv.setTypeface(boldFace);
		
		contentLayout = (LinearLayout)getView().findViewById(R.id.fragment_movie_content_layout);
		movieImageIv =(ImageView)getView().findViewById(R.id.movie_info_movie_iv);
		
		addToFavoriteBtn = (Button)getView().findViewById(R.id.movie_info_add_to_favourite_btn);
		addToFavoriteBtn.setTypeface(heavyFace);
		trailerBtn = (Button)getView().findViewById(R.id.movie_info_trailer_btn);
		trailerBtn.setTypeface(heavyFace);
		buyTicketsBtn = (Button)getView().findViewById(R.id.movie_info_buy_tickets_btn); 
		buyTicketsBtn.setTypeface(heavyFace);
		
		btnLeft = (Button)getView().findViewById(R.id.btnLeft);
		btnRight = (Button)getView().findViewById(R.id.btnRight);
		
		// fvr == 1 hides both arrows, so the user cannot step through movieIdList.
		if(fvr ==1){
			btnLeft.setVisibility(View.INVISIBLE);
			btnRight.setVisibility(View.INVISIBLE);
		}
		
		// Any status other than "coming" is treated as showing now and sends comingStatus "0".
		if(status.equals("coming")){
			buyTicketsBtn.setVisibility(View.INVISIBLE);
			comingStatus = "1";
		}else {
			comingStatus = "0";
		}
		
		topBannerLinear = (LinearLayout)getView().findViewById(R.id.topBannerLinear);
		// The banner lookup and image download block on the network, so they run on AsyncTask's
		// background executor. Only the drawable is applied back on the UI thread. If no banner is
		// returned, TopBanner stays "", new URL("") throws, getBitmapFromURL returns null, and the
		// UI check skips the background.
		AsyncTask.execute(new Runnable() {
		    @Override
		    public void run() {
		        try {
		              getAdvertisingBanner("34");
		              bmp=getBitmapFromURL(TopBanner);

		              background = new BitmapDrawable(bmp);

		              // apply the banner on the UI thread
		              getActivity().runOnUiThread(new Runnable() {
		                  @Override
		                  public void run() {
		                      // Applies the background only when the service returned a banner
		                      // URL.
		                      if(!TopBanner.equals("")) {
		                    	  topBannerLinear.setBackgroundDrawable(background);
		                      }
		                  }
		              });
		          } catch (Exception e) {
		              e.printStackTrace();
		          }
		    }
		});

		
		topBannerLinear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// "1" opens TopBannerLink in a viewer and "2" opens an email chooser addressed to
				// the feedback address; any other value, including null before the banner loads,
				// does nothing.
				if("1".equals(IsTopBannerClickable)){
					Intent intent = new Intent(Intent.ACTION_VIEW, 
							Uri.parse(TopBannerLink));
					startActivity(intent);
				}else if("2".equals(IsTopBannerClickable)){
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("plain/text");
					i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"feedback@mail.example"});
					startActivity(Intent.createChooser(i, ""));
				}
			}
		});
		
		
		((MainActivity)getActivity()).setHeaderText("MOVIES");
	}
	
	public void  initListener() {
		addToFavoriteBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the exact text "False" adds; "True", an empty value or anything else sends
				// a remove request.
				if(!isFavourite.equals("") && isFavourite.equals("False")){
					callAddFavorite(movieId);
				} else {
					callRemoveFromFavorite(movieId);
				} 
			}
		});
		
		trailerBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The trailer string is split on "/" and its last segment is passed to
				// ShowVideoActivity; for example "a/b/c" gives the extra "c". A value with no
				// slash gives one element and shows the no-trailer alert.
				String[] result = url.split("/");
				if(result.length > 1)
				{
					Intent intent = new Intent(getActivity(), ShowVideoActivity.class);
					intent.putExtra("url", result[result.length-1]);
					getActivity().startActivity(intent);
				}else {
					((MainActivity)getActivity()).showCustomAlert("No Trailer available.");
				}
			}
		});
		
		
		
		buyTicketsBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the displayed movie name, the id from the last response and the preferred
				// city, with empty strings for the other arguments and "movie" as a mode value.
				BuyTicketsFragment buyTicketFragment = new BuyTicketsFragment(movieNameTv.getText().toString().trim(), movieId, pref.getCityName() , "", "", "", "movie", "");

				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				// Before the replace, the fragment currently held by CurrentFragmentSingletone is
				// stored in FragmentContainer, then the new ticket fragment is registered as
				// current.
				FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());
				
				if(buyTicketFragment!=null)
				{
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(buyTicketFragment);
					transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
					transaction.replace(R.id.frame_container, buyTicketFragment, "fragment");
					transaction.commit();
				}
			}
		});
		
		btnLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Moves back with wraparound, for example size 3 at index 0 goes to 2. The list
				// must be non-empty, because get(-1) would throw.
				if(indexMovieId == 0){
					indexMovieId = movieIdList.size()-1;
					pref.setMovieId(movieIdList.get(indexMovieId));
				} else {
					indexMovieId = indexMovieId-1;
					pref.setMovieId(movieIdList.get(indexMovieId));
				}
					// callService loads whatever id is in pref, so storing the id first is what
					// selects the next movie.
					callService();
			}
		});
		
		btnRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Moves forward with wraparound, for example size 3 at index 2 goes back to 0.
				if(indexMovieId == movieIdList.size()-1){
					indexMovieId = 0;
					pref.setMovieId(movieIdList.get(indexMovieId));
				} else {
					indexMovieId = indexMovieId+1;
					pref.setMovieId(movieIdList.get(indexMovieId));
				}
					callService();
			}
		});
		
	}
	
	/**
	 * Blocking SOAP call that fills the TopBanner fields for the given page id, and must run off
	 * the main thread. The string resource connect_to_live picks the live or test endpoint, and
	 * the transport timeout is 60 seconds. Transport errors are only logged, and the method still
	 * goes on to read the envelope.
	 */
	public void getAdvertisingBanner(String pageId){
        String apiLink;
        if((getResources().getString(R.string.connect_to_live)).equals("1"))
            apiLink = getResources().getString(R.string.live_api_schedule_link);
        else
            apiLink = getResources().getString(R.string.test_api_schedule_link);

        final String NAMESPACE = "http://tempuri.org/";
        final String URL = apiLink;
        final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetMobilePageContent";
        final String METHOD_NAME = "GetMobilePageContent";

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        request.addProperty("PageId",pageId);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet and implicitTypes make ksoap2 encode the request in the form a .NET WCF service
        // expects.
        envelope.implicitTypes = true;
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;
        HttpTransportSE transporter = new HttpTransportSE(URL, 60 * 1000);
        transporter.debug = true;
        try {
            transporter.call(SOAP_ACTION, envelope);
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
            Object result = envelope.getResponse();
            // The response is expected as a single string primitive holding JSON; another response
            // type makes the cast throw.
            SoapPrimitive resultString = (SoapPrimitive) envelope.getResponse();
            final String res = resultString.toString();
            StringBuffer responseSoap = new StringBuffer(result.toString());
            Log.i("RESPONSE ", String.valueOf(responseSoap));
            Log.i("RESPONSE ", res);
            JSONObject resObj = new JSONObject(res);
            String errDesc = resObj.getString("ErrorDesc");
            {
                // ErrorDesc "0" means success; any other value leaves the banner fields unchanged.
                if (errDesc.equals("0")) {
                    String mobilePageContentsString = resObj.getString("MobilePageContents");
                    // MobilePageContents holds a JSON array encoded as a string, so it is parsed a
                    // second time.
                    JSONArray mobilePageContentsArray = new JSONArray(mobilePageContentsString);
                    // Each entry overwrites the three banner fields, so with several entries the
                    // last one wins.
                    for (int j = 0; j < mobilePageContentsArray.length(); j++) {
                        JSONObject mobilePageContentsJsonObj = mobilePageContentsArray.getJSONObject(j);
                        TopBanner = mobilePageContentsJsonObj.getString("TopBanner");
                        Log.i("HERE TopBanner",TopBanner);
                        IsTopBannerClickable = mobilePageContentsJsonObj.getString("IsTopBannerClickable");
                        TopBannerLink = mobilePageContentsJsonObj.getString("TopBannerLink");
                    }
                }
            }

        } catch (SoapFault f) {
            Log.e("SOAPLOG", f.getMessage());
            f.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Sends a remove-favourite request with the device id, the movie id, a fixed "1" and
	 * comingStatus. The callback treats only the trimmed text "Success" as a success; it then sets
	 * isFavourite to "False" and relabels the button so the next tap adds. The callback calls
	 * setNotClickable after either result.
	 */
	public void callRemoveFromFavorite(String movieId) {
		activity.setClickable(); 
		Schedule schedule = new Schedule(new IWsdl2CodeEvents() {
			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Response: "+ Data.toString());
				if(Data.toString().trim().equals("Success")) {
					new AlertDialog(getActivity(), "Successfully removed from your favorite", new DialogListener() {
						@Override
						public void onOkClick() {
							
							}
					}).show();
					
					isFavourite = "False";
					addToFavoriteBtn.setText("Add To Favorites");
				} else {
					new AlertDialog(getActivity(), "Not removed from your favorite", new DialogListener() {
						@Override
						public void onOkClick() {
							
							}
					}).show();
				}
					
				activity.setNotClickable();
			}
			
			@Override
			public void Wsdl2CodeFinishedWithException(Exception e) {				
			}
			
			@Override
			public void Wsdl2CodeEndedRequest() {			
			}
			
			@Override
			public void Wsdl2CodeStartedRequest() {			
			}
		});
		
		try {
			// A failure to start the request is only printed; no dialog is shown.
			schedule.MoviesRemoveFromFavoritesAsync(pref.getDeviceId(), movieId, "1", comingStatus, getActivity());
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Mirrors callRemoveFromFavorite. On a "Success" response it sets isFavourite to "True" and
	 * relabels the button so the next tap removes.
	 */
	public void callAddFavorite(String movieId) {
		activity.setClickable(); 
		Schedule schedule = new Schedule(new IWsdl2CodeEvents() {
			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Response: "+ Data.toString());
				if(Data.toString().trim().equals("Success")) {
					new AlertDialog(getActivity(), "Successfully added to your favorite", new DialogListener() {
						@Override
						public void onOkClick() {
							
							}
					}).show();
					
					isFavourite = "True";
					addToFavoriteBtn.setText("Remove From Favorites");
				} else {
					new AlertDialog(getActivity(), "Not added to your favorite", new DialogListener() {
						@Override
						public void onOkClick() {
							
							}
					}).show();
				}
					
				activity.setNotClickable();
			}
			
			@Override
			public void Wsdl2CodeFinishedWithException(Exception e) {				
			}
			
			@Override
			public void Wsdl2CodeEndedRequest() {			
			}
			
			@Override
			public void Wsdl2CodeStartedRequest() {			
			}
		});
		
		try {
			schedule.MoviesAddToFavoritesAsync(pref.getDeviceId(), movieId, "1", comingStatus, getActivity());
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Requests details for the movie id and status stored in pref and fills the screen from the
	 * JSON reply. activity.setClickable() is called before the request and setNotClickable() once
	 * the finished callback has handled the reply.
	 */
	public void callService() {
		activity.setClickable(); 
		Schedule schedule = new Schedule(new IWsdl2CodeEvents() {
			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				    try {
				    	contentLayout.setVisibility(View.VISIBLE);
				    	System.out.println("Movie Info: "+ Data.toString());
				    	JSONObject resObj = new JSONObject(Data.toString());
				    	// optString returns "" when ErrorDesc is missing, so a reply without it
				    	// shows the unavailable dialog, which goes back on OK.
				    	if(resObj.optString("ErrorDesc").equals("0")) {
				    		JSONArray moviesArray = resObj.optJSONArray("Movies");
				    		// If Movies is missing, optJSONArray returns null and the loop throws;
				    		// the catch below swallows it. With several entries, the values of the
				    		// last one stay on screen.
				    		for(int i=0; i< moviesArray.length(); i++) {
				    			JSONObject moviesObj = moviesArray.optJSONObject(i);
				    			movieId = moviesObj.optString("MovieId");
				    			movieNameTv.setText(moviesObj.optString("MovieName"));
				    			openingDateTv.setText(moviesObj.optString("ReleaseDate"));
				    			castTv.setText(moviesObj.optString("CastNCrew"));
				    			directorTv.setText(moviesObj.optString("Director"));
				    			languageTv.setText(moviesObj.optString("Language"));
				    			genreTv.setText(moviesObj.optString("Gener"));
				    			runtimeTv.setText(moviesObj.optString("MovieLength"));
				    			ratingTv.setText(moviesObj.optString("MovieRatings"));
				    			bahasaContentTv.setText(Html.fromHtml(moviesObj.optString("Synopsys")));
				    			isScheduleAvailable = moviesObj.optString("IsScheduleAvail");
				    			isFavourite = moviesObj.optString("IsFavourite");
				    			url  = moviesObj.optString("Trailer");
				    			// Spaces in the thumbnail path are replaced with %20 so the image
				    			// loader gets a valid URL.
				    			imageLoader.DisplayImage(moviesObj.optString("ThumbnailImage").replace(" ", "%20").trim(), movieImageIv);
				    			// The button label follows the same rule as the click handler:
				    			// only "False" offers adding.
				    			if(!isFavourite.equals("") && isFavourite.equals("False")) {
									addToFavoriteBtn.setText("Add To Favorites");
								} else {
									addToFavoriteBtn.setText("Remove From Favorites");
								} 
				    		}
				    		
				    		System.out.println("isScheduleAvailable/////:::" + isScheduleAvailable);
				    		// A schedule of "1" shows the buy button even for coming movies; "0"
				    		// for a coming movie keeps it hidden; other cases keep the visibility
				    		// set in initView.
				    		if(isScheduleAvailable.equals("1")){
								buyTicketsBtn.setVisibility(View.VISIBLE);
							} else if (status.equals("coming") && isScheduleAvailable.equals("0")) {
								buyTicketsBtn.setVisibility(View.INVISIBLE);
							}
				    		
				    		System.out.println("Moviidlist:::::::://////" + movieIdList);
				    		// Keeps the arrow position in step with the movie shown; if the
				    		// returned id is not in the list, the index keeps its old value.
				    		if(movieIdList.size() > 0){
				    			if(movieIdList.contains(movieId)){
				    				indexMovieId = movieIdList.indexOf(movieId);
				    			}	    			
				    		} 
				    		
				    	}else {
				    		new AlertDialog(getActivity(), "Movie details are not available", new DialogListener() {
								@Override
								public void onOkClick() {
									activity.callBackPress();
									}
							}).show();
						}
				   } catch (Exception e1) {
					e1.printStackTrace();
				 }
				// Placed after the catch, so it also runs when parsing fails.
				activity.setNotClickable();
			}
			
			@Override
			public void Wsdl2CodeFinishedWithException(Exception e) {				
			}
			
			@Override
			public void Wsdl2CodeEndedRequest() {			
			}
			
			@Override
			public void Wsdl2CodeStartedRequest() {			
			}
		});
		
		try {
			// The status sent comes from pref, not from the status field passed to the
			// constructor.
			schedule.GetMovieDetailsAsync(pref.getDeviceId(), pref.getMovieId(), pref.getMovieStatus(), getActivity());
			System.out.println("Movie ID:::" + pref.getMovieId() + "Status:::" + pref.getMovieStatus());
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Blocking download that decodes the response body into a Bitmap. It returns null on any
	 * IOException, which includes a malformed or empty URL, and decodeStream also returns null for
	 * data it cannot decode.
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
}
