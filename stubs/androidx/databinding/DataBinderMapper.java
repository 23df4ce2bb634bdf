// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served): turns a
// layout id and its inflated root view(s) into the generated binding of that layout.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    // Mappers of the libraries this one's layouts were built against; consulted as well.
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
