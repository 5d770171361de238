/*
 * Shows a full-screen error for the GovId flow and ends the flow with a result that matches the
 * error. Each activity member packs its receiver and arguments into an array and calls the
 * companion's dispatch, which picks a private helper from an integer computed out of three keys.
 * Those helpers in turn call dispatch under the keys of other members, so control keeps passing
 * through that one switch. On creation the screen sets its layout, then configures header, button,
 * background and icon in that order; the button posts a Proceed intention, and an Exit side effect
 * delivers selfieResult. The Args read once from the intent carry the error, which picks the
 * message, illustration, analytics action, back behaviour and result, while static counters
 * stepped modulo 128 choose between branches by parity.
 */
package com.velberen.android.identity.govid.ui.mvi.error

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.TypedValue
import com.velberen.android.identity.analytics.internal.IdentityAnalytic.Action
import com.velberen.android.identity.govid.analytics.AnalyticConstants.Expired
import com.velberen.android.identity.govid.analytics.AnalyticConstants.ExpiredPolicyProcessId
import com.velberen.android.identity.govid.analytics.AnalyticConstants.ExpiredReferenceId
import com.velberen.android.identity.govid.analytics.AnalyticConstants.ExpiredToken
import com.velberen.android.identity.govid.analytics.AnalyticConstants.FailedId
import com.velberen.android.identity.govid.analytics.AnalyticConstants.MaxAttempts
import com.velberen.android.identity.govid.analytics.AnalyticConstants.NeedBetterBack
import com.velberen.android.identity.govid.analytics.AnalyticConstants.NeedBetterFront
import com.velberen.android.identity.govid.analytics.AnalyticConstants.NeedBetterImages
import com.velberen.android.identity.govid.analytics.AnalyticConstants.NeedBetterSelfie
import com.velberen.android.identity.govid.analytics.AnalyticConstants.TerminalErrorForceExit
import com.velberen.android.identity.govid.models.GovIdError.Fullscreen
import com.velberen.android.identity.govid.ids.R as IdsR
import kotlinx.parcelize.Parcelize
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.api.GovIdSelfieResult
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.govid.ui.Graph
import com.velberen.android.identity.govid.ui.mvi.base.gi.ActivityLauncher
import com.velberen.android.identity.govid.ui.mvi.base.gi.BackBehavior
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.gravity.spot.illustrations.SpotIllustration
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope

/**
 * The lazy fields below are filled on first read, so args, page, action and the three views are
 * resolved only when a helper first asks for them and are then reused for the life of the
 * instance.
 */
class ErrorActivity : GovIdActivity<ErrorIntention, ErrorViewState, ErrorSideEffect>() {

    // <editor-fold desc="Initialization" defaultstate="collapsed">
    private val args: Lazy<Args?> = lazy { createArgs(this) }
    /**
     * Built by createPage through dispatch and cached by lazy after the first successful read;
     * pageOf hands back this cached value, which may be null.
     */
    private val screenPage: Lazy<IdentityAnalytic.Page?> = lazy { createPage(this) }
    /**
     * Filled by createAction the same way; actionOf returns the cached value, and loadActionImpl
     * forwards under createAction's keys.
     */
    private val action: Lazy<IdentityAnalytic.Action?> = lazy { createAction(this) }
    // </editor-fold>

    // <editor-fold desc="Root Views" defaultstate="collapsed">
    private val button: Lazy<Button> = bindView(com.velberen.android.identity.govid.ids.R.id.ICustomTabsCallbackStub)
    /**
     * Unlike the button, the title and icon ids come from the govid.ui R class; updateLayoutImpl,
     * textOf, iconOf and buttonOf read these three lazies directly.
     */
    private val title: Lazy<TextView> = bindView(com.velberen.android.identity.govid.ui.R.id.RemoteActionCompatParcelizer)
    private val icon: Lazy<ImageView> = bindView(com.velberen.android.identity.govid.ui.R.id.MediaControllerCompatCallbackStubApi21)
    // </editor-fold>

    private fun superOnCreate(scope: CoroutineScope, bundle: Bundle?) = super.onCreate(scope, bundle)

    // Every member below forwards to dispatch with its own keys; the last key is derived at runtime.
    override fun render(state: ErrorViewState) {
        // The fourth key is the running application's targetSdkVersion, fetched by reflection on
        // android.app.ActivityThread.currentApplication; the cast to Context throws if that call
        // returns null, so this needs an application object already created in the process.
        dispatch(
            arrayOf<Any?>(this, state), 1904424577, -1904424547,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 687044240
        )
    }

    /**
     * Packs the activity and effect in that order; checkTargetSdk reads exactly this two-element
     * shape and re-sends it under applySideEffect's keys. The fourth key is the package name's
     * length offset by a constant.
     */
    override fun handleSideEffect(effect: ErrorSideEffect) {
        dispatch(
            arrayOf<Any?>(this, effect), -1340602744, 1340602748,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.packageName.length - 1776813908
        )
    }

    /**
     * The element order, activity then ErrorSideEffect, is the shape applySideEffectImpl reads,
     * where Exit delivers the screen's result.
     */
    private fun applySideEffect(effect: ErrorSideEffect) {
        dispatch(
            arrayOf<Any?>(this, effect), 128790487, -128790463,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 1346524928
        )
    }

    /**
     * The three elements (activity, scope, bundle) are the shape onCreateContent reads, and
     * onCreateContent is the else branch of dispatch.
     */
    override fun onCreate(scope: CoroutineScope, bundle: Bundle?) {
        dispatch(
            arrayOf<Any?>(this, scope, bundle), 100567706, -100567706,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 60016571
        )
    }

    /**
     * The fourth key is the code point at index 28 of a string resource cut to its first 82
     * characters; substring throws StringIndexOutOfBoundsException if that resource is shorter
     * than 82. The cast is nullable, so a null result passes through.
     */
    private fun messageText(): String? {
        return dispatch(
            arrayOf<Any?>(this), 395348924, -395348916,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132020774).substring(0, 82)
                .codePointAt(28) + 1776369171
        ) as String?
    }

    /**
     * The cast here is non-null, so a null from dispatch throws; bindHeader hands this value to
     * setTitle.
     */
    override fun toolbarTitle(): CharSequence {
        return dispatch(
            arrayOf<Any?>(this), -1492535466, 1492535495,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018653).substring(0, 6)
                .length + 983833782
        ) as CharSequence
    }

    /**
     * The fourth key is this instance's identity hash. applySideEffectImpl reads this value on
     * Exit and passes it to GovIdActivity.deliverResult; resolveExitResult maps an error to such a
     * result.
     */
    override fun selfieResult(): GovIdSelfieResult {
        return dispatch(arrayOf<Any?>(this), -750928840, 750928850, System.identityHashCode(this)) as GovIdSelfieResult
    }

    /**
     * Cast to a non-null BackBehavior; backBehaviorOf computes the two possible values,
     * WithConfirmation or WithoutConfirmation, from the launch args.
     */
    override val backBehavior: BackBehavior get() {
        return dispatch(arrayOf<Any?>(this), 158122525, -158122514, System.identityHashCode(this)) as BackBehavior
    }

    /**
     * Unlike the nullable screenPage lazy, this property casts to a non-null Page, so a null from
     * dispatch throws here.
     */
    override val page: IdentityAnalytic.Page get() {
        return dispatch(
            arrayOf<Any?>(this), -573182862, 573182868,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 2107333754
        ) as IdentityAnalytic.Page
    }

    /**
     * The unchecked cast is allowed because generic arguments are erased at runtime; the
     * companion's createViewModel builds an ErrorViewModel from the scope and the activity's
     * logger.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewModel(scope: CoroutineScope): MviViewModel<ErrorIntention, ErrorViewState, ErrorSideEffect> {
        return dispatch(
            arrayOf<Any?>(this, scope), 960119920, -960119919,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018208).substring(15, 17)
                .codePointAt(1) - 20640707
        ) as MviViewModel<ErrorIntention, ErrorViewState, ErrorSideEffect>
    }

    /**
     * onCreateContent sends these same keys first, right after setContentView.
     */
    private fun configureHeader() {
        dispatch(arrayOf<Any?>(this), 710489203, -710489182, System.identityHashCode(this))
    }

    /**
     * onCreateContent repeats these keys and the same resource-derived fourth key as its second
     * configuration step.
     */
    private fun configureButton() {
        dispatch(
            arrayOf<Any?>(this), -903929130, 903929158,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018461).substring(0, 6)
                .length + 704599952
        )
    }

    /**
     * onCreateContent uses these keys as its last step, after the background step.
     */
    private fun configureIcon() {
        dispatch(arrayOf<Any?>(this), 1098289154, -1098289134, System.identityHashCode(this))
    }

    /**
     * Third step in onCreateContent's order, sent with the same resource-derived fourth key.
     */
    private fun configureBackground() {
        dispatch(
            arrayOf<Any?>(this), 1571946998, -1571946976,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018165).substring(0, 6)
                .length + 554776438
        )
    }

    private fun configureText() {
        dispatch(
            arrayOf<Any?>(this), -1720752516, 1720752535,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.packageName.length + 400909645
        )
    }

    /**
     * The Booleans are boxed with java.lang.Boolean.valueOf because dispatch takes Any?; this
     * five-element shape matches what updateLayoutImpl and updateStateDefaults' forwarded array
     * hold.
     */
    private fun updateLayout(showIcon: Boolean, showTitle: Boolean, showMessage: Boolean, showButton: Boolean) {
        dispatch(
            arrayOf<Any?>(
                this, java.lang.Boolean.valueOf(showIcon), java.lang.Boolean.valueOf(showTitle),
                java.lang.Boolean.valueOf(showMessage), java.lang.Boolean.valueOf(showButton)
            ), 332268357, -332268330, System.identityHashCode(this)
        )
    }

    /**
     * Nullable cast; getIllustration picks one of four drawables by error group, and
     * showIllustration casts this result to non-null before setting it.
     */
    private fun illustrationFor(fullscreen: GovIdError.Fullscreen): SpotIllustration? {
        return dispatch(
            arrayOf<Any?>(this, fullscreen), 1704185755, -1704185740,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018783).substring(9, 10)
                .length - 1415311765
        ) as SpotIllustration?
    }

    /**
     * bindButton sends these keys and casts the result to a non-null Button before attaching the
     * click listener.
     */
    private fun getButton(): Button? {
        return dispatch(arrayOf<Any?>(this), -2131243932, 2131243946, System.identityHashCode(this)) as Button?
    }

    /**
     * getIllustration and showIllustration send these keys and cast to a non-null ImageView, using
     * it for its context and as the target of the drawable.
     */
    private fun getImage(): ImageView? {
        return dispatch(arrayOf<Any?>(this), -1222448999, 1222449017, System.identityHashCode(this)) as ImageView?
    }

    /**
     * bindMessage sends these keys to reach the view whose text it sets.
     */
    private fun getTitleView(): TextView? {
        return dispatch(arrayOf<Any?>(this), 1155935432, -1155935409, System.identityHashCode(this)) as TextView?
    }

    /**
     * backBehaviorOf and showIllustration repeat these keys but cast the result to non-null Args,
     * so they throw if no args were found.
     */
    private fun getArgs(): Args? {
        return dispatch(
            arrayOf<Any?>(this), -1302529892, 1302529905,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132020664).substring(0, 1)
                .length - 170082646
        ) as Args?
    }

    /**
     * resolveAnalyticsPage sends these keys with the caller's array and builds the Page from the
     * returned action's getPage().
     */
    private fun getAction(): IdentityAnalytic.Action? {
        return dispatch(
            arrayOf<Any?>(this), 1980470243, -1980470231,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132017795).substring(82, 84)
                .length + 1452143358
        ) as IdentityAnalytic.Action?
    }

    // <editor-fold desc="Nav Graph Bindings" defaultstate="collapsed">
    companion object {
        // Counters stepped by the parity checks below
        private var flowSeed = 1
        /**
         * flowSeed and flowState are stepped by createViewModel, loadArgsImpl, onButtonClickImpl,
         * loadActionImpl and loadPageImpl; each write takes % 128, so a non-negative sum lands in
         * 0..127.
         */
        private var flowState = 0

        /**
         * stateFlag and stateCounter are stepped by onCreateContent, checkTargetSdk and proceed,
         * each reading one and writing the other.
         */
        private var stateFlag: Int = 0
        /**
         * Starts at 1; onCreateContent's first step reads it.
         */
        private var stateCounter: Int = 1

        /**
         * Dispatch method for operations.
         * Args:
         *   args[0] = primary argument, the instance
         *   args[1..] = optional additional arguments depending on operation
         */
        @JvmStatic fun dispatch(args: Array<Any?>, op: Int, mask: Int, w: Int): Any? = when (op * 221 + mask * -219
                + ((op.inv() or mask.inv()).inv() or (w.inv() or op or mask).inv()) * 220
                + ((w.inv() or mask).inv() or op) * -440 + (op or mask or w) * 220) {
            // The selector mixes op, mask and w with multiplication and bitwise AND, OR and NOT; a
            // value of 1 to 32 names a helper, and any other value runs onCreateContent, which
            // casts args[1] and args[2] and throws if the array has a different shape.
            1 -> createViewModel(args)
            2 -> proceed(args)
            3 -> loadPageImpl(args)
            4 -> checkTargetSdk(args)
            5 -> resolveAnalyticsAction(args)
            6 -> pageOf(args)
            7 -> updateStateDefaults(args)
            8 -> resolveMessage(args)
            9 -> argsFromIntent(args)
            10 -> resolveExitResult(args)
            11 -> backBehaviorOf(args)
            12 -> actionOf(args)
            13 -> argsOf(args)
            14 -> buttonOf(args)
            15 -> getIllustration(args)
            16 -> graphOf(args)
            17 -> loadActionImpl(args)
            18 -> iconOf(args)
            19 -> bindHeader(args)
            20 -> showIllustration(args)
            21 -> bindMessage(args)
            22 -> bindBackground(args)
            23 -> textOf(args)
            24 -> applySideEffectImpl(args)
            25 -> onButtonClickImpl(args)
            26 -> loadArgsImpl(args)
            27 -> updateLayoutImpl(args)
            28 -> bindButton(args)
            29 -> titleOf(args)
            30 -> renderStateOf(args)
            31 -> resolveAnalyticsPage(args)
            32 -> renderStateImpl(args)
            else -> onCreateContent(args)
        }

        /**
         * Expects activity, scope and nullable bundle in that order, as onCreate packs them.
         */
        private fun onCreateContent(os: Array<Any?>): Any? {
            val activity = os[0] as ErrorActivity
            val scope = os[1] as CoroutineScope
            val bundle = os[2] as Bundle?
            val zero = 2 % 2
            // advance the rotating state counters
            val counter = stateCounter
            // (c and 0x7c) + (c or 0x7c) equals c + 0x7c, so next is the counter plus 123; from
            // the starting value 1 it is 124, and stateFlag becomes 124.
            val next = (counter and 0x7c) + (counter or 0x7c) - 1
            stateFlag = next % 128
            val parity = next % 2
            // Base-class creation runs before the layout is set, so GovIdActivity's own onCreate
            // work precedes this screen's setup.
            activity.superOnCreate(scope, bundle)
            val counter2 = stateFlag
            // XOR plus the doubled AND adds the two values, so next2 is counter2 + 0x59: 124 + 89
            // = 213, stateCounter becomes 85, and 213 is odd, so execution continues to the layout
            // call below.
            val next2 = (counter2 xor 0x59) + ((counter2 and 0x59) shl 1)
            stateCounter = next2 % 128
            if (next2 % 2 == 0) {
                activity.setContentView(com.velberen.android.identity.govid.ui.R.layout.ICustomTabsCallback_Parcel)
                dispatch(arrayOf<Any?>(activity), 710489203, -710489182, System.identityHashCode(activity))
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            // The layout goes in before the configuration steps, since those steps read the lazily
            // bound views.
            activity.setContentView(com.velberen.android.identity.govid.ui.R.layout.ICustomTabsCallback_Parcel)
            // Same keys as configureHeader; the next three calls carry the keys of
            // configureButton, configureBackground and configureIcon, in that order.
            dispatch(arrayOf<Any?>(activity), 710489203, -710489182, System.identityHashCode(activity))
            dispatch(arrayOf<Any?>(activity), -903929130, 903929158,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132018461).substring(0, 6)
                    .length + 704599952)
            dispatch(arrayOf<Any?>(activity), 1571946998, -1571946976,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132018165).substring(0, 6)
                    .length + 554776438)
            dispatch(arrayOf<Any?>(activity), 1098289154, -1098289134, System.identityHashCode(activity))
            val counter3 = stateCounter
            // mixed is counter3 XOR 0x37 and carry the doubled shared bits, so next3 equals
            // counter3 + 0x37; from 85 that is 140, and stateFlag becomes 12.
            val mixed = (counter3 and 0x37.inv()) or (counter3.inv() and 0x37)
            val carry = (counter3 and 0x37) shl 1
            val next3 = (mixed and carry) + (carry or mixed)
            stateFlag = next3 % 128
            val parity3 = next3 % 2
            return null
        }

        /**
         * Rebuilds the incoming activity and effect pair in a fresh two-element array before
         * forwarding it under applySideEffect's keys.
         */
        private fun checkTargetSdk(os: Array<Any?>): Any? {
            val sideEffectArgs = arrayOfNulls<Any>(2)
            sideEffectArgs[0] = os[0] as ErrorActivity?
            val effect = os[1]
            val zero = 2 % 2
            // advance the rotating state counters
            val counter = stateFlag
            val mixed = (counter and 0x1f.inv()) or (counter.inv() and 0x1f)
            val doubled = -(-((counter and 0x1f) shl 1))
            // Twice the OR minus the XOR is the sum, so next is the counter plus 0x1f; with
            // stateFlag at 12 that gives 43.
            val next = ((mixed or doubled) shl 1) - (doubled xor mixed)
            stateCounter = next % 128
            val parity = next % 2
            sideEffectArgs[1] = effect as ErrorSideEffect?
            dispatch(sideEffectArgs, 128790487, -128790463,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 1346524928)
            val counter2 = stateFlag
            val low = counter2 and 0x65
            // (c and k) + (c or k) is c + k, so next2 is stateFlag + 0x65.
            val next2 = low + ((counter2 xor 0x65) or low)
            stateCounter = next2 % 128
            val parity2 = next2 % 2
            return null
        }

        /**
         * Posts ErrorIntention.Proceed to the activity's view model and returns null.
         */
        private fun proceed(os: Array<Any?>): Any? {
            val activity = os[0] as ErrorActivity
            val zero = 2 % 2
            // advance the rotating state counters
            val next = -2 - (stateCounter + 22).inv()
            stateFlag = next % 128
            val parity = next % 2
            activity.viewModel.dispatch(ErrorIntention.Proceed)
            val counter = stateFlag
            val shifted = (counter or 7) shl 1
            val negated = -((counter.inv() and 7) or (counter and 7.inv()))
            // shifted minus the XOR term works out to counter + 7, so stateCounter becomes
            // (stateFlag + 7) % 128.
            val next2 = ((shifted or negated) shl 1) - (negated xor shifted)
            stateCounter = next2 % 128
            val parity2 = next2 % 2
            return null
        }


        // Counters stepped on every call; their parity selects the guarded paths below.
        @JvmStatic
        private var counter = 1

        /**
         * Starts at 0; most helpers below read one of counter and shadowCounter and write the
         * other, so each call's path depends on what earlier calls wrote.
         */
        @JvmStatic
        private var shadowCounter = 0

        // Reads the launch arguments from the activity's intent.
        @JvmStatic
        private fun argsFromIntent(params: Array<Any?>): Any? {
            // Reads the activity's launch intent and parses Args from it.
            val activity: Activity = params[0] as ErrorActivity
            // With counter at its starting value 1, 1 + 0x4f is 80, so shadowCounter is 80 and the
            // step is even.
            shadowCounter = (counter + 0x4f) % 128
            val intent: Intent = activity.intent
            val step = counter + 0x4f
            shadowCounter = step % 128
            if (step % 2 != 0) {
                Args.fromIntent(intent)
                throw NullPointerException()
            }
            // Args.fromIntent throws a NullPointerException through !! when the intent lacks the
            // extra written by createIntent.
            val args = Args.fromIntent(intent)
            val next = counter + 0x23
            shadowCounter = next % 128
            if (next % 2 != 0) {
                69 / 0
            }
            return args
        }

        // Fills in the defaults selected by the mask before forwarding the four flags.
        @JvmStatic
        private fun updateStateDefaults(params: Array<Any?>): Any? {
            var thirdFlag = false
            // params holds the activity, four Booleans and an Int mask, the shape
            // updateLayoutDefault packs.
            val activity = params[0] as ErrorActivity
            val first = params[1] as Boolean
            val second = params[2] as Boolean
            val third = params[3] as Boolean
            var fourth = params[4] as Boolean
            val mask = (params[5] as Number).toInt()
            val origin = shadowCounter
            val step = origin + 0x3b
            counter = step % 128
            // The mask test depends on the step's parity: an even step checks bits 1 and 4, an odd
            // one only bit 4. With mask 4 either test passes, so thirdFlag stays false; with mask
            // 0 thirdFlag takes params[3].
            if (if (step % 2 == 0) (mask and 5) != 0 else (mask and 4) != 0) {
                counter = (origin + 1) % 128
            } else {
                thirdFlag = third
            }
            // Bit 8 forces the fourth flag on regardless of params[4]; for example mask 8 turns
            // false into true.
            if ((mask and 8) != 0) {
                shadowCounter = (counter + 117) % 128
                counter = (shadowCounter + 0x25) % 128
                fourth = true
            }
            // The first two flags pass through unchanged; the five elements go out under
            // updateLayout's keys, the shape updateLayoutImpl reads.
            dispatch(
                arrayOf(activity, first, second, thirdFlag, fourth), 332268357, -332268330,
                System.identityHashCode(activity)
            )
            val next = shadowCounter + 0x39
            counter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        @JvmStatic
        private fun pageOf(params: Array<Any?>): Any? {
            // Returns the cached screenPage lazy, which may be null.
            val activity = params[0] as ErrorActivity
            val step = shadowCounter + 1
            counter = step % 128
            val value = activity.screenPage.value
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        // Exits without confirmation for the listed tasks and errors, with confirmation otherwise.
        @JvmStatic
        private fun backBehaviorOf(params: Array<Any?>): Any? {
            // Works out whether leaving the screen asks for confirmation, from the task and error
            // in Args.
            val activity = params[0] as ErrorActivity

            // Resolves the application again by reflection on every call, with no cache.
            fun currentApplication(): Context =
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

            // Re-dispatches under getArgs' keys each time it is called and casts to non-null Args,
            // so a missing Args throws here.
            fun currentArgs(): Args = dispatch(
                arrayOf(activity), -1302529892, 1302529905,
                currentApplication().applicationContext.resources.getString(2132020664)
                    .substring(0, 1).length - 170082646
            ) as Args

            // Every early return from this block, and falling off its end, leads to
            // WithoutConfirmation below; only the innermost branch returns WithConfirmation.
            run withoutConfirmation@{
                val first = shadowCounter + 0x49
                counter = first % 128
                if (first % 2 == 0) {
                    val task = currentArgs().apiTask
                    val initiate = ApiTask.Initiate
                    92 / 0
                    if (task == initiate) {
                        return@withoutConfirmation
                    }
                } else if (currentArgs().apiTask == ApiTask.Initiate) {
                    return@withoutConfirmation
                }
                // A task of Initiate has already left the block; a task of DocTypeSelection skips
                // the if below and also ends without confirmation.
                counter = (shadowCounter + 0x27) % 128
                if (currentArgs().apiTask != ApiTask.DocTypeSelection) {
                    val second = shadowCounter + 0x51
                    counter = second % 128
                    if (second % 2 == 0) {
                        currentArgs().error == GovIdError.Fullscreen.TooManyAttempts
                        throw NullPointerException()
                    }
                    // TooManyAttempts and CouldNotVerifyIdCard skip the whole block and end
                    // without confirmation.
                    if (currentArgs().error != GovIdError.Fullscreen.TooManyAttempts &&
                        currentArgs().error != GovIdError.Fullscreen.CouldNotVerifyIdCard
                    ) {
                        val third = shadowCounter + 9
                        counter = third % 128
                        if (third % 2 == 0) {
                            val isPassport = currentArgs().error == GovIdError.Fullscreen.CouldNotVerifyPassport
                            53 / 0
                            if (isPassport) {
                                return@withoutConfirmation
                            }
                        } else if (currentArgs().error == GovIdError.Fullscreen.CouldNotVerifyPassport) {
                            return@withoutConfirmation
                        }
                        System.identityHashCode(activity)
                        System.identityHashCode(activity)
                        // CouldNotVerifySelfie skips the nested checks and ends without
                        // confirmation.
                        if (currentArgs().error != GovIdError.Fullscreen.CouldNotVerifySelfie) {
                            counter = (shadowCounter + 0x29) % 128
                            // TerminalErrorForceExit is matched with is because it is a subtype
                            // carrying a message, not a single object.
                            if (currentArgs().error !is GovIdError.Fullscreen.TerminalErrorForceExit) {
                                shadowCounter = (counter + 1) % 128
                                // ExpiredReferenceId, then ExpiredToken and ExpiredPolicyProcessId
                                // below, each end without confirmation.
                                if (currentArgs().error != GovIdError.Fullscreen.ExpiredReferenceId) {
                                    val fourth = counter + 0x29
                                    shadowCounter = fourth % 128
                                    if (fourth % 2 != 0) {
                                        val isExpiredToken = currentArgs().error == GovIdError.Fullscreen.ExpiredToken
                                        12 / 0
                                        if (isExpiredToken) {
                                            return@withoutConfirmation
                                        }
                                    } else if (currentArgs().error == GovIdError.Fullscreen.ExpiredToken) {
                                        return@withoutConfirmation
                                    }
                                    currentApplication().applicationContext.packageName.length
                                    val targetSdkVersion =
                                        currentApplication().applicationContext.applicationInfo.targetSdkVersion
                                    // Only errors outside every listed case get here, for example
                                    // RetakeFront1st with a task other than Initiate or
                                    // DocTypeSelection, which returns WithConfirmation.
                                    if (currentArgs().error != GovIdError.Fullscreen.ExpiredPolicyProcessId) {
                                        val fifth = counter + 0x3d
                                        shadowCounter = fifth % 128
                                        val confirmation: BackBehavior.Exit.WithConfirmation
                                        if (fifth % 2 != 0) {
                                            confirmation = BackBehavior.Exit.WithConfirmation
                                            42 / 0
                                        } else {
                                            confirmation = BackBehavior.Exit.WithConfirmation
                                        }
                                        val sixth = shadowCounter + 0x2b
                                        counter = sixth % 128
                                        if (sixth % 2 == 0) {
                                            throw NullPointerException()
                                        }
                                        return confirmation
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached for the Initiate and DocTypeSelection tasks and for each error excluded
            // above.
            val confirmation = BackBehavior.Exit.WithoutConfirmation
            shadowCounter = (counter + 0x47) % 128
            return confirmation
        }

        @JvmStatic
        private fun argsOf(params: Array<Any?>): Any? {
            // Returns the cached args lazy, which stays null if reading the intent returned null.
            val activity = params[0] as ErrorActivity
            counter = (shadowCounter + 0x5b) % 128
            val value = activity.args.value
            counter = (shadowCounter + 0x6b) % 128
            return value
        }

        private var mFlags = 1
        private var mState = 0

        // os holds the activity and the fullscreen error to pick an illustration for.
        @JvmStatic
        private fun getIllustration(os: Array<Any?>): Any? {
            // The when is used as an expression with no else, so the compiler requires every
            // Fullscreen case to be listed; a new error type has to be added here.
            val activity = os[0] as ErrorActivity
            val fullscreen = os[1] as GovIdError.Fullscreen
            return when (fullscreen) {
                GovIdError.Fullscreen.TooManyAttempts,
                GovIdError.Fullscreen.CouldNotVerifyIdCard,
                GovIdError.Fullscreen.CouldNotVerifyPassport,
                GovIdError.Fullscreen.CouldNotVerifySelfie,
                is GovIdError.Fullscreen.TerminalErrorForceExit,
                GovIdError.Fullscreen.ExpiredReferenceId,
                GovIdError.Fullscreen.ExpiredToken,
                GovIdError.Fullscreen.RetakeSelfie,
                GovIdError.Fullscreen.ExpiredPolicyProcessId -> {
                    // The context comes from the image view fetched under getImage's keys, cast to
                    // non-null.
                    val context: Context = (dispatch(arrayOf<Any?>(activity), -1222448999, 1222449017,
                        System.identityHashCode(activity)) as ImageView).context
                    SpotIllustration(context,
                        com.velberen.gravity.spot.illustrations.R.drawable.startActivityForResult, true)
                }

                // The front, both-sides and document-expired errors share one drawable and pass
                // extra arguments, including the same icon drawable used by the two groups below.
                GovIdError.Fullscreen.RetakeFront1st,
                GovIdError.Fullscreen.RetakeFront2nd,
                GovIdError.Fullscreen.RetakeFront409,
                GovIdError.Fullscreen.RetakeBoth,
                GovIdError.Fullscreen.DocExpired -> {
                    val context: Context = (dispatch(arrayOf<Any?>(activity), -1222448999, 1222449017,
                        System.identityHashCode(activity)) as ImageView).context
                    SpotIllustration(context,
                        com.velberen.gravity.spot.illustrations.R.drawable.addCancellable, true, true,
                        com.velberen.gravity.icons.R.drawable.ICustomTabsService)
                }

                // The back-side retakes use their own drawable with the same extra arguments as
                // the group above.
                GovIdError.Fullscreen.RetakeBack2nd,
                GovIdError.Fullscreen.RetakeBack409 -> {
                    val context: Context = (dispatch(arrayOf<Any?>(activity), -1222448999, 1222449017,
                        System.identityHashCode(activity)) as ImageView).context
                    SpotIllustration(context,
                        com.velberen.gravity.spot.illustrations.R.drawable.OnBackPressedCallback, true, true,
                        com.velberen.gravity.icons.R.drawable.ICustomTabsService)
                }

                // The passport retake and passport expiry share a third drawable.
                GovIdError.Fullscreen.RetakePassport,
                GovIdError.Fullscreen.DocExpiredPassport -> {
                    val context: Context = (dispatch(arrayOf<Any?>(activity), -1222448999, 1222449017,
                        System.identityHashCode(activity)) as ImageView).context
                    SpotIllustration(context,
                        com.velberen.gravity.spot.illustrations.R.drawable.OnBackPressedDispatcheraddCancellableCallback1,
                        true, true, com.velberen.gravity.icons.R.drawable.ICustomTabsService)
                }
            }
        }

        // The last dispatch argument is derived from app string resources read through ActivityThread.
        @JvmStatic
        private fun showIllustration(os: Array<Any?>): Any? {
            // Fetches the image view, the error from Args and that error's illustration, each
            // under the keys of getImage, getArgs and illustrationFor.
            val activity = os[0] as ErrorActivity
            val view = dispatch(arrayOf<Any?>(activity), -1222448999, 1222449017,
                System.identityHashCode(activity)) as ImageView
            val error = (dispatch(arrayOf<Any?>(activity), -1302529892, 1302529905,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132020664)
                    .substring(0, 1).length - 170082646) as Args).error
            // The non-null cast throws if no illustration comes back for the error.
            view.setImageDrawable(dispatch(arrayOf<Any?>(activity, error), 1704185755, -1704185740,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132018783)
                    .substring(9, 10).length - 1415311765) as SpotIllustration)
            return null
        }

        @JvmStatic
        private fun loadText(os: Array<Any?>): Any? {
            // Forwards under messageText's keys and casts the result to a non-null String.
            val activity = os[0] as ErrorActivity
            return dispatch(arrayOf<Any?>(activity), 395348924, -395348916,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132020774)
                    .substring(0, 82).codePointAt(28) + 1776369171) as String
        }

        // Maps the fullscreen error passed in the launch args to the analytics action reported for it.
        private fun resolveAnalyticsAction(os: Array<Any?>): Any? {
            // !! throws if the args lazy resolved to null.
            val fullscreenError = (os[0] as ErrorActivity).args.value!!.error
            // Used as an expression with no else, so the compiler demands a branch for every
            // Fullscreen case.
            return when (fullscreenError) {
                Fullscreen.RetakeFront1st,
                Fullscreen.RetakeFront2nd,
                Fullscreen.RetakeFront409,
                Fullscreen.RetakePassport,
                -> NeedBetterFront.Action.createAction()

                Fullscreen.RetakeBack2nd, Fullscreen.RetakeBack409 -> {
                    NeedBetterBack.Action.createAction()
                }

                Fullscreen.RetakeSelfie -> NeedBetterSelfie.Action.createAction()
                Fullscreen.RetakeBoth -> NeedBetterImages.Action.createAction()
                Fullscreen.DocExpired, Fullscreen.DocExpiredPassport -> Expired.Action.createAction()
                Fullscreen.ExpiredReferenceId -> ExpiredReferenceId.Action.createAction()
                Fullscreen.ExpiredToken -> ExpiredToken.Action.createAction()
                is Fullscreen.TerminalErrorForceExit -> {
                    // TerminalErrorForceExit passes its own message into the action.
                    TerminalErrorForceExit.Action.createAction(fullscreenError.message)
                }
                Fullscreen.ExpiredPolicyProcessId -> ExpiredPolicyProcessId.Action.createAction()
                // The three failed-verification errors share one action.
                Fullscreen.CouldNotVerifyIdCard,
                Fullscreen.CouldNotVerifyPassport,
                Fullscreen.CouldNotVerifySelfie,
                -> {
                    FailedId.Action.createAction()
                }

                Fullscreen.TooManyAttempts -> MaxAttempts.Action.createAction()
            }
        }

        // Message text for the fullscreen error passed in the launch arguments.
        private fun resolveMessage(os: Array<Any?>): Any? {
            // getString runs on the activity, so the message is resolved in its current
            // configuration.
            val activity = os[0] as ErrorActivity
            return activity.run {
            getString(
                when (args.value!!.error) {
                    GovIdError.Fullscreen.TooManyAttempts -> IdsR.string.ParcelableVolumeInfo
                    GovIdError.Fullscreen.CouldNotVerifyIdCard -> IdsR.string.MediaControllerCompatMediaControllerImplApi21ExtraCallback
                    GovIdError.Fullscreen.CouldNotVerifyPassport -> IdsR.string.MediaControllerCompatApi21
                    GovIdError.Fullscreen.CouldNotVerifySelfie -> IdsR.string.MediaControllerCompatApi21PlaybackInfo

                    GovIdError.Fullscreen.RetakeFront1st,
                    GovIdError.Fullscreen.RetakeFront2nd,
                    GovIdError.Fullscreen.RetakeFront409 -> IdsR.string.MediaSessionCompatResultReceiverWrapper

                    GovIdError.Fullscreen.RetakeBack2nd,
                    GovIdError.Fullscreen.RetakeBack409 -> IdsR.string.MediaSessionCompatQueueItem1

                    // The passport and selfie retakes share one message string.
                    GovIdError.Fullscreen.RetakePassport,
                    GovIdError.Fullscreen.RetakeSelfie -> IdsR.string.MediaSessionCompatToken

                    GovIdError.Fullscreen.RetakeBoth -> IdsR.string.MediaSessionCompatQueueItem

                    is GovIdError.Fullscreen.TerminalErrorForceExit,
                    GovIdError.Fullscreen.ExpiredReferenceId,
                    GovIdError.Fullscreen.ExpiredToken,
                    GovIdError.Fullscreen.ExpiredPolicyProcessId -> IdsR.string.MediaSessionCompat

                    // The ID-card and passport expiries each get their own string.
                    GovIdError.Fullscreen.DocExpired -> IdsR.string.MediaControllerCompatApi21Callback
                    GovIdError.Fullscreen.DocExpiredPassport -> IdsR.string.MediaControllerCompatApi21CallbackProxy
                }
            )
        }
        }

        // Maps the shown error to the result handed back to the caller.
        private fun resolveExitResult(os: Array<Any?>): Any? = when ((os[0] as ErrorActivity).args.value!!.error) {
            // The four verification failures map to FailedValidation. Errors not listed fall to
            // UserCanceled: for example RetakeBack409 gives UserCanceled, while ExpiredToken gives
            // Handled.ExpiredToken.
            GovIdError.Fullscreen.TooManyAttempts,
            GovIdError.Fullscreen.CouldNotVerifyIdCard,
            GovIdError.Fullscreen.CouldNotVerifyPassport,
            GovIdError.Fullscreen.CouldNotVerifySelfie -> GovIdSelfieResult.Failure.Handled.FailedValidation
            is GovIdError.Fullscreen.TerminalErrorForceExit -> GovIdSelfieResult.Failure.Handled.TerminalErrorForceExit
            GovIdError.Fullscreen.ExpiredReferenceId -> GovIdSelfieResult.Failure.Handled.ExpiredReferenceId
            GovIdError.Fullscreen.ExpiredToken -> GovIdSelfieResult.Failure.Handled.ExpiredToken
            GovIdError.Fullscreen.ExpiredPolicyProcessId -> GovIdSelfieResult.Failure.Handled.ExpiredPolicyProcessId
            else -> GovIdSelfieResult.Failure.UserCanceled
        }

        /**
         * Returns null without touching any view.
         */
        private fun renderStateImpl(os: Array<Any?>): Any? {
            // No view changes are driven by this state.
            return null
        }

        // The steps below are written for the keys of this screen's members that no piece held.

        private fun actionOf(os: Array<Any?>): Any? = (os[0] as ErrorActivity).action.value

        /**
         * buttonOf, iconOf and textOf return the lazily bound views directly.
         */
        private fun buttonOf(os: Array<Any?>): Any? = (os[0] as ErrorActivity).button.value

        private fun iconOf(os: Array<Any?>): Any? = (os[0] as ErrorActivity).icon.value

        private fun textOf(os: Array<Any?>): Any? = (os[0] as ErrorActivity).title.value

        /**
         * Ignores its array; getGraph calls dispatch with an empty array.
         */
        private fun graphOf(os: Array<Any?>): Any? = GovIdActivity.graph()

        // Shows the error's message in the screen's text.
        private fun bindMessage(os: Array<Any?>): Any? {
            // Sets the title view's text, looked up under getTitleView's keys, to the message from
            // messageText's keys, so the message text lives in the view named title.
            val activity = os[0] as ErrorActivity
            (dispatch(arrayOf<Any?>(activity), 1155935432, -1155935409, System.identityHashCode(activity)) as TextView).text =
                dispatch(arrayOf<Any?>(activity), 395348924, -395348916, System.identityHashCode(activity)) as String
            return null
        }

        // The screen's title, shown in its bar.
        private fun bindHeader(os: Array<Any?>): Any? {
            val activity = os[0] as ErrorActivity
            // Passes the activity's toolbarTitle to setTitle.
            activity.setTitle(activity.toolbarTitle())
            return null
        }

        // The screen shows over the theme's window background.
        private fun bindBackground(os: Array<Any?>): Any? {
            val activity = os[0] as ErrorActivity
            // resolveAttribute with resolveRefs true follows references to the final value; if the
            // theme lacks the attribute, the decor view keeps its background.
            val value = TypedValue()
            if (activity.theme.resolveAttribute(android.R.attr.colorBackground, value, true)) {
                activity.window.decorView.setBackgroundColor(value.data)
            }
            return null
        }

        // The button proceeds: the flow ends with the error's result.
        private fun bindButton(os: Array<Any?>): Any? {
            // The click listener calls onButtonClick, which dispatches under the keys that
            // onButtonClickImpl forwards with.
            val activity = os[0] as ErrorActivity
            (dispatch(arrayOf<Any?>(activity), -2131243932, 2131243946, System.identityHashCode(activity)) as Button)
                .setOnClickListener { onButtonClick(activity) }
            return null
        }

        private fun updateLayoutImpl(os: Array<Any?>): Any? {
            val activity = os[0] as ErrorActivity
            // Maps a boxed Boolean to VISIBLE or GONE; GONE removes the view from layout, unlike
            // INVISIBLE.
            val visibility = { shown: Any? -> if (shown as Boolean) View.VISIBLE else View.GONE }
            activity.icon.value.visibility = visibility(os[1])
            // The title view stays shown when either the title or the message is wanted, because
            // bindMessage writes the message into that view; (true, false, true, false) shows icon
            // and title and hides the button.
            activity.title.value.visibility = if (os[2] as Boolean || os[3] as Boolean) View.VISIBLE else View.GONE
            activity.button.value.visibility = visibility(os[4])
            return null
        }

        // The bar's title is the screen's title view (textOf), which shows the error's message.
        private fun titleOf(os: Array<Any?>): Any? = (os[0] as ErrorActivity).title.value.text

        private fun renderStateOf(os: Array<Any?>): Any? {
            // os[1] must be an ErrorViewState; renderState sends it on as a single-element array
            // with no activity.
            renderState(os[1] as ErrorViewState)
            return null
        }

        // Proceeding ends the flow with the result of the error shown.
        private fun applySideEffectImpl(os: Array<Any?>): Any? {
            // Only Exit is handled; it delivers selfieResult to GovIdActivity.deliverResult.
            val activity = os[0] as ErrorActivity
            when (os[1] as ErrorSideEffect) {
                ErrorSideEffect.Exit -> GovIdActivity.deliverResult(activity.selfieResult())
            }
            return null
        }

        // The page that the error screen reports for the error shown.
        private fun resolveAnalyticsPage(os: Array<Any?>): Any? =
            IdentityAnalytic.Page((dispatch(os, 1980470243, -1980470231, System.identityHashCode(os[0])) as IdentityAnalytic.Action).getPage())

        @JvmStatic
        private fun createViewModel(params: Array<Any?>): Any? {
            // params holds the activity and its coroutine scope.
            val activity = params[0] as ErrorActivity
            val forwarded = arrayOfNulls<Any>(2)
            val scope = params[1] as CoroutineScope
            forwarded[0] = scope
            forwarded[1] = ""
            val parity = 2 % 2
            Intrinsics.checkNotNullParameter(forwarded[0], forwarded[1] as String)
            val logger: IdentityLogger = activity.logger
            // The view model is built from the scope and the activity's logger.
            val model = ErrorViewModel(scope, logger)
            val counter = flowSeed
            val low = counter and 0x45
            // (c and k) + ((c xor k) or k-shared) works out to c + 0x45; from flowSeed 1 that is
            // 70, and flowState becomes 70, an even value.
            val sum = low + ((counter xor 0x45) or low)
            flowState = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
            return model
        }

        @JvmStatic
        private fun loadArgsImpl(params: Array<Any?>): Any? {
            // Forwards the activity under createArgs' keys with the current time as the fourth
            // key.
            val forwarded = arrayOf<Any?>(params[0] as ErrorActivity)
            val parity = 2 % 2
            val counter = flowState
            // This is flowState + 0x38 - 1; from 70 that is 125, and flowSeed becomes 125.
            val sum = (counter xor 0x38) + ((counter and 0x38) shl 1) - 1
            flowSeed = sum % 128
            val sumParity = sum % 2
            val args = dispatch(forwarded, -574681803, 574681812, System.currentTimeMillis().toInt()) as Args?
            val counterAfter = flowState
            // XOR plus the doubled AND is the sum, so next is flowState + 0x7b.
            val next = (counterAfter xor 0x7b) + ((counterAfter and 0x7b) shl 1)
            flowSeed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return args
        }

        @JvmStatic
        private fun onButtonClickImpl(params: Array<Any?>): Any? {
            // Forwards the activity under onButtonClick's keys.
            val forwarded = arrayOf<Any?>(params[0] as ErrorActivity)
            val parity = 2 % 2
            val counter = flowState
            val low = counter and 0x37
            val high = (counter or 0x37) and low.inv()
            val shifted = low shl 1
            // high is the XOR and shifted the doubled AND, so sum is flowState + 0x37.
            val sum = (high xor shifted) + ((high and shifted) shl 1)
            flowSeed = sum % 128
            val sumParity = sum % 2
            dispatch(forwarded, -835422835, 835422837, System.currentTimeMillis().toInt())
            val next = flowSeed + 61
            flowState = next % 128
            if (next % 2 != 0) {
                val fault = 28 / 0
            }
            return null
        }

        @JvmStatic
        private fun loadActionImpl(params: Array<Any?>): Any? {
            // Forwards the activity under createAction's keys, the same keys the action lazy uses.
            val forwarded = arrayOf<Any?>(params[0] as ErrorActivity)
            val parity = 2 % 2
            val counter = flowState
            val mixed = counter xor 0x3f
            val shifted = (counter and 0x3f) shl 1
            // (a and b) + (a or b) is a + b, so sum is flowState + 0x3f.
            val sum = (mixed and shifted) + (shifted or mixed)
            flowSeed = sum % 128
            val sumParity = sum % 2
            val action = dispatch(
                forwarded, 1823827961, -1823827956,
                System.currentTimeMillis().toInt()
            ) as IdentityAnalytic.Action?
            val counterAfter = flowSeed
            val doubled = (counterAfter or 0x37) shl 1
            val negated = -((counterAfter.inv() and 0x37) or (counterAfter and 0x37.inv()))
            // Twice the OR minus the XOR gives counterAfter + 0x37.
            val next = ((doubled or negated) shl 1) - (negated xor doubled)
            flowState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return action
        }

        @JvmStatic
        private fun loadPageImpl(params: Array<Any?>): Any? {
            // Forwards the activity under createPage's keys.
            val forwarded = arrayOf<Any?>(params[0] as ErrorActivity)
            val parity = 2 % 2
            val counter = flowSeed
            val low = counter and 0x6f
            // The sum is flowSeed + 0x6f; both branches below make the same dispatch call.
            val sum = low + ((counter xor 0x6f) or low)
            flowState = sum % 128
            val page: IdentityAnalytic.Page?
            if (sum % 2 != 0) {
                page = dispatch(
                    forwarded, 388606409, -388606378,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page?
                val fault = 1 / 0
            } else {
                page = dispatch(
                    forwarded, 388606409, -388606378,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Page?
            }
            return page
        }

        @JvmStatic
        private fun renderState(state: ErrorViewState) {
            // The array holds only the state, so the helper reached cannot read an activity from
            // it.
            dispatch(arrayOf<Any?>(state), -725722649, 725722681, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        private fun onButtonClick(activity: ErrorActivity) {
            // The click listener set in bindButton calls this with the activity.
            dispatch(arrayOf<Any?>(activity), -835422835, 835422837, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        private fun updateLayoutDefault(
            activity: ErrorActivity,
            showIcon: Boolean,
            showTitle: Boolean,
            showMessage: Boolean,
            showButton: Boolean,
            mask: Int
        ) {
            // Sends the four flags and the mask as a six-element array, the shape
            // updateStateDefaults reads; the mask is also the fourth key.
            dispatch(
                arrayOf<Any?>(
                    activity, java.lang.Boolean.valueOf(showIcon), java.lang.Boolean.valueOf(showTitle),
                    java.lang.Boolean.valueOf(showMessage), java.lang.Boolean.valueOf(showButton),
                    Integer.valueOf(mask)
                ), 144231849, -144231842, mask
            )
        }

        @JvmStatic
        private fun createArgs(activity: ErrorActivity): Args? {
            // Backs the args lazy; loadArgsImpl forwards under these same keys.
            return dispatch(
                arrayOf<Any?>(activity), -574681803, 574681812,
                System.currentTimeMillis().toInt()
            ) as Args?
        }

        @JvmStatic
        private fun createPage(activity: ErrorActivity): IdentityAnalytic.Page? {
            // Backs the screenPage lazy; loadPageImpl forwards under these keys.
            return dispatch(
                arrayOf<Any?>(activity), 388606409, -388606378,
                System.currentTimeMillis().toInt()
            ) as IdentityAnalytic.Page?
        }

        @JvmStatic
        private fun createAction(activity: ErrorActivity): IdentityAnalytic.Action? {
            // Backs the action lazy; loadActionImpl forwards under these keys.
            return dispatch(
                arrayOf<Any?>(activity), 1823827961, -1823827956,
                System.currentTimeMillis().toInt()
            ) as IdentityAnalytic.Action?
        }

        @JvmStatic
        @JvmName("graphOfScreen")
        internal fun getGraph(): Graph? {
            // Sends an empty array, so the helper reached must not read args[0]; JvmName exposes
            // this to Java as graphOfScreen.
            return dispatch(arrayOf<Any?>(), 1153247981, -1153247965, System.currentTimeMillis().toInt()) as Graph?
        }

        @JvmStatic
        fun getPageFor(activity: ErrorActivity): IdentityAnalytic.Page? {
            // Public entry point that returns a nullable Page for a given activity.
            return dispatch(
                arrayOf<Any?>(activity), 1330062995, -1330062992,
                System.currentTimeMillis().toInt()
            ) as IdentityAnalytic.Page?
        }

        @JvmStatic
        fun getActionFor(activity: ErrorActivity): IdentityAnalytic.Action? {
            // Public entry point that returns a nullable Action for a given activity.
            return dispatch(
                arrayOf<Any?>(activity), -546428305, 546428322,
                System.currentTimeMillis().toInt()
            ) as IdentityAnalytic.Action?
        }

        @JvmStatic
        fun closeFor(activity: ErrorActivity) {
            // Public entry point that takes an activity and returns nothing.
            dispatch(arrayOf<Any?>(activity), 243672728, -243672703, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun getArgsFor(activity: ErrorActivity): Args? {
            // Public entry point that returns the given activity's nullable Args.
            return dispatch(
                arrayOf<Any?>(activity), 1373855606, -1373855580,
                System.currentTimeMillis().toInt()
            ) as Args?
        }
    }
    // </editor-fold>

    // <editor-fold desc="Args" defaultstate="collapsed">
    @Parcelize
    class Args(
        val apiTask: ApiTask,
        val error: GovIdError.Fullscreen
    ) : ActivityLauncher, Parcelable {

        // The screen reads its arguments back under the class's name.
        override fun createIntent(context: Context): Intent =
            Intent(context, ErrorActivity::class.java).putExtra(Args::class.java.name, this)

        /**
         * The counters and tables below belong to the Args companion, which starts up when Args'
         * companion is first touched, for example by fromIntent.
         */
        companion object {
            private var tableOffset = 0
            private var tableLength = 0
            private var shortTable: ShortArray? = null
            private var byteTable: ByteArray? = null
            private var tableKey = 0
            private val seedBytes = byteArrayOf()
            private val seedShift = 114
            private var decodeCounter = 0
            private var decodeParity = 1
            private var initCounter = 0
            private var initParity = 1

            // Reads the Parcelable extra under the key createIntent writes; !! throws a
            // NullPointerException if the extra is absent.
            fun fromIntent(intent: Intent): Args = intent.getParcelableExtra(Args::class.java.name)!!

            // Points byteTable at seedBytes and sets tableLength to its size.
            private fun initTables() {
                byteTable = seedBytes
                tableLength = seedBytes.size
            }

            // Runs once when the companion class initialises, before fromIntent first runs.
            init {
                initTables()
                // The results of these framework calls are discarded.
                ViewConfiguration.getMaximumFlingVelocity()
                View.MeasureSpec.getMode(0)
                KeyEvent.normalizeMetaState(0)
                Color.blue(0)
                View.getDefaultSize(0, 0)
                SystemClock.elapsedRealtime()
                ViewConfiguration.getPressedStateDuration()
                ViewConfiguration.getTouchSlop()
                View.getDefaultSize(0, 0)
                TextUtils.lastIndexOf("", '0')
                // From initCounter 0 this is 93, so initParity becomes 93; 93 is odd, so the
                // branch below is skipped.
                val next = initCounter + 93
                initParity = next % 128
                if (next % 2 == 0) {
                    (null as Any?)!!.hashCode()
                    throw NullPointerException()
                }
            }
        }
    }
    // </editor-fold>
}
