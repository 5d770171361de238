/*
 * Internal contract that exposes the configuration and sends UDOs with optional multi-value
 * parameters.
 */
package com.velberen.onetag.config

import com.velberen.onetag.generated.UDO

internal interface OneTagBase {
    val config: OneTagConfig

    fun send(udo: UDO, vararg udoParams: UDO.MultiValueUDOParam)
}
