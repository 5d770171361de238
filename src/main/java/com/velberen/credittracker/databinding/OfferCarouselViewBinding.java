package com.velberen.credittracker.databinding;

import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditwiseIndicatorLayout;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

/**
 * A {@link ViewBinding} used to inflate and hold views for the offer carousel
 */
public final class OfferCarouselViewBinding implements ViewBinding {
	/**
	 * The root layout of this binding
	 */
	private final LinearLayout rootView;
	/**
	 * The view pager containing offer pages
	 */
	public final ViewPager pager;
	/**
	 * The root linear layout of the binding, exposed publicly
	 */
	public final LinearLayout contentLayout;
	/**
	 * The page indicator layout of the carousel
	 */
	public final CreditwiseIndicatorLayout indicatorLayout;
	private static final byte[] encodedBytes = {};
	private static final int keyBase = 43;
	// Counters updated on every call; their parity drives opaque branches
	private static int decodeCounter = 0;
	private static int decodeParity = 1;
	private static int callCounter = 0;
	private static int callParity = 1;
	// Keys used by the string decoder rounds
	private static char roundTwoMask = '\uffec';
	private static char roundTwoKey = '\ubd15';
	private static char roundOneMask = '\u5dc3';
	private static char roundOneKey = '\ufc96';

	/**
	 * The constructor for {@link OfferCarouselViewBinding}
	 *
	 * @param rootView        the root {@link LinearLayout}
	 * @param pager           the {@link ViewPager} inside the linear layout
	 * @param contentLayout   the root linear layout, exposed publicly
	 * @param indicatorLayout the {@link CreditwiseIndicatorLayout} of the carousel
	 */
	private OfferCarouselViewBinding(LinearLayout rootView, ViewPager pager, LinearLayout contentLayout, CreditwiseIndicatorLayout indicatorLayout) {
		this.rootView = rootView;
		this.pager = pager;
		this.contentLayout = contentLayout;
		this.indicatorLayout = indicatorLayout;
	}

	/**
	 * Retrieve the root layout of the {@link ViewBinding}
	 *
	 * @return Root linear layout
	 */
	private LinearLayout getRootLayout() {
		int i = 2 % 2;
		int i1 = callCounter + 11;
		callParity = i1 % 128;
		int i2 = i1 % 2;
		LinearLayout layout = rootView;
		if (i2 == 0) {
			int i3 = 19 / 0;
		}
		return layout;
	}

	/**
	 * Inflate and return an {@link OfferCarouselViewBinding}
	 *
	 * @param inflater the {@link LayoutInflater} associated with the given root parent
	 * @param root     the parent root to inflate the view in
	 * @return The {@link OfferCarouselViewBinding} associated with the given root parent
	 */
	public static OfferCarouselViewBinding inflate(LayoutInflater inflater, ViewGroup root) {
		int i = 2 % 2;
		int i1 = callCounter + 45;
		callParity = i1 % 128;
		int i2 = i1 % 2;
		View view = inflater.inflate(R.layout.offer_carousel_view, root, false);
		root.addView(view);
		OfferCarouselViewBinding binding = bind(view);
		int i3 = callCounter + 67;
		callParity = i3 % 128;
		int i4 = i3 % 2;
		return binding;
	}

	/**
	 * Create a {@link OfferCarouselViewBinding} containing all the correct references from the inflated root view.
	 *
	 * @param rootView the root view
	 * @return The {@link OfferCarouselViewBinding} containing the correct references
	 */
	private static OfferCarouselViewBinding bind(View rootView) {
		int i = 2 % 2;
		int i1 = callParity + 117;
		callCounter = i1 % 128;
		int id;
		missingView: {
			ViewPager pager;
			if (i1 % 2 != 0) {
				id = R.id.pager;
				pager = (ViewPager) ViewBindings.findChildViewById(rootView, 2131362182);
				int i2 = 1 / 0;
				if (pager == null) {
					break missingView;
				}
			} else {
				id = R.id.pager;
				pager = (ViewPager) ViewBindings.findChildViewById(rootView, 2131362182);
				if (pager == null) {
					break missingView;
				}
			}
			LinearLayout rootLayout = (LinearLayout) rootView;
			id = R.id.indicator_layout;
			CreditwiseIndicatorLayout indicatorLayout = (CreditwiseIndicatorLayout) ViewBindings.findChildViewById(rootView, 2131363440);
			if (indicatorLayout != null) {
				OfferCarouselViewBinding binding = new OfferCarouselViewBinding(rootLayout, pager, rootLayout, indicatorLayout);
				int i2 = callParity + 31;
				callCounter = i2 % 128;
				int i3 = i2 % 2;
				return binding;
			}
		}
		String resourceName = rootView.getResources().getResourceName(id);
		int length = AndroidCharacter.getMirror('0') - 17;
		char[] encoded = {};
		Object[] objArr = new Object[1];
		decodeString(length, encoded, objArr);
		String message = ((String) objArr[0]).intern().concat(resourceName);
		throw new NullPointerException(message);
	}

	/**
	 * Retrieve the root of the inflated xml document
	 *
	 * @return The root view
	 */
	@Override
	public final View getRoot() {
		int i = 2 % 2;
		int i1 = callParity + 117;
		callCounter = i1 % 128;
		int i2 = i1 % 2;
		LinearLayout layout = getRootLayout();
		int i3 = callCounter + 69;
		callParity = i3 % 128;
		int i4 = i3 % 2;
		return layout;
	}

	// Decodes an obfuscated character array and stores the resulting string in out[0]
	private static void decodeString(int length, char[] encoded, Object[] out) {
		try {
			int i1 = 2 % 2;
			ICustomTabsCallbackStubProxy proxy = new ICustomTabsCallbackStubProxy();
			char[] decoded = new char[encoded.length];
			proxy.a = 0;
			char[] pair = new char[2];
			while (proxy.a < encoded.length) {
				pair[0] = encoded[proxy.a];
				pair[1] = encoded[proxy.a + 1];
				int sum = 58224;
				int round = 0;
				while (true) {
					Throwable e;
					failure: {
						if (round < 16) {
							int i4 = decodeParity + 101;
							decodeCounter = i4 % 128;
							int i5 = i4 % 2;
							char c = pair[1];
							char c1 = pair[0];
							int i6 = c1 + sum ^ (c1 << 4) + (char) (int) (roundOneMask ^ 0x234a556318e91bf6L);
							int i7 = c1 >>> 5;
							char c2 = roundOneKey;
							char charValue;
							try {
								Object[] args = new Object[4];
								args[3] = (int) c2;
								args[2] = i7;
								args[1] = i6;
								args[0] = (int) c;
								Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
								if (method == null) {
									int i8 = View.resolveSize(0, 0) + 35;
									long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
									int i9 = 694 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
									double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
									char c3 = (char) (10528 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
									byte b = (byte) 0;
									byte b1 = (byte) b;
									method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c3, 436327759, false, decodeName(b, b1, (byte) b1), new Class[]{int.class, int.class, int.class, int.class});
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								e = e1;
								break failure;
							}
							pair[1] = charValue;
							char c3 = pair[0];
							int i8 = charValue + sum ^ (charValue << 4) + (char) (int) (roundTwoMask ^ 0x234a556318e91bf6L);
							int i9 = charValue >>> 5;
							char c4 = roundTwoKey;
							char charValue1;
							try {
								Object[] args = new Object[4];
								args[3] = (int) c4;
								args[2] = i9;
								args[1] = i8;
								args[0] = (int) c3;
								Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
								if (method == null) {
									int i10 = TextUtils.getOffsetBefore("", 0) + 35;
									int i11 = 695 - TextUtils.getOffsetBefore("", 0);
									long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
									char c5 = (char) (10528 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
									byte b = (byte) 0;
									byte b1 = (byte) b;
									method = MediaBrowserCompat.CoroutineDebuggingKt(i10, i11, c5, 436327759, false, decodeName(b, b1, (byte) b1), new Class[]{int.class, int.class, int.class, int.class});
								}
								charValue1 = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								e = e1;
								break failure;
							}
							pair[0] = charValue1;
							sum -= 40503;
							round++;
							int i10 = decodeCounter + 57;
							decodeParity = i10 % 128;
							int i11 = i10 % 2;
							continue;
						}
						decoded[proxy.a] = pair[0];
						decoded[proxy.a + 1] = pair[1];
						try {
							Object[] args = {proxy, proxy};
							Object method = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
							if (method == null) {
								int i4 = 25 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
								int i5 = 1809 - TextUtils.getTrimmedLength("");
								char c = (char) View.resolveSize(0, 0);
								byte b = (byte) 0;
								byte b1 = (byte) (b + 1);
								method = MediaBrowserCompat.CoroutineDebuggingKt(i4, i5, c, -301187311, false, decodeName(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e1) {
							e = e1;
							break failure;
						}
						int i4 = decodeCounter + 47;
						decodeParity = i4 % 128;
						int i5 = i4 % 2;
						break;
					}
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			out[0] = new String(decoded, 0, length);
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	// Builds a name from the encoded byte table
	private static String decodeName(int i, byte b, byte b1) {
		int i1 = b1 * 3;
		int i2 = b + 98;
		byte[] bs = encodedBytes;
		int i3 = i * 3 + 4;
		byte[] bs1 = new byte[1 - i1];
		int i4 = 0 - i1;
		int i5 = -1;
		if (bs == null) {
			i3++;
			i2 = i4 + i2;
		}
		while (true) {
			i5++;
			bs1[i5] = (byte) i2;
			if (i5 == i4) {
				return new String(bs1, 0);
			}
			byte b2 = bs[i3];
			i3++;
			i2 += b2;
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
