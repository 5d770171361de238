/*
 * A LinearLayout section that shows the detail rows of one credit report account. After inflation
 * it caches its name view and row container; bindDetails then hands the account to the name view
 * and sends one label/value row per field to FCRLabelValueRowContainerView.dispatch, in a fixed
 * sequence that ends with a single-slot finishing call. The account age row is added only when its
 * years and months are both present, and formatAge builds its text from plural resources joined by
 * a separator that decode produces from packed ints. decode looks up helper methods at run time
 * through MethodResolver, with lookup names built by decodeName, and invokes them by reflection.
 * The static counters are shared by all instances: flowCounter and flowFlag are updated by
 * onFinishInflate, bindDetails and formatAge, and decodeFlag by decode.
 */
package com.velberen.credittracker.fcr.ui.view.account;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.fullcreditreport.AccountDetails;
import com.velberen.credittracker.api.model.fullcreditreport.CreditorInfo;
import com.velberen.credittracker.databinding.FcrAccountDetailSectionBinding;
import com.velberen.credittracker.fcr.ui.view.FCRLabelValueRowContainerView;

import java.lang.reflect.Method;

import guard.CipherState;
import guard.MethodResolver;

public class FCRAccountDetailSectionView extends LinearLayout {
    /**
     * Byte table read by decodeName; each further output byte subtracts the next entry, starting
     * at index offset * 4 + 4.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * decodeCounter is read but never reassigned after the static block, so every step derived
     * from it in decode is a fixed constant.
     */
    private static int decodeCounter;
    private static int decodeFlag;
    /**
     * Static, so shared by every instance and by formatAge; each update stores a sum modulo 128 of
     * non-negative values, keeping both in 0..127.
     */
    private static int flowCounter;
    private static int flowFlag;
    /**
     * Key words for decode; every word goes through a reflected int-to-int helper before use, and
     * because decode reads roundKeys[16] and roundKeys[17], the key must hold at least 18 words.
     */
    private static int[] cipherKey;
    /**
     * Both fields are set in onFinishInflate and dereferenced by bindDetails, so bindDetails must
     * not run before inflation finishes.
     */
    private AccountDetailsNameView accountNameView;
    private FCRLabelValueRowContainerView labelContainer;

    static {
        NAME_SEED = 82;
        decodeCounter = 0;
        decodeFlag = 1;
        flowCounter = 0;
        flowFlag = 1;
        cipherKey = new int[]{};
    }

    /**
     * When the view is built in code, its fields are only set if onFinishInflate later runs;
     * bindDetails depends on them.
     */
    public FCRAccountDetailSectionView(Context context) {
        super(context);
    }

    public FCRAccountDetailSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr is passed to LinearLayout so theme style defaults apply to this section.
     */
    public FCRAccountDetailSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // The counter arithmetic below is control-flow padding.
        int padding = 2 % 2;
        int step = flowCounter + 51;
        flowFlag = step % 128;
        int parity = step % 2;
        // super must run first so the base class finishes its own inflation work before the
        // children are looked up.
        super.onFinishInflate();
        // bind looks up existing children by id inside this view rather than inflating new ones,
        // so the inflated layout must contain the nameView and detailsRowContainer children.
        FcrAccountDetailSectionBinding viewBinding = FcrAccountDetailSectionBinding.bind(this);
        // The rows go into whatever getContainer returns on the included row-container binding,
        // not into the binding root.
        this.labelContainer = viewBinding.detailsRowContainer.getContainer();
        this.accountNameView = viewBinding.nameView;
        int nextStep = flowCounter + 27;
        flowFlag = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Requires a non-null accountDetails whose getCreditorInfo is non-null. Rows are dispatched in
     * this sequence: bureau, account type, original creditor, account designator, account age
     * (conditional), date opened, date closed, credit limit, original loan balance, credit
     * utilization, available credit, high balance, collateral, then a finishing call on the
     * container.
     */
    public final void bindDetails(AccountDetails accountDetails) {
        int padding = 2 % 2;
        this.accountNameView.setAccountDetails(accountDetails);
        // Each row is passed as: container, label, value, flag, description, info.
        Object[] bureauRow = new Object[6];
        // creditorInfo is dereferenced directly below, so a null creditor info throws a
        // NullPointerException here.
        CreditorInfo creditorInfo = accountDetails.getCreditorInfo();
        bureauRow[0] = this.labelContainer;
        bureauRow[1] = getContext().getString(R.string.fcr_bureau_label);
        bureauRow[2] = creditorInfo.getBureauNameDisplay();
        // Unlike the other rows, the bureau row takes both its description and its info text from
        // string resources instead of from the account data.
        String bureauDescription = getContext().getString(R.string.fcr_bureau_description);
        String bureauInfo = getContext().getString(R.string.fcr_bureau_info);
        // The flag slot gets 0, autoboxed to Integer, as in every six-slot row in this method.
        bureauRow[3] = 0;
        bureauRow[4] = bureauDescription;
        bureauRow[5] = bureauInfo;
        // Each six-slot row uses the same three dispatch constants with a trailing 0; the
        // four-slot row and the finishing call use other triples.
        FCRLabelValueRowContainerView.dispatch(bureauRow, 825329659, -825329658, 0);
        Object[] accountTypeRow = new Object[6];
        String accountTypeDisplay = accountDetails.getAccountTypeDisplay();
        accountTypeRow[0] = this.labelContainer;
        accountTypeRow[1] = getContext().getString(R.string.fcr_account_type_label);
        accountTypeRow[2] = accountTypeDisplay;
        // From here on, descriptions come from the account data while the info text still comes
        // from resources.
        String accountTypeDescriptionContent = accountDetails.getAccountTypeDescriptionContent();
        String accountTypeInfo = getContext().getString(R.string.fcr_account_type_info);
        accountTypeRow[3] = 0;
        accountTypeRow[4] = accountTypeDescriptionContent;
        accountTypeRow[5] = accountTypeInfo;
        FCRLabelValueRowContainerView.dispatch(accountTypeRow, 825329659, -825329658, 0);
        Object[] originalCreditorRow = new Object[6];
        String originalCreditorDisplay = accountDetails.getOriginalCreditorDisplay();
        originalCreditorRow[0] = this.labelContainer;
        originalCreditorRow[1] = getContext().getString(R.string.fcr_original_creditor_label);
        originalCreditorRow[2] = originalCreditorDisplay;
        String originalCreditorDescriptionContent = accountDetails.getOriginalCreditorDescriptionContent();
        String originalCreditorInfo = getContext().getString(R.string.fcr_original_creditor_info);
        originalCreditorRow[3] = 0;
        originalCreditorRow[4] = originalCreditorDescriptionContent;
        originalCreditorRow[5] = originalCreditorInfo;
        FCRLabelValueRowContainerView.dispatch(originalCreditorRow, 825329659, -825329658, 0);
        Object[] accountDesignatorRow = new Object[6];
        String accountDesignatorDisplay = accountDetails.getAccountDesignatorDisplay();
        accountDesignatorRow[0] = this.labelContainer;
        accountDesignatorRow[1] = getContext().getString(R.string.fcr_account_designator_label);
        accountDesignatorRow[2] = accountDesignatorDisplay;
        String accountDesignatorDescriptionContent = accountDetails.getAccountDesignatorDescriptionContent();
        String accountDesignatorInfo = getContext().getString(R.string.fcr_account_designator_info);
        accountDesignatorRow[3] = 0;
        accountDesignatorRow[4] = accountDesignatorDescriptionContent;
        accountDesignatorRow[5] = accountDesignatorInfo;
        FCRLabelValueRowContainerView.dispatch(accountDesignatorRow, 825329659, -825329658, 0);
        accountAge: {
            // The age row needs the age display and its years to be non-null here, and its months
            // to be non-null in either branch below; if any is missing, the block is left and no
            // age row is added.
            if (accountDetails.getAccountAgeDisplay() != null && accountDetails.getAccountAgeDisplay().getYears() != null) {
                int ageStep = flowFlag + 87;
                flowCounter = ageStep % 128;
                if (ageStep % 2 != 0) {
                    Integer months = accountDetails.getAccountAgeDisplay().getMonths();
                    int trap = 95 / 0;
                    if (months == null) {
                        break accountAge;
                    }
                } else if (accountDetails.getAccountAgeDisplay().getMonths() == null) {
                    // Null months ends the labeled block early, skipping the age row without
                    // touching any other row.
                    break accountAge;
                }
                int rowStep = flowFlag + 49;
                flowCounter = rowStep % 128;
                int rowParity = rowStep % 2;
                Object[] accountAgeRow = new Object[6];
                // Both Integers are unboxed here, which relies on the null checks above; formatAge
                // then builds text such as a years part, separator and months part.
                String accountAge = formatAge(getContext(), accountDetails.getAccountAgeDisplay().getYears().intValue(),
                        accountDetails.getAccountAgeDisplay().getMonths().intValue());
                accountAgeRow[0] = this.labelContainer;
                accountAgeRow[1] = getContext().getString(R.string.fcr_account_age_label);
                accountAgeRow[2] = accountAge;
                String accountAgeDescriptionContent = accountDetails.getAccountAgeDescriptionContent();
                String accountAgeInfo = getContext().getString(R.string.fcr_account_age_info);
                accountAgeRow[3] = 0;
                accountAgeRow[4] = accountAgeDescriptionContent;
                accountAgeRow[5] = accountAgeInfo;
                FCRLabelValueRowContainerView.dispatch(accountAgeRow, 825329659, -825329658, 0);
            }
        }
        // These rows build their argument array inline, in the same container, label, value, flag,
        // description, info layout as the explicit arrays above.
        String dateOpenedDisplay = accountDetails.getDateOpenedDisplay();
        FCRLabelValueRowContainerView dateOpenedContainer = this.labelContainer;
        String dateOpenedLabel = getContext().getString(R.string.fcr_date_opened_label);
        String dateOpenedDescriptionContent = accountDetails.getDateOpenedDescriptionContent();
        String dateOpenedInfo = getContext().getString(R.string.fcr_date_opened_info);
        FCRLabelValueRowContainerView.dispatch(new Object[]{dateOpenedContainer, dateOpenedLabel, dateOpenedDisplay,
                Integer.valueOf(0), dateOpenedDescriptionContent, dateOpenedInfo}, 825329659, -825329658, 0);
        String dateClosedDisplay = accountDetails.getDateClosedDisplay();
        FCRLabelValueRowContainerView dateClosedContainer = this.labelContainer;
        String dateClosedLabel = getContext().getString(R.string.fcr_date_closed_label);
        String dateClosedDescriptionContent = accountDetails.getDateClosedDescriptionContent();
        String dateClosedInfo = getContext().getString(R.string.fcr_date_closed_info);
        FCRLabelValueRowContainerView.dispatch(new Object[]{dateClosedContainer, dateClosedLabel, dateClosedDisplay,
                Integer.valueOf(0), dateClosedDescriptionContent, dateClosedInfo}, 825329659, -825329658, 0);
        String creditLimitDisplay = accountDetails.getCreditLimitDisplay();
        FCRLabelValueRowContainerView creditLimitContainer = this.labelContainer;
        String creditLimitLabel = getContext().getString(R.string.fcr_credit_limit_label);
        String creditLimitDescriptionContent = accountDetails.getCreditLimitDescriptionContent();
        String creditLimitInfo = getContext().getString(R.string.fcr_credit_limit_info);
        FCRLabelValueRowContainerView.dispatch(new Object[]{creditLimitContainer, creditLimitLabel, creditLimitDisplay,
                Integer.valueOf(0), creditLimitDescriptionContent, creditLimitInfo}, 825329659, -825329658, 0);
        // The original loan balance row uses only four slots, container, label, value and
        // description, with no flag or info text.
        Object[] originalLoanBalanceRow = new Object[4];
        String originalLoanBalanceDisplay = accountDetails.getOriginalLoanBalanceDisplay();
        FCRLabelValueRowContainerView originalLoanBalanceContainer =
                (FCRLabelValueRowContainerView) (originalLoanBalanceRow[0] = this.labelContainer);
        originalLoanBalanceRow[1] = getContext().getString(R.string.fcr_original_loan_balance_label);
        originalLoanBalanceRow[2] = originalLoanBalanceDisplay;
        originalLoanBalanceRow[3] = accountDetails.getOriginalLoanBalanceDescriptionContent();
        // This triple differs from the six-slot rows, matching the shorter argument layout.
        FCRLabelValueRowContainerView.dispatch(originalLoanBalanceRow, 1526801818, -1526801818,
                System.identityHashCode(originalLoanBalanceContainer));
        String creditUtilizationDisplay = accountDetails.getCreditUtilizationDisplay();
        FCRLabelValueRowContainerView creditUtilizationContainer = this.labelContainer;
        String creditUtilizationLabel = getContext().getString(R.string.fcr_credit_utilization_label);
        String creditUtilizationDescriptionContent = accountDetails.getCreditUtilizationDescriptionContent();
        String creditUtilizationInfo = getContext().getString(R.string.fcr_credit_utilization_info);
        FCRLabelValueRowContainerView.dispatch(new Object[]{creditUtilizationContainer, creditUtilizationLabel,
                creditUtilizationDisplay, Integer.valueOf(0), creditUtilizationDescriptionContent,
                creditUtilizationInfo}, 825329659, -825329658, 0);
        String availableCreditDisplay = accountDetails.getAvailableCreditDisplay();
        FCRLabelValueRowContainerView availableCreditContainer = this.labelContainer;
        String availableCreditLabel = getContext().getString(R.string.fcr_available_credit_label);
        String availableCreditDescriptionContent = accountDetails.getAvailableCreditDescriptionContent();
        String availableCreditInfo = getContext().getString(R.string.fcr_available_credit_info);
        FCRLabelValueRowContainerView.dispatch(new Object[]{availableCreditContainer, availableCreditLabel,
                availableCreditDisplay, Integer.valueOf(0), availableCreditDescriptionContent, availableCreditInfo},
                825329659, -825329658, 0);
        String highBalanceDisplay = accountDetails.getHighBalanceDisplay();
        FCRLabelValueRowContainerView highBalanceContainer = this.labelContainer;
        String highBalanceLabel = getContext().getString(R.string.fcr_high_balance_label);
        String highBalanceDescriptionContent = accountDetails.getHighBalanceDescriptionContent();
        String highBalanceInfo = getContext().getString(R.string.fcr_high_balance_info);
        FCRLabelValueRowContainerView.dispatch(new Object[]{highBalanceContainer, highBalanceLabel, highBalanceDisplay,
                Integer.valueOf(0), highBalanceDescriptionContent, highBalanceInfo}, 825329659, -825329658, 0);
        String collateralDisplay = accountDetails.getCollateralDisplay();
        FCRLabelValueRowContainerView collateralContainer = this.labelContainer;
        String collateralLabel = getContext().getString(R.string.fcr_collateral_label);
        String collateralDescriptionContent = accountDetails.getCollateralDescriptionContent();
        String collateralInfo = getContext().getString(R.string.fcr_collateral_info);
        FCRLabelValueRowContainerView.dispatch(new Object[]{collateralContainer, collateralLabel, collateralDisplay,
                Integer.valueOf(0), collateralDescriptionContent, collateralInfo}, 825329659, -825329658, 0);
        // After every row has been sent, a one-slot call carries only the container, again with
        // the container's identity hash as the last argument.
        Object[] finishArgs = new Object[1];
        FCRLabelValueRowContainerView.dispatch(finishArgs, 1464591830, -1464591828,
                System.identityHashCode(finishArgs[0] = this.labelContainer));
    }

    // Decrypts packed int pairs with a 16-round Feistel network whose helpers are resolved by reflection.
    private static void decode(int length, int[] data, Object[] out) {
        // Writes the first length chars of the decoded data to out[0] as a String; any failure in
        // a reflected call is unwrapped and rethrown below without being declared.
        try {
            int padding = 2 % 2;
            CipherState state = new CipherState();
            // Holds the four 16-bit halves of one 64-bit block: two from each of two consecutive
            // ints.
            char[] block = new char[4];
            // Each input int yields two chars, so length must not exceed data.length * 2.
            char[] chars = new char[data.length * 2];
            int[] key = cipherKey;
            Throwable failure;
            decoding: {
                // First pass: each key word is replaced by the result of the reflected int-to-int
                // helper, cached under id -1091570964.
                if (key != null) {
                    int step = decodeCounter + 97;
                    decodeFlag = step % 128;
                    int keyLength;
                    int[] resolvedKey;
                    int keyIndex;
                    // With decodeCounter at 0, step is 97, which is odd, so the loop starts at
                    // index 0 and transforms every key word.
                    if (step % 2 == 0) {
                        keyLength = key.length;
                        resolvedKey = new int[keyLength];
                        keyIndex = 1;
                    } else {
                        keyLength = key.length;
                        resolvedKey = new int[keyLength];
                        keyIndex = 0;
                    }
                    for (; keyIndex < keyLength; keyIndex++) {
                        int word = key[keyIndex];
                        int value;
                        try {
                            Object[] args = {word};
                            // A null result means the helper has not been resolved yet; resolve
                            // then builds it from the lookup arguments and the decodeName result.
                            Object method = MethodResolver.cached(-1091570964);
                            if (method == null) {
                                // These lookup arguments mix framework calls with constants and go
                                // to MethodResolver.resolve unchanged.
                                int nameLength = 14 - TextUtils.lastIndexOf("", '0', 0, 0);
                                int nameOffset = (android.os.Process.myTid() >> 22) + 597;
                                char nameKey = (char) (54782 - KeyEvent.getDeadChar(0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodResolver.resolve(nameLength, nameOffset, nameKey, 1512481468, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy | 6)), new Class[]{int.class});
                            }
                            // The helper is static, so null is passed as the receiver; its boxed
                            // int result is unboxed into value.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            // The failure is saved and the labeled block is left, which jumps to
                            // the unwrap-and-rethrow code after it.
                            failure = error;
                            break decoding;
                        }
                        resolvedKey[keyIndex] = value;
                    }
                    int afterStep = decodeCounter + 113;
                    decodeFlag = afterStep % 128;
                    int afterParity = afterStep % 2;
                    key = resolvedKey;
                }
                // Only the length of the transformed key is used from here; the round keys come
                // from the second pass over cipherKey below.
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                int[] sourceKey = cipherKey;
                if (sourceKey != null) {
                    int sourceLength = sourceKey.length;
                    int[] resolvedSource = new int[sourceLength];
                    int sourceIndex = 0;
                    while (sourceIndex < sourceLength) {
                        // step is decodeCounter + 27, which is 27, so the odd branch runs and
                        // advances sourceIndex.
                        int step = decodeCounter + 27;
                        decodeFlag = step % 128;
                        if (step % 2 == 0) {
                            int word = sourceKey[sourceIndex];
                            int value;
                            try {
                                Object[] args = {word};
                                Object method = MethodResolver.cached(-1091570964);
                                if (method == null) {
                                    int nameLength = 14 - (byte) KeyEvent.getModifierMetaStateMask();
                                    int nameOffset = TextUtils.indexOf("", '0', 0, 0) + 598;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char nameKey = (char) (54783 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodResolver.resolve(nameLength, nameOffset, nameKey, 1512481468, false,
                                            decodeName(zero, zeroCopy, (byte) (zeroCopy | 6)), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decoding;
                            }
                            resolvedSource[sourceIndex] = value;
                        } else {
                            int word = sourceKey[sourceIndex];
                            int value;
                            try {
                                Object[] args = {word};
                                Object method = MethodResolver.cached(-1091570964);
                                if (method == null) {
                                    int nameLength = TextUtils.lastIndexOf("", '0', 0) + 16;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int nameOffset = 597 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    char nameKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54782);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodResolver.resolve(nameLength, nameOffset, nameKey, 1512481468, false,
                                            decodeName(zero, zeroCopy, (byte) (zeroCopy | 6)), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decoding;
                            }
                            resolvedSource[sourceIndex] = value;
                            sourceIndex++;
                        }
                    }
                    sourceKey = resolvedSource;
                }
                // Both arrays derive from cipherKey, so they share a length and the copy fills
                // roundKeys completely.
                System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength);
                state.position = 0;
                blocks: while (true) {
                    // The loop runs until state.position reaches data.length; nothing in this
                    // method advances the position, so progress depends on the reflected call that
                    // receives state after each block.
                    if (state.position < data.length) {
                        int step = decodeCounter + 37;
                        decodeFlag = step % 128;
                        int parity = step % 2;
                        // Each int is split into high and low 16-bit halves; state.position + 1 is
                        // read too, so blocks consume ints in pairs.
                        block[0] = (char) (data[state.position] >> 16);
                        block[1] = (char) data[state.position];
                        block[2] = (char) (data[state.position + 1] >> 16);
                        block[3] = (char) data[state.position + 1];
                        // Reassembles the halves: for an int 0x12345678, block[0] is 0x1234 and
                        // block[1] is 0x5678, so left becomes 0x12340000 + 0x5678 = 0x12345678.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // prepareKey is called on the round keys once before the rounds and again
                        // after the output halves are formed.
                        CipherState.prepareKey(roundKeys);
                        int roundStep = decodeCounter + 49;
                        decodeFlag = roundStep % 128;
                        int roundParity = roundStep % 2;
                        // Each of the 16 rounds XORs left with its round key, mixes it through
                        // roundFunction and a reflected helper, then shifts halves: left takes the
                        // old right and right takes the new value.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodResolver.cached(-359089511);
                                if (method == null) {
                                    int nameLength = 29 - TextUtils.getOffsetBefore("", 0);
                                    int nameOffset = KeyEvent.normalizeMetaState(0) + 1754;
                                    char nameKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodResolver.resolve(nameLength, nameOffset, nameKey, 240249545, false,
                                            decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break blocks;
                            }
                            // The half exchange has to follow the reflected call, which receives
                            // state and may read both halves first.
                            state.left = state.right;
                            state.right = value;
                        }
                        // Swapping after the last round undoes that round's exchange; round keys
                        // 16 and 17 are then XORed into the right and left halves.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftCopy = state.left;
                        int rightCopy = state.right;
                        // Splits each result int into two 16-bit chars, high half first, mirroring
                        // the input split.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.prepareKey(roundKeys);
                        // Four chars starting at position * 2 cover the two ints just processed.
                        chars[state.position * 2] = block[0];
                        chars[state.position * 2 + 1] = block[1];
                        chars[state.position * 2 + 2] = block[2];
                        chars[state.position * 2 + 3] = block[3];
                        try {
                            // This reflected call gets state in both arguments, and the loop then
                            // rechecks state.position.
                            Object[] args = {state, state};
                            Object method = MethodResolver.cached(-2047896294);
                            if (method == null) {
                                int nameLength = Drawable.resolveOpacity(0, 0) + 24;
                                int nameOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 914;
                                char nameKey = (char) (Color.argb(0, 0, 0, 0) + 51742);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodResolver.resolve(nameLength, nameOffset, nameKey, 1629930826, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    // Reached once state.position is no longer below data.length; a length larger
                    // than chars.length throws StringIndexOutOfBoundsException.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflective invoke wraps a helper's exception in an InvocationTargetException, so its
            // cause is rethrown when present to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Lets checked throwables leave this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    private static String formatAge(Context context, int years, int months) {
        int padding = 2 % 2;
        // Reads the shared flowCounter once; the later updates write flowFlag and flowCounter, not
        // this local copy.
        int counter = flowCounter;
        int step = counter + 111;
        flowFlag = step % 128;
        int parity = step % 2;
        String separator = "";
        String yearString;
        // Any non-zero years, negative ones included, produce a year string; zero leaves the year
        // part out.
        if (years != 0) {
            counter += 121;
            flowFlag = counter % 128;
            if (counter % 2 == 0) {
                Resources resources = context.getResources();
                Object[] formatArgs = new Object[0];
                formatArgs[0] = years;
                yearString = resources.getQuantityString(R.plurals.fcr_account_age_years, years, formatArgs);
            } else {
                Resources resources = context.getResources();
                // getQuantityString chooses the plural form by years and also formats years into
                // the text.
                yearString = resources.getQuantityString(R.plurals.fcr_account_age_years, years, Integer.valueOf(years));
            }
        } else {
            yearString = "";
        }
        String monthString;
        // Months follow the same rule: non-zero values get a plural string, zero contributes
        // nothing.
        if (months != 0) {
            Resources resources = context.getResources();
            monthString = resources.getQuantityString(R.plurals.fcr_account_age_months, months, Integer.valueOf(months));
        } else {
            int monthStep = flowFlag + 11;
            flowCounter = monthStep % 128;
            int monthParity = monthStep % 2;
            monthString = "";
        }
        // The separator is added only when both parts are strictly positive; for example 3 years
        // and 0 months gives the year string alone.
        if (years > 0 && months > 0) {
            int separatorLength = TextUtils.getOffsetAfter("", 0) + 2;
            // One pair of ints forms one block, yielding four chars, of which separatorLength are
            // kept.
            int[] encodedSeparator = {638533610, -32938219};
            Object[] decoded = new Object[1];
            decode(separatorLength, encodedSeparator, decoded);
            // intern returns the pooled instance, so repeated calls share one separator string.
            separator = ((String) decoded[0]).intern();
        }
        // Order is years, separator, months; when both counts are zero, nothing is appended.
        StringBuilder sb = new StringBuilder();
        sb.append(yearString);
        sb.append(separator);
        sb.append(monthString);
        return sb.toString();
    }

    // Builds a reflection lookup name from the byte table.
    private static String decodeName(short count, byte offset, short base) {
        // The first output byte is value itself; every later byte is the previous value minus the
        // next table entry, for count * 4 + 1 bytes in all.
        int value = 116 - base;
        byte[] table = NAME_BYTES;
        int nameLength = count * 4 + 1;
        int tableIndex = offset * 4 + 4;
        byte[] bytes = new byte[nameLength];
        int position;
        // With no table, value is negated and shifted by the name length and the start index moves
        // forward by one.
        if (table == null) {
            value = -value + nameLength;
            tableIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            // The cast keeps only the low 8 bits of the running value.
            bytes[position] = (byte) value;
            if (next == nameLength) {
                // This String constructor uses 0 as the high byte, so each char equals its byte's
                // unsigned value.
                return new String(bytes, 0);
            }
            value = -table[tableIndex] + value;
            tableIndex++;
            position = next;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable passes through unchanged; the
        // declared return type only lets callers write throw sneakyThrow(...), and this method
        // never returns normally.
        throw (T) thrown;
    }
}
