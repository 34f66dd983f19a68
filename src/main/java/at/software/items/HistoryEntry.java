package at.software.items;

import java.io.Serializable;

/** One photo of the history file: its thumb and full URLs. */
public final class HistoryEntry implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized entries readable while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	private final String thumbUrl;
	private final String fullUrl;

	public HistoryEntry(String thumbUrl, String fullUrl) {
		this.thumbUrl = thumbUrl;
		this.fullUrl = fullUrl;
	}

	/** The full URL. */
	public String getUrl() {
		return fullUrl;
	}
}
