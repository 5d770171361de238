package com.velberen.android.identity.encryptor

import android.app.Application
import android.util.Base64
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dispatchers.defaultDispatchers
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginEncryptorTest {

    /** The sign-in password goes out encrypted with the server's key, fetched once; a bad key fails each secret. */
    @Test
    fun secretsAreEncryptedWithTheServersKeyFetchedOnce() = runBlocking {
        // A fresh 2048-bit RSA pair for each run; the test keeps the private key so it can
        // decrypt.
        val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        var fetches = 0
        // The public key's X.509 encoding, Base64 with no line breaks, stands in for the server's
        // key.
        val encoded = Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP)
        // The encryptor gets runBlocking's own scope.
        val encryptor = LoginEncryptor(
            DefaultEncryptor({ fetches++; EncryptionKeys(encoded) }, defaultDispatchers(), this, CryptoUtils(NoOpIdentityLogger()))
        )

        // The cast fails the test with ClassCastException unless encryption succeeded.
        val secret = encryptor.encryptSecret("p4ssw0rd") as Result.Expected
        // A second secret, encrypted so the fetch count below covers more than one call.
        encryptor.encryptToken("token")

        // Decryption uses RSA/ECB/PKCS1Padding; a different padding on the encrypting side would
        // fail here.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keyPair.private) }
        assertEquals("p4ssw0rd", String(cipher.doFinal(Base64.decode(secret.value, Base64.NO_WRAP))))
        // The key lambda ran only once across both secrets.
        assertEquals(1, fetches)

        val broken = LoginEncryptor(
            DefaultEncryptor({ EncryptionKeys("not a key") }, defaultDispatchers(), this, CryptoUtils(NoOpIdentityLogger()))
        )
        // An unparsable key comes back as Unexpected rather than being thrown.
        assertTrue(broken.encryptSecret("p4ssw0rd") is Result.Unexpected)
    }
}
