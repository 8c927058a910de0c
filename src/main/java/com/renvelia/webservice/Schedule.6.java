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

/**
 * Client for the ISchedule SOAP service. Each operation has a synchronous call that blocks the
 * calling thread and an ...Async wrapper that runs it on an AsyncTask. Set url and timeOut before
 * any call, because every request reads them when it builds its transport.
 */
public class Schedule {

	public String url;
	/**
	 * HttpTransportSE reads this timeout in milliseconds.
	 */
	public int timeOut;
	/**
	 * The async task callbacks call this with no null check, so it must be set before any ...Async
	 * call. The synchronous methods skip their exception callback when it is null.
	 */
	public IWsdl2CodeEvents eventHandler;

	 
//######################################################################################
//  Asynchronous Method With Headers for MoviesRemoveFromFavorites 
//######################################################################################
	public void MoviesRemoveFromFavoritesAsync(final String DeviceID, final String UniqueID, final String FavouriteType, final String IsComingSoon, final List<HeaderProperty> Headers,final Activity activity) throws Exception {
        // This wrapper has no overload that checks eventHandler first, so a null handler fails
        // inside onPreExecute. The task must be started from the UI thread. onPreExecute and
        // onPostExecute run there, and the request runs on a worker thread.
        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDialog;
            @Override
            protected void onPreExecute() {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                // Started fires only after the dialog is on screen. Ended fires only after it is
                // dismissed.
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected String doInBackground(Void... params) {
                // If this call fails, Wsdl2CodeFinishedWithException runs on this worker thread,
                // not on the UI thread.
                return MoviesRemoveFromFavorites(DeviceID,UniqueID,FavouriteType,IsComingSoon, Headers);
            }

            protected void onPostExecute(String result) {
                if (pDialog != null)
                    pDialog.dismissDialog();
                eventHandler.Wsdl2CodeEndedRequest();
                // The synchronous call returns "" rather than null on faults and errors. So after
                // an exception has already been reported, Finished still fires here with an empty
                // string.
                if (result != null)
                eventHandler.Wsdl2CodeFinished("MoviesRemoveFromFavorites", result);
            }
        }.execute();
    }
	
//######################################################################################
// Synchronous Method Without Headers for MoviesRemoveFromFavorites 
//######################################################################################
	public String MoviesRemoveFromFavorites(String DeviceID, String UniqueID, String FavouriteType, String IsComingSoon) {
      // Null headers select the transport call that adds no extra HTTP headers.
      return MoviesRemoveFromFavorites(DeviceID,UniqueID,FavouriteType,IsComingSoon, null);
	}

//######################################################################################
//  Synchronous Method With Headers for MoviesRemoveFromFavorites 
//######################################################################################
	public String MoviesRemoveFromFavorites(String DeviceID, String UniqueID, String FavouriteType, String IsComingSoon, List<HeaderProperty> Headers) {

		// 110 is ksoap2's SOAP 1.1 envelope version (SoapEnvelope.VER11).
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
		// implicitTypes leaves xsi:type attributes off the parameters, and dotNet makes ksoap2
		// write them in the .NET namespace style. Changing either one changes the XML the service
		// receives.
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		// The namespace and element name must match the service operation exactly, because the
		// request element tells the server which operation to run.
		SoapObject Request = new SoapObject("http://tempuri.org/", "MoviesRemoveFromFavorites");
		// Parameter names must match the operation's parameter names. Every value here is sent as
		// a string.
		Request.addProperty("DeviceID", DeviceID);
Request.addProperty("UniqueID", UniqueID);
Request.addProperty("FavouriteType", FavouriteType);
Request.addProperty("IsComingSoon", IsComingSoon);
		soapEnvelope.setOutputSoapObject(Request);

		// Each call builds its own transport, so calls never reuse a connection object.
		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);

		SoapFault fault;
		try {
			if (Headers != null) {
				// The SOAPAction is the namespace plus "ISchedule/" plus the operation name. It
				// must name the same operation as the request element above.
				transport.call("http://tempuri.org/ISchedule/MoviesRemoveFromFavorites", soapEnvelope, Headers);
			} else {
				transport.call("http://tempuri.org/ISchedule/MoviesRemoveFromFavorites", soapEnvelope);
			}
			// A SOAP fault is reported only through the handler and is not returned. Execution
			// then falls through to the final return "".
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				fault = (SoapFault) soapEnvelope.bodyIn;

				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null) {
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			} else {
				Object str = (Object) soapEnvelope.bodyIn;
				// If the body is neither a fault nor a SoapObject, this cast throws
				// ClassCastException, and the catch below reports it.
				SoapObject response = (SoapObject) str;
				String result = "";
				// Only the first response property is read. An empty response, a null first
				// property, or one that is neither a SoapPrimitive nor a String all end in "".
				if (response.getPropertyCount() > 0) {
					Object info = (Object) response.getProperty(0);
					if (info != null) {
						// This is an exact class comparison, so a subclass of SoapPrimitive does
						// not take this branch.
						if (info.getClass().equals(SoapPrimitive.class)) {

							SoapPrimitive primitive = (SoapPrimitive) info;

							result = primitive.toString();

							return result;

						} else if (info instanceof String) {

							result = (String) info;

							return result;
						}
					}
				}
			}
		} catch (Exception e) {
			// Transport errors, timeouts and cast failures land here. The handler runs on whatever
			// thread made the request.
			if (this.eventHandler != null) {
				this.eventHandler.Wsdl2CodeFinishedWithException(e);
			}
			e.printStackTrace();
		}
		// An empty string is the failure result. It looks the same as an empty successful reply,
		// so only the exception callback tells the two apart.
		return "";
	}


//######################################################################################
//  Asynchronous Methods for GetCinemaListForUltra 
//######################################################################################
	public void GetCinemaListForUltraAsync(final Activity activity) throws Exception {
		// Only the overloads without headers enforce this check. Calling a header overload
		// directly with a null handler fails later, in onPreExecute.
		if (this.eventHandler == null) {
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		}
			// Null headers make the task use the plain transport call.
			GetCinemaListForUltraAsync(null,activity);

		}

	public void GetCinemaListForUltraAsync(final List<HeaderProperty> Headers,final Activity activity) throws Exception {
        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDialog;
            @Override
            protected void onPreExecute() {
                pDialog = new CustomProgressDialog(activity);
                pDialog.showDialog();
                // Started fires only after the dialog is on screen. Ended fires only after it is
                // dismissed.
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected String doInBackground(Void... params) {
                // Failures here reach the exception callback on the worker thread.
                return GetCinemaListForUltra(Headers);
            }

            protected void onPostExecute(String result) {
                if (pDialog != null)
                    pDialog.dismissDialog();
                eventHandler.Wsdl2CodeEndedRequest();
                // The result is never null on the failure paths, so Finished also fires with ""
                // after an error.
                if (result != null)
                eventHandler.Wsdl2CodeFinished("GetCinemaListForUltra", result);
            }
        }.execute();
    }
	
//######################################################################################
// Synchronous Method Without Headers for GetCinemaListForUltra 
//######################################################################################
	public String GetCinemaListForUltra() {
      return GetCinemaListForUltra(null);
	}

//######################################################################################
//  Synchronous Method With Headers for GetCinemaListForUltra 
//######################################################################################
	public String GetCinemaListForUltra(List<HeaderProperty> Headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		// This operation takes no parameters, so the request element is sent empty.
		SoapObject Request = new SoapObject("http://tempuri.org/", "GetCinemaListForUltra");
			soapEnvelope.setOutputSoapObject(Request);

		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);

		SoapFault fault;
		try {
			if (Headers != null) {
				// The SOAPAction must name the same operation as the request element.
				transport.call("http://tempuri.org/ISchedule/GetCinemaListForUltra", soapEnvelope, Headers);
			} else {
				transport.call("http://tempuri.org/ISchedule/GetCinemaListForUltra", soapEnvelope);
			}
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				fault = (SoapFault) soapEnvelope.bodyIn;

				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null) {
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			} else {
				Object str = (Object) soapEnvelope.bodyIn;
				SoapObject response = (SoapObject) str;
				String result = "";
				if (response.getPropertyCount() > 0) {
					Object info = (Object) response.getProperty(0);
					if (info != null) {
						if (info.getClass().equals(SoapPrimitive.class)) {

							SoapPrimitive primitive = (SoapPrimitive) info;

							result = primitive.toString();

							return result;

						} else if (info instanceof String) {

							result = (String) info;

							return result;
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
		return "";
	}


//######################################################################################
//  Asynchronous Methods for GetCityListForUltra 
//######################################################################################
	public void GetCityListForUltraAsync(final Activity activity) throws Exception {
		if (this.eventHandler == null) {
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		}
			// Null headers make the task use the plain transport call.
			GetCityListForUltraAsync(null,activity);

		}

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
      return GetCityListForUltra(null);
	}

//######################################################################################
//  Synchronous Method With Headers for GetCityListForUltra 
//######################################################################################
	public String GetCityListForUltra(List<HeaderProperty> Headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		// This operation takes no parameters, so the request element is sent empty.
		SoapObject Request = new SoapObject("http://tempuri.org/", "GetCityListForUltra");
			soapEnvelope.setOutputSoapObject(Request);

		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);

		SoapFault fault;
		try {
			if (Headers != null) {
				transport.call("http://tempuri.org/ISchedule/GetCityListForUltra", soapEnvelope, Headers);
			} else {
				transport.call("http://tempuri.org/ISchedule/GetCityListForUltra", soapEnvelope);
			}
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				fault = (SoapFault) soapEnvelope.bodyIn;

				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null) {
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			} else {
				Object str = (Object) soapEnvelope.bodyIn;
				SoapObject response = (SoapObject) str;
				String result = "";
				if (response.getPropertyCount() > 0) {
					Object info = (Object) response.getProperty(0);
					if (info != null) {
						if (info.getClass().equals(SoapPrimitive.class)) {

							SoapPrimitive primitive = (SoapPrimitive) info;

							result = primitive.toString();

							return result;

						} else if (info instanceof String) {

							result = (String) info;

							return result;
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
		return "";
	}


//######################################################################################
//  Asynchronous Methods for GetScheduleShowDateForUltra_V2 
//######################################################################################
	public void GetScheduleShowDateForUltraAsync(final String CityCode,final Activity activity) throws Exception {
		if (this.eventHandler == null) {
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		}
			// Null headers make the task use the plain transport call.
			GetScheduleShowDateForUltraAsync(CityCode,null,activity);

		}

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
      return GetScheduleShowDateForUltra(CityCode, null);
	}

//######################################################################################
//  Synchronous Method With Headers for GetScheduleShowDateForUltra_V2 
//######################################################################################
	public String GetScheduleShowDateForUltra(String CityCode, List<HeaderProperty> Headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		// The Java method has no _V2 suffix, but the service operation and the SOAPAction below
		// both use the _V2 name.
		SoapObject Request = new SoapObject("http://tempuri.org/", "GetScheduleShowDateForUltra_V2");
		// CityCode is sent as a string, unchanged.
		Request.addProperty("CityCode", CityCode);
		soapEnvelope.setOutputSoapObject(Request);

		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);

		SoapFault fault;
		try {
			if (Headers != null) {
				transport.call("http://tempuri.org/ISchedule/GetScheduleShowDateForUltra_V2", soapEnvelope, Headers);
			} else {
				transport.call("http://tempuri.org/ISchedule/GetScheduleShowDateForUltra_V2", soapEnvelope);
			}
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				fault = (SoapFault) soapEnvelope.bodyIn;

				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null) {
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			} else {
				Object str = (Object) soapEnvelope.bodyIn;
				SoapObject response = (SoapObject) str;
				String result = "";
				if (response.getPropertyCount() > 0) {
					Object info = (Object) response.getProperty(0);
					if (info != null) {
						if (info.getClass().equals(SoapPrimitive.class)) {

							SoapPrimitive primitive = (SoapPrimitive) info;

							result = primitive.toString();

							return result;

						} else if (info instanceof String) {

							result = (String) info;

							return result;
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
		return "";
	}


//######################################################################################
//  Asynchronous Methods for GetTodayFullScheduleForUltra_V2 
//######################################################################################
	public void GetTodayFullScheduleForUltraAsync(final String CityCode,   final String ShowDate,final Activity activity) throws Exception {
		if (this.eventHandler == null) {
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		}
			// Null headers make the task use the plain transport call.
			GetTodayFullScheduleForUltraAsync(CityCode,   ShowDate,null,activity);

		}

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
      return GetTodayFullScheduleForUltra(CityCode,  ShowDate, null);
	}

//######################################################################################
//  Synchronous Method With Headers for GetTodayFullScheduleForUltra_V2 
//######################################################################################
	public String GetTodayFullScheduleForUltra(String CityCode,  String ShowDate, List<HeaderProperty> Headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		// The request element, the SOAPAction and the event name all use the _V2 operation name.
		// Renaming one without the others breaks the match.
		SoapObject Request = new SoapObject("http://tempuri.org/", "GetTodayFullScheduleForUltra_V2");
		Request.addProperty("CityCode", CityCode);
// ShowDate is sent as a string, unchanged, so the caller must supply it in the form the service
// expects.
Request.addProperty("ShowDate", ShowDate);
		soapEnvelope.setOutputSoapObject(Request);

		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);

		SoapFault fault;
		try {
			if (Headers != null) {
				transport.call("http://tempuri.org/ISchedule/GetTodayFullScheduleForUltra_V2", soapEnvelope, Headers);
			} else {
				transport.call("http://tempuri.org/ISchedule/GetTodayFullScheduleForUltra_V2", soapEnvelope);
			}
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				fault = (SoapFault) soapEnvelope.bodyIn;

				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null) {
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			} else {
				Object str = (Object) soapEnvelope.bodyIn;
				SoapObject response = (SoapObject) str;
				String result = "";
				if (response.getPropertyCount() > 0) {
					Object info = (Object) response.getProperty(0);
					if (info != null) {
						if (info.getClass().equals(SoapPrimitive.class)) {

							SoapPrimitive primitive = (SoapPrimitive) info;

							result = primitive.toString();

							return result;

						} else if (info instanceof String) {

							result = (String) info;

							return result;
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
		return "";
	}


//######################################################################################
//  Asynchronous Methods for GetCinemaListForGold 
//######################################################################################
	public void GetCinemaListForGoldAsync(final Activity activity) throws Exception {
		if (this.eventHandler == null) {
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		}
			// Null headers make the task use the plain transport call.
			GetCinemaListForGoldAsync(null,activity);

		}

	public void GetCinemaListForGoldAsync(final List<HeaderProperty> Headers,final Activity activity) throws Exception {
        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDilaog;
            @Override
            protected void onPreExecute() {
                pDilaog = new CustomProgressDialog(activity);
                pDilaog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected String doInBackground(Void... params) {
                return GetCinemaListForGold(Headers);
            }

            protected void onPostExecute(String result) {
                if (pDilaog != null)
                    pDilaog.dismissDialog();
                eventHandler.Wsdl2CodeEndedRequest();
                // Finished also fires with "" after a fault or error, because the result is never
                // null there.
                if (result != null)
                eventHandler.Wsdl2CodeFinished("GetCinemaListForGold", result);
            }
        }.execute();
    }
	
//######################################################################################
// Synchronous Method Without Headers for GetCinemaListForGold 
//######################################################################################
	public String GetCinemaListForGold() {
      return GetCinemaListForGold(null);
	}

//######################################################################################
//  Synchronous Method With Headers for GetCinemaListForGold 
//######################################################################################
	public String GetCinemaListForGold(List<HeaderProperty> Headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		// This operation takes no parameters, so the request element is sent empty.
		SoapObject Request = new SoapObject("http://tempuri.org/", "GetCinemaListForGold");
			soapEnvelope.setOutputSoapObject(Request);

		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);

		SoapFault fault;
		try {
			if (Headers != null) {
				transport.call("http://tempuri.org/ISchedule/GetCinemaListForGold", soapEnvelope, Headers);
			} else {
				transport.call("http://tempuri.org/ISchedule/GetCinemaListForGold", soapEnvelope);
			}
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				fault = (SoapFault) soapEnvelope.bodyIn;

				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null) {
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			} else {
				Object str = (Object) soapEnvelope.bodyIn;
				SoapObject response = (SoapObject) str;
				String result = "";
				if (response.getPropertyCount() > 0) {
					Object info = (Object) response.getProperty(0);
					if (info != null) {
						if (info.getClass().equals(SoapPrimitive.class)) {

							SoapPrimitive primitive = (SoapPrimitive) info;

							result = primitive.toString();

							return result;

						} else if (info instanceof String) {

							result = (String) info;

							return result;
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
		return "";
	}


//######################################################################################
//  Asynchronous Methods for GetCityListForGold 
//######################################################################################
	public void GetCityListForGoldAsync(final Activity activity) throws Exception {
		if (this.eventHandler == null) {
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		}
			// Null headers make the task use the plain transport call.
			GetCityListForGoldAsync(null, activity);

		}

	public void GetCityListForGoldAsync(final List<HeaderProperty> Headers,final Activity activity) throws Exception {
        new AsyncTask<Void, Void, String>() {
            CustomProgressDialog pDilaog;
            @Override
            protected void onPreExecute() {
                pDilaog = new CustomProgressDialog(activity);
                pDilaog.showDialog();
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected String doInBackground(Void... params) {
                return GetCityListForGold(Headers);
            }

            protected void onPostExecute(String result) {
                if (pDilaog != null)
                    pDilaog.dismissDialog();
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
      return GetCityListForGold(null);
	}

//######################################################################################
//  Synchronous Method With Headers for GetCityListForGold 
//######################################################################################
	public String GetCityListForGold(List<HeaderProperty> Headers) {

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
		soapEnvelope.implicitTypes = true;
		soapEnvelope.dotNet = true;
		// This operation takes no parameters, so the request element is sent empty.
		SoapObject Request = new SoapObject("http://tempuri.org/", "GetCityListForGold");
			soapEnvelope.setOutputSoapObject(Request);

		HttpTransportSE transport = new HttpTransportSE(this.url, this.timeOut);

		SoapFault fault;
		try {
			if (Headers != null) {
				transport.call("http://tempuri.org/ISchedule/GetCityListForGold", soapEnvelope, Headers);
			} else {
				transport.call("http://tempuri.org/ISchedule/GetCityListForGold", soapEnvelope);
			}
			if (soapEnvelope.bodyIn instanceof SoapFault) {
				fault = (SoapFault) soapEnvelope.bodyIn;

				Exception ex = new Exception(fault.faultstring);
				if (this.eventHandler != null) {
					this.eventHandler.Wsdl2CodeFinishedWithException(ex);
				}
			} else {
				Object str = (Object) soapEnvelope.bodyIn;
				SoapObject response = (SoapObject) str;
				String result = "";
				if (response.getPropertyCount() > 0) {
					Object info = (Object) response.getProperty(0);
					if (info != null) {
						if (info.getClass().equals(SoapPrimitive.class)) {

							SoapPrimitive primitive = (SoapPrimitive) info;

							result = primitive.toString();

							return result;

						} else if (info instanceof String) {

							result = (String) info;

							return result;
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
		return "";
	}


//######################################################################################
//  Asynchronous Method Without Headers for GetScheduleShowDateForGold 
//######################################################################################
	public void GetScheduleShowDateForGoldAsync(final String CityCode,final Activity activity) throws Exception {
		// The handler is checked before delegating, so a missing handler throws here, on the
		// caller's thread, before any dialog is shown.
		if (this.eventHandler == null) {
		throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		}
			GetScheduleShowDateForGoldAsync(CityCode,null,activity);

		}
}
