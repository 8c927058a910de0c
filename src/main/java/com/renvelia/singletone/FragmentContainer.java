/*
 * Keeps one static Fragment reference for the whole process. getInstance returns a single shared
 * object, but getFragment and setFragment are static and work without it.
 */
package com.renvelia.singletone;

import android.app.Fragment;

/**
 * Holds the screen that was shown before the current one (CurrentFragmentSingletone holds the
 * current one). Screens save the outgoing fragment here before they navigate; MainActivity's back
 * handling returns to it. One value for the whole process, like CurrentFragmentSingletone.
 */
public class FragmentContainer {

    private static FragmentContainer container = new FragmentContainer();
    /**
     * Overwritten by each setFragment call, so only the last saved screen is remembered; it starts
     * as null.
     */
    private static Fragment fragment;

    public static FragmentContainer getInstance() {
        return container;
    }

    public static Fragment getFragment() {
        return fragment;
    }

    public static void setFragment(Fragment f) {
        fragment = f;
    }
}
