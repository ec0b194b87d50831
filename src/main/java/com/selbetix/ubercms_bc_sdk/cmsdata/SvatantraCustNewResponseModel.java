package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * The customer list of a Svatantra group as kept for CmsSvatantraCustNewScreen; the screens only pass it on. No field of it is read or written by the SDK's code.
 */
public class SvatantraCustNewResponseModel {
}
