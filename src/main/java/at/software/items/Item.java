/*
 * Read-only record of an id, a resource id and a name.
 */
package at.software.items;

public final class Item {
	
	private int id;
	private int res;
	private String name;

	public int getId() {
		return id;
	}

	public int getRes() {
		return res;
	}
	
	
	public String getName() {
		return name;
	}

}
