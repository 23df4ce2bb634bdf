// Stand-in for the chart library's enum SearchMode, which is not served: the constants its callers
// (the library's own files and the app) name.
package com.ixvevio.data.numerics;

public enum SearchMode {
    Exact, Nearest, RoundDown, RoundUp
}
