/*
 * Copies resource ids from the app's generated R class into static final fields, grouped by
 * resource type in nested holder classes, under the names the library's classes look them up by.
 * Each field takes its value from the matching R field when its holder class is first initialised.
 * One resource type can span several holders: drawables are in DrawableIds, drawable and
 * Drawables, layouts in LayoutIds and Layouts, view ids in ViewIds and Ids, animations in AnimIds
 * and Anims, and styles in StyleIds and style. Every R field named here must exist, or this class
 * does not compile.
 */
package taurus.resources;

import com.next.funfacechanger.R;

/** The taurus library's resource ids, by the names its classes use. */
public final class AppResources {
	/**
	 * Style ids; both fields keep the exact names of their R.style entries, including the
	 * upper-case DIALOG_THEME.
	 */
	public static final class StyleIds {
		public static final int dialog = R.style.dialog;
		public static final int DIALOG_THEME = R.style.DIALOG_THEME;
	}

	/**
	 * Layout ids. Most fields rename a snake_case layout to camelCase, such as messageDialog for
	 * message_dialog. Others rename it to upper case, such as SHARE_MESSAGE for share_message.
	 * activity_maket and item_app keep the resource name as it is. To find the layout file, read
	 * the right-hand side, not the field name.
	 */
	public static final class LayoutIds {
		public static final int messageDialog = R.layout.message_dialog;
		public static final int festiveToast = R.layout.festive_toast;
		public static final int festiveToastAlt = R.layout.festive_toast_alt;
		public static final int SHARE_MESSAGE = R.layout.share_message;
		public static final int aboutDialog = R.layout.about_dialog;
		public static final int colorPickerDialog = R.layout.color_picker_dialog;
		public static final int confirmDialog = R.layout.confirm_dialog;
		public static final int inputDialog = R.layout.input_dialog;
		public static final int loadingDialog = R.layout.loading_dialog;
		public static final int viewHeader = R.layout.view_header;
		public static final int viewAppCenter = R.layout.view_app_center;
		public static final int viewCustomAppCenter = R.layout.view_custom_app_center;
		public static final int viewBanner = R.layout.view_banner;
		public static final int viewItemMenu = R.layout.view_item_menu;
		public static final int activity_maket = R.layout.activity_maket;
		public static final int item_app = R.layout.item_app;
		/**
		 * Upper-case field names still point at lower-case layout files: RATE_APP resolves to
		 * rate_app and UPDATE_CHECK to update_check.
		 */
		public static final int RATE_APP = R.layout.rate_app;
		public static final int UPDATE_CHECK = R.layout.update_check;
		public static final int UPDATE_INFO = R.layout.update_info;
		public static final int multiChoiceActivity = R.layout.multi_choice_activity;
		public static final int previewItem = R.layout.preview_item;
		public static final int albumItem = R.layout.album_item;
		public static final int photoGridItem = R.layout.photo_grid_item;
		public static final int singleChoiceActivity = R.layout.single_choice_activity;
		public static final int slideshowView = R.layout.slideshow_view;
		public static final int folderGridItem = R.layout.folder_grid_item;
	}

	/**
	 * View ids. Unlike LayoutIds, each field here carries exactly the name of its R.id entry, so
	 * mixed spellings such as progresPosting, fb_login_view and LOGIN_HINT are the resource names
	 * themselves. Renaming an id in the resources means changing the right-hand side here.
	 */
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
		public static final int tvVersion = R.id.tvVersion;
		public static final int btnUpdate = R.id.btnUpdate;
		public static final int btnFeedback = R.id.btnFeedback;
		public static final int btnJustRate = R.id.btnJustRate;
		public static final int btnOtherApps = R.id.btnOtherApps;
		public static final int tvHeader = R.id.tvHeader;
		public static final int colorPicker = R.id.colorPicker;
		public static final int oldColorPanel = R.id.oldColorPanel;
		public static final int newColorPanel = R.id.newColorPanel;
		public static final int btnNo = R.id.btnNo;
		public static final int btnClose = R.id.btnClose;
		public static final int btnRate = R.id.btnRate;
		public static final int progressView = R.id.progressView;
		public static final int editText = R.id.editText;
		public static final int btnInputOk = R.id.btnInputOk;
		public static final int tvLoading = R.id.tvLoading;
		public static final int nameHeader = R.id.nameHeader;
		public static final int layoutAppEditorParent = R.id.layoutAppEditorParent;
		public static final int imageAppCenterParent = R.id.imageAppCenterParent;
		public static final int imageInstalledApp = R.id.imageInstalledApp;
		public static final int imageBanner = R.id.imageBanner;
		public static final int imageItemMenu = R.id.imageItemMenu;
		public static final int nameItemMenu = R.id.nameItemMenu;
		public static final int progress_bar = R.id.progress_bar;
		public static final int grid_view = R.id.grid_view;
		public static final int icon = R.id.icon;
		public static final int frame = R.id.frame;
		public static final int name = R.id.name;
		public static final int badge = R.id.badge;
		/**
		 * BUTTON_RATE and BUTTON_RATE_PULSE are distinct R.id entries, as are btnRate and
		 * btnJustRate above. A lookup finds a view only with the id its layout actually declares.
		 */
		public static final int BUTTON_NEVER = R.id.BUTTON_NEVER;
		public static final int BUTTON_LATER = R.id.BUTTON_LATER;
		public static final int BUTTON_NO_THANKS = R.id.BUTTON_NO_THANKS;
		public static final int BUTTON_RATE = R.id.BUTTON_RATE;
		public static final int BUTTON_RATE_PULSE = R.id.BUTTON_RATE_PULSE;
		public static final int TEXT_LOVE = R.id.TEXT_LOVE;
		public static final int BUTTON_ACTION = R.id.BUTTON_ACTION;
		public static final int TEXT_DESCRIPTION = R.id.TEXT_DESCRIPTION;
		public static final int modeToggle = R.id.modeToggle;
		public static final int mainFlipper = R.id.mainFlipper;
		public static final int viewFlipper = R.id.viewFlipper;
		public static final int backButton = R.id.backButton;
		public static final int photoGrid = R.id.photoGrid;
		public static final int titleText = R.id.titleText;
		public static final int previewContainer = R.id.previewContainer;
		public static final int headerText = R.id.headerText;
		public static final int emptyText = R.id.emptyText;
		public static final int nextButton = R.id.nextButton;
		public static final int albumGrid = R.id.albumGrid;
		public static final int rootLayout = R.id.rootLayout;
		public static final int thumbImage = R.id.thumbImage;
		public static final int closeButton = R.id.closeButton;
		public static final int previewScroll = R.id.previewScroll;
		public static final int nameText = R.id.nameText;
		public static final int countText = R.id.countText;
		public static final int thumbnail = R.id.thumbnail;
		public static final int checkMark = R.id.checkMark;
		public static final int cameraButton = R.id.cameraButton;
		public static final int galleryButton = R.id.galleryButton;
		public static final int root = R.id.root;
		public static final int slideshowImage1 = R.id.slideshowImage1;
		public static final int slideshowImage2 = R.id.slideshowImage2;
		public static final int slideshowFlipper = R.id.slideshowFlipper;
		public static final int folderGrid = R.id.folderGrid;
		public static final int folderThumbnail = R.id.folderThumbnail;
		public static final int folderName = R.id.folderName;
		public static final int folderCount = R.id.folderCount;
		public static final int slideshowContainer = R.id.slideshowContainer;
	}

	/**
	 * String ids, several of them aliases. LOGIN_FAILED_TITLE and cancelled both hold
	 * R.string.cancelled, and LOGIN_FAILED_MESSAGE and permission_not_granted both hold
	 * R.string.permission_not_granted. OK, POST_SUCCESS and POST_FAILED repeat ok, post_success
	 * and post_failed. Editing one of those strings therefore changes what both names show.
	 */
	public static final class StringIds {
		public static final int appName = R.string.appName;
		public static final int shareChooserTitle = R.string.shareChooserTitle;
		public static final int updateTitle = R.string.updateTitle;
		public static final int updateContent = R.string.updateContent;
		public static final int updateButton = R.string.updateButton;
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
		public static final int copyright = R.string.copyright;
		public static final int feedback = R.string.feedback;
		public static final int feedbackEmail = R.string.feedbackEmail;
		public static final int installAppPrompt = R.string.installAppPrompt;
		public static final int loading = R.string.loading;
		public static final int noConnectionTitle = R.string.noConnectionTitle;
		public static final int noConnectionContent = R.string.noConnectionContent;
		public static final int openSettings = R.string.openSettings;
		/**
		 * These two are ids of string resources, not the ad unit strings themselves; the text has
		 * to be read from resources at run time.
		 */
		public static final int admob_banner_id = R.string.admob_banner_id;
		public static final int admob_interstitial_id = R.string.admob_interstitial_id;
		/**
		 * APP_NAME and appName are separate entries, R.string.APP_NAME and R.string.appName, so
		 * they can hold different text.
		 */
		public static final int APP_NAME = R.string.APP_NAME;
		public static final int THANKS = R.string.THANKS;
		public static final int RATE_CONFIRM_TITLE = R.string.RATE_CONFIRM_TITLE;
		public static final int RATE_CONFIRM_CONTENT = R.string.RATE_CONFIRM_CONTENT;
		public static final int CHECKING = R.string.CHECKING;
		public static final int CHECK_DONE = R.string.CHECK_DONE;
		public static final int UP_TO_DATE = R.string.UP_TO_DATE;
		public static final int CLOSE = R.string.CLOSE;
		public static final int NEW_VERSION_FORMAT = R.string.NEW_VERSION_FORMAT;
		public static final int UPDATE_NOW = R.string.UPDATE_NOW;
		public static final int storageUnavailable = R.string.storageUnavailable;
		public static final int downloadRunning = R.string.downloadRunning;
		public static final int downloadFailed = R.string.downloadFailed;
		public static final int selectLimitFormat = R.string.selectLimitFormat;
	}

	/**
	 * Drawable ids. image_loading and imageLoading both hold R.drawable.image_loading, so either
	 * name gives the same picture. image_failed and imageError, by contrast, are separate
	 * resources.
	 */
	public static final class DrawableIds {
		public static final int iconUpdate = R.drawable.icon_update;
		public static final int defaultToggleIcon = R.drawable.default_toggle_icon;
		/**
		 * The toast icons come in two sets of six, toastIcon and altToastIcon. Each set has a
		 * default, a festive and four numbered variants.
		 */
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
		public static final int image_loading = R.drawable.image_loading;
		public static final int image_empty = R.drawable.image_empty;
		public static final int image_failed = R.drawable.image_failed;
		public static final int frame_highlight = R.drawable.frame_highlight;
		public static final int frame_normal = R.drawable.frame_normal;
		public static final int icon_banner_default = R.drawable.icon_banner_default;
		/**
		 * Six banner backgrounds, numbered 1 to 6 in both the field and the resource name.
		 */
		public static final int banner_background_1 = R.drawable.banner_background_1;
		public static final int banner_background_2 = R.drawable.banner_background_2;
		public static final int banner_background_3 = R.drawable.banner_background_3;
		public static final int banner_background_4 = R.drawable.banner_background_4;
		public static final int banner_background_5 = R.drawable.banner_background_5;
		public static final int banner_background_6 = R.drawable.banner_background_6;
		public static final int close_button = R.drawable.close_button;
		public static final int iconMoreApp = R.drawable.icon_more_app;
		public static final int imageLoading = R.drawable.image_loading;
		public static final int imageError = R.drawable.image_error;
		public static final int previewLoading = R.drawable.preview_loading;
		public static final int thumbLoadingBackground = R.drawable.thumb_loading_background;
		public static final int photoLoadingBackground = R.drawable.photo_loading_background;
		public static final int photoPlaceholder = R.drawable.photo_placeholder;
		public static final int photoUnavailable = R.drawable.photo_unavailable;
		public static final int placeholder = R.drawable.placeholder;
		public static final int loadingBackground = R.drawable.loading_background;
	}

	/**
	 * Animation ids. The style0 and style1 sets each have four entries, in and out for both
	 * previous and next. style2 to style4 each have only an in and an out.
	 */
	public static final class AnimIds {
		public static final int iconAnimation = R.anim.icon_animation;
		public static final int toastImageAnim = R.anim.toast_image_anim;
		public static final int SHAKE = R.anim.shake;
		public static final int FADE_IN = R.anim.fade_in;
		public static final int animSimple = R.anim.anim_simple;
		public static final int progressAnimation = R.anim.progress_animation;
		public static final int icon_banner = R.anim.icon_banner;
		public static final int PULSE = R.anim.pulse;
		public static final int style0PreviousIn = R.anim.style0_previous_in;
		public static final int style0PreviousOut = R.anim.style0_previous_out;
		public static final int style0NextIn = R.anim.style0_next_in;
		public static final int style0NextOut = R.anim.style0_next_out;
		public static final int style1PreviousIn = R.anim.style1_previous_in;
		public static final int style1PreviousOut = R.anim.style1_previous_out;
		public static final int style1NextIn = R.anim.style1_next_in;
		public static final int style1NextOut = R.anim.style1_next_out;
		public static final int style2In = R.anim.style2_in;
		public static final int style2Out = R.anim.style2_out;
		public static final int style3In = R.anim.style3_in;
		public static final int style3Out = R.anim.style3_out;
		public static final int style4In = R.anim.style4_in;
		public static final int style4Out = R.anim.style4_out;
		public static final int showButton = R.anim.show_button;
		public static final int hideButton = R.anim.hide_button;
		public static final int slideshowSelect = R.anim.slideshow_select;
	}

	/**
	 * Styleable arrays of attribute ids. Assigning an array copies only the reference, so each
	 * field is the same array object as its R.styleable field. Only the arrays are held here, not
	 * the index constants that go with them.
	 */
	public static final class StyleableAttrs {
		public static final int[] progressWheel = R.styleable.progressWheel;
		public static final int[] textFont = R.styleable.textFont;
		public static final int[] toggleButtonIcon = R.styleable.toggleButtonIcon;
		public static final int[] new_admob_ads = R.styleable.new_admob_ads;
	}

	/**
	 * Holders named attr, drawable, style and styleable follow the lower-case names of R's own
	 * nested classes, unlike the holders above.
	 */
	public static final class attr {
		public static final int numberProgressBarStyle = R.attr.numberProgressBarStyle;
	}

	/**
	 * Holds only defaultIcon; the other drawables are in DrawableIds and Drawables.
	 */
	public static final class drawable {
		public static final int defaultIcon = R.drawable.default_icon;
	}

	public static final class style {
		public static final int popupCenterAnimation = R.style.popupCenterAnimation;
		public static final int popupDropDownAnimation = R.style.popupDropDownAnimation;
	}

	/**
	 * More styleable arrays, kept apart from StyleableAttrs; they share their array objects with R
	 * in the same way.
	 */
	public static final class styleable {
		public static final int[] ButtonIcon = R.styleable.ButtonIcon;
		public static final int[] NumberProgressBar = R.styleable.NumberProgressBar;
		public static final int[] ControlPanelManager = R.styleable.ControlPanelManager;
	}

	/**
	 * Colour ids; text_normal is the only one.
	 */
	public static final class ColorIds {
		public static final int text_normal = R.color.text_normal;
	}

	/**
	 * A second small drawable holder whose field names match the resource names, such as sharefb
	 * for R.drawable.sharefb.
	 */
	public static final class Drawables {
		public static final int downloadIcon = R.drawable.download_icon;
		public static final int load = R.drawable.load;
		public static final int sharefb = R.drawable.sharefb;
		public static final int fail = R.drawable.fail;
	}

	/**
	 * Two layouts that are not in LayoutIds.
	 */
	public static final class Layouts {
		public static final int downloadNotification = R.layout.download_notification;
		public static final int share_photo_facebook = R.layout.share_photo_facebook;
	}

	/**
	 * Two view ids that are not in ViewIds.
	 */
	public static final class Ids {
		public static final int notificationTitle = R.id.notificationTitle;
		public static final int notificationProgress = R.id.notificationProgress;
	}

	/**
	 * Two animations that are not in AnimIds.
	 */
	public static final class Anims {
		public static final int animbounce = R.anim.animbounce;
		public static final int progressbar = R.anim.progressbar;
	}
}
