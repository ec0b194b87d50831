// Stand-in for the material-stepper library's BlockingStep, written from its callers in this app; not the library's code.
package com.stepstone.stepper;

/**
 * A step that decides itself when the stepper moves on: the stepper hands it a callback instead of
 * moving, and moves when the step calls that callback.
 */
public interface BlockingStep extends Step {

    /** Next was pressed and verifyStep passed; call {@code callback.goToNextStep()} to move on. */
    void onNextClicked(StepperLayout.OnNextClickedCallback callback);

    /** Complete was pressed on the last step and verifyStep passed; call {@code callback.complete()}. */
    void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback);

    /** Back was pressed; call {@code callback.goToPrevStep()} to move back. */
    void onBackClicked(StepperLayout.OnBackClickedCallback callback);
}
