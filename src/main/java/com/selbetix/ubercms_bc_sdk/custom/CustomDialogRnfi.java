package com.selbetix.ubercms_bc_sdk.custom;

import android.content.Context;

/**
 * The error dialog of the collection screens: OK closes it, finishes the screen when closeScreen
 * is set, and ends the session when sessionExpired is set (see CustomDialog).
 */
public class CustomDialogRnfi extends CustomDialog {

    public CustomDialogRnfi(Context context, String message, boolean closeScreen, boolean sessionExpired) {
        super(context, message, closeScreen, sessionExpired, false, false, false, false);
    }
}
