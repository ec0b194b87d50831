/*
 * Shows the agent's parent and salesperson contacts on the shared my_info layout, hiding that
 * layout's other cards. The account is read from the JSON cached under "agentacc" in SharedPref
 * and parsed with Gson. Contact details are filled in only when the cached "authorities" value is
 * "ROLE_AGENT-null" or "ROLE_AGENT-GO", ignoring case; for any other value the views keep their
 * layout text. Phone and email entries, when shown, are underlined and open a call or an email
 * with their displayed text when tapped.
 */
package com.pelmelor.business.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.Utils.StringUtils;
import com.pelmelor.business.model.AccountModel;

public class ParentFragment extends Fragment {

    /**
     * Each contact group has an initial view (txt_ini*), a name, an email and a mobile field; the
     * p, m and s groups are parent, the agent and salesperson.
     */
    TextView txt_inip, txt_pname,txt_pemail,txt_pmob,txt_inim,txt_mname,txt_memail,txt_mmob,txt_inis,txt_sname,txt_semail,txt_smob;
    RelativeLayout rel_parent, rel_sales;
    public ParentFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_info, container, false);
        AppHelper.showLogs(ParentFragment.class.getCanonicalName()+" open");
        FirebaseApp.initializeApp(requireContext());
        init(view);
        apply();

        return view;
    }

    private void init(View view) {
        rel_parent = view.findViewById(R.id.rel_parent);
        rel_sales = view.findViewById(R.id.rel_sales);
        txt_inip = view.findViewById(R.id.txt_inip);
        txt_pname = view.findViewById(R.id.txt_pname);
        txt_pemail = view.findViewById(R.id.txt_pemail);
        txt_pmob = view.findViewById(R.id.txt_pmob);
        txt_inim = view.findViewById(R.id.txt_inim);
        txt_mname = view.findViewById(R.id.txt_mname);
        txt_memail = view.findViewById(R.id.txt_memail);
        txt_mmob = view.findViewById(R.id.txt_mmob);
        txt_inis = view.findViewById(R.id.txt_inis);
        txt_sname = view.findViewById(R.id.txt_sname);
        txt_semail = view.findViewById(R.id.txt_semail);
        txt_smob = view.findViewById(R.id.txt_smob);

        // my_info also serves other screens; here every card except crd_parent is hidden.
        view.findViewById(R.id.crd_vbnk).setVisibility(View.GONE);
        view.findViewById(R.id.crd_addr).setVisibility(View.GONE);
        view.findViewById(R.id.txt_shopname).setVisibility(View.GONE);
        view.findViewById(R.id.txt_shop_addr).setVisibility(View.GONE);
        view.findViewById(R.id.crd_shopinfo).setVisibility(View.GONE);
        view.findViewById(R.id.crd_bnk).setVisibility(View.GONE);
        view.findViewById(R.id.crd_cake).setVisibility(View.GONE);
        view.findViewById(R.id.crd_status).setVisibility(View.GONE);
        view.findViewById(R.id.crd_parent).setVisibility(View.VISIBLE);
    }

    private void apply() {
        Gson gson = new Gson();
        AccountModel acc = gson.fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);

        // Everything below runs only for these two authority values, compared ignoring case.
        if (SharedPref.getData(getContext(), "authorities").equalsIgnoreCase("ROLE_AGENT-null")||SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_AGENT-GO")) {

            String name = acc.getAccResponseObj().getAgentName();
            // The substring end works out to 1, so this shows the first character of the agent
            // name; the name must be non-empty.
            txt_inim.setText(name.substring(0, name.length() - (name.length() - 1)));

            // A parent ID of 0 hides the whole parent block.
            if (acc.getAccResponseObj().getParentID() == 0) {
                rel_parent.setVisibility(View.GONE);
            } else {
                txt_pname.setText(""+StringUtils.convertTextToCamelCase(acc.getAccResponseObj().getParentName()));
                txt_pemail.setText(Html.fromHtml("<u>"+ AppHelper.chkNull(acc.getAccResponseObj().getParentMobileNo())+"</u>"));
                txt_pmob.setText(Html.fromHtml("<u>"+ AppHelper.chkNull(acc.getAccResponseObj().getParentMobileNo())+"</u>"));
                // Tapping passes the displayed text, i.e. the value inside the underline, to
                // AppHelper.callUser.
                txt_pmob.setOnClickListener(v-> AppHelper.callUser(txt_pmob.getText().toString(), requireActivity()));
                txt_pemail.setOnClickListener(v-> AppHelper.emailUser(txt_pemail.getText().toString(), requireActivity()));
                String name1 = acc.getAccResponseObj().getParentName();
                txt_inip.setText(name1.substring(0, name1.length() - (name1.length() - 1)));
            }

            // When AppHelper.chkNull gives "-" for the salesperson name, placeholder strings are
            // shown and no tap handlers are set.
            if (AppHelper.chkNull(acc.getAccResponseObj().getSalesPersonName()).equals("-")) {

                txt_sname.setText(requireActivity().getResources().getString(R.string.no_salesperson));
                txt_semail.setText(requireActivity().getResources().getString(R.string.please_cntct));
                txt_smob.setText(requireActivity().getResources().getString(R.string.support_team));
            }else {
                String nameS = acc.getAccResponseObj().getSalesPersonName();
                // Same first-character rule as the agent and parent initials, so the name must be
                // non-empty.
                txt_inis.setText(nameS.substring(0, nameS.length() - (nameS.length() - 1)));
                txt_sname.setText(acc.getAccResponseObj().getSalesPersonName());
                txt_semail.setText(Html.fromHtml("<u>"+ AppHelper.chkNull(acc.getAccResponseObj().getSalesPersonEmailId())+"</u>"));
                txt_smob.setText(Html.fromHtml("<u>"+ AppHelper.chkNull(acc.getAccResponseObj().getSalesPersonMobileNumber())+"</u>"));

                txt_smob.setOnClickListener(v-> AppHelper.callUser(txt_smob.getText().toString(), requireActivity()));
                txt_semail.setOnClickListener(v-> AppHelper.emailUser(txt_semail.getText().toString(), requireActivity()));
            }

        }
    }
}
