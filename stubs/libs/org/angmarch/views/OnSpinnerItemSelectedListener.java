// Stand-in for NiceSpinner (org.angmarch.views), which no registry serves. Written from this
// project's callers.
package org.angmarch.views;

import android.view.View;

/** Told when the user picks an entry from the spinner's list. */
public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
