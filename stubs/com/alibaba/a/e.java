// Stand-in for fastjson's JSONObject under its obfuscated name; hands on to the real JSONObject.
package com.alibaba.a;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class e extends JSONObject {
    public e(Map<String, Object> map) {
        super(map);
    }

    public boolean f(String key) {
        return getBooleanValue(key);
    }

    public e d(String key) {
        return new e(getJSONObject(key));
    }

    public String w(String key) {
        return getString(key);
    }

    public Double m(String key) {
        return getDouble(key);
    }

    public b_2 e(String key) {
        return new b_2(getJSONArray(key));
    }
}
