/*
 * Keeps one Fragment reference in a static field so code anywhere in the process can set it and
 * read it back later.
 */
package com.renvelia.singletone;

import android.app.Fragment;

public class CurrentFragmentSingletone {
	
    /**
     * Created when the class loads; it holds no state, since the fragment lives in a static field.
     */
    private static CurrentFragmentSingletone singletone = new CurrentFragmentSingletone();
    /**
     * Null until setFragment is first called, and replaced by each later call.
     */
    private static Fragment fragment;
    
    public static CurrentFragmentSingletone getInstance() {
        return singletone;
    }

    public static Fragment getFragment(){
    	return fragment;
    }
    
    public static void setFragment(Fragment f){
    	fragment = f;
    }
}
