/*
 * Binds the views of the fragment_cefr_levels layout to typed, non-null fields so callers can
 * reach them without repeated lookups. Both inflate overloads inflate the layout and hand its root
 * to bind. bind finds each required child by ID in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first ID it could not find. The
 * back button child is wrapped in its own BackButtonBinding, and once built the binding holds only
 * final references that never change.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentCefrLevelsBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to ConstraintLayout only after
     * every lookup succeeds, so a layout whose root is another type fails there with a
     * ClassCastException rather than the missing-ID exception.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The six TextViews a1, a2, b1, b2, c1 and c2 come from IDs of the same names. Like every view
     * field here, each is set once in the constructor and is non-null once bind returns.
     */
    @NonNull
    public final TextView a1;

    @NonNull
    public final TextView a2;

    @NonNull
    public final TextView b1;

    @NonNull
    public final TextView b2;

    /**
     * Holds the binding of the included back-button layout rather than a raw view, so that
     * layout's children are reached through backButton's own fields.
     */
    @NonNull
    public final BackButtonBinding backButton;

    @NonNull
    public final TextView c1;

    @NonNull
    public final TextView c2;

    /**
     * cardView1 to cardView6 map one to one to the IDs cardView1 to cardView6, and bind fetches
     * them in numeric order.
     */
    @NonNull
    public final CardView cardView1;

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final CardView cardView3;

    @NonNull
    public final CardView cardView4;

    @NonNull
    public final CardView cardView5;

    @NonNull
    public final CardView cardView6;

    /**
     * goal1 to goal6 are TextViews looked up by the same-named IDs. Nothing in this class links a
     * goal to the card or container of the same number; that pairing exists only in the layout and
     * in callers.
     */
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
    public final TextView goal6;

    /**
     * goalContainer1 to goalContainer6 are found under goal_container_1 to goal_container_6, whose
     * names differ in spelling from the field names.
     */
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
    public final ConstraintLayout goalContainer6;

    /**
     * Found under top_margin but typed only as View, so callers get no subtype methods without a
     * cast.
     */
    @NonNull
    public final View topMargin;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found before it is stored.
     */
    private FragmentCefrLevelsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView a1,
            @NonNull TextView a2, @NonNull TextView b1, @NonNull TextView b2,
            @NonNull BackButtonBinding backButton, @NonNull TextView c1, @NonNull TextView c2,
            @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull CardView cardView3,
            @NonNull CardView cardView4, @NonNull CardView cardView5, @NonNull CardView cardView6,
            @NonNull TextView goal1, @NonNull TextView goal2, @NonNull TextView goal3,
            @NonNull TextView goal4, @NonNull TextView goal5, @NonNull TextView goal6,
            @NonNull ConstraintLayout goalContainer1, @NonNull ConstraintLayout goalContainer2,
            @NonNull ConstraintLayout goalContainer3, @NonNull ConstraintLayout goalContainer4,
            @NonNull ConstraintLayout goalContainer5, @NonNull ConstraintLayout goalContainer6,
            @NonNull View topMargin) {
        this.rootView = rootView;
        this.a1 = a1;
        this.a2 = a2;
        this.b1 = b1;
        this.b2 = b2;
        this.backButton = backButton;
        this.c1 = c1;
        this.c2 = c2;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.cardView5 = cardView5;
        this.cardView6 = cardView6;
        this.goal1 = goal1;
        this.goal2 = goal2;
        this.goal3 = goal3;
        this.goal4 = goal4;
        this.goal5 = goal5;
        this.goal6 = goal6;
        this.goalContainer1 = goalContainer1;
        this.goalContainer2 = goalContainer2;
        this.goalContainer3 = goalContainer3;
        this.goalContainer4 = goalContainer4;
        this.goalContainer5 = goalContainer5;
        this.goalContainer6 = goalContainer6;
        this.topMargin = topMargin;
    }

    /**
     * Returns exactly the view bind received, after its cast; the binding keeps no other state
     * about the root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentCefrLevelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or the addView call below throws a
     * NullPointerException.
     */
    @NonNull
    public static FragmentCefrLevelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the root's layout parameters are built for that container.
        // Attaching is left to the next step because an attaching inflate would return the parent,
        // and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.fragment_cefr_levels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind a view inflated anywhere, not just by inflate, provided all nineteen child IDs are
     * present beneath it. Otherwise it throws instead of returning a partial binding.
     */
    @NonNull
    public static FragmentCefrLevelsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup assigns id before searching. When a null result breaks out of this labeled
        // block, id still holds the ID that was not found, and the code after the block reports
        // it.
        missingId: {
            id = R.id.a1;
            TextView a1 = ViewBindings.findChildViewById(rootView, id);
            // Lookups stop at the first missing view. For example, if a1 is present but a2 is not,
            // the block exits with id equal to R.id.a2, and none of the later IDs are checked.
            if (a1 == null) {
                break missingId;
            }

            id = R.id.a2;
            TextView a2 = ViewBindings.findChildViewById(rootView, id);
            if (a2 == null) {
                break missingId;
            }

            id = R.id.b1;
            TextView b1 = ViewBindings.findChildViewById(rootView, id);
            if (b1 == null) {
                break missingId;
            }

            id = R.id.b2;
            TextView b2 = ViewBindings.findChildViewById(rootView, id);
            if (b2 == null) {
                break missingId;
            }

            id = R.id.back_button;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            // Reached only after the back-button view is confirmed non-null, so the nested bind
            // always receives a real view.
            BackButtonBinding binding_backButton = BackButtonBinding.bind(backButton);

            id = R.id.c1;
            TextView c1 = ViewBindings.findChildViewById(rootView, id);
            if (c1 == null) {
                break missingId;
            }

            id = R.id.c2;
            TextView c2 = ViewBindings.findChildViewById(rootView, id);
            if (c2 == null) {
                break missingId;
            }

            id = R.id.cardView1;
            CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
            if (cardView1 == null) {
                break missingId;
            }

            id = R.id.cardView2;
            CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.cardView3;
            CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
            if (cardView3 == null) {
                break missingId;
            }

            id = R.id.cardView4;
            CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
            if (cardView4 == null) {
                break missingId;
            }

            id = R.id.cardView5;
            CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
            if (cardView5 == null) {
                break missingId;
            }

            id = R.id.cardView6;
            CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
            if (cardView6 == null) {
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

            id = R.id.goal6;
            TextView goal6 = ViewBindings.findChildViewById(rootView, id);
            if (goal6 == null) {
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

            id = R.id.goal_container_6;
            ConstraintLayout goalContainer6 = ViewBindings.findChildViewById(rootView, id);
            if (goalContainer6 == null) {
                break missingId;
            }

            id = R.id.top_margin;
            View topMargin = ViewBindings.findChildViewById(rootView, id);
            if (topMargin == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The argument order must match the
            // constructor's parameters exactly, since many neighbouring parameters share a type
            // and a swap would still compile.
            return new FragmentCefrLevelsBinding((ConstraintLayout) rootView, a1, a2, b1, b2,
                    binding_backButton, c1, c2, cardView1, cardView2, cardView3, cardView4,
                    cardView5, cardView6, goal1, goal2, goal3, goal4, goal5, goal6, goalContainer1,
                    goalContainer2, goalContainer3, goalContainer4, goalContainer5, goalContainer6,
                    topMargin);
        }
        // Turns the numeric ID into its resource name, of the form package:id/entry, so a missing
        // goal3 is reported by a name ending in id/goal3 rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
