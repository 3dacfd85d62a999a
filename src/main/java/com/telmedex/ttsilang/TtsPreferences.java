package com.telmedex.ttsilang;

import android.content.Context;
import android.content.SharedPreferences;

public class TtsPreferences {
    public static final String PREFERENCES = TtsPreferences.class.getName();
    Context c;
    SharedPreferences mPreferences;
    SharedPreferences.Editor editor;


    public TtsPreferences(Context context){
        // All instances share one private file named after this class, so they read and write the
        // same values.
        mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);


    }

    /**
     * Metode terima String di sharedpreference
     * @param id nama id di sharedpreference
     * @return hasil
     */
    public String loadPreference(String id){
        return mPreferences.getString(id, "");
    }

    /**
     * Metode terima interger di sharedpreference
     * @param id nama id di sharedpreference
     * @return hasil
     */
    public int loadInt(String id){
        return mPreferences.getInt(id, 0);
    }

    /**
     * Metode terima BOl di sharedpreference
     * @param id nama id di sharedpreference
     * @return hasil
     */
    public boolean loadBoolean(String id){
        return mPreferences.getBoolean(id, false);
    }

    /**
     * Metode terima interger di sharedpreference
     * @param id nama id di sharedpreference
     * @param no nilai awal jika id tidak ditemukan di sharedpreference
     * @return hasil
     */
    public int loadInt(String id,int no){
        return mPreferences.getInt(id, no);
    }

    /**
     * Metode terima String di sharedpreference
     * @param id nama id di sharedpreference
     * @param nilai nilai awal jika nilai tidak ditemukann di sharedpreference
     * @return hasil
     */
    public String loadPreference(String id, String nilai){
        return mPreferences.getString(id, nilai);
    }

    /**
     * Metode menyimpan String di sharedpreference
     * @param id nama id di sharedpreference
     * @param txt nilai simpan di shared preference
     */
    public void savedPreference(String id,String txt){
        // commit writes synchronously on the calling thread, so the value is on disk when this
        // returns.
        editor =  mPreferences.edit();
        editor.putString(id, txt);
        editor.commit();
    }

    /**
     * Metode menyimpan interger di sharedpreference
     * @param id nama id di sharedpreference
     * @param txt nilai simpan di shared preference
     */
    public void savedInt(String id,int txt){
        editor =  mPreferences.edit();
        editor.putInt(id, txt);
        editor.commit();
    }

    /**
     * Metode menyimpan bulean di sharedpreference
     * @param id nama id di sharedpreference
     * @param b nilai simpan di shared preference
     */
    public void savedBoolean(String id,boolean b){
        editor =  mPreferences.edit();
        editor.putBoolean(id, b);
        editor.commit();
    }

    /**
     * Metode untuk Reset preference default
     */
    public void resetPreference(){
        editor =  mPreferences.edit();
        for(int i=0;i<144;i++){
            editor.putString(String.valueOf(i),"");
        }

        editor.putBoolean(Utils.BANTUAN, false);
        editor.putInt(Utils.POINT, 100);
        // apply writes asynchronously, so a read right after this still sees the new values from
        // memory.
        editor.apply();
    }

    /**
     * Metode untuk reset semua preference ke default
     */
    public void resetAllPreference(){
        editor =  mPreferences.edit();
        for(int i=0;i<144;i++){
            editor.putString(String.valueOf(i),"");
        }

        editor.putBoolean(Utils.BANTUAN, false);
        editor.putInt(Utils.LEVEL, 1);
        editor.putInt(Utils.SKORS, 0);
        editor.putInt(Utils.POINT, 100);
        editor.putInt(Utils.SIZE_FONT_KOTAK, 20);
        editor.putInt(Utils.SIZE_FONT_PETUNJUK, 16);
        editor.apply();
    }
}
