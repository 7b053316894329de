// Stand-in for the BGA base adapter library (cn.bingoogolapple.baseadapter), which no registry
// serves. Written from this project's callers.
package cn.bingoogolapple.baseadapter;

import android.view.ViewGroup;
import android.widget.CompoundButton;

/** Checked change of a CompoundButton registered with setItemChildCheckedChangeListener. */
public interface BGAOnItemChildCheckedChangeListener {
    void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked);
}
