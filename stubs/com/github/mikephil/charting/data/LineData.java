// Stand-in for the chart library's class LineData, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.github.mikephil.charting.data;

public class LineData {
}
