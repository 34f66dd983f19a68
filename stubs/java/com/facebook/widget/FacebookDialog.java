// Stand-in for the Facebook SDK's com.facebook.widget.FacebookDialog: only the result callback
// types the app passes to UiLifecycleHelper (the stand-in opens no native dialogs).
package com.facebook.widget;

import android.os.Bundle;

public class FacebookDialog {
	private FacebookDialog() {
	}

	public static class PendingCall {
	}

	public interface Callback {
		void onError(PendingCall pendingCall, Exception error, Bundle data);

		void onComplete(PendingCall pendingCall, Bundle data);
	}
}
