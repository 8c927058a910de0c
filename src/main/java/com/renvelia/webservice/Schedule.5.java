package com.renvelia.webservice;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import com.renvelia.util.CustomProgressDialog;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * SOAP client for the ISchedule operations at url. Each operation has a blocking method that
 * returns the first response value as a string, or an empty string on any failure. It also has an
 * Async pair that runs that method off the UI thread and reports through eventHandler.
 */
public class Schedule {
    public String url;
    /**
     * Passed straight to HttpTransportSE, which reads it as milliseconds.
     */
    public int timeOut;
    public IWsdl2CodeEvents eventHandler;

    /**
     * Blocking only, with no Async pair. Unlike the _V3 operations, it sends no MobileVer
     * property.
     */
    public String GetCinemaType(String CinemaId, String MovieId, String CityCode, List<HeaderProperty> headers) {
        SoapObject _rpc = new SoapObject("http://tempuri.org/", "GetCinemaType");
        _rpc.addProperty("CinemaId", CinemaId);
        _rpc.addProperty("MovieId", MovieId);
        _rpc.addProperty("CityCode", CityCode);
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // implicitTypes leaves out xsi:type attributes, and dotNet switches ksoap2 to the
        // parameter encoding .NET services expect. Every operation below repeats these same
        // envelope settings.
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        _envelope.setOutputSoapObject(_rpc);

        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        try {
            // A null headers list selects the call overload that sends no extra HTTP headers.
            if (headers != null) {
                _transport.call("http://tempuri.org/ISchedule/GetCinemaType", _envelope, headers);
            } else {
                _transport.call("http://tempuri.org/ISchedule/GetCinemaType", _envelope);
            }

            Object _result = _envelope.bodyIn;
            // A SOAP fault found in bodyIn is reported to the handler but not thrown. Execution
            // then falls through to return "".
            if (_result instanceof SoapFault) {
                SoapFault _fault = (SoapFault) _result;
                Exception _ex = new Exception(_fault.faultstring);
                if (eventHandler != null) {
                    eventHandler.Wsdl2CodeFinishedWithException(_ex);
                }
            } else {
                // Any other body type fails this cast with ClassCastException, which the catch
                // below reports.
                SoapObject _root = (SoapObject) _result;
                if (_root.getPropertyCount() > 0) {
                    // Only the first property is read. It must be exactly SoapPrimitive
                    // (subclasses fail the equals test) or a String. Anything else, such as a
                    // nested SoapObject, ends in "".
                    Object _cinemaType = _root.getProperty(0);
                    if ((_cinemaType != null) && (_cinemaType.getClass().equals(SoapPrimitive.class))) {
                        SoapPrimitive j = (SoapPrimitive) _cinemaType;
                        String _cinemaTypeResult = j.toString();
                        return _cinemaTypeResult;
                    } else if ((_cinemaType != null) && (_cinemaType instanceof String)) {
                        String _cinemaTypeResult = (String) _cinemaType;
                        return _cinemaTypeResult;
                    }
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            // Printed after the handler call, so a handler that throws skips the stack trace.
            e.printStackTrace();
        }

        // An empty string stands for every failure: a fault, an exception, no properties, or an
        // unsupported first value. Callers cannot tell these apart from a genuine empty reply.
        return "";
    }

    public void GetShowDateAsync(final String MovieId, final String CityCode, final String CinemaId, final String CinemaClassId, final Activity activity) throws Exception {
        // Only this overload enforces the handler. It throws before any dialog is shown or request
        // sent.
        if (eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        GetShowDateAsync(MovieId, CityCode, CinemaId, CinemaClassId, null, activity);
    }

    /**
     * Nothing here checks eventHandler. Callers of this overload must set it first, because
     * onPreExecute and onPostExecute dereference it directly.
     */
    public void GetShowDateAsync(final String MovieId, final String CityCode, final String CinemaId, final String CinemaClassId, final List<HeaderProperty> headers, final Activity activity) throws Exception {
        // execute() uses AsyncTask's default executor, which on API 11 and later runs tasks one at
        // a time. A second request queues behind the first.
        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDialog;

            @Override
            protected void onPreExecute() {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected String doInBackground(Void... params) {
                return GetShowDate(MovieId, CityCode, CinemaId, CinemaClassId, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                if (pDialog != null)
                    pDialog.dismissDialog();
                // INVOKE CALL BACK METHOD
                eventHandler.Wsdl2CodeEndedRequest();
                // GetShowDate never returns null, so this branch also runs after a fault or
                // exception. In that case it delivers an empty string right after
                // Wsdl2CodeFinishedWithException has already fired.
                if (result != null) {
                    // The tag is the SOAP operation name, not this Java method's name, so a
                    // handler telling results apart must match on "GetBizDate_V3".
                    eventHandler.Wsdl2CodeFinished("GetBizDate_V3", result);
                }
            }
        }.execute();

    }

    public String GetShowDate(String MovieId, String CityCode, String CinemaId, String CinemaClassId) {
        return GetShowDate(MovieId, CityCode, CinemaId, CinemaClassId, null);
    }

    public String GetShowDate(String MovieId, String CityCode, String CinemaId, String CinemaClassId, List<HeaderProperty> headers) {
        String AndroidVersion  = "2.7";
        String AndroidSystem  = "AN";
        // Builds the value sent as MobileVer, e.g. "AN_2.7_9" on a device whose
        // Build.VERSION.RELEASE is "9". A null release yields "AN_2.7_" rather than the text
        // "null".
        String  AndroidVer = AndroidSystem + "_" + (AndroidVersion != null ? AndroidVersion : "") + "_" + (Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "" );


        SoapObject _rpc = new SoapObject("http://tempuri.org/", "GetBizDate_V3");
        _rpc.addProperty("MovieId", MovieId);
        Log.d("Pass Movie id :", MovieId);
        _rpc.addProperty("CityCode", CityCode);
        Log.d("Pass CityCode :", CityCode);
        _rpc.addProperty("CinemaId", CinemaId);
        Log.d("Pass CinemaId :", CinemaId);
        _rpc.addProperty("CinemaClassId", CinemaClassId);
        Log.d("Pass CinemaClassId :", CinemaClassId);

        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        _envelope.setOutputSoapObject(_rpc);

        // Adding this after setOutputSoapObject still sends it, because the envelope holds _rpc
        // itself and serialises it only when call runs.
        _rpc.addProperty("MobileVer", AndroidVer);
        Log.d("Pass Android Version :", AndroidVer);

        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null) {
                _transport.call("http://tempuri.org/ISchedule/GetBizDate_V3", _envelope, headers);
            } else {
                _transport.call("http://tempuri.org/ISchedule/GetBizDate_V3", _envelope);
            }


            Object _result = _envelope.bodyIn;
            if (_result instanceof SoapFault) {
                SoapFault _fault = (SoapFault) _result;
                Exception _ex = new Exception(_fault.faultstring);
                if (eventHandler != null) {
                    eventHandler.Wsdl2CodeFinishedWithException(_ex);
                }
            } else {
                SoapObject _root = (SoapObject) _result;
                if (_root.getPropertyCount() > 0) {
                    Object _BizDate = _root.getProperty(0);
                    if ((_BizDate != null) && (_BizDate.getClass().equals(SoapPrimitive.class))) {
                        SoapPrimitive j = (SoapPrimitive) _BizDate;
                        String _BizDateResult = j.toString();
                        return _BizDateResult;
                    } else if ((_BizDate != null) && (_BizDate instanceof String)) {
                        String _BizDateResult = (String) _BizDate;
                        return _BizDateResult;
                    }
                }
            }
        } catch (Exception e) {
            // When reached from GetShowDateAsync, this runs inside doInBackground.
            // Wsdl2CodeFinishedWithException therefore fires on the worker thread, while the start
            // and end callbacks fire on the UI thread. The same holds for every catch block in
            // this class.
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }

        return "";
    }

    public void GetShowTimeAsync(final String MovieId, final String CityCode, final String CinemaId, final String CinemaClassId, final String ScheduleDate, final Activity activity) throws Exception {
        if (eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }

        GetShowTimeAsync(MovieId, CityCode, CinemaId, CinemaClassId, ScheduleDate, null, activity);
    }

    public void GetShowTimeAsync(final String MovieId, final String CityCode, final String CinemaId, final String CinemaClassId, final String ScheduleDate, final List<HeaderProperty> headers, final Activity activity) throws Exception {
        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDialog;

            @Override
            protected void onPreExecute() {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected String doInBackground(Void... params) {
                return GetShowTime(MovieId, CityCode, CinemaId, CinemaClassId, ScheduleDate, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                if (pDialog != null)
                    pDialog.dismissDialog();
                // INVOKE CALL BACK METHOD
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null) {
                    // As with the other Async methods, the tag is the SOAP operation name
                    // "GetBizShowTime_V3". It arrives even when GetShowTime failed and returned
                    // "".
                    eventHandler.Wsdl2CodeFinished("GetBizShowTime_V3", result);
                }
            }
        }.execute();
    }

    public String GetShowTime(String MovieId, String CityCode, String CinemaId, String CinemaClassId, String ScheduleDate) {
        return GetShowTime(MovieId, CityCode, CinemaId, CinemaClassId, ScheduleDate, null);
    }

    public String GetShowTime(String MovieId, String CityCode, String CinemaId, String CinemaClassId, String ScheduleDate, List<HeaderProperty> headers) {
        String AndroidVersion  = "2.7";
        String AndroidSystem  = "AN";
        String  AndroidVer = AndroidSystem + "_" + (AndroidVersion != null ? AndroidVersion : "") + "_" + (Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "" );

        SoapObject _rpc = new SoapObject("http://tempuri.org/", "GetBizShowTime_V3");
        _rpc.addProperty("MovieId", MovieId);
        _rpc.addProperty("CityCode", CityCode);
        _rpc.addProperty("CinemaId", CinemaId);
        _rpc.addProperty("CinemaClassId", CinemaClassId);
        // ScheduleDate travels under the property name ScheduleId.
        _rpc.addProperty("ScheduleId", ScheduleDate);
        _rpc.addProperty("MobileVer", AndroidVer);
        Log.d("MovieId" , "MovieId" +MovieId);
        Log.d("CityCode" , "CityCode"+CityCode);
        Log.d("CinemaId" , "CinemaId"+CinemaId);
        Log.d("CinemaClassId" , "CinemaClassId"+CinemaClassId);
        Log.d("ScheduleId" , "ScheduleId"+ScheduleDate);
        Log.d("Pass Android Version :", AndroidVer);
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        _envelope.setOutputSoapObject(_rpc);

        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null) {
                _transport.call("http://tempuri.org/ISchedule/GetBizShowTime_V3", _envelope, headers);
            } else {
                _transport.call("http://tempuri.org/ISchedule/GetBizShowTime_V3", _envelope);
            }
            Object _result = _envelope.bodyIn;
            if (_result instanceof SoapFault) {
                SoapFault _fault = (SoapFault) _result;
                Exception _ex = new Exception(_fault.faultstring);
                if (eventHandler != null) {
                    eventHandler.Wsdl2CodeFinishedWithException(_ex);
                }
            } else {
                SoapObject _root = (SoapObject) _result;
                if (_root.getPropertyCount() > 0) {
                    Object _scheduleList = _root.getProperty(0);
                    if ((_scheduleList != null) && (_scheduleList.getClass().equals(SoapPrimitive.class))) {
                        SoapPrimitive j = (SoapPrimitive) _scheduleList;
                        String _scheduleListResult = j.toString();
                        return _scheduleListResult;
                    } else if ((_scheduleList != null) && (_scheduleList instanceof String)) {
                        String _scheduleListResult = (String) _scheduleList;
                        return _scheduleListResult;
                    }


                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }

        return "";
    }

    public void GetCinemaDetailAsync(final String DeviceID, final String CinemaId, final Activity activity) throws Exception {
        if (eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }

        GetCinemaDetailAsync(DeviceID, CinemaId, null, activity);

    }

    public void GetCinemaDetailAsync(final String DeviceID, final String CinemaId, final List<HeaderProperty> headers, final Activity activity) throws Exception {

        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDialog;

            @Override
            protected void onPreExecute() {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected String doInBackground(Void... params) {
                return GetCinemaDetail(DeviceID, CinemaId, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                if (pDialog != null)
                    pDialog.dismissDialog();
                // INVOKE CALL BACK METHOD
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null) {
                    // Tag is the operation name "GetCinemaDetail_V3", not the Java method name.
                    eventHandler.Wsdl2CodeFinished("GetCinemaDetail_V3", result);
                }
            }
        }.execute();
    }

    public String GetCinemaDetail(String DeviceID, String CinemaId) {
        return GetCinemaDetail(DeviceID, CinemaId, null);
    }

    public String GetCinemaDetail(String DeviceID, String CinemaId, List<HeaderProperty> headers) {
        String AndroidVersion  = "2.7";
        String AndroidSystem  = "AN";
        String  AndroidVer = AndroidSystem + "_" + (AndroidVersion != null ? AndroidVersion : "") + "_" + (Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "" );

        SoapObject _rpc = new SoapObject("http://tempuri.org/", "GetCinemaDetail_V3");
        _rpc.addProperty("DeviceID", DeviceID);
        _rpc.addProperty("CinemaId", CinemaId);
        _rpc.addProperty("MobileVer", AndroidVer);
        Log.d("DeviceID" , "DeviceID"+DeviceID);
        Log.d("CinemaId" , "CinemaId"+CinemaId);
        Log.d("Pass Android Version :", AndroidVer);
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        _envelope.setOutputSoapObject(_rpc);

        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null) {
                _transport.call("http://tempuri.org/ISchedule/GetCinemaDetail_V3", _envelope, headers);
            } else {
                _transport.call("http://tempuri.org/ISchedule/GetCinemaDetail_V3", _envelope);
            }

            Object _result = _envelope.bodyIn;
            if (_result instanceof SoapFault) {
                SoapFault _fault = (SoapFault) _result;
                Exception _ex = new Exception(_fault.faultstring);
                if (eventHandler != null) {
                    eventHandler.Wsdl2CodeFinishedWithException(_ex);
                }
            } else {
                SoapObject _root = (SoapObject) _result;
                if (_root.getPropertyCount() > 0) {
                    Object _resultVariable = _root.getProperty(0);
                    if ((_resultVariable != null) && (_resultVariable.getClass().equals(SoapPrimitive.class))) {
                        SoapPrimitive j = (SoapPrimitive) _resultVariable;
                        String _resultVariableResult = j.toString();
                        Log.d("resultVariable" , "resultVariable"+_resultVariableResult);
                        return _resultVariableResult;
                    } else if ((_resultVariable != null) && (_resultVariable instanceof String)) {
                        String _resultVariableResult = (String) _resultVariable;
                        Log.d("resultVariable" , "resultVariable"+_resultVariableResult);
                        return _resultVariableResult;
                    }
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }

        return "";
    }

    public void GetSeatLayoutAsync(final String ScheduleId, final long LoyaltyRequestId, final boolean LoyaltyRequestIdSpecified, final String MemberID, final Activity activity) throws Exception {
        if (eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        GetSeatLayoutAsync(ScheduleId, LoyaltyRequestId, LoyaltyRequestIdSpecified, MemberID, null, activity);
    }

    public void GetSeatLayoutAsync(final String ScheduleId, final long LoyaltyRequestId, final boolean LoyaltyRequestIdSpecified, final String MemberID, final List<HeaderProperty> headers, final Activity activity) throws Exception {

        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDialog;

            @Override
            protected void onPreExecute() {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected String doInBackground(Void... params) {
                return GetSeatLayout(ScheduleId, LoyaltyRequestId, LoyaltyRequestIdSpecified, MemberID, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                if (pDialog != null)
                    pDialog.dismissDialog();
                // INVOKE CALL BACK METHOD
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null) {
                    // Tag is the operation name "GetSeatLayout_V3", not the Java method name.
                    eventHandler.Wsdl2CodeFinished("GetSeatLayout_V3", result);
                }
            }
        }.execute();
    }

    public String GetSeatLayout(String ScheduleId, long LoyaltyRequestId, boolean LoyaltyRequestIdSpecified, String MemberId) {
        return GetSeatLayout(ScheduleId, LoyaltyRequestId, LoyaltyRequestIdSpecified, MemberId, null);
    }

    public String GetSeatLayout(String ScheduleId, long LoyaltyRequestId, boolean LoyaltyRequestIdSpecified, String MemberID, List<HeaderProperty> headers) {
        Log.d("Schedule URL" ,url);
        String AndroidVersion  = "2.7";
        String AndroidSystem  = "AN";
        String  AndroidVer = AndroidSystem + "_" + (AndroidVersion != null ? AndroidVersion : "") + "_" + (Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "" );

        SoapObject _rpc = new SoapObject("http://tempuri.org/", "GetSeatLayout_V3");
        _rpc.addProperty("ScheduleId", ScheduleId);
        _rpc.addProperty("LoyaltyRequestId", LoyaltyRequestId);
        // The wire name is "MemberId", which differs in case from the parameter MemberID.
        _rpc.addProperty("MemberId", MemberID);

        _rpc.addProperty("MobileVer", AndroidVer);
        Log.d("Pass Android Version :", AndroidVer);


        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        _envelope.setOutputSoapObject(_rpc);

        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null) {
                _transport.call("http://tempuri.org/ISchedule/GetSeatLayout_V3", _envelope, headers);
            } else {
                _transport.call("http://tempuri.org/ISchedule/GetSeatLayout_V3", _envelope);
            }

            Object _result = _envelope.bodyIn;
            if (_result instanceof SoapFault) {
                SoapFault _fault = (SoapFault) _result;
                Exception _ex = new Exception(_fault.faultstring);
                if (eventHandler != null) {
                    eventHandler.Wsdl2CodeFinishedWithException(_ex);
                }
            } else {
                SoapObject _root = (SoapObject) _result;
                if (_root.getPropertyCount() > 0) {
                    Object _seatlayout = _root.getProperty(0);
                    if ((_seatlayout != null) && (_seatlayout.getClass().equals(SoapPrimitive.class))) {
                        SoapPrimitive j = (SoapPrimitive) _seatlayout;
                        String _seatlayoutResult = j.toString();
                        return _seatlayoutResult;
                    } else if ((_seatlayout != null) && (_seatlayout instanceof String)) {
                        String _seatlayoutResult = (String) _seatlayout;
                        return _seatlayoutResult;
                    }


                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }

        return "";
    }


    public void MoviesAddToFavoritesAsync(final String DeviceID, final String UniqueID, final String FavouriteType, final String IsComingSoon, final Activity activity) throws Exception {
        if (eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        MoviesAddToFavoritesAsync(DeviceID, UniqueID, FavouriteType, IsComingSoon, null, activity);
    }

    public void MoviesAddToFavoritesAsync(final String DeviceID, final String UniqueID, final String FavouriteType, final String IsComingSoon, final List<HeaderProperty> headers, final Activity activity) throws Exception {

        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDialog;

            @Override
            protected void onPreExecute() {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected String doInBackground(Void... params) {
                return MoviesAddToFavorites(DeviceID, UniqueID, FavouriteType, IsComingSoon, headers);
            }

            @Override
            protected void onPostExecute(String result) {
                if (pDialog != null)
                    pDialog.dismissDialog();
                // INVOKE CALL BACK METHOD
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null) {
                    eventHandler.Wsdl2CodeFinished("MoviesAddToFavorites", result);
                }
            }
        }.execute();
    }

    public String MoviesAddToFavorites(String DeviceID, String UniqueID, String FavouriteType, String IsComingSoon) {
        return MoviesAddToFavorites(DeviceID, UniqueID, FavouriteType, IsComingSoon, null);
    }

    /**
     * Sends no MobileVer property, unlike the _V3 operations.
     */
    public String MoviesAddToFavorites(String DeviceID, String UniqueID, String FavouriteType, String IsComingSoon, List<HeaderProperty> headers) {

        SoapObject _rpc = new SoapObject("http://tempuri.org/", "MoviesAddToFavorites");
        _rpc.addProperty("DeviceID", DeviceID);
        _rpc.addProperty("UniqueID", UniqueID);
        _rpc.addProperty("FavouriteType", FavouriteType);
        _rpc.addProperty("IsComingSoon", IsComingSoon);
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        _envelope.setOutputSoapObject(_rpc);

        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null) {
                _transport.call("http://tempuri.org/ISchedule/MoviesAddToFavorites", _envelope, headers);
            } else {
                _transport.call("http://tempuri.org/ISchedule/MoviesAddToFavorites", _envelope);
            }


            Object _result = _envelope.bodyIn;
            if (_result instanceof SoapFault) {
                SoapFault _fault = (SoapFault) _result;
                Exception _ex = new Exception(_fault.faultstring);
                if (eventHandler != null) {
                    eventHandler.Wsdl2CodeFinishedWithException(_ex);
                }
            } else {
                SoapObject _root = (SoapObject) _result;
                if (_root.getPropertyCount() > 0) {
                    Object _scheduleList = _root.getProperty(0);
                    if ((_scheduleList != null) && (_scheduleList.getClass().equals(SoapPrimitive.class))) {
                        SoapPrimitive j = (SoapPrimitive) _scheduleList;
                        String _scheduleListResult = j.toString();
                        return _scheduleListResult;
                    } else if ((_scheduleList != null) && (_scheduleList instanceof String)) {
                        String _scheduleListResult = (String) _scheduleList;
                        return _scheduleListResult;
                    }


                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }

        return "";
    }


    public void MoviesRemoveFromFavoritesAsync(final String DeviceID, final String UniqueID, final String FavouriteType, final String IsComingSoon, final Activity activity) throws Exception {
        if (eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        MoviesRemoveFromFavoritesAsync(DeviceID, UniqueID, FavouriteType, IsComingSoon, null, activity);
    }

}
