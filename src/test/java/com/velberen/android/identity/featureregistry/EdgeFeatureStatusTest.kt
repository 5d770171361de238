package com.velberen.android.identity.featureregistry

import com.velberen.android.identity.analytics.common.internal.FeatureStatus
import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.featureregistry.optimizely.internal.MappedStatusFlow
import com.velberen.android.identity.featureregistry.optimizely.internal.ReportStatusesSuspend
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class EdgeFeatureStatusTest {

    /** Only the flags whose names match the edge pattern reach the analytics status repo, with their values. */
    @Test
    fun matchingFeatureStatusesAreReported() = runBlocking {
        val reported = mutableListOf<FeatureStatus>()
        val repo = object : FeatureStatusRepo {
            override val statuses: List<FeatureStatus> get() = reported
            override fun updateStatus(status: FeatureStatus) { reported += status }
        }
        // legacy_menu lacks the edge_ prefix and must be dropped. edge_tap is reported even though
        // it is false.
        val flags = mapOf("edge_sign_in" to true, "legacy_menu" to true, "edge_tap" to false)

        // flowOf emits one map and completes, so collect returns once every match is reported.
        MappedStatusFlow(flowOf(flags), Regex("edge_.*")).onEach(ReportStatusesSuspend(repo)).collect()

        // Statuses keep the map's insertion order.
        assertEquals(listOf(FeatureStatus("edge_sign_in", true), FeatureStatus("edge_tap", false)), reported)
    }
}
