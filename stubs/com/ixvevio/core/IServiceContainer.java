// Stand-in for the chart library's IServiceContainer, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.core;

public interface IServiceContainer {
    <T> T getService(Class<T> serviceType);

    <T> boolean hasService(Class<T> serviceType);

    <T> void registerService(Class<T> serviceType, T service);

    <T> void deregisterService(Class<T> serviceType);
}
