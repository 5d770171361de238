/*
 * A card view that shows a feedback prompt with selectable options, a send button and a close
 * button, filled in from a FeedbackPills model. Construction inflates the layout binding, keeps
 * its child views in fields and wires both buttons. setFeedback stores the model and binds its
 * texts, accessibility labels and options. Send logs one analytics event per selected option plus
 * the send tag, while close logs only the close tag; both then save a feature-state marker holding
 * the pills id and call fadeOut, which swaps in the thanks section, fades the frame and later
 * removes the card from its parent.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState;
import com.velberen.credittracker.api.model.accountfeatures.FeatureStateMarker;
import com.velberen.credittracker.api.model.page.FeedbackPills;
import com.velberen.credittracker.databinding.FeedbackCardViewBinding;
import com.velberen.credittracker.shared.data.repository.AccountFeaturesRepository;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.google.android.gms.common.util.CollectionUtils;

import java.lang.reflect.Method;
import java.util.Arrays;

import runtime.CipherCursor;
import runtime.MethodCache;

/**
 * Registers itself with optionsLayout.setListener as its options listener, and also implements
 * Presentable through layoutParams and present.
 */
public class FeedbackView extends CardView implements FeedbackOptionContainerLayout.OptionsClickedListener, Presentable {
	private static final byte[] NAME_TABLE = {};
	/**
	 * The two key pairs feed decryptString: the first-key chars go into the half-round that
	 * updates block[1], and the second-key chars go into the one that updates block[0].
	 */
	private static char secondKeyLow = '\u7164';
	private static char secondKeyHigh = '\u6386';
	private static char firstKeyLow = '\u7597';
	private static char firstKeyHigh = '\ub262';

	private FeedbackOptionContainerLayout optionsLayout;
	private View rootView;
	private RelativeLayout contentLayout;
	private View thanksView;
	private TextView titleView;
	private Button sendButton;
	private Button closeButton;
	/**
	 * Stays null until setFeedback runs, and trackOptions, dismiss and saveFeatureState all
	 * dereference it, so setFeedback must come before any button click.
	 */
	private FeedbackPills pills;

	public FeedbackView(final Context context) {
		super(context);
		initViews(context);
	}

	public FeedbackView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(final Context context) {
		// Passing this as the parent attaches the inflated layout inside the card, and every later
		// field is read from that binding.
		final FeedbackCardViewBinding binding = FeedbackCardViewBinding.inflate(LayoutInflater.from(context), this);
		optionsLayout = binding.feedbackOptions;
		rootView = binding.contentFrame;
		contentLayout = binding.sectionOne;
		thanksView = binding.sectionTwo;
		titleView = binding.messageText;
		sendButton = binding.primaryButton;

		sendButton.setOnClickListener(v -> sendFeedback());
		closeButton = binding.secondaryButton;

		closeButton.setOnClickListener(v -> resetView(this));

		// A color of 0 is fully transparent, and together with zero elevation the card draws no
		// surface or shadow of its own, only the inflated content.
		setCardBackgroundColor(0);

		setCardElevation(0);

		optionsLayout.setListener(this);

		// Every instance gets the same fixed id, R.id.feedback_card.
		this.setId(R.id.feedback_card);
	}

	private void sendFeedback() {
		trackOptions();
	}

	/**
	 * Decrypts an encoded string two characters at a time, using round functions looked up by reflection.
	 */
	private static void decryptString(int length, char[] encrypted, Object[] result) {
		// Works on pairs of chars, so the input length must be even or reading
		// encrypted[cursor.index + 1] goes out of bounds. Each pair gets 16 rounds, and each round
		// holds two reflective half-rounds.
		try {
			CipherCursor cursor = new CipherCursor();
			char[] decrypted = new char[encrypted.length];
			cursor.index = 0;
			char[] block = new char[2];
			while (cursor.index < encrypted.length) {
				block[0] = encrypted[cursor.index];
				block[1] = encrypted[cursor.index + 1];
				// The round constant is an int that starts here and drops by 40503 after every
				// round; for example, it is 17721 after round 0.
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					char right = block[1];
					char left = block[0];
					// Java precedence makes this (left + sum) ^ ((left << 4) + key), and the char
					// cast keeps only the low 16 bits of the xor with the long.
					int mixed = left + sum ^ (left << 4) + (char) (int) (firstKeyLow ^ 0x234a556318e91bf6L);
					int shifted = left >>> 5;
					char firstHigh = firstKeyHigh;
					char newRight;
					try {
						Object[] args = new Object[4];
						args[3] = (int) firstHigh;
						args[2] = shifted;
						args[1] = mixed;
						args[0] = (int) right;
						// Looks up the round function by numeric id and falls back to
						// MethodCache.load only when find returns null. The lookup arguments are
						// derived from platform calls.
						Object method = MethodCache.find(-20413153);
						if (method == null) {
							int lookupFirst = TextUtils.lastIndexOf("", '0') + 36;
							int lookupSecond = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 695;
							char lookupThird = (char) (-16766688 - Color.rgb(0, 0, 0));
							byte nameOffset = (byte) -1;
							byte nameBase = (byte) -nameOffset;
							method = MethodCache.load(lookupFirst, lookupSecond, lookupThird, 436327759, false,
									methodName(nameOffset, nameBase, (byte) (nameBase - 1)),
									new Class[]{int.class, int.class, int.class, int.class});
						}
						// The reflected function takes the old half, the mixed value, the shifted
						// value and the high key char as ints, and returns a boxed Character.
						newRight = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						// Rethrows the cause of a reflection failure when there is one, so the
						// round function's own exception surfaces instead of its wrapper.
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// block[1] must be updated before the next half-round, because that half-round
					// mixes from newRight.
					block[1] = newRight;
					char leftAgain = block[0];
					int mixedAgain = newRight + sum ^ (newRight << 4) + (char) (int) (secondKeyLow ^ 0x234a556318e91bf6L);
					int shiftedAgain = newRight >>> 5;
					char secondHigh = secondKeyHigh;
					char newLeft;
					try {
						Object[] args = new Object[4];
						args[3] = (int) secondHigh;
						args[2] = shiftedAgain;
						args[1] = mixedAgain;
						args[0] = (int) leftAgain;
						Object method = MethodCache.find(-20413153);
						if (method == null) {
							long uptimeMillis = SystemClock.uptimeMillis();
							int lookupFirst = 36 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
							int lookupSecond = TextUtils.lastIndexOf("", '0') + 696;
							char lookupThird = (char) (10528 - (ViewConfiguration.getEdgeSlop() >> 16));
							byte nameOffset = (byte) -1;
							byte nameBase = (byte) -nameOffset;
							method = MethodCache.load(lookupFirst, lookupSecond, lookupThird, 436327759, false,
									methodName(nameOffset, nameBase, (byte) (nameBase - 1)),
									new Class[]{int.class, int.class, int.class, int.class});
						}
						newLeft = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					block[0] = newLeft;
					sum -= 40503;
				}
				// After the 16 rounds, the pair is written back at the same positions it was read
				// from.
				decrypted[cursor.index] = block[0];
				decrypted[cursor.index + 1] = block[1];
				// Advances the cursor to the next block.
				try {
					// The same cursor object is passed as both arguments.
					Object[] args = {cursor, cursor};
					Object method = MethodCache.find(180711233);
					if (method == null) {
						int lookupFirst = Color.green(0) + 25;
						int lookupSecond = 1809 - View.resolveSize(0, 0);
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						char lookupThird = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
						byte nameOffset = (byte) -1;
						byte nameBase = (byte) (nameOffset + 1);
						method = MethodCache.load(lookupFirst, lookupSecond, lookupThird, -301187311, false,
								methodName(nameOffset, nameBase, (byte) nameBase), new Class[]{Object.class, Object.class});
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// Only the first length chars are kept, so length must not exceed the input length or
			// the String constructor throws.
			result[0] = new String(decrypted, 0, length);
		} catch (Throwable t) {
			// Passes any Throwable, checked or not, to the caller unchanged.
			throw sneakyThrow(t);
		}
	}

	/**
	 * Calling this again rebinds the view with the new model.
	 */
	public void setFeedback(final FeedbackPills feedbackPills) {
		pills = feedbackPills;
		bindPills();
	}

	private void bindPills() {
		// The title is shown only when it is non-empty; otherwise its visibility is left as it
		// was.
		if (!TextUtils.isEmpty(pills.getTitleText())) {
			titleView.setText(pills.getTitleText());
			titleView.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(pills.getTitleTextAccessibilityLabel())) {
			titleView.setContentDescription(pills.getTitleTextAccessibilityLabel());
		}

		// Button titles are set without a check, while accessibility labels are applied only when
		// non-empty.
		sendButton.setText(pills.getSendButtonTitle());

		if (!TextUtils.isEmpty(pills.getSendButtonAccessibilityLabel())) {
			sendButton.setContentDescription(pills.getSendButtonAccessibilityLabel());
		}

		closeButton.setText(pills.getCloseButtonTitle());

		if (!TextUtils.isEmpty(pills.getCloseButtonAccessibilityLabel())) {
			closeButton.setContentDescription(pills.getCloseButtonAccessibilityLabel());
		}

		// With null or empty options, this returns before setFlowItems, so the options layout
		// keeps whatever items it already had.
		if (CollectionUtils.isEmpty(pills.getOptions())) {
			return;
		}

		optionsLayout.setFlowItems(pills.getOptions());
	}

	private void trackOptions() {
		for (FeedbackOption option : optionsLayout.getSelectedOptions()) {
			Object[] args = {option};
			// Each selected option adds one event, named by the String that
			// FeedbackOption.dispatch returns for it.
			AnalyticsWrapper.trackEvent((String) FeedbackOption.dispatch(args, 773604656, -773604655,
					System.identityHashCode(option)));
		}
		AnalyticsWrapper.trackEvent(pills.getSendButtonAnalyticsTag());

		saveFeatureState();

		fadeOut();
	}

	private void saveFeatureState() {
		AccountFeatureState accountFeatureState = new AccountFeatureState();
		FeatureStateMarker featureStateMarker = new FeatureStateMarker();
		// Both string lengths are computed at runtime and passed to decryptString as its length
		// argument.
		long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
		int featureLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 16;
		Object[] feature = new Object[1];
		decryptString(featureLength, new char[]{}, feature);
		// The marker carries the decrypted feature name and a single-item id list holding the
		// pills id.
		featureStateMarker.setFeature(((String) feature[0]).intern());
		featureStateMarker.setIds(Arrays.asList(pills.getId()));
		int keyLength = TextUtils.indexOf("", "") + 15;
		Object[] key = new Object[1];
		decryptString(keyLength, new char[]{}, key);
		// The marker is stored under a second decrypted key before the state goes to the
		// repository with a null second argument.
		accountFeatureState.setFeatureStateMarker(((String) key[0]).intern(), featureStateMarker);
		AccountFeaturesRepository.getInstance().updateFeatureState(accountFeatureState, null);
	}

	private void dismiss() {
		// Same path as send, but without the per-option events.
		AnalyticsWrapper.trackEvent(pills.getCloseButtonAnalyticsTag());

		saveFeatureState();

		fadeOut();
	}

	private void fadeOut() {
		// INVISIBLE keeps the content's layout space, so the thanks section replaces it without
		// the card changing height.
		contentLayout.setVisibility(View.INVISIBLE);
		thanksView.setVisibility(View.VISIBLE);

		// Fades from fully opaque to transparent, with its start offset and duration read from
		// integer resources.
		final AlphaAnimation fadeOut = new AlphaAnimation(1, 0);

		fadeOut.setStartOffset(getContext().getResources().getInteger(R.integer.feedback_fade_start_offset));
		fadeOut.setDuration(getContext().getResources().getInteger(R.integer.feedback_fade_duration));

		rootView.startAnimation(fadeOut);

		// Removal is posted on rootView after a separate resource delay, not tied to the
		// animation's end.
		rootView.postDelayed(() -> hideAfterDelay(this),
				getContext().getResources().getInteger(R.integer.feedback_remove_delay));
	}

	private void hideCard() {
		rootView.setVisibility(View.GONE);

		((ViewGroup) getParent()).removeView(this);
	}

	@Override
	public void setEnableButton(final boolean enabled) {
		// Enables or disables only the send button; close stays usable.
		sendButton.setEnabled(enabled);
	}

	@Override
	public final LinearLayout.LayoutParams layoutParams() {
		// Full width and wrap height, with equal left and right margins from the
		// feedback_card_margin dimension and no vertical margin.
		int feedbackCardMargin = getResources().getDimensionPixelSize(R.dimen.feedback_card_margin);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
		);
		layoutParams.setMargins(feedbackCardMargin, 0, feedbackCardMargin, 0);
		return layoutParams;
	}

	@Override
	public final void present() {
		// No action needed.
	}

	private void resetSelf() {
		dismiss();
	}

	/**
	 * These static helpers forward to the private methods; the click and postDelayed lambdas call
	 * hideAfterDelay and resetView.
	 */
	public static void hideAfterDelay(final FeedbackView view) {
		view.hideCard();
	}

	public static void resetView(final FeedbackView view) {
		view.dismiss();
	}

	public static void sendFeedback(final FeedbackView view) {
		view.sendFeedback();
	}

	/**
	 * Builds a reflective method name from the name table.
	 */
	private static String methodName(byte offset, int base, short count) {
		// Builds one byte per step, starting from 99 - base and adding the next NAME_TABLE delta
		// each time. The array size is 1 - 4 * count, and the loop stops when index reaches -4 *
		// count. For count 0, it returns a single byte without reading the table.
		int value = 99 - base;
		byte[] table = NAME_TABLE;
		int length = count * 4;
		int position = offset + 4;
		byte[] name = new byte[1 - length];
		int last = 0 - length;
		int index = 0;
		if (table == null) {
			value = position + last;
		}
		while (true) {
			name[index] = (byte) value;
			if (index == last) {
				// This deprecated constructor uses 0 as the high byte, so each char equals its
				// byte taken as unsigned.
				return new String(name, 0);
			}
			position++;
			byte delta = table[position];
			index++;
			value += delta;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
