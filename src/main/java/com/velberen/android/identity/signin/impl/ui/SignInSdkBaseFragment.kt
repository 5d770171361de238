package com.velberen.android.identity.signin.impl.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.velberen.android.identity.extensions.internal.coroutines.CoroutineFragment
import com.velberen.android.identity.extensions.internal.coroutines.CoroutineFragmentDelegate
import com.velberen.android.identity.signin.impl.SignInGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Base of the sign-in SDK's screens: a coroutine fragment (its lifecycle handed to a
 * CoroutineFragmentDelegate, which gives each callback its scope) whose view comes from
 * [onCreateContentView], with the process's sign-in graph at hand.
 */
internal abstract class SignInSdkBaseFragment : Fragment(), CoroutineFragment {

    /**
     * Built on first use. onAttach is the earliest callback that reaches it.
     */
    private val delegate: CoroutineFragmentDelegate by lazy(SignInSdkBaseFragmentExternalSyntheticLambda0(this))

    protected val signInGraph: SignInGraph
        get() = SignInGraph.getInstance()

    abstract fun onCreateContentView(
        scope: CoroutineScope,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    /**
     * The CoroutineFragment form receives the scope and hands everything to onCreateContentView,
     * which subclasses implement instead.
     */
    override fun onCreateView(
        scope: CoroutineScope,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = onCreateContentView(scope, inflater, container, savedInstanceState)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        delegate.onAttach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Fragment>.onCreate(savedInstanceState)
        delegate.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        delegate.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Fragment>.onViewCreated(view, savedInstanceState)
        delegate.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // An id of 0 means no animation was set. AnimationUtils.loadAnimation would throw on it,
        // so the default handling is kept.
        if (nextAnim == 0) {
            return super.onCreateAnimation(transit, enter, nextAnim)
        }
        // A real animation gets a listener bound to this fragment.
        return AnimationUtils.loadAnimation(requireContext(), nextAnim).apply {
            setAnimationListener(SignInSdkBaseFragmentOnCreateAnimationListener(this@SignInSdkBaseFragment))
        }
    }

    override fun onStart() {
        super.onStart()
        delegate.onStart()
    }

    override fun onResume() {
        super<Fragment>.onResume()
        delegate.onResume()
    }

    /**
     * On the way down the delegate runs before the Fragment's own callback, mirroring the way up.
     * Its work ends while the fragment is still in the earlier state.
     */
    override fun onPause() {
        delegate.onPause()
        super.onPause()
    }

    override fun onStop() {
        delegate.onStop()
        super<Fragment>.onStop()
    }

    override fun onDestroyView() {
        delegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        delegate.onDestroy()
        super<Fragment>.onDestroy()
    }

    override fun onDetach() {
        delegate.onDetach()
        super.onDetach()
    }

    companion object {
        /**
         * Main.immediate runs work at once when already on the main thread, instead of posting it.
         */
        @JvmStatic
        fun coroutineDelegate(fragment: SignInSdkBaseFragment): CoroutineFragmentDelegate =
            CoroutineFragmentDelegate(fragment, Dispatchers.Main.immediate)
    }
}
