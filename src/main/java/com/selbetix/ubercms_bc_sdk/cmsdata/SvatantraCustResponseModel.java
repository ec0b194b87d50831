package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Reply data of the Svatantra customer lookup; CmsSvatantraNewScreen only keeps and resets it. No field of it is read or written by the SDK's code.
 */
public class SvatantraCustResponseModel {
}
