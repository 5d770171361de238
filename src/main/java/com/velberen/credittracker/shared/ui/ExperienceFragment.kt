/*
 * Renders a screen described by fetched experience data. It looks up the experience for the id in
 * the fragment arguments and turns each component into a view. Placeholder components instead get
 * a mini-simulator section that hosts a child fragment. When nothing can be drawn, the content is
 * swapped for a Compose error screen with a reload action. The first render happens in
 * onViewCreated, and later renders come from the activity-scoped ExperienceViewModel, while
 * component and simulator callbacks arrive through the two listener interfaces. Argument keys, the
 * log tag and log message parts are built at run time by the companion's decoding helpers.
 */
package com.velberen.credittracker.shared.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.compose.material.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import cipher.KeyStreamCursor
import cipher.MethodCache
import cipher.MixCursor
import cipher.ShuffleCursor
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.util.AlertDialogUtil
import com.velberen.credittracker.api.model.creditsummary.CreditReport
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.Placeholder
import com.velberen.credittracker.api.model.page.PlaceholderType
import com.velberen.credittracker.api.model.util.ComponentViewFactory
import com.velberen.credittracker.api.model.util.ComponentViewFactoryImpl
import com.velberen.credittracker.coreapp.ui.CreditViewActivity
import com.velberen.credittracker.databinding.FragmentExperienceBinding
import com.velberen.credittracker.fcr.data.FCRSingleton
import com.velberen.credittracker.improve.simulator.ui.BaseMiniSimFragment
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorView
import com.velberen.credittracker.navigation.viewmodel.NavPanelTabEnum
import com.velberen.credittracker.navigation.viewmodel.NavPanelViewModel
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.data.manager.ExperienceManagerApi
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository
import com.velberen.credittracker.shared.data.repository.NewRelicRepository
import com.velberen.credittracker.shared.ui.components.ExperienceErrorScreenWithResult
import com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel
import com.velberen.credittracker.shared.ui.viewmodel.experience.component.ExperienceAction
import com.velberen.credittracker.shared.ui.viewmodel.experience.component.ExperienceViewState
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.ConsumableEvent
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder
import com.velberen.credittracker.shared.util.LinkUtil
import com.velberen.credittracker.shared.util.NewRelicError
import com.velberen.credittracker.shared.util.Utils
import com.velberen.credittracker.shared.util.orElse
import com.velberen.credittracker.shared.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import java.util.Arrays
import java.util.stream.Collectors
import javax.inject.Inject
import kotlin.math.sign
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

@AndroidEntryPoint(Fragment::class)
class ExperienceFragment : Hilt_ExperienceFragment(), ComponentViewListener, SimulatorView.SimulatedScoreListener {

    /**
     * onCreateView only returns this binding's root, so the layout is created through this
     * delegate.
     */
    private val binding by viewBinding(FragmentExperienceBinding::inflate)

    @Inject
    lateinit var experienceManager: ExperienceManagerApi
    @Inject
    lateinit var newRelicRepository: NewRelicRepository
    @Inject
    lateinit var analytics: AnalyticsRepository

    @JvmField
    var showHeader = true

    /**
     * Both view models are scoped to the host activity, so their state is shared with other
     * fragments there and outlives this fragment's view.
     */
    private val viewModelExperienceVm: ExperienceViewModel by activityViewModels()
    private val navViewModel: NavPanelViewModel by activityViewModels()

    /**
     * Null when no tab ordinal was supplied, which newInstance allows by passing a null tab.
     */
    private var tabEnum: NavPanelTabEnum? = null
    /**
     * Snapshot taken in onViewCreated. addPlaceholderFragment reads balances from it and falls
     * back to 0 when it or its fields are null.
     */
    private var creditReport: CreditReport? = null
    /**
     * Assigned only by setupSimulator, which runs only for placeholder components. The simulator
     * callbacks read its fragmentContainerId.
     */
    private lateinit var simulatorView: SimulatorView
    /**
     * Set by displayExperienceErrorScreen and reset only through clearError. Nothing in this class
     * clears it on a successful render.
     */
    var hasError: Boolean = false
        private set

    fun clearError() {
        hasError = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        creditReport = FCRSingleton.getInstance()?.creditViewResponse?.creditReport
        // The -1 default plus takeIf turn a missing or negative ordinal into null. A stored
        // ordinal of 2, for example, selects NavPanelTabEnum.entries[2].
        tabEnum = arguments?.getInt(decodeShuffled(byteArrayOf(), true, intArrayOf()), -1)
            ?.takeIf { it >= 0 }
            ?.let { NavPanelTabEnum.entries[it] }
        // Falls back to true both when the key is absent and when there are no arguments at all.
        showHeader = arguments?.getBoolean(decodeShuffled(byteArrayOf(), true, intArrayOf()), true) ?: true
        // The cached experience is drawn before the observer is attached. Any render-in-place data
        // the LiveData already holds is delivered afterwards, and because renderComponents clears
        // the layout first, that data replaces the cached render.
        handleViewNotFound()
        observeViewState()
    }

    override fun onResume() {
        super.onResume()
        // The tab name is published to the shared savedStateHandle only while this fragment is
        // resumed. onPause writes null under a key decoded with the same arguments.
        viewModelExperienceVm.savedStateHandle[decodeShuffled(byteArrayOf(), true, intArrayOf())] = tabEnum?.name
        (activity as? CreditViewActivity)?.setToolbarTitleVisibility()

        // Overrides the argument value read in onViewCreated for as long as the fragment is
        // resumed.
        showHeader = true
        val experienceId = arguments?.getString(decodeShuffled(null, true, intArrayOf()))
        // A screen name is tracked only when the experience is cached and carries a non-empty
        // viewAnalyticsTag. Otherwise the chain stops silently.
        experienceManager.getAllFetchStates()[experienceId]?.experience?.metadata?.viewAnalyticsTag
            ?.takeIf { it.isNotEmpty() }
            ?.let { viewAnalyticsTag ->
                AnalyticsWrapper.trackScreenName(viewAnalyticsTag)
            }
    }

    override fun onPause() {
        super.onPause()
        viewModelExperienceVm.savedStateHandle.set<String>(decodeShuffled(byteArrayOf(), true, intArrayOf()), null)
        showHeader = false
    }

    override fun onDestroyView() {
        // The toolbar title visibility is recomputed once this fragment's view is gone.
        super.onDestroyView()
        (activity as? CreditViewActivity)?.setToolbarTitleVisibility()
    }

    private fun observeViewState() {
        // Observing with viewLifecycleOwner stops callbacks when the view is destroyed, so
        // handleViewState never touches a binding whose view has been released.
        viewModelExperienceVm.viewState.observe(viewLifecycleOwner) { handleViewState(it) }
    }

    private fun handleViewState(viewState: ExperienceViewState) {
        val renderInPlaceData = viewState.renderInPlaceData
        val components = renderInPlaceData.components
        val experienceId = renderInPlaceData.experienceId
        // Empty render-in-place data leaves the current content untouched. Only non-empty data is
        // drawn, logged with its component count, and then cleared through ClearRenderInPlaceData.
        if (components.isNotEmpty()) {
            renderComponents(components, experienceId ?: "", viewState.componentTitle)
            newRelicRepository.logExperienceRenderInPlaceSuccess(experienceId ?: "", components.size)
            viewModelExperienceVm.dispatch(ExperienceAction.ClearRenderInPlaceData)
        }
        // The event is handled on every emission, whether or not components were rendered above.
        handleEvent(viewState.event)
    }

    private fun handleEvent(renderEvent: ConsumableEvent<ExperienceViewModel.Event>) {
        // When consumeValue yields null, handling ends here, so neither branch runs.
        val event = renderEvent.consumeValue() ?: return
        when (event) {
            is ExperienceViewModel.Event.DisplayErrorScreen -> displayExperienceErrorScreen(event.experienceId)
            is ExperienceViewModel.Event.ResetExperienceState -> handleViewNotFound()
        }
    }

    /**
     * Clears contentLayout first, so each call replaces the previous render instead of appending
     * to it. Views are added in list order, and a new factory is created for every call.
     */
    private fun renderComponents(components: List<Component>, experienceId: String, title: String?) {
        binding.contentLayout.removeAllViews()
        val componentViewFactory: ComponentViewFactory<Component, View> = ComponentViewFactoryImpl()

        components.forEach { component ->
            try {
                // Components whose type equals the decoded placeholder string are cast to
                // Placeholder. If the cast fails, the ClassCastException handler below catches it.
                if (component.componentType == decodeKeyStream(ExpandableListView.getPackedPositionGroup(0L) + 1, charArrayOf())) {
                    addPlaceholderFragment(component as Placeholder)
                } else {
                    componentViewFactory.buildComponentView(
                        context = requireContext(),
                        componentData = ComponentData(
                            component = component,
                            listener = this
                        )
                    )?.let {
                        // When the factory returns null, the component is skipped and adds no
                        // view.
                        binding.contentLayout.addView(it)
                    }
                }
            } catch (e: ClassCastException) {
                newRelicRepository.logExperienceRenderFailure(
                    NewRelicError.BFF_COMPONENT_CLASS_CAST_FAILED,
                    decodeShuffled(byteArrayOf(), false, intArrayOf()) + experienceId +
                        decodeKeyStream(1 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()) + e
                )
            }
        }
    }

    private fun addPlaceholderFragment(placeholder: Placeholder) {
        // Builds a map from each PlaceholderType's type string to its title resource id.
        // Collectors.toMap throws IllegalStateException if two entries share a type string.
        val placeholderTypeMap = Arrays.stream(PlaceholderType.entries.toTypedArray())
            .collect(Collectors.toMap<PlaceholderType, String, Int>({ it.type }, { it.titleResId }))
        // setupSimulator must run before the transaction below, because it creates the
        // simulatorView whose container id the replace targets. The !! throws when the
        // placeholder's type has no entry in the map.
        setupSimulator(getString(placeholderTypeMap[placeholder.placeholderType]!!))
        val totalOpenCreditCardBalance = creditReport?.tradelineSummary?.totalOpenCreditCardBalance.orElse { 0 }
        val availableCreditAmount = creditReport?.availableCreditAmount.orElse { 0 }
        // When buildMiniSimFragment returns null, no transaction runs and the header views and an
        // empty SimulatorView stay in the layout. commit schedules the replace rather than running
        // it immediately.
        ComponentViewFactoryImpl()
            .buildMiniSimFragment(placeholder.placeholderType, totalOpenCreditCardBalance, availableCreditAmount)
            ?.let { miniSimFragment ->
                childFragmentManager.beginTransaction()
                    .replace(simulatorView.fragmentContainerId, miniSimFragment)
                    .commit()
            }
    }

    /**
     * Header views are added before the SimulatorView, so they appear above it in contentLayout.
     * Registering this fragment as the score listener routes the reset and simulate buttons back
     * here. Each call creates a new SimulatorView and repoints simulatorView at it.
     */
    private fun setupSimulator(title: String) {
        val componentViewFactory = ComponentViewFactoryImpl()
        componentViewFactory.buildMiniSimHeaderViews(
            requireContext(),
            binding.contentLayout,
            title
        ).forEach {
            binding.contentLayout.addView(it)
        }

        simulatorView = SimulatorView(requireActivity())
        simulatorView.setSimulatedScoreListener(this)
        binding.contentLayout.addView(simulatorView)
    }

    private fun displayExperienceErrorScreen(experienceId: String?) {
        hasError = true
        newRelicRepository.logExperienceRenderFailure(NewRelicError.EXPERIENCE_ERROR_PAGE, experienceId ?: "")
        // The toolbar is refreshed before the content is swapped, based on whether the detail
        // toolbar is currently shown.
        refreshToolbar()
        // The scroll view is captured before rootLayout is emptied, so the reload handler can put
        // it back.
        val scrollView = binding.scrollView
        binding.rootLayout.removeAllViews()
        binding.rootLayout.addView(ComposeView(requireContext()).apply {
            setContent {
                Surface {
                    ExperienceErrorScreenWithResult(
                        onReload = {
                            binding.rootLayout.removeAllViews()
                            binding.rootLayout.addView(scrollView)
                            handleViewNotFound()
                        }
                    )
                }
            }
        })
    }

    /**
     * When the detail toolbar is hidden, the title bar is shown only if showHeader is true. When
     * the detail toolbar is visible, the title bar is always hidden. Outside CreditViewActivity
     * nothing happens.
     */
    private fun refreshToolbar() {
        val creditViewActivity = activity as? CreditViewActivity ?: return
        if (!creditViewActivity.isDetailToolbarShown()) {
            if (showHeader) {
                creditViewActivity.showTitleBar()
            }
        } else {
            creditViewActivity.hideTitleBar()
        }
    }

    /**
     * Routes a component's intent. A null intent is only logged. A data URI containing the decoded
     * marker starts an experience fetch in the view model, and any other URI is opened through
     * LinkUtil. An intent without data is passed with the context to Utils.dispatch, whose result
     * is started as an Intent.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            Log.d(TAG, decodeShuffled(null, true, intArrayOf()))
            return
        }
        intent.data?.let { nonNullUri ->
            if (nonNullUri.toString().contains(decodeShuffled(null, true, intArrayOf()))) {
                // A missing query parameter leaves jsonData null. Otherwise okhttp's toRequestBody
                // encodes the string with the charset of the decoded media type, or UTF-8 when it
                // names none.
                val jsonData = nonNullUri.getQueryParameter(decodeShuffled(byteArrayOf(1, 1, 0, 0, 0, 0, 1), false, intArrayOf()))
                    ?.toRequestBody(decodeShuffled(byteArrayOf(), false, intArrayOf()).toMediaType())
                // A missing experience id parameter becomes an empty string rather than null.
                val experienceId = nonNullUri.getQueryParameter(decodeShuffled(null, true, intArrayOf())).orEmpty()
                viewModelExperienceVm.dispatch(ExperienceAction.SetupExperienceFetchState(experienceId, jsonData))
            } else {
                startActivity(LinkUtil.run { requireActivity().buildIntent(nonNullUri) })
            }
        } ?: startActivity(Utils.dispatch(arrayOf(requireContext(), intent), 1, 1, 0) as Intent)
    }

    /**
     * The title is forwarded only when hosted by CreditViewActivity, together with tabEnum so the
     * listener knows which tab the title belongs to.
     */
    private fun setToolbarTitle(pageTitle: String) {
        if (activity is CreditViewActivity) {
            (activity as ExperienceToolbarListener?)?.setToolbarText(pageTitle, tabEnum)
        }
    }

    /**
     * Renders the experience cached by experienceManager under the argument id. The page title is
     * set only when metadata exists, with a null pageTitle becoming an empty string. A missing
     * experience, or null or empty components, logs the id together with the whole fetch-state map
     * and then shows the error screen.
     */
    private fun handleViewNotFound() {
        val experienceId = arguments?.getString(decodeShuffled(null, true, intArrayOf()))
        val experiencesMap = experienceManager.getAllFetchStates()
        val experience = experiencesMap[experienceId]?.experience
        if (experience != null) {
            val components = experience.components
            if (!components.isNullOrEmpty()) {
                experience.metadata?.let { setToolbarTitle(it.pageTitle ?: "") }
                renderComponents(components, experienceId ?: "", null)
                newRelicRepository.logExperienceRenderInPlaceSuccess(experienceId ?: "", components.size)
                return
            }
        }
        newRelicRepository.logExperienceRenderFailure(
            NewRelicError.EXPERIENCE_COMPONENTS_NULL_OR_EMPTY,
            decodeShuffled(byteArrayOf(), false, intArrayOf()) + experienceId +
                decodeKeyStream(Color.blue(0) + 1, charArrayOf()) + experiencesMap
        )
        displayExperienceErrorScreen(experienceId)
    }

    /**
     * Implemented by the host activity and reached through setToolbarTitle.
     */
    interface ExperienceToolbarListener {
        fun setToolbarText(title: String, tabEnum: NavPanelTabEnum?)
    }

    companion object {
        /**
         * Tables and constants consumed only by the decoding helpers below. Nothing else in this
         * class reads them.
         */
        private val cipherTable = charArrayOf()
        private const val KEY_STREAM_SEED = -3542456617365790361L
        private val memberNameTable = byteArrayOf()
        private val mixNameTable = byteArrayOf()
        private const val MIX_SEED = -2211835783358727520L
        private const val MIX_SALT = -412632416
        private const val MIX_CHAR = '\ucce0'
        /**
         * Decoded once, when the companion is initialised. handleIntent uses it as the log tag.
         */
        private val TAG: String = decodeShuffled(byteArrayOf(), true, intArrayOf())

        /**
         * Builds the fragment and packs its arguments: the experience id, the header flag and,
         * optionally, the tab's ordinal. Each key is produced by decodeMixed, with arguments
         * computed from framework calls at run time.
         */
        @JvmStatic
        fun newInstance(experienceId: String, tab: NavPanelTabEnum?, showHeader: Boolean): ExperienceFragment {

            val fragmentRcf = ExperienceFragment()

            fragmentRcf.arguments = Bundle().apply {
                val complexToFloat = TypedValue.complexToFloat(0)
                putString(
                    decodeMixed(
                        Color.red(0),
                        charArrayOf(),
                        (22210 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)).toChar(),
                        charArrayOf(),
                        charArrayOf()
                    ),
                    experienceId
                )
                putBoolean(
                    decodeMixed(
                        View.MeasureSpec.makeMeasureSpec(0, 0),
                        charArrayOf(),
                        (Process.getElapsedCpuTime().sign + 55916).toChar(),
                        charArrayOf(),
                        charArrayOf()
                    ),
                    showHeader
                )
                // The ordinal is written only for a non-null tab. When it is absent,
                // onViewCreated's -1 default applies and tabEnum stays null.
                tab?.let {
                    putInt(
                        decodeMixed(
                            710456336 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                            charArrayOf(),
                            View.combineMeasuredStates(0, 0).toChar(),
                            charArrayOf(),
                            charArrayOf()
                        ),
                        it.ordinal
                    )
                }
            }
            return fragmentRcf
        }

        // Resolves a hidden static method and calls it, rethrowing the underlying cause of a failure.
        private fun invokeHidden(lookup: () -> Any?, vararg args: Any?): Any? {
            // The lookup returns a Method that is invoked with a null receiver, so only static
            // methods fit. Because the try also covers lookup(), lookup failures are unwrapped the
            // same way, and an exception with no cause is rethrown unchanged.
            try {
                return (lookup() as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * The first four chars from expand act as a repeating key. Each char from index 4 onward
         * is replaced by a static method's result, given that char xor'ed with key char index%4,
         * its offset from 4, and the seed. The loop never increments cursor.index itself, so
         * progress depends on the second invoked method, which receives the cursor twice.
         */
        private fun decodeKeyStream(count: Int, data: CharArray): String {
            val cursor = KeyStreamCursor()
            // The seed is xor'ed with a fixed constant before expand combines it with data and
            // count.
            val chars = KeyStreamCursor.expand(KEY_STREAM_SEED xor 0xfd7ea5f3076c89feuL.toLong(), data, count)
            cursor.index = 4
            while (cursor.index < chars.size) {
                cursor.offset = cursor.index - 4
                val position = cursor.index
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                chars[position] = invokeHidden({
                    MethodCache.find(-2017583314) ?: MethodCache.load(
                        26 - SystemClock.uptimeMillis().sign,
                        1835 - SystemClock.elapsedRealtimeNanos().sign,
                        (38002 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                        1668763518,
                        false,
                        decodeMemberName(0, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                }, mixed, offset, KEY_STREAM_SEED) as Char
                invokeHidden({
                    MethodCache.find(1673083216) ?: MethodCache.load(
                        ViewConfiguration.getGlobalActionKeyTimeout().sign + 30,
                        436 - View.resolveSize(0, 0),
                        (View.MeasureSpec.getSize(0) + 31774).toChar(),
                        -2022676224,
                        false,
                        decodeMemberName(0, 0, 2),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, cursor, cursor)
            }
            // The four key chars are dropped, so a 9-char expansion yields a 5-char string. intern
            // returns one shared instance for equal results.
            return String(chars, 4, chars.size - 4).intern()
        }

        /**
         * Reads layout as start, length, shift and rotation, so it needs at least four entries,
         * and start+length must lie within cipherTable or arraycopy throws. Steps run in a fixed
         * order: translate the table, slice it, optionally chain-mask, rotate, reverse, then
         * shift.
         */
        private fun decodeShuffled(mask: ByteArray?, reverse: Boolean, layout: IntArray): String {
            val cursor = ShuffleCursor()
            val start = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            val table = CharArray(cipherTable.size)
            var tableIndex = 0
            while (tableIndex < cipherTable.size) {
                // Every char of cipherTable is passed through the same static method before
                // slicing, so the whole table is translated even when only a short slice is used.
                table[tableIndex] = invokeHidden({
                    MethodCache.find(1596916003) ?: MethodCache.load(
                        40 - View.MeasureSpec.getMode(0),
                        (ViewConfiguration.getTouchSlop() shr 8) + 118,
                        (Process.getGidForName("") + 31113).toChar(),
                        -1142533773,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }, cipherTable[tableIndex].code) as Char
                tableIndex++
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            // With a null mask this block is skipped entirely. Otherwise mask[i] == 1 selects one
            // two-argument method and any other byte selects a second one.
            if (mask != null) {
                val masked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    if (mask[cursor.index] == 1.toByte()) {
                        masked[position] = invokeHidden({
                            MethodCache.find(-1572799673) ?: MethodCache.load(
                                36 - TextUtils.getTrimmedLength(""),
                                (ViewConfiguration.getTapTimeout() shr 16) + 532,
                                Color.green(0).toChar(),
                                1183427351,
                                false,
                                decodeMemberName(0, 0, 14),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }, current.code, previous.code) as Char
                    } else {
                        masked[position] = invokeHidden({
                            val pointLength = PointF.length(0.0f, 0.0f)
                            MethodCache.find(953205604) ?: MethodCache.load(
                                24 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                ViewConfiguration.getZoomControlsTimeout().sign + 344,
                                ((if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 3705).toChar(),
                                -602303692,
                                false,
                                decodeMemberName(0, 0, 15),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }, current.code, previous.code) as Char
                    }
                    // Each output char feeds the next position as previous, so every masked char
                    // depends on the one decoded before it, starting from char zero.
                    previous = masked[cursor.index]
                    // This call receives the cursor twice, and the loop's progress depends on it
                    // changing cursor.index.
                    invokeHidden({
                        val minVolume = AudioTrack.getMinVolume()
                        MethodCache.find(-898039892) ?: MethodCache.load(
                            Color.green(0) + 30,
                            253 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            783396860,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }, cursor, cursor)
                }
                chars = masked
            }
            // Left rotation by rotation places. For length 5 and rotation 2, "abcde" becomes
            // "cdeab", because copy[0..1] moves to the end and copy[2..4] moves to the front.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Subtracts layout[2] from every char, so with a shift of 1, 'b' becomes 'a'. This
            // runs after the rotation and reversal.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - layout[2]
                    cursor.index++
                }
            }
            return String(chars).intern()
        }

        /**
         * Works on copies of seed and table, so the caller's arrays are never modified. seed needs
         * at least four entries and table at least three. Unlike the other decoders, this loop
         * advances cursor.index itself.
         */
        private fun decodeMixed(shift: Int, data: CharArray, key: Char, table: CharArray, seed: CharArray): String {
            val cursor = MixCursor()
            val seedCopy = seed.copyOf()
            val tableCopy = table.copyOf()
            seedCopy[0] = (seedCopy[0].code xor key.code).toChar()
            tableCopy[2] = tableCopy[2] + shift
            val out = CharArray(data.size)
            val mask = 0xe14dfb12e767baa0uL.toLong()
            cursor.index = 0
            while (cursor.index < data.size) {
                // Two cursor-driven calls yield the indexes first and second, which select the
                // table and seed slots used in this round.
                val first = invokeHidden({
                    MethodCache.find(-753666793) ?: MethodCache.load(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 16,
                        2247 - TextUtils.indexOf("", ""),
                        (ExpandableListView.getPackedPositionType(0L) + 59293).toChar(),
                        937076039,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }, cursor) as Int
                val second = invokeHidden({
                    MethodCache.find(-1634654498) ?: MethodCache.load(
                        ImageFormat.getBitsPerPixel(0) + 16,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 597,
                        (54781 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        2052617870,
                        false,
                        decodeMixName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }, cursor) as Int
                invokeHidden({
                    MethodCache.find(2027879510) ?: MethodCache.load(
                        AndroidCharacter.getMirror('0').code - 29,
                        800 - ExpandableListView.getPackedPositionChild(0L),
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        -1676170234,
                        false,
                        decodeMixName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                }, cursor, seedCopy[cursor.index % 4].code * 32718, tableCopy[first].code)
                tableCopy[second] = invokeHidden({
                    MethodCache.find(-1971348590) ?: MethodCache.load(
                        42 - TextUtils.indexOf("", '0', 0, 0),
                        1258 - TextUtils.lastIndexOf("", '0', 0),
                        (16855 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                        1857473474,
                        false,
                        decodeMixName(0, 2, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }, seedCopy[second].code * 32718, tableCopy[first].code) as Char
                // Whatever cursor.value the third call left behind becomes the seed slot, which in
                // turn feeds this position's output char.
                seedCopy[second] = cursor.value
                // The three constant terms are identical on every iteration and reduce to one
                // fixed xor value, so only seedCopy[second] and the data char vary between
                // positions.
                val mixed = (seedCopy[second].code xor data[cursor.index].code).toLong() xor
                    (MIX_SEED xor mask) xor
                    (MIX_SALT.toLong() xor mask).toInt().toLong() xor
                    (MIX_CHAR.code.toLong() xor mask).toInt().toChar().code.toLong()
                // Only the low 16 bits survive toChar. For example, 0x10041 becomes 'A'.
                out[cursor.index] = mixed.toInt().toChar()
                cursor.index++
            }
            return String(out).intern()
        }

        /**
         * Produces count*2+1 bytes. The first byte is 120 - adjust, and each following byte
         * subtracts the next memberNameTable step, read from index start*4+4 onward. With count 0
         * the table is never read, and the result is the single char for 120 - adjust.
         */
        private fun decodeMemberName(count: Int, start: Int, adjust: Byte): String {
            val length = count * 2 + 1
            var value = 120 - adjust
            var index = start * 4 + 4
            val out = ByteArray(length)
            var position = 0
            out[position++] = value.toByte()
            if (position != length) {
                var step = memberNameTable[index].toInt()
                while (true) {
                    index++
                    value -= step
                    // toByte keeps only the low eight bits of the running value, so underflow
                    // wraps around, and latin1 maps the byte back into the range 0 to 255.
                    out[position++] = value.toByte()
                    if (position == length) {
                        break
                    }
                    step = memberNameTable[index].toInt()
                }
            }
            return latin1(out)
        }

        /**
         * Produces count*4+1 bytes. The first byte is start + 67, and each following byte adds the
         * next mixNameTable byte, read from index offset*2+4. Table bytes are signed, so a step
         * can lower the value. With count 0 the table is never read.
         */
        private fun decodeMixName(count: Int, start: Byte, offset: Int): String {
            var index = offset * 2 + 4
            var value = start + 67
            val last = count * 4
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return latin1(out)
                }
                position++
                value += mixNameTable[index]
                index++
            }
        }

        // Maps each byte to the char with the same low eight bits.
        private fun latin1(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
    }

    /**
     * Only HandleIntent is handled in this class. Every other action goes to
     * handleComponentAction.
     */
    override fun onAction(componentAction: ComponentAction) {
        when (componentAction) {
            is ComponentAction.HandleIntent -> handleIntent(componentAction.intent)
            else -> handleComponentAction(componentAction)
        }
    }

    override fun showInfoDialog(title: String?, description: String?, dismissText: String?) {
        // The positive button gets a null listener, so it adds no behaviour of its own here.
        CreditWiseDialogBuilder(requireContext())
            .setTitle(title)
            .setMessageText(description)
            .setPositiveButton(dismissText, null)
            .create()
            .show()
    }

    override fun showGenericError() {
        AlertDialogUtil.showDefaultDialog(requireContext())
    }

    /**
     * Requires that a placeholder was rendered and its mini-sim transaction has run. The child
     * fragment is looked up by the simulator container id and cast to BaseMiniSimFragment before
     * onSimulationReady is called.
     */
    override fun onResetButtonClicked() {
        val creditFactorView = childFragmentManager.findFragmentById(simulatorView.fragmentContainerId) as BaseMiniSimFragment
        creditFactorView.onSimulationReady()
        AnalyticsWrapper.trackEventResource(R.string.analytics_mini_sim_reset)
    }

    override fun onSimulateButtonClicked() {
        // Uses the same lookup and cast as the reset handler, then hands the child fragment's
        // simulatedRequest to showLoader together with a decoded string and true.
        val creditFactorView = childFragmentManager.findFragmentById(simulatorView.fragmentContainerId) as BaseMiniSimFragment
        AnalyticsWrapper.trackEventResource(R.string.analytics_mini_sim_simulate)
        val simRequest = creditFactorView.simulatedRequest
        simulatorView.showLoader(
            decodeKeyStream((ViewConfiguration.getPressedStateDuration() shr 16) + 1, charArrayOf()),
            simRequest,
            true
        )
    }

    /**
     * Gives listener-side code the injected analytics repository, which is available once Hilt has
     * attached the fragment.
     */
    override fun getAnalyticsRepository(): AnalyticsRepository = analytics

}
