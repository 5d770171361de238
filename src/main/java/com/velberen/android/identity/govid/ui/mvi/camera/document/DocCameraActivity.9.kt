/*
 * Provides the launch arguments for the document camera screens and an abstract base activity that
 * holds lazily created state and configuration for its subclasses. Args carries five boolean flags
 * and a DocumentType, writes them to a Parcel in a fixed order, and builds an Intent aimed at the
 * landscape or portrait activity that matches the document type's camera orientation. The extra
 * keys for that Intent are built at runtime by the companion's decodeString, which puts its result
 * into a one-element array. decodeString calls methods found by reflection through MethodCache and
 * reads key fields that initKeys sets when the companion is initialized.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.content.Context
import android.content.Intent
import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import com.velberen.android.identity.govid.common.internal.getCameraOrientation
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.mvi.base.gi.ActivityLauncher
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.camera.CameraActivity
import java.lang.reflect.Method
import kotlin.Lazy
import guard.CipherState
import guard.MethodCache

/**
 * The [DocCameraActivity] class is the base class of the document camera
 * activities.
 *
 */
abstract class DocCameraActivity : CameraActivity() {

    private lateinit var cornerPoints: FloatArray

    /**
     * Subclasses share this configuration; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var configuration: GovIdConfiguration

    /**
     * Star-projected Lazy holders; callers must cast whatever value they produce.
     */
    private lateinit var detectionLazy: Lazy<*>

    private lateinit var overlayLazy: Lazy<*>

    private lateinit var ratioLazy: Lazy<*>

    private lateinit var flashLazy: Lazy<*>

    //region Drawables

    private val overlayLayoutRes: Int = R.drawable.dc_camera_overlay

    /**
     * Drawable resource for the camera layer, kept alongside the overlay drawable above.
     */
    private val cameraLayoutRes: Int = R.drawable.dc_camera_activity_camera
    //endregion

    private val cameraLazy = lazy { loadArgs() }

    /**
     * Both delegates run their initializer once, on first access of value, and Kotlin's default
     * lazy mode synchronizes that first evaluation.
     */
    private val secondaryLazy = lazy { activity() }

    /**
     * The repository is read from GovIdActivity.graph() when the instance is constructed, so the
     * graph must already be available before this activity is created.
     */
    private val fingerprintRepo: ClientFingerprintRepo = GovIdActivity.graph().fingerprintRepo

    /**
     * Launch options for a document camera screen; it can be passed through a Parcel and can turn
     * itself into an Intent.
     */
    class Args(
        val showOverlay: Boolean,
        val showHelp: Boolean,
        val enableFlash: Boolean,
        val isShowGuide: Boolean,
        val autoCapture: Boolean,
        val documentType: DocumentType
    ) : ActivityLauncher, Parcelable {

        /**
         * Reads fields in exactly the order writeToParcel writes them; any nonzero int becomes
         * true. The !! throws if the parcel holds a null DocumentType.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readParcelable<DocumentType>(DocumentType::class.java.classLoader)!!
        )

        /**
         * Defers to the ActivityLauncher default implementation and adds nothing of its own.
         */
        override fun launch(context: Context) {
            super.launch(context)
        }

        /**
         * Every extra key is rebuilt through decodeString on each call, cast to String and
         * interned before it is used as the extra name.
         */
        override fun createIntent(context: Context): Intent {
            val intent = Intent(context, targetActivityClass())
            // decodeString returns its result only through slot 0 of this array; the cast below
            // throws if that slot is not a String.
            val overlayKey = arrayOfNulls<Any>(1)
            // The offset and mask arguments are computed from runtime values such as the thread id
            // and ViewConfiguration constants.
            decodeString(
                charArrayOf(),
                (android.os.Process.myTid() shr 22) + 153908428,
                (54294 - java.lang.Long.compare(SystemClock.currentThreadTimeMillis(), -1L)).toChar(),
                charArrayOf(),
                charArrayOf(),
                overlayKey
            )
            intent.putExtra((overlayKey[0] as String).intern(), showOverlay)
            val helpKey = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                TextUtils.indexOf("", ""),
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                charArrayOf(),
                charArrayOf(),
                helpKey
            )
            intent.putExtra((helpKey[0] as String).intern(), showHelp)
            val flashKey = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                -1655674324 - (ViewConfiguration.getLongPressTimeout() shr 16),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                charArrayOf(),
                charArrayOf(),
                flashKey
            )
            intent.putExtra((flashKey[0] as String).intern(), enableFlash)
            val guideKey = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                1404530296 - java.lang.Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L),
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                charArrayOf(),
                charArrayOf(),
                guideKey
            )
            intent.putExtra((guideKey[0] as String).intern(), isShowGuide)
            val autoCaptureKey = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                android.os.Process.myTid() shr 22,
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                charArrayOf(),
                charArrayOf(),
                autoCaptureKey
            )
            intent.putExtra((autoCaptureKey[0] as String).intern(), autoCapture)
            val documentTypeKey = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                TextUtils.indexOf("", "", 0).toChar(),
                charArrayOf(),
                charArrayOf(),
                documentTypeKey
            )
            intent.putExtra((documentTypeKey[0] as String).intern(), documentType)
            // With CLEAR_TOP, if the target activity already runs in the task, the activities
            // above it are finished and the intent goes to it instead of stacking another copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        /**
         * The when is exhaustive over CameraOrientation: Landscape is matched by identity and
         * Portrait by type, so a new orientation subtype needs its own branch here.
         */
        private fun targetActivityClass(): Class<*> {
            return when (getCameraOrientation(documentType)) {
                CameraOrientation.Landscape -> LandscapeDocCameraActivity::class.java
                is CameraOrientation.Portrait -> PortraitDocCameraActivity::class.java
            }
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Booleans are written as 1 or 0 ints; this order must match the Parcel constructor, or
         * the fields will be read back into the wrong properties.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (showOverlay) 1 else 0)
            parcel.writeInt(if (showHelp) 1 else 0)
            parcel.writeInt(if (enableFlash) 1 else 0)
            parcel.writeInt(if (isShowGuide) 1 else 0)
            parcel.writeInt(if (autoCapture) 1 else 0)
            parcel.writeParcelable(documentType, flags)
        }

        /**
         * Naming the companion CREATOR makes it the Parcelable.Creator that Android looks up for
         * Args.
         */
        companion object CREATOR : Parcelable.Creator<Args> {

            /**
             * Key state that decodeString reads; it is filled in by initKeys, not here.
             */
            private var xorKeyLong = 0L
            private var xorKeyInt = 0
            private var xorKeyChar = '\u0000'
            private val keyTable = byteArrayOf()
            private var keyMask = 0

            init {
                initKeys()
            }

            /**
             * Assigns the three XOR keys. Because the companion init block calls it, they are set
             * before any decodeString call.
             */
            internal fun initKeys() {
                xorKeyLong = 2781397582364924726L
                xorKeyInt = 610746453
                xorKeyChar = '\u4055'
            }

            // Decodes an encoded character sequence and stores the resulting string in out[0].
            private fun decodeString(
                key: CharArray,
                offset: Int,
                mask: Char,
                data: CharArray,
                table: CharArray,
                out: Array<Any?>
            ) {
                // Works on copies, so the caller's key and table arrays are never changed. It
                // needs at least one key char and three table chars for the two writes below.
                val state = CipherState()
                val keyCopy = CharArray(key.size)
                val tableCopy = CharArray(table.size)
                System.arraycopy(key, 0, keyCopy, 0, key.size)
                System.arraycopy(table, 0, tableCopy, 0, table.size)
                keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
                tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
                val result = CharArray(data.size)
                state.index = 0
                while (state.index < data.size) {
                    val first = try {
                        // Each reflective step first checks MethodCache by id. On a miss, it
                        // resolves the method from computed arguments, a name from decodeName and
                        // parameter types, then invokes it statically with the shared state.
                        var method = MethodCache.lookup(-191625897)
                        if (method == null) {
                            val b = (keyMask and 7).toByte()
                            val b1 = (b - 3).toByte()
                            method = MethodCache.resolve(
                                108 - AndroidCharacter.getMirror('0').code,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                1408 - ExpandableListView.getPackedPositionGroup(0L),
                                1628535714,
                                false,
                                decodeName(b, b1, b1),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception, so the cause is rethrown when
                        // present and the wrapper is rethrown otherwise.
                        throw e.cause ?: e
                    }
                    val second = try {
                        var method = MethodCache.lookup(694307626)
                        if (method == null) {
                            val b = (keyMask and 5).toByte()
                            val b1 = (b - 1).toByte()
                            method = MethodCache.resolve(
                                java.lang.Long.signum(android.os.Process.getElapsedCpuTime()) + 40,
                                ((ViewConfiguration.getTapTimeout() shr 16) + 5445).toChar(),
                                View.MeasureSpec.getSize(0) + 1488,
                                -1125698081,
                                false,
                                decodeName(b, b1, b1),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key is indexed by position modulo 4, so once data has four or more chars
                    // the key must hold four chars. The int result from the first call picks the
                    // table char.
                    val mixed = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[first]
                    try {
                        var method = MethodCache.lookup(-1554994236)
                        if (method == null) {
                            method = MethodCache.resolve(
                                ImageFormat.getBitsPerPixel(0) + 33,
                                (TextUtils.indexOf("", "") + 18189).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 20,
                                919983409,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // tableCopy is not passed to the call above, so tableChar2 is the same char as
                    // tableChar. The second call's result picks the key slot.
                    val mixed2 = keyCopy[second].code * 32718
                    val tableChar2 = tableCopy[first]
                    val next = try {
                        var method = MethodCache.lookup(-565855552)
                        if (method == null) {
                            val b = 0.toByte()
                            val b1 = b
                            method = MethodCache.resolve(
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 21,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                1898 - TextUtils.getOffsetAfter("", 0),
                                1270924341,
                                false,
                                decodeName(b, b1, b1),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, mixed2, tableChar2.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Writing back into the table and key means later positions use the updated
                    // values; the key slot takes state.value as the preceding calls left it.
                    tableCopy[second] = next
                    keyCopy[second] = state.value
                    val position = state.index
                    val dataChar = data[state.index]
                    // Each key field is XORed with the same 64-bit constant. The int and char
                    // terms are cut to 32 and 16 bits before being widened again, and the final
                    // toInt().toChar() keeps only the low 16 bits of the combined value.
                    result[position] = ((keyCopy[second].code xor dataChar.code).toLong()
                            xor (xorKeyLong xor 0x7362222b24674055L)
                            xor (xorKeyInt.toLong() xor 0x7362222b24674055L).toInt().toLong()
                            xor (xorKeyChar.code.toLong() xor 0x7362222b24674055L).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    // Advancing here is what ends the loop, which stops when state.index reaches
                    // data.size.
                    state.index++
                }
                // The output string has one char per input data char.
                out[0] = String(result)
            }

            // Builds a method name for the reflective lookups from the key table.
            private fun decodeName(b: Byte, b1: Byte, b2: Byte): String {
                // Makes 1 - 2*b1 bytes, starting at value 111 - b and adding successive keyTable
                // entries from index 4 - 3*b2. For example, b = b1 = b2 = -1 gives three bytes,
                // starts at 112, and reads table[7] and table[8]. A positive b1 gives a negative
                // array size and throws.
                var index = 4 - b2 * 3
                val doubled = b1 * 2
                val table = keyTable
                var value = 111 - b
                val bytes = ByteArray(1 - doubled)
                val last = 0 - doubled
                var pos = 0
                while (true) {
                    bytes[pos] = value.toByte()
                    if (pos == last) {
                        // Stops once the last slot is filled and reads the bytes as ISO-8859-1, so
                        // each byte becomes one char.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    pos++
                    value += table[index]
                    index++
                }
            }

            /**
             * Hands the parcel to the secondary constructor, which reads the fields in write
             * order.
             */
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(parcel)
            }

            /**
             * Provides the empty typed array that Parcel needs when it unpacks a list of Args.
             */
            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }

    }
}
