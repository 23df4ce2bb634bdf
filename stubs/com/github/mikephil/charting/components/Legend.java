// Stand-in for MPAndroidChart's Legend, which is not served here: written from the app's calls, with only the
// members they use.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
