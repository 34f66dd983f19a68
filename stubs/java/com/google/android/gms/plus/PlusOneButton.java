// Stand-in for Google Play services' com.google.android.gms.plus.PlusOneButton: a "+1" button
// inflatable from XML that keeps the URL and request code it is initialised with (Google+ is
// not reached; a click does nothing).
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PlusOneButton extends Button {
	private String url;

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("+1");
	}

	public void initialize(String url, int activityRequestCode) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
