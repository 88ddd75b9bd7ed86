// Stand-in for the card SDK's result store (the SDK is not served): results too big for an Intent
// are kept here by key until the caller takes them.
package com.welvarex.utils;

import java.util.HashMap;
import java.util.Map;

public class LFIntentTransportData {
    private static final LFIntentTransportData INSTANCE = new LFIntentTransportData();
    private final Map<String, Object> data = new HashMap<>();

    public static LFIntentTransportData getInstance() { return INSTANCE; }
    public void putData(String key, Object value) { data.put(key, value); }
    public Object getData(String key) { return data.get(key); }
    public void removeData(String key) { data.remove(key); }
}
