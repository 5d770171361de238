/*
 * Handles a back press on the nav panel. The coroutine passes an OnBackPressedLambda reducer to
 * the view model's model store, and that reducer calls the companion's onBackPressed.
 * onBackPressed moves the last back-stack entry into selectedTab, or falls back to HOME when the
 * stack is empty. invokeSuspend is a label-driven state machine that can suspend once, on
 * store.update. The companion also holds a string builder used only for the error message of an
 * unexpected label. That builder looks up its helper methods through MethodCache and calls them by
 * reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.credittracker.navigation.viewmodel

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import runtime.DecodeCursor
import runtime.MethodCache

/**
 * Coroutine that pops the previous tab from the back stack of the nav panel state.
 */
internal class OnBackPressedCoroutine(
    private val viewModel: NavPanelViewModel,
    continuation: Continuation<in OnBackPressedCoroutine>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 before the store update, 1 after it, and any other
     * value is invalid.
     */
    var label = 0

    /**
     * Returns COROUTINE_SUSPENDED while the store update is pending, and Unit once it has
     * finished.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val store = viewModel.modelStore
                val reducer = OnBackPressedLambda()
                // The label is set before calling update, so a suspended update resumes in branch
                // 1 rather than running the reducer a second time.
                this.label = 1
                if (store.update(reducer, this) === suspended) {
                    return suspended
                }
            }
            // On resumption only a failure result needs handling; the reducer has already been
            // applied by the store.
            1 -> result.throwOnFailure()
            else -> {
                // An unexpected label builds its exception message through decode, which writes
                // its result into the one-slot array.
                val out = arrayOfNulls<Any>(1)
                decode(127 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), null, byteArrayOf(), null, out)
                throw IllegalStateException((out[0] as String).intern())
            }
        }
        return Unit
    }

    /**
     * Generic entry point: casts the raw arguments and starts a fresh instance.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        invoke(p1 as CoroutineScope?, p2 as Continuation<in Unit>)

    /**
     * Creates a new coroutine bound to the same view model and starts it with a successful Unit
     * result.
     */
    private fun invoke(scope: CoroutineScope?, continuation: Continuation<in Unit>): Any? =
        (create(scope, continuation) as OnBackPressedCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * Each call gets its own instance, so the label state is never shared between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        OnBackPressedCoroutine(viewModel, completion as Continuation<in OnBackPressedCoroutine>)

    /**
     * Constant data and the flags that pick which input decode reads. Both flags start as true.
     */
    companion object {
        private val TABLE = charArrayOf()
        private val SEED = 1089839132
        private var decodeBytes = true
        private var decodeChars = true
        private val NAME_DATA = byteArrayOf()

        @JvmStatic
        fun onBackPressed(state: NavPanelState): NavPanelState = popTab(state)

        // With a back stack of [A, B], the result has selectedTab B and a back stack of [A]. The
        // copy keeps the same list object that removeLast shortened.
        private fun popTab(state: NavPanelState): NavPanelState {
            if (state.backStack.isNotEmpty()) {
                val backStack = state.backStack
                return state.copy(selectedTab = backStack.removeLast(), backStack = backStack)
            }
            // With an empty back stack the tab resets to HOME and the stack is left unchanged.
            return state.copy(selectedTab = NavPanelTabEnum.HOME)
        }

        /** Decodes an obfuscated string and stores it in out[0]. */
        private fun decode(offset: Int, indices: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
            // The cursor holds both the loop index and the length, so reflected helpers can read
            // and advance it.
            val cursor = DecodeCursor()
            var table = TABLE
            val mapped = CharArray(table.size)
            // Each character of TABLE is replaced by the result of a reflected single-Int method
            // before any lookups are made.
            for (position in table.indices) {
                mapped[position] = try {
                    var method = MethodCache.cached(-266190856)
                    if (method == null) {
                        method = MethodCache.resolve(
                            Color.red(0) + 26,
                            TextUtils.indexOf("", "", 0) + 2200,
                            (ExpandableListView.getPackedPositionGroup(0L) + 55234).toChar(),
                            350973864,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, table[position].code) as Char
                } catch (e: Throwable) {
                    // Exceptions from the reflected call come back wrapped in
                    // InvocationTargetException. The cause is rethrown so the caller sees the
                    // underlying error.
                    throw e.cause ?: e
                }
            }
            // Every lookup below uses the remapped table, never the raw TABLE.
            table = mapped

            // The amount subtracted from every looked-up character comes from a reflected method
            // applied to SEED.
            val shift = try {
                var method = MethodCache.cached(1596886212)
                if (method == null) {
                    method = MethodCache.resolve(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 40,
                        118 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (31112 - Drawable.resolveOpacity(0, 0)).toChar(),
                        -1142432620,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, SEED) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Branches are tried in order: bytes when decodeBytes is set, then chars when
            // decodeChars is set, and otherwise indices. The first branch that runs returns.
            if (decodeBytes) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Input is read from the end. For a length of 3, output slots 0, 1 and 2 take
                    // input positions 2, 1 and 0. The byte branch adds offset, while the char and
                    // index branches subtract it.
                    decoded[cursor.index] = table[bytes[cursor.length - 1 - cursor.index] + offset] - shift
                    try {
                        var method = MethodCache.cached(-48914213)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MethodCache.resolve(
                                34 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 1983,
                                (8567 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                433909899,
                                false,
                                decodeName(zero, zero, zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // the resolved method steps the cursor forward
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }

            // Same as the byte branch, except that offset is subtracted from each char and the
            // cached method is found by different arguments.
            if (decodeChars) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = table[chars[cursor.length - 1 - cursor.index] - offset] - shift
                    try {
                        var method = MethodCache.cached(-48914213)
                        if (method == null) {
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val sign = if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1
                            val zero: Byte = 0
                            method = MethodCache.resolve(
                                34 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                1983 - Color.green(0),
                                (8568 - sign).toChar(),
                                433909899,
                                false,
                                decodeName(zero, zero, zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // the resolved method steps the cursor forward
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }

            // Index branch: the cursor is advanced directly here instead of through a reflected
            // call.
            cursor.length = indices!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] = table[indices[cursor.length - 1 - cursor.index] - offset] - shift
                cursor.index++
            }
            out[0] = String(decoded)
        }

        /** Builds a method name for the decoder lookup from [NAME_DATA]. */
        private fun decodeName(base: Byte, halfLength: Byte, start: Short): String {
            // The first output byte is base * 4 + 104. Each later byte adds the next NAME_DATA
            // entry to the running value.
            var value = base * 4 + 104
            val data = NAME_DATA
            // The length is always odd: halfLength 0 gives 1 and halfLength 2 gives 5. With
            // all-zero arguments the loop writes one byte and returns without reading NAME_DATA.
            val length = halfLength * 2 + 1
            var position = 3 - start * 4
            val name = ByteArray(length)
            var index = 0
            while (true) {
                // The position is advanced before it is used, so the first read is at index 4 -
                // start * 4.
                position++
                val next = index + 1
                name[index] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the computed length.
                    return String(name, Charsets.ISO_8859_1)
                }
                value += data[position]
                index = next
            }
        }
    }
}

/**
 * Reducer handed to the model store when back is pressed.
 */
class OnBackPressedLambda : Function1<NavPanelState, NavPanelState> {
    /**
     * A stateless reducer; all of the logic lives in the companion's popTab.
     */
    override fun invoke(state: NavPanelState): NavPanelState = OnBackPressedCoroutine.onBackPressed(state)
}
