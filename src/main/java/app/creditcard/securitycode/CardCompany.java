package app.creditcard.securitycode;

import g.b.b.e_2;

public final class CardCompany {
    public final int imageResId;
    public final String url;

    public CardCompany(int imageResId, String link) {
        // A null link ends in an exception, so url is never null.
        if (link == null) {
            e_2.a("link");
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
