/*
 * Builds a vertical card container for a group component and forwards presentation to its nested
 * views. Construction inflates a layout and sets its colour and id. setupView then asks a
 * ComponentViewFactoryImpl for one view per child component, adds them in order, may pad the
 * container, and may resize a view inside a trailing SingleRowCardView. present walks the whole
 * view tree depth first and calls present on each Presentable it finds. The companion holds
 * helpers that build the string key used in the padding check, by passing each stored character
 * through methods fetched by numeric id from MethodCache and invoked by reflection.
 */
package com.velberen.credittracker.educationalcontent.ui.view.detailviews

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.group.GroupComponent
import com.velberen.credittracker.api.model.util.ComponentViewFactory
import com.velberen.credittracker.api.model.util.ComponentViewFactoryImpl
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.view.Presentable
import com.velberen.credittracker.shared.ui.view.SingleRowCardView
import java.lang.reflect.Method
import o.IntBox
import runtime.MethodCache

/**
 * Byte table read by buildString: after the first byte, each further byte adds the next entry to a
 * running sum.
 */
private val decodeTable: ByteArray? = byteArrayOf()
/**
 * Only its low three bits are used, as the base byte that decodeString passes to buildString.
 */
private val decodeMask: Int = 49

/**
 * Presentable layout whose children come from the component view factory; it must be filled
 * through setupView, by the three-argument constructor or a later call, before present has
 * anything to reach.
 */
class GroupComponentView : LinearLayout, Presentable {
    constructor(context: Context): this(context, null)

    /**
     * Every constructor path ends here, so the layout is inflated into this view before any
     * component view is added, and the inflated children come first in the child order.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0): super(context, attrs, defStyle) {
        inflate(context, R.layout.onCreate, this)
        orientation = VERTICAL
        setBackgroundColor(resources.getColor(R.color.MediaBrowserCompat))
        id = R.id.onSupportActionModeFinished
    }

    /**
     * Chains to the one-argument constructor, so inflation, orientation, colour and id are all set
     * before setupView appends the component views.
     */
    constructor(context: Context, groupComponent: GroupComponent, listener: ComponentViewListener): this(context) {
        setupView(groupComponent, listener)
    }

    /**
     * Adds one child per view the factory returns, in the returned order, and passes a null group
     * type as an empty string. Calling it again appends more views rather than replacing the
     * existing ones.
     */
    fun setupView(groupComponent: GroupComponent, listener: ComponentViewListener) {
        val factory: ComponentViewFactory<Component, View> = ComponentViewFactoryImpl()
        val componentViews = factory.getComponentViewsByGroup(context, groupComponent.childComponents, listener, groupComponent.groupType ?: "")
        componentViews.forEach { view ->
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The key length is 12 plus the sign of the scroll friction, and the offset is the
            // sign of the elapsed realtime minus one. For example, positive friction and positive
            // uptime give length 13 and offset 0.
            val groupTypeKey = decodeString(
                Color.argb(0, 0, 0, 0).toChar(),
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 12,
                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1
            ).intern()
            // The padding applies to this container, not to the child, so it is set again with the
            // same values for every view while the key matches; a null group type never matches.
            if (groupComponent.groupType?.contains(groupTypeKey) == true) setPadding(0, resources.getDimensionPixelSize(R.dimen.write), 0, resources.getDimensionPixelSize(R.dimen.write))
            addView(view)
        }

        // adjust the height of the last card's view if a SingleRowCardView is the last component
        if (getChildAt(childCount - 1) is SingleRowCardView && getChildAt(childCount - 1).findViewById<View>(R.id.setSupportProgressBarVisibility) != null) {
            // The same lookup was just checked for null, so the non-null assertion holds.
            val view = getChildAt(childCount - 1).findViewById<View>(R.id.setSupportProgressBarVisibility)!!
            val layoutParams = view.getLayoutParams()
            // Only the height changes; setting the params back makes the view request a new
            // layout.
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.ICustomTabsService_Parcel)
            view.setLayoutParams(layoutParams)
        }
    }

    /**
     * Presents every Presentable descendant of this view, but not this view itself.
     */
    override fun present() {
        presentAll(this)
    }

    /**
     * Depth-first walk in child index order: each child is presented before its own children, and
     * a child that is both Presentable and a ViewGroup gets both treatments.
     */
    private fun presentAll(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is Presentable) {
                (child as Presentable).present()
            }
            if (child is ViewGroup) {
                presentAll(child as ViewGroup)
            }
        }
    }

    /**
     * Fills the parent's width and wraps content in height, for use inside a LinearLayout parent.
     */
    override fun layoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        /**
         * Encoded characters that decodeString reads at offset plus position; the requested range
         * must lie inside this array.
         */
        private var decodeChars: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument to the second reflective step for every
         * character.
         */
        private var decodeKey: Long = -1259805336638965455

        // Builds a short name from the decode table; each byte becomes one character.
        private fun buildString(base: Byte, start: Int, count: Byte): String {
            // The table start index is start * 4 + 4 and the output length is 1 - count * 3, so
            // count 0 gives one byte and count -1 gives four.
            var index = start * 4 + 4
            var value = 117 - base * 52
            val table = decodeTable
            val length = 1 - count * 3
            val bytes = ByteArray(length)
            var position: Int
            // With no table, the start value is shifted by the start index and reading begins one
            // entry later.
            if (table == null) {
                val step = index
                position = 0
                index++
                value += step
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    // This String constructor uses a high byte of zero, so each byte becomes the
                    // character with the same low eight bits.
                    return java.lang.String(bytes, 0).toString()
                }
                val delta = table!![index]
                index++
                value += delta
            }
        }

        // Decodes a string from the encoded characters through reflectively resolved helpers.
        private fun decodeString(key: Char, length: Int, offset: Int): String {
            // The counter is boxed so that the third reflective call, which receives the box
            // twice, can move it; nothing else in either loop advances index.value.
            val index = IntBox()
            val values = LongArray(length)
            index.value = 0
            while (index.value < length) {
                val position = index.value
                val encoded = decodeChars[offset + position]
                val mixed = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Each method is fetched by numeric id from MethodCache and resolved only on a
                    // miss; this first step turns the character code into a long.
                    var method: Any? = MethodCache.cached(660603269)
                    if (method == null) {
                        val seed: Byte = 0
                        method = MethodCache.resolve(
                            (Process.myTid() shr 22) + 30,
                            Process.getGidForName("") + 772,
                            (38418 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            -1012313643, false, buildString(seed, seed.toInt(), seed),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause lets callers see the exception the invoked method raised.
                    throw e.cause ?: e
                }
                val decoded = try {
                    // The second step combines the first result with the position, decodeKey and
                    // the caller's key character.
                    val args = arrayOf<Any?>(mixed, position.toLong(), decodeKey, key.code)
                    var method: Any? = MethodCache.cached(-2045371220)
                    if (method == null) {
                        method = MethodCache.resolve(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 33,
                            TextUtils.indexOf("", '0', 0, 0) + 193,
                            (65160 - Color.green(0)).toChar(),
                            1658801404, false, "",
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decoded longs are kept until every position is done and are turned into
                // characters only in the second loop.
                values[position] = decoded
                try {
                    val args = arrayOf<Any?>(index, index)
                    var method: Any? = MethodCache.cached(-1967682321)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val base = (decodeMask and 7).toByte()
                        val start = (base - 1).toByte()
                        method = MethodCache.resolve(
                            MotionEvent.axisFromString("") + 18,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2183,
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 32849).toChar(),
                            1853807807, false, buildString(base, start.toInt(), start),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            index.value = 0
            while (index.value < length) {
                // Only the low 16 bits of each long survive the conversion to Char.
                chars[index.value] = values[index.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(index, index)
                    // Same id and argument types as the advance call in the first loop, so both
                    // loops rely on the same method to move the counter.
                    var method: Any? = MethodCache.cached(-1967682321)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val base = (decodeMask and 7).toByte()
                        val start = (base - 1).toByte()
                        method = MethodCache.resolve(
                            16 - Process.getGidForName(""),
                            2184 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            ((KeyEvent.getMaxKeyCode() shr 16) + 32849).toChar(),
                            1853807807, false, buildString(base, start.toInt(), start),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result has exactly length characters, and setupView interns it before use.
            return String(chars)
        }
    }
}
