// Stand-in for the Facebook SDK's com.facebook.FacebookOperationCanceledException (a cancelled
// login).
package com.facebook;

/**
 * Extends FacebookException in the SDK, RuntimeException directly here.
 */
public class FacebookOperationCanceledException extends RuntimeException {
	public FacebookOperationCanceledException(String message) {
		super(message);
	}
}
