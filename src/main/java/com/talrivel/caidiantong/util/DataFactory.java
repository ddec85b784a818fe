/*
 * Builds string lists: getIndexString gives "0" up to count minus one, and getStringOut gives
 * count copies of one string. A zero or negative count yields an empty list.
 */
package com.talrivel.caidiantong.util;

import java.util.ArrayList;

public class DataFactory {
	public static ArrayList<String> getIndexString(int count) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			list.add(String.valueOf(i));
		}
		return list;
	}

	public static ArrayList<String> getStringOut(int count, String str) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			list.add(str);
		}
		return list;
	}

}
