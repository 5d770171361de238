/*
 * Turns slash-separated class names into ClassId values, cuts a simple name out of a name string,
 * and looks up a KClass through a ClassLoader. The first two entry points call b before testing
 * their input, and b leaves a prefix string in a one-slot array. b builds that string from the
 * top-level byte table and the Int seeds, using helper methods that it fetches by key from
 * MediaBrowserCompat.CoroutineDebuggingKt and names with `$$c`. The top-level counters
 * ICustomTabsServiceStub, ICustomTabsService, `$10` and `$11` are shared and rewritten as calls
 * run, so their parity depends on earlier calls.
 */
package kotlin.reflect.jvm.internal

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

private var CoroutineDebuggingKt: ShortArray? = null
private val `$$a` = byteArrayOf()
private val `$$b` = 62
private var `$10` = 0
private var `$11` = 1
private var ICustomTabsServiceStub = 0
private var ICustomTabsService = 1
/**
 * This seed and ICustomTabsCallback are passed as arguments to b's reflective helpers and are also
 * xor-ed with the 64-bit mask and truncated to Int when b computes lengths and indexes; a is
 * passed only to the helper that starts the output.
 */
private var ArtificialStackFrames = -1090151443
private var ICustomTabsCallback = 200541931
private var a = 616027281
/**
 * A byte table that b copies through a per-byte helper and reads by index, both to get the output
 * length and to derive each output character.
 */
private var ICustomTabsCallbackStub: ByteArray? = byteArrayOf(18)

/**
 * Example: for "kotlin/collections/List" with no prefix match, the package is "kotlin.collections"
 * and the class is "List", and the ClassId is not local.
 */
internal fun ArtificialStackFrames(internalName: String): ClassId {
    // The sum only refreshes the shared counter; it does not affect the returned ClassId.
    val i1 = ICustomTabsServiceStub + 85
    ICustomTabsService = i1 % 128
    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
    val os = arrayOfNulls<Any>(1)
    // b writes its result into os[0]; the cast on the next use assumes a String was stored there.
    b(
        ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toByte(),
        1259234006 - ExpandableListView.getPackedPositionType(0L),
        ExpandableListView.getPackedPositionGroup(0L).toShort(),
        Color.blue(0) - 792973864,
        -45 - View.getDefaultSize(0, 0),
        os
    )
    var name = internalName
    // The startsWith test compares contents, so interning does not change whether the name counts
    // as local.
    val isLocal = name.startsWith((os[0] as String).intern())
    if (isLocal) {
        val i6 = ICustomTabsServiceStub + 79
        ICustomTabsService = i6 % 128
        // Exactly one leading character is removed, whatever the length of the prefix string.
        name = name.substring(1)
    }
    // A name with no '/' gives an empty string here, because the fallback argument of
    // substringBeforeLast is returned when the delimiter is missing.
    val packageName = FqName(name.substringBeforeLast('/', "").replace('/', '.'))
    // substringAfterLast returns the whole name when there is no '/', so a bare "Foo" gives the
    // class name "Foo".
    val className = FqName(name.substringAfterLast('/'))
    return ClassId(packageName, className, isLocal)
}

/**
 * The result is the part after the last separator pair: first the last '/', then the last '.' when
 * the shared counter is even. For example, "a/b/Outer.Inner" gives "Inner".
 */
internal fun String.a(): String {
    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
    val os = arrayOfNulls<Any>(1)
    b(
        ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toByte(),
        1259234006 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
        Color.alpha(0).toShort(),
        -792973864 - KeyEvent.getDeadChar(0, 0),
        -45 - TextUtils.getTrimmedLength(""),
        os
    )
    // Input that begins with the decoded prefix is rejected before any cutting, and the message
    // quotes the full input.
    if (this.startsWith((os[0] as String).intern())) {
        throw IllegalArgumentException("Local class is not supported: $this")
    }
    // The parity of this counter sum picks which pair of separator characters is used below.
    val i4 = ICustomTabsService + 71
    ICustomTabsServiceStub = i4 % 128
    val s2: String
    val i5: Int
    if (i4 % 2 != 0) {
        s2 = substringAfterLast('C')
        i5 = 49
    } else {
        s2 = substringAfterLast('/')
        i5 = 46
    }
    // If the second separator is absent, substringAfterLast returns s2 unchanged.
    val s3 = s2.substringAfterLast(i5.toChar())
    val i6 = ICustomTabsServiceStub + 1
    ICustomTabsService = i6 % 128
    return s3
}

/**
 * Converts klass with ArtificialStackFrames and passes the resulting ClassId to
 * ICustomTabsCallbackStub with this loader. It returns the Kotlin class view of a non-null result
 * and returns null otherwise.
 */
internal fun ClassLoader.a(klass: String): KClass<*>? {
    val c = ICustomTabsCallbackStub(this, ArtificialStackFrames(klass))
    if (c != null) {
        val i1 = ICustomTabsService + 113
        ICustomTabsServiceStub = i1 % 128
        if (i1 % 2 != 0) {
            c.kotlin
            throw NullPointerException()
        }
        return c.kotlin
    }
    val i1 = ICustomTabsServiceStub + 113
    ICustomTabsService = i1 % 128
    if (i1 % 2 == 0) {
        val i2 = 68 / 0
    }
    return null
}

// Decodes an obfuscated string and stores it in os[0].
private fun b(b: Byte, i: Int, s: Short, i1: Int, i2: Int, os: Array<Any?>) {
    val parcel = ICustomTabsCallback_Parcel()
    val builder = StringBuilder()
    // The first helper call returns an Int that acts as the character count for the output. A
    // value of -1 sends control to the table-based recount below.
    var intValue: Int = try {
        val args = arrayOf<Any?>(i2, ICustomTabsCallback)
        // Each helper is fetched by an Int key. Only when that lookup returns null is the method
        // built from the platform-derived arguments and a name made by `$$c`.
        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
        if (method == null) {
            val i5 = TextUtils.indexOf("", '0', 0) + 42
            val i6 = Drawable.resolveOpacity(0, 0) + 1218
            val c = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val b1 = (-`$$a`[1]).toByte()
            method = MediaBrowserCompat.CoroutineDebuggingKt(
                i5, i6, c, 1993533228, false,
                `$$c`(0, b1, (b1 - 3).toByte().toShort()),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            )
        }
        (method as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        // Reflection wraps a helper's exception, so its cause is rethrown to keep the helper's own
        // exception type for callers.
        throw e.cause ?: e
    }
    // i5 records whether the count came from the -1 path. It later adds 1 to the starting index.
    val i5 = if (intValue == -1) 1 else 0
    if (i5 != 0) {
        val i6 = `$11` + 109
        `$10` = i6 % 128
        if (i6 % 2 != 0) {
            throw NullPointerException()
        }
        // The table is passed byte by byte through a helper into a fresh array, so the shared
        // table is left unchanged.
        var bs: ByteArray? = ICustomTabsCallbackStub
        if (bs != null) {
            val length = bs.size
            val bs1 = ByteArray(length)
            for (i7 in 0 until length) {
                val b1 = bs[i7]
                val byteValue = try {
                    val args = arrayOf<Any?>(b1.toInt())
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                    if (method == null) {
                        val length1 = PointF.length(0.0f, 0.0f)
                        val i8 = (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 34
                        val i9 = 1983 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val c = (8568 - (if (currentThreadTimeMillis < -1L) -1
                                else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                        val b2: Byte = 0
                        val b3 = (b2 + 2).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            i8, i9, c, -734731147, false,
                            `$$c`(b2.toInt(), b3, (b3 - 2).toByte().toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                bs1[i7] = byteValue
            }
            bs = bs1
        }
        if (bs != null) {
            val bs1 = ICustomTabsCallbackStub
            val intValue1 = try {
                val args = arrayOf<Any?>(i, ArtificialStackFrames)
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val i8 = 41 - (android.os.Process.myTid() shr 22)
                    val i9 = 1218 - Drawable.resolveOpacity(0, 0)
                    val c = ExpandableListView.getPackedPositionType(0L).toChar()
                    val b1 = (-`$$a`[1]).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        i8, i9, c, 1993533228, false,
                        `$$c`(0, b1, (b1 - 3).toByte().toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The count becomes a table entry, chosen by a second helper's index, xor-ed with the
            // mask and offset by the ICustomTabsCallback seed, and it wraps to a signed byte.
            intValue = ((bs1!![intValue1].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                    (ICustomTabsCallback.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
        } else {
            intValue = ((CoroutineDebuggingKt!![i + (ArtificialStackFrames.toLong() xor 0x386a4e3d0bf406c7L).toInt()]
                    .toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                    (ICustomTabsCallback.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
        }
    }
    // Only a positive count produces characters. Otherwise os[0] receives the empty builder's
    // text.
    if (intValue > 0) {
        val i6 = `$11` + 121
        `$10` = i6 % 128
        val i7: Int
        val i8: Int
        if (i6 % 2 != 0) {
            i7 = (i shl intValue ushr 4) / (ArtificialStackFrames % 4065147637755807431L).toInt()
            i8 = if (i5 == 0) 0 else 1
        } else {
            i7 = i + intValue - 2 + (ArtificialStackFrames.toLong() xor 0x386a4e3d0bf406c7L).toInt()
            i8 = if (i5 == 0) 0 else 1
        }
        // This is the starting table index for the backward walk below. It is the seed-adjusted
        // count plus the -1 flag.
        parcel.ArtificialStackFrames = i7 + i8
        // The third helper receives the parcel, i1, the seed a and the builder, and it must return
        // the same StringBuilder, because the first character is appended to its result.
        val o1 = try {
            val args = arrayOf<Any?>(parcel, i1, a, builder)
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
            if (method == null) {
                val i9 = (ViewConfiguration.getTapTimeout() shr 16) + 21
                val i10 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2043
                val c = (12290 - Color.green(0)).toChar()
                val b1: Byte = 0
                val b2 = b1
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    i9, i10, c, -1074284560, false,
                    `$$c`(b1.toInt(), b2, b2.toShort()),
                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (o1 as StringBuilder).append(parcel.ICustomTabsCallbackStub)
        // Each character is derived from the previous one, so parcel.a holds the last emitted
        // character for the next step.
        parcel.a = parcel.ICustomTabsCallbackStub
        var bs: ByteArray? = ICustomTabsCallbackStub
        if (bs != null) {
            val i9 = `$11` + 59
            `$10` = i9 % 128
            val i10 = `$10`
            // A masked copy of the table is made only to decide that the table exists. The later
            // reads use the original table, not this copy.
            val length = bs.size
            val bs1 = ByteArray(length)
            val i12 = i10 + 33
            `$11` = i12 % 128
            var i14 = 0
            while (i14 < length) {
                val i15 = `$11` + 11
                `$10` = i15 % 128
                if (i15 % 2 != 0) {
                    bs1[i14] = (bs[i14].toLong() or 0x386a4e3d0bf406c7L).toInt().toByte()
                    continue
                }
                bs1[i14] = (bs[i14].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                i14++
            }
            val i15 = `$10` + 19
            `$11` = i15 % 128
            bs = bs1
        }
        val i9: Int
        if (bs != null) {
            val i10 = `$11` + 105
            `$10` = i10 % 128
            val i13 = `$10` + 15
            `$11` = i13 % 128
            i9 = 1
        } else {
            val i10 = `$11` + 35
            `$10` = i10 % 128
            i9 = 0
        }
        // The count starts at 1 because the first character was already appended, so the loop adds
        // the remaining count minus 1 characters.
        parcel.ICustomTabsCallback = 1
        while (parcel.ICustomTabsCallback < intValue) {
            if (i9 != 1) {
                // The index is post-decremented, so the tables are read from the starting index
                // toward index 0.
                val s1 = (CoroutineDebuggingKt!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L)
                        .toInt().toShort()
                parcel.ICustomTabsCallbackStub =
                        (parcel.a.code + ((s1 + s).toShort().toInt() xor b.toInt())).toChar()
            } else {
                val i10 = `$10` + 119
                `$11` = i10 % 128
                if (i10 % 2 == 0) {
                    val b1 = (ICustomTabsCallbackStub!![parcel.ArtificialStackFrames--] - 4065147637755807431L)
                            .toInt().toByte()
                    parcel.ICustomTabsCallbackStub =
                            (parcel.a.code - ((b1.toInt() shr s.toInt()).toByte().toInt() xor b.toInt())).toChar()
                } else {
                    val b1 = (ICustomTabsCallbackStub!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L)
                            .toInt().toByte()
                    parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((b1 + s).toByte().toInt() xor b.toInt())).toChar()
                }
            }
            builder.append(parcel.ICustomTabsCallbackStub)
            parcel.a = parcel.ICustomTabsCallbackStub
            parcel.ICustomTabsCallback++
        }
    }
    // os[0] always receives a String, which may be empty.
    os[0] = builder.toString()
}

// Builds the member name used for the reflective lookups in b.
private fun `$$c`(i: Int, b: Byte, s: Short): String {
    // The output has i * 4 + 1 bytes. The first byte is 111 - b, and each later byte subtracts the
    // next `$$a` entry, which is read from index 4 - 4 * s onward.
    var i1 = 3 - s * 4
    var i2 = 111 - b
    val i3 = i * 4
    val bs = `$$a`
    val bs1 = ByteArray(i3 + 1)
    var i4 = -1
    if (bs == null) {
        i2 = -i2 + i3
        i4 = -1
    }
    while (true) {
        i4++
        bs1[i4] = i2.toByte()
        // With i = 0, only the first byte is written and a one-character string is returned.
        if (i4 == i3) {
            // This String constructor sets each char's high byte to 0, so every byte maps to a
            // char in the 0–255 range.
            return java.lang.String(bs1, 0).toString()
        }
        i1++
        i2 = -bs[i1] + i2
    }
}
