/*
 * Provides an abstract activity base for showing a fix-up flow in a certificate-pinned WebView,
 * where subclasses supply the dependency graph and the suspend start routine. Several private
 * operations are not called directly; they pack their arguments into an array and pass it with a
 * pair of integers to dispatchCall, and the companion's static accessors expose them to other
 * classes the same way. The companion also holds key fields that initKeys fills and decodeChars
 * reads, plus decode helpers that look up methods in MethodCache and resolve them only on a miss.
 * Lifecycle callbacks report start and stop to the tracing agent's ApplicationStateMonitor and
 * cancel pending events on destroy.
 */
package com.velberen.android.identity.flexiblefixup.webview

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.velberen.android.common.webview.CertPinnedWebView
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.tracing.Trace
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.Lazy
import kotlin.Unit
import kotlin.coroutines.Continuation
import decoder.CharDecodeState
import decoder.MethodCache
import decoder.StringDecodeState

/**
 * Implements TraceFieldInterface so the tracing agent can attach a Trace through _nr_setTrace.
 */
abstract class FixupWebViewBaseActivity : AppCompatActivity(), TraceFieldInterface {

    /**
     * Called at most once per instance, through buildGraphLazy on first access, not on every use.
     */
    abstract fun buildGraph(): FixupWebViewBaseGraph
    /**
     * A null result is allowed; the caller decides what a missing FixUpResult means.
     */
    abstract suspend fun startWithName(communicationId: String): FixUpResult?

    private val argsLazy: Lazy<Args>

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access must come from one
     * thread; concurrent first reads could run buildGraph more than once.
     */
    private val buildGraphLazy: Lazy<FixupWebViewBaseGraph> =
        lazy(LazyThreadSafetyMode.NONE) {
            buildGraph()
        }

    private val logTag: String

    /**
     * The view references are nullable, so any reader must handle null until they are assigned.
     */
    private var _toolbar: MaterialToolbar? = null
    private var _webView: CertPinnedWebView? = null
    private var _progressIndicator: CircularProgressIndicator? = null
    override fun onStop() {
        super.onStop()
        // Called after super.onStop so the activity's own stop handling finishes before the
        // monitor is told.
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    override fun onStart() {
        super.onStart()
        // Pairs with activityStopped in onStop so the monitor's started and stopped counts stay
        // balanced.
        ApplicationStateMonitor.getInstance()
            .activityStarted()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; the cancel event built from readEvents is passed straight
        // back into the same handler's handleEvent.
        with(eventHandler()) {
            handleEvent(readEvents().cancel())
        }
    }

    /**
     * The fourth dispatchCall argument is computed from the application's resources, reached
     * through ActivityThread.currentApplication, so no Context needs to be passed in; substring(0,
     * 1) throws if that resource string is empty.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    private fun applyFixUp(fixUp: FixUp) {
        dispatchCall(
            arrayOf<Any?>(this, fixUp), -1088139900, 1088139904,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132019323).substring(0, 1)
                .length - 1152548831
        )
    }

    /**
     * Takes an explicit Continuation and returns Any?, so its result is whatever dispatchCall
     * returns; codePointAt(25) throws if the package name has fewer than 26 chars.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    private fun onEvent(event: Any?, completion: Continuation<in Unit>): Any? {
        return dispatchCall(
            arrayOf<Any?>(this, event, completion), 147794289, -147794283,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.packageName.codePointAt(25) + 1837414028
        )
    }

    private var trace: Trace? = null
    /**
     * Only stores the Trace handed in by the agent; nothing here reads it back.
     */
    override fun _nr_setTrace(newTrace: Trace?) {
        trace = newTrace
    }

    companion object {
        /**
         * These keys start at zero and stay that way until initKeys runs, and decodeChars mixes
         * them into every output char, so initKeys must run first.
         */
        private var xorKeyLong: Long = 0
        private var xorKeyChar: Char = 0.toChar()
        private var xorKeyInt: Int = 0
        private var seedKey: Long = 0
        private val decodeTable: ByteArray = byteArrayOf()
        private val decodeSeed: Int

/**
 * Expects exactly this layout: index 0 the activity, 1 the FixUp, 2 the back-press callback; wrong
 * types throw ClassCastException and a shorter array throws ArrayIndexOutOfBoundsException.
 */
private fun applyFixUpFromArgs(args: Array<Any?>): Any? {
    val activity = args[0] as FixupWebViewBaseActivity
val fixUp = args[1] as FixUp
val callback = args[2] as OnBackPressedCallback
return onFixUpBackPressed(activity, fixUp, callback)
}

/**
 * Index 0 must hold the activity and index 1 the communication id as a String.
 */
private fun startWithNameFromArgs(args: Array<Any?>): Any? {
    val activity = args[0] as FixupWebViewBaseActivity
val communicationId = args[1] as String
return launchWithName(activity, communicationId)
}

/**
 * Only index 0 is read, so any extra array entries are ignored.
 */
private fun loggerFromArgs(args: Array<Any?>): Any? {
    val activity = args[0] as FixupWebViewBaseActivity
return createLogger(activity)
}

        /**
         * Overwrites all four companion keys; calling it again has no further effect since the
         * values are fixed.
         */
        internal fun initKeys() {
            xorKeyLong = 4788292294741813342L
            xorKeyInt = 610746453
            xorKeyChar = '\u4055'
            seedKey = 1095550248485359032L
        }

        /**
         * The fourth argument is the current time truncated to Int, so it varies per call; the
         * result is cast, and a non-CertPinnedWebView return throws ClassCastException.
         */
        @JvmStatic
        fun accessWebView(activity: FixupWebViewBaseActivity): CertPinnedWebView = dispatchCall(
            arrayOf<Any?>(activity), 1436251779, -1436251779, System.currentTimeMillis().toInt()
        ) as CertPinnedWebView

        @JvmStatic
        fun accessLogger(activity: FixupWebViewBaseActivity): ClassLogger = dispatchCall(
            arrayOf<Any?>(activity), 1910180577, -1910180574, System.currentTimeMillis().toInt()
        ) as ClassLogger

        /**
         * The returned value is cast to Unit, so dispatchCall must return the Unit object for this
         * call to complete.
         */
        @JvmStatic
        fun dispatchFixUpBackPressed(
            activity: FixupWebViewBaseActivity,
            fixUp: FixUp,
            callback: OnBackPressedCallback
        ): Unit = dispatchCall(
            arrayOf<Any?>(activity, fixUp, callback), 982114471, -982114466, System.currentTimeMillis().toInt()
        ) as Unit

        /**
         * Unlike the dispatch accessors, this one and the next two call their targets directly
         * with no argument array.
         */
        @JvmStatic
        fun accessCloseScreen(activity: FixupWebViewBaseActivity): Unit {
            return closeScreen(activity)
        }

        @JvmStatic
        fun accessArgs(activity: FixupWebViewBaseActivity): Args {
            return readArgs(activity)
        }

        @JvmStatic
        fun accessHandleFixUp(activity: FixupWebViewBaseActivity, fixUp: FixUp) {
            handleFixUp(activity, fixUp)
        }

        @JvmStatic
        fun dispatchLaunchWithName(activity: FixupWebViewBaseActivity, communicationId: String): Unit = dispatchCall(
            arrayOf<Any?>(activity, communicationId), -2144515887, 2144515889, System.currentTimeMillis().toInt()
        ) as Unit

        @JvmStatic
        fun dispatchLogger(activity: FixupWebViewBaseActivity): ClassLogger = dispatchCall(
            arrayOf<Any?>(activity), -223302293, 223302294, System.currentTimeMillis().toInt()
        ) as ClassLogger

// Builds a Latin-1 name from the decode table, used for resolving reflective helpers.
private fun decodeName(base: Short, halfLength: Byte, start: Short): String {
    // The table is read only while more bytes remain, so a halfLength of 0 yields a single-byte
    // string without touching the table.
    val table = decodeTable
    var value = 111 - base
    var index = 3 - start * 2
    val last = halfLength * 2
    // Output length is halfLength * 2 + 1; for example halfLength 2 gives 5 bytes, positions 0
    // through 4.
    val out = ByteArray(last + 1)
    var position = 0
    if (table == null) {
        value += index
    }
    while (true) {
        out[position] = value.toByte()
        index++
        val next = position + 1
        if (position == last) {
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals the byte
            // count.
            return String(out, Charsets.ISO_8859_1)
        }
        // Each byte after the first is the previous value plus the next table entry, so one bad
        // entry shifts every later byte.
        value = table[index] + value
        position = next
    }
}

// Decodes chars (after a four-char header) into out[0] using reflectively resolved helpers.
private fun decodeString(offset: Int, chars: CharArray, out: Array<Any?>) {
    val state = StringDecodeState()
    // The first four chars of the prepared array act as a header: they are mixed into each later
    // char and dropped from the output.
    val decoded = StringDecodeState.prepare(seedKey xor 0x2d7ad3d184ac39ceL, chars, offset)
    state.index = 4
    // Nothing in this loop increments state.index itself, so it only ends if the second helper,
    // which receives the state object, moves the index forward.
    while (state.index < decoded.size) {
        state.position = state.index - 4
        val target = state.index
        // Each char is XORed with the header char at index % 4; for example index 6 uses header
        // char 2.
        val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
        val position = state.position.toLong()
        val seed = seedKey
        val decodedChar: Char
        try {
            // MethodCache.lookup is tried first; the platform-derived resolve arguments are
            // computed only when it returns null.
            var method: Any? = MethodCache.lookup(533475008)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val tableByte = decodeTable[1]
                method = MethodCache.resolve(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 22,
                    ((if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) - 1).toChar(),
                    1951 - TextUtils.lastIndexOf("", '0', 0, 0),
                    -1974906827, false,
                    decodeName((decodeSeed and 0x1d).toByte().toShort(), tableByte, tableByte.toShort()),
                    arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                )
            }
            decodedChar = (method as Method).invoke(null, mixed, position, seed) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so rethrowing
            // the cause surfaces the helper's own exception.
            throw e.cause ?: e
        }
        decoded[target] = decodedChar
        try {
            var method: Any? = MethodCache.lookup(1815059025)
            if (method == null) {
                val tableByte = decodeTable[1]
                method = MethodCache.resolve(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 29,
                    (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 1530,
                    -106240860, false,
                    decodeName((decodeSeed and 0x1f).toByte().toShort(), tableByte, tableByte.toShort()),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Starts at offset 4 so the header is excluded; a prepared array of length 4 gives an empty
    // string.
    out[0] = String(decoded, 4, decoded.size - 4)
}

// Decodes data with a shuffled key and table into out[0] using reflectively resolved helpers.
private fun decodeChars(data: CharArray, shift: Int, key: CharArray, seed: Char, table: CharArray, out: Array<Any?>) {
    val state = CharDecodeState()
    val keyLength = key.size
    // Key and table are copied before being changed so the caller's arrays are left untouched.
    val keyCopy = CharArray(keyLength)
    val tableLength = table.size
    val tableCopy = CharArray(tableLength)
    System.arraycopy(key, 0, keyCopy, 0, keyLength)
    System.arraycopy(table, 0, tableCopy, 0, tableLength)
    // The key needs at least four entries, since chars are read at index % 4, and the table needs
    // at least three for the shift at index 2.
    keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
    tableCopy[2] = (tableCopy[2].code + shift).toChar()
    val dataLength = data.size
    val result = CharArray(dataLength)
    state.index = 0
    while (state.index < dataLength) {
        val first: Int
        val second: Int
        try {
            var method: Any? = MethodCache.lookup(-191625897)
            if (method == null) {
                val tableByte = decodeTable[1]
                method = MethodCache.resolve(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 60,
                    Color.argb(0, 0, 0, 0).toChar(),
                    Color.blue(0) + 1408,
                    1628535714, false,
                    decodeName((decodeSeed and 0xb).toByte().toShort(), tableByte, tableByte.toShort()),
                    arrayOf<Class<*>?>(Any::class.java)
                )
            }
            // Both indices come from helpers that read the shared state, and they pick which table
            // and key slots this step reads and writes.
            first = (method as Method).invoke(null, state) as Int
            var secondMethod: Any? = MethodCache.lookup(694307626)
            if (secondMethod == null) {
                val tableByte = decodeTable[1]
                secondMethod = MethodCache.resolve(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 41,
                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 5445).toChar(),
                    View.MeasureSpec.getSize(0) + 1488,
                    -1125698081, false,
                    decodeName((decodeSeed and 1).toByte().toShort(), tableByte, tableByte.toShort()),
                    arrayOf<Class<*>?>(Any::class.java)
                )
            }
            second = (secondMethod as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // This product and the table char go to a helper that takes the state, and state.current
        // is read back after the fourth helper runs.
        val keyProduct = keyCopy[state.index % 4].code * 32718
        val tableChar = tableCopy[first]
        try {
            var method: Any? = MethodCache.lookup(-1554994236)
            if (method == null) {
                method = MethodCache.resolve(
                    32 - TextUtils.getOffsetBefore("", 0),
                    (18189 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                    Color.argb(0, 0, 0, 0) + 20,
                    919983409, false, "",
                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, state, keyProduct, tableChar.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val secondProduct = keyCopy[second].code * 32718
        val secondTableChar = tableCopy[first]
        val mixedChar: Char
        try {
            var method: Any? = MethodCache.lookup(-565855552)
            if (method == null) {
                val tableByte = decodeTable[1]
                method = MethodCache.resolve(
                    21 - TextUtils.indexOf("", "", 0),
                    (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1898,
                    1270924341, false,
                    decodeName(tableByte.toShort(), tableByte, tableByte.toShort()),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            }
            mixedChar = (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Writing back into the copies makes each step depend on all earlier ones, so chars cannot
        // be decoded independently or out of order.
        tableCopy[second] = mixedChar
        keyCopy[second] = state.current
        // Each companion key is XORed with the same mask before being combined, and the final
        // toInt().toChar() keeps only the low 16 bits.
        result[state.index] = ((data[state.index].code xor keyCopy[second].code).toLong()
                xor (xorKeyLong xor 0x7362222b24674055L)
                xor (xorKeyInt.toLong() xor 0x7362222b24674055L).toInt().toLong()
                xor (xorKeyChar.code.toLong() xor 0x7362222b24674055L).toInt().toChar().code.toLong()
                ).toInt().toChar()
        // Unlike decodeString, this loop advances its own index, so it runs exactly once per data
        // char.
        state.index++
    }
    out[0] = String(result)
}

    }
}
