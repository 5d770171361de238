/*
 * Memberless duration-attribute subtype, built by createInterceptingAttributes from a name and a
 * message.
 */
package com.velberen.networking.monitor.attributes

interface InterceptingAttributes : DurationAttributes
