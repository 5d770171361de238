/*
 * Keeps app-wide page state in coroutine flows: which components are presented, which tags filter
 * them, the account experience state, and refresh, loading and empty flags. processPages matches
 * page-map keys against two strings built at runtime by decodeString, stores matching pages in
 * PagesManager and feeds their components through updatePresented, where ComponentHandler filters
 * them by the presented tags. isComponentVisible and componentFlow derive per-component Boolean
 * flows from the presented list and from experienceState. experienceState is fed by onStateChanged
 * once clearRepository registers this object with AccountFeaturesRepository. Both view-tracking
 * calls and componentFlow go through dispatch, which picks one of three private handlers from two
 * integer keys.
 */
package com.velberen.credittracker.shared.util

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState
import com.velberen.credittracker.api.model.accountfeatures.ExperienceState
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.DualStateViewComponent
import com.velberen.credittracker.api.model.page.Page
import com.velberen.credittracker.api.model.page.TrackableViewComponent
import com.velberen.credittracker.shared.data.manager.PagesManager
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository
import java.lang.reflect.Method
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

object BFFComponentStateManager : AccountFeatureStateObserver {
    /**
     * Held by isComponentVisible while it checks each new list, so that check runs one at a time
     * with any other code holding this lock; mutex2 exposes it.
     */
    private val mutex = Mutex()

    /**
     * Does the tag filtering for presented lists and decides whether a dual-state component can
     * show its target state.
     */
    private val componentHandler = ComponentHandler()
    /**
     * Grows through updatePresented, is re-filtered by addPresentedTag, shrinks through
     * removeComponentState, and is observed by isComponentVisible.
     */
    private val presentedComponents = MutableStateFlow<List<Component>>(emptyList())
    /**
     * Tag set passed to every filterComponents call; being a set, adding the same tag twice leaves
     * it unchanged.
     */
    private val presentedTags = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Remembers analytics tags already sent by trackComponentView so each one is reported once,
     * until resetState clears it; separate from presentedTags.
     */
    private val presentedTagSet = mutableSetOf<String>()
    @JvmField
    var experienceState = MutableStateFlow(ExperienceState())

    private val isRefreshingFlow = MutableStateFlow(false)
    private val isLoadingFlow = MutableStateFlow(false)
    private val isEmptyFlow = MutableStateFlow(false)

    /**
     * Read-only view of the refreshing flag, exposed through refreshing.
     */
    private val refreshingStateFlow = isRefreshingFlow.asStateFlow()
    /**
     * Read-only view of isEmptyFlow, so emptyStateFlow reports what setEmpty last wrote.
     */
    private val isLoadingStateFlow = isEmptyFlow.asStateFlow()
    val isReadyFlow = MutableStateFlow(false)

    // Rebuilds an obfuscated string literal with the help of reflectively resolved helpers.
    private fun decodeString(
        xorKey: Byte,
        indexSeed: Int,
        addend: Short,
        firstCharSeed: Int,
        countSeed: Int,
    ): String {
        // Carries the running position and the previous character between the reflective helper
        // call and the loop below.
        val parcel = ICustomTabsCallback_Parcel()
        val builder = StringBuilder()
        var count: Int = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
            if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    TextUtils.getOffsetAfter("", 0) + 41,
                    View.resolveSize(0, 0) + 1218,
                    (1 - uptimeMillis.compareTo(0L)).toChar(),
                    1993533228,
                    false,
                    decodeLiteral(0, -1, 3),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                )
            }
            (method as Method).invoke(null, countSeed, keyOffset) as Int
        } catch (e: Throwable) {
            // Reflection wraps failures in an InvocationTargetException; rethrowing its cause
            // gives callers the helper's own exception.
            throw e.cause ?: e
        }
        // A count of -1 switches to reading the length from byteTable or shortTable instead of
        // using the helper's value.
        val useTable = if (count == -1) 1 else 0
        if (useTable != 0) {
            var table = byteTable
            if (table != null) {
                val decoded = ByteArray(table.size)
                for (index in table.indices) {
                    decoded[index] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                34 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                View.getDefaultSize(0, 0) + 1983,
                                ((ViewConfiguration.getTapTimeout() shr 16) + 8567).toChar(),
                                -734731147,
                                false,
                                decodeLiteral(0, -1, 2),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                            )
                        }
                        (method as Method).invoke(null, table[index].toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            count = if (table != null) {
                val raw = byteTable
                val position = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            40 - ExpandableListView.getPackedPositionChild(0L),
                            1218 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            AndroidCharacter.getMirror('0') - 48,
                            1993533228,
                            false,
                            decodeLiteral(0, -1, 3),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                        )
                    }
                    (method as Method).invoke(null, indexSeed, writeSeed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ((raw!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                    (keyOffset.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
            } else {
                ((shortTable!![indexSeed + (writeSeed.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong() xor
                    0x386a4e3d0bf406c7L).toInt().toShort() +
                    (keyOffset.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
            }
        }
        // A count of zero or less skips building, so the result is an empty string.
        if (count > 0) {
            val tableOffset = if (useTable == 1) 1 else 0
            // Start index for reading the table; the loop below walks it downwards, one entry per
            // character.
            parcel.ArtificialStackFrames =
                indexSeed + count - 2 + (writeSeed.toLong() xor 0x386a4e3d0bf406c7L).toInt() + tableOffset
            val result = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 21,
                        packedPositionForGroup.compareTo(0L) + 2043,
                        (12291 - uptimeMillis.compareTo(0L)).toChar(),
                        -1074284560,
                        false,
                        decodeLiteral(0, -1, 0),
                        arrayOf<Class<*>>(
                            Any::class.java,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Any::class.java,
                        ),
                    )
                }
                (method as Method).invoke(null, parcel, firstCharSeed, lengthSeed, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result as StringBuilder).append(parcel.ICustomTabsCallbackStub)
            parcel.a = parcel.ICustomTabsCallbackStub
            var table = byteTable
            if (table != null) {
                val decoded = ByteArray(table.size)
                for (index in table.indices) {
                    decoded[index] = (table[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                }
                table = decoded
            }
            val fromBytes = if (table != null) 1 else 0
            parcel.ICustomTabsCallback = 1
            // Each further character is the previous one plus a table entry offset by addend and
            // XORed with xorKey, so every character depends on the one before it.
            while (parcel.ICustomTabsCallback < count) {
                if (fromBytes != 0) {
                    val next = (byteTable!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L)
                        .toInt().toByte()
                    parcel.ICustomTabsCallbackStub =
                        parcel.a + ((next + addend).toByte().toInt() xor xorKey.toInt())
                } else {
                    val next = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L)
                        .toInt().toShort()
                    parcel.ICustomTabsCallbackStub =
                        parcel.a + ((next + addend).toShort().toInt() xor xorKey.toInt())
                }
                builder.append(parcel.ICustomTabsCallbackStub)
                parcel.a = parcel.ICustomTabsCallbackStub
                parcel.ICustomTabsCallback++
            }
        }
        return builder.toString()
    }

    @get:JvmName("getMutex")
    val mutex2: Mutex
        get() {
            return mutex
        }

    @get:JvmName("getComponentHandler")
    val componentHandler2: ComponentHandler
        get() {
            return componentHandler
        }

    val refreshing: StateFlow<Boolean>
        get() {
            return refreshingStateFlow
        }

    /**
     * Despite the backing name, this reflects the empty flag written by setEmpty.
     */
    val emptyStateFlow: StateFlow<Boolean>
        get() {
            return isLoadingStateFlow
        }

    /**
     * For each new presented list, flatMapLatest switches to a one-value flow that is true only
     * when some entry shares this component's componentId. An empty list gives false. Example:
     * with presented ids [a, b], a receiver with id b emits true, and after
     * removeComponentState(b) it emits false.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun Component.isComponentVisible(): Flow<Boolean> {
        return presentedComponents.flatMapLatest { list ->
            mutex.withLock {
                var visible = false
                if (list.isNotEmpty() &&
                    list.any { it.componentId == this@isComponentVisible.componentId }
                ) {
                    visible = true
                }
                flowOf(visible)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun DualStateViewComponent.componentFlow(): Flow<Boolean> {
        return dispatch(
            arrayOf<Any?>(this),
            2135851642,
            -2135851640,
            System.currentTimeMillis().toInt(),
        ) as Flow<Boolean>
    }

    /**
     * Emits one Boolean per experience state value, computed by canDisplayTargetState for the
     * given component.
     */
    private fun componentStateTransform(
        experienceState: Flow<ExperienceState>,
        component: DualStateViewComponent,
    ): Flow<Boolean> {
        return experienceState.transform { state ->
            emit(componentHandler.canDisplayTargetState(component, state))
        }
    }

    /**
     * Returns the loading flag written by setLoading, not the refreshing flag.
     */
    fun isRefreshing(): Boolean = isLoadingFlow.value

    @JvmStatic
    fun clearRepository() {
        AccountFeaturesRepository.getInstance().observe(this)
    }

    @JvmStatic
    fun setRefreshing(refreshing: Boolean) {
        isRefreshingFlow.value = refreshing
        setLoading(false)
    }

    @JvmStatic
    fun setLoading(loading: Boolean) {
        isLoadingFlow.value = loading
    }

    @JvmStatic
    fun setEmpty(empty: Boolean) {
        isEmptyFlow.value = empty
    }

    @JvmStatic
    fun addPresentedTag(tag: String) {
        presentedTags.update {
            it.toMutableSet()
                .apply { add(tag) }
        }
        presentedComponents.value = componentHandler.filterComponents(
            presentedComponents.value,
            presentedTags.value,
        )
    }

    @JvmStatic
    fun updatePresented(components: List<Component>) {
        val presented = componentHandler.filterComponents(
            components,
            presentedTags.value,
        )
        presentedComponents.update { it + presented }
    }

    /** Removes the component with the id from the presented components. */
    @JvmStatic
    fun removeComponentState(id: String) {
        // Drops every entry with this id, duplicates included; an unknown id leaves the list
        // unchanged.
        presentedComponents.update { components -> components.filter { it.componentId != id } }
    }

    @JvmStatic
    fun resetState() {
        presentedTags.value = emptySet()
        experienceState.value = ExperienceState()
        presentedComponents.value = emptyList()
        isRefreshingFlow.value = false
        isLoadingFlow.value = false
        presentedTagSet.clear()
    }

    @JvmStatic
    fun processPages(listOfSummaryFeatureContentPages: Map<String, Page>?) {
        if (listOfSummaryFeatureContentPages != null) {
            for ((key, value) in listOfSummaryFeatureContentPages) {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                if (key == decodeString(
                        (119 - Color.argb(0, 0, 0, 0)).toByte(),
                        10129099 - ExpandableListView.getPackedPositionChild(0L),
                        (-33 - TextUtils.lastIndexOf("", '0', 0)).toShort(),
                        packedPositionForGroup.compareTo(0L) - 997975474,
                        -54 - zoomControlsTimeout.compareTo(0L),
                    ).intern()
                ) {
                    PagesManager.setSummaryPage(value)
                    value.components?.let {
                        updatePresented(it)
                    }
                } else if (key == decodeString(
                        (-109 - KeyEvent.keyCodeFromString("")).toByte(),
                        10129106 - TextUtils.getCapsMode("", 0, 0),
                        (-110 - View.MeasureSpec.getMode(0)).toShort(),
                        -997975487 - KeyEvent.normalizeMetaState(0),
                        -57 - Process.getGidForName(""),
                    ).intern()
                ) {
                    PagesManager.setPage(value)
                    value.components?.let {
                        updatePresented(it)
                    }
                }
            }
        }
    }

    fun trackView(trackableViewComponent: TrackableViewComponent) {
        // Keys 2054692776 and -2054692775 sum to 1, which selects trackComponentView.
        dispatch(
            arrayOf<Any?>(trackableViewComponent),
            2054692776,
            -2054692775,
            System.currentTimeMillis().toInt(),
        )
    }

    @JvmStatic
    fun trackScreen(analyticsTag: String?) {
        dispatch(
            arrayOf<Any?>(analyticsTag),
            161269728,
            -161269728,
            System.currentTimeMillis().toInt(),
        )
    }

    override fun onStateChanged(state: AccountFeatureState) {
        // Replacing the value pushes the new state to every flow built by componentStateTransform.
        experienceState.value = state.experienceState
    }

    private val keyBytes = ByteArray(0)

    /**
     * Seeds used by decodeString; initCipherKeys sets them during object creation.
     */
    private var keyOffset = 0

    private var writeSeed = 0

    private var lengthSeed = 0

    private var byteTable: ByteArray? = null

    private var shortTable: ShortArray? = null

    /**
     * Runs when the object is first accessed, after the fields above are initialized, so
     * decodeString never sees unset seeds.
     */
    init {
        initCipherKeys()
    }

    private fun initCipherKeys() {
        writeSeed = -191793165
        keyOffset = 200541945
        lengthSeed = 814735586
        byteTable = ByteArray(0)
    }

    /**
     * Builds a string of idx * 3 + 1 characters from a running byte value that starts at 111 -
     * lenCode and advances by keyBytes entries. All calls shown pass idx 0, so the result is a
     * single character and keyBytes is never read.
     */
    private fun decodeLiteral(idx: Int, intKey: Short, lenCode: Byte): String {
        var keyIndex = intKey + 4
        var dataIndex = 111 - lenCode
        val size = idx * 3 + 1
        val key = keyBytes
        val byteBuffer = ByteArray(size)
        var valueIndex = 0
        while (true) {
            keyIndex++
            val nextIndex = valueIndex + 1
            byteBuffer[valueIndex] = dataIndex.toByte()
            if (nextIndex == size) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(byteBuffer.size) { (byteBuffer[it].toInt() and 0xff).toChar() })
            }
            dataIndex += key[keyIndex]
            valueIndex = nextIndex
        }
    }

    // Selects the handler from the two keys; the seed does not change the choice.
    fun dispatch(rawArgs: Array<Any?>, first: Int, second: Int, seed: Int): Any? {
        // The whole selector expression reduces to first + second with wrapping Int arithmetic,
        // which is why seed has no effect. For example, 2135851642 + (-2135851640) = 2 selects
        // componentFlowDispatch, and any sum other than 1 or 2 selects trackAnalyticsTag.
        val notSecond = second.inv()
        val mixed = notSecond or first
        return when (
            first * -129 + second * 131 + (seed.inv() or notSecond or first).inv() * 130 +
                mixed.inv() * -260 + ((first.inv() or second).inv() or (mixed or seed).inv()) * 130
        ) {
            1 -> trackComponentView(rawArgs)
            2 -> componentFlowDispatch(rawArgs)
            else -> trackAnalyticsTag(rawArgs)
        }
    }

    private fun componentFlowDispatch(rawArgs: Array<Any?>): Any? {
        // Throws ClassCastException if the first argument is not a DualStateViewComponent.
        val component = rawArgs[0] as DualStateViewComponent
        return componentStateTransform(
            experienceState,
            component,
        )
    }

    private fun trackComponentView(rawArgs: Array<Any?>): Any? {
        val component = rawArgs[0] as TrackableViewComponent

        // The repository's page view count is increased only when the component has a session view
        // count key.
        val sessionViewCountKey = component.sessionViewCountKey
        if (sessionViewCountKey != null) {
            AccountFeaturesRepository.getInstance().incrementPageViewCount(sessionViewCountKey)
        }
        val analyticsTag = component.presentedAnalyticsTag
        // add returns false for a tag already seen, so a component's analytics tag is reported at
        // most once until resetState.
        if (analyticsTag != null && presentedTagSet.add(analyticsTag)) {
            AnalyticsWrapper.trackScreenName(analyticsTag)
        }
        // Returns null because dispatch callers on this path ignore the result.
        return null
    }

    private fun trackAnalyticsTag(rawArgs: Array<Any?>): Any? {
        // A null tag is skipped; unlike trackComponentView, repeated tags are reported on every
        // call.
        val tag = rawArgs[0] as String?
        if (tag != null) {
            AnalyticsWrapper.trackScreenName(tag)
        }
        return null
    }
}
