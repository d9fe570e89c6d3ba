// Stand-in for fastjson's JSON under its obfuscated name; hands on to com.alibaba.fastjson.JSON.
package com.alibaba.a;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class a_2 {
    public static e b(String text) {
        return new e(JSON.parseObject(text));
    }

    public static <T> List<T> b(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }
}
