/*
 * Shows payment fields of an AccountDetails as label/value rows and, on a tap of the title, opens
 * FCRPaymentHistoryActivity with that account's pay-status history. onFinishInflate binds the
 * child views and installs the title listener. setDetails must run first, because
 * openPaymentHistory returns without effect while details is null. A tap goes through the listener
 * to dispatchClick, then handleSectionClick, then openPaymentHistory, which gets its intent extra
 * keys from decodeString. Most methods also update the shared static counters stateCounter and
 * stateSeed.
 */
package com.velberen.credittracker.fcr.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.AccountDetails;
import com.velberen.credittracker.databinding.FcrPaymentDetailSectionBinding;
import com.velberen.credittracker.fcr.ui.FCRPaymentHistoryActivity;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStub;
import o.MediaBrowserCompat;

import org.parceler.Parcels;

public class FCRPaymentDetailSection extends LinearLayout {
    /**
     * Holds the byte steps that buildName adds, one per output byte after the first.
     */
    private static final byte[] nameTable = {};
    private static final int nameShift;
    private static int decodeCounter;
    private static int decodeParity;
    private static int stateCounter;
    private static int stateSeed;
    /**
     * decodeString passes each entry through a method found by reflection before using it as key
     * material. The static block sets it to an empty array.
     */
    private static int[] cipherKey;
    /**
     * Set by setDetails. Until then it is null, and a tap does nothing.
     */
    private AccountDetails details;
    /**
     * Sent as an intent extra. It also selects which of two analytics events is tracked when
     * history is opened.
     */
    private boolean expanded;
    /**
     * setDetails hides this together with the divider when the account has no pay-status history.
     */
    private View paymentHistoryContainer;
    private FCRLabelValueRowContainerView rowContainer;
    /**
     * Root of the divider binding.
     */
    private View view;

    static {
        nameShift = 94;
        decodeCounter = 0;
        decodeParity = 1;
        stateCounter = 0;
        stateSeed = 1;
        cipherKey = new int[]{};
    }

    public FCRPaymentDetailSection(Context context) {
        super(context);
    }

    public FCRPaymentDetailSection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FCRPaymentDetailSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        int i = 2 % 2;
        super.onFinishInflate();
        // bind needs the inflated children to exist. That is why binding happens here and not in
        // the constructors.
        FcrPaymentDetailSectionBinding binding = FcrPaymentDetailSectionBinding.bind(this);
        this.rowContainer = binding.rowContainer.getRoot();
        this.view = binding.divider.getRoot();
        View historyRoot = binding.rootLayout;
        this.paymentHistoryContainer = historyRoot;
        // The listener keeps a reference to this section, so taps reach dispatchClick with the
        // right instance.
        binding.titleView.setOnClickListener(new FCRPaymentDetailSection$$ExternalSyntheticLambda0(this));
        // With stateSeed at its initial 1, counter is 118 and stateCounter becomes 118.
        int counter = stateSeed + 117;
        stateCounter = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Reached only through dispatchClick. It delegates to openPaymentHistory.
     */
    private void handleSectionClick() {
        int i = 2 % 2;
        // With stateSeed 1, counter is 2 and stateCounter becomes 2.
        int counter = stateSeed + 1;
        stateCounter = counter % 128;
        int parity = counter % 2;
        openPaymentHistory();
        int nextCounter = stateSeed + 87;
        stateCounter = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    /**
     * details must be non-null, since its getters are called right away. onFinishInflate must
     * already have run, so that rowContainer, paymentHistoryContainer and view are set. Each row
     * call passes the container, a label string, the display value, 0, a description and a second
     * string resource.
     */
    public final void setDetails(AccountDetails details, boolean expanded) {
        int i = 2 % 2;
        // With stateCounter 0, counter is 117 and stateSeed becomes 117.
        int counter = stateCounter + 117;
        stateSeed = counter % 128;
        int parity = counter % 2;
        this.details = details;
        this.expanded = expanded;
        String dateLastPayment = details.getDateLastPaymentDisplay();
        FCRLabelValueRowContainerView.dispatch(new Object[]{this.rowContainer, getContext().getString(R.string.ActionBarPolicy), dateLastPayment, 0, details.getDateLastPaymentDescriptionContent(), getContext().getString(R.string.FeatureCombinationQueryImplExternalSyntheticLambda0)}, 825329659, -825329658, 0);
        String monthlyPayment = details.getMonthlyPaymentDisplay();
        FCRLabelValueRowContainerView.dispatch(new Object[]{this.rowContainer, getContext().getString(R.string.MeteringRepeatingSessionExternalSyntheticLambda0), monthlyPayment, 0, details.getMonthlyPaymentDescriptionContent(), getContext().getString(R.string.CamcorderProfileHelper)}, 825329659, -825329658, 0);
        String termMonths = details.getTermMonthsDisplay();
        String longTermDisplay;
        // The term is formatted into a string resource as its argument. When the term is null,
        // that row receives a null value instead.
        if (termMonths != null) {
            longTermDisplay = getContext().getString(R.string.ComponentActivityactivityResultRegistry1, termMonths);
            int termCounter = stateCounter + 63;
            stateSeed = termCounter % 128;
            int termParity = termCounter % 2;
        } else {
            longTermDisplay = null;
        }
        FCRLabelValueRowContainerView.dispatch(new Object[]{this.rowContainer, getContext().getString(R.string.FeatureCombinationQueryCompanionNO_OP_FEATURE_COMBINATION_QUERY1), longTermDisplay, 0, details.getTermMonthsDescriptionContent(), getContext().getString(R.string.AutoValue_SupportedSurfaceCombination_BestSizesAndMaxFpsForConfigs)}, 825329659, -825329658, 0);
        String paymentFrequency = details.getPaymentFrequencyDisplay();
        FCRLabelValueRowContainerView.dispatch(new Object[]{this.rowContainer, getContext().getString(R.string.UseTorchAsFlashQuirk), paymentFrequency, 0, details.getPaymentFrequencyDescriptionContent(), getContext().getString(R.string.Camera2CameraControlImplCameraCaptureCallbackSetExternalSyntheticLambda0)}, 825329659, -825329658, 0);
        String onTimePayments = details.getOnTimePaymentsDisplay();
        FCRLabelValueRowContainerView.dispatch(new Object[]{this.rowContainer, getContext().getString(R.string.OutputConfigurationCompatApi24Impl), onTimePayments, 0, details.getOnTimePaymentsDescriptionContent(), getContext().getString(R.string.Camera2CameraControlImplExternalSyntheticLambda5)}, 825329659, -825329658, 0);
        String lowestRating = details.getWorstPayStatusDisplay();
        FCRLabelValueRowContainerView.dispatch(new Object[]{this.rowContainer, getContext().getString(R.string.RequestWithCallback), lowestRating, 0, details.getWorstPayStatusDescriptionContent(), getContext().getString(R.string.Camera2CameraImplExternalSyntheticLambda8)}, 825329659, -825329658, 0);
        FCRLabelValueRowContainerView.dispatch(new Object[]{this.rowContainer}, 1464591830, -1464591828, System.identityHashCode(this.rowContainer));
        // Visibility 8 is View.GONE. Nothing in this method sets these views visible again, so a
        // later call whose details have history keeps the visibility left by an earlier call.
        if (details.getPayStatusHistoryDisplay() == null) {
            int hiddenCounter = stateCounter + 93;
            stateSeed = hiddenCounter % 128;
            int hiddenParity = hiddenCounter % 2;
            this.paymentHistoryContainer.setVisibility(8);
            this.view.setVisibility(8);
        }
        int endCounter = stateCounter + 125;
        stateSeed = endCounter % 128;
        int endParity = endCounter % 2;
    }

    /**
     * Does nothing when details is null or has no pay-status history. Otherwise it starts
     * FCRPaymentHistoryActivity with the history and the expanded flag.
     */
    private void openPaymentHistory() {
        int i = 2 % 2;
        int counter = stateCounter + 121;
        stateSeed = counter % 128;
        AccountDetails current;
        if (counter % 2 == 0) {
            current = this.details;
            int trap = 5 / 0;
            if (current == null) {
                return;
            }
        } else {
            // details is still null if a tap arrives before setDetails. In that case the method
            // returns quietly.
            current = this.details;
            if (current == null) {
                return;
            }
        }
        if (current.getPayStatusHistoryDisplay() != null) {
            Intent intent = new Intent(getContext(), FCRPaymentHistoryActivity.class);
            // getTrimmedLength("") is 0, so the key length is 26.
            int historyKeyLength = 26 - TextUtils.getTrimmedLength("");
            Object[] historyKey = new Object[1];
            // decodeString writes the key into historyKey[0]. intern() then returns the canonical
            // String for that text.
            decodeString(historyKeyLength, new int[]{}, historyKey);
            // Parcels.wrap turns the history into a Parcelable so it can travel in the intent.
            intent.putExtra(((String) historyKey[0]).intern(), Parcels.wrap(this.details.getPayStatusHistoryDisplay()));
            // Converting 0 quarter-seconds gives 0.0. The sign comparison therefore yields 0, and
            // the key length is 15.
            double zeroDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int expandedKeyLength = (zeroDegrees > 0.0 ? 1 : zeroDegrees == 0.0 ? 0 : -1) + 15;
            Object[] expandedKey = new Object[1];
            decodeString(expandedKeyLength, new int[]{}, expandedKey);
            intent.putExtra(((String) expandedKey[0]).intern(), this.expanded);
            // One event is tracked on every open. A second event follows, chosen by expanded.
            AnalyticsWrapper.trackEventResource(R.string.Camera2CameraControlImplExternalSyntheticLambda9);
            if (this.expanded) {
                AnalyticsWrapper.trackEventResource(R.string.Camera2CameraControlImplCameraCaptureCallbackSetExternalSyntheticLambda2);
            } else {
                AnalyticsWrapper.trackEventResource(R.string.Camera2CameraFactory);
            }
            getContext().startActivity(intent);
            int nextCounter = stateCounter + 87;
            stateSeed = nextCounter % 128;
            int nextParity = nextCounter % 2;
        }
    }

    // Decodes an obfuscated string of the given length into result[0].
    private static void decodeString(int length, int[] data, Object[] result) {
        // Reads data two ints at a time. Each pair forms four chars, which go through 16 rounds
        // using roundKeys plus two final key XORs. The results are written to chars, and the first
        // length chars become result[0].
        try {
            int i = 2 % 2;
            ICustomTabsServiceStub cipher = new ICustomTabsServiceStub();
            char[] block = new char[4];
            // Two chars are produced per data int. So length must be at most data.length * 2, or
            // the String constructor throws.
            char[] chars = new char[data.length * 2];
            int[] key = cipherKey;
            // Each cipherKey entry is replaced by the result of a static int method.
            // MediaBrowserCompat.CoroutineDebuggingKt returns it for a cache key. When that lookup
            // returns null, the method is resolved from integer arguments and a name from
            // buildName.
            if (key != null) {
                int count = key.length;
                int[] mappedKey = new int[count];
                int index = 0;
                while (index < count) {
                    int entry = key[index];
                    int mapped;
                    try {
                        Object[] args = {entry};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                        if (method == null) {
                            float zeroFloat = TypedValue.complexToFloat(0);
                            int first = (zeroFloat > 0.0F ? 1 : zeroFloat == 0.0F ? 0 : -1) + 15;
                            int second = 597 - View.resolveSize(0, 0);
                            char tag = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54782);
                            byte nameOffset = (byte) -1;
                            byte nameStart = (byte) (nameOffset + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, tag, 1512481468, false,
                                    buildName(nameOffset, nameStart, (byte) nameStart), new Class[]{int.class});
                        }
                        mapped = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mappedKey[index] = mapped;
                    index++;
                    int counter = decodeParity + 25;
                    decodeCounter = counter % 128;
                    int parity = counter % 2;
                }
                // keySize is read after this swap, so it is the length of the mapped array.
                key = mappedKey;
            }
            // The rounds read roundKeys[0] through roundKeys[17]. keySize must therefore be at
            // least 18 before any block is processed.
            int keySize = key.length;
            int[] roundKeys = new int[keySize];
            int[] source = cipherKey;
            Throwable failure;
            decode: {
                // cipherKey is mapped a second time. Each iteration branches on the parity of
                // decodeCounter + 25.
                if (source != null) {
                    int count = source.length;
                    int[] mappedSource = new int[count];
                    int index = 0;
                    while (index < count) {
                        int counter = decodeCounter + 25;
                        decodeParity = counter % 128;
                        if (counter % 2 == 0) {
                            int entry = source[index];
                            int mapped;
                            try {
                                Object[] args = {entry};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (method == null) {
                                    int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15;
                                    int second = Color.red(0) + 597;
                                    char tag = (char) (54782 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte nameOffset = (byte) -1;
                                    byte nameStart = (byte) (nameOffset + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, tag, 1512481468, false,
                                            buildName(nameOffset, nameStart, (byte) nameStart), new Class[]{int.class});
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mappedSource[index] = mapped;
                            index--;
                        } else {
                            int entry = source[index];
                            int mapped;
                            try {
                                Object[] args = {entry};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964);
                                if (method == null) {
                                    int first = 15 - (ViewConfiguration.getTouchSlop() >> 8);
                                    int second = KeyEvent.keyCodeFromString("") + 597;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    char tag = (char) ((threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1) + 54781);
                                    byte nameOffset = (byte) -1;
                                    byte nameStart = (byte) (nameOffset + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, tag, 1512481468, false,
                                            buildName(nameOffset, nameStart, (byte) nameStart), new Class[]{int.class});
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // A failure here leaves the decode block. It is unwrapped and
                                // rethrown after the block.
                                failure = e;
                                break decode;
                            }
                            mappedSource[index] = mapped;
                            index++;
                        }
                    }
                    source = mappedSource;
                }
                // Copies the first keySize mapped entries into roundKeys.
                System.arraycopy(source, 0, roundKeys, 0, keySize);
                // ICustomTabsCallback serves as the block position in data. Each pass compares it
                // with data.length.
                cipher.ICustomTabsCallback = 0;
                blocks: while (true) {
                    if (cipher.ICustomTabsCallback < data.length) {
                        // Each data int splits into its high and low 16-bit chars; for example,
                        // 0x00010002 gives 1 and 2. Two ints make one block.
                        block[0] = (char) (data[cipher.ICustomTabsCallback] >> 16);
                        block[1] = (char) data[cipher.ICustomTabsCallback];
                        block[2] = (char) (data[cipher.ICustomTabsCallback + 1] >> 16);
                        block[3] = (char) data[cipher.ICustomTabsCallback + 1];
                        // char is unsigned, so shifting the high char by 16 and adding the low
                        // char rebuilds the original int exactly.
                        cipher.ArtificialStackFrames = (block[0] << 16) + block[1];
                        cipher.a = (block[2] << 16) + block[3];
                        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
                        // In each round, ArtificialStackFrames is XORed with that round's key and
                        // mixed. A reflective call then combines the result with the cipher
                        // object, and the values rotate for the next round.
                        for (int round = 0; round < 16; round++) {
                            cipher.ArtificialStackFrames ^= roundKeys[round];
                            int mixed = ICustomTabsServiceStub.ICustomTabsCallback(cipher.ArtificialStackFrames);
                            int mapped;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = mixed;
                                args[0] = cipher;
                                // This lookup uses a different cache key, resolving a
                                // four-argument static method that returns an int.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511);
                                if (method == null) {
                                    float zeroFloat = TypedValue.complexToFloat(0);
                                    int first = 29 - (zeroFloat > 0.0F ? 1 : zeroFloat == 0.0F ? 0 : -1);
                                    int second = TextUtils.lastIndexOf("", '0') + 1755;
                                    char tag = (char) Gravity.getAbsoluteGravity(0, 0);
                                    byte nameOffset = (byte) -1;
                                    byte nameStart = (byte) (nameOffset & 5);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, tag, 240249545, false,
                                            buildName(nameOffset, nameStart, (byte) (nameStart - 5)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            cipher.ArtificialStackFrames = cipher.a;
                            cipher.a = mapped;
                        }
                        // After the last round the two values are swapped back, then XORed with
                        // roundKeys[16] and roundKeys[17].
                        int swap = cipher.ArtificialStackFrames;
                        cipher.ArtificialStackFrames = cipher.a;
                        cipher.a = swap;
                        cipher.a ^= roundKeys[16];
                        cipher.ArtificialStackFrames ^= roundKeys[17];
                        int left = cipher.ArtificialStackFrames;
                        int right = cipher.a;
                        block[0] = (char) (cipher.ArtificialStackFrames >>> 16);
                        block[1] = (char) cipher.ArtificialStackFrames;
                        block[2] = (char) (cipher.a >>> 16);
                        block[3] = (char) cipher.a;
                        ICustomTabsServiceStub.ICustomTabsCallback(roundKeys);
                        // The output offset is twice the block position, and four chars are
                        // written per block.
                        chars[cipher.ICustomTabsCallback * 2] = block[0];
                        chars[cipher.ICustomTabsCallback * 2 + 1] = block[1];
                        chars[cipher.ICustomTabsCallback * 2 + 2] = block[2];
                        chars[cipher.ICustomTabsCallback * 2 + 3] = block[3];
                        // A third reflective method takes the cipher object twice. Only after it
                        // returns does the loop continue to the next block.
                        try {
                            Object[] args = {cipher, cipher};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294);
                            if (method == null) {
                                int first = -16777192 - Color.rgb(0, 0, 0);
                                float zeroFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int second = 914 - (zeroFraction > 0.0F ? 1 : zeroFraction == 0.0F ? 0 : -1);
                                char tag = (char) (KeyEvent.normalizeMetaState(0) + 51742);
                                byte nameOffset = (byte) -1;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, tag, 1629930826, false,
                                        buildName(nameOffset, (byte) (nameOffset & 6), (byte) 0), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first length chars are kept. Any chars beyond that are discarded.
                    result[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Failures from reflective calls are unwrapped to their cause, when one exists, before
            // being rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked Throwables escape without a throws clause on this method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The static entry point that the title listener calls. It updates the counters and then runs
     * handleSectionClick on the given section.
     */
    public static void dispatchClick(FCRPaymentDetailSection section) {
        int i = 2 % 2;
        // With stateCounter 0, counter is 11 and stateSeed becomes 11.
        int counter = stateCounter + 11;
        stateSeed = counter % 128;
        int parity = counter % 2;
        section.handleSectionClick();
        if (parity == 0) {
            int trap = 99 / 0;
        }
    }

    // Builds a reflective member name from the name table.
    private static String buildName(byte offset, byte start, int count) {
        // Produces count * 2 + 1 bytes. The first byte is start + 110, and each later byte adds
        // table[position]. position starts at offset + 4 and is incremented before each read, so
        // the first read is at offset + 5. With count 0 the loop returns after one byte and never
        // reads the table.
        byte[] table = nameTable;
        int last = count * 2;
        int position = offset + 4;
        int value = start + 110;
        byte[] out = new byte[last + 1];
        int index;
        // With a null table, value is raised by last up front. The table used here is never null.
        if (table == null) {
            index = 0;
            value += last;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            position++;
            if (index == last) {
                // This String constructor puts each byte in the low half of a char with a zero
                // high byte. Every output char therefore lies in 0–255.
                return new String(out, 0);
            }
            byte step = table[position];
            index++;
            value += step;
        }
    }

    /**
     * Casting to the type variable lets any Throwable, checked or not, propagate without a throws
     * clause. The method never returns normally, so callers write throw sneakyThrow(x) only so
     * their code has a definite exit.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
