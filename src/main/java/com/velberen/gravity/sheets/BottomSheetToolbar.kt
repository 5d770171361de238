package com.velberen.gravity.sheets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The bar at the top of a BottomSheetModal; the modal lifts it (elevation) once its content
 * scrolls.
 */
class BottomSheetToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * How the toolbar shows a modal's buttons.
     */
    enum class ButtonDisplayType {
        /**
         * Text is the only value, so any mapping over ButtonDisplayType has just this case.
         */
        Text
    }
}
