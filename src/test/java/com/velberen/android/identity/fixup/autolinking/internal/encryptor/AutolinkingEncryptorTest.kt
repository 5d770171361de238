package com.velberen.android.identity.fixup.autolinking.internal.encryptor

import android.app.Application
import android.util.Base64
import com.velberen.android.identity.encryptor.CryptoUtils
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Auto-linking encrypts a contact value with the configured public key before sending it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutolinkingEncryptorTest {

    @Test
    fun encryptedValueOpensWithThePrivateKey() = runBlocking {
        // A fresh 2048-bit pair is made each run; only its public half, base64 encoded, goes to
        // the encryptor.
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val key = Base64.encodeToString(pair.public.encoded, Base64.DEFAULT)
        val encryptor = AutolinkingEncryptorImpl(Dispatchers.Default, CryptoUtils(NoOpIdentityLogger()), key)

        val sealed = encryptor.encrypt("5551234567")

        assertNotEquals("5551234567", sealed)
        // The round trip holds only if the encryptor seals with RSA in ECB mode with PKCS#1
        // padding and base64 output.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
        assertEquals("5551234567", String(cipher.doFinal(Base64.decode(sealed, Base64.DEFAULT))))
    }
}
