/*
 * Holds a table of puzzle entries grouped by level and loads one level's entries into a TSilang,
 * taken either from that table or from a JSON response. Each entry row holds two strings, two
 * integers and a boolean, in the order TSilang.add takes them. Callers build it with the table,
 * optionally with a square grid size, call Soal or soalJson, then read the filled TSilang through
 * Tts().
 */
package com.telmedex.ttsilang;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManagerLevel {
	private TSilang Tts;
	/**
	 * level[n][i] is entry i of level n; a cast in Soal throws ClassCastException if an element
	 * has the wrong type.
	 */
	Object[][][] level;
	private boolean orientation;

	public ManagerLevel() {
	}
	public ManagerLevel(Object[][][] soal) {
		Tts=new TSilang();
		this.level=soal;
	}
	public ManagerLevel(Object[][][] soal,int Kotak) {
		this.level=soal;
		// Kotak is used for both dimensions, so the grid is always square.
		this.Tts= new TSilang(Kotak,Kotak);
	}

	public void Soal(int mLevel) {
		// Passes each entry of level mLevel to Tts.add in table order.
		for (int i = 0; i < level[mLevel].length; i++) {
			Tts.add((String) level[mLevel][i][0], (String) level[mLevel][i][1], (Integer) level[mLevel][i][2], (Integer) level[mLevel][i][3],
					(Boolean) level[mLevel][i][4]);
		}
	}
	public void Soal10x10(int mLevel) {
		for (int i = 0; i < level[mLevel].length; i++) {
			Tts.add((String) level[mLevel][i][0], (String) level[mLevel][i][1], (Integer) level[mLevel][i][2], (Integer) level[mLevel][i][3],
					(Boolean) level[mLevel][i][4]);
		}
	}
	public TSilang Tts() {
		return Tts;
	}

	public int getJumlah() {
		// Counts levels, not entries; getSize gives the number held in Tts.
		return level.length;
	}

	public int getSize() {
		return Tts.size();
	}

    public void soalLoadJson(int level){

    }

	public void soalJson(JSONObject jsonObject){
		try {
			JSONArray result=jsonObject.getJSONArray("result");

			for (int i=0;i<result.length();i++) {

				JSONObject jo = result.getJSONObject(i);

				// "mendatar" sets the flag to true and "menurun" sets it to false.
				String orie=jo.getString("orientation");
				if (orie.equals("mendatar"))
					orientation=true;
				else if (orie.equals("menurun"))
					orientation=false;

				//Tambahkan ke level

				Tts.add(jo.getString("textJawaban"), jo.getString("textPetunjuk"),
						jo.getInt("rows"), jo.getInt("colms"), orientation);
			}
		} catch (JSONException e) {
			// A JSONException, such as a missing key, ends the loop early, and the entries added
			// before it stay in Tts.
			e.printStackTrace();
		}

	}

}
