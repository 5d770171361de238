package com.velberen.oneanalytics.mapping

import kotlinx.serialization.Serializable

@Serializable
data class MappingV1AbTest(

    /**
     * The [name] identifies the test.
     */
    val name: String? = null,

    /**
     * [sectionId] is transmitted as "sectionId".
     */
    val sectionId: String? = null,

    /**
     * The [testGroup] identifies the test group.
     *
     * [testGroup] is transmitted as "testGroup".
     */
    @JvmField
    var testGroup: String? = null,

    /**
     * An array of [labels] attached to the test.
     */
    val labels: List<String>? = null,

    )
