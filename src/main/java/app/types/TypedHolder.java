/*
 * Declares one generic method turning a ResponseCache into an ItemGroup subtype T.
 */
package app.types;

import app.model3.ItemGroup;
import app.request2.ResponseCache;

public interface TypedHolder<T extends ItemGroup> {
    T loadCookies(ResponseCache responseCache);
}
