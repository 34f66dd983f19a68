// Stand-in for the Facebook SDK's com.facebook.FacebookAuthorizationException (a refused login).
package com.facebook;

/**
 * Extends FacebookException in the SDK, RuntimeException directly here.
 */
public class FacebookAuthorizationException extends RuntimeException {
	public FacebookAuthorizationException(String message) {
		super(message);
	}
}
