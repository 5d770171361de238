/*
 * A bottom-sheet dialog that lets the user draw a lock pattern, encrypts the serialized cells and
 * reports each outcome to a result listener under the caller key held in Args. Args travel through
 * the fragment's arguments Bundle. Once the fragment is created in its view lifecycle scope, a Ui
 * object wires the continue button, the pattern flow and a shared dismiss channel. While the view
 * exists, the sheet stays expanded and the activity is held in portrait. Cancel, a drawn pattern
 * and onSubmit all report with the same callerKey.
 */
package com.velberen.android.identity.signin.sureswipe.pattern

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.extensions.internal.coroutines.viewLifecycleScope
import com.velberen.android.identity.internal.FragmentArgs
import com.velberen.android.identity.signin.lockpattern.LockPatternView
import com.velberen.android.identity.signin.lockpattern.utils.LockPatternUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

internal class SureSwipePatternEntryLoginFragment : SureSwipeBottomSheetDialogFragment() {

    internal data class Args(
        val flag: Boolean,
        val value: String,
    ) : FragmentArgs {

        override val tag: String = SureSwipePatternEntryLoginFragment::class.java.name

        override fun createFragment(): Fragment =
            SureSwipePatternEntryLoginFragment().apply { arguments = toBundle() }

        private fun toBundle() = Bundle().apply {
            putBoolean(KEY_FLAG, flag)
            putString(KEY_VALUE, value)
        }

        companion object {
            /**
             * Prefixing the keys with the companion class name keeps them apart from other entries
             * in the same arguments Bundle.
             */
            private val KEY_FLAG = Companion::class.java.name + ".flag"
            private val KEY_VALUE = Companion::class.java.name + ".value"

            /**
             * A bundle without the value key throws a NullPointerException here through !!, while
             * a missing flag simply reads as false.
             */
            fun fromBundle(bundle: Bundle): Args =
                Args(bundle.getBoolean(KEY_FLAG), bundle.getString(KEY_VALUE)!!)
        }
    }

    private val args by lazy(SureSwipePatternEntryLoginFragmentLambda(this))

    /**
     * This getter and the two below read the shared graph again on every access instead of caching
     * the object.
     */
    private val listener: SureSwipePatternEntryResultListener
        get() = SureSwipeBottomSheetDialogFragment.getGraph().resultListener

    private val encryptor: LoginEncryptor
        get() = SureSwipeBottomSheetDialogFragment.getGraph().loginEncryptor

    private val channel: Channel<Unit>
        get() = SureSwipeBottomSheetDialogFragment.getGraph().dismissChannel

    /**
     * requireDialog throws when no dialog exists yet, and the cast assumes the base class creates
     * a BottomSheetDialog.
     */
    private val behavior: BottomSheetBehavior<FrameLayout>
        get() = (requireDialog() as BottomSheetDialog).behavior

    init {
        // Builds the UI each time a view lifecycle scope becomes available.
        viewLifecycleScope().launchWhenCreated {
            Ui(requireView(), this@SureSwipePatternEntryLoginFragment, encryptor, this, listener, args, channel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(behavior) {
            // Not hideable means the sheet cannot be dragged down to hide, so it closes through
            // cancel or an explicit dismiss.
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
        }

        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroyView() {
        // This undoes the portrait lock set in onViewCreated, so the orientation setting does not
        // outlive this view.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.patternViewLayout, container, false)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling sends UserCanceled with the caller key before the base class handles the
        // cancel.
        listener.onResult(
            result = SureSwipePatternEntryResult.UserCanceled,
            callerKey = args.value
        )
        super.onCancel(dialog)
    }

    companion object

    class Ui(
        view: View,
        private val fragment: SureSwipePatternEntryLoginFragment,
        private val encryptor: LoginEncryptor,
        private val scope: CoroutineScope,
        private val listener: SureSwipePatternEntryResultListener,
        private val args: Args,
        channel: Channel<Unit>
    ) : CoroutineScope by scope {

        private val button = view.requireViewById<Button>(R.id.continue_button)
        private val patternView = view.requireViewById<LockPatternView>(R.id.pattern_view)

        init {
            button.setOnClickListener(SureSwipePatternEntryLoginFragmentUiLambda(this))

            patternView.setTag(1)

            patternView.patterns()
                .onEach { cells ->
                    val result = encryptor.encrypt(LockPatternUtils.serializeCells(cells))
                    // Only an Expected encryption result is reported. Any other result sends
                    // nothing to the listener.
                    if (result is Result.Expected) {
                        listener.onResult(
                            result = SureSwipePatternEntryResult.SureSwipePatternEntry(result.value),
                            callerKey = args.value
                        )
                    }

                    // When flag is true, the sheet is dismissed after every drawn pattern, whether
                    // or not encryption produced a value.
                    if (args.flag) {
                        fragment.dismiss()
                    }
                }
                .launchIn(this)

            // Each Unit received from the shared channel dismisses this sheet. A channel delivers
            // each element to a single receiver.
            channel.receiveAsFlow()
                .onEach { fragment.dismiss() }
                .launchIn(this)
        }

        fun onSubmit() {
            // Reports UsePassword along with the activity's support fragment manager, then
            // dismisses the sheet.
            listener.onResult(
                result = SureSwipePatternEntryResult.UsePassword(
                    fragment.requireActivity().supportFragmentManager
                ),
                callerKey = args.value
            )
            fragment.dismiss()
        }
    }
}
