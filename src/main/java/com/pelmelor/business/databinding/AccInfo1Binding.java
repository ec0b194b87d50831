/*
 * Binds the views of the acc_info1 layout to typed, non-null fields so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind, which
 * finds each required child by id and throws a NullPointerException naming the first one absent.
 * The constructor is private, so bind is the only way an instance is built. The pb child is
 * exposed as a ProgressShowBinding, not as a raw view.
 */
package com.pelmelor.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmelor.business.CustomViews.FontAwesome;
import com.pelmelor.business.R;

public final class AccInfo1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout crdInfo;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final RelativeLayout lnrTop;

  @NonNull
  public final LinearLayout lnrr;

  /**
   * A nested binding built in bind from the pb child view, not the view itself.
   */
  @NonNull
  public final ProgressShowBinding pb;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView txtAgentName;

  @NonNull
  public final TextView txtAgentid;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final FontAwesome txtUser;

  @NonNull
  public final ViewPager viewPager;

  private AccInfo1Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout crdInfo,
      @NonNull ImageView imgCross, @NonNull RelativeLayout lnrTop, @NonNull LinearLayout lnrr,
      @NonNull ProgressShowBinding pb, @NonNull TabLayout tabs, @NonNull TextView txtAgentName,
      @NonNull TextView txtAgentid, @NonNull TextView txtEmail, @NonNull TextView txtMobile,
      @NonNull TextView txtTitle, @NonNull FontAwesome txtUser,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.crdInfo = crdInfo;
    this.imgCross = imgCross;
    this.lnrTop = lnrTop;
    this.lnrr = lnrr;
    this.pb = pb;
    this.tabs = tabs;
    this.txtAgentName = txtAgentName;
    this.txtAgentid = txtAgentid;
    this.txtEmail = txtEmail;
    this.txtMobile = txtMobile;
    this.txtTitle = txtTitle;
    this.txtUser = txtUser;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, so layout attributes on the layout's root
    // have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below; attachToParent true with a null parent makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.acc_info1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccInfo1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id always holds the id last tried, so the code after the block reports the right one. For
    // example, if txt_email is absent the block exits with id set to the txt_email id, and the
    // five views and nested binding already found are dropped.
    missingId: {
      id = R.id.crd_info;
      RelativeLayout crdInfo = ViewBindings.findChildViewById(rootView, id);
      if (crdInfo == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.lnr_top;
      RelativeLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.lnrr;
      LinearLayout lnrr = ViewBindings.findChildViewById(rootView, id);
      if (lnrr == null) {
        break missingId;
      }

      id = R.id.pb;
      // Looked up as a plain View and then handed to ProgressShowBinding.bind, whose result fills
      // the pb field.
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressShowBinding binding_pb = ProgressShowBinding.bind(pb);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.txt_agent_name;
      TextView txtAgentName = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentName == null) {
        break missingId;
      }

      id = R.id.txt_agentid;
      TextView txtAgentid = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentid == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_user;
      FontAwesome txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of any other type throws ClassCastException
      // here instead of the missing-view error.
      return new AccInfo1Binding((RelativeLayout) rootView, crdInfo, imgCross, lnrTop, lnrr,
          binding_pb, tabs, txtAgentName, txtAgentid, txtEmail, txtMobile, txtTitle, txtUser,
          viewPager);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view readably instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
