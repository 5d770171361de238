/*
 * Builds the content of a membership access card column: a padded title, a low-emphasis divider
 * inset on both sides, a description text from a string resource in the body style, and an action
 * row with one button. Control runs from invoke to content, which draws these pieces in order,
 * then on to the companion's membershipButton and buildButtonContent for the button. The
 * action-row lambda is kept in the composer's slot and is rebuilt only when the check on onClick
 * reports true or the slot holds Composer.Empty.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import com.velberen.credittracker.R
import com.velberen.gravity.compose.card.scopes.CardActionButtonScope
import com.velberen.gravity.compose.card.scopes.CardColumnScope
import com.velberen.gravity.compose.divider.DividerEmphasis
import com.velberen.gravity.compose.divider.DividerInset
import com.velberen.gravity.compose.divider.HorizontalDividerKt
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Implementing Function3 lets an instance be passed directly wherever column content is expected.
 * onClick reaches the button only through the cached lambda.
 */
internal class MembershipAccessComposableContent constructor(
    private val onClick: () -> Unit,
) : Function3<CardColumnScope, Composer?, Int, Unit> {
    override fun invoke(p1: CardColumnScope, p2: Composer?, p3: Int) {
        content(p1, p2, p3)
    }

    private fun content(
        it: CardColumnScope,
        composer: Composer?,
        changed: Int,
    ) {
        var changed: Int = changed
        var tmp0_cond: Boolean
        // Bits 2 and 4 of changed are filled in only when neither is set yet: bit 4 if
        // composer.a(it) is true, otherwise bit 2.
        if ((changed and 6) == 0) {
            tmp0_cond = composer!!.a(it)
            changed = changed or if (tmp0_cond) 0x00000004 else 0x00000002
        }
        // The mask 0x13 equals 0x12 only when bits 16 and 2 are set and bit 1 is clear. For
        // example, changed 0x10 with composer.a false becomes 0x12, and then a true
        // MediaBrowserCompatSearchCallback skips all drawing.
        if ((changed and 0x00000013) == 0x00000012) {
            if (composer!!.MediaBrowserCompatSearchCallback()) {
                composer.MediaBrowserCompatMediaItem()
                return
            }
        }
        val tmp1_it: CardColumnScope = it
        val tmp2_Modifier: Modifier.Companion = Modifier
        val tmp3_start: Float = GravityTheme.spacing(composer).standard()
        val tmp5_end: Float = GravityTheme.spacing(composer).standard()
        val tmp4_top: Float = GravityTheme.spacing(composer).titleTop()
        val tmp6_bottom: Float = GravityTheme.spacing(composer).titleBottom()
        // The flag passed on moves bits 1 to 3 of changed up to bits 16 to 18 and adds 0x30. For
        // example, 0x12 shifted by 15 is 0x90000, masked to 0x10000, giving 0x10030.
        it.cardTitle(
            PaddingKt.ArtificialStackFrames(tmp2_Modifier, tmp3_start, tmp4_top, tmp5_end, tmp6_bottom),
            `ComposableSingletons$ProtectComposableKt`.getLambda(
                arrayOf<Any>(), -2078637190, 2078637198,
                System.currentTimeMillis().toInt()) as Function3<*, *, *, *>,
            null,
            null,
            false,
            composer,
            ((changed shl 15) and 0x70000) or 0x30,
            28)
        // The divider sits between the title and the description and uses the fixed flag values
        // 438 and 8.
        HorizontalDividerKt.HorizontalDivider(SizeKt.CoroutineDebuggingKt(Modifier),
            DividerEmphasis.LOW, DividerInset.BOTH, null, composer, 438, 8)
        val tmp8_Text: String = StringResources_androidKt.stringResource(R.string.membership_access_description, composer)
        val tmp7_style: TextStyle =
            GravityTheme.typography(composer).body().style()
        val tmp9_Modifier: Modifier.Companion = Modifier
        TextKt.Text(tmp8_Text,
            PaddingKt.padding(tmp9_Modifier,
                GravityTheme.spacing(composer).standard()),
            0L,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            tmp7_style,
            composer,
            0,
            0,
            131068)
        val tmp10_Modifier: Modifier.Companion = Modifier
        val tmp11_start: Float = GravityTheme.spacing(composer).standard()
        val tmp11_end: Float = GravityTheme.spacing(composer).standard()
        // top keeps its default (mask 2)
        val tmp11_modifier: Modifier = PaddingKt.ArtificialStackFrames(tmp10_Modifier, tmp11_start, 0.0f, tmp11_end,
            GravityTheme.spacing(composer).standard(), 2)
        // The lines up to ICustomTabsCallback_Parcel form a bracketed group. The lambda is stored
        // on first composition, when the slot reads Composer.Empty, or when composer.a(onClick) is
        // true, and otherwise the stored instance is reused.
        composer!!.CoroutineDebuggingKt(5004770)
        val tmp12_rememberedValue: Boolean = composer.a(onClick)
        val tmp13_it: Function0<Unit> = onClick
        var tmp14_it: Any? = composer.MediaBrowserCompatItemReceiver()
        if (tmp12_rememberedValue or (tmp14_it === Composer.Empty)) {
            tmp14_it = { scope: CardActionButtonScope -> membershipButton(tmp13_it, scope) }
            composer.ICustomTabsCallbackStub(tmp14_it)
        }
        val tmp15_it: Function1<CardActionButtonScope, Unit> = tmp14_it as Function1<CardActionButtonScope, Unit>
        composer.ICustomTabsCallback_Parcel()
        // The flag shifts changed by 12 and masks it with 0xe000, so 0x12 yields 0x2000.
        tmp1_it.actionButtons(tmp15_it, tmp11_modifier, null, false, composer, (changed shl 12) and 0xe000, 12)
    }

    internal companion object {
        private fun buildButtonContent(
            onClick: Function0<Unit>,
            it: CardActionButtonScope,
        ) {
            // Wraps MembershipAccessGuardLambda(onClick) in a composable lambda with a fixed key
            // and hands it to the scope's button.
            it.button(ComposableLambdaKt.composableLambdaInstance(-1549767090,
                true,
                MembershipAccessGuardLambda(onClick)))
        }

        /**
         * Public entry used by the cached action-row lambda; it only forwards to
         * buildButtonContent.
         */
        public fun membershipButton(onClick: () -> Unit, it: CardActionButtonScope) {
            buildButtonContent(onClick = onClick, it)
        }
    }
}
