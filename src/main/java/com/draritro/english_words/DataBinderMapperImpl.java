/*
 * Turns a layout resource id and an inflated root view into the matching data-binding Impl, and
 * answers the reverse lookups the binding runtime asks for: a root tag back to a layout id, and a
 * variable id back to its name. INTERNAL_LAYOUT_ID_LOOKUP turns resource ids into small local
 * constants, and those drive the switch in getDataBinder. InnerLayoutIdLookup and InnerBrLookup
 * are nested holder classes whose tables are filled the first time they are read.
 * collectDependencies hands the runtime the base-adapters library mapper as one more mapper to
 * consult.
 */
package com.draritro.english_words;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draritro.english_words.databinding.ActivityMainBindingImpl;
import com.draritro.english_words.databinding.FragmentProfileLoggedInBindingImpl;
import com.draritro.english_words.databinding.FragmentSetGoalChooseGoalBindingImpl;
import com.draritro.english_words.databinding.FragmentSetGoalChooseReasonBindingImpl;
import com.draritro.english_words.databinding.FragmentSetGoalResultBindingImpl;
import com.draritro.english_words.databinding.FragmentUserNotificationsBindingImpl;
import com.draritro.english_words.databinding.ItemSetGoalReasonBindingImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps each data-binding layout to its Impl class. The root of such a layout carries the tag
 * "layout/<name>_0", which is checked before the Impl is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a key it does not hold,
     * and getDataBinder reads 0 as "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_FRAGMENTPROFILELOGGEDIN = 2;
    private static final int LAYOUT_FRAGMENTSETGOALCHOOSEGOAL = 3;
    private static final int LAYOUT_FRAGMENTSETGOALCHOOSEREASON = 4;
    private static final int LAYOUT_FRAGMENTSETGOALRESULT = 5;
    private static final int LAYOUT_FRAGMENTUSERNOTIFICATIONS = 6;
    private static final int LAYOUT_ITEMSETGOALREASON = 7;

    /**
     * The capacity of 7 is one slot for each layout put in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_logged_in, LAYOUT_FRAGMENTPROFILELOGGEDIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_goal_choose_goal, LAYOUT_FRAGMENTSETGOALCHOOSEGOAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_goal_choose_reason, LAYOUT_FRAGMENTSETGOALCHOOSEREASON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_goal_result, LAYOUT_FRAGMENTSETGOALRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_notifications, LAYOUT_FRAGMENTUSERNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_goal_reason, LAYOUT_ITEMSETGOALREASON);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id missing from the table yields 0, which skips the switch and returns null;
        // for example, a layout without data binding gets no Impl from this mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root with no tag cannot be matched against any layout, so this throws rather than
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYMAIN:
                    // The tag is an Object, and calling equals on the literal gives false for any
                    // other value, including a tag of another type, so the throw below is reached.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    // A known layout whose root carries a different tag is an error, not a
                    // fall-through to null.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTPROFILELOGGEDIN:
                    if ("layout/fragment_profile_logged_in_0".equals(tag)) {
                        return new FragmentProfileLoggedInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile_logged_in is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTSETGOALCHOOSEGOAL:
                    if ("layout/fragment_set_goal_choose_goal_0".equals(tag)) {
                        return new FragmentSetGoalChooseGoalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_set_goal_choose_goal is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTSETGOALCHOOSEREASON:
                    if ("layout/fragment_set_goal_choose_reason_0".equals(tag)) {
                        return new FragmentSetGoalChooseReasonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_set_goal_choose_reason is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTSETGOALRESULT:
                    if ("layout/fragment_set_goal_result_0".equals(tag)) {
                        return new FragmentSetGoalResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_set_goal_result is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTUSERNOTIFICATIONS:
                    if ("layout/fragment_user_notifications_0".equals(tag)) {
                        return new FragmentUserNotificationsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_notifications is invalid. Received: " + tag);
                case LAYOUT_ITEMSETGOALREASON:
                    if ("layout/item_set_goal_reason_0".equals(tag)) {
                        return new ItemSetGoalReasonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_set_goal_reason is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP, since every value
        // stored there has a case above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // None of these layouts has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two
        // cases apart.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/activity_main_0" gives R.layout.activity_main, while
        // "layout/activity_main_1" is not a key and gives 0; the Integer is unboxed only after the
        // null check.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than the five BR constants 0 to 4.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single dependency added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Being a nested class, it is initialised by the JVM, and its table filled, only when sKeys is
     * first read.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.onFriendClick, "onFriendClick");
            sKeys.put(BR.profileViewModel, "profileViewModel");
            sKeys.put(BR.reason, "reason");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * The keys must be exactly the tag strings tested in getDataBinder; a layout added to one
     * table and not the other makes the tag-to-id lookup and the binder lookup disagree.
     */
    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/fragment_profile_logged_in_0", R.layout.fragment_profile_logged_in);
            sKeys.put("layout/fragment_set_goal_choose_goal_0", R.layout.fragment_set_goal_choose_goal);
            sKeys.put("layout/fragment_set_goal_choose_reason_0", R.layout.fragment_set_goal_choose_reason);
            sKeys.put("layout/fragment_set_goal_result_0", R.layout.fragment_set_goal_result);
            sKeys.put("layout/fragment_user_notifications_0", R.layout.fragment_user_notifications);
            sKeys.put("layout/item_set_goal_reason_0", R.layout.item_set_goal_reason);
        }
    }
}
