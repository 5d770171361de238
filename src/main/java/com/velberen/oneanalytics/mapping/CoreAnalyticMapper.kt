/*
 * Sends a JSON event and an idM string to MapperV1 or MapperV2, then returns the mapped output
 * after EncodingUtils.reencode.
 */
package com.velberen.oneanalytics.mapping

import java.io.IOException
import kotlinx.serialization.SerializationException

class CoreAnalyticMapper : AnalyticMapper {
    /**
     * Each mapper is created once per instance and reused by every call.
     */
    private val mapperV1 = MapperV1()
    private val mapperV2 = MapperV2()

    @Throws(SerializationException::class)
    override fun mapV1(json: String, idM: String): String {
        return EncodingUtils.reencode(mapperV1.mapEvent(json, idM))
    }

    @Throws(SerializationException::class, IOException::class)
    override fun mapV2(json: String, idM: String): String {
        return EncodingUtils.reencode(mapperV2.mapEvent(json, idM))
    }
}
