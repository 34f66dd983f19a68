/*
 * Pairs an icon resource id with a text resource id. The constructor takes the icon first.
 */
package at.software.items;

public final class IconText {
	
	private int textId = 0;
	private int iconId = 0;
	
	public IconText(int iconId, int textId) {
		this.textId = textId;
		this.iconId = iconId;
	}
	
	public int getImg() {
		return iconId;
	}
	
	
	public int getText() {
		return textId;
	}



}
