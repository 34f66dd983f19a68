// Stand-in for the Facebook SDK's com.facebook.widget.ProfilePictureView: a plain box that keeps
// the profile id it is given (fetches no picture); grey when empty, blue when it has an id.
package com.facebook.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class ProfilePictureView extends View {
	private String profileId;

	public ProfilePictureView(Context context) {
		this(context, null);
	}

	public ProfilePictureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setProfileId(null);
	}

	public final String getProfileId() {
		return profileId;
	}

	public final void setProfileId(String profileId) {
		this.profileId = profileId;
		setBackgroundColor(profileId == null ? Color.LTGRAY : Color.rgb(59, 89, 152));
	}
}
