/*
 * Runs the remote side of the government-ID and selfie challenge. Initiate and validate calls go
 * through the SmartStepUp remotes, using the fingerprint serializers and the JSON adapters.
 * Command exchange and the encrypted image upload go through an IdentityBuilderStatefulApi that
 * createNewApi builds from a server policy and keeps in cachedApi. Until a command response with
 * INITIATE_POLICY and both url and path has been sent, CONTINUE_PROCESS commands and uploadJpeg
 * find no API and return Unexpected. The server JWK saved when a Verify command is decoded is the
 * key that uploadJpeg and encrypt later fetch from initiateRepo.
 */
package com.velberen.android.identity.govid.core.data.source

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticMetadata
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.challenge.features.IsDpopForSsuEnabled
import com.velberen.android.identity.govid.core.GovIdCoreSdk
import com.velberen.android.identity.govid.core.Graph
import com.velberen.android.identity.govid.core.CommandRequestSerializerFactory
import com.velberen.android.identity.govid.core.InitiateChallengeRequestAdapterFactory
import com.velberen.android.identity.govid.core.InitiateChallengeResponseAdapterFactory
import com.velberen.android.identity.govid.core.ValidateRequestJsonAdapterFactory
import com.velberen.android.identity.govid.core.ValidateResponseJsonAdapterFactory
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.extensions.createEvent
import com.velberen.android.identity.events.extensions.setExceptionAttribute
import com.velberen.android.identity.events.extensions.toImmutableEvent
import com.velberen.android.identity.events.toMutableEvent
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.data.model.GovIdInitiateChallengeRequest
import com.velberen.android.identity.govid.common.internal.data.model.GovIdInitiateChallengeResponse
import com.velberen.android.identity.govid.common.internal.data.model.GovIdValidateRequest
import com.velberen.android.identity.govid.common.internal.data.model.GovIdValidateResponse
import com.velberen.android.identity.govid.common.internal.data.model.InitiateFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.InitiateResult
import com.velberen.android.identity.govid.common.internal.data.model.ValidateFingerprint
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.internal.data.model.commands.CommandResponse
import com.velberen.android.identity.govid.common.internal.data.model.commands.PolicyAction
import com.velberen.android.identity.govid.common.internal.data.model.commands.PolicyInfo
import com.velberen.android.identity.govid.common.net.HttpError
import com.velberen.android.identity.govid.core.data.repository.ConfigurationRepo
import com.velberen.android.identity.govid.core.data.repository.InitiateRepo
import com.velberen.android.identity.govid.core.net.request.factory.edge.image.EcdhImageEncryptor
import com.velberen.android.identity.govid.core.net.request.serializer.CommandRequestSerializer
import com.velberen.android.identity.govid.core.net.request.serializer.InitiateFingerprintSerializer
import com.velberen.android.identity.govid.core.net.request.serializer.ValidateFingerprintSerializer
import com.velberen.android.identity.govid.core.net.response.deserializer.edge.CommandDeserializer
import com.velberen.android.identity.govid.nucleus.CoroutinesStack
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.SimpleStack
import com.velberen.android.identity.networking.identitybuilder.IdentityBuilderStatefulApi
import com.velberen.android.identity.networking.identitybuilder.create
import com.velberen.android.identity.networking.identitybuilder.data.FileUploadResponse
import com.velberen.android.identity.networking.identitybuilder.data.IdentityBuilderApiResponse
import com.velberen.android.identity.networking.identitybuilder.data.IdentityBuilderErrorInformation
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.internal.MediaType
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeRequest
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeResponse
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpInitiateResponse
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpValidateResponse
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest
import com.velberen.android.identity.networking.smartstepup.data.ValidateResponse
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import java.lang.reflect.Method
import java.net.SocketTimeoutException
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.sign
import org.json.JSONObject
import protection.CharCipherState
import protection.LongCipherState
import protection.MethodCache

/**
 * Media type sent with every upload in uploadJpeg. It is computed once, when this file's top-level
 * code is first initialised, and is not re-read per call.
 */
private val jpegMediaType: MediaType = getCurrentMediaType()

/**
 * The default apiFactory passes the policy url in two argument positions of create, together with
 * the path, both stacks, the flow flag, the logger and the DPoP SDK and callback. Supplying
 * apiFactory or zoneTimeProvider replaces how the API is built and the clock used for upload
 * timestamps.
 */
internal class CloudStore(
    private val coroutinesStack: CoroutinesStack,
    private val primaryStack: SimpleStack,
    private val secondaryStack: SimpleStack,
    private val isGovIdFlow: Boolean,
    private val smartStepUpRemotes: SmartStepUpRemotes,
    private val commandSerializer: CommandRequestSerializer,
    private val commandDeserializer: CommandDeserializer,
    private val initiateRequestAdapter: JsonAdapter<InitiateChallengeRequest<GovIdInitiateChallengeRequest>>,
    private val initiateResponseAdapter: JsonAdapter<InitiateChallengeResponse<GovIdInitiateChallengeResponse>>,
    private val validateRequestAdapter: JsonAdapter<ValidateRequest<GovIdValidateRequest>>,
    private val validateResponseAdapter: JsonAdapter<ValidateResponse<GovIdValidateResponse>>,
    private val initiateSerializer: InitiateFingerprintSerializer,
    private val validateSerializer: ValidateFingerprintSerializer,
    private val initiateRepo: InitiateRepo,
    private val imageEncryptor: EcdhImageEncryptor,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val configurationRepo: ConfigurationRepo,
    private val logger: IdentityLogger,
    dpopSdk: DpopSdk,
    dpopCallback: suspend () -> Boolean,
    private val apiFactory: (String, String) -> IdentityBuilderStatefulApi = { url, path ->
        IdentityBuilderStatefulApi.create(
            primaryStack,
            secondaryStack,
            url,
            path,
            url,
            isGovIdFlow,
            logger,
            dpopSdk,
            dpopCallback
        )
    },
    private val zoneTimeProvider: (ZoneId) -> ZonedDateTime = ZonedDateTime::now
) {
    // Holds the factory used by the graph and the helpers that turn the encoded literals of this
    // class into strings at runtime.
    companion object {
        /** The graph's cloud store: the builder's stacks, remotes and handlers, the session's repos. */
        internal fun create(
            graph: Graph,
            builder: GovIdCoreSdk.Builder,
            initiateRepo: InitiateRepo,
            configurationRepo: ConfigurationRepo,
            commandDeserializer: CommandDeserializer,
        ): CloudStore {
            // One network stack backs the coroutine stack and both SimpleStacks. The primary stack
            // points at the base URL and the secondary stack at the upload base URL.
            val networkStack = builder.getNetworkStack()
            // A single serializer instance is shared, because the validate serializer is built
            // around this same object.
            val initiateSerializer = InitiateFingerprintSerializer()
            // The flow flag is fixed to true here. The feature-registry check IsDpopForSsuEnabled
            // fills the dpopCallback slot, so the API asks it whether DPoP applies.
            return CloudStore(
                CoroutinesStack(networkStack),
                SimpleStack.builder().baseUrl(builder.getBaseUrl()).networkStack(networkStack).build(),
                SimpleStack.builder().baseUrl(builder.getUploadBaseUrl()).networkStack(networkStack).build(),
                true,
                builder.getSmartStepUpRemotes(),
                CommandRequestSerializerFactory(graph)(),
                commandDeserializer,
                InitiateChallengeRequestAdapterFactory()(),
                InitiateChallengeResponseAdapterFactory(graph)(),
                ValidateRequestJsonAdapterFactory()(),
                ValidateResponseJsonAdapterFactory()(),
                initiateSerializer,
                ValidateFingerprintSerializer(initiateSerializer),
                initiateRepo,
                EcdhImageEncryptor(graph.provideLogger(), builder.getAnalyticsHandler()),
                builder.getKeyPairEventHandler(),
                configurationRepo,
                graph.provideLogger(),
                builder.getDpopSdk(),
                IsDpopForSsuEnabled(builder.getFeatureRegistry()),
            )
        }

        /**
         * Step table that methodName reads from, two entries per unit of its offset argument.
         */
        private val methodNameData: ByteArray = byteArrayOf()
        /**
         * Base from which the nameSeed values 0, 1 and 2 used in decodeString and decodeLongString
         * are derived by subtraction.
         */
        private const val METHOD_NAME_SEED = 2
        /**
         * Together with the next three constants, this is XOR-ed into every character that
         * decodeString produces. Each mask is constant for all calls.
         */
        private const val CHAR_CIPHER_KEY = -2211835783358727520L
        private const val INT_CIPHER_KEY = -412632416
        private const val CHAR_KEY = '\u34e7'
        /**
         * Mask applied in decodeLongString to each long returned by the first helper, before it is
         * truncated to a char.
         */
        private const val LONG_CIPHER_KEY = -6676194763498195877L

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapCause(block: () -> T): T =
            try {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // callers would otherwise see the wrapper instead of the real error.
                block()
            } catch (e: Throwable) {
                // When there is no cause, the original throwable is rethrown unchanged.
                throw e.cause ?: e
            }

        // Decodes an encrypted string literal using a shuffled key table.
        private fun decodeString(
            seed: Int,
            encoded: CharArray,
            key: Char,
            table: CharArray,
            keyBlock: CharArray
        ): String {
            // The state object carries the loop index and a current value between the reflective
            // helpers. It is the only channel through which those helpers affect this loop.
            val state = CharCipherState()
            // The arrays are copied because the loop writes into keys and shuffled, and the
            // caller's arrays must stay as passed.
            val keys = keyBlock.copyOf()
            val shuffled = table.copyOf()
            // The key char is folded into the first key slot, and the seed is added to the third
            // table entry, before any character is produced.
            keys[0] = (keys[0].code xor key.code).toChar()
            shuffled[2] = (shuffled[2].code + seed.toChar().code).toChar()
            val decoded = CharArray(encoded.size)
            state.index = 0
            // Produces one output char per encoded char, in order.
            while (state.index < encoded.size) {
                // The result of the first helper is used as an index into shuffled, so it must
                // stay within the table's bounds.
                val first = unwrapCause {
                    val method = (MethodCache.lookup(-753666793) ?: MethodCache.resolve(
                        TextUtils.lastIndexOf("", '0') + 17,
                        2247 - ExpandableListView.getPackedPositionForGroup(0).sign,
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 59293).toChar(),
                        937076039,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )) as Method
                    method.invoke(null, state) as Int
                }
                // The result of the second helper indexes both keys and shuffled, and chooses
                // which slot this iteration rewrites.
                val second = unwrapCause {
                    val nameSeed = (METHOD_NAME_SEED - 2).toByte()
                    val method = (MethodCache.lookup(-1634654498) ?: MethodCache.resolve(
                        View.MeasureSpec.getMode(0) + 15,
                        597 - Color.red(0),
                        (54782 - TextUtils.getOffsetBefore("", 0)).toChar(),
                        2052617870,
                        false,
                        methodName(nameSeed, nameSeed.toShort(), nameSeed),
                        arrayOf<Class<*>>(Any::class.java)
                    )) as Method
                    method.invoke(null, state) as Int
                }
                // state.index % 4 cycles through the first four key slots (0, 1, 2, 3, 0, ...), so
                // keyBlock needs at least four entries.
                val firstProduct = keys[state.index % 4].code * 32718
                val firstChar = shuffled[first]
                // This helper returns nothing. It receives the state, the product and the table
                // char, so its effect appears only through state, such as state.current read
                // below.
                unwrapCause {
                    val nameSeed = (METHOD_NAME_SEED - 1).toByte()
                    val nameSize = (nameSeed - 1).toByte()
                    val method = (MethodCache.lookup(2027879510) ?: MethodCache.resolve(
                        TextUtils.indexOf("", '0', 0) + 20,
                        802 - SystemClock.elapsedRealtime().sign,
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        -1676170234,
                        false,
                        methodName(nameSeed, nameSize.toShort(), nameSize),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )) as Method
                    method.invoke(null, state, firstProduct, firstChar.code)
                }
                val secondProduct = keys[second].code * 32718
                val secondChar = shuffled[first]
                // Combines the second product with the table char into the char that replaces
                // shuffled[second].
                val mixed = unwrapCause {
                    val nameSeed = METHOD_NAME_SEED.toByte()
                    val nameSize = (nameSeed - 2).toByte()
                    val method = (MethodCache.lookup(-1971348590) ?: MethodCache.resolve(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 43,
                        Color.red(0) + 1259,
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 16855).toChar(),
                        1857473474,
                        false,
                        methodName(nameSeed, nameSize.toShort(), nameSize),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )) as Method
                    method.invoke(null, secondProduct, secondChar.code) as Char
                }
                // Writing back mutates the table and key copies, so every later character depends
                // on all earlier ones. The order of these steps cannot be changed.
                shuffled[second] = mixed
                keys[second] = state.current
                // Only keys[second] and the encoded char vary per iteration, because the other
                // three terms are constant masks. The long result is cut to 16 bits by
                // toInt().toChar().
                decoded[state.index] = (keys[second].code.toLong() xor
                    encoded[state.index].code.toLong() xor
                    (CHAR_CIPHER_KEY xor -0x1eb204ed18984560L) xor
                    (INT_CIPHER_KEY.toLong() xor -0x1eb204ed18984560L).toInt().toLong() xor
                    (CHAR_KEY.code.toLong() xor -0x1eb204ed18984560L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The index is advanced here, after the decoded slot for the current index has
                // been written.
                state.index++
            }
            // Interning makes repeated decodes of the same literal share one String instance.
            return String(decoded).intern()
        }

        // Decodes an encrypted string literal using a long key stream.
        private fun decodeLongString(seed: Int, encoded: CharArray): String {
            // The seed is stored in the state so that the helpers can read it. The methods are
            // looked up from ids and argument types, and are resolved through MethodCache only
            // when not cached.
            val state = LongCipherState()
            state.seed = seed
            val length = encoded.size
            val mixed = LongArray(length)
            state.index = 0
            // The first pass never increments state.index itself. It relies on the helper called
            // at the end of each pass to advance it, so the loop ends only through that helper.
            while (state.index < encoded.size) {
                // index is captured before the helpers run, so the result is stored in the slot
                // for the current char even after the state moves on.
                val index = state.index
                val ch = encoded[state.index]
                val value = unwrapCause {
                    val method = (MethodCache.lookup(-685635174) ?: MethodCache.resolve(
                        Process.getElapsedCpuTime().sign + 36,
                        -16776933 - Color.rgb(0, 0, 0),
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        871061962,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )) as Method
                    // Maps the char code to a long, with the state passed in both object slots.
                    method.invoke(null, ch.code, state, state) as Long
                }
                mixed[index] = value xor (LONG_CIPHER_KEY xor 0x63ac783c8156cb00L)
                unwrapCause {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val nameSeed = (METHOD_NAME_SEED - 2).toByte()
                    val method = (MethodCache.lookup(742444722) ?: MethodCache.resolve(
                        (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 20,
                        (ViewConfiguration.getTouchSlop() shr 8) + 660,
                        (ExpandableListView.getPackedPositionChild(0L) + 23602).toChar(),
                        -930504990,
                        false,
                        methodName(33, nameSeed.toShort(), nameSeed),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, state, state)
                }
            }
            // The second pass turns each masked long into a char by truncating it to its low 16
            // bits.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                decoded[state.index] = mixed[state.index].toInt().toChar()
                unwrapCause {
                    val nameSeed = (METHOD_NAME_SEED - 2).toByte()
                    // Resolves the same cached helper id as the first pass, which again is the
                    // only thing that moves state.index forward.
                    val method = (MethodCache.lookup(742444722) ?: MethodCache.resolve(
                        21 - Color.argb(0, 0, 0, 0),
                        Color.alpha(0) + 660,
                        ((Process.myPid() shr 22) + 23601).toChar(),
                        -930504990,
                        false,
                        methodName(33, nameSeed.toShort(), nameSeed),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, state, state)
                }
            }
            return String(decoded).intern()
        }

        // Builds the name of a reflectively resolved method.
        private fun methodName(first: Byte, offset: Short, size: Byte): String {
            // Each unit of offset skips two table entries, starting at entry 4. An offset of 0
            // reads from index 4, and an offset of 1 reads from index 6.
            var index = offset * 2 + 4
            var value = first + 67
            // The output length is 1 - size*4. A size of 0 gives length 1, so only the first byte
            // is written and the table is never read. A size of -1 gives length 5, which reads
            // four steps.
            val length = 1 - size * 4
            val bytes = ByteArray(length)
            var position = 0
            bytes[position++] = value.toByte()
            while (position != length) {
                // Each further byte is the previous value minus the next step from the table, so
                // the name is built as a running difference.
                val step = methodNameData[index]
                index++
                value -= step
                bytes[position++] = value.toByte()
            }
            // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes do not
            // turn into high chars through sign extension.
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }

    // Set only by createNewApi when a policy with INITIATE_POLICY carries a url and a path. It is
    // read by CONTINUE_PROCESS commands and by uploadJpeg, and stays null until then.
    private var cachedApi: IdentityBuilderStatefulApi? = null
    private val classLogger = logger.classLogger(CloudStore::class)
    // The pattern is decoded once, when the store is built. DateTimeFormatter.ofPattern throws for
    // an invalid pattern, so a bad value fails construction rather than the first upload.
    private val dateFormatter = DateTimeFormatter.ofPattern(
        decodeString(
            ImageFormat.getBitsPerPixel(0) + 1,
            charArrayOf(),
            (13612 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
            charArrayOf(),
            charArrayOf()
        )
    )
    // ZoneId.of throws on an unknown id, so this also fails at construction. The zone is passed to
    // zoneTimeProvider to stamp uploads.
    private val zoneId = ZoneId.of(
        decodeString(
            ExpandableListView.getPackedPositionForChild(0, 0).sign + 1,
            charArrayOf(),
            (Color.green(0) + 30325).toChar(),
            charArrayOf(),
            charArrayOf()
        )
    )

    // Synchronised on the store, so that two callers cannot interleave reads and writes of
    // cachedApi here.
    private fun createNewApi(policy: PolicyInfo): IdentityBuilderStatefulApi? =
        synchronized(this) {
            when (policy.action) {
                // Reuses whatever API was cached. This is null when no INITIATE_POLICY was handled
                // before, and sendCommandResponse then returns Unexpected.
                PolicyAction.CONTINUE_PROCESS -> cachedApi
                PolicyAction.INITIATE_POLICY -> {
                    // Both url and path are required. If either is missing, the result is null and
                    // the previous cachedApi is left as it was.
                    if (policy.url != null && policy.path != null) {
                        classLogger.verbose(
                            decodeLongString(54421 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf()),
                            policy
                        )
                        // The new API replaces the cached one, so later CONTINUE_PROCESS commands
                        // and uploads go to this policy's url.
                        apiFactory(
                            policy.url!!,
                            policy.path!!
                        ).also { cachedApi = it }
                    } else {
                        null
                    }
                }
            }
        }

    // Sends the validate fingerprint to the SmartStepUp validate remote and returns the remote's
    // kotlin.Result unchanged, without mapping it to the SDK Result.
    suspend fun validate(
        policy: ValidateFingerprint,
        isSelfie: Boolean
    ): kotlin.Result<SmartStepUpValidateResponse> {
        // A selfie check uses SELFIE_SELFIE. Any other check uses GOVID_SELFIE, the same choice
        // that initiate makes.
        val challengeType = if (isSelfie) {
            ChallengeType.SELFIE_SELFIE
        } else {
            ChallengeType.GOVID_SELFIE
        }
        // The remote is fetched from smartStepUpRemotes on every call instead of being kept in a
        // field.
        val remote = smartStepUpRemotes.validateRemote()
        // The serialized fingerprint is wrapped in GovIdValidateRequest, and then in a
        // ValidateRequest tagged with the challenge type.
        val serialized = validateSerializer.serialize(policy)
        val validate = ValidateRequest(challengeType, GovIdValidateRequest(serialized))
        val response =
            remote.validate(validate, validateRequestAdapter, validateResponseAdapter)
        // Both the chosen challenge type and the raw response are logged at verbose level before
        // returning.
        classLogger.verbose(
            decodeLongString(63367 - View.MeasureSpec.getMode(0), charArrayOf()),
            challengeType,
            response
        )
        return response
    }

    // Unlike validate, this returns the SDK Result, so every outcome is mapped to Expected or
    // Unexpected.
    suspend fun initiate(isSelfie: Boolean, policy: InitiateFingerprint): Result<InitiateResult> {
        val challengeType = if (isSelfie) {
            ChallengeType.SELFIE_SELFIE
        } else {
            ChallengeType.GOVID_SELFIE
        }
        // Builds the request the same way validate does, with the initiate serializer and adapters
        // in place of the validate ones.
        val remote = smartStepUpRemotes.initiateChallengeRemote()
        val serialized = initiateSerializer.serialize(policy)
        val initiate = InitiateChallengeRequest(challengeType, GovIdInitiateChallengeRequest(serialized))
        val response = remote.initiate(initiate, initiateRequestAdapter, initiateResponseAdapter)
        // A successful call can still end as Unexpected, when the response is a Failure, through
        // toInitiateResult. A thrown failure becomes Unexpected wrapping that exception.
        val result = response.fold(
            onSuccess = { it.toInitiateResult() },
            onFailure = { Result.Unexpected(it) }
        )
        classLogger.verbose(
            decodeString(
                KeyEvent.getModifierMetaStateMask().toByte() - 1254971951,
                charArrayOf(),
                (41642 - TextUtils.indexOf("", "")).toChar(),
                charArrayOf(),
                charArrayOf()
            ),
            challengeType,
            result
        )
        return result
    }

    // Encrypts imageEncryptionJwk against the session JWK and uploads the result through the
    // cached API. It returns the uploaded file's url, or Unexpected.
    suspend fun uploadJpeg(
        imageEncryptionJwk: ByteArray
    ): Result<String> {
        // The API is read once before any suspension, so this call uses the API that was cached
        // when it started, even if a command replaces it meanwhile.
        val api = cachedApi
        // The JWK is the one saved by toCommand for a Verify command. Without it, or without its
        // key type, the call returns Unexpected before encrypting, uploading or tracking anything.
        val jwk = initiateRepo.fetchJwk()
        val keyType = jwk?.getKeyType()
        if (jwk == null || keyType == null) {
            return Result.Unexpected(
                IllegalStateException(
                    decodeLongString(4228 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf())
                )
            )
        }
        // The timestamp comes from the injected clock in the decoded zone, formatted with
        // dateFormatter, and is used for logging and analytics.
        val requestDateTime = zoneTimeProvider(zoneId).format(dateFormatter)
        val encryptedImage = imageEncryptor.encrypt(imageEncryptionJwk, jwk)
        // When no API has been cached, the response is null. It is still logged and tracked, and
        // then becomes an IllegalStateException below.
        val response = if (api != null) {
            val minVolume = AudioTrack.getMinVolume()
            api.uploadFile(
                encryptedImage,
                emptyMap(),
                decodeLongString(
                    1907 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                    charArrayOf()
                ),
                keyType,
                jpegMediaType
            )
        } else {
            null
        }
        classLogger.verbose(
            decodeLongString(28446 - ExpandableListView.getPackedPositionChild(0L), charArrayOf()),
            requestDateTime,
            response
        )
        // Analytics receives the timestamp, the encrypted payload size in the uploadCode slot, and
        // the error only when the response is Unexpected. The null and Expected cases send no
        // throwable.
        trackFileUploadDetails(
            requestDateTime!!,
            encryptedImage.size,
            (response as? Result.Unexpected)?.error
        )
        return when (response) {
            is Result.Expected -> {
                // A Success gives the url of the uploaded file. An unexpected upload error becomes
                // HttpError carrying its code.
                when (val upload = response.value) {
                    is FileUploadResponse.Success -> Result.Expected(upload.url)
                    is FileUploadResponse.Error.Unexpected -> Result.Unexpected(HttpError(upload.code))
                }
            }
            is Result.Unexpected -> Result.Unexpected(response.error)
            null -> Result.Unexpected(
                IllegalStateException(
                    decodeString(
                        1 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        charArrayOf(),
                        Color.blue(0).toChar(),
                        charArrayOf(),
                        charArrayOf()
                    )
                )
            )
        }
    }

    /** Encrypts the bytes for the server with the session's public JWK. */
    suspend fun encrypt(input: ByteArray): Result<String> {
        // A missing session JWK gives Unexpected with a bare IllegalStateException, without
        // attempting encryption.
        val jwk = initiateRepo.fetchJwk() ?: return Result.Unexpected(IllegalStateException())
        // The encrypted bytes are turned into a String with the platform default charset.
        return Result.Expected(String(imageEncryptor.encrypt(input, jwk)))
    }

    // Sends the client's answer to the current command, and returns the next command that the
    // server issues.
    suspend fun sendCommandResponse(commandResponse: CommandResponse): Result<Command> {
        classLogger.verbose(
            decodeLongString(14518 - TextUtils.indexOf("", '0'), charArrayOf()),
            commandResponse
        )
        // The policy decides the API: CONTINUE_PROCESS reuses the cached one, and INITIATE_POLICY
        // builds and caches a new one.
        val api = createNewApi(commandResponse.policy)
        // With no usable API, a warning is logged and Unexpected is returned. No request is made.
        if (api == null) {
            classLogger.warn(
                decodeLongString(4271 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf())
            )
            val complexValue = TypedValue.complexToFloat(0)
            return Result.Unexpected(
                IllegalStateException(
                    decodeString(
                        (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1) - 230732885,
                        charArrayOf(),
                        (5499 - TextUtils.getOffsetBefore("", 0)).toChar(),
                        charArrayOf(),
                        charArrayOf()
                    )
                )
            )
        }
        val body = commandSerializer.toBody(commandResponse)
        // A new policy is started with submit. Continuing calls use send with the policy url, or
        // an empty value when the url is null.
        val response = if (commandResponse.policy.action != PolicyAction.INITIATE_POLICY) {
            api.send(body, commandResponse.getAttributes(), commandResponse.policy.url.orEmpty())
        } else {
            api.submit(body, commandResponse.getAttributes())
        }
        // The Expected payload is cast to IdentityBuilderApiResponse, and toCommand turns it into
        // the next command or an error.
        return when (response) {
            is Result.Expected<*> -> (response.value as IdentityBuilderApiResponse).toCommand()
            is Result.Unexpected -> Result.Unexpected(response.error)
        }
    }

    // Reports one upload as an analytics event. The action and uploadCode are written under two
    // decoded keys of a JSON object, which is stored as a string attribute under the UI_FEATURES
    // key.
    private suspend fun trackFileUploadDetails(
        action: String,
        uploadCode: Int,
        throwable: Throwable?
    ) {
        keyPairEventHandler.handle(
            createEvent(
                decodeLongString(37811 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf()),
                IdentityAnalyticMetadata.JsonKey.UI_FEATURES.key to
                    Event.Attribute.StringAttribute(JSONObjectInstrumentation.toString(JSONObject().apply {
                        put(
                            decodeString(
                                795455377 - Color.blue(0),
                                charArrayOf(),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                charArrayOf(),
                                charArrayOf()
                            ),
                            action
                        )
                        put(decodeLongString(-16750223 - Color.rgb(0, 0, 0), charArrayOf()), uploadCode)
                    }))
            ).toMutableEvent().apply {
                // The exception attribute is added only when there is a throwable, so successful
                // and API-less uploads carry none. The event is made mutable only for that step.
                if (throwable != null) {
                    setExceptionAttribute(throwable)
                }
            }.toImmutableEvent()
        )
    }

    // Maps every kind of API response to a Result. Only Success can yield a command, and every
    // other variant becomes Unexpected.
    private fun IdentityBuilderApiResponse.toCommand(): Result<Command> {
        return when(this) {
            is IdentityBuilderApiResponse.Success -> {
                // Errors from decoding or saving are logged and returned as Unexpected instead of
                // propagating to the caller of sendCommandResponse.
                try {
                    classLogger.verbose(
                        decodeLongString(28836 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()) + this.body
                    )
                    // The body is decoded with the deserializer supplied to the store.
                    val command = commandDeserializer.decodeCommand(this.body)
                    // A Verify command carries the server public JWK. Saving it is what allows
                    // later uploadJpeg and encrypt calls to find a key in initiateRepo.
                    if (command is Command.Verify) {
                        initiateRepo.save(command.serverPublicJwk)
                    }
                    Result.Expected(command)
                } catch (error: Throwable) {
                    classLogger.logThrowable(
                        error,
                        decodeLongString((KeyEvent.getMaxKeyCode() shr 16) + 21961, charArrayOf())
                    )
                    Result.Unexpected(error)
                }
            }
            is IdentityBuilderApiResponse.Failure -> Result.Unexpected(this.error.toException())
            is IdentityBuilderApiResponse.Invalid -> Result.Unexpected(this.error.toException())
            is IdentityBuilderApiResponse.Error -> Result.Unexpected(
                when(this) {
                    is IdentityBuilderApiResponse.Error.Unexpected -> HttpError(code, cause.message)
                    else -> Exception(message)
                }
            )
            is IdentityBuilderApiResponse.FlowCompleted -> Result.Unexpected(
                IllegalStateException(
                    decodeString(
                        (KeyEvent.getMaxKeyCode() shr 16) - 488404419,
                        charArrayOf(),
                        (37427 - TextUtils.indexOf("", '0')).toChar(),
                        charArrayOf(),
                        charArrayOf()
                    )
                )
            )
        }
    }

    // Maps server error information to an exception for the Unexpected results in toCommand.
    private fun IdentityBuilderErrorInformation.toException(): Exception {
         return when(code) {
             // One specific error code becomes SocketTimeoutException. Every other code becomes
             // HttpError with the status code, message and code.
             231080 -> SocketTimeoutException()
             else -> HttpError(statusCode, message, code)
         }
    }

    // Maps an initiate response to the SDK Result that initiate returns.
    private fun SmartStepUpInitiateResponse.toInitiateResult(): Result<InitiateResult> {
        return when(this) {
            is SmartStepUpInitiateResponse.Success -> Result.Expected(
                InitiateResult((body.challengeResponse.value as GovIdInitiateChallengeResponse).command)
            )
            is SmartStepUpInitiateResponse.Failure -> {
                // The error code is parsed with toIntOrNull, so a non-numeric code reaches
                // HttpError as null instead of failing.
                Result.Unexpected(HttpError(errorCode, errorInfo.toString(), errorInfo.code().toIntOrNull()))
            }
        }
    }
}
