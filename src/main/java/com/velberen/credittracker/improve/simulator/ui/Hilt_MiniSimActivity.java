/*
 * Base class for the mini-sim activity whose construction and injection both go through dispatch.
 * dispatch picks registerContextListener or handleRetry from a mixed expression over sig, opcode
 * and hash. The constructor and injectSelf pass one argument set, while inject passes another
 * whose hash comes from the target SDK version. On the first run per instance, handleRetry sets
 * injected, fetches the MiniSimActivity_GeneratedInjector component and casts the instance to
 * MiniSimActivity.
 */
package com.velberen.credittracker.improve.simulator.ui;

import android.content.Context;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

public abstract class Hilt_MiniSimActivity extends BaseActivity {
	private static int stateCounter;
	private static int lastState = 1;
	private boolean injected = false;

	/**
	 * Only the comparison with 1 matters: any other value goes to registerContextListener, exactly
	 * 1 goes to handleRetry, and both return null when they return normally.
	 */
	public static Object dispatch(Object[] args, int sig, int opcode, int hash) {
		int notHash = ~hash;
		int notOpcode = ~opcode;
		// Selects the target from the combined arguments
		return sig * 758 + opcode * -756 + (sig | notHash) * -757 + ~(notOpcode | sig | hash) * 1514
				+ (~(sig | opcode | hash) | (~(notHash | notOpcode) | ~(~sig | notOpcode))) * 757 != 1 ? registerContextListener(args) : handleRetry(args);
	}
	Hilt_MiniSimActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		dispatch(new Object[]{this}, -141738685, 141738685, System.identityHashCode(this));
	}
	private static Object registerContextListener(Object[] args) {
		Hilt_MiniSimActivity instance = (Hilt_MiniSimActivity) args[0];
		int zero = 2 % 2;
		instance.addOnContextAvailableListener(new Hilt_MiniSimActivity$1(instance));
		int state = lastState;
		int shared = state & 0x71;
		int exclusive = (state | 0x71) & ~shared;
		int carry = -(-(shared << 1));
		int next = (exclusive ^ carry) + ((exclusive & carry) << 1);
		stateCounter = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return null;
	}
	private static Object handleRetry(Object[] args) {
		Hilt_MiniSimActivity base = (Hilt_MiniSimActivity) args[0];
		int zero = 2 % 2;
		int state = stateCounter;
		int low = state & 0xb;
		// (state & 0xb) + (state | 0xb) equals state plus 0xb, so with stateCounter at its initial
		// 0 this gives 11.
		int next = low + (state ^ 0xb | low);
		lastState = next % 128;
		int parity = next % 2;
		// injected is read and set through base, so the component lookup runs once per instance
		// however often inject is called.
		if(!base.injected) {
			int mixed = (state ^ 0x6f) + ((state & 0x6f) << 1);
			lastState = mixed % 128;
			int mixedParity = mixed % 2;
			base.injected = true;
			// generatedComponent must return a MiniSimActivity_GeneratedInjector, or this cast
			// throws ClassCastException.
			MiniSimActivity_GeneratedInjector injector = (MiniSimActivity_GeneratedInjector) base.generatedComponent();
			int current = lastState;
			int shifted = (current | 0x6d) << 1;
			int negated = -(current ^ 0x6d);
			int result = ((shifted | negated) << 1) - (negated ^ shifted);
			stateCounter = result % 128;
			int resultParity = result % 2;
			MiniSimActivity target = (MiniSimActivity) UnsafeCasts.unsafeCast(((Hilt_MiniSimActivity) base));
			if (resultParity != 0) {
				throw null;
			}
			int after = lastState;
			int shared = after & 0x13;
			int exclusive = (after | 0x13) & ~shared;
			int carry = shared << 1;
			int sum = ((exclusive | carry) << 1) - (exclusive ^ carry);
			stateCounter = sum % 128;
			int sumParity = sum % 2;
		}
		int tail = stateCounter;
		int tailNext = ((tail ^ 0x43 | tail & 0x43) << 1) - ~-(~tail & 0x43 | tail & ~0x43) - 1;
		lastState = tailNext % 128;
		if (tailNext % 2 == 0) {
			int trap = 22 / 0;
		}
		return null;
	}
	@Override
	public final void inject() {
		try {
			// The application is reached reflectively; a missing class or method, or a null
			// application, raises an exception that sneakyThrow rethrows unchanged.
			dispatch(new Object[]{this}, -321156770, 321156771,
					((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
					.invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 2631750);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	private void injectSelf() {
		dispatch(new Object[]{this}, -141738685, 141738685, System.identityHashCode(this));
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
