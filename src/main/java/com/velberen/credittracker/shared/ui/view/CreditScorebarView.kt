/*
 * Renders a credit score bar from a ScoreBarComponent supplied by the service. The data
 * constructor fills the title, score, range, grade, info icon and update-date views, applies an
 * optional gradient, and then animates the bar to the score's position within the range. That
 * position is a percentage derived from score, minimumScoreValue and maximumScoreValue, so the
 * range overrides must be applied before setScore runs. A click tracks analytics and, when the
 * score is at or above the minimum and a link exists, hands an intent to the listener. The
 * companion's decryptString supplies the intent action, its extra key and the animated property
 * name, resolving its helper methods reflectively through MediaBrowserCompat.
 */
package com.velberen.credittracker.shared.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velberen.credittracker.R
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication
import com.velberen.credittracker.api.model.page.ScoreBarComponent
import com.velberen.credittracker.databinding.HomeV2CreditScoreBarLayoutBinding
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.BFFComponentManagerImpl
import com.velberen.credittracker.shared.util.StaticTextHelper
import com.velberen.credittracker.shared.util.ImageUtils
import com.velberen.credittracker.shared.util.Utils
import java.lang.reflect.Method
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Displays credit score bar
 */
class CreditScorebarView : ConstraintLayout, Presentable {

    /**
     * Raw score, which stays 0 when the component has no credit score, so the click's score check
     * fails for any positive minimum.
     */
    private var score: Int = 0
    /**
     * Defaults used unless the component carries minimumScore or maximumScore; both feed the
     * percentage computed at the end of the data constructor.
     */
    private var minimumScoreValue: Int = 300
    private var maximumScoreValue: Int = 850

    /**
     * Inflated on first access with this view as parent, so the first binding use in the
     * constructor attaches the layout's children.
     */
    private val binding by lazy {
        HomeV2CreditScoreBarLayoutBinding.inflate(LayoutInflater.from(this.context), this)
    }
    private var analyticsTag: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Chains to the single-argument constructor, then builds the whole view from the component,
     * with statements running in order. The range overrides must come before the final setScore
     * call, whose percentage uses them.
     */
    constructor(context: Context, score: ScoreBarComponent, listener: ComponentViewListener) : this(context){
        this.analyticsTag = score.presentedAnalyticsTag

        //Range override from service data
        score.maximumScore?.let { this.maximumScoreValue = it.toInt() }
        score.minimumScore?.let { this.minimumScoreValue = it.toInt() }

        //Credit Score
        if(score.creditScore != null){
            // A label view and a numeric value are set only when a score is present; the value is
            // used later for the percentage and the click check.
            this.binding.creditScoreContainer.addView(BFFComponentManagerImpl.createTextView(score.creditScoreLabel, context))
            this.score = score.creditScore!!.toInt()
        }else{
            // Without a score, the score label area is hidden, the bar's thumb is removed, and the
            // footer gets top and bottom padding from dimension resources.
            this.binding.creditScoreContainer.visibility = View.GONE
            this.binding.progressBar.thumb = null
            this.binding.footerContainer.setPadding(
                0,
                this.resources.getDimensionPixelSize(R.dimen.score_bar_footer_padding_top),
                0,
                this.resources.getDimensionPixelSize(R.dimen.score_bar_footer_padding_bottom)
            )
        }

        // A non-empty URL is loaded through the application's file URL; otherwise the icon comes
        // from the component's base64 data, with ic_info_default passed to loadDrawable as the
        // fallback.
        if (!TextUtils.isEmpty(score.infoIconImageUrl)) {
            this.binding.infoIcon.loadUrl(CreditTrackerApplication.getFileURL(score.infoIconImageUrl), null)
        } else {
            this.binding.infoIcon.setImageDrawable(ImageUtils.loadDrawable(context, score.infoIconBase64, R.drawable.ic_info_default))
        }

        //Headline
        this.binding.titleContainer.addView(BFFComponentManagerImpl.createTextView(score.titleLabel, context))

        //Timestamp
        buildDateText(context, score)?.apply {
            // buildDateText may return null, in which case no footer text is added.
            this.textAlignment = View.TEXT_ALIGNMENT_CENTER
            this@CreditScorebarView.binding.footerContainer.addView(this)
        }

        //Score Details
        this.binding.minimumScoreContainer.addView(BFFComponentManagerImpl.createTextView(score.minimumScoreLabel, context))
        this.binding.maximumScoreContainer.addView(BFFComponentManagerImpl.createTextView(score.maximumScoreLabel, context))
        // The grade label is optional, and no view is added when it is null.
        score.scoreGradeLabel?.let {
            this.binding.gradeContainer.addView(BFFComponentManagerImpl.createTextView(it, context))
        }

        //Progress Bar Custom Gradient
        score.scoreBarGradientColors?.let { gradientColors -> applyGradient(gradientColors) }

        //Set score progress
        this.setScore(((this.score.toFloat() - this.minimumScoreValue) / (this.maximumScoreValue - this.minimumScoreValue).toFloat() * 100).toInt())

        // Analytics are tracked on every click, but the intent is built only when the stored score
        // reaches minimumScoreValue and the component has a link. With no credit score, score
        // stays 0, so under the default minimum of 300 only the analytics call happens.
        this.setOnClickListener {
            AnalyticsWrapper.trackEvent(score.ctaAnalyticsTag)

            if(this.score >= this.minimumScoreValue) {
                if (score.link != null) {
                    // decryptString writes its result into the single slot of this array, and
                    // interning returns the canonical String instance used as the intent action.
                    val actionOut = arrayOfNulls<Any>(1)
                    decryptString(
                        charArrayOf(),
                        (43804 - Color.alpha(0)).toChar(),
                        charArrayOf(),
                        TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                        charArrayOf(),
                        actionOut
                    )
                    val intent = Intent((actionOut[0] as String).intern())
                    intent.data = Uri.parse(score.link)
                    // The score for the extra is converted again from the component instead of
                    // being taken from the stored field, so it is null when the component had
                    // none.
                    val creditScore = score.creditScore?.toInt()

                    // The extra's key is produced the same way into extraKeyOut, and the score is
                    // stored under it as a nullable Int.
                    val extraKeyOut = arrayOfNulls<Any>(1)
                    decryptString(
                        charArrayOf(),
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        charArrayOf(),
                        ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                        charArrayOf(),
                        extraKeyOut
                    )
                    intent.putExtra((extraKeyOut[0] as String).intern(), creditScore)

                    // The intent is not started here; it is passed to the listener wrapped in a
                    // HandleIntent action.
                    listener.onAction(ComponentAction.HandleIntent(intent))
                }
            }
        }

        // The accessibility text comes straight from the component and describes the whole
        // clickable view.
        this.contentDescription = score.accessibilityLabel
    }

    /**
     * Replaces the drawable inside the progress layer's ClipDrawable with a horizontal gradient,
     * so the fill still clips to the current progress while showing the gradient.
     */
    private fun applyGradient(gradientColors: List<String>?) {
        // Each entry goes through Color.parseColor, which throws IllegalArgumentException for an
        // unknown color string; a null list yields no colors.
        val colors = gradientColors.orEmpty().map { return@map Color.parseColor(it) }
        val gradient = GradientDrawable().apply {
            this.cornerRadius = this@CreditScorebarView.resources.getDimensionPixelSize(R.dimen.score_bar_corner_radius).toFloat()
            this.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            this.colors = colors.toIntArray()
            this.gradientType = GradientDrawable.LINEAR_GRADIENT
            // With useLevel on, the gradient is scaled by its level, which the enclosing
            // ClipDrawable passes down as progress changes.
            this.setUseLevel(true)
        }
        ((this.binding.progressBar.progressDrawable as LayerDrawable)
            .findDrawableByLayerId(android.R.id.progress)
            .let {it as ClipDrawable})
            .drawable = gradient
    }

    /**
     * Takes a percentage and animates the bar's progress property to it over 500 ms, with the
     * property name coming from decryptString. The constructor passes ((score - min) / (max - min)
     * * 100) truncated toward zero: a score of 700 in 300..850 gives 400 / 550 * 100 = 72.7, hence
     * 72, and a missing score (0) gives -54.
     */
    fun setScore(done: Int) {
        val propertyOut = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
            charArrayOf(),
            SystemClock.elapsedRealtime().compareTo(0L) - 1,
            charArrayOf(),
            propertyOut
        )
        ObjectAnimator.ofInt(this.binding.progressBar, (propertyOut[0] as String).intern(), done)
            .setDuration(500)
            .start()
        // The bar is disabled right after the animation starts, so it only displays the value and
        // does not respond to input.
        this.binding.progressBar.setEnabled(false)
    }

    /**
     * Reports the presented analytics tag as a screen name; nothing is tracked when the tag was
     * absent or the view was built with a framework constructor.
     */
    override fun present() {
        this.analyticsTag?.let { AnalyticsWrapper.trackScreenName(it) }
    }

    /**
     * Asks a parent LinearLayout for full width and content height.
     */
    override fun layoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Uses updatedOnLabel only when both dateUpdated and updatedOnLabel have templates; the view
     * is styled from updatedOnLabel and its text is the label template followed by the formatted
     * date, so template "A" and formatted "B" give "AB". Otherwise it falls back to a view for
     * dateUpdatedLabel, or to null when that is absent too.
     */
    private fun buildDateText(context: Context, creditBean: ScoreBarComponent): TextView? {
        // templateText is called only when dateUpdated and its template are both non-null;
        // otherwise formattedDate stays null.
        val formattedDate = creditBean.dateUpdated?.takeIf { it.template != null }?.let { StaticTextHelper.templateText(it) }
        return when {
            formattedDate == null || creditBean.updatedOnLabel?.template == null ->  creditBean.dateUpdatedLabel?.let{ BFFComponentManagerImpl.createTextView(it, context)}

            else -> BFFComponentManagerImpl.createTextView(
                    creditBean.updatedOnLabel,
                    context
                ).apply {
                    this.text = "${creditBean.updatedOnLabel?.template}${formattedDate}"
                }
            }
    }

    companion object {
        // Key material for the string cipher
        private val cipherKeyLong = 7901468286451299570L
        /**
         * decryptString xors the long key with mask in full, while the int and char keys are xored
         * with mask and then cut to 32 and 16 bits.
         */
        private val cipherKeyInt = -412632416
        private val cipherKeyChar = '\ubaa0'

        /**
         * Source for buildMethodName's subtraction steps, which is read only when more than one
         * byte is requested.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Only its low three bits are used, to derive an argument for buildMethodName.
         */
        private val methodNameSeed = 129

        // Decodes an obfuscated string constant into out[0]
        private fun decryptString(
            data: CharArray,
            seed: Char,
            table: CharArray,
            offset: Int,
            keys: CharArray,
            out: Array<Any?>
        ) {
            // decryptString works on copies of keys and table, so the caller's arrays are never
            // changed. Before the loop, the seed is xored into the first key entry and the offset
            // is added to the third table entry.
            val mask = 0xE14DFB12E767BAA0uL.toLong()
            val state = ICustomTabsService_Parcel()
            val keyCopy = CharArray(keys.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(keys, 0, keyCopy, 0, keys.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val result = CharArray(data.size)
            // state.CoroutineDebuggingKt serves as the loop index; it is reset to 0 here, passed
            // to the reflective helpers with state, and advanced by one per output char.
            state.CoroutineDebuggingKt = 0
            while (state.CoroutineDebuggingKt < data.size) {
                val first = try {
                    // Each helper is looked up by a numeric id, and a null result triggers the
                    // longer overload that returns the Method. That Method is then invoked
                    // statically with state, and first and second come from the two Int-returning
                    // helpers.
                    var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                    if (lookup == null) {
                        lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.indexOf("", '0', 0) + 17,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 2247,
                            (59293 - View.resolveSize(0, 0)).toChar(),
                            937076039,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflective invocation wraps exceptions thrown by the helper, so the cause is
                    // rethrown when present to surface the helper's own exception.
                    throw e.cause ?: e
                }
                val second = try {
                    var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                    if (lookup == null) {
                        val b: Byte = 0
                        val b1: Byte = b
                        lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                            15 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            596 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (TextUtils.indexOf("", "", 0, 0) + 54782).toChar(),
                            2052617870,
                            false,
                            buildMethodName(b.toShort(), b1, b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The third helper takes state, a key entry scaled by 32718 and the table entry at
                // first; its return value is ignored.
                val scaledKey = keyCopy[state.CoroutineDebuggingKt % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                    if (lookup == null) {
                        val b = (methodNameSeed and 7).toByte()
                        val b1 = (b - 1).toByte()
                        lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                            19 - View.MeasureSpec.getSize(0),
                            Color.red(0) + 801,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            -1676170234,
                            false,
                            buildMethodName(b.toShort(), b1, b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state, scaledKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledSecond = keyCopy[second].code * 32718
                val tableSecond = tableCopy[first]
                // The fourth helper returns a char that replaces tableCopy[second].
                // keyCopy[second] is then taken from state.ArtificialStackFrames, and that entry
                // keys this position's output.
                val mixed = try {
                    var lookup: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                    if (lookup == null) {
                        val b: Byte = 2
                        val b1 = (b - 2).toByte()
                        lookup = MediaBrowserCompat.CoroutineDebuggingKt(
                            43 - (KeyEvent.getMaxKeyCode() shr 16),
                            1259 - TextUtils.getCapsMode("", 0, 0),
                            (Color.rgb(0, 0, 0) + 16794071).toChar(),
                            1857473474,
                            false,
                            buildMethodName(b.toShort(), b1, b1.toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, scaledSecond, tableSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = mixed
                keyCopy[second] = state.ArtificialStackFrames
                val index = state.CoroutineDebuggingKt
                val ch = data[state.CoroutineDebuggingKt]
                // Each output char is keyCopy[second] xor the input char xor the three masked
                // constants, and the final toInt().toChar() keeps only the low 16 bits.
                result[index] = (keyCopy[second].code.toLong()
                        xor ch.code.toLong()
                        xor (cipherKeyLong xor mask)
                        xor (cipherKeyInt.toLong() xor mask).toInt().toLong()
                        xor (cipherKeyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                state.CoroutineDebuggingKt++
            }
            // The decoded chars are returned through out[0], which callers cast to String.
            out[0] = String(result)
        }

        // Builds the name of a reflectively looked-up method
        private fun buildMethodName(s: Short, b: Byte, s1: Short): String {
            // Builds a byte string of length s1 * 3 + 1, whose first byte is s + 67 and each later
            // byte subtracts the next methodNameBytes entry, starting at index 4 - b * 4. Every
            // call here passes s1 = 0, so one byte is written and the source array is not read.
            var value = s + 67
            var index = 4 - b * 4
            val last = s1 * 3
            val source = methodNameBytes
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    break
                }
                pos++
                value -= source[index]
                index++
            }
            // ISO_8859_1 maps each byte to one char, so the string length equals the byte count.
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
