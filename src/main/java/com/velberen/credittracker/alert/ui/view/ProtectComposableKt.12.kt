package com.velberen.credittracker.alert.ui.view

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.velberen.credittracker.alert.ui.viewmodel.ProtectViewModel

// Source bytes read by decodeString.
private val encodedBytes = byteArrayOf()

// Counters stepped on every call; their parity picks the branch that runs.
private var branchCounter = 0
private var branchToggle = 0

private var charTable: CharArray? = null
private var charSeed = 0L

private fun actionScreenRestart(onAction: () -> Unit, changed: Int, defaults: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchToggle + 47
    branchCounter = step % 128
    val parity = step % 2
    val flags = updateChangedFlags(changed or 1)
    if (parity != 0) {
        dispatch(arrayOf<Any?>(onAction, composer, flags, defaults), 265569416, -265569412, flags)
    } else {
        dispatch(arrayOf<Any?>(onAction, composer, flags, defaults), 265569416, -265569412, flags)
    }
    return Unit
}

fun actionScreen(onAction: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    dispatch(arrayOf<Any?>(onAction, composer, changed, defaults), 265569416, -265569412, changed)
}

private fun labeledActionRestart(onAction: () -> Unit, label: String, changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchToggle + 75
    branchCounter = step % 128
    val parity = step % 2
    labeledAction(onAction, label, composer, updateChangedFlags(changed or 1))
    val unit = Unit
    val next = branchToggle + 89
    branchCounter = next % 128
    val nextParity = next % 2
    return unit
}

private fun secondaryActionScreenRestart(onAction: () -> Unit, changed: Int, defaults: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchCounter + 35
    branchToggle = step % 128
    if (step % 2 == 0) {
        val args = arrayOfNulls<Any>(4)
        args[0] = onAction
        args[1] = composer
        val flags = updateChangedFlags(changed)
        args[2] = flags
        args[3] = defaults
        dispatch(args, 951049812, -951049801, flags)
    } else {
        val args = arrayOfNulls<Any>(4)
        args[0] = onAction
        args[1] = composer
        val flags = updateChangedFlags(changed or 1)
        args[2] = flags
        args[3] = defaults
        dispatch(args, 951049812, -951049801, flags)
    }
    return Unit
}

private fun secondaryActionScreen(onAction: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    dispatch(arrayOf<Any?>(onAction, composer, changed, defaults), 951049812, -951049801, changed)
}

private fun messageRestart(message: String, changed: Int, composer: Composer): Unit {
    return dispatch(arrayOf<Any?>(message, changed, composer), 1323098157, -1323098157, changed) as Unit
}

fun invokeDefaultOnBack(): Unit {
    val zero = 2 % 2
    val step = branchToggle + 9
    branchCounter = step % 128
    val parity = step % 2
    val unit = defaultOnBack()
    val next = branchToggle + 103
    branchCounter = next % 128
    val nextParity = next % 2
    return unit
}

fun dispatchLinkRestart(text: String, onClick: () -> Unit, changed: Int, defaults: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchToggle + 83
    branchCounter = step % 128
    val parity = step % 2
    val unit = dispatch(arrayOf<Any?>(text, onClick, changed, defaults, composer), -49691099, 49691107, changed) as Unit
    val next = branchCounter + 75
    branchToggle = next % 128
    val nextParity = next % 2
    return unit
}

fun dispatchCallback(callback: () -> Unit): Unit {
    return dispatch(arrayOf<Any?>(callback), -542392646, 542392655, System.currentTimeMillis().toInt()) as Unit
}

fun invokeOnOpenClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchCounter + 125
    branchToggle = step % 128
    val parity = step % 2
    val unit = onOpenClicked(model)
    if (parity == 0) {
        val trap = 0 / 0
    }
    return unit
}

fun invokeOnCloseClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchToggle + 11
    branchCounter = step % 128
    if (step % 2 != 0) {
        onCloseClicked(model)
        throw NullPointerException()
    }
    return onCloseClicked(model)
}

fun invokeOnRetryClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchCounter + 63
    branchToggle = step % 128
    val parity = step % 2
    val unit = onRetryClicked(model)
    if (parity == 0) {
        val trap = 92 / 0
    }
    val next = branchCounter + 15
    branchToggle = next % 128
    val nextParity = next % 2
    return unit
}

fun dispatchModelStart(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), 1510533258, -1510533256, System.currentTimeMillis().toInt()) as Unit
}

fun invokeContentRestart(changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchToggle + 111
    branchCounter = step % 128
    val parity = step % 2
    val unit = contentRestart(changed, composer)
    val next = branchCounter + 39
    branchToggle = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

fun invokeOnRefreshClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchToggle + 101
    branchCounter = step % 128
    val parity = step % 2
    val unit = onRefreshClicked(model)
    val next = branchCounter + 29
    branchToggle = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

fun invokeOnToggleClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchToggle + 121
    branchCounter = step % 128
    if (step % 2 != 0) {
        onToggleClicked(model)
        throw NullPointerException()
    }
    return onToggleClicked(model)
}

fun invokeDetailsCardRestart(
    title: String,
    subtitle: String,
    body: String,
    buttonLabel: String,
    enabled: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onDismiss: () -> Unit,
    changed: Int,
    defaults: Int,
    composer: Composer,
): Unit {
    val zero = 2 % 2
    val step = branchCounter + 75
    branchToggle = step % 128
    val parity = step % 2
    val unit = detailsCardRestart(
        title, subtitle, body, buttonLabel, enabled, onPrimary, onSecondary, onDismiss, changed, defaults, composer
    )
    if (parity == 0) {
        val trap = 88 / 0
    }
    return unit
}

fun dispatchModelStop(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), -1633996778, 1633996792, System.currentTimeMillis().toInt()) as Unit
}

fun invokeOnSubmitClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchCounter + 113
    branchToggle = step % 128
    val parity = step % 2
    val unit = onSubmitClicked(model)
    val next = branchCounter + 39
    branchToggle = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

fun invokeOnCancelClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchCounter + 47
    branchToggle = step % 128
    if (step % 2 == 0) {
        onCancelClicked(model)
        throw NullPointerException()
    }
    return onCancelClicked(model)
}

fun invokeLabeledActionRestart(onAction: () -> Unit, label: String, changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchCounter + 7
    branchToggle = step % 128
    val parity = step % 2
    val unit = labeledActionRestart(onAction, label, changed, composer)
    val next = branchCounter + 97
    branchToggle = next % 128
    val nextParity = next % 2
    return unit
}

fun invokeOpenUri(context: Context, uri: Uri): Unit {
    val zero = 2 % 2
    val step = branchCounter + 43
    branchToggle = step % 128
    val parity = step % 2
    val unit = openUri(context, uri)
    if (parity == 0) {
        val trap = 88 / 0
    }
    val next = branchCounter + 27
    branchToggle = next % 128
    if (next % 2 == 0) {
        val trap = 57 / 0
    }
    return unit
}

fun invokeDefaultOnClose(): Unit {
    val zero = 2 % 2
    val step = branchCounter + 91
    branchToggle = step % 128
    val parity = step % 2
    val unit = defaultOnClose()
    val next = branchToggle + 91
    branchCounter = next % 128
    val nextParity = next % 2
    return unit
}

fun invokeActionRowRestart(onAction: () -> Unit, changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchToggle + 79
    branchCounter = step % 128
    val parity = step % 2
    val unit = actionRowRestart(onAction, changed, composer)
    val next = branchCounter + 47
    branchToggle = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

fun invokeTitleRestart(title: String, changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchCounter + 25
    branchToggle = step % 128
    val parity = step % 2
    val unit = titleRestart(title, changed, composer)
    if (parity == 0) {
        val trap = 40 / 0
    }
    val next = branchToggle + 35
    branchCounter = next % 128
    if (next % 2 != 0) {
        val trap = 4 / 0
    }
    return unit
}

fun dispatchActionScreenRestart(onAction: () -> Unit, changed: Int, defaults: Int, composer: Composer): Unit {
    return dispatch(arrayOf<Any?>(onAction, changed, defaults, composer), 1000859463, -1000859457, changed) as Unit
}

fun invokeOnContactClicked(model: ProtectViewModel, context: Context): Unit {
    val zero = 2 % 2
    val step = branchToggle + 7
    branchCounter = step % 128
    val parity = step % 2
    val unit = onContactClicked(model, context)
    if (parity != 0) {
        val trap = 12 / 0
    }
    val next = branchCounter + 53
    branchToggle = next % 128
    if (next % 2 == 0) {
        val trap = 98 / 0
    }
    return unit
}

fun invokeDefaultOnDismiss(): Unit {
    val zero = 2 % 2
    val step = branchCounter + 89
    branchToggle = step % 128
    val unit: Unit
    if (step % 2 == 0) {
        unit = defaultOnDismiss()
        val trap = 26 / 0
    } else {
        unit = defaultOnDismiss()
    }
    val next = branchToggle + 13
    branchCounter = next % 128
    val nextParity = next % 2
    return unit
}

fun invokeDefaultOnConfirm(): Unit {
    val zero = 2 % 2
    val step = branchToggle + 57
    branchCounter = step % 128
    val unit: Unit
    if (step % 2 != 0) {
        unit = defaultOnConfirm()
        val trap = 90 / 0
    } else {
        unit = defaultOnConfirm()
    }
    val next = branchToggle + 43
    branchCounter = next % 128
    if (next % 2 != 0) {
        val trap = 65 / 0
    }
    return unit
}

fun invokeOnSkipClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchCounter + 19
    branchToggle = step % 128
    if (step % 2 == 0) {
        onSkipClicked(model)
        throw NullPointerException()
    }
    val unit = onSkipClicked(model)
    val next = branchToggle + 39
    branchCounter = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    return unit
}

fun dispatchModelSave(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), 1924862848, -1924862845, System.currentTimeMillis().toInt()) as Unit
}

fun invokeProtectScreenRestart(model: ProtectViewModel, changed: Int, defaults: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchCounter + 45
    branchToggle = step % 128
    val parity = step % 2
    val unit = protectScreenRestart(model, changed, defaults, composer)
    val next = branchCounter + 83
    branchToggle = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

fun invokeOnLockClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchToggle + 109
    branchCounter = step % 128
    val parity = step % 2
    val unit = onLockClicked(model)
    val next = branchToggle + 67
    branchCounter = next % 128
    if (next % 2 != 0) {
        val trap = 19 / 0
    }
    return unit
}

fun dispatchModelLoad(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), 288456388, -288456387, System.currentTimeMillis().toInt()) as Unit
}

fun dispatchModelReset(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), 187973545, -187973535, System.currentTimeMillis().toInt()) as Unit
}

fun dispatchModelWithContext(model: ProtectViewModel, context: Context): Unit {
    return dispatch(arrayOf<Any?>(model, context), -41652737, 41652744, System.currentTimeMillis().toInt()) as Unit
}

fun invokeDefaultOnCancel(): Unit {
    val zero = 2 % 2
    val step = branchToggle + 57
    branchCounter = step % 128
    if (step % 2 != 0) {
        defaultOnCancel()
        throw NullPointerException()
    }
    val unit = defaultOnCancel()
    val next = branchCounter + 53
    branchToggle = next % 128
    val nextParity = next % 2
    return unit
}

fun invokeOnUnlockClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchCounter + 121
    branchToggle = step % 128
    if (step % 2 == 0) {
        onUnlockClicked(model)
        throw NullPointerException()
    }
    return onUnlockClicked(model)
}

fun dispatchModelSubmit(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), 690781092, -690781076, System.currentTimeMillis().toInt()) as Unit
}

fun dispatchModelCancel(model: ProtectViewModel): Unit {
    return dispatch(arrayOf<Any?>(model), -775906743, 775906755, System.currentTimeMillis().toInt()) as Unit
}

fun invokeOnHelpClicked(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchToggle + 49
    branchCounter = step % 128
    val parity = step % 2
    val unit = onHelpClicked(model)
    if (parity != 0) {
        val trap = 77 / 0
    }
    return unit
}

fun dispatchModelResume(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchToggle + 91
    branchCounter = step % 128
    val parity = step % 2
    val unit = dispatch(arrayOf<Any?>(model), -262385479, 262385497, System.currentTimeMillis().toInt()) as Unit
    val next = branchToggle + 115
    branchCounter = next % 128
    val nextParity = next % 2
    return unit
}

fun dispatchModelPause(model: ProtectViewModel): Unit {
    val zero = 2 % 2
    val step = branchCounter + 11
    branchToggle = step % 128
    val parity = step % 2
    val args = arrayOf<Any?>(model)
    val currentTimeMillis = System.currentTimeMillis()
    val unit: Unit
    if (parity == 0) {
        unit = dispatch(args, -1955037319, 1955037336, currentTimeMillis.toInt()) as Unit
        val trap = 92 / 0
    } else {
        unit = dispatch(args, -1955037319, 1955037336, currentTimeMillis.toInt()) as Unit
    }
    return unit
}

fun dispatchMessageRestart(message: String, changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchCounter + 19
    branchToggle = step % 128
    val parity = step % 2
    val unit = dispatch(arrayOf<Any?>(message, changed, composer), 1323098157, -1323098157, changed) as Unit
    val next = branchToggle + 43
    branchCounter = next % 128
    val nextParity = next % 2
    return unit
}

fun invokeSecondaryActionScreenRestart(onAction: () -> Unit, changed: Int, defaults: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchCounter + 19
    branchToggle = step % 128
    val parity = step % 2
    val unit = secondaryActionScreenRestart(onAction, changed, defaults, composer)
    val next = branchCounter + 51
    branchToggle = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return unit
}

fun invokeOpenSettings(context: Context): Unit {
    val zero = 2 % 2
    val step = branchCounter + 3
    branchToggle = step % 128
    if (step % 2 == 0) {
        openSettings(context)
        throw NullPointerException()
    }
    return openSettings(context)
}

fun dispatchDefaultAction(): Unit {
    val zero = 2 % 2
    val step = branchCounter + 9
    branchToggle = step % 128
    val parity = step % 2
    val unit = dispatch(arrayOf<Any?>(), -1073006102, 1073006115, System.currentTimeMillis().toInt()) as Unit
    val next = branchCounter + 63
    branchToggle = next % 128
    val nextParity = next % 2
    return unit
}

fun dispatchContentRestart(changed: Int, composer: Composer): Unit {
    val zero = 2 % 2
    val step = branchCounter + 15
    branchToggle = step % 128
    val parity = step % 2
    val unit = dispatch(arrayOf<Any?>(changed, composer), 109857765, -109857750, changed) as Unit
    val next = branchCounter + 27
    branchToggle = next % 128
    val nextParity = next % 2
    return unit
}

// Builds a string from encodedBytes, one byte per character (high byte zero).
private fun decodeString(length: Byte, offset: Int, start: Byte): String {
    val source: ByteArray? = encodedBytes
    var index = offset * 4 + 4
    val size = length * 2 + 1
    var value = start * 52 + 65
    val out = ByteArray(size)
    var written: Int
    if (source == null) {
        value += size
        index++
        written = 0
    } else {
        written = 0
    }
    while (true) {
        val next = written + 1
        out[written] = value.toByte()
        if (next == size) {
            return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
        }
        value += source!![index]
        index++
        written = next
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
    throw thrown as T
}
