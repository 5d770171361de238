/*
 * Binds the views of a feedback card layout and exposes them as fields. inflate inflates the
 * layout without attaching it, adds the new view to the given parent itself and passes it to bind.
 * bind looks up nine children by id and uses the root, cast to FrameLayout, as both the root and
 * the content frame. If a lookup returns null, bind throws a NullPointerException whose message
 * joins text built by decryptChars with the resource name of the missing id. All methods share
 * static counters that each step advances modulo 128, reading one counter and writing the other.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.view.FeedbackOptionContainerLayout;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class FeedbackCardViewBinding implements ViewBinding {
    /**
     * stateOne and stateTwo are counters for the binding methods; each update reads one, adds a
     * constant and stores the sum modulo 128 in the other, so both stay in 0 to 127.
     */
    private static int stateOne;
    private static int toggleB;
    private static int stateTwo;
    /**
     * decryptChars XORs this value with a fixed constant and XORs the result into every
     * per-character value it gets back.
     */
    private static long keyMask;
    private static int toggleA;
    /**
     * decodeString reads its per-byte deltas from this array, starting at the index it derives
     * from its first argument.
     */
    private static final byte[] encodedBytes = {};
    private static final int seedValue = 101;
    /**
     * The public final fields give callers direct access to the bound child views; the private
     * ones are set by the constructor only.
     */
    public final AppCompatButton primaryButton;
    public final FrameLayout contentFrame;
    public final FeedbackOptionContainerLayout feedbackOptions;
    public final RelativeLayout sectionOne;
    public final RelativeLayout sectionTwo;
    public final TextView messageText;
    public final AppCompatButton secondaryButton;
    private AppCompatImageView iconImage;
    private TextView footerText;
    /**
     * This is the same FrameLayout object that bind also stores in contentFrame.
     */
    private final FrameLayout rootLayout;
    private TextView headerText;


    @Override
    public final android.view.View getRoot() {
        int zero = 2 % 2;
        // Worked trace from the initial state stateOne = 0: stateTwo becomes 59, then
        // getRootLayout sets stateTwo to 31 and stateOne to (31 + 107) % 128 = 10, so stateTwo
        // ends at (10 + 107) % 128 = 117.
        int step = stateOne + 59;
        stateTwo = step % 128;
        int parity = step % 2;
        // getRoot reaches the field through getRootLayout, so the root is returned only after that
        // method has updated the shared counters.
        FrameLayout rootLayout = this.getRootLayout();
        int step2 = stateOne + 107;
        stateTwo = step2 % 128;
        int parity2 = step2 % 2;
        return rootLayout;
    }

    // Decodes encryptedChars with the given seed and stores the text in resultHolder[0].
    private static void decryptChars(int seed, char[] encryptedChars, Object[] resultHolder) {
        try {
            int zero = 2 % 2;
            // The holder object carries the seed and a position field a; the loops below run while
            // a is below the input length, and both reflected Methods receive the holder as their
            // arguments.
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            parcelizer.ArtificialStackFrames = seed;
            int length = encryptedChars.length;
            long[] decryptedValues = new long[length];
            parcelizer.a = 0;
            int step = toggleA + 11;
            toggleB = step % 128;
            int parity = step % 2;
            while (parcelizer.a < encryptedChars.length) {
                int loopStep = toggleA + 1;
                toggleB = loopStep % 128;
                int loopParity = loopStep % 2;
                int charIndex = parcelizer.a;
                char encryptedChar = encryptedChars[parcelizer.a];
                long transformed;
                try {
                    Object[] args = new Object[3];
                    args[2] = parcelizer;
                    args[1] = parcelizer;
                    args[0] = (int) encryptedChar;
                    // The Method is first requested by a single key; only when that returns null
                    // is the longer overload called with the same argument types and arguments
                    // computed from platform calls.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(37 - TextUtils.getCapsMode("", 0, 0),
                                283 - Color.blue(0), (char) (AndroidCharacter.getMirror('0') - 48), 871061962,
                                false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    // The character, widened to int, goes in as the first argument and the holder
                    // twice after it; the returned Long is unboxed before masking.
                    transformed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target in an
                    // InvocationTargetException, so the cause is rethrown where there is one so
                    // callers see the target's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Storing at charIndex, read before the calls, keeps the write on the position
                // that was current when this character was fetched.
                decryptedValues[charIndex] = transformed ^ (keyMask ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {parcelizer, parcelizer};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        // View.MeasureSpec.getMode(0) is 0, so lengthArg here is 21, the same
                        // value the second loop gets from Color.argb(0, 0, 0, 0) + 21.
                        int lengthArg = View.MeasureSpec.getMode(0) + 21;
                        int offsetArg = 660 - (ViewConfiguration.getTapTimeout() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        char charArg = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 23600);
                        byte zeroByte = (byte) 0;
                        byte zeroByte2 = (byte) zeroByte;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lengthArg, offsetArg, charArg, -930504990, false,
                                decodeString(zeroByte, zeroByte2, (byte) zeroByte2), new Class[]{Object.class, Object.class});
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
            // The second pass resets the position to 0 and narrows each long to char, keeping only
            // its low 16 bits.
            char[] result = new char[length];
            parcelizer.a = 0;
            while (parcelizer.a < encryptedChars.length) {
                int loopStep = toggleB + 29;
                toggleA = loopStep % 128;
                int loopParity = loopStep % 2;
                result[parcelizer.a] = (char) decryptedValues[parcelizer.a];
                try {
                    Object[] args = {parcelizer, parcelizer};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int lengthArg = Color.argb(0, 0, 0, 0) + 21;
                        int offsetArg = View.MeasureSpec.getMode(0) + 660;
                        char charArg = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23601);
                        byte zeroByte = (byte) 0;
                        byte zeroByte2 = (byte) zeroByte;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lengthArg, offsetArg, charArg, -930504990, false,
                                decodeString(zeroByte, zeroByte2, (byte) zeroByte2), new Class[]{Object.class, Object.class});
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
            // The result goes out through the one-element array, so callers must pass an array of
            // length at least 1.
            resultHolder[0] = new String(result);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves through sneakyThrow, which is why decryptChars
            // declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * bind passes the root view both as rootLayout and as contentFrame, so both fields refer to
     * one FrameLayout.
     */
    private FeedbackCardViewBinding(FrameLayout rootLayout, AppCompatButton primaryButton, FrameLayout contentFrame, TextView headerText, FeedbackOptionContainerLayout feedbackOptions, RelativeLayout sectionOne, RelativeLayout sectionTwo, TextView messageText, TextView footerText, AppCompatButton secondaryButton, AppCompatImageView iconImage) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.contentFrame = contentFrame;
        this.headerText = headerText;
        this.feedbackOptions = feedbackOptions;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.messageText = messageText;
        this.footerText = footerText;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
    }

    private FrameLayout getRootLayout() {
        int zero = 2 % 2;
        // Same counter pattern as getRoot: the new value goes into stateTwo, and the sum after
        // adding 107 goes back into stateOne modulo 128.
        int step = stateOne + 31;
        int next = step % 128;
        stateTwo = next;
        if (step % 2 == 0) {
            throw null;
        }
        FrameLayout frameLayout = this.rootLayout;
        next += 107;
        stateOne = next % 128;
        int parity = next % 2;
        return frameLayout;
    }

    public static FeedbackCardViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int zero = 2 % 2;
        int step = stateTwo + 15;
        stateOne = step % 128;
        int parity = step % 2;
        // Passing viewGroup with attachToRoot false lets the inflater take layout parameters from
        // the parent, and the view is then added explicitly, so viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout._init_lambda5, viewGroup, false);
        viewGroup.addView(inflate);
        // bind sees the inflated view itself, not the parent, so its id lookups search the new
        // card's subtree.
        FeedbackCardViewBinding bind = FeedbackCardViewBinding.bind(inflate);
        int step2 = stateTwo + 115;
        stateOne = step2 % 128;
        if (step2 % 2 != 0) {
            int crash = 94 / 0;
        }
        return bind;
    }

    private static FeedbackCardViewBinding bind(View view) {
        int zero = 2 % 2;
        // missingId always holds the id being looked up, so when a lookup fails the code after the
        // nested checks reports exactly that id.
        int missingId = R.id.addMenuProvider;
        AppCompatButton appCompatButton = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.addMenuProvider);
        if (appCompatButton != null) {
            // The cast assumes the layout's root element is a FrameLayout; any other root type
            // throws ClassCastException.
            FrameLayout frameLayout = (FrameLayout)view;
            missingId = R.id.ActionBarDrawerToggleDelegateProvider;
            TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.ActionBarDrawerToggleDelegateProvider);
            if (textView != null) {
                int step = stateTwo + 43;
                stateOne = step % 128;
                int parity = step % 2;
                missingId = R.id.ActionBarOnMenuVisibilityListener;
                FeedbackOptionContainerLayout feedbackOptionContainerLayout = (FeedbackOptionContainerLayout)ViewBindings.findChildViewById(view, R.id.ActionBarOnMenuVisibilityListener);
                if (feedbackOptionContainerLayout != null) {
                    missingId = R.id.ActionBarDrawerToggleDelegate;
                    RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.ActionBarDrawerToggleDelegate);
                    if (relativeLayout != null) {
                        missingId = R.id.ActionBarTab;
                        RelativeLayout relativeLayout2 = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.ActionBarTab);
                        if (relativeLayout2 != null) {
                            missingId = R.id.AlertController1;
                            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.AlertController1);
                            if (textView2 != null) {
                                missingId = R.id.onPrepareSupportNavigateUpTaskStack;
                                TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.onPrepareSupportNavigateUpTaskStack);
                                if (textView3 != null) {
                                    int step2 = stateTwo + 109;
                                    stateOne = step2 % 128;
                                    int parity2 = step2 % 2;
                                    missingId = R.id.AppCompatSpinnerDropDownAdapter;
                                    AppCompatButton appCompatButton2 = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.AppCompatSpinnerDropDownAdapter);
                                    if (appCompatButton2 != null) {
                                        missingId = R.id.access601;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.access601);
                                        if (appCompatImageView != null) {
                                            // The binding is built only when all nine lookups are
                                            // non-null; any null falls through to the error path
                                            // below.
                                            FeedbackCardViewBinding feedbackCardViewBinding = new FeedbackCardViewBinding(frameLayout, appCompatButton, frameLayout, textView, feedbackOptionContainerLayout, relativeLayout, relativeLayout2, textView2, textView3, appCompatButton2, appCompatImageView);
                                            return feedbackCardViewBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the missing id, which is appended to the prefix
        // text to form the exception message.
        String string = view.getResources().getResourceName(missingId);
        int messageSeed = 17093 - TextUtils.indexOf("", "", 0);
        char[] charArray = {};
        Object[] objArr = new Object[1];
        decryptChars(messageSeed, charArray, objArr);
        // The prefix from decryptChars is interned and then concatenated, so the resource name
        // comes last in the message.
        String message = ((String) objArr[0]).intern().concat(string);
        throw new NullPointerException(message);
    }
    static {
        // These are the starting values of the shared counters; the update rules keep each of them
        // within 0 to 127 afterwards.
        toggleA = 0;
        toggleB = 1;
        stateOne = 0;
        stateTwo = 1;
        keyMask = -5135242358526869106L;
    }

    private static String decodeString(int indexSeed, short lengthSeed, byte valueSeed) {
        byte[] source = FeedbackCardViewBinding.encodedBytes;
        // Each argument is scaled into a start value: the source index is indexSeed * 2 + 4, the
        // output length is 1 - lengthSeed * 2, and the first output byte is valueSeed * 4 + 100.
        int index = indexSeed * 2 + 4;
        int length = 1 - lengthSeed * 2;
        int value = valueSeed * 4 + 100;
        byte[] out = new byte[length];
        int pos;
        if (source == null) {
            int nextIndex = index;
            nextIndex++;
            pos = 0;
            value = -index + value;
            index = nextIndex;
        } else {
            pos = 0;
        }
        // Every pass writes the running value as the next byte, then subtracts the next source
        // delta from it; when the length is 1 the loop returns after the first byte and reads no
        // delta.
        while (true) {
            int nextPos = pos + 1;
            out[pos] = (byte) value;
            if (nextPos == length) {
                // The String constructor with a high byte of 0 turns each byte into the char with
                // that low byte, giving chars in 0 to 255.
                return new String(out, 0);
            }
            byte delta = source[index];
            index++;
            pos = nextPos;
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged even when it is
        // checked; the RuntimeException return type only lets callers write throw sneakyThrow(t)
        // so the compiler sees the path end.
        throw (T) thrown;
    }
}
