/*
 * Builds the popup once in the constructor: an optional message line above a scrollable list of
 * item rows. Each addActionItem call appends one row and records its item at the same index in
 * `items`. A row's click handler reads the current listener at click time, so listeners can be set
 * before or after items are added. Dismissal, whether by a tap on an item or outside the popup,
 * goes through the window's own listener to dismissListener.
 */
package taurus.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import taurus.util.DimenUtils;

/**
 * A popup window anchored to a view that lists icon + text items in the order they are added.
 * Tapping an item reports (popup, position, action id) and closes the popup unless the item is
 * sticky. The orientation is a LinearLayout one (1 = vertical list).
 */
public class ActionPopup {
    public interface ActionItemClickListener {
        void onItemClick(ActionPopup source, int pos, int actionId);
    }

    public interface DismissListener {
        void onDismiss();
    }

    private final Context context;
    private final PopupWindow window;
    private final LinearLayout itemList;
    private final TextView messageView;
    /**
     * The index of each item matches its row position, which is the pos handed to listeners and to
     * getActionItem.
     */
    private final List<ActionItem> items = new ArrayList<ActionItem>();
    private ActionItemClickListener clickListener;
    private DismissListener dismissListener;

    public ActionPopup(Context context, int orientation) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding values are given in dp and converted to pixels.
        int pad = DimenUtils.getDP(context, 8);
        root.setPadding(pad, pad, pad, pad);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);
        itemList = new LinearLayout(context);
        itemList.setOrientation(orientation);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(itemList);
        root.addView(scroll);

        // The final true makes the window focusable.
        window = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside-touchable lets a tap outside the popup close
        // it.
        window.setBackgroundDrawable(new ColorDrawable(0xEE303030));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // dismissListener is read when the popup closes, so one set after construction
                // still applies.
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    public void addActionItem(final ActionItem item) {
        // The index is taken before the add, so it equals the item's index in `items`.
        final int pos = items.size();
        items.add(item);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = DimenUtils.getDP(context, 6);
        row.setPadding(pad, pad, pad * 2, pad);
        ImageView icon = new ImageView(context);
        icon.setImageResource(item.getIcon());
        int size = DimenUtils.getDP(context, 32);
        row.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(context);
        title.setText(item.getTitle());
        title.setTextColor(Color.WHITE);
        // A null typeface from the base ActionItem keeps the default font. FontItem returns its
        // asset font.
        title.setTypeface(item.getTypeface(context));
        title.setPadding(pad, 0, 0, 0);
        row.addView(title);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The listener runs before the popup closes, so the popup is still open during
                    // the callback.
                    clickListener.onItemClick(ActionPopup.this, pos, item.getActionId());
                }
                if (!item.isSticky()) {
                    window.dismiss();
                }
            }
        });
        itemList.addView(row);
    }

    protected ActionItem getActionItem(int pos) {
        return items.get(pos);
    }

    public void setOnActionItemClickListener(ActionItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    /** A header line above the items. */
    public void setMessage(int stringRes) {
        messageView.setText(stringRes);
        messageView.setVisibility(View.VISIBLE);
    }

    public void show(View anchor) {
        // Opens the popup below the anchor view.
        window.showAsDropDown(anchor);
    }
}
