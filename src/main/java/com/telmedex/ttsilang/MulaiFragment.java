/*
 * Runs one crossword level. onCreateView picks the grid for the current level, builds one TTS per
 * cell with the player's saved entry restored from preferences, and gives the list to a
 * TtsAdapter. Tapping a cell calls onClick, which shows that word's clue and deals its letters
 * across ten letter buttons. Each letter or delete press goes through updateKotak, which saves the
 * entry under the cell index, moves the cursor and checks whether the grid is solved. Dialog
 * buttons come back through myDialogOnClick, and the static counters JUMLAH_BENAR, JUMLAHTTS and
 * CEK are shared by every instance.
 */
package com.telmedex.ttsilang;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as the cell listener for TtsAdapter and as the button listener for every DialogFragments
 * it opens, so both call back into this fragment.
 */
public class MulaiFragment extends Fragment implements TtsAdapter.ClickListener, DialogFragments.ClickListener {

    public static final String MULAI_FRAGMENT = MulaiFragment.class.getName();

    private DialogFragments fragment;
    private ArrayList<TTS> items;
    private RecyclerView recyclerView;
    private TtsAdapter adapter;
    private TtsPreferences pref;
    private GridLayoutManager gridLayoutManager;
    private ManagerLevel tts;
    private FragmentManager manager;
    private Random random;
    /**
     * Code of the word tapped last, taken from onClick; for a crossing cell it picks which of the
     * cell's two codes updateKotak moves along.
     */
    private String DOBEL;
    private TextView txtPoint, txtLevel, txtClue, txtSkor;
    private LinearLayout linearLayout;
    private Button btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn10, btnBantuan, btnCek, btnHps;
    /**
     * Filled by jumlahBenar; static, so the last count is visible to every instance.
     */
    static int JUMLAH_BENAR;
    private int oldSkor,oldLevel;
    static int JUMLAHTTS = 0;
    /**
     * Remaining uses of the check button; this class only decrements it and never resets it, so
     * the count carries across levels.
     */
    static int CEK = 10;
    /**
     * True when the level number maps to a grid in Soal; false once every level is done.
     */
    private boolean adaSoal;
    /**
     * Id of the selected cell; -1 until the first tap, and updateKotak ignores presses while it is
     * negative.
     */
    private int ID = -1;
    /**
     * Cursor target after an edit; posisi is the cell just edited. Both are passed to
     * adapter.nextPost.
     */
    private int nextPos;
    private int posisi = 0;
    private Integer FontPetunjuk = 16;
    private String lastText;
    /**
     * Clue height measured after the first layout; onClick compares later heights with it to
     * decide whether the button row must grow.
     */
    private int heightTxtClue;
    /**
     * Grid side length, 10 or 12; it is the column count and also the row stride in updateKotak's
     * index steps.
     */
    private int soal = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_game, container, false);

        ((MainActivity) getActivity()).setCountFragment(1);
        pref = ((MainActivity) getActivity()).pref;
        items = new ArrayList<>();
        random = new Random();

        recyclerView = (RecyclerView) v.findViewById(R.id.rc_main);
        linearLayout = (LinearLayout) v.findViewById(R.id.liner_btn);
        txtPoint = (TextView) v.findViewById(R.id.textPoint);
        txtClue = (TextView) v.findViewById(R.id.textClue);
        txtSkor = (TextView) v.findViewById(R.id.textskor);
        txtLevel = (TextView) v.findViewById(R.id.textlevel);
        btn1 = (Button) v.findViewById(R.id.btn1);
        btn2 = (Button) v.findViewById(R.id.btn2);
        btn3 = (Button) v.findViewById(R.id.btn3);
        btn4 = (Button) v.findViewById(R.id.btn4);
        btn5 = (Button) v.findViewById(R.id.btn5);
        btn6 = (Button) v.findViewById(R.id.btn6);
        btn7 = (Button) v.findViewById(R.id.btn7);
        btn8 = (Button) v.findViewById(R.id.btn8);
        btn9 = (Button) v.findViewById(R.id.btn9);
        btn10 = (Button) v.findViewById(R.id.btn10);
        btnCek = (Button) v.findViewById(R.id.btnCek);
        btnBantuan = (Button) v.findViewById(R.id.btnBantuan);
        btnHps = (Button) v.findViewById(R.id.btnHps);

        btn1.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn2.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn3.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn4.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn5.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn6.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn7.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn8.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn9.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btn10.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btnCek.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btnBantuan.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btnHps.setTypeface(Utils.customFont(getActivity(), "dimbo"));

        txtPoint.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));
        txtLevel.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));
        txtClue.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));
        txtSkor.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));

        // Level defaults to 1 and score to 0 when nothing is saved yet.
        oldSkor = pref.loadInt("skors", 0);
        oldLevel = pref.loadInt("level", 1);
        FontPetunjuk = pref.loadInt("size_font_petunjuk", 16);

        txtSkor.setText("" + oldSkor);
        txtLevel.setText("" + oldLevel);
        txtClue.setText("Teka-Teki Silang");
        txtClue.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontPetunjuk);
        txtPoint.setText("" + pref.loadInt("point", 100));

        // An argument level overrides the saved level; the score stays the saved score.
        if (getArguments() != null) {
            oldLevel = getArguments().getInt("level");
        }

        // Must run after the level is settled, because soal() reads oldLevel to choose the grid
        // and fills items, which jumlahBenar and the adapter read.
        soal();
        // A help dialog restored with this screen reads the counts before any button does.
        jumlahBenar();

        // One column per cell of a row, so the flat list lays out as a soal by soal grid.
        gridLayoutManager = new GridLayoutManager(getActivity(), soal);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Items are ready at this point, so the task can build the adapter over them.
        new loadSoal().execute();

        // Runs after layout, when heights are known; the button row height is saved under "size"
        // as the base that onClick grows from.
        linearLayout.post(new Runnable() {
            @Override
            public void run() {
                pref.savedInt("size", linearLayout.getHeight());

                heightTxtClue = txtClue.getHeight();


            }
        });

        KlikButton();
        ((MainActivity) getActivity()).ShowAdmob();
        ((MainActivity) getActivity()).loadInterstitial();

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Maps the 1-based level onto the two puzzle tables in order. With 5 entries in soal10x10 and
     * 3 in soal12x12: level 5 gives ol 4 and 10x10 puzzle 4; level 6 gives ol 5 and 12x12 puzzle
     * 0; level 8 gives 12x12 puzzle 2; level 9 is past both and opens the finished dialog.
     */
    private void soal() {

        int ol = oldLevel - 1;

        if (ol < Soal.soal10x10.length) {

            soal = 10;
            adaSoal = true;
            tts = new ManagerLevel(Soal.soal10x10);
            tts.Soal10x10(ol);

        } else if (oldLevel > Soal.soal10x10.length && ol < (Soal.soal10x10.length + Soal.soal12x12.length)) {

            soal = 12;
            adaSoal = true;
            tts = new ManagerLevel(Soal.soal12x12, soal);
            tts.Soal((ol - Soal.soal10x10.length));

        } else if (oldLevel > (Soal.soal10x10.length + Soal.soal12x12.length)) {

            // No grid is built and items stays empty, so the non-cancelable finished dialog is all
            // the player can use.
            adaSoal = false;

            fragment = new DialogFragments();
            fragment.setClickListener(MulaiFragment.this);

            Bundle bb = new Bundle();
            bb.putString("kode", "selesai");
            fragment.setArguments(bb);
            fragment.setCancelable(false);
            manager = getFragmentManager();
            manager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar)
                    .add(fragment, "dialogFragment")
                    .show(fragment)
                    .commit();
        }

        // Cells go in row by row, so each cell's id and list index both equal i * soal + j (row 2,
        // column 3 of a 10x10 grid is 23); updateKotak's +1 and +soal steps depend on this.
        if (adaSoal) {
            int count = 0;
            TTS mTts;
            for (int i = 0; i < soal; i++) {
                for (int j = 0; j < soal; j++) {
                    mTts = new TTS();
                    mTts.setId(count);
                    mTts.setTts(tts.Tts().hTts(i, j));
                    mTts.setKode(tts.Tts().hKode(i, j));
                    mTts.setClue(tts.Tts().hClue(i, j));
                    mTts.setOrie(tts.Tts().hOrie(i, j));

                    Log.i("tts", tts.Tts().hTts(i, j));

                    // The preference key is the same index that updateKotak saves under, so
                    // entries survive leaving the app.
                    mTts.setUpdate(pref.loadPreference(String.valueOf(count)));
                    count++;
                    items.add(mTts);
                }
            }
        }
    }

    /**
     * Letter buttons write their current label into the selected cell; the delete button writes an
     * empty string, which also moves the cursor backward.
     */
    public void KlikButton() {

        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlikBasic();
                updateKotak(ID, btn1.getText().toString());
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlikBasic();
                updateKotak(ID, btn2.getText().toString());
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlikBasic();
                updateKotak(ID, btn3.getText().toString());
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlikBasic();
                updateKotak(ID, btn4.getText().toString());
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlikBasic();
                updateKotak(ID, btn5.getText().toString());
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlikBasic();
                updateKotak(ID, btn6.getText().toString());

            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlikBasic();
                updateKotak(ID, btn7.getText().toString());

            }
        });
        btn8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlikBasic();
                updateKotak(ID, btn8.getText().toString());

            }
        });
        btn9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlikBasic();
                updateKotak(ID, btn9.getText().toString());

            }
        });
        btn10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlikBasic();
                updateKotak(ID, btn10.getText().toString());

            }
        });
        btnHps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlikBasic();
                updateKotak(ID, "");
            }
        });

        btnCek.setOnClickListener(new View.OnClickListener() {
            //count down digunakan untuk durasi mengingat kata
            private CountDownTimer timerDown = new CountDownTimer(1000, 100) {
                public void onTick(long millisUntilFinished) {

                }

                // After one second, marking goes off again while uses remain and help is off;
                // otherwise the adapter keeps the help setting and the clue saved before the limit
                // message comes back.
                public void onFinish() {

                    if (CEK > 0 && !pref.loadBoolean("bantuan")) {
                        adapter.Bantuan(false);
                    } else {
                        // With help on, the wrong cells stay marked.
                        adapter.Bantuan(pref.loadBoolean("bantuan"));
                        txtClue.setText(lastText);
                    }


                    adapter.notifyDataSetChanged();
                }
            };

            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playPopKlik();

                // A press while the limit message shows keeps the clue saved by the press before.
                if (!txtClue.getText().toString().equals("Batas Cek telah habis")) {
                    lastText = txtClue.getText().toString();
                }

                // Each press with help off spends one use and marks answers for one second. From
                // 10, the tenth press leaves 0 and later presses only show the limit message; with
                // help on, every press shows it.
                if (CEK > 0 && !pref.loadBoolean("bantuan")) {

                    timerDown.start();

                    adapter.Bantuan(true);
                    adapter.notifyDataSetChanged();
                    CEK = CEK - 1;
                } else {
                    String txt = "<font color='red'><b>Batas Cek telah habis</b></font>";

                    txtClue.setText(Html.fromHtml(txt), TextView.BufferType.SPANNABLE);

                    timerDown.start();
                }


            }
        });

        btnBantuan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playPopKlik();

                // True only while help is off, so the help dialog cannot be opened again once help
                // is bought.
                if (cekGame("bantuan")) {

                    fragment = new DialogFragments();
                    fragment.setClickListener(MulaiFragment.this);

                    Bundle b = new Bundle();
                    b.putString("kode", "bantuan");
                    fragment.setArguments(b);
                    manager = getFragmentManager();
                    manager.beginTransaction()
                            .setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar)
                            .add(fragment, "dialogFragment")
                            .show(fragment)
                            .commit();
                    // Runs the committed transaction at once, so the dialog is added before the
                    // click handler returns.
                    manager.executePendingTransactions();
                }
            }
        });
    }


    /**
     * Writes text into the cell with this id, chooses the next cursor cell, saves the entry, moves
     * the adapter's highlight and then checks for a solved grid.
     */
    private void updateKotak(int id, String text) {
        // update item array
        if (id >= 0) {
            for (TTS cr : items) {
                // Ids equal list indexes, so the index found here is the id itself.
                if (("" + cr.getId()).equals("" + id)) {

                    int index = items.indexOf(cr);

                    posisi = index;

                    // A letter steps forward and an empty string steps back: across by 1, down by
                    // soal. For a crossing cell the first code moves across and the second down;
                    // if DOBEL matches neither, nextPos keeps the value from the call before.
                    // Example in 10x10: typing at 23 going down moves to 33, deleting moves to 13.
                    if (text != "") {

                        if (cr.getKode().contains(":")) {
                            String[] ko = cr.getKode().split(":");

                            if (DOBEL.equals(ko[0])) {
                                nextPos = (index + 1);

                            } else if (DOBEL.equals(ko[1])) {
                                nextPos = soal + index;
                            }
                        } else {
                            nextPos = cr.getOrie() ? (index + 1) : (soal + index);
                        }
                    } else {
                        if (cr.getKode().contains(":")) {
                            String[] ko = cr.getKode().split(":");
                            if (DOBEL.equals(ko[0])) {

                                nextPos = (index - 1);

                            } else if (DOBEL.equals(ko[1])) {

                                nextPos = (index - soal);
                            }
                        } else {
                            nextPos = cr.getOrie() ? (index - 1) : (index - soal);
                        }
                    }

                    // An off-grid target keeps the cursor on the edited cell; an on-grid target
                    // must have a kode and lie above blokKotakSebelumAwal and at most
                    // blokKotakAkhir, or the cursor also stays.
                    if (nextPos > items.size() - 1 || nextPos < 0) {

                        nextPos = posisi;
                    } else if (nextPos < items.size() - 1 || nextPos > 0) {

                        TTS tc = items.get(nextPos);

                        if (tc.getKode() == null || nextPos > adapter.blokKotakAkhir() || nextPos <= adapter.blokKotakSebelumAwal()) {

                            nextPos = posisi;
                        }
                    }


                    cr.setUpdate(text);

                    items.remove(index);
                    items.add(index, cr);

                    // Saved at once, so soal() restores it and jumlahBenar compares it on the next
                    // count.
                    pref.savedPreference(String.valueOf(index), text);

                    break;
                }
            }

            // Runs for every press with a cell selected, with the edited index and the chosen
            // target.
            adapter.nextPost(posisi, nextPos);

            // On a solved grid cekGame has already saved the next level and the new score before
            // the success dialog opens.
            if (cekGame("selsai")) {

                fragment = new DialogFragments();
                fragment.setClickListener(MulaiFragment.this);

                Bundle b = new Bundle();
                b.putString("kode", "berhasil");
                fragment.setArguments(b);
                fragment.setCancelable(false);

                manager = getFragmentManager();
                manager.beginTransaction()
                        .setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar)
                        .add(fragment, "dialogFragment")
                        .show(fragment)
                        .commit();
                manager.executePendingTransactions();
            }


        }

    }

    /**
     * Recounts first, then answers by the literal passed in: "bantuan" asks whether help is still
     * off; "selsai" asks whether the counts match and then saves level oldLevel + 1 and score
     * oldSkor plus the point value, default 100. Level 3 with score 200 and 100 points saves level
     * 4 and score 300. Any other string gives false.
     */
    private boolean cekGame(String cek) {
        //load jumla jawaban yang benar
        jumlahBenar();

        boolean mCek = false;

        if (cek == "bantuan") {
            // untuk bantuan
            if (!pref.loadBoolean("bantuan")) {
                mCek = true;
            }
        } else if (cek == "selsai") {
            //selesai game
            if (JUMLAH_BENAR == JUMLAHTTS) {

                int point = pref.loadInt("point", 100);
                //savedInt  tersimpan untuk user keluar aplikasi point tersimpan.
                pref.savedInt("level", oldLevel + 1);
                pref.savedInt("skors", oldSkor + point);
                mCek = true;
            }
        }

        return mCek;
    }

    /**
     * JUMLAHTTS counts cells whose answer is anything but a single space; JUMLAH_BENAR counts
     * cells of any kind whose saved entry equals the answer ignoring case. cekGame treats equal
     * counts as a solved grid.
     */
    private void jumlahBenar() {
        int jumlah = 0;
        int jumlahTts = 0;

        for (int i = 0; i < items.size(); i++) {
            TTS tc = items.get(i);

            //jumlah accuracy  dari nilai jawaban user dengan jawaban
            if (tc.getTts().toUpperCase().equals(pref.loadPreference(String.valueOf(i)).toUpperCase())) {
                jumlah++;
            }

            if (!tc.getTts().equals(" ")) {
                jumlahTts++;
            }

        }
        JUMLAH_BENAR = jumlah;
        JUMLAHTTS = jumlahTts;
    }

    /**
     * The adapter calls this with the tapped word's code. A crossing cell holds two codes split by
     * ':' and two clues split by ';' in the same order, so the matching part of each is taken
     * together. With noUbah true the button labels are kept.
     */
    @Override
    public void onClick(String kode, int position, boolean noUbah) {


        TTS it = items.get(position);

        ID = it.getId();
        DOBEL = kode;
        String sama = "";
        String petunjuk = "";
        int b = 10;
        if (it.getKode().contains(":")) {
            String[] ko = it.getKode().split(":");
            String[] pt = it.getClue().split(";");
            if (kode.equals(ko[0])) {

                sama = ko[0];
                petunjuk = pt[0];

            } else if (kode.equals(ko[1])) {

                sama = ko[1];
                petunjuk = pt[1];
            }
        } else {
            sama = it.getKode();
            petunjuk = it.getClue();
        }
        // The chosen code's characters are the letters the buttons offer; if the code matched
        // neither part of a crossing cell this is empty and all ten buttons get filler.
        String kata = sama;

        String huruf = "abcdefghijklmnopqrstuvwxyz";
        String[] arr = new String[b];
        //array kata

        for (int i = 0; i < b; i++) {
            // An empty string marks a free slot for the scatter loop below.
            arr[i] = "";
        }


        int ran = 0;
        int cek = 0;
        int c = 0;

        // Scatters the letters of the word into random slots. A collision tries the next slot,
        // then slot c, then one more random slot; if all of these fail, that letter waits for the
        // next pass. The loop runs until every letter, or the first b of them, has a button.
        for (int i = 0; c < Math.min(kata.length(), b); i++) {
            // secara random di pilih kotak array
            ran = random.nextInt(b);

            if (c >= kata.length()) {
                break;
            }
            if (arr[ran] == "") {

                // di isi
                arr[ran] = String.valueOf(kata.charAt(c));
                c++;
            } else {
                // Example with b 10: a collision at slot 9 gives cek 10, which is out of range, so
                // the fallback is slot c; with c 2 that is slot 2.
                cek = ran + 1;
                if (cek < (b)) {

                } else {
                    cek = c;
                }
                if (arr[cek] == "") {
                    arr[cek] = String.valueOf(kata.charAt(c));
                    c++;
                } else if (arr[c] == "") {
                    arr[c] = String.valueOf(kata.charAt(c));
                    c++;
                } else {
                    ran = random.nextInt(b);
                    if (arr[ran] == "") {
                        arr[ran] = String.valueOf(kata.charAt(c));
                        c++;
                    }
                }
            }
        }
        for (int i = 0; i < b; i++) {

            // The bound excludes the last index, so filler comes from the first 25 letters and z
            // is never drawn.
            int h = random.nextInt(huruf.length() - 1);
            if (arr[i] == "") {
                arr[i] = String.valueOf(huruf.charAt(h));
            }
        }

        // Shows the clue with its first character upper-cased; when no clue matched, the previous
        // clue stays.
        if (petunjuk != "") {

            String u = String.valueOf(petunjuk.charAt(0));
            String bal = u.toUpperCase();

            txtClue.setText(petunjuk.replaceFirst(u, bal));
        }

        // Slots go to buttons in a fixed order: slot 9 to btn3, slot 2 to btn7 and slot 6 to
        // btn10, the rest by position.
        if (!noUbah) {

            btn1.setText(arr[0]);
            btn2.setText(arr[1]);
            btn3.setText(arr[9]);
            btn4.setText(arr[3]);
            btn5.setText(arr[4]);
            btn6.setText(arr[5]);
            btn7.setText(arr[2]);
            btn8.setText(arr[7]);
            btn9.setText(arr[8]);
            btn10.setText(arr[6]);

        }

        // After the new clue is laid out, the button row grows by half the clue height when the
        // clue is taller than first measured. Base 120 with a clue going from 40 to 80 gives 120 +
        // 40 = 160; default base is 36.
        linearLayout.post(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                if (txtClue.getHeight() > heightTxtClue) {

                    i = txtClue.getHeight() / 2;

                }

                // Gets linearlayout
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();

                // Gets the layout params that will allow you to resize the layout
                params.height = pref.loadInt("size", 36) + i;

                linearLayout.setLayoutParams(params);
            }

        });
    }


    @Override
    public void onLongClick(TtsAdapter.ViewHolder holder, int position) {

    }

    /**
     * Builds the adapter over items with help marking read from preferences, then attaches it in
     * onPostExecute, which runs on the main thread.
     */
    private class loadSoal extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... arg0) {

            adapter = new TtsAdapter(getActivity(), items, MulaiFragment.this);
            adapter.Bantuan(pref.loadBoolean("bantuan"));

            return "selesai";
        }

        @Override
        protected void onPostExecute(String result) {

            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Routes dialog results: "bantuan_true" turns marking on and refreshes the point label,
     * "berhasil" opens the "lanjut" dialog, "loadFragment" reloads this screen and "rate" opens
     * the "rating" dialog. Other values do nothing.
     */
    @Override
    public void myDialogOnClick(String aksi) {
        if (aksi=="bantuan_true")
        {
            txtPoint.setText("Point :" + pref.loadInt("point"));
            adapter.Bantuan(true);
            adapter.notifyDataSetChanged();

        }else if(aksi=="berhasil"){
            fragment = new DialogFragments();
            fragment.setClickListener(MulaiFragment.this);

            Bundle bb = new Bundle();
            bb.putString("kode", "lanjut");
            fragment.setArguments(bb);
            fragment.setCancelable(false);
            manager = getFragmentManager();
            manager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar)
                    .add(fragment, "dialogFragment")
                    .show(fragment)
                    .commit();

        }else if(aksi=="loadFragment"){
            // Detach and attach recreates the view, so onCreateView reloads the grid for the level
            // that was saved; the argument level, finished now, no longer overrides it.
            setArguments(null);
            getFragmentManager().beginTransaction()
                    .detach(this)
                    .attach(this)
                    .commit();

        }else if(aksi=="rate"){

            fragment = new DialogFragments();
            fragment.setClickListener(MulaiFragment.this);

            Bundle bb = new Bundle();
            bb.putString("kode", "rating");
            fragment.setArguments(bb);
            fragment.setCancelable(false);
            manager = getFragmentManager();
            manager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar)
                    .add(fragment, "dialogFragment")
                    .show(fragment)
                    .commit();

        }

    }



}
