/*
 * Client for a SOAP 1.1 schedule service. Each blocking method puts its arguments into a ksoap2
 * request object and posts it to the current url with the current timeOut. It returns the first
 * child of the reply as a string, or "" after a fault, a caught exception or a reply it cannot
 * read. Most operations also have Async overloads that run the blocking call in an AsyncTask,
 * usually behind a CustomProgressDialog, and then report to eventHandler: started, ended, then
 * finished with a tag naming the operation. The three public fields url, timeOut and eventHandler
 * are shared by every call and read each time a request runs. Errors caught inside a request go to
 * Wsdl2CodeFinishedWithException when a handler is set.
 */
package com.renvelia.webservice;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import application.MyApplicationClass;

import com.renvelia.activity.R;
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
 * No request state is kept in fields. Each blocking call builds its own envelope and transport and
 * reads url, timeOut and eventHandler only when it runs. Changing one of those public fields
 * therefore affects every later request on the instance, including Async tasks that have not yet
 * reached doInBackground, because the transport is created there.
 */
public class Schedule {
    public WS_Enums.SoapProtocolVersion soapVersion;
    public String NAMESPACE = "http://tempuri.org/",

    url;
    
    /**
     * Receives the lifecycle and result callbacks. The constructors that take a handler store the
     * value returned by MainThreadEvents.wrap. The no-argument constructor leaves this field null:
     * the short Async overloads then throw an Exception, and the blocking methods skip the error
     * report and still return "".
     */
    public IWsdl2CodeEvents eventHandler;
    /**
     * Milliseconds, given to each HttpTransportSE as it is created. setTimeOut takes seconds and
     * stores secs times 1000. Assigning this public field directly skips that conversion, so
     * writing 30 here means 30 ms, not 30 seconds.
     */
    public int timeOut;
    
    /**
     * Picks the endpoint from string resources and sets a one-minute timeout. No handler is
     * installed, so eventHandler must be assigned before any Async overload is called.
     */
    public Schedule (){
    	
    	// The match is exact text equality: only the value "1" selects live_api_schedule_link.
    	// Values such as "true" or " 1" select the test link.
    	if(MyApplicationClass.getInstance().getResources().getString(R.string.connect_to_live).equals("1")){
    		url = MyApplicationClass.getInstance().getResources().getString(R.string.live_api_schedule_link);
    	}else{
    		url = MyApplicationClass.getInstance().getResources().getString(R.string.test_api_schedule_link);
    	}
		// 60000 ms is one minute, the same value setTimeOut(60) would store.
		timeOut = 60000;
	}
	
	/**
	 * Same endpoint and timeout as the no-argument constructor, plus a handler. The handler is
	 * needed by every Async overload and receives the error reports of the blocking methods.
	 */
	public Schedule (IWsdl2CodeEvents eventHandler){
		if(MyApplicationClass.getInstance().getResources().getString(R.string.connect_to_live).equals("1")){
			url = MyApplicationClass.getInstance().getResources().getString(R.string.live_api_schedule_link);
    	}else{
    		url = MyApplicationClass.getInstance().getResources().getString(R.string.test_api_schedule_link);
    	}
		 timeOut = 60000;
		 // Later callbacks reach whatever MainThreadEvents.wrap returned for this handler, not
		 // necessarily the exact object passed in.
		 this.eventHandler = MainThreadEvents.wrap(eventHandler);		
	}

	/**
	 * Builds a client for an explicit endpoint. Requests go to the url argument, with the
	 * one-minute default timeout and a wrapped handler.
	 */
	public Schedule (IWsdl2CodeEvents eventHandler, String url){
		if(MyApplicationClass.getInstance().getResources().getString(R.string.connect_to_live).equals("1")){
    		this.url = MyApplicationClass.getInstance().getResources().getString(R.string.live_api_schedule_link);
    	}else{
    		this.url = MyApplicationClass.getInstance().getResources().getString(R.string.test_api_schedule_link);
    	}
		timeOut = 60000;
		this.eventHandler = MainThreadEvents.wrap(eventHandler);
		this.url = url;		
	}
	
	/**
	 * Like the url constructor, but the last argument sets the timeout in seconds instead of
	 * keeping the one-minute default.
	 */
	public Schedule (IWsdl2CodeEvents eventHandler, String url, int timeOut){
		if(MyApplicationClass.getInstance().getResources().getString(R.string.connect_to_live).equals("1")){
    		this.url = MyApplicationClass.getInstance().getResources().getString(R.string.live_api_schedule_link);
    	}else{
    		this.url = MyApplicationClass.getInstance().getResources().getString(R.string.test_api_schedule_link);
    	}
		this.timeOut = 60000;
		this.eventHandler = MainThreadEvents.wrap(eventHandler);
		this.url = url;
		// The parameter shadows the field, so the caller's seconds value goes to setTimeOut. For
		// example, 30 becomes 30000 ms and replaces the 60000 assigned just above.
		this.setTimeOut(timeOut);
	}	
	
	/**
	 * @param secs timeout in seconds
	 */
	public void setTimeOut(int secs){
		// Plain int arithmetic: 60 gives 60000 and 0 gives 0. Any value above 2147483 exceeds the
		// int range after multiplying and wraps around. The new value applies to requests that
		// create their transport after this call.
		timeOut = secs * 1000;	
	}
	
	public void setUrl(String url){
		// Takes effect from the next transport created. A request already inside call keeps the
		// address its transport was built with.
		this.url = url;
	}

	/**
	 * Short overload. It throws a checked Exception at once when no handler is set, so the failure
	 * surfaces in the caller instead of inside the task. It then delegates with null headers.
	 */
	public void RequestSeatsConfirmAsync(final String deviceID, final String requestId, final String selectedSeats , final Activity activity) throws Exception {
		if (this.eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		this.RequestSeatsConfirmAsync(deviceID,requestId,selectedSeats , null, activity);
	}
	/**
	 * Unlike the short form, this overload does not check eventHandler, so a null handler fails
	 * with a NullPointerException inside onPreExecute. The activity is used only to host the
	 * progress dialog. Pass null headers to send no extra HTTP headers.
	 */
	public void RequestSeatsConfirmAsync(final String deviceID, final String requestId, final String selectedSeats , final List<HeaderProperty> headers, final Activity activity) throws Exception {
		// A new task object is created per call, so overlapping requests each get their own dialog
		// and callbacks. AsyncTask runs the pre and post steps on the main thread and
		// doInBackground on a worker, so this method must be invoked from the main thread.
		new AsyncTask<Void, Void, String>() {
			CustomProgressDialog pDialog;
			
			protected void onPreExecute()
			{
				// The dialog is kept in a task field so onPostExecute can dismiss the same
				// instance it created.
				pDialog= new CustomProgressDialog (activity); 
		        pDialog.showDialog();
				// Started is reported after the dialog is shown and before any network work, so
				// handlers see it first.
				Schedule.this.eventHandler.Wsdl2CodeStartedRequest();
			}
			
			protected String doInBackground(Void... params)
			{
				// Exceptions raised inside the blocking call's try block are reported to the
				// handler from this worker thread. The method then returns "" instead of throwing.
				return Schedule.this.RequestSeatsConfirm(deviceID,requestId,selectedSeats , headers);
			}
			
			protected void onPostExecute(String result)
			{
				// pDialog was set in onPreExecute, which AsyncTask runs before this method.
				// Dismissing it first closes the dialog before the handler reacts to the result.
				if (pDialog != null)
		        	pDialog.dismissDialog();
				// Ended fires once for every task that reaches onPostExecute, success or failure,
				// so a handler can pair it with Started.
				Schedule.this.eventHandler.Wsdl2CodeEndedRequest();
				// A failed request arrives here as "" and passes this null check. On failure the
				// handler therefore receives the exception report first, then Ended, then Finished
				// with an empty result. The tag string tells the handler which operation produced
				// the result.
				if (result != null)
					Schedule.this.eventHandler.Wsdl2CodeFinished("RequestSeatsConfirm", result);
			}

		}.execute();
	}	
	/**
	 * Blocking convenience form with no extra headers. It performs network I/O synchronously,
	 * which Android rejects on the main thread with NetworkOnMainThreadException, so call it from
	 * a worker thread.
	 */
	public String RequestSeatsConfirm(String deviceID, String requestId, String selectedSeats) {
		return this.RequestSeatsConfirm(deviceID,requestId,selectedSeats , null);
	}
	/**
	 * Sends RequestSeatsConfirm_V2 with the device id, a version tag, the request id and the
	 * selected-seats string, and returns the reply's first child as text. res starts as "" so that
	 * faults, caught exceptions and empty replies all return the empty string.
	 */
	public String RequestSeatsConfirm(String deviceID, String requestId, String selectedSeats , List<HeaderProperty> headers) {
	    // client tag: app version and Android release
	    String MobileVer = "AN_" + "2.7" + "_" + ((Build.VERSION.RELEASE != null)?Build.VERSION.RELEASE:"");
		
		// VER11 is ksoap2's SOAP 1.1 version constant. It has to agree with the plain SOAPAction
		// style used in call().
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// implicitTypes leaves type attributes off the serialized values, and dotNet lays the body
		// out in the form .NET services read. Every request in this class sets both flags.
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// The operation name here must match the one at the end of the SOAPAction below. The Async
		// wrapper reports this call under the tag RequestSeatsConfirm, without the _V2 suffix.
		SoapObject request = new SoapObject("http://tempuri.org/", "RequestSeatsConfirm_V2");
		// Properties are serialized in the order they are added, so the service receives DeviceID,
		// MobileVer, RequestId, then SelectedSeats.
		request.addProperty("DeviceID", deviceID);
		Log.d("RequestSeats DeviceID", deviceID);
		request.addProperty("MobileVer", MobileVer);
		Log.d("RequestSeats MobileVer", MobileVer);
		request.addProperty("RequestId", requestId);
		Log.d("RequestSeats requestId", requestId);
		request.addProperty("SelectedSeats", selectedSeats);
		Log.d("Request selectedSeats", selectedSeats);
		
		// The envelope body becomes this request object; serialization happens when call runs.
		envelope.setOutputSoapObject(request);
		// A fresh transport per call picks up the current url and timeOut. No connection object is
		// reused between requests.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		// Default result. It changes only if the reply's first child is a SoapPrimitive or a
		// String.
		String res = "";
		try
		{
			// Headers travel with the HTTP request only when a non-null list is given. null
			// selects the two-argument call.
			if (headers != null)
				httpTransport.call("http://tempuri.org/ISchedule/RequestSeatsConfirm_V2", envelope, headers);
			else
				httpTransport.call("http://tempuri.org/ISchedule/RequestSeatsConfirm_V2", envelope);
			// After call returns, bodyIn holds the parsed response body, either a fault or the
			// operation's response object.
			Object retObj = envelope.bodyIn;
			// A SOAP fault becomes a plain Exception carrying only the fault string. Handlers see
			// the server's message but not the fault code or detail.
			if (retObj instanceof SoapFault) {
				SoapFault fault = (SoapFault) retObj;
				// A fault without a fault string produces an Exception whose message is null.
				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null)
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
			}
			else {
				// A body that is neither a SoapFault nor a SoapObject makes this cast throw
				// ClassCastException, which lands in the catch below. A null bodyIn also ends in
				// the catch: the cast succeeds but getPropertyCount throws.
				SoapObject result = (SoapObject)retObj;
				// Only the first child is read. A reply with three children returns the first
				// child's text and ignores the other two; a reply with none returns "".
				if (result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					// The class test is exact equality, so a subclass of SoapPrimitive skips this
					// branch and falls to the String test. A nested SoapObject child matches
					// neither branch and leaves res empty.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
						res = obj.toString();
					} else if (obj != null && obj instanceof String){
						res = (String) obj;
					}
				} 
			} 
		} 
		catch (Exception e)
		{
			// The same exception object goes to the handler, when one is set, and to
			// printStackTrace. The caller then gets "" through the return below.
			if (this.eventHandler != null)
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			// printStackTrace writes to standard error. With no handler set, this is the only
			// trace the failure leaves.
			e.printStackTrace();
		}
		// The empty string unless a primitive or string first child was found.
		return res;
	}

	/**
	 * Checks for a handler, then forwards the nine values with null headers to the long overload.
	 */
	public void UpdateCustomerInfoAsync(final String deviceID, final String requestId, final String name, final String email,
			final String mobileNo, final String subscription, final long loyaltyRequestId, final boolean loyaltyRequestIdSpecified, final String memberId, final Activity activity)
			throws Exception {
		if (this.eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		this.UpdateCustomerInfoAsync(deviceID,requestId,name,email , mobileNo, subscription, loyaltyRequestId, loyaltyRequestIdSpecified, memberId,null, activity);
	}
		/**
		 * Same task pattern as RequestSeatsConfirmAsync: dialog and Started on the main thread,
		 * the blocking call on a worker, then dismissal, Ended and Finished tagged
		 * UpdateCustomerInfo.
		 */
		public void UpdateCustomerInfoAsync(final String deviceID, final String requestId, final String name, final String email,
				final String mobileNo, final String subscription, final long loyaltyRequestId, final boolean loyaltyRequestIdSpecified, final String memberId, final List<HeaderProperty> headers, final Activity activity)
				throws Exception {
		
		// The anonymous task captures every argument as a final parameter, so later changes by the
		// caller do not affect the running request.
		new AsyncTask<Void, Void, String>() {
			CustomProgressDialog pDialog;
			
			protected void onPreExecute()
			{
				pDialog= new CustomProgressDialog (activity); 
		        pDialog.showDialog();
				// No null check here: with eventHandler unset this line throws a
				// NullPointerException after the dialog is already showing.
				Schedule.this.eventHandler.Wsdl2CodeStartedRequest();
			}
			
			protected String doInBackground(Void... params)
			{
				// loyaltyRequestId and loyaltyRequestIdSpecified go through as a primitive long
				// and a boolean, not as strings.
				return Schedule.this.UpdateCustomerInfo(deviceID,requestId,name,email , mobileNo, subscription, loyaltyRequestId, loyaltyRequestIdSpecified, memberId, headers);
			}
			
			protected void onPostExecute(String result)
			{
				if (pDialog != null)
		        	pDialog.dismissDialog();
				// Ended precedes Finished, so handlers that hide their own loading state on Ended
				// do so before they see the result.
				Schedule.this.eventHandler.Wsdl2CodeEndedRequest();
				if (result != null)
					Schedule.this.eventHandler.Wsdl2CodeFinished("UpdateCustomerInfo", result);
			}

		}.execute();
	}	
	/**
	 * Blocking form without headers. It must run off the main thread, like every other blocking
	 * method here.
	 */
	public String UpdateCustomerInfo(String deviceID, String requestId, String name, String email,
							String mobileNo, String subscription, long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId) {
		return this.UpdateCustomerInfo(deviceID,requestId,name,email ,mobileNo, subscription, loyaltyRequestId, loyaltyRequestIdSpecified, memberId, null);
	}
	/**
	 * Posts contact and subscription details with the device and request ids. Unlike
	 * RequestSeatsConfirm_V2, no MobileVer property is added.
	 */
	public String UpdateCustomerInfo(String deviceID, String requestId, String name, String email,
									String mobileNo, String subscription, long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId, List<HeaderProperty> headers) {
		Log.d("HERE Scheduler name", name);
		Log.d("HERE Scheduler email", email);
		Log.d("HERE Scheduler mobileNo", mobileNo);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// The operation name has no version suffix, unlike the seat-confirmation call above.
		SoapObject request = new SoapObject("http://tempuri.org/", "UpdateCustomerInfo");
		request.addProperty("DeviceID", deviceID);
		request.addProperty("RequestId", requestId);
		request.addProperty("Name", name);
		request.addProperty("Email", email);
		request.addProperty("MobileNo", mobileNo);
		request.addProperty("Subscription", subscription);
		// The long and the boolean are boxed by addProperty; with implicitTypes set they are
		// written as plain element text, for example 0 and false.
		request.addProperty("LoyaltyRequestId", loyaltyRequestId);
		// The Specified name follows the .NET convention of a companion flag for an optional
		// value. The boolean is passed through exactly as the caller gave it.
		request.addProperty("LoyaltyRequestIdSpecified", loyaltyRequestIdSpecified);
		request.addProperty("MemberId", memberId);
		
		

		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		// Stays "" unless the first child is a primitive or string, so every other outcome,
		// including a caught exception, returns the empty string.
		String res = "";	
		try
		{
			if (headers != null)
				httpTransport.call("http://tempuri.org/ISchedule/UpdateCustomerInfo", envelope, headers);
			else
				httpTransport.call("http://tempuri.org/ISchedule/UpdateCustomerInfo", envelope);
			Object retObj = envelope.bodyIn;
			// Fault and exception paths both report through Wsdl2CodeFinishedWithException, so a
			// handler cannot tell from the callback alone whether the server or the transport
			// failed.
			if (retObj instanceof SoapFault) {
				SoapFault fault = (SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null)
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
			}
			else {
				SoapObject result = (SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					// A primitive's toString yields its text value; for example, a reply whose
					// first child holds the text "OK" returns "OK".
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
						res = obj.toString();
					} else if (obj != null && obj instanceof String){
						res = (String) obj;
					}
				} 
			} 
		} 
		catch (Exception e)
		{
			if (this.eventHandler != null)
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		return res;
	}
	
	/**
	 * Short overload: requires a handler, then forwards with no headers.
	 */
	public void GetCinemaListByCityAsync(final String deviceID, final String cityCode, final Activity activity) throws Exception {
		if (this.eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		this.GetCinemaListByCityAsync(deviceID,cityCode , null, activity);
	}
	/**
	 * Runs GetCinemaListByCity on a worker and reports the result under the tag
	 * GetCinemaListByCity.
	 */
	public void GetCinemaListByCityAsync(final String deviceID, final String cityCode, final List<HeaderProperty> headers, final Activity activity) throws Exception {
		
		new AsyncTask<Void, Void, String>() {
			CustomProgressDialog pDialog;
			
			protected void onPreExecute()
			{
				// The dialog is bound to the given activity, so the activity must still be showing
				// when onPreExecute runs.
				pDialog= new CustomProgressDialog (activity); 
		        pDialog.showDialog();
				Schedule.this.eventHandler.Wsdl2CodeStartedRequest();
			}
			
			protected String doInBackground(Void... params)
			{
				// Both arguments pass through unchanged; nothing here checks them.
				return Schedule.this.GetCinemaListByCity(deviceID,cityCode , headers);
			}
			
			protected void onPostExecute(String result)
			{
				if (pDialog != null)
		        	pDialog.dismissDialog();
				Schedule.this.eventHandler.Wsdl2CodeEndedRequest();
				// The tag here equals the service operation name, so handlers can use one string
				// for both.
				if (result != null)
					Schedule.this.eventHandler.Wsdl2CodeFinished("GetCinemaListByCity", result);
			}

		}.execute();
	}	
	/**
	 * Blocking form without headers.
	 */
	public String GetCinemaListByCity(String deviceID, String cityCode) {
		return this.GetCinemaListByCity(deviceID,cityCode , null);
	}
	/**
	 * Sends DeviceID and CityCode. The city code goes to addProperty as given, so a null or blank
	 * value is passed on to the service without any check here.
	 */
	public String GetCinemaListByCity(String deviceID, String cityCode, List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/", "GetCinemaListByCity");
		request.addProperty("DeviceID", deviceID);
		request.addProperty("CityCode", cityCode);
		
		envelope.setOutputSoapObject(request);
		// Built with the current url, so a setUrl call between requests redirects this one.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		String res = "";
		try
		{
			if (headers != null)
				httpTransport.call("http://tempuri.org/ISchedule/GetCinemaListByCity", envelope, headers);
			else
				httpTransport.call("http://tempuri.org/ISchedule/GetCinemaListByCity", envelope);
			// The reply body is inspected only after call returns normally. A transport error
			// thrown by call skips straight to the catch.
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault) {
				SoapFault fault = (SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null)
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
			}
			else {
				SoapObject result = (SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					// getProperty(0) is reached only when the count check above has passed, so it
					// has a child to return.
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
						res = obj.toString();
					} else if (obj != null && obj instanceof String){
						res = (String) obj;
					}
				}
			}
		} 
		catch (Exception e)
		{
			// A missing handler only silences the report; the method still returns "".
			if (this.eventHandler != null)
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		return res;
	}
	
	
    /**
     * No request arguments: only the activity for the dialog.
     */
    public void GetTNCAsync(final Activity activity) throws Exception {
		if (this.eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		this.GetTNCAsync( null, activity);
	}
	/**
	 * With no parameters to capture, the task carries just the header list and the activity.
	 */
	public void GetTNCAsync(final List<HeaderProperty> headers, final Activity activity) throws Exception {
		
		new AsyncTask<Void, Void, String>() {
			CustomProgressDialog pDialog;
			
			protected void onPreExecute()
			{
				pDialog= new CustomProgressDialog (activity); 
		        pDialog.showDialog();
				Schedule.this.eventHandler.Wsdl2CodeStartedRequest();
			}
			
			protected String doInBackground(Void... params)
			{
				// Delegates to the header-taking form so both paths share one request builder.
				return Schedule.this.GetTNC(headers);
			}
			
			protected void onPostExecute(String result)
			{
				if (pDialog != null)
		        	pDialog.dismissDialog();
				Schedule.this.eventHandler.Wsdl2CodeEndedRequest();
				// Tag GetTNC matches the operation name sent in the request.
				if (result != null)
					Schedule.this.eventHandler.Wsdl2CodeFinished("GetTNC", result);
			}

		}.execute();
	}	
	/**
	 * Blocking form without headers.
	 */
	public String GetTNC() {
		return this.GetTNC(null);
	}
	/**
	 * Sends a GetTNC request object with no properties; only the operation name and SOAPAction
	 * identify what is wanted.
	 */
	public String GetTNC(List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// An empty request still needs its operation name, which becomes the body element's name.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetTNC");
			
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		String res = "";
		try
		{
			if (headers != null)
				httpTransport.call("http://tempuri.org/ISchedule/GetTNC", envelope, headers);
			else
				httpTransport.call("http://tempuri.org/ISchedule/GetTNC", envelope);
			// Read right after call, before anything else can touch the envelope.
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault) {
				SoapFault fault = (SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null)
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
			}
			else {
				SoapObject result = (SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
						res = obj.toString();
					} else if (obj != null && obj instanceof String){
						res = (String) obj;
					}
				} 
			} 
		} 
		catch (Exception e)
		{
			if (this.eventHandler != null)
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		// Empty string for a fault, a caught exception, a reply with no children, or a first child
		// of another type.
		return res;
	}
	
    /**
     * Requires a handler, then delegates with null headers.
     */
    public void GetHistoryAsync(final String deviceId, final Activity activity) throws Exception {
		if (this.eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		this.GetHistoryAsync(deviceId,null, activity);
	}
	/**
	 * Result is reported under the tag GetHistory.
	 */
	public void GetHistoryAsync(final String deviceId, final List<HeaderProperty> headers, final Activity activity) throws Exception {
		
		new AsyncTask<Void, Void, String>() {
			CustomProgressDialog pDialog;
			
			protected void onPreExecute()
			{
				pDialog= new CustomProgressDialog (activity); 
		        pDialog.showDialog();
				Schedule.this.eventHandler.Wsdl2CodeStartedRequest();
			}
			
			protected String doInBackground(Void... params)
			{
				// deviceId is passed exactly as received; the blocking method sends it under the
				// name DeviceId.
				return Schedule.this.GetHistory(deviceId,headers);
			}
			
			protected void onPostExecute(String result)
			{
				if (pDialog != null)
		        	pDialog.dismissDialog();
				Schedule.this.eventHandler.Wsdl2CodeEndedRequest();
				if (result != null)
					Schedule.this.eventHandler.Wsdl2CodeFinished("GetHistory", result);
			}

		}.execute();
	}	
	/**
	 * Blocking form without headers.
	 */
	public String GetHistory(String deviceId) {
		return this.GetHistory(deviceId,null);
	}
	/**
	 * Sends one property. Unlike most operations here it spells the name DeviceId rather than
	 * DeviceID, and XML element names are case-sensitive, so the spelling must match the service
	 * contract.
	 */
	public String GetHistory(String deviceId, List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/", "GetHistory");
		request.addProperty("DeviceId", deviceId);
			
		envelope.setOutputSoapObject(request);
		// Transport per call, as everywhere in this class; the timeout is in milliseconds.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		String res = "";
		try
		{
			if (headers != null)
				httpTransport.call("http://tempuri.org/ISchedule/GetHistory", envelope, headers);
			else
				httpTransport.call("http://tempuri.org/ISchedule/GetHistory", envelope);
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault) {
				SoapFault fault = (SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null)
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
			}
			else {
				SoapObject result = (SoapObject)retObj;
				// A response element with zero children returns "" without a handler report, so an
				// empty history and a silent failure look the same to the caller.
				if (result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
						res = obj.toString();
					} else if (obj != null && obj instanceof String){
						res = (String) obj;
					}
				} 
			} 
		} 
		catch (Exception e)
		{
			// Caught exceptions are reported, printed and swallowed; nothing is rethrown to the
			// caller.
			if (this.eventHandler != null)
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * Requires a handler; forwards deviceId and orderId with null headers.
	 */
	public void GetHistoryDetailAsync(final String deviceId, final String orderId, final Activity activity) throws Exception {
		if (this.eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		this.GetHistoryDetailAsync(deviceId,orderId ,null, activity);
	}
	/**
	 * Reports under the tag GetHistoryDetail.
	 */
	public void GetHistoryDetailAsync(final String deviceId, final String orderId, final List<HeaderProperty> headers, final Activity activity) throws Exception {
		
		new AsyncTask<Void, Void, String>() {
			CustomProgressDialog pDialog;
			
			protected void onPreExecute()
			{
				pDialog= new CustomProgressDialog (activity); 
		        pDialog.showDialog();
				Schedule.this.eventHandler.Wsdl2CodeStartedRequest();
			}
			
			protected String doInBackground(Void... params)
			{
				// Runs on the worker; the blocking method's own error report happens here, before
				// onPostExecute.
				return Schedule.this.GetHistoryDetail(deviceId,orderId, headers);
			}
			
			protected void onPostExecute(String result)
			{
				if (pDialog != null)
		        	pDialog.dismissDialog();
				Schedule.this.eventHandler.Wsdl2CodeEndedRequest();
				if (result != null)
					Schedule.this.eventHandler.Wsdl2CodeFinished("GetHistoryDetail", result);
			}

		}.execute();
	}	
	/**
	 * Blocking form without headers.
	 */
	public String GetHistoryDetail(String deviceId, String orderId) {
		return this.GetHistoryDetail(deviceId,orderId ,null);
	}
	

	/**
	 * Returns from inside the branches instead of through a result variable. Any path that does
	 * not return a primitive or string child reaches the final return of "".
	 */
	public String GetHistoryDetail(String DeviceId, String OrderId, List<HeaderProperty> headers) {
		// One constant feeds both the request object and the SOAPAction, so renaming the operation
		// here changes both together.
		final String METHOD_NAME = "GetHistoryDetail";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", METHOD_NAME);

		// This operation uses the DeviceId spelling, like GetHistory.
		Request.addProperty("DeviceId", DeviceId);
		Request.addProperty("OrderId", OrderId);

		envelope.setOutputSoapObject(Request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {
			if (headers != null) {
				// The SOAPAction is the service namespace followed by ISchedule/ and the operation
				// name, for example ISchedule/GetHistoryDetail after the namespace.
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope, headers);
			}
			else {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope);
			}
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault) {
				SoapFault fault = (SoapFault)retObj;
				Exception ex = new Exception(fault.faultstring);
				if (eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
			} else {
				SoapObject result = (SoapObject) retObj;
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					// A SoapPrimitive child returns its text right away; the catch and the final
					// return are not reached.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return obj.toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		}
		catch (Exception e) {
			// Under the Async wrappers this runs on the background thread; eventHandler posts the
			// exception to the UI thread.
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		// Reached after a fault, a caught exception, an empty reply or an unreadable first child.
		return "";
	}

	/**
	 * Requires a handler; forwards the city code and coordinates with null headers.
	 */
	public void GetNearMeCinemaListAsync(final String CityCode, final String Lat, final String Lng, Activity activity) throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		// Calls the overload directly rather than through this, with the same effect.
		GetNearMeCinemaListAsync(CityCode, Lat, Lng, null, activity);
	}

	/**
	 * Lat and Lng are strings, so the caller controls their formatting; "-6.2", for example, is
	 * sent exactly as written.
	 */
	public void GetNearMeCinemaListAsync(final String CityCode, final String Lat, final String Lng, final List<HeaderProperty> headers, final Activity activity) throws Exception {
		new AsyncTask<Void, Void, String>() {
			CustomProgressDialog pDialog;

			@Override
			protected void onPreExecute() {
				pDialog = new CustomProgressDialog(activity);
				pDialog.showDialog();
				// Reads the field at run time, so a handler assigned after construction is the one
				// used.
				eventHandler.Wsdl2CodeStartedRequest();
			}

			@Override
			protected String doInBackground(Void... params) {
				// Any error is posted to the handler on the UI thread, ahead of
				// Wsdl2CodeEndedRequest and Wsdl2CodeFinished.
				return GetNearMeCinemaList(CityCode, Lat, Lng, headers);
			}

			@Override
			protected void onPostExecute(String result) {
				if (pDialog != null) {
					pDialog.dismissDialog();
				}
				// Ended comes after dismissal and before the result, as in the other wrappers.
				eventHandler.Wsdl2CodeEndedRequest();
				if (result != null)
					eventHandler.Wsdl2CodeFinished("GetNearMeCinemaList", result);
			}
		}.execute();
	}

	/**
	 * Blocking form without headers.
	 */
	public String GetNearMeCinemaList(String CityCode, String Lat, String Lng) {
		return GetNearMeCinemaList(CityCode, Lat, Lng, null);
	}

	/**
	 * Sends CityCode, Lat and Lng. No DeviceID goes with this request.
	 */
	public String GetNearMeCinemaList(String CityCode, String Lat, String Lng, List<HeaderProperty> headers) {
		final String METHOD_NAME = "GetNearMeCinemaList";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", METHOD_NAME);

		Request.addProperty("CityCode", CityCode);
		Request.addProperty("Lat", Lat);
		Request.addProperty("Lng", Lng);

		envelope.setOutputSoapObject(Request);
		// The coordinates travel as text; no numeric parsing happens on this side.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {
			if (headers != null) {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope, headers);
			}
			else {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope);
			}
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault) {
				SoapFault fault = (SoapFault)retObj;
				Exception ex = new Exception(fault.faultstring);
				if (eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
			} else {
				SoapObject result = (SoapObject) retObj;
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return obj.toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		}
		catch (Exception e) {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		// Same empty-string default as the other operations; the exception callback is the only
		// way to tell a failure from an empty reply.
		return "";
	}

	/**
	 * Takes the order and payment identifiers plus the activity; requires a handler.
	 */
	public void GetOrderSummaryAsync(final String RequestId, final String OrderId, final String PayStatus, final String PayType, final String PayRefId, Activity activity) throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		GetOrderSummaryAsync(RequestId, OrderId, PayStatus, PayType, PayRefId, null, activity);
	}

	/**
	 * Reports under GetOrderSummary_V2, the service operation name, not the Java method name.
	 */
	public void GetOrderSummaryAsync(final String RequestId, final String OrderId, final String PayStatus, final String PayType, final String PayRefId, final List<HeaderProperty> headers, final Activity activity) throws Exception {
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
				// The five identifiers pass through unchanged, in the order the blocking method
				// adds them.
				return GetOrderSummary(RequestId, OrderId, PayStatus, PayType, PayRefId, headers);
			}

			@Override
			protected void onPostExecute(String result) {
				if (pDialog != null) {
					pDialog.dismissDialog();
				}
				eventHandler.Wsdl2CodeEndedRequest();
				// Handlers that match on GetOrderSummary without the suffix will not receive this
				// result.
				if (result != null)
					eventHandler.Wsdl2CodeFinished("GetOrderSummary_V2", result);
			}
		}.execute();
	}

	/**
	 * Blocking form without headers.
	 */
	public String GetOrderSummary(String RequestId, String OrderId, String PayStatus, String PayType, String PayRefId) {
		return GetOrderSummary(RequestId, OrderId, PayStatus, PayType, PayRefId, null);
	}

	/**
	 * Calls GetOrderSummary_V2 with five string properties in this order: RequestId, OrderId,
	 * PayStatus, PayType, PayRefId.
	 */
	public String GetOrderSummary(String RequestId, String OrderId, String PayStatus, String PayType, String PayRefId, List<HeaderProperty> headers) {
		final String METHOD_NAME = "GetOrderSummary_V2";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", METHOD_NAME);

		// Every value is sent as text; PayStatus and PayType are not interpreted here.
		Request.addProperty("RequestId", RequestId);
		Request.addProperty("OrderId", OrderId);
		Request.addProperty("PayStatus", PayStatus);
		Request.addProperty("PayType", PayType);
		Request.addProperty("PayRefId", PayRefId);

		envelope.setOutputSoapObject(Request);
		// Uses the shared url, so the order summary goes to the same endpoint as the schedule
		// calls.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {
			if (headers != null) {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope, headers);
			}
			else {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope);
			}
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault) {
				SoapFault fault = (SoapFault)retObj;
				Exception ex = new Exception(fault.faultstring);
				if (eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
			} else {
				SoapObject result = (SoapObject) retObj;
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return obj.toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		}
		catch (Exception e) {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		// The empty default, reached on any failure or unreadable reply.
		return "";
	}

	/**
	 * Blocking call to the GetPaymentModeData operation. The Java name and the operation name
	 * differ, so search for GetPaymentModeData when matching this to the service. Here
	 * LoyaltyRequestId is a String, while UpdateCustomerInfo sends it as a long.
	 */
	public String GetPaymentMethods(String LoyaltyRequestId, String OrderId, String MemberId, List<HeaderProperty> headers) {
		// Both the request object and the SOAPAction are derived from this constant.
		final String METHOD_NAME = "GetPaymentModeData";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", METHOD_NAME);

		// The loyalty id goes out as text under the same property name UpdateCustomerInfo uses for
		// its long value.
		Request.addProperty("LoyaltyRequestId", LoyaltyRequestId);
		Request.addProperty("OrderId", OrderId);
		Request.addProperty("MemberId", MemberId);
		envelope.setOutputSoapObject(Request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {
			if (headers != null) {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope, headers);
			}
			else {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope);
			}
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault) {
				SoapFault fault = (SoapFault)retObj;
				Exception ex = new Exception(fault.faultstring);
				if (eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
			} else {
				SoapObject result = (SoapObject) retObj;
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return obj.toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		}
		catch (Exception e) {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		// Empty string when no readable first child came back.
		return "";
	}

	/**
	 * Eleven string arguments and the activity; requires a handler, then forwards with null
	 * headers.
	 */
	public void PaymentCheckoutProcessAsync(final String TokenId, final String OrderId, final String GrossAmount, final String Itemid, final String ItemPrice, final String ItemQty, final String ItemName, final String FirstName, final String UserEmail, final String UserMobileNo, final String CardNumber, Activity activity) throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		PaymentCheckoutProcessAsync( TokenId, OrderId, GrossAmount, Itemid, ItemPrice,  ItemQty,  ItemName,  FirstName,  UserEmail,  UserMobileNo,  CardNumber, null,activity);
	}

	/**
	 * Reports under the tag PaymentCheckoutProcess.
	 */
	public void PaymentCheckoutProcessAsync(final String TokenId, final String OrderId, final String GrossAmount, final String Itemid, final String ItemPrice, final String ItemQty, final String ItemName, final String FirstName, final String UserEmail, final String UserMobileNo, final String CardNumber, final List<HeaderProperty> headers, final Activity activity) throws Exception {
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
				// All eleven values go to the blocking call in declaration order, which is also
				// the order they are added to the request.
				return PaymentCheckoutProcess( TokenId, OrderId, GrossAmount, Itemid, ItemPrice,  ItemQty,  ItemName,  FirstName,  UserEmail,  UserMobileNo,  CardNumber, headers);
			}

			@Override
			protected void onPostExecute(String result) {
				if (pDialog != null) {
					pDialog.dismissDialog();
				}
				eventHandler.Wsdl2CodeEndedRequest();
				// As with the other wrappers, a failed checkout still produces Finished with "",
				// after the exception report.
				if (result != null)
					eventHandler.Wsdl2CodeFinished("PaymentCheckoutProcess", result);
			}
		}.execute();
	}

	/**
	 * Blocking form without headers.
	 */
	public String PaymentCheckoutProcess(String TokenId, String OrderId, String GrossAmount, String Itemid, String ItemPrice, String ItemQty, String ItemName, String FirstName, String UserEmail, String UserMobileNo, String CardNumber) {
		return PaymentCheckoutProcess( TokenId, OrderId, GrossAmount, Itemid, ItemPrice,  ItemQty,  ItemName,  FirstName,  UserEmail,  UserMobileNo,  CardNumber, null);
	}

	/**
	 * Sends the checkout fields as strings, including GrossAmount, ItemPrice and ItemQty, so
	 * numeric formatting is up to the caller; for example, ItemQty "2" goes out as the text 2.
	 */
	public String PaymentCheckoutProcess(String TokenId, String OrderId, String GrossAmount, String Itemid, String ItemPrice, String ItemQty, String ItemName, String FirstName, String UserEmail, String UserMobileNo, String CardNumber, List<HeaderProperty> headers) {
		// Operation name and SOAPAction share this constant.
		final String METHOD_NAME = "PaymentCheckoutProcess";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", METHOD_NAME);

		Request.addProperty("TokenId", TokenId);
		Request.addProperty("OrderId", OrderId);
		Request.addProperty("GrossAmount",GrossAmount);
		Request.addProperty("Itemid", Itemid);
		Request.addProperty("ItemPrice", ItemPrice);
		Request.addProperty("ItemQty", ItemQty);
		Request.addProperty("ItemName", ItemName);
		// String.valueOf turns a null argument into the text "null", so these log calls accept
		// missing values.
		Log.d("Check Name: ", String.valueOf(FirstName));
		Log.d("Check Email: ", String.valueOf(UserEmail));
		Log.d("Check Name: ", String.valueOf(UserMobileNo));
		Request.addProperty("FirstName", FirstName);
		Request.addProperty("UserEmail", UserEmail);
		Request.addProperty("UserMobileNo", UserMobileNo);
		Request.addProperty("CardNumber", CardNumber);
		envelope.setOutputSoapObject(Request);
		// One transport per checkout request; the timeout applies to the whole HTTP exchange as
		// the transport enforces it.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {
			if (headers != null) {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope, headers);
			}
			else {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope);
			}
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault) {
				SoapFault fault = (SoapFault)retObj;
				Exception ex = new Exception(fault.faultstring);
				if (eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
			} else {
				SoapObject result = (SoapObject) retObj;
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return obj.toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		}
		catch (Exception e) {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		// A failed or unreadable checkout reply comes back as "".
		return "";
	}

	/**
	 * Requires a handler; forwards the device id with null headers.
	 */
	public void GetCityListAsync(final String deviceID, Activity activity) throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		GetCityListAsync(deviceID, null, activity);
	}

	/**
	 * Reports under the tag GetCityList.
	 */
	public void GetCityListAsync(final String deviceID, final List<HeaderProperty> headers, final Activity activity) throws Exception {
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
				// The only request value is the device id.
				return GetCityList(deviceID, headers);
			}

			@Override
			protected void onPostExecute(String result) {
				if (pDialog != null) {
					pDialog.dismissDialog();
				}
				// The raw result, including "" after a failure, is printed to standard output
				// before the callbacks run.
				System.out.println("Result    : "+ result);
				eventHandler.Wsdl2CodeEndedRequest();
				if (result != null)
					eventHandler.Wsdl2CodeFinished("GetCityList", result);
			}
		}.execute();
	}

	/**
	 * Blocking form without headers.
	 */
	public String GetCityList(String deviceID) {
		return GetCityList(deviceID, null);
	}

	/**
	 * Sends DeviceID only and returns the first child of the reply as text.
	 */
	public String GetCityList(String deviceID, List<HeaderProperty> headers) {
		final String METHOD_NAME = "GetCityList";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", METHOD_NAME);

		Request.addProperty("DeviceID", deviceID);
		envelope.setOutputSoapObject(Request);
		// Built from the current field values at call time.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {
			if (headers != null) {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope, headers);
			}

			else {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope);
			}

			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault) {
				SoapFault fault = (SoapFault)retObj;
				Exception ex = new Exception(fault.faultstring);
				if (eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
			} else {
				SoapObject result = (SoapObject) retObj;
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return obj.toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		}

		catch (Exception e) {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}

		// Empty-string default for every unsuccessful path.
		return "";
	}

	/**
	 * Requires a handler; forwards device id and city code with null headers.
	 */
	public void GetNowPlayingMovieListAsync(final String deviceID, final String cityCode, Activity activity) throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		GetNowPlayingMovieListAsync(deviceID, cityCode, null, activity);
	}

	/**
	 * Reports under the tag GetNowPlayingMovieList.
	 */
	public void GetNowPlayingMovieListAsync(final String deviceID, final String cityCode, final List<HeaderProperty> headers, final Activity activity) throws Exception {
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
				return GetNowPlayingMovieList(deviceID, cityCode, headers);
			}

			@Override
			protected void onPostExecute(String result) {
				if (pDialog != null) {
					pDialog.dismissDialog();
				}
				// Prints the result to standard output, empty or not, before the handler
				// callbacks.
				System.out.println("Result   Now Playing : "+ result);
				eventHandler.Wsdl2CodeEndedRequest();
				if (result != null)
					eventHandler.Wsdl2CodeFinished("GetNowPlayingMovieList", result);
			}
		}.execute();
	}

	/**
	 * Blocking form without headers.
	 */
	public String GetNowPlayingMovieList(String deviceID, String cityCode) {
		return GetNowPlayingMovieList(deviceID, cityCode, null);
	}

	/**
	 * Sends DeviceID and CityCode to GetNowPlayingMovieList. The request has the same shape as
	 * GetComingSoonMovieList, with a different operation name.
	 */
	public String GetNowPlayingMovieList(String deviceID, String cityCode, List<HeaderProperty> headers) {
		final String METHOD_NAME = "GetNowPlayingMovieList";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", METHOD_NAME);

		Request.addProperty("DeviceID", deviceID);
		Request.addProperty("CityCode", cityCode);
		envelope.setOutputSoapObject(Request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {
			if (headers != null) {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope, headers);
			}
			else {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope);
			}
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault) {
				SoapFault fault = (SoapFault)retObj;
				Exception ex = new Exception(fault.faultstring);
				if (eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
			} else {
				SoapObject result = (SoapObject) retObj;
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						return obj.toString();
					} else if (obj != null && obj instanceof String) {
						return (String) obj;
					}
				}
			}
		}
		catch (Exception e) {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		// Empty string when nothing readable came back.
		return "";
	}

	/**
	 * Requires a handler, then forwards with null headers.
	 */
	public void GetComingSoonMovieListAsync(final String deviceID, final String cityCode, Activity activity) throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		GetComingSoonMovieListAsync(deviceID, cityCode, null, activity);
	}

	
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

		// Same dialog and callback order as the other wrappers; the header list parameter here is
		// called headerList.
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
				// This runs on the worker thread. Any Wsdl2CodeFinishedWithException raised inside
				// GetComingSoonMovieList is posted to the handler on the UI thread, like the other
				// callbacks.
				return GetComingSoonMovieList(deviceID, cityCode,headerList);
			}

			@Override
			protected void onPostExecute(String result) {
				if (pDialog != null)
					pDialog.dismissDialog();

				// Ended is reported even when the request failed, after the dialog is gone.
				eventHandler.Wsdl2CodeEndedRequest();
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
		// Blocking form without headers.
		return GetComingSoonMovieList(deviceID, cityCode, null);
	}

	
	/**
	 * Keeps the SOAPAction and the operation name in two local constants. They must name the same
	 * operation, so edit both together.
	 */
	public String GetComingSoonMovieList(String deviceID, String cityCode, List<HeaderProperty> headerList){
		final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetComingSoonMovieList";
		final String M_GET_COMING_SOON_MOVIE_LIST = "GetComingSoonMovieList";
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    // The request element is named by the second constant; the namespace is the same literal used
    // throughout.
    SoapObject request = new SoapObject("http://tempuri.org/", M_GET_COMING_SOON_MOVIE_LIST);
    request.addProperty("DeviceID",deviceID);
    request.addProperty("CityCode",cityCode); 
    envelope.setOutputSoapObject(request);

    // Fresh transport with the current url and timeout.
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
        	// The exact-class test means only plain SoapPrimitive children are returned through
        	// toString.
        	if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
        		return obj.toString();
  	      }else if (obj!= null && obj instanceof String){
        		return (String) obj;
        	}
        }
      }
    } catch (Exception e) {
    	if (eventHandler != null)
    		eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
    // Empty-string default, as in the other operations.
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
		// Requires a handler; forwards the three values with null headers.
		if(eventHandler == null)	
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		GetMovieDetailsAsync(deviceID, movieId, isComingSoon, null, activity);
	}
	
	/**
	 * Reports under the tag GetMovieDetails.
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
				// This runs on the worker thread; exception callbacks from GetMovieDetails are
				// posted to the UI thread.
				return GetMovieDetails(deviceID, movieId, isComingSoon, headerList);
			}

			@Override
			protected void onPostExecute(String result) {
				
				if (pDialog != null)
					pDialog.dismissDialog();
				
				eventHandler.Wsdl2CodeEndedRequest();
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
		// Blocking form without headers.
		return GetMovieDetails(deviceID, movieId, isComingSoon, null);
	}
	
	
	/**
	 * isComingSoon is a String and goes out as the IsComingSoon property with whatever text the
	 * caller chose; no conversion to a boolean happens here.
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
    // Third property, after DeviceID and MovieId.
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
        		return obj.toString();
  	      }else if (obj!= null && obj instanceof String){
        		return (String) obj;
        	}
        }
      }
    } catch (Exception e) {
    	if (eventHandler != null)
    		eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
    // Returned for faults, caught exceptions and replies without a readable first child.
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
		// Requires a handler; forwards the device id with null headers.
		if(eventHandler == null)	
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		GetNewsAsync(deviceID, null, activity);
	}
	
	/**
	 * Reports under the tag GetNews.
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
				return GetNews(deviceID, headerList);
			}

			@Override
			protected void onPostExecute(String result) {
				
				if (pDialog != null)
					pDialog.dismissDialog();
				
				eventHandler.Wsdl2CodeEndedRequest();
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
		// Blocking form without headers.
		return GetNews(deviceID, null);
	}
	
	/**
	 * Sends DeviceID only and returns the reply's first child as text.
	 */
	public String GetNews(String deviceID, List<HeaderProperty> headerList){
		final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetNews";
		final String M_GET_NEWS= "GetNews";
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    SoapObject request = new SoapObject("http://tempuri.org/", M_GET_NEWS);
    // The only input property.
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
        		return obj.toString();
  	      }else if (obj!= null && obj instanceof String){
        		return (String) obj;
        	}
        }
      }
    } catch (Exception e) {
    	if (eventHandler != null)
    		eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
    // Empty-string default.
    return "";
	
	}


	/**
	 * GetNewsDetailAsync
	 * Get news detail
	 * @param newsId
	 * @throws Exception 
	 */
	public void GetNewsDetailAsync(final String newsId, final Activity activity) throws Exception{
		// Requires a handler; forwards the news id with null headers.
		if(eventHandler == null)	
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		GetNewsDetailAsync(newsId, null, activity);
	}
	/**
	 * The result is tagged "GetNewsDetail".
	 */
	public void GetNewsDetailAsync(final String newsId, final List<HeaderProperty> headerList,
			final Activity activity) throws Exception {
		// Result is delivered under the tag GetNewsDetail.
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
				return GetNewsDetail(newsId,headerList);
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
		// Blocking form without headers.
		return GetNewsDetail(newsId, null);
	}
	
	/**
	 * Unlike GetNews, no DeviceID is sent; NewsId alone is in the request.
	 */
	public String GetNewsDetail(String newsId, List<HeaderProperty> headerList){
		final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetNewsDetail";
		final String M_GET_NEWS_DETAIL= "GetNewsDetail";
    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    envelope.implicitTypes = true;
    envelope.dotNet = true;
    SoapObject request = new SoapObject("http://tempuri.org/", M_GET_NEWS_DETAIL);
    // The id is passed as text, exactly as received.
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
        		return obj.toString();
  	      }else if (obj!= null && obj instanceof String){
        		return (String) obj;
        	}
        }
      }
    } catch (Exception e) {
    	if (eventHandler != null)
    		eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
    // Empty string when nothing readable came back.
    return "";
	
	}


	/**
	 * GetPromoAsync
	 * get list of promo
	 * @param deviceID
	 */
	public void GetPromoAsync(final String deviceID, final Activity activity) throws Exception{
		// Requires a handler; forwards the device id with null headers.
		if(eventHandler == null)	
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		GetPromoAsync(deviceID, null, activity);
	}
	
	/**
	 * Requires a handler; forwards the device id with null headers to the long GetOvoPromoAsync.
	 */
	public void GetOvoPromoAsync(final String deviceID, final Activity activity) throws Exception{
		if(eventHandler == null)	
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		GetOvoPromoAsync(deviceID, null, activity);
	}
	
	/**
	 * Reports under the tag GetPromo.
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
				return GetPromo(deviceID, headerList);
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
	 * Runs GetOvoPromo on a worker, with the same dialog and callback order as GetPromoAsync.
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
				// The blocking call reaches the GetPromoOVO operation.
				return GetOvoPromo(deviceID, headerList);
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
	 * GetPromo
	 * get list of promo
	 * @param deviceID
	 * @return
	 */
	public String GetPromo(String deviceID){
		// Blocking form without headers.
		return GetPromo(deviceID, null);
	}
	
	/**
	 * Sends DeviceID to GetPromo and returns the first child as text.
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
        		return obj.toString();
  	      }else if (obj!= null && obj instanceof String){
        		return (String) obj;
        	}
        }
      }
    } catch (Exception e) {
    	if (eventHandler != null)
    		eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
    // Empty-string default.
    return "";
	
	}
	
	/**
	 * Posts to the GetPromoOVO operation with DeviceID only. The operation name ends in OVO while
	 * the Java method puts Ovo in the middle.
	 */
	public String GetOvoPromo(String deviceID, List<HeaderProperty> headerList){
		// SOAPAction and operation name are kept as separate constants and must agree.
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
        		return obj.toString();
  	      }else if (obj!= null && obj instanceof String){
        		return (String) obj;
        	}
        }
      }
    } catch (Exception e) {
    	if (eventHandler != null)
    		eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
    // Empty string after a fault, a caught exception or an unreadable reply.
    return "";
	
	}


	/**
	 * GetPromoDetailAsync
	 * get detail of promo
	 * @param deviceID
	 * @param promotionId
	 */
	public void GetPromoDetailAsync(final String deviceID, final String promotionId, final Activity activity) throws Exception{
		// Requires a handler; forwards both ids with null headers.
		if(eventHandler == null)	
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		GetPromoDetailAsync(deviceID, promotionId,null, activity );
	}
	
	/**
	 * The result is tagged "GetPromoDetail".
	 */
	public void GetPromoDetailAsync(final String deviceID, final String promotionId,
			final List<HeaderProperty> headerList, final Activity activity) throws Exception {
		// The tag passed to Wsdl2CodeFinished is the only thing handlers get to tell this result
		// apart.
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
				return GetPromoDetail(deviceID, promotionId, headerList);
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
		// Blocking form without headers.
		return GetPromoDetail(deviceID, promotionId, null);
	}
	
	/**
	 * Sends DeviceID and PromotionId. The local constant keeps the name M_GET_PROMO but holds
	 * GetPromoDetail.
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
        		return obj.toString();
  	      }else if (obj!= null && obj instanceof String){
        		return (String) obj;
        	}
        }
      }
    } catch (Exception e) {
    	if (eventHandler != null)
    		eventHandler.Wsdl2CodeFinishedWithException(e);
    	e.printStackTrace();
    }
    // Empty-string default.
    return "";
	
	}


	/*
	 * AddToFavoritesAsync
	 * @param deviceID, uniqueID, favouriteType
	 */
	public void AddToFavoritesAsync(final String deviceID, final String uniqueID, final String favouriteType,
			final Activity activity) throws Exception{
		// Requires a handler; forwards the three values with null headers.
		if(eventHandler == null)	
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		AddToFavoritesAsync(deviceID, uniqueID, favouriteType, null, activity);
	}
	

	 /**
	  * Declares a NAMESPACE local that shadows the field of the same name inside this method; its
	  * value is the same text the field starts with.
	  */
	 public String AddToFavorites (String DeviceID,String UniqueID,String FavouriteType, List<HeaderProperty> headers)
	 {
		 final String SOAP_ACTION = "http://tempuri.org/ISchedule/AddToFavorites";
		 final String METHOD_NAME = "AddToFavorites";
		 final String NAMESPACE = "http://tempuri.org/";

		 // SoapSerializationEnvelope.VER11 is the constant inherited from SoapEnvelope, so this is
		 // the same SOAP 1.1 setting used elsewhere.
		 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		 envelope.implicitTypes = true;
		 envelope.dotNet =true;
		 SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		 request.addProperty("DeviceID",DeviceID);
		request.addProperty("UniqueID",UniqueID);
		request.addProperty("FavouriteType",FavouriteType);
		 envelope.setOutputSoapObject(request);
		 // Transport built with the current url and timeout.
		 HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);

		 try
		 {

			 if (headers != null)
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			 else
				androidHttpTransport.call(SOAP_ACTION, envelope);
			 Object retObj = envelope.bodyIn;
			 if (retObj instanceof SoapFault){
				 // The fault is cast inline; the Exception carries only the fault string.
				 Exception ex = new Exception(((SoapFault) retObj).faultstring);
				if (eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			 else {
				SoapObject result = (SoapObject)retObj;
				if (result.getPropertyCount() > 0){
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						return obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						return (String) obj;
					}
				}
				}
		 }
		 catch (Exception e)
		 {
			// When reached through an Async wrapper, this runs on the background thread;
			// eventHandler posts the exception to the UI thread that receives the other callbacks.
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		 }
		 // Empty string after any failure or unreadable reply.
		 return "";
	 }




	/**
	 * Long overload with no handler check; reports under the tag AddToFavorites.
	 */
	public void AddToFavoritesAsync (final String DeviceID,final String UniqueID,final String FavouriteType, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		 new AsyncTask<Void, Void, String>() {
		  CustomProgressDialog pDialog;
		  // This onPreExecute and the onPostExecute below have no @Override annotation. They still
		  // override, because their signatures match AsyncTask's.
		  protected void onPreExecute() {
   		   pDialog = new CustomProgressDialog(activity);
   		   pDialog.showDialog();
   		   eventHandler.Wsdl2CodeStartedRequest();
		  }
		  @Override
		  protected String doInBackground(Void... params) {
		   // The three identifiers pass to the blocking call in declaration order.
		   return AddToFavorites(DeviceID,UniqueID,FavouriteType, headers);
		  }
		  protected void onPostExecute(String result) {
   		   if (pDialog != null)
   			   pDialog.dismissDialog();
   		   eventHandler.Wsdl2CodeEndedRequest();
		   if (result != null)
			   eventHandler.Wsdl2CodeFinished("AddToFavorites", result);
		  }
		 }.execute();
	}
	
	/**
	 * Blocking form without headers, declared after its Async counterpart.
	 */
	public String AddToFavorites (String DeviceID,String UniqueID,String FavouriteType)
	{
		 return AddToFavorites (DeviceID,UniqueID,FavouriteType, null);
	}
	
	/**
	 * Blocking form without headers; like every blocking method here it needs no handler.
	 */
	public String RemoveFromFavorites (String DeviceID,String UniqueID,String FavouriteType)
	{
		 return RemoveFromFavorites (DeviceID,UniqueID,FavouriteType, null);
	}



	 /**
	  * Mirror of AddToFavorites: the same three properties, posted to the RemoveFromFavorites
	  * operation.
	  */
	 public String RemoveFromFavorites (String DeviceID,String UniqueID,String FavouriteType, List<HeaderProperty> headers)
	 {
		 final String SOAP_ACTION = "http://tempuri.org/ISchedule/RemoveFromFavorites";
		 final String METHOD_NAME = "RemoveFromFavorites";
		 final String NAMESPACE = "http://tempuri.org/";

		 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		 envelope.implicitTypes = true;
		 envelope.dotNet =true;
		 SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		 request.addProperty("DeviceID",DeviceID);
		request.addProperty("UniqueID",UniqueID);
		request.addProperty("FavouriteType",FavouriteType);
		 envelope.setOutputSoapObject(request);
		 HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);

		 try
		 {

			 if (headers != null)
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			 else
				androidHttpTransport.call(SOAP_ACTION, envelope);
			 Object retObj = envelope.bodyIn;
			 if (retObj instanceof SoapFault){
				 Exception ex = new Exception(((SoapFault) retObj).faultstring);
				if (eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			 else {
				SoapObject result = (SoapObject)retObj;
				if (result.getPropertyCount() > 0){
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						return obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						return (String) obj;
					}
				}
				}
		 }
		 catch (Exception e)
		 {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		 }
		 // Empty-string default.
		 return "";
	 }




	/**
	 * Requires a handler; forwards with null headers.
	 */
	public void RemoveFromFavoritesAsync (final String DeviceID,final String UniqueID,final String FavouriteType, final Activity activity) throws Exception
	{
		 if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		 RemoveFromFavoritesAsync (DeviceID,UniqueID,FavouriteType, null, activity);
	}
	
	/**
	 * Reports under the tag RemoveFromFavorites.
	 */
	public void RemoveFromFavoritesAsync (final String DeviceID,final String UniqueID,final String FavouriteType, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		 new AsyncTask<Void, Void, String>() {
		  CustomProgressDialog pDialog;
		  protected void onPreExecute() {
   		   pDialog = new CustomProgressDialog(activity);
   		   pDialog.showDialog();
   		   eventHandler.Wsdl2CodeStartedRequest();
		  }
		  @Override
		  protected String doInBackground(Void... params) {
		   return RemoveFromFavorites(DeviceID,UniqueID,FavouriteType, headers);
		  }
		  protected void onPostExecute(String result) {
   		   if (pDialog != null)
   			   pDialog.dismissDialog();
   		   eventHandler.Wsdl2CodeEndedRequest();
		   if (result != null)
			   eventHandler.Wsdl2CodeFinished("RemoveFromFavorites", result);
		  }
		 }.execute();
	}
	
	/**
	 * Blocking form without headers.
	 */
	public String GetFavouriteList (String DeviceID,String FavouriteType)
	{
		 return GetFavouriteList (DeviceID,FavouriteType, null);
	}



	 /**
	  * Sends DeviceID and FavouriteType. The operation uses the Favourite spelling while the add
	  * and remove operations use Favorites; each name must match the service exactly.
	  */
	 public String GetFavouriteList (String DeviceID,String FavouriteType, List<HeaderProperty> headers)
	 {
		 final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetFavouriteList";
		 final String METHOD_NAME = "GetFavouriteList";
		 final String NAMESPACE = "http://tempuri.org/";

		 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		 envelope.implicitTypes = true;
		 envelope.dotNet =true;
		 SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		 request.addProperty("DeviceID",DeviceID);
		request.addProperty("FavouriteType",FavouriteType);
		 envelope.setOutputSoapObject(request);
		 HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);

		 try
		 {

			 if (headers != null)
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			 else
				androidHttpTransport.call(SOAP_ACTION, envelope);
			 Object retObj = envelope.bodyIn;
			 if (retObj instanceof SoapFault){
				 Exception ex = new Exception(((SoapFault) retObj).faultstring);
				if (eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			 else {
				SoapObject result = (SoapObject)retObj;
				if (result.getPropertyCount() > 0){
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						return obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						return (String) obj;
					}
				}
				}
		 }
		 catch (Exception e)
		 {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		 }
		 // Empty-string default.
		 return "";
	 }




	/**
	 * Requires a handler; forwards with null headers.
	 */
	public void GetFavouriteListAsync (final String DeviceID,final String FavouriteType, final Activity activity) throws Exception
	{
		 if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		 GetFavouriteListAsync (DeviceID,FavouriteType, null, activity);
	}
	
	/**
	 * Reports under the tag GetFavouriteList.
	 */
	public void GetFavouriteListAsync (final String DeviceID,final String FavouriteType, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		 new AsyncTask<Void, Void, String>() {
		  CustomProgressDialog pDialog;
		  protected void onPreExecute() {
   		   pDialog = new CustomProgressDialog(activity);
   		   pDialog.showDialog();
   		   eventHandler.Wsdl2CodeStartedRequest();
		  }
		  @Override
		  protected String doInBackground(Void... params) {
		   return GetFavouriteList(DeviceID,FavouriteType, headers);
		  }
		  protected void onPostExecute(String result) {
   		   if (pDialog != null)
   			   pDialog.dismissDialog();
   		   eventHandler.Wsdl2CodeEndedRequest();
		   if (result != null)
			   eventHandler.Wsdl2CodeFinished("GetFavouriteList", result);
		  }
		 }.execute();
	}
	
	/**
	 * Blocking form without headers.
	 */
	public String GetCinemaList (String DeviceID)
	{
		 return GetCinemaList (DeviceID, null);
	}



	 /**
	  * Sends DeviceID to GetCinemaList. No city is sent, unlike GetCinemaListByCity.
	  */
	 public String GetCinemaList (String DeviceID, List<HeaderProperty> headers)
	 {
		 final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetCinemaList";
		 final String METHOD_NAME = "GetCinemaList";
		 final String NAMESPACE = "http://tempuri.org/";

		 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		 envelope.implicitTypes = true;
		 envelope.dotNet =true;
		 SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		 request.addProperty("DeviceID",DeviceID);
		 envelope.setOutputSoapObject(request);
		 HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);

		 try
		 {

			 if (headers != null)
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			 else
				androidHttpTransport.call(SOAP_ACTION, envelope);
			 Object retObj = envelope.bodyIn;
			 if (retObj instanceof SoapFault){
				 Exception ex = new Exception(((SoapFault) retObj).faultstring);
				if (eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			 else {
				SoapObject result = (SoapObject)retObj;
				if (result.getPropertyCount() > 0){
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						return obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						return (String) obj;
					}
				}
				}
		 }
		 catch (Exception e)
		 {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		 }
		 // Empty-string default.
		 return "";
	 }




	/**
	 * Requires a handler; forwards with null headers.
	 */
	public void GetCinemaListAsync (final String DeviceID, final Activity activity) throws Exception
	{
		 if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		 GetCinemaListAsync (DeviceID, null, activity);
	}
	
	/**
	 * Reports under the tag GetCinemaList.
	 */
	public void GetCinemaListAsync (final String DeviceID, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		 new AsyncTask<Void, Void, String>() {
		  CustomProgressDialog pDialog;
		  protected void onPreExecute() {
   		   pDialog = new CustomProgressDialog(activity);
   		   pDialog.showDialog();
   		   eventHandler.Wsdl2CodeStartedRequest();
		  }
		  @Override
		  protected String doInBackground(Void... params) {
		   return GetCinemaList(DeviceID, headers);
		  }
		  protected void onPostExecute(String result) {
   		   if (pDialog != null)
   			   pDialog.dismissDialog();
   		   eventHandler.Wsdl2CodeEndedRequest();
		   if (result != null)
			   eventHandler.Wsdl2CodeFinished("GetCinemaList", result);
		  }
		 }.execute();
	}
	
	/**
	 * Blocking form without headers.
	 */
	public String GetCityListByMovie (String DeviceID,String MovieId)
	{
		 return GetCityListByMovie (DeviceID,MovieId, null);
	}



	 /**
	  * Sends DeviceID and MovieId to GetCityListByMovie.
	  */
	 public String GetCityListByMovie (String DeviceID,String MovieId, List<HeaderProperty> headers)
	 {
		 final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetCityListByMovie";
		 final String METHOD_NAME = "GetCityListByMovie";
		 final String NAMESPACE = "http://tempuri.org/";

		 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		 envelope.implicitTypes = true;
		 envelope.dotNet =true;
		 SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		 request.addProperty("DeviceID",DeviceID);
		request.addProperty("MovieId",MovieId);
		 envelope.setOutputSoapObject(request);
		 HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);

		 try
		 {

			 if (headers != null)
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			 else
				androidHttpTransport.call(SOAP_ACTION, envelope);
			 Object retObj = envelope.bodyIn;
			 if (retObj instanceof SoapFault){
				 Exception ex = new Exception(((SoapFault) retObj).faultstring);
				if (eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			 else {
				SoapObject result = (SoapObject)retObj;
				if (result.getPropertyCount() > 0){
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						return obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						return (String) obj;
					}
				}
				}
		 }
		 catch (Exception e)
		 {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		 }
		 // Empty string when no readable first child came back.
		 return "";
	 }




	/**
	 * Requires a handler; forwards with null headers.
	 */
	public void GetCityListByMovieAsync (final String DeviceID,final String MovieId, final Activity activity) throws Exception
	{
		 if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		 GetCityListByMovieAsync (DeviceID,MovieId, null, activity);
	}
	
	/**
	 * Reports under the tag GetCityListByMovie.
	 */
	public void GetCityListByMovieAsync (final String DeviceID,final String MovieId, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		 new AsyncTask<Void, Void, String>() {
		  CustomProgressDialog pDialog;
		  protected void onPreExecute() {
   		   pDialog = new CustomProgressDialog(activity);
   		   pDialog.showDialog();
   		   eventHandler.Wsdl2CodeStartedRequest();
		  }
		  @Override
		  protected String doInBackground(Void... params) {
		   return GetCityListByMovie(DeviceID,MovieId, headers);
		  }
		  protected void onPostExecute(String result) {
   		   if (pDialog != null)
   			   pDialog.dismissDialog();
   		   eventHandler.Wsdl2CodeEndedRequest();
		   if (result != null)
			   eventHandler.Wsdl2CodeFinished("GetCityListByMovie", result);
		  }
		 }.execute();
	}
	
	/**
	 * Blocking form without headers.
	 */
	public String GetCinemaListByMovieCity (String DeviceID,String MovieId,String CityCode)
	{
		 return GetCinemaListByMovieCity (DeviceID,MovieId,CityCode, null);
	}



	 /**
	  * Sends DeviceID, MovieId and CityCode, in that order, to GetCinemaListByMovieCity.
	  */
	 public String GetCinemaListByMovieCity (String DeviceID,String MovieId,String CityCode, List<HeaderProperty> headers)
	 {
		 final String SOAP_ACTION = "http://tempuri.org/ISchedule/GetCinemaListByMovieCity";
		 final String METHOD_NAME = "GetCinemaListByMovieCity";
		 final String NAMESPACE = "http://tempuri.org/";

		 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		 envelope.implicitTypes = true;
		 envelope.dotNet =true;
		 SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		 request.addProperty("DeviceID",DeviceID);
		request.addProperty("MovieId",MovieId);
		request.addProperty("CityCode",CityCode);
		 envelope.setOutputSoapObject(request);
		 HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);

		 try
		 {

			 if (headers != null)
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			 else
				androidHttpTransport.call(SOAP_ACTION, envelope);
			 Object retObj = envelope.bodyIn;
			 if (retObj instanceof SoapFault){
				 Exception ex = new Exception(((SoapFault) retObj).faultstring);
				if (eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			 else {
				SoapObject result = (SoapObject)retObj;
				if (result.getPropertyCount() > 0){
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						return obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						return (String) obj;
					}
				}
				}
		 }
		 catch (Exception e)
		 {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		 }
		 // Empty-string default.
		 return "";
	 }




	/**
	 * Requires a handler; forwards with null headers.
	 */
	public void GetCinemaListByMovieCityAsync (final String DeviceID,final String MovieId,final String CityCode, final Activity activity) throws Exception
	{
		 if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		 GetCinemaListByMovieCityAsync (DeviceID,MovieId,CityCode, null, activity);
	}
	
	/**
	 * Reports under the tag GetCinemaListByMovieCity.
	 */
	public void GetCinemaListByMovieCityAsync (final String DeviceID,final String MovieId,final String CityCode, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		 new AsyncTask<Void, Void, String>() {
		  CustomProgressDialog pDialog;
		  protected void onPreExecute() {
   		   pDialog = new CustomProgressDialog(activity);
   		   pDialog.showDialog();
   		   eventHandler.Wsdl2CodeStartedRequest();
		  }
		  @Override
		  protected String doInBackground(Void... params) {
		   return GetCinemaListByMovieCity(DeviceID,MovieId,CityCode, headers);
		  }
		  protected void onPostExecute(String result) {
   		   if (pDialog != null)
   			   pDialog.dismissDialog();
   		   eventHandler.Wsdl2CodeEndedRequest();
		   if (result != null)
			   eventHandler.Wsdl2CodeFinished("GetCinemaListByMovieCity", result);
		  }
		 }.execute();
	}
	
	/**
	 * Blocking form without headers, declared before the header-taking overload it calls.
	 */
	public String GetCinemaType (String CinemaId,String MovieId,String CityCode)
	{
		 return GetCinemaType (CinemaId,MovieId,CityCode, null);
	}




	/**
	 * Requires a handler; forwards the three ids with null headers.
	 */
	public void GetCinemaTypeAsync (final String CinemaId,final String MovieId,final String CityCode, final Activity activity) throws Exception
	{
		 if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		 GetCinemaTypeAsync (CinemaId,MovieId,CityCode, null, activity);
	}
	
	/**
	 * Reports under the tag GetCinemaType.
	 */
	public void GetCinemaTypeAsync (final String CinemaId,final String MovieId,final String CityCode, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		 new AsyncTask<Void, Void, String>() {
		  CustomProgressDialog pDialog;
		  protected void onPreExecute() {
   		   pDialog = new CustomProgressDialog(activity);
   		   pDialog.showDialog();
   		   eventHandler.Wsdl2CodeStartedRequest();
		  }
		  @Override
		  protected String doInBackground(Void... params) {
		   return GetCinemaType(CinemaId,MovieId,CityCode, headers);
		  }
		  protected void onPostExecute(String result) {
   		   if (pDialog != null)
   			   pDialog.dismissDialog();
   		   eventHandler.Wsdl2CodeEndedRequest();
		   if (result != null)
			   eventHandler.Wsdl2CodeFinished("GetCinemaType", result);
		  }
		 }.execute();
	}
	
	


    /**
     * Unlike the _V3 operations, it sends no MobileVer property.
     */
    public String GetCinemaType(String CinemaId, String MovieId, String CityCode, List<HeaderProperty> headers) {
        // Builds the request before the envelope. Only setOutputSoapObject must come before call;
        // the construction order does not matter.
        SoapObject _rpc = new SoapObject("http://tempuri.org/", "GetCinemaType");
        _rpc.addProperty("CinemaId", CinemaId);
        _rpc.addProperty("MovieId", MovieId);
        _rpc.addProperty("CityCode", CityCode);
        SoapSerializationEnvelope _envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        _envelope.implicitTypes = true;
        _envelope.dotNet = true;
        _envelope.setOutputSoapObject(_rpc);

        // Transport with the current url and timeout.
        HttpTransportSE _transport = new HttpTransportSE(url, timeOut);
        try {
            if (headers != null) {
                _transport.call("http://tempuri.org/ISchedule/GetCinemaType", _envelope, headers);
            } else {
                _transport.call("http://tempuri.org/ISchedule/GetCinemaType", _envelope);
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
                    Object _cinemaType = _root.getProperty(0);
                    // Null and exact-class checks are combined in one condition, with the same
                    // effect as the other operations.
                    if ((_cinemaType != null) && (_cinemaType.getClass().equals(SoapPrimitive.class))) {
                        return _cinemaType.toString();
                    } else if ((_cinemaType != null) && (_cinemaType instanceof String)) {
                        return (String) _cinemaType;
                    }
                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }

        // Empty-string default.
        return "";
    }

    /**
     * Requires a handler; forwards the four ids with null headers.
     */
    public void GetShowDateAsync(final String MovieId, final String CityCode, final String CinemaId, final String CinemaClassId, final Activity activity) throws Exception {
        if (eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        GetShowDateAsync(MovieId, CityCode, CinemaId, CinemaClassId, null, activity);
    }

    /**
     * Runs GetShowDate on a worker; the result is tagged with the operation name rather than the
     * Java method name.
     */
    public void GetShowDateAsync(final String MovieId, final String CityCode, final String CinemaId, final String CinemaClassId, final List<HeaderProperty> headers, final Activity activity) throws Exception {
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
                if (result != null) {
                    // Handlers must match GetBizDate_V3 here, not GetShowDate.
                    eventHandler.Wsdl2CodeFinished("GetBizDate_V3", result);
                }
            }
        }.execute();

    }

    /**
     * Blocking form without headers.
     */
    public String GetShowDate(String MovieId, String CityCode, String CinemaId, String CinemaClassId) {
        return GetShowDate(MovieId, CityCode, CinemaId, CinemaClassId, null);
    }

    /**
     * Sends GetBizDate_V3 with the movie, city, cinema and class ids plus MobileVer, and returns
     * the first child as text.
     */
    public String GetShowDate(String MovieId, String CityCode, String CinemaId, String CinemaClassId, List<HeaderProperty> headers) {
        String AndroidVersion  = "2.7";
        String AndroidSystem  = "AN";
        // AndroidVersion is a non-null literal, so only the release check affects the result.
        // Release "11" gives "AN_2.7_11".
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

        // MobileVer is the last property, after the four ids, in the serialized order.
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
                        return _BizDate.toString();
                    } else if ((_BizDate != null) && (_BizDate instanceof String)) {
                        return (String) _BizDate;
                    }
                }
            }
        } catch (Exception e) {
            // When reached from GetShowDateAsync, this runs inside doInBackground.
            // eventHandler posts Wsdl2CodeFinishedWithException to the UI thread, where the start
            // and end callbacks fire. The same holds for every catch block in this class.
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }

        // Empty string after a fault, a caught exception or an unreadable reply.
        return "";
    }

    /**
     * Requires a handler; forwards the five values with null headers.
     */
    public void GetShowTimeAsync(final String MovieId, final String CityCode, final String CinemaId, final String CinemaClassId, final String ScheduleDate, final Activity activity) throws Exception {
        if (eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }

        GetShowTimeAsync(MovieId, CityCode, CinemaId, CinemaClassId, ScheduleDate, null, activity);
    }

    /**
     * Reports under GetBizShowTime_V3, the operation name.
     */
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
                    eventHandler.Wsdl2CodeFinished("GetBizShowTime_V3", result);
                }
            }
        }.execute();
    }

    /**
     * Blocking form without headers.
     */
    public String GetShowTime(String MovieId, String CityCode, String CinemaId, String CinemaClassId, String ScheduleDate) {
        return GetShowTime(MovieId, CityCode, CinemaId, CinemaClassId, ScheduleDate, null);
    }

    /**
     * Sends GetBizShowTime_V3 with the movie, city, cinema and class ids, the schedule value and
     * MobileVer.
     */
    public String GetShowTime(String MovieId, String CityCode, String CinemaId, String CinemaClassId, String ScheduleDate, List<HeaderProperty> headers) {
        String AndroidVersion  = "2.7";
        String AndroidSystem  = "AN";
        String  AndroidVer = AndroidSystem + "_" + (AndroidVersion != null ? AndroidVersion : "") + "_" + (Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "" );

        SoapObject _rpc = new SoapObject("http://tempuri.org/", "GetBizShowTime_V3");
        _rpc.addProperty("MovieId", MovieId);
        _rpc.addProperty("CityCode", CityCode);
        _rpc.addProperty("CinemaId", CinemaId);
        _rpc.addProperty("CinemaClassId", CinemaClassId);
        // The ScheduleDate argument is sent under the property name ScheduleId.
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
                        return _scheduleList.toString();
                    } else if ((_scheduleList != null) && (_scheduleList instanceof String)) {
                        return (String) _scheduleList;
                    }


                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }

        // Empty-string default.
        return "";
    }

    /**
     * Requires a handler; forwards with null headers.
     */
    public void GetCinemaDetailAsync(final String DeviceID, final String CinemaId, final Activity activity) throws Exception {
        if (eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }

        GetCinemaDetailAsync(DeviceID, CinemaId, null, activity);

    }

    /**
     * Reports under GetCinemaDetail_V3, the operation name.
     */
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
                    eventHandler.Wsdl2CodeFinished("GetCinemaDetail_V3", result);
                }
            }
        }.execute();
    }

    /**
     * Blocking form without headers.
     */
    public String GetCinemaDetail(String DeviceID, String CinemaId) {
        return GetCinemaDetail(DeviceID, CinemaId, null);
    }

    /**
     * Sends DeviceID, CinemaId and MobileVer to GetCinemaDetail_V3, logs the returned text and
     * hands it back.
     */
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
                        // Taken into a local so the same text is both logged and returned.
                        String _resultVariableResult = _resultVariable.toString();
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

        // Empty-string default; nothing is logged on this path.
        return "";
    }

    /**
     * Requires a handler; forwards the schedule, loyalty and member values with null headers.
     */
    public void GetSeatLayoutAsync(final String ScheduleId, final long LoyaltyRequestId, final boolean LoyaltyRequestIdSpecified, final String MemberID, final Activity activity) throws Exception {
        if (eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        GetSeatLayoutAsync(ScheduleId, LoyaltyRequestId, LoyaltyRequestIdSpecified, MemberID, null, activity);
    }

    /**
     * Reports under GetSeatLayout_V3, the operation name.
     */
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
                    eventHandler.Wsdl2CodeFinished("GetSeatLayout_V3", result);
                }
            }
        }.execute();
    }

    /**
     * Blocking form without headers.
     */
    public String GetSeatLayout(String ScheduleId, long LoyaltyRequestId, boolean LoyaltyRequestIdSpecified, String MemberId) {
        return GetSeatLayout(ScheduleId, LoyaltyRequestId, LoyaltyRequestIdSpecified, MemberId, null);
    }

    /**
     * Logs the endpoint first, then sends ScheduleId, LoyaltyRequestId as a long, MemberId and
     * MobileVer to GetSeatLayout_V3.
     */
    public String GetSeatLayout(String ScheduleId, long LoyaltyRequestId, boolean LoyaltyRequestIdSpecified, String MemberID, List<HeaderProperty> headers) {
        Log.d("Schedule URL" ,url);
        String AndroidVersion  = "2.7";
        String AndroidSystem  = "AN";
        String  AndroidVer = AndroidSystem + "_" + (AndroidVersion != null ? AndroidVersion : "") + "_" + (Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "" );

        SoapObject _rpc = new SoapObject("http://tempuri.org/", "GetSeatLayout_V3");
        _rpc.addProperty("ScheduleId", ScheduleId);
        _rpc.addProperty("LoyaltyRequestId", LoyaltyRequestId);
        // The MemberID parameter is sent under the property name MemberId.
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
                        return _seatlayout.toString();
                    } else if ((_seatlayout != null) && (_seatlayout instanceof String)) {
                        return (String) _seatlayout;
                    }


                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }

        // Empty-string default.
        return "";
    }


    /**
     * Requires a handler; forwards with null headers.
     */
    public void MoviesAddToFavoritesAsync(final String DeviceID, final String UniqueID, final String FavouriteType, final String IsComingSoon, final Activity activity) throws Exception {
        if (eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        MoviesAddToFavoritesAsync(DeviceID, UniqueID, FavouriteType, IsComingSoon, null, activity);
    }

    /**
     * Reports under the tag MoviesAddToFavorites.
     */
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

    /**
     * Blocking form without headers.
     */
    public String MoviesAddToFavorites(String DeviceID, String UniqueID, String FavouriteType, String IsComingSoon) {
        return MoviesAddToFavorites(DeviceID, UniqueID, FavouriteType, IsComingSoon, null);
    }

    /**
     * Like AddToFavorites, plus an IsComingSoon string, posted to the MoviesAddToFavorites
     * operation.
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
                    Object _status = _root.getProperty(0);
                    if ((_status != null) && (_status.getClass().equals(SoapPrimitive.class))) {
                        return _status.toString();
                    } else if ((_status != null) && (_status instanceof String)) {
                        return (String) _status;
                    }


                }
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            e.printStackTrace();
        }

        // Empty-string default.
        return "";
    }


    /**
     * Requires a handler; forwards with null headers.
     */
    public void MoviesRemoveFromFavoritesAsync(final String DeviceID, final String UniqueID, final String FavouriteType, final String IsComingSoon, final Activity activity) throws Exception {
        if (eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        MoviesRemoveFromFavoritesAsync(DeviceID, UniqueID, FavouriteType, IsComingSoon, null, activity);
    }


	 
//######################################################################################
//  Asynchronous Method With Headers for MoviesRemoveFromFavorites 
//######################################################################################
	public void MoviesRemoveFromFavoritesAsync(final String DeviceID, final String UniqueID, final String FavouriteType, final String IsComingSoon, final List<HeaderProperty> Headers,final Activity activity) throws Exception {
        // Only the short overload checks eventHandler first; called directly with a null handler
        // this fails inside onPreExecute. The task must be started from the UI thread. onPreExecute and
        // onPostExecute run there, and the request runs on a worker thread.
        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDialog;
            @Override
            protected void onPreExecute() {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected String doInBackground(Void... params) {
                // If this call fails, Wsdl2CodeFinishedWithException is posted to the UI thread.
                return MoviesRemoveFromFavorites(DeviceID,UniqueID,FavouriteType,IsComingSoon, Headers);
            }

            protected void onPostExecute(String result) {
                if (pDialog != null)
                    pDialog.dismissDialog();
                eventHandler.Wsdl2CodeEndedRequest();
                // A failure arrives here as "" after the exception report, so Finished still
                // fires.
                if (result != null)
                eventHandler.Wsdl2CodeFinished("MoviesRemoveFromFavorites", result);
            }
        }.execute();
    }
	
//######################################################################################
// Synchronous Method Without Headers for MoviesRemoveFromFavorites 
//######################################################################################
	public String MoviesRemoveFromFavorites(String DeviceID, String UniqueID, String FavouriteType, String IsComingSoon) {
      // Blocking form without headers.
      return MoviesRemoveFromFavorites(DeviceID,UniqueID,FavouriteType,IsComingSoon, null);
	}

//######################################################################################
//  Synchronous Method With Headers for MoviesRemoveFromFavorites 
//######################################################################################
	public String MoviesRemoveFromFavorites(String DeviceID, String UniqueID, String FavouriteType, String IsComingSoon, List<HeaderProperty> Headers) {

		// VER11 is ksoap2's SOAP 1.1 envelope version.
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", "MoviesRemoveFromFavorites");
		Request.addProperty("DeviceID", DeviceID);
Request.addProperty("UniqueID", UniqueID);
Request.addProperty("FavouriteType", FavouriteType);
Request.addProperty("IsComingSoon", IsComingSoon);
		soapEnvelope.setOutputSoapObject(Request);

		// Reads the url and timeOut fields through this, with the same values as the unqualified
		// form.
		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);

		try {
			if (Headers != null) {
				transport.call("http://tempuri.org/ISchedule/MoviesRemoveFromFavorites", soapEnvelope, Headers);
			} else {
				transport.call("http://tempuri.org/ISchedule/MoviesRemoveFromFavorites", soapEnvelope);
			}
			// bodyIn is read twice rather than through a local; nothing changes it between the two
			// reads.
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				SoapFault fault = (SoapFault) soapEnvelope.bodyIn;

				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null) {
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			} else {
				SoapObject response = (SoapObject) soapEnvelope.bodyIn;
				if (response.getPropertyCount() > 0) {
					Object info = response.getProperty(0);
					// A null first child skips both branches and reaches the final return of "".
					if (info != null) {
						if (info.getClass().equals(SoapPrimitive.class)) {

							return info.toString();

						} else if (info instanceof String) {

							return (String) info;
						}
					}
				}
			}
		} catch (Exception e) {
			if (this.eventHandler != null) {
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			}
			e.printStackTrace();
		}
		// Empty-string default.
		return "";
	}


//######################################################################################
//  Asynchronous Methods for GetCinemaListForUltra 
//######################################################################################
	public void GetCinemaListForUltraAsync(final Activity activity) throws Exception {
		// Requires a handler, then delegates with null headers.
		if (this.eventHandler == null) {
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		}
			GetCinemaListForUltraAsync(null,activity);

		}

	/**
	 * Reports under the tag GetCinemaListForUltra.
	 */
	public void GetCinemaListForUltraAsync(final List<HeaderProperty> Headers,final Activity activity) throws Exception {
        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDialog;
            @Override
            protected void onPreExecute() {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected String doInBackground(Void... params) {
                // Failures here reach the exception callback, posted to the UI thread.
                return GetCinemaListForUltra(Headers);
            }

            protected void onPostExecute(String result) {
                if (pDialog != null)
                    pDialog.dismissDialog();
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                eventHandler.Wsdl2CodeFinished("GetCinemaListForUltra", result);
            }
        }.execute();
    }
	
//######################################################################################
// Synchronous Method Without Headers for GetCinemaListForUltra 
//######################################################################################
	public String GetCinemaListForUltra() {
      // Blocking form without headers.
      return GetCinemaListForUltra(null);
	}

//######################################################################################
//  Synchronous Method With Headers for GetCinemaListForUltra 
//######################################################################################
	public String GetCinemaListForUltra(List<HeaderProperty> Headers) {

		// Sends a GetCinemaListForUltra request with no properties.
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", "GetCinemaListForUltra");
			soapEnvelope.setOutputSoapObject(Request);

		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);

		try {
			if (Headers != null) {
				transport.call("http://tempuri.org/ISchedule/GetCinemaListForUltra", soapEnvelope, Headers);
			} else {
				transport.call("http://tempuri.org/ISchedule/GetCinemaListForUltra", soapEnvelope);
			}
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				SoapFault fault = (SoapFault) soapEnvelope.bodyIn;

				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null) {
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			} else {
				SoapObject response = (SoapObject) soapEnvelope.bodyIn;
				if (response.getPropertyCount() > 0) {
					Object info = response.getProperty(0);
					if (info != null) {
						if (info.getClass().equals(SoapPrimitive.class)) {

							return info.toString();

						} else if (info instanceof String) {

							return (String) info;
						}
					}
				}
			}
		} catch (Exception e) {
			if (this.eventHandler != null) {
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			}
			e.printStackTrace();
		}
		// Empty-string default.
		return "";
	}


//######################################################################################
//  Asynchronous Methods for GetCityListForUltra 
//######################################################################################
	public void GetCityListForUltraAsync(final Activity activity) throws Exception {
		// Requires a handler, then delegates with null headers.
		if (this.eventHandler == null) {
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		}
			GetCityListForUltraAsync(null,activity);

		}

	/**
	 * Reports under the tag GetCityListForUltra.
	 */
	public void GetCityListForUltraAsync(final List<HeaderProperty> Headers,final Activity activity) throws Exception {
        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDialog;
            @Override
            protected void onPreExecute() {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected String doInBackground(Void... params) {
                return GetCityListForUltra(Headers);
            }

            protected void onPostExecute(String result) {
                if (pDialog != null)
                    pDialog.dismissDialog();
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                eventHandler.Wsdl2CodeFinished("GetCityListForUltra", result);
            }
        }.execute();
    }
	
//######################################################################################
// Synchronous Method Without Headers for GetCityListForUltra 
//######################################################################################
	public String GetCityListForUltra() {
      // Blocking form without headers.
      return GetCityListForUltra(null);
	}

//######################################################################################
//  Synchronous Method With Headers for GetCityListForUltra 
//######################################################################################
	public String GetCityListForUltra(List<HeaderProperty> Headers) {

		// Sends a GetCityListForUltra request with no properties.
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", "GetCityListForUltra");
			soapEnvelope.setOutputSoapObject(Request);

		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);

		try {
			if (Headers != null) {
				transport.call("http://tempuri.org/ISchedule/GetCityListForUltra", soapEnvelope, Headers);
			} else {
				transport.call("http://tempuri.org/ISchedule/GetCityListForUltra", soapEnvelope);
			}
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				SoapFault fault = (SoapFault) soapEnvelope.bodyIn;

				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null) {
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			} else {
				SoapObject response = (SoapObject) soapEnvelope.bodyIn;
				if (response.getPropertyCount() > 0) {
					Object info = response.getProperty(0);
					if (info != null) {
						if (info.getClass().equals(SoapPrimitive.class)) {

							return info.toString();

						} else if (info instanceof String) {

							return (String) info;
						}
					}
				}
			}
		} catch (Exception e) {
			if (this.eventHandler != null) {
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			}
			e.printStackTrace();
		}
		// Empty-string default.
		return "";
	}


//######################################################################################
//  Asynchronous Methods for GetScheduleShowDateForUltra_V2 
//######################################################################################
	public void GetScheduleShowDateForUltraAsync(final String CityCode,final Activity activity) throws Exception {
		// Requires a handler; forwards the city code with null headers.
		if (this.eventHandler == null) {
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		}
			GetScheduleShowDateForUltraAsync(CityCode,null,activity);

		}

	/**
	 * Reports under GetScheduleShowDateForUltra_V2, the operation name with its suffix.
	 */
	public void GetScheduleShowDateForUltraAsync(final String CityCode, final List<HeaderProperty> Headers,final Activity activity) throws Exception {
        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDialog;
            @Override
            protected void onPreExecute() {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected String doInBackground(Void... params) {
                return GetScheduleShowDateForUltra(CityCode, Headers);
            }

            protected void onPostExecute(String result) {
                if (pDialog != null)
                    pDialog.dismissDialog();
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                eventHandler.Wsdl2CodeFinished("GetScheduleShowDateForUltra_V2", result);
            }
        }.execute();
    }
	
//######################################################################################
// Synchronous Method Without Headers for GetScheduleShowDateForUltra_V2 
//######################################################################################
	public String GetScheduleShowDateForUltra(String CityCode) {
      // Blocking form without headers.
      return GetScheduleShowDateForUltra(CityCode, null);
	}

//######################################################################################
//  Synchronous Method With Headers for GetScheduleShowDateForUltra_V2 
//######################################################################################
	public String GetScheduleShowDateForUltra(String CityCode, List<HeaderProperty> Headers) {

		// Sends CityCode to GetScheduleShowDateForUltra_V2 and returns the first child as text.
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", "GetScheduleShowDateForUltra_V2");
		Request.addProperty("CityCode", CityCode);
		soapEnvelope.setOutputSoapObject(Request);

		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);

		try {
			if (Headers != null) {
				transport.call("http://tempuri.org/ISchedule/GetScheduleShowDateForUltra_V2", soapEnvelope, Headers);
			} else {
				transport.call("http://tempuri.org/ISchedule/GetScheduleShowDateForUltra_V2", soapEnvelope);
			}
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				SoapFault fault = (SoapFault) soapEnvelope.bodyIn;

				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null) {
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			} else {
				SoapObject response = (SoapObject) soapEnvelope.bodyIn;
				if (response.getPropertyCount() > 0) {
					Object info = response.getProperty(0);
					if (info != null) {
						if (info.getClass().equals(SoapPrimitive.class)) {

							return info.toString();

						} else if (info instanceof String) {

							return (String) info;
						}
					}
				}
			}
		} catch (Exception e) {
			if (this.eventHandler != null) {
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			}
			e.printStackTrace();
		}
		// Empty-string default.
		return "";
	}


//######################################################################################
//  Asynchronous Methods for GetTodayFullScheduleForUltra_V2 
//######################################################################################
	public void GetTodayFullScheduleForUltraAsync(final String CityCode,   final String ShowDate,final Activity activity) throws Exception {
		// Requires a handler; forwards city and date with null headers.
		if (this.eventHandler == null) {
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		}
			GetTodayFullScheduleForUltraAsync(CityCode,   ShowDate,null,activity);

		}

	/**
	 * Reports under GetTodayFullScheduleForUltra_V2.
	 */
	public void GetTodayFullScheduleForUltraAsync(final String CityCode,   final String ShowDate, final List<HeaderProperty> Headers,final Activity activity) throws Exception {
        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDialog;
            @Override
            protected void onPreExecute() {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected String doInBackground(Void... params) {
                return GetTodayFullScheduleForUltra(CityCode,   ShowDate, Headers);
            }

            protected void onPostExecute(String result) {
                if (pDialog != null)
                    pDialog.dismissDialog();
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                eventHandler.Wsdl2CodeFinished("GetTodayFullScheduleForUltra_V2", result);
            }
        }.execute();
    }
	
//######################################################################################
// Synchronous Method Without Headers for GetTodayFullScheduleForUltra_V2 
//######################################################################################
	public String GetTodayFullScheduleForUltra(String CityCode,  String ShowDate) {
      // Blocking form without headers.
      return GetTodayFullScheduleForUltra(CityCode,  ShowDate, null);
	}

//######################################################################################
//  Synchronous Method With Headers for GetTodayFullScheduleForUltra_V2 
//######################################################################################
	public String GetTodayFullScheduleForUltra(String CityCode,  String ShowDate, List<HeaderProperty> Headers) {

		// Sends CityCode and ShowDate to GetTodayFullScheduleForUltra_V2. The date goes out as the
		// caller's text, with no date parsing here.
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", "GetTodayFullScheduleForUltra_V2");
		Request.addProperty("CityCode", CityCode);
Request.addProperty("ShowDate", ShowDate);
		soapEnvelope.setOutputSoapObject(Request);

		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);

		try {
			if (Headers != null) {
				transport.call("http://tempuri.org/ISchedule/GetTodayFullScheduleForUltra_V2", soapEnvelope, Headers);
			} else {
				transport.call("http://tempuri.org/ISchedule/GetTodayFullScheduleForUltra_V2", soapEnvelope);
			}
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				SoapFault fault = (SoapFault) soapEnvelope.bodyIn;

				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null) {
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			} else {
				SoapObject response = (SoapObject) soapEnvelope.bodyIn;
				if (response.getPropertyCount() > 0) {
					Object info = response.getProperty(0);
					if (info != null) {
						if (info.getClass().equals(SoapPrimitive.class)) {

							return info.toString();

						} else if (info instanceof String) {

							return (String) info;
						}
					}
				}
			}
		} catch (Exception e) {
			if (this.eventHandler != null) {
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			}
			e.printStackTrace();
		}
		// Empty-string default.
		return "";
	}


//######################################################################################
//  Asynchronous Methods for GetCinemaListForGold 
//######################################################################################
	public void GetCinemaListForGoldAsync(final Activity activity) throws Exception {
		// Requires a handler, then delegates with null headers.
		if (this.eventHandler == null) {
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		}
			GetCinemaListForGoldAsync(null,activity);

		}

	/**
	 * Reports under the tag GetCinemaListForGold.
	 */
	public void GetCinemaListForGoldAsync(final List<HeaderProperty> Headers,final Activity activity) throws Exception {
        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDialog;
            @Override
            protected void onPreExecute() {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected String doInBackground(Void... params) {
                return GetCinemaListForGold(Headers);
            }

            protected void onPostExecute(String result) {
                if (pDialog != null)
                    pDialog.dismissDialog();
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                eventHandler.Wsdl2CodeFinished("GetCinemaListForGold", result);
            }
        }.execute();
    }
	
//######################################################################################
// Synchronous Method Without Headers for GetCinemaListForGold 
//######################################################################################
	public String GetCinemaListForGold() {
      // Blocking form without headers.
      return GetCinemaListForGold(null);
	}

//######################################################################################
//  Synchronous Method With Headers for GetCinemaListForGold 
//######################################################################################
	public String GetCinemaListForGold(List<HeaderProperty> Headers) {

		// Sends a GetCinemaListForGold request with no properties.
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", "GetCinemaListForGold");
			soapEnvelope.setOutputSoapObject(Request);

		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);

		try {
			if (Headers != null) {
				transport.call("http://tempuri.org/ISchedule/GetCinemaListForGold", soapEnvelope, Headers);
			} else {
				transport.call("http://tempuri.org/ISchedule/GetCinemaListForGold", soapEnvelope);
			}
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				SoapFault fault = (SoapFault) soapEnvelope.bodyIn;

				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null) {
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			} else {
				SoapObject response = (SoapObject) soapEnvelope.bodyIn;
				if (response.getPropertyCount() > 0) {
					Object info = response.getProperty(0);
					if (info != null) {
						if (info.getClass().equals(SoapPrimitive.class)) {

							return info.toString();

						} else if (info instanceof String) {

							return (String) info;
						}
					}
				}
			}
		} catch (Exception e) {
			if (this.eventHandler != null) {
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			}
			e.printStackTrace();
		}
		// Empty-string default.
		return "";
	}


//######################################################################################
//  Asynchronous Methods for GetCityListForGold 
//######################################################################################
	public void GetCityListForGoldAsync(final Activity activity) throws Exception {
		// Requires a handler, then delegates with null headers.
		if (this.eventHandler == null) {
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		}
			GetCityListForGoldAsync(null, activity);

		}

	/**
	 * Reports under the tag GetCityListForGold.
	 */
	public void GetCityListForGoldAsync(final List<HeaderProperty> Headers,final Activity activity) throws Exception {
        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDialog;
            @Override
            protected void onPreExecute() {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected String doInBackground(Void... params) {
                return GetCityListForGold(Headers);
            }

            protected void onPostExecute(String result) {
                if (pDialog != null)
                    pDialog.dismissDialog();
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                eventHandler.Wsdl2CodeFinished("GetCityListForGold", result);
            }
        }.execute();
    }
	
//######################################################################################
// Synchronous Method Without Headers for GetCityListForGold 
//######################################################################################
	public String GetCityListForGold() {
      // Blocking form without headers.
      return GetCityListForGold(null);
	}

//######################################################################################
//  Synchronous Method With Headers for GetCityListForGold 
//######################################################################################
	public String GetCityListForGold(List<HeaderProperty> Headers) {

		// Sends a GetCityListForGold request with no properties.
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", "GetCityListForGold");
			soapEnvelope.setOutputSoapObject(Request);

		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);

		try {
			if (Headers != null) {
				transport.call("http://tempuri.org/ISchedule/GetCityListForGold", soapEnvelope, Headers);
			} else {
				transport.call("http://tempuri.org/ISchedule/GetCityListForGold", soapEnvelope);
			}
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				SoapFault fault = (SoapFault) soapEnvelope.bodyIn;

				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null) {
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			} else {
				SoapObject response = (SoapObject) soapEnvelope.bodyIn;
				if (response.getPropertyCount() > 0) {
					Object info = response.getProperty(0);
					if (info != null) {
						if (info.getClass().equals(SoapPrimitive.class)) {

							return info.toString();

						} else if (info instanceof String) {

							return (String) info;
						}
					}
				}
			}
		} catch (Exception e) {
			if (this.eventHandler != null) {
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			}
			e.printStackTrace();
		}
		// Empty-string default.
		return "";
	}


//######################################################################################
//  Asynchronous Method Without Headers for GetScheduleShowDateForGold 
//######################################################################################
	public void GetScheduleShowDateForGoldAsync(final String CityCode,final Activity activity) throws Exception {
		// Requires a handler; forwards the city code with null headers.
		if (this.eventHandler == null) {
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		}
			GetScheduleShowDateForGoldAsync(CityCode,null,activity);

		}

    /**
     * Runs GetScheduleShowDateForGold on a worker behind a progress dialog.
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
                // eventHandler must be set before this method runs. Only the short overload checks
                // it first; otherwise a missing handler surfaces as a NullPointerException on the UI thread.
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

                eventHandler.Wsdl2CodeEndedRequest();
                // Failures come back as "" rather than null, so this check does not stop them.
                // After a fault the handler gets Wsdl2CodeFinishedWithException, posted to the UI
                // thread, then Wsdl2CodeFinished with "" here. The name passed is the one handlers
                // dispatch on and must match the operation name.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetScheduleShowDateForGold_V2", result);
            }
        }.execute();
    }

    /**
     * Blocking form without headers.
     */
    public String GetScheduleShowDateForGold(String cityCode)
    {
        return GetScheduleShowDateForGold(cityCode, null);
    }

    /**
     * Sends CityCode to GetScheduleShowDateForGold_V2. The fault branch reads bodyIn inline
     * instead of through a local.
     */
    public String GetScheduleShowDateForGold(String cityCode, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "GetScheduleShowDateForGold_V2");

        request.addProperty("CityCode", cityCode);
        envelope.setOutputSoapObject(request);

        HttpTransportSE ht = new HttpTransportSE(url, timeOut);

        try
        {
            if(headers != null){
                ht.call("http://tempuri.org/ISchedule/GetScheduleShowDateForGold_V2", envelope, headers);
            }
            else {
                ht.call("http://tempuri.org/ISchedule/GetScheduleShowDateForGold_V2", envelope);
            }

            if (envelope.bodyIn instanceof SoapFault)
            {
                Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
                // In the async path this runs inside doInBackground; the handler posts the
                // callback to the UI thread. The method then falls through to return "".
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
                        return obj.toString();
                    }
                    else if(obj!= null && obj instanceof String){
                        return (String) obj;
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
        // Empty-string default.
        return "";
    }


    /**
     * Requires a handler; forwards city and date with null headers.
     */
    public void GetTodayFullScheduleForGoldAsync(final String cityCode, final String showDate, Activity activity) throws Exception
    {
        if(this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");

        GetTodayFullScheduleForGoldAsync(cityCode, showDate, null,activity);
    }

    /**
     * Reports under GetTodayFullScheduleForGold_V2.
     */
    public void GetTodayFullScheduleForGoldAsync(final String cityCode, final String showDate, final List<HeaderProperty> headers, final Activity activity)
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
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetTodayFullScheduleForGold_V2", result);
            }
        }.execute();
    }

    /**
     * Blocking form without headers.
     */
    public String GetTodayFullScheduleForGold(String cityCode, String showDate)
    {
        return GetTodayFullScheduleForGold(cityCode, showDate, null);
    }

    /**
     * Sends CityCode and ShowDate to GetTodayFullScheduleForGold_V2.
     */
    public String GetTodayFullScheduleForGold(String cityCode, String showDate, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "GetTodayFullScheduleForGold_V2");

        request.addProperty("CityCode", cityCode);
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
                Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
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
                        return obj.toString();
                    }
                    else if(obj!= null && obj instanceof String){
                        return (String) obj;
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
        // Empty-string default.
        return "";
    }

    /**
     * Requires a handler, then delegates with null headers; this variant takes no activity.
     */
    public void GetFlashScreenDataAsync() throws Exception
    {
        if(this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");

        GetFlashScreenDataAsync(null);
    }

    /**
     * No progress dialog is shown for this operation; only the handler callbacks mark the
     * request's start and end.
     */
    public void GetFlashScreenDataAsync(final List<HeaderProperty> headers) throws Exception
    {
        new AsyncTask<Void, Void, String>()
        {
            @Override
            protected void onPreExecute()
            {
                // The first main-thread step here is the handler's Started callback, since no
                // dialog is created.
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
                // "" also arrives here after a failure, following the exception callback posted
                // to the UI thread.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetFlashScreenData", result);
            }
        }.execute();
    }

    /**
     * Blocking form without headers.
     */
    public String GetFlashScreenData()
    {
        return GetFlashScreenData(null);
    }

    /**
     * Sends a GetFlashScreenData request with no properties.
     */
    public String GetFlashScreenData(List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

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
                Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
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
                        return obj.toString();
                    }
                    else if(obj!= null && obj instanceof String){
                        return (String) obj;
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
        // Empty-string default.
        return "";
    }


    /**
     * Requires a handler; forwards the page id with null headers.
     */
    public void GetWebPageContentAsync(String pageId, Activity activity) throws Exception
    {
        if(this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");

        GetWebPageContentAsync(pageId, null, activity);
    }

    /**
     * No progress dialog is shown for this operation; the handler callbacks alone mark its
     * progress.
     */
    public void GetWebPageContentAsync(final String pageId, final List<HeaderProperty> headers, final Activity activity) throws Exception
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
                return GetWebPageContent(pageId, headers);
            }

            @Override
            protected void onPostExecute(String result)
            {
                eventHandler.Wsdl2CodeEndedRequest();
                // Reports under the tag GetWebPageContent.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetWebPageContent", result);
            }
        }.execute();
    }

    /**
     * Blocking form without headers.
     */
    public String GetWebPageContent(String pageId)
    {
        return GetWebPageContent(pageId, null);
    }

    /**
     * Sends PageId to GetWebPageContent and returns the first child as text.
     */
    public String GetWebPageContent(String pageId, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "GetWebPageContent");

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
                Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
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
                        return obj.toString();
                    }
                    else if(obj!= null && obj instanceof String){
                        return (String) obj;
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
        // Empty-string default.
        return "";
    }

    /**
     * Requires a handler; forwards the device id with null headers.
     */
    public void GetMaxxCardNewsAsync(String deviceID, Activity activity) throws Exception
    {
        if(this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");

        GetMaxxCardNewsAsync(deviceID, null, activity);
    }

    /**
     * No progress dialog for this operation; reports under the tag GetMaxxCardNews.
     */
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

    /**
     * Blocking form without headers.
     */
    public String GetMaxxCardNews(String deviceID)
    {
        return GetMaxxCardNews(deviceID, null);
    }

    /**
     * Sends DeviceID to GetMaxxCardNews.
     */
    public String GetMaxxCardNews(String deviceID, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "GetMaxxCardNews");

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
                Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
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
                        return obj.toString();
                    }
                    else if(obj!= null && obj instanceof String){
                        return (String) obj;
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
        // Empty-string default.
        return "";
    }

    /**
     * Requires a handler; forwards the id with null headers.
     */
    public void GetMaxxCardNewsDetailAsync(String maxxCardNewsId, Activity activity) throws Exception
    {
        if(this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");

        GetMaxxCardNewsDetailAsync(maxxCardNewsId, null, activity);
    }

    /**
     * Unlike the news list call, this one shows a progress dialog. It reports under the tag
     * GetMaxxCardNewsDetail.
     */
    public void GetMaxxCardNewsDetailAsync(final String maxxCardNewsId, final List<HeaderProperty> headers, final Activity activity) throws Exception
    {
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
                if (pDialog != null) {
                    pDialog.dismissDialog();
                }
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetMaxxCardNewsDetail", result);
            }
        }.execute();
    }

    /**
     * Blocking form without headers.
     */
    public String GetMaxxCardNewsDetail(String maxxCardNewsId)
    {
        return GetMaxxCardNewsDetail(maxxCardNewsId, null);
    }

    /**
     * Sends MaxxCardNewsId to GetMaxxCardNewsDetail.
     */
    public String GetMaxxCardNewsDetail(String maxxCardNewsId, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;

        SoapObject request = new SoapObject("http://tempuri.org/", "GetMaxxCardNewsDetail");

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
                Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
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
                        return obj.toString();
                    }
                    else if(obj!= null && obj instanceof String){
                        return (String) obj;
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
        // Empty-string default.
        return "";
    }


    /**
     * Requires a handler; forwards the device id with null headers.
     */
    public void GetMaxxCardSpecialOfferAsync(String deviceID, Activity activity) throws Exception
    {
        if(this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");

        GetMaxxCardSpecialOfferAsync(deviceID, null, activity);
    }

    /**
     * No progress dialog for this operation; reports under the tag GetMaxxCardSpecialOffer.
     */
    public void GetMaxxCardSpecialOfferAsync(final String deviceID, final List<HeaderProperty> headers, final Activity activity) throws Exception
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

    /**
     * Blocking form without headers.
     */
    public String GetMaxxCardSpecialOffer(String deviceID)
    {
        return GetMaxxCardSpecialOffer(deviceID, null);
    }

    /**
     * Sends DeviceID to GetMaxxCardSpecialOffer.
     */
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
                Exception ex = new Exception(((SoapFault) envelope.bodyIn).faultstring);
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
                        return obj.toString();
                    }
                    else if(obj!= null && obj instanceof String){
                        return (String) obj;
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
        // Empty-string default.
        return "";
    }

    /**
     * Requires a handler; forwards the offer id with null headers.
     */
    public void GetMaxxCardSpecialOfferDetailAsync(String specialOfferId, Activity activity) throws Exception
    {
        if(this.eventHandler == null)
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");

        GetMaxxCardSpecialOfferDetailAsync(specialOfferId, null, activity);
    }

	
		
    /**
     * Shows a progress dialog on activity while the request runs. Must be called on the UI thread,
     * as AsyncTask requires. Pass null for no headers.
     */
    public void GetMaxxCardSpecialOfferDetailAsync(final String specialOfferId, final List<HeaderProperty> headers, final Activity activity) throws Exception
    {
    	new AsyncTask<Void, Void, String>()
    	{
    		CustomProgressDialog pDialog;
    		 protected void onPreExecute() 
    		 {	
    		     pDialog = new CustomProgressDialog(activity);
    		     pDialog.showDialog();
    		     
    			eventHandler.Wsdl2CodeStartedRequest();
    		 }
    		
        	protected String doInBackground(Void... params)
        	{
        		// Runs on a worker thread; Wsdl2CodeFinishedWithException from the blocking call
        		// is posted to the UI thread.
        		return GetMaxxCardSpecialOfferDetail(specialOfferId, headers);
        	}
        	
        	 protected void onPostExecute(String result) 
        	 {
        		 if (pDialog != null)
        		 {
        			 pDialog.dismissDialog();
        		 }
            	// Ended, then Finished with the tag GetMaxxCardSpecialOfferDetail, unless the
            	// result is null.
            	eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                {
                	eventHandler.Wsdl2CodeFinished("GetMaxxCardSpecialOfferDetail", result);
                }
             }
       	}.execute();
    }
	
    /**
     * Blocking form without headers.
     */
    public String GetMaxxCardSpecialOfferDetail(String specialOfferId)
    {
   	 return GetMaxxCardSpecialOfferDetail(specialOfferId, null);
    }

    /**
     * Keeps the result in rtn, which is assigned only from a primitive or string first child;
     * every other outcome returns the initial "".
     */
    public String GetMaxxCardSpecialOfferDetail(String specialOfferId, List<HeaderProperty> headers)
    {
    	String rtn="";
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://tempuri.org/", "GetMaxxCardSpecialOfferDetail");
		//Input Parameters
        request.addProperty("SpecialOfferId", specialOfferId);
		
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);
        
        try
        {
	   		if (headers != null)
	   		{
	   			androidHttpTransport.call("http://tempuri.org/ISchedule/GetMaxxCardSpecialOfferDetail",envelope, headers);
	   		}
	   		else
	   		{
	   			androidHttpTransport.call("http://tempuri.org/ISchedule/GetMaxxCardSpecialOfferDetail",envelope);
	   		}
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex=new Exception(fault.faultstring);
				if (this.eventHandler != null)
				{
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
	       	}else
	       	{
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						rtn= obj.toString();
	        		}else if (obj!= null && obj instanceof String)
					{
						rtn = (String) obj;
					}
				}
			}
		}catch (Exception e)
	       {
        	if (this.eventHandler != null)
			{
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			}
			e.printStackTrace();
		}
		// rtn is still "" unless the success branch assigned it.
		return rtn;
	}


	
    /**
     * Requires a handler, then delegates with null headers.
     */
    public void GetMaxxCardStarClassSpecialOfferAsync(final String deviceID, final Activity activity) throws Exception
    {
    	 if (this.eventHandler == null)
    			{
    				throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    			}
    	this.GetMaxxCardStarClassSpecialOfferAsync(deviceID,null, activity);
    }
	
    /**
     * No progress dialog for this operation; reports under the tag
     * GetMaxxCardStarClassSpecialOffer.
     */
    public void GetMaxxCardStarClassSpecialOfferAsync(final String deviceID, final List<HeaderProperty> headers, final Activity activity) throws Exception
    {
    	new AsyncTask<Void, Void, String>()
    	{
        	protected void onPreExecute()
       	 	{
       	 		eventHandler.Wsdl2CodeStartedRequest();
       	 	}
        	
        	protected String doInBackground(Void... params)
        	{
        		return GetMaxxCardStarClassSpecialOffer(deviceID, headers);
        	}
        	
        	 protected void onPostExecute(String result) 
        	 {
            	eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                {
                	eventHandler.Wsdl2CodeFinished("GetMaxxCardStarClassSpecialOffer", result);
                }
             }
       	}.execute();
    }
	
    /**
     * Blocking form without headers.
     */
    public String GetMaxxCardStarClassSpecialOffer(String deviceID)
    {
   	 return GetMaxxCardStarClassSpecialOffer(deviceID, null);
    }

    /**
     * Sends DeviceID to GetMaxxCardStarClassSpecialOffer.
     */
    public String GetMaxxCardStarClassSpecialOffer(String deviceID, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://tempuri.org/", "GetMaxxCardStarClassSpecialOffer");
        request.addProperty("DeviceID", deviceID);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);
        
        try
        {
	   		if (headers != null)
	   		{
	   			androidHttpTransport.call("http://tempuri.org/ISchedule/GetMaxxCardStarClassSpecialOffer",envelope, headers);
	   		}
	   		else
	   		{
	   			androidHttpTransport.call("http://tempuri.org/ISchedule/GetMaxxCardStarClassSpecialOffer",envelope);
	   		}
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex=new Exception(fault.faultstring);
				if (this.eventHandler != null)
				{
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
	       	}else
	       	{
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						return obj.toString();
	        		}else if (obj!= null && obj instanceof String)
					{
						return (String) obj;
					}
				}
			}
		}catch (Exception e)
	       {
        	if (this.eventHandler != null)
			{
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			}
			e.printStackTrace();
		}
		// Empty-string default.
		return  "";
	}
	
    /**
     * Requires a handler; forwards the offer id with null headers.
     */
    public void GetMaxxCardStarClassSpecialOfferDetailAsync(final String starClassSpecialOfferId, final Activity activity) throws Exception
    {
    	 if (this.eventHandler == null)
    			{
    				throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    			}
    	this.GetMaxxCardStarClassSpecialOfferDetailAsync(starClassSpecialOfferId,null, activity);
    }
	
    /**
     * Shows a progress dialog and reports under the tag GetMaxxCardStarClassSpecialOfferDetail.
     */
    public void GetMaxxCardStarClassSpecialOfferDetailAsync(final String starClassSpecialOfferId, final List<HeaderProperty> headers, final Activity activity) throws Exception
    {
    	new AsyncTask<Void, Void, String>()
    	{
    		CustomProgressDialog pDialog;
    		 protected void onPreExecute() 
    		 {	
    		     pDialog = new CustomProgressDialog(activity);
    		     pDialog.showDialog();
    		     
    			eventHandler.Wsdl2CodeStartedRequest();
    		 }
    		
        	protected String doInBackground(Void... params)
        	{
        		return GetMaxxCardStarClassSpecialOfferDetail(starClassSpecialOfferId, headers);
        	}
        	
        	 protected void onPostExecute(String result) 
        	 {
        		 if (pDialog != null)
        		 {
        			 pDialog.dismissDialog();
        		 }
            	eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                {
                	eventHandler.Wsdl2CodeFinished("GetMaxxCardStarClassSpecialOfferDetail", result);
                }
             }
       	}.execute();
    }
	
    /**
     * Blocking form without headers.
     */
    public String GetMaxxCardStarClassSpecialOfferDetail(String starClassSpecialOfferId)
    {
   	 return GetMaxxCardStarClassSpecialOfferDetail(starClassSpecialOfferId, null);
    }

    /**
     * Sends StarClassSpecialOfferId to GetMaxxCardStarClassSpecialOfferDetail.
     */
    public String GetMaxxCardStarClassSpecialOfferDetail(String starClassSpecialOfferId, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://tempuri.org/", "GetMaxxCardStarClassSpecialOfferDetail");
        //Input Parameters
        request.addProperty("StarClassSpecialOfferId", starClassSpecialOfferId);
		
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);
        
        try
        {
	   		if (headers != null)
	   		{
	   			androidHttpTransport.call("http://tempuri.org/ISchedule/GetMaxxCardStarClassSpecialOfferDetail",envelope, headers);
	   		}
	   		else
	   		{
	   			androidHttpTransport.call("http://tempuri.org/ISchedule/GetMaxxCardStarClassSpecialOfferDetail",envelope);
	   		}
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex=new Exception(fault.faultstring);
				if (this.eventHandler != null)
				{
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
	       	}else
	       	{
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						return obj.toString();
	        		}else if (obj!= null && obj instanceof String)
					{
						return (String) obj;
					}
				}
			}
		}catch (Exception e)
	       {
        	if (this.eventHandler != null)
			{
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			}
			e.printStackTrace();
		}
		// Empty-string default.
		return  "";
	}
	
	
	/**
	 * Requires a handler, then delegates with null headers.
	 */
	public void GetCinemaListForJuniorAsync(final Activity activity) throws Exception
	{
		 if (this.eventHandler == null)
		 {
			 throw new Exception("Async Methods Requires IWsdl2CodeEvents");
 		}
		this.GetCinemaListForJuniorAsync(null, activity);
	}

	/**
	 * Reports under the tag GetCinemaListForJunior.
	 */
	public void GetCinemaListForJuniorAsync(final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		new AsyncTask<Void, Void, String>()
    	{
			CustomProgressDialog pDialog;
    		 protected void onPreExecute() 
    		 {	
    		     pDialog = new CustomProgressDialog(activity);
    		     pDialog.showDialog();
    		     
    			eventHandler.Wsdl2CodeStartedRequest();
    		 }
    		
        	protected String doInBackground(Void... params)
        	{
        		return GetCinemaListForJunior(headers);
        	}
        	
        	 protected void onPostExecute(String result) 
        	 {
        		 if (pDialog != null)
        		 {
        			 pDialog.dismissDialog();
        		 }
            	eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                {
                	eventHandler.Wsdl2CodeFinished("GetCinemaListForJunior", result);
                }
             }
       	}.execute();
	}
	
	/**
	 * Blocking form without headers.
	 */
	public String GetCinemaListForJunior()
	{
   	 return GetCinemaListForJunior(null);
    }
	
	/**
	 * Sends a GetCinemaListForJunior request with no properties and returns rtn, which stays ""
	 * unless a readable first child arrives.
	 */
	public String GetCinemaListForJunior(List<HeaderProperty> headers)
    {
		String rtn="";
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
	    envelope.dotNet = true;
            
	    SoapObject request = new SoapObject("http://tempuri.org/", "GetCinemaListForJunior");
	    envelope.setOutputSoapObject(request);
     	HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);
		
        try
        {
		    if (headers != null)
		    {
	             androidHttpTransport.call("http://tempuri.org/ISchedule/GetCinemaListForJunior",envelope, headers);
		    }
		    else
		    {
		    	 androidHttpTransport.call("http://tempuri.org/ISchedule/GetCinemaListForJunior",envelope);
		    }
		    Object retObj = envelope.bodyIn;
		    if (retObj instanceof SoapFault)
		    {
		    	SoapFault fault =(SoapFault) retObj;
		        Exception ex=new Exception(fault.faultstring);
		        if (this.eventHandler != null)
				{
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
		    }else
		    {
		    	SoapObject result=(SoapObject)retObj;
		        if (result.getPropertyCount() > 0)
		        {
		           	Object obj = result.getProperty(0);
		            if (obj != null && obj.getClass().equals(SoapPrimitive.class))
		            {
		                rtn= obj.toString();
	            	}else if (obj!= null && obj instanceof String)
	            	{
	                    rtn = (String) obj;
	                 }
		        }
		    }
		}catch (Exception e)
		{
			if (this.eventHandler != null)
			{
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			}
			e.printStackTrace();
		}
	
        // Empty unless the success branch assigned a value.
        return rtn;
    }
	
	/**
	 * Requires a handler, then delegates with null headers.
	 */
	public void GetCityListForJuniorAsync(final Activity activity) throws Exception
	{
		 if (this.eventHandler == null)
		 {
			 throw new Exception("Async Methods Requires IWsdl2CodeEvents");
 		}
		this.GetCityListForJuniorAsync(null,activity);
	}

	/**
	 * Reports under the tag GetCityListForJunior.
	 */
	public void GetCityListForJuniorAsync(final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		new AsyncTask<Void, Void, String>()
    	{
			CustomProgressDialog pDialog;
    		 protected void onPreExecute() 
    		 {	
    		     pDialog = new CustomProgressDialog(activity);
    		     pDialog.showDialog();
    		     
    			eventHandler.Wsdl2CodeStartedRequest();
    		 }
    		
        	protected String doInBackground(Void... params)
        	{
        		return GetCityListForJunior(headers);
        	}
        	
        	 protected void onPostExecute(String result) 
        	 {
        		 if (pDialog != null)
        		 {
        			 pDialog.dismissDialog();
        		 }
            	eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                {
                	eventHandler.Wsdl2CodeFinished("GetCityListForJunior", result);
                }
             }
       	}.execute();
	}
	
	/**
	 * Blocking form without headers.
	 */
	public String GetCityListForJunior()
	{
   	 return GetCityListForJunior(null);
    }
	
	/**
	 * Sends a GetCityListForJunior request with no properties, using the rtn result variable.
	 */
	public String GetCityListForJunior(List<HeaderProperty> headers)
    {
	    String rtn="";
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
            
        SoapObject request = new SoapObject("http://tempuri.org/", "GetCityListForJunior");
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);
        try
        {
            if (headers != null)
            {
	           androidHttpTransport.call("http://tempuri.org/ISchedule/GetCityListForJunior",envelope, headers);
            }
            else
            {
            	androidHttpTransport.call("http://tempuri.org/ISchedule/GetCityListForJunior",envelope);
            }
            Object retObj = envelope.bodyIn;
            if (retObj instanceof SoapFault)
            {
                SoapFault fault =(SoapFault) retObj;
                Exception ex=new Exception(fault.faultstring);
                if (this.eventHandler != null)
				{
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
            }else
            {
            	SoapObject result=(SoapObject)retObj;
                if (result.getPropertyCount() > 0)
                {
                	Object obj = result.getProperty(0);
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        rtn= obj.toString();
                	}else if (obj!= null && obj instanceof String)
                	{
                        rtn = (String) obj;
                    }
                }
            }
        }catch (Exception e)
           {
        	if (this.eventHandler != null)
    		{
    			this.eventHandler.Wsdl2CodeFinishedWithException(e);
    		}
            e.printStackTrace();
        }
        // Empty unless a readable first child was found.
        return rtn;
    }
	
	/**
	 * Requires a handler; forwards the city code with null headers.
	 */
	public void GetScheduleShowDateForJuniorAsync(final String cityCode, final Activity activity) throws Exception
	{
		 if (this.eventHandler == null)
		 {
			 throw new Exception("Async Methods Requires IWsdl2CodeEvents");
 		}
		this.GetScheduleShowDateForJuniorAsync(cityCode, null, activity);
	}

	/**
	 * Reports under GetScheduleShowDateForJunior_V2.
	 */
	public void GetScheduleShowDateForJuniorAsync(final String cityCode, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		new AsyncTask<Void, Void, String>()
    	{
    		 CustomProgressDialog pDialog;
    		 protected void onPreExecute() 
    		 {	
    		     pDialog = new CustomProgressDialog(activity);
    		     pDialog.showDialog();
    		     
    			eventHandler.Wsdl2CodeStartedRequest();
    		 }
    		
        	protected String doInBackground(Void... params)
        	{
        		return GetScheduleShowDateForJunior(cityCode, headers);
        	}
        	
        	 protected void onPostExecute(String result) 
        	 {
        		 if (pDialog != null)
        		 {
        			 pDialog.dismissDialog();
        		 }
            	eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                {
                	eventHandler.Wsdl2CodeFinished("GetScheduleShowDateForJunior_V2", result);
                }
             }
       	}.execute();
	}
	
	/**
	 * Blocking form without headers.
	 */
	public String GetScheduleShowDateForJunior(String cityCode)
	{
   	 return GetScheduleShowDateForJunior(cityCode, null);
    }
	
	/**
	 * Sends CityCode to GetScheduleShowDateForJunior_V2.
	 */
	public String GetScheduleShowDateForJunior(String cityCode, List<HeaderProperty> headers)
    {
		String rtn="";
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
            
        SoapObject request = new SoapObject("http://tempuri.org/", "GetScheduleShowDateForJunior_V2");
        request.addProperty("CityCode", cityCode);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);
        try
        {
            if (headers != null)
            {
	              androidHttpTransport.call("http://tempuri.org/ISchedule/GetScheduleShowDateForJunior_V2",envelope, headers);
            }
            else
            {
            	  androidHttpTransport.call("http://tempuri.org/ISchedule/GetScheduleShowDateForJunior_V2",envelope);
            }
            Object retObj = envelope.bodyIn;
            if (retObj instanceof SoapFault)
            {
                SoapFault fault =(SoapFault) retObj;
                Exception ex=new Exception(fault.faultstring);
                if (this.eventHandler != null)
				{
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
            }else
            {
            	SoapObject result=(SoapObject)retObj;
                if (result.getPropertyCount() > 0)
                {
                	Object obj = result.getProperty(0);
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        rtn= obj.toString();
                	}else if (obj!= null && obj instanceof String)
                	{
                        rtn = (String) obj;
                    }
                }
            }
        }catch (Exception e)
        {
        	if (this.eventHandler != null)
			{
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			}
	        e.printStackTrace();
        }
        // Empty unless the success branch assigned a value.
        return rtn;
    }
	
	
	/**
	 * Requires a handler; forwards city and date with null headers.
	 */
	public void GetTodayFullScheduleForJuniorAsync(final String cityCode, final String showDate, final Activity activity) throws Exception
	{
		 if (this.eventHandler == null)
		 {
			 throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		 }
		
		this.GetTodayFullScheduleForJuniorAsync(cityCode, showDate, null, activity);
	}

	/**
	 * Reports under GetTodayFullScheduleForJunior_V2.
	 */
	public void GetTodayFullScheduleForJuniorAsync(final String cityCode, final String showDate, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		new AsyncTask<Void, Void, String>()
    	{
    		CustomProgressDialog pDialog;
    		 protected void onPreExecute() 
    		 {	
    		     pDialog = new CustomProgressDialog(activity);
    		     pDialog.showDialog();
    		     
    			eventHandler.Wsdl2CodeStartedRequest();
    		 }
    		
        	protected String doInBackground(Void... params)
        	{
        		return GetTodayFullScheduleForJunior(cityCode, showDate, headers);
        	}
        	
        	 protected void onPostExecute(String result) 
        	 {
        		 if (pDialog != null)
        		 {
        			 pDialog.dismissDialog();
        		 }
            	eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                {
                	eventHandler.Wsdl2CodeFinished("GetTodayFullScheduleForJunior_V2", result);
                }
             }
       	}.execute();
	}
	
	/**
	 * Blocking form without headers.
	 */
	public String GetTodayFullScheduleForJunior(String cityCode, String showDate)
	{
   	 return GetTodayFullScheduleForJunior(cityCode, showDate, null);
    }
	
	/**
	 * Sends CityCode and ShowDate to GetTodayFullScheduleForJunior_V2, with the same request shape
	 * as the other two TodayFullSchedule operations.
	 */
	public String GetTodayFullScheduleForJunior(String cityCode, String showDate, List<HeaderProperty> headers)
    {
		String rtn="";
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
        
        SoapObject request = new SoapObject("http://tempuri.org/", "GetTodayFullScheduleForJunior_V2");
        request.addProperty("CityCode", cityCode);
        request.addProperty("ShowDate", showDate);
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);
          
        try
        {
            if (headers != null)
            {
       		   androidHttpTransport.call("http://tempuri.org/ISchedule/GetTodayFullScheduleForJunior_V2",envelope, headers);
            }
            else
            {
            	androidHttpTransport.call("http://tempuri.org/ISchedule/GetTodayFullScheduleForJunior_V2",envelope);
            }
            Object retObj = envelope.bodyIn;
            if (retObj instanceof SoapFault)
            {
                SoapFault fault =(SoapFault) retObj;
                Exception ex=new Exception(fault.faultstring);
                if (this.eventHandler != null)
				{
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
            }else
            {
            	SoapObject result=(SoapObject)retObj;
                if (result.getPropertyCount() > 0)
                {
                	Object obj = result.getProperty(0);
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                    {
                        rtn= obj.toString();
                	}else if (obj!= null && obj instanceof String)
                	{
                        rtn = (String) obj;
                    }
                }
            }
        }catch (Exception e)
        {
        	if (this.eventHandler != null)
			{
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			}
            e.printStackTrace();
        }
        // Empty unless a primitive or string first child was found.
        return rtn;
    }



}
