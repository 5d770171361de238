/*
 * Builds the launch options for a document camera screen from the starting Intent. It reads five
 * boolean flags and a document type, each under a key made at run time by decryptString.
 * decryptString turns a char array into that key: decryptChars changes the array two chars at a
 * time in rounds, running each round step and each cursor advance through a method that
 * MethodCache finds and caches. Args can also be rebuilt from a Parcel through its Creator, which
 * reads the fields in constructor order.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.mvi.base.gi.ActivityLauncher
import com.velberen.android.identity.govid.ui.mvi.camera.CameraActivity
import java.lang.reflect.Method
import runtime.DecodeCursor
import runtime.MethodCache

abstract class DocCameraActivity : CameraActivity() {
    /**
     * Built on first use from the activity's intent, so it must not be read before the activity
     * has its Intent.
     */
    private val args by lazy { Args.fromIntent(intent) }
    private val overlayDrawableId: Int = R.drawable.doc_camera_overlay
    /**
     * Reading this before a subclass or caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var govIdConfiguration: GovIdConfiguration
    private var state: Int = 0
    private val lazyB: Lazy<*>

    class Args(
        val showGuide: Boolean,
        val enableFlash: Boolean,
        val enableBarcode: Boolean,
        val requireBack: Boolean,
        val requireFront: Boolean,
        val idType: DocumentType,
    ) : ActivityLauncher, Parcelable {

        companion object {
            private val literalBytes: ByteArray = byteArrayOf()
            /**
             * firstKey and secondKey are each XORed with the same 64-bit mask and cut to 16 bits
             * in the round mixing. firstArgKey and secondArgKey are passed as the fourth argument
             * of the first and second round step.
             */
            private val secondKey: Char = '\u8c80'
            private val secondArgKey: Char = 'h'
            private val firstKey: Char = '\u06f5'
            private val firstArgKey: Char = '\ue98e'

            /**
             * Missing extras fall back to defaults: showGuide, enableFlash and enableBarcode
             * become true, requireBack and requireFront become false, and idType becomes
             * DocumentType.IdCard.
             */
            fun fromIntent(intent: Intent): Args {
                return Args(
                    showGuide = intent.getBooleanExtra(
                        decryptString(13 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()),
                        true
                    ),
                    enableFlash = intent.getBooleanExtra(
                        decryptString((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 8, charArrayOf()),
                        true
                    ),
                    enableBarcode = intent.getBooleanExtra(
                        decryptString(TextUtils.indexOf("", "") + 23, charArrayOf()),
                        true
                    ),
                    requireBack = intent.getBooleanExtra(
                        decryptString((ViewConfiguration.getScrollBarSize() shr 8) + 9, charArrayOf()),
                        false
                    ),
                    requireFront = intent.getBooleanExtra(
                        decryptString(34 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf()),
                        false
                    ),
                    idType = (intent.getParcelableExtra<DocumentType>(
                        decryptString(21 - TextUtils.indexOf("", '0'), charArrayOf())
                    ) ?: DocumentType.IdCard),
                )
            }

            /**
             * The first argument is the length of the returned string, taken from the start of the
             * decoded buffer. The char array is the encoded input.
             */
            private fun decryptString(i: Int, cs: CharArray): String {
                // A one-slot holder, because decryptChars returns its result through this array
                // and not as a return value.
                val os = arrayOfNulls<Any>(1)
                decryptChars(i, cs, os)
                // intern() returns the shared canonical instance, so repeated lookups of the same
                // key reuse one String.
                return (os[0] as String).intern()
            }

            // Decodes the characters pairwise in 16 rounds; each round step is done by a
            // method resolved through reflection, and the cursor is advanced the same way.
            private fun decryptChars(
                i: Int,
                cs: CharArray,
                os: Array<Any?>
            ) {
                // The cursor's index starts at 0 and only the reflected method moves it forward,
                // so the loop depends on that call to end. Each step reads cs[index + 1], so the
                // input is expected to have an even length.
                val cursor = DecodeCursor()
                val cs1 = CharArray(cs.size)
                cursor.index = 0
                val cs2 = CharArray(2)
                while (cursor.index < cs.size) {
                    cs2[0] = cs[cursor.index]
                    cs2[1] = cs[cursor.index + 1]
                    // The round accumulator drops by 40503 after each round: 58224, then 17721,
                    // then -22782, and so on through 16 rounds as an Int.
                    var i4 = 58224
                    for (i5 in 0 until 16) {
                        val c = cs2[1]
                        val c1 = cs2[0]
                        // Mixes the left char with the accumulator and with its own value shifted
                        // left by 4 plus a 16-bit value from firstKey. The reflected step gets the
                        // right char, this mix, the left char shifted right by 5, and firstArgKey,
                        // and it returns the new right char.
                        val i8 = (c1.code + i4) xor
                                ((c1.code shl 4) + (firstKey.code.toLong() xor 0xEA21819997490931uL.toLong()).toInt().toChar().code)
                        val i9 = c1.code ushr 5
                        val charValue: Char
                        try {
                            val os1 = arrayOfNulls<Any>(4)
                            os1[3] = firstArgKey.code
                            os1[2] = i9
                            os1[1] = i8
                            os1[0] = c.code
                            // The method is looked up by a fixed id and loaded only when the cache
                            // misses. The numbers passed to load come from platform calls that
                            // return fixed values.
                            var method = MethodCache.get(-1948964367)
                            if (method == null) {
                                val i10 = Color.blue(0) + 29
                                val c3 = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 26731).toChar()
                                val i11 = Drawable.resolveOpacity(0, 0) + 309
                                method = MethodCache.load(
                                    i10, c3, i11, 508581636, false,
                                    decodeLiteral(0, 0, 0),
                                    arrayOf(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            // The receiver is null, so the loaded method must be static. Its
                            // result is cast straight to Char.
                            charValue = (method as Method).invoke(null, *os1) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps errors thrown by the target, so the underlying
                            // cause is rethrown when there is one.
                            throw e.cause ?: e
                        }
                        cs2[1] = charValue
                        // This second half mirrors the first. It uses the new right char and
                        // secondKey, and its step returns the new left char. Each half is updated
                        // from the other in turn.
                        val c3 = cs2[0]
                        val i10 = (charValue.code + i4) xor
                                ((charValue.code shl 4) + (secondKey.code.toLong() xor 0xEA21819997490931uL.toLong()).toInt().toChar().code)
                        val i11 = charValue.code ushr 5
                        val charValue1: Char
                        try {
                            val os1 = arrayOfNulls<Any>(4)
                            os1[3] = secondArgKey.code
                            os1[2] = i11
                            os1[1] = i10
                            os1[0] = c3.code
                            var method = MethodCache.get(-1948964367)
                            if (method == null) {
                                val i12 = KeyEvent.keyCodeFromString("") + 29
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val sign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                                val c5 = (sign + 26730).toChar()
                                val i13 = 309 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                method = MethodCache.load(
                                    i12, c5, i13, 508581636, false,
                                    decodeLiteral(0, 0, 0),
                                    arrayOf(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            charValue1 = (method as Method).invoke(null, *os1) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cs2[0] = charValue1
                        i4 -= 40503
                    }
                    // The pair is written only after all 16 rounds, at the same positions it was
                    // read from.
                    cs1[cursor.index] = cs2[0]
                    cs1[cursor.index + 1] = cs2[1]
                    try {
                        // The cursor is passed as both arguments. This call is the only thing that
                        // moves the loop forward.
                        val os1 = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.get(874229177)
                        if (method == null) {
                            method = MethodCache.load(
                                TextUtils.indexOf("", "", 0) + 42,
                                TextUtils.getTrimmedLength("").toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 156,
                                -1583426740, false,
                                "", arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *os1)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first i decoded chars become the string.
                os[0] = String(cs1, 0, i)
            }

            /**
             * The output length is s * 2 + 1. The first char is 121 - 3 * s1. Each later char adds
             * the next byte of literalBytes, read from index 4 - 2 * i onward. For example, s = 1
             * gives three chars: the start value, then that value plus two bytes in turn.
             */
            private fun decodeLiteral(s: Short, s1: Short, i: Int): String {
                var i1 = 3 - i * 2
                val i2 = s * 2 + 1
                val bs = literalBytes
                var i3 = 121 - s1 * 3
                val bs1 = ByteArray(i2)
                var i4 = 0
                while (true) {
                    i1++
                    val i5 = i4 + 1
                    bs1[i4] = i3.toByte()
                    if (i5 == i2) {
                        // each byte becomes one char with a zero high byte
                        return String(CharArray(bs1.size) { (bs1[it].toInt() and 0xff).toChar() })
                    }
                    i3 += bs[i1]
                    i4 = i5
                }
            }
        }

        // Rebuilds Args from a Parcel. It must read values in the same order and with the same
        // types they were written.
        class Creator : Parcelable.Creator<Args> {

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): Args {
                // The five flags are read as ints, where any non-zero value means true. They are
                // followed by the document type, and a null there throws a NullPointerException
                // through !!.
                return Args(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readParcelable<DocumentType>(Args::class.java.classLoader)!!,
                )
            }
        }
    }
}
