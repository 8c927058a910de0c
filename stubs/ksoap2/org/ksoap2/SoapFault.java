// Stand-in for the ksoap2 library (org.ksoap2), written for this project: only the members the app calls.
package org.ksoap2;

import java.io.IOException;

/**
 * A SOAP 1.1 Fault read from a response body. The message is the fault string.
 */
public class SoapFault extends IOException
{
    private static final long serialVersionUID = 1L;

    public String faultcode;

    public String faultstring;

    public String faultactor;

    public SoapFault()
    {
    }

    /**
     * toString stays Throwable's here; ksoap2's lists all fault fields.
     */
    @Override
    public String getMessage()
    {
        return faultstring;
    }
}
