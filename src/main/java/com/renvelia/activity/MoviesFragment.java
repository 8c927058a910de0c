/*
 * Builds the movies menu screen: four buttons that each swap a different fragment into the
 * activity's frame container, and a top advertising banner that is fetched in the background and
 * then shown and made clickable. Once the view exists, onActivityCreated runs initView and then
 * initListener. initView starts a background job that calls getAdvertisingBanner, a blocking SOAP
 * request whose JSON reply fills the banner fields, and then downloads the banner image with
 * getBitmapFromURL. The banner fields are written on that background thread and read on the UI
 * thread by the background setter and the click listener. Each button records the outgoing
 * fragment in FragmentContainer before registering the new one in CurrentFragmentSingletone.
 */
package com.renvelia.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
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

public class MoviesFragment extends Fragment {

    Button nowPlayingBtn, commingSoonBtn, favoritesBtn, buyTicketsBtn;
    TextView locationNameTv;
    RenveliaPref pref;
    LinearLayout topBannerLinear;
    /**
     * Starts as "" and stays so unless a page-content entry is parsed. The UI-thread check
     * compares against "" to decide whether a banner arrived.
     */
    String TopBanner = "";
    /**
     * Read by the banner click listener: "1" opens TopBannerLink in a viewer, "2" opens an email
     * chooser, and null or any other value makes the click do nothing. A click made before the
     * background fetch finishes therefore does nothing.
     */
    String IsTopBannerClickable;
    String TopBannerLink;
    /**
     * Both are set on the background thread before the UI-thread runnable is posted, and that
     * runnable then reads them.
     */
    BitmapDrawable background;
    Bitmap bmp;
    MainActivity activity;

    public MoviesFragment() {
    }

    /**
     * Opens an HTTP connection and decodes the whole input stream into a Bitmap. Any IOException,
     * including the MalformedURLException raised when the URL is empty, is logged and turns into a
     * null result. BitmapFactory.decodeStream also returns null when the bytes cannot be decoded.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_movies, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // getView() is first non-null here, after onCreateView has returned. initView must run
        // before initListener, because the listeners are attached to the buttons that initView
        // looks up.
        super.onActivityCreated(savedInstanceState);
        Log.d("Current Fragment: ", "MoviesFragment");
        initView();
        initListener();
        locationNameTv.setText("Location: " + pref.getCityName());
    }

    public void initView() {
        // Must be created before the location text below is set from pref.getCityName().
        pref = new RenveliaPref(getActivity());
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
                "Gotham-Medium.ttf");
        Typeface controlFontTf = Typeface.createFromAsset(getActivity()
                        .getAssets(), "Gotham-Medium.ttf"
        );

        locationNameTv = (TextView) getView().findViewById(
                R.id.movie_info_location_tv);
        locationNameTv.setTypeface(controlFontTf);
        locationNameTv.setText("Location: " + pref.getCityName());

        nowPlayingBtn = (Button) getView().findViewById(
                R.id.movies_now_playing_btn);
        commingSoonBtn = (Button) getView().findViewById(
                R.id.movies_comming_soon_btn);
        favoritesBtn = (Button) getView().findViewById(
                R.id.movies_your_favourites_btn);
        buyTicketsBtn = (Button) getView().findViewById(
                R.id.movies_buy_tickest_btn);
        topBannerLinear = (LinearLayout) getView().findViewById(
                R.id.topBannerLinear);
        // Runs on AsyncTask's background executor because getAdvertisingBanner and the image
        // download are blocking network calls, which Android refuses on the main thread. Any
        // exception in the chain, such as a failed cast of the SOAP response, is swallowed by the
        // catch below, and the banner then stays unset.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    getAdvertisingBanner("32");
                    bmp = getBitmapFromURL(TopBanner);
                    background = new BitmapDrawable(bmp);
                    // View changes must happen on the UI thread, so the drawable is applied in a
                    // runnable posted back to the activity.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the background when no page-content entry set TopBanner, for
                            // example when the reply had an empty MobilePageContents array or an
                            // ErrorDesc other than "0".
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
        // Decides at click time, using whatever getAdvertisingBanner stored in
        // IsTopBannerClickable and TopBannerLink.
        topBannerLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(IsTopBannerClickable)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(TopBannerLink
                            ));
                    startActivity(intent);
                } else if ("2".equals(IsTopBannerClickable)) {

                /* Create the Intent */
                    final Intent emailIntent = new Intent(
                            android.content.Intent.ACTION_SEND);

                /* Fill it with Data */
                    emailIntent.setType("plain/text");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                            new String[]{"feedback@mail.example"}
                    );

                /* Send it off to the Activity-Chooser */
                    MoviesFragment.this.startActivity(Intent.createChooser(
                            emailIntent, ""));

                }
            }
        });
        ((MainActivity) getActivity()).clickOnMovie();
    }

    /**
     * All four handlers follow the same steps and differ only in which fragment they create.
     */
    public void initListener() {
        nowPlayingBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new NowPlayingFragment();
                FragmentContainer.getInstance();
                CurrentFragmentSingletone.getInstance();
                // The current fragment must be read and saved into FragmentContainer before
                // setFragment below overwrites it with the new one. Swapping the order would save
                // the new fragment as its own predecessor.
                FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());
                if (fragment != null) {
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    CurrentFragmentSingletone.getInstance();
                    CurrentFragmentSingletone.setFragment(fragment);
                    // Set before replace so that the enter and exit animations apply to this
                    // replace operation.
                    transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
                    // Replaces whatever sits in frame_container and tags the new fragment
                    // "fragment". That tag is the same for all four targets, so a lookup by tag
                    // finds whichever one is current.
                    transaction.replace(R.id.frame_container, fragment, "fragment");
                    transaction.commit();
                }
            }
        });
        commingSoonBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new ComingSoonFragment();
                FragmentContainer.getInstance();
                CurrentFragmentSingletone.getInstance();
                FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());
                if (fragment != null) {
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    CurrentFragmentSingletone.getInstance();
                    CurrentFragmentSingletone.setFragment(fragment);

                    transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
                    transaction.replace(R.id.frame_container, fragment, "fragment");
                    transaction.commit();
                }
            }
        });
        favoritesBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new FavoritesFragment();
                FragmentContainer.getInstance();
                CurrentFragmentSingletone.getInstance();
                FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());
                if (fragment != null) {
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    CurrentFragmentSingletone.getInstance();
                    CurrentFragmentSingletone.setFragment(fragment);
                    transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
                    transaction.replace(R.id.frame_container, fragment, "fragment");
                    transaction.commit();
                }
            }
        });
        buyTicketsBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with all eight constructor arguments set to empty strings.
                Fragment fragment = new BuyTicketsFragment("", "", "", "", "",
                        "", "", "");
                FragmentContainer.getInstance();
                CurrentFragmentSingletone.getInstance();
                FragmentContainer.setFragment(CurrentFragmentSingletone.getFragment());
                if (fragment != null) {
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    CurrentFragmentSingletone.getInstance();
                    CurrentFragmentSingletone.setFragment(fragment);

                    transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
                    transaction.replace(R.id.frame_container, fragment, "fragment");
                    transaction.commit();
                }
            }
        });
    }

    /**
     * Makes a blocking SOAP request for the given page id and parses the JSON string in the reply
     * into TopBanner, IsTopBannerClickable and TopBannerLink. It must be called off the UI thread.
     * On any handled failure the three fields keep their previous values.
     */
    public void getAdvertisingBanner(String pageId) {

        String where_url = "";
        String SOAP_ACTION = "http://tempuri.org/ISchedule/GetMobilePageContent";
        final String NAMESPACE = "http://tempuri.org/";

        // The connect_to_live string resource picks the endpoint: "1" selects the live schedule
        // link, and any other value selects the test link.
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
        // implicitTypes leaves xsi:type attributes off the outgoing properties. dotNet makes
        // ksoap2 serialize in the namespace-qualified style that .NET services expect.
        envelope.implicitTypes = true;
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;

        // The second argument is the ksoap2 timeout in milliseconds, here 60 seconds.
        HttpTransportSE transport = new HttpTransportSE(where_url, 60000);
        transport.debug = true;
        try {
            // Transport errors are only logged, and execution still continues to read the response
            // below.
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
            // The reply is expected to be a single SoapPrimitive holding a JSON string. Any other
            // response type fails the cast with a ClassCastException, which escapes to the
            // caller's catch-all.
            SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
            String jsonString = result.toString();
            StringBuffer responseBuffer = new StringBuffer(response.toString());
            Log.i("RESPONSE ", String.valueOf(responseBuffer));

            Log.i("RESPONSE ", jsonString);

            JSONObject mainObject;
            mainObject = new JSONObject(jsonString);
            String errorDesc = mainObject.getString("ErrorDesc");
            // Only an ErrorDesc of exactly "0" leads to MobilePageContents being parsed.
            if (errorDesc.equals("0")) {
                JSONArray pageContents = new JSONArray(mainObject.getString("MobilePageContents"));
                // Each entry overwrites the same three fields, so the last one wins. With two
                // entries whose TopBanner values are A and B, TopBanner ends as B, and the
                // clickable flag and link also come from the second entry.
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

}
