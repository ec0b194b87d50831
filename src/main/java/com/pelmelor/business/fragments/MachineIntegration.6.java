package com.pelmelor.business.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelmelor.business.Utils.AppHelper;
import java.util.Locale;

/**
 * Fragment that lets the user choose a capture device from a set of radio buttons. A bottom sheet
 * sits on top, and the Back key is handled here rather than by the activity's default.
 */
public class MachineIntegration extends Fragment implements View.OnClickListener {

   /**
    * Must be non-null before setDeviceSelection runs, because every device branch calls
    * equalsIgnoreCase on it.
    */
   private String bank_name;
   /**
    * Must be assigned before the first Back press after onResume; the key listener reads its state
    * without a null check.
    */
   private BottomSheetBehavior<View> mBottomSheetBehavior1;

   private RadioButton rdbtn_mantra, rdbtn_startek, rdbtn_secugen, rdbtn_morpho, rdbtn_precision, rdbtn_evolute,
         rdbtn_mantra_iris, rdbtn_startek_l1, rdbtn_mantra_l, rdbtn_morpho_l1, rdbtn_face,rdbtn_precision_l1,rdbtn_evolute_l1,rdbtn_aratek_l1;
   private TextView tv_selected_device_name;

   @Override
   public void onResume() {
      super.onResume();
      // A view only gets key events while it has focus, and touch mode drops focus unless
      // focusable-in-touch-mode is set. Without these two calls the Back listener below would
      // never fire.
      requireView().setFocusableInTouchMode(true);
      requireView().requestFocus();
      // Back closes the expanded bottom sheet first, otherwise leaves the screen
      requireView().setOnKeyListener((view, i, keyEvent) -> {
         // Only the key-up half of the Back press is handled, so one press triggers one action
         // instead of two.
         if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
            // 3 and 5 are the raw values of BottomSheetBehavior.STATE_EXPANDED and STATE_HIDDEN.
            // Any other sheet state, such as collapsed or dragging, passes Back on to the
            // activity.
            if (mBottomSheetBehavior1.getState() == 3) {
               mBottomSheetBehavior1.setState(5);
            } else {
               requireActivity().onBackPressed();
            }
            // Consuming the up event stops the activity from handling the same Back press a second
            // time.
            return true;

         }
         return false;
      });
   }

   /**
    * Marks the radio button for a device name and runs the same handling a tap would. The name is
    * shown on the label exactly as passed. Unknown names still update the label but change no
    * button.
    */
   private void setDeviceSelection(String deviceName) {
      // A null or empty name returns without touching the label or any button.
      if (deviceName != null && !deviceName.isEmpty()) {
         tv_selected_device_name.setText("Selected device: "+deviceName);
            AppHelper.showLogs("deviceName - "+deviceName.toLowerCase(Locale.ROOT));
            // Locale.ROOT keeps the lowering independent of the device language. For example,
            // under Turkish rules "IRIS" would lower to a dotless ı and miss its case label. Every
            // case label must be written in lowercase, or it can never match.
            switch (deviceName.toLowerCase(Locale.ROOT)) {

               // Each device branch follows the same order: set the selected flag, check the
               // button, then call onClick directly. Programmatic checking does not fire click
               // listeners, so the explicit onClick is what runs the tap handling.
               case "mantra":
                     rdbtn_mantra.setSelected(true);
                     // RadioButton.toggle only checks and never unchecks, so this leaves the
                     // button checked even if it already was.
                     rdbtn_mantra.toggle();
                     onClick(rdbtn_mantra);
                     // The face button is cleared only when bank_name equals the literal compared
                     // here, ignoring case; for other banks it is left alone.
                     if (bank_name.equalsIgnoreCase("Kotak")) {
                       rdbtn_face.setSelected(false);
                     }
                     // These calls clear only the View selected flag. The checked state of the
                     // other buttons is a separate property and is not changed here.
                     rdbtn_morpho.setSelected(false);
                     rdbtn_startek.setSelected(false);
                     rdbtn_startek_l1.setSelected(false);
                     rdbtn_secugen.setSelected(false);
                     rdbtn_precision.setSelected(false);
                     rdbtn_precision_l1.setSelected(false);
                     rdbtn_evolute.setSelected(false);
                     rdbtn_mantra_l.setSelected(false);
                     rdbtn_morpho_l1.setSelected(false);
                     rdbtn_mantra_iris.setSelected(false);
                     rdbtn_evolute_l1.setSelected(false);
                     rdbtn_aratek_l1.setSelected(false);
                  break;

               case "morpho":
                  rdbtn_morpho.setSelected(true);
                  rdbtn_morpho.toggle();
                  onClick(rdbtn_morpho);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_mantra.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;

               case "startek":
                  rdbtn_startek.setSelected(true);
                  rdbtn_startek.toggle();
                  onClick(rdbtn_startek);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;

               case "startek l1":
                  rdbtn_startek_l1.setSelected(true);
                  rdbtn_startek_l1.toggle();
                  onClick(rdbtn_startek_l1);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;

               case "secugen":
                  rdbtn_secugen.setSelected(true);
                  rdbtn_secugen.toggle();
                  onClick(rdbtn_secugen);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;

               case "precision":
                  rdbtn_precision.setSelected(true);
                  rdbtn_precision.toggle();
                  onClick(rdbtn_precision);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_mantra.setSelected(false);
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;
               case "precision l1":
                  rdbtn_precision_l1.setSelected(true);
                  rdbtn_precision_l1.toggle();
                  onClick(rdbtn_precision_l1);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;

               case "evolute":
                  rdbtn_evolute.setSelected(true);
                  rdbtn_evolute.toggle();
                  onClick(rdbtn_evolute);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;

               case "evolute l1":
                  rdbtn_evolute_l1.setSelected(true);
                  rdbtn_evolute_l1.toggle();
                  onClick(rdbtn_evolute_l1);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;
               case "aratek l1":
                  rdbtn_aratek_l1.setSelected(true);
                  rdbtn_aratek_l1.toggle();
                  onClick(rdbtn_aratek_l1);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  break;
               case "mantra iris":
                  rdbtn_mantra_iris.setSelected(true);
                  rdbtn_mantra_iris.toggle();
                  onClick(rdbtn_mantra_iris);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;
               // Labels are compared after lowering but without trimming, so spacing and hyphens
               // must match exactly. " morpho mso 1300 e3 l1" with a leading space falls through
               // to default.
               case "morpho mso 1300 e3 l1":
                  rdbtn_morpho_l1.setSelected(true);
                  rdbtn_morpho_l1.toggle();
                  onClick(rdbtn_morpho_l1);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);

                  break;

               // The hyphen in "110-l1" is part of the match. "mantra mfs 110 l1" written with a
               // space reaches default.
               case "mantra mfs 110-l1":
                  rdbtn_mantra_l.setSelected(true);
                  rdbtn_mantra_l.toggle();
                  onClick(rdbtn_mantra_l);
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                    rdbtn_face.setSelected(false);
                  }
                  rdbtn_precision_l1.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_startek_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;

               // The face button is checked only for the bank compared here. For any other bank
               // this branch clears the selected flags of the device buttons and checks nothing.
               case "capture face details":
                  if (bank_name.equalsIgnoreCase("Kotak")) {
                     rdbtn_face.setSelected(true);
                     rdbtn_face.toggle();
                     onClick(rdbtn_face);
                  }
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;
                // Unlike the branch above, this one uses the face button without looking at
                // bank_name. rdbtn_face must therefore be initialised whenever "face" can be
                // passed in.
                case "face":
                  rdbtn_face.setSelected(true);
                  rdbtn_face.toggle();
                  onClick(rdbtn_face);
                  rdbtn_mantra.setSelected(false);
                  rdbtn_morpho.setSelected(false);
                  rdbtn_startek.setSelected(false);
                  rdbtn_secugen.setSelected(false);
                  rdbtn_precision.setSelected(false);
                  rdbtn_evolute.setSelected(false);
                  rdbtn_mantra_l.setSelected(false);
                  rdbtn_morpho_l1.setSelected(false);
                  rdbtn_mantra_iris.setSelected(false);
                  rdbtn_evolute_l1.setSelected(false);
                  rdbtn_aratek_l1.setSelected(false);
                  break;
               // Unmatched names leave every button as it was. Only the label text above has
               // changed.
               default:
                  break;

            }

      }
   }
}
