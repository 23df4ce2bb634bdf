/*
 * Writes a debug log line naming the concrete message class and the sender's class when each
 * message is constructed.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.utility.IxveVioDebugLogger;

public abstract class LoggedMessageBase extends MessageBase
{
	public static final String TAG = "LoggedMessage";

	public LoggedMessageBase(Object sender)
	{
		super(sender);

		IxveVioDebugLogger.instance.writeLine(TAG, "Publishing %s, Sender = %s", getClass().getName(), sender.getClass().getName());
	}
}
