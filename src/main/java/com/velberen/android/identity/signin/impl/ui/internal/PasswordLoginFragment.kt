package com.velberen.android.identity.signin.impl.ui.internal

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.forgots.ForgotsResult
import com.velberen.android.identity.signin.forgots.ForgotsUseCase
import com.velberen.android.identity.signin.impl.SignInGraph
import com.velberen.android.identity.signin.impl.ui.LoginLifecycleUiGraph
import com.velberen.android.identity.signin.impl.ui.SignInSdkBaseFragment
import com.velberen.android.identity.signin.ui.AnalyticsFeatureName
import com.velberen.android.identity.signin.ui.ErrorDialogUtilsImpl
import com.velberen.android.identity.signin.ui.R
import com.velberen.gravity.forms.FormTextInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The password login screen that SignInSdk.createFragment hands out: the username and password
 * fields and the sign-in button, driven by the [PasswordLoginViewModel] of its
 * [LoginLifecycleUiGraph]; failures and further steps go to the sign-in UI SDK's handlers.
 */
internal class PasswordLoginFragment : SignInSdkBaseFragment() {

    /** The five feature switches the SDK sets on the fragment's arguments. */
    class Args(
        val flagOne: Boolean,
        val flagTwo: Boolean,
        val flagThree: Boolean,
        val flagFour: Boolean,
        val flagFive: Boolean,
    ) {
        /**
         * All five flags go into one boolean array under KEY, in constructor order. fromArguments
         * reads them back by the same positions.
         */
        fun write(): Bundle = Bundle().apply {
            putBooleanArray(KEY, booleanArrayOf(flagOne, flagTwo, flagThree, flagFour, flagFive))
        }

        companion object {
            private const val KEY = "PasswordLoginFragment.Args"

            @JvmStatic
            fun fromArguments(arguments: Bundle?): Args {
                // Missing arguments or a missing array give five false flags. write always stores
                // exactly five, which the indexing below relies on.
                val flags = arguments?.getBooleanArray(KEY) ?: BooleanArray(5)
                return Args(flags[0], flags[1], flags[2], flags[3], flags[4])
            }
        }
    }

    private val lazyGraph = lazy(`PasswordLoginFragment$$ExternalSyntheticLambda1`(this))

    private val lazyErrorDialogUtils = lazy(`PasswordLoginFragment$$ExternalSyntheticLambda0`(this))

    /**
     * Reading viewModel goes through this lazy graph, so the first read of either one creates the
     * graph.
     */
    private val loginLifecycleUiGraph: LoginLifecycleUiGraph
        get() = lazyGraph.value as LoginLifecycleUiGraph

    private val errorDialogUtils: ErrorDialogUtilsImpl
        get() = lazyErrorDialogUtils.value as ErrorDialogUtilsImpl

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    private var ui: Ui? = null

    val viewModel: PasswordLoginViewModel
        get() = loginLifecycleUiGraph.passwordLoginViewModel

    override fun onCreateContentView(
        scope: CoroutineScope,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.password_login_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ui = Ui(this, view)
        this.ui = ui
        // ui is assigned before the coroutines start, because collectLoginState returns at once if
        // it is still null.
        UiAction(this, ui).invoke()
        // The sign-in theme is loaded for the screen as its view comes up.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(
            block = PasswordLoginViewCreatedCoroutine(this, null) as suspend CoroutineScope.() -> Unit
        )
        // Launched in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { PasswordLoginViewCreatedCollector(this@PasswordLoginFragment, view).invoke() }
    }

    override fun onDestroyView() {
        // The views are dropped together with the fragment's view.
        ui = null
        super.onDestroyView()
    }

    /** The view's UI follows the view model's states, side effects and sign-in availability while it is started. */
    suspend fun collectLoginState(fragment: PasswordLoginFragment, view: View) {
        // With no view UI there is nothing to render, so nothing is collected.
        val ui = fragment.ui ?: return
        // coroutineScope suspends until all three collectors end. Cancelling the caller cancels
        // all three.
        coroutineScope {
            fragment.viewModel.states.onEach { ui.render(it) }.launchIn(this)
            fragment.viewModel.sideEffects.onEach { ui.handle(it) }.launchIn(this)
            fragment.viewModel.loginEnabled.onEach { ui.setSignInEnabled(it) }.launchIn(this)
        }
    }

    /** The screen's views; the listeners the pieces beside it set reach it through the companion. */
    class Ui(private val fragment: PasswordLoginFragment, view: View) {
        private val usernameLayout: FormTextInput = view.requireViewById<FormTextInput>(R.id.username_layout)
        private val usernameField: EditText = view.requireViewById<EditText>(R.id.username_input)
        private val passwordField: EditText = view.requireViewById<EditText>(R.id.password_input)
        private val rememberMe: SwitchCompat = view.requireViewById<SwitchCompat>(R.id.remember_me_switch)
        private val signInButton: Button = view.requireViewById<Button>(R.id.sign_in_button)
        private val forgotButton: Button = view.requireViewById<Button>(R.id.forgot_button)

        // The forgots result already put into the field, so that later renders leave the user's edits alone.
        private var shownRecovery: ForgotsResult? = null

        fun render(state: PasswordLoginViewModel.State) {
            val recovered = state.forgotsResult
            // !== compares identity, so an equal but new result object fills the field again.
            if (recovered is ForgotsResult.Completed.SuccessUsername && recovered !== shownRecovery) {
                shownRecovery = recovered
                usernameField.setText(recovered.username)
            }
            rememberMe.isChecked = state.rememberMe
            // The fields lock while a sign-in is under way. The button follows loginEnabled
            // separately.
            usernameField.isEnabled = !state.isBusy
            passwordField.isEnabled = !state.isBusy
        }

        fun setSignInEnabled(enabled: Boolean) {
            signInButton.isEnabled = enabled
        }

        fun handle(effect: PasswordLoginViewModel.SideEffect) {
            val sdk = fragment.signInGraph.signInUiSdk
            // A failure goes to the sign-in UI SDK as PASSWORD with NoSensors hardware, whatever
            // the device has. A partial success is handed an empty callback.
            when (effect) {
                PasswordLoginViewModel.SideEffect.ClearPassword -> passwordField.text.clear()
                PasswordLoginViewModel.SideEffect.ShowEmptyInputFieldsDialog -> fragment.errorDialogUtils.showMessage(
                    fragment.getString(R.string.password_login_empty_fields)
                )
                is PasswordLoginViewModel.SideEffect.ShowLoginFailureDialog -> sdk.handleLoginResult(
                    fragment, effect.failure, AuthenticationMethod.PASSWORD,
                    BiometricHardware.Unavailable.NoSensors, AnalyticsFeatureName.FEATURE_LOGIN
                )
                is PasswordLoginViewModel.SideEffect.HandlePartialSuccessFlow -> sdk.handleChallenge(
                    fragment, {}, effect.partialSuccess, AnalyticsFeatureName.FEATURE_LOGIN
                )
                is PasswordLoginViewModel.SideEffect.ShowFixUpDialog -> sdk.handleFixUp(fragment, effect.fixUp)
                PasswordLoginViewModel.SideEffect.LaunchSureswipeDialog ->
                    fragment.loginLifecycleUiGraph.sureSwipeUi.show(fragment.requireActivity())
                // The dismissal runs in the view's lifecycle scope, so it is dropped if the view
                // goes away first.
                PasswordLoginViewModel.SideEffect.OnSureSwipeDialogDissmisalRequest -> {
                    @Suppress("UNCHECKED_CAST")
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = DismissSureSwipeDialog1(fragment, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }

        /**
         * Every change sends the current text of both fields, so the view model always judges the
         * pair together.
         */
        private fun inputChanged() = fragment.viewModel.dispatch(
            PasswordLoginViewModel.Intention.InputChanged(usernameField.text.toString(), passwordField.text.toString())
        )

        private fun signIn() = fragment.viewModel.dispatch(
            PasswordLoginViewModel.Intention.SignInClicked(usernameField.text.toString(), passwordField.text.toString())
        )

        companion object {
            /** Sets the fields' listeners: pastes, text changes, the keyboard's done key and the button. */
            @JvmStatic
            fun setupInputs(fragment: PasswordLoginFragment, ui: Ui) {
                // One watcher is shared by both fields. It reports only after a change, and its
                // other callbacks do nothing.
                val changes = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable?) = ui.inputChanged()
                }
                for (field in listOf(ui.usernameField, ui.passwordField)) {
                    // The paste watcher is added first, so it sees each change before the input
                    // update is dispatched.
                    field.addTextChangedListener(PasteEventWatcher(field, ui, fragment))
                    field.addTextChangedListener(changes)
                }
                ui.passwordField.setOnEditorActionListener(`PasswordLoginFragment$Ui$$ExternalSyntheticLambda5`(ui))
                ui.rememberMe.setOnClickListener(SwitchClickListener(fragment, ui.rememberMe))
                ui.signInButton.setOnClickListener(`PasswordLoginFragment$Ui$$ExternalSyntheticLambda11`(ui, fragment))
                ui.forgotButton.setOnClickListener(`PasswordLoginFragment$Ui$$ExternalSyntheticLambda10`(fragment))
            }

            /** The remember-me switch was flipped: the view model keeps the choice for the next sign-in. */
            @JvmStatic
            fun onSwitchToggled(fragment: PasswordLoginFragment, switchView: SwitchCompat) =
                fragment.viewModel.dispatch(PasswordLoginViewModel.Intention.RememberMeToggled(switchView.isChecked))

            @JvmStatic
            fun usernameInput(ui: Ui): FormTextInput = ui.usernameLayout

            /** The keyboard's done key on the password field signs in. */
            @JvmStatic
            fun onEditorAction(ui: Ui, actionId: Int): Boolean {
                // Other editor actions return false, so the keyboard handles them as usual.
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false
                }
                ui.signIn()
                // Returning true marks the done key as consumed.
                return true
            }

            // The button and the done key both sign in with the fields' current text.
            @JvmStatic
            fun onUiClick(ui: Ui, fragment: PasswordLoginFragment) = ui.signIn()

            /** Forgot user name or password: the forgots flow of the login screen; its result comes back through the view model. */
            @JvmStatic
            fun onFragmentClick(fragment: PasswordLoginFragment) =
                fragment.signInGraph.forgotsSdk.launch(ForgotsUseCase.NATIVE_LOGIN, fragment)
        }
    }

    companion object {
        /** The fragment's sure-swipe pattern entry (selector 11; args[0] is the fragment), as its dismissal reads it. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, inverse: Int, hash: Int): Any? {
            val fragment = args[0] as PasswordLoginFragment
            // The selector is code plus inverse, and hash is not read. Any sum other than 11
            // throws IllegalArgumentException.
            return when (code + inverse) {
                11 -> fragment.loginLifecycleUiGraph.sureSwipeUi
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * The fragment's lazily made members, by the selector its synthetic lambdas pass (args[0]
         * is the fragment): 14 its login graph, 25 its error dialogs.
         */
        @JvmStatic
        fun dispatchMember(args: Array<Any?>, code: Int, inverse: Int, hash: Int): Any? {
            val fragment = args[0] as PasswordLoginFragment
            // The same sum rule as dispatch applies: only 14 and 25 are accepted, and any other
            // sum throws.
            return when (code + inverse) {
                // Each call builds a new object. The lazy holders keep the first one made.
                14 -> LoginLifecycleUiGraph.get(fragment, fragment.signInGraph)
                25 -> ErrorDialogUtilsImpl(fragment)
                else -> throw IllegalArgumentException()
            }
        }

        /** The process's sign-in graph (no arguments), as the view-created coroutine reads it. */
        @JvmStatic
        fun resolveGraph(args: Array<Any?>, code: Int, inverse: Int, hash: Int): Any? = SignInGraph.getInstance()

        /** The fragment's view model, as the field watchers read it (args[0] is the fragment). */
        @JvmStatic
        fun viewModelOf(args: Array<Any?>, code: Int, inverse: Int, hash: Int): Any? =
            (args[0] as PasswordLoginFragment).viewModel
    }
}
