/*
 * A Hilt base fragment that gives the fragment and its layout inflater a component-aware context
 * wrapper and looks up the generated injector on first attach. On attach, the superclass runs
 * first, then initContext creates the wrapper, then injectOnce runs behind its flag; getContext
 * and onGetLayoutInflater hand out that wrapper instead of the plain host context. The activity
 * overload also checks that the wrapper belongs to the activity being attached, with its failure
 * message built at run time by SpeechDecoderBaseCompat. That helper reads characters from a static
 * char table and passes each one through methods looked up by reflection, with bytesToString
 * supplying their name arguments. Four static counters are advanced modulo 128 on most calls, and
 * the parity of each sum picks which of two code paths runs.
 */
package com.velberen.credittracker.precustomerflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

public abstract class Hilt_EnterPIIStep2RedesignStep2 extends EnterPIIBaseFragment {
    /**
     * Byte table read by bytesToString: each entry is subtracted from a running value to make the
     * next output byte.
     */
    private static final byte[] getBytesOrgJson1 = {};
    private static final int getBytesOrgJson2 = 164;
    /**
     * Shared static counters. Each update takes a sum modulo 128, so every stored value stays in
     * 0..127, and the parity of the sum selects a branch.
     */
    private static int organization = 0;
    private static int organizationStep = 1;
    private static int type = 0;
    private static int reverseOrg = 1;
    /**
     * Character table that SpeechDecoderBaseCompat reads from, starting at its offset argument.
     */
    private static char[] stringType = {};
    /**
     * Constant passed as the third argument to the per-character mixing call in
     * SpeechDecoderBaseCompat.
     */
    private static long stringTypeTwo = -1796580012634670190L;
    /**
     * Wrapper created lazily by initContext and then reused; getContext and the activity check
     * both depend on it being set after attach.
     */
    private ContextWrapper componentContext;
    /**
     * Set before the injector lookup in injectOnce, so a second attach does not repeat it.
     */
    private boolean injected = false;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext returns the wrapper even when the superclass has no context.
     */
    private boolean usesContextFix;

    /**
     * Attaches to a context: the superclass attach runs first so super.getContext() is available
     * when initContext builds the wrapper, and injection runs only after the wrapper exists.
     */
    @Override
    public void onAttach(Context context) {
        int i = 2 % 2;
        // With the starting value reverseOrg = 1, the sum is 106, so type becomes 106 and the even
        // parity takes the normal path below.
        int step = reverseOrg + 105;
        type = step % 128;
        if (step % 2 != 0) {
            super.onAttach(context);
            initContext();
            injectOnce();
            throw null;
        }
        // Order matters here: initContext reads super.getContext(), which is only set once the
        // superclass attach has run.
        super.onAttach(context);
        initContext();
        injectOnce();
        int nextStep = reverseOrg + 25;
        type = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Attaches to an activity and requires that any wrapper created earlier belongs to this same
     * activity before initializing and injecting.
     */
    @Override
    public void onAttach(Activity activity) {
        int i = 2 % 2;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity;
        // The labeled block computes sameActivity: it is false only when a wrapper already exists
        // and its activity differs; a missing wrapper counts as a match.
        check: {
            if (contextWrapper != null) {
                int step = type + 15;
                reverseOrg = step % 128;
                if (step % 2 == 0) {
                    FragmentComponentManager.findActivity(contextWrapper);
                    ((Object) null).hashCode();
                    throw null;
                }
                // findActivity unwraps the stored ContextWrapper to its activity, and that is
                // compared by identity with the one passed in.
                if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
                    int nextStep = reverseOrg + 109;
                    type = nextStep % 128;
                    int parity = nextStep % 2;
                    sameActivity = false;
                    break check;
                }
            }
            int step = type + 41;
            reverseOrg = step % 128;
            int parity = step % 2;
            sameActivity = true;
        }
        // These three values are the offset, length and key arguments SpeechDecoderBaseCompat uses
        // to build the message text in objArr[0].
        int offsetAfterText = TextUtils.getOffsetAfter("", 0);
        int textLength = 92 - (byte) KeyEvent.getModifierMetaStateMask();
        float pointLength = PointF.length(0.0F, 0.0F);
        char key = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        Object[] objArr = new Object[1];
        SpeechDecoderBaseCompat(offsetAfterText, textLength, key, objArr);
        // When sameActivity is false, checkState fails with the built and interned message, so
        // initContext and injectOnce are not reached for a mismatched activity.
        Preconditions.checkState(sameActivity, ((String) objArr[0]).intern());
        initContext();
        injectOnce();
    }

    /**
     * Creates the wrapper at most once; later calls see a non-null componentContext and do
     * nothing, so the fix flag is also captured only at that first creation.
     */
    private void initContext() {
        int i = 2 % 2;
        if (this.componentContext == null) {
            int step = reverseOrg + 57;
            type = step % 128;
            int parity = step % 2;
            // Wraps the host context from the superclass together with this fragment, so later
            // context lookups can reach the fragment's component.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            int nextStep = reverseOrg + 35;
            type = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    /**
     * Returns the component wrapper in place of the superclass context. When the superclass has no
     * context and usesContextFix is false, it returns null, for example while the fragment is
     * detached.
     */
    @Override
    public Context getContext() {
        int i = 2 % 2;
        int step = reverseOrg + 31;
        type = step % 128;
        if (step % 2 != 0) {
            super.getContext();
            throw null;
        }
        // When usesContextFix is true, this path runs even with no superclass context; initContext
        // then returns the existing wrapper or tries to create one.
        if (super.getContext() != null || this.usesContextFix) {
            initContext();
            return this.componentContext;
        }
        int nextStep = type + 23;
        reverseOrg = nextStep % 128;
        int parity = nextStep % 2;
        return null;
    }

    /**
     * Clones the superclass inflater into a wrapper around that inflater and this fragment, so
     * views inflated through it see the component-aware context rather than the raw one.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        int i = 2 % 2;
        int step = reverseOrg + 119;
        type = step % 128;
        LayoutInflater cloneInContext;
        if (step % 2 != 0) {
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            cloneInContext = onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
            int trap = 72 / 0;
        } else {
            // The wrapper is built from the inflater itself, not from componentContext, so
            // inflation does not depend on initContext having run.
            LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
            cloneInContext = onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        }
        int nextStep = reverseOrg + 43;
        type = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 50 / 0;
        }
        return cloneInContext;
    }

    /**
     * Guards the injector lookup with the injected flag so repeated attaches do not run it again.
     */
    @Override
    protected final void injectOnce() {
        int i = 2 % 2;
        int step = reverseOrg + 3;
        type = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (!this.injected) {
            // The flag is set before the lookup, so if generatedComponent() throws, later calls
            // still skip this block.
            this.injected = true;
            // generatedComponent() comes from the superclass; its result is cast to the injector
            // type generated for EnterPIIStep2RedesignStep2.
            EnterPIIStep2RedesignStep2_GeneratedInjector injector = (EnterPIIStep2RedesignStep2_GeneratedInjector) generatedComponent();
            EnterPIIStep2RedesignStep2 enterPIIStep2RedesignStep2 = (EnterPIIStep2RedesignStep2) UnsafeCasts.unsafeCast(this);
        }
        int nextStep = type + 123;
        reverseOrg = nextStep % 128;
        int parity = nextStep % 2;
    }

    // Decodes a string from the character table through reflectively resolved helper methods.
    private static void SpeechDecoderBaseCompat(int offset, int length, char key, Object[] objArr) {
        // Any throwable from the reflective calls below is rethrown through sneakyThrow, so
        // callers receive it unchecked and undeclared.
        try {
            int unused = 2 % 2;
            // IntBox holds the loop index; it is passed by reference to a reflected method, which
            // is the only code in the loops that can change value.
            IntBox intBox = new IntBox();
            // Phase one fills one long per output character; phase two narrows each long to a
            // char.
            long[] decoded = new long[length];
            intBox.value = 0;
            int step = organization + 39;
            organizationStep = step % 128;
            int parity = step % 2;
            while (true) {
                Throwable error;
                failed: {
                    // Phase one is done once every position has a value; the index is then reset
                    // to 0 and reused for phase two.
                    if (intBox.value >= length) {
                        char[] chars = new char[length];
                        intBox.value = 0;
                        while (true) {
                            if (intBox.value >= length) {
                                // The finished text goes into objArr[0]; the caller reads it from
                                // there and casts it to String.
                                objArr[0] = new String(chars);
                                return;
                            }
                            int loopStep = organization + 31;
                            organizationStep = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                chars[intBox.value] = (char) (int) decoded[intBox.value];
                                try {
                                    Object[] args = {intBox, intBox};
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                    if (method == null) {
                                        int start = TextUtils.getOffsetAfter("", 0) + 17;
                                        int size = View.resolveSizeAndState(0, 0, 0) + 2183;
                                        char seed = (char) (TextUtils.getOffsetAfter("", 0) + 32849);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(start, size, seed, 1853807807, false,
                                                bytesToString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Narrowing to char keeps only the low 16 bits of each long computed
                            // in phase one.
                            chars[intBox.value] = (char) (int) decoded[intBox.value];
                            try {
                                Object[] args = {intBox, intBox};
                                // The method is looked up by numeric id; if that lookup returns
                                // null, the longer overload is called with its own arguments and a
                                // name from bytesToString.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17;
                                    int size = View.resolveSize(0, 0) + 2183;
                                    char seed = (char) (Color.rgb(0, 0, 0) + 16810065);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, size, seed, 1853807807, false,
                                            bytesToString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                    } else {
                        // Phase one: each step reads the character at offset plus the current
                        // index and turns it into a long through two reflected calls.
                        int loopStep = organizationStep + 55;
                        organization = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            int position = intBox.value;
                            char encoded = stringType[offset + position];
                            long charValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int start = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 30;
                                    int size = 771 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    char seed = (char) (38419 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1));
                                    byte first = (byte) (getBytesOrgJson1[2] - 1);
                                    byte second = (byte) (first - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, size, seed, -1012313643, false,
                                            bytesToString(first, second, (byte) second), new Class[]{int.class});
                                }
                                // The first call takes the character as an int and returns a Long.
                                charValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Method.invoke wraps exceptions from the target in
                                // InvocationTargetException; rethrowing the cause surfaces the
                                // target's own exception rather than the wrapper.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // Arguments to the mixing call are, in order: the value from the first
                            // call, the position, stringTypeTwo and the key, matching the
                            // parameter types long, long, long, int.
                            long positionValue = position;
                            long mask = stringTypeTwo;
                            long mixed;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = mask;
                                args[1] = positionValue;
                                args[0] = charValue;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                                if (method == null) {
                                    int start = Color.argb(0, 0, 0, 0) + 32;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start,
                                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 191,
                                            (char) (65160 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 1658801404,
                                            false, "", new Class[]{long.class, long.class, long.class, int.class});
                                }
                                // The mixing result is stored directly in decoded at the current
                                // position.
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            decoded[position] = mixed;
                            try {
                                Object[] args = {intBox, intBox};
                                // Called with the IntBox in both slots; nothing else in this loop
                                // changes intBox.value, so the loop relies on this call to move to
                                // the next position.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int start = 17 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    int size = 2183 - KeyEvent.getDeadChar(0, 0);
                                    char seed = (char) (32849 - Drawable.resolveOpacity(0, 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, size, seed, 1853807807, false,
                                            bytesToString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                // Returns to the outer loop, which checks whether phase one has
                                // covered all length positions.
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        // Same per-character steps as the other parity branch, but failures are
                        // recorded in error and rethrown after the labeled block.
                        int position = intBox.value;
                        char encoded = stringType[offset + position];
                        long charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                            if (method == null) {
                                int start = Color.green(0) + 30;
                                int size = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 771;
                                char seed = (char) (38418 - Color.argb(0, 0, 0, 0));
                                byte first = (byte) (getBytesOrgJson1[2] - 1);
                                byte second = (byte) (first - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(start, size, seed, -1012313643, false,
                                        bytesToString(first, second, (byte) second), new Class[]{int.class});
                            }
                            // Each branch sets its own arguments for the fallback lookup, but both
                            // request a method taking one int and returning a Long.
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        long positionValue = position;
                        long mask = stringTypeTwo;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = mask;
                            args[1] = positionValue;
                            args[0] = charValue;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(33
                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        192 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        (char) ((android.os.Process.myPid() >> 22) + 65160), 1658801404, false, "",
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // The index still points at the position just computed; the reflected call
                        // below is what advances it.
                        decoded[position] = mixed;
                        try {
                            Object[] args = {intBox, intBox};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                int start = Color.alpha(0) + 17;
                                int size = View.MeasureSpec.getSize(0) + 2183;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                char seed = (char) (32848
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(start, size, seed, 1853807807, false,
                                        bytesToString(first, second, (byte) second), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                }
                // Rethrows the cause of a reflective failure when there is one, otherwise the
                // throwable itself, and the outer catch passes it through sneakyThrow.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Builds a string from a running difference over the byte table.
    private static String bytesToString(int base, short count, short start) {
        // The first output byte is base * 52 + 65; each later byte is the previous one minus the
        // next entry of the byte table.
        int value = base * 52 + 65;
        int doubled = count * 2;
        byte[] source = getBytesOrgJson1;
        // The table is read from index start * 4 + 4; once the first entry is read, cursor is
        // reused to hold the running byte value.
        int cursor = start * 4 + 4;
        // The output length is 1 - 2 * count, so count must be zero or negative; for example count
        // = -1 gives three bytes and last = 2.
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        build: {
            int delta;
            int sourceIndex;
            int outIndex;
            if (source == null) {
                delta = last;
                sourceIndex = cursor;
                outIndex = 0;
            } else {
                int current = 0;
                out[current] = (byte) value;
                outIndex = current + 1;
                // When count is 0, last is 0 and the result is only the first byte, with no table
                // reads.
                if (current == last) {
                    break build;
                }
                delta = source[cursor];
                sourceIndex = cursor;
                cursor = value;
            }
            while (true) {
                sourceIndex++;
                int current = outIndex;
                // Subtracting the table entry from the running value gives the next byte; the cast
                // keeps only its low 8 bits.
                cursor += -delta;
                out[current] = (byte) cursor;
                outIndex = current + 1;
                // The loop stops after writing index last, which is the final slot because the
                // array length is last + 1.
                if (current == last) {
                    break;
                }
                delta = source[sourceIndex];
            }
        }
        // The two-argument String(byte[], int) constructor uses 0 as the high byte, so each byte
        // becomes one character from 0 to 255.
        return new String(out, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so any Throwable, checked or not, is
        // thrown without being declared; the RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
