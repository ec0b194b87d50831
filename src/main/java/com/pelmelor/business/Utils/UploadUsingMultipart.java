/*
 * Sends multipart form uploads to the server on a background AsyncTask and hands the response text
 * back through GoInterface.onOutput on the main thread. Each constructor starts the task at once.
 * A String[] whose first entry is a numeric API code selects one of the fixed field layouts in
 * uploadFile, while an OnboardDocumentListDTORequest is routed to uploadObjectFile. Both upload
 * methods set the shared apicode and title fields, which onPostExecute later reads for the
 * callback and for the error dialog. An empty result or the marker result reaches the callback as
 * "Unable to upload".
 */
package com.pelmelor.business.Utils;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.interfacee.GoInterface;
import com.pelmelor.business.model.OnboardDocumentListDTORequest;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class UploadUsingMultipart {

    private final GoInterface goInterface;
    private final Activity context;
    /**
     * API code reported to the callback. It stays 0 if uploadFile throws before parsing entry 0: a
     * first entry of "abc" throws NumberFormatException, and the callback receives "Unable to
     * upload" with code 0.
     */
    private int apicode=0;
    /**
     * Heading for the error dialog shown by onPostExecute. It stays empty until a branch in either
     * upload method sets it.
     */
    private String title="";

    /**
     * Java wraps api in a one-element Object array for execute, so doInBackground looks for an
     * OnboardDocumentListDTORequest. The upload starts before the constructor returns.
     */
    public UploadUsingMultipart(Object api, Activity activity, GoInterface goInterface) {
        this.context = activity;
        this.goInterface = goInterface;
        new LoadData().execute(api);
    }

    /**
     * The array itself becomes the varargs array, so doInBackground sees a String[] and calls
     * uploadFile. Entry 0 must be the API code as decimal text.
     */
    public UploadUsingMultipart(String[] api, Activity activity, GoInterface goInterface) {
        this.context = activity;
        this.goInterface = goInterface;
        new LoadData().execute(api);
    }

    /**
     * Runs the chosen upload off the main thread and delivers its String result to goInterface in
     * onPostExecute.
     */
    class LoadData extends AsyncTask<Object, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Object... strings) {
            // Marker result, returned when the upload throws anything not caught inside uploadFile
            // or uploadObjectFile, such as NumberFormatException or
            // ArrayIndexOutOfBoundsException. onPostExecute turns it into "Unable to upload".
            String resultstr="afASF";
            try {
                // True only when the String[] constructor was used, because a String[] argument is
                // passed directly as the Object... array.
                if (strings instanceof String[]) {
                    return uploadFile((String[]) strings);
                } else {
                    // Returns after the first OnboardDocumentListDTORequest it finds. Other
                    // elements are only logged.
                    for (Object stringObjects : strings) {
                        if (stringObjects instanceof OnboardDocumentListDTORequest) {
                            return uploadObjectFile((OnboardDocumentListDTORequest) stringObjects);
                        } else {
                            AppHelper.showLogs("An element cannot be cast to OnboardDocumentListDTORequest.");
                        }
                    }
                    // Reached when no element matched. The null result makes result.equals throw
                    // in onPostExecute, whose catch block shows the generic error dialog instead
                    // of calling goInterface.
                    return null;
                }
            }catch (Exception e){
                AppHelper.showLogs(e.getMessage());
            }
            return resultstr;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                AppHelper.showLogs(result);
                // An empty result comes from a failed connectivity check, a caught IOException or
                // a code that matches no branch, since both upload methods start from an empty
                // string.
                if (result.equals("afASF")||result.isEmpty()){
                    goInterface.onOutput("Unable to upload", apicode);
                }else {
                    goInterface.onOutput(result, apicode);
                }
            }catch (Exception e){
                AppHelper.showLogs(e.getMessage());
                // Uses title as the dialog heading, so the heading reflects whichever branch set
                // it, or is empty if none did.
                AppHelper.ShowError(context,context.getResources().getString(R.string.something_went_wrong),title);
            }
        }
    }

    /**
     * Builds one multipart request from positional entries: index 0 is the API code, and the
     * meaning of every later index depends on which branch matches it. Returns the first entry of
     * the list from finish, or an empty string when offline, on IOException, or when no branch
     * matches.
     */
    private String uploadFile(String[] strings1) {
        String resultsend="";

        if(AppHelper.isConnected(context)) {
            try {
                if(strings1!=null) {
                    // Set before matching, so onPostExecute reports the requested code even when
                    // no branch matches.
                    apicode=Integer.parseInt(strings1[0]);
                    // Matching compares decimal text, not numbers. "07" parses into apicode 7, but
                    // it matches no branch because String.valueOf(7) is "7".
                    if (strings1[0].equalsIgnoreCase(String.valueOf(ApiCollection.Wb.createWBRequest.getIntValue()))) {
                        title=context.getResources().getString(R.string.wallet_balance_reports);
                        AppHelper.showLogs("Request Name: "+ApiCollection.Wb.createWBRequest.getStringValue());
                        FileUploader multipart = new FileUploader(ApiCollection.Wb.createWBRequest.getStringValue(), "UTF-8",context);

                        multipart.addFormField("depositType", strings1[1]);
                        multipart.addFormField("depositSubType", strings1[2]);
                        boolean isGopaymentBanks = true;
                        boolean isSenderAccount = true;
                        // Remaining entries are name/value pairs; values that look like paths are sent as files
                        int inn = 3;
                        // Entries from index 3 onward must come in name, value pairs, so the array
                        // length must be odd and at least 5. The do-while runs once before it
                        // checks the bound.
                        do {
                            // An empty split result makes a null value fall through to the
                            // form-field branch.
                            String[] t1 = new String[0];
                            if (strings1[inn + 1] != null) {
                                try {
                                    // A value with a slash, such as
                                    // "/storage/emulated/0/slip.jpg", splits into several pieces
                                    // and is sent as a file. A value such as "1500" splits into
                                    // one piece and is sent as text.
                                    t1 = strings1[inn + 1].split("\\/");
                                } catch (Exception e) {
                                    AppHelper.showLogs(e.getMessage());
                                }
                            }

                            if (t1.length > 1) {
                                multipart.addFilePart(strings1[inn], new File(strings1[inn + 1]));
                            } else {
                                // A null name skips the pair entirely.
                                if (strings1[inn] != null) {
                                    // Clearing these flags records that the caller supplied the
                                    // field as text, so it is not added again with an empty value
                                    // after the loop.
                                    if (isGopaymentBanks && strings1[inn].equals("gopaymentBanks")) {
                                        isGopaymentBanks = false;
                                    }
                                    if (isSenderAccount && strings1[inn].equals("senderAccount")) {
                                        isSenderAccount = false;
                                    }
                                    multipart.addFormField(strings1[inn], strings1[inn + 1].trim());
                                }
                            }
                            inn = inn + 2;
                        } while (inn < strings1.length);
                        // Either field not supplied as a text pair is still sent, with an empty
                        // value.
                        if (isGopaymentBanks) {
                            multipart.addFormField("gopaymentBanks", "");
                        }
                        if (isSenderAccount) {
                            multipart.addFormField("senderAccount", "");
                        }

                        AppHelper.showLogs(apicode+": "+multipart.toString());
                        // finish sends the request, and the first element of its returned list
                        // becomes the result.
                        resultsend = multipart.finish().get(0);
                    }
                    else if (strings1[0].equalsIgnoreCase(String.valueOf(ApiCollection.Agent.aepsdocUpload.getIntValue()))){
                        title=context.getResources().getString(R.string.aeps_onboard);
                        AppHelper.showLogs("Request Name: "+ApiCollection.Agent.aepsdocUpload.getStringValue());
                        FileUploader multipart = new FileUploader(ApiCollection.Agent.aepsdocUpload.getStringValue(), "UTF-8",context);
                        multipart.addFilePart("aadharFile", new File(strings1[1]));
                        multipart.addFormField("deviceName", strings1[2]);
                        multipart.addFormField("deviceNumber", strings1[3]);
                        multipart.addFilePart("panFile", new File(strings1[4]));
                        AppHelper.showLogs(multipart.toString());
                        resultsend = multipart.finish().get(0);
                    }
                    else if (strings1[0].equalsIgnoreCase(String.valueOf(ApiCollection.Agent.mobileonboardCapturePancard.getIntValue()))){
                        title=context.getResources().getString(R.string.aeps_onboard);
                        AppHelper.showLogs("Request Name: "+ApiCollection.Agent.mobileonboardCapturePancard.getStringValue());
                        FileUploader multipart = new FileUploader(ApiCollection.Agent.mobileonboardCapturePancard.getStringValue(), "UTF-8",context);
                        multipart.addFormField("requestId", strings1[1]);
                        multipart.addFormField("entityType", strings1[2]);
                        multipart.addFormField("uuid", strings1[3]);
                        multipart.addFilePart("pan", new File(strings1[4]));
                        multipart.addFormField("partnerCode", strings1[5]);
                        if (strings1[6]==null){
                            multipart.addFormField("action", "");
                        }else {
                            multipart.addFormField("action", strings1[6]);
                        }
                        resultsend = multipart.finish().get(0);
                    }
                    else if (strings1[0].equalsIgnoreCase(String.valueOf(ApiCollection.Agent.mobileonboardUploadPOA.getIntValue()))){
                        title=context.getResources().getString(R.string.aeps_onboard);
                        AppHelper.showLogs("Request Name: "+ApiCollection.Agent.mobileonboardUploadPOA.getStringValue());
                        FileUploader multipart = new FileUploader(ApiCollection.Agent.mobileonboardUploadPOA.getStringValue(), "UTF-8",context);
                        multipart.addFormField("requestId", strings1[1]);
                        multipart.addFormField("verificationType", strings1[2]);
                        multipart.addFormField("uuid", strings1[3]);
                        multipart.addFilePart("addressfront", new File(strings1[4]));
                        multipart.addFilePart("addressback", new File(strings1[5]));
                        multipart.addFormField("partnerCode", strings1[6]);
                        multipart.addFormField("poaType", strings1[7]);
                        multipart.addFormField("action", strings1[8]);
                        resultsend = multipart.finish().get(0);
                    }
                    else if (strings1[0].equalsIgnoreCase(String.valueOf(ApiCollection.Agent.mobileonboardUploadShopDocuments.getIntValue()))){
                        title=context.getResources().getString(R.string.aeps_onboard);
                        AppHelper.showLogs("Request Name: "+ApiCollection.Agent.mobileonboardUploadShopDocuments.getStringValue());
                        FileUploader multipart = new FileUploader(ApiCollection.Agent.mobileonboardUploadShopDocuments.getStringValue(), "UTF-8",context);
                        multipart.addFormField("requestId", strings1[1]);
                        multipart.addFormField("uuid", strings1[2]);
                        multipart.addFilePart("shopinsidephoto", new File(strings1[3]));
                        multipart.addFilePart("shopoutside", new File(strings1[4]));
                        multipart.addFormField("partnerCode", strings1[5]);
                        multipart.addFormField("latitude", strings1[6]);
                        multipart.addFormField("longitude", strings1[7]);
                        multipart.addFormField("action", strings1[8]);
                        resultsend = multipart.finish().get(0);
                    }
                    else if (strings1[0].equalsIgnoreCase(String.valueOf(ApiCollection.Agent.uploadAccountDocument.getIntValue()))){
                        title=context.getResources().getString(R.string.aeps_onboard);
                        AppHelper.showLogs("Request Name: "+ApiCollection.Agent.uploadAccountDocument.getStringValue());
                        FileUploader multipart = new FileUploader(ApiCollection.Agent.uploadAccountDocument.getStringValue(), "UTF-8",context);
                        multipart.addFormField("requestId", strings1[1]);
                        multipart.addFormField("entityType", strings1[2]);
                        multipart.addFormField("uuid", strings1[3]);
                        multipart.addFilePart("accountDocument", new File(strings1[4]));
                        multipart.addFormField("latitude", strings1[5]);
                        multipart.addFormField("longitude", strings1[6]);
                        if (strings1[7]==null){
                            multipart.addFormField("action", "");
                        }else {
                            multipart.addFormField("action", strings1[7]);
                        }
                        resultsend = multipart.finish().get(0);
                    }
                    else if (strings1[0].equalsIgnoreCase(String.valueOf(ApiCollection.Agent.mobileOnboardingReuploadRejectRequestInfo.getIntValue()))){
                        title=context.getResources().getString(R.string.aeps_onboard);
                        AppHelper.showLogs("Request Name: "+ApiCollection.Agent.mobileOnboardingReuploadRejectRequestInfo.getStringValue());
                        FileUploader multipart = new FileUploader(ApiCollection.Agent.mobileOnboardingReuploadRejectRequestInfo.getStringValue(), "UTF-8",context);
                        multipart.addFormField("requestId", strings1[1]);
                        if (strings1[2]!=null){
                            multipart.addFilePart("accountDocument", new File(strings1[2]));
                        }
                        if (strings1[3]!=null){
                            multipart.addFormField("poaType", strings1[3]);
                        }
                        if (strings1[4]!=null){
                            multipart.addFilePart("addressfront", new File(strings1[4]));
                        }
                        if (strings1[5]!=null){
                            multipart.addFilePart("addressback", new File(strings1[5]));
                        }
                        if (strings1[6]!=null){
                            multipart.addFilePart("shopinsidephoto", new File(strings1[6]));
                        }
                        if (strings1[7]!=null){
                            multipart.addFilePart("shopoutsidephoto", new File(strings1[7]));
                        }
                        multipart.addFormField("uuid", strings1[8]);
                        multipart.addFormField("latitude", strings1[9]);
                        multipart.addFormField("longitude", strings1[10]);
                        resultsend = multipart.finish().get(0);
                    }else if (strings1[0].equalsIgnoreCase(String.valueOf(ApiCollection.Bbps.uploadBulkBillPayment.getIntValue()))){
                        title=context.getResources().getString(R.string.bbps);
                        AppHelper.showLogs("Request Name: "+ ApiCollection.Bbps.uploadBulkBillPayment.getStringValue());
                        FileUploader multipart = new FileUploader(ApiCollection.Bbps.uploadBulkBillPayment.getStringValue(), "UTF-8",context);
                        multipart.addFormField("billerId", strings1[1]);
                        multipart.addFormField("customerMobileNumber", strings1[2]);
                        multipart.addFormField("mobileNumber", strings1[3]);
                        multipart.addFormField("uuid", strings1[4]);
                        File file=new File(strings1[5]);
                        Uri uri = Uri.parse(strings1[5]);
                        file = new File(uri.getPath());
                        multipart.addFilePart("file", file);
                        resultsend = multipart.finish().get(0);
                    }else if (strings1[0].equalsIgnoreCase(String.valueOf(ApiCollection.Agent.indicoreUploadBulkBillPayment.getIntValue()))){
                        title=context.getResources().getString(R.string.bbps);
                        AppHelper.showLogs("Request Name: "+ ApiCollection.Agent.indicoreUploadBulkBillPayment.getStringValue());
                        FileUploader multipart = new FileUploader(ApiCollection.Agent.indicoreUploadBulkBillPayment.getStringValue(), "UTF-8",context);
                        multipart.addFormField("billerId", strings1[1]);
                        multipart.addFormField("customerMobileNumber", strings1[2]);
                        multipart.addFormField("mobileNumber", strings1[3]);
                        multipart.addFormField("uuid", strings1[4]);
                        File file=new File(strings1[5]);
                        Uri uri = Uri.parse(strings1[5]);
                        file = new File(uri.getPath());
                        multipart.addFilePart("file", file);
                        resultsend = multipart.finish().get(0);
                    }else if (strings1[0].equalsIgnoreCase(String.valueOf(ApiCollection.ReKYC.initiateAgentReKyc.getIntValue()))){
                        title=context.getResources().getString(R.string.re_ekyc);
                        AppHelper.showLogs("Request Name: "+ ApiCollection.ReKYC.initiateAgentReKyc.getStringValue());
                        FileUploader multipart = new FileUploader(String.valueOf(ApiCollection.ReKYC.initiateAgentReKyc.getStringValue()), "UTF-8",context);
                        multipart.addFilePart("pan", new File(strings1[1]));
                        multipart.addFormField("uuid", strings1[2]);
                        multipart.addFormField("partnerCode", strings1[3]);
                        multipart.addFormField("mobileNumber", strings1[4]);
                        resultsend = multipart.finish().get(0);
                    }
                }else {
                    Toast.makeText(context, "API name not found", Toast.LENGTH_SHORT).show();
                }

            } catch (IOException e) {
                AppHelper.showLogs(e.getMessage());
            }
        }
        else {
            // Toasts must be shown on the main thread, while this code runs inside doInBackground.
            // The empty result then becomes "Unable to upload".
            context.runOnUiThread(() -> Toast.makeText(context, "There is no internet connection", Toast.LENGTH_SHORT).show());
        }
        return resultsend;
    }

    /**
     * Sends every document in the list as a repeated "files" part named by its docName. Action,
     * panType and mobileRequestID are taken from the first list item only. An empty list throws
     * IndexOutOfBoundsException, which is not caught here and ends as the marker result in
     * doInBackground.
     */
    private String uploadObjectFile(OnboardDocumentListDTORequest onboardDocumentListDTORequest) {
        String resultsend="";

        if(AppHelper.isConnected(context)) {
            try {
                if(onboardDocumentListDTORequest!=null) {
                    AppHelper.showLogs("Request Data: "+new Gson().toJson(onboardDocumentListDTORequest));
                    // The code is set here because object requests carry none of their own.
                    apicode=ApiCollection.ReKYC.uploadAgentReKycDocumentList.getIntValue();
                    title=context.getResources().getString(R.string.aeps_onboard);
                    AppHelper.showLogs("Request Name: "+ApiCollection.ReKYC.uploadAgentReKycDocumentList.getStringValue());
                    FileUploader multipart = new FileUploader(ApiCollection.ReKYC.uploadAgentReKycDocumentList.getStringValue(), "UTF-8",context);
                    List<OnboardDocumentListDTORequest.OnboardDocumentDetails> list=onboardDocumentListDTORequest.getOnboardDocumentsList();

                    multipart.addFormField("action", list.get(0).getAction());
                    multipart.addFormField("panType", list.get(0).getPanType());
                    multipart.addFormField("mobileRequestID", list.get(0).getMobileRequestID());
                    AppHelper.showLogs("Request Data: mobileRequestID: "+list.get(0).getMobileRequestID());

                    for (OnboardDocumentListDTORequest.OnboardDocumentDetails req:list){
                        // Items with a null file are skipped, so the request may carry no files at
                        // all.
                        if (req.getMultipartFile()!=null){
                            multipart.addFilePartWithName("files",req.getMultipartFile(), req.getDocName());
                        }
                    }
                    resultsend = multipart.finish().get(0);
                }

            } catch (IOException e) {
                AppHelper.showLogs(e.getMessage());
            }
        }
        else {
            context.runOnUiThread(() -> Toast.makeText(context, "There is no internet connection", Toast.LENGTH_SHORT).show());
        }
        return resultsend;
    }
}
