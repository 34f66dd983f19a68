/*
 * Shows an image with an editable message, logs the user in to Facebook and uploads the shown
 * bitmap as a photo post with that message. The image comes from the static pendingBitmap when it
 * is set, or else from the URI in the launching intent's extras. Pressing post sets pendingPost
 * and, when no user is known, triggers the login button. Once the user is fetched and the session
 * is open, POST_PHOTO is queued and publish_actions is requested if missing. The session callback
 * or the user-info callback then runs handlePendingAction, which starts the upload. Every
 * lifecycle call is forwarded to the UiLifecycleHelper so the session tracks login and permission
 * results.
 */
package taurus.facebook;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.AuthorizationClient;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.LoginButton;
import com.facebook.widget.ProfilePictureView;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import taurus.customview.FestiveToast;
import taurus.customview.FestiveToastAlt;
import taurus.customview.ScaleImageView;
import taurus.resources.AppResources;

public class SharePhotoFacebook extends FragmentActivity {
	private DisplayImageOptions displayOptions;
	/**
	 * Records what to do once publish permission arrives; handlePendingAction has a case only for
	 * POST_PHOTO, so any other value just clears.
	 */
	private enum PendingAction {
		NONE, POST_PHOTO, POST_STATUS_UPDATE
	}

	private PendingAction pendingAction = PendingAction.NONE;
	private ProfilePictureView profilePictureView;
	private TextView userNameText;
	private UiLifecycleHelper uiLifecycleHelper;
	private GraphUser graphUser;
	private LoginButton facebookLoginButton;
	private Button loginButton;
	/**
	 * Recomputed by updateUi from the active session; the post button reads it to decide whether
	 * it can post or must only bounce the status text.
	 */
	private boolean loggedIn = false;
	Button postButton;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private ScaleImageView imageView;
	private String imageUri;
	private String messageText;
	private EditText messageInput;
	private EditText captionInput;
	private CheckBox privacyCheckBox;
	TextView statusText;
	View progressView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helper gets sessionCallback so that session state changes, such as a permission
		// grant, reach this activity, and its onCreate receives the saved state before the layout
		// is set.
		uiLifecycleHelper = new UiLifecycleHelper(this, sessionCallback);
		uiLifecycleHelper.onCreate(savedInstanceState);
		setContentView(AppResources.Layouts.share_photo_facebook);
		try {
			Bundle extra = this.getIntent().getExtras();
			// With no extras, both strings become empty; an empty imageUri makes the image loader
			// show the sharefb drawable configured below.
			if (extra!=null){
				imageUri = extra.getString(ShareExtras.IMAGE_URI);
				messageText = extra.getString(ShareExtras.MESSAGE);
			}else{
				imageUri = "";
				messageText = "";
			}
		} catch (Exception e) {
			finish();
		}
		// The placeholder shows while loading and the fail drawable on error; results are cached
		// in memory and on disk, EXIF orientation is honored, and decoding uses RGB_565 at 2 bytes
		// per pixel.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(AppResources.Drawables.load)
		.showImageForEmptyUri(AppResources.Drawables.sharefb)
		.showImageOnFail(AppResources.Drawables.fail)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();

		statusText = (TextView)findViewById(AppResources.ViewIds.txtStatus);
		progressView = findViewById(AppResources.ViewIds.progresPosting);
		imageView = (ScaleImageView)findViewById(AppResources.ViewIds.image);
		captionInput = (EditText)findViewById(AppResources.ViewIds.editCaption);
		messageInput = (EditText)findViewById(AppResources.ViewIds.editMessage);
		privacyCheckBox = (CheckBox)findViewById(AppResources.ViewIds.checkboxPrivacy);
		privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if (isChecked){
					captionInput.setVisibility(View.VISIBLE);
				}else{
					captionInput.setVisibility(View.GONE);
				}
			}

		});
		// The caption field and privacy checkbox start hidden; the listener above ties caption
		// visibility to the checkbox state.
		captionInput.setVisibility(View.GONE);
		privacyCheckBox.setVisibility(View.GONE);
		messageInput.setText(messageText);
		// A bitmap placed in pendingBitmap before launch takes precedence; otherwise the loader
		// fetches imageUri asynchronously into the image view.
		if (pendingBitmap ==null){
			imageLoader.displayImage(imageUri, imageView, displayOptions, null);
		}else{
			imageView.setImageBitmap(pendingBitmap);
		}
		facebookLoginButton = (LoginButton) findViewById(AppResources.ViewIds.fb_login_view);
		facebookLoginButton.setReadyListener(new LoginButton.f() {

			@Override
			public void onLogout() {
				loginButton.setVisibility(View.VISIBLE);
			}
		});

		facebookLoginButton.setReadyListener(new LoginButton.e() {

			@Override
			public void onFirstLogin() {
				AuthorizationClient.isWeb = false;
			}
		});
		//Get user info

		facebookLoginButton
		.setUserInfoChangedCallback(new LoginButton.UserInfoChangedCallback() {
			@Override
			public void onUserInfoFetched(GraphUser user) {
				// Receives the fetched user or null, stores it, refreshes the header and runs any
				// already queued action before continuing a post started while logged out.
				graphUser = user;
				updateUi();
				handlePendingAction();
				if (graphUser != null) {
					FestiveToastAlt.showRandom(SharePhotoFacebook.this,"Wellcome! "+user.getFirstName()+" "+
							user.getLastName() );
					loginButton.setVisibility(View.GONE);
					// pendingPost is still true if post was pressed before login, so the post
					// resumes here: with publish permission it uploads at once; otherwise it asks
					// for publish_actions and the session callback finishes on
					// OPENED_TOKEN_UPDATED.
					if (pendingPost){
						final Session session = Session.getActiveSession();
						if (session != null) {
							pendingAction = PendingAction.POST_PHOTO;

							// We need to get new permissions, then complete the action when we get called back.
							if (hasPublishPermissions()) {
								handlePendingAction();
								return;
							}
							if (session.isOpened()){
								session.requestNewPublishPermissions(new Session.NewPermissionsRequest(SharePhotoFacebook.this, "publish_actions"));
							}

						}
					}
				}
			}
		});

		profilePictureView = (ProfilePictureView) findViewById(AppResources.ViewIds.profilePicture);
		userNameText = (TextView) findViewById(AppResources.ViewIds.user_name);
		postButton = (Button)findViewById(AppResources.ViewIds.postPhoto);

		postButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Set first so that a login triggered by this click can resume posting in
				// onUserInfoFetched.
				pendingPost = true;
				if (graphUser==null){
					facebookLoginButton.performClick();
				}
				// loggedIn reflects the last updateUi, not a login just triggered above, so a
				// logged-out click only animates the status text and leaves the post to the
				// user-info callback.
				if (loggedIn){
					final Session session = Session.getActiveSession();
					if (session != null) {
						pendingAction = PendingAction.POST_PHOTO;

						// We need to get new permissions, then complete the action when we get called back.
						if (hasPublishPermissions()) {
							handlePendingAction();
							return;
						}
						if (session.isOpened()){
							session.requestNewPublishPermissions(new Session.NewPermissionsRequest(SharePhotoFacebook.this, "publish_actions"));
						}

					}
				}else{
					statusText.startAnimation(AnimationUtils.loadAnimation(getBaseContext(),AppResources.Anims.animbounce));
				}
			}


		});
		loginButton = (Button)findViewById(AppResources.ViewIds.btnLogin);
		loginButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// A listener setting AuthorizationClient.isWeb to true is installed just for this
				// click, and one setting it back to false is installed right after.
				facebookLoginButton.setReadyListener(new LoginButton.e() {

					@Override
					public void onFirstLogin() {
						AuthorizationClient.isWeb = true;
					}
				});
				facebookLoginButton.performClick();
				facebookLoginButton.setReadyListener(new LoginButton.e() {

					@Override
					public void onFirstLogin() {
						AuthorizationClient.isWeb = false;
					}
				});
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		uiLifecycleHelper.onResume();
		// The session may have changed while paused, so the header and loggedIn are refreshed on
		// each resume.
		updateUi();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		uiLifecycleHelper.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding the result lets the session complete login and permission flows started by
		// the login button or requestNewPublishPermissions; dialogCallback only logs the outcome.
		uiLifecycleHelper.onActivityResult(requestCode, resultCode, data, dialogCallback);
	}

	@Override
	public void onPause() {
		super.onPause();
		uiLifecycleHelper.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		uiLifecycleHelper.onDestroy();
	}

	private void updateUi() {
		Session session = Session.getActiveSession();
		// Logged in means an active, opened session; the name and picture appear only when a user
		// has also been fetched, otherwise the status text is shown.
		loggedIn = (session != null && session.isOpened());
		if (loggedIn&&graphUser!=null) {
			profilePictureView.setProfileId(graphUser.getId());
			userNameText.setText("Hi! "+graphUser.getFirstName()+
					" " + graphUser.getLastName());
			statusText.setVisibility(View.GONE);
		} else {
			profilePictureView.setProfileId(null);
			userNameText.setText(null);
			statusText.setVisibility(View.VISIBLE);
		}
	}

	private FacebookDialog.Callback dialogCallback = new FacebookDialog.Callback() {
		@Override
		public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
			Log.d("HelloFacebook", String.format("Error: %s", error.toString()));
		}

		@Override
		public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
			Log.d("HelloFacebook", "Success!");
		}
	};
	private Session.StatusCallback sessionCallback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			// A cancel or authorization failure while an action is queued shows a dialog and drops
			// the action; a token update, as after granting publish permission, runs the queued
			// action instead. The UI is refreshed in every case.
			if ((pendingAction != PendingAction.NONE) &&
					(exception instanceof FacebookOperationCanceledException ||
							exception instanceof FacebookAuthorizationException)) {
				new AlertDialog.Builder(SharePhotoFacebook.this)
				.setTitle(AppResources.StringIds.cancelled)
				.setMessage(AppResources.StringIds.permission_not_granted)
				.setPositiveButton(AppResources.StringIds.ok, null)
				.show();
				pendingAction = PendingAction.NONE;
			} else if (state == SessionState.OPENED_TOKEN_UPDATED) {
				handlePendingAction();
			}
			updateUi();
		}
	};
	/**
	 * True from a post click until handlePendingAction processes POST_PHOTO, whether or not the
	 * upload was started.
	 */
	boolean pendingPost = false;

	@SuppressWarnings("incomplete-switch")
	private void handlePendingAction() {
		// Cleared before acting so a repeated call does nothing; if permission is still missing,
		// POST_PHOTO is queued again below.
		final PendingAction previouslyPendingAction = pendingAction;
		// These actions may re-set pendingAction if they are still pending, but we assume they
		// will succeed.
		pendingAction = PendingAction.NONE;

		switch (previouslyPendingAction) {
		case POST_PHOTO:
			if (hasPublishPermissions()) {
				Bitmap sendingBitmap =  ((BitmapDrawable)imageView.getDrawable()).getBitmap();
				// The post button stays disabled and the progress view animates until the request
				// callback re-enables them; on success the activity also finishes.
				postButton.setEnabled(false);
				progressView.setVisibility(View.VISIBLE);
				progressView.startAnimation(AnimationUtils.loadAnimation(SharePhotoFacebook.this, AppResources.Anims.progressbar));
				final Request.Callback requestCallback = new Request.Callback(){

					@Override
					public void onCompleted(Response response) {
						response.getGraphObject();
						FacebookRequestError error = response.getError();
						if (error != null) {
							statusText.setText("Try to login again and re-post");
							FestiveToast.showRandom(SharePhotoFacebook.this,AppResources.StringIds.post_failed);
						} else {
							FestiveToastAlt.showRandom(SharePhotoFacebook.this,AppResources.StringIds.post_success);
							finish();
						}
						postButton.setEnabled(true);
						progressView.clearAnimation();
						progressView.setVisibility(View.GONE);
					}
				};
				// The request is built from the bitmap, and the bundle set on it below carries
				// that bitmap as a JPEG at quality 100, the trimmed message and the privacy JSON
				// {"value":"ALL_FRIENDS"}.
				Request request = Request.newUploadPhotoRequest(
						Session.getActiveSession(), 
						sendingBitmap,						
						requestCallback);
				Bundle parameters = new Bundle();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();

				sendingBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				parameters.putByteArray("picture", baos.toByteArray());
				parameters.putString("message", messageInput.getText().toString().trim());
				JSONObject privacyObject = new JSONObject();
				try {
					privacyObject.put("value", "ALL_FRIENDS");
				} catch (JSONException e) {
				}
				parameters.putString("privacy", privacyObject.toString());
				request.setParameters(parameters);
				// Runs in the background; the callback reports failure by updating the status text
				// and a toast, and reports success by a toast and closing the activity.
				request.executeAsync();
			} else {
				pendingAction = PendingAction.POST_PHOTO;
			}
			// Cleared on both branches, so a post still waiting for permission resumes only
			// through the session callback.
			pendingPost = false;
		}
	}

	/**
	 * True only with an active session whose permission list contains publish_actions; a null
	 * session gives false.
	 */
	private static boolean hasPublishPermissions() {
		Session session = Session.getActiveSession();
		return session != null && session.getPermissions().contains("publish_actions");
	}

	/**
	 * Static, so it is shared across instances and read in onCreate; a non-null value is shown
	 * instead of loading imageUri.
	 */
	public static Bitmap pendingBitmap;
}
