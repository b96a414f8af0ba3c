// Stand-in for the LT SDK's LTShareParams (the publisher's SDK, not available): what a share sends.
package com.zenmelin.sdk.base.share;

public class LTShareParams {
    private String shareFlag;
    private String shareTitle;
    private String shareText;
    private String shareUrl;
    private String shareImagepath;
    private String shareThumbImage;

    public void setShareFlag(String shareFlag) { this.shareFlag = shareFlag; }
    public void setShareTitle(String shareTitle) { this.shareTitle = shareTitle; }
    public void setShareText(String shareText) { this.shareText = shareText; }
    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
    public void setShareImagepath(String shareImagepath) { this.shareImagepath = shareImagepath; }
    public void setShareThumbImage(String shareThumbImage) { this.shareThumbImage = shareThumbImage; }

    public String getShareFlag() { return shareFlag; }
    public String getShareTitle() { return shareTitle; }
    public String getShareUrl() { return shareUrl; }
    public String getShareImagepath() { return shareImagepath; }

    @Override
    public String toString() {
        return "LTShareParams{shareFlag=" + shareFlag + ", shareTitle=" + shareTitle + ", shareText=" + shareText
                + ", shareUrl=" + shareUrl + ", shareImagepath=" + shareImagepath + ", shareThumbImage=" + shareThumbImage + "}";
    }
}
