// Stand-in for the MoreFun mPOS SDK's CommCallback, written from its callers in this app; not the SDK's code.
package com.morefun.callback;

/**
 * Callback type of the SDK's communication channels. UsbSerialChannel only holds a field of this
 * type and calls nothing on it, so it declares no methods here.
 */
public interface CommCallback {
}
