/*
 * Builds the top app bar for a ComposeView from a TopNavigationViewModel and passes the bar's view
 * state into the shared NavigationTop composable. setTopNavigationContent owns the scroll state
 * and collects the view model's state, and TopNavigationComponent maps that state onto
 * NavigationTop's parameters. The bar's test tag is not a literal: decodeString rebuilds it at
 * runtime from a character table, decoding that table through methods found by reflection and
 * cached in MethodCache. decodeName supplies the names of those methods, built from nameData.
 */
package com.velberen.credittracker.shared.ui.components

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.shared.ui.viewmodel.topnavigation.TopNavigationViewModel
import com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component.TopNavigationViewState
import com.velberen.gravity.compose.navigation.top.NavigationTop
import runtime.CipherState
import runtime.MethodCache
import java.lang.reflect.Method

// Data used to rebuild the names of the reflectively resolved decoding methods.
private val nameData = byteArrayOf()

// Encoded character table of the string cipher and its encoded row width.
private val cipherTable = charArrayOf()
private const val encodedTableWidth = '\ucfcd'

/**
 * The app bar state is remembered inside setContent, so it survives recomposition but is created
 * again whenever setContent is called on the same view again.
 */
fun setTopNavigationContent(view: ComposeView, viewModel: TopNavigationViewModel) {
    view.setContent {
        val topAppBarState = rememberTopAppBarState()
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topAppBarState)
        // collectAsState subscribes to the view model's state flow, so each new
        // TopNavigationViewState recomposes TopNavigationComponent with that state.
        val viewState by viewModel.state.collectAsState()
        TopNavigationComponent(topNavigationState = viewState, topBarBehavior = scrollBehavior)
    }
}

@Composable
fun TopNavigationComponent(
    topNavigationState: TopNavigationViewState,
    topBarBehavior: TopAppBarScrollBehavior,
) {
    // decodeString has no return value and writes its result into slot 0 of this one-element
    // array.
    val tagHolder = arrayOfNulls<Any>(1)
    decodeString(
        (ViewConfiguration.getJumpTapTimeout() shr 16) + 14,
        (66 - MotionEvent.axisFromString("")).toByte(),
        charArrayOf(),
        tagHolder,
    )
    // The cast assumes decodeString filled slot 0, which it does as its last step; if decoding
    // throws, the composable throws too and no tag is set.
    val modifier = Modifier.testTag((tagHolder[0] as String).intern())
    val backgroundColor = topNavigationState.background()
    val navigationTitleAlignment = topNavigationState.alignment()

    NavigationTop(
        titleContent = topNavigationState.titleContent(),
        modifier = modifier,
        alignment = navigationTitleAlignment,
        navigationIcon = if (topNavigationState.isVisible())
            topNavigationState.actionContent()
        else
            null,
        actions = topNavigationState.trailingActionContent(),
        background = backgroundColor,
        behavior = topBarBehavior,
        insets = WindowInsets(0.dp),
    )
}

// Decrypts an encoded string with a digraph substitution over the cipher table; the result is stored in out[0].
private fun decodeString(length: Int, shift: Byte, encoded: CharArray, out: Array<Any?>) {
    val objectType: Class<*> = Any::class.java
    val intType: Class<*> = Int::class.javaPrimitiveType!!
    val cipher = CipherState()

    // Each entry of the stored table is turned into a table character by a reflected static method
    // that takes an Int. The method is looked up by key in MethodCache and is resolved and named
    // through decodeName only when the cache has no entry for that key.
    val encodedTable = cipherTable
    val table = CharArray(encodedTable.size)
    for (index in encodedTable.indices) {
        table[index] = try {
            val args = arrayOf<Any?>(encodedTable[index].code)
            var method = MethodCache.lookup(-1302920988)
            if (method == null) {
                val nameSeed = (nameData[3] - 1).toByte()
                method = MethodCache.resolve(
                    KeyEvent.getDeadChar(0, 0) + 41,
                    1218 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    TextUtils.indexOf("", "").toChar(),
                    1453215924,
                    false,
                    decodeName(nameSeed, nameSeed.toShort(), nameSeed.toInt()),
                    arrayOf(intType),
                )
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps an exception thrown by the target method in
            // InvocationTargetException, so the cause is rethrown to surface the original error;
            // other failures are rethrown as they are.
            throw e.cause ?: e
        }
    }

    // The row width is decoded by the same reflected method (same cache key) as the table
    // characters, and its char code is used as the column count.
    val width = try {
        val args = arrayOf<Any?>(encodedTableWidth.code)
        var method = MethodCache.lookup(-1302920988)
        if (method == null) {
            val nameSeed = (nameData[3] - 1).toByte()
            method = MethodCache.resolve(
                TextUtils.getCapsMode("", 0, 0) + 41,
                Color.red(0) + 1218,
                View.MeasureSpec.getSize(0).toChar(),
                1453215924,
                false,
                decodeName(nameSeed, nameSeed.toShort(), nameSeed.toInt()),
                arrayOf(intType),
            )
        }
        ((method as Method).invoke(null, *args) as Char).code
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    val decoded = CharArray(length)
    val pairedLength: Int
    // With an odd length the last character has no partner, so it is decoded on its own by
    // subtracting shift from its code; for example, length 7 leaves indices 0 to 5 for pairs and
    // decodes index 6 alone.
    if (length % 2 != 0) {
        pairedLength = length - 1
        decoded[pairedLength] = (encoded[pairedLength].code - shift).toChar()
    } else {
        pairedLength = length
    }
    if (pairedLength > 1) {
        cipher.position = 0
        // Characters are decoded two at a time, and the pair position is kept in the shared
        // CipherState so that the reflected helpers can read it.
        while (cipher.position < pairedLength) {
            cipher.firstChar = encoded[cipher.position]
            cipher.secondChar = encoded[cipher.position + 1]
            // A pair of two equal characters is not looked up in the table; each character is only
            // shifted back by shift.
            if (cipher.firstChar == cipher.secondChar) {
                decoded[cipher.position] = (cipher.firstChar.code - shift).toChar()
                decoded[cipher.position + 1] = (cipher.secondChar.code - shift).toChar()
            } else {
                // A reflected helper receives the cipher state and the width and returns an Int.
                // The branch below depends on whether that result equals the second character's
                // column.
                val resolvedColumn = try {
                    val args = arrayOf<Any?>(
                        cipher, cipher, width, cipher, cipher, width, cipher,
                        cipher, width, cipher, cipher, width, cipher,
                    )
                    var method = MethodCache.lookup(655524774)
                    if (method == null) {
                        val nameSeed = (nameData[3] - 1).toByte()
                        method = MethodCache.resolve(
                            23 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            View.resolveSize(0, 0) + 1926,
                            (4344 - MotionEvent.axisFromString("")).toChar(),
                            -1009003530,
                            false,
                            decodeName(nameSeed, nameSeed.toShort(), (nameSeed + 3).toByte().toInt()),
                            arrayOf(
                                objectType, objectType, intType, objectType, objectType, intType, objectType,
                                objectType, intType, objectType, objectType, intType, objectType,
                            ),
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // When the helper's result matches the second column, a further reflected call
                // gives the table index for the first character, while the second character's
                // index comes from its own row and column.
                if (resolvedColumn == cipher.secondColumn) {
                    val shiftedIndex = try {
                        val args = arrayOf<Any?>(
                            cipher, cipher, width, width, cipher, cipher,
                            width, width, cipher, width, cipher,
                        )
                        var method = MethodCache.lookup(41266691)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val nameSeed = (nameData[3] - 1).toByte()
                            method = MethodCache.resolve(
                                68 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                android.os.Process.getGidForName("") + 1151,
                                (41096 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                                -423821741,
                                false,
                                decodeName(nameSeed, nameSeed.toShort(), nameData.size.toByte().toInt()),
                                arrayOf(
                                    objectType, objectType, intType, intType, objectType, objectType,
                                    intType, intType, objectType, intType, objectType,
                                ),
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Table indices are row-major: with width 5, row 2 and column 3 give index 13.
                    val secondIndex = cipher.secondRow * width + cipher.secondColumn
                    decoded[cipher.position] = table[shiftedIndex]
                    decoded[cipher.position + 1] = table[secondIndex]
                } else if (cipher.firstRow == cipher.secondRow) {
                    // When both characters are in the same row, each column moves one step left
                    // and wraps: with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                    cipher.firstColumn = (cipher.firstColumn + width - 1) % width
                    cipher.secondColumn = (cipher.secondColumn + width - 1) % width
                    val firstIndex = cipher.firstRow * width + cipher.firstColumn
                    val secondIndex = cipher.secondRow * width + cipher.secondColumn
                    decoded[cipher.position] = table[firstIndex]
                    decoded[cipher.position + 1] = table[secondIndex]
                } else {
                    // Otherwise the two characters swap columns and keep their rows, so the first
                    // decoded character is read at (firstRow, secondColumn) and the second at
                    // (secondRow, firstColumn).
                    val firstIndex = cipher.firstRow * width + cipher.secondColumn
                    val secondIndex = cipher.secondRow * width + cipher.firstColumn
                    decoded[cipher.position] = table[firstIndex]
                    decoded[cipher.position + 1] = table[secondIndex]
                }
            }
            // Moving two positions keeps the loop on pair boundaries; because pairedLength is
            // even, position + 1 never goes past the pairs.
            cipher.position += 2
        }
    }
    // After the table step, every character, including an odd trailing one, is XORed with the same
    // fixed 16-bit mask.
    for (index in 0 until length) {
        decoded[index] = (decoded[index].code xor 0x359a).toChar()
    }
    // The result is returned only through the caller's holder array.
    out[0] = String(decoded)
}

// Rebuilds a method name from nameData as a Latin-1 string.
private fun decodeName(lengthSeed: Byte, indexSeed: Short, valueSeed: Int): String {
    // The length is derived from the first seed: a seed of -2 gives 1 - (-2 * 3) = 7 characters.
    val length = 1 - lengthSeed * 3
    val data = nameData
    // The first output byte is valueSeed * 2 + 113, and reading starts at indexSeed * 2 + 4 in
    // nameData; a valueSeed of 5 gives a first byte of 123.
    var value = valueSeed * 2 + 113
    var index = indexSeed * 2 + 4
    val result = ByteArray(length)
    result[0] = value.toByte()
    var position = 1
    // Each later byte is the running value minus the next nameData byte, so each step moves the
    // value by a difference and does not store the character itself.
    while (position != length) {
        val step = data[index]
        index++
        value -= step
        result[position++] = value.toByte()
    }
    // Masking with 0xff maps each byte to the char code 0–255, so negative bytes become Latin-1
    // characters and not negative codes.
    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
}
