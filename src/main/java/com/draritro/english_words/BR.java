package com.draritro.english_words;

/**
 * Ids of the data-binding variables used by the layouts of the app, as the Impl classes pass them
 * to notifyPropertyChanged and compare them in setVariable.
 */
public class BR {
    public static final int _all = 0;

    public static final int onFriendClick = 1;

    public static final int profileViewModel = 2;

    public static final int reason = 3;

    public static final int viewModel = 4;
}
