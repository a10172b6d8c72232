/*
 * Static JSON conversion built on one shared EdpObjectMapper, so every method writes nulls as
 * empty strings and writes and reads dates as yyyy-MM-dd HH:mm:ss text. Parsing and writing
 * failures surface as IOException.
 */
package com.evvonex.edp.base.utils;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class JsonUtils
{
    private static EdpObjectMapper mapper;

    static
    {
        mapper = new EdpObjectMapper();
        mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    public static <T> T convertJson2Obj(JsonNode json, Class<T> clazz)
            throws IOException
    {
        // The node is turned back into text and then parsed into the target class.
        return mapper.readValue(json.toString(), clazz);
    }

    public static <T> T convertJson2Obj(String json, Class<T> clazz)
            throws IOException
    {
        return mapper.readValue(json, clazz);
    }

    public static <T> ArrayList<T> convertJson2List(String json, Class<T> clazz)
            throws IOException
    {
        // Building ArrayList<clazz> as a JavaType lets elements bind to clazz instead of generic
        // maps.
        JavaType javaType = mapper.getTypeFactory().constructParametricType(ArrayList.class, clazz);
        return mapper.readValue(json, javaType);
    }

    public static String convertObj2Json(Object obj)
            throws IOException
    {
        return mapper.writeValueAsString(obj);
    }

    public static JsonNode convertJsonToJsonNode(String json)
            throws IOException
    {
        return mapper.readTree(json);
    }

    /*
     * 根据流字节数据得到JsonNode
     */
    public static JsonNode convertByte2JsonNode(byte[] b)
            throws IOException
    {
        return mapper.readTree(b);
    }
}
