// What the data-binding compiler generates for the app: the component interface (the app declares no component adapters).
package androidx.databinding;

/**
 * This has no getters, so no binding adapter in use needs an instance.
 */
public interface DataBindingComponent {
}
