/*
 * Memberless base for duration-event attributes, extended by the dispatching and intercepting
 * attributes.
 */
package com.velberen.networking.monitor.attributes

interface DurationAttributes : CustomAttributes {

}
