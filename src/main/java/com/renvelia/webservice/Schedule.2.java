package com.renvelia.webservice;

import android.app.Activity;
import android.os.AsyncTask;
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

// SOAP call methods of the Schedule service and their asynchronous wrappers.
public class Schedule {
	/**
	 * Endpoint that HttpTransportSE posts to. It is read on every call, so a change applies from
	 * the next request on.
	 */
	public String url;
	/**
	 * Passed to HttpTransportSE as its timeout, in milliseconds.
	 */
	public int timeOut;
	/**
	 * The blocking calls can run without a handler, because they null-check it before reporting an
	 * error. The Async wrappers with a headers parameter call it without a check.
	 */
	public IWsdl2CodeEvents eventHandler;

	/**
	 * Blocking call, so it must run off the UI thread. It returns the first response property as
	 * text. It returns "" on a SOAP fault, a transport or parse error, an empty response, or a
	 * first property that is neither a SoapPrimitive nor a String. It never returns null, so ""
	 * does not tell a failure from an empty answer. Failures also go to eventHandler when it is
	 * set.
	 */
	public String GetHistoryDetail(String DeviceId, String OrderId, List<HeaderProperty> headers) {
		final String METHOD_NAME = "GetHistoryDetail";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// ksoap2 leaves xsi:type attributes off the request properties.
		envelope.implicitTypes = true;
		// Tells ksoap2 to qualify the parameter elements with the request namespace, in the .NET
		// style.
		envelope.dotNet = true;
		// This namespace must match the one the service declares, or the server will not bind the
		// parameters.
		SoapObject Request = new SoapObject("http://tempuri.org/", METHOD_NAME);

		Request.addProperty("DeviceId", DeviceId);
		Request.addProperty("OrderId", OrderId);

		envelope.setOutputSoapObject(Request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {
			if (headers != null) {
				// The SOAPAction header is the namespace followed by "ISchedule/" and METHOD_NAME,
				// for example ending in "ISchedule/GetHistoryDetail". It selects the operation on
				// the server.
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope, headers);
			}
			else {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope);
			}
			Object retObj = null;
			// Holds either the parsed response or a SoapFault.
			retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault) {
				SoapFault fault = (SoapFault)retObj;
				// Only the fault string is kept. After the handler is told, control falls through
				// to return "".
				Exception ex = new Exception(fault.faultstring);
				if (eventHandler != null)
					eventHandler.Wsdl2CodeFinishedWithException(ex);
			} else {
				// If bodyIn is null or not a SoapObject, the resulting NullPointerException or
				// ClassCastException is handled by the catch below.
				SoapObject result = (SoapObject) retObj;
				if (result.getPropertyCount() > 0) {
					Object obj = result.getProperty(0);
					// This is an exact class match, so a subclass of SoapPrimitive fails it. Since
					// such a subclass is not a String either, it yields "".
					if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) obj;
						String resultVariable = j.toString();
						return resultVariable;
					} else if (obj != null && obj instanceof String) {
						String resultVariable = (String) obj;
						return resultVariable;
					}
				}
			}
		}
		catch (Exception e) {
			// Runs on the calling thread. Under the Async wrappers that is the background thread,
			// not the UI thread.
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Checks the handler before delegating. The headers overload has no such check and
	 * dereferences eventHandler in onPreExecute.
	 */
	public void GetNearMeCinemaListAsync(final String CityCode, final String Lat, final String Lng, Activity activity) throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		GetNearMeCinemaListAsync(CityCode, Lat, Lng, null, activity);
	}

	/**
	 * Callers must set eventHandler first. onPreExecute and onPostExecute run on the UI thread,
	 * and the SOAP call runs on a worker thread.
	 */
	public void GetNearMeCinemaListAsync(final String CityCode, final String Lat, final String Lng, final List<HeaderProperty> headers, final Activity activity) throws Exception {
		// execute() queues on AsyncTask's default serial executor, so requests started together
		// run one after another.
		new AsyncTask<Void, Void, String>() {
			CustomProgressDialog pDialog;

			@Override
			protected void onPreExecute() {
				// Built on the UI thread from the caller's activity, which must still be able to
				// show a dialog.
				pDialog = new CustomProgressDialog(activity);
				pDialog.showDialog();
				eventHandler.Wsdl2CodeStartedRequest();
			}

			@Override
			protected String doInBackground(Void... params) {
				// Any error is reported to the handler from this worker thread.
				// Wsdl2CodeEndedRequest and Wsdl2CodeFinished still follow on the UI thread.
				return GetNearMeCinemaList(CityCode, Lat, Lng, headers);
			}

			@Override
			protected void onPostExecute(String result) {
				if (pDialog != null) {
					pDialog.dismissDialog();
				}
				eventHandler.Wsdl2CodeEndedRequest();
				// The blocking call never returns null, so this check always passes. After a fault
				// or error, Wsdl2CodeFinished fires with "" after Wsdl2CodeFinishedWithException
				// has already been called, so handlers must expect both.
				if (result != null)
					eventHandler.Wsdl2CodeFinished("GetNearMeCinemaList", result);
			}
		}.execute();
	}

	/**
	 * Sends no extra HTTP headers and has the same return contract as the headers overload.
	 */
	public String GetNearMeCinemaList(String CityCode, String Lat, String Lng) {
		return GetNearMeCinemaList(CityCode, Lat, Lng, null);
	}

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
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {
			if (headers != null) {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope, headers);
			}
			else {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope);
			}
			Object retObj = null;
			retObj = envelope.bodyIn;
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
						SoapPrimitive j = (SoapPrimitive) obj;
						String resultVariable = j.toString();
						return resultVariable;
					} else if (obj != null && obj instanceof String) {
						String resultVariable = (String) obj;
						return resultVariable;
					}
				}
			}
		}
		catch (Exception e) {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		return "";
	}

	public void GetOrderSummaryAsync(final String RequestId, final String OrderId, final String PayStatus, final String PayType, final String PayRefId, Activity activity) throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		GetOrderSummaryAsync(RequestId, OrderId, PayStatus, PayType, PayRefId, null, activity);
	}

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
				return GetOrderSummary(RequestId, OrderId, PayStatus, PayType, PayRefId, headers);
			}

			@Override
			protected void onPostExecute(String result) {
				if (pDialog != null) {
					pDialog.dismissDialog();
				}
				eventHandler.Wsdl2CodeEndedRequest();
				// The event name is the SOAP operation name "GetOrderSummary_V2", not the Java
				// method name. Handlers that dispatch on it must match that string.
				if (result != null)
					eventHandler.Wsdl2CodeFinished("GetOrderSummary_V2", result);
			}
		}.execute();
	}

	public String GetOrderSummary(String RequestId, String OrderId, String PayStatus, String PayType, String PayRefId) {
		return GetOrderSummary(RequestId, OrderId, PayStatus, PayType, PayRefId, null);
	}

	public String GetOrderSummary(String RequestId, String OrderId, String PayStatus, String PayType, String PayRefId, List<HeaderProperty> headers) {
		// The service operation name carries the version suffix, while the Java methods keep the
		// plain name.
		final String METHOD_NAME = "GetOrderSummary_V2";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", METHOD_NAME);

		Request.addProperty("RequestId", RequestId);
		Request.addProperty("OrderId", OrderId);
		Request.addProperty("PayStatus", PayStatus);
		Request.addProperty("PayType", PayType);
		Request.addProperty("PayRefId", PayRefId);

		envelope.setOutputSoapObject(Request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {
			if (headers != null) {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope, headers);
			}
			else {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope);
			}
			Object retObj = null;
			retObj = envelope.bodyIn;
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
						SoapPrimitive j = (SoapPrimitive) obj;
						String resultVariable = j.toString();
						return resultVariable;
					} else if (obj != null && obj instanceof String) {
						String resultVariable = (String) obj;
						return resultVariable;
					}
				}
			}
		}
		catch (Exception e) {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		return "";
	}

	public String GetPaymentMethods(String LoyaltyRequestId, String OrderId, String MemberId, List<HeaderProperty> headers) {
		// The SOAP operation is GetPaymentModeData, and only the Java method is called
		// GetPaymentMethods. Pass null for headers to send none.
		final String METHOD_NAME = "GetPaymentModeData";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", METHOD_NAME);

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
			Object retObj = null;
			retObj = envelope.bodyIn;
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
						SoapPrimitive j = (SoapPrimitive) obj;
						String resultVariable = j.toString();
						return resultVariable;
					} else if (obj != null && obj instanceof String) {
						String resultVariable = (String) obj;
						return resultVariable;
					}
				}
			}
		}
		catch (Exception e) {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		return "";
	}

	public void PaymentCheckoutProcessAsync(final String TokenId, final String OrderId, final String GrossAmount, final String Itemid, final String ItemPrice, final String ItemQty, final String ItemName, final String FirstName, final String UserEmail, final String UserMobileNo, final String CardNumber, Activity activity) throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		PaymentCheckoutProcessAsync( TokenId, OrderId, GrossAmount, Itemid, ItemPrice,  ItemQty,  ItemName,  FirstName,  UserEmail,  UserMobileNo,  CardNumber, null,activity);
	}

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
				return PaymentCheckoutProcess( TokenId, OrderId, GrossAmount, Itemid, ItemPrice,  ItemQty,  ItemName,  FirstName,  UserEmail,  UserMobileNo,  CardNumber, headers);
			}

			@Override
			protected void onPostExecute(String result) {
				if (pDialog != null) {
					pDialog.dismissDialog();
				}
				eventHandler.Wsdl2CodeEndedRequest();
				if (result != null)
					eventHandler.Wsdl2CodeFinished("PaymentCheckoutProcess", result);
			}
		}.execute();
	}

	public String PaymentCheckoutProcess(String TokenId, String OrderId, String GrossAmount, String Itemid, String ItemPrice, String ItemQty, String ItemName, String FirstName, String UserEmail, String UserMobileNo, String CardNumber) {
		return PaymentCheckoutProcess( TokenId, OrderId, GrossAmount, Itemid, ItemPrice,  ItemQty,  ItemName,  FirstName,  UserEmail,  UserMobileNo,  CardNumber, null);
	}

	public String PaymentCheckoutProcess(String TokenId, String OrderId, String GrossAmount, String Itemid, String ItemPrice, String ItemQty, String ItemName, String FirstName, String UserEmail, String UserMobileNo, String CardNumber, List<HeaderProperty> headers) {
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
		// Log.d throws NullPointerException for a null message, and these lines sit outside the
		// try. A null FirstName, UserEmail or UserMobileNo therefore propagates to the caller
		// instead of yielding "".
		Log.d("Check Name: ", FirstName);
		Log.d("Check Email: ", UserEmail);
		Log.d("Check Name: ", UserMobileNo);
		Request.addProperty("FirstName", FirstName);
		Request.addProperty("UserEmail", UserEmail);
		Request.addProperty("UserMobileNo", UserMobileNo);
		Request.addProperty("CardNumber", CardNumber);
		envelope.setOutputSoapObject(Request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {
			if (headers != null) {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope, headers);
			}
			else {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope);
			}
			Object retObj = null;
			retObj = envelope.bodyIn;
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
						SoapPrimitive j = (SoapPrimitive) obj;
						String resultVariable = j.toString();
						return resultVariable;
					} else if (obj != null && obj instanceof String) {
						String resultVariable = (String) obj;
						return resultVariable;
					}
				}
			}
		}
		catch (Exception e) {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		return "";
	}

	public void GetCityListAsync(final String deviceID, Activity activity) throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		GetCityListAsync(deviceID, null, activity);
	}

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
				return GetCityList(deviceID, headers);
			}

			@Override
			protected void onPostExecute(String result) {
				if (pDialog != null) {
					pDialog.dismissDialog();
				}
				// Logs the raw result, which is "" after a fault or error.
				System.out.println("Result    : "+ result);
				eventHandler.Wsdl2CodeEndedRequest();
				if (result != null)
					eventHandler.Wsdl2CodeFinished("GetCityList", result);
			}
		}.execute();
	}

	public String GetCityList(String deviceID) {
		return GetCityList(deviceID, null);
	}

	public String GetCityList(String deviceID, List<HeaderProperty> headers) {
		final String METHOD_NAME = "GetCityList";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject Request = new SoapObject("http://tempuri.org/", METHOD_NAME);

		// Property names become the element names on the wire and are case-sensitive. This
		// operation takes "DeviceID", while GetHistoryDetail takes "DeviceId".
		Request.addProperty("DeviceID", deviceID);
		envelope.setOutputSoapObject(Request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url, timeOut);

		try {
			if (headers != null) {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope, headers);
			}

			else {
				androidHttpTransport.call("http://tempuri.org/ISchedule/" + METHOD_NAME, envelope);
			}

			Object retObj = null;
			retObj = envelope.bodyIn;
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
						SoapPrimitive j = (SoapPrimitive) obj;
						String resultVariable = j.toString();
						return resultVariable;
					} else if (obj != null && obj instanceof String) {
						String resultVariable = (String) obj;
						return resultVariable;
					}
				}
			}
		}

		catch (Exception e) {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Checks the handler first, then delegates with no extra HTTP headers.
	 */
	public void GetNowPlayingMovieListAsync(final String deviceID, final String cityCode, Activity activity) throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		GetNowPlayingMovieListAsync(deviceID, cityCode, null, activity);
	}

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
				System.out.println("Result   Now Playing : "+ result);
				eventHandler.Wsdl2CodeEndedRequest();
				if (result != null)
					eventHandler.Wsdl2CodeFinished("GetNowPlayingMovieList", result);
			}
		}.execute();
	}

	public String GetNowPlayingMovieList(String deviceID, String cityCode) {
		return GetNowPlayingMovieList(deviceID, cityCode, null);
	}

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
			Object retObj = null;
			retObj = envelope.bodyIn;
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
						SoapPrimitive j = (SoapPrimitive) obj;
						String resultVariable = j.toString();
						return resultVariable;
					} else if (obj != null && obj instanceof String) {
						String resultVariable = (String) obj;
						return resultVariable;
					}
				}
			}
		}
		catch (Exception e) {
			if (eventHandler != null)
				eventHandler.Wsdl2CodeFinishedWithException(e);
			e.printStackTrace();
		}
		return "";
	}

	public void GetComingSoonMovieListAsync(final String deviceID, final String cityCode, Activity activity) throws Exception {
		if (eventHandler == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");

		GetComingSoonMovieListAsync(deviceID, cityCode, null, activity);
	}

}
