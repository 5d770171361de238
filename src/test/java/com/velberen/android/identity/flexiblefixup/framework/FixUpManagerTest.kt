package com.velberen.android.identity.flexiblefixup.framework

import com.velberen.android.identity.featureregistry.CustomFeature
import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.flexiblefixup.FixUpHandler
import com.velberen.android.identity.flexiblefixup.FixUpAction
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.flexiblefixup.FixUpType
import com.velberen.android.identity.flexiblefixup.createFixUpCallbackRepository
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/**
 * A fix-up session's manager is built from the registry of handlers and the feature flags; only a
 * fix-up whose flag is on runs. (The session itself stops at its start event, whose name is a
 * hidden string.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FixUpManagerTest {

    /**
     * Only the flag named after CIC is on; every other flag reads as off.
     */
    private val flags = object : IdentityFeatureRegistry {
        override suspend fun isFeatureEnabled(flag: Feature) = flag.name == FixUpType.CIC.featureFlagName
        // No custom feature is expected to be read; if one is, the test fails.
        override suspend fun <T> get(feature: CustomFeature<T>): T = throw UnsupportedOperationException()
        override fun reset() {}
    }

    @Test
    fun theBuiltManagerRunsAndOnlyFlaggedFixUpsAreEnabled() = runBlocking {
        val logger = NoOpIdentityLogger()
        val registry = FixUpRegistryImpl(logger)
        // The handler is only registered and looked up here, never run.
        val handler = FixUpHandler { FixUpResult.Success(FixUpAction.CLEAR_PROFILE) }
        registry.register(FixUpType.CIC, handler)
        val config = FixUpConfigImpl(flags)
        // The manager is built from the same registry and config that are checked below.
        val manager = FixUpManager.builder()
            .setRegistry(registry)
            .setConfig(config)
            .setLogger(logger)
            .setEventHandler { }
            .setCallbackRepository(createFixUpCallbackRepository())
            .build()

        // A manager built with all five parts can run.
        assertTrue(manager.canRun())
        assertSame(handler, registry.handlerFor(FixUpType.CIC))
        assertTrue(config.isFixUpEnabled(FixUpType.CIC))
        // FRAUD's flag name differs from CIC's, so the fake registry reports it off.
        assertFalse(config.isFixUpEnabled(FixUpType.FRAUD))
    }
}
