package com.pelmelor.business.fragments;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Forwards a click on the sender-name action to updateSenderNameClicked on the fragment. It passes
 * both layout/input pairs and the bottom sheet, and keeps no state of its own.
 */
public final class SenderNameClickListener implements View.OnClickListener {

    public final TextInputEditText secondInput;
    public final BottomSheetDialog dialog;
    public final TextInputEditText nameInput;
    public final SenderRegFragment fragment;
    public final TextInputLayout nameLayout;
    public final TextInputLayout secondLayout;

    public SenderNameClickListener(SenderRegFragment senderRegFragment, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout2, TextInputEditText textInputEditText2, BottomSheetDialog bottomSheetDialog) {
        this.fragment = senderRegFragment;
        this.nameLayout = textInputLayout;
        this.nameInput = textInputEditText;
        this.secondLayout = textInputLayout2;
        this.secondInput = textInputEditText2;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View it) {
        fragment.updateSenderNameClicked(nameLayout, nameInput, secondLayout, secondInput, dialog);
    }
}
