/*
 * Keeps the fab in step with the view model: setViewModel and LiveData changes set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears the bits, re-registers
 * the observed LiveData, and writes the text and the icon. After construction, every read and
 * write of mDirtyFlags is done under synchronized(this). Each bit narrows the pass, so only the
 * properties whose inputs changed are written again.
 */
package com.draritro.english_words.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.draritro.english_words.R;

import org.daldafen.ui.main.MainActivityViewModel;
import org.daldafen.ui.main.MainFabManager;

/**
 * Binds viewModel.fabManager.fabText into the fab's text and viewModel.fabManager.fabIcon into its
 * icon; a click runs the manager's current onFabClickAction.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * No included layouts, so mapBindings is given null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Values are slot indices into the bindings array; with the root in slot 0 and these six
        // views, there are 7 slots.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds.put(R.id.nav_host_fragment_activity_main, 1);
        sViewsWithIds.put(R.id.fab_container, 2);
        sViewsWithIds.put(R.id.fab, 3);
        sViewsWithIds.put(R.id.navigation, 4);
        sViewsWithIds.put(R.id.progress_overlay, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 7-element array, placing each view at the
        // index from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices match sViewsWithIds: 3 is the fab, 2 its container, 1 the nav host, 4 the
        // navigation bar, 6 the progress bar and 5 the overlay.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Clears the tags on the fab and the root; setRootTag then stores this binding on the root
        // view.
        this.fab.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The click reads the view model at click time, so a later setViewModel takes effect.
        this.fab.setOnClickListener(v -> {
            MainActivityViewModel currentViewModel = this.viewModel;
            if (currentViewModel != null) {
                currentViewModel.getFabManager().getOnFabClickAction().invoke();
            }
        });
        setRootTag(root);
        // Sets flag 0x8, so the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any pending bits are replaced by 0x8, which alone
                // matches both the 0xd and the 0xe mask.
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
        // 4 is BR.viewModel; any other id returns false, telling the caller that the variable does
        // not belong to this layout.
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
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both masks, so a new view model refreshes the text, the icon and
            // both LiveData registrations.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that BR.viewModel changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for fabText and 1 for
        // fabIcon, which sets 0x1 or 0x2 respectively.
        switch (localFieldId) {
            case 0 :
                return onChangeFabText(fieldId, 0x1L);
            case 1 :
                return onChangeFabText(fieldId, 0x2L);
        }
        return false;
    }
    private boolean onChangeFabText(int fieldId, long flag) {
        // Only fieldId 0, BR._all, sets the flag; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock means that bits set while this pass runs stay in mDirtyFlags
            // for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivityViewModel viewModel = this.viewModel;
        MainFabManager fabManager = null;
        LiveData<String> fabText = null;
        String fabTextValue = null;
        LiveData<Drawable> fabIcon = null;
        Drawable fabIconValue = null;

        // 0xf matches any of the four bits, so the view model is read whenever anything at all is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.fabManager
                fabManager = viewModel.getFabManager();
            }
            // 0xd = text 0x1 + view model 0x4 + initial 0x8.
            if ((dirtyFlags & 0xdL) != 0) {
                if (fabManager != null) {
                    fabText = fabManager.getFabText();
                }
                // When there is no view model or manager, fabText is null here, and registering
                // null in slot 0 replaces the earlier LiveData in that slot.
                updateLiveDataRegistration(0, fabText);
                if (fabText != null) {
                    fabTextValue = fabText.getValue();
                }
            }
            // 0xe = icon 0x2 + view model 0x4 + initial 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                if (fabManager != null) {
                    fabIcon = fabManager.getFabIcon();
                }
                updateLiveDataRegistration(1, fabIcon);
                if (fabIcon != null) {
                    fabIconValue = fabIcon.getValue();
                }
            }
        }
        // Example: if only the icon changed, the flags are 0x2; 0x2 & 0xd is 0, so the text is
        // left as it is, while 0x2 & 0xe is 2, so the icon is set. With a null view model, the
        // text and the icon are both set to null.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fab, fabTextValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.fab.setIcon(fabIconValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fabManager.fabText
        flag 1 (0x2L): viewModel.fabManager.fabIcon
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
