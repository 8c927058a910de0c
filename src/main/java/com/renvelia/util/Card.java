/*
 * Holds a card's number, expiry month and year, and CVV as public strings.
 */
package com.renvelia.util;

public class Card {
    public String number;
    public String expiredMonth;
    public String expiredYear;
    public String cvv;
}
