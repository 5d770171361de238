package com.welrovex.mobile.android.device

import android.content.Context
import android.os.Environment
import android.os.StatFs
import runtime.CharIndex
import runtime.MethodCache
import java.lang.reflect.Method

class StorageInfo : InfoProvider {
    /**
     * Storage size, or an error flag when it cannot be read
     */
    override fun collect(context: Context): Map<String, String?> {
        val extras: MutableMap<String, String?> = LinkedHashMap()
        try {
            extras[""] =
                storageMegabytes(context)
        } catch (e: IllegalArgumentException) {
            extras["FSERR"] =
                decodeOrSomething(byteArrayOf(1), false, intArrayOf()).intern()
        }
        return extras
    }

    /**
     * Total external and internal storage size in megabytes.
     */
    private fun storageMegabytes(context: Context): String {
        // get internal storage stats
        val rootStat = StatFs(Environment.getDataDirectory().absolutePath)
        val rootSize = rootStat.blockSizeLong * rootStat.blockCountLong
        val externalDir1 = context.getExternalFilesDir(null)
        var externalDirSdcard1 = externalDir1?.absolutePath
        // get external storage stats
        val externalStat = StatFs(externalDirSdcard1)
        val externalSize = externalStat.blockSizeLong * externalStat.blockCountLong
        val externalDir2 = context.getExternalFilesDir(null)
        val externalDirSdcard2 = externalDir2?.absolutePath
        // external storage counts only when it differs from internal and is not under /mnt/sdcard
        var megaBytes = if (rootSize == externalSize) {
            rootSize
        } else {
            rootSize + if (externalDirSdcard2 != null && externalDirSdcard2.contains(
                    "/mnt/sdcard"
                )
            ) {
                0L
            } else {
                externalSize
            }
        }
        // convert to MB
        megaBytes /= 1048576L
        return megaBytes.toString()
    }

    override val label: String
        get() = ""

    companion object {
        private val encodedChars: CharArray? = charArrayOf('\ua44f')
        private val NAME_BYTES = byteArrayOf()

        /**
         * Builds the name of a reflectively loaded method.
         */
        private fun methodName(start: Byte, seed: Int, count: Int): String {
            val source = NAME_BYTES
            var value = 106 - seed
            var offset = 4 - start * 3
            val size = count * 4 + 1
            val out = ByteArray(size)
            var pos = 0
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = source[offset]
                offset++
                pos = next
                value = -step + value
            }
        }

        /**
         * Decodes a slice of [encodedChars] described by [table]: offset, length, shift and rotation.
         */
        private fun decodeOrSomething(mask: ByteArray?, reversed: Boolean, table: IntArray): String {
            val parc = CharIndex()
            val offset = table[0]
            val length = table[1]
            val shift = table[2]
            val rotation = table[3]
            var encoded = encodedChars
            if (encoded != null) {
                val mapped = CharArray(encoded.size)
                for (i in encoded.indices) {
                    mapped[i] = try {
                        val method = MethodCache.cached(1596916003)
                            ?: MethodCache.load(
                                40, 118, '\u7988', -1142533773, false, "",
                                arrayOf(Int::class.javaPrimitiveType!!)
                            )
                        (method as Method).invoke(null, encoded[i].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                encoded = mapped
            }
            var decoded = CharArray(length)
            System.arraycopy(encoded, offset, decoded, 0, length)
            if (mask != null) {
                val out = CharArray(length)
                parc.index = 0
                var previous = '\u0000'
                while (parc.index < length) {
                    if (mask[parc.index] == 1.toByte()) {
                        val at = parc.index
                        val current = decoded[parc.index]
                        out[at] = try {
                            val method = MethodCache.cached(-1572799673)
                                ?: MethodCache.load(
                                    36, 532, '\u0000', 1183427351, false, methodName(0, 0, 0),
                                    arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val at = parc.index
                        val current = decoded[parc.index]
                        out[at] = try {
                            val method = MethodCache.cached(953205604)
                                ?: MethodCache.load(
                                    24, 345, '\u0e79', -602303692, false, methodName(0, 1, 0),
                                    arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = out[parc.index]
                    // moves the index to the next char
                    try {
                        val method = MethodCache.cached(-898039892)
                            ?: MethodCache.load(
                                30, 253, '\u0000', 783396860, false, "",
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, parc, parc)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = out
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, decoded, split, rotation)
                System.arraycopy(copy, rotation, decoded, 0, split)
            }
            if (reversed) {
                val out = CharArray(length)
                parc.index = 0
                while (parc.index < length) {
                    out[parc.index] = decoded[length - parc.index - 1]
                    parc.index++
                }
                decoded = out
            }
            if (shift > 0) {
                parc.index = 0
                while (parc.index < length) {
                    decoded[parc.index] = (decoded[parc.index].code - shift).toChar()
                    parc.index++
                }
            }
            return String(decoded)
        }
    }
}
