// Stand-in for the LT SDK's LTTip (the publisher's SDK, not available): a plain dialog with a message and confirm / cancel buttons.
package com.zenmelin.sdk.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class LTTip {
    public interface OnTipClickListener {
        void onClickConfirm();
        void onClickCancel();
    }

    private final AlertDialog dialog;

    public LTTip(Context context, boolean cancelable, String confirm, String cancel, String msg, final OnTipClickListener listener) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onClickConfirm();
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onClickCancel();
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
