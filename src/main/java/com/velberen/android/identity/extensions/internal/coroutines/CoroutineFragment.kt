/*
 * Declares fragment-style lifecycle callbacks that each also receive a CoroutineScope. Every
 * method has a default body: most do nothing, and onCreateView returns null. An implementer
 * therefore overrides only the callbacks it needs, and no call order is enforced here.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

@Deprecated("")
interface CoroutineFragment {
    @Deprecated("")
    fun onCreate(scope: CoroutineScope, savedInstanceState: Bundle?) {}

    @Deprecated("")
    fun onDestroy(scope: CoroutineScope) {}

    @Deprecated("")
    fun onCreateView(scope: CoroutineScope, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    @Deprecated("")
    fun onStop(scope: CoroutineScope) {}

    @Deprecated("")
    fun onViewCreated(scope: CoroutineScope, view: View, savedInstanceState: Bundle?) {}

    @Deprecated("")
    fun onStart2(scope: CoroutineScope) {}
    @Deprecated("")
    fun onResume(scope: CoroutineScope) {}
    @Deprecated("")
    fun onScopesReady(scope: CoroutineScope) {}
}
