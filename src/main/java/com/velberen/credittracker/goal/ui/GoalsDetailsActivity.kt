/*
 * Shows a credit score goal screen with a read-only goal seekbar, a chart of score history and a
 * next-refresh-date subtitle. onCreate inflates the binding, sets up the toolbar and subtitle,
 * reads a boolean flag from the launching intent and then draws the seekbar and chart. The score
 * history comes from FCRSingleton's credit view response. It must be assigned before any chart is
 * built, because setupChart runs both from onCreate and from the GoalChangeListener callbacks.
 * Intent extra names, the log tag, the date pattern and the rater tags are built at runtime by
 * decodeString and decodeShifted, which call helper methods fetched reflectively through
 * MethodCache.
 */
package com.velberen.credittracker.goal.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.creditsummary.ScoreHistory
import com.velberen.credittracker.databinding.ActivityGoalsDetailsBinding
import com.velberen.credittracker.fcr.data.FCRSingleton
import com.velberen.credittracker.goal.data.manager.GoalManager
import com.velberen.credittracker.goal.ui.view.GoalSeekbarLayout
import com.velberen.credittracker.shared.ui.view.ChartView
import com.velberen.credittracker.shared.ui.view.CustomSnackbar
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder
import com.velberen.credittracker.shared.util.Utils
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import decoder.CharState
import decoder.MethodCache
import decoder.ShiftState
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Receives goal edits and update failures through GoalChangeListener; the seekbar registers this
 * activity as its listener only at the end of onCreate.
 */
class GoalsDetailsActivity : Hilt_GoalsDetailsActivity(), GoalSeekbarLayout.GoalChangeListener {

    private lateinit var binding: ActivityGoalsDetailsBinding
    /**
     * Assigned in onCreate before the first setupChart call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scoreHistory: List<ScoreHistory>
    private var showGoal: Boolean = false
    /**
     * These lazy views resolve through binding on first access, so nothing may touch them before
     * onCreate assigns binding.
     */
    private val layout by lazy { binding.goalSeekbar }
    private val rater by lazy { binding.contentRater }
    private val refreshDateLayout by lazy { binding.goalLayout }

    companion object {
        private val shiftKey = 1474948370
        private val shiftNameBytes = byteArrayOf()
        private val TAG: String

        /**
         * Runs once when the companion is loaded. The first decoded result is interned but not
         * kept; the second becomes TAG, which onCreate uses for its debug log.
         */
        init {
            ViewConfiguration.getPressedStateDuration()
            val discarded = arrayOfNulls<Any>(1)
            decodeString(38112 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), discarded)
            (discarded[0] as String).intern()
            val tag = arrayOfNulls<Any>(1)
            decodeString((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 38113, charArrayOf(), tag)
            TAG = (tag[0] as String).intern()
        }

        /**
         * Builds the launch intent. onCreate reads the flag back with getBooleanExtra under a name
         * decoded in its own way, and defaults to false when the extra is absent.
         */
        @JvmStatic
        fun createIntent(context: Context, showGoal: Boolean): Intent {
            val intent = Intent(context, GoalsDetailsActivity::class.java)
            val key = arrayOfNulls<Any>(1)
            decodeShifted(
                View.MeasureSpec.getSize(0) + 18,
                charArrayOf(),
                19 - Color.red(0),
                false,
                168 - View.MeasureSpec.getMode(0),
                key,
            )
            intent.putExtra((key[0] as String).intern(), showGoal)
            return intent
        }

        // Decodes an obfuscated string into out[0]: offsets and transforms each char, then rotates and optionally reverses.
        private fun decodeShifted(
            shift: Int,
            chars: CharArray,
            length: Int,
            reverse: Boolean,
            offset: Int,
            out: Array<Any?>,
        ) {
            // The state object carries the index and current char between the reflective helper
            // calls, because those helpers receive only the state.
            val state = ShiftState()
            var result = CharArray(length)
            state.index = 0
            // Nothing in this loop advances state.index except the second reflective call, so the
            // loop ends only if that call does.
            while (state.index < length) {
                state.current = chars[state.index]
                result[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val c = result[index]
                val transformed = try {
                    val minus: Byte = -1
                    val zero = (minus + 1).toByte()
                    // A cache hit on the numeric id skips load. The method is invoked with a null
                    // receiver, so it is static, and its Char result replaces the offset char at
                    // this index.
                    val method = MethodCache.get(492690937)
                        ?: MethodCache.load(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 68,
                            Gravity.getAbsoluteGravity(0, 0) + 1150,
                            (41096 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            -107704919,
                            false,
                            decodeShiftName(minus.toShort(), zero.toShort(), (zero + 1).toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                        )
                    (method as Method).invoke(null, c.code, shiftKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a callee's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
                result[index] = transformed
                try {
                    val minus: Byte = -1
                    val zero = (minus + 1).toByte()
                    val method = MethodCache.get(491453738)
                        ?: MethodCache.load(
                            32 - MotionEvent.axisFromString(""),
                            Drawable.resolveOpacity(0, 0) + 2064,
                            (Color.green(0) + 20751).toChar(),
                            -108810886,
                            false,
                            decodeShiftName(minus.toShort(), zero.toShort(), zero.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift using a copy. For length 5 and shift 2, "abcde" becomes
            // "cdeab": copy[0..1] lands at the end and copy[2..4] at the front.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Writes the chars in reverse order, so "abc" becomes "cba". Here too, only the
            // reflective call can advance state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val minus: Byte = -1
                        val zero = (minus + 1).toByte()
                        val method = MethodCache.get(491453738)
                            ?: MethodCache.load(
                                33 - ExpandableListView.getPackedPositionType(0L),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2064,
                                (20750 - TextUtils.lastIndexOf("", '0')).toChar(),
                                -108810886,
                                false,
                                decodeShiftName(minus.toShort(), zero.toShort(), zero.toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                            )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            out[0] = String(result)
        }

        // Builds a member name from the running differences in shiftNameBytes.
        private fun decodeShiftName(first: Short, count: Short, seed: Short): String {
            // The position is incremented before each read, so the first source byte used is at
            // first + 5. The result has count * 3 + 1 bytes, and each byte is the previous one
            // minus the next source byte; for example 100 followed by a source byte of 3 gives 97.
            val source = shiftNameBytes
            var position = first + 4
            val last = count * 3
            var value = 114 - seed * 2
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the
                    // char of its unsigned value, 0 to 255.
                    return java.lang.String(bytes, 0).toString()
                }
                val delta = source[position]
                index++
                value += -delta
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setContentView and before any lazy view property is read.
        binding = ActivityGoalsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        loadNextRefreshDate()

        // The extra name is derived from one char of a string resource. The substring call throws
        // if that resource has fewer than two chars.
        val showGoalKey = arrayOfNulls<Any>(1)
        decodeString(
            currentApplicationContext().resources.getString(2132019194).substring(1, 2).codePointAt(0) + 61019,
            charArrayOf(),
            showGoalKey,
        )
        showGoal = intent.getBooleanExtra((showGoalKey[0] as String).intern(), false)

        // Loaded before either showGoalDialog branch, because both build a chart from it.
        scoreHistory = FCRSingleton.getInstance().creditViewResponse.vantageHistoryList
        if (showGoal) {
            // With the flag set, the seekbar and chart start from goal 0. A dialog then opens with
            // the current goal's initial value, or 0 when there is no goal, and it can be
            // cancelled only when GoalManager reports goals as loaded.
            showGoalDialog(0)
            val message = arrayOfNulls<Any>(1)
            decodeString(
                currentApplicationContext().resources.getString(2132018169).substring(41, 45).length + 45187,
                charArrayOf(),
                message,
            )
            LogInstrumentation.d(TAG, (message[0] as String).intern())
            CreditWiseDialogBuilder(this)
                .setProgress(GoalManager.readCurrentGoal()?.initialValue?.toInt() ?: 0)
                .setCancelableOption(GoalManager.goalsLoaded)
                .create()
                .show()
            // Cleared after the dialog is shown, so GoalManager's force-show state does not stay
            // set once this screen has acted on it.
            GoalManager.setForceShow(false)
        } else {
            // Without the flag, the seekbar and chart use the stored target value.
            showGoalDialog(GoalManager.targetValue())
        }
        // Registered after the initial chart is drawn, so that setup does not fire onGoalChanged.
        layout.goalChangeListener = this
        val reasons = resources.getStringArray(R.array.goal_details_rating_reasons)
        val feature = arrayOfNulls<Any>(1)
        // codePointAt(26) throws StringIndexOutOfBoundsException if the package name is shorter
        // than 27 chars.
        decodeString(currentApplicationContext().packageName.codePointAt(26) + 25338, charArrayOf(), feature)
        rater.setReasonsAndAnalyticsTagsByFeature((feature[0] as String).intern(), null, reasons)
        val entryPoint = arrayOfNulls<Any>(1)
        decodeString(currentApplicationContext().packageName.length + 24681, charArrayOf(), entryPoint)
        rater.setEntryPoint((entryPoint[0] as String).intern())
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.goal_details_title)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    private fun loadNextRefreshDate() {
        val nextRefreshDate = FCRSingleton.getInstance().creditViewResponse.creditReport.nextRefreshDate
        // A negative comparison result hides the subtitle layout and skips formatting entirely.
        if (Utils.compareDates(nextRefreshDate) < 0) {
            refreshDateLayout.visibility = View.GONE
            return
        }
        val refreshDate = Utils.parseDate(nextRefreshDate)
        val pattern = arrayOfNulls<Any>(1)
        decodeString(
            currentApplicationContext().resources.getString(2132019372).substring(6, 7).codePointAt(0) + 4377,
            charArrayOf(),
            pattern,
        )
        // Formats in the device's default locale, so month and day names follow the user's
        // language.
        val formatted = SimpleDateFormat((pattern[0] as String).intern(), Locale.getDefault()).format(refreshDate)
        val length = PointF.length(0.0f, 0.0f)
        val suffix = arrayOfNulls<Any>(1)
        // The decoded suffix is appended directly to the formatted date to form the subtitle text.
        decodeString(
            11467 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            charArrayOf('\u0f16'),
            suffix,
        )
        binding.subtitleView.text = formatted + (suffix[0] as String).intern()
    }

    override fun isUpdateRequired(): Boolean = true

    override fun onGoalChanged(goal: Int) {
        // The goal value is substituted into a format string resource before tracking.
        AnalyticsWrapper.trackEvent(getString(2132017415, goal))
        // Rebuilds the chart so the new goal line is drawn against the same score history.
        setupChart(scoreHistory, goal)
        CustomSnackbar.make(findViewById<View>(R.id.snackbar_anchor), getString(R.string.goal_updated_message), -1)
            .setAction(getString(R.string.goal_updated_action))
            .setStyle(2)
            .show()
    }

    /**
     * Reports the failure to analytics, then shows an error-styled snackbar the user can dismiss.
     */
    override fun onGoalUpdateFailed() {
        AnalyticsWrapper.trackEventResource(R.string.analytics_goal_update_error)
        CustomSnackbar.make(findViewById<View>(R.id.snackbar_anchor), getString(R.string.goal_update_error_message), -2)
            .setErrorStyle()
            .setDismissible()
            .show()
    }

    override fun navigateBack() {
        // The back event is tracked after the superclass handles navigation.
        super.navigateBack()
        AnalyticsWrapper.trackEventResource(R.string.analytics_goal_details_back)
    }

    private fun showGoalDialog(goal: Int) {
        // Puts the seekbar into read-only mode with the current score and the given goal, then
        // redraws the chart.
        layout.setupReadOnlyMode(GoalManager.currentScore(), goal)
        setupChart(scoreHistory, goal)
    }

    private fun setupChart(
        scoreHistory: List<ScoreHistory>,
        goal: Int,
    ) {
        // Inflated with attachToRoot false so the view can be added explicitly below;
        // removeAllViews first ensures the frame holds only this one chart.
        val chartView = (LayoutInflater.from(this).inflate(R.layout.layout_chart_view, binding.contentFrame, false) as ChartView)
        chartView.setGoalScoreHistory(goal, scoreHistory)
        binding.contentFrame.removeAllViews()
        binding.contentFrame.addView(chartView)
    }
}

private val nameBytes = byteArrayOf()
private val decodeKey = -6901365930163846088L

/**
 * Reaches the process's Application through the framework's ActivityThread.currentApplication by
 * reflection, so top-level functions can read resources without an activity reference.
 */
private fun currentApplicationContext(): Context =
    (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context).applicationContext

// Decodes an obfuscated string into out[0]: each char is transformed and masked with the decode key.
private fun decodeString(key: Int, chars: CharArray, out: Array<Any?>) {
    // The state object holds the key and the index, and is passed to every reflective helper.
    val state = CharState()
    state.key = key
    val length = chars.size
    val values = LongArray(length)
    state.index = 0
    // As in decodeShifted, only the second reflective call can move state.index, so the loop
    // depends on it to finish.
    while (state.index < chars.size) {
        val index = state.index
        val c = chars[state.index]
        val value = try {
            val method = MethodCache.get(-685635174)
                ?: MethodCache.load(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 37,
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 283,
                    TextUtils.getTrimmedLength("").toChar(),
                    871061962,
                    false,
                    "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java),
                )
            (method as Method).invoke(null, c.code, state, state) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Each helper result is masked with a fixed constant xored with decodeKey.
        values[index] = value xor (0x63ac783c8156cb00L xor decodeKey)
        try {
            val zero: Byte = 0
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val method = MethodCache.get(742444722)
                ?: MethodCache.load(
                    21 - Color.red(0),
                    660 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                    (23601 - TextUtils.getOffsetAfter("", 0)).toChar(),
                    -930504990,
                    false,
                    decodeName(zero.toInt(), zero, zero.toInt()),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                )
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // A second pass narrows each long to its low 16 bits via toInt().toChar() to produce the
    // chars.
    val result = CharArray(length)
    state.index = 0
    while (state.index < chars.size) {
        result[state.index] = values[state.index].toInt().toChar()
        try {
            val zero: Byte = 0
            val method = MethodCache.get(742444722)
                ?: MethodCache.load(
                    21 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    660 - KeyEvent.keyCodeFromString(""),
                    (Color.argb(0, 0, 0, 0) + 23601).toChar(),
                    -930504990,
                    false,
                    decodeName(zero.toInt(), zero, zero.toInt()),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                )
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The result goes out through out[0] because callers intern and cast it from an Any? array.
    out[0] = String(result)
}

// Builds a member name from the running differences in nameBytes.
private fun decodeName(offset: Int, start: Byte, count: Int): String {
    // The first source byte read is at start * 2 + 4, and the starting value is offset * 3 + 100.
    // The result has count * 2 + 1 bytes, each the previous byte minus the next source byte, so a
    // count of 0 returns a single byte.
    var position = start * 2 + 4
    var value = offset * 3 + 100
    val last = count * 2
    val source = nameBytes
    val bytes = ByteArray(last + 1)
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
            return java.lang.String(bytes, 0).toString()
        }
        index++
        value = -source[position] + value
        position++
    }
}
