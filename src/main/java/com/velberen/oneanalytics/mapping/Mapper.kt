package com.velberen.oneanalytics.mapping

/**
 * Maps one version's events JSON, with its extra data, onto the payload JSON.
 */
interface Mapper {
    fun mapEvent(mappingObj: String, extraDataObj: String): String
}
