package com.pelmelor.business.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;

/**
 * Mobile prepaid, postpaid and DTH recharge (Nav_activity type 7, argument "type").
 */
public class RechargeFragment2 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_recharge, container, false);
        AppHelper.showLogs(RechargeFragment2.class.getCanonicalName() + " open");
        return v;
    }
}
