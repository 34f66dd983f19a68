/*
 * Action mode callback for the horizontal list's multi-choice mode, adding a notice whenever an
 * item's checked state changes.
 */
package customview.hlistview.multichoice;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ActionMode;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public interface MultiChoiceModeListener extends ActionMode.Callback {

    void onItemCheckedStateChanged(final ActionMode mode, final int position, final long id, final boolean checked);
}
