package taurus.facebook;

/**
 * Intent extras of SharePhotoFacebook: the photo to show and post, and its message.
 */
public class ShareExtras {
	public static final String IMAGE_URI = "taurus.facebook.IMAGE_URI";
	/**
	 * Same key as FacebookExtras.MESSAGE, so both constants read one extra.
	 */
	public static final String MESSAGE = FacebookExtras.MESSAGE;
}
