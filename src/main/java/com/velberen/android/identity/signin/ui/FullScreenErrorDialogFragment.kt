package com.velberen.android.identity.signin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.toInterceptorBuilder
import com.velberen.android.identity.internal.FragmentArgs
import com.velberen.android.identity.signin.internal.analytics.signInAnalyticInterceptor
import com.velberen.android.identity.signin.ui.internal.WebLinkLauncher
import kotlinx.coroutines.CoroutineScope

/**
 * The full-screen sign-in error (ErrorDialogUtilsImpl.showApiError with an illustration): the
 * icon, title, message and one button, whose [ErrorDialogUtils.ActionButtonBehavior] dismisses the
 * screen or opens a page in the browser; the close button dismisses it. The page is tracked when
 * it shows, the action when the button is pressed.
 */
class FullScreenErrorDialogFragment : SignInUiBaseFullScreenDialogFragment() {

    /**
     * These are built on first use and then kept for the fragment's life.
     */
    private val fragmentArgs: Args by lazy(FullScreenErrorDialogFragmentLambda0(this))
    private val analytics: InterceptorIdentityAnalyticsHandler by lazy(FullScreenErrorDialogFragmentLambda1(this))
    private val errorUtils: ErrorDialogUtilsImpl by lazy(FullScreenErrorDialogFragmentLambda2(this))

    /**
     * This reads the arguments afresh on every call. It throws if the fragment has none.
     */
    fun getArgs(): Args = Args.fromBundle(requireArguments())

    /**
     * This builds a new handler on every call, on the main dispatcher. Everything it tracks passes
     * the interceptor tagged with the args' feature name.
     */
    internal fun getAnalyticsHandler(): InterceptorIdentityAnalyticsHandler =
        SignInUiBaseDialogFragment.signInUiGraph().analytics
            .toInterceptorBuilder(CoroutineScope(SignInUiBaseDialogFragment.signInUiGraph().dispatchers.main))
            .addInterceptor(signInAnalyticInterceptor(fragmentArgs.feature.featureName))
            .build()

    internal fun getErrorUtilsFor(): ErrorDialogUtilsImpl = ErrorDialogUtilsImpl(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fullscreen_error_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are filled before the page is tracked. With no page in the args, nothing is
        // tracked.
        Ui(view, this).showFullScreen(fragmentArgs)
        fragmentArgs.page?.let { analytics.track(it) }
    }

    data class Args(
        val message: String,
        val iconRes: Int,
        val titleRes: Int,
        val buttonRes: Int,
        val behavior: ErrorDialogUtils.ActionButtonBehavior,
        val page: IdentityAnalytic.Page?,
        val action: IdentityAnalytic.Action?,
        val feature: AnalyticsFeatureName
    ) : FragmentArgs {
        /**
         * Every instance shares this tag, whatever its args.
         */
        override val tag: String = FullScreenErrorDialogFragment::class.java.name

        override fun createFragment(): FullScreenErrorDialogFragment =
            FullScreenErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE, message)
                    // The three ids share one array in the fixed order icon, title, button.
                    // fromBundle reads them back by the same indexes.
                    putIntArray(RES, intArrayOf(iconRes, titleRes, buttonRes))
                    putSerializable(BEHAVIOR, behavior)
                    // Page and action may be null. A null is stored and read back as absent.
                    putParcelable(PAGE, page)
                    putParcelable(ACTION, action)
                    putParcelable(FEATURE, feature)
                }
            }

        companion object {
            private const val MESSAGE = "message"
            private const val RES = "res"
            private const val BEHAVIOR = "behavior"
            private const val PAGE = "page"
            private const val ACTION = "action"
            private const val FEATURE = "feature"

            fun fromBundle(bundle: Bundle): Args {
                // A missing array throws here. An array shorter than three throws on indexing.
                val res = bundle.getIntArray(RES)!!
                return Args(
                    message = bundle.getString(MESSAGE).orEmpty(),
                    iconRes = res[0],
                    titleRes = res[1],
                    buttonRes = res[2],
                    behavior = BundleCompat.getSerializable(bundle, BEHAVIOR, ErrorDialogUtils.ActionButtonBehavior::class.java)!!,
                    page = BundleCompat.getParcelable(bundle, PAGE, IdentityAnalytic.Page::class.java),
                    action = BundleCompat.getParcelable(bundle, ACTION, IdentityAnalytic.Action::class.java),
                    feature = BundleCompat.getParcelable(bundle, FEATURE, AnalyticsFeatureName::class.java)!!
                )
            }
        }
    }

    /** The screen's views, as the args set them. */
    internal class Ui(view: View, private val fragment: FullScreenErrorDialogFragment) : FullScreenDialogUi {
        /**
         * Each view must exist in the layout. A missing id throws here, while the Ui is built.
         */
        private val icon: ImageView = view.findViewById<ImageView>(R.id.fullscreen_error_icon)!!
        private val title: TextView = view.findViewById<TextView>(R.id.fullscreen_error_title)!!
        private val message: TextView = view.findViewById<TextView>(R.id.fullscreen_error_message)!!
        private val button: Button = view.findViewById<Button>(R.id.fullscreen_error_button)!!

        init {
            view.findViewById<View>(R.id.fullscreen_error_close)!!.setOnClickListener(FullScreenErrorDialogFragmentUiLambda0(this))
        }

        override fun setIcon(iconRes: Int) = icon.setImageResource(iconRes)

        override fun setButtonText(buttonRes: Int) = button.setText(buttonRes)

        override fun setButtonBehavior(behavior: ErrorDialogUtils.ActionButtonBehavior) =
            button.setOnClickListener(FullScreenErrorDialogFragmentUiLambda1(behavior, this))

        override fun setTitle(titleRes: Int) = title.setText(titleRes)

        override fun setMessage(message: String) {
            this.message.text = message
        }

        companion object {
            /** The close button: the screen goes away. */
            fun handleClick(ui: Ui) {
                ui.fragment.dismiss()
            }

            /** The action button: tracked, then the page opens in the browser or the screen goes away. */
            fun handleAction(behavior: ErrorDialogUtils.ActionButtonBehavior, ui: Ui) {
                val fragment = ui.fragment
                // The action is tracked before anything is done, so it counts even if the browser
                // fails to open.
                fragment.fragmentArgs.action?.let { fragment.analytics.track(it) }
                when (behavior) {
                    is ErrorDialogUtils.ActionButtonBehavior.OpenBrowser -> {
                        val graph = SignInUiBaseDialogFragment.signInUiGraph()
                        WebLinkLauncher(graph.logger, fragment.requireActivity()).openLink(behavior.url)
                            .onFailure { fragment.errorUtils.showMessage(behavior.url) }
                    }
                    // Only this branch closes the screen.
                    ErrorDialogUtils.ActionButtonBehavior.DismissDialog -> fragment.dismiss()
                }
            }
        }
    }
}
