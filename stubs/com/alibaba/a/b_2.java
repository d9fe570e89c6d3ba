// Stand-in for fastjson's JSONArray under its obfuscated name; hands on to the real JSONArray.
package com.alibaba.a;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class b_2 extends JSONArray {
    public b_2(List<Object> list) {
        super(list);
    }

    public String a() {
        return toJSONString();
    }
}
