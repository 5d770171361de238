package com.velberen.android.identity.govid.core.data.source

/**
 * Supplies ZonedDateTime.now (the cloud store's clock) as a plain function value for the zoneToZonedDateTime
 * parameter.
 */
class CloudStoreLambda1 : kotlin.jvm.functions.Function1<java.time.ZoneId, java.time.ZonedDateTime> {

  operator override fun invoke(p1: java.time.ZoneId): java.time.ZonedDateTime {
    return java.time.ZonedDateTime.now(p1)
  }
}
