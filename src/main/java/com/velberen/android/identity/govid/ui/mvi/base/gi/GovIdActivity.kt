package com.velberen.android.identity.govid.ui.mvi.base.gi

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import com.velberen.alerts.api.Dismissible
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.govid.api.GovIdSelfieResult
import com.velberen.android.identity.govid.ui.Graph
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.android.identity.mvi.android.MviViewModelProvider
import com.velberen.credittracker.R
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The base of the Gov ID screens. It builds the screen's view model (kept across configuration
 * changes, its scope ends with it), renders each of its states, hands each side effect to the
 * screen, reports the screen's analytics page when the screen shows, and applies the screen's
 * [backBehavior]. The screens reach the capture graph through [graph].
 *
 * @param I the screen's intentions
 * @param VS the screen's view state
 * @param SE the screen's side effects
 */
@Suppress("DEPRECATION")
abstract class GovIdActivity<I, VS, SE> : AppCompatActivity() {

    /** The analytics page this screen reports when it shows. */
    abstract val page: IdentityAnalytic.Page

    /** What the back key does here. */
    abstract val backBehavior: BackBehavior

    /** The result the flow ends with when the user leaves it from this screen. */
    open fun selfieResult(): GovIdSelfieResult = GovIdSelfieResult.Failure.UserCanceled

    /** The screen's title; none by default. */
    open fun toolbarTitle(): CharSequence? = null

    /** Creates the screen's view model in the given [scope] (once; it survives recreation). */
    protected abstract fun createViewModel(scope: CoroutineScope): MviViewModel<I, VS, SE>

    /** Shows the given state. */
    protected abstract fun render(state: VS)

    /** Acts on one side effect of the view model. */
    protected abstract fun handleSideEffect(sideEffect: SE)

    /**
     * The provider keeps the model across recreation; the factory runs only when none is kept yet.
     */
    val viewModel: MviViewModel<I, VS, SE> by lazy {
        MviViewModelProvider.forActivity(this, object : MviViewModel.Factory<I, VS, SE> {
            // A SupervisorJob, so one failed child does not cancel the others or the model's
            // scope.
            override fun getScope(): CoroutineScope = CoroutineScope(SupervisorJob() + graph().dispatchers.main)

            override fun create(scope: CoroutineScope): MviViewModel<I, VS, SE> = createViewModel(scope)
        }).model
    }

    val analyticsHandler: IdentityAnalyticsHandler by lazy(GovIdActivityLambda9(this))

    val logger: IdentityLogger by lazy(GovIdActivityExternalSyntheticLambda12(this))

    internal val graph: Graph
        get() = graph()

    /**
     * One per activity instance; a recreated screen starts with no dialog remembered.
     */
    private val dialogPresenter = DialogFragmentPresenter()

    /** The presenter of this screen's dialogs. */
    fun dialogPresenter(): DialogFragmentPresenter = dialogPresenter

    /** Remembers [dialog] as the one this screen shows. */
    fun onDialogShown(dialog: Dismissible) = dialogPresenter.onShown(dialog)

    /** Runs [block] once the screen is resumed (at once if it is). */
    fun runWhenReady(block: () -> Unit) {
        // Runs at once when resumed, otherwise waits; launched in lifecycleScope, so it is dropped
        // if the screen is destroyed first.
        lifecycleScope.launch { lifecycle.withResumed(block) }
    }

    /** The view with [id] in this screen's layout, looked up on first use. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> bindView(@IdRes id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { GovIdActivityLambda8(this, id)() as T }

    /**
     * Enabled from the start, so the back key always goes to onBack.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBack()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Held weakly, so the list never keeps a closed screen alive.
        screens.add(WeakReference(this))
        // Tied to this activity's lifecycle, so the callback is removed when the screen is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
        // The screen's own set-up runs before collection starts, so its views exist when the first
        // state arrives.
        onCreate(lifecycleScope, savedInstanceState)
        toolbarTitle()?.let { setTitle(it) }
        lifecycleScope.launch {
            // Collecting stops when the screen stops and starts again on restart; nothing renders
            // while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // States go in their own child, since collecting side effects never returns and
                // would block them.
                launch { viewModel.states.collect { render(it) } }
                viewModel.sideEffects.collect { handleSideEffect(it) }
            }
        }
    }

    /** The screen's own set-up (its layout and views), run once the base is set up. */
    open fun onCreate(scope: CoroutineScope, savedInstanceState: Bundle?) = Unit

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not once per creation.
        analyticsHandler.track(page)
    }

    override fun onDestroy() {
        // Also drops references to screens already collected.
        screens.removeAll { it.get() == null || it.get() === this }
        super.onDestroy()
    }

    private fun onBack() {
        when (backBehavior) {
            // Closes only this screen; no result is delivered.
            BackBehavior.Back.Internal -> finish()
            // Ends the whole flow at once.
            BackBehavior.Back.ExitSdk, BackBehavior.Exit.WithoutConfirmation ->
                deliverResult(selfieResult())
            // Cancel only closes the dialog; confirming ends the flow.
            BackBehavior.Exit.WithConfirmation -> AlertDialog.Builder(this)
                .setMessage(R.string.govid_exit_confirmation)
                .setPositiveButton(R.string.govid_exit_confirm) { _, _ ->
                    deliverResult(selfieResult())
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    companion object {
        // The Gov ID screens that are open, so that the end of the flow closes them all.
        private val screens = CopyOnWriteArrayList<WeakReference<GovIdActivity<*, *, *>>>()

        /** The capture graph that the running flow was launched with. */
        @JvmStatic
        internal fun graph(): Graph = Graph.graph

        @JvmStatic
        fun findViewFor(activity: GovIdActivity<*, *, *>, @IdRes id: Int): View = ActivityCompat.requireViewById(activity, id)

        @JvmStatic
        fun getAnalyticsHandler(activity: GovIdActivity<*, *, *>): IdentityAnalyticsHandler = graph().analyticsHandler

        @JvmStatic
        fun provideIdentityLogger(activity: GovIdActivity<*, *, *>): IdentityLogger = graph().logger

        /**
         * Ends the flow with [result]: hands it to the caller's callback, closes every Gov ID
         * screen and lets the graph share the result and start afresh.
         */
        @JvmStatic
        fun deliverResult(result: GovIdSelfieResult) {
            val graph = graph()
            // The caller hears the result before any screen closes; nothing is called when no
            // callback is set.
            graph.selfieResultCallback?.invoke(result)
            // Finishing is asked of each screen still held; the list is cleared at once rather
            // than waiting for each onDestroy.
            screens.forEach { it.get()?.finish() }
            screens.clear()
            // Shared after every screen has been asked to finish.
            graph.shareResult()
        }
    }
}
