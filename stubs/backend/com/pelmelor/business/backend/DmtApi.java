// Stand-in for the backend endpoints of money transfer (DMT) and credit-card bills, written from the app's callers.
package com.pelmelor.business.backend;

/** Endpoints of money transfer (DMT) and credit-card bills. */
final class DmtApi {

    private DmtApi() {
    }

    static void register(Backend b) {
    }
}
