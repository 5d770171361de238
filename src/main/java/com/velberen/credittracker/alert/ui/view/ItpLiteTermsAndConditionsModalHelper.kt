/*
 * Overlays a terms-and-conditions modal on an activity as two Compose views and returns a runnable
 * that takes it down again. showModal builds two shared MutableState flags, a back-press callback
 * and a view model, then mounts one ComposeView in each of two container groups. It also launches
 * an observer job on the activity's lifecycle scope, which gets the same states, views and
 * completion. The teardown runnable posts dismissModal to the main looper, which cancels that job,
 * unregisters the callback, clears both flags and detaches both views.
 */
package com.velberen.credittracker.alert.ui.view

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel
import com.velberen.credittracker.coreapp.ui.BaseActivity
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ItpLiteTermsAndConditionsModalHelper {

    /**
     * Main-looper handler shared by every modal shown, so teardown runs on the UI thread whatever
     * thread calls the returned runnable.
     */
    internal val handler = Handler(Looper.getMainLooper())

    // CreditViewActivity's forwarder: args[0] the activity, args[1] the completion.
    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? =
        showModal(args[0] as Activity, args[1] as Runnable)

    @JvmStatic
    fun showModal(activity: Activity, completion: Runnable): Runnable {
        // Both composables and the observer job get these same two flags, so a write from any of
        // them recomposes both views. The notice starts visible and the handshake flag starts
        // false.
        val showModal = mutableStateOf(true)
        val completeHandshake = mutableStateOf(false)

        // The activity must be a ComponentActivity, a BaseActivity and a LifecycleOwner, or the
        // casts here and below throw ClassCastException.
        val componentActivity = activity as ComponentActivity

        // Scoped to the activity, so repeated calls on the same activity get the same view model
        // instance.
        val viewModel: TCPromotionViewModel =
            ViewModelProvider(componentActivity)[TCPromotionViewModel::class.java]
        val trackAnalyticsAction =
            (activity as BaseActivity).progressDialog
        val closeCallback =
            TermsAndConditionsBackCallback(completeHandshake, showModal)
        // The dispatcher calls the most recently added enabled callback first, so while this one
        // is registered it takes back presses ahead of callbacks added earlier.
        componentActivity.onBackPressedDispatcher.addCallback(closeCallback)

        // The double-bang makes a layout lacking either container fail here with a
        // NullPointerException, before anything is mounted.
        val sourceViewGroup =
            activity.findViewById<ViewGroup>(R.id.setSubtitle)!!
        val uiViewGroup: ViewGroup =
            activity.findViewById<ViewGroup>(R.id.initDelegate)!!

        val sourceView3 = ComposeView(activity)
        // With this strategy the composition is disposed when dismissModal detaches the view from
        // its window.
        sourceView3.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        sourceView3.setContent {
            TermsAndConditionsNoticeView(
                showModal, closeCallback, completeHandshake
            )
        }

        val testView = ComposeView(activity)
        testView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        testView.setContent {
            TcPromotionViewContent(
                completeHandshake,
                closeCallback,
                showModal,
                viewModel,
                trackAnalyticsAction
            )
        }

        // Tied to the activity's lifecycle scope, so the job is cancelled when the activity is
        // destroyed even if the returned runnable never runs.
        val scope =
            (activity as LifecycleOwner).lifecycleScope.launchObserverJob(
                viewModel,
                activity,
                trackAnalyticsAction,
                closeCallback,
                completeHandshake,
                uiViewGroup,
                testView,
                sourceViewGroup,
                sourceView3,
                completion,
                showModal
            )
        sourceViewGroup.addView(
            sourceView3, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        uiViewGroup.addView(
            testView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // The returned runnable tears the modal down on the main looper.
        return Runnable {
            hideModal(
                scope,
                closeCallback,
                showModal,
                completeHandshake,
                sourceView3,
                testView
            )
        }
    }

    private fun LifecycleCoroutineScope.launchObserverJob(
        viewModel: TCPromotionViewModel,
        activity: Activity,
        progressDialog: CustomProgressDialog,
        backCallback: TermsAndConditionsBackCallback,
        showTcPromotion: MutableState<Boolean>,
        fragmentContainer: ViewGroup,
        tcPromotionView: ComposeView,
        pagerContainer: ViewGroup,
        noticeView: ComposeView,
        onAcceptSuccess: Runnable,
        showNotice: MutableState<Boolean>
    ): Job = launch {
        // Argument order matters: completeHandshake arrives as showTcPromotion and showModal
        // arrives as showNotice.
        ShowModalObserverJob(
            viewModel, activity, progressDialog, backCallback, showTcPromotion, fragmentContainer,
            tcPromotionView, pagerContainer, noticeView, onAcceptSuccess, showNotice
        ).observe(this)
    }

    private fun hideModal(
        scope: Job,
        closeCallback: OnBackPressedCallback,
        showModal: MutableState<Boolean>,
        completeHandshake: MutableState<Boolean>,
        sourceView3: ComposeView, testView: ComposeView
    ) {
        // Because this is posted and not run inline, the modal stays up until the main looper
        // reaches the message, even when the runnable is called on the main thread.
        handler.post {
            dismissModal(
                scope,
                closeCallback,
                showModal,
                completeHandshake,
                sourceView3,
                testView
            )
        }
    }

    private fun dismissModal(
        scope: Job, closeCallback: OnBackPressedCallback, showModal: MutableState<Boolean>,
        completeHandshake: MutableState<Boolean>, sourceView3: View, testView: View
    ) {
        // Cancelling first stops the observer job before the states it was given are reset below.
        scope.cancel()
        closeCallback.isEnabled = false
        // Once disabled and removed, back presses go to the activity's other callbacks.
        closeCallback.remove()
        // The as? removals below skip a view that has no parent, so a second dismissal does not
        // throw there.
        showModal.value = false
        completeHandshake.value = false
        (sourceView3.parent as? ViewGroup)?.removeView(sourceView3)
        (testView.parent as? ViewGroup)?.removeView(testView)
    }
}
