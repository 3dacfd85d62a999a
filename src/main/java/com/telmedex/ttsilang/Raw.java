package com.telmedex.ttsilang;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays short UI sounds. Each call creates a new MediaPlayer and overwrites the previous reference
 * without releasing it.
 */
public class Raw {
    private MediaPlayer player;
    private Context context;

    public Raw(Context con) {
        context = con;
        player = new MediaPlayer();
    }

    public void playKlik() {
        player = MediaPlayer.create(context, R.raw.click);
        player.start();
    }
    public void playKlikBasic() {
        player = MediaPlayer.create(context, R.raw.click_basic);
        player.start();
    }
    public void playPopKlik() {
        player = MediaPlayer.create(context, R.raw.pop_click);
        player.start();
    }
    public void playWinner() {
        player = MediaPlayer.create(context, R.raw.winner);
        player.start();
    }


}
