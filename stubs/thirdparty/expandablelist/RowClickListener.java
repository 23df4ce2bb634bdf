// Stand-in for a list library that could not be identified (c.d.a in the given code): the listener
// of clicks on whole rows of an ExpandableHeaderAdapter. position is the index of the row's header.
package thirdparty.expandablelist;

public interface RowClickListener {
    /** A content row. */
    void onContentRowClick(Object item, int position, int viewType);

    /** A header row. */
    void onHeaderRowClick(Object item, int position, int viewType);

    /** A sub-header row. */
    void onSubheaderRowClick(Object item, int position, int viewType);
}
