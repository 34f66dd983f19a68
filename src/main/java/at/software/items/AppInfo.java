/*
 * Read-only record of a package name, name and icon resource ids, and an installed flag, exposed
 * through getters only.
 */
package at.software.items;

public final class AppInfo {
	private String packageName;
	private int nameRes;
	private int iconRes;
	private boolean installed;
	
	public String getPackageName() {
		return this.packageName;
	}
	
	public int getName() {
		return this.nameRes;
	}
	
	public int getIcon() {
		return this.iconRes;
	}
	
	public boolean isInstalled() {
		return this.installed;
	}
}
