package com.velberen.android.identity.featureregistry

import com.velberen.android.identity.analytics.common.internal.FeatureStatus
import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.featureregistry.extensions.intercept
import com.velberen.android.identity.featureregistry.internal.syncWith
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureRegistryTest {

    private class ListRepo : FeatureStatusRepo {
        override val statuses = mutableListOf<FeatureStatus>()
        override fun updateStatus(status: FeatureStatus) {
            statuses += status
        }
    }

    /** The default registry, behind an interceptor and a status sync, answers and records each read. */
    @Test
    fun interceptedDefaultsAreAnsweredAndRecorded() = runBlocking {
        val repo = ListRepo()
        val registry = AlwaysDefaultIdentityFeatureRegistry()
            .intercept { it.copy(name = it.name.lowercase()) }
            .syncWith(repo)

        assertTrue(registry.isFeatureEnabled(Feature("Login.New", defaultValue = true)))
        assertEquals(false, registry.isFeatureEnabled(Feature("Other")))
        assertEquals(listOf(FeatureStatus("Login.New", true), FeatureStatus("Other", false)), repo.statuses)
    }

    /** The override registry stops at its intention channel, whose tag sits in an emptied table. */
    @Test
    fun overrideRegistryStopsAtTheEmptiedChannelTag() {
        val failure = runCatching {
            createOverrideRegistry(AlwaysDefaultIdentityFeatureRegistry(), CoroutineScope(Dispatchers.Unconfined), NoOpIdentityLogger())
        }.exceptionOrNull()

        assertTrue("$failure", failure is StringIndexOutOfBoundsException)
    }
}
