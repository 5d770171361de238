/*
 * Shows one credit alert picked by an id string extra from the launching intent. restoreState
 * inflates the layout, fetches the credit view response through FCRSingleton, and populateAlert
 * builds details from the response's Alert or, failing that, from the summary's alert, after which
 * showDetails tracks the screen name and records the builder position. refresh runs the parent
 * refresh and, when the alert is not read yet, sends a feature-state update through
 * AccountFeaturesRepository with an AccountFeaturesHandler that calls markRead back; onPause
 * unbinds that update. The static dispatch chooses between the mark-read and educational-content
 * paths, and all intent keys and log messages come from decodeString.
 */
package com.velberen.credittracker.alert.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.ui.platform.ComposeView;

import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState;
import com.velberen.credittracker.api.model.accountfeatures.FeatureStateMarker;
import com.velberen.credittracker.api.model.creditsummary.Alert;
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse;
import com.velberen.credittracker.api.model.creditsummary.ExperianAlert;
import com.velberen.credittracker.api.model.creditsummary.ExperianSummary;
import com.velberen.credittracker.coreapp.ui.BaseActivity;
import com.velberen.credittracker.databinding.ActivityAlertDetailsBinding;
import com.velberen.credittracker.fcr.data.FCRSingleton;
import com.velberen.credittracker.shared.data.Unbinder;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.ui.EducationalContentActivity;
import com.velberen.credittracker.shared.ui.view.ContentRater;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import runtime.DecodeCursor;
import runtime.MethodCache;

/**
 * Hilt_AlertDetailsActivity is the generated base; restoreState, refresh, isUpdateRequired and
 * onPause override hooks of the parent chain.
 */
public class AlertDetailsActivity extends Hilt_AlertDetailsActivity {

	/**
	 * The table, key and two flags are set by initDecodeTable in the static initializer and read
	 * by every decodeString call.
	 */
	private static int decodeKey;
	private static char[] decodeTable;
	private static boolean useByteInput;
	private static boolean useCharInput;
	private static final byte[] methodNameBytes = {};
	private static final int methodNameSeed;
	/**
	 * Counters kept modulo 128; their parity only picks between branches and they are not used in
	 * any result apart from isUpdateRequired.
	 */
	private static int decodeStateA;
	private static int decodeStateB;
	private static int stateA;
	private static int stateB;

	/**
	 * These view fields are filled from the inflated binding in restoreState and are null before
	 * it runs.
	 */
	TextView titleView;

	ImageView imageView;

	LinearLayout contentFrame;

	LinearLayout rootLayout;

	TextView summaryView;

	LinearLayout container;

	ContentRater rater;

	/**
	 * populateAlert sets at most one of these: the response's Alert when it has one for the id,
	 * otherwise the summary's alert. markRead and isRead act on whichever is non-null.
	 */
	private Alert transunionAlert;
	private ExperianAlert experianAlert;

	/**
	 * Built once in the static initializer and handed to AccountFeaturesHandler through getLogTag
	 * for its debug logs.
	 */
	private static final String logTag;

	/**
	 * The builder position recorded by showDetails; openEducationalContent sends it as an intent
	 * extra, and it stays 0 if showDetails never ran.
	 */
	private int builderType;

	/**
	 * Handle of the update started by requestMarkRead; it stays null when the alert was already
	 * read, and onPause checks for that.
	 */
	private Unbinder unbinder;

	static {
		methodNameSeed = 211;
		decodeStateA = 0;
		decodeStateB = 1;
		stateA = 0;
		stateB = 1;
		// initDecodeTable must run before the decodeString call below, because decodeString reads
		// the table, key and flags it sets.
		initDecodeTable();
		// getCapsMode with zero requested modes returns 0, so the offset here is 127.
		int offset = 127 - TextUtils.getCapsMode("", 0, 0);
		byte[] input = {};
		Object[] result = new Object[1];
		decodeString(null, offset, input, null, result);
		logTag = ((String) result[0]).intern();
		CdmaCellLocation.convertQuartSecToDecDegrees(0);
		CdmaCellLocation.convertQuartSecToDecDegrees(0);
		ViewConfiguration.getScrollBarFadeDuration();
		int next = stateA + 61;
		stateB = next % 128;
		int parity = next % 2;
	}

	// Routes to one of the static helpers depending on the combined keys.
	public static Object dispatch(Object[] args, int key1, int key2, int key3) {
		// The key expression reduces bit by bit to key1 + key2, so key3 never affects the choice.
		// refresh passes 264301903 and -264301903, summing to 0, which is not 1, so
		// requestMarkRead runs; showEducationalContent passes -1431887827 and 1431887828, summing
		// to 1, so openEducationalContent runs.
		int notKey2 = ~key2;
		int notKey3 = ~key3;
		int mixed = notKey3 | key1;
		return key1 * 1773 + key2 * -885 + (~(~key1 | notKey2) | ~(notKey2 | key3) | ~(mixed | key2)) * 886
				+ (key1 | ~(key2 | notKey3)) * -1772 + ~mixed * 886 != 1 ? requestMarkRead(args) : openEducationalContent(args);
	}

	public AlertDetailsActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
	}

	/**
	 * Lets package classes such as AccountFeaturesHandler read the private tag; the counter
	 * updates around it do not change the tag.
	 */
	static String getLogTag() {
		int zero = 2 % 2;
		int current = stateA;
		int next = current + 83;
		stateB = next % 128;
		int parity = next % 2;
		String tag = logTag;
		int following = current + 75;
		stateB = following % 128;
		if (following % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return tag;
	}

	/**
	 * Builds the explicit intent for this screen and stores the alert id as a string extra under a
	 * key made by decodeString. The offset is 127 when scroll friction is positive and 126 when it
	 * is zero.
	 */
	public static Intent newIntent(Context context, String id) {
		int zero = 2 % 2;
		Intent intent = new Intent(context, AlertDetailsActivity.class);
		float scrollFriction = ViewConfiguration.getScrollFriction();
		int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
		byte[] input = {};
		Object[] result = new Object[1];
		decodeString(null, offset, input, null, result);
		intent.putExtra(((String) result[0]).intern(), id);
		int next = stateB + 51;
		stateA = next % 128;
		int parity = next % 2;
		return intent;
	}

	/**
	 * super.restoreState runs first so the parent's state is in place before this screen inflates
	 * its own layout.
	 */
	@Override
	public final void restoreState(Bundle savedInstanceState) {
		try {
			int zero = 2 % 2;
			int next = stateB + 3;
			stateA = next % 128;
			int parity = next % 2;
			super.restoreState(savedInstanceState);
			String tag = logTag;
			int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 92;
			byte[] input = {};
			Object[] result = new Object[1];
			decodeString(null, offset, input, null, result);
			LogInstrumentation.d(tag, ((String) result[0]).intern());
			// Edge-to-edge display with transparent status and navigation bars is enabled before
			// the content view is set.
			EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
			ActivityAlertDetailsBinding dataBinding = ActivityAlertDetailsBinding.inflate(getLayoutInflater());
			setContentView(dataBinding.getRootLayout());
			// All view fields are assigned before populateAlert runs, since populateAlert hands
			// this activity to the alert builders.
			contentFrame = dataBinding.contentLayout;
			titleView = dataBinding.detailsText;
			imageView = dataBinding.iconImage;
			container = dataBinding.bottomLayout;
			rootLayout = dataBinding.seeSomethingWrongLayout.getRootLayout();
			summaryView = dataBinding.seeSomethingWrongLayout.messageView;
			setComposeView(dataBinding.composeView);
			// substring(7, 8) has length 1, so the third key is 672383424 whenever that resource
			// string has at least eight characters; the call receives the compose view and the
			// bottom layout.
			Utils.dispatch(new Object[]{(ComposeView) BaseActivity.dispatch(new Object[]{this}, -737299147, 737299148,
					((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getResources().getString(2132018674).substring(7, 8)
					.length() + 672383423), dataBinding.bottomLayout}, -1499455171, 1499455181,
					(int) System.currentTimeMillis());

			Intent intent = getIntent();
			// substring(0, 6) has length 6, so the key offset is 127 when the resource string has
			// at least six characters, the same offset newIntent uses when scroll friction is
			// positive.
			int idOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getResources().getString(2132020878).substring(0, 6)
					.length() + 121;
			byte[] idInput = {};
			Object[] idResult = new Object[1];
			decodeString(null, idOffset, idInput, null, idResult);
			String id = intent.getStringExtra(((String) idResult[0]).intern());
			// The inner call's result is both stored in fcrArgs and hashed into the third key; the
			// outer result may be null, and then populateAlert is skipped and both alert fields
			// stay null.
			Object[] fcrArgs = new Object[1];
			CreditViewResponse responseData = (CreditViewResponse) FCRSingleton.dispatch(fcrArgs, -3677818, 3677822,
					System.identityHashCode(fcrArgs[0] = (FCRSingleton) FCRSingleton.dispatch(new Object[0],
					-2073462488, 2073462490, (int) System.currentTimeMillis())));
			if (responseData != null) {
				populateAlert(responseData, id);
			}

			String title = getTitle().toString();

			// The title's info action goes through EducationalContentAction, which calls dispatch
			// with the keys of showEducationalContent.
			EducationalContentAction onInfoClick = new EducationalContentAction(this);
			setTitleWithAction(title, onInfoClick);
			int following = stateA + 65;
			stateB = following % 128;
			int followingParity = following % 2;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Reached from dispatch when the keys sum to 1; args[0] must be the activity.
	 */
	private static Object openEducationalContent(Object[] args) {
		try {
			AlertDetailsActivity activity = (AlertDetailsActivity) args[0];
			int zero = 2 % 2;
			int next = stateA + 33;
			stateB = next % 128;
			int parity = next % 2;
			// TextUtils.indexOf on an empty string returns -1, so this offset is 127.
			int offset = TextUtils.indexOf("", '0') + 128;
			byte[] input = {};
			Object[] result = new Object[1];
			decodeString(null, offset, input, null, result);
			Intent intent = EducationalContentActivity.newIntent(activity, ((String) result[0]).intern());
			int extraOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getPackageName().codePointAt(11) + 16;
			byte[] extraInput = {};
			Object[] extraResult = new Object[1];
			decodeString(null, extraOffset, extraInput, null, extraResult);
			// The builder position from showDetails is added so the content screen can match the
			// kind of alert on display.
			intent.putExtra(((String) extraResult[0]).intern(), activity.builderType);
			activity.startActivity(intent);
			int following = stateB + 33;
			stateA = following % 128;
			if (following % 2 != 0) {
				throw null;
			}
			return null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Decodes an obfuscated string literal into result[0].
	private static void decodeString(int[] intInput, int offset, byte[] byteInput, char[] charInput, Object[] result) {
		// Follows the same steps as the decoder in AccountFeaturesHandler, except that a failure
		// while mapping the table is unwrapped and rethrown at once, while key and input failures
		// go through the labelled block.
		try {
			int zero = 2 % 2;
			DecodeCursor cursor = new DecodeCursor();
			char[] table = decodeTable;
			if (table != null) {
				int length = table.length;
				char[] decodedTable = new char[length];
				for (int index = 0; index < length; index++) {
					char c = table[index];
					char charValue;
					try {
						Object[] callArgs = {(int) c};
						Object method = MethodCache.get(-266190856);
						if (method == null) {
							method = MethodCache.load(26
									- (ViewConfiguration.getScrollBarSize() >> 8),
									KeyEvent.keyCodeFromString("") + 2200,
									(char) (android.os.Process.getGidForName("") + 55235), 350973864, false, "",
									new Class[]{int.class});
						}
						charValue = (Character) ((Method) method).invoke(null, callArgs);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause != null) {
							throw cause;
						}
						throw error;
					}
					decodedTable[index] = charValue;
				}
				table = decodedTable;
			}
			int key = decodeKey;
			Throwable e;
			failure: {
				int keyValue;
				try {
					Object[] callArgs = {key};
					Object method = MethodCache.get(1596886212);
					keyValue = (Integer) ((Method) (method == null
							? MethodCache.load((ViewConfiguration.getDoubleTapTimeout() >> 16)
							+ 40, 117 - TextUtils.indexOf("", '0', 0),
							(char) (View.combineMeasuredStates(0, 0) + 31112), -1142432620, false, "",
							new Class[]{int.class}) : method)).invoke(null, callArgs);
				} catch (Throwable error) {
					e = error;
					break failure;
				}
				// initDecodeTable sets useByteInput to true, so this branch is the one reached and
				// the char and int branches are skipped.
				if (useByteInput) {
					int next = decodeStateB + 35;
					decodeStateA = next % 128;
					int parity = next % 2;
					cursor.length = byteInput.length;
					char[] decoded = new char[cursor.length];
					cursor.index = 0;
					while (cursor.index < cursor.length) {
						int step = decodeStateA + 33;
						decodeStateB = step % 128;
						if (step % 2 == 0) {
							decoded[cursor.index] = (char) (table[byteInput[cursor.length % 0 << cursor.index]
									% offset] - keyValue);
							try {
								Object[] callArgs = {cursor, cursor};
								Object method = MethodCache.get(-48914213);
								if (method == null) {
									int first = AndroidCharacter.getMirror('0') - 14;
									int second = 1983 - (KeyEvent.getMaxKeyCode() >> 16);
									char c = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 8567);
									byte nameIndex = (byte) 0;
									byte nameCount = (byte) nameIndex;
									method = MethodCache.load(first, second, c, 433909899, false,
											decodeMethodName(nameIndex, nameCount, (byte) nameCount), new Class[]{Object.class, Object.class});
								}
								((Method) method).invoke(null, callArgs);
							} catch (Throwable error) {
								e = error;
								break failure;
							}
						} else {
							// Reads the input back to front, using each byte plus offset as a
							// table index and subtracting the transformed key; cursor.index moves
							// only through the cached method call that follows.
							decoded[cursor.index] = (char) (table[byteInput[cursor.length - 1 - cursor.index] + offset]
									- keyValue);
							try {
								Object[] callArgs = {cursor, cursor};
								Object method = MethodCache.get(-48914213);
								if (method == null) {
									long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
									int first = 35 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
									int second = MotionEvent.axisFromString("") + 1984;
									char c = (char) (8567 - View.getDefaultSize(0, 0));
									byte nameIndex = (byte) 0;
									byte nameCount = (byte) nameIndex;
									method = MethodCache.load(first, second, c, 433909899, false,
											decodeMethodName(nameIndex, nameCount, (byte) nameCount), new Class[]{Object.class, Object.class});
								}
								((Method) method).invoke(null, callArgs);
							} catch (Throwable error) {
								e = error;
								break failure;
							}
						}
					}
					result[0] = new String(decoded);
					return;
				}
				if (useCharInput) {
					int next = decodeStateA + 67;
					decodeStateB = next % 128;
					int parity = next % 2;
					cursor.length = charInput.length;
					char[] decoded = new char[cursor.length];
					cursor.index = 0;
					while (cursor.index < cursor.length) {
						decoded[cursor.index] = (char) (table[charInput[cursor.length - 1 - cursor.index] - offset]
								- keyValue);
						try {
							Object[] callArgs = {cursor, cursor};
							Object method = MethodCache.get(-48914213);
							if (method == null) {
								int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 34;
								int second = 1982 - ImageFormat.getBitsPerPixel(0);
								char c = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8567);
								byte nameIndex = (byte) 0;
								byte nameCount = (byte) nameIndex;
								method = MethodCache.load(first, second, c, 433909899, false,
										decodeMethodName(nameIndex, nameCount, (byte) nameCount), new Class[]{Object.class, Object.class});
							}
							((Method) method).invoke(null, callArgs);
						} catch (Throwable error) {
							e = error;
							break failure;
						}
						int step = decodeStateB + 63;
						decodeStateA = step % 128;
						int stepParity = step % 2;
					}
					result[0] = new String(decoded);
					return;
				}
				// The int branch uses the same reversed order but increments cursor.index itself.
				cursor.length = intInput.length;
				char[] decoded = new char[cursor.length];
				cursor.index = 0;
				while (cursor.index < cursor.length) {
					decoded[cursor.index] = (char) (table[intInput[cursor.length - 1 - cursor.index] - offset]
							- keyValue);
					cursor.index++;
				}
				result[0] = new String(decoded);
				return;
			}
			Throwable cause = e.getCause();
			if (cause != null) {
				throw cause;
			}
			throw e;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Runs the parent resume step and, if the alert is still unread, asks the server to mark it read.
	private static Object requestMarkRead(Object[] args) {
		try {
			AlertDetailsActivity alertDetailsActivity = (AlertDetailsActivity) args[0];
			int zero = 2 % 2;
			int next = stateA + 89;
			stateB = next % 128;
			// Both branches run the parent refresh through superOnResumeScreen before checking
			// isRead, so the parent's resume work happens even when no update is sent.
			if (next % 2 == 0) {
				alertDetailsActivity.superOnResumeScreen();
				boolean read = alertDetailsActivity.isRead();
				int crash = 90 / 0;
				if (read) {
					int following = stateA + 15;
					stateB = following % 128;
					int parity = following % 2;
					return null;
				}
			} else {
				alertDetailsActivity.superOnResumeScreen();
				if (alertDetailsActivity.isRead()) {
					int following = stateA + 15;
					stateB = following % 128;
					int parity = following % 2;
					return null;
				}
			}
			// The request holds one FeatureStateMarker that names a feature and carries a
			// one-element id list from the intent, stored in the AccountFeatureState under a
			// decoded key.
			AccountFeatureState accountFeatureState = new AccountFeatureState();
			FeatureStateMarker featureStateMarker = new FeatureStateMarker();
			List<String> arrayList = new ArrayList<>();
			Intent intent = alertDetailsActivity.getIntent();
			int idOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) + 11;
			byte[] idInput = {};
			Object[] idResult = new Object[1];
			decodeString(null, idOffset, idInput, null, idResult);
			arrayList.add(intent.getStringExtra(((String) idResult[0]).intern()));
			// AudioTrack.getMinVolume returns 0, so featureOffset is 127, and getOffsetAfter on an
			// empty string at 0 returns 0, so stateOffset is 127 too.
			float minVolume = AudioTrack.getMinVolume();
			int featureOffset = 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
			byte[] featureInput = {};
			Object[] featureResult = new Object[1];
			decodeString(null, featureOffset, featureInput, null, featureResult);
			featureStateMarker.setFeature(((String) featureResult[0]).intern());
			featureStateMarker.setIds(arrayList);
			int stateOffset = 127 - TextUtils.getOffsetAfter("", 0);
			byte[] stateInput = {};
			Object[] stateResult = new Object[1];
			decodeString(null, stateOffset, stateInput, null, stateResult);
			accountFeatureState.setFeatureStateMarker(((String) stateResult[0]).intern(), featureStateMarker);
			// The returned Unbinder is kept for onPause; the handler gets this activity, so its
			// dispatch and flush callbacks call markRead on it.
			alertDetailsActivity.unbinder = AccountFeaturesRepository.getInstance()
					.updateFeatureState(accountFeatureState, new AccountFeaturesHandler(alertDetailsActivity));
			int last = stateA + 15;
			stateB = last % 128;
			int lastParity = last % 2;
			return null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Unbinds any pending feature update before the parent's onPause; unbinder is null when
	 * requestMarkRead returned early or never ran.
	 */
	@Override
	public void onPause() {
		int zero = 2 % 2;
		int next = stateA + 35;
		stateB = next % 128;
		int parity = next % 2;
		Unbinder unbinder2 = this.unbinder;
		if (unbinder2 != null) {
			unbinder2.unbind();
			int following = stateA + 63;
			stateB = following % 128;
			if (following % 2 == 0) {
				int remainder = 3 % 3;
			}
		}
		super.onPause();
	}

	/**
	 * Applies the flag to whichever alert populateAlert stored; when neither exists the call
	 * changes nothing. AccountFeaturesHandler calls it with the outcome of the update.
	 */
	public final void markRead(boolean z) {
		int zero = 2 % 2;
		int next = stateA + 89;
		stateB = next % 128;
		Alert alert;
		if (next % 2 == 0) {
			alert = this.transunionAlert;
			int crash = 95 / 0;
			if (alert != null) {
				alert.setRead(z);
			}
		} else {
			alert = this.transunionAlert;
			if (alert != null) {
				alert.setRead(z);
			}
		}
		ExperianAlert experianAlert2 = this.experianAlert;
		if (experianAlert2 != null) {
			int following = stateB + 101;
			stateA = following % 128;
			int parity = following % 2;
			experianAlert2.setRead(z);
		}
	}

	/**
	 * The response's Alert for the id wins; the summary, which may be null, is searched too, but
	 * its alert is used only when the first lookup found nothing. Either path builds its details
	 * into this activity and then goes through showDetails.
	 */
	private void populateAlert(CreditViewResponse creditViewResponse,
			String id) {
		int zero = 2 % 2;
		Alert transunionAlert2 = creditViewResponse.getAlert(id);
		ExperianSummary experianSummary = creditViewResponse.getExperianSummary();
		ExperianAlert experianAlert2 = null;
		if (experianSummary != null) {
			int next = stateA + 5;
			stateB = next % 128;
			if (next % 2 == 0) {
				experianSummary.getExperianAlert(id);
				throw null;
			}
			experianAlert2 = experianSummary.getExperianAlert(id);
		}
		if (transunionAlert2 != null) {
			this.transunionAlert = transunionAlert2;
			AlertDetailsBuilder alertDetailsBuilder = new TransunionBuilder(this.transunionAlert);
			alertDetailsBuilder.build(this);
			showDetails(alertDetailsBuilder);
			int following = stateB + 119;
			stateA = following % 128;
			int parity = following % 2;
			return;
		}
		if (experianAlert2 != null) {
			this.experianAlert = experianAlert2;
			AlertDetailsBuilder alertDetailsBuilder2 = new ExperianAlertBuilder(this.experianAlert);
			alertDetailsBuilder2.build(this);
			showDetails(alertDetailsBuilder2);
		}
	}

	/**
	 * Tracks a screen name made of the resource format filled with a capture label, then ':' and
	 * the builder's fallbackTag, so a formatted part S and tag T give S:T. A decoded default
	 * replaces the label when the intent has none.
	 */
	private void showDetails(AlertDetailsBuilder builder) {
		try {
			int zero = 2 % 2;
			int next = stateB + 73;
			stateA = next % 128;
			int parity = next % 2;
			Intent intent = getIntent();
			int labelOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getPackageName().codePointAt(9) + 30;
			byte[] labelInput = {};
			Object[] labelResult = new Object[1];
			decodeString(null, labelOffset, labelInput, null, labelResult);
			String captureLabel = intent.getStringExtra(((String) labelResult[0]).intern());
			if (captureLabel == null) {
				int fallback = stateB + 39;
				stateA = fallback % 128;
				int fallbackParity = fallback % 2;
				int defaultOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, null)).getApplicationContext().getResources().getString(2132020633)
						.substring(0, 1).codePointAt(0) + 47;
				byte[] defaultInput = {};
				Object[] defaultResult = new Object[1];
				decodeString(null, defaultOffset, defaultInput, null, defaultResult);
				captureLabel = ((String) defaultResult[0]).intern();
			}
			Object[] objArr = {captureLabel};
			AnalyticsWrapper.trackScreenName(new StringBuilder(getString(2132019859, objArr)).append(':').append(builder.fallbackTag).toString());
			// Recorded after tracking so a later openEducationalContent can pass this builder's
			// position.
			this.builderType = builder.position;
			int following = stateB + 17;
			stateA = following % 128;
			int followingParity = following % 2;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Returns true when either stored alert reports read, and false when neither exists or both
	 * are unread; requestMarkRead uses it to skip the update.
	 */
	private boolean isRead() {
		int zero = 2 % 2;
		int next = stateB + 51;
		stateA = next % 128;
		transunionCheck: {
			Alert alert;
			if (next % 2 != 0) {
				alert = this.transunionAlert;
				int crash = 48 / 0;
				if (alert == null) {
					break transunionCheck;
				}
			} else {
				alert = this.transunionAlert;
				if (alert == null) {
					break transunionCheck;
				}
			}
			if (alert.isRead()) {
				return true;
			}
		}
		ExperianAlert experian = this.experianAlert;
		if (experian != null) {
			int step = stateB + 29;
			stateA = step % 128;
			int parity = step % 2;
			boolean read = experian.isRead();
			if (parity != 0) {
				int crash = 90 / 0;
				if (read) {
					return true;
				}
			} else if (read) {
				return true;
			}
		}
		int last = stateA + 33;
		stateB = last % 128;
		if (last % 2 == 0) {
			throw null;
		}
		return false;
	}

	/**
	 * Called from the static initializer before the first decodeString call; it resets the table,
	 * key and both flags.
	 */
	static void initDecodeTable() {
		decodeTable = new char[]{};
		decodeKey = 1089839457;
		useCharInput = true;
		useByteInput = true;
	}

	/**
	 * The result is the parity of stateA + 9, so an even stateA gives true. With stateA at 0, next
	 * is 9 and odd, so it returns true and stateA becomes 90.
	 */
	@Override
	public final boolean isUpdateRequired() {
		int zero = 2 % 2;
		int next = stateA + 9;
		int wrapped = next % 128;
		stateB = wrapped;
		boolean z = next % 2 != 0;
		wrapped += 81;
		stateA = wrapped % 128;
		if (wrapped % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return z;
	}

	@Override
	public final void refresh() {
		// Keys 264301903 and -264301903 sum to 0, so dispatch selects requestMarkRead; the
		// identity hash passed as key3 does not affect the choice.
		dispatch(new Object[]{this}, 264301903, -264301903, System.identityHashCode(this));
	}

	public final void showEducationalContent() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Keys -1431887827 and 1431887828 sum to 1, so dispatch selects openEducationalContent
		// regardless of the computed third key.
		dispatch(new Object[]{this}, -1431887827, 1431887828,
				((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
				.invoke(null, null)).getApplicationContext().getResources().getString(2132017747).substring(0, 4)
				.length() + 526969396);
	}

	/**
	 * Writes count * 4 + 1 bytes, starting at 104 - seed * 2 and lowering the value by each next
	 * methodNameBytes entry; with count 0 it returns after one byte and never reads the array.
	 */
	private static String decodeMethodName(byte index, byte count, short seed) {
		int position = 3 - index * 2;
		int length = count * 4 + 1;
		byte[] source = methodNameBytes;
		int value = 104 - seed * 2;
		byte[] out = new byte[length];
		int written;
		if (source == null) {
			written = 0;
			value = position + -value;
		} else {
			written = 0;
		}
		while (true) {
			position++;
			int nextWritten = written + 1;
			out[written] = (byte) value;
			if (nextWritten == length) {
				return new String(out, 0);
			}
			byte delta = source[position];
			written = nextWritten;
			value += -delta;
		}
	}

	/**
	 * Throws any Throwable without declaring it, through the unchecked cast to T; the return type
	 * only lets callers write throw rethrow(x).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Gives the static requestMarkRead access to the parent's refresh, which it cannot call with
	 * super; calling this.refresh there would go back through dispatch into requestMarkRead again.
	 */
	private void superOnResumeScreen() {
		super.refresh();
	}

}
