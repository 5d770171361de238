/*
 * Binds the score-change activity layout: inflate loads R.layout.activity_score_change and hands
 * the root view to bind, which looks up a TabLayout, a CreditWiseToolbar and a ViewPager by id and
 * stores them with the root LinearLayout in one instance. getRoot and getRootView both reach the
 * stored root through dispatch and readRoot. Several methods read and rewrite the static counters
 * indexA and indexB, each kept in 0..127 by % 128. When a required child is absent, bind builds
 * its error message from decodeString's output, and decodeString keeps its own counters stateA and
 * stateB.
 */
package com.velberen.credittracker.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.CreditWiseToolbar;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import runtime.MethodCache;
import runtime.StringPermuter;

public final class ActivityScoreChangeBinding implements ViewBinding {
    /**
     * buildKeyString reads from this array; because it is non-null, that method always skips its
     * null branch.
     */
    private static final byte[] emptyBytes = {};
    private static final int keyLength;
    private static int stateA;
    private static int stateB;
    private static int indexA = 0;
    private static int indexB = 1;
    /**
     * decodeString XORs this with a fixed constant to seed StringPermuter.permute, and passes it
     * unchanged as the third argument to each per-character method.
     */
    private static long xorKey = 5455911597504657946L;
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final CreditWiseToolbar toolbar;
    public final ViewPager pager;

    static {
        keyLength = 250;
        stateA = 0;
        stateB = 1;
    }

    /**
     * Private, so instances come only from bind after every child lookup has succeeded.
     */
    private ActivityScoreChangeBinding(LinearLayout linearLayout, TabLayout tabLayout, CreditWiseToolbar creditWiseToolbar, ViewPager viewPager) {
        this.rootView = linearLayout;
        this.tabLayout = tabLayout;
        this.toolbar = creditWiseToolbar;
        this.pager = viewPager;
    }

    // Entry point taking the binding in objArr[0]; the int arguments are ignored.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return readRoot(objArr);
    }

    private static Object readRoot(Object[] objArr) {
        // The caller must put a binding in slot 0; any other type makes this cast throw
        // ClassCastException.
        ActivityScoreChangeBinding binding = (ActivityScoreChangeBinding) objArr[0];
        int i = 2 % 2;
        // Example: with indexB at its initial 1, i2 is 60, indexA becomes 60 and the parity i3 is
        // 0, so the stored root is returned.
        int i2 = indexB + 59;
        indexA = i2 % 128;
        int i3 = i2 % 2;
        LinearLayout linearLayout = binding.rootView;
        if (i3 != 0) {
            throw null;
        }
        return linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int i = 2 % 2;
        // Trace from the initial state: indexB 1 gives i2 100, so indexA becomes 100 and the even
        // branch runs; then i4 is 115 and indexB becomes 115.
        int i2 = indexB + 99;
        indexA = i2 % 128;
        LinearLayout linearLayout;
        if (i2 % 2 != 0) {
            linearLayout = (LinearLayout) dispatch(new Object[]{this}, 1665377687, -1665377687, System.identityHashCode(this));
            int i3 = 1 / 0;
        } else {
            linearLayout = (LinearLayout) dispatch(new Object[]{this}, 1665377687, -1665377687, System.identityHashCode(this));
        }
        int i4 = indexA + 15;
        indexB = i4 % 128;
        if (i4 % 2 != 0) {
            return linearLayout;
        }
        int i5 = 73 / 0;
        return linearLayout;
    }

    public static ActivityScoreChangeBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = indexA + 89;
        indexB = i2 % 128;
        int i3 = i2 % 2;
        // A null parent means the inflated root gets no layout params from a container.
        ActivityScoreChangeBinding inflate = inflate(layoutInflater, null);
        int i4 = indexA + 51;
        indexB = i4 % 128;
        if (i4 % 2 != 0) {
            return inflate;
        }
        int i5 = 99 / 0;
        return inflate;
    }

    public static ActivityScoreChangeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i = 2 % 2;
        int i2 = indexA + 41;
        indexB = i2 % 128;
        int i3 = i2 % 2;
        // With attachToRoot false, inflate returns the layout's own root rather than viewGroup, so
        // bind receives the LinearLayout itself; viewGroup is used only to build layout params.
        View inflate = layoutInflater.inflate(R.layout.activity_score_change, viewGroup, false);
        ActivityScoreChangeBinding bind = bind(inflate);
        int i4 = indexA + 81;
        indexB = i4 % 128;
        int i5 = i4 % 2;
        return bind;
    }

    private static ActivityScoreChangeBinding bind(View view) {
        int i = 2 % 2;
        // i2 always holds the id currently being looked up, so the failure path names the first
        // child that was not found.
        int i2 = R.id.setDecorPadding;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.setDecorPadding);
        if (tabLayout != null) {
            int i3 = indexA + 53;
            indexB = i3 % 128;
            int i4 = i3 % 2;
            i2 = R.id.ForwardingListenerTriggerLongPress;
            CreditWiseToolbar creditWiseToolbar = (CreditWiseToolbar) ViewBindings.findChildViewById(view, R.id.ForwardingListenerTriggerLongPress);
            if (creditWiseToolbar != null) {
                i2 = R.id.setTextOn;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.setTextOn);
                if (viewPager != null) {
                    // The layout's root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) view;
                    ActivityScoreChangeBinding activityScoreChangeBinding = new ActivityScoreChangeBinding(linearLayout, tabLayout, creditWiseToolbar, viewPager);
                    int i5 = indexB + 105;
                    int i6 = i5 % 128;
                    indexA = i6;
                    int i7 = i5 % 2;
                    if (i7 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return activityScoreChangeBinding;
                }
            }
        }
        // Reached only when a lookup returns null; the message is the decoded prefix followed by
        // the full resource name of the missing id, thrown as a NullPointerException.
        String resourceName = view.getResources().getResourceName(i2);
        int threadPriority = (android.os.Process.getThreadPriority(0) + 20) >> 6;
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(threadPriority, cArr, objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated string and stores the result in objArr[0].
    private static void decodeString(int i, char[] cArr, Object[] objArr) {
        // StringPermuter.permute returns a char array whose first four entries act as a repeating
        // key. Each later entry is XORed with permute[position % 4] and passed, together with its
        // offset and xorKey, to a reflected method; that method's char result replaces the entry.
        // A second reflected method receives the permuter twice, and the loop depends on it to
        // advance position because nothing else in the loop changes it.
        try {
            int i2 = 2 % 2;
            StringPermuter stringPermuter = new StringPermuter();
            char[] permute = StringPermuter.permute(xorKey ^ 0xfd7ea5f3076c89feL, cArr, i);
            stringPermuter.position = 4;
            while (stringPermuter.position < permute.length) {
                int i3 = stateA + 57;
                stateB = i3 % 128;
                int i4 = i3 % 2;
                stringPermuter.offset = stringPermuter.position - 4;
                int i5 = stringPermuter.position;
                long j = permute[stringPermuter.position] ^ permute[stringPermuter.position % 4];
                long j2 = stringPermuter.offset;
                long j3 = xorKey;
                Throwable th;
                step:
                {
                    char ch;
                    try {
                        Object[] objArr2 = new Object[3];
                        objArr2[2] = Long.valueOf(j3);
                        objArr2[1] = Long.valueOf(j2);
                        objArr2[0] = Long.valueOf(j);
                        // On a cache miss, lookupMethod receives values derived from platform
                        // calls plus a name from buildKeyString, and the method it returns must
                        // accept three longs.
                        Object obj2 = MethodCache.cachedMethod(-2017583314);
                        if (obj2 == null) {
                            int keyRepeatTimeout = 25 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int opacity = 1834 + Drawable.resolveOpacity(0, 0);
                            char measureSpec = (char) (38002 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte b = (byte) 0;
                            byte b2 = b;
                            obj2 = MethodCache.lookupMethod(keyRepeatTimeout, opacity, measureSpec, 1668763518, false, buildKeyString(b, b2, b2), new Class[]{Long.TYPE, Long.TYPE, Long.TYPE});
                        }
                        // Invoking on null requires a static method; its boxed Character result is
                        // unboxed here.
                        ch = (Character) ((Method) obj2).invoke(null, objArr2);
                    } catch (Throwable th2) {
                        th = th2;
                        break step;
                    }
                    // i5 was captured before the invoke, so the result goes back to the slot it
                    // was computed from even if the call moved position.
                    permute[i5] = ch;
                    try {
                        Object[] objArr3 = new Object[]{stringPermuter, stringPermuter};
                        Object obj3 = MethodCache.cachedMethod(1673083216);
                        if (obj3 == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int i9 = 32 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            int capsMode = 436 - TextUtils.getCapsMode("", 0, 0);
                            char flingVelocity = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31774);
                            byte b3 = (byte) 0;
                            byte b4 = b3;
                            obj3 = MethodCache.lookupMethod(i9, capsMode, flingVelocity, -2022676224, false, buildKeyString(b3, b4, (byte) (b4 + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) obj3).invoke(null, objArr3);
                    } catch (Throwable th3) {
                        th = th3;
                        break step;
                    }
                    int i6 = stateB + 73;
                    stateA = i6 % 128;
                    int i7 = i6 % 2;
                    continue;
                }
                // A reflective step failed: rethrow its underlying cause if there is one.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The four key entries are left out of the result; if permute held fewer than four
            // chars, the negative count would make this constructor throw.
            objArr[0] = new String(permute, 4, permute.length - 4);
        } catch (Throwable th4) {
            // Checked exceptions from reflection pass through unchanged, without this method
            // having to declare them.
            throw sneakyThrow(th4);
        }
    }

    // Builds the name used to look up a decoding method.
    private static String buildKeyString(byte b, int i, int i2) {
        // The output has i*2+1 bytes: the first is 120 - 2*i2, and each later byte adds the next
        // entry of emptyBytes, starting at index 4 - 3*b. Both callers pass zero for i, so only
        // one byte is written, and the loop returns before it reads emptyBytes. The hibyte
        // constructor with hibyte 0 maps each byte to a char from its low eight bits.
        byte[] bArr = emptyBytes;
        int i3 = i * 2;
        int i4 = 120 - (i2 * 2);
        int i5 = 4 - (b * 3);
        byte[] bArr2 = new byte[i3 + 1];
        int i6;
        if (bArr == null) {
            int i7 = i5;
            i7++;
            i6 = 0;
            i4 = i5 + i4;
            i5 = i7;
        } else {
            i6 = 0;
        }
        while (true) {
            bArr2[i6] = (byte) i4;
            int i7 = i6 + 1;
            if (i6 == i3) {
                return new String(bArr2, 0);
            }
            byte b2 = bArr[i5];
            i5++;
            i6 = i7;
            i4 = b2 + i4;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable can be rethrown
     * without a throws clause; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Takes the same path as getRoot but skips getRoot's own counter updates.
     */
    public final LinearLayout getRootView() {
        return (LinearLayout) dispatch(new Object[]{this}, 1665377687, -1665377687, System.identityHashCode(this));
    }
}
