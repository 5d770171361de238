/*
 * Bridges Android NFC reader mode to the AirKey SDK. enable registers this object as the reader
 * callback for NFC-A tags, and Android then calls onTagDiscovered for each tag. That method reads
 * the tag through BaseCardTapManager in a coroutine and maps the SDK result code to a
 * ContactlessPayloadResult. The key-pair handler receives the raw SDK result, then analytics and
 * nfcHelper receive the mapped result, in that order. readPayload never reads, so callers get
 * results only through nfcHelper.
 */
package com.velberen.android.identity.contactless.helper

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import com.mirenix.model.AirKeyLaunchParameters
import com.mirenix.model.AirKeyNfcReadResultCode
import com.mirenix.model.AirKeyReadResult
import com.mirenix.nfc.BaseCardTapManager
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements [AndroidNfcApiDelegate] to read contactless payload data using the AirKey SDK.
 */
public class AndroidNfcAirkeyDelegate(
    private val nfcAdapter: NfcAdapter?,
    private val nfcHelper: NfcHelper,
    private val logger: IdentityLogger,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val scope: CoroutineScope,
    private val keyPairEventHandler: KeyPairEventHandler?,
) : AndroidNfcApiDelegate, NfcAdapter.ReaderCallback {

    @Suppress("unused")
    private val classLogger: ClassLogger = logger.classLogger(AndroidNfcAirkeyDelegate::class)

    override fun enable(activity: Activity) {
        // Reset any previous reader mode before enabling it again.
        disable(activity)
        // With no adapter (a device without NFC) the call is skipped and Unit is returned.
        // SKIP_NDEF_CHECK stops the platform from probing for NDEF before the callback, leaving
        // all reads to the SDK.
        return nfcAdapter?.enableReaderMode(
            activity,
            this,
            NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
            null
        ) ?: Unit
    }

    override fun disable(activity: Activity) {
        return nfcAdapter?.disableReaderMode(activity) ?: Unit
    }

    /**
     * Direct payload retrieval is not supported by this delegate.
     */
    override fun readPayload(): ContactlessPayloadResult {
        return ContactlessPayloadResult.Failure.Unexpected
    }

    /**
     * Reads the discovered tag through the AirKey SDK, then notifies the [KeyPairEventHandler], analytics and the
     * [NfcHelper] of the outcome.
     */
    override fun onTagDiscovered(tag: Tag) {
        // IsoDep.get returns null for tags without ISO-DEP. The result is then
        // NdefTagNotAvailableError, and Reading is never sent.
        val isoDep = IsoDep.get(tag)
        // The read runs inside the coroutine, so this callback returns before the result is known.
        scope.launch {
            val result = isoDep?.let { _ ->
                nfcHelper.sendResult(ContactlessPayloadResult.Reading)
                // An empty nonce is treated like no nonce: "" falls through to the default
                // AirKeyLaunchParameters().
                val payloadParams = nfcHelper.getNonce().takeIf(String::isNotEmpty)?.let {
                    AirKeyLaunchParameters(it)
                } ?: AirKeyLaunchParameters()
                // The SDK reads the original tag. isoDep only decides whether a read is tried.
                val response = BaseCardTapManager(payloadParams).readApduNdef(tag)
                reportCardRead(response!!)

                when (response.code) {
                    // A null payload still counts as success and becomes Success("").
                    AirKeyNfcReadResultCode.AIRKEY_PAYLOAD_RETRIEVED -> response.payload.orEmpty().let {
                        ContactlessPayloadResult.Success(it)
                    }
                    else -> ContactlessPayloadResult.Failure.ReadError
                }
            } ?: ContactlessPayloadResult.Failure.NdefTagNotAvailableError
            reportToAnalytics(result)
            nfcHelper.sendResult(result)
        }
    }

    /**
     * Notifies the [KeyPairEventHandler] of a card read result.
     */
    fun reportCardRead(result: AirKeyReadResult) {
        keyPairEventHandler?.handle(EventConstants.MireNix.toEvent(result))
    }

    fun reportToAnalytics(result: ContactlessPayloadResult) {
        analyticsHandler.track(
            when (result) {
                is ContactlessPayloadResult.Success -> AnalyticConstants.CardRead.Page.getPageFirst()
                // Any other variant, such as Unexpected or Reading, is tracked as the fourth page.
                ContactlessPayloadResult.Failure.NdefTagNotAvailableError -> AnalyticConstants.CardRead.Page.getPageSecond()
                ContactlessPayloadResult.Failure.ReadError -> AnalyticConstants.CardRead.Page.getPageThird()
                else -> AnalyticConstants.CardRead.Page.getPageFourth()
            }
        )
    }
}
