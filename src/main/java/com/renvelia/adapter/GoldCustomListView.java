/*
 * Declares an empty public class with no fields or methods.
 */
package com.renvelia.adapter;

public class GoldCustomListView {
}
