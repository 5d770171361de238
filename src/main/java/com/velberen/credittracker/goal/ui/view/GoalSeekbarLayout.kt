/*
 * Displays a current score next to a goal and switches between a read-only view and an edit view
 * where a seekbar picks a goal above the current score. The fields currentScore, currentGoal and
 * savedGoal hold the shared state: setupReadOnlyMode must run first to set them, startEditing
 * builds the edit view from them, and cancelling or a failed save restores currentGoal from
 * savedGoal. Saving passes the chosen goal to GoalManager.loadGoals and commits it only on HTTP
 * 200. After each change, notifyRangeChanged rebuilds the accessibility descriptions and the
 * screen-reader order of the controls.
 */
package com.velberen.credittracker.goal.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.widget.ExpandableListView
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import cipher.CipherState
import com.velberen.credittracker.R
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.goal.UserGoalsResponse
import com.velberen.credittracker.databinding.GoalSeekbarLayoutBinding
import com.velberen.credittracker.goal.data.manager.GoalManager
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.util.AbstractMap
import o.MediaBrowserCompat

/**
 * Owns the inflated binding and all mode state; outside code talks to it through the two setup
 * calls and goalChangeListener.
 */
class GoalSeekbarLayout : RelativeLayout {
    interface GoalChangeListener {
        fun onGoalChanged(goal: Int)
        fun onGoalUpdateFailed()
    }

    /**
     * Inflated on first access with this view as parent, so the layout's children attach to this
     * RelativeLayout the first time any method touches binding.
     */
    internal val binding: GoalSeekbarLayoutBinding by lazy {
        GoalSeekbarLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    private var rangeStart: Int = 300
    private var rangeEnd: Int = 850
    var goalChangeListener: GoalChangeListener? = null
    private var currentGoal: Int = 0
    private var savedGoal: Int = 0
    private var currentScore: Int = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Both callers here pass only two arguments, so the defaults 300 and 850 always apply; a pair
     * with minScore >= maxScore would leave the previous range and labels untouched.
     */
    private fun setupEditModeInternal(currentScore: Int, goalScore: Int, minScore: Int = 300, maxScore: Int = 850) {
        if (minScore < maxScore) {
            rangeStart = minScore
            rangeEnd = maxScore
            binding.stateA.text = minScore.toString()
            binding.stateB.text = maxScore.toString()
        }
        currentGoal = goalScore
        this.currentScore = currentScore
        binding.sizeText.text = currentScore.toString()
        // A goal of 0 means no goal is set, and notifyRangeChanged checks for this exact
        // placeholder text.
        binding.goalText.text = if (goalScore != 0) goalScore.toString() else context.getString(R.string.goal_not_set)
    }

    fun setupReadOnlyMode(currentScore: Int, targetScore: Int) {
        // Set before anything else, because savedGoal is the value that both cancelEditing and a
        // failed save fall back to.
        savedGoal = targetScore
        setupEditModeInternal(currentScore, targetScore)
        setControlsVisible(false)
        binding.goalText.setTextColor(resources.getColor(R.color.goal_read_only_text))
        notifyRangeChanged()
        binding.loadingIndicator.visibility = GONE
        binding.saveButton.visibility = GONE
        binding.cancelButton.visibility = GONE
        binding.editButton.visibility = VISIBLE
        // The listener is assigned again on every call; setting it replaces the old one instead of
        // adding another.
        binding.editButton.setOnClickListener {
            startEditing()
        }
    }

    /**
     * Called only from startEditing, with the stored score and goal.
     */
    private fun setupEditMode(score: Int, goal: Int) {
        setupEditModeInternal(score, goal)
        // Show the seekbar and controls
        setControlsVisible(true)
        binding.let { b ->
            b.stateA.text = (currentScore + 1).toString()
            b.stateB.text = rangeEnd.toString()
            // The seekbar counts steps above the score; for score 700 and rangeEnd 850, max is 850
            // - 700 - 1 = 149, so progress 0..149 covers goals 701..850.
            b.seekBar.max = rangeEnd - currentScore - 1
            // For goal 750 this gives progress 49; an unset goal (0) gives a negative value, which
            // ProgressBar clamps to 0, so editing starts at 701.
            b.seekBar.progress = currentGoal - currentScore - 1
            // Goal text comes from the clamped progress, not from currentGoal, so it always shows
            // a goal the seekbar can reach; in the example above it shows 750.
            b.goalText.text = (b.seekBar.progress + score + 1).toString()
            b.goalText.setTextColor(resources.getColor(R.color.goal_edit_text))
            // The listener keeps the score passed here, so it uses the same offset as the max and
            // progress lines above.
            b.seekBar.setOnSeekBarChangeListener(SeekListener(b, score))
        }
        // Runs after progress is set, so the descriptions name the goal the seekbar now shows.
        notifyRangeChanged()
        binding.let { b ->
            b.editButton.visibility = GONE
            b.saveButton.visibility = VISIBLE
            b.saveButton.setOnClickListener { onSaveClicked() }
            b.cancelButton.visibility = VISIBLE
            b.cancelButton.setOnClickListener { cancelEditing() }
            // Sends a focus event for the seekbar so accessibility services announce it when
            // editing starts.
            b.seekBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * The click listeners are rebound even when hiding, so calling this repeatedly is harmless.
     */
    private fun setControlsVisible(visible: Boolean) {
        val b = binding
        b.seekBar.visibility = if (visible) VISIBLE else GONE
        b.decreaseButton.visibility = if (visible) VISIBLE else GONE
        b.decreaseButton.setOnClickListener { decreaseGoal() }
        b.increaseButton.visibility = if (visible) VISIBLE else GONE
        b.increaseButton.setOnClickListener { increaseGoal() }
        b.stateA.visibility = if (visible) VISIBLE else GONE
        b.stateB.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Hides every control while the request is pending; the edit button is already gone from edit
     * mode, so the user cannot act again until the callback puts the read-only view back.
     */
    private fun showSavingState() {
        setControlsVisible(false)
        val b = binding
        b.loadingIndicator.visibility = VISIBLE
        b.saveButton.visibility = GONE
        b.cancelButton.visibility = GONE
    }

    /**
     * The goal part of the description is added only when goalText is not the not-set placeholder;
     * it is joined to the score part with a string from decryptString.
     */
    internal fun notifyRangeChanged() {
        val b = binding
        var description = context.getString(R.string.goal_current_score_description, b.sizeText.text)
        if (b.goalText.text != context.getString(R.string.goal_not_set)) {
            val goalDescription = context.getString(R.string.goal_target_description, b.goalText.text)
            description = description +
                decryptString(ViewConfiguration.getDoubleTapTimeout() shr 16, charArrayOf()).intern() +
                goalDescription
        }
        b.scoreSummary.contentDescription = description
        // Uses the same progress + score + 1 mapping as SeekListener; in read-only mode the hidden
        // seekbar still holds its last progress.
        val selectedGoal = b.seekBar.progress + currentScore + 1
        b.decreaseButton.contentDescription = context.getString(R.string.goal_decrease_description, selectedGoal)
        b.increaseButton.contentDescription = context.getString(R.string.goal_increase_description, selectedGoal)
        b.seekBar.contentDescription =
            context.getString(R.string.goal_seekbar_description, rangeStart, rangeEnd, selectedGoal)
        updateAccessibilityTraversalOrdering()
    }

    /**
     * Chains the screen-reader order seekBar, decrease, increase, save, cancel; each call replaces
     * the delegates set by the previous one.
     */
    private fun updateAccessibilityTraversalOrdering() {
        binding.run {
            ViewCompat.setAccessibilityDelegate(decreaseButton, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.setTraversalAfter(seekBar)
                }
            })
            ViewCompat.setAccessibilityDelegate(increaseButton, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.setTraversalAfter(decreaseButton)
                }
            })
            ViewCompat.setAccessibilityDelegate(saveButton, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.setTraversalAfter(increaseButton)
                }
            })
            ViewCompat.setAccessibilityDelegate(cancelButton, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.setTraversalAfter(saveButton)
                }
            })
        }
    }

    /**
     * Records an analytics event, then rebuilds edit mode from the stored score and goal.
     */
    private fun startEditing() {
        AnalyticsWrapper.dispatch(
            arrayOf<Any?>(R.string.goal_edit_event, arrayOf<AbstractMap.SimpleEntry<*, *>>()),
            -1391956110, 1391956110, R.string.goal_edit_event
        )
        setupEditMode(currentScore, currentGoal)
    }

    internal fun cancelEditing() {
        AnalyticsWrapper.dispatch(
            arrayOf<Any?>(R.string.goal_cancel_event, arrayOf<AbstractMap.SimpleEntry<*, *>>()),
            -1391956110, 1391956110, R.string.goal_cancel_event
        )
        // Drops any unsaved choice before returning to read-only mode.
        currentGoal = savedGoal
        setupReadOnlyMode(currentScore, currentGoal)
    }

    private fun decreaseGoal() {
        // Progress is clamped to 0..max, and SeekListener updates the goal text; the description
        // refresh comes after so it reads the new progress.
        binding.seekBar.incrementProgressBy(-1)
        notifyRangeChanged()
    }

    private fun increaseGoal() {
        binding.seekBar.incrementProgressBy(1)
        notifyRangeChanged()
    }

    /**
     * In edit mode goalText always holds a number set by setupEditMode or SeekListener, so the
     * parse does not hit the not-set placeholder.
     */
    internal fun onSaveClicked() {
        val b = binding
        val selectedGoal = b.goalText.text.toString().toInt()
        // An unchanged goal returns to read-only mode without a network call or listener callback.
        if (savedGoal == selectedGoal) {
            setupReadOnlyMode(currentScore, savedGoal)
            return
        }
        showSavingState()
        saveGoal(b.goalText.text.toString().toInt())
    }

    private fun saveGoal(goalValue: Int) {
        // Both callbacks change this view's fields and then rebuild the read-only view through
        // setupReadOnlyMode.
        GoalManager.loadGoals(context, goalValue, object : ApiCallback<UserGoalsResponse> {
            override fun onSuccess(response: ApiResponse<UserGoalsResponse>) {
                // Only 200 counts as saved (the first commit's SaveGoalCallback); any other status
                // reverts like a failure.
                if (response.statusCode != HttpURLConnection.HTTP_OK) {
                    onError(response)
                    return
                }
                // The committed goal is the value that was sent, not anything read from the
                // response body.
                val newGoal = goalValue
                // Both fields are updated before setupReadOnlyMode, so the read-only view shows
                // the new goal; the listener hears about it last.
                savedGoal = newGoal
                currentGoal = newGoal
                setupReadOnlyMode(currentScore, savedGoal)
                goalChangeListener?.onGoalChanged(newGoal)
            }

            override fun onError(response: ApiResponse<UserGoalsResponse>) {
                // The listener is told first, then the view goes back to the last saved goal.
                goalChangeListener?.onGoalUpdateFailed()
                currentGoal = savedGoal
                setupReadOnlyMode(currentScore, currentGoal)
            }
        })
    }

    /**
     * Maps seekbar progress p to goal p + score + 1, using the score fixed at construction; the
     * touch-tracking callbacks do nothing.
     */
    private class SeekListener(private val b: GoalSeekbarLayoutBinding, private val currentScore: Int) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            b.goalText.text = (progress + currentScore + 1).toString()
        }
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    companion object {
        private const val CIPHER_KEY = -8254156110707670388L
        private val nameBytes = byteArrayOf()

        // Decodes an encrypted string constant; the first four decoded chars are a header and are skipped.
        private fun decryptString(seed: Int, chars: CharArray): String {
            // prepare returns the working char array; its first four entries act as a repeating
            // key for the XOR below.
            val state = CipherState()
            val decoded = CipherState.prepare(CIPHER_KEY xor 0xfd7ea5f3076c89feUL.toLong(), chars, seed)
            state.position = 4
            // The loop never changes state.position itself, so it depends on the second reflected
            // call to move it forward.
            while (state.position < decoded.size) {
                state.offset = state.position - 4
                val index = state.position
                // Each char from index 4 on is XORed with one of the four header chars, picked by
                // position modulo 4.
                val value = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = CIPHER_KEY
                val decodedChar: Char
                try {
                    val args = arrayOf<Any?>(value, offset, key)
                    // Looks up a cached Method by id and builds the lookup only when the cache
                    // gives nothing back.
                    var decodeMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (decodeMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val classId = 26 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val methodId = 1834 - ExpandableListView.getPackedPositionGroup(0L)
                        val marker = (38002 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        decodeMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            classId, methodId, marker, 1668763518, false,
                            buildName(first, second.toInt(), second.toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The decoder takes three longs (value, offset and key) and returns the
                    // replacement char.
                    decodedChar = (decodeMethod as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException; rethrowing the
                    // cause makes the underlying exception reach the caller.
                    throw e.cause ?: e
                }
                decoded[index] = decodedChar
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Same cache-then-build lookup as above, for a method that takes the state
                    // object twice.
                    var advanceMethod: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (advanceMethod == null) {
                        val classId = (ViewConfiguration.getPressedStateDuration() shr 16) + 31
                        val methodId = (KeyEvent.getMaxKeyCode() shr 16) + 436
                        val marker = (TextUtils.indexOf("", "", 0, 0) + 31774).toChar()
                        val first: Byte = 0
                        val second = first
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            classId, methodId, marker, -2022676224, false,
                            buildName(first, second.toInt(), second.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds a lookup name from a seed byte and the offsets in nameBytes.
        private fun buildName(seed: Byte, length: Int, start: Int): String {
            val source = nameBytes
            // Both callers pass 0 for length and start, so last is 0 and the loop writes one byte
            // and returns before it reads nameBytes.
            var index = 4 - start * 2
            val last = length * 4
            var value = seed * 2 + 118
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked to 0..255 and widened to a char, so the bytes are never
                    // decoded through a charset.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += source[index]
                index++
            }
        }
    }
}
