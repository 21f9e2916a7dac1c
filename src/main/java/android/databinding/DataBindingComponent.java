package android.databinding;

/**
 * Written by hand in the shape data binding's compiler gives; this app has no binding adapters.
 */
public interface DataBindingComponent {
}
