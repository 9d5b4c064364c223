package androidx.databinding;

/**
 * The app's binding component: it supplies no binding adapters.
 */
public interface DataBindingComponent {
}
