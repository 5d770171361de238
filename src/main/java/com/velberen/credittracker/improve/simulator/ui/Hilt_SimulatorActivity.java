/*
 * Base class, extending BaseSimulationActivity, that adds a context listener at construction and
 * sets up one-time injection when that listener calls inject. dispatch sends a call to handleRetry
 * unless its mixed expression of sig, opcode and hash equals exactly 1, in which case it goes to
 * registerContextListener. Guarded by the per-instance injected flag, handleRetry fetches the
 * SimulatorActivity_GeneratedInjector component and casts the instance to SimulatorActivity.
 */
package com.velberen.credittracker.improve.simulator.ui;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_SimulatorActivity extends BaseSimulationActivity {
	private static int stateCounter;
	private static int lastState = 1;
	private boolean injected = false;

	/**
	 * The constructor and injectSelf share one argument set while inject uses another, so the two
	 * entry points can reach different targets through this one method.
	 */
	public static Object dispatch(Object[] args, int sig, int opcode, int hash) {
		int notSig = ~sig;
		int notOpcode = ~opcode;
		int either = notSig | notOpcode;
		int notHash = ~hash;
		// Selects the target from the combined arguments
		return sig * -167 + opcode * -167 + (~either | ~(notOpcode | notHash)) * 168 + ~(either | hash) * 168
				+ (~(sig | notOpcode | hash) | (~(opcode | notSig) | ~(notSig | notHash))) * 168 != 1 ? handleRetry(args) : registerContextListener(args);
	}
	Hilt_SimulatorActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		dispatch(new Object[]{this}, 1338054777, -1338054776, System.identityHashCode(this));
	}
	private static Object registerContextListener(Object[] args) {
		Hilt_SimulatorActivity instance = (Hilt_SimulatorActivity) args[0];
		int zero = 2 % 2;
		instance.addOnContextAvailableListener(new Hilt_SimulatorActivity$1(instance));
		int state = stateCounter;
		int shared = state & 0x37;
		// The two negations cancel, and next is state plus 0x37; from the initial 0 it is 55.
		int combined = -(-(state ^ 0x37 | shared));
		int next = (shared ^ combined) + ((combined & shared) << 1);
		lastState = next % 128;
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return null;
	}
	private static Object handleRetry(Object[] args) {
		Hilt_SimulatorActivity base = (Hilt_SimulatorActivity) args[0];
		int zero = 2 % 2;
		int offset = lastState + 28;
		// ~offset + (offset << 1) equals offset - 1, so next is lastState plus 27; from the
		// initial 1 it is 28, which is even and takes the else branch.
		int next = ~offset + (offset << 1);
		int reduced = next % 128;
		stateCounter = reduced;
		// The labelled block lets either branch skip setup for an already injected instance while
		// still running the shared tail below.
		done: {
			if (next % 2 != 0) {
				boolean alreadyInjected = base.injected;
				int trap = 70 / 0;
				if (alreadyInjected) {
					break done;
				}
			} else if (base.injected) {
				break done;
			}
			int mixed = (reduced ^ 0x5f) + ((reduced & 0x5f) << 1);
			lastState = mixed % 128;
			int mixedParity = mixed % 2;
			base.injected = true;
			SimulatorActivity_GeneratedInjector injector = (SimulatorActivity_GeneratedInjector)base.generatedComponent();
			Object cast = UnsafeCasts.unsafeCast(base);
			int current = lastState;
			int diff = current & ~0x77 | ~current & 0x77;
			int carry = (current & 0x77) << 1;
			int result = (diff ^ carry) + ((carry & diff) << 1);
			stateCounter = result % 128;
			int resultParity = result % 2;
			// This cast throws ClassCastException if base is not a SimulatorActivity.
			SimulatorActivity target = (SimulatorActivity) cast;
			if (resultParity != 0) {
				int trap = 19 / 0;
			}
		}
		int tail = lastState;
		int tailDiff = tail & ~0x3b | ~tail & 0x3b;
		int tailCarry = (tail & 0x3b) << 1;
		int tailNext = (tailDiff ^ tailCarry) + ((tailCarry & tailDiff) << 1);
		stateCounter = tailNext % 128;
		if (tailNext % 2 != 0) {
			int trap = 94 / 0;
		}
		return null;
	}
	@Override
	public final void inject() {
		dispatch(new Object[]{this}, 365803729, -365803729, System.identityHashCode(this));
	}

	private void injectSelf() {
		dispatch(new Object[]{this}, 1338054777, -1338054776, System.identityHashCode(this));
	}

}
