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

// SOAP calls and their asynchronous wrappers for favourites, cinema lists, city lists and cinema types.
public class Schedule {
	/**
	 * Endpoint address, read each time a call builds its transport.
	 */
	public String url;
	/**
	 * Passed to HttpTransportSE on each call, in milliseconds.
	 */
	public int timeOut;
	/**
	 * Receives start, end, result and error callbacks; the Async methods need it set before they
	 * run.
	 */
	public IWsdl2CodeEvents eventHandler;

	 /**
	  * Blocks on network I/O, so call it off the main thread. Returns the first property of the
	  * response as text. It returns "" on a SOAP fault, an exception, an empty response, or a
	  * first property that is neither exactly a SoapPrimitive nor a String; it never returns null.
	  */
	 public String AddToFavorites (String DeviceID,String UniqueID,String FavouriteType, List<HeaderProperty> headers)
	 {
		 // Sent as the SOAPAction HTTP header; it must match the action the service expects
		 // exactly.
		 final String SOAP_ACTION = "http://tempuri.org/ISchedule/AddToFavorites";
		 final String METHOD_NAME = "AddToFavorites";
		 final String NAMESPACE = "http://tempuri.org/";

		 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		 // Leaves out xsi:type attributes on the request parameters.
		 envelope.implicitTypes = true;
		 // Writes the parameters in the service namespace, as .NET services expect.
		 envelope.dotNet =true;
		 SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
		 // Property names must match the service's parameter names exactly, including case.
		 request.addProperty("DeviceID",DeviceID);
		request.addProperty("UniqueID",UniqueID);
		request.addProperty("FavouriteType",FavouriteType);
		 envelope.setOutputSoapObject(request);
		 // A new transport is built per call from the current url and timeOut, so changing those
		 // fields affects only later calls.
		 HttpTransportSE androidHttpTransport = new HttpTransportSE(url,timeOut);

		 Object retObj = null;

		 try
		 {

			 // A null list means no extra HTTP headers, and the plain overload is used.
			 if (headers != null)
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			 else
				androidHttpTransport.call(SOAP_ACTION, envelope);
			 retObj = envelope.bodyIn;
			 // A fault in the response body is reported through the handler but not thrown; the
			 // method then returns "".
			 if (retObj instanceof SoapFault){
				 Exception ex = new Exception(((SoapFault) retObj).faultstring);
				if (eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			 else {
				// A body that is neither a SoapFault nor a SoapObject throws ClassCastException
				// here, and the catch below reports it.
				SoapObject result = (SoapObject)retObj;
				if (result.getPropertyCount() > 0){
					Object obj = result.getProperty(0);
					// Exact class match: a subclass of SoapPrimitive is not accepted here and ends
					// in "".
					if (obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						// Gives the text value of the returned element.
						String resultVariable = j.toString();
						return resultVariable;
					}
					else if (obj != null && obj instanceof String)
					{
						String resultVariable = (String) obj;
						return resultVariable;
					}
				}
				}
		 }
		 catch (Exception e)
		 {
			// When reached through an Async wrapper, this runs on the background thread, not on
			// the UI thread that receives the other callbacks.
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			// After reporting, control falls through to return "".
			e.printStackTrace();
		 }
		 return "";
	 }




	/**
	 * This overload does not check eventHandler, so set it before the call: onPreExecute and
	 * onPostExecute use it without a null check. Call from the UI thread, as AsyncTask requires
	 * for execute.
	 */
	public void AddToFavoritesAsync (final String DeviceID,final String UniqueID,final String FavouriteType, final List<HeaderProperty> headers, final Activity activity) throws Exception
	{
		 new AsyncTask<Void, Void, String>() {
		  CustomProgressDialog pDialog;
		  // Runs on the UI thread before the request: shows the progress dialog, then signals the
		  // start.
		  protected void onPreExecute() {
   		   pDialog = new CustomProgressDialog(activity);
   		   pDialog.showDialog();
   		   eventHandler.Wsdl2CodeStartedRequest();
		  }
		  @Override
		  protected String doInBackground(Void... params) {
		   return AddToFavorites(DeviceID,UniqueID,FavouriteType, headers);
		  }
		  // Runs on the UI thread: the dialog is dismissed and the end signalled before the result
		  // is delivered.
		  protected void onPostExecute(String result) {
   		   if (pDialog != null)
   			   pDialog.dismissDialog();
   		   eventHandler.Wsdl2CodeEndedRequest();
		   // The synchronous call never returns null, so this branch always runs. That includes a
		   // run with an empty string after a fault or exception was already reported through the
		   // handler.
		   if (result != null)
			   eventHandler.Wsdl2CodeFinished("AddToFavorites", result);
		  }
		 }.execute();
	}
	
	/**
	 * Sends no extra HTTP headers.
	 */
	public String AddToFavorites (String DeviceID,String UniqueID,String FavouriteType)
	{
		 return AddToFavorites (DeviceID,UniqueID,FavouriteType, null);
	}
	
	public String RemoveFromFavorites (String DeviceID,String UniqueID,String FavouriteType)
	{
		 return RemoveFromFavorites (DeviceID,UniqueID,FavouriteType, null);
	}



	 /**
	  * Same request shape and result rules as AddToFavorites, sent as RemoveFromFavorites.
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

		 Object retObj = null;

		 try
		 {

			 if (headers != null)
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			 else
				androidHttpTransport.call(SOAP_ACTION, envelope);
			 retObj = envelope.bodyIn;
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
						SoapPrimitive j =(SoapPrimitive) obj;
						String resultVariable = j.toString();
						return resultVariable;
					}
					else if (obj != null && obj instanceof String)
					{
						String resultVariable = (String) obj;
						return resultVariable;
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
		 return "";
	 }




	/**
	 * Fails fast when eventHandler is unset, since the task's callbacks call it without a null
	 * check.
	 */
	public void RemoveFromFavoritesAsync (final String DeviceID,final String UniqueID,final String FavouriteType, final Activity activity) throws Exception
	{
		 if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		 RemoveFromFavoritesAsync (DeviceID,UniqueID,FavouriteType, null, activity);
	}
	
	/**
	 * Unlike the overload without headers, this one does not check eventHandler first.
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
	
	public String GetFavouriteList (String DeviceID,String FavouriteType)
	{
		 return GetFavouriteList (DeviceID,FavouriteType, null);
	}



	 /**
	  * Blocks on network I/O. Returns the first response property as text, or "" on any failure or
	  * empty response.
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

		 Object retObj = null;

		 try
		 {

			 if (headers != null)
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			 else
				androidHttpTransport.call(SOAP_ACTION, envelope);
			 retObj = envelope.bodyIn;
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
						SoapPrimitive j =(SoapPrimitive) obj;
						String resultVariable = j.toString();
						return resultVariable;
					}
					else if (obj != null && obj instanceof String)
					{
						String resultVariable = (String) obj;
						return resultVariable;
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
		 return "";
	 }




	public void GetFavouriteListAsync (final String DeviceID,final String FavouriteType, final Activity activity) throws Exception
	{
		 if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		 GetFavouriteListAsync (DeviceID,FavouriteType, null, activity);
	}
	
	/**
	 * eventHandler must be non-null here; onPreExecute calls it without a check.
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
	
	public String GetCinemaList (String DeviceID)
	{
		 return GetCinemaList (DeviceID, null);
	}



	 /**
	  * Sends only DeviceID; result rules as in AddToFavorites.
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

		 Object retObj = null;

		 try
		 {

			 if (headers != null)
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			 else
				androidHttpTransport.call(SOAP_ACTION, envelope);
			 retObj = envelope.bodyIn;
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
						SoapPrimitive j =(SoapPrimitive) obj;
						String resultVariable = j.toString();
						return resultVariable;
					}
					else if (obj != null && obj instanceof String)
					{
						String resultVariable = (String) obj;
						return resultVariable;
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
		 return "";
	 }




	public void GetCinemaListAsync (final String DeviceID, final Activity activity) throws Exception
	{
		 if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		 GetCinemaListAsync (DeviceID, null, activity);
	}
	
	/**
	 * eventHandler must be non-null here; onPreExecute calls it without a check.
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
	
	public String GetCityListByMovie (String DeviceID,String MovieId)
	{
		 return GetCityListByMovie (DeviceID,MovieId, null);
	}



	 /**
	  * Returns "" on any failure or empty response, as the other calls do.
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

		 Object retObj = null;

		 try
		 {

			 if (headers != null)
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			 else
				androidHttpTransport.call(SOAP_ACTION, envelope);
			 retObj = envelope.bodyIn;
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
						SoapPrimitive j =(SoapPrimitive) obj;
						String resultVariable = j.toString();
						return resultVariable;
					}
					else if (obj != null && obj instanceof String)
					{
						String resultVariable = (String) obj;
						return resultVariable;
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
		 return "";
	 }




	public void GetCityListByMovieAsync (final String DeviceID,final String MovieId, final Activity activity) throws Exception
	{
		 if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		 GetCityListByMovieAsync (DeviceID,MovieId, null, activity);
	}
	
	/**
	 * eventHandler must be non-null here; onPreExecute calls it without a check.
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
	
	public String GetCinemaListByMovieCity (String DeviceID,String MovieId,String CityCode)
	{
		 return GetCinemaListByMovieCity (DeviceID,MovieId,CityCode, null);
	}



	 /**
	  * Request property names are case-sensitive: MovieId and CityCode differ in casing style from
	  * DeviceID and must stay as written.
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

		 Object retObj = null;

		 try
		 {

			 if (headers != null)
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			 else
				androidHttpTransport.call(SOAP_ACTION, envelope);
			 retObj = envelope.bodyIn;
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
						SoapPrimitive j =(SoapPrimitive) obj;
						String resultVariable = j.toString();
						return resultVariable;
					}
					else if (obj != null && obj instanceof String)
					{
						String resultVariable = (String) obj;
						return resultVariable;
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
		 return "";
	 }




	public void GetCinemaListByMovieCityAsync (final String DeviceID,final String MovieId,final String CityCode, final Activity activity) throws Exception
	{
		 if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		 GetCinemaListByMovieCityAsync (DeviceID,MovieId,CityCode, null, activity);
	}
	
	/**
	 * eventHandler must be non-null here; onPreExecute calls it without a check.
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
	 * Sends no extra HTTP headers.
	 */
	public String GetCinemaType (String CinemaId,String MovieId,String CityCode)
	{
		 return GetCinemaType (CinemaId,MovieId,CityCode, null);
	}




	/**
	 * Fails fast when eventHandler is unset.
	 */
	public void GetCinemaTypeAsync (final String CinemaId,final String MovieId,final String CityCode, final Activity activity) throws Exception
	{
		 if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		 GetCinemaTypeAsync (CinemaId,MovieId,CityCode, null, activity);
	}
	
	/**
	 * eventHandler must be non-null here; onPreExecute calls it without a check.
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
	
	

}
