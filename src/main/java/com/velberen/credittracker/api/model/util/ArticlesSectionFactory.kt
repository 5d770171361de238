/*
 * Builds the view for an articles section component. createView hands off to createArticlesView,
 * which reads the ArticlesSection from the component data and compares its experience type with a
 * string produced at run time. On a match it returns a new ArticlesSectionView; otherwise it logs
 * an error and returns null. Every literal string here (the expected type, the log tag and the log
 * message) comes from decodeString, which runs characters through a table, a key and reflectively
 * resolved helper methods, then XORs each character. The companion's counters are stepped modulo
 * 128 by most methods, and initCipher must set the table and key before any decode, which the
 * companion init block does.
 */
package com.velberen.credittracker.api.model.util

import com.velberen.credittracker.api.model.page.Component
import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.ArticlesSection
import com.velberen.credittracker.article.ui.ArticlesSectionView
import com.velberen.credittracker.shared.ComponentData
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import o.ICustomTabsService
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Factory registered through ComponentViewFactory that turns a Component's data into an Android
 * View, or null when the section's experience type is not the supported one.
 */
class ArticlesSectionFactory : ComponentViewFactory<Component, View>() {

    companion object {
        private const val cipherSeed: Int = 171
        /**
         * Byte source read by buildCipherString; its size also feeds the third argument of one
         * helper-name build inside decodeString.
         */
        private val cipherData: ByteArray = byteArrayOf()
        /**
         * Null until initCipher runs; decodeString skips the table pass while it is null but later
         * indexes it with a non-null assertion.
         */
        private var cipherTable: CharArray? = null
        /**
         * Raw key character; decodeString passes it through a reflective helper before using its
         * code as a row width and modulus.
         */
        private var cipherKey: Char = '\u0000'
        /**
         * These four counters are always reduced modulo 128, so they stay in 0..127; their parity
         * decides which branch several methods take.
         */
        private var readPosition = 0
        private var writePosition = 1
        private var stateCounter = 0
        private var stateFlag = 1

        /**
         * Runs initCipher before anything else in the companion, so cipherTable and cipherKey are
         * set before the first decodeString call.
         */
        init {
            initCipher()
            // With stateFlag starting at 1, step is 98, which is even, so the branch below is not
            // entered on first load.
            val step = stateFlag + 97
            stateCounter = step % 128
            if (step % 2 != 0) {
                58 / 0
            }
        }

        /**
         * Resets the table and key; it is internal, so other code in the module can run it again.
         */
        internal fun initCipher() {
            cipherTable = charArrayOf()
            cipherKey = '\ucfcc'
        }

        // Decodes the given characters and stores the resulting string in result[0].
        private fun decodeString(length: Int, key: Byte, encoded: CharArray, result: Array<Any?>) {
            // Scratch object handed by reference to the reflective helpers; the pair index lives
            // in ICustomTabsCallbackStub, and the row and column fields compared after each helper
            // call are read back from it.
            val state = ICustomTabsService()
            var table = cipherTable
            // Table pass: each table character is sent through an int-to-char helper into a new
            // array of the same size; a null table skips the pass entirely.
            if (table != null) {
                val start = readPosition
                writePosition = (start + 85) % 128
                val size = table.size
                val decodedTable = CharArray(size)
                writePosition = (start + 61) % 128
                var index = 0
                while (index < size) {
                    val step = readPosition + 89
                    writePosition = step % 128
                    if (step % 2 == 0) {
                        val decodedChar = try {
                            // The helper Method is fetched from a cache by id, and only on a miss
                            // is it built from the given arguments and parameter types.
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 41,
                                    ExpandableListView.getPackedPositionChild(0L) + 1219,
                                    Color.argb(0, 0, 0, 0).toChar(),
                                    1453215924,
                                    false,
                                    buildCipherString(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, table[index].code) as Char
                        } catch (e: Throwable) {
                            // Reflective invoke wraps failures, so the cause is rethrown when
                            // present, letting callers see the helper's own exception.
                            throw e.cause ?: e
                        }
                        decodedTable[index] = decodedChar
                        continue
                    }
                    val decodedChar = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 41,
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1217,
                                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                1453215924,
                                false,
                                buildCipherString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedTable[index] = decodedChar
                    index++
                }
                // Only the local reference is replaced; cipherTable keeps its original contents,
                // so each decodeString call repeats the table pass.
                table = decodedTable
            }
            // The key is translated by the same int-to-char helper as the table, and its code is
            // then used as the table's row width.
            val keyChar = try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        Color.alpha(0) + 41,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1218,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        1453215924,
                        false,
                        buildCipherString(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, cipherKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output buffer has exactly length characters; with an odd length the last character
            // is decoded alone by subtracting the key byte, e.g. code 101 with key 81 gives 20.
            val buf = CharArray(length)
            val pairedLength: Int
            if (length % 2 != 0) {
                readPosition = (writePosition + 57) % 128
                pairedLength = length - 1
                buf[pairedLength] = (encoded[pairedLength].code - key).toChar()
            } else {
                pairedLength = length
            }
            // Characters are decoded two at a time; a pair of identical characters is just shifted
            // down by the key byte, one character at a time.
            if (pairedLength > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairedLength) {
                    state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1]
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        buf[state.ICustomTabsCallbackStub] =
                            (state.CoroutineDebuggingKt.code - key).toChar()
                        buf[state.ICustomTabsCallbackStub + 1] =
                            (state.ICustomTabsCallback.code - key).toChar()
                    } else {
                        // For differing characters a helper fills the state's row and column
                        // fields and returns a value that is compared with ICustomTabsService to
                        // choose one of three index rules.
                        val intValue = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    View.resolveSize(0, 0) + 23,
                                    1926 - TextUtils.indexOf("", "", 0),
                                    (4346 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                    -1009003530,
                                    false,
                                    buildCipherString(0, 0, 3),
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state,
                                state,
                                keyChar.code,
                                state,
                                state,
                                keyChar.code,
                                state,
                                state,
                                keyChar.code,
                                state,
                                state,
                                keyChar.code,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the value matches, a second helper supplies the first table index,
                        // and the second index is row ArtificialStackFrames times the key plus
                        // column ICustomTabsService.
                        if (intValue == state.ICustomTabsService) {
                            val intValue2 = try {
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val firstArg = -16777148 - Color.rgb(0, 0, 0)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val secondArg = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1149
                                    val minVolume = AudioTrack.getMinVolume()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        firstArg,
                                        secondArg,
                                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 41096).toChar(),
                                        -423821741,
                                        false,
                                        buildCipherString(0, 0, cipherData.size.toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.java,
                                            Int::class.java,
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.java,
                                            Int::class.java,
                                            Any::class.java,
                                            Int::class.java,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state,
                                    state,
                                    keyChar.code,
                                    keyChar.code,
                                    state,
                                    state,
                                    keyChar.code,
                                    keyChar.code,
                                    state,
                                    keyChar.code,
                                    state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.ArtificialStackFrames * keyChar.code + state.ICustomTabsService
                            buf[state.ICustomTabsCallbackStub] =
                                table!![intValue2]
                            buf[state.ICustomTabsCallbackStub + 1] =
                                table[secondIndex]
                        } else if (state.a == state.ArtificialStackFrames) {
                            state.ICustomTabsCallbackStubProxy =
                                (state.ICustomTabsCallbackStubProxy + keyChar.code - 1) % keyChar.code
                            state.ICustomTabsService =
                                (state.ICustomTabsService + keyChar.code - 1) % keyChar.code
                            val firstIndex = state.a * keyChar.code + state.ICustomTabsCallbackStubProxy
                            val secondIndex = state.ArtificialStackFrames * keyChar.code + state.ICustomTabsService
                            buf[state.ICustomTabsCallbackStub] =
                                table!![firstIndex]
                            buf[state.ICustomTabsCallbackStub + 1] =
                                table[secondIndex]
                        } else {
                            val firstIndex = state.a * keyChar.code + state.ICustomTabsService
                            val secondIndex = state.ArtificialStackFrames * keyChar.code + state.ICustomTabsCallbackStubProxy
                            buf[state.ICustomTabsCallbackStub] =
                                table!![firstIndex]
                            buf[state.ICustomTabsCallbackStub + 1] =
                                table[secondIndex]
                        }
                    }
                    // Advances past the pair; the loop stops at pairedLength, so an odd tail set
                    // earlier is not overwritten.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // Every character, including an odd tail, is XORed with 0x359a as the last step, after
            // the key shift or table lookup.
            for (index in 0 until length) {
                buf[index] = (buf[index].code xor 0x359a).toChar()
            }
            // The string goes out through the first slot of the caller's array, so callers
            // allocate a one-element array and cast it back.
            result[0] = String(buf)
        }

        // Builds a short lookup name from the cipher data; each byte maps to one character.
        private fun buildCipherString(b: Byte, i: Int, i2: Int): String {
            val data = cipherData
            var index = 3 - i * 2
            val scaled = b * 4
            var value = i2 * 2 + 113
            val bArr = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (data == null) {
                value = index + value
            }
            while (true) {
                index++
                bArr[position] = value.toByte()
                if (position == last) {
                    return String(bArr, Charsets.ISO_8859_1)
                }
                position++
                value = data[index] + value
            }
        }
    }

    /**
     * Steps the counters before and after delegating, and returns whatever createArticlesView
     * returns, including null for an unsupported experience type.
     */
    override fun createView(context: Context, data: ComponentData): View? {
        val step = stateCounter + 67
        stateFlag = step % 128
        val view: View? = createArticlesView(context, data)
        if (step % 2 == 0) {
            99 / 0
        }
        stateCounter = (stateFlag + 25) % 128
        return view
    }

    /**
     * Each access decodes two strings; the first is interned and discarded, and only the second
     * becomes the tag, so the getter also advances the counters every time.
     */
    override val tag: String get() {
        stateFlag = (stateCounter + 43) % 128
        val firstResult = arrayOfNulls<Any>(1)
        decodeString(21 - KeyEvent.getModifierMetaStateMask().toByte(), (View.combineMeasuredStates(0, 0) + 81).toByte(), charArrayOf(), firstResult)
        (firstResult[0] as String).intern()
        val tagResult = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getScrollBarSize() shr 8) + 22, (81 - View.getDefaultSize(0, 0)).toByte(), charArrayOf(), tagResult)
        val tag = (tagResult[0] as String).intern()
        stateCounter = (stateFlag + 63) % 128
        return tag
    }

    /**
     * Throws ClassCastException if the listener resolved from the data is not an ArticlesSection;
     * this happens before any type check.
     */
    fun createArticlesView(
        context: Context,
        data: ComponentData
    ): ArticlesSectionView? {
        stateFlag = (stateCounter + 59) % 128
        val articleSection = data.resolveListener() as ArticlesSection
        val experienceType = articleSection.experienceType
        val expectedType = arrayOfNulls<Any>(1)
        decodeString(Color.alpha(0) + 16, ((ViewConfiguration.getTouchSlop() shr 8) + 68).toByte(), charArrayOf(), expectedType)
        // Kotlin == compares string contents, so a match needs exactly the decoded characters;
        // interning does not change the result.
        if (experienceType == (expectedType[0] as String).intern()) {
            val view = ArticlesSectionView(context)
            val step = stateFlag + 119
            stateCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return view
        }
        // Unsupported experience type: log it and return no view
        val tag = this.tag
        val loggedType = articleSection.experienceType
        // Thread priorities fall in -20..19, so the shifted sum is 0 and the message length is 24.
        val messageLength = 24 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val messageResult = arrayOfNulls<Any>(1)
        // complexToFraction of 0 yields 0.0, so the sign term is 0 and the key byte is 9.
        decodeString(messageLength, (9 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toByte(), charArrayOf(), messageResult)
        val message = (messageResult[0] as String).intern()
        // Logs at error level with the decoded message followed by the section's experience type,
        // then returns null so the caller gets no view.
        LogInstrumentation.e(tag, message + loggedType)
        return null
    }
}
