/*
 * Collects the requested signals from the SDK, serializes them to JSON bytes and encrypts those
 * bytes with a public key fetched on every call. The ciphertext and IV come back Base64-encoded
 * inside a SignalResponse, while an encryption failure is passed through unchanged.
 */
package com.velberen.android.appauth3.internal.domain.appauth

import com.velberen.android.appauth3.common.internal.crypto.HybridEncryptor
import com.velberen.android.appauth3.internal.data.model.signals.SignalResponse
import com.velberen.android.appauth3.internal.data.serialization.signals.SignalSerialization
import com.velberen.android.appauth3.signals.Signal
import com.velberen.android.appauth3.signals.SignalSdk
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.encryptor.Base64Jvm
import java.security.PublicKey

internal class SignalResponseUseCaseImpl(
    private val signalSdk: SignalSdk,
    private val hybridEncryptor: HybridEncryptor,
    private val keyProvider: suspend () -> PublicKey,
    private val signalSerialization: SignalSerialization
) : SignalResponseUseCase {

    /**
     * Suspends because the key provider is a suspend function, so it must be called from a
     * coroutine.
     */
    override suspend fun process(
        signalIds: List<Signal.Id>
    ): Result<SignalResponse> {
        val signals = signalSdk.collectSignals(signalIds)
        val jsonAdapter = signalSerialization.signalListAdapter
        // Kotlin's toByteArray with no argument encodes the JSON as UTF-8.
        val serializedPlaintext = jsonAdapter.toJson(signals).toByteArray()
        val publicKey = keyProvider.invoke()
        // Encrypt the serialized signals and return both parts Base64-encoded
        val signalPayload = hybridEncryptor.encrypt(serializedPlaintext, publicKey).let { result ->
            when (result) {
                is Result.Expected -> {
                    // Ciphertext and IV are encoded separately, so the response carries them as
                    // two independent strings.
                    val cipherTextEnc = Base64Jvm.encode(result.value.getCipherText())
                    val ivEnc = Base64Jvm.encode(result.value.getIv())

                    Result.Expected(SignalResponse(cipherTextEnc, ivEnc))
                }

                is Result.Unexpected -> result
            }
        }
        return signalPayload
    }
}
