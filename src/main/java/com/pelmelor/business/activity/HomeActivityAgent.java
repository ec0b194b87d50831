package com.pelmelor.business.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.BackgroundCheck;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.databinding.ActivityHomeAgentBinding;
import com.pelmelor.business.databinding.BadgeNewBinding;
import com.pelmelor.business.fragments.BPCLFrag;
import com.pelmelor.business.fragments.HistoryFragment;
import com.pelmelor.business.fragments.HomeCashier;
import com.pelmelor.business.fragments.HomeDistyFragment;
import com.pelmelor.business.fragments.HomeFragment;
import com.pelmelor.business.fragments.HomeSDFragment;
import com.pelmelor.business.fragments.PartnerFrag;
import com.pelmelor.business.fragments.ReloadFragment;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.RecipientDetail;

import java.util.Locale;
import java.util.Objects;

/**
 * The signed-in home. It shows the home fragment of the role MainActivity stored under
 * "authorities" in R.id.frame, with a drawer of the screens only the home opens, a bottom bar
 * (home, reload, passbook), the notification badge in the toolbar and the help sheet.
 */
public class HomeActivityAgent extends AppCompatActivity implements HomeFragment.closebtm, ApiHitInterface, RetryInternet {

    /**
     * The home currently created, or null. UpdateKey reads it when it is constructed and sends its
     * token refresh with it.
     */
    public static HomeActivityAgent instance;
    /**
     * BPCLFrag hides R.id.reload_money through this field.
     */
    public BottomNavigationView btm_nav;
    private ActivityHomeAgentBinding binding;
    private BadgeNewBinding badgeBinding;
    private BottomSheetBehavior<LinearLayout> mBottomSheetBehavior;

    /**
     * MyFirebaseMessagingService sends "pushNotification" after it has stored a message and set
     * "newNoti"; the badge is redrawn from that flag.
     */
    private final BroadcastReceiver notiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runOnUiThread(() -> setBadge());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language chosen on the Language screen is cached under "lang" and applied before the
        // views are inflated.
        String lang = SharedPref.getCacheData(this, "lang");
        if (!lang.isEmpty()) {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
        binding = ActivityHomeAgentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On API 34 and above, the window draws behind the system bars, with a transparent status
        // bar and dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getWindow().setDecorFitsSystemWindows(false);
            Objects.requireNonNull(getWindow().getInsetsController()).setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        FirebaseApp.initializeApp(getApplicationContext());
        if (ActivityCompat.checkSelfPermission(HomeActivityAgent.this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics.getInstance().setUserId(AppHelper.getDeviceId(this));
        }
        instance = this;
        btm_nav = binding.lnrBottom;

        initToolbar();
        initDrawer();
        initHelpSheet();

        // The layout may name its own menus; the home's menus are inflated only when it names none.
        if (btm_nav.getMenu().size() == 0) {
            btm_nav.inflateMenu(R.menu.activity_home_bottom);
        }
        btm_nav.setOnItemSelectedListener(item -> {
            close();
            if (item.getItemId() == R.id.reload_money) {
                setFrag(new ReloadFragment());
            } else if (item.getItemId() == R.id.passbook) {
                setFrag(new HistoryFragment());
            } else {
                setFrag(getHomeFragment());
            }
            return true;
        });
        setFrag(getHomeFragment());

        // Account refresh and master-data cache sync: account, then checkAll, then each stale key.
        new BackgroundCheck(this, true);

        // A tapped fund-request push opens the fund approval list; any other push opens the inbox.
        if (getIntent().getBooleanExtra("noti", false)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", "approve");
            startActivity(new Intent(this, Nav_activity.class).putExtra("type", 46).putExtra("bundle", bundle));
            AppHelper.newActAnim(this);
        } else if (getIntent().getBooleanExtra("show_noti", false)) {
            openNotifications();
        } else if (!SharedPref.getBoolean(this, "agreementAgreed")) {
            // MainActivity stores the account's agreementAgreed; the terms screen asks for it first.
            startActivity(new Intent(this, Nav_activity.class).putExtra("type", 43));
            AppHelper.newActAnim(this);
        }
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.app_name));
        // The notification icon with its badge sits at the end of the toolbar.
        badgeBinding = BadgeNewBinding.inflate(getLayoutInflater(), toolbar, false);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        toolbar.addView(badgeBinding.getRoot(), params);
        badgeBinding.img.setImageResource(R.drawable.noti_logo);
        badgeBinding.getRoot().setOnClickListener(v -> openNotifications());
        badgeBinding.img.setOnClickListener(v -> openNotifications());
        setBadge();
    }

    private void initDrawer() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawer, binding.toolbar, R.string.nav_drawer_open, R.string.nav_drawer_close);
        binding.drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = binding.navigationView;
        if (navigationView.getMenu().size() == 0) {
            navigationView.inflateMenu(R.menu.activity_home_drawer);
        }
        // The satya collection screen (type 10) is only for the two satya roles.
        MenuItem whiteLabel = navigationView.getMenu().findItem(R.id.nav_white_label);
        if (whiteLabel != null) {
            whiteLabel.setVisible(SharedPref.getData(this, "authorities").equals("ROLE_CASHIER-satya") || SharedPref.getData(this, "authorities").equals("ROLE_AGENT-satya"));
        }
        navigationView.setNavigationItemSelectedListener(item -> {
            binding.drawer.closeDrawer(GravityCompat.START);
            onDrawerItem(item.getItemId());
            return false;
        });
    }

    private void initHelpSheet() {
        mBottomSheetBehavior = BottomSheetBehavior.from(binding.relBottomSheet);
        mBottomSheetBehavior.setHideable(true);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.imgClose.setOnClickListener(v -> close());
        binding.lnrCall.setOnClickListener(v -> AppHelper.callUser(binding.txtCall.getText().toString(), HomeActivityAgent.this));
        binding.lnrMail.setOnClickListener(v -> AppHelper.emailUser(binding.txtMail.getText().toString(), HomeActivityAgent.this));
        binding.lnrHelp.setOnClickListener(v -> {
            close();
            startNav(12);
        });
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            binding.txtVer.setText(getResources().getString(R.string.ver_op, packageInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Gas agencies and partners are matched anywhere in the role string, as Nav_activity does.
     * ROLE_SD and ROLE_DISTY share the distributor home, whose overdraft tile tests both; ROLE_SDDIST
     * gets the banner-only home. Agents, and any role not named here (MainActivity treats unknown
     * roles as agents), get the agent home.
     */
    private Fragment getHomeFragment() {
        String authorities = SharedPref.getData(this, "authorities");
        if (authorities.contains("ROLE_GASAGENCY")) {
            return new BPCLFrag();
        } else if (authorities.contains("PARTNER")) {
            return new PartnerFrag();
        } else if (authorities.startsWith("ROLE_CASHIER")) {
            return new HomeCashier();
        } else if (authorities.startsWith("ROLE_SDDIST")) {
            return new HomeSDFragment();
        } else if (authorities.startsWith("ROLE_DISTY") || authorities.startsWith("ROLE_SD-")) {
            return new HomeDistyFragment();
        } else {
            return new HomeFragment();
        }
    }

    public void setFrag(Fragment fragment) {
        try {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame, fragment)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    private void onDrawerItem(int id) {
        if (id == R.id.nav_notifications) {
            openNotifications();
        } else if (id == R.id.nav_account_info) {
            startNav(1);
        } else if (id == R.id.nav_change_password) {
            startNav(2);
        } else if (id == R.id.nav_my_business) {
            startNav(3);
        } else if (id == R.id.nav_mini_statement) {
            startNav(9);
        } else if (id == R.id.nav_white_label) {
            startNav(10);
        } else if (id == R.id.nav_support_desk) {
            startNav(12);
        } else if (id == R.id.nav_my_devices) {
            startNav(16);
        } else if (id == R.id.nav_qr) {
            startNav(20);
        } else if (id == R.id.nav_default_bank) {
            startNav(24);
        } else if (id == R.id.nav_bank_details) {
            startNav(32);
        } else if (id == R.id.nav_commercial) {
            startNav(33);
        } else if (id == R.id.nav_onboarding_rejected) {
            startNav(34);
        } else if (id == R.id.nav_geo_tag) {
            startNav(45);
        } else if (id == R.id.nav_rekyc) {
            startNav(49);
        } else if (id == R.id.nav_lead_generation) {
            startNav(51);
        } else if (id == R.id.nav_onboard) {
            startActivity(new Intent(this, OnboardActivity.class));
            AppHelper.newActAnim(this);
        } else if (id == R.id.nav_language) {
            startActivity(new Intent(this, Language.class));
            AppHelper.newActAnim(this);
        } else if (id == R.id.nav_help) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (id == R.id.nav_logout) {
            int icon = SharedPref.getData(this, "authorities").equals("ROLE_CASHIER-satya") || SharedPref.getData(this, "authorities").equals("ROLE_AGENT-satya") ? R.drawable.satyamicro_long_logo : R.drawable.appicon;
            AppHelper.alertDialog(this, getResources().getString(R.string.logout_msg), getResources().getString(R.string.app_name), getResources().getString(R.string.yes), getResources().getString(R.string.no), 2701, this, false, icon);
        }
    }

    private void startNav(int type) {
        startActivity(new Intent(this, Nav_activity.class).putExtra("type", type));
        AppHelper.newActAnim(this);
    }

    /**
     * Nav_activity without a type shows the notification list, which clears "newNoti".
     */
    private void openNotifications() {
        startActivity(new Intent(this, Nav_activity.class));
        AppHelper.newActAnim(this);
    }

    private void setBadge() {
        if (badgeBinding != null) {
            badgeBinding.notiBadge.setVisibility(SharedPref.getBoolean(this, "newNoti") ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * True when the Digio agreement is signed ("digioagreementAgreed", from the account's
     * agreementsign). Otherwise the user is asked to sign (code 2711) and false is returned.
     */
    public boolean validateDigioAgreement() {
        if (SharedPref.getBoolean(this, "digioagreementAgreed")) {
            return true;
        }
        AppHelper.alertDialog(this, getResources().getString(R.string.nav_digio_agreement_msg), getResources().getString(R.string.app_name), getResources().getString(R.string.nav_sign), getResources().getString(R.string.cancel), 2711, this, false, R.drawable.info_icon);
        return false;
    }

    /**
     * Hides the help sheet; HomeFragment calls it before its tiles open another screen.
     */
    @Override
    public void close() {
        if (mBottomSheetBehavior != null) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ContextCompat.registerReceiver(this, notiReceiver, new IntentFilter("pushNotification"), ContextCompat.RECEIVER_NOT_EXPORTED);
        setBadge();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(notiReceiver);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Closes the drawer or the help sheet first, then a screen pushed over the home (BPCLFrag's
     * agent locator), then returns from another tab to the home tab, and only then leaves.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START);
        } else if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            close();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (btm_nav.getSelectedItemId() != R.id.home_page && btm_nav.getMenu().findItem(R.id.home_page) != null) {
            btm_nav.setSelectedItemId(R.id.home_page);
        } else {
            super.onBackPressed();
            AppHelper.closeAppAnim(this);
        }
    }

    /**
     * 2701 is the confirmed logout: the logout request is sent as MainActivity sends it, and its
     * answer, success or failure, ends the session. 2711 is the confirmed signing: the agreement's
     * signing page is requested and opened in the browser.
     */
    @Override
    public void onSuccess(String response, int code) {
        // The logout reply ends the session whatever it holds, even when empty.
        if (code == ApiCollection.Account.logout.getIntValue()) {
            endSession();
        } else if (response != null && !response.isEmpty()) {
            if (code == 2701) {
                ApiHit.launchApiBeforeLoginPOST("", ApiCollection.Account.logout.getIntValue(), ApiCollection.Account.logout.getStringValue(), this, this, this);
            } else if (code == 2711) {
                ApiHit.launchApiGET(ApiCollection.Account.signAggrement.getIntValue(), ApiCollection.Account.signAggrement.getStringValue(), this, this, this);
            } else if (code == ApiCollection.Account.signAggrement.getIntValue()) {
                RecipientDetail recipientDetail = new Gson().fromJson(response, RecipientDetail.class);
                if (recipientDetail != null && recipientDetail.getResponseCode() == 0 && recipientDetail.getResponseObject() != null
                        && recipientDetail.getResponseObject().getRedirectURL() != null && !recipientDetail.getResponseObject().getRedirectURL().isEmpty()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(recipientDetail.getResponseObject().getRedirectURL())));
                } else {
                    AppHelper.ShowInfo(this, recipientDetail == null ? getResources().getString(R.string.something_went_wrong) : "" + recipientDetail.getResponseDescription(), getResources().getString(R.string.app_name));
                }
            }
        }
    }

    @Override
    public void onFail(String response, int code) {
        if (code == ApiCollection.Account.logout.getIntValue()) {
            endSession();
        } else if (code == ApiCollection.Account.signAggrement.getIntValue()) {
            AppHelper.ShowError(this, response, getResources().getString(R.string.app_name));
        }
    }

    private void endSession() {
        SharedPref.setCacheData(this, "id_token", "");
        SharedPref.setCacheBoolean(this, "loggedin", false);
        AppHelper.worklogout(this, "logout");
    }

    @Override
    public void retry() {
    }
}
