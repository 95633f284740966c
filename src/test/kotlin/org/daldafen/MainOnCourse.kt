package org.daldafen

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.daldafen.data.local.db.DatabaseHelper
import org.daldafen.data.local.preferences.MainPreferences
import org.daldafen.data.model.firestore.Language
import org.daldafen.ui.main.MainActivity
import org.daldafen.ui.main.MainActivityViewModel
import org.robolectric.Robolectric

/**
 * The main screen after onboarding in Polish: the course is imported, [prepare] changes what it needs in the
 * database, and the activity is recreated to read it.
 */
fun mainOnPolishCourse(prepare: suspend (MainActivityViewModel) -> Unit = {}): Pair<MainActivity, MainActivityViewModel> {
    val app = ApplicationProvider.getApplicationContext<Context>()
    MainPreferences(app.getSharedPreferences("NAME", Context.MODE_PRIVATE)).apply {
        appInitialized = true
        userLanguage = Language.POLISH
    }
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val viewModel = ViewModelProvider(controller.get())[MainActivityViewModel::class.java]
    runBlocking {
        viewModel.databaseHelper.createDatabase()
        prepare(viewModel)
    }
    return controller.recreate().get() to viewModel
}

/** The Polish course imported behind a main screen that stays as it is; [prepare] reads or changes it before a screen opens. */
fun <T> onPolishCourse(prepare: suspend (DatabaseHelper) -> T): T {
    val app = ApplicationProvider.getApplicationContext<Context>()
    MainPreferences(app.getSharedPreferences("NAME", Context.MODE_PRIVATE)).apply {
        appInitialized = true
        userLanguage = Language.POLISH
    }
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val helper = ViewModelProvider(main)[MainActivityViewModel::class.java].databaseHelper
    return runBlocking {
        helper.createDatabase()
        prepare(helper)
    }
}
