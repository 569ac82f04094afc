// Stand-in for the androidx.databinding runtime library (androidx.databinding:databinding-runtime), which is not
// served for this build: only the members this app calls.
package androidx.databinding;

/** Holder of binding adapters; the app declares none, so it has no methods. */
public interface DataBindingComponent {
}
