/*
 * Draws the title text of a card when invoked with a card-title scope, a Composer and an Int of
 * change flags. invoke casts the arguments and calls renderTitle. renderTitle records whether the
 * scope changed as bit 4 or 2, and lets the composer skip when the masked flags equal 18.
 * Otherwise it reads the protect_card_title string through the composer and passes it to the
 * scope's renderTitle. The flowCounter and flowIndex counters persist across calls and are seeded
 * by init.
 */
package com.velberen.credittracker.alert.ui.view

import android.text.TextUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import com.velberen.credittracker.R
import com.velberen.gravity.compose.card.scopes.CardTitleTextScope
import kotlin.jvm.internal.Intrinsics

internal object ProtectComposableLambda4 : Function3<Any?, Any?, Any?, Any?> {

    private var flowIndex = 0

    // Set once during class initialization and not read here.
    private var tokenSeed: Long = 0L
    private var flowCounter = 0

    init {
        flowCounter = 1
        initTokenSeed()
        val step = flowIndex + 3
        flowCounter = step % 128
        if (step % 2 == 0) {
            val quotient = 95 / 0
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val zero = 2 % 2
        val step = flowIndex + 59
        flowCounter = step % 128
        val parity = step % 2
        renderTitle(p1 as CardTitleTextScope, p2 as Composer, (p3 as Number).toInt())
        val unit = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        return unit
    }

    private fun renderTitle(scope: CardTitleTextScope, composer: Composer, changed: Int) {
        var flags = changed
        val zero = 2 % 2
        val step = flowIndex + 19
        flowCounter = step % 128
        val skipCheck: Boolean
        // Step is derived from flowIndex, which only the bit-8 branch and the skip path change. On
        // the first call 0 plus 19 is 19, which is odd, so mask 6 applies. Under mask 0x3b the
        // value 8 alone already counts as known and skips the composer query.
        if (step % 2 == 0) {
            Intrinsics.ICustomTabsCallback(
                arrayOf<Any>(scope, ""), 904977976, -904977975,
                System.currentTimeMillis().toInt()
            )
            TextUtils.getOffsetAfter("", 0)
            skipCheck = (flags and 0x3b) != 0
        } else {
            Intrinsics.ICustomTabsCallback(
                arrayOf<Any>(scope, ""), 904977976, -904977975,
                System.currentTimeMillis().toInt()
            )
            TextUtils.getOffsetAfter("", 0)
            skipCheck = (flags and 6) != 0
        }
        if (!skipCheck) {
            val isChanged: Boolean
            if ((flags and 8) == 0) {
                isChanged = composer.a(scope)
            } else {
                isChanged = composer.CoroutineDebuggingKt(scope)
                val checkStep = flowCounter + 75
                flowIndex = checkStep % 128
                val checkParity = checkStep % 2
            }
            // Marks the scope argument as changed (4) or unchanged (2).
            flags = flags or (if (isChanged) 4 else 2)
        }
        if ((flags and 0x13) == 18) {
            val skipStep = flowIndex + 75
            flowCounter = skipStep % 128
            val skipParity = skipStep % 2
            if (composer.MediaBrowserCompatSearchCallback()) {
                val endStep = flowCounter + 115
                flowIndex = endStep % 128
                val endParity = endStep % 2
                composer.MediaBrowserCompatMediaItem()
                if (endParity != 0) {
                    throw NullPointerException()
                }
                return
            }
        }
        val label: String = StringResources_androidKt.CoroutineDebuggingKt(R.string.protect_card_title, composer)
        val stability = CardTitleTextScope.STABILITY_FLAGS
        // Shifting left by 12 moves the scope bits 2, 4 and 8 to 0x2000, 0x4000 and 0x8000, and
        // the 0xe000 mask keeps only those. For flags 4 the value passed is 0x4000. The other
        // three optional arguments are null, and the last argument is 13.
        scope.renderTitle(null, label, null, null, composer, (flags shl 12) and 0xe000, 13)
    }

    internal fun initTokenSeed() {
        tokenSeed = 150077923119428191L
    }
}
