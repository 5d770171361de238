/*
 * Shows one of two dialogs whose action button opens a browser. One is a support page whose URL
 * comes from a string resource. The other is a forgot-password page whose URL ForgotsUtils builds
 * from the default locale and the given config. Both public methods go through dispatch, which
 * picks the page from the sum of two constants. Each page method reads and rewrites the shared
 * companion counters around its dialog call and returns null.
 */
package com.velberen.android.identity.signin.ui.supportcontent

import android.content.Context
import com.velberen.android.identity.signin.LegacyForgotsClientConfig
import com.velberen.android.identity.signin.ui.AnalyticsFeatureName
import com.velberen.android.identity.signin.ui.ErrorDialogUtils
import com.velberen.android.identity.signin.ui.ErrorDialogUtilsImpl
import com.velberen.android.identity.signin.ui.R
import com.velberen.android.identity.signin.ui.internal.ForgotsUtils
import java.util.Locale

/**
 * Just a utility to show forgot password or support panels
 */
internal class SupportContentUtils(
    private val errorDialogUtils: ErrorDialogUtilsImpl,
    private val context: Context,
    private val analyticsFeatureName: AnalyticsFeatureName
) {

    fun showSupportPanel() {
        // dispatch computes 1173458939 + (-1173458939) = 0, which is not 1, so the support page is
        // shown; the identity hash only feeds the salt, which cancels out.
        dispatch(arrayOf<Any?>(this), 1173458939, -1173458939, System.identityHashCode(this))
    }

    fun showForgotsPanel(config: LegacyForgotsClientConfig) {
        // Here the sum is 613847330 + (-613847329) = 1, so dispatch routes to showForgotsContent,
        // with the config at index 1.
        dispatch(arrayOf<Any?>(this, config), 613847330, -613847329, System.identityHashCode(this))
    }

    companion object {
        // Control-flow counters shared by the dialog helpers.
        private var flowCounterA = 1
        /**
         * Across both page methods flowCounterA stays odd and flowCounterB even, starting from 1
         * and 0, so none of the parity-guarded throws in those methods is reached.
         */
        private var flowCounterB = 0

        // Routes to the support page when first + second != 1, otherwise to the forgots page.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? {
            // Each weighted term is a bitwise function of first, second and salt, and checked over
            // every bit combination the total equals first + second for any salt; for example bits
            // first = 1, second = 1 give 367 + 367 - 366 - 366 + 0 = 2.
            val notSecond = second.inv()
            return if (first * 367 + second * 367 + (first or second) * -366 +
                ((notSecond or salt).inv() or first) * -366 +
                ((first or notSecond or salt).inv() or (second or first.inv()).inv()) * 366 != 1
            ) showSupportContentPage(args) else showForgotsContent(args)
        }

        @JvmStatic
        private fun showSupportContentPage(args: Array<Any?>): Any? {
            val supportContentUtils = args[0] as SupportContentUtils
            val start = flowCounterB
            // (x or y) * 2 - (x xor y) equals x + y, so flowCounterA becomes flowCounterB + 1; the
            // later steps use the same identity to add 25, 87 and 109.
            val first = ((start or 1) shl 1) - (start xor 1)
            flowCounterA = first % 128
            val forgotsRequestUrl =
                supportContentUtils.context.getString(R.string.MediaBrowserCompatMediaItem1)
            val current = flowCounterA
            val second = ((current or 0x19) shl 1) - ((current.inv() and 0x19) or (current and 0x19.inv()))
            flowCounterB = second % 128
            // With flowCounterB even on entry, second = B + 26 is even; for example B = 0 gives A
            // = 1 and second = 26, so this throw is skipped.
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            val errorDialog = supportContentUtils.errorDialogUtils
            val buttonText =
                supportContentUtils.context.getString(R.string.MediaControllerCompatMediaControllerImplApi21)
            val low3 = flowCounterB and 0x57
            val high3 = -(-((flowCounterB xor 0x57) or low3))
            val third = ((low3 or high3) shl 1) - (high3 xor low3)
            flowCounterA = third % 128
            if (third % 2 == 0) {
                throw NullPointerException()
            }
            val openBrowserBehavior = ErrorDialogUtils.ActionButtonBehavior.OpenBrowser(
                forgotsRequestUrl,
            )
            val counter = flowCounterB
            val low4 = counter and 0x6d
            val rest4 = (counter or 0x6d) and low4.inv()
            val carry4 = -(-(low4 shl 1))
            val fourth = ((rest4 or carry4) shl 1) - (rest4 xor carry4)
            flowCounterA = fourth % 128
            if (fourth % 2 == 0) {
                throw NullPointerException()
            }
            errorDialog.showApiError(
                errorMessage = buttonText,
                errorIcon = com.velberen.gravity.spot.illustrations.R.drawable.ActivityResultCompanion,
                errorTitle = R.string.MediaDescriptionCompatApi23,
                description = R.string.MediaControllerCompatPlaybackInfo,
                actionButtonType = openBrowserBehavior,
                analyticsFeatureName = supportContentUtils.analyticsFeatureName
            )

            // Both sides of the final comparison come only from this instance's identity hash and
            // fixed constants, combined with the same add-by-or-and-xor identities; the method
            // throws when left is not greater than the right-hand value.
            val hash = System.identityHashCode(supportContentUtils)
            val xorA = 0x616d55ab xor hash
            val andA = 0x616d55ab and hash
            val notOrA = ((andA and xorA) or (xorA xor andA)).inv()
            val scaled = -1333990644 - (-(-(((notOrA and 0x1090aa04) or (0x1090aa04 xor notOrA)) * -283))).inv()
            val doubled = scaled.inv() + (scaled shl 1)
            val maskLow = doubled and 0xc48b38e
            val maskHigh = -(-((doubled xor 0xc48b38e) or maskLow))
            val sumA = (maskLow and maskHigh) + (maskHigh or maskLow)
            val blend = (hash.inv() and 0x71fdffaf) or (-0x71fdffb0 and hash)
            val blendMask = hash and 0x71fdffaf
            val termB = ((blendMask and blend) or (blend xor blendMask)).inv() * 283
            val sumXor = sumA xor termB
            val sumCarry = (termB and sumA) shl 1
            val left = (sumXor xor sumCarry) + ((sumCarry and sumXor) shl 1)

            val hash2 = System.identityHashCode(supportContentUtils)
            val xorC = 0x26611857 xor hash2
            val andC = 0x26611857 and hash2
            val orC = (andC and xorC) or (xorC xor andC)
            val termC = -386371081 + (((orC or orC.inv()) and orC.inv()) or 0x4190a200) * -140
            val andD = 0x67f1ba57 and hash2
            val termD = -(-((((0x67f1ba57 or hash2) and andD.inv()) or andD).inv() * 70))
            val orCD = termC or termD
            val shiftedCD = orCD shl 1
            val negCD = -((termD and termC).inv() and orCD)
            val sumCD = ((shiftedCD or negCD) shl 1) - (negCD xor shiftedCD)
            val xorE = 0x41d1a246 xor hash2
            val andE = hash2 and 0x41d1a246
            val orE = (andE and xorE) or (xorE xor andE)
            val notOrE = (orE or orE.inv()) and orE.inv()
            val xorF = 0x67b0ba11 xor notOrE
            val andF = notOrE and 0x67b0ba11
            val termE = -(-(((andF and xorF) or (xorF xor andF)) * 70))
            val sumShift = ((sumCD xor termE) or (sumCD and termE)) shl 1
            val diff = -((termE and sumCD.inv()) or (termE.inv() and sumCD))
            if (left <= (sumShift and diff) + (diff or sumShift)) {
                throw NullPointerException()
            }
            return null
        }

        @JvmStatic
        private fun showForgotsContent(args: Array<Any?>): Any? {
            // args[0] must be the SupportContentUtils instance and args[1] a
            // LegacyForgotsClientConfig, as showForgotsPanel passes; other types fail these casts.
            val supportContentUtils: SupportContentUtils = args[0] as SupportContentUtils
            val legacyForgotsClientConfig = args[1] as LegacyForgotsClientConfig
            val start = flowCounterA
            val low1 = start and 0x1b
            val high1 = -(-((start xor 0x1b) or low1))
            val first = ((low1 or high1) shl 1) - (high1 xor low1)
            flowCounterB = first % 128
            // The default locale's toString form, such as en_US, is the language tag handed to
            // ForgotsUtils.buildUrl.
            val langTag: String = Locale.getDefault().toString()
            val current = flowCounterB
            val second = ((current or 0x6a) shl 1) - (current xor 0x6a) - 1
            flowCounterA = second % 128
            // B = A + 27 is even because A is odd, so second = B + 105 is odd and the extra
            // buildUrl call and throw are skipped; for example A = 1 gives B = 28 and second =
            // 133.
            if (second % 2 == 0) {
                ForgotsUtils.buildUrl(langTag, legacyForgotsClientConfig)
                throw NullPointerException()
            }
            val forgotsRequestUrl = ForgotsUtils.buildUrl(
                langTag,
                legacyForgotsClientConfig
            )
            // Adding the and and the or of two values gives their sum, so third is flowCounterB +
            // 119, odd while flowCounterB is even.
            val third = (flowCounterB and 0x77) + (flowCounterB or 0x77)
            flowCounterA = third % 128
            val errorDialog = supportContentUtils.errorDialogUtils
            val errorMessage =
                supportContentUtils.context.getString(R.string.MediaBrowserCompatApi23ItemCallbackProxy)
            if (third % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val openBrowserBehavior = ErrorDialogUtils.ActionButtonBehavior.OpenBrowser(forgotsRequestUrl)
            val counter = flowCounterB
            // ~x is -x - 1, so this sets flowCounterA to flowCounterB + 39; two lines later it is
            // overwritten with flowCounterB + 79 before the dialog.
            flowCounterA = (-2 - (((counter or 0x28) shl 1) - (counter xor 0x28)).inv()) % 128
            val analytics = supportContentUtils.analyticsFeatureName
            flowCounterA = ((counter xor 0x4f) + ((counter and 0x4f) shl 1)) % 128
            errorDialog.showApiError(
                errorMessage = errorMessage,
                errorIcon = com.velberen.gravity.spot.illustrations.R.drawable.remove,
                errorTitle = R.string.MediaDescriptionCompatBuilder,
                description = R.string.MediaDescriptionCompatBuilder,
                actionButtonType = openBrowserBehavior,
                analyticsFeatureName = analytics
            )
            val last = flowCounterA
            val low = last and 0x1f
            val high = -(-(last or 0x1f))
            // Adds 31 to flowCounterA, so flowCounterB leaves as its entry value plus 110 mod 128;
            // for example 28 becomes 10.
            flowCounterB = (((low or high) shl 1) - (high xor low)) % 128
            return null
        }
    }
}
