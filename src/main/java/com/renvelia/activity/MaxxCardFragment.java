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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelia.constant.MaxxCardDetailsConstant;
import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
import com.renvelia.loyaltyservice.Loyalty;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.util.RenveliaPref;
import com.renvelia.util.Utils;
import com.renvelia.webservice.IWsdl2CodeEvents;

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
 * MaxxCard member log in: email and password go to the loyalty service's Login. On success the
 * answer, email and password are stored and the welcome screen opens.
 */
public class MaxxCardFragment extends Fragment {
	RenveliaPref pref;
	MainActivity activity;
	TextView locationNameTv;
	EditText emailEt, passwordEt;
	Button loginBtn;
	String TopBanner="";
	String IsTopBannerClickable;
	String TopBannerLink;
	LinearLayout topBannerLinear;
	BitmapDrawable background;
	Bitmap bmp;

	public MaxxCardFragment() {

	}

	/**
	 * Returns null on any IOException, including an empty URL, and when the bytes are not an image.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		try {
		    URL url = new URL(src);
		    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		    connection.setDoInput(true);
		    connection.connect();
		    InputStream input = connection.getInputStream();
		    Bitmap myBitmap = BitmapFactory.decodeStream(input);
		    return myBitmap;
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
		return inflater.inflate(R.layout.fragment_maxx_card, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		activity=(MainActivity)getActivity();
		Log.d("Current Fragment: ", "MaxxCardFragment");
		initListener();
	}

	public void initView()
	{
		pref = new RenveliaPref(getActivity());
		Typeface semiBold = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
		locationNameTv=(TextView)getView().findViewById(R.id.news_setlocation_txt);
		locationNameTv.setText("Location: " +pref.getCityName());
		locationNameTv.setTypeface(semiBold);
		emailEt=(EditText)getView().findViewById(R.id.maxxcard_email_et);
		passwordEt=(EditText)getView().findViewById(R.id.maxxcard_password_et);
		loginBtn=(Button)getView().findViewById(R.id.maxxcard_login_btn);
		loginBtn.setTypeface(semiBold);

		topBannerLinear = (LinearLayout)getView().findViewById(R.id.topBannerLinear);
		AsyncTask.execute(new Runnable() {
	        @Override
	        public void run() {
	        	try {
	        		// The SOAP call and the image download block, so they run on a worker thread.
	        		getAdvertisingBanner("30");
		        	bmp = getBitmapFromURL(TopBanner);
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

		topBannerLinear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "1" opens TopBannerLink, "2" opens a send chooser, any other value ignores the tap.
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

		((MainActivity) getActivity()).setHeaderText("MAXXCARD");
	}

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

			HttpTransportSE httpTransport = new HttpTransportSE(URL, 60000);
			httpTransport.debug = true;

			SOAP_ACTION = "http://tempuri.org/ISchedule/GetMobilePageContent";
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
				messageResponseString = ((SoapPrimitive) soapEnvelope.getResponse()).toString();
				Log.i("RESPONSE ", messageResponseString);
				JSONObject mainObject = new JSONObject(messageResponseString);
				// The last entry of MobilePageContents wins when there are several.
				if (mainObject.getString("ErrorDesc").equals("0")) {
					MOBILE_PAGE_CONTENTS = mainObject.getString("MobilePageContents");
					JSONArray mainArray = new JSONArray(MOBILE_PAGE_CONTENTS);
					for (int i = 0; i < mainArray.length(); i++) {
						JSONObject c = mainArray.getJSONObject(i);
						TopBanner = c.getString("TopBanner");
						IsTopBannerClickable = c.getString("IsTopBannerClickable");
						TopBannerLink = c.getString("TopBannerLink");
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
		loginBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String email = emailEt.getText().toString().trim();
				String password = passwordEt.getText().toString();
				// An empty field is refused here, before any request.
				if (email.length() == 0) {
					showDialog("Please enter Email");
				} else if (password.length() == 0) {
					showDialog("Please enter Password");
				} else if (Utils.isNetworkAvailable(getActivity())) {
					callService(email, password);
				} else {
					new AlertDialogForInternetChecking(getActivity(), SplashActivity.internetMsg, new DialogListener()
					{
						@Override
						public void onOkClick()
						{
						}
					}).show();
				}
			}
		});
	}

	/**
	 * Login answers {"ErrDesc":"0", "LoyaltyRequestId", "MemberDetails":{...}} for a member, or
	 * ErrDesc holding the service's message. setNotClickable runs once the answer is handled.
	 */
	public void callService(final String email, final String password)
	{
		activity.setClickable();
		Loyalty loyalty = new Loyalty(new IWsdl2CodeEvents() {

			public void Wsdl2CodeStartedRequest()
			{

			}

			public void Wsdl2CodeFinished(String methodName, Object Data)
			{
				try
				{
					JSONObject mainObject = new JSONObject(Data.toString());
					if (mainObject.optString(MaxxCardDetailsConstant.ERROR_DESC).equals("0"))
					{
						pref.setMaxxCardLoginResponse(Data.toString());
						pref.setMaxxCardEmail(email);
						pref.setMaxxCardPassword(password);
						openWelcome();
					}
					else
					{
						showDialog(mainObject.optString(MaxxCardDetailsConstant.ERROR_DESC));
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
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
			loyalty.LoginAsync(email, password, getActivity());
		} catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * The log in screen takes the welcome screen's place: FragmentContainer keeps the screen that
	 * opened the log in, so back from the welcome screen does not return to the log in.
	 */
	public void openWelcome()
	{
		Fragment fragment = new MaxxCardWelcomeFragment(true);
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		CurrentFragmentSingletone.getInstance();
		CurrentFragmentSingletone.setFragment(fragment);
		transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
		transaction.replace(R.id.frame_container, fragment, "fragment");
		transaction.commit();
	}

	public void showDialog(String msg)
	{
		new AlertDialog(getActivity(), msg, new DialogListener()
		{
			@Override
			public void onOkClick()
			{
			}
		}).show();
	}
}
