package com.telmedex.ttsilang;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The host's part and the player's hands: MainActivity started directly, behind the package check. */
@RunWith(RobolectricTestRunner.class)
public abstract class Dasar {
    static final int[] HURUF = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6,
            R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10};
    ActivityController<MainActivity> kontrol;
    MainActivity activity;
    TtsPreferences pref;

    @Before
    public void siapkan() {
        // Gives every sound a length of 100 ms with no prepare delay, so Robolectric's MediaPlayer
        // can play raw resources.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // CEK is static and outlives each test, so it is reset to ten checks before every test.
        MulaiFragment.CEK = 10;
    }

    void buka() {
        kontrol = Robolectric.buildActivity(MainActivity.class).setup();
        pegang();
    }

    void pegang() {
        activity = kontrol.get();
        pref = activity.pref;
        // Runs the work posted during setup before a test looks at any view.
        idle();
    }

    /** Recreates the activity in the same process, as a rotation does. */
    void putar() {
        kontrol.recreate();
        pegang();
    }

    /** Restores the activity from its state sent through a Parcel, as after the process was ended. */
    void pulihkan() {
        Bundle simpan = new Bundle();
        // The old activity is ended first, as the system ends it before its process dies.
        kontrol.pause().stop().saveInstanceState(simpan).destroy();
        // Sending the state through a marshalled Parcel makes every saved value pass through real
        // parceling, where a plain Bundle handed on would not.
        Parcel p = Parcel.obtain();
        p.writeBundle(simpan);
        byte[] data = p.marshall();
        p.recycle();
        p = Parcel.obtain();
        p.unmarshall(data, 0, data.length);
        // Unmarshall leaves the position at the end, and readBundle must start from 0.
        p.setDataPosition(0);
        // The test's class loader reads the app's classes back out of the bundle.
        Bundle baca = p.readBundle(getClass().getClassLoader());
        p.recycle();
        kontrol = Robolectric.buildActivity(MainActivity.class).setup(baca);
        pegang();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tunggu(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    Fragment atas() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Presses "Mulai" and waits until the grid's AsyncTask has set the adapter. */
    View mainkan() throws InterruptedException {
        activity.findViewById(R.id.btn_mulai).performClick();
        idle();
        RecyclerView rv = activity.findViewById(R.id.rc_main);
        // The grid is filled by an AsyncTask, so real time must pass: up to 500 waits of 10 ms,
        // about five seconds.
        for (int n = 0; n < 500 && (rv == null || rv.getAdapter() == null); n++) {
            Thread.sleep(10);
            idle();
            rv = activity.findViewById(R.id.rc_main);
        }
        idle();
        return atas().getView();
    }

    View game(int id) {
        return atas().getView().findViewById(id);
    }

    String teks(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    View kotak(int pos) {
        RecyclerView rv = (RecyclerView) game(R.id.rc_main);
        // Only a laid-out cell has a view holder; an off-screen position gives null and then a
        // NullPointerException.
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.linear_main);
    }

    /** The drawable resource behind the cell: white, black, focused or the rest of the word. */
    int latar(int pos) {
        return shadowOf(kotak(pos).getBackground()).getCreatedFromResId();
    }

    void ketuk(int pos) {
        kotak(pos).performClick();
        idle();
    }

    void tekan(View v) {
        v.performClick();
        idle();
    }

    Button tombol(String huruf) {
        for (int id : HURUF) {
            Button b = (Button) game(id);
            if (b.getText().toString().equals(huruf)) {
                return b;
            }
        }
        return null;
    }

    /** True when the ten buttons hold single letters, the word's among them. */
    boolean adaSemua(String kata) {
        StringBuilder huruf = new StringBuilder();
        for (int id : HURUF) {
            String t = teks(atas().getView(), id);
            if (!t.matches("[a-z]")) {
                return false;
            }
            huruf.append(t);
        }
        // Each button is used once, so a letter that repeats in the word needs two buttons holding
        // it.
        for (char h : kata.toCharArray()) {
            int i = huruf.indexOf(String.valueOf(h));
            if (i < 0) {
                return false;
            }
            huruf.deleteCharAt(i);
        }
        return true;
    }

    /** Taps the cell until its word's letter is on a button (the scatter may leave one out), then presses it. */
    void ketik(int pos, String huruf) {
        ketuk(pos);
        // Up to 50 more taps. If the letter is still missing, tombol gives null and the press
        // throws.
        for (int n = 0; n < 50 && tombol(huruf) == null; n++) {
            ketuk(pos);
        }
        tekan(tombol(huruf));
    }

    DialogFragments dialog() {
        return (DialogFragments) activity.getSupportFragmentManager().findFragmentByTag("dialogFragment");
    }

    View panel(int id) {
        return dialog().getView().findViewById(id);
    }

    /** Saves every letter of the level as typed but the one at lewati, as a player who left it would. */
    void isiKecuali(int level, int lewati) {
        pref.savedInt("level", level);
        // Levels above soal10x10.length come from soal12x12, counted from 0: with two 10x10
        // levels, level 3 is soal12x12[0].
        ManagerLevel m = level <= Soal.soal10x10.length ? new ManagerLevel(Soal.soal10x10) : new ManagerLevel(Soal.soal12x12, 12);
        m.Soal(level <= Soal.soal10x10.length ? level - 1 : level - 1 - Soal.soal10x10.length);
        // The grid is square: 100 cells give a side of 10, and 144 give 12.
        int sisi = (int) Math.sqrt(m.getSize());
        for (int i = 0; i < m.getSize(); i++) {
            // Cell i is row i / sisi, col i % sisi. On a 10 grid, cell 11 is row 1, col 1, the k
            // of kucing.
            String h = m.Tts().hTts(i / sisi, i % sisi);
            if (i != lewati && !h.equals(" ")) {
                pref.savedPreference(String.valueOf(i), h);
            }
        }
    }

    /** Finishes level 1 by typing its last letter and waits out the success panel. */
    void selesaikan() throws InterruptedException {
        // Cell 11 is the k that kucing and kapal share, so typing it completes level 1.
        isiKecuali(1, 11);
        mainkan();
        ketik(11, "k");
        // The success panel shows after a delay, and four seconds cover it.
        tunggu(4000);
    }
}
