package com.velberen.credittracker.offer.ui.view

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.offer.ui.OfferBannerViewHandler
import com.velberen.credittracker.shared.ComponentData

/**
 * Renders the prescreen opt-out disclaimer of an offer banner.
 */
@Composable
private fun OfferPrescreenOptOutDisclaimer(data: ComponentData) {
    // The cast throws if the component is not an Offer, so this composable must only receive offer
    // data.
    val component = data.component as Offer
    val listener = data.componentViewListener

    // Nothing is rendered unless the offer carries a prescreen opt-out disclaimer.
    component.offerBannerDisclaimers?.prescreenOptOutDisclaimer?.let {
        val prescreenOptOutDisclaimer = component.offerBannerDisclaimers?.prescreenOptOutDisclaimer
        // A null template also renders nothing, because the layout below runs only inside the
        // template's let block.
        val template = prescreenOptOutDisclaimer?.template?.let { templateText ->
            // Strings are stored encoded and decoded at runtime
            val separator = arrayOfNulls<Any>(1)
            decryptString(
                11 - TextUtils.indexOf("", '0', 0),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                3001 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                separator,
            )
            // The separator arrives through the one-slot array, which decryptString fills, so it
            // must run before this line reads slot 0.
            templateText.split((separator[0] as String).intern())
        }

        template?.let { sourceArray ->
            val tagHolder = arrayOfNulls<Any>(1)
            decryptString(
                TextUtils.getTrimmedLength("") + 19,
                (TextUtils.indexOf("", "", 0, 0) + 53616).toChar(),
                3041 - TextUtils.getTrimmedLength(""),
                tagHolder,
            )
            // The same tag marks the clickable spans in buildDisclaimerView and is queried in
            // onClick below, so both sides must use this one value.
            val annotationTag = (tagHolder[0] as String).intern()

            // The split pieces of the template are combined with the disclaimer data into one
            // annotated string.
            val annotatedString = buildDisclaimerView(prescreenOptOutDisclaimer, sourceArray, annotationTag)

            val bannerTag = arrayOfNulls<Any>(1)
            decryptString(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 39,
                (KeyEvent.getModifierMetaStateMask().toByte() + 18926).toChar(),
                TextUtils.indexOf("", '0', 0, 0) + 3061,
                bannerTag,
            )

            // The order of modifiers matters. The first padding spaces the box from its
            // surroundings, the border draws the rounded outline, and the second padding insets
            // the text inside the border.
            Column(
                modifier =
                Modifier
                    .padding(top = 0.dp, start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .border(1.dp, Color.Black, RoundedCornerShape(8.dp))
                    .padding(8.dp)
                    .testTag((bannerTag[0] as String).intern()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Test tag and click label are each read from their own one-slot array after the
                // call fills it.
                val textTag = arrayOfNulls<Any>(1)
                decryptString(
                    TextUtils.indexOf("", "") + 34,
                    (android.os.Process.myPid() shr 22).toChar(),
                    android.graphics.Color.red(0) + 3181,
                    textTag,
                )
                val clickLabel = arrayOfNulls<Any>(1)
                decryptString(
                    35 - Gravity.getAbsoluteGravity(0, 0),
                    (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                    TextUtils.indexOf("", "", 0, 0) + 3215,
                    clickLabel,
                )
                // There are two click paths that open the same notice. The clickable modifier
                // handles a tap on the whole element, including accessibility activation with the
                // label, and onClick handles taps that land on an annotated span.
                ClickableText(
                    modifier =
                    Modifier
                        .testTag((textTag[0] as String).intern())
                        .semantics(false) {
                            // Announces the text as a button to accessibility services, matching
                            // the role given to clickable.
                            role = Role.Button
                        }
                        .clickable(
                            onClickLabel = (clickLabel[0] as String).intern(),
                            role = Role.Button,
                            onClick = {
                                OfferBannerViewHandler.showOptOutNotice(
                                    { OfferOptOutNotice(component, listener) },
                                    listener,
                                    component.optOutDisclaimerClickAnalyticsTag,
                                    component.optOutNoticeViewAnalyticsTag,
                                    component.optOutNoticeCloseAnalyticsTag,
                                )
                            },
                        ),
                    text = annotatedString,
                    onClick = { offset ->
                        annotatedString.getStringAnnotations(
                            tag = annotationTag,
                            start = offset,
                            end = offset,
                        ).firstOrNull()?.let {
                            // This runs only when the tapped character offset falls inside a range
                            // annotated with annotationTag. Taps elsewhere in the text do nothing
                            // here.
                            OfferBannerViewHandler.showOptOutNotice(
                                { OfferOptOutNotice(component, listener) },
                                listener,
                                component.optOutDisclaimerClickAnalyticsTag,
                                component.optOutNoticeViewAnalyticsTag,
                                component.optOutNoticeCloseAnalyticsTag,
                            )
                        }
                    },
                )
            }
        }
    }
}
