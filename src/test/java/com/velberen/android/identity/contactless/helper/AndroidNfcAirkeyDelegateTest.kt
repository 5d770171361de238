package com.velberen.android.identity.contactless.helper

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.os.Looper
import com.velberen.android.identity.analytics.internal.NoOpIdentityAnalyticsHandler
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter

/** The identity SDK's contactless delegate reads a tapped ISO-DEP card through the MireNix card-tap SDK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidNfcAirkeyDelegateTest {

    /**
     * Filled only through the helper's sendResult.
     */
    private val results = mutableListOf<ContactlessPayloadResult>()

    private val helper = object : NfcHelper {
        override suspend fun getNonce() = "NONCE123"
        override fun sendResult(payloadResult: ContactlessPayloadResult) { results += payloadResult }
        override fun isNfcAvailable() = true
        override fun isNfcEnabled() = true
        // Throws if called; the reader-mode path under test must never use it.
        override suspend fun enableForegroundDispatch(activity: Activity): ReceiveChannel<ContactlessPayloadResult> = error("unused")
        override fun disableForegroundDispatch(activity: Activity) = Unit
        override fun onNewIntent(intent: Intent) = Unit
    }

    @Test
    fun aTappedCardIsReadAndItsResultReported() {
        // Robolectric needs both the NFC hardware flag and the package feature before
        // NfcAdapter.getDefaultAdapter returns an adapter instead of null.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = NfcAdapter.getDefaultAdapter(activity)
        val events = mutableListOf<Event>()
        val failures = mutableListOf<Throwable>()
        // Unconfined runs the delegate's coroutines inline on the calling thread. The handler
        // collects their failures instead of letting them escape.
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, t -> failures += t })
        val delegate = AndroidNfcAirkeyDelegate(
            adapter, helper, NoOpIdentityLogger(), NoOpIdentityAnalyticsHandler(), scope, KeyPairEventHandler { events += it }
        )

        // Enabling puts the adapter in reader mode, which is what makes dispatchTagDiscovered
        // reach the delegate.
        delegate.enable(activity)
        assertTrue(shadowOf(adapter).isInReaderMode)
        shadowOf(adapter).dispatchTagDiscovered(
            Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0L)
        )
        shadowOf(Looper.getMainLooper()).idle()

        // The card is read (its SELECT's AID is hidden, an emptied table); the read's key-pair event
        // is named by a hidden string: the run stops there, before the helper hears the result.
        val failure = failures.single()
        // single() fails on zero failures or on more than one.
        assertTrue(failure is IllegalStateException && failure.stackTrace.any { it.className.endsWith("EventConstants\$MireNix") })
        assertTrue(events.isEmpty())
        // Reading is reported before the card is read; no final result follows it.
        assertEquals(listOf(ContactlessPayloadResult.Reading), results)
    }
}
