/*
 * Maps challenge steps to flags and fragments, checks a fragment through a FragmentManager call,
 * and copies a ChallengeViewModel state into a ChallengeHost. checkFragment forwards to
 * checkFragmentOrReport, which on IllegalStateException builds three strings with decryptString:
 * it logs one through ClassLogger and passes the other two, with the step, to
 * ErrorHandler.reportError. decryptString keeps its loop counter and a working char in an
 * ICustomTabsService_Parcel, and runs each char through methods fetched by
 * MediaBrowserCompat.CoroutineDebuggingKt and invoked by reflection. decodeName supplies some of
 * the lookup names, built from ENCODED_BYTES.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate

import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.extensions.ClassLogger
import java.lang.reflect.Method
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

object ArtDensityJsonMapper {

    /**
     * Byte table read by decodeName; decryptString also passes its first element as the seed
     * arguments to decodeName.
     */
    private val ENCODED_BYTES = byteArrayOf()
    /**
     * Only the low three bits are used, in decryptString: 0xBA is 10111010 in binary, so 0xBA and
     * 7 gives 2.
     */
    private const val KEY_MASK = 0xBA
    /**
     * These three keys are each XORed with XOR_MASK before use in decryptString's last step, so
     * the value that takes effect is key xor mask; nothing in this object reassigns them.
     */
    private var XOR_KEY_LONG: Long = -2211835783358727520L
    private var XOR_KEY_INT: Int = -412632416
    private var XOR_KEY_CHAR: Char = '\u5219'

    // Same bits as 0xe14dfb12e767baa0
    private const val XOR_MASK = -0x1eb204ed18984560L

    /**
     * The three Int arguments are ignored; p0[0] must be a ChallengeStep or null, or the cast in
     * evaluateStepEnabled throws ClassCastException, and the result is a boxed Boolean.
     */
    @JvmStatic
    fun dispatch(p0: Array<Any?>, p1: Int, p2: Int, p3: Int): Any {
        return evaluateStepEnabled(p0)
    }

    @JvmStatic
    fun checkFragment(fm: FragmentManager, p1: String, p2: Int, p3: ClassLogger, p4: ErrorHandler, p5: ChallengeHost.ChallengeStep) {
        checkFragmentOrReport(fm, p1, p2, p3, p4, p5)
    }

    /**
     * Returns false for null and STEP_ONE, and true for the other three steps, so for every
     * non-null step it is the opposite of evaluateStepEnabled.
     */
    @JvmStatic
    fun isStepTracked(p0: ChallengeHost.ChallengeStep?): Boolean {
        return when (p0) {
            null, ChallengeHost.ChallengeStep.STEP_ONE -> false
            ChallengeHost.ChallengeStep.STEP_TWO, ChallengeHost.ChallengeStep.STEP_THREE -> true
            ChallengeHost.ChallengeStep.STEP_FOUR -> true
        }
    }

    /**
     * Each step picks one provider factory, and a factory whose value is not a Fragment throws
     * ClassCastException; because the when is an expression with no else, adding a step needs a
     * branch here.
     */
    @JvmStatic
    fun fragmentFor(p0: ChallengeHost.ChallengeStep, p1: ChallengeFragmentProvider): Fragment {
        return when (p0) {
            ChallengeHost.ChallengeStep.STEP_ONE -> p1.firstFactory().invoke() as Fragment
            ChallengeHost.ChallengeStep.STEP_TWO -> p1.secondFactory().invoke() as Fragment
            ChallengeHost.ChallengeStep.STEP_THREE -> p1.thirdFactory().invoke() as Fragment
            ChallengeHost.ChallengeStep.STEP_FOUR -> p1.fourthFactory().invoke() as Fragment
        }
    }

    /**
     * Only IllegalStateException is caught; any other exception from the check propagates to the
     * caller of checkFragment.
     */
    private fun checkFragmentOrReport(fm: FragmentManager, p1: String, p2: Int, p3: ClassLogger, p4: ErrorHandler, p5: ChallengeHost.ChallengeStep) {
        try {
            // The Boolean result is cast and then dropped, so only whether the call throws
            // matters; a non-Boolean result raises ClassCastException, which is not caught.
            FragmentManager.ICustomTabsCallbackStub(arrayOf<Any?>(fm, p1, p2), -984606282, 984606290, p2) as Boolean
        } catch (e: IllegalStateException) {
            // decryptString returns nothing, so each string comes back through a one-slot array;
            // intern then gives the canonical instance of that text.
            val logHolder = arrayOfNulls<Any>(1)
            decryptString(
                ExpandableListView.getPackedPositionChild(0L) + 1,
                charArrayOf(),
                (3785 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                charArrayOf(),
                charArrayOf(),
                logHolder
            )
            val logMessage = (logHolder[0] as String).intern()
            // The logger, the caught exception, the message and an empty argument array travel in
            // one array, with the logger's identity hash as the last argument.
            ClassLogger.logDispatch(arrayOf<Any?>(p3, e, logMessage, arrayOfNulls<Any>(0)), -688318966, 688318971, System.identityHashCode(p3))

            val prefixHolder = arrayOfNulls<Any>(1)
            decryptString(
                AndroidCharacter.getMirror('0').code - 48,
                charArrayOf(),
                (46205 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                charArrayOf(),
                charArrayOf(),
                prefixHolder
            )
            val detailPrefix = (prefixHolder[0] as String).intern()
            // The step is appended through its string form, so the report names the step that
            // failed.
            val detail = detailPrefix + p5

            val keyHolder = arrayOfNulls<Any>(1)
            decryptString(
                View.MeasureSpec.getSize(0),
                charArrayOf(),
                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 57712).toChar(),
                charArrayOf(),
                charArrayOf(),
                keyHolder
            )
            // reportError receives the third decoded string as its key, the prefixed step as the
            // message and the original exception.
            p4.reportError((keyHolder[0] as String).intern(), message = detail, throwable = e)
        }
    }

    /**
     * True only for STEP_ONE; null and the other three steps give false.
     */
    private fun evaluateStepEnabled(args: Array<Any?>): Any {
        val step = args[0] as ChallengeHost.ChallengeStep?
        return when (step) {
            null -> false
            ChallengeHost.ChallengeStep.STEP_ONE -> true
            ChallengeHost.ChallengeStep.STEP_TWO -> false
            ChallengeHost.ChallengeStep.STEP_THREE, ChallengeHost.ChallengeStep.STEP_FOUR -> false
        }
    }

    /**
     * amendedRequest and pending are always copied; the launcher is copied only when
     * amendedRequest is false, so while a request is amended the host keeps its previous launcher.
     */
    @JvmStatic
    fun applyChallengeState(p0: ChallengeHost, p1: ChallengeViewModel.ChallengeState) {
        p0.updateAmendedRequest(p1.amendedRequest())
        p0.updatePending(p1.pending())

        if (!p1.amendedRequest()) {
            p0.updateLauncher(p1.launcher())
        }
    }

    // Decrypts the given characters and stores the resulting string in out[0].
    private fun decryptString(offset: Int, data: CharArray, mask: Char, keySource: CharArray, stateSource: CharArray, out: Array<Any?>) {
        // The cipher object carries the loop counter in CoroutineDebuggingKt and the working char
        // in ArtificialStackFrames, which the reflected methods read and write.
        val cipher = ICustomTabsService_Parcel()
        val stateLength = stateSource.size
        val state = CharArray(stateLength)
        val keyLength = keySource.size
        val key = CharArray(keyLength)
        // Working copies are made so that the caller's key and state arrays are left unchanged.
        System.arraycopy(stateSource, 0, state, 0, stateLength)
        System.arraycopy(keySource, 0, key, 0, keyLength)
        // The mask enters through state[0] and the offset through key[2] before any char is
        // processed.
        state[0] = (state[0].code xor mask.code).toChar()
        key[2] = (key[2].code + offset).toChar()
        val dataLength = data.size
        val decoded = CharArray(dataLength)
        cipher.CoroutineDebuggingKt = 0
        // One output char is produced per pass, indexed by the counter held in the cipher.
        while (cipher.CoroutineDebuggingKt < dataLength) {
            val keyIndex = try {
                // Each reflected method is first looked up by a numeric id; on null it is resolved
                // with the longer call, then invoked statically with the cipher.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.indexOf("", '0') + 17,
                        2247 - Drawable.resolveOpacity(0, 0),
                        (View.getDefaultSize(0, 0) + 59293).toChar(),
                        937076039,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, cipher) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                // cause surfaces the original exception.
                throw e.cause ?: e
            }

            val stateIndex = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val b = ENCODED_BYTES[0]
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        15 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 597,
                        (View.resolveSize(0, 0) + 54782).toChar(),
                        2052617870,
                        false,
                        decodeName(b.toShort(), b, b.toInt()),
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, cipher) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The state slot cycles with the counter modulo 4, so counter 5 reads state[1]; the
            // char code is then scaled by 32718.
            val stateValue = state[cipher.CoroutineDebuggingKt % 4].code * 32718
            val keyChar = key[keyIndex]
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                if (method == null) {
                    val b = ENCODED_BYTES[0]
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        18 - TextUtils.lastIndexOf("", '0'),
                        TextUtils.indexOf("", '0', 0) + 802,
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        -1676170234,
                        false,
                        decodeName((b + 1).toByte().toShort(), b, b.toInt()),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, cipher, stateValue, keyChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The second update reads the slot chosen by stateIndex instead of the counter slot.
            val nextStateValue = state[stateIndex].code * 32718
            val nextKeyChar = key[keyIndex]
            val nextKey = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                if (method == null) {
                    val maskByte = (KEY_MASK and 7).toByte()
                    val b = ENCODED_BYTES[0]
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        TextUtils.indexOf("", '0', 0, 0) + 44,
                        1259 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (16855 - TextUtils.indexOf("", "", 0)).toChar(),
                        1857473474,
                        false,
                        decodeName(maskByte.toShort(), b, b.toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, nextStateValue, nextKeyChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Writing back key and state at stateIndex means each later char depends on every
            // earlier one.
            key[stateIndex] = nextKey
            state[stateIndex] = cipher.ArtificialStackFrames
            val position = cipher.CoroutineDebuggingKt
            val dataChar = data[cipher.CoroutineDebuggingKt]
            // The int and char key terms are narrowed after XOR with the mask and then widened
            // again, and the whole value is truncated to a 16-bit char.
            decoded[position] = ((state[stateIndex].code xor dataChar.code).toLong()
                    xor (XOR_KEY_LONG xor XOR_MASK)
                    xor (XOR_KEY_INT.toLong() xor XOR_MASK).toInt().toLong()
                    xor (XOR_KEY_CHAR.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
            cipher.CoroutineDebuggingKt++
        }
        // out[0] receives a string exactly as long as the input data.
        out[0] = String(decoded)
    }

    // Builds a name from ENCODED_BYTES; each byte becomes one character.
    private fun decodeName(s: Short, b1: Byte, i1: Int): String {
        val bytes = ENCODED_BYTES
        // The result holds 1 - 4*b1 bytes and the loop stops at position -4*b1; with b1 = -1 it
        // fills five slots, positions 0 to 4.
        val scaled = b1 * 4
        var index = i1 * 2 + 5
        // Each later byte is the previous value minus the next table entry, read from index 2*i1 +
        // 5 onward.
        var current = s + 67
        val result = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position: Int
        if (bytes == null) {
            index++
            current = -current + last
            position = 0
        } else {
            position = 0
        }
        while (true) {
            result[position] = current.toByte()
            val next = position + 1
            if (position == last) {
                // Masking with 0xFF maps negative bytes to 128..255, so each byte becomes one char
                // in the range 0..255.
                return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
            }
            val b2 = bytes[index]
            index++
            current = -b2 + current
            position = next
        }
    }
}
