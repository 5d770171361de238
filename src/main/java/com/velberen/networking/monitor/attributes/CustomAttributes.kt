package com.velberen.networking.monitor.attributes

/**
 *   Attributes that are sent to a NetworkMonitor along with an event.
 *
 */
interface CustomAttributes {

}
