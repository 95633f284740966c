/*
 * Builds the navigation actions that lead out of the knowledge-base screen, each carrying the
 * arguments its destination needs. Every public factory in the companion wraps its parameters in a
 * private data class implementing NavDirections. A caller passes that object to a NavController,
 * which reads actionId to choose the route and arguments to get a Bundle. Bundle keys are the
 * exact strings the receiving screens must look up, so renaming a key here needs the same change
 * on the receiving side. Being data classes, two directions built with equal arguments compare
 * equal.
 */
package org.daldafen.ui.main.knowledge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.draritro.english_words.R
import java.io.Serializable
import org.daldafen.data.model.room.Word

/**
 * The private constructor means no instance of the outer class is ever made; it serves only as a
 * namespace for the companion factories.
 */
class KnowledgeFragmentDirections private constructor() {
  /**
   * Used for the combined big grammar container; it carries the grammar type plus a flag that
   * defaults to false when the caller omits it.
   */
  private data class ActionNavigationKnowledgeBaseToCombinedBigGrammarContainerFragment(
    public val grammarType: String,
    public val isStartedWithAnimationSharedElement: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_knowledge_base_to_combinedBigGrammarContainerFragment

    /**
     * A new Bundle is built on every read of arguments, so a receiver that changes one Bundle does
     * not affect later reads.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("grammarType", this.grammarType)
      result.putBoolean("isStartedWithAnimationSharedElement",
          this.isStartedWithAnimationSharedElement)
      return result
    }
  }

  /**
   * Same two arguments and keys as the combined action; only actionId differs, which is what sends
   * navigation to the big grammar container.
   */
  private data class ActionNavigationKnowledgeBaseToBigGrammarContainerFragment(
    public val grammarType: String,
    public val isStartedWithAnimationSharedElement: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_knowledge_base_to_bigGrammarContainerFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("grammarType", this.grammarType)
      result.putBoolean("isStartedWithAnimationSharedElement",
          this.isStartedWithAnimationSharedElement)
      return result
    }
  }

  /**
   * Again identical arguments, distinguished only by the action id for the single grammar
   * container.
   */
  private data class ActionNavigationKnowledgeBaseToSingleGrammarContainerFragment(
    public val grammarType: String,
    public val isStartedWithAnimationSharedElement: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_knowledge_base_to_singleGrammarContainerFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("grammarType", this.grammarType)
      result.putBoolean("isStartedWithAnimationSharedElement",
          this.isStartedWithAnimationSharedElement)
      return result
    }
  }

  private data class ActionNavigationKnowledgeBaseToWordDetailsDest(
    public val word: Word,
    public val isStartedWithAnimationSharedElement: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_knowledge_base_to_word_details_dest

    public override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on each read, not at construction, so a Word that is neither Parcelable nor
      // Serializable only fails with UnsupportedOperationException when navigation asks for
      // arguments. Parcelable is tried first, so a type implementing both is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Word::class.java)) {
        result.putParcelable("word", this.word as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Word::class.java)) {
        result.putSerializable("word", this.word as Serializable)
      } else {
        throw UnsupportedOperationException(Word::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isStartedWithAnimationSharedElement",
          this.isStartedWithAnimationSharedElement)
      return result
    }
  }

  /**
   * Carries only the lesson code; this destination takes no animation flag.
   */
  private data class ActionNavigationKnowledgeBaseToMyLessonDest(
    public val lessonCode: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_knowledge_base_to_my_lesson_dest

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("lessonCode", this.lessonCode)
      return result
    }
  }

  /**
   * Both flags default to false; for example, calling the factory with just a name and a code
   * yields a Bundle where isStartedWithAnimationSharedElement and isShowAllWords are false.
   */
  private data class ActionNavigationKnowledgeBaseToPreWordsLessonDest(
    public val lessonName: String,
    public val lessonCode: String,
    public val isStartedWithAnimationSharedElement: Boolean = false,
    public val isShowAllWords: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_knowledge_base_to_pre_words_lesson_dest

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("lessonName", this.lessonName)
      result.putString("lessonCode", this.lessonCode)
      result.putBoolean("isStartedWithAnimationSharedElement",
          this.isStartedWithAnimationSharedElement)
      result.putBoolean("isShowAllWords", this.isShowAllWords)
      return result
    }
  }

  /**
   * Every factory returns the NavDirections interface, so callers never see the private classes
   * and depend only on actionId and arguments.
   */
  public companion object {
    public fun actionNavigationKnowledgeBaseToCombinedBigGrammarContainerFragment(grammarType: String,
        isStartedWithAnimationSharedElement: Boolean = false): NavDirections =
        ActionNavigationKnowledgeBaseToCombinedBigGrammarContainerFragment(grammarType,
        isStartedWithAnimationSharedElement)

    public fun actionNavigationKnowledgeBaseToBigGrammarContainerFragment(grammarType: String,
        isStartedWithAnimationSharedElement: Boolean = false): NavDirections =
        ActionNavigationKnowledgeBaseToBigGrammarContainerFragment(grammarType,
        isStartedWithAnimationSharedElement)

    public fun actionNavigationKnowledgeBaseToSingleGrammarContainerFragment(grammarType: String,
        isStartedWithAnimationSharedElement: Boolean = false): NavDirections =
        ActionNavigationKnowledgeBaseToSingleGrammarContainerFragment(grammarType,
        isStartedWithAnimationSharedElement)

    /**
     * Word is non-nullable, so a null word is rejected at the call site rather than reaching the
     * Bundle.
     */
    public fun actionNavigationKnowledgeBaseToWordDetailsDest(word: Word,
        isStartedWithAnimationSharedElement: Boolean = false): NavDirections =
        ActionNavigationKnowledgeBaseToWordDetailsDest(word, isStartedWithAnimationSharedElement)

    public fun actionNavigationKnowledgeBaseToMyLessonDest(lessonCode: String): NavDirections =
        ActionNavigationKnowledgeBaseToMyLessonDest(lessonCode)

    public fun actionNavigationKnowledgeBaseToPreWordsLessonDest(lessonName: String,
        lessonCode: String, isStartedWithAnimationSharedElement: Boolean = false,
        isShowAllWords: Boolean = false): NavDirections =
        ActionNavigationKnowledgeBaseToPreWordsLessonDest(lessonName, lessonCode,
        isStartedWithAnimationSharedElement, isShowAllWords)
  }
}
