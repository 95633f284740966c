/*
 * Binds the views of the fragment_change_daily_goal layout to typed, non-null fields: a
 * back-button binding, five face ImageViews, five goal TextViews, five goal containers and a top
 * margin view. inflate hands the layout root to bind. bind finds each required child by ID in a
 * fixed order, then either builds the binding or throws, naming the first ID it could not find.
 * The resulting object holds only final references.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentChangeDailyGoalBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts its argument to ConstraintLayout after all lookups,
     * so a root of another type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BackButtonBinding backButton;

    /**
     * face1 to face5 are ImageViews found under the IDs face1 to face5. The class keeps no link
     * between a face and the goal or container of the same number.
     */
    @NonNull
    public final ImageView face1;

    @NonNull
    public final ImageView face2;

    @NonNull
    public final ImageView face3;

    @NonNull
    public final ImageView face4;

    @NonNull
    public final ImageView face5;

    @NonNull
    public final TextView goal1;

    @NonNull
    public final TextView goal2;

    @NonNull
    public final TextView goal3;

    @NonNull
    public final TextView goal4;

    @NonNull
    public final TextView goal5;

    @NonNull
    public final ConstraintLayout goalContainer1;

    @NonNull
    public final ConstraintLayout goalContainer2;

    @NonNull
    public final ConstraintLayout goalContainer3;

    @NonNull
    public final ConstraintLayout goalContainer4;

    @NonNull
    public final ConstraintLayout goalContainer5;

    @NonNull
    public final View topMargin;

    /**
     * Only bind calls this, and only after checking that each argument is non-null.
     */
    private FragmentChangeDailyGoalBinding(@NonNull ConstraintLayout rootView,
            @NonNull BackButtonBinding backButton, @NonNull ImageView face1,
            @NonNull ImageView face2, @NonNull ImageView face3, @NonNull ImageView face4,
            @NonNull ImageView face5, @NonNull TextView goal1, @NonNull TextView goal2,
            @NonNull TextView goal3, @NonNull TextView goal4, @NonNull TextView goal5,
            @NonNull ConstraintLayout goalContainer1, @NonNull ConstraintLayout goalContainer2,
            @NonNull ConstraintLayout goalContainer3, @NonNull ConstraintLayout goalContainer4,
            @NonNull ConstraintLayout goalContainer5, @NonNull View topMargin) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.face1 = face1;
        this.face2 = face2;
        this.face3 = face3;
        this.face4 = face4;
        this.face5 = face5;
        this.goal1 = goal1;
        this.goal2 = goal2;
        this.goal3 = goal3;
        this.goal4 = goal4;
        this.goal5 = goal5;
        this.goalContainer1 = goalContainer1;
        this.goalContainer2 = goalContainer2;
        this.goalContainer3 = goalContainer3;
        this.goalContainer4 = goalContainer4;
        this.goalContainer5 = goalContainer5;
        this.topMargin = topMargin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangeDailyGoalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent makes parent.addView throw a NullPointerException.
     */
    @NonNull
    public static FragmentChangeDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the returned view is the layout's own
        // root, which bind requires, and not the parent.
        View root = inflater.inflate(R.layout.fragment_change_daily_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the same checks whatever the view's origin, so any root containing all seventeen
     * required IDs can be bound.
     */
    @NonNull
    public static FragmentChangeDailyGoalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before every lookup, so after a break the code below this block knows
        // exactly which ID failed.
        missingId: {
            id = R.id.back_button;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // The back button child is wrapped right after its lookup succeeds, so the nested
            // binding is never built from null.
            BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

            id = R.id.face1;
            ImageView face1 = ViewBindings.findChildViewById(rootView, id);
            if (face1 == null) {
                break missingId;
            }

            id = R.id.face2;
            ImageView face2 = ViewBindings.findChildViewById(rootView, id);
            if (face2 == null) {
                break missingId;
            }

            id = R.id.face3;
            ImageView face3 = ViewBindings.findChildViewById(rootView, id);
            if (face3 == null) {
                break missingId;
            }

            id = R.id.face4;
            ImageView face4 = ViewBindings.findChildViewById(rootView, id);
            if (face4 == null) {
                break missingId;
            }

            // If face1 to face4 are found but face5 is absent, the break leaves id as R.id.face5,
            // and the goal and container lookups never run.
            id = R.id.face5;
            ImageView face5 = ViewBindings.findChildViewById(rootView, id);
            if (face5 == null) {
                break missingId;
            }

            id = R.id.goal1;
            TextView goal1 = ViewBindings.findChildViewById(rootView, id);
            if (goal1 == null) {
                break missingId;
            }

            id = R.id.goal2;
            TextView goal2 = ViewBindings.findChildViewById(rootView, id);
            if (goal2 == null) {
                break missingId;
            }

            id = R.id.goal3;
            TextView goal3 = ViewBindings.findChildViewById(rootView, id);
            if (goal3 == null) {
                break missingId;
            }

            id = R.id.goal4;
            TextView goal4 = ViewBindings.findChildViewById(rootView, id);
            if (goal4 == null) {
                break missingId;
            }

            id = R.id.goal5;
            TextView goal5 = ViewBindings.findChildViewById(rootView, id);
            if (goal5 == null) {
                break missingId;
            }

            id = R.id.goal_container_1;
            ConstraintLayout goalContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (goalContainer1 == null) {
                break missingId;
            }

            id = R.id.goal_container_2;
            ConstraintLayout goalContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (goalContainer2 == null) {
                break missingId;
            }

            id = R.id.goal_container_3;
            ConstraintLayout goalContainer3 = ViewBindings.findChildViewById(rootView, id);
            if (goalContainer3 == null) {
                break missingId;
            }

            id = R.id.goal_container_4;
            ConstraintLayout goalContainer4 = ViewBindings.findChildViewById(rootView, id);
            if (goalContainer4 == null) {
                break missingId;
            }

            id = R.id.goal_container_5;
            ConstraintLayout goalContainer5 = ViewBindings.findChildViewById(rootView, id);
            if (goalContainer5 == null) {
                break missingId;
            }

            id = R.id.top_margin;
            View topMargin = ViewBindings.findChildViewById(rootView, id);
            if (topMargin == null) {
                break missingId;
            }

            // All seventeen lookups succeeded by this point. The argument order must follow the
            // constructor, since adjacent parameters share types and a mix-up would still compile.
            return new FragmentChangeDailyGoalBinding((ConstraintLayout) rootView, binding_backButton,
                    face1, face2, face3, face4, face5, goal1, goal2, goal3, goal4, goal5,
                    goalContainer1, goalContainer2, goalContainer3, goalContainer4, goalContainer5,
                    topMargin);
        }
        // getResourceName turns the failing integer ID into its package:type/entry name. In the
        // face5 case above, the message ends with a name ending in id/face5.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
