/*
 * Immutable pairing of a logo drawable resource with the link opened for it. A null link is
 * rejected with an exception at construction, before any field is set.
 */
package app.creditcard.securitycode;

import kotlin.jvm.internal.Intrinsics;

public final class CardCompany {
    public final int imageResId;
    public final String url;

    public CardCompany(int imageResId, String link) {
        if (link == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "link");
            throw null;
        } else {
            this.imageResId = imageResId;
            this.url = link;
        }
    }

    public final int getImageResId() {
        return this.imageResId;
    }
}
