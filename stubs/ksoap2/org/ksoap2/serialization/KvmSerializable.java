// Stand-in for the ksoap2 library (org.ksoap2), written for this project: only the members the app calls.
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * An object written as an element whose children are its indexed properties: getPropertyInfo
 * gives each child's name, getProperty its value.
 */
@SuppressWarnings("rawtypes")
public interface KvmSerializable
{
    Object getProperty( int index );

    int getPropertyCount();

    void setProperty( int index, Object value );

    void getPropertyInfo( int index, Hashtable properties, PropertyInfo info );
}
