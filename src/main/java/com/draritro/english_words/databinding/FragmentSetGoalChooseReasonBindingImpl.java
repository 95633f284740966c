/*
 * Concrete binding for the reason-choosing layout that keeps the reasons RecyclerView in step with
 * the view model's reasons LiveData. It maps the layout's views into an array, hands them to the
 * base constructor and tracks pending work in a bit mask of dirty flags. setViewModel and the
 * LiveData change callback set bits and request a rebind. executeBindings later takes and clears
 * the mask, re-reads viewModel.getReasons(), re-registers the observer on that LiveData and pushes
 * its current value through bindRecyclerView. Every read and write of the mask happens under the
 * object's own lock.
 */
package com.draritro.english_words.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draritro.english_words.R;

public class FragmentSetGoalChooseReasonBindingImpl extends FragmentSetGoalChooseReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 (the root scroll view) and
        // 1 (the reasons grid) are not listed; they are bound views located through tags, which
        // the constructor clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.label_2, 3);
        sViewsWithIds.put(R.id.own_reason, 4);
        sViewsWithIds.put(R.id.main_btn, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSetGoalChooseReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the length of the bindings array, covering slots 0 through 5 with 5 the highest
        // index used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSetGoalChooseReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the single LiveData slot 0 used for
        // viewModel.reasons. Array indices must match sViewsWithIds, for example bindings[5] is
        // main_btn and bindings[3] is label_2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.reasonsGrid.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4, so the first executeBindings passes the 0x7 test and binds the
        // grid even before a view model is set. In that case the grid receives a null list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask, folding any pending individual bits into the
                // single bit 0x4. That bit still covers all work because executeBindings tests
                // against 0x7.
                mDirtyFlags = 0x4L;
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
        // Only variable id 4 is accepted, and it is routed to setViewModel. Any other id leaves
        // variableSet false, so the caller learns this layout has no such variable.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((org.daldafen.ui.setGoal.SetGoalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.daldafen.ui.setGoal.SetGoalViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 4, the same id setVariable routes here, then schedules a
        // rebind. The views are updated later, not inside this call.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the reasons LiveData registered in
        // executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReasons((androidx.lifecycle.LiveData<java.util.List<org.daldafen.ui.setGoal.reason.SetGoalReason>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReasons(androidx.lifecycle.LiveData<java.util.List<org.daldafen.ui.setGoal.reason.SetGoalReason>> ViewModelReasons, int fieldId) {
        // Field id 0 means the LiveData's value changed. Setting bit 0x1 makes the next
        // executeBindings re-read the list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step. A change that arrives while the
            // views are being updated sets a fresh bit and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<org.daldafen.ui.setGoal.reason.SetGoalReason>> viewModelReasons = null;
        org.daldafen.ui.setGoal.SetGoalViewModel viewModel = this.viewModel;
        java.util.List<org.daldafen.ui.setGoal.reason.SetGoalReason> viewModelReasonsGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.reasons
                    viewModelReasons = viewModel.getReasons();
                }
                // Runs even when viewModelReasons is null. Replacing the view model with null
                // therefore drops the observer on the old LiveData instead of leaving it attached.
                updateLiveDataRegistration(0, viewModelReasons);


                if (viewModelReasons != null) {
                    // read viewModel.reasons.getValue()
                    viewModelReasonsGetValue = viewModelReasons.getValue();
                }
        }
        // Uses the same 0x7 mask as above. A new view model (0x2), a changed reasons value (0x1)
        // or a full invalidate (0x4) each end in one bindRecyclerView call, which may receive
        // null.
        if ((dirtyFlags & 0x7L) != 0) {

            org.daldafen.utils.BindingAdaptersKt.bindRecyclerView(this.reasonsGrid, viewModelReasonsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.reasons
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
