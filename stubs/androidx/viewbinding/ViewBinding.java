// Stand-in for androidx.viewbinding (not served by Maven Central): a binding's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
