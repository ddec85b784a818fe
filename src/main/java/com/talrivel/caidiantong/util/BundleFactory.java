/*
 * Fluent builder that fills one Bundle through typed putData overloads, each returning the
 * builder; end hands back that same Bundle.
 */
package com.talrivel.caidiantong.util;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BundleFactory {
    private final Bundle bundle = new Bundle();

    public static BundleFactory builder() {
        return new BundleFactory();
    }

    public BundleFactory putData(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleFactory putData(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleFactory putData(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public BundleFactory putData(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public BundleFactory putData(String key, Object value) {
        // A Map is copied into a HashMap so it can be stored as Serializable. Any other non-null
        // value that is not Serializable fails the cast with ClassCastException, while null is
        // stored as null.
        bundle.putSerializable(key, value instanceof Map ? new HashMap<>((Map<?, ?>) value) : (Serializable) value);
        return this;
    }

    public Bundle end() {
        return bundle;
    }
}
