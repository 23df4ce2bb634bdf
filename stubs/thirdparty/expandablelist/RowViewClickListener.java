// Stand-in for a list library that could not be identified (c.d.a in the given code): the listener
// of clicks on views inside the rows of an ExpandableHeaderAdapter. position is the index of the
// row's header.
package thirdparty.expandablelist;

import android.view.View;

public interface RowViewClickListener {
    /** A view inside a header row. */
    void onHeaderViewClick(View view, Object item, int position, int viewType);

    /** A view inside a content row. */
    void onContentViewClick(View view, Object item, int position, int viewType);

    /** A view inside a sub-header row. */
    void onSubheaderViewClick(View view, Object item, int position, int viewType);
}
