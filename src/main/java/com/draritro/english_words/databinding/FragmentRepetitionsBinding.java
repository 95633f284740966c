/*
 * Ties the repetitions screen layout to typed fields: four plain views and six nested bindings
 * built from included layouts, two of type ViewGamesBinding and four of type
 * ItemMainCardLessonBinding. inflate builds the tree, optionally attaches it, and calls bind. bind
 * walks the ids in field order; for each included block it finds the block's root by id and hands
 * it to that type's bind, so every nested binding covers its own subtree. The root is a
 * ConstraintLayout; the scroll view is a child found by id, not the root. Any missing id stops
 * bind with a NullPointerException naming it.
 */
package com.draritro.english_words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritro.english_words.R;

public final class FragmentRepetitionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewGamesBinding games;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Same binding type as userGrammarRepeat, userWordsRepeat and wrongAnswers; each wraps a
   * different included view, so setting text on one card leaves the others unchanged.
   */
  @NonNull
  public final ItemMainCardLessonBinding repeat;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleUserRepeat;

  @NonNull
  public final ItemMainCardLessonBinding userGrammarRepeat;

  /**
   * Second games block, separate from games; it is reached only through this field, since both
   * share the ViewGamesBinding type.
   */
  @NonNull
  public final ViewGamesBinding userWordsGames;

  @NonNull
  public final ItemMainCardLessonBinding userWordsRepeat;

  @NonNull
  public final TextView userWordsRepeatInfo;

  @NonNull
  public final ItemMainCardLessonBinding wrongAnswers;

  private FragmentRepetitionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewGamesBinding games, @NonNull NestedScrollView nestedScrollView,
      @NonNull ItemMainCardLessonBinding repeat, @NonNull TextView title,
      @NonNull TextView titleUserRepeat, @NonNull ItemMainCardLessonBinding userGrammarRepeat,
      @NonNull ViewGamesBinding userWordsGames, @NonNull ItemMainCardLessonBinding userWordsRepeat,
      @NonNull TextView userWordsRepeatInfo, @NonNull ItemMainCardLessonBinding wrongAnswers) {
    this.rootView = rootView;
    this.games = games;
    this.nestedScrollView = nestedScrollView;
    this.repeat = repeat;
    this.title = title;
    this.titleUserRepeat = titleUserRepeat;
    this.userGrammarRepeat = userGrammarRepeat;
    this.userWordsGames = userWordsGames;
    this.userWordsRepeat = userWordsRepeat;
    this.userWordsRepeatInfo = userWordsRepeatInfo;
    this.wrongAnswers = wrongAnswers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepetitionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching keeps the return value the ConstraintLayout root that bind
   * expects; attaching, if requested, is done afterwards through addView.
   */
  @NonNull
  public static FragmentRepetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_repetitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepetitionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from any lookup below skips the constructor and leaves id set to the failed lookup,
    // which the code after the block turns into the message.
    missingId: {
      id = R.id.games;
      // Held as a plain View because only its id is checked here; its inner structure is the
      // nested binding's concern.
      View games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }
      // Bound right after its own null check, so this nested bind only ever receives a non-null
      // view.
      ViewGamesBinding binding_games = ViewGamesBinding.bind(games);

      id = R.id.nestedScrollView;
      // The scroll view is a child of the root, so the cards and titles may lie inside it, and the
      // lookup from rootView still reaches them.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.repeat;
      View repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }
      ItemMainCardLessonBinding binding_repeat = ItemMainCardLessonBinding.bind(repeat);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_user_repeat;
      TextView titleUserRepeat = ViewBindings.findChildViewById(rootView, id);
      if (titleUserRepeat == null) {
        break missingId;
      }

      id = R.id.user_grammar_repeat;
      View userGrammarRepeat = ViewBindings.findChildViewById(rootView, id);
      if (userGrammarRepeat == null) {
        break missingId;
      }
      // Same card type as repeat, bound to a different subtree found by a different id.
      ItemMainCardLessonBinding binding_userGrammarRepeat = ItemMainCardLessonBinding.bind(userGrammarRepeat);

      id = R.id.user_words_games;
      View userWordsGames = ViewBindings.findChildViewById(rootView, id);
      if (userWordsGames == null) {
        break missingId;
      }
      ViewGamesBinding binding_userWordsGames = ViewGamesBinding.bind(userWordsGames);

      id = R.id.user_words_repeat;
      View userWordsRepeat = ViewBindings.findChildViewById(rootView, id);
      if (userWordsRepeat == null) {
        break missingId;
      }
      ItemMainCardLessonBinding binding_userWordsRepeat = ItemMainCardLessonBinding.bind(userWordsRepeat);

      id = R.id.user_words_repeat_info;
      TextView userWordsRepeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (userWordsRepeatInfo == null) {
        break missingId;
      }

      id = R.id.wrong_answers;
      View wrongAnswers = ViewBindings.findChildViewById(rootView, id);
      if (wrongAnswers == null) {
        break missingId;
      }
      // Last lookup; passing it means all ten ids were found, so the holder is always complete.
      ItemMainCardLessonBinding binding_wrongAnswers = ItemMainCardLessonBinding.bind(wrongAnswers);

      // The cast needs the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new FragmentRepetitionsBinding((ConstraintLayout) rootView, binding_games,
          nestedScrollView, binding_repeat, title, titleUserRepeat, binding_userGrammarRepeat,
          binding_userWordsGames, binding_userWordsRepeat, userWordsRepeatInfo,
          binding_wrongAnswers);
    }
    // Reports the missing id by name, e.g. a layout lacking the wrong_answers block fails with
    // that entry after nine lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
