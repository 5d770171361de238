/*
 * Shows a single FAQ entry. restoreState builds the edge-to-edge screen and reads a title and a
 * Parceler-wrapped FAQViewModel from the launching intent, using extra keys produced by
 * decodeString; it then hands the model to the FAQDetailsView and reports its analytics string.
 * decodeString turns a char array into a String in two passes over one DecodeState, sending each
 * character through reflectively loaded helpers and mixing it with decodeKey. The static
 * initializer sets decodeKey through initSeed before any call can run. onActivityResult shows a
 * dialog when the handled request returns RESULT_OK, and most methods also step the shared static
 * counters flowCounter and flowState modulo 128.
 */
package com.velberen.credittracker.faq.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.ui.platform.ComposeView;

import com.velberen.credittracker.faq.data.FAQViewModel;
import com.velberen.credittracker.faq.ui.view.FAQDetailsView;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder;
import com.velberen.credittracker.shared.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.MethodCache;

import org.parceler.Parcels;

public class FAQDetailActivity extends Hilt_FAQDetailActivity {
    /**
     * Mixed into every decoded value in decodeString; it is private and written only by initSeed,
     * which the static initializer calls.
     */
    private static long decodeKey;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Private and never written after the static initializer, so it stays 0; decodeString adds
     * constants to it to choose a branch, which fixes the path that runs there.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Most methods here read one of these two, add a constant and store the sum modulo 128 in the
     * other, so what a method sees depends on the calls made before it.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Both are set in restoreState: viewModel holds the unwrapped model and detailsView the view
     * found in the inflated layout.
     */
    FAQViewModel viewModel;
    FAQDetailsView detailsView;

    static {
        nameSeed = 206;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        // Both mixing formulas in decodeString read decodeKey, and Java runs this initializer
        // before any static method of the class, so the key is in place before the first decode.
        initSeed();
        KeyEvent.keyCodeFromString("");
        // Starting from flowCounter 0, this leaves flowState at 15.
        int step = flowCounter + 15;
        flowState = step % 128;
        int parity = step % 2;
    }

    public FAQDetailActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {}

    @Override
    public void restoreState(Bundle savedInstanceState) {
        try {
            int zero = 2 % 2;
            int step = flowState + 29;
            flowCounter = step % 128;
            int parity = step % 2;
            // The superclass restore runs first, then the window gets transparent system bars
            // before the layout is set; every findViewById below needs that layout in place.
            super.restoreState(savedInstanceState);
            EdgeToEdge.enable(this, SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT));
            setContentView(getLayoutId());
            setComposeView((ComposeView) findViewById(com.velberen.credittracker.R.id.compose_view));
            detailsView = (FAQDetailsView) findViewById(com.velberen.credittracker.R.id.faq_details_view);
            Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181,
                    (int) System.currentTimeMillis());
            Intent intent = getIntent();
            // Resources are reached through the hidden ActivityThread.currentApplication static
            // method. substring(0, 9) has length 9 whenever the text has at least nine characters,
            // so the seed is then 31511; shorter text throws StringIndexOutOfBoundsException.
            int extraKeySeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132020656).substring(0, 9)
                    .length() + 31502;
            char[] encodedExtraKey = {};
            Object[] extraKey = new Object[1];
            decodeString(extraKeySeed, encodedExtraKey, extraKey);
            // The decoded key names the string extra used as the screen title; a missing extra
            // passes null to setScreenTitle.
            setScreenTitle(intent.getStringExtra(((String) extraKey[0]).intern()));
            Bundle extras = getIntent().getExtras();
            // Here the seed is the first character's code point plus 42051, so it follows the
            // resource text; an empty text makes substring(0, 1) throw.
            int modelKeySeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018662).substring(0, 1)
                    .codePointAt(0) + 42051;
            char[] encodedModelKey = {};
            Object[] modelKey = new Object[1];
            decodeString(modelKeySeed, encodedModelKey, modelKey);
            // getExtras returns null when the intent carries no extras, and this line then throws
            // NullPointerException; Parcels.unwrap yields the FAQViewModel that Parceler wrapped,
            // kept both in the field and locally.
            FAQViewModel model = viewModel = (FAQViewModel) Parcels.unwrap(extras.getParcelable(((String) modelKey[0])
                    .intern()));
            detailsView.setQuestionAndAnswer(model);
            // Reads the field just assigned, so the analytics event matches the model the view
            // shows.
            AnalyticsWrapper.trackStringResource(viewModel.getAnalyticsStringId());
            int exitStep = flowCounter + 97;
            flowState = exitStep % 128;
            if (exitStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable throwable) {
            // Every failure, including checked reflection exceptions, leaves through rethrow
            // unchanged, neither wrapped nor declared.
            throw rethrow(throwable);
        }
    }

    // Decodes the given characters with the key through reflectively loaded helpers; the result goes to out[0].
    private static void decodeString(int key, char[] encoded, Object[] out) {
        try {
            int zero = 2 % 2;
            // One DecodeState carries the key and the current index through both passes and is
            // handed to every helper call.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            // Nothing in this method moves state.index forward; each pass advances only through
            // what the helper under id 742444722, invoked once per character, does to the state.
            while (true) {
                Throwable failure;
                decode: {
                    // When index passes the end of encoded the first pass is over: index goes back
                    // to 0 and the values are turned into chars.
                    if (state.index >= encoded.length) {
                        char[] chars = new char[length];
                        state.index = 0;
                        while (true) {
                            if (state.index >= encoded.length) {
                                out[0] = new String(chars);
                                return;
                            }
                            // With decodeCounter fixed at 0, step is 49, odd, so this branch is
                            // skipped and the code after it runs.
                            int step = decodeCounter + 49;
                            decodeState = step % 128;
                            if (step % 2 == 0) {
                                // The cast keeps only the low 16 bits of each long.
                                chars[state.index] = (char) (int) values[state.index];
                                try {
                                    Object[] args = {state, state};
                                    // findMethod returns null when nothing is cached for the id;
                                    // the method then comes from loadMethod with a name from
                                    // decodeName and a two-Object signature, and is invoked
                                    // statically with the state twice.
                                    Object method = MethodCache.findMethod(742444722);
                                    if (method == null) {
                                        int start = TextUtils.getCapsMode("", 0, 0) + 21;
                                        int span = 660 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        char mark = (char) (23600 - android.os.Process.getGidForName(""));
                                        byte seed = (byte) 0;
                                        byte seedCopy = (byte) seed;
                                        method = MethodCache.loadMethod(start, span, mark, -930504990, false,
                                                decodeName(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                throw null;
                            }
                            chars[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                Object method = MethodCache.findMethod(742444722);
                                if (method == null) {
                                    int start = 21 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    int span = Color.alpha(0) + 660;
                                    char mark = (char) (23601 - KeyEvent.keyCodeFromString(""));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = MethodCache.loadMethod(start, span, mark, -930504990, false,
                                            decodeName(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                    } else {
                        // With decodeCounter at 0, step is 9, odd, so this branch is skipped and
                        // the XOR path below runs.
                        int step = decodeCounter + 9;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            int slot = state.index;
                            char ch = encoded[state.index];
                            long value;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) ch;
                                Object method = MethodCache.findMethod(-685635174);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = MethodCache.loadMethod((maxVolume > 0.0F ? 1
                                            : maxVolume == 0.0F ? 0 : -1) + 36,
                                            283 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            (char) ExpandableListView.getPackedPositionGroup(0L), 871061962, false, "",
                                            new Class[]{int.class, Object.class, Object.class});
                                }
                                // Method.invoke wraps a helper's exception in
                                // InvocationTargetException; the catch throws the cause when there
                                // is one, so callers see the original.
                                value = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            values[slot] = value - decodeKey * 7182247707012418304L;
                            try {
                                Object[] args = {state, state};
                                Object method = MethodCache.findMethod(742444722);
                                if (method == null) {
                                    int start = 21 - (ViewConfiguration.getTouchSlop() >> 8);
                                    int span = 660 - KeyEvent.normalizeMetaState(0);
                                    char mark = (char) (23601 - View.getDefaultSize(0, 0));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    method = MethodCache.loadMethod(start, span, mark, -930504990, false,
                                            decodeName(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        // The helper receives the character code as an int plus the state twice
                        // and returns a boxed Long.
                        int slot = state.index;
                        char ch = encoded[state.index];
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) ch;
                            Object method = MethodCache.findMethod(-685635174);
                            if (method == null) {
                                int start = 37 - TextUtils.indexOf("", "", 0, 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = MethodCache.loadMethod(start,
                                        284 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) ExpandableListView.getPackedPositionType(0L), 871061962, false, "",
                                        new Class[]{int.class, Object.class, Object.class});
                            }
                            value = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaving the labelled block sends this failure to the same unwrapping
                            // as the others.
                            break decode;
                        }
                        // XOR with decodeKey and a fixed constant; XOR is its own inverse, so
                        // applying the same two masks again restores the helper's result.
                        values[slot] = value ^ (decodeKey ^ 0x63ac783c8156cb00L);
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.findMethod(742444722);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int start = 21 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                int span = 660 - (ViewConfiguration.getTouchSlop() >> 8);
                                char mark = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 23601);
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                method = MethodCache.loadMethod(start, span, mark, -930504990, false,
                                        decodeName(seed, seedCopy, (byte) seedCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                }
                // Reached only by a break with failure set; the cause of an
                // InvocationTargetException is thrown in its place when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns activity_faq_detail, the layout that restoreState passes to setContentView.
     */
    protected int getLayoutId() {
        int zero = 2 % 2;
        int step = flowCounter + 45;
        flowState = step % 128;
        if (step % 2 == 0) {
            int layoutId = com.velberen.credittracker.R.layout.activity_faq_detail;
            ((Object) null).hashCode();
            throw null;
        }
        int layoutId = com.velberen.credittracker.R.layout.activity_faq_detail;
        int nextStep = flowCounter + 59;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layoutId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int zero = 2 % 2;
        // The parity of flowState + 95 picks the handled request code: odd handles 10275, even
        // handles 1000. For instance, flowState 13 gives 108, so 1000 is handled.
        int step = flowState + 95;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != 10275) {
                int exitStep = flowCounter + 85;
                flowState = exitStep % 128;
                int exitParity = exitStep % 2;
                return;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != 1000) {
                int exitStep = flowCounter + 85;
                flowState = exitStep % 128;
                int exitParity = exitStep % 2;
                return;
            }
        }
        // -1 is Activity.RESULT_OK; any other result skips the dialog.
        if (resultCode == -1) {
            AnalyticsWrapper.trackStringResource(com.velberen.credittracker.R.string.faq_result_event);
            Object[] dialogArgs = new Object[3];
            // Slot 0 gets the builder returned by setMessage and slot 1 a resource id;
            // CreditWiseDialogBuilder.dispatch receives that array, and its result is cast back to
            // the builder to create and show the dialog.
            CreditWiseDialogBuilder builder = new CreditWiseDialogBuilder(this);
            int messageId = com.velberen.credittracker.R.string.faq_result_message;
            dialogArgs[0] = builder.setMessage(getString(2132021050));
            int actionId = com.velberen.credittracker.R.string.faq_result_action;
            dialogArgs[1] = 2132020456;
            dialogArgs[2] = null;
            ((CreditWiseDialogBuilder) CreditWiseDialogBuilder.dispatch(dialogArgs, -1043033450, 1043033453,
                    2132020456)).create().show();
        }
        int exitStep = flowCounter + 85;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Sets decodeKey; called from the static initializer, so the key exists before decodeString
     * first runs.
     */
    static void initSeed() {
        decodeKey = 4165552740151017474L;
    }

    @Override
    public final boolean isUpdateRequired() {
        int zero = 2 % 2;
        int counter = flowCounter;
        int step = counter + 111;
        flowState = step % 128;
        int parity = step % 2;
        int nextStep = counter + 69;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    /**
     * Builds a String of 1 - 4*lengthSeed bytes, each byte after the first adding the next
     * nameBytes entry, read from position 3 - 4*indexSeed on. Every caller passes 0 for all three
     * seeds, so exactly one byte is written and nameBytes is never read. new String(bytes, 0) sets
     * the high byte of each char to 0.
     */
    private static String decodeName(short valueSeed, short indexSeed, short lengthSeed) {
        int lengthFactor = lengthSeed * 4;
        byte[] source = nameBytes;
        int index = 3 - indexSeed * 4;
        int value = valueSeed * 4 + 100;
        byte[] out = new byte[1 - lengthFactor];
        int last = 0 - lengthFactor;
        int pos;
        if (source == null) {
            value += index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            index++;
            pos++;
            value = source[index] + value;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site and the cast is erased, so any Throwable
     * is thrown as is; the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
