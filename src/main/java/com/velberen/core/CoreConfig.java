/*
 * Holds one process-wide transport, a URLConnectionTransport built at class load, and returns a
 * copy when it is a CoreTransport, else the shared object.
 */
package com.velberen.core;

import com.velberen.core.api.APITransport;
import com.velberen.core.net.transport.CoreTransport;
import com.velberen.core.net.transport.URLConnectionTransport;

import java.util.HashSet;

@Deprecated
public final class CoreConfig {
	
	private static APITransport transport;
	
	static {
		transport = new URLConnectionTransport();
		new HashSet<>();
	}

	public static APITransport getTransport() {
		return (transport instanceof CoreTransport) ?
			   ((CoreTransport) transport).copy() : transport;
	}
}
