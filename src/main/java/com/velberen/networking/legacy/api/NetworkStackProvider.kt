package com.velberen.networking.legacy.api

import com.velberen.networking.api.OneNetworkStack

/**
 * This is a placeholder for an object that provides access to the current network stack.
 */
@Deprecated("This is a temporary component to help with migration from previous networking. In the future <import todo /> should be used instead")
interface NetworkStackProvider {

  /**
   * The companion itself implements NetworkStackProvider, so the type name works as a default
   * instance.
   */
  companion object Default: NetworkStackProvider {
    /**
     * Created once, when the companion is first initialised.
     */
    private val provider = NetworkStackProviderImpl()

    /**
     * Internal, so only this module reaches it; LegacyServiceFacade.networkBase is its caller
     * here.
     */
    internal fun networkStack(): OneNetworkStack? {
      return provider.createStack()
    }
  }
}
