/*
 * Inflates a card-tap layout into this bottom sheet and passes presenter calls on to the tap card
 * view, looked up by id each time. Pressing the read button collapses the sheet, then restarts the
 * tap after a delay.
 */
package com.mirenix.mfa.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.mirenix.R
import com.mirenix.mfa.view.presenter.PresentedView

/**
 * Custom [AirKeyBottomSheetView] view that shows an Card tapping UI.
 */
internal class AirKeyMfaTapCardBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AirKeyBottomSheetView(context, attrs, defStyleAttr),
    PresentedView {
    init {
        LayoutInflater.from(context).inflate(R.layout.contentLayout, this, true)
        findViewById<View?>(R.id.read)?.setOnClickListener {
            restartCardTap()
        }
    }

    /**
     * Collapses the sheet first, then starts the tap 500 ms later; if the tap card view is absent,
     * nothing starts.
     */
    private fun restartCardTap() {
        hideSheet()
        postDelayed({
            findViewById<AirKeyMfaTapCardView>(R.id.tapCardView)?.startCardTap()
        }, 500)
    }

    override fun setCardTapEnabled(enabled: Boolean) {
        findViewById<AirKeyMfaTapCardView?>(R.id.tapCardView)?.showSpinner(enabled)
    }

    override fun setReadingActive(active: Boolean) {
        findViewById<AirKeyMfaTapCardView?>(R.id.tapCardView)?.showReadingUi(active)
    }

    /**
     * Collapses the sheet and returns false, so the press is not reported as consumed.
     */
    override fun onBackPressed(): Boolean {
        hideSheet()
        return false
    }
}
