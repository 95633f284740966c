/*
 * Binds a memory-game screen layout to typed fields: 18 card-back text views, 18 card-front text
 * views, 18 frame containers and a nested top-bar binding, all held under one ConstraintLayout
 * root. Callers either inflate the layout through one of the two inflate overloads, or hand an
 * already inflated view to bind. Both paths end in bind, which looks up every required view by id
 * and passes them to the private constructor. If any lookup fails, bind stops at the first missing
 * id and throws with that id's resource name, so a binding either holds every view or is never
 * created.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

/**
 * Holds final references to the views of one inflated layout instance, so a binding must be
 * created again for each new inflation. The suffixes 0 to 17 tie each cardBack, cardFront and
 * container field to the layout ids card_back_N, card_front_N and container_N with the same N.
 */
public final class FragmentGameMemoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout. bind casts the passed view to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eighteen cardBack fields run from cardBack0 to cardBack17 and are declared in string order
   * of their names, so 10 to 17 come between 1 and 2. The constructor parameters, the assignments
   * and the lookups in bind all keep this same order.
   */
  @NonNull
  public final TextView cardBack0;

  @NonNull
  public final TextView cardBack1;

  @NonNull
  public final TextView cardBack10;

  @NonNull
  public final TextView cardBack11;

  @NonNull
  public final TextView cardBack12;

  @NonNull
  public final TextView cardBack13;

  @NonNull
  public final TextView cardBack14;

  @NonNull
  public final TextView cardBack15;

  @NonNull
  public final TextView cardBack16;

  @NonNull
  public final TextView cardBack17;

  @NonNull
  public final TextView cardBack2;

  @NonNull
  public final TextView cardBack3;

  @NonNull
  public final TextView cardBack4;

  @NonNull
  public final TextView cardBack5;

  @NonNull
  public final TextView cardBack6;

  @NonNull
  public final TextView cardBack7;

  @NonNull
  public final TextView cardBack8;

  @NonNull
  public final TextView cardBack9;

  /**
   * The eighteen cardFront fields follow the same numbering and string order as the cardBack
   * fields, and each comes from the matching card_front_N id.
   */
  @NonNull
  public final TextView cardFront0;

  @NonNull
  public final TextView cardFront1;

  @NonNull
  public final TextView cardFront10;

  @NonNull
  public final TextView cardFront11;

  @NonNull
  public final TextView cardFront12;

  @NonNull
  public final TextView cardFront13;

  @NonNull
  public final TextView cardFront14;

  @NonNull
  public final TextView cardFront15;

  @NonNull
  public final TextView cardFront16;

  @NonNull
  public final TextView cardFront17;

  @NonNull
  public final TextView cardFront2;

  @NonNull
  public final TextView cardFront3;

  @NonNull
  public final TextView cardFront4;

  @NonNull
  public final TextView cardFront5;

  @NonNull
  public final TextView cardFront6;

  @NonNull
  public final TextView cardFront7;

  @NonNull
  public final TextView cardFront8;

  @NonNull
  public final TextView cardFront9;

  /**
   * The eighteen FrameLayout container fields are found through the container_N ids with the same
   * numbering as the cards, and they are kept in the same string order.
   */
  @NonNull
  public final FrameLayout container0;

  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final FrameLayout container10;

  @NonNull
  public final FrameLayout container11;

  @NonNull
  public final FrameLayout container12;

  @NonNull
  public final FrameLayout container13;

  @NonNull
  public final FrameLayout container14;

  @NonNull
  public final FrameLayout container15;

  @NonNull
  public final FrameLayout container16;

  @NonNull
  public final FrameLayout container17;

  @NonNull
  public final FrameLayout container2;

  @NonNull
  public final FrameLayout container3;

  @NonNull
  public final FrameLayout container4;

  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final FrameLayout container6;

  @NonNull
  public final FrameLayout container7;

  @NonNull
  public final FrameLayout container8;

  @NonNull
  public final FrameLayout container9;

  /**
   * Unlike the other fields this holds a nested binding, not a view. It is built in bind from the
   * view found under lesson_top_bar, so callers reach the top bar's own views through it.
   */
  @NonNull
  public final LessonTopBarBinding lessonTopBar;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls this only after every
   * lookup has returned a non-null view. Arguments are positional and all share a type within each
   * group, so swapping two of them would still compile but would wire the wrong card.
   */
  private FragmentGameMemoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardBack0, @NonNull TextView cardBack1, @NonNull TextView cardBack10,
      @NonNull TextView cardBack11, @NonNull TextView cardBack12, @NonNull TextView cardBack13,
      @NonNull TextView cardBack14, @NonNull TextView cardBack15, @NonNull TextView cardBack16,
      @NonNull TextView cardBack17, @NonNull TextView cardBack2, @NonNull TextView cardBack3,
      @NonNull TextView cardBack4, @NonNull TextView cardBack5, @NonNull TextView cardBack6,
      @NonNull TextView cardBack7, @NonNull TextView cardBack8, @NonNull TextView cardBack9,
      @NonNull TextView cardFront0, @NonNull TextView cardFront1, @NonNull TextView cardFront10,
      @NonNull TextView cardFront11, @NonNull TextView cardFront12, @NonNull TextView cardFront13,
      @NonNull TextView cardFront14, @NonNull TextView cardFront15, @NonNull TextView cardFront16,
      @NonNull TextView cardFront17, @NonNull TextView cardFront2, @NonNull TextView cardFront3,
      @NonNull TextView cardFront4, @NonNull TextView cardFront5, @NonNull TextView cardFront6,
      @NonNull TextView cardFront7, @NonNull TextView cardFront8, @NonNull TextView cardFront9,
      @NonNull FrameLayout container0, @NonNull FrameLayout container1,
      @NonNull FrameLayout container10, @NonNull FrameLayout container11,
      @NonNull FrameLayout container12, @NonNull FrameLayout container13,
      @NonNull FrameLayout container14, @NonNull FrameLayout container15,
      @NonNull FrameLayout container16, @NonNull FrameLayout container17,
      @NonNull FrameLayout container2, @NonNull FrameLayout container3,
      @NonNull FrameLayout container4, @NonNull FrameLayout container5,
      @NonNull FrameLayout container6, @NonNull FrameLayout container7,
      @NonNull FrameLayout container8, @NonNull FrameLayout container9,
      @NonNull LessonTopBarBinding lessonTopBar) {
    // Plain field copies with no checks of their own, because bind has already rejected every null
    // before it calls here.
    this.rootView = rootView;
    this.cardBack0 = cardBack0;
    this.cardBack1 = cardBack1;
    this.cardBack10 = cardBack10;
    this.cardBack11 = cardBack11;
    this.cardBack12 = cardBack12;
    this.cardBack13 = cardBack13;
    this.cardBack14 = cardBack14;
    this.cardBack15 = cardBack15;
    this.cardBack16 = cardBack16;
    this.cardBack17 = cardBack17;
    this.cardBack2 = cardBack2;
    this.cardBack3 = cardBack3;
    this.cardBack4 = cardBack4;
    this.cardBack5 = cardBack5;
    this.cardBack6 = cardBack6;
    this.cardBack7 = cardBack7;
    this.cardBack8 = cardBack8;
    this.cardBack9 = cardBack9;
    this.cardFront0 = cardFront0;
    this.cardFront1 = cardFront1;
    this.cardFront10 = cardFront10;
    this.cardFront11 = cardFront11;
    this.cardFront12 = cardFront12;
    this.cardFront13 = cardFront13;
    this.cardFront14 = cardFront14;
    this.cardFront15 = cardFront15;
    this.cardFront16 = cardFront16;
    this.cardFront17 = cardFront17;
    this.cardFront2 = cardFront2;
    this.cardFront3 = cardFront3;
    this.cardFront4 = cardFront4;
    this.cardFront5 = cardFront5;
    this.cardFront6 = cardFront6;
    this.cardFront7 = cardFront7;
    this.cardFront8 = cardFront8;
    this.cardFront9 = cardFront9;
    this.container0 = container0;
    this.container1 = container1;
    this.container10 = container10;
    this.container11 = container11;
    this.container12 = container12;
    this.container13 = container13;
    this.container14 = container14;
    this.container15 = container15;
    this.container16 = container16;
    this.container17 = container17;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.container5 = container5;
    this.container6 = container6;
    this.container7 = container7;
    this.container8 = container8;
    this.container9 = container9;
    this.lessonTopBar = lessonTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always returns the same root object passed to bind, so repeated calls never inflate anything
    // again.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The returned root is then detached,
   * and the caller must add it to a view tree.
   */
  @NonNull
  public static FragmentGameMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the memory-game layout and then binds it. When attachToParent is true, parent must be
   * non-null, because parent.addView is then called on it directly.
   */
  @NonNull
  public static FragmentGameMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can create layout params for the root, but always passes false
    // for attaching. With true, LayoutInflater would return the parent rather than the new root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_game_memory, parent, false);
    // Attachment is done by hand after inflation, so root stays the layout's own top view
    // whichever value attachToParent holds. A null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates after attachment has already happened, so a failed bind
    // with attachToParent true still leaves the inflated root inside parent.
    return bind(root);
  }

  /**
   * Also usable on its own for a view inflated elsewhere, for example by a fragment host, as long
   * as that view's tree holds every id listed below. The returned binding does not inflate
   * anything itself.
   */
  @NonNull
  public static FragmentGameMemoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path after the block. The only normal exit is the return inside it, so code after the
    // block runs only when a view was missing.
    missingId: {
      // Each step stores the id in the shared variable before the lookup. When a break happens, id
      // still names the view that was just missing, and no later assignment has overwritten it.
      id = R.id.card_back_0;
      TextView cardBack0 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack0 == null) {
        break missingId;
      }

      id = R.id.card_back_1;
      TextView cardBack1 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack1 == null) {
        break missingId;
      }

      id = R.id.card_back_10;
      TextView cardBack10 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack10 == null) {
        break missingId;
      }

      id = R.id.card_back_11;
      TextView cardBack11 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack11 == null) {
        break missingId;
      }

      id = R.id.card_back_12;
      TextView cardBack12 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack12 == null) {
        break missingId;
      }

      id = R.id.card_back_13;
      TextView cardBack13 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack13 == null) {
        break missingId;
      }

      id = R.id.card_back_14;
      TextView cardBack14 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack14 == null) {
        break missingId;
      }

      id = R.id.card_back_15;
      TextView cardBack15 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack15 == null) {
        break missingId;
      }

      id = R.id.card_back_16;
      TextView cardBack16 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack16 == null) {
        break missingId;
      }

      id = R.id.card_back_17;
      TextView cardBack17 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack17 == null) {
        break missingId;
      }

      // The lookups follow the same string order as the fields, so card_back_2 is checked only
      // after card_back_17. If card_back_2 and card_back_15 were both missing, card_back_15 would
      // be the one reported, because it is checked first.
      id = R.id.card_back_2;
      TextView cardBack2 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack2 == null) {
        break missingId;
      }

      id = R.id.card_back_3;
      TextView cardBack3 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack3 == null) {
        break missingId;
      }

      id = R.id.card_back_4;
      TextView cardBack4 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack4 == null) {
        break missingId;
      }

      id = R.id.card_back_5;
      TextView cardBack5 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack5 == null) {
        break missingId;
      }

      id = R.id.card_back_6;
      TextView cardBack6 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack6 == null) {
        break missingId;
      }

      id = R.id.card_back_7;
      TextView cardBack7 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack7 == null) {
        break missingId;
      }

      id = R.id.card_back_8;
      TextView cardBack8 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack8 == null) {
        break missingId;
      }

      id = R.id.card_back_9;
      TextView cardBack9 = ViewBindings.findChildViewById(rootView, id);
      if (cardBack9 == null) {
        break missingId;
      }

      // The card_front ids are checked only after all eighteen card_back lookups have passed, so a
      // layout lacking both kinds of view reports a card_back id.
      id = R.id.card_front_0;
      TextView cardFront0 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront0 == null) {
        break missingId;
      }

      id = R.id.card_front_1;
      TextView cardFront1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront1 == null) {
        break missingId;
      }

      id = R.id.card_front_10;
      TextView cardFront10 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront10 == null) {
        break missingId;
      }

      id = R.id.card_front_11;
      TextView cardFront11 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront11 == null) {
        break missingId;
      }

      id = R.id.card_front_12;
      TextView cardFront12 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront12 == null) {
        break missingId;
      }

      id = R.id.card_front_13;
      TextView cardFront13 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront13 == null) {
        break missingId;
      }

      id = R.id.card_front_14;
      TextView cardFront14 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront14 == null) {
        break missingId;
      }

      id = R.id.card_front_15;
      TextView cardFront15 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront15 == null) {
        break missingId;
      }

      id = R.id.card_front_16;
      TextView cardFront16 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront16 == null) {
        break missingId;
      }

      id = R.id.card_front_17;
      TextView cardFront17 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront17 == null) {
        break missingId;
      }

      id = R.id.card_front_2;
      TextView cardFront2 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront2 == null) {
        break missingId;
      }

      id = R.id.card_front_3;
      TextView cardFront3 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront3 == null) {
        break missingId;
      }

      id = R.id.card_front_4;
      TextView cardFront4 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront4 == null) {
        break missingId;
      }

      id = R.id.card_front_5;
      TextView cardFront5 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront5 == null) {
        break missingId;
      }

      id = R.id.card_front_6;
      TextView cardFront6 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront6 == null) {
        break missingId;
      }

      id = R.id.card_front_7;
      TextView cardFront7 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront7 == null) {
        break missingId;
      }

      id = R.id.card_front_8;
      TextView cardFront8 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront8 == null) {
        break missingId;
      }

      id = R.id.card_front_9;
      TextView cardFront9 = ViewBindings.findChildViewById(rootView, id);
      if (cardFront9 == null) {
        break missingId;
      }

      // The container lookups come next and return FrameLayout. A view with a matching id but of a
      // different type causes a ClassCastException at the assignment, not the missing-view error.
      id = R.id.container_0;
      FrameLayout container0 = ViewBindings.findChildViewById(rootView, id);
      if (container0 == null) {
        break missingId;
      }

      id = R.id.container_1;
      FrameLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container_10;
      FrameLayout container10 = ViewBindings.findChildViewById(rootView, id);
      if (container10 == null) {
        break missingId;
      }

      id = R.id.container_11;
      FrameLayout container11 = ViewBindings.findChildViewById(rootView, id);
      if (container11 == null) {
        break missingId;
      }

      id = R.id.container_12;
      FrameLayout container12 = ViewBindings.findChildViewById(rootView, id);
      if (container12 == null) {
        break missingId;
      }

      id = R.id.container_13;
      FrameLayout container13 = ViewBindings.findChildViewById(rootView, id);
      if (container13 == null) {
        break missingId;
      }

      id = R.id.container_14;
      FrameLayout container14 = ViewBindings.findChildViewById(rootView, id);
      if (container14 == null) {
        break missingId;
      }

      id = R.id.container_15;
      FrameLayout container15 = ViewBindings.findChildViewById(rootView, id);
      if (container15 == null) {
        break missingId;
      }

      id = R.id.container_16;
      FrameLayout container16 = ViewBindings.findChildViewById(rootView, id);
      if (container16 == null) {
        break missingId;
      }

      id = R.id.container_17;
      FrameLayout container17 = ViewBindings.findChildViewById(rootView, id);
      if (container17 == null) {
        break missingId;
      }

      id = R.id.container_2;
      FrameLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container_3;
      FrameLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container_4;
      FrameLayout container4 = ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.container_5;
      FrameLayout container5 = ViewBindings.findChildViewById(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      id = R.id.container_6;
      FrameLayout container6 = ViewBindings.findChildViewById(rootView, id);
      if (container6 == null) {
        break missingId;
      }

      id = R.id.container_7;
      FrameLayout container7 = ViewBindings.findChildViewById(rootView, id);
      if (container7 == null) {
        break missingId;
      }

      id = R.id.container_8;
      FrameLayout container8 = ViewBindings.findChildViewById(rootView, id);
      if (container8 == null) {
        break missingId;
      }

      id = R.id.container_9;
      FrameLayout container9 = ViewBindings.findChildViewById(rootView, id);
      if (container9 == null) {
        break missingId;
      }

      // The top bar is fetched as a plain View, because only its presence matters here. Its child
      // views are resolved by the nested binding in the next step.
      id = R.id.lesson_top_bar;
      View lessonTopBar = ViewBindings.findChildViewById(rootView, id);
      if (lessonTopBar == null) {
        break missingId;
      }
      // Runs only after the top bar is known to be present, and it is the last step before the
      // constructor call, so any failure inside the nested bind happens after all the checks in
      // this method have passed.
      LessonTopBarBinding binding_lessonTopBar = LessonTopBarBinding.bind(lessonTopBar);

      // The cast requires the passed root to be a ConstraintLayout. Any other view type throws
      // ClassCastException here, even though every child lookup has already succeeded.
      return new FragmentGameMemoryBinding((ConstraintLayout) rootView, cardBack0, cardBack1,
          cardBack10, cardBack11, cardBack12, cardBack13, cardBack14, cardBack15, cardBack16,
          cardBack17, cardBack2, cardBack3, cardBack4, cardBack5, cardBack6, cardBack7, cardBack8,
          cardBack9, cardFront0, cardFront1, cardFront10, cardFront11, cardFront12, cardFront13,
          cardFront14, cardFront15, cardFront16, cardFront17, cardFront2, cardFront3, cardFront4,
          cardFront5, cardFront6, cardFront7, cardFront8, cardFront9, container0, container1,
          container10, container11, container12, container13, container14, container15, container16,
          container17, container2, container3, container4, container5, container6, container7,
          container8, container9, binding_lessonTopBar);
    }
    // Converts the numeric id that caused the break into its full resource name, in the form
    // package:id/entry name, for example ending in id/container_3. This makes the message readable
    // without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view ends in this NullPointerException, and it carries only the first
    // missing id, even when more views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
