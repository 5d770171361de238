/*
 * Builds FAQViewModel instances for the pages of a Covid FAQ flow, each from a Context's string
 * resources plus fixed integer arguments, footer links and a feedback options array. Some pages
 * change their title with FeatureManager flags, or their subtitle and links with isScoreZero2,
 * which reads credit data through dispatch calls on PagesManager and FCRSingleton. Pages three and
 * four go through faqViewModel, which picks a private builder from two integer keys.
 * buildSpannedFaq joins text segments around a bold span and two strings from decrypt, which uses
 * the key, shift seed and flags that initStringKey sets once in the init block.
 */
package com.velberen.credittracker.faq.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse
import com.velberen.credittracker.faq.data.FAQViewModel
import com.velberen.credittracker.fcr.data.FCRSingleton
import com.velberen.credittracker.shared.data.manager.PagesManager
import com.velberen.credittracker.shared.data.manager.FeatureManager
import com.velberen.credittracker.shared.ui.view.CovidFaqTileRowView
import com.velberen.credittracker.shared.util.ParcelableSpannableString
import java.lang.reflect.Method
import runtime.CharCursor
import runtime.MethodCache

/**
 * Utility for populating the model for the sub-pages of the Covid FAQ flow
 */
object CovidFaqUtil {

    // Selects the index array that decrypt() reads: byte indices first, then char indices, else int indices
    private var useByteIndices = false
    /**
     * Key characters that decrypt first maps one by one through a reflected Int-to-Char method,
     * then indexes with offset-adjusted indices; it stays null until initStringKey runs, and when
     * null the key is left untouched.
     */
    private var stringKey: CharArray? = null
    /**
     * Checked only after useByteIndices, so the char-index branch of decrypt runs only while
     * useByteIndices is false.
     */
    private var useCharIndices = false
    /**
     * Passed to a reflected Int-to-Int method whose result is subtracted from the code of every
     * decoded character.
     */
    private var shiftSeed = 0
    /**
     * Source bytes for methodName; with the current field values methodName returns before reading
     * any of them, so this empty array is never indexed.
     */
    private val nameBytes: ByteArray? = byteArrayOf()
    /**
     * methodName's inputs come from this value minus 3, so at 3 they are base 0, lengthFactor 0
     * and start -1.
     */
    private val nameSeed: Int = 3

    /**
     * Property initializers and init blocks run in textual order, so this block must stay below
     * the fields above; placed earlier, their initializers would overwrite what initStringKey
     * sets.
     */
    init {
        initStringKey()
    }

    /**
     * Title gets a prefix only when the secondary feature is enabled; the body is a CharSequence
     * rather than a plain string because it carries a bold span.
     */
    fun buildSpannedFaq(context: Context): FAQViewModel {

        /**
         * Here we'll set the spanned, formatted text for the faq content page.
         */


        val hasIneligibleProduct = FeatureManager.isFeatureEnabled(CovidFaqTileRowView.getSecondaryFeatureId())

        // Read even when hasIneligibleProduct is false; it is simply discarded then.
        val faqThreeContent = context.getString(R.string.covid_faq_spanned_title_prefix)

        // With the feature off the title is just the base title string, e.g. prefix "A" and title
        // "B" give "AB" only when enabled, otherwise "B".
        val pageTitle = (if (hasIneligibleProduct) faqThreeContent else "") + context.getString(R.string.covid_faq_spanned_title)

        // Creating smaller spannable segments
        val normalSpan = SpannableString(context.getString(R.string.covid_faq_spanned_body_start))
        // The span covers the whole segment, start 0 to its length; SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // the bold from growing onto text inserted at either edge.
        val boldSpan = SpannableString(context.getString(R.string.covid_faq_spanned_body_bold)).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Last segment of the body, appended after the second decoded insert.
        val registeredSpan = SpannableString(context.getString(R.string.covid_faq_spanned_body_end))

        // Encrypted segments placed between the spannable segments
        val firstInsert = arrayOfNulls<Any>(1)
        // decrypt writes its result into firstInsert[0]; only the byte array is passed, which
        // matches the byte-index branch chosen while useByteIndices is true.
        decrypt(127 - TextUtils.getOffsetBefore("", 0), null, byteArrayOf(-127, -127), null, firstInsert)
        val secondInsert = arrayOfNulls<Any>(1)
        // Same byte array as the first insert but a differently computed offset; the offset is
        // added to each byte index, so the sum must land inside stringKey's bounds or decrypt
        // throws.
        decrypt(Color.rgb(0, 0, 0) + 16777343, null, byteArrayOf(-127, -127), null, secondInsert)

        // Combining spannable segments into a spanned string
        val subtitle = TextUtils.concat(
            normalSpan,
            (firstInsert[0] as String).intern(),
            boldSpan,
            (secondInsert[0] as String).intern(),
            registeredSpan
        )

        // TextUtils.concat keeps the bold span because boldSpan is a Spanned; the result is
        // wrapped so the model can carry styled text. The integer arguments are passed through
        // positionally.
        return FAQViewModel(
            pageTitle,
            ParcelableSpannableString(subtitle),
            2132017355,
            2132017353,
            faqDetailFooterContentsList = listOf(
                FAQViewModel.FAQDetailsFooterContent(
                    2132017354,
                    context.getString(R.string.covid_faq_spanned_link_one_label),
                    context.getString(R.string.covid_faq_spanned_link_one_text)
                )
            ),
            feedbackAnalyticsTag = 2132017373,
            feedbackOptionsStringArray = context.resources.getStringArray(R.array.covid_faq_descriptors_secondary)
        )
    }

    /**
     * Title prefix depends on FAQ_FEATURE_ID, not the secondary feature id used by
     * buildSpannedFaq.
     */
    fun buildFaqPageSeven(context: Context): FAQViewModel {

        // Evaluated once per call, so the title reflects the flag at build time.
        val hasFeature = FeatureManager.isFeatureEnabled(CovidFaqTileRowView.FAQ_FEATURE_ID)
        var titlePrefix = context.getString(R.string.covid_faq_page_seven_title_prefix)
        if (!hasFeature) {
            titlePrefix = ""
        }
        val pageTitle = titlePrefix + context.getString(R.string.covid_faq_page_seven_title)
        // Plain string subtitle, unlike the spanned one in buildSpannedFaq.
        val subtitle = context.getString(R.string.covid_faq_page_seven_subtitle)
        return FAQViewModel(
            pageTitle,
            subtitle,
            2132017358,
            2132017356,
            faqDetailFooterContentsList = listOf(
                FAQViewModel.FAQDetailsFooterContent(
                    2132017357,
                    context.getString(R.string.covid_faq_page_seven_link_one_label),
                    context.getString(R.string.covid_faq_page_seven_link_one_text)
                )
            ),
            feedbackAnalyticsTag = 2132017368,
            feedbackOptionsStringArray = context.resources.getStringArray(R.array.covid_faq_descriptors_secondary)
        )
    }

    /**
     * Fixed page with no flag or score checks; it uses the secondary descriptors array.
     */
    fun buildFaqPageFive(context: Context): FAQViewModel {

        val pageTitle = context.getString(R.string.covid_faq_page_five_title)
        val subtitle = context.getString(R.string.covid_faq_page_five_subtitle)
        return FAQViewModel(
            pageTitle,
            subtitle,
            2132017349,
            2132017347,
            faqDetailFooterContentsList = listOf(
                FAQViewModel.FAQDetailsFooterContent(
                    2132017348,
                    context.getString(R.string.covid_faq_page_five_link_one_label),
                    context.getString(R.string.covid_faq_page_five_link_one_text)
                )
            ),
            feedbackAnalyticsTag = 2132017366,
            feedbackOptionsStringArray = context.resources.getStringArray(R.array.covid_faq_descriptors_secondary)
        )
    }

    /**
     * Subtitle and footer both depend on isScoreZero2: score zero gives one link, otherwise two.
     */
    fun buildFaqPageOne(context: Context): FAQViewModel {

        val pageTitle = context.getString(R.string.covid_faq_page_one_title)
        // isScoreZero2 is called here and again for the footer, and each call reads the credit
        // state afresh.
        val subtitle = if (isScoreZero2()) {
            context.getString(R.string.covid_faq_page_one_subtitle_score_zero)
        } else {
            context.getString(R.string.covid_faq_page_one_subtitle)
        }

        // Both branches share the first link; only the non-zero case adds the second.
        val footerLinks = if (isScoreZero2()) {
            listOf(
                FAQViewModel.FAQDetailsFooterContent(
                    2132017337,
                    context.getString(R.string.covid_faq_page_one_link_one_label),
                    context.getString(R.string.covid_faq_page_one_link_one_text)
                )
            )
        } else {
            listOf(
                FAQViewModel.FAQDetailsFooterContent(
                    2132017337,
                    context.getString(R.string.covid_faq_page_one_link_one_label),
                    context.getString(R.string.covid_faq_page_one_link_one_text)
                ),
                FAQViewModel.FAQDetailsFooterContent(
                    2132017339,
                    context.getString(R.string.covid_faq_page_one_link_two_label),
                    context.getString(R.string.covid_faq_page_one_link_two_text)
                )
            )
        }



        // Unlike most pages this one uses the primary descriptors array rather than the secondary
        // one.
        return FAQViewModel(
            pageTitle,
            subtitle,
            2132017338,
            2132017336,
            faqDetailFooterContentsList = footerLinks,
            feedbackAnalyticsTag = 2132017362,
            feedbackOptionsStringArray = context.resources.getStringArray(R.array.covid_faq_descriptors)
        )
    }

    /**
     * Same pattern as page one: a zero score swaps the subtitle and drops the second footer link.
     */
    fun buildFaqPageEight(context: Context): FAQViewModel {

        val pageTitle = context.getString(R.string.covid_faq_page_eight_title)
        val subtitle = if (isScoreZero2()) {
            context.getString(R.string.covid_faq_page_eight_subtitle_score_zero)
        } else {
            context.getString(R.string.covid_faq_page_eight_subtitle)
        }

        // Second isScoreZero2 read; see the subtitle above for the first.
        val footerLinks = if (isScoreZero2()) {
            listOf(
                FAQViewModel.FAQDetailsFooterContent(
                    2132017382,
                    context.getString(R.string.covid_faq_page_eight_link_one_label),
                    context.getString(R.string.covid_faq_page_eight_link_one_text)
                )
            )
        } else {
            listOf(
                FAQViewModel.FAQDetailsFooterContent(
                    2132017382,
                    context.getString(R.string.covid_faq_page_eight_link_one_label),
                    context.getString(R.string.covid_faq_page_eight_link_one_text)
                ),
                FAQViewModel.FAQDetailsFooterContent(
                    2132017390,
                    context.getString(R.string.covid_faq_page_eight_link_two_label),
                    context.getString(R.string.covid_faq_page_eight_link_two_text)
                )
            )
        }

        // Uses the secondary descriptors array despite following page one's score-based layout.
        return FAQViewModel(
            pageTitle,
            subtitle,
            2132017389,
            2132017388,
            faqDetailFooterContentsList = footerLinks,
            feedbackAnalyticsTag = 2132017369,
            feedbackOptionsStringArray = context.resources.getStringArray(R.array.covid_faq_descriptors_secondary)
        )
    }

    /**
     * Fixed page with one footer link and the secondary descriptors.
     */
    fun buildFaqPageSix(context: Context): FAQViewModel {

        val pageTitle = context.getString(R.string.covid_faq_page_six_title)
        val subtitle = context.getString(R.string.covid_faq_page_six_subtitle)
        return FAQViewModel(
            pageTitle,
            subtitle,
            2132017352,
            2132017350,
            faqDetailFooterContentsList = listOf(
                FAQViewModel.FAQDetailsFooterContent(
                    2132017351,
                    context.getString(R.string.covid_faq_page_six_link_one_label),
                    context.getString(R.string.covid_faq_page_six_link_one_text)
                )
            ),
            feedbackAnalyticsTag = 2132017367,
            feedbackOptionsStringArray = context.resources.getStringArray(R.array.covid_faq_descriptors_secondary)
        )
    }

    /**
     * Fixed page with one footer link and the secondary descriptors.
     */
    fun buildFaqPageTwo(context: Context): FAQViewModel {

        val pageTitle = context.getString(R.string.covid_faq_page_two_title)
        val subtitle = context.getString(R.string.covid_faq_page_two_subtitle)
        return FAQViewModel(
            pageTitle,
            subtitle,
            2132017342,
            2132017340,
            faqDetailFooterContentsList = listOf(
                FAQViewModel.FAQDetailsFooterContent(
                    2132017341,
                    context.getString(R.string.covid_faq_page_two_link_one_label),
                    context.getString(R.string.covid_faq_page_two_link_one_text)
                )
            ),
            feedbackAnalyticsTag = 2132017363,
            feedbackOptionsStringArray = context.resources.getStringArray(R.array.covid_faq_descriptors_secondary)
        )
    }

    /**
     * Two fixed footer links and the primary descriptors array; no flag or score checks.
     */
    fun buildFaqPageTen(context: Context): FAQViewModel {

        val pageTitle = context.getString(R.string.covid_faq_page_ten_title)
        val subtitle = context.getString(R.string.covid_faq_page_ten_subtitle)
        return FAQViewModel(
            pageTitle,
            subtitle,
            2132017387,
            2132017386,
            faqDetailFooterContentsList = listOf(
                FAQViewModel.FAQDetailsFooterContent(
                    2132017384,
                    context.getString(R.string.covid_faq_page_ten_link_one_label),
                    context.getString(R.string.covid_faq_page_ten_link_one_text)
                ),
                FAQViewModel.FAQDetailsFooterContent(
                    2132017385,
                    context.getString(R.string.covid_faq_page_ten_link_two_label),
                    context.getString(R.string.covid_faq_page_ten_link_two_text)
                )
            ),
            feedbackAnalyticsTag = 2132017372,
            feedbackOptionsStringArray = context.resources.getStringArray(R.array.covid_faq_descriptors)
        )
    }

    /**
     * Two fixed footer links with the secondary descriptors array.
     */
    fun buildFaqPageNine(context: Context): FAQViewModel {

        val pageTitle = context.getString(R.string.covid_faq_page_nine_title)
        val subtitle = context.getString(R.string.covid_faq_page_nine_subtitle)
        return FAQViewModel(
            pageTitle,
            subtitle,
            2132017381,
            2132017379,
            faqDetailFooterContentsList = listOf(
                FAQViewModel.FAQDetailsFooterContent(
                    2132017380,
                    context.getString(R.string.covid_faq_page_nine_link_one_label),
                    context.getString(R.string.covid_faq_page_nine_link_one_text)
                ),
                FAQViewModel.FAQDetailsFooterContent(
                    2132017378,
                    context.getString(R.string.covid_faq_page_nine_link_two_label),
                    context.getString(R.string.covid_faq_page_nine_link_two_text)
                )
            ),
            feedbackAnalyticsTag = 2132017371,
            feedbackOptionsStringArray = context.resources.getStringArray(R.array.covid_faq_descriptors_secondary)
        )
    }

    /**
     * Content comes from buildFaqFromArray: the two keys sum to 0, so faqViewModel's selector does
     * not equal 1.
     */
    fun buildFaqPageFour(context: Context): FAQViewModel {
        // The context travels in the params array and the result is cast back from Any; the
        // time-based last argument does not change the chosen builder.
        return faqViewModel(arrayOf<Any?>(context), 1914875774, -1914875774, System.currentTimeMillis().toInt()) as FAQViewModel
    }

    /**
     * Content comes from buildSpannedFaqSecond, since the keys sum to 1 in faqViewModel's
     * selector.
     */
    fun buildFaqPageThree(context: Context): FAQViewModel {
        // Keys -310385685 and 310385686 add to 1; the noise value cancels out of the selector.
        return faqViewModel(arrayOf<Any?>(context), -310385685, 310385686, System.currentTimeMillis().toInt()) as FAQViewModel
    }

    // The keys pick the builder: a result of 1 selects buildSpannedFaqSecond, anything else buildFaqFromArray
    fun faqViewModel(params: Array<Any?>, first: Int, second: Int, noise: Int): Any {
        // Bitwise complements reused in the selector expression below.
        val notFirst = first.inv()
        val notSecond = second.inv()

        // Worked bit by bit, each bit of the expression gives 0 when both key bits are 0, 1 when
        // one is set and 2 when both are, whatever the noise bit, so the whole value equals first
        // + second with Int wraparound; noise never affects the choice.
        return if (first * 70 + second * -68 + ((notFirst or notSecond or noise).inv() or (first or second or noise).inv()) * 69 +
            ((second or noise).inv() or ((notFirst or noise).inv() or (notFirst or second).inv())) * -69 +
            (first or notSecond).inv() * 69 != 1
        ) {
            // Reached for any key pair whose sum is not 1, such as page four's pair summing to 0.
            buildFaqFromArray(params)
        } else {
            // Reached only when first + second is exactly 1.
            buildSpannedFaqSecond(params)
        }
    }

    /**
     * Builds page three's content, switching subtitle and footer count on isScoreZero2 like pages
     * one and eight.
     */
    private fun buildSpannedFaqSecond(params: Array<Any?>): Any {

        // Throws if params is empty or its first element is not a Context.
        val context = params.first() as Context

        val pageTitle = context.getString(R.string.covid_faq_page_three_title)
        val subtitle = if (isScoreZero2()) {
            context.getString(R.string.covid_faq_page_three_subtitle_score_zero)
        } else {
            context.getString(R.string.covid_faq_page_three_subtitle)
        }

        // Fresh isScoreZero2 read; the footer keeps one link for a zero score and two otherwise.
        val footerContents = if (isScoreZero2()) {
            listOf(
                FAQViewModel.FAQDetailsFooterContent(
                    2132017344,
                    context.getString(R.string.covid_faq_page_three_link_one_label),
                    context.getString(R.string.covid_faq_page_three_link_one_text),
                    )

            )
        } else {
            listOf(
                FAQViewModel.FAQDetailsFooterContent(
                    2132017344,
                    context.getString(R.string.covid_faq_page_three_link_one_label),
                    context.getString(R.string.covid_faq_page_three_link_one_text),
                ),
                FAQViewModel.FAQDetailsFooterContent(
                    2132017346,
                    context.getString(R.string.covid_faq_page_three_link_two_label),
                    context.getString(R.string.covid_faq_page_three_link_two_text),
                ),
            )
        }

        // Returned as Any so faqViewModel can give both builders one return type.
        return FAQViewModel(
            pageTitle,
            subtitle,
            2132017345,
            2132017343,
            faqDetailFooterContentsList = footerContents,
            feedbackAnalyticsTag = 2132017364,
            feedbackOptionsStringArray = context.resources.getStringArray(R.array.covid_faq_descriptors)
        )
    }

    /**
     * Builds page four's content with two fixed links and the primary descriptors array.
     */
    private fun buildFaqFromArray(params: Array<Any?>): Any {
        // Same precondition as buildSpannedFaqSecond: element 0 must be a Context.
        val context = params[0] as Context
        val pageTitle = context.getString(R.string.covid_faq_page_four_title)
        val subtitle = context.getString(R.string.covid_faq_page_four_subtitle)
        return FAQViewModel(
            pageTitle,
            subtitle,
            2132017361,
            2132017359,
            faqDetailFooterContentsList = listOf(
                FAQViewModel.FAQDetailsFooterContent(
                    2132017360,
                    context.getString(R.string.covid_faq_page_four_link_one_label),
                    context.getString(R.string.covid_faq_page_four_link_one_text)
                ),
                FAQViewModel.FAQDetailsFooterContent(
                    2132017383,
                    context.getString(R.string.covid_faq_page_four_link_two_label),
                    context.getString(R.string.covid_faq_page_four_link_two_text)
                )
            ),
            feedbackAnalyticsTag = 2132017365,
            feedbackOptionsStringArray = context.resources.getStringArray(R.array.covid_faq_descriptors)
        )
    }

    /**
     * Reads whether the user's score is zero from one of two fields of CreditViewResponse, picked
     * by a PagesManager dispatch result.
     */
    private fun isScoreZero2(): Boolean {
        // Result is cast to Boolean; when false, the top-level isScoreZero field is used instead
        // of the ficoScore one.
        if (!(PagesManager.dispatch(arrayOfNulls<Any>(0), 965064557, -965064548, System.currentTimeMillis().toInt()) as Boolean)) {
            val args = arrayOfNulls<Any>(1)
            // First FCRSingleton dispatch yields the singleton instance, which becomes the sole
            // argument of the next dispatch.
            args[0] = FCRSingleton.dispatch(arrayOfNulls<Any>(0), -2073462488, 2073462490, System.currentTimeMillis().toInt()) as FCRSingleton
            // The second dispatch gets the instance's identity hash as its last argument and must
            // return a CreditViewResponse, or the cast throws.
            return (FCRSingleton.dispatch(args, -3677818, 3677822, System.identityHashCode(args[0])) as CreditViewResponse).isScoreZero
        }
        // Same two-step lookup as above, repeated for the other branch.
        val args = arrayOfNulls<Any>(1)
        args[0] = FCRSingleton.dispatch(arrayOfNulls<Any>(0), -2073462488, 2073462490, System.currentTimeMillis().toInt()) as FCRSingleton
        // Compared with true, so a null scoreZero reads as false.
        return (FCRSingleton.dispatch(args, -3677818, 3677822, System.identityHashCode(args[0])) as CreditViewResponse).ficoScore.scoreZero == true
    }

    // Decodes an encrypted string into out[0] using the shared key and the given index array
    private fun decrypt(offset: Int, intIndices: IntArray?, byteIndices: ByteArray?, charIndices: CharArray?, out: Array<Any?>) {
        // Shared cursor: its length and index drive the decode loops, and it is handed to the
        // reflected step method.
        val cursor = CharCursor()
        // Local copy, so the mapped key below never replaces the stored stringKey.
        var key = stringKey
        if (key != null) {
            // Every key character is mapped, building a new array of the same length.
            val length = key.size
            val decoded = CharArray(length)
            for (position in 0 until length) {
                // Each character's code goes to a reflected static method whose Char result
                // becomes the mapped character.
                decoded[position] = try {
                    val args = arrayOf<Any?>(key[position].code)
                    // Tries the cached method first and resolves one only on a miss.
                    var method = MethodCache.cached(-266190856)
                    if (method == null) {
                        // The resolve arguments come from platform calls with fixed inputs, plus a
                        // key, a flag, an empty name and an int parameter type.
                        method = MethodCache.resolve(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 26,
                            KeyEvent.getModifierMetaStateMask().toByte() + 2201,
                            (55234 - View.MeasureSpec.getSize(0)).toChar(),
                            350973864,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in its cause, so rethrowing the cause
                    // surfaces the real failure to the caller.
                    throw e.cause ?: e
                }
            }
            // From here on key refers to the mapped characters.
            key = decoded
        }
        val seed = shiftSeed
        // The shift comes from another reflected Int-to-Int method applied to shiftSeed, resolved
        // the same cached-then-resolve way.
        val shift = try {
            val args = arrayOf<Any?>(seed)
            val cached = MethodCache.cached(1596886212)
            ((if (cached == null) MethodCache.resolve(
                AndroidCharacter.getMirror('0').code - 8,
                View.MeasureSpec.makeMeasureSpec(0, 0) + 118,
                (((Process.getThreadPriority(0) + 20) shr 6) + 31112).toChar(),
                -1142432620,
                false,
                "",
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            ) else cached) as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Unwraps the reflection wrapper as above.
            throw e.cause ?: e
        }
        // Checked first and returns, so with both flags true only this branch runs.
        if (useByteIndices) {
            // The byte array sets the output length; a null array throws here.
            cursor.length = byteIndices!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // Indices are read back to front, so output position 0 uses the last byte; each
                // byte plus offset picks a key character whose code minus shift becomes the
                // output.
                decoded[cursor.index] = (key!![byteIndices[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                try {
                    // The cursor is passed twice to the resolved method; this loop does not
                    // advance cursor.index itself, so it ends only when that call moves the
                    // cursor.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.cached(-48914213)
                    if (method == null) {
                        // Both the name start and length come from nameSeed - 3, which is 0 with
                        // nameSeed at 3.
                        val nameStart = (nameSeed - 3).toByte()
                        val nameLength = nameStart
                        // The method name is built by methodName and the method takes two Object
                        // parameters.
                        method = MethodCache.resolve(
                            34 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (Process.myTid() shr 22) + 1983,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 8567).toChar(),
                            433909899,
                            false,
                            methodName(nameStart.toInt(), nameLength.toInt(), (nameLength - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is stored in out[0] rather than returned, and the method exits so no
            // other branch runs.
            out[0] = String(decoded)
            return
        }
        // Reached only when useByteIndices is false; it needs a non-null charIndices.
        if (useCharIndices) {
            cursor.length = charIndices!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // Here the offset is subtracted from each char index instead of added; the order
                // is reversed as in the byte branch.
                decoded[cursor.index] = (key!![charIndices[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.cached(-48914213)
                    if (method == null) {
                        // Only the sign of the uptime and zoom timeout is used, giving -1, 0 or 1
                        // to adjust the resolve arguments.
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val nameStart = (nameSeed - 3).toByte()
                        val nameLength = nameStart
                        method = MethodCache.resolve(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 34,
                            1984 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 8566).toChar(),
                            433909899,
                            false,
                            methodName(nameStart.toInt(), nameLength.toInt(), (nameLength - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded)
            return
        }
        // Fallback branch used when both flags are false; it needs a non-null intIndices.
        cursor.length = intIndices!!.size
        val decoded = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            // Same reversed read with offset subtracted; unlike the other branches, this loop
            // advances the cursor itself.
            decoded[cursor.index] = (key!![intIndices[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
            cursor.index++
        }
        // Written to out[0] like the other branches.
        out[0] = String(decoded)
    }

    /**
     * Sets every field decrypt reads; the init block calls it before the first use of this object.
     */
    internal fun initStringKey() {
        // The key has a single character, so every offset-adjusted index must come out 0.
        stringKey = charArrayOf('\ua140')
        shiftSeed = 1089839434
        useCharIndices = true
        // Being set with useCharIndices, it makes decrypt take the byte branch.
        useByteIndices = true
    }

    // Builds the name of the reflectively resolved method from nameBytes; each byte maps to one char
    private fun methodName(base: Int, lengthFactor: Int, start: Short): String {
        // With start -1 the position begins at 3 and is incremented before each write.
        var position = start + 4
        // base * 4 + 104: with base 0 the first byte written is 104.
        var value = base * 4 + 104
        // The result has last + 1 bytes; lengthFactor 0 gives a one-byte name.
        val last = lengthFactor * 3
        val source = nameBytes
        // Sized to hold indices 0 through last inclusive.
        val result = ByteArray(last + 1)
        val index: Int
        // With no source, value restarts from position + last; both branches start writing at
        // index 0.
        if (source == null) {
            value = position + last
            index = 0
        } else {
            index = 0
        }
        var current = index
        // Each pass writes value as a byte, then stops once the last index is written.
        while (true) {
            position++
            result[current] = value.toByte()
            val next = current + 1
            // The return comes before any read of source, so with last 0 the loop returns after
            // one byte.
            if (current == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            // Later bytes add the next source byte to the running value, so each name character is
            // a running sum of source bytes.
            value += source!![position]
            current = next
        }
    }
}
