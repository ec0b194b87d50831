/*
 * Shows the vendor terms and conditions as HTML in a WebView and sends an agreement request to the
 * server when the user ticks the agree box. Ticking disables the box, builds a JSON body that
 * carries device details, and posts it with this activity handed to the call as its last three
 * arguments, so the activity's onSuccess and onFail handle the reply. A reply with response code
 * zero stores an agreed flag in shared preferences and closes the screen. Any other reply, or a
 * failure, unchecks the box, makes it clickable again and shows an error. Leaving through the
 * cross or back closes this activity together with the ones beneath it that share its affinity,
 * and the checkBox field is the only state shared between the setup code and the reply handlers.
 */
package com.pelmelor.business.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.RecipientDetail;

import org.json.JSONObject;

/**
 * Implements ApiHitInterface so the agreement reply arrives in onSuccess or onFail, and
 * RetryInternet through retry(). The activity finishes by itself only after a successful
 * agreement; otherwise the user leaves through the cross or back.
 */
public class TermsConditiond extends AppCompatActivity implements ApiHitInterface, RetryInternet {
    /**
     * Kept as a field because the reply handlers, which run after onCreate has returned, uncheck
     * the box and make it clickable again. It is set in onCreate before its listener is attached,
     * so no handler started from that listener can see it as null.
     */
    private CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and findViewById, since AppCompatActivity
        // sets up its window there.
        super.onCreate(savedInstanceState);
        // The layout must provide check_agree, img_cross and webview, because findViewById returns
        // null for a missing id and the calls below would then throw.
        setContentView(R.layout.activity_terms_conditiond);

        // Looked up once here and reused by the listener below and by both reply handlers.
        checkBox = findViewById(R.id.check_agree);
        // The cross goes through onBackPressed rather than calling finish, so it gets the same
        // close animation and finishAffinity as the system back action.
        findViewById(R.id.img_cross).setOnClickListener(v -> {
            onBackPressed();
        });

        // Only a change to checked does anything. Unchecking, whether by the user or by
        // setChecked(false) in the reply handlers, enters this listener with b false and falls
        // through. No request is sent in that case, and none is sent to withdraw agreement.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                // JSONObject.put declares the checked JSONException, so the body is built inside
                // this try. An exception from building the body or from launching the call lands
                // in the catch before any reply can arrive.
                try {
                    // Clicks are turned off before sending so the user cannot uncheck and recheck,
                    // which would fire a second agreement request. The catch below makes the box
                    // clickable again. A failed or rejected reply unchecks the box and makes it
                    // clickable again, so the user can send the agreement once more.
                    checkBox.setClickable(false);
                    // The body sent to the agreement endpoint is shaped like
                    // {"fcmToken":"","orderId":"","otp":"","walletId":"","device":{...}}, where
                    // the device object comes from AppHelper.deviceJson.
                    JSONObject param = new JSONObject();
                    // The device details are read with the activity as context. Any exception
                    // thrown here is also handled by the catch below.
                    JSONObject device = AppHelper.deviceJson(TermsConditiond.this);
                    // The four top-level string keys are always present, each set to an empty
                    // string, so the device object is the only part of this body that carries
                    // data.
                    param.put("fcmToken", "");
                    param.put("orderId", "");
                    param.put("otp", "");
                    param.put("walletId", "");
                    // put stores the JSONObject itself, so toString below writes the device
                    // details as a nested object rather than as a quoted string.
                    param.put("device", device);

                    // Inside the lambda, this is the enclosing activity and not the listener,
                    // because Java lambdas do not bind their own this. The activity is therefore
                    // the object passed three times here, and its onSuccess and onFail receive the
                    // reply. ApiCollection.int_agreementAgreed is sent along with the endpoint
                    // ApiCollection.agreementAgreed.
                    ApiHit.launchApiPOST(param.toString(), ApiCollection.int_agreementAgreed, ApiCollection.agreementAgreed, this, this, this);
                } catch (Exception e) {
                    // On an exception the box stays checked but becomes clickable. The user can
                    // then uncheck it, which sends nothing, and tick it again to build and send
                    // the request once more.
                    checkBox.setClickable(true);
                    e.printStackTrace();
                }
            }

        });

        // The terms are loaded from an inline string rather than from a URL, so the text shown is
        // fixed in this class and needs no network.
        WebView webView = findViewById(R.id.webview);
        String s = "<html><body><p align=\"justify\"><b>Scope of application:</b><br>"
                + "The present Terms and Conditions form an integral part of the Agreement/ User online registration form/ consent forms and any other terms of use (collectively referred to as the Agreement) signed and accepted electronically by You (the Vendor / Agent / Agents authorized representative) for availing the services of Sample Finance Company (SFC). The present terms and conditions shall govern the terms of use of Services of SFC and its websites (Services of SFC). You have expressly accepted these terms and conditions by signing up with SFC through the said Agreement. In the event that the parties have agreed in writing that other terms and conditions shall apply, the latter terms and conditions shall apply only for the speciﬁc arrangements for which they have been agreed. The Present Terms and Conditions are electronic record in terms of Information Technology Act, 2000 and its subsequent amendments. This agreement is system generated and does not require a physical or digital signature. These Terms and Conditions are governed by the Laws of India and rules and guidelines set by Governing Authorities from time to time. These Terms and Conditions shall be binding on SFC and you from the date signing up with the services of SFC. You must forward all the requisite documents to SFC for processing your service requirements. SFC shall not release any payout to you unless the entire documentation process is complete. "
                + "In order to avail the Services of SFC, you hereby agree to the following terms and conditions: "
                + "Introduction: "
                + "SFC is planning to expand its channel network by appointing Vendors for collection of cash/payments using its I T System for the same from the customers of various entities and government bodies which has tied up as a Vendor with SFC by using its I T System and to facilitate payment of their bills, booking air tickets, payment of property tax etc. I T System Account is a virtual account maintained by Vendor with SFC wherein payment is collected in advance from Vendor are adjusted against the payment transaction carried out by it on behalf of respective customer. "
                + "AND WHEREAS the Vendor has the requisite knowledge of online ticket Booking and the market in which online payment as aforesaid can be made and is equipped to use SFC's I T System Account; "
                + "AND WHEREAS the parties are desirous of entering into an arrangement whereby Vendor shall use the I T System Account allotted to it by SFC for making payment for online purchase of goods and services on the websites of various merchants of SFC (Merchant) and also for marketing various other products of SFC, collection of EMIs of Banks/NBFCs, insurance premium/Domestic Money Transfer services through IMPS, collection of Know Your Customer (KYC) documents, top-up of services and other business payment " + " facilitator as directed, from time to time, by SFC. "
                + "AND WHEREAS at the request of the Vendor, SFC has agreed to appoint you as Vendor and you have accepted such appointment on the terms and conditions hereinafter mentioned. "
                + "<br><br><b>SEC. I. DEFINITIONS:</b><br> \"IT System Account\"shall mean the "
                + "virtual account maintained by every Vendor with SFC where the advances are deposited by the Vendors and are adjusted by SFC against collection of energy/mobile bills, payment towards online shopping, booking of air/bus tickets, payment of property tax, municipal tax, collection of insurance premium, etc. by Vendor from customers of various merchants, entities and government bodies having tie-up with SFC. "
                + "\"Vendor\" shall mean an entity authorized by SFC to provide payment facilities to end consumers of SFC through SFC's I T System Account. "
                + "\"Domestic Remittance Services\" shall mean facility provided by Vendor to"
                + "customers for domestic money transfer to Bank account of bene\ufb01ciary through"
                + "the Immediate Payment Services (IMPS mode) as per the Reserve Bank of India"
                + "Guidelines on \"\"Domestic Money Transfers\" and any subsequent amendments. "
                + "\"Parties\" shall mean parties to this Agreement. "
                + "<br><br><b>SEC. II. APPOINTMENT AND DURATION:</b><br> SFC hereby appoints you as Vendor and the said appointment will be e\ufb00ective"
                + "from the E\ufb00ective Date or unless otherwise terminated in writing by SFC as per the terms agreed between the parties in this Agreement. The appointment of Vendor shall be on a Non-exclusive basis unless speciﬁed otherwise in this agreement. Vendor may act as retailer to sell other products of SFC also. "
                + "<br><br><b>SEC. III. CONSIDERATION:</b><br>"
                + "Vendor shall operate on the commission ﬁxed by SFC and communicated from time to time, for services provided to customers, after deducting applicable Income tax and any other taxes. Vendor is entitled to charge from the consumers a fee for online transactions done on merchant's website as may be prescribed from time to time by SFC. Vendor is advised to go through the circulars and noti\ufb01cations displayed on the website of SFC and communicated to Vendor from time to time and strictly adhered to the same. SFC will charge appropriate fees & collect deposit from time to time from Vendor for maintenance of Vendor's Account in its I T System. SFC may change the fees from time to time without any notice and solely at the discretion of SFC. "
                + "Taxes: "
                + "Each Party shall bear and pay respective Taxes as made applicable by the"
                + "Government authorities from time to time. The Vendor covenants to comply with all the compliances mandated under the Goods and Services Tax (GST) as and when the same is implement by the relevant Government authority, including but not limited to ﬁling valid tax return relating to its transactions with SFC. In case any credit, refund or other bene\ufb01t under GST is denied to SFC or is delayed due to any non-compliance by the Vendor (such as failure to upload the details of Supply of Goods/service on the GSTN portal, failure to pay GST to the Government, lower compliance rating etc.) or due to non-furnishing or furnishing of incorrect or incomplete documents by the Vendor with the Government or with SFC, the Vendor agrees to indemnify, defend and hold harmless SFC and reimburse SFC for the loss including ,but not limited to, the tax loss, interest, penalty, reasonable costs or expenses of any nature whatsoever, whether accrued, absolute, contingent or otherwise; including, without limitation, reasonable attorneys' fees and costs (whether or not a suit is ﬁled). In such cases, SFC reserves the right to recover any GST related dues from the Vendor's IT system account maintained with SFC till compensation of the full and ﬁnal amount is made."
                + "<br><br><b>Sec IV: PAYMENT TERMS:</b><br> "
                + "Vendor shall deposit appropriate amount, at its discretion, in advance for obtaining credit in the virtual AccountVendor's IT System Account maintained with SFC. Vendor can use the said Account for doing online transaction on behalf of customers only to the extent of the credit available in the same basis the amount received/realized in advance. Vendor is entitled to receive commission for the services rendered for online transactions through I T System Account. The Commission structure is mentioned on SFC's website and an Agreement to these terms and conditions shall be construed as an agreement to the abovementioned Commission structure. The commission shall be paid by SFC directly on a weekly basis by crediting the commission amount in Vendor's I T Systems Account. Any commission payable shall be subjected to deduction of applicable taxes, if any. Service fee charged to Customer by the Vendor: Customer should be made aware about extra service charges / fees, if any, which customer may have to pay for Services of the Vendor. In no event, shall such charges exceed the maximum amount prescribed by SFC. Information about the charges, if any, payable by the customer shall be prominently displayed in the premises/website /location. Chargeback/claims: "
                + "In the event SFC receives any chargeback or claim from any ﬁnancial "
                + "institution or Card Companies or Merchant or Customer against any transaction processed by the Vendor, or any excessive payment made by SFC to the Vendor, SFC reserves the right to Set o\ufb00 such claim/ excessive amount so paid from the balance amount in the I T Systems Account. In the event it is established that the balance amount in the Account is less than the value of claim received against the Vendor, it shall be the sole responsibility of the Vendor to make payment of such claim amount. "
                + "<br><br><b>SEC. V. RESPONSIBILITIES AND DUTIES:</b><br> "
                + "<br>1. Vendor will use SFC's I T System Account for the purpose of online transactions on behalf of the customers as may be directed by SFC from time to time and in the areas assigned to the Vendor. "
                + "<br>2. The Vendor shall maintain adequate manpower resources as recommended by SFC from time to time. "
                + "<br>3. The Vendor shall not make any representations or grant warranties in respect of the products or services of various entities and government bodies except as speciﬁcally permitted in writing by SFC.<br>4. Vendor agrees to comply with all such directions that may be given by"
                + "SFC from time to time as to the requisite documents to be obtained and"
                + "other requirements to be ful\ufb01lled from/by the Customers of various"
                + "entities, insurance companies and government bodies on whose behalf the"
                + "payment is collected.<br>5. The Vendor, while acting as retailer to sell SFC's Prepaid Payment"
                + "Instruments (PPIs) shall ensure to collect KYC (Know Your Customer)"
                + "documents from the customers as directed by SFC from time to time.<br>6. SFC's logo or trademark will be prominently displayed at the Vendor"
                + "so\ufb03ce/ shops/ commercial premises to identify Vendor's outlet as SFC"
                + "enabled Service Point.<br>7. All-important terms and conditions for using the services of SFC shall be "
                + "displayed in clear and simple language (preferably in English, Hindi and the "
                + "local language) comprehensible to the customers of Vendor. These disclosures will include: "
                + "<br>8. All charges and fees associated with the use of the Services of SFC, and "
                + "The customer service telephone numbers and website URL "
                + "Vendor shall ensure that con\ufb01dentiality and privacy standards are complied with diligently. Non-compliance by Vendor will invite sti\ufb00 penalties. Customers' data collected in the course of online payments or customer registration shall not be used for other purposes without the explicit written consent of the customer. "
                + "<br>9. It will be the Vendors' responsibility to verify the accuracy of the data "
                + "captured from the customer to ensure correct application of the payment. "
                + "<br>10. Vendor shall maintain and preserve such information, records, books and "
                + "documents pertaining to its own activities for minimum period of one year "
                + "and which shall be available for inspection and audit, as and when "
                + "required either by SFC or authorized auditors. Further, Vendor shall "
                + "submit periodic reports, statements, certi\ufb01cates and such other documents "
                + "as may be required by SFC.\n"
                + "<br>11. Any non-compliance on this account shall invite heavy penalty and may "
                + "lead to termination of this Agreement at the discretion of SFC. "
                + "Vendor will not issue more than One PPI to a single Individual.\n"
                + "<br><br><b>SEC. VI. OBLIGATIONS OF VENDORS:</b><br>  "
                + "<br>1. Vendor shall access websites of respective merchant only for lawful purposes and shall be responsible for complying with all applicable laws, statutes and regulations in connection with the use of Merchants' website wherein SFC is a Payment Gateway provider and its I T System Account is integrated. "
                + "<br>2. Vendor shall not create any information, products or services obtained from "
                + "these websites except with the express advance written permission of "
                + "SFC or its Merchant. "
                + "<br>3. Vendor shall use SFC's I T System Account for the payment of amount for "
                + "purchase of / availing products/services as mentioned on the website of "
                + "SFC or its Merchants. "
                + "<br>4. SFC's I T System Account shall not be used for availing any illegal product "
                + "or services including but not limited to of porn services, purchase of "
                + "prohibited arms, weapons and ammunitions and any unlawful purposes/activities. "
                + "<br>5. Vendor shall not deal with any person appearing in the list of Terrorist "
                + "individuals/organizations circulated by the Reserve Bank of India (RBI) "
                + "from time to time. Vendor further ensures that they would be checking the "
                + "updated list made available on the web portal/website of RBI and/or SFC "
                + "as may be used by them for doing their Vendor business. Vendor will "
                + "neither abet nor be a party to any illegal/criminal/money laundering activities. "
                + "<br>6. The information which Vendor provides in the Registration page must be complete and accurate. SFC reserves the right at all times to disclose any information as SFC deems necessary to satisfy any applicable law, regulation, legal process, or Government request. "
                + "<br>7. Vendor should issue receipt for money collected by it from customer and the same has to be produced by the customer to claim refund from SFC and its Merchant in case of cancellation of transaction. "
                + "<br>8. It would be obligatory on the part of Vendor to impose similar procedure, terms and conditions and rules on all its customers, as SFC and its Merchant would follow with its customers, on its website, except that there would be no restriction on number of transactions done by Vendor on website of SFC or its Merchants. "
                + "<br>9. Payment by Vendor to Merchant for online transaction will be made through SFC's I T System Account or any other payment mode provided by SFC. "
                + "<br><br><b>DISCLAIMER:</b><br> SFC is not responsible for wrong E-Booking or purchase of goods through the website of SFC or its Merchants due to incorrect detail/details furnished by customer and entered by Vendor on respective website. "
                + "<br><br><b>SEC. VII. CANCELLATION/REFUND/MODIFICATION OF ONLINE TRANSACTIONS:</b><br> "
                + "Refunds will be credited into the I T System Account of Vendor or in any other payment mechanism used by Vendor for making payment towards online booking / online purchase of goods/services/online shopping. Vendor will be responsible for cash refunds to the respective customers. In case of proven misconduct in this regard, the minimum punishment will be termination of his authorization for online transactions, freezing of SFC's I T Account of the Vendor and monetary penalty on case to case basis at the discretion of SFC . Vendor is duty bound to refund the cancellation amount of the customer who booked the ticket or purchased goods/services after making payment to ICW and later got it cancelled. Vendor would not adjust the cancellation amount with any of its previous dues, If Vendor is found guilty of misconducts in any refund for cancellation transaction, SFC may impose suitable penalty. This is without prejudice to any other legal action that SFC may take. "
                + "<br><br><b>SEC. VIII. PRIVITY OF CONTRACT:</b><br> "
                + "Vendor will do online transactions on the website of any Merchant of SFC on behalf of the customer/s with clear understanding that: There is no privity of contract of SFC with the customer of Vendor in the matter of online transaction, cancellation or in relation to any payment or refund for such transactions. The customer of Vendor will make all its claims of whatever nature only against Vendor and not against SFC. There will be no additional or exceptional liability in relation to online transactions done by Vendor except the normal refund as per the terms and conditions applicable when goods/services are sold directly by SFC or its Merchants. "
                + "<br><br><b>SEC. IX. REVIEW OF VENDOR'S OPERATIONS:</b><br> To safeguard the interests of both the parties, SFC reserves its right to appoint technical/\ufb01nancial team to review the operations of Vendor during the term of this Agreement. "
                + "<br><br><b>SEC. X. LIABILITY:</b><br> Limitation of Liability: "
                + "SFC shall not be liable to Vendor save as expressly provided for in these Terms & Conditions and shall have no other obligations, duties or liabilities whatsoever in contract, tort or otherwise arising out of the use of online booking or connection to the website. In no event shall SFC and / or its suppliers be liable for any loss of pro\ufb01t, loss of revenue, wasted time, wasted costs, indirect, incidental, special or consequential loss arising out of or in any way connected with the use of the online booking facility through website or otherwise or with the delay or inability to use online booking facility of SFC's Payment Gateway or of any information, products and services whether based on contract, tort, strict liability or otherwise. "
                + "<br><br><b>SEC. XI. SERVICE HOURS:</b><br> Online Booking and other transactions through Internet is allowed 24X7 days basis except down time of servers of respective service providers. "
                + "<br><br><b>SEC. XII. STATUTORY COMPLIANCES:</b><br> "
                + "The parties shall, as may be relevant, apply for and obtain, at its own expense, all licenses, permits, consents and authorizations required by the laws in force in order to perform under this Agreement. Vendor hereby acknowledges being exclusively responsible for full compliance with the above licenses, permits, consents and/or authorizations. Non-compliance with these obligations shall be a termination event in favour of SFC. "
                + "<br><br><b>SEC. XIII. INDEMNITY:</b><br> "
                + "Vendor shall fully and e\ufb00ectually indemnify and agrees to keep the other party saved, defended, harmless and indemni\ufb01ed from and against all actions, suits, claims, demands, losses, damages, costs, charges and expenses which may be levied against SFC or incurred by the other party as a consequence of, or in connection with, any default or breach of the terms and conditions of this Agreement or fraudulent acts or omissions or any misrepresentations made by Vendor and their employees and associates. "
                + "<br><br><b>SEC. XIV. TERMINATION:</b><br> "
                + "Each party shall have the option to terminate this Agreement at any time by giving 30 days' notice in writing by Registered Acknowledgment post due or sent through recognized courier or hand delivery to the other party. "
                + "<br><br><b>SEC. XV. RELATIONSHIP:</b><br> "
                + "By entering into this Agreement it is speci\ufb01cally understood and agreed that the parties are undertaking their obligations under this Agreement as Principal and Agent and shall not operate to create a Partnership or Joint Venture and neither party shall, by entrance into this agreement, become liable to any third party or assume any liabilities beyond those contemplated in this Agreement. "
                + "<br><br><b>SEC. XVI. CONFIDENTIALITY:</b><br> "
                + "The parties hereby undertake that they will not, at any time during the currency of this Agreement and for a period of 3 (THREE) years thereafter, divulge any information in relation to each other's a\ufb00airs or business or method of carrying on business, save and except to statutory authorities as required by law. "
                + "<br><br><b>SEC. XVII. INTELLECTUAL PROPERTY</b><br> "
                + "Each Party shall retain all right, title and interest in the Intellectual Property rights. No interest whatsoever in the other Party's Intellectual Property rights is granted by this Agreement and use of any Intellectual Property right vested in one Party by the other Party shall be strictly in terms of this Agreement. The Parties shall not license, sell, publish, disclose, display or otherwise make available the Intellectual Property of the other Party to any person or entity except as provided in this Agreement. "
                + "<br><br><b>SEC. XVIII. FORCE MAJEURE:</b><br> "
                + "Neither SFC nor Vendor shall be liable for any inability to ful\ufb01ll its commitments hereunder occasioned in the whole of, or in part, by force majeure, including, but not restricted to, strike, lock-out, \ufb01re, break-down, war, destruction of network, act or regulation or restriction of Government, inability to secure Government authorization or approval or any other cause beyond its reasonable control. Such force majeure occurrence shall be noti\ufb01ed to the other party in writing immediately. "
                + "<br><br><b>SEC. XIX. ASSIGNMENT:</b><br> "
                + "Neither party, without the prior written consent of other party be assigned, mortgaged, charged or disposed of or Sale or any of the rights and bene\ufb01ts accrued under this agreement, which consent shall not be unduly withheld by the consenting party. "
                + "<br><br><b>SEC. XX. ARBITRATION:</b><br> "
                + "Any dispute or di\ufb00erence which may arise at any time between the parties, as to the construction, meaning or e\ufb00ect of, or, as to any clause, matter or things contained herein, or as to the rights or liabilities of the parties hereunder, shall be referred to Arbitration under and in accordance with and subject to provisions of the Arbitration and Conciliation Act, 1996 or any statutory modi\ufb01cation or re-enactment's thereof. Sole Arbitrator shall be appointed by SFC and his/her award shall be binding on both parties. Venue of such arbitration shall be at Mumbai. "
                + "<br><br><b>SEC. XXI. JURISDICTION:</b><br> "
                + "It is mutually agreed between Vendor and SFC that any dispute or claim arising under this Agreement shall be subject to the exclusive jurisdiction of the Courts at Mumbai. "
                + "<br><br><b>SEC. XXII. WAIVER AND SEVERABILITY OF TERMS</b><br> "
                + "The failure of SFC to exercise or enforce any right or provision of the Terms shall not constitute a waiver of such right or provision. If any provision of the Terms is found by a court of competent jurisdiction to be invalid, the parties nevertheless agree that the court should endeavour to give e\ufb00ect to the parties' intentions as re\ufb02ected in the provision, and the other provisions of the Terms remain in full force and e\ufb00ect. "
                + "<br><br><b>SEC. XXIII. SURVIVAL:</b><br> "
                + "You agree and con\ufb01rm that the indemnities, con\ufb01dentiality obligations, limitation of liability, disclaimer of warranties, dispute resolution mechanism, shall survive the e\ufb04ux of time. "
                + "SEC. XXIV. REVIEW AND UPDATATION OF TERMS AND CONDITIONS: The Terms and Conditions of this agreement are subject to periodic review and may be updated from time to time. The Vendor shall periodically visit the website of SFC to view the updated Terms and conditions."
                + "</p></body></html>";
        // The MIME type names utf-8 so the non-ASCII characters render correctly. Because the
        // encoding argument is not "base64", the string is passed in as it stands and is not
        // decoded first.
        webView.loadData(s, "text/html; charset=utf-8", "UTF-8");


    }

    @Override
    public void onBackPressed() {
        // Normal back handling runs first and then AppHelper.closeActAnim, the same call onSuccess
        // makes before finish, so every way out of this screen runs it.
        super.onBackPressed();
        AppHelper.closeActAnim(TermsConditiond.this);
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so backing out without agreeing does not return to an earlier screen in that
        // group. A successful agreement uses plain finish instead and leaves those activities
        // open.
        finishAffinity();
    }

    /**
     * Only one request type is sent from this activity, so last_int_value is not checked. The
     * reply body is parsed into RecipientDetail, and its response code and description decide the
     * outcome.
     */
    @Override
    public void onSuccess(String result, int last_int_value) {
        RecipientDetail data = new Gson().fromJson(result, RecipientDetail.class);
        // Zero means the agreement was accepted. With code 0 the agreed flag is stored and the
        // screen closes. With code 1 the box is unchecked and made clickable again, the server's
        // description is shown, and the user stays on the terms.
        if (data.getResponseCode() == 0) {
            // Stored as true under SharedPref.agreementAgreed before the screen closes, so the
            // flag is already written when finish runs.
            SharedPref.setBoolean(getApplicationContext(), SharedPref.agreementAgreed, true);
            AppHelper.closeActAnim(TermsConditiond.this);
            // Plain finish closes only this screen, unlike onBackPressed, which also calls
            // finishAffinity.
            finish();
        } else {
            // setChecked(false) runs the change listener with b false, which sends nothing, so
            // resetting the box cannot start a new request.
            checkBox.setChecked(false);
            // The box becomes clickable again so that a fresh tick builds and sends a new request.
            checkBox.setClickable(true);
            // The server's own response description is used as the error text.
            AppHelper.ShowError(this, data.getResponseDescription());
        }
    }

    /**
     * Failure path for the agreement request. As in onSuccess, last_int_value is not read, because
     * this activity sends only one kind of request.
     */
    @Override
    public void onFail(String result, int last_int_value) {
        // The raw failure text is shown as is. The checkbox is unchecked and clickable again.
        checkBox.setChecked(false);
        checkBox.setClickable(true);
        AppHelper.ShowError(this, result);
    }

    @Override
    public void retry() {

    }
}
