package customview.hlistview.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HListViewTest {
	// JOBS L4 (tool lists): the adapter's items side by side, a tap reaches the item click listener
	@Test
	public void showsItemsAndReportsTappedPosition() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		HListView list = new HListView(activity, null);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] { "frames", "stickers", "text" }));
		final int[] clicked = { -1 };
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				clicked[0] = position;
			}
		});
		activity.setContentView(list);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
		list.layout(0, 0, 480, list.getMeasuredHeight());

		assertEquals(3, list.getChildCount());
		assertEquals("stickers", ((TextView) list.getChildAt(1)).getText().toString());
		View second = list.getChildAt(1);
		assertEquals(list.getChildAt(0).getRight(), second.getLeft());

		int x = second.getLeft() + second.getWidth() / 2;
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(0, 0, action, x, 10, 0);
			list.dispatchTouchEvent(event);
			event.recycle();
		}
		assertEquals(1, clicked[0]);
	}
}
