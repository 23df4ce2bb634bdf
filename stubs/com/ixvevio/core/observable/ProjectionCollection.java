// Stand-in for the chart library's ProjectionCollection, which is not served: written from its callers (the library's
// own files and the app), with only the members they use. A list that holds one projected item for
// each item of a source collection and follows the source's changes.
package com.ixvevio.core.observable;

import com.ixvevio.core.common.Func1;

import java.util.ArrayList;
import java.util.List;

public class ProjectionCollection<TTarget, TSource> extends ObservableCollection<TTarget> {
    private final Func1<TSource, TTarget> selector;
    private ObservableCollection<TSource> source;

    private final ICollectionObserver<TSource> sourceObserver = new ICollectionObserver<TSource>() {
        @Override
        public void onCollectionChanged(ObservableCollection<TSource> sender, CollectionChangedEventArgs<TSource> args) {
            project();
        }
    };

    public ProjectionCollection(Func1<TSource, TTarget> selector) {
        this.selector = selector;
    }

    public ProjectionCollection(ObservableCollection<TSource> source, Func1<TSource, TTarget> selector) {
        this.selector = selector;
        setSourceCollection(source);
    }

    public void setSourceCollection(ObservableCollection<TSource> source) {
        if (this.source != null) this.source.removeObserver(sourceObserver);
        this.source = source;
        if (source != null) source.addObserver(sourceObserver);
        project();
    }

    private void project() {
        clear();
        if (source == null) return;
        final List<TTarget> items = new ArrayList<>(source.size());
        for (TSource item : source) items.add(selector.func(item));
        addAll(items);
    }
}
