/*
 * Shows one promotion's details and lets the user add or remove it from favorites. When the
 * hosting activity is ready, the views are looked up, a background task fetches an advertising
 * banner through a raw SOAP call, and, if the network is up, the promotion is requested through
 * the asynchronous Schedule service. Every service call is bracketed by activity.setClickable
 * before the request and activity.setNotClickable in the finish callback. The favorite button's
 * action and label both follow the isFavourite string, which the details response sets and each
 * successful add or remove flips.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelia.bean.PromoDetailsTo;
import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.ImageLoader;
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
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class PromoDetailsFragment extends Fragment {
	TextView locationNameTv;
	MainActivity activity;
	TextView promoTitleTv, promoDescTv;
	ImageView promoImageIv;
	Button addToFavoriteBtn;
	WebView webView;
	RenveliaPref pref;
	/**
	 * promoId is filled from the details response and sent by the favorite calls; isFavourite
	 * holds the server's "True"/"False" text, and "" until details arrive.
	 */
	String promoId = "", isFavourite = "";
	ArrayList<PromoDetailsTo> dataList;
	ImageLoader imageLoader;
	LinearLayout conainerLayout, topBannerLinear;
	Bitmap bmp;
	BitmapDrawable background;
	/**
	 * Written by the background banner task and read later on the UI thread by the banner view and
	 * its click listener.
	 */
	String TopBanner = "",IsTopBannerClickable, TopBannerLink;
	
	/**
	 * Does blocking network I/O, so it is only called from the background task in initView.
	 * Returns null on any IOException, including a malformed or empty URL.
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
		return inflater.inflate(R.layout.fragment_promos_details, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.d("Current Fragment: ", "PromoDetailsFragment");
		// initView needs getView(), which exists only after onCreateView. activity must be
		// assigned before callService, which calls activity.setClickable.
		initView();
		activity = (MainActivity) getActivity();
		locationNameTv.setText("Location: " + pref.getCityName());
		// Must follow initView, which looks up the button that gets the listener.
		initListener();
		if(Utils.isNetworkAvailable(getActivity())){
			callService();
		} else{
			new AlertDialogForInternetChecking(getActivity(), SplashActivity.internetMsg, new DialogListener() {
				
				@Override
				public void onOkClick() {
					// Without a connection, confirming the dialog leaves the screen.
					activity.callBackPress();					
				}
			}).show();
		}
	}

	/**
	 * Init View
	 * */
	public void initView() {
		pref = new RenveliaPref(getActivity());
		imageLoader = new ImageLoader(getActivity());
		Typeface tfTypefaceNormal = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
		Typeface tfTypefaceItalic = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
		locationNameTv = (TextView) getView().findViewById(R.id.promos_details_setlocation_txt);
		locationNameTv.setTypeface(tfTypefaceNormal);
		locationNameTv.setText("Location: " + pref.getCityName());
		promoTitleTv = (TextView) getView().findViewById(R.id.promos_details_name_txt);
		promoImageIv = (ImageView) getView().findViewById(R.id.promos_details_promo_img);
		webView = (WebView) getView().findViewById(R.id.promo_details_webview);
		conainerLayout = (LinearLayout) getView().findViewById(R.id.promo_fragment_containr_layout);
		
		addToFavoriteBtn  = (Button) getView().findViewById(R.id.promos_details_addToFaver_rel);
		
		topBannerLinear = (LinearLayout) getView().findViewById(R.id.topBannerLinear);
		
		// The banner fetch and image download block, so they run off the UI thread. Only the view
		// update is posted back with runOnUiThread.
		AsyncTask.execute(new Runnable() {
		    @Override
		    public void run() {
		       try {
					getAdvertisingBanner("41");
			        bmp = getBitmapFromURL(TopBanner);
					background = new BitmapDrawable(bmp);
	                
	                getActivity().runOnUiThread(new Runnable() {
	                    public void run() {
	                    	// TopBanner stays "" when the banner call fails or returns no entries,
	                    	// and the layout keeps its default background.
	                    	if(!"".equals(TopBanner)) {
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
				
				// "1" opens TopBannerLink in a viewer, and "2" opens a send chooser with a fixed
				// recipient. Any other value, including null before the banner loads, does
				// nothing.
				if("1".equals(IsTopBannerClickable)) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(TopBannerLink));
					startActivity(browserIntent);
					
				} else if("2".equals(IsTopBannerClickable)) {
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			        emailIntent.setType("plain/text");
			        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@theater.example"});

			        startActivity(Intent.createChooser(emailIntent, ""));
					
				}
				
			}
		});
		
		((MainActivity) getActivity()).setHeaderText("PROMO");
	}

	public void initListener() {
		
		addToFavoriteBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Only the exact text "False" means add. Any other value, including "" before
				// details load, sends a remove request.
				if(!isFavourite.equals("") && isFavourite.equals("False")) {
					callAddFavorite(promoId);
				} else {
					callRemoveFavorite(promoId);
				}
				
			}
		});
	}
	
	public void callRemoveFavorite(String promoId) {
		activity.setClickable();
		// The callback handles only the finish event. The response text, trimmed, must equal
		// "Success" for the removal to count.
		Schedule service = new Schedule(new IWsdl2CodeEvents() {
		
			public void Wsdl2CodeFinishedWithException(Exception exception) {
								
			}
		
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Response: " + Data.toString());				
							
				if(Data.toString().trim().equals("Success")) {
					
					new AlertDialog(getActivity(), "Successfully removed from your favorite",new DialogListener() {
					
						@Override
						public void onOkClick() {
							
						}
					}).show();
					// Flipping state and label on success makes the next click send an add request
					// instead.
					isFavourite = "False";
					addToFavoriteBtn.setText("Add To Favorites");
				} else {
				
					new AlertDialog(getActivity(), "Not removed from your favorite", new DialogListener() {
					
						@Override
						public void onOkClick() {
							
						}
					}).show();
				}
				// Runs after both branches, so the activity's state is restored whether or not the
				// removal succeeded.
				activity.setNotClickable();
				
			}
		
			public void Wsdl2CodeEndedRequest() {
				
			}
		
			public void Wsdl2CodeStartedRequest() {
				
			}
		});
		try {
			service.RemoveFromFavoritesAsync(pref.getDeviceId(), promoId, "3", getActivity());
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
	}
	
	public void getAdvertisingBanner(String pageId) {
		String URL = "";
		// The string resource selects the endpoint: "1" means live, and any other value means
		// test.
		if(getResources().getString(R.string.connect_to_live).equals("1")){
			URL = getResources().getString(R.string.live_api_schedule_link);
		}else{
			URL = getResources().getString(R.string.test_api_schedule_link);			
		}	
		SoapObject request = new SoapObject("http://tempuri.org/", "GetMobilePageContent");	
		
		request.addProperty("PageId",pageId); 
		// SOAP 1.1 envelope with dotNet set; the call has a 60000 ms timeout.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.setOutputSoapObject(request);
		envelope.dotNet = true;
		HttpTransportSE androidHttpTransport= new HttpTransportSE(URL, 60000);
		androidHttpTransport.debug = true;	  	
		try{
			// Transport failures are only logged. Execution then goes on to read the envelope, and
			// getResponse may throw a SoapFault, which the second block catches.
			androidHttpTransport.call("http://tempuri.org/ISchedule/GetMobilePageContent", envelope);								
		} catch (HttpResponseException hre) {	
			Log.e("HTTPLOG", hre.getMessage());
			hre.printStackTrace();
		} catch (IOException ie){  
			Log.e("IOLOG", ie.getMessage());
			ie.printStackTrace();
		} catch (XmlPullParserException xppe) { 
			Log.e("XMLLOG", xppe.getMessage());
			xppe.printStackTrace();
		}
		try {
			Object result=  envelope.getResponse();
			// The service answers with a single primitive string holding JSON.
			String res = ((SoapPrimitive)envelope.getResponse()).toString();
			Log.i("RESPONSE ",String.valueOf(new StringBuffer(result.toString())));        	
			Log.i("RESPONSE ",res);        	
			JSONObject outerObject = new JSONObject(res);
			// "0" in ErrorDesc marks success. MobilePageContents is itself a JSON-encoded array
			// string, so it is parsed a second time.
			if(outerObject.getString("ErrorDesc").equals("0")){
				String mobilePageContent = outerObject.getString("MobilePageContents");
				JSONArray mobilePageContentArray = new JSONArray(mobilePageContent);
				// Each entry overwrites the three banner fields, so with two entries the second
				// one's banner, flag and link are used.
				for(int i=0; i < mobilePageContentArray.length(); i++){
					JSONObject jsonObj = mobilePageContentArray.getJSONObject(i);
					TopBanner = jsonObj.getString("TopBanner");
					Log.i("HERE TopBanner", TopBanner);
					IsTopBannerClickable = jsonObj.getString("IsTopBannerClickable");
					TopBannerLink = jsonObj.getString("TopBannerLink");
					
				}
			}
								      
		} catch (SoapFault sfe) { 
			Log.e("SOAPLOG", sfe.getMessage());
			sfe.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}	
	}
	
	public void callAddFavorite(String promoId) {
		activity.setClickable();
		// Mirrors callRemoveFavorite: a trimmed "Success" response means the add worked.
		Schedule service = new Schedule(new IWsdl2CodeEvents() {
		
			public void Wsdl2CodeFinishedWithException(Exception exception) {
							
			}
		
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Response: " + Data.toString());				
							
				if(Data.toString().trim().equals("Success")) {
					new AlertDialog(getActivity(), "Successfully added to your favorite", new DialogListener() {
					
						@Override
						public void onOkClick() {
							
						}
					}).show();
					// After a successful add, the next click on the button removes the promotion.
					isFavourite = "True";
					addToFavoriteBtn.setText("Remove From Favorites");
				} else {
					new AlertDialog(getActivity(), "Not added to your favorite", new DialogListener() {
					
						@Override
						public void onOkClick() {
							
						}
					}).show();
				}
				// Runs whether or not the add succeeded.
				activity.setNotClickable();
			}
		
			public void Wsdl2CodeEndedRequest() {
				
			}
		
			public void Wsdl2CodeStartedRequest() {
				
			}
		});
		try {
			service.AddToFavoritesAsync(pref.getDeviceId(), promoId, "3", getActivity());
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
	
	public void callService() {
		activity.setClickable();
		// Only the finish callback does work. It parses the JSON details and fills the title,
		// description web view, image and favorite label.
		Schedule service = new Schedule(new IWsdl2CodeEvents() {
			
			@Override
			public void Wsdl2CodeStartedRequest() {
				
			}
			
			@Override
			public void Wsdl2CodeFinishedWithException(Exception exception) {
				
			}
			
			@Override
			public void Wsdl2CodeFinished(String methodName, Object Data) {
				System.out.println("Promo Details: " + Data.toString());
				// The container is shown as soon as any response arrives, before the response is
				// checked.
				conainerLayout.setVisibility(View.VISIBLE);
				dataList = new ArrayList<>();
				PromoDetailsTo promoDetailsTo;
				try {
					JSONObject mainObject = new JSONObject(Data.toString());
					// optString returns "" for a missing ErrorDesc, which takes the failure
					// branch. The user sees the dialog and is sent back.
					if(mainObject.optString("ErrorDesc").equals("0")) {
						JSONArray promotionArr = mainObject.optJSONArray("Promotions");
						// A missing "Promotions" array gives null, and the resulting exception is
						// caught below. With several promotions, each one overwrites the views and
						// promoId, so the last one is shown.
						for(int i=0; i<promotionArr.length(); i++) {
							promoDetailsTo = new PromoDetailsTo();
							JSONObject promotionObj = promotionArr.optJSONObject(i);
							promoId = promotionObj.optString("PromotionId");
							promoTitleTv.setText(promotionObj.optString("PromotionTitle"));
							// The description is wrapped by Utils.getTncWebview and loaded as HTML
							// with no base URL.
							webView.loadDataWithBaseURL(null, Utils.getTncWebview(promotionObj.optString("PromotionDescription").trim()),
									"text/html", "UTF-8", null);
							
							// Spaces inside the image URL are escaped as %20 before loading.
							imageLoader.DisplayImage(promotionObj.optString("PromotionImageURL").replace(" ", "%20").trim(),
									promoImageIv);
							
							// The label shows the action the next click will perform: "Add" when
							// the value is "False", otherwise "Remove".
							isFavourite = promotionObj.optString("IsFavourite");
							if(!isFavourite.equals("") && isFavourite.equals("False")) {
								addToFavoriteBtn.setText("Add To Favorites");
							} else {
								addToFavoriteBtn.setText("Remove From Favorites");
							}
						}
					} else {
						new AlertDialog(getActivity(), "Promo details are not available", new DialogListener() {
							
							@Override
							public void onOkClick() {
								activity.callBackPress();
								
							}
						}).show();
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				// This sits outside the try block, so it also runs when parsing throws.
				activity.setNotClickable();
				
			}
			
			@Override
			public void Wsdl2CodeEndedRequest() {
				
			}
		});
		try {
			// The request uses the promo id stored in preferences. The field promoId is set from
			// the response and used only by the favorite calls.
			service.GetPromoDetailAsync(pref.getDeviceId(), pref.getPromoId(), getActivity());
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
}
