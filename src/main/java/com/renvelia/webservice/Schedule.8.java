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
 * Client for the ISchedule SOAP service. Each operation has a blocking call, which must run off
 * the UI thread, and an Async wrapper that runs it on an AsyncTask and reports through
 * eventHandler. Set url, timeOut and eventHandler before any call, because each request reads them
 * when it is built.
 */
public class Schedule
{
	/**
	 * Endpoint passed to each new HttpTransportSE, so a change affects only requests started
	 * afterwards.
	 */
	public String url;
	/**
	 * Timeout handed to HttpTransportSE, in milliseconds.
	 */
	public int timeOut;
	/**
	 * Required by every Async method, because the task callbacks call it without a null check. The
	 * blocking methods accept null and then report failures only through the empty return value.
	 */
	public IWsdl2CodeEvents eventHandler;
	
		
    /**
     * Shows a progress dialog on activity while the request runs. Must be called on the UI thread,
     * as AsyncTask requires. This operation has no Async overload without headers, so pass null
     * for none.
     */
    public void GetMaxxCardSpecialOfferDetailAsync(final String specialOfferId, final List<HeaderProperty> headers, final Activity activity) throws Exception
    {
    	new AsyncTask<Void, Void, String>()
    	{
    		// Assigned in onPreExecute, which AsyncTask always runs before onPostExecute.
    		CustomProgressDialog pDialog;
    		 protected void onPreExecute() 
    		 {	
    		     pDialog = new CustomProgressDialog(activity);
    		     pDialog.showDialog();
    		     
    			// Runs on the UI thread; the request starts only after this returns.
    			eventHandler.Wsdl2CodeStartedRequest();
    		 }
    		
        	protected String doInBackground(Void... params)
        	{
        		// Runs on a worker thread, so Wsdl2CodeFinishedWithException from the blocking
        		// call arrives on that thread, not the UI thread.
        		return GetMaxxCardSpecialOfferDetail(specialOfferId, headers);
        	}
        	
        	 protected void onPostExecute(String result) 
        	 {
        		 if (pDialog != null)
        		 {
        			 pDialog.dismissDialog();
        		 }
            	// Ended is signalled before Finished on every outcome.
            	eventHandler.Wsdl2CodeEndedRequest();
                // After a fault or exception the blocking call returns "", not null. This check
                // then passes, and Wsdl2CodeFinished fires with "" after the exception callback.
                if (result != null)
                {
                	// The tag is the SOAP operation name; listeners that branch on it must use the
                	// same string.
                	eventHandler.Wsdl2CodeFinished("GetMaxxCardSpecialOfferDetail", result);
                }
             }
       	}.execute();
    }
	
    /**
     * Blocking; sends no extra HTTP headers.
     */
    public String GetMaxxCardSpecialOfferDetail(String specialOfferId)
    {
   	 return GetMaxxCardSpecialOfferDetail(specialOfferId, null);
    }

    /**
     * Sends the request and returns the first property of the response body as text. Returns ""
     * when the service faults, the body has no properties, the first property is neither a
     * SoapPrimitive nor a String, or the call throws. Faults and exceptions also go to
     * eventHandler if it is set.
     */
    public String GetMaxxCardSpecialOfferDetail(String specialOfferId, List<HeaderProperty> headers)
    {
    	String rtn="";
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Leaves xsi:type attributes off the parameters.
        envelope.implicitTypes = true;
        // Qualifies parameters with the request namespace, the form a .NET service expects.
        envelope.dotNet = true;
        // This namespace must match the prefix of the SOAPAction below, and the operation name
        // must match the service exactly.
        SoapObject request = new SoapObject("http://tempuri.org/", "GetMaxxCardSpecialOfferDetail");
		//Input Parameters
        request.addProperty("SpecialOfferId", specialOfferId);
		
        envelope.setOutputSoapObject(request);
        // Built per call, so url and timeOut are read at call time.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);
        
        try
        {
	   		// A null list selects the overload that adds no headers.
	   		if (headers != null)
	   		{
	   			// SOAPAction is the namespace + "ISchedule/" + the operation name, and it must
	   			// match the service contract.
	   			androidHttpTransport.call("http://tempuri.org/ISchedule/GetMaxxCardSpecialOfferDetail",envelope, headers);
	   		}
	   		else
	   		{
	   			androidHttpTransport.call("http://tempuri.org/ISchedule/GetMaxxCardSpecialOfferDetail",envelope);
	   		}
			// Once call returns, bodyIn holds either a SoapFault or the parsed response object.
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				// A fault does not throw here. It is wrapped in an exception and reported, and rtn
				// stays "".
				Exception ex=new Exception(fault.faultstring);
				if (this.eventHandler != null)
				{
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
	       	}else
	       	{
				// Any other body type throws ClassCastException here, which the catch below
				// reports like a transport error.
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					Object obj = result.getProperty(0);
					// Exact class match: a subclass of SoapPrimitive fails this test and also the
					// String test, so it yields "".
					if (obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						rtn= j.toString();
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
		return rtn;
	}


	
    /**
     * Throws at once if eventHandler is unset, before any task or callback runs.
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
     * Shows no progress dialog, and activity is not used. Must be called on the UI thread.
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
	
    public String GetMaxxCardStarClassSpecialOffer(String deviceID)
    {
   	 return GetMaxxCardStarClassSpecialOffer(deviceID, null);
    }

    /**
     * Same contract as GetMaxxCardSpecialOfferDetail: the first response property as text, or ""
     * on a fault, an empty body or an exception.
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
						SoapPrimitive j =(SoapPrimitive) obj;
						String rtn=j.toString();
						return rtn;
	        		}else if (obj!= null && obj instanceof String)
					{
						String rtn = (String) obj;
						return rtn;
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
		return  "";
	}
	
    /**
     * Throws at once if eventHandler is unset.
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
     * Shows a progress dialog on activity until the result arrives. Must be called on the UI
     * thread.
     */
    public void GetMaxxCardStarClassSpecialOfferDetailAsync(final String starClassSpecialOfferIdField, final List<HeaderProperty> headers, final Activity activity) throws Exception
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
        		return GetMaxxCardStarClassSpecialOfferDetail(starClassSpecialOfferIdField, headers);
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
	
    public String GetMaxxCardStarClassSpecialOfferDetail(String starClassSpecialOfferId)
    {
   	 return GetMaxxCardStarClassSpecialOfferDetail(starClassSpecialOfferId, null);
    }

    /**
     * Returns the first response property as text, or "" on a fault, an empty body or an
     * exception; failures also go to eventHandler if it is set.
     */
    public String GetMaxxCardStarClassSpecialOfferDetail(String starClassSpecialOfferIdField, List<HeaderProperty> headers)
    {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject("http://tempuri.org/", "GetMaxxCardStarClassSpecialOfferDetail");
        //Input Parameters
        request.addProperty("StarClassSpecialOfferId", starClassSpecialOfferIdField);
		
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
						SoapPrimitive j =(SoapPrimitive) obj;
						String rtn=j.toString();
						return rtn;
	        		}else if (obj!= null && obj instanceof String)
					{
						String rtn = (String) obj;
						return rtn;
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
		return  "";
	}
	
	
	/**
	 * Throws at once if eventHandler is unset.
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
	 * Shows a progress dialog on activity until the result arrives. Must be called on the UI
	 * thread.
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
	
	public String GetCinemaListForJunior()
	{
   	 return GetCinemaListForJunior(null);
    }
	
	/**
	 * Takes no input parameters, so the request body holds only the operation element. Returns ""
	 * on any failure.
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
		                SoapPrimitive j =(SoapPrimitive) obj;
		                rtn= j.toString();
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
	
        return rtn;
    }
	
	/**
	 * Throws at once if eventHandler is unset.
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
	 * Shows a progress dialog on activity until the result arrives. Must be called on the UI
	 * thread.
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
	
	public String GetCityListForJunior()
	{
   	 return GetCityListForJunior(null);
    }
	
	/**
	 * No input parameters. Returns the first response property as text, or "" on any failure.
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
                        SoapPrimitive j =(SoapPrimitive) obj;
                        rtn= j.toString();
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
        return rtn;
    }
	
	/**
	 * Throws at once if eventHandler is unset.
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
	 * Listeners receive the tag "GetScheduleShowDateForJunior_V2", not the Java method name.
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
	
	public String GetScheduleShowDateForJunior(String cityCode)
	{
   	 return GetScheduleShowDateForJunior(cityCode, null);
    }
	
	/**
	 * cityCode is sent as given, with no validation here. Returns "" on any failure.
	 */
	public String GetScheduleShowDateForJunior(String cityCode, List<HeaderProperty> headers)
    {
		String rtn="";
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
            
        // Calls the _V2 operation, and the SOAPAction below must carry the same suffix.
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
                        SoapPrimitive j =(SoapPrimitive) obj;
                        rtn= j.toString();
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
        return rtn;
    }
	
	
	/**
	 * Throws at once if eventHandler is unset.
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
	 * Listeners receive the tag "GetTodayFullScheduleForJunior_V2".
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
	
	public String GetTodayFullScheduleForJunior(String cityCode, String showDate)
	{
   	 return GetTodayFullScheduleForJunior(cityCode, showDate, null);
    }
	
	/**
	 * Both parameters are sent as plain strings, with no formatting or validation here. Returns
	 * the first response property as text, or "" on any failure.
	 */
	public String GetTodayFullScheduleForJunior(String cityCode, String showDate, List<HeaderProperty> headers)
    {
		String rtn="";
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        
        
        // Calls the _V2 operation, and the SOAPAction below must carry the same suffix.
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
                        SoapPrimitive j =(SoapPrimitive) obj;
                        rtn= j.toString();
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
        return rtn;
    }



}
