package com.renvelia.bean;

import java.io.Serializable;

/**
 * Element type of PromoDetailsFragment's detail list; the screen reads no member of it.
 */
public class PromoDetailsTo implements Serializable {
}
