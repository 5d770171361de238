package com.velberen.credittracker.shared.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.velberen.credittracker.R

/**
 * The banner shown in place of offers when there are none: a centred message.
 */
class NoOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setupView() {
        // Safe to call again; it sets the same gravity and message each time.
        gravity = Gravity.CENTER
        setText(R.string.no_offer_view_message)
    }

    companion object {
        /** The factory's forwarder: args[0] is the view to set up. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, salt: Int): Any? {
            (args[0] as NoOfferView).setupView()
            // Only args[0] is read; the ints are ignored.
            return null
        }
    }
}
