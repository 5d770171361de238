/*
 * Resolves the name of the module that a continuation's class belongs to, by reflection across
 * Class, Module and ModuleDescriptor. moduleName reads a lazily built Cache of three Method
 * handles. buildCache fills that cache on first use, and if any lookup throws it stores
 * emptyCache, so later calls return null without retrying. The last lookup needs a method name
 * that decodeChars produces at run time: it maps encoded input through charTable, using a key that
 * reflectively fetched helpers transform, and decodeBytes supplies the helpers' names. Shared
 * counters, updated modulo 128, steer extra branches in each method, and the init block runs
 * initTables before any decoding.
 */
package kotlin.coroutines.jvm.internal

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.jvm.internal.Intrinsics

import o.ICustomTabsServiceStubProxy
import o.MediaBrowserCompat

internal object ModuleNameRetriever {
    /**
     * Holds the reflective handles in the order moduleName chains them: moduleMethod on the class,
     * descriptorMethod on the module it returns, and nameMethod on the descriptor; any of them may
     * be null.
     */
    internal class Cache(getModuleMethod: Method?,
                         getDescriptorMethod: Method?, getNameMethod: Method?) {

        val moduleMethod: Method? = getModuleMethod


        val descriptorMethod: Method? = getDescriptorMethod


        val nameMethod: Method? = getNameMethod
    }

    /** Encoded byte table for [decodeBytes]. */
    private val byteTable: ByteArray = byteArrayOf()

    /** Seed value kept alongside the byte table; not read anywhere. */
    private const val BYTE_TABLE_SEED = 132

    // State counters that drive the opaque branches in the decoders.
    private var decodeCounter: Int = 0
    private var decodeToggle: Int = 1
    private var flowCounter: Int = 0
    private var flowState: Int = 1

    /** Character table used by [decodeChars]; set up by [initTables]. */
    private var charTable: CharArray? = null
    /**
     * Passed once per decode through a reflective Int helper; the resulting Int is added to or
     * subtracted from every mapped table code.
     */
    private var charKey: Int = 0
    private var useCharInput: Boolean = false
    /**
     * useByteInput is checked before useByteInput's sibling, so while both flags are true the byte
     * path is taken and the chars argument is never read.
     */
    private var useByteInput: Boolean = false

    /**
     * Null until buildCache runs; afterwards it holds either a fully built Cache or the emptyCache
     * sentinel.
     */
    private var cache: Cache? = null

    /**
     * Sentinel recognised by identity in moduleName; reaching it means reflective resolution
     * already failed once.
     */
    private val emptyCache = Cache(null, null, null)

    /**
     * Sets the table and input flags at object initialisation, so decodeChars never sees them
     * unset.
     */
    init {
        initTables()
        // With flowCounter still 0, flowState becomes 95.
        val next = flowCounter + 95
        flowState = next % 128
    }

    private fun initTables() {
        charTable = charArrayOf()
        charKey = 1089839228
        useCharInput = true
        useByteInput = true
    }

    /** Returns the name of the module the continuation's class belongs to, or null when it can't be resolved. */
    @JvmStatic
    fun moduleName(continuation: BaseContinuationImpl): String? {
        // Each call advances flowCounter from flowState by 13 modulo 128; from the initial
        // flowState of 95 this gives 108.
        val entry = flowState + 13
        flowCounter = entry % 128
        Intrinsics.ICustomTabsCallback(arrayOf<Any?>(continuation, ""), 904977976, -904977975,
            System.currentTimeMillis().toInt())
        // buildCache both stores and returns the cache, so the first call can use the new value
        // directly instead of rereading the field.
        var current = cache
        if (current == null) {
            current = buildCache(continuation)
        }
        // A prior failure short-circuits to null here, with no second attempt at reflection.
        if (current === emptyCache) {
            return null
        }
        // Each step yields null when its handle is null or the invoked method returns null, and
        // the whole call then returns null.
        val module = current.moduleMethod?.invoke(continuation.javaClass) ?: return null
        val descriptor = current.descriptorMethod?.invoke(module) ?: return null
        // The parity of this sum decides whether NullPointerException is thrown; from flowCounter
        // 108 the sum is 181, which is odd, so execution continues and flowState becomes 53.
        val branch = flowCounter + 73
        flowState = branch % 128
        if (branch % 2 == 0) {
            throw NullPointerException()
        }
        val name = current.nameMethod?.invoke(descriptor)
        // Any non-String result, null included, makes the method return null.
        if (name is String) {
            // An odd sum throws and an even one returns the name; continuing the trace, 53 + 57
            // gives 110, which is even, so the name is returned.
            val exit = flowState + 57
            flowCounter = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return name
        }
        return null
    }

    /**
     * Looks up all three handles through the continuation's class loader and caches them together.
     * Any Exception in between, including a missing class or method or a null class loader, makes
     * emptyCache the permanent result.
     */
    private fun buildCache(continuation: BaseContinuationImpl): Cache {
        val built: Cache
        try {
            val getModuleMethod = java.lang.Class::class.java.getDeclaredMethod("getModule")
            val getDescriptorMethod = continuation.javaClass.classLoader.loadClass("java.lang.Module")
                .getDeclaredMethod("getDescriptor")
            val descriptorClass = continuation.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
            val maxVolume = AudioTrack.getMaxVolume()
            // The sign of the maximum volume (1 when positive, 0 when zero, -1 when negative) is
            // subtracted from 128; a positive maximum gives an offset of 127 for decodeChars.
            val offset = 128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val encoded = byteArrayOf()
            val result = arrayOfNulls<Any>(1)
            // The ints argument is null, and with useByteInput set the byte path fills result[0]
            // from encoded.
            decodeChars(offset, null, encoded, null, result)
            // The decoded string is interned and used as the name of the method looked up on the
            // ModuleDescriptor class.
            val getNameMethod = descriptorClass.getDeclaredMethod((result[0] as String).intern())
            built = Cache(getModuleMethod, getDescriptorMethod, getNameMethod)
            // The cache is published only after all three lookups have succeeded, so a partly
            // filled Cache is never stored.
            cache = built
        } catch (e: Exception) {
            cache = emptyCache
            return emptyCache
        }
        // Only the success path reaches this parity check; the catch has already returned
        // emptyCache.
        val next = flowState + 37
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return built
    }

    /**
     * Decodes an encoded string from [bytes], [chars] or [ints] (whichever the table flags select)
     * through the character table and stores it in out[0].
     */
    private fun decodeChars(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
        // The loop index (ICustomTabsCallback) and length (a) live in proxy's fields, and proxy is
        // handed as both arguments to the reflective helper after each character.
        val proxy = ICustomTabsServiceStubProxy()
        var table = charTable
        // When charTable is set, each entry is mapped through a reflective Int-to-Char helper into
        // a new array; only the local table is replaced, and the field keeps its original
        // contents.
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            for (index in 0 until length) {
                val c = table[index]
                val charValue: Char = try {
                    val args = arrayOf<Any?>(c.code)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-266190856)
                    // A null from the one-argument lookup falls back to the longer overload, which
                    // declares a single Int parameter for the helper.
                    if (method == null) {
                        val nameOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 26
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset,
                            2201 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 55234).toChar(), 350973864,
                            false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException, so the cause is
                    // rethrown to surface the helper's own exception.
                    throw e.cause ?: e
                }
                mapped[index] = charValue
            }
            table = mapped
        }
        // intValue is computed once per call and then reused for every character.
        val key = charKey
        val intValue: Int = try {
            val args = arrayOf<Any?>(key)
            val cached = MediaBrowserCompat.CoroutineDebuggingKt(1596886212)
            ((if (cached == null) MediaBrowserCompat.CoroutineDebuggingKt(40 - View.resolveSize(0, 0),
                118 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                (View.MeasureSpec.makeMeasureSpec(0, 0) + 31112).toChar(), -1142432620, false, "",
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)) else cached) as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Byte input has priority; bytes must be non-null here, or the !! throws.
        if (useByteInput) {
            proxy.a = bytes!!.size
            val decoded = CharArray(proxy.a)
            proxy.ICustomTabsCallback = 0
            while (proxy.ICustomTabsCallback < proxy.a) {
                val step = decodeCounter + 1
                decodeToggle = step % 128
                if (step % 2 == 0) {
                    decoded[proxy.ICustomTabsCallback] =
                        (table!![bytes[proxy.a % 0 % proxy.ICustomTabsCallback].toInt() shr offset].code
                                + intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(proxy, proxy)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            val nameOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 34
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val classOffset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1983
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val keyChar = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                    + 8567).toChar()
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, classOffset, keyChar,
                                433909899, false, decodeBytes(zero.toShort(), zero.toShort(), zero),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Reads bytes from the end, so the output is reversed: the last byte yields
                    // the first char, with offset added before the table lookup and intValue
                    // subtracted after it.
                    decoded[proxy.ICustomTabsCallback] =
                        (table!![bytes[proxy.a - 1 - proxy.ICustomTabsCallback] + offset].code
                                - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(proxy, proxy)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val nameOffset = 35 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val classOffset = ImageFormat.getBitsPerPixel(0) + 1984
                            val keyChar = (TextUtils.indexOf("", "", 0, 0) + 8567).toChar()
                            val zero: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, classOffset, keyChar,
                                433909899, false, decodeBytes(zero.toShort(), zero.toShort(), zero),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val next = decodeCounter + 73
                decodeToggle = next % 128
            }
            // The result goes into out[0] and the method returns without consulting chars or ints.
            out[0] = String(decoded)
            return
        }
        // Reached only when useByteInput is false; chars are read in reverse, with offset
        // subtracted before indexing the table.
        if (useCharInput) {
            proxy.a = chars!!.size
            val decoded = CharArray(proxy.a)
            proxy.ICustomTabsCallback = 0
            while (proxy.ICustomTabsCallback < proxy.a) {
                decoded[proxy.ICustomTabsCallback] =
                    (table!![chars[proxy.a - 1 - proxy.ICustomTabsCallback].code - offset].code
                            - intValue).toChar()
                try {
                    val args = arrayOf<Any?>(proxy, proxy)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-48914213)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val nameOffset = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 35
                        val classOffset = (ViewConfiguration.getTapTimeout() shr 16) + 1983
                        val packedPosition1 = ExpandableListView.getPackedPositionForChild(0, 0)
                        val keyChar = ((if (packedPosition1 < 0L) -1 else if (packedPosition1 == 0L) 0 else 1)
                                + 8568).toChar()
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, classOffset, keyChar,
                            433909899, false, decodeBytes(zero.toShort(), zero.toShort(), zero),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded)
            return
        }
        // Runs when neither flag is set; unlike the other loops, this one advances its own index.
        proxy.a = ints!!.size
        val decoded = CharArray(proxy.a)
        proxy.ICustomTabsCallback = 0
        while (proxy.ICustomTabsCallback < proxy.a) {
            val step = decodeToggle + 55
            decodeCounter = step % 128
            decoded[proxy.ICustomTabsCallback] =
                (table!![ints[proxy.a - 1 - proxy.ICustomTabsCallback] - offset].code - intValue).toChar()
            proxy.ICustomTabsCallback++
        }
        out[0] = String(decoded)
    }

    /** Builds a Latin-1 string from running sums over [byteTable]. */
    private fun decodeBytes(s: Short, s1: Short, b: Byte): String {
        // Builds s*4+1 bytes: the first is b*3+104, and each later byte is the previous one minus
        // the next byteTable entry, reading from index 4 - s1*3 onward; for example, s = 1 yields
        // five bytes.
        val start = b * 3 + 104
        var value = 4 - s1 * 3
        val table = byteTable
        val last = s * 4
        val out = ByteArray(last + 1)
        var delta: Int
        var outIndex: Int
        var tableIndex: Int
        if (table == null) {
            delta = start
            outIndex = 0
            tableIndex = value
        } else {
            out[0] = start.toByte()
            outIndex = 1
            // With s equal to 0 only the start byte is emitted, and byteTable is not read.
            if (last == 0) {
                return String(out, Charsets.ISO_8859_1)
            }
            delta = table[value].toInt()
            tableIndex = value
            value = start
        }
        while (true) {
            tableIndex++
            val current = outIndex
            value += -delta
            out[current] = value.toByte()
            outIndex = current + 1
            // The loop stops after writing index last, so exactly last+1 bytes are filled; the
            // entry read after that write is never reached.
            if (current == last) {
                break
            }
            delta = table[tableIndex].toInt()
        }
        return String(out, Charsets.ISO_8859_1)
    }
}
