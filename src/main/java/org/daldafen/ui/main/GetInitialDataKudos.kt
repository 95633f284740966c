/*
 * Stores unseen kudos in the view model and adds the friend records of their authors to its
 * friends list.
 */
package org.daldafen.ui.main

import org.daldafen.data.model.firestore.Kudos

suspend fun getInitialDataKudos(viewModel: MainActivityViewModel) {
    viewModel.kudos = viewModel.firestoreHelper.getNotSeenKudosFromCloud()

    viewModel.kudos.map { (_, kudos) ->
        kudos.author
    }.apply {
        viewModel.friends.addAll(viewModel.firestoreHelper.getFriendsFromCloud(this))
    }
}
