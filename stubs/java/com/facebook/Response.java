// Stand-in for the Facebook SDK's com.facebook.Response: the answer to a request that was kept,
// not sent: no error, and a graph object holding the id given to the new post.
package com.facebook;

import org.json.JSONObject;

public class Response {
	private final JSONObject graphObject;

	Response(JSONObject graphObject) {
		this.graphObject = graphObject;
	}

	public final JSONObject getGraphObject() {
		return graphObject;
	}

	public final FacebookRequestError getError() {
		return null;
	}
}
