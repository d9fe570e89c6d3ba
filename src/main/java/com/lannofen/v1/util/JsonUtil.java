/*
 * Parses JSON into a class, setting private fields directly so beans need no setters.
 */
package com.lannofen.v1.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

public class JsonUtil {
    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz, Feature.SupportNonPublicField);
    }
}
