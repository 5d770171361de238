/*
 * Holds the dependencies for biometric enrollment analytics and acts as a coroutine scope whose
 * context is supplied by the caller, with intentions sent out through a SendChannel. Intention is
 * a sealed set of two messages: a silent enrollment compared by its altMode value, and a singleton
 * for tracking the cancel-all-users dialog. The silent enrollment's toString builds its prefix at
 * run time by passing a table, a key and an input array through decode. The cursor for that
 * decoding is kept on a shared proxy object and is stepped through reflectively resolved methods.
 */
package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat
import java.lang.reflect.Method
import kotlin.Lazy
import kotlin.coroutines.CoroutineContext

class BiometricEnrollmentManager constructor(
    private val analyticsHandler: IdentityAnalyticsHandler?,
    private val context: Context?,
    private val factory: BiometricAnalyticDelegateFactory?,
    private val lazyProxy: Lazy<*>,
    private val intentions: SendChannel<Intention>,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {
    /**
     * Starts null; it is the only mutable property on the manager.
     */
    private var delegate: BiometricAnalyticDelegate? = null

    sealed class Intention {
        class SilentBiometricEnrollment(val altMode: String) : Intention() {

            override fun toString(): String {
                val result = arrayOfNulls<Any>(1)
                // Shift 127 and an empty byte array go to decode, which writes its string into
                // result[0] rather than returning it.
                decode(127, null, byteArrayOf(), null, result)
                // intern() makes equal decoded prefixes share one String instance across calls.
                val prefix = (result[0] as String).intern()
                return StringBuilder(prefix).append(altMode).append(')').toString()
            }

            /**
             * Uses only altMode, matching equals below, so two instances with the same altMode
             * behave as one key in hash-based collections.
             */
            override fun hashCode(): Int = altMode.hashCode()

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is SilentBiometricEnrollment) {
                    return false
                }
                if (altMode != other.altMode) {
                    return false
                }
                return true
            }

            private companion object {
                private val nameBytes = byteArrayOf()
                private val alphabet: CharArray? = charArrayOf()
                /**
                 * Passed through a reflective transform in decode; the result is subtracted from
                 * every output char code.
                 */
                private val keySeed = 1089839204
                private val charMode = true
                private val byteMode = true

                /**
                 * Rebuilds an encoded string: the alphabet and key are first passed through
                 * reflectively resolved transforms, then the indices are read back to front.
                 */
                private fun decode(
                    shift: Int,
                    indices: IntArray?,
                    bytes: ByteArray?,
                    chars: CharArray?,
                    result: Array<Any?>
                ) {
                    // Holds the cursor and bound of the loops below; in two branches advance moves
                    // the cursor, so this object is state shared between decode and advance.
                    val proxy = ICustomTabsServiceStubProxy()
                    var table = alphabet
                    if (table != null) {
                        val mapped = CharArray(table.size)
                        for (i in table.indices) {
                            mapped[i] = try {
                                // If the first lookup yields null, the longer call resolves the
                                // Method by its parameter types; each table char code is mapped
                                // through it.
                                val method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                        26, 2200, 55234.toChar(), 350973864, false, "",
                                        arrayOf<Class<*>>(Int::class.java)
                                    )
                                (method as Method).invoke(null, table[i].code) as Char
                            } catch (e: Throwable) {
                                // Reflective invoke wraps exceptions thrown by the target, so the
                                // cause is rethrown to surface the original error.
                                throw e.cause ?: e
                            }
                        }
                        table = mapped
                    }
                    val key = try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                40, 118, 31112.toChar(), -1142432620, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        (method as Method).invoke(null, keySeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Branches are tried in the order byteMode, charMode, then indices; the first
                    // enabled one fills result[0] and returns.
                    if (byteMode) {
                        proxy.a = bytes!!.size
                        val out = CharArray(proxy.a)
                        proxy.ICustomTabsCallback = 0
                        while (proxy.ICustomTabsCallback < proxy.a) {
                            // Input is read last to first, and each byte plus shift indexes the
                            // table; for example, with shift 127 a byte of -120 selects table[7],
                            // and the key is then subtracted from that char's code.
                            out[proxy.ICustomTabsCallback] =
                                (table!![bytes[proxy.a - 1 - proxy.ICustomTabsCallback] + shift].code - key).toChar()
                            advance(proxy)
                        }
                        result[0] = String(out)
                        return
                    }
                    if (charMode) {
                        proxy.a = chars!!.size
                        val out = CharArray(proxy.a)
                        proxy.ICustomTabsCallback = 0
                        while (proxy.ICustomTabsCallback < proxy.a) {
                            // Here the char code minus shift is the table index, the opposite sign
                            // of the byte branch.
                            out[proxy.ICustomTabsCallback] =
                                (table!![chars[proxy.a - 1 - proxy.ICustomTabsCallback].code - shift].code - key).toChar()
                            advance(proxy)
                        }
                        result[0] = String(out)
                        return
                    }
                    proxy.a = indices!!.size
                    val out = CharArray(proxy.a)
                    proxy.ICustomTabsCallback = 0
                    while (proxy.ICustomTabsCallback < proxy.a) {
                        out[proxy.ICustomTabsCallback] =
                            (table!![indices[proxy.a - 1 - proxy.ICustomTabsCallback] - shift].code - key).toChar()
                        // This branch increments the cursor directly instead of calling advance.
                        proxy.ICustomTabsCallback++
                    }
                    result[0] = String(out)
                }

                // Moves the decoding cursor on through a reflectively resolved step.
                private fun advance(proxy: ICustomTabsServiceStubProxy) {
                    try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                34, 1983, 8567.toChar(), 433909899, false, buildName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, proxy, proxy)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                // Builds a lookup name by summing successive entries of nameBytes.
                private fun buildName(count: Int, offset: Byte, seed: Byte): String {
                    val source = nameBytes
                    var value = seed * 4 + 104
                    var index = 3 - offset * 3
                    val length = count * 4 + 1
                    val out = ByteArray(length)
                    var written = 0
                    while (true) {
                        // index is incremented before each read, so the first entry read is
                        // nameBytes[4 - offset * 3].
                        index++
                        out[written++] = value.toByte()
                        if (written == length) {
                            // ISO-8859-1 maps each byte to exactly one char, so the string's
                            // length equals length.
                            return String(out, Charsets.ISO_8859_1)
                        }
                        value += source[index]
                    }
                }
            }
        }

        /**
         * Carries no data, so one shared instance serves every send.
         */
        object TrackCancelAllUsersAccessDialog : Intention()
    }
}
