/*
 * Unchecked exception that carries a detail message together with the exception that caused it.
 */
package com.velberen.core.ui.exception;

public class InvalidListenerCastException
		extends RuntimeException
{
	public InvalidListenerCastException(String detailMessage, Exception e)
	{
		super(detailMessage, e);
	}
}
