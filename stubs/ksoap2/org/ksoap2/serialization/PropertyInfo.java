// Stand-in for the ksoap2 library (org.ksoap2), written for this project: only the members the app calls.
package org.ksoap2.serialization;

import java.util.Vector;

/**
 * Name and type of one property of a KvmSerializable, filled in by its getPropertyInfo.
 */
@SuppressWarnings("rawtypes")
public class PropertyInfo
{
    public static final Class STRING_CLASS = String.class;

    public static final Class INTEGER_CLASS = Integer.class;

    public static final Class BOOLEAN_CLASS = Boolean.class;

    public static final Class VECTOR_CLASS = Vector.class;

    public String name;

    /**
     * type starts null here; ksoap2 starts it at OBJECT_CLASS.
     */
    public Object type;
}
