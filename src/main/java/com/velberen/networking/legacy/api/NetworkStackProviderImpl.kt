package com.velberen.networking.legacy.api

import com.velberen.networking.api.OneNetworkStack

@Deprecated("This is a temporary component to help with migration from previous networking. In the future <import todo /> should be used instead")
internal class NetworkStackProviderImpl : NetworkStackProvider {
  /**
   * Never assigned or read in this class.
   */
  private var stack: OneNetworkStack? = null

  /**
   * The factory that creates the appropriate Network Stack to be used.
   */
  private var stackFactory: () -> OneNetworkStack? = {
    null
  }

  internal fun createStack(): OneNetworkStack? {
    // Always returns null, ignoring both stack and stackFactory.
    return null
  }
}
