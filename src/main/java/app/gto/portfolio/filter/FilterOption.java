/*
 * A filter choice with a display label. It is Parcelable so that selections can travel in fragment
 * argument bundles.
 */
package app.gto.portfolio.filter;

import android.os.Parcelable;

public interface FilterOption extends Parcelable {
    String getLabel();
}
