package com.velberen.android.identity.swiftid.internal.ui

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.velberen.android.identity.credentialcapture.api.CredentialCapture
import com.velberen.android.identity.credentialcapture.api.CredentialCaptureResult
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.swiftid.internal.data.SwiftIdAuthentication
import com.velberen.android.identity.swiftid.internal.graph.SwiftIdGraph
import com.velberen.android.identity.swiftid.internal.ui.navigation.OnBackPressedManager
import com.velberen.android.identity.swiftid.internal.ui.navigation.SuperOnBackPress
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The Swift ID screen (written from its callers and its synthetic classes): loads the identity
 * theme, builds its [Ui] once the back-press manager is ready, shows the content screen its
 * intent asks for (settings or the pending tasks) and hands credential capture results on.
 */
internal class SwiftIdActivity : AppCompatActivity(), SuperOnBackPress {

    /**
     * Lazy, so the view model is only made on first use; anything but a SwiftIdUiViewModel makes
     * the cast throw.
     */
    val viewModel: SwiftIdUiViewModel by lazy { SwiftIdActivityExternalSyntheticLambda0(this).invoke() as SwiftIdUiViewModel }
    /**
     * These look the graph up on first use, and component() throws if the SDK has not built it
     * yet.
     */
    val logger: ClassLogger by lazy { component().logger().classLogger(SwiftIdActivity::class) }
    val credentialCapture: CredentialCapture by lazy { component().credentialCapture() }
    val connectCommand: suspend () -> Unit by lazy { component().startup() }
    /**
     * A new token for every activity instance, so a recreated activity reports a new one.
     */
    val impressionToken: String = java.util.UUID.randomUUID().toString()
    /**
     * Completed once Ui is built; onCredentialCaptureResult waits on it.
     */
    val uiDeferred = CompletableDeferred<Ui>()
    lateinit var views: Views
    /**
     * Completed from outside through onBackPressedDeferredProvider.
     */
    private val onBackPressedManager = CompletableDeferred<OnBackPressedManager>()

    /** The last credential the user confirmed a task with. */
    val authentication = MutableStateFlow<SwiftIdAuthentication?>(null)

    fun onBackPressedDeferredProvider(): CompletableDeferred<OnBackPressedManager> = onBackPressedManager

    fun errorHandlerProvider(): ErrorHandler = component().errorHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which restores saved fragments through this factory.
        supportFragmentManager.fragmentFactory = component().fragmentFactory()
        super.onCreate(savedInstanceState)
        // Views exist before any coroutine below can touch them.
        views = Views(this)
        setContentView(views.root)
        title = component().title()
        // Both run in lifecycleScope, so they are cancelled when the activity is destroyed.
        lifecycleScope.launch(block = SwiftIdActivityOnCreate1(this, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch { SwiftIdActivityStarter(this@SwiftIdActivity).run(this) }
        viewModel.states.onEach(SwiftIdActivity1_1(this)).launchIn(lifecycleScope)
        // savedInstanceState is null only on a first start, so a recreated activity does not
        // launch the intent's flow a second time.
        if (savedInstanceState == null) {
            launchFlow(intent, this, viewModel, component().analyticsHandler(), component().errorHandler(), logger)
        }
    }

    /** A confirmed credential is kept as the Swift ID authentication; a failed capture keeps none. */
    suspend fun onCredentialCaptureResult(result: CredentialCaptureResult) {
        // A result that arrives before the screen is ready is held here until Ui exists.
        uiDeferred.await()
        // Each result replaces the last one; a failure clears it to null.
        authentication.value = when (result) {
            is CredentialCaptureResult.Success.Password -> SwiftIdAuthentication(authenticationMethodOf(result), result.password)
            is CredentialCaptureResult.Success.Biometric -> SwiftIdAuthentication(authenticationMethodOf(result), result.token)
            is CredentialCaptureResult.Failure -> null
        }
    }

    /** The screen's views: a toolbar over the content screens' container. */
    class Views(activity: AppCompatActivity) {
        val toolbar = Toolbar(activity)
        /**
         * The container needs an id so that its state can be saved and restored.
         */
        val container = FrameLayout(activity).apply { id = android.R.id.content + 1 }
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            // Height 0 with weight 1 gives the container all the space under the toolbar.
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    /** What the intent asks the screen to do. */
    class Args(val action: SwiftIdAction?, val isFromPushNotification: Boolean) {

        enum class SwiftIdAction { ShowSettings, ShowPendingTasks }

        companion object {
            const val EXTRA_ACTION = "action"
            const val EXTRA_FROM_PUSH_NOTIFICATION = "isFromPushNotification"

            /**
             * The action must match a constant's name exactly; a missing or unknown name gives a
             * null action, not an exception.
             */
            fun fromIntent(intent: Intent): Args = Args(
                intent.getStringExtra(EXTRA_ACTION)?.let { name -> SwiftIdAction.values().firstOrNull { it.name == name } },
                intent.getBooleanExtra(EXTRA_FROM_PUSH_NOTIFICATION, false),
            )
        }
    }

    /** The screen once it is ready: shows content screens through the navigator. */
    class Ui(
        val scope: CoroutineScope,
        val activity: SwiftIdActivity,
        val backPressedManager: OnBackPressedManager,
        val views: Views,
        val navigator: SwiftIdUi.Navigator,
        val credentialCapture: CredentialCapture,
        val connectCommand: suspend () -> Unit,
        val errorHandler: ErrorHandler,
        val logger: ClassLogger,
        val impressionToken: String,
    ) {
        fun showScreen(screen: SwiftIdUi.ContentScreen) = navigator.show(screen)

        /**
         * The toolbar's navigation arrow acts like back, so back-press handling applies to it.
         */
        fun onNavigationClick() = activity.onBackPressed()

        companion object {
            /** Done ends the Swift ID flow. */
            @JvmStatic
            fun onDonePressed(ui: Ui) = ui.activity.finish()
        }
    }

    /** The component's providers of the back-press manager and the navigator. */
    class Providers(
        val onBackPressedManagerProvider: (CoroutineScope, SuperOnBackPress) -> OnBackPressedManager,
        val navigatorProvider: (AppCompatActivity) -> SwiftIdUi.Navigator,
    )

    companion object {
        /** The Swift ID graph (unset until the SDK builds it: [SwiftIdGraph.create] throws then). */
        @JvmStatic
        fun component(): SwiftIdGraph = SwiftIdGraph.create()!!

        /**
         * Every read builds new Providers from the graph's factories.
         */
        val providers: Providers
            get() = Providers(component().onBackPressedManagerFactory(), component().navigatorFactory())

        @JvmStatic
        fun lazyValue(activity: SwiftIdActivity): SwiftIdUiViewModel = component().uiViewModel()

        @JvmStatic
        fun `access$uiDeferred`(activity: SwiftIdActivity): CompletableDeferred<Ui> = activity.uiDeferred

        /**
         * This runs onCredentialCaptureResult on the caller's continuation; it returns the
         * suspended marker while the wait on uiDeferred lasts.
         */
        @JvmStatic
        fun handleCredentialCaptureResult(activity: SwiftIdActivity, result: CredentialCaptureResult, continuation: Continuation<Unit>): Any? =
            (suspend { activity.onCredentialCaptureResult(result) }).startCoroutineUninterceptedOrReturn(continuation)
    }
}
