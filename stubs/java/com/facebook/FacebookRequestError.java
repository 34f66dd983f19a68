// Stand-in for the Facebook SDK's com.facebook.FacebookRequestError: the error a Graph request
// answers with (requests sent to the stand-in answer with none).
package com.facebook;

public final class FacebookRequestError {
	private FacebookRequestError() {
	}
}
