package com.welrovex.mobile.android.util

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Formatter
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.Deflater
import java.nio.charset.StandardCharsets

/**
 * Handles compression step for detail upload
 */
object PayloadCompressor {
    /**
     * Prefix written before the payload data and in front of the encoded result.
     */
    val prefixBytes = "0740".toByteArray(StandardCharsets.UTF_8)

    /**
     * Formats the map's entry count and each key and value through a [Formatter].
     * @param map map to format
     * @return formatted text
     */
    fun formatMap(map: ConcurrentHashMap<String, String>) = Formatter(StringBuilder()).use {
        it.format("", map.size)
        map.forEach { kv ->
            appendField(it, kv.key)
            appendField(it, kv.value)
        }
        it.toString()
    }

    private fun appendField(it: Formatter, fld: String) {
        val bytes = fld.toByteArray(StandardCharsets.UTF_8)
        it.format("", bytes.size)
        it.format("", fld)
    }

    /**
     * Compresses the plain-text string to deflate block
     * @param data plain-text data
     * @return prefix followed by the encoded compressed data
     */
    @Throws(IOException::class)
    fun compress(data: String): String {
        // write out the prefix
        val os = ByteArrayOutputStream()
        os.write(prefixBytes)

        // write the data as UTF-8 bytes
        os.write(data.toByteArray(StandardCharsets.UTF_8))
        val unc = os.toByteArray()

        // compress the data into a buffer large enough for the raw deflate output
        val extra = 5 * (1 + unc.size / 16384) + 6
        val tmpcomp = ByteArray(unc.size + extra)
        val def = Deflater(Deflater.DEFAULT_COMPRESSION, true)
        def.setStrategy(Deflater.DEFAULT_STRATEGY)
        def.setInput(unc)
        def.finish()
        def.deflate(tmpcomp)
        val size = def.totalOut
        def.end()

        // copy the compressed data to a properly sized array
        val comp = ByteArray(size)
        System.arraycopy(tmpcomp, 0, comp, 0, size)
        return prefixBytes.toString(StandardCharsets.UTF_8) +
                XorBase64Encoder.encode(comp)
    }
}
