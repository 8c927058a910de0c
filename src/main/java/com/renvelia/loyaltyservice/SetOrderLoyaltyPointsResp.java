/*
 * Holds the values of a loyalty-points order response and moves them between a ksoap2 SoapObject
 * and plain Java fields. The SoapObject constructor reads each named property, parsing the text of
 * a SoapPrimitive or taking an already typed value, and leaves any absent or null property at its
 * Java default. getPropertyCount, getProperty and getPropertyInfo expose the same thirteen values
 * by index 0 to 12 for ksoap2 serialization. The case numbers in the two switches must stay in
 * step, so that index n returns the field that getPropertyInfo names for n. Each amount and the
 * order id has a paired Specified flag that travels as its own property.
 */
package com.renvelia.loyaltyservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SetOrderLoyaltyPointsResp implements KvmSerializable
{
    public double orderAmt;

    /**
     * Read only from the OrderAmtSpecified property, never inferred from whether OrderAmt was
     * present, so a response can carry an amount while this stays false.
     */
    public boolean orderAmtSpecified;

    /**
     * Stays 0 when OrderId is missing, so 0 cannot be told apart from an absent id without
     * orderIdSpecified.
     */
    public long orderId;

    public boolean orderIdSpecified;

    public double redeemAmt;

    public boolean redeemAmtSpecified;

    public double redeemPoints;

    public boolean redeemPointsSpecified;

    public double totalCharges;

    public boolean totalChargesSpecified;

    public double totalPrice;

    public boolean totalPriceSpecified;

    /**
     * Stays null when ErrDesc is absent or null in the response.
     */
    public String errDesc;

    /**
     * Leaves every number at 0, every flag false and errDesc null, the same state a null
     * SoapObject gives the other constructor.
     */
    public SetOrderLoyaltyPointsResp()
    {
    }

    public SetOrderLoyaltyPointsResp( SoapObject soapObject )
    {
        if ( soapObject == null ) 
            return;

        // Each property is checked with hasProperty first, so a missing element keeps its default
        // instead of failing the whole parse.
        if ( soapObject.hasProperty( "OrderAmt" ) )
        {
            Object obj = soapObject.getProperty( "OrderAmt" );
            // The exact-class test means a subclass of SoapPrimitive is not parsed here and falls
            // through to the instanceof branch below.
            if ( obj != null && obj.getClass().equals( SoapPrimitive.class ) )
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                // The text is parsed as a decimal, for example "12.50" gives 12.5; text that is
                // not a number throws NumberFormatException out of the constructor.
                orderAmt = Double.parseDouble( primitive.toString() );
            }
            else if (obj!= null && obj instanceof Number){
                orderAmt =
                (Double)obj;
            }
        }
        if ( soapObject.hasProperty( "OrderAmtSpecified" ) )
        {
            Object obj = soapObject.getProperty( "OrderAmtSpecified" );
            if ( obj != null && obj.getClass().equals( SoapPrimitive.class ) )
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                // parseBoolean gives true only for "true" in any letter case, so "1" or "yes" give
                // false rather than an error.
                orderAmtSpecified = Boolean.parseBoolean( primitive.toString() );
            }
            else if (obj!= null && obj instanceof Boolean){
                orderAmtSpecified =
                (Boolean)obj;
            }
        }
        if ( soapObject.hasProperty( "OrderId" ) )
        {
            Object obj = soapObject.getProperty( "OrderId" );
            if ( obj != null && obj.getClass().equals( SoapPrimitive.class ) )
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                // parseLong accepts only whole numbers, so "12345" gives 12345 while "12.0" throws
                // NumberFormatException.
                orderId = Long.parseLong( primitive.toString() );
            }
            else if (obj!= null && obj instanceof Number){
                // longValue drops any fraction, so a Number holding 7.9 gives 7.
                orderId =
                ((Number)obj).longValue();
            }
        }
        if ( soapObject.hasProperty( "OrderIdSpecified" ) )
        {
            Object obj = soapObject.getProperty( "OrderIdSpecified" );
            if ( obj != null && obj.getClass().equals( SoapPrimitive.class ) )
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                orderIdSpecified = Boolean.parseBoolean( primitive.toString() );
            }
            else if (obj!= null && obj instanceof Boolean){
                orderIdSpecified =
                (Boolean)obj;
            }
        }
        if ( soapObject.hasProperty( "RedeemAmt" ) )
        {
            Object obj = soapObject.getProperty( "RedeemAmt" );
            if ( obj != null && obj.getClass().equals( SoapPrimitive.class ) )
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                // Parsed the same way as OrderAmt, so a value of "3.25" gives 3.25.
                redeemAmt = Double.parseDouble( primitive.toString() );
            }
            else if (obj!= null && obj instanceof Number){
                redeemAmt =
                (Double)obj;
            }
        }
        if ( soapObject.hasProperty( "RedeemAmtSpecified" ) )
        {
            Object obj = soapObject.getProperty( "RedeemAmtSpecified" );
            if ( obj != null && obj.getClass().equals( SoapPrimitive.class ) )
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                redeemAmtSpecified = Boolean.parseBoolean( primitive.toString() );
            }
            else if (obj!= null && obj instanceof Boolean){
                redeemAmtSpecified =
                (Boolean)obj;
            }
        }
        if ( soapObject.hasProperty( "RedeemPoints" ) )
        {
            Object obj = soapObject.getProperty( "RedeemPoints" );
            if ( obj != null && obj.getClass().equals( SoapPrimitive.class ) )
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                // Points are parsed as a double, so fractional point values such as "10.5" keep
                // their fraction.
                redeemPoints = Double.parseDouble( primitive.toString() );
            }
            else if (obj!= null && obj instanceof Number){
                redeemPoints =
                (Double)obj;
            }
        }
        if ( soapObject.hasProperty( "RedeemPointsSpecified" ) )
        {
            Object obj = soapObject.getProperty( "RedeemPointsSpecified" );
            if ( obj != null && obj.getClass().equals( SoapPrimitive.class ) )
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                redeemPointsSpecified = Boolean.parseBoolean( primitive.toString() );
            }
            else if (obj!= null && obj instanceof Boolean){
                redeemPointsSpecified =
                (Boolean)obj;
            }
        }
        if ( soapObject.hasProperty( "TotalCharges" ) )
        {
            Object obj = soapObject.getProperty( "TotalCharges" );
            if ( obj != null && obj.getClass().equals( SoapPrimitive.class ) )
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                // TotalCharges follows the same read order as the other amounts: primitive text
                // first, then a typed Number.
                totalCharges = Double.parseDouble( primitive.toString() );
            }
            else if (obj!= null && obj instanceof Number){
                totalCharges =
                (Double)obj;
            }
        }
        if ( soapObject.hasProperty( "TotalChargesSpecified" ) )
        {
            Object obj = soapObject.getProperty( "TotalChargesSpecified" );
            if ( obj != null && obj.getClass().equals( SoapPrimitive.class ) )
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                totalChargesSpecified = Boolean.parseBoolean( primitive.toString() );
            }
            else if (obj!= null && obj instanceof Boolean){
                totalChargesSpecified =
                (Boolean)obj;
            }
        }
        if ( soapObject.hasProperty( "TotalPrice" ) )
        {
            Object obj = soapObject.getProperty( "TotalPrice" );
            if ( obj != null && obj.getClass().equals( SoapPrimitive.class ) )
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                // TotalPrice is read independently of TotalCharges; neither value is derived from
                // the other.
                totalPrice = Double.parseDouble( primitive.toString() );
            }
            else if (obj!= null && obj instanceof Number){
                totalPrice =
                (Double)obj;
            }
        }
        if ( soapObject.hasProperty( "TotalPriceSpecified" ) )
        {
            Object obj = soapObject.getProperty( "TotalPriceSpecified" );
            if ( obj != null && obj.getClass().equals( SoapPrimitive.class ) )
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                totalPriceSpecified = Boolean.parseBoolean( primitive.toString() );
            }
            else if (obj!= null && obj instanceof Boolean){
                totalPriceSpecified =
                (Boolean)obj;
            }
        }
        if ( soapObject.hasProperty( "ErrDesc" ) )
        {
            Object obj = soapObject.getProperty( "ErrDesc" );
            if ( obj != null && obj.getClass().equals( SoapPrimitive.class ) )
            {
                SoapPrimitive primitive =(SoapPrimitive)obj;
                // The text is taken as it is, with no trimming or parsing.
                errDesc = primitive.toString();
            }
            else if (obj!= null && obj instanceof String){
                errDesc =
                (String)obj;
            }
        }
    }

    /**
     * Returns each field boxed, so a double comes back as Double and a long as Long, matching the
     * types set in getPropertyInfo.
     */
    @Override
        public Object getProperty( int index )
        {
            switch ( index )
            {
                 case 0:
                return orderAmt;

                case 1:
                return orderAmtSpecified;

                case 2:
                return orderId;

                case 3:
                return orderIdSpecified;

                case 4:
                return redeemAmt;

                case 5:
                return redeemAmtSpecified;

                case 6:
                return redeemPoints;

                case 7:
                return redeemPointsSpecified;

                case 8:
                return totalCharges;

                case 9:
                return totalChargesSpecified;

                case 10:
                return totalPrice;

                case 11:
                return totalPriceSpecified;

                case 12:
                return errDesc;

                // An index outside 0 to 12 gives null rather than an exception.
                default:
                return null;
            }
        }

        /**
         * Must equal the number of cases in getProperty and getPropertyInfo; raising it without
         * adding cases would make the serializer meet null values and empty infos.
         */
        @Override
        public int         getPropertyCount () { return 13; };

        @Override
        public void setProperty( int index, Object value )
        {
        }

        /**
         * Fills in the element name and type ksoap2 uses for the value at the same index that
         * getProperty returns.
         */
        @Override
        public void getPropertyInfo( int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info )
        {
            switch ( index )
            {
                 case 0:
                // Double.class matches the Double produced when getProperty boxes orderAmt.
                info.type = Double.class;
                info.name = "OrderAmt";
                break;

                case 1:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "OrderAmtSpecified";
                break;

                case 2:
                // Long.class matches the Long produced when getProperty boxes orderId.
                info.type = Long.class;
                info.name = "OrderId";
                break;

                case 3:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "OrderIdSpecified";
                break;

                case 4:
                info.type = Double.class;
                info.name = "RedeemAmt";
                break;

                case 5:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "RedeemAmtSpecified";
                break;

                case 6:
                info.type = Double.class;
                info.name = "RedeemPoints";
                break;

                case 7:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "RedeemPointsSpecified";
                break;

                case 8:
                info.type = Double.class;
                info.name = "TotalCharges";
                break;

                case 9:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "TotalChargesSpecified";
                break;

                case 10:
                info.type = Double.class;
                info.name = "TotalPrice";
                break;

                case 11:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "TotalPriceSpecified";
                break;

                case 12:
                // ErrDesc is declared as a string, so a null errDesc is still described with the
                // string type.
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ErrDesc";
                break;

                // An unknown index leaves info unchanged.
                default:
                break;
            }
        }
}
