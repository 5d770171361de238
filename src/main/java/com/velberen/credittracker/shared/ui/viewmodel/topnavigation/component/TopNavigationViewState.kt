/*
 * Holds the immutable description of a top navigation bar: a composable title, its alignment and
 * background, optional leading and trailing action slots, and visible/enabled flags. Instances
 * come only from the companion's factory functions, which wrap strings, click callbacks and icon
 * resources into composable lambdas for those slots. equals and hashCode compare the same seven
 * fields, so two states match only when they hold the same lambda instances. toString puts the
 * field values between labels built by decodeString, which runs each char through methods fetched
 * by reflection and XORs the result with keys that initKeys sets when the companion initializes.
 */
package com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.velberen.gravity.compose.navigation.top.model.NavigationTopBackground
import com.velberen.gravity.compose.navigation.top.model.NavigationTopTitleAlignment
import com.velberen.gravity.compose.navigation.top.ui.action.NavigationActionScope
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope
import java.lang.reflect.Method
import cipher.CipherState
import cipher.MethodCache

/**
 * Value holder for one top bar configuration; nothing in it can change after construction, so a
 * screen swaps the whole state to update the bar.
 */
class TopNavigationViewState
/**
 * The constructor is private, so every instance comes from a companion factory or the shared empty
 * default.
 */
private constructor(
    private val titleContent: @Composable NavigationTitleScope.() -> Unit,
    private val alignment: NavigationTopTitleAlignment = NavigationTopTitleAlignment.DEFAULT,
    private val background: NavigationTopBackground = NavigationTopBackground.Default,
    private val actionContent: (@Composable NavigationActionScope.() -> Unit)? = null,
    private val trailingAction: (@Composable NavigationActionScope.() -> Unit)? = null,
    private val isVisible: Boolean = true,
    private val isEnabled: Boolean = true
) {

    // Plain getters for the private constructor values; the two action getters return null when a
    // factory left that slot empty.
    fun titleContent() = titleContent
    fun alignment() = alignment
    fun background() = background
    fun actionContent() = actionContent
    fun trailingActionContent() = trailingAction
    fun isVisible() = isVisible
    fun isEnabled() = isEnabled

    // Compares each field in declaration order and stops at the first difference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopNavigationViewState) return false

        // The composable slots are Kotlin lambdas, which compare by identity. Two states built by
        // separate createNavTitle calls with the same text are therefore not equal, while
        // createDefault results are equal because they share one instance.
        if (titleContent != other.titleContent) return false
        if (alignment != other.alignment) return false
        if (background != other.background) return false
        if (actionContent != other.actionContent) return false
        if (trailingAction != other.trailingAction) return false
        if (isVisible != other.isVisible) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    // Standard 31-multiplier hash over the same fields equals checks, which keeps the two
    // consistent.
    override fun hashCode(): Int {
        var result = titleContent.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + background.hashCode()
        // actionContent and trailingAction are nullable; Kotlin's hashCode on a null value gives
        // 0, so an empty slot adds nothing before the next multiply.
        result = 31 * result + actionContent.hashCode()
        result = 31 * result + trailingAction.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    // The labels between the fields are stored encoded and decoded on each call
    override fun toString(): String {
        // The builder starts with the first label, and each field value is appended after the
        // label before it, in the same order as the constructor parameters.
        val builder = StringBuilder(
            decodeString(
                charArrayOf(),
                -1 - ExpandableListView.getPackedPositionChild(0L),
                (TextUtils.getTrimmedLength("") + 41298).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
        )
        // Lambdas print through their default toString, so the text shows an instance name rather
        // than the title text.
        builder.append(titleContent)
        builder.append(
            decodeString(
                charArrayOf(),
                java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)),
                Color.alpha(0).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
        )
        builder.append(alignment)
        builder.append(
            decodeString(
                charArrayOf(),
                -1519214822 - java.lang.Long.signum(SystemClock.elapsedRealtime()),
                (16714 - (Process.myTid() shr 22)).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
        )
        builder.append(background)
        builder.append(
            decodeString(
                charArrayOf(),
                718269818 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (62696 - java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout())).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
        )
        builder.append(actionContent)
        // PointF.length of the zero vector is 0.0, so the conditional below picks 0 for the
        // offset.
        val length = PointF.length(0.0f, 0.0f)
        builder.append(
            decodeString(
                charArrayOf(),
                if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1,
                (63749 - java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
        )
        builder.append(trailingAction)
        builder.append(
            decodeString(
                charArrayOf(),
                -1217028034 - TextUtils.getTrimmedLength(""),
                (64713 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
        )
        builder.append(isVisible)
        builder.append(
            decodeString(
                charArrayOf(),
                TextUtils.indexOf("", "", 0, 0) + 206405102,
                View.getDefaultSize(0, 0).toChar(),
                charArrayOf(),
                charArrayOf()
            ).intern()
        )
        builder.append(isEnabled)
        // This final label is the only decodeString call in toString that passes a non-empty data
        // array, with one char.
        builder.append(
            decodeString(
                charArrayOf(),
                460504222 - TextUtils.indexOf("", "", 0, 0),
                (301 - KeyEvent.normalizeMetaState(0)).toChar(),
                charArrayOf('\ubd0b'),
                charArrayOf()
            ).intern()
        )
        // Each label was interned, so repeated toString calls reuse the pooled label strings.
        return builder.toString()
    }

    // Holds the decoding keys and the shared default state. Declaration order matters because the
    // initializers run top to bottom.
    companion object {
        /**
         * keyLong, keyInt and keyChar start at zero and get their working values only in initKeys;
         * decodeString mixes all three into every output char.
         */
        private var keyLong = 0L
        private var keyInt = 0
        private var keyChar = '\u0000'
        /**
         * Byte source that decodeName steps through. It is empty, so only reads that never index
         * into it can succeed.
         */
        private val encodedData: ByteArray = ByteArray(0)

        /**
         * Runs before the empty default below is built and before any instance exists, so toString
         * always sees the assigned keys.
         */
        init {
            initKeys()
        }

        /**
         * Built once when the companion initializes, with an empty title text and every other
         * parameter left at its default.
         */
        private val empty: TopNavigationViewState = TopNavigationViewState(createNavTitle(""))

        // State showing only the given title
        fun createNavTitleOnly(title: String): TopNavigationViewState {
            // isVisible and isEnabled are not passed, so this state is always visible and enabled.
            return TopNavigationViewState(
                titleContent = createNavTitle(title),
                alignment = NavigationTopTitleAlignment.DEFAULT,
                background = NavigationTopBackground.Default,
                actionContent = null,
                trailingAction = null
            )
        }

        // Title with a trailing icon button
        fun createTopBarNavigationWithTrailingIconAndAction(
            title: String,
            onTrailingClick: () -> Unit,
            iconRes: Int,
            contentDescription: String
        ): TopNavigationViewState {
            // The leading action slot stays null, so only the trailing icon button gets a click
            // handler.
            return TopNavigationViewState(
                titleContent = createNavTitle(title),
                alignment = NavigationTopTitleAlignment.DEFAULT,
                background = NavigationTopBackground.Default,
                actionContent = null,
                trailingAction = {
                    IconButton(onClick = onTrailingClick) {
                        // painterResource is called inside the composable lambda, so iconRes is
                        // resolved when the bar composes, not when this state is built.
                        Icon(painter = painterResource(id = iconRes), contentDescription = contentDescription)
                    }
                }
            )
        }

        // Shared default view state for the nav bar
        fun createDefault(): TopNavigationViewState {
            // Returns the same instance on each call, so the results compare equal by identity.
            return empty
        }

        // Back button state for ITP users; the title content does not use the given title
        fun createTopBarNavigationForITPUsers(
            title: String,
            onBackClick: () -> Unit,
            isVisible: Boolean,
            isEnabled: Boolean
        ): TopNavigationViewState {
            // The flags come from the caller here, unlike the other factories, which leave both at
            // true.
            return TopNavigationViewState(
                titleContent = { },
                alignment = NavigationTopTitleAlignment.DEFAULT,
                background = NavigationTopBackground.Default,
                actionContent = {
                    IconButton(onClick = onBackClick) {
                        // The back arrow has a null content description, and the same is true in
                        // every factory that adds it.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                isVisible = isVisible,
                isEnabled = isEnabled
            )
        }

        /**
         * Title text plus a back arrow in the leading action slot, with no trailing action and
         * both flags at their defaults.
         */
        fun createTopBarNavigationWithTitleAndBackButton(title: String, onBackClick: () -> Unit): TopNavigationViewState {
            return TopNavigationViewState(
                titleContent = createNavTitle(title),
                alignment = NavigationTopTitleAlignment.DEFAULT,
                background = NavigationTopBackground.Default,
                actionContent = {
                    IconButton(onClick = onBackClick) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                trailingAction = null
            )
        }

        // Centered title with a back button
        fun createSummaryTopBarNavigationState(onBackClick: () -> Unit): TopNavigationViewState {
            // The title content is an empty lambda, so CENTER alignment applies to a title that
            // draws nothing.
            return TopNavigationViewState(
                titleContent = { },
                alignment = NavigationTopTitleAlignment.CENTER,
                background = NavigationTopBackground.Default,
                actionContent = {
                    IconButton(onClick = onBackClick) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                trailingAction = null
            )
        }

        /**
         * Combines the back arrow in the leading slot with a caller-supplied icon button in the
         * trailing slot. Each button calls its own callback.
         */
        fun setupGravityToolbarWithTitleBackButtonAndTrailingIconAndAction(
            title: String,
            onBackClick: () -> Unit,
            onTrailingClick: () -> Unit,
            iconRes: Int,
            contentDescription: String
        ): TopNavigationViewState {
            return TopNavigationViewState(
                titleContent = createNavTitle(title),
                alignment = NavigationTopTitleAlignment.DEFAULT,
                background = NavigationTopBackground.Default,
                actionContent = {
                    IconButton(onClick = onBackClick) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                trailingAction = {
                    IconButton(onClick = onTrailingClick) {
                        Icon(painter = painterResource(id = iconRes), contentDescription = contentDescription)
                    }
                }
            )
        }

        // Converts a title string to the composable title content
        fun createNavTitle(title: String): @Composable NavigationTitleScope.() -> Unit {
            // The lambda captures title, so each call creates a new instance, even for the same
            // text.
            val content: @Composable NavigationTitleScope.() -> Unit = {
                Text(text = title)
            }
            return content
        }

        private fun initKeys() {
            // Assigns all three decoding keys together. decodeString XORs each with the same
            // 64-bit constant before using it.
            keyLong = 4666613055733637947L; keyInt = 610746453; keyChar = '\u4055'
        }

        // Decodes an encoded string; the mixing steps are looked up by reflection
        private fun decodeString(key: CharArray, offset: Int, seed: Char, data: CharArray, table: CharArray): String {
            // CipherState carries the loop index and the current char between the reflected calls;
            // one state is created per decode.
            val state = CipherState()
            // The key and table are copied before they are changed, so the caller's arrays stay
            // untouched across calls.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // Writes into slot 0 of the key copy and slot 2 of the table copy, so the code needs
            // arrays at least that long.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // One output char per data char; empty data gives an empty string.
            while (state.index < data.size) {
                // first is returned by a method looked up by id. When lookup returns null, resolve
                // is asked for the method using the given arguments and a reflected name. The
                // result is later used as an index into the table copy.
                val first = try {
                    var lookup = MethodCache.lookup(-191625897)
                    if (lookup == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        lookup = MethodCache.resolve(
                            59 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (1 - java.lang.Long.signum(elapsedRealtime)).toChar(),
                            1408 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            1628535714,
                            false,
                            decodeName((-1).toByte(), 0, 3.toByte()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in an InvocationTargetException.
                    // Rethrowing the cause lets the caller see the original exception.
                    throw e.cause ?: e
                }
                // second is fetched the same way and indexes the key copy and the table copy when
                // they are written back below.
                val second = try {
                    var lookup = MethodCache.lookup(694307626)
                    if (lookup == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        lookup = MethodCache.resolve(
                            41 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (5445 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1488,
                            -1125698081,
                            false,
                            decodeName((-1).toByte(), 0, 1.toByte()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // state.index % 4 cycles through the first four key slots; for example, index 6
                // reads slot 2.
                val product = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                // This call takes the state, the product and the table char. Its return value is
                // ignored, so it acts only through the state it changes.
                try {
                    var lookup = MethodCache.lookup(-1554994236)
                    if (lookup == null) {
                        lookup = MethodCache.resolve(
                            32 - View.combineMeasuredStates(0, 0),
                            (KeyEvent.keyCodeFromString("") + 18189).toChar(),
                            View.combineMeasuredStates(0, 0) + 20,
                            919983409,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextProduct = keyCopy[second].code * 32718
                val nextTableChar = tableCopy[first]
                // The fourth method takes two ints and returns a Char, which replaces the table
                // entry at second.
                val mixed = try {
                    var lookup = MethodCache.lookup(-565855552)
                    if (lookup == null) {
                        lookup = MethodCache.resolve(
                            TextUtils.indexOf("", "", 0) + 21,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            1897 - MotionEvent.axisFromString(""),
                            1270924341,
                            false,
                            decodeName((-1).toByte(), 0, 0.toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, nextProduct, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = mixed
                // The key slot at second takes state.current, the value the reflected calls left
                // in the state, and this becomes the key term for the output char.
                keyCopy[second] = state.current
                // XORs the key char, the data char and the three key-derived terms as longs. The
                // final toInt().toChar() keeps only the low 16 bits.
                result[state.index] = (keyCopy[second].code.toLong()
                        xor data[state.index].code.toLong()
                        xor (keyLong xor 0x7362222b24674055L)
                        xor (keyInt.toLong() xor 0x7362222b24674055L).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x7362222b24674055L).toInt().toChar().code.toLong()).toInt().toChar()
                // Advancing the index here ends the loop after the last data char.
                state.index++
            }
            // Builds the string from all result chars in data order.
            return String(result)
        }

        // Builds the name of a reflectively looked-up method from the encoded bytes
        private fun decodeName(start: Byte, count: Int, seed: Byte): String {
            // value starts from the seed, and each later byte subtracts the next encodedData byte
            // from the running value.
            var value = 111 - seed
            var position = start + 4
            // Writes count * 4 + 1 bytes; with count 0 it writes one byte and returns before any
            // encodedData read.
            val length = count * 4
            val bytes = ByteArray(length + 1)
            var i = -1
            while (true) {
                i++
                bytes[i] = value.toByte()
                if (i == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has one char for
                    // each byte written.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // position moves ahead before the read, so the first byte used from encodedData is
                // at start + 5.
                position++
                value += -encodedData[position]
            }
        }
    }

}
