/*
 * Runs suspend blocks in a fragment by passing each to fragment.observeViewLifecycle and launching
 * it in the lifecycleScope of the owner that call supplies. The three methods differ only in the
 * lifecycle state the launch waits for.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

internal class ViewLifecycleScopeImpl(
  private val fragment: Fragment
) : ViewLifecycleScope {
  override fun launchWhenCreated(
    block: suspend LifecycleOwnerCoroutineScope.() -> Unit
  ) {
    fragment.observeViewLifecycle {
      it.lifecycleScope.launchWhenCreated {
        // The block's receiver wraps the owner and the launched coroutine's scope.
        block(LifecycleOwnerCoroutineScopeImpl(it, this))
      }
    }
  }

  override fun launchWhenStarted(block: suspend LifecycleOwnerCoroutineScope.() -> Unit) {
    fragment.observeViewLifecycle {
      it.lifecycleScope.launchWhenStarted {
        block(LifecycleOwnerCoroutineScopeImpl(it, this))
      }
    }
  }

  override fun launchWhenResumed(
    block: suspend LifecycleOwnerCoroutineScope.() -> Unit
  ) {
    fragment.observeViewLifecycle {
      it.lifecycleScope.launchWhenResumed {
        block(LifecycleOwnerCoroutineScopeImpl(it, this))
      }
    }
  }
}
