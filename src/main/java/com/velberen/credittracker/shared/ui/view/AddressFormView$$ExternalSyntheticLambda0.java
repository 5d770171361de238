/*
 * Runs AddressFormView.hideKeyboardFor on the view it was built with. run wraps this object in an
 * array and passes it through invokeOnRunDispatch to invokeOnRun, which does the call and updates
 * the shared static counters.
 */
package com.velberen.credittracker.shared.ui.view;

public final class AddressFormView$$ExternalSyntheticLambda0 implements Runnable {
    private static int stateA;
    private static int stateB = 1;
    private AddressFormView owner;

    public static Object invokeOnRunDispatch(Object[] objArr, int i, int i2, int i3) {
        return invokeOnRun(objArr);
    }

    @Override
    public final void run() {
        invokeOnRunDispatch(new Object[]{this}, 1610602452, -1610602452, System.identityHashCode(this));
    }

    public AddressFormView$$ExternalSyntheticLambda0(AddressFormView addressFormView) {
        this.owner = addressFormView;
    }

    private static Object invokeOnRun(Object[] objArr) {
        AddressFormView$$ExternalSyntheticLambda0 lambda = (AddressFormView$$ExternalSyntheticLambda0) objArr[0];
        int unused = 2 % 2;
        int current = stateA;
        // The bit expression equals current + 0x68 - 1, so the counter is current + 103. For
        // example, stateA 0 gives counter 103, and stateB becomes 103.
        int counter = ((current | 0x68) << 1) - (current ^ 0x68) - 1;
        stateB = counter % 128;
        int parity = counter % 2;
        AddressFormView.hideKeyboardFor(lambda.owner);
        if (parity == 0) {
            int trap = 4 / 0;
        }
        int next = stateB + 85;
        stateA = next % 128;
        if (next % 2 != 0) {
            int secondTrap = 28 / 0;
        }
        return null;
    }
}
