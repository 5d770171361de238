/*
 * Binds page components to Android views and routes taps on them. bindComponentView tags the view,
 * sets accessibility data and attaches a click listener. A tap goes through handleComponentTap,
 * which sends analytics and then performLinkAction. performLinkAction picks one outcome from the
 * link: open a stored experience, hide the bottom sheet, or run the fallback lambda. On the tap
 * path that fallback is sendComponentIntent, which hands an Intent to the listener. Strings such
 * as the Intent action, extra keys, query parameter name and link marker are not literals; decode
 * rebuilds each at runtime into a one-slot out array before it is read.
 */
package com.velberen.credittracker.shared.util

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.LinkDetails
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.data.manager.ExperienceManager
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.DeepLinkActivityRequiresFCR

import java.lang.reflect.Method

import kotlin.math.sign

import guard.DecodeState
import guard.MethodCache

class ComponentViewManager {

    companion object {

        // 0xd630b6129f60ae77 as a signed long
        private const val KEY = -0x29cf49ed609f5189L

        /**
         * Read only by methodName, starting at position b * 2 + 4; with the arguments passed here
         * that read never happens.
         */
        private val nameBytes = byteArrayOf()
        /**
         * decode reads the cipher table from cipherBytes whenever that array is non-null, and
         * falls back to cipherShorts only when it is null.
         */
        private var cipherShorts: ShortArray? = null
        private var cipherBytes: ByteArray? = byteArrayOf()
        /**
         * These three keys are passed as second arguments to the reflective helpers or XORed with
         * KEY before they are used as offsets and length adjustments.
         */
        private val offsetKey = 1174876410
        private val lengthKey = -1621053935
        private val startKey = -2079101644

        /**
         * Returns the same view it receives, or null when the view is null, so callers can chain
         * the result.
         */
        fun bindComponentView(componentData: ComponentData, view: View?): View? {
            if (view == null) return view

            var accessibilityView: View? = view
            val data = componentData.component
            val listener = componentData.listener

            // The componentId is stored as a view tag under R.id.removeMenuProvider so later code
            // can find which component a view shows.
            accessibilityView?.setTag(R.id.removeMenuProvider, data.componentId)

            // A click listener is attached only when the component has linkDetails, so components
            // without a link stay non-clickable.
            data.linkDetails?.let {
                view.setOnClickListener { handleComponentTap(data, listener) }
            }

            data.accessibility?.let {
                // The trait name goes to ViewUtils.addAccessibilityTrait, which is called as an
                // extension on the view.
                it.accessibilityTrait?.let { trait ->
                    with(ViewUtils) { accessibilityView?.addAccessibilityTrait(trait.name) }
                }
                // A non-null accessibilityLabel replaces the view's contentDescription; a null
                // label leaves any existing description as it is.
                it.accessibilityLabel?.let { label ->
                    view.contentDescription = label
                }

            }

            return view
        }

        /**
         * Reports a component tap to BFF Analytics [BFFAnalyticsUtil] and handles the component action
         */
        private fun notifyComponentTap(component: Component, componentListener: ComponentViewListener) {
            // Analytics are recorded before any navigation, so the tap is tracked even when the
            // link only closes or hides UI.
            BFFAnalyticsUtil.trackComponent(component)
            // The lambda given to performLinkAction runs only in its fallback branches, so the
            // component Intent is sent just when the link is neither an experience deep link nor
            // an FCR link.
            performLinkAction(component.linkDetails, componentListener) {
                tapComponent(component, componentListener)
            }
        }

        /**
         * Builds an [Intent] for a given component and hands it to the listener to be handled by a host activity
         */
        private fun sendComponentIntent(component: Component, componentListener: ComponentViewListener) {
            val maxVolume = AudioTrack.getMaxVolume()
            val action = arrayOfNulls<Any>(1)
            // The decoded string lands in action[0] and becomes the Intent action below.
            decode(
                -104 - ImageFormat.getBitsPerPixel(0),
                ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) - 1).toByte(),
                (TextUtils.indexOf("", '0', 0) - 21).toShort(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 647520627,
                -460571361 + TextUtils.indexOf("", '0'),
                action
            )
            val response = Intent((action[0] as String).intern()).apply {
                // The Intent data is the raw link string parsed as a Uri.
                data = Uri.parse(component.linkDetails?.link)
                // Extras are added only for fields that are present; each extra key is itself
                // decoded on demand, and each value is the matching linkDetails field.
                component.linkDetails?.linkBehavior?.let {
                    val behaviorKey = arrayOfNulls<Any>(1)
                    decode(
                        SystemClock.elapsedRealtimeNanos().sign - 104,
                        (-1 - TextUtils.indexOf("", '0', 0)).toByte(),
                        (Color.red(0) - 34).toShort(),
                        647520653 - Drawable.resolveOpacity(0, 0),
                        -460571383 - Gravity.getAbsoluteGravity(0, 0),
                        behaviorKey
                    )
                    putExtra((behaviorKey[0] as String).intern(), it)
                }
                component.linkDetails?.webviewTitle?.let {
                    val titleKey = arrayOfNulls<Any>(1)
                    decode(
                        Process.getElapsedCpuTime().sign - 104,
                        (1 - SystemClock.elapsedRealtimeNanos().sign).toByte(),
                        (SystemClock.uptimeMillis().sign - 85).toShort(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 647520666,
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 460571372,
                        titleKey
                    )
                    putExtra((titleKey[0] as String).intern(), it)
                }
            }
            // Nothing is started here; the listener's host receives the Intent through
            // ComponentAction.HandleIntent and decides how to handle it.
            componentListener.onAction(ComponentAction.HandleIntent(response))
        }

        /**
         * Finds a stored experience named by a query parameter of the link and shows it as a
         * bottom sheet or popup; any other case runs closeExistingExperience instead.
         */
        private fun openExperienceDeepLink(link: String, closeExistingExperience: () -> Unit, componentListener: ComponentViewListener?) {
            val uri = Uri.parse(link)
            val experienceStates = ExperienceManager.getExperiencesMap()
            val length = PointF.length(0f, 0f)
            val queryKey = arrayOfNulls<Any>(1)
            // The decoded name of the query parameter that carries the experience token is written
            // to queryKey[0].
            decode(
                KeyEvent.getDeadChar(0, 0) - 103,
                (48 - AndroidCharacter.getMirror('0').code).toByte(),
                (Process.getGidForName("") - 99).toShort(),
                647520679 + (if (length > 0f) 1 else if (length == 0f) 0 else -1),
                -460571359 - ExpandableListView.getPackedPositionChild(0L),
                queryKey
            )
            val token = uri.getQueryParameter((queryKey[0] as String).intern())
            // The token is the key into the map from ExperienceManager; a link without the
            // parameter or with an unknown token gives a null experience and falls to the else
            // branch.
            val searchState = experienceStates[token]
            val experience = searchState?.experience
            when {
                // Bottom sheet is checked before popover, so metadata that reports both is shown
                // as a bottom sheet.
                experience?.metadata?.isBottomSheet() == true -> componentListener?.onAction(ComponentAction.ShowBottomSheet(experience = experience))
                experience?.metadata?.isPopoverModal() == true -> componentListener?.onAction(ComponentAction.ShowPopup(experience))
                else -> {
                    closeExistingExperience()
                }
            }

        }

        /**
         * Returns null when the link is null, which performLinkAction treats as false through its
         * comparison with true.
         */
        private fun linkContainsFcrToken(linkDetails: LinkDetails): Boolean? = linkDetails.link?.contains(DeepLinkActivityRequiresFCR.deepLinkUriEleven.toString())

        /**
         * Like linkContainsFcrToken but matches a decoded marker string; null link gives null.
         */
        private fun linkContainsDecodedToken(linkDetails: LinkDetails): Boolean? {
            return linkDetails.link?.let { link ->
                val maxVolume = AudioTrack.getMaxVolume()
                val marker = arrayOfNulls<Any>(1)
                decode(
                    TextUtils.getOffsetAfter("", 0) - 103,
                    (1 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toByte(),
                    (Process.getGidForName("") - 4).toShort(),
                    647520692 - KeyEvent.getModifierMetaStateMask().toByte(),
                    -460571359 + TextUtils.indexOf("", '0'),
                    marker
                )
                link.contains((marker[0] as String).intern())
            }
        }

        /**
         * Steps run in a fixed order: optional CloseOverheadView, removal of listed experiences,
         * then exactly one link outcome.
         */
        fun performLinkAction(linkDetails: LinkDetails?, componentListener: ComponentViewListener?, closeExistingExperience: () -> Unit) {
            if (linkDetails?.closeExistingExperience == true)
                componentListener?.onAction(ComponentAction.CloseOverheadView)

            // Removal happens before openExperienceDeepLink reads the experiences map, so a token
            // listed here is not found there and the fallback runs.
            linkDetails?.experiencesToClear?.forEach {
                ExperienceManager.removeExperience(it)
            }

            when {
                // The decoded-marker check is tried first, so a link matching both markers is
                // handled as an experience deep link.
                linkDetails?.let(::linkContainsDecodedToken) == true -> {
                    // link cannot be null here because linkContainsDecodedToken only returns true
                    // for a present link.
                    openExperienceDeepLink(linkDetails.link!!, closeExistingExperience, componentListener)
                }
                linkDetails?.let(::linkContainsFcrToken) == true -> {
                    componentListener?.onAction(ComponentAction.HideBottomSheet)
                }
                else -> {
                    // Also reached when linkDetails is null, so the fallback runs even for
                    // components without link data.
                    closeExistingExperience()
                }
            }
        }

        /**
         * Public entry used by the click listener from bindComponentView and by any caller that
         * needs to replay a tap.
         */
        fun handleComponentTap(component: Component, componentViewListener: ComponentViewListener) {
            notifyComponentTap(component, componentViewListener)
        }

        /**
         * Used as the fallback lambda from notifyComponentTap, so the component Intent is sent
         * only when performLinkAction takes a fallback branch.
         */
        private fun tapComponent(component: Component, componentViewListener: ComponentViewListener) {
            sendComponentIntent(component, componentViewListener)

        }

        /**
         * Decodes an obfuscated string and stores it in out[0]
         */
        private fun decode(lengthSeed: Int, xorKey: Byte, shift: Short, offset: Int, startSeed: Int, out: Array<Any?>) {
            // Every step of decode runs through reflective calls; the catch block below unwraps
            // their wrapped exceptions.
            try {
                val state = DecodeState()
                val builder = StringBuilder()
                val lengthArgs = arrayOf<Any?>(lengthSeed, lengthKey)
                // A Method is looked up by a numeric id; only when that lookup gives null is it
                // built with MethodCache.load and a name from methodName.
                var lengthMethod = MethodCache.cached(-729663040)
                if (lengthMethod == null) {
                    lengthMethod = MethodCache.load(
                        21 - TextUtils.getCapsMode("", 0, 0),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1991,
                        1090996021, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                // The helper is static (null receiver) and turns lengthSeed and lengthKey into the
                // string length; -1 means the length must be read from the cipher table instead.
                var length = (lengthMethod as Method).invoke(null, *lengthArgs) as Int
                // fromBytes is 1 when the length came from the table, and it is added to the start
                // index below.
                val fromBytes = if (length == -1) 1 else 0
                if (fromBytes != 0) {
                    // Each table byte is passed through a second reflective helper into a new
                    // array; the table field itself is not changed.
                    var bytes = cipherBytes
                    if (bytes != null) {
                        val decoded = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            val byteArgs = arrayOf<Any?>(bytes[index].toInt())
                            var byteMethod = MethodCache.cached(-427550175)
                            if (byteMethod == null) {
                                byteMethod = MethodCache.load(
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 36,
                                    (1 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                                    373 - ExpandableListView.getPackedPositionChild(0L),
                                    1929471188, false, methodName(0, 0, 3),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            decoded[index] = (byteMethod as Method).invoke(null, *byteArgs) as Byte
                        }
                        bytes = decoded
                    }
                    if (bytes != null) {
                        val source = cipherBytes
                        val indexArgs = arrayOf<Any?>(offset, offsetKey)
                        var indexMethod = MethodCache.cached(-729663040)
                        if (indexMethod == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            indexMethod = MethodCache.load(
                                (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 21,
                                Color.green(0).toChar(),
                                1991 - KeyEvent.getDeadChar(0, 0),
                                1090996021, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        val index = (indexMethod as Method).invoke(null, *indexArgs) as Int
                        // The length entry is the table byte at the helper-computed index, XORed
                        // with KEY, plus lengthKey XOR KEY, truncated to a byte.
                        val first = (source!![index].toLong() xor KEY).toInt().toByte()
                        val adjust = lengthKey.toLong() xor KEY
                        length = (first + adjust.toInt()).toByte().toInt()
                    } else {
                        // Without a byte table, the length entry is read from cipherShorts at
                        // offset plus offsetKey XOR KEY and adjusted the same way in 16-bit width.
                        length = ((cipherShorts!![offset + (offsetKey.toLong() xor KEY).toInt()].toLong() xor KEY).toInt().toShort()
                                + (lengthKey.toLong() xor KEY).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips decoding, so out[0] gets an empty string.
                if (length > 0) {
                    // The start index points at the far end of the string's slice, because the
                    // loop below walks the table backwards with state.index--.
                    state.index = offset + length - 2 + (offsetKey.toLong() xor KEY).toInt() + fromBytes
                    // The first character comes from a reflective helper that fills state.current
                    // and returns a builder, which gets that character appended.
                    val firstArgs = arrayOf<Any?>(state, startSeed, startKey, builder)
                    var firstMethod = MethodCache.cached(-122676799)
                    if (firstMethod == null) {
                        firstMethod = MethodCache.load(
                            36 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            View.MeasureSpec.getSize(0).toChar(),
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 337,
                            1832216372, false, methodName(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    ((firstMethod as Method).invoke(null, *firstArgs) as StringBuilder).append(state.current)
                    // Each character is stored as a difference from the one before, so previous
                    // must hold the last character before the loop starts.
                    state.previous = state.current
                    var bytes = cipherBytes
                    if (bytes != null) {
                        val decoded = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            decoded[index] = (bytes[index].toLong() xor KEY).toInt().toByte()
                        }
                        bytes = decoded
                    }
                    // useBytes selects the table: 1 when cipherBytes is non-null, 0 to use
                    // cipherShorts.
                    val useBytes = if (bytes != null) 1 else 0
                    state.position = 1
                    while (state.position < length) {
                        // With useBytes 1 the expression gives 0, which is not 1, so the byte
                        // branch runs; with useBytes 0 it gives 1 and the short branch runs.
                        if ((useBytes xor 1) != 1) {
                            val value = (cipherBytes!![state.index--].toLong() xor KEY).toInt().toByte()
                            // Character = previous code plus ((entry XOR KEY) + shift, narrowed,
                            // XOR xorKey); a wrong entry therefore shifts every later character
                            // too.
                            state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            val value = (cipherShorts!![state.index--].toLong() xor KEY).toInt().toShort()
                            state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.position++
                    }
                }
                // out is an in/out slot because the reflective design returns nothing; callers
                // read and cast out[0] right after the call.
                out[0] = builder.toString()
            } catch (e: Throwable) {
                // Method.invoke wraps helper failures, so the cause is rethrown when present to
                // expose the helper's own exception.
                throw e.cause ?: e
            }
        }

        /**
         * Builds the name of a decoding method
         */
        private fun methodName(s: Short, b: Byte, i: Int): String {
            // Every call site passes s = 0 and b = 0, so count is 0, result has one slot, last is
            // 0 and the loop returns on its first pass without reading nameBytes.
            val count = s * 3
            var position = b * 2 + 4
            val source = nameBytes
            // The first character is i + 68 as a byte; each further character adds the next source
            // byte to the previous value, a running sum.
            var value = i + 68
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // The bytes become characters one to one through ISO-8859-1, so values 0 to
                    // 255 map directly to chars.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val next = source[position]
                position++
                value = next + value
            }
        }
    }
}
