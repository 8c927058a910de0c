// Stand-in for the ksoap2 library (org.ksoap2), written for this project: only the members the app calls.
package org.ksoap2.serialization;

/**
 * Lets an envelope write Float and Double values, which it refuses otherwise, in XML Schema
 * form (INF, -INF and NaN for the special values).
 */
public class MarshalFloat
{
    public MarshalFloat()
    {
    }

    public void register( SoapSerializationEnvelope envelope )
    {
        envelope.floatMarshal = this;
    }

    String write( Number value )
    {
        // Infinities become INF and -INF here; ksoap2 writes plain toString text.
        double d = value.doubleValue();
        if ( d == Double.POSITIVE_INFINITY )
            return "INF";
        if ( d == Double.NEGATIVE_INFINITY )
            return "-INF";
        return value.toString();
    }
}
