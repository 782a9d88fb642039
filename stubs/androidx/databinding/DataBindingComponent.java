/*
 * Stand-in for AndroidX data binding's DataBindingComponent (normally generated; holds no adapters here).
 */
package androidx.databinding;

public interface DataBindingComponent {
}
