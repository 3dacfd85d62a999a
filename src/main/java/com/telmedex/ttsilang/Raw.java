/*
 * Callers keep one instance made with a Context and call a play method for each click or event;
 * every play method replaces the player field with a new player for its own raw resource and hands
 * it the shared done listener.
 */
package com.telmedex.ttsilang;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays short UI sounds. Each call creates a new MediaPlayer, which releases itself when its sound
 * has played.
 */
public class Raw {
    private MediaPlayer player;
    private Context context;

    public Raw(Context con) {
        context = con;
        player = new MediaPlayer();
    }

    /**
     * Shared by all four play methods; it releases the player it is passed, so overlapping sounds
     * each free their own player.
     */
    private final MediaPlayer.OnCompletionListener done = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.release();
        }
    };

    public void playKlik() {
        player = MediaPlayer.create(context, R.raw.click);
        player.setOnCompletionListener(done);
        player.start();
    }
    public void playKlikBasic() {
        player = MediaPlayer.create(context, R.raw.click_basic);
        player.setOnCompletionListener(done);
        player.start();
    }
    public void playPopKlik() {
        player = MediaPlayer.create(context, R.raw.pop_click);
        player.setOnCompletionListener(done);
        player.start();
    }
    public void playWinner() {
        player = MediaPlayer.create(context, R.raw.winner);
        player.setOnCompletionListener(done);
        player.start();
    }


}
