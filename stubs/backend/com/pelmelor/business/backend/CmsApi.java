// Stand-in for the backend endpoints of the CMS collection SDK's backend, written from the app's callers.
package com.pelmelor.business.backend;

/** Endpoints of the CMS collection SDK's backend. */
final class CmsApi {

    private CmsApi() {
    }

    static void register(Backend b) {
    }
}
