// Stand-in for the chart library's Action2, which is not served: written from its callers (the library's own files and
// the app), with only the members they use.
package com.ixvevio.core.common;

public interface Action2<T1, T2> {
    void execute(T1 arg1, T2 arg2);
}
