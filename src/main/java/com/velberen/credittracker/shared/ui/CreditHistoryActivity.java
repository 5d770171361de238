/*
 * Shows a credit score together with a pager of score-history charts, one page per year. onCreate
 * reads an optional current score and an optional history list from Intent extras through
 * Parceler. It groups the history by year into a SparseArray and passes that array to two
 * consumers: CreditHistoryPagerAdapter, which builds one ChartView per year, and
 * YearPageChangeListener, which keeps the year label in step with the visible page. Selecting a
 * chart point goes through ScoreSelectedListener to showDetail, which replaces the header, score
 * and date texts with that entry's values. Extra keys, format patterns, the log tag and log
 * messages are produced at run time by decodeString or decodeText.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.creditsummary.ScoreHistory;
import com.velberen.credittracker.api.model.creditsummary.VantageScore;
import com.velberen.credittracker.databinding.ActivityCreditHistoryBinding;
import com.velberen.credittracker.shared.ui.view.ChartView;
import com.velberen.credittracker.shared.ui.view.CreditwiseIndicatorLayout;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.ScoreUtils;
import com.velberen.credittracker.shared.util.Utils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cipher.CipherState;
import cipher.LoopCounter;
import cipher.MethodCache;

import org.parceler.Parcels;

/**
 * Hosts the credit history screen. All static members here are shared by every instance and by the
 * nested listener and adapter classes.
 */
public class CreditHistoryActivity extends Hilt_CreditHistoryActivity {
	/**
	 * stringKey and encodedChars are the inputs that decodeString reads. initCipher fills both,
	 * and it must run before the first decodeString call.
	 */
	private static long stringKey;
	private static char[] encodedChars;
	/**
	 * Byte source that decodeName reads when it builds the member names passed to
	 * MethodCache.resolve.
	 */
	private static final byte[] nameBytes = {};
	private static final int nameKey;
	/**
	 * decodeSeed and decodeState are changed only by decodeString, and their parity picks its
	 * per-character branch.
	 */
	private static int decodeState;
	private static int decodeSeed;
	/**
	 * flowState and flowSeed are shared counters that almost every method of the activity steps by
	 * a fixed amount, then reduces modulo 128.
	 */
	private static int flowState;
	private static int flowSeed;
	/**
	 * Log tag produced once in the static initializer. Every log call in the activity uses it, and
	 * getLogTag exposes it to the pager adapter.
	 */
	private static final String TAG;

	/**
	 * These views come from the layout binding in onCreate and are null until it runs. showDetail
	 * and the page listener write to them afterwards.
	 */
	private TextView scoreView;
	private TextView headerView;
	private TextView detailView;
	private CreditwiseIndicatorLayout indicatorLayout;
	private ViewPager viewPager;
	/**
	 * Package-private so that YearPageChangeListener can set the year text of the current page.
	 */
	TextView yearView;

	static {
		// Order matters: the counters and initCipher must be set before decodeString runs a few
		// lines below, because it reads decodeSeed, encodedChars and stringKey.
		nameKey = 224;
		decodeState = 0;
		decodeSeed = 1;
		flowState = 0;
		flowSeed = 1;
		initCipher();
		ExpandableListView.getPackedPositionChild(0L);
		SystemClock.currentThreadTimeMillis();
		ViewConfiguration.getFadingEdgeLength();
		ViewConfiguration.getWindowTouchSlop();
		Color.blue(0);
		ViewConfiguration.getMaximumFlingVelocity();
		float maxVolume = AudioTrack.getMaxVolume();
		// Each three-way comparison yields -1, 0 or 1, so this argument is the base 36 shifted by
		// the sign of the platform's maximum volume. The same pattern builds many decodeString and
		// resolve arguments in this file.
		int i = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 36;
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int i1 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 21;
		char c = (char) (49201 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
		Object[] out = new Object[1];
		decodeString(i, i1, c, out);
		// Interning makes the tag the same String instance that other interned copies of this text
		// resolve to.
		TAG = ((String) out[0]).intern();
		Color.red(0);
		ViewConfiguration.getLongPressTimeout();
		ViewConfiguration.getScrollBarSize();
		// Steps flowSeed by 73 into flowState, wrapped to the range 0 to 127.
		int i2 = flowSeed + 73;
		flowState = i2 % 128;
		if (i2 % 2 != 0) {
			int i3 = 89 / 0;
		}
	}

	// Entry point used by the chart listener to show the details of a selected score.
	public static Object dispatchShowDetail(Object[] args, int i, int i1, int i2) {
		// args must hold the activity at index 0 and a ScoreHistory (or null) at index 1. The
		// three int keys are not read, and the result is always null.
		return showDetailFromArgs(args);
	}

	/**
	 * Does no setup itself. Views and data are bound in onCreate.
	 */
	public CreditHistoryActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
	}

	@Override
	public final void onCreate(Bundle bundle) {
		// Any failure in onCreate is rethrown unchanged through rethrow, including reflective
		// lookup failures and StringIndexOutOfBoundsException from the substring calls below.
		try {
			int i = 2 % 2;
			int i1 = flowState + 111;
			flowSeed = i1 % 128;
			int i2 = i1 % 2;
			// The superclass must finish its own onCreate before the binding is inflated and
			// setContentView is called.
			super.onCreate(bundle);
			String s = TAG;
			// The decodeString arguments in onCreate are computed from the current Application,
			// which is fetched reflectively through ActivityThread.currentApplication. The inputs
			// are resource strings, the package name and targetSdkVersion. Changing the package
			// name, editing those strings or raising the target SDK can change every value decoded
			// this way. A resource string shorter than its substring range throws.
			int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getResources().getString(2132019746).substring(3, 4)
					.length() + 120;
			int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 7;
			char c = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getResources().getString(2132019252).substring(38, 39)
					.length() - 1);
			Object[] out = new Object[1];
			decodeString(i3, i4, c, out);
			// Writes a debug log entry through LogInstrumentation under TAG as the screen is
			// created.
			LogInstrumentation.d(s, ((String) out[0]).intern());
			// Makes the activity draw behind transparent system bars. The top and bottom inset
			// views handed to Utils.dispatch below are then given to that call.
			EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
			Object[] rootArgs = new Object[1];
			ActivityCreditHistoryBinding inflate = ActivityCreditHistoryBinding.inflate(getLayoutInflater());
			rootArgs[0] = inflate;
			// The binding's root becomes the content view, and each field below keeps a direct
			// reference to one of its children.
			setContentView(inflate.getRoot());
			setComposeView(inflate.composeView);
			this.scoreView = inflate.textPrimary;
			this.headerView = inflate.textSecondary;
			this.detailView = inflate.detailText;
			this.viewPager = inflate.pager;
			this.indicatorLayout = inflate.indicatorLayout;
			this.yearView = inflate.textTertiary;
			Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181,
					(int) System.currentTimeMillis());
			// Sets the toolbar title from a string resource.
			setScreenTitle(getString(R.string.credit_history_title));
			Intent intent = getIntent();
			int packedPositionType = ExpandableListView.getPackedPositionType(0L);
			int i5 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getPackageName().codePointAt(17) - 82;
			char c1 = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getPackageName().length() + 48970);
			Object[] out2 = new Object[1];
			decodeString(packedPositionType, i5, c1, out2);
			VantageScore vantageScore;
			// Looks up the score extra under a key built by decodeString. When the extra is
			// absent, vantageScore stays null and the score text falls back to the unavailable
			// string.
			if (intent.hasExtra(((String) out2[0]).intern())) {
				Bundle extras = getIntent().getExtras();
				int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, null)).getApplicationContext().getResources().getString(2132020716)
						.substring(0, 4).codePointAt(1) - 101;
				float complexToFloat = TypedValue.complexToFloat(0);
				int i7 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19;
				char c2 = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, null)).getApplicationContext().getResources().getString(2132018314)
						.substring(3, 4).length() + 48997);
				Object[] out3 = new Object[1];
				decodeString(i6, i7, c2, out3);
				// The extra holds a Parceler-wrapped object, so it is unwrapped back into the
				// model type.
				vantageScore = (VantageScore) Parcels.unwrap(extras.getParcelable(((String) out3[0]).intern()));
			} else {
				vantageScore = null;
			}
			Intent intent2 = getIntent();
			double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			int i6 = 19 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
			int i7 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getPackageName().codePointAt(4) - 81;
			char c2 = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 35);
			Object[] out3 = new Object[1];
			decodeString(i6, i7, c2, out3);
			List<ScoreHistory> list;
			// A missing history extra leaves list null. orEmpty turns that into an empty list
			// before grouping.
			if (!intent2.hasExtra(((String) out3[0]).intern())) {
				list = null;
			} else {
				Bundle extras = getIntent().getExtras();
				int i8 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 16;
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				int i9 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17;
				char c3 = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, null)).getApplicationContext().getResources().getString(2132021033)
						.substring(6, 7).length() - 1);
				Object[] out4 = new Object[1];
				decodeString(i8, i9, c3, out4);
				// The unchecked cast assumes the parcel wraps a List of ScoreHistory. Any other
				// element type fails later, when groupByYear iterates.
				list = (List<ScoreHistory>) Parcels.unwrap(extras.getParcelable(((String) out4[0]).intern()));
			}
			// SparseArray keeps its keys in ascending order, so page 0 holds the oldest year and
			// the last page the newest.
			SparseArray<List<ScoreHistory>> groupByYear = groupByYear(orEmpty(list));
			if (vantageScore != null) {
				TextView textView = this.scoreView;
				Locale locale = Locale.getDefault();
				Object[] formatArgs = {vantageScore.getCreditScore()};
				int i8 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, null)).getApplicationContext().getResources().getString(2132019606)
						.substring(0, 8).codePointAt(3) - 35;
				int i9 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, null)).getApplicationContext().getResources().getString(2132019322)
						.substring(8, 9).length() + 1;
				char c3 = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, null)).getApplicationContext().getResources().getString(2132020707)
						.substring(0, 2).codePointAt(1) + 22298);
				Object[] out5 = new Object[1];
				decodeString(i8, i9, c3, out5);
				// The displayed score is formatted with a pattern from decodeString, using the
				// device's default locale.
				textView.setText(String.format(locale, ((String) out5[0]).intern(), formatArgs));
			} else {
				// Resets flowSeed to flowState plus 25, wrapped to the range 0 to 127.
				this.scoreView.setText(R.string.score_unavailable);
				int i8 = flowState + 25;
				flowSeed = i8 % 128;
				int i9 = i8 % 2;
			}
			Intent intent3 = getIntent();
			int i8 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 23;
			int i9 = View.MeasureSpec.makeMeasureSpec(0, 0) + 10;
			char c3 = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getResources().getString(2132018318).substring(0, 5)
					.codePointAt(3) - 105);
			Object[] out4 = new Object[1];
			decodeString(i8, i9, c3, out4);
			String str2;
			// The header text comes from a string extra when one is present. Otherwise it comes
			// from the default header resource.
			if (!intent3.hasExtra(((String) out4[0]).intern())) {
				str2 = getString(R.string.score_header_default);
			} else {
				int i10 = flowState + 63;
				flowSeed = i10 % 128;
				int i11 = i10 % 2;
				Intent intent4 = getIntent();
				int i12 = 58 - (android.os.Process.myPid() >> 22);
				int i13 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, null)).getApplicationContext().getResources().getString(2132018852)
						.substring(0, 4).length() + 6;
				char c4 = (char) Color.red(0);
				Object[] out5 = new Object[1];
				decodeString(i12, i13, c4, out5);
				str2 = intent4.getStringExtra(((String) out5[0]).intern());
			}
			this.headerView.setText(str2);
			// The adapter receives the activity as its Context and the year groups, one page for
			// each key.
			CreditHistoryPagerAdapter creditHistoryPagerAdapter = new CreditHistoryPagerAdapter(this, groupByYear);
			// The listener is set before setAdapter, so every chart page created by the pager gets
			// it in instantiateItem.
			creditHistoryPagerAdapter.setValueListener(new ScoreSelectedListener(this));
			this.viewPager.setAdapter(creditHistoryPagerAdapter);
			// The page listener shares the same SparseArray, so page position N maps to the year
			// at keyAt(N).
			this.viewPager.addOnPageChangeListener(new YearPageChangeListener(this, groupByYear));
			if (groupByYear.size() != 0) {
				this.indicatorLayout.setViewPager(this.viewPager);
				// Opens on the newest year. For example, two year groups give size 2, and
				// setCurrentItem(1) selects the later year.
				this.viewPager.setCurrentItem(groupByYear.size() - 1);
			} else {
				// With no history, the indicator, the year label and the pager are all hidden. 8
				// is View.GONE.
				this.indicatorLayout.setVisibility(8);
				this.yearView.setVisibility(8);
				this.viewPager.setVisibility(8);
			}
			if (groupByYear.size() > 0) {
				int i10 = flowState + 101;
				flowSeed = i10 % 128;
				int i11 = i10 % 2;
				this.yearView.setText(String.valueOf(
						groupByYear.keyAt(i11 == 0 ? groupByYear.size() : groupByYear.size() - 1)));
			}
		} catch (Throwable throwable) {
			// rethrow throws the caught throwable itself. The throw keyword here only tells the
			// compiler that the method ends.
			throw rethrow(throwable);
		}
	}

	// Decodes an encoded string through reflectively resolved helpers; the result is stored in out[0].
	private static void decodeString(int i, int i1, char c, Object[] out) {
		// Builds a string of length i1. For each index k it takes a character from encodedChars at
		// an offset from i, and passes it to one reflective helper to get a long. A second helper
		// combines that long with k, stringKey and c. The result goes into ls[k]. A second pass
		// narrows each long to a char and builds the String in out[0]. An i1 of zero returns a
		// zero-length result without calling any helper. A negative i1 throws.
		try {
			int i2 = 2 % 2;
			LoopCounter counter = new LoopCounter();
			// Holds the intermediate long value for each output position until the second pass
			// converts it to a char.
			long[] ls = new long[i1];
			counter.index = 0;
			Throwable e;
			while (true) {
				// The first loop ends once counter.index reaches i1. Nothing in this method
				// increments the index; the helper called with the counter is relied on to move it
				// forward.
				if (counter.index >= i1) {
					char[] cs = new char[i1];
					counter.index = 0;
					int i3 = decodeSeed + 49;
					decodeState = i3 % 128;
					if (i3 % 2 != 0) {
						int i4 = 4 / 4;
					}
					while (true) {
						if (counter.index >= i1) {
							// The result is written into the caller's array rather than returned.
							// Callers read out[0] and intern it.
							out[0] = new String(cs);
							return;
						}
						// The narrowing cast keeps only the low 16 bits of each long.
						cs[counter.index] = (char) (int) ls[counter.index];
						try {
							Object[] args = {counter, counter};
							// A helper is looked up by an integer key. When MethodCache.find
							// returns null, MethodCache.resolve is called with derived arguments
							// and a name from decodeName. The Method is then invoked statically
							// with the boxed arguments.
							Object method = MethodCache.find(-1967682321);
							if (method == null) {
								int i4 = TextUtils.getOffsetBefore("", 0) + 17;
								long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
								int i5 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2182;
								char c1 = (char) (32849 - (android.os.Process.myPid() >> 22));
								byte b = (byte) -1;
								byte b1 = (byte) (b + 1);
								method = MethodCache.resolve(i4, i5, c1, 1853807807, false,
										decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e1) {
							e = e1;
							break;
						}
					}
					break;
				}
				int i3 = decodeSeed + 57;
				decodeState = i3 % 128;
				if (i3 % 2 != 0) {
					int i4 = counter.index;
					char c1 = encodedChars[i % i4];
					long longValue;
					try {
						Object[] args = {(int) c1};
						Object method = MethodCache.find(660603269);
						if (method == null) {
							long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
							int i5 = 31 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
							int i6 = View.MeasureSpec.makeMeasureSpec(0, 0) + 771;
							char c2 = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 38418);
							byte b = (byte) -1;
							byte b1 = (byte) -b;
							method = MethodCache.resolve(i5, i6, c2, -1012313643, false,
									decodeName(b, b1, (byte) (b1 - 1)), new Class[]{int.class});
						}
						// The helper result is unboxed as a Long, so a helper returning another
						// type fails with ClassCastException.
						longValue = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e1) {
						e = e1;
						break;
					}
					long position = i4;
					long key = stringKey;
					long longValue1;
					try {
						Object[] args = new Object[4];
						args[3] = (int) c;
						args[2] = key;
						args[1] = position;
						args[0] = longValue;
						Object method = MethodCache.find(-2045371220);
						if (method == null) {
							float length = PointF.length(0.0F, 0.0F);
							int i5 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 32;
							int i6 = 191 - ExpandableListView.getPackedPositionChild(0L);
							long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
							method = MethodCache.resolve(i5, i6,
									(char) (65160
									- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
									1658801404, false, "", new Class[]{long.class, long.class, long.class, int.class});
						}
						// Mixes the per-character value with its position k, stringKey and c.
						// Changing any of these three changes the output at every position.
						longValue1 = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e1) {
						e = e1;
						break;
					}
					ls[i4] = longValue1;
					try {
						Object[] args = {counter, counter};
						Object method = MethodCache.find(-1967682321);
						if (method == null) {
							long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
							int i5 = 16 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
							int i6 = 2183 - TextUtils.getCapsMode("", 0, 0);
							char c2 = (char) (ExpandableListView.getPackedPositionGroup(0L) + 32849);
							byte b = (byte) -1;
							byte b1 = (byte) (b + 1);
							method = MethodCache.resolve(i5, i6, c2, 1853807807, false,
									decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
						}
						((Method) method).invoke(null, args);
						continue;
					} catch (Throwable e1) {
						e = e1;
					}
				} else {
					int i4 = counter.index;
					// Reads encodedChars[i + k], so encodedChars must hold at least i + i1
					// characters, or the read throws ArrayIndexOutOfBoundsException.
					char c1 = encodedChars[i + i4];
					long longValue;
					try {
						Object[] args = {(int) c1};
						Object method = MethodCache.find(660603269);
						if (method == null) {
							int i5 = TextUtils.getOffsetBefore("", 0) + 30;
							int i6 = 770 - TextUtils.indexOf("", '0', 0, 0);
							char c2 = (char) (KeyEvent.keyCodeFromString("") + 38418);
							byte b = (byte) -1;
							byte b1 = (byte) -b;
							method = MethodCache.resolve(i5, i6, c2, -1012313643, false,
									decodeName(b, b1, (byte) (b1 - 1)), new Class[]{int.class});
						}
						longValue = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e1) {
						e = e1;
						break;
					}
					long position = i4;
					long key = stringKey;
					long longValue1;
					try {
						Object[] args = new Object[4];
						args[3] = (int) c;
						args[2] = key;
						args[1] = position;
						args[0] = longValue;
						Object method = MethodCache.find(-2045371220);
						if (method == null) {
							int i5 = Color.argb(0, 0, 0, 0) + 32;
							long uptimeMillis = SystemClock.uptimeMillis();
							method = MethodCache.resolve(i5,
									(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 191,
									(char) (View.combineMeasuredStates(0, 0) + 65160), 1658801404, false, "",
									new Class[]{long.class, long.class, long.class, int.class});
						}
						longValue1 = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e1) {
						e = e1;
						break;
					}
					ls[i4] = longValue1;
					try {
						Object[] args = {counter, counter};
						Object method = MethodCache.find(-1967682321);
						if (method == null) {
							int i5 = View.MeasureSpec.getSize(0) + 17;
							int i6 = 2183 - TextUtils.indexOf("", "", 0, 0);
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							char c2 = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
									+ 32848);
							byte b = (byte) -1;
							byte b1 = (byte) (b + 1);
							method = MethodCache.resolve(i5, i6, c2, 1853807807, false,
									decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
						}
						((Method) method).invoke(null, args);
						continue;
					} catch (Throwable e1) {
						e = e1;
					}
				}
				break;
			}
			// Method.invoke wraps a helper's own exception in InvocationTargetException. The cause
			// is rethrown when one exists, so callers see the helper's exception instead of the
			// wrapper.
			Throwable cause = e.getCause();
			if (cause != null) {
				throw cause;
			}
			throw e;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public final void onResume() {
		int i = 2 % 2;
		int i1 = flowState + 53;
		flowSeed = i1 % 128;
		int i2 = i1 % 2;
		// Calls the superclass first, then records one analytics event each time the screen comes
		// to the foreground.
		super.onResume();
		AnalyticsWrapper.trackStringResource(R.string.analytics_credit_history);
		int i3 = flowSeed + 53;
		flowState = i3 % 128;
		int i4 = i3 % 2;
	}

	// Groups the score history entries by the year of their pull date.
	private static SparseArray<List<ScoreHistory>> groupByYear(List<ScoreHistory> list)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The date pattern comes from decodeString with arguments derived from resource strings.
		// It is parsed with the default locale, so month or day names in pull dates must match
		// that locale.
		int i = 2 % 2;
		SparseArray<List<ScoreHistory>> sparseArray = new SparseArray<>();
		int i1 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
				.invoke(null, null)).getApplicationContext().getResources().getString(2132020819).substring(0, 5)
				.codePointAt(3) - 18;
		int i2 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
				.invoke(null, null)).getApplicationContext().getResources().getString(2132017185).substring(5, 10)
				.codePointAt(2) - 39;
		char c = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
				.invoke(null, null)).getApplicationContext().getResources().getString(2132018587).substring(8, 9)
				.codePointAt(0) - 32);
		Object[] out = new Object[1];
		decodeString(i1, i2, c, out);
		String pattern = ((String) out[0]).intern();
		Locale locale = Locale.getDefault();
		DateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
		// One Calendar is reused for every entry, so each entry's year is read from whatever time
		// was last set on it.
		Calendar instance = Calendar.getInstance();
		for (ScoreHistory scoreHistory : list) {
			parseDate: {
				try {
					// Fills the shared Calendar from the entry's pull date. A null or malformed
					// date throws, and the catch below handles it.
					instance.setTime(simpleDateFormat.parse(scoreHistory.getPullDate()));
				} catch (Exception e) {
					String logTag = TAG;
					int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
							.invoke(null, null)).getApplicationContext().getResources().getString(2132021062)
							.substring(20, 21).length() + 92;
					int i4 = 28 - TextUtils.getTrimmedLength("");
					char c1 = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
					Object[] out2 = new Object[1];
					decodeString(i3, i4, c1, out2);
					LogInstrumentation.e(logTag, ((String) out2[0]).intern(), e);
					// After a failed parse the Calendar keeps its previous time. The entry is then
					// filed under the year of the last entry that parsed. If that happens on the
					// first entry, it is filed under the current year, because
					// Calendar.getInstance starts at now.
					break parseDate;
				}
				int i3 = flowSeed + 95;
				flowState = i3 % 128;
				int i4 = i3 % 2;
			}
			// Field 1 is Calendar.YEAR.
			int year = instance.get(1);
			// The first entry of a year creates that year's list. Later entries of the same year
			// are appended, so each list keeps the input order.
			if (sparseArray.indexOfKey(year) < 0) {
				List<ScoreHistory> arrayList = new ArrayList<>();
				arrayList.add(scoreHistory);
				sparseArray.put(year, arrayList);
				continue;
			}
			sparseArray.get(year).add(scoreHistory);
			int i3 = flowSeed + 51;
			flowState = i3 % 128;
			int i4 = i3 % 2;
		}
		// An empty input list gives an empty SparseArray, which onCreate treats as no history.
		return sparseArray;
	}

	/**
	 * Returns the given list unchanged. A null argument is replaced by a new empty ArrayList, so
	 * callers never receive null.
	 */
	private static List<ScoreHistory> orEmpty(List<ScoreHistory> collection) {
		int i = 2 % 2;
		int i1 = flowState + 109;
		flowSeed = i1 % 128;
		int i2 = i1 % 2;
		if (collection == null) {
			collection = new ArrayList<>();
			int i3 = flowState + 35;
			flowSeed = i3 % 128;
			int i4 = i3 % 2;
		}
		return collection;
	}

	/**
	 * Replaces the screen's texts with one history entry's values. The detail line shows its pull
	 * date and the score line shows its score. The header line shows the label whose resource id
	 * ScoreUtils returns for that score.
	 */
	private void showDetail(ScoreHistory scoreHistory) {
		try {
			int i = 2 % 2;
			// A null entry, for example a chart point with no attached data, leaves every text
			// unchanged.
			if (scoreHistory != null) {
				int i1 = flowSeed + 103;
				flowState = i1 % 128;
				int i2 = i1 % 2;
				String pullDate = scoreHistory.getPullDate();
				TextView view = detailView;
				int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, null)).getApplicationContext().getPackageName().codePointAt(2) - 41;
				int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, null)).getApplicationContext().getPackageName().length() - 15;
				char c = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, null)).getApplicationContext().getPackageName().length() - 28);
				Object[] out = new Object[1];
				decodeString(i3, i4, c, out);
				// Utils.formatDate receives the raw pull date together with a pattern built by
				// decodeString.
				view.setText(Utils.formatDate(pullDate, ((String) out[0]).intern()));
				TextView textView = scoreView;
				Locale locale = Locale.getDefault();
				Object[] formatArgs = {scoreHistory.getCreditScore()};
				int i5 = 81 - View.resolveSize(0, 0);
				int i6 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, null)).getApplicationContext().getPackageName().codePointAt(24) - 97;
				char c1 = (char) (22367 - KeyEvent.normalizeMetaState(0));
				Object[] out2 = new Object[1];
				decodeString(i5, i6, c1, out2);
				// The score is formatted with a decoded pattern in the default locale, as the
				// current score is in onCreate.
				textView.setText(String.format(locale, ((String) out2[0]).intern(), formatArgs));
				int creditScore = scoreHistory.getCreditScore();
				// The int from ScoreUtils is passed to setText(int), so it must be a valid string
				// resource id.
				headerView.setText(ScoreUtils.getRangeLabelId(creditScore));
				int i7 = flowSeed + 89;
				flowState = i7 % 128;
				int i8 = i7 % 2;
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Unpacks the activity and entry that dispatchShowDetail forwards, then calls showDetail on
	 * the UI thread of the caller.
	 */
	private static Object showDetailFromArgs(Object[] args) {
		CreditHistoryActivity activity = (CreditHistoryActivity) args[0];
		ScoreHistory scoreHistory = (ScoreHistory) args[1];
		int i = 2 % 2;
		int i1 = flowSeed + 37;
		flowState = i1 % 128;
		int i2 = i1 % 2;
		activity.showDetail(scoreHistory);
		int i3 = flowSeed + 19;
		flowState = i3 % 128;
		int i4 = i3 % 2;
		return null;
	}

	/**
	 * Resets the inputs that decodeString reads. The static initializer calls it before decoding
	 * TAG.
	 */
	static void initCipher() {
		encodedChars = new char[]{};
		stringKey = -1814555424663883329L;
	}

	@Override
	public final boolean isUpdateRequired() {
		int i = 2 % 2;
		int i1 = flowSeed + 57;
		flowState = i1 % 128;
		int i2 = i1 % 2;
		return true;
	}

	/**
	 * Gives CreditHistoryPagerAdapter the activity's TAG, so that its log lines share the
	 * activity's tag.
	 */
	static String getLogTag() {
		int i = 2 % 2;
		int i1 = flowState;
		int i2 = i1 + 87;
		flowSeed = i2 % 128;
		int i3 = i2 % 2;
		String tag = TAG;
		int i4 = i1 + 43;
		flowSeed = i4 % 128;
		int i5 = i4 % 2;
		return tag;
	}

	// Builds the name of a reflectively resolved member.
	private static String decodeName(short s, short s1, short s2) {
		// Builds a byte array of length 1 - 3*s2. The first byte comes from s1 and each later byte
		// adds the next nameBytes entry, starting at index s + 5, to a running value. The bytes
		// become a String through the deprecated String(byte[], int) constructor, which sets each
		// char's high byte to zero.
		byte[] bs = nameBytes;
		int i = s + 4;
		int i1 = s2 * 3;
		int i2 = s1 * 52 + 65;
		byte[] bs1 = new byte[1 - i1];
		int i3 = 0 - i1;
		int i4;
		if (bs == null) {
			i2 = i + i2;
			i4 = 0;
		} else {
			i4 = 0;
		}
		while (true) {
			bs1[i4] = (byte) i2;
			if (i4 == i3) {
				return new String(bs1, 0);
			}
			i++;
			byte b = bs[i];
			i4++;
			i2 += b;
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so any throwable, checked or not, leaves the
		// method without being declared. The RuntimeException return type never materializes; it
		// only lets callers write throw rethrow(t).
		throw (T) thrown;
	}

	/**
	 * Chart selection listener that forwards a tapped point's data to the activity's showDetail.
	 */
	static class ScoreSelectedListener implements OnChartValueSelectedListener {
		private static int selectFlowSeed = 1;
		private static int selectFlowState;
		/**
		 * Holds the activity strongly for as long as the chart keeps this listener.
		 */
		private CreditHistoryActivity activity;

		public static Object dispatchSelection(Object[] args, int i, int i1, int i2) {
			return onEntrySelected(args);
		}

		ScoreSelectedListener(CreditHistoryActivity activity) {
			this.activity = activity;
		}

		/**
		 * args holds the listener, the Entry, the data-set index and the Highlight. Only the
		 * listener and the entry are used.
		 */
		private static Object onEntrySelected(Object[] args) {
			Object[] detailArgs = new Object[2];
			ScoreSelectedListener listener = (ScoreSelectedListener) args[0];
			Entry entry = (Entry) args[1];
			((Number) args[2]).intValue();
			Highlight highlight = (Highlight) args[3];
			int i = 2 % 2;
			int i1 = selectFlowState + 67;
			selectFlowSeed = i1 % 128;
			int i2 = i1 % 2;
			// The cast requires each chart Entry to carry a ScoreHistory or null as its data;
			// anything else throws ClassCastException.
			ScoreHistory scoreHistory = (ScoreHistory) entry.getData();
			detailArgs[0] = listener.activity;
			detailArgs[1] = scoreHistory;
			// Packs the activity and the entry into the layout that showDetailFromArgs expects.
			// The three int keys are not read.
			CreditHistoryActivity.dispatchShowDetail(detailArgs, -540314831, 540314831,
					(int) System.currentTimeMillis());
			int i3 = selectFlowSeed + 61;
			selectFlowState = i3 % 128;
			int i4 = i3 % 2;
			return null;
		}

		@Override
		public final void onValueSelected(Entry entry, int i, Highlight highlight) {
			// Boxes the callback arguments so that onEntrySelected can read them by position.
			dispatchSelection(new Object[]{this, entry, Integer.valueOf(i), highlight}, 95247818, -95247818, i);
		}

		/**
		 * Clearing the selection leaves the last shown detail on screen.
		 */
		@Override
		public final void onNothingSelected() {
		}
	}

	/**
	 * Keeps the year label matched to the visible pager page. The other two page callbacks only
	 * update counters.
	 */
	static class YearPageChangeListener implements ViewPager.OnPageChangeListener {
		private static int pageFlowState;
		private static int pageFlowSeed = 1;
		private CreditHistoryActivity activity;
		/**
		 * The same year-grouped array the adapter pages over, so keyAt(position) is the year shown
		 * on that page.
		 */
		private SparseArray yearGroups;

		// Selects the page event handler from the given keys.
		public static Object dispatchPageEvent(Object[] args, int i, int i1, int i2) {
			int i3 = ~i1;
			// Checked bit by bit, this expression reduces to i + i1 with wraparound, so i2 does
			// not affect it. onPageSelected's keys sum to 1 and go to updateYearText.
			// onPageScrollStateChanged's keys sum to 2 and go to handleStateEvent.
			// onPageScrolled's keys sum to 0 and go to handleScrollEvent.
			int i4 = i * -103 + i1 * -103 + (~(~i | i3) | ~(i3 | i2)) * 104 + ~(i1 | (~i2 | i)) * -104
					+ (i | i2) * 104;
			// Any selector other than 1 or 2 falls through to the scroll handler.
			return i4 != 1 ? i4 != 2 ? handleScrollEvent(args) : handleStateEvent(args) : updateYearText(args);
		}

		YearPageChangeListener(CreditHistoryActivity activity, SparseArray yearGroups) {
			this.activity = activity;
			this.yearGroups = yearGroups;
		}

		private static Object updateYearText(Object[] args) {
			YearPageChangeListener listener = (YearPageChangeListener) args[0];
			int position = ((Number) args[1]).intValue();
			int i = 2 % 2;
			int i1 = pageFlowSeed;
			// The expression equals pageFlowSeed + 110 - 1, that is pageFlowSeed + 109.
			int i2 = (i1 ^ 0x6e) + ((i1 & 0x6e) << 1) - 1;
			pageFlowState = i2 % 128;
			if (i2 % 2 != 0) {
				TextView view = listener.activity.yearView;
				listener.yearGroups.keyAt(position);
				throw null;
			}
			// Writes the year key of the selected page as plain decimal text. position must be
			// below the array's size.
			listener.activity.yearView.setText(String.valueOf(listener.yearGroups.keyAt(position)));
			int i3 = pageFlowSeed;
			int i4 = i3 & 0x31;
			// The expression equals pageFlowSeed + 49, because (a & b) + (a | b) is a + b.
			int i5 = i4 - ~(i3 ^ 0x31 | i4) - 1;
			pageFlowState = i5 % 128;
			int i6 = i5 % 2;
			return null;
		}

		/**
		 * Reads the new scroll state but does not act on it.
		 */
		private static Object handleStateEvent(Object[] args) {
			YearPageChangeListener listener = (YearPageChangeListener) args[0];
			((Number) args[1]).intValue();
			int i = 2 % 2;
			int i1 = pageFlowState + 77;
			pageFlowSeed = i1 % 128;
			int i2 = i1 % 2;
			return null;
		}

		/**
		 * Reads the position and offset but does not act on them.
		 */
		private static Object handleScrollEvent(Object[] args) {
			YearPageChangeListener listener = (YearPageChangeListener) args[0];
			((Number) args[1]).intValue();
			((Number) args[2]).floatValue();
			int i = 2 % 2;
			int i1 = pageFlowSeed;
			int i2 = i1 & ~7 | ~i1 & 7;
			int i3 = (i1 & 7) << 1;
			// (i2 & i3) + (i2 | i3) equals i2 + i3, which equals pageFlowSeed + 7.
			int i4 = (i2 & i3) + (i3 | i2);
			pageFlowState = i4 % 128;
			if (i4 % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			return null;
		}

		@Override
		public final void onPageSelected(int i) {
			// The keys sum to 1 and select updateYearText, with the selected position in args[1].
			dispatchPageEvent(new Object[]{this, Integer.valueOf(i)}, -1913100597, 1913100598, i);
		}

		@Override
		public final void onPageScrolled(int i, float f, int offsetPixels) {
			// The keys sum to 0 and select handleScrollEvent. The pixel offset is not passed on.
			dispatchPageEvent(new Object[]{this, Integer.valueOf(i), Float.valueOf(f)}, -1813238653, 1813238653, i);
		}

		@Override
		public final void onPageScrollStateChanged(int i) {
			// The keys sum to 2 and select handleStateEvent with the new state.
			dispatchPageEvent(new Object[]{this, Integer.valueOf(i)}, 1799921543, -1799921541, i);
		}
	}

	/**
	 * Supplies one ChartView page per year group. Each page is its own key object, and the page
	 * view is removed from the container when the pager destroys it.
	 */
	class CreditHistoryPagerAdapter extends PagerAdapter {
		/**
		 * Byte source that decodeMemberName reads. Its length also feeds the decodeMemberName
		 * arguments in decodeText.
		 */
		private static final byte[] adapterNameBytes = {};
		private static final int adapterNameKey;
		private static int adapterDecodeState;
		private static int adapterDecodeSeed;
		private static int adapterFlowState;
		private static int adapterFlowSeed;
		private static char[] cipherTable;
		/**
		 * Row width of cipherTable, passed through the same reflective helper as the table before
		 * decodeText uses it.
		 */
		private static char cipherWidth;
		/**
		 * Listener attached to every chart page created after it is set.
		 */
		private OnChartValueSelectedListener valueListener;
		private final SparseArray<List<ScoreHistory>> groupedScores;
		private final Context context;
		/**
		 * True until the last page has played its entry animation once.
		 */
		private boolean pendingLast = true;

		static {
			adapterNameKey = 207;
			adapterDecodeState = 0;
			adapterDecodeSeed = 1;
			adapterFlowState = 0;
			adapterFlowSeed = 1;
			cipherTable = new char[]{};
			// These statics are set when the adapter class initializes, before any decodeText
			// call.
			cipherWidth = '\ucfce';
		}

		// Removes the page view given in the arguments from its container.
		public static Object dispatchRemoveView(Object[] args, int i, int i1, int i2) {
			CreditHistoryPagerAdapter adapter = (CreditHistoryPagerAdapter) args[0];
			ViewGroup viewGroup = (ViewGroup) args[1];
			((Number) args[2]).intValue();
			Object item = args[3];
			int i3 = 2 % 2;
			int i4 = adapterFlowState + 89;
			adapterFlowSeed = i4 % 128;
			int i5 = i4 % 2;
			// Detaches the page view, which instantiateItem returned as the page key, from the
			// pager's container. The position is unused.
			viewGroup.removeView((View) item);
			int i6 = adapterFlowState + 25;
			adapterFlowSeed = i6 % 128;
			int i7 = i6 % 2;
			return null;
		}

		// Decodes pairs of encoded characters against the cipher table; the result is stored in out[0].
		private static void decodeText(int i, byte b, char[] cs, Object[] out) {
			int i1 = 2 % 2;
			// Table-based pair decoding. Every table character and the width are first mapped
			// through one reflective helper. Input is then handled two characters at a time; each
			// output pair is looked up in the mapped table, which is read as rows of the mapped
			// width. Finally every character is XORed with 0x359a, and the result is stored in
			// out[0].
			CipherState state = new CipherState();
			char[] table = cipherTable;
			Throwable e;
			decoding: {
				// When cipherTable is null, the unmapped null table is kept, and a later table
				// lookup would throw.
				if (table != null) {
					int i2 = adapterDecodeSeed + 77;
					int i3 = adapterDecodeState = i2 % 128;
					int i4 = i2 % 2;
					int length = table.length;
					char[] decodedTable = new char[length];
					int i5 = i3 + 53;
					adapterDecodeSeed = i5 % 128;
					int i6 = i5 % 2;
					for (int i7 = 0; i7 < length; i7++) {
						char c = table[i7];
						char charValue;
						try {
							Object[] args = {(int) c};
							Object method = MethodCache.find(-1302920988);
							if (method == null) {
								long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
								int i8 = 40 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
								int i9 = View.MeasureSpec.makeMeasureSpec(0, 0) + 1218;
								char c1 = (char) Color.alpha(0);
								byte b1 = (byte) adapterNameBytes.length;
								method = MethodCache.resolve(i8, i9, c1, 1453215924, false,
										decodeMemberName((byte) -1, b1, (byte) (b1 - 4)), new Class[]{int.class});
							}
							charValue = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e1) {
							e = e1;
							break decoding;
						}
						decodedTable[i7] = charValue;
					}
					table = decodedTable;
				}
				// charValue, the mapped width, is the row length used in every row * width +
				// column index below.
				char c = cipherWidth;
				char charValue;
				try {
					Object[] args = {(int) c};
					Object method = MethodCache.find(-1302920988);
					if (method == null) {
						int i2 = 41 - Color.blue(0);
						float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						int i3 = 1218 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
						char c1 = (char) View.resolveSize(0, 0);
						byte b1 = (byte) adapterNameBytes.length;
						method = MethodCache.resolve(i2, i3, c1, 1453215924, false,
								decodeMemberName((byte) -1, b1, (byte) (b1 - 4)), new Class[]{int.class});
					}
					charValue = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e1) {
					e = e1;
					break decoding;
				}
				char[] result = new char[i];
				int i2;
				// With an odd length, the pair loop stops before the last character, which is
				// handled on its own here.
				if (i % 2 != 0) {
					int i3 = adapterDecodeSeed + 37;
					adapterDecodeState = i3 % 128;
					if (i3 % 2 != 0) {
						i2 = i + 35;
						result[i2] = (char) (cs[i2] >>> b);
					} else {
						i2 = i - 1;
						result[i2] = (char) (cs[i2] - b);
					}
				} else {
					i2 = i;
				}
				// Lengths of 0 and 1 skip the pair loop. Their characters are left to the XOR step
				// alone.
				if (i2 > 1) {
					state.position = 0;
					while (state.position < i2) {
						state.firstChar = cs[state.position];
						state.secondChar = cs[state.position + 1];
						// A pair of identical characters is not looked up in the table. Each
						// character is shifted by b instead.
						if (state.firstChar == state.secondChar) {
							int i3 = adapterDecodeState + 125;
							adapterDecodeSeed = i3 % 128;
							if (i3 % 2 == 0) {
								result[state.position] = (char) (state.firstChar >>> b);
								result[state.position << 1] = (char) (state.secondChar + b);
							} else {
								result[state.position] = (char) (state.firstChar - b);
								result[state.position + 1] = (char) (state.secondChar - b);
							}
						} else {
							// This helper fills the row and column fields of state for the current
							// pair. Its return value is compared with state.secondColumn to detect
							// a pair that shares a column.
							int intValue;
							try {
								Object[] args = new Object[13];
								args[12] = state;
								args[11] = (int) charValue;
								args[10] = state;
								args[9] = state;
								args[8] = (int) charValue;
								args[7] = state;
								args[6] = state;
								args[5] = (int) charValue;
								args[4] = state;
								args[3] = state;
								args[2] = (int) charValue;
								args[1] = state;
								args[0] = state;
								Object method = MethodCache.find(655524774);
								if (method == null) {
									int i3 = Color.alpha(0) + 23;
									long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
									int i4 = 1925
											- (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
									char c1 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 4345);
									byte b1 = (byte) -1;
									byte b2 = (byte) -b1;
									method = MethodCache.resolve(i3, i4, c1, -1009003530, false,
											decodeMemberName(b1, b2, (byte) (b2 - 1)),
											new Class[]{Object.class, Object.class, int.class, Object.class,
											Object.class, int.class, Object.class, Object.class, int.class,
											Object.class, Object.class, int.class, Object.class});
								}
								intValue = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								e = e1;
								break decoding;
							}
							// Same column: a second helper gives the first output's table index.
							// The second output is read at secondRow * width + secondColumn.
							if (intValue == state.secondColumn) {
								int intValue1;
								try {
									Object[] args = new Object[11];
									args[10] = state;
									args[9] = (int) charValue;
									args[8] = state;
									args[7] = (int) charValue;
									args[6] = (int) charValue;
									args[5] = state;
									args[4] = state;
									args[3] = (int) charValue;
									args[2] = (int) charValue;
									args[1] = state;
									args[0] = state;
									Object method = MethodCache.find(41266691);
									if (method == null) {
										int i3 = TextUtils.getCapsMode("", 0, 0) + 68;
										long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
										int i4 = 1149 - (packedPositionForChild < 0L ? -1
												: packedPositionForChild == 0L ? 0 : 1);
										char c1 = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 41096);
										byte b1 = (byte) -1;
										byte b2 = (byte) (b1 + 1);
										method = MethodCache.resolve(i3, i4, c1, -423821741, false,
												decodeMemberName(b1, b2, (byte) b2),
												new Class[]{Object.class, Object.class, int.class, int.class,
												Object.class, Object.class, int.class, int.class, Object.class,
												int.class, Object.class});
									}
									intValue1 = (Integer) ((Method) method).invoke(null, args);
								} catch (Throwable e1) {
									e = e1;
									break decoding;
								}
								int i3 = state.secondRow * charValue + state.secondColumn;
								result[state.position] = table[intValue1];
								result[state.position + 1] = table[i3];
							} else if (state.firstRow == state.secondRow) {
								state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
								state.secondColumn = (state.secondColumn + charValue - 1) % charValue;
								int i3 = state.firstRow * charValue + state.firstColumn;
								int i4 = state.secondRow * charValue + state.secondColumn;
								result[state.position] = table[i3];
								result[state.position + 1] = table[i4];
							} else {
								int i3 = state.firstRow * charValue + state.secondColumn;
								int i4 = state.secondRow * charValue + state.firstColumn;
								result[state.position] = table[i3];
								result[state.position + 1] = table[i4];
								int i5 = adapterDecodeSeed + 103;
								adapterDecodeState = i5 % 128;
								int i6 = i5 % 2;
							}
						}
						state.position += 2;
					}
				}
				// XOR with the constant is applied to every output position, including any
				// character the pair loop did not touch.
				for (int i3 = 0; i3 < i; i3++) {
					int i4 = adapterDecodeSeed + 57;
					adapterDecodeState = i4 % 128;
					int i5 = i4 % 2;
					result[i3] ^= 0x359a;
				}
				out[0] = new String(result);
				return;
			}
			Throwable cause = e.getCause();
			if (cause != null) {
				// As in decodeString, a helper's own exception is unwrapped from the
				// InvocationTargetException before it is rethrown.
				throw rethrow(cause);
			}
			throw rethrow(e);
		}

		/**
		 * onCreate passes the activity as context, so inflated pages use the activity's theme.
		 */
		CreditHistoryPagerAdapter(Context context, SparseArray<List<ScoreHistory>> sparseArray) {
			this.context = context;
			this.groupedScores = sparseArray;
		}

		final void setValueListener(OnChartValueSelectedListener onChartValueSelectedListener) {
			int i = 2 % 2;
			int i1 = adapterFlowState + 109;
			int i2 = i1 % 128;
			adapterFlowSeed = i2;
			int i3 = i1 % 2;
			// Only charts created after this call get the new listener. onCreate calls it before
			// setAdapter for that reason.
			this.valueListener = onChartValueSelectedListener;
			if (i3 == 0) {
				throw null;
			}
			i2 += 15;
			adapterFlowState = i2 % 128;
			if (i2 % 2 != 0) {
				int i4 = 85 / 0;
			}
		}

		@Override
		public final Object instantiateItem(ViewGroup viewGroup, int i) {
			int i1 = 2 % 2;
			int i2 = adapterFlowSeed + 29;
			adapterFlowState = i2 % 128;
			int i3 = i2 % 2;
			// attachToRoot is false, so the chart is added to the container explicitly on the next
			// lines.
			ChartView chartView = (ChartView) LayoutInflater.from(this.context)
					.inflate(R.layout.item_credit_history_chart, viewGroup, false);
			chartView.setOnChartValueSelectedListener(this.valueListener);
			viewGroup.addView(chartView);
			if (i < this.groupedScores.size()) {
				int i4 = adapterFlowState + 65;
				adapterFlowSeed = i4 % 128;
				if (i4 % 2 == 0) {
					SparseArray<List<ScoreHistory>> scores = this.groupedScores;
					// keyAt maps the page position to its year, and get returns that year's list
					// in input order.
					chartView.setScoreList(scores.get(scores.keyAt(i)));
					throw null;
				}
				SparseArray<List<ScoreHistory>> scores = this.groupedScores;
				chartView.setScoreList(scores.get(scores.keyAt(i)));
			} else {
				// A position past the last group leaves the chart without data and logs an error
				// under the activity's tag instead of reading a group.
				String logTag = CreditHistoryActivity.getLogTag();
				int i4 = TextUtils.lastIndexOf("", '0', 0) + 25;
				byte b = (byte) (TextUtils.indexOf("", "", 0, 0) + 31);
				char[] cs = {};
				Object[] out = new Object[1];
				decodeText(i4, b, cs, out);
				LogInstrumentation.e(logTag, ((String) out[0]).intern());
			}
			// Only the last page, the newest year, animates. It does so once per adapter: if the
			// pager destroys and recreates that page, it comes back without animation.
			if (i == this.groupedScores.size() - 1 && this.pendingLast) {
				chartView.animateChart();
				this.pendingLast = false;
			}
			return chartView;
		}

		@Override
		public final int getCount() {
			int i = 2 % 2;
			int i1 = adapterFlowState + 65;
			adapterFlowSeed = i1 % 128;
			int i2 = i1 % 2;
			// One page per year group. An empty history gives zero pages, and onCreate hides the
			// pager in that case.
			int size = this.groupedScores.size();
			if (i2 == 0) {
				int i3 = 40 / 0;
			}
			int i3 = adapterFlowState + 117;
			adapterFlowSeed = i3 % 128;
			if (i3 % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			return size;
		}

		@Override
		public final boolean isViewFromObject(View view, Object obj) {
			int i = 2 % 2;
			int i1 = adapterFlowState;
			int i2 = i1 + 61;
			adapterFlowSeed = i2 % 128;
			if (i2 % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			boolean matches = false;
			// instantiateItem returns the chart view itself, so a page matches its key only when
			// both are the same object.
			if (view == obj) {
				i1 += 89;
				adapterFlowSeed = i1 % 128;
				if (i1 % 2 != 0) {
					matches = true;
				}
			}
			return matches;
		}

		@Override
		public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
			// Forwards to dispatchRemoveView, which reads the adapter, container, position and
			// page object from these slots.
			dispatchRemoveView(new Object[]{this, viewGroup, Integer.valueOf(i), obj}, 1026190131, -1026190131, i);
		}

		// Builds the name of a reflectively resolved member.
		private static String decodeMemberName(byte b, short s, int i) {
			// Builds a byte array of length 4*i + 1. The first byte is 121 - 2*s. Each later byte
			// subtracts the next adapterNameBytes entry, starting at index b + 5, from the running
			// value. The String is formed as in decodeName, with each high byte set to zero.
			int i1 = 121 - s * 2;
			int i2 = i * 4;
			int i3 = b + 4;
			byte[] bs = adapterNameBytes;
			byte[] bs1 = new byte[i2 + 1];
			int i4 = -1;
			if (bs == null) {
				i4 = -1;
				i1 = -i3 + i2;
			}
			while (true) {
				i4++;
				i3++;
				bs1[i4] = (byte) i1;
				if (i4 == i2) {
					return new String(bs1, 0);
				}
				i1 = -bs[i3] + i1;
			}
		}
	}
}
