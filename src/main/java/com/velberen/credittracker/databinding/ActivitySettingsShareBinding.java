/*
 * Inflates a settings layout and binds its RelativeLayout root plus five children (a Compose host,
 * two text views, a button and an image view) into fields. inflate and createInstance pass the
 * LayoutInflater through dispatch to inflateFromArgs, which inflates the layout unattached and
 * hands the root to bind. When any child lookup returns null, bind falls through to code that
 * fetches the resource name of the id being looked up, asks decryptString for a prefix and throws
 * a NullPointerException carrying the prefix joined with that name. Most methods also advance the
 * shared static counters stateA/stateB (decryptString uses tempCounterA/tempCounterB), each kept
 * in 0..127 by taking a sum mod 128, and test their parity to pick a branch.
 */
package com.velberen.credittracker.databinding;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

/**
 * Implements ViewBinding so callers reach the root through getRoot; instances are created only by
 * bind, through the private constructor.
 */
public final class ActivitySettingsShareBinding implements ViewBinding {
    private static final byte[] EMPTY_BYTES;
    private static final int keyLength;
    /**
     * Character table that decryptString copies before slicing; the static initializer sets it to
     * an empty array.
     */
    private static char[] encodedChars;
    public final AppCompatButton actionButton;
    public final ComposeView composeView;
    public final AppCompatImageView imageView;
    /**
     * tempCounterA/tempCounterB are read and advanced only inside decryptString; stateA/stateB
     * below are shared by the other methods.
     */
    private static int tempCounterA = 0;
    private static int tempCounterB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * bind passes the same root view for this field and rootLayout, so both refer to one object.
     */
    private RelativeLayout rootView;
    private final RelativeLayout rootLayout;
    private TextView textView1;
    private TextView textView2;

    /**
     * Ignores its three int arguments and forwards the array to inflateFromArgs, so objArr[0] must
     * be a LayoutInflater.
     */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return inflateFromArgs(objArr);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        RelativeLayout relativeLayout;
        int i = 2 % 2;
        // Worked example from the initial values: stateB is 1, so i2 is 56 and stateA becomes 56.
        int i2 = stateB + 55;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        try {
            relativeLayout = getRootLayout();
            int i4 = stateA + 69;
            stateB = i4 % 128;
            if (i4 % 2 == 0) {
                Object obj = null;
                obj.hashCode();
                return relativeLayout;
            }
        } catch (Exception e) {
            throw e;
        }
        return relativeLayout;
    }

    /**
     * Private, so bind is the only place that builds an instance once every child has been found.
     */
    private ActivitySettingsShareBinding(RelativeLayout relativeLayout, ComposeView composeView, TextView textView, TextView textView2, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout2) {
        this.rootLayout = relativeLayout;
        this.composeView = composeView;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.actionButton = appCompatButton;
        this.imageView = appCompatImageView;
        this.rootView = relativeLayout2;
    }

    /**
     * Returns the rootLayout field, updating stateB and then stateA from the running sums.
     */
    public final RelativeLayout getRootLayout() {
        int i = 2 % 2;
        // Worked example: with stateA 0, i2 is 39 and stateB becomes 39; then i5 is 134 and stateA
        // becomes 6.
        int i2 = stateA + 39;
        int i3 = i2 % 128;
        stateB = i3;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        try {
            RelativeLayout relativeLayout = this.rootLayout;
            int i5 = i3 + 95;
            stateA = i5 % 128;
            if (i5 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            return relativeLayout;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Public entry point: wraps the inflater in a one-element array and calls dispatch with fixed
     * ints and the current time truncated to int; both branches of the parity test make the
     * identical dispatch call.
     */
    public static ActivitySettingsShareBinding inflate(LayoutInflater layoutInflater) {
        ActivitySettingsShareBinding activitySettingsShareBinding;
        int i = 2 % 2;
        int i2 = stateA + 105;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        Object[] objArr = {layoutInflater};
        long currentTimeMillis = System.currentTimeMillis();
        if (i3 == 0) {
            activitySettingsShareBinding = (ActivitySettingsShareBinding) dispatch(objArr, -810282768, 810282768, (int) currentTimeMillis);
            Object obj = null;
            obj.hashCode();
        } else {
            activitySettingsShareBinding = (ActivitySettingsShareBinding) dispatch(objArr, -810282768, 810282768, (int) currentTimeMillis);
        }
        return activitySettingsShareBinding;
    }

    /**
     * objArr[0] is cast straight to LayoutInflater, so any other element type fails with
     * ClassCastException.
     */
    private static Object inflateFromArgs(Object[] objArr) {
        LayoutInflater layoutInflater = (LayoutInflater) objArr[0];
        int i = 2 % 2;
        int i2 = stateB + 43;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        // Inflating with a null parent and attachToRoot false returns the layout's own root
        // without layout params from a container; the caller has to add it to a parent.
        ActivitySettingsShareBinding inflate = bind(layoutInflater.inflate(R.layout.RatingCompat1, null, false));
        int i4 = stateA + 27;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return inflate;
    }

    // Looks up every child view; a missing one is reported by its resource name.
    private static ActivitySettingsShareBinding bind(View view) {
        ActivitySettingsShareBinding activitySettingsShareBinding;
        int i = 2 % 2;
        // i2 holds the R.id constant of the child about to be looked up and is advanced before
        // each later lookup, so when a lookup fails it names that child; the lookups themselves
        // use literal ids.
        int i2 = R.id.removeOnConfigurationChangedListener;
        // ViewBindings.findChildViewById searches the subtree under view and gives null when no
        // match exists, which drops control to the failure path below.
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362232);
        if (composeView != null) {
            int i3 = stateA + 71;
            stateB = i3 % 128;
            int i5 = i3 % 2;
            i2 = R.id.AppCompatDelegateImpl;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362915);
            if (textView != null) {
                i2 = R.id.AppCompatDelegateSerialExecutor;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362916);
                if (textView2 != null) {
                    i2 = R.id.AppCompatSpinnerDropdownPopup;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131364008);
                    if (appCompatButton != null) {
                        i2 = R.id.AppCompatSpinnerSavedState;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131364009);
                        if (appCompatImageView != null) {
                            // The cast happens only after all five children were found; a root
                            // that is not a RelativeLayout fails here with ClassCastException.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            ActivitySettingsShareBinding activitySettingsShareBinding2 = new ActivitySettingsShareBinding((RelativeLayout) view, composeView, textView, textView2, appCompatButton, appCompatImageView, relativeLayout);
                            int i4 = stateA + 95;
                            stateB = i4 % 128;
                            if (i4 % 2 == 0) {
                                activitySettingsShareBinding = activitySettingsShareBinding2;
                                Object obj = null;
                                obj.hashCode();
                            } else {
                                activitySettingsShareBinding = activitySettingsShareBinding2;
                            }
                            return activitySettingsShareBinding;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResources().getResourceName throws
        // Resources.NotFoundException if i2 is not a known resource id.
        String resourceName = view.getResources().getResourceName(i2);
        byte[] bArr = {};
        int[] iArr = {};
        Object[] objArr = new Object[1];
        // decryptString reports its result through objArr[0] rather than a return value.
        decryptString(bArr, true, iArr, objArr);
        // The decoded prefix is interned and the resource name appended, so the message ends with
        // the missing child's name.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes a slice of the encoded char table into objArr[0]; iArr holds offset, length, shift and rotation.
    private static void decryptString(byte[] bArr, boolean z, int[] iArr, Object[] objArr) {
        try {
            int i = 2 % 2;
            // Its ArtificialStackFrames field serves as the loop index in every loop below, and
            // the object itself is handed to a reflective call after each character.
            IconCompatParcelizer iconCompatParcelizer = new IconCompatParcelizer();
            int i2 = iArr[0];
            int i3 = iArr[1];
            int i4 = iArr[2];
            int i5 = iArr[3];
            char[] cArr = encodedChars;
            // When the table is present, every char is first mapped through a Method obtained from
            // MediaBrowserCompat.CoroutineDebuggingKt, fetched by an int key or, if that gives
            // null, built from the longer argument list; the mapped copy replaces cArr locally and
            // encodedChars itself stays unchanged.
            if (cArr != null) {
                int length = cArr.length;
                char[] cArr2 = new char[length];
                for (int i6 = 0; i6 < length; i6++) {
                    try {
                        Object[] objArr2 = {Integer.valueOf(cArr[i6])};
                        Object obj = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                        if (obj == null) {
                            obj = MediaBrowserCompat.CoroutineDebuggingKt(40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 118 - KeyEvent.keyCodeFromString(""), (char) (ImageFormat.getBitsPerPixel(0) + 31113), -1142533773, false, "", new Class[]{Integer.TYPE});
                        }
                        cArr2[i6] = ((Character) ((Method) obj).invoke(null, objArr2)).charValue();
                    } catch (Throwable th) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // getCause surfaces the exception the invoked method itself threw.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                cArr = cArr2;
            }
            char[] cArr3 = new char[i3];
            // Takes i3 chars starting at offset i2; System.arraycopy throws
            // IndexOutOfBoundsException if i2 + i3 exceeds the table length.
            System.arraycopy(cArr, i2, cArr3, 0, i3);
            // bArr selects per position: a 1 routes the char to one reflective method and any
            // other value to a second; both also receive c, the previous output char, which starts
            // at 0.
            if (bArr != null) {
                char[] cArr4 = new char[i3];
                char c = 0;
                iconCompatParcelizer.ArtificialStackFrames = 0;
                while (iconCompatParcelizer.ArtificialStackFrames < i3) {
                    if (bArr[iconCompatParcelizer.ArtificialStackFrames] == 1) {
                        int i7 = tempCounterB + 101;
                        tempCounterA = i7 % 128;
                        int i8 = i7 % 2;
                        int i9 = iconCompatParcelizer.ArtificialStackFrames;
                        char c2 = cArr3[iconCompatParcelizer.ArtificialStackFrames];
                        try {
                            Object[] objArr3 = {Integer.valueOf(c2), Integer.valueOf(c)};
                            Object obj2 = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                            if (obj2 == null) {
                                int i10 = 36 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                obj2 = MediaBrowserCompat.CoroutineDebuggingKt(i10, ExpandableListView.getPackedPositionChild(0L) + 533, (char) ((currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) - 1), 1183427351, false, buildKeyString((byte) 1, (byte) 0, (byte) 0), new Class[]{Integer.TYPE, Integer.TYPE});
                            }
                            cArr4[i9] = ((Character) ((Method) obj2).invoke(null, objArr3)).charValue();
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw th2;
                        }
                    } else {
                        int i11 = iconCompatParcelizer.ArtificialStackFrames;
                        char c3 = cArr3[iconCompatParcelizer.ArtificialStackFrames];
                        try {
                            Object[] objArr4 = {Integer.valueOf(c3), Integer.valueOf(c)};
                            Object obj3 = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                            if (obj3 == null) {
                                obj3 = MediaBrowserCompat.CoroutineDebuggingKt(24 - View.resolveSize(0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 345, (char) (3705 - (android.os.Process.myPid() >> 22)), -602303692, false, buildKeyString((byte) 0, (byte) 0, (byte) 0), new Class[]{Integer.TYPE, Integer.TYPE});
                            }
                            cArr4[i11] = ((Character) ((Method) obj3).invoke(null, objArr4)).charValue();
                        } catch (Throwable th3) {
                            Throwable cause3 = th3.getCause();
                            if (cause3 != null) {
                                throw cause3;
                            }
                            throw th3;
                        }
                    }
                    // Carries this position's output into the next call, so each output depends on
                    // the one before it.
                    c = cArr4[iconCompatParcelizer.ArtificialStackFrames];
                    try {
                        // The same holder object is passed as both arguments, after the output
                        // char for this position is stored.
                        Object[] objArr5 = {iconCompatParcelizer, iconCompatParcelizer};
                        Object obj4 = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                        if (obj4 == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            obj4 = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.indexOf("", '0', 0) + 31, 253 - Drawable.resolveOpacity(0, 0), (char) (1 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1))), 783396860, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) obj4).invoke(null, objArr5);
                    } catch (Throwable th4) {
                        Throwable cause4 = th4.getCause();
                        if (cause4 != null) {
                            throw cause4;
                        }
                        throw th4;
                    }
                }
                cArr3 = cArr4;
            }
            // In the odd-parity branch this is a left rotation by i5: for i3 = 5 and i5 = 2,
            // "abcde" becomes "cdeab", because the first two chars are copied to positions 3 and 4
            // and the rest to 0..2.
            if (i5 > 0) {
                int i12 = tempCounterA + 43;
                tempCounterB = i12 % 128;
                if (i12 % 2 != 0) {
                    char[] cArr5 = new char[i3];
                    System.arraycopy(cArr3, 0, cArr5, 0, i3);
                    System.arraycopy(cArr5, 0, cArr3, i3 - i5, i5);
                    System.arraycopy(cArr5, i5, cArr3, 0, i3 - i5);
                } else {
                    char[] cArr6 = new char[i3];
                    System.arraycopy(cArr3, 0, cArr6, 1, i3);
                    System.arraycopy(cArr6, 1, cArr3, i5 * i3, i5);
                    System.arraycopy(cArr6, i5, cArr3, 0, i3 - i5);
                }
            }
            // When z is true the slice is reversed; in the odd-parity branch "abc" becomes "cba"
            // since position k takes char i3 - k - 1.
            if (z) {
                int i13 = tempCounterA + 7;
                tempCounterB = i13 % 128;
                if (i13 % 2 != 0) {
                    char[] cArr7 = new char[i3];
                    iconCompatParcelizer.ArtificialStackFrames = 0;
                    while (iconCompatParcelizer.ArtificialStackFrames < i3) {
                        cArr7[iconCompatParcelizer.ArtificialStackFrames] = cArr3[(i3 - iconCompatParcelizer.ArtificialStackFrames) - 1];
                        iconCompatParcelizer.ArtificialStackFrames++;
                    }
                    cArr3 = cArr7;
                } else {
                    char[] cArr8 = new char[i3];
                    iconCompatParcelizer.ArtificialStackFrames = 1;
                    while (iconCompatParcelizer.ArtificialStackFrames < i3) {
                        cArr8[iconCompatParcelizer.ArtificialStackFrames] = cArr3[(i3 - iconCompatParcelizer.ArtificialStackFrames) - 1];
                        iconCompatParcelizer.ArtificialStackFrames++;
                    }
                    cArr3 = cArr8;
                }
            }
            // Subtracts iArr[2] (the same value as i4) from each char; the char cast wraps modulo
            // 65536, so 97 minus 1 gives 96.
            if (i4 > 0) {
                int i14 = tempCounterB + 15;
                tempCounterA = i14 % 128;
                if (i14 % 2 != 0) {
                    iconCompatParcelizer.ArtificialStackFrames = 1;
                    while (iconCompatParcelizer.ArtificialStackFrames < i3) {
                        cArr3[iconCompatParcelizer.ArtificialStackFrames] = (char) (cArr3[iconCompatParcelizer.ArtificialStackFrames] - iArr[2]);
                        iconCompatParcelizer.ArtificialStackFrames++;
                    }
                } else {
                    iconCompatParcelizer.ArtificialStackFrames = 0;
                    while (iconCompatParcelizer.ArtificialStackFrames < i3) {
                        cArr3[iconCompatParcelizer.ArtificialStackFrames] = (char) (cArr3[iconCompatParcelizer.ArtificialStackFrames] - iArr[2]);
                        iconCompatParcelizer.ArtificialStackFrames++;
                    }
                }
            }
            // The final chars become the String that the caller reads from objArr[0].
            objArr[0] = new String(cArr3);
        } catch (Throwable th5) {
            // rethrow lets checked Throwables, including causes unwrapped above, escape this
            // method without being declared.
            throw rethrow(th5);
        }
    }

    /**
     * Makes the same dispatch call as inflate but leaves the counters untouched.
     */
    private static ActivitySettingsShareBinding createInstance(LayoutInflater layoutInflater) {
        return (ActivitySettingsShareBinding) dispatch(new Object[]{layoutInflater}, -810282768, 810282768, (int) System.currentTimeMillis());
    }

    // Builds a short string by accumulating the key bytes onto a starting value.
    private static String buildKeyString(byte b, byte b2, int i) {
        // Both callers pass 0 for i, so i2 is 1 and the result is one byte long.
        int i2 = 1 - (i * 3);
        int i3 = b + 105 + 0;
        int i4 = (b2 * 3) + 4;
        byte[] bArr = new byte[i2];
        int i5 = 0;
        // The static initializer assigns EMPTY_BYTES before any method runs, so this block is
        // skipped.
        if (EMPTY_BYTES == null) {
            i5 = 0;
            i3 += i4;
            i4++;
        }
        while (true) {
            bArr[i5] = (byte) i3;
            i5++;
            // With i2 of 1 the loop returns right after writing the first byte, before any read
            // from EMPTY_BYTES.
            if (i5 == i2) {
                // The String(byte[], int hibyte) constructor forms each char as (hibyte << 8) |
                // (byte & 0xff), so a hibyte of 0 gives each char the byte's unsigned value.
                return new String(bArr, 0);
            }
            i3 = EMPTY_BYTES[i4] + i3;
            i4++;
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so th is thrown unchanged; the RuntimeException
        // return type lets callers write "throw rethrow(...)" where the compiler expects a throw.
        throw (T) th;
    }

    static {
        // Runs at class load, before any static method, which is why EMPTY_BYTES and encodedChars
        // are already non-null whenever decryptString or buildKeyString runs.
        byte[] bArr = new byte[0];
        EMPTY_BYTES = bArr;
        keyLength = 40;
        encodedChars = new char[]{};
    }
}
