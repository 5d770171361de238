package com.velberen.networking.legacy.api

import com.velberen.nucleus.net.NetworkBase
import kotlin.jvm.JvmStatic

@Deprecated("This is a temporary component to help with migration from previous networking. In the future <import todo /> should be used instead")
interface LegacyServiceFacade : NetworkBase {


  companion object {

    /**
     * Provides the **Legacy** version of [NetworkBase] from networking library.
     *
     * Warning: Use of this method should be highlighted as the resulting call can be **null**
     *
     */
    @JvmStatic
    fun<T: NetworkBase?> networkBase(): T? {

      // Currently always null, because NetworkStackProviderImpl.createStack returns null
      // unconditionally.
      val stack = NetworkStackProvider.networkStack()

      // The is check narrows only to NetworkBase; the cast to T is unchecked.
      if( stack is NetworkBase){
        // With an erased T, as? cannot fail here, so a wrong T surfaces later as
        // ClassCastException.
        return stack as? T
      }

      // Reached whenever no stack exists or the stack is not a NetworkBase.
      return null
    }
  }
}
