/*
 * Text element that also applies font, text size, text appearance and hint colour from resource
 * ids. Font and size ids are remembered so saveState can bundle them with text and hint into a
 * StateParcelable. restoreState feeds them back through the same setters. Text and hint styles are
 * applied straight to the view and are not saved.
 */
package com.velberen.gravity.utils.elements

import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import kotlinx.parcelize.Parcelize

internal open class FormattedTextElementImpl(
    view: TextView,
    behavior: Int = View.GONE,
    isViewValid: (TextElementImpl) -> Boolean = { false },
    onBeforeSetText: ((old: CharSequence?, new: CharSequence?) -> Unit)? = null,
    onAfterSetText: ((old: CharSequence?, new: CharSequence?) -> Unit)? = null
) : TextElementImpl(
    view,
    behavior,
    isViewValid,
    onBeforeSetText,
    onAfterSetText
), FormattedTextElement {

    // Read only by saveState; null means no font was set by id.
    private var fontResId: Int? = null

    override fun setFontResId(@FontRes resId: Int?) {
        fontResId = resId
        // Null leaves the current typeface unchanged; the id is stored either way.
        if (resId != null) textView.typeface = ResourcesCompat.getFont(textView.context, resId)
    }

    private var textSizeResId: Int? = null

    override fun setTextSizeResId(@DimenRes resId: Int?) {
        textSizeResId = resId
        // getDimension returns pixels, so the size is set in PX units to avoid scaling it a second
        // time. A null or 0 id is stored but changes nothing.
        if (resId != null && resId != 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(resId))
    }

    override fun setTextStyle(@StyleRes resId: Int) {
        // 0 (no style given) keeps the current appearance.
        if (resId != 0) TextViewCompat.setTextAppearance(textView, resId)
    }

    override fun setHintStyle(@StyleRes resId: Int) {
        // The hint takes the style's hint colour; 0 keeps the current one.
        if (resId == 0) return
        // The array has one attribute, so the hint colour sits at index 0.
        val attrs = textView.context.obtainStyledAttributes(resId, intArrayOf(android.R.attr.textColorHint))
        try {
            attrs.getColorStateList(0)?.let(textView::setHintTextColor)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws.
            attrs.recycle()
        }
    }

    override fun saveState(): Parcelable = StateParcelable(
        text,
        hint,
        fontResId,
        textSizeResId
    )

    // Any other Parcelable type is ignored.
    override fun restoreState(state: Parcelable) {
        if (state is StateParcelable) {
            text = state.text
            hint = state.hint
            setFontResId(state.fontResId)
            setTextSizeResId(state.textSizeResId)
        }
    }

    @Parcelize
    data class StateParcelable(
        val text: CharSequence?,
        val hint: CharSequence?,
        @FontRes val fontResId: Int?,
        @DimenRes val textSizeResId: Int?
    ) : Parcelable {
        override fun toString(): String =
            "StateParcelable(ICustomTabsCallback=" + text +
                ", CoroutineDebuggingKt=" + hint +
                ", a=" + fontResId +
                ", ICustomTabsCallbackStub=" + textSizeResId + ")"
    }
}
