// Stand-in for the ksoap2 library (org.ksoap2), written for this project: only the members the app calls.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.HttpResponseException;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Sends an envelope to a URL by HTTP POST and reads the answer into the envelope's bodyIn.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class HttpTransportSE
{
    private final String url;

    private final int timeout;

    /** true: requestDump and responseDump keep the raw request and response text. */
    public boolean debug;

    public String requestDump;

    public String responseDump;

    /** timeout in milliseconds, for connecting and for each read. */
    public HttpTransportSE( String url, int timeout )
    {
        this.url = url;
        this.timeout = timeout;
    }

    public void call( String soapAction, SoapEnvelope envelope ) throws IOException, XmlPullParserException
    {
        call( soapAction, envelope, null );
    }

    /**
     * POSTs the envelope with the SOAPAction header and the given extra headers. A 2xx or 500
     * answer is parsed into envelope.bodyIn (a SOAP Fault becomes a SoapFault there; an empty 2xx
     * answer gives null); any other status throws HttpResponseException. Returns the response
     * headers.
     */
    public List call( String soapAction, SoapEnvelope envelope, List headers ) throws IOException, XmlPullParserException
    {
        envelope.bodyIn = null;
        byte[] request = envelope.write().getBytes( StandardCharsets.UTF_8 );
        if ( debug )
            requestDump = new String( request, StandardCharsets.UTF_8 );

        HttpURLConnection connection = (HttpURLConnection) new URL( url ).openConnection();
        try
        {
            connection.setConnectTimeout( timeout );
            connection.setReadTimeout( timeout );
            connection.setDoOutput( true );
            connection.setRequestMethod( "POST" );
            // The SOAPAction header is always sent, wrapped in quotes, and the Content-Type is
            // always text/xml, whatever the envelope's SOAP version; ksoap2 itself sends a given
            // action as it is, leaves SOAPAction out for a SOAP 1.2 envelope and sends
            // application/soap+xml for it.
            connection.setRequestProperty( "SOAPAction", "\"" + soapAction + "\"" );
            connection.setRequestProperty( "Content-Type", "text/xml;charset=utf-8" );
            if ( headers != null )
            {
                for ( Object header : (List<Object>) headers )
                {
                    HeaderProperty property = (HeaderProperty) header;
                    if ( property.getKey() != null && property.getValue() != null )
                        connection.setRequestProperty( property.getKey(), property.getValue() );
                }
            }
            connection.setFixedLengthStreamingMode( request.length );
            OutputStream os = connection.getOutputStream();
            os.write( request );
            os.close();

            int status = connection.getResponseCode();
            boolean ok = status >= 200 && status < 300;
            // No Accept-Encoding header is sent and the body is read as it arrives, with no gzip
            // decoding; ksoap2 itself asks for gzip and unpacks a gzip answer.
            InputStream is = ok ? connection.getInputStream() : connection.getErrorStream();
            byte[] response = is == null ? new byte[0] : readAll( is );
            if ( debug )
                responseDump = new String( response, StandardCharsets.UTF_8 );

            List<HeaderProperty> responseHeaders = new ArrayList<HeaderProperty>();
            for ( Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet() )
            {
                if ( entry.getKey() != null )
                    for ( String value : entry.getValue() )
                        responseHeaders.add( new HeaderProperty( entry.getKey(), value ) );
            }

            if ( ok && response.length == 0 )
                return responseHeaders;
            // The status is reported through Apache's
            // org.apache.http.client.HttpResponseException; ksoap2 throws its own
            // org.ksoap2.transport.HttpResponseException instead.
            if ( !ok && ( status != HttpURLConnection.HTTP_INTERNAL_ERROR || response.length == 0 ) )
                throw new HttpResponseException( status, connection.getResponseMessage() );

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware( true );
            XmlPullParser parser = factory.newPullParser();
            parser.setInput( new ByteArrayInputStream( response ), null );
            try
            {
                envelope.parse( parser );
            }
            catch ( XmlPullParserException e )
            {
                if ( ok )
                    throw e;
                // a 500 answer that is no SOAP envelope
                throw new HttpResponseException( status, connection.getResponseMessage() );
            }
            return responseHeaders;
        }
        finally
        {
            connection.disconnect();
        }
    }

    private static byte[] readAll( InputStream is ) throws IOException
    {
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ( ( n = is.read( buffer ) ) != -1 )
                out.write( buffer, 0, n );
            return out.toByteArray();
        }
        finally
        {
            is.close();
        }
    }
}
