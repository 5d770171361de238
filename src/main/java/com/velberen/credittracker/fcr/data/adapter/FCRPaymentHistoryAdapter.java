/*
 * Binds a list of yearly payment-status entries to RecyclerView rows, each row showing a year
 * label plus up to twelve month labels and tiles. For each month, bindMonths sets the tile's texts
 * and click listener, builds an accessibility description and picks a POSITIVE, NEGATIVE or
 * NEUTRAL tile type by comparing the entry's style string, ignoring case, with strings produced at
 * runtime by decodeString. decodeString builds each string one character at a time, mixing the
 * input with key state through methods fetched via MediaBrowserCompat.CoroutineDebuggingKt and
 * called reflectively. buildName supplies the short name argument for those lookups.
 */
package com.velberen.credittracker.fcr.data.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.MonthlyPayStatus;
import com.velberen.credittracker.api.model.fullcreditreport.YearlyPayStatus;
import com.velberen.credittracker.api.model.shared.PaymentHistoryTileType;
import com.velberen.credittracker.databinding.FcrPaymentHistoryRowBinding;
import com.velberen.credittracker.shared.ui.view.PaymentHistoryTileView;

import java.lang.reflect.Method;
import java.util.List;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

/**
 * Produces one row per element of the yearly list; every row uses the same view holder type, so
 * viewType is ignored.
 */
public class FCRPaymentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once by initCipherKeys from the static initializer, and each is XORed with the same
     * 64-bit constant before decodeString mixes it into an output character.
     */
    private static long cipherKey;
    private static int cipherMask;
    private static char cipherChar;
    /**
     * Empty, and never read by the calls in this class: every buildName call passes a half length
     * of 0, so only the first byte is written and no delta is looked up.
     */
    private static final byte[] NAME_DELTAS = {};
    private static final int NAME_SEED;

    static {
        // Assigned before initCipherKeys runs; its low bits (191 & 1 = 1, 191 & 2 = 2) become the
        // start values passed to buildName.
        NAME_SEED = 191;
        initCipherKeys();
    }

    private final Context context;
    /**
     * May be null; getItemCount reports zero rows in that case.
     */
    private final List<YearlyPayStatus> yearlyStatuses;

    public FCRPaymentHistoryAdapter(Context context, List<YearlyPayStatus> yearlyPayStatuses) {
        super();
        this.context = context;
        this.yearlyStatuses = yearlyPayStatuses;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaymentHistoryViewHolder(
                FcrPaymentHistoryRowBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaymentHistoryViewHolder paymentHistoryViewHolder = (PaymentHistoryViewHolder) holder;
        // The list is indexed directly by adapter position, and each monthly status i is bound to
        // the i-th month label and tile.
        YearlyPayStatus item = yearlyStatuses.get(position);
        paymentHistoryViewHolder.yearLabel.setText(item.getYearDisplay());
        for (int i = 0; i < item.getMonthlyPayStatus().size(); i++) {
            bindMonths(paymentHistoryViewHolder, item, i);
        }
    }

    private void bindMonths(PaymentHistoryViewHolder paymentHistoryViewHolder, YearlyPayStatus item, int i) {
        // monthLabels and tileViews hold twelve entries each, so a year with more than twelve
        // monthly statuses would throw ArrayIndexOutOfBoundsException here.
        MonthlyPayStatus contentItem = item.getMonthlyPayStatus().get(i);
        paymentHistoryViewHolder.monthLabels[i].setText(contentItem.getMonthDisplay());

        PaymentHistoryTileView tileView = paymentHistoryViewHolder.tileViews[i];
        tileView.setTitle(contentItem.getStatusDisplay());
        // Stays empty unless both the reported date and the status text are non-null.
        String contentDescription = "";
        tileView.setDateReported(contentItem.getDateReportedDisplay());
        // The adapter's context must implement View.OnClickListener or this cast throws
        // ClassCastException; every tile shares that one listener.
        tileView.setOnClickListener((View.OnClickListener) context);

        String status = contentItem.getStatusCode();
        String style = contentItem.getStyle();
        if (null != contentItem.getDateReportedDisplay() && null != contentItem.getStatusDisplay()) {
            // The description is the reported-date text, then the runtime-decoded separator, then
            // the status text; for example a date "D" and status "S" give "D", the separator and
            // "S" joined.
            StringBuilder builder = new StringBuilder().append(contentItem.getDateReportedDisplay());
            Object[] separator = new Object[1];
            decodeString(new char[]{'\u0d80', '\u8aa9'}, (char) (32268 - TextUtils.indexOf("", "", 0, 0)), new char[]{},
                    1 - Long.signum(SystemClock.uptimeMillis()), new char[]{}, separator);
            contentDescription = builder.append(((String) separator[0]).intern()).append(contentItem.getStatusDisplay()).toString();
        }
        // A null style skips all three comparisons and falls through to NEUTRAL.
        if (null != style) {
            Object[] positiveStyle = new Object[1];
            decodeString(new char[]{}, (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 56421), new char[]{},
                    Color.argb(0, 0, 0, 0), new char[]{}, positiveStyle);
            // Comparison ignores case, so any casing of the decoded value matches; a match returns
            // early so later checks and the fallback are skipped.
            if (style.equalsIgnoreCase(((String) positiveStyle[0]).intern())) {
                tileView.setTileView(status, contentDescription, PaymentHistoryTileType.POSITIVE);
                return;
            }
            Object[] neutralStyle = new Object[1];
            decodeString(new char[]{}, (char) View.getDefaultSize(0, 0), new char[]{},
                    View.MeasureSpec.getMode(0) - 2127025396, new char[]{}, neutralStyle);
            if (style.equalsIgnoreCase(((String) neutralStyle[0]).intern())) {
                tileView.setTileView(status, contentDescription, PaymentHistoryTileType.NEUTRAL);
                return;
            }
            Object[] negativeStyle = new Object[1];
            decodeString(new char[]{}, (char) (9773 - Color.red(0)), new char[]{},
                    -944600975 - ExpandableListView.getPackedPositionGroup(0L), new char[]{}, negativeStyle);
            if (style.equalsIgnoreCase(((String) negativeStyle[0]).intern())) {
                tileView.setTileView(status, contentDescription, PaymentHistoryTileType.NEGATIVE);
            } else {
                // Any non-null style that matches none of the three decoded values is shown as
                // NEUTRAL.
                tileView.setTileView(status, contentDescription, PaymentHistoryTileType.NEUTRAL);
            }
        } else {
            tileView.setTileView(status, contentDescription, PaymentHistoryTileType.NEUTRAL);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to index into it.
        return null == yearlyStatuses ? 0 : yearlyStatuses.size();
    }

    // Decodes an encrypted string into out[0]; the mixing steps are looked up reflectively.
    private static void decodeString(char[] input, char seed, char[] table, int tableOffset, char[] key, Object[] out) {
        // Any throwable, checked or not, is rethrown unchanged through sneakyThrow, and out[0] is
        // written only after the whole loop succeeds.
        try {
            ICustomTabsService_Parcel parcel = new ICustomTabsService_Parcel();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // Working copies mean the per-character updates to key and table entries never change
            // the caller's arrays.
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) tableOffset;
            int length = input.length;
            char[] result = new char[length];
            // parcel.CoroutineDebuggingKt serves as the output position; because parcel is passed
            // to the reflected methods, they can read and change the same state that drives the
            // loop.
            parcel.CoroutineDebuggingKt = 0;
            while (parcel.CoroutineDebuggingKt < length) {
                Throwable error;
                step: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] args = {parcel};
                        // A cached Method is fetched by integer id; when that returns null, the
                        // longer overload is called with name length, offsets, a key char, a name
                        // string and parameter types to obtain it.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                        if (method == null) {
                            int nameLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2247,
                                    (char) (TextUtils.indexOf("", "", 0) + 59293), 937076039, false, "",
                                    new Class[]{Object.class});
                        }
                        // The first reflected call returns the table index and the second the key
                        // index used for this character, both derived from parcel.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {parcel};
                        Object method2 = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                        if (method2 == null) {
                            int nameLength = 15 - Color.argb(0, 0, 0, 0);
                            int nameOffset = 597 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            char nameKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54782);
                            byte start = (byte) 0;
                            byte offset = (byte) start;
                            method2 = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 2052617870, false,
                                    buildName(start, offset, (byte) offset), new Class[]{Object.class});
                        }
                        keyIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // The key slot cycles with the position modulo 4, so positions 0, 4, 8 read
                    // the same key entry.
                    int keyValue = keyCopy[parcel.CoroutineDebuggingKt % 4] * 32718;
                    char tableValue = tableCopy[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableValue;
                        args[1] = keyValue;
                        args[0] = parcel;
                        // This call takes parcel plus the two ints and returns nothing; its only
                        // effect is on parcel, which the later steps read through
                        // ArtificialStackFrames.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int nameLength = 20 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            int nameOffset = 801 - Color.blue(0);
                            char nameKey = (char) View.combineMeasuredStates(0, 0);
                            byte start = (byte) (NAME_SEED & 1);
                            byte offset = (byte) (start - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1676170234, false,
                                    buildName(start, offset, (byte) offset), new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // The fourth reflected call combines a key entry and a table entry into one
                    // char, which replaces the table entry at keyIndex.
                    int mixedKey = keyCopy[keyIndex] * 32718;
                    char mixedTable = tableCopy[tableIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) mixedTable;
                        args[0] = mixedKey;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                        if (method == null) {
                            int nameLength = 43 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int nameOffset = 1258 - MotionEvent.axisFromString("");
                            char nameKey = (char) (TextUtils.getTrimmedLength("") + 16855);
                            byte start = (byte) (NAME_SEED & 2);
                            byte offset = (byte) (start - 2);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1857473474, false,
                                    buildName(start, offset, (byte) offset), new Class[]{int.class, int.class});
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    tableCopy[keyIndex] = mixed;
                    // The key entry at keyIndex is refreshed from parcel before it is used, so
                    // each character depends on state left by the reflected calls.
                    keyCopy[keyIndex] = parcel.ArtificialStackFrames;
                    int position = parcel.CoroutineDebuggingKt;
                    char encoded = input[parcel.CoroutineDebuggingKt];
                    // The output character is the XOR of the refreshed key entry, the input
                    // character and the three static values, each static first XORed with the same
                    // 64-bit constant, truncated to a char.
                    result[position] = (char) (int) (keyCopy[keyIndex] ^ encoded ^ (cipherKey ^ 0xe14dfb12e767baa0L)
                            ^ (int) (cipherMask ^ 0xe14dfb12e767baa0L)
                            ^ (char) (int) (cipherChar ^ 0xe14dfb12e767baa0L));
                    // Advancing the shared counter is what ends the loop once every input
                    // character is produced.
                    parcel.CoroutineDebuggingKt++;
                    continue;
                }
                // A reflective invoke wraps a thrown exception in InvocationTargetException, so
                // the cause is rethrown when present to surface the underlying error; otherwise
                // the caught throwable itself is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Must run before decodeString, which the static initializer guarantees by calling it at class
     * load.
     */
    static void initCipherKeys() {
        cipherKey = -2211835783358727520L;
        cipherMask = -412632416;
        cipherChar = '\u4cf6';
    }

    // Builds a short method name for the reflective lookup.
    private static String buildName(byte start, short offset, byte halfLength) {
        // The array holds 2 * halfLength + 1 bytes; with halfLength 0, last is 0, so the loop
        // writes the single starting value start + 67 and returns before reading any delta.
        int value = start + 67;
        byte[] deltas = NAME_DELTAS;
        int last = halfLength * 2;
        int index = 3 - offset * 4;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        // NAME_DELTAS is a non-null array, so this reset of the starting value is not taken for
        // the calls here.
        if (deltas == null) {
            value = index + last;
        }
        while (true) {
            position++;
            index++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // byte becomes the char with the same low 8 bits.
                return new String(bytes, 0);
            }
            value += deltas[index];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure lets a checked throwable escape without a throws clause; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * Caches the year label and the twelve month labels and tiles so binding does no lookups.
     */
    public static class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView yearLabel;

        PaymentHistoryViewHolder(FcrPaymentHistoryRowBinding binding) {
            super(binding.getRoot());

            // The row binding's lastLabel view shows the year text.
            yearLabel = binding.lastLabel;

            int[] tileSources = {R.id.handleOnBackPressed, R.id.MenuItemWrapperICS, R.id.MenuDialogHelper, R.id.AppCompatSpinner2, R.id.ResultReceiver, R.id.AppCompatDelegateImplAutoNightModeManager1, R.id.AppCompatDelegateImplAppCompatWindowCallback, R.id.SupportActionModeWrapper, R.id.PlaybackStateCompatCustomAction1, R.id.ActionBarPolicy, R.id.Rstyle, R.id.AppCompatDelegateImplApi21Impl};
            // Month label view ids
            int[] updateSources = {2131362336, 2131363666, 2131363669, 2131364004, 2131362050, 2131363422, 2131363427, 2131363533, 2131362037, 2131363504, 2131362572, 2131363420};
            // tileSources and updateSources are matched by index, so entry i of each must belong
            // to the same month; both loops assume exactly twelve ids.
            for (int i = 0; i < 12; i++) {
                tileViews[i] = binding.getRoot().findViewById(tileSources[i]);
            }
            for (int i = 0; i < 12; i++) {
                monthLabels[i] = binding.getRoot().findViewById(updateSources[i]);
            }
        }

        /**
         * Field initializers run right after super() and before the rest of the constructor body,
         * so these arrays already exist when the constructor's loops fill them.
         */
        PaymentHistoryTileView[] tileViews = new PaymentHistoryTileView[12];
        TextView[] monthLabels = new TextView[12];
    }
}
