// Stand-in for the chart library's ICollectionObserver, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.core.observable;

public interface ICollectionObserver<T> {
    void onCollectionChanged(ObservableCollection<T> sender, CollectionChangedEventArgs<T> args) throws Exception;
}
