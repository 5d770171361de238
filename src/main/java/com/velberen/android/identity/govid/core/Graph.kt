package com.velberen.android.identity.govid.core

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.core.data.repository.CaptureStateRepo
import com.velberen.android.identity.govid.core.data.repository.ClientFingerprintRepoImpl
import com.velberen.android.identity.govid.core.data.repository.ConfigurationRepo
import com.velberen.android.identity.govid.core.data.repository.InitiateRepo
import com.velberen.android.identity.govid.core.data.repository.Repository
import com.velberen.android.identity.govid.core.data.repository.RepositoryImpl
import com.velberen.android.identity.govid.core.data.repository.SelfieStateRepo
import com.velberen.android.identity.govid.core.data.source.CameraFeaturesStore
import com.velberen.android.identity.govid.core.data.source.CloudStore
import com.velberen.android.identity.govid.core.data.source.ImageCacheStore
import com.velberen.android.identity.govid.core.data.source.SessionTimestampsStore
import com.velberen.android.identity.govid.core.domain.commands.CommandResponseUseCase
import com.velberen.android.identity.govid.core.domain.commands.CommandResponseUseCaseImpl
import com.velberen.android.identity.govid.core.domain.initiate.InitiateUseCase
import com.velberen.android.identity.govid.core.domain.initiate.InitiateUseCaseImpl
import com.velberen.android.identity.govid.core.net.request.serializer.InitiateFingerprintSerializer
import com.velberen.android.identity.govid.core.net.request.serializer.ValidateFingerprintSerializer
import com.velberen.android.identity.govid.core.net.response.deserializer.edge.CommandDeserializer
import com.velberen.android.identity.govid.core.net.response.deserializer.edge.CommandJsonAdapter
import com.velberen.android.identity.logging.IdentityLogger

/**
 * The gov-ID core's object graph, built once from the core SDK's builder (initialize): the
 * stores, repos, use cases and the cloud store, each made on first use and kept until release.
 */
internal class Graph private constructor(private val builder: GovIdCoreSdk.Builder) {

    /**
     * These are read through the builder on every access, not cached like the members below.
     */
    val errorHandler: ErrorHandler get() = builder.errorHandler

    val dispatchers: IdentityDispatchers get() = builder.getDispatchers()

    fun provideLogger(): IdentityLogger = builder.getLogger()

    /**
     * Each member is built on first use. lazy's default synchronized mode makes that happen once
     * per graph, even across threads.
     */
    private val captureStateRepo by lazy { CaptureStateRepo() }
    private val selfieStateRepo by lazy { SelfieStateRepo() }
    private val imageCacheStore by lazy { ImageCacheStore() }
    private val sessionTimestampsStore by lazy { buildSessionTimestampsStore(this) }
    private val cameraFeaturesStore by lazy { buildCameraFeaturesStore(this) }
    private val configurationRepo by lazy { ConfigurationRepo(cameraFeaturesStore, builder.isTorchEnabled()) }
    /**
     * Takes initiateRepo as a lambda because building initiateRepo needs this repo. Passing it
     * directly would recurse between the two lazies without end.
     */
    private val clientFingerprintRepo by lazy { ClientFingerprintRepoImpl({ initiateRepo }) }
    /**
     * cloudStore goes in as a lambda for the same reason: creating the cloud store takes
     * initiateRepo.
     */
    private val initiateRepo: InitiateRepo by lazy { InitiateRepo({ cloudStore }, configurationRepo, clientFingerprintRepo) }
    private val commandDeserializer by lazy { CommandDeserializer(CommandJsonAdapter()) }
    /**
     * Creating the cloud store forces initiateRepo, configurationRepo and the deserializer first.
     */
    private val cloudStore: CloudStore by lazy { CloudStore.create(this, builder, initiateRepo, configurationRepo, commandDeserializer) }
    private val repository by lazy {
        RepositoryImpl(
            cloudStore, imageCacheStore, sessionTimestampsStore, cameraFeaturesStore, configurationRepo,
            errorHandler, provideLogger(),
        )
    }

    fun provideCaptureStateRepo(): CaptureStateRepo = captureStateRepo

    fun provideSelfieStateRepo(): SelfieStateRepo = selfieStateRepo

    internal fun provideConfigurationRepo(): ConfigurationRepo = configurationRepo

    internal fun provideInitiateRepo(): InitiateRepo = initiateRepo

    internal fun provideClientFingerprintRepo(): ClientFingerprintRepo = clientFingerprintRepo

    internal fun provideCloudStore(): CloudStore = cloudStore

    internal fun provideRepository(): Repository = repository

    internal fun provideCommandDeserializer(): CommandDeserializer = commandDeserializer

    /**
     * Use cases are new on every call, unlike the repos, but they share the graph's single repos.
     */
    internal fun provideInitiateUseCase(): InitiateUseCase = InitiateUseCaseImpl(initiateRepo)

    fun provideCommandResponseUseCase(): CommandResponseUseCase = CommandResponseUseCaseImpl(repository, initiateRepo)

    internal fun context() = builder.getContext()

    internal fun analyticsHandler() = builder.getAnalyticsHandler()

    internal fun preferences() = builder.getPreferences()

    /** Ends the session: the captured images, the state and the configuration go; the next initialize starts anew. */
    fun release() {
        // Touching each lazy here builds any member not yet used, including the cloud store, just
        // before resetting it.
        repository.reset()
        initiateRepo.reset()
        captureStateRepo.clearCaptureType()
        selfieStateRepo.clear()
        configurationRepo.resetConfiguration()
        clientFingerprintRepo.clearFrames()
        // After this, instance throws until initialize runs again. References already handed out
        // keep this graph's members.
        current = null
    }

    companion object {
        /**
         * Holds one graph at a time. initialize replaces any current graph without releasing it.
         */
        private var current: Graph? = null

        /**
         * checkNotNull throws IllegalStateException before initialize or after release.
         */
        val instance: Graph get() = checkNotNull(current)

        fun initialize(builder: GovIdCoreSdk.Builder) {
            current = Graph(builder)
        }

        /**
         * Returns the current graph, not a new one.
         */
        fun createGraph(): Graph = instance

        /**
         * The providers' keyed look-up: the two keys add up to the member asked for; args holds the
         * graph where the provider has one.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, seed: Int): Any {
            // A missing or non-Graph args[0] falls back to the current graph, which throws if none
            // is set.
            val graph = args.firstOrNull() as? Graph ?: instance
            // Only the sum matters, so keys 10 and 1 reach 11, the repository, just as 5 and 6 do.
            // seed is unread. An unknown sum throws IllegalArgumentException with the sum as its
            // message.
            return when (key + keyCheck) {
                // The serializers are built anew on each call; the graph doesn't hold them.
                5 -> InitiateFingerprintSerializer()
                47 -> ValidateFingerprintSerializer(InitiateFingerprintSerializer())
                11 -> graph.repository
                15, 59 -> graph.clientFingerprintRepo
                17, 40 -> graph.cloudStore
                18 -> graph.initiateRepo
                51 -> graph.configurationRepo
                61 -> graph.selfieStateRepo
                68 -> graph.captureStateRepo
                72 -> graph.commandDeserializer
                else -> throw IllegalArgumentException((key + keyCheck).toString())
            }
        }
    }
}

/**
 * Called only from the lazy, so the package manager, analytics handler and logger are read on
 * first use.
 */
internal fun buildCameraFeaturesStore(graph: Graph): CameraFeaturesStore =
    CameraFeaturesStore(graph.context().packageManager, graph.analyticsHandler(), graph.provideLogger())

internal fun buildSessionTimestampsStore(graph: Graph): SessionTimestampsStore =
    SessionTimestampsStore(graph.preferences(), graph.provideLogger())
