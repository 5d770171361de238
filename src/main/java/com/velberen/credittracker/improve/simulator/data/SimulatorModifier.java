package com.velberen.credittracker.improve.simulator.data;

/**
 * Class to handle abstraction of Simulator modifiers. Each modifier carries the text that is shown for it in the
 * simulator UI.
 */

public class SimulatorModifier {
    private static int counter;
    private static int index = 1;

    private String text;

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return getTextImpl(objArr);
    }

    public SimulatorModifier(String text) {
        this.text = text;
    }

    private static Object getTextImpl(Object[] objArr) {
        SimulatorModifier modifier = (SimulatorModifier) objArr[0];
        int i = 2 % 2;
        int i1 = counter;
        int i2 = (i1 & 0x15) + (i1 | 0x15);
        index = i2 % 128;
        int i3 = i2 % 2;
        String str = modifier.text;
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    public final String toText() {
        return (String) dispatch(new Object[]{this}, 941809679, -941809679,
                System.identityHashCode(this));
    }
}
