/*
 * Shows a credit report's payment history as a vertical list of yearly rows plus a panel that
 * details one chosen tile. onCreate inflates the layout, reads a parceled PayStatusHistoryDisplay
 * and a boolean from the launching intent's extras under keys that decodeString produces at run
 * time, and hands the yearly statuses to FCRPaymentHistoryAdapter. onClick expects a
 * PaymentHistoryTileView: it toggles selection through PaymentHistoryTileView.dispatch, keeps the
 * choice in selectedTile, logs an analytics event, rewrites the tile's title and description, then
 * lets updateTileView refresh the panel. decodeString works from the shared static tables and
 * resolves its helper methods through ReflectionCache, with buildLookupString building their
 * lookup names from cipherBytes.
 */
package com.velberen.credittracker.fcr.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velberen.credittracker.api.model.fullcreditreport.PayStatusHistoryDisplay;
import com.velberen.credittracker.databinding.ActivityFcrPaymentHistoryBinding;
import com.velberen.credittracker.fcr.data.adapter.FCRPaymentHistoryAdapter;
import com.velberen.credittracker.shared.ui.view.PaymentHistoryTileView;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;

import runtime.CipherState;
import runtime.ReflectionCache;

import org.parceler.Parcels;

public class FCRPaymentHistoryActivity extends Hilt_FCRPaymentHistoryActivity implements View.OnClickListener {
    /**
     * Read in two ways: its length becomes buildLookupString's value argument at three
     * method-resolution sites, and buildLookupString subtracts its entries in turn while building
     * each lookup name.
     */
    private static final byte[] cipherBytes = {};

    /**
     * Only its low two bits are used: 53 & 3 is 1, so the 13-argument helper lookup passes a value
     * of 1 and an offset and count of 0 to buildLookupString.
     */
    private static final int cipherSeed = 53;

    // Control-flow counters used by the opaque branches below.
    private static int decodeCounter = 0;
    /**
     * Each update stores a sum modulo 128, so all four counters stay within 0..127, while the
     * parity of the unreduced sum picks between the two copies of a branch.
     */
    private static int decodeCounterMirror = 1;
    private static int flowCounter = 0;
    private static int flowCounterMirror = 1;

    /**
     * Translation table indexed by row * groupSize + column in decodeString; that method maps a
     * copy of it entry by entry and leaves this static array unchanged.
     */
    private static char[] cipherChars = {};

    /**
     * Mapped by decodeString through the same reflective char-to-char method as the table entries;
     * the result, groupSize, is the row width used for every table index.
     */
    private static char cipherKey = '\ucfce';

    /**
     * Set by onClick on the false branch of the tile's Boolean query and set to null on the true
     * branch; before it is replaced, the previously stored tile receives its own dispatch call.
     */
    private PaymentHistoryTileView selectedTile;
    private TextView detailView;
    /**
     * Shown or hidden as one unit by updateTileView; it is GONE whenever the tile's Boolean query
     * is false or its queried string is empty.
     */
    private LinearLayout container;
    private TextView titleView;
    private FCRPaymentHistoryAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Filled from the intent extras in onCreate; it stays false when the extras are absent, since
     * boolean fields default to false.
     */
    private boolean showPayStatusDefinitionFeatureFlag;

    public FCRPaymentHistoryActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {}

    /**
     * Sets up the screen and, only when the intent carries extras, the list data; without extras
     * the RecyclerView gets no adapter and shows nothing.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Every throwable, including checked reflection exceptions from the key lookups, is
        // rethrown unchecked through rethrow, so onCreate needs no throws clause.
        try {
            int i = 2 % 2;
            int i1 = flowCounter + 53;
            flowCounterMirror = i1 % 128;
            int i2 = i1 % 2;
            // Runs before any view work; Android throws if an activity's onCreate skips the
            // superclass call.
            super.onCreate(savedInstanceState);
            // Transparent bars in both light and dark themes let content draw behind the status
            // and navigation bars; the top and bottom inset views are handed to Utils.dispatch
            // just below.
            EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
            ActivityFcrPaymentHistoryBinding binding = ActivityFcrPaymentHistoryBinding.inflate(getLayoutInflater());
            setContentView(binding.getRootLayout());
            setComposeView(binding.composeView);

            titleView = binding.textViewA;
            detailView = binding.textViewB;
            container = binding.linearLayout;
            recyclerView = binding.recyclerView;

            // The current time is cast to int, dropping its upper bits, before it is passed as the
            // last argument.
            Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181, (int) System.currentTimeMillis());

            setScreenTitle(getString(com.velberen.credittracker.R.string.ZslDisablerQuirk));
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                char[] displayKeyChars = {};
                // View.getDefaultSize(0, 0) returns the size 0 for an unspecified measure spec, so
                // the offset here is 15.
                byte displayKeyOffset = (byte) (15 - View.getDefaultSize(0, 0));
                // The key length comes from the code point at index 5 of a string resource minus
                // 84; substring(0, 8) needs at least eight characters in that resource or it
                // throws, and onCreate rethrows the error.
                int displayKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(2132021151).substring(0, 8).codePointAt(5) - 84;
                Object[] displayKey = new Object[1];
                // decodeString writes its text into displayKey[0]; the interned string is then the
                // extras key for the parceled display data.
                decodeString(displayKeyChars, displayKeyOffset, displayKeyLength, displayKey);
                // Parcels.unwrap turns the parcelable stored under the decoded key back into the
                // PayStatusHistoryDisplay whose yearly statuses feed the adapter.
                PayStatusHistoryDisplay result = (PayStatusHistoryDisplay) Parcels.unwrap(bundle.getParcelable(((String) displayKey[0]).intern()));
                char[] flagKeyChars = {};
                // Both the offset and the length of this key follow the app's targetSdkVersion, as
                // (byte)(targetSdkVersion + 37) and targetSdkVersion - 20, so changing the target
                // SDK changes the decoded text and with it the key looked up in the extras.
                byte flagKeyOffset = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 37);
                int flagKeyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 20;
                Object[] flagKey = new Object[1];
                decodeString(flagKeyChars, flagKeyOffset, flagKeyLength, flagKey);
                // getBoolean returns false when the decoded key is missing from the extras.
                this.showPayStatusDefinitionFeatureFlag = bundle.getBoolean(((String) flagKey[0]).intern());
                // The adapter receives only the yearly statuses from the unwrapped display object,
                // with the activity itself as its first argument.
                FCRPaymentHistoryAdapter adapter = new FCRPaymentHistoryAdapter(this, result.getYearlyPayStatuses());
                this.adapter = adapter;
                recyclerView.setAdapter(adapter);
                // LinearLayoutManager's default orientation is vertical, so years stack top to
                // bottom.
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                int i3 = flowCounter + 17;
                flowCounterMirror = i3 % 128;
                int i4 = i3 % 2;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Returns true when flowCounter + 27 is odd, that is when flowCounter is even: with
     * flowCounter 0 the sum is 27 and the result is true, with 1 it is 28 and false. This method
     * writes only flowCounterMirror; flowCounter is written by updateTileView, so the answer
     * depends on earlier tile refreshes.
     */
    @Override
    public final boolean isUpdateRequired() {
        int i = 2 % 2;
        int i1 = flowCounter;
        int i2 = i1 + 27;
        flowCounterMirror = i2 % 128;
        boolean z = i2 % 2 != 0;
        i1 += 11;
        flowCounterMirror = i1 % 128;
        if (i1 % 2 == 0) {
            int i3 = 38 / 0;
        }
        return z;
    }

    /**
     * Refreshes the panel from one tile: it is hidden unless the tile's Boolean query is true and
     * a second queried string is non-empty; otherwise it shows the tile's title and description,
     * colouring the title with the tile's own colour and showing the description unless the title
     * equals the StreamConfigurationMapCompatBaseImpl string.
     */
    private void updateTileView(PaymentHistoryTileView tile) {
        int i = 2 % 2;
        int i1 = flowCounterMirror + 37;
        flowCounter = i1 % 128;
        // Both parity branches ask the tile the same Boolean query; a false answer hides the panel
        // and stops.
        if (i1 % 2 != 0) {
            boolean isSelected = (Boolean) PaymentHistoryTileView.dispatch(new Object[]{tile}, -2125415791, 2125415793, System.identityHashCode(tile));
            int i2 = 83 / 0;
            if (!isSelected) {
                container.setVisibility(View.GONE);
                return;
            }
        } else if (!(Boolean) PaymentHistoryTileView.dispatch(new Object[]{tile}, -2125415791, 2125415793, System.identityHashCode(tile))) {
            container.setVisibility(View.GONE);
            return;
        }
        // TextUtils.isEmpty treats null like an empty string, so a null result also takes the hide
        // path at the end.
        if (!TextUtils.isEmpty((String) PaymentHistoryTileView.dispatch(new Object[]{tile}, -170602777, 170602778, System.identityHashCode(tile)))) {
            // The two branches below run the same statements, so the parity only moves the
            // counters.
            int i2 = flowCounter + 7;
            flowCounterMirror = i2 % 128;
            if (i2 % 2 == 0) {
                container.setVisibility(View.VISIBLE);
                titleView.setText((String) PaymentHistoryTileView.dispatch(new Object[]{tile}, 932658465, -932658459, System.identityHashCode(tile)));
                detailView.setText((String) PaymentHistoryTileView.dispatch(new Object[]{tile}, -52494302, 52494305, System.identityHashCode(tile)));
                // The comparison uses the same resource string that onClick assigns as the title
                // when the tile's queried title is null.
                if (!((String) PaymentHistoryTileView.dispatch(new Object[]{tile}, 932658465, -932658459, System.identityHashCode(tile))).equals(getString(com.velberen.credittracker.R.string.StreamConfigurationMapCompatBaseImpl))) {
                    titleView.setTextColor(((Integer) PaymentHistoryTileView.dispatch(new Object[]{tile}, 2044955305, -2044955300, System.identityHashCode(tile))).intValue());
                    detailView.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                container.setVisibility(View.VISIBLE);
                titleView.setText((String) PaymentHistoryTileView.dispatch(new Object[]{tile}, 932658465, -932658459, System.identityHashCode(tile)));
                detailView.setText((String) PaymentHistoryTileView.dispatch(new Object[]{tile}, -52494302, 52494305, System.identityHashCode(tile)));
                if (!((String) PaymentHistoryTileView.dispatch(new Object[]{tile}, 932658465, -932658459, System.identityHashCode(tile))).equals(getString(com.velberen.credittracker.R.string.StreamConfigurationMapCompatBaseImpl))) {
                    titleView.setTextColor(((Integer) PaymentHistoryTileView.dispatch(new Object[]{tile}, 2044955305, -2044955300, System.identityHashCode(tile))).intValue());
                    detailView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // When the title matches that resource string, the title gets a fixed colour from
            // resources and the description line is removed from layout.
            titleView.setTextColor(ContextCompat.getColor(this, com.velberen.credittracker.R.color.MediaDescriptionCompat1));
            detailView.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.GONE);
    }

    /**
     * Toggles a tile's selection, logs which way it went, writes the tile's title and description,
     * and refreshes the panel with updateTileView, which reads the tile after those changes.
     */
    @Override
    public void onClick(View tile) {
        int i = 2 % 2;
        // The cast assumes this listener is only attached to PaymentHistoryTileView instances; any
        // other view throws ClassCastException.
        PaymentHistoryTileView paymentHistoryTileView = (PaymentHistoryTileView) tile;
        // When the Boolean query is false the tile gets one dispatch call, the previously stored
        // tile, if any, gets another, and the tile becomes selectedTile; when true, the tile gets
        // that second call and selectedTile becomes null.
        if (!(Boolean) PaymentHistoryTileView.dispatch(new Object[]{paymentHistoryTileView}, -2125415791, 2125415793, System.identityHashCode(paymentHistoryTileView))) {
            int i1 = flowCounter + 41;
            flowCounterMirror = i1 % 128;
            if (i1 % 2 == 0) {
                PaymentHistoryTileView.dispatch(new Object[]{paymentHistoryTileView}, 1326611864, -1326611860, System.identityHashCode(paymentHistoryTileView));
                throw null;
            }
            PaymentHistoryTileView.dispatch(new Object[]{paymentHistoryTileView}, 1326611864, -1326611860, System.identityHashCode(paymentHistoryTileView));
            PaymentHistoryTileView previousTile = this.selectedTile;
            if (previousTile != null) {
                PaymentHistoryTileView.dispatch(new Object[]{previousTile}, -1214800069, 1214800069, System.identityHashCode(previousTile));
            }
            this.selectedTile = paymentHistoryTileView;
            int intValue2 = com.velberen.credittracker.R.string.Camera2CameraControlImplCameraControlSessionCallback;
            // The resource id is passed together with an empty array of extra key-value pairs; the
            // other branch logs a different resource id the same way.
            AnalyticsWrapper.dispatch(new Object[]{intValue2, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, intValue2);
            int i2 = flowCounter + 9;
            flowCounterMirror = i2 % 128;
            int i3 = i2 % 2;
        } else {
            PaymentHistoryTileView.dispatch(new Object[]{paymentHistoryTileView}, -1214800069, 1214800069, System.identityHashCode(paymentHistoryTileView));
            this.selectedTile = null;
            int intValue = com.velberen.credittracker.R.string.Camera2CameraControlImplCameraControlSessionCallbackExternalSyntheticLambda0;
            AnalyticsWrapper.dispatch(new Object[]{intValue, new AbstractMap.SimpleEntry[0]}, -1391956110, 1391956110, intValue);
        }
        // A null queried title is replaced by the StreamConfigurationMapCompatBaseImpl string with
        // a null description, the same string updateTileView compares titles against.
        if ((String) PaymentHistoryTileView.dispatch(new Object[]{paymentHistoryTileView}, 932658465, -932658459, System.identityHashCode(paymentHistoryTileView)) == null) {
            int i1 = flowCounter + 69;
            flowCounterMirror = i1 % 128;
            if (i1 % 2 == 0) {
                paymentHistoryTileView.setTitle(paymentHistoryTileView.getContext().getString(com.velberen.credittracker.R.string.StreamConfigurationMapCompatBaseImpl));
                paymentHistoryTileView.setDescription(null);
                throw null;
            }
            paymentHistoryTileView.setTitle(paymentHistoryTileView.getContext().getString(com.velberen.credittracker.R.string.StreamConfigurationMapCompatBaseImpl));
            paymentHistoryTileView.setDescription(null);
        } else {
            paymentHistoryTileView.setTitle((String) PaymentHistoryTileView.dispatch(new Object[]{paymentHistoryTileView}, 932658465, -932658459, System.identityHashCode(paymentHistoryTileView)));
            Context context = paymentHistoryTileView.getContext();
            int i2 = com.velberen.credittracker.R.string.YuvImageOnePixelShiftQuirk;
            // The description is a formatted resource with the tile's second queried string as its
            // only format argument.
            paymentHistoryTileView.setDescription(context.getString(2132020576, (String) PaymentHistoryTileView.dispatch(new Object[]{paymentHistoryTileView}, -170602777, 170602778, System.identityHashCode(paymentHistoryTileView))));
            int i3 = flowCounter + 43;
            flowCounterMirror = i3 % 128;
            int i4 = i3 % 2;
        }
        updateTileView(paymentHistoryTileView);
    }

    // Decodes a pair-substituted character array and stores the text in result[0].
    private static void decodeString(char[] input,
                                     byte offset,
                                     int length,
                                     Object[] result) {
        try {
            int i = 2 % 2;
            // The CipherState carries the position, the two characters of the current pair and
            // their rows and columns; the same object is passed to the reflective helpers, and
            // apart from the column shifts below, this method never assigns the row and column
            // fields it reads.
            CipherState state = new CipherState();
            // cipherChars is copied into a fresh array through the char-to-char method; a null
            // table skips that mapping.
            char[] translationTable = cipherChars;
            Throwable failure;
            decode:
            {
                if (translationTable != null) {
                    int tableLength = translationTable.length;
                    char[] updatedTable = new char[tableLength];
                    int counter = 0;
                    while (counter < tableLength) {
                        int i1 = decodeCounterMirror + 39;
                        decodeCounter = i1 % 128;
                        if (i1 % 2 != 0) {
                            char entry = translationTable[counter];
                            char mapped;
                            try {
                                Object[] args = {(int) entry};
                                // Method id -1302920988 is looked up first in ReflectionCache;
                                // only on a null result is it resolved by resolveMethod with
                                // values from platform calls, e.g. TextUtils.getOffsetBefore("",
                                // 0) + 41 gives 41 and KeyEvent.normalizeMetaState(0) + 1218 gives
                                // 1218.
                                Object method = ReflectionCache.findMethod(-1302920988);
                                if (method == null) {
                                    int i2 = TextUtils.getOffsetBefore("", 0) + 41;
                                    int i3 = KeyEvent.normalizeMetaState(0) + 1218;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    // currentThreadTimeMillis is never negative, so the sign
                                    // expression is 1 for a positive time and also 1 for zero,
                                    // since neither comparison matches, and the seed is 0 either
                                    // way.
                                    char seed = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
                                    byte lookupLength = (byte) cipherBytes.length;
                                    byte lookupOffset = (byte) (lookupLength - 4);
                                    method = ReflectionCache.resolveMethod(i2, i3, seed, 1453215924, false,
                                            buildLookupString(lookupLength, lookupOffset, (byte) lookupOffset), new Class[]{int.class});
                                }
                                // Any exception from invoke leaves the labelled block with failure
                                // set, skipping all decoding.
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            updatedTable[counter] = mapped;
                            continue;
                        }
                        char entry = translationTable[counter];
                        char mapped;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.findMethod(-1302920988);
                            if (method == null) {
                                // getModifierMetaStateMask has 0xFF as its low byte, so the cast
                                // gives -1 and this sum is 41; lastIndexOf on an empty string
                                // returns -1, making 1217 - -1 = 1218, the same values as the
                                // first branch.
                                int i2 = (byte) KeyEvent.getModifierMetaStateMask() + 42;
                                int i3 = 1217 - TextUtils.lastIndexOf("", '0', 0);
                                char seed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                byte lookupLength = (byte) cipherBytes.length;
                                byte lookupOffset = (byte) (lookupLength - 4);
                                method = ReflectionCache.resolveMethod(i2, i3, seed, 1453215924, false,
                                        buildLookupString(lookupLength, lookupOffset, (byte) lookupOffset), new Class[]{int.class});
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        updatedTable[counter] = mapped;
                        counter++;
                    }
                    translationTable = updatedTable;
                }
                char groupSize;
                try {
                    Object[] args = {(int) cipherKey};
                    Object method = ReflectionCache.findMethod(-1302920988);
                    if (method == null) {
                        int i1 = (ViewConfiguration.getTouchSlop() >> 8) + 41;
                        int i2 = 1218 - Color.alpha(0);
                        char seed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        byte lookupLength = (byte) cipherBytes.length;
                        byte lookupOffset = (byte) (lookupLength - 4);
                        method = ReflectionCache.resolveMethod(i1, i2, seed, 1453215924, false,
                                buildLookupString(lookupLength, lookupOffset, (byte) lookupOffset), new Class[]{int.class});
                    }
                    // The mapped cipherKey becomes groupSize, the width of one table row in every
                    // index below.
                    groupSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                // input must hold at least length characters; an odd length decodes its last
                // character alone by subtracting offset, e.g. length 5 gives bound 4, output[4] =
                // input[4] - offset, and pairs start at 0 and 2.
                char[] output = new char[length];
                int bound;
                if (length % 2 != 0) {
                    bound = length - 1;
                    output[bound] = (char) (input[bound] - offset);
                } else {
                    bound = length;
                }
                // With length 1 the bound is 0 and no pair is processed.
                if (bound > 1) {
                    int i1 = decodeCounterMirror + 111;
                    decodeCounter = i1 % 128;
                    int i2 = i1 % 2;
                    state.position = 0;
                    while (state.position < bound) {
                        state.firstChar = input[state.position];
                        state.secondChar = input[state.position + 1];
                        // A pair of equal characters skips the table and only has offset
                        // subtracted from each, e.g. with offset 15 two values of 80 both become
                        // 65.
                        if (state.firstChar == state.secondChar) {
                            output[state.position] = (char) (state.firstChar - offset);
                            output[state.position + 1] = (char) (state.secondChar - offset);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) groupSize;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) groupSize;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) groupSize;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) groupSize;
                                args[1] = state;
                                args[0] = state;
                                // Helper id 655524774 receives the shared state and groupSize in
                                // the order of the 13 declared parameter types and returns the
                                // column compared below; on a cache miss getMinVolume is 0.0,
                                // giving 23, and PointF.length(0, 0) is 0, giving a seed of 4345.
                                Object method = ReflectionCache.findMethod(655524774);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int i3 = 23 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    int i4 = 1926 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    char seed = (char) (4345 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                    byte lookupLength = (byte) (cipherSeed & 3);
                                    byte lookupOffset = (byte) (lookupLength - 1);
                                    method = ReflectionCache.resolveMethod(i3, i4, seed, -1009003530, false,
                                            buildLookupString(lookupLength, lookupOffset, (byte) lookupOffset),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            // Three cases pick the output pair: a column equal to
                            // state.secondColumn takes firstIndex from a further helper and
                            // secondIndex from secondRow * groupSize + secondColumn; a shared row
                            // moves both columns one left with wraparound; otherwise each
                            // character takes the other's column in its own row.
                            if (column == state.secondColumn) {
                                int i3 = decodeCounterMirror + 45;
                                decodeCounter = i3 % 128;
                                int i4 = i3 % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) groupSize;
                                    args[8] = state;
                                    args[7] = (int) groupSize;
                                    args[6] = (int) groupSize;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) groupSize;
                                    args[2] = (int) groupSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.findMethod(41266691);
                                    if (method == null) {
                                        // getPackedPositionType(0L) is 0 and Color.rgb(0, 0, 0) is
                                        // 0xFF000000, so these give 68 and a seed of -16736120 +
                                        // 16777216 = 41096; the thread-id shift is 0 for ids below
                                        // 2^22.
                                        int i5 = ExpandableListView.getPackedPositionType(0L) + 68;
                                        int i6 = (android.os.Process.myTid() >> 22) + 1150;
                                        char seed = (char) (-16736120 - Color.rgb(0, 0, 0));
                                        byte lookupLength = (byte) 0;
                                        byte lookupOffset = (byte) lookupLength;
                                        method = ReflectionCache.resolveMethod(i5, i6, seed, -423821741, false,
                                                buildLookupString(lookupLength, lookupOffset, (byte) lookupOffset),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * groupSize + state.secondColumn;
                                output[state.position] = translationTable[firstIndex];
                                output[state.position + 1] = translationTable[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int i3 = decodeCounterMirror + 21;
                                decodeCounter = i3 % 128;
                                int i4 = i3 % 2;
                                // Adding groupSize - 1 before the modulo keeps the result
                                // non-negative: with groupSize 5, column 0 becomes 4 and column 3
                                // becomes 2, and row 2, column 4 then reads index 2 * 5 + 4 = 14.
                                state.firstColumn = (state.firstColumn + groupSize - 1) % groupSize;
                                state.secondColumn = (state.secondColumn + groupSize - 1) % groupSize;
                                int firstIndex = state.firstRow * groupSize + state.firstColumn;
                                int secondIndex = state.secondRow * groupSize + state.secondColumn;
                                output[state.position] = translationTable[firstIndex];
                                output[state.position + 1] = translationTable[secondIndex];
                            } else {
                                // With groupSize 5, a first character at row 1, column 0 and a
                                // second at row 3, column 2 read indices 1 * 5 + 2 = 7 and 3 * 5 +
                                // 0 = 15.
                                int firstIndex = state.firstRow * groupSize + state.secondColumn;
                                int secondIndex = state.secondRow * groupSize + state.firstColumn;
                                output[state.position] = translationTable[firstIndex];
                                output[state.position + 1] = translationTable[secondIndex];
                                int i3 = decodeCounter + 85;
                                decodeCounterMirror = i3 % 128;
                                int i4 = i3 % 2;
                            }
                        }
                        // Advances past both characters, so position stays even and position + 1
                        // stays below bound.
                        state.position += 2;
                    }
                }
                int index = 0;
                while (index < length) {
                    // decodeCounter is not written inside this loop, so its parity, and with it
                    // the XOR constant and step, is the same for every pass: 0x359a with step 1
                    // for an odd sum, 0x26d5 with step 99 for an even one.
                    int i1 = decodeCounter + 79;
                    decodeCounterMirror = i1 % 128;
                    if (i1 % 2 == 0) {
                        output[index] ^= 0x26d5;
                        index += 99;
                        continue;
                    }
                    output[index] ^= 0x359a;
                    index++;
                }
                String result2 = new String(output);
                int i1 = decodeCounter + 37;
                decodeCounterMirror = i1 % 128;
                if (i1 % 2 == 0) {
                    int i2 = 69 / 0;
                    result[0] = result2;
                    return;
                }
                result[0] = result2;
                return;
            }
            // A failed reflective call lands here; an InvocationTargetException's cause carries
            // the helper's own exception, so that cause is thrown when present and the failure
            // itself otherwise, both then rethrown unchecked below.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Builds a string of count * 3 + 1 characters: the first byte is 121 - value * 2, and each
     * later byte subtracts the next cipherBytes entry, reading from index 4 - offset * 3 onward.
     * With count 0, as at the 11- and 13-argument helper lookups, it writes one byte and returns
     * without reading cipherBytes.
     */
    private static String buildLookupString(short value, short offset, byte count) {
        byte[] data = cipherBytes;
        int calcBase2 = 121 - value * 2;
        int offsetStart = 3 - offset * 3;
        int outputLength = count * 3;
        byte[] result = new byte[outputLength + 1];
        int index;

        if (data == null) {
            calcBase2 += -offsetStart;
            index = 0;
        } else {
            index = 0;
        }

        while (true) {
            offsetStart++;
            result[index] = (byte) calcBase2;
            int next = index + 1;
            if (index == outputLength) {
                // new String(byte[], int) with a high byte of 0 makes each char equal its byte's
                // unsigned value, 0..255; the loop ends right after writing index outputLength.
                return new String(result, 0);
            }
            calcBase2 += -data[offsetStart];
            index = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        // T is inferred as RuntimeException at each throw rethrow(error) call, so the compiler
        // demands no declaration, while the erased cast lets the original throwable, checked or
        // not, propagate unchanged; the RuntimeException return type only lets callers write throw
        // in front of the call.
        throw (T) error;
    }
}
