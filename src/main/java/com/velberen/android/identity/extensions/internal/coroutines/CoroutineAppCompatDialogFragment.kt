/*
 * A dialog fragment base class that hands each lifecycle callback to a CoroutineFragmentDelegate.
 * The delegate is built in onCreate from the subclass's coroutineContext(). onCreate and
 * onCreateView are also wrapped in TraceMachine enter and exit calls, with method names rebuilt at
 * runtime by decodeString. The delegate is lateinit, so onCreate must run before any callback that
 * touches it. Most callbacks call the delegate before super, but onResume and onStart call super
 * first.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import android.app.Dialog
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatDialogFragment
import cipher.CipherState
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import o.MediaBrowserCompat

@Deprecated("")
public abstract class CoroutineAppCompatDialogFragment : CoroutineFragment, AppCompatDialogFragment(),
    TraceFieldInterface {

    /**
     * Holds the trace handed to TraceMachine.enterMethod; a NoSuchFieldError on reading it is
     * caught, and tracing goes on with a null trace.
     */
    private var _trace_fieldtag_: Trace? = null

    /**
     * Assigned only in onCreate; any earlier lifecycle call that uses it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var delegate: CoroutineFragmentDelegate

    /**
     * Called once in onCreate to build the delegate, so subclasses must be able to answer it
     * before their own onCreate work.
     */
    public abstract override fun coroutineContext(): CoroutineContext

    /**
     * Exposes the delegate through its FragmentScopes type, so onCreateDialog can read
     * coroutineScope.
     */
    private fun requireDelegate(): FragmentScopes = delegate

    // The scope is only null-checked here; the dialog itself comes from the base class.
    private fun createDialog(coroutineScope: CoroutineScope, savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)

    @Deprecated("")
    override fun onCreate(savedInstanceState: Bundle?) {
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // Tracing starts here, before enterMethod, so the method entry below belongs to a trace
        // that is already running.
        TraceMachine.startTracing(
            decodeString(
                33 - currentThreadTimeMillis.compareTo(-1L),
                charArrayOf(),
                296 - (ViewConfiguration.getScrollBarSize() shr 8),
                TextUtils.indexOf("", "") + 6,
                false
            ).intern()
        )
        // If the trace field cannot be resolved, the catch branch below enters the same kind of
        // trace with a null trace, so exitMethod at the end still has a matching entry.
        try {
            val trace = _trace_fieldtag_
            val elapsedRealtime = SystemClock.elapsedRealtime()
            TraceMachine.enterMethod(
                trace,
                decodeString(
                    elapsedRealtime.compareTo(0L) + 40,
                    charArrayOf(),
                    293 - TextUtils.indexOf("", '0', 0, 0),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17,
                    false
                ).intern(),
                null
            )
        } catch (e: NoSuchFieldError) {
            TraceMachine.enterMethod(
                null,
                decodeString(
                    41 - View.combineMeasuredStates(0, 0),
                    charArrayOf(),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 294,
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17,
                    false
                ).intern(),
                null
            )
        }
        // super.onCreate runs first, so the fragment is created before the delegate is built and
        // given the saved state.
        super.onCreate(savedInstanceState)
        delegate = CoroutineFragmentDelegate(this, coroutineContext())
        delegate.onCreate(savedInstanceState)
        TraceMachine.exitMethod()
    }

    /**
     * Final so subclasses cannot skip the delegate; the delegate is told first, then the dialog is
     * made with its scope.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        delegate.onCreateDialog()
        return createDialog(requireDelegate().coroutineScope, savedInstanceState)
    }

    /**
     * The delegate is told before super writes the state into outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        delegate.onSaveInstanceState()
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        delegate.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        delegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onStop() {
        delegate.onStop()
        super.onStop()
    }

    override fun onPause() {
        delegate.onPause()
        super.onPause()
    }

    @Deprecated("")
    final override fun onResume() {
        // On the way up, super runs before the delegate; this is the reverse of the teardown
        // callbacks above.
        super.onResume()
        delegate.onResume()
    }

    /**
     * Final so the view always comes from the delegate, wrapped in the same enter and exit trace
     * pairing as onCreate.
     */
    @Deprecated("")
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            val trace = _trace_fieldtag_
            TraceMachine.enterMethod(
                trace,
                decodeString(
                    android.os.Process.getGidForName("") + 46,
                    charArrayOf(),
                    294 - Color.green(0),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 8,
                    false
                ).intern(),
                null
            )
        } catch (e: NoSuchFieldError) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val length = PointF.length(0.0f, 0.0f)
            TraceMachine.enterMethod(
                null,
                decodeString(
                    TextUtils.indexOf("", '0') + 46,
                    charArrayOf(),
                    295 - currentThreadTimeMillis.compareTo(-1L),
                    8 - length.compareTo(0.0f),
                    false
                ).intern(),
                null
            )
        }
        @Suppress("DEPRECATION")
        val view = delegate.onCreateView(inflater, container, savedInstanceState)
        // Runs only after the delegate returns normally; if onCreateView throws, the entered
        // method is not exited.
        TraceMachine.exitMethod()
        return view
    }

    @Deprecated("")
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        delegate.onViewCreated(view, savedInstanceState)
    }

    @Deprecated("")
    public final override fun onStart() {
        // Forwards to a private helper, so super.onStart and delegate.onStart run in that order,
        // as in onResume.
        helper_onStart()
    }

    private fun helper_onStart() {
        super.onStart()
        delegate.onStart()
    }

    private companion object {
        /**
         * Passed as the second argument to the per-character transform in decodeString.
         */
        private const val CIPHER_KEY = 1474948493
        private const val METHOD_NAME_SEED = 17
        private val METHOD_NAME_BYTES = byteArrayOf()

        // Rebuilds an encoded string: each character is shifted by the offset and passed through a
        // reflectively resolved transform, then the result is rotated and optionally reversed.
        private fun decodeString(length: Int, chars: CharArray, offset: Int, rotation: Int, reverse: Boolean): String {
            // The state is shared with the reflectively invoked advance method, which reads and
            // updates its index.
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            // The loop itself never increments state.index; it ends only because the invoked
            // advance method moves the index forward.
            while (state.index < length) {
                state.current = chars[state.index]
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encoded = result[position]
                // Each shifted character is passed through a static Method that takes two ints;
                // the lookup is reused when already available and built otherwise.
                val decoded = try {
                    var transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (transform == null) {
                        val first = (METHOD_NAME_SEED and 7).toByte()
                        val second = (first - 1).toByte()
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 68,
                            1149 - ExpandableListView.getPackedPositionChild(0L),
                            (41096 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            -107704919,
                            false,
                            methodName(first, second, second.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (transform as Method).invoke(null, encoded.code, CIPHER_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps errors thrown by the invoked method; rethrowing the cause
                    // lets the original exception propagate.
                    throw e.cause ?: e
                }
                result[position] = decoded
                // Moves the shared state to the next position. It must run on every pass, or the
                // loop would not end.
                try {
                    var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (advance == null) {
                        val first: Byte = 0
                        val second = first
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionGroup(0L) + 33,
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 2063,
                            (20751 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            -108810886,
                            false,
                            methodName(first, second, second.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. For example, length 5 with rotation 2 turns abcde
            // into cdeab: copy[0..1] goes to the tail and copy[2..4] goes to the front. A rotation
            // larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal happens after rotation, so for the example above the result would be baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                // Again, the index moves forward only through the reflective advance call.
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var advance = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (advance == null) {
                            val first: Byte = 0
                            val second = first
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(
                                33 - Drawable.resolveOpacity(0, 0),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2064,
                                (20751 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                -108810886,
                                false,
                                methodName(first, second, second.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Builds a reflective member name from the seed bytes, one byte per character.
        private fun methodName(first: Byte, second: Byte, third: Int): String {
            // Each later byte is the previous value plus the next entry of METHOD_NAME_BYTES,
            // starting at third * 3 + 4. For example, with first 1, second 0 and third 0 the size
            // is 1, so 112 is stored and the loop returns before reading the table.
            var value = 114 - first * 2
            val source = METHOD_NAME_BYTES
            var position = third * 3 + 4
            val size = second * 4 + 1
            val result = ByteArray(size)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (++index == size) {
                    // Masking with 0xff maps each byte to a char in 0..255 rather than a negative
                    // code.
                    return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += source[position++]
            }
        }
    }
}
