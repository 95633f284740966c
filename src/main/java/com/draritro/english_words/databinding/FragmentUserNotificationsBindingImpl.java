/*
 * Concrete binding that keeps the notifications RecyclerView in step with the view model's
 * notification LiveData. Bits in mDirtyFlags record what changed: setViewModel, a LiveData change
 * reported through onFieldChange, or invalidateAll each set a bit and request a rebind.
 * executeBindings later consumes the bits, re-subscribes to the current LiveData and passes its
 * value to a binding adapter. Every read and write of the flags happens under the object's lock.
 */
package com.draritro.english_words.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.draritro.english_words.R;

import java.util.List;

import org.daldafen.data.model.firestore.UserNotification;
import org.daldafen.ui.main.MainActivityViewModel;
import org.daldafen.utils.BindingAdaptersKt;

public class FragmentUserNotificationsBindingImpl extends FragmentUserNotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array filled by mapBindings: back_button goes to slot 2
        // and title to slot 3, while the constructor reads slot 0 as the root and slot 1 as the
        // list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentUserNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size, one entry for each of slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 reserves the single observed input, the LiveData registered under
     * index 0 in executeBindings.
     */
    private FragmentUserNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // the back button is an included layout, bound from its view when present
        super(bindingComponent, root, 1
            , bindings[2] != null ? BackButtonBinding.bind((View) bindings[2]) : null
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.notificationsList.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs even if setViewModel is never
        // called; the list then receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed, because bit 2 alone already satisfies the 0x7 mask
                // in executeBindings.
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
        boolean variableSet = true;
        // Variable id 4 is the only one routed here, and it is the same id that setViewModel
        // passes to notifyPropertyChanged; any other id returns false to signal that it was
        // ignored.
        if (4 == variableId) {
            setViewModel((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks the view model itself as changed, so the next pass fetches its LiveData
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot that updateLiveDataRegistration fills with the view
                // model's LiveData.
                return onChangeViewModelUserNotifications((LiveData<List<UserNotification>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserNotifications(LiveData<List<UserNotification>> ViewModelUserNotifications, int fieldId) {
        // Only fieldId 0 marks the list dirty; returning true is what tells the base class to
        // schedule a rebind.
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
            // Copying and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        List<UserNotification> viewModelUserNotificationsAllGetValue = null;
        MainActivityViewModel viewModel = mViewModel;
        LiveData<List<UserNotification>> viewModelUserNotifications = null;

        // 0x7 covers all three bits, so any change re-reads. For example, setViewModel leaves 0x2,
        // and 0x2 & 0x7 is 2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userNotifications
                    viewModelUserNotifications = viewModel.getUserNotifications();
                }
                // Also runs with null, which drops the observer on any earlier LiveData; otherwise
                // it moves observation to the current one.
                updateLiveDataRegistration(0, viewModelUserNotifications);


                if (viewModelUserNotifications != null) {
                    // read viewModel.userNotifications.getValue()
                    viewModelUserNotificationsAllGetValue = viewModelUserNotifications.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the view model or its LiveData is missing, or when the LiveData
            // holds no value yet.
            BindingAdaptersKt.bindRecyclerViewUserNotifications(this.notificationsList, viewModelUserNotificationsAllGetValue);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userNotifications
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
