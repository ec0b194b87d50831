// Stand-in for the material-stepper library's AbstractFragmentStepAdapter, written from its callers in this app; not the library's code.
package com.stepstone.stepper.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.viewmodel.StepViewModel;

/**
 * Supplies the steps of a {@link com.stepstone.stepper.StepperLayout} as fragments. Each position's
 * step is created once, by {@link #createStep}, and kept, so a step keeps its state when the user
 * comes back to it. The stepper shows the steps through the FragmentManager given here.
 */
public abstract class AbstractFragmentStepAdapter {

    @NonNull
    protected final Context context;
    @NonNull
    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> steps = new SparseArray<>();

    public AbstractFragmentStepAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        this.fragmentManager = fm;
        this.context = context;
    }

    /** Creates the step for a position; the step must be a Fragment. */
    public abstract Step createStep(int position);

    public abstract int getCount();

    /** How the step at this position is presented; the default has no title and default buttons. */
    @NonNull
    public StepViewModel getViewModel(int position) {
        return new StepViewModel.Builder(context).create();
    }

    /** The step fragment for a position, created on first use. */
    @NonNull
    public Fragment getItem(int position) {
        Fragment step = steps.get(position);
        if (step == null) {
            Step created = createStep(position);
            if (!(created instanceof Fragment)) {
                throw new IllegalStateException("Step " + position + " is not a Fragment: " + created);
            }
            step = (Fragment) created;
            steps.put(position, step);
        }
        return step;
    }

    /** The FragmentManager the stepper shows the steps with. */
    @NonNull
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
