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
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Client for the ISchedule SOAP service. Each operation has a blocking method that returns the
 * first property of the response as a string, and an Async wrapper that runs it off the UI thread
 * and reports the outcome through eventHandler.
 */
public class Schedule {
    public WS_Enums.SoapProtocolVersion soapVersion;
    public String NAMESPACE = "http://tempuri.org/",

    url;
    
    /**
     * May stay null for the blocking methods. Every Async path calls it without a null check.
     */
    public IWsdl2CodeEvents eventHandler;
    public int timeOut;
    
    public Schedule (){
    	
    	// The live link is used only when connect_to_live is exactly "1". Any other value selects
    	// the test link.
    	if(MyApplicationClass.getInstance().getResources().getString(R.string.connect_to_live).equals("1")){
    		url = MyApplicationClass.getInstance().getResources().getString(R.string.live_api_schedule_link);
    	}else{
    		url = MyApplicationClass.getInstance().getResources().getString(R.string.test_api_schedule_link);
    	}
		// Milliseconds, passed straight to HttpTransportSE: 60000 is 60 seconds.
		timeOut = 60000;
	}
	
	public Schedule (IWsdl2CodeEvents eventHandler){
		if(MyApplicationClass.getInstance().getResources().getString(R.string.connect_to_live).equals("1")){
			url = MyApplicationClass.getInstance().getResources().getString(R.string.live_api_schedule_link);
    	}else{
    		url = MyApplicationClass.getInstance().getResources().getString(R.string.test_api_schedule_link);
    	}
		 timeOut = 60000;
		 this.eventHandler = eventHandler;		
	}

	public Schedule (IWsdl2CodeEvents eventHandler, String url){
		if(MyApplicationClass.getInstance().getResources().getString(R.string.connect_to_live).equals("1")){
    		this.url = MyApplicationClass.getInstance().getResources().getString(R.string.live_api_schedule_link);
    	}else{
    		this.url = MyApplicationClass.getInstance().getResources().getString(R.string.test_api_schedule_link);
    	}
		timeOut = 60000;
		this.eventHandler = eventHandler;
		// An explicit url argument replaces whichever link the resource check picked.
		this.url = url;		
	}
	
	public Schedule (IWsdl2CodeEvents eventHandler, String url, int timeOut){
		if(MyApplicationClass.getInstance().getResources().getString(R.string.connect_to_live).equals("1")){
    		this.url = MyApplicationClass.getInstance().getResources().getString(R.string.live_api_schedule_link);
    	}else{
    		this.url = MyApplicationClass.getInstance().getResources().getString(R.string.test_api_schedule_link);
    	}
		this.timeOut = 60000;
		this.eventHandler = eventHandler;
		this.url = url;
		// This parameter is in seconds, unlike the field. Passing 30 stores 30000.
		this.setTimeOut(timeOut);
	}	
	
	/**
	 * @param secs timeout in seconds
	 */
	public void setTimeOut(int secs){
		// The multiplication is done in int, so secs above 2147483 wrap around to a wrong,
		// possibly negative, timeout.
		timeOut = secs * 1000;	
	}
	
	public void setUrl(String url){
		this.url = url;
	}

	public void RequestSeatsConfirmAsync(final String deviceID, final String requestId, final String selectedSeats , final Activity activity) throws Exception {
		// Only this short overload checks the handler. The headers overload assumes eventHandler
		// is non-null, and onPreExecute calls it on the UI thread.
		if (this.eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		this.RequestSeatsConfirmAsync(deviceID,requestId,selectedSeats , null, activity);
	}
	public void RequestSeatsConfirmAsync(final String deviceID, final String requestId, final String selectedSeats , final List<HeaderProperty> headers, final Activity activity) throws Exception {
		// onPreExecute and onPostExecute run on the UI thread, and doInBackground on a worker
		// thread. The dialog is shown before the request and dismissed after it, whatever the
		// outcome.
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
				return Schedule.this.RequestSeatsConfirm(deviceID,requestId,selectedSeats , headers);
			}
			
			protected void onPostExecute(String result)
			{
				if (pDialog != null)
		        	pDialog.dismissDialog();
				Schedule.this.eventHandler.Wsdl2CodeEndedRequest();
				// The blocking call returns an empty string rather than null after a fault or
				// exception. Finished therefore still fires after WithException, carrying that
				// empty string.
				if (result != null)
					Schedule.this.eventHandler.Wsdl2CodeFinished("RequestSeatsConfirm", result);
			}

		}.execute();
	}	
	public String RequestSeatsConfirm(String deviceID, String requestId, String selectedSeats) {
		return this.RequestSeatsConfirm(deviceID,requestId,selectedSeats , null);
	}
	public String RequestSeatsConfirm(String deviceID, String requestId, String selectedSeats , List<HeaderProperty> headers) {
	    // client tag: app version and Android release
	    String MobileVer = "AN_" + (("2.7" != null)?"2.7":"") + "_" + ((Build.VERSION.RELEASE != null)?Build.VERSION.RELEASE:"");
		
		// 110 is ksoap2's SOAP 1.1 version constant. It has to agree with the plain SOAPAction
		// style used in call().
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
		// Leaves xsi:type attributes off the parameters.
		envelope.implicitTypes = true;
		// Writes the parameters as .NET services expect. Without it, the server may not bind them.
		envelope.dotNet = true;
		// The element is RequestSeatsConfirm_V2 while the callback tag stays
		// "RequestSeatsConfirm". The element name and the SOAPAction below must change together.
		SoapObject request = new SoapObject("http://tempuri.org/", "RequestSeatsConfirm_V2");
		request.addProperty("DeviceID", deviceID);
		// deviceID, requestId and selectedSeats must be non-null, because Log.d rejects a null
		// message. This runs outside the try, so the handler is never told.
		Log.d("RequestSeats DeviceID", deviceID);
		// For example, on release 13 this sends "AN_2.7_13".
		request.addProperty("MobileVer", MobileVer);
		Log.d("RequestSeats MobileVer", MobileVer);
		request.addProperty("RequestId", requestId);
		Log.d("RequestSeats requestId", requestId);
		request.addProperty("SelectedSeats", selectedSeats);
		Log.d("Request selectedSeats", selectedSeats);
		
		envelope.setOutputSoapObject(request);
		// A new transport is built per call, so setUrl and setTimeOut take effect on the next
		// request.
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		String res = "";
		try
		{
			// Extra HTTP headers are sent only when a list is given. A null list uses the plain
			// overload.
			if (headers != null)
				httpTransport.call("http://tempuri.org/ISchedule/RequestSeatsConfirm_V2", envelope, headers);
			else
				httpTransport.call("http://tempuri.org/ISchedule/RequestSeatsConfirm_V2", envelope);
			// bodyIn holds a SoapFault when the server answers with a fault. The fault text goes
			// to the handler and res stays an empty string.
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault) {
				SoapFault fault = (SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null)
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
			}
			else {
				// Any body that is neither a fault nor a SoapObject throws ClassCastException
				// here, which the catch below reports.
				SoapObject result = (SoapObject)retObj;
				// An empty response yields an empty string.
				if (result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					// Only the first property is read. The class must be exactly SoapPrimitive, so
					// a nested SoapObject result also leaves an empty string.
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive j =(SoapPrimitive) obj;
						res = j.toString();
					} else if (obj != null && obj instanceof String){
						res = (String) obj;
					}
				} 
			} 
		} 
		catch (Exception e)
		{
			// Network, timeout and parse errors are reported and swallowed. With a null handler,
			// the only trace left is the printed stack.
			if (this.eventHandler != null)
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		return res;
	}

	public void UpdateCustomerInfoAsync(final String deviceID, final String requestId, final String name, final String email,
			final String mobileNo, final String subscription, final long loyaltyRequestId, final boolean loyaltyRequestIdSpecified, final String memberId, final Activity activity)
			throws Exception {
		if (this.eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		this.UpdateCustomerInfoAsync(deviceID,requestId,name,email , mobileNo, subscription, loyaltyRequestId, loyaltyRequestIdSpecified, memberId,null, activity);
	}
		public void UpdateCustomerInfoAsync(final String deviceID, final String requestId, final String name, final String email,
				final String mobileNo, final String subscription, final long loyaltyRequestId, final boolean loyaltyRequestIdSpecified, final String memberId, final List<HeaderProperty> headers, final Activity activity)
				throws Exception {
		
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
				// loyaltyRequestId and loyaltyRequestIdSpecified are passed through unchanged. The
				// blocking method sends both.
				return Schedule.this.UpdateCustomerInfo(deviceID,requestId,name,email , mobileNo, subscription, loyaltyRequestId, loyaltyRequestIdSpecified, memberId, headers);
			}
			
			protected void onPostExecute(String result)
			{
				if (pDialog != null)
		        	pDialog.dismissDialog();
				Schedule.this.eventHandler.Wsdl2CodeEndedRequest();
				if (result != null)
					Schedule.this.eventHandler.Wsdl2CodeFinished("UpdateCustomerInfo", result);
			}

		}.execute();
	}	
	public String UpdateCustomerInfo(String deviceID, String requestId, String name, String email,
							String mobileNo, String subscription, long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId) {
		return this.UpdateCustomerInfo(deviceID,requestId,name,email ,mobileNo, subscription, loyaltyRequestId, loyaltyRequestIdSpecified, memberId, null);
	}
	public String UpdateCustomerInfo(String deviceID, String requestId, String name, String email,
									String mobileNo, String subscription, long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId, List<HeaderProperty> headers) {
		// name, email and mobileNo must be non-null for the same Log.d reason, and these lines sit
		// outside the try.
		Log.d("HERE Scheduler name", name);
		Log.d("HERE Scheduler email", email);
		Log.d("HERE Scheduler mobileNo", mobileNo);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/", "UpdateCustomerInfo");
		request.addProperty("DeviceID", deviceID);
		request.addProperty("RequestId", requestId);
		request.addProperty("Name", name);
		request.addProperty("Email", email);
		request.addProperty("MobileNo", mobileNo);
		request.addProperty("Subscription", subscription);
		// The long and boolean are autoboxed before ksoap2 serialises them.
		request.addProperty("LoyaltyRequestId", loyaltyRequestId);
		request.addProperty("LoyaltyRequestIdSpecified", loyaltyRequestIdSpecified);
		request.addProperty("MemberId", memberId);
		
		

		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		String res = "";	
		try
		{
			if (headers != null)
				httpTransport.call("http://tempuri.org/ISchedule/UpdateCustomerInfo", envelope, headers);
			else
				httpTransport.call("http://tempuri.org/ISchedule/UpdateCustomerInfo", envelope);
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
						SoapPrimitive j =(SoapPrimitive) obj;
						res = j.toString();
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
	
	public void GetCinemaListByCityAsync(final String deviceID, final String cityCode, final Activity activity) throws Exception {
		if (this.eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		this.GetCinemaListByCityAsync(deviceID,cityCode , null, activity);
	}
	public void GetCinemaListByCityAsync(final String deviceID, final String cityCode, final List<HeaderProperty> headers, final Activity activity) throws Exception {
		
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
				return Schedule.this.GetCinemaListByCity(deviceID,cityCode , headers);
			}
			
			protected void onPostExecute(String result)
			{
				if (pDialog != null)
		        	pDialog.dismissDialog();
				Schedule.this.eventHandler.Wsdl2CodeEndedRequest();
				if (result != null)
					Schedule.this.eventHandler.Wsdl2CodeFinished("GetCinemaListByCity", result);
			}

		}.execute();
	}	
	public String GetCinemaListByCity(String deviceID, String cityCode) {
		return this.GetCinemaListByCity(deviceID,cityCode , null);
	}
	public String GetCinemaListByCity(String deviceID, String cityCode, List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/", "GetCinemaListByCity");
		request.addProperty("DeviceID", deviceID);
		// The property names must match the service contract exactly, including case.
		request.addProperty("CityCode", cityCode);
		
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
		String res = "";
		try
		{
			if (headers != null)
				httpTransport.call("http://tempuri.org/ISchedule/GetCinemaListByCity", envelope, headers);
			else
				httpTransport.call("http://tempuri.org/ISchedule/GetCinemaListByCity", envelope);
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
						SoapPrimitive j =(SoapPrimitive) obj;
						res = j.toString();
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
	
	
    public void GetTNCAsync(final Activity activity) throws Exception {
		if (this.eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		this.GetTNCAsync( null, activity);
	}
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
				return Schedule.this.GetTNC(headers);
			}
			
			protected void onPostExecute(String result)
			{
				if (pDialog != null)
		        	pDialog.dismissDialog();
				Schedule.this.eventHandler.Wsdl2CodeEndedRequest();
				if (result != null)
					Schedule.this.eventHandler.Wsdl2CodeFinished("GetTNC", result);
			}

		}.execute();
	}	
	public String GetTNC() {
		return this.GetTNC(null);
	}
	public String GetTNC(List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// GetTNC sends an empty request element, and needs no parameters.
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
						SoapPrimitive j =(SoapPrimitive) obj;
						res = j.toString();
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
	
    public void GetHistoryAsync(final String deviceId, final Activity activity) throws Exception {
		if (this.eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		this.GetHistoryAsync(deviceId,null, activity);
	}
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
	public String GetHistory(String deviceId) {
		return this.GetHistory(deviceId,null);
	}
	public String GetHistory(String deviceId, List<HeaderProperty> headers) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://tempuri.org/", "GetHistory");
		// Spelled "DeviceId" here, not "DeviceID" as in the other operations. The service matches
		// names by exact case.
		request.addProperty("DeviceId", deviceId);
			
		envelope.setOutputSoapObject(request);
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
				if (result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
						SoapPrimitive j =(SoapPrimitive) obj;
						res = j.toString();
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

	public void GetHistoryDetailAsync(final String deviceId, final String orderId, final Activity activity) throws Exception {
		if (this.eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		this.GetHistoryDetailAsync(deviceId,orderId ,null, activity);
	}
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
	 * Delegates with no extra headers.
	 */
	public String GetHistoryDetail(String deviceId, String orderId) {
		return this.GetHistoryDetail(deviceId,orderId ,null);
	}
	
}
