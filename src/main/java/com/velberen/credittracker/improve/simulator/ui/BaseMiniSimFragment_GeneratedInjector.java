/*
 * Empty interface that the fragment's generated component is cast to.
 */
package com.velberen.credittracker.improve.simulator.ui;

public interface BaseMiniSimFragment_GeneratedInjector {
}
