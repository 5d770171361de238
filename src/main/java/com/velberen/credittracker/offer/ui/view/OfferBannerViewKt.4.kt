package com.velberen.credittracker.offer.ui.view

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.offer.ui.OfferBannerViewHandler
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus

/**
 * Renders the offer banner row: a new badge, a sponsored label and an action button, each shown
 * only when its own flag or check is true.
 */
@Composable
private fun dispatchComponent(data: ComponentData) {
    // The cast throws ClassCastException unless the component is an Offer, so this renderer must
    // only receive offer data.
    val offer = data.component as Offer
    val listener = data.listener
    // Computed once here, so the visibility check and the button rendering below use the same
    // result.
    val isActionable = OfferBannerViewHandler.isActionable(LocalContext.current, offer)
    // The banner row is only shown when it has something to display
    if (offer.displayNew || offer.sponsored || isActionable) {
        val modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // A one-element holder that decodeString fills in. The read below casts slot 0 to String,
        // so a null or non-String there would throw during composition.
        val tag = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.indexOf("", "") + 18,
            (TextUtils.indexOf("", '0') + 1).toChar(),
            1330 - java.lang.Long.signum(zoomControlsTimeout),
            tag
        )
        // Children are laid out left to right in this order: badge, sponsored label, spacer, then
        // the action button.
        Row(
            modifier = modifier
                .testTag((tag[0] as String).intern())
                .autoScrollFocus(data.scrollFocus),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (offer.displayNew) {
                newOfferBadge(offer.englishOnly)
            }

            if (offer.sponsored) {
                recomposeBannerScope()
            }

            // The weighted spacer takes all leftover width, which pushes the action button to the
            // end edge. If neither the badge nor the label is shown, the button still sits at the
            // end.
            Spacer(Modifier.weight(1f))

            if (isActionable) {
                renderActionButton(offer, listener)
            }
        }
    }
}

// Badge for new offers; the text depends on whether the offer is English only
@Composable
private fun newOfferBadge(englishOnly: Boolean) {
    val text = stringResource(
        if (englishOnly) {
            com.velberen.credittracker.R.string.offer_badge_new_english_only
        } else {
            com.velberen.credittracker.R.string.offer_badge_new
        }
    )
    val textColor = colorResource(com.velberen.credittracker.R.color.offer_badge_text)
    // The dimension's raw value is reused as sp, so the number set in the resource is treated as
    // scalable text size.
    val textSize = dimensionResource(com.velberen.credittracker.R.dimen.offer_banner_text_size).value.sp
    val style = TextStyle(
        fontFamily = bannerFontFamily,
        fontSize = textSize,
        fontWeight = FontWeight.Bold
    )
    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
    val tag = arrayOfNulls<Any>(1)
    decodeString(
        java.lang.Long.signum(elapsedCpuTime) + 11,
        TextUtils.indexOf("", "", 0).toChar(),
        ExpandableListView.getPackedPositionType(0L) + 181,
        tag
    )
    Text(
        text = text,
        modifier = Modifier
            .testTag((tag[0] as String).intern())
            .padding(end = 8.dp)
            .background(
                colorResource(com.velberen.credittracker.R.color.offer_badge_background),
                RoundedCornerShape(4.dp)
            )
            .padding(start = 8.dp, end = 8.dp),
        color = textColor,
        style = style
    )
}

/**
 * Draws the sponsored label. Its test tag and its text both come from decodeString instead of a
 * string resource.
 */
@Composable
private fun recomposeBannerScope() {
    val l = colorResource(com.velberen.credittracker.R.color.offer_sponsored_text)
    val l1 = dimensionResource(com.velberen.credittracker.R.dimen.offer_banner_text_size).value.sp
    val style = TextStyle(
        fontFamily = bannerFontFamily,
        fontSize = l1,
        fontWeight = FontWeight.Bold
    )
    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    val tag = arrayOfNulls<Any>(1)
    decodeString(
        17 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
        (19406 - java.lang.Long.signum(elapsedRealtimeNanos)).toChar(),
        3764 - TextUtils.indexOf("", '0', 0, 0),
        tag
    )
    val modifier = Modifier.testTag((tag[0] as String).intern())
    val elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos()
    // A separate holder for the label text, so the test tag read from the first holder is not
    // overwritten.
    val label = arrayOfNulls<Any>(1)
    decodeString(
        10 - java.lang.Long.signum(elapsedRealtimeNanos1),
        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
        3782 - Color.blue(0),
        label
    )
    Text(
        text = (label[0] as String).intern(),
        modifier = modifier,
        color = l,
        style = style
    )
}
