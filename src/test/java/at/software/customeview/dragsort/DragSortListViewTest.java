package at.software.customeview.dragsort;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DragSortListViewTest {
	// JOBS L1/L2 (layer list): dragging a row whose views take clicks reports drop(from, to), no click
	@Test
	public void draggingARowReportsDrop() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> events = new ArrayList<String>();
		DragSortListView list = new DragSortListView(activity, null);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] { "a", "b", "c", "d" }) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				row.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						events.add("click");
					}
				});
				return row;
			}
		});
		list.setDropListener(new DragSortListView.DropListener() {
			@Override
			public void drop(int from, int to) {
				events.add("drop " + from + " " + to);
			}
		});
		activity.setContentView(list);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		int rowHeight = list.getChildAt(0).getHeight();

		touch(list, MotionEvent.ACTION_DOWN, rowHeight / 2);
		touch(list, MotionEvent.ACTION_MOVE, rowHeight);
		touch(list, MotionEvent.ACTION_MOVE, rowHeight * 3 + rowHeight / 2);
		touch(list, MotionEvent.ACTION_UP, rowHeight * 3 + rowHeight / 2);

		assertEquals("[drop 0 3]", events.toString());
	}

	private static void touch(View view, int action, int y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, 20, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
