// Stand-in for the material-stepper library's StepperLayout, written from its callers in this app; not the library's code.
package com.stepstone.stepper;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

/**
 * Shows one step at a time: a row of step titles, the current step's fragment and a bar with the
 * Back button and the end button (Next, or Complete on the last step). Moving forward asks the
 * current step's {@link Step#verifyStep()} first; an error keeps the step and goes to
 * {@link Step#onError} and {@link StepperListener#onError}. A {@link BlockingStep} is handed a
 * callback and the stepper moves only when the step calls it.
 * <p>
 * Steps are fragments from the adapter, shown through the adapter's FragmentManager in a content
 * container inside this view: the shown step is attached, the others detached (they keep their
 * state, their views are destroyed). All views are made in code, so no resources are needed.
 */
public class StepperLayout extends LinearLayout {

    /** Hears about the stepper's progress. */
    public interface StepperListener {

        /** Complete was confirmed on the last step. */
        void onCompleted(View completeButton);

        /** A step refused to let the user move forward. */
        void onError(VerificationError verificationError);

        /** A step became the shown step (its view exists). */
        void onStepSelected(int newStepPosition);

        /** Back was confirmed on the first step. */
        void onReturn();
    }

    /** Handed to {@link BlockingStep#onNextClicked}; moves on when the step says so. */
    public class OnNextClickedCallback {
        private final int stepPosition;

        OnNextClickedCallback(int stepPosition) {
            this.stepPosition = stepPosition;
        }

        /** Shows the next step, unless the stepper has already left the step that was asked. */
        public void goToNextStep() {
            if (isCurrent(stepPosition) && stepPosition + 1 < adapter.getCount()) {
                showStep(stepPosition + 1, false);
            }
        }
    }

    /** Handed to {@link BlockingStep#onBackClicked}; moves back when the step says so. */
    public class OnBackClickedCallback {
        private final int stepPosition;

        OnBackClickedCallback(int stepPosition) {
            this.stepPosition = stepPosition;
        }

        /** Shows the previous step; on the first step the listener gets onReturn instead. */
        public void goToPrevStep() {
            if (!isCurrent(stepPosition)) {
                return;
            }
            if (stepPosition > 0) {
                showStep(stepPosition - 1, false);
            } else {
                listener.onReturn();
            }
        }
    }

    /** Handed to {@link BlockingStep#onCompleteClicked}; completes when the step says so. */
    public class OnCompleteClickedCallback {
        private final int stepPosition;

        OnCompleteClickedCallback(int stepPosition) {
            this.stepPosition = stepPosition;
        }

        /** Tells the listener the stepper is completed. */
        public void complete() {
            if (isCurrent(stepPosition)) {
                listener.onCompleted(completeButton);
            }
        }
    }

    /** Tags of step fragments start with this, then the adapter's identity and the position. */
    private static final String TAG_PREFIX = "stepper:";

    private static final StepperListener NO_LISTENER = new StepperListener() {
        @Override
        public void onCompleted(View completeButton) {
        }

        @Override
        public void onError(VerificationError verificationError) {
        }

        @Override
        public void onStepSelected(int newStepPosition) {
        }

        @Override
        public void onReturn() {
        }
    };

    private final HorizontalScrollView tabsScroll;
    private final LinearLayout tabs;
    private final FrameLayout content;
    private final LinearLayout buttonBar;
    private final Button backButton;
    private final Button nextButton;
    private final Button completeButton;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Nullable
    private AbstractFragmentStepAdapter adapter;
    @Nullable
    private FragmentManager fragmentManager;
    private int currentStepPosition;
    private boolean tabNavigationEnabled = true;
    @NonNull
    private StepperListener listener = NO_LISTENER;
    /** Counts the steps shown, so a step is announced only while it is still the one shown. */
    private int selection;
    /** The shown step when its view did not exist yet; announced once the view is created. */
    @Nullable
    private Fragment waitingForView;

    private final FragmentManager.FragmentLifecycleCallbacks viewCallbacks =
            new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                                  @NonNull View v, @Nullable Bundle savedInstanceState) {
                    if (f == waitingForView) {
                        waitingForView = null;
                        final int shown = selection;
                        final int position = currentStepPosition;
                        // The FragmentManager is still moving fragments here, so the step (which
                        // may navigate again) is told once it has finished.
                        mainHandler.post(() -> announce(f, position, shown));
                    }
                }
            };

    public StepperLayout(Context context) {
        this(context, null);
    }

    public StepperLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepperLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);

        tabsScroll = new HorizontalScrollView(context);
        tabsScroll.setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        tabsScroll.addView(tabs);
        tabsScroll.setVisibility(GONE);
        addView(tabsScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(HORIZONTAL);
        buttonBar.setGravity(Gravity.CENTER_VERTICAL);
        buttonBar.setPadding(pad, pad, pad, pad);
        backButton = newButton(context, "Back");
        nextButton = newButton(context, "Next");
        completeButton = newButton(context, "Complete");
        buttonBar.addView(backButton);
        buttonBar.addView(new View(context), new LayoutParams(0, 0, 1f));
        buttonBar.addView(nextButton);
        buttonBar.addView(completeButton);
        addView(buttonBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        backButton.setOnClickListener(v -> onBackClicked());
        nextButton.setOnClickListener(v -> onNextClicked());
        completeButton.setOnClickListener(v -> onCompleteClicked());
    }

    private static Button newButton(Context context, String text) {
        Button button = new Button(context);
        button.setId(View.generateViewId());
        button.setText(text);
        return button;
    }

    /** Uses the adapter's steps, keeping the current position (clamped to the adapter's count). */
    public void setAdapter(@NonNull AbstractFragmentStepAdapter stepAdapter) {
        setAdapter(stepAdapter, currentStepPosition);
    }

    /**
     * Uses the adapter's steps and shows the step at this position (clamped to the adapter's
     * count). The step is shown and announced again even when it is already the current one.
     */
    public void setAdapter(@NonNull AbstractFragmentStepAdapter stepAdapter, int currentStepPosition) {
        FragmentManager fm = stepAdapter.getFragmentManager();
        if (fm != fragmentManager) {
            if (fragmentManager != null) {
                fragmentManager.unregisterFragmentLifecycleCallbacks(viewCallbacks);
            }
            fm.registerFragmentLifecycleCallbacks(viewCallbacks, false);
            fragmentManager = fm;
        }
        this.adapter = stepAdapter;
        showStep(currentStepPosition, false);
    }

    @Nullable
    public AbstractFragmentStepAdapter getAdapter() {
        return adapter;
    }

    /** Shows the step at this position without asking the current step to verify itself. */
    public void setCurrentStepPosition(int currentStepPosition) {
        showStep(currentStepPosition, false);
    }

    public int getCurrentStepPosition() {
        return currentStepPosition;
    }

    public void setListener(@Nullable StepperListener listener) {
        this.listener = listener != null ? listener : NO_LISTENER;
    }

    /** Whether tapping a step title in the title row moves to that step. */
    public void setTabNavigationEnabled(boolean tabNavigationEnabled) {
        this.tabNavigationEnabled = tabNavigationEnabled;
        if (adapter != null) {
            updateTabs();
        }
    }

    private boolean isCurrent(int position) {
        return adapter != null && position == currentStepPosition;
    }

    @Nullable
    private Step currentStep() {
        return adapter == null ? null : (Step) adapter.getItem(currentStepPosition);
    }

    /** Asks the current step to verify itself; on an error, tells the step and the listener. */
    private boolean verifyCurrentStep(@NonNull Step step) {
        VerificationError error = step.verifyStep();
        if (error == null) {
            return true;
        }
        step.onError(error);
        listener.onError(error);
        return false;
    }

    private void onNextClicked() {
        Step step = currentStep();
        if (step == null || !verifyCurrentStep(step)) {
            return;
        }
        OnNextClickedCallback callback = new OnNextClickedCallback(currentStepPosition);
        if (step instanceof BlockingStep) {
            ((BlockingStep) step).onNextClicked(callback);
        } else {
            callback.goToNextStep();
        }
    }

    private void onCompleteClicked() {
        Step step = currentStep();
        if (step == null || !verifyCurrentStep(step)) {
            return;
        }
        OnCompleteClickedCallback callback = new OnCompleteClickedCallback(currentStepPosition);
        if (step instanceof BlockingStep) {
            ((BlockingStep) step).onCompleteClicked(callback);
        } else {
            callback.complete();
        }
    }

    private void onBackClicked() {
        Step step = currentStep();
        if (step == null) {
            return;
        }
        OnBackClickedCallback callback = new OnBackClickedCallback(currentStepPosition);
        if (step instanceof BlockingStep) {
            ((BlockingStep) step).onBackClicked(callback);
        } else {
            callback.goToPrevStep();
        }
    }

    private void onTabClicked(int position) {
        Step step = currentStep();
        if (step == null || position == currentStepPosition) {
            return;
        }
        // Going back needs no check; going forward needs the current step to pass.
        if (position < currentStepPosition || verifyCurrentStep(step)) {
            showStep(position, false);
        }
    }

    /**
     * Attaches the step at this position in the content container and detaches the others (step
     * fragments of an earlier adapter, e.g. restored after the activity was recreated, are
     * removed). The step is announced at once if its view exists, else when it is created.
     */
    private void showStep(int position, boolean retried) {
        if (adapter == null) {
            currentStepPosition = Math.max(0, position);
            return;
        }
        int count = adapter.getCount();
        if (count <= 0) {
            return;
        }
        final int target = Math.max(0, Math.min(position, count - 1));
        FragmentManager fm = adapter.getFragmentManager();
        if (fm.isDestroyed()) {
            return;
        }
        Fragment step = adapter.getItem(target);
        String prefix = TAG_PREFIX + System.identityHashCode(adapter) + ":";
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            String tag = f.getTag();
            if (f == step || tag == null || !tag.startsWith(TAG_PREFIX)) {
                continue;
            }
            if (tag.startsWith(prefix)) {
                transaction.detach(f);
            } else {
                transaction.remove(f);
            }
        }
        if (step.isDetached()) {
            transaction.attach(step);
        } else if (!step.isAdded()) {
            transaction.add(content.getId(), step, prefix + target);
        }
        try {
            transaction.commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
            if (retried) {
                throw e;
            }
            // Asked while the FragmentManager runs a transaction (from a step's lifecycle
            // method): show the step right after it.
            mainHandler.post(() -> showStep(target, true));
            return;
        }
        currentStepPosition = target;
        int shown = ++selection;
        waitingForView = null;
        updateTabs();
        updateButtons();
        if (step.getView() != null) {
            announce(step, target, shown);
        } else {
            waitingForView = step;
        }
    }

    /**
     * Tells the listener, then the step, that the step is shown. Skipped once another step has
     * been shown since (the listener may move the stepper itself) or the step has gone.
     */
    private void announce(@NonNull Fragment step, int position, int shown) {
        if (shown != selection || !step.isAdded() || step.getView() == null) {
            return;
        }
        listener.onStepSelected(position);
        if (shown == selection && step.isAdded() && step.getView() != null) {
            ((Step) step).onSelected();
        }
    }

    private void updateTabs() {
        tabs.removeAllViews();
        boolean anyTitle = false;
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getViewModel(i).getTitle();
            anyTitle |= title != null;
            TextView tab = new TextView(getContext());
            tab.setText(title != null ? title : String.valueOf(i + 1));
            tab.setPadding(pad, pad, pad, pad);
            tab.setTypeface(null, i == currentStepPosition ? Typeface.BOLD : Typeface.NORMAL);
            tab.setAlpha(i == currentStepPosition ? 1f : 0.6f);
            if (tabNavigationEnabled) {
                final int position = i;
                tab.setOnClickListener(v -> onTabClicked(position));
            }
            tabs.addView(tab);
        }
        tabsScroll.setVisibility(anyTitle ? VISIBLE : GONE);
    }

    private void updateButtons() {
        StepViewModel viewModel = adapter.getViewModel(currentStepPosition);
        boolean last = currentStepPosition == adapter.getCount() - 1;
        CharSequence backLabel = viewModel.getBackButtonLabel();
        CharSequence endLabel = viewModel.getEndButtonLabel();
        backButton.setText(backLabel != null ? backLabel : "Back");
        nextButton.setText(endLabel != null ? endLabel : "Next");
        completeButton.setText(endLabel != null ? endLabel : "Complete");
        backButton.setVisibility(viewModel.isBackButtonVisible() ? VISIBLE : INVISIBLE);
        nextButton.setVisibility(!last && viewModel.isEndButtonVisible() ? VISIBLE : GONE);
        completeButton.setVisibility(last && viewModel.isEndButtonVisible() ? VISIBLE : GONE);
        buttonBar.setVisibility(viewModel.isBackButtonVisible() || viewModel.isEndButtonVisible() ? VISIBLE : GONE);
    }
}
