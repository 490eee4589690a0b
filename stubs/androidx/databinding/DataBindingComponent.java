// Stand-in for the androidx.databinding runtime (not served by Maven Central): the component marker.
package androidx.databinding;

public interface DataBindingComponent {
}
