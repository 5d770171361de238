package com.velberen.onetag

import com.velberen.onetag.config.OneTagBase
import com.velberen.onetag.config.OneTagConfig
import com.velberen.onetag.generated.UDO
import com.velberen.onetag.utils.OneTagEventStore

/**
 * The OneTag base that the catalog sends through: each UDO goes to the event store, which fills in
 * the payload and sends it to the collector in batches. The store is made on the first event.
 */
internal class OneTag(override val config: OneTagConfig) : OneTagBase {
    /**
     * Lazy: building OneTag makes no store, the first send does; default lazy makes concurrent
     * first sends share one store.
     */
    private val store by lazy { OneTagEventStore(config) }

    override fun send(udo: UDO, vararg udoParams: UDO.MultiValueUDOParam) {
        store.addEvent(udo)
    }
}
