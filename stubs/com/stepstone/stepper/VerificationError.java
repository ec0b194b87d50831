// Stand-in for the material-stepper library's VerificationError, written from its callers in this app; not the library's code.
package com.stepstone.stepper;

import androidx.annotation.NonNull;

/** Why a step refused to let the user move forward. */
public class VerificationError {

    @NonNull
    private final String errorMessage;

    public VerificationError(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @NonNull
    public String getErrorMessage() {
        return errorMessage;
    }
}
