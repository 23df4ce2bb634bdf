// Stand-in for the chart library's enum ExecuteOn, which is not served: the constants its callers
// (the library's own files and the app) name.
package com.ixvevio.charting.modifiers;

public enum ExecuteOn {
    SingleTap, DoubleTap, LongPress, Fling
}
