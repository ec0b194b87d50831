// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates per app (the databinding-runtime jar refers to it but does not hold it); written from its callers in this app.
package androidx.databinding;

/**
 * Gives binding classes the app's binding-adapter instances. This app declares no instance
 * binding adapters, so the component has no methods.
 */
public interface DataBindingComponent {
}
