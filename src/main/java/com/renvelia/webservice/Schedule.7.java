package com.renvelia.webservice;

import android.app.Activity;
import android.os.AsyncTask;
import com.renvelia.util.CustomProgressDialog;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/*
 * SOAP client for the schedule and MaxxCard web service.
 */
public class Schedule
{
    /**
     * Endpoint for every call. It is read each time a request is built, so it must be set before
     * any method runs, and a change affects only calls not yet started.
     */
    public String     url;
    /**
     * Passed to each HttpTransportSE; ksoap2 treats it as milliseconds.
     */
    public int        timeOut;


    /**
     * Receives the start, end, finished and exception callbacks. Every Async method needs it. The
     * synchronous methods accept null, and then report failure only by returning "".
     */
    public IWsdl2CodeEvents eventHandler;

    /**
     * Must be called on the UI thread, because onPreExecute shows a dialog over activity.
     * execute() runs tasks one at a time on the shared serial executor, so a slow call delays
     * every other queued call.
     */
    public void GetScheduleShowDateForGoldAsync(final String cityCode, final List<HeaderProperty> headers, final Activity activity)
            throws Exception
    {
        new AsyncTask<Void, Void, String>()
        {
            CustomProgressDialog pDialog;

            @Override
            protected void onPreExecute()
            {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                // eventHandler must be set before this method runs. No overload here checks it
                // first, so a missing handler surfaces as a NullPointerException on the UI thread.
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected String doInBackground(Void... params)
            {
                return GetScheduleShowDateForGold(cityCode, headers);
            }

            @Override
            protected void onPostExecute(String result)
            {
                if (pDialog != null) {
                    pDialog.dismissDialog();
                }

                // Ended is reported before Finished, so a handler clears its loading state before
                // it sees the result.
                eventHandler.Wsdl2CodeEndedRequest();
                // Failures come back as "" rather than null, so this check does not stop them.
                // After a fault the handler gets Wsdl2CodeFinishedWithException on the worker
                // thread, then Wsdl2CodeFinished with "" here. The name passed is the one handlers
                // dispatch on and must match the operation name.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetScheduleShowDateForGold_V2", result);
            }
        }.execute();
    }

    public String GetScheduleShowDateForGold(String cityCode)
    {
        return GetScheduleShowDateForGold(cityCode, null);
    }

    public String GetScheduleShowDateForGold(String cityCode, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        // implicitTypes leaves xsi:type attributes off the request. dotNet makes ksoap2
        // namespace-qualify parameters the way a .NET service reads them; without it CityCode may
        // not bind.
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        // Operation name and namespace must match the service contract exactly. The SOAPAction
        // below pairs the same name with the ISchedule contract.
        SoapObject request = new SoapObject("http://tempuri.org/", "GetScheduleShowDateForGold_V2");

        request.addProperty("CityCode", cityCode);
        envelope.setOutputSoapObject(request);

        // A new transport is built for every call, so concurrent calls share no connection state.
        HttpTransportSE ht = new HttpTransportSE(url, timeOut);

        try
        {
            // Headers are sent only when given; the shorter overloads pass null and use the
            // two-argument call.
            if(headers != null){
                ht.call("http://tempuri.org/ISchedule/GetScheduleShowDateForGold_V2", envelope, headers);
            }
            else {
                ht.call("http://tempuri.org/ISchedule/GetScheduleShowDateForGold_V2", envelope);
            }

            // A SOAP fault arrives as the body, not as a thrown exception, so it is checked here.
            // Only faultstring survives into the exception; the fault code and detail are dropped.
            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                // In the async path this runs inside doInBackground, so the handler is called on
                // the worker thread, not the UI thread. The method then falls through to return
                // "".
                if(this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                // A body that is neither SoapFault nor SoapObject throws ClassCastException here,
                // which the catch below reports.
                SoapObject result = (SoapObject)envelope.bodyIn;

                //Return the first property if it is a primitive or a string
                if (result.getPropertyCount() > 0) {
                    // Only property 0 is read; any further properties in the response are ignored.
                    Object obj = result.getProperty(0);
                    // This is an exact class match, so a subclass of SoapPrimitive skips the
                    // branch. A nested SoapObject result likewise ends in "".
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        String resultVariable = j.toString();
                        return  resultVariable;
                    }
                    else if(obj!= null && obj instanceof String){
                        String resultVariable = (String) obj;
                        return resultVariable;
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Network errors, timeouts and XML parse errors land here. They are reported only if a
            // handler is set, and the method still returns "".
            if(this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // Every failure path ends here: a fault, an exception, no properties, or a first property
        // that is neither primitive nor String. Callers cannot tell an empty reply from a failure
        // by the return value alone.
        return "";
    }


    public void GetTodayFullScheduleForGoldAsync(final String cityCode, final String showDate, Activity activity) throws Exception
    {
        // Checked before the task exists, so a missing handler throws on the caller's thread
        // instead of failing later in onPreExecute.
        if(this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");

        GetTodayFullScheduleForGoldAsync(cityCode, showDate, null,activity);
    }

    public void GetTodayFullScheduleForGoldAsync(final String cityCode, final String showDate, final List<HeaderProperty> headers, final Activity activity)
            throws Exception
    {
        // Same life cycle as GetScheduleShowDateForGoldAsync: a dialog over activity while the
        // request runs, and the callbacks fire in the order Started, Ended, Finished.
        new AsyncTask<Void, Void, String>()
        {
            CustomProgressDialog pDialog;

            @Override
            protected void onPreExecute()
            {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected String doInBackground(Void... params)
            {
                return GetTodayFullScheduleForGold(cityCode, showDate, headers);
            }

            @Override
            protected void onPostExecute(String result)
            {
                if (pDialog != null) {
                    pDialog.dismissDialog();
                }

                eventHandler.Wsdl2CodeEndedRequest();
                // Reported as "GetTodayFullScheduleForGold_V2", the same string as the operation
                // name; keep the two in step.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetTodayFullScheduleForGold_V2", result);
            }
        }.execute();
    }

    public String GetTodayFullScheduleForGold(String cityCode, String showDate)
    {
        return GetTodayFullScheduleForGold(cityCode, showDate, null);
    }

    public String GetTodayFullScheduleForGold(String cityCode, String showDate, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "GetTodayFullScheduleForGold_V2");

        request.addProperty("CityCode", cityCode);
        // ShowDate is sent as a plain string. Its format is whatever the service expects, and
        // nothing here checks it.
        request.addProperty("ShowDate", showDate);
        envelope.setOutputSoapObject(request);

        HttpTransportSE ht = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null){
                ht.call("http://tempuri.org/ISchedule/GetTodayFullScheduleForGold_V2", envelope, headers);
            }
            else {
                ht.call("http://tempuri.org/ISchedule/GetTodayFullScheduleForGold_V2", envelope);
            }

            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                if(this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                SoapObject result = (SoapObject)envelope.bodyIn;

                //Return the first property if it is a primitive or a string
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        String resultVariable = j.toString();
                        return  resultVariable;
                    }
                    else if(obj!= null && obj instanceof String){
                        String resultVariable = (String) obj;
                        return resultVariable;
                    }
                }
            }
        }
        catch (Exception e)
        {
            if(this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return "";
    }

    public void GetFlashScreenDataAsync() throws Exception
    {
        // Fails fast on the caller's thread when no handler is set.
        if(this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");

        GetFlashScreenDataAsync(null);
    }

    public void GetFlashScreenDataAsync(final List<HeaderProperty> headers) throws Exception
    {
        // No progress dialog is shown for this call, so it needs no Activity and runs without
        // visible feedback.
        new AsyncTask<Void, Void, String>()
        {
            @Override
            protected void onPreExecute()
            {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected String doInBackground(Void... params)
            {
                return GetFlashScreenData(headers);
            }

            @Override
            protected void onPostExecute(String result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                // "" also arrives here after a failure, following the exception callback from the
                // worker thread.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetFlashScreenData", result);
            }
        }.execute();
    }

    public String GetFlashScreenData()
    {
        return GetFlashScreenData(null);
    }

    public String GetFlashScreenData(List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        // This operation takes no parameters; the request body is the bare operation element.
        SoapObject request = new SoapObject("http://tempuri.org/", "GetFlashScreenData");

        envelope.setOutputSoapObject(request);

        HttpTransportSE ht = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null){
                ht.call("http://tempuri.org/ISchedule/GetFlashScreenData", envelope, headers);
            }
            else {
                ht.call("http://tempuri.org/ISchedule/GetFlashScreenData", envelope);
            }

            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                if(this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                SoapObject result = (SoapObject)envelope.bodyIn;

                //Return the first property if it is a primitive or a string
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        String resultVariable = j.toString();
                        return  resultVariable;
                    }
                    else if(obj!= null && obj instanceof String){
                        String resultVariable = (String) obj;
                        return resultVariable;
                    }
                }
            }
        }
        catch (Exception e)
        {
            if(this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return "";
    }


    public void GetWebPageContentAsync(String pageId, Activity activity) throws Exception
    {
        // Fails fast on the caller's thread when no handler is set.
        if(this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");

        GetWebPageContentAsync(pageId, null, activity);
    }

    public void GetWebPageContentAsync(final String pageId, final List<HeaderProperty> headers, final Activity activity) throws Exception
    {
        // No dialog is shown here, unlike the schedule and news-detail calls.
        new AsyncTask<Void, Void, String>()
        {
            @Override
            protected void onPreExecute()
            {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected String doInBackground(Void... params)
            {
                return GetWebPageContent(pageId, headers);
            }

            @Override
            protected void onPostExecute(String result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetWebPageContent", result);
            }
        }.execute();
    }

    public String GetWebPageContent(String pageId)
    {
        return GetWebPageContent(pageId, null);
    }

    public String GetWebPageContent(String pageId, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "GetWebPageContent");

        // PageId is the element name the service binds; renaming it breaks the call without any
        // error from ksoap2.
        request.addProperty("PageId", pageId);
        envelope.setOutputSoapObject(request);

        HttpTransportSE ht = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null){
                ht.call("http://tempuri.org/ISchedule/GetWebPageContent", envelope, headers);
            }
            else {
                ht.call("http://tempuri.org/ISchedule/GetWebPageContent", envelope);
            }

            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                if(this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                SoapObject result = (SoapObject)envelope.bodyIn;

                //Return the first property if it is a primitive or a string
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        String resultVariable = j.toString();
                        return  resultVariable;
                    }
                    else if(obj!= null && obj instanceof String){
                        String resultVariable = (String) obj;
                        return resultVariable;
                    }
                }
            }
        }
        catch (Exception e)
        {
            if(this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return "";
    }

    public void GetMaxxCardNewsAsync(String deviceID, Activity activity) throws Exception
    {
        // Fails fast on the caller's thread when no handler is set.
        if(this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");

        GetMaxxCardNewsAsync(deviceID, null, activity);
    }

    public void GetMaxxCardNewsAsync(final String deviceID, final List<HeaderProperty> headers, final Activity activity) throws Exception
    {
        new AsyncTask<Void, Void, String>()
        {
            @Override
            protected void onPreExecute()
            {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected String doInBackground(Void... params)
            {
                return GetMaxxCardNews(deviceID, headers);
            }

            @Override
            protected void onPostExecute(String result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetMaxxCardNews", result);
            }
        }.execute();
    }

    public String GetMaxxCardNews(String deviceID)
    {
        return GetMaxxCardNews(deviceID, null);
    }

    public String GetMaxxCardNews(String deviceID, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "GetMaxxCardNews");

        // DeviceID is sent as given; nothing here checks it for null or format.
        request.addProperty("DeviceID", deviceID);
        envelope.setOutputSoapObject(request);

        HttpTransportSE ht = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null){
                ht.call("http://tempuri.org/ISchedule/GetMaxxCardNews", envelope, headers);
            }
            else {
                ht.call("http://tempuri.org/ISchedule/GetMaxxCardNews", envelope);
            }

            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                if(this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                SoapObject result = (SoapObject)envelope.bodyIn;

                //Return the first property if it is a primitive or a string
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        String resultVariable = j.toString();
                        return  resultVariable;
                    }
                    else if(obj!= null && obj instanceof String){
                        String resultVariable = (String) obj;
                        return resultVariable;
                    }
                }
            }
        }
        catch (Exception e)
        {
            if(this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return "";
    }

    public void GetMaxxCardNewsDetailAsync(String maxxCardNewsId, Activity activity) throws Exception
    {
        // Fails fast on the caller's thread when no handler is set.
        if(this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");

        GetMaxxCardNewsDetailAsync(maxxCardNewsId, null, activity);
    }

    public void GetMaxxCardNewsDetailAsync(final String maxxCardNewsId, final List<HeaderProperty> headers, final Activity activity) throws Exception
    {
        // Shows a progress dialog over activity while the detail request runs, like the schedule
        // calls.
        new AsyncTask<Void, Void, String>()
        {
            CustomProgressDialog pDialog;

            @Override
            protected void onPreExecute()
            {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected String doInBackground(Void... params)
            {
                return GetMaxxCardNewsDetail(maxxCardNewsId,headers);
            }

            @Override
            protected void onPostExecute(String result)
            {
                // Dismissed before the handler callbacks, so a handler that opens a new screen
                // does not leave the dialog behind.
                if (pDialog != null) {
                    pDialog.dismissDialog();
                }
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetMaxxCardNewsDetail", result);
            }
        }.execute();
    }

    public String GetMaxxCardNewsDetail(String maxxCardNewsId)
    {
        return GetMaxxCardNewsDetail(maxxCardNewsId, null);
    }

    public String GetMaxxCardNewsDetail(String maxxCardNewsId, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "GetMaxxCardNewsDetail");

        // MaxxCardNewsId is sent as a string even if the service treats it as numeric;
        // implicitTypes leaves the type unstated.
        request.addProperty("MaxxCardNewsId", maxxCardNewsId);
        envelope.setOutputSoapObject(request);

        HttpTransportSE ht = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null){
                ht.call("http://tempuri.org/ISchedule/GetMaxxCardNewsDetail", envelope, headers);
            }
            else {
                ht.call("http://tempuri.org/ISchedule/GetMaxxCardNewsDetail", envelope);
            }

            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                if(this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                SoapObject result = (SoapObject)envelope.bodyIn;

                //Return the first property if it is a primitive or a string
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        String resultVariable = j.toString();
                        return  resultVariable;
                    }
                    else if(obj!= null && obj instanceof String){
                        String resultVariable = (String) obj;
                        return resultVariable;
                    }
                }
            }
        }
        catch (Exception e)
        {
            if(this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return "";
    }


    public void GetMaxxCardSpecialOfferAsync(String deviceID, Activity activity) throws Exception
    {
        // Fails fast on the caller's thread when no handler is set.
        if(this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");

        GetMaxxCardSpecialOfferAsync(deviceID, null, activity);
    }

    public void GetMaxxCardSpecialOfferAsync(final String deviceID, final List<HeaderProperty> headers, final Activity activity) throws Exception
    {
        // No dialog is shown for special offers; only the handler callbacks mark the request.
        new AsyncTask<Void, Void, String>()
        {
            @Override
            protected void onPreExecute()
            {
                eventHandler.Wsdl2CodeStartedRequest();
            }
            @Override
            protected String doInBackground(Void... params)
            {
                return GetMaxxCardSpecialOffer(deviceID, headers);
            }

            @Override
            protected void onPostExecute(String result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetMaxxCardSpecialOffer", result);
            }
        }.execute();
    }

    public String GetMaxxCardSpecialOffer(String deviceID)
    {
        return GetMaxxCardSpecialOffer(deviceID, null);
    }

    public String GetMaxxCardSpecialOffer(String deviceID, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "GetMaxxCardSpecialOffer");

        request.addProperty("DeviceID", deviceID);
        envelope.setOutputSoapObject(request);

        HttpTransportSE ht = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null){
                ht.call("http://tempuri.org/ISchedule/GetMaxxCardSpecialOffer", envelope, headers);
            }
            else {
                ht.call("http://tempuri.org/ISchedule/GetMaxxCardSpecialOffer", envelope);
            }

            if (envelope.bodyIn instanceof SoapFault)
            {
                String str = ((SoapFault) envelope.bodyIn).faultstring;
                Exception ex = new Exception(str);
                if(this.eventHandler != null)
                    this.eventHandler.Wsdl2CodeFinishedWithException(ex);
            }
            else
            {
                SoapObject result = (SoapObject)envelope.bodyIn;

                //Return the first property if it is a primitive or a string
                if (result.getPropertyCount() > 0) {
                    Object obj = result.getProperty(0);
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive j =(SoapPrimitive) obj;
                        String resultVariable = j.toString();
                        return  resultVariable;
                    }
                    else if(obj!= null && obj instanceof String){
                        String resultVariable = (String) obj;
                        return resultVariable;
                    }
                }
            }
        }
        catch (Exception e)
        {
            if(this.eventHandler != null)
                this.eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return "";
    }

    public void GetMaxxCardSpecialOfferDetailAsync(String specialOfferId, Activity activity) throws Exception
    {
        // Fails fast on the caller's thread when no handler is set.
        if(this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");

        // Null headers selects the plain two-argument transport call in the request method.
        GetMaxxCardSpecialOfferDetailAsync(specialOfferId, null, activity);
    }

}
