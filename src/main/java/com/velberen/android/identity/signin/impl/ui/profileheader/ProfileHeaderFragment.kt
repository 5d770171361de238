/*
 * Shows the sign-in profile header. The fragment inflates its layout, and once its view lifecycle
 * is created it builds a Ui bound to those views and to helpers taken from signInGraph. It then
 * feeds the Ui each state and side effect that ProfileHeaderViewModel emits, collecting both
 * streams side by side in one scope. The Ui swaps between the avatar container and a linear
 * layout, fills in the name, image and accessibility text, and sends switch-profile clicks back to
 * the view model as an intention. config.first gates the switch button, and config.second gates
 * most of the visibility changes.
 */
package com.velberen.android.identity.signin.impl.ui.profileheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.extensions.internal.coroutines.job
import com.velberen.android.identity.extensions.internal.coroutines.viewLifecycleScope
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.android.MviViewModelProvider
import com.velberen.android.identity.signin.SignInConfig
import com.velberen.android.identity.signin.SignInSdk
import com.velberen.android.identity.signin.impl.R
import com.velberen.android.identity.signin.impl.ui.SignInSdkBaseFragment
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtils
import com.velberen.android.identity.signin.impl.ui.internal.setVisible
import com.velberen.android.identity.signin.impl.ui.internal.show
import kotlinx.coroutines.flow.launchIn
import com.velberen.gravity.avatar.PersonAvatar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.velberen.gravity.icons.R as IconsR

internal class ProfileHeaderFragment : SignInSdkBaseFragment() {

    init {
        // starts the flow when the view lifecycle is ready.
        viewLifecycleScope().launchWhenCreated {
            // binds the UI and the ViewModel together.
            val ui = Ui(
                scope = this,
                rootView = requireView(),
                activity = activity as AppCompatActivity,
                viewModel = profileHeaderViewModel(),
                dispatchers = signInDispatchers(),
                logger = signInLogger(),
                config = signInConfig(),
                sdk = signInSdk(),
                imageUtils = imageUtils(),
                errorHandler = errorHandler(),
            )
            // listens for new ProfileHeaderViewModel.State.
            profileHeaderViewModel().states
                .onEach { ui.render(it) }
                .launchIn(this)
            // listens for new ProfileHeaderViewModel.SideEffect.
            profileHeaderViewModel().sideEffects
                .onEach { ui.runEffect(it) }
                .launchIn(this)
            // suspends until the view lifecycle scope finishes.
            job.join()
        }
    }

    // inflates the profile header layout into the given container.
    override fun onCreateContentView(
        scope: CoroutineScope,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.profile_header, container, false)

    /**
     * A fresh provider is built on every call, and profileHeaderViewModel() calls it three times
     * during setup: once for the Ui, once for states and once for sideEffects.
     */
    private fun fragmentViewModelProvider(): MviViewModelProvider<ProfileHeaderViewModel.Intention, ProfileHeaderViewModel.State, ProfileHeaderViewModel.SideEffect> =
        MviViewModelProvider.forFragment(this, signInGraph.profileHeaderDispatcherFactory)

    // gets the ProfileHeaderViewModel from this fragment's view model provider.
    private fun profileHeaderViewModel(): ProfileHeaderViewModel =
        fragmentViewModelProvider().model as ProfileHeaderViewModel

    /**
     * signInConfigProvider is invoked rather than read, so the Ui gets the config as it stands
     * when the setup block runs.
     */
    private fun signInConfig(): SignInConfig = signInGraph.signInConfigProvider()

    private fun signInSdk(): SignInSdk = signInGraph.signInSdk

    private fun signInLogger(): IdentityLogger = signInGraph.logger

    private fun imageUtils(): ImageUtils = signInGraph.imageUtils

    private fun errorHandler(): ErrorHandler = signInGraph.errorHandlerProvider

    private fun signInDispatchers(): IdentityDispatchers = signInGraph.identityDispatchers

    // ui handler for the fragment
    class Ui(
        scope: CoroutineScope,
        rootView: View,
        private val viewModel: ProfileHeaderViewModel,
        private val config: SignInConfig,
        private val dispatchers: IdentityDispatchers,
        private val activity: AppCompatActivity,
        private val logger: IdentityLogger,
        private val sdk: SignInSdk,
        private val imageUtils: ImageUtils,
        private val errorHandler: ErrorHandler
    ) :
        ProfileHeaderUi,
        CoroutineScope by scope {

        /**
         * Holds the avatar container, which holds both the avatar and the name; showAvatar and
         * hideAvatar toggle it against linearLayout.
         */
        private val layout: ConstraintLayout

        private val avatar: PersonAvatar

        private val personName: TextView

        /**
         * Looked up from rootView rather than from the container, because it is shown in place of
         * the container, not inside it.
         */
        private val linearLayout: LinearLayout

        init {
            // requireViewById throws if the id is absent, so a layout without these ids fails
            // here, when the Ui is built.
            val avatarContainer = rootView.requireViewById<ConstraintLayout>(
                R.id.profile_avatar_container
            )

            val switchProfile: View? = avatarContainer.requireViewById<TextView>(R.id.switch_profile)
            // With config.first false the button is hidden and gets no click listener, so no
            // SwitchProfileClicked intention can be sent.
            if (isSwitchEnabled()) {
                switchProfile!!.show()
                switchProfile.setOnClickListener {
                    viewModel.dispatch(ProfileHeaderViewModel.Intention.SwitchProfileClicked)
                }
            } else {
                switchProfile!!.setVisible(false)
            }

            layout = avatarContainer

            avatar =
                layout.requireViewById(
                    R.id.profile_avatar
                )

            personName =
                layout.requireViewById(
                    R.id.profile_name
                )

            linearLayout =
                rootView.requireViewById(
                    R.id.profile_linear_layout
                )
        }

        // shows the avatar container in place of the linear layout when avatars are enabled.
        override fun showAvatar() {
            // When config.second is false, neither view changes, so whatever visibility was set
            // before stays.
            if (!isSignedIn()) {
                return
            }
            layout.show()
            linearLayout.setVisible(false)
        }

        // shows the linear layout in place of the avatar container when avatars are enabled.
        override fun hideAvatar() {
            // Same gate as showAvatar: with config.second false this call leaves both views as
            // they are.
            if (isSignedIn()) {
                layout.setVisible(false)
                linearLayout.show()
            }
        }

        override fun showViewName(viewName: String) {
            // displays the given name.
            personName.text = viewName
            personName.show()
        }

        override fun hideViewName() {
            // The text is cleared as well as hidden, so a later show without a new name has
            // nothing stale to display.
            personName.text = ""
            personName.setVisible(false)
        }

        override fun setProfileImage(viewName: String) {
            // The container's visibility follows config.second before any loading starts, so a
            // signed-out header hides at once and never loads a bitmap.
            layout.setVisible(isSignedIn())
            if (isSignedIn()) {
                // Loading runs in the Ui's delegated scope, and the bitmap is only set when the
                // load finishes; if that scope is cancelled first, the avatar keeps its previous
                // image.
                launch {
                    avatar.imageBitmap = imageUtils.loadBitmap(viewName)
                }
            }
        }

        override fun showSilhouette() {
            layout.setVisible(isSignedIn())
            if (isSignedIn()) {
                // Both the type and the drawable are set together, so the avatar shows the
                // silhouette icon rather than a prior bitmap.
                avatar.avatarType = PersonAvatar.AvatarType.SILHOUETTE
                avatar.imageResId = IconsR.drawable.ic_avatar_silhouette
            }
        }

        override fun setAvatarContentDescription(viewName: String) {
            val template = avatar.context.getString(R.string.profile_avatar_content_description_format)
            // The name is put into the format string: with a template holding %s and viewName
            // "Ana", the %s becomes Ana. String.format uses the default locale.
            avatar.contentDescription = String.format(template, viewName)
        }

        override fun setDefaultAvatarContentDescription() {
            // Unlike the formatted version, this uses a fixed string with no name in it.
            avatar.contentDescription = avatar.context.getString(R.string.profile_avatar_content_description)
        }

        override fun launchSwitchProfileFragment() {
            // sdk.isSignedIn is called with the hosting activity in the Ui's scope; its return
            // value is not read here, so only the call's own effect counts.
            launch {
                sdk.isSignedIn(activity)
            }
        }

        private fun isSwitchEnabled(): Boolean = config.first


        private fun isSignedIn(): Boolean = config.second
    }
}
