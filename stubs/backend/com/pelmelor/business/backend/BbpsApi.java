// Stand-in for the backend endpoints of bill payment and recharge, written from the app's callers.
package com.pelmelor.business.backend;

/** Endpoints of bill payment and recharge. */
final class BbpsApi {

    private BbpsApi() {
    }

    static void register(Backend b) {
    }
}
