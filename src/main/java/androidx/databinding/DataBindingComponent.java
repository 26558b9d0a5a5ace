package androidx.databinding;

/**
 * The component the bindings are handed (normally written by the data binding compiler); no
 * layout binds through an instance adapter, so it has no getters.
 */
public interface DataBindingComponent {
}
