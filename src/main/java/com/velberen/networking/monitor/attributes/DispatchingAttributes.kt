/*
 * Memberless duration-attribute subtype, built by createDispatchingAttributes from a name and a
 * value.
 */
package com.velberen.networking.monitor.attributes

interface DispatchingAttributes : DurationAttributes
