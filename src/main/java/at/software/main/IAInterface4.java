/*
 * Runs an Android photo editor screen. It shows a frame image, stacks image layers over it, lets
 * the user move, scale and rotate the selected layer by touch, and saves or shares the flattened
 * canvas. The list placedViews is the shared state: PhotoAdapter draws it as a layer list, the
 * drop listener reorders it, and frameContainer's children are rebuilt from it. Camera handling
 * follows onCreate, the surface callbacks, onPause and onResume. A camera save takes a picture
 * whose bytes pass through a temporary file and PhotoLoadTask back into save, while other saves
 * draw canvasLayout into a bitmap after a short delay.
 */
package at.software.main;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import at.software.adapter.AlbumAdapter;
import at.software.adapter.ThemeAdapter;
import at.software.catalog.StoragePaths;
import at.software.dialog.BorderPreviewDialog;
import at.software.dialog.FontDialog;
import at.software.dialog.ImageShareDialog;
import at.software.settings.SettingsManager;
import at.software.resources.values.AppResourceIds;
import at.software.items.Album;
import at.software.items.BackgroundItem;
import at.software.items.Photo;
import at.software.photo.PhotoUtils;
import at.software.customeview.gesture.MoveDetector;
import at.software.customeview.gesture.RotateDetector;
import at.software.customeview.dragsort.DragSortListView;
import at.software.customeview.view.MyImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import customview.hlistview.widget.AdapterView;
import customview.hlistview.widget.HListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import taurus.activity.MaketActivity;
import taurus.advertiser.InterstitialAdManager;
import taurus.advertiser.MobileCoreHelper;
import taurus.advertiser.NewAdmobAds;
import taurus.appcenter.AppCenterManager;
import taurus.appcenter.AppConstants;
import taurus.customview.FestiveToast;
import taurus.customview.NumberProgressBar;
import taurus.customview.ScaleImageView;
import taurus.dialog.ConfirmDialog;
import taurus.dialog.LoadingDialog;
import taurus.dialog.RateAppDialog;
import taurus.file.FileUtils;
import taurus.popup.ActionItem;
import taurus.popup.ActionPopup;
import taurus.preference.Preferences;
import taurus.model.AppInfo;
import taurus.util.FlipperAnimator;

/**
 * Serves as its own picture and shutter callback, as the snap button's click listener and as the
 * touch listener of each movable layer; the nested listeners, adapter and tasks all read and write
 * this activity's fields directly.
 */
public class IAInterface4 extends Activity implements Camera.PictureCallback, Camera.ShutterCallback, View.OnClickListener, View.OnTouchListener
{
	/**
	 * Created by initAds only when mode is modeAdmob or modeTickee; save calls show on it only
	 * when mode is not modeDefault, which covers exactly those two cases.
	 */
	InterstitialAdManager interstitialAd;
	/**
	 * Source image for PhotoLoadTask and GalleryLoadTask, which read it on a background thread;
	 * set by onPictureTaken, by the camera-intent branch of showQaPickImage before launch, or by
	 * onActivityResult from the returned intent.
	 */
	public Uri photoUri;
	/**
	 * Built lazily by showDialogProgress and reused; save, onShareClick and both load tasks
	 * dismiss it when their work ends.
	 */
	public LoadingDialog progressDialog;
	ImageShareDialog resultDialog;
	SeekBar seekBar;
	private ToggleButton cameraModeToggle;
	private Button snapButton;
	private ToggleButton hideToggle;
	/**
	 * Moves flipper to its second child when an album opens in detailList, and back to the first
	 * child on the Back key.
	 */
	private FlipperAnimator flipperHelper;
	/**
	 * Created on the first album opened and then only refilled with setList; its getType decides
	 * what a click in detailList does.
	 */
	private AlbumAdapter subAdapter;
	private SurfaceView previewSurface;

	// zoom
	public ScaleGestureDetector scaleDetector;
	/**
	 * Set only together with hasCamera, and StartPreview starts autofocus only when hasCamera is
	 * true, so the autofocus callback that posts to it runs after it exists.
	 */
	private Handler handler;
	// rotate
	public RotateDetector rotateDetector;
	public MoveDetector moveDetector;

	public ToggleButton cameraToggle;
	public NumberProgressBar progressBar;

	/**
	 * The layer that the gesture listeners change and onTouch redraws; it can be null after
	 * onDestroy or after a layer that is not a MyImageView is picked.
	 */
	public MyImageView selectedImage;
	/**
	 * A single reused view for camera and file pictures; init adds it to frameContainer as the
	 * first child, but it joins placedViews only when addThisIMG fills it.
	 */
	public MyImageView cameraImage;
	/**
	 * frameContainer holds the layer views; canvasLayout is the view that combinProgress draws
	 * into the saved or shared bitmap.
	 */
	public FrameLayout frameContainer, canvasLayout;
	/**
	 * Layer order from bottom to top: the drop listener re-adds frameContainer's children in this
	 * order, and PhotoAdapter lists it by position.
	 */
	public List<View> placedViews = new ArrayList<View>();
	/**
	 * Cleared by each edit through setIsSave(false) and set by a successful save; onBackClick asks
	 * to save only while it is false.
	 */
	public boolean isSaved = true;
	/**
	 * Name used by later saves of the same frame; onClick and onBackClick check saveFolder +
	 * fileName for an existing file before offering to overwrite it.
	 */
	public String fileName = "";
	public Preferences preferences = new Preferences(this);
	private boolean showCameraOnStart = false;
	/**
	 * The frame layer; setFrames and GalleryLoadTask create it when null, and it is set back to
	 * null when deleted from the layer menu or after an out-of-memory error in setFrames.
	 */
	public ScaleImageView mainImage;
	/**
	 * Passed to each refreshFrame call and resized to mainImage's size once a frame has loaded.
	 */
	public ImageView overlayImage;
	/**
	 * Albums shown in toolList; a click dispatches on the clicked album's type.
	 */
	public List<Album> toolItems = new ArrayList<Album>();

	/**
	 * mode picks the ad flow in initAds and save, and starts as modeDefault.
	 */
	public int modeAdmob = 0, modeDefault = 1, modeTickee = 2;
	int mode = modeDefault;
	/**
	 * When true, camera and file pictures replace mainImage's bitmap through GalleryLoadTask
	 * instead of filling cameraImage, and starting the camera hides mainImage.
	 */
	boolean dualMode = false;
	public PhotoAdapter photoAdapter;
	public DragSortListView dragList;
	/**
	 * displayOptions load full frames into mainImage; thumbOptions load sticker layers in
	 * addImageURL.
	 */
	public DisplayImageOptions displayOptions, thumbOptions;
	/**
	 * Last frame picked in detailList; save writes it into the history file after each successful
	 * save.
	 */
	public Photo selectedItem;
	public String saveFolder, historyFolder, saveName;
	public ViewFlipper flipper;
	public HListView toolList;
	public HListView detailList;

	// CAMERA
	private Camera camera = null;
	/**
	 * True only if a camera opened during init; StartPreview does nothing without it.
	 */
	private boolean hasCamera = false;
	/**
	 * True between surfaceChanged and surfaceDestroyed; preview can start and openCamera attaches
	 * the display only while it is set.
	 */
	private boolean surfaceReady = false;
	/**
	 * Guards stopPreview and the refocus loop, which runs only while this is true.
	 */
	private boolean previewRunning = false;
	/**
	 * Decides what save does: while true it only takes a picture; while false it renders the
	 * canvas. openCamera sets it, and ReleaseCamera and StopPreview clear it.
	 */
	private boolean cameraActive = false;

	/**
	 * The extra is read before init because init uses showCameraOnStart to decide whether the
	 * preview stays visible. The gesture detectors are built after init has registered this
	 * activity as touch listener, and onTouch uses all three.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		new SettingsManager(this).onLoad(this);
		setContentView(AppResourceIds.layout.activity_editor);
		initOnCreate();
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			showCameraOnStart = extras.getBoolean("ShowCameraOnStart");
		}
		init();
		initLayoutView();
		scaleDetector = new ScaleGestureDetector(this.getApplicationContext(), new ScaleListener());
		rotateDetector = new RotateDetector(this.getApplicationContext(), new RotateListener());
		moveDetector = new MoveDetector(this.getApplicationContext(), new MoveListener());
		initExtra();
		initAds();

	}

	/**
	 * Empty here, like initView, initExtra and initLoadingPhotoChoiceDone. Each runs at a fixed
	 * point: this one right after setContentView, initView inside init before toolList gets its
	 * adapter, initExtra once the gesture detectors exist, and initLoadingPhotoChoiceDone at the
	 * end of PhotoLoadTask.
	 */
	public void initOnCreate()
	{

	}

	public void initView()
	{
	}

	public void initExtra()
	{
	}

	public void initLoadingPhotoChoiceDone()
	{
	}

	/**
	 * Only the admob branch loads a banner; every branch other than admob shows the Tickee ad
	 * after 3 s, and the tickee branch also loads an interstitial for save.
	 */
	public void initAds()
	{

		if (mode == modeAdmob)
		{
			interstitialAd = new InterstitialAdManager(this, false);
			interstitialAd.load();

			NewAdmobAds adsAdmob = (NewAdmobAds) findViewById(AppResourceIds.id.admob_ads);
			adsAdmob.setReadyListener(new NewAdmobAds.OnShowCompleteListener()
			{

				@Override
				public void onShowComplete()
				{
					// Once the banner is shown, the frame layout is recomputed 100 ms later
					// through refreshFrame.
					new Handler().postDelayed(new Runnable()
					{
						public void run()
						{
							new PhotoUtils().refreshFrame(canvasLayout, frameContainer, mainImage, placedViews, overlayImage);
						}
					}, 100);
				}
			});
			adsAdmob.show();
		} else if (mode == modeTickee)
		{
			interstitialAd = new InterstitialAdManager(this, false);
			interstitialAd.load();
			new Handler().postDelayed(new Runnable()
			{
				public void run()
				{
					MobileCoreHelper.showTickeeNow(IAInterface4.this);

				}
			}, 3 * 1000);
		} else
		{
			new Handler().postDelayed(new Runnable()
			{
				public void run()
				{
					MobileCoreHelper.showTickeeNow(IAInterface4.this);
				}
			}, 3 * 1000);
		}
	}

	/**
	 * Builds the image options, binds views, wires both horizontal lists and the hide toggle, adds
	 * cameraImage, and finally opens or hides the camera depending on permission and
	 * showCameraOnStart.
	 */
	public void init()
	{

		displayOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).showImageOnLoading(AppResourceIds.drawable.loading_frame)
				.showImageForEmptyUri(AppResourceIds.drawable.image_error).showImageOnFail(AppResourceIds.drawable.image_error).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
		thumbOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).showImageOnLoading(AppResourceIds.drawable.loading_thumb)
				.showImageForEmptyUri(AppResourceIds.drawable.image_error).showImageOnFail(AppResourceIds.drawable.image_error).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
		snapButton = (Button) this.findViewById(AppResourceIds.id.btn_save);
		progressBar = (NumberProgressBar) findViewById(AppResourceIds.id.progress_bar);
		canvasLayout = (FrameLayout) this.findViewById(AppResourceIds.id.canvas_layout);
		frameContainer = (FrameLayout) this.findViewById(AppResourceIds.id.frame_container);
		cameraModeToggle = (ToggleButton) this.findViewById(AppResourceIds.id.tb_camera_switch);
		cameraToggle = (ToggleButton) this.findViewById(AppResourceIds.id.tb_camera);
		flipper = (ViewFlipper) findViewById(AppResourceIds.id.view_flipper);
		// Starts the flipper on its first child, the tool list.
		flipperHelper = new FlipperAnimator(this, flipper, 0);
		toolList = (HListView) this.findViewById(AppResourceIds.id.tool_list);
		detailList = (HListView) this.findViewById(AppResourceIds.id.detail_list);
		overlayImage = (ImageView) findViewById(AppResourceIds.id.overlay_image);
		initView();
		// initView runs before this, so toolItems already holds whatever it put there when the
		// adapter is bound.
		toolList.setAdapter(new ThemeAdapter(this, toolItems));

		toolList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Dispatch on album type: 9 does nothing, 3 opens the rating dialog, 4 starts
				// MaketActivity, 5 opens the take-or-choose popup, 6 only calls the album's
				// listener, 8 calls the listener and also opens the album, and any other type
				// opens the album in detailList.
				Album album = toolItems.get(position);
				if (album.getType() == 9)
				{
				} else if (album.getType() == 3)
				{
					new RateAppDialog(IAInterface4.this).show();
				} else if (album.getType() == 4)
				{
					Intent intent = new Intent(IAInterface4.this, MaketActivity.class);
					startActivity(intent);
				} else if (album.getType() == 5)
				{
					showQaPickImage(view);
				} else if (album.getType() == 6)
				{
					album.getReadyListener().onClick(view);
				}

				else if (album.getType() == 8)
				{
					album.getReadyListener().onClick(view);
					flipperHelper.nextView(1);
					// The adapter is bound to detailList once and then reused; setList swaps its
					// content, and the list scrolls back to its start.
					if (subAdapter == null)
					{
						subAdapter = new AlbumAdapter(IAInterface4.this);
						detailList.setAdapter(subAdapter);
					}
					subAdapter.setList(album);
					detailList.smoothScrollToPosition(0);
				}

				else
				{

					flipperHelper.nextView(1);
					if (subAdapter == null)
					{
						subAdapter = new AlbumAdapter(IAInterface4.this);
						detailList.setAdapter(subAdapter);
					}
					subAdapter.setList(album);
					detailList.smoothScrollToPosition(0);
				}
			}
		});

		detailList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{

				// Dispatch on the open album's type: 0 loads a frame into mainImage, 10 adds a
				// sticker or opens an app page, 1 adds the URL string as a layer, 7 and 8 hand the
				// click to the album's listener, and 2 opens a font dialog whose bitmap becomes a
				// new layer.
				if (subAdapter.getType() == 0)
				{

					final Photo photo = subAdapter.getItemPhoto(position);
					selectedItem = photo;
					setFrames(photo.getUrlFull(), false);

				} else if (subAdapter.getType() == 10)
				{
					Photo photo = subAdapter.getItemPhoto(position);
					String stickerUrl = photo.getUrl();
					// A URL containing neither suffix is added as a layer; a URL with either
					// suffix leads to an app detail page instead.
					if (!stickerUrl.contains(AppConstants.tattooSuffix) && !stickerUrl.contains(AppConstants.memeSuffix))
					{
						addImageURL(photo.getUrlFull());
					} else
					{
						// Without the menu, the detail page opens with the sticker URL itself, and
						// the menu is fetched on a new thread so that later clicks can go through
						// the else branch.
						if (AppCenterManager.menuAppCenter == null)
						{
							AppCenterManager.gotoDetailApp(IAInterface4.this, stickerUrl);
							// download the app center menu in the background
							Thread downloadMenuAppThread = new Thread(new Runnable()
							{
								@Override
								public void run()
								{
									synchronized (this)
									{
										new AppCenterManager().getMenuAppCenter(IAInterface4.this);
									}

								}
							});
							downloadMenuAppThread.start();
						} else
						{
							// When the menu has no matching app, the sticker URL is used as the
							// target, as in the case without a menu.
							AppInfo targetApp = null;
							if (stickerUrl.contains(AppConstants.tattooSuffix))
							{
								targetApp = AppCenterManager.menuAppCenter.getTattooApp(IAInterface4.this);
							} else if (stickerUrl.contains(AppConstants.memeSuffix))
							{
								targetApp = AppCenterManager.menuAppCenter.getMemeApp(IAInterface4.this);
							}

							if (targetApp != null)
							{
								AppCenterManager.gotoDetailApp(IAInterface4.this, targetApp.getPackageName());
							} else
							{
								AppCenterManager.gotoDetailApp(IAInterface4.this, stickerUrl);
							}
						}

					}
				} else if (subAdapter.getType() == 1)
				{
					addImageURL(subAdapter.getItemStr(position));

				} else if (subAdapter.getType() == 7)
				{
					subAdapter.getAlbum().getReadyListener().onItemClick(view, position);
				} else if (subAdapter.getType() == 8)
				{
					subAdapter.getAlbum().getReadyListener().onItemClick(view, position);
				} else if (subAdapter.getType() == 2)
				{
					final BackgroundItem bgSMS = subAdapter.getItemSms(position);
					new FontDialog(IAInterface4.this, new FontDialog.BitmapCallback()
					{

						@Override
						public void onOk(Bitmap bitmap)
						{
							addImageBitmap(bitmap);

						}
					}, bgSMS, subAdapter.getListSms()).show();

				}
			}
		});

		// cameraImage is created once, starts with its stored scale applied to its matrix, and
		// becomes the bottom child of frameContainer.
		if (cameraImage == null)
		{
			cameraImage = new MyImageView(this);
			cameraImage.setScaleType(ImageView.ScaleType.MATRIX);
			cameraImage.setOnTouchListener(this);
			cameraImage.getmMatrix().postScale(cameraImage.getmScaleFactor(), cameraImage.getmScaleFactor());
			cameraImage.setImageMatrix(cameraImage.getmMatrix());
			frameContainer.addView(cameraImage);
		}

		this.snapButton.setOnClickListener(this);
		// Start with a fresh name; onClick replaces it again on the first save after a frame
		// loads.
		fileName = PhotoUtils.getfileName();
		hideToggle = (ToggleButton) this.findViewById(AppResourceIds.id.tb_hide);
		setTbHideVisiable();
		hideToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// Hides or shows only the layer list; the layers on the canvas stay as they are.
				if (isChecked)
				{
					dragList.setVisibility(View.GONE);

				} else
				{
					dragList.setVisibility(View.VISIBLE);
				}
			}
		});

		previewSurface = (SurfaceView) this.findViewById(AppResourceIds.id.preview_surface);
		previewSurface.getHolder().addCallback(surfaceCallback);

		// With permission, the camera is opened right away. Without showCameraOnStart, the preview
		// is hidden and the toggle stays disabled until the camera has been stopped and released 1
		// s later.
		int permissionCheck = checkCallingOrSelfPermission(Manifest.permission.CAMERA);
		if (permissionCheck == PackageManager.PERMISSION_GRANTED)
		{
			openCamera();
			if (camera != null)
			{
				hasCamera = true;
				handler = new Handler();
			}

			if (!showCameraOnStart)
			{
				previewSurface.setVisibility(View.GONE);
				cameraToggle.setVisibility(View.GONE);
				cameraToggle.setEnabled(false);
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						StopPreview();
						ReleaseCamera();
						if (cameraToggle != null)
						{
							cameraToggle.setVisibility(View.VISIBLE);
							cameraToggle.setEnabled(true);
						}
					}
				}, 1000);
			} else
			{
				// The camera opened above stays open; the preview starts once surfaceChanged
				// reports the surface ready.
				cameraToggle.setVisibility(View.VISIBLE);
				cameraToggle.setChecked(true);
				cameraToggle.setEnabled(true);

				cameraModeToggle.setVisibility(View.VISIBLE);
				cameraModeToggle.setEnabled(true);

			}
		} else
		{
			// Without permission, no camera is opened and the camera toggle stays hidden and
			// disabled.
			previewSurface.setVisibility(View.GONE);
			cameraToggle.setVisibility(View.GONE);
			cameraToggle.setEnabled(false);
		}
	}

	/**
	 * Shows hideToggle only while at least one layer exists, and changes visibility only when it
	 * differs.
	 */
	public void setTbHideVisiable()
	{
		if (placedViews == null || hideToggle == null)
		{
			return;
		}
		if (placedViews.size() == 0)
		{
			if (hideToggle.getVisibility() != View.GONE)
			{
				hideToggle.setVisibility(View.GONE);
			}
		} else
		{
			if (hideToggle.getVisibility() != View.VISIBLE)
			{
				hideToggle.setVisibility(View.VISIBLE);
			}
		}

	}

	// Camera
	@Override
	public void onPause()
	{
		// The camera is released on every pause; onResume calls StartPreview, which returns early
		// while the surface is not ready, and surfaceChanged then calls StartPreview again.
		ReleaseCamera();
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		StartPreview();
	}

	/**
	 * Returns true when a camera is already open or was opened and configured, and false when
	 * opening or configuring fails, in which case camera stays null.
	 */
	private boolean openCamera()
	{
		if (camera == null)
		{
			try
			{
				// Always opens camera id 0; only onCamSwitch opens another id.
				camera = Camera.open(0);
			} catch (Exception e)
			{
				camera = null;
				return false;
			}
			if (camera != null)
			{
				Camera.Parameters param;
				param = camera.getParameters();
				// Each probe has its own try so that a missing or null list of supported values
				// skips only that one setting.
				try
				{
					List<String> focusModes = param.getSupportedFocusModes();
					if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO))
						param.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
				} catch (Exception e)
				{
				/* EMPTY */}
				try
				{
					List<String> flashModes = param.getSupportedFlashModes();
					if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF))
						param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				} catch (Exception e2)
				{
				/* EMPTY */}
				try
				{
					List<Integer> formats = param.getSupportedPreviewFormats();
					if (formats.contains(ImageFormat.NV21))
						param.setPreviewFormat(ImageFormat.NV21);
				} catch (Exception e)
				{
				/* EMPTY */}
				try
				{
					// pick the preview size whose pixel count is closest to 640x480
					List<Camera.Size> previewSizes = param.getSupportedPreviewSizes();
					Iterator<Camera.Size> itr = previewSizes.iterator();
					Camera.Size bestSize = null, current = null;
					int bestArea = 0, target = 640 * 480, area = 0;
					while (itr.hasNext())
					{
						current = itr.next();
						area = current.width * current.height;
						// The first size always wins, because bestArea starts at 0 and
						// |0 - target| is the largest possible gap. For example, with sizes
						// 320x240 (76800), 640x480 (307200) and 1280x720 (921600), the gaps are
						// 230400, 0 and 614400, so 640x480 is chosen.
						if (Math.abs(area - target) < Math.abs(bestArea - target))
						{
							bestArea = area;
							bestSize = current;
						}
					}
					// bestArea stays 0 only when the size list is empty; in that case the camera
					// keeps its default preview size.
					if (bestArea != 0)
						param.setPreviewSize(bestSize.width, bestSize.height);
					// Setting parameters, orientation and display share the size try block, so a
					// failure in any of them releases the camera and returns false.
					camera.setParameters(param);
					camera.setDisplayOrientation(90);
					// When the surface is not ready yet, surfaceCreated attaches the display
					// later.
					if (surfaceReady)
						camera.setPreviewDisplay(previewSurface.getHolder());
					cameraActive = true;
					return true;
				} catch (Exception e)
				{
					camera.release();
					camera = null;
					cameraActive = false;
					return false;
				}
			}
		}
		// An already open camera is reused without changing its parameters.
		return true;
	}

	/**
	 * StopPreview runs first because it still calls methods on camera; only then is the camera
	 * released and the field cleared.
	 */
	public void ReleaseCamera()
	{
		if (camera != null)
		{
			StopPreview();
			camera.release();
			camera = null;
		}
		cameraActive = false;
	}

	/**
	 * cameraFacing goes back to 0 because openCamera only ever opens camera id 0, and resizeImage
	 * uses cameraFacing to decide whether to rotate and mirror a picture.
	 */
	public void StartPreview()
	{
		cameraFacing = 0;
		if (!previewRunning & hasCamera & surfaceReady)
		{
			if (openCamera())
			{
				try
				{
					// The first autoFocus starts the refocus loop: each result posts refocusTask,
					// which focuses again 1 s later while previewRunning stays true.
					camera.setPreviewCallback(previewCallback);
					camera.startPreview();
					camera.autoFocus(autoFocusCallback);
					previewRunning = true;
					cameraActive = true;
				} catch (Exception e)
				{
					Toast.makeText(getBaseContext(), "Cannot open camera", Toast.LENGTH_LONG).show();
					return;
				}
			}
		}
	}

	/**
	 * cameraActive is cleared even when no preview was running, so save then renders the canvas.
	 */
	public void StopPreview()
	{
		if (previewRunning)
		{
			camera.stopPreview();
			camera.setPreviewCallback(null);
			previewRunning = false;
		}
		cameraActive = false;
	}

	/**
	 * Ends the focus loop quietly: after StopPreview it does nothing, and an exception from
	 * autoFocus is swallowed without a new post.
	 */
	private Runnable refocusTask = new Runnable()
	{
		@Override
		public void run()
		{
			if (previewRunning)
			{
				try
				{
					camera.autoFocus(autoFocusCallback);
				} catch (Exception e)
				{
				/* empty */}
			}
		}
	};
	/**
	 * Posts the next refocus whatever the focus result.
	 */
	Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback()
	{
		@Override
		public void onAutoFocus(boolean success, Camera camera)
		{
			handler.postDelayed(refocusTask, 1000);
		}
	};
	Camera.PreviewCallback previewCallback = new Camera.PreviewCallback()
	{
		@Override
		public void onPreviewFrame(byte[] data, Camera camera)
		{
		}
	};
	SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback()
	{
		// Attaches the preview only if a camera is already open; openCamera attaches it otherwise
		// when surfaceReady is set.
		public void surfaceCreated(SurfaceHolder holder)
		{
			if (camera != null)
			{
				try
				{
					camera.setPreviewDisplay(holder);
				} catch (IOException exception)
				{
				/* EMPTY */}
			}
		}

		// Called when the surface is shown, including after startCamera makes it visible; this is
		// where preview starts once the surface has its size.
		public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
		{
			surfaceReady = true;
			StartPreview();
		}

		// Later StartPreview calls return early until the surface reports a size again.
		public void surfaceDestroyed(SurfaceHolder holder)
		{
			surfaceReady = false;
		}
	};

	/**
	 * A missing camera throws here, and the exception becomes a retry toast.
	 */
	public void onSnapClick()
	{
		try
		{
			// This activity is both the shutter and the JPEG callback; raw and postview data are
			// not requested, so onPictureTaken receives JPEG bytes.
			camera.takePicture(this, null, null, this);
		} catch (Exception e)
		{
			Toast.makeText(getBaseContext(), "Snap Camera Fail, Please retry.", Toast.LENGTH_LONG).show();

		}
	}

	@Override
	public void onShutter()
	{
	}

	/**
	 * The shot is saved as a temporary file and loaded back. Outside dual mode, PhotoLoadTask(2)
	 * puts it into cameraImage and saves the canvas; in dual mode, GalleryLoadTask puts it into
	 * mainImage.
	 */
	@Override
	public void onPictureTaken(byte[] data, Camera camera)
	{
		photoUri = saveToSdCard(StoragePaths.TEMP_DIR, "temp.jpg", data);
		if (!dualMode)
		{
			new PhotoLoadTask(2).execute(0);
		} else
		{
			new GalleryLoadTask().execute(0);
		}

	}

	/**
	 * Returns the file Uri, or null after a failure, which is reported with a toast. dirPath must
	 * end with a separator, because the scan and the Uri join the path by plain concatenation
	 * while the write uses new File(dir, name).
	 */
	public Uri saveToSdCard(String dirPath, String fileName, byte[] data)
	{
		int error = -1;
		boolean isSuccess = true;
		Uri uri = null;
		try
		{
			File dirFile = new File(dirPath);
			dirFile.mkdirs();
			File file = new File(dirFile, fileName);
			// Resizing happens before the file is created, so a picture that fails to decode
			// leaves no new file behind.
			byte[] resData = resizeImage(data);
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(resData);
			fos.close();

		} catch (IOException e)
		{
			error = AppResourceIds.string.error_storage;
			isSuccess = false;
		} catch (OutOfMemoryError e)
		{
			error = AppResourceIds.string.error_image_size;
			isSuccess = false;
		} catch (Exception e)
		{
			isSuccess = false;
		}
		// An IOException or OutOfMemoryError picks its own message; any other exception keeps
		// error at -1, which shows the general message.
		if (isSuccess)
		{
			FileUtils.scanFile(this, dirPath + fileName);
			uri = Uri.fromFile(new File(dirPath + fileName));
		} else
		{
			FestiveToast.showRandom(this, error == -1 ? AppResourceIds.string.error_general : error);
		}
		return uri;
	}

	/**
	 * Scales the picture to the screen width and keeps its aspect ratio, mirrors it for camera id
	 * 1, and re-encodes it as JPEG at quality 100.
	 */
	public byte[] resizeImage(byte[] data)
	{
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
		// For a 1080 px wide screen and a 3264x2448 picture, height = 2448 * (1080 / 3264) = 810,
		// giving 1080x810.
		int height = (int) (picture.getHeight() * ((float) width / picture.getWidth()));
		Bitmap scaled = Bitmap.createScaledBitmap(picture, width, height, true);
		Bitmap result = scaled;
		if ((camera != null) && (cameraFacing == 1))
		{
			// front camera pictures come out rotated and mirrored
			result = PhotoUtils.flip(PhotoUtils.rotate(scaled, 180), 1);
		}
		// A null decode throws before this point, and saveToSdCard's catch turns it into the
		// general error toast.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		result.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		return bos.toByteArray();
	}

	/**
	 * Follows the toggle's new checked state: checked opens the camera view, unchecked closes it.
	 */
	public void inTbCameraClick(View view)
	{
		if (((ToggleButton) view).isChecked())
			startCamera();
		else
			stopCamera();
	}

	/**
	 * Reopens the camera with the chosen id directly instead of through openCamera, so the focus,
	 * flash, format and size settings are not applied and the refocus loop is not restarted. With
	 * no open camera, only cameraFacing changes.
	 */
	public void onCamSwitch(View v)
	{
		if (((ToggleButton) v).isChecked())
			cameraFacing = 1;
		else
			cameraFacing = 0;
		try
		{
			if (camera != null)
			{
				camera.stopPreview();
				camera.release();
				camera = null;
				previewRunning = false;
				camera = Camera.open(cameraFacing);
				camera.setDisplayOrientation(90);
				camera.setPreviewDisplay(previewSurface.getHolder());
				camera.startPreview();
				previewRunning = true;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Camera id in use, 0 or 1; resizeImage mirrors pictures only when it is 1.
	 */
	int cameraFacing = 0;

	/**
	 * Marks the work unsaved and shows the preview surface. StartPreview here succeeds only if the
	 * surface is already ready; otherwise surfaceChanged starts the preview once the newly visible
	 * surface gets its size.
	 */
	public void startCamera()
	{
		setIsSave(false);
		if (cameraToggle != null)
			cameraToggle.setChecked(true);
		if (previewSurface != null)
			previewSurface.setVisibility(View.VISIBLE);
		if (cameraImage.getVisibility() != View.GONE)
			cameraImage.setVisibility(View.GONE);
		if (cameraModeToggle.getVisibility() != View.VISIBLE)
			cameraModeToggle.setVisibility(View.VISIBLE);
		// In dual mode the frame is hidden while the preview shows, and stopCamera shows it again.
		if (dualMode)
		{
			if (mainImage.getVisibility() != View.GONE)
				mainImage.setVisibility(View.GONE);
		}
		StartPreview();
	}

	/**
	 * Reverses startCamera and fully releases the camera, which leaves cameraActive false so the
	 * next save renders the canvas.
	 */
	public void stopCamera()
	{

		if (cameraToggle != null)
			cameraToggle.setChecked(false);
		if (previewSurface != null)
			previewSurface.setVisibility(View.GONE);
		if (cameraImage.getVisibility() != View.VISIBLE)
			cameraImage.setVisibility(View.VISIBLE);
		if (cameraModeToggle != null)
			cameraModeToggle.setChecked(false);
		if (cameraModeToggle.getVisibility() != View.GONE)
			cameraModeToggle.setVisibility(View.GONE);
		if (dualMode)
		{
			if (mainImage.getVisibility() != View.VISIBLE)
				mainImage.setVisibility(View.VISIBLE);
		}
		StopPreview();
		ReleaseCamera();
	}

	/**
	 * The result comes back with request 2001, and onActivityResult loads it into cameraImage, or
	 * into mainImage in dual mode.
	 */
	public void pickFromFileClick(View view)
	{
		stopCamera();
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Pick photo using"), 2001);
	}

	/**
	 * Pending ImageLoader displays into layer views are cancelled before the list is cleared, so
	 * no load completes into a view of a destroyed screen.
	 */
	@Override
	protected void onDestroy()
	{
		ReleaseCamera();
		if (placedViews != null && placedViews.size() > 0)
		{
			for (View view : placedViews)
			{
				if (view instanceof ImageView)
				{
					ImageLoader.getInstance().cancelDisplayTask((ImageView) view);
				}
			}
		}
		placedViews.clear();
		selectedItem = null;
		selectedImage = null;
		ImageLoader.getInstance().clearMemoryCache();
		System.gc();
		super.onDestroy();
	}

	public void setIsSave(boolean isSaved)
	{
		this.isSaved = isSaved;
	}

	/**
	 * Adds a bitmap as a new top layer, makes it the selection and marks the work unsaved; a null
	 * bitmap only shows a toast.
	 */
	public void addImageBitmap(Bitmap bitmap)
	{
		MyImageView myImageView;
		if (bitmap == null)
		{
			FestiveToast.showRandom(IAInterface4.this, "Cannot use this image, Please try agian.");
		} else
		{
			try
			{
				myImageView = new MyImageView(this.getBaseContext());
				myImageView.setImageBitmap(bitmap);
				myImageView.setScaleType(ImageView.ScaleType.MATRIX);
				myImageView.setOnTouchListener(this);
				// The matrix starts from the view's stored scale and focus, the same values
				// onTouch rebuilds the matrix from, so the first touch does not make the layer
				// jump.
				myImageView.getmMatrix().postScale(myImageView.getmScaleFactor(), myImageView.getmScaleFactor());
				myImageView.getmMatrix().postTranslate(myImageView.getmFocusX(), myImageView.getmFocusY());
				myImageView.setImageMatrix(myImageView.getmMatrix());
				// Layers take mainImage's current size so they cover the same area as the frame;
				// without a frame they fill the container.
				if (mainImage != null)
					myImageView.setLayoutParams(new FrameLayout.LayoutParams(mainImage.getWidth(), mainImage.getHeight()));
				else
					myImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
				selectedImage = myImageView;
				placedViews.add(myImageView);
				// The adapter is notified before addView; its count comes from placedViews, which
				// already holds the new layer.
				photoAdapter.notifyDataSetChanged();
				frameContainer.addView(myImageView);
				setIsSave(false);
				setTbHideVisiable();

			} catch (NullPointerException e)
			{
				FestiveToast.showRandom(IAInterface4.this, "NullPointerException.");
			} catch (OutOfMemoryError e)
			{
				FestiveToast.showRandom(IAInterface4.this, "Sorry! Out Of Memory Error.");
			} catch (Exception e)
			{
			}
		}

	}

	/**
	 * Loads a bitmap into the shared cameraImage instead of creating a new layer, and resets its
	 * stored position, scale and rotation.
	 */
	public void addThisIMG(Bitmap bitmap)
	{
		if (bitmap == null)
		{
			FestiveToast.showRandom(IAInterface4.this, "Cannot use this image, Please try agian.");
		} else
		{
			try
			{
				if (cameraImage.getVisibility() != View.VISIBLE)
					cameraImage.setVisibility(View.VISIBLE);
				cameraImage.setImageBitmap(bitmap);
				// The stored values are reset after this, and the view's matrix is then set to
				// null, which draws the image untransformed; the stored matrix object is rebuilt
				// by the next onTouch.
				cameraImage.setImageMatrix(cameraImage.getmMatrix());

				cameraImage.setmFocusX(0);
				cameraImage.setmFocusY(0);
				cameraImage.setmScaleFactor(1.0f);
				cameraImage.setmRotationDegrees(0);

				cameraImage.setImageMatrix(null);

				selectedImage = cameraImage;
				// The contains check keeps the single cameraImage from being listed twice when
				// pictures are loaded more than once.
				if (!placedViews.contains(cameraImage))
					placedViews.add(cameraImage);
				// a reorder while the camera layer was out of placedViews took it off the container
				if (cameraImage.getParent() == null)
					frameContainer.addView(cameraImage, 0);
				photoAdapter.notifyDataSetChanged();
				if (mainImage != null)
				{
					Animation animation = AnimationUtils.loadAnimation(this, AppResourceIds.anim.frame_in);
					mainImage.startAnimation(animation);
				}
				setIsSave(false);
				setTbHideVisiable();
			} catch (NullPointerException e)
			{
				FestiveToast.showRandom(IAInterface4.this, "NullPointerException.");
			} catch (OutOfMemoryError e)
			{
				FestiveToast.showRandom(IAInterface4.this, "Sorry! Out Of Memory Error.");
			} catch (Exception e)
			{
			}
		}
	}

	/**
	 * Adds an empty layer at once and fills it asynchronously from the URL; the adapter is
	 * notified again when loading finishes, so the layer thumbnail shows the loaded bitmap.
	 */
	public void addImageURL(String url)
	{
		final MyImageView myImageView = new MyImageView(this.getBaseContext());
		try
		{
			myImageView.setScaleType(ImageView.ScaleType.MATRIX);
			myImageView.setOnTouchListener(this);
			myImageView.getmMatrix().postScale(myImageView.getmScaleFactor(), myImageView.getmScaleFactor());
			myImageView.getmMatrix().postTranslate(myImageView.getmFocusX(), myImageView.getmFocusY());
			myImageView.setImageMatrix(myImageView.getmMatrix());

			// The completion listener animates the layer's view as it appears.
			ImageLoader.getInstance().displayImage(url, myImageView, thumbOptions, new SimpleImageLoadingListener()
			{
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
				{
					if (photoAdapter != null)
						photoAdapter.notifyDataSetChanged();
					view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), AppResourceIds.anim.image_in));
				}
			}, null);
			if (mainImage != null)
				myImageView.setLayoutParams(new FrameLayout.LayoutParams(mainImage.getWidth(), mainImage.getHeight()));
			else
				myImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
			selectedImage = myImageView;
			setIsSave(false);
			placedViews.add(myImageView);
			photoAdapter.notifyDataSetChanged();
			frameContainer.addView(myImageView);
			setTbHideVisiable();
		} catch (OutOfMemoryError e)
		{
			FestiveToast.showRandom(IAInterface4.this, AppResourceIds.string.error_load_image);
			placedViews.remove(myImageView);
			frameContainer.removeView(myImageView);
		} catch (Exception e)
		{
			FestiveToast.showRandom(IAInterface4.this, AppResourceIds.string.error_load_image);
			placedViews.remove(myImageView);
			frameContainer.removeView(myImageView);
		}
	}

	/**
	 * Offers the camera or the gallery; both results go through onActivityResult to
	 * PhotoLoadTask(1), a border preview and then a new layer.
	 */
	public void showQaPickImage(View view)
	{

		ActionPopup mQuickAction = new ActionPopup(this, LinearLayout.VERTICAL);
		final ActionItem takePhotoItem = new ActionItem(1, AppResourceIds.string.take_photo, AppResourceIds.drawable.ic_camera);
		ActionItem choosePhotoItem = new ActionItem(2, AppResourceIds.string.choose_photo, AppResourceIds.drawable.ic_gallery);

		mQuickAction.setMessage(AppResourceIds.string.pick_image_message);
		mQuickAction.addActionItem(takePhotoItem);
		mQuickAction.addActionItem(choosePhotoItem);
		mQuickAction.setOnActionItemClickListener(new ActionPopup.ActionItemClickListener()
		{

			@Override
			public void onItemClick(ActionPopup source, int pos, int actionId)
			{
				if (actionId == 1)
				{
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// The parent and temp folders are created so the camera app can write the file
					// given by EXTRA_OUTPUT; GalleryLoadTask deletes this same path.
					File dir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/");
					dir.mkdirs();
					dir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/temp/");
					dir.mkdirs();
					photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Android/temp/temp.jpg"));
					intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
					try
					{
						intent.putExtra("return-data", true);
						startActivityForResult(intent, 1000);
					} catch (ActivityNotFoundException ex)
					{
						ex.printStackTrace();
					}
				} else
				{
					// Uses request 2000; the picked Uri arrives in the returned intent.
					Intent intent = new Intent();
					intent.setType("image/*");
					intent.setAction(Intent.ACTION_PICK);
					startActivityForResult(Intent.createChooser(intent, "Complete action using"), 2000);
				}

			}
		});
		mQuickAction.setOnDismissListener(new ActionPopup.DismissListener()
		{

			@Override
			public void onDismiss()
			{

			}
		});

		mQuickAction.show(view);

	}

	/**
	 * Cancelled and other non-OK results are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode != Activity.RESULT_CANCELED)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				switch (requestCode)
				{
					// The camera wrote to the photoUri set before launch, so the returned intent
					// is not read.
					case 1000 :
						new PhotoLoadTask(1).execute(0);
						break;
					case 2000 :
						// A missing intent only shows a toast, and nothing is loaded.
						if (data != null)
						{
							photoUri = data.getData();
						} else
						{
							FestiveToast.showRandom(IAInterface4.this, "Cannot use this image, Please try agian.");
							break;
						}
						new PhotoLoadTask(1).execute(0);
						break;
					// Outside dual mode the picked file fills cameraImage; in dual mode it
					// replaces mainImage's bitmap.
					case 2001 :
						if (data != null)
						{
							photoUri = data.getData();
						} else
						{
							FestiveToast.showRandom(IAInterface4.this, "Cannot use this image, Please try agian.");
							break;
						}
						if (!dualMode)
						{
							new PhotoLoadTask(0).execute(0);
						} else
						{
							new GalleryLoadTask().execute(0);
						}

						break;
					default :
						break;
				}
			}
		}
	}

	/**
	 * Each touch on a layer feeds the three detectors, whose listeners update the selected layer's
	 * stored scale, rotation and focus; the matrix is then rebuilt from those values.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// The detectors run before selectedImage is updated from v, so their listeners change
		// whichever layer was selected when the event arrived.
		scaleDetector.onTouchEvent(event);
		rotateDetector.onTouchEvent(event);
		moveDetector.onTouchEvent(event);
		if (v instanceof MyImageView)
		{
			selectedImage = (MyImageView) v;
		}
		if (selectedImage != null)
		{

			final Drawable d = selectedImage.getDrawable();
			if (d != null)
			{
				// The pivot is the centre of the scaled image. With scale 2 a 100 px wide image
				// turns about x = 100.
				final float scaledWidth = d.getIntrinsicWidth() * (selectedImage.getmScaleFactor());
				final float scaledHeight = d.getIntrinsicHeight() * (selectedImage.getmScaleFactor());
				final float pivotPointX = scaledWidth / 2;
				final float pivotPointY = scaledHeight / 2;
				// The matrix is rebuilt from scratch on each event from the scale, rotation and
				// focus that the gesture listeners store. Rebuilding it avoids adding new
				// transforms on top of old ones. The focus is where the top left corner goes, as
				// when the layer was added.
				selectedImage.getmMatrix().reset();
				selectedImage.getmMatrix().postScale(selectedImage.getmScaleFactor(), selectedImage.getmScaleFactor());
				selectedImage.getmMatrix().postRotate(selectedImage.getmRotationDegrees(), pivotPointX, pivotPointY);
				selectedImage.getmMatrix().postTranslate(selectedImage.getmFocusX(), selectedImage.getmFocusY());
				selectedImage.setImageMatrix(selectedImage.getmMatrix());
				setIsSave(false);
			}
		}

		// Consuming every event keeps the following events of a gesture coming to this listener.
		return true;

	}

	// LayoutView
	public void initLayoutView()
	{
		// Binds the layer list to placedViews and handles drag reordering, which reorders both the
		// list and the drawing order on the canvas.
		dragList = (DragSortListView) findViewById(AppResourceIds.id.drag_list);
		photoAdapter = new PhotoAdapter(getBaseContext());
		dragList.setAdapter(photoAdapter);
		dragList.setDropListener(new DragSortListView.DropListener()
		{
			@Override
			public void drop(int from, int to)
			{
				View item = null;
				// Moving up shifts the items in between one place down. From 3 to 1 in [A,B,C,D],
				// item D is held and the list becomes [A,B,C,C], [A,B,B,C], then [A,D,B,C].
				if (from > to)
				{
					item = placedViews.get(from);
					for (int i = from - 1; i >= to; --i)
					{
						placedViews.set(i + 1, placedViews.get(i));
					}
					placedViews.set(to, item);
					// After a move, every layer loses its touch listener and only the moved
					// MyImageView gets it back, so the moved layer is the only one that responds
					// to gestures.
					if (item instanceof MyImageView)
					{
						for (View view : placedViews)
						{
							view.setClickable(false);
							view.setOnTouchListener(null);
						}
						try
						{
							selectedImage = (MyImageView) item;
							item.setClickable(true);
							item.setOnTouchListener(IAInterface4.this);
							selectedPosition = -1;
						} catch (ClassCastException e)
						{
							selectedImage = null;
						}
					}
					photoAdapter.notifyDataSetChanged();

				} else if (from < to)
				{
					// Moving down shifts the items in between one place up: from 0 to 2 in
					// [A,B,C,D] gives [B,C,A,D].
					item = placedViews.get(from);
					for (int i = from; i < to; ++i)
					{
						placedViews.set(i, placedViews.get(i + 1));
					}
					placedViews.set(to, item);
					if (item instanceof MyImageView)
					{
						for (View view : placedViews)
						{
							view.setClickable(false);
							view.setOnTouchListener(null);
						}
						try
						{
							selectedImage = (MyImageView) item;
							item.setClickable(true);
							item.setOnTouchListener(IAInterface4.this);
							selectedPosition = -1;
						} catch (ClassCastException e)
						{
							selectedImage = null;
						}
					}
					photoAdapter.notifyDataSetChanged();
				}

				// Runs for every drop, including from == to; the container is rebuilt in list
				// order so the first entry is drawn at the bottom.
				frameContainer.removeAllViews();
				for (View view : placedViews)
				{
					frameContainer.addView(view);
				}
				// Any selection kept by position is dropped after a reorder, since the position
				// may now point at another layer.
				if (selectedPosition != -1)
				{
					selectedPosition = -1;
				}
			}
		});
	}

	public void onRateClick(View view)
	{
		AppCenterManager.gotoDetailApp(this);
	}

	/**
	 * Only the snap button is handled; other views passed here are ignored.
	 */
	@Override
	public void onClick(View v)
	{
		if (v.equals(snapButton))
		{
			// frameSaved is cleared by setFrames and set by the first save after loading a frame.
			// That first save always uses a new file name and may show an ad. Later saves reuse
			// fileName and offer to overwrite it.
			if (!frameSaved)
			{
				fileName = PhotoUtils.getfileName();
				save(fileName, true);
				frameSaved = true;
			} else
			{
				// While the camera is active, save only takes a picture, so no overwrite prompt is
				// shown.
				if (cameraActive)
				{
					save(fileName, false);
				} else
				{
					// If the file exists, OK overwrites it under the same name without an ad, and
					// No saves under a fresh name and may show an ad.
					if (FileUtils.isExistingFile(saveFolder + fileName))
					{
						ConfirmDialog confirm = new ConfirmDialog(this, new ConfirmDialog.DialogCallback()
						{
							@Override
							public void onRememberChecked(boolean isChecked)
							{
							}

							@Override
							public void onRating()
							{

							}

							@Override
							public void onOkProgress()
							{
							}

							@Override
							public void onOkDone()
							{
								save(fileName, false);
							}

							@Override
							public void onNo()
							{
								fileName = PhotoUtils.getfileName();
								save(fileName, true);
							}

							@Override
							public void onClose()
							{
							}

							@Override
							public void onCancel()
							{
							}
						});
						confirm.setContentSTR(String.format(getResources().getString(AppResourceIds.string.confirm_overwrite), fileName));
						confirm.setTitle(AppResourceIds.string.dialog_title);
						confirm.setNameBtnOk(AppResourceIds.string.overwrite);
						confirm.setNameBtnNo(AppResourceIds.string.save_as_new);
						confirm.show();
					} else
					{
						save(fileName, true);

					}
				}

			}
		}

	}

	/**
	 * Accepts null, since the view is not read. Saved work closes at once; otherwise the dialog
	 * either saves, with the same overwrite prompt as onClick, or finishes without saving.
	 */
	public void onBackClick(View view)
	{
		if (!isSaved)
		{
			ConfirmDialog confirm = new ConfirmDialog(this, new ConfirmDialog.DialogCallback()
			{
				@Override
				public void onRememberChecked(boolean isChecked)
				{
				}

				@Override
				public void onRating()
				{
				}

				@Override
				public void onOkProgress()
				{
				}

				// Saving from this dialog does not finish the activity; only onNo does.
				@Override
				public void onOkDone()
				{
					if (FileUtils.isExistingFile(saveFolder + fileName))
					{
						ConfirmDialog confirm = new ConfirmDialog(IAInterface4.this, new ConfirmDialog.DialogCallback()
						{
							@Override
							public void onRememberChecked(boolean isChecked)
							{
							}

							@Override
							public void onRating()
							{
							}

							@Override
							public void onOkProgress()
							{
							}

							@Override
							public void onOkDone()
							{
								save(fileName, false);
							}

							@Override
							public void onNo()
							{
								fileName = PhotoUtils.getfileName();
								save(fileName, true);
							}

							@Override
							public void onClose()
							{
							}

							@Override
							public void onCancel()
							{
							}
						});
						confirm.setContentSTR(String.format(getResources().getString(AppResourceIds.string.confirm_overwrite), fileName));
						confirm.setTitle(AppResourceIds.string.dialog_title);
						confirm.setNameBtnOk(AppResourceIds.string.overwrite);
						confirm.setNameBtnNo(AppResourceIds.string.save_as_new);
						confirm.show();
					} else
					{
						save(fileName, true);
					}
				}

				@Override
				public void onNo()
				{
					finish();
				}

				@Override
				public void onClose()
				{
				}

				@Override
				public void onCancel()
				{
				}
			});

			confirm.setContentSTR(String.format(getResources().getString(AppResourceIds.string.confirm_save_changes), fileName));
			confirm.setTitle(AppResourceIds.string.dialog_title);
			confirm.setNameBtnOk(AppResourceIds.string.save);
			confirm.show();
		} else
		{
			finish();
		}
	}

	/**
	 * Reuses one dialog; failures to show it, such as a window that is already gone, are
	 * swallowed.
	 */
	public void showDialogProgress()
	{
		try
		{
			if (progressDialog == null)
			{
				progressDialog = new LoadingDialog(IAInterface4.this);
			}
			progressDialog.setText(AppResourceIds.string.processing);
			progressDialog.show();
		} catch (NullPointerException | WindowManager.BadTokenException e)
		{
		}
	}

	/**
	 * Cleared by setFrames and set by onClick's first save after a frame loads.
	 */
	boolean frameSaved = false;

	/**
	 * With the camera active, this call only takes a picture; PhotoLoadTask(2) later calls
	 * save(fileName, true) after stopCamera, so the arguments of this call are not used on that
	 * path.
	 */
	public void save(final String finalFileName, final boolean showAd)
	{
		if (cameraActive)
		{
			this.onSnapClick();
		} else
		{
			showDialogProgress();
			// refreshFrame runs first and the drawing is posted 300 ms later, so its layout
			// changes can be applied before the canvas is drawn.
			new PhotoUtils().refreshFrame(canvasLayout, frameContainer, mainImage, placedViews, overlayImage);
			new Handler().postDelayed(new Runnable()
			{
				public void run()
				{
					Bitmap bitmap = IAInterface4.this.combinProgress();
					if (bitmap != null)
					{
						Uri uri = new PhotoUtils().saveToSdCard(IAInterface4.this, saveFolder, saveName, finalFileName, bitmap, null);
						// A null Uri from saveToSdCard means the write failed, and the work stays
						// marked unsaved.
						boolean isSaved = uri != null;
						setIsSave(isSaved);
						if (isSaved)
						{
							// A new share dialog each save, so it names the file just written.
							resultDialog = new ImageShareDialog(IAInterface4.this, bitmap, saveFolder + finalFileName, uri);
							resultDialog.show();
							new PhotoUtils().writeHistory(IAInterface4.this, selectedItem, historyFolder, "history.atsoft", AppResourceIds.string.history_name);
						}
						// The ad follows each rendered bitmap when showAd is true, even if writing
						// the file failed.
						if (showAd)
						{
							if (mode == modeDefault)
							{
								MobileCoreHelper.showMCPopup(IAInterface4.this, 0);
							} else
							{
								// Outside modeDefault, nextInt(2) yields 0 or 1 with equal chance,
								// choosing the interstitial or the popup.
								switch (new Random().nextInt(2))
								{
									case 0 :
										interstitialAd.show();
										break;
									case 1 :
										MobileCoreHelper.showMCPopup(IAInterface4.this, 0);
										break;
								}
							}
						}
					} else
					{
						FestiveToast.showRandom(IAInterface4.this, AppResourceIds.string.error_general);
					}
					// The dialog is dismissed on every path, including a null bitmap.
					try
					{
						progressDialog.dismiss();
					} catch (NullPointerException | WindowManager.BadTokenException e)
					{
					}
				}
			}, 300);
		}

	}

	/**
	 * Renders the canvas the same way save does, but hands the bitmap to sharePhoto instead of
	 * writing a file here.
	 */
	public void onShareClick(View view)
	{
		showDialogProgress();
		new PhotoUtils().refreshFrame(canvasLayout, frameContainer, mainImage, placedViews, overlayImage);
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				Bitmap bitmap = IAInterface4.this.combinProgress();
				if (bitmap != null)
				{
					new AppCenterManager().sharePhoto(IAInterface4.this, bitmap, null);
				} else
				{
					FestiveToast.showRandom(IAInterface4.this,
							getString(AppResourceIds.string.error_cannot) + " " + getString(AppResourceIds.string.action_share).toLowerCase());
				}
				try
				{
					progressDialog.dismiss();
				} catch (NullPointerException | WindowManager.BadTokenException e)
				{
				}

			}
		}, 300);

	}

	/**
	 * Returns the canvas as a bitmap at most 1080 px wide, or null when both ways of drawing it
	 * fail.
	 */
	public Bitmap combinProgress()
	{
		Bitmap bitmap = null;
		if (canvasLayout == null)
			canvasLayout = (FrameLayout) findViewById(AppResourceIds.id.canvas_layout);

		try
		{
			// A drawing cache that cannot be built yields null, and the copy then throws, which
			// falls through to manual drawing.
			canvasLayout.setDrawingCacheEnabled(true);
			bitmap = Bitmap.createBitmap(canvasLayout.getDrawingCache());
			canvasLayout.setDrawingCacheEnabled(false);
		} catch (NullPointerException e)
		{
		} catch (OutOfMemoryError e)
		{
		} catch (Exception e)
		{
		}
		// The fallback draws canvasLayout into a new bitmap sized to mainImage, or to the canvas's
		// measured size without a frame.
		if (bitmap == null)
		{
			int width, height;

			try
			{
				if (mainImage != null)
				{
					width = mainImage.getWidth();
					height = mainImage.getHeight();
				} else
				{
					width = canvasLayout.getMeasuredWidth();
					height = canvasLayout.getMeasuredHeight();
				}
				// A zero width or height throws here and is swallowed, leaving bitmap null.
				bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

				Canvas canvas = new Canvas(bitmap);
				canvasLayout.layout(0, 0, width, height);
				canvasLayout.draw(canvas);
			} catch (OutOfMemoryError | Exception e2)
			{
			}
		}
		// Wider bitmaps are scaled down with their aspect ratio kept: 1440x1920 gives scale 0.75
		// and 1080x1440.
		int imgMax = 1080;
		if (bitmap != null && bitmap.getWidth() > imgMax)
		{
			float scale = (float) imgMax / bitmap.getWidth();
			int h = (int) (bitmap.getHeight() * scale);
			bitmap = Bitmap.createScaledBitmap(bitmap, imgMax, h, true);
		}

		return bitmap;
	}

	/**
	 * Back first closes an open album in the flipper, and only then goes through onBackClick's
	 * save prompt; the key is always consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (flipper.isEnabled())
			{
				if (flipperHelper.getDisplayChild() == 1)
				{
					flipperHelper.previousView(0);
					if (seekBar != null)
					{
						seekBar.setVisibility(View.GONE);
					}
				} else
				{
					this.onBackClick(null);
				}
			} else
			{
				this.onBackClick(null);
			}
		} else
		{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Position of a selected layer that is not a MyImageView, set by the thumbnail click when the
	 * cast fails; -1 when the selection is held in selectedImage.
	 */
	int selectedPosition = -1;
	int lastSelectedPosition = -1;

	/**
	 * Lists one row per entry of placedViews, by position, and handles layer selection and the
	 * per-layer menu.
	 */
	public final class PhotoAdapter extends BaseAdapter
	{
		public PhotoAdapter(Context context)
		{
			inflater = LayoutInflater.from(context);
		}

		public LayoutInflater inflater = null;

		@Override
		public int getCount()
		{
			return placedViews.size();
		}

		/**
		 * Rows come straight from placedViews by position, so no item object is needed.
		 */
		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		/**
		 * Holds the row that was bound last; each getView reassigns it before use.
		 */
		public ViewHolder holder;

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			if (convertView == null)
			{
				convertView = inflater.inflate(AppResourceIds.layout.item_layer, null);
				holder = new ViewHolder();
				holder.thumbView = (ImageView) convertView.findViewById(AppResourceIds.id.img_thumb);
				holder.menuView = (ImageView) convertView.findViewById(AppResourceIds.id.img_menu);
				holder.selectView = (ImageView) convertView.findViewById(AppResourceIds.id.img_select);
				convertView.setTag(holder);
			} else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			// The row's closures capture this view, so the menu acts on the layer that was at this
			// position when the row was bound.
			final View view = placedViews.get(position);
			if (view instanceof TextView)
			{
				holder.thumbView.setVisibility(View.INVISIBLE);
			} else if (view instanceof ImageView)
			{
				// The cast requires each image layer's drawable to be a BitmapDrawable.
				Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
				holder.thumbView.setImageBitmap(bitmap);
				holder.thumbView.setVisibility(View.VISIBLE);
			}
			// A row is highlighted either by selectedPosition or by being the selectedImage object
			// itself.
			if (selectedPosition == position)
			{
				holder.selectView.setBackgroundResource(AppResourceIds.drawable.bg_layer_selected);
			} else
			{
				if (view == selectedImage)
				{
					holder.selectView.setBackgroundResource(AppResourceIds.drawable.bg_layer_selected);
				} else
				{
					holder.selectView.setBackgroundResource(AppResourceIds.drawable.bg_layer_normal);
				}
			}
			// Makes the clicked layer the only one with a touch listener; when it is not a
			// MyImageView, the cast fails and the selection is kept by position instead.
			holder.thumbView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					for (View view : placedViews)
					{
						view.setClickable(false);
						view.setOnTouchListener(null);
					}
					try
					{
						selectedImage = (MyImageView) placedViews.get(position);
						placedViews.get(position).setClickable(true);
						placedViews.get(position).setOnTouchListener(IAInterface4.this);
						selectedPosition = -1;
					} catch (ClassCastException e)
					{
						selectedImage = null;
						selectedPosition = position;
					}
					photoAdapter.notifyDataSetChanged();
				}
			});
			// Returning false leaves the long press unconsumed, so the thumbnail click can also
			// run on release.
			holder.thumbView.setOnLongClickListener(new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View v)
				{
					setQaMenu(v, view);
					return false;
				}
			});

			holder.menuView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					setQaMenu(v, view);
				}
			});
			return convertView;
		}

		final class ViewHolder
		{
			ImageView thumbView, menuView, selectView;
		}

		/**
		 * Offers rotate, flip horizontal, flip vertical and delete for one layer; each choice
		 * marks the work unsaved and refreshes the list.
		 */
		public void setQaMenu(View v, final View target)
		{
			ActionPopup mQuickAction = new ActionPopup(IAInterface4.this, LinearLayout.VERTICAL);
			final ActionItem flipHorizontalItem = new ActionItem(4, AppResourceIds.string.flip_horizontal, AppResourceIds.drawable.ic_flip_horizontal);
			final ActionItem flipVerticalItem = new ActionItem(3, AppResourceIds.string.flip_vertical, AppResourceIds.drawable.ic_flip_vertical);
			final ActionItem editItem = new ActionItem(1, AppResourceIds.string.edit, AppResourceIds.drawable.ic_edit);
			final ActionItem deleteItem = new ActionItem(2, AppResourceIds.string.delete, AppResourceIds.drawable.ic_delete);
			final ActionItem rotateItem = new ActionItem(5, AppResourceIds.string.rotate, AppResourceIds.drawable.ic_rotate);
			mQuickAction.addActionItem(rotateItem);
			mQuickAction.addActionItem(flipHorizontalItem);
			mQuickAction.addActionItem(flipVerticalItem);
			mQuickAction.addActionItem(deleteItem);

			rotateItem.setSticky(true);
			flipHorizontalItem.setSticky(true);
			flipVerticalItem.setSticky(true);
			mQuickAction.setOnActionItemClickListener(new ActionPopup.ActionItemClickListener()
			{
				@Override
				public void onItemClick(ActionPopup source, int pos, int actionId)
				{
					if (actionId == 1)
					{
						if (target instanceof ScaleImageView)
						{
							((BitmapDrawable) ((ScaleImageView) target).getDrawable()).getBitmap();
						} else
						{
							((BitmapDrawable) ((ImageView) target).getDrawable()).getBitmap();
						}
					} else if (actionId == 2)
					{
						// Deleting the frame clears mainImage, so the next setFrames or
						// GalleryLoadTask builds a new one.
						if (target instanceof ScaleImageView)
						{
							if (((ScaleImageView) target).equals(mainImage))
							{
								mainImage = null;
							}
						}
						if (target instanceof MyImageView)
						{
							// cameraImage stays in the container, hidden and empty, so addThisIMG
							// can reuse it.
							if (((MyImageView) target).equals(cameraImage))
							{
								cameraImage.setVisibility(View.GONE);
								cameraImage.setImageBitmap(null);
							} else
							{
								frameContainer.removeView(target);
							}
						} else
						{
							frameContainer.removeView(target);
						}
						// Removal from placedViews happens for every target, so the layer
						// disappears from the list as well.
						placedViews.remove(target);
						photoAdapter.notifyDataSetChanged();
						setIsSave(false);
						setTbHideVisiable();
					} else if (actionId == 4 || actionId == 3)
					{
						// Action 4 turns the layer upside down (flip type 1); action 3 mirrors
						// it (type 2).
						int type = actionId == 4 ? 1 : 2;
						// Flip failures, such as a drawable that is not a BitmapDrawable, are
						// swallowed and leave the layer unchanged.
						try
						{
							Bitmap bitmap = null;
							if (target instanceof ScaleImageView)
							{
								bitmap = ((BitmapDrawable) ((ScaleImageView) target).getDrawable()).getBitmap();

							} else
							{
								bitmap = ((BitmapDrawable) ((ImageView) target).getDrawable()).getBitmap();
							}
							Bitmap flipped = PhotoUtils.flip(bitmap, type);
							if (bitmap != null)
							{
								if (target instanceof ScaleImageView)
								{
									((ScaleImageView) target).setImageBitmap(flipped);
								} else if (target instanceof ImageView)
								{
									((ImageView) target).setImageBitmap(flipped);
								}
							}
						} catch (Exception e)
						{
						}

						setIsSave(false);
						photoAdapter.notifyDataSetChanged();

					} else if (actionId == 5 && target instanceof ImageView)
					{
						// The rotated bitmap replaces the layer's image.
						Bitmap bitmap = null, rotated = null;
						if (target instanceof ScaleImageView)
						{
							bitmap = ((BitmapDrawable) ((ScaleImageView) target).getDrawable()).getBitmap();

						} else
						{
							bitmap = ((BitmapDrawable) ((ImageView) target).getDrawable()).getBitmap();
						}
						rotated = PhotoUtils.rotate(bitmap);
						if (bitmap != null)
						{
							if (target instanceof ScaleImageView)
							{
								((ScaleImageView) target).setImageBitmap(rotated);
							} else if (target instanceof ImageView)
							{
								((ImageView) target).setImageBitmap(rotated);
							}
						}

						// The frame layout is recomputed 1 s after the rotation.
						new Handler().postDelayed(new Runnable()
						{
							@Override
							public void run()
							{
								new PhotoUtils().refreshFrame(canvasLayout, frameContainer, mainImage, placedViews, overlayImage);
							}
						}, 1000);
						setIsSave(false);
						photoAdapter.notifyDataSetChanged();
					}
				}
			});
			mQuickAction.show(v);
		}
	}

	/**
	 * Loads a frame URL into mainImage, creating it as a layer if needed; isSaved is the saved
	 * state applied once loading completes.
	 */
	public void setFrames(String urlImage, final boolean isSaved)
	{
		frameSaved = false;
		if (mainImage == null)
		{
			mainImage = new ScaleImageView(this.getBaseContext());
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			mainImage.setLayoutParams(params);
			frameContainer.addView(mainImage);
			placedViews.add(mainImage);
			photoAdapter.notifyDataSetChanged();
		}
		// The bar starts at a random 0 to 19 percent and moves only when the real progress reaches
		// that value.
		final int startProgress = new Random().nextInt(20);
		try
		{
			ImageLoader.getInstance().displayImage(urlImage, mainImage, displayOptions, new SimpleImageLoadingListener()
			{
				@Override
				public void onLoadingStarted(String imageUri, View view)
				{
					progressBar.setProgress(startProgress);
					progressBar.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason)
				{
					progressBar.setVisibility(View.GONE);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap image)
				{
					try
					{
						progressBar.setVisibility(View.GONE);
						Animation animation = AnimationUtils.loadAnimation(IAInterface4.this, AppResourceIds.anim.frame_in);
						mainImage.startAnimation(animation);
						mainImage.setColorFilter(null);
						// 300 ms after loading, the container and canvas take mainImage's layout
						// params and the other layers take mainImage's measured size, so every
						// layer covers the frame.
						new Handler().postDelayed(new Runnable()
						{
							public void run()
							{
								FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mainImage.getLayoutParams().width, mainImage.getLayoutParams().height);
								frameContainer.setLayoutParams(params);
								canvasLayout.setLayoutParams(params);
								for (View view : placedViews)
								{
									if (!view.equals(mainImage))
									{
										view.setLayoutParams(new FrameLayout.LayoutParams(mainImage.getWidth(), mainImage.getHeight()));
									}
								}
								overlayImage.setLayoutParams(new FrameLayout.LayoutParams(mainImage.getWidth(), mainImage.getHeight()));

								if (photoAdapter != null)
								{
									photoAdapter.notifyDataSetChanged();

								}
								// The caller's saved state is applied only after the resize, since
								// the layers' changes above leave the flag untouched.
								setIsSave(isSaved);

							}

						}, 300);
					} catch (Exception e)
					{
						// A failure while showing the loaded frame takes mainImage off the canvas
						// and out of the list.
						if (mainImage != null)
						{
							placedViews.remove(mainImage);
							frameContainer.removeView(mainImage);

						}
					}

				}
			}, new ImageLoadingProgressListener()
			{
				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total)
				{
					// With a start of 12, 5 of 100 bytes gives 5 percent, which is ignored, while
					// 50 of 100 moves the bar to 50.
					int percent = Math.round(100.0f * current / total);
					if (percent >= startProgress)
						progressBar.setProgress(percent);
				}
			});
		} catch (NullPointerException e)
		{
			FestiveToast.showRandom(IAInterface4.this, "Sorry! Please try again or restart program.");
		} catch (OutOfMemoryError e)
		{
			// After an out-of-memory error, mainImage is removed and cleared so the next setFrames
			// starts with a new view.
			if (mainImage != null)
			{
				placedViews.remove(mainImage);
				frameContainer.removeView(mainImage);

			}
			mainImage = null;
			photoAdapter.notifyDataSetChanged();
			FestiveToast.showRandom(IAInterface4.this, "Sorry! Out Of Memory Error.");
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Decodes photoUri off the main thread and then places the result according to loadMode: 0
	 * into cameraImage, 1 through a border preview into a new layer, and 2 into cameraImage
	 * followed by a save.
	 */
	final class PhotoLoadTask extends AsyncTask<Integer, Integer, Bitmap>
	{
		private int loadMode = 0;

		public PhotoLoadTask(int loadMode)
		{
			this.loadMode = loadMode;
		}

		@Override
		protected void onPreExecute()
		{
			showDialogProgress();
		}

		@Override
		protected Bitmap doInBackground(Integer... params)
		{
			// Reads photoUri when the task runs, so it must already be set when execute is called.
			PhotoUtils utils = new PhotoUtils();
			return utils.getPhotoFromURI(IAInterface4.this, photoUri, true);
		}

		@Override
		protected void onProgressUpdate(Integer... values)
		{

		}

		@Override
		protected void onPostExecute(Bitmap bitmap)
		{
			if (loadMode == 0)
			{
				addThisIMG(bitmap);
			} else if (loadMode == 1)
			{
				new BorderPreviewDialog(IAInterface4.this, bitmap, new BorderPreviewDialog.OkListener()
				{
					@Override
					public void onOk(Bitmap bitmap)
					{
						addImageBitmap(bitmap);
					}
				}).show();
			} else if (loadMode == 2)
			{
				// The camera is stopped first so cameraActive is false, which makes the following
				// save render the canvas instead of taking another picture.
				stopCamera();
				addThisIMG(bitmap);
				save(fileName, true);
			}
			// The temporary shot is deleted and rescanned on every path so the media index drops
			// it.
			FileUtils.deleteFile(StoragePaths.TEMP_DIR + "temp.jpg");
			FileUtils.scanFile(IAInterface4.this, StoragePaths.TEMP_DIR + "temp.jpg");
			progressDialog.dismiss();
			initLoadingPhotoChoiceDone();
		}

	}

	/**
	 * Decodes photoUri and puts the result straight into mainImage, creating mainImage as a layer
	 * if needed; used in dual mode.
	 */
	final class GalleryLoadTask extends AsyncTask<Integer, Integer, Bitmap>
	{

		@Override
		protected void onPreExecute()
		{
			showDialogProgress();
		}

		@Override
		protected Bitmap doInBackground(Integer... params)
		{
			PhotoUtils utils = new PhotoUtils();
			return utils.getPhotoFromURI(IAInterface4.this, photoUri, true);
		}

		@Override
		protected void onProgressUpdate(Integer... values)
		{

		}

		@Override
		protected void onPostExecute(Bitmap bitmap)
		{
			if (mainImage == null)
			{
				mainImage = new ScaleImageView(IAInterface4.this.getBaseContext());
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				mainImage.setLayoutParams(params);
				frameContainer.addView(mainImage);
				placedViews.add(mainImage);
				photoAdapter.notifyDataSetChanged();
			}
			// A null bitmap keeps the previous frame image.
			if (bitmap != null)
			{
				mainImage.setImageBitmap(bitmap);

			}
			mainImage.setColorFilter(null);
			// Deletes the file the camera-intent branch writes, not the StoragePaths temp file
			// that onPictureTaken writes.
			final File fileToDelete = new File(Environment.getExternalStorageDirectory(), "Android/temp/temp.jpg");
			if (fileToDelete.exists())
				fileToDelete.delete();
			progressDialog.dismiss();
		}

	}

	/**
	 * Multiplies the selected layer's stored scale by the detector's factor; onTouch then applies
	 * it.
	 */
	public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
	{
		@Override
		public boolean onScale(ScaleGestureDetector detector)
		{
			float mScaleFactor = selectedImage.getmScaleFactor();
			mScaleFactor *= detector.getScaleFactor();
			// The scale is kept between 0.1 and 10: 2.0 times 1.1 gives 2.2, while 9.5 times 1.2
			// gives 11.4, which is cut to 10.
			mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
			selectedImage.setmScaleFactor(mScaleFactor);
			return true;
		}
	}

	/**
	 * Changes the selected layer's stored rotation by the negative of the detector's delta; the
	 * angle keeps accumulating without wrapping.
	 */
	public final class RotateListener extends RotateDetector.RotateGestureListener
	{
		@Override
		public boolean onRotate(RotateDetector detector)
		{
			float mRotationDegrees = selectedImage.getmRotationDegrees();
			// A stored 30 with a delta of 5 becomes 25.
			mRotationDegrees -= detector.getRotationDegreesDelta();
			selectedImage.setmRotationDegrees(mRotationDegrees);
			return true;
		}
	}

	/**
	 * Adds the finger movement to the selected layer's stored focus, which onTouch uses as the
	 * final translation of the matrix.
	 */
	public final class MoveListener extends MoveDetector.MoveGestureListener
	{
		@Override
		public boolean onMove(MoveDetector detector)
		{
			PointF d = detector.getFocusDelta();
			float mFocusX = selectedImage.getmFocusX();
			mFocusX += d.x;
			float mFocusY = selectedImage.getmFocusY();
			mFocusY += d.y;
			selectedImage.setmFocusX(mFocusX);
			selectedImage.setmFocusY(mFocusY);
			return true;
		}
	}

}
