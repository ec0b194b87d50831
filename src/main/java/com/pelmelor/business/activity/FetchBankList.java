/*
 * Activity that shows a searchable list of banks, AEPS banks or BBPS billers, chosen by the "type"
 * intent extra, and hands the tapped entry back to the caller through setResult. onResume picks
 * the data source: cached JSON from SharedPref goes to parseBanks, otherwise a POST through ApiHit
 * answers in onSuccess, which routes by request code. Parsing runs on a one-shot background
 * executor, and the lists and adapter are swapped on the main thread through a Handler. Each kind
 * keeps a shown list and a full list, and tw_search rebuilds the shown list from the full one on
 * every edit.
 */
package com.pelmelor.business.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.BankListAeps;
import com.pelmelor.business.model.BbpsModel;
import com.pelmelor.business.model.CacheModel;
import com.pelmelor.business.model.SaveCacheModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchBankList extends AppCompatActivity implements ApiHitInterface,RetryInternet {
    /**
     * Armed by the first tap on the home button and cleared two seconds later, so only a second
     * tap inside that window leaves for the home screen.
     */
    private boolean doubleBackToExitPressedOnce=false;
    private RecyclerView rec_list;
    private EditText edt_search;
    private BankAdapter adapter;
    /**
     * banksList is what BankAdapter shows and ogbanksList is the unfiltered source the search
     * filters from; the same split holds for the BBPS and AEPS pairs below.
     */
    private List<CacheModel.Obj1> banksList=new ArrayList<>(),ogbanksList=new ArrayList<>();
    private List<BbpsModel.BbpsObj.BillerList> bbpslist=new ArrayList<>(),ogbbpslist=new ArrayList<>();
    private BbpsAdapter bbpsadapter;
    private List<BankListAeps.BankObj.Bankaeps> bankarrayList=new ArrayList<>(),ogbankarrayList=new ArrayList<>();
    private AepsBankAdapter aepsadapter;
    /**
     * Read from the intent in apply; when true, AEPS results are narrowed to banks that allow cash
     * deposit.
     */
    private boolean isDeposit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_bank_list);
        // On API 34 and above the window draws behind the system bars, with a transparent status
        // bar and dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getWindow().setDecorFitsSystemWindows(false);
            Objects.requireNonNull(getWindow().getInsetsController()).setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this,android.R.color.transparent));
        }
        FirebaseApp.initializeApp(getApplicationContext());
        // The Crashlytics user id is set only on a launch where READ_PHONE_STATE is already
        // granted; otherwise the permission is requested with code 1 and no id is set during this
        // launch.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setUserId(AppHelper.getDeviceId(this));
        }
        // init must run first because apply attaches the text watcher to the edt_search field that
        // init looks up.
        init();
        apply();
    }

    @Override
    protected void onDestroy() {
        // Detaches the click and text listeners and drops the lists and adapters so late callbacks
        // find rec_list null and skip.
        findViewById(R.id.rel_gohome).setOnClickListener(null);
        edt_search.removeTextChangedListener(tw_search);
        rec_list=null; edt_search=null; banksList.clear(); ogbanksList.clear(); ogbbpslist.clear(); bbpslist.clear(); adapter=null; aepsadapter=null; bbpsadapter=null;
        bankarrayList.clear(); ogbankarrayList.clear();
        super.onDestroy();
    }

    private void apply() {
        isDeposit=getIntent().getBooleanExtra("isDeposit",false);
        // First tap shows a toast and arms the flag; a second tap within 2000 ms opens the agent
        // home and finishes the whole task stack. Taps at 0 s and 1.5 s go home, while taps at 0 s
        // and 2.5 s just show the toast again.
        findViewById(R.id.rel_gohome).setOnClickListener(view->{
            if (doubleBackToExitPressedOnce) {
                startActivity(new Intent(this, HomeActivityAgent.class).putExtra("show_noti",false));
                finishAffinity();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            AppHelper.ShowToast(getApplicationContext(),getResources().getString(R.string.back_to_home));
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce=false, 2000);
        });
        // Only these two adapters exist from the start; bbpsadapter is created in onSuccess, which
        // is why the watcher null-checks it.
        adapter=new BankAdapter();
        aepsadapter=new AepsBankAdapter();
        edt_search.addTextChangedListener(tw_search);
    }

    private void init() {
        edt_search=findViewById(R.id.edt_search);
        rec_list=findViewById(R.id.rec);
        // The list scrolls vertically; its adapter is attached later, once data is parsed or
        // received.
        rec_list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, so the list is reloaded each time. The type is
        // matched ignoring case: "Veri" and "All" read fixed caches, "aspersel" reads the IMPS or
        // NEFT cache, "aeps" and "bbps" always call the server, and anything else reads the
        // all-banks cache.
        super.onResume();
        try {
            JSONObject jsonObject=new JSONObject();
            // The request body sent on a cache miss carries the intent's own type value, for
            // example "aspersel", not the stored typetype.
            jsonObject.put("type",getIntent().getStringExtra("type"));
            if (getIntent().getStringExtra("type")!=null&&"Veri".equalsIgnoreCase(getIntent().getStringExtra("type"))){
                parseBanks(SharedPref.getCacheData(this,"ifscaccountverbanks"));
            }else if (getIntent().getStringExtra("type")!=null&&"All".equalsIgnoreCase(getIntent().getStringExtra("type"))) {
                parseBanks(SharedPref.getCacheData(this,"ifscallbanks"));
            }else if (getIntent().getStringExtra("type")!=null&&"aspersel".equalsIgnoreCase(getIntent().getStringExtra("type"))){
                // Any stored typetype other than IMPS, compared ignoring case, uses the NEFT
                // cache.
                if (SharedPref.getData(this,"typetype").equalsIgnoreCase("IMPS")){
                    // An empty cache string means nothing is stored yet, so the list is fetched;
                    // its response reaches parseBanks through onSuccess.
                    if (SharedPref.getCacheData(this,"ifscimpsbanks").equalsIgnoreCase("")){
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.getBankList.getIntValue(),
                                ApiCollection.Agent.getBankList.getStringValue(), this,
                                this,this);
                    }else{
                        parseBanks(SharedPref.getCacheData(this,"ifscimpsbanks"));
                    }
                } else{
                    if (SharedPref.getCacheData(this,"ifscneftbanks").equalsIgnoreCase("")){
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.getBankList.getIntValue(),
                                ApiCollection.Agent.getBankList.getStringValue(), this,
                                this,this);
                    }else{
                        parseBanks(SharedPref.getCacheData(this,"ifscneftbanks"));
                    }
                }
            }else if (Objects.requireNonNull(getIntent().getStringExtra("type")).equalsIgnoreCase("aeps")) {
                JSONObject jsonObject1=new JSONObject();
                // Each request gets a fresh random UUID.
                jsonObject1.put("uuid", UUID.randomUUID().toString());
                ApiHit.launchApiPOST(jsonObject1.toString(), ApiCollection.Agent.banklistApi.getIntValue(),
                        ApiCollection.Agent.banklistApi.getStringValue(),this,this,this);
            }else if (Objects.requireNonNull(getIntent().getStringExtra("type")).equalsIgnoreCase("bbps")) {
                JSONObject object2=new JSONObject();
                object2.put("uuid", UUID.randomUUID().toString());
                try {
                    // Category and mobile number come from the "cat" and "mob" extras; the second
                    // uuid put replaces the first.
                    object2.put("categeory", getIntent().getStringExtra("cat"));
                    object2.put("mobileNumber",getIntent().getStringExtra("mob"));
                    object2.put("partnerCode", "AGENTV2");
                    object2.put("uuid", UUID.randomUUID().toString());
                    ApiHit.launchApiPOST(object2.toString(), ApiCollection.Bbps.getbillers.getIntValue(),
                            ApiCollection.Bbps.getbillers.getStringValue(),this,this,this);
                } catch (JSONException e) {
                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    crashlytics.recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
            }else{
                parseBanks(SharedPref.getCacheData(this,"ifscallbanks"));
            }
        } catch (JSONException e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    private void parseBanks(String allbanks) {
        // Gson parsing runs on a new single-thread executor, and the result is applied on the main
        // looper. shutdown lets the queued task finish and then ends the thread.
        AppHelper.showLogs(allbanks);
        Gson gson=new Gson();
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executorService.execute(() -> {
            // A null or empty cache string makes Gson return null, which leads to the error dialog
            // below.
            SaveCacheModel saveCacheModel = gson.fromJson(allbanks, SaveCacheModel.class);
            handler.post(() -> {
                if (saveCacheModel!=null) {
                    banksList=new ArrayList<>();
                    banksList = saveCacheModel.getResponseObjects();
                    // Both names refer to the same parsed list; the search never edits it in place
                    // and builds new lists instead.
                    ogbanksList = saveCacheModel.getResponseObjects();
                    if (getIntent().getBooleanExtra("isMTB",false)){
                        // filterMTBList reads banksList, so it must run after banksList is set;
                        // both names then share the filtered list, so search results also exclude
                        // credit cards.
                        ogbanksList=banksList=filterMTBList();
                    }
                    // rec_list is null once onDestroy has run, so a parse finishing after destroy
                    // leaves no view to update.
                    if (rec_list!=null) rec_list.setAdapter(adapter);
                } else {
                    AppHelper.ShowError(this, getResources().getString(R.string.something_went_wrong),
                            getResources().getString(R.string.error));
                }
            });
        });
        executorService.shutdown();
    }

    // keeps only banks with a known type other than credit cards
    List<CacheModel.Obj1> filterMTBList() {
        List<CacheModel.Obj1> list=new ArrayList<>();
        // Entries with a null type are dropped along with credit cards. Types "Savings", null and
        // "credit card" leave only "Savings".
        for (CacheModel.Obj1 obj:banksList){
            if (obj.getBankType()!=null&&!obj.getBankType().equalsIgnoreCase("Credit Card")) list.add(obj);
        }
        return list;
    }

    @Override
    public void onSuccess(String response, int requestcode) {
        // A null or empty response is ignored. Otherwise the request code picks the handler: AEPS
        // banks, the IMPS/NEFT bank list, or BBPS billers.
        if (response!=null&&!response.isEmpty()) {
            Gson gson = new Gson();
            if (requestcode == ApiCollection.Agent.banklistApi.getIntValue()) {
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executorService.execute(() -> {
                    BankListAeps aeps=gson.fromJson(response, BankListAeps.class);
                    handler.post(() -> {
                        // Code 0 means the list is usable; any other code leaves the screen
                        // unchanged for AEPS.
                        if (aeps.getResponseCode()==0){
                            bankarrayList=new ArrayList<>();
                            // Keeps banks whose cashDepositEnabled is "Y" in any case, so Y, N and
                            // null give one bank. After the first match both fields share one
                            // list; with no match, bankarrayList stays the empty list created
                            // above.
                            if (isDeposit){
                                ogbankarrayList=new ArrayList<>();
                                for (BankListAeps.BankObj.Bankaeps bankaeps:aeps.getResponseObject().getAepsBankMasterInfos()){
                                    if (bankaeps.getCashDepositEnabled()!=null&&bankaeps.getCashDepositEnabled().equalsIgnoreCase("Y")){
                                        ogbankarrayList.add(bankaeps);
                                        bankarrayList=ogbankarrayList;
                                    }
                                }
                            }else{
                                bankarrayList = aeps.getResponseObject().getAepsBankMasterInfos();
                                ogbankarrayList = aeps.getResponseObject().getAepsBankMasterInfos();
                            }

                            // Attaching the adapter again makes it read the newly assigned
                            // bankarrayList.
                            if (aepsadapter!=null) rec_list.setAdapter(aepsadapter);
                        }
                    });
                });
                executorService.shutdown();
            }else if (requestcode == ApiCollection.Agent.getBankList.getIntValue()) {
                // Server bank lists take the same path as cached JSON, including the MTB filter.
                parseBanks(response);
            }else if (requestcode== ApiCollection.Bbps.getbillers.getIntValue()){
                // The lists are reset before parsing so a failed response leaves an empty list
                // rather than the previous billers.
                bbpslist=new ArrayList<>(); ogbbpslist=new ArrayList<>();
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executorService.execute(() -> {
                    BbpsModel model=gson.fromJson(response, BbpsModel.class);
                    handler.post(() -> {
                        // On a nonzero code the server's description is shown with the category as
                        // title, and the adapter is still attached, to the empty list.
                        if (model.getResponseCode()==0){
                            bbpslist=model.getResponseObject().getBillerList();
                            ogbbpslist=model.getResponseObject().getBillerList();
                        }else{
                            AppHelper.ShowInfo(this,model.getResponseDescription(),getIntent().getStringExtra("cat"));
                        }
                        bbpsadapter=new BbpsAdapter(bbpslist);
                        if (rec_list!=null) rec_list.setAdapter(bbpsadapter);
                    });
                });
                executorService.shutdown();
            }
        }
    }

    @Override
    public void onFail(String response, int requestcode) {
        // Every failed request shows the server's message under the bank-list title, whatever the
        // request code.
        AppHelper.ShowError(this, response,
                getResources().getString(R.string.bank_list));
    }

    @Override
    public void retry() {
        // Called for a retry after a connection failure; it re-requests only the IMPS/NEFT bank
        // list, using the stored typetype as the body's type.
        try{
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("type",SharedPref.getData(this,"typetype"));
            ApiHit.launchApiPOST(jsonObject.toString(),ApiCollection.Agent.getBankList.getIntValue(),
                    ApiCollection.Agent.getBankList.getStringValue(),this,this,this);
        }catch(JSONException e){
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the close animation plays as the activity finishes; the row click
        // handlers reach this too.
        AppHelper.closeActAnim(this);
    }
    /**
     * Reads the outer bankarrayList directly instead of holding its own copy, so a fresh adapter
     * is attached whenever that field is replaced.
     */
    private class AepsBankAdapter extends RecyclerView.Adapter<ViewHold> {


        @Override
        public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHold(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bank_list_ui, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHold holder, int position) {
            holder.lnr_bank.startAnimation(AnimationUtils.loadAnimation(FetchBankList.this, R.anim.rightsein));
            holder.txt_name.setText(bankarrayList.get(position).getBankname());
            String str=bankarrayList.get(position).getBankname();
            // first letter of the bank name as its initial
            holder.txt_ini.setText(str.substring(0,str.length()-(str.length()-1)));
            holder.lnr_bank.setOnClickListener(view -> {
                Intent intent=new Intent();
                // Concatenating with "" turns the IIN into a string; the caller reads "id" and
                // "name".
                intent.putExtra("id",""+bankarrayList.get(position).getIinnumber());
                intent.putExtra("name",""+bankarrayList.get(position).getBankname());
                setResult(RESULT_OK,intent);
                onBackPressed();
            });
        }

        @Override
        public int getItemCount() {
            if (bankarrayList!=null) return bankarrayList.size();
            else return 0;
        }
    }
    /**
     * Holds its own list reference, so it updates through refresh rather than by reattaching.
     */
    private class BbpsAdapter extends RecyclerView.Adapter<ViewHolder> {
        List<BbpsModel.BbpsObj.BillerList> bbpslist;

        public BbpsAdapter(List<BbpsModel.BbpsObj.BillerList> bbpslist) {
            this.bbpslist=bbpslist;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.operator_show, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The logo URL ends with the upper-cased, trimmed biller id; the app icon shows while
            // loading and a stock image icon on failure.
            Glide.with(FetchBankList.this)//load using glide
                    .load("https://img.billers.example/img/bbps/"+bbpslist.get(position).getBillerId().toUpperCase().trim()+".jpg")
                    .placeholder(R.drawable.appicon)
                    .error(android.R.drawable.ic_menu_report_image)
                    .into(holder.img_op);
            holder.txt_opname.setText(bbpslist.get(position).getBillerName());
            holder.itemView.setOnClickListener(view -> {
                Intent intent=new Intent();
                // BBPS results use the key "bid" rather than the "id" used by the bank lists.
                intent.putExtra("bid",""+bbpslist.get(position).getBillerId());
                intent.putExtra("name",""+bbpslist.get(position).getBillerName());
                setResult(RESULT_OK,intent);
                onBackPressed();
            });
        }

        @Override
        public int getItemCount() {
            if (bbpslist!=null) return bbpslist.size();
            else return 0;
        }

        /**
         * Swaps the list reference and redraws every row, which is how the search updates BBPS
         * results in place.
         */
        public void refresh(List<BbpsModel.BbpsObj.BillerList> bbpslist) {
            this.bbpslist=bbpslist;
            notifyDataSetChanged();
        }
    }
    /**
     * Reads the outer banksList, which the watcher and parseBanks reassign before attaching an
     * adapter.
     */
    private class BankAdapter extends RecyclerView.Adapter<ViewHold>{
        @Override
        public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHold(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bank_list_ui, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHold holder, int position) {
            holder.lnr_bank.startAnimation(AnimationUtils.loadAnimation(FetchBankList.this, R.anim.rightsein));
            holder.txt_name.setText(banksList.get(position).getBankName());
            String str=banksList.get(position).getBankName();
            // first letter of the bank name as its initial
            holder.txt_ini.setText(str.substring(0,str.length()-(str.length()-1)));
            holder.lnr_bank.setOnClickListener(view -> {
                Intent intent=new Intent();
                intent.putExtra("id",""+banksList.get(position).getBankID());
                intent.putExtra("code", banksList.get(position).getBankCode());
                intent.putExtra("name",banksList.get(position).getBankName());
                intent.putExtra("veri",banksList.get(position).getAccountVerification());
                // The default IFSC is returned when present and non-empty; otherwise the caller
                // gets the bank's IFSC prefix.
                if (banksList.get(position).getDefaultIFSC()==null||banksList.get(position).getDefaultIFSC().equalsIgnoreCase(""))
                    intent.putExtra("ifsc", banksList.get(position).getIfscPrefix());
                else intent.putExtra("ifsc", banksList.get(position).getDefaultIFSC());
                setResult(RESULT_OK,intent);
                onBackPressed();
            });
        }

        @Override
        public int getItemCount() {
            if (banksList!=null) return banksList.size();
            else return 0;
        }
    }
    /**
     * Row holder for bank_list_ui, shared by the plain bank and AEPS adapters.
     */
    private static class ViewHold extends RecyclerView.ViewHolder {
        final RelativeLayout lnr_bank;
        final TextView txt_name,txt_ini;

        public ViewHold(View itemView) {
            super(itemView);
            lnr_bank = itemView.findViewById(R.id.lnr_bank);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_ini=itemView.findViewById(R.id.txt_ini);
        }

    }
    /**
     * Row holder for operator_show, used for BBPS billers with a logo and name.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img_op;
        final TextView txt_opname;

        public ViewHolder(View view) {
            super(view);
            img_op=view.findViewById(R.id.img_op);
            txt_opname=view.findViewById(R.id.txt_opname);
        }
    }
    /**
     * Filters by case-insensitive substring of the name: "sbi" matches "SBI Bank". Clearing the
     * text restores the full list, and the branch is chosen by the same "type" extra as onResume.
     */
    protected final TextWatcher tw_search = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable arg0) {
            if (getIntent().getStringExtra("type") != null &&
                    "aeps".equalsIgnoreCase(getIntent().getStringExtra("type"))) {
                if ("".equalsIgnoreCase(arg0.toString())) bankarrayList=ogbankarrayList;
                else {
                    bankarrayList=new ArrayList<>();
                    for (BankListAeps.BankObj.Bankaeps h:ogbankarrayList){
                        if (h.getBankname().toLowerCase().contains(arg0.toString().toLowerCase())) bankarrayList.add(h);
                    }
                }
                // The AEPS and plain bank branches attach a new adapter, while the BBPS branch
                // refreshes the existing one.
                aepsadapter=new AepsBankAdapter();
                rec_list.setAdapter(aepsadapter);
            } else if (getIntent().getStringExtra("type") != null &&
                    "bbps".equalsIgnoreCase(getIntent().getStringExtra("type"))) {
                if ("".equalsIgnoreCase(arg0.toString())) bbpslist=ogbbpslist;
                else {
                    bbpslist=new ArrayList<>();
                    for (BbpsModel.BbpsObj.BillerList h:ogbbpslist){
                        if (h.getBillerName().toLowerCase().contains(arg0.toString().toLowerCase())) bbpslist.add(h);
                    }
                }
                if (bbpsadapter!=null) bbpsadapter.refresh(bbpslist);
            }else{
                // Any type other than "aeps" or "bbps", including a missing one, filters the plain
                // bank list.
                if ("".equalsIgnoreCase(arg0.toString())) banksList=ogbanksList;
                else {
                    banksList=new ArrayList<>();
                    for (CacheModel.Obj1 h:ogbanksList){
                        if (h.getBankName().toLowerCase().contains(arg0.toString().toLowerCase())) banksList.add(h);
                    }
                }
                adapter=new BankAdapter();
                rec_list.setAdapter(adapter);
            }
        }
    };
}
