package androidx.databinding;

/**
 * The component handed to the bindings. The app declares no instance binding adapters, so it has
 * no getters.
 */
public interface DataBindingComponent {
}
