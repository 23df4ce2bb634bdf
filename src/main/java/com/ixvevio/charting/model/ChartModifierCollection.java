/*
 * Manages the modifiers of an xy chart surface and forwards every surface change to each modifier
 * in iteration order. attachTo resolves the parent surface before the base attach, which
 * subscribes each modifier to motion events against that surface. When asked, it also subscribes
 * two action objects to rendered and resized messages on the event aggregator and keeps the
 * returned tokens. detach unsubscribes before the base detach, because the unsubscribe step reads
 * the service container and the base detach clears it.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.IIxveVioSurfaceChangeListener;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.core.utility.messaging.MessageSubscriptionToken;

import java.util.Collection;

public class ChartModifierCollection extends ChartModifierCollectionBase<IChartModifier>
        implements IIxveVioSurfaceChangeListener {
    /**
     * Tokens returned by the event aggregator, set only when attachTo runs with surface events on;
     * unsubscribeFromEvents hands them back.
     */
    public MessageSubscriptionToken renderedToken;
    public MessageSubscriptionToken resizedToken;

    /**
     * The action instances are created once and rebound on each attach, so subscribe and
     * unsubscribe always refer to the same objects.
     */
    public final RenderedMessageAction renderedAction = new RenderedMessageAction();
    public final ResizedMessageAction resizedAction = new ResizedMessageAction();

    public ChartModifierCollection() {
        super();
    }

    public ChartModifierCollection(Collection<IChartModifier> collection) {
        super(collection);
    }

    @Override
    public void attachTo(final IServiceContainer services, final boolean subscibeForSurfaceEvents)
    {
        // Must come before super.attachTo, whose attachItems passes parentSurface to the motion
        // event manager for each modifier; assigning it afterwards would subscribe them against
        // the previous value.
        parentSurface = services.getService(IIxveVioSurface.class);

        super.attachTo(services, subscibeForSurfaceEvents);

        // Message subscriptions are added only after every current modifier has been attached.
        if (subscibeForSurfaceEvents) subscribeToEvents(services);
    }

    @Override
    public void detach() {
        // Must run before super.detach, which nulls the services that unsubscribeFromEvents
        // fetches the event aggregator from. The flag reflects the last attachTo call.
        if (isSubscribedToEvents()) unsubscribeFromEvents();

        super.detach();
    }

    private void subscribeToEvents(final IServiceContainer services) {
        final IEventAggregator eventAggregator = services.getService(IEventAggregator.class);

        // The actions are bound before subscribing, so a message delivered as soon as it is
        // subscribed already finds its collection.
        resizedAction.bind(this);
        renderedAction.bind(this);

        renderedToken = eventAggregator.subscribe(RenderedMessage.class, renderedAction);
        resizedToken = eventAggregator.subscribe(ResizedMessage.class, resizedAction);
    }

    private void unsubscribeFromEvents()
    {
        // Relies on the container stored by attachTo still being present, which is why detach
        // calls this first.
        final IEventAggregator eventAggregator = getServices().getService(IEventAggregator.class);

        eventAggregator.unsubscribe(renderedToken);
        eventAggregator.unsubscribe(resizedToken);

        // Unbinding follows unsubscribing; execute dereferences collection, so an action must
        // receive messages only while it is bound.
        resizedAction.unbind();
        renderedAction.unbind();
    }

    /**
     * Each surface callback passes the same args or surface object to every modifier, in the
     * collection's iteration order.
     */
    @Override
    public void onAnnotationsCollectionChanged(CollectionChangedEventArgs<IAnnotation> args) {
        for (IChartModifier modifier : this) {
            modifier.onAnnotationsCollectionChanged(args);
        }
    }

    @Override
    public void onAnnotationsDrasticallyChanged(IIxveVioSurface ixveVioSurface) {
        for (IChartModifier modifier : this) {
            modifier.onAnnotationsDrasticallyChanged(ixveVioSurface);

        }
    }

    @Override
    public void onParentSurfaceResized(ResizedMessage resizedMessage) {
        for (IChartModifier modifier : this) {
            modifier.onParentSurfaceResized(resizedMessage);
        }
    }

    @Override
    public void onRenderSurfaceRendered(RenderedMessage renderedMessage) {
        for (IChartModifier modifier : this) {
            modifier.onRenderSurfaceRendered(renderedMessage);
        }
    }

    @Override
    public void onRenderableSeriesCollectionChanged(CollectionChangedEventArgs<IRenderableSeries> args) {
        for (IChartModifier modifier : this) {
            modifier.onRenderableSeriesCollectionChanged(args);
        }
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged(IIxveVioSurface ixveVioSurface) {
        for (IChartModifier modifier : this) {
            modifier.onRenderableSeriesDrasticallyChanged(ixveVioSurface);
        }
    }

    @Override
    public void onSelectedSeriesCollectionChanged(CollectionChangedEventArgs<IRenderableSeries> args) {
        for (IChartModifier modifier : this) {
            modifier.onSelectedSeriesCollectionChanged(args);
        }
    }

    @Override
    public void onXAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args) {
        for (IChartModifier modifier : this) {
            modifier.onXAxesCollectionChanged(args);
        }
    }

    @Override
    public void onXAxesDrasticallyChanged(IIxveVioSurface ixveVioSurface) {
        for (IChartModifier modifier : this) {
            modifier.onXAxesDrasticallyChanged(ixveVioSurface);
        }
    }

    @Override
    public void onYAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args) {
        for (IChartModifier modifier : this) {
            modifier.onYAxesCollectionChanged(args);
        }
    }

    @Override
    public void onYAxesDrasticallyChanged(IIxveVioSurface ixveVioSurface) {
        for (IChartModifier modifier : this) {
            modifier.onYAxesDrasticallyChanged(ixveVioSurface);
        }
    }

    /**
     * Adapts resized messages from the event aggregator to onParentSurfaceResized. It holds a
     * collection only between bind and unbind.
     */
    private static class ResizedMessageAction implements Action1<ResizedMessage> {

        public ChartModifierCollection collection;

        public void bind(ChartModifierCollection collection) {
            this.collection = collection;
        }

        public void unbind() {
            this.collection = null;
        }

        @Override
        public void execute(ResizedMessage message) {
            this.collection.onParentSurfaceResized(message);
        }
    }

    /**
     * Adapts rendered messages to onRenderSurfaceRendered; execute needs a bound collection, just
     * like the resized action.
     */
    private static class RenderedMessageAction implements Action1<RenderedMessage> {

        public ChartModifierCollection collection;

        public void bind(ChartModifierCollection collection) {
            this.collection = collection;
        }

        public void unbind() {
            this.collection = null;
        }

        @Override
        public void execute(RenderedMessage message) {
            this.collection.onRenderSurfaceRendered(message);
        }
    }
}
