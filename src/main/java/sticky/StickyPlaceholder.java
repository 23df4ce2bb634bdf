/*
 * A memberless type that HeaderTouchInterceptor's constructor accepts; it holds no state.
 */
package sticky;

public class StickyPlaceholder {
}
