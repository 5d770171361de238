/*
 * Inflates the personal-info entry layout and binds its three required children, a ComposeView, a
 * ProgressBar and a CardView, under a LinearLayout root. The public inflate call passes through
 * dispatch to inflateBinding, which inflates the layout and hands the root view to bind. bind
 * looks up each child by id and builds the binding only when all three lookups succeed. Otherwise
 * it throws a NullPointerException whose message joins a string decoded by decryptChars with the
 * missing view's resource name. The static counters are shared across several methods and are
 * rewritten modulo 128 on each call.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import internal.CipherState;
import internal.MethodCache;

public final class ActivityPersonalInfoEntryBinding implements ViewBinding {
	private static final byte[] encodedBytes = {};
	private static final int keyLength = 0xAE;
	/**
	 * stateA and stateB are touched only by decryptChars, while tempState and tempStateAlt are
	 * read and rewritten by the binding methods.
	 */
	private static int stateA = 0;
	private static int stateB = 1;
	private static int tempState = 0;
	private static int tempStateAlt = 1;
	/**
	 * decryptChars XORs each of these three values with the same 64-bit constant and folds all
	 * three results into every decoded char.
	 */
	private static long cipherKey = 6493912996627700576L;
	private static int cipherMask = 0xE767BAA0;
	private static char cipherChar = 0xBAA0;

	/**
	 * getRoot and getRootLayout return this root, while the public fields below expose the bound
	 * children directly.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ComposeView composeView;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final CardView cardView;

	/**
	 * Private, so instances come only from bind, which calls it after all three lookups have
	 * returned non-null views.
	 */
	private ActivityPersonalInfoEntryBinding(
			@NonNull LinearLayout rootView,
			@NonNull ComposeView composeView,
			@NonNull ProgressBar progressBar,
			@NonNull CardView cardView
	) {
		this.rootView = rootView;
		this.composeView = composeView;
		this.progressBar = progressBar;
		this.cardView = cardView;
	}

	/**
	 * Reads the LayoutInflater from args[0], and the three int parameters are never read. Worked
	 * example: with tempState 0, counter is 29 and tempStateAlt becomes 29; then 29 + 107 = 136,
	 * so tempState becomes 8.
	 */
	public static Object dispatch(Object[] args, int mode, int key, int extra) {
		LayoutInflater inflater = (LayoutInflater) args[0];
		int i = 2 % 2;
		int counter = tempState + 29;
		tempStateAlt = counter % 128;
		int parity = counter % 2;
		ActivityPersonalInfoEntryBinding activityPersonalInfoEntryBinding = inflateBinding(inflater);
		int nextCounter = tempStateAlt + 107;
		tempState = nextCounter % 128;
		int nextParity = nextCounter % 2;
		return activityPersonalInfoEntryBinding;
	}

	@Override
	@NonNull
	public final View getRoot() {
		int i = 2 % 2;
		// With tempState 8 the counter is 9, which is odd, so execution skips the branch and
		// returns the root layout.
		int counter = tempState + 1;
		tempStateAlt = counter % 128;
		if (counter % 2 == 0) {
			getRootLayout();
			((Object) null).hashCode();
			throw null;
		}
		return getRootLayout();
	}

	@NonNull
	public final LinearLayout getRootLayout() {
		int i = 2 % 2;
		// With tempStateAlt 29, next is 48, which is even, so the branch is skipped; then 29 + 103
		// = 132 sets tempState to 4 before rootView is returned.
		int counter = tempStateAlt;
		int next = counter + 19;
		tempState = next % 128;
		if (next % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		LinearLayout layout = rootView;
		counter += 103;
		tempState = counter % 128;
		int parity = counter % 2;
		return layout;
	}

	@NonNull
	public static ActivityPersonalInfoEntryBinding inflate(@NonNull LayoutInflater inflater) {
		// dispatch ignores the two constants and the timestamp, so the only input that matters is
		// the inflater.
		return (ActivityPersonalInfoEntryBinding) dispatch(new Object[]{inflater}, -2081739599, 2081739599, (int) System.currentTimeMillis());
	}

	@NonNull
	private static ActivityPersonalInfoEntryBinding inflateBinding(
			@NonNull LayoutInflater inflater
	) {
		int i = 2 % 2;
		int counter = tempStateAlt + 79;
		tempState = counter % 128;
		int parity = counter % 2;
		// Passing a null parent with attachToRoot false returns the layout root detached, so the
		// caller decides where it goes.
		ActivityPersonalInfoEntryBinding activityPersonalInfoEntryBinding = bind(inflater.inflate(R.layout.activity_personal_info_entry, null, false));
		int nextCounter = tempStateAlt + 9;
		tempState = nextCounter % 128;
		if (nextCounter % 2 != 0) {
			int crash = 72 / 0;
		}
		return activityPersonalInfoEntryBinding;
	}

	@NonNull
	private static ActivityPersonalInfoEntryBinding bind(@NonNull View rootView) {
		int i = 2 % 2;
		int counter = tempState + 109;
		tempStateAlt = counter % 128;
		int parity = counter % 2;
		// id always holds the id of the lookup in progress, so the failure path reports the first
		// child that was not found, in the order key_view, progress_bar, card_view.
		int id = R.id.key_view;
		ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.key_view);
		if (composeView != null) {
			id = R.id.progress_bar;
			ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
			if (progressBar != null) {
				int check = tempStateAlt + 57;
				tempState = check % 128;
				CardView cardView;
				if (check % 2 != 0) {
					id = R.id.card_view;
					cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_view);
					int crash = 49 / 0;
				} else {
					id = R.id.card_view;
					cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_view);
				}
				if (cardView != null) {
					// The cast assumes the inflated layout's root is a LinearLayout, and any other
					// root type fails with ClassCastException.
					return new ActivityPersonalInfoEntryBinding((LinearLayout) rootView, composeView, progressBar, cardView);
				}
			}
		}

		// For example, if key_view was found but progress_bar was not, id is still
		// R.id.progress_bar and that resource name is appended to the message.
		String missingId = rootView.getResources().getResourceName(id);
		// combineMeasuredStates(0, 0) returns 0, so lookupKey is 287679485.
		int lookupKey = View.combineMeasuredStates(0, 0) + 287679485;
		char[] dataA = {};
		char lookupIndex = (char) (Long.signum(SystemClock.elapsedRealtime()) + 55624);
		char[] table1 = {};
		char[] table2 = {};
		Object[] resultHolder = new Object[1];
		// decryptChars returns through resultHolder[0] instead of a return value; the result is
		// then interned and prefixed to the missing view's name.
		decryptChars(lookupKey, dataA, lookupIndex, table1, table2, resultHolder);
		throw new NullPointerException(((String) resultHolder[0]).intern().concat(missingId));
	}

	// Decodes a string, stepping the cipher state through reflectively resolved helper methods.
	private static void decryptChars(
			int offset,
			char[] cipherText,
			char maskSeed,
			char[] tableA,
			char[] tableB,
			Object[] outputHolder
	) {
		try {
			int i = 2 % 2;
			// Works on copies, so the caller's tableA and tableB stay unchanged. tableB needs at
			// least four elements for the index % 4 reads below, and tableA needs at least three
			// for the write to offsetMask[2].
			CipherState state = new CipherState();
			char[] xorMask = new char[tableB.length];
			char[] offsetMask = new char[tableA.length];
			System.arraycopy(tableB, 0, xorMask, 0, xorMask.length);
			System.arraycopy(tableA, 0, offsetMask, 0, offsetMask.length);
			xorMask[0] ^= maskSeed;
			offsetMask[2] += (char) offset;

			char[] decoded = new char[cipherText.length];
			state.index = 0;
			int counter = stateA + 11;
			stateB = counter % 128;
			int parity = counter % 2;

			// Decodes one char per pass. Two indices come from the state, the state is stepped, a
			// mixed char is computed, both tables are updated, and the result is XORed into the
			// output.
			while (state.index < decoded.length) {
				int loopCounter = stateA + 79;
				stateB = loopCounter % 128;
				int loopParity = loopCounter % 2;
				try {
					// Each helper is fetched from MethodCache by an integer key and loaded with
					// computed arguments only on a cache miss, so the load runs once per key while
					// the cache keeps it.
					Object method = MethodCache.get(-753666793);
					if (method == null) {
						long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
						long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
						method = MethodCache.load(TextUtils.getOffsetBefore("", 0) + 16,
								2248 - Long.signum(elapsedRealtimeNanos),
								(char) (Long.signum(packedPosition) + 59293),
								937076039, false, "", new Class[]{Object.class});
					}
					int tableIndex = (Integer) ((Method) method).invoke(null, new Object[]{state});

					method = MethodCache.get(-1634654498);
					if (method == null) {
						byte seed = (byte) 0;
						byte seedOffset = (byte) (seed - 1);
						method = MethodCache.load(Color.blue(0) + 15, 16777813 + Color.rgb(0, 0, 0),
								(char) (Color.alpha(0) + 54782), 2052617870, false,
								decodeBytes(seed, seedOffset, (byte) (seedOffset + 1)), new Class[]{Object.class});
					}
					int maskIndex = (Integer) ((Method) method).invoke(null, new Object[]{state});

					int scaledMask = xorMask[state.index % 4] * 32718;
					char tableChar = offsetMask[tableIndex];
					Object[] stepArgs = new Object[3];
					stepArgs[2] = (int) tableChar;
					stepArgs[1] = scaledMask;
					stepArgs[0] = state;
					method = MethodCache.get(2027879510);
					if (method == null) {
						byte seed = (byte) 0;
						byte seedOffset = (byte) (seed - 1);
						method = MethodCache.load(TextUtils.indexOf("", '0') + 20,
								801 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
								(char) (AndroidCharacter.getMirror('0') - 48), -1676170234, false,
								decodeBytes(seed, seedOffset, (byte) -seedOffset),
								new Class[]{Object.class, int.class, int.class});
					}
					((Method) method).invoke(null, stepArgs);

					int scaledSelected = xorMask[maskIndex] * 32718;
					char selectedChar = offsetMask[tableIndex];
					Object[] mixArgs = new Object[2];
					mixArgs[1] = (int) selectedChar;
					mixArgs[0] = scaledSelected;
					method = MethodCache.get(-1971348590);
					if (method == null) {
						byte seed = (byte) 0;
						byte seedOffset = (byte) (seed - 1);
						method = MethodCache.load(43 - (ViewConfiguration.getJumpTapTimeout() >> 16),
								Gravity.getAbsoluteGravity(0, 0) + 1259,
								(char) (16855 - (ViewConfiguration.getLongPressTimeout() >> 16)), 1857473474, false,
								decodeBytes(seed, seedOffset, (byte) (seedOffset + 3)),
								new Class[]{int.class, int.class});
					}
					char mixed = (Character) ((Method) method).invoke(null, mixArgs);

					// Writing the mixed char and state.currentChar back into the tables makes each
					// later char depend on the ones decoded before it.
					offsetMask[maskIndex] = mixed;
					xorMask[maskIndex] = state.currentChar;
					decoded[state.index] = (char) (int) (xorMask[maskIndex] ^ cipherText[state.index]
							^ (cipherKey ^ 0xE14DFB12E767BAA0L)
							^ (int) (cipherMask ^ 0xE14DFB12E767BAA0L)
							^ (char) (int) (cipherChar ^ 0xE14DFB12E767BAA0L));
					state.index++;
				} catch (Throwable e) {
					// Method.invoke wraps a helper's exception in InvocationTargetException, so
					// the cause is rethrown to surface the original error.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}

			outputHolder[0] = new String(decoded);
		} catch (Throwable undeclared) {
			// rethrow lets checked Throwables leave this method without a throws clause.
			throw rethrow(undeclared);
		}
	}

	// Builds a short string from the encoded byte table.
	private static String decodeBytes(byte lengthSeed, byte offsetSeed, int valueSeed) {
		// length is 2 * lengthSeed + 1, so each call here, which passes seed 0, gets length 1. The
		// loop stores value once and returns before reading encodedBytes.
		int value = valueSeed + 67;
		int position = offsetSeed + 4;
		int length = lengthSeed * 2 + 1;
		byte[] source = encodedBytes;
		byte[] out = new byte[length];
		int index;
		if (source == null) {
			value = -value + length;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			int nextIndex = index + 1;
			out[index] = (byte) value;
			if (nextIndex == length) {
				// This deprecated String constructor uses 0 as the high byte, so each byte b
				// becomes the char b & 0xFF.
				return new String(out, 0);
			}
			position++;
			value = -source[position] + value;
			index = nextIndex;
		}
	}

	// Throws a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original Throwable is thrown unchanged, and
		// the RuntimeException return type lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
