/*
 * Renders a card row in two ways: a Builder-made row with text, an optional start drawable, an
 * optional secondary frame and a tappable trailing icon that reports its id to a
 * SingleCardRowListener, and a tile-backed card that fills itself from a SkinnyTileComponent. In
 * the tile path the four-argument constructor stores the tile, then setupView adds child component
 * views, loads the image, applies colours and wires the click. The click sends analytics, builds
 * an Intent from a decoded action string and the tile's link, and hands it to the
 * ComponentViewListener. Companion helpers produce the decoded strings used for that action and
 * for colour-error log prefixes.
 */
package com.velberen.credittracker.shared.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cipher.StringCipher
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.group.SkinnyTileComponent
import com.velberen.credittracker.api.model.util.ComponentViewFactory
import com.velberen.credittracker.api.model.util.ComponentViewFactoryImpl
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication
import com.velberen.credittracker.educationalcontent.ui.view.detailviews.TextSpanComponentView
import com.velberen.credittracker.shared.data.repository.AnalyticsRepository
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.ImageUtils
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.reflect.Method
import o.MediaBrowserCompat

open class SingleRowCardView : CardView, Presentable {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Every constructor ends here, so each instance inflates R.layout.setEnabled. Property
     * initializers run before this body, so the horizontalChevron value read from the attributes
     * is not reset by its declared default of true.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.setEnabled, this)
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.ICustomTabsService_Parcel)
            horizontalChevron = array.getBoolean(R.styleable.read, true)
            // A TypedArray must be recycled after reading. When attrs is null, as in the
            // one-argument constructor, horizontalChevron keeps its default.
            array.recycle()
        }
    }

    companion object {
        private const val CIPHER_KEY = 2668218419975963671L
        private val NAME_BYTES: ByteArray? = byteArrayOf()

        // Decodes an encoded string into out[0]; each char step is resolved through reflection.
        private fun decodeString(count: Int, chars: CharArray, out: Array<Any?>) {
            val state = StringCipher()
            // The expanded buffer starts with four leading chars that are not part of the result.
            // They only act as the XOR pad for every later position, via index % 4.
            val buffer = StringCipher.expand(CIPHER_KEY xor 0xfd7ea5f3076c89feUL.toLong(), chars, count)
            state.index = 4
            // The loop never increments state.index itself. Progress depends on the second
            // reflective call updating the shared state object, which is passed as both arguments.
            while (state.index < buffer.size) {
                state.offset = state.index - 4
                val position = state.index
                val value = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                try {
                    // Each reflective Method is looked up by a numeric handle first and is only
                    // built from its descriptor when that lookup returns null.
                    var charMethod = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (charMethod == null) {
                        charMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 25,
                            ImageFormat.getBitsPerPixel(0) + 1835,
                            (38002 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            1668763518,
                            false,
                            memberName(0, 0, 1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // Writes the transformed char back in place. Later positions read only the
                    // four-char pad, not earlier results, so the order of writes does not change
                    // them.
                    buffer[position] =
                        (charMethod as Method).invoke(null, value, state.offset.toLong(), CIPHER_KEY) as Char

                    var advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (advanceMethod == null) {
                        advanceMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            31 - View.combineMeasuredStates(0, 0),
                            437 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            ((android.os.Process.myPid() shr 22) + 31774).toChar(),
                            -2022676224,
                            false,
                            memberName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when present.
                    throw e.cause ?: e
                }
            }
            // Drops the four pad chars. A buffer of exactly four chars yields an empty string.
            out[0] = String(buffer, 4, buffer.size - 4)
        }

        // Builds the reflective member name used by decodeString.
        private fun memberName(offset: Short, size: Int, seed: Int): String {
            val source = NAME_BYTES
            // With size 0 the length is 1, so only the first byte is written and the method
            // returns before reading source.
            val length = size * 3 + 1
            val first = seed * 2 + 118
            var index = 4 - offset * 4
            val result = ByteArray(length)
            var acc: Int
            var step: Int
            var written: Int
            // A null source makes the loop below write the first byte from acc minus step. A
            // non-null source writes the first byte directly, then continues from source[index].
            if (source == null) {
                acc = index
                step = first
                written = 0
            } else {
                written = 1
                result[0] = first.toByte()
                if (written == length) {
                    return asciiString(result)
                }
                step = source[index].toInt()
                acc = first
            }
            // Each output byte is the running accumulator minus the current source byte. The loop
            // stops once written reaches length.
            while (true) {
                index++
                acc -= step
                result[written++] = acc.toByte()
                if (written == length) {
                    break
                }
                step = source!![index].toInt()
            }
            return asciiString(result)
        }

        private fun asciiString(bytes: ByteArray): String {
            // Masks each byte to 0..255 so negative bytes map to chars 128..255 and do not
            // sign-extend.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }

    /**
     * Creates a row by chaining setters and calling build. text is a string resource id, and an
     * iconRes of 0 means no start drawable.
     */
    class Builder(
        private val context: Context,
        requestedId: Int,
        private val iconRes: Int,
        private val text: Int
    ) {
        // Every built row takes this fixed id; the id passed in is not used.
        private val viewId: Int = 2131364372
        /**
         * showIcon and selectedIcon are set only together by showSelectedIcon. showSecondary is
         * set only by showIcon().
         */
        private var showIcon = false
        private var showSecondary = false
        private var selectedIcon = false
        /**
         * Colour state list resource used to tint the trailing icon in applyIcon.
         */
        @ColorRes
        private var colorRes = R.color.ICustomTabsCallback_Parcel

        private var listener: SingleCardRowListener? = null

        fun setListener(listener: SingleCardRowListener): Builder {
            this.listener = listener
            return this
        }

        fun showSelectedIcon(): Builder {
            showIcon = true
            selectedIcon = true
            return this
        }

        /**
         * Despite its name, this only makes the secondary FrameLayout visible in configureView.
         * The trailing image icon is controlled by showSelectedIcon.
         */
        fun showIcon(): Builder {
            showSecondary = true
            return this
        }

        /**
         * Uses the one-argument constructor, so only the base layout is inflated. Configuration
         * must precede applyIcon, because the click handler reads the singleRowId set there.
         */
        fun build(): SingleRowCardView {
            val view = SingleRowCardView(context)
            configureView(this, view)
            applyIcon(this, view)
            return view
        }

        private fun configureView(builder: Builder, view: SingleRowCardView) {
            // The same fixed value becomes both the Android view id and the id passed to
            // onRowSelected.
            view.singleRowId = builder.viewId
            view.id = builder.viewId

            val textView = view.requireViewById<TextView>(R.id.getSavedStateRegistry)
            if (builder.iconRes != 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(builder.iconRes, 0, 0, 0)
            }
            textView.setText(builder.text)

            if (builder.showSecondary) {
                view.requireViewById<FrameLayout>(R.id.r8lambdacI7dwLT0wnPzJ9a3oRpjgUF1USM).visibility = View.VISIBLE
            }

            // LinearLayout params assume the row is added to a LinearLayout. Other parents would
            // replace or reject them.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val bottomSpace = builder.context.resources.getDimensionPixelSize(R.dimen.MediaMetadataCompatApi21)
            layoutParams.setMargins(0, 0, 0, bottomSpace)

            view.layoutParams = layoutParams
        }

        private fun applyIcon(builder: Builder, view: SingleRowCardView) {
            // The trailing icon appears only if showSelectedIcon was called and a listener was
            // set. Otherwise it is GONE, and the row has no click handler or ripple.
            if (builder.showIcon && builder.listener != null) {
                val iconView = view.requireViewById<AppCompatImageView>(R.id.getDefaultViewModelProviderFactory)
                iconView.setImageResource(
                    if (builder.selectedIcon) R.drawable.MediaBrowserCompatSearchCallback else R.drawable.RatingCompat1
                )

                iconView.visibility = View.VISIBLE
                val context = iconView.context
                iconView.imageTintList = ContextCompat.getColorStateList(context, builder.colorRes)

                val clickableArea = view.requireViewById<ConstraintLayout>(R.id.getAutoSizeTextAvailableSizes)
                // The lambda reads the listener at click time, but build already required it to be
                // non-null, so onRowSelected receives this row's singleRowId.
                clickableArea.setOnClickListener {
                    builder.listener?.onRowSelected(view.singleRowId)
                }
                val typedValue = TypedValue()
                val theme = clickableArea.context.theme
                // Resolves the theme's selectableItemBackground so the tappable area shows the
                // standard pressed feedback.
                theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                clickableArea.setBackgroundResource(typedValue.resourceId)
            } else {
                view.requireViewById<AppCompatImageView>(R.id.getDefaultViewModelProviderFactory).visibility = View.GONE
            }
        }

        companion object {
            /**
             * CreditSummaryFragment's forwarder; the two keys add up to the step on the builder
             * args[0]: 1 sets the listener args[1], 3 shows the icon, 6 the selected icon, 7 builds.
             */
            @JvmStatic
            fun dispatch(args: Array<Any?>, key: Int, check: Int, seed: Int): Any? {
                val builder = args[0] as Builder
                // Any sum other than 1, 3 or 6 builds the view. For example, key 2 with check 4
                // gives 6 and returns the builder after showSelectedIcon.
                return when (key + check) {
                    1 -> builder.setListener(args[1] as SingleCardRowListener)
                    3 -> builder.showIcon()
                    6 -> builder.showSelectedIcon()
                    else -> builder.build()
                }
            }
        }
    }

    var singleRowId: Int = 0
    var chevronAngle: Int = 0
    var isExpanded: Boolean = false
    /**
     * Set only by the tile constructor. When null, the click, analytics and link code fall back to
     * null or empty values.
     */
    private var skinnyTile: SkinnyTileComponent? = null
    var horizontalChevron: Boolean? = true


    /**
     * Inflates a second layout on top of the base one from this(context), so both sets of children
     * exist in the card.
     */
    constructor(
        context: Context,
        tile: SkinnyTileComponent,
        listener: ComponentViewListener,
        canvasChipsTag: String
    ) : this(context) {
        LayoutInflater.from(context).inflate(R.layout.setEnabledChangedCallbackactivity_release, this, true)
        skinnyTile = tile

        setupView(context, tile, listener, canvasChipsTag)
    }

    /**
     * Children and the image are read from the skinnyTile field, not the tile argument, so the
     * field must be assigned before this is called. The colours use the argument.
     */
    fun setupView(
        context: Context,
        tile: SkinnyTileComponent,
        listener: ComponentViewListener,
        canvasChipsTag: String
    ) {
        // Zero radius gives the card square corners.
        this.radius = 0f
        val componentViewFactory: ComponentViewFactory<Component, View> = ComponentViewFactoryImpl()
        val childComponents = skinnyTile?.childComponents
        val views = componentViewFactory.getComponentViewsByGroup(context, childComponents, listener, canvasChipsTag)
        for (view in views) {
            val gridContainer = this.requireViewById<LinearLayout>(R.id.DropDownListViewGateKeeperDrawable)
            gridContainer.addView(view)
            // Text span components have their inner text padding cleared so they sit flush in the
            // container.
            if (view is TextSpanComponentView) {
                val textView = view.requireViewById<TextView>(R.id.DropDownListViewApi21Impl)
                textView.setPadding(0, 0, 0, 0)
            }
        }


        // A non-null URL is loaded with the application prefix prepended. Otherwise the base64
        // image is decoded, with R.drawable.IMediaSessionStubProxy passed as the fallback.
        skinnyTile?.tileImageUrl?.let {
            val iconView = requireViewById<PicassoImageView>(R.id.getFirstBaselineToTopHeight)
            iconView.loadUrl("${CreditTrackerApplication.appPrefix()}${skinnyTile?.tileImageUrl}", null)
        } ?: run {
            val iconView = requireViewById<AppCompatImageView>(R.id.getFirstBaselineToTopHeight)
            iconView.setImageDrawable(ImageUtils.loadDrawable(context, skinnyTile?.tileImageBase64, R.drawable.IMediaSessionStubProxy))
        }

        setBackgroundColor(tile)
        setChevronColor(tile)

        val clickableArea = requireViewById<ConstraintLayout>(R.id.onSaveInstanceState)
        clickableArea.setOnClickListener {
            onCardClicked(listener)
        }
    }

    /**
     * Analytics run before the intent is built. A non-empty CTA tag goes to the repository when
     * one exists. Every other case, including a null or empty tag, goes to
     * AnalyticsWrapper.trackEvent.
     */
    private fun onCardClicked(listener: ComponentViewListener) {
        val cta = skinnyTile?.ctaOnClickAnalyticsTag
        val analytics: AnalyticsRepository? = listener.getAnalyticsRepository()
        if (analytics != null) {
            if (!cta.isNullOrEmpty()) {
                analytics.trackAction(cta)
            } else {
                AnalyticsWrapper.trackEvent(cta)
            }
        } else {
            AnalyticsWrapper.trackEvent(cta)
        }

        val decoded = arrayOfNulls<Any>(1)
        decodeString(1 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), decoded)
        val action = (decoded[0] as String).intern()

        val intent = Intent(action)

        // The link comes from the tile's linkDetails when the tile is a Component. Otherwise it
        // comes from the tile's own link, and failing both an empty string, which Uri.parse turns
        // into an empty Uri.
        var link = (skinnyTile as? Component)?.linkDetails?.link
        link = link ?: rowLink.orEmpty()

        intent.data = Uri.parse(link)

        // Opening the link is left to the listener through a HandleIntent action. This view never
        // starts an activity itself.
        listener.onAction(ComponentAction.HandleIntent(intent))
    }

    private val rowLink: String?
        get() = skinnyTile?.link

    /**
     * A null colour leaves the background unchanged. An unparsable one, for which Color.parseColor
     * throws, is logged with a decoded prefix plus the raw value, and the background is not
     * changed.
     */
    fun setBackgroundColor(tile: SkinnyTileComponent) {
        tile.backgroundColor?.let {
            try {
                requireViewById<View>(R.id.onSaveInstanceState).setBackgroundColor(Color.parseColor(it))
            } catch (ex: Exception) {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(1 - TextUtils.getOffsetBefore("", 0), charArrayOf(), decoded)
                val format = (decoded[0] as String).intern()
                LogInstrumentation.e(
                    this::class.qualifiedName,
                    "$format$it"
                )
            }
        }
    }

    /**
     * Tints the chevron image, with the same null and parse-failure handling as
     * setBackgroundColor.
     */
    fun setChevronColor(tile: SkinnyTileComponent) {
        tile.chevronColor?.let {
            val chevron = requireViewById<AppCompatImageView>(R.id.getSuperCaller)
            try {
                chevron.setColorFilter(Color.parseColor(it))
            } catch (ex: Exception) {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(-TextUtils.indexOf("", '0', 0, 0), charArrayOf(), decoded)
                val format = (decoded[0] as String).intern()
                LogInstrumentation.e(
                    this::class.qualifiedName,
                    "$format$it"
                )
            }
        }
    }

    /**
     * Content is added hidden. A caller must set the dropdown frame visible to expand it, and
     * isExpanded is not updated here.
     */
    fun setExpandableContent(content: View) {
        val dropdown = requireViewById<FrameLayout>(R.id.drawableStateChanged)
        dropdown.addView(content)
        requireViewById<FrameLayout>(R.id.drawableStateChanged).visibility = View.GONE
    }

    interface SingleCardRowListener {
        fun onRowSelected(rowId: Int)
    }

    /**
     * Reports the tile's on-view analytics tag as a screen name, which may be null when no tile is
     * set.
     */
    override fun present() {
        AnalyticsWrapper.trackScreenName(skinnyTile?.ctaOnViewAnalyticsTag)
    }

    override fun layoutParams(): LinearLayout.LayoutParams? {
        return null
    }
}
