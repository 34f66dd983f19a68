// Stand-in for MobileCore's com.ironsource.mobilcore.CallbackResponse: told how the offer wall
// was left.
package com.ironsource.mobilcore;

public interface CallbackResponse {
	enum TYPE {
		AGREEMENT_AGREE, AGREEMENT_DECLINE, AGREEMENT_BACK, OFFERWALL_BACK, OFFERWALL_NO_CONNECTION
	}

	void onConfirmation(TYPE type);
}
