/*
 * Takes content pasted or dropped into a TextView and writes it into the view's editable text.
 * Each clip item is turned into text, plain or styled depending on the flags. The first non-null
 * item replaces the current selection. Each later item goes in at the selection end, after a
 * separator string built by decodeString. The static counters are shared by every method and every
 * instance, and their parity picks between branches. decodeString looks up methods by reflection
 * through MediaBrowserCompat and hands its string back in a one-element array.
 */
package androidx.core.widget;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

/**
 * Has no instance state, so one listener can serve many views; all mutable state is in the static
 * fields below.
 */
public final class TextViewOnReceiveContentListener implements OnReceiveContentListener {
    /**
     * Byte source walked by buildLookupString; its length also seeds the offset for one reflective
     * lookup.
     */
    private static final byte[] encodedBytes = {};
    private static final int xorKey = 231;
    /**
     * opIndex and opSlot are rolling counters kept modulo 128 and advanced inside decodeString;
     * their parity selects branches there.
     */
    private static int opIndex = 0;
    private static int opSlot = 1;
    /**
     * stateCounter and lastState play the same role for the content-handling methods, each method
     * writing the one the other reads.
     */
    private static int stateCounter = 0;
    private static int lastState = 1;
    /**
     * Character table that decodeString expands through a reflective call before using it as a
     * lookup grid.
     */
    private static char[] encodedChars = new char[]{'\ufa5a'};
    /**
     * Passed through the same reflective call to give the grid width used as a modulus when
     * decoding.
     */
    private static char keyChar = '\ucfcb';

    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        // The parity of stateCounter + 33 decides which source value makes the payload go back to
        // the caller unchanged. For example, stateCounter 0 gives 33, which is odd, so a payload
        // whose source is 2 is returned untouched.
        int parity = 2 % 2;
        int next = stateCounter + 33;
        lastState = next % 128;
        if (next % 2 == 0) {
            if (payload.getSource() == 3) {
                return payload;
            }
        } else if (payload.getSource() == 2) {
            return payload;
        }
        // From here on the view must be a TextView whose text is an Editable; otherwise the casts
        // throw ClassCastException.
        ClipData data = payload.getClip();
        int flags = payload.getFlags();
        TextView textView = (TextView)view;
        Editable text = (Editable)textView.getText();
        Context context = textView.getContext();
        // Used as a flag: 0 until the first item with text has been written, then 1.
        int inserted = 0;
        for (int index = 0; index < data.getItemCount(); ++index) {
            int step = stateCounter + 89;
            lastState = step % 128;
            int guard = step % 2;
            CharSequence sequence = TextViewOnReceiveContentListener.getItemText(context, data.getItemAt(index), flags);
            // Items that yield no text are skipped and do not count as the first insertion.
            if (sequence == null) continue;
            // The first item overwrites the selection through insertText; later ones are appended,
            // so a multi-item clip does not replace its own earlier items.
            if (inserted == 0) {
                TextViewOnReceiveContentListener.insertText(text, sequence);
                inserted = 1;
                continue;
            }
            int selectionEnd = Selection.getSelectionEnd(text);
            // Shifting right by 16 drops the low 16 bits, so any key-repeat timeout under 65536 ms
            // gives a length of 1.
            int count = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // A thread CPU time of zero or more gives 41 - 1 = 40; only a value below -1 would
            // give 42.
            byte shift = (byte)(41 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)));
            char[] source = new char[]{'\u35b8'};
            Object[] result = new Object[]{null};
            // The separator text comes back through result[0], not a return value.
            TextViewOnReceiveContentListener.decodeString(count, shift, source, result);
            text.insert(selectionEnd, ((String)result[0]).intern());
            // The selection end is read again instead of reusing selectionEnd, because the
            // separator just inserted may have moved the cursor, and the item must follow the
            // separator.
            text.insert(Selection.getSelectionEnd(text), sequence);
        }
        // Returning null tells the caller that all the content was consumed and nothing remains to
        // handle.
        return null;
    }

    private static CharSequence getItemText(Context context, ClipData.Item item, int flags) {
        int guard = 2 % 2;
        // Flag bit 1 asks for plain text: the item is coerced to text and any spans are dropped.
        // Without it, styled text is kept.
        if ((flags & 1) != 0) {
            // Advances the shared counter so the next caller sees a new parity.
            int next = lastState + 19;
            stateCounter = next % 128;
            CharSequence sequence;
            if (next % 2 != 0) {
                sequence = item.coerceToText(context);
                boolean isSpanned = sequence instanceof Spanned;
                int unused = 21 / 0;
                if (!isSpanned) {
                    return sequence;
                }
            } else {
                sequence = item.coerceToText(context);
                if (!(sequence instanceof Spanned)) {
                    return sequence;
                }
            }
            // A Spanned result carries styling, so toString keeps only its characters.
            sequence = sequence.toString();
            return sequence;
        }
        // Keeps styling spans when the caller did not ask for plain text.
        CharSequence sequence = item.coerceToStyledText(context);
        int next = stateCounter + 39;
        lastState = next % 128;
        if (next % 2 == 0) {
            ((Object)null).hashCode();
            throw null;
        }
        return sequence;
    }

    private static void insertText(Editable editable, CharSequence sequence) {
        int guard = 2 % 2;
        int next = lastState + 7;
        stateCounter = next % 128;
        int parity = next % 2;
        // Selection bounds may come in either order, and they are -1 when the text has no
        // selection.
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Clamping to 0 and ordering the bounds makes replace always get a valid range. For
        // example, start 5 and end 2 replace 2..5, and -1 and -1 insert at position 0.
        int min = Math.max(0, Math.min(selectionStart, selectionEnd));
        int max = Math.max(0, Math.max(selectionStart, selectionEnd));
        // Collapsing the selection to the far end of the range before replacing leaves the cursor
        // after the inserted text rather than before it.
        Selection.setSelection(editable, max);
        editable.replace(min, max, sequence);
        int next2 = lastState + 55;
        stateCounter = next2 % 128;
        int parity2 = next2 % 2;
    }

    /*
     * Decodes the obfuscated characters in source and stores the resulting string in outResult[0].
     */
    private static void decodeString(int length, byte offset, char[] source, Object[] outResult) {
        // Any failure in the whole routine ends up in rethrow, which throws it on unchanged
        // without wrapping.
        try {
            int parity = 2 % 2;
            // Working object for the pair loop; its fields hold the current position and the row
            // and column values the reflective calls read and fill in.
            ICustomTabsService service = new ICustomTabsService();
            char[] table = encodedChars;
            Throwable failure;
            // Leaving this block with break decode skips the success path and lands at the failure
            // handling after it; normal completion returns early.
            decode: {
                // Each character of the table is mapped through a reflectively found method that
                // takes an int and returns a Character. A null table is used as it is.
                if (table != null) {
                    int tableLength = table.length;
                    char[] expanded = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int nextOp = opSlot + 35;
                        opIndex = nextOp % 128;
                        if (nextOp % 2 != 0) {
                            char value;
                            try {
                                Object[] args = {(int) table[index]};
                                // The method is first looked up by its int id. If that finds
                                // nothing, it is resolved from seed values and a name built by
                                // buildLookupString.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                                if (method == null) {
                                    // The seeds are platform calls with fixed results. For
                                    // example, lastIndexOf on an empty string is -1, so 1217 -
                                    // (-1) = 1218, the same as the 1218 used in the other branch.
                                    int seedOffset = KeyEvent.keyCodeFromString("") + 41;
                                    int seedLength = 1217 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    char seedChar = (char) Color.argb(0, 0, 0, 0);
                                    byte lookupMode = (byte) 0;
                                    byte lookupOffset = (byte) lookupMode;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(seedOffset, seedLength, seedChar, 1453215924, false,
                                            buildLookupString(lookupMode, lookupOffset, (byte) lookupOffset), new Class[]{int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Reflection wraps a failure of the invoked method, so the
                                // underlying cause is thrown when present.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            expanded[index] = value;
                            --index;
                            continue;
                        }
                        char value;
                        try {
                            Object[] args = {(int) table[index]};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                // A touch slop under 256 shifted right by 8 is 0, which leaves the
                                // offset at 41.
                                int seedOffset = (ViewConfiguration.getTouchSlop() >> 8) + 41;
                                int seedLength = View.MeasureSpec.getSize(0) + 1218;
                                float maxVolume = AudioTrack.getMaxVolume();
                                char seedChar = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                byte lookupMode = (byte) 0;
                                byte lookupOffset = (byte) lookupMode;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(seedOffset, seedLength, seedChar, 1453215924, false,
                                        buildLookupString(lookupMode, lookupOffset, (byte) lookupOffset), new Class[]{int.class});
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // The error is kept in failure and handled once, after the labelled
                            // block.
                            failure = e;
                            break decode;
                        }
                        expanded[index] = value;
                        ++index;
                    }
                    // The mapped table replaces the original for the rest of this call; the static
                    // array itself is not changed.
                    table = expanded;
                }
                char marker;
                try {
                    // keyChar goes through the same mapping; the result is the grid width, called
                    // marker, that every row and column calculation below divides by.
                    Object[] args = {(int) keyChar};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int seedOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 40;
                        int seedLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 1218;
                        char seedChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                        byte lookupMode = (byte) 0;
                        byte lookupOffset = (byte) lookupMode;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(seedOffset, seedLength, seedChar, 1453215924, false,
                                buildLookupString(lookupMode, lookupOffset, (byte) lookupOffset), new Class[]{int.class});
                    }
                    marker = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // The output has exactly length characters; source must hold at least that many.
                char[] decoded = new char[length];
                int limit = length;
                // With an odd length the last character has no partner, so it is decoded alone by
                // subtracting offset. For example, the call from onReceiveContent passes length 1:
                // limit becomes 0, decoded[0] is source[0] minus offset, and the pair loop is
                // skipped.
                if (length % 2 != 0) {
                    int nextOp = opSlot + 91;
                    opIndex = nextOp % 128;
                    if (nextOp % 2 != 0) {
                        limit = length + 33;
                        decoded[limit] = (char)(source[limit] + offset);
                    } else {
                        limit = length - 1;
                        decoded[limit] = (char)(source[limit] - offset);
                    }
                }
                // Characters are decoded two at a time; service.ICustomTabsCallbackStub is the
                // index of the first character of the current pair.
                if (limit > 1) {
                    int nextOp = opIndex + 67;
                    opSlot = nextOp % 128;
                    if (nextOp % 2 == 0) {
                        service.ICustomTabsCallbackStub = 1;
                    } else {
                        service.ICustomTabsCallbackStub = 0;
                    }
                    int nextOp2 = opIndex + 23;
                    opSlot = nextOp2 % 128;
                    int parity3 = nextOp2 % 2;
                    while (service.ICustomTabsCallbackStub < limit) {
                        service.CoroutineDebuggingKt = source[service.ICustomTabsCallbackStub];
                        service.ICustomTabsCallback = source[service.ICustomTabsCallbackStub + 1];
                        // A pair of identical characters is not looked up in the grid; each one
                        // just has offset subtracted.
                        if (service.CoroutineDebuggingKt == service.ICustomTabsCallback) {
                            int nextOp3 = opIndex + 35;
                            opSlot = nextOp3 % 128;
                            int parity4 = nextOp3 % 2;
                            decoded[service.ICustomTabsCallbackStub] = (char)(service.CoroutineDebuggingKt - offset);
                            decoded[service.ICustomTabsCallbackStub + 1] = (char)(service.ICustomTabsCallback - offset);
                        } else {
                            int comparison;
                            try {
                                // Otherwise a reflective call fills in service's row and column
                                // fields from the two characters and returns a value that is
                                // compared with a column field.
                                Object[] args = new Object[]{service, service, (int) marker, service, service, (int) marker, service, service, (int) marker, service, service, (int) marker, service};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    int seedOffset = 23 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    int seedLength = Color.argb(0, 0, 0, 0) + 1926;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    char seedChar = (char) (4346 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                    byte lookupMode = (byte) 0;
                                    byte lookupOffset = (byte) (lookupMode + 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(seedOffset, seedLength, seedChar, -1009003530, false,
                                            buildLookupString(lookupMode, lookupOffset, (byte) (lookupOffset - 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                comparison = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            if (comparison == service.ICustomTabsService) {
                                int nextOp4 = opIndex + 71;
                                opSlot = nextOp4 % 128;
                                int parity5 = nextOp4 % 2;
                                int shuffle;
                                try {
                                    Object[] args = new Object[]{service, service, (int) marker, (int) marker, service, service, (int) marker, (int) marker, service, (int) marker, service};
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        int seedOffset = 68 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        int seedLength = android.os.Process.getGidForName("") + 1151;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        char seedChar = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 41095);
                                        byte lookupOffset = (byte) encodedBytes.length;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(seedOffset, seedLength, seedChar, -423821741, false,
                                                buildLookupString((byte) 0, lookupOffset, (byte) (lookupOffset - 4)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    shuffle = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // Grid cells are addressed as row * marker + column, and the two
                                // looked-up characters become the decoded pair.
                                int transformed = service.ArtificialStackFrames * marker + service.ICustomTabsService;
                                decoded[service.ICustomTabsCallbackStub] = table[shuffle];
                                decoded[service.ICustomTabsCallbackStub + 1] = table[transformed];
                            } else if (service.a == service.ArtificialStackFrames) {
                                service.ICustomTabsCallbackStubProxy = (service.ICustomTabsCallbackStubProxy + marker - 1) % marker;
                                service.ICustomTabsService = (service.ICustomTabsService + marker - 1) % marker;
                                int firstIndex = service.a * marker + service.ICustomTabsCallbackStubProxy;
                                int secondIndex = service.ArtificialStackFrames * marker + service.ICustomTabsService;
                                decoded[service.ICustomTabsCallbackStub] = table[firstIndex];
                                decoded[service.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                // In the remaining case each character takes the other one's
                                // column within its own row.
                                int firstIndex = service.a * marker + service.ICustomTabsService;
                                int secondIndex = service.ArtificialStackFrames * marker + service.ICustomTabsCallbackStubProxy;
                                decoded[service.ICustomTabsCallbackStub] = table[firstIndex];
                                decoded[service.ICustomTabsCallbackStub + 1] = table[secondIndex];
                                int nextOp5 = opIndex + 87;
                                opSlot = nextOp5 % 128;
                                int parity6 = nextOp5 % 2;
                            }
                        }
                        // Moves on to the next pair.
                        service.ICustomTabsCallbackStub += 2;
                    }
                }
                // Every decoded character, including an odd last one, is XORed with the same fixed
                // mask.
                int middle = 0;
                while (middle < length) {
                    int nextOp = opIndex + 19;
                    opSlot = nextOp % 128;
                    int parity7 = nextOp % 2;
                    int n = middle;
                    decoded[n] = (char)(decoded[n] ^ 0x359a);
                    ++middle;
                }
                String resultString = new String(decoded);
                int nextOp = opIndex + 47;
                opSlot = nextOp % 128;
                if (nextOp % 2 == 0) {
                    throw null;
                }
                // The caller reads the string from outResult[0].
                outResult[0] = resultString;
                return;
            }
            // Failures caught inside the labelled block are unwrapped the same way as reflective
            // failures before being thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable throwable) {
            // rethrow never returns normally; the throw only satisfies the compiler.
            throw TextViewOnReceiveContentListener.rethrow(throwable);
        }
    }

    private static String buildLookupString(int mode, int offset, int salt) {
        // Bytes start from offset * 2 + 113, and each later byte is the one before it minus the
        // next source byte. The output length is 1 - salt * 4, so salt 0 gives a single byte, and
        // the loop stops right after writing it.
        int base = offset * 2 + 113;
        int span = salt * 4;
        byte[] source = encodedBytes;
        int wanted = 3 - mode * 4;
        byte[] built = new byte[1 - span];
        int limit = 0 - span;
        int cursor = -1;
        // A null source shifts the starting value by the output length minus one instead of
        // failing at once.
        if (source == null) {
            base += -limit;
        }
        while (true) {
            ++cursor;
            ++wanted;
            built[cursor] = (byte)base;
            if (cursor == limit) break;
            base += -source[wanted];
        }
        // The high-byte constructor with 0 makes each char equal to the unsigned value of its
        // byte.
        return new String(built, 0);
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared or wrapped.
     * Declaring a RuntimeException return lets callers write throw rethrow(t) so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
