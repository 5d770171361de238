/*
 * Declares the NFC operations callers rely on: starting and stopping reader mode for an Activity,
 * three availability checks, and a snapshot of device and antenna info.
 */
package com.mirenix.nfc

import android.app.Activity
import android.content.Context
import android.nfc.NfcAdapter
import com.mirenix.model.NfcDeviceInfo

interface NfcManager {
    fun stopNfcReaderMode(activity: Activity)
    fun startNfcReaderMode(
        activity: Activity,
        callback: NfcAdapter.ReaderCallback,
        flags: Int
    ): Boolean
    fun isNfcSupportedByOs(context: Context): Boolean
    fun hasNfcAdapter(context: Context): Boolean
    fun isNfcEnabled(context: Context): Boolean
    fun getNfcDeviceInfo(context: Context): NfcDeviceInfo
}
