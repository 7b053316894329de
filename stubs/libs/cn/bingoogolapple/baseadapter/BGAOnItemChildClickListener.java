// Stand-in for the BGA base adapter library (cn.bingoogolapple.baseadapter), which no registry
// serves. Written from this project's callers.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

/** Click on a child view that the adapter registered with setItemChildClickListener. */
public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
