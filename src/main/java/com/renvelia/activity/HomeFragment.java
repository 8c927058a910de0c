/*
 * Home screen fragment that inflates its layout, styles the location label and connects one click
 * listener per button; each listener swaps the shared frame container to another screen. Before
 * each swap, the listener stores the outgoing fragment in FragmentContainer and registers the
 * incoming one in CurrentFragmentSingletone. It also shows the host's back button and clears its
 * exitStatus flag, which onActivityCreated sets again on return. A background runnable started in
 * initView calls a SOAP service for banner data, downloads the image and posts it to the banner
 * layout on the UI thread. The banner fields are written on that background thread and read later
 * by the UI runnable and the banner click handler. initView must run before initClickListener
 * because the listeners are attached to the buttons that initView looks up.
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
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

/**
 * This is Home screen of this app
 */
public class HomeFragment extends Fragment {
	
	/**
	 * Label showing the city name from preferences, prefixed with "Location: ".
	 */
	TextView locationNameTv;

	/**
	 * Button fields are looked up in initView and given listeners in initClickListener, so they
	 * are null until initView has run.
	 */
	Button moviesBtn;
	Button cinemasBtn;
	Button promosBtn;
	Button newsBtn;
	Button renveliaGoldBtn;
	Button ultraXdBtn;
	Button favoritesBtn;
	Button historyBtn;
	Button maxxCardBtn;
	Button juniorbutton;
	Button advertiseBtn;
	
	/**
	 * Preference wrapper created in initView; the MaxxCard listener reads it at click time to pick
	 * the screen to open.
	 */
	RenveliaPref pref;
	
	/**
	 * Host activity cast to MainActivity in onActivityCreated; the listeners use it to toggle the
	 * back button and exitStatus, which works because clicks can only happen after that
	 * assignment.
	 */
	MainActivity activity;


	/**
	 * Banner image address filled by getAdvertisingBanner; it starts empty, and the UI runnable
	 * only sets the background when this is non-empty.
	 */
	String TopBanner = "";
	/**
	 * Holds the banner action code: "1" opens TopBannerLink in a viewer, "2" opens a send chooser,
	 * and any other value, including null before the fetch, does nothing on click.
	 */
	String IsTopBannerClickable;
	String TopBannerLink;
	
	LinearLayout topBannerLinear;
	/**
	 * Bitmap and drawable are built on the background thread and read by the UI-thread runnable
	 * that applies the background.
	 */
	Bitmap bmp;
	BitmapDrawable background;
	/**
	 * Downloads src and decodes it into a Bitmap, blocking the calling thread, so it must not run
	 * on the main thread. An empty or malformed src raises MalformedURLException, which is an
	 * IOException, so the result is null. decodeStream also returns null when the bytes are not an
	 * image.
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

	/**
	 * Only delegates to the superclass; the host is fetched later with getActivity().
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_home, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d("Current Fragment: ", "HomeFragment");
		// Log tag built by concatenation, e.g. an Android release of "9" gives "AN_2.7_9"; a null
		// release leaves the suffix empty.
		Log.d("MAIN ACTIVITY: ", "AN_" + "2.7" + "_" + (Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : ""));
		// initView first, because initClickListener attaches listeners to the buttons that
		// initView looks up.
		initView();
		initClickListener();
		locationNameTv.setText("Location: "+pref.getCityName());
		activity = (MainActivity) getActivity();
		
		// Stores the device's Settings.Secure.ANDROID_ID through a separate preference instance,
		// so the value is saved on every visit to this screen.
		new RenveliaPref(getActivity()).setDeviceId(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
		this.activity.hideBackBtn();
		
		// Marks the home screen as the exit point; every navigation listener below sets this back
		// to false.
		this.activity.exitStatus = true;
		
	}


	
	

	/**
	 * Blocking SOAP call that fills TopBanner, IsTopBannerClickable and TopBannerLink for the
	 * given page. It is only called from the background runnable in initView. Transport errors are
	 * only logged, and the method still goes on to read the envelope. Exceptions other than
	 * SoapFault and JSONException propagate to that runnable's catch block.
	 */
	public void getAdvertisingBanner(String pageId)
	{
		
		String advViaApiURL;
		
		// Code for decide using Live api or test api
	      if(getResources().getString(R.string.connect_to_live).equals("1"))
	      {
	    	  // The connect_to_live string resource picks the endpoint: exactly "1" selects the
	    	  // live link, and any other value selects the test link.
	    	  advViaApiURL = getResources().getString(R.string.live_api_schedule_link);
	      }
	      else
	      {
	    	  advViaApiURL = getResources().getString(R.string.test_api_schedule_link);
	      }
		
		String GetMobilePageContent = "GetMobilePageContent";

		SoapObject request = new SoapObject("http://tempuri.org/", GetMobilePageContent);
		
		request.addProperty("PageId", pageId);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		
        // Implicit types leave the xsi:type attributes off the request properties, and dotNet
        // below sets the .NET-style namespace handling that the service expects.
        envelope.implicitTypes = true;  

        
        /*
         * Set output soap object
         */
        
        envelope.setOutputSoapObject(request); 
        
        
        /*
         * set is dot net to true
         */
        
        envelope.dotNet = true; 
        
        
        // Timeout is 60000 ms, i.e. 60 seconds, for the SOAP request.
        HttpTransportSE httpTransport = new HttpTransportSE(advViaApiURL, 60000);
        
       
        /*
         * Keeps the raw request and response for debugging
         */
        
        httpTransport.debug = true;   
        

		// call the HTTP transport to execute the SOAP service..
		try {
			httpTransport.call("http://tempuri.org/ISchedule/"+GetMobilePageContent, envelope);

		} catch (HttpResponseException e1) {
			Log.e("HTTPLOG", e1.getMessage());
			e1.printStackTrace();
		} catch (IOException e1) {
			Log.e("IOLOG", e1.getMessage());
			e1.printStackTrace();
		} catch (XmlPullParserException e1) {
			Log.e("XMLLOG", e1.getMessage());
			e1.printStackTrace();

		}
		
		// lets get the response.
		Object response;
		try {
			// The response is read twice: once as a plain Object for logging and once cast to
			// SoapPrimitive, whose text is the JSON payload.
			response = envelope.getResponse();
			
			SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
			String returnRespond = result.toString();

			Log.i("RESPONSE ", String.valueOf(new StringBuffer(response.toString())));
			
			Log.i("RESPONSE ", returnRespond);
			
			JSONObject jsonObj = new JSONObject(returnRespond);

			// getString throws JSONException when ErrorDesc is absent, which skips all parsing;
			// only the value "0" leads to the content branch.
			String errorDesc = jsonObj.getString("ErrorDesc");

			if(errorDesc.equals("0"))
			{
				
				// getString returns the text of the array whether the service sends it as a string
				// or as an array, so it is parsed again below.
				String AdvertismentData =  jsonObj.getString("MobilePageContents");
				
				/*
				 *  Parsing of JsonArray
				 */
				
				JSONArray arr = new JSONArray(AdvertismentData);

				// Each element overwrites the three banner fields, so the last element wins: with
				// two elements, the second one's banner is used. An empty array leaves the
				// previous values unchanged.
				for (int i = 0; i < arr.length(); i++) {

					/*
					 * Parsing of every Element
					 */
					
					JSONObject pageContent = arr.getJSONObject(i);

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
	 * Initialization all views Type Face
	 */
	public void initView()
	{
		// Preferences are created here, before any listener or the label needs them.
		pref = new RenveliaPref(getActivity());
		Typeface tfHeader = Typeface.createFromAsset(getActivity()
				.getAssets(), "Gotham-Medium.ttf");
		Typeface tfItem = Typeface.createFromAsset(getActivity()
				.getAssets(), "Gotham-Medium.ttf");

		locationNameTv = (TextView) getView().findViewById(
				R.id.home_location_tv);
		// Only the label gets the asset typeface; the buttons keep their layout styling.
		locationNameTv.setTypeface(tfItem);
		locationNameTv.setText("Location: "+pref.getCityName());

		moviesBtn = (Button) getView().findViewById(R.id.home_movies_btn);
		cinemasBtn = (Button) getView().findViewById(R.id.home_cinemas_btn);
		promosBtn = (Button) getView().findViewById(R.id.home_promos_btn);
		newsBtn = (Button) getView().findViewById(R.id.home_news_btn);
		renveliaGoldBtn = (Button) getView().findViewById(R.id.home_renvelia_gold_btn);
		ultraXdBtn = (Button) getView().findViewById(R.id.home_ultra_xd_btn);
		favoritesBtn = (Button) getView().findViewById(R.id.home_favorites_btn);
		historyBtn = (Button) getView().findViewById(R.id.home_history_btn);
		maxxCardBtn = (Button) getView().findViewById(R.id.home_max_card_btn);
		juniorbutton = (Button) getView().findViewById(R.id.home_junior_btn);
		advertiseBtn = (Button) getView().findViewById(R.id.home_advertise_btn);
		
		
		// Top Banner
		
		topBannerLinear = (LinearLayout) getView().findViewById(R.id.topBannerLinear);
		
		// Runs on AsyncTask's shared executor rather than the main thread, because the SOAP call
		// and image download both block. The UI change is posted back with runOnUiThread, since
		// views may only be touched on the main thread.
		AsyncTask.execute(new Runnable() {
	        @Override
	        public void run() {
	            try {

	        		getAdvertisingBanner("27");
	    			bmp = getBitmapFromURL(TopBanner);
	            	// BitmapDrawable accepts a null bitmap, so a failed download still yields a
	            	// drawable.
	            	background = new BitmapDrawable(bmp);
	            	
	                getActivity().runOnUiThread(new Runnable() {
	                    @Override
	                    public void run() {

	            	// The check is done on the UI thread after the fetch, so an empty TopBanner,
	            	// for example after a failed call, keeps the layout's own background.
	            	if(!"".equals(TopBanner))
	                topBannerLinear.setBackgroundDrawable(background);
	            	
	            	
	                    }
	                });

	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }
	    });
		
		// Top Banner
		topBannerLinear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Comparing the constant to the field keeps a null IsTopBannerClickable, before
				// the fetch completes, from throwing.
				if("1".equals(IsTopBannerClickable) )
				{
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(TopBannerLink));
				startActivity(i);
				}
				else if("2".equals(IsTopBannerClickable))
				{
					
					// ACTION_SEND with a fixed recipient, wrapped in a chooser with an empty title
					// so the user picks the handling app.
					Intent email = new Intent(Intent.ACTION_SEND);
					email.setType("plain/text");
					email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
					startActivity(Intent.createChooser(email, ""));
				}
			}
		});

		((MainActivity) getActivity()).clickOnHome();
	}

	/**
	 * Sets the click listeners of the home screen buttons
	 */
	public void initClickListener() {
		/*
		 * movie button in home screen
		 */
		moviesBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Every listener below follows this same sequence. It stores the fragment
				// currently registered as shown into FragmentContainer, and it must do so before
				// CurrentFragmentSingletone is overwritten, or the outgoing fragment would be
				// lost. It then shows the back button, clears exitStatus, registers the new
				// fragment and replaces frame_container with a right-to-left slide. The
				// transaction is not added to the back stack; the previous fragment is recorded in
				// FragmentContainer instead.
				MoviesFragment moviesFragment = new MoviesFragment();
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				FragmentContainer.setFragment(CurrentFragmentSingletone
						.getFragment());
				
				if(moviesFragment!=null)
				{
					activity.showBackBtn();
					activity.exitStatus = false;
					FragmentManager fragmentManager = getFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(moviesFragment);
					fragmentTransaction.setCustomAnimations(
							R.anim.enter_from_right, R.anim.exit_to_left);
					// The tag "fragment" is shared by every screen opened from here, so a lookup
					// by that tag finds whichever one is currently in the container.
					fragmentTransaction.replace(R.id.frame_container,
							moviesFragment, "fragment");
					fragmentTransaction.commit();
					
				}
				
			}
		});
		/*
		 * cinemas button in home screen
		 */
		cinemasBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same sequence as the movies listener, opening the cinemas screen.
				CinemasFragment cinemasFragment = new CinemasFragment();
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				FragmentContainer.setFragment(CurrentFragmentSingletone
						.getFragment());
				
				
				if(cinemasFragment!=null)
				{
					activity.showBackBtn();
					activity.exitStatus = false;
					FragmentManager fragmentManager = getFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(cinemasFragment);
					fragmentTransaction.setCustomAnimations(
							R.anim.enter_from_right, R.anim.exit_to_left);
					fragmentTransaction.replace(R.id.frame_container,
							cinemasFragment, "fragment");
					fragmentTransaction.commit();
					
				}
				
			}
		});
		
		advertiseBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same sequence, opening the advertisements screen.
				AdvertisementsFragment advertisementsFragment = new AdvertisementsFragment();
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				FragmentContainer.setFragment(CurrentFragmentSingletone
						.getFragment());
				
				
				if(advertisementsFragment!=null)
				{
					activity.showBackBtn();
					activity.exitStatus = false;
					FragmentManager fragmentManager = getFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(advertisementsFragment);
					fragmentTransaction.setCustomAnimations(
							R.anim.enter_from_right, R.anim.exit_to_left);
					fragmentTransaction.replace(R.id.frame_container,
							advertisementsFragment, "fragment");
					fragmentTransaction.commit();
					
				}
				
			}
		});
		/*
		 * Promo button in home screen
		 */
		promosBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same sequence, opening the promotions screen.
				PromoFragment promosFragment = new PromoFragment();
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				FragmentContainer.setFragment(CurrentFragmentSingletone
						.getFragment());
				
				if(promosFragment!=null)
				{
					activity.showBackBtn();
					activity.exitStatus = false;
					FragmentManager fragmentManager = getFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(promosFragment);
					fragmentTransaction.setCustomAnimations(
							R.anim.enter_from_right, R.anim.exit_to_left);
					fragmentTransaction.replace(R.id.frame_container,
							promosFragment, "fragment");
					fragmentTransaction.commit();
					
				}
				
			}
		});
		/*
		 * News button in home screen
		 */
		newsBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same sequence, opening the news screen.
				NewsFragment newsFragment = new NewsFragment();
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				FragmentContainer.setFragment(CurrentFragmentSingletone
						.getFragment());
				
				if(newsFragment!=null)
				{
					activity.showBackBtn();
					activity.exitStatus = false;
					FragmentManager fragmentManager = getFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(newsFragment);
					fragmentTransaction.setCustomAnimations(
							R.anim.enter_from_right, R.anim.exit_to_left);
					fragmentTransaction.replace(R.id.frame_container,
							newsFragment, "fragment");
					fragmentTransaction.commit();
					
				}
				
				
			}
		});
		/*
		 * Renvelia Gold button in home screen
		 */
		renveliaGoldBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same sequence, opening the Gold screen.
				RenveliaGoldFragment renveliaGoldFragment = new RenveliaGoldFragment();
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				FragmentContainer.setFragment(CurrentFragmentSingletone
						.getFragment());
				if(renveliaGoldFragment!=null)
				{
					activity.showBackBtn();
					activity.exitStatus = false;
					FragmentManager fragmentManager = getFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(renveliaGoldFragment);
					fragmentTransaction.setCustomAnimations(
							R.anim.enter_from_right, R.anim.exit_to_left);
					fragmentTransaction.replace(R.id.frame_container,
							renveliaGoldFragment, "fragment");
					fragmentTransaction.commit();
					
				}
				
			}
		});
		/*
		 * Ultra XD button in home screen
		 */
		ultraXdBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same sequence, opening the Ultra XD screen.
				UltraXDFragment ultraXDFragment = new UltraXDFragment();
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				FragmentContainer.setFragment(CurrentFragmentSingletone
						.getFragment());
				
				if(ultraXDFragment!=null)
				{
					activity.showBackBtn();
					activity.exitStatus = false;
					FragmentManager fragmentManager = getFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(ultraXDFragment);
					fragmentTransaction.setCustomAnimations(
							R.anim.enter_from_right, R.anim.exit_to_left);
					fragmentTransaction.replace(R.id.frame_container,
							ultraXDFragment, "fragment");
					fragmentTransaction.commit();
					
				}
				
				
			}
		});
		/*
		 * Favorites button in home screen
		 */
		favoritesBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same sequence, opening the favorites screen.
				FavoritesFragment favoritesFragment = new FavoritesFragment();
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				FragmentContainer.setFragment(CurrentFragmentSingletone
						.getFragment());
				
				
				if(favoritesFragment!=null)
				{
					activity.showBackBtn();
					activity.exitStatus = false;
					FragmentManager fragmentManager = getFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(favoritesFragment);
					fragmentTransaction.setCustomAnimations(
							R.anim.enter_from_right, R.anim.exit_to_left);
					fragmentTransaction.replace(R.id.frame_container,
							favoritesFragment, "fragment");
					fragmentTransaction.commit();
					
				}
				
			}
		});
		/*
		 * History button in home screen
		 */
		historyBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same sequence, opening the history screen.
				HistoryFragment historyFragment = new HistoryFragment();
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				FragmentContainer.setFragment(CurrentFragmentSingletone
						.getFragment());
				
				
				if(historyFragment!=null)
				{
					activity.showBackBtn();
					activity.exitStatus = false;
					FragmentManager fragmentManager = getFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(historyFragment);
					fragmentTransaction.setCustomAnimations(
							R.anim.enter_from_right, R.anim.exit_to_left);
					fragmentTransaction.replace(R.id.frame_container,
							historyFragment, "fragment");
					fragmentTransaction.commit();
					
				}
				
			}
		});
		
		
		/**
		 * MaxxCard button in home screen
		 */
		
		maxxCardBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Fragment fragment;
				// A stored login response longer than 10 characters after trimming opens the
				// welcome screen, while an empty or short value opens the card screen. For
				// example, an 11-character response leads to MaxxCardWelcomeFragment(false), and a
				// 4-character one to MaxxCardFragment.
				if(pref.getMaxxCardLoginResponse().trim().length()>10)
				{
					fragment = new MaxxCardWelcomeFragment(false);
					
				}
				else
				{
					fragment = new MaxxCardFragment();
				}

				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				// The outgoing fragment is recorded only after the target is chosen, but still
				// before CurrentFragmentSingletone is replaced below.
				FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());
				
				
				if(fragment!=null)
				{
					activity.showBackBtn();
					activity.exitStatus = false;
					FragmentManager fragmentManager = getFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
					
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(fragment);
					fragmentTransaction.setCustomAnimations(
							R.anim.enter_from_right, R.anim.exit_to_left);
					fragmentTransaction.replace(R.id.frame_container,
							fragment, "fragment");
					fragmentTransaction.commit();
				}

			}
		});
		/*
		 * Renvelia Junior button in home screen
		 */
		juniorbutton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same sequence as the other listeners, opening the junior screen.
				RenveliaJunior renveliaJunior = new RenveliaJunior();
				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				FragmentContainer.setFragment(CurrentFragmentSingletone
						.getFragment());
				
				
				if(renveliaJunior!=null)
				{
					activity.showBackBtn();
					activity.exitStatus = false;
					FragmentManager fragmentManager = getFragmentManager();
					FragmentTransaction fragmentTransaction = fragmentManager
							.beginTransaction();
					
					CurrentFragmentSingletone.getInstance();
					CurrentFragmentSingletone.setFragment(renveliaJunior);
					fragmentTransaction.setCustomAnimations(
							R.anim.enter_from_right, R.anim.exit_to_left);
					fragmentTransaction.replace(R.id.frame_container,
							renveliaJunior, "fragment");
					fragmentTransaction.commit();
					
				}
				
			}
		});

		

	}
}
