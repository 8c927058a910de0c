// Stand-in for the ksoap2 library (org.ksoap2), written for this project: only the members the app calls.
package org.ksoap2;

/**
 * One HTTP header: sent with a request, or read from a response.
 */
public class HeaderProperty
{
    private final String key;

    private final String value;

    public HeaderProperty( String key, String value )
    {
        this.key = key;
        this.value = value;
    }

    public String getKey()
    {
        return key;
    }

    public String getValue()
    {
        return value;
    }
}
