/*
 * Groups a list of photos under a key with two resource ids, a sort order and a span count. The
 * constructor takes resDis after key and sets all six fields. sortOrder and spanCount have no
 * getter.
 */
package at.software.items;

import java.util.List;

public final class Category {
	private int res;
	private int resDIs;
	private List<Photo> photos;
	private String key;
	private int sortOrder =0;
	private int spanCount = 2;
	
	public Category(int res,  List<Photo> photos, String key, int resDis, int sortOrder, int spanCount) {
		this.res = res;
		this.photos = photos;
		this.key =key;
		this.resDIs = resDis;
		this.sortOrder = sortOrder;
		this.spanCount = spanCount;
	}
	

	public int getRes() {
		return this.res;
	}
	
	public List<Photo> getList() {
		return this.photos;
	}
	
	public String getKey() {
		return this.key;
	}
	
	public int getResDIs() {
		return resDIs;
	}
	
}
