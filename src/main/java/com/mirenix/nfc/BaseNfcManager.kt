/*
 * Wraps Android's NfcAdapter to start and stop reader mode on an Activity and to report NFC
 * availability and antenna layout. getAdapter looks the adapter up lazily and caches it in
 * nfcAdapter. The reader-mode and antenna code read that field directly, so it is filled only
 * after hasNfcAdapter or isNfcEnabled has run. Under DEBUG_EMULATOR_OVERRIDE on an emulator, NFC
 * counts as enabled with no adapter lookup.
 */
package com.mirenix.nfc

import android.app.Activity
import android.content.Context
import android.nfc.NfcAdapter
import android.os.Build
import app.device.EmulatorDetector
import com.mirenix.BuildConfig
import com.mirenix.model.NfcAntenna
import com.mirenix.model.NfcDeviceInfo
import com.newrelic.agent.android.instrumentation.LogInstrumentation

class BaseNfcManager : NfcManager {

    /**
     * Null until a lookup finds an adapter; when a lookup returns null, each later call looks
     * again.
     */
    private var nfcAdapter: NfcAdapter? = null

    override fun stopNfcReaderMode(activity: Activity) {
        if (BuildConfig.DEBUG_COPY) LogInstrumentation.d(TAG, "stopNfcReaderMode() ENTERED")
        if (activity.isDestroyed == false) {
            // Under the emulator override isNfcEnabled skips the lookup, so the field may still be
            // null here and nothing is disabled.
            if (isNfcEnabled(activity)) {
                if (BuildConfig.DEBUG_COPY) LogInstrumentation.d(TAG, "disabling")
                nfcAdapter?.disableReaderMode(activity)
            }
        }
    }

    override fun startNfcReaderMode(
        activity: Activity,
        callback: NfcAdapter.ReaderCallback,
        flags: Int
    ): Boolean {
        if (BuildConfig.DEBUG_COPY) LogInstrumentation.d(
            TAG,
            "startNfcReaderMode(), activity.isDestroyed()= ${activity.isDestroyed}" +
                    ", isNfcSupportedByOs()= true" +
                    ", isNfcEnabled(activity)= ${isNfcEnabled(activity)}"
        )
        val ret =
            if (activity.isDestroyed == false && hasNfcAdapter(activity) && isNfcEnabled(activity)) {
                nfcAdapter?.enableReaderMode(activity, callback, flags, null)
                true
            } else {
                false
            }
        if (BuildConfig.DEBUG_COPY) LogInstrumentation.d(TAG, "startNfcReaderMode(), ret= $ret")
        return ret
    }

    // With the emulator override set, an emulator counts as NFC-capable
    override fun isNfcSupportedByOs(context: Context) =
        (BuildConfig.DEBUG_EMULATOR_OVERRIDE && EmulatorDetector.isEmulator()) || hasNfcAdapter(context)

    /**
     * Unlike the two checks around it, ignores the emulator override.
     */
    override fun hasNfcAdapter(context: Context) = getAdapter(context) != null

    /**
     * Without an adapter the null-aware call yields null, which compares false.
     */
    override fun isNfcEnabled(context: Context) =
        (BuildConfig.DEBUG_EMULATOR_OVERRIDE && EmulatorDetector.isEmulator()) || getAdapter(context)?.isEnabled == true

    /**
     * Always returns a value: real antenna data when available, otherwise a placeholder with -1
     * dimensions and no antennas.
     */
    override fun getNfcDeviceInfo(context: Context): NfcDeviceInfo {
        val hasNfcAdapter = hasNfcAdapter(context)

        val availableNfcAntennas: MutableList<NfcAntenna> = mutableListOf()

        var nfcDeviceInfo: NfcDeviceInfo? = null

        // nfcAntennaInfo exists only from API 34; the adapter field was filled by hasNfcAdapter
        // above.
        if (hasNfcAdapter && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val nfcAntennaInfo = nfcAdapter?.nfcAntennaInfo
            if (BuildConfig.DEBUG_COPY) LogInstrumentation.d(
                TAG,
                "getNfcDeviceInfo(), nfcAntennaInfo= $nfcAntennaInfo"
            )
            if (nfcAntennaInfo != null) {
                val airkeyAvailableNfcAntennas = nfcAntennaInfo.availableNfcAntennas
                if (BuildConfig.DEBUG_COPY) LogInstrumentation.d(
                    TAG,
                    "getNfcDeviceInfo(), deviceWidth= ${nfcAntennaInfo.getDeviceWidth()}" +
                            ", deviceHeight= ${nfcAntennaInfo.getDeviceHeight()}" +
                            ", availableNfcAntennas.size()= ${airkeyAvailableNfcAntennas.size}" +
                            ", availableNfcAntennas= $airkeyAvailableNfcAntennas"
                )
                airkeyAvailableNfcAntennas.forEach {
                    availableNfcAntennas.add(
                        NfcAntenna(
                            it.locationX,
                            it.locationY
                        )
                    )
                }
                // An empty antenna list still reports the device size, but with
                // hasValidDeviceAntennaInfo false.
                nfcDeviceInfo = NfcDeviceInfo(
                    deviceWidth = nfcAntennaInfo.getDeviceWidth(),
                    deviceHeight = nfcAntennaInfo.getDeviceHeight(),
                    deviceFoldable = nfcAntennaInfo.isDeviceFoldable,
                    nfcSupported = hasNfcAdapter,
                    hasValidDeviceAntennaInfo = availableNfcAntennas.size > 0,
                    nfcEnabled = isNfcEnabled(context),
                    nfcAntennas = availableNfcAntennas
                )
            }
        }

        // Reached below API 34, without an adapter, or with null antenna info;
        // availableNfcAntennas is empty in each case.
        if (nfcDeviceInfo == null) {
            // nfcEnabled is ANDed with hasNfcAdapter, so an emulator with no adapter reports false
            // here under the override, although isNfcEnabled returns true.
            nfcDeviceInfo =
                NfcDeviceInfo(
                    deviceWidth = -1,
                    deviceHeight = -1,
                    deviceFoldable = false,
                    nfcSupported = hasNfcAdapter,
                    nfcEnabled = hasNfcAdapter && isNfcEnabled(context),
                    hasValidDeviceAntennaInfo = false,
                    nfcAntennas = availableNfcAntennas
                )
        }

        if (BuildConfig.DEBUG_COPY) LogInstrumentation.d(TAG, "getNfcDeviceInfo(), $nfcDeviceInfo")
        return nfcDeviceInfo
    }

    /**
     * Returns the cached adapter, or else queries the platform and caches the result; a null
     * result makes the next call query again.
     */
    @Suppress("DEPRECATION")
    private fun getAdapter(context: Context) = nfcAdapter
        ?: android.nfc.NfcAdapter.getDefaultAdapter(context).also { nfcAdapter = it }

    companion object {
        private const val TAG = "BaseNfcManager"
    }
}
