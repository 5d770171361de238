/*
 * Shows a full-height modal bottom sheet that explains email alerts, with a header close action, a
 * message, the optional address and two buttons. EmailInformationalBottomSheet owns the sheet
 * state and a coroutine scope. It wraps each callback that EmailInformationalHeader and EmailBody
 * receive so the sheet first animates hidden and only then runs the caller's callback. The
 * tertiary button's label is built during composition by decryptString. That function reads
 * characters from a packed table and passes each one through two methods fetched by id through
 * MethodCache, then advances an IndexCursor through a third.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.button.standardbuttons.StandardButton
import com.velberen.gravity.compose.button.utils.ButtonColor
import com.velberen.gravity.compose.button.utils.ButtonType
import com.velberen.gravity.compose.navigation.top.NavigationTop
import com.velberen.gravity.compose.navigation.top.model.NavigationTopBackground
import com.velberen.gravity.compose.navigation.top.model.NavigationTopTitleAlignment
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.credittracker.R
import com.velberen.gravity.icons.R as IconsR
import java.lang.reflect.Method
import java.nio.ByteBuffer
import kotlin.math.sign
import kotlinx.coroutines.launch
import runtime.IndexCursor
import runtime.MethodCache

// Table of encrypted characters read by decryptString.
private val encryptedChars: CharArray = CharArray(1631).also { chars ->
  ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 1631)
}

/**
 * Passed unchanged as the third argument of the second per-character call in decryptString.
 */
private const val STRING_KEY: Long = -7190631193123537359L

private val lookupBytes: ByteArray = byteArrayOf()

// Builds the name of a method that is resolved through MethodCache.
private fun lookupName(length: Int, seed: Int, start: Int): String {
  val table = lookupBytes
  // With length 0 the array has one slot and last is 0, so the loop returns right after its first
  // write and the table is never read.
  var position = 4 - start * 3
  val last = -(length * 2)
  // The single character's code is 117 - seed * 52, so for seed 1 it is 65.
  var value = 117 - seed * 52
  val bytes = ByteArray(1 - length * 2)
  var index = 0
  while (true) {
    // toByte keeps only the low 8 bits, and the 0xFF mask below turns them back into a character
    // in the range 0 to 255.
    bytes[index] = value.toByte()
    if (index == last) {
      return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
    }
    index++
    value -= table[position++]
  }
}

// Invokes the static method cached under the id, resolving it with load on first use.
private inline fun invokeCached(id: Int, vararg args: Any?, load: () -> Any?): Any? {
  try {
    // When find gives null, load supplies the method. A result that is not a Method fails the cast
    // with ClassCastException.
    val method = MethodCache.find(id) ?: load()
    // A null receiver means only static methods can be called this way.
    return (method as Method).invoke(null, *args)
  } catch (e: Throwable) {
    // Reflection wraps the target's exception, so its cause is rethrown to surface the original
    // error, and the throwable itself when there is no cause.
    throw e.cause ?: e
  }
}

// Decodes length characters starting at offset in encryptedChars.
private fun decryptString(key: Char, length: Int, offset: Int): String {
  // The loops below never change cursor.index themselves and advance only through the third cached
  // call, which receives the cursor twice.
  val cursor = IndexCursor()
  val values = LongArray(length)
  cursor.index = 0
  while (cursor.index < length) {
    val position = cursor.index
    val encrypted = encryptedChars[offset + position]
    // The first call takes the raw character code, and its Long result becomes the first argument
    // of the second call together with the position, STRING_KEY and the key's code.
    val unmasked = invokeCached(660603269, encrypted.code) {
      MethodCache.load(
          TextUtils.getOffsetBefore("", 0) + 30,
          771 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
          (android.graphics.Color.red(0) + 38418).toChar(),
          -1012313643,
          false,
          lookupName(0, 0, 0),
          arrayOf<Class<*>>(Integer.TYPE)
      )
    } as Long
    values[position] = invokeCached(-2045371220, unmasked, position.toLong(), STRING_KEY, key.code) {
      MethodCache.load(
          SystemClock.elapsedRealtime().sign + 31,
          TextUtils.getCapsMode("", 0, 0) + 192,
          (65161 - Process.getElapsedCpuTime().sign).toChar(),
          1658801404,
          false,
          "",
          arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
      )
    } as Long
    invokeCached(-1967682321, cursor, cursor) {
      MethodCache.load(
          17 - KeyEvent.normalizeMetaState(0),
          2183 - View.getDefaultSize(0, 0),
          (32848 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
          1853807807,
          false,
          lookupName(0, 1, 0),
          arrayOf<Class<*>>(Any::class.java, Any::class.java)
      )
    }
  }
  // A second pass turns each stored Long into a character. toInt and then toChar keep only the low
  // 16 bits, so 65601 becomes 65.
  val chars = CharArray(length)
  cursor.index = 0
  while (cursor.index < length) {
    chars[cursor.index] = values[cursor.index].toInt().toChar()
    invokeCached(-1967682321, cursor, cursor) {
      MethodCache.load(
          16 - ImageFormat.getBitsPerPixel(0),
          TypedValue.complexToFraction(0, 0f, 0f).sign.toInt() + 2183,
          ((ViewConfiguration.getEdgeSlop() shr 16) + 32849).toChar(),
          1853807807,
          false,
          lookupName(0, 1, 0),
          arrayOf<Class<*>>(Any::class.java, Any::class.java)
      )
    }
  }
  return String(chars)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmailInformationalBottomSheet(
    onSend: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
    emailAddress: String? = null
) {
    // skipPartiallyExpanded opens the sheet fully with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope is tied to this composition, so a pending hide is cancelled if the sheet leaves
    // the composition.
    val backgroundDispatcher = rememberCoroutineScope()
    val showEmailAlertDialog by remember { mutableStateOf(true) }

    // Hides the sheet and runs the callback once hiding has finished.
    fun hideAndThen(callback: () -> Unit) {
        // hide suspends until the closing animation ends, so the callback runs only after it. If
        // hide is cancelled, the callback does not run.
        backgroundDispatcher.launch {
            sheetState.hide()
            callback()
        }
    }

    if (showEmailAlertDialog) {
        MaterialTheme {
            // A swipe or scrim tap calls onSend directly, without going through hideAndThen.
            ModalBottomSheet(
                onDismissRequest = onSend,
                sheetState = sheetState,
                containerColor = Color.White
            ) {
                // The header's close action is routed to onDismiss, while the body's secondary
                // button gets onClose.
                EmailInformationalHeader(onClose = { hideAndThen(onDismiss) })
                EmailBody(
                    onBack = { hideAndThen(onBack) },
                    onClose = { hideAndThen(onClose) },
                    emailAddress = emailAddress
                )
            }
        }
    }
}

@Composable
fun EmailInformationalHeader(onClose: () -> Unit = {}) {
    // The bar has an empty title, no navigation icon, and one action whose click goes to the
    // onClose given here.
    NavigationTop(
        titleContent = {},
        alignment = NavigationTopTitleAlignment.CENTER,
        navigationIcon = null,
        actions = {
            NavIconAction(
                iconRes = IconsR.drawable.read,
                onClick = onClose,
                contentDescription = stringResource(id = R.string.email_informational_close_content_description)
            )
        },
        background = NavigationTopBackground.Default
    )
}

@Composable
fun EmailBody(
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
    emailAddress: String? = null
) {
    // Both sides get spacingLg, converted from the theme's number to dp.
    Column(
        modifier = Modifier.padding(start = GravityTheme.spacing.spacingLg.dp, end = GravityTheme.spacing.spacingLg.dp)
    ) {
        // Content
        Text(
            text = stringResource(id = R.string.email_informational_message),
            modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingLg.dp),
            style = GravityTheme.typography.textStyles.bodyMedium
        )
        // The address the alerts go to, once the account preferences have answered
        if (emailAddress != null) {
            // The address is shown as given. An empty string still produces a Text with its bottom
            // padding.
            Text(
                text = emailAddress,
                modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingLg.dp),
                style = GravityTheme.typography.textStyles.bodyMedium
            )
        }
        // Bottom buttons
        Row(
            modifier = Modifier.padding(bottom = GravityTheme.spacing.spacingMd.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The primary button fills the row's width at a fixed 40dp height and fires onBack,
            // which the sheet wraps so it runs after hiding.
            StandardButton(
                onClick = onBack,
                text = stringResource(id = R.string.email_informational_primary_button),
                modifier = Modifier
                    .height(40.dp)
                    .fillMaxWidth(1f)
                    .testTag(stringResource(id = R.string.email_informational_primary_button_test_tag)),
                buttonType = ButtonType.PRIMARY
            )
        }
        // The label's key, length and offset come from platform calls, so decryptString runs again
        // on every recomposition. intern then returns the canonical instance of the result.
        StandardButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = GravityTheme.spacing.spacingSm.dp)
                .testTag(stringResource(id = R.string.email_informational_secondary_button_test_tag)),
            text = decryptString(
                View.MeasureSpec.getMode(0).toChar(),
                ViewConfiguration.getGlobalActionKeyTimeout().sign + 6,
                TextUtils.indexOf("", '0', 0) + 1387
            ).intern(),
            buttonColor = ButtonColor.DEFAULT,
            buttonType = ButtonType.TERTIARY
        )
    }
}
