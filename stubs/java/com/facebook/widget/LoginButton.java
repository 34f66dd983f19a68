// Stand-in for the (modified) Facebook SDK's com.facebook.widget.LoginButton: a button that signs
// in locally without credentials. Logged out, a click tells the e listener (onFirstLogin), opens
// the active session and then hands a local user to the user-info callback; logged in, a click
// closes the session, tells the f listener (onLogout) and hands null. Attached to a window, it
// hands the current user (or null) as the SDK's button does.
package com.facebook.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.Session;
import com.facebook.model.GraphUser;

import java.util.Collections;

public class LoginButton extends Button {
	private f logoutListener;
	private e firstLoginListener;
	private UserInfoChangedCallback userInfoChangedCallback;

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Log in");
		super.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Session session = Session.getActiveSession();
				if (session == null) {
					session = new Session();
					Session.setActiveSession(session);
				}
				if (session.isOpened()) {
					session.closeAndClearTokenInformation();
					if (logoutListener != null)
						logoutListener.onLogout();
				} else {
					if (firstLoginListener != null)
						firstLoginListener.onFirstLogin();
					session.openForRead(Collections.<String>emptyList());
				}
				fetchUserInfo();
			}
		});
	}

	public void setReadyListener(f listener) {
		logoutListener = listener;
	}

	public void setReadyListener(e listener) {
		firstLoginListener = listener;
	}

	public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
		userInfoChangedCallback = callback;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		fetchUserInfo();
	}

	// Answered on the main thread after the session's own state calls, as the SDK's "me" request.
	private void fetchUserInfo() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Session session = Session.getActiveSession();
				boolean opened = session != null && session.isOpened();
				setText(opened ? "Log out" : "Log in");
				if (userInfoChangedCallback != null)
					userInfoChangedCallback.onUserInfoFetched(opened ? LOCAL_USER : null);
			}
		});
	}

	/** The user a local sign-in stands for. */
	private static final GraphUser LOCAL_USER = new GraphUser() {
		public String getId() {
			return "1";
		}

		public String getFirstName() {
			return "Local";
		}

		public String getLastName() {
			return "User";
		}
	};

	public interface f {
		void onLogout();
	}

	public interface e {
		void onFirstLogin();
	}

	public interface UserInfoChangedCallback {
		void onUserInfoFetched(GraphUser user);
	}
}
