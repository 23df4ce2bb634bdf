/*
 * Routes published messages to callbacks registered for their message class. Subscribing stores a
 * strong or weak subscription in a list keyed by the class and returns a new token. Publishing
 * looks up the list for the message's exact runtime class and delivers to each entry.
 * Unsubscribing removes the entries that hold that same token object. All three paths synchronize
 * on the shared lock around the map.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.common.Action1;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.ListUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventAggregator implements IEventAggregator
{
	/**
	 * Holds the callback only through a weak reference, so once nothing else references the action
	 * it can be garbage collected; after that, delivery does nothing, but the entry stays in the
	 * list.
	 */
	private final class WeakSubscription<TMessage extends IMessage> implements IMessageSubscription
	{
		public final MessageSubscriptionToken token;
		public final WeakReference<Action1<TMessage>> deliveryActionRef;
		public final Class<TMessage> messageType;

		public WeakSubscription(MessageSubscriptionToken subscriptionToken, Action1<TMessage> deliveryAction, Class<TMessage> messageType)
		{
			Guard.notNull(subscriptionToken, "subscriptionToken");
			Guard.notNull(deliveryAction, "deliveryAction");
			Guard.notNull(messageType, "messageType");

			this.token = subscriptionToken;
			this.deliveryActionRef = new WeakReference<Action1<TMessage>>(deliveryAction);
			this.messageType = messageType;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void deliver(IMessage message)
		{
			// A message that is not the subscribed type or a subtype throws; messages coming
			// through deliverMessage always match, because that method looks up by exact class.
			if(messageType.isAssignableFrom(message.getClass()))
			{
				Action1<TMessage> action = deliveryActionRef.get();

				// The reference is null once the action has been collected, and the message is
				// then dropped.
				if(action != null)
					action.execute((TMessage)message);
			}
			else
				throw new IllegalArgumentException("Message is not the correct type");
		}

		@Override
		public MessageSubscriptionToken getSubscriptionToken()
		{
			return token;
		}
	}

	/**
	 * Keeps the callback strongly referenced, so it stays alive as long as the subscription sits
	 * in the list.
	 */
	private final class StrongSubscription<TMessage extends IMessage> implements IMessageSubscription
	{
		public final MessageSubscriptionToken token;
		public final Action1<TMessage> deliveryAction;
		public final Class<TMessage> messageType;

		public StrongSubscription(MessageSubscriptionToken subscriptionToken, Action1<TMessage> deliveryAction, Class<TMessage> messageType)
		{
			Guard.notNull(subscriptionToken, "subscriptionToken");
			Guard.notNull(deliveryAction, "deliveryAction");
			Guard.notNull(messageType, "messageType");

			this.token = subscriptionToken;
			this.deliveryAction = deliveryAction;
			this.messageType = messageType;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void deliver(IMessage message)
		{
			if(messageType.isAssignableFrom(message.getClass()))
				deliveryAction.execute((TMessage)message);
			else
				throw new IllegalArgumentException("Message is not the correct type");
		}

		@Override
		public MessageSubscriptionToken getSubscriptionToken()
		{
			return token;
		}
	}

	/**
	 * Every add, publish and remove synchronizes on this lock, so callbacks run while it is held.
	 */
	public final Object lock = new Object();
	public final Map<Class<?>, List<IMessageSubscription>> subscriptionsByType = new HashMap<Class<?>, List<IMessageSubscription>>();

	/**
	 * Creates the per-type list on first use. Each call makes a fresh token, so subscribing the
	 * same action twice gives two entries, and it is called twice per matching message.
	 */
	private <TMessage extends IMessage> MessageSubscriptionToken addSubscription(Action1<TMessage> deliveryAction, Class<TMessage> messageType, boolean keepAlive)
	{
		Guard.notNull(deliveryAction, "deliveryAction");
		Guard.notNull(messageType, "messageType");

		synchronized(lock)
		{
			List<IMessageSubscription> listeners = subscriptionsByType.get(messageType);

			if(listeners == null)
			{
				listeners = new ArrayList<IMessageSubscription>();
				subscriptionsByType.put(messageType, listeners);
			}

			// The token keeps the message type and a weak link back to this aggregator, so
			// disposing it can find the right list to remove from.
			final MessageSubscriptionToken token = new MessageSubscriptionToken(EventAggregator.this, messageType);
			listeners.add(keepAlive ? new StrongSubscription<TMessage>(token, deliveryAction, messageType) : new WeakSubscription<TMessage>(token, deliveryAction, messageType));
			return token;
		}
	}
	
	private <TMessage extends IMessage> void deliverMessage(TMessage message)
	{
		Guard.notNull(message, "message");

		synchronized(lock)
		{
			Class<?> clazz = message.getClass();
			// The lookup is by exact class, so a subscriber registered for a base type does not
			// receive messages of a subclass.
			List<IMessageSubscription> listeners = subscriptionsByType.get(clazz);

			if(listeners != null)
			{
				// Iterates over a copy, so a callback that subscribes or unsubscribes on the same
				// thread (the monitor is reentrant) does not change the list being walked.
				for(IMessageSubscription subscription : new ArrayList<IMessageSubscription>(listeners))
					subscription.deliver(message);
			}
		}
	}

	private void removeSubscription(final MessageSubscriptionToken subscriptionToken)
	{
		Guard.notNull(subscriptionToken, "subscriptionToken");

		synchronized(lock)
		{
			Class<?> messageType = subscriptionToken.getMessageType();
			List<IMessageSubscription> subscriptions = subscriptionsByType.get(messageType);

			if(subscriptions != null)
			{
				// Tokens are compared by reference, not equals. The list stays in the map even
				// when it becomes empty.
				Iterable<IMessageSubscription> filteredSubscriptions = ListUtil.where(subscriptions, new Predicate()
				{
					@Override
					public boolean select(Object item)
					{
						IMessageSubscription s = (IMessageSubscription)item;
						return subscriptionToken == s.getSubscriptionToken();
					}
				});

				for(IMessageSubscription s : filteredSubscriptions)
					subscriptions.remove(s);
			}
		}
	}

	@Override
	public <TMessage extends IMessage> void publish(TMessage message)
	{
		deliverMessage(message);
	}

	@Override
	public <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction)
	{
		// Defaults to a strong subscription.
		return addSubscription(deliveryAction, messageType, true);
	}

	@Override
	public <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction, boolean keepAlive)
	{
		return addSubscription(deliveryAction, messageType, keepAlive);
	}

	@Override
	public void unsubscribe(MessageSubscriptionToken token)
	{
		removeSubscription(token);
	}
}
