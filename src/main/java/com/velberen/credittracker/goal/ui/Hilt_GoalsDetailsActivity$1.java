/*
 * Context-available callback that addContextListener registers on the activity. When it fires, it
 * passes its activity back into Hilt_GoalsDetailsActivity.dispatch with the same first, second and
 * identity-hash selector that inject() uses, so the callback and a direct inject() call take the
 * same route. It keeps its own static counters, separate from the fields of the same names in the
 * activity class.
 */
package com.velberen.credittracker.goal.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_GoalsDetailsActivity$1 implements OnContextAvailableListener {
	/**
	 * Written only at the end of onContextAvailable, as (debugIndex + 21) mod 128.
	 */
	private static int lastIndex = 1;
	/**
	 * Never assigned in this class, so it keeps its initial 0 for every callback.
	 */
	private static int debugIndex = 0;

	Hilt_GoalsDetailsActivity$1(Hilt_GoalsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onContextAvailable(Context context) {
		int remainder = 2 % 2;
		// The mixing below starts from the identity hash of this listener, not of the activity, so
		// leftSide depends on the listener object.
		int hash = System.identityHashCode(this);
		int hashOr = 0x41982802 | hash;
		int mixedA = 0xefbf3d53 & hashOr | ~hashOr & 0x1040c2ac;
		int commonA = hashOr & 0x1040c2ac;
		int scaledA = (commonA & mixedA | mixedA ^ commonA) * 376;
		int maskedA = 0xb8fa907d & scaledA;
		int sumA = maskedA - ~-(-(scaledA ^ 0xb8fa907d | maskedA)) - 1;
		int hashInverse = ~hash;
		int mixedB = ~(hashInverse & 0x6fbd2913 | hashInverse ^ 0x6fbd2913);
		int commonB = mixedB & 0x1040c2ac;
		int xorB = (mixedB | 0x1040c2ac) & ~commonB;
		int scaledB = (xorB & commonB | xorB ^ commonB) * -376;
		int mixedC = ~(hash | 0x9042d6ec);
		int commonC = 0xc19a3c42 & mixedC;
		int xorC = (mixedC | 0xc19a3c42) & ~commonC;
		int leftSide = (sumA & scaledB) + (scaledB | sumA) + (xorC & commonC | xorC ^ commonC) * 376;
		// The right-hand side of the comparison is built from a second read of the same identity
		// hash.
		int hash2 = System.identityHashCode(this);
		int commonD = hash2 & 0x10209d00;
		int xorD = (0x10209d00 | hash2) & ~commonD;
		int orD = xorD & commonD | xorD ^ commonD;
		int scaledD = -~-(-((orD & 0x406002f | orD ^ 0x406002f) * 376));
		int sumD = ((0x45044b50 | scaledD) << 1) - (scaledD ^ 0x45044b50) - 1;
		int hash2Inverse = ~hash2;
		int mixedE = hash2Inverse & 0x516626f | ~hash2Inverse & 0xfae99d90;
		int commonE = hash2Inverse & 0xfae99d90;
		int notE = ~(commonE & mixedE | mixedE ^ commonE);
		int xorE = notE ^ 0x406002f;
		int commonF = notE & 0x406002f;
		int scaledE = -(-((commonF & xorE | xorE ^ commonF) * -376));
		int doubledSum = (sumD ^ scaledE | sumD & scaledE) << 1;
		int negatedXor = -(scaledE & ~sumD | ~scaledE & sumD);
		int sumE = (doubledSum ^ negatedXor) + ((negatedXor & doubledSum) << 1);
		int commonG = 0x516626f & hash2;
		int notG = ~((hash2 | 0x516626f) & ~commonG | commonG);
		int commonH = 0x1130ff40 & notG;
		int xorH = (notG | 0x1130ff40) & ~commonH;
		int scaledH = (xorH & commonH | xorH ^ commonH) * 376;
		int commonTotal = sumE & scaledH;
		int xorTotal = (scaledH | sumE) & ~commonTotal;
		int carry = -(-(commonTotal << 1));
		Hilt_GoalsDetailsActivity target = activity;
		// Whichever way the comparison goes, dispatch gets the activity in a one-element array and
		// the activity's own identity hash as selector.
		if (leftSide <= ((xorTotal | carry) << 1) - (xorTotal ^ carry)) {
			Hilt_GoalsDetailsActivity.dispatch(new Object[]{target}, -2084689696, 2084689696,
					System.identityHashCode(target));
			int trap = 33 / 0;
		} else {
			Hilt_GoalsDetailsActivity.dispatch(new Object[]{target}, -2084689696, 2084689696,
					System.identityHashCode(target));
		}
		// With debugIndex at 0, next is 21, so lastIndex becomes 21.
		int next = debugIndex + 21;
		lastIndex = next % 128;
		if (next % 2 == 0) {
			int trap = 48 / 0;
		}
	}

	/**
	 * Set by the constructor and read when the callback fires.
	 */
	private Hilt_GoalsDetailsActivity activity;
}
