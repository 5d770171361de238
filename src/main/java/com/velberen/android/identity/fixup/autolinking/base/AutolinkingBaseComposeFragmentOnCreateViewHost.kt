/*
 * Builds the fragment's compose tree in three nested layers. The host applies the theme from
 * identityTheme(). The theme layer passes the GravityThemeType it receives to resolveTheme. The
 * screen layer fills AutolinkingBaseScreen with nav params, a remembered back handler, the
 * fragment's remembered state and two content slots. Each layer holds only the fragment and builds
 * the next through CoroutineDebuggingKt with a fixed integer.
 */
package com.velberen.android.identity.fixup.autolinking.base

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.CoroutineDebuggingKt
import com.velberen.android.identity.gravity.IdentityGravityThemeProvider
import com.velberen.gravity.compose.theme.GravityThemeType
import com.velberen.gravity.compose.theme.resolveTheme

/**
 * Root content of the fragment's compose view: wraps the screen in the identity Gravity theme.
 */
internal class AutolinkingBaseComposeFragmentOnCreateViewHost(this_: AutolinkingBaseComposeFragment) : Function2<Composer, Int, Unit> {
    private final val this_: AutolinkingBaseComposeFragment

    public override operator fun invoke(p1: Composer, p2: Int) {
        // Skips the whole themed tree when the changed bits equal 2 and the composer is skipping.
        // For example, 2 and 6 qualify, while 0 and 1 do not.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        IdentityGravityThemeProvider(
            this_.identityTheme(),
            CoroutineDebuggingKt(500702375, AutolinkingBaseComposeFragmentOnCreateViewTheme(this_), p1),
            p1,
            48
        )
    }

    init {
        this.this_ = this_
    }
}

internal class AutolinkingBaseComposeFragmentOnCreateViewTheme(
    private val fragment: AutolinkingBaseComposeFragment
) : Function3<GravityThemeType, Composer, Int, Unit> {

    public override operator fun invoke(type: GravityThemeType, composer: Composer, changed: Int) {
        // The caller's changed bits are shifted up three places and masked to 0x70, then 0x180 is
        // set. Changed 2 gives 0x10 or 0x180 = 0x190, and changed 8 gives 0x40 or 0x180 = 0x1C0.
        resolveTheme(
            false,
            type,
            CoroutineDebuggingKt(1152545058, AutolinkingBaseComposeFragmentOnCreateViewScreen(fragment), composer),
            composer,
            ((changed shl 3) and 0x70) or 0x180,
            1
        )
    }
}

internal class AutolinkingBaseComposeFragmentOnCreateViewScreen(
    private val fragment: AutolinkingBaseComposeFragment
) : Function2<Composer, Int, Unit> {

    public override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Nav params are read anew from navParamsProvider on each run and cast, so the provider's
        // result must be a ComposeNavTopParams or the cast throws.
        val navParams: ComposeNavTopParams = fragment.navParamsProvider().invoke() as ComposeNavTopParams
        // Keeps the back handler across recompositions until the fragment changes
        composer.CoroutineDebuggingKt(5004770)
        val fragmentChanged: Boolean = composer.CoroutineDebuggingKt(fragment)
        var onBack: Any? = composer.rememberedValue()
        // A fresh handler is stored only when the fragment check reports a change or the slot
        // still holds Composer.Empty on first composition.
        if (fragmentChanged || onBack === Composer.Empty) {
            onBack = { dismiss(fragment) }
            composer.updateRememberedValue(onBack)
        }
        val backHandler = onBack as () -> Unit
        composer.ICustomTabsCallback_Parcel()
        AutolinkingBaseScreen(
            navParams,
            backHandler,
            fragment.rememberState(composer),
            CoroutineDebuggingKt(155514152, AutolinkingBaseComposeFragmentOnCreateViewScreenContent(fragment), composer),
            CoroutineDebuggingKt(13234311, AutolinkingBaseComposeFragmentOnCreateViewOptionalContent(fragment), composer),
            composer,
            27648,
            0
        )
    }

    private companion object {
        /**
         * Runs the fragment's back action if it has one, then asks the hosting activity to go
         * back. A fragment with no activity only gets the back action.
         */
        fun dismiss(fragment: AutolinkingBaseComposeFragment) {
            val backAction = fragment.backAction()
            backAction?.invoke()
            val activity: Activity? = fragment.activity
            activity?.onBackPressed()
        }
    }
}

internal class AutolinkingBaseComposeFragmentOnCreateViewScreenContent(
    private val fragment: AutolinkingBaseComposeFragment
) : Function2<Composer, Int, Unit> {

    public override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        fragment.ScreenContent(composer, 0)
    }
}

internal class AutolinkingBaseComposeFragmentOnCreateViewOptionalContent(
    private val fragment: AutolinkingBaseComposeFragment
) : Function2<Composer, Int, Unit> {

    public override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The optional slot draws nothing when getOptionalContent returns null.
        val content = AutolinkingBaseComposeFragment.getOptionalContent(fragment)
        content?.invoke(composer, 0)
    }
}
