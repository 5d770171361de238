/*
 * Binds the score-zero educational content layout: inflateLayout loads
 * R.layout.activity_score_zero_educational_content with no parent, and bind looks up a
 * ComposeView, a ViewStub, a ContentRater and a ScrollView by id, storing them with the root
 * LinearLayout. getRoot goes through dispatch to getRootView, which returns the stored root. The
 * counters indexA and indexB are rewritten mod 128 along these paths. decodeString builds the
 * message prefix that bind throws when a child id is missing, and it advances its own counters
 * stateA and stateB.
 */
package com.velberen.credittracker.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.ContentRater;

import java.lang.reflect.Method;

import runtime.DecodeCursor;
import runtime.MethodCache;

public final class ActivityScoreZeroEducationalContentBinding implements ViewBinding {
    private static final byte[] emptyBytes = {};
    private static final int keyLength;
    private static int stateA;
    private static int stateB;
    private static int indexA = 0;
    private static int indexB = 1;
    /**
     * decodeString XORs this with a fixed constant to form the mask applied to every long returned
     * by the per-character method.
     */
    private static long xorKey = -4912699021940128983L;
    private final LinearLayout rootView;
    public final ComposeView composeView;
    public final ViewStub stub;
    public final ContentRater rater;
    public final ScrollView scrollView;

    static {
        keyLength = 230;
        stateA = 0;
        stateB = 1;
    }

    // Entry point taking the binding in objArr[0]; the int arguments are ignored.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        ActivityScoreZeroEducationalContentBinding binding = (ActivityScoreZeroEducationalContentBinding) objArr[0];
        int i4 = 2 % 2;
        // Trace from the initial state: indexA 0 gives i5 61, so indexB becomes 61. getRootView
        // then sets indexA to 124 and indexB to 35, and i7 is 140, which leaves indexA at 12.
        int i5 = indexA + 61;
        indexB = i5 % 128;
        int i6 = i5 % 2;
        LinearLayout linearLayout = binding.getRootView();
        int i7 = indexB + 105;
        indexA = i7 % 128;
        int i8 = i7 % 2;
        return linearLayout;
    }

    private ActivityScoreZeroEducationalContentBinding(LinearLayout linearLayout, ComposeView composeView, ViewStub viewStub, ContentRater contentRater, ScrollView scrollView) {
        this.rootView = linearLayout;
        this.composeView = composeView;
        this.stub = viewStub;
        this.rater = contentRater;
        this.scrollView = scrollView;
    }

    /**
     * Plain field read; dispatch calls it, so getRoot and getRootView return the same view.
     */
    public final LinearLayout getRootView() {
        int i = 2 % 2;
        int i2 = indexB + 63;
        indexA = i2 % 128;
        int i3 = i2 % 2;
        LinearLayout linearLayout = this.rootView;
        int i4 = indexA + 39;
        indexB = i4 % 128;
        int i5 = i4 % 2;
        return linearLayout;
    }

    public static ActivityScoreZeroEducationalContentBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = indexA + 85;
        indexB = i2 % 128;
        int i3 = i2 % 2;
        // This class has no parent-taking overload; inflateLayout always passes null, so the XML
        // root's layout params are not applied by a container.
        ActivityScoreZeroEducationalContentBinding inflate = inflateLayout(layoutInflater);
        int i4 = indexB + 113;
        indexA = i4 % 128;
        int i5 = i4 % 2;
        return inflate;
    }

    private static ActivityScoreZeroEducationalContentBinding inflateLayout(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = indexA + 95;
        indexB = i2 % 128;
        int i3 = i2 % 2;
        View inflate = layoutInflater.inflate(R.layout.activity_score_zero_educational_content, null, false);
        ActivityScoreZeroEducationalContentBinding bind = bind(inflate);
        int i4 = indexA + 93;
        indexB = i4 % 128;
        int i5 = i4 % 2;
        return bind;
    }

    private static ActivityScoreZeroEducationalContentBinding bind(View view) {
        int i = 2 % 2;
        // i2 always names the id currently being looked up, so the failure path reports the first
        // missing child.
        int i2 = R.id.removeOnConfigurationChangedListener;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.removeOnConfigurationChangedListener);
        if (composeView != null) {
            i2 = R.id.setContentView;
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.setContentView);
            if (viewStub != null) {
                int i4 = indexB + 115;
                indexA = i4 % 128;
                if (i4 % 2 != 0) {
                    i2 = R.id.removeOnPictureInPictureModeChangedListener;
                    ContentRater contentRater = (ContentRater) ViewBindings.findChildViewById(view, R.id.removeOnPictureInPictureModeChangedListener);
                    ((Object) null).hashCode();
                    throw null;
                }
                i2 = R.id.removeOnPictureInPictureModeChangedListener;
                ContentRater contentRater2 = (ContentRater) ViewBindings.findChildViewById(view, R.id.removeOnPictureInPictureModeChangedListener);
                // Every child is required: a null from any lookup falls through to the error path,
                // with i2 still set to that id.
                if (contentRater2 != null) {
                    i2 = R.id.startActivityForResult;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.startActivityForResult);
                    if (scrollView != null) {
                        // The layout's root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        LinearLayout linearLayout = (LinearLayout) view;
                        ActivityScoreZeroEducationalContentBinding activityScoreZeroEducationalContentBinding = new ActivityScoreZeroEducationalContentBinding(linearLayout, composeView, viewStub, contentRater2, scrollView);
                        int i5 = indexB + 99;
                        int i6 = i5 % 128;
                        indexA = i6;
                        int i7 = i5 % 2;
                        if (i7 != 0) {
                            throw null;
                        }
                        return activityScoreZeroEducationalContentBinding;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i2);
        // MeasureSpec.getSize(0) is 0, so the key passed to decodeString is 63929.
        int size = 63929 - View.MeasureSpec.getSize(0);
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(size, cArr, objArr);
        // The message is the decoded prefix followed by the missing id's resource name, thrown as
        // a NullPointerException.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated string and stores the result in objArr[0].
    private static void decodeString(int i, char[] cArr, Object[] objArr) {
        // Two passes share one DecodeCursor, with the key stored in first and the index in second.
        // The first pass sends each input char, plus the cursor twice, to a reflected method
        // returning a long, masks that long, stores it, then calls an advance method. The second
        // pass narrows each stored long to a char, calling the same advance method. Only the
        // reflected calls move second, so the loops depend on them to terminate.
        try {
            int i2 = 2 % 2;
            DecodeCursor decodeCursor = new DecodeCursor();
            decodeCursor.first = i;
            int length = cArr.length;
            // One long slot per input char; the masked values are held here until the second pass
            // narrows them.
            long[] cArr3 = new long[length];
            decodeCursor.second = 0;
            Throwable th;
            while (true) {
                if (decodeCursor.second >= cArr.length) {
                    char[] cArr4 = new char[length];
                    // The first pass leaves second at the input length, so it must be reset before
                    // the second pass reads from index 0.
                    decodeCursor.second = 0;
                    int i9 = stateA + 37;
                    stateB = i9 % 128;
                    int i11 = i9 % 2;
                    while (true) {
                        if (decodeCursor.second >= cArr.length) {
                            objArr[0] = new String(cArr4);
                            return;
                        }
                        // The narrowing cast keeps only the low 16 bits of each masked long.
                        cArr4[decodeCursor.second] = (char) cArr3[decodeCursor.second];
                        try {
                            Object[] objArr4 = new Object[]{decodeCursor, decodeCursor};
                            // Shares cache id 742444722 with the advance step of the first pass,
                            // so whichever lookup runs first fills the entry both passes use.
                            Object obj4 = MethodCache.cachedMethod(742444722);
                            if (obj4 == null) {
                                int indexOf = 20 - TextUtils.indexOf("", '0', 0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                int volumeSign = 660 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                char packedGroup = (char) (23601 - ExpandableListView.getPackedPositionGroup(0L));
                                byte b5 = (byte) 0;
                                byte b6 = b5;
                                obj4 = MethodCache.lookupMethod(indexOf, volumeSign, packedGroup, -930504990, false, buildKeyString(b5, b6, b6), new Class[]{Object.class, Object.class});
                            }
                            ((Method) obj4).invoke(null, objArr4);
                        } catch (Throwable th4) {
                            th = th4;
                            break;
                        }
                    }
                    break;
                }
                int i4 = stateB + 99;
                stateA = i4 % 128;
                int i6 = i4 % 2;
                // The index is captured before the reflected calls so the result is stored in the
                // slot of the char that produced it.
                int c = decodeCursor.second;
                char c2 = cArr[decodeCursor.second];
                long longValue;
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = decodeCursor;
                    objArr2[1] = decodeCursor;
                    objArr2[0] = Integer.valueOf(c2);
                    Object obj2 = MethodCache.cachedMethod(-685635174);
                    if (obj2 == null) {
                        int tapTimeout = 37 - (ViewConfiguration.getTapTimeout() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        obj2 = MethodCache.lookupMethod(tapTimeout, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 283, (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), 871061962, false, "", new Class[]{Integer.TYPE, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) obj2).invoke(null, objArr2);
                } catch (Throwable th3) {
                    th = th3;
                    break;
                }
                // Both XOR operands are fixed for the process, so every char is masked the same
                // way, and only the low 16 bits matter after narrowing.
                cArr3[c] = longValue ^ (xorKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] objArr3 = new Object[]{decodeCursor, decodeCursor};
                    Object obj3 = MethodCache.cachedMethod(742444722);
                    if (obj3 == null) {
                        int lastIndexOf = 22 + TextUtils.lastIndexOf("", '0');
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int globalActionKeyTimeout = 659 + (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                        char capsMode2 = (char) (23601 - TextUtils.getCapsMode("", 0, 0));
                        byte b3 = (byte) 0;
                        byte b4 = b3;
                        obj3 = MethodCache.lookupMethod(lastIndexOf, globalActionKeyTimeout, capsMode2, -930504990, false, buildKeyString(b3, b4, b4), new Class[]{Object.class, Object.class});
                    }
                    ((Method) obj3).invoke(null, objArr3);
                    continue;
                } catch (Throwable th2) {
                    th = th2;
                }
                // Reached only when a reflected call throws; th then holds that failure for the
                // unwrapping below.
                break;
            }
            // A reflective step failed: rethrow its underlying cause if there is one.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable th5) {
            // Checked exceptions, including an unwrapped reflection cause, are rethrown unchanged
            // through a method that declares none.
            throw sneakyThrow(th5);
        }
    }

    // Builds the name used to look up a decoding method.
    private static String buildKeyString(short s, byte b, short s2) {
        // The array length is 1 - 3*s2 and the loop stops when i4 reaches -3*s2. Callers pass
        // zeros, so one byte is written and the method returns before reading emptyBytes. Each
        // later byte would subtract the next entry from the running value.
        int i = (b * 4) + 100;
        int i1 = s2 * 3;
        byte[] bArr = emptyBytes;
        int i3 = 4 - (s * 2);
        byte[] bArr2 = new byte[1 - i1];
        int i2 = 0 - i1;
        int i4;
        if (bArr == null) {
            int i5 = i3;
            i5++;
            i4 = 0;
            i = -i3 + i2;
            i3 = i5;
        } else {
            i4 = 0;
        }
        while (true) {
            bArr2[i4] = (byte) i;
            if (i4 == i2) {
                return new String(bArr2, 0);
            }
            i4++;
            byte b2 = bArr[i3];
            i3++;
            i = -b2 + i;
        }
    }

    /**
     * Rethrows any Throwable as if unchecked; it never returns, and the caller's throw keeps the
     * compiler's flow analysis satisfied.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Going through dispatch runs the counter updates in both dispatch and getRootView on
        // every getRoot call.
        return (View) dispatch(new Object[]{this}, -1974338786, 1974338786, System.identityHashCode(this));
    }
}
