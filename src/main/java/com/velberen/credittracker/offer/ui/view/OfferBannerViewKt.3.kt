package com.velberen.credittracker.offer.ui.view

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.R
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewAction
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewEvent
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewState
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Compose helpers for the offer banner card and for handling the one-time event carried in its
 * view state.
 */
object OfferBannerViewKt {
    private val bannerFont = FontFamily(
        Font(
            R.font.banner_font_semibold,
            FontWeight.SemiBold
        ),
        Font(
            R.font.banner_font_regular,
            FontWeight.Normal
        )
    )

    @Composable
    private fun OfferBannerView(
        modifier: Modifier = Modifier,
        data: ComponentData,
        state: OfferViewState,
        dispatcher: (OfferViewAction) -> Unit
    ) {
        // decodeString writes its result into element 0 of this one-slot array; the cast below
        // assumes it was filled with a String.
        val bannerTag = arrayOfNulls<Any>(1)
        decodeString(
            11 - TextUtils.getTrimmedLength(""),
            (TextUtils.lastIndexOf("", '0') + 44054).toChar(),
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 344,
            bannerTag
        )
        // Modifier order matters: the shadow is drawn before the background, both with the same
        // 10dp rounded shape, so they line up, and the 16dp padding applied first sits outside the
        // card.
        Column(
            modifier = modifier
                .padding(16.dp)
                .shadow(2.dp, RoundedCornerShape(10.dp))
                .background(
                    color = colorResource(R.color.offer_banner_background),
                    shape = RoundedCornerShape(10.dp)
                )
                .fillMaxWidth()
                .testTag((bannerTag[0] as String).intern())
                .autoScrollFocus(data.focusKey)
        ) {
            DispatchComponent(data)
            val bannerDataTag = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 10,
                Color.argb(0, 0, 0, 0).toChar(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 714,
                bannerDataTag
            )
            OfferBannerData(
                data = data,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(6.5f)
                    .align(Alignment.CenterHorizontally)
                    .testTag((bannerDataTag[0] as String).intern())
            )
            RenderComponent(data)
            OfferText(data, state, dispatcher)
            DispatchData(data)
        }
    }

    // Handles the pending one-time event of the state, if there is one.
    private fun handleStateEvent(
        state: OfferViewState,
        dispatcher: ComponentViewListener?
    ) {
        // consume() is expected to return the pending event only once, so a recomposition or a
        // repeated call lands in the null branch and does nothing.
        when (val event = state.event.consume()) {
            is OfferViewEvent.FetchStsSuccess -> {
                val actionName = arrayOfNulls<Any>(1)
                decodeString(
                    26 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (TextUtils.getOffsetAfter("", 0) + 17715).toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 3791,
                    actionName
                )
                // The action name comes out of decodeString, and the URL from the success event
                // becomes the intent data.
                val intent = Intent((actionName[0] as String).intern())
                intent.data = Uri.parse(event.url)
                // With no listener the intent is dropped silently; there is no fallback.
                dispatcher?.onAction(ComponentAction.HandleIntent(intent))
            }

            is OfferViewEvent.FetchStsFailure -> {
                // With a zero complex value this resolves to 0, so the sign expression below adds
                // 0 to its base.
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val logTag = arrayOfNulls<Any>(1)
                decodeString(
                    15 - Color.argb(0, 0, 0, 0),
                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 3817,
                    logTag
                )
                val logMessage = arrayOfNulls<Any>(1)
                decodeString(
                    47 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                    3832 - (ViewConfiguration.getTapTimeout() shr 16),
                    logMessage
                )
                // A failure is only logged; nothing is dispatched, so the UI stays unchanged.
                LogInstrumentation.e(
                    (logTag[0] as String).intern(),
                    (logMessage[0] as String).intern()
                )
            }

            // No pending event, or one already consumed, leaves the state alone.
            null -> Unit
        }
    }
}
