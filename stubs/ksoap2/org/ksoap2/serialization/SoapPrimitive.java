// Stand-in for the ksoap2 library (org.ksoap2), written for this project: only the members the app calls.
package org.ksoap2.serialization;

/**
 * A response element that holds only text.
 */
public final class SoapPrimitive
{
    private final String value;

    /**
     * ksoap2's constructor also takes namespace and name first.
     */
    public SoapPrimitive( String value )
    {
        this.value = value;
    }

    /** The element's text. */
    @Override
    public String toString()
    {
        return value;
    }
}
