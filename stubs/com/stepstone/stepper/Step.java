// Stand-in for the material-stepper library's Step, written from its callers in this app; not the library's code.
package com.stepstone.stepper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One page of a {@link StepperLayout}. The stepper asks the shown step to verify itself before
 * moving forward.
 */
public interface Step {

    /**
     * @return null when the user may leave this step forward, otherwise the reason why not; the
     * stepper then stays here and hands the error to {@link #onError}.
     */
    @Nullable
    VerificationError verifyStep();

    /** Called each time this step becomes the shown step, after its view exists. */
    void onSelected();

    /** Called with the error {@link #verifyStep} returned when moving forward was refused. */
    void onError(@NonNull VerificationError error);
}
