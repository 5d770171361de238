/*
 * Shows a pre-screen opt-out screen whose description text contains a clickable link, and reports
 * analytics when that link is clicked. restoreState builds the layout from a view binding and
 * stores the description TextView. It then calls setupLinkText, which writes the linkified text
 * and a content description into that view and saves the link text in a field. trackLinkClick
 * later sends that field through Utils.dispatch when onLinkClick fires. Part of the content
 * description comes from decodeString, which produces a string from a character array using a
 * mapped character grid and helper methods fetched by reflection and cached in MethodCache.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.velberen.credittracker.databinding.ActivityOffersPrescreenOptOutBinding;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CTTextUtils;
import com.velberen.credittracker.shared.util.LinkifiedTextBuilder;
import com.velberen.credittracker.shared.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.MethodCache;

/**
 * Implements the clickable-span callback so the link inside the description routes clicks back to
 * onLinkClick; the activity passes itself as the listener to LinkifiedTextBuilder in
 * setupLinkText.
 */
public class PreScreenOptOutActivity extends Hilt_PreScreenOptOutActivity implements
        CTTextUtils.OnClickableSpanListener {

    /**
     * Source bytes read by decodeName; its first byte also seeds every decodeName call made from
     * decodeString.
     */
    private static final byte[] nameBytes = {};
    private static final int nameMask;
    private static int decodeSeed;
    private static int decodeMark;
    private static int flowMark;
    private static int flowSeed;
    /**
     * Characters that decodeString maps one by one through a reflected helper to build its lookup
     * grid, which it reads row by row.
     */
    private static char[] decodeTable;
    /**
     * Mapped through the same helper to give the grid width that turns a row and column into a
     * table position.
     */
    private static char decodeKey;

    /**
     * Link portion of the description, set by setupLinkText and sent with the click analytics
     * call; it stays null until setupLinkText runs.
     */
    private String linkText;
    /**
     * Assigned from the binding in restoreState before setupLinkText reads it.
     */
    private TextView descriptionView;

    static {
        nameMask = 255;
        decodeSeed = 0;
        decodeMark = 1;
        flowMark = 0;
        flowSeed = 1;
        decodeTable = new char[]{'\ufa70'};
        decodeKey = '\ucfcb';
    }

    public PreScreenOptOutActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
    }

    /**
     * Order matters here: super.restoreState runs first, then edge-to-edge with transparent system
     * bars, then the bound layout, and the link text last because its setup needs descriptionView
     * from the binding.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
        int i = 2 % 2;
        int next = flowSeed + 3;
        flowMark = next % 128;
        int parity = next % 2;
        super.restoreState(savedInstanceState);
        EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
        // The binding is created through a dispatch-style call that takes the LayoutInflater
        // inside an argument array rather than as a direct parameter.
        ActivityOffersPrescreenOptOutBinding binding = (ActivityOffersPrescreenOptOutBinding) ActivityOffersPrescreenOptOutBinding.create(
                new Object[]{getLayoutInflater()}, 152257569, -152257569, (int) System.currentTimeMillis());
        setContentView(binding.getRoot());

        setComposeView(binding.composeView);

        // This must happen before setupLinkText below, which dereferences descriptionView.
        descriptionView = binding.textView1;
        AnalyticsWrapper.trackStringResource(com.velberen.credittracker.R.string.DynamicRangeConversions);

        Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181,
                (int) System.currentTimeMillis());
        setScreenTitle("");
        setupLinkText();
        int last = flowSeed + 123;
        flowMark = last % 128;
        if (last % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Sends this activity and the stored linkText to Utils.dispatch; if setupLinkText has not run,
     * linkText is still null and is passed as null.
     */
    private void trackLinkClick() {
        int i = 2 % 2;
        int next = flowSeed + 33;
        flowMark = next % 128;
        int parity = next % 2;
        Object[] args = new Object[2];
        String text = linkText;
        args[0] = this;
        args[1] = text;
        Utils.dispatch(args, 2047552565, -2047552553, (int) System.currentTimeMillis());
        int last = flowSeed + 5;
        flowMark = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Called by the clickable span; view and url are not read, and each call reaches
     * trackLinkClick before anything else happens.
     */
    @Override
    public final void onLinkClick(View view, String url) {
        int i = 2 % 2;
        int next = flowMark + 95;
        flowSeed = next % 128;
        int parity = next % 2;
        trackLinkClick();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Loads the description resource, makes its link portion clickable and sets an accessibility
     * content description. Checked exceptions from the reflective calls inside are rethrown
     * unchecked.
     */
    private void setupLinkText() {
        try {
            int i = 2 % 2;
            String[] links = new String[1];
            String description = getString(com.velberen.credittracker.R.string.DynamicRangesCompat);
            // Utils.getLinkText extracts the link text from the description; the chained
            // assignment keeps it in linkText for analytics and makes it the only entry of links,
            // so a single link is passed to the builder.
            links[0] = linkText = Utils.getLinkText(description);
            // The activity is passed twice: once as the context and once as the
            // OnClickableSpanListener that receives onLinkClick.
            SpannableString linkified = CTTextUtils.linkifyBuilder(new LinkifiedTextBuilder(this, description, links,
                    this, 0));
            // Without LinkMovementMethod the TextView does not deliver touches to ClickableSpans,
            // so the link would not respond to taps.
            descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
            descriptionView.setText(linkified);
            View view = descriptionView;
            // The content description joins three parts in order: the description, then the
            // decoded string, then a second string resource.
            StringBuilder builder = new StringBuilder().append(description);
            char[] encoded = {'\u35e8'};
            byte offset = (byte) (TextUtils.indexOf("", "") + 46);
            // substring(13, 15) always yields exactly two characters or throws, so length is 2 - 1
            // = 1, matching the one-element encoded array handed to decodeString.
            int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132017242).substring(13, 15)
                    .length() - 1;
            Object[] decoded = new Object[1];
            decodeString(encoded, offset, length, decoded);
            // decodeString returns void and fills decoded[0], so the string is read from the array
            // here.
            view.setContentDescription(builder.append(((String) decoded[0]).intern())
                    .append(getString(com.velberen.credittracker.R.string.SearchViewUpdatableTouchDelegate))
                    .toString());
            int next = flowSeed + 51;
            flowMark = next % 128;
            int parity = next % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes character pairs of the input against a character grid whose lookups are resolved at runtime.
    private static void decodeString(char[] input, byte offset, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            // This one object is passed by reference to the reflected helpers below; the pair
            // index, the two characters and the row and column fields read later all live in it.
            DecodeState state = new DecodeState();
            char[] table = decodeTable;
            Throwable error;
            decode: {
                // When the table exists, each entry is replaced by the helper's result for its
                // code point, so all grid lookups use the mapped copy rather than decodeTable
                // itself.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int step = decodeSeed + 105;
                    decodeMark = step % 128;
                    int parity = step % 2;
                    int index = 0;
                    while (index < tableLength) {
                        int loopStep = decodeSeed + 117;
                        decodeMark = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            char entry = table[index];
                            char charValue;
                            try {
                                Object[] callArgs = {(int) entry};
                                // Helpers are cached in MethodCache under an int key and are
                                // resolved through MethodCache.resolve only when the cache returns
                                // null.
                                Object method = MethodCache.get(-1302920988);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int lookupOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 41;
                                    int lookupLength = 1218 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    char lookupChar = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                    byte seed = (byte) (nameBytes[0] - 1);
                                    byte seedCopy = (byte) seed;
                                    method = MethodCache.resolve(lookupOffset, lookupLength, lookupChar, 1453215924, false,
                                            decodeName(seed, seedCopy, (byte) seedCopy), new Class[]{int.class});
                                }
                                // Reflection returns a boxed Character that is unboxed here; any
                                // failure leaves the decode block with the caught Throwable in
                                // error.
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            decodedTable[index] = charValue;
                            index %= 1;
                            continue;
                        }
                        char entry = table[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) entry};
                            Object method = MethodCache.get(-1302920988);
                            if (method == null) {
                                int lookupOffset = -16777175 - Color.rgb(0, 0, 0);
                                int lookupLength = View.resolveSize(0, 0) + 1218;
                                char lookupChar = (char) TextUtils.indexOf("", "");
                                byte seed = (byte) (nameBytes[0] - 1);
                                byte seedCopy = (byte) seed;
                                method = MethodCache.resolve(lookupOffset, lookupLength, lookupChar, 1453215924, false,
                                        decodeName(seed, seedCopy, (byte) seedCopy), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        decodedTable[index] = charValue;
                        index++;
                    }
                    // From here on, table holds the mapped characters, read as rows of gridWidth
                    // entries each.
                    table = decodedTable;
                }
                // The grid width is the helper's mapping of decodeKey, fetched with the same
                // cached method key.
                char key = decodeKey;
                char gridWidth;
                try {
                    Object[] callArgs = {(int) key};
                    Object method = MethodCache.get(-1302920988);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int lookupOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 40;
                        int lookupLength = TextUtils.getTrimmedLength("") + 1218;
                        char lookupChar = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                        byte seed = (byte) (nameBytes[0] - 1);
                        byte seedCopy = (byte) seed;
                        method = MethodCache.resolve(lookupOffset, lookupLength, lookupChar, 1453215924, false,
                                decodeName(seed, seedCopy, (byte) seedCopy), new Class[]{int.class});
                    }
                    gridWidth = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break decode;
                }
                // The output has exactly length characters, and only the first length entries of
                // input are read.
                char[] out = new char[length];
                int pairLength;
                // With an odd length the last character is not part of a pair and is only shifted
                // back by offset; for example, length 5 gives pairLength 4, out[4] = input[4] -
                // offset, and pairs at indexes 0-1 and 2-3.
                if (length % 2 != 0) {
                    int step = decodeSeed + 51;
                    decodeMark = step % 128;
                    int parity = step % 2;
                    pairLength = length - 1;
                    out[pairLength] = (char) (input[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                // The pair loop runs only when at least two characters are paired; for length 1,
                // as in setupLinkText, it is skipped and only the XOR below applies.
                if (pairLength > 1) {
                    int step = decodeSeed + 21;
                    decodeMark = step % 128;
                    int parity = step % 2;
                    state.index = 0;
                    while (state.index < pairLength) {
                        int loopStep = decodeSeed + 19;
                        decodeMark = loopStep % 128;
                        // Identical characters skip the grid entirely: both are only shifted back
                        // by offset, and the pair block is left early.
                        pair: {
                            if (loopStep % 2 == 0) {
                                state.first = input[state.index];
                                state.second = input[state.index];
                                if (state.first == state.second) {
                                    out[state.index] = (char) (state.first - offset);
                                    out[state.index + 1] = (char) (state.second - offset);
                                    break pair;
                                }
                            } else {
                                state.first = input[state.index];
                                state.second = input[state.index + 1];
                                if (state.first == state.second) {
                                    out[state.index] = (char) (state.first - offset);
                                    out[state.index + 1] = (char) (state.second - offset);
                                    break pair;
                                }
                            }
                            // For differing characters, this helper receives the shared state and
                            // the grid width several times and returns a column that is compared
                            // with state.secondColumn to choose one of the three cases below.
                            int column;
                            try {
                                Object[] callArgs = new Object[13];
                                callArgs[12] = state;
                                callArgs[11] = (int) gridWidth;
                                callArgs[10] = state;
                                callArgs[9] = state;
                                callArgs[8] = (int) gridWidth;
                                callArgs[7] = state;
                                callArgs[6] = state;
                                callArgs[5] = (int) gridWidth;
                                callArgs[4] = state;
                                callArgs[3] = state;
                                callArgs[2] = (int) gridWidth;
                                callArgs[1] = state;
                                callArgs[0] = state;
                                Object method = MethodCache.get(655524774);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int lookupOffset = 24 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    int lookupLength = 1926 - Color.green(0);
                                    char lookupChar = (char) (4345 - KeyEvent.normalizeMetaState(0));
                                    byte seed = (byte) (nameBytes[0] - 1);
                                    byte seedCopy = (byte) seed;
                                    method = MethodCache.resolve(lookupOffset, lookupLength, lookupChar, -1009003530, false,
                                            decodeName(seed, seedCopy, (byte) (seedCopy + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            // Same-column case: the first position comes from a second reflected
                            // helper, and the second is computed directly as row * gridWidth +
                            // column.
                            if (column == state.secondColumn) {
                                int position;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = state;
                                    callArgs[9] = (int) gridWidth;
                                    callArgs[8] = state;
                                    callArgs[7] = (int) gridWidth;
                                    callArgs[6] = (int) gridWidth;
                                    callArgs[5] = state;
                                    callArgs[4] = state;
                                    callArgs[3] = (int) gridWidth;
                                    callArgs[2] = (int) gridWidth;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = MethodCache.get(41266691);
                                    if (method == null) {
                                        int lookupOffset = 68 - KeyEvent.keyCodeFromString("");
                                        int lookupLength = 1150 - TextUtils.getTrimmedLength("");
                                        char lookupChar = (char) (41095 - MotionEvent.axisFromString(""));
                                        byte[] bytes = nameBytes;
                                        byte seed = (byte) (bytes[0] - 1);
                                        method = MethodCache.resolve(lookupOffset, lookupLength, lookupChar, -423821741, false,
                                                decodeName(seed, (byte) seed, (byte) bytes.length),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    position = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decode;
                                }
                                int secondPosition = state.secondRow * gridWidth + state.secondColumn;
                                out[state.index] = table[position];
                                out[state.index + 1] = table[secondPosition];
                            } else if (state.firstRow == state.secondRow) {
                                int rowStep = decodeMark + 77;
                                decodeSeed = rowStep % 128;
                                int rowParity = rowStep % 2;
                                state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth;
                                state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
                                int firstPosition = state.firstRow * gridWidth + state.firstColumn;
                                int secondPosition = state.secondRow * gridWidth + state.secondColumn;
                                out[state.index] = table[firstPosition];
                                out[state.index + 1] = table[secondPosition];
                            } else {
                                int firstPosition = state.firstRow * gridWidth + state.secondColumn;
                                int secondPosition = state.secondRow * gridWidth + state.firstColumn;
                                out[state.index] = table[firstPosition];
                                out[state.index + 1] = table[secondPosition];
                            }
                        }
                        // Advances one pair per pass, covering indexes 0 to pairLength - 1.
                        state.index += 2;
                    }
                }
                // Every output character, including an unpaired last one, is XORed with the same
                // constant after the grid step.
                for (int k = 0; k < length; k++) {
                    out[k] ^= 0x359a;
                }
                result[0] = new String(out);
                return;
            }
            // This is reached only through a break from a failed reflective call; a wrapped cause,
            // such as the target exception inside InvocationTargetException, is thrown in place of
            // its wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always returns true (autoboxed). args[0] is cast to the activity but not otherwise used, the
     * three int arguments are ignored, and the only side effect is setting flowSeed from flowMark.
     */
    public static Object isOptOutAllowedInternal(Object[] args, int key, int salt, int hash) {
        PreScreenOptOutActivity activity = (PreScreenOptOutActivity) args[0];
        int i = 2 % 2;
        int mark = flowMark;
        int next = mark + 51;
        flowSeed = next % 128;
        int parity = next % 2;
        int last = mark + 5;
        flowSeed = last % 128;
        int lastParity = last % 2;
        return true;
    }

    /**
     * Always true, because the internal call it unboxes has no path that returns false.
     */
    @Override
    public final boolean isUpdateRequired() {
        return (Boolean) isOptOutAllowedInternal(new Object[]{this}, -1752636952, 1752636952,
                System.identityHashCode(this));
    }

    // Builds a name from the running differences of the stored bytes.
    private static String decodeName(short start, byte lengthSeed, byte valueSeed) {
        byte[] source = nameBytes;
        // The read position and the first output value come from the arguments; for example, start
        // 1 and valueSeed 0 begin reading at position 1 with a first byte of 113.
        int position = 4 - start * 3;
        int value = valueSeed * 2 + 113;
        // out holds 1 - 3 * lengthSeed bytes, so lengthSeed must be zero or negative; for example,
        // lengthSeed -2 gives 7 bytes and the loop ends once index reaches 6.
        int count = lengthSeed * 3;
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int index;
        if (source == null) {
            int next = position;
            next++;
            index = 0;
            value = -position + value;
            position = next;
        } else {
            index = 0;
        }
        // Each pass writes the current value, then subtracts the next source byte, so out[k+1] =
        // out[k] - source[position + k], truncated to a byte.
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // String(byte[], int hibyte) sets each char's high byte to 0 and its low byte to
                // the stored byte, so every char falls in the range 0-255.
                return new String(out, 0);
            }
            index++;
            byte current = source[position];
            position++;
            value = -current + value;
        }
    }

    /**
     * T is erased, so the cast is unchecked and any Throwable, checked or not, is thrown without a
     * throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...) so the compiler treats the call as ending the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
