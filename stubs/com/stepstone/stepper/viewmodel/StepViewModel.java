// Stand-in for the material-stepper library's StepViewModel, written from its callers in this app; not the library's code.
package com.stepstone.stepper.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * How the stepper presents one step: its title (shown in the tab row) and the labels and
 * visibility of the back button and of the end button (Next, or Complete on the last step).
 * A null label means the stepper's default text.
 */
public class StepViewModel {

    @Nullable
    private final CharSequence title;
    @Nullable
    private final CharSequence endButtonLabel;
    private final boolean endButtonVisible;
    @Nullable
    private final CharSequence backButtonLabel;
    private final boolean backButtonVisible;

    private StepViewModel(Builder builder) {
        this.title = builder.title;
        this.endButtonLabel = builder.endButtonLabel;
        this.endButtonVisible = builder.endButtonVisible;
        this.backButtonLabel = builder.backButtonLabel;
        this.backButtonVisible = builder.backButtonVisible;
    }

    @Nullable
    public CharSequence getTitle() {
        return title;
    }

    @Nullable
    public CharSequence getEndButtonLabel() {
        return endButtonLabel;
    }

    public boolean isEndButtonVisible() {
        return endButtonVisible;
    }

    @Nullable
    public CharSequence getBackButtonLabel() {
        return backButtonLabel;
    }

    public boolean isBackButtonVisible() {
        return backButtonVisible;
    }

    public static class Builder {

        @Nullable
        private CharSequence title;
        @Nullable
        private CharSequence endButtonLabel;
        private boolean endButtonVisible = true;
        @Nullable
        private CharSequence backButtonLabel;
        private boolean backButtonVisible = true;

        /**
         * Labels here are given as text, so the context (which may be null) is not needed to
         * resolve them.
         */
        public Builder(@Nullable Context context) {
        }

        @NonNull
        public Builder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        @NonNull
        public Builder setEndButtonLabel(@Nullable CharSequence endButtonLabel) {
            this.endButtonLabel = endButtonLabel;
            return this;
        }

        @NonNull
        public Builder setEndButtonVisible(boolean endButtonVisible) {
            this.endButtonVisible = endButtonVisible;
            return this;
        }

        @NonNull
        public Builder setBackButtonLabel(@Nullable CharSequence backButtonLabel) {
            this.backButtonLabel = backButtonLabel;
            return this;
        }

        @NonNull
        public Builder setBackButtonVisible(boolean backButtonVisible) {
            this.backButtonVisible = backButtonVisible;
            return this;
        }

        @NonNull
        public StepViewModel create() {
            return new StepViewModel(this);
        }
    }
}
