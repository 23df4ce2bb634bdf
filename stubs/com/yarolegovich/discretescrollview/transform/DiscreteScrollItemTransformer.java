// Stand-in for DiscreteScrollView (not served): changes an item's look by its distance from the
// centre, -1 (one item to the left) to 1 (one item to the right).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
