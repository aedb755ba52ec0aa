package androidx.databinding;

/**
 * The component handed to bindings; the app has no instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
