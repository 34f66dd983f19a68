/*
 * Sits between an AbsHListView and a client MultiChoiceModeListener. It forwards each action-mode
 * callback to the wrapped listener and adjusts the list around it. While a mode the client agreed
 * to create is active, long clicks on the list are off. When the mode ends, the list drops its
 * checked items and mode reference and lays out again. Unchecking the last item ends the mode.
 */
package customview.hlistview.multichoice;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import customview.hlistview.widget.AbsHListView;

public final class MultiChoiceModeWrapper implements MultiChoiceModeListener {

    private MultiChoiceModeListener wrapped;
    private AbsHListView listView;

    public MultiChoiceModeWrapper(final AbsHListView listView) {
        this.listView = listView;
    }

    /**
     * Must be set before any callback arrives, since every forwarding method calls wrapped
     * directly; hasWrappedCallback reports whether it is set.
     */
    public final void setWrapped(final MultiChoiceModeListener wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
        if (wrapped.onCreateActionMode(mode, menu)) {
            // intercept long clicks
            listView.setLongClickable(false);
            return true;
        }
        return false;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
        return wrapped.onPrepareActionMode(mode, menu);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
        return wrapped.onActionItemClicked(mode, item);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void onDestroyActionMode(final ActionMode mode) {
        // The client callback runs first, so it still sees the checked items. The list is reset
        // only after it returns.
        wrapped.onDestroyActionMode(mode);
        listView.choiceActionMode = null;
        listView.clearChoices();
        listView.dataChanged = true;
        listView.rememberSyncState();
        listView.requestLayout();
        // revert to normal long click behavior
        listView.setLongClickable(true);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void onItemCheckedStateChanged(final ActionMode mode, final int position, final long id, final boolean checked) {
        wrapped.onItemCheckedStateChanged(mode, position, id, checked);
        // Counted after the client has seen the change. Reaching zero calls finish(), which leads
        // to onDestroyActionMode and the reset there.
        if (listView.getCheckedItemCount() == 0) {
            mode.finish();
        }
    }

    public final boolean hasWrappedCallback() {
        return wrapped != null;
    }
}
