/*
 * Supplies challenge-flow fragments to the AndroidX fragment system and to
 * ChallengeFragmentProvider callers, all drawn from one map of per-class factory lambdas. When the
 * fragment manager asks for a class by name, instantiate loads the class, looks it up in the map
 * and runs its lambda; a missing entry or a null result goes to a verbose log line and
 * FragmentFactory's default construction. The five typed getters hand out stored lambdas that
 * fetch their class with getValue and cast the result, so those paths need the map to hold all
 * five keys. A companion helper builds the log message at run time from methods fetched through
 * MethodCache and called by reflection.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection.ChallengeSelectionScreen
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad.SmsPickerFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedFragment
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.log
import runtime.CipherCursor
import runtime.MethodCache
import java.lang.reflect.Method

/**
 * Keys of factories are fragment classes; a lambda may return null to defer to the default
 * reflective construction in instantiate.
 */
internal class ChallengeFragmentFactory(
    private val sourceName: String,
    private val factories: Map<Class<out Fragment>, () -> Fragment?>,
    logger: IdentityLogger,
) :
    FragmentFactory(),
    ChallengeFragmentProvider {
    private val logger = logger.log(ChallengeFragmentProvider::class)

    /**
     * Each getter returns the same stored lambda on every call, and invoking that lambda runs the
     * registered factory again.
     */
    override fun getChallengeSelectionFactory(): () -> ChallengeSelectionScreen = challengeSelectionProvider
    override fun getSmsPickerFactory(): () -> SmsPickerFragment = smsPickerProvider
    override fun getGetYourCodeFragmentFactory(): () ->
        GetYourCodeFragment = getYourCodeProvider

    override fun getEnterCodeFactory(): () -> EnterCodeFragment = enterCodeProvider
    override fun getSimSwapCheckFailedFactory(): () ->
        SimSwapCheckFailedFragment = simSwapProvider

    // A registered factory is used when it yields a fragment; otherwise the default instantiation applies.
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // The map is keyed by Class, so the name must be loaded first; a name that can't be loaded
        // fails here, before the map is consulted.
        val fragmentClass = loadFragmentClass(classLoader, className)
        // An absent key and a factory that returns null both end in instantiateOrFail.
        return factories[fragmentClass]?.invoke() ?: instantiateOrFail(classLoader, className)
    }

    private fun resolveChallengeSelection(): ChallengeSelectionScreen {
        // getValue throws NoSuchElementException when the key is absent, and a null factory result
        // fails the cast instead of falling back as instantiate does.
        return factories.getValue(ChallengeSelectionScreen::class.java).invoke() as ChallengeSelectionScreen
    }
    private fun resolveSmsPicker(): SmsPickerFragment {
        return factories.getValue(SmsPickerFragment::class.java).invoke() as SmsPickerFragment
    }

    private fun resolveGetYourCode(): GetYourCodeFragment {
        return factories.getValue(GetYourCodeFragment::class.java).invoke() as GetYourCodeFragment
    }
    private fun resolveEnterCode(): EnterCodeFragment {
        return factories.getValue(EnterCodeFragment::class.java).invoke() as EnterCodeFragment
    }
    private fun resolveSimSwapCheckFailed(): SimSwapCheckFailedFragment {
        return factories.getValue(SimSwapCheckFailedFragment::class.java).invoke() as SimSwapCheckFailedFragment
    }

    /**
     * Each lambda defers the lookup until it is invoked, so a missing key shows up at call time,
     * not during construction.
     */
    private val challengeSelectionProvider: () -> ChallengeSelectionScreen = { resolveChallengeSelection() }
    private val smsPickerProvider: () -> SmsPickerFragment = { resolveSmsPicker() }
    private val getYourCodeProvider: () -> GetYourCodeFragment = { resolveGetYourCode() }
    private val enterCodeProvider: () -> EnterCodeFragment = { resolveEnterCode() }
    private val simSwapProvider: () -> SimSwapCheckFailedFragment = { resolveSimSwapCheckFailed() }

    /**
     * Logs the requested class name at verbose level, then relies on FragmentFactory's default,
     * which builds the fragment by reflection from its no-argument constructor and throws when
     * that is not possible.
     */
    private fun instantiateOrFail(classLoader: ClassLoader, className: String): Fragment {
        logger.verbose(
            decodeString(
                charArrayOf(),
                (19964 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                charArrayOf(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 562848266,
                charArrayOf(),
            ).intern(),
            className,
        )
        return super.instantiate(classLoader, className)
    }

    /**
     * The MIX constants feed the final XOR in decodeString, and NAME_DATA is the byte source
     * buildName reads from.
     */
    private companion object {
        const val MIX_LONG = -2211835783358727520L
        const val MIX_INT = 1214740436
        const val MIX_CHAR = '\ubaa0'
        const val MIX_MASK = -0x1eb204ed18984560L
        val NAME_DATA = byteArrayOf()

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A reflective invoke wraps the thrown exception, so rethrowing the cause lets
                // callers see the original; a Throwable with no cause is rethrown unchanged.
                throw e.cause ?: e
            }

        // Decodes an encoded string constant using reflectively resolved helper methods.
        fun decodeString(data: CharArray, seed: Char, table: CharArray, tableOffset: Int, key: CharArray): String {
            // Works on copies, so the caller's key and table arrays are left unchanged while the
            // loop rewrites entries.
            val cursor = CipherCursor()
            val mixKey = key.copyOf()
            val mixTable = table.copyOf()
            // Folds the seed into the first key char and the offset into the third table char
            // before any output is produced.
            mixKey[0] = (mixKey[0].code xor seed.code).toChar()
            mixTable[2] = (mixTable[2].code + tableOffset.toChar().code).toChar()
            val output = CharArray(data.size)
            cursor.position = 0
            // Produces one output char per data char at cursor.position; empty data returns an
            // empty string without touching MethodCache.
            while (cursor.position < data.size) {
                var first = 0
                var second = 0
                unwrapping {
                    // Each helper is first looked up by an integer id and loaded with a descriptor
                    // only when lookup returns null; the sign expression gives 16 whenever uptime
                    // is positive.
                    var firstMethod = MethodCache.lookup(-753666793)
                    if (firstMethod == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        firstMethod = MethodCache.load(
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 15,
                            ExpandableListView.getPackedPositionGroup(0L) + 2247,
                            (ExpandableListView.getPackedPositionGroup(0L) + 59293).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    // The two results, first and second, are used below as indices into mixTable
                    // and mixKey, so they must fall inside those arrays.
                    first = (firstMethod as Method).invoke(null, cursor) as Int
                    var secondMethod = MethodCache.lookup(-1634654498)
                    if (secondMethod == null) {
                        secondMethod = MethodCache.load(
                            15 - Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 597,
                            (((Process.getThreadPriority(0) + 20) shr 6) + 54782).toChar(),
                            2052617870,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    second = (secondMethod as Method).invoke(null, cursor) as Int
                }
                // Scales the key char chosen by position mod 4, so for position 5 it reads
                // mixKey[1] and multiplies its code by 32718.
                val scaled = mixKey[cursor.position % 4].code * 32718
                val tableChar = mixTable[first]
                unwrapping {
                    var stepMethod = MethodCache.lookup(2027879510)
                    if (stepMethod == null) {
                        stepMethod = MethodCache.load(
                            View.getDefaultSize(0, 0) + 19,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 801,
                            Color.red(0).toChar(),
                            -1676170234,
                            false,
                            buildName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
                        )
                    }
                    (stepMethod as Method).invoke(null, cursor, scaled, tableChar.code)
                }
                val keyScaled = mixKey[second].code * 32718
                val nextTableChar = mixTable[first]
                val mixed = unwrapping {
                    var combineMethod = MethodCache.lookup(-1971348590)
                    if (combineMethod == null) {
                        combineMethod = MethodCache.load(
                            43 - Color.green(0),
                            TextUtils.getOffsetAfter("", 0) + 1259,
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 16855).toChar(),
                            1857473474,
                            false,
                            buildName(0, 0, 2),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    (combineMethod as Method).invoke(null, keyScaled, nextTableChar.code) as Char
                }
                // Writing the combined char back into the table and cursor.current into the key
                // carries state into the next iteration, so each output char depends on every
                // earlier step.
                mixTable[second] = mixed
                mixKey[second] = cursor.current
                val position = cursor.position
                val dataChar = data[cursor.position]
                // The output char is the updated key char XOR the data char XOR a term built only
                // from constants, so that term is the same on every pass; the final
                // toInt().toChar() keeps the low 16 bits.
                output[position] = ((mixKey[second].code xor dataChar.code).toLong() xor
                    (MIX_LONG xor MIX_MASK) xor
                    (MIX_INT.toLong() xor MIX_MASK).toInt().toLong() xor
                    (MIX_CHAR.code.toLong() xor MIX_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                cursor.position++
            }
            return String(output)
        }

        // Builds a member name for the reflective lookups from NAME_DATA.
        private fun buildName(first: Int, second: Int, third: Byte): String {
            val source = NAME_DATA
            val tripled = first * 3
            var current = third + 67
            var sourceIndex = 3 - second * 2
            val buffer = ByteArray(1 - tripled)
            val last = 0 - tripled
            var position = -1
            while (true) {
                sourceIndex++
                position++
                buffer[position] = current.toByte()
                if (position == last) {
                    // Each byte is read as unsigned, 0 to 255, before it becomes a char, so
                    // negative bytes don't sign-extend.
                    return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the previous value minus the next source byte, starting the
                // source index at 4 - second * 2.
                current += -source[sourceIndex]
            }
        }
    }
}
