/*
 * Carries nine values between a ksoap2 response and public Java fields. The SoapObject constructor
 * copies nine named properties into the fields, and getProperty, getPropertyInfo and
 * getPropertyCount describe the same nine back to ksoap2 by index. Each field's index must match
 * in those three methods, and the names in getPropertyInfo match the property names the
 * constructor reads. Values passed to setProperty are ignored, so the object is filled only by the
 * constructor or by direct field writes.
 */
package com.renvelia.loyaltyservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Balance implements KvmSerializable {
	
	
	
	 	/**
	 	 * Paired with isDefaultSpecified; the constructor reads both independently and never sets
	 	 * one from the other.
	 	 */
	 	public boolean isDefault;
	
	    public boolean isDefaultSpecified;
	
	    public double lifetimePointsBalanceDisplay;
	
	    public boolean lifetimePointsBalanceDisplaySpecified;
	
	    public String message;
	
	    public String name;
	
	    public double pointsRemaining;
	
	    public boolean pointsRemainingSpecified;
	
	    public String typeId;
	    
	    public Balance()
	    {
	    }
	    
	    /**
	     * For each of the nine property names, a missing, null or unexpected-type value leaves the
	     * field at its default (false, 0.0 or null). A SoapPrimitive is parsed from its text, and
	     * an already-typed Boolean, Number or String is used directly. A null soapObject returns
	     * at once with every field at its default.
	     */
	    public Balance(SoapObject soapObject)
	    {
	        if (soapObject == null)
	            return;
	        if(soapObject.hasProperty("IsDefault")){
			    Object obj = soapObject.getProperty("IsDefault");
			    if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
	    	    	SoapPrimitive primitive =(SoapPrimitive) obj;
			    	// Boolean.parseBoolean yields true only for the text true in any letter case,
			    	// so "True" gives true while "1" or "yes" gives false.
			    	isDefault = Boolean.parseBoolean(primitive.toString());
		    	    }else if (obj!= null && obj instanceof Boolean){
		    	    	isDefault = (Boolean)obj;
		    	}
	        }
	        // The Specified flags are plain booleans read like IsDefault; nothing here checks them
	        // before the value fields are used.
	        if(soapObject.hasProperty("IsDefaultSpecified")){
			    Object obj = soapObject.getProperty("IsDefaultSpecified");
			    if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
	    	    	SoapPrimitive primitive =(SoapPrimitive) obj;
			    	isDefaultSpecified = Boolean.parseBoolean(primitive.toString());
		    	    }else if (obj!= null && obj instanceof Boolean){
		    	    	isDefaultSpecified = (Boolean)obj;
		    	}
	        }
	        if(soapObject.hasProperty("LifetimePointsBalanceDisplay")){
			    Object obj = soapObject.getProperty("LifetimePointsBalanceDisplay");
			    if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
	    	    	SoapPrimitive primitive =(SoapPrimitive) obj;
			    	// Double.parseDouble accepts text such as "1250.5" or "1E3"; text it cannot
			    	// read throws NumberFormatException out of the constructor.
			    	lifetimePointsBalanceDisplay = Double.parseDouble(primitive.toString());
		    	    }else if (obj!= null && obj instanceof Number){
		    	    	lifetimePointsBalanceDisplay = (Double)obj;
		    	}
	        }
	        if(soapObject.hasProperty("LifetimePointsBalanceDisplaySpecified")){
			    Object obj = soapObject.getProperty("LifetimePointsBalanceDisplaySpecified");
			    if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
	    	    	SoapPrimitive primitive =(SoapPrimitive) obj;
			    	lifetimePointsBalanceDisplaySpecified = Boolean.parseBoolean(primitive.toString());
		    	    }else if (obj!= null && obj instanceof Boolean){
		    	    	lifetimePointsBalanceDisplaySpecified = (Boolean)obj;
		    	}
	        }
	        if(soapObject.hasProperty("Message")){
			    Object obj = soapObject.getProperty("Message");
			    if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
	    	    	SoapPrimitive primitive =(SoapPrimitive) obj;
			    	message = primitive.toString();
		    	    }else if (obj!= null && obj instanceof String){
		    	    	message = (String)obj;
		    	}
	        }
	        if(soapObject.hasProperty("Name")){
			    Object obj = soapObject.getProperty("Name");
			    if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
	    	    	SoapPrimitive primitive =(SoapPrimitive) obj;
			    	name = primitive.toString();
		    	    }else if (obj!= null && obj instanceof String){
		    	    	name = (String)obj;
		    	}
	        }
	        if(soapObject.hasProperty("PointsRemaining")){
			    Object obj = soapObject.getProperty("PointsRemaining");
			    if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
	    	    	SoapPrimitive primitive =(SoapPrimitive) obj;
			    	pointsRemaining = Double.parseDouble(primitive.toString());
		    	    }else if (obj!= null && obj instanceof Number){
		    	    	pointsRemaining = (Double)obj;
		    	}
	        }
	        if(soapObject.hasProperty("PointsRemainingSpecified")){
			    Object obj = soapObject.getProperty("PointsRemainingSpecified");
			    if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
	    	    	SoapPrimitive primitive =(SoapPrimitive) obj;
			    	pointsRemainingSpecified = Boolean.parseBoolean(primitive.toString());
		    	    }else if (obj!= null && obj instanceof Boolean){
		    	    	pointsRemainingSpecified = (Boolean)obj;
		    	}
	        }
	        // TypeId is kept as text here, not parsed to a number.
	        if(soapObject.hasProperty("TypeId")){
			    Object obj = soapObject.getProperty("TypeId");
			    if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
	    	    	SoapPrimitive primitive =(SoapPrimitive) obj;
			    	typeId = primitive.toString();
		    	    }else if (obj!= null && obj instanceof String){
		    	    	typeId = (String)obj;
		    	}
	        }
	    }

	    /**
	     * Index order here must match getPropertyInfo, from 0 for IsDefault through 8 for TypeId.
	     * Booleans and doubles come back boxed, and any other index returns null.
	     */
	    public Object getProperty(int propertyIndex) {
	        switch(propertyIndex){
	        case 0:
	            return isDefault;
	        case 1:
	            return isDefaultSpecified;
	        case 2:
	            return lifetimePointsBalanceDisplay;
	        case 3:
	            return lifetimePointsBalanceDisplaySpecified;
	        case 4:
	            return message;
	        case 5:
	            return name;
	        case 6:
	            return pointsRemaining;
	        case 7:
	            return pointsRemainingSpecified;
	        case 8:
	            return typeId;
	        }
	        return null;
	    }
	
	    /**
	     * Must equal the number of cases in getProperty and getPropertyInfo, so ksoap2 walks
	     * indexes 0 to 8.
	     */
	    public int getPropertyCount() {
	        return 9;
	    }
	
	    /**
	     * Values handed in are dropped, so ksoap2 cannot populate this object through this method;
	     * the SoapObject constructor has to be used.
	     */
	    public void setProperty(int index, Object value) {
	        // nothing to do
	 	       }
	
	    /**
	     * Sets only type and name on info. The Hashtable argument is not used, and an index
	     * outside 0 to 8 leaves info unchanged.
	     */
	    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
	        switch(propertyIndex){
	        case 0:
	            info.type = PropertyInfo.BOOLEAN_CLASS;
	            info.name = "IsDefault";
	            break;
	        case 1:
	            info.type = PropertyInfo.BOOLEAN_CLASS;
	            info.name = "IsDefaultSpecified";
	            break;
	        case 2:
	            info.type = Double.class;
	            info.name = "LifetimePointsBalanceDisplay";
	            break;
	        case 3:
	            info.type = PropertyInfo.BOOLEAN_CLASS;
	            info.name = "LifetimePointsBalanceDisplaySpecified";
	            break;
	        case 4:
	            info.type = PropertyInfo.STRING_CLASS;
	            info.name = "Message";
	            break;
	        case 5:
	            info.type = PropertyInfo.STRING_CLASS;
	            info.name = "Name";
	            break;
	        case 6:
	            info.type = Double.class;
	            info.name = "PointsRemaining";
	            break;
	        case 7:
	            info.type = PropertyInfo.BOOLEAN_CLASS;
	            info.name = "PointsRemainingSpecified";
	            break;
	        case 8:
	            info.type = PropertyInfo.STRING_CLASS;
	            info.name = "TypeId";
	            break;
	        }
	    }

}
