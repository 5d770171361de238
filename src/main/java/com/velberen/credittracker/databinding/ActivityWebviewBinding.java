/*
 * Binds an inflated layout whose root is a RelativeLayout holding a ComposeView and a WebView, and
 * exposes the two children as public fields and the root through getRoot. inflate runs
 * inflateInternal, which inflates the layout with no parent and passes the view to bind. bind
 * looks up both children and builds the binding, or throws a NullPointerException whose message is
 * a decoded prefix followed by the resource name of the first child it could not find. getRoot and
 * getRootLayout both reach the stored root through dispatch and getRootLayoutHelper. Every method
 * reads and rewrites the shared static counters, so their values depend on the order of all
 * earlier calls across all instances.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class ActivityWebviewBinding implements ViewBinding {
    /**
     * Byte source for decodeString, which reads it as a running sum starting at index start * 4 +
     * 4; with count 0 no byte of it is read.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedLength;
    // The slot counters only feed the branch conditions below.
    private static int nextSlot;
    private static int nextSlotTemp;
    private static int slotCounter;
    private static int slotCounterTemp;
    /**
     * Folded into every decoded value in decodeChars as decodeKey ^ 0x63ac783c8156cb00L, so the
     * same mask is applied at every position.
     */
    private static long decodeKey;

    /**
     * Set once by the constructor to the child that bind found, so it is non-null in any built
     * binding.
     */
    public final ComposeView composeView;

    public final WebView webView;

    /**
     * The inflated view itself, cast to RelativeLayout in bind; that cast throws
     * ClassCastException if the layout root has another type.
     */
    private final RelativeLayout rootLayout;

    @Override
    public final View getRoot() {
        int zero = 2 % 2;
        int counter = slotCounterTemp + 47;
        slotCounter = counter % 128;
        if (counter % 2 != 0) {
            RelativeLayout layout = (RelativeLayout) dispatch(new Object[]{this}, 312117500, -312117500,
                    System.identityHashCode(this));
            throw new NullPointerException();
        }
        return (RelativeLayout) dispatch(new Object[]{this}, 312117500, -312117500, System.identityHashCode(this));
    }

    /**
     * Returns the same root as getRoot through dispatch without stepping the counters itself;
     * getRootLayoutHelper still rewrites slotCounter.
     */
    public final RelativeLayout getRootLayout() { return (RelativeLayout) dispatch(new Object[]{this}, 312117500, -312117500, System.identityHashCode(this)); }

    /**
     * Private, so instances come only from bind, which passes three non-null references.
     */
    private ActivityWebviewBinding(final RelativeLayout rootLayout, final ComposeView composeView,
                                   final WebView webView) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.webView = webView;
    }

    /**
     * Worked trace from the initial static values (slotCounter 0, slotCounterTemp 1): counter is
     * 3, so slotCounterTemp becomes 3; inflateInternal sets slotCounter to 114; bind leaves
     * slotCounterTemp at 51; this method then stores (114 + 85) % 128 = 71. Each % 128 keeps the
     * non-negative sums in 0..127.
     */
    public static ActivityWebviewBinding inflate(final LayoutInflater inflater) {
        int zero = 2 % 2;
        int counter = slotCounter + 3;
        slotCounterTemp = counter % 128;
        int parity = counter % 2;
        // Inflation and binding happen here, before any parity check, so a missing child surfaces
        // as the NullPointerException from bind.
        ActivityWebviewBinding binding = inflateInternal(inflater);
        if (parity == 0) {
            int trap = 11 / 0;
        }
        int nextCounter = slotCounter + 85;
        slotCounterTemp = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return binding;
    }

    /**
     * The three int arguments are not read; args[0] is handed on as the binding whose root is
     * returned.
     */
    public static Object dispatch(Object[] args, int selector, int complement, int hash) {
        return getRootLayoutHelper(args);
    }

    private static Object getRootLayoutHelper(Object[] args) {
        // args[0] must be an ActivityWebviewBinding, or the cast throws ClassCastException.
        ActivityWebviewBinding binding = (ActivityWebviewBinding) args[0];
        int zero = 2 % 2;
        int counter = slotCounterTemp + 123;
        slotCounter = counter % 128;
        int parity = counter % 2;
        RelativeLayout relativeLayout = binding.rootLayout;
        if (parity != 0) {
            throw new NullPointerException();
        }
        return relativeLayout;
    }

    private static ActivityWebviewBinding inflateInternal(LayoutInflater layoutInflater) {
        int zero = 2 % 2;
        int counter = slotCounterTemp + 111;
        slotCounter = counter % 128;
        // Both arms of the conditional name the same layout, and with a null parent LayoutInflater
        // ignores attachToRoot, so counter parity does not change what is inflated; the returned
        // view is the layout's own root.
        return bind(layoutInflater.inflate(counter % 2 == 0 ? R.layout.IMediaSessionStub : R.layout.IMediaSessionStub, null, counter % 2 != 0));
    }

    private static ActivityWebviewBinding bind(View view) {
        int zero = 2 % 2;
        int counter = slotCounter + 39;
        slotCounterTemp = counter % 128;
        int parity = counter % 2;
        // missingId always names the child about to be looked up, so the error thrown at the end
        // reports the first lookup that returned null.
        int missingId = R.id.removeOnConfigurationChangedListener;
        // findChildViewById searches only the hierarchy under view; both children must be present
        // for a binding to be built.
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131362232);
        if (composeView != null) {
            int nextCounter = slotCounter + 1;
            slotCounterTemp = nextCounter % 128;
            if (nextCounter % 2 == 0) {
                missingId = R.id.setTrackTintList;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131364409);
                throw new NullPointerException();
            }
            // From here on a failed WebView lookup reports this id instead of the one for the
            // ComposeView.
            missingId = R.id.setTrackTintList;
            WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131364409);
            if (webView != null) {
                // Reached only when both lookups succeeded; the root is the view passed in, not a
                // searched child.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                ActivityWebviewBinding activityWebviewBinding = new ActivityWebviewBinding(relativeLayout, composeView, webView);
                int lastCounter = slotCounter + 65;
                slotCounterTemp = lastCounter % 128;
                int lastParity = lastCounter % 2;
                return activityWebviewBinding;
            }
        }
        // getResourceName returns the full package:type/entry form and throws
        // Resources.NotFoundException if missingId has no entry.
        String resourceName = view.getResources().getResourceName(missingId);
        long uptimeMillis = SystemClock.uptimeMillis();
        // Only the sign of the uptime matters: a positive uptime gives 59921, zero gives 59922.
        int seed = 59922 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char[] encoded = new char[0];
        Object[] out = new Object[1];
        decodeChars(seed, encoded, out);
        // The decoded prefix is interned and the resource name appended to it to form the
        // exception message.
        throw new NullPointerException(((String) out[0]).intern().concat(resourceName));
    }

    // Decodes the message prefix for a missing view; the steps are looked up reflectively.
    private static void decodeChars(int seed, char[] encoded, Object[] out) {
        // Two passes: the first maps each encoded char through a reflectively found method to a
        // long and XORs it with the key, the second truncates each long to a char; any failure is
        // passed to rethrow at the end.
        try {
            int zero = 2 % 2;
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            // The seed is stored on the parcelizer before the loop, since both reflective methods
            // receive the parcelizer as their arguments.
            parcelizer.ArtificialStackFrames = seed;
            int length = encoded.length;
            // One long per encoded char; decoded below is sized to match.
            long[] values = new long[length];
            parcelizer.a = 0;
            // Only the second reflective call can change parcelizer.a inside this loop, so the
            // loop ends only if that call moves it to encoded.length.
            while (parcelizer.a < encoded.length) {
                int index = parcelizer.a;
                char encodedChar = encoded[parcelizer.a];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = parcelizer;
                    args[1] = parcelizer;
                    args[0] = (int) encodedChar;
                    // A non-null result is used directly as the Method; on null the long-form
                    // lookup below builds one with parameter types int, Object, Object.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(38
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                + 283, (char) (android.os.Process.myPid() >> 22), 871061962, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    // The target is static, since it is invoked with a null receiver, and must
                    // return a Long; a null return fails when unboxed.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so its cause is rethrown to surface the original
                    // error; failures with no cause are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[index] = value ^ (decodeKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {parcelizer, parcelizer};
                    // Invoked once per stored value; the loop condition depends on this call
                    // changing parcelizer.a.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int size = 21 - View.resolveSizeAndState(0, 0, 0);
                        int position = 659 - TextUtils.lastIndexOf("", '0');
                        char key = (char) (TextUtils.getOffsetAfter("", 0) + 23601);
                        byte start = (byte) 0;
                        byte count = (byte) start;
                        // decodeString(0, 0, 0) builds a one-character string without reading
                        // encodedBytes.
                        method = MediaBrowserCompat.CoroutineDebuggingKt(size, position, key, -930504990, false,
                                decodeString(start, count, (byte) count), new Class[]{Object.class, Object.class});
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
            char[] decoded = new char[length];
            // Reset to 0 so the second pass starts from the first stored value.
            parcelizer.a = 0;
            int counter = nextSlot + 89;
            nextSlotTemp = counter % 128;
            if (counter % 2 == 0) {
                int remainder = 3 % 2;
            }
            while (parcelizer.a < encoded.length) {
                int step = nextSlot + 91;
                nextSlotTemp = step % 128;
                if (step % 2 == 0) {
                    decoded[parcelizer.a] = (char) (int) values[parcelizer.a];
                    try {
                        Object[] args = {parcelizer, parcelizer};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            int size = Color.red(0) + 21;
                            int position = KeyEvent.getDeadChar(0, 0) + 660;
                            char key = (char) (23601 - Color.red(0));
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(size, position, key, -930504990, false,
                                    decodeString(start, count, (byte) count), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    throw new NullPointerException();
                }
                // The (char) (int) casts keep only the low 16 bits of each long, so any higher
                // bits left by the XOR are dropped.
                decoded[parcelizer.a] = (char) (int) values[parcelizer.a];
                try {
                    Object[] args = {parcelizer, parcelizer};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int size = 22 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        int position = TextUtils.indexOf("", "", 0, 0) + 660;
                        char key = (char) (TextUtils.indexOf("", "", 0) + 23601);
                        byte start = (byte) 0;
                        byte count = (byte) start;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(size, position, key, -930504990, false,
                                decodeString(start, count, (byte) count), new Class[]{Object.class, Object.class});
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
            // Copies the chars into a new String, so later writes to decoded do not change the
            // result.
            String result = new String(decoded);
            int finalStep = nextSlotTemp + 59;
            nextSlot = finalStep % 128;
            if (finalStep % 2 != 0) {
                int trap = 80 / 0;
                out[0] = result;
                return;
            }
            // The method is void, so the result goes back through the one-element out array.
            out[0] = result;
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions from reflection leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    static {
        // Starting values for the counter traces given on inflate and getRoot.
        encodedLength = 180;
        nextSlot = 0;
        nextSlotTemp = 1;
        slotCounter = 0;
        slotCounterTemp = 1;
        decodeKey = -288531768920016601L;
    }

    /**
     * The result has count * 4 + 1 bytes: the first is 100 - base * 3, and each later byte adds
     * source[position] to the previous one, with position starting at start * 4 + 4.
     */
    private static String decodeString(int start, int count, byte base) {
        byte[] source = encodedBytes;
        int position = (start * 4) + 4;
        int value = 100 - (base * 3);
        byte[] result = new byte[(count * 4) + 1];
        int index = 0;
        if (source == null) {
            value = result.length + value;
            position++;
        }
        while (true) {
            result[index] = (byte) value;
            index++;
            if (index != result.length) {
                value += source[position];
                position++;
            } else {
                // The String(byte[], int hibyte) constructor builds each char from hibyte 0 and
                // the byte's low eight bits, so each byte becomes one char in 0..255.
                return new String(result, 0);
            }
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so the throwable is thrown unchanged, checked or not;
     * the RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
