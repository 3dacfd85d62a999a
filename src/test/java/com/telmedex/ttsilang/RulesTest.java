/*
 * Checks the rules the feature tests rest on: how each level table builds its grid, how levels
 * step from 10x10 to 12x12 to game over, where the cursor stops at a word's ends, how points left
 * after help become score, and that checking is refused while help is on. Grids are built directly
 * through ManagerLevel or played through Dasar.
 */
package com.telmedex.ttsilang;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules that the jobs rest on. */
public class RulesTest extends Dasar {

    @Test
    public void everyLevelHoldsItsEntriesWithBothWordsOnCrossingCells() throws Exception {
        // Builds every level of both tables and checks each entry's letters cell by cell.
        Object[][][][] tabel = {Soal.soal10x10, Soal.soal12x12};
        for (int t = 0; t < 2; t++) {
            for (int level = 0; level < tabel[t].length; level++) {
                ManagerLevel m = t == 0 ? new ManagerLevel(tabel[t]) : new ManagerLevel(tabel[t], 12);
                m.Soal(level);
                TSilang tts = m.Tts();
                int sisi = t == 0 ? 10 : 12;
                assertEquals(sisi * sisi, m.getSize());
                int huruf = 0;
                for (Object[] e : tabel[t][level]) {
                    String jawab = (String) e[0];
                    boolean across = (Boolean) e[4];
                    for (int n = 0; n < jawab.length(); n++) {
                        int i = (Integer) e[2] + (across ? 0 : n);
                        int j = (Integer) e[3] + (across ? n : 0);
                        assertEquals(String.valueOf(jawab.charAt(n)), tts.hTts(i, j));
                        // A crossing cell splits into two answers and two clues; k picks this
                        // entry's half, and both splits must have the same length to pair up.
                        String[] kode = tts.hKode(i, j).split(":");
                        String[] clue = tts.hClue(i, j).split(";");
                        int k = kode[0].equals(jawab) ? 0 : 1;
                        assertEquals(jawab, kode[k]);
                        assertEquals(e[1], clue[k]);
                        assertEquals(kode.length, clue.length);
                        // Across entries come first in each level, so the across word is the first
                        // half, and the orientation stays true because add sets it only on the
                        // first write.
                        if (kode.length == 2) {
                            assertEquals(across, k == 0);
                            assertTrue(tts.hOrie(i, j));
                        } else {
                            assertEquals(across, tts.hOrie(i, j));
                        }
                    }
                }
                // Each cell no word passes stays blank with no clue, and each level needs a letter
                // cell.
                for (int c = 0; c < sisi * sisi; c++) {
                    if (tts.hKode(c / sisi, c % sisi) == null) {
                        assertEquals(" ", tts.hTts(c / sisi, c % sisi));
                        assertNull(tts.hClue(c / sisi, c % sisi));
                    } else {
                        huruf++;
                    }
                }
                assertTrue(huruf > 0);
            }
        }
        // Soal10x10 builds level 1 with the same kucing/kapal crossing.
        ManagerLevel satu = new ManagerLevel(Soal.soal10x10);
        satu.Soal10x10(0);
        assertEquals("kucing:kapal", satu.Tts().hKode(1, 1));
        assertEquals("hewan yang suka mengeong;kendaraan besar di laut", satu.Tts().hClue(1, 1));
        ManagerLevel json = new ManagerLevel(Soal.soal10x10);
        // soalJson reads the layout from JSON, mendatar as across and menurun as down; kapal
        // running down from row 1 puts its l at row 5.
        json.soalJson(new JSONObject("{\"result\":[{\"orientation\":\"mendatar\",\"textJawaban\":\"kucing\","
                + "\"textPetunjuk\":\"hewan\",\"rows\":1,\"colms\":1},{\"orientation\":\"menurun\","
                + "\"textJawaban\":\"kapal\",\"textPetunjuk\":\"kapal laut\",\"rows\":1,\"colms\":1}]}"));
        assertEquals("kucing:kapal", json.Tts().hKode(1, 1));
        assertEquals("l", json.Tts().hTts(5, 1));
    }

    @Test
    public void levelsRunTenByTenThenTwelveByTwelveThenGameOver() throws Exception {
        buka();
        // Level 2 is still 10x10; cell 9, the top of sapi in the last column, is a letter cell.
        pref.savedInt("level", 2);
        mainkan();
        assertEquals(100, ((RecyclerView) game(R.id.rc_main)).getAdapter().getItemCount());
        assertEquals(R.drawable.bg_kotak_putih, latar(9));
        activity.onBackPressed();
        // Level 3 switches to 12x12, and level 4 is past the last table.
        pref.savedInt("level", 3);
        mainkan();
        assertEquals(144, ((RecyclerView) game(R.id.rc_main)).getAdapter().getItemCount());
        activity.onBackPressed();
        pref.savedInt("level", 4);
        mainkan();
        assertEquals(View.VISIBLE, panel(R.id.imageView).getVisibility());
    }

    @Test
    public void cursorStaysInsideTheWordAtBothEnds() throws Exception {
        buka();
        pref.savedInt("level", 2);
        mainkan();
        // bola starts the row after sapi's first letter, the cell just before it
        ketuk(10);
        // Nothing lies before the start of bola, so the erase keeps the focus on cell 10 and
        // bola's clue.
        tekan(game(R.id.btnHps));
        assertEquals(R.drawable.bg_kotak_focus, latar(10));
        assertEquals("Benda bulat yang ditendang", teks(atas().getView(), R.id.textClue));
        // Typing a word's last letter keeps the focus on it: n ends awan at cell 53 and i ends
        // sapi at cell 39.
        ketik(53, "n");
        assertEquals(R.drawable.bg_kotak_focus, latar(53));
        ketik(39, "i");
        assertEquals(R.drawable.bg_kotak_focus, latar(39));
    }

    @Test
    public void pointsLeftAfterHelpGoToScoreAndLevelStateResets() throws Exception {
        buka();
        pref.savedInt("skors", 40);
        // Level 1 filled but for cell 11, with cell 12 wrong, leaves 25 of 27 right before help.
        isiKecuali(1, 11);
        pref.savedPreference("12", "x");
        mainkan();
        tekan(game(R.id.btnBantuan));
        tekan(panel(R.id.btn1));
        // 25 of 27 right: 92 points stay
        assertEquals(92, pref.loadInt("point"));
        // Correcting 12 and typing 11 finishes the level: 40 + 92 = 132.
        ketik(12, "u");
        ketik(11, "k");
        assertEquals(2, pref.loadInt("level"));
        assertEquals(132, pref.loadInt("skors"));
        // After the panel the level state resets: 100 points, typed letters cleared, help off.
        tunggu(4000);
        assertEquals("+92", teks(dialog().getView(), R.id.txt2));
        assertEquals(100, pref.loadInt("point"));
        assertEquals("", pref.loadPreference("12"));
        assertFalse(pref.loadBoolean("bantuan"));
    }

    @Test
    public void checkIsRefusedWhileHelpIsOn() throws Exception {
        buka();
        // With help on, checking is refused with the limit message and does not spend a check.
        pref.savedBoolean("bantuan", true);
        mainkan();
        ketuk(11);
        tekan(game(R.id.btnCek));
        assertEquals("Batas Cek telah habis", teks(atas().getView(), R.id.textClue));
        assertEquals(10, MulaiFragment.CEK);
        // The help marks stay: empty cell 11 is still marked a second later.
        tunggu(1000);
        assertEquals(View.VISIBLE, kotak(11).findViewById(R.id.img_salah).getVisibility());
    }
}
