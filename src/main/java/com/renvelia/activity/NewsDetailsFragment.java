/*
 * Fills a news-detail screen for the news id stored in preferences. onActivityCreated first runs
 * initView, which looks up the views, creates pref and the image loader, and starts the banner
 * fetch in the background. It then stores the hosting MainActivity and either calls callService
 * or, with no network, shows a dialog that goes back. callService asks the Schedule web-service
 * wrapper for the news detail asynchronously, and its finished callback parses the JSON into the
 * title, date, image and WebView. The banner logic follows the same pattern as the movies screen:
 * a blocking SOAP call fills shared fields on a background thread, and the UI thread then reads
 * them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Shows one news item, chosen by the id stored in RenveliaPref, with a top banner fetched for page
 * id "43".
 */
public class NewsDetailsFragment extends Fragment {

    TextView locationNameTv, newsTitleTv, newsDateTv, newsContentTv;
    RenveliaPref pref;
    ImageView newsImageIv;
    ImageLoader imageLoader;
    WebView webView;
    /**
     * Assigned in onActivityCreated. The back-press dialogs and the clickable toggles in
     * callService rely on it.
     */
    MainActivity activity;
    LinearLayout topBannerLinear;
    /**
     * Stays "" until a page-content entry is parsed. The UI-thread check uses it to decide whether
     * a banner background is set.
     */
    String TopBanner = "";
    String IsTopBannerClickable;
    String TopBannerLink;
    BitmapDrawable background;
    Bitmap bmp;

    public NewsDetailsFragment() {
    }

    /**
     * Downloads and decodes an image. Any IOException, including an empty or malformed URL, is
     * logged and returns null, and decodeStream also gives null for undecodable bytes.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager attaches it.
        return inflater.inflate(R.layout.fragment_news_details, container,
                false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("Current Fragment: ", "NewsDetailsFragment");
        // initView has to come first: it creates pref, which callService reads for the news id,
        // and the views that the service callback fills.
        initView();
        // Must be set before callService runs, since callService calls activity.setClickable() at
        // once.
        activity = (MainActivity) getActivity();
        if (Utils.isNetworkAvailable(getActivity())) {
            callService();
        } else {
            // With no network the request is never made, and pressing OK on the dialog goes back
            // through the activity.
            AlertDialogForInternetChecking alert = new AlertDialogForInternetChecking(
                    getActivity(), SplashActivity.internetMsg,
                    new DialogListener() {

                        @Override
                        public void onOkClick() {
                            activity.callBackPress();
                        }
                    });
            alert.show();
        }
    }

    public void initView() {
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
                "Gotham-Medium.ttf");
        Typeface controlFontTf = Typeface.createFromAsset(getActivity()
                        .getAssets(), "Gotham-Medium.ttf"
        );
        // Created before any use of getCityName() or getNewsId().
        pref = new RenveliaPref(getActivity());
        locationNameTv = (TextView) getView().findViewById(
                R.id.news_details_setlocation_txt);
        locationNameTv.setText("Location: " + pref.getCityName());
        locationNameTv.setTypeface(controlFontTf);

        newsTitleTv = (TextView) getView().findViewById(
                R.id.news_details_header_txt);
        newsDateTv = (TextView) getView()
                .findViewById(R.id.news_details_datetime_txt);
        webView = (WebView) getView().findViewById(R.id.news_details_webview);
        newsImageIv = (ImageView) getView().findViewById(
                R.id.news_details_front_img);

        // Loads the news image into newsImageIv once the service reply gives its URL.
        imageLoader = new ImageLoader(getActivity());

        topBannerLinear = (LinearLayout) getView().findViewById(
                R.id.topBannerLinear);
        // Runs the banner request and image download off the main thread, where Android rejects
        // network calls. Any failure is caught and printed, and the banner then stays blank.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    getAdvertisingBanner("43");
                    bmp = getBitmapFromURL(TopBanner);
                    background = new BitmapDrawable(bmp);
                    // Posts the background change back to the UI thread, because views may only be
                    // touched there.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Leaves the banner untouched when no page-content entry replaced the
                            // initial "".
                            if (!"".equals(TopBanner)) {
                                topBannerLinear.setBackgroundDrawable(background);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The action depends on the flag value at click time: "1" opens the link, "2" opens an
        // email chooser, and a null flag before the fetch ends does nothing.
        topBannerLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(IsTopBannerClickable)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(TopBannerLink));
                    startActivity(intent);
                } else if ("2".equals(IsTopBannerClickable)) {

                /* Create the Intent */
                    final Intent emailIntent = new Intent(
                            android.content.Intent.ACTION_SEND);

                /* Fill it with Data */
                    emailIntent.setType("plain/text");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                            new String[]{"feedback@mail.example"});

                /* Send it off to the Activity-Chooser */
                    NewsDetailsFragment.this.startActivity(Intent.createChooser(
                            emailIntent, ""));

                }
            }
        });
        ((MainActivity) getActivity()).setHeaderText("NEWS");
    }

    /**
     * Blocking SOAP request for one page's banner data. It writes TopBanner, IsTopBannerClickable
     * and TopBannerLink from the JSON in the reply, and leaves them as they were when the call or
     * parsing fails.
     */
    public void getAdvertisingBanner(String pageId) {

        String where_url = "";
        String SOAP_ACTION = "http://tempuri.org/ISchedule/GetMobilePageContent";
        final String NAMESPACE = "http://tempuri.org/";

        // The connect_to_live resource equal to "1" selects the live endpoint, and anything else
        // selects the test endpoint.
        String connectToLive = getResources().getString(R.string.connect_to_live);
        if (connectToLive.equals("1")) {
            where_url = getResources().getString(
                    R.string.live_api_schedule_link);
        } else {
            where_url = getResources().getString(
                    R.string.test_api_schedule_link);
        }

        SoapObject request = new SoapObject(NAMESPACE, "GetMobilePageContent");
        request.addProperty("PageId", pageId);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;

        // Uses a timeout of 60000 milliseconds.
        HttpTransportSE transport = new HttpTransportSE(where_url, 60000);
        transport.debug = true;
        try {
            // Failures here are logged only, and the response is still read below.
            transport.call(SOAP_ACTION, envelope);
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
            Object response = envelope.getResponse();
            // The cast assumes that the reply is a primitive holding a JSON string.
            SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
            String jsonString = result.toString();
            StringBuffer responseBuffer = new StringBuffer(response.toString());
            Log.i("RESPONSE ", String.valueOf(responseBuffer));

            Log.i("RESPONSE ", jsonString);

            JSONObject mainObject;
            mainObject = new JSONObject(jsonString);
            String errorDesc = mainObject.getString("ErrorDesc");
            if (errorDesc.equals("0")) {
                JSONArray pageContents = new JSONArray(mainObject.getString("MobilePageContents"));
                // Later entries overwrite earlier ones, so only the last entry's banner values
                // remain.
                for (int i = 0; i < pageContents.length(); i++) {
                    JSONObject pageContent = pageContents.getJSONObject(i);
                    TopBanner = pageContent.getString("TopBanner");

                    Log.i("HERE TopBanner", TopBanner);

                    IsTopBannerClickable = pageContent
                            .getString("IsTopBannerClickable");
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
     * Marks the activity clickable, sends the asynchronous news-detail request through Schedule,
     * and handles the reply in the callbacks. Only Wsdl2CodeFinished does any work; the other
     * three callbacks are empty.
     */
    public void callService() {
        activity.setClickable();
        IWsdl2CodeEvents iWsdl2CodeEvents = new IWsdl2CodeEvents() {
            @Override
            public void Wsdl2CodeStartedRequest() {

            }

            @Override
            public void Wsdl2CodeFinished(String methodName,
                                          Object data) {

                try {
                    // data is the raw reply, whose string form is parsed as a JSON object.
                    JSONObject json = new JSONObject(data.toString());
                    String errorDesc = json.optString("ErrorDesc");
                    // Any ErrorDesc other than "0", including a missing one that optString returns
                    // as "", shows the not-available dialog instead.
                    if (errorDesc.equals("0")) {
                        JSONArray jsonArray = json.optJSONArray("LatestNews");
                        // Every element rewrites the same views, so the last news item in
                        // LatestNews is the one left on screen.
                        for (int i = 0; i <= (jsonArray.length() - 1); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            // Spaces in the image URL are encoded before loading, so "news
                            // img.jpg" becomes "news%20img.jpg".
                            imageLoader.DisplayImage(jsonObject.optString(
                                    "NewsImageURL").replace(" ", "%20").trim(),
                                    newsImageIv);
                            newsTitleTv.setText(jsonObject
                                    .optString("NewsTitle"));
                            newsDateTv.setText(jsonObject
                                    .optString("PublishDate"));
                            String html = Utils.getTncWebview(jsonObject
                                    .optString("NewsDescription").trim());
                            // Loaded as it is, so a "#" or "%" in the page is not read as part
                            // of a URL.
                            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8",
                                    null);

                        }

                    } else {
                        AlertDialog alert = new AlertDialog(getActivity(),
                                "News details are not available",
                                new DialogListener() {

                                    @Override
                                    public void onOkClick() {
                                        activity.callBackPress();
                                    }
                                });
                        alert.show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try/catch, so it executes after both a success and a parse error.
                activity.setNotClickable();

            }

            @Override
            public void Wsdl2CodeFinishedWithException(Exception ex) {

            }

            @Override
            public void Wsdl2CodeEndedRequest() {

            }
        };
        Schedule schedule = new Schedule(iWsdl2CodeEvents);
        try {
            // The news id comes from preferences. Exceptions thrown while starting the request are
            // only printed.
            schedule.GetNewsDetailAsync(pref.getNewsId(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
