/*
 * Keeps an in-memory cache of autolinking data (session info, customer reference id, email,
 * phones) inside one actor coroutine, so updates and reads are handled one at a time in the order
 * they were sent. The setters and reset post a message to the actor's unlimited channel with
 * trySend and return without waiting. loadCachedData posts a Get message carrying a
 * CompletableDeferred and suspends until the actor completes it with the current model. The model
 * exists only inside the actor, so callers share no other mutable state. Every public method first
 * writes a verbose log line built by decodeString, which assembles its characters through helper
 * methods called by reflection.
 */
package com.velberen.android.identity.fixup.autolinking.internal.repository.cache

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.fixup.autolinking.internal.model.AutolinkingCacheData
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneType
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.logging.extensions.labelLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import o.MediaBrowserCompat
import runtime.IndexCounter
import java.lang.reflect.Method

/**
 * The actor runs in the given coroutineScope, so its lifetime is bounded by that scope. The
 * results returned by trySend are not checked anywhere in this class.
 */
internal class AutolinkingCacheRepositoryImpl constructor(
    var coroutineScope: CoroutineScope,
    var identityLogger: IdentityLogger
) : AutolinkingCacheRepository {
    private val labelLogger = identityLogger.labelLogger(AutolinkingCacheRepository::class)
    private val classLogger = identityLogger.classLogger(AutolinkingCacheRepository::class)

    /**
     * With LAZY start the actor coroutine only begins when the first message is sent. UNLIMITED
     * capacity means trySend never fails for lack of buffer space while the channel is open.
     */
    private val intentions = coroutineScope.actor<Intention>(
        capacity = Channel.UNLIMITED,
        start = CoroutineStart.LAZY
    ) {
        // The initial model holds three empty strings and an empty phone map. Reset puts back
        // exactly this shape.
        var model = AutolinkingCacheData("", "", "", mapOf())

        // Messages are handled strictly in FIFO order. For example, if one caller runs
        // setEmail("a") and then loadCachedData, the Get is handled after UpdateEmail, so the
        // returned model has email "a".
        for (intention in channel) {
            LabelLogger.log(intention)
            when (intention) {
                is Intention.Get -> intention.deferred.complete(model)
                Intention.Reset -> model = AutolinkingCacheData("", "", "", mapOf())
                is Intention.UpdateSessionInfo -> model =
                    model.copy(sessionInfo = intention.value)
                is Intention.UpdateCustomerReferenceId -> model =
                    model.copy(customerId = intention.value)
                is Intention.UpdateEmail -> model =
                    model.copy(email = intention.value)
                is Intention.UpdatePhones -> model =
                    model.copy(phones = intention.phones)
            }
        }
    }

    /**
     * This is fire-and-forget: the clearing happens only when the actor reaches the message, after
     * any messages already queued.
     */
    override fun reset() {
        intentions.trySend(Intention.Reset)
    }

    override fun setEmail(email: String) {
        classLogger.verbose(
            decodeString(
                (Color.red(0) + 28956).toChar(),
                AndroidCharacter.getMirror('0').code - 35,
                37 - ViewConfiguration.getScrollFriction().compareTo(0.0f)
            ).intern()
        )
        // The message is queued after the log call and is not yet applied when this method
        // returns.
        intentions.trySend(Intention.UpdateEmail(email))
    }

    override fun setCustomerReferenceId(id: String) {
        classLogger.verbose(
            decodeString(
                (32127 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                27 - TextUtils.getTrimmedLength(""),
                (Process.myPid() shr 22) + 9
            ).intern()
        )
        intentions.trySend(Intention.UpdateCustomerReferenceId(id))
    }

    override fun setSessionInfo(info: String) {
        classLogger.verbose(
            decodeString(
                TypedValue.complexToFloat(0).compareTo(0.0f).toChar(),
                19 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                63 - Drawable.resolveOpacity(0, 0)
            ).intern()
        )
        intentions.trySend(Intention.UpdateSessionInfo(info))
    }

    override fun setPhones(phones: Map<PhoneType, PhoneNumber>) {
        classLogger.verbose(
            decodeString(
                (38008 - AndroidCharacter.getMirror('0').code).toChar(),
                15 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                49 - ExpandableListView.getPackedPositionGroup(0L)
            ).intern()
        )
        intentions.trySend(Intention.UpdatePhones(phones))
    }

    override suspend fun loadCachedData(): AutolinkingCacheData {
        classLogger.verbose(
            decodeString(
                Color.argb(0, 0, 0, 0).toChar(),
                ((Process.getThreadPriority(0) + 20) shr 6) + 9,
                1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
            ).intern()
        )
        // Each Get builds its own deferred through the default argument, so concurrent loads never
        // share a result slot.
        val intention = Intention.Get()
        intentions.trySend(intention)
        // Suspends until the actor has processed every message sent before this one and then
        // completed this deferred.
        return intention.deferred.await()
    }

    sealed class Intention {
        override fun toString() = this::class.java.simpleName

        object Reset : Intention()
        /**
         * The deferred travels with the message, which is how the actor hands its result back to
         * the waiting caller.
         */
        class Get(val deferred: CompletableDeferred<AutolinkingCacheData> = CompletableDeferred()) : Intention()

        data class UpdateSessionInfo(internal val value: String) : Intention()
        data class UpdateCustomerReferenceId(internal val value: String) : Intention()
        data class UpdateEmail(val value: String) : Intention()
        data class UpdatePhones(val phones: Map<PhoneType, PhoneNumber>) : Intention()
    }

    companion object {
        private val encodedChars = charArrayOf()
        private const val DECODE_KEY = 6340932528288846817L
        private val nameBytes = byteArrayOf()

        // Decodes a log message of the given length from the encoded character table.
        private fun decodeString(key: Char, length: Int, offset: Int): String {
            // There are two passes over the same counter. The first fills one Long per position by
            // way of two helper calls, and the second turns each Long into a Char. Both loops
            // depend on advance to move counter.index forward.
            val counter = IndexCounter()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                // Characters are read from encodedChars starting at offset, so offset + length
                // must stay within the table.
                val encoded = encodedChars[offset + position]
                val expanded = invokeHelper(660603269, {
                    val nameByte = nameBytes[1]
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        30 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                        772 - Process.getElapsedCpuTime().compareTo(0L),
                        (Drawable.resolveOpacity(0, 0) + 38418).toChar(),
                        -1012313643,
                        false,
                        lookupName(nameByte.toInt(), nameByte, nameByte.toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }, encoded.code) as Long
                // The second helper combines the expanded value, the position, DECODE_KEY and the
                // key's char code into the final value for this position.
                values[position] = invokeHelper(-2045371220, {
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.indexOf("", '0') + 33,
                        Color.alpha(0) + 192,
                        (TextUtils.getOffsetBefore("", 0) + 65160).toChar(),
                        1658801404,
                        false,
                        "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }, expanded, position.toLong(), DECODE_KEY, key.code) as Long
                advance(counter)
            }
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each computed value.
                chars[counter.index] = values[counter.index].toInt().toChar()
                advance(counter)
            }
            return String(chars)
        }

        /**
         * Moves the loop counter on by passing it twice to a reflectively created helper.
         */
        private fun advance(counter: IndexCounter) {
            invokeHelper(-1967682321, {
                val nameByte = nameBytes[1]
                MediaBrowserCompat.CoroutineDebuggingKt(
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 16,
                    View.MeasureSpec.getMode(0) + 2183,
                    (View.MeasureSpec.getSize(0) + 32849).toChar(),
                    1853807807,
                    false,
                    lookupName(nameByte.toInt(), (nameByte + 1).toByte(), nameByte.toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }, counter, counter)
        }

        // Looks up a runtime helper method by id, creating it on first use, and calls it.
        private fun invokeHelper(id: Int, create: () -> Any?, vararg args: Any?): Any? {
            try {
                // The lookup by id is tried first, and create() builds the Method only when that
                // lookup returns null. The Method is invoked as static, with a null receiver.
                val method = MediaBrowserCompat.CoroutineDebuggingKt(id) ?: create()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a helper's own exception in InvocationTargetException.
                // Rethrowing the cause passes the original exception to the caller.
                throw e.cause ?: e
            }
        }

        // Builds the name of a runtime helper method from the name byte table.
        private fun lookupName(first: Int, second: Byte, third: Short): String {
            // The result length is third * 4 + 1 bytes. For example, with first = 0, second = 0
            // and third = 0, value starts at 117 and size is 1, so a single byte of 117 is written
            // and returned at once.
            var value = 117 - second * 52
            val size = third * 4 + 1
            val bytes = nameBytes
            var position = 3 - first * 4
            val result = ByteArray(size)
            var index = 0
            if (bytes == null) {
                value = position + size
            }
            while (true) {
                val next = index + 1
                // toByte keeps the low 8 bits of the running value, so sums past 127 wrap.
                result[index] = value.toByte()
                position++
                if (next == size) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // size.
                    return String(result, Charsets.ISO_8859_1)
                }
                index = next
                // Each later byte is the previous value plus the next table entry. Reading starts
                // one past 3 - first * 4, because position is incremented before it is read.
                value += bytes[position]
            }
        }
    }
}
