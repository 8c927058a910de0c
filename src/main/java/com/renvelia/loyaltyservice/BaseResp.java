/*
 * Holds one string read from the ErrDesc property of a ksoap2 SoapObject and exposes it back to
 * ksoap2 as property index 0 through the KvmSerializable methods.
 */
package com.renvelia.loyaltyservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BaseResp implements KvmSerializable {
	
	
	 	public String errDesc;
	
	    public BaseResp()
	    {
	    }
	    
	    /**
	     * A null object, or an ErrDesc that is absent, null or not text, leaves errDesc null; a
	     * SoapPrimitive is turned into its text.
	     */
	    public BaseResp(SoapObject soapObject)
	    {
	        if (soapObject == null)
	            return;
	        if(soapObject.hasProperty("ErrDesc")){
			    Object obj = soapObject.getProperty("ErrDesc");
			    if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
	    	    	SoapPrimitive primitive =(SoapPrimitive) obj;
			    	errDesc = primitive.toString();
		    	    }else if (obj!= null && obj instanceof String){
		    	    	errDesc = (String)obj;
		    	}
	        }
	    }

	    public Object getProperty(int propertyIndex) {
	        switch(propertyIndex){
	        case 0:
	            return errDesc;
	        }
	        return null;
	    }
	
	    public int getPropertyCount() {
	        return 1;
	    }
	
	    /**
	     * Values passed in are dropped, so only the SoapObject constructor fills errDesc.
	     */
	    public void setProperty(int index, Object value) {
	        // nothing to do
	 	       }
	
	    /**
	     * Any index other than 0 leaves info unchanged.
	     */
	    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
	        switch(propertyIndex){
	        case 0:
	            info.type = PropertyInfo.STRING_CLASS;
	            info.name = "ErrDesc";
	            break;
	        }
	    }

}
