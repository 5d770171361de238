/*
 * Turns server-driven page models into Compose and Android view values: packed colors, dp lists
 * for padding and corner shapes, alignments, accessibility flags and link-opening actions. Public
 * helpers either compute directly or pack their arguments into an Array<Any?> and call a private
 * worker, and dispatch can reach the same workers through a numeric route. Opening a link records
 * analytics, runs the shared link action, and hands an Intent to the listener. The constant
 * strings for intent actions, extras, default spacing styles and alignment names are built at call
 * time by decodedString, which reads the key fields set in init and resolves helper methods
 * reflectively through MethodCache.
 */
package com.velberen.credittracker.shared.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

import com.velberen.credittracker.api.model.page.Accessibility
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.ContainerComponent
import com.velberen.credittracker.api.model.page.Content
import com.velberen.credittracker.api.model.page.DualStateViewComponent
import com.velberen.credittracker.api.model.page.HorizontalAlignment
import com.velberen.credittracker.api.model.page.SpacingStyle
import com.velberen.credittracker.api.model.page.Style
import com.velberen.credittracker.api.model.page.VerticalAlignment
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener

import java.lang.reflect.Method

import guard.DecodeState
import guard.MethodCache

object BFFComponentManagerImpl : BFFComponentManager {
    /**
     * keyAlpha, keyBeta and decodeKey are set only by initKeys and read only inside decodeText, so
     * every decoded string depends on the init block having run first, which Kotlin guarantees
     * before any member of the object is used.
     */
    private var keyAlpha: Int = 0
    private var keyBeta: Int = 0
    /**
     * decodeText reads characters from this byte table when it is non-null and from encodedShorts
     * otherwise; initKeys replaces it during init.
     */
    private var encodedTable: ByteArray? = byteArrayOf()
    private var encodedShorts: ShortArray? = null
    private var decodeKey: Int = 0
    /**
     * Read only by buildName, and only when buildName is asked for more than one byte.
     */
    private val decodeTable: ByteArray = byteArrayOf()
    /**
     * This is the fallback dp for every missing padding side, corner radius, width and spacing.
     * init sets it to 0, so an absent value gives no space.
     */
    private val defaultSpacing: Float

    /**
     * Picks a private worker from three selectors and passes args through unchanged. For example,
     * A=1, B=0, C=0 gives notA=-2 and the terms 0, 1 and 1, so the route is 236 - 470 + 235 = 1,
     * which calls getSpacingDp. All-zero selectors give route 0.
     */
    fun dispatch(args: Array<Any?>, selectorA: Int, selectorB: Int, selectorC: Int): Any? {
        val notA = selectorA.inv()
        val route = selectorA * 236 + selectorB * 471 +
            ((selectorC.inv() or notA).inv() or selectorB) * -235 +
            ((notA or selectorC).inv() or selectorB) * -470 +
            ((selectorA or selectorB.inv()).inv() or (selectorB or notA or selectorC).inv()) * 235

        // Routes 1 to 4 choose a worker, and any other value goes to verticalAlignmentOf, which
        // then expects args[0] to be a VerticalAlignment?. A wrong element type fails with a
        // ClassCastException inside the worker.
        return when (route) {
            1 -> getSpacingDp(args)
            2 -> isHiddenOf(args)
            3 -> buildPaddingList(args)
            4 -> linkOf(args)
            else -> verticalAlignmentOf(args)
        }
    }

    /**
     * Returns the Compose Color's packed value as a Long. A null component gives the packed value
     * of Transparent, not zero.
     */
    fun backgroundColorOf(component: ContainerComponent?): Long {
        if (component == null) return androidx.compose.ui.graphics.Color.Transparent.value.toLong()
        // The style's background color takes precedence over the component's background
        if (component.style?.backgroundColor != null) {
            return parseColor(component.style?.backgroundColor)
        }

        return parseColor(component.background)
    }

    fun colorFromString(colorString: String?): Long {
        return parseColor(colorString)
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so bad server
     * colors surface as exceptions. Only null maps to Transparent. The Android ARGB int is wrapped
     * in a Compose Color, and its ULong bits are reinterpreted as a Long.
     */
    fun parseColor(colorString: String?): Long {
        return if (colorString != null) {
            androidx.compose.ui.graphics.Color(Color.parseColor(colorString)).value.toLong()
        } else androidx.compose.ui.graphics.Color.Transparent.value.toLong()
    }

    /**
     * Each int is taken as a dp count, so [8, 16] becomes [8.dp, 16.dp]. A null array returns null
     * rather than an empty list.
     */
    fun toDpList(spacings: Array<Int>?): List<Dp>? {
        return spacings?.map { Dp(it.toFloat()) }
    }

    // A container's own paddingStart/paddingEnd are plain dp values; style padding and the
    // defaults are spacing styles; a missing one falls back to the default spacing.
    fun toDpList(context: Context, spacings: Array<*>?): List<Dp>? {
        // For example, [SpacingStyle, 12, null] gives the style's resolved dp, then 12.dp, then
        // the 0 dp default. Any element that is neither a SpacingStyle nor an Int also takes the
        // default.
        return spacings?.map { 
                val style = it
                when (style) {
                    is SpacingStyle -> with(ViewUtils) { context.spacingToDp(style) }
                    is Int -> Dp(style.toFloat())
                    else -> Dp(defaultSpacing)
                }
            }
    }

    /**
     * Same as toDpList(spacings), which already returns null for a null array.
     */
    fun toDpListOrNull(spacings: Array<Int>?): List<Dp>? {
        return spacings?.let { toDpList(it) }
    }

    /**
     * The list is read in top, end, bottom, start order (indexes 0, 1, 2 and 3), which is the
     * order buildPaddingList produces. A short list such as [4.dp, 8.dp] gives top 4, end 8, and
     * the default spacing for bottom and start.
     */
    fun toPaddingValues(spacingDpList: List<Dp>?): PaddingValues {
        return PaddingValues(
            start = spacingDpList?.getOrNull(3).loadDpFallback(),
            top = spacingDpList?.getOrNull(0).loadDpFallback(),
            end = spacingDpList?.getOrNull(1).loadDpFallback(),
            bottom = spacingDpList?.getOrNull(2).loadDpFallback()
        )
    }

    /**
     * Corners go clockwise from top-start. Any index the list lacks, or a null list, uses the
     * default spacing as the radius.
     */
    fun toRoundedCornerShape(spacingDpList: List<Dp>?): RoundedCornerShape {
        return RoundedCornerShape(
            topStart = spacingDpList?.getOrNull(0).loadDpFallback(),
            topEnd = spacingDpList?.getOrNull(1).loadDpFallback(),
            bottomEnd = spacingDpList?.getOrNull(2).loadDpFallback(),
            bottomStart = spacingDpList?.getOrNull(3).loadDpFallback()
        )
    }

    fun defaultSpacingValue(): Float = defaultSpacing

    /**
     * Used by every dp fallback in this object, so changing defaultSpacing changes all of them at
     * once.
     */
    private fun Dp?.loadDpFallback(): Dp = this ?: Dp(defaultSpacing)

    /**
     * Goes through getSpacingDp with a packed argument array. A null spacing gives the default
     * spacing value.
     */
    fun spacingDp(context: Context, spacing: SpacingStyle?): Float {
        return getSpacingDp(arrayOf(context, spacing)) as Float
    }

    /**
     * Returns null for a null container, and otherwise the dp list described at buildPaddingList.
     */
    fun paddingDpList(context: Context, container: ContainerComponent?): List<Dp>? {
        return buildPaddingList(arrayOf(context, container)) as List<Dp>?
    }

    /**
     * The context is not used. A style without a width gives the default spacing, so the width is
     * 0 with the current init.
     */
    fun getWidthDp(context: Context, style: Style?): Float {
        return style?.width?.let { Dp(it.toFloat()) }.loadDpFallback().value
    }

    /**
     * The !! turns a null result from StaticTextHelper.createStyledView into a
     * NullPointerException here.
     */
    fun createTextView(spec: Content?, context: Context): TextView {
        return StaticTextHelper().createStyledView(spec, context, null, null)!!
    }

    /**
     * The animation duration is taken as seconds and turned into milliseconds, so 0.25 becomes
     * 250. The product, or null when the animation or its duration is missing, goes to
     * computeOrGet with zeroLong as the other argument.
     */
    fun durationMillis(component: DualStateViewComponent): Long {
        return (component.animation?.duration?.let { (it * 1000.0).toLong() }).computeOrGet { zeroLong() }
    }

    fun verticalAlignmentFor(verticalAlignment: VerticalAlignment?): Alignment.Vertical {
        return verticalAlignmentOf(arrayOf(verticalAlignment)) as Alignment.Vertical
    }

    /**
     * Returns null when no link can be found, so callers can skip making the view clickable. The
     * returned lambda does nothing until it is invoked.
     */
    fun openLinkAction(component: Component, listener: ComponentViewListener?): (() -> Unit)? {
        val link = if (component is ContainerComponent) {
            // For containers, computeOrGet gets getLinkString as the second source of the link.
            component.linkDetails?.link.computeOrGet { getLinkString(component) }
        } else {
            component.linkDetails?.link
        }
        // The link is captured now, so a later change to linkDetails does not affect a lambda that
        // was already returned.
        return if (link != null) {
            {
                openLink(component, listener, link)
            }
        } else null
    }

    /**
     * Analytics is recorded before the link action, so the component is tracked even if
     * performLinkAction does not launch anything.
     */
    private fun openLink(component: Component, listener: ComponentViewListener?, link: String?) {
        BFFAnalyticsUtil.trackComponent(component)
        // launchLinkImpl is passed as a callback, so performLinkAction decides whether and when
        // the Intent is built.
        ComponentViewManager.Companion.performLinkAction(component.linkDetails, listener) {
            launchLinkImpl(link, component, listener)
        }
    }

    fun isHidden(accessibility: Accessibility?): Boolean {
        return isHiddenOf(arrayOf(accessibility)) as Boolean
    }

    /**
     * A hidden element always gets an empty label, even if the server sent one.
     */
    fun accessibilityLabelOrEmpty(accessibility: Accessibility?): String {
        if (isHidden(accessibility)) return ""
        return accessibility?.accessibilityLabel ?: ""
    }

    fun launchLink(link: String?, component: Component, listener: ComponentViewListener?) {
        launchLinkImpl(link, component, listener)
    }

    /**
     * Builds an Intent whose action is a decoded constant and whose data is the parsed link.
     * Optional extras carry the link behavior and the web view title, each under a decoded key.
     * Nothing is sent when listener is null.
     */
    private fun launchLinkImpl(link: String?, component: Component, listener: ComponentViewListener?) {
        val intent = Intent(decodedString(
            (-27 - android.text.TextUtils.lastIndexOf("", '0', 0)).toByte(),
            View.MeasureSpec.getSize(0) - 556470285,
            ((android.os.Process.myPid() shr 22) + 82).toShort(),
            android.text.TextUtils.indexOf("", "", 0) + 990163,
            -33 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        ))
        intent.data = Uri.parse(link)
        // The extra is added only when linkBehavior is present, so receivers must handle its
        // absence.
        component.linkDetails?.linkBehavior?.let { linkBehavior ->
            intent.putExtra(decodedString(
                (-100 - SystemClock.elapsedRealtime().compareTo(0L)).toByte(),
                View.getDefaultSize(0, 0) - 556470259,
                (-29 - View.resolveSizeAndState(0, 0, 0)).toShort(),
                990141 - android.text.TextUtils.indexOf("", '0', 0),
                android.text.TextUtils.indexOf("", "", 0, 0) - 33
            ), linkBehavior)
        }
        component.linkDetails?.webviewTitle?.let { webviewTitle ->
            intent.putExtra(decodedString(
                (24 - Color.red(0)).toByte(),
                -556470246 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 10).toShort(),
                SystemClock.elapsedRealtime().compareTo(0L) + 990152,
                -33 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
            ), webviewTitle)
        }
        // The Intent is not started here. The listener receives it wrapped in
        // ComponentAction.HandleIntent and decides how to run it.
        listener?.onAction(ComponentAction.HandleIntent(intent))
    }

    fun getLinkString(component: Component): String? {
        return linkOf(arrayOf(component)) as String?
    }

    private fun linkText(component: Component): String? {
        return linkOf(arrayOf(component)) as String?
    }

    /**
     * A null Accessibility, or a null isHidden flag, counts as visible, so the result is false.
     */
    private fun isHiddenOf(os: Array<Any?>): Any? {
        val accessibility = os[0] as Accessibility?
        return accessibility?.isHidden ?: false
    }

    fun zeroLong(): Long = 0L

    /**
     * Expects args[0] to be a Context and args[1] to be a ContainerComponent?. A null container
     * gives null, not an empty list.
     */
    private fun buildPaddingList(os: Array<Any?>): Any? {
        val context = os[0] as Context
        val container = os[1] as ContainerComponent?
        return if (container != null) {
            // When a style exists its padding wins completely, and a style without padding makes
            // the whole result null.
            if (container.style != null) {
                toDpList(context, container.style?.padding)
            } else {
                // Without a style, four entries are built in top, end, bottom, start order to
                // match toPaddingValues. The end and start entries use the container's own dp ints
                // when set, and otherwise decoded default spacing styles. Top and bottom always
                // use the styles.
                toDpList(context, arrayOf(
                    SpacingStyle(decodedString(
                        (View.MeasureSpec.getMode(0) + 120).toByte(),
                        -556470233 - View.resolveSize(0, 0),
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) - 92).toShort(),
                        MotionEvent.axisFromString("") + 990150,
                        -34 - android.os.Process.getGidForName("")
                    )),
                    container.paddingEnd ?: SpacingStyle(decodedString(
                        (View.MeasureSpec.getSize(0) + 120).toByte(),
                        -556470233 - KeyEvent.normalizeMetaState(0),
                        (Color.argb(0, 0, 0, 0) - 92).toShort(),
                        Drawable.resolveOpacity(0, 0) + 990149,
                        -34 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                    )),
                    SpacingStyle(decodedString(
                        (android.text.TextUtils.indexOf("", "", 0) + 120).toByte(),
                        -556470233 - KeyEvent.normalizeMetaState(0),
                        (-93 - ExpandableListView.getPackedPositionChild(0L)).toShort(),
                        990149 - (android.os.Process.myTid() shr 22),
                        -32 - SystemClock.uptimeMillis().compareTo(0L)
                    )),
                    container.paddingStart ?: SpacingStyle(decodedString(
                        (121 - SystemClock.uptimeMillis().compareTo(0L)).toByte(),
                        View.combineMeasuredStates(0, 0) - 556470233,
                        (-91 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toShort(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 990149,
                        TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 33
                    ))
                ))
            }
        } else null
    }

    /**
     * Expects a Component at args[0] and reads the link from its linkDetails as a
     * ContainerComponent.
     */
    private fun linkOf(os: Array<Any?>): Any? {
        val component = os[0] as Component
        return (component as ContainerComponent).linkDetails?.link
    }

    /**
     * Returns a boxed Float, so callers cast the result. A null spacing resolves to the default
     * spacing.
     */
    private fun getSpacingDp(os: Array<Any?>): Any? {
        val context = os[0] as Context
        val spacing = os[1] as SpacingStyle?
        val spacingDp = spacing?.let { with(ViewUtils) { context.spacingToDp(it) } }
        return spacingDp.loadDpFallback().value
    }

    private fun verticalAlignmentOf(os: Array<Any?>): Any? {
        val verticalAlignment = os[0] as VerticalAlignment?
        val alignment = verticalAlignment?.alignment
        if (alignment != null) {
            // The hash codes narrow the candidates to one of three decoded names before the exact
            // string comparison. A hash match whose string differs falls through to the default
            // below.
            val hashCode = alignment.hashCode()
            if (hashCode != 83253) {
                if (hashCode != 1965067819) {
                    if (hashCode == 1984282709) {
                        if (alignment == decodedString(
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 122).toByte(),
                                -556470222 - MotionEvent.axisFromString(""),
                                (android.text.TextUtils.getOffsetBefore("", 0) + 81).toShort(),
                                990134 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                                -33 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            )) return Alignment.CenterVertically
                    }
                } else {
                    if (alignment == decodedString(
                            (-68 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte(),
                            -556470205 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            (-48 - ExpandableListView.getPackedPositionGroup(0L)).toShort(),
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 990131,
                            -33 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        )) return Alignment.Bottom
                }
            } else {
                if (alignment == decodedString(
                        (-16 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toByte(),
                        android.text.TextUtils.getTrimmedLength("") - 556470200,
                        (android.text.TextUtils.indexOf("", '0') + 57).toShort(),
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 990149,
                        (ViewConfiguration.getScrollBarSize() shr 8) - 33
                    )) return Alignment.Top
            }
        }
        // Used for null input, unknown names and hash collisions alike.
        return Alignment.CenterVertically
    }

    /**
     * Works like verticalAlignmentOf: a hash pre-check, then an exact comparison with a decoded
     * name chooses CenterHorizontally, End or Start.
     */
    fun toHorizontal(horizontalAlignment: HorizontalAlignment?): Alignment.Horizontal {
        val alignment = horizontalAlignment?.alignment
        if (alignment != null) {
            val hashCode = alignment.hashCode()
            if (hashCode != 2332679) {
                if (hashCode != 77974012) {
                    if (hashCode == 1984282709) {
                        if (alignment == decodedString(
                                (122 - View.MeasureSpec.getSize(0)).toByte(),
                                SystemClock.uptimeMillis().compareTo(0L) - 556470222,
                                (TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 81).toShort(),
                                android.text.TextUtils.indexOf("", '0', 0, 0) + 990134,
                                -34 - android.text.TextUtils.lastIndexOf("", '0')
                            )) return Alignment.CenterHorizontally
                    }
                } else {
                    if (alignment == decodedString(
                            (-81 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte(),
                            -556470215 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (View.getDefaultSize(0, 0) + 8).toShort(),
                            990147 - android.text.TextUtils.indexOf("", '0', 0),
                            -33 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        )) return Alignment.End
                }
            } else {
                if (alignment == decodedString(
                        (KeyEvent.normalizeMetaState(0) + 44).toByte(),
                        KeyEvent.getDeadChar(0, 0) - 556470210,
                        (android.text.TextUtils.getOffsetBefore("", 0) + 47).toShort(),
                        990142 - Color.alpha(0),
                        KeyEvent.getDeadChar(0, 0) - 33
                    )) return Alignment.Start
            }
        }
        // Null or unrecognized alignments start-align.
        return Alignment.Start
    }

    /**
     * decodeText writes its result into a one-element array. Interning lets repeated decodes of
     * the same constant share one String instance.
     */
    private fun decodedString(key: Byte, offset: Int, delta: Short, firstSeed: Int, lengthSeed: Int): String {
        val out = arrayOfNulls<Any>(1)
        decodeText(key, offset, delta, firstSeed, lengthSeed, out)
        return (out[0] as String).intern()
    }

    /**
     * The length comes from a reflective call on lengthSeed and keyAlpha. A result of -1 switches
     * to reading the length from encodedTable or encodedShorts at offset. The first character
     * comes from a second reflective call that fills state. Each later character adds (table value
     * + delta) xor key to the previous character while the index walks backwards.
     */
    private fun decodeText(key: Byte, offset: Int, delta: Short, firstSeed: Int, lengthSeed: Int, out: Array<Any?>) {
        val state = DecodeState()
        val builder = StringBuilder()
        val alpha = keyAlpha
        var length = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = alpha
            args[0] = lengthSeed
            // The helper is looked up by numeric id, and it is resolved with its name and
            // parameter types only when the lookup returns null.
            var method = MethodCache.lookup(-1843677316)
            if (method == null) {
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                method = MethodCache.resolve(
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 41,
                    1218 - ExpandableListView.getPackedPositionGroup(0L),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                    1993533228,
                    false,
                    buildName(zero, minusOne.toInt(), (minusOne + 1).toByte()),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so rethrowing the cause
            // surfaces the helper's own exception.
            throw e.cause ?: e
        }
        // fromTable is both a flag and a number, and it is added to the start index later, so this
        // path starts one entry further along.
        val fromTable = if (length == -1) 1 else 0
        if (fromTable != 0) {
            var table = encodedTable
            if (table != null) {
                val decrypted = ByteArray(table.size)
                for (index in 0 until table.size) {
                    val value = try {
                        val args = arrayOf<Any?>(table[index].toInt())
                        var method = MethodCache.lookup(821933093)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodCache.resolve(
                                34 - Color.green(0),
                                1982 - ExpandableListView.getPackedPositionChild(0L),
                                ((android.os.Process.myPid() shr 22) + 8567).toChar(),
                                -734731147,
                                false,
                                buildName(zero, minusOne.toInt(), (-minusOne).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decrypted[index] = value
                }
                table = decrypted
            }
            if (table != null) {
                val source = encodedTable
                val tableKey = decodeKey
                val position = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = tableKey
                    args[0] = offset
                    var method = MethodCache.lookup(-1843677316)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodCache.resolve(
                            (android.os.Process.myPid() shr 22) + 41,
                            1218 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            1993533228,
                            false,
                            buildName(zero, minusOne.toInt(), (minusOne + 1).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                length = ((source!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                    (keyAlpha.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
            } else {
                length = ((encodedShorts!![offset + (decodeKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                    xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                    (keyAlpha.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
            }
        }
        // A length of zero or below skips all decoding and produces an empty string.
        if (length > 0) {
            // Characters are read from this index downwards, so a longer string starts further
            // along the table.
            state.index = offset + length - 2 + (decodeKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + fromTable
            val beta = keyBeta
            val first = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = builder
                args[2] = beta
                args[1] = firstSeed
                args[0] = state
                var method = MethodCache.lookup(1530849184)
                if (method == null) {
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = MethodCache.resolve(
                        View.combineMeasuredStates(0, 0) + 21,
                        2043 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (12290 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                        -1074284560,
                        false,
                        buildName(zero, minusOne.toInt(), (minusOne + 4).toByte()),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (first as StringBuilder).append(state.current)
            state.previous = state.current
            var table = encodedTable
            if (table != null) {
                val decrypted = ByteArray(table.size)
                for (index in 0 until table.size) {
                    decrypted[index] = (table[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                }
                table = decrypted
            }
            val useBytes = if (table != null) 1 else 0
            state.count = 1
            // count starts at 1 because the first character is already appended. The loop adds
            // length - 1 more, so the string has exactly length characters.
            while (state.count < length) {
                if (useBytes != 0) {
                    // The post-decrement moves the read position backwards after each character.
                    val value = (encodedTable!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    state.current = (state.previous.code + ((value + delta).toByte().toInt() xor key.toInt())).toChar()
                } else {
                    val value = (encodedShorts!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                    // The shorts branch mirrors the byte branch but keeps 16 bits of the sum
                    // before the xor.
                    state.current = (state.previous.code + ((value + delta).toShort().toInt() xor key.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        // Always written, even when length was not positive, so decodedString's cast to String
        // does not fail on a null.
        out[0] = builder.toString()
    }

    // Builds the name of a reflectively loaded method
    private fun buildName(count: Byte, start: Int, seed: Byte): String {
        val source = decodeTable
        // Every caller passes count 0, so last is 0, one byte is written, and the loop returns
        // before it reads from source.
        val last = count * 2
        var position = start + 4
        // The only byte written is seed + 108, so the seeds 0, 1 and 3 used by the callers give
        // three different one-byte names.
        var value = seed + 108
        val bytes = ByteArray(last + 1)
        var index = -1
        if (source == null) {
            value = position + -value
            index = -1
        }
        while (true) {
            // The loop has no exit condition of its own; it ends only at the return when index
            // reaches last.
            index++
            bytes[index] = value.toByte()
            position++
            if (index == last) return java.lang.String(bytes, 0).toString()
            value += -source[position]
        }
    }

    /**
     * Must run before defaultSpacing is used or any string is decoded. The init block calls it
     * first.
     */
    private fun initKeys() {
        decodeKey = 719263434
        keyAlpha = 200541927
        keyBeta = -201006519
        encodedTable = byteArrayOf()
    }

    /**
     * Runs once, on the object's first access, so the keys and defaultSpacing are fixed before any
     * public method is called.
     */
    init {
        initKeys()
        defaultSpacing = Dp(0.0f).value
    }
}
