package com.velberen.credittracker.offer.ui.view

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.ArtificialStackFrames
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.offer.ui.OfferBannerViewHandler
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Holds a shared counter pair; every update below takes it modulo 128, so both indices stay in
 * 0..127.
 */
private var tableChars: CharArray? = null
private var frameIndex = 0
private var stateIndex = 0
/**
 * Always null, so the styles below fall back to the default font family.
 */
private val fontFamily: FontFamily? = null

@Composable
private fun OfferBodyTextComponent(
        offer: Offer,
        listener: ComponentViewListener?
) {
    PointF.length(0.0f, 0.0f)
    TypedValue.complexToFraction(0, 0.0f, 0.0f)
    Color.green(0)
    var withStyle = AnnotatedString.Builder()
    // With no body HTML the text starts empty and only the disclaimer link, if any, is appended.
    val readSafeBodyHTML = offer.getBodyHTML()
    android.os.Process.myTid()
    ViewConfiguration.getFadingEdgeLength()
    ViewConfiguration.getTouchSlop()
    if (readSafeBodyHTML != null) {
        val pushStyle = withStyle.pushStyle(
                SpanStyle(
                        color = colorResource(id = R.color.offer_body_text),
                        fontSize = dimensionResource(id = R.dimen.offer_text_size).value.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = fontFamily
                )
        )
        // Popping in finally keeps the builder's style stack balanced even if reading the HTML
        // throws; an unbalanced push would leak this span style into later appends.
        try {
            withStyle.append(com.velberen.credittracker.shared.util.TextUtils.readSafeBodyHTML(readSafeBodyHTML))
        } finally {
            withStyle.pop(pushStyle)
        }
    }
    // A missing disclaimer block yields a null title, which skips the link section and selects the
    // plain Text branch further down.
    val disclaimerLinkTitle = offer.getOfferBannerDisclaimers()?.let { disclaimers ->
        val counter = frameIndex + 25
        stateIndex = counter % 128
        if (counter % 2 == 0) {
            disclaimers.getDisclaimerLinkTitle()
            throw NullPointerException()
        }
        val title = disclaimers.getDisclaimerLinkTitle()
        stateIndex = (frameIndex + 27) % 128
        title
    }
    ViewConfiguration.getJumpTapTimeout()
    SystemClock.elapsedRealtimeNanos()
    android.os.Process.getThreadPriority(0)
    if (disclaimerLinkTitle != null) {
        // decodeString writes its result into the first slot of the passed array
        val decoded = arrayOfNulls<Any>(1)
        decodeString(1 - TextUtils.getTrimmedLength(""), ExpandableListView.getPackedPositionGroup(0L).toChar(),
                1932 - TextUtils.lastIndexOf("", '0', 0), decoded)
        // Appended before the link style is pushed, so this text keeps the default span style
        // rather than the link colour and underline.
        withStyle.append((decoded[0] as String).intern())
        val pushStyle = withStyle.pushStyle(
                SpanStyle(
                        color = colorResource(id = R.color.disclaimer_link),
                        textDecoration = TextDecoration.Underline
                )
        )
        try {
            // Tag and item are both the link title; the tap handler looks annotations up by the
            // same title, so the two must stay identical.
            withStyle.pushStringAnnotation(disclaimerLinkTitle, disclaimerLinkTitle)
            withStyle.append(disclaimerLinkTitle)
        } finally {
            withStyle.pop(pushStyle)
        }
    }
    // Built once here; the tap handler searches this same instance for the link annotation.
    val clickableDisclaimerText = withStyle.toAnnotatedString()
    val disclaimerLinkTitle2 = offer.getOfferBannerDisclaimers()?.getDisclaimerLinkTitle()
    // The title is read again so a banner without a disclaimer link renders as plain,
    // non-clickable text.
    if (disclaimerLinkTitle2 != null) {
        TextUtils.getOffsetAfter("", 0)
        ViewConfiguration.getMaximumFlingVelocity()
        TypedValue.complexToFloat(0)
        val linkTestTag = arrayOfNulls<Any>(1)
        decodeString(Color.red(0) + 27, (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
                1988 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), linkTestTag)
        ViewConfiguration.getScrollDefaultDelay()
        View.combineMeasuredStates(0, 0)
        ViewConfiguration.getScrollBarFadeDuration()
        TextUtils.indexOf("", "", 0, 0)
        TextUtils.indexOf("", '0')
        android.os.Process.myPid()
        val clickLabel = arrayOfNulls<Any>(1)
        decodeString(TextUtils.indexOf("", "") + 8, (40813 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                2016 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), clickLabel)
        TypedValue.complexToFraction(0, 0.0f, 0.0f)
        TextUtils.lastIndexOf("", '0')
        TextUtils.getCapsMode("", 0, 0)
        // Two click paths exist: the clickable modifier sends any tap to the listener with the
        // offer, while onClick below reacts only when the tapped offset falls inside the link
        // annotation.
        ClickableText(
                text = clickableDisclaimerText,
                modifier = Modifier.testTag((linkTestTag[0] as String).intern())
                        .clearAndSetSemantics { clearOfferBannerSemantics(this) }
                        .clickable(
                                enabled = true,
                                onClickLabel = (clickLabel[0] as String).intern(),
                                role = Role.Button,
                                onClick = { listener?.onClick(offer) }
                        ),
                onClick = { offset ->
                    stateIndex = (frameIndex + 95) % 128
                    var linkTag = offer.getOfferBannerDisclaimers()?.getDisclaimerLinkTitle()
                    if (linkTag == null) {
                        val counter = frameIndex + 83
                        stateIndex = counter % 128
                        if (counter % 2 == 0) {
                            throw NullPointerException()
                        }
                        // An empty tag matches no annotation added above, so the lookup finds
                        // nothing and the tap is ignored.
                        linkTag = ""
                    }
                    val range = clickableDisclaimerText.getStringAnnotations(linkTag, offset, offset).firstOrNull()
                    if (range != null) {
                        // The disclaimer content is passed as a composable, so it is composed only
                        // when the handler shows it.
                        val content: @Composable () -> Unit = { OfferBannerExtraInfo(offer) }
                        val handlerText = arrayOfNulls<Any>(1)
                        decodeString((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10,
                                TextUtils.getOffsetAfter("", 0).toChar(), TextUtils.indexOf("", "", 0, 0) + 2049,
                                handlerText)
                        OfferBannerViewHandler.showDisclaimer(
                                arrayOf<Any?>(content, listener, offer.getOfferDisclaimerAnalyticsTag(), 0.25f,
                                        (handlerText[0] as String).intern()),
                                1500995550, -1500995550, System.currentTimeMillis().toInt()
                        )
                        // The annotation item is the link title, because it was pushed with the
                        // title as both tag and item.
                        val annotationItem = range.item
                        val logTag = arrayOfNulls<Any>(1)
                        decodeString(13 - TextUtils.getOffsetAfter("", 0), TextUtils.getCapsMode("", 0, 0).toChar(),
                                2059 - Color.blue(0), logTag)
                        val logPrefix = arrayOfNulls<Any>(1)
                        decodeString(PointF.length(0.0f, 0.0f).compareTo(0.0f) + 10,
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                2072 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), logPrefix)
                        LogInstrumentation.d((logTag[0] as String).intern(),
                                (logPrefix[0] as String).intern() + annotationItem)
                    }
                },
        )
    } else {
        CdmaCellLocation.convertQuartSecToDecDegrees(0)
        TextUtils.indexOf("", "", 0, 0)
        ViewConfiguration.getScrollBarFadeDuration()
        val bodyTestTag = arrayOfNulls<Any>(1)
        decodeString(14 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                (11874 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2036, bodyTestTag)
        Text(
                text = clickableDisclaimerText,
                modifier = Modifier.testTag((bodyTestTag[0] as String).intern()),
        )
    }
}

@Composable
fun OfferBannerExtraInfo(
        offer: Offer
) {
    ViewConfiguration.getGlobalActionKeyTimeout()
    ViewConfiguration.getMaximumDrawingCacheSize()
    ViewConfiguration.getWindowTouchSlop()
    // English-only offers show the general disclaimer; every other offer shows the Spanish
    // disclaimer. A missing disclaimer block gives null in both cases.
    val offerBannerDisclaimer = if (offer.getEnglishOnly()) {
        stateIndex = (frameIndex + 7) % 128
        offer.getOfferBannerDisclaimers()?.getOfferDisclaimer()
    } else {
        offer.getOfferBannerDisclaimers()?.let { disclaimers ->
            frameIndex = (stateIndex + 61) % 128
            disclaimers.getSpanishDisclaimer()
        }
    }
    // When the chosen disclaimer text is null, nothing is composed.
    if (offerBannerDisclaimer != null) {
        val disclaimerTestTag = arrayOfNulls<Any>(1)
        decodeString(18 - ImageFormat.getBitsPerPixel(0),
                (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 42845).toChar(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2616, disclaimerTestTag)
        // Centred, with 32 dp on the sides and bottom and 11 dp above, and sized from the same
        // dimension resource as the banner body.
        Text(
                text = offerBannerDisclaimer,
                style = TextStyle(
                        fontWeight = FontWeight.Normal,
                        fontSize = dimensionResource(id = R.dimen.offer_text_size).value.sp,
                        fontFamily = fontFamily,
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 11.dp, bottom = 32.dp)
                        .testTag((disclaimerTestTag[0] as String).intern()),
        )
    }
}

/**
 * Runs inside clearAndSetSemantics, so the button role set here is the only role left on the node.
 */
private fun clearOfferBannerSemantics(it: SemanticsPropertyReceiver) {
    val counter = frameIndex + 41
    stateIndex = counter % 128
    it.role = Role.Button
    if (counter % 2 == 0) {
        throw NullPointerException()
    }
    val nextCounter = stateIndex + 95
    frameIndex = nextCounter % 128
    if (nextCounter % 2 != 0) {
        throw NullPointerException()
    }
}

private fun clearRoleSemantics(it: SemanticsPropertyReceiver) {
    frameIndex = (stateIndex + 63) % 128
    it.ArtificialStackFrames()
    stateIndex = (frameIndex + 55) % 128
}
