/*
 * Base binding for a layout built around a progress bar; it hands the binding component, root and
 * local field count to ViewDataBinding and declares no fields of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {

    public ProgressBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ProgressBar progressBar
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
