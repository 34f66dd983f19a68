package at.software.items;

/**
 * A message background: its thumb and full drawable ids and the colour of the text written on it.
 */
public final class BackgroundItem {

	/**
	 * preview and res are drawable ids, used as the thumb and the full background.
	 */
	private final int preview;
	private final int res;
	/**
	 * A colour int.
	 */
	private final int color;

	public BackgroundItem(int preview, int res, int color) {
		this.preview = preview;
		this.res = res;
		this.color = color;
	}

	public int getPreview() {
		return preview;
	}

	public int getRes() {
		return res;
	}

	public int getColor() {
		return color;
	}
}
