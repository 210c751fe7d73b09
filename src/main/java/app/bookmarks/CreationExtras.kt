package app.bookmarks

import androidx.activity.ComponentActivity

// The lifecycle of this build has no view model creation extras; the bookmarks screen's look-up takes none.
val ComponentActivity.defaultViewModelCreationExtras: Any?
    get() = null
