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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvelia.adapter.PromoAdapter;
import com.renvelia.bean.PromoTo;
import com.renvelia.constant.PromotionDetailsConstant;
import com.renvelia.dialog.AlertDialog;
import com.renvelia.dialog.AlertDialogForInternetChecking;
import com.renvelia.listener.DialogListener;
import com.renvelia.singletone.CurrentFragmentSingletone;
import com.renvelia.singletone.FragmentContainer;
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

/**
 * The list of current promotions (Home's Promos tile). A tap stores the promo id and opens
 * PromoDetailsFragment. A top banner (page 40) is loaded in the background.
 */
public class PromoFragment extends Fragment {
	RenveliaPref pref;
	ListView listView;
	ArrayList<PromoTo> dataList;
	PromoAdapter adapter;
	TextView locationNameTv;
	MainActivity activity;
	String TopBanner = "";
	String IsTopBannerClickable;
	String TopBannerLink;
	LinearLayout topBannerLinear;
	BitmapDrawable background;
	Bitmap bmp;

	/**
	 * Returns null on any IOException, including a malformed or empty URL.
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
		return inflater.inflate(R.layout.fragment_promos, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		activity = (MainActivity) getActivity();
		Log.d("Current Fragment: ", "PromoFragment");
		initListener();
		// Without network no request is made, and OK on the dialog goes back.
		if (Utils.isNetworkAvailable(getActivity())) {
			callService();
		} else {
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
		pref = new RenveliaPref(getActivity());
		listView = (ListView) getView().findViewById(R.id.promo_list);
		Typeface semiBold = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
		locationNameTv = (TextView) getView().findViewById(R.id.promo_setlocation_txt);
		locationNameTv.setText("Location: " + pref.getCityName());
		locationNameTv.setTypeface(semiBold);
		dataList = new ArrayList<PromoTo>();

		topBannerLinear = (LinearLayout) getView().findViewById(R.id.topBannerLinear);
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// The SOAP call and the image download block, so they run on a worker thread.
					getAdvertisingBanner("40");
					bmp = getBitmapFromURL(TopBanner);
					background = new BitmapDrawable(bmp);
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// An empty TopBanner leaves the layout's own background.
							if (!TopBanner.equals("")) {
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
				// "1" opens TopBannerLink, "2" opens a send chooser, any other value does nothing.
				if ("1".equals(IsTopBannerClickable)) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TopBannerLink));
					startActivity(intent);
				} else if ("2".equals(IsTopBannerClickable)) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("plain/text");
					intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
					startActivity(Intent.createChooser(intent, ""));
				}
			}
		});

		((MainActivity) getActivity()).setHeaderText("PROMOS");
	}

	public void getAdvertisingBanner(String pageId) {
		String messageResponseString;
		String NAMESPACE = "http://tempuri.org/";
		String URL;
		// "1" selects the live endpoint; any other value selects the test one.
		if (getResources().getString(R.string.connect_to_live).equals("1")) {
			URL = getResources().getString(R.string.live_api_schedule_link);
		} else {
			URL = getResources().getString(R.string.test_api_schedule_link);
		}
		SoapObject soapRequest = new SoapObject(NAMESPACE, "GetMobilePageContent");
		soapRequest.addProperty("PageId", pageId);
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.setOutputSoapObject(soapRequest);
		soapEnvelope.dotNet = true;

		HttpTransportSE httpTransport = new HttpTransportSE(URL, 60000);
		httpTransport.debug = true;
		try {
			httpTransport.call("http://tempuri.org/ISchedule/GetMobilePageContent", soapEnvelope);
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
			if (mainObject.getString("ErrorDesc").equals("0")) {
				JSONArray mainArray = new JSONArray(mainObject.getString("MobilePageContents"));
				// Each entry overwrites the banner fields, so the last one wins.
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
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id)
			{
				PromoTo to = (PromoTo) adapter.getItemAtPosition(position);
				// PromoDetailsFragment takes no arguments; it reads the id from pref.
				pref.setPromoId(to.getPromoId());

				Fragment fragment = new PromoDetailsFragment();

				FragmentContainer.getInstance();
				CurrentFragmentSingletone.getInstance();
				FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());

				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				CurrentFragmentSingletone.setFragment(fragment);
				transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
				transaction.replace(R.id.frame_container, fragment, "fragment");
				transaction.commit();
			}
		});
	}

	public void callService()
	{
		activity.setClickable();
		Schedule schedule = new Schedule(new IWsdl2CodeEvents() {

			public void Wsdl2CodeStartedRequest()
			{

			}

			public void Wsdl2CodeFinished(String methodName, Object Data)
			{
				dataList = new ArrayList<PromoTo>();
				try
				{
					JSONObject mainObject = new JSONObject(Data.toString());
					if (mainObject.optString(PromotionDetailsConstant.ERROR_DESC).equals("0"))
					{
						JSONArray array = mainObject.optJSONArray(PromotionDetailsConstant.PROMO_ARRAY);
						for (int i = 0; i < array.length(); i++)
						{
							JSONObject object = array.optJSONObject(i);
							PromoTo to = new PromoTo();
							to.setPromoId(object.optString(PromotionDetailsConstant.PROMO_ID));
							to.setPromoTitle(object.optString(PromotionDetailsConstant.PROMO_TITLE));
							to.setPromoImage(object.optString(PromotionDetailsConstant.PROMO_IMAGE));
							dataList.add(to);
						}
						initList();
					}
					else
					{
						new AlertDialog(getActivity(), "No promos are available", new DialogListener()
						{
							@Override
							public void onOkClick()
							{
								activity.callBackPress();
							}
						}).show();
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
			schedule.GetPromoAsync(pref.getDeviceId(), getActivity());
		} catch (Exception e) {e.printStackTrace();}
	}

	public void initList()
	{
		adapter = new PromoAdapter(getActivity(), dataList, PromoFragment.this);
		listView.setAdapter(adapter);
	}
}
