/*
 * Holds a list of integers parsed from the primitive children of a SoapObject and exposes them to
 * ksoap2 by index, each written as an element named int.
 */
package com.renvelia.loyaltyservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("rawtypes")
public class VectorInt32 extends Vector<Number> implements KvmSerializable
{
    public VectorInt32()
    {
    }

    /**
     * A null SoapObject leaves the list empty, the same as the no-argument constructor.
     */
    public VectorInt32( SoapObject soapObject )
    {
        if ( soapObject == null ) 
            return;

        if ( soapObject != null ) 
        {
            for (int i =0; i< soapObject.getPropertyCount(); i++)
            { 
                Object obj = soapObject.getProperty(i); 
                // Nested SoapObject children and nulls are skipped, so only primitive values reach
                // the list.
                if (obj!=null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive primitive = (SoapPrimitive)soapObject.getProperty(i);
                    // parseInt accepts only whole numbers within int range, so "42" gives 42 while
                    // "4.0" or "3000000000" throw NumberFormatException and abort construction.
                    this.add(Integer.parseInt(primitive.toString()));
                } 
            } 

        }
    }

    @Override
        public Object getProperty( int index )
        {
            return this.get( index );
        }

    @Override 
    public int getPropertyCount() {
        return this.size();
    }

    @Override 
    public void setProperty( int index, Object object ) {

    }


    @Override 
    public void getPropertyInfo( int index, Hashtable properties, PropertyInfo info ) {
        info.name="int";
        // Declared as int.class while elements are stored as boxed Integer values, since the list
        // holds Number objects.
        info.type = int.class;
    }
}
