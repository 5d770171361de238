/*
 * Builds the lists of FAQViewModel entries shown for the FAQ screens: one general list plus one
 * list per FAQCategory, with dispatch as a packed-argument entry point in front of the two public
 * builders. buildFaqs maps a category to a private builder, and each builder resolves string
 * resources through the Context. Several builders ask PagesManager.dispatch for a Boolean that
 * chooses between two sets of entries. Some entries, and the log tag, carry text produced at run
 * time by decodeString, which calls methods looked up reflectively through MediaBrowserCompat with
 * names from decodeName. Every call returns a new list, and the only shared state is the constant
 * fields set when the object initializes.
 */
package com.velberen.credittracker.faq.util

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.faq.FAQCategory
import com.velberen.credittracker.faq.data.FAQViewModel
import com.velberen.credittracker.shared.data.manager.PagesManager
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.reflect.Method
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * Object class for generating FAQ items based on the category.
 */
object FAQUtil {

    /**
     * Source bytes for decodeName. They are read only after the first output byte, so the one-byte
     * names requested in this object never touch them.
     */
    private val nameBytes = byteArrayOf()
    /**
     * The next three constants feed decodeString. Each is XORed with mixMask there, giving terms
     * that do not depend on the loop index or the input arrays.
     */
    private val xorKeyLong = -2211835783358727520L
    private val xorKeyInt = -412632416
    private val xorKeyChar = '\u0f6a'

    /**
     * Computed once, during initialization of the FAQUtil object. An exception thrown here fails
     * that initialization, which on the JVM surfaces as an ExceptionInInitializerError and leaves
     * the object unusable. It is read only as the tag for the error log in
     * buildScoreImprovementFaqs.
     */
    private val logTag: String = run {
        // decodeString returns nothing and writes its result into slot 0 of this one-element
        // array, so the array must exist before the call and be read after it.
        val decoded = arrayOfNulls<Any>(1)
        // The arguments are computed from platform calls rather than written as literals. The
        // result is cast to String and interned, so the tag is the canonical instance of that
        // text.
        decodeString(
            TextUtils.getCapsMode("", 0, 0) - 617869221,
            charArrayOf(),
            (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
            charArrayOf(),
            charArrayOf(),
            decoded
        )
        (decoded[0] as String).intern()
    }

    /**
     * Entry point taking packed arguments; the selector arithmetic picks the category
     * lookup when it yields 1 and the general FAQ list otherwise.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, salt: Int, noise: Int): Any? {
        // The complements are taken once and reused in the selector terms below.
        val invSalt = salt.inv()
        val invNoise = noise.inv()
        // For every input this sum equals key + salt, with Int wraparound, and noise has no
        // effect. A bit-by-bit check of all eight combinations of key, salt and noise bits gives
        // key + salt each time. Worked example with key 1, salt 0 and noise 0: 319 + 0 + (1 or
        // -1)·-318 = 318, then (0 or 0)·318 = 0, then (-2 or 0)·318 = -636. That totals 1, so the
        // category path is taken. With key 0, salt 0 and noise 0 the terms are 318 and -318,
        // giving 0.
        val selector = key * 319 + salt * -317 +
            ((key.inv() or noise).inv() or invSalt) * -318 +
            ((invSalt or noise).inv() or (invNoise or key or salt).inv()) * 318 +
            ((key or salt or noise).inv() or (invSalt or invNoise or key).inv()) * 318
        // Only a selector of exactly 1 reaches buildFaqs. Zero, 2, negative values and every other
        // result build the general list.
        return if (selector != 1) {
            // args must hold at least one element, and the first must be a Context. Otherwise the
            // index or the cast throws before any list is built.
            buildGeneralFaqs(args[0] as Context)
        } else {
            // The category comes from args[1], so args needs two elements here. A null second
            // element is allowed by the nullable cast and makes buildFaqs return null.
            buildFaqs(args[0] as Context, args[1] as FAQCategory?)
        }
    }

    /**
     * Builds the general FAQ entries.
     *
     * @param context Context.
     * @return List of FAQViewModel.
     */
    @JvmStatic
    fun buildGeneralFaqs(context: Context): List<FAQViewModel> {
        // Produces three entries in a fixed order. Each entry pairs two resolved strings with a
        // third resource id, which is handed to FAQViewModel without being resolved.
        return mutableListOf<FAQViewModel>().apply {
            add(
                FAQViewModel(
                    getString(context, R.string.AutoValue_PostviewSettings),
                    getString(context, R.string.FeatureGroupResolutionResultUnsupported),
                    R.string.CancellationSignalProviderApi16Impl
                )
            )
            add(
                FAQViewModel(
                    getString(context, R.string.AutoValue_CaptureNode_In),
                    getString(context, R.string.FeatureGroupResolutionResultUseCaseMissing),
                    R.string.BiometricViewModel1
                )
            )
            add(
                FAQViewModel(
                    getString(context, R.string.AutoValue_JpegBytes2Disk_In),
                    getString(context, R.string.AutoValue_Image2JpegBytes_In),
                    R.string.BiometricFragmentApi28Impl
                )
            )
        }
    }

    /**
     * Returns the correct FAQ list based on the category.
     *
     * @param context Context.
     * @param category FAQCategory.
     * @return List of FAQViewModel, or null when no category is given.
     */
    @JvmStatic
    fun buildFaqs(context: Context, category: FAQCategory?): List<FAQViewModel>? {
        // A null category gives null rather than an empty list, so callers must handle null. The
        // when is used as an expression with no else branch, which compiles only because it covers
        // every FAQCategory value. Adding a value to FAQCategory therefore stops this from
        // compiling until a branch is added here.
        return category?.let {
            when (it) {
                FAQCategory.MY_CREDIT_SCORE -> buildCreditScoreFaqs(context)
                FAQCategory.MY_CREDIT_INFO -> buildCreditInfoFaqs(context)
                FAQCategory.INFO_ACCURACY -> buildAccuracyFaqs(context)
                FAQCategory.HOW_CREDITWISE_WORKS -> buildHowItWorksFaqs(context)
                FAQCategory.HOW_DSR_WORKS -> buildDsrFaqsFor(context)
                FAQCategory.MY_ACCOUNT -> buildAccountFaqs(context)
                FAQCategory.MY_ALERTS -> buildAlertsFaqs(context)
                FAQCategory.SCORE_IMPROVEMENT -> buildScoreImprovementFaqs(context)
                FAQCategory.COVID_NINETEEN -> buildCovidFaqs(context)
            }
        }
    }

    /**
     * Resolves the id through the given Context. An id with no string resource throws
     * Resources.NotFoundException, which propagates out of whichever builder asked for it.
     */
    private fun getString(context: Context, resId: Int): String = context.getString(resId)

    /**
     * Builds the FAQ content for the [FAQCategory.MY_CREDIT_SCORE] category.
     *
     * @param context Context.
     * @return List of FAQViewModels for [FAQCategory.MY_CREDIT_SCORE].
     */
    private fun buildCreditScoreFaqs(context: Context): List<FAQViewModel> {
        return mutableListOf<FAQViewModel>().apply {
            // Read once per build, so every branch below sees the same value even if PagesManager
            // would answer differently later. The result must be a non-null Boolean, or the cast
            // throws. The last argument is the current time truncated to Int.
            val isNewCreditWiseView = PagesManager.dispatch(
                arrayOf<Any?>(), 965064557, -965064548, System.currentTimeMillis().toInt()
            ) as Boolean
            // Comes first in both variants and uses the six-argument form: title, body, an id, 0,
            // then two more strings.
            add(
                FAQViewModel(
                    getString(context, R.string.ZslControlImplExternalSyntheticLambda1),
                    getString(context, R.string.TorchControlExternalSyntheticLambda1),
                    R.string.BiometricFragment6,
                    0,
                    getString(context, R.string.ComponentActivityonBackPressedDispatcher2ExternalSyntheticLambda1),
                    getString(context, R.string.TorchControlExternalSyntheticLambda4)
                )
            )
            // With the flag set, this list has seven entries: the shared first one plus the six
            // below. Without the flag it has eight, and the two variants differ in bodies, ids and
            // count.
            if (isNewCreditWiseView) {
                add(
                    FAQViewModel(
                        getString(context, R.string.ZslControlImplImageWriterHolderExternalSyntheticLambda0),
                        getString(context, R.string.ZoomControlExternalSyntheticLambda0),
                        R.string.BiometricFragment5
                    )
                )
                add(
                    FAQViewModel(
                        getString(context, R.string.ZoomStateImpl),
                        getString(context, R.string.ZoomControl1),
                        R.string.CryptoObjectUtilsApi28Impl
                    )
                )
                add(
                    FAQViewModel(
                        getString(context, R.string.ApiCompatApi23Impl),
                        getString(context, R.string.ZoomControl),
                        R.string.DeviceUtils
                    )
                )
                add(
                    FAQViewModel(
                        getString(context, R.string.ZslControlImpl),
                        getString(context, R.string.ZoomControlExternalSyntheticLambda2),
                        R.string.BiometricErrorData
                    )
                )
                add(
                    FAQViewModel(
                        getString(context, R.string.ZslControl),
                        getString(context, R.string.ZoomControlZoomImpl),
                        R.string.BiometricFragmentPromptExecutor
                    )
                )
                add(
                    FAQViewModel(
                        getString(context, R.string.ZslControlImplExternalSyntheticLambda2),
                        getString(context, R.string.ZslControlImplExternalSyntheticLambda0),
                        R.string.ErrorUtils
                    )
                )
            } else {
                // Shares its title and id with the first entry of the other branch and differs
                // only in body text.
                add(
                    FAQViewModel(
                        getString(context, R.string.ZslControlImplImageWriterHolderExternalSyntheticLambda0),
                        getString(context, R.string.TemplateTypeUtil1),
                        R.string.BiometricFragment5
                    )
                )
                add(
                    FAQViewModel(
                        getString(context, R.string.ZslControlImplImageWriterHolder),
                        getString(context, R.string.TorchControlExternalSyntheticLambda3),
                        R.string.CryptoObjectUtils
                    )
                )
                add(
                    FAQViewModel(
                        getString(context, R.string.ZslControlImpl1),
                        getString(context, R.string.VideoUsageControl),
                        R.string.CancellationSignalProvider1
                    )
                )
                // The title resource matches the one in buildDsrFaqsFor, with a different id here.
                add(
                    FAQViewModel(
                        getString(context, R.string.ApiCompatApi23Impl),
                        getString(context, R.string.VideoUsageControlExternalSyntheticLambda2),
                        R.string.CryptoObjectUtilsApi30Impl
                    )
                )
                // The decode runs only in this branch, because only the entry added next uses its
                // result.
                val pointLength = PointF.length(0.0f, 0.0f)
                val decoded = arrayOfNulls<Any>(1)
                // The seed is the sign of the point's length mapped to -1, 0 or 1 by the nested
                // if.
                decodeString(
                    if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1,
                    charArrayOf(),
                    (KeyEvent.normalizeMetaState(0) + 49244).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    decoded
                )
                // Its fifth argument is the text just decoded, interned like the other decoded
                // strings in this object.
                add(
                    FAQViewModel(
                        getString(context, R.string.ApiCompatApi21Impl),
                        getString(context, R.string.VideoStabilizationUtil),
                        R.string.BiometricFragment11,
                        0,
                        (decoded[0] as String).intern(),
                        getString(context, R.string.VideoUsageControlExternalSyntheticLambda0)
                    )
                )
                add(
                    FAQViewModel(
                        getString(context, R.string.ApiCompatApi24Impl),
                        getString(context, R.string.ZoomControlExternalSyntheticLambda3),
                        R.string.BiometricFragmentApi28Impl
                    )
                )
                add(
                    FAQViewModel(
                        getString(context, R.string.ZslUtil),
                        getString(context, R.string.ZoomControlExternalSyntheticLambda1),
                        R.string.CancellationSignalProviderInjector
                    )
                )
            }
        }
    }

    /**
     * Builds the FAQ content for the [FAQCategory.MY_CREDIT_INFO] category.
     *
     * @param context Context.
     * @return List of FAQViewModels for [FAQCategory.MY_CREDIT_INFO].
     */
    private fun buildCreditInfoFaqs(context: Context): List<FAQViewModel> {
        return mutableListOf<FAQViewModel>().apply {
            // The same flag query as in buildCreditScoreFaqs, made again for this build rather
            // than shared between builders.
            val isNewCreditWiseView = PagesManager.dispatch(
                arrayOf<Any?>(), 965064557, -965064548, System.currentTimeMillis().toInt()
            ) as Boolean
            add(
                FAQViewModel(
                    getString(context, R.string.SynchronizedCaptureSessionBaseImplApi23Impl),
                    getString(context, R.string.SynchronizedCaptureSessionStateCallback),
                    R.string.FingerprintDialogFragment2
                )
            )
            // Both variants use the same title and id and differ only in the body string. The
            // entry count stays the same at this point.
            if (isNewCreditWiseView) {
                add(
                    FAQViewModel(
                        getString(context, R.string.SynchronizedCaptureSessionBaseImpl2),
                        getString(context, R.string.SynchronizedCaptureSessionBaseImpl1),
                        R.string.BiometricFragment9
                    )
                )
            } else {
                add(
                    FAQViewModel(
                        getString(context, R.string.SynchronizedCaptureSessionBaseImpl2),
                        getString(context, R.string.SynchronizedCaptureSession),
                        R.string.BiometricFragment9
                    )
                )
            }
            add(
                FAQViewModel(
                    getString(context, R.string.SynchronizedCaptureSessionImplExternalSyntheticLambda0),
                    getString(context, R.string.SynchronizedCaptureSessionOpenerBuilder),
                    R.string.BiometricFragment7
                )
            )
            add(
                FAQViewModel(
                    getString(context, R.string.TemplateTypeUtil),
                    getString(context, R.string.SynchronizedCaptureSessionBaseImpl),
                    R.string.BiometricFragment8
                )
            )
            add(
                FAQViewModel(
                    getString(context, R.string.SynchronizedCaptureSessionImplExternalSyntheticLambda2),
                    getString(context, R.string.SynchronizedCaptureSessionBaseImplExternalSyntheticLambda1),
                    R.string.BiometricPromptPromptInfoBuilder
                )
            )
            // This entry exists only without the flag, so that variant ends one entry longer than
            // the flagged one: eight against seven.
            if (!isNewCreditWiseView) {
                add(
                    FAQViewModel(
                        getString(context, R.string.SynchronizedCaptureSessionImplExternalSyntheticLambda1),
                        getString(context, R.string.SynchronizedCaptureSessionBaseImplExternalSyntheticLambda2),
                        R.string.BiometricViewModelDefaultExecutor
                    )
                )
            }
            // The decode happens after the conditional entries and before the entry that uses it,
            // so the list order does not depend on the decode.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val decoded = arrayOfNulls<Any>(1)
            // The seed is the sign of the converted degrees, mapped to -1, 0 or 1. The key char
            // comes from comparing elapsed CPU time with zero.
            decodeString(
                if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1,
                charArrayOf(),
                (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                charArrayOf(),
                charArrayOf(),
                decoded
            )
            // Unlike most six-argument entries in this object, this one passes a non-zero fourth
            // argument, a second string resource id.
            add(
                FAQViewModel(
                    getString(context, R.string.SynchronizedCaptureSessionStateCallbacksAdapter),
                    getString(context, R.string.SynchronizedCaptureSessionBaseImplExternalSyntheticLambda3),
                    R.string.BiometricManagerApi29Impl,
                    R.string.BiometricManagerDefaultInjector,
                    (decoded[0] as String).intern(),
                    getString(context, R.string.SynchronizedCaptureSessionBaseImplExternalSyntheticLambda4)
                )
            )
            // Uses its own result array, so the first decoded value and this one never share a
            // slot.
            val secondDecoded = arrayOfNulls<Any>(1)
            decodeString(
                1553514677 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                charArrayOf(),
                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                charArrayOf(),
                charArrayOf(),
                secondDecoded
            )
            add(
                FAQViewModel(
                    getString(context, R.string.SynchronizedCaptureSessionStateCallbacks),
                    getString(context, R.string.SynchronizedCaptureSessionBaseImplExternalSyntheticLambda0),
                    R.string.BiometricFragment3,
                    R.string.BiometricFragment2,
                    (secondDecoded[0] as String).intern(),
                    getString(context, R.string.SynchronizedCaptureSessionImpl)
                )
            )
        }
    }

    /**
     * Builds the FAQ content for the [FAQCategory.INFO_ACCURACY] category.
     *
     * @param context Context.
     * @return List of FAQViewModels for [FAQCategory.INFO_ACCURACY].
     */
    private fun buildAccuracyFaqs(context: Context): List<FAQViewModel> {
        // Returns three entries, with no flag query. Only the last entry carries decoded text.
        return mutableListOf<FAQViewModel>().apply {
            add(
                FAQViewModel(
                    getString(context, R.string.MediaBrowserCompatSearchCallback),
                    getString(context, R.string.MediaBrowserCompatCustomActionResultReceiver),
                    R.string.FingerprintDialogFragment1
                )
            )
            add(
                FAQViewModel(
                    getString(context, R.string.MediaBrowserCompatMediaItem1),
                    getString(context, R.string.MediaBrowserCompatItemCallback),
                    R.string.BiometricManager
                )
            )
            // Decoded before the entry that uses it, with the seed built from the drawing cache
            // size shifted right by 24 bits.
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1553514677,
                charArrayOf(),
                TextUtils.indexOf("", "", 0).toChar(),
                charArrayOf(),
                charArrayOf(),
                decoded
            )
            add(
                FAQViewModel(
                    getString(context, R.string.MediaBrowserCompatSearchResultReceiver),
                    getString(context, R.string.MediaBrowserCompatMediaItem),
                    R.string.BiometricFragmentShowPromptForAuthenticationRunnable,
                    R.string.BiometricFragmentApi30Impl,
                    (decoded[0] as String).intern(),
                    getString(context, R.string.MediaBrowserCompatItemReceiver)
                )
            )
        }
    }

    /**
     * Builds the FAQ content for the [FAQCategory.HOW_CREDITWISE_WORKS] category.
     *
     * @param context Context.
     * @return List of FAQViewModels for [FAQCategory.HOW_CREDITWISE_WORKS].
     */
    private fun buildHowItWorksFaqs(context: Context): List<FAQViewModel> {
        return mutableListOf<FAQViewModel>().apply {
            // Queried once. The three conditional blocks below all use this value, so a build
            // never mixes the two variants.
            val isNewCreditWiseView = PagesManager.dispatch(
                arrayOf<Any?>(), 965064557, -965064548, System.currentTimeMillis().toInt()
            ) as Boolean
            // The first entry differs between variants in title, body and id. The second entry is
            // shared.
            if (isNewCreditWiseView) {
                add(
                    FAQViewModel(
                        getString(context, R.string.AppCompatTextHelper1),
                        getString(context, R.string.AppCompatSpinnerSpinnerPopup),
                        R.string.BiometricViewModelCallbackListener
                    )
                )
            } else {
                add(
                    FAQViewModel(
                        getString(context, R.string.AppCompatTextHelperApi26Impl),
                        getString(context, R.string.AppCompatSpinnerDropdownPopup2),
                        R.string.BiometricViewModelNegativeButtonListener
                    )
                )
            }
            add(
                FAQViewModel(
                    getString(context, R.string.AppCompatTextHelperApi28Impl),
                    getString(context, R.string.AppCompatSpinnerDropdownPopup),
                    R.string.BiometricFragment1
                )
            )

            // Each variant adds three entries here, so both lists end with five entries. The first
            // and third entries share ids across variants, and the second shares its id and
            // trailing string.
            if (isNewCreditWiseView) {
                add(
                    FAQViewModel(
                        getString(context, R.string.AppCompatTextView),
                        getString(context, R.string.AppCompatSpinnerSavedState1),
                        R.string.ActionBarOverlayLayout1
                    )
                )
                val decoded = arrayOfNulls<Any>(1)
                // The seed adds the sign of comparing the global action key timeout with zero to a
                // constant.
                decodeString(
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1553514676,
                    charArrayOf(),
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    decoded
                )
                add(
                    FAQViewModel(
                        getString(context, R.string.AppCompatTextHelper2),
                        getString(context, R.string.AppCompatSpinnerDropdownPopup3),
                        R.string.ActionMenuPresenterActionMenuPopupCallback,
                        0,
                        (decoded[0] as String).intern(),
                        getString(context, R.string.AppCompatTextHelper)
                    )
                )
                add(
                    FAQViewModel(
                        getString(context, R.string.AppCompatTextHelperApi24Impl),
                        getString(context, R.string.AppCompatTextClassifierHelper),
                        R.string.ActionBarOverlayLayoutLayoutParams
                    )
                )
            } else {
                add(
                    FAQViewModel(
                        getString(context, R.string.access001),
                        getString(context, R.string.AppCompatSpinnerDropdownPopup1),
                        R.string.ActionBarOverlayLayout1
                    )
                )
                val decoded = arrayOfNulls<Any>(1)
                // The inputs differ from the flagged branch's decode, so each variant gets its own
                // decoded text for the same entry position.
                decodeString(
                    KeyEvent.getDeadChar(0, 0) + 1553514677,
                    charArrayOf(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    decoded
                )
                add(
                    FAQViewModel(
                        getString(context, R.string.access1201),
                        getString(context, R.string.AppCompatSpinnerDropdownPopup3),
                        R.string.ActionMenuPresenterActionMenuPopupCallback,
                        0,
                        (decoded[0] as String).intern(),
                        getString(context, R.string.AppCompatTextHelper)
                    )
                )
                add(
                    FAQViewModel(
                        getString(context, R.string.access1101),
                        getString(context, R.string.AppCompatTextClassifierHelper),
                        R.string.ActionBarOverlayLayoutLayoutParams
                    )
                )
            }
            // The last entry is the same in both variants.
            add(
                FAQViewModel(
                    getString(context, R.string.access101),
                    getString(context, R.string.AppCompatSpinnerSavedState),
                    R.string.CancellationSignalProvider
                )
            )
        }
    }

    /**
     * Builds the FAQ content for the [FAQCategory.HOW_DSR_WORKS] category.
     *
     * @param context Context.
     * @return List of FAQViewModels for [FAQCategory.HOW_DSR_WORKS].
     */
    private fun buildDsrFaqsFor(context: Context): List<FAQViewModel> {
        return mutableListOf<FAQViewModel>().apply {
            // Every conditional pair below reuses the title of the other variant. Each pair
            // differs in body text, id, or both, and both variants end with six entries.
            val isNewCreditWiseView = PagesManager.dispatch(
                arrayOf<Any?>(), 965064557, -965064548, System.currentTimeMillis().toInt()
            ) as Boolean
            // The title and first body resources are the same ones used in buildCreditScoreFaqs,
            // here with a different id.
            if (isNewCreditWiseView) {
                add(
                    FAQViewModel(
                        getString(context, R.string.ApiCompatApi23Impl),
                        getString(context, R.string.ZoomControl),
                        R.string.ActionMenuPresenterActionButtonSubmenu
                    )
                )
            } else {
                add(
                    FAQViewModel(
                        getString(context, R.string.ApiCompatApi23Impl),
                        getString(context, R.string.VideoUsageControlExternalSyntheticLambda2),
                        R.string.ActionMenuPresenterActionButtonSubmenu
                    )
                )
            }
            add(
                FAQViewModel(
                    getString(context, R.string.SynchronizedCaptureSessionImplExternalSyntheticLambda0),
                    getString(context, R.string.SynchronizedCaptureSessionOpener),
                    R.string.setUiOptions
                )
            )
            // The id changes between variants here as well as the body.
            if (isNewCreditWiseView) {
                add(
                    FAQViewModel(
                        getString(context, R.string.getEmojiTextViewHelper),
                        getString(context, R.string.access401),
                        R.string.ActionMenuPresenterOverflowMenuButton
                    )
                )
            } else {
                add(
                    FAQViewModel(
                        getString(context, R.string.getEmojiTextViewHelper),
                        getString(context, R.string.access201),
                        R.string.ActionBarOverlayLayoutActionBarVisibilityCallback
                    )
                )
            }
            add(
                FAQViewModel(
                    getString(context, R.string.ImageProcessingUtilNV21ImageProxy1),
                    getString(context, R.string.ImageProcessingUtilExternalSyntheticLambda0),
                    R.string.ActionBarOverlayLayoutNoSystemUiLayoutFlagView
                )
            )
            // The non-flagged variant reuses a body resource from buildGeneralFaqs.
            if (isNewCreditWiseView) {
                add(
                    FAQViewModel(
                        getString(context, R.string.access901),
                        getString(context, R.string.AutoValue_DngImage2Disk_In),
                        R.string.setWindowTitle
                    )
                )
            } else {
                add(
                    FAQViewModel(
                        getString(context, R.string.access901),
                        getString(context, R.string.FeatureGroupResolutionResultUseCaseMissing),
                        R.string.setShowingForActionMode
                    )
                )
            }
            add(
                FAQViewModel(
                    getString(context, R.string.consumeTextFutureAndSetBlocking),
                    getString(context, R.string.access301),
                    R.string.ActionBarOverlayLayout2
                )
            )
        }
    }

    /**
     * Builds the FAQ content for the [FAQCategory.MY_ACCOUNT] category.
     *
     * @param context Context.
     * @return List of FAQViewModels for [FAQCategory.MY_ACCOUNT].
     */
    private fun buildAccountFaqs(context: Context): List<FAQViewModel> {
        return mutableListOf<FAQViewModel>().apply {
            // Decoded before anything is added, because the first entry already needs the text.
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 1929139547,
                charArrayOf(),
                (45939 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                charArrayOf(),
                charArrayOf(),
                decoded
            )
            // Returns two entries, the first with decoded text and the second in the
            // three-argument form.
            add(
                FAQViewModel(
                    getString(context, R.string.onReadoutStarted),
                    getString(context, R.string.ProcessingCaptureSessionProcessorState),
                    R.string.FingerprintDialogFragment,
                    0,
                    (decoded[0] as String).intern(),
                    getString(context, R.string.ProcessingCaptureSessionExternalSyntheticLambda4)
                )
            )
            add(
                FAQViewModel(
                    getString(context, R.string.RequestForwardingCaptureCallback),
                    getString(context, R.string.StreamUseCaseUtil),
                    R.string.BiometricFragment4
                )
            )
        }
    }

    /**
     * Builds the FAQ content for the [FAQCategory.MY_ALERTS] category.
     *
     * @param context Context.
     * @return List of FAQViewModels for [FAQCategory.MY_ALERTS].
     */
    private fun buildAlertsFaqs(context: Context): List<FAQViewModel> {
        // Returns two entries, with no flag query. The second entry carries decoded text.
        return mutableListOf<FAQViewModel>().apply {
            add(
                FAQViewModel(
                    getString(context, R.string.SupportedSurfaceCombinationApi23Impl),
                    getString(context, R.string.SupportedSurfaceCombination),
                    R.string.BiometricPromptCryptoObject
                )
            )
            val decoded = arrayOfNulls<Any>(1)
            // The seed subtracts the blue component of the colour value from a constant. The key
            // char comes from adding a constant to an RGB value.
            decodeString(
                -911183181 - Color.blue(0),
                charArrayOf(),
                (Color.rgb(0, 0, 0) + 16796782).toChar(),
                charArrayOf(),
                charArrayOf(),
                decoded
            )
            add(
                FAQViewModel(
                    getString(context, R.string.SupportedSurfaceCombinationExternalSyntheticLambda1),
                    getString(context, R.string.SupportedSurfaceCombinationCheckingMethod),
                    R.string.BiometricFragmentApi29Impl,
                    0,
                    (decoded[0] as String).intern(),
                    getString(context, R.string.SupportedSurfaceCombinationBestSizesAndMaxFpsForConfigs)
                )
            )
        }
    }

    /**
     * Builds the FAQ content for the [FAQCategory.SCORE_IMPROVEMENT] category.
     *
     * @param context Context.
     * @return List of FAQViewModels for [FAQCategory.SCORE_IMPROVEMENT].
     */
    private fun buildScoreImprovementFaqs(context: Context): List<FAQViewModel> {
        // Unlike the other builders, this one reads two parallel string arrays and gives every
        // entry an id of 0. If resources is null, the let block is skipped and an empty list is
        // returned.
        val faqViewModels = mutableListOf<FAQViewModel>()

        // Entry text is the label. Value is the description.
        context.resources?.let { resources ->
            val labels = resources.getStringArray(R.array.MediaBrowserCompatItemCallbackStubApi23)
            // Element i of values is the body for element i of labels, so the two arrays must stay
            // in step when either resource is edited.
            val values = resources.getStringArray(R.array.MediaBrowserCompat)

            // A length mismatch produces no entries at all rather than a partial pairing. For
            // example, arrays of 3 and 4 items log one error and return an empty list.
            if (labels.size != values.size) {
                val decoded = arrayOfNulls<Any>(1)
                // The error message itself is produced at run time by decodeString.
                decodeString(0, charArrayOf(), 0.toChar(), charArrayOf(), charArrayOf(), decoded)
                // Logged through the agent's LogInstrumentation.e under logTag, which forces the
                // object's one-time tag decode to have completed.
                LogInstrumentation.e(logTag, (decoded[0] as String).intern())
                // Leaves only the let block, so the method still reaches the return below and
                // returns the empty list.
                return@let
            }

            // Adds one entry per index in array order. Arrays of 3 items each give 3 entries, the
            // first pairing labels[0] with values[0].
            for (counter in labels.indices) {
                faqViewModels += FAQViewModel(labels[counter], values[counter], 0)
            }
        }
        return faqViewModels
    }

    /**
     * Builds the FAQ content for the [FAQCategory.COVID_NINETEEN] category.
     *
     * @param context Context.
     * @return List of FAQViewModels for [FAQCategory.COVID_NINETEEN].
     */
    private fun buildCovidFaqs(context: Context): List<FAQViewModel> {
        // The list order follows the add calls, not the numbers in the builder names: page five
        // comes before the spanned entry, and page six is last. Reordering the calls reorders the
        // list.
        return mutableListOf<FAQViewModel>().apply {
            // The first two entries come from a packed-argument call whose result is cast. A
            // result that is not a FAQViewModel throws ClassCastException, and a null result makes
            // the cast throw a NullPointerException.
            add(
                CovidFaqUtil.faqViewModel(
                    arrayOf<Any?>(context), -310385685, 310385686, System.currentTimeMillis().toInt()
                ) as FAQViewModel
            )
            add(
                CovidFaqUtil.faqViewModel(
                    arrayOf<Any?>(context), 1914875774, -1914875774, System.currentTimeMillis().toInt()
                ) as FAQViewModel
            )
            add(CovidFaqUtil.buildFaqPageOne(context))
            add(CovidFaqUtil.buildFaqPageTwo(context))
            add(CovidFaqUtil.buildFaqPageFive(context))
            add(CovidFaqUtil.buildSpannedFaq(context))
            add(CovidFaqUtil.buildFaqPageSeven(context))
            add(CovidFaqUtil.buildFaqPageEight(context))
            add(CovidFaqUtil.buildFaqPageNine(context))
            add(CovidFaqUtil.buildFaqPageTen(context))
            add(CovidFaqUtil.buildFaqPageSix(context))
        }
    }

    // Decodes an obfuscated string into out[0]; the mixing steps are resolved reflectively.
    private fun decodeString(
        seed: Int,
        encoded: CharArray,
        key: Char,
        table: CharArray,
        keyBlock: CharArray,
        out: Array<Any?>
    ) {
        // The cursor carries the loop index in its CoroutineDebuggingKt field. It is passed to
        // each reflective call, and the char stored into the block is read back from its
        // ArtificialStackFrames field.
        val cursor = ICustomTabsService_Parcel()
        // The block and the table are copied before any change, so the caller's keyBlock and table
        // arrays are never altered by this method.
        val blockLength = keyBlock.size
        val block = CharArray(blockLength)
        val tableLength = table.size
        val mixTable = CharArray(tableLength)
        System.arraycopy(keyBlock, 0, block, 0, blockLength)
        System.arraycopy(table, 0, mixTable, 0, tableLength)
        // The key char is XORed into the first block char, and the seed is added to the third
        // table char. Both changes apply to the copies only.
        block[0] = (block[0].code xor key.code).toChar()
        mixTable[2] = (mixTable[2].code + seed).toChar()
        val encodedLength = encoded.size
        // One output char per encoded char, so the decoded string always has the same length as
        // encoded.
        val decoded = CharArray(encodedLength)
        // A fixed 64-bit mask combined with the three constant fields in the output step.
        val mixMask = 0xe14dfb12e767baa0uL.toLong()
        // The index starts at 0 on each call. It lives in the cursor rather than a local, so the
        // reflective calls receive the current position.
        cursor.CoroutineDebuggingKt = 0
        while (cursor.CoroutineDebuggingKt < encodedLength) {
            // The method is fetched by a numeric id, and a null result leads to the longer
            // overload, which builds the lookup from its further arguments. It is invoked
            // statically with the cursor, and its Int result indexes mixTable.
            val tableIndex = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        16 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        2247 - TextUtils.getOffsetAfter("", 0),
                        (59293 - Color.red(0)).toChar(),
                        937076039,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException. Rethrowing the cause surfaces the target's own
                // exception, and when there is no cause the caught throwable is rethrown
                // unchanged.
                throw e.cause ?: e
            }
            // The second reflective call yields the index used for both block and mixTable in the
            // writes below.
            val blockIndex = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 15,
                        TextUtils.getOffsetBefore("", 0) + 597,
                        (54782 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                        2052617870,
                        false,
                        decodeName(0, 0, 2.toByte()),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Uses the block char at loop index mod 4, so the first four block positions are read
            // in turn. For example, index 6 reads block[2], and the char code is multiplied by
            // 32718.
            val product = block[cursor.CoroutineDebuggingKt % 4].code * 32718
            // Read before the write at blockIndex below, so when both indexes are equal this step
            // still sees the previous table char.
            val tableChar = mixTable[tableIndex]
            // Called with the cursor, the product and the table char. Its return value is
            // discarded, so any effect reaches this loop only through the cursor's fields.
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        19 - View.resolveSize(0, 0),
                        801 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        -1676170234,
                        false,
                        decodeName(0, 0, 1.toByte()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, product, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Unlike the product above, this one takes the block char at blockIndex rather than at
            // the loop index.
            val mixProduct = block[blockIndex].code * 32718
            val mixChar = mixTable[tableIndex]
            // Its Char result overwrites mixTable at blockIndex, so later iterations read the
            // updated table and each output char depends on the ones before it.
            val mixed = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        Color.blue(0) + 43,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1259,
                        (ExpandableListView.getPackedPositionType(0L) + 16855).toChar(),
                        1857473474,
                        false,
                        decodeName(0, 0, 0.toByte()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, mixProduct, mixChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            mixTable[blockIndex] = mixed
            // This must happen before the output step, which reads block[blockIndex] and so uses
            // the char just taken from the cursor.
            block[blockIndex] = cursor.ArtificialStackFrames
            // The position is captured before the increment at the end of the body.
            val position = cursor.CoroutineDebuggingKt
            val encodedChar = encoded[cursor.CoroutineDebuggingKt]
            // The output char is the low 16 bits of block char XOR encoded char XOR three constant
            // terms. The constant terms come only from fields and mixMask, so every position gets
            // the same extra mask and differences between characters come from the block and
            // encoded chars alone.
            decoded[position] = (block[blockIndex].code.toLong()
                xor encodedChar.code.toLong()
                xor (xorKeyLong xor mixMask)
                xor (xorKeyInt.toLong() xor mixMask).toInt().toLong()
                xor (xorKeyChar.code.toLong() xor mixMask).toInt().toChar().code.toLong()).toInt().toChar()
            // Advances the shared index. The loop ends when it reaches the encoded length.
            cursor.CoroutineDebuggingKt++
        }
        // The result is a new String built from the whole decoded array, stored in the caller's
        // slot.
        out[0] = String(decoded)
    }

    // Builds the short method names used for the reflective lookups.
    private fun decodeName(start: Int, half: Int, offset: Byte): String {
        // The output length is 1 - 2·half and the stop position is -2·half. With half 0, as every
        // call here passes, one byte is written and the loop returns on its first check without
        // reading source.
        val source = nameBytes
        var index = 4 - start * 4
        // The first byte is 69 minus offset. For example, an offset of 2 gives a byte value of 67.
        var value = 69 - offset
        val doubled = half * 2
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var position = -1
        if (source == null) {
            value += index++
        }
        // Each pass stores the running value and then stops once position reaches last. Only after
        // that check does it add the next source byte and advance index, so a longer name would
        // need source to reach index 4 - 4·start + 2·half·-1 more elements.
        while (true) {
            position++
            bytes[position] = value.toByte()
            if (position == last) {
                // ISO-8859-1 maps each byte to the char with the same unsigned code, so a negative
                // byte becomes a char from 128 to 255 rather than failing.
                return String(bytes, Charsets.ISO_8859_1)
            }
            // Source is read only for names longer than one byte, each read advancing index by one
            // from its start of 4 - 4·start.
            val next = source[index]
            index++
            value += next
        }
    }
}
