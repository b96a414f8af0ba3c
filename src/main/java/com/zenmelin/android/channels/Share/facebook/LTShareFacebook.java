/*
 * Shares image posts and links through the Facebook SDK ShareDialog and reports the outcome to the
 * caller's LTShareCallback. Only the LTBaseSendShare overload that takes an int share type starts
 * a share. It stores the callback, creates one CallbackManager and ShareDialog on first use, and
 * dispatches on the params' share flag. The dialog's result comes back through onActivityResult,
 * which the host must forward so the CallbackManager can run the registered FacebookCallback.
 */
package com.zenmelin.android.channels.Share.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.share.LTBaseShareLogin;
import com.zenmelin.sdk.base.share.LTShareCallback;
import com.zenmelin.sdk.base.share.LTShareParams;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.Log.Logs;
import com.zenmelin.sdk.utils.res.LTRhelperUtil;

public class LTShareFacebook extends LTBaseShareLogin {
    /**
     * Replaced on every share request and read only when the dialog reports back, so if a second
     * share starts before the first finishes, both results go to the newer callback.
     */
    public LTShareCallback mLTShareCallback;
    private final int THUMB_SIZE = 150;

    // fb callback
    CallbackManager callbackManager;
    /**
     * Both this and callbackManager stay null until the first share creates them, and they are
     * reused after that. The dialog stays bound to the activity that LTBaseDataCollector held at
     * that moment.
     */
    ShareDialog shareDialog;

    @Override
    public void LTBaseSendShare(LTShareParams ShareParamsBean, LTShareCallback mLTShareCallback) {

    }

    @Override
    public void LTBaseSendShareTask(String shareFlag, LTShareParams ShareParamsBean,  LTShareCallback mLTShareCallback) {


    }

    @Override
    public void Init(Activity mActivity)  {
        // Only logs the SDK version and sends a data-collection point; the Facebook objects are
        // created on the first share, not here.
        Logs.fi("ltshareLogin"," LTShareFacebook FBVersion: "+ FacebookSdk.getSdkVersion()+" ltsgareversion: 70011.005");
        LTBaseDataCollector.getInstance().SendSDKCustomPoint("channels_init","插件初始化","init","初始化","sdkid:70011"+" ltversion: 70011.005"+ " FacebookVersion: "+FacebookSdk.getSdkVersion());
    }

    @Override
    public void Destroyed() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that arrives before any share has created the CallbackManager is ignored;
        // otherwise the manager routes it by request code to the share callback.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState){

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }


    /**
     * Each object is created at most once. The share callback is registered under an explicit
     * request code, and it fires only for results that onActivityResult passes to callbackManager.
     */
    private void initFacebook() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }

        if (shareDialog == null) {
            // Create the ShareDialog object
            shareDialog = new ShareDialog(LTBaseDataCollector.getInstance().getmActivity());
            // Register the share result callback
            shareDialog.registerCallback(
                    callbackManager,
                    new FacebookCallback<Sharer.Result>() {
                        @Override
                        public void onSuccess(Sharer.Result result) {
                            Logs.fi("ltshareLogin", " onSuccess facebook share registerCallback onSuccess");
                            if(mLTShareCallback != null) {
                                mLTShareCallback.LTBaseShareSuccess(6);
                            }
                        }

                        // Cancellation and errors both call LTBaseShareFail with the same
                        // arguments, so the caller cannot tell them apart.
                        @Override
                        public void onCancel() {
                            Logs.fi("ltshareLogin", " onCancel ");
                            if(mLTShareCallback != null) {
                                mLTShareCallback.LTBaseShareFail(6,0);
                            }

                        }

                        @Override
                        public void onError(FacebookException error) {
                            Logs.fi("ltshareLogin", " FacebookException error = "+error.toString());
                            if(mLTShareCallback != null) {
                                mLTShareCallback.LTBaseShareFail(6,0);
                            }

                        }
                    },
                    132443);
        }
    }

    /**
     * The callback is stored before initFacebook so the result handler can reach it. An empty or
     * unrecognized flag starts nothing and never calls the callback, and ShareType is not read.
     */
    @Override
    public void LTBaseSendShare(int ShareType, LTShareParams ShareParamsBean, LTShareCallback mLTShareCallback) {
        this.mLTShareCallback = mLTShareCallback;
        initFacebook();

        String flag = ShareParamsBean.getShareFlag();
        if(!LTSDKUtils.isEmpty(flag) && flag.equals("text")) {
            doShareText(ShareParamsBean);

        } else if(!LTSDKUtils.isEmpty(flag) && flag.equals("textimage")) {
            doShareImage(ShareParamsBean);

        }else if(!LTSDKUtils.isEmpty(flag) && flag.equals("link")) {
            doShareLink(ShareParamsBean);

        }

    }

    @Override
    public void LTBaseSendShareTask(int ShareType, String shareFlag, LTShareParams ShareParamsBean, LTShareCallback mLTShareCallback) {

    }

    /**
     * Posts nothing: a plain text share always reports failure at once.
     */
    private void doShareText(LTShareParams ShareParamsBean) {
        Logs.fi("ltshareLogin", "doShareText fail 分享失败");
        if(mLTShareCallback != null) {
            mLTShareCallback.LTBaseShareFail(6,0);
        }
    }


    /**
     * A path starting with "http", which also covers "https", is passed as an image URL; any other
     * path is decoded from local storage into a bitmap. If the path is empty or the file cannot be
     * decoded, photo stays null.
     */
    private void doShareImage(LTShareParams ShareParamsBean) {

        String filePath = ShareParamsBean.getShareImagepath();
        SharePhoto photo = null;

        if (!LTSDKUtils.isEmpty(filePath)) {
            if(filePath.startsWith("http")){
                photo = new SharePhoto.Builder()
                        .setImageUrl(Uri.parse(filePath))
                        .build();
            } else {
                Bitmap bmp = BitmapFactory.decodeFile(filePath);
                if(bmp != null) {
                    Logs.i("ltshareLogin", "share thumbBmp  原始 = " + bmp.getByteCount() + " getWidth = "+bmp.getWidth()
                            + " getHeight = "+bmp.getHeight()
                    );
                    photo = new SharePhoto.Builder()
                            .setBitmap(bmp)
                            .build();
                } else {
                    Logs.i("ltshareLogin", "share thumbBmp  原始 = null");
                }

            }

        }

        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        doshare(content);
    }

    /**
     * Shows the dialog only if this content can be shown in automatic mode and link content can be
     * shown at all. On that path, reporting is left to the FacebookCallback. Otherwise it shows a
     * toast from a string resource and reports failure at once.
     */
    private void doshare(ShareContent content){
        boolean canshareflag = shareDialog.canShow(content, ShareDialog.Mode.AUTOMATIC);
        Logs.fi("ltshareLogin", " doshare canshowshare + " + canshareflag);

        if (ShareDialog.canShow(ShareLinkContent.class) && canshareflag) {
            shareDialog.show(content);
        } else {

            String message = LTRhelperUtil.getString(LTBaseDataCollector.getInstance().getmActivity(), "ltbase_share_fb_sharefail_noinstall");

            // The toast prefers the application context and falls back to the activity; with
            // neither it is only logged, but the failure callback below still runs.
            if (LTBaseDataCollector.getInstance().getApplication() != null) {
                Toast.makeText(LTBaseDataCollector.getInstance().getApplication(), message, Toast.LENGTH_SHORT).show();

            } else if (LTBaseDataCollector.getInstance().getmActivity() != null) {
                Toast.makeText(LTBaseDataCollector.getInstance().getmActivity(), message, Toast.LENGTH_SHORT).show();

            }  else {
                Logs.fi("ltshareLogin", " getApplication and  getmActivity null ");
            }

            if (mLTShareCallback != null) {
                mLTShareCallback.LTBaseShareFail(6, 0);
            }
        }
    }

    private void doShareLink(LTShareParams mLTShareParams){
        String url = mLTShareParams.getShareUrl();
        String ShareTitle = mLTShareParams.getShareTitle();
        // The share title becomes the quote attached to the link, and the URL is parsed exactly as
        // given.
        ShareLinkContent links = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .setQuote(ShareTitle)
                .build();
        doshare(links);

    }

}
