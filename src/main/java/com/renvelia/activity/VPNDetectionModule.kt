/*
 * Gives JavaScript three network checks: a combined yes/no VPN verdict, the names of all network
 * interfaces, and the list of known VPN apps that are installed. The verdict from isVPNActive is
 * true if any of four probes hits. The probes look for a running service whose class name contains
 * vpn, tunnel or proxy; an up interface named like tun, ppp, tap or ipsec; a VPN transport on the
 * active network; and a listed app whose task is running. Each probe catches its own exceptions
 * and returns false, so one failing probe does not stop the others, and nothing is cached between
 * calls.
 */
package com.renvelia.activity

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.net.NetworkInterface
import java.util.Collections

class VPNDetectionModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {


    /**
     * JavaScript finds the module under this name.
     */
    override fun getName(): String = "VPNDetectionModule"

    @ReactMethod
    fun detectVPN(promise: Promise) {
        try {
            // isVPNActive already turns its own exceptions into false, so the reject branch is
            // reached only by an exception outside it.
            promise.resolve(isVPNActive())
        } catch (e: Exception) {

            promise.reject("VPN_DETECTION_ERROR", e.message, e)
        }
    }

    @ReactMethod
    fun getNetworkInterfaces(promise: Promise) {
        try {
            val interfaces = getNetworkInterfaceList()
            val array = Arguments.createArray()
            interfaces.forEach { array.pushString(it) }
            promise.resolve(array)
        } catch (e: Exception) {

            promise.reject("NETWORK_INTERFACE_ERROR", e.message, e)
        }
    }

    @ReactMethod
    fun checkVPNApps(promise: Promise) {
        try {
            val vpnApps = getInstalledVPNApps()
            val array = Arguments.createArray()
            vpnApps.forEach { (packageName, appName) ->
                val map = Arguments.createMap()
                map.putString("packageName", packageName)
                map.putString("appName", appName)
                array.pushMap(map)
            }
            promise.resolve(array)
        } catch (e: Exception) {

            promise.reject("VPN_APP_CHECK_ERROR", e.message, e)
        }
    }

    /**
     * Each probe is stored in its own val before the OR, so all four always run and all four show
     * up in the log. For example, Service=false, Interface=true, Capability=false and Apps=false
     * give true.
     */
    private fun isVPNActive(): Boolean {
        return try {
            Log.d("VPNDetection", "Performing fresh VPN detection check (no caching)")

            val hasVPNService = isVPNServiceRunning()
            val hasVPNInterface = hasVPNInterface()
            val hasVPNCapability = hasVPNCapability()
            val hasVPNApps = hasInstalledVPNApps()

            val isActive = hasVPNService || hasVPNInterface || hasVPNCapability || hasVPNApps

            Log.d(
                "VPNDetection",
                "Fresh VPN Detection Results: Service=$hasVPNService, Interface=$hasVPNInterface, Capability=$hasVPNCapability, Apps=$hasVPNApps, Final=$isActive"
            )

            isActive
        } catch (e: Exception) {
            Log.e("VPNDetection", "Error in fresh VPN detection: ${e.message}")
            false
        }
    }

    /**
     * Integer.MAX_VALUE puts no cap on how many services are returned. Matching is a substring
     * test on the lowercased class name, so a class named ProxySettingsService counts.
     */
    private fun isVPNServiceRunning(): Boolean {
        return try {
            val am = reactApplicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningServices = am.getRunningServices(Integer.MAX_VALUE)

            runningServices.any { service ->
                val className = service.service.className.lowercase()
                className.contains("vpn") ||
                        className.contains("tunnel") ||
                        className.contains("proxy")
            }.also { result ->
                if (result) {
                    // Repeats the same match only to name the first hit in the log; it runs only
                    // when a match exists.
                    Log.d("VPNDetection", "Found VPN-related service: ${runningServices.find {
                        it.service.className.lowercase().contains("vpn") ||
                                it.service.className.lowercase().contains("tunnel") ||
                                it.service.className.lowercase().contains("proxy")
                    }?.service?.className}")
                }
            }
        } catch (e: Exception) {
            Log.e("VPNDetection", "Error checking VPN services: ${e.message}")
            false
        }
    }

    private fun hasVPNInterface(): Boolean {
        return try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            val vpnInterfaceNames = listOf("tun", "ppp", "tap", "ipsec")
            // any stops at the first match, so interfaces after it are neither logged nor checked.
            Collections.list(interfaces).any { ni ->
                val name = ni.name.lowercase()
                val isUp = ni.isUp


                Log.d("VPNDetection", "Network interface: $name, up: $isUp")

                // The interface must be up and its lowercased name must contain one of the
                // fragments. For example, tun0 that is up matches, tun0 that is down is ignored,
                // and wlan0 never matches.
                val isVPN = isUp && vpnInterfaceNames.any { name.contains(it) }
                if (isVPN) {
                    Log.d("VPNDetection", "Found VPN interface: $name")
                }
                isVPN
            }
        } catch (e: Exception) {
            Log.e("VPNDetection", "Error checking network interfaces: ${e.message}")
            false
        }
    }

    private fun hasVPNCapability(): Boolean {
        return try {
            val cm = reactApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Only the default active network is checked; no active network, or no capabilities
            // for it, reads as false.
            val activeNetwork = cm.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null) {
                    val hasVPN = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

                    Log.d("VPNDetection", "Network has VPN transport: $hasVPN")
                    hasVPN
                } else {
                    false
                }
            } else {
                false
            }
        } catch (e: Exception) {
            // A SecurityException, for example from a missing network-state permission, lands here
            // and gives false.
            Log.e("VPNDetection", "Error checking VPN capability: ${e.message}")
            false
        }
    }

    private fun hasInstalledVPNApps(): Boolean {
        return try {
            val vpnApps = getInstalledVPNApps()
            // Being installed is not enough: an app counts only when isAppRunning also finds one
            // of its tasks.
            val activeVPNApps = vpnApps.filter { (packageName, _) ->
                isAppRunning(packageName)
            }

            Log.d("VPNDetection", "Found ${activeVPNApps.size} active VPN apps")
            activeVPNApps.isNotEmpty()
        } catch (e: Exception) {
            Log.e("VPNDetection", "Error checking VPN apps: ${e.message}")
            false
        }
    }

    private fun getInstalledVPNApps(): List<Pair<String, String>> {
        // A fixed list of package names paired with display names; an entry is kept only when the
        // package resolves on this device.
        val vpnPackages = listOf(
            "com.nordvpn.android" to "NordVPN",
            "net.openvpn.openvpn" to "OpenVPN Connect",
            "de.blinkt.openvpn" to "OpenVPN for Android",
            "com.expressvpn.vpn" to "ExpressVPN",
            "com.surfshark.vpnclient.android" to "Surfshark VPN",
            "com.cyberghost.android" to "CyberGhost VPN",
            "com.hotspotshield.vpn.android" to "Hotspot Shield",
            "com.purevpn.android" to "PureVPN",
            "com.privateinternetaccess.android" to "Private Internet Access",
            "com.tunnelbear.android" to "TunnelBear",
            "com.vyprvpn.vyprvpn" to "VyprVPN",
            "com.protonvpn.android" to "ProtonVPN",
            "com.windscribe.vpn" to "Windscribe",
            "com.avast.secureline" to "Avast SecureLine",
            "com.kaspersky.vpn" to "Kaspersky VPN",
            "com.bitdefender.vpn" to "Bitdefender VPN",
            "com.symantec.norton.vpn" to "Norton Secure VPN",
            "com.trendmicro.trendsecure" to "Trend Micro VPN",
            "com.fsecure.vpn" to "F-Secure VPN",
            "com.speedify.speedifyandroid" to "Speedify",
            "com.strongvpn.android" to "StrongVPN",
            "com.ipvanish.vpn" to "IPVanish",
            "com.hidemyass.hidemyassvpn" to "HideMyAss VPN",
            "com.zenmate.android" to "ZenMate VPN",
            "com.betternet.vpn" to "Betternet VPN"
        )

        return vpnPackages.filter { (packageName, appName) ->
            try {
                // getPackageInfo throws NameNotFoundException for a package it cannot find, which
                // drops the entry. Other exceptions go up to the caller's catch, which rejects in
                // checkVPNApps and gives false in hasInstalledVPNApps.
                reactApplicationContext.packageManager.getPackageInfo(packageName, 0)
                Log.d("VPNDetection", "Found installed VPN app: $appName ($packageName)")
                true
            } catch (e: PackageManager.NameNotFoundException) {

                false
            }
        }
    }

    private fun isAppRunning(packageName: String): Boolean {
        return try {
            val am = reactApplicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningTasks = am.getRunningTasks(Integer.MAX_VALUE)

            // A task whose baseActivity is null never matches.
            runningTasks.any { task ->
                task.baseActivity?.packageName == packageName
            }.also { result ->
                if (result) {
                    Log.d("VPNDetection", "VPN app is running: $packageName")
                }
            }
        } catch (e: Exception) {
            Log.e("VPNDetection", "Error checking if app is running: ${e.message}")
            false
        }
    }

    /**
     * Collects every interface name whatever its state. An exception is logged, and the names
     * gathered so far are returned.
     */
    private fun getNetworkInterfaceList(): List<String> {
        val interfaces = mutableListOf<String>()
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            Collections.list(networkInterfaces).forEach { ni ->
                interfaces.add(ni.name)
            }
        } catch (e: Exception) {
            Log.e("VPNDetection", "Error getting network interfaces: ${e.message}")
        }
        return interfaces
    }
}
