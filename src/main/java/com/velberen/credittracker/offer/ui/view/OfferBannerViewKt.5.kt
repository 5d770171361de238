package com.velberen.credittracker.offer.ui.view

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.offer.ui.OfferBannerViewHandler
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus

/**
 * Renders a 24dp info icon button. Tapping it passes the current context, the offer and the
 * listener to OfferBannerViewHandler.onOfferClicked.
 */
@Composable
private fun OfferBannerButton(offer: Offer, componentViewListener: ComponentViewListener) {
    val context = LocalContext.current
    // Test tags are stored encoded and decoded at runtime.
    val buttonTag = arrayOfNulls<Any>(1)
    decodeString(
        22 - (ViewConfiguration.getLongPressTimeout() shr 16),
        TextUtils.getOffsetBefore("", 0).toChar(),
        PointF.length(0.0f, 0.0f).compareTo(0.0f) + 3586,
        buttonTag,
    )
    // Zero content padding stops the default TextButton insets from shrinking the icon inside the
    // fixed 24dp size.
    TextButton(
        onClick = { OfferBannerViewHandler.onOfferClicked(context, offer, componentViewListener) },
        modifier = Modifier
            .size(24.dp)
            .testTag((buttonTag[0] as String).intern()),
        contentPadding = PaddingValues(0.dp),
    ) {
        // The content description is null, so the icon has no spoken label of its own.
        Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
    }
}

/**
 * This assumes componentData.component is an Offer. Any other type throws ClassCastException here.
 */
@Composable
private fun OfferBannerContent(componentData: ComponentData) {
    val offer = componentData.component as Offer
    val componentViewListener = componentData.componentViewListener

    // Every section below is optional. A null field drops that element and its 6dp gap, so an
    // offer with all fields null still leaves an empty padded column.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
            .autoScrollFocus(componentData.autoScrollFocusState),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The value is copied into a local so the smart cast to non-null holds inside the if
        // block.
        val subtitle = offer.subtitle
        if (subtitle != null) {
            val subtitleTag = arrayOfNulls<Any>(1)
            // The tag is only built when the subtitle is shown, so a null subtitle skips both the
            // decode and the Text.
            decodeString(
                13 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (19842 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                970 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                subtitleTag,
            )
            // Marking the subtitle as a heading lets accessibility services navigate straight to
            // it.
            Text(
                text = subtitle,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .semantics { heading() }
                    .testTag((subtitleTag[0] as String).intern()),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = dimensionResource(R.dimen.offer_banner_title_text_size).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = bannerFontFamily,
                ),
            )
        }

        // This shares the subtitle's size, weight and font, but adds its own colour resource.
        val tertiaryTitle = offer.tertiaryTitle
        if (tertiaryTitle != null) {
            val tertiaryTitleTag = arrayOfNulls<Any>(1)
            decodeString(
                18 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                (View.MeasureSpec.getMode(0) + 14052).toChar(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 1023,
                tertiaryTitleTag,
            )
            Text(
                text = tertiaryTitle,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag((tertiaryTitleTag[0] as String).intern()),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(R.color.offer_banner_tertiary_text),
                    fontSize = dimensionResource(R.dimen.offer_banner_title_text_size).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = bannerFontFamily,
                ),
            )
        }

        // The action button appears only when bodyHTML is present. The call order here sets the
        // on-screen order: subtitle, tertiary title, button, expiration.
        if (offer.bodyHTML != null) {
            renderActionButton(
                offer = offer, componentViewListener = componentViewListener,
            )
        }

        val expirationDateText = offer.expirationDateText
        if (expirationDateText != null) {
            val expirationTag = arrayOfNulls<Any>(1)
            decodeString(
                23 - TypedValue.complexToFloat(0).compareTo(0.0f),
                (KeyEvent.keyCodeFromString("") + 38263).toChar(),
                1107 - TextUtils.lastIndexOf("", '0', 0),
                expirationTag,
            )
            // Background is applied before padding, so the rounded 4dp background also covers the
            // 6dp side padding around the text.
            Text(
                text = expirationDateText,
                modifier = Modifier
                    .background(
                        colorResource(R.color.offer_banner_expiration_background),
                        RoundedCornerShape(4.dp),
                    )
                    .padding(start = 6.dp, end = 6.dp)
                    .testTag((expirationTag[0] as String).intern()),
                style = TextStyle(
                    color = colorResource(R.color.offer_banner_expiration_text),
                    fontSize = dimensionResource(R.dimen.offer_banner_expiration_text_size).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = bannerFontFamily,
                ),
            )
        }
    }
}
