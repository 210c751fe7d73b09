package androidx.databinding;

/**
 * Normally generated: the component that carries binding adapters. The app declares none, so it has
 * no methods.
 */
public interface DataBindingComponent {
}
