/*
 * Shows the COVID-19 FAQ list screen: it builds the list adapter from COVID_NINETEEN FAQ data,
 * supplies the detail-screen intent and layout, and adds a content-rater footer when state is
 * restored. A list click goes through Companion.dispatch to handleItemClick, which runs the base
 * class's click handling first and then reports the item's analytics string id. The content
 * rater's feature tag and entry point are produced at runtime by decodeString, which returns its
 * string through a one-slot array. decodeString keeps its loop index and a working key character
 * in an ICustomTabsService_Parcel and mixes them with table and key copies through methods invoked
 * by reflection.
 */
package com.velberen.credittracker.faq.ui

import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.AdapterView
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.faq.FAQCategory
import com.velberen.credittracker.faq.data.FAQViewModel
import com.velberen.credittracker.faq.data.adapter.CovidFaqAdapter
import com.velberen.credittracker.faq.data.adapter.FAQAdapter
import com.velberen.credittracker.faq.util.FAQUtil
import com.velberen.credittracker.shared.ui.view.ContentRater
import com.velberen.credittracker.shared.ui.view.CovidFaqTileRowView
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import java.util.AbstractMap
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Hilt injects dependencies through the generated Hilt_CovidFaqActivity base class, which this
 * activity must extend for the annotation to apply.
 */
@AndroidEntryPoint
class CovidFaqActivity : Hilt_CovidFaqActivity() {

    override fun buildAdapter(categoryName: String): FAQAdapter {
        // The category is always COVID_NINETEEN, whatever categoryName holds. The cast only checks
        // List, because generic element types are erased, so a wrong element type fails later when
        // an item is read.
        val context: Context = this
        val faqs = FAQUtil.dispatch(
            arrayOf<Any?>(context, FAQCategory.COVID_NINETEEN),
            454413439,
            -454413438,
            System.currentTimeMillis().toInt()
        ) as List<FAQViewModel>
        return CovidFaqAdapter(context, faqs)
    }

    override fun createDetailIntent(): Intent {
        // This is an explicit intent for the COVID detail screen, with no extras added here.
        return Intent(this, CovidFaqDetailActivity::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_covid_faq
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The args array order (activity, parent, view, position, id) must match the indices read
        // in handleItemClick. dispatch ignores the three integer arguments, so the reflective
        // resource read that computes the last one only has its side effects.
        Companion.dispatch(
            arrayOf<Any?>(this, parent, view, position, id),
            -1864477437,
            1864477437,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132020619).substring(0, 1)
                .length - 304300891
        )
    }

    /**
     * This exists because companion code cannot call super on an instance, so handleItemClick
     * reaches the base onItemClick through this method.
     */
    private fun superOnItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        super.onItemClick(parent, view, position, id)
    }

    /**
     * Adds a content rater as footer of the FAQ list.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        // The base restore runs first, then the screen view is tracked, and then the footer is
        // built and attached.
        super.restoreState(savedInstanceState)
        AnalyticsWrapper.trackStringResource(R.string.analytics_covid_faq_screen)
        val context: Context = this
        val contentRater = ContentRater(context)
        val reasons: Array<String> = resources.getStringArray(R.array.content_rater_reasons)
        // This is a one-slot output array; decodeString writes its string into index 0.
        val featureResult = arrayOfNulls<Any>(1)
        decodeString(
            ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132021125).substring(0, 2)
                .codePointAt(0) - 85).toChar(),
            charArrayOf(),
            charArrayOf(),
            (ViewConfiguration.getLongPressTimeout() shr 16) - 1004411710,
            charArrayOf(),
            featureResult
        )
        // intern() returns the canonical String instance; the cast holds because decodeString
        // always stores a String in out[0].
        contentRater.setReasonsAndAnalyticsTagsByFeature((featureResult[0] as String).intern(), null, reasons)
        val entryPointResult = arrayOfNulls<Any>(1)
        decodeString(
            ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132020596).substring(11, 12)
                .length - 1).toChar(),
            charArrayOf(),
            charArrayOf(),
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132017312).substring(8, 9)
                .length - 1406329650,
            charArrayOf(),
            entryPointResult
        )
        contentRater.setEntryPoint((entryPointResult[0] as String).intern())
        // The !! throws a NullPointerException if the rater layout has no content_rater_root view.
        contentRater.findViewById<View>(R.id.content_rater_root)!!
            .setBackground(ContextCompat.getDrawable(context, R.color.content_rater_background))
        // Passing null data and isSelectable=false keeps the footer from being clickable as a list
        // item.
        listView.addFooterView(contentRater, null, false)

        // Runs after the footer is attached, as the last restore step.
        CovidFaqTileRowView.registerFeatures()
    }

    companion object {
        /**
         * This is the byte source read by decodeName; its first element also feeds the third
         * argument of decodeName in decodeString.
         */
        private val nameBytes = byteArrayOf()
        /**
         * These are constant XOR terms used when each output char is built. Since all of them are
         * fixed, their combined XOR is the same value for every character.
         */
        private const val STRING_KEY_LONG = -2211835783358727520L
        private const val STRING_KEY_INT = 1706552122
        private const val STRING_KEY_CHAR = '\ubaa0'
        private val KEY_MASK = 0xE14DFB12E767BAA0uL.toLong()

        /**
         * All three integers are ignored; every call goes straight to handleItemClick and returns
         * its null result.
         */
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            return handleItemClick(args)
        }

        private fun handleItemClick(args: Array<Any?>): Any? {
            // Casts follow the argument order built in onItemClick. A mismatch throws a
            // ClassCastException here, before any click handling runs.
            val activity = args[0] as CovidFaqActivity
            val parent = args[1] as AdapterView<*>?
            val view = args[2] as View?
            val position = (args[3] as Number).toInt()
            val id = (args[4] as Number).toLong()
            activity.superOnItemClick(parent, view, position, id)

            // If getItem returns null, or the item has no linkAnalyticsStringId, the !! on the
            // next step throws a NullPointerException after the base click handling has already
            // run.
            val faqViewModel = activity.adapter.getItem(position)
            val linkStringId: Number? = faqViewModel?.linkAnalyticsStringId
            val stringId = linkStringId!!.toInt()
            // An empty entry array means no extra key/value parameters go with the analytics
            // event.
            val entries = emptyArray<AbstractMap.SimpleEntry<*, *>>()
            // The string id travels both inside the args array and as the last integer argument.
            AnalyticsWrapper.dispatch(
                arrayOf<Any?>(stringId, entries),
                -1391956110,
                1391956110,
                stringId
            )
            return null
        }

        /**
         * Decodes [data] with the runtime cipher and stores the resulting string in out[0].
         */
        private fun decodeString(
            seed: Char,
            data: CharArray,
            key: CharArray,
            offset: Int,
            table: CharArray,
            out: Array<Any?>
        ) {
            // state carries the loop index in CoroutineDebuggingKt and the working key character
            // in ArtificialStackFrames, which the reflected methods read and change on each pass.
            val state = ICustomTabsService_Parcel()
            val keyLength = key.size
            // key and table are copied because both are changed while decoding; the caller's
            // arrays stay untouched.
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // seed alters only the first key char and offset only the third table char, so the
            // same data decodes differently per call site.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.CoroutineDebuggingKt = 0
            // There is one pass per data char. The index lives in state, not in a local, so the
            // reflected calls can read it.
            while (state.CoroutineDebuggingKt < dataLength) {
                try {
                    // The cached lookup is tried first; only when it returns null is the
                    // seven-argument form used to resolve the method.
                    var firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (firstMethod == null) {
                        firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 16,
                            2247 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 59293).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // Method.invoke with a null receiver calls a static method; its Int result
                    // indexes tableCopy.
                    val firstIndex = (firstMethod as Method).invoke(null, state) as Int

                    var secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (secondMethod == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val threadSign = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val actionSign = if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1
                        secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            16 - threadSign,
                            597 - ExpandableListView.getPackedPositionType(0L),
                            (54783 - actionSign).toChar(),
                            2052617870,
                            false,
                            decodeName(0, 0, nameBytes[0].toShort()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val secondIndex = (secondMethod as Method).invoke(null, state) as Int

                    // The key index wraps every four positions; for example, position 5 uses
                    // keyCopy[1].
                    val firstMix = keyCopy[state.CoroutineDebuggingKt % 4].code * 32718
                    val firstTableChar = tableCopy[firstIndex]
                    var thirdMethod = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (thirdMethod == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                        thirdMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            19 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            802 - volumeSign,
                            TextUtils.getTrimmedLength("").toChar(),
                            -1676170234,
                            false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (thirdMethod as Method).invoke(null, state, firstMix, firstTableChar.code)

                    val secondMix = keyCopy[secondIndex].code * 32718
                    val secondTableChar = tableCopy[firstIndex]
                    var fourthMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (fourthMethod == null) {
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val childSign = if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val groupSign = if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1
                        fourthMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            (Process.myPid() shr 22) + 43,
                            1258 - childSign,
                            (groupSign + 16855).toChar(),
                            1857473474,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    val decodedChar = (fourthMethod as Method).invoke(null, secondMix, secondTableChar.code) as Char

                    // Writing back into the table and key makes each later character depend on all
                    // earlier ones, so characters must be decoded strictly in order.
                    tableCopy[secondIndex] = decodedChar
                    keyCopy[secondIndex] = state.ArtificialStackFrames
                    val position = state.CoroutineDebuggingKt
                    val dataChar = data[state.CoroutineDebuggingKt]
                    // The output char is the updated key char XOR the data char XOR the constant
                    // terms; toInt().toChar() keeps the low 16 bits.
                    result[position] = ((keyCopy[secondIndex].code xor dataChar.code).toLong()
                        xor (STRING_KEY_LONG xor KEY_MASK)
                        xor (STRING_KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                        xor (STRING_KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    state.CoroutineDebuggingKt++
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException;
                    // rethrowing the cause surfaces the original error, and an error with no cause
                    // is rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The string is built only after every char is decoded, so a failure leaves out[0]
            // unset.
            out[0] = String(result)
        }

        /**
         * Builds a lookup name from [nameBytes].
         */
        private fun decodeName(first: Int, second: Int, third: Short): String {
            // With second 0 the length is 1. In that case the loop writes value once and returns
            // before source is read; for example, third 1 gives value 68 as the single byte.
            val length = 1 - second * 3
            var index = 3 - first * 3
            var value = 69 - third
            val source = nameBytes
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                // index advances before the next source byte is read, so reading starts at
                // source[4] when first is 0.
                index++
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = source[index]
                position = next
                // Each later byte is the previous value minus the next source byte, truncated to 8
                // bits by toByte().
                value = -b + value
            }
        }
    }
}
