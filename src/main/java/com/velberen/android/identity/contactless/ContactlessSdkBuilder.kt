/*
 * Collects the contactless SDK's dependencies through chained setters and assembles them into a
 * ContactlessGraphWithSdkImpl, returned as ContactlessSdk. The setters only store values, and all
 * checking happens in build. Ten dependencies are required there, while logger and theme fall back
 * to defaults and the nonce key provider may stay null. build also creates a
 * ContactlessHelperGraph from the same context, scope, logger, analytics handler, dispatchers and
 * providers, and passes only its nfcHelper into the SDK graph, so both graphs share those
 * instances.
 */
package com.velberen.android.identity.contactless

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.contactless.common.NonceRepo
import com.velberen.android.identity.contactless.helper.ContactlessHelperGraph
import com.velberen.android.identity.contactless.internal.graph.ContactlessGraphWithSdkImpl
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.gravity.defaultTheme
import com.velberen.android.identity.imageloading.IdentityImageLoader
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import kotlinx.coroutines.CoroutineScope

class ContactlessSdkBuilder {
    private var context: Context? = null
    private var scope: CoroutineScope? = null

    /**
     * Defaults to a no-op logger, so build succeeds without setLogger.
     */
    private var logger: IdentityLogger = NoOpIdentityLogger()

    private var validator: ContactlessValidator? = null

    private var initiator: ContactlessInitiator? = null

    private var analyticsHandler: IdentityAnalyticsHandler? = null
    private var keepAlive: KeepAlive? = null
    private var imageLoader: IdentityImageLoader? = null
    /**
     * This one factory feeds both the helper graph and the SDK graph's nonceRepoFactory.
     */
    private var nonceProviderFn: ((String) -> NonceRepo)? = null
    /**
     * Unlike the other providers, build does not require this one, so it reaches
     * ContactlessHelperGraph as null when unset.
     */
    private var nonceKeyProviderFn: (suspend () -> String)? = null
    private var keyPairProviderFn: (suspend (String) -> KeyPairEventHandler?)? = null
    private var themeRepo: GravityThemeRepo? = null
    private var theme: GravityTheme = GravityTheme.defaultTheme
    /**
     * No setter changes this, so every graph built here receives 60.
     */
    private var timeout: Long = 60
    /**
     * lateinit rather than nullable, so build does not check it with requireNotNull. Calling build
     * before setDispatchers throws UninitializedPropertyAccessException instead of
     * IllegalArgumentException.
     */
    private lateinit var dispatchers: IdentityDispatchers

    fun setContext(context: Context) = apply {
        // Keeps only the application-level context, not the caller's one (for instance an
        // Activity).
        this.context = context.applicationContext
    }

    fun setScope(scope: CoroutineScope) = apply {
        this.scope = scope
    }

    fun setLogger(logger: IdentityLogger) = apply {
        this.logger = logger
    }

    fun setNonceProvider(nonceProvider: (String) -> NonceRepo) = apply {
        this.nonceProviderFn = nonceProvider
    }

    fun setNonceKeyProvider(nonceKeyProvider: suspend () -> String) = apply {
        this.nonceKeyProviderFn = nonceKeyProvider
    }

    fun setKeyPairProvider(keyPairProvider: suspend (String) -> KeyPairEventHandler?) = apply {
        this.keyPairProviderFn = keyPairProvider
    }

    fun setValidator(validator: ContactlessValidator) = apply {
        this.validator = validator
    }

    fun setInitiator(initiator: ContactlessInitiator) = apply {
        this.initiator = initiator
    }

    fun setImageLoader(imageLoader: IdentityImageLoader) = apply {
        this.imageLoader = imageLoader
    }

    fun setThemeRepo(themeRepo: GravityThemeRepo) = apply {
        this.themeRepo = themeRepo
    }

    fun setTheme(theme: GravityTheme) = apply {
        this.theme = theme
    }

    fun setAnalyticsHandler(analyticsHandler: IdentityAnalyticsHandler) = apply {
        this.analyticsHandler = analyticsHandler
    }

    fun setKeepAlive(keepAlive: KeepAlive) = apply {
        this.keepAlive = keepAlive
    }

    fun setDispatchers(dispatchers: IdentityDispatchers) = apply {
        this.dispatchers = dispatchers
    }

    /**
     * build leaves the builder's fields unchanged, so calling it again yields a new SDK graph and
     * a new helper graph over the same dependency instances.
     */
    fun build(): ContactlessSdk {
        // Each requireNotNull throws IllegalArgumentException at the first unset value in this
        // order. If both context and scope are missing, the error concerns context.
        val context = requireNotNull(context)
        val scope = requireNotNull(scope)
        val validator = requireNotNull(validator)
        val nonceProviderFn = requireNotNull(nonceProviderFn)
        val initiator = requireNotNull(initiator)
        val analyticsHandler = requireNotNull(analyticsHandler)
        val keepAlive = requireNotNull(keepAlive)
        val imageLoader = requireNotNull(imageLoader)
        val themeRepo = requireNotNull(themeRepo)
        val keyPairProviderFn = requireNotNull(keyPairProviderFn)

        // The analytics handler, scope, logger and dispatchers passed here are the same objects
        // given to the helper graph below.
        return ContactlessGraphWithSdkImpl(
            keepAlive = keepAlive,
            context = context,
            contactlessValidator = validator,
            initiator = initiator,
            logger = logger,
            timeout = timeout,
            dispatchers = dispatchers,
            // The NFC helper comes from its own helper graph built with the same dependencies
            nfcHelper = ContactlessHelperGraph(
                context,
                nonceProviderFn,
                scope,
                logger,
                analyticsHandler,
                dispatchers,
                keyPairProviderFn,
                nonceKeyProviderFn
            ).nfcHelper,
            imageLoader = imageLoader,
            analyticsHandler = analyticsHandler,
            scope = scope,
            nonceRepoFactory = nonceProviderFn,
            gravityTheme = theme,
            gravityThemeRepo = themeRepo
        )
    }
}
