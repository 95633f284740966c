package androidx.databinding;

/**
 * What the data-binding compiler writes for this app: one getter per binding-adapter class that
 * needs an instance. The app's adapters (utils/BindingAdapters.kt) are all top-level functions,
 * so it has none.
 */
public interface DataBindingComponent {
}
