package com.velberen.credittracker.offer.ui.view

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewAction
import com.velberen.credittracker.offer.ui.viewmodel.component.OfferViewState
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentViewListener

// Restart helpers, click and semantics bridges and dispatch wrappers of the offer banner.
// The stateIndex/stateCounter bookkeeping in each helper can throw on some counter parities;
// that behaviour is part of the helpers.

private var charTable: CharArray? = null
private var seedValue: Long = 0
private val encodedBytes: ByteArray = byteArrayOf()
private var stateCounter: Int = 0
private var stateIndex: Int = 0
private lateinit var bannerFontFamily: FontFamily

private fun recomposeBannerScope(flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateIndex + 7
    stateCounter = next % 128
    bannerContent(composer, updateChangedFlags(if (next % 2 == 0) flags or 1 else flags))
    val unit = Unit
    val after = stateIndex + 51
    stateCounter = after % 128
    val afterParity = after % 2
    return unit
}

private fun offerBannerWithAction(offer: Offer, listener: ComponentViewListener, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 111
    stateIndex = next % 128
    val parity = next % 2
    renderActionButton(offer, listener, composer, updateChangedFlags(flags or 1))
    val unit = Unit
    val after = stateCounter + 67
    stateIndex = after % 128
    if (after % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

private fun offerBannerContent(offer: Offer, listener: ComponentViewListener, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateIndex + 77
    stateCounter = next % 128
    val parity = next % 2
    renderOfferBanner(offer, listener, composer, updateChangedFlags(flags or 1))
    val unit = Unit
    val after = stateIndex + 31
    stateCounter = after % 128
    val afterParity = after % 2
    return unit
}

private fun componentBannerAt(data: ComponentData, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 37
    stateIndex = next % 128
    renderComponentBanner(data, composer, updateChangedFlags(if (next % 2 != 0) flags or 1 else flags))
    return Unit
}

private fun dispatchBannerData(
    data: ComponentData,
    modifier: Modifier,
    flags: Int,
    defaults: Int,
    composer: Composer
): Unit {
    return dispatch(arrayOf(data, modifier, flags, defaults, composer), -1061686086, 1061686088, flags) as Unit
}

private fun dispatchOffer(offer: Offer, flags: Int, composer: Composer): Unit {
    return dispatch(arrayOf(offer, flags, composer), -626221056, 626221060, flags) as Unit
}

private fun dispatchViewState(
    data: ComponentData,
    state: OfferViewState,
    onAction: (OfferViewAction) -> Unit,
    flags: Int,
    composer: Composer
): Unit {
    val base = 2 % 2
    val next = stateIndex + 71
    stateCounter = next % 128
    val parity = next % 2
    val updatedFlags = updateChangedFlags(flags or 1)
    if (parity != 0) {
        dispatch(arrayOf(data, state, onAction, composer, updatedFlags), -1665323620, 1665323627, updatedFlags)
    } else {
        dispatch(arrayOf(data, state, onAction, composer, updatedFlags), -1665323620, 1665323627, updatedFlags)
    }
    val unit = Unit
    val after = stateIndex + 1
    stateCounter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

private fun notifyViewState(
    data: ComponentData,
    state: OfferViewState,
    onAction: (OfferViewAction) -> Unit,
    composer: Composer,
    flags: Int
) {
    dispatch(arrayOf(data, state, onAction, composer, flags), -1665323620, 1665323627, flags)
}

private fun offerBannerListener(offer: Offer, listener: ComponentViewListener, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 109
    stateIndex = next % 128
    val parity = next % 2
    renderOfferListener(offer, listener, composer, updateChangedFlags(flags or 1))
    val unit = Unit
    val after = stateIndex + 9
    stateCounter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

private fun annotatedBanner(text: AnnotatedString, offer: Offer, listener: ComponentViewListener, offset: Int): Unit {
    return dispatch(arrayOf(text, offer, listener, offset), 1168939644, -1168939638, offset) as Unit
}

private fun reportOptOutNoticeAction(listener: ComponentViewListener, offer: Offer): Unit {
    return dispatch(arrayOf(listener, offer), -1122313570, 1122313581, System.currentTimeMillis().toInt()) as Unit
}

private fun modifiedBanner(
    modifier: Modifier,
    data: ComponentData,
    model: OfferViewModel,
    flags: Int,
    defaults: Int,
    composer: Composer
): Unit {
    val base = 2 % 2
    val next = stateCounter + 121
    stateIndex = next % 128
    val parity = next % 2
    OfferBanner(modifier, data, model, composer, updateChangedFlags(flags or 1), defaults)
    val unit = Unit
    val after = stateCounter + 101
    stateIndex = after % 128
    if (after % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

private fun componentBanner(data: ComponentData, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 113
    stateIndex = next % 128
    val parity = next % 2
    renderComponentHeader(data, composer, updateChangedFlags(flags or 1))
    return Unit
}

private fun dispatchComponentBanner(data: ComponentData, flags: Int, composer: Composer): Unit {
    return dispatch(arrayOf(data, flags, composer), -493039523, 493039524, flags) as Unit
}

private fun dispatchBannerState(
    modifier: Modifier,
    data: ComponentData,
    state: OfferViewState,
    onAction: (OfferViewAction) -> Unit,
    flags: Int,
    defaults: Int,
    composer: Composer
): Unit {
    val base = 2 % 2
    val next = stateCounter + 83
    stateIndex = next % 128
    val parity = next % 2
    OfferBannerStateContent(modifier, data, state, onAction, composer, updateChangedFlags(flags or 1), defaults)
    val unit = Unit
    val after = stateIndex + 105
    stateCounter = after % 128
    val afterParity = after % 2
    return unit
}

private fun dispatchBoolean(value: Boolean, flags: Int, composer: Composer): Unit {
    return dispatch(arrayOf(value, flags, composer), 617003903, -617003903, flags) as Unit
}

private fun dispatchBooleanNoCount(value: Boolean, composer: Composer, flags: Int) {
    dispatch(arrayOf(value, composer, flags), -468189400, 468189405, flags)
}

fun OfferBannerWithListener(offer: Offer, listener: ComponentViewListener, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 59
    stateIndex = next % 128
    if (next % 2 == 0) {
        offerBannerWithAction(offer, listener, flags, composer)
        throw NullPointerException()
    }
    val unit = offerBannerWithAction(offer, listener, flags, composer)
    val after = stateIndex + 85
    stateCounter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

fun offerBannerFlag(value: Boolean, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 79
    stateIndex = next % 128
    val parity = next % 2
    val unit = dispatch(arrayOf(value, flags, composer), 617003903, -617003903, flags) as Unit
    val after = stateIndex + 83
    stateCounter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

fun offerBannerViewState(
    data: ComponentData,
    state: OfferViewState,
    onAction: (OfferViewAction) -> Unit,
    flags: Int,
    composer: Composer
): Unit {
    val base = 2 % 2
    val next = stateCounter + 117
    stateIndex = next % 128
    if (next % 2 == 0) {
        dispatchViewState(data, state, onAction, flags, composer)
        throw NullPointerException()
    }
    val unit = dispatchViewState(data, state, onAction, flags, composer)
    val after = stateCounter + 15
    stateIndex = after % 128
    if (after % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

fun OfferBannerText(
    text: AnnotatedString,
    offer: Offer,
    listener: ComponentViewListener,
    offset: Int
): Unit {
    return dispatch(arrayOf(text, offer, listener, offset), -1041310531, 1041310534, offset) as Unit
}

fun offerBannerModifier(
    modifier: Modifier,
    data: ComponentData,
    state: OfferViewState,
    onAction: (OfferViewAction) -> Unit,
    flags: Int,
    defaults: Int,
    composer: Composer
): Unit {
    val base = 2 % 2
    val next = stateIndex + 27
    stateCounter = next % 128
    if (next % 2 != 0) {
        dispatchBannerState(modifier, data, state, onAction, flags, defaults, composer)
        throw NullPointerException()
    }
    return dispatchBannerState(modifier, data, state, onAction, flags, defaults, composer)
}

fun reportOptOutNotice(listener: ComponentViewListener, offer: Offer): Unit {
    val base = 2 % 2
    val next = stateIndex + 55
    stateCounter = next % 128
    val parity = next % 2
    val unit = onOptOutNoticeClicked(listener, offer)
    if (parity != 0) {
        val crash = 75 / 0
    }
    val after = stateIndex + 21
    stateCounter = after % 128
    val afterParity = after % 2
    return unit
}

fun OfferBannerData(
    data: ComponentData,
    modifier: Modifier,
    flags: Int,
    defaults: Int,
    composer: Composer
): Unit {
    val base = 2 % 2
    val next = stateIndex + 51
    stateCounter = next % 128
    if (next % 2 != 0) {
        val unit = dispatch(arrayOf(data, modifier, flags, defaults, composer), -1061686086, 1061686088, flags) as Unit
        throw NullPointerException()
    }
    return dispatch(arrayOf(data, modifier, flags, defaults, composer), -1061686086, 1061686088, flags) as Unit
}

fun OfferBannerSemantics(receiver: SemanticsPropertyReceiver): Unit {
    val base = 2 % 2
    val next = stateIndex + 71
    stateCounter = next % 128
    val parity = next % 2
    val unit = offerBannerSemanticsAction(receiver)
    val after = stateCounter + 35
    stateIndex = after % 128
    val afterParity = after % 2
    return unit
}

fun dispatchOptOutNotice(listener: ComponentViewListener, offer: Offer): Unit {
    val base = 2 % 2
    val next = stateIndex + 87
    stateCounter = next % 128
    val parity = next % 2
    val unit = dispatch(arrayOf(listener, offer), -1122313570, 1122313581, System.currentTimeMillis().toInt()) as Unit
    val after = stateCounter + 7
    stateIndex = after % 128
    val afterParity = after % 2
    return unit
}

fun dispatchOfferId(offer: Offer, listener: ComponentViewListener, flags: Int, composer: Composer): Unit {
    return dispatch(arrayOf(offer, listener, flags, composer), 1138805274, -1138805265, flags) as Unit
}

fun handleOfferAction(
    context: Context,
    offer: Offer,
    listener: ComponentViewListener,
    callback: Function1<*, *>
): Unit {
    val base = 2 % 2
    val next = stateIndex + 93
    stateCounter = next % 128
    if (next % 2 != 0) {
        onOfferActionClicked(context, offer, listener, callback)
        throw NullPointerException()
    }
    val unit = onOfferActionClicked(context, offer, listener, callback)
    val after = stateCounter + 35
    stateIndex = after % 128
    if (after % 2 == 0) {
        val crash = 88 / 0
    }
    return unit
}

fun dispatchRecompose(flags: Int, composer: Composer): Unit {
    return dispatch(arrayOf(flags, composer), 1374481029, -1374481019, flags) as Unit
}

fun OfferBannerDispatch(
    modifier: Modifier,
    data: ComponentData,
    model: OfferViewModel,
    flags: Int,
    defaults: Int,
    composer: Composer
): Unit {
    val base = 2 % 2
    val next = stateIndex + 99
    stateCounter = next % 128
    val parity = next % 2
    val unit = modifiedBanner(modifier, data, model, flags, defaults, composer)
    val after = stateCounter + 73
    stateIndex = after % 128
    val afterParity = after % 2
    return unit
}

fun dispatchOfferWithCount(offer: Offer, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 9
    stateIndex = next % 128
    val parity = next % 2
    val unit = dispatch(arrayOf(offer, flags, composer), -626221056, 626221060, flags) as Unit
    val after = stateIndex + 89
    stateCounter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

fun offerBannerTextSemanticsAction(receiver: SemanticsPropertyReceiver): Unit {
    val base = 2 % 2
    val next = stateCounter + 23
    stateIndex = next % 128
    val parity = next % 2
    val unit = offerBannerTextSemantics(receiver)
    if (parity == 0) {
        val crash = 52 / 0
    }
    return unit
}

fun recomposeOfferListener(offer: Offer, listener: ComponentViewListener, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 85
    stateIndex = next % 128
    val parity = next % 2
    val unit = offerBannerListener(offer, listener, flags, composer)
    if (parity == 0) {
        val crash = 59 / 0
    }
    return unit
}

fun handleOfferClick(context: Context, offer: Offer, listener: ComponentViewListener): Unit {
    val base = 2 % 2
    val next = stateIndex + 115
    stateCounter = next % 128
    if (next % 2 != 0) {
        onOfferClicked(context, offer, listener)
        throw NullPointerException()
    }
    return onOfferClicked(context, offer, listener)
}

fun dispatchComponent(data: ComponentData, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 55
    stateIndex = next % 128
    val parity = next % 2
    val unit = componentBannerAt(data, flags, composer)
    val after = stateIndex + 61
    stateCounter = after % 128
    val afterParity = after % 2
    return unit
}

fun dispatchComponentPublic(data: ComponentData, flags: Int, composer: Composer): Unit {
    return dispatch(arrayOf(data, flags, composer), -823998140, 823998148, flags) as Unit
}

fun OfferBannerAnnotated(
    text: AnnotatedString,
    tag: String,
    listener: ComponentViewListener,
    offer: Offer,
    offset: Int
): Unit {
    val base = 2 % 2
    val next = stateIndex + 37
    stateCounter = next % 128
    if (next % 2 != 0) {
        onAnnotatedTextClicked(text, tag, listener, offer, offset)
        throw NullPointerException()
    }
    val unit = onAnnotatedTextClicked(text, tag, listener, offer, offset)
    val after = stateCounter + 9
    stateIndex = after % 128
    if (after % 2 == 0) {
        val crash = 58 / 0
    }
    return unit
}

fun OfferBannerComponent(data: ComponentData, flags: Int, composer: Composer): Unit {
    val base = 2 % 2
    val next = stateCounter + 65
    stateIndex = next % 128
    val parity = next % 2
    val unit = componentBanner(data, flags, composer)
    val after = stateIndex + 79
    stateCounter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

fun OfferBannerSemanticsReceiver(receiver: SemanticsPropertyReceiver): Unit {
    val base = 2 % 2
    val next = stateCounter + 45
    stateIndex = next % 128
    if (next % 2 == 0) {
        offerBannerReceiverSemantics(receiver)
        throw NullPointerException()
    }
    return offerBannerReceiverSemantics(receiver)
}

// Decodes a string from encodedBytes; each output byte becomes one character.
private fun decrypt(seed: Short, start: Byte, length: Int): String {
    var value = seed + 107
    val table: ByteArray? = encodedBytes
    val last = length * 3
    var index = start + 4
    val decoded = ByteArray(last + 1)
    var position: Int
    if (table == null) {
        value = last + index
        position = 0
    } else {
        position = 0
    }
    while (true) {
        index++
        decoded[position] = value.toByte()
        if (position == last) {
            return String(decoded, Charsets.ISO_8859_1)
        }
        position++
        value += table!![index]
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
    throw thrown as T
}
