package com.selbetix.ubercms_bc_sdk.data;

/**
 * Request of the OTP resend call. CmsOtpScreen declares a field of this type but resends with
 * the payment request itself, so no field of it is read or written.
 */
public class ReSendOtpModel {
}
