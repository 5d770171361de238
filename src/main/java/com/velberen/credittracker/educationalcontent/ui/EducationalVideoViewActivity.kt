/*
 * Runs an educational video screen. restoreState inflates the view binding, sets the toolbar title
 * and screen analytics from the tile held in the companion object, reads a start-mode flag from
 * the intent, then attaches a YouTube player fragment and lays the tile's child components out
 * below it. Once the player initializes, the video id comes from the tile's videoId, or else from
 * its featured content URL with a decoded substring removed. Orientation changes switch a
 * full-screen state held in the shared isPlaying flag, which back presses also consult. The intent
 * key, player key, log tag and log messages are built at run time by decoding helpers that call
 * methods fetched through MethodCache.
 */
package com.velberen.credittracker.educationalcontent.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.LinearLayout
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.EducationTile
import com.velberen.credittracker.api.model.util.ComponentViewFactory
import com.velberen.credittracker.api.model.util.ComponentViewFactoryImpl
import com.velberen.credittracker.databinding.ActivityEducationalVideoViewBinding
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerFragment
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import protection.CharCursor
import protection.DecodeCursor
import protection.MethodCache

@AndroidEntryPoint
class EducationalVideoViewActivity : Hilt_EducationalVideoViewActivity(), YouTubePlayer.OnInitializedListener, ComponentViewListener {

    /**
     * Set in restoreState before the player is created; onInitializationSuccess reads it to call
     * loadVideo, which starts playback, instead of cueVideo, which only prepares the video.
     */
    @JvmField
    var autoPlay: Boolean = false

    private lateinit var binding: ActivityEducationalVideoViewBinding
    /**
     * Kept so initPlayerFragment can initialize the same instance it has just committed into the
     * layout.
     */
    private var youTubeFragment: YouTubePlayerFragment? = null

    /**
     * Lazy, so binding is first read on use; touching container before restoreState assigns
     * binding would throw, because binding is lateinit.
     */
    private val container: LinearLayout by lazy { this.binding.linearLayout }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // The binding must exist before setToolbarTitle, populateTiles and the lazy container use
        // it, so it is inflated first.
        binding = ActivityEducationalVideoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Every tile read goes through the companion field, so if setTile was not called, the
        // title and analytics tag passed here are null.
        setToolbarTitle(currentTileInternal?.details?.titleContentKey)

        AnalyticsWrapper.trackScreenName(currentTileInternal?.details?.presentedAnalyticsTag)

        // Flag passed by the caller that selects how the video is started
        autoPlay = intent.getBooleanExtra(decodeString(intArrayOf(), true,
            null), false)

        // autoPlay is already assigned at this point, so it is set by the time the player reports
        // initialization.
        initPlayerFragment()
        populateTiles()
    }

    private fun setToolbarTitle(title: String?) {
        binding.toolbar.title = title
        setSupportActionBar(binding.toolbar)
        // The title is put on the toolbar before it becomes the action bar, and the !! relies on
        // setSupportActionBar having just installed one.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    private fun populateTiles() {
        val spacing = resources.getDimensionPixelSize(R.dimen.component_spacing)
        val factory: ComponentViewFactory<Component, View> = ComponentViewFactoryImpl()
        // This activity is passed as the ComponentViewListener, so component callbacks come back
        // to refresh and isUpdateRequired.
        val views = factory.getComponentViews(this, currentTileInternal?.details?.childComponents, this)
        for(i in views.indices){
            val params = container.layoutParams as ViewGroup.MarginLayoutParams
            // Every index but the last is given a bottom margin of component_spacing. For three
            // views, indices 0 and 1 get spacing and index 2 gets 0.
            if(i < views.size-1) {
                params.setMargins(0, 0, 0, spacing)
            }else {
                params.setMargins(0, 0, 0, 0)
            }
            container.addView(views[i], params)
        }
    }

    private fun initPlayerFragment() {
        youTubeFragment = YouTubePlayerFragment.newInstance()
        // replace swaps whatever is in frameLayout for the new player fragment.
        fragmentManager.beginTransaction().replace(R.id.frameLayout,
            youTubeFragment).commit()
        // Passing this as the listener routes the result to onInitializationSuccess.
        youTubeFragment?.initialize(decodeString(intArrayOf(), false,
            byteArrayOf()), this)
    }

    override fun onInitializationSuccess(player: YouTubePlayer, wasRestored: Boolean) {
        // Falls back to the featured content URL only when videoId is null. replace removes every
        // occurrence of the decoded text, so a URL without it is used unchanged. Both being null
        // gives a null id.
        val videoId = currentTileInternal?.details?.videoId
                ?: currentTileInternal?.details?.featuredContentUrl?.replace(
                    decodeString(
                        intArrayOf(), true,
                        byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0, 0,
                            1, 1, 1, 0, 0, 0)
                    ), ""
                )

        // Only a fresh player is reset and given the video. A restored player keeps its own state,
        // and its listener and style are not set again here.
        if (!wasRestored) {
            player.reset()
            if (autoPlay) {
                player.loadVideo(videoId)
            } else {
                player.cueVideo(videoId)
            }
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT)
            player.setPlayerStateChangeListener(VideoViewPlayerStateChangeListener())
        }
    }

    override fun onBackPressed() {
        // While full-screen, back leaves full-screen and forces portrait instead of finishing the
        // activity.
        if (isPlaying) {
            hidePlayerLayout()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientations other than landscape and portrait leave the layout unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> showPlayerLayout()
            Configuration.ORIENTATION_PORTRAIT -> hidePlayerLayout()
        }
    }

    private fun showPlayerLayout() {
        // isPlaying lives in the companion object, so every instance of this activity sees the
        // value.
        isPlaying = true
        binding.toolbar.visibility = View.GONE
        container.visibility = View.GONE
    }

    private fun hidePlayerLayout() {
        isPlaying = false
        binding.toolbar.visibility = View.VISIBLE
        container.visibility = View.VISIBLE
    }

    override fun refresh() {
        reloadContent()
    }

    override fun isUpdateRequired(): Boolean {
        // Always reports that an update is needed.
        return true
    }

    /**
     * A nested class with no reference to the activity, so it reaches only companion members such
     * as TAG and currentTileInternal. All callbacks but onVideoStarted only write a debug log.
     */
    class VideoViewPlayerStateChangeListener : YouTubePlayer.PlayerStateChangeListener {
        override fun onLoading() {
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            // Each decodeLogText argument is a platform call plus an offset, so the rotation,
            // length, reverse flag and shift are computed when the callback runs rather than
            // written as literals.
            LogInstrumentation.d(TAG, decodeLogText(packedPositionForGroup.compareTo(0L) + 3, charArrayOf(),
                Gravity.getAbsoluteGravity(0, 0) + 13, false, 218 - KeyEvent.keyCodeFromString("")))
        }

        override fun onVideoStarted() {
            // Tracks the tile's video click tag when playback starts. A null tile passes null.
            AnalyticsWrapper.trackScreenName(currentTileInternal?.details?.videoOnClickAnalyticsTag)
        }

        override fun onLoaded() {
            val complexToFloat = TypedValue.complexToFloat(0)
            LogInstrumentation.d(TAG, decodeLogText((ViewConfiguration.getJumpTapTimeout() shr 16) + 1, charArrayOf(),
                15 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1), true,
                ImageFormat.getBitsPerPixel(0) + 220))
        }

        override fun onAdStarted() {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val length = PointF.length(0.0f, 0.0f)
            LogInstrumentation.d(TAG, decodeLogText(8 - elapsedRealtimeNanos.compareTo(0L), charArrayOf(),
                14 - TextUtils.indexOf("", ""), false,
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 218))
        }

        override fun onVideoEnded() {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            LogInstrumentation.d(TAG, decodeLogText(
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 10, charArrayOf(),
                21 - KeyEvent.getModifierMetaStateMask().toByte(), true,
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 220))
        }

        override fun onError() {
            LogInstrumentation.d(TAG, decodeLogText(16 - TextUtils.getOffsetBefore("", 0), charArrayOf(),
                ((Process.getThreadPriority(0) + 20) shr 6) + 16, false, KeyEvent.normalizeMetaState(0) + 221))
        }

        companion object {
            private val nameBytes = byteArrayOf()
            /**
             * Passed as the second argument to the per-character method inside decodeLogText.
             */
            private var charKey = 1474948559

            // Builds the name of a decoding method from the encoded name bytes
            private fun resolverName(step: Int, size: Byte, seed: Short): String {
                val lengthOffset = size * 3
                var position = 4 - step * 2
                var value = 114 - seed * 2
                val out = ByteArray(1 - lengthOffset)
                val last = 0 - lengthOffset
                var index = 0
                while (true) {
                    out[index] = value.toByte()
                    if (index == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    index++
                    value += nameBytes[position]
                    position++
                }
            }

            // Decodes an encoded log message
            private fun decodeLogText(rotation: Int, source: CharArray, length: Int, reverse: Boolean, shift: Int): String {
                val cursor = CharCursor()
                var chars = CharArray(length)
                cursor.index = 0
                // cursor.index is never incremented in this loop, so it ends only if the invoked
                // cursor method changes the index.
                while (cursor.index < length) {
                    cursor.current = source[cursor.index]
                    chars[cursor.index] = (shift + cursor.current.code).toChar()
                    val position = cursor.index
                    val current = chars[position]
                    chars[position] = try {
                        // A cached Method is used when lookup finds one. Otherwise resolve is
                        // called with the computed arguments and the resolverName result.
                        val method = MethodCache.lookup(492690937)
                            ?: MethodCache.resolve(
                                67 - TextUtils.indexOf("", '0', 0, 0),
                                1150 - (ViewConfiguration.getEdgeSlop() shr 16),
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 41096).toChar(),
                                -107704919, false, resolverName(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        (method as Method).invoke(null, current.code, charKey) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors in InvocationTargetException, so the cause is
                        // rethrown to surface the original exception. With no cause, the wrapper
                        // itself is thrown.
                        throw e.cause ?: e
                    }
                    try {
                        val method = MethodCache.lookup(491453738) ?: run {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val first = currentThreadTimeMillis.compareTo(-1L) + 32
                            val currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis()
                            val second = 2065 - currentThreadTimeMillis1.compareTo(-1L)
                            MethodCache.resolve(
                                first, second, (Color.argb(0, 0, 0, 0) + 20751).toChar(),
                                -108810886, false, resolverName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by rotation. For length 5 and rotation 2, "abcde" becomes "cdeab":
                // copy[0..1] goes to the end and copy[2..4] to the front.
                if (rotation > 0) {
                    cursor.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
                    System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
                }
                // As with the first loop, cursor.index is only advanced through the invoked
                // method.
                if (reverse) {
                    val out = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        out[cursor.index] = chars[length - cursor.index - 1]
                        try {
                            val method = MethodCache.lookup(491453738)
                                ?: MethodCache.resolve(
                                    33 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 2063,
                                    (Drawable.resolveOpacity(0, 0) + 20751).toChar(),
                                    -108810886, false, resolverName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = out
                }
                // intern returns the pooled instance, so equal decoded strings share one object.
                return String(chars).intern()
            }
        }
    }

    companion object {
        @JvmField
        var isPlaying = false
        /**
         * A static field, so the activity shows whichever tile setTile stored last, and a later
         * call replaces it for all instances.
         */
        private var currentTileInternal: EducationTile? = null
        private val nameBytes = byteArrayOf()
        /**
         * Read by each decodeString call and mapped into a new array, so the stored table itself
         * is not changed.
         */
        private var charTable: CharArray? = charArrayOf()

        /**
         * Companion initializers run in textual order, so this block sees nameBytes and charTable
         * already assigned. Moved above them, it would read them unassigned.
         */
        init {
            // Decoded at class load; the value is not kept
            decodeString(intArrayOf(), true, byteArrayOf())
        }

        /**
         * Used as the tag for every debug log in the player state listener.
         */
        private val TAG: String = decodeString(intArrayOf(), true, byteArrayOf())

        fun setTile(tile: EducationTile?) {
            currentTileInternal = tile
        }

        // Builds the name of a decoding method from the encoded name bytes
        private fun methodName(seed: Int, step: Byte, size: Byte): String {
            val lengthOffset = size * 3
            var value = seed + 105
            var position = 4 - step * 2
            val out = ByteArray(1 - lengthOffset)
            val last = 0 - lengthOffset
            var index = 0
            out[index] = value.toByte()
            while (index != last) {
                value -= nameBytes[position]
                position++
                index++
                out[index] = value.toByte()
            }
            return String(out, Charsets.ISO_8859_1)
        }

        // Decodes an encoded string constant
        private fun decodeString(table: IntArray, reverse: Boolean, mask: ByteArray?): String {
            val cursor = DecodeCursor()
            // The table holds the start offset into the mapped char table, the length, a
            // subtractive key and a left rotation, at indices 0 to 3.
            val offset = table[0]
            val length = table[1]
            val key = table[2]
            val rotation = table[3]
            var source = charTable
            if (source != null) {
                // Every char of charTable goes through a one-int method, and the copy is taken
                // from this mapped array.
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    mapped[i] = try {
                        val method = MethodCache.lookup(1596916003)
                            ?: MethodCache.resolve(
                                View.MeasureSpec.getSize(0) + 40,
                                118 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (TextUtils.getCapsMode("", 0, 0) + 31112).toChar(),
                                -1142533773, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        (method as Method).invoke(null, source[i].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            var chars = CharArray(length)
            // offset plus length must stay within the mapped table.
            System.arraycopy(source, offset, chars, 0, length)
            // Mask byte 1 at a position selects one two-int method and any other byte selects
            // another. Both receive the current char and the previous output char, so each result
            // depends on the one before it.
            if (mask != null) {
                val out = CharArray(length)
                cursor.index = 0
                // The first character is combined with the zero char.
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (mask[cursor.index] == 1.toByte()) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        out[position] = try {
                            val method = MethodCache.lookup(-1572799673)
                                ?: MethodCache.resolve(
                                    36 - TextUtils.getOffsetBefore("", 0),
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 532,
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                    1183427351, false, methodName(1, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        out[position] = try {
                            val method = MethodCache.lookup(953205604)
                                ?: MethodCache.resolve(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 24,
                                    TextUtils.indexOf("", "") + 345,
                                    (MotionEvent.axisFromString("") + 3706).toChar(),
                                    -602303692, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The output just written becomes the input for the next position. As before,
                    // only the invoked cursor method advances cursor.index.
                    previous = out[cursor.index]
                    try {
                        val method = MethodCache.lookup(-898039892) ?: run {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            MethodCache.resolve(
                                30 - View.resolveSize(0, 0),
                                253 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = out
            }
            // Same left rotation as in decodeLogText: for length 4 and rotation 1, "abcd" becomes
            // "bcda".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so changing the order of these two steps changes the
            // result.
            if (reverse) {
                val out = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    out[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index = cursor.index + 1
                }
                chars = out
            }
            // Subtracts the key from every char after all other steps. For key 3, a char with code
            // 100 becomes 97. A key of 0 skips this step.
            if (key > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - table[2]
                    cursor.index++
                }
            }
            return String(chars).intern()
        }
    }
}
