/*
 * Concrete binding for the goal result layout that shows the view model's userFinalGoal and
 * userFinalReason strings in the goal and reason text views. It keeps them current by observing
 * both LiveData objects. A four-bit dirty mask records what changed: 0x1 the reason LiveData, 0x2
 * the goal LiveData, 0x4 the view model, and 0x8 a full invalidate. setViewModel and the LiveData
 * callbacks set bits and request a rebind. executeBindings takes and clears the mask, refreshes
 * only the texts whose bits are set, and re-registers observers on the LiveData the current view
 * model returns.
 */
package com.draritro.english_words.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draritro.english_words.R;

public class FragmentSetGoalResultBindingImpl extends FragmentSetGoalResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Lists only views reached by id. Slots 0 to 2 (root scroll view, reason, goal) are bound
        // views found through tags, which the constructor resets with setTag(null).
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.result_title, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.tips, 6);
        sViewsWithIds.put(R.id.finish, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSetGoalResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array length, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSetGoalResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData slots: 0 for userFinalReason and 1 for
        // userFinalGoal.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.goal.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.reason.setTag(null);
        setRootTag(root);
        // Starts with bit 0x8, which lies inside both the 0xd and 0xe masks, so the first pass
        // writes both texts. Without a view model, both are given null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Variable id 4 is the only one this layout takes, and it goes to setViewModel; other ids
        // return false.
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
            // Bit 0x4 is part of both 0xd and 0xe, so a new view model refreshes goal and reason
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the reason LiveData and slot 1 the goal LiveData, matching the indexes passed
        // to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserFinalReason((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserFinalGoal((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserFinalReason(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserFinalReason, int fieldId) {
        // Only field id 0, a change of the LiveData's value, marks the reason dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserFinalGoal(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserFinalGoal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserFinalGoalGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserFinalReason = null;
        java.lang.String viewModelUserFinalReasonGetValue = null;
        org.daldafen.ui.setGoal.SetGoalViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserFinalGoal = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, so the reason is reloaded when its LiveData changed, the
            // view model changed or everything was invalidated. For a goal-only update, dirtyFlags
            // is 0x2 and 0x2 & 0xd is 0, so the reason LiveData is neither read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.userFinalReason
                            viewModelUserFinalReason = viewModel.getUserFinalReason();
                        }
                        // Registering even a null LiveData detaches the observer from the previous
                        // view model's reason LiveData.
                        updateLiveDataRegistration(0, viewModelUserFinalReason);


                        if (viewModelUserFinalReason != null) {
                            // read viewModel.userFinalReason.getValue()
                            viewModelUserFinalReasonGetValue = viewModelUserFinalReason.getValue();
                        }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the goal counterpart of the 0xd test above.
            if ((dirtyFlags & 0xeL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.userFinalGoal
                            viewModelUserFinalGoal = viewModel.getUserFinalGoal();
                        }
                        updateLiveDataRegistration(1, viewModelUserFinalGoal);


                        if (viewModelUserFinalGoal != null) {
                            // read viewModel.userFinalGoal.getValue()
                            viewModelUserFinalGoalGetValue = viewModelUserFinalGoal.getValue();
                        }
            }
        }
        // Uses the same masks as the read blocks, so a text view is written only when its value
        // was re-read in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goal, viewModelUserFinalGoalGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reason, viewModelUserFinalReasonGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userFinalReason
        flag 1 (0x2L): viewModel.userFinalGoal
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
