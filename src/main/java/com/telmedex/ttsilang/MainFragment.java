/*
 * Builds the main menu screen: it inflates the layout, saves the screen size to preferences, shows
 * the saved score, level and points, and wires three buttons. Start puts a MulaiFragment on top,
 * Settings opens a DialogFragments popup with code "pengaturan", and Exit finishes the activity.
 * The fragment registers itself as the dialog's click listener, so the dialog's actions come back
 * through myDialogOnClick, which opens a follow-up dialog. The host must be MainActivity, because
 * getActivity() is cast to reach its pref, raw player, ad and connection helpers.
 */
package com.telmedex.ttsilang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MainFragment extends Fragment implements DialogFragments.ClickListener{
    private Button btnMulai, btnSetting, btnKeluar;
    private TextView txtJdroid,txtClue,txtPoint,txtSkor, txtLevel,textView, tvb;
    private TtsPreferences pref;
    Raw raw;
    private int oldSkor, oldLevel;
    private DialogFragments fragment;
    private FragmentManager manager;
    private ImageView img;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_utama, container, false);

        ((MainActivity)getActivity()).setCountFragment(0);

        //CEK JIKA TERKONEKSI INTERNET
        if(!((MainActivity)getActivity()).cekKoneksi()){
            ((MainActivity)getActivity()).HideAdMob();
        }
        raw=new Raw(getActivity());
        // The preferences object belongs to the activity and must be set here, before the screen
        // size is saved below.
        pref= (((MainActivity) getActivity()).pref);

        //Mendapat Resolusi layar
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // Width and height are the default display's size in pixels. They are stored as strings
        // under the keys "screen_widht" and "screen_height", so any code that reads them must
        // parse them back to numbers.
        int screen_widht = display.getWidth();
        int screen_height = display.getHeight();

        //simpan ukuran resolusi layar
        pref.savedPreference("screen_widht",Integer.toString(screen_widht));
        pref.savedPreference("screen_height",Integer.toString(screen_height));

        btnMulai = (Button) v.findViewById(R.id.btn_mulai);
        btnSetting = (Button) v.findViewById(R.id.btn_setting);
        btnKeluar = (Button) v.findViewById(R.id.btn_keluar);

        txtJdroid= (TextView) v.findViewById(R.id.jdroid);
        img=(ImageView) v.findViewById(R.id.imageTts);

        txtPoint= (TextView) v.findViewById(R.id.textPoint);
        txtSkor=(TextView)v.findViewById(R.id.textskor);
        txtLevel=(TextView)v.findViewById(R.id.textlevel);

        textView=(TextView)v.findViewById(R.id.textView);
        textView.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));

        tvb=(TextView)v.findViewById(R.id.tvb);
        tvb.setTypeface(Utils.customFont(getActivity(), "ComicNeue-Bold"));

        // When nothing is saved yet, the defaults give a score of 0, level 1 and 100 points.
        oldSkor=pref.loadInt("skors", 0);
        oldLevel=pref.loadInt("level", 1);

        // Adding "" turns the int into text, so 0 becomes "0"; passing the bare int to setText
        // would make Android treat it as a string resource id.
        txtSkor.setText(oldSkor+"");
        txtLevel.setText(oldLevel+"");

        int point= pref.loadInt("point", 100);
        txtPoint.setText(point+"");

        btnMulai.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btnSetting.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        btnKeluar.setTypeface(Utils.customFont(getActivity(), "dimbo"));
        txtJdroid.setTypeface(Utils.customFont(getActivity(), "dimbo"));

        //animasi judul
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_masuk);
        img.startAnimation(anim);

		btnMulai.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playWinner();

				Fragment fragment= new MulaiFragment();
                // The transaction uses add rather than replace, so this menu stays underneath.
                // addToBackStack lets Back remove MulaiFragment and show the menu again.
                getFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, fragment).addToBackStack(null).commit();

			}
			
		});
		btnSetting.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
                ((MainActivity) getActivity()).raw.playKlik();
               // menampilkan dialog pop up Setting
                fragment=new DialogFragments();
                // Registering this fragment sends the dialog's button actions to myDialogOnClick.
                fragment.setClickListener(MainFragment.this);
                Bundle b=new Bundle();
                b.putString("kode", "pengaturan");
                fragment.setArguments(b);
                manager= getFragmentManager();

                // The dialog is added under the tag "dialogFragment" with no container, so it
                // appears as a popup window over the menu.
                manager.beginTransaction().setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar).
                       add(fragment, "dialogFragment").show(fragment).commit();
			}
			
		});

        btnKeluar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                ((MainActivity)getActivity()).raw.playKlik();
                getActivity().finish();

            }
        });
		return v;
	}
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void myDialogOnClick(String aksi) {
        // The action decides the next dialog's code: "yakinDiReset" opens that confirmation
        // dialog, and "batal" reopens the "pengaturan" settings dialog. Any other action leaves
        // kode null, and null is what goes into the bundle.
        String kode=null;
        fragment=new DialogFragments();
        fragment.setClickListener(MainFragment.this);
        if (aksi == "yakinDiReset"){
            kode="yakinDiReset";
            // Making it not cancelable means Back or a touch outside cannot close the
            // confirmation; the user must pick one of its buttons.
            fragment.setCancelable(false);
        }
        else if (aksi == "batal"){
            kode="pengaturan";
        }
        Bundle b=new Bundle();
        b.putString("kode", kode);
        fragment.setArguments(b);
        manager= getFragmentManager();

        manager.beginTransaction().setCustomAnimations(R.anim.anim_masuk, R.anim.anim_keluar).
                add(fragment, "dialogFragment").show(fragment).commit();

    }

}
