package com.velberen.android.identity.govid.ui.mvi.error

import android.content.Context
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

class ErrorActivity : GovIdActivity<ErrorIntention, ErrorViewState, ErrorSideEffect>() {

    // <editor-fold desc="Initialization" defaultstate="collapsed">
    private val args: Lazy<Args?> = lazy { createArgs(this) }
    private val page: Lazy<IdentityAnalytic.Page?> = lazy { createPage(this) }
    private val action: Lazy<IdentityAnalytic.Action?> = lazy { createAction(this) }
    // </editor-fold>

    // <editor-fold desc="Root Views" defaultstate="collapsed">
    private val button: Lazy<Button> = bindView(com.velberen.android.identity.govid.ids.R.id.govid_error_button)
    private val title: Lazy<TextView> = bindView(com.velberen.android.identity.govid.ui.R.id.govid_error_text)
    private val icon: Lazy<ImageView> = bindView(com.velberen.android.identity.govid.ui.R.id.govid_error_icon)
    // </editor-fold>

    // Every member below forwards to dispatch with its own keys; the last key is derived at runtime.
    override fun onViewStateChanged(state: ErrorViewState) {
        dispatch(
            arrayOf<Any?>(this, state), 1904424577, -1904424547,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 687044240
        )
    }

    override fun handleSideEffect(effect: ErrorSideEffect) {
        dispatch(
            arrayOf<Any?>(this, effect), -1340602744, 1340602748,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.packageName.length - 1776813908
        )
    }

    private fun applySideEffect(effect: ErrorSideEffect) {
        dispatch(
            arrayOf<Any?>(this, effect), 128790487, -128790463,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 1346524928
        )
    }

    override fun onViewCreated(scope: CoroutineScope, bundle: Bundle?) {
        dispatch(
            arrayOf<Any?>(this, scope, bundle), 100567706, -100567706,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 60016571
        )
    }

    private fun messageText(): String? {
        return dispatch(
            arrayOf<Any?>(this), 395348924, -395348916,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132020774).substring(0, 82)
                .codePointAt(28) + 1776369171
        ) as String?
    }

    override fun toolbarTitle(): CharSequence {
        return dispatch(
            arrayOf<Any?>(this), -1492535466, 1492535495,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018653).substring(0, 6)
                .length + 983833782
        ) as CharSequence
    }

    override fun selfieResult(): GovIdSelfieResult {
        return dispatch(arrayOf<Any?>(this), -750928840, 750928850, System.identityHashCode(this)) as GovIdSelfieResult
    }

    override fun backBehavior(): BackBehavior {
        return dispatch(arrayOf<Any?>(this), 158122525, -158122514, System.identityHashCode(this)) as BackBehavior
    }

    override fun makePage(): IdentityAnalytic.Page {
        return dispatch(
            arrayOf<Any?>(this), -573182862, 573182868,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 2107333754
        ) as IdentityAnalytic.Page
    }

    @Suppress("UNCHECKED_CAST")
    override fun makeModel(scope: CoroutineScope): MviViewModel<ErrorIntention, ErrorViewState, ErrorSideEffect> {
        return dispatch(
            arrayOf<Any?>(this, scope), 960119920, -960119919,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018208).substring(15, 17)
                .codePointAt(1) - 20640707
        ) as MviViewModel<ErrorIntention, ErrorViewState, ErrorSideEffect>
    }

    private fun configureHeader() {
        dispatch(arrayOf<Any?>(this), 710489203, -710489182, System.identityHashCode(this))
    }

    private fun configureButton() {
        dispatch(
            arrayOf<Any?>(this), -903929130, 903929158,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018461).substring(0, 6)
                .length + 704599952
        )
    }

    private fun configureIcon() {
        dispatch(arrayOf<Any?>(this), 1098289154, -1098289134, System.identityHashCode(this))
    }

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

    private fun updateLayout(showIcon: Boolean, showTitle: Boolean, showMessage: Boolean, showButton: Boolean) {
        dispatch(
            arrayOf<Any?>(
                this, java.lang.Boolean.valueOf(showIcon), java.lang.Boolean.valueOf(showTitle),
                java.lang.Boolean.valueOf(showMessage), java.lang.Boolean.valueOf(showButton)
            ), 332268357, -332268330, System.identityHashCode(this)
        )
    }

    private fun illustrationFor(fullscreen: GovIdError.Fullscreen): SpotIllustration? {
        return dispatch(
            arrayOf<Any?>(this, fullscreen), 1704185755, -1704185740,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018783).substring(9, 10)
                .length - 1415311765
        ) as SpotIllustration?
    }

    private fun getButton(): Button? {
        return dispatch(arrayOf<Any?>(this), -2131243932, 2131243946, System.identityHashCode(this)) as Button?
    }

    private fun getImage(): ImageView? {
        return dispatch(arrayOf<Any?>(this), -1222448999, 1222449017, System.identityHashCode(this)) as ImageView?
    }

    private fun getTitleView(): TextView? {
        return dispatch(arrayOf<Any?>(this), 1155935432, -1155935409, System.identityHashCode(this)) as TextView?
    }

    private fun getArgs(): Args? {
        return dispatch(
            arrayOf<Any?>(this), -1302529892, 1302529905,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132020664).substring(0, 1)
                .length - 170082646
        ) as Args?
    }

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
        private var flowState = 0

        @JvmStatic
        private fun createViewModel(params: Array<Any?>): Any? {
            val activity = params[0] as ErrorActivity
            val forwarded = arrayOfNulls<Any>(2)
            val scope = params[1] as CoroutineScope
            forwarded[0] = scope
            forwarded[1] = ""
            val parity = 2 % 2
            Intrinsics.ICustomTabsCallback(forwarded, 904977976, -904977975, System.currentTimeMillis().toInt())
            val logger: IdentityLogger = activity.loggerFor()
            val model = ErrorViewModel(scope, logger)
            val counter = flowSeed
            val low = counter and 0x45
            val sum = low + ((counter xor 0x45) or low)
            flowState = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
            return model
        }

        @JvmStatic
        private fun loadArgsImpl(params: Array<Any?>): Any? {
            val forwarded = arrayOf<Any?>(params[0] as ErrorActivity)
            val parity = 2 % 2
            val counter = flowState
            val sum = (counter xor 0x38) + ((counter and 0x38) shl 1) - 1
            flowSeed = sum % 128
            val sumParity = sum % 2
            val args = dispatch(forwarded, -574681803, 574681812, System.currentTimeMillis().toInt()) as Args?
            val counterAfter = flowState
            val next = (counterAfter xor 0x7b) + ((counterAfter and 0x7b) shl 1)
            flowSeed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return args
        }

        @JvmStatic
        private fun onButtonClickImpl(params: Array<Any?>): Any? {
            val forwarded = arrayOf<Any?>(params[0] as ErrorActivity)
            val parity = 2 % 2
            val counter = flowState
            val low = counter and 0x37
            val high = (counter or 0x37) and low.inv()
            val shifted = low shl 1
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
            val forwarded = arrayOf<Any?>(params[0] as ErrorActivity)
            val parity = 2 % 2
            val counter = flowState
            val mixed = counter xor 0x3f
            val shifted = (counter and 0x3f) shl 1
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
            val next = ((doubled or negated) shl 1) - (negated xor doubled)
            flowState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return action
        }

        @JvmStatic
        private fun loadPageImpl(params: Array<Any?>): Any? {
            val forwarded = arrayOf<Any?>(params[0] as ErrorActivity)
            val parity = 2 % 2
            val counter = flowSeed
            val low = counter and 0x6f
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
            dispatch(arrayOf<Any?>(state), -725722649, 725722681, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        private fun onButtonClick(activity: ErrorActivity) {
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
            return dispatch(
                arrayOf<Any?>(activity), -574681803, 574681812,
                System.currentTimeMillis().toInt()
            ) as Args?
        }

        @JvmStatic
        private fun createPage(activity: ErrorActivity): IdentityAnalytic.Page? {
            return dispatch(
                arrayOf<Any?>(activity), 388606409, -388606378,
                System.currentTimeMillis().toInt()
            ) as IdentityAnalytic.Page?
        }

        @JvmStatic
        private fun createAction(activity: ErrorActivity): IdentityAnalytic.Action? {
            return dispatch(
                arrayOf<Any?>(activity), 1823827961, -1823827956,
                System.currentTimeMillis().toInt()
            ) as IdentityAnalytic.Action?
        }

        @JvmStatic
        fun getGraph(): Graph? {
            return dispatch(arrayOf<Any?>(), 1153247981, -1153247965, System.currentTimeMillis().toInt()) as Graph?
        }

        @JvmStatic
        fun getPageFor(activity: ErrorActivity): IdentityAnalytic.Page? {
            return dispatch(
                arrayOf<Any?>(activity), 1330062995, -1330062992,
                System.currentTimeMillis().toInt()
            ) as IdentityAnalytic.Page?
        }

        @JvmStatic
        fun getActionFor(activity: ErrorActivity): IdentityAnalytic.Action? {
            return dispatch(
                arrayOf<Any?>(activity), -546428305, 546428322,
                System.currentTimeMillis().toInt()
            ) as IdentityAnalytic.Action?
        }

        @JvmStatic
        fun closeFor(activity: ErrorActivity) {
            dispatch(arrayOf<Any?>(activity), 243672728, -243672703, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun getArgsFor(activity: ErrorActivity): Args? {
            return dispatch(
                arrayOf<Any?>(activity), 1373855606, -1373855580,
                System.currentTimeMillis().toInt()
            ) as Args?
        }
    }
    // </editor-fold>

    // <editor-fold desc="Args" defaultstate="collapsed">
    class Args(
        private val apiTask: ApiTask,
        private val error: GovIdError.Fullscreen
    ) : ActivityLauncher {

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

            init {
                initTables()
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
