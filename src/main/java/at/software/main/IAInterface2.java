/*
 * Lets the user build one picture from stacked image layers in a frame container, where each layer
 * comes from the gallery or from a photo taken with a live camera preview drawn in a surface view.
 * Picked or captured images go through PhotoLoadTask, which decodes photoUri off the UI thread and
 * then replaces the base layer, adds a new layer, or installs a snapshot and saves it. placedViews
 * is the shared layer list: the adapter draws one row per entry, drag and drop reorders it and
 * rebuilds the container, and save or share captures the container as one bitmap. Touches feed
 * three gesture detectors that update the selected layer's focus, scale and rotation, and onTouch
 * rebuilds its matrix from them. The camera flags gate when the preview may start and whether
 * saving takes a picture first.
 */
package at.software.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import at.software.catalog.StoragePaths;
import at.software.customeview.dragsort.DragSortListView;
import at.software.customeview.gesture.MoveDetector;
import at.software.customeview.gesture.RotateDetector;
import at.software.customeview.view.MyImageView;
import at.software.dialog.ImageShareDialog;
import at.software.dialog.TutorialDialog;
import at.software.items.Photo;
import at.software.photo.PhotoUtils;
import at.software.resources.ids.AppResourceIds.AnimR;
import at.software.resources.ids.AppResourceIds.DrawableR;
import at.software.resources.ids.AppResourceIds.IdR;
import at.software.resources.ids.AppResourceIds.LayoutR;
import at.software.resources.ids.AppResourceIds.StringR;
import at.software.settings.SettingsManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import taurus.advertiser.MobileCoreHelper;
import taurus.advertiser.NewAdmobAds;
import taurus.appcenter.AppCenterManager;
import taurus.customview.FestiveToast;
import taurus.customview.NumberProgressBar;
import taurus.customview.ScaleImageView;
import taurus.dialog.ConfirmDialog;
import taurus.dialog.LoadingDialog;
import taurus.file.FileUtils;
import taurus.preference.Preferences;
import taurus.popup.ActionItem;
import taurus.popup.ActionPopup;
import taurus.util.DisplayHelper;

public class IAInterface2
  extends Activity
  implements Camera.PictureCallback, Camera.ShutterCallback, View.OnClickListener, View.OnTouchListener
{
  /**
   * The camera switch toggle chooses the camera id used by onCamSwitch, the camera toggle shows or
   * hides the preview, and the hide toggle hides the layer list.
   */
  private ToggleButton cameraSwitchToggle;
  private ToggleButton cameraToggle;
  private Button saveButton;
  private ToggleButton hideToggle;
  public ScaleGestureDetector scaleDetector;
  public RotateDetector rotateDetector;
  public MoveDetector moveDetector;
  public NumberProgressBar progressBar;
  public FrameLayout photoContainer;
  /**
   * The layer that the gesture listeners change and onTouch redraws. It is set on touch, on a
   * thumbnail tap, on a drop and whenever a layer is added, and it becomes null when a tapped row
   * is not a MyImageView.
   */
  public MyImageView selectedImage;
  /**
   * The bottom layer. init creates it only when initView left it null, and addThisIMG reuses it
   * instead of making a new view, so replacing the base image never adds a second base.
   */
  public MyImageView baseImageView;
  /**
   * When non-null, its size sets the layout size of new layers and of the fallback capture in
   * combinProgress; deleting it from the layer menu sets this back to null.
   */
  public ScaleImageView overlayImage;
  public PhotoListAdapter photoAdapter;
  public DragSortListView thumbnailList;
  public DisplayImageOptions imageOptions;
  public DisplayImageOptions placeholderOptions;
  /**
   * history and historyTag are handed to writeHistory after a successful save; saveDir and
   * saveSubDir are the save target, and saveDir + fileName is the path tested for an existing
   * file.
   */
  public Photo history;
  public String saveDir;
  public String saveSubDir;
  public String historyTag;
  /**
   * The source that PhotoLoadTask decodes; it is read when the task runs, so it must be set before
   * execute.
   */
  public Uri photoUri;
  /**
   * Layer order: after a drop the container children are re-added in this order, so index 0 is
   * drawn first, at the bottom.
   */
  public List<View> placedViews = new ArrayList<View>();
  /**
   * Starts true so that back leaves without a prompt until something is edited.
   */
  public boolean saved = true;
  public String fileName = "";
  public Preferences preferences = new Preferences(this);
  /**
   * Read from the launching intent's extras; when false the camera is opened only briefly at
   * start.
   */
  private boolean showCameraOnStart = false;
  private SurfaceView previewSurface;
  private Camera camera = null;
  /**
   * cameraAvailable is set once in init; surfaceReady follows the surface callbacks;
   * previewRunning tracks startPreview and stopPreview; canSnap makes save take a picture instead
   * of capturing the frame.
   */
  private boolean cameraAvailable = false;
  private boolean surfaceReady = false;
  private boolean previewRunning = false;
  private boolean canSnap = false;
  /**
   * Created only when init opened a camera; the autofocus callback posts the next focus run to it.
   */
  private Handler focusHandler;
  /**
   * Runs one autofocus pass if the preview is still running, so the one-second refocus chain ends
   * by itself once previewRunning is false; an autofocus failure is ignored.
   */
  private Runnable autoFocusRunnable = new Runnable()
  {
    @Override
    public final void run()
    {
      if (IAInterface2.this.previewRunning) {
        try
        {
          IAInterface2.this.camera.autoFocus(IAInterface2.this.autoFocusCallback);
        }
        catch (Exception e) {}
      }
    }
  };
  Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback()
  {
    @Override
    public final void onAutoFocus(boolean success, Camera focusedCamera)
    {
      // keep refocusing once a second while the preview runs
      IAInterface2.this.focusHandler.postDelayed(IAInterface2.this.autoFocusRunnable, 1000L);
    }
  };
  /**
   * Set when the preview starts and cleared when it stops; frames are not used.
   */
  Camera.PreviewCallback previewCallback = new Camera.PreviewCallback()
  {
    @Override
    public final void onPreviewFrame(byte[] frameData, Camera previewCamera) {}
  };
  /**
   * The surface lifecycle drives the preview: surfaceChanged marks the surface ready and tries to
   * start it, and surfaceDestroyed blocks later starts until the next change.
   */
  SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback()
  {
    @Override
    public final void surfaceCreated(SurfaceHolder holder)
    {
      // Binds the new surface only to a camera that is already open; openCamera binds it instead
      // when the camera opens after the surface is ready.
      if (IAInterface2.this.camera != null) {
        try
        {
          IAInterface2.this.camera.setPreviewDisplay(holder);
        }
        catch (IOException e) {}
      }
    }
    
    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
      IAInterface2.this.surfaceReady = true;
      IAInterface2.this.StartPreview();
    }
    
    @Override
    public final void surfaceDestroyed(SurfaceHolder holder)
    {
      IAInterface2.this.surfaceReady = false;
    }
  };
  /**
   * The camera id used by onCamSwitch; resizeImage rotates and flips shots taken while it is 1,
   * and StartPreview resets it to 0 because openCamera always opens id 0.
   */
  int cameraFacing = 0;
  /**
   * Row highlighted after a thumbnail tap on a layer that is not a MyImageView; -1 means none.
   */
  int selectedIndex = -1;
  ImageShareDialog resultDialog;
  public LoadingDialog progressDialog;
  
  /**
   * Hook run after the layout is set and before init, so views it finds are ready when init runs.
   */
  public void initOnCreate() {}
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    new SettingsManager(this).onLoad(this);
    setContentView(LayoutR.activity_interface);
    initOnCreate();
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      this.showCameraOnStart = extras.getBoolean("ShowCameraOnStart");
    }
    init();
    initLayoutView();
    this.scaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleGestureListener());
    this.rotateDetector = new RotateDetector(getApplicationContext(), new RotateGestureListener());
    this.moveDetector = new MoveDetector(getApplicationContext(), new MoveGestureListener());
    initExtra();
    initAds();
  }
  
  /**
   * Hooks for subclasses: initExtra runs after the detectors exist, initLoadingPhotoChoiceDone
   * after each photo load, and initView inside init before the base image check.
   */
  public void initExtra() {}
  
  public void initLoadingPhotoChoiceDone() {}
  
  public void initView() {}
  
  /**
   * Once the ad has shown, the frame is refreshed 100 ms later so the layers match the space the
   * ad left.
   */
  public void initAds()
  {
    NewAdmobAds adsView = (NewAdmobAds)findViewById(IdR.ads_view);
    adsView.setReadyListener(new NewAdmobAds.OnShowCompleteListener()
    {
      @Override
      public final void onShowComplete()
      {
        new Handler().postDelayed(new Runnable()
        {
          @Override
          public final void run()
          {
            new PhotoUtils().refreshFrame(IAInterface2.this.photoContainer, IAInterface2.this.overlayImage, IAInterface2.this.placedViews);
          }
        }, 100L);
      }
    });
    adsView.show();
  }
  
  /**
   * Finds the views, sets up the base layer, tutorial and hide controls, and opens the camera once
   * to learn whether one is available.
   */
  public void init()
  {
    // The two option sets differ only in the image shown while loading; both sample down by powers
    // of two and cache in memory and on disk.
    imageOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).showImageOnLoading(DrawableR.img_loading).showImageForEmptyUri(DrawableR.img_error).showImageOnFail(DrawableR.img_error).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
    placeholderOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).showImageOnLoading(DrawableR.img_placeholder).showImageForEmptyUri(DrawableR.img_error).showImageOnFail(DrawableR.img_error).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
    this.saveButton = ((Button)findViewById(IdR.btn_save));
    this.progressBar = ((NumberProgressBar)findViewById(IdR.progress_bar));
    this.photoContainer = ((FrameLayout)findViewById(IdR.photo_container));
    this.cameraSwitchToggle = ((ToggleButton)findViewById(IdR.tb_camera_switch));
    this.cameraToggle = ((ToggleButton)findViewById(IdR.tb_camera));
    initView();
    // A subclass can supply its own base view from initView; otherwise a matrix-scaled view with
    // its default scale factor is added as the first container child.
    if (this.baseImageView == null)
    {
      this.baseImageView = new MyImageView(this);
      this.baseImageView.setScaleType(ImageView.ScaleType.MATRIX);
      this.baseImageView.setOnTouchListener(this);
      this.baseImageView.getmMatrix().postScale(this.baseImageView.getmScaleFactor(), this.baseImageView.getmScaleFactor());
      this.baseImageView.setImageMatrix(this.baseImageView.getmMatrix());
      this.photoContainer.addView(this.baseImageView);
    }
    this.saveButton.setOnClickListener(this);
    // A default name exists before any save, so the back prompt can show it.
    this.fileName = PhotoUtils.getfileName();
    final Button tutorialButton = (Button)findViewById(IdR.btn_tutorial);
    tutorialButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        tutorialButton.clearAnimation();
        // Records that the tutorial was opened; the flag is written only once.
        if (!IAInterface2.this.preferences.getBoolean("KEY_TUT", false)) {
          IAInterface2.this.preferences.set("KEY_TUT", true);
        }
        new TutorialDialog(IAInterface2.this).show();
      }
    });
    this.hideToggle = ((ToggleButton)findViewById(IdR.tb_hide));
    setTbHideVisiable();
    this.hideToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      @Override
      public final void onCheckedChanged(CompoundButton button, boolean isChecked)
      {
        if (isChecked)
        {
          IAInterface2.this.thumbnailList.setVisibility(View.GONE);
        }
        else
        {
          IAInterface2.this.thumbnailList.setVisibility(View.VISIBLE);
        }
      }
    });
    // The callback is registered before openCamera, so the preview can start as soon as the
    // surface reports its size.
    this.previewSurface = ((SurfaceView)findViewById(IdR.camera_preview));
    this.previewSurface.getHolder().addCallback(this.surfaceCallback);
    openCamera();
    // cameraAvailable is decided only here; if this first open fails, StartPreview never starts a
    // preview in this activity.
    if (camera != null)
    {
      cameraAvailable = true;
      focusHandler = new Handler();
    }
    // Without the extra the preview stays hidden and the camera is held for one second, then
    // released and the camera toggle becomes usable.
    if (!showCameraOnStart)
    {
      this.previewSurface.setVisibility(View.GONE);
      this.cameraToggle.setVisibility(View.GONE);
      this.cameraToggle.setEnabled(false);
      new Handler().postDelayed(new Runnable()
      {
        @Override
        public final void run()
        {
          IAInterface2.this.StopPreview();
          IAInterface2.this.ReleaseCamera();
          if (IAInterface2.this.cameraToggle != null)
          {
            IAInterface2.this.cameraToggle.setVisibility(View.VISIBLE);
            IAInterface2.this.cameraToggle.setEnabled(true);
          }
        }
      }, 1000L);
    }
    else
    {
      // With the extra the toggles show as on; the preview itself starts from surfaceChanged once
      // the surface is ready.
      this.cameraToggle.setVisibility(View.VISIBLE);
      this.cameraToggle.setChecked(true);
      this.cameraToggle.setEnabled(true);
      this.cameraSwitchToggle.setVisibility(View.VISIBLE);
      this.cameraSwitchToggle.setEnabled(true);
    }
  }
  
  /**
   * The hide toggle is shown only while at least one layer exists.
   */
  public void setTbHideVisiable()
  {
    // Visibility is set only when it differs from the wanted state.
    if ((placedViews != null) && (hideToggle != null))
    {
      if (placedViews.size() == 0)
      {
        if (hideToggle.getVisibility() != View.GONE) {
          hideToggle.setVisibility(View.GONE);
        }
      }
      else if (hideToggle.getVisibility() != View.VISIBLE)
      {
        hideToggle.setVisibility(View.VISIBLE);
      }
    }
  }
  
  /**
   * Releasing here also stops the preview, so another app can use the camera while this one is
   * paused.
   */
  @Override
  public void onPause()
  {
    ReleaseCamera();
    super.onPause();
  }
  
  /**
   * StartPreview reopens the camera only if the surface is ready, which surfaceDestroyed clears
   * while the preview surface is hidden.
   */
  @Override
  public void onResume()
  {
    super.onResume();
    StartPreview();
  }
  
  /**
   * Returns true when a camera is open at the end. It opens id 0 and configures it; focus, flash
   * and format each sit in their own try, because a camera may list none of a mode and a failure
   * there should not stop the rest. A failure in the last block releases the camera and returns
   * false.
   */
  private boolean openCamera()
  {
    boolean opened;
    if (camera == null)
    {
      try
      {
        this.camera = Camera.open(0);
        opened = true;
      }
      catch (Exception e)
      {
        this.camera = null;
        opened = false;
      }
      if (this.camera != null)
      {
        Camera.Parameters parameters = this.camera.getParameters();
        try
        {
          if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
          }
        }
        catch (Exception e) {}
        try
        {
          if (parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_OFF)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
          }
        }
        catch (Exception e) {}
        try
        {
          // NV21 is set only when the camera lists it.
          if (parameters.getSupportedPreviewFormats().contains(ImageFormat.NV21)) {
            parameters.setPreviewFormat(ImageFormat.NV21);
          }
        }
        catch (Exception e) {}
        try
        {
          // pick the preview size whose pixel count is closest to 640x480
          Iterator<Camera.Size> iterator = parameters.getSupportedPreviewSizes().iterator();
          // bestArea starts at 0, a distance of 307200. With sizes 320x240 (area 76800, distance
          // 230400), 640x480 (distance 0) and 1280x720 (921600, distance 614400), 640x480 wins.
          int bestArea = 0;
          Camera.Size bestSize = null;
          while (iterator.hasNext())
          {
            Camera.Size size = iterator.next();
            int area = size.width * size.height;
            if (Math.abs(area - 307200) < Math.abs(bestArea - 307200))
            {
              bestArea = area;
              bestSize = size;
            }
          }
          // bestArea stays 0 when no size is nearer than 307200, for example when every size has
          // an area of 614400 or more; the camera then keeps its default preview size.
          if (bestArea != 0) {
            parameters.setPreviewSize(bestSize.width, bestSize.height);
          }
          this.camera.setParameters(parameters);
          // The preview is turned a quarter turn for a portrait layout.
          this.camera.setDisplayOrientation(90);
          if (this.surfaceReady) {
            this.camera.setPreviewDisplay(this.previewSurface.getHolder());
          }
          this.canSnap = true;
          return opened;
        }
        catch (Exception e)
        {
          this.camera.release();
          this.camera = null;
          this.canSnap = false;
          opened = false;
        }
      }
    }
    else
    {
      opened = true;
    }
    return opened;
  }
  
  /**
   * Clears canSnap even when no camera is open, so save never tries to snap without one.
   */
  public void ReleaseCamera()
  {
    if (camera != null)
    {
      StopPreview();
      camera.release();
      camera = null;
    }
    canSnap = false;
  }
  
  /**
   * Starts only when no preview runs, a camera was available at start and the surface is ready;
   * openCamera is called only after those hold. autoFocus begins the one-second refocus loop. On
   * failure a toast shows and the flags stay as they were.
   */
  public void StartPreview()
  {
    cameraFacing = 0;
    if ((!previewRunning & cameraAvailable & surfaceReady) && (openCamera()))
    {
      try
      {
        camera.setPreviewCallback(previewCallback);
        camera.startPreview();
        camera.autoFocus(autoFocusCallback);
        previewRunning = true;
        canSnap = true;
      }
      catch (Exception e)
      {
        Toast.makeText(getBaseContext(), "Cannot open camera", Toast.LENGTH_LONG).show();
      }
    }
  }
  
  /**
   * canSnap is cleared even when no preview ran. The pending focus runnable is not removed; it
   * checks previewRunning and does nothing.
   */
  public void StopPreview()
  {
    if (previewRunning)
    {
      camera.stopPreview();
      camera.setPreviewCallback(null);
      previewRunning = false;
    }
    canSnap = false;
  }
  
  public void onSnapClick()
  {
    // A second tap before the picture arrives finds the preview stopped, and takePicture throws.
    try
    {
      // This activity is both the shutter and the JPEG callback; raw and postview data are not
      // requested.
      camera.takePicture(this, null, null, this);
    }
    catch (Exception e)
    {
      Toast.makeText(getBaseContext(), "Snap Camera Fail, Please retry.", Toast.LENGTH_LONG).show();
    }
  }
  
  @Override
  public void onShutter() {}
  
  /**
   * The JPEG is written as the temp file and loaded in mode 2, which puts it in as the base image
   * and saves.
   */
  @Override
  public void onPictureTaken(byte[] data, Camera takenCamera)
  {
    this.photoUri = saveToSdCard(StoragePaths.TEMP_DIR, "temp.jpg", data);
    new PhotoLoadTask(2).execute(0);
  }
  
  /**
   * Writes the resized bytes into dirPath/name and returns a file URI after asking the media
   * scanner to index it. The scan and the URI use dirPath + name joined directly, so dirPath needs
   * a trailing separator to point at the file written. On failure the toast names a write error
   * for IOException, a memory error for OutOfMemoryError and a generic save error otherwise.
   */
  public Uri saveToSdCard(String dirPath, String name, byte[] data)
  {
    boolean written = false;
    int errorMessage = -1;
    try
    {
      File dir = new File(dirPath);
      dir.mkdirs();
      File file = new File(dir, name);
      byte[] resized = resizeImage(data);
      file.createNewFile();
      FileOutputStream outputStream = new FileOutputStream(file);
      outputStream.write(resized);
      outputStream.close();
      written = true;
      errorMessage = -1;
    }
    catch (IOException e)
    {
      errorMessage = StringR.error_write;
    }
    catch (OutOfMemoryError e)
    {
      errorMessage = StringR.error_memory;
    }
    catch (Exception e) {}
    if (written)
    {
      FileUtils.scanFile(this, dirPath + name);
      return Uri.fromFile(new File(dirPath + name));
    }
    FestiveToast.showRandom(this, errorMessage == -1 ? StringR.error_save : errorMessage);
    return null;
  }
  
  /**
   * Scales the photo to the screen width while keeping its aspect ratio, then re-encodes it as
   * JPEG at quality 100. With a 1080 px wide screen, a 4000x3000 photo uses the factor 0.27 and
   * becomes 1080x810.
   */
  public byte[] resizeImage(byte[] data)
  {
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int width = metrics.widthPixels;
    Bitmap source = BitmapFactory.decodeByteArray(data, 0, data.length);
    Bitmap scaled = Bitmap.createScaledBitmap(source, width, (int)(source.getHeight() * ((float)width / source.getWidth())), true);
    // shots from the front camera are rotated and flipped
    Bitmap result = (camera != null) && (cameraFacing == 1) ? PhotoUtils.flip(PhotoUtils.rotate(scaled, 180), 1) : scaled;
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    result.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
    return outputStream.toByteArray();
  }
  
  /**
   * The toggle has already changed its checked state when this runs, so checked means the user
   * turned the camera on.
   */
  public void inTbCameraClick(View view)
  {
    if (((ToggleButton)view).isChecked())
    {
      startCamera();
      return;
    }
    stopCamera();
  }
  
  /**
   * Reopens with the chosen id only while a camera is open, and sets only the orientation and
   * display, not the parameters openCamera sets. If opening fails, camera stays null,
   * previewRunning stays false and the exception is only printed.
   */
  public void onCamSwitch(View view)
  {
    if (((ToggleButton)view).isChecked()) {
      this.cameraFacing = 1;
    } else {
      this.cameraFacing = 0;
    }
    try
    {
      if (this.camera != null)
      {
        this.camera.stopPreview();
        this.camera.release();
        this.camera = null;
        this.previewRunning = false;
        this.camera = Camera.open(this.cameraFacing);
        this.camera.setDisplayOrientation(90);
        this.camera.setPreviewDisplay(this.previewSurface.getHolder());
        this.camera.startPreview();
        this.previewRunning = true;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Marks the work unsaved and swaps the base image for the preview surface; because the surface
   * only just became visible, the preview usually starts from surfaceChanged rather than from this
   * StartPreview call.
   */
  public void startCamera()
  {
    setIsSave(false);
    if (this.cameraToggle != null) {
      this.cameraToggle.setChecked(true);
    }
    if (this.previewSurface != null) {
      this.previewSurface.setVisibility(View.VISIBLE);
    }
    if (this.baseImageView.getVisibility() != View.GONE) {
      this.baseImageView.setVisibility(View.GONE);
    }
    if (this.cameraSwitchToggle.getVisibility() != View.VISIBLE) {
      this.cameraSwitchToggle.setVisibility(View.VISIBLE);
    }
    StartPreview();
  }
  
  /**
   * Reverses startCamera and unchecks the switch; StopPreview runs before the release so the
   * preview state is cleared either way.
   */
  public void stopCamera()
  {
    if (this.cameraToggle != null) {
      this.cameraToggle.setChecked(false);
    }
    if (this.previewSurface != null) {
      this.previewSurface.setVisibility(View.GONE);
    }
    if (this.baseImageView.getVisibility() != View.VISIBLE) {
      this.baseImageView.setVisibility(View.VISIBLE);
    }
    if (this.cameraSwitchToggle != null) {
      this.cameraSwitchToggle.setChecked(false);
    }
    if (this.cameraSwitchToggle.getVisibility() != View.GONE) {
      this.cameraSwitchToggle.setVisibility(View.GONE);
    }
    StopPreview();
    ReleaseCamera();
  }
  
  /**
   * The camera is stopped first so the picker gets the screen; the 2001 result replaces the base
   * image.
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
   * Pending image loader tasks on image layers are cancelled before the list is cleared, and the
   * memory cache and view drawables are freed, so bitmaps are not held past the activity.
   */
  @Override
  protected void onDestroy()
  {
    ReleaseCamera();
    if ((placedViews != null) && (placedViews.size() > 0)) {
      for (View view : placedViews) {
        if ((view instanceof ImageView)) {
          ImageLoader.getInstance().cancelDisplayTask((ImageView)view);
        }
      }
    }
    placedViews.clear();
    this.history = null;
    this.selectedImage = null;
    ImageLoader.getInstance().clearMemoryCache();
    DisplayHelper.unbindDrawables(findViewById(IdR.root_layout));
    System.gc();
    super.onDestroy();
  }
  
  public void setIsSave(boolean isSaved)
  {
    this.saved = isSaved;
  }
  
  /**
   * Adds the bitmap as a new top layer. Its matrix starts from the view's own stored scale and
   * focus, it is sized to the overlay when one exists and otherwise fills the container, and it
   * becomes the selected layer. A null bitmap only shows a toast.
   */
  public void addImageBitmap(Bitmap bitmap)
  {
    if (bitmap == null)
    {
      FestiveToast.showRandom(this, "Cannot use this image, Please try agian.");
      return;
    }
    try
    {
      MyImageView imageView = new MyImageView(getBaseContext());
      imageView.setImageBitmap(bitmap);
      imageView.setScaleType(ImageView.ScaleType.MATRIX);
      imageView.setOnTouchListener(this);
      imageView.getmMatrix().postScale(imageView.getmScaleFactor(), imageView.getmScaleFactor());
      imageView.getmMatrix().postTranslate(imageView.getmFocusX(), imageView.getmFocusY());
      imageView.setImageMatrix(imageView.getmMatrix());
      if (this.overlayImage != null) {
        imageView.setLayoutParams(new FrameLayout.LayoutParams(this.overlayImage.getWidth(), this.overlayImage.getHeight()));
      } else {
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      }
      this.selectedImage = imageView;
      this.placedViews.add(imageView);
      // The adapter is notified before the view joins the container; both read the same list,
      // which already holds the new layer.
      this.photoAdapter.notifyDataSetChanged();
      this.photoContainer.addView(imageView);
      setIsSave(false);
      setTbHideVisiable();
    }
    catch (NullPointerException e)
    {
      FestiveToast.showRandom(this, "NullPointerException.");
    }
    catch (OutOfMemoryError e)
    {
      FestiveToast.showRandom(this, "Sorry! Out Of Memory Error.");
    }
    catch (Exception e) {}
  }
  
  /**
   * Puts the bitmap into the reused base layer and resets its focus, scale and rotation, so a new
   * base image starts unrotated at its natural size in the top left corner.
   */
  public void addThisIMG(Bitmap bitmap)
  {
    if (bitmap == null)
    {
      FestiveToast.showRandom(this, "Cannot use this image, Please try agian.");
      return;
    }
    try
    {
      if (this.baseImageView.getVisibility() != View.VISIBLE) {
        this.baseImageView.setVisibility(View.VISIBLE);
      }
      this.baseImageView.setImageBitmap(bitmap);
      this.baseImageView.setImageMatrix(this.baseImageView.getmMatrix());
      this.baseImageView.setmFocusX(0.0F);
      this.baseImageView.setmFocusY(0.0F);
      this.baseImageView.setmScaleFactor(1.0F);
      this.baseImageView.setmRotationDegrees(0.0F);
      // A null matrix shows the image untransformed, matching the values just reset.
      this.baseImageView.setImageMatrix(null);
      this.selectedImage = this.baseImageView;
      if (!this.placedViews.contains(this.baseImageView)) {
        this.placedViews.add(this.baseImageView);
      }
      // a reorder while the base was out of placedViews took it off the container
      if (this.baseImageView.getParent() == null) {
        this.photoContainer.addView(this.baseImageView, 0);
      }
      this.photoAdapter.notifyDataSetChanged();
      if (this.overlayImage != null)
      {
        Animation animation = AnimationUtils.loadAnimation(this, AnimR.photo_appear);
        this.overlayImage.startAnimation(animation);
      }
      setIsSave(false);
      setTbHideVisiable();
    }
    catch (NullPointerException e)
    {
      FestiveToast.showRandom(this, "NullPointerException.");
    }
    catch (OutOfMemoryError e)
    {
      FestiveToast.showRandom(this, "Sorry! Out Of Memory Error.");
    }
    catch (Exception e) {}
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Request 2001 replaces the base image, while requests 1000 and 2000 add a new layer. A
    // gallery result (2000, 2001) with a null intent loads nothing.
    if ((resultCode != RESULT_CANCELED) && (resultCode == RESULT_OK))
    {
      switch (requestCode)
      {
      // Request 1000 decodes whatever photoUri already holds, so it must have been set before that
      // request was made.
      case 1000: 
        new PhotoLoadTask(1).execute(0);
        break;
      case 2000: 
        if (data != null) {
          this.photoUri = data.getData();
        } else {
          FestiveToast.showRandom(this, "Cannot use this image, Please try agian.");
          break;
        }
        new PhotoLoadTask(1).execute(0);
        break;
      case 2001: 
        if (data != null) {
          this.photoUri = data.getData();
        } else {
          FestiveToast.showRandom(this, "Cannot use this image, Please try agian.");
          break;
        }
        new PhotoLoadTask(0).execute(0);
        break;
      default: 
        break;
      }
    }
  }
  
  /**
   * The three detectors see every event before selectedImage is updated from the touched view, so
   * their listeners change whichever layer was selected when the event arrived. The matrix is then
   * rebuilt from the stored values as scale, rotation about the pivot, then translation. Returning
   * true keeps the rest of the gesture coming to this listener.
   */
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    this.scaleDetector.onTouchEvent(event);
    this.rotateDetector.onTouchEvent(event);
    this.moveDetector.onTouchEvent(event);
    if ((view instanceof MyImageView)) {
      this.selectedImage = ((MyImageView)view);
    }
    if (this.selectedImage != null)
    {
      Drawable drawable = this.selectedImage.getDrawable();
      if (drawable != null)
      {
        // The pivot is the centre of the scaled image; the focus is where its top left corner
        // goes, as when the layer was added. For example, a 100 px wide image at scale 2.0 turns
        // about x = 100.
        float pivotX = drawable.getIntrinsicWidth() * this.selectedImage.getmScaleFactor() / 2;
        float pivotY = drawable.getIntrinsicHeight() * this.selectedImage.getmScaleFactor() / 2;
        this.selectedImage.getmMatrix().reset();
        this.selectedImage.getmMatrix().postScale(this.selectedImage.getmScaleFactor(), this.selectedImage.getmScaleFactor());
        this.selectedImage.getmMatrix().postRotate(this.selectedImage.getmRotationDegrees(), pivotX, pivotY);
        this.selectedImage.getmMatrix().postTranslate(this.selectedImage.getmFocusX(), this.selectedImage.getmFocusY());
        this.selectedImage.setImageMatrix(this.selectedImage.getmMatrix());
        setIsSave(false);
      }
    }
    return true;
  }
  
  /**
   * The drop listener moves one entry from one index to another, shifting the entries between
   * them, and makes the moved layer the only one that takes touches.
   */
  public void initLayoutView()
  {
    this.thumbnailList = ((DragSortListView)findViewById(IdR.layer_list));
    this.photoAdapter = new PhotoListAdapter(getBaseContext());
    this.thumbnailList.setAdapter(this.photoAdapter);
    this.thumbnailList.setDropListener(new DragSortListView.DropListener()
    {
      @Override
      public final void drop(int from, int to)
      {
        // Moving up the list: with [A, B, C, D] and a drop from 3 to 1, D is held, C moves to 3
        // and B to 2, then D goes to 1, giving [A, D, B, C].
        if (from > to)
        {
          View movedView = IAInterface2.this.placedViews.get(from);
          for (int index = from - 1; index >= to; index--) {
            IAInterface2.this.placedViews.set(index + 1, IAInterface2.this.placedViews.get(index));
          }
          IAInterface2.this.placedViews.set(to, movedView);
          // Every layer loses its touch listener and only the moved MyImageView gets it back, so
          // gestures reach just that layer.
          if ((movedView instanceof MyImageView))
          {
            for (View view : IAInterface2.this.placedViews)
            {
              view.setClickable(false);
              view.setOnTouchListener(null);
            }
            try
            {
              IAInterface2.this.selectedImage = ((MyImageView)movedView);
              movedView.setClickable(true);
              movedView.setOnTouchListener(IAInterface2.this);
              IAInterface2.this.selectedIndex = -1;
            }
            catch (ClassCastException e)
            {
              IAInterface2.this.selectedImage = null;
            }
          }
          IAInterface2.this.photoAdapter.notifyDataSetChanged();
        }
        else if (from < to)
        {
          View movedView = IAInterface2.this.placedViews.get(from);
          for (; from < to; from++) {
            IAInterface2.this.placedViews.set(from, IAInterface2.this.placedViews.get(from + 1));
          }
          IAInterface2.this.placedViews.set(to, movedView);
          if ((movedView instanceof MyImageView))
          {
            for (View view : IAInterface2.this.placedViews)
            {
              view.setClickable(false);
              view.setOnTouchListener(null);
            }
            try
            {
              IAInterface2.this.selectedImage = ((MyImageView)movedView);
              movedView.setClickable(true);
              movedView.setOnTouchListener(IAInterface2.this);
              IAInterface2.this.selectedIndex = -1;
            }
            catch (ClassCastException e)
            {
              IAInterface2.this.selectedImage = null;
            }
          }
          IAInterface2.this.photoAdapter.notifyDataSetChanged();
        }
        // re-add the layers in their new order
        IAInterface2.this.photoContainer.removeAllViews();
        for (View view : IAInterface2.this.placedViews) {
          IAInterface2.this.photoContainer.addView(view);
        }
        // A drop always clears the highlight chosen for non-MyImageView rows.
        if (IAInterface2.this.selectedIndex != -1) {
          IAInterface2.this.selectedIndex = -1;
        }
      }
    });
  }
  
  public void onRateClick(View view)
  {
    AppCenterManager.gotoDetailApp(this);
  }
  
  /**
   * Only the save button is handled, and only when there is unsaved work; each save gets a new
   * name.
   */
  @Override
  public void onClick(View view)
  {
    if ((view.equals(this.saveButton)) && (!this.saved))
    {
      this.fileName = PhotoUtils.getfileName();
      save(this.fileName, true);
    }
  }
  
  /**
   * With unsaved work, a dialog asks to save; OK saves, checking first whether saveDir + fileName
   * exists, and No finishes without saving. Saving from here does not finish the activity. Without
   * unsaved work it finishes at once.
   */
  public void onBackClick(View view)
  {
    if (!this.saved)
    {
      ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.DialogCallback()
      {
        @Override
        public final void onRating() {}
        
        @Override
        public final void onClose() {}
        
        @Override
        public final void onRememberChecked(boolean checked) {}
        
        @Override
        public final void onOkProgress() {}
        
        @Override
        public final void onOkDone()
        {
          if (FileUtils.isExistingFile(IAInterface2.this.saveDir + IAInterface2.this.fileName))
          {
            ConfirmDialog overwriteDialog = new ConfirmDialog(IAInterface2.this, new ConfirmDialog.DialogCallback()
            {
              @Override
              public final void onRating() {}
              
              @Override
              public final void onClose() {}
              
              @Override
              public final void onRememberChecked(boolean checked) {}
              
              @Override
              public final void onOkProgress() {}
              
              // Overwrite keeps the current name and shows no ad popup after saving.
              @Override
              public final void onOkDone()
              {
                IAInterface2.this.save(IAInterface2.this.fileName, false);
              }
              
              // New file picks a fresh name and saves with the ad popup.
              @Override
              public final void onNo()
              {
                IAInterface2.this.fileName = PhotoUtils.getfileName();
                IAInterface2.this.save(IAInterface2.this.fileName, true);
              }
              
              @Override
              public final void onCancel() {}
            });
            overwriteDialog.setContentSTR(String.format(IAInterface2.this.getResources().getString(StringR.msg_file_exists), IAInterface2.this.fileName));
            overwriteDialog.setTitle(StringR.dialog_title);
            overwriteDialog.setNameBtnOk(StringR.btn_overwrite);
            overwriteDialog.setNameBtnNo(StringR.btn_new_file);
            overwriteDialog.show();
          }
          else
          {
            IAInterface2.this.save(IAInterface2.this.fileName, true);
          }
        }
        
        @Override
        public final void onNo()
        {
          IAInterface2.this.finish();
        }
        
        @Override
        public final void onCancel() {}
      });
      confirmDialog.setContentSTR(String.format(getResources().getString(StringR.msg_unsaved), this.fileName));
      confirmDialog.setTitle(StringR.dialog_title);
      confirmDialog.setNameBtnOk(StringR.btn_save);
      confirmDialog.show();
      return;
    }
    finish();
  }
  
  /**
   * One dialog is created lazily and reused; a missing or closed window is ignored so loading can
   * go on.
   */
  public void showDialogProgress()
  {
    try
    {
      if (this.progressDialog == null) {
        this.progressDialog = new LoadingDialog(this);
      }
      this.progressDialog.setText(StringR.loading);
      this.progressDialog.show();
    }
    catch (NullPointerException|WindowManager.BadTokenException e) {}
  }
  
  /**
   * While the camera can snap, saving takes a picture instead: onPictureTaken loads it in mode 2,
   * which stops the camera, sets the base image and calls save again, now with canSnap false, so
   * the frame is captured. That second call uses the same name and popup setting.
   */
  public void save(final String name, final boolean showPopup)
  {
    if (this.canSnap)
    {
      // the camera is live: take a picture first, it is saved once loaded
      onSnapClick();
      return;
    }
    showDialogProgress();
    // The frame is refreshed and capture waits 300 ms so the layout is done before it is drawn
    // into a bitmap.
    new PhotoUtils().refreshFrame(this.photoContainer, this.overlayImage, this.placedViews);
    new Handler().postDelayed(new Runnable()
    {
      @Override
      public final void run()
      {
        Bitmap bitmap = IAInterface2.this.combinProgress();
        if (bitmap != null)
        {
          Uri uri = new PhotoUtils().saveToSdCard(IAInterface2.this, IAInterface2.this.saveDir, IAInterface2.this.saveSubDir, name, bitmap, null);
          // A failed write marks the work unsaved again, so back still asks.
          boolean success = uri != null;
          IAInterface2.this.setIsSave(success);
          if (success)
          {
            // A new share dialog each save, so it names the file just written.
            IAInterface2.this.resultDialog = new ImageShareDialog(IAInterface2.this, bitmap, IAInterface2.this.saveDir + name, uri);
            IAInterface2.this.resultDialog.show();
            new PhotoUtils().writeHistory(IAInterface2.this, IAInterface2.this.history, IAInterface2.this.historyTag, "history.atsoft", StringR.history_name);
          }
          // The ad popup follows any captured bitmap, whether or not the write succeeded.
          if (showPopup) {
            MobileCoreHelper.showMCPopup(IAInterface2.this, 0);
          }
        }
        else
        {
          FestiveToast.showRandom(IAInterface2.this, StringR.error_save);
        }
        try
        {
          IAInterface2.this.progressDialog.dismiss();
        }
        catch (NullPointerException|WindowManager.BadTokenException e) {}
      }
    }, 300L);
  }
  
  /**
   * Captures the frame the same way as save but hands the bitmap to sharing, leaving the saved
   * flag as it was.
   */
  public void onShareClick(View view)
  {
    showDialogProgress();
    new PhotoUtils().refreshFrame(this.photoContainer, this.overlayImage, this.placedViews);
    new Handler().postDelayed(new Runnable()
    {
      @Override
      public final void run()
      {
        Bitmap bitmap = IAInterface2.this.combinProgress();
        if (bitmap != null) {
          new AppCenterManager().sharePhoto(IAInterface2.this, bitmap, null);
        } else {
          FestiveToast.showRandom(IAInterface2.this, IAInterface2.this.getString(StringR.msg_cannot) + " " + IAInterface2.this.getString(StringR.action_share).toLowerCase());
        }
        try
        {
          IAInterface2.this.progressDialog.dismiss();
        }
        catch (NullPointerException|WindowManager.BadTokenException e) {}
      }
    }, 300L);
  }
  
  /**
   * Returns the container drawn as one bitmap, or null. It copies the drawing cache first; if that
   * gives nothing, it lays the container out at the overlay's size, or at its measured size, and
   * draws it onto a new bitmap. A width or height of 0 makes createBitmap throw, which is caught,
   * so null is returned.
   */
  public Bitmap combinProgress()
  {
    Bitmap bitmap = null;
    if (this.photoContainer == null) {
      this.photoContainer = ((FrameLayout)findViewById(IdR.photo_container));
    }
    try
    {
      this.photoContainer.setDrawingCacheEnabled(true);
      // createBitmap copies the cache, so the copy stays valid after the cache is disabled.
      bitmap = Bitmap.createBitmap(this.photoContainer.getDrawingCache());
      this.photoContainer.setDrawingCacheEnabled(false);
    }
    catch (NullPointerException e) {}
    catch (OutOfMemoryError e) {}
    catch (Exception e) {}
    if (bitmap == null)
    {
      // no drawing cache: draw the frame onto a new bitmap instead
      try
      {
        int width;
        int height;
        if (this.overlayImage != null)
        {
          width = this.overlayImage.getWidth();
          height = this.overlayImage.getHeight();
        }
        else
        {
          width = this.photoContainer.getMeasuredWidth();
          height = this.photoContainer.getMeasuredHeight();
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.photoContainer.layout(0, 0, width, height);
        this.photoContainer.draw(canvas);
      }
      catch (OutOfMemoryError | Exception e) {}
    }
    // Wider results are scaled to 1080 px with the same aspect: a 1440x1920 capture uses the
    // factor 0.75 and becomes 1080x1440.
    if ((bitmap != null) && (bitmap.getWidth() > 1080)) {
      return Bitmap.createScaledBitmap(bitmap, 1080, (int)(bitmap.getHeight() * (1080.0F / bitmap.getWidth())), true);
    }
    return bitmap;
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // The back key routes to the same unsaved-work prompt as the back button.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      onBackClick(null);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  
  /**
   * Decodes photoUri in the background and, on the UI thread, applies it by mode: 0 replaces the
   * base image, 1 adds a layer, 2 installs a camera shot and saves it. The execute argument is not
   * used.
   */
  final class PhotoLoadTask
    extends AsyncTask<Integer, Integer, Bitmap>
  {
    private int mode = 0;
    
    public PhotoLoadTask(int mode)
    {
      this.mode = mode;
    }
    
    @Override
    protected final void onPreExecute()
    {
      IAInterface2.this.showDialogProgress();
    }
    
    @Override
    protected final Bitmap doInBackground(Integer... params)
    {
      return new PhotoUtils().getPhotoFromURI(IAInterface2.this, IAInterface2.this.photoUri, true);
    }
    
    @Override
    protected final void onProgressUpdate(Integer... values) {}
    
    @Override
    protected final void onPostExecute(Bitmap bitmap)
    {
      if (this.mode == 0)
      {
        IAInterface2.this.addThisIMG(bitmap);
      }
      else if (this.mode == 1)
      {
        IAInterface2.this.addImageBitmap(bitmap);
      }
      else if (this.mode == 2)
      {
        IAInterface2.this.stopCamera();
        IAInterface2.this.addThisIMG(bitmap);
        IAInterface2.this.save(IAInterface2.this.fileName, true);
      }
      // The temp file is deleted after every mode, not only after a camera shot, and the scan lets
      // the media index drop it.
      FileUtils.deleteFile(StoragePaths.TEMP_DIR + "temp.jpg");
      FileUtils.scanFile(IAInterface2.this, StoragePaths.TEMP_DIR + "temp.jpg");
      IAInterface2.this.progressDialog.dismiss();
      IAInterface2.this.initLoadingPhotoChoiceDone();
    }
  }
  
  /**
   * Shows one row per entry of placedViews in list order; rows are rebound on every
   * notifyDataSetChanged, so they follow the list after adds, deletes and drops.
   */
  public final class PhotoListAdapter
    extends BaseAdapter
  {
    /**
     * One holder field is reused by every getView call, so it only ever points at the row being
     * bound.
     */
    public PhotoListAdapter.ViewHolder viewHolder;
    public LayoutInflater inflater = null;
    
    public PhotoListAdapter(Context context)
    {
      this.inflater = LayoutInflater.from(context);
    }
    
    @Override
    public final int getCount()
    {
      return IAInterface2.this.placedViews.size();
    }
    
    @Override
    public final Object getItem(int position)
    {
      return null;
    }
    
    @Override
    public final long getItemId(int position)
    {
      return position;
    }
    
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
      if (convertView == null)
      {
        convertView = this.inflater.inflate(LayoutR.item_layer, null);
        this.viewHolder = new PhotoListAdapter.ViewHolder();
        this.viewHolder.thumbnail = ((ImageView)convertView.findViewById(IdR.img_thumbnail));
        this.viewHolder.menuButton = ((ImageView)convertView.findViewById(IdR.img_menu));
        this.viewHolder.selectionFrame = ((ImageView)convertView.findViewById(IdR.img_selection));
        convertView.setTag(this.viewHolder);
      }
      else
      {
        this.viewHolder = ((PhotoListAdapter.ViewHolder)convertView.getTag());
      }
      final View item = IAInterface2.this.placedViews.get(position);
      // TextView layers show no thumbnail. An ImageView layer must hold a BitmapDrawable, because
      // its bitmap is taken directly for the thumbnail.
      if ((item instanceof TextView))
      {
        this.viewHolder.thumbnail.setVisibility(View.INVISIBLE);
      }
      else if ((item instanceof ImageView))
      {
        Bitmap bitmap = ((BitmapDrawable)((ImageView)item).getDrawable()).getBitmap();
        this.viewHolder.thumbnail.setImageBitmap(bitmap);
        this.viewHolder.thumbnail.setVisibility(View.VISIBLE);
      }
      // A row is highlighted when it is the non-MyImageView row chosen by a tap, or when its view
      // is the selected layer.
      if (IAInterface2.this.selectedIndex == position) {
        this.viewHolder.selectionFrame.setBackgroundResource(DrawableR.bg_layer_selected);
      } else if (item == IAInterface2.this.selectedImage) {
        this.viewHolder.selectionFrame.setBackgroundResource(DrawableR.bg_layer_selected);
      } else {
        this.viewHolder.selectionFrame.setBackgroundResource(DrawableR.bg_layer_normal);
      }
      // A tap makes this row's layer the only one that takes touches when it is a MyImageView; any
      // other type leaves no layer selected and highlights the row through selectedIndex instead.
      this.viewHolder.thumbnail.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View clicked)
        {
          for (View view : IAInterface2.this.placedViews)
          {
            view.setClickable(false);
            view.setOnTouchListener(null);
          }
          try
          {
            IAInterface2.this.selectedImage = ((MyImageView)IAInterface2.this.placedViews.get(position));
            IAInterface2.this.placedViews.get(position).setClickable(true);
            IAInterface2.this.placedViews.get(position).setOnTouchListener(IAInterface2.this);
            IAInterface2.this.selectedIndex = -1;
          }
          catch (ClassCastException e)
          {
            IAInterface2.this.selectedImage = null;
            IAInterface2.this.selectedIndex = position;
          }
          IAInterface2.this.photoAdapter.notifyDataSetChanged();
        }
      });
      // Returning false leaves the long press unconsumed, so on release the tap handler also runs
      // and selects the layer.
      this.viewHolder.thumbnail.setOnLongClickListener(new View.OnLongClickListener()
      {
        @Override
        public final boolean onLongClick(View clicked)
        {
          PhotoListAdapter.this.setQaMenu(clicked, item);
          return false;
        }
      });
      this.viewHolder.menuButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View clicked)
        {
          PhotoListAdapter.this.setQaMenu(clicked, item);
        }
      });
      return convertView;
    }
    
    /**
     * Builds a vertical popup with rotate, flip horizontal, flip vertical and delete, each
     * reported by its action id, and applies the chosen action to the target layer.
     */
    public final void setQaMenu(View anchor, final View target)
    {
      ActionPopup actionPopup = new ActionPopup(IAInterface2.this, LinearLayout.VERTICAL);
      ActionItem flipHorizontalItem = new ActionItem(4, StringR.flip_horizontal, DrawableR.ic_flip_horizontal);
      ActionItem flipVerticalItem = new ActionItem(3, StringR.flip_vertical, DrawableR.ic_flip_vertical);
      new ActionItem(1, StringR.open, DrawableR.ic_open);
      ActionItem deleteItem = new ActionItem(2, StringR.delete, DrawableR.ic_delete);
      ActionItem rotateItem = new ActionItem(5, StringR.rotate, DrawableR.ic_rotate);
      actionPopup.addActionItem(rotateItem);
      actionPopup.addActionItem(flipHorizontalItem);
      actionPopup.addActionItem(flipVerticalItem);
      actionPopup.addActionItem(deleteItem);
      rotateItem.setSticky(true);
      flipHorizontalItem.setSticky(true);
      flipVerticalItem.setSticky(true);
      actionPopup.setOnActionItemClickListener(new ActionPopup.ActionItemClickListener()
      {
        @Override
        public final void onItemClick(ActionPopup source, int pos, int actionId)
        {
          // Action 3 flips with mode 2 and action 4 with mode 1.
          int flipMode = 2;
          if (actionId == 1)
          {
            if ((target instanceof ScaleImageView)) {
              ((BitmapDrawable)((ScaleImageView)target).getDrawable()).getBitmap();
            } else {
              ((BitmapDrawable)((ImageView)target).getDrawable()).getBitmap();
            }
          }
          else if (actionId == 2)
          {
            // The base layer is hidden and emptied but stays in the container at the bottom, so
            // addThisIMG can reuse it; other layers are removed from the container. Every deleted
            // layer leaves placedViews.
            if (((target instanceof ScaleImageView)) && (((ScaleImageView)target).equals(IAInterface2.this.overlayImage))) {
              IAInterface2.this.overlayImage = null;
            }
            if (((target instanceof MyImageView)) && (((MyImageView)target).equals(IAInterface2.this.baseImageView)))
            {
              IAInterface2.this.baseImageView.setVisibility(View.GONE);
              IAInterface2.this.baseImageView.setImageBitmap(null);
            }
            else
            {
              IAInterface2.this.photoContainer.removeView(target);
            }
            IAInterface2.this.placedViews.remove(target);
            IAInterface2.this.photoAdapter.notifyDataSetChanged();
            IAInterface2.this.setIsSave(false);
            IAInterface2.this.setTbHideVisiable();
          }
          else if ((actionId != 3) && (actionId != 4))
          {
            // The target's bitmap is replaced by the rotated copy, and the frame is refreshed a
            // second later so the container fits the new size.
            if ((actionId == 5) && ((target instanceof ImageView)))
            {
              Bitmap bitmap;
              if ((target instanceof ScaleImageView)) {
                bitmap = ((BitmapDrawable)((ScaleImageView)target).getDrawable()).getBitmap();
              } else {
                bitmap = ((BitmapDrawable)((ImageView)target).getDrawable()).getBitmap();
              }
              Bitmap rotated = PhotoUtils.rotate(bitmap);
              if (bitmap != null)
              {
                if ((target instanceof ScaleImageView)) {
                  ((ScaleImageView)target).setImageBitmap(rotated);
                } else if ((target instanceof ImageView)) {
                  ((ImageView)target).setImageBitmap(rotated);
                }
              }
              new Handler().postDelayed(new Runnable()
              {
                @Override
                public final void run()
                {
                  new PhotoUtils().refreshFrame(IAInterface2.this.photoContainer, IAInterface2.this.overlayImage, IAInterface2.this.placedViews);
                }
              }, 1000L);
              IAInterface2.this.setIsSave(false);
              IAInterface2.this.photoAdapter.notifyDataSetChanged();
            }
          }
          else
          {
            // Flips the target's bitmap and shows the result; any failure, such as a drawable that
            // is not a BitmapDrawable, is ignored, but the work is still marked unsaved.
            if (actionId == 4) {
              flipMode = 1;
            }
            try
            {
              Bitmap bitmap;
              if ((target instanceof ScaleImageView)) {
                bitmap = ((BitmapDrawable)((ScaleImageView)target).getDrawable()).getBitmap();
              } else {
                bitmap = ((BitmapDrawable)((ImageView)target).getDrawable()).getBitmap();
              }
              Bitmap flipped = PhotoUtils.flip(bitmap, flipMode);
              if (bitmap != null)
              {
                if ((target instanceof ScaleImageView)) {
                  ((ScaleImageView)target).setImageBitmap(flipped);
                } else if ((target instanceof ImageView)) {
                  ((ImageView)target).setImageBitmap(flipped);
                }
              }
            }
            catch (Exception e) {}
            IAInterface2.this.setIsSave(false);
            IAInterface2.this.photoAdapter.notifyDataSetChanged();
          }
        }
      });
      actionPopup.show(anchor);
    }
    
    final class ViewHolder
    {
      ImageView selectionFrame;
      ImageView thumbnail;
      ImageView menuButton;
    }
  }
  
  /**
   * Adds the finger movement to the selected layer's focus, which onTouch uses as the final
   * translation; a move of (5, -3) from (10, 10) gives (15, 7).
   */
  public final class MoveGestureListener
    extends MoveDetector.MoveGestureListener
  {
    @Override
    public final boolean onMove(MoveDetector detector)
    {
      PointF focusDelta = detector.getFocusDelta();
      float focusX = IAInterface2.this.selectedImage.getmFocusX() + focusDelta.x;
      float focusY = focusDelta.y + IAInterface2.this.selectedImage.getmFocusY();
      IAInterface2.this.selectedImage.setmFocusX(focusX);
      IAInterface2.this.selectedImage.setmFocusY(focusY);
      return true;
    }
  }
  
  /**
   * Subtracts the detector's angle change from the stored rotation; onTouch turns the layer about
   * its centre by that angle.
   */
  public final class RotateGestureListener
    extends RotateDetector.RotateGestureListener
  {
    @Override
    public final boolean onRotate(RotateDetector detector)
    {
      float degrees = IAInterface2.this.selectedImage.getmRotationDegrees() - detector.getRotationDegreesDelta();
      IAInterface2.this.selectedImage.setmRotationDegrees(degrees);
      return true;
    }
  }
  
  /**
   * Multiplies the stored scale by the gesture's factor and clamps it to 0.1 to 10: at 8.0 with a
   * factor of 1.5 the product 12.0 is cut to 10.0.
   */
  public final class ScaleGestureListener
    extends ScaleGestureDetector.SimpleOnScaleGestureListener
  {
    @Override
    public final boolean onScale(ScaleGestureDetector detector)
    {
      float scaleFactor = Math.max(0.1F, Math.min(IAInterface2.this.selectedImage.getmScaleFactor() * detector.getScaleFactor(), 10.0F));
      IAInterface2.this.selectedImage.setmScaleFactor(scaleFactor);
      return true;
    }
  }
}
