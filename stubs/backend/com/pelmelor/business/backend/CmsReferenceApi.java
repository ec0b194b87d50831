// Stand-in for the CMS collection SDK's backend: reference deposits counted by denominations, written from the SDK's callers.
package com.pelmelor.business.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmelor.business.backend.Backend.Call;
import com.pelmelor.business.backend.Backend.Mode;


/**
 * Endpoints of reference deposits counted by denominations (state in CmsApi.Data). A reference
 * id in {@code Data.refDenominations} validates (cms/ref) with showDenominationsFlag 1; the
 * counted notes are sent to cms/denominations, which sends the OTP to the payer's mobile, and
 * cms/refOtp confirms the deposit with it. These calls carry the headers imei and superMerchantId,
 * no session.
 */
final class CmsReferenceApi {

    /** Face values of the notes and coins the denominations screen counts. */
    private static final int[] FACES = {500, 200, 100, 50, 20, 10, 5, 2, 1};

    private CmsReferenceApi() {
    }

    static void register(Backend b) {
        b.on("cms/denominations", Mode.PLAIN, CmsReferenceApi::denominations);
        b.on("cms/refOtp", Mode.PLAIN, CmsReferenceApi::confirm);
    }

    /** Seeds this path's demand into the CMS state. */
    static void seed(CmsApi.Data d) {
        // A deposit whose notes must be counted: its validation shows the denominations screen.
        CmsApi.Loan loan = new CmsApi.Loan("REF5100102", "REF5100102", "Arjun Mehta", null, "9812305102", 185000);
        d.corporates.get(0).loans.put(loan.loanAccountNo, loan);
        d.refDenominations.put(loan.loanAccountNo, new JsonObject());
    }

    /**
     * A ReferenceConfirmationReqModel (fingpayTransactionId, referenceId, mobileNumber,
     * denominations with the count of each note, mutilatedNotesList, fakeNotesList): the counted
     * notes must add up to the deposit's amount; they are kept with the reference and the OTP is
     * sent to the mobile number.
     */
    static JsonElement denominations(Call c) {
        CmsApi.Data d = CmsApi.data(c);
        if (!CmsApi.SUPER_MERCHANT_ID.equals(c.header("superMerchantId"))) {
            return CmsApi.reply(false, 10001, "Invalid merchant id", null);
        }
        CmsApi.Collection col = pending(d, c);
        if (col == null) return CmsApi.reply(false, 10010, "Transaction not found", null);
        if (!"PENDING".equals(col.status)) return CmsApi.reply(false, 10011, "Transaction already processed", null);
        JsonElement notes = c.body.get("denominations");
        long paise = 0;
        if (notes != null && notes.isJsonObject()) {
            for (int face : FACES) {
                JsonElement n = notes.getAsJsonObject().get("denominations" + face);
                if (n != null && n.isJsonPrimitive()) paise += n.getAsLong() * face * 100;
            }
        }
        if (paise != col.amountPaise) {
            return CmsApi.reply(false, 10007, "The notes counted (Rs." + CmsApi.plain(paise)
                    + ") do not match the deposit amount of Rs." + CmsApi.plain(col.amountPaise), null);
        }
        String mobile = c.string("mobileNumber");
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return CmsApi.reply(false, 10008, "Invalid mobile number", null);
        JsonObject counted = new JsonObject();
        counted.add("denominations", notes);
        counted.addProperty("mutilatedNotes", c.body.has("mutilatedNotesList") ? c.body.getAsJsonArray("mutilatedNotesList").size() : 0);
        counted.addProperty("fakeNotes", c.body.has("fakeNotesList") ? c.body.getAsJsonArray("fakeNotesList").size() : 0);
        d.refDenominations.put(col.loan.loanAccountNo, counted);
        // The payer confirms from the mobile given with the notes.
        CmsApi.Collection payer = new CmsApi.Collection(col.txnId, col.merchant, col.corporate, null, col.loan, col.amountPaise, mobile);
        CmsApi.awaitOtp(c, d, payer, "the cash deposit of Rs." + CmsApi.rupees(paise) + " against reference id " + col.loan.loanAccountNo);
        return CmsApi.reply(true, 10000, "OTP sent to " + mobile, null);
    }

    /** A ReferenceConfirmationReqModel with the otp: the counted deposit is done when the OTP is right. */
    static JsonElement confirm(Call c) {
        CmsApi.Data d = CmsApi.data(c);
        if (!CmsApi.SUPER_MERCHANT_ID.equals(c.header("superMerchantId"))) {
            return CmsApi.reply(false, 10001, "Invalid merchant id", null);
        }
        CmsApi.Collection col = pending(d, c);
        if (col == null) return CmsApi.reply(false, 10010, "Transaction not found", null);
        if (!"PENDING".equals(col.status)) return CmsApi.reply(false, 10011, "Transaction already processed", null);
        if (col.otp == null) return CmsApi.reply(false, 10016, "Please count the notes first", null);
        String otp = c.string("otp");
        if (otp == null || !otp.trim().equals(col.otp)) return CmsApi.reply(false, 10012, "Invalid OTP", null);
        if (col.loan.duePaise < col.amountPaise) return CmsApi.reply(false, 10011, "Reference id already deposited", null);
        return CmsApi.settle(c, col);
    }

    /** The collection of the request's fingpayTransactionId when it is a counted deposit of its referenceId, or null. */
    private static CmsApi.Collection pending(CmsApi.Data d, Call c) {
        CmsApi.Collection col = d.collections.get(c.string("fingpayTransactionId"));
        String ref = CmsApi.upper(c.string("referenceId"));
        if (col == null || col.corporate.id != 0 || !col.loan.loanAccountNo.equals(ref)
                || !d.refDenominations.containsKey(ref)) {
            return null;
        }
        return col;
    }
}
