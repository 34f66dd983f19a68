// Stand-in for the Facebook SDK's com.facebook.widget.ProfilePictureView: a plain box that
// fetches no picture; grey without a profile id, blue with one.
package com.facebook.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class ProfilePictureView extends View {
	public ProfilePictureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setProfileId(null);
	}

	public final void setProfileId(String profileId) {
		setBackgroundColor(profileId == null ? Color.LTGRAY : Color.rgb(59, 89, 152));
	}
}
