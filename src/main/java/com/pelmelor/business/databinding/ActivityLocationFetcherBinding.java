/*
 * Gives typed, non-null references to the twelve child views of the activity_location_fetcher
 * layout, whose root must be a RelativeLayout. Both inflate overloads finish in bind. bind checks
 * each id in field order and either builds the instance or throws with the name of the first id
 * that is absent.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelor.business.R;

/**
 * Only bind creates instances, because the constructor is private. Each field is final and
 * therefore fixed once set.
 */
public final class ActivityLocationFetcherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgFirst;

  @NonNull
  public final ImageView imgLoc;

  @NonNull
  public final ImageView imgSecond;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout relGohome;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtFirst;

  @NonNull
  public final TextView txtSecond;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  private ActivityLocationFetcherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCross, @NonNull ImageView imgFirst, @NonNull ImageView imgLoc,
      @NonNull ImageView imgSecond, @NonNull RelativeLayout lnrTop, @NonNull ProgressBar pb,
      @NonNull RelativeLayout relGohome, @NonNull TextView txt, @NonNull TextView txtFirst,
      @NonNull TextView txtSecond, @NonNull TextView txtStatus, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.imgFirst = imgFirst;
    this.imgLoc = imgLoc;
    this.imgSecond = imgSecond;
    this.lnrTop = lnrTop;
    this.pb = pb;
    this.relGohome = relGohome;
    this.txt = txt;
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationFetcherBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationFetcherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot set to false gives the root layout params from parent
    // while still returning the layout root itself. The optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_location_fetcher, parent, false);
    // attachToParent may be true only when parent is non-null, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationFetcherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups run in field order and the first null stops them. For example, with both img_loc and
    // txt_status missing, only img_loc is reported, and the views found earlier are discarded.
    missingId: {
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_first;
      ImageView imgFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.img_loc;
      ImageView imgLoc = ViewBindings.findChildViewById(rootView, id);
      if (imgLoc == null) {
        break missingId;
      }

      id = R.id.img_second;
      ImageView imgSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgSecond == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rel_gohome;
      RelativeLayout relGohome = ViewBindings.findChildViewById(rootView, id);
      if (relGohome == null) {
        break missingId;
      }

      // The field txt is read from R.id.txt_, whose name has a trailing underscore. Renaming the
      // id in the layout without changing this line stops it compiling.
      id = R.id.txt_;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_first;
      TextView txtFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFirst == null) {
        break missingId;
      }

      id = R.id.txt_second;
      TextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only once all twelve lookups succeeded. The cast requires a RelativeLayout root,
      // and several arguments share the TextView or ImageView type, so their order must match the
      // constructor exactly.
      return new ActivityLocationFetcherBinding((RelativeLayout) rootView, imgCross, imgFirst,
          imgLoc, imgSecond, lnrTop, pb, relGohome, txt, txtFirst, txtSecond, txtStatus, txtTitle);
    }
    // id is the one whose lookup failed. A missing img_first, for instance, yields a message
    // ending in id/img_first, and the NullPointerException keeps bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
