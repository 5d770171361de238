/*
 * Base class for the simulation activity that sets up one-time Hilt injection. The constructor
 * goes through dispatch to registerContextListener, which adds a context-available listener. When
 * the context arrives, the listener calls inject. On its first call per instance, inject sets the
 * injected flag, fetches the BaseSimulationActivity_GeneratedInjector component and casts this to
 * BaseSimulationActivity.
 */
package com.velberen.credittracker.improve.simulator.ui;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import java.lang.reflect.InvocationTargetException;

abstract class Hilt_BaseSimulationActivity extends BaseActivity {
	private static int stateCounter;
	private static int lastState = 1;
	private boolean injected = false;

	/**
	 * dispatch ignores sig, opcode and hash and always forwards to registerContextListener.
	 */
	public static Object dispatch(Object[] args, int sig, int opcode, int hash) { return registerContextListener(args); }
	Hilt_BaseSimulationActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		dispatch(new Object[]{this}, -206020381, 206020381, System.identityHashCode(this));
	}

	private static Object registerContextListener(Object[] args) {
		// args[0] must be a Hilt_BaseSimulationActivity, or this cast throws ClassCastException.
		Hilt_BaseSimulationActivity instance = (Hilt_BaseSimulationActivity) args[0];
		int zero = 2 % 2;
		instance.addOnContextAvailableListener(new Hilt_BaseSimulationActivity$1(instance));
		int state = lastState;
		// -2 - ~x equals x - 1, so next is state plus 0x5e minus 1; from the initial 1 it is 94.
		int next = -2 - ~((state ^ 0x5e) + ((state & 0x5e) << 1));
		stateCounter = next % 128;
		// Opaque branch: throws ArithmeticException when taken
		if (next % 2 != 0) {
			int trap = 85 / 0;
		}
		return null;
	}

	@Override
	public void inject() {
		int zero = 2 % 2;
		int state = stateCounter;
		int diff = state ^ 0x4b;
		int next = ((state & 0x4b | diff) << 1) - diff;
		lastState = next % 128;
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		// The flag is per instance, so repeated inject calls skip the component lookup after the
		// first.
		if (!this.injected) {
			this.injected = true;
			// generatedComponent must return a BaseSimulationActivity_GeneratedInjector, or this
			// cast throws.
			BaseSimulationActivity_GeneratedInjector injector = (BaseSimulationActivity_GeneratedInjector)this.generatedComponent();
			int current = lastState;
			int sum = (current & 0x77) + (current | 0x77);
			stateCounter = sum % 128;
			int parity = sum % 2;
			BaseSimulationActivity target = (BaseSimulationActivity) UnsafeCasts.unsafeCast(this);
			if (parity != 0) {
				int trap = 51 / 0;
			}
		}
		int current = lastState;
		int combined = current | 0x1f;
		int shifted = combined << 1;
		int negated = -(~(current & 0x1f) & combined);
		int result = (shifted ^ negated) + ((negated & shifted) << 1);
		stateCounter = result % 128;
		int resultParity = result % 2;
	}

	private void injectSelf() {
		dispatch(new Object[]{this}, -206020381, 206020381, System.identityHashCode(this));
	}

}
