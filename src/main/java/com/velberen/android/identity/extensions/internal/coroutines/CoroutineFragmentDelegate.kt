/*
 * Ties fragment lifecycle callbacks to five CoroutineScoper instances built from one context. Each
 * setup callback starts its scoper, then hands that scoper's scope to the fragment, and the
 * matching teardown cancels it: onCreate/onDestroy, onAttach or onCreateView/onDestroyView,
 * onStart/onStop, onResume/onPause. A fifth, ready scoper is started by whichever of
 * onViewCreated, onStart or onResume runs first.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

@Deprecated("")
internal class CoroutineFragmentDelegate(private val fragment: CoroutineFragment, context: CoroutineContext) :
    FragmentScopes {

    private val lifecycleScoper = CoroutineScoper(context)
    private val scoperB = CoroutineScoper(context)
    private val scoperC = CoroutineScoper(context)
    private val scoperD = CoroutineScoper(context)
    private val scoperE = CoroutineScoper(context)
    /**
     * While true, the next notifyScopesReady call starts scoperE; that call clears the flag, and
     * only onDetach sets it again.
     */
    private var scopesReady = true

    private fun resumeScope(): CoroutineScope =
        scoperC.getScope()

    private fun startScope(): CoroutineScope =
        scoperD.getScope()

    private fun readyScope(): CoroutineScope =
        scoperE.getScope()

    override val viewLifecycleScope: CoroutineScope
        get() = scoperB.getScope()

    override val lifecycleScope: CoroutineScope
        get() = lifecycleScoper.getScope()

    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment's hook runs before notifyScopesReady, so on the first pass onScopesReady
        // comes after onViewCreated.
        fragment.onViewCreated(viewLifecycleScope, view, savedInstanceState)
        notifyScopesReady()
    }

    fun onPause() {
        // Only the resume scope is cancelled here; onResume starts it again before handing it out.
        scoperC.cancel()
    }

    fun onResume() {
        scoperC.start()
        fragment.onResume(resumeScope())
        notifyScopesReady()
    }

    fun onDetach() {
        scoperE.cancel()
        // Resetting the flag lets a later onViewCreated, onStart or onResume start scoperE and
        // call onScopesReady again.
        scopesReady = true
    }

    fun onStart() {
        scoperD.start()
        fragment.onStart2(startScope())
        notifyScopesReady()
    }

    fun onStop() {
        scoperD.cancel()
    }

    fun onDestroyView() {
        scoperB.cancel()
    }

    fun onDestroy() {
        lifecycleScoper.cancel()
        // scoperE is cancelled here as well as in onDetach, but scopesReady is left unchanged.
        scoperE.cancel()
    }

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // scoperB is started before viewLifecycleScope is handed out, as in onAttach.
        scoperB.start()
        return fragment.onCreateView(viewLifecycleScope, inflater, container, savedInstanceState)
    }

    fun onAttach() {
        scoperB.start()
    }

    fun onCreate(savedInstanceState: Bundle?) {
        lifecycleScoper.start()
        fragment.onCreate(lifecycleScope, savedInstanceState)
    }

    // Starts the ready scope and hands it to the fragment once until onDetach resets the flag.
    private fun notifyScopesReady() {
        // The ready scope is started only when onScopesReady is called.
        if (scopesReady) {
            scopesReady = false
            scoperE.start()
            fragment.onScopesReady(readyScope())
        }
    }
}
