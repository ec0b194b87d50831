/*
 * Shows a fixed coming-soon title in a static layout, with a cross that sends a back press to
 * whichever activity hosts it.
 */
package com.pelmelor.business.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;

/**
 * Placeholder screen that RechargeUtility shows in its frame: a title and a cross that closes the
 * host.
 */
public class ComingSoon extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.coming_soon, container, false);
        AppHelper.showLogs(ComingSoon.class.getCanonicalName() + " open");
        ((TextView) v.findViewById(R.id.txt_title)).setText(getResources().getString(R.string.coming_soon));
        // The cross goes through the host's own back handling instead of removing the fragment
        // itself, so the host decides whether that pops this screen or leaves the activity.
        v.findViewById(R.id.img_cross).setOnClickListener(view -> requireActivity().onBackPressed());
        return v;
    }
}
