/*
 * Converts an object or list to another type by writing it to JSON with Gson and reading that JSON
 * back as the target type, so fields match by name.
 */
package cn.selnorex.util.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ObjectConverter
{
    public static <T> T convert(Object source, Class<T> clazz)
    {
        Gson gson = new Gson();
        String jsonData = gson.toJson(source);
        return gson.fromJson(jsonData, clazz);
    }

    /**
     * The TypeToken carries the element type, which a plain List class cannot express.
     */
    public static <T> List<T> convertList(List source, TypeToken<List<T>> typeToken)
    {
        Gson gson = new Gson();
        String jsonData = gson.toJson(source);
        return gson.fromJson(jsonData, typeToken.getType());
    }
}
