package com.velberen.credittracker.offer.ui.view

import android.graphics.ImageFormat
import android.os.Process
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.velberen.credittracker.R
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication
import com.velberen.credittracker.offer.ui.OfferBannerViewHandler
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewState
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus

/**
 * This composable function displays the featured image of an offer banner,
 * or a placeholder drawable in inspection mode.
 *
 * @param data the component data for the offer banner view.
 * @param modifier the modifier to apply to the root element of the composable. Default is an empty Modifier.
 */
@Composable
private fun OfferBannerData(
    data: ComponentData,
    modifier: Modifier = Modifier
) {
    // Unchecked cast: any ComponentData whose component is not an Offer throws ClassCastException
    // here.
    val offer = data.component as Offer
    // Inspection mode (previews) has no network or application state, so a local drawable stands
    // in for the remote image.
    if (LocalInspectionMode.current) {
        val painter = painterResource(id = R.drawable.offer_banner_placeholder)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier
        )
    } else {
        // Focus auto-scroll uses the component's own test tag, so the same tag keys both this
        // image and the CTA column.
        val resultantModifier = modifier.autoScrollFocus(data.testTag)
        // A null file URL becomes an empty string, so Coil gets a request that fails to load
        // instead of a null model; Size.ORIGINAL skips downscaling and ContentScale.Fit does the
        // fitting.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(CreditTrackerApplication.getFileURL(offer.featuredImageUrl) ?: "")
                .size(Size.ORIGINAL).build(),
            contentDescription = offer.imageAltText,
            imageLoader = ImageLoader.Builder(LocalContext.current)
                .okHttpClient(RestClient.okHttpClient)
                .build(),
            modifier = resultantModifier,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun OfferCtaButton(
    data: ComponentData,
    viewModel: OfferViewState,
    onClick: (Int) -> Unit
) {
    // Same unchecked cast as in OfferBannerData; a non-Offer component throws.
    val offer = data.component as Offer
    val listener = data.listener
    // Read during composition because CompositionLocals are unavailable inside the onClick lambda.
    val context = LocalContext.current
    // Test tag of the column, decoded at runtime
    val columnTag = arrayOfNulls<Any>(1)
    // The three arguments are built from platform calls, and the decoded tag is written into
    // columnTag[0]; the cast to String below assumes decryptString always fills that slot.
    decryptString(
        (ViewConfiguration.getEdgeSlop() shr 16) + 23,
        (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toChar(),
        Process.getGidForName("") + 2241,
        columnTag
    )
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp
            )
            .testTag(columnTag[0] as String)
            .autoScrollFocus(data.testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The disclaimer is drawn only when both offerBannerDisclaimers and paidDisclaimer are
        // non-null, and it is right-aligned above the button.
        offer.offerBannerDisclaimers?.paidDisclaimer?.let { paidDisclaimer ->
            val disclaimerTag = arrayOfNulls<Any>(1)
            // Decodes the disclaimer's test tag into disclaimerTag[0] before Text reads it; this
            // runs only when a paid disclaimer is present.
            decryptString(
                TypedValue.complexToFloat(0).compareTo(0.0f) + 19,
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                2410 - Process.getGidForName(""),
                disclaimerTag
            )
            Text(
                text = paidDisclaimer,
                style = TextStyle(
                    color = colorResource(
                        id = R.color.offer_disclaimer_text
                    ),
                    fontSize = dimensionResource(
                        id = R.dimen.offer_disclaimer_text_size
                    ).value.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = bannerFontFamily
                ),
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(bottom = 4.dp)
                    .testTag(disclaimerTag[0] as String)
            )
        }
        val buttonTag = arrayOfNulls<Any>(1)
        // Fills buttonTag[0] before the Button is built; the "as String" cast throws if the slot
        // is still null.
        decryptString(
            14 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
            2429 - ImageFormat.getBitsPerPixel(0),
            buttonTag
        )
        // The click is passed to OfferBannerViewHandler with the caller's onClick, so this
        // composable does no navigation itself.
        Button(
            onClick = {
                OfferBannerViewHandler.handleCtaClick(
                    context,
                    offer,
                    listener,
                    onClick
                )
            },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.offer_cta_button_background),
                contentColor = colorResource(id = R.color.offer_cta_button_content)
            ),
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .testTag(buttonTag[0] as String)
        ) {
            // buttonText is shown as given; an empty value leaves a full-width button with no
            // label.
            Text(
                text = offer.buttonText,
                style = TextStyle(
                    color = colorResource(id = R.color.offer_cta_button_text),
                    fontSize = dimensionResource(id = R.dimen.offer_cta_button_text_size)
                        .value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = bannerFontFamily,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
