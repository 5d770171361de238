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
import com.velberen.android.identity.logging.extensions.LoggingExtensions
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
    private val classLogger: ClassLogger = LoggingExtensions.forClass(logger, AndroidNfcAirkeyDelegate::class)

    override fun enableReader(activity: Activity) {
        // Reset any previous reader mode before enabling it again.
        disableReader(activity)
        return nfcAdapter?.enableReaderMode(
            activity,
            this,
            NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
            null
        ) ?: Unit
    }

    override fun disableReader(activity: Activity) {
        return nfcAdapter?.disableReaderMode(activity) ?: Unit
    }

    /**
     * Direct payload retrieval is not supported by this delegate.
     */
    override fun getPayload(): ContactlessPayloadResult {
        return ContactlessPayloadResult.Failure.Unexpected
    }

    /**
     * Reads the discovered tag through the AirKey SDK, then notifies the [KeyPairEventHandler], analytics and the
     * [NfcHelper] of the outcome.
     */
    override fun onTagDiscovered(tag: Tag) {
        val isoDep = IsoDep.get(tag)
        scope.launch {
            val result = isoDep?.let { _ ->
                nfcHelper.reportResult(ContactlessPayloadResult.Reading)
                val payloadParams = nfcHelper.readPayload().takeIf(String::isNotEmpty)?.let {
                    AirKeyLaunchParameters(it)
                } ?: AirKeyLaunchParameters()
                val response = BaseCardTapManager(payloadParams).readApduNdef(tag)
                reportCardRead(response!!)

                when (response.code) {
                    AirKeyNfcReadResultCode.AIRKEY_PAYLOAD_RETRIEVED -> response.payload.orEmpty().let {
                        ContactlessPayloadResult.Success(it)
                    }
                    else -> ContactlessPayloadResult.Failure.ReadError
                }
            } ?: ContactlessPayloadResult.Failure.NdefTagNotAvailableError
            reportToAnalytics(result)
            nfcHelper.reportResult(result)
        }
    }

    /**
     * Notifies the [KeyPairEventHandler] of a card read result.
     */
    fun reportCardRead(result: AirKeyReadResult) {
        keyPairEventHandler?.onEvent(EventConstants.MireNix.toEvent(result))
    }

    fun reportToAnalytics(result: ContactlessPayloadResult) {
        analyticsHandler.track(
            when (result) {
                is ContactlessPayloadResult.Success -> AnalyticConstants.CardRead.Page.page
                ContactlessPayloadResult.Failure.NdefTagNotAvailableError -> AnalyticConstants.CardRead.Page.pageNoTag
                ContactlessPayloadResult.Failure.ReadError -> AnalyticConstants.CardRead.Page.pageReadError
                else -> AnalyticConstants.CardRead.Page.pageDefault
            }
        )
    }
}
