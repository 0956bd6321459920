/*
 * Maps integer ad type codes to constants, 1 to NATIVE and 2 to NETWORK. The lookup table is
 * filled once in the static block when the enum loads.
 */
package com.dalnoren.two.model.advertising;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

public enum AdType {
    NATIVE(1),
    NETWORK(2);

    @SuppressLint("UseSparseArrays") private static Map<Integer, AdType> map = new HashMap<Integer, AdType>();

    private int value;

    private AdType(int value) {
        this.value = value;
    }

    static {
        for (AdType assetTypeEnum : AdType.values()) {
            map.put(assetTypeEnum.value, assetTypeEnum);
        }
    }

    /**
     * Overloads the built-in valueOf(String). An unknown code such as 3 returns null instead of
     * throwing.
     */
    public static AdType valueOf(int type) {
        return map.get(type);
    }
}
