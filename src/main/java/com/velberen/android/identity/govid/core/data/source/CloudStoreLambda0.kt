/*
 * Wraps CloudStore.createApi as a two-string function value. The six values captured at
 * construction are passed unchanged to every call, so callers supply only the two per-call
 * strings.
 */
package com.velberen.android.identity.govid.core.data.source

import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.SimpleStack

class CloudStoreLambda0(
  private val stack: SimpleStack?,
  private val backupStack: SimpleStack?,
  private val flag: Boolean,
  private val logger: IdentityLogger,
  private val sdk: DpopSdk?,
  private val function: (java.time.ZoneId) -> java.time.ZonedDateTime,
) :
  kotlin.jvm.functions.Function2<kotlin.String, kotlin.String, com.velberen.android.identity.govid.core.data.source.CloudStoreApi> {

  /**
   * p1 is passed as scheme and p2 as endpoint. Both are plain strings, so swapped arguments still
   * compile.
   */
  override operator fun invoke(p1: kotlin.String, p2: kotlin.String): CloudStoreApi {
    return CloudStore.createApi(stack = this.stack, backupStack = this.backupStack, privilegedSimpleStack = this.flag,
        logger = this.logger, dpopSdk = this.sdk,
        zoneToZonedDateTime = this.function, scheme = p1, endpoint = p2)
  }
}
