/*
 * Identifies one subscription by holding its message type and a weak reference to the aggregator;
 * disposing it asks that aggregator, if still reachable, to unsubscribe it.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.utility.Guard;

import java.lang.ref.WeakReference;

public final class MessageSubscriptionToken extends DisposableBase
{
	public WeakReference<IEventAggregator> aggregator;
	public Class<?> messageType;

	public MessageSubscriptionToken(IEventAggregator eventAggregator, Class<?> messageType)
	{
		Guard.notNull(eventAggregator, "eventAggregator");

		// Only IMessage types are accepted; a null messageType throws NullPointerException at this
		// call.
		if(!IMessage.class.isAssignableFrom(messageType))
			throw new IllegalArgumentException("messageType");

		this.aggregator = new WeakReference<IEventAggregator>(eventAggregator);
		this.messageType = messageType;
	}

	@Override
	public void dispose()
	{
		IEventAggregator eventAggregator = aggregator.get();

		if(eventAggregator != null)
			eventAggregator.unsubscribe(this);
	}

	public Class<?> getMessageType()
	{
		return messageType;
	}
}
