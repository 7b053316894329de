// Stand-in for the BGA base adapter library (cn.bingoogolapple.baseadapter), which no registry
// serves. Written from this project's callers.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

/** Long click on a child view registered with setItemChildLongClickListener. */
public interface BGAOnItemChildLongClickListener {
    boolean onItemChildLongClick(ViewGroup parent, View childView, int position);
}
