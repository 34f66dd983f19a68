/*
 * Builds image URLs from a folder and file names. When rawUrl is set, each URL is the bare name.
 * Otherwise it is a base address plus folder plus name, with no separator added, and the fallback
 * base also strips the original suffix from the name.
 */
package at.software.items;

public final class Photo {
	
	private int index = 0;
	private String folder = "FrameAutumn";
	private String baseUrl = "http://i1275.photobucket.com/albums/y445/sampleuser/";
	private String atBaseUrl = "http://frames-host.example/Frames/";
	private String thumbName;
	private String fullName;
	private String originalSuffix = "~original";
	boolean rawUrl = false;
	boolean atServer = false;
	
	/**
	 * The one-name form uses the thumbnail name as the full-size name too.
	 */
	public Photo(String thumbName, String folder) {
		this.thumbName = thumbName;
		fullName = thumbName;
		this.folder = folder;
	}

	public Photo(String thumbName, String fullName, String folder) {
		this.thumbName = thumbName;
		this.fullName = fullName;
		this.folder = folder;
	}
	
	public String getUrlThuml() {
		// Example with folder "X/" and thumb "p~original.jpg": the primary form is the base plus
		// "X/p~original.jpg", and once atServer is set it is the fallback base plus "X/p.jpg".
		return rawUrl ? thumbName : atServer ? atBaseUrl + folder + thumbName.replace(originalSuffix, "") : baseUrl + folder +thumbName;
	}
	public String getUrlFull() {
		return rawUrl ? fullName : atServer ? atBaseUrl + folder + fullName.replace(originalSuffix, "") : baseUrl + folder +fullName;
	}
	
	// switches this photo to the fallback server for later lookups too
	public String getUrlThumlAT() {
		atServer = true;
		return atBaseUrl + folder + thumbName.replace(originalSuffix, "");
	}
	
	/**
	 * Returns the bare full-size name, with no base address or folder.
	 */
	public String getUrl() {
		return fullName;
	}
}
