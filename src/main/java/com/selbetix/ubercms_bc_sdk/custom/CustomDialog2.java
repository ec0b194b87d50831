/*
 * Shows a yes/no question for deleting a photo; Yes dismisses and, depending on which of three
 * screen types the context is, calls that screen's removeImage. The context's type is checked in
 * order, and any other context just gets the dialog closed with nothing removed.
 */
package com.selbetix.ubercms_bc_sdk.custom;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.selbetix.ubercms_bc_sdk.CmsConfidencePetroleumAgentScreen;
import com.selbetix.ubercms_bc_sdk.CmsIciciAgentScreen;
import com.selbetix.ubercms_bc_sdk.CmsIciciDenominationsScreen;

/**
 * Asks whether to delete the selected note photo. Yes calls removeImage() on the photo screen
 * that opened the dialog; No only closes it.
 */
public class CustomDialog2 extends AlertDialog {

    /**
     * The context must be one of the three photo screens for Yes to do anything; it is final
     * because the listener captures it.
     */
    public CustomDialog2(final Context context, String message) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.yes), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissed before removeImage runs, so the screen updates with the dialog already
                // closed.
                dialog.dismiss();
                if (context instanceof CmsIciciAgentScreen) {
                    ((CmsIciciAgentScreen) context).removeImage();
                } else if (context instanceof CmsConfidencePetroleumAgentScreen) {
                    ((CmsConfidencePetroleumAgentScreen) context).removeImage();
                } else if (context instanceof CmsIciciDenominationsScreen) {
                    ((CmsIciciDenominationsScreen) context).removeImage();
                }
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.no), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
