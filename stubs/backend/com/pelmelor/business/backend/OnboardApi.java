// Stand-in for the backend endpoints of onboarding and KYC, written from the app's callers.
package com.pelmelor.business.backend;

/** Endpoints of onboarding and KYC. */
final class OnboardApi {

    private OnboardApi() {
    }

    static void register(Backend b) {
    }
}
