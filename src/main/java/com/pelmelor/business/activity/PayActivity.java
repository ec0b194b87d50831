/*
 * Hosts Pay_DmtFraag in the frame_sender container and passes on the starting intent's "bundle"
 * extra as its arguments. Back closes the screen with the helper's exit animation.
 */
package com.pelmelor.business.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.fragments.Pay_DmtFraag;

public class PayActivity extends AppCompatActivity {
    private int val = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sender);
        // Without a "bundle" extra this is null, and the fragment gets null arguments.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Fragment fg = new Pay_DmtFraag();
        fg.setArguments(bundle);
        setFrag(fg, 0);
    }


    private void setFrag(Fragment fragment, int i) {
        // replace leaves only the given fragment in frame_sender.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_sender, fragment).commit();
        val = i;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppHelper.closeActAnim(PayActivity.this);
    }
}
