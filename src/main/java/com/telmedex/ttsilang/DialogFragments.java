/*
 * One dialog layout serves as several panels, chosen by the "kode" argument: help offer, success
 * countdown, font settings, level summary, game over, reset confirmation and rating. Each panel
 * shows or hides parts of the layout, rewires the shared buttons and texts, saves values through
 * the host's TtsPreferences, and reports the user's choice as a string code through
 * ClickListener.myDialogOnClick. The host must be MainActivity, whose pref, sound player, points
 * and interstitial are used directly. Panels can lead to each other: settings ask for a reset, and
 * the summary asks for the rating panel.
 */
package com.telmedex.ttsilang;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogFragments extends DialogFragment {
    /**
     * These buttons are shared by the panels; rating rebinds btn1 and btn2 to its own buttons.
     */
    private Button btn1,btn2,btn3,btnSave,btnReset,btnPlus1,btnMinus1,btnPlus2,btnMinus2;
    private TextView txt1,txt2,txt3,txtFontKotak,txtFontPetunjuk,txtPengaturan;
    private RelativeLayout berhasil,mintaBantuan,pengaturan,ratingBar;
    /**
     * The points the player keeps if they accept help; mintaBantuan computes it from the share of
     * correct answers.
     */
    private int point=0;
    /**
     * These defaults match the defaults that pengaturan passes to loadInt.
     */
    private Integer FontKotak=20,FontPetunjuk=16;
    /**
     * The panel selector, read from the arguments; a missing argument makes the toString call in
     * onCreateView throw.
     */
    private String kode;
    private ImageView img;
    private TtsPreferences pref;
    /**
     * clickListener stays null until this is called, or until a restored dialog takes the screen
     * under it in onCreateView.
     */
    public void setClickListener(ClickListener mClickListener) {
        clickListener=mClickListener;
    }
    private ClickListener clickListener;
    private RatingBar rating;
    /**
     * The rating to be saved, kept in step with the bar by its change listener.
     */
    private float JumlahRating;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //rootview dan dialog
        View view=inflater.inflate(R.layout.layout_dialog,container,false);
        // Removing the title and making the window background transparent leaves only the layout's
        // own panel visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);

        //deklarasi
        kode=getArguments().getCharSequence("kode").toString();
        // A dialog restored with its activity has lost its listener: the screen it came from is
        // the top one in the container again.
        if (clickListener == null) {
            clickListener = (ClickListener) getFragmentManager().findFragmentById(R.id.fragment_container);
        }
        // The shared views are looked up before the dispatch below, because every panel method
        // uses them.
        btn1=(Button)view.findViewById(R.id.btn1);
        btn2=(Button)view.findViewById(R.id.btn2);
        btn3=(Button)view.findViewById(R.id.btn3);
        txt1=(TextView)view.findViewById(R.id.txt1);
        txt2=(TextView)view.findViewById(R.id.txt2);
        txt3=(TextView)view.findViewById(R.id.txt3);
        berhasil=(RelativeLayout)view.findViewById(R.id.berhasil);
        mintaBantuan=(RelativeLayout)view.findViewById(R.id.minta_bantuan);
        pengaturan=(RelativeLayout)view.findViewById(R.id.pengaturan);
        ratingBar=(RelativeLayout)view.findViewById(R.id.ratingBar);

        //custom font
        pref=((MainActivity)getActivity()).pref;
        // Utils.customFont loads a typeface by name: the buttons and the title get one face, the
        // two body texts another.
        btn1.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btn2.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btn3.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        txt1.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        txt2.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));
        txt3.setTypeface(Utils.customFont(getActivity(),"ComicNeue-Bold"));

        // The help panel's views also serve the lanjut, selesai and yakinDiReset cases. The
        // berhasil, pengaturan and rating cases show their own panel and hide that one.
        if ("bantuan".equals(kode)) {
            mintaBantuan(view);
        } else if ("berhasil".equals(kode)) {
            berhasil.setVisibility(View.VISIBLE);
            mintaBantuan.setVisibility(View.GONE);
            berhasil();
        } else if ("pengaturan".equals(kode)) {
            pengaturan.setVisibility(View.VISIBLE);
            mintaBantuan.setVisibility(View.GONE);
            pengaturan(view);
        } else if ("lanjut".equals(kode)) {
            ((MainActivity) getActivity()).ShowInterstitial();
            kamuberhasill(view);
        } else if ("selesai".equals(kode)) {
            gameSelesai(view);
        } else if ("yakinDiReset".equals(kode)) {
            reset(view);
        } else if ("rating".equals(kode)) {
            ratingBar.setVisibility(View.VISIBLE);
            mintaBantuan.setVisibility(View.GONE);
            rating(view);
        } else {
            // Any other code cancels the dialog at once; the view is still returned.
            getDialog().cancel();
        }

        return view;
    }

    private void rating(View view){
        rating=(RatingBar)view.findViewById(R.id.rating);
        btn1=(Button)view.findViewById(R.id.btnRateMe);
        btn2=(Button)view.findViewById(R.id.batalRate);
        // A stored rating replaces the bar's value before JumlahRating reads it.
        if (pref.loadPreference("rate","0")!="0"){
            rating.setRating(Float.parseFloat(pref.loadPreference("rate","0")));
        }
        JumlahRating=rating.getRating();
        txt1=(TextView)view.findViewById(R.id.txtRating);
        txt1.setTypeface(Utils.customFont(getActivity(),"ComicNeue-Bold"));
        btn1.setTypeface(Utils.customFont(getActivity(),"ComicNeue-Bold"));
        btn2.setTypeface(Utils.customFont(getActivity(),"ComicNeue-Bold"));
        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // If the user never moves the bar, JumlahRating keeps the rating shown, and that
                // value is what gets saved.
                JumlahRating=rating;
            }
        });
        txt1.setText(getActivity().getString(R.string.descrip_rate));
        btn1.setText(getActivity().getString(R.string.thanks_rate));
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((MainActivity)getActivity()).raw.playKlik();
                // The rating is stored as text, so 4.5 becomes "4.5", which Float.parseFloat reads
                // back the next time.
                pref.savedPreference("rate",""+JumlahRating);
                // The host is told to load the next screen before the store page is opened.
                clickListener.myDialogOnClick("loadFragment");
                Log.i("rate",""+JumlahRating);
                // The market scheme needs a store app. Without one, startActivity throws
                // ActivityNotFoundException, which is caught so the dialog still closes.
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.i("rate","no app store");
                }
                getDialog().dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Declining sends "berhasil", the same code the success countdown sends.
                clickListener.myDialogOnClick("berhasil");
                getDialog().cancel();
            }
        });
    }
    private void reset(View view) {
        // The help panel is reused here: the title and footer are hidden, and txt2 alone holds the
        // question.
        txt1.setVisibility(View.GONE);
        txt3.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) txt2.getLayoutParams();
        // 50 dp is converted to pixels, so at a density of 2.0 the height is 100 px.
        params.height = (int) (50 * getActivity().getResources().getDisplayMetrics().density);
        txt2.setLayoutParams(params);
        txt2.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        txt2.setText(getActivity().getString(R.string.dialog_reset));
        txt2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik();
                // Confirming clears all preferences and reports nothing to the listener; only
                // cancelling reports "batal".
                pref.resetAllPreference();
                getDialog().dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clickListener.myDialogOnClick("batal");
                getDialog().cancel();
            }
        });
    }

    private void gameSelesai(View view) {
        // The game-over panel shows an image and a single button.
        img=(ImageView)view.findViewById(R.id.imageView);
        img.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.GONE);
        txt2.setVisibility(View.GONE);
        txt1.setText(getActivity().getString(R.string.game_over));
        txt3.setText(getActivity().getString(R.string.descrip_game_over));
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik();
                // A new MainFragment is added on top of the container, not swapped in.
                // commitAllowingStateLoss lets this commit even after the activity has saved its
                // state.
                Fragment fragment = new MainFragment();
                getFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, fragment).commitAllowingStateLoss();
                getDialog().dismiss();
            }
        });
    }

    private void berhasil() {
        // The winning sound plays while the 4-second countdown runs; when it ends, the dialog
        // reports "berhasil" and closes.
        timerDown.start();
        ((MainActivity) getActivity()).raw.playWinner();
    }

    /**
     * The countdown lasts 4000 ms with a tick every 1000 ms; the ticks do nothing, and only
     * onFinish acts.
     */
    private CountDownTimer timerDown = new CountDownTimer(4000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            clickListener.myDialogOnClick("berhasil");
            getDialog().dismiss();
        }
    };

    @Override
    public void onDestroyView() {
        // A panel closed before the time is up must not report or dismiss afterwards.
        timerDown.cancel();
        super.onDestroyView();
    }

    private void mintaBantuan(View view) {
        btn2.setText(getActivity().getString(R.string.batal));
        // Both counts are static values from MulaiFragment, read when this panel opens.
        double jumlah= MulaiFragment.JUMLAHTTS;
        double benar=MulaiFragment.JUMLAH_BENAR;
        // The correct share as a percentage. With 20 entries and 15 right, (100/20)*15 gives 75.0,
        // so point is 75 and the deduction shown, hasil, is 25. Using doubles keeps 100/30 at 3.33
        // instead of 3.
        double bagi = (100 / jumlah) * benar;
        int hasil = 100 - (int) bagi;
        point=(int)bagi;
        // Html.fromHtml below turns the font and b tags into red bold spans.
        String text = "Fitur ini akan membantu Anda dalam menjawab TTS ini."
                + " Jawaban atau huruf yang salah akan berwarna <font color='red'><b>MERAH</b></font>"
                + " dan disilang <font color='red'><b>(X)</b></font>.";
        txt1.setText(getActivity().getString(R.string.minta_bantuan));
        txt2.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
        txt3.setText(getActivity().getString(R.string.point_dikurang) + hasil + ".");
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((MainActivity)getActivity()).raw.playKlik();
                // Accepting stores the reduced point and the help flag, then reports
                // "bantuan_true"; cancelling saves nothing.
                pref.savedInt("point",point);
                pref.savedBoolean("bantuan",true);
                clickListener.myDialogOnClick("bantuan_true");
                getDialog().dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik();
                getDialog().cancel();
            }
        });
    }

    private void pengaturan(View view){
        btnSave=(Button)view.findViewById(R.id.btnSave);
        btnReset=(Button)view.findViewById(R.id.btnReset);
        btnPlus1=(Button)view.findViewById(R.id.btnPlus);
        btnPlus2=(Button)view.findViewById(R.id.btnPlus2);
        btnMinus1=(Button)view.findViewById(R.id.btnMinus);
        btnMinus2=(Button)view.findViewById(R.id.btnMinus2);
        txtFontKotak=(TextView)view.findViewById(R.id.textAngka2);
        txtFontPetunjuk=(TextView)view.findViewById(R.id.textAngka4);
        txtPengaturan=(TextView)view.findViewById(R.id.txtPengaturan);

        btnSave.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        txtFontKotak.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btnPlus1.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btnPlus2.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btnMinus1.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        btnMinus2.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        txtPengaturan.setTypeface(Utils.customFont(getActivity(),"dimbo"));
        txtFontPetunjuk.setTypeface(Utils.customFont(getActivity(),"ComicNeue-Bold"));

        // Each loaded size is shown both as a number and as the label's own text size, so the
        // label previews its value.
        FontKotak=pref.loadInt("size_font_kotak",20);
        FontPetunjuk=pref.loadInt("size_font_petunjuk",16);
        txtFontKotak.setText(""+FontKotak);
        txtFontPetunjuk.setText(""+FontPetunjuk);
        txtFontKotak.setTextSize(TypedValue.COMPLEX_UNIT_SP,FontKotak);
        txtFontPetunjuk.setTextSize(TypedValue.COMPLEX_UNIT_SP,FontPetunjuk);
        btnPlus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Increases have no upper limit, and the new size stays in the field until Save
                // writes it.
                FontKotak=FontKotak+1;
                txtFontKotak.setTextSize(TypedValue.COMPLEX_UNIT_SP,FontKotak);
                txtFontKotak.setText(""+FontKotak);
            }
        });
        btnMinus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The size stops at 1, so the text never gets a size of zero or below.
                FontKotak=Math.max(1,FontKotak-1);
                txtFontKotak.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontKotak);
                txtFontKotak.setText(""+FontKotak);
            }
        });
        btnPlus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                FontPetunjuk=FontPetunjuk+1;
                txtFontPetunjuk.setTextSize(TypedValue.COMPLEX_UNIT_SP,FontPetunjuk);
                txtFontPetunjuk.setText(""+FontPetunjuk);
            }
        });
        btnMinus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The hint size has the same floor of 1 as the box size.
                FontPetunjuk=Math.max(1,FontPetunjuk-1);
                txtFontPetunjuk.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontPetunjuk);
                txtFontPetunjuk.setText(""+FontPetunjuk);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((MainActivity)getActivity()).raw.playKlik();
                // Only Save writes the sizes, so closing the dialog any other way drops the edits.
                pref.savedInt("size_font_kotak",FontKotak);
                pref.savedInt("size_font_petunjuk",FontPetunjuk);
                getDialog().dismiss();
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Reset clears nothing here; it asks the host for the "yakinDiReset" panel, which
                // confirms first.
                clickListener.myDialogOnClick("yakinDiReset");
                getDialog().dismiss();
            }
        });

    }

    private void kamuberhasill(View view){
        txt2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        txt3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        btn3.setVisibility(View.VISIBLE);
        // A stored point below 100 means help was used, so the activity takes that value. For
        // example, help taken at 15 of 20 right saved 75, so "+75" shows and the activity's point
        // becomes 75. Otherwise the activity's current point is shown.
        int point=pref.loadInt("point",100);
        if (point < 100) {
            ((MainActivity) getActivity()).setPoint(point);
        } else {
            if (point == ((MainActivity) getActivity()).getPoint()) {
            }else {
                point=((MainActivity)getActivity()).getPoint();
            }
        }
        txt1.setText("Kamu berhasill !");
        txt2.setText("+"+point);
        // The score is read with a default of 100.
        txt3.setText("Score : "+pref.loadInt("skors",100));
        btn1.setText(getActivity().getString(R.string.lanjut));
        btn2.setText(getActivity().getString(R.string.share));
        // The width is read in post because it is 0 until layout has run. The button then takes
        // half its width minus 2 px and is no longer centered horizontally.
        btn2.post(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)btn2.getLayoutParams();
                params.width = (btn2.getWidth() / 2) - 2;
                params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                btn2.setLayoutParams(params);
            }
        });
        btn3.setText(getActivity().getString(R.string.rate_us));
        // resetPreference runs only after the point and score above have been read and shown.
        pref.resetPreference();
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik();
                // Continuing reports "loadFragment" and restores the activity's point to the full
                // 100 for the next puzzle.
                clickListener.myDialogOnClick("loadFragment");
                ((MainActivity)getActivity()).setPoint(100);
                getDialog().dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik();
                // Sharing opens a chooser for plain text, and the dialog stays open afterwards.
                String kirim = "Maint TTS yuk. Daripada bengong mending ngasah otak ? dengan game TTS, Ayo Download gratis di sini https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                Intent sendInten = new Intent(Intent.ACTION_SEND);
                sendInten.setType("text/plain");
                sendInten.putExtra(Intent.EXTRA_TEXT, kirim);
                startActivity(Intent.createChooser(sendInten, " Share Teka-Teki Silang (TTS) "));
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik();
                // Rating closes this dialog and asks the host, through the "rate" code, for the
                // rating panel.
                clickListener.myDialogOnClick("rate");
                getDialog().dismiss();
            }
        });
    }


    /**
     * Receives the panels' codes: bantuan_true, berhasil, loadFragment, batal, yakinDiReset and
     * rate. The implementer decides what each code does.
     */
    public interface ClickListener {
        public void myDialogOnClick(String kode);
    }

}
