/*
 * An abstract, iterable group of recycler models that also serves as a model manager, with nested
 * types that share group state among managers. GroupManager.Default creates an indices manager and
 * a positions collection. It then keeps the model manager it is given and passes the listener an
 * interceptor that wraps that manager together with the indices manager.
 * GroupIndicesManager.Default maps buckets to integer indices. Its toString lists them in index
 * order, adding after each one a string built from reflectively invoked helpers.
 */
package com.velberen.modular.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

/**
 * Composable model collection
 */
public abstract class RecyclerModelGroup extends RecyclerModel.ModelManager.Default implements ModelManagerHolder, Iterable<RecyclerModel> {

    protected RecyclerModelGroup() {
        super(null);
    }

    public interface GroupManager {
        interface Adjuster { }

        /**
         * Holds the manager passed to initialize, while the listener only ever sees the
         * interceptor wrapped around it.
         */
        class Default implements GroupManagerInternal, MutableModelManager {
            private RecyclerModel.ModelManager modelManager;
            private final GroupManager.GroupIndicesManager groupIndices;
            private final CollectionManager<RecyclerModelGroup> positions;

            public Default(final RecyclerModel.ModelManager modelManager, final InitListener listener) {
                this.groupIndices = new GroupIndicesManager.Default();
                this.positions = new CollectionManager<>();
                // groupIndices must already be assigned here, because initialize hands it to the
                // interceptor; calling initialize earlier would give the interceptor a null
                // indices manager.
                this.initialize(modelManager, listener);
            }

            @Override
            public final void initialize(RecyclerModel.ModelManager modelManager, InitListener listener) {
                this.modelManager = modelManager;
                listener.onInitialized(
                        new ModelManagerInterceptor(
                                modelManager,
                                this.groupIndices
                        )
                );
            }

            /**
             * Its constructor is private, so only code inside RecyclerModelGroup can create one;
             * it pairs the wrapped manager with the indices manager of the Default that built it.
             */
            public static final class ModelManagerInterceptor extends RecyclerModel.ModelManager.Wrapper implements Adjuster {
                private final GroupIndicesManager groupIndices;

                private ModelManagerInterceptor(final RecyclerModel.ModelManager wrapped, GroupIndicesManager groupIndices) {
                    super(wrapped);
                    this.groupIndices = groupIndices;
                }
            }

        }

        interface GroupIndicesManager {
            interface Bucket {
                List<RecyclerModelGroup> getGroups();
            }

            /**
             * Keeps buckets in a HashMap with no order; only toString sorts them, by their index
             * values.
             */
            class Default implements GroupIndicesManager {
                private static final byte[] NAME_BYTES = {};
                private static char[] charTable = {'\ufa5a'};
                private static char tableWidth = '\ucfcb';

                /**
                 * Each bucket maps to one index, but two buckets may share an index, which matters
                 * for toString.
                 */
                private final Map<Bucket, Integer> buckets = new HashMap<>();

                /**
                 * Decodes an obfuscated string into {@code out[0]}.
                 */
                private static void decrypt(int length, byte key, char[] input, Object[] out) {
                    // Works on input two characters at a time, writes length characters into a new
                    // array, XORs each with 0x359a and stores the string in out[0]; width serves
                    // as the row length of the table, so a row r and column c address table[r *
                    // width + c].
                    try {
                        ICustomTabsService state = new ICustomTabsService();
                        // Each table entry goes through mapChar into a new array, so the static
                        // charTable itself is never modified.
                        char[] table = charTable;
                        if (table != null) {
                            char[] mapped = new char[table.length];
                            for (int index = 0; index < table.length; index++) {
                                mapped[index] = mapChar(table[index]);
                            }
                            table = mapped;
                        }
                        char width = mapChar(tableWidth);
                        char[] result = new char[length];
                        int pairLength;
                        // An odd length leaves a last character without a partner, which only has
                        // key subtracted; for length 5, pairLength is 4, result[4] comes from
                        // input[4], and the loop covers indices 0 to 3.
                        if (length % 2 != 0) {
                            pairLength = length - 1;
                            result[pairLength] = (char) (input[pairLength] - key);
                        } else {
                            pairLength = length;
                        }
                        if (pairLength > 1) {
                            // The state object's ICustomTabsCallbackStub field is the pair cursor;
                            // it is advanced by two at the end of each pass.
                            state.ICustomTabsCallbackStub = 0;
                            while (state.ICustomTabsCallbackStub < pairLength) {
                                state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub];
                                state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1];
                                // Two equal characters in a pair skip the table and only have key
                                // subtracted.
                                if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                                    result[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - key);
                                    result[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - key);
                                } else {
                                    Object positionLookup = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                    // A null result from the keyed lookup leads to a second lookup
                                    // that takes a parameter-type list, and the returned object is
                                    // then invoked as a static Method.
                                    if (positionLookup == null) {
                                        int lookupA = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 23;
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int lookupB = 1926 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                        char lookupC = (char) (4345 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                        positionLookup = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupC,
                                                -1009003530, false, decodeName((byte) 0, 1, (byte) 0),
                                                new Class[]{Object.class, Object.class, int.class, Object.class,
                                                        Object.class, int.class, Object.class, Object.class, int.class,
                                                        Object.class, Object.class, int.class, Object.class});
                                    }
                                    int position = (Integer) ((Method) positionLookup).invoke(null, new Object[]{
                                            state, state, (int) width, state, state, (int) width, state, state,
                                            (int) width, state, state, (int) width, state});
                                    // The invoked method's result, compared with the state's
                                    // ICustomTabsService field, picks one of three ways to choose
                                    // the two table entries.
                                    if (position == state.ICustomTabsService) {
                                        Object indexLookup = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                        if (indexLookup == null) {
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            int lookupA = Long.signum(zoomControlsTimeout) + 67;
                                            int lookupB = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1150;
                                            char lookupC = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 41096);
                                            indexLookup = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupC,
                                                    -423821741, false, decodeName((byte) 0, 0, (byte) 0),
                                                    new Class[]{Object.class, Object.class, int.class, int.class,
                                                            Object.class, Object.class, int.class, int.class,
                                                            Object.class, int.class, Object.class});
                                        }
                                        int firstIndex = (Integer) ((Method) indexLookup).invoke(null, new Object[]{
                                                state, state, (int) width, (int) width, state, state, (int) width,
                                                (int) width, state, (int) width, state});
                                        int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                        result[state.ICustomTabsCallbackStub] = table[firstIndex];
                                        result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                                    } else if (state.a == state.ArtificialStackFrames) {
                                        state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width - 1) % width;
                                        state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width;
                                        int firstIndex = state.a * width + state.ICustomTabsCallbackStubProxy;
                                        int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                        result[state.ICustomTabsCallbackStub] = table[firstIndex];
                                        result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                                    } else {
                                        int firstIndex = state.a * width + state.ICustomTabsService;
                                        int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsCallbackStubProxy;
                                        result[state.ICustomTabsCallbackStub] = table[firstIndex];
                                        result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                                    }
                                }
                                state.ICustomTabsCallbackStub += 2;
                            }
                        }
                        // The XOR covers every position, including an odd trailing character.
                        for (int index = 0; index < length; index++) {
                            result[index] ^= 0x359a;
                        }
                        out[0] = new String(result);
                    } catch (Throwable thrown) {
                        // reflective failures are reported by their cause
                        Throwable cause = thrown.getCause();
                        // Method.invoke wraps exceptions thrown by the target, so the cause is
                        // rethrown when there is one; otherwise the caught throwable itself is
                        // rethrown.
                        throw rethrow(cause != null ? cause : thrown);
                    }
                }

                /**
                 * Resolves a method taking one int in the same way as decrypt, and unboxes its
                 * Character result; failures from invoke propagate as Throwable.
                 */
                private static char mapChar(char value) throws Throwable {
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int lookupA = 41 - TextUtils.getOffsetBefore("", 0);
                        int lookupB = Color.red(0) + 1218;
                        char lookupC = (char) View.MeasureSpec.getMode(0);
                        byte nameLength = (byte) NAME_BYTES.length;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupA, lookupB, lookupC, 1453215924, false,
                                decodeName((byte) 0, nameLength, (byte) (nameLength - 4)), new Class[]{int.class});
                    }
                    return (Character) ((Method) method).invoke(null, new Object[]{(int) value});
                }

                /**
                 * Builds count * 4 + 1 bytes, starting from 121 - 2 * start and adding successive
                 * NAME_BYTES entries from index 4 - 4 * offset; with count 0 and start 1 it yields
                 * the single byte 119 without reading the table.
                 */
                private static String decodeName(byte offset, int start, byte count) {
                    int value = 121 - start * 2;
                    int length = count * 4 + 1;
                    int index = 3 - offset * 4;
                    byte[] name = new byte[length];
                    int position = 0;
                    while (true) {
                        name[position++] = (byte) value;
                        // The length check comes before any NAME_BYTES read, so a one-byte result
                        // reads no entries.
                        if (position == length) {
                            // Uses the String(byte[], int) constructor with a high byte of 0, so
                            // each byte becomes the character with that value.
                            return new String(name, 0);
                        }
                        index++;
                        value += NAME_BYTES[index];
                    }
                }

                /**
                 * The cast to T is unchecked and erased, so any Throwable, checked or not, escapes
                 * unchanged; the RuntimeException return type lets callers write throw
                 * rethrow(...).
                 */
                private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }

                @Override
                public String toString() {
                    StringBuilder builder = new StringBuilder();
                    // A TreeMap keyed by bucket index, so the output comes out in ascending index
                    // order; if two buckets share an index, the later put replaces the earlier
                    // one.
                    Map<Integer, String> sortedBuckets = new TreeMap<>();
                    for (Map.Entry<Bucket, Integer> entry : buckets.entrySet()) {
                        StringBuilder bucketBuilder = new StringBuilder();
                        bucketBuilder.append("Bucket Index: ");
                        bucketBuilder.append(entry.getValue());
                        bucketBuilder.append(" Items: [ ");
                        for (RecyclerModelGroup group : entry.getKey().getGroups()) {
                            // Each group appears as its hash code followed by its item count in
                            // parentheses.
                            bucketBuilder.append(group.hashCode());
                            bucketBuilder.append("(");
                            bucketBuilder.append(group.getItemCount());
                            bucketBuilder.append(") ");
                        }
                        bucketBuilder.append("]");
                        sortedBuckets.put(entry.getValue(), bucketBuilder.toString());
                    }
                    for (Integer item : sortedBuckets.keySet()) {
                        builder.append(sortedBuckets.get(item));
                        // each bucket is followed by an encoded suffix
                        int suffixLength = -TextUtils.indexOf("", '0', 0);
                        // The suffix length and key are computed at run time from platform calls,
                        // not stored as constants.
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        byte suffixKey = (byte) (5 - Long.signum(packedPosition));
                        Object[] suffix = new Object[1];
                        decrypt(suffixLength, suffixKey, new char[]{'\u3596'}, suffix);
                        // intern returns the canonical pooled instance of the suffix string.
                        builder.append(((String) suffix[0]).intern());
                    }
                    return builder.toString();
                }
            }
        }

        interface InitListener {
            void onInitialized(final RecyclerModel.ModelManager modelManager);
        }
    }

    public interface MutableModelManager {
        void initialize(RecyclerModel.ModelManager modelManager, GroupManager.InitListener listener);
    }

    public interface GroupManagerInternal extends GroupManager {
    }
}
