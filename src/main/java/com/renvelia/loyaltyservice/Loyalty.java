package com.renvelia.loyaltyservice;

import android.app.Activity;
import android.os.AsyncTask;

import application.MyApplicationClass;

import com.renvelia.activity.R;
import com.renvelia.util.CustomProgressDialog;
import com.renvelia.webservice.IWsdl2CodeEvents;
import com.renvelia.webservice.MainThreadEvents;
import com.renvelia.webservice.WS_Enums;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Instances hold only configuration (endpoint, timeout and handler) and no per-request state, so
 * one instance can serve several requests in turn. Each request builds its own envelope and
 * transport.
 */
public class Loyalty 
{
	/**
	 * Endpoint that every blocking method passes to a new HttpTransportSE. It is read at call
	 * time, so a setUrl call takes effect from the next request on.
	 */
	public String url;
	public String NAMESPACE = "http://tempuri.org/";
	/**
	 * Timeout in milliseconds, handed straight to HttpTransportSE. Constructors start it at 60000
	 * (60 seconds); setTimeOut takes seconds and converts them.
	 */
	public int timeOut;
	public WS_Enums.SoapProtocolVersion soapVersion;
	
	/**
	 * Receives the start, end, result and exception callbacks. The no-argument constructor leaves
	 * it null. The blocking methods check it before reporting errors, so they still work without
	 * it and just return "" on failure.
	 */
	public  IWsdl2CodeEvents eventHandler;
	
	/**
	 * Builds an instance with no event handler, so only the blocking methods are usable. The
	 * shorter Async overloads throw when eventHandler is null.
	 */
	public Loyalty() 
	{
		// connect_to_live == "1" selects the live endpoint, anything else the test endpoint
		if(MyApplicationClass.getInstance().getResources().getString(R.string.connect_to_live).equals("1"))
			url=MyApplicationClass.getInstance().getResources().getString(R.string.live_api_loyalty_link);
		else
			url=MyApplicationClass.getInstance().getResources().getString(R.string.test_api_loyalty_link);
		// Assigned directly in milliseconds rather than through setTimeOut, which expects seconds.
		timeOut=60000;
	}
	
	/**
	 * Picks the endpoint from the same resource flag as the no-argument constructor and attaches a
	 * handler, so the Async methods can be used.
	 */
	public Loyalty(IWsdl2CodeEvents eventHandler) 
	{
		if(MyApplicationClass.getInstance().getResources().getString(R.string.connect_to_live).equals("1"))
			url=MyApplicationClass.getInstance().getResources().getString(R.string.live_api_loyalty_link);
		else
			url=MyApplicationClass.getInstance().getResources().getString(R.string.test_api_loyalty_link);
		timeOut=60000;
		// The handler is stored only in wrapped form. Every callback in this class goes through
		// the wrapper, never to the raw handler.
		this.eventHandler = MainThreadEvents.wrap(eventHandler);
	}
	
	/**
	 * Takes an explicit endpoint. The resource-based choice below is computed first and then
	 * replaced by the url argument.
	 */
	public Loyalty(IWsdl2CodeEvents eventHandler, String url) 
	{
		if(MyApplicationClass.getInstance().getResources().getString(R.string.connect_to_live).equals("1"))
			this.url=MyApplicationClass.getInstance().getResources().getString(R.string.live_api_loyalty_link);
		else
			this.url=MyApplicationClass.getInstance().getResources().getString(R.string.test_api_loyalty_link);
		timeOut=60000;
		this.eventHandler = MainThreadEvents.wrap(eventHandler);
		// Runs after the resource-based assignment, so the caller's url is the one requests use.
		this.url = url;
	}
	
	/**
	 * Takes an explicit endpoint and a timeout in seconds, not milliseconds. For example, 45
	 * becomes 45000 ms through setTimeOut.
	 */
	public Loyalty(IWsdl2CodeEvents eventHandler, String url, int timeOut) 
	{
		if(MyApplicationClass.getInstance().getResources().getString(R.string.connect_to_live).equals("1"))
			this.url=MyApplicationClass.getInstance().getResources().getString(R.string.live_api_loyalty_link);
		else
			this.url=MyApplicationClass.getInstance().getResources().getString(R.string.test_api_loyalty_link);
		// Replaced a few lines below by setTimeOut, so the value the instance keeps comes from the
		// timeOut argument.
		this.timeOut=60000;
		this.eventHandler = MainThreadEvents.wrap(eventHandler);
		this.url = url;
		// Converts the seconds argument to milliseconds. Calling it last means the caller's value
		// wins over the 60000 default.
		setTimeOut(timeOut);
	}
	
	/**
	 * Converts seconds to the milliseconds HttpTransportSE expects: 30 becomes 30000, and 0 passes
	 * 0 through. The product is an int, so inputs above 2147483 seconds overflow.
	 */
	public void setTimeOut(int timeOutSeconds)
	{
		this.timeOut = timeOutSeconds * 1000;
	}
	
	/**
	 * Changes the endpoint for requests started after this call. A request already running keeps
	 * the transport it built with the old url.
	 */
	public void setUrl(String url)
	{
		this.url = url;
	}
	
	/**
	 * Fails fast when no handler is set, because the task's callbacks call eventHandler without a
	 * null check. Then delegates with no extra HTTP headers.
	 */
	public  void GetReferenceDataAsync() throws Exception
	{
		if(eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		
		GetReferenceDataAsync(null);
	}

	/**
	 * Unlike the other Async wrappers, this one takes no Activity and shows no progress dialog; it
	 * only fires handler callbacks. Must be called on the UI thread, since AsyncTask.execute
	 * requires it.
	 */
	public void GetReferenceDataAsync(final List<HeaderProperty> headers) throws Exception
	{
		// onPreExecute and onPostExecute run on the UI thread, while doInBackground runs on a
		// worker thread, so the blocking SOAP call never runs on the UI thread.
		final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>()
		{
			@Override
			protected void onPreExecute()
			{
							
				// Fires before the network call starts, giving listeners a start event that pairs
				// with the end event in onPostExecute.
				eventHandler.Wsdl2CodeStartedRequest();
			}
			
			@Override
			protected String doInBackground(Void... params) 
			{
				
				// This runs off the UI thread; any Wsdl2CodeFinishedWithException from
				// GetReferenceData is posted to the handler on the UI thread, before onPostExecute.
				return GetReferenceData(headers);
			}

			@Override 
			protected void onPostExecute(String result) 
			{
				// The end event comes before the result event, so listeners see end and then
				// finished. After a fault or exception, the exception callback has already been
				// posted from doInBackground.
				eventHandler.Wsdl2CodeEndedRequest();
				// The blocking method returns "" after a fault or exception, so this check does
				// not stop Wsdl2CodeFinished in those cases: the handler gets the exception
				// callback and then a finished callback with "".
				if(result != null)
					eventHandler.Wsdl2CodeFinished("GetReferenceData", result);
			}				
		};
		
		// Queues the task on AsyncTask's default executor. The call returns at once, and the
		// result comes only through eventHandler.
		task.execute();
	} 
	
	/**
	 * Blocking form without extra HTTP headers. It performs network I/O on the calling thread.
	 */
	public String GetReferenceData()
	{
		return(GetReferenceData((List<HeaderProperty>) null));
	}
	
	/**
	 * Sends a GetReferenceData request with no parameters and returns the reply's first property
	 * as text. It returns "" when the reply is empty, is a fault, holds a value of another type,
	 * or the call throws.
	 */
	public String GetReferenceData(List<HeaderProperty> headers)
	{
		// VER11: requests go out as SOAP 1.1.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// With implicitTypes set, ksoap2 leaves xsi:type attributes off the request elements.
		envelope.implicitTypes = true;
		// With dotNet set, ksoap2 writes the parameter elements in the request's namespace, which
		// is the layout .NET SOAP services expect.
		envelope.dotNet = true;
		
		// Element name and namespace of the request body. Together with the SOAPAction below, they
		// select the remote operation.
		SoapObject soapReq = new SoapObject("http://tempuri.org/","GetReferenceData");
		envelope.setOutputSoapObject(soapReq);
		// A new transport per call, built from the current url and timeOut (in milliseconds).
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		
		// The default result for every path that does not extract a value: faults, exceptions,
		// empty replies and unexpected property types.
		String retVal = "";
    	try
    	{
    		// Optional HTTP headers are added to the POST only when a list is given. A null list
    		// uses the two-argument call.
    		if(headers != null)
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/GetReferenceData", envelope, headers);
    		else
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/GetReferenceData", envelope);
            
    		// After call returns, bodyIn holds either a SoapFault or the parsed reply body.
    		Object response = envelope.bodyIn;
    		// A SOAP fault is turned into an Exception carrying the fault string and reported, not
    		// thrown, so the caller still gets "".
    		if(response instanceof SoapFault)
    		{
    			SoapFault fault =(SoapFault) response;
    			Exception ex = new Exception(fault.faultstring);
    			if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
    		}
    		else
    		{
	    		// If bodyIn is neither a SoapFault nor a SoapObject, this cast throws, and the
	    		// catch below reports it.
	    		SoapObject result = (SoapObject) response;
	    		// A reply with no child properties leaves the result as "".
	    		if(result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					// The class test is exact, so a subclass of SoapPrimitive does not match here.
					// It then falls to the String test and, failing that, leaves "".
					if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						retVal = obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						retVal = (String) obj;
					}
				}
    		}
    	}
    	catch(Exception e)
    	{
    		// Transport, parsing and cast errors end up here. They are reported to the handler if
    		// one exists and printed, and the method returns "".
    		if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
    		e.printStackTrace();
    	}
        return retVal;
	}

	/**
	 * Guards the handler and delegates with null headers. The Activity is used only to host the
	 * progress dialog.
	 */
	public  void LoginAsync(String eMail, String password, final Activity activity) throws Exception
	{
		if(eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		
		LoginAsync(eMail, password, null, activity);
	}

	/**
	 * Shows a progress dialog on the Activity while Login runs in the background, then reports the
	 * reply under the tag "Login".
	 */
	public void LoginAsync(final String eMail, final String password, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>()
		{
			// One dialog per task. It is created in onPreExecute and read in onPostExecute, both
			// on the UI thread.
			CustomProgressDialog pDialog;
			@Override
			protected void onPreExecute()
			{
							
				// Needs a live Activity to host the dialog. It is created on the UI thread because
				// onPreExecute runs there.
				pDialog = new CustomProgressDialog(activity);
				pDialog.showDialog();
						
				eventHandler.Wsdl2CodeStartedRequest();
			}
			
			@Override
			protected String doInBackground(Void... params) 
			{
				
				return Login(eMail, password, headers);
			}

			@Override 
			protected void onPostExecute(String result) 
			{
				// Closes the dialog before the end and result callbacks, so listeners run with the
				// dialog already gone.
				if(pDialog != null)
					pDialog.dismissDialog();
				eventHandler.Wsdl2CodeEndedRequest();
				// As in every wrapper here, "" after a fault still reaches Wsdl2CodeFinished.
				if(result != null)
					eventHandler.Wsdl2CodeFinished("Login", result);
			}				
		};
		
		task.execute();
	} 
	
	/**
	 * Blocking Login without extra headers. It runs the network call on the calling thread.
	 */
	public String Login(String eMail, String password)
	{
		return(Login(eMail, password, (List<HeaderProperty>) null));
	}
	
	/**
	 * Sends the credentials as two string elements and returns the first reply property as text,
	 * or "" on a fault, an exception or an empty reply.
	 */
	public String Login(String eMail, String password, List<HeaderProperty> headers)
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		
		SoapObject soapReq = new SoapObject("http://tempuri.org/","Login");
		// Element names are sent exactly as written here, in the request namespace because dotNet
		// is set. The service matches them by name, so spelling and case matter.
		soapReq.addProperty("EMail", eMail);
		soapReq.addProperty("Password", password);
		envelope.setOutputSoapObject(soapReq);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		
		String retVal = "";
    	try
    	{
    		if(headers != null)
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/Login", envelope, headers);
    		else
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/Login", envelope);
            
    		// Same reply handling as GetReferenceData: a fault or a non-string first property
    		// gives "".
    		Object response = envelope.bodyIn;
    		if(response instanceof SoapFault)
    		{
    			SoapFault fault =(SoapFault) response;
    			Exception ex = new Exception(fault.faultstring);
    			if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
    		}
    		else
    		{
	    		SoapObject result = (SoapObject) response;
	    		if(result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						retVal = obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						retVal = (String) obj;
					}
				}
    		}
    	}
    	catch(Exception e)
    	{
    		if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
    		e.printStackTrace();
    	}
        return retVal;
	}

	/**
	 * Guards the handler, then delegates to the header-taking overload with null headers.
	 */
	public  void ClubLoginAsync(String clubId, String eMail, String password, final Activity activity) throws Exception
	{
		if(eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		
		ClubLoginAsync(clubId, eMail, password, null, activity);
	}

	/**
	 * Runs ClubLogin in the background behind a progress dialog and reports the reply under the
	 * tag "ClubLogin".
	 */
	public void ClubLoginAsync(final String clubId, final String eMail, final String password, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>()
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
				
				return ClubLogin(clubId, eMail, password, headers);
			}

			@Override 
			protected void onPostExecute(String result) 
			{
				if(pDialog != null)
					pDialog.dismissDialog();
				eventHandler.Wsdl2CodeEndedRequest();
				if(result != null)
					eventHandler.Wsdl2CodeFinished("ClubLogin", result);
			}				
		};
		
		task.execute();
	} 
	
	public String ClubLogin(String clubId, String eMail, String password)
	{
		return(ClubLogin(clubId, eMail, password, (List<HeaderProperty>) null));
	}
	
	/**
	 * Same as Login plus a ClubId element, sent first. The order of the addProperty calls is the
	 * element order in the request.
	 */
	public String ClubLogin(String clubId, String eMail, String password, List<HeaderProperty> headers)
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		
		// Request element name. It must match the SOAPAction operation below for the service to
		// dispatch the call.
		SoapObject soapReq = new SoapObject("http://tempuri.org/","ClubLogin");
		soapReq.addProperty("ClubId", clubId);
		soapReq.addProperty("EMail", eMail);
		soapReq.addProperty("Password", password);
		envelope.setOutputSoapObject(soapReq);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		
		String retVal = "";
    	try
    	{
    		if(headers != null)
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/ClubLogin", envelope, headers);
    		else
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/ClubLogin", envelope);
            
    		Object response = envelope.bodyIn;
    		if(response instanceof SoapFault)
    		{
    			SoapFault fault =(SoapFault) response;
    			Exception ex = new Exception(fault.faultstring);
    			if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
    		}
    		else
    		{
	    		SoapObject result = (SoapObject) response;
	    		if(result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						retVal = obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						retVal = (String) obj;
					}
				}
    		}
    	}
    	catch(Exception e)
    	{
    		if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
    		e.printStackTrace();
    	}
        // "" on every failure path, as in the other blocking methods.
        return retVal;
	}

	/**
	 * Guards the handler, then delegates with null headers. bookingRequestIdSpecified travels with
	 * the id as a separate element.
	 */
	public  void LoginWithInitAsync(long bookingRequestId, boolean bookingRequestIdSpecified, String eMail, String password, final Activity activity) throws Exception
	{
		if(eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		
		LoginWithInitAsync(bookingRequestId, bookingRequestIdSpecified, eMail, password, null, activity);
	}

	/**
	 * Runs LoginWithInit behind a progress dialog and reports the reply under the tag
	 * "LoginWithInit".
	 */
	public void LoginWithInitAsync(final long bookingRequestId, final boolean bookingRequestIdSpecified, final String eMail, final String password, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>()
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
				
				return LoginWithInit(bookingRequestId, bookingRequestIdSpecified, eMail, password, headers);
			}

			@Override 
			protected void onPostExecute(String result) 
			{
				if(pDialog != null)
					pDialog.dismissDialog();
				eventHandler.Wsdl2CodeEndedRequest();
				if(result != null)
					eventHandler.Wsdl2CodeFinished("LoginWithInit", result);
			}				
		};
		
		task.execute();
	} 
	
	public String LoginWithInit(long bookingRequestId, boolean bookingRequestIdSpecified, String eMail, String password)
	{
		return(LoginWithInit(bookingRequestId, bookingRequestIdSpecified, eMail, password, (List<HeaderProperty>) null));
	}
	
	/**
	 * Sends the booking request id, its Specified flag and the credentials, then returns the first
	 * reply property as text.
	 */
	public String LoginWithInit(long bookingRequestId, boolean bookingRequestIdSpecified, String eMail, String password, List<HeaderProperty> headers)
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		
		SoapObject soapReq = new SoapObject("http://tempuri.org/","LoginWithInit");
		// The long is written as a plain element value. Both it and the flag below are sent
		// whatever the flag's value is.
		soapReq.addProperty("BookingRequestId", bookingRequestId);
		soapReq.addProperty("BookingRequestIdSpecified", bookingRequestIdSpecified);
		soapReq.addProperty("EMail", eMail);
		soapReq.addProperty("Password", password);
		envelope.setOutputSoapObject(soapReq);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		
		String retVal = "";
    	try
    	{
    		if(headers != null)
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/LoginWithInit", envelope, headers);
    		else
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/LoginWithInit", envelope);
            
    		Object response = envelope.bodyIn;
    		if(response instanceof SoapFault)
    		{
    			SoapFault fault =(SoapFault) response;
    			Exception ex = new Exception(fault.faultstring);
    			if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
    		}
    		else
    		{
	    		SoapObject result = (SoapObject) response;
	    		if(result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						retVal = obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						retVal = (String) obj;
					}
				}
    		}
    	}
    	catch(Exception e)
    	{
    		if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
    		e.printStackTrace();
    	}
        return retVal;
	}

	/**
	 * Guards the handler, then delegates with null headers so ChangePassword runs behind a
	 * progress dialog.
	 */
	public  void ChangePasswordAsync(long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId, String newPassword, String oldPassword, final Activity activity) throws Exception
	{
		if(eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		
		ChangePasswordAsync(loyaltyRequestId, loyaltyRequestIdSpecified, memberId, newPassword, oldPassword, null, activity);
	}

	public void ChangePasswordAsync(final long loyaltyRequestId, final boolean loyaltyRequestIdSpecified, final String memberId, final String newPassword, final String oldPassword, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>()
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
				
				return ChangePassword(loyaltyRequestId, loyaltyRequestIdSpecified, memberId, newPassword, oldPassword, headers);
			}

			@Override 
			protected void onPostExecute(String result) 
			{
				if(pDialog != null)
					pDialog.dismissDialog();
				eventHandler.Wsdl2CodeEndedRequest();
				if(result != null)
					eventHandler.Wsdl2CodeFinished("ChangePassword", result);
			}				
		};
		
		task.execute();
	} 
	
	public String ChangePassword(long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId, String newPassword, String oldPassword)
	{
		return(ChangePassword(loyaltyRequestId, loyaltyRequestIdSpecified, memberId, newPassword, oldPassword, (List<HeaderProperty>) null));
	}
	
	/**
	 * Sends the request id with its Specified flag, the member id and both passwords, and returns
	 * the first reply property as text or "".
	 */
	public String ChangePassword(long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId, String newPassword, String oldPassword, List<HeaderProperty> headers)
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		
		SoapObject soapReq = new SoapObject("http://tempuri.org/","ChangePassword");
		soapReq.addProperty("LoyaltyRequestId", loyaltyRequestId);
		soapReq.addProperty("LoyaltyRequestIdSpecified", loyaltyRequestIdSpecified);
		// The member id is sent as a string element, not a number, in this operation and in the
		// other member operations.
		soapReq.addProperty("MemberId", memberId);
		soapReq.addProperty("NewPassword", newPassword);
		soapReq.addProperty("OldPassword", oldPassword);
		envelope.setOutputSoapObject(soapReq);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		
		String retVal = "";
    	try
    	{
    		if(headers != null)
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/ChangePassword", envelope, headers);
    		else
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/ChangePassword", envelope);
            
    		Object response = envelope.bodyIn;
    		if(response instanceof SoapFault)
    		{
    			SoapFault fault =(SoapFault) response;
    			Exception ex = new Exception(fault.faultstring);
    			if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
    		}
    		else
    		{
	    		SoapObject result = (SoapObject) response;
	    		if(result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						retVal = obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						retVal = (String) obj;
					}
				}
    		}
    	}
    	catch(Exception e)
    	{
    		if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
    		e.printStackTrace();
    	}
        return retVal;
	}

	/**
	 * Guards the handler, then delegates with null headers. Only the email address is needed.
	 */
	public  void ForgotPasswordAsync(String email, final Activity activity) throws Exception
	{
		if(eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		
		ForgotPasswordAsync(email, null, activity);
	}

	/**
	 * Runs ForgotPassword behind a progress dialog and reports the reply under the tag
	 * "ForgotPassword".
	 */
	public void ForgotPasswordAsync(final String email, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>()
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
				
				return ForgotPassword(email, headers);
			}

			@Override 
			protected void onPostExecute(String result) 
			{
				if(pDialog != null)
					pDialog.dismissDialog();
				eventHandler.Wsdl2CodeEndedRequest();
				if(result != null)
					eventHandler.Wsdl2CodeFinished("ForgotPassword", result);
			}				
		};
		
		task.execute();
	} 
	
	public String ForgotPassword(String email)
	{
		return(ForgotPassword(email, (List<HeaderProperty>) null));
	}
	
	/**
	 * Sends a single email element and returns the first reply property as text, or "" on any
	 * failure.
	 */
	public String ForgotPassword(String email, List<HeaderProperty> headers)
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		
		SoapObject soapReq = new SoapObject("http://tempuri.org/","ForgotPassword");
		// This element name is lower-case "email", unlike the "EMail" used by the login
		// operations. Each operation sends the name exactly as written here.
		soapReq.addProperty("email", email);
		envelope.setOutputSoapObject(soapReq);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		
		String retVal = "";
    	try
    	{
    		if(headers != null)
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/ForgotPassword", envelope, headers);
    		else
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/ForgotPassword", envelope);
            
    		Object response = envelope.bodyIn;
    		if(response instanceof SoapFault)
    		{
    			SoapFault fault =(SoapFault) response;
    			Exception ex = new Exception(fault.faultstring);
    			if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
    		}
    		else
    		{
	    		SoapObject result = (SoapObject) response;
	    		if(result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						retVal = obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						retVal = (String) obj;
					}
				}
    		}
    	}
    	catch(Exception e)
    	{
    		if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
    		e.printStackTrace();
    	}
        return retVal;
	}

	/**
	 * Guards the handler, then delegates with null headers so GetMemberDetails runs behind a
	 * progress dialog.
	 */
	public  void GetMemberDetailsAsync(long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId, final Activity activity) throws Exception
	{
		if(eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		
		GetMemberDetailsAsync(loyaltyRequestId, loyaltyRequestIdSpecified, memberId, null, activity);
	}

	public void GetMemberDetailsAsync(final long loyaltyRequestId, final boolean loyaltyRequestIdSpecified, final String memberId, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>()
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
				
				return GetMemberDetails(loyaltyRequestId, loyaltyRequestIdSpecified, memberId, headers);
			}

			@Override 
			protected void onPostExecute(String result) 
			{
				if(pDialog != null)
					pDialog.dismissDialog();
				eventHandler.Wsdl2CodeEndedRequest();
				if(result != null)
					eventHandler.Wsdl2CodeFinished("GetMemberDetails", result);
			}				
		};
		
		task.execute();
	} 
	
	public String GetMemberDetails(long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId)
	{
		return(GetMemberDetails(loyaltyRequestId, loyaltyRequestIdSpecified, memberId, (List<HeaderProperty>) null));
	}
	
	/**
	 * Sends the request id with its Specified flag and the member id, and returns the reply's
	 * first property as a string. Any structure in the reply has to be parsed by the caller.
	 */
	public String GetMemberDetails(long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId, List<HeaderProperty> headers)
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		
		SoapObject soapReq = new SoapObject("http://tempuri.org/","GetMemberDetails");
		soapReq.addProperty("LoyaltyRequestId", loyaltyRequestId);
		soapReq.addProperty("LoyaltyRequestIdSpecified", loyaltyRequestIdSpecified);
		soapReq.addProperty("MemberId", memberId);
		envelope.setOutputSoapObject(soapReq);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		
		String retVal = "";
    	try
    	{
    		if(headers != null)
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/GetMemberDetails", envelope, headers);
    		else
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/GetMemberDetails", envelope);
            
    		Object response = envelope.bodyIn;
    		if(response instanceof SoapFault)
    		{
    			SoapFault fault =(SoapFault) response;
    			Exception ex = new Exception(fault.faultstring);
    			if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
    		}
    		else
    		{
	    		SoapObject result = (SoapObject) response;
	    		if(result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						retVal = obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						retVal = (String) obj;
					}
				}
    		}
    	}
    	catch(Exception e)
    	{
    		if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
    		e.printStackTrace();
    	}
        return retVal;
	}

	/**
	 * Guards the handler, then delegates with null headers. qty and noOfSeats are sent as ints
	 * with no Specified flags.
	 */
	public  void GetLoyaltyTicketTypeQtyAsync(long loyaltyRequestId, String memberId, String classIdDP, int qty, int noOfSeats, final Activity activity) throws Exception
	{
		if(eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		
		GetLoyaltyTicketTypeQtyAsync(loyaltyRequestId, memberId, classIdDP, qty, noOfSeats, null, activity);
	}

	/**
	 * Runs the ticket-type quantity request behind a progress dialog.
	 */
	public void GetLoyaltyTicketTypeQtyAsync(final long loyaltyRequestId, final String memberId, final String classIdDP, final int qty, final int noOfSeats, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>()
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
				
				return GetLoyaltyTicketTypeQty(loyaltyRequestId, memberId, classIdDP, qty, noOfSeats, headers);
			}

			@Override 
			protected void onPostExecute(String result) 
			{
				if(pDialog != null)
					pDialog.dismissDialog();
				eventHandler.Wsdl2CodeEndedRequest();
				// Reports under "SetLoyaltyTicketTypeQty", the remote operation's name, not this
				// method's name. Listeners must match on that tag.
				if(result != null)
					eventHandler.Wsdl2CodeFinished("SetLoyaltyTicketTypeQty", result);
			}				
		};
		
		task.execute();
	} 
	
	public String GetLoyaltyTicketTypeQty(long loyaltyRequestId, String memberId, String classIdDP, int qty, int noOfSeats)
	{
		return(GetLoyaltyTicketTypeQty(loyaltyRequestId, memberId, classIdDP, qty, noOfSeats, (List<HeaderProperty>) null));
	}
	
	/**
	 * Calls the remote SetLoyaltyTicketTypeQty operation. It sends the request id, member id,
	 * classIdDP, qty and noOfSeats, and returns the first reply property as text.
	 */
	public String GetLoyaltyTicketTypeQty(long loyaltyRequestId, String memberId, String classIdDP, int qty, int noOfSeats, List<HeaderProperty> headers)
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		
		// The request element and the SOAPAction below both name SetLoyaltyTicketTypeQty. The two
		// must stay in step.
		SoapObject soapReq = new SoapObject("http://tempuri.org/","SetLoyaltyTicketTypeQty");
		soapReq.addProperty("LoyaltyRequestId", loyaltyRequestId);
		soapReq.addProperty("MemberId", memberId);
		// These three element names start in lower case, unlike the capitalised LoyaltyRequestId
		// and MemberId above. Each name goes out as written.
		soapReq.addProperty("classIdDP", classIdDP);
		soapReq.addProperty("qty", qty);
		soapReq.addProperty("noOfSeats", noOfSeats);
		envelope.setOutputSoapObject(soapReq);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		
		String retVal = "";
    	try
    	{
    		if(headers != null)
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/SetLoyaltyTicketTypeQty", envelope, headers);
    		else
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/SetLoyaltyTicketTypeQty", envelope);
            
    		Object response = envelope.bodyIn;
    		if(response instanceof SoapFault)
    		{
    			SoapFault fault =(SoapFault) response;
    			Exception ex = new Exception(fault.faultstring);
    			if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
    		}
    		else
    		{
	    		SoapObject result = (SoapObject) response;
	    		if(result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						retVal = obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						retVal = (String) obj;
					}
				}
    		}
    	}
    	catch(Exception e)
    	{
    		if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
    		e.printStackTrace();
    	}
        return retVal;
	}

	/**
	 * Guards the handler, then delegates with null headers so UpdateMemberDetails runs behind a
	 * progress dialog.
	 */
	public  void UpdateMemberDetailsAsync(Member member, final Activity activity) throws Exception
	{
		if(eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		
		UpdateMemberDetailsAsync(member, null, activity);
	}

	public void UpdateMemberDetailsAsync(final Member member, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>()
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
				
				return UpdateMemberDetails(member, headers);
			}

			@Override 
			protected void onPostExecute(String result) 
			{
				if(pDialog != null)
					pDialog.dismissDialog();
				eventHandler.Wsdl2CodeEndedRequest();
				if(result != null)
					eventHandler.Wsdl2CodeFinished("UpdateMemberDetails", result);
			}				
		};
		
		task.execute();
	} 
	
	public String UpdateMemberDetails(Member member)
	{
		return(UpdateMemberDetails(member, (List<HeaderProperty>) null));
	}
	
	/**
	 * Sends one Member object as the "member" element and returns the first reply property as
	 * text, or "" on a fault or exception.
	 */
	public String UpdateMemberDetails(Member member, List<HeaderProperty> headers)
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		
		SoapObject soapReq = new SoapObject("http://tempuri.org/","UpdateMemberDetails");
		
		// Maps the "member" element in the tempuri namespace to Member so the envelope can write
		// and read it.
		envelope.addMapping("http://tempuri.org/", "member",Member.class);
		
		// Added as a single complex property. How its fields are written depends on Member and on
		// the mapping registered above.
		soapReq.addProperty("member", member);
		envelope.setOutputSoapObject(soapReq);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		
		String retVal = "";
    	try
    	{
    		if(headers != null)
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/UpdateMemberDetails", envelope, headers);
    		else
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/UpdateMemberDetails", envelope);
            
    		Object response = envelope.bodyIn;
    		if(response instanceof SoapFault)
    		{
    			SoapFault fault =(SoapFault) response;
    			Exception ex = new Exception(fault.faultstring);
    			if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
    		}
    		else
    		{
	    		SoapObject result = (SoapObject) response;
	    		if(result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						retVal = obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						retVal = (String) obj;
					}
				}
    		}
    	}
    	catch(Exception e)
    	{
    		if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
    		e.printStackTrace();
    	}
        return retVal;
	}

	/**
	 * Guards the handler, then delegates with null headers so GetMemberTransactionHistory runs
	 * behind a progress dialog.
	 */
	public  void GetMemberTransactionHistoryAsync(long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId, final Activity activity) throws Exception
	{
		if(eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		
		GetMemberTransactionHistoryAsync(loyaltyRequestId, loyaltyRequestIdSpecified, memberId, null, activity);
	}

	public void GetMemberTransactionHistoryAsync(final long loyaltyRequestId, final boolean loyaltyRequestIdSpecified, final String memberId, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>()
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
				
				return GetMemberTransactionHistory(loyaltyRequestId, loyaltyRequestIdSpecified, memberId, headers);
			}

			@Override 
			protected void onPostExecute(String result) 
			{
				if(pDialog != null)
					pDialog.dismissDialog();
				eventHandler.Wsdl2CodeEndedRequest();
				if(result != null)
					eventHandler.Wsdl2CodeFinished("GetMemberTransactionHistory", result);
			}				
		};
		
		task.execute();
	} 
	
	public String GetMemberTransactionHistory(long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId)
	{
		return(GetMemberTransactionHistory(loyaltyRequestId, loyaltyRequestIdSpecified, memberId, (List<HeaderProperty>) null));
	}
	
	/**
	 * Same request shape as GetMemberDetails (request id, flag and member id) sent to the
	 * GetMemberTransactionHistory operation. The first reply property comes back as text.
	 */
	public String GetMemberTransactionHistory(long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId, List<HeaderProperty> headers)
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		
		SoapObject soapReq = new SoapObject("http://tempuri.org/","GetMemberTransactionHistory");
		soapReq.addProperty("LoyaltyRequestId", loyaltyRequestId);
		soapReq.addProperty("LoyaltyRequestIdSpecified", loyaltyRequestIdSpecified);
		soapReq.addProperty("MemberId", memberId);
		envelope.setOutputSoapObject(soapReq);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		
		String retVal = "";
    	try
    	{
    		if(headers != null)
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/GetMemberTransactionHistory", envelope, headers);
    		else
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/GetMemberTransactionHistory", envelope);
            
    		Object response = envelope.bodyIn;
    		if(response instanceof SoapFault)
    		{
    			SoapFault fault =(SoapFault) response;
    			Exception ex = new Exception(fault.faultstring);
    			if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
    		}
    		else
    		{
	    		SoapObject result = (SoapObject) response;
	    		if(result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						retVal = obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						retVal = (String) obj;
					}
				}
    		}
    	}
    	catch(Exception e)
    	{
    		if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
    		e.printStackTrace();
    	}
        return retVal;
	}

	/**
	 * Guards the handler, then delegates with null headers so GetMemberBalanceList runs behind a
	 * progress dialog.
	 */
	public  void GetMemberBalanceListAsync(long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId, final Activity activity) throws Exception
	{
		if(eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		
		GetMemberBalanceListAsync(loyaltyRequestId, loyaltyRequestIdSpecified, memberId, null, activity);
	}

	public void GetMemberBalanceListAsync(final long loyaltyRequestId, final boolean loyaltyRequestIdSpecified, final String memberId, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>()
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
				
				return GetMemberBalanceList(loyaltyRequestId, loyaltyRequestIdSpecified, memberId, headers);
			}

			@Override 
			protected void onPostExecute(String result) 
			{
				if(pDialog != null)
					pDialog.dismissDialog();
				eventHandler.Wsdl2CodeEndedRequest();
				if(result != null)
					eventHandler.Wsdl2CodeFinished("GetMemberBalanceList", result);
			}				
		};
		
		task.execute();
	} 
	
	public String GetMemberBalanceList(long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId)
	{
		return(GetMemberBalanceList(loyaltyRequestId, loyaltyRequestIdSpecified, memberId, (List<HeaderProperty>) null));
	}
	
	/**
	 * Sends the request id, flag and member id to GetMemberBalanceList and returns the first reply
	 * property as text, or "" on failure.
	 */
	public String GetMemberBalanceList(long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId, List<HeaderProperty> headers)
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		
		SoapObject soapReq = new SoapObject("http://tempuri.org/","GetMemberBalanceList");
		soapReq.addProperty("LoyaltyRequestId", loyaltyRequestId);
		soapReq.addProperty("LoyaltyRequestIdSpecified", loyaltyRequestIdSpecified);
		soapReq.addProperty("MemberId", memberId);
		envelope.setOutputSoapObject(soapReq);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		
		String retVal = "";
    	try
    	{
    		if(headers != null)
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/GetMemberBalanceList", envelope, headers);
    		else
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/GetMemberBalanceList", envelope);
            
    		Object response = envelope.bodyIn;
    		if(response instanceof SoapFault)
    		{
    			SoapFault fault =(SoapFault) response;
    			Exception ex = new Exception(fault.faultstring);
    			if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
    		}
    		else
    		{
	    		SoapObject result = (SoapObject) response;
	    		if(result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						retVal = obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						retVal = (String) obj;
					}
				}
    		}
    	}
    	catch(Exception e)
    	{
    		if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
    		e.printStackTrace();
    	}
        return retVal;
	}

	/**
	 * Guards the handler, then delegates with null headers. Each optional value is paired with a
	 * Specified flag that is sent next to it.
	 */
	public  void SetOrderLoyaltyPointsAsync(long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId, long orderId, boolean orderIdSpecified, int loyaltyRedeemType, boolean loyaltyRedeemTypeSpecified, double redeemPoints, boolean redeemPointsSpecified, final Activity activity) throws Exception
	{
		if(eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		
		SetOrderLoyaltyPointsAsync(loyaltyRequestId, loyaltyRequestIdSpecified, memberId, orderId, orderIdSpecified, loyaltyRedeemType, loyaltyRedeemTypeSpecified, redeemPoints, redeemPointsSpecified, null, activity);
	}

	/**
	 * Runs SetOrderLoyaltyPoints behind a progress dialog and reports the reply under the tag
	 * "SetOrderLoyaltyPoints".
	 */
	public void SetOrderLoyaltyPointsAsync(final long loyaltyRequestId, final boolean loyaltyRequestIdSpecified, final String memberId, final long orderId, final boolean orderIdSpecified, final int loyaltyRedeemType, final boolean loyaltyRedeemTypeSpecified, final double redeemPoints, final boolean redeemPointsSpecified, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>()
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
				
				return SetOrderLoyaltyPoints(loyaltyRequestId, loyaltyRequestIdSpecified, memberId, orderId, orderIdSpecified, loyaltyRedeemType, loyaltyRedeemTypeSpecified, redeemPoints, redeemPointsSpecified, headers);
			}

			@Override 
			protected void onPostExecute(String result) 
			{
				if(pDialog != null)
					pDialog.dismissDialog();
				eventHandler.Wsdl2CodeEndedRequest();
				if(result != null)
					eventHandler.Wsdl2CodeFinished("SetOrderLoyaltyPoints", result);
			}				
		};
		
		task.execute();
	} 
	
	public String SetOrderLoyaltyPoints(long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId, long orderId, boolean orderIdSpecified, int loyaltyRedeemType, boolean loyaltyRedeemTypeSpecified, double redeemPoints, boolean redeemPointsSpecified)
	{
		return(SetOrderLoyaltyPoints(loyaltyRequestId, loyaltyRequestIdSpecified, memberId, orderId, orderIdSpecified, loyaltyRedeemType, loyaltyRedeemTypeSpecified, redeemPoints, redeemPointsSpecified, (List<HeaderProperty>) null));
	}
	
	/**
	 * Sends the request id, member id, order id, redeem type and point amount, each optional one
	 * followed by its Specified flag. Returns the first reply property as text.
	 */
	public String SetOrderLoyaltyPoints(long loyaltyRequestId, boolean loyaltyRequestIdSpecified, String memberId, long orderId, boolean orderIdSpecified, int loyaltyRedeemType, boolean loyaltyRedeemTypeSpecified, double redeemPoints, boolean redeemPointsSpecified, List<HeaderProperty> headers)
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		
		SoapObject soapReq = new SoapObject("http://tempuri.org/","SetOrderLoyaltyPoints");

		// ksoap2 has no default marshaller for double. Registering MarshalFloat on this envelope
		// lets RedeemPoints be written; without it, serialising that property fails inside call
		// and the catch returns "".
		new org.ksoap2.serialization.MarshalFloat().register(envelope);

		soapReq.addProperty("LoyaltyRequestId", loyaltyRequestId);
		soapReq.addProperty("LoyaltyRequestIdSpecified", loyaltyRequestIdSpecified);
		soapReq.addProperty("MemberId", memberId);
		soapReq.addProperty("OrderId", orderId);
		soapReq.addProperty("OrderIdSpecified", orderIdSpecified);
		soapReq.addProperty("LoyaltyRedeemType", loyaltyRedeemType);
		soapReq.addProperty("LoyaltyRedeemTypeSpecified", loyaltyRedeemTypeSpecified);
		// A double such as 150.5 is written as text by the MarshalFloat registered above.
		soapReq.addProperty("RedeemPoints", redeemPoints);
		soapReq.addProperty("RedeemPointsSpecified", redeemPointsSpecified);
		envelope.setOutputSoapObject(soapReq);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);
		
		String retVal = "";
    	try
    	{
    		if(headers != null)
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/SetOrderLoyaltyPoints", envelope, headers);
    		else
    			androidHttpTransport.call("http://tempuri.org/ILoyalty/SetOrderLoyaltyPoints", envelope);
            
    		// Reply handling matches the other operations: a fault is reported and gives "", a
    		// primitive or String first property is returned.
    		Object response = envelope.bodyIn;
    		if(response instanceof SoapFault)
    		{
    			SoapFault fault =(SoapFault) response;
    			Exception ex = new Exception(fault.faultstring);
    			if(eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
    		}
    		else
    		{
	    		SoapObject result = (SoapObject) response;
	    		if(result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						retVal = obj.toString();
					}
					else if (obj != null && obj instanceof String)
					{
						retVal = (String) obj;
					}
				}
    		}
    	}
    	catch(Exception e)
    	{
    		if(eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
    		e.printStackTrace();
    	}
        // "" if nothing was extracted, so callers cannot tell an empty reply from a reported
        // failure by the return value alone.
        return retVal;
	}


}
