// Stand-in for the ksoap2 library (org.ksoap2), written for this project: only the members the app calls.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * A named element with ordered, named properties: a request built with addProperty, or a
 * response element whose children are SoapPrimitive (text), SoapObject (child elements, or
 * empty) or null (nil).
 */
public class SoapObject
{
    final String namespace;

    final String name;

    final List<String> names = new ArrayList<String>();

    final List<Object> values = new ArrayList<Object>();

    public SoapObject( String namespace, String name )
    {
        this.namespace = namespace;
        this.name = name;
    }

    /** Adds a property after the existing ones; it is written as a child element in this order. */
    public SoapObject addProperty( String name, Object value )
    {
        names.add( name );
        values.add( value );
        return this;
    }

    public int getPropertyCount()
    {
        return values.size();
    }

    public Object getProperty( int index )
    {
        return values.get( index );
    }

    /** The value of the first property with this name; throws RuntimeException when there is none. */
    public Object getProperty( String name )
    {
        int index = names.indexOf( name );
        if ( index < 0 )
            throw new RuntimeException( "illegal property: " + name );
        return values.get( index );
    }

    public boolean hasProperty( String name )
    {
        return names.contains( name );
    }
}
