// Stand-in for Play Games services' players client.
package com.google.android.gms.games;

import android.content.Intent;
import com.google.android.gms.tasks.Task;

public class PlayersClient {
    public Task<Intent> getCompareProfileIntent(String playerId) {
        return new Task<>(new Intent("com.google.android.gms.games.COMPARE_PROFILE").putExtra("playerId", playerId));
    }
}
