package com.velberen.oneanalytics.mapping

/**
 * Marker interface for mapping types; it declares no members.
 */
interface Mapper
