/*
 * Holds only SoapProtocolVersion: a default, SOAP 1.1 or SOAP 1.2.
 */
package com.renvelia.webservice;

/**
 * Enumerations shared by the SOAP clients (Schedule and Loyalty).
 */
public class WS_Enums {
	public enum SoapProtocolVersion {
		Default, Soap11, Soap12
	}
}
