/*
 * Starts a per-tag analytics timer once a tagged child of a scrolling container has stayed mostly
 * on screen, and cancels it when the child leaves. applyViewTags or resetTimers must fill the
 * timer map first, because the visibility checks only start or cancel timers already in it.
 * updateLayout passes each child's position to trackViewVisibility. That method uses the shared
 * visibleSince and firedKeys state and a delayed main-thread recheck to decide when to start a
 * timer. Tags found in the set returned by PagesManager.dispatch are skipped entirely, and
 * clearTracking wipes the shared state before writing a log line.
 */
package com.velberen.credittracker.shared.util

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration
import com.velberen.credittracker.shared.data.manager.PagesManager
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.reflect.Method
import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat

object ViewTagAnalyticsManager {
    /**
     * Table of characters that decode indexes into; when non-null it is first remapped character
     * by character before use.
     */
    private var decodeTable: CharArray? = charArrayOf()
    /**
     * Passed through a reflected method in decode to get the value subtracted from every looked-up
     * character.
     */
    private var decodeKey = 1089839428
    /**
     * Together with useByteIndices, selects which index array decode reads: byte indices win when
     * that flag is set, char indices come next, and int indices are the fallback.
     */
    private var useCharIndices = true
    private var useByteIndices = true
    /**
     * Byte deltas that decodeMemberName adds into a running value.
     */
    private val nameBytes = byteArrayOf()

    /**
     * Time in milliseconds when each tag was first seen visible during its current stay on screen;
     * the entry is removed when the view leaves.
     */
    private val visibleSince = mutableMapOf<String, Long>()
    /**
     * Tags whose timer has already been started during the current stay, so a later scroll does
     * not start it again.
     */
    private val firedKeys = mutableSetOf<String>()
    /**
     * Main-looper handler, so the delayed recheck runs on the UI thread where the view is read.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Decides whether to start or cancel the timer for one child: views without a String tag are
     * ignored, and tags in the set returned by PagesManager.dispatch are left untouched.
     */
    @JvmStatic
    fun trackViewVisibility(
        yOffset: Int,
        screenHeight: Int,
        view: View,
        analyticsTimers: HashMap<String, ViewTagAnalyticsTimer>
    ) {
        (view.tag as? String)?.let { trackingKey ->
            val isTracked = trackingKey in (PagesManager.dispatch(
                arrayOf<Any?>(),
                -1914819733,
                1914819738,
                System.currentTimeMillis().toInt()
            ) as Set<*>)
            val shouldTrack = !isTracked
            if (shouldTrack) {
                val isVisible = isViewVisible(yOffset, screenHeight, view)
                if (isVisible) {
                    val now = System.currentTimeMillis()
                    val enteredAt = visibleSince[trackingKey]
                    // Copies captured by the delayed runnable below.
                    val capturedYOffset = yOffset
                    val capturedScreenHeight = screenHeight
                    val capturedView = view
                    val capturedTimers = analyticsTimers

                    // A first sighting only records the time and schedules a recheck 100 ms later,
                    // yielding false so no timer starts on this call. A later call starts the
                    // timer once 500 ms have passed and it has not fired yet; for example, entered
                    // at 1000 and called at 1600 gives 600 >= 500, so the timer starts.
                    val shouldStartTimer = if (enteredAt == null) {
                        visibleSince[trackingKey] = now
                        mainHandler.postDelayed({
                            startTimerIfVisible(trackingKey, capturedView, capturedYOffset, capturedScreenHeight, capturedTimers)
                        }, 100L)
                        false
                    } else {
                        val alreadyFired = trackingKey in firedKeys
                        !alreadyFired && (now - enteredAt) >= 500
                    }

                    if (shouldStartTimer) {
                        val timer = analyticsTimers[trackingKey]
                        timer?.start()
                        firedKeys.add(trackingKey)
                    }
                } else {
                    // Leaving the screen cancels the timer and forgets both the entry time and the
                    // fired mark, so coming back restarts the whole 500 ms wait.
                    val timer = analyticsTimers[trackingKey]
                    timer?.cancel()
                    visibleSince.remove(trackingKey)
                    firedKeys.remove(trackingKey)
                }
            }
        }
    }

    /**
     * Runs 100 ms after a first sighting and starts the timer only if the tag was not removed
     * meanwhile and the view is still attached and visible, using the offsets captured when the
     * recheck was posted.
     */
    private fun startTimerIfVisible(
        trackingKey: String,
        view: View,
        yOffset: Int,
        screenHeight: Int,
        analyticsTimers: HashMap<String, ViewTagAnalyticsTimer>
    ) {
        val shouldProcess = trackingKey in visibleSince && view.isAttachedToWindow
        if (shouldProcess) {
            val stillVisible = isViewVisible(yOffset, screenHeight, view)
            if (stillVisible) {
                val timer = analyticsTimers[trackingKey]
                timer?.start()
                firedKeys.add(trackingKey)
            }
        }
    }

    /**
     * Gives each child of the container that carries an analytics tag its own timer, so the tag is
     * reported once the child has stayed on screen.
     */
    @JvmStatic
    fun applyViewTags(container: ViewGroup, analyticsTimers: HashMap<String, ViewTagAnalyticsTimer>) {
        // Existing timers are kept, so calling this again on the same map only adds timers for new
        // tags; children with the same tag share one timer.
        for (i in 0 until container.childCount) {
            (container.getChildAt(i).tag as? String)?.let { tag ->
                if (tag !in analyticsTimers) analyticsTimers[tag] = ViewTagAnalyticsTimer(tag)
            }
        }
    }

    /** Cancels and drops the timers, then gives the container's tagged children new ones. */
    @JvmStatic
    fun resetTimers(container: ViewGroup, analyticsTimers: HashMap<String, ViewTagAnalyticsTimer>) {
        // Cancelling before clearing stops pending callbacks of timers that would otherwise still
        // finish and report after the map dropped them.
        analyticsTimers.values.forEach { it.cancel() }
        analyticsTimers.clear()
        applyViewTags(container, analyticsTimers)
    }

    /** On a scroll, checks each child of the container against the scrolled-to part of the screen. */
    @JvmStatic
    fun updateLayout(
        trackViewTags: Boolean,
        container: ViewGroup,
        analyticsTimers: HashMap<String, ViewTagAnalyticsTimer>,
        scrollView: View,
    ) {
        // While tracking is off nothing is checked or started, and timers that are already running
        // are left as they are.
        if (!trackViewTags) return
        for (i in 0 until container.childCount) {
            // Every child is tested against the same scroll offset and viewport height.
            trackViewVisibility(scrollView.scrollY, scrollView.height, container.getChildAt(i), analyticsTimers)
        }
    }

    @JvmStatic
    fun clearTracking() {
        // Clearing both collections makes every tag begin a fresh wait on its next sighting; the
        // timers themselves are not cancelled here.
        visibleSince.clear()
        firedKeys.clear()
        val tagOut = arrayOfNulls<Any>(1)
        // The log tag and message are both produced by decode and written through the instrumented
        // debug log.
        decode(TextUtils.indexOf("", "", 0) + 127, null, byteArrayOf(), null, tagOut)
        val tag = (tagOut[0] as String).intern()
        val messageOut = arrayOfNulls<Any>(1)
        decode(TextUtils.lastIndexOf("", '0') + 128, null, byteArrayOf(), null, messageOut)
        LogInstrumentation.d(tag, (messageOut[0] as String).intern())
    }

    /**
     * A view counts as visible when both edges clear a margin of three quarters of its height. The
     * scrolled viewport bottom must reach top plus the margin, and screenHeight must not exceed
     * bottom minus the margin. For top 1000 and bottom 1400 the margin is 300: with height 800 and
     * offset 600, 1400 >= 1300 and 800 <= 1100, so the view is visible, while offset 0 gives 800 <
     * 1300, so it is not.
     */
    private fun isViewVisible(
        yOffset: Int,
        screenHeight: Int,
        view: View
    ): Boolean {
        val viewHeight = view.bottom - view.top
        val visibleTheshold = (0.75f * viewHeight).toInt()
        val top = view.top
        val bottom = view.bottom
        val viewTall = screenHeight + yOffset >= (top + visibleTheshold )
        val viewOnScreen = viewTall && screenHeight <= bottom - visibleTheshold
        return viewOnScreen
    }

    // Resolves an encoded string constant into out[0], reading indices from whichever array is enabled.
    private fun decode(
        offset: Int,
        intIndices: IntArray?,
        byteIndices: ByteArray?,
        charIndices: CharArray?,
        out: Array<Any?>
    ) {
        // When a table is present, it is rebuilt by passing each character's code through a
        // reflected method before any indexing.
        try {
            val cursor = ICustomTabsServiceStubProxy()
            var table = decodeTable
            if (table != null) {
                val decoded = CharArray(table.size)
                for (index in table.indices) {
                    val args = arrayOf<Any?>(table[index].code)
                    // The reflected method is looked up by id and, if absent, resolved from the
                    // given arguments; the same pattern repeats for each reflected call below.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getTapTimeout() shr 16) + 26,
                            (Process.myPid() shr 22) + 2200,
                            (55234 - (Process.myPid() shr 22)).toChar(),
                            350973864,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    decoded[index] = (method as Method).invoke(null, *args) as Char
                }
                table = decoded
            }

            var keyMethod = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
            if (keyMethod == null) {
                keyMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                    40 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    KeyEvent.getDeadChar(0, 0) + 118,
                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 31112).toChar(),
                    -1142432620,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            // The key is computed once per call and subtracted from every looked-up character.
            val key = (keyMethod as Method).invoke(null, decodeKey) as Int

            // Indices are read from the end of the array, so output position i takes index
            // size-1-i; the byte branch adds offset, while the char and int branches subtract it.
            if (useByteIndices) {
                cursor.a = byteIndices!!.size
                val result = CharArray(cursor.a)
                cursor.ICustomTabsCallback = 0
                // This loop body never increments the counter; it only moves through the reflected
                // call that is given the cursor.
                while (cursor.ICustomTabsCallback < cursor.a) {
                    result[cursor.ICustomTabsCallback] =
                        table!![byteIndices[cursor.a - 1 - cursor.ICustomTabsCallback] + offset] - key
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            34 - (Process.myTid() shr 22),
                            1983 - View.combineMeasuredStates(0, 0),
                            (8567 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            433909899,
                            false,
                            decodeMemberName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
                // Returning here means the char and int branches run only when byte indices are
                // disabled.
                out[0] = String(result)
                return
            }

            if (useCharIndices) {
                cursor.a = charIndices!!.size
                val result = CharArray(cursor.a)
                cursor.ICustomTabsCallback = 0
                while (cursor.ICustomTabsCallback < cursor.a) {
                    result[cursor.ICustomTabsCallback] =
                        table!![charIndices[cursor.a - 1 - cursor.ICustomTabsCallback].code - offset] - key
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            34 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (ViewConfiguration.getTouchSlop() shr 8) + 1983,
                            (Color.green(0) + 8567).toChar(),
                            433909899,
                            false,
                            decodeMemberName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
                out[0] = String(result)
                return
            }

            // Fallback used when both flags are off; here the counter is advanced directly.
            cursor.a = intIndices!!.size
            val result = CharArray(cursor.a)
            cursor.ICustomTabsCallback = 0
            while (cursor.ICustomTabsCallback < cursor.a) {
                result[cursor.ICustomTabsCallback] =
                    table!![intIndices[cursor.a - 1 - cursor.ICustomTabsCallback] - offset] - key
                cursor.ICustomTabsCallback++
            }
            out[0] = String(result)
        } catch (e: Throwable) {
            // Unwraps the cause, so a failure inside a reflected call surfaces as the underlying
            // exception rather than its wrapper.
            throw e.cause ?: e
        }
    }

    /**
     * Builds an ISO-8859-1 string of 1 - 3*third bytes. The first byte comes from second, and each
     * later byte adds the next nameBytes entry, read from index 4 - 2*first onward, to the
     * previous byte.
     */
    private fun decodeMemberName(first: Short, second: Short, third: Short): String {
        var value = 104 - second * 4
        var index = 3 - first * 2
        val source = nameBytes
        val span = third * 3
        val result = ByteArray(1 - span)
        val last = 0 - span
        var position = -1
        while (true) {
            index++
            position++
            result[position] = value.toByte()
            // Stops right after writing position -3*third, the last slot of the array.
            if (position == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            value = source[index] + value
        }
    }
}
