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
		public static final int SHARE_MESSAGE = R.layout.share_message;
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
		public static final int LOGIN_HINT = R.id.LOGIN_HINT;
		public static final int PROGRESS = R.id.PROGRESS;
		public static final int MESSAGE_INPUT = R.id.MESSAGE_INPUT;
		public static final int FACEBOOK_LOGIN = R.id.FACEBOOK_LOGIN;
		public static final int PROFILE_PICTURE = R.id.PROFILE_PICTURE;
		public static final int GREETING_TEXT = R.id.GREETING_TEXT;
		public static final int POST_STATUS_BUTTON = R.id.POST_STATUS_BUTTON;
		public static final int POST_PHOTO_BUTTON = R.id.POST_PHOTO_BUTTON;
		public static final int LOGOUT_BUTTON = R.id.LOGOUT_BUTTON;
		public static final int txtStatus = R.id.txtStatus;
		public static final int progresPosting = R.id.progresPosting;
		public static final int image = R.id.image;
		public static final int editCaption = R.id.editCaption;
		public static final int editMessage = R.id.editMessage;
		public static final int checkboxPrivacy = R.id.checkboxPrivacy;
		public static final int fb_login_view = R.id.fb_login_view;
		public static final int profilePicture = R.id.profilePicture;
		public static final int user_name = R.id.user_name;
		public static final int postPhoto = R.id.postPhoto;
		public static final int btnLogin = R.id.btnLogin;
	}

	public static final class StringIds {
		public static final int appName = R.string.appName;
		public static final int shareChooserTitle = R.string.shareChooserTitle;
		public static final int updateTitle = R.string.updateTitle;
		public static final int updateContent = R.string.updateContent;
		public static final int updateButton = R.string.updateButton;
		public static final int APP_NAME = R.string.appName;
		public static final int LOGIN_FAILED_TITLE = R.string.cancelled;
		public static final int LOGIN_FAILED_MESSAGE = R.string.permission_not_granted;
		public static final int OK = R.string.ok;
		public static final int POST_SUCCESS = R.string.post_success;
		public static final int POST_FAILED = R.string.post_failed;
		public static final int cancelled = R.string.cancelled;
		public static final int permission_not_granted = R.string.permission_not_granted;
		public static final int ok = R.string.ok;
		public static final int post_success = R.string.post_success;
		public static final int post_failed = R.string.post_failed;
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
		public static final int SHARE_PHOTO = R.drawable.share_photo;
	}

	public static final class AnimIds {
		public static final int iconAnimation = R.anim.icon_animation;
		public static final int toastImageAnim = R.anim.toast_image_anim;
		public static final int SHAKE = R.anim.shake;
		public static final int FADE_IN = R.anim.fade_in;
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

	public static final class Layouts {
		public static final int share_photo_facebook = R.layout.share_photo_facebook;
	}

	public static final class Drawables {
		public static final int load = R.drawable.load;
		public static final int sharefb = R.drawable.sharefb;
		public static final int fail = R.drawable.fail;
	}

	public static final class Anims {
		public static final int animbounce = R.anim.animbounce;
		public static final int progressbar = R.anim.progressbar;
	}
}
