package com.pelmelor.business.Utils;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelmelor.business.R;
import com.pelmelor.business.model.CacheModel;
import com.pelmelor.business.model.DeviceModel;
import com.pelmelor.business.model.showServicesModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Values shared between screens: the session key, the receipt view handed to print and share, the
 * image source flags, the field types of the server-built deposit form, and the list of biometric
 * capture devices.
 */
public class Constants {

    /**
     * Hex session key from the login key exchange. Null until login or SplashScreen sets it, and
     * ApiHit then falls back to the stored "encryptedkey".
     */
    public static String key;

    /**
     * Services shown as AEPS tiles on the home screen; filled by HomeFragment.
     */
    public static List<showServicesModel.servicePack> aepsList = new ArrayList<>();

    /**
     * Receipt view handed to PrintPage and the share helpers, because a view cannot travel in an
     * Intent.
     */
    public static View view;

    /**
     * Image source for the geo-tagged capture: set by AppHelper.callForImage from the onboarding
     * process. With neither SHOW_ONLY_CAMERA nor SHOW_GALLERY set, the user chooses.
     */
    public static boolean SHOW_ONLY_CAMERA = false;
    public static boolean SHOW_GALLERY = false;
    public static boolean SHOW_GEO_TAG_BOTTOM = false;

    /**
     * Onboarding process of the current agent ("INPROCESS" or "REMOTE").
     */
    public static String ONBOARDING_TYPE = "";

    /**
     * Base64 PID block of the last biometric capture; "-" when there is none.
     */
    public static String bioPid = "-";

    /**
     * AEPS onboarding status for which the OTP field is hidden.
     */
    public static String AepsshowMob = "m";

    /**
     * Field types of the deposit form that the server describes (getFieldByDepositTypeAndSubDepositType),
     * compared ignoring case.
     */
    public static String string = "String";
    public static String file = "File";
    public static String IFSCList = "IFSCList";
    public static String BankList = "BankList";
    public static String longg = "Long";
    public static String spinner = "List";
    public static String DateTime = "DateTime";

    /**
     * Capture devices by their display name (the string resource text), filled by getModelList.
     */
    public static HashMap<String, DeviceModel> deviceModelHashMapList = new HashMap<>();

    /**
     * Firebase Analytics event names of the eATM flow.
     */
    public enum Eventsd {
        workingdetails("eatm_workingdetails_success", "eatm_workingdetails_fail"),
        eatmDebit("eatm_debit_success", "eatm_debit_fail"),
        cashdispense("eatm_cashdispense_success", "eatm_cashdispense_fail"),
        cashConfirm("eatm_cashconfirm_success", "eatm_cashconfirm_fail"),
        cashReversal("eatm_cashreversal_success", "eatm_cashreversal_fail"),
        overall("eatm_overall_success", "eatm_overall_fail");

        private final String success;
        private final String fail;

        Eventsd(final String success, final String fail) {
            this.success = success;
            this.fail = fail;
        }

        public String getSuccess() {
            return success;
        }

        public String getFail() {
            return fail;
        }
    }

    /**
     * RD service apps in the order of the device spinners: position 0 is the "device name"
     * prompt with no package, then morpho, mantra, startek, precision, identi5, secugen and
     * mantra 110 L1. The devices offered only as radio buttons follow. Every entry is also put in
     * deviceModelHashMapList under its name.
     */
    public static List<DeviceModel> getModelList(Activity activity) {
        List<DeviceModel> list = new ArrayList<>();
        String fingerOptions = pidOptions("1", "0", "0", "");
        String irisOptions = pidOptions("0", "", "1", "0");
        String faceOptions = faceOptions();
        addDevice(list, activity.getResources().getString(R.string.device_name), "", "");
        addDevice(list, activity.getResources().getString(R.string.morpho), "com.scl.rdservice", fingerOptions);
        addDevice(list, activity.getResources().getString(R.string.mantra), "com.mantra.rdservice", fingerOptions);
        addDevice(list, activity.getResources().getString(R.string.startek), "com.acpl.registersdk", fingerOptions);
        addDevice(list, activity.getResources().getString(R.string.precision), "com.precision.pb510.rdservice", fingerOptions);
        addDevice(list, activity.getResources().getString(R.string.identi5), "com.evolute.rdservice", fingerOptions);
        addDevice(list, activity.getResources().getString(R.string.secugen), "com.secugen.rdservice", fingerOptions);
        addDevice(list, activity.getResources().getString(R.string.mantra_110_l1), "com.mantra.mfs110.rdservice", fingerOptions);
        addDevice(list, activity.getResources().getString(R.string.mantrairis), "com.mantra.mis100v2.rdservice", irisOptions);
        addDevice(list, activity.getResources().getString(R.string.identi5_l1), "com.evolute.rdservice", fingerOptions);
        addDevice(list, activity.getResources().getString(R.string.face), "in.gov.uidai.facerd", faceOptions);
        addDevice(list, activity.getResources().getString(R.string.aratek_l1), "co.aratek.asix_gms.rdservice", fingerOptions);
        addDevice(list, activity.getResources().getString(R.string.morpho_mso_1300_e3_l1), "com.idemia.l1rdservice", fingerOptions);
        addDevice(list, activity.getResources().getString(R.string.precision_l1), "com.precision.pb510.rdservice", fingerOptions);
        addDevice(list, activity.getResources().getString(R.string.startek_l1), "com.acpl.registersdk_l1", fingerOptions);
        return list;
    }

    /**
     * The flows read different option fields (AEPS, eKYC, Indo-Nepal, Fino, PPI); each device
     * sends the same options to all of them.
     */
    private static void addDevice(List<DeviceModel> list, String name, String packageName, String options) {
        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setName(name);
        deviceModel.setPackagename(packageName);
        deviceModel.setResponsexml(options);
        deviceModel.setEncresponsexml(options);
        deviceModel.setIndoNepalResXml(options);
        deviceModel.setFinoResXml(options);
        deviceModel.setPpiResXml(options);
        deviceModel.setPos(list.size());
        list.add(deviceModel);
        deviceModelHashMapList.put(name, deviceModel);
    }

    /**
     * PID options for a fingerprint or iris RD service: one capture, XML format, production
     * environment. fType="0" and wadh="" are placeholders that some flows replace before the
     * capture.
     */
    private static String pidOptions(String fCount, String fType, String iCount, String iType) {
        return "<?xml version=\"1.0\"?>"
                + "<PidOptions ver=\"1.0\">"
                + "<Opts fCount=\"" + fCount + "\" fType=\"" + fType + "\" iCount=\"" + iCount + "\" iType=\"" + iType + "\""
                + " pCount=\"0\" pType=\"\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" env=\"P\" />"
                + "<CustOpts></CustOpts>"
                + "</PidOptions>";
    }

    /**
     * Request for the face RD service, in the form the screens build it themselves
     * (createPidOptions).
     */
    private static String faceOptions() {
        String txnId = Integer.toString(new Random(System.nanoTime()).nextInt(90000000) + 10000000);
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PidOptions ver=\"1.0\" env=\"P\">\n"
                + "   <Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\""
                + " pidVer=\"2.0\" timeout=\"\" otp=\"\"  wadh=\"\" posh=\"\" />\n"
                + "   <CustOpts>\n"
                + "      <Param name=\"txnId\" value=\"" + txnId + "\"/>\n"
                + "      <Param name=\"purpose\" value=\"auth\"/>\n"
                + "      <Param name=\"language\" value=\"en\"/>\n"
                + "   </CustOpts>\n</PidOptions>";
    }

    /**
     * Banks behind the quick-pick buttons of the AEPS screen, matched there by a part of the
     * name; bankID is the bank's AEPS IIN. "Bank of India" comes after the names that contain it,
     * because the last match wins.
     */
    public static List<CacheModel.Obj1> getSelectedBankList() {
        String banks = "["
                + "{\"bankName\":\"Axis Bank\",\"bankID\":607153},"
                + "{\"bankName\":\"City Union Bank\",\"bankID\":607324},"
                + "{\"bankName\":\"HDFC Bank\",\"bankID\":607152},"
                + "{\"bankName\":\"ICICI Bank\",\"bankID\":508534},"
                + "{\"bankName\":\"India Post Payment Bank\",\"bankID\":608314},"
                + "{\"bankName\":\"Punjab National Bank\",\"bankID\":607027},"
                + "{\"bankName\":\"State Bank of India\",\"bankID\":607094},"
                + "{\"bankName\":\"Union Bank of India\",\"bankID\":607161},"
                + "{\"bankName\":\"Bank of India\",\"bankID\":508505}"
                + "]";
        return new Gson().fromJson(banks, new TypeToken<List<CacheModel.Obj1>>() {
        }.getType());
    }
}
