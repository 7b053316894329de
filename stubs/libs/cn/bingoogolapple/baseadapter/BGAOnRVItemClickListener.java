// Stand-in for the BGA base adapter library (cn.bingoogolapple.baseadapter), which no registry
// serves. Written from this project's callers.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

/** Click on a whole RecyclerView row. */
public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
