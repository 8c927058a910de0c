/*
 * Callbacks for a request's lifecycle: start, end, a result by method name, or an exception.
 */
package com.renvelia.webservice;

public interface IWsdl2CodeEvents
{
	void Wsdl2CodeFinished(String MethodName, Object Data);
	// called on error
	void Wsdl2CodeFinishedWithException(Exception ex);
	void Wsdl2CodeStartedRequest();
	void Wsdl2CodeEndedRequest();
}
