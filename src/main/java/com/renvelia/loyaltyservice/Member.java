/*
 * Maps one loyalty-club member record between a ksoap2 SoapObject and plain public Java fields.
 * The SoapObject constructor reads each element by its wire name, turns text primitives into
 * String, boolean, int or long values, and wraps the four list elements in Vector types. Elements
 * that are absent or null leave the field at its Java default. For outgoing serialization, the
 * KvmSerializable methods expose the same 41 fields by position: getPropertyCount sets the upper
 * bound, getPropertyInfo names and types slot i, and getProperty returns its value. All three must
 * follow one index order, which is the alphabetical order of the wire names.
 */
package com.renvelia.loyaltyservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Holds the member as mutable public fields with no accessors or validation. Callers can assign
 * fields directly before serialization, and getProperty hands those same references out as they
 * are.
 */
public class Member implements KvmSerializable {
    /**
     * Each String field below stays null unless the response carries a matching non-null element,
     * so callers must allow for null on every one of them.
     */
    public String address;
    /**
     * Set only when the response contains a BalanceList element; otherwise it stays null, and slot
     * 1 then serializes a null value.
     */
    public VectorBalance balanceList;
    public String cardNumber;
    public String clubId;
    public String clubName;
    public String dateOfBirth;
    /**
     * Companion flag read from its own DateOfBirthSpecified element. The constructor never derives
     * it from whether DateOfBirth was present, so a response that carries a date but no flag
     * leaves this false. Every other *Specified field below behaves the same way.
     */
    public boolean dateOfBirthSpecified;
    public String eMail;
    public String expiryDate;
    public boolean expiryDateSpecified;
    public String firstName;
    public String gender;
    public String homePhone;
    /**
     * Defaults to 0 when the element is absent, which cannot be told apart from a real zero.
     * householdIncomeSpecified, at slot 14, is the separate flag that travels with it.
     */
    public int householdIncome;
    public boolean householdIncomeSpecified;
    public boolean isProfileComplete;
    public boolean isProfileCompleteSpecified;
    public String lastName;
    public int levelId;
    public boolean levelIdSpecified;
    public String levelName;
    /**
     * The only long-valued field. It is parsed with the 64-bit parser and serialized as Long at
     * slot 21, unlike the int fields.
     */
    public long loyaltyRequestId;
    public boolean loyaltyRequestIdSpecified;
    public String mailingFrequency;
    public String maritalStatus;
    /**
     * Kept as text rather than parsed, so a digit string such as "007" keeps its leading zeros.
     */
    public String memberId;
    public boolean membershipActivated;
    public boolean membershipActivatedSpecified;
    public String mobilePhone;
    public String password;
    public int personsInHousehold;
    public boolean personsInHouseholdSpecified;
    /**
     * The list fields each wrap a nested SoapObject. preferenceList and preferredGenres share the
     * VectorInt32 type but are built as separate instances from separate elements.
     */
    public VectorExpiryPoints pointsExpiryList;
    public VectorInt32 preferenceList;
    public VectorInt32 preferredGenres;
    public boolean sendNewsletter;
    public boolean sendNewsletterSpecified;
    public String status;
    public String userName;
    public boolean wishToReceiveSMS;
    public boolean wishToReceiveSMSSpecified;

    /**
     * Leaves every field at its Java default: null for strings and lists, false for flags, 0 for
     * ints and 0L for loyaltyRequestId. This suits building a member in code and assigning fields
     * before sending it.
     */
    public Member() {
    }

    /**
     * Copies values out of a parsed SOAP element by name. A null soapObject gives the same
     * all-default state as the no-arg constructor. The blocks are independent: a missing name, a
     * null value or a value of an unexpected scalar type is skipped silently. Malformed numeric
     * text, or a list element that is not a SoapObject, throws out of the constructor instead.
     */
    public Member(SoapObject soapObject) {
        if (soapObject != null) {
            // hasProperty keeps an absent element from reaching getProperty, so a response that
            // omits Address simply leaves address null. Every block below repeats this guard.
            if (soapObject.hasProperty("Address")) {
                Object property = soapObject.getProperty("Address");
                // The class test is exact, so only a SoapPrimitive itself takes this branch, not a
                // subclass. Its toString gives the element's text; for example, a ClubId element
                // whose text is ABC yields "ABC".
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    address = primitive.toString();
                } else if (property != null && property instanceof String) {
                    address = (String) property;
                }
            }

            if (soapObject.hasProperty("BalanceList")) {
                // The cast requires BalanceList to arrive as a nested SoapObject; a primitive in
                // that position raises ClassCastException. A value that is present but null is not
                // filtered out here and goes straight to the VectorBalance constructor.
                SoapObject list = (SoapObject) soapObject.getProperty("BalanceList");
                balanceList = new VectorBalance(list);
            }

            if (soapObject.hasProperty("CardNumber")) {
                Object property = soapObject.getProperty("CardNumber");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    cardNumber = primitive.toString();
                } else if (property != null && property instanceof String) {
                    cardNumber = (String) property;
                }
            }

            if (soapObject.hasProperty("ClubId")) {
                Object property = soapObject.getProperty("ClubId");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    clubId = primitive.toString();
                } else if (property != null && property instanceof String) {
                    clubId = (String) property;
                }
            }

            if (soapObject.hasProperty("ClubName")) {
                Object property = soapObject.getProperty("ClubName");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    clubName = primitive.toString();
                } else if (property != null && property instanceof String) {
                    clubName = (String) property;
                }
            }

            if (soapObject.hasProperty("DateOfBirth")) {
                Object property = soapObject.getProperty("DateOfBirth");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    dateOfBirth = primitive.toString();
                } else if (property != null && property instanceof String) {
                    dateOfBirth = (String) property;
                }
            }

            if (soapObject.hasProperty("DateOfBirthSpecified")) {
                Object property = soapObject.getProperty("DateOfBirthSpecified");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    // Boolean.parseBoolean is lenient. "true" in any letter case gives true, and
                    // every other text, such as "1" or "yes", gives false rather than throwing.
                    // The same applies to every boolean field below.
                    dateOfBirthSpecified = Boolean.parseBoolean(primitive.toString());
                } else if (property != null && property instanceof Boolean) {
                    dateOfBirthSpecified = (Boolean) property;
                }
            }

            if (soapObject.hasProperty("EMail")) {
                Object property = soapObject.getProperty("EMail");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    eMail = primitive.toString();
                } else if (property != null && property instanceof String) {
                    eMail = (String) property;
                }
            }

            if (soapObject.hasProperty("ExpiryDate")) {
                Object property = soapObject.getProperty("ExpiryDate");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    expiryDate = primitive.toString();
                } else if (property != null && property instanceof String) {
                    expiryDate = (String) property;
                }
            }

            if (soapObject.hasProperty("ExpiryDateSpecified")) {
                Object property = soapObject.getProperty("ExpiryDateSpecified");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    expiryDateSpecified = Boolean.parseBoolean(primitive.toString());
                } else if (property != null && property instanceof Boolean) {
                    expiryDateSpecified = (Boolean) property;
                }
            }

            if (soapObject.hasProperty("FirstName")) {
                Object property = soapObject.getProperty("FirstName");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    firstName = primitive.toString();
                } else if (property != null && property instanceof String) {
                    firstName = (String) property;
                }
            }

            if (soapObject.hasProperty("Gender")) {
                Object property = soapObject.getProperty("Gender");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    gender = primitive.toString();
                } else if (property != null && property instanceof String) {
                    gender = (String) property;
                }
            }

            if (soapObject.hasProperty("HomePhone")) {
                Object property = soapObject.getProperty("HomePhone");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    homePhone = primitive.toString();
                } else if (property != null && property instanceof String) {
                    homePhone = (String) property;
                }
            }

            if (soapObject.hasProperty("HouseholdIncome")) {
                Object property = soapObject.getProperty("HouseholdIncome");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    // Integer.parseInt is strict. "42" gives 42, but text such as "42.0", or a
                    // value past 2147483647 such as "3000000000", throws NumberFormatException out
                    // of the constructor.
                    householdIncome = Integer.parseInt(primitive.toString());
                } else if (property != null && property instanceof Number) {
                    householdIncome = (Integer) property;
                }
            }

            if (soapObject.hasProperty("HouseholdIncomeSpecified")) {
                Object property = soapObject.getProperty("HouseholdIncomeSpecified");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    householdIncomeSpecified = Boolean.parseBoolean(primitive.toString());
                } else if (property != null && property instanceof Boolean) {
                    householdIncomeSpecified = (Boolean) property;
                }
            }

            if (soapObject.hasProperty("IsProfileComplete")) {
                Object property = soapObject.getProperty("IsProfileComplete");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    isProfileComplete = Boolean.parseBoolean(primitive.toString());
                } else if (property != null && property instanceof Boolean) {
                    isProfileComplete = (Boolean) property;
                }
            }

            if (soapObject.hasProperty("IsProfileCompleteSpecified")) {
                Object property = soapObject.getProperty("IsProfileCompleteSpecified");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    isProfileCompleteSpecified = Boolean.parseBoolean(primitive.toString());
                } else if (property != null && property instanceof Boolean) {
                    isProfileCompleteSpecified = (Boolean) property;
                }
            }

            if (soapObject.hasProperty("LastName")) {
                Object property = soapObject.getProperty("LastName");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    lastName = primitive.toString();
                } else if (property != null && property instanceof String) {
                    lastName = (String) property;
                }
            }

            // LevelId and LevelIdSpecified are stored independently. For example, a LevelId of 3
            // with no LevelIdSpecified element leaves levelId at 3 and levelIdSpecified false.
            if (soapObject.hasProperty("LevelId")) {
                Object property = soapObject.getProperty("LevelId");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    levelId = Integer.parseInt(primitive.toString());
                } else if (property != null && property instanceof Number) {
                    levelId = (Integer) property;
                }
            }

            if (soapObject.hasProperty("LevelIdSpecified")) {
                Object property = soapObject.getProperty("LevelIdSpecified");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    levelIdSpecified = Boolean.parseBoolean(primitive.toString());
                } else if (property != null && property instanceof Boolean) {
                    levelIdSpecified = (Boolean) property;
                }
            }

            if (soapObject.hasProperty("LevelName")) {
                Object property = soapObject.getProperty("LevelName");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    levelName = primitive.toString();
                } else if (property != null && property instanceof String) {
                    levelName = (String) property;
                }
            }

            if (soapObject.hasProperty("LoyaltyRequestId")) {
                Object property = soapObject.getProperty("LoyaltyRequestId");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    // Long.parseLong accepts the full 64-bit range, so "3000000000" parses to
                    // 3000000000L, where the int fields' parser would throw.
                    loyaltyRequestId = Long.parseLong(primitive.toString());
                } else if (property != null && property instanceof Number) {
                    // Unlike the int fields, this accepts any Number and narrows it through
                    // longValue(). An Integer 7 becomes 7L, and a Double 7.9 becomes 7L by
                    // truncation.
                    Number number = (Number) property;
                    loyaltyRequestId = number.longValue();
                }
            }

            if (soapObject.hasProperty("LoyaltyRequestIdSpecified")) {
                Object property = soapObject.getProperty("LoyaltyRequestIdSpecified");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    loyaltyRequestIdSpecified = Boolean.parseBoolean(primitive.toString());
                } else if (property != null && property instanceof Boolean) {
                    loyaltyRequestIdSpecified = (Boolean) property;
                }
            }

            if (soapObject.hasProperty("MailingFrequency")) {
                Object property = soapObject.getProperty("MailingFrequency");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    mailingFrequency = primitive.toString();
                } else if (property != null && property instanceof String) {
                    mailingFrequency = (String) property;
                }
            }

            if (soapObject.hasProperty("MaritalStatus")) {
                Object property = soapObject.getProperty("MaritalStatus");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    maritalStatus = primitive.toString();
                } else if (property != null && property instanceof String) {
                    maritalStatus = (String) property;
                }
            }

            if (soapObject.hasProperty("MemberId")) {
                Object property = soapObject.getProperty("MemberId");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    memberId = primitive.toString();
                } else if (property != null && property instanceof String) {
                    memberId = (String) property;
                }
            }

            // The activation value and its Specified flag are read from separate elements.
            // Serialization sends both back at slots 26 and 27, whatever their values are.
            if (soapObject.hasProperty("MembershipActivated")) {
                Object property = soapObject.getProperty("MembershipActivated");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    membershipActivated = Boolean.parseBoolean(primitive.toString());
                } else if (property != null && property instanceof Boolean) {
                    membershipActivated = (Boolean) property;
                }
            }

            if (soapObject.hasProperty("MembershipActivatedSpecified")) {
                Object property = soapObject.getProperty("MembershipActivatedSpecified");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    membershipActivatedSpecified = Boolean.parseBoolean(primitive.toString());
                } else if (property != null && property instanceof Boolean) {
                    membershipActivatedSpecified = (Boolean) property;
                }
            }

            if (soapObject.hasProperty("MobilePhone")) {
                Object property = soapObject.getProperty("MobilePhone");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    mobilePhone = primitive.toString();
                } else if (property != null && property instanceof String) {
                    mobilePhone = (String) property;
                }
            }

            // Read like any other string. The same value is returned at slot 29 when this object
            // is serialized, so it leaves exactly as it was received or assigned.
            if (soapObject.hasProperty("Password")) {
                Object property = soapObject.getProperty("Password");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    password = primitive.toString();
                } else if (property != null && property instanceof String) {
                    password = (String) property;
                }
            }

            if (soapObject.hasProperty("PersonsInHousehold")) {
                Object property = soapObject.getProperty("PersonsInHousehold");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    personsInHousehold = Integer.parseInt(primitive.toString());
                } else if (property != null && property instanceof Number) {
                    personsInHousehold = (Integer) property;
                }
            }

            if (soapObject.hasProperty("PersonsInHouseholdSpecified")) {
                Object property = soapObject.getProperty("PersonsInHouseholdSpecified");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    personsInHouseholdSpecified = Boolean.parseBoolean(primitive.toString());
                } else if (property != null && property instanceof Boolean) {
                    personsInHouseholdSpecified = (Boolean) property;
                }
            }

            if (soapObject.hasProperty("PointsExpiryList")) {
                // Follows the BalanceList rule: the element must be a nested SoapObject, and it is
                // wrapped without any further check.
                SoapObject list = (SoapObject) soapObject.getProperty("PointsExpiryList");
                pointsExpiryList = new VectorExpiryPoints(list);
            }

            if (soapObject.hasProperty("PreferenceList")) {
                SoapObject list = (SoapObject) soapObject.getProperty("PreferenceList");
                preferenceList = new VectorInt32(list);
            }

            if (soapObject.hasProperty("PreferredGenres")) {
                // Built as a separate VectorInt32 from preferenceList, so the two lists never
                // share an instance even when their contents match.
                SoapObject list = (SoapObject) soapObject.getProperty("PreferredGenres");
                preferredGenres = new VectorInt32(list);
            }

            if (soapObject.hasProperty("SendNewsletter")) {
                Object property = soapObject.getProperty("SendNewsletter");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    // For example, a SendNewsletter text of "TRUE" gives true, while "false" or
                    // "0" both give false.
                    sendNewsletter = Boolean.parseBoolean(primitive.toString());
                } else if (property != null && property instanceof Boolean) {
                    sendNewsletter = (Boolean) property;
                }
            }

            if (soapObject.hasProperty("SendNewsletterSpecified")) {
                Object property = soapObject.getProperty("SendNewsletterSpecified");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    sendNewsletterSpecified = Boolean.parseBoolean(primitive.toString());
                } else if (property != null && property instanceof Boolean) {
                    sendNewsletterSpecified = (Boolean) property;
                }
            }

            if (soapObject.hasProperty("Status")) {
                Object property = soapObject.getProperty("Status");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    status = primitive.toString();
                } else if (property != null && property instanceof String) {
                    status = (String) property;
                }
            }

            if (soapObject.hasProperty("UserName")) {
                Object property = soapObject.getProperty("UserName");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    userName = primitive.toString();
                } else if (property != null && property instanceof String) {
                    userName = (String) property;
                }
            }

            if (soapObject.hasProperty("WishToReceiveSMS")) {
                Object property = soapObject.getProperty("WishToReceiveSMS");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    wishToReceiveSMS = Boolean.parseBoolean(primitive.toString());
                } else if (property != null && property instanceof Boolean) {
                    wishToReceiveSMS = (Boolean) property;
                }
            }

            // Closes the sequence of blocks. None of them reads a field set by another, so
            // reordering them would not change the resulting values.
            if (soapObject.hasProperty("WishToReceiveSMSSpecified")) {
                Object property = soapObject.getProperty("WishToReceiveSMSSpecified");
                if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive primitive = (SoapPrimitive) property;
                    wishToReceiveSMSSpecified = Boolean.parseBoolean(primitive.toString());
                } else if (property != null && property instanceof Boolean) {
                    wishToReceiveSMSSpecified = (Boolean) property;
                }
            }

        }
    }

    /**
     * Returns the value for slot i in the same order that getPropertyInfo declares. Primitive
     * fields are autoboxed, so slot 13 yields an Integer, slot 6 a Boolean and slot 21 a Long.
     */
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return address;
            case 1:
                // Returns the wrapper object itself, or null if no BalanceList was read or
                // assigned.
                return balanceList;
            case 2:
                return cardNumber;
            case 3:
                return clubId;
            case 4:
                return clubName;
            case 5:
                return dateOfBirth;
            case 6:
                return dateOfBirthSpecified;
            case 7:
                return eMail;
            case 8:
                return expiryDate;
            case 9:
                return expiryDateSpecified;
            case 10:
                return firstName;
            case 11:
                return gender;
            case 12:
                return homePhone;
            case 13:
                // Autoboxing means this int reaches the serializer as an Integer, which matches
                // the INTEGER_CLASS type declared for slot 13.
                return householdIncome;
            case 14:
                return householdIncomeSpecified;
            case 15:
                return isProfileComplete;
            case 16:
                return isProfileCompleteSpecified;
            case 17:
                return lastName;
            case 18:
                return levelId;
            case 19:
                return levelIdSpecified;
            case 20:
                return levelName;
            case 21:
                // Boxed to Long, which pairs with the Long.class type that getPropertyInfo
                // declares for slot 21.
                return loyaltyRequestId;
            case 22:
                return loyaltyRequestIdSpecified;
            case 23:
                return mailingFrequency;
            case 24:
                return maritalStatus;
            case 25:
                return memberId;
            case 26:
                return membershipActivated;
            case 27:
                return membershipActivatedSpecified;
            case 28:
                return mobilePhone;
            case 29:
                return password;
            case 30:
                return personsInHousehold;
            case 31:
                return personsInHouseholdSpecified;
            case 32:
                return pointsExpiryList;
            case 33:
                return preferenceList;
            case 34:
                return preferredGenres;
            case 35:
                return sendNewsletter;
            case 36:
                return sendNewsletterSpecified;
            case 37:
                return status;
            case 38:
                return userName;
            case 39:
                return wishToReceiveSMS;
            case 40:
                return wishToReceiveSMSSpecified;
        }
        // Reached only for an index with no case, such as -1 or 41. A serializer that respects
        // getPropertyCount never asks for these.
        return null;
    }

    /**
     * Must equal the number of cases in getProperty and getPropertyInfo; slots 0 through 40 make
     * 41. To add a field, append a case to both switches and raise this count, or the new slot is
     * never serialized.
     */
    public int getPropertyCount() {
        return 41;
    }

    /**
     * Fills the caller-supplied propertyInfo with the wire name and type for slot i; the hashtable
     * argument is not read. For an index without a case, propertyInfo is left exactly as the
     * caller passed it.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                // These names must match the ones the constructor looks up, because the same
                // element names are used for reading and writing. A misspelling here would
                // serialize under a name the constructor never reads back.
                propertyInfo.name = "Address";
                break;
            case 1:
                // The four list slots (1, 32, 33 and 34) are typed VECTOR_CLASS, and getProperty
                // returns the wrapper objects for them.
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "BalanceList";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "CardNumber";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "ClubId";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "ClubName";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "DateOfBirth";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "DateOfBirthSpecified";
                break;
            case 7:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "EMail";
                break;
            case 8:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "ExpiryDate";
                break;
            case 9:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "ExpiryDateSpecified";
                break;
            case 10:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "FirstName";
                break;
            case 11:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Gender";
                break;
            case 12:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "HomePhone";
                break;
            case 13:
                // The three int fields (slots 13, 18 and 30) are typed INTEGER_CLASS to match the
                // Integer values that getProperty boxes.
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "HouseholdIncome";
                break;
            case 14:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "HouseholdIncomeSpecified";
                break;
            case 15:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "IsProfileComplete";
                break;
            case 16:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "IsProfileCompleteSpecified";
                break;
            case 17:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LastName";
                break;
            case 18:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "LevelId";
                break;
            case 19:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "LevelIdSpecified";
                break;
            case 20:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LevelName";
                break;
            case 21:
                // Typed with Long.class directly rather than a PropertyInfo constant, pairing with
                // the boxed Long returned for slot 21.
                propertyInfo.type = Long.class;
                propertyInfo.name = "LoyaltyRequestId";
                break;
            case 22:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "LoyaltyRequestIdSpecified";
                break;
            case 23:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "MailingFrequency";
                break;
            case 24:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "MaritalStatus";
                break;
            case 25:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "MemberId";
                break;
            case 26:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "MembershipActivated";
                break;
            case 27:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "MembershipActivatedSpecified";
                break;
            case 28:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "MobilePhone";
                break;
            case 29:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Password";
                break;
            case 30:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "PersonsInHousehold";
                break;
            case 31:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "PersonsInHouseholdSpecified";
                break;
            case 32:
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "PointsExpiryList";
                break;
            case 33:
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "PreferenceList";
                break;
            case 34:
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "PreferredGenres";
                break;
            case 35:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "SendNewsletter";
                break;
            case 36:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "SendNewsletterSpecified";
                break;
            case 37:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Status";
                break;
            case 38:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "UserName";
                break;
            case 39:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "WishToReceiveSMS";
                break;
            case 40:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                // Slot 40 is the last case, which is why getPropertyCount returns 41.
                propertyInfo.name = "WishToReceiveSMSSpecified";
                break;
        }
    }

    /**
     * Leaves every field unchanged whatever i and obj are. Incoming data reaches this class only
     * through the SoapObject constructor or direct field assignment.
     */
    public void setProperty(int i, Object obj) {
    }
}
