/*
 * Receives the result of an address search and refills the fragment's address form from it. Both
 * callbacks pass through dispatch, which picks _success or _failure from two constant arguments.
 * On a 200 response with a non-empty suggestion list, one suggestion's street, city, state and zip
 * become a four-element array. With no usable list, or with a non-200 status, the pieces the user
 * typed, captured at construction, are used instead. Every fill goes through the fragment's static
 * access$1100 bridge, and every path also advances two shared static counters whose parity steers
 * the branches.
 */
package com.velberen.credittracker.precustomerflow;

import com.velberen.credittracker.api.ApiCallback;
import com.velberen.credittracker.api.model.ApiResponse;
import com.velberen.credittracker.api.model.enrollment.SmartyStreetAddressDetails;
import com.velberen.credittracker.shared.util.CTTextUtils;

import java.util.List;

class EnterPIIBaseFragment$1 implements ApiCallback<List<SmartyStreetAddressDetails>> {
    /**
     * Captures the fragment whose fields get filled and the trimmed pieces of the typed address,
     * so the callback can fall back to them when the search gives nothing usable.
     */
    EnterPIIBaseFragment$1(EnterPIIBaseFragment this$0, String[] parts) {
        this.this$0 = this$0;
        this.val$parts = parts;
    }

    /**
     * Shared by every instance. They start at 1 and 0, and each store is a non-negative sum taken
     * % 128, so both stay in 0..127. The parity of the next sum picks the branch.
     */
    private static int stateIndex = 1, stateCounter;
    private String[] val$parts;


    // The expression equals opcH + opcM; a sum of 1 selects _success.
    public static Object dispatch(Object[] params, int opcH, int opcM, int opcL) {
        // Checked bit by bit over all eight combinations of opcH, opcM and opcL bits, the terms
        // that use opcL cancel out, so the identity hash passed by the callbacks never changes the
        // route.
        int notH = ~opcH;
        int notM = ~opcM;
        int notL = ~opcL;
        return opcH * -183 + opcM * 185 + (opcM | notH) * -368 + (opcH | notM | notL) * 184
                + (~(opcH | opcM) | (~(notL | opcH) | ~(notH | notM))) * 184
                != 1 ?  _failure(params)
                : _success(params);
    }
    private EnterPIIBaseFragment this$0;

    private static Object _success(Object[] params) {
        final EnterPIIBaseFragment$1 enterPIIBaseFragment$1 = (EnterPIIBaseFragment$1) params[0];
        ApiResponse<List<SmartyStreetAddressDetails>> response = (ApiResponse<List<SmartyStreetAddressDetails>>) params[1];
        int zero = 2 % 2;
        int step = stateCounter + 119;
        stateIndex = step % 128;
        int parity = step % 2;

        if (response.getStatusCode() == 200) {
            // On a first call stateIndex became 0 + 119 = 119. Here listStep is 119 + 83 = 202, so
            // stateCounter becomes 74 and the even branch below is taken.
            int listStep = stateIndex + 83;
            stateCounter = listStep % 128;
            // A null result breaks out of this block to the fallback after it. An empty list also
            // reaches that fallback, because only a non-empty list returns early.
            noResult: {
                List<SmartyStreetAddressDetails> streets;
                if (listStep % 2 != 0) {
                    streets = response.getResponseObject();
                    int trap = 2 / 0;
                    if (streets == null) {
                        break noResult;
                    }
                } else {
                    streets = response.getResponseObject();
                    if (streets == null) {
                        break noResult;
                    }
                }
                if (!streets.isEmpty()) {
                    int counter = stateCounter;
                    int both = counter & 0x6f;
                    int either = (counter | 0x6f) & ~both;
                    int carry = both << 1;
                    // The bit steps reduce to stateCounter + 111: either is counter ^ 111, carry
                    // is twice counter & 111, and ((a | b) << 1) - (a ^ b) equals a + b. With
                    // stateCounter 74 the sum is 185, which is odd, so the first suggestion is
                    // used. An even sum takes the second.
                    int pickStep = ((either | carry) << 1) - (either ^ carry);
                    stateIndex = pickStep % 128;
                    SmartyStreetAddressDetails addressDetails = pickStep % 2 == 0
                            ? streets.get(1) : streets.get(0);
                    String ZipCode;
                    // A blank suggestion zip becomes an empty string, which the fragment treats as
                    // absent, so the zip field is cleared.
                    if (!CTTextUtils.isNotEmpty(addressDetails.getComponents().getZipcode())) {
                        ZipCode = "";
                        int zipCounter = stateCounter;
                        int zipStep = ((zipCounter ^ 0x45 | zipCounter & 0x45) << 1) - (~zipCounter & 0x45 | zipCounter & ~0x45);
                        stateIndex = zipStep % 128;
                        if (zipStep % 2 == 0) {
                            int quotient = 3 / 3;
                        }
                    } else {
                        int zipCounter = stateCounter;
                        int zipStep = (zipCounter & 9) + (zipCounter | 9);
                        stateIndex = zipStep % 128;
                        if (zipStep % 2 == 0) {
                            ZipCode = addressDetails.getComponents().getZipcode();
                            int trap = 80 / 0;
                        } else {
                            ZipCode = addressDetails.getComponents().getZipcode();
                        }
                        int index = stateIndex;
                        int zipStep2 = (index & 0x24) + (index | 0x24) - 1;
                        stateCounter = zipStep2 % 128;
                        int zipParity = zipStep2 % 2;
                    }

                    String street = addressDetails.getDeliveryLine1();
                    System.identityHashCode(enterPIIBaseFragment$1);
                    System.identityHashCode(enterPIIBaseFragment$1);

                    String city = addressDetails.getComponents().getCityName();
                    String state = addressDetails.getComponents().getStateAbbreviation();
                    int stateStep = -2 - ~(stateCounter + 86);
                    stateIndex = stateStep % 128;
                    int stateParity = stateStep % 2;

                    // The fragment reads index 0 as street, 1 as city and 2 as a state code. It
                    // reads index 3 as zip only in arrays longer than three.
                    String[] parts =
                            new String[]{street, city, state, ZipCode};

                    EnterPIIBaseFragment.access$1100(enterPIIBaseFragment$1.this$0, parts);

                    int doneCounter = stateCounter;
                    int doneStep = ((doneCounter | 0x3e) << 1) - (doneCounter ^ 0x3e) - 1;
                    stateIndex = doneStep % 128;
                    if (doneStep % 2 == 0) {
                        int trap = 85 / 0;
                    }
                    return null;
                }
            }

            // fallbackStep below reduces to stateCounter + 117. With stateCounter 74, 191 is odd,
            // so the first three typed pieces are copied. The three-element array makes the
            // fragment clear the zip.
            EnterPIIBaseFragment this$0 = enterPIIBaseFragment$1.this$0;
            String[] address = new String[3];
            String[] parts = enterPIIBaseFragment$1.val$parts;
            int counter = stateCounter;
            int both = counter & 0x75;
            int shifted = (counter ^ 0x75 | both) << 1;
            int negated = -(~both & (counter | 0x75));
            int fallbackStep = (shifted ^ negated) + ((shifted & negated) << 1);
            stateIndex = fallbackStep % 128;
            int target;
            String value;
            if (fallbackStep % 2 == 0) {
                address[1] = address[0] = parts[1];
                target = 5;
                value = parts[5];
            } else {
                address[0] = parts[0];
                address[1] = parts[1];
                value = parts[2];
                target = 2;
            }
            int low = counter & 0x17;
            int high = -(-(counter ^ 0x17 | low));
            int fallbackStep2 = (low & high) + (low | high);
            stateIndex = fallbackStep2 % 128;
            int fallbackParity = fallbackStep2 % 2;
            address[target] = value;
            EnterPIIBaseFragment.access$1100(this$0, address);
            int tailStep = stateCounter + 103;
            stateIndex = tailStep % 128;
            int tailParity = tailStep % 2;
            return null;
        }

        // errorStep reduces to stateIndex + 1, since flipping the low bit and adding back twice
        // that bit adds one either way. On a first call 1 gives 2, which is even, so the street
        // goes into index 0.
        EnterPIIBaseFragment this$0 = enterPIIBaseFragment$1.this$0;
        String[] address = new String[3];
        int index = stateIndex;
        int flipped = index & ~1 | ~index & 1;
        int doubled = -(-((index & 1) << 1));
        int errorStep = (flipped ^ doubled) + ((doubled & flipped) << 1);
        int counterValue = errorStep % 128;
        stateCounter = counterValue;
        String[] parts;
        if (errorStep % 2 != 0) {
            parts = enterPIIBaseFragment$1.val$parts;
            address[1] = parts[0];
        } else {
            parts = enterPIIBaseFragment$1.val$parts;
            address[0] = parts[0];
        }
        int nextStep = counterValue + 95;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        // These stores run on both branches, so city and state always come from the second and
        // third typed pieces.
        address[1] = parts[1];
        address[2] = parts[2];
        counterValue += 75;
        stateIndex = counterValue % 128;
        int lastParity = counterValue % 2;
        EnterPIIBaseFragment.access$1100(this$0, address);
        int counter = stateCounter;
        int both = counter & 0x21;
        int finalStep = both - ~(counter ^ 0x21 | both) - 1;
        stateIndex = finalStep % 128;
        if (finalStep % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Reached from onError. The step works out to stateCounter + 69. On a first call that is 69,
     * which is odd, so the whole typed array is passed on unchanged.
     */
    private static Object _failure(Object[] params) {
        EnterPIIBaseFragment$1 enterPIIBaseFragment$1 = (EnterPIIBaseFragment$1) params[0];
        ApiResponse<List<SmartyStreetAddressDetails>> ApiResponse = (ApiResponse<List<SmartyStreetAddressDetails>>) params[1];
        int zero = 2 % 2;
        int counter = stateCounter;
        int step = ((counter ^ 0x45 | counter & 0x45) << 1) - (~counter & 0x45 | counter & ~0x45);
        stateIndex = step % 128;
        if (step % 2 == 0) {
            EnterPIIBaseFragment.access$1100(enterPIIBaseFragment$1.this$0, enterPIIBaseFragment$1.val$parts);
            ((Object) null).hashCode();
            throw null;
        }

        EnterPIIBaseFragment.access$1100(enterPIIBaseFragment$1.this$0, enterPIIBaseFragment$1.val$parts);

        int index = stateIndex;
        int both = index & 0x6d;
        int either = -(-(index ^ 0x6d | both));
        int endStep = ((both | either) << 1) - (either ^ both);
        stateCounter = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
        return null;
    }



    @Override
    public final void onSuccess(ApiResponse<List<SmartyStreetAddressDetails>> response) {
        // 835434318 + -835434317 = 1, so a successful call always reaches _success.
        dispatch(new Object[]{this, response}, 835434318, -835434317, System.identityHashCode(this));
    }

    @Override
    public final void onError(ApiResponse<List<SmartyStreetAddressDetails>> response) {
        // These two constants sum to 0, so an error always reaches _failure.
        dispatch(new Object[]{this, response}, 1577536075, -1577536075, System.identityHashCode(this));
    }
}
