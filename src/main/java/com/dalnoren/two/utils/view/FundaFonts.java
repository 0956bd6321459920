/*
 * Loads typefaces from the app's assets by path and keeps each successful one in a process-wide
 * map, locked for every lookup, so a path is read from assets once and then served from the map.
 */
package com.dalnoren.two.utils.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FundaFonts {

	private static final String TAG = "FundaFonts";

	private static final Map<String, Typeface> cache = new HashMap<>();

	private FundaFonts() {
	}

	public static Typeface get(Context c, String assetPath) {
		synchronized (cache) {
			if (!cache.containsKey(assetPath)) {
				try {

					AssetManager assetManager = c.getAssets();
					Typeface t = Typeface.createFromAsset(assetManager, assetPath);
					cache.put(assetPath, t);
				} catch (Exception e) {
					// Failures are not cached, so the next call retries, and this call returns
					// null to the caller.
					Log.e(TAG, "Could not get typeface '" + assetPath + "' because " + e.getMessage());
					return null;
				}
			}
			return cache.get(assetPath);
		}
	}
}
