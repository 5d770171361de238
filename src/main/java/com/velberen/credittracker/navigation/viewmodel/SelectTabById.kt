/*
 * Selects a navigation tab by replacing the panel state held in a model store, and also holds
 * string-building helpers. selectTabById gets a ModelStore<NavPanelState> from
 * NavPanelViewModel.dispatch and updates it through selectTabState, which passes the view model,
 * tab and state through invokeSelectTab and selectTabRoute to a second dispatch call that yields
 * the new state. The file-level counters shiftCount and gainBase are read and rewritten along that
 * path, and the parity of each step picks a branch. decryptStringArray builds a key schedule from
 * keyTable with methods looked up through MediaBrowserCompat.CoroutineDebuggingKt. It then runs
 * 16-round blocks over packed ints and writes the chars to an output array. decodeString builds
 * the short strings passed to those lookups.
 */
package com.velberen.credittracker.navigation.viewmodel

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.shared.util.modelstore.ModelStore
import java.lang.reflect.Method
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

/**
 * The store comes from dispatch with this view model as its only argument; the cast checks only
 * the ModelStore type, not its type argument.
 */
internal suspend fun NavPanelViewModel.selectTabById(tab: NavPanelTabEnum) {
    @Suppress("UNCHECKED_CAST")
    val stateModelStore = NavPanelViewModel.dispatch(
        arrayOf<Any?>(this),
        -436537162,
        436537174,
        System.currentTimeMillis().toInt()
    ) as ModelStore<NavPanelState>
    // The update lambda hands the current state to selectTabState and stores whatever it returns.
    stateModelStore.update { panelState -> selectTabState(tab, panelState) }
}

// Routed entry point; the numeric arguments are dispatch keys and are not read here.
fun invokeSelectTab(args: Array<Any?>, selector: Int, selectorCheck: Int, salt: Int): Any? =
    selectTabRoute(args)

/**
 * Expects args as view model, tab, state, in that order; any other shape fails its cast or index.
 * The receiver is cast but not forwarded, so only the tab and state reach dispatch.
 */
private fun selectTabRoute(args: Array<Any?>): Any? {
    val receiver = args[0] as NavPanelViewModel
    val routedArgs = arrayOf<Any?>(args[1] as NavPanelTabEnum, args[2] as NavPanelState)
    // Reads the shiftCount that selectTabState just set and stores the step in gainBase; for
    // example shiftCount 26 gives step 111, which is odd, so the plain return path is taken.
    val step = shiftCount + 85
    gainBase = step % 128
    val callTime = System.currentTimeMillis().toInt()
    // On an even step the dispatched state is cast, then dropped, and a NullPointerException is
    // thrown instead.
    if (step % 2 == 0) {
        NavPanelViewModel.dispatch(routedArgs, 1615636861, -1615636850, callTime) as NavPanelState
        throw NullPointerException()
    }
    return NavPanelViewModel.dispatch(routedArgs, 1615636861, -1615636850, callTime) as NavPanelState
}

private val encodedData = byteArrayOf(
)
private val keyTable = intArrayOf(
)

// Guard counters advanced by the routed calls.
private var readSeq = 0
/**
 * readSeq and writeSeq change only inside decryptStringArray, while shiftCount and gainBase change
 * only along the tab-selection path.
 */
private var writeSeq = 1
private var shiftCount = 0
private var gainBase = 1
private const val crcSeed = 94

/**
 * Writes its result into stringOutput[0] rather than returning it. cipherBytes holds two ints per
 * block, so its size must be even. The loop moves forward only when the method invoked at the end
 * of each pass changes engine.ICustomTabsCallback, because nothing else here increments it.
 */
private fun decryptStringArray(charCount: Int, cipherBytes: IntArray, stringOutput: Array<Any?>) {
    val engine = ICustomTabsServiceStub()
    val blockBuf = CharArray(4)
    val charBuf = CharArray(cipherBytes.size * 2)

    val table = keyTable
    val decodedTable = IntArray(table.size)
    // Each keyTable entry is mapped through a Method found by key, with a second lookup from
    // decodeString arguments when the first returns null.
    for (index in table.indices) {
        val step = writeSeq + 47
        readSeq = step % 128
        decodedTable[index] = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
            if (method == null) {
                val length = PointF.length(0f, 0f)
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    15 - (Process.myPid() shr 22),
                    597 - ExpandableListView.getPackedPositionGroup(0L),
                    (54782 - (if (length > 0f) 1 else if (length == 0f) 0 else -1)).toChar(),
                    1512481468,
                    false,
                    decodeString(0, 0, 6),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, table[index]) as Int
        } catch (error: Throwable) {
            // Rethrows the cause so callers see the invoked method's own exception rather than the
            // reflection wrapper.
            throw error.cause ?: error
        }
    }

    // The table is mapped again with the same key and freshTable is copied over keySchedule;
    // decodedTable supplies only the length.
    val keySchedule = IntArray(decodedTable.size)
    val freshSource = keyTable
    val freshStep = writeSeq + 15
    readSeq = freshStep % 128
    val freshTable = IntArray(freshSource.size)
    for (index in freshSource.indices) {
        freshTable[index] = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
            if (method == null) {
                val elapsed = SystemClock.elapsedRealtime()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    15 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    598 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                    (54782 - View.MeasureSpec.getSize(0)).toChar(),
                    1512481468,
                    false,
                    decodeString(0, 0, 6),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, freshSource[index]) as Int
        } catch (error: Throwable) {
            throw error.cause ?: error
        }
    }
    System.arraycopy(freshTable, 0, keySchedule, 0, decodedTable.size)

    engine.ICustomTabsCallback = 0
    while (engine.ICustomTabsCallback < cipherBytes.size) {
        val blockStep = readSeq + 123
        writeSeq = blockStep % 128

        // Each int yields two chars: its upper 16 bits through shr and its lower 16 bits through
        // the truncation done by toChar. For example, 0x00410042 gives 0x41 and 0x42.
        blockBuf[0] = (cipherBytes[engine.ICustomTabsCallback] shr 16).toChar()
        blockBuf[1] = cipherBytes[engine.ICustomTabsCallback].toChar()
        blockBuf[2] = (cipherBytes[engine.ICustomTabsCallback + 1] shr 16).toChar()
        blockBuf[3] = cipherBytes[engine.ICustomTabsCallback + 1].toChar()

        // Each char is at most 0xFFFF, so the sums rebuild the original ints exactly.
        engine.ArtificialStackFrames = (blockBuf[0].code shl 16) + blockBuf[1].code
        engine.a = (blockBuf[2].code shl 16) + blockBuf[3].code

        ICustomTabsServiceStub.ICustomTabsCallback(keySchedule)

        // In each round the left half is XORed with keySchedule[round] and fed to the mixing call.
        // The old right half then becomes the left half, and the invoked method's result becomes
        // the new right half.
        for (round in 0..15) {
            engine.ArtificialStackFrames = engine.ArtificialStackFrames xor keySchedule[round]
            val mixed = ICustomTabsServiceStub.ICustomTabsCallback(engine.ArtificialStackFrames)
            val roundValue = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 29,
                        1754 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        240249545,
                        false,
                        decodeString(0, 0, 1),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, engine, mixed, engine, engine) as Int
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            engine.ArtificialStackFrames = engine.a
            engine.a = roundValue
            val roundStep = readSeq + 55
            writeSeq = roundStep % 128
        }

        // Undoes the last round's swap, then XORs the halves with entries 16 and 17, so
        // keySchedule needs at least 18 entries.
        engine.ArtificialStackFrames = engine.a.also { engine.a = engine.ArtificialStackFrames }
        engine.a = engine.a xor keySchedule[16]
        engine.ArtificialStackFrames = engine.ArtificialStackFrames xor keySchedule[17]

        val swappedLeft = engine.ArtificialStackFrames
        val swappedRight = engine.a

        // ushr keeps sign bits out of the high char; toChar truncates the low char either way.
        blockBuf[0] = (engine.ArtificialStackFrames ushr 16).toChar()
        blockBuf[1] = engine.ArtificialStackFrames.toChar()
        blockBuf[2] = (engine.a ushr 16).toChar()
        blockBuf[3] = engine.a.toChar()

        ICustomTabsServiceStub.ICustomTabsCallback(keySchedule)

        // Block i fills charBuf at indices 2i through 2i+3.
        charBuf[engine.ICustomTabsCallback * 2] = blockBuf[0]
        charBuf[engine.ICustomTabsCallback * 2 + 1] = blockBuf[1]
        charBuf[engine.ICustomTabsCallback * 2 + 2] = blockBuf[2]
        charBuf[engine.ICustomTabsCallback * 2 + 3] = blockBuf[3]

        try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    TextUtils.lastIndexOf("", '0', 0) + 25,
                    913 - TextUtils.indexOf("", '0', 0),
                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 51742).toChar(),
                    1629930826,
                    false,
                    decodeString(0, 0, 0),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, engine, engine)
        } catch (error: Throwable) {
            throw error.cause ?: error
        }
    }

    // charCount must not exceed charBuf.size, which is twice cipherBytes.size, or the String
    // constructor throws.
    stringOutput[0] = String(charBuf, 0, charCount)
}

/**
 * Produces 1 - 2*lengthSeed chars, so only odd lengths are possible, and a positive lengthSeed
 * gives a negative size that makes ByteArray throw. The first byte is 116 - valueSeed, and each
 * later byte adds the next encodedData byte, starting at index seed*3+4. With lengthSeed 0 the
 * length is 1, so the loop returns after the first byte without reading encodedData.
 */
private fun decodeString(seed: Short, lengthSeed: Byte, valueSeed: Byte): String {
    val length = 1 - lengthSeed * 2
    var index = seed * 3 + 4
    val source = encodedData
    var value = 116 - valueSeed
    val decoded = ByteArray(length)
    var position = 0
    while (true) {
        val next = position + 1
        decoded[position] = value.toByte()
        if (next == length) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(length) { (decoded[it].toInt() and 0xff).toChar() })
        }
        value += source[index]
        index++
        position = next
    }
}

/**
 * From the start values, gainBase 1 gives entryStep 26 and shiftCount 26, and the route then sets
 * gainBase to 111. exitStep is then 101, which is odd, so the result is returned and gainBase
 * becomes 101.
 */
fun NavPanelViewModel.selectTabState(tab: NavPanelTabEnum, panelState: NavPanelState): NavPanelState {
    val entryStep = gainBase + 25
    shiftCount = entryStep % 128
    val result = invokeSelectTab(
        arrayOf<Any?>(this, tab, panelState),
        1933171768,
        -1933171768,
        System.currentTimeMillis().toInt()
    ) as NavPanelState
    val exitStep = shiftCount + 75
    gainBase = exitStep % 128
    // An even exitStep discards the already computed state and throws.
    if (exitStep % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
    return result
}
