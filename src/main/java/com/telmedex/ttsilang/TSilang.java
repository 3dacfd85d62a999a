package com.telmedex.ttsilang;

import java.util.Arrays;

/**
 * The crossword grid. Each cell holds its letter, its kode (the answer of the word through it) and
 * the word's clue. Where two words cross, the cell holds "across:down" and "acrossClue;downClue".
 */
public class TSilang {
    private String[][] tts, kode, clue;
    private boolean[][] orie;

    public TSilang() {
        this(10, 10);
    }

    public TSilang(int rows, int cols) {
        tts = new String[rows][cols];
        kode = new String[rows][cols];
        clue = new String[rows][cols];
        orie = new boolean[rows][cols];
        for (String[] baris : tts) {
            // An empty cell holds a space, not null, and callers test for " " to find the black
            // cells.
            Arrays.fill(baris, " ");
        }
    }

    /**
     * Writes the answer from its first cell, row and col counting from 0, along the row when
     * across is true, else down the column. An across word comes before the down words crossing it.
     */
    public void add(String answer, String mClue, int row, int col, boolean across) {
        for (int n = 0; n < answer.length(); n++) {
            // The row or col plus the answer's length must stay inside the grid, else this throws
            // ArrayIndexOutOfBoundsException.
            int i = across ? row : row + n;
            int j = across ? col + n : col;
            tts[i][j] = String.valueOf(answer.charAt(n));
            // Only the first word through a cell sets orie, so a crossing cell keeps across only
            // while across words are added first.
            if (kode[i][j] == null) {
                kode[i][j] = answer;
                clue[i][j] = mClue;
                orie[i][j] = across;
            } else {
                // The later word is appended after a colon, and its clue after a semicolon, in the
                // same order.
                kode[i][j] = kode[i][j] + ":" + answer;
                clue[i][j] = clue[i][j] + ";" + mClue;
            }
        }
    }

    public String hTts(int i, int j) {
        return tts[i][j];
    }

    public String hKode(int i, int j) {
        return kode[i][j];
    }

    public String hClue(int i, int j) {
        return clue[i][j];
    }

    public boolean hOrie(int i, int j) {
        return orie[i][j];
    }

    public int size() {
        // Rows times columns, so 10 x 10 gives 100. A grid with no rows throws here.
        return tts.length * tts[0].length;
    }
}
