// Stand-in for the Facebook SDK's com.facebook.UiLifecycleHelper: keeps an active session
// (created, not opened, when there is none) and the activity's status callback attached to it
// while the activity lives.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
	private final Session.StatusCallback callback;

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
		this.callback = callback;
	}

	public void onCreate(Bundle savedInstanceState) {
		if (Session.getActiveSession() == null)
			Session.setActiveSession(new Session());
		attach();
	}

	public void onResume() {
		attach();
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	/**
	 * Empty here; the SDK hands the result to the session and dialog callback.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback dialogCallback) {
	}

	public void onPause() {
	}

	public void onDestroy() {
		Session session = Session.getActiveSession();
		if (session != null && callback != null)
			session.removeCallback(callback);
	}

	private void attach() {
		Session session = Session.getActiveSession();
		if (session != null && callback != null)
			session.addCallback(callback);
	}
}
