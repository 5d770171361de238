/*
 * Draws a phone held in one hand and a card held in another, animates the card toward the phone
 * and can place a pulsing marker over the device's NFC antenna. The init block inflates the
 * layout, binds the image views and reads styled attributes for the antenna mode and for
 * auto-starting the animation. Because antenna placement and the card motion both read child
 * bounds, they run only once the view has a measured size, or from a one-shot global layout
 * listener. Both also read antenna data from the ServiceLocator's mfa object and scale its inch
 * coordinates onto the phone image. Two animator property names come from the companion's
 * decryptString, which combines masked tables, stored state values and methods fetched through
 * MethodResolver.
 */
package com.mirenix.mfa.view.custom

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import com.mirenix.R
import com.mirenix.mfa.model.AirKeyMfaLaunchParameters
import com.mirenix.mfa.model.CustomizationModel
import com.mirenix.mfa.model.ServiceLocator
import obfuscation.CipherState
import obfuscation.MethodResolver
import java.lang.reflect.Method

/**
 * Phone with hands and an animated card, optionally marking the NFC antenna position
 */
class AirKeyMfaPhoneHandsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) :
    FrameLayout(context, attrs, defStyleAttrs) {

    /**
     * The configuration of the NFC antenna
     */
    var nfcAntennaConfig = AirKeyMfaLaunchParameters.NfcAntennaConfig.NO_ANTENNA
        set(value) {
            // The field is stored first because updateAntennaPosition reads nfcAntennaConfig. If
            // the view has not been laid out yet, the phone bounds are zero and the marker is
            // placed wrongly, but the layout listener from setupNfcAntenna places it again.
            field = value
            updateAntennaPosition()
        }

    /**
     * Null until startCardAnimations builds the set. setupCardAnimation uses this null check to
     * decide between restarting an existing set and building a new one.
     */
    internal var cardHandAnim: AnimatorSet ? = null
    private val headerView: View
    private val cardImage: ImageView
    private val phoneImage: ImageView
    private val phoneHandImage: ImageView
    /**
     * Nullable because the layout may have no antenna view. updateAntennaPosition returns early
     * when it is absent, and setPhoneAntennaImage skips it.
     */
    private val phoneAntennaImage: ImageView ?
    private val cardHandImage: ImageView

    init {
        // Inflating with attachToRoot true adds the children straight to this FrameLayout, so
        // findViewById can find them. The !! calls make a missing required view fail during
        // construction.
        LayoutInflater.from(context).inflate(R.layout.contentLayout, this, true)
        headerView = findViewById<View>(R.id.headerView)!!
        cardImage = findViewById<ImageView>(R.id.cardImage)!!
        phoneImage = findViewById<ImageView>(R.id.phoneImage)!!
        phoneHandImage = findViewById<ImageView>(R.id.phoneHandImage)!!
        phoneAntennaImage = findViewById(R.id.phoneAntennaImage)
        cardHandImage = findViewById<ImageView>(R.id.cardHandImage)!!

        // attrs is null when the view is created from code. In that case the mode stays NO_ANTENNA
        // and no animation starts.
        attrs?.let {
            val theme = context.theme
            val typedArray = theme.obtainStyledAttributes(it, R.styleable.attributeIds, 0, 0)

            try {
                // Passing the current ordinal as the default keeps NO_ANTENNA when the attribute
                // is absent. The result indexes the enum entries directly, so a value outside the
                // entry range throws here.
                val nfcConfigOrdinal = typedArray.getInt(R.styleable.nfcAntennaConfig, this.nfcAntennaConfig.ordinal)
                // This goes through the setter, so the marker is placed once even before layout.
                this.nfcAntennaConfig =
                    AirKeyMfaLaunchParameters.NfcAntennaConfig.entries.toTypedArray()[nfcConfigOrdinal]

                // During construction the view has no measured size, so setupCardAnimation
                // registers a layout listener instead of starting right away.
                if (typedArray.getBoolean(R.styleable.startAnimations, false)) {
                    this.setupCardAnimation()
                }
            }
            finally {
                // Recycling in finally returns the typed array even when the ordinal lookup
                // throws.
                typedArray.recycle()
            }
        }

        // This runs after the attributes are applied, so the deferred placement sees the final
        // antenna mode.
        setupNfcAntenna()
    }

    /**
     * Start the card animation. An existing animation that is not running is restarted after
     * fading the card out; otherwise a new one is built once the view has been measured.
     */
    fun setupCardAnimation() {
        // There are three paths. If a set exists and is not started, it fades out and restarts. If
        // a set exists and is already started, nothing happens. With no set, one is built now or
        // after the first layout.
        if (this.cardHandAnim != null) {
            if (!this.cardHandAnim!!.isStarted) {
                // The header fades to 0 over 500 ms before the restart. The set's own fade-in
                // brings it back.
                val cardFlipAlphaAnim = ObjectAnimator.ofFloat(headerView, "alpha", 0f)
                cardFlipAlphaAnim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Putting the header back at y 0 gives each restart the same starting
                        // position.
                        headerView.y = 0f
                        cardHandAnim!!.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                // The first build gives the set a 1000 ms delay. Clearing it makes the restart
                // follow the fade-out immediately.
                this.cardHandAnim!!.startDelay = 0
                cardFlipAlphaAnim.duration = 500
                cardFlipAlphaAnim.start()
            }
        } else {
            // A measured size above zero means the children have bounds that startCardAnimations
            // can read.
            if (this.measuredWidth > 0 && this.measuredHeight > 0) {
                this.startCardAnimations()
            } else {
                this.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener removes itself on its first callback, so the animation
                            // is built only once per registration.
                            this@AirKeyMfaPhoneHandsView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            this@AirKeyMfaPhoneHandsView.startCardAnimations()
                        }
                    }
                )
            }
        }
    }

    /**
     * Place the antenna marker now if the view has been measured, otherwise after the next layout
     */
    private fun setupNfcAntenna() {
        // This follows the same deferral rule as setupCardAnimation. The marker needs the phone
        // image bounds, which are zero before layout.
        if (this.measuredWidth > 0 && this.measuredHeight > 0) {
            this.updateAntennaPosition()
        } else {
            this.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        this@AirKeyMfaPhoneHandsView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        this@AirKeyMfaPhoneHandsView.updateAntennaPosition()
                    }
                }
            )
        }
    }

    /**
     * Cancel card and hand animation
     */
    fun cancelCardAnimations() {
        // The set is cancelled but kept, so a later setupCardAnimation takes the restart path with
        // a fade-out.
        this.cardHandAnim?.cancel()
    }

    /**
     * Each setter ignores -1, so a model field of -1 keeps the drawable from the layout.
     */
    fun setCustomizationModel(customizationModel: CustomizationModel) {
        this.setCardImage(customizationModel.cardDrawableId)
        this.setCardHandImage(customizationModel.cardHandDrawableId)
        this.setPhoneImage(customizationModel.phoneDrawableId)
        this.setPhoneHandImage(customizationModel.phoneHandDrawableId)
        this.setPhoneAntennaImage(customizationModel.phoneAntennaDrawableId)
    }

    private fun updateAntennaPosition() {
        // Without a marker view there is nothing to place or hide.
        val antennaImage = phoneAntennaImage ?: return

        val mfa = ServiceLocator.getOrCreateInstance().mfa

        var hasAntenna = false
        // The marker is shown only when the mode is not NO_ANTENNA, mfa is non-null and the device
        // info reports valid antenna data. In every other case it ends up GONE.
        if (this.nfcAntennaConfig != AirKeyMfaLaunchParameters.NfcAntennaConfig.NO_ANTENNA && mfa != null) {
            val left = phoneImage.left
            val bottom = phoneImage.bottom
            val top = phoneImage.top
            val contentHeight = phoneImage.height
            val contentWidth = phoneImage.width

            val nfcDeviceInfo = mfa.deviceInfo
            hasAntenna = nfcDeviceInfo.hasValidDeviceAntennaInfo
            if (hasAntenna) {
                // Only the first listed antenna is used.
                val nfcAntenna = nfcDeviceInfo.nfcAntennas[0]
                val antennaInchesY = nfcAntenna.yInches
                val antennaInchesX = nfcAntenna.xInches

                val deviceHeightInches = nfcDeviceInfo.deviceHeightIn

                // Inch offsets become fractions of the device size. For example, x 1.2 on a
                // 2.4-inch-wide device gives 0.5, and y 1.0 on a 5-inch-tall device gives 0.2. On
                // a phone image 300×600 at left 40, that yields antennaX 190 and a y offset of 120
                // px.
                val xRatio = antennaInchesX.toFloat() / nfcDeviceInfo.deviceWidthIn
                val yRatio = antennaInchesY.toFloat() / deviceHeightInches

                val contentViewAntennaY = (contentHeight * yRatio).toInt()

                val antennaY: Int
                // ANTENNA_RELATIVE_TOP measures the offset down from the image top. Any other mode
                // measures it up from the image bottom. With top 100, bottom 700 and offset 120,
                // that gives 220 or 580.
                antennaY = if (this.nfcAntennaConfig == AirKeyMfaLaunchParameters.NfcAntennaConfig.ANTENNA_RELATIVE_TOP) {
                    top + contentViewAntennaY
                } else {
                    bottom - contentViewAntennaY
                }
                val antennaX = (contentWidth * xRatio + left).toInt()

                // Center the antenna marker on the computed point of the phone
                antennaImage.y = (antennaY - (antennaImage.height shr 1)).toFloat()
                antennaImage.x = (antennaX - (antennaImage.width shr 1)).toFloat()
            }
        }

        // GONE rather than INVISIBLE, so a hidden marker takes no part in the FrameLayout's
        // measuring.
        antennaImage.visibility = if (hasAntenna) View.VISIBLE else View.GONE
    }

    /**
     * Start the animation sequence of the card.
     */
    private fun startCardAnimations() {
        // These bounds are only valid after layout, which is why callers defer this method until
        // the view is measured.
        val phoneTop = this.phoneImage.top
        val phoneLeft = this.phoneImage.left
        val phoneHeight = this.phoneImage.height
        val phoneWidth = this.phoneImage.width
        val cardTop = this.cardImage.top
        val cardHeight = this.cardImage.height
        val cardWidth = this.cardImage.width

        // The default slide distance is the phone bottom minus the card top and about 91% of the
        // card height. For example, phone top 100 and height 600 with card top 0 and height 220
        // give 700 − 200 = 500.
        var hideDistance = (phoneTop + phoneHeight - (cardHeight / 1.1 + cardTop)).toInt()

        // The marker is positioned first because its y is read below to aim the card.
        this.updateAntennaPosition()

        val mfa = ServiceLocator.getOrCreateInstance().mfa

        var hasAntenna = false
        if (this.nfcAntennaConfig != AirKeyMfaLaunchParameters.NfcAntennaConfig.NO_ANTENNA && mfa != null) {
            val nfcDeviceInfo = mfa.deviceInfo
            hasAntenna = nfcDeviceInfo.hasValidDeviceAntennaInfo
            if (hasAntenna) {
                // The marker pulses between its alpha and 0.4 forever, 1500 ms each way, after a
                // 400 ms delay. This animator is started separately and is not part of
                // cardHandAnim.
                val antennaAlphaAnim = ObjectAnimator.ofFloat(this.phoneAntennaImage, "alpha" , 0.4f)
                antennaAlphaAnim.duration = 1500
                antennaAlphaAnim.startDelay = 400
                antennaAlphaAnim.repeatCount = ValueAnimator.INFINITE
                antennaAlphaAnim.repeatMode = ValueAnimator.REVERSE
                antennaAlphaAnim.start()

                val antennaY = this.phoneAntennaImage!!.y.toInt()
                // With an antenna, the distance instead centres the card on the marker. For
                // example, a marker at y 300 and 40 px tall with a 220 px card gives 300 − 110 +
                // 20 = 210.
                hideDistance = (antennaY - (cardHeight shr 1)) + (this.phoneAntennaImage!!.height shr 1)
            }
        }

        // The slide takes 30 ms per pixel, so 210 px lasts 6300 ms. A negative distance clamps to
        // a zero duration.
        val hideDuration = (hideDistance * 30).coerceAtLeast(0)

        // shr 1 halves with rounding toward negative infinity. For example, phoneLeft 40, card 220
        // and phone 300 give (40 + 80) shr 1 = 60.
        this.headerView.x = ((phoneLeft - (cardWidth - phoneWidth)) shr 1).toFloat()
        // The header starts invisible so that cardTopFadeIn reveals it.
        this.headerView.alpha = 0f

        // The animated property name comes from decryptString and is interned. The animator drives
        // that property to hideDistance.
        val cardTopAnim = ObjectAnimator.ofFloat(
            headerView,
            decryptString(
                (Color.alpha(0) - 29).toByte(),
                View.getDefaultSize(0, 0) - 352841339,
                (-21 - java.lang.Long.signum(SystemClock.uptimeMillis())).toShort(),
                -575975330 - ImageFormat.getBitsPerPixel(0),
                -42 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))
            ).intern(),
            hideDistance.toFloat()
        )
        // This delay comes on top of the set's own 1000 ms delay, so the slide begins about two
        // seconds after start.
        cardTopAnim.startDelay = 1000
        cardTopAnim.duration = hideDuration.toLong()
        // Without an antenna, the card slides back and forth forever. With one, it stops over the
        // marker.
        if (!hasAntenna) {
            cardTopAnim.repeatCount = ValueAnimator.INFINITE
            cardTopAnim.repeatMode = ValueAnimator.REVERSE
        }

        // A second property, also named by decryptString, moves toward phoneLeft over 2000 ms,
        // reversing forever.
        val cardAnimUnlock = ObjectAnimator.ofFloat(
            headerView,
            decryptString(
                (java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) - 121).toByte(),
                (ViewConfiguration.getEdgeSlop() shr 16) - 352841339,
                ((ViewConfiguration.getScrollBarSize() shr 8) + 124).toShort(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 575975330,
                -41 - java.lang.Long.signum(SystemClock.uptimeMillis())
            ).intern(),
            phoneLeft.toFloat()
        )
        cardAnimUnlock.duration = 2000
        cardAnimUnlock.repeatCount = ValueAnimator.INFINITE
        cardAnimUnlock.repeatMode = ValueAnimator.REVERSE

        val cardTopFadeIn = ObjectAnimator.ofFloat(headerView, "alpha", 1f)
        cardTopFadeIn.duration = 500

        // playTogether starts all three animators at once after the set delay. The fade-in
        // finishes well before the delayed slide begins.
        this.cardHandAnim = AnimatorSet()
        this.cardHandAnim!!.startDelay = 1000
        this.cardHandAnim!!.playTogether(cardTopFadeIn, cardTopAnim, cardAnimUnlock)
        this.cardHandAnim!!.start()
    }

    /**
     * The value -1 means keep the current drawable, which is the same rule as the other image
     * setters.
     */
    private fun setCardImage(imageResId: Int) {
        if (imageResId != -1) {
            this.cardImage.setImageResource(imageResId)
        }
    }

    private fun setCardHandImage(imageResId: Int) {
        if (imageResId != -1) {
            this.cardHandImage.setImageResource(imageResId)
        }
    }

    private fun setPhoneImage(imageResId: Int) {
        if (imageResId != -1) {
            this.phoneImage.setImageResource(imageResId)
        }
    }

    private fun setPhoneHandImage(imageResId: Int) {
        if (imageResId != -1) {
            this.phoneHandImage.setImageResource(imageResId)
        }
    }

    private fun setPhoneAntennaImage(imageResId: Int) {
        if (imageResId != -1) {
            this.phoneAntennaImage?.setImageResource(imageResId)
        }
    }

    companion object {
        /**
         * Stored values are XORed with this constant and then truncated to an Int, Short or Byte
         * before use.
         */
        private const val MASK = 0x386a4e3d0bf406c7L

        /**
         * This is the alternative character table read whenever the bytesData path yields null.
         */
        private var secondChar: ShortArray? = null

        /**
         * decodeString reads step values from this array.
         */
        private val stringData: ByteArray? = byteArrayOf()
        private val stringDataSize = 112

        /**
         * stateA and stateB are unmasked with MASK to offset table indices and lengths. stateC is
         * passed to the resolved append method.
         */
        private var stateA: Int = 519301308

        private var stateB: Int = 200541932

        private var stateC: Int = 698398429

        /**
         * bytesData is used by both the per-byte mapping and the backward character reads in
         * decryptString.
         */
        private var bytesData: ByteArray ? = byteArrayOf(-57, -57)

        /**
         * Returns the three-way sign. A NaN input fails both comparisons and yields -1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /**
         * Builds a lookup name from [stringData]
         */
        private fun decodeString(count: Byte, offset: Short, base: Int): String {
            // Fills last + 1 bytes, where last is count × 3. The first byte is 111 − base, and
            // each later byte subtracts the next stringData value, starting at 4 − offset × 4.
            // With count 0, as in every call here, it returns one byte computed from base alone
            // and never reads stringData.
            var value = 111 - base
            val source = stringData
            val last = count * 3
            var position = 4 - offset * 4
            val bytes = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                position++
                value += -last
            }

            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char. toByte has already reduced
                    // the running value to 8 bits.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = source!![position]
                position++
                value += -step
            }
        }

        /**
         * Decrypts a string from [bytesData] or [secondChar] with the help of reflectively resolved methods
         */
        private fun decryptString(xorKey: Byte, indexSeed: Int, addend: Short, charSeed: Int, lengthSeed: Int): String {
            // state carries index, current, previous and counter between this method and the
            // resolved append method.
            val state = CipherState()
            val builder = StringBuilder()

            // The character count comes from a resolved method given lengthSeed and stateB. The
            // catch rethrows the cause, so callers see the invoked method's own exception rather
            // than its reflection wrapper.
            var length: Int = try {
                val args = arrayOf<Any?>(lengthSeed, stateB)
                var method = MethodResolver.getCached(-1843677316)
                if (method == null) {
                    method = MethodResolver.resolve(
                        View.combineMeasuredStates(0, 0) + 41,
                        java.lang.Long.signum(SystemClock.elapsedRealtime()) + 1217,
                        signOf(TypedValue.complexToFloat(0)).toChar(),
                        1993533228,
                        false,
                        decodeString(0, 0, 3),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // A count of −1 selects byte mode. The count is then read from bytesData after each
            // byte passes through another resolved method.
            val byteMode = length == -1
            if (byteMode) {
                var decoded: ByteArray? = bytesData
                if (decoded != null) {
                    val mapped = ByteArray(decoded.size)
                    for (position in decoded.indices) {
                        val value = decoded[position]
                        mapped[position] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodResolver.getCached(821933093)
                            if (method == null) {
                                method = MethodResolver.resolve(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 34,
                                    1983 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    (8566 - TextUtils.indexOf("", '0', 0)).toChar(),
                                    -734731147,
                                    false,
                                    decodeString(0, 0, 2),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    decoded = mapped
                }

                // The count is the unmasked table byte at a resolved index plus unmasked stateB,
                // truncated to a byte. This path falls back to secondChar when the mapped bytes
                // are null.
                length = if (decoded != null) {
                    val source = bytesData
                    val index: Int = try {
                        val args = arrayOf<Any?>(indexSeed, stateA)
                        var method = MethodResolver.getCached(-1843677316)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                40 - ExpandableListView.getPackedPositionChild(0L),
                                1219 - java.lang.Long.signum(SystemClock.uptimeMillis()),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                1993533228,
                                false,
                                decodeString(0, 0, 3),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![index].toLong() xor MASK).toInt().toByte() + (stateB.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((secondChar!![indexSeed + (stateA.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                        (stateB.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }

            // A count of zero or less returns an empty string.
            if (length > 0) {
                // Reads run backwards through index--, so the start index points at the end of the
                // run. Byte mode starts one entry later.
                state.index = indexSeed + length - 2 + (stateA.toLong() xor MASK).toInt() + (if (byteMode) 1 else 0)

                // The resolved method receives the state, charSeed, stateC and builder. Its result
                // is treated as the builder, and state.current becomes the first character.
                val appended = try {
                    val args = arrayOf<Any?>(state, charSeed, stateC, builder)
                    var method = MethodResolver.getCached(1530849184)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 21,
                            java.lang.Long.signum(SystemClock.elapsedRealtime()) + 2042,
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 12290).toChar(),
                            -1074284560,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current

                // This unmasked copy only decides useBytes. The loop below unmasks each byte again
                // straight from bytesData.
                var masked: ByteArray? = bytesData
                if (masked != null) {
                    val unmasked = ByteArray(masked.size)
                    for (position in masked.indices) {
                        unmasked[position] = (masked[position].toLong() xor MASK).toInt().toByte()
                    }
                    masked = unmasked
                }
                val useBytes = masked != null

                // Each further character equals the previous character's code plus ((unmasked
                // value + addend), truncated, XOR xorKey). This chains every character to the one
                // before it until counter reaches the count.
                state.counter = 1
                while (state.counter < length) {
                    if (useBytes) {
                        val value = (bytesData!![state.index--].toLong() xor MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (secondChar!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }

            return builder.toString()
        }
    }
}
