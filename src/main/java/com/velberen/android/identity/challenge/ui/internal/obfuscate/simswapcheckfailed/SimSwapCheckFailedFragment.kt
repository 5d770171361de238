/*
 * Shows the screen for a failed SIM swap check and forwards the user's actions to
 * SimSwapCheckFailedViewModel as events. onCreateView inflates the layout, and onViewCreated then
 * builds a ScreenViews over that layout and renders each state the view model emits. ScreenViews
 * finds its views, sets up the toolbar, action button, illustration and a BottomSheetDimmer, and
 * applies message and enabled changes through SimSwapViewContract. Both dismiss paths, the
 * toolbar's navigation click and the dimmer's onDismiss, send the same Dismiss event.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.velberen.android.identity.challenge.implementation.R
import com.velberen.android.identity.challenge.ui.internal.obfuscate.base.ChallengeFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.BottomSheetDimmer
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedViewModel.SimSwapCheckFailedEvent
import com.velberen.android.identity.extensions.internal.coroutines.job
import com.velberen.android.identity.challenge.internal.obfuscate.util.buildAccessibleSimSwapText
import com.velberen.android.identity.challenge.internal.obfuscate.util.PhoneNumberFormatter
import com.velberen.colors.ktx.applyStatusBarColor
import com.velberen.gravity.spot.illustrations.SpotIllustration
import com.velberen.ui.utils.ViewAccessibilityUtils
import com.velberen.android.identity.setOnClickIfNotAlreadySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SimSwapCheckFailedFragment(
    private val viewModel: SimSwapCheckFailedViewModel
) : ChallengeFragment() {

    companion object {}

    override fun onCreateView(
        scope: CoroutineScope,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(scope, inflater, container, savedInstanceState)
        // Passing false lets the fragment machinery attach the returned view to container instead
        // of the inflater doing it.
        return inflater.inflate(R.layout.ICustomTabsService_Parcel, container, false)
    }
    override fun onViewCreated(scope: CoroutineScope, view: View, savedInstanceState: Bundle?) {
        // ScreenViews is built before the state collection starts, so its listeners and dimmer are
        // in place before the first render.
        val views = ScreenViews(view, scope)

        // Each state is handed to views.render, and collection stops when scope is cancelled.
        viewModel.states.onEach { state -> views.render(state) }.launchIn(scope)
    }

    internal inner class ScreenViews(
        view: View,
        scope: CoroutineScope,
    ) : SimSwapViewContract {

        override fun showMessage(message: String) {
            updateMessage(message)
        }
    
        // Dims the screen while the action is running and removes the dimmer afterwards.
        override fun setEnabled(enabled: Boolean) {
            // Turning on while the dimmer is hidden shows it and announces the toolbar title.
            // Turning off while it is showing hides it. Any other combination does nothing, so
            // repeated calls with the same value are ignored.
            if (enabled && !bottomSheetDimmer.isShowing()) {
                bottomSheetDimmer.show()
                toolbar.announceForAccessibility(toolbar.title)
                return
            }
            if (!enabled && bottomSheetDimmer.isShowing()) {
                bottomSheetDimmer.hide()
            }
        }
    
        private val toolbar: Toolbar = view.requireViewById<Toolbar>(
            R.id.MediaMetadataCompat1
        ).apply {
            applyStatusBarColor(this)
            ViewAccessibilityUtils.makeToolbarAccessible(this)
        }
        private val illustrationView = view.requireViewById<ImageView>(
            R.id.MediaControllerCompatCallbackStubCompat
        )
        private val actionButton: Button = view.requireViewById(
            R.id.MediaControllerCompatMediaControllerImplApi21
        )
        private val messageView = view.requireViewById<TextView>(
            R.id.MediaControllerCompatPlaybackInfo
        )
        /**
         * Unlike the fields above, this view and footerView are found in the activity rather than
         * in the fragment's layout, and requireViewById throws if either is absent.
         */
        private val titleContainer: View = requireActivity().requireViewById(
            R.id.MediaMetadataCompatApi21
        )
        private val footerView: View = requireActivity().requireViewById(
            R.id.RemoteActionCompatParcelizer
        )
        /**
         * The dimmer is tied to the view lifecycle job, and its dismissal is reported to the view
         * model the same way as the toolbar's back button.
         */
        private val bottomSheetDimmer = BottomSheetDimmer(
            titleContainer,
            footerView,
            fragmentScopes.viewLifecycleScope.job,
            onDismiss = { viewModel.send(SimSwapCheckFailedEvent.Dismiss) }
        )

        /**
         * Property initializers run in the order they are written, so every view and the dimmer
         * exist before this block uses them.
         */
        init {
            actionButton.setOnClickIfNotAlreadySet {
                viewModel.send(SimSwapCheckFailedEvent.SimSwapCheckFailedState(false))
            }

            val title = getString(com.velberen.android.identity.challenge.ids.R.string.IResultReceiverStub)
            toolbar.apply {
                this.title = title
                // Screen readers hear the title followed by a second localized string, separated
                // by a space.
                contentDescription = "$title ${getString(com.velberen.android.identity.challenge.ids.R.string.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver)}"
                setNavigationIcon(com.velberen.gravity.spot.illustrations.R.drawable.ArtificialStackFrames)
                setNavigationOnClickListener { viewModel.send(SimSwapCheckFailedEvent.Dismiss) }
            }

            bottomSheetDimmer.attach(scope)

            // If the fragment has no context at this point, no illustration is set.
            context?.let { context ->
                SpotIllustration(context, com.velberen.gravity.spot.illustrations.R.drawable.startActivityForResult, true).also {
                    illustrationView.setImageDrawable(it)
                }
            }
        }

        private fun updateMessage(message: String) {
            // The check compares against the raw message. The view receives the formatted text,
            // and its content description is built from the raw message together with a localized
            // string.
            if (messageView.text != message) {
                messageView.text = PhoneNumberFormatter.buildAccessibleText(message)
                val description = messageView.context.getString(com.velberen.android.identity.challenge.ids.R.string.RatingCompat1)
                messageView.contentDescription = message.buildAccessibleSimSwapText(description)
            }
        }
    }

}
