/*
 * Drives the app through Robolectric the way a player would, one test per feature: launcher check,
 * home, settings and reset, grid, typing, checking, help, finishing, sharing, rating, game over,
 * sounds, ads and back. Each test starts MainActivity through buka, seeds TtsPreferences where it
 * needs a given state, and reads results from views, dialogs, shadows and saved values. Position p
 * is row p / side and column p % side, so on level 1 position 11 is the kucing/kapal crossing.
 */
package com.telmedex.ttsilang;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test for each job of ../shared/JOBS.md, in its order. */
public class JobsTest extends Dasar {

    @Test
    public void startShowsBlockingDialogAndCloseFinishes() {
        // Under the test runner the package check does not match, so the launcher keeps its dialog
        // and does not open MainActivity.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("SplashActivity shows: " + shadowOf(d).getMessage() + " [" + d.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]");
        assertEquals("Harap Tunggu", shadowOf(d).getMessage().toString());
        assertFalse(shadowOf(d).isCancelable());
        // Three seconds later nothing has been started: the dialog blocks rather than delays.
        tunggu(3000);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        // The positive button is the way out, and it finishes the launcher.
        tekan(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void homeShowsSavedValuesScreenSizeAndAdFallback() {
        buka();
        // With nothing saved, home shows the defaults: score 0, level 1 and 100 points.
        assertEquals("0", teks(activity.getWindow().getDecorView(), R.id.textskor));
        assertEquals("1", teks(activity.getWindow().getDecorView(), R.id.textlevel));
        assertEquals("100", teks(activity.getWindow().getDecorView(), R.id.textPoint));
        // The saved screen size is the one Robolectric's default display reports.
        assertEquals("320", pref.loadPreference("screen_widht"));
        assertEquals("470", pref.loadPreference("screen_height"));
        assertEquals(1, shadowOf((View) activity.findViewById(R.id.imageTts)).getAnimations().size());
        // The ad load fails here, so the banner drawable fills the ad slot, with the proverb and
        // logo still shown.
        View iklan = activity.findViewById(R.id.iklan);
        assertEquals(View.VISIBLE, iklan.getVisibility());
        assertEquals(R.drawable.banner, shadowOf(iklan.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtPepatah).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgJdroid).getVisibility());
        // After a rotation exactly one home fragment must exist; a second would mean it was added
        // again over the restored one.
        putar();
        int beranda = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            beranda += f instanceof MainFragment ? 1 : 0;
        }
        assertEquals(1, beranda);
    }

    @Test
    public void exitFinishes() {
        buka();
        tekan(activity.findViewById(R.id.btn_keluar));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsChangeSaveAndUseFontSizes() throws Exception {
        buka();
        // Opens settings, then restores the activity through a Parcel, so the open panel and its
        // values must survive process death.
        tekan(activity.findViewById(R.id.btn_setting));
        pulihkan();
        assertEquals(View.VISIBLE, panel(R.id.pengaturan).getVisibility());
        assertEquals("20", teks(dialog().getView(), R.id.textAngka2));
        // From the default 20, two presses of btnPlus and one of btnMinus2 leave 22.
        tekan(panel(R.id.btnPlus));
        tekan(panel(R.id.btnPlus));
        tekan(panel(R.id.btnMinus2));
        assertEquals("22", teks(dialog().getView(), R.id.textAngka2));
        // The sample text takes the size at once; at the default density its pixel size equals the
        // number shown.
        assertEquals(22f, ((TextView) panel(R.id.textAngka2)).getTextSize(), 0.01);
        assertEquals("15", teks(dialog().getView(), R.id.textAngka4));
        // Save stores both sizes, and the next grid uses them: 15 for the clue, 22 for each cell's
        // letter.
        tekan(panel(R.id.btnSave));
        assertEquals(22, pref.loadInt("size_font_kotak"));
        assertEquals(15, pref.loadInt("size_font_petunjuk"));
        mainkan();
        assertEquals(15f, ((TextView) game(R.id.textClue)).getTextSize(), 0.01);
        assertEquals(22f, ((TextView) kotak(0).findViewById(R.id.text_item)).getTextSize(), 0.01);
    }

    @Test
    public void resetConfirmsThenResetsEverythingOrGoesBack() {
        buka();
        // Seeds every key that reset must return to its default.
        pref.savedInt("level", 3);
        pref.savedInt("skors", 250);
        pref.savedInt("point", 40);
        pref.savedInt("size_font_kotak", 25);
        pref.savedPreference("11", "k");
        pref.savedBoolean("bantuan", true);
        tekan(activity.findViewById(R.id.btn_setting));
        tekan(panel(R.id.btnReset));
        // The confirmation cannot be dismissed; btn2 declines and returns to the settings panel.
        assertFalse(dialog().isCancelable());
        assertEquals(activity.getString(R.string.dialog_reset), teks(dialog().getView(), R.id.txt2));
        tekan(panel(R.id.btn2));
        assertEquals(View.VISIBLE, panel(R.id.pengaturan).getVisibility());
        tekan(panel(R.id.btnReset));
        // btn1 accepts and writes the defaults back, including the typed letter of cell 11 and the
        // help flag.
        tekan(panel(R.id.btn1));
        assertEquals(1, pref.loadInt("level"));
        assertEquals(0, pref.loadInt("skors"));
        assertEquals(100, pref.loadInt("point"));
        assertEquals(20, pref.loadInt("size_font_kotak"));
        assertEquals(16, pref.loadInt("size_font_petunjuk"));
        assertEquals("", pref.loadPreference("11"));
        assertFalse(pref.loadBoolean("bantuan"));
    }

    @Test
    public void playShowsSavedLevelGridWithBlackCells() throws Exception {
        buka();
        // Level 1 is the default level, so its grid appears with 100 cells in 10 columns.
        mainkan();
        assertTrue(atas() instanceof MulaiFragment);
        RecyclerView rv = (RecyclerView) game(R.id.rc_main);
        assertEquals(100, rv.getAdapter().getItemCount());
        assertEquals(10, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Cell 0 has no letter and is black; cell 11 is a letter cell and starts white.
        assertEquals(R.drawable.bg_kotak_hitam, latar(0));
        assertEquals(R.drawable.bg_kotak_putih, latar(11));
    }

    @Test
    public void tappingCellChoosesWordAndSecondTapSwitchesDirection() throws Exception {
        buka();
        mainkan();
        // At a crossing the first tap picks the across word: cell 11 is focused, the rest of
        // kucing (cell 16 is its g) takes the word colour, and cell 21 of kapal stays white.
        ketuk(11);
        assertEquals(R.drawable.bg_kotak_focus, latar(11));
        assertEquals(R.drawable.bg_kotak_focus_a, latar(16));
        assertEquals(R.drawable.bg_kotak_putih, latar(21));
        assertEquals("Hewan yang suka mengeong", teks(atas().getView(), R.id.textClue));
        // The scattered buttons may leave out one of kucing's letters, so two taps, down and back
        // across, scatter them again, at most three times.
        for (int n = 0; n < 3 && !adaSemua("kucing"); n++) {
            ketuk(11);
            ketuk(11);
        }
        assertTrue(adaSemua("kucing"));
        // One more tap switches to kapal: its clue shows, cell 21 takes the word colour and cell
        // 12 of kucing turns white.
        ketuk(11);
        assertEquals("Kendaraan besar di laut", teks(atas().getView(), R.id.textClue));
        assertEquals(R.drawable.bg_kotak_focus_a, latar(21));
        assertEquals(R.drawable.bg_kotak_putih, latar(12));
    }

    @Test
    public void typingWritesSavesMovesAndHapusClears() throws Exception {
        buka();
        mainkan();
        // The letter shows in upper case but is saved in lower case under the cell's position, and
        // the focus moves to cell 12.
        ketik(11, "k");
        assertEquals("K", teks(kotak(11), R.id.text_item));
        assertEquals("k", pref.loadPreference("11"));
        assertEquals(R.drawable.bg_kotak_focus, latar(12));
        // On the empty cell 12 the first erase only steps back to 11; the second clears 11 on
        // screen and in the saved values.
        tekan(game(R.id.btnHps));
        assertEquals(R.drawable.bg_kotak_focus, latar(11));
        tekan(game(R.id.btnHps));
        assertEquals("", teks(kotak(11), R.id.text_item));
        assertEquals("", pref.loadPreference("11"));
        // A letter typed before leaving the game comes back from the saved values when it reopens.
        ketik(13, "c");
        activity.onBackPressed();
        idle();
        mainkan();
        assertEquals("C", teks(kotak(13), R.id.text_item));
    }

    @Test
    public void checkMarksWrongCellsForOneSecondUntilLimit() throws Exception {
        buka();
        mainkan();
        // With only cell 11 right, checking marks cell 12 with a cross and red text and leaves 11
        // unmarked.
        ketik(11, "k");
        tekan(game(R.id.btnCek));
        assertEquals(View.GONE, kotak(11).findViewById(R.id.img_salah).getVisibility());
        assertEquals(View.VISIBLE, kotak(12).findViewById(R.id.img_salah).getVisibility());
        assertEquals(Color.RED, ((TextView) kotak(12).findViewById(R.id.text_item)).getCurrentTextColor());
        // Marks clear after one second, and the check counter, set to 10 in siapkan, drops to 9.
        tunggu(1000);
        assertEquals(View.GONE, kotak(12).findViewById(R.id.img_salah).getVisibility());
        assertEquals(9, MulaiFragment.CEK);
        // At 0 the check is refused: the clue line shows the limit message for a second with no
        // cell marked, then the clue returns.
        MulaiFragment.CEK = 0;
        String clue = teks(atas().getView(), R.id.textClue);
        tekan(game(R.id.btnCek));
        assertEquals("Batas Cek telah habis", teks(atas().getView(), R.id.textClue));
        assertEquals(View.GONE, kotak(12).findViewById(R.id.img_salah).getVisibility());
        tunggu(1000);
        assertEquals(clue, teks(atas().getView(), R.id.textClue));
    }

    @Test
    public void helpDeductsShareOfWrongCellsOnlyWhenAccepted() throws Exception {
        buka();
        // Level 1 filled but for cell 11, with 12 and 13 wrong, leaves 3 of its 27 letter cells
        // not right.
        isiKecuali(1, 11);
        pref.savedPreference("12", "x");
        pref.savedPreference("13", "x");
        mainkan();
        tekan(game(R.id.btnBantuan));
        // Declining help costs nothing and leaves the help flag off.
        tekan(panel(R.id.btn2));
        assertEquals(100, pref.loadInt("point", 100));
        assertFalse(pref.loadBoolean("bantuan"));
        tekan(game(R.id.btnBantuan));
        // 24 of the 27 letter cells are right: 100 / 27 * 24 = 88.9, so 88 stay and 12 go
        assertEquals(activity.getString(R.string.point_dikurang) + "12.", teks(dialog().getView(), R.id.txt3));
        // Accepting takes the 12 points, sets the help flag and marks wrong cells such as 12 while
        // right ones such as 14 stay unmarked.
        tekan(panel(R.id.btn1));
        assertEquals(88, pref.loadInt("point"));
        assertTrue(pref.loadBoolean("bantuan"));
        assertEquals(View.VISIBLE, kotak(12).findViewById(R.id.img_salah).getVisibility());
        assertEquals(View.GONE, kotak(14).findViewById(R.id.img_salah).getVisibility());
    }

    @Test
    public void finishingLevelScoresAndLoadsNextGrid() throws Exception {
        buka();
        // Level 2 is filled except cell 10, where bola and bunga start.
        pref.savedInt("skors", 100);
        isiKecuali(2, 10);
        mainkan();
        // The last letter finishes the level at once: level 3, and the full 100 points join the
        // score of 100.
        ketik(10, "b");
        assertEquals(3, pref.loadInt("level"));
        assertEquals(200, pref.loadInt("skors"));
        assertEquals(View.VISIBLE, panel(R.id.berhasil).getVisibility());
        // The success panel must survive a rotation; after the wait it shows the gain and the new
        // score.
        putar();
        tunggu(4000);
        assertEquals("Kamu berhasill !", teks(dialog().getView(), R.id.txt1));
        assertEquals("+100", teks(dialog().getView(), R.id.txt2));
        assertEquals("Score : 200", teks(dialog().getView(), R.id.txt3));
        // Going on loads level 3, the first 12x12 grid.
        tekan(panel(R.id.btn1));
        assertEquals(144, ((RecyclerView) game(R.id.rc_main)).getAdapter().getItemCount());
        assertEquals("3", teks(atas().getView(), R.id.textlevel));
    }

    @Test
    public void shareSendsStoreLink() throws Exception {
        buka();
        selesaikan();
        tekan(panel(R.id.btn2));
        // Sharing goes through a chooser wrapping a plain-text send whose text ends with this
        // package's store listing.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.telmedex.ttsilang"));
    }

    @Test
    public void rateShowsSavedRatingSavesNewOneAndOpensMarket() throws Exception {
        buka();
        // A saved rating shows in the bar; cancel returns to the success panel.
        pref.savedPreference("rate", "3.0");
        selesaikan();
        tekan(panel(R.id.btn3));
        assertEquals(3f, ((RatingBar) panel(R.id.rating)).getRating(), 0.01);
        tekan(panel(R.id.batalRate));
        assertEquals("Kamu berhasill !", teks(dialog().getView(), R.id.txt1));
        tekan(panel(R.id.btn3));
        ((RatingBar) panel(R.id.rating)).setRating(4f);
        // Rating again saves 4.0 as text, opens the market page and moves to the next level, so
        // the game view is new and shows level 2.
        View lama = atas().getView();
        tekan(panel(R.id.btnRateMe));
        assertEquals("4.0", pref.loadPreference("rate"));
        assertEquals("market://details?id=com.telmedex.ttsilang",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        assertTrue(atas().getView() != lama);
        assertEquals("2", teks(atas().getView(), R.id.textlevel));
    }

    @Test
    public void gameOverPanelLeadsHome() throws Exception {
        buka();
        // Level 4 is past both tables, so no grid loads and the game-over panel shows.
        pref.savedInt("level", Soal.soal10x10.length + Soal.soal12x12.length + 1);
        mainkan();
        assertEquals(View.VISIBLE, panel(R.id.imageView).getVisibility());
        assertEquals(activity.getString(R.string.game_over), teks(dialog().getView(), R.id.txt1));
        // Its button returns to the home fragment, on screen again.
        tekan(panel(R.id.btn1));
        assertTrue(atas() instanceof MainFragment);
        assertTrue(atas().getView().isShown());
    }

    @Test
    public void soundsPlayFromRaw() throws Exception {
        // Collects each player created; every sound lasts 100 ms, as set in siapkan.
        List<ShadowMediaPlayer> pemutar = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> pemutar.add(shadow));
        buka();
        mainkan();
        ketik(11, "k");
        tekan(game(R.id.btnCek));
        tekan(game(R.id.btnBantuan));
        tekan(panel(R.id.btn1));
        List<Integer> diputar = new ArrayList<>();
        for (ShadowMediaPlayer p : pemutar) {
            if (p.getSourceResId() != 0) {
                // a sound that has played to its end has released its player
                assertTrue(p.getState() == ShadowMediaPlayer.State.STARTED
                        || p.getState() == ShadowMediaPlayer.State.END);
                diputar.add(p.getSourceResId());
            }
        }
        // Winner is the first sound created and click the last, with click_basic and pop_click
        // among the rest.
        assertEquals(R.raw.winner, (int) diputar.get(0));
        assertTrue(diputar.contains(R.raw.click_basic));
        assertTrue(diputar.contains(R.raw.pop_click));
        assertEquals(R.raw.click, (int) diputar.get(diputar.size() - 1));
        // A second is well past 100 ms, so by then every sound has played out.
        tunggu(1000);
        for (ShadowMediaPlayer p : pemutar) {
            if (p.getSourceResId() != 0) {
                assertEquals(ShadowMediaPlayer.State.END, p.getState());
            }
        }
    }

    @Test
    public void interstitialLoadedWithGameShowsNothing() throws Exception {
        buka();
        mainkan();
        // Asking for an interstitial during a game starts no activity and leaves the game on top.
        activity.ShowInterstitial();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(atas() instanceof MulaiFragment);
    }

    @Test
    public void backFromGameReturnsHome() throws Exception {
        buka();
        mainkan();
        // Back from the game returns home instead of finishing the activity.
        activity.onBackPressed();
        idle();
        assertTrue(atas() instanceof MainFragment);
        assertFalse(activity.isFinishing());
    }
}
