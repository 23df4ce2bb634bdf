// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served): the
// app declares no binding adapters that need a component, so the interface has no methods.
package androidx.databinding;

public interface DataBindingComponent {
}
