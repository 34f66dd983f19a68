package standin;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Issues 3/4 (A1, L10 hosts): the stand-in server answers the app's host names.
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {
	@Test
	public void servesCatalogAndDrawnImagesByHostName() throws Exception {
		StandInServer.start();
		InputStream in = new URL("http://appcenter.example/base/appat3.txt").openStream();
		JSONObject catalog = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		assertEquals("com.next.funfacechanger", catalog.getJSONArray("apps").getJSONObject(0).getString("packageName"));

		HttpURLConnection c = (HttpURLConnection) new URL("http://i1275.photobucket.com/albums/y445/sampleuser/FrameFaceChange/baby/Thumb2/a0_zpsa88540ee.jpg~original").openConnection();
		Bitmap thumb = BitmapFactory.decodeStream(c.getInputStream());
		assertEquals(96, thumb.getWidth());
	}
}
