/*
 * Composite handler backed by an ArrayList: its flush and dispatch forward to each contained
 * handler while draining the list. Both public methods go through route, which sends a key sum of
 * 1 to flushAll and any other sum to dispatchAll. Each worker reverses the list, then repeatedly
 * reads an element, removes it and calls it until the list is empty. A list therefore delivers
 * once, and a later call finds nothing to do. The two static counters are shared by every list
 * instance and by both workers.
 */
package com.velberen.credittracker.shared.data.handler;

import com.velberen.credittracker.api.model.accountfeatures.AccountFeatureState;

import java.util.ArrayList;
import java.util.Collections;

public interface AccountFeaturesResponseHandler {
    void flush();

    void dispatch(AccountFeatureState accountFeatureState);

    public static class AccountFeaturesResponseHandlerList extends ArrayList<AccountFeaturesResponseHandler> implements AccountFeaturesResponseHandler {
        /**
         * Shared by all instances. Each update adds a positive constant to a value already in
         * 0..127 and reduces it modulo 128, so both counters stay in that range.
         */
        private static int flowCounter = 1;
        private static int flowParity;

        // The sum of the two keys selects the target: 1 flushes, anything else dispatches.
        public static Object route(Object[] args, int key, int keyComplement, int seed) {
            // Checked bit by bit, the expression reduces to key + keyComplement, so seed has no
            // effect. flush passes -512686155 and 512686156, which sum to 1 and reach flushAll.
            // dispatch passes 1192693290 and -1192693290, which sum to 0 and reach dispatchAll.
            int i3 = ~key;
            int i4 = ~keyComplement;
            return key * -317 + keyComplement * 319 + (~(keyComplement | (~seed | key)) | ~(i3 | i4 | seed)) * -318
                    + (~(key | seed) | ~(i4 | key)) * -318
                    + (~(i3 | seed) | i4) * 318 != 1 ? dispatchAll(args) : flushAll(args);
        }

        private static Object dispatchAll(Object[] objArr) {
            AccountFeaturesResponseHandlerList accountFeaturesResponseHandlerList = (AccountFeaturesResponseHandlerList) objArr[0];
            AccountFeatureState accountFeatureState = (AccountFeatureState) objArr[1];
            int i = 2 % 2;
            // i4 works out to flowParity + 93, because twice (x | 0x5d) minus (x ^ 0x5d) equals x
            // + 0x5d. With flowParity at its starting 0, i4 is 93, which is odd.
            int current = flowParity;
            int i1 = current ^ 0x5d;
            int i2 = (current & 0x5d | i1) << 1;
            int i3 = -i1;
            int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
            flowCounter = i4 % 128;
            if (i4 % 2 == 0) {
                Collections.reverse(accountFeaturesResponseHandlerList);
                int i5 = 12 / 0;
            } else {
                // Reversing first means handlers read from the head run from the last added to the
                // first.
                Collections.reverse(accountFeaturesResponseHandlerList);
            }
            while (accountFeaturesResponseHandlerList.size() > 0) {
                // i8 works out to flowCounter + 119 by the same identity. An even i8 reads the
                // head and an odd one reads index 1.
                int i5 = flowCounter;
                int i6 = (i5 ^ 0x77 | i5 & 0x77) << 1;
                int i7 = -(~i5 & 0x77 | i5 & ~0x77);
                int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
                flowParity = i8 % 128;
                AccountFeaturesResponseHandler accountFeaturesResponseHandler = i8 % 2 != 0
                        ? accountFeaturesResponseHandlerList.get(1)
                        : accountFeaturesResponseHandlerList.get(0);
                // Removal comes before the callback, so each pass shrinks the list by one.
                // remove(Object) drops the first equal element, which for the head is the element
                // just read.
                accountFeaturesResponseHandlerList.remove(accountFeaturesResponseHandler);
                accountFeaturesResponseHandler.dispatch(accountFeatureState);
                // i10 equals flowParity + 87, since the expression simplifies to (p & 0x57) + (p |
                // 0x57).
                int parity = flowParity;
                int i9 = parity & 0x57;
                int i10 = i9 - ~(parity ^ 0x57 | i9) - 1;
                flowCounter = i10 % 128;
                int i11 = i10 % 2;
            }
            int i5 = flowCounter;
            int i6 = -2 - ~((i5 & 0x28) + (i5 | 0x28));
            flowParity = i6 % 128;
            int i7 = i6 % 2;
            return null;
        }

        private static Object flushAll(Object[] objArr) {
            AccountFeaturesResponseHandlerList accountFeaturesResponseHandlerList = (AccountFeaturesResponseHandlerList) objArr[0];
            int i = 2 % 2;
            // i4 equals flowCounter + 65, by the same carry identity used in dispatchAll.
            int i1 = flowCounter;
            int i2 = (i1 ^ 0x41 | i1 & 0x41) << 1;
            int i3 = -(~i1 & 0x41 | i1 & ~0x41);
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            flowParity = i4 % 128;
            if (i4 % 2 != 0) {
                Collections.reverse(accountFeaturesResponseHandlerList);
                ((Object) null).hashCode();
                throw null;
            }
            // Both arms of the loop's choice read index 0, so handlers are flushed from the last
            // added to the first.
            Collections.reverse(accountFeaturesResponseHandlerList);
            while (accountFeaturesResponseHandlerList.size() > 0) {
                int i5 = flowCounter;
                // i6 equals flowCounter + 101: the double negation cancels, and subtracting ~y and
                // then 1 adds y back.
                int i6 = (i5 ^ 0x65) - ~-(-((i5 & 0x65) << 1)) - 1;
                flowParity = i6 % 128;
                AccountFeaturesResponseHandler accountFeaturesResponseHandler = i6 % 2 != 0
                        ? accountFeaturesResponseHandlerList.get(0)
                        : accountFeaturesResponseHandlerList.get(0);
                accountFeaturesResponseHandlerList.remove(accountFeaturesResponseHandler);
                accountFeaturesResponseHandler.flush();
                int i7 = flowCounter + 93;
                flowParity = i7 % 128;
                int i8 = i7 % 2;
            }
            int i5 = flowCounter;
            int i6 = i5 & 0x71;
            int i7 = -(-(i5 ^ 0x71 | i6));
            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
            flowParity = i8 % 128;
            if (i8 % 2 != 0) {
                int i9 = 44 / 0;
            }
            return null;
        }

        @Override
        public final void flush() {
            // The key pair sums to 1, which routes to flushAll.
            route(new Object[]{this}, -512686155, 512686156, System.identityHashCode(this));
        }

        @Override
        public final void dispatch(AccountFeatureState accountFeatureState) {
            // The key pair sums to 0, which routes to dispatchAll with the state in args[1].
            route(new Object[]{this, accountFeatureState}, 1192693290, -1192693290, System.identityHashCode(this));
        }
    }
}
