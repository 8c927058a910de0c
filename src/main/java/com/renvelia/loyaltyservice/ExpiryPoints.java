/*
 * Holds three values, an integer, a text and a double, read from same-named properties of a ksoap2
 * SoapObject. It describes them to ksoap2 as indexes 0 to 2 through the KvmSerializable methods.
 * The index order in getProperty and getPropertyInfo, and the count of 3, must stay aligned.
 */
package com.renvelia.loyaltyservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ExpiryPoints  implements KvmSerializable{
	
	 	public int balanceTypeIdField;
	
	    public String expireOnField;
	
	    public double pointsExpiringField;
	    
	    public ExpiryPoints()
	    {
	    }
	    
	    /**
	     * Each property is optional: if it is missing, null or of another type, its field keeps
	     * its default of 0, null or 0.0.
	     */
	    public ExpiryPoints(SoapObject soapObject)
	    {
	        if (soapObject == null)
	            return;
	        if(soapObject.hasProperty("balanceTypeIdField")){
			    Object obj = soapObject.getProperty("balanceTypeIdField");
			    if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
	    	    	SoapPrimitive primitive =(SoapPrimitive) obj;
			    	// Integer.parseInt throws NumberFormatException on text such as "12.5", and
			    	// that exception escapes the constructor.
			    	balanceTypeIdField = Integer.parseInt(primitive.toString());
		    	    }else if (obj!= null && obj instanceof Number){
		    	    	balanceTypeIdField = (Integer)obj;
		    	}
	        }
	        if(soapObject.hasProperty("expireOnField")){
			    Object obj = soapObject.getProperty("expireOnField");
			    if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
	    	    	SoapPrimitive primitive =(SoapPrimitive) obj;
			    	// Stored exactly as received; no format is checked here.
			    	expireOnField = primitive.toString();
		    	    }else if (obj!= null && obj instanceof String){
		    	    	expireOnField = (String)obj;
		    	}
	        }
	        if(soapObject.hasProperty("pointsExpiringField")){
			    Object obj = soapObject.getProperty("pointsExpiringField");
			    if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
	    	    	SoapPrimitive primitive =(SoapPrimitive) obj;
			    	pointsExpiringField = Double.parseDouble(primitive.toString());
		    	    }else if (obj!= null && obj instanceof Number){
		    	    	pointsExpiringField = (Double)obj;
		    	}
	        }
	    }

	    /**
	     * Returns boxed values by autoboxing; an index outside 0 to 2 returns null.
	     */
	    public Object getProperty(int propertyIndex) {
	        switch(propertyIndex){
	        case 0:
	            return balanceTypeIdField;
	        case 1:
	            return expireOnField;
	        case 2:
	            return pointsExpiringField;
	        }
	        return null;
	    }
	
	    public int getPropertyCount() {
	        return 3;
	    }
	
	    /**
	     * Ignores incoming values, so these fields are set only by the SoapObject constructor or
	     * by direct assignment.
	     */
	    public void setProperty(int index, Object value) {
	        // nothing to do
	 	       }
	
	    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
	        switch(propertyIndex){
	        case 0:
	            info.type = PropertyInfo.INTEGER_CLASS;
	            info.name = "balanceTypeIdField";
	            break;
	        case 1:
	            info.type = PropertyInfo.STRING_CLASS;
	            info.name = "expireOnField";
	            break;
	        case 2:
	            info.type = Double.class;
	            info.name = "pointsExpiringField";
	            break;
	        }
	    }

}
