// Stand-in for the backend endpoints of cash collection, BPCL, Indo-Nepal and wallet funds, written from the app's callers.
package com.pelmelor.business.backend;

/** Endpoints of cash collection, BPCL, Indo-Nepal and wallet funds. */
final class CashApi {

    private CashApi() {
    }

    static void register(Backend b) {
    }
}
