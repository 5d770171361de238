/*
 * Keeps one shared registry of experience payloads, keyed by name, and fetches them through
 * RestClient on a coroutine scope that runs on the IO dispatcher. A fetch goes through
 * fetchExperienceResponse, which may start a redirect activity. bootstrapExperiences passes each
 * result to logFailure, which writes a success or failure state into the shared map, and then to
 * logExperiences for reporting. Two state holders are shared: a single current fetch state,
 * exposed as LiveData, and a name-to-state map, exposed as a StateFlow. Private decoding helpers
 * build the log tag, the default request body, its media type and the log message text at run
 * time.
 */
package com.velberen.credittracker.shared.data.manager

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.api.model.page.ExperienceBootstrappingMetadata
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.BFFComponentStateManager
import com.velberen.credittracker.shared.util.ExperienceFetchState
import com.velberen.credittracker.shared.util.LinkUtil
import com.velberen.credittracker.shared.util.NewRelicUtils
import com.velberen.credittracker.shared.util.Resource
import com.velberen.credittracker.shared.util.orElse
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import decoding.CharStreamState
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Singleton, so the flows and the scope below live for the whole process and every caller shares
 * them.
 */
object ExperienceManager {
    /**
     * decodeMethodName reads this array only after writing its first output byte, and every call
     * in this object passes length 0, so the loop returns before any read.
     */
    private val methodNameBytes = byteArrayOf()

    /**
     * tableKey, tableSalt and tableMask are each XORed with a fixed mask in decodeTable and give
     * one constant that every output char is XORed with.
     */
    private val tableKey = 5569192083397947047L
    private val tableSalt = -412632416
    private val tableMask = '\ubaa0'
    /**
     * Used by decodeStream, both as the expansion input (after XOR with a constant) and as the key
     * passed to each per-char call.
     */
    private val streamKey = -2951910146013792002L

    /**
     * Computed once when the object initializes and interned, so every log call shares one
     * instance.
     */
    private val TAG = decodeStream(Process.myPid() shr 22, charArrayOf()).intern()

    /**
     * Public so callers can reuse it; both the scope and the withContext in
     * fetchExperienceResponse run on it.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or its other coroutines.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Starts in the not-fetched state; resetExperiences restores this same initial value.
     */
    private val fetchState = MutableStateFlow(ExperienceFetchState.notFetched(""))
    private val stateMap =
        MutableStateFlow<HashMap<String, ExperienceFetchState>>(HashMap())

    private val restClient = RestClient()

    private val stateFlowMap: StateFlow<HashMap<String, ExperienceFetchState>> =
        stateMap.asStateFlow()
    /**
     * asLiveData collects fetchState only while the LiveData has active observers.
     */
    private val stateLiveData: LiveData<ExperienceFetchState> =
        fetchState.asLiveData()

    @JvmStatic
    fun getExperiencesMap(): Map<String, ExperienceFetchState> = stateMap.value

    fun getStateFlow() = stateFlowMap

    fun getStateLiveData() = stateLiveData

    @JvmStatic
    fun removeExperience(experienceName: String) {
        // Removing a name that is not present leaves the map as it was.
        stateMap.update { it.apply { remove(experienceName) } }
    }

    @JvmStatic
    fun resetExperiences() {
        // Swaps in a new map, so a map returned earlier by getExperiencesMap keeps its old
        // entries.
        stateMap.update { HashMap() }
        fetchState.update { ExperienceFetchState.notFetched("") }
    }

    @JvmStatic
    fun updateFetchState(state: ExperienceFetchState) {
        // Replaces the state outright; the previous value is not read.
        fetchState.update { state }
    }

    @JvmStatic
    fun setExperienceState(experienceName: String, state: ExperienceFetchState) {
        // The current map is changed in place and written back.
        stateMap.update {
            // update may run this lambda more than once when writers race, so updatePresented can
            // be called repeatedly for one state.
            it.apply {
                state.experience.components?.let { components ->
                    BFFComponentStateManager.updatePresented(components)
                }
                put(experienceName, state)
            }
        }
    }

    @JvmStatic
    fun bootstrapExperiences(
        bootstraps: List<ExperienceBootstrappingMetadata>,
        onComplete: () -> Unit
    ) {
        // With no bootstraps, onComplete runs at once on the caller's thread. Otherwise it runs
        // later on an IO thread, after every fetch.
        if (bootstraps.isEmpty()) {
            onComplete()
            return
        }
        scope.launch {
            // Entries without a name are skipped. The name serves as the endpoint, and fetches run
            // one after another in list order. Example: [a, no name, b] gives two fetches, a then
            // b.
            val responses = bootstraps.mapNotNull { bootstrap ->
                bootstrap.experienceName?.let { name -> name to fetchExperienceResponse(name) }
            }
            // States are written first, so the cached map read in logExperiences already holds
            // this round's results; if a succeeds and b fails, only a reaches the map passed on.
            responses.forEach { (name, resource) -> logFailure(name, resource) }
            logExperiences(toExperienceMap(responses))
            onComplete()
        }
    }

    @JvmStatic
    fun setBootstrappedExperiences(bootstraps: List<ExperienceBootstrappingMetadata>) {
        // Stores payloads that came with the bootstrap data, with no network call; an entry
        // missing either the experience or the name is skipped.
        bootstraps.forEach { bootstrap ->
            val experience = bootstrap.experience ?: return@forEach
            val experienceName = bootstrap.experienceName ?: return@forEach
            setExperienceState(
                experienceName,
                ExperienceFetchState.success(experienceName, experience)
            )
        }
    }

    /**
     * Keeps only successes that carry a non-null Experience; if a name appears twice, toMap keeps
     * the later pair.
     */
    internal fun toExperienceMap(list: List<Pair<String, Resource<Experience>>>): Map<String, Experience> {
        return buildList {
            list.forEach {
                val resource = it.second
                if (resource is Resource.Success && resource.value is Experience) {
                    add(it.first to resource.value as Experience)
                }
            }
        }.toMap()
    }

    /**
     * Gives the same state object to every bootstrap that has a name.
     */
    internal fun updateExperienceStates(
        bootstraps: List<ExperienceBootstrappingMetadata>,
        state: ExperienceFetchState
    ) {
        bootstraps.forEach { bootstrap ->
            bootstrap.experienceName?.let { setExperienceState(it, state) }
        }
    }

    internal fun logExperiences(experiences: Map<String, Experience>) {
        // The names come from this round's successes; the cached map covers every stored state,
        // including those just written.
        val names = experiences.map { it.key }
        val cached = getExperiencesMap().map { (name, state) -> name to state.experience }.toMap()
        NewRelicUtils.recordExperiences(names, experiences, cached, TAG)
    }

    @JvmStatic
    fun fetchExperience(
        endpoint: String,
        onComplete: (Experience?) -> Unit
    ) {
        // The callback gets null on failure or on a success with no value, and it runs on an IO
        // thread.
        scope.launch {
            onComplete((fetchExperienceResponse(endpoint) as? Resource.Success)?.value)
        }
    }

    @JvmStatic
    suspend fun fetchExperienceResponse(
        endpoint: String,
        body: RequestBody? = null
    ): Resource<Experience> {
        // Built on every call, even when the caller supplies a body. If the media type text does
        // not parse, toMediaTypeOrNull gives null and the body has no content type.
        val defaultBody = decodeStream(AndroidCharacter.getMirror('0').code - 48, charArrayOf()).intern()
            .toRequestBody(
                decodeTable(
                    TextUtils.indexOf("", "", 0),
                    charArrayOf(),
                    (4691 - signOf(ExpandableListView.getPackedPositionForGroup(0))).toChar(),
                    charArrayOf(),
                    charArrayOf()
                ).intern().toMediaTypeOrNull()
            )
        return withContext(dispatcher) {
            // The response is wrapped unchanged by an identity mapping; the redirect check runs on
            // the IO dispatcher too.
            handleRedirect(Resource.bodyOf(RestClient.getExperience(endpoint, body ?: defaultBody)) { it })
        }
    }

    @JvmStatic
    suspend fun fetchExperienceOrNull(
        endpoint: String,
        body: RequestBody? = null
    ): Experience? {
        // A failure of any kind yields null instead of an error.
        return (fetchExperienceResponse(endpoint) as? Resource.Success)?.value
    }

    internal fun logFailure(endpoint: String, failure: Resource<Experience>) {
        // Despite the parameter name, this takes any result and records a success or failure state
        // for the endpoint.
        when (failure) {
            is Resource.Success -> {
                // The orElse branch covers a success that carries no value: it is stored as a
                // failure and logged at error level.
                failure.value?.let { experience ->
                    setExperienceState(endpoint, ExperienceFetchState.success(endpoint, experience))
                }.orElse {
                    setExperienceState(endpoint, ExperienceFetchState.failure(endpoint))
                    val prefix = decodeTable(
                        ViewConfiguration.getKeyRepeatDelay() shr 16,
                        charArrayOf(),
                        (TextUtils.indexOf("", "", 0, 0) + 31247).toChar(),
                        charArrayOf(),
                        charArrayOf()
                    ).intern()
                    val suffix = decodeTable(
                        ImageFormat.getBitsPerPixel(0) + 1,
                        charArrayOf(),
                        ((KeyEvent.getMaxKeyCode() shr 16) + 27679).toChar(),
                        charArrayOf(),
                        charArrayOf()
                    ).intern()
                    LogInstrumentation.e(TAG, "$prefix$endpoint$suffix")
                }
            }
            is Resource.Failure -> {
                // A real failure is logged at debug level, with the error text appended after the
                // decoded suffix.
                setExperienceState(endpoint, ExperienceFetchState.failure(endpoint))
                val prefix = decodeTable(
                    View.resolveSize(0, 0),
                    charArrayOf(),
                    ((Process.myPid() shr 22) + 31247).toChar(),
                    charArrayOf(),
                    charArrayOf()
                ).intern()
                val suffix = decodeTable(
                    ViewConfiguration.getFadingEdgeLength() shr 16,
                    charArrayOf('\u1b8d', '\ua3f1'),
                    (11050 - Color.alpha(0)).toChar(),
                    charArrayOf(),
                    charArrayOf()
                ).intern()
                LogInstrumentation.d(TAG, "$prefix$endpoint$suffix${failure.error}")
            }
        }
    }

    internal fun handleRedirect(res: Resource<Experience>): Resource<Experience> {
        // Only a successful response can redirect; the analytics tag is tracked even when the link
        // is blank.
        val redirect = (res as? Resource.Success)?.value?.metadata?.redirect
        redirect?.analyticsTag?.let { AnalyticsWrapper.trackScreenName(it) }
        // A null or blank link skips navigation; res is returned unchanged either way.
        val deeplink = redirect?.link ?: ""
        if (deeplink.isNotBlank()) {
            val uri = Uri.parse(deeplink)
            // Throws if the application context is not yet available.
            val context = CreditTrackerApplication.getContext()!!
            val intent = with(LinkUtil) { context.buildIntent(uri) }.apply {
                // Needed because the activity is started from the application context, not from an
                // Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        return res
    }

    /**
     * Maps a Long to -1, 0 or 1 by its sign.
     */
    private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

    /**
     * Reflective invoke wraps thrown exceptions; rethrowing the cause lets callers see the
     * underlying exception instead of the wrapper.
     */
    private inline fun <T> unwrapping(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    // Decodes an encoded string constant with the stream key.
    private fun decodeStream(seed: Int, data: CharArray): String {
        // state holds the current position and offset; the loop depends on the second reflective
        // call to move state.position forward, since nothing else here changes it.
        val state = CharStreamState()
        val chars = CharStreamState.expand(streamKey xor 0xfd7ea5f3076c89feuL.toLong(), data, seed)
        // The first four expanded chars are a header; they key each later char by position modulo
        // 4 and are left out of the result.
        state.position = 4
        while (state.position < chars.size) {
            state.offset = state.position - 4
            val index = state.position
            val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
            val offset = state.offset.toLong()
            val key = streamKey
            // Each lookup first asks MediaBrowserCompat.CoroutineDebuggingKt by a single id and,
            // when that gives null, by the longer argument list; the Method found is invoked
            // statically with a null receiver.
            chars[index] = unwrapping {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314) ?: run {
                    val maxVolume = AudioTrack.getMaxVolume()
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        26 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        1834 - (Process.myPid() shr 22),
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 38002).toChar(),
                        1668763518,
                        false,
                        decodeMethodName(53, 0, 0),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )
                }
                (method as Method).invoke(null, mixed, offset, key) as Char
            }
            unwrapping {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 31,
                        436 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        (View.combineMeasuredStates(0, 0) + 31774).toChar(),
                        -2022676224,
                        false,
                        decodeMethodName(51, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, state, state)
            }
        }
        // Returns every char after the four-char header.
        return String(chars, 4, chars.size - 4)
    }

    // Decodes an encoded string constant with the table keys.
    private fun decodeTable(seed: Int, data: CharArray, key: Char, table: CharArray, keys: CharArray): String {
        val mask = 0xe14dfb12e767baa0uL.toLong()
        // cursor keeps the loop index in its CoroutineDebuggingKt field, and the reflective calls
        // read and update it.
        val cursor = ICustomTabsService_Parcel()
        // keys and table are copied, so the caller's arrays are never changed.
        val keyCopy = CharArray(keys.size)
        val tableCopy = CharArray(table.size)
        System.arraycopy(keys, 0, keyCopy, 0, keys.size)
        System.arraycopy(table, 0, tableCopy, 0, table.size)
        keyCopy[0] = (keyCopy[0].code xor key.code).toChar()
        tableCopy[2] = tableCopy[2] + seed
        val out = CharArray(data.size)
        cursor.CoroutineDebuggingKt = 0
        while (cursor.CoroutineDebuggingKt < data.size) {
            // first and second are indices into the copied table and key arrays, derived from the
            // cursor by two reflective calls.
            val first = unwrapping {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 16,
                        2247 - View.resolveSizeAndState(0, 0, 0),
                        (59293 - View.MeasureSpec.getSize(0)).toChar(),
                        937076039,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                (method as Method).invoke(null, cursor) as Int
            }
            val second = unwrapping {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498) ?: run {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 14,
                        597 - signOf(ExpandableListView.getPackedPositionForGroup(0)),
                        (54782 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                        2052617870,
                        false,
                        decodeMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor) as Int
            }
            // The key char at the index modulo 4, scaled, is passed with the table char to a call
            // that updates the cursor.
            val keyMix = keyCopy[cursor.CoroutineDebuggingKt % 4].code * 32718
            val tableChar = tableCopy[first]
            unwrapping {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        18 - ImageFormat.getBitsPerPixel(0),
                        ExpandableListView.getPackedPositionGroup(0L) + 801,
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        -1676170234,
                        false,
                        decodeMethodName(1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, java.lang.Integer.TYPE, java.lang.Integer.TYPE)
                    )
                (method as Method).invoke(null, cursor, keyMix, tableChar.code)
            }
            val secondMix = keyCopy[second].code * 32718
            val secondTableChar = tableCopy[first]
            val decoded = unwrapping {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590) ?: run {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    MediaBrowserCompat.CoroutineDebuggingKt(
                        43 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1259,
                        (16855 - TextUtils.getTrimmedLength("")).toChar(),
                        1857473474,
                        false,
                        decodeMethodName(2, 0, 0),
                        arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, secondMix, secondTableChar.code) as Char
            }
            // The decoded char replaces the table entry, and the cursor's ArtificialStackFrames
            // value becomes the next key at index second.
            tableCopy[second] = decoded
            keyCopy[second] = cursor.ArtificialStackFrames
            val position = cursor.CoroutineDebuggingKt
            val dataChar = data[cursor.CoroutineDebuggingKt]
            // Apart from keyCopy[second] and the data char, every term is fixed per call, so each
            // output char is data XOR current key XOR one constant, cut to 16 bits.
            out[position] = ((keyCopy[second].code xor dataChar.code).toLong()
                    xor (tableKey xor mask)
                    xor (tableSalt.toLong() xor mask).toInt().toLong()
                    xor (tableMask.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
            cursor.CoroutineDebuggingKt++
        }
        return String(out)
    }

    /**
     * The output length is 1 - 2*length and the loop stops at index -2*length; with length 0 it
     * writes one byte, start + 67, and returns.
     */
    private fun decodeMethodName(start: Short, offset: Short, length: Byte): String {
        var value = start + 67
        var index = 4 - offset * 2
        val doubled = length * 2
        val bytes = methodNameBytes
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var position = 0
        if (bytes == null) {
            value += -last
            index++
        }
        while (true) {
            out[position] = value.toByte()
            if (position == last) {
                // This String constructor uses the given high byte (0) for every char, so each
                // byte maps straight to one char.
                return java.lang.String(out, 0).toString()
            }
            position++
            value += -bytes[index]
            index++
        }
    }
}
