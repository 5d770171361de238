/*
 * Declares an internal singleton object with no constants or members.
 */
package com.velberen.onetag.metric

internal object MetricConstants
