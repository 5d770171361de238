/*
 * Runs a suspending block that replaces the nav panel and the enabled tabs in the view model's
 * ModelStore of NavPanelState. invoke packs the block with its scope and completion for the
 * companion dispatch, which calls runBlock; runBlock makes a fresh block through create and drives
 * its invokeSuspend. On the first run, invokeSuspend fetches the store, sets label to 1 and passes
 * update a reducer built on applyUpdate, returning COROUTINE_SUSPENDED if update suspends. On
 * resume it only rethrows a failed result. The companion's counters are static state shared by
 * every instance and advanced modulo 128 by most methods, and decode builds the message for an
 * unexpected label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_VARIABLE", "DIVISION_BY_ZERO")

package com.velberen.credittracker.navigation.viewmodel

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.NavPanel
import com.velberen.credittracker.shared.util.modelstore.ModelStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Update the nav panel ModelStore with a new NavPanel info.
 */
internal class NavPanelUpdateBlock(
    @JvmField internal val viewModel: NavPanelViewModel,
    @JvmField internal val navPanel: NavPanel,
    @JvmField internal val enabledTabs: List<NavPanelTabEnum>,
    completion: Continuation<in NavPanelUpdateBlock>
) : SuspendLambda(2, completion as Continuation<Any?>), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of this block: 0 before the store update starts and 1 once update has been
     * called; any other value reaches the error branch in invokeSuspend.
     */
    internal var label: Int = 0

    /**
     * Called once with a success result to start, and called again by the store's update with its
     * outcome if update suspended; label tells the two runs apart.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val base = 2 % 2
        // flowCounter and flowState are companion fields, so this write is seen by every instance;
        // the modulo keeps the value below 128 while the counters stay non-negative.
        val step = flowCounter + 95
        flowState = step % 128
        val parity = step % 2
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        // A non-zero label means this call is a resume, not the first run.
        if (label != 0) {
            // A label other than 0 or 1 has no resume point, so the block fails with an
            // IllegalStateException whose text decode builds from values read off
            // ViewConfiguration and SystemClock.
            if (label != 1) {
                val key = (ViewConfiguration.getScrollBarSize() shr 8).toByte()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val offset = -1213387805 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val delta = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toShort()
                val charSeed = 1057741420 - (ViewConfiguration.getTapTimeout() shr 16)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val lengthSeed = -69 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                val out = arrayOfNulls<Any>(1)
                // decode returns nothing and writes its string into out[0], which is why a
                // one-slot array is passed in.
                decode(key, offset, delta, charSeed, lengthSeed, out)
                // intern returns the pooled instance of the decoded text, which becomes the
                // exception message.
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
            // This is the resume after the store update, so the only work left is to surface a
            // failure from update.
            val resumeStep = flowState + 33
            flowCounter = resumeStep % 128
            if (resumeStep % 2 != 0) {
                result.throwOnFailure()
                val crash = 61 / 0
            } else {
                // throwOnFailure rethrows the exception held by a failed Result, so an error
                // raised inside the store's update leaves this block as an exception.
                result.throwOnFailure()
            }
            val doneStep = flowCounter + 119
            flowState = doneStep % 128
            val doneParity = doneStep % 2
        } else {
            // On the first run a failed start result is rethrown before the store is touched.
            result.throwOnFailure()
            // The store comes from NavPanelViewModel.dispatch with the view model as its only
            // argument, and the result is cast to ModelStore<NavPanelState>, so any other return
            // type fails here with a ClassCastException.
            val store = NavPanelViewModel.dispatch(
                arrayOf<Any?>(viewModel), -436537162, 436537174,
                System.currentTimeMillis().toInt()
            ) as ModelStore<NavPanelState>
            // Copied into locals so that the reducer lambda captures these three values rather
            // than this block.
            val model = viewModel
            val panel = navPanel
            val list = enabledTabs
            // The reducer turns the store's current state into the updated one through
            // applyUpdate.
            val reducer = { state: NavPanelState -> applyUpdate(model, panel, list, state) }
            // The store's suspending update is called with this block as its continuation.
            val update = store::update as (Any?, Continuation<Any?>) -> Any?
            this.label = 1
            // label was set to 1 before this call, so if update suspends and later resumes this
            // block, invokeSuspend takes the resume branch instead of starting the update again.
            if (update(reducer, this) === suspended) {
                val suspendStep = flowState + 89
                flowCounter = suspendStep % 128
                val suspendParity = suspendStep % 2
                // Returning COROUTINE_SUSPENDED tells the caller that the block has not finished;
                // the store resumes it later through invokeSuspend with the outcome.
                return suspended
            }
        }
        // Reached when update finished without suspending, or after a resume whose result was a
        // success.
        return Unit
    }

    /**
     * Builds a new block bound to completion through create and starts it with a success Unit
     * result, returning what invokeSuspend returned: Unit, or COROUTINE_SUSPENDED if the store
     * update suspended.
     */
    private fun runBlock(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        val base = 2 % 2
        val step = flowCounter + 109
        flowState = step % 128
        val parity = step % 2
        // create does not read scope, so the new block carries only this block's view model, panel
        // and tab list plus the completion.
        val block = create(scope, completion) as NavPanelUpdateBlock
        val unit = Unit
        if (parity == 0) {
            block.invokeSuspend(Result.success<Any?>(unit))
            throw NullPointerException()
        }
        val outcome = block.invokeSuspend(Result.success<Any?>(unit))
        val doneStep = flowState + 109
        flowCounter = doneStep % 128
        if (doneStep % 2 != 0) {
            throw NullPointerException()
        }
        return outcome
    }

    /**
     * Entry point for a call with a scope and a completion: the block and both arguments go to the
     * companion dispatch in that order, and that call ends in runBlock.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return dispatch(arrayOf(this, p1, p2), -1836101323, 1836101323, System.identityHashCode(this))
    }

    /**
     * Builds a new block with the same view model, panel and tab list and with the given
     * completion; value is not read, and the new block starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val base = 2 % 2
        val block = NavPanelUpdateBlock(
            viewModel, navPanel, enabledTabs,
            completion as Continuation<in NavPanelUpdateBlock>
        ) as Continuation<Unit>
        val step = flowState + 3
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return block
    }

    companion object {
        /**
         * Long mask that decode XORs with keys and table entries before using them.
         */
        private const val MASK = 0x386a4e3d0bf406c7L

        /**
         * Table that decode reads from when the byte table is null.
         */
        private var shortTable: ShortArray? = null
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 188
        /**
         * Counters that decode advances while it builds its string.
         */
        private var decodeCounter: Int = 0
        private var decodeStep: Int = 1
        private var flowCounter: Int = 0
        private var flowState: Int = 1
        /**
         * Keys that decode unmasks with MASK and passes to the helpers it calls by reflection.
         */
        private var indexKey: Int = 1135006425
        private var lengthKey: Int = 200541874
        private var charKey: Int = -889183440
        /**
         * Byte table that decode reads lengths and characters from; a null here moves decode onto
         * shortTable.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()

        /**
         * Forwards args to invokeDispatched; selector, checksum and seed are not read.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, checksum: Int, seed: Int): Any? {
            return invokeDispatched(args)
        }

        /**
         * Picks a tab for the new state: dispatch gets the back stack and the new panel and may
         * return null, in which case HOME is used; a second dispatch gets that tab and the updated
         * copy of state, and its result is returned as the new state.
         */
        private fun updateState(
            viewModel: NavPanelViewModel,
            panel: NavPanel,
            list: List<NavPanelTabEnum>,
            state: NavPanelState
        ): NavPanelState {
            val base = 2 % 2
            var tab = NavPanelViewModel.dispatch(
                arrayOf<Any?>(state.backStack, panel), 1386589357, -1386589344,
                System.currentTimeMillis().toInt()
            ) as NavPanelTabEnum?
            if (tab == null) {
                val step = flowCounter + 79
                flowState = step % 128
                if (step % 2 == 0) {
                    val home = NavPanelTabEnum.HOME
                    throw NullPointerException()
                }
                // A null result from the tab lookup falls back to HOME.
                tab = NavPanelTabEnum.HOME
            }
            // copy keeps every other field of state and replaces only navPanel and enabledTabs
            // before the chosen tab is applied to it.
            val updated = NavPanelViewModel.dispatch(
                arrayOf<Any?>(tab, state.copy(navPanel = panel, enabledTabs = list)),
                1615636861, -1615636850, System.currentTimeMillis().toInt()
            ) as NavPanelState
            val doneStep = flowState + 107
            flowCounter = doneStep % 128
            val doneParity = doneStep % 2
            return updated
        }

        /**
         * Writes a string into out[0]. A helper called by reflection turns lengthSeed and
         * lengthKey into a length, and the value -1 means the length is read from a table instead.
         * Each character after the first is the previous one plus a table entry that is shifted by
         * delta and XORed with key.
         */
        private fun decode(key: Byte, offset: Int, delta: Short, charSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            val base = 2 % 2
            val state = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            val lengthKeyCopy = lengthKey
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKeyCopy
                args[0] = lengthSeed
                // The helper Method is first looked up by a numeric id; if that returns null, it
                // is resolved through the seven-argument overload from a name built by methodName
                // and an (int, int) signature.
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val nameOffset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 41
                    val nameLength = 1218 - ExpandableListView.getPackedPositionType(0L)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val nameKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        nameOffset, nameLength, nameKey, 1993533228, false,
                        methodName(first.toInt(), second, second),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps what the helper throws, so the cause is rethrown and callers
                // see the helper's own exception.
                throw e.cause ?: e
            }
            val fromBytes: Int
            // -1 means the length must come from a table instead of being used as it is.
            if (length == -1) {
                val step = decodeStep + 101
                decodeCounter = step % 128
                val parity = step % 2
                fromBytes = 1
            } else {
                fromBytes = 0
            }
            if (fromBytes != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    // Each byte goes through a one-int helper called by reflection; whether the
                    // resulting array is null decides the byte path below, while the reads below
                    // still come from encodedBytes.
                    for (index in 0 until size) {
                        val value = bytes[index]
                        val decodedValue = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val nameOffset = ImageFormat.getBitsPerPixel(0) + 35
                                val nameLength = 1983 - ExpandableListView.getPackedPositionType(0L)
                                val nameKey = (8567 - View.MeasureSpec.getMode(0)).toChar()
                                val first: Byte = -1
                                val second = (-first).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    nameOffset, nameLength, nameKey, -734731147, false,
                                    methodName(first.toInt(), second, (second - 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val step = decodeCounter + 103
                    decodeStep = step % 128
                    val parity = step % 2
                    val table = encodedBytes
                    val indexKeyCopy = indexKey
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKeyCopy
                        args[0] = offset
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val nameOffset = 41 - KeyEvent.getDeadChar(0, 0)
                            val nameLength = (ViewConfiguration.getScrollBarSize() shr 8) + 1218
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val nameKey = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                nameOffset, nameLength, nameKey, 1993533228, false,
                                methodName(first.toInt(), second, second),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry at position is unmasked, the unmasked lengthKey is added, and the
                    // sum is narrowed to a byte, so the length lies in -128..127.
                    length = ((table!![position].toLong() xor MASK).toInt().toByte() +
                            (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the same is done on shortTable at offset plus the
                    // unmasked indexKey, and the result is narrowed to a short.
                    length = ((shortTable!![offset + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips the loop, so builder stays empty and an empty string
            // is written to out[0].
            if (length > 0) {
                val step = decodeStep + 111
                var stepMod = step % 128
                decodeCounter = stepMod
                val start: Int
                val extra: Int
                // The start index depends on the parity of the step, and the byte path then adds 1
                // to it.
                if (step % 2 != 0) {
                    start = (offset shr length) + 5 + (indexKey.toLong() and MASK).toInt()
                } else {
                    start = offset + length - 2 + (indexKey.toLong() xor MASK).toInt()
                }
                if (fromBytes != 0) {
                    extra = 1
                } else {
                    stepMod += 113
                    decodeStep = stepMod % 128
                    val parity = stepMod % 2
                    extra = 0
                }
                // ArtificialStackFrames holds the read position, which the loop below moves
                // downward one entry per character.
                state.ArtificialStackFrames = start + extra
                val charKeyCopy = charKey
                // A four-argument helper gets the state, charSeed, charKey and builder, and
                // returns the builder; the character it leaves in state becomes the first one
                // appended.
                val target = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charKeyCopy
                    args[1] = charSeed
                    args[0] = state
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val nameOffset = 20 - TextUtils.indexOf("", '0', 0, 0)
                        val nameLength = 2043 - TextUtils.indexOf("", "")
                        val nameKey = (12290 - View.MeasureSpec.getMode(0)).toChar()
                        val first: Byte = -1
                        val second = (first + 4).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            nameOffset, nameLength, nameKey, -1074284560, false,
                            methodName(first.toInt(), second, (second - 3).toByte()),
                            arrayOf<Class<*>>(
                                Any::class.java, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.ICustomTabsCallbackStub)
                // a keeps the previous character, which each following character is computed from.
                state.a = state.ICustomTabsCallbackStub
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val loopStep = decodeStep + 41
                        decodeCounter = loopStep % 128
                        if (loopStep % 2 != 0) {
                            decoded[index] = (bytes[index] * 4065147637755807431L).toInt().toByte()
                            index = index shr 1
                            continue
                        }
                        decoded[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                        index++
                    }
                    bytes = decoded
                }
                val useBytes = if (bytes != null) 1 else 0
                state.ICustomTabsCallback = 1
                // Counting starts at 1 because the first character is already appended, so exactly
                // length characters are produced; with length 3, the loop runs for counts 1 and 2.
                while (state.ICustomTabsCallback < length) {
                    if (useBytes != 0) {
                        // The entry is unmasked, delta is added, the sum is narrowed to a byte and
                        // XORed with key, and the result is added to the previous character; the
                        // post-decrement moves the read position down.
                        val value = (encodedBytes!![state.ArtificialStackFrames--].toLong() xor MASK).toInt().toByte()
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + delta).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.ArtificialStackFrames--].toLong() xor MASK).toInt().toShort()
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + delta).toShort().toInt() xor key.toInt())).toChar()
                    }
                    builder.append(state.ICustomTabsCallbackStub)
                    state.a = state.ICustomTabsCallbackStub
                    state.ICustomTabsCallback++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Expects args as block, scope and completion in that order, as invoke packs them; any
         * other types fail at these casts.
         */
        private fun invokeDispatched(args: Array<Any?>): Any? {
            val block = args[0] as NavPanelUpdateBlock
            val scope = args[1]
            val completion = args[2]
            val base = 2 % 2
            val step = flowCounter + 89
            flowState = step % 128
            val parity = step % 2
            val outcome = block.runBlock(scope as CoroutineScope, completion as Continuation<in Unit>)
            val doneStep = flowCounter + 75
            flowState = doneStep % 128
            val doneParity = doneStep % 2
            return outcome
        }

        /**
         * Called by the reducer in invokeSuspend for each state the store hands it; it delegates
         * to updateState and advances the shared counters before and after.
         */
        @JvmStatic
        fun applyUpdate(
            viewModel: NavPanelViewModel,
            panel: NavPanel,
            list: List<NavPanelTabEnum>,
            state: NavPanelState
        ): NavPanelState {
            val base = 2 % 2
            val step = flowState + 47
            flowCounter = step % 128
            val parity = step % 2
            val updated = updateState(viewModel, panel, list, state)
            val doneStep = flowState + 93
            flowCounter = doneStep % 128
            val doneParity = doneStep % 2
            return updated
        }

        /**
         * Builds a Latin-1 string of third * 4 + 1 characters. The first character is second +
         * 108, and each later one is the previous value minus the next byte of nameBytes, reading
         * upward from index first + 5. With third 0, the loop stops after the first character and
         * nameBytes is not read.
         */
        private fun methodName(first: Int, second: Byte, third: Byte): String {
            var position = first + 4
            val length = third * 4 + 1
            var current = second + 108
            val source = nameBytes
            val result = ByteArray(length)
            var index: Int
            if (source == null) {
                index = 0
                current = -position + length
            } else {
                index = 0
            }
            while (true) {
                position++
                val next = index + 1
                result[index] = current.toByte()
                if (next == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each byte is subtracted from the running value, so the entries of nameBytes are
                // the differences between consecutive characters.
                val value = source[position]
                index = next
                current = -value + current
            }
        }
    }
}
