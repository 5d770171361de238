/*
 * Runs a screen that switches push notifications on or off from a boolean intent extra, asks for
 * the runtime permission when it is missing, and reports the outcome to the caller through
 * setResult before finishing. onResume calls handleIntentExtras, which sends an enable or disable
 * action to the view model. setupObserver collects the view model's state and, for each emission,
 * first updates the progress dialog and then reacts to a one-shot event with a dialog, a
 * permission request or finishWithResult. Most steps pass through the companion's dispatch, which
 * picks a branch from its integer arguments. The companion init must run first, because
 * decryptString and decodeString read the cipherSeed and xorKey it sets.
 */
package com.velberen.credittracker.pushnotification.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cipher.CipherState
import cipher.MethodCache
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.util.AlertDialogUtil
import com.velberen.credittracker.pushnotification.viewmodel.PushNotificationViewModel
import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationAction
import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationEvent
import com.velberen.credittracker.pushnotification.viewmodel.component.PushNotificationViewState
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.ConsumableEvent
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder
import com.velberen.credittracker.shared.util.SharedPreferenceUtils
import com.velberen.credittracker.shared.util.Utils
import com.velberen.credittracker.shared.util.event.RetryOnNetworkErrorEvent
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

/**
 * Hilt injects this activity, and the base class Hilt_PushNotificationActivity supplies
 * progressDialog, screenTitle, message, isUpdateRequired and isAllowed, which are used or
 * overridden here.
 */
@AndroidEntryPoint
class PushNotificationActivity : Hilt_PushNotificationActivity() {

	/**
	 * Scoped to this activity, so the same view model and its state survive configuration changes.
	 */
	private val viewModel by viewModels<PushNotificationViewModel>()

	/**
	 * Registered in a property initializer because registerForActivityResult must be called before
	 * the activity reaches STARTED; the callback forwards the grant flag to logPermissionResult,
	 * which finishes the activity.
	 */
	private val permissionLauncher = registerForActivityResult(
		ActivityResultContracts.RequestPermission()
	) { isGranted ->
		PushNotificationActivity.logPermissionResult(this@PushNotificationActivity, isGranted)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// -1 is the ARGB int for opaque white and is used for both colors of the light status bar
		// style.
		enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(-1, -1))
		setContentView(R.layout.activity_push_notification)
		val titleString = getString(R.string.push_notification_title)
		// Each resource string in this class gets the same check: if it starts with a prefix built
		// by decryptString, everything after its first four characters goes through decodeString;
		// otherwise the resource text is used as it stands.
		screenTitle = if (titleString.startsWith(
				decryptString(
					currentApplicationContext().resources.getString(2132019364).substring(2, 3)
						.codePointAt(0) - 102,
					charArrayOf()
				).intern()
			)
		) {
			decodeString(titleString.substring(4)).intern()
		} else {
			titleString
		}
		val messageString = getString(R.string.push_notification_message)
		message = if (messageString.startsWith(
				decryptString(
					currentApplicationContext().applicationInfo.targetSdkVersion - 34,
					charArrayOf()
				).intern()
			)
		) {
			decodeString(messageString.substring(4)).intern()
		} else {
			messageString
		}
		// The observer starts here, but intent extras are only read in onResume, so no action
		// reaches the view model before the collector is running.
		setupObserver()
	}

	@Deprecated("Deprecated in Java")
	override fun onBackPressed() {
		// While the progress dialog is showing, back presses are swallowed and only a debug line
		// is logged, so a request in flight cannot be abandoned halfway.
		if (progressDialog.isShowing) {
			LogInstrumentation.d(
				logTag,
				decryptString(
					currentApplicationContext().resources.getString(2132021109).substring(0, 4).length - 3,
					charArrayOf()
				).intern()
			)
		} else {
			super.onBackPressed()
		}
	}

	/**
	 * EventBus delivers retry requests here; handleIntentExtras reads the same intent again, so
	 * the original enable or disable request is resent.
	 */
	@Subscribe
	fun onRetryNetworkError(retryOnNetworkErrorEvent: RetryOnNetworkErrorEvent) {
		handleIntentExtras()
	}

	private fun setupObserver() {
		lifecycleScope.launch {
			// renderLoading runs before handleEvent for each state, so the progress dialog is
			// shown or dismissed before any error dialog or finish that the event triggers.
			viewModel.state.collect { data ->
				renderLoading(data)
				handleEvent(data)
			}
		}
	}

	internal fun handleEvent(viewState: PushNotificationViewState) {
		// dispatch picks its branch from the first two ints: -1693586874 + 1693586875 = 1, the
		// event-handling branch.
		dispatch(
			arrayOf<Any?>(this, viewState),
			-1693586874,
			1693586875,
			currentApplicationContext().resources.getString(2132020781).substring(0, 5).codePointAt(2) + 2091515071
		)
	}

	internal fun renderLoading(viewState: PushNotificationViewState) {
		// 1220283598 + -1220283593 = 5, the branch that shows or dismisses the progress dialog.
		dispatch(
			arrayOf<Any?>(this, viewState),
			1220283598,
			-1220283593,
			currentApplicationContext().resources.getString(2132018193).substring(0, 4).length + 1327567419
		)
	}

	private fun onPushEnabled() {
		val permission = decryptString(
			currentApplicationContext().resources.getString(2132018403).substring(0, 5).length - 4,
			charArrayOf()
		).intern()
		// 0 is PackageManager.PERMISSION_GRANTED, so an existing grant finishes at once with
		// RESULT_OK.
		if (ContextCompat.checkSelfPermission(
				this@PushNotificationActivity,
				permission
			) == 0
		) {
			finishWithResult(true, true)
		} else if (SharedPreferenceUtils.getPermissionRequestCount() < 2) {
			// With a stored count of 0 or 1 the system prompt is shown again; from 2 on, the code
			// shows a rationale dialog when the platform allows one and otherwise finishes as
			// enabled.
			Utils.requestPermission(this@PushNotificationActivity, permissionLauncher)
		} else if (Utils.shouldShowPermissionRationale(
				this@PushNotificationActivity,
				this@PushNotificationActivity
			)
		) {
			showPermissionRationale()
		} else {
			finishWithResult(true, true)
		}
	}

	private fun onPushDisabled() {
		finishWithResult(true, false)
	}

	/**
	 * Shows a two-button dialog; the secondary text comes straight from the event, and only the
	 * primary button has a handler.
	 */
	private fun showServerError(
		serverErrorArrayLengthError: PushNotificationEvent.ServerErrorArrayLengthError
	) {
		val title = serverErrorArrayLengthError.title
		val message = serverErrorArrayLengthError.message
		val secondaryBtnTxt = serverErrorArrayLengthError.secondaryButtonText
		val primaryBtnTxtString = getString(serverErrorArrayLengthError.primaryButtonResId)
		// The packed position for child 0 of group 0 only feeds the sign test below, which yields
		// the key passed to decryptString.
		val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
		val primaryBtnTxt = if (primaryBtnTxtString.startsWith(
				decryptString(
					-(if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
					charArrayOf()
				).intern()
			)
		) {
			decodeString(primaryBtnTxtString.substring(4)).intern()
		} else {
			primaryBtnTxtString
		}
		// Confirming finishes with RESULT_CANCELED and the event's own finishOnDisable flag.
		showDialog(title, message, primaryBtnTxt, secondaryBtnTxt) {
			PushNotificationActivity.onServerErrorDismissed(
				this@PushNotificationActivity,
				serverErrorArrayLengthError
			)
		}
	}

	private fun showServiceUnavailable(
		serviceNotAvailableError: PushNotificationEvent.ServiceNotAvailableError
	) {
		val titleString = getString(serviceNotAvailableError.titleResId)
		val title =
			if (titleString.startsWith(
					decryptString(
						currentApplicationContext().resources.getString(2132017872).substring(0, 4).length - 3,
						charArrayOf()
					).intern()
				)
			) {
				decodeString(titleString.substring(4)).intern()
			} else {
				titleString
			}

		val messageString = getString(serviceNotAvailableError.messageResId)
		val message =
			if (messageString.startsWith(
					decryptString(
						currentApplicationContext().packageName.codePointAt(5) - 96,
						charArrayOf()
					).intern()
				)
			) {
				decodeString(messageString.substring(4)).intern()
			} else {
				messageString
			}
		// The primary button's resource id is not read from a property but comes back from
		// ServiceNotAvailableError.dispatch and is cast to Int.
		val primaryBtnTxtString = getString(
			PushNotificationEvent.ServiceNotAvailableError.dispatch(
				arrayOf<Any?>(serviceNotAvailableError),
				-735265250,
				735265250,
				System.identityHashCode(serviceNotAvailableError)
			) as Int
		)
		val primaryBtnTxt = if (primaryBtnTxtString.startsWith(
				decryptString(
					currentApplicationContext().packageName.codePointAt(13) - 100,
					charArrayOf()
				).intern()
			)
		) {
			decodeString(primaryBtnTxtString.substring(4)).intern()
		} else {
			primaryBtnTxtString
		}
		// Single-button dialog; no secondary text is passed, so the default null is used.
		showDialog(title, message, primaryBtnTxt) {
			PushNotificationActivity.onServiceUnavailableDismissed(
				this@PushNotificationActivity,
				serviceNotAvailableError
			)
		}
	}

	/**
	 * Builds all four texts from resources; the primary click finishes through
	 * onUnknownErrorDismissed.
	 */
	private fun showUnknownError(unknownError: PushNotificationEvent.UnknownError) {
		val titleString = getString(unknownError.titleResId)
		val title = if (titleString.startsWith(
				decryptString(
					currentApplicationContext().resources.getString(2132018468).substring(0, 4)
						.codePointAt(1) - 44,
					charArrayOf()
				).intern()
			)
		) {
			decodeString(titleString.substring(4)).intern()
		} else {
			titleString
		}
		val messageString = getString(unknownError.messageResId)
		val message = if (messageString.startsWith(
				decryptString(
					currentApplicationContext().packageName.length - 27,
					charArrayOf()
				).intern()
			)
		) {
			decodeString(messageString.substring(4)).intern()
		} else {
			messageString
		}
		val secondaryBtnTxtString = getString(unknownError.secondaryButtonResId)
		val secondaryBtnTxt = if (secondaryBtnTxtString.startsWith(
				decryptString(1 - View.resolveSize(0, 0), charArrayOf()).intern()
			)
		) {
			decodeString(secondaryBtnTxtString.substring(4)).intern()
		} else {
			secondaryBtnTxtString
		}
		val primaryBtnTxtString = getString(unknownError.primaryButtonResId)
		val primaryBtnTxt = if (primaryBtnTxtString.startsWith(
				decryptString(
					currentApplicationContext().applicationInfo.targetSdkVersion - 34,
					charArrayOf()
				).intern()
			)
		) {
			decodeString(primaryBtnTxtString.substring(4)).intern()
		} else {
			primaryBtnTxtString
		}
		showDialog(title, message, primaryBtnTxt, secondaryBtnTxt) {
			PushNotificationActivity.onUnknownErrorDismissed(this@PushNotificationActivity, unknownError)
		}
	}

	/**
	 * -79625781 + 79625787 = 6, the branch that builds the version update dialog.
	 */
	private fun showVersionUpdateDialog(
		serviceVersionUpdateRequiredError: PushNotificationEvent.ServiceVersionUpdateRequiredError
	) {
		dispatch(
			arrayOf<Any?>(this, serviceVersionUpdateRequiredError),
			-79625781,
			79625787,
			System.identityHashCode(this)
		)
	}

	/**
	 * Shared builder for every error dialog. The negative button gets no listener, and a null
	 * secondaryButtonText is passed through to the builder unchanged.
	 */
	private fun showDialog(
		title: String,
		message: String,
		primaryButtonText: String,
		secondaryButtonText: String? = null,
		onPrimaryClick: () -> Unit
	) {
		// The positive click goes through dispatch branch 7 (405490049 + -405490042 = 7), which
		// dismisses the dialog before running onPrimaryClick.
		CreditWiseDialogBuilder(this@PushNotificationActivity)
			.setTitleText(title)
			.setMessage(message)
			.setNegativeButtonText(secondaryButtonText, null)
			.setPositiveButton(primaryButtonText, DialogInterface.OnClickListener { dialog, _ ->
				dispatch(
					arrayOf<Any?>(onPrimaryClick, dialog),
					405490049,
					-405490042,
					System.currentTimeMillis().toInt()
				)
			})
			.create()
			.show()
	}

	private fun showProgress(message: String) {
		// An already visible dialog is dismissed first, so a new message starts from a freshly
		// shown dialog.
		if (progressDialog.isShowing) {
			progressDialog.dismiss()
		}
		progressDialog.show()
		// The dialog and the message text are passed to CustomProgressDialog.dispatch, which
		// selects its branch from the two ints that follow.
		val messageArgs = arrayOfNulls<Any>(2)
		val dialog: CustomProgressDialog = progressDialog
		messageArgs[0] = dialog
		messageArgs[1] = message
		CustomProgressDialog.dispatch(messageArgs, 1732135454, -1732135452, System.identityHashCode(dialog))
		// A second CustomProgressDialog.dispatch call receives the same dialog with
		// R.color.progress_dialog_color.
		val colorArgs = arrayOfNulls<Any>(2)
		colorArgs[0] = progressDialog
		val colorResId = R.color.progress_dialog_color
		colorArgs[1] = colorResId
		CustomProgressDialog.dispatch(colorArgs, -77807912, 77807917, colorResId)
	}

	/**
	 * 3 comes from -1867253856 + 1867253859; that branch calls super.onResume and then
	 * handleIntentExtras, so every resume sends the request again.
	 */
	override fun onResume() {
		dispatch(
			arrayOf<Any?>(this),
			-1867253856,
			1867253859,
			currentApplicationContext().resources.getString(2132019416).substring(0, 6).length - 440942842
		)
	}

	/**
	 * Lets companion code run the superclass onResume, which Android requires to be called and
	 * which dispatch cannot call directly on the activity.
	 */
	private fun callSuperOnResume() {
		super.onResume()
	}

	/**
	 * Missing extras give null and finish with RESULT_CANCELED; extras without the key fall back
	 * to true, so the request then enables notifications.
	 */
	private fun handleIntentExtras() {
		val shouldEnable = intent.extras?.getBoolean(
			decryptString(
				(ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1,
				charArrayOf()
			).intern(),
			true
		)
		shouldEnable?.let {
			if (it) {
				enablePushNotifications()
			} else {
				disablePushNotifications()
			}
		} ?: run {
			// Both flags are false here: the result is RESULT_CANCELED and the returned extra
			// holds false.
			finishWithResult(false, false)
		}
	}

	/**
	 * -1811241270 + 1811241272 = 2, the branch that sends EnablePushNotifications to the view
	 * model.
	 */
	private fun enablePushNotifications() {
		dispatch(
			arrayOf<Any?>(this),
			-1811241270,
			1811241272,
			currentApplicationContext().applicationInfo.targetSdkVersion + 1923394981
		)
	}

	private fun disablePushNotifications() {
		viewModel.handleAction(PushNotificationAction.DisablePushNotifications)
	}

	/**
	 * Records the rationale page view, then builds the dialog partly through the builder's
	 * dispatch and partly through direct builder calls.
	 */
	private fun showPermissionRationale() {
		AnalyticsWrapper.trackStringResource(R.string.push_permission_rationale_page)
		val messageArgs = arrayOfNulls<Any>(2)
		messageArgs[0] = CreditWiseDialogBuilder(this@PushNotificationActivity)
			.setTitle(R.string.push_notification_title)
		val messageResId = R.string.push_permission_rationale_message
		messageArgs[1] = messageResId
		val buttonArgs = arrayOfNulls<Any>(3)
		// The builder with its title and the message resource id goes to
		// CreditWiseDialogBuilder.dispatch, whose result is cast back to the builder so the chain
		// can go on.
		buttonArgs[0] = CreditWiseDialogBuilder.dispatch(messageArgs, 497319290, -497319286, messageResId)
			as CreditWiseDialogBuilder
		val positiveResId = R.string.push_permission_rationale_positive
		// Confirming opens the intent built in launchPackageIntent and then finishes as enabled,
		// whether or not the user grants anything there.
		val positiveListener = DialogInterface.OnClickListener { _, _ ->
			PushNotificationActivity.onRationaleConfirmed(this@PushNotificationActivity)
		}
		buttonArgs[1] = positiveResId
		buttonArgs[2] = positiveListener
		(CreditWiseDialogBuilder.dispatch(buttonArgs, 1700114502, -1700114499, positiveResId) as CreditWiseDialogBuilder)
			.setNegativeButton(R.string.push_permission_rationale_negative, DialogInterface.OnClickListener { dialog, _ ->
				PushNotificationActivity.onRationaleDismissed(this@PushNotificationActivity, dialog)
			})
			.create()
			.show()
	}

	/**
	 * Builds an intent whose action and extra key both come from decryptString, and puts this
	 * app's package name under that key.
	 */
	private fun launchPackageIntent() {
		val settingsIntent = Intent(decryptString(-TextUtils.indexOf("", '0'), charArrayOf()).intern())
		// NEW_TASK lets the started screen live outside this activity's task, which finishes right
		// after the intent is started.
		settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		settingsIntent.putExtra(
			decryptString(
				currentApplicationContext().packageName.codePointAt(27) - 113,
				charArrayOf()
			).intern(),
			packageName
		)
		startActivity(settingsIntent)
	}

	/**
	 * The first flag picks the result code and the second is returned as a boolean extra, so
	 * callers get both pieces of information.
	 */
	private fun finishWithResult(
		areNotificationsEnabled: Boolean,
		finishOnDisable: Boolean
	) {
		val data = Intent()
		data.putExtra(
			decryptString(
				currentApplicationContext().packageName.length - 27,
				charArrayOf()
			).intern(),
			finishOnDisable
		)
		// Example: logPermissionResult with a refusal calls finishWithResult(false, true), which
		// returns RESULT_CANCELED with true in the extra.
		setResult(if (areNotificationsEnabled) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
		finish()
	}

	/**
	 * -1418955589 + 1418955593 = 4, and branch 4 returns true, so this override always reports
	 * true.
	 */
	override fun isUpdateRequired(): Boolean =
		dispatch(arrayOf<Any?>(this), -1418955589, 1418955593, System.identityHashCode(this)) as Boolean

	/**
	 * Always returns false for this screen.
	 */
	override fun isAllowed() = false

	/**
	 * Holds the string helpers, the dispatch router and the callbacks that lambdas and dialog
	 * listeners call with the activity passed in.
	 */
	companion object {

		/**
		 * Only used as NAME_SEED and 5, which is 1 (binary 1011 and 0101).
		 */
		private const val NAME_SEED = 11
		/**
		 * Read by buildName after its first byte, which happens only when the requested length is
		 * greater than 1.
		 */
		private val nameTable = byteArrayOf()
		/**
		 * Starts at 0 and is set to -16 by the dispatch call in init; decodeString xors every byte
		 * with it.
		 */
		private var xorKey: Byte = 0
		/**
		 * Set once in initCipherSeed and read by every decryptString call, both directly and as
		 * the third argument of the resolved method.
		 */
		private var cipherSeed = 0L
		/**
		 * Set in init after cipherSeed and xorKey, and used as the tag for the back-press log
		 * line.
		 */
		private val logTag: String

		/**
		 * Order matters here: decryptString reads cipherSeed, so initCipherSeed must run before
		 * logTag is built.
		 */
		init {
			initCipherSeed()
			// Case 0 sets the key used by decodeString
			dispatch(arrayOfNulls(0), 1737386317, -1737386317, System.currentTimeMillis().toInt())
			logTag = decryptString((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1, charArrayOf()).intern()
		}

		private fun initCipherSeed() {
			cipherSeed = 3307875201999393121L
		}

		/**
		 * Reaches the running Application through the static ActivityThread.currentApplication
		 * method by reflection, so companion code can read resources, the package name and
		 * application info without an activity.
		 */
		private fun currentApplicationContext(): Context =
			(Class.forName("android.app.ActivityThread").getMethod("currentApplication")
				.invoke(null) as Context).applicationContext

		/**
		 * Logs a grant or refusal analytics event, then finishes with the grant flag as the result
		 * code and true as the second flag.
		 */
		internal fun logPermissionResult(activity: PushNotificationActivity, isGranted: Boolean) {
			if (!isGranted) {
				AnalyticsWrapper.trackEventResource(R.string.analytics_permission_denied)
			} else {
				AnalyticsWrapper.trackEventResource(R.string.analytics_permission_granted)
			}
			activity.finishWithResult(isGranted, true)
		}

		/**
		 * The settings intent is started before finishing, so it opens while this activity closes.
		 */
		internal fun onRationaleConfirmed(activity: PushNotificationActivity) {
			AnalyticsWrapper.trackEventResource(R.string.push_permission_rationale_positive_clicked)
			activity.launchPackageIntent()
			activity.finishWithResult(true, true)
		}

		/**
		 * Both branches finish with (true, true); the dialog is only dismissed when the listener
		 * received one.
		 */
		internal fun onRationaleDismissed(
			activity: PushNotificationActivity,
			dialog: DialogInterface?
		) {
			AnalyticsWrapper.trackEventResource(R.string.push_permission_rationale_negative_clicked)
			if (dialog == null) {
				activity.finishWithResult(true, true)
			} else {
				dialog.dismiss()
				activity.finishWithResult(true, true)
			}
		}

		/**
		 * Ends with RESULT_CANCELED and passes the error's finishOnDisable value back to the
		 * caller.
		 */
		internal fun onServerErrorDismissed(
			activity: PushNotificationActivity,
			event: PushNotificationEvent.ServerErrorArrayLengthError
		) {
			activity.finishWithResult(false, event.finishOnDisable)
		}

		internal fun onServiceUnavailableDismissed(
			activity: PushNotificationActivity,
			serviceNotAvailableError: PushNotificationEvent.ServiceNotAvailableError
		) {
			activity.finishWithResult(false, serviceNotAvailableError.finishOnDisable)
		}

		/**
		 * The second flag comes from UnknownError.dispatch and is cast to Boolean.
		 */
		internal fun onUnknownErrorDismissed(
			activity: PushNotificationActivity,
			unknownError: PushNotificationEvent.UnknownError
		) {
			activity.finishWithResult(
				false,
				PushNotificationEvent.UnknownError.dispatch(
					arrayOf<Any?>(unknownError),
					-1484327085,
					1484327085,
					System.identityHashCode(unknownError)
				) as Boolean
			)
		}

		/**
		 * Branch 7 of dispatch lands here with the callback and the clicked dialog.
		 */
		internal fun onDialogConfirmed(
			confirmCallBack: () -> Unit,
			dialog: DialogInterface?
		) {
			// The dialog is dismissed before the callback runs, because the callbacks finish the
			// activity.
			dialog?.dismiss()
			confirmCallBack()
		}

		/**
		 * Starts an intent whose action and data URI both come from decryptString, then finishes
		 * with RESULT_CANCELED.
		 */
		internal fun onUpdateClicked(
			activity: PushNotificationActivity,
			serviceVersionUpdateRequiredError: PushNotificationEvent.ServiceVersionUpdateRequiredError
		) {
			val uptimeMillis = SystemClock.uptimeMillis()
			val action = decryptString(
				if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1,
				charArrayOf()
			).intern()
			val uri = Uri.parse(decryptString(Color.alpha(0) + 1, charArrayOf()).intern())
			activity.startActivity(Intent(action, uri))
			// The second flag comes from ServiceVersionUpdateRequiredError.dispatch and is cast to
			// Boolean.
			activity.finishWithResult(
				false,
				PushNotificationEvent.ServiceVersionUpdateRequiredError.dispatch(
					arrayOf<Any?>(serviceVersionUpdateRequiredError),
					-997917761,
					997917761,
					System.identityHashCode(serviceVersionUpdateRequiredError)
				) as Boolean
			)
		}

		// Reverses the Base64-decoded bytes and xors each with xorKey
		private fun decodeString(input: String): String {
			// Base64.decode throws IllegalArgumentException on malformed input, and that exception
			// propagates to the caller. Example with three bytes a, b, c: the output is c^xorKey,
			// b^xorKey, a^xorKey.
			val encodedString = Base64.decode(input, Base64.DEFAULT)
			val decodedChars = ByteArray(encodedString.size)

			for (i in encodedString.indices) {
				decodedChars[i] =
					(encodedString[encodedString.size - i - 1].toInt() xor xorKey.toInt()).toByte()
			}
			return String(decodedChars, StandardCharsets.UTF_8)
		}

		/**
		 * Builds an array with CipherState.prepare, rewrites each character from index 4 on
		 * through a method resolved by MethodCache, and returns everything after the first four
		 * characters.
		 */
		private fun decryptString(key: Int, chars: CharArray): String {
			val state = CipherState()
			// The seed passed to prepare is cipherSeed xored with a fixed constant, while the
			// per-character method gets cipherSeed unchanged.
			val decoded = CipherState.prepare(cipherSeed xor 0x2d7ad3d184ac39ceL, chars, key)
			// The first four characters are never rewritten; they only serve as the mixing values
			// read through index % 4.
			state.index = 4
			// Inside the loop, state.index is only read, so the second reflective call, which
			// receives state, is the only step that can move it toward decoded.size.
			while (state.index < decoded.size) {
				state.offset = state.index - 4
				val position = state.index
				// Example: at index 6 the character is xored with the one at index 2, and offset
				// is 2.
				val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
				val offset = state.offset.toLong()
				val seed = cipherSeed
				val charValue = try {
					// The cache is checked first; only on a miss does resolve run with the
					// computed arguments and buildName's result.
					var method: Any? = MethodCache.lookup(533475008)
					if (method == null) {
						method = MethodCache.resolve(
							22 - (ViewConfiguration.getEdgeSlop() shr 16),
							TextUtils.getTrimmedLength("").toChar(),
							(ViewConfiguration.getTapTimeout() shr 16) + 1952,
							-1974906827,
							false,
							buildName(0, 0, 0),
							arrayOf<Class<*>>(
								Long::class.javaPrimitiveType!!,
								Long::class.javaPrimitiveType!!,
								Long::class.javaPrimitiveType!!
							)
						)
					}
					(method as Method).invoke(null, mixed, offset, seed) as Char
				} catch (e: Throwable) {
					// Reflection wraps exceptions thrown by the invoked method in
					// InvocationTargetException, so its cause is rethrown to let callers see the
					// original exception.
					val cause = e.cause
					if (cause != null) {
						throw cause
					}
					throw e
				}
				// The new character replaces the old one in place, so the next index % 4 reads
				// still see the original first four characters.
				decoded[position] = charValue
				try {
					var method: Any? = MethodCache.lookup(1815059025)
					if (method == null) {
						val maxVolume = AudioTrack.getMaxVolume()
						val first = (NAME_SEED and 5).toByte()
						val second = (first - 1).toByte()
						method = MethodCache.resolve(
							29 - (KeyEvent.getMaxKeyCode() shr 16),
							((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
							1528 - TextUtils.lastIndexOf("", '0', 0, 0),
							-106240860,
							false,
							buildName(first.toInt(), second.toInt(), second.toInt()),
							arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, state, state)
				} catch (e: Throwable) {
					val cause = e.cause
					if (cause != null) {
						throw cause
					}
					throw e
				}
			}
			// Example: a prepared array of 10 characters returns the 6 characters from index 4 on.
			return String(decoded, 4, decoded.size - 4)
		}

		/**
		 * Builds a string one byte per character, starting from 106 - 2 * first with length 4 *
		 * third + 1, and adds table steps after the first byte.
		 */
		private fun buildName(first: Int, second: Int, third: Int): String {
			var value = 106 - first * 2
			// With third 0 the length is 1, so the loop writes one byte and returns before the
			// table is read. For example, (0, 0, 0) gives the single value 106, and (1, 0, 0)
			// gives 104.
			val length = third * 4 + 1
			var position = 3 - second * 4
			val table: ByteArray? = nameTable
			val result = ByteArray(length)
			var index = 0
			// When there is no table, the start value becomes position + length instead.
			if (table == null) {
				value = position + length
			}
			// Ends only through the return when next reaches length.
			while (true) {
				position++
				val next = index + 1
				result[index] = value.toByte()
				if (next == length) {
					// Each byte becomes one char with a zero high byte
					return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
				}
				// position was incremented first, so the first step is read at index 4 - 4 *
				// second.
				val step = table!![position]
				index = next
				value += step
			}
		}

		/**
		 * Routes by the integer sum described in the comment below; the calls in this class use
		 * sums 1 to 7 and 0, and any sum without a branch sets xorKey.
		 */
		fun dispatch(xParam: Array<Any?>, sParam: Int, leParam: Int, obfuscatedIdParam: Int): Any? {
			val notLe = leParam.inv()
			val notId = obfuscatedIdParam.inv()
			val notS = sParam.inv()
			val neither = (sParam or leParam).inv()

			// Mixed boolean-arithmetic form of sParam + leParam
			when (sParam * 371 + leParam * 371 +
				((notLe or notId).inv() or (notS or obfuscatedIdParam).inv()) * -370 +
				((obfuscatedIdParam or notLe).inv() or (notId or notS).inv() or neither) * -370 +
				neither * 370) {

				// Event branch: the state's consumable event is unwrapped, and if nothing comes
				// back the method returns null with no action.
				1 -> {
					val x0 = xParam[0] as PushNotificationActivity
					val x1 = xParam[1] as PushNotificationViewState
					val consumable = x1.event
					val content = ConsumableEvent.dispatch(
						arrayOf<Any?>(consumable),
						2036742771,
						-2036742770,
						System.identityHashCode(consumable)
					) ?: return null
					// Each subtype maps to one action; timeout and network errors share the app's
					// default dialog, and any other subtype throws NoWhenBranchMatchedException.
					when (val event = content as PushNotificationEvent) {
						is PushNotificationEvent.PushNotificationDisabledSuccess -> x0.onPushDisabled()
						is PushNotificationEvent.PushNotificationEnabledSuccess -> x0.onPushEnabled()
						is PushNotificationEvent.ServerErrorArrayLengthError -> x0.showServerError(event)
						is PushNotificationEvent.ServiceNotAvailableError -> x0.showServiceUnavailable(event)
						is PushNotificationEvent.ServiceVersionUpdateRequiredError -> x0.showVersionUpdateDialog(event)
						is PushNotificationEvent.TimeoutError, is PushNotificationEvent.NetworkError -> AlertDialogUtil.showDefaultDialog(
							x0
						)
						is PushNotificationEvent.UnknownError -> x0.showUnknownError(event)
						else -> throw NoWhenBranchMatchedException()
					}
				}

				// Only sends the action; the result comes back as a later state emission.
				2 -> {
					val x0 = xParam[0] as PushNotificationActivity
					x0.viewModel.handleAction(PushNotificationAction.EnablePushNotifications)
				}

				// The superclass resume runs first, so the activity is fully resumed before a
				// request or finish starts.
				3 -> {
					val x0 = xParam[0] as PushNotificationActivity
					x0.callSuperOnResume()
					x0.handleIntentExtras()
				}

				// Returns a boxed true, which isUpdateRequired casts to Boolean.
				4 -> return true

				// Loading branch: the dialog is shown only while loading with a real message id,
				// and every other case dismisses it.
				5 -> {
					val x0 = xParam[0] as PushNotificationActivity
					val x1 = xParam[1] as PushNotificationViewState
					if (x1.loading.isLoading) {
						// A message id of -1 dismisses the dialog even though loading is true.
						if (x1.loading.messageResId == -1) {
							x0.progressDialog.dismiss()
						} else {
							val messageString = x0.getString(x1.loading.messageResId)
							val message = if (messageString.startsWith(
									decryptString(
										currentApplicationContext().resources.getString(2132020968).substring(0, 4)
											.codePointAt(0) - 34,
										charArrayOf()
									).intern()
								)
							) {
								decodeString(messageString.substring(4)).intern()
							} else {
								messageString
							}
							x0.showProgress(message)
						}
					} else {
						x0.progressDialog.dismiss()
					}
				}

				// Version update branch: resolves three texts the same way as the other dialogs
				// and shows a single-button dialog.
				6 -> {
					val x0 = xParam[0] as PushNotificationActivity
					val x1 =
						xParam[1] as PushNotificationEvent.ServiceVersionUpdateRequiredError
					val titleString = x0.getString(x1.titleResId)
					val maxVolume = AudioTrack.getMaxVolume()
					val title = if (titleString.startsWith(
							decryptString(
								if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1,
								charArrayOf()
							).intern()
						)
					) {
						decodeString(titleString.substring(4)).intern()
					} else {
						titleString
					}
					val messageString = x0.getString(x1.messageResId)
					val message = if (messageString.startsWith(
							decryptString(49 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern()
						)
					) {
						decodeString(messageString.substring(4)).intern()
					} else {
						messageString
					}
					val primaryBtnTxtString = x0.getString(x1.primaryButtonResId)
					val primaryBtnTxt = if (primaryBtnTxtString.startsWith(
							decryptString(
								currentApplicationContext().resources.getString(2132017702).substring(0, 6)
									.codePointAt(3) - 46,
								charArrayOf()
							).intern()
						)
					) {
						decodeString(primaryBtnTxtString.substring(4)).intern()
					} else {
						primaryBtnTxtString
					}
					// The click handler keeps x0 and x1, so onUpdateClicked gets this activity and
					// this event.
					x0.showDialog(title, message, primaryBtnTxt) {
						PushNotificationActivity.onUpdateClicked(x0, x1)
					}
				}
				// Positive-button branch from showDialog: the callback and the clicked dialog go
				// to onDialogConfirmed.
				7 -> {
					@Suppress("UNCHECKED_CAST")
					val x1 = xParam[0] as () -> Unit
					val x2 = xParam[1] as DialogInterface?
					PushNotificationActivity.onDialogConfirmed(x1, x2)
				}
				else -> {
					// Reached from init with 1737386317 + -1737386317 = 0.
					xorKey = -16
				}
			}
			// Every branch except 4 and an unwrapped null event ends here and returns null.
			return null
		}
	}
}
