package com.velberen.credittracker.alert.ui.view

import android.content.Context
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.res.VectorResources_androidKt
import androidx.lifecycle.Lifecycle
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel
import com.velberen.gravity.compose.button.standardbuttons.LargeStandardButtonKt
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.button.utils.IconPosition
import com.velberen.gravity.compose.inline.alert.AlertStatus
import com.velberen.gravity.compose.inline.alert.AlertVariant
import com.velberen.gravity.compose.inline.alert.InlineAlertKt
import com.velberen.gravity.compose.theme.GravityTheme

// Two counters that every helper advances; their parity selects the branch taken.
private var counter = 0

private var lastCounter = 0

private var chars: CharArray? = null

private var charKey = 0L

private fun emptyAction(): Unit {
    val zero = 2 % 2
    val next = counter + 37
    lastCounter = next % 128
    val parity = next % 2
    val unit = Unit
    val after = counter + 35
    lastCounter = after % 128
    val afterParity = after % 2
    return unit
}

// Body of the primary protect button; args are onClick, composer, changed flags and default flags.
@Suppress("UNCHECKED_CAST")
private fun ProtectButtonBody(args: Array<Any?>): Any? {
    var onClick = args[0] as Function0<Unit>
    val composer = args[1] as Composer
    val changed = (args[2] as Number).toInt()
    var changedBits = 3
    val defaults = (args[3] as Number).toInt()
    val zero = 2 % 2
    // The restart group key must match the one used when this body is recomposed, or Compose
    // treats the button as a different group and discards its remembered state.
    val restartComposer = composer.startRestartGroup(-2143136979)
    ViewConfiguration.getScrollFriction()
    AndroidCharacter.getMirror('0')
    TextUtils.indexOf("", '0', 0, 0)
    // Bit 0 of defaults is set when the caller omitted onClick, so the default callback below
    // replaces it.
    val onClickDefault = defaults and 1
    val dirty: Int
    // With onClick defaulted, the caller's argument is ignored, so its two changed bits are forced
    // to 6 (static) rather than compared.
    if (onClickDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        val next = counter + 125
        lastCounter = next % 128
        if (next % 2 == 0) {
            restartComposer.CoroutineDebuggingKt(onClick)
            throw NullPointerException()
        }
        if (restartComposer.CoroutineDebuggingKt(onClick)) {
            val after = lastCounter + 119
            counter = after % 128
            if (after % 2 == 0) {
                changedBits = 4
            }
        } else {
            changedBits = 2
        }
        // The computed bits are OR-ed with the caller's flags; the lower pair is what the skip
        // test below reads.
        dirty = changedBits or changed
    } else {
        dirty = changed
    }
    // Only when the low two bits equal 2 (no parameter changed) and the composer allows skipping
    // is the whole body skipped; otherwise it composes in full.
    if ((dirty and 3) == 2 && restartComposer.MediaBrowserCompatSearchCallback()) {
        val next = counter + 123
        lastCounter = next % 128
        val parity = next % 2
        restartComposer.MediaBrowserCompatMediaItem()
        if (parity == 0) {
            val crash = 19 / 0
        }
    } else {
        if (onClickDefault != 0) {
            val next = lastCounter + 93
            counter = next % 128
            var remembered: Any?
            if (next % 2 != 0) {
                restartComposer.CoroutineDebuggingKt(1849434622)
                View.resolveSize(0, 1)
                ViewConfiguration.getLongPressTimeout()
                CdmaCellLocation.convertQuartSecToDecDegrees(0)
                remembered = restartComposer.MediaBrowserCompatItemReceiver()
            } else {
                // The default onClick is stored under a fixed remember key, so it keeps the same
                // identity across recompositions.
                restartComposer.CoroutineDebuggingKt(1849434622)
                View.resolveSize(0, 0)
                ViewConfiguration.getLongPressTimeout()
                CdmaCellLocation.convertQuartSecToDecDegrees(0)
                remembered = restartComposer.MediaBrowserCompatItemReceiver()
            }
            // Composer.Empty means nothing is remembered yet, which happens on first composition;
            // the new no-op callback is stored so later passes reuse it.
            if (remembered === Composer.Empty) {
                remembered = Function0<Unit> { emptyAction() }
                restartComposer.ICustomTabsCallbackStub(remembered)
                val after = counter + 65
                lastCounter = after % 128
                val afterParity = after % 2
            }
            onClick = remembered as Function0<Unit>
            // Closes the remember group opened above; the start and end calls must stay paired.
            restartComposer.ICustomTabsCallback_Parcel()
            val last = lastCounter + 23
            counter = last % 128
            val lastParity = last % 2
        }
        // The test tag comes from a string resource, so UI tests find the button by that
        // resource's text.
        val modifier = TestTagKt.testTag(
            Modifier.Companion,
            StringResources_androidKt.stringResource(
                com.velberen.credittracker.R.string.protect_button_test_tag,
                restartComposer,
            ),
        )
        val theme = GravityTheme.INSTANCE
        // Width comes from the theme's buttonWidth dimension, applied on top of the test tag
        // modifier.
        val sizedModifier = SizeKt.CoroutineDebuggingKt(
            SizeKt.CoroutineDebuggingKt(modifier, GravityTheme.dimensions(restartComposer).buttonWidth()),
        )
        val type = ButtonType.PRIMARY
        val text = StringResources_androidKt.stringResource(
            com.velberen.credittracker.R.string.protect_button_label,
            restartComposer,
        )
        val companion = ImageVector.Companion
        // Only the onClick bits of dirty (mask 0xe) are forwarded; the other flag values are fixed
        // for this call site.
        LargeStandardButtonKt.LargeStandardButton(
            onClick, sizedModifier, text,
            VectorResources_androidKt.CoroutineDebuggingKt(
                com.velberen.gravity.icons.R.drawable.ic_button_trailing,
                restartComposer,
            ),
            IconPosition.TRAILING, null, false, false, null, null, null, type, restartComposer,
            (dirty and 0xe) or 0x6000, 48, 2016,
        )
    }
    // endRestartGroup returns null when nothing in this body read observable state, so no restart
    // lambda is registered.
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures the resolved onClick and the original changed and defaults,
        // so a recomposition rebuilds the button with the same inputs.
        scope.updateScope { restarted, _ -> restartProtectButton(onClick, changed, defaults, restarted) }
    }
    return null
}

private fun emptyCallback(): Unit {
    val zero = 2 % 2
    val next = lastCounter + 27
    counter = next % 128
    val parity = next % 2
    val unit = Unit
    val after = counter + 51
    lastCounter = after % 128
    if (after % 2 == 0) {
        (null as Any?)!!.hashCode()
        throw NullPointerException()
    }
    return unit
}

// Informational inline alert shown on the protect screen.
@Suppress("UNCHECKED_CAST")
private fun ProtectInfoAlert(composer: Composer, changed: Int) {
    val zero = 2 % 2
    // The group key must stay stable between first composition and restarts of this alert.
    val restartComposer = composer.startRestartGroup(-490886943)
    ViewConfiguration.getTapTimeout()
    View.resolveSize(0, 0)
    KeyEvent.getModifierMetaStateMask()
    if (changed == 0 && restartComposer.MediaBrowserCompatSearchCallback()) {
        val next = counter + 45
        lastCounter = next % 128
        val parity = next % 2
        restartComposer.MediaBrowserCompatMediaItem()
        if (parity == 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
    } else {
        val variant = AlertVariant.STATUS
        val status = AlertStatus.INFORMATIONAL
        val singletons = `ComposableSingletons$ProtectComposableKt`.INSTANCE
        // The alert's content is a shared singleton lambda, so the same instance is passed every
        // time and does not by itself cause recomposition.
        InlineAlertKt.InlineAlert(
            null, variant, status,
            `ComposableSingletons$ProtectComposableKt`.dispatch(
                arrayOf<Any?>(), -1369844375, 1369844378,
                System.currentTimeMillis().toInt(),
            ) as Function3<Any?, Composer, Int, Unit>,
            null, null, null, null, false, restartComposer, 3504, 497,
        )
    }
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (scope != null) {
        // Recomposition re-enters through restartProtectInfoAlert with the captured changed value.
        scope.updateScope { restarted, _ -> restartProtectInfoAlert(changed, restarted) }
        val next = lastCounter + 83
        counter = next % 128
        val parity = next % 2
    }
    val last = counter + 65
    lastCounter = last % 128
    val lastParity = last % 2
}

private fun emptyHandler(): Unit {
    val zero = 2 % 2
    val next = counter + 75
    lastCounter = next % 128
    val parity = next % 2
    val unit = Unit
    if (parity == 0) {
        throw NullPointerException()
    }
    return unit
}

/**
 * Unwraps the current view state from the State holder; reading value here subscribes the caller
 * to its changes.
 */
private fun ProtectStateLifecycle(state: State<ProtectViewModel.ViewState>): ProtectViewModel.ViewState {
    val zero = 2 % 2
    val next = counter + 15
    lastCounter = next % 128
    val parity = next % 2
    val viewState = state.value
    if (parity == 0) {
        val crash = 33 / 0
    }
    return viewState
}

/**
 * Unwraps the current lifecycle state; the read registers the caller for updates to it.
 */
private fun ProtectLifecycleState(state: State<out Lifecycle.State>): Lifecycle.State {
    val zero = 2 % 2
    val next = counter + 51
    lastCounter = next % 128
    val parity = next % 2
    val lifecycleState = state.value
    if (parity == 0) {
        throw NullPointerException()
    }
    return lifecycleState
}

private fun runModelActionBody(args: Array<Any?>): Any? {
    val forwarded = arrayOf<Any?>(args[0] as ProtectViewModel)
    val zero = 2 % 2
    val next = counter + 35
    lastCounter = next % 128
    val parity = next % 2
    val now = System.currentTimeMillis()
    val unit: Unit
    if (parity == 0) {
        unit = dispatch(forwarded, -27532491, 27532496, now.toInt()) as Unit
        val crash = 49 / 0
    } else {
        unit = dispatch(forwarded, -27532491, 27532496, now.toInt()) as Unit
    }
    return unit
}

private fun restartProtectInfoAlertBody(args: Array<Any?>): Any? {
    val changed = (args[0] as Number).toInt()
    val composer = args[1] as Composer
    val zero = 2 % 2
    val next = lastCounter + 125
    counter = next % 128
    val parity = next % 2
    // Setting bit 0 through updateChangedFlags marks this call as a forced restart, so the alert
    // recomposes instead of skipping.
    ProtectInfoAlert(composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
    val unit = Unit
    val after = lastCounter + 41
    counter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

private fun onProtectPrimaryBody(args: Array<Any?>): Any? {
    val model = args[0] as ProtectViewModel
    val zero = 2 % 2
    val next = counter + 55
    lastCounter = next % 128
    val parity = next % 2
    val unit = onProtectPrimary(model)
    val after = lastCounter + 99
    counter = after % 128
    val afterParity = after % 2
    return unit
}

private fun onProtectSecondaryBody(args: Array<Any?>): Any? {
    val model = args[0] as ProtectViewModel
    val zero = 2 % 2
    val next = lastCounter + 53
    counter = next % 128
    val parity = next % 2
    val unit = onProtectSecondary(model)
    val after = counter + 67
    lastCounter = after % 128
    if (after % 2 == 0) {
        val crash = 3 / 0
    }
    return unit
}

private fun onProtectDismissBody(args: Array<Any?>): Any? {
    val model = args[0] as ProtectViewModel
    val zero = 2 % 2
    val next = counter + 25
    lastCounter = next % 128
    val parity = next % 2
    val unit = onProtectDismiss(model)
    if (parity == 0) {
        val crash = 39 / 0
    }
    return unit
}

@Suppress("UNCHECKED_CAST")
private fun invokeActionBody(args: Array<Any?>): Any? {
    val action = args[0] as Function0<Unit>
    val zero = 2 % 2
    val next = counter + 69
    lastCounter = next % 128
    val parity = next % 2
    val unit = invokeAction(action)
    val after = lastCounter + 63
    counter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

@Suppress("UNCHECKED_CAST")
private fun restartProtectLinkBody(args: Array<Any?>): Any? {
    val text = args[0] as String
    val action = args[1] as Function0<Unit>
    val changed = (args[2] as Number).toInt()
    val defaults = (args[3] as Number).toInt()
    val composer = args[4] as Composer
    val zero = 2 % 2
    val next = lastCounter + 75
    counter = next % 128
    val parity = next % 2
    // Restarts ProtectLink with the original text, action and defaults; bit 0 forces
    // recomposition.
    ProtectLink(text, action, composer, RecomposeScopeImplKt.updateChangedFlags(1 or changed), defaults)
    val unit = Unit
    val after = counter + 37
    lastCounter = after % 128
    val afterParity = after % 2
    return unit
}

private fun openProtectLinkBody(args: Array<Any?>): Any? {
    val model = args[0] as ProtectViewModel
    val context = args[1] as Context
    val zero = 2 % 2
    val next = counter + 75
    lastCounter = next % 128
    val parity = next % 2
    val unit = openProtectLink(model, context)
    val after = lastCounter + 109
    counter = after % 128
    val afterParity = after % 2
    return unit
}

@Suppress("UNCHECKED_CAST")
private fun restartProtectButtonBody(args: Array<Any?>): Any? {
    val onClick = args[0] as Function0<Unit>
    val changed = (args[1] as Number).toInt()
    val defaults = (args[2] as Number).toInt()
    val composer = args[3] as Composer
    val zero = 2 % 2
    val next = counter + 55
    lastCounter = next % 128
    val parity = next % 2
    val unit = restartProtectButton(onClick, changed, defaults, composer)
    val after = counter + 101
    lastCounter = after % 128
    if (after % 2 == 0) {
        val crash = 35 / 0
    }
    return unit
}

private fun onProtectRefreshBody(args: Array<Any?>): Any? {
    val model = args[0] as ProtectViewModel
    val zero = 2 % 2
    val next = lastCounter + 49
    counter = next % 128
    if (next % 2 != 0) {
        onProtectRefresh(model)
        (null as Any?)!!.hashCode()
        throw NullPointerException()
    }
    return onProtectRefresh(model)
}

private fun onProtectRetryBody(args: Array<Any?>): Any? {
    val model = args[0] as ProtectViewModel
    val zero = 2 % 2
    val next = lastCounter + 27
    counter = next % 128
    if (next % 2 != 0) {
        onProtectRetry(model)
        throw NullPointerException()
    }
    val unit = onProtectRetry(model)
    val after = lastCounter + 35
    counter = after % 128
    val afterParity = after % 2
    return unit
}

private fun onProtectCloseBody(args: Array<Any?>): Any? {
    val model = args[0] as ProtectViewModel
    val zero = 2 % 2
    val next = counter + 71
    lastCounter = next % 128
    val parity = next % 2
    val unit = onProtectClose(model)
    val after = counter + 39
    lastCounter = after % 128
    if (after % 2 == 0) {
        (null as Any?)!!.hashCode()
        throw NullPointerException()
    }
    return unit
}

/**
 * Argument order is text, changed, composer; the casts fail if a caller packs the array
 * differently.
 */
private fun restartRenderTitleBody(args: Array<Any?>): Any? {
    val text = args[0] as String
    val changed = (args[1] as Number).toInt()
    val composer = args[2] as Composer
    val zero = 2 % 2
    val next = counter + 89
    lastCounter = next % 128
    renderTitle(
        text, composer,
        if (next % 2 == 0) RecomposeScopeImplKt.updateChangedFlags(changed)
        else RecomposeScopeImplKt.updateChangedFlags(1 or changed),
    )
    val unit = Unit
    val after = lastCounter + 29
    counter = after % 128
    if (after % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

/**
 * The packed array order (text, action, changed, defaults, composer) must match what
 * restartProtectLinkBody unpacks.
 */
private fun restartProtectLink(text: String, action: () -> Unit, changed: Int, defaults: Int, composer: Composer): Unit {
    return dispatch(arrayOf<Any?>(text, action, changed, defaults, composer), -49691099, 49691107, changed) as Unit
}

private fun restartProtectRow(changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val next = lastCounter + 59
    counter = next % 128
    // In either branch the flags pass through updateChangedFlags before ProtectRow sees them.
    ProtectRow(
        composer,
        if (next % 2 != 0) RecomposeScopeImplKt.updateChangedFlags(changed)
        else RecomposeScopeImplKt.updateChangedFlags(changed or 1),
    )
    val unit = Unit
    val after = counter + 33
    lastCounter = after % 128
    val afterParity = after % 2
    return unit
}

private fun restartProtectScreen(model: ProtectViewModel, changed: Int, defaults: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val next = counter + 123
    lastCounter = next % 128
    // defaults is passed on untouched, so parameters the caller left out keep falling back to
    // their defaults on restart.
    ProtectScreen(
        model, composer,
        RecomposeScopeImplKt.updateChangedFlags(if (next % 2 != 0) changed or 1 else changed),
        defaults,
    )
    return Unit
}

private fun runModelAction(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), -27532491, 27532496, System.currentTimeMillis().toInt()) as Unit
}

private fun runModelUpdate(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), -262385479, 262385497, System.currentTimeMillis().toInt()) as Unit
}

private fun runModelReset(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), -1955037319, 1955037336, System.currentTimeMillis().toInt()) as Unit
}

private fun restartRenderBody(text: String, changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val next = counter + 79
    lastCounter = next % 128
    renderBody(
        text, composer,
        if (next % 2 == 0) RecomposeScopeImplKt.updateChangedFlags(changed)
        else RecomposeScopeImplKt.updateChangedFlags(changed or 1),
    )
    val unit = Unit
    val after = counter + 103
    lastCounter = after % 128
    if (after % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

private fun restartProtectCard(
    title: String,
    subtitle: String,
    body: String,
    footer: String,
    enabled: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onDismiss: () -> Unit,
    changed: Int,
    defaults: Int,
    composer: Composer,
): Unit {
    val zero = 2 % 2
    val next = counter + 31
    lastCounter = next % 128
    val parity = next % 2
    // All card arguments are passed through unchanged; only the changed flags are forced with bit
    // 0.
    ProtectCard(
        title, subtitle, body, footer, enabled, onPrimary, onSecondary, onDismiss, composer,
        RecomposeScopeImplKt.updateChangedFlags(changed or 1), defaults,
    )
    val unit = Unit
    val after = lastCounter + 97
    counter = after % 128
    val afterParity = after % 2
    return unit
}

private fun runAction(): Unit {
    return dispatch(arrayOf<Any?>(), -1073006102, 1073006115, System.currentTimeMillis().toInt()) as Unit
}

private fun restartProtectActionRow(action: () -> Unit, changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val next = counter + 87
    lastCounter = next % 128
    val parity = next % 2
    // Bit 0 is set on the changed flags so the action row recomposes rather than being skipped.
    ProtectActionRow(action, composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
    val unit = Unit
    val after = counter + 73
    lastCounter = after % 128
    val afterParity = after % 2
    return unit
}

private fun restartProtectInfoAlert(changed: Int, composer: Composer): Unit {
    // The array order (changed, composer) must match what restartProtectInfoAlertBody unpacks.
    return dispatch(arrayOf<Any?>(changed, composer), 109857765, -109857750, changed) as Unit
}
