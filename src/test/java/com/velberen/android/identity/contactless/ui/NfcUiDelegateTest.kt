package com.velberen.android.identity.contactless.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import com.velberen.android.identity.contactless.NfcStatusRepo
import com.velberen.android.identity.contactless.NfcStatusRepoImpl
import com.velberen.android.identity.contactless.helper.ContactlessPayloadResult
import com.velberen.android.identity.contactless.helper.NfcHelper
import com.velberen.android.identity.dispatchers.defaultDispatchers
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Back from the NFC settings the card-tap screens ask their delegate whether the answer is theirs;
 * only their own request code refreshes the NFC state from the reader, reader present and switched
 * off kept apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NfcUiDelegateTest {

    /** The device's reader: present, switched off. */
    private object ReaderOff : NfcHelper {
        /**
         * Empty because the settings-return path never asks for a nonce.
         */
        override suspend fun getNonce() = ""
        override fun sendResult(payloadResult: ContactlessPayloadResult) = Unit
        override fun isNfcAvailable() = true
        override fun isNfcEnabled() = false
        /**
         * Throws if card reading were started from this path.
         */
        override suspend fun enableForegroundDispatch(activity: Activity): ReceiveChannel<ContactlessPayloadResult> =
            throw UnsupportedOperationException()
        override fun disableForegroundDispatch(activity: Activity) = Unit
        override fun onNewIntent(intent: Intent) = Unit
    }

    @Test
    fun ownSettingsAnswerRefreshesTheNfcState() = runBlocking {
        val repo = NfcStatusRepoImpl(defaultDispatchers(), NoOpIdentityLogger())
        // A bare, unattached Fragment is enough for matching request codes.
        val delegate = NfcUiDelegate(Fragment(), repo, ReaderOff)

        // Any code other than the delegate's own is not matched and triggers no refresh.
        assertFalse(delegate.matchesRequest(7))
        // The delegate's own code matches and refreshes the state from ReaderOff.
        assertTrue(delegate.matchesRequest(delegate.requestCode))
        // The refresh is posted to the main looper; idling it lands the write in the repo.
        ShadowLooper.idleMainLooper()

        // Available and enabled come through as separate fields: true and false.
        assertEquals(NfcStatusRepo.NfcDeviceState(isAvailable = true, isEnabled = false),
            withTimeout(1000) { repo.readStateFlow().first() })
    }
}
