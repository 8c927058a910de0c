/*
 * Gives React Native one new instance of each of the three native modules, built with the supplied
 * context, and adds no view managers.
 */
package com.renvelia.activity

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class MyReactPackage : ReactPackage {
    /**
     * Every module gets the same React context.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return listOf(
            FaceIDModule(reactContext),
            VPNDetectionModule(reactContext),
            ScreenshotProtectionModule(reactContext)
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
