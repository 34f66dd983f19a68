package taurus.resources;

import com.next.funfacechanger.R;

/** The taurus library's resource ids, by the names its classes use. */
public final class AppResources {
	public static final class StyleIds {
		public static final int dialog = R.style.dialog;
	}

	public static final class LayoutIds {
		public static final int messageDialog = R.layout.message_dialog;
		public static final int festiveToast = R.layout.festive_toast;
		public static final int festiveToastAlt = R.layout.festive_toast_alt;
	}

	public static final class ViewIds {
		public static final int tvContent = R.id.tvContent;
		public static final int tvTitle = R.id.tvTitle;
		public static final int ivIcon = R.id.ivIcon;
		public static final int btnOk = R.id.btnOk;
		public static final int cboxRemember = R.id.cboxRemember;
		public static final int toastRoot = R.id.toastRoot;
		public static final int toastText = R.id.toastText;
		public static final int toastImage = R.id.toastImage;
		public static final int toastIcon = R.id.toastIcon;
	}

	public static final class StringIds {
		public static final int appName = R.string.appName;
		public static final int shareChooserTitle = R.string.shareChooserTitle;
		public static final int updateTitle = R.string.updateTitle;
		public static final int updateContent = R.string.updateContent;
		public static final int updateButton = R.string.updateButton;
	}

	public static final class DrawableIds {
		public static final int iconUpdate = R.drawable.icon_update;
		public static final int defaultToggleIcon = R.drawable.default_toggle_icon;
		public static final int toastIconDefault = R.drawable.toast_icon_default;
		public static final int toastIconFestive = R.drawable.toast_icon_festive;
		public static final int toastIconVariantOne = R.drawable.toast_icon_variant_one;
		public static final int toastIconVariantTwo = R.drawable.toast_icon_variant_two;
		public static final int toastIconVariantThree = R.drawable.toast_icon_variant_three;
		public static final int toastIconVariantFour = R.drawable.toast_icon_variant_four;
		public static final int altToastIconDefault = R.drawable.alt_toast_icon_default;
		public static final int altToastIconFestive = R.drawable.alt_toast_icon_festive;
		public static final int altToastIconVariantOne = R.drawable.alt_toast_icon_variant_one;
		public static final int altToastIconVariantTwo = R.drawable.alt_toast_icon_variant_two;
		public static final int altToastIconVariantThree = R.drawable.alt_toast_icon_variant_three;
		public static final int altToastIconVariantFour = R.drawable.alt_toast_icon_variant_four;
		public static final int shortcut_icon = R.drawable.shortcut_icon;
	}

	public static final class AnimIds {
		public static final int iconAnimation = R.anim.icon_animation;
		public static final int toastImageAnim = R.anim.toast_image_anim;
	}

	public static final class StyleableAttrs {
		public static final int[] progressWheel = R.styleable.progressWheel;
		public static final int[] textFont = R.styleable.textFont;
		public static final int[] toggleButtonIcon = R.styleable.toggleButtonIcon;
	}

	public static final class attr {
		public static final int numberProgressBarStyle = R.attr.numberProgressBarStyle;
	}

	public static final class drawable {
		public static final int defaultIcon = R.drawable.default_icon;
	}

	public static final class style {
		public static final int popupCenterAnimation = R.style.popupCenterAnimation;
		public static final int popupDropDownAnimation = R.style.popupDropDownAnimation;
	}

	public static final class styleable {
		public static final int[] ButtonIcon = R.styleable.ButtonIcon;
		public static final int[] NumberProgressBar = R.styleable.NumberProgressBar;
	}
}
