// Stand-in for the ksoap2 library (org.ksoap2), written for this project: only the members the app calls.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A SOAP 1.1 envelope: the object to send (bodyOut) and the object read back (bodyIn, a SoapFault
 * or the body's first element). Subclasses write and read the body content.
 */
public abstract class SoapEnvelope
{
    /** SOAP 1.1. */
    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /** The answer: a SoapFault, the body's first element, or null when nothing was read. */
    public Object bodyIn;

    /** The request written into the body. */
    public Object bodyOut;

    /** Only SOAP 1.1 (VER11) is written and read. */
    public SoapEnvelope( int version )
    {
        // Any version but VER11 throws here, whereas ksoap2 also accepts VER10 and VER12 and picks
        // the envelope namespace for them.
        if ( version != VER11 )
            throw new IllegalArgumentException( "only SOAP 1.1 is supported: " + version );
    }

    /** Keeps the reference: properties added to it later are sent too. */
    public void setOutputSoapObject( Object soapObject )
    {
        bodyOut = soapObject;
    }

    /** The whole request document. */
    public String write()
    {
        StringBuilder out = new StringBuilder();
        out.append( "<?xml version=\"1.0\" encoding=\"utf-8\"?>" );
        out.append( "<v:Envelope xmlns:i=\"" ).append( XSI ).append( "\" xmlns:d=\"" ).append( XSD )
                .append( "\" xmlns:v=\"" ).append( ENV ).append( "\">" );
        out.append( "<v:Header />" );
        out.append( "<v:Body>" );
        writeBody( out );
        out.append( "</v:Body>" );
        out.append( "</v:Envelope>" );
        return out.toString();
    }

    protected abstract void writeBody( StringBuilder out );

    /**
     * Reads a response document into bodyIn: a Fault becomes a SoapFault, any other first body
     * element is handed to readBody, an empty body gives null.
     */
    public void parse( XmlPullParser parser ) throws IOException, XmlPullParserException
    {
        parser.nextTag();
        parser.require( XmlPullParser.START_TAG, ENV, "Envelope" );
        bodyIn = null;
        while ( parser.nextTag() == XmlPullParser.START_TAG )
        {
            if ( ENV.equals( parser.getNamespace() ) && "Body".equals( parser.getName() ) )
            {
                if ( parser.nextTag() == XmlPullParser.START_TAG )
                {
                    if ( ENV.equals( parser.getNamespace() ) && "Fault".equals( parser.getName() ) )
                        bodyIn = readFault( parser );
                    else
                        bodyIn = readBody( parser );
                }
                return;
            }
            // Elements before Body, the Header included, are skipped here, and nothing after Body
            // is checked. ksoap2 instead reads the Header into headerIn and requires Body and the
            // closing tags in order.
            skip( parser );
        }
        throw new XmlPullParserException( "SOAP envelope without Body", parser, null );
    }

    /** Reads the element the parser stands on (a start tag) up to and including its end tag. */
    protected abstract Object readBody( XmlPullParser parser ) throws IOException, XmlPullParserException;

    private static SoapFault readFault( XmlPullParser parser ) throws IOException, XmlPullParserException
    {
        SoapFault fault = new SoapFault();
        // The detail element is skipped here, while ksoap2 keeps it in the fault's detail field.
        while ( parser.nextTag() == XmlPullParser.START_TAG )
        {
            String name = parser.getName();
            if ( "faultcode".equals( name ) )
                fault.faultcode = readText( parser );
            else if ( "faultstring".equals( name ) )
                fault.faultstring = readText( parser );
            else if ( "faultactor".equals( name ) )
                fault.faultactor = readText( parser );
            else
                skip( parser );
        }
        return fault;
    }

    /** The text of an element with no child elements, ending on its end tag. */
    private static String readText( XmlPullParser parser ) throws IOException, XmlPullParserException
    {
        return parser.nextText();
    }

    /** Skips the element the parser stands on, with everything inside it. */
    protected static void skip( XmlPullParser parser ) throws IOException, XmlPullParserException
    {
        int depth = 1;
        while ( depth > 0 )
        {
            int event = parser.next();
            if ( event == XmlPullParser.START_TAG )
                depth++;
            else if ( event == XmlPullParser.END_TAG )
                depth--;
            else if ( event == XmlPullParser.END_DOCUMENT )
                throw new XmlPullParserException( "unexpected end of document", parser, null );
        }
    }
}
