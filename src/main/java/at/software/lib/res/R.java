package at.software.lib.res;

/** ImageDialog's resource ids, by the names it uses. */
public final class R {
	public static final class StyleR {
		public static final int dialogTheme = com.next.funfacechanger.R.style.dialogTheme;
	}

	public static final class LayoutR {
		public static final int imageDialog = com.next.funfacechanger.R.layout.image_dialog;
	}

	public static final class IdR {
		public static final int loading = com.next.funfacechanger.R.id.loading;
		public static final int message = com.next.funfacechanger.R.id.message;
		public static final int setAs = com.next.funfacechanger.R.id.setAs;
		public static final int imageContainer = com.next.funfacechanger.R.id.imageContainer;
		public static final int caption = com.next.funfacechanger.R.id.caption;
		public static final int progressContainer = com.next.funfacechanger.R.id.progressContainer;
		public static final int progressBar = com.next.funfacechanger.R.id.progressBar;
		public static final int progressText = com.next.funfacechanger.R.id.progressText;
		public static final int share = com.next.funfacechanger.R.id.share;
		public static final int save = com.next.funfacechanger.R.id.save;
		public static final int edit = com.next.funfacechanger.R.id.edit;
	}

	public static final class DrawableR {
		public static final int imageLoading = com.next.funfacechanger.R.drawable.image_loading;
		public static final int imageFailed = com.next.funfacechanger.R.drawable.image_failed;
	}

	public static final class AnimR {
		public static final int loadingAnimation = com.next.funfacechanger.R.anim.loading_animation;
	}

	public static final class StringR {
		public static final int saveSuccess = com.next.funfacechanger.R.string.saveSuccess;
		public static final int saveErrorTitle = com.next.funfacechanger.R.string.saveErrorTitle;
		public static final int saveErrorDetail = com.next.funfacechanger.R.string.saveErrorDetail;
	}
}
