// Stand-in for a list library that could not be identified (obfuscated as c.d.a): the listener of
// clicks on whole rows of a b_2 adapter. position is the index of the row's header.
package c.d.a;

public interface d_2 {
    /** A content row. */
    void a(Object item, int position, int viewType);

    /** A header row. */
    void b(Object item, int position, int viewType);

    /** A sub-header row. */
    void c(Object item, int position, int viewType);
}
