/*
 * Builds the SmartStepUp remotes bundle from the two network stacks, the logger, the session and
 * device-info suppliers, the DPoP SDK and the eligibility check. It works as a zero-argument
 * factory: each invoke passes every constructor value, in order, to SmartStepUpRemotesImpl. The
 * defaults for baseUrl, endpoint and audience are produced at construction time by the companion's
 * decodeString, which runs a per-character loop whose steps are looked up reflectively and then
 * combines each character with the companion's key fields.
 */
package com.velberen.android.identity.networking.smartstepup

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.android.identity.networking.smartstepup.data.ChallengeSession
import com.velberen.android.identity.networking.smartstepup.internal.SmartStepUpRemotesImpl
import java.lang.reflect.Method
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

@Suppress("LongParameterList")
class CreateSmartStepUpRemotesImpl(
    private val primaryStack: SimpleStack,
    private val secondaryStack: SimpleStack,
    private val logger: IdentityLogger,
    private val challengeSession: suspend () -> ChallengeSession,
    private val deviceInfo: (suspend () -> DeviceInfo)? = null,
    private val baseUrl: String = decodeString(
        (android.os.Process.getThreadPriority(0) + 20) shr 6,
        charArrayOf(),
        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
        charArrayOf(),
        charArrayOf()
    ).intern(),
    private val endpoint: String = decodeString(
        973531249 - TextUtils.getOffsetAfter("", 0),
        charArrayOf('\uf028'),
        (View.getDefaultSize(0, 0) + 52105).toChar(),
        charArrayOf(),
        charArrayOf()
    ).intern(),
    private val audience: String = decodeString(
        Color.blue(0) - 267658795,
        charArrayOf(),
        (60821 - TextUtils.indexOf("", "", 0, 0)).toChar(),
        charArrayOf(),
        charArrayOf()
    ).intern(),
    private val sandbox: Boolean = false,
    private val logEnabled: Boolean = false,
    private val dpopSdk: DpopSdk,
    private val isEligible: suspend () -> Boolean
) : () -> SmartStepUpRemotes {
    /**
     * Returns a new SmartStepUpRemotesImpl on every call, so two calls never share one instance;
     * because the class implements () -> SmartStepUpRemotes, it can be passed wherever such a
     * factory function is expected.
     */
    override fun invoke(): SmartStepUpRemotes {
        return SmartStepUpRemotesImpl(
            primaryStack,
            secondaryStack,
            logger,
            challengeSession,
            deviceInfo,
            baseUrl,
            endpoint,
            audience,
            sandbox,
            logEnabled,
            dpopSdk,
            isEligible
        )
    }

    companion object {
        /**
         * Byte table read by methodName: each byte is added to the running value to produce the
         * next output byte.
         */
        private val __decode: ByteArray = byteArrayOf()
        /**
         * Only the low two bits are used: bit 0 and bit 1 are masked out and passed to methodName
         * when the third and fourth cipher methods are resolved.
         */
        private val stepIndex: Int = 79
        /**
         * These three keys are declared var and are XORed with KEY_MASK for every decoded
         * character, so changing any of them changes every default string.
         */
        private var longKey: Long = -1369914373559685035L
        private var intKey: Int = -412632416
        private var charKey: Char = '\ubaa0'

        // 0xe14dfb12e767baa0L
        private const val KEY_MASK: Long = -0x1EB204ED18984560L

        /**
         * Decodes an obfuscated string, resolving the cipher steps reflectively.
         */
        private fun decodeString(seed: Int, encoded: CharArray, mask: Char, table: CharArray, state: CharArray): String {
            // Shared mutable state for the loop: its CoroutineDebuggingKt field is the loop
            // position, the reflected methods receive it, and ArtificialStackFrames is read back
            // after they run.
            val parcel = ICustomTabsService_Parcel()
            val stateLength = state.size
            val stateCopy = CharArray(stateLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // The loop writes into the state and table, so it works on copies and leaves the
            // caller's arrays unchanged.
            System.arraycopy(state, 0, stateCopy, 0, stateLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Mixes the mask into the first state slot and the seed into the third table slot
            // before any character is produced.
            stateCopy[0] = (stateCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + seed).toChar()
            val encodedLength = encoded.size
            val decoded = CharArray(encodedLength)
            // Resets the position explicitly before the loop, which also advances it on the
            // parcel.
            parcel.CoroutineDebuggingKt = 0
            // Runs once for each encoded character, so the result is exactly as long as encoded.
            while (parcel.CoroutineDebuggingKt < encodedLength) {
                // Each of the four steps uses the same pattern: a lookup by one number, then, if
                // that returns null, a second lookup with more arguments, and finally a cast of
                // the result to Method.
                val first = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            (KeyEvent.getMaxKeyCode() shr 16) + 2247,
                            (59292 - android.os.Process.getGidForName("")).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown where present to surface the original error.
                    throw e.cause ?: e
                }
                // Gives the slot index used for the read and write-back below, while first indexes
                // the table.
                val second = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (method == null) {
                        val first = AndroidCharacter.getMirror('0').code - 33
                        val length = PointF.length(0.0f, 0.0f)
                        val offset = 597 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        val marker = (Color.argb(0, 0, 0, 0) + 54782).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first,
                            offset,
                            marker,
                            2052617870,
                            false,
                            methodName(zero.toShort(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Because the position is taken modulo 4, this reads state slots 0 to 3 in turn;
                // for example, position 5 reads slot 1.
                val product = stateCopy[parcel.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = tableCopy[first]
                // Its return value is ignored; it receives the parcel together with the product
                // and the table character.
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (method == null) {
                        val start = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val offset = 802 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                        val marker = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                        val seedBit = (stepIndex and 1).toByte()
                        val seedOffset = (seedBit - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            start,
                            offset,
                            marker,
                            -1676170234,
                            false,
                            methodName(seedBit.toShort(), seedOffset.toShort(), seedOffset),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, parcel, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = stateCopy[second].code * 32718
                // Reads the same table slot as tableChar, at index first rather than second.
                val secondTableChar = tableCopy[first]
                val charValue = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (method == null) {
                        val start = TextUtils.getCapsMode("", 0, 0) + 43
                        val minVolume = AudioTrack.getMinVolume()
                        val offset = 1259 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val marker = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 16855).toChar()
                        val seedBits = (stepIndex and 2).toByte()
                        val seedOffset = (seedBits - 2).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            start,
                            offset,
                            marker,
                            1857473474,
                            false,
                            methodName(seedBits.toShort(), seedOffset.toShort(), seedOffset),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writes the table and the state back at index second, so later iterations see the
                // values changed by this step.
                tableCopy[second] = charValue
                stateCopy[second] = parcel.ArtificialStackFrames
                val position = parcel.CoroutineDebuggingKt
                val encodedChar = encoded[parcel.CoroutineDebuggingKt]
                // Converting to Int and to Char cuts the intKey term to its low 32 bits and the
                // charKey term to its low 16, and the final toInt().toChar() keeps only the low 16
                // bits of the combined XOR.
                decoded[position] = (
                    stateCopy[second].code.toLong()
                        xor encodedChar.code.toLong()
                        xor (longKey xor KEY_MASK)
                        xor (intKey.toLong() xor KEY_MASK).toInt().toLong()
                        xor (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                // Advances the position on the parcel itself, so the reflected calls in the next
                // iteration see the updated index.
                parcel.CoroutineDebuggingKt++
            }
            return String(decoded)
        }

        /**
         * Builds the name of a reflectively resolved cipher method.
         */
        private fun methodName(start: Short, length: Short, offset: Byte): String {
            // Starts reading the byte table at 4 - 2*offset; for example, offset 0 starts at index
            // 4.
            var index = 4 - offset * 2
            val bytes = __decode
            // The first output byte is start + 67; each later byte adds the next table byte to the
            // previous value.
            var current = start + 67
            val doubled = length * 2
            // The buffer holds 1 - 2*length bytes, and the loop stops after writing index
            // -2*length; for example, length 0 gives one byte and returns after the first write.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                result[position] = current.toByte()
                if (position == last) {
                    // This String constructor takes each byte as a char's low byte, with a high
                    // byte of 0.
                    return java.lang.String(result, 0).toString()
                }
                position++
                current += bytes[index]
                index++
            }
        }
    }
}
