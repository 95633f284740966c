/*
 * Lets the signed-in user search other profiles as they type, list the matches in a paged list and
 * add them as friends. Each edit of searchView starts a first-page lookup in getFriendsSuggestion.
 * The results are merged into allFriends, the user's own profile is removed, and
 * createProfileFriendsSearchItem turns the list into adapter rows. The adapter listener fetches
 * further pages for the same text and switches a row's status while an add request runs.
 * allFriends and isShowLoadMore are shared by these paths, and setUpFriendsList runs in
 * onViewCreated so the adapter exists before any result arrives.
 */
package org.daldafen.ui.main.profile.loggedIn.friends.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import com.draritro.english_words.databinding.FragmentProfileLoggedInFriendsSearchBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.daldafen.data.model.ProfileFriend
import org.daldafen.data.model.types.ProfileFriendState
import org.daldafen.ui.main.MainActivityViewModel
import org.daldafen.utils.FRIEND_SUGGESTION_PAGINATION_LIMIT
import org.daldafen.utils.analytics.Screen
import org.daldafen.utils.showKeyboard
import org.daldafen.ui.common.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class ProfileFriendsSearchFragment : Hilt_ProfileFriendsSearchFragment() {
    private var _binding: FragmentProfileLoggedInFriendsSearchBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; code that resumes later in a coroutine
     * uses _binding? instead.
     */
    private val binding get() = _binding!!
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private var profileFriendsSearchAdapter: ProfileFriendsSearchAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Elements are nullable so that one trailing null can stand for the load-more row.
     */
    private var allFriends = listOf<ProfileFriend?>()
    private var isShowLoadMore = false

    /**
     * Rebuilds the rows from scratch each time, so the marker never piles up. For example, [A, A,
     * null] becomes [A] and then [A, null] when isShowLoadMore is true. The result is also stored
     * back into allFriends.
     */
    fun createProfileFriendsSearchItem(): List<ProfileFriend?> {
        allFriends = allFriends.filterNotNull().distinct()

        if (isShowLoadMore)
            allFriends = allFriends + null

        return allFriends
    }

    /**
     * isFirstSearch true replaces the list with a new first page; false appends the next page for
     * the same text.
     */
    private fun getFriendsSuggestion(text: String, isFirstSearch: Boolean) {
        Log.e(TAG, "getFriendsSuggestion: text: $text, isFirstSearch: $isFirstSearch")
        binding.progressBar.visibility = View.VISIBLE
        binding.info.visibility = View.GONE
        binding.share.visibility = View.GONE

        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view lifecycle is destroyed, so a late result does
            // not touch a dead view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // first is the page of matches (null or empty when none); second marks data that
                // came from cache rather than the server.
                val result: Pair<List<ProfileFriend>?, Boolean> =
                    firestoreHelper.getFriendsSuggestionFromCloud(
                        text,
                        isFirstSearch
                    )

                val friends = result.first
                val isDataFromCache = result.second
                // Read after the await, so a result for text the user has since changed is
                // dropped.
                val textInListener = _binding?.searchView?.text?.toString()

                //check if the text is the same as the text after getting search result, if not do nothing
                if (textInListener == text) {
                    Log.e(
                        TAG,
                        "getFriendsSuggestion: friends: ${friends?.size}, isDataFromCache: $isDataFromCache"
                    )
                    if (!friends.isNullOrEmpty()) {
                        // On later pages the old list may still hold the null marker; its null key
                        // sorts it first, and createProfileFriendsSearchItem then filters it out.
                        allFriends = if (isFirstSearch)
                            friends.sortedBy {
                                it.name
                            }
                        else
                            (allFriends + friends).sortedBy {
                                it?.name
                            }
                        _binding?.info?.visibility = View.GONE
                        _binding?.share?.visibility = View.GONE
                        removeMyProfileFromFriendsList()
                        // a full page of results means more may be available
                        isShowLoadMore = friends.size >= FRIEND_SUGGESTION_PAGINATION_LIMIT
                    } else {
                        // An empty first page shows an explanation: a cached empty answer is
                        // reported as no connection. An empty later page only stops paging.
                        if (isFirstSearch) {
                            if (isDataFromCache) {
                                _binding?.info?.setText(R.string.no_internet_connection)
                            } else {
                                _binding?.info?.setText(R.string.no_results)
                            }
                            _binding?.share?.visibility = View.VISIBLE
                            _binding?.info?.visibility = View.VISIBLE
                        }
                        isShowLoadMore = false
                        if (isFirstSearch) allFriends = emptyList()
                    }
                    // Runs for both branches, so the list and the load-more row reflect the new
                    // state.
                    profileFriendsSearchAdapter?.updateData(createProfileFriendsSearchItem())
                }
                // Hidden even when the result was dropped as stale.
                _binding?.progressBar?.visibility = View.GONE
            }
        }
    }

    private fun removeMyProfileFromFriendsList() {
        // With no signed-in user this is null, and any row whose id is null is removed instead.
        val myProfileId = Firebase.auth.currentUser?.uid
        // Iterates the list as it was before the loop, while each removal assigns a new list to
        // allFriends.
        allFriends.forEach {
            if (it?.id == myProfileId)
                allFriends = allFriends - it
        }
    }

    private fun setUpFriendsList() {
        val listener = object : ProfileFriendSearchListener {
            override fun addFriend(friend: ProfileFriend) {
                // Shows a pending state at once; the cloud result then sets FRIEND or NOT_FRIEND.
                updateFriendStatus(friend, ProfileFriendState.LOADING)

                friend.id?.let {
                    // The request runs on the IO dispatcher, and the status change is switched
                    // back to Main because it touches the adapter.
                    CoroutineScope(Dispatchers.IO).launch {
                        val isAdded = firestoreHelper.addNewFriendToCloud(it)
                        withContext(Dispatchers.Main) {
                            updateFriendStatus(
                                friend,
                                if (isAdded) ProfileFriendState.FRIEND else ProfileFriendState.NOT_FRIEND
                            )
                        }
                    }
                }
            }

            override fun loadMore() {
                getFriendsSuggestion(
                    text = binding.searchView.text.toString(),
                    isFirstSearch = false
                )
            }
        }

        profileFriendsSearchAdapter = ProfileFriendsSearchAdapter(requireContext(), listener)
        layoutManager = LinearLayoutManager(context)
        binding.listView.setHasFixedSize(true)
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = profileFriendsSearchAdapter
    }

    private fun updateFriendStatus(profileFriend: ProfileFriend, status: ProfileFriendState) {
        for (it in allFriends) {
            // Matches by email rather than id, and changes only the first match.
            if (it?.email == profileFriend.email) {
                it?.status = status
                break
            }
        }
        // Refreshes every row, because the status was changed on the stored object rather than by
        // a new list.
        profileFriendsSearchAdapter?.notifyDataSetChanged()
    }

    override val screen: Screen get() {
        return Screen.PROFILE_LOGGED_IN_FRIENDS
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileLoggedInFriendsSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.root.setOnClickListener {
            mainViewModel.back()
        }
        binding.share.setOnClickListener {
            mainViewModel.onShareClicked()
        }
        binding.shareIcon.setOnClickListener {
            mainViewModel.onShareClicked()
        }

        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // Clearing the text resets paging and shows the placeholder without calling the
                // cloud.
                if (editable.toString().isEmpty()) {
                    allFriends = emptyList()
                    isShowLoadMore = false

                    binding.info.setText(R.string.search_friends_placeholder_info)
                    binding.info.visibility = View.VISIBLE
                    binding.share.visibility = View.VISIBLE
                    profileFriendsSearchAdapter?.updateData(createProfileFriendsSearchItem())
                } else {
                    // Every non-empty edit starts a fresh first page; answers for older text are
                    // discarded by the text check after the await.
                    getFriendsSuggestion(
                        text = editable.toString(),
                        isFirstSearch = true
                    )
                }
            }
        })

        mainViewModel.updateFab(screen)
        // Must run before results can arrive, because updates go through the nullable adapter.
        setUpFriendsList()

        binding.searchView.requestFocus()
        binding.progressBar.visibility = View.GONE

        // Focus and keyboard are set up so the user can type at once.
        showKeyboard(requireActivity())
    }

    companion object {
        const val TAG = "FriendsSearchFragment"

        fun getNewInstance(): ProfileFriendsSearchFragment {
            return ProfileFriendsSearchFragment()
        }
    }
}
