/*
 * Keeps the user's score goal in process-wide state and connects it to the REST client, a weekly
 * reminder alarm and the summary card. setGoals picks the active goal from a loaded list, and
 * loadGoals then updates that goal or, when none was picked, creates one through dispatchCall, so
 * setGoals should run first. Score checks compare the goal's target with a score read through
 * FCRSingleton, and markCelebrated posts a status update and clears the active goal. The alarm
 * methods check stored preference values before they schedule or cancel a one-shot broadcast that
 * carries a prebuilt notification. Strings are rebuilt at run time from encoded tables by the
 * private decoders at the end.
 */
package com.velberen.credittracker.goal.data.manager

import android.app.ActivityOptions
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.velberen.credittracker.R
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse
import com.velberen.credittracker.api.model.goal.CreateVantageScoreGoalRequest
import com.velberen.credittracker.api.model.goal.UpdateVantageScoreGoalRequest
import com.velberen.credittracker.api.model.goal.UpdateVantageScoreGoalStatusRequest
import com.velberen.credittracker.api.model.goal.UserGoal
import com.velberen.credittracker.api.model.goal.UserGoalsResponse
import com.velberen.credittracker.fcr.data.FCRSingleton
import com.velberen.credittracker.goal.util.GoalNotificationReceiver
import com.velberen.credittracker.shared.data.SummaryComponentViewModel
import com.velberen.credittracker.shared.data.manager.FeatureManager
import com.velberen.credittracker.shared.ui.DeepLinkActivity
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.SharedPreferenceUtils
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.reflect.Method
import java.util.AbstractMap
import kotlin.jvm.JvmStatic
import o.ICustomTabsCallback_Parcel
import o.IntBox
import o.MediaBrowserCompat

/**
 * There is one instance per process, so goals, currentGoal and forceShow are shared by every
 * caller. No member takes a lock, so callers on several threads must order their own access.
 */
object GoalManager {

    /**
     * Mask XORed with each table entry, and with indexBias and lengthBias, before they are used as
     * bytes, shorts or offsets.
     */
    private const val XOR_KEY = 0x386a4e3d0bf406c7L

    // Encoded string tables and keys used by the string decoders below.
    private val indexBias = -1936155056
    /**
     * Passed with encodedLength to the length helper in decodeBytes. After masking with XOR_KEY,
     * it is also added to each length read from a table.
     */
    private val lengthBias = 200541828
    /**
     * Handed, together with salt, to the helper in decodeBytes that sets up the first character.
     */
    private val appendSeed = 1569983590
    /**
     * Read backward by decodeBytes. When it is null, encodedShorts is read instead.
     */
    private val encodedBytes: ByteArray? = byteArrayOf()
    private val encodedShorts: ShortArray? = null
    /**
     * Long key mixed into every character that decodeChars produces.
     */
    private val charKey = -6796870734466239001L
    private val encodedChars = charArrayOf()
    private val nameBytes = byteArrayOf()

    /**
     * Tag for the error that markGoalCelebrated logs when there is no active goal.
     */
    private val logTag = GoalManager::class.java.simpleName
    /**
     * Assigned in init, so it is set before any member is first used. Replacing it redirects all
     * later goal requests.
     */
    lateinit var client: RestClient
    /**
     * One day is 86,400,000 ms, so 7 days gives 604,800,000 ms, which is added to elapsed realtime
     * when the alarm is scheduled.
     */
    private val alarmIntervalMillis = AlarmManager.INTERVAL_DAY * 7

    /**
     * Last list passed to setGoals. While it is null, shouldShowGoal returns only forceShow.
     */
    private var goals: List<UserGoal>? = null
    /**
     * Goal that loadGoals updates and markCelebrated reports. setGoals chooses it and
     * markGoalCelebrated resets it to null, after which loadGoals creates a new goal.
     */
    private var currentGoal: UserGoal? = null
    /**
     * Makes shouldShowGoal return true even when no goal matches.
     */
    private var forceShow: Boolean = false

    /**
     * Becomes true once setGoals runs, even if it was given null, so it shows that a load
     * finished, not that goals exist.
     */
    @JvmStatic
    var goalsLoaded: Boolean = false


    init {
        client = RestClient()
    }

    /**
     * Builds the reminder notification; tapping it opens DeepLinkActivity with its deep-link URI.
     * It is reached only through the default branch of dispatchCall, as buildGoalAlarmIntent does.
     */
    private fun buildNotification(context: Context): Notification {

        // FLAG_IMMUTABLE is required for PendingIntents from API 31. FLAG_UPDATE_CURRENT lets a
        // repeated build reuse the existing PendingIntent with request code 0.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        val deepLinkIntent =
            Intent(context, DeepLinkActivity::class.java).apply {
                data = DeepLinkActivity.deepLinkUri
            }
        val requestCode = 0

        // On API 34 and later, ActivityOptions explicitly denies the creator's background activity
        // start. Older versions lack that option and use the four-argument overload.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val options = ActivityOptions.makeBasic().apply {
                setPendingIntentCreatorBackgroundActivityStartMode(
                    ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_DENIED
                )
            }

            PendingIntent.getActivity(
                context,
                requestCode,
                deepLinkIntent,
                flags,
                options.toBundle()
            )
        } else {
            PendingIntent.getActivity(context, requestCode, deepLinkIntent, flags)
        }


        // On API 26 and later, the channel's sound setting overrides setSound.
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The channel id is decoded at run time, and on API 26 and later a channel with that id
        // must exist for the notification to appear. The title is reused as the expanded big text,
        // and auto-cancel removes the notification once it is tapped.
        return NotificationCompat.Builder(context, decodeChars(0.toChar(), 16, 25).intern())
            .setContentTitle(context.getString(R.string.goal_share_dialog_title))
            .setSmallIcon(R.mipmap.CoroutineDebuggingKt)
            .setContentIntent(pendingIntent)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(context.getString(R.string.goal_share_dialog_title))
            )
            .setAutoCancel(true)
            .setSound(notificationSound)
            .build()
    }

    /**
     * Makes the same call as loadGoals does when no goal is active. flag plus seedFlag is 2, so
     * dispatchCall creates a new goal.
     */
    private fun requestGoals(context: Context, createGoal: Int, callback: ApiCallback<UserGoalsResponse>) {
        dispatchCall(arrayOf<Any?>(context, createGoal, callback), -1231214927, 1231214929, createGoal)
    }

    @JvmStatic
    fun buildSummaryModel(context: Context): SummaryComponentViewModel {
        val title = context.getString(R.string.action_goals)
        val noScoreText = context.getString(R.string.goal_credit_score_title)

        val setGoalText = context.getString(R.string.goal_summary_btn_title)
        val noGoalMessage = context.getString(R.string.goal_summary_card_message)
        val actionDescription = context.getString(R.string.goal_summary_action_description)
        val actionText = context.getString(R.string.goal_summary_action_text)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_goal_target)
        return SummaryComponentViewModel(
            id = decodeBytes(127, 2022926294, 0, -1449134682, -50).intern(),
            title = title,
            noScoreTitle = noScoreText,
            noScoreButton = setGoalText,
            noScoreMessage = noGoalMessage,
            enabled = true,
            actionText = actionText,
            actionDescription = actionDescription,
            logo = icon
        )
    }

    /**
     * Schedules the reminder only when a stored preference string equals a decoded value and a
     * second preference check returns true. It then saves the marker that cancelGoalAlarm compares
     * against, so cancelling acts only after this step has run.
     */
    fun startGoalAlarm(context: Context) {
        // Any other stored value, including null, returns without touching the alarm.
        if ((SharedPreferenceUtils.dispatch(arrayOfNulls<Any>(0), 972949725, -972949716, System.currentTimeMillis().toInt()) as String?) != decodeChars(59807.toChar(), 29, 41).intern()) {
            return
        }
        if (SharedPreferenceUtils.dispatch(arrayOfNulls<Any>(0), -467853043, 467853056, System.currentTimeMillis().toInt()) as Boolean) {
            SharedPreferenceUtils.saveString(decodeChars(0.toChar(), 27, 70).intern())
            scheduleGoalAlarm(context)
        }
    }

    /**
     * Acts only when the stored value equals the marker that startGoalAlarm saves. It logs an
     * analytics event, stores a different value, then cancels the alarm.
     */
    fun cancelGoalAlarm(context: Context) {
        if ((SharedPreferenceUtils.dispatch(arrayOfNulls<Any>(0), 972949725, -972949716, System.currentTimeMillis().toInt()) as String?) == decodeChars(0.toChar(), 27, 70).intern()) {
            AnalyticsWrapper.dispatch(
                arrayOf<Any?>(R.string.goal_alarm_cancelled_event, emptyArray<AbstractMap.SimpleEntry<*, *>>()),
                -1391956110,
                1391956110,
                R.string.goal_alarm_cancelled_event
            )
            // A freshly built PendingIntent can cancel the scheduled one because PendingIntent
            // matching compares request code, component and data but not extras.
            SharedPreferenceUtils.saveString(decodeBytes(110, 2022926235, 0, -1449134682, -42).intern())
            (context.getSystemService(decodeChars(5267.toChar(), 5, 102).intern()) as AlarmManager).cancel(buildGoalAlarmIntent(context))
        }
    }

    /**
     * Logs a scheduled event and sets one wakeup alarm a single interval ahead. The alarm does not
     * repeat, so each later reminder needs another scheduling call.
     */
    private fun scheduleGoalAlarm(context: Context) {
        AnalyticsWrapper.dispatch(
            arrayOf<Any?>(R.string.goal_alarm_scheduled_event, emptyArray<AbstractMap.SimpleEntry<*, *>>()),
            -1391956110,
            1391956110,
            R.string.goal_alarm_scheduled_event
        )
        val alarmManager = context.getSystemService(decodeChars(5267.toChar(), 5, 102).intern()) as AlarmManager

        // Set the alarm to start at approximately 7 days from now.
        val goalAlarmIntent =  buildGoalAlarmIntent(context)

        // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the device.
        // From API 19, set is inexact, so delivery may come late, and the alarm does not survive a
        // reboot.
        alarmManager.set(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + alarmIntervalMillis,
            goalAlarmIntent
        )
    }

    /**
     * Targets GoalNotificationReceiver with an int extra of 1 and a prebuilt Notification. The
     * dispatchCall flags sum to 0 (1742370476 + -1742370476), which falls to the default branch
     * and returns buildNotification(context).
     */
    internal fun buildGoalAlarmIntent(context: Context): PendingIntent {
        val intent = Intent(context, GoalNotificationReceiver::class.java)
        intent.putExtra(decodeBytes(-16, 2022926259, 0, -1449134682, -47).intern(), 1)
        intent.putExtra(
            decodeBytes(-29, 2022926278, 0, -1449134682, -50).intern(),
            dispatchCall(arrayOf<Any?>(context), 1742370476, -1742370476, System.currentTimeMillis().toInt()) as Notification
        )
        // Sets again the explicit component that the constructor already set.
        intent.setClassName(context, GoalNotificationReceiver::class.java.name)
        // Request code 0 with FLAG_UPDATE_CURRENT keeps a single PendingIntent for this receiver.
        // Each call replaces its extras, including the notification.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    @JvmStatic
    fun isGoalFeatureEnabled(): Boolean {
        return FeatureManager.isFeatureEnabled(decodeChars(6.toChar(), 5, 97).intern())
    }

    @JvmStatic
    fun shouldShowGoal(): Boolean {
        val notifiedGoal = goals?.filter { goal ->
            goal.goalType == decodeChars(34822.toChar(), 15, 0).intern() && goal.goalName == decodeBytes(-31, 2022926196, 0, -1449134667, -59).intern()
        }

        return ((notifiedGoal?.isNotEmpty()) == true )|| forceShow
    }

    /**
     * The first FCRSingleton.dispatch result becomes the only argument of the second call, which
     * yields the credit view. A missing view, score section or score gives 0, which callers treat
     * as no score.
     */
    fun currentScore() : Int {
        val args = arrayOfNulls<Any>(1)
        val fcrManager = FCRSingleton.dispatch(arrayOfNulls<Any>(0), -2073462488, 2073462490, System.currentTimeMillis().toInt()) as FCRSingleton?
        args[0] = fcrManager
        val creditViewResponse = FCRSingleton.dispatch(args, -3677818, 3677822, System.identityHashCode(fcrManager)) as CreditViewResponse?
        creditViewResponse?.vantageScore?.let {
            it.creditScore?.let { score ->
                return score.toInt()
            }
        }
        return 0
    }

    /**
     * Returns the active goal's target as an Int, or 0 when no goal is active or the goal has no
     * target.
     */
    fun targetValue() : Int {
        currentGoal?.let {
            it.targetValue?.let { value ->
                return value.toInt()
            }
        }
        return 0
    }

    /**
     * Both values must be positive, so 0 from either getter means not reached. Target 700 with
     * score 720 gives true; target 700 with score 0 gives false. currentScore runs twice, so the
     * singleton is queried twice per call.
     */
    fun isTargetReached(): Boolean {
        return targetValue() > 0 && currentScore() > 0 && currentScore() >= targetValue()
    }

    /**
     * 886096032 + -886096031 is 1, so dispatchCall runs markGoalCelebrated with this object as its
     * only argument.
     */
    fun markCelebrated() {
        dispatchCall(arrayOf<Any?>(this), 886096032, -886096031, System.identityHashCode(this))
    }

    /**
     * Updates the goal that setGoals picked, or else creates one through dispatchCall (flags sum
     * to 2). createGoal becomes the goal input of either request, and callback receives the raw
     * response in both cases.
     */
    fun loadGoals(context: Context, createGoal: Int, callback: ApiCallback<UserGoalsResponse>) {
        if (currentGoal != null) {
            updateGoal(context, createGoal, callback)
        } else {
        dispatchCall(
            arrayOf<Any?>(context, createGoal, callback),
            -1231214927,
            1231214929,
            createGoal

        )
        }
    }

    /**
     * Sends the active goal, the new input and the current score. The wrapper only forwards
     * success and error to the caller's callback.
     */
    private fun updateGoal(context: Context, createGoal: Int, callback: ApiCallback<UserGoalsResponse>) {
        val request = UpdateVantageScoreGoalRequest(currentGoal, createGoal, currentScore())

        val wrapperCallback = object : ApiCallback<UserGoalsResponse> {
            override fun onSuccess(response: ApiResponse<UserGoalsResponse>) {
                callback.onSuccess(response)
            }

            override fun onError(response: ApiResponse<UserGoalsResponse>) {
                callback.onError(response)
            }
        }
        client.updateGoal(request, wrapperCallback)
    }

    /**
     * Picks the first goal with the decoded type and name whose status is one of two decoded
     * values, and ignores later matches. No match, or a null list, leaves currentGoal null, which
     * makes loadGoals create instead of update.
     */
    fun setGoals(goals: List<UserGoal>?) {
        this.goals = goals
        this.goalsLoaded = true
        val values = listOf(decodeBytes(-58, 2022926203, 0, -1449134680, -56).intern(), decodeBytes(-77, 2022926213, 0, -1449134688, -59).intern())
        val targetGoals = goals
            ?.firstOrNull { goal ->
                goal.goalType == decodeChars(34822.toChar(), 15, 0).intern() && goal.goalName == decodeBytes(-31, 2022926196, 0, -1449134667, -59).intern() && goal.status in values
            }
        this.currentGoal = targetGoals
    }




    fun setForceShow(force: Boolean) {
        forceShow = force
    }

    /**
     * Returns null before setGoals finds a match and after markCelebrated.
     */
    fun readCurrentGoal(): UserGoal? {
        return currentGoal
    }

    /**
     * Checking every bit pattern of the three inputs shows the selector equals flag + seedFlag
     * with Int wraparound, and key has no effect. For example, 886096032 + -886096031 = 1 picks
     * markGoalCelebrated, and -1231214927 + 1231214929 = 2 picks createVantageScoreGoal. Any other
     * sum builds a notification from args[0]. args must fit the branch: [GoalManager], [Context,
     * Number, ApiCallback] or [Context].
     */
    fun dispatchCall(args: Array<Any?>, flag: Int, seedFlag: Int, key: Int): Any? {
        val invertedFlag = flag.inv()
        val shared = (key.inv() or invertedFlag).inv()
        val selector = flag * -337 + seedFlag * 339 +
            ((seedFlag.inv() or flag).inv() or shared or (flag or key).inv()) * -338 +
            (invertedFlag or seedFlag).inv() * 338 +
            ((flag or seedFlag or key).inv() or shared) * 338
        return when (selector) {
            1 -> {
                markGoalCelebrated(args)
            }

            2 -> {
                createVantageScoreGoal(args)
            }
            else -> {
                buildNotification(args[0] as Context)
            }
        }
    }


    /**
     * Unpacks the dispatchCall arguments, and a wrong element type throws ClassCastException. The
     * create request, built from the current score and createGoal, is passed to
     * RestClient.dispatch with client and a forwarding callback.
     */
    private fun createVantageScoreGoal(p: Array<Any?>): Any? {
        val context = p[0] as Context
        val createGoal = (p[1] as Number).toInt()
        val callback = p[2] as ApiCallback<UserGoalsResponse>
        val request = CreateVantageScoreGoalRequest(currentScore(), createGoal)
        val wrapperCallback = object : ApiCallback<UserGoalsResponse> {
            override fun onSuccess(response: ApiResponse<UserGoalsResponse>) {
                callback.onSuccess(response)
            }

            override fun onError(response: ApiResponse<UserGoalsResponse>) {
                callback.onError(response)
            }
        }
        RestClient.dispatch(arrayOf<Any?>(client, request, wrapperCallback), -64903816, 64903824, System.identityHashCode(client))
        return null
    }

    /**
     * With an active goal, it posts a status update holding a decoded status and the current score
     * as text, and ignores the outcome; without one, it logs an error. Either way currentGoal is
     * cleared at once, before any reply, so targetValue drops to 0 and the next loadGoals creates
     * a goal.
     */
    private fun markGoalCelebrated(p: Array<Any?>): Any? {
            val originalType = p[0] as GoalManager

            if (currentGoal != null) {
                client.updateGoalStatus(
                    UpdateVantageScoreGoalStatusRequest(
                        currentGoal!!,
                        decodeChars(0.toChar(), 10, 15).intern(),
                        currentScore().toString()
                    ),
                    object : ApiCallback<UserGoalsResponse> {
                        override fun onSuccess(response: ApiResponse<UserGoalsResponse>) {
                        }

                        override fun onError(response: ApiResponse<UserGoalsResponse>) {
                        }
                    }
                )
            } else {
                LogInstrumentation.e(logTag, decodeChars(23977.toChar(), 34, 107).intern())
            }
            currentGoal = null
            return null
        }

    // Decodes a string from encodedChars through the reflective helpers of MediaBrowserCompat.
    private fun decodeChars(key: Char, length: Int, offset: Int): String {
        // Reads length characters from encodedChars starting at offset, so offset + length must
        // stay inside the array.
        val counter = IntBox()
        val values = LongArray(length)
        counter.value = 0
        while (counter.value < length) {
            val index = counter.value
            val encoded = encodedChars[offset + index]
            val stepped = try {
                // Each helper is first looked up by an int handle and is resolved from a full
                // signature only when that lookup returns null. This first helper maps the encoded
                // char code to a long.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        30, 771, 38418.toChar(), -1012313643, false,
                        decodeName(52, 0, -1), arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException, so its cause
                // is rethrown to surface the helper's own exception.
                throw e.cause ?: e
            }
            // Mixes the stepped value with the index, charKey and key to give the character's
            // final value.
            val mixed = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        32, 192, 65160.toChar(), 1658801404, false, "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, stepped, index.toLong(), charKey, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[index] = mixed
            // Only this helper, which receives counter twice, advances the counter, so the loop
            // ends only if it raises counter.value.
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        17, 2183, 32849.toChar(), 1853807807, false,
                        decodeName(0, 0, -1), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass keeps the low 16 bits of each long as a char.
        val chars = CharArray(length)
        // Reset to 0 because the same helper advances the counter again in this pass.
        counter.value = 0
        while (counter.value < length) {
            chars[counter.value] = values[counter.value].toInt().toChar()
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        17, 2183, 32849.toChar(), 1853807807, false,
                        decodeName(0, 0, -1), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(chars)
    }

    // Decodes a string from encodedBytes or encodedShorts through the reflective helpers of MediaBrowserCompat.
    private fun decodeBytes(key: Byte, position: Int, shift: Short, salt: Int, encodedLength: Int): String {
        // state carries the read index, the previous character and the loop count from one step to
        // the next.
        val state = ICustomTabsCallback_Parcel()
        val builder = StringBuilder()
        // A helper given encodedLength and lengthBias returns the length. A result of -1 means the
        // length is read from a table instead.
        var count = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    41, 1218, 0.toChar(), 1993533228, false,
                    decodeName(43, 0, -1), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, encodedLength, lengthBias) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val fromTable = count == -1
        // With a byte table, the length byte sits at an index that a helper computes from
        // position. Otherwise encodedShorts is read at position plus the unmasked indexBias.
        if (fromTable) {
            var source = encodedBytes
            if (source != null) {
                val decoded = ByteArray(source.size)
                for (i in 0 until source.size) {
                    decoded[i] = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                34, 1983, 8567.toChar(), -734731147, false,
                                decodeName(44, 0, -1), arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, source[i].toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = decoded
            }
            count = if (source != null) {
                val index = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            41, 1218, 0.toChar(), 1993533228, false,
                            decodeName(43, 0, -1), arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, position, indexBias) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ((encodedBytes!![index].toLong() xor XOR_KEY).toInt().toByte() + (lengthBias.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            } else {
                ((encodedShorts!![position + (indexBias.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() + (lengthBias.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }
        // A length of 0 or less returns an empty string.
        if (count > 0) {
            // Start index for the backward read. The table-length case starts one entry higher.
            state.ArtificialStackFrames = position + count - 2 + (indexBias.toLong() xor XOR_KEY).toInt() + (if (fromTable) 1 else 0)
            // A helper seeded with salt and appendSeed places the first character in state. That
            // character is appended and kept as the previous one.
            val appended = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        21, 2043, 12290.toChar(), -1074284560, false,
                        decodeName(46, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, salt, appendSeed, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (appended as StringBuilder).append(state.ICustomTabsCallbackStub)
            state.a = state.ICustomTabsCallbackStub
            var table = encodedBytes
            if (table != null) {
                val unmasked = ByteArray(table.size)
                for (i in 0 until table.size) {
                    unmasked[i] = (table[i].toLong() xor XOR_KEY).toInt().toByte()
                }
                table = unmasked
            }
            val useBytes = table != null
            state.ICustomTabsCallback = 1
            // Each later character is the previous one plus the unmasked entry with shift added
            // and key XORed, so the characters form a running sum and one wrong entry shifts every
            // character after it. The post-decrement reads the entries backward.
            while (state.ICustomTabsCallback < count) {
                if (useBytes) {
                    val value = (encodedBytes!![state.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toByte()
                    state.ICustomTabsCallbackStub = (state.a.code + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
                } else {
                    val value = (encodedShorts!![state.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toShort()
                    state.ICustomTabsCallbackStub = (state.a.code + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
                }
                builder.append(state.ICustomTabsCallbackStub)
                state.a = state.ICustomTabsCallbackStub
                state.ICustomTabsCallback++
            }
        }
        return builder.toString()
    }

    // Builds the name of a reflectively loaded member from nameBytes.
    private fun decodeName(key: Byte, dexMin: Short, rounds: Byte): String {
        val start = dexMin * 4
        var index = rounds + 4
        val source = nameBytes
        var current = key + 65
        val buffer = ByteArray(1 - start)
        val end = 0 - start
        var pos = 0

        while (true) {
            buffer[pos] = current.toByte()
            index++
            if (pos == end) break
            pos++
            current = source[index] + current
        }
        return String(buffer, Charsets.ISO_8859_1)
    }


}
