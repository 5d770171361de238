/*
 * Memberless marker for the attributes passed with error events to recordError.
 */
package com.velberen.networking.monitor.attributes

interface ErrorAttributes : CustomAttributes
