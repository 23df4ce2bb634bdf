// Stand-in for the chart library's ObservableCollection, which is not served: written from its callers (the library's
// own files and the app), with only the members they use. A list that tells its observers which
// items each change added and removed.
package com.ixvevio.core.observable;

import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ObservableCollection<T> extends ArrayList<T> {
    private final List<ICollectionObserver<T>> observers = new ArrayList<>();

    public ObservableCollection() {
    }

    public ObservableCollection(Collection<? extends T> collection) {
        super(collection);
    }

    public void addObserver(ICollectionObserver<T> observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void removeObserver(ICollectionObserver<T> observer) {
        observers.remove(observer);
    }

    protected void onCollectionChanged(List<T> newItems, List<T> oldItems) {
        if (observers.isEmpty()) return;
        final CollectionChangedEventArgs<T> args = new CollectionChangedEventArgs<>(newItems, oldItems);
        for (ICollectionObserver<T> observer : new ArrayList<>(observers)) {
            try {
                observer.onCollectionChanged(this, args);
            } catch (Exception e) {
                IxveVioDebugLogger.instance.handleException(e);
            }
        }
    }

    @Override
    public boolean add(T item) {
        super.add(item);
        onCollectionChanged(Collections.singletonList(item), null);
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        onCollectionChanged(Collections.singletonList(item), null);
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        final boolean changed = super.addAll(items);
        if (changed) onCollectionChanged(new ArrayList<T>(items), null);
        return changed;
    }

    @Override
    public T set(int index, T item) {
        final T old = super.set(index, item);
        onCollectionChanged(Collections.singletonList(item), Collections.singletonList(old));
        return old;
    }

    @Override
    public T remove(int index) {
        final T old = super.remove(index);
        onCollectionChanged(null, Collections.singletonList(old));
        return old;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean remove(Object item) {
        final boolean removed = super.remove(item);
        if (removed) onCollectionChanged(null, Collections.singletonList((T) item));
        return removed;
    }

    @Override
    public void clear() {
        if (isEmpty()) return;
        final List<T> old = new ArrayList<>(this);
        super.clear();
        onCollectionChanged(null, old);
    }
}
