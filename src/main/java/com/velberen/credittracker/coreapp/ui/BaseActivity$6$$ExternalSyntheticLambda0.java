/*
 * Runnable holding a BaseActivity$6 and a Throwable; when run it goes through dispatch to
 * runTarget, which passes both to BaseActivity$6.handleFailureOnUiThread.
 */
package com.velberen.credittracker.coreapp.ui;

public final /* synthetic */ class BaseActivity$6$$ExternalSyntheticLambda0 implements Runnable {
    private static int counterB = 1;
    private static int counterA;

    private /* synthetic */ BaseActivity$6 activity;
    private /* synthetic */ Throwable error;

    /**
     * The mode and both int arguments are ignored; every call forwards to runTarget.
     */
    public static Object dispatch(Object[] array, int mode, int arg1, int arg2) {
        return runTarget(array);
    }

    @Override
    public final void run() {
        // The identity hash is passed only as the ignored last argument.
        int hash = System.identityHashCode(this);
        dispatch(new Object[]{this}, -181884606, 181884606, hash);
    }

    public BaseActivity$6$$ExternalSyntheticLambda0(BaseActivity$6 activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    private static Object runTarget(Object[] array) {
        BaseActivity$6$$ExternalSyntheticLambda0 self = (BaseActivity$6$$ExternalSyntheticLambda0) array[0];
        int temp = 2 % 2;
        // Shared static counter kept below 128; both arms make the same handler call.
        int newVal = counterA + 65;
        counterB = newVal % 128;
        if (newVal % 2 == 0) {
            BaseActivity$6.handleFailureOnUiThread(self.activity, self.error);
            throw null;
        }
        BaseActivity$6.handleFailureOnUiThread(self.activity, self.error);
        return null;
    }
}
