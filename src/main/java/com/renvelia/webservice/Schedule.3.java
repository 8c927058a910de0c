package com.renvelia.webservice;

import android.app.Activity;
import android.os.AsyncTask;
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
 * Class: Schedule
 * 
 */
public class Schedule {
  /* Methods Specific Data */

	public String url;
	/**
	 * This is passed to HttpTransportSE on every request, in milliseconds.
	 */
	public int timeOut;
	/**
	 * These callbacks drive the async methods. Every async overload that takes a headerList uses
	 * them without a null check.
	 */
	public IWsdl2CodeEvents eventHandler;
	
  /* Async Methods for Schedule */

	/**
	 * GetComingSoonMovieListAsync
	 * Coming Soon Movies
	 * 
	 * @param deviceID
	 * @param cityCode
	 * @throws Exception 
	 */
	public void GetComingSoonMovieListAsync(final String deviceID, final String cityCode,
			final List<HeaderProperty> headerList, final Activity activity) throws Exception {

		// A new task is created on every call because an AsyncTask instance can execute only once.
		// On newer Android versions the default executor runs tasks one after another, so a slow
		// request delays the next one.
		new AsyncTask<Void, Void, String>() {
			CustomProgressDialog pDialog;

			@Override
			protected void onPreExecute() {
				// This runs on the UI thread before the request starts, so activity must still be
				// able to show a dialog.
				pDialog = new CustomProgressDialog(activity);
				pDialog.showDialog();
				// eventHandler must be set before this method is called, because it is used here
				// without a check.
				eventHandler.Wsdl2CodeStartedRequest();
			}

			@Override
			protected String doInBackground(Void... params) {
				// This runs on the worker thread. Any Wsdl2CodeFinishedWithException raised inside
				// GetComingSoonMovieList therefore reaches the handler off the UI thread, while
				// the other callbacks arrive on it.
				String res = GetComingSoonMovieList(deviceID, cityCode,headerList);
				return res;
			}

			@Override
			protected void onPostExecute(String result) {
				// The order is fixed: the dialog is dismissed, then Wsdl2CodeEndedRequest fires,
				// then the result callback.
				if (pDialog != null)
					pDialog.dismissDialog();

				eventHandler.Wsdl2CodeEndedRequest();
				// The blocking call never returns null, only the response text or "", so this test
				// always passes. After a fault or exception the handler also receives
				// Wsdl2CodeFinished with "", on top of the exception callback.
				if (result != null) {
					eventHandler.Wsdl2CodeFinished(
							"GetComingSoonMovieList", result);
				}
			}
		}.execute();
	}
	
	/**
	 * GetComingSoonMovieList
	 * Coming Soon Movies
	 * 
	 * @param deviceID
	 * @param cityCode
	 * @return
	 */
	public String GetComingSoonMovieList(String deviceID, String cityCode){
		// This is the same as the three-argument form without extra HTTP headers.
		return GetComingSoonMovieList(deviceID, cityCode, null);
	}

	
	/**
	 * This is a blocking SOAP call and must not run on the Android main thread, which rejects
	 * network access. It returns the first response property as text. It returns "" on a fault, an
	 * exception, an empty body, or a first property that is neither a SoapPrimitive nor a String.
	 * Faults and exceptions are also passed to eventHandler when it is set.
	 */
	public String GetComingSoonMovieList(String deviceID, String cityCode, List<HeaderProperty> headerList){
		// SOAP_ACTION must match the action the service declares for this operation, and the
		// request name below must match its last segment.
		final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetComingSoonMovieList";
		final String M_GET_COMING_SOON_MOVIE_LIST = "GetComingSoonMovieList";
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    // This builds a SOAP 1.1 envelope in the form .NET services read. dotNet qualifies parameters
    // with the request namespace, and implicitTypes leaves out xsi:type attributes.
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    SoapObject request = new SoapObject("http://tempuri.org/", M_GET_COMING_SOON_MOVIE_LIST);
    // XML element names are case-sensitive, so these property names must be spelled exactly as the
    // service declares them.
    request.addProperty("DeviceID",deviceID);
    request.addProperty("CityCode",cityCode); 
    envelope.setOutputSoapObject(request);

    // url and timeOut are read on each call, so they must be set before the first request. ksoap2
    // takes the timeout in milliseconds.
    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
    try {
    	// A null headerList sends the request with no extra HTTP headers.
    	if(headerList != null){
    		androidHttpTransport.call(SOAP_ACTION,envelope,headerList);
    	}else{
    		androidHttpTransport.call(SOAP_ACTION,envelope);
    	}
      Object retObj = envelope.bodyIn;
      // A fault parsed into bodyIn is reported through the handler rather than thrown, and the
      // method then falls through to return "".
      if (retObj instanceof SoapFault){
      	SoapFault fault = (SoapFault)retObj;
      	Exception ex = new Exception(fault.faultstring);
	      if (eventHandler != null)
	      	eventHandler.Wsdl2CodeFinishedWithException(ex);
      } else {
        // Any other body type makes this cast throw, and the catch below reports it.
        SoapObject result = (SoapObject)retObj;
        if(result.getPropertyCount() > 0) {
        	// Only the first property is read; any further properties in the response are ignored.
        	Object obj = result.getProperty(0);
        	// This is an exact class match, so a subclass of SoapPrimitive skips this branch and
        	// the method yields "".
        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
        		SoapPrimitive j =(SoapPrimitive) obj;
        		String resultVariable = j.toString();
        		return resultVariable;
  	      }else if (obj!= null && obj instanceof String){
        		String resultVariable = (String) obj;
        		return resultVariable;
        	}
        }
      }
    } catch (Exception e) {
    	// The exception is reported and its stack trace printed, but it is not rethrown.
    	if (eventHandler != null)
    		eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
    return "";
	}



	/**
	 * GetMovieDetailsAsync
	 * Get Movie Detail
	 * 
	 * @param deviceID
	 * @param movieId
	 * @param isComingSoon
	 * @throws Exception 
	 */
	public void GetMovieDetailsAsync(final String deviceID, final String movieId,
			final String isComingSoon, final Activity activity) throws Exception {
		// The check happens before any task starts, so a missing handler fails this call
		// synchronously.
		if(eventHandler == null)	
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		GetMovieDetailsAsync(deviceID, movieId, isComingSoon, null, activity);
	}
	
	/**
	 * This follows the same flow and callback order as GetComingSoonMovieListAsync, and the result
	 * is tagged "GetMovieDetails".
	 */
	public void GetMovieDetailsAsync(final String deviceID, final String movieId,
			final String isComingSoon, final List<HeaderProperty> headerList, 
			final Activity activity) throws Exception {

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
				// This runs on the worker thread, so exception callbacks from GetMovieDetails
				// arrive off the UI thread.
				String res = GetMovieDetails(deviceID, movieId, isComingSoon, headerList);
				return res;
			}

			@Override
			protected void onPostExecute(String result) {
				
				if (pDialog != null)
					pDialog.dismissDialog();
				
				eventHandler.Wsdl2CodeEndedRequest();
				// This is always true because GetMovieDetails returns "" rather than null.
				if (result != null) {
					eventHandler.Wsdl2CodeFinished(
							"GetMovieDetails", result);
				}
			}
		}.execute();
	}
	
	/**
	 * GetMovieDetails
	 * Get Movie Detail
	 * 
	 * @param deviceID
	 * @param movieId
	 * @param isComingSoon
	 * @return
	 */
	public String GetMovieDetails(String deviceID, String movieId, String isComingSoon){
		return GetMovieDetails(deviceID, movieId, isComingSoon, null);
	}
	
	
	/**
	 * The same rules apply as in GetComingSoonMovieList: it is blocking, returns "" on every
	 * failure path, and reports faults through eventHandler.
	 */
	public String GetMovieDetails(String deviceID, String movieId, String isComingSoon, List<HeaderProperty> headerList){
		final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetMovieDetails";
		final String M_GET_MOVIE_DETAILS = "GetMovieDetails";
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    SoapObject request = new SoapObject("http://tempuri.org/", M_GET_MOVIE_DETAILS);
    request.addProperty("DeviceID",deviceID);
    request.addProperty("MovieId",movieId);
    // isComingSoon is sent as the given string without any parsing.
    request.addProperty("IsComingSoon",isComingSoon);
    envelope.setOutputSoapObject(request);

    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
    try {
    	if(headerList != null){
    		androidHttpTransport.call(SOAP_ACTION,envelope,headerList);
    	}else{
    		androidHttpTransport.call(SOAP_ACTION,envelope);
    	}
    	Object retObj = envelope.bodyIn;
      if (retObj instanceof SoapFault){
      	SoapFault fault = (SoapFault)retObj;
      	Exception ex = new Exception(fault.faultstring);
	      if (eventHandler != null)
	      	eventHandler.Wsdl2CodeFinishedWithException(ex);
      } else {
        SoapObject result = (SoapObject)retObj;
        if(result.getPropertyCount() > 0) {
        	Object obj = result.getProperty(0);
        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
        		SoapPrimitive j =(SoapPrimitive) obj;
        		String resultVariable = j.toString();
        		return resultVariable;
  	      }else if (obj!= null && obj instanceof String){
        		String resultVariable = (String) obj;
        		return resultVariable;
        	}
        }
      }
    } catch (Exception e) {
    	if (eventHandler != null)
    		eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
    return "";
	
	}




	/**
	 * GetNewsAsync
	 * Get news list
	 * 
	 * @param deviceID
	 * @throws Exception 
	 */
	public void GetNewsAsync(final String deviceID, final Activity activity) throws Exception{
		// The check happens before any task starts, so a missing handler fails this call
		// synchronously.
		if(eventHandler == null)	
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		GetNewsAsync(deviceID, null, activity);
	}
	
	/**
	 * This follows the same flow as the other async methods, and the result is tagged "GetNews".
	 */
	public void GetNewsAsync(final String deviceID, final List<HeaderProperty> headerList,
			final Activity activity) throws Exception {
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
				String resStatusRetrivePass = GetNews(deviceID, headerList);
				return resStatusRetrivePass;
			}

			@Override
			protected void onPostExecute(String result) {
				
				if (pDialog != null)
					pDialog.dismissDialog();
				
				eventHandler.Wsdl2CodeEndedRequest();
				// This is always true because GetNews returns "" rather than null.
				if (result != null) {
					eventHandler.Wsdl2CodeFinished(
							"GetNews", result);
				}
			}
		}.execute();
	}

	
	/**
	 * GetNews
	 * Get news list
	 * 
	 * @param deviceID
	 * @return
	 */
	public String GetNews(String deviceID){
		return GetNews(deviceID, null);
	}
	
	/**
	 * The same rules apply as in GetComingSoonMovieList; only DeviceID is sent.
	 */
	public String GetNews(String deviceID, List<HeaderProperty> headerList){
		final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetNews";
		final String M_GET_NEWS= "GetNews";
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    SoapObject request = new SoapObject("http://tempuri.org/", M_GET_NEWS);
    request.addProperty("DeviceID",deviceID);
    envelope.setOutputSoapObject(request);

    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
    try {
      
    	if(headerList != null){
    		androidHttpTransport.call(SOAP_ACTION,envelope,headerList);
    	}else{
    		androidHttpTransport.call(SOAP_ACTION,envelope);
    	}
    	Object retObj = envelope.bodyIn;
      if (retObj instanceof SoapFault){
      	SoapFault fault = (SoapFault)retObj;
      	Exception ex = new Exception(fault.faultstring);
	      if (eventHandler != null)
	      	eventHandler.Wsdl2CodeFinishedWithException(ex);
      } else {
        SoapObject result = (SoapObject)retObj;
        if(result.getPropertyCount() > 0) {
        	Object obj = result.getProperty(0);
        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
        		SoapPrimitive j =(SoapPrimitive) obj;
        		String resultVariable = j.toString();
        		return resultVariable;
  	      }else if (obj!= null && obj instanceof String){
        		String resultVariable = (String) obj;
        		return resultVariable;
        	}
        }
      }
    } catch (Exception e) {
    	if (eventHandler != null)
    		eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
    return "";
	
	}


	/**
	 * GetNewsDetailAsync
	 * Get news detail
	 * @param newsId
	 * @throws Exception 
	 */
	public void GetNewsDetailAsync(final String newsId, final Activity activity) throws Exception{
		// The check happens before any task starts, so a missing handler fails this call
		// synchronously.
		if(eventHandler == null)	
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		GetNewsDetailAsync(newsId, null, activity);
	}
	/**
	 * The result is tagged "GetNewsDetail"; exception callbacks arrive from the worker thread.
	 */
	public void GetNewsDetailAsync(final String newsId, final List<HeaderProperty> headerList,
			final Activity activity) throws Exception {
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
				String resStatusRetrivePass = GetNewsDetail(newsId,headerList);
				return resStatusRetrivePass;
			}

			@Override
			protected void onPostExecute(String result) {
				
				if (pDialog != null)
					pDialog.dismissDialog();
				
				eventHandler.Wsdl2CodeEndedRequest();
				if (result != null) {
					eventHandler.Wsdl2CodeFinished(
							"GetNewsDetail", result);
				}
			}
		}.execute();
	}
	
	/**
	 * GetNewsDetail
	 * get news detail
	 * @param newsId
	 * @return
	 */
	public String GetNewsDetail(String newsId){
		return GetNewsDetail(newsId, null);
	}
	
	/**
	 * The same rules apply as in GetComingSoonMovieList.
	 */
	public String GetNewsDetail(String newsId, List<HeaderProperty> headerList){
		final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetNewsDetail";
		final String M_GET_NEWS_DETAIL= "GetNewsDetail";
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    SoapObject request = new SoapObject("http://tempuri.org/", M_GET_NEWS_DETAIL);
    // NewsId is the only property, and no DeviceID is sent with this request.
    request.addProperty("NewsId",newsId);
    envelope.setOutputSoapObject(request);

    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
    try {
      
    	if(headerList != null){
    		androidHttpTransport.call(SOAP_ACTION,envelope,headerList);
    	}else{
    		androidHttpTransport.call(SOAP_ACTION,envelope);
    	}
    	Object retObj = envelope.bodyIn;
      if (retObj instanceof SoapFault){
      	SoapFault fault = (SoapFault)retObj;
      	Exception ex = new Exception(fault.faultstring);
	      if (eventHandler != null)
	      	eventHandler.Wsdl2CodeFinishedWithException(ex);
      } else {
        SoapObject result = (SoapObject)retObj;
        if(result.getPropertyCount() > 0) {
        	Object obj = result.getProperty(0);
        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
        		SoapPrimitive j =(SoapPrimitive) obj;
        		String resultVariable = j.toString();
        		return resultVariable;
  	      }else if (obj!= null && obj instanceof String){
        		String resultVariable = (String) obj;
        		return resultVariable;
        	}
        }
      }
    } catch (Exception e) {
    	if (eventHandler != null)
    		eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
    return "";
	
	}


	/**
	 * GetPromoAsync
	 * get list of promo
	 * @param deviceID
	 */
	public void GetPromoAsync(final String deviceID, final Activity activity) throws Exception{
		// The check happens before any task starts, so a missing handler fails this call
		// synchronously.
		if(eventHandler == null)	
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		GetPromoAsync(deviceID, null, activity);
	}
	
	/**
	 * This makes the same synchronous handler check as GetPromoAsync.
	 */
	public void GetOvoPromoAsync(final String deviceID, final Activity activity) throws Exception{
		if(eventHandler == null)	
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		GetOvoPromoAsync(deviceID, null, activity);
	}
	
	/**
	 * The result is tagged "GetPromo".
	 */
	public void GetPromoAsync(final String deviceID, final List<HeaderProperty> headerList,
			final Activity activity) throws Exception {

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
				String resStatusRetrivePass = GetPromo(deviceID, headerList);
				return resStatusRetrivePass;
			}

			@Override
			protected void onPostExecute(String result) {
				
				if (pDialog != null)
					pDialog.dismissDialog();
				
				eventHandler.Wsdl2CodeEndedRequest();
				if (result != null) {
					eventHandler.Wsdl2CodeFinished(
							"GetPromo", result);
				}
			}
		}.execute();
	}

	/**
	 * This calls the GetPromoOVO operation through GetOvoPromo.
	 */
	public void GetOvoPromoAsync(final String deviceID, final List<HeaderProperty> headerList,
			final Activity activity) throws Exception {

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
				String resStatusRetrivePass = GetOvoPromo(deviceID, headerList);
				return resStatusRetrivePass;
			}

			@Override
			protected void onPostExecute(String result) {
				
				if (pDialog != null)
					pDialog.dismissDialog();
				
				eventHandler.Wsdl2CodeEndedRequest();
				if (result != null) {
					// The result is reported under "GetPromo", the same name GetPromoAsync uses,
					// so the handler cannot tell from the name which of the two produced it.
					eventHandler.Wsdl2CodeFinished(
							"GetPromo", result);
				}
			}
		}.execute();
	}

	/**
	 * GetPromo
	 * get list of promo
	 * @param deviceID
	 * @return
	 */
	public String GetPromo(String deviceID){
		return GetPromo(deviceID, null);
	}
	
	/**
	 * The same rules apply as in GetComingSoonMovieList; only DeviceID is sent.
	 */
	public String GetPromo(String deviceID, List<HeaderProperty> headerList){
		final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetPromo";
		final String M_GET_PROMO= "GetPromo";
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    SoapObject request = new SoapObject("http://tempuri.org/", M_GET_PROMO);
    request.addProperty("DeviceID",deviceID);
    envelope.setOutputSoapObject(request);

    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
    try {
      
    	if(headerList != null){
    		androidHttpTransport.call(SOAP_ACTION,envelope,headerList);
    	}else{
    		androidHttpTransport.call(SOAP_ACTION,envelope);
    	}
    	Object retObj = envelope.bodyIn;
      if (retObj instanceof SoapFault){
      	SoapFault fault = (SoapFault)retObj;
      	Exception ex = new Exception(fault.faultstring);
	      if (eventHandler != null)
	      	eventHandler.Wsdl2CodeFinishedWithException(ex);
      } else {
        SoapObject result = (SoapObject)retObj;
        if(result.getPropertyCount() > 0) {
        	Object obj = result.getProperty(0);
        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
        		SoapPrimitive j =(SoapPrimitive) obj;
        		String resultVariable = j.toString();
        		return resultVariable;
  	      }else if (obj!= null && obj instanceof String){
        		String resultVariable = (String) obj;
        		return resultVariable;
        	}
        }
      }
    } catch (Exception e) {
    	if (eventHandler != null)
    		eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
    return "";
	
	}
	
	/**
	 * The same rules apply as in GetComingSoonMovieList, but the service operation is named
	 * GetPromoOVO rather than after this method.
	 */
	public String GetOvoPromo(String deviceID, List<HeaderProperty> headerList){
		// The action and the request name below must stay in step with each other.
		final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetPromoOVO";
		final String M_GET_PROMO= "GetPromoOVO";
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    SoapObject request = new SoapObject("http://tempuri.org/", M_GET_PROMO);
    request.addProperty("DeviceID",deviceID);
    envelope.setOutputSoapObject(request);

    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
    try {
      
    	if(headerList != null){
    		androidHttpTransport.call(SOAP_ACTION,envelope,headerList);
    	}else{
    		androidHttpTransport.call(SOAP_ACTION,envelope);
    	}
    	Object retObj = envelope.bodyIn;
      if (retObj instanceof SoapFault){
      	SoapFault fault = (SoapFault)retObj;
      	Exception ex = new Exception(fault.faultstring);
	      if (eventHandler != null)
	      	eventHandler.Wsdl2CodeFinishedWithException(ex);
      } else {
        SoapObject result = (SoapObject)retObj;
        if(result.getPropertyCount() > 0) {
        	Object obj = result.getProperty(0);
        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
        		SoapPrimitive j =(SoapPrimitive) obj;
        		String resultVariable = j.toString();
        		return resultVariable;
  	      }else if (obj!= null && obj instanceof String){
        		String resultVariable = (String) obj;
        		return resultVariable;
        	}
        }
      }
    } catch (Exception e) {
    	if (eventHandler != null)
    		eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
    return "";
	
	}


	/**
	 * GetPromoDetailAsync
	 * get detail of promo
	 * @param deviceID
	 * @param promotionId
	 */
	public void GetPromoDetailAsync(final String deviceID, final String promotionId, final Activity activity) throws Exception{
		// The check happens before any task starts, so a missing handler fails this call
		// synchronously.
		if(eventHandler == null)	
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		GetPromoDetailAsync(deviceID, promotionId,null, activity );
	}
	
	/**
	 * The result is tagged "GetPromoDetail"; exception callbacks arrive from the worker thread.
	 */
	public void GetPromoDetailAsync(final String deviceID, final String promotionId,
			final List<HeaderProperty> headerList, final Activity activity) throws Exception {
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
				String resStatusRetrivePass = GetPromoDetail(deviceID, promotionId, headerList);
				return resStatusRetrivePass;
			}

			@Override
			protected void onPostExecute(String result) {
				
				if (pDialog != null)
					pDialog.dismissDialog();
				
				eventHandler.Wsdl2CodeEndedRequest();
				if (result != null) {
					eventHandler.Wsdl2CodeFinished(
							"GetPromoDetail", result);
				}
			}
		}.execute();
	}
	
	
	/**
	 * GetPromoDetail
	 * get detail of promo
	 * @param deviceID
	 * @param promotionId
	 * @return
	 */
	public String GetPromoDetail(String deviceID, String promotionId){
		return GetPromoDetail(deviceID, promotionId, null);
	}
	
	/**
	 * The same rules apply as in GetComingSoonMovieList; DeviceID and PromotionId are sent.
	 */
	public String GetPromoDetail(String deviceID, String promotionId, List<HeaderProperty> headerList){
		final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetPromoDetail";
		final String M_GET_PROMO= "GetPromoDetail";
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    SoapObject request = new SoapObject("http://tempuri.org/", M_GET_PROMO);
    request.addProperty("DeviceID",deviceID);
    request.addProperty("PromotionId", promotionId);
    
    envelope.setOutputSoapObject(request);

    HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
    try {
      
    	if(headerList != null){
    		androidHttpTransport.call(SOAP_ACTION,envelope,headerList);
    	}else{
    		androidHttpTransport.call(SOAP_ACTION,envelope);
    	}
    	Object retObj = envelope.bodyIn;
      if (retObj instanceof SoapFault){
      	SoapFault fault = (SoapFault)retObj;
      	Exception ex = new Exception(fault.faultstring);
	      if (eventHandler != null)
	      	eventHandler.Wsdl2CodeFinishedWithException(ex);
      } else {
        SoapObject result = (SoapObject)retObj;
        if(result.getPropertyCount() > 0) {
        	Object obj = result.getProperty(0);
        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
        		SoapPrimitive j =(SoapPrimitive) obj;
        		String resultVariable = j.toString();
        		return resultVariable;
  	      }else if (obj!= null && obj instanceof String){
        		String resultVariable = (String) obj;
        		return resultVariable;
        	}
        }
      }
    } catch (Exception e) {
    	if (eventHandler != null)
    		eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
    return "";
	
	}


	/*
	 * AddToFavoritesAsync
	 * @param deviceID, uniqueID, favouriteType
	 */
	public void AddToFavoritesAsync(final String deviceID, final String uniqueID, final String favouriteType,
			final Activity activity) throws Exception{
		// eventHandler is checked here, before the overload that takes a headerList is called.
		if(eventHandler == null)	
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		// A null headerList means no extra HTTP headers are sent.
		AddToFavoritesAsync(deviceID, uniqueID, favouriteType, null, activity);
	}
	
}
