/*
 * Renders two stacked buttons from a FormButtonDecorator: a full-width primary button that sends
 * Submit and can swap its label for a spinner while loading, and a tertiary button that sends
 * Skip. Both go through renderButton, which gets its test tag by running decryptString.
 * decryptString is a 16-round Feistel routine whose key schedule, round function and block advance
 * are Methods fetched through MethodRegistry and called by reflection. methodName builds the names
 * passed to those lookups, and unwrapped rethrows failures of the reflective calls as their cause.
 * Nothing is drawn when the decorator is null.
 */
package com.velberen.credittracker.shared.ui.components.gettoknowyou

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormButtonDecorator
import com.velberen.credittracker.shared.ui.decorator.gettoknowyou.FormButtonLoadingIndicator
import com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou.component.GetToKnowYouFormAction
import java.lang.reflect.Method
import cipher.CipherState
import cipher.MethodRegistry

// Encoded material for reflective method names and cipher keys.
private val methodNameBytes = byteArrayOf()
private val cipherKeys = intArrayOf()

@Composable
internal fun FormButtonSection(
    modifier: Modifier = Modifier,
    decorator: FormButtonDecorator?,
    loading: Boolean = false,
    onAction: (GetToKnowYouFormAction) -> Unit
) {
    // A null decorator renders nothing at all, not even the bottom padding.
    decorator?.let {
        Column(
            modifier = modifier.padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Disabled colors repeat the enabled ones, so the primary button would keep its look
            // if it were disabled; loading and indicator are passed only to this button.
            renderButton(
                modifier = Modifier.fillMaxWidth().height(it.getPrimaryButton().height).padding(
                    it.getPrimaryButton().contentPadding
                ),
                text = it.getPrimaryButton().text,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = it.getPrimaryButton().buttonBackgroundColor,
                    contentColor = it.getPrimaryButton().buttonTextColor,
                    disabledBackgroundColor = it.getPrimaryButton().buttonBackgroundColor,
                    disabledContentColor = it.getPrimaryButton().buttonTextColor,
                ),
                style = it.getPrimaryButton().textStyle,
                shape = it.getPrimaryButton().shape,
                loading = loading,
                indicator = it.getPrimaryButton().buttonLoadingIndicator,
                onClick = { onAction(GetToKnowYouFormAction.Submit) }
            )
            Spacer(modifier = Modifier.height(8.dp))
            // No loading flag is passed, so renderButton's null default makes this button always
            // show its text; only its height is set, not its width or padding.
            renderButton(
                modifier = Modifier.height(it.getTertiaryButton().height),
                text = it.getTertiaryButton().text,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = it.getTertiaryButton().buttonBackgroundColor,
                    contentColor = it.getTertiaryButton().buttonTextColor,
                ),
                style = it.getTertiaryButton().textStyle,
                shape = it.getTertiaryButton().shape,
                onClick = { onAction(GetToKnowYouFormAction.Skip) }
            )
        }
    }
}

@Composable
private fun renderButton(
    modifier: Modifier = Modifier,
    text: String,
    colors: ButtonColors,
    style: TextStyle,
    shape: Shape,
    enabled: Boolean = true,
    loading: Boolean? = null,
    indicator: FormButtonLoadingIndicator? = null,
    onClick: () -> Unit
) {
    // decryptString returns through this one-slot array, and the cast below assumes it stored a
    // String in slot 0.
    val tagHolder = arrayOfNulls<Any>(1)
    // This runs on every recomposition, so the whole cipher, including its reflective lookups, is
    // repeated each time this button is drawn.
    decryptString(16 - (ViewConfiguration.getLongPressTimeout() shr 16), intArrayOf(), tagHolder)
    Button(
        onClick = onClick,
        modifier = modifier.testTag((tagHolder[0] as String).intern()),
        enabled = enabled,
        elevation = null,
        shape = shape,
        colors = colors,
    ) {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // loading is nullable: only true shows the spinner, while false and null show the
            // text. When loading is true but indicator is null, the Box stays empty.
            if (loading == true) {
                if (indicator != null) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(indicator.size).align(indicator.alignment),
                        color = indicator.color,
                        strokeWidth = indicator.strokeWidth
                    )
                }
            } else {
                renderText(text = text, style = style)
            }
        }
    }
}

@Composable
private fun renderText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle
) {
    Text(
        text = text,
        modifier = modifier,
        style = style,
    )
}

// Reflection failures surface as their underlying cause.
private inline fun <T> unwrapped(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Any Throwable with a cause, such as the InvocationTargetException that Method.invoke
        // wraps around an exception thrown by its target, is replaced by that cause; one without a
        // cause is rethrown unchanged.
        throw e.cause ?: e
    }

/**
 * Decrypts [data] block by block and stores the first [length] chars as a string in out[0].
 */
private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
    // state carries index, left and right between this function and the reflective round and
    // advance methods, which receive it as arguments.
    val state = CipherState()
    val block = CharArray(4)
    // Each Int in data holds two 16-bit chars, so the output buffer is twice the size of data.
    val chars = CharArray(data.size * 2)
    // The first pass only decides how many keys are copied from the second one.
    val countedKeys = IntArray(cipherKeys.size)
    for (index in cipherKeys.indices) {
        countedKeys[index] = unwrapped {
            // The Method comes from cachedMethod by id when that returns one. Otherwise loadMethod
            // builds it from arguments computed at run time, a name from methodName and a single
            // Int parameter type. It is then invoked statically with a null receiver.
            val transform = MethodRegistry.cachedMethod(-1091570964) ?: ViewConfiguration.getScrollFriction().let { friction ->
                MethodRegistry.loadMethod(
                    15 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    View.MeasureSpec.getSize(0) + 597,
                    ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 54781).toChar(),
                    1512481468,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (transform as Method).invoke(null, cipherKeys[index]) as Int
        }
    }
    val roundKeys = IntArray(countedKeys.size)
    val transformedKeys = IntArray(cipherKeys.size)
    for (index in cipherKeys.indices) {
        transformedKeys[index] = unwrapped {
            val transform = MethodRegistry.cachedMethod(-1091570964) ?: android.os.Process.getElapsedCpuTime().let { cpuTime ->
                MethodRegistry.loadMethod(
                    (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 14,
                    Color.red(0) + 597,
                    (54782 - (android.os.Process.myPid() shr 22)).toChar(),
                    1512481468,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (transform as Method).invoke(null, cipherKeys[index]) as Int
        }
    }
    // roundKeys is filled with the second pass's results; since countedKeys has the size of
    // cipherKeys, the whole array is copied.
    System.arraycopy(transformedKeys, 0, roundKeys, 0, countedKeys.size)
    state.index = 0
    // data is read two Ints per block, so its size must be even. Nothing in this loop changes
    // state.index, so the loop relies on the advance call at the end of each block to move
    // forward.
    while (state.index < data.size) {
        // For example, data[i] = 0x00410042 gives block[0] = 0x0041 and block[1] = 0x0042, and
        // left becomes 0x00410042 again; the char round trip keeps the Int's bits.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // roundKeys is permuted before the rounds and again after the output, so the keys each
        // block sees depend on these calls.
        CipherState.permuteKeys(roundKeys)
        // Each round XORs left with round key 0 to 15 and mixes it. The reflective round method
        // then gives the new right, and the old right moves into left.
        for (round in 0 until 16) {
            state.left = state.left xor roundKeys[round]
            val mixed = CipherState.mix(state.left)
            val result = unwrapped {
                val roundMethod = MethodRegistry.cachedMethod(-359089511) ?: MethodRegistry.loadMethod(
                    29 - Color.alpha(0),
                    TextUtils.indexOf("", "", 0) + 1754,
                    (-1 - TextUtils.indexOf("", '0')).toChar(),
                    240249545,
                    false,
                    methodName(0, 5, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                )
                (roundMethod as Method).invoke(null, state, mixed, state, state) as Int
            }
            state.left = state.right
            state.right = result
        }
        // Undoes the last round's swap and XORs in keys 16 and 17, so roundKeys must hold at least
        // 18 entries.
        val swapped = state.left
        state.left = state.right
        state.right = swapped
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        // ushr shifts in zeros, so the high char gets exactly the upper 16 bits even when the half
        // is negative.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.permuteKeys(roundKeys)
        // Output lands at positions state.index * 2 through state.index * 2 + 3, matching the two
        // Ints read at state.index.
        chars[state.index * 2] = block[0]
        chars[state.index * 2 + 1] = block[1]
        chars[state.index * 2 + 2] = block[2]
        chars[state.index * 2 + 3] = block[3]
        unwrapped {
            val advanceMethod = MethodRegistry.cachedMethod(-2047896294) ?: MethodRegistry.loadMethod(
                TextUtils.lastIndexOf("", '0', 0, 0) + 25,
                TextUtils.getTrimmedLength("") + 914,
                (TextUtils.lastIndexOf("", '0', 0) + 51743).toChar(),
                1629930826,
                false,
                methodName(0, 6, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (advanceMethod as Method).invoke(null, state, state)
        }
    }
    // length must not exceed chars.size, and only that prefix becomes the string.
    out[0] = String(chars, 0, length)
}

// Rebuilds a reflective method name from methodNameBytes.
private fun methodName(seed: Int, offset: Int, position: Int): String {
    // result holds seed * 3 + 1 bytes. The first byte is offset + 110, and each later one adds the
    // next methodNameBytes delta, starting at index position * 4 + 4. With seed 0, as in every
    // call here, the loop returns on its first pass with a single byte of value offset + 110, such
    // as 115 for offset 5.
    val last = seed * 3
    var index = position * 4 + 4
    var value = offset + 110
    val result = ByteArray(last + 1)
    var pos = -1
    while (true) {
        pos++
        result[pos] = value.toByte()
        if (pos == last) {
            // Masking with 0xff maps each byte to a char code from 0 to 255, so a value that
            // wrapped past 127 still gives its unsigned code.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        value += methodNameBytes[index]
        index++
    }
}
