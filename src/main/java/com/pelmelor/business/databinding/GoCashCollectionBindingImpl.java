/*
 * Concrete binding for the collection screen. It maps the layout's views into an array, passes
 * them to GoCashCollectionBinding, and connects the verify button to the model's
 * onCollectionClick. State lives in mDirtyFlags, guarded by this object's lock. Setting the model
 * sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings takes and clears the flags, acting
 * only on 0x2. A click reads the current model at that moment, so replacing the model needs no
 * view update.
 */
package com.pelmelor.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmelor.business.R;
import com.pelmelor.business.generated.callback.OnClickListener;

public class GoCashCollectionBindingImpl extends GoCashCollectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. Slots 2 to 6 are
        // listed here. Slots 0 and 1 are not listed, and are read as the root and btnVerify below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lnr_top, 2);
        sViewsWithIds.put(R.id.img_cross, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.lnr2, 5);
        sViewsWithIds.put(R.id.lnr_dynamic_1, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public GoCashCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for seven slots, matching the highest index used (6) plus one, then
        // delegates with the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GoCashCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root and btnVerify fill slots 0 and 1, which are not listed in sViewsWithIds. Their
        // tags are cleared once they are captured.
        this.btnVerify.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A single callback object wraps this instance with source id 1. It is installed on
        // btnVerify during executeBindings, not here.
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x2, so the first executeBindings installs the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. That is harmless because
                // executeBindings does nothing for 0x1 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted. Any other id leaves the model untouched and
        // returns false, so the caller can tell the variable was not handled.
        if (1 == variableId) {
            setGocashcollectionModel((com.pelmelor.business.viewmodel.GoCashCollection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGocashcollectionModel(@Nullable com.pelmelor.business.viewmodel.GoCashCollection Gocashcollection) {
        this.mGocashcollectionModel = Gocashcollection;
        synchronized(this) {
            // Marks the model as changed under the lock, then notifies property observers and
            // schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Any change that arrives during this pass
        // sets fresh bits and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelmelor.business.viewmodel.GoCashCollection gocashcollectionModel = mGocashcollectionModel;
        // Only bit 0x2 leads to view work. A model change alone (0x1) leaves the listener as it
        // is, since the click handler reads the model itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnVerify.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field when the click happens, so the model set most recently is the one used.
        com.pelmelor.business.viewmodel.GoCashCollection gocashcollectionModel = mGocashcollectionModel;
        boolean gocashcollectionModelJavaLangObjectNull = false;

        // The flag is true when a model is present. With a null model the click does nothing
        // instead of throwing.
        gocashcollectionModelJavaLangObjectNull = (gocashcollectionModel) != (null);
        if (gocashcollectionModelJavaLangObjectNull) {
            gocashcollectionModel.onCollectionClick();
        }
    }

    // 0x1L: model changed, 0x2L: click listener needs binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
