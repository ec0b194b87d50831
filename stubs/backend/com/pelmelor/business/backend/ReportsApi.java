// Stand-in for the backend endpoints of distributor, cashier, reports, profile and settings, written from the app's callers.
package com.pelmelor.business.backend;

/** Endpoints of distributor, cashier, reports, profile and settings. */
final class ReportsApi {

    private ReportsApi() {
    }

    static void register(Backend b) {
    }
}
