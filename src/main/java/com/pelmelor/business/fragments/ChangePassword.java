/*
 * Changes the account password from three fields: current, new and confirmation. Text watchers
 * show inline errors and enable submit when the new password has at least six characters and
 * equals the confirmation, and the click handler checks every rule again before sending. Both
 * passwords pass through AsymmetricEncrypter and are posted. The reply reaches apiHitInterface,
 * which parses it off the main thread and shows the outcome. On success, an alert built with tag
 * 2700 and the same listener leads to the 2700 branch, which clears a stored status and calls
 * AppHelper.worklogout.
 */
package com.pelmelor.business.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.AsymmetricEncrypter;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.RecipientDetail;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassword extends Fragment {
    /**
     * Progress view that is locked during the request and released in both callbacks.
     */
    private View pb;
    private ImageView img_cross;
    private TextInputEditText edt_oldpswd, edt_newpswd, edt_connewpswd;
    private Button btn_submit;
    /**
     * Layouts that show the field errors; the edit texts only hold the text.
     */
    private TextInputLayout t_oldpswd, t_newpswd, t_connewpswd;
    public ChangePassword() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_pswd, container,false);
        AppHelper.showLogs(ChangePassword.class.getCanonicalName()+"open");

        /*
         * Initialize Firebase App
         * */
        FirebaseApp.initializeApp(requireContext());
        init(view);
        apply();
        return view;
    }

    private void apply() {
        // Starts disabled, and only the new-password and confirmation watchers enable it.
        btn_submit.setEnabled(false);
        img_cross.setOnClickListener(v->{
            requireActivity().onBackPressed();
        });

        edt_newpswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Below six characters nothing changes, so the button keeps its previous state;
                // the click handler still rejects a short password.
                if(editable.length()>=6) {
                    if(Objects.requireNonNull(edt_oldpswd.getText()).length()>0) {
                        t_oldpswd.setError(null);
                        // This comparison ignores case, so Secret1 and secret1 count as the same,
                        // but the error it sets does not change whether submit is enabled.
                        if (editable.toString().equalsIgnoreCase(edt_oldpswd.getText().toString()))
                            t_newpswd.setError(requireActivity().getResources().getString(R.string.old_new_is_same));
                        else
                            t_newpswd.setError(null);
                    }
                    else
                        t_oldpswd.setError(requireActivity().getResources().getString(R.string.enter_oldpswd));

                    // Submit depends only on the new password and the confirmation matching
                    // exactly, case included.
                    if (editable.toString().equals(Objects.requireNonNull(edt_connewpswd.getText()).toString())) {

                        btn_submit.setEnabled(true);
                        AppHelper.changebg(btn_submit,requireActivity().getColor(R.color.colorPrimary));
                    } else {
                        btn_submit.setEnabled(false);
                    }
                }

            }
        });

        edt_oldpswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Two characters or fewer keep the error: ab shows it and abc clears it, while the
                // click check accepts any non-empty value.
                if(editable.length()>2) {
                    t_oldpswd.setError(null);
                }
                else {
                    t_oldpswd.setError(requireActivity().getResources().getString(R.string.enter_oldpswd));
                }

            }
        });



        edt_connewpswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the new password is shorter than six characters, typing in the confirmation
                // disables submit and marks the new-password field instead.
                if (AppHelper.getEditTextSize(edt_newpswd) >= 6) {
                    if (editable.toString().equals(Objects.requireNonNull(edt_newpswd.getText()).toString())) {
                        btn_submit.setEnabled(true);
                        t_connewpswd.setError(null);
                        btn_submit.setEnabled(true);
                        AppHelper.changebg(btn_submit,requireActivity().getColor(R.color.colorPrimary));

                    } else {
                        btn_submit.setEnabled(false);
                        t_connewpswd.setError(requireActivity().getText(R.string.invalid_con_pswd));
                    }
                } else {
                    btn_submit.setEnabled(false);
                    t_newpswd.setError(requireActivity().getText(R.string.enter_new_pswd));

                }

            }
        });
        edt_connewpswd.setOnKeyListener((v, keyCode, event) -> {

            // Only the key-down of Enter submits; returning true consumes it, so the field gets no
            // line break, and every key-up is passed on.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                btn_submit.performClick();
                // On Enter key pressed
                return true;
            }
            // Other key events
            return false;
        });

        btn_submit.setOnClickListener(v -> {


            // Rechecks every rule, because the enabled state can lag behind edits made in the
            // other fields.
            if (AppHelper.getEditTextSize(edt_oldpswd) > 0 && AppHelper.getEditTextSize(edt_newpswd) >= 6 && AppHelper.getEditTextSize(edt_connewpswd) >= 6
                    && Objects.requireNonNull(edt_newpswd.getText()).toString().equals(Objects.requireNonNull(edt_connewpswd.getText()).toString())) {
                AppHelper.donttouch(requireActivity(), pb);
                // Disabled until a reply arrives, so repeated taps cannot send a second request.
                btn_submit.setEnabled(false);
                JSONObject obj = new JSONObject();
                try {
                    // Both passwords go through AsymmetricEncrypter.encryptOrDecrypt with 0 before
                    // they are put in the body.
                    obj.put("currentPassword", AsymmetricEncrypter.encryptOrDecrypt(0,Objects.requireNonNull(edt_oldpswd.getText()).toString()));
                    obj.put("newPassword", AsymmetricEncrypter.encryptOrDecrypt(0,Objects.requireNonNull(edt_newpswd.getText()).toString()));
                } catch (JSONException e) {
                    AppHelper.showLogs(e.getMessage());
                }

                // The result comes back to apiHitInterface with rType Account.password.
                ApiHit.launchApiChangePasswordLoginPOST(obj.toString(), ApiCollection.Account.password.getIntValue(), ApiCollection.Account.password.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

            }
            else
            {
                // Each field's error is set on its own, so every failing rule is shown at once.
                if(AppHelper.getEditTextSize(edt_oldpswd) > 0)
                    t_oldpswd.setError(null);
                else
                    t_oldpswd.setError(requireActivity().getResources().getString(R.string.enter_oldpswd));

                if(AppHelper.getEditTextSize(edt_newpswd) >= 6)
                t_newpswd.setError(null);
                else
                    t_newpswd.setError(requireActivity().getText(R.string.enter_new_pswd));

                if(AppHelper.getEditTextSize(edt_connewpswd) >= 6 && Objects.requireNonNull(edt_connewpswd.getText()).toString().equals(Objects.requireNonNull(edt_newpswd.getText()).toString()))
                    t_connewpswd.setError(null);
                else
                    t_connewpswd.setError(requireActivity().getText(R.string.invalid_con_pswd));

            }
        });
    }

    private void init(View view) {
        pb=view.findViewById(R.id.pb);
        img_cross=view.findViewById(R.id.img_cross);
        t_oldpswd=view.findViewById(R.id.t_oldpswd);
        t_newpswd=view.findViewById(R.id.t_newpswd);
        t_connewpswd=view.findViewById(R.id.t_connewpswd);
        edt_oldpswd=view.findViewById(R.id.edt_oldpswd);
        edt_newpswd=view.findViewById(R.id.edt_newpswd);
        edt_connewpswd=view.findViewById(R.id.edt_connewpswd);
        btn_submit=view.findViewById(R.id.btn_submit);
    }


    /**
     * Handles the password reply and the later alert callback tagged 2700.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String result, int rType) {
            if (result != null && !result.isEmpty()) {
                Gson gson = new Gson();
                AppHelper.touch(requireActivity(), pb);


                if (rType == ApiCollection.Account.password.getIntValue()) {
                    // Gson parsing runs on a one-off background thread and the result is posted to
                    // the main looper for UI work; shutdown lets that single queued task finish
                    // and then ends the thread.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(() -> {
                        RecipientDetail rcModel = gson.fromJson(result, RecipientDetail.class);
                        handler.post(() -> {
                            // By the time the post runs, the fragment may be detached, and
                            // requireActivity would then throw.
                            if (getActivity() == null) return;
                            if (rcModel != null && rcModel.getResponseCode() == 0) {
                                // 2700 and this listener are handed to AppHelper.alertDialog, and
                                // the rType == 2700 branch below handles a callback carrying that
                                // value.
                                AppHelper.alertDialog(requireActivity(), rcModel.getResponseDescription() + " " + requireActivity().getResources().getString(R.string.relogin), requireActivity().getResources().getString(R.string.app_name), requireActivity().getResources().getString(R.string.ok), "", 2700, apiHitInterface, true,R.drawable.appicon);

                            }
                            else
                            {
                                AppHelper.ShowInfo(requireActivity(),  ""+Objects.requireNonNull(rcModel).getResponseDescription(), requireActivity().getResources().getString(R.string.change_password));


                            }
                            // Re-enabled after either outcome so the user can try again.
                            btn_submit.setEnabled(true);

                        });

                    });
                    executor.shutdown();
                }
                else if (rType == 2700) {
                    // The stored status_to_update value is set to an empty string before
                    // AppHelper.worklogout is called.
                    SharedPref.setData(requireActivity(), "status_to_update", "");
                    AppHelper.worklogout(requireActivity(),"Password change const tr");
                }

            }
        }

        @Override
        public void onFail(String result, int rType) {
            try {
                // An exception while releasing the progress view is only logged, so the button is
                // still re-enabled below.
                AppHelper.touch(requireActivity(), pb);

            }
            catch (Exception io)
            {
                AppHelper.showLogs(io.getMessage());
            }
            btn_submit.setEnabled(true);
            // Only the password request shows its failure text; other request types show nothing.
            if (rType == ApiCollection.Account.password.getIntValue()) {
                AppHelper.ShowInfo(requireActivity(), result+"", requireActivity().getResources().getString(R.string.change_password));

            }

        }
    };

    /*
     * On Api Fail
     * To Retry for Internet Issue
     * */
    private final RetryInternet retryInternet = () -> btn_submit.performClick();

}
