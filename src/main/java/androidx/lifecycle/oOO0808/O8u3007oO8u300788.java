package androidx.lifecycle.oOO0808;

import com.peltenex.xiuxiu.box.R;

public final class O8u3007oO8u300788 {

    /**
     * Re-exports the application's resource id under this package.
     */
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;

}
