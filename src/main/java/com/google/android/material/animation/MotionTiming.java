/*
 * Holds an animation's start delay, duration, interpolator, repeat count and repeat mode, and
 * copies them onto an Animator through applyTo. Instances come from the public constructor, which
 * fixes the duration at 150 and leaves the interpolator to a default, or from the static factory,
 * which reads a ValueAnimator and swaps three platform interpolators for library ones. Most
 * methods also step two shared static counters kept in 0..127. The repeat count is always read
 * through the static dispatcher a. toString gets its prefix from b, which turns an int array into
 * characters using ICustomTabsService and methods found through MethodRegistry.
 */
package com.google.android.material.animation;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodRegistry;

public class MotionTiming {
    /**
     * Shared static counter, paired with ICustomTabsCallback_Parcel; each update stores a value
     * modulo 128, and the static block starts it at 1.
     */
    private static int ICustomTabsCallbackStubProxy;
    private static final int $$b = 158;
    private static int ICustomTabsCallback_Parcel;
    private static final byte[] $$a = {};
    /**
     * Key array read twice by b; the static block sets it to an empty array.
     */
    private static int[] ICustomTabsService;
    /**
     * Counters stepped only inside the loops of b, starting at 0 and 1.
     */
    private static int $10;
    private static int $11;
    /**
     * Null means getInterpolator falls back to FAST_OUT_SLOW_IN_INTERPOLATOR; the public
     * constructor leaves it null.
     */
    private TimeInterpolator ICustomTabsCallback;
    private long ArtificialStackFrames;
    /**
     * Duration in milliseconds; the public constructor fixes it at 150.
     */
    private long a;
    /**
     * Repeat count, 0 unless the factory copies one from a ValueAnimator; read only through a.
     */
    private int ICustomTabsCallbackStub;
    /**
     * Repeat mode, default 1, which matches ValueAnimator.RESTART.
     */
    private int CoroutineDebuggingKt;

    /**
     * Equality needs the same delay, duration, repeat count and repeat mode, and interpolators of
     * the same class; two differently configured instances of one interpolator class compare
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        int i = 2 % 2;
        int i2 = ICustomTabsCallbackStubProxy + 63;
        ICustomTabsCallback_Parcel = i2 % 128;
        if ((i2 % 2 != 0 ? '/' : 'H') == '/') {
            throw null;
        }
        // Same instance short-circuits before any field is read.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionTiming)) {
            return false;
        }
        MotionTiming motionTiming = (MotionTiming) obj;
        if (getDelay() != motionTiming.getDelay()) {
            return false;
        }
        if (getDuration() != motionTiming.getDuration()) {
            int i3 = ICustomTabsCallback_Parcel + 121;
            ICustomTabsCallbackStubProxy = i3 % 128;
            return false;
        }
        // Both repeat counts go through a, which ignores its three int arguments and only uses the
        // object in the array.
        if (((Integer) a(new Object[]{this}, 570680953, -570680953, System.identityHashCode(this))).intValue() == ((Integer) a(new Object[]{motionTiming}, 570680953, -570680953, System.identityHashCode(motionTiming))).intValue()) {
            // Compares interpolator classes, not instances; two timings that both fall back to the
            // default share its class.
            return getRepeatMode() == motionTiming.getRepeatMode() && getInterpolator().getClass().equals(motionTiming.getInterpolator().getClass());
        }
        int i4 = ICustomTabsCallback_Parcel + 95;
        ICustomTabsCallbackStubProxy = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Mixes the same five values that equals compares, so equal timings hash equally. Longs are
     * folded as x ^ (x >>> 32). For example, delay 0 and duration 150 give 0 * 31 + 150 = 150,
     * which is then multiplied by 31 before the interpolator class hash is added.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        int i2 = ICustomTabsCallback_Parcel + 15;
        ICustomTabsCallbackStubProxy = i2 % 128;
        int hashCode = ((((int) (getDelay() ^ getDelay() >>> 32) * 31 + (int) (getDuration() ^ getDuration() >>> 32)) * 31 + getInterpolator().getClass().hashCode()) * 31 + ((Integer) a(new Object[]{this}, 570680953, -570680953, System.identityHashCode(this))).intValue()) * 31 + getRepeatMode();
        int i3 = ICustomTabsCallbackStubProxy + 63;
        ICustomTabsCallback_Parcel = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        // myPid is non-negative, and for any id below 2^22 the shift yields 0, so length is 1.
        int length = (android.os.Process.myPid() >> 22) + 1;
        int[] data = {1752259655, -1161256511};
        Object[] out = new Object[1];
        // b turns the two ints into four characters and keeps the first length of them in out[0].
        b(length, data, out);
        String str = ((String) out[0]).intern();
        // Produces text such as the prefix, then the class name, then {1a2b3c delay: 0 duration:
        // 150 interpolator: class ... repeatCount: 0 repeatMode: 1}, then a newline.
        String result = new StringBuilder(str).append(getClass().getName()).append('{').append(Integer.toHexString(System.identityHashCode(this))).append(" delay: ").append(getDelay()).append(" duration: ").append(getDuration()).append(" interpolator: ").append(getInterpolator().getClass()).append(" repeatCount: ").append(getRepeatCount()).append(" repeatMode: ").append(getRepeatMode()).append("}\n").toString();
        int i2 = ICustomTabsCallback_Parcel + 119;
        ICustomTabsCallbackStubProxy = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    /**
     * Public entry point: only the delay is chosen. The duration is 150, the interpolator null
     * (resolved later to the default), the repeat count 0 and the mode 1.
     */
    public MotionTiming(long delay) {
        this.ICustomTabsCallback = null;
        this.ICustomTabsCallbackStub = 0;
        this.CoroutineDebuggingKt = 1;
        this.ArtificialStackFrames = delay;
        this.a = 150L;
    }

    /**
     * Used only by the factory, which always passes a non-null interpolator from
     * ICustomTabsCallback(ValueAnimator).
     */
    private MotionTiming(long delay, long duration, TimeInterpolator timeInterpolator) {
        this.ICustomTabsCallbackStub = 0;
        this.CoroutineDebuggingKt = 1;
        this.ArtificialStackFrames = delay;
        this.a = duration;
        this.ICustomTabsCallback = timeInterpolator;
    }

    /**
     * Snapshots a ValueAnimator's start delay, duration, mapped interpolator, repeat count and
     * repeat mode into a new instance, which applyTo can later copy back onto another animator.
     */
    static MotionTiming ArtificialStackFrames(ValueAnimator valueAnimator) {
        int i = 2 % 2;
        MotionTiming motionTiming = new MotionTiming(valueAnimator.getStartDelay(), valueAnimator.getDuration(), ICustomTabsCallback(valueAnimator));
        // Repeat fields are set after construction because the private constructor only takes
        // delay, duration and interpolator.
        motionTiming.ICustomTabsCallbackStub = valueAnimator.getRepeatCount();
        motionTiming.CoroutineDebuggingKt = valueAnimator.getRepeatMode();
        int i2 = ICustomTabsCallback_Parcel + 49;
        ICustomTabsCallbackStubProxy = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 29 / 0;
        }
        return motionTiming;
    }

    /**
     * Copies delay, duration and interpolator onto any Animator. Repeat count and mode are set
     * only on a ValueAnimator, since the base Animator has no repeat setters.
     */
    public final void applyTo(Animator animator) {
        int i = 2 % 2;
        int i2 = ICustomTabsCallbackStubProxy + 33;
        ICustomTabsCallback_Parcel = i2 % 128;
        if ((i2 % 2 == 0 ? '9' : '`') != '`') {
            animator.setStartDelay(getDelay());
            animator.setDuration(getDuration());
            animator.setInterpolator(getInterpolator());
            // ObjectAnimator and other ValueAnimator subclasses also pass this check and receive
            // the repeat values.
            if (animator instanceof ValueAnimator) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                // The repeat count comes through the dispatcher, as in equals and hashCode.
                valueAnimator.setRepeatCount(((Integer) a(new Object[]{this}, 570680953, -570680953, System.identityHashCode(this))).intValue());
                valueAnimator.setRepeatMode(getRepeatMode());
            }
            int i3 = ICustomTabsCallbackStubProxy + 109;
            ICustomTabsCallback_Parcel = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        animator.setStartDelay(getDelay());
        animator.setDuration(getDuration());
        animator.setInterpolator(getInterpolator());
        throw null;
    }

    public final long getDelay() {
        int i = 2 % 2;
        int i2 = ICustomTabsCallbackStubProxy + 109;
        int i3 = ICustomTabsCallback_Parcel = i2 % 128;
        int i4 = i2 % 2;
        // Start delay in milliseconds as given to the constructor or copied from a ValueAnimator.
        long delay = this.ArtificialStackFrames;
        int i5 = i3 + 85;
        ICustomTabsCallbackStubProxy = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return delay;
    }

    public final long getDuration() {
        int i = 2 % 2;
        int i2 = ICustomTabsCallbackStubProxy + 59;
        ICustomTabsCallback_Parcel = i2 % 128;
        if ((i2 % 2 != 0 ? 'U' : '9') != 'U') {
            return this.a;
        }
        long duration = this.a;
        int i3 = 84 / 0;
        return duration;
    }

    public final TimeInterpolator getInterpolator() {
        int i = 2 % 2;
        int i2 = ICustomTabsCallbackStubProxy + 67;
        int i3 = i2 % 128;
        ICustomTabsCallback_Parcel = i3;
        if (i2 % 2 != 0) {
            throw null;
        }
        // A non-null field is returned as stored; only a null field leads to the shared default
        // below.
        TimeInterpolator timeInterpolator = this.ICustomTabsCallback;
        if (timeInterpolator != null) {
            int i4 = i3 + 37;
            ICustomTabsCallbackStubProxy = i4 % 128;
            if (i4 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            return timeInterpolator;
        }
        // Reached only for instances from the public constructor, whose interpolator field stays
        // null.
        return AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
    }

    private int getRepeatCount() {
        // Used by toString; reads the same field as every other repeat-count read, through a.
        return ((Integer) a(new Object[]{this}, 570680953, -570680953, System.identityHashCode(this))).intValue();
    }

    private int getRepeatMode() {
        int i = 2 % 2;
        int i2 = ICustomTabsCallbackStubProxy + 111;
        int i3 = i2 % 128;
        ICustomTabsCallback_Parcel = i3;
        if ((i2 % 2 != 0 ? '>' : (char) 7) != 7) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // 1 unless the factory copied another mode from a ValueAnimator.
        int repeatMode = this.CoroutineDebuggingKt;
        int i4 = i3 + 95;
        ICustomTabsCallbackStubProxy = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 31 / 0;
        }
        return repeatMode;
    }

    /**
     * Maps a ValueAnimator's interpolator to a library equivalent. Null and
     * AccelerateDecelerateInterpolator become FAST_OUT_SLOW_IN, AccelerateInterpolator becomes
     * FAST_OUT_LINEAR_IN, DecelerateInterpolator becomes LINEAR_OUT_SLOW_IN, and any other class
     * is returned unchanged.
     */
    private static TimeInterpolator ICustomTabsCallback(ValueAnimator valueAnimator) {
        int i = 2 % 2;
        int i2 = ICustomTabsCallbackStubProxy + 13;
        ICustomTabsCallback_Parcel = i2 % 128;
        if ((i2 % 2 != 0 ? (char) 151 : 'R') == 151) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        TimeInterpolator timeInterpolator = valueAnimator.getInterpolator();
        // The null test keeps the instanceof checks below from handling a missing interpolator;
        // both null and AccelerateDecelerate drop to the default at the end.
        if (!(timeInterpolator instanceof AccelerateDecelerateInterpolator) && timeInterpolator != null) {
            if (timeInterpolator instanceof AccelerateInterpolator) {
                int i3 = ICustomTabsCallbackStubProxy + 125;
                ICustomTabsCallback_Parcel = i3 % 128;
                TimeInterpolator accelerated;
                if (i3 % 2 != 0) {
                    accelerated = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;
                    int i4 = 67 / 0;
                } else {
                    accelerated = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR;
                }
                return accelerated;
            }
            if (timeInterpolator instanceof DecelerateInterpolator) {
                timeInterpolator = AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR;
                int i3 = ICustomTabsCallback_Parcel + 41;
                ICustomTabsCallbackStubProxy = i3 % 128;
                int i4 = i3 % 2;
            }
            // Either the replacement chosen just above or, for an unrecognised class, the
            // animator's own interpolator.
            return timeInterpolator;
        }
        return AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
    }

    // Decodes the block-encrypted data through reflectively resolved helpers; the result goes to out[0].
    private static void b(int length, int[] data, Object[] out) {
        try {
            int i = 2 % 2;
            // Carries the block index and the two 32-bit halves through the block loop, and is
            // passed by reference to the looked-up methods.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Two characters per input int, so a two-int input yields four characters before
            // trimming to length.
            char[] chars = new char[data.length * 2];
            int[] keys = ICustomTabsService;
            Throwable error;
            decoding: {
                // Each key is replaced by the int returned from the static method registered under
                // 428034377. That method is looked up first and loaded into MethodRegistry only
                // when absent.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] mappedKeys = new int[keyCount];
                    for (int i2 = 0; i2 < keyCount; i2++) {
                        int i3 = $11 + 115;
                        $10 = i3 % 128;
                        if (i3 % 2 != 0) {
                            int key = keys[i2];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = MethodRegistry.find(428034377);
                                if (method == null) {
                                    method = MethodRegistry.load((ViewConfiguration.getTapTimeout() >> 16) + 24,
                                            (char) (6427 - TextUtils.getTrimmedLength("")), Color.blue(0) + 198,
                                            -1945749572, false, "", new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // Failures leave the labelled block and reach the shared
                                // unwrapping after it, so an exception thrown inside the invoked
                                // method surfaces as its own cause.
                                error = t;
                                break decoding;
                            }
                            mappedKeys[i2] = value;
                        } else {
                            int key = keys[i2];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = MethodRegistry.find(428034377);
                                if (method == null) {
                                    method = MethodRegistry.load(ExpandableListView.getPackedPositionChild(0L)
                                            + 25, (char) (6427 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                            198 - TextUtils.getTrimmedLength(""), -1945749572, false, "",
                                            new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decoding;
                            }
                            mappedKeys[i2] = value;
                        }
                    }
                    // From here on, keys holds the mapped values, and its length sizes roundKeys.
                    keys = mappedKeys;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // The same static array is mapped a second time, producing the values actually
                // copied into roundKeys.
                int[] sourceKeys = ICustomTabsService;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] mappedSource = new int[sourceCount];
                    int i2 = 0;
                    while (i2 < sourceCount) {
                        int i3 = $10 + 103;
                        $11 = i3 % 128;
                        if (i3 % 2 == 0) {
                            int key = sourceKeys[i2];
                            int value;
                            try {
                                Object[] args = {key};
                                Object method = MethodRegistry.find(428034377);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = MethodRegistry.load((elapsedRealtime < 0L ? -1
                                            : elapsedRealtime == 0L ? 0 : 1) + 23,
                                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6427),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 198, -1945749572, false, "",
                                            new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decoding;
                            }
                            mappedSource[i2] = value;
                            i2 %= 0;
                            continue;
                        }
                        int key = sourceKeys[i2];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodRegistry.find(428034377);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = MethodRegistry.load(25
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) (6427 - TextUtils.indexOf("", "")),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 199, -1945749572, false, "",
                                        new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // This branch rethrows at once instead of breaking out, but it unwraps
                            // the cause the same way.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        mappedSource[i2] = value;
                        i2++;
                    }
                    sourceKeys = mappedSource;
                }
                // roundKeys takes the first keyCount mapped values; the 16 rounds plus indexes 16
                // and 17 read 18 entries.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        // Each int is split into high and low 16-bit chars, then rejoined into
                        // left and right. For example, 0x00410042 gives chars 0x0041 and 0x0042
                        // and rejoins to the same int.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The key order is changed before the rounds and again after the block, so
                        // every block sees the keys in the state those two calls leave them in.
                        CipherState.reorderKeys(roundKeys);
                        // Sixteen rounds, each XORing left with one round key and passing the
                        // result through CipherState.round. The state and that mixed value then go
                        // to the method registered under -1342132339, and its result becomes the
                        // new right half while the old right becomes left.
                        for (int i2 = 0; i2 < 16; i2++) {
                            int i3 = $11 + 109;
                            $10 = i3 % 128;
                            int i4 = i3 % 2;
                            state.left ^= roundKeys[i2];
                            int mixed = CipherState.round(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodRegistry.find(-1342132339);
                                if (method == null) {
                                    int i5 = TextUtils.indexOf("", '0', 0) + 27;
                                    char c = (char) ExpandableListView.getPackedPositionGroup(0L);
                                    int i6 = View.MeasureSpec.getSize(0) + 470;
                                    byte b = (byte) $$a[1];
                                    byte b1 = (byte) b;
                                    method = MethodRegistry.load(i5, c, i6, 629526904, false,
                                            $$c(b, b1, (byte) b1),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // Swapping the halves back and XORing with keys 16 and 17 finishes the
                        // block.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int left = state.left;
                        int right = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reorderKeys(roundKeys);
                        // Output for the pair at state.index goes to chars index*2 through
                        // index*2+3, matching the two-chars-per-int sizing.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            // After each block, state is handed to the method registered under
                            // -225483324; its return value is ignored, and the loop test re-reads
                            // state.index afterwards.
                            Object[] args = {state, state};
                            Object method = MethodRegistry.find(-225483324);
                            if (method == null) {
                                int i4 = 26 - (KeyEvent.getMaxKeyCode() >> 16);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                char c = (char) (10524
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                int i5 = MotionEvent.axisFromString("") + 1873;
                                byte b = $$a[1];
                                byte b1 = (byte) b;
                                method = MethodRegistry.load(i4, c, i5, 1728715569, false,
                                        $$c(b1, (byte) (b1 + 1), (byte) b), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    // Keeps only the first length characters, so length must not exceed twice
                    // data.length.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Errors from the invoked methods usually arrive wrapped, so the cause is thrown when
            // present and the wrapper otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Passes any Throwable, checked or not, straight out of b without a throws clause.
            throw rethrow$(thrown);
        }
    }

    static {
        // Counters start at 0 and 1, matching their pairs used in the instance methods.
        $10 = 0;
        $11 = 1;
        ICustomTabsCallback_Parcel = 0;
        ICustomTabsCallbackStubProxy = 1;
        ICustomTabsService = new int[]{};
    }

    /**
     * Static dispatcher: the three int arguments are ignored, and args[0] must be a MotionTiming
     * or the cast in the helper fails.
     */
    public static Object a(Object[] args, int i, int i2, int i3) {
        return ArtificialStackFrames(args);
    }

    /**
     * Returns the boxed repeat count of args[0].
     */
    private static Object ArtificialStackFrames(Object[] args) {
        MotionTiming motionTiming = (MotionTiming) args[0];
        int i = 2 % 2;
        int i2 = ICustomTabsCallback_Parcel + 51;
        int i3 = ICustomTabsCallbackStubProxy = i2 % 128;
        int i4 = i2 % 2;
        int repeatCount = motionTiming.ICustomTabsCallbackStub;
        int i5 = i3 + 21;
        ICustomTabsCallback_Parcel = i5 % 128;
        if (i5 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return Integer.valueOf(repeatCount);
    }

    // Builds a method name from the bytes of $$a.
    private static String $$c(short s, byte b, short s1) {
        // With s = 0, b = 0 and s1 = 0: i = 4, i1 = 0, i2 = 67, the result has length 1 and i3 =
        // 0. The loop stores 67 and returns at once, a one-character string.
        int i = 4 - s1 * 4;
        int i1 = s * 3;
        byte[] source = $$a;
        int i2 = 67 - b;
        // The byte count is 1 - 3 * s, so a negative s gives longer names; s = -1 gives four
        // bytes, ending when i4 reaches i3 = 3.
        byte[] result = new byte[1 - i1];
        int i3 = 0 - i1;
        int i4;
        if (source == null) {
            i2 = i3 + i;
            i++;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            // Each byte is the running sum i2; after it is stored, the next byte of source from
            // position i is added before the following store.
            result[i4] = (byte) i2;
            if (i4 == i3) {
                // The two-argument String constructor sets the high byte of each char to 0, so
                // each char's value is one stored byte taken as unsigned.
                return new String(result, 0);
            }
            i4++;
            i2 += source[i];
            i++;
        }
    }

    /**
     * The unchecked cast is erased at runtime, so any Throwable, checked ones included, is thrown
     * as is. The RuntimeException return type lets callers write throw rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
