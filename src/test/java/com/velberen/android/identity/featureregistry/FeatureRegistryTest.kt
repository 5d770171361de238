package com.velberen.android.identity.featureregistry

import com.velberen.android.identity.analytics.common.internal.FeatureStatus
import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import com.velberen.android.identity.analytics.internal.NoOpIdentityAnalyticsHandler
import com.velberen.android.identity.dispatchers.defaultDispatchers
import com.velberen.android.identity.featureregistry.extensions.intercept
import com.velberen.android.identity.featureregistry.internal.IdentityFeatureRegistryBuilder
import com.velberen.android.identity.featureregistry.internal.OptimizelyTenant
import com.velberen.nucleus.net.NetworkStack
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.RuntimeEnvironment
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
        /**
         * Keeps statuses in update order, duplicates included.
         */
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
        // Without a given default, a feature reads as false.
        assertEquals(false, registry.isFeatureEnabled(Feature("Other")))
        assertEquals(listOf(FeatureStatus("Login.New", true), FeatureStatus("Other", false)), repo.statuses)
    }

    /** The override registry stops at its intention channel, whose tag sits in an emptied table. */
    @Test
    fun overrideRegistryStopsAtTheEmptiedChannelTag() {
        val failure = runCatching {
            createOverrideRegistry(AlwaysDefaultIdentityFeatureRegistry(), CoroutineScope(Dispatchers.Unconfined), NoOpIdentityLogger())
        }.exceptionOrNull()

        // The message prints the actual throwable, or null, when the check fails.
        assertTrue("$failure", failure is StringIndexOutOfBoundsException)
    }

    /**
     * The registry builder takes everything the SDK builder hands it (no value reported missing)
     * and stops at its default state name, whose table is emptied.
     */
    @Test
    fun sdkBuilderChainStopsAtTheHiddenDefaultStateName() {
        val failure = runCatching {
            // A no-op network stack and a loopback base URL keep this build off any real host.
            IdentityFeatureRegistryBuilder(defaultDispatchers())
                .withContext(RuntimeEnvironment.getApplication())
                .withNetworkStack(NetworkStack { _, _ -> })
                .baseUrl("http://127.0.0.1/")
                .deviceIdProvider { "device" }
                .withLogger(NoOpIdentityLogger())
                .withAnalyticsHandler(NoOpIdentityAnalyticsHandler())
                .clientNameProvider { "app" }
                .clientVersionProvider { "1.0" }
                .withSearchResultFlow(MutableStateFlow("signin"))
                .cardMaterialProvider { null }
                .withFeatureStatusRepo(ListRepo())
                .withTenant(OptimizelyTenant.NON_EASE)
                .withKeyPairEventHandler { }
                .withStoreFeatureSource { _, _ -> }
                .withLoggedInCheck { false }
                .build()
        }.exceptionOrNull()

        // Every setter is accepted; the build fails with this exception, not with a missing-value
        // error.
        assertTrue("$failure", failure is StringIndexOutOfBoundsException)
    }
}
