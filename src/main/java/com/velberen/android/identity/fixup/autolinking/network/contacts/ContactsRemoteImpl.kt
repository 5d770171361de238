package com.velberen.android.identity.fixup.autolinking.network.contacts

import com.velberen.android.identity.fixup.autolinking.internal.encryptor.AutolinkingEncryptor
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.SimplerRequest
import o.MediaBrowserCompat
import o.IntBox
import java.lang.reflect.Method

internal class ContactsRemoteImpl(
    private val stack: SimpleStack,
    private val getContactsDeserializer: ResponseDeserializer<GetContactsResult>,
    private val updateBodySerializer: RequestBodySerializer<UpdateContactsRequestPayload>,
    private val updateDeserializer: ResponseDeserializer<UpdateContactsResult>,
    private val encryptor: AutolinkingEncryptor
) : ContactsRemote {

    override suspend fun getContacts(
        authKey: String, encryptedIp: String
    ): GetContactsResult {

        val request = SimplerRequest.builder()
            .url(decode(32591, 52, 47))
            .get()
            .headers(
                mapOf(
                    decode(0, 6, 99) to decode(52427, 20, 105),
                    decode(0, 12, 125) to decode(0, 16, 137),
                    decode(0, 6, 153) to authKey,
                    decode(0, 19, 159) to encryptedIp
                )
            )
            .build()

        val simpleResponse: SimpleResponse = stack.execute(request)

        return when (val result = getContactsDeserializer.deserialize(simpleResponse)) {
            is NetworkResponse.Expected -> result.value
            is NetworkResponse.Error -> GetContactsResult.Failure.UnexpectedError(result.error)
        }
    }

    override suspend fun updateContacts(
        phoneNumber: String,
        contacts: List<PhoneNumber>,
        authKey: String,
        encryptedIp: String
    ): UpdateContactsResult {
        val payload = UpdateContactsRequestPayload(
            encrypt(phoneNumber),
            contacts.asEncrypted()
        )

        val requestBody = updateBodySerializer.toBody(payload)!!
        val request = SimplerRequest.builder()
            .url(decode(32591, 52, 47))
            .put(requestBody)
            .headers(
                mapOf(
                    decode(0, 6, 99) to decode(52427, 20, 105),
                    decode(0, 12, 125) to decode(0, 16, 137),
                    decode(0, 6, 153) to authKey,
                    decode(0, 19, 159) to encryptedIp
                )
            )
            .build()

        val simpleResponse: SimpleResponse = stack.execute(request)

        return when (val result = updateDeserializer.deserialize(simpleResponse)) {
            is NetworkResponse.Expected -> result.value
            is NetworkResponse.Error -> UpdateContactsResult.Failure.UnexpectedError(result.error)
        }
    }

    private suspend fun List<PhoneNumber>.asEncrypted(): List<PhoneNumber> =
        map { p -> p.copy(phoneNumber = encrypt(p.phoneNumber)) }

    private suspend fun encrypt(value: String): String {
        return encryptor.encrypt(value)
    }

    private companion object {
        private val nameBytes = byteArrayOf()
        private val encodedChars = charArrayOf()
        private const val DECODE_KEY = -1135392538979379001L

        /** Decodes a string stored in [encodedChars] through the runtime helpers of [MediaBrowserCompat]. */
        private fun decode(key: Int, length: Int, offset: Int): String {
            val position = IntBox()
            val decoded = LongArray(length)
            position.value = 0
            while (position.value < length) {
                val index = position.value
                val encoded = encodedChars[offset + index]
                val widened = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30, 771, 38418.toChar(), -1012313643, false,
                            methodName(0, -1, 0), arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            32, 192, 65160.toChar(), 1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, widened, index.toLong(), DECODE_KEY, key) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                advance(position)
            }
            val chars = CharArray(length)
            position.value = 0
            while (position.value < length) {
                chars[position.value] = decoded[position.value].toInt().toChar()
                advance(position)
            }
            return String(chars).intern()
        }

        /** Moves [position] to the next character. */
        private fun advance(position: IntBox) {
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        17, 2183, 32849.toChar(), 1853807807, false,
                        methodName(0, -1, 1), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, position, position)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /** Builds a helper method name from [nameBytes]. */
        private fun methodName(count: Int, start: Int, seed: Int): String {
            var index = start + 4
            val length = count * 4 + 1
            var value = 117 - seed * 52
            val out = ByteArray(length)
            var written = 0
            while (true) {
                index++
                out[written++] = value.toByte()
                if (written == length) {
                    return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += nameBytes[index]
            }
        }
    }
}
