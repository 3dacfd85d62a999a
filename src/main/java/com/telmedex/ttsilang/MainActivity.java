/*
 * Hosts the game screens. It puts the first MainFragment in the fragment container, loads a banner
 * into the bottom area, and keeps state that fragments and dialogs reach through public fields and
 * getters: preferences, the sound player, the current point, a fragment count and whether the last
 * banner load worked. When the banner fails, that area shows a fallback background, text and image
 * instead. Back presses use the fragment count to choose between popping and the default back
 * behavior.
 */
package com.telmedex.ttsilang;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class MainActivity extends AppCompatActivity{
    public Raw raw;
    private InterstitialAd interstitial;
    private TextView txt;
    private AdRequest.Builder adReq;
    private AdView adView;
    private RelativeLayout layout;
    private Random ran;
    private Handler handler;
    public TtsPreferences pref;
    private Animation anim;
    private ImageView img;
    /**
     * Starts at the full 100; DialogFragments lowers it after help and sets it back to 100 on
     * continue.
     */
    private int point=100;
    private boolean next=false,noLoad=true;
    private int pos=-1,nextPos=0;
    private int countFragment;
    private boolean koneksi=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar has to be removed before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, new MainFragment())
                    .commitAllowingStateLoss();
        }
        layout=(RelativeLayout)findViewById(R.id.iklan);
        txt=(TextView)findViewById(R.id.txtPepatah) ;
        img=(ImageView)findViewById(R.id.imgJdroid);
        layout.setBackgroundColor(ContextCompat.getColor(this, R.color.primary));
        ran=new Random();
        handler=new Handler();
        pref=new TtsPreferences(this);
        raw=new Raw(this);
        adReq = new AdRequest.Builder();
        adView=new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adReq.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        // The builder marks the emulator as a test device, and loadInterstitial later reuses the
        // same builder.
        adView.loadAd(adReq.build());
        layout.addView(adView);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A loaded banner replaces the fallback text and image, and koneksi records that
                // loading worked.
                adView.setVisibility(View.VISIBLE);
                txt.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                layout.setGravity(Gravity.BOTTOM);
                layout.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.primary));
                ShowAdmob();
                koneksi=true;
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // On failure the area stays visible with the banner drawable and the fallback
                // views, and koneksi is set false.
                ShowAdmob();
                layout.setBackgroundResource(R.drawable.banner);
                txt.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
                if (noLoad){
                    noLoad=false;
                }
                koneksi=false;
            }

        });
    }

    /**
     * This must run before ShowInterstitial, which uses the interstitial field without a check. It
     * also reuses the adReq builder from onCreate.
     */
    public void loadInterstitial(){
        interstitial = new InterstitialAd(MainActivity.this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitial.loadAd(adReq.build());
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitial.isLoaded()){
                    Log.i("iklan intersitial","onLoaded");
                }
            }
        });
    }
    public void HideAdMob(){
        layout.setVisibility(View.GONE);
    }
    public void ShowAdmob(){
        layout.setVisibility(View.VISIBLE);
    }
    public void ShowInterstitial(){
        interstitial.show();
    }

    public void setCountFragment(int mCountFragment){
        countFragment=mCountFragment;
    }
    public int getCountFragment(){
        return countFragment;
    }

    /**
     * True only while the latest banner load succeeded; it starts false.
     */
    public boolean cekKoneksi(){
        return koneksi;
    }

    @Override
    public void onBackPressed() {
        // With a count of 0 the activity stays open, and only getFragmentManager is asked to pop.
        // Otherwise the default back handling runs and the count drops by one, so 2 becomes 1.
        int count=getCountFragment();
        if (count == 0) {
            this.getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            countFragment=count-1;
        }

    }

    public int getPoint(){
        return point;
    }
    /**
     * DialogFragments sets this after help is used and when the player continues.
     */
    public void setPoint(int point){
        this.point=point;
    }
}
