/*
 * Observable list of modifiers that ties each member's lifecycle to its own. attachTo attaches
 * every current modifier and, when surface events are enabled, registers each one with the motion
 * event manager against parentSurface; detach reverses both steps. collectionObserver keeps later
 * changes in step: removed modifiers are detached, and added ones are attached only while the
 * collection is attached. parentSurface is never set here; subclasses assign it before calling
 * attachTo.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.modifiers.IChartModifierBase;
import com.ixvevio.charting.visuals.IIxveVioSurfaceBase;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.touch.IMotionEventManager;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ChartModifierCollectionBase<T extends IChartModifierBase> extends ObservableCollection<T> implements IServiceProvider, IAttachable {
    public IServiceContainer services;
    public boolean attached;
    public boolean subscribedToEvents;

    public IIxveVioSurfaceBase parentSurface;

    public ChartModifierCollectionBase() {
        this(Collections.<T>emptyList());
    }

    public ChartModifierCollectionBase(Collection<T> collection) {
        super(collection);

        attached = false;
        subscribedToEvents = false;

        // The observer is added after super(collection), so modifiers passed at construction raise
        // no event; they are attached only by attachTo.
        addObserver(collectionObserver);
    }

    @Override
    public final void attachTo(final IServiceContainer services)
    {
        // The single-argument form always enables surface event subscription.
        attachTo(services, true);
    }

    public void attachTo(final IServiceContainer services, boolean subscribeForSurfaceEvents)
    {
        this.services = services;
        attached = true;

        // Set before attachItems, which reads it to decide whether to use the motion event
        // manager.
        subscribedToEvents = subscribeForSurfaceEvents;

        attachItems(this);
    }

    @Override
    public void detach()
    {
        // Runs before services and the flag are cleared, because detachItems reads both.
        detachItems(this);

        parentSurface = null;

        services = null;
        attached = false;
        subscribedToEvents = false;
    }

    @Override
    public IServiceContainer getServices() {
        return services;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    public final boolean isSubscribedToEvents() {
        return subscribedToEvents;
    }

    private void attachItems(final Collection<T> items) {
        for (final T proxy : items) {
            proxy.attachTo(services);
            if (subscribedToEvents) {
                // Each modifier is attached first and then registered for motion events with the
                // current parentSurface.
                IMotionEventManager metEventManager = services.getService(IMotionEventManager.class);
                metEventManager.subscribe(parentSurface, proxy);
            }
        }
    }

    private void detachItems(final Collection<T> oldItems) {
        for (final T proxy : oldItems) {
            // Teardown mirrors attach: each modifier is unsubscribed from motion events, then
            // detached.
            if (subscribedToEvents) {
                final IMotionEventManager metEventManager = services.getService(IMotionEventManager.class);
                metEventManager.unsubscribe(proxy);
            }
            proxy.detach();
        }
    }

    public ICollectionObserver<T> collectionObserver = new ICollectionObserver<T>() {
        @Override
        public void onCollectionChanged(final ObservableCollection<T> observable, final CollectionChangedEventArgs<T> args) {
            final List<T> oldItems = args.getOldItems();
            final List<T> newItems = args.getNewItems();

            // Removed modifiers are detached even while the collection is unattached, when only
            // proxy.detach runs. In a replace event carrying both lists, the old items are
            // detached before the new ones are attached.
            if (oldItems != null) {
                detachItems(oldItems);
            }
            if (newItems != null && attached) {
                attachItems(newItems);
            }
        }
    };
}
