// Stand-in for the Facebook SDK's com.facebook.Request: composes the Graph request (path and
// parameters) as the SDK does but sends nothing. executeAsync keeps it as the last request (read
// with getLastGraphPath/getLastParameters) and answers the callback on the main thread with no
// error and a new post id.
package com.facebook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Request {
	private static String lastGraphPath;
	private static Bundle lastParameters;
	private static long nextId = 1;

	private final String graphPath;
	private Bundle parameters;
	private final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, Callback callback) {
		this.graphPath = graphPath;
		this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
		this.callback = callback;
	}

	public static Request newUploadPhotoRequest(Session session, Bitmap image, Callback callback) {
		Bundle parameters = new Bundle();
		parameters.putParcelable("picture", image);
		return new Request(session, "me/photos", parameters, callback);
	}

	/**
	 * placeId and tags are dropped here; the SDK sends them as parameters.
	 */
	public static Request newStatusUpdateRequest(Session session, String message, String placeId, List<String> tags, Callback callback) {
		Bundle parameters = new Bundle();
		if (message != null)
			parameters.putString("message", message);
		return new Request(session, "me/feed", parameters, callback);
	}

	public final void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	/**
	 * Returns null, unlike the SDK, which returns its RequestAsyncTask.
	 */
	public final Object executeAsync() {
		final long id;
		synchronized (Request.class) {
			lastGraphPath = graphPath;
			lastParameters = parameters;
			id = nextId++;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				JSONObject result = new JSONObject();
				try {
					result.put("id", String.valueOf(id));
				} catch (JSONException e) {
				}
				if (callback != null)
					callback.onCompleted(new Response(result));
			}
		});
		return null;
	}

	public static synchronized String getLastGraphPath() {
		return lastGraphPath;
	}

	public static synchronized Bundle getLastParameters() {
		return lastParameters;
	}

	public interface Callback {
		void onCompleted(Response response);
	}
}
