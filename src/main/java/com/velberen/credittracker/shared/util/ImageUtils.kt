/*
 * Turns Base64-encoded image strings into drawables, falling back to a bundled drawable resource
 * when the string is null or empty, or when it decodes to zero bytes. loadDrawable and
 * drawableFromBase64 run the same steps, and each call may decode the same string through
 * bytesFromBase64 up to four times. encodedImageFromKey builds a string by putting the
 * application's prefix in front of a key.
 */
package com.velberen.credittracker.shared.util

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.core.content.ContextCompat
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import kotlin.jvm.JvmStatic

object ImageUtils {
    @JvmStatic
    fun loadDrawable(context: Context, encodedImage: String?, imageResource: Int): Drawable? {
        // Falls back to the bundled resource when the encoded image is missing or decodes to nothing
        return if (bytesFromBase64(encodedImage) == null || bytesFromBase64(encodedImage)?.isEmpty() == true) {
            ContextCompat.getDrawable(context, imageResource)
        } else {
            // The non-null assertion relies on the guard above having already seen non-empty bytes
            // from the same string, and the full decoded length is passed so the whole array is
            // read.
            BitmapDrawable(context.resources, BitmapFactoryInstrumentation.decodeByteArray(bytesFromBase64(encodedImage), 0, bytesFromBase64(encodedImage)!!.size))
        }
    }

    @JvmStatic
    fun drawableFromBase64(context: Context, encodedImage: String?, imageResource: Int): Drawable? {
        // Falls back to the bundled resource when the encoded image is missing or decodes to nothing
        return if (bytesFromBase64(encodedImage) == null || bytesFromBase64(encodedImage)?.isEmpty() == true) {
            ContextCompat.getDrawable(context, imageResource)
        } else {
            BitmapDrawable(context.resources, BitmapFactoryInstrumentation.decodeByteArray(bytesFromBase64(encodedImage), 0, bytesFromBase64(encodedImage)!!.size))
        }
    }

    @JvmStatic
    private fun bytesFromBase64(encodedImage: String?): ByteArray? {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, and neither
        // drawable method catches it.
        return if (!encodedImage.isNullOrEmpty()) {
            Base64.decode(encodedImage, Base64.DEFAULT)
        } else null
    }

    @JvmStatic
    fun encodedImageFromKey(imageFromTextKey: String?): String {
        // A null key is appended as the text "null", so a prefix "app_" with a null key gives
        // "app_null".
        return CreditTrackerApplication.appPrefix() + imageFromTextKey
    }
}
