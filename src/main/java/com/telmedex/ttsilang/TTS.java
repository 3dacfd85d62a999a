/*
 * Plain data holder for one grid cell: TtsAdapter compares getTts with getUpdate in help mode,
 * treats a null clue as a black cell, and splits getKode on ':' to match the cell against the
 * focused code.
 */
package com.telmedex.ttsilang;

public class TTS {
    private String tts,kode,clue,up;
    private Boolean orientation;
    private int id;

    public TTS() {
    }

    public void setTts(String mTts) {
        this.tts = mTts;
    }

    public void setKode(String wKode) {
        kode = wKode;
    }

    public String getTts() {
        return tts;
    }

    public String getKode() {
        return kode;
    }

    public int getId() {
        return id;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setClue(String mClue) {
        this.clue = mClue;
    }

    public String getClue() {
        return clue;
    }

    public void setUpdate(String text) {
        this.up = text;
    }

    public String getUpdate() {
        return up;
    }

    public void setOrie(boolean orie) {
        this.orientation = orie;

    }

    /**
     * Boxed, so it returns null until setOrie is called.
     */
    public Boolean getOrie() {
        return orientation;
    }
}
