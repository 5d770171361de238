/*
 * Maps a Uri to a File for Coil, returning null when the Uri fails a scheme and path check. map
 * goes through toFile, which asks isApplicable before building the File from the Uri path.
 * isApplicable compares the scheme with text that decodeString writes into a one-slot array.
 * decodeString builds that text from a char table, a seed and one of three input arrays, calling
 * helper methods from MethodCache by reflection, with buildDecodeKey supplying a string for one
 * lookup.
 */
package coil.map

import android.graphics.Color
import android.graphics.ImageFormat
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import coil.request.Options
import coil.util._Utils
import java.io.File
import java.lang.reflect.Method
import runtime.DecodeCursor
import runtime.MethodCache

public class FileUriMapper : Mapper<Uri, File> {

    /**
     * Any Uri that fails isApplicable maps to null; otherwise the result is a File built from the
     * Uri's path.
     */
    override fun map(data: Uri, options: Options): File? = toFile(data)

    private companion object {
        // buildDecodeKey reads these bytes, and decodeString takes index 1 as the seed for that
        // call.
        private val keyBytes = byteArrayOf()
        // With useXor, picks the input array decodeString reads; when true, the byte array is used
        // and useXor is not checked.
        private var useFallback: Boolean = true
        // decodeString passes each entry through a reflected helper into a fresh array before
        // looking up characters in it.
        private var charTable: CharArray? = charArrayOf()
        private var useXor: Boolean = true
        // A reflected helper turns this into the value decodeString subtracts from each looked-up
        // character.
        private var seed: Int = 1089839322

        private fun toFile(data: Uri): File? {
            if (!isApplicable(data)) {
                return null
            }
            // The assertion holds because isApplicable returns true only for a path starting with
            // '/', which a null path, read as empty, cannot.
            return File(data.path!!)
        }

        private fun isApplicable(data: Uri): Boolean {
            if (!_Utils.isAssetUri(data)) {
                val scheme = data.scheme
                if (scheme != null) {
                    val out = arrayOfNulls<Any>(1)
                    decodeString(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 127,
                        null,
                        byteArrayOf(),
                        null,
                        out
                    )
                    // Kotlin's != compares by equals, so a scheme differing from the decoded text
                    // rejects the Uri; a null scheme skips this check.
                    if (scheme != (out[0] as String).intern()) {
                        return false
                    }
                }
                val path = data.path ?: ""
                // Needs both an absolute path and a non-null first path segment from _Utils.
                if (path.startsWith('/') && _Utils.getFirstPathSegment(data) != null) {
                    return true
                }
            }
            return false
        }

        // Decodes an obfuscated string into out[0] using helper methods resolved by reflection.
        private fun decodeString(
            offset: Int,
            ints: IntArray?,
            bytes: ByteArray,
            chars: CharArray?,
            out: Array<Any?>
        ) {
            val cursor = DecodeCursor()
            // Works on a local reference, so only the local copy is swapped for the translated
            // table and the charTable field stays as it was.
            var copy: CharArray? = charTable
            try {
                if (copy != null) {
                    val length = copy.size
                    val table = CharArray(length)
                    // Each char goes in as its Int code, matching the helper's single int
                    // parameter, and the returned Char fills the same index.
                    for (index in 0 until length) {
                        val args = arrayOf<Any?>(copy[index].code)
                        // Uses the Method from MethodCache.lookup when it returns one, and
                        // resolves it from these arguments otherwise.
                        val method = (MethodCache.lookup(-266190856)
                            ?: MethodCache.resolve(
                                (android.os.Process.myTid() shr 22) + 26,
                                2200 - TextUtils.getTrimmedLength(""),
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 55234).toChar(),
                                350973864,
                                false,
                                "",
                                arrayOf<Class<*>>(Integer.TYPE)
                            )) as Method
                        table[index] = method.invoke(null, *args) as Char
                    }
                    copy = table
                }
                val seedValue = seed
                val seedArgs = arrayOf<Any?>(seedValue)
                val seedMethod = (MethodCache.lookup(1596886212)
                    ?: MethodCache.resolve(
                        39 - ImageFormat.getBitsPerPixel(0),
                        TextUtils.indexOf("", '0', 0) + 119,
                        ((android.os.Process.myTid() shr 22) + 31112).toChar(),
                        -1142432620,
                        false,
                        "",
                        arrayOf<Class<*>>(Integer.TYPE)
                    )) as Method
                val intValue = seedMethod.invoke(null, *seedArgs) as Int
                val decoded: CharArray
                if (useFallback) {
                    // cursor.second holds the input length and cursor.position the output index,
                    // both shared with the reflected advance helper.
                    cursor.second = bytes.size
                    val result = CharArray(cursor.second)
                    cursor.position = 0
                    while (cursor.position < cursor.second) {
                        // Input is read back to front: with three bytes, position 0 reads bytes[2]
                        // and position 2 reads bytes[0]; each byte plus offset indexes the table,
                        // and intValue is subtracted from the char found.
                        result[cursor.position] =
                            copy!![bytes[cursor.second - 1 - cursor.position] + offset] - intValue
                        // The reflected helper advances cursor.position.
                        val advanceArgs = arrayOf<Any?>(cursor, cursor)
                        // Resolving this helper needs a key string from buildDecodeKey, seeded in
                        // all three arguments by keyBytes[1].
                        val advance = (MethodCache.lookup(-48914213)
                            ?: run {
                                val keyByte = keyBytes[1]
                                MethodCache.resolve(
                                    34 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    -16775233 - Color.rgb(0, 0, 0),
                                    (TextUtils.getCapsMode("", 0, 0) + 8567).toChar(),
                                    433909899,
                                    false,
                                    buildDecodeKey(keyByte.toInt(), keyByte.toInt(), keyByte),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }) as Method
                        advance.invoke(null, *advanceArgs)
                    }
                    decoded = String(result).toCharArray()
                } else {
                    if (useXor) {
                        cursor.second = chars!!.size
                        val result = CharArray(cursor.second)
                        cursor.position = 0
                        while (cursor.position < cursor.second) {
                            // Same reversed walk as the byte branch, but offset is subtracted from
                            // each char code rather than added.
                            result[cursor.position] =
                                copy!![chars[cursor.second - 1 - cursor.position].code - offset] - intValue
                            // The reflected helper advances cursor.position.
                            val advanceArgs = arrayOf<Any?>(cursor, cursor)
                            val advance = (MethodCache.lookup(-48914213)
                                ?: run {
                                    val keyByte = keyBytes[1]
                                    MethodCache.resolve(
                                        TextUtils.getOffsetAfter("", 0) + 34,
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1983,
                                        (View.resolveSize(0, 0) + 8567).toChar(),
                                        433909899,
                                        false,
                                        buildDecodeKey(keyByte.toInt(), keyByte.toInt(), keyByte),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }) as Method
                            advance.invoke(null, *advanceArgs)
                        }
                        decoded = String(result).toCharArray()
                    } else {
                        cursor.second = ints!!.size
                        val result = CharArray(cursor.second)
                        cursor.position = 0
                        while (cursor.position < cursor.second) {
                            result[cursor.position] =
                                copy!![ints[cursor.second - 1 - cursor.position] - offset] - intValue
                            // Unlike the other branches, the index advances here directly, not
                            // through a reflected helper.
                            cursor.position++
                        }
                        decoded = String(result).toCharArray()
                    }
                }
                out[0] = String(decoded)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown; exceptions without a cause are rethrown unchanged.
                throw (e.cause ?: e)
            }
        }

        // Builds a string of length 1 - 3*lengthSeed, starting at byte value 104 - 2*valueSeed and
        // subtracting keyBytes entries from index 4 - 2*indexSeed onward, one per later byte. With
        // lengthSeed 0 the length is 1, so one byte is returned before keyBytes is read.
        private fun buildDecodeKey(valueSeed: Int, indexSeed: Int, lengthSeed: Byte): String {
            val length = 1 - lengthSeed * 3
            var value = 104 - valueSeed * 2
            var keyIndex = 3 - indexSeed * 2
            val source: ByteArray = keyBytes
            val result = ByteArray(length)
            var position = 0
            if (source == null) {
                value = length + -keyIndex
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to one char, so the string has exactly length
                    // chars.
                    return String(result, Charsets.ISO_8859_1)
                }
                keyIndex++
                value += -source[keyIndex]
                position = next
            }
        }
    }
}
