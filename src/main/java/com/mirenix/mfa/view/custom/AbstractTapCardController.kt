package com.mirenix.mfa.view.custom

import android.app.Activity
import com.mirenix.mfa.model.AirKeyMfaLaunchParameters
import com.mirenix.model.CardReadCallback
import com.mirenix.nfc.CardTapManager

/**
 * Abstract implementation of [TapCardController] which provides general card-tapping logic.
 */
internal abstract class AbstractTapCardController(
    val activity: Activity,
    private val cardReadCallback: CardReadCallback,
    override val launchParameters: AirKeyMfaLaunchParameters,
    val cardTapManager: CardTapManager
) : TapCardController {
    /**
     * Runs before startCardTap so the card tap manager is set up for this activity before any read
     * begins.
     */
    override fun prepareCardTap() {
        cardTapManager.ICustomTabsCallback(activity)
    }

    /**
     * Results of the tap are delivered to the callback given at construction, not returned here.
     */
    override fun startCardTap() {
        cardTapManager.a(activity, cardReadCallback)
    }

    companion object
}
