package com.velberen.networking.legacy.api

import com.velberen.core.api.model.APISessionObjects

/**
 * Legacy service facade that also provides access to the session objects
 */
interface SessionAccessor: LegacyServiceFacade {

  /**
   * Non-null return type, so implementers must always supply session objects.
   */
  fun sessionObjects(): APISessionObjects
}
