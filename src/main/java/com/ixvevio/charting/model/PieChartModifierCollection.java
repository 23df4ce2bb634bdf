/*
 * Manages the modifiers of a pie chart surface; it mirrors the xy modifier collection but uses pie
 * surface types and messages. attachTo resolves the pie surface before the base attach, which uses
 * it for motion event subscription. When events are requested, it subscribes two bound action
 * objects to pie rendered and resized messages and keeps their tokens. detach unsubscribes them
 * before the base detach clears the service container. Each pie callback is relayed to every
 * modifier by index.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.modifiers.IPieChartModifier;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.ISciPieChartSurface;
import com.ixvevio.charting.visuals.ISciPieChartSurfaceChangeListener;
import com.ixvevio.charting.visuals.PieChartRenderedMessage;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.core.utility.messaging.MessageSubscriptionToken;

import java.util.Collection;

public class PieChartModifierCollection extends ChartModifierCollectionBase<IPieChartModifier> implements ISciPieChartSurfaceChangeListener {
    /**
     * Set only when attachTo subscribes surface events; passed back to the event aggregator on
     * detach.
     */
    public MessageSubscriptionToken renderedToken;
    public MessageSubscriptionToken resizedToken;

    /**
     * Created once and rebound on each attach, so the same instances are subscribed and later
     * unsubscribed.
     */
    public final PieRenderedMessageAction renderedAction = new PieRenderedMessageAction();
    public final PieResizedMessageAction resizedAction = new PieResizedMessageAction();

    public PieChartModifierCollection() {
        super();
    }

    public PieChartModifierCollection(Collection<IPieChartModifier> collection) {
        super(collection);
    }

    @Override
    public void attachTo(final IServiceContainer services, final boolean subscibeForSurfaceEvents)
    {
        // Looked up as the pie surface type and assigned before super.attachTo, because the base
        // attach passes parentSurface to the motion event manager.
        parentSurface = services.getService(ISciPieChartSurface.class);

        super.attachTo(services, subscibeForSurfaceEvents);

        // Subscriptions start after all current modifiers have been attached.
        if (subscibeForSurfaceEvents) subscribeToEvents(services);
    }

    @Override
    public void detach() {
        // Must precede super.detach, which nulls the services that unsubscribeFromEvents reads the
        // event aggregator from.
        if (isSubscribedToEvents()) unsubscribeFromEvents();

        super.detach();
    }

    private void subscribeToEvents(final IServiceContainer services) {
        final IEventAggregator eventAggregator = services.getService(IEventAggregator.class);

        // Bound before subscribing, so an early message finds its target collection.
        resizedAction.bind(this);
        renderedAction.bind(this);

        // Rendered notifications come as PieChartRenderedMessage, while resizes use the
        // ResizedMessage type shared with xy surfaces.
        renderedToken = eventAggregator.subscribe(PieChartRenderedMessage.class, renderedAction);
        resizedToken = eventAggregator.subscribe(ResizedMessage.class, resizedAction);
    }

    private void unsubscribeFromEvents()
    {
        // Uses the container stored at attach time, so it must run while services is still set.
        final IEventAggregator eventAggregator = getServices().getService(IEventAggregator.class);

        eventAggregator.unsubscribe(renderedToken);
        eventAggregator.unsubscribe(resizedToken);

        // Actions are unbound only after their subscriptions are removed, since execute
        // dereferences collection.
        resizedAction.unbind();
        renderedAction.unbind();
    }

    @Override
    public void onParentPieSurfaceResized(ResizedMessage message) {
        // The count is read once before the loop, so a modifier added during dispatch is not
        // called in this pass.
        for (int i = 0, modifiersCount = size(); i < modifiersCount; ++i) {
            get(i).onParentPieSurfaceResized(message);
        }
    }

    @Override
    public void onPieRenderSurfaceRendered(PieChartRenderedMessage message) {
        for (int i = 0, modifiersCount = size(); i < modifiersCount; ++i) {
            get(i).onPieRenderSurfaceRendered(message);
        }
    }

    @Override
    public void onPieRenderableSeriesCollectionChanged(CollectionChangedEventArgs<IPieRenderableSeries> args) {
        for (int i = 0, modifiersCount = size(); i < modifiersCount; ++i) {
            get(i).onPieRenderableSeriesCollectionChanged(args);
        }
    }

    @Override
    public void onPieRenderableSeriesDrasticallyChanged(ISciPieChartSurface sciPieChartSurface) {
        for (int i = 0, modifiersCount = size(); i < modifiersCount; ++i) {
            get(i).onPieRenderableSeriesDrasticallyChanged(sciPieChartSurface);
        }
    }

    @Override
    public void onSegmentCollectionDrasticallyChanged(IPieRenderableSeries series) {
        for (int i = 0, modifiersCount = size(); i < modifiersCount; ++i) {
            get(i).onSegmentCollectionDrasticallyChanged(series);
        }
    }

    @Override
    public void onSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> args) {
        for (int i = 0, modifiersCount = size(); i < modifiersCount; ++i) {
            get(i).onSegmentsCollectionChanged(args);
        }
    }

    @Override
    public void onSelectedPieSeriesCollectionChanged(CollectionChangedEventArgs<IPieRenderableSeries> args) {
        for (int i = 0, modifiersCount = size(); i < modifiersCount; ++i) {
            get(i).onSelectedPieSeriesCollectionChanged(args);
        }
    }

    @Override
    public void onSelectedSegmentsCollectionChanged(CollectionChangedEventArgs<IPieSegment> args) {
        for (int i = 0, modifiersCount = size(); i < modifiersCount; ++i) {
            get(i).onSelectedSegmentsCollectionChanged(args);
        }
    }

    /**
     * Relays resized messages to onParentPieSurfaceResized; it holds a collection only between
     * bind and unbind.
     */
    private static class PieResizedMessageAction implements Action1<ResizedMessage> {

        public PieChartModifierCollection collection;

        public void bind(PieChartModifierCollection collection) {
            this.collection = collection;
        }

        public void unbind() {
            this.collection = null;
        }

        @Override
        public void execute(ResizedMessage message) {
            this.collection.onParentPieSurfaceResized(message);
        }
    }

    /**
     * Relays pie rendered messages to onPieRenderSurfaceRendered, and likewise needs a bound
     * collection when execute runs.
     */
    private static class PieRenderedMessageAction implements Action1<PieChartRenderedMessage> {

        public PieChartModifierCollection collection;

        public void bind(PieChartModifierCollection collection) {
            this.collection = collection;
        }

        public void unbind() {
            this.collection = null;
        }

        @Override
        public void execute(PieChartRenderedMessage message) {
            this.collection.onPieRenderSurfaceRendered(message);
        }
    }
}
