/*
 * Holds an observable data set and a factory for legend items, and tells registered observers when
 * the data changes. A change to the collection, or a new collection set through setDataSet, calls
 * notifyDataSetChanged. notifyDataSetUpdated is for callers that changed entry contents but not
 * the count. Observers are called in registration order while the list is locked.
 */
package com.ixvevio.charting.visuals.legend;

import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;

import java.util.ArrayList;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public abstract class LegendItemsAdapter<TSource> {

    // Forwards every change in the collection as a full data-set change, so observers rebuild
    // rather than only rebind.
    public final ICollectionObserver<TSource> collectionObserver = new ICollectionObserver<TSource>() {
        @Override
        public void onCollectionChanged(ObservableCollection<TSource> sender, CollectionChangedEventArgs<TSource> args) {
            notifyDataSetChanged();
        }
    };

    public final ArrayList<IAdapterDataObserver> adapterDataObservers = new ArrayList<>();
    public ObservableCollection<TSource> dataSet;

    // Used by observers such as IxveVioLegend to create new item views when the data grows.
    public final ILegendItemsFactory legendItemsFactory;

    public LegendItemsAdapter(ILegendItemsFactory legendItemsFactory) {
        this.legendItemsFactory = legendItemsFactory;

        // Starts with an empty collection, so getDataSet is not null until a caller sets null.
        setDataSet(new ObservableCollection<TSource>());
    }

    public final ObservableCollection<TSource> getDataSet() {
        return dataSet;
    }

    public final void setDataSet(ObservableCollection<TSource> dataSet) {
        if (this.dataSet == dataSet) return;

        // The observer moves from the old collection to the new one, so only the current
        // collection can trigger notifications.
        if (this.dataSet != null)
            this.dataSet.removeObserver(collectionObserver);

        this.dataSet = dataSet;

        if (this.dataSet != null)
            this.dataSet.addObserver(collectionObserver);

        // Notifies even when the new value is null; IxveVioLegend's rebuild then finds a null data
        // set and skips.
        notifyDataSetChanged();
    }

    public final void notifyDataSetChanged() {
        // Locked on the same list that register and unregister use, so the list cannot change
        // during the loop.
        synchronized (adapterDataObservers) {
            for (int i = 0, count = adapterDataObservers.size(); i < count; i++) {
                adapterDataObservers.get(i).onDataSetChanged();
            }
        }
    }

    // Same as notifyDataSetChanged, but calls onDataSetUpdated. In IxveVioLegend this rebinds the
    // existing items without adding or removing views.
    public final void notifyDataSetUpdated() {
        synchronized (adapterDataObservers) {
            for (int i = 0, count = adapterDataObservers.size(); i < count; i++) {
                adapterDataObservers.get(i).onDataSetUpdated();
            }
        }
    }

    public final void registerAdapterDataObserver(IAdapterDataObserver observer) {
        synchronized (adapterDataObservers) {
            // No duplicate check: registering one observer twice makes it be called twice, and one
            // unregister removes only one entry.
            adapterDataObservers.add(observer);
        }
    }

    public final void unregisterAdapterDataObserver(IAdapterDataObserver observer) {
        synchronized (adapterDataObservers) {
            adapterDataObservers.remove(observer);
        }
    }

    public interface IAdapterDataObserver {
        void onDataSetChanged();

        void onDataSetUpdated();
    }
}
