// Stand-in for the ksoap2 library (org.ksoap2), written for this project: only the members the app calls.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Writes a SoapObject request as the body and reads the response body into SoapObject /
 * SoapPrimitive trees.
 *
 * Request values: null is an empty element with i:null="true"; String, Integer, Long, Short,
 * Byte and Boolean are their toString() text; Float and Double only once a MarshalFloat is
 * registered; a KvmSerializable is an element whose children are its properties (so a
 * KvmSerializable list gives one repeated child per item). Anything else throws
 * RuntimeException("Cannot serialize: ...").
 */
@SuppressWarnings("rawtypes")
public class SoapSerializationEnvelope extends SoapEnvelope
{
    /**
     * true: the request element declares its namespace as the default one, so its unprefixed
     * children are in it too (as .NET services expect). false: the request element is prefixed
     * and its children are in no namespace.
     */
    public boolean dotNet;

    /** true: no i:type attributes are written. */
    public boolean implicitTypes;

    MarshalFloat floatMarshal;

    /**
     * These mappings are used only for writing here. ksoap2 also uses them to build response
     * objects of the mapped class.
     */
    private final Map<Class, String[]> mappings = new HashMap<Class, String[]>();

    public SoapSerializationEnvelope( int version )
    {
        super( version );
    }

    /** Names the XML type (namespace and name) of a KvmSerializable class, used for i:type. */
    public void addMapping( String namespace, String name, Class clazz )
    {
        mappings.put( clazz, new String[] { namespace, name } );
    }

    /**
     * The answer: throws the SoapFault read from the body; null without an answer or when the
     * response element is empty; its only child's value; or a Vector of all children's values.
     */
    public Object getResponse() throws SoapFault
    {
        if ( bodyIn instanceof SoapFault )
            throw (SoapFault) bodyIn;
        SoapObject body = (SoapObject) bodyIn;
        if ( body == null || body.getPropertyCount() == 0 )
            return null;
        if ( body.getPropertyCount() == 1 )
            return body.getProperty( 0 );
        return new Vector<Object>( body.values );
    }

    @Override
    protected void writeBody( StringBuilder out )
    {
        SoapObject request = (SoapObject) bodyOut;
        if ( dotNet )
            out.append( '<' ).append( request.name ).append( " xmlns=\"" ).append( escape( request.namespace ) ).append( "\">" );
        else
            out.append( "<n0:" ).append( request.name ).append( " xmlns:n0=\"" ).append( escape( request.namespace ) ).append( "\">" );
        for ( int i = 0; i < request.getPropertyCount(); i++ )
            writeElement( out, request.names.get( i ), request.values.get( i ) );
        out.append( dotNet ? "</" : "</n0:" ).append( request.name ).append( '>' );
    }

    private void writeElement( StringBuilder out, String name, Object value )
    {
        out.append( '<' ).append( name );
        if ( value == null )
        {
            out.append( " i:null=\"true\" />" );
            return;
        }
        if ( value instanceof KvmSerializable )
        {
            String[] type = mappings.get( value.getClass() );
            if ( !implicitTypes && type != null )
                out.append( " i:type=\"n1:" ).append( type[1] ).append( "\" xmlns:n1=\"" ).append( escape( type[0] ) ).append( '"' );
            out.append( '>' );
            KvmSerializable object = (KvmSerializable) value;
            Hashtable properties = new Hashtable();
            for ( int i = 0; i < object.getPropertyCount(); i++ )
            {
                PropertyInfo info = new PropertyInfo();
                object.getPropertyInfo( i, properties, info );
                writeElement( out, info.name, object.getProperty( i ) );
            }
        }
        else
        {
            String[] simple = simpleValue( value );
            if ( !implicitTypes )
                out.append( " i:type=\"d:" ).append( simple[0] ).append( '"' );
            out.append( '>' ).append( escape( simple[1] ) );
        }
        out.append( "</" ).append( name ).append( '>' );
    }

    /** XML Schema type name and text of a simple value. */
    private String[] simpleValue( Object value )
    {
        if ( value instanceof String )
            return new String[] { "string", (String) value };
        if ( value instanceof Integer )
            return new String[] { "int", value.toString() };
        if ( value instanceof Long )
            return new String[] { "long", value.toString() };
        if ( value instanceof Short )
            return new String[] { "short", value.toString() };
        if ( value instanceof Byte )
            return new String[] { "byte", value.toString() };
        if ( value instanceof Boolean )
            return new String[] { "boolean", value.toString() };
        if ( floatMarshal != null && value instanceof Double )
            return new String[] { "double", floatMarshal.write( (Double) value ) };
        if ( floatMarshal != null && value instanceof Float )
            return new String[] { "float", floatMarshal.write( (Float) value ) };
        throw new RuntimeException( "Cannot serialize: " + value.getClass().getName() + " " + value );
    }

    private static String escape( String text )
    {
        StringBuilder out = new StringBuilder( text.length() );
        for ( int i = 0; i < text.length(); i++ )
        {
            char c = text.charAt( i );
            switch ( c )
            {
            case '&':
                out.append( "&amp;" );
                break;
            case '<':
                out.append( "&lt;" );
                break;
            case '>':
                out.append( "&gt;" );
                break;
            case '"':
                out.append( "&quot;" );
                break;
            case '\r':
                out.append( "&#13;" );
                break;
            default:
                out.append( c );
            }
        }
        return out.toString();
    }

    /** The body's first element as a SoapObject, whatever its content. */
    @Override
    protected Object readBody( XmlPullParser parser ) throws IOException, XmlPullParserException
    {
        SoapObject body = new SoapObject( parser.getNamespace(), parser.getName() );
        readChildren( parser, body );
        return body;
    }

    /**
     * Reads the children of the element the parser stands on into object, up to its end tag.
     * Returns the element's text, which counts only when it has no child elements.
     */
    private String readChildren( XmlPullParser parser, SoapObject object ) throws IOException, XmlPullParserException
    {
        StringBuilder text = new StringBuilder();
        int event;
        while ( ( event = parser.next() ) != XmlPullParser.END_TAG )
        {
            if ( event == XmlPullParser.START_TAG )
                object.addProperty( parser.getName(), readValue( parser ) );
            else if ( event == XmlPullParser.TEXT )
                text.append( parser.getText() );
            else if ( event == XmlPullParser.END_DOCUMENT )
                throw new XmlPullParserException( "unexpected end of document", parser, null );
        }
        return text.toString();
    }

    /** null for a nil element, SoapPrimitive for text only, otherwise SoapObject. */
    private Object readValue( XmlPullParser parser ) throws IOException, XmlPullParserException
    {
        // No i:type, id or href is read here, so every element becomes SoapObject, SoapPrimitive
        // or null. ksoap2 instead turns typed elements into classes registered through addMapping
        // or a marshal such as MarshalFloat, and resolves href references.
        if ( "true".equals( parser.getAttributeValue( XSI, "nil" ) ) || "true".equals( parser.getAttributeValue( XSI, "null" ) ) )
        {
            skip( parser );
            return null;
        }
        SoapObject object = new SoapObject( parser.getNamespace(), parser.getName() );
        String text = readChildren( parser, object );
        if ( object.getPropertyCount() == 0 && text.length() > 0 )
            return new SoapPrimitive( text );
        return object;
    }
}
