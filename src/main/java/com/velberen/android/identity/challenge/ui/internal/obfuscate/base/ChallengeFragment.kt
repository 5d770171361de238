package com.velberen.android.identity.challenge.ui.internal.obfuscate.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.extensions.internal.coroutines.CoroutineFragment
import com.velberen.android.identity.extensions.internal.coroutines.CoroutineScoper
import com.velberen.android.identity.extensions.internal.coroutines.FragmentScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Base of the challenge screens: hands each lifecycle callback the scope it lives in (the
 * fragment's scope, cancelled in onDestroy, and the view's scope, cancelled in onDestroyView), and
 * calls [onInstanceStateNotSaved] with the view scope once per view, at the first start while the
 * fragment's state is not saved. A screen that makes no view of its own shows [contentLayoutId].
 */
@Suppress("DEPRECATION")
abstract class ChallengeFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId), CoroutineFragment {

    /**
     * Main.immediate: work launched from a lifecycle callback on the main thread starts before the
     * callback returns.
     */
    private val lifecycleScoper = CoroutineScoper(Dispatchers.Main.immediate)
    private val viewScoper = CoroutineScoper(Dispatchers.Main.immediate)
    private var instanceStateNotSavedPending = false

    val fragmentScopes: FragmentScopes = object : FragmentScopes {
        override val viewLifecycleScope: CoroutineScope
            get() = viewScoper.getScope()
        override val lifecycleScope: CoroutineScope
            get() = lifecycleScoper.getScope()
    }

    open fun onInstanceStateNotSaved(scope: CoroutineScope) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Fragment>.onCreate(savedInstanceState)
        // onDestroy cancels this scope, so it is restarted for a fragment that is created again.
        lifecycleScoper.restartIfInactive()
        onCreate(lifecycleScoper.getScope(), savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view scope is cancelled in onDestroyView, so each new view gets a fresh one.
        viewScoper.restartIfInactive()
        // A null view falls back to Fragment's, which inflates contentLayoutId; with 0 there is no
        // view.
        return onCreateView(viewScoper.getScope(), inflater, container, savedInstanceState)
            ?: super<Fragment>.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Fragment>.onViewCreated(view, savedInstanceState)
        onViewCreated(viewScoper.getScope(), view, savedInstanceState)
        // Set after the subclass's onViewCreated; the next start with unsaved state delivers it.
        instanceStateNotSavedPending = true
    }

    override fun onStart() {
        super<Fragment>.onStart()
        onStart2(lifecycleScoper.getScope())
        // While the state is saved the call waits for a later start; it runs at most once per
        // view.
        if (instanceStateNotSavedPending && !isStateSaved) {
            instanceStateNotSavedPending = false
            onInstanceStateNotSaved(viewScoper.getScope())
        }
    }

    override fun onStop() {
        // The subclass stops before Fragment's own onStop runs.
        onStop(lifecycleScoper.getScope())
        super<Fragment>.onStop()
    }

    override fun onDestroyView() {
        // The view scope ends before the view goes away; the pending flag is cleared so a
        // destroyed view never gets onInstanceStateNotSaved.
        viewScoper.cancel()
        instanceStateNotSavedPending = false
        super<Fragment>.onDestroyView()
    }

    override fun onDestroy() {
        // The subclass runs with the scope still active; the scope is cancelled right after.
        onDestroy(lifecycleScoper.getScope())
        lifecycleScoper.cancel()
        super<Fragment>.onDestroy()
    }

    companion object {
        /** The challenge graph the SDK set up before the screens were shown. */
        internal fun components(): ChallengeDependencies = ChallengeDependencies.instance
    }
}
