package com.selbetix.ubercms_bc_sdk.custom;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.selbetix.ubercms_bc_sdk.datacache.DataSource;

/**
 * A message dialog with an OK button. The flags say what OK (and Cancel) do to the screen that
 * shows it:
 * closeScreen finishes the screen; sessionExpired ends the merchant session (the stored session
 * token is dropped and the screen finishes with RESULT_CANCELED); showCancel adds a Cancel button;
 * returnCanceled sets RESULT_CANCELED before finishing; returnMessage puts TRANS_STATUS false and
 * the message (MESSAGE) into that result; closeOnCancel makes Cancel finish the screen as well.
 */
public class CustomDialog extends AlertDialog {

    public CustomDialog(Context context, String message, final boolean closeScreen, final boolean sessionExpired,
                        boolean showCancel, final boolean returnCanceled, final boolean returnMessage,
                        final boolean closeOnCancel) {
        super(context);
        setMessage(message);
        final Activity activity = context instanceof Activity ? (Activity) context : null;
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (activity == null) {
                    return;
                }
                if (sessionExpired) {
                    new DataSource(activity).shardPreferences.setValue(DataSource.SESSION_TOKEN_PREF, null);
                }
                if (returnMessage) {
                    Intent result = new Intent();
                    result.putExtra("TRANS_STATUS", false);
                    result.putExtra("MESSAGE", message);
                    activity.setResult(Activity.RESULT_CANCELED, result);
                } else if (returnCanceled || sessionExpired) {
                    activity.setResult(Activity.RESULT_CANCELED);
                }
                if (closeScreen || sessionExpired) {
                    activity.finish();
                }
            }
        });
        if (showCancel) {
            setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (closeOnCancel && activity != null) {
                        activity.finish();
                    }
                }
            });
        }
    }
}
