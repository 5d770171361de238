package com.velberen.oneanalytics.mapping

/**
 * Maps the handler's events JSON, with its extra data, onto the first or second payload form.
 */
public interface AnalyticMapper {
    fun mapV1(json: String, idM: String): String

    fun mapV2(json: String, idM: String): String
}
