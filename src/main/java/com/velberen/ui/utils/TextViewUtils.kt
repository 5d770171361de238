/*
 * Applies style-driven text settings to TextViews. It reads either a font asset name or a
 * top-gravity flag from a style's attributes. Font assets are loaded through a process-wide cache
 * keyed by asset name. applyFontAttribute passes the name to setTypefaceFromAsset, which loads it
 * through loadCachedTypeface. Both attribute readers recycle their TypedArray in finally, return
 * false for a style id of -1 and return true when an exception is caught.
 */
package com.velberen.ui.utils

import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import com.velberen.core.utils.Log
import kotlin.jvm.JvmStatic

object TextViewUtils {
    private const val TAG = "TextViewUtils"

    /**
     * Shared by all callers. It is accessed only while synchronized on itself and is only ever
     * added to, so each loaded typeface stays for the life of the process.
     */
    private val typefaceCache = mutableMapOf<String, Typeface>()

    @JvmStatic
    fun applyFontAttribute(textView: TextView, fontId: Int, styleable: IntArray, attributeIndex: Int): Boolean {
        // A style id of -1 means there is no style, so nothing is read and the view is left
        // unchanged.
        if (fontId == -1) return false
        var array: TypedArray? = null
        return try {
            array = textView.context.obtainStyledAttributes(fontId, styleable)
            // Returns false when the style does not set this attribute, leaving the current
            // typeface as it is.
            if(array?.getString(attributeIndex) != null) {
                setTypefaceFromAsset(textView, array?.getString(attributeIndex))
                true
            } else false
        } catch (e: Exception) {
            // After draining the loggers, it returns the same value as a successful font change.
            Log.drainLoggers()
            true
        } finally {
            array?.recycle()
        }
    }

    @JvmStatic
    fun setTypefaceFromAsset(typevieww: TextView?, fontAssetName: String?) {
        // Null views and null or empty names are ignored. In layout-editor preview (edit mode) no
        // asset is loaded.
        if (typevieww != null && fontAssetName != null && fontAssetName.isNotEmpty()) {
            if (!typevieww.isInEditMode) {
                val tf = loadCachedTypeface(typevieww.resources, fontAssetName)
                // A failed load keeps the view's existing typeface.
                if (tf != null) {
                    typevieww.typeface = tf
                }
            }
        }
    }

    @JvmStatic
    private fun loadCachedTypeface(res: Resources?, fontAssetName: String?): Typeface? {
        if (fontAssetName == null || fontAssetName.isEmpty() || res == null) return null
        // The lock covers the lookup, the creation and the insert together, so two threads asking
        // for the same new asset cannot both create and store it.
        synchronized(typefaceCache) {
            var typeface = typefaceCache[fontAssetName]
            if (typeface == null) {
                val as2 = res.assets ?: return null
                typeface = Typeface.createFromAsset(as2, fontAssetName)
                    ?: return null
                // Cache it for later use
                typefaceCache[fontAssetName] = typeface
            }
            return typeface
        }
    }

    @JvmStatic
    fun applyTopGravity(textView: TextView, styleId: Int, styleable: IntArray, attributeIndex: Int): Boolean {
        if (styleId == -1) return false
        var array: TypedArray? = null
        return try {
            array = textView.context.obtainStyledAttributes(styleId, styleable)

            // A missing attribute counts as false, giving the same result as the flag being off.
            val padding: Boolean = array?.getBoolean(attributeIndex, false) ?: false
            if(padding) {
                // Turning off font padding removes the extra space above the glyphs, so the text
                // sits against the top edge together with TOP gravity.
                textView.includeFontPadding = false
                // TOP is ORed into the existing gravity, so horizontal bits are kept. For example,
                // CENTER_HORIZONTAL (0x01) | TOP (0x30) gives 0x31.
                textView.gravity = textView.gravity or Gravity.TOP
                true
            } else false
        } catch (e: Exception) {
            Log.drainLoggers()
            true
        } finally {
            array?.recycle()
        }
    }
}
