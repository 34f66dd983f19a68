// Stand-in for MobileCore's com.ironsource.mobilcore.CallbackResponse: told how the offer wall
// was left.
package com.ironsource.mobilcore;

public interface CallbackResponse {
	enum TYPE {
		OFFERWALL_BACK
	}

	void onConfirmation(TYPE type);
}
