/*
 * Lets JavaScript turn screenshot protection on or off by passing the call to MainActivity, whose
 * methods do the work. Each method resolves its promise with true after the call, or with false
 * when the current activity is not a MainActivity or the call throws. Neither method rejects, so
 * JavaScript sees any failure only as false.
 */
package com.renvelia.activity

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class ScreenshotProtectionModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "ScreenshotProtectionModule"
    }

    @ReactMethod
    fun enableScreenshotProtection(promise: Promise) {
        try {
            // The as? cast gives null both when there is no current activity and when the activity
            // is another type, and both cases take the false branch.
            val activity = currentActivity as? MainActivity
            if (activity != null) {
                activity.enableScreenshotProtection()
                Log.d("ScreenshotProtectionModule", "Screenshot protection enabled successfully")
                promise.resolve(true)
            } else {
                Log.e("ScreenshotProtectionModule", "MainActivity not found")
                promise.resolve(false)
            }
        } catch (e: Exception) {
            Log.e("ScreenshotProtectionModule", "Error enabling screenshot protection: ${e.message}")
            promise.resolve(false)
        }
    }

    @ReactMethod
    fun disableScreenshotProtection(promise: Promise) {
        try {
            val activity = currentActivity as? MainActivity
            if (activity != null) {
                // Mirrors the enable path, with the same true or false results.
                activity.disableScreenshotProtection()
                Log.d("ScreenshotProtectionModule", "Screenshot protection disabled successfully")
                promise.resolve(true)
            } else {
                Log.e("ScreenshotProtectionModule", "MainActivity not found")
                promise.resolve(false)
            }
        } catch (e: Exception) {
            Log.e("ScreenshotProtectionModule", "Error disabling screenshot protection: ${e.message}")
            promise.resolve(false)
        }
    }
}
