/*
 * Shows one goal-setting reason as an icon and a text line. The constructor finds the views, then
 * marks everything dirty so a first bind runs. setReason stores the reason, sets a dirty bit and
 * asks for a rebind. executeBindings later takes and clears the dirty bits, reads the reason's
 * learningReason and writes its icon and description into the image and reasonText views.
 */
package com.draritro.english_words.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draritro.english_words.R;

import org.daldafen.data.model.types.LearningReason;
import org.daldafen.ui.setGoal.reason.SetGoalReason;
import org.daldafen.utils.BindingAdaptersKt;

public class ItemSetGoalReasonBindingImpl extends ItemSetGoalReasonBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The bindings array is built from these indexes: the constructor casts slot 3 to the
        // container and slot 4 to the margin view, while slots 1 and 2 are cast to the image and
        // text views.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.middle_margin, 4);
    }

    @NonNull
    private final FrameLayout frameRoot;

    public ItemSetGoalReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSetGoalReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (ImageView) bindings[1], (View) bindings[4], (TextView) bindings[2]);
        this.image.setTag(null);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.reasonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from setReason or invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 belongs to no variable and only forces a full bind, so executeBindings runs even
            // before any reason is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id also passed to notifyPropertyChanged; any other id is left unhandled and
        // makes the method return false.
        if (3 == variableId) {
            setReason((SetGoalReason) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReason(@Nullable SetGoalReason Reason) {
        this.mReason = Reason;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = -1l;
        int reasonLearningReasonDescription = 0;
        LearningReason reasonLearningReason = null;
        SetGoalReason Reason = this.mReason;
        int reasonLearningReasonIcon = 0;

        synchronized (this) {
            // Reading and clearing the flags under the same lock means a setReason during binding
            // sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {



            if (Reason != null) {
                // read reason.learningReason
                reasonLearningReason = Reason.getLearningReason();
            }


            // A null reason or learningReason leaves both values at 0, and they are still written
            // to the views below.
            if (reasonLearningReason != null) {
                // read reason.learningReason.description
                reasonLearningReasonDescription = reasonLearningReason.getDescription();
                // read reason.learningReason.icon
                reasonLearningReasonIcon = reasonLearningReason.getIcon();
            }
        }
        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so both views
        // are updated.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.bindImageFromRes(this.image, reasonLearningReasonIcon);
            this.reasonText.setText(reasonLearningReasonDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
