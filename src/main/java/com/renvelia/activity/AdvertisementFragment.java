/*
 * Runs an advertise-with-us screen that shows a top banner, an advertising banner, page text and a
 * set of ad-type check boxes, all loaded from a SOAP service, and sends the filled-in form back to
 * that service. initView wires the views and queues two background tasks. One goes through
 * getAdvertisingBanner for the top banner and its tap action, the other through
 * callServiceToBindCheckBox for the check boxes, banner and text. Each task then loads an image
 * with getBitmapFromURL and updates views on the UI thread. TopBanner, AdvertiseBanner,
 * PageContent, adTypeLabels, bmp and background are written by those background calls and read by
 * the UI runnables and click listeners. The send button validates the fields in a fixed order,
 * calls ProcessAdvertiseWithUsDetails, and reports every outcome through showDialog.
 */
package com.renvelia.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelia.dialog.AlertDialog;
import com.renvelia.listener.DialogListener;
import com.renvelia.util.RenveliaPref;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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
 * Holds the form's views and the values read from the service replies, so the UI runnables and
 * listeners created in initView can reach them later.
 */
public class AdvertisementFragment extends Fragment{
    /**
     * mYear, mMonth and mDay get today's date each time the start-date picker opens and become its
     * initial selection. mMonth is zero-based, as Calendar returns it.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    EditText etSalutation, etName, etCompanyName, etDesignation, etMobileNumber, etEmailAddress, etLocation, etStartDate, etEndDate;
    TextView locationNameTv, TvAdvertiseContent;
    Button btnAdvertisementSend, btnAdvertisementReset;
    RenveliaPref pref;
    LinearLayout checkLinear, advertise_banner_lnr, topBannerLinear;
    /**
     * Both background tasks in initView write bmp and background: each stores its decoded image
     * here before posting the runnable that applies it.
     */
    Bitmap bmp;
    BitmapDrawable background;
    /**
     * Stays null until callServiceToBindCheckBox parses its reply; the UI runnable adds check
     * boxes only when this is non-null.
     */
    String[] adTypeLabels;
    String[] SalutationArr;
    /**
     * The three banner and content strings start as "" so the equals checks in the UI runnables
     * work even when no reply sets them. IsTopBannerClickable and TopBannerLink stay null until a
     * page-content row is read.
     */
    String TopBanner="", AdvertiseBanner="", PageContent="", IsTopBannerClickable, TopBannerLink;

    MainActivity activity;
    /**
     * Opens a blocking HTTP connection and decodes the body as an image, so it must run off the UI
     * thread; here it is only called from the background tasks in initView. Any IOException,
     * including a malformed URL, is printed and gives null. BitmapFactory.decodeStream also
     * returns null when the bytes are not an image, so callers get null in both cases.
     */
    public static Bitmap getBitmapFromURL(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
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
    List<String> selectedCheck = new ArrayList<String>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_advertisement, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView calls getView(), which is only non-null once onCreateView has returned, so it
        // runs here and not in onAttach.
        initView();
        activity = (MainActivity) getActivity();
        Log.d("Current Fragment: ", "AdvertisementFragment");
    }



    /*
    * init the view with findviewById
    * */
    @SuppressWarnings("ResourceType")
    public void initView() {
        // The preferences object supplies the stored city name shown in the location label just
        // below.
        pref = new RenveliaPref(getActivity());
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),"Gotham-Medium.ttf");
        locationNameTv = (TextView) getView().findViewById(R.id.news_setlocation_txt);
        TvAdvertiseContent = (TextView)getView().findViewById(R.id.TvAdvertiseContent);
        locationNameTv.setText("Location: " + pref.getCityName());
        locationNameTv.setTypeface(typeface);
        etSalutation = (EditText) getView().findViewById(R.id.etSalutation);
        etName = (EditText) getView().findViewById(R.id.etName);
        etCompanyName = (EditText) getView().findViewById(R.id.etCompanyName);
        etDesignation = (EditText) getView().findViewById(R.id.etDesignation);
        etMobileNumber = (EditText) getView().findViewById(R.id.etMobileNumber);
        etEmailAddress = (EditText) getView().findViewById(R.id.etEmailAddress);
        etLocation = (EditText) getView().findViewById(R.id.etLocation);
        etStartDate = (EditText) getView().findViewById(R.id.etStartDate);
        etEndDate = (EditText) getView().findViewById(R.id.etEndDate);
        checkLinear = (LinearLayout) getView().findViewById(R.id.checkLinear);
        btnAdvertisementSend = (Button) getView().findViewById(R.id.btnAdvertisementSend);
        topBannerLinear = (LinearLayout) getView().findViewById(R.id.topBannerLinear);
        advertise_banner_lnr = (LinearLayout) getView().findViewById(R.id.advertise_banner_lnr);


        // AsyncTask.execute(Runnable) uses the default serial executor, so this task, the
        // check-box task below and any task started by the send button run one at a time, in the
        // order they were queued.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    // Fills TopBanner, IsTopBannerClickable and TopBannerLink from page id "49"
                    // before the image is fetched, because the fetch below reads TopBanner.
                    getAdvertisingBanner("49");

                    // When TopBanner is still "", new URL("") throws MalformedURLException, which
                    // is an IOException, so bmp becomes null. The UI check on TopBanner then skips
                    // setting the background.
                    bmp = getBitmapFromURL(TopBanner);
                    background = new BitmapDrawable(bmp);

                    // Views may only be changed on the UI thread. If the fragment is detached by
                    // now, getActivity() is null, and the resulting NullPointerException is caught
                    // and printed by the catch below.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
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
        // The tap action depends on IsTopBannerClickable: "1" opens TopBannerLink in a viewer app,
        // "2" opens an email chooser, and any other value does nothing. Because the value is set
        // by the background task, a tap before that task finishes does nothing.
        topBannerLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("1".equals(IsTopBannerClickable)){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(TopBannerLink));
                    startActivity(browserIntent);
                }else if("2".equals(IsTopBannerClickable)){

                    // Builds a send intent with a fixed recipient and shows the system chooser
                    // with an empty title, so the user picks the mail app.
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.setType("plain/text");
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{
                            "feedback@movies.example"
                    });
                    startActivity(Intent.createChooser(email, ""));

                }
            }
        });

        // Runs after the banner task on the same serial executor, and it loads the ad types, the
        // advertising banner and the page text.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // This fills adTypeLabels, AdvertiseBanner and PageContent, which the UI runnable
                    // below reads. If the call or parsing fails, adTypeLabels stays null and no check
                    // boxes are added.
                    callServiceToBindCheckBox();

                    // As with the top banner, an empty AdvertiseBanner gives a null bitmap, and
                    // the check on AdvertiseBanner below keeps it off screen.
                    bmp = getBitmapFromURL(AdvertiseBanner);
                    background = new BitmapDrawable(bmp);

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (adTypeLabels != null) {
                                for (int i = 0; i < adTypeLabels.length; i++) {
                                    // One check box is appended to checkLinear for each label, in
                                    // reply order. The send handler later reads the boxes back
                                    // from that layout by position and label.
                                    CheckBox checkBox = new CheckBox(getActivity().getApplicationContext());
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    checkBox.setText(adTypeLabels[i]);
                                    Log.d("are", adTypeLabels[i]);
                                    checkBox.setTextColor(Color.BLACK);
                                    checkBox.setTextSize(12.0f);
                                    checkLinear.addView(checkBox);
                                }
                            }

                            // The banner and the text are applied only when the reply gave a
                            // non-empty value, so an empty field keeps whatever the layout shows
                            // by default.
                            if(!AdvertiseBanner.equals("")) {
                                advertise_banner_lnr.setBackgroundDrawable(background);
                            }
                            if(!PageContent.equals("")) {
                                TvAdvertiseContent.setText(PageContent);
                            }

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Only the start date has a picker here; tapping etStartDate opens a dialog preset to
        // today.
        etStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // monthOfYear is zero-based, so 1 is added. For example, day 5
                                // with monthOfYear 2 is written as "5-3-" followed by the year.
                                etStartDate.setText(dayOfMonth + "-" + (monthOfYear + 1)+ "-" + year);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Validation and the service call run on the background executor because
        // ProcessAdvertiseWithUsDetails makes a blocking network call; showDialog moves each
        // message to the UI thread.
        btnAdvertisementSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The checks run in a fixed order: salutation, name, company, designation,
                        // mobile, email presence and format, location, start date, end date, then
                        // at least one ad type. The first failure shows its message and stops, so
                        // only one message appears per press. Any exception, for example from the
                        // service call, is only printed.
                        try {
                        /* ------ Validate Salutation------- */
                        if (etSalutation.getText().toString().length() > 0) {
                            String salutation = etSalutation.getText().toString();

                        /*------ Validate Name------- */
                            if (etName.getText().toString().length() > 0) {
                                String fullName = etName.getText().toString();

                            /* ------ Validate Company Name------- */
                                if (etCompanyName.getText().toString().length() > 0) {
                                    String companyName = etCompanyName.getText().toString();

                                /* ------ Validate Designation------- */
                                    if (etDesignation.getText().toString().length() > 0) {
                                        String designation = etDesignation.getText().toString();

                                    /* ------ Validate Mobile No------- */
                                        if (etMobileNumber.getText().toString().length() > 0) {
                                            String mobileNumber = etMobileNumber.getText().toString();

                                        /* ------ Validate Email Address------- */
                                            if (etEmailAddress.getText().toString().length() > 0) {
                                                // The same rule as AdvertisementsFragment: a name,
                                                // @, a domain with a dot; any case. matches()
                                                // requires the whole input to fit.
                                                String regExpn = "[-a-zA-Z0-9_''\\.]+@[-a-zA-Z0-9_'']+\\.[-a-zA-Z0-9\\.]+";

                                                String emailAddress = etEmailAddress.getText().toString();

                                                if (emailAddress.matches(regExpn)) {

                                                /* ------ Validate Location------- */
                                                    if (etLocation.getText().toString().length() > 0) {
                                                        String location = etLocation.getText().toString();

                                                    /* ------ Validate Start Date------- */
                                                        if (etStartDate.getText().toString().length() > 0) {
                                                            String startDate = etStartDate.getText().toString();

                                                        /* ------ Validate End Date------- */
                                                            if (etEndDate.getText().toString().length() > 0) {
                                                                String endDate = etEndDate.getText().toString();

                                                            /* ------ Validate Checkbox------- */
                                                                String checkStringMutiple = "";
                                                                int checkedCount = 0;
                                                                // Every child of checkLinear is cast to CheckBox, so
                                                                // that layout must hold only the check boxes added
                                                                // from adTypeLabels. Anything else placed there would
                                                                // throw ClassCastException, which the outer catch
                                                                // only prints.
                                                                for (int j = 0; j < checkLinear.getChildCount(); j++) {

                                                                    // Each checked box adds its label to selectedCheck
                                                                    // and to the comma-joined string that is sent as
                                                                    // adType.
                                                                    CheckBox box = (CheckBox) checkLinear.getChildAt(j);
                                                                    if (box.isChecked()) {
                                                                        checkedCount++;
                                                                        selectedCheck.add(box.getText().toString());
                                                                        checkStringMutiple += box.getText().toString() + ",";
                                                                        Log.d("Check ",   box.getText().toString());
                                                                    }
                                                                }

                                                                // Drops the trailing comma. Checking "Print" and
                                                                // "Radio" builds "Print,Radio," and sends
                                                                // "Print,Radio".
                                                                if (checkStringMutiple !="" && checkStringMutiple.endsWith(",")){
                                                                    checkStringMutiple = checkStringMutiple.substring(0,checkStringMutiple.length()-1);
                                                                }
                                                                // checkedCount, not the string, decides whether
                                                                // anything was chosen. The values then go to the
                                                                // service in the order salutation, name, company,
                                                                // designation, mobile, email, adType, location,
                                                                // start date, end date.
                                                                if (checkedCount > 0) {

                                                                /*------ ProcessAdvertiseWithUsDetails Service Call------- */
                                                                    ProcessAdvertiseWithUsDetails(salutation, fullName,
                                                                            companyName, designation, mobileNumber,
                                                                            emailAddress, checkStringMutiple,
                                                                            location, startDate, endDate);
                                                                } else {
                                                                    showDialog("Please Select atleast one adtype");
                                                                }
                                                            } else {
                                                                showDialog("Please Select End Date");
                                                            }
                                                        } else {
                                                            showDialog("Please Select Start Date");
                                                        }
                                                    } else {
                                                        showDialog("Please enter Location");
                                                    }
                                                } else {
                                                    showDialog("Please Enter valid Email Address");
                                                }
                                            } else {
                                                showDialog("Please enter Email");
                                            }
                                        } else {
                                            showDialog("Please enter Mobile Number");
                                        }
                                    } else {
                                        showDialog("Please enter Designation");
                                    }
                                } else {
                                    showDialog("Please enter Company Name");
                                }
                            } else {
                                showDialog("Please enter Name");
                            }
                        } else {
                            showDialog("Please enter Salutation");
                        }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


            }
        });

        ((MainActivity)getActivity()).clickOnAdvertising();

    }


    /**
     * Sends the form as one SOAP request, waits up to 60 seconds for the reply, and reports the
     * result with showDialog, so it must be called off the UI thread. A transport error shows the
     * failure message and returns before any parsing. A reply of "0" shows the success message,
     * and any other reply shows the failure message.
     */
    public void ProcessAdvertiseWithUsDetails(String salutation,
                                              String name, String companyName, String designation, String mobileNo,
                                              String email, String adType, String location, String startDate,
                                              String endDate) {
        String serviceLinkUrl = "";

        // The connect_to_live resource picks the endpoint: "1" uses the live link, and any other
        // value uses the test link. The other two service methods choose the same way.
        if (getResources().getString(R.string.connect_to_live).equals("1")){
            serviceLinkUrl = getResources().getString(R.string.live_api_schedule_link);
        }else{
            serviceLinkUrl = getResources().getString(R.string.test_api_schedule_link);
        }

        String SOAP_ACTION = "http://tempuri.org/ISchedule/ProcessAdvertiseWithUsDetails";
        String METHOD_NAME = "ProcessAdvertiseWithUsDetails";
        String NAMESPACE = "http://tempuri.org/";
        String URL = serviceLinkUrl;

        // Each property name is the parameter name the service receives, so renaming one here
        // changes what the service gets.
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        request.addProperty("salutation", salutation);
        request.addProperty("name", name);
        request.addProperty("companyName", companyName);
        request.addProperty("designation", designation);
        request.addProperty("mobileNo", mobileNo);
        request.addProperty("email", email);
        request.addProperty("adType", adType);
        request.addProperty("location", location);
        request.addProperty("startDate", startDate);
        request.addProperty("endDate", endDate);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;

        // The second argument is the timeout in milliseconds, here 60 seconds.
        final HttpTransportSE transport = new HttpTransportSE(URL, 60000);
        transport.debug = true;
        try {
            // Transport errors are logged and told to the user; nothing is parsed then.
            transport.call(SOAP_ACTION, envelope);
        } catch (HttpResponseException e) {
            Log.e("HTTPLOG", e.getMessage());
            e.printStackTrace();
            showDialog("Some went wrong");
            return;
        } catch (IOException e) {
            Log.e("IOLOG", e.getMessage());
            e.printStackTrace();
            showDialog("Some went wrong");
            return;
        } catch (XmlPullParserException e) {
            Log.e("XMLLOG", e.getMessage());
            e.printStackTrace();
            showDialog("Some went wrong");
            return;
        }

        try {
            SoapPrimitive resultString;
            // The response is expected to be a single primitive value. A complex response would
            // make the cast throw ClassCastException, which is not caught here and reaches the
            // caller's catch-all.
            Object result = envelope.getResponse();
            resultString = (SoapPrimitive) envelope.getResponse();
            final String responseText = resultString.toString();
            StringBuffer sb = new StringBuffer();
            sb.append(result.toString());
            Log.i("RESPONSE ", String.valueOf(sb));
            Log.i("RESPONSE ", responseText);
            Handler handler = new Handler(Looper.getMainLooper());
            // The result dialog is posted to the main looper 500 ms later. Only the exact text "0"
            // counts as success.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                if(responseText.equals("0")){
                    showDialog("Your advertisement request sent to our team successfully");
                }else{
                    showDialog("Some went wrong");
                }
                }
            }, 500);

        } catch (SoapFault e) {
            // A SOAP fault returned by the service appears here, when the response is read, and is
            // shown as the general failure message.
            Log.e("SOAPLOG", e.getMessage());
            e.printStackTrace();
            showDialog("Some went wrong");
        }


    }

    /**
     * Asks the service for the content of one page and copies the top-banner image URL, its
     * clickable flag and its link into fields for initView's task to use. It blocks on the
     * network, so it runs only on a background thread.
     */
    public void getAdvertisingBanner(String pageId) {
        String serviceLinkUrl = "";

        if (getResources().getString(R.string.connect_to_live).equals("1")){
            serviceLinkUrl = getResources().getString(R.string.live_api_schedule_link);
        }else{
            serviceLinkUrl = getResources().getString(R.string.test_api_schedule_link);
        }

        String SOAP_ACTION = "http://tempuri.org/ISchedule/GetMobilePageContent";
        String METHOD_NAME = "GetMobilePageContent";
        String NAMESPACE = "http://tempuri.org/";
        String URL = serviceLinkUrl;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        request.addProperty("PageId",pageId);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;


        final HttpTransportSE transport = new HttpTransportSE(URL, 60000);
        transport.debug = true;
        try {
            // Transport errors are only logged here. The parsing below still runs, and anything it
            // throws other than SoapFault or JSONException reaches the caller's catch.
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
            SoapPrimitive resultString;
            Object result = envelope.getResponse();
            resultString = (SoapPrimitive) envelope.getResponse();
            final String responseText = resultString.toString();
            StringBuffer sb = new StringBuffer();
            sb.append(result.toString());
            Log.i("RESPONSE ", String.valueOf(sb));
            Log.i("RESPONSE ", responseText);
            // The reply is JSON text holding an ErrorDesc code and a MobilePageContents array.
            // Only an ErrorDesc of "0" reads the array; any other code leaves the fields as they
            // were.
            JSONObject jObject = new JSONObject(responseText);
            String errorCode = jObject.getString("ErrorDesc");
            if (errorCode.equals("0")) {
                String jsonArrayString = jObject.getString("MobilePageContents");
                JSONArray pageContents = new JSONArray(jsonArrayString);
                // Each row overwrites the same three fields, so the last row wins; an empty array
                // leaves them unchanged. A row missing any of the three keys throws JSONException
                // and stops the loop at that row.
                for (int i = 0; i < pageContents.length(); i++) {
                    JSONObject pageContent = pageContents
                            .getJSONObject(i);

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
     * Can be called from any thread: the dialog is shown on the UI thread. The dialog's OK
     * callback does nothing, so dismissing it is the only effect.
     */
    public void showDialog(final String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the current activity as the dialog's context, so a call after detach would
                // find getActivity() null on the UI thread.
                AlertDialog alertDialog = new AlertDialog(getActivity(), message, new DialogListener() {
                    @Override
                    public void onOkClick() {
                    }
                });
                alertDialog.show();
            }
        });

    }

    /**
     * Fetches the form content with a parameterless request and fills AdvertiseBanner,
     * PageContent, adTypeLabels and SalutationArr for the check-box task in initView. Like the
     * other service methods, it blocks on the network and logs its failures instead of reporting
     * them.
     */
    private void callServiceToBindCheckBox() {
        String serviceLinkUrl = "";

        if (getResources().getString(R.string.connect_to_live).equals("1")){
            serviceLinkUrl = getResources().getString(R.string.live_api_schedule_link);
        }else{
            serviceLinkUrl = getResources().getString(R.string.test_api_schedule_link);
        }

        String SOAP_ACTION = "http://tempuri.org/ISchedule/GetAdvertiseWithUsContent";
        String METHOD_NAME = "GetAdvertiseWithUsContent";
        String NAMESPACE = "http://tempuri.org/";
        String URL = serviceLinkUrl;

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;

        final HttpTransportSE transport = new HttpTransportSE(URL, 60000);
        transport.debug = true;
        try {
            // As in getAdvertisingBanner, a transport failure is only logged, and the parsing
            // below is still attempted.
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
            SoapPrimitive resultString;
            Object result = envelope.getResponse();
            resultString = (SoapPrimitive) envelope.getResponse();
            final String responseText = resultString.toString();
            StringBuffer sb = new StringBuffer();
            sb.append(result.toString());
            Log.i("RESPONSE ", String.valueOf(sb));
            Log.i("RESPONSE ", responseText);
            JSONObject jObject = new JSONObject(responseText);
            // AdvertiseBanner and PageContent are assigned before the arrays are parsed, so a
            // later JSON failure leaves them set while adTypeLabels stays unset.
            AdvertiseBanner = jObject.getString("Banner");
            // A missing key throws JSONException, which is printed. Fields assigned before that
            // point keep their new values.
            PageContent = jObject.getString("PageContent");
            // Both lists are read as text and then parsed again as JSON arrays.
            String AdTypeList = jObject.getString("AdTypeList");
            String SalutationList = jObject.getString("SalutationList");
            Log.i("Banner ", AdvertiseBanner);
            Log.i("AdTypeList ", AdTypeList);
            Log.i("PageContent ", PageContent);

            JSONArray adTypeArray = new JSONArray(AdTypeList);
            // adTypeLabels is sized from the reply array before it is filled. An empty AdTypeList gives
            // a zero-length array, and then no check boxes appear.
            adTypeLabels = new String[adTypeArray.length()];
            JSONArray salutationArray = new JSONArray(SalutationList);
            // Salutations are parsed the same way into SalutationArr, sized from their own array.
            SalutationArr = new String[salutationArray.length()];

            for (int i = 0; i < adTypeArray.length(); i++) {
                adTypeLabels[i] = adTypeArray.getString(i);
                Log.i("Array ", adTypeLabels[i]);
            }

            // Each entry is read as a string, so a non-string element is turned into its text
            // form.
            for (int i = 0; i < salutationArray.length(); i++) {
                SalutationArr[i] = salutationArray.getString(i);
                Log.i("Array ", SalutationArr[i]);
            }

        } catch (SoapFault e) {
            Log.e("SOAPLOG", e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
