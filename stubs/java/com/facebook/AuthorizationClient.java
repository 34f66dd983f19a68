// Stand-in for the Facebook SDK's com.facebook.AuthorizationClient: only the flag the app sets to
// choose web or native login; sign-in here is local either way.
package com.facebook;

public final class AuthorizationClient {
	public static boolean isWeb = false;

	private AuthorizationClient() {
	}
}
