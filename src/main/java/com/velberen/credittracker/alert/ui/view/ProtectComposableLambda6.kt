/*
 * Supplies the body of a composable table-row status label. invoke passes the scope, composer and
 * change bits to Content. Content adds whether the scope changed and skips when Compose has
 * nothing to redraw. Otherwise it shows a string resource and a drawable icon at PRIMARY rank, and
 * both are read through the composer.
 */
package com.velberen.credittracker.alert.ui.view

import android.media.AudioTrack
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.res.painterResource
import com.velberen.gravity.compose.tablerow.label.StatusLabelRank
import com.velberen.gravity.compose.tablerow.label.TableRowStatusLabelScope
import kotlin.jvm.functions.Function3

internal object ProtectComposableLambda6 : Function3<TableRowStatusLabelScope, Composer, Int, Unit> {
    private var flagA: Boolean = false
    private var flagB: Boolean = false

    private var stateCounter: Int = 1
    private var stateLast: Int = 0

    private var emptyChars = charArrayOf()
    private var magic: Int = 0

    init {
        initialize()
        val step = stateCounter + 75
        stateLast = step % 128
        if (step % 2 != 0) throw NullPointerException()
    }

    private fun initialize() {
        emptyChars = charArrayOf()
        magic = 1089839199
        flagB = true
        flagA = true
    }

    override fun invoke(p1: TableRowStatusLabelScope, p2: Composer, p3: Int) {
        stateLast = (stateCounter + 119) % 128
        Content(p1, p2, p3)
        val step = stateCounter + 73
        stateLast = step % 128
        if (step % 2 != 0) throw NullPointerException()
    }

    private fun Content(
        scope: TableRowStatusLabelScope,
        composer: Composer,
        key: Int
    ) {
        stateLast = (stateCounter + 61) % 128
        AudioTrack.getMaxVolume()

        // If bit 0x2 or 0x4 of key is already set, the caller has reported whether scope changed,
        // so key is kept as it is. Otherwise the composer is asked: changed is used while bit 0x8
        // is clear and changedInstance once it is set. The result adds 0x4 when the scope changed
        // and 0x2 when it did not.
        val flagsCopy = if (
            (key and 6) != 0
        ) {
            key
        } else {
            val changedFlag = if (
                if ((key and 0x8) == 0) composer.changed(scope) else composer.changedInstance(scope)
            ) {
                stateLast = (stateCounter + 45) % 128
                0x4
            } else {
                0x2
            }
            stateLast = (stateCounter + 29) % 128
            key or changedFlag
        }

        // Skipping needs bits 0x10 and 0x2 set and bit 0x1 clear. For example, key 0x10 with an
        // unchanged scope gives 0x12, which equals 18 and skips if the composer allows it; 0x14
        // does not match, so the label is recomposed.
        if (
            (flagsCopy and 0x13) == 18 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
            val step = stateCounter + 13
            stateLast = step % 128
            if (step % 2 != 0) throw NullPointerException()
            return
        }

        // The string resource id and the composer go to this call, and its result becomes the
        // label text.
        val resolvedStr = StringResources_androidKt.CoroutineDebuggingKt(
            com.velberen.credittracker.R.string.statusLabelText,
            composer
        )
        val resolvedVector = painterResource(
            com.velberen.gravity.icons.R.drawable.iconResource,
            composer,
            0x0
        )
        val rank = StatusLabelRank.PRIMARY
        // Shifts change bits 0x2 to 0x8 up to 0x10000 to 0x40000 and drops the rest. For example,
        // 0x14 shl 15 is 0xa0000, which masks to 0x20000.
        val shiftByFlags = ((flagsCopy shl 15) and 0x70000)
        val composerRef = composer
        val keyConst = 0x0
        val flagVar = 0x12

        scope.invokeStatusLabelRes(
            resolvedStr,
            null,
            resolvedVector,
            rank,
            keyConst,
            composerRef,
            shiftByFlags or 0xe00,
            flagVar
        )
    }
}
