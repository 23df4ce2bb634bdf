/*
 * Records a message's sender only through a weak reference, so getSender returns null once the
 * sender has been collected.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.utility.Guard;

import java.lang.ref.WeakReference;

public abstract class MessageBase implements IMessage
{
	public final WeakReference<Object> sender;

	public MessageBase(Object sender)
	{
		Guard.notNull(sender, "sender is null");

		this.sender = new WeakReference<Object>(sender);
	}

	@Override
	public final Object getSender()
	{
		return sender.get();
	}
}
