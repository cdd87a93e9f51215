// Stand-in for Play Games services' entry point.
package com.google.android.gms.games;

import android.accounts.Account;
import android.app.Activity;
import java.util.Objects;

public class Games {
    public static PlayersClient getPlayersClient(Activity activity, Account account) {
        Objects.requireNonNull(account, "not signed in");
        return new PlayersClient();
    }
}
