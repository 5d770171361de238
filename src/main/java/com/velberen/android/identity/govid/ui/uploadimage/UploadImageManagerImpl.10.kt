/*
 * Tracks government-ID image uploads. The manager runs its coroutines in an injected external
 * scope. For each upload, an UploadWrapper records the file id, the file info, the fingerprint and
 * the pending Deferred upload result. FileIdInfo pairs a nullable file id with a file name and
 * bases its hashing on both. Every wrapper accessor packs its arguments into an array and passes
 * them to the companion dispatch, which picks a private helper from the sum of its first two ints.
 * Image data is read through the owning manager's data layer using the stored file id, so
 * setFileId should run before getImageData.
 */
package com.velberen.android.identity.govid.ui.uploadimage

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.CroppingModeConfig
import com.velberen.android.identity.govid.common.internal.data.model.ImageData
import com.velberen.android.identity.govid.common.internal.data.model.UploadFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.UploadImageResult
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import runtime.IntHolder
import runtime.MethodCache

/**
 * Delegates CoroutineScope to the injected scope, so coroutines started on this object, such as
 * each wrapper's placeholder async, run in that external scope and are cancelled with it.
 */
class UploadImageManagerImpl(
        /**
         * External coroutine scope to launch images upload in it.
         */
        private val scope: CoroutineScope,
        /**
         * Repository of image data.
         */
        private val dataLayer: DataLayer,

        /**
         * Dispatchers.
         */
        private val dispatchers: IdentityDispatchers,

        /**
         * Cropping mode config related to gov-id image.
         */
        private val croppingConfig: CroppingModeConfig,

        private val fileBytes: ByteArray
) : UploadImageManager, CoroutineScope by scope {

    /**
     * Starts as null, so any reader must handle the case where no wrapper is present.
     */
    private var uploadWrapper: UploadWrapper? = null

    /**
     * File id - file name container.
     */
    class FileIdInfo(
            private val fileId: String?,
            private val fileName: String
    ) {

        /**
         * Companion members are shared by every FileIdInfo instance. Counter updates made by one
         * instance's getters, hashCode or equals are therefore seen by all others, and each update
         * keeps them in 0..127 through % 128.
         */
        companion object {
            private val encodedBytes = byteArrayOf()
            private val seed = 91
            private var stepA = 0
            private var stepB = 1
            private var indexA = 0
            private var indexB = 1
            private var keyA = '\ubd52'
            private var keyB = '\u482b'
            private var keyC = '\u36e1'
            private var keyD = '\u8c77'

            /**
             * Fills a byte array of length 1 - s*4 with a running value that starts at 99 - i and
             * has each next encoded byte subtracted from it. It stops once the write index reaches
             * -s*4 and reads the bytes as ISO-8859-1, one char per byte. With s = 0 it writes one
             * byte and returns before reading encodedBytes.
             */
            private fun decodeString(s: Short, s1: Short, i: Int): String {
                var i1 = s1 + 4
                val bs = encodedBytes
                val i2 = s * 4
                var i3 = 99 - i
                val bs1 = ByteArray(1 - i2)
                val i4 = 0 - i2
                var i5 = 0
                if (bs == null) {
                    i3 = -i1 + i4
                }
                while (true) {
                    i1++
                    bs1[i5] = i3.toByte()
                    val i6 = i5 + 1
                    if (i5 == i4) {
                        return String(bs1, Charsets.ISO_8859_1)
                    }
                    val b = bs[i1]
                    i5 = i6
                    i3 = -b + i3
                }
            }

            /**
             * Transforms cs two chars at a time and writes its output into os[0] because the
             * function itself returns Unit. Each pair runs up to 16 rounds, and in each round both
             * halves are replaced by the results of a reflectively loaded static method that takes
             * four ints.
             */
            private fun decodeChars(i: Int, cs: CharArray, os: Array<Any?>) {
                try {
                    val i1 = 2 % 2
                    val proxy = IntHolder()
                    val cs1 = CharArray(cs.size)
                    proxy.`value` = 0
                    val cs2 = CharArray(2)
                    // The index only moves through the IntHolder passed to the second loaded
                    // method, so this loop ends only when that method advances proxy.value to
                    // cs.size or beyond.
                    while (proxy.`value` < cs.size) {
                        val i2 = stepA + 49
                        stepB = i2 % 128
                        val i3 = i2 % 2
                        // Round constant mixed into both halves; it starts at 58224 and drops by
                        // 40503 after each completed round.
                        var i4 = 58224
                        var i5: Int
                        if (i3 == 0) {
                            cs2[0] = cs[proxy.`value`]
                            cs2[1] = cs[proxy.`value` ushr 1]
                            i5 = 1
                        } else {
                            cs2[0] = cs[proxy.`value`]
                            cs2[1] = cs[proxy.`value` + 1]
                            i5 = 0
                        }
                        var e: Throwable? = null
                        // Labels steer the loop: continue@outer starts the next round, break@inner
                        // leaves the do-while with e set to the failure, and break@outer ends the
                        // pair after the index step succeeds.
                        outer@ while (true) {
                            inner@ do {
                                if (i5 < 16) {
                                    val i6 = stepA + 61
                                    stepB = i6 % 128
                                    val i7 = i6 % 2
                                    val c = cs2[1]
                                    val c1 = cs2[0]
                                    val i8 = (c1.code + i4) xor ((c1.code shl 4) + ((keyC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code))
                                    val i9 = c1.code ushr 5
                                    val c2 = keyD
                                    var charValue: Char
                                    try {
                                        val os1 = arrayOf<Any?>(c.code, i8, i9, c2.code)
                                        // The method is first looked up by numeric id in
                                        // MethodCache. Only on a miss is it loaded from values
                                        // computed through framework calls and a name built by
                                        // decodeString.
                                        var o1 = MethodCache.findMethod(-20413153)
                                        if (o1 == null) {
                                            val i10 = 34 - ImageFormat.getBitsPerPixel(0)
                                            val i11 = View.MeasureSpec.makeMeasureSpec(0, 0) + 695
                                            val c3 = (TextUtils.indexOf("", '0', 0) + 10529).toChar()
                                            val b: Byte = 0
                                            val b1: Byte = (b - 1).toByte()
                                            o1 = MethodCache.loadMethod(i10, i11, c3, 436327759, false,
                                                    decodeString(b.toShort(), b1.toShort(), (-b1).toByte().toInt()),
                                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                                        }
                                        // A null receiver means a static method is invoked, and
                                        // its boxed result must be a Char or the cast throws.
                                        charValue = (o1 as Method).invoke(null, *os1) as Char
                                    } catch (e1: Throwable) {
                                        e = e1
                                        break@inner
                                    }
                                    cs2[1] = charValue
                                    val c3 = cs2[0]
                                    val i10 = (charValue.code + i4) xor ((charValue.code shl 4) + ((keyA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code))
                                    val i11 = charValue.code ushr 5
                                    val c4 = keyB
                                    var charValue1: Char
                                    try {
                                        val os1 = arrayOf<Any?>(c3.code, i10, i11, c4.code)
                                        var o1 = MethodCache.findMethod(-20413153)
                                        if (o1 == null) {
                                            val i12 = TextUtils.indexOf("", "", 0) + 35
                                            val i13 = 695 - KeyEvent.getDeadChar(0, 0)
                                            val c5 = (ImageFormat.getBitsPerPixel(0) + 10529).toChar()
                                            val b: Byte = 0
                                            val b1: Byte = (b - 1).toByte()
                                            o1 = MethodCache.loadMethod(i12, i13, c5, 436327759, false,
                                                    decodeString(b.toShort(), b1.toShort(), (-b1).toByte().toInt()),
                                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                                        }
                                        charValue1 = (o1 as Method).invoke(null, *os1) as Char
                                    } catch (e1: Throwable) {
                                        e = e1
                                        break@inner
                                    }
                                    cs2[0] = charValue1
                                    i4 -= 40503
                                    i5++
                                    continue@outer
                                }
                                // The finished pair is written back at the current index and the
                                // next one, so cs is consumed in pairs and an odd length would
                                // read past its end.
                                cs1[proxy.`value`] = cs2[0]
                                cs1[proxy.`value` + 1] = cs2[1]
                                try {
                                    val os1 = arrayOf<Any?>(proxy, proxy)
                                    var o1 = MethodCache.findMethod(180711233)
                                    if (o1 == null) {
                                        val i6 = Gravity.getAbsoluteGravity(0, 0) + 25
                                        val i7 = 1809 - KeyEvent.normalizeMetaState(0)
                                        val c = (Color.rgb(0, 0, 0) + 16777216).toChar()
                                        val b: Byte = 0
                                        val b1: Byte = (b - 1).toByte()
                                        o1 = MethodCache.loadMethod(i6, i7, c, -301187311, false,
                                                decodeString(b.toShort(), b1.toShort(), (b1 + 1).toByte().toInt()),
                                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                    }
                                    (o1 as Method).invoke(null, *os1)
                                    break@outer
                                } catch (e1: Throwable) {
                                    e = e1
                                }
                            } while (false)
                            // Method.invoke wraps exceptions thrown by the target, so the cause is
                            // rethrown when present and callers see the underlying error rather
                            // than the wrapper.
                            val cause = e?.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e!!
                        }
                    }
                    // Keeps only the first i chars of the transformed buffer, so i must not exceed
                    // cs.size or the String constructor throws.
                    os[0] = String(cs1, 0, i)
                } catch (undeclared: Throwable) {
                    throw rethrow(undeclared)
                }
            }

            /**
             * Declared to return Nothing so the expression throw rethrow(...) type-checks while
             * the same throwable passes through unchanged.
             */
            private fun rethrow(thrown: Throwable): Nothing {
                throw thrown
            }

        }

        /**
         * Returns the stored id, which may be null; the call also moves the shared indexB counter.
         */
        fun getFileId(): String? {
            val i = 2 % 2
            val i1 = indexA + 37
            indexB = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return fileId
        }

        /**
         * Returns the non-null name, moving both shared counters by 57 along the way.
         */
        fun getFileName(): String {
            val i = 2 % 2
            val i1 = indexA + 57
            indexB = i1 % 128
            val i2 = indexB
            val i3 = i1 % 2
            val s = fileName
            val i4 = i2 + 57
            indexA = i4 % 128
            val i5 = i4 % 2
            return s
        }

        /**
         * Concatenates a decoded string, fileId, a second decoded string, fileName and a closing
         * parenthesis. A null fileId is appended by StringBuilder as the text "null", and intern
         * places both decoded strings in the JVM string pool.
         */
        override fun toString(): String {
            val i = 2 % 2
            val i1 = TextUtils.indexOf("", "") + 22
            val cs = charArrayOf()
            val os = arrayOfNulls<Any>(1)
            decodeChars(i1, cs, os)
            val s = (os[0] as String).intern()
            val builder = StringBuilder(s).append(fileId)
            val i2 = 9 - KeyEvent.keyCodeFromString("")
            val cs1 = charArrayOf()
            val os1 = arrayOfNulls<Any>(1)
            decodeChars(i2, cs1, os1)
            val s1 = builder.append((os1[0] as String).intern()).append(fileName).append(')').toString()
            val i3 = indexB + 63
            indexA = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
            return s1
        }

        /**
         * Computes fileName.hashCode() + 31 × the fileId hash, using 0 when the id is null. For
         * example, a null id with the name "a" gives 0 × 31 + 97 = 97.
         */
        override fun hashCode(): Int {
            val i = 2 % 2
            val i1 = indexA + 87
            val i2 = i1 % 128
            indexB = i2
            val i3 = i1 % 2
            val s = fileId
            val i4: Int
            if (s == null) {
                val i2b = i2 + 51
                indexA = i2b % 128
                val i5 = i2b % 2
                i4 = 0
            } else {
                i4 = s.hashCode()
                val i5 = indexB + 47
                indexA = i5 % 128
                val i6 = i5 % 2
            }
            return fileName.hashCode() + i4 * 31
        }

        /**
         * Returns true at once for the same reference and false for anything that is not a
         * FileIdInfo. The file names are compared only after the ids compare equal.
         */
        override fun equals(other: Any?): Boolean {
            val i = 2 % 2
            if (this === other) {
                return true
            }
            if (other !is FileIdInfo) {
                val i1 = indexA + 11
                indexB = i1 % 128
                val i2 = i1 % 2
                return false
            }
            val info = other
            if (fileId != info.fileId) {
                val i1 = indexB + 13
                indexA = i1 % 128
                return i1 % 2 != 0
            }
            if (fileName != info.fileName) {
                return false
            }
            return true
        }
    }

    /**
     * Wrapper holding info about upload process.
     */
    class UploadWrapper(private var owner: UploadImageManagerImpl) {
        /**
         * Counters shared by every UploadWrapper; the private helpers below update them on each
         * access.
         */
        companion object {
            private var indexA = 0
            private var indexB = 1

            /**
             * Treats os[0] as the wrapper and returns its current Deferred, which is the
             * awaitCancellation placeholder until setPendingUploadResult replaces it.
             */
            private fun loadPendingUploadResult(os: Array<Any?>): Any? {
                val wrapper = os[0] as UploadWrapper
                val i = 2 % 2
                val i1 = indexA + 77
                indexB = i1 % 128
                val i2 = i1 % 2
                val deferred = wrapper.pendingUploadResult
                if (i2 == 0) {
                    val i3 = 70 / 0
                }
                return deferred
            }

            /**
             * Casts os[1] to UploadFingerprint, so a value of another type fails with
             * ClassCastException before the field changes. Returns null because setters ignore the
             * result.
             */
            private fun storeFingerprint(os: Array<Any?>): Any? {
                val wrapper = os[0] as UploadWrapper
                val i = 2 % 2
                val i1 = indexB + 92
                val i2 = i1.inv() + (i1 shl 1)
                indexA = i2 % 128
                val i3 = i2 % 2
                val fingerprint = os[1] as UploadFingerprint
                wrapper.fingerprint = fingerprint
                val i4 = indexA
                val i5 = (i4 xor 112) + ((i4 and 112) shl 1) - 1
                indexB = i5 % 128
                val i6 = i5 % 2
                return null
            }

            /**
             * Stores os[1] as the wrapper's FileIdInfo; the shared counters are moved before and
             * after the write.
             */
            private fun storeFileInfo(os: Array<Any?>): Any? {
                val wrapper = os[0] as UploadWrapper
                val info = os[1] as FileIdInfo
                val i = 2 % 2
                val i1 = indexA
                val i2 = ((i1 or 124) shl 1) - (i1 xor 124)
                val i3 = i2.inv() + (i2 shl 1)
                indexB = i3 % 128
                val i4 = i3 % 2
                wrapper.fileInfo = info
                if (i4 == 0) {
                    val i5 = 23 / 0
                }
                val i5 = i1 and 7
                val i6 = (((i1 xor 7) or i5) shl 1) - (i5.inv() and (i1 or 7))
                indexB = i6 % 128
                if (i6 % 2 == 0) {
                    val i7 = 71 / 0
                }
                return null
            }

            /**
             * The selector expression works out to i + i1, so the third argument, filled by
             * callers with an identity hash or the current time, does not change the branch. For
             * example, setFileInfo passes -264524961 + 264524965 = 4 and reaches storeFileInfo.
             * Any sum outside 1..7, including setFileId's 0, falls to storeFileId.
             */
            fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
                val i3 = i.inv()
                val i4 = i2.inv()
                val o1: Any? = when (i * -665 + i1 * 334 + i3 * -333 + ((i3 or i4).inv() or (i1 or i2).inv()) * 333 + ((i3 or i2).inv() or (i1 or i4).inv()) * 333) {
        1 -> loadPendingUploadResult(os)
        2 -> readImageData(os)
        3 -> storeFingerprint(os)
        4 -> storeFileInfo(os)
        5 -> storePendingUploadResult(os)
        6 -> loadFileInfo(os)
        7 -> loadFingerprint(os)
        else -> storeFileId(os)
    }
                return o1
            }

            /**
             * Requires os[1] to be a String. The stored id later becomes the key that
             * readImageData passes to the data layer.
             */
            private fun storeFileId(os: Array<Any?>): Any? {
                val wrapper = os[0] as UploadWrapper
                val s = os[1] as String
                val i = 2 % 2
                val i1 = indexA
                val i2 = ((i1 or 17) shl 1) - (i1 xor 17)
                indexB = i2 % 128
                val i3 = i2 % 2
                wrapper.fileId = s
                val i4 = indexA
                val i5 = i4 and 55
                val i6 = i5 + ((i4 xor 55) or i5)
                indexB = i6 % 128
                if (i6 % 2 == 0) {
                    throw NullPointerException()
                }
                return null
            }

            /**
             * Returns the stored fingerprint, which is the value created at construction until
             * setFingerprint replaces it.
             */
            private fun loadFingerprint(os: Array<Any?>): Any? {
                val wrapper = os[0] as UploadWrapper
                val i = 2 % 2
                val i1 = indexA
                val i2 = (i1 and 33.inv()) or (i1.inv() and 33)
                val i3 = -(-((i1 and 33) shl 1))
                val i4 = (i2 and i3) + (i3 or i2)
                indexB = i4 % 128
                val i5 = i4 % 2
                val fingerprint = wrapper.fingerprint
                if (i5 == 0) {
                    (null as Any).hashCode()
                    throw NullPointerException()
                }
                return fingerprint
            }

            /**
             * Returns the stored FileIdInfo, or null if setFileInfo was never called.
             */
            private fun loadFileInfo(os: Array<Any?>): Any? {
                val wrapper = os[0] as UploadWrapper
                val i = 2 % 2
                val i1 = indexB
                val i2 = -2 - (i1 + 42).inv()
                indexA = i2 % 128
                val i3 = i2 % 2
                val info = wrapper.fileInfo
                val i4 = -2 - (((i1 or 40) shl 1) - (i1 xor 40)).inv()
                indexA = i4 % 128
                val i5 = i4 % 2
                return info
            }

            /**
             * Replaces the wrapper's Deferred. The previous one, including the initial
             * placeholder, is not cancelled here.
             */
            private fun storePendingUploadResult(os: Array<Any?>): Any? {
                val wrapper = os[0] as UploadWrapper
                // Generic arguments are erased at runtime, so this cast checks only that the value
                // is a Deferred.
                val deferred = os[1] as Deferred<Result<UploadImageResult>>
                val i = 2 % 2
                val i1 = indexB
                val i2 = ((i1 and 95.inv()) or (i1.inv() and 95)) + ((i1 and 95) shl 1)
                indexA = i2 % 128
                if (i2 % 2 != 0) {
                    wrapper.pendingUploadResult = deferred
                    val i3 = 63 / 0
                } else {
                    wrapper.pendingUploadResult = deferred
                }
                return null
            }

            /**
             * Reaches the data layer through the owning manager because the wrapper keeps no
             * direct reference to it. The lookup uses the current fileId, which is an empty string
             * when no id was set.
             */
            private fun readImageData(os: Array<Any?>): Any? {
                val os1 = arrayOfNulls<Any>(1)
                val wrapper = os[0] as UploadWrapper
                val i = 2 % 2
                val i1 = indexA
                val i2 = (i1 and 91) + (i1 or 91)
                indexB = i2 % 128
                val i3 = i2 % 2
                os1[0] = wrapper.owner
                // The owner's dispatcher yields its data layer
                val data = (UploadImageManagerImpl.dispatch(os1, 871645645, -871645641, System.currentTimeMillis().toInt()) as DataLayer).getImageData(wrapper.fileId)
                val i4 = indexB
                val i5 = i4 and 61
                val i6 = ((i4 or 61) and i5.inv()) - (i5 shl 1).inv() - 1
                indexA = i6 % 128
                val i7 = i6 % 2
                return data
            }
        }

        /**
         * Null until setFileInfo runs.
         */
        private var fileInfo: FileIdInfo? = null
        /**
         * Empty until setFileId runs; readImageData uses this value as its lookup key.
         */
        private var fileId = ""
        /**
         * Initial fingerprint obtained from UploadFingerprint's own dispatch with selector
         * arguments that sum to 0.
         */
        private var fingerprint: UploadFingerprint =
                UploadFingerprint.dispatch(arrayOf<Any?>(), 295267071, -295267071, System.currentTimeMillis().toInt()) as UploadFingerprint

        /**
         * Placeholder started in the owner's scope that suspends in awaitCancellation and so never
         * completes with a value. Awaiting it before a real result is set suspends until it or the
         * scope is cancelled, and then await throws CancellationException.
         */
        private var pendingUploadResult: Deferred<Result<UploadImageResult>> =
                owner.async(Dispatchers.ArtificialStackFrames()) {
                    awaitCancellation()
                }

        /**
         * The arguments sum to 0, which no numbered branch matches, so the call reaches
         * storeFileId.
         */
        fun setFileId(id: String) {
            dispatch(arrayOf<Any?>(this, id), -886972253, 886972253, System.identityHashCode(this))
        }

        /**
         * The arguments sum to 4, which selects storeFileInfo.
         */
        fun setFileInfo(fileInfo: FileIdInfo) {
            dispatch(arrayOf<Any?>(this, fileInfo), -264524961, 264524965, System.identityHashCode(this))
        }

        /**
         * The arguments sum to 3, which selects storeFingerprint.
         */
        fun setFingerprint(fingerprint: UploadFingerprint) {
            dispatch(arrayOf<Any?>(this, fingerprint), -443192178, 443192181, System.identityHashCode(this))
        }

        /**
         * The arguments sum to 5, which selects storePendingUploadResult.
         */
        fun setPendingUploadResult(result: Deferred<Result<UploadImageResult>>) {
            dispatch(arrayOf<Any?>(this, result), 2038375560, -2038375555, System.identityHashCode(this))
        }

        /**
         * The arguments sum to 2, which selects readImageData; the data layer may return null for
         * an unknown id.
         */
        fun getImageData() = dispatch(arrayOf<Any?>(this), -971160084, 971160086, System.identityHashCode(this)) as ImageData?

        fun getPendingUploadResult(): Deferred<Result<UploadImageResult>> = dispatch(arrayOf<Any?>(this), -287519961, 287519962, System.identityHashCode(this)) as Deferred<Result<UploadImageResult>>

        /**
         * The arguments sum to 6, which selects loadFileInfo; the result is null before
         * setFileInfo.
         */
        fun getFileInfo() = dispatch(arrayOf<Any?>(this), -338665842, 338665848, System.identityHashCode(this)) as FileIdInfo?

        fun getFingerprint() = dispatch(arrayOf<Any?>(this), 1197497855, -1197497848, System.identityHashCode(this)) as UploadFingerprint
    }
}
