// Stand-in for the chart library's Func1, which is not served: written from its callers (the library's own files and
// the app), with only the members they use.
package com.ixvevio.core.common;

public interface Func1<T, TResult> {
    TResult func(T arg);
}
