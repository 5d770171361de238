package com.velberen.credittracker.shared.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.velberen.credittracker.shared.ui.components.SpanishOfferDisclaimer
import dagger.hilt.android.AndroidEntryPoint

/**
 * An offer's Spanish disclaimer (its banner's or card's disclaimer link): the text it is started
 * with under the disclaimer title; the top bar's action closes it.
 */
@AndroidEntryPoint
class SpanishOfferDisclaimerActivity : Hilt_SpanishOfferDisclaimerActivity() {

    /**
     * The content is set only after the base class has restored its state.
     */
    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // buildIntent accepts a null disclaimer, and a missing extra shows an empty text rather
        // than failing.
        val text = intent.getStringExtra(EXTRA_SPANISH_DISCLAIMER).orEmpty()
        setContent {
            SpanishOfferDisclaimer(onAction = { finish() }, text = text)
        }
    }

    /**
     * Always false for this screen.
     */
    override fun isUpdateRequired(): Boolean = false

    companion object {
        const val EXTRA_SPANISH_DISCLAIMER = "spanishDisclaimer"

        @JvmStatic
        fun buildIntent(context: Context, spanishDisclaimer: String?): Intent =
            Intent(context, SpanishOfferDisclaimerActivity::class.java)
                .putExtra(EXTRA_SPANISH_DISCLAIMER, spanishDisclaimer)
    }
}
