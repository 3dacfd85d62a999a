/*
 * Shows the puzzle grid in a RecyclerView and tracks the focused cell and word. A tap stores the
 * position and calls focusKotak, which picks the word code in sama and requests a rebind;
 * onBindViewHolder then gives that cell the focus background, reports sama to the ClickListener,
 * and has kotak tint other bound cells sharing the code while recording awal and akhir. nextPost
 * moves focus without changing sama, and Bantuan toggles red marking of entries that differ from
 * getTts.
 */
package com.telmedex.ttsilang;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TtsAdapter extends RecyclerView.Adapter<TtsAdapter.ViewHolder> {

    private ArrayList<TTS> item;
    private Context context;
    private TtsPreferences pref;
    /**
     * Code of the highlighted word, matched in kotak against a cell's whole code or either half of
     * a two-part code.
     */
    private String sama = "";
    /**
     * One flag for the whole adapter, so it flips on every focusKotak call for any two-code cell.
     */
    private boolean orientation = false;
    /**
     * selectedItem is -1 until a tap; awal and akhir are the first and last highlighted positions
     * seen while binding; lastPosition is the highest position already animated.
     */
    protected int selectedItem=-1,awal,akhir=-1,lastPosition;
    protected boolean bantuan,noUbah;
    private ClickListener clickListener;
    /**
     * Interface untuk klik pada item recyclerview
     */
    public interface ClickListener{

        /**
         * Dipanggil ketika item sekali disentuh
         * @param kode    kode dalam kotak
         * @param position posisi view
         * @param noUbah hasil clear atau tidak
         */
        void onClick(String kode, int position, boolean noUbah);

        /**
         * Dipanggil ketika item disentuh lama
         * @param holder viewholder
         * @param position posisi view
         */
        void onLongClick(ViewHolder holder, int position);
    }

    /**
     * Constructor Adapter
     */
    public TtsAdapter(Context mContext, ArrayList<TTS> items, ClickListener clickListener){
        this.item = items;
        this.clickListener = clickListener;
        this.context=mContext;
        pref = new TtsPreferences(mContext);
    }

    /**
     * Cek bantuan membedakan warna font merah bila jawaban salah
     * dan warna hitam jika jawaban benar
     * @param mBantuan BOL
     */
    public void Bantuan(boolean mBantuan) {
        bantuan = mBantuan;
    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        TTS it = item.get(i);
        setAnimation(holder.itemView, i);
        //Tampilkan text dalam kotak
        if (it.getUpdate()!="")holder.txtItem.setText(it.getUpdate().toUpperCase());
        else holder.txtItem.setText("");

        //kotak dengan petunjuk (bukan kotak hitam)
        if (it.getClue()!=null) {
            //Mode bantuan
            if (bantuan) {
                //warna font merah bila jawaban salah
                if (it.getTts().toUpperCase().equals(it.getUpdate().toUpperCase())){
                    // Help mode compares both strings upper-cased, so a lower-case entry of the
                    // right letter counts as correct.
                    holder.imgSalah.setVisibility(View.GONE);
                    holder.txtItem.setTextColor (Color.BLACK);
                }else{
                    holder.imgSalah.setVisibility(View.VISIBLE);
                    holder.txtItem.setTextColor (Color.RED);
                }
            }else {
                //warna font hitam
                holder.imgSalah.setVisibility(View.GONE);
                holder.txtItem.setTextColor (Color.BLACK);
            }

            //kategori kotak putih
            boolean cek = false;
            int bg=R.drawable.bg_kotak_putih;
            if (selectedItem == i) {
                cek = true;
                if (awal<0)awal=i;
                // The listener call below runs on every rebind of the selected cell, not just on
                // the tap, passing the current sama and noUbah.
                bg=R.drawable.bg_kotak_focus;
                //munggah click listener
                clickListener.onClick(sama,i,noUbah);
            }
            holder.main_linear.setBackgroundResource(bg);
            kotak(holder, it, cek, i);
        }else {
            //kategori kotak hitam
            holder.main_linear.setBackgroundResource(R.drawable.bg_kotak_hitam);
        }
    }

    private void setAnimation(View itemView, int position) {
        // Only positions beyond the highest animated so far animate; lastPosition starts at 0, so
        // position 0 never animates and scrolling back replays nothing.
        if (position > lastPosition) {
            Animation anim = AnimationUtils.loadAnimation(context,
                     R.anim.grid_item_anim);
            itemView.startAnimation(anim);
            lastPosition = position;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_kotak, parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * Memberikan fokus pada kotak tujuan
     * @param pos posisi sekarang
     * @param nextPos posisi tujuan fokus
     */
    public void nextPost(int pos,int nextPos){
        // sama and awal are left alone, so the same word stays highlighted and the listener gets
        // noUbah true.
        selectedItem=nextPos;
        noUbah=true;
        this.notifyDataSetChanged();
    }

    /**
     * Memberikan fokus pada kotak dan mengganti orientasi across/down
     * bila kotak memiliki dua kode
     * @param index posisi kotak yang diberi fokus
     */
    public void focusKotak(int index){
        TTS ts = item.get(index);
        // notifyDataSetChanged only requests a rebind, so the sama set below is what
        // onBindViewHolder sees. With code "3:7" the first call sets sama to "3", the next to "7";
        // other codes are used whole and a null code keeps sama.
        this.notifyDataSetChanged();
        if (ts.getKode()!= null) {
            if (ts.getKode().contains(":")) {
                if(orientation)orientation=false;
                else orientation=true;

                String[] ko = ts.getKode().split(":");
                if (orientation)sama=ko[0];
                else sama=ko[1];
            }else {
                sama = ts.getKode();
            }
        }
    }

    /**
     * Menandai kotak yang memiliki kode sama dengan kotak yang difokuskan
     */
    private void kotak(ViewHolder holder,TTS it,boolean cek,int i) {
        // Expects a non-null code on every clue cell. Only unselected cells are tinted, when sama
        // equals the code or either half: sama "3" tints "3:5" and "3" but not "5".
        if (!cek){
            if(it.getKode().contains(":")){
                String[] ko = it.getKode().split(":");
                if(sama.equals(ko[0])){
                    holder.main_linear.setBackgroundResource(R.drawable.bg_kotak_focus_a);
                    akhir=i;
                    if (awal<0)awal=i;
                }else if(sama.equals(ko[1])){
                    holder.main_linear.setBackgroundResource(R.drawable.bg_kotak_focus_a);
                    akhir=i;
                    if (awal<0)awal=i;
                }
            }else {
                if (sama.equals(it.getKode())) {
                    holder.main_linear.setBackgroundResource(R.drawable.bg_kotak_focus_a);
                    akhir=i;
                    if (awal<0)awal=i;
                }
            }
        }
    }

    public int blokKotakAkhir(){
        return akhir;
    }
    public int blokKotakSebelumAwal(){
        // With awal 0 this is -1; with nothing highlighted since the last tap it is -2.
        return awal-1;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtItem;
        public ImageView imgSalah;
        public RelativeLayout main_linear;
        private float FontKotak=20, soal;
        public ViewHolder(View itemView) {
            super(itemView);
            txtItem = (TextView) itemView.findViewById(R.id.text_item);
            imgSalah=(ImageView)itemView.findViewById(R.id.img_salah);
            main_linear=(RelativeLayout)itemView.findViewById(R.id.linear_main);

            //ukuran kotak ttsilang
            float kurang = Float.parseFloat(pref.loadPreference(Utils.SCREEN_HEIGHT))-pref.loadInt(Utils.SIZE, 36);
            // The saved screen height minus SIZE (default 36) and minus 66dp is split into 12 rows
            // for a 144-cell grid, else 10. Height 1920, size 36, density 3: 1884-198=1686,
            // 1686/12=140.5, so cells are 140 px high.
            float kali = (int) kurang-(66* context.getResources().getDisplayMetrics().density);
            if (getItemCount()==144){
                soal=12;
            }else{
                soal=10;
            }
            float bagi = kali/soal;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,(int)bagi);

            main_linear.setLayoutParams(params);

            // Read once per holder, so a changed font size reaches only newly created holders.
            FontKotak = pref.loadInt(Utils.SIZE_FONT_KOTAK,20);
            txtItem.setTextSize(TypedValue.COMPLEX_UNIT_SP,FontKotak);
            txtItem.setTypeface(Utils.customFont(context,Utils.DIMBO));

            //memberikan fokus/warna target focus pada kotak dengan listener
            main_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on holders without an adapter position are ignored. noUbah and awal are
                    // cleared first so the next bind restarts the word range.
                    if(getAdapterPosition()!= RecyclerView.NO_POSITION){
                        selectedItem = getAdapterPosition();
                        noUbah=false;
                        awal=-1;
                        focusKotak(selectedItem);
                    }
                }
            });

        }
    }

}
