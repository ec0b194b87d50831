/*
 * Builds each endpoint URL on demand: every public getter calls getBaseUrl and appends one fixed
 * path, so nothing is cached and a changed property takes effect on the next call. The class holds
 * no state besides the default constant, and its methods can be called in any order.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Endpoint URLs of the CMS collection backend. Every URL is the base URL plus one path per call.
 * The base URL is the setting pelmelor.cms.base (a system property), so a run or test can point
 * the SDK at another server, e.g. a local stand-in on 127.0.0.1.
 */
public class FingPayUtils {

    /**
     * Used only when the pelmelor.cms.base property is absent; when the property is set, it
     * replaces this value entirely.
     */
    private static final String DEFAULT_BASE_URL = "https://cms.fintech.example/ubercms/api/";

    /** The configured base URL, always ending with a slash. */
    private static String getBaseUrl() {
        // The property is read on every call rather than once, so a test can change it between
        // calls and the next URL built follows the new value.
        String base = System.getProperty("pelmelor.cms.base", DEFAULT_BASE_URL);
        // The paths carry no leading slash, and this guard keeps them separate from the base: a
        // base ending in api becomes api/, and getLoginUrl then yields api/login instead of
        // apilogin. A base that already ends in a slash is left unchanged.
        return base.endsWith("/") ? base : base + "/";
    }

    /**
     * Each getter below is a plain concatenation, so a path is sent exactly as spelled, including
     * its letter case.
     */
    public static String getAdaniDetailsUrl() {
        return getBaseUrl() + "adaniDetails";
    }

    public static String getAdaniOtpUrl() {
        return getBaseUrl() + "adaniOtp";
    }

    public static String getAdaniReqUrlNew() {
        return getBaseUrl() + "adaniReqNew";
    }

    public static String getAmountUrl() {
        return getBaseUrl() + "amount";
    }

    public static String getAmulPaymentUrl() {
        return getBaseUrl() + "amulPayment";
    }

    public static String getAmulPostPaymentUrl() {
        return getBaseUrl() + "amulPostPayment";
    }

    public static String getBajajAvenueDemandFetch() {
        return getBaseUrl() + "bajajAvenueDemandFetch";
    }

    public static String getBajajAvenueInitiatePayment() {
        return getBaseUrl() + "bajajAvenueInitiatePayment";
    }

    public static String getBajajAvenuePostPaymentUrl() {
        return getBaseUrl() + "bajajAvenuePostPayment";
    }

    public static String getBajajPostPaymentUrl() {
        return getBaseUrl() + "bajajPostPayment";
    }

    public static String getBcReqUrl() {
        return getBaseUrl() + "bcReq";
    }

    public static String getDenominationsUrl() {
        return getBaseUrl() + "denominations";
    }

    public static String getDetailsUrl() {
        return getBaseUrl() + "details";
    }

    public static String getEurekaForbesDemandFetchUrl() {
        return getBaseUrl() + "eurekaForbesDemandFetch";
    }

    public static String getHistoryUrl() {
        return getBaseUrl() + "history";
    }

    public static String getIciciPostImagesUrl() {
        return getBaseUrl() + "iciciPostImages";
    }

    public static String getIciciQrConfirmUrl() {
        return getBaseUrl() + "iciciQrConfirm";
    }

    public static String getLoginUrl() {
        return getBaseUrl() + "login";
    }

    public static String getMidlandReqUrl() {
        return getBaseUrl() + "midlandReq";
    }

    public static String getMuthootPaymentUrl() {
        return getBaseUrl() + "muthootPayment";
    }

    public static String getMuthootPostPaymentUrl() {
        return getBaseUrl() + "muthootPostPayment";
    }

    public static String getMuthootReqUrl() {
        return getBaseUrl() + "muthootReq";
    }

    /**
     * The ref path and the refOtp path from getRefOtpUrl are separate endpoints, not one the
     * suffix of the other.
     */
    public static String getRefUrl() {
        return getBaseUrl() + "ref";
    }

    public static String getReSendOtpCmsCustUrl() {
        return getBaseUrl() + "reSendOtpCmsCust";
    }

    public static String getSamastaCustUrl() {
        return getBaseUrl() + "samastaCust";
    }

    /**
     * samastaPaymentNew and samastaPayment are separate paths, so choosing one getter over the
     * other changes which endpoint is called.
     */
    public static String getSamastaPaymentNewUrl() {
        return getBaseUrl() + "samastaPaymentNew";
    }

    public static String getSamastaPaymentUrl() {
        return getBaseUrl() + "samastaPayment";
    }

    public static String getSamastaPostPaymentUrl() {
        return getBaseUrl() + "samastaPostPayment";
    }

    public static String getSvatantraAgentPaymentInitUrl() {
        return getBaseUrl() + "svatantraAgentPaymentInit";
    }

    public static String getSvatantraAgentUrl() {
        return getBaseUrl() + "svatantraAgent";
    }

    public static String getSvatantraGrpNewUrl() {
        return getBaseUrl() + "svatantraGrpNew";
    }

    /**
     * The New variant and svatantraPostPayment below are separate paths reached by separate
     * getters.
     */
    public static String getSvatantraPostPaymentNewUrl() {
        return getBaseUrl() + "svatantraPostPaymentNew";
    }

    public static String getSvatantraPostPaymentUrl() {
        return getBaseUrl() + "svatantraPostPayment";
    }

    public static String getTatacapitalDemandFetchURL() {
        return getBaseUrl() + "tatacapitalDemandFetch";
    }

    /**
     * tatacapitalInitiatePayment here and tataCapitalInitPayment below differ in both case and
     * wording, so these two getters reach different endpoints.
     */
    public static String getTatacapitalInitiatePayment() {
        return getBaseUrl() + "tatacapitalInitiatePayment";
    }

    public static String getTataCapitalInitPaymentUrl() {
        return getBaseUrl() + "tataCapitalInitPayment";
    }

    public static String getTataCapitalScanUrl() {
        return getBaseUrl() + "tataCapitalScan";
    }

    public static String getTataCapitalPostPaymentUrl() {
        return getBaseUrl() + "tataCapitalPostPayment";
    }

    public static String getRefOtpUrl() {
        return getBaseUrl() + "refOtp";
    }

    /**
     * adaniBillDetails is a separate path from adaniDetails in getAdaniDetailsUrl.
     */
    public static String getAdaniBillDetailsUrl() {
        return getBaseUrl() + "adaniBillDetails";
    }

    public static String getEurekaForbesPaymentUrl() {
        return getBaseUrl() + "eurekaForbesPayment";
    }
}
