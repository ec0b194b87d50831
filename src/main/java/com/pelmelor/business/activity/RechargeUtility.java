/*
 * Shows the ComingSoon fragment in the activity_sender layout and closes with the helper's exit
 * animation on back.
 */
package com.pelmelor.business.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.fragments.ComingSoon;

public class RechargeUtility extends AppCompatActivity {

    private int val=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sender);
        setFrag(new ComingSoon(),0);
    }

    private void setFrag(Fragment fragment, int i) {
        // replace swaps out whatever frame_sender holds; val records the index passed in.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_sender, fragment).commit();
        val=i;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.closeActAnim(this);
    }
}
