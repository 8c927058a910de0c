/*
 * Shows the AndroidX BiometricPrompt when JavaScript asks for it and reports the outcome through
 * one of two React Native callbacks. authenticateWithFaceID stores the callbacks and sets
 * isAuthenticating, then builds and shows the prompt on the UI thread. The prompt's handlers, the
 * catch block, cancelAuthentication and resetAuthenticationState all share the flags, the prompt
 * reference and the stored callbacks. The flags keep a started request from reporting twice, and
 * cancel or reset clears everything so that a new request can begin.
 */
package com.renvelia.activity

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class FaceIDModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * The prompt now shown; it is replaced on each start and set to null on every completion,
     * cancel or reset.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * True from the moment a request is accepted until it gets a result, an error, a cancel or a
     * reset; while it is true, new requests are refused.
     */
    private var isAuthenticating = false
    /**
     * Set once a started request has reported, so the prompt handlers and the catch block cannot
     * report it a second time.
     */
    private var hasInvokedCallback = false
    /**
     * Callbacks of the request in progress, kept here so that the prompt handlers can reach them;
     * cleanupCallbacks clears them.
     */
    private var currentSuccessCallback: Callback? = null
    private var currentErrorCallback: Callback? = null

    /**
     * JavaScript reaches this module through NativeModules under this name.
     */
    override fun getName(): String {
        return "FaceIDModule"
    }

    @ReactMethod
    fun authenticateWithFaceID(successCallback: Callback, errorCallback: Callback) {
        // Refuses an overlapping request by calling the new caller's own error callback, which
        // leaves the running request's callbacks untouched.
        if (isAuthenticating) {
            try {
                // A bridge callback throws if it is invoked a second time, so each invoke is
                // wrapped and its exception dropped.
                errorCallback.invoke("Authentication already in progress")
            } catch (e: Exception) {
            }
            return
        }

        // ✅ Ensure current activity is FragmentActivity for BiometricPrompt
        // BiometricPrompt must be hosted by a FragmentActivity. Any other current activity, or
        // none, ends the call here.
        val activity = currentActivity as? FragmentActivity
        if (activity == null) {
            try {
                errorCallback.invoke("Activity not available")
            } catch (e: Exception) {
            }
            return
        }

        // State is set before the UI block is posted, so a cancel that arrives in between is seen
        // by the check at the top of the block.
        currentSuccessCallback = successCallback
        currentErrorCallback = errorCallback
        isAuthenticating = true

        hasInvokedCallback = false
        // Delivers the prompt's result callbacks on the main thread.
        val executor = ContextCompat.getMainExecutor(activity)

        activity.runOnUiThread {
            // A cancel or reset that came before this block ran ends the request: no prompt.
            if (!isAuthenticating) return@runOnUiThread
            try {
                // Cancels and drops any earlier prompt before a new one is built.
                biometricPrompt?.cancelAuthentication()
                biometricPrompt = null

                biometricPrompt = BiometricPrompt(
                    activity,
                    executor,
                    object : BiometricPrompt.AuthenticationCallback() {
                        // Passes the system's error text to the error callback, but only for a
                        // request still in progress that has not reported yet.
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            if (isAuthenticating && !hasInvokedCallback) {
                                isAuthenticating = false
                                hasInvokedCallback = true
                                biometricPrompt = null

                                try {
                                    currentErrorCallback?.invoke(errString.toString())
                                } catch (e: Exception) {
                                }
                                cleanupCallbacks()
                            }
                        }

                        // Success always sends the single value true.
                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            if (isAuthenticating && !hasInvokedCallback) {
                                isAuthenticating = false
                                hasInvokedCallback = true
                                biometricPrompt = null

                                try {
                                    currentSuccessCallback?.invoke(true)
                                } catch (e: Exception) {
                                }
                                cleanupCallbacks()
                            }
                        }

                        // A rejected attempt leaves the prompt open for a retry, so nothing is
                        // reported here.
                        override fun onAuthenticationFailed() {
                        }
                    })

                // Allowing device credentials lets the user fall back to a PIN, pattern or
                // password. Turning off confirmation lets a passive biometric match finish without
                // an extra tap.
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Biometic Authentication")
                    .setSubtitle("Authenticate using Biometic")

                    .setDeviceCredentialAllowed(true)
                    .setConfirmationRequired(false)
                    .build()

                biometricPrompt?.authenticate(promptInfo)
            } catch (e: Exception) {
                // If building or showing the prompt throws, the request ends with the exception
                // message (for example "Authentication error: null" when the message is null),
                // unless a handler has already reported.
                if (!hasInvokedCallback) {
                    isAuthenticating = false
                    hasInvokedCallback = true
                    biometricPrompt = null

                    try {
                        currentErrorCallback?.invoke("Authentication error: ${e.message}")
                    } catch (e2: Exception) {
                    }
                    cleanupCallbacks()
                }
            }
        }
    }

    @ReactMethod
    fun cancelAuthentication() {
        try {
            // The pending callbacks are dropped without being called, so JavaScript gets no result
            // for this request. Any error that the cancel fires later finds isAuthenticating false
            // and is ignored.
            biometricPrompt?.cancelAuthentication()
            biometricPrompt = null
        } catch (e: Exception) {
        } finally {
            // Runs in finally, so the state is cleared even when cancelling throws.
            isAuthenticating = false
            hasInvokedCallback = false
            cleanupCallbacks()
        }
    }

    @ReactMethod
    fun resetAuthenticationState() {
        // Cancels a prompt still shown, so its later result cannot complete a new request, then
        // drops the reference and the flags.
        try {
            biometricPrompt?.cancelAuthentication()
        } catch (e: Exception) {
        }
        isAuthenticating = false
        hasInvokedCallback = false
        biometricPrompt = null
        cleanupCallbacks()
    }

    /**
     * Only drops the callback references; each caller resets the flags itself.
     */
    private fun cleanupCallbacks() {
        currentSuccessCallback = null
        currentErrorCallback = null
    }
}
