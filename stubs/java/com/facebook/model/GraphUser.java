// Stand-in for the Facebook SDK's com.facebook.model.GraphUser: the signed-in user's fields the
// app shows.
package com.facebook.model;

public interface GraphUser {
	String getId();

	String getFirstName();

	String getLastName();
}
