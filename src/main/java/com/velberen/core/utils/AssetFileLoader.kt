package com.velberen.core.utils

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

object AssetFileLoader {

    private val TAG = AssetFileLoader::class.java.canonicalName

    /**
     * Loads a file from the assets folder and returns its content as a UTF-8 string, or null if it couldn't be read.
     *
     * @param [name] name of the file to search for, can include folder path ex: /somedir/somefile.txt
     * @return the UTF-8 decoded content of the file or null if it couldn't be read
     */

    @JvmStatic
    fun load(context: Context, name: String): String? {
        return try {
            val bytes = readBytes(context.appContext, name.normalizePath())
            val charset: Charset = StandardCharsets.UTF_8
            String(bytes, charset)
        } catch (e: Exception) {
            Log.error()
            null
        }
    }

    /**
     * Reads the whole asset at the given path, or returns an empty array if it can't be read.
     */
    @JvmStatic
    private fun readBytes(context: Context, path: String): ByteArray {
        var inputStream: InputStream? = null

        return try {
            val stream = context.appContext.assets.open(path.normalizePath())
            inputStream = stream
            // An asset reporting zero available bytes is rejected here, so an empty file yields an
            // empty array rather than its content.
            require(stream.available() != 0) { "Could not open a valid InputStream for file: $path" }

            var int: Int
            val buffer = ByteArrayOutputStream()
            val data = ByteArray(1024)

            // Reads in 1024-byte chunks until read returns -1; int holds the count of bytes
            // actually filled on each pass.
            while (stream.read(data, 0, data.size).also { int = it } != -1) {
                buffer.write(data, 0, int)
            }

            buffer.toByteArray()
        } catch (e: Exception) {
            Log.error()
            // Failures return an empty array, so load decodes it to an empty string instead of
            // returning null.
            ByteArray(0)
        } finally {
            // Closing is wrapped separately so a close failure is logged without replacing the
            // result already returned.
            try {
                inputStream?.close()
            } catch (e: IOException) {
                Log.error()
            }
        }
    }

    private val Context.appContext: Context
        get() = applicationContext

    private fun String.hasAssetsPrefix(): Boolean {
        // Only a prefix at the very start counts; "a/assets/b" is left untouched.
        return indexOf("/assets/") == 0 || indexOf("assets/") == 0
    }

    private fun String.normalizePath(): String {
        // Both replacements run on the whole string, so "/assets/x/assets/y" becomes "xy", not
        // "x/assets/y".
        return if (hasAssetsPrefix()) replace("/assets/".toRegex(), "")
            .replace("assets/".toRegex(), "") else this
    }
}
