package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * One customer of a Svatantra collection (PaymentReqModel.customerDetails). No field of it is read or written by the SDK's code.
 */
public class SvatantraCustomerModel {
}
