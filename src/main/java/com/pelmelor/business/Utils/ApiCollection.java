/*
 * Holds the client's table of server endpoints: a few fixed base strings, then one enum per
 * feature area, where each constant pairs a full request URL with an int code. The common base
 * comes from the system property pelmelor.api.base, or a built-in default when the property is
 * unset. It is read once, when ApiCollection is initialised. Each enum joins its path suffixes
 * onto API_URL, LOGIN_API_URL or cacheapi when that enum is first used, so the property must be
 * set before any of these types is touched. Callers read getStringValue and getIntValue; five
 * enums also expose setters that change a constant's values for the whole process. The flat
 * constants at the end repeat some of the enum values as plain fields.
 */
package com.pelmelor.business.Utils;

public class ApiCollection {

    /**
     * Read when ApiCollection is initialised; setting pelmelor.api.base later changes neither this
     * field nor any enum URL built from it. The property value is joined to "enc/v3/" with no
     * separator, so it must end in a slash, as the default does. With the default, Account.refresh
     * becomes the default base followed by "enc/v3/refresh".
     */
    public static final String API_URL = System.getProperty("pelmelor.api.base", "https://agent.fintech.example/agentv2/api/") + "enc/v3/";
    /**
     * Same base with "enc/" but without "v3/". In this class only Account.authenticate is built
     * from it, so the login call sits one path level above every other versioned endpoint.
     */
    public static final String LOGIN_API_URL = System.getProperty("pelmelor.api.base", "https://agent.fintech.example/agentv2/api/") + "enc/";

    /**
     * Fixed image hosts that ignore pelmelor.api.base. Both end in a slash, so a name appended
     * directly lands under services/ or bbps/ respectively.
     */
    public static final String imgapi = "https://www.fintech.example/img/services/";
    public static final String bbpsimgapi = "https://www.fintech.example/img/bbps/";

    /**
     * The bare base, with neither "enc/" nor "v3/" added. It evaluates getProperty again rather
     * than reusing API_URL, but it reads the same property. FetchData.getCacheFromKeys and
     * FetchData.checkAll are the only constants built on it.
     */
    public static final String cacheapi = System.getProperty("pelmelor.api.base", "https://agent.fintech.example/agentv2/api/");


    /**
     * Ends with "id=", so a package name must be appended to form a complete store query; on its
     * own the value names no app.
     */
    public static final String playstore = "https://play.google.com/store/apps/details?id=";
    /**
     * A fixed, complete download URL that does not follow pelmelor.api.base, so pointing the
     * client at another server leaves this link unchanged.
     */
    public static final String web_portal_download_URL = "https://preprod.fintech.example/www/app-prod-release.apk";


    /**
     * A complete store listing URL with its package id already in the query string; it is not
     * derived from any base field and needs nothing appended.
     */
    public static final String indus_appstore_download_URL = "https://www.indusappstore.com/apps/finance/fintech-business/com.example.business/?page=details&id=com.example.business";
    /**
     * A complete URL whose query value is a fixed literal; nothing in this class builds or alters
     * it.
     */
    public static final String rblotpurl = "https://uid.rblbank.com/CustomerLogin/PPIAgentEkyc.aspx?ref=v8Y+Me/Y9mnf/3ARJ+cCNA==";

    /**
     * Holds the same literal as prodagent. They are two independent fields, so editing one leaves
     * the other as it was.
     */
    public static final String agent_desktop = "https://agent.fintech.example/";

    public static final String prodagent = "https://agent.fintech.example/";
    /**
     * Unlike the other portal fields, this one uses plain http.
     */
    public static final String ds_desktop = "http://ds.fintech.example/";


    /**
     * Account-level endpoints. Fields are final and set only by the constructor, so each constant
     * is fixed once the enum is initialised. Codes are not unique: createInvoiceRequest and
     * agentnotification both carry 1076, and agreementAgreed and verifyDevice both carry 1039. A
     * code therefore cannot be mapped back to a single constant; only the constant itself tells
     * requests apart.
     */
    public enum Account {
        createInvoiceRequest(API_URL + "createInvoiceRequest", 1076),
        agentnotification(API_URL + "app/agentnotification", 1076),
        signAggrement(API_URL + "signAggrement", 1078),
        finishSigning(API_URL + "finishSigning", 1079),
        skipSignAggrement(API_URL + "skipSignAggrement", 1080),
        /**
         * Codes 100 and 101 here are the only Account codes below 1000, so a maintainer looking
         * for codes by range should not assume every Account code has four digits.
         */
        account(API_URL + "account", 101),
        isBankHoliday(API_URL + "isBankHoliday", 1086),
        checkVersion(API_URL + "app/checkVersion", 1000),
        password(API_URL + "account/change-password", 1028),
        /**
         * The only Account constant built from LOGIN_API_URL, so its path is "enc/authenticate"
         * while the rest use "enc/v3/...". Changing LOGIN_API_URL affects this entry alone.
         */
        authenticate(LOGIN_API_URL + "authenticate", 100),
        agreementAgreed(API_URL + "agreementAgreed", 1039),
        verifyDevice(API_URL + "app/verifyDevice", 1039),
        agentportalbanner(API_URL + "app/agentportalbanner", 11000),
        updateFCMToken(API_URL + "app/updateFCMToken", 1020),
        logout(API_URL + "logout", 1037),
        refresh(API_URL + "refresh", 1038),
        verifyDeviceOTP(API_URL + "app/verifyDeviceOTP", 1031),
        forgetPassword(API_URL + "beforelogin/forgetPassword", 1030),
        geoTag(API_URL + "app/geoTag", 1041),
        accountStatement(API_URL + "accountStatement", 1042),
        getAgentDeviceList(API_URL + "app/getAgentDeviceList", 1087),
        deleteAgentDevice(API_URL + "app/deleteAgentDevice", 1088),
        mydashboard(API_URL + "app/mydashboard", 1071),
        appLog(API_URL + "app/log", 1089),
        updatebankTermandconditionConsent(API_URL + "updatebankTermandconditionConsent", 1090),
        updateAgentPrivacyPolicyConsent(API_URL + "updateAgentPrivacyPolicyConsent", 1091);


        /**
         * Final, and assigned only in the constructor, so getStringValue always returns the URL
         * fixed when the enum was initialised.
         */
        private final String stringValue;
        private final int intValue;

        /**
         * Stores both arguments exactly as given, without checking them and without adding a
         * slash, so every suffix passed in must carry its own separators.
         */
        Account(final String s, final int i) {
            stringValue = s;
            intValue = i;
        }

        /**
         * Returns the complete URL; callers need no further joining, because the base was
         * prepended when the constant was created.
         */
        public String getStringValue() {
            return stringValue;
        }

        /**
         * Returns the int code given at construction; several constants share a code, so this
         * value alone does not identify an endpoint.
         */
        public int getIntValue() {
            return intValue;
        }

        /**
         * Gives "int=" + code + ", string=" + URL. For example, account prints "int=101, string="
         * followed by API_URL plus "account". Because of this override, string concatenation and
         * logging show this form rather than the constant name, so code needing the name must call
         * name().
         */
        @Override
        public String toString() {
            return "int=" + intValue + ", string=" + stringValue;
        }
    }

    /**
     * Endpoints under "dist/". Names do not always match paths: myAllFundReq maps to
     * "dist/myAllFundsRequest", so search by path when tracing a server call.
     * myPendingFundsRequest and processODRequest share code 1553.
     */
    public enum Disty {
        getDetailAgentFundsRequest(API_URL + "dist/getDetailAgentFundsRequest", 1560),
        myPendingFundsRequest(API_URL + "dist/myPendingFundsRequest", 1553),
        myAllFundReq(API_URL + "dist/myAllFundsRequest", 1557),
        myAllPushFunds(API_URL + "dist/myAllPushFunds", 1558),
        myAgents(API_URL + "dist/myAgents", 1548),
        approveRejectFunds(API_URL + "dist/approveRejectFunds", 1554),
        approveRejectFundsReversal(API_URL + "dist/approveRejectFundsReversal", 1559),
        pushFundsReversal(API_URL + "dist/pushFundsReversal", 1561),
        pushFunds(API_URL + "dist/pushFunds", 1551),
        overDraftLimitInfo(API_URL + "dist/overDraftLimitInfo", 1552),
        processODRequest(API_URL + "dist/processODRequest", 1553);


        /**
         * Final fields set once per constant, as in Account; Disty values cannot change after
         * initialisation.
         */
        private final String stringValue;
        private final int intValue;

        /**
         * Stores the URL and code unchanged; every suffix above already starts with "dist/" and
         * relies on API_URL ending in a slash.
         */
        Disty(final String s, final int i) {
            stringValue = s;
            intValue = i;
        }

        public String getStringValue() {
            return stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Same format as Account's override: code first, then URL, with the constant name left
         * out.
         */
        @Override
        public String toString() {
            return "int=" + intValue + ", string=" + stringValue;
        }

    }

    /**
     * Endpoints under "bpcl/agent/", with codes running 1950 to 1964, one per constant in
     * declaration order. Some paths differ from their constant names in spelling or case. For
     * example, updateBPCLAgentAcVerifiInfo ends in "updateAgentAcVerifiInfoD", and
     * bpclPartnerDeleteemployeeDetailsinfo uses a lower-case "bpclpartner". Edit the path string,
     * not the name, when the server path changes.
     */
    public enum Bpcl {
        updateBPCLAgentAcVerifiInfo(API_URL + "bpcl/agent/updateAgentAcVerifiInfoD", 1950),
        agentBPCLAcVerification(API_URL + "bpcl/agent/agentAcVerification", 1951),
        getBPCLmyverifiedaccount(API_URL + "bpcl/agent/getmyverifiedaccount", 1952),
        BPCLbankSettlement(API_URL + "bpcl/agent/bankSettlement", 1953),
        BPCLAgentLocator(API_URL + "bpcl/agent/bpclagentlocator", 1954),
        bpclPartnerGetEmployeeDetailsinfo(API_URL + "bpcl/agent/bpclPartnerGetEmployeeDetailsinfo", 1955),
        bpclPartnerEditemployeeDetailsinfo(API_URL + "bpcl/agent/bpclPartnerEditemployeeDetailsinfo", 1956),
        bpclPartnerDeleteemployeeDetailsinfo(API_URL + "bpcl/agent/bpclpartnerDeleteEmployeeDetailsinfo", 1957),
        bpclPartnerAddEmployeeDetails(API_URL + "bpcl/agent/bpclPartnerAddEmployeeDetails", 1958),
        bpclbanksettelmentTxnReport(API_URL + "bpcl/agent/bpclbanksettelmentTxnReport", 1959),
        bpclCashCollectionTxnReport(API_URL + "bpcl/agent/bpclCashCollectionTxnReport", 1960),
        bpclAgencyDetailsinfo(API_URL + "bpcl/agent/bpclAgencyDetailsinfo",1961),
        /**
         * The constant is named agentbbpclcollection, while its path segment is
         * "agentbpclcollection"; the name and the path are independent.
         */
        agentbbpclcollection(API_URL + "bpcl/agent/agentbpclcollection",1962),
        bpclDistributorEmployeeDetailsinfo(API_URL + "bpcl/agent/getBpclDistributorEmployeeDetailsinfo",1963),
        bpclUPICollectionTxnReport(API_URL + "bpcl/agent/bpclUPICollectionTxnReport",1964);

        /**
         * Final and constructor-set, so Bpcl constants are fixed for the life of the process.
         */
        private final String stringValue;
        private final int intValue;

        /**
         * No validation or normalisation; the URL is stored exactly as concatenated at the call
         * site above.
         */
        Bpcl(final String s, final int i) {
            stringValue = s;
            intValue = i;
        }

        public String getStringValue() {
            return stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Prints code then URL, the same format as the other immutable enums.
         */
        @Override
        public String toString() {
            return "int=" + intValue + ", string=" + stringValue;
        }

    }

    /**
     * The largest group, mostly under "agent/". Codes repeat across related variants. Five
     * cash-withdrawal variants, aadharPayApi among them, share 1667; four balance-enquiry entries
     * share 1665; four mini-statement entries share 1680; paytmOnboardstatus and onboardStatus
     * share 1668; getAgentGopayBankInfo and bankSettlementHistory share 1684. Only the URL
     * distinguishes members of each set.
     */
    public enum Agent {
        getAgentGopayBankInfo(API_URL + "agent/getAgentGopayBankInfo", 1684),
        bankSettlementHistory(API_URL + "agent/bankSettlementHistory", 1684),
        bankSettlement(API_URL + "agent/bankSettlement", 1678),
        /**
         * Sits under "app/" rather than "agent/", so it follows the same base but a different path
         * prefix from its neighbours.
         */
        calculatecharge(API_URL + "app/calculatecharge", 1679),
        wallettowallettransfer(API_URL + "agent/wallettowallettransfer", 1675),
        updateAgentAcVerifiInfo(API_URL + "agent/updateAgentAcVerifiInfo", 1674),
        agentAcVerification(API_URL + "agent/agentAcVerification", 1673),
        getmyverifiedaccount(API_URL + "agent/getmyverifiedaccount", 1672),
        Addonboardstatus(API_URL + "agent/aeps/onboardAgentApi", 1685),
        paytmOnboardstatus(API_URL + "agent/aeps/paytm/onboardAgentApi", 1668),
        onboardStatus(API_URL + "agent/aeps/onboardAgentStatusApi", 1668),
        cashWithdrwal(API_URL + "agent/aeps/cashWithdrwalApiEnc", 1667),
        paytmCashWithdrwal(API_URL + "agent/aeps/paytm/cashWithdrwal", 1667),
        rblcashWithdrwal(API_URL + "agent/aeps/rbl/cashWithdrwalApi", 1667),
        nsdlcashWithdrwal(API_URL + "agent/aeps/nsdl/cashWithdrwal", 1667),
        aadharPayApi(API_URL + "agent/aeps/aadharPayApiEnc", 1667),
        cashDeposit(API_URL + "agent/aeps/fpayCashDeposit", 1669),
        banklistApi(API_URL + "agent/aeps/banklistApi", 1666),
        balanceEnquiryApi(API_URL + "agent/aeps/balanceEnquiryApiEnc", 1665),
        rblbalanceEnquiryApi(API_URL + "agent/aeps/rbl/balanceEnquiryApi", 1665),
        paytmBalanceEnquiryApi(API_URL + "agent/aeps/paytm/balanceEnquiry", 1665),
        nsdlBalanceEnquiryApi(API_URL + "agent/aeps/nsdl/balanceEnquiry", 1665),
        miniStatementApi(API_URL + "agent/aeps/miniStatementApiEnc", 1680),
        rblminiStatementApi(API_URL + "agent/aeps/rbl/miniStatementApi", 1680),
        nsdlminiStatementApi(API_URL + "agent/aeps/nsdl/miniStatement", 1680),
        paytmMiniStatementApi(API_URL + "agent/aeps/paytm/miniStatement", 1680),
        retryAepsPage(API_URL + "agent/aeps/retryAepsPage", 1681),
        serviceActivation(API_URL + "agent/aeps/serviceActivation", 1632),
        aepsregistration(API_URL + "agent/aeps/aepsregistration", 1633),
        statusCheckIninterval(API_URL + "agent/aeps/paytm/statuscheckininterval", 1696),
        requestFunds(API_URL + "agent/requestFunds", 1652),
        aepsdocUpload(API_URL + "agent/aeps/docUpload", 1634),
        myAllPushFunds(API_URL + "agent/myAllPushFunds", 1662),
        myRequestFunds(API_URL + "agent/myRequestFunds", 1655),
        refundPending(API_URL + "agent/refundPendingWithFromTo", 1627),
        getFundTransferReportForCustomer(API_URL + "agent/getFundTransferReportForCustomer", 1650),
        /**
         * Codes drop to three digits here (162 to 169). They are plain ints with no fixed width,
         * so they carry no ordering meaning relative to the four-digit codes.
         */
        addRecipient(API_URL + "agent/dmt/addRecipient", 162),
        deleteRecipient(API_URL + "agent/dmt/deleteRecipient", 163),
        doFundTransfer(API_URL + "agent/dmt/doFundTransfer", 164),
        getBankList(API_URL + "agent/dmt/getBankList", 166),
        getFundTransferStatus(API_URL + "agent/dmt/getFundTransferStatus", 167),
        getRecipient(API_URL + "agent/dmt/getRecipient", 168),
        getRecipientList(API_URL + "agent/dmt/getRecipientList", 169),
        getSenderDetails(API_URL + "agent/dmt/getSenderDetails", 1610),
        getTransactionDebitStatus(API_URL + "agent/dmt/getTransactionDebitStatus", 1611),
        refundFundTransfer(API_URL + "agent/dmt/refundFundTransfer", 1612),
        registerSender(API_URL + "agent/dmt/registerSender", 1613),
        /**
         * Same URL as registerSender; only the code 16113 differs from registerSender's 1613, so a
         * request built from either constant goes to the same path.
         */
        oldregisterSender(API_URL + "agent/dmt/registerSender", 16113),
        resendRefundOTP(API_URL + "agent/dmt/resendRefundOTP", 1614),
        /**
         * Its code is 15, not a 16xx value like its neighbours; it is stored and returned exactly
         * as written.
         */
        resendSenderOTP(API_URL + "agent/dmt/resendSenderOTP", 15),
        verifyBankAccount(API_URL + "agent/dmt/verifyBankAccount", 1616),
        verifySender(API_URL + "agent/dmt/verifySender", 1617),
        doMultipleFundTransfers(API_URL + "agent/dmt/doMultipleFundTransfers", 1621),
        denominationSendOTP(API_URL + "agent/dmt/denominationSendOTP", 1622),
        denominationVerifyOTP(API_URL + "agent/dmt/denominationVerifyOTP", 1623),
        fpayonboardagentekycstatus(API_URL + "agent/aeps/ekyc/fingPayOnboardAgentEKYCStatus", 1686),
        fpayekycsendotp(API_URL + "agent/aeps/ekyc/fingPaySendOTP", 1687),
        fpayekycresendotp(API_URL + "agent/aeps/ekyc/fingPayReSendOTP", 1688),
        fpayekycvalidateotp(API_URL + "agent/aeps/ekyc/fingPayValidateOTP", 1689),
        fpayekycregistration(API_URL + "agent/aeps/ekyc/fingPayRegistration", 1690),
        fingPayEKYCStatus(API_URL + "agent/aeps/ekyc/fingPayEKYCStatus", 1691),
        initiateCmsRequest(API_URL + "agent/cc/fingpay/initiateCmsRequest", 1699),
        cmsOnBoardProcess(API_URL + "agent/cc/cmsOnBoardProcess", 1700),
        ottGenration(API_URL + "agent/aeps/rbl/onboard/ottGenration", 1692),
      statuscheck(API_URL + "agent/aeps/rbl/onboard/statuscheck", 1694),
        requery(API_URL + "agent/aeps/rbl/onboard/requery", 1695),
        aepsservices(API_URL + "agent/aeps/commonAepsPage", 1697),
        /**
         * Path is "agent/services", not under "agent/aeps/" like the surrounding entries.
         */
        matmservices(API_URL + "agent/services", 1698),
        bioekyc(API_URL + "agent/aeps/rbl/onboard/bioekyc", 1693),
        soragentcreation(API_URL + "agent/dmt/yesbank/soragentcreation", 1801),
        soragentvalidateotp(API_URL + "agent/dmt/yesbank/soragentvalidateotp", 1802),
        getaadhaarwadh(API_URL + "agent/dmt/yesbank/getaadhaarwadh", 1803),
        soragentbiometrickyc(API_URL + "agent/dmt/yesbank/soragentbiometrickyc", 1804),
        sorCustomerCreationEKYCRequest(API_URL + "agent/dmt/yesbank/sorcustomercreation", 1805),
        sorCustomerValidateOTP(API_URL + "agent/dmt/yesbank/sorcustomervalidateotp", 1806),
        getYesBankRecipientList(API_URL + "agent/dmt/yesbank/getRecipientList", 1807),
        sorcustomerbiometrickyc(API_URL + "agent/dmt/yesbank/sorcustomerbiometrickyc", 1808),
    yesbankrefundFundTransfer(API_URL + "agent/dmt/yesbank/refundFundTransfer", 1809),
    yesbankresendRefundOTP(API_URL + "agent/dmt/yesbank/resendRefundOTP", 1810),
    yesbankaddRecipientwithotp(API_URL + "agent/dmt/yesbank/addRecipientwithotp", 1811),
    yesbankGetOTPAddRecipient(API_URL + "agent/dmt/yesbank/getotpforaddRecipient", 1812),
    yesbankDoFundTransfers(API_URL + "agent/dmt/yesbank/doFundTransfers", 1813),
    yesbankActivateAndDeactivateRecipient(API_URL + "agent/dmt/yesbank/activateAndDeactivateRecipient", 1814),
    getFundTransferReport(API_URL + "agent/getFundTransferReport", 1816),
        getCustomer(API_URL + "agent/ccpay/getCustomer", 1815),
        getTempAgentLoginToken(API_URL + "agent/getTempAgentLoginToken", 1817),
        getCreditCardRecipients(API_URL + "agent/ccpay/getRecipients", 1818),
        updateAepsDefaultBank(API_URL + "agent/aeps/updateAepsDefaultBank", 1819),
        getAepsReport(API_URL + "agent/aeps/transactionHistory", 1820),
        getBankDetails(API_URL + "agent/commercial/bankDetails", 1248),
        mobileonboardEnrollment(API_URL + "agent/onboard/mobileonboardEnrollment", 1401),
        mobileonboardVerifyMobileNumber(API_URL + "agent/onboard/mobileonboardVerifyMobileNumber", 1402),
        mobileonboardVerifyEmailId(API_URL + "agent/onboard/mobileonboardVerifyEmailId", 1403),
        mobileonboardCapturePancard(API_URL + "agent/onboard/mobileonboardCapturePancard", 1404),
        mobileonboardVerifyPancardDetails(API_URL + "agent/onboard/mobileonboardVerifyPancardDetails", 1405),
        mobileonboardCaptureBasicDetails(API_URL + "agent/onboard/mobileonboardCaptureBasicDetails", 1406),
        mobileonboardUploadPOA(API_URL + "agent/onboard/mobileonboardUploadPOA", 1407),
        mobileonboardGetShopDetails(API_URL + "agent/onboard/mobileonboardGetShopDetails", 1408),
        mobileonboardBasicInfoDetails(API_URL + "agent/onboard/mobileonboardBasicInfoDetails", 1409),
        mobileonboardUploadShopDocuments(API_URL + "agent/onboard/mobileonboardUploadShopDocuments", 1410),
        mobileonboardAccountVerification(API_URL + "agent/onboard/mobileonboardAccountVerification", 1411),
        uploadAccountDocument(API_URL + "agent/onboard/uploadAccountDocument", 1412),
        accountVerificationUpdateDetails(API_URL + "agent/onboard/accountVerificationUpdateDetails", 1413),
        getMobileOnboardingImages(API_URL + "agent/onboard/getMobileOnboardingImages", 1414),
        createMobileOnboardPGInvoice(API_URL + "agent/onboard/createMobileOnboardPGInvoice", 1415),
        bioAuthentication(API_URL + "agent/aeps/bioAuthentication", 1416),
        /**
         * Code 1422 is also used by getDistMerchantCategoryList further down, so the two share a
         * code despite different URLs.
         */
        bioAuthenticationVault(API_URL + "agent/aeps/bioAuthenticationWithVault", 1422),
        getMobileOnboardingRejectRequestDetails(API_URL + "agent/onboard/getMobileOnboardingRejectRequestDetails", 1417),
        mobileOnboardingReuploadRejectRequestInfo(API_URL + "agent/onboard/mobileOnboardingReuploadRejectRequestInfo", 1418),
        fetchmobileOnboardPincodeDetails(API_URL + "agent/onboard/fetchmobileOnboardPincodeDetails", 1419),
        fetchmobileOnboardExistingBasicInfo(API_URL + "agent/onboard/fetchmobileOnboardExistingBasicInfo", 1420),
    fetchmobileOnboardExistingShopInfo(API_URL + "agent/onboard/fetchmobileOnboardExistingShopInfo", 1421),
        getDistMerchantCategoryList(API_URL + "agent/getDistMerchantCategoryList", 1422),
        getMerchantSubCategoryList(API_URL + "agent/getMerchantSubCategoryList", 1423),
        updateAgentMerchantCategoryCode(API_URL + "agent/updateAgentMerchantCategoryCode", 1424),
        /**
         * The path keeps the spelling "getSenderDetailsViaMobileNumer", matching the constant
         * name; the string must stay as the server expects it, whatever the name says.
         */
        getSenderDetailsViaMobileNumer(API_URL + "agent/dmt/getSenderDetailsViaMobileNumer", 1965),
        updateExistingSenderName(API_URL + "agent/dmt/updateExistingSenderName", 1966),
        getCCSenderDetailsViaMobileNumer(API_URL + "agent/ccp/getSenderDetails", 1967),
        getRefundpendingtxn(API_URL + "agent/ccp/refundpendingtxn", 1968),
        billPayments(API_URL + "agent/ccp/billPayments", 1969),
        calculateCharges(API_URL + "agent/ccp/calculateCharges", 1970),
        refundTxn(API_URL + "agent/ccp/refundTxn", 1971),
        ccregistersender(API_URL + "agent/ccp/registersender", 1972),
        ccresendOtp(API_URL + "agent/ccp/senderregistration/resendotp", 1973),
        ccresendRefundOtp(API_URL + "agent/ccp/resendRefundOtp", 1974),
        mobileOnboardStatusRequest(API_URL + "agent/onboard/mobileOnboardRequest", 1975),
        /**
         * The v1 bill-payment set runs 1976 to 1980. Its v2 counterparts follow with a "2" suffix
         * on the constant name and codes 1981 to 1985, in the same order.
         */
        fetchcustomerbillpayment(API_URL + "agent/billpayment/v1/fetchcustomerbillpayment", 1976),
        paybillpayment(API_URL + "agent/billpayment/v1/paybillpayment", 1977),
        getbillpaymentcategory(API_URL + "agent/billpayment/v1/getbillpaymentcategory", 1978),
        getofflinebillpaymentoperatorList(API_URL + "agent/billpayment/v1/getofflinebillpaymentoperatorList", 1979),
        getbillpaymentoperatorinfo(API_URL + "agent/billpayment/v1/getbillpaymentoperatorinfo", 1980),
        fetchcustomerbillpayment2(API_URL + "agent/billpayment/v2/fetchcustomerbillpayment", 1981),
        paybillpayment2(API_URL + "agent/billpayment/v2/paybillpayment", 1982),
        /**
         * The v2 path uses "getBillpaymentCategory" with capitals, while the v1 path is all lower
         * case; the two strings are not interchangeable if the server matches case.
         */
        getbillpaymentcategory2(API_URL + "agent/billpayment/v2/getBillpaymentCategory", 1983),
        getofflinebillpaymentoperatorList2(API_URL + "agent/billpayment/v2/getofflinebillpaymentoperatorList", 1984),
        getbillpaymentoperatorinfo2(API_URL + "agent/billpayment/v2/getbillpaymentoperatorinfo", 1985),
        billPaymentTransactionStatus(API_URL + "agent/billpayment/billPaymentTransactionStatus", 1986),
        agentPushbackFund(API_URL + "agent/agentPushbackFund", 1987),
        fpayinsurenceurl(API_URL + "agent/aeps/fpayinsurenceurl", 1988),
        creditCardpaymentReport(API_URL + "agent/creditCardpaymentReport", 1989),
        indicoreBulkTransactionDetail(API_URL + "agent/billpayment/bulkPayment/transactionDetail", 1990),
        indicoreBulkfileDetail(API_URL + "agent/billpayment/bulkBillPay/fileDetail", 1991),
        indicoreUploadBulkBillPayment(API_URL + "agent/billpayment/uploadBulkBillPayment", 1992),
        getIndoNepalAgentOwnAccInfo(API_URL + "agent/indonepalapi/getIndoNepalAgentOwnAccInfo", 1993),
        sendOTPAgentOnboarding(API_URL + "agent/indonepalapi/sendOTPAgentOnboarding", 1994),
        createIndoNepalCSP(API_URL + "agent/indonepalapi/createIndoNepalCSP", 1997),
        onboardingEKYCEnrollment(API_URL + "agent/indonepalapi/onboardingEKYCEnrollment", 1998),
        /**
         * Codes 1995 and 1996 are declared after 1997 and 1998; declaration order does not follow
         * code order, so ordinal() and codes don't line up.
         */
        txn2FAVerifyOtp(API_URL + "agent/dmt/txn2FAVerifyOtp", 1995),
        txn2FASendOtp(API_URL + "agent/dmt/txn2FASendOtp", 1996),
        getCustomerDetailsForPayPoint(API_URL + "agent/paypointapi/getCustomerDetailsForPayPoint", 3001),
        createNewCustomerforPayPoint(API_URL + "agent/paypointapi/createNewCustomerforPayPoint", 3002),
        saveCustomerforPayPoint(API_URL + "agent/paypointapi/saveCustomerforPayPoint", 3003),
        proceedAadharEkyc(API_URL + "agent/paypointapi/proceedAadharEkyc", 3004),
        proceedAadharEkycValidation(API_URL + "agent/paypointapi/proceedAadharEkycValidation", 3005),
        proceedforpancardkyc(API_URL + "agent/paypointapi/proceedPancardKyc", 3006),
        fetchPaypointRecipient(API_URL + "agent/paypointapi/fetchPaypointRecipient", 3007),
        addBeneficiaryPayPoint(API_URL + "agent/paypointapi/addBeneficiaryPayPoint", 3008),
        /**
         * These two use hyphenated path segments and codes 3026 and 3027, which sit outside the
         * 3001 to 3017 run around them.
         */
        verifyOtpAddBeneficiaryList(API_URL + "agent/paypointapi/validate-otp-add-beneficiary", 3026),
        sendOtpAddBeneficiaryList(API_URL + "agent/paypointapi/send-otp-add-beneficiary-list", 3027),
        doFundTransferDMRPayPoint(API_URL + "agent/paypointapi/doFundTransferDMRPayPoint", 3009),
        generateOTPForDeleteBene(API_URL + "agent/paypointapi/generateOTPForDeleteBene", 3010),
        validateOTPForDeleteBene(API_URL + "agent/paypointapi/validateOTPForDeleteBene", 3011),
        verifyBankAccountDMRPayPoint(API_URL + "agent/paypointapi/verifyBankAccountDMRPayPoint", 3012),
        fetchRefundTransactionPayPoint(API_URL + "agent/paypointapi/fetchRefundTransactionPayPoint", 3013),
        generateOTPForFundTransfer(API_URL + "agent/paypointapi/generateOTPForFundTransfer", 3014),
        resendRefundTransactionOTPPayPoint(API_URL + "agent/paypointapi/resendRefundTransactionOTPPayPoint", 3015),
        refundTransactionPayPoint(API_URL + "agent/paypointapi/refundTransactionPayPoint", 3016),
        createRecipientPayPoint(API_URL + "agent/paypointapi/createRecipientPayPoint", 3017),
        fetchConsentLanguageList(API_URL + "agent/paypointapi/fetch-consent-language-list", 3019),
        acceptConsentLanguage(API_URL + "agent/paypointapi/accept-consent-language", 3020),
        proceedForBioAuthEKYC(API_URL + "agent/paypointapi/proceed-for-bio-auth-ekyc", 3021),
        proceedForWalletCreation(API_URL + "agent/paypointapi/proceed-for-wallet-creation", 3022),
        /**
         * Built directly on API_URL without "agent/", unlike the rest of this enum.
         */
        getUPIQR(API_URL + "getUPIQR", 3018),
        getAgentQrLeadGenerationDetails(API_URL + "agent/agent-qr-lead-generation-details", 3023);

        /**
         * Final and constructor-set; Agent constants cannot be changed at runtime, unlike the
         * enums that expose setters.
         */
        private final String stringValue;
        private final int intValue;

        /**
         * Stores both values verbatim; every suffix above depends on API_URL ending in a slash.
         */
        Agent(final String s, final int i) {
            stringValue = s;
            intValue = i;
        }

        public String getStringValue() {
            return stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Same code-then-URL format as Account.
         */
        @Override
        public String toString() {
            return "int=" + intValue + ", string=" + stringValue;
        }

    }

    /**
     * Endpoints under "agent/cdmgm/iifl/". Fields here are not final and setters are provided, so
     * values can change after initialisation. There is no toString override, so printing a
     * constant yields its name. reSendOtpAgainstRequestId carries 1097 but is declared before 1095
     * and 1096.
     */
    public enum CashDelivery {
        showAvilableTransaction(API_URL + "agent/cdmgm/iifl/showAvilableTransaction", 1091),
        acceptToHoldTheRequest(API_URL + "agent/cdmgm/iifl/acceptToHoldTheRequest", 1092),
        rejectTheRequest(API_URL + "agent/cdmgm/iifl/rejectTheRequest", 1093),
        sendOtpAgainstRequestId(API_URL + "agent/cdmgm/iifl/sendOtpAgainstRequestId", 1094),
        reSendOtpAgainstRequestId(API_URL + "agent/cdmgm/iifl/reSendOtpAgainstRequestId", 1097),
        validateOtpAndDoTransaction(API_URL + "agent/cdmgm/iifl/validateOtpAndDoTransaction", 1095),
        cashDeliveryTxnReport(API_URL + "agent/cdmgm/iifl/cashDeliveryTxnReport", 1096);



        /**
         * Not final: each constant is a single instance per class loader, so a value assigned
         * through the setters is seen by every caller that reads this constant afterwards.
         */
        private String stringValue;
        private int intValue;

        /**
         * Sets the initial URL and code; these hold until a setter replaces them.
         */
        CashDelivery(String s, int i) {
            this.stringValue = s;
            this.intValue = i;
        }

        /**
         * Returns the current URL, which is the value built at initialisation unless
         * setStringValue has since replaced it.
         */
        public String getStringValue() {
            return stringValue;
        }

        /**
         * Replaces the URL on the shared constant for the whole process. There is no null check,
         * so passing null makes later getStringValue calls return null. The original value comes
         * back only through another call with that value or after the class is loaded again.
         */
        public void setStringValue(String stringValue) {
            this.stringValue = stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Replaces the code process-wide in the same way; no range check is made.
         */
        public void setIntValue(int intValue) {
            this.intValue = intValue;
        }
    }

    /**
     * Lookup and report endpoints. The two cache entries use cacheapi, so they resolve outside
     * "enc/v3/". getCacheFromKeys ends with a slash while checkAll does not, so anything appended
     * to the first lands in a new path segment.
     */
    public enum FetchData {
        ifscDetails(API_URL + "ifscDetails", 1247),
        transDetails(API_URL + "transDetails", 1229),
        transFilters(API_URL + "transFilters", 1225),
        transWithFilter(API_URL + "transWithFilter", 1224),
        getMyCharges(API_URL + "getMyCharges", 1226),
        getMyCommission(API_URL + "getMyCommission", 1227),
        getCacheFromKeys(cacheapi + "cache/getCacheFromKeys/", 1223),
        checkAll(cacheapi + "cache/checkAll", 1222);

        /**
         * Final and constructor-set, like Account.
         */
        private final String stringValue;
        private final int intValue;

        /**
         * Stores the URL as concatenated above; the cache entries already include their "cache/"
         * prefix.
         */
        FetchData(final String s, final int i) {
            stringValue = s;
            intValue = i;
        }

        public String getStringValue() {
            return stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Code-then-URL format, as in the other immutable enums.
         */
        @Override
        public String toString() {
            return "int=" + intValue + ", string=" + stringValue;
        }

    }

    /**
     * Endpoints under "wallet/". getBalance and getBalanceViaAgentId carry 115 and 116, and the
     * remaining codes fall between 1136 and 1149. Several of these URLs and codes are repeated as
     * flat constants at the end of the class, so a path change here must be made there as well.
     */
    public enum Wb {
        createWBRequest(API_URL + "wallet/createWBRequest", 1136),
        getDepositType(API_URL + "wallet/getDepositType", 1143),
        getDistinctDepositTypeAndDepositSubType(API_URL + "wallet/getDistinctDepositTypeAndDepositSubType", 1144),
        getFieldByDepositTypeAndSubDepositType(API_URL + "wallet/getFieldByDepositTypeAndSubDepositType", 1145),
        getSubDepositType(API_URL + "wallet/getSubDepositType", 1146),
        getBalance(API_URL + "wallet/getBalance", 115),
        getBalanceViaAgentId(API_URL + "wallet/getBalanceViaAgentId", 116),
        myWbRequestReport(API_URL + "wallet/myWbRequestReport", 1149);

        /**
         * Final; Wb values cannot change after initialisation.
         */
        private final String stringValue;
        private final int intValue;

        /**
         * Stores the URL and code without checks.
         */
        Wb(final String s, final int i) {
            stringValue = s;
            intValue = i;
        }

        public String getStringValue() {
            return stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Code-then-URL format.
         */
        @Override
        public String toString() {
            return "int=" + intValue + ", string=" + stringValue;
        }
    }

    /**
     * Mutable enum with setters and no toString override. satyaPayment has the same path as
     * SatyaCollection.satyaPayment but code 92 instead of 83, so the two constants share a URL but
     * not a code. transactionHistory sits under "agent/cashcollection/" rather than "agent/cc/".
     */
    public enum CashCollection {
        cmsBillersList(API_URL + "agent/cc/cmsBillersList", 91),
        satyaPayment(API_URL + "agent/cc/satyaPayment", 92),
        transactionHistory(API_URL + "agent/cashcollection/transactionHistory", 93),
        airtel_cms_v2(API_URL + "agent/cc/accessTokenGenrationv2", 94);
        /**
         * Non-final fields; values set through the setters below apply process-wide.
         */
        private String stringValue;
        private int intValue;

        /**
         * Initial values, kept until a setter replaces them.
         */
        CashCollection(String s, int i) {
            this.stringValue = s;
            this.intValue = i;
        }

        public String getStringValue() {
            return stringValue;
        }

        /**
         * Replaces this constant's URL for every caller, without a null check.
         */
        public void setStringValue(String stringValue) {
            this.stringValue = stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Replaces the code process-wide; no validation.
         */
        public void setIntValue(int intValue) {
            this.intValue = intValue;
        }
    }

    /**
     * Two endpoints under "agent/cc/", mutable through setters like CashCollection. Changing
     * satyaPayment here does not affect CashCollection.satyaPayment, because they are separate
     * constants.
     */
    public enum SatyaCollection {
        getLoanDetailsForEmployee(API_URL + "agent/cc/getLoanDetailsForEmployee", 81),
        satyaPayment(API_URL + "agent/cc/satyaPayment", 83);
        /**
         * Non-final; shared across all users of each constant.
         */
        private String stringValue;
        private int intValue;

        /**
         * Initial values only; setters may later overwrite them.
         */
        SatyaCollection(String s, int i) {
            this.stringValue = s;
            this.intValue = i;
        }

        public String getStringValue() {
            return stringValue;
        }

        /**
         * Overwrites the URL for all later readers of this constant.
         */
        public void setStringValue(String stringValue) {
            this.stringValue = stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Overwrites the code for all later readers.
         */
        public void setIntValue(int intValue) {
            this.intValue = intValue;
        }
    }

    /**
     * Endpoints under "agent/indonepalapi/", mutable through setters. Codes repeat:
     * addRecipientCashPayout and addRecipientAccountPayout both use 2008, the two
     * sendOTPCreateReceiver entries both use 2007, and accountDeposit and cashPayout both use
     * 20012. Codes also jump from four digits to five at getRefundPending (20010), while
     * getRecipients, declared last, carries 2009.
     */
    public enum IndoNepal {
        getIndoNepalGetCustomerDetails(API_URL + "agent/indonepalapi/getCustomerDetails", 2000),
        getDistinctStateName(API_URL + "agent/indonepalapi/getDistinctStateName", 2001),
        getDistinctDistrict(API_URL + "agent/indonepalapi/getDistinctDistrict", 2002),
        sendOTPCreateCustomer(API_URL + "agent/indonepalapi/sendOTPCreateCustomer", 2003),
        createCustomerDetails(API_URL + "agent/indonepalapi/createCustomerDetails", 2004),
        ekycEnrollment(API_URL + "agent/indonepalapi/ekycEnrollment", 2005),
        ekycCustomerOnboarding(API_URL + "agent/indonepalapi/ekycCustomerOnboarding", 2006),
        sendOTPCreateReceiverCashPayment(API_URL + "agent/indonepalapi/sendOTPCreateReceiverCashPayment", 2007),
        addRecipientCashPayout(API_URL + "agent/indonepalapi/addRecipientCashPayout", 2008),
        addRecipientAccountPayout(API_URL + "agent/indonepalapi/addRecipientAccountPayout", 2008),
        getRefundPending(API_URL + "agent/indonepalapi/getRefundPending", 20010),
        sendOTPSendTransaction(API_URL + "agent/indonepalapi/sendOTPSendTransaction", 20011),
        accountDeposit(API_URL + "agent/indonepalapi/accountDeposit", 20012),
        resendRefundOtp(API_URL + "agent/indonepalapi/resendRefundOtp", 20013),
        sendOTPCancelTransaction(API_URL + "agent/indonepalapi/sendOTPCancelTransaction", 20014),
        getServiceCharge(API_URL + "agent/indonepalapi/getServiceCharge", 20015),
        sendOTPCreateReceiverAccountDeposit(API_URL + "agent/indonepalapi/sendOTPCreateReceiverAccountDeposit", 2007),
        cashPayout(API_URL + "agent/indonepalapi/cashPayout", 20012),
        checkOnboardingFee(API_URL + "agent/indonepalapi/checkOnboardingFee", 20017),
        onBoardFee(API_URL + "agent/indonepalapi/onBoardFee", 20019),
        indoNepalTxnReport(API_URL + "agent/indonepalapi/indoNepalTxnReport", 20018),
        getRecipients(API_URL + "agent/indonepalapi/getRecipients", 2009);
        /**
         * Non-final fields shared by every caller of each constant.
         */
        private String stringValue;
        private int intValue;

        /**
         * Initial URL and code; setters can change them later.
         */
        IndoNepal(String s, int i) {
            this.stringValue = s;
            this.intValue = i;
        }

        public String getStringValue() {
            return stringValue;
        }

        /**
         * Replaces the URL on the shared constant; null is accepted.
         */
        public void setStringValue(String stringValue) {
            this.stringValue = stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Replaces the code on the shared constant; any int is accepted.
         */
        public void setIntValue(int intValue) {
            this.intValue = intValue;
        }
    }

    /**
     * Endpoints under "cashier/". createInvoiceRequest has the same constant name as
     * Account.createInvoiceRequest but a different path and code (1477 vs 1076), so a reference
     * must be qualified by its enum to pick the right one.
     */
    public enum Cashier {
        createInvoiceRequest(API_URL + "cashier/createInvoiceRequest", 1477),
        getMyInvoiceRequests(API_URL + "cashier/getMyInvoiceRequests", 1482);

        /**
         * Final and constructor-set.
         */
        private final String stringValue;
        private final int intValue;

        /**
         * Stores values as given.
         */
        Cashier(final String s, final int i) {
            stringValue = s;
            intValue = i;
        }

        public String getStringValue() {
            return stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Code-then-URL format.
         */
        @Override
        public String toString() {
            return "int=" + intValue + ", string=" + stringValue;
        }
    }

    /**
     * Endpoints under "agent/recharge/". Several names differ from their paths:
     * getrechargeOperatorView maps to "operator" and rechargerequestprocess to "process".
     */
    public enum Recharge {
        circleList(API_URL + "agent/recharge/circleList", 1369),
        planlist(API_URL + "agent/recharge/planlist", 1370),
        getrechargeOperatorView(API_URL + "agent/recharge/operator", 1363),
        rechargerequestprocess(API_URL + "agent/recharge/process", 1364),
        rechargeTransactionsReport(API_URL + "agent/recharge/rechargeTxnReport", 1365);

        /**
         * Final; fixed after initialisation.
         */
        private final String stringValue;
        private final int intValue;

        /**
         * Stores values verbatim.
         */
        Recharge(final String s, final int i) {
            stringValue = s;
            intValue = i;
        }

        public String getStringValue() {
            return stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Code-then-URL format.
         */
        @Override
        public String toString() {
            return "int=" + intValue + ", string=" + stringValue;
        }
    }

    /**
     * Mixed endpoints. The first five sit under "agent/", two sit under "microATM/" directly on
     * API_URL, and microATMStatus is an absolute URL on another host. Codes 1801 to 1807 are the
     * same numbers used by several Agent constants, so the code alone cannot say which enum a
     * value came from.
     */
    public enum MicroAtm {
        getCustomer(API_URL + "agent/customer/get", 1801),
        createCustomer(API_URL + "agent/customer/create", 1802),
        validateRequest(API_URL + "agent/microatm/validateRequest", 1803),
        updateRequest(API_URL + "agent/microatm/updateRequest", 1804),
        transactionHistory(API_URL + "agent/microatm/transactionHistory", 1805),
        microATMCalculateCharges(API_URL + "microATM/calculateCharges", 1806),
        microATMOrder(API_URL + "microATM/order", 1807),
        /**
         * Absolute literal, so neither pelmelor.api.base nor API_URL affects it; changing servers
         * requires editing this string directly.
         */
        microATMStatus("https://fpma.selbetix.in/fpcardwebservice/api/ma/statuscheck/cw", 3024);


        /**
         * Final and constructor-set.
         */
        private final String stringValue;
        private final int intValue;

        /**
         * Stores values exactly as passed, including the absolute URL above.
         */
        MicroAtm(final String s, final int i) {
            stringValue = s;
            intValue = i;
        }

        public String getStringValue() {
            return stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Code-then-URL format.
         */
        @Override
        public String toString() {
            return "int=" + intValue + ", string=" + stringValue;
        }
    }

    /**
     * Codes 1900 to 1905 in declaration order. workingDetails sits under "app/" while the other
     * five share the "agent/eatm/icici/" prefix.
     */
    public enum Eatm {
        workingDetails(API_URL + "app/workingDetails", 1900),
        debitFeeOnbord(API_URL + "agent/eatm/icici/debitFeeOnbord", 1901),
        cashDispense(API_URL + "agent/eatm/icici/cashDispense", 1902),
        myRequests(API_URL + "agent/eatm/icici/myRequests", 1903),
        cashConfirmation(API_URL + "agent/eatm/icici/cashConfirmation", 1904),
        cashReversal(API_URL + "agent/eatm/icici/cashReversal", 1905);

        /**
         * Final; Eatm values are fixed once initialised.
         */
        private final String stringValue;
        private final int intValue;

        /**
         * Stores values as given.
         */
        Eatm(final String s, final int i) {
            stringValue = s;
            intValue = i;
        }

        public String getStringValue() {
            return stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Code-then-URL format.
         */
        @Override
        public String toString() {
            return "int=" + intValue + ", string=" + stringValue;
        }
    }



    /**
     * Endpoints under "agent/bbps/", mutable through setters and without a toString override.
     * Codes 1701 to 1713 are all distinct, but getbillersinfo (1707) is declared after 1709, so
     * declaration order does not follow code order.
     */
    public enum Bbps {
        bbpsapibillerinfovalidation(API_URL + "agent/bbps/bbpsapibillerinfovalidation", 1701),
        bbpsapibillfetchpay(API_URL + "agent/bbps/bbpsapibillfetchpay", 1702),
        bbpsapiquickpay(API_URL + "agent/bbps/bbpsapiquickpay", 1703),
        fetchbilldetails(API_URL + "agent/bbps/fetchbilldetails", 1704),
        getbbpscategories(API_URL + "agent/bbps/getbbpscategories", 1705),
        getbillers(API_URL + "agent/bbps/getbillers", 1706),
        registercustomerdetails(API_URL + "agent/bbps/registercustomerdetails", 1708),
        getcustomerdetails(API_URL + "agent/bbps/getcustomerdetails", 1709),
        getbillersinfo(API_URL + "agent/bbps/getbillersinfo", 1707),
        bbpsstatement(API_URL + "agent/bbps/statement", 1710),
        uploadBulkBillPayment(API_URL + "agent/bbps/uploadBulkBillPayment", 1711),
        agentsBbpsBulkPaymentfileDetail(API_URL + "agent/bbps/agentsBbpsBulkPayment/fileDetail", 1712),
        agentsBbpsBulkPaymenttransactionDetail(API_URL + "agent/bbps/agentsBbpsBulkPayment/transactionDetail", 1713);


        /**
         * Non-final fields, shared process-wide per constant.
         */
        private String stringValue;
        private int intValue;

        /**
         * Initial values; setters may replace them.
         */
        Bbps(String s, int i) {
            this.stringValue = s;
            this.intValue = i;
        }

        public String getStringValue() {
            return stringValue;
        }

        /**
         * Overwrites the URL for all later callers; no null check.
         */
        public void setStringValue(String stringValue) {
            this.stringValue = stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Overwrites the code for all later callers; no range check.
         */
        public void setIntValue(int intValue) {
            this.intValue = intValue;
        }
    }

    /**
     * Endpoints under "agent/rekyc/", with codes 1425 to 1427 in declaration order.
     */
    public enum ReKYC {
        initiateAgentReKyc(API_URL + "agent/rekyc/initiateAgentReKyc", 1425),
        getAgentReKycDocumentList(API_URL + "agent/rekyc/getAgentReKycDocumentList", 1426),
        uploadAgentReKycDocumentList(API_URL + "agent/rekyc/uploadAgentReKycDocumentList", 1427);

        /**
         * Final and constructor-set.
         */
        private final String stringValue;
        private final int intValue;

        /**
         * Stores values without checks.
         */
        ReKYC(final String s, final int i) {
            stringValue = s;
            intValue = i;
        }

        public String getStringValue() {
            return stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        /**
         * Code-then-URL format.
         */
        @Override
        public String toString() {
            return "int=" + intValue + ", string=" + stringValue;
        }
    }

    /**
     * Flat names for the screens that do not use the enums; each is the enum constant's URL or
     * code.
     */
    public static final String aepsregistration = API_URL + "agent/aeps/aepsregistration";
    /**
     * The strings here are built from API_URL in the same way as the enums, so, for example,
     * aepsregistration equals Agent.aepsregistration.getStringValue(). They are still separate
     * literals: editing a path or code in an enum does not update these fields, and the reverse
     * holds too.
     */
    public static final int int_aepsregistration = 1633;
    public static final String serviceActivation = API_URL + "agent/aeps/serviceActivation";
    public static final int int_serviceActivation = 1632;
    /**
     * Has no matching URL field here; it matches Agent.aepsdocUpload's code 1634.
     */
    public static final int int_aepsdocUpload = 1634;
    /**
     * Equals Wb.getBalance's URL, and int_getBalance repeats its code 115.
     */
    public static final String getBalance = API_URL + "wallet/getBalance";
    public static final int int_getBalance = 115;
    /**
     * Equals Account.agreementAgreed's URL; 1039 is also Account.verifyDevice's code.
     */
    public static final String agreementAgreed = API_URL + "agreementAgreed";
    public static final int int_agreementAgreed = 1039;
    /**
     * Equals Account.geoTag's URL and code.
     */
    public static final String geoTag = API_URL + "app/geoTag";
    public static final int int_geoTag = 1041;
    /**
     * A code without a URL field; it matches Wb.createWBRequest's 1136.
     */
    public static final int int_createwbrequest = 1136;
    /**
     * This field and the two wallet pairs that follow repeat Wb.getDepositType,
     * Wb.getDistinctDepositTypeAndDepositSubType and Wb.getFieldByDepositTypeAndSubDepositType,
     * with codes 1143 to 1145.
     */
    public static final String getDepositType = API_URL + "wallet/getDepositType";
    public static final int int_getDepositType = 1143;
    public static final String getDistinctDepositTypeAndDepositSubType = API_URL + "wallet/getDistinctDepositTypeAndDepositSubType";
    public static final int int_getDistinctDepositTypeAndDepositSubType = 1144;
    public static final String getFieldByDepositTypeAndSubDepositType = API_URL + "wallet/getFieldByDepositTypeAndSubDepositType";
    public static final int int_getFieldByDepositTypeAndSubDepositType = 1145;

}
