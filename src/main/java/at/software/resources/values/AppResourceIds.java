/*
 * Each constant takes its value from the field of the same name in the app's generated R class,
 * grouped by resource type; item_layer alone reads a field with another name, ia4_item_layer. The
 * nested classes carry R's own lowercase type names, so a reference such as
 * AppResourceIds.layout.activity_editor has the same shape as R.layout.activity_editor.
 */
package at.software.resources.values;

import com.next.funfacechanger.R;

/** IAInterface4's resource ids, by the names it uses. */
public final class AppResourceIds {
	/**
	 * item_layer points at the app's ia4_item_layer, so code asking for item_layer inflates that
	 * file.
	 */
	public static final class layout {
		public static final int activity_editor = R.layout.activity_editor;
		public static final int item_layer = R.layout.ia4_item_layer;
	}

	/**
	 * View ids, each copied from the app's R.id; renaming an id in a layout means changing the
	 * matching line here, or this class no longer compiles.
	 */
	public static final class id {
		public static final int admob_ads = R.id.admob_ads;
		public static final int btn_save = R.id.btn_save;
		public static final int canvas_layout = R.id.canvas_layout;
		public static final int detail_list = R.id.detail_list;
		public static final int drag_list = R.id.drag_list;
		public static final int frame_container = R.id.frame_container;
		public static final int img_menu = R.id.img_menu;
		public static final int img_select = R.id.img_select;
		public static final int img_thumb = R.id.img_thumb;
		public static final int overlay_image = R.id.overlay_image;
		public static final int preview_surface = R.id.preview_surface;
		public static final int progress_bar = R.id.progress_bar;
		public static final int tb_camera = R.id.tb_camera;
		public static final int tb_camera_switch = R.id.tb_camera_switch;
		public static final int tb_hide = R.id.tb_hide;
		public static final int tool_list = R.id.tool_list;
		public static final int view_flipper = R.id.view_flipper;
	}

	/**
	 * Each value is the app's R.drawable field of the same name, so a drawable removed from the
	 * app stops this class compiling.
	 */
	public static final class drawable {
		public static final int bg_layer_normal = R.drawable.bg_layer_normal;
		public static final int bg_layer_selected = R.drawable.bg_layer_selected;
		public static final int ic_camera = R.drawable.ic_camera;
		public static final int ic_delete = R.drawable.ic_delete;
		public static final int ic_edit = R.drawable.ic_edit;
		public static final int ic_flip_horizontal = R.drawable.ic_flip_horizontal;
		public static final int ic_flip_vertical = R.drawable.ic_flip_vertical;
		public static final int ic_gallery = R.drawable.ic_gallery;
		public static final int ic_rotate = R.drawable.ic_rotate;
		public static final int image_error = R.drawable.image_error;
		public static final int loading_frame = R.drawable.loading_frame;
		public static final int loading_thumb = R.drawable.loading_thumb;
	}

	/**
	 * Only the ids live here; the text itself comes from the app's string resources and so follows
	 * the language in use.
	 */
	public static final class string {
		public static final int action_share = R.string.action_share;
		public static final int choose_photo = R.string.choose_photo;
		public static final int confirm_overwrite = R.string.confirm_overwrite;
		public static final int confirm_save_changes = R.string.confirm_save_changes;
		public static final int delete = R.string.delete;
		public static final int dialog_title = R.string.dialog_title;
		public static final int edit = R.string.edit;
		public static final int error_cannot = R.string.error_cannot;
		public static final int error_general = R.string.error_general;
		public static final int error_image_size = R.string.error_image_size;
		public static final int error_load_image = R.string.error_load_image;
		public static final int error_storage = R.string.error_storage;
		public static final int flip_horizontal = R.string.flip_horizontal;
		public static final int flip_vertical = R.string.flip_vertical;
		public static final int history_name = R.string.history_name;
		public static final int overwrite = R.string.overwrite;
		public static final int pick_image_message = R.string.pick_image_message;
		public static final int processing = R.string.processing;
		public static final int rotate = R.string.rotate;
		public static final int save = R.string.save;
		public static final int save_as_new = R.string.save_as_new;
		public static final int take_photo = R.string.take_photo;
	}

	/**
	 * The two animation ids, frame_in and image_in, taken from the app's R.anim.
	 */
	public static final class anim {
		public static final int frame_in = R.anim.frame_in;
		public static final int image_in = R.anim.image_in;
	}
}
