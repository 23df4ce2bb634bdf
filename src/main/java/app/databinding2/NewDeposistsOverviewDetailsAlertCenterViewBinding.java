/*
 * Holds the recycler view that lists the details of a deposits overview alert. The constructor's
 * recyclerView argument is stored as detailsDataList after the base constructor records the root
 * and the local field count.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NewDeposistsOverviewDetailsAlertCenterViewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView detailsDataList;

    public NewDeposistsOverviewDetailsAlertCenterViewBinding(@Nullable Object bindingComponent, @NonNull View
    root, int localFieldCount
            , RecyclerView recyclerView

    ) {
        super(bindingComponent, root, localFieldCount);
        this.detailsDataList = recyclerView;

    }


}
