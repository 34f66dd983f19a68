/*
 * Lets a signed-in Facebook user post either a status update, built from the editable message text
 * plus an app link and icon, or a bundled photo. UiLifecycleHelper receives the activity's
 * lifecycle and result events and reports session changes through sessionCallback into
 * onSessionStateChange. A requested post is held in postAction and run by performPendingAction,
 * which clears it first and puts it back when publish permission is still missing, so a later
 * token update or user-info callback can finish it. pendingPost marks a status post asked for
 * before the user was known, which lets onUserInfoFetched resume it after login.
 */
package taurus.facebook;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

import org.json.JSONException;
import org.json.JSONObject;

import taurus.appcenter.AppCenterManager;
import taurus.customview.FestiveToast;
import taurus.customview.FestiveToastAlt;
import taurus.model.AppInfo;
import taurus.resources.AppResources;

/**
 * Activity nhận thông tin chia sẻ
 *
 */
public class ShareMessageFacebook extends FragmentActivity {
    private LoginButton facebookLoginButton;
    private ProfilePictureView profilePicture;
    private TextView greetingText;
    Button postStatusButton;
    private Button postPhotoButton;
    private EditText messageInput;
    View progressView;
    private Button logoutButton;

    /**
     * Set only by the user-info callback; refreshSessionState shows the greeting only when this is
     * present and the session is open.
     */
    private GraphUser user;
    /**
     * The action waiting for publish permission; NONE means nothing is queued.
     */
    private PostAction postAction = PostAction.NONE;
    /**
     * Holds the result of the last refreshSessionState rather than a live session check.
     */
    private boolean loggedIn = false;
    /**
     * May be null; the share code then falls back to a default icon.
     */
    private AppInfo app;// thông tin của ứng dụng này


    private enum PostAction
    {
        NONE,
        POST_PHOTO,
        POST_STATUS_UPDATE
    }

    private String message;
    private UiLifecycleHelper uiHelper;
    private TextView loginHint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // sessionCallback is a field initializer, so it is already set here even though it is
        // declared lower in the class.
        uiHelper = new UiLifecycleHelper(this, sessionCallback);
        uiHelper.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutIds.SHARE_MESSAGE);


        // Without extras the input starts empty; with extras but no MESSAGE entry, message is
        // null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            message = extras.getString(FacebookExtras.MESSAGE);
        } else message = "";

        AppCenterManager appCenterManager = new AppCenterManager();//load thông tin ấn phẩm
        app =appCenterManager.getMenuAppCenter(this).getThisApp(this);

        loginHint = (TextView) findViewById(AppResources.ViewIds.LOGIN_HINT);
        progressView = findViewById(AppResources.ViewIds.PROGRESS);
        messageInput = (EditText) findViewById(AppResources.ViewIds.MESSAGE_INPUT);
        messageInput.setText(message);


        facebookLoginButton = (LoginButton) findViewById(AppResources.ViewIds.FACEBOOK_LOGIN);
        // Shows logoutButton when the login button reports a logout; logoutButton is assigned near
        // the end of onCreate and is read only when the callback runs.
        facebookLoginButton.setReadyListener(new LoginButton.f() {

           public void onLogout()
           {
               logoutButton.setVisibility(View.VISIBLE);
           }
        });
        // AuthorizationClient.isWeb is a static field, so this setting is shared by every use of
        // that class.
        facebookLoginButton.setReadyListener(new LoginButton.e() {

           public void onFirstLogin()
           {
               AuthorizationClient.isWeb = false; //login bang native thi ko hien trinh duyet
           }

        });

        // Runs after login with the fetched user, which can be null; it updates the UI and retries
        // any queued action before it checks pendingPost.
        facebookLoginButton.setUserInfoChangedCallback(new LoginButton.UserInfoChangedCallback() {
            public void onUserInfoFetched(GraphUser user)
            {
                ShareMessageFacebook.this.user = user;
                refreshSessionState();
                performPendingAction();

                if(ShareMessageFacebook.this.user != null)
                {

                    FestiveToastAlt.showRandom(ShareMessageFacebook.this, "Wellcome! " + user.getFirstName() + " " + user.getLastName());
                    logoutButton.setVisibility(View.GONE);

                    // A status post tapped before login resumes here: the action is queued, then
                    // either run at once or held until the new publish permission arrives.
                    if(pendingPost)
                    {
                        Session session = Session.getActiveSession();
                        if (session != null)
                        {

                            // Check for publish permissions
                            postAction = PostAction.POST_STATUS_UPDATE;
                            if (hasPublishPermission())
                            {
                                // We can do the action right away.
                                performPendingAction();
                            } else if (session.isOpened()) {
                                // We need to get new permissions, then complete the action when we get called back.
                                session.requestNewPublishPermissions(new Session.NewPermissionsRequest(ShareMessageFacebook.this, "publish_actions"));
                            }
                        }
                    }
                }
            }
        });
        profilePicture = (ProfilePictureView) findViewById(AppResources.ViewIds.PROFILE_PICTURE);
        greetingText = (TextView) findViewById(AppResources.ViewIds.GREETING_TEXT);
        postStatusButton = (Button) findViewById(AppResources.ViewIds.POST_STATUS_BUTTON);
        postStatusButton.setOnClickListener(new View.OnClickListener() {

           public void onClick(View view)
           {
               // Set before any login attempt so the user-info callback can finish the post once
               // the user is known.
               pendingPost = true;
               // loggedIn below still holds the value from the last refresh, so a login started by
               // this click does not count until its callbacks run.
               if(user == null) facebookLoginButton.performClick();

               if (loggedIn)
               {
                   Session session = Session.getActiveSession();
                   if (session != null)
                   {

                       // Check for publish permissions
                       postAction = PostAction.POST_STATUS_UPDATE;
                       if (hasPublishPermission())
                       {
                           // We can do the action right away.
                           performPendingAction();
                       } else if (session.isOpened()) {
                           // We need to get new permissions, then complete the action when we get called back.
                           session.requestNewPublishPermissions(new Session.NewPermissionsRequest(ShareMessageFacebook.this, "publish_actions"));
                       }
                   }

               }
               else
               {
                   // pendingPost stays true, so a login completed later still posts.
                   loginHint.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), AppResources.AnimIds.SHAKE));
               }



           }
        });

        postPhotoButton = (Button) findViewById(AppResources.ViewIds.POST_PHOTO_BUTTON);
        postPhotoButton.setOnClickListener(new View.OnClickListener() {

           public void onClick(View view)
           {
               // Unlike the status button, this neither starts a login nor sets pendingPost, so a
               // photo tap while logged out only shakes the hint.
               if (loggedIn)
               {

                   Session session = Session.getActiveSession();
                   if (session != null)
                   {

                       // Check for publish permissions
                       postAction = PostAction.POST_PHOTO;
                       if (hasPublishPermission())
                       {
                           // We can do the action right away.
                           performPendingAction();
                       } else if (session.isOpened()) {
                           // We need to get new permissions, then complete the action when we get called back.
                           session.requestNewPublishPermissions(new Session.NewPermissionsRequest(ShareMessageFacebook.this, "publish_actions"));
                       }
                   }
               }
               else
               {
                   loginHint.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), AppResources.AnimIds.SHAKE));
               }



           }
        });

        logoutButton = (Button) findViewById(AppResources.ViewIds.LOGOUT_BUTTON);
        logoutButton.setOnClickListener(new View.OnClickListener() {

           public void onClick(View view)
           {
               // isWeb is set true by the listener registered before performClick, and the
               // listener registered after it sets it back to false.
               facebookLoginButton.setReadyListener(new LoginButton.e() {

                  public void onFirstLogin()
                  {
                      AuthorizationClient.isWeb = true;
                  }

               });

               facebookLoginButton.performClick(); // thực hiện thao tác click login button để gọi sự kiện logout

               facebookLoginButton.setReadyListener(new LoginButton.e() {

                  public void onFirstLogin()
                  {
                      AuthorizationClient.isWeb = false; //login bang native thi ko hien trinh duyet
                  }

               });
           }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        uiHelper.onResume();

        // Re-reads the session on every resume so the greeting and hint match any login or logout
        // made while paused.
        refreshSessionState();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        uiHelper.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // dialogCallback only logs the outcome of share dialogs.
        uiHelper.onActivityResult(requestCode, resultCode, data, dialogCallback);
    }

   public void onPause()
    {
        super.onPause();
        uiHelper.onPause();
    }

   public void onDestroy()
    {
        super.onDestroy();
        uiHelper.onDestroy();
    }


    private void refreshSessionState()
    {
        Session session = Session.getActiveSession();
        // An open session alone sets loggedIn; the profile picture and greeting also need user,
        // and without both the login hint is shown again.
        loggedIn = (session != null && session.isOpened());

        if (loggedIn && user != null) {
            profilePicture.setProfileId(user.getId());
            greetingText.setText("Hi! " + user.getFirstName() + " " + user.getLastName());
            loginHint.setVisibility(View.GONE);
        } else {
            profilePicture.setProfileId(null);
            greetingText.setText(null);
            loginHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A cancelled or refused permission request while an action is queued shows a login-failed
     * alert and drops the action; OPENED_TOKEN_UPDATED, reported once new permissions are granted,
     * runs the queued action. The UI is refreshed in every case.
     */
    private void onSessionStateChange(Session session, SessionState state, Exception exception)
    {
        // Handle the case where the user needs to approve new publish permissions.
        if ((postAction != PostAction.NONE)
            && ((exception instanceof FacebookOperationCanceledException)
                || (exception instanceof FacebookAuthorizationException)))
        {
            new AlertDialog.Builder(this)
                .setTitle(AppResources.StringIds.LOGIN_FAILED_TITLE)
                .setMessage(AppResources.StringIds.LOGIN_FAILED_MESSAGE)
                .setPositiveButton(AppResources.StringIds.OK, null)
                .show();

            postAction = PostAction.NONE;
        }
        else if (state == SessionState.OPENED_TOKEN_UPDATED)
        {
            performPendingAction();
        }

    refreshSessionState();

    }

    private Session.StatusCallback sessionCallback = new Session.StatusCallback()
    {
        public void call(Session session, SessionState state, Exception exception)
        {
            onSessionStateChange(session, state, exception);
        }

    };

    /**
     * Example: a status tap without publish permission queues POST_STATUS_UPDATE and requests the
     * permission; when it is granted the token update calls here, the action is cleared and the
     * post runs. If permission is still absent, the action is put back for the next callback. With
     * NONE no case matches and nothing happens.
     */
    private void performPendingAction()
    {
        // Taking and clearing the action first means each queued action runs at most once unless a
        // branch queues it again.
        PostAction currentAction = postAction;
        postAction = PostAction.NONE; // Xóa hành động luôn
        switch (currentAction)
        {
            case POST_PHOTO:
                if (hasPublishPermission())
                {
                    // The photo is the bundled SHARE_PHOTO drawable, not one the user picks.
                    Bitmap image = BitmapFactory.decodeResource(getResources(), AppResources.DrawableIds.SHARE_PHOTO);
                    Request request = Request.newUploadPhotoRequest(Session.getActiveSession(), image, new Request.Callback()
                    {
                        public void onCompleted(Response response)
                        {
                            response.getGraphObject();
                            FacebookRequestError error = response.getError();

                            if (error == null)
                            {
                                FestiveToastAlt.showRandom(ShareMessageFacebook.this, AppResources.StringIds.POST_SUCCESS);
                                // Success closes the activity; a failure keeps it open for another
                                // try.
                                finish();
                            } else
                            {
                                FestiveToast.showRandom(ShareMessageFacebook.this, AppResources.StringIds.POST_FAILED);
                            }
                        }
                    });
                    request.executeAsync();
                } else
                {
                    postAction = PostAction.POST_PHOTO;
                }
                break;

            case POST_STATUS_UPDATE:
                // The status post also needs the user, so a tap before user info arrives queues
                // the action again.
                if (user != null && hasPublishPermission())
                {


                    // The button and progress view are restored in the callback on both success
                    // and failure.
                    postStatusButton.setEnabled(false);
                    progressView.setVisibility(View.VISIBLE);
                    progressView.startAnimation(AnimationUtils.loadAnimation(this, AppResources.AnimIds.FADE_IN));
                    // Created with null arguments; its real content comes from the parameters set
                    // below, before executeAsync.
                    Request request = Request.newStatusUpdateRequest(Session.getActiveSession(), null, null, null, new Request.Callback()
                    {
                        public void onCompleted(Response response)
                        {
                            response.getGraphObject();
                            FacebookRequestError error = response.getError();

                            if (error == null)
                            {
                                FestiveToastAlt.showRandom(ShareMessageFacebook.this, AppResources.StringIds.POST_SUCCESS);
                                finish();
                            } else
                            {
                                FestiveToast.showRandom(ShareMessageFacebook.this, AppResources.StringIds.POST_FAILED);
                            }

                            postStatusButton.setEnabled(true);
                            progressView.clearAnimation();
                            progressView.setVisibility(View.GONE);

                        }
                    });


                    String msg = messageInput.getText().toString();
                    String defaultImg = AppCenterManager.baseUrl + "base/ico_apps/default.png";
                    // Uses this app's icon when app exists and its icon is non-empty; otherwise it
                    // uses the default image under AppCenterManager.baseUrl.
                    String icon = app != null && !app.getIcon().equals("") ? app.getIcon() : defaultImg;
                    String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    String name = getString(AppResources.StringIds.APP_NAME);
                    String developer = "Sample Apps";
                    String uriDeveloper = "https://play.google.com/store/apps/developer?id=Sample+Apps";

                    Bundle bundleParam = new Bundle();
                    bundleParam.putString("message", msg);
                    bundleParam.putString("link", link);
                    bundleParam.putString("name", name);
                    bundleParam.putString("picture", icon);
                    // actions is a JSON object string with name and link keys, built by
                    // concatenating the two constants above.
                    bundleParam.putString("actions",
                            "{\"name\": \""
                                    + developer
                                    + "\", \"link\": \""
                                    + uriDeveloper
                                    + "\"}");

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("value", "EVERYONE"); //quyen rieng tu
                    } catch (JSONException e) {

                    }
                    // If put fails, the object stays empty and privacy is sent as {}.
                    bundleParam.putString("privacy", jsonObject.toString());

                    request.setParameters(bundleParam);
                    request.executeAsync();
                }
                else
                {
                    // Queued again so that a later permission grant or user-info callback can post
                    // it.
                    postAction = PostAction.POST_STATUS_UPDATE;
                }
                pendingPost = false; //biến check lệnh post trong sự kiên login action
                break;
        }
    }

    /**
     * Static, and reads the active session on each call; returns false when there is no session.
     */
    private static boolean hasPublishPermission()
    {
        Session session = Session.getActiveSession();
        return (session != null && session.getPermissions().contains("publish_actions"));
    }

    /**
     * Only logs the outcome; it changes neither postAction nor the UI.
     */
    private FacebookDialog.Callback dialogCallback = new FacebookDialog.Callback() {

        public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data)
        {
            Log.d("HelloFacebook", String.format("Error: %s", error.toString()));
        }

        public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data)
        {
            Log.d("HelloFacebook", "Success!");
        }
    };

    /**
     * Set by the status button, read in onUserInfoFetched, and cleared whenever
     * performPendingAction handles a status update, whether it posts or queues the action again.
     */
    boolean pendingPost = false;



}
