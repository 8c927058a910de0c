/*
 * An immutable pair of a drawer row's title and the drawable resource id of its icon, fixed at
 * construction.
 */
package com.renvelia.bean;

/**
 * One row of the drawer list: its title and the drawable id of its icon.
 */
public class NavDrawerItem {

	private String title;
	private int icon;

	public NavDrawerItem(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}
}
