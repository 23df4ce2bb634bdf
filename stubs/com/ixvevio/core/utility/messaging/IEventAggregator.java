// Stand-in for the chart library's interface IEventAggregator, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.common.Action1;

public interface IEventAggregator {
    <TMessage extends IMessage> void publish(TMessage tMessage);
    default boolean select(Object value) {
        return false;
    }
    <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> classValue, Action1<TMessage> action1);
    <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> classValue, Action1<TMessage> action1, boolean flag);
    void unsubscribe(MessageSubscriptionToken messageSubscriptionToken);
}
