/*
 * Holds a list of Balance entries built from the child elements of a SoapObject and serves them
 * back to ksoap2 through the KvmSerializable index interface, with each element named balance.
 */
package com.renvelia.loyaltyservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("rawtypes")
public class VectorBalance extends Vector<Balance> implements KvmSerializable
{
    public VectorBalance()
    {
    }

    /**
     * Walks the children in order and turns each SoapObject child into a Balance; primitives and
     * nulls are skipped, so five children of which two are primitives give a list of three.
     */
    public VectorBalance( SoapObject soapObject )
    {
        if ( soapObject == null ) 
            return;

        if ( soapObject != null ) 
        {
            SoapObject item=null;
            for (int i =0; i< soapObject.getPropertyCount(); i++)
            { 
                Object obj = soapObject.getProperty(i); 
                if (obj!=null && obj.getClass().equals(SoapObject.class))
                 { 
                     item = (SoapObject)soapObject.getProperty(i); 
                     this.add(new Balance(item)); 
                 } 
            } 

        }
    }

    @Override
        public Object getProperty( int index )
        {
            // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size
            // minus one instead of returning null.
            return this.get( index );
        }

    @Override 
    public int getPropertyCount() {
        return this.size();
    }

    @Override 
    public void setProperty( int index, Object object ) {

    }


    /**
     * Every index gets the same name and type, since all elements are Balance objects.
     */
    @Override 
    public void getPropertyInfo( int index, Hashtable properties, PropertyInfo info ) {
        info.name="balance";
        info.type = Balance.class;
    }
}
