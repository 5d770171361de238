/*
 * Runs a small score simulator screen. onCreate inflates the view binding, sets up the toolbar
 * with an up button and reads a key factor from the launching intent under a key that decodeString
 * computes at runtime. For NEW_ACCOUNTS it sets the heading and toolbar text and places a
 * MiniSimNewAccounts fragment in the simulator view's container; for any other value it logs a
 * second extra. The simulator view then calls back for reset, simulate and dialogs, and those
 * callbacks find the current BaseMiniSimFragment by the same container id. The companion's init
 * block sets the keys that decodeString reads before it makes any decodeString call.
 */
package com.velberen.credittracker.improve.simulator.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.util.AlertDialogUtil
import com.velberen.credittracker.api.model.summary.KeyFactorType
import com.velberen.credittracker.databinding.ActivityMiniSimBinding
import com.velberen.credittracker.improve.simulator.ui.view.SimulatorView
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import decoder.CipherState
import decoder.MethodCache
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import kotlin.experimental.xor

/**
 * Hilt injects into this activity through the Hilt_MiniSimActivity base class it extends.
 */
@AndroidEntryPoint
class MiniSimActivity : Hilt_MiniSimActivity(), SimulatorView.SimulatedScoreListener {

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMiniSimBinding
    /**
     * Lazy, so its first access must come after binding is set; every use here is in onCreate
     * after inflation or in callbacks registered at the end of onCreate.
     */
    private val simulatorViewLazy: SimulatorView by lazy { binding.simulatorView.rootView }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setSupportActionBar runs before supportActionBar is read, so the non-null assertion
        // holds.
        binding = ActivityMiniSimBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            setSupportActionBar(it.toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // The extra's key is a decoded string whose length comes from characters of a resource
        // string; the application context is obtained by reflection on ActivityThread.
        val keyFactorType = intent.getSerializableExtra(
            decodeString(
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132020843)
                    .substring(37, 39).codePointAt(0) - 110,
                charArrayOf(),
            ).intern(),
        )
        // A null or any other factor takes the else branch.
        if (keyFactorType == KeyFactorType.NEW_ACCOUNTS) {
            var title = getString(R.string.tradeline_error_message_1)
            // Encrypted resource strings carry a four character marker prefix
            if (title.startsWith(
                    decodeString(
                        (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null) as Context).applicationContext.resources.getString(2132017512)
                            .substring(0, 4).length - 3,
                        charArrayOf(),
                    ).intern(),
                )
            ) {
                // Only the text after the four marker characters is passed to
                // decodeResourceString.
                title = decodeResourceString(title.substring(4)).intern()
            }
            binding.textView.text = title
            // replace leaves one fragment in the container that the reset and simulate callbacks
            // look up.
            supportFragmentManager
                .beginTransaction()
                .replace(
                    simulatorViewLazy.fragmentContainerId,
                    MiniSimNewAccounts.newInstance(),
                ).commit()
            // Same resource as the heading, checked against a separately computed prefix and
            // decoded the same way.
            var toolbarTitle = getString(R.string.tradeline_error_message_1)
            if (toolbarTitle.startsWith(
                    decodeString(
                        (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null) as Context).applicationContext.resources.getString(2132019612)
                            .substring(0, 4).codePointAt(3) - 46,
                        charArrayOf(),
                    ).intern(),
                )
            ) {
                toolbarTitle = decodeResourceString(toolbarTitle.substring(4)).intern()
            }
            binding.toolbar.title = toolbarTitle
        } else {
            // The listener is still registered on this path even though no fragment is added.
            val serializableExtra = intent.getSerializableExtra(
                decodeString(-TextUtils.lastIndexOf("", '0'), charArrayOf()).intern(),
            )
            LogInstrumentation.e(
                TAG,
                decodeString(1 - View.MeasureSpec.getMode(0), charArrayOf()).intern() + serializableExtra,
            )
        }
        // Registered last, so simulator callbacks reach the activity only after the fragment
        // transaction has been committed.
        simulatorViewLazy.setSimulatedScoreListener(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen returns to the foreground, so this screen event can be
        // recorded more than once.
        AnalyticsWrapper.trackStringResource(R.string.analytics_mini_sim_screen)
    }

    /**
     * With no fragment in the container, the reset event is still recorded and the method returns
     * early; otherwise the fragment's onSimulationReady runs before the event is recorded.
     */
    override fun onResetButtonClicked() {
        val fragment = supportFragmentManager
            .findFragmentById(simulatorViewLazy.fragmentContainerId) as BaseMiniSimFragment? ?: run {
            AnalyticsWrapper.trackEventResource(R.string.analytics_mini_sim_reset)
            return
        }

        fragment.onSimulationReady()
        AnalyticsWrapper.trackEventResource(R.string.analytics_mini_sim_reset)
    }

    /**
     * The positive button has no listener, so tapping it only dismisses the dialog.
     */
    override fun showInfoDialog(title: String?, alert: String?, button: String?) {
        CreditWiseDialogBuilder(this)
            .setTitle(title)
            .setMessage(alert)
            .setPositiveButton(button, null)
            .create()
            .show()
    }

    override fun showGenericError() {
        AlertDialogUtil.showDefaultDialog(this)
    }

    override fun onSimulateButtonClicked() {
        val fragment = supportFragmentManager
                .findFragmentById(simulatorViewLazy.fragmentContainerId) as BaseMiniSimFragment?

        AnalyticsWrapper.trackEventResource(R.string.analytics_mini_sim_simulate)

        // Null when the container is empty; it is passed on to showLoader unchanged.
        val simulatedScores = fragment?.simulatedRequest

        // The loader text length is derived from the app's targetSdkVersion minus 34.
        simulatorViewLazy.showLoader(
            decodeString(
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 34,
                charArrayOf(),
            ).intern(),
            simulatedScores,
            true,
        )
    }

    /**
     * super runs before the back event is recorded.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AnalyticsWrapper.trackEventResource(R.string.analytics_mini_sim_back)
    }

    override fun isUpdateRequired(): Boolean = true

    companion object {
        private val methodNameData = byteArrayOf()

        private const val SEED = 146

        private var cipherKey: Long = 0L

        private var xorKey: Byte = 0

        private val TAG: String

        /**
         * initCipherKey must run before any decodeString call, because decodeString reads
         * cipherKey.
         */
        init {
            initCipherKey()
            initXorKey()
            Gravity.getAbsoluteGravity(0, 0)
            decodeString(1 - TextUtils.getOffsetBefore("", 0), charArrayOf()).intern()
            // TAG is final and is used by the log call in onCreate.
            TAG = decodeString(1 - View.getDefaultSize(0, 0), charArrayOf()).intern()
        }

        private fun initCipherKey() {
            cipherKey = -410289518062037033L
        }

        private fun initXorKey() {
            xorKey = -16
        }

        // Decodes an encrypted string constant; the first four chars of the buffer are skipped.
        private fun decodeString(length: Int, data: CharArray): String {
            val state = CipherState()
            // prepare gets the key XOR-ed with a constant, the data and the length, and returns
            // the working buffer.
            val chars = CipherState.prepare(cipherKey xor 0x2d7ad3d184ac39ceL, data, length)
            // Starting at 4 keeps the first four characters, which act as the rolling mix key
            // through chars[index % 4]; for example, index 5 mixes with chars[1].
            state.index = 4
            while (state.index < chars.size) {
                state.position = state.index - 4
                val index = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = cipherKey
                try {
                    // A cache miss loads the method by reflection, and a hit skips the load.
                    var method = MethodCache.get(533475008)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodCache.load(
                            22 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            1951 - TextUtils.indexOf("", '0'),
                            -1974906827,
                            false,
                            methodName(zero.toShort(), zero.toShort(), zero + 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java),
                        )
                    }
                    // The decoded character is written back in place, so later steps see it.
                    chars[index] = (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause surfaces the invoked method's own exception rather than
                    // the reflection wrapper.
                    throw e.cause ?: e
                }
                try {
                    var method = MethodCache.get(1815059025)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodCache.load(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 29,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            1529 - View.combineMeasuredStates(0, 0),
                            -106240860,
                            false,
                            methodName(zero.toShort(), zero.toShort(), zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key characters, so the result has chars.size - 4 characters.
            return String(chars, 4, chars.size - 4)
        }

        // Resource strings with the marker prefix hold reversed, XOR-ed Base64 data.
        private fun decodeResourceString(value: String): String {
            // Flag 0 is Base64.DEFAULT.
            val decoded =
                when (0) {
                    else -> Base64.decode(value, 0)
                }

            val bytes = ByteArray(decoded.count())

            // Bytes are reversed while being XOR-ed; with three decoded bytes, bytes[0] is
            // decoded[2] xor xorKey.
            for (i in decoded.indices) {
                val bIndex = decoded.count() - i - 1
                bytes[i] =
                        decoded[bIndex]
                                .xor(xorKey)
            }
            return String(bytes, StandardCharsets.UTF_8)
        }

        // Rebuilds the name of a reflectively loaded method from methodNameData.
        private fun methodName(count: Short, start: Short, seed: Int): String {
            // seed 0 gives a starting value of 104 and seed 1 gives 106.
            var value = seed * 2 + 104
            var dataIndex = 3 - start * 2
            // Both callers pass count 0, so lastIndex is 0 and out holds one byte.
            val lastIndex = count * 3
            val data = methodNameData
            val out = ByteArray(lastIndex + 1)
            var outIndex: Int
            if (data == null) {
                value += -lastIndex
                outIndex = 0
            } else {
                outIndex = 0
            }
            while (true) {
                out[outIndex] = value.toByte()
                val next = outIndex + 1
                if (outIndex == lastIndex) {
                    // This String constructor uses 0 as the high byte, so each output char is its
                    // byte's value in the range 0 to 255.
                    return java.lang.String(out, 0).toString()
                }
                dataIndex++
                value += -data[dataIndex]
                outIndex = next
            }
        }
    }
}
