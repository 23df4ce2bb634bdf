// Stand-in for a list library that could not be identified (obfuscated as c.d.a): the listener of
// clicks on views inside the rows of a b_2 adapter. position is the index of the row's header.
package c.d.a;

import android.view.View;

public interface e_2 {
    /** A view inside a header row. */
    void a(View view, Object item, int position, int viewType);

    /** A view inside a content row. */
    void b(View view, Object item, int position, int viewType);

    /** A view inside a sub-header row. */
    void c(View view, Object item, int position, int viewType);
}
