/*
 * Shows an advertising-enquiry form and sends it to a SOAP schedule service. initView starts two
 * background workers. One asks the service for page content: the top banner image URL and what a
 * tap on it does. The other fetches the form content: a banner URL, page text, ad types and
 * salutations. Each worker downloads its image and then posts view changes to the UI thread, where
 * the checkboxes and the salutation spinner are built. The fields are the state shared between
 * these workers, the click listeners and the UI callbacks. Send checks the fields one by one on a
 * worker thread, shows a dialog for the first one that fails, and submits the form when all pass;
 * reset empties the form.
 */
package com.renvelia.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvelia.dialog.AlertDialog;
import com.renvelia.listener.DialogListener;
import com.renvelia.util.RenveliaPref;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
 * Form views and service results are held in package-private fields, written by worker threads and
 * read by UI-thread code.
 */
public class AdvertisementsFragment extends Fragment {
    /**
     * Set in onActivityCreated just after initView returns; showDialog posts through it, so
     * dialogs work only once this is assigned.
     */
    MainActivity activity;
    TextView locationNameTv;
    TextView TvAdvertiseContent;
    /**
     * Filled by callServiceToBindCheckBox, with a placeholder at index 0 and the service's
     * salutations after it; stays null until that parse gets that far.
     */
    String[] SalutationArr;
    /**
     * One label per checkbox, in service order; null until the form-content call parses the ad
     * type list.
     */
    String[] adTypeLabels;
    Spinner spinnerSalutation;
    EditText etName, etCompanyName, etDesignation, etMobileNumber, etEmailAddress, etLocation, etStartDate, etEndDate;
    LinearLayout checkLinear;
    /**
     * These three hold URLs and text from the service. The empty string means nothing arrived, and
     * the UI code checks for "" before applying each one.
     */
    String TopBanner="";
    String AdvertiseBanner="";
    String PageContent="";
    LinearLayout topBannerLinear,advertise_banner_lnr;
    Bitmap bmp;
    /**
     * The second worker writes this and the UI runnable it posts reads it, so that worker's image
     * download happens before the banner is applied.
     */
    BitmapDrawable background;
    RenveliaPref pref;
    List<String> selectedCheck = new ArrayList<>();
    private int mYear;
    private int mMonth;
    private int mDay;

    private int mHour;
    private int mMinute;
    Button btnAdvertisementReset,btnAdvertisementSend;


    /**
     * Filled from the page content. A tap opens the link for "1" and an email chooser for "2";
     * while they are null, neither branch matches and the tap does nothing.
     */
    String IsTopBannerClickable,TopBannerLink;

    public AdvertisementsFragment() {

    }

    /**
     * Opens an HTTP connection, decodes the stream and returns the bitmap, or null on any
     * IOException, including the MalformedURLException from an empty URL. This does network I/O,
     * so here it is called only from worker threads.
     */
    public static Bitmap getBitmapFromURL(final String src) {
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    /**
     * Only inflates. The view lookups happen later in initView, which needs getView() to be
     * non-null, so it runs from onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_advertisements, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before the activity field is set; it works through getActivity() directly.
        initView();

        activity = (com.renvelia.activity.MainActivity) getActivity();
        Log.d("Current Fragment: ", "AdvertisementsFragment");


    }

    /**
     * Finds the views, starts the two loading workers, attaches the banner, date, reset and send
     * listeners, and finally tells MainActivity through clickOnAdvertising.
     */
    public void initView() {
        pref = new RenveliaPref(getActivity());
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "Gotham-Medium.ttf");
        locationNameTv = (TextView) getView().findViewById(R.id.news_setlocation_txt);
        TvAdvertiseContent = (TextView) getView().findViewById(R.id.TvAdvertiseContent);
        // The location label shows the city name stored in RenveliaPref.
        locationNameTv.setText("Location: " + pref.getCityName());
        locationNameTv.setTypeface(custom_font);
        spinnerSalutation = (Spinner) getView().findViewById(R.id.spinnerSalutation);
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
        btnAdvertisementReset = (Button) getView().findViewById(R.id.btnAdvertisementReset);
        topBannerLinear = (LinearLayout) getView().findViewById(R.id.topBannerLinear);
        advertise_banner_lnr = (LinearLayout) getView().findViewById(R.id.advertise_banner_lnr);
        // The first worker loads page content for the top banner; the service call blocks, so it
        // cannot run on the UI thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    // Fills TopBanner, IsTopBannerClickable and TopBannerLink as a side effect;
                    // there is no return value.
                    getAdvertisingBanner("49");
                    // If the content call failed, TopBanner is still "". new URL("") throws
                    // MalformedURLException, an IOException, so bmp becomes null.
                    // Its own drawable: the page banner worker below sets background.
                    final BitmapDrawable topBackground = new BitmapDrawable(getBitmapFromURL(TopBanner));
                    // View changes must happen on the UI thread. If the fragment is detached by
                    // now, getActivity() returns null and the exception lands in the catch below.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Without a banner URL the layout keeps its own background instead of
                            // a drawable built from a null bitmap.
                            if(!TopBanner.equals(""))
                            topBannerLinear.setBackgroundDrawable(topBackground);

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        // Banner taps use the link fields loaded by the first worker, so a tap before loading
        // finishes does nothing.
        topBannerLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Comparing against the literal keeps this from throwing while the field is still
                // null.
                if("1".equals(IsTopBannerClickable))
                {
                    // Opens TopBannerLink in whatever app handles ACTION_VIEW for that URI.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(TopBannerLink));
                    startActivity(browserIntent);
                }
                else if("2".equals(IsTopBannerClickable))
                {
                    // ACTION_SEND with a fixed recipient, shown through a chooser so the user
                    // picks the mail app.
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.setType("plain/text");
                    email.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
                    startActivity(Intent.createChooser(email, ""));

                }


            }
        });

        // The second worker loads the form content: checkbox labels, salutations, the banner image
        // and the page text.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    // Sets AdvertiseBanner, PageContent, adTypeLabels and SalutationArr. It may
                    // set only some of them if parsing fails partway.
                    callServiceToBindCheckBox();
                    // An empty AdvertiseBanner gives a null bitmap here; the UI step below then
                    // skips the banner.
                    bmp = getBitmapFromURL(AdvertiseBanner);
                    background = new BitmapDrawable(bmp);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // adTypeLabels stays null if the content call failed, and then no checkboxes
                            // are added. checkLinear must hold only CheckBox children, because
                            // send and reset cast every child.
                            if (adTypeLabels != null) {
                                // Adds one checkbox per label in service order, so the send and
                                // reset loops see them in that order.
                                for (int i = 0; i < adTypeLabels.length; i++) {
                                    CheckBox chk = new CheckBox(getActivity().getApplicationContext());
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);

                                    chk.setText(adTypeLabels[i]);
                                    Log.d("are", adTypeLabels[i]);
                                    chk.setTextColor(Color.BLACK);
                                    chk.setTextSize(12);
                                    checkLinear.addView(chk);
                                    // In the first state set the minus sign means "not checked",
                                    // so unchecked boxes get the grey tint and checked ones the
                                    // orange tint.
                                    chk.setButtonTintList(new ColorStateList(new int[][]{
                                            new int[]{-android.R.attr.state_checked},
                                            new int[]{android.R.attr.state_checked}
                                    }, new int[]{
                                            Color.parseColor("#cccccc"),//unchecked
                                            Color.parseColor("#c1531b")//checked

                                    }));

                                }
                            }

                            // The spinner gets an adapter only after a successful parse. Its index
                            // 0 is the placeholder that send tests for and that reset selects.
                            if(SalutationArr!=null) {
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, SalutationArr);
                                spinnerSalutation.setAdapter(adapter);
                            }
                                if(!AdvertiseBanner.equals(""))
                                advertise_banner_lnr.setBackgroundDrawable(background);
                            if(!PageContent.equals(""))
                                TvAdvertiseContent.setText(PageContent);

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        // The start-date picker: earlier days are greyed out, and the text is written as
        // dd-MM-yyyy for the parser in send.
        etStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // c holds the current instant. It serves as the picker's minimum and as the lower
                // bound in onDateSet.
                final Calendar c = Calendar.getInstance();
                int currentYear = c.get(Calendar.YEAR);
                int currentMonth = c.get(Calendar.MONTH);
                int currentDay = c.get(Calendar.DAY_OF_MONTH);
                c.set(Calendar.DATE, currentDay);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        getActivity(),new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // selectedDate is made a moment after c with only the date replaced, so
                        // the time of day is kept. Picking today therefore gives an instant not
                        // before c and is accepted, while an earlier day is rejected.
                        Calendar selectedDate = Calendar.getInstance();
                        selectedDate.set(Calendar.MONTH, monthOfYear);
                        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        selectedDate.set(Calendar.YEAR, year);
                        // A date before today is ignored without a message, and the field keeps
                        // its old text.
                        if(selectedDate.before(c))
                            return;
                        // Day and month are zero-padded and the month is shifted from zero-based.
                        // For example, dayOfMonth 5 and monthOfYear 2 give "05-03-" followed by
                        // the year.
                        etStartDate.setText((dayOfMonth < 10 ? "0" : "") + dayOfMonth + "-"
                                + ((monthOfYear + 1) < 10 ? "0" : "")
                                + (monthOfYear + 1) + "-" + year);
                    }
                }, currentYear, currentMonth, currentDay);

                // The picker greys out days before today; the check in onDateSet is a second
                // guard.
                datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        // Works like the start picker. It does not look at the start date; send checks the order
        // of the two dates.
        etEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int currentYear = c.get(Calendar.YEAR);
                int currentMonth = c.get(Calendar.MONTH);
                int currentDay = c.get(Calendar.DAY_OF_MONTH);

                c.set(Calendar.DATE, currentDay);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar selectedDate = Calendar.getInstance();
                        selectedDate.set(Calendar.MONTH, monthOfYear);
                        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        selectedDate.set(Calendar.YEAR, year);
                        if(selectedDate.before(c))
                            return;
                        etEndDate.setText((dayOfMonth < 10 ? "0" : "") + dayOfMonth + "-"
                                + ((monthOfYear + 1) < 10 ? "0" : "")
                                + (monthOfYear + 1) + "-" + year);
                    }
                }, currentYear, currentMonth, currentDay);

                datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        btnAdvertisementReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clearAllComponents();
            }
        });

        // Send validates and submits on a worker thread, because the submit call blocks on the
        // network.
        btnAdvertisementSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // The placeholder text means no salutation was chosen. If the spinner
                            // has no adapter, getSelectedItem() returns null and the exception
                            // goes to the catch at the end.
                            if (spinnerSalutation.getSelectedItem().toString() != "Select Salutation") {
                                String salutation = spinnerSalutation.getSelectedItem().toString();
                                // Each field is checked in form order, and the first failure shows
                                // its own message and ends the send.
                                if (etName.getText().toString().length() > 0) {
                                    // Only letters and spaces pass, so "abc def" passes and "abc1"
                                    // fails; the designation uses the same rule.
                                    Pattern namePattern = Pattern.compile("^[a-zA-Z ]+$");

                                    Matcher nameMatcher = namePattern.matcher(etName.getText().toString());
                                    if (nameMatcher.matches()) {
                                        String name = etName.getText().toString();
                                        if (etCompanyName.getText().toString().length() > 0) {
                                            String companyName = etCompanyName.getText().toString();
                                            if (etDesignation.getText().toString().length() > 0) {
                                                Pattern designationPattern = Pattern.compile("^[a-zA-Z ]+$");

                                                Matcher designationMatcher = designationPattern.matcher(etDesignation.getText().toString());
                                                if (designationMatcher.matches()) {

                                                    String designation = etDesignation.getText().toString();
                                                    // The mobile number is only required to be
                                                    // non-empty; its format is not checked.
                                                    if (etMobileNumber.getText().toString().length() > 0) {

                                                        String mobileNo = etMobileNumber.getText().toString();
                                                        if (etEmailAddress.getText().toString().length() > 0) {

                                                            String email = etEmailAddress.getText().toString();
                                                            if (email.matches("[-a-zA-Z0-9_''\\.]+@[-a-zA-Z0-9_'']+\\.[-a-zA-Z0-9\\.]+")) {

                                                                if (etLocation.getText().toString().length() > 0) {
                                                                    String location = etLocation.getText().toString();
                                                                    if (etStartDate.getText().toString().length() > 0) {
                                                                        String startDate = etStartDate.getText().toString();
                                                                        if (etEndDate.getText().toString().length() > 0) {

                                                                            // The pattern matches the dd-MM-yyyy text written by
                                                                            // the date pickers.
                                                                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                                                            String endText = etEndDate.getText().toString().trim();
                                                                            // Keeps the text after the first colon. indexOf
                                                                            // returns -1 when there is none, so substring(0)
                                                                            // keeps the whole text, as it does for picker
                                                                            // output.
                                                                            String startText = startDate.substring(startDate.indexOf(":") + 1);
                                                                            endText = endText.substring(endText.indexOf(":") + 1);
                                                                            // Text not in dd-MM-yyyy form throws ParseException,
                                                                            // which reaches the final catch, so no dialog
                                                                            // appears.
                                                                            Date startDay = sdf.parse(startText);
                                                                            Date endDay = sdf.parse(endText);
                                                                            // The end date may be the same day as the start date
                                                                            // or later; only an earlier end date is refused.
                                                                            if (endDay.compareTo(startDay) >= 0) {
                                                                                int count = 0;
                                                                                String adType = "";
                                                                                // Every child is cast to CheckBox, so checkLinear
                                                                                // must hold only the checkboxes added by the loader.
                                                                                for (int i = 0; i < checkLinear.getChildCount(); i++) {
                                                                                    CheckBox checkBox = (CheckBox) checkLinear.getChildAt(i);
                                                                                    if (checkBox.isChecked()) {
                                                                                        count++;

                                                                                        selectedCheck.add(checkBox.getText().toString());
                                                                                        // Builds a comma-separated list with a trailing
                                                                                        // comma, which is removed below. For example,
                                                                                        // checking A and B gives "A,B," and then "A,B".
                                                                                        adType += checkBox.getText().toString() + ",";
                                                                                        Log.d("Check ", checkBox.getText().toString());

                                                                                    }
                                                                                }
                                                                                if (adType != "") {
                                                                                    if (adType.endsWith(",")) {
                                                                                        //Once we checked above the last char has , you can remove it
                                                                                        adType = adType.substring(0, adType.length() - 1);
                                                                                    }
                                                                                }
                                                                                // A count above zero means adType has at least one
                                                                                // label.
                                                                                if (count > 0) {
                                                                                    // The stripped date strings startText and endText are sent,
                                                                                    // not the raw field text. The call blocks this
                                                                                    // worker until the service answers or times out.
                                                                                    ProcessAdvertiseWithUsDetails(salutation, name, companyName, designation, mobileNo, email, adType, location, startText, endText);
                                                                                } else {

                                                                                    showDialog("Please Select atleast one adtype");


                                                                                }

                                                                            } else {

                                                                                showDialog("Please Select Valid End Date");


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
                                                    showDialog("Please enter valid Designation");


                                                }


                                            } else {
                                                showDialog("Please enter Designation");

                                            }


                                        } else {
                                            showDialog("Please enter Company Name");

                                        }


                                    } else {

                                        showDialog("Please enter valid Name");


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

        ((com.renvelia.activity.MainActivity) getActivity()).clickOnAdvertising();
    }

    /**
     * Changes views, so it must run on the UI thread. It is called from the reset click and from
     * the delayed runnable posted after a successful submit.
     */
    public void clearAllComponents() {
        // Index 0 is the "Select Salutation" placeholder that send treats as no choice.
        spinnerSalutation.setSelection(0); //Reset the Salutation spinner
        etName.setText(""); //ClearName editText
        etCompanyName.setText("");//Clear Company name
        etDesignation.setText("");//Clear Designation
        etMobileNumber.setText("");//Clear MobileNumber
        etEmailAddress.setText("");//Clear Email
        etLocation.setText(""); //clear Location
        etStartDate.setText(""); //Clear StartDate
        etEndDate.setText(""); //clear end date
        // Unchecks every checkbox built by the loader and leaves the boxes in place.
        for (int i = 0; i < checkLinear.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) checkLinear.getChildAt(i);
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            }
        }


    }


    /**
     * Sends the form to the service's ProcessAdvertiseWithUsDetails operation, then reads a JSON
     * reply holding ErrorMessage and ErrorCode, shows the message and clears the form when the
     * code is "0". It blocks until the reply or the 60 second timeout, so it is called from the
     * send worker.
     */
    public void ProcessAdvertiseWithUsDetails(String salutation, String name, String companyName, String designation, String mobileNo,
                                              String email, String adType, String location, String startDate, String endDate) {
        String link;
        // The endpoint comes from resources: "1" in connect_to_live picks the live link and any
        // other value picks the test link. All three service methods choose it this way.
        if (getResources().getString(R.string.connect_to_live).equals("1")) {
            link = getResources().getString(R.string.live_api_schedule_link);
        } else {
            link = getResources().getString(R.string.test_api_schedule_link);
        }
        final String SOAP_ACTION = "http://tempuri.org/ISchedule/ProcessAdvertiseWithUsDetails";
        final String METHOD_NAME = "ProcessAdvertiseWithUsDetails";
        final String NAMESPACE = "http://tempuri.org/";
        final String URL = link;
        // The property names and their order form the SOAP body, so they must match the service's
        // parameter names.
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


        // SOAP 1.1 with dotNet on, as .NET services expect. implicitTypes stops ksoap2 from
        // writing xsi:type attributes.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;

        // 60000 ms, that is a 60 second timeout, for the HTTP exchange.
        HttpTransportSE httpTransport = new HttpTransportSE(URL, 60000);
        httpTransport.debug = true;
        try {

            // A transport failure is logged and told to the user; nothing is parsed then.
            httpTransport.call(SOAP_ACTION, envelope);

        } catch (HttpResponseException e) {
            Log.e("HTTPLOG", e.getMessage());
            e.printStackTrace();
            showDialog("Server not Found");
            return;
        } catch (IOException e) {
            Log.e("IOLOG", e.getMessage());
            e.printStackTrace();
            showDialog("Server not Found");
            return;
        } catch (XmlPullParserException e) {
            Log.e("XMLLOG", e.getMessage());
            e.printStackTrace();
            showDialog("Server not Found");
            return;
        }


        try {
            Object response = envelope.getResponse();
            // The reply is expected to be a primitive holding JSON text. A ClassCastException or a
            // parse error other than JSONException is not caught here and reaches the send
            // worker's catch.
            SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
            String output = result.toString();
            Log.i("RESPONSE ", new StringBuffer(response.toString())+"");
            Log.i("RESPONSE ", output);
            JSONObject jo = new JSONObject(output);
            // The service's message is shown whether the call succeeded or not; ErrorCode decides
            // only whether the form is cleared.
            String errorDesc = jo.getString("ErrorMessage");
            String errorCode = jo.getString("ErrorCode");
            // Posting to the main looper lets clearAllComponents touch views from this worker. The
            // 500 ms delay comes before both the dialog and the clearing.
            Handler handler = new Handler(Looper.getMainLooper());

            handler.postDelayed(new Runnable() {
                public void run() {

                    // Code "0" means the service accepted the form, so the form is emptied for a
                    // new entry.
                    if(errorCode.equals("0"))
                    {
                        showDialog(errorDesc);
                        clearAllComponents();
                    }
                    else
                        showDialog(errorDesc);

                }
            }, 500);



        } catch (SoapFault soapFault) {
            // A SOAP fault reply shows the same "Server not Found" message as a transport failure.
            Log.e("SOAPLOG", soapFault.getMessage());
            soapFault.printStackTrace();
            showDialog("Server not Found");
        } catch (JSONException e) {
            // A reply that is not the expected JSON is only printed, with no dialog.
            e.printStackTrace();
        }
    }

    /**
     * Fetches content for the given page ID and stores the top banner URL, its click mode and its
     * link in fields instead of returning them. Transport failures here are only logged, and
     * execution moves on to the parsing step anyway.
     */
    public void getAdvertisingBanner(String pageID) {
        String link;
        if (getResources().getString(R.string.connect_to_live).equals("1")) {
            link = getResources().getString(R.string.live_api_schedule_link);
        } else {
            link = getResources().getString(R.string.test_api_schedule_link);
        }
        final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetMobilePageContent";
        final String METHOD_NAME = "GetMobilePageContent";
        final String NAMESPACE = "http://tempuri.org/";
        final String URL = link;
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        // The page ID is sent as a string property named PageId.
        request.addProperty("PageId", pageID);


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;

        HttpTransportSE httpTransport = new HttpTransportSE(URL, 60000);
        httpTransport.debug = true;
        try {

            httpTransport.call(SOAP_ACTION, envelope);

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
            SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
            String output = result.toString();
            Log.i("RESPONSE ", new StringBuffer(response.toString())+"");
            Log.i("RESPONSE ", output);
            JSONObject jo = new JSONObject(output);
            // Here the status is read from the ErrorDesc key, and "0" means page content is
            // present; any other value leaves the fields as they were.
            String errorCode = jo.getString("ErrorDesc");
            if((errorCode.equals("0"))) {

                // MobilePageContents arrives as a string holding a JSON array. Each item
                // overwrites the three fields, so the last item wins, and an empty array leaves
                // TopBanner as "".
                JSONArray pageContents = new JSONArray(jo.getString("MobilePageContents"));
                for (int i = 0; i < pageContents.length(); i++) {
                    JSONObject pageContent = pageContents.getJSONObject(i);
                    TopBanner = pageContent.getString("TopBanner");
                    Log.i("HERE TopBanner", TopBanner);
                    IsTopBannerClickable = pageContent.getString("IsTopBannerClickable");
                    TopBannerLink = pageContent.getString("TopBannerLink");

                }

            }


        } catch (SoapFault soapFault) {
            Log.e("SOAPLOG", soapFault.getMessage());
            soapFault.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Callable from any thread because it posts to the UI thread through the activity field. The
     * dialog's OK button only closes it.
     */
    public void showDialog(final String msg){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog(getActivity(), msg, new DialogListener() {
                    @Override
                    public void onOkClick() {

                    }
                }).show();
            }
        });
    }
    /**
     * Fetches the form content with a parameterless request. It fills AdvertiseBanner and
     * PageContent first and then builds adTypeLabels and SalutationArr, so a JSON error partway
     * keeps whatever was already assigned.
     */
    private void callServiceToBindCheckBox() {

        String link;
        if (getResources().getString(R.string.connect_to_live).equals("1")) {
            link = getResources().getString(R.string.live_api_schedule_link);
        } else {
            link = getResources().getString(R.string.test_api_schedule_link);
        }
        final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetAdvertiseWithUsContent";
        final String METHOD_NAME = "GetAdvertiseWithUsContent";
        final String NAMESPACE = "http://tempuri.org/";
        final String URL = link;
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;

        HttpTransportSE httpTransport = new HttpTransportSE(URL, 60000);
        httpTransport.debug = true;
        try {

            httpTransport.call(SOAP_ACTION, envelope);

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
            SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
            String output = result.toString();
            Log.i("RESPONSE ", new StringBuffer(response.toString())+"");
            Log.i("RESPONSE ", output);
            JSONObject jo = new JSONObject(output);
            // The keys Banner, PageContent, AdTypeList and SalutationList must all be present; a
            // missing key throws JSONException and stops the rest.
            AdvertiseBanner = jo.getString("Banner");
            PageContent = jo.getString("PageContent");

            String AdTypeList = jo.getString("AdTypeList");
            String SalutationList = jo.getString("SalutationList");
            Log.i("Banner ",AdvertiseBanner);
            Log.i("AdTypeList ",AdTypeList);
            Log.i("PageContent ",PageContent);
            // AdTypeList is itself a string holding a JSON array of labels.
            JSONArray adTypeArray = new JSONArray(AdTypeList);
            // adTypeLabels is sized before SalutationList is parsed. If that parse throws, adTypeLabels stays
            // allocated with null entries.
            adTypeLabels = new String[adTypeArray.length()];
            JSONArray salutationArray = new JSONArray(SalutationList);


            // One extra slot is kept for the placeholder. For example, three salutations from the
            // service give a four-entry array with the placeholder at index 0.
            SalutationArr = new String[salutationArray.length() + 1];
            for (int i = 0; i < adTypeArray.length(); i++) {
                adTypeLabels[i] = adTypeArray.getString(i);
                Log.i("Array ", adTypeLabels[i]);


            }
            // This text must match the string the send listener compares the spinner selection
            // against.
            SalutationArr[0]= "Select Salutation";
            for (int j = 0; j < salutationArray.length(); j++) {
                SalutationArr[j + 1] = salutationArray.getString(j);
            }

        } catch (SoapFault soapFault) {
            Log.e("SOAPLOG", soapFault.getMessage());
            soapFault.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
