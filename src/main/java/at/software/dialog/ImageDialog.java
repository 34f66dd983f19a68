/*
 * Shows one image in a zoomable view inside a dialog, with buttons to hand the image to a "Set as"
 * chooser, share it, save it to a directory, or open it in a photo editor. onCreate builds the
 * views and starts an asynchronous load through the shared ImageLoader; setUrl can later swap in a
 * new zoom view for another URL. The load listener records in loadedView which zoom view has
 * finished, and the share and save actions compare it with zoomView to tell a real bitmap from the
 * loading placeholder. Remote images are downloaded again on worker threads, written as JPEG
 * files, and the results are handed back to the UI thread through runOnUiThread.
 */
package at.software.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import at.software.catalog.StoragePaths;
import at.software.lib.res.R;
import taurus.appcenter.AppCenterManager;
import taurus.customview.ButtonImage;
import taurus.customview.FestiveToast;
import taurus.customview.FestiveToastAlt;
import taurus.customview.imagezoom.ImageZoom;
import taurus.file.FileUtils;
import taurus.util.DialogBrightness;
import taurus.util.PhotoEditorLauncher;

/**
 * A dialog that shows an image in a zoomable view and allows a user to:
 *  - Set the image via an app chooser (e.g. as wallpaper).
 *  - Share it.
 *  - Save it offline.
 *  - Open it in the photo editor.
 *
 * @see ImageZoom
 */
public final class ImageDialog extends Dialog
{ 
	/**
	 * Stores urls of images whose fade-in animation has already been played,
	 * so an image is not animated twice.
	 */
	static final List<String> animatedUrls = Collections.synchronizedList(new LinkedList<String>());

	/**
	 * Hosting activity, used as the dialog context, to start chooser and editor intents, and to
	 * post results from worker threads back to the UI thread.
	 */
	Activity activity;
	String saveDir;
	String imageUrl;
	/**
	 * Read by setUrl and show but never assigned in this class. While true, setUrl leaves imageUrl
	 * unchanged and show starts the loading animation.
	 */
	private boolean locked = false;
	private boolean canSave = false;//if can save is false, user can't save the image.
	/**
	 * When true, the pop-up after a save and the pop-up on every seventh dismissal are both
	 * skipped.
	 */
	boolean suppressAds = false;
	/**
	 * Applied to captionView in onCreate and again on each show, so a caption assigned after
	 * creation appears the next time the dialog is shown.
	 */
	String caption = "";
	private TextView captionView;
	View loadingView;
	Button setAsButton;
	String fileName;
	/**
	 * Result flag shared by the set-as, save and edit workers. Each click resets it, its worker
	 * writes it, and the UI-thread callback reads it to choose between success and error feedback.
	 */
	boolean saveSucceeded = false;
	TextView messageView;
	private LinearLayout imageContainer;
	ProgressBar progressBar;
	TextView progressText;
	LinearLayout progressContainer;

    private DisplayImageOptions displayOptions;

	boolean dismissed = false;
	
	/**
	 * The zoom view currently attached to imageContainer. It is replaced on each setUrl call once
	 * the dialog has been created.
	 */
	ImageZoom zoomView = null;
	/** The zoom view whose image has finished loading; until then zoomView shows a placeholder. */
	ImageZoom loadedView = null;
	
	/**
	 * Counts dismissals, but only while ads are not suppressed and saving is allowed. See dismiss.
	 */
	private int dismissCount = 0;

	/**
	 *Constructs an image dialog.
	 * 
	 * @param activity an activity context.
	 * @param saveDir the directory to save this image to.
	 * @param imageUrl the url of this image.
	 * @param canSave false if the dialogue cannot save the image to offline storage.
	 * @param suppressAds true to suppress the pop-up ads shown after saving and on dismissal.
	 */
	public ImageDialog(Activity activity, String saveDir, String imageUrl, boolean canSave, boolean suppressAds)
	{
		// Only stores its arguments. Views exist only after onCreate, so a setUrl call made before
		// then changes imageUrl alone, and onCreate later loads that URL.
		super(activity,R.StyleR.dialogTheme);
		this.activity = activity;
		this.imageUrl = imageUrl;
		this.saveDir = saveDir;
		this.canSave = canSave;
		this.suppressAds = suppressAds;
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.LayoutR.imageDialog);
		DialogBrightness.screenBrightness(this);
		this.loadingView = findViewById(R.IdR.loading);
		this.messageView = (TextView)findViewById(R.IdR.message);

		setAsButton = (Button)findViewById(R.IdR.setAs);
		imageContainer = (LinearLayout)findViewById(R.IdR.imageContainer);

		captionView = (TextView)findViewById(R.IdR.caption);

        // Power-of-two subsampling lets the loader decode large images at a reduced size. Memory
        // and disk caching let a reopened dialog or a repeated URL skip the network. The loading
        // and failed drawables are what zoomView shows until a real bitmap arrives, which is why
        // loadedView is tracked separately.
        displayOptions = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageOnLoading(R.DrawableR.imageLoading)
                .showImageForEmptyUri(R.DrawableR.imageFailed)
                .showImageOnFail(R.DrawableR.imageFailed)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

		progressContainer = (LinearLayout)findViewById(R.IdR.progressContainer);
		progressBar = (ProgressBar)findViewById(R.IdR.progressBar);
		progressText = (TextView)findViewById(R.IdR.progressText);

		// caption is still "" here unless it was assigned before the dialog was first shown.
		captionView.setText(caption);

		// Declared final so the listeners below can record this exact instance as loaded, even if
		// zoomView is later replaced by setUrl.
		final ImageZoom zoom = new ImageZoom(activity);
        ImageLoader.getInstance().displayImage(
                imageUrl,
                zoom,
                displayOptions,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        // Resets the progress bar and label to zero so a new load does not start
                        // from the previous percentage.
                        progressBar.setProgress(0);
                        progressText.setText("0%");
                        progressContainer.setVisibility(View.VISIBLE);
                        progressText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // Only the progress UI is hidden. loadedView is not updated, so share does
                        // nothing and save falls back to a network download.
                        progressContainer.setVisibility(View.GONE);
                        progressText.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        progressContainer.setVisibility(View.GONE);
                        progressText.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        // Marks this zoom view as holding the real bitmap. The share and save
                        // buttons act on the displayed bitmap only while loadedView == zoomView.
                        loadedView = zoom;
                        // animatedUrls is static, so the fade plays only the first time a URL
                        // finishes loading in any ImageDialog in the process. Later loads of the
                        // same URL appear without animation.
                        if (!animatedUrls.contains(imageUri))
                        {
                            FadeInBitmapDisplayer.animate(zoom, 500);
                            animatedUrls.add(imageUri);
                        }
                    }
                },
                new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        // Float arithmetic keeps the fraction until rounding. For example, 512 of
                        // 2048 bytes gives 25, and 1 of 3 gives 33.3, which rounds to 33.
                        int percentage = Math.round(100.0f * current / total);
                        progressBar.setProgress(percentage);
                        progressText.setText(String.valueOf(percentage) + "%");
                    }
                });

		// The zoom view is created in code and added to imageContainer rather than declared in the
		// layout.
		imageContainer.addView(zoom);
		zoomView = zoom;

		setAsButton.setOnClickListener(new View.OnClickListener()
		{  
			@Override
			public void onClick(View v)
			{
				// Any URL without an http or https scheme is treated as a local URI and handed
				// straight to the chooser with no download.
				if (!imageUrl.contains("http://") && !imageUrl.contains("https://"))
				{
					try{

						// ACTION_ATTACH_DATA with a JPEG type brings up targets such as wallpaper
						// or contact photo, and createChooser always shows the picker.
						Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
						intent.addCategory(Intent.CATEGORY_DEFAULT);
						intent.setDataAndType(Uri.parse(imageUrl), "image/jpeg");
						intent.putExtra("mimeType", "image/jpeg");
						activity.startActivity(Intent.createChooser(intent, "Set as:"));}
					catch (ActivityNotFoundException e) {
						Toast.makeText(activity, "Activity Not Found Exception", 
								Toast.LENGTH_LONG).show(); }
				}
				else 
				{
					// Remote case: the button is disabled and the loading animation runs until the
					// worker posts its result back.
					saveSucceeded = false;
					loadingView.setVisibility(Button.VISIBLE);
					loadingView.startAnimation(AnimationUtils.loadAnimation(activity,R.AnimR.loadingAnimation));
					setAsButton.setEnabled(false);

					new Thread(new Runnable(){
						@Override
						public void run()
						{
							synchronized(this){

								Bitmap bmp = null;
								try {
									//download the image into a bitmap
									bmp = BitmapFactory.decodeStream(new URL(imageUrl).openConnection().getInputStream());
									saveSucceeded = true;
								} catch (OutOfMemoryError e){
									FestiveToast.showRandom(activity, "Error! Out Of Memory Error");
									saveSucceeded = false;
								} catch (MalformedURLException e) {
									saveSucceeded = false;
									e.printStackTrace();
								} catch (IOException e) {
									saveSucceeded = false;
									e.printStackTrace();
								}

								// The decoded bitmap decides the outcome. decodeStream can return
								// null without throwing, and this check turns that case into a
								// failure.
								if (bmp != null)
									saveSucceeded = true;
								else
									saveSucceeded = false;

								// nothing to write when the download failed
								if (saveSucceeded)
								{
									//write data to a byte array
									ByteArrayOutputStream bytes = new ByteArrayOutputStream();
									// Re-encodes the image as JPEG at quality 100, whatever the
									// original format was.
									bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

									//write data to a file
									//get or create output directory
									File outputDir = new File(StoragePaths.TEMP_DIR);
									// Creates TEMP_DIR if it is missing. Every set-as and edit
									// download writes the same temp.jpg there, overwriting the
									// previous one.
									outputDir.mkdirs();
									//create the empty output file on the filesystem
									File outputFile = new File(outputDir,  "temp.jpg");
									try{
										// Any IOException from creating, opening or writing the
										// file clears saveSucceeded, so the chooser is not opened.
										outputFile.createNewFile();
										//create a streamer for writing data to that file
										FileOutputStream fo;
										fo = new FileOutputStream(outputFile);
										byte data[] = bytes.toByteArray();
										//write bytes to file stored on filesystem
										fo.write(data);
										//close the stream connection with the file
										fo.close();
										saveSucceeded = true;
									} catch (IOException e){
										saveSucceeded = false;
										e.printStackTrace();
									}
								}

								// View updates and startActivity must run on the UI thread, so the
								// result is posted there from the worker.
								activity.runOnUiThread(new Runnable()
								{
									public void run()
									{
										setAsButton.setEnabled(true);
										loadingView.setVisibility(Button.INVISIBLE);
										loadingView.clearAnimation();
										if (saveSucceeded)
										{

											//open app chooser with image
											try{

												Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
												intent.addCategory(Intent.CATEGORY_DEFAULT);
												// The path is joined without a separator, so
												// StoragePaths.TEMP_DIR must end with one to point
												// at the temp.jpg written above.
												intent.setDataAndType(Uri.parse("file://"
														+StoragePaths.TEMP_DIR+"temp.jpg"), "image/jpeg");
												intent.putExtra("mimeType", "image/jpeg");
												activity.startActivity(Intent.createChooser(intent, "Set as:"));}
											catch (ActivityNotFoundException e) {
												Toast.makeText(activity, "Activity Not Found Exception", Toast.LENGTH_LONG).show();
											}
										}
										else
										{
											Toast.makeText(activity,  "Cannot set wallpaper", Toast.LENGTH_LONG).show();
										}
									}
								});

							}
						}
					}).start();
				}
			}
		});

		ButtonImage shareButton = (ButtonImage)findViewById(R.IdR.share);
		shareButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A NullPointerException, such as a null drawable, is caught so a tap on share
				// does nothing rather than crashing the dialog.
				try{
					//share the bitmap currently shown by the zoom view, once it is the image and
					//not a placeholder
					if (loadedView == zoomView)
						new AppCenterManager().sharePhoto(activity,((BitmapDrawable)zoomView.getDrawable()).getBitmap(), null);
				} catch (NullPointerException e){} 
			}
		});

		final ButtonImage saveButton = (ButtonImage)findViewById(R.IdR.save);
		// canSave only hides the button. The click listener below is still attached.
		if (!canSave)
		{
			saveButton.setVisibility(Button.GONE);
		}
		saveButton.setOnClickListener(new View.OnClickListener(){ @Override public void onClick(View v)
		{
			// The button stays disabled until the worker's UI callback re-enables it, which blocks
			// a second concurrent save from this button.
			saveSucceeded = false;

			loadingView.setVisibility(Button.VISIBLE);
			loadingView.startAnimation(AnimationUtils.loadAnimation(activity,R.AnimR.loadingAnimation));
			saveButton.setEnabled(false);
			new Thread(new Runnable(){
				@Override
				public void run()
				{
					synchronized(this){

						try{

							Bitmap bmp = null;
							// The bitmap already on screen is preferred, which avoids a second
							// download. The network is used while the image has not loaded, as
							// the view then shows a placeholder, or when the drawable holds no
							// bitmap.
							if (loadedView == zoomView)
								bmp = ((BitmapDrawable)zoomView.getDrawable()).getBitmap();

							// Download fallback, also used after setUrl until the new zoom view
							// finishes loading.
							if (bmp == null)
							{
								try {
									bmp = BitmapFactory.decodeStream(new URL(imageUrl).openConnection().getInputStream());
									saveSucceeded = true;
								} catch (OutOfMemoryError e){
									FestiveToast.showRandom(activity, "Error! Out Of Memory Error");
									saveSucceeded = false;
								} catch (MalformedURLException e) {
									saveSucceeded = false;
									e.printStackTrace();
								} catch (IOException e) {
									saveSucceeded = false;
									e.printStackTrace();
								}
							}

							// This reassignment overrides the value set in the download block. A
							// null bitmap always counts as failure.
							if (bmp != null)
								saveSucceeded = true;
							else
								saveSucceeded = false;


							// If no bitmap was obtained, compress throws NullPointerException. It
							// is caught below with saveSucceeded already false, and the error
							// message is then shown.
							ByteArrayOutputStream bytes = new ByteArrayOutputStream();
							bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

							//get or create output directory
							File outputDir = new File(saveDir);
							outputDir.mkdirs();
							// The nanoTime suffix gives each save a new file name in saveDir
							// instead of overwriting an earlier save.
							fileName = "photo_" + System.nanoTime()+".jpg";
							//create the empty output file on the filesystem
							File outputFile = new File(outputDir,  fileName);
							try{
								outputFile.createNewFile();
								//create a streamer for writing data to that file
								FileOutputStream fo;
								fo = new FileOutputStream(outputFile);
								byte data[] = bytes.toByteArray();
								//write bytes to file stored on filesystem
								fo.write(data);
								//close the stream connection with the file
								fo.close();
								saveSucceeded = true;
							}catch(IOException e){
								saveSucceeded = false;
								e.printStackTrace();
							}
						}
						catch (NullPointerException e){} 

						// Runs whether or not the worker hit an exception, so the button, spinner
						// and message are always restored.
						activity.runOnUiThread(new Runnable()
						{ 
							public void run()
							{
								saveButton.setEnabled(true);
								loadingView.setVisibility(Button.INVISIBLE);
								loadingView.clearAnimation();
								messageView.setVisibility(TextView.VISIBLE);
								if (saveSucceeded)
								{
									// saveDir is joined to fileName with no separator, so saveDir
									// must end with one for the scanned path and the message to
									// match the file written via new File(outputDir, fileName).
									// Scanning makes the new file visible to gallery apps.
									FileUtils.scanFile(activity, saveDir+fileName);

									messageView.setText("Image saved to "+saveDir+fileName);
									FestiveToastAlt.showRandom(activity, R.StringR.saveSuccess);
								}
								else
								{
									// Combines the title and the lowercased detail string into one
									// line, used both in messageView and in the toast.
									String errorText = activity.getResources().getString(R.StringR.saveErrorTitle)+" "+
											activity.getResources().getString(R.StringR.saveErrorDetail).toLowerCase();
									messageView.setText(errorText);
									FestiveToast.showRandom(activity,errorText);
								}

								//pop-up ad
								if (!suppressAds)
									taurus.advertiser.MobileCoreHelper.showMCPopup(activity, 0);
							}
						});
					}
				}
			}).start();	
		}});

		final ButtonImage editButton = (ButtonImage)findViewById(R.IdR.edit);
		editButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View view)
			{
				// Disabled to block repeat taps while the editor is being launched. In the remote
				// case the worker's UI callback turns it back on.
				editButton.setEnabled(false);
				if (!imageUrl.contains("http://") && !imageUrl.contains("https://"))
					PhotoEditorLauncher.submitEditor(activity,view, imageUrl.replace("file://", ""), null);
				else 
				{
					// The same download, JPEG encoding and temp.jpg write as the set-as path,
					// except that success opens the editor instead of a chooser.
					saveSucceeded = false;

					loadingView.setVisibility(Button.VISIBLE);
					loadingView.startAnimation(AnimationUtils.loadAnimation(activity,R.AnimR.loadingAnimation));

					new Thread(new Runnable(){
						@Override
						public void run()
						{
							synchronized(this){

								Bitmap bmp = null;
								try {
									bmp = BitmapFactory.decodeStream(new URL(imageUrl).openConnection().getInputStream());
									saveSucceeded = true;
								} catch (OutOfMemoryError e){
									FestiveToast.showRandom(activity, "Error! Out Of Memory Error");
									saveSucceeded = false;
								} catch (MalformedURLException e) {
									saveSucceeded = false;
									e.printStackTrace();
								} catch (IOException e) {
									saveSucceeded = false;
									e.printStackTrace();
								}

								if (bmp != null)
									saveSucceeded = true;
								else
									saveSucceeded = false;

								// nothing to write when the download failed
								if (saveSucceeded)
								{
									ByteArrayOutputStream bytes = new ByteArrayOutputStream();
									bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);


									//get or create output directory
									File outputDir = new File(StoragePaths.TEMP_DIR);
									outputDir.mkdirs();
									//create the empty output file on the filesystem
									File outputFile = new File(outputDir,  "temp.jpg");

									try{
										outputFile.createNewFile();
										//create a streamer for writing data to that file
										FileOutputStream fo;
										fo = new FileOutputStream(outputFile);
										byte data[] = bytes.toByteArray();
										//write bytes to file stored on filesystem
										fo.write(data);
										//close the stream connection with the file
										fo.close();
										saveSucceeded = true;
									}catch(IOException e){
										saveSucceeded = false;
										e.printStackTrace();
									}
								}

								activity.runOnUiThread(new Runnable()
								{
									public void run()
									{
										// This callback runs after the worker has finished, on
										// success or failure, so the button and spinner are
										// restored before any editor launch or toast.
										editButton.setEnabled(true);
										loadingView.setVisibility(Button.INVISIBLE);
										loadingView.clearAnimation();

										if (saveSucceeded)
											PhotoEditorLauncher.submitEditor(activity,view,StoragePaths.TEMP_DIR+"temp.jpg", null);
										else
											Toast.makeText(activity, "Cannot edit image", Toast.LENGTH_LONG).show();
									}});
							}
						}
					}).start();
				}
			}
		});
		// A tap outside the dialog cancels it, which also ends in dismiss.
		this.setCanceledOnTouchOutside(true);
	}

	/**
	 * The displayed image always comes from the url argument, while imageUrl, which the set-as,
	 * save and edit buttons use, changes only when not locked. Before onCreate, imageContainer is
	 * null and only imageUrl is updated.
	 */
	public void setUrl(String url)
	{
		if (!locked)
			if (!url.equals(imageUrl))
			{
				imageUrl = url;
			}

		// The new zoom view replaces the old one right away, while loadedView still refers to the
		// old view. So share is ignored and save downloads until the new load completes.
		if (imageContainer != null)
		{
			final ImageZoom zoom = new ImageZoom(activity);
            ImageLoader.getInstance().displayImage(
                    url,
                    zoom,
                    displayOptions,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            progressBar.setProgress(0);
                            progressText.setText("0%");
                            progressContainer.setVisibility(View.VISIBLE);
                            progressText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            progressContainer.setVisibility(View.GONE);
                            progressText.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            progressContainer.setVisibility(View.GONE);
                            progressText.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            loadedView = zoom;
                            if (!animatedUrls.contains(imageUri))
                            {
                                FadeInBitmapDisplayer.animate(zoom, 500);
                                animatedUrls.add(imageUri);
                            }
                        }
                    },
                    new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri, View view, int current, int total) {
                            int percentage = Math.round(100.0f * current / total);
                            progressBar.setProgress(percentage);
                            progressText.setText(String.valueOf(percentage) + "%");
                        }
                    });

			// Clears the previous zoom view so the container holds only the new one.
			imageContainer.removeAllViews();
			imageContainer.addView(zoom);
			zoomView = zoom;
		}
	}

	@Override
	public void show()
	{
		// Sets the loading indicator to match locked on each show, since an earlier action may
		// have left it running or hidden.
		if (locked)
		{
			
			if (loadingView != null)
			{
				loadingView.setVisibility(Button.VISIBLE);
				loadingView.startAnimation(AnimationUtils.loadAnimation(activity,R.AnimR.loadingAnimation));
			}
		}
		else
		{
			if (loadingView != null)
			{
				loadingView.setVisibility(Button.INVISIBLE);
				loadingView.clearAnimation();
			}
		}

		// Hides the save result left from an earlier showing. Null checks cover a show before
		// onCreate has built the views.
		if (messageView != null)
			messageView.setVisibility(TextView.GONE);
		if (captionView != null)
		{
			if (caption != null)
				captionView.setText(caption);
		}

		super.show();
	}

	@Override
	public void dismiss()
	{	
		// The dialog is dismissed first. Ad counting happens afterwards and does not affect
		// dismissal.
		super.dismiss();
		
		if (!suppressAds && canSave)
		{
			dismissCount++;
			
			// The pop-up fires on the 7th, 14th, 21st and later counted dismissals. For example,
			// dismissCount going from 6 to 7 gives 7 % 7 == 0.
			if (dismissCount % 7== 0 )
				taurus.advertiser.MobileCoreHelper.showMCPopup(activity, 0);
		}
	}
}
