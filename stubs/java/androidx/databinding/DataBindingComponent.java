// Stand-in for the data-binding runtime's DataBindingComponent (generated per app; this app's layouts
// use no instance binding adapters, so it declares no getters).
package androidx.databinding;

public interface DataBindingComponent {
}
