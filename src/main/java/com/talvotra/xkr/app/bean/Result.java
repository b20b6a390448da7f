/*
 * Parses a JSON response into a code, a message and a page count, and maps arrays inside it to
 * lists of beans by reflection. The text constructor keeps the parsed object for later
 * getResponseObjectList calls. If the text cannot be parsed, the code stays -1 and a format-error
 * message is set. The two-argument constructor builds failures without any JSON.
 * getResponseObjectList walks a dotted path, and toBean then fills each bean from the JSON keys
 * that match its field names.
 */
package com.talvotra.xkr.app.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 接口返回结果：{"result":0,"message":"...","pagecount":N,"content":{...}}
 */
public class Result {

    /**
     * 结果代码，0为成功
     */
    private Integer result = -1;
    private String message = "";
    private int pageCount = 0;
    /**
     * 返回的原始文本
     */
    private String responseText = "";
    private JSONObject responseJSONObject;

    /**
     * 解析服务器返回的文本
     */
    public Result(String responseText) {
        this.responseText = responseText;
        try {
            responseJSONObject = new JSONObject(responseText);
            // A missing or non-numeric "result" gives -1, so a JSON object without a code counts
            // as a failure. org.json also accepts a numeric string such as "0".
            result = responseJSONObject.optInt("result", -1);
            message = responseJSONObject.optString("message", "");
            pageCount = responseJSONObject.optInt("pagecount", 0);
        } catch (JSONException e) {
            e.printStackTrace();
            // With no parsed object, getResponseObjectList returns null and the code stays -1.
            responseJSONObject = null;
            message = "服务器返回的数据格式不正确！";
        }
    }

    /**
     * 请求失败时的结果
     */
    public Result(Integer result, String message) {
        // responseText stays empty and the JSON object stays null, so list mapping returns null.
        this.result = result;
        this.message = message;
    }

    public boolean isSuccess() {
        // The null check guards unboxing, so Result(null, msg) reports failure instead of
        // throwing.
        return result != null && result == 0;
    }

    public Integer getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getResponseText() {
        return responseText;
    }

    public JSONObject getResponseJSONObject() {
        return responseJSONObject;
    }

    /**
     * 将路径(如 content.Users 或 content)下的数组按字段名转换为实体列表，路径不存在时返回null
     */
    public <T> List<T> getResponseObjectList(Class<T> cls, String path) {
        if (responseJSONObject == null) {
            return null;
        }
        // The path "content.Users" first enters the object "content" and then reads the array
        // "Users". A single name such as "content" reads the array straight from the root. A
        // missing step returns null, while an empty array returns an empty list.
        String[] names = path.split("\\.");
        JSONObject object = responseJSONObject;
        for (int i = 0; i < names.length - 1; i++) {
            object = object.optJSONObject(names[i]);
            if (object == null) {
                return null;
            }
        }
        JSONArray array = object.optJSONArray(names[names.length - 1]);
        if (array == null) {
            return null;
        }
        ArrayList<T> list = new ArrayList<T>();
        try {
            for (int i = 0; i < array.length(); i++) {
                // Array elements that are not objects are skipped, so the list can be shorter than
                // the array.
                JSONObject row = array.optJSONObject(i);
                if (row != null) {
                    list.add(toBean(cls, row));
                }
            }
        } catch (Exception e) {
            // If any bean cannot be created, for example when its class has no no-argument
            // constructor, the whole list is dropped and null is returned.
            e.printStackTrace();
            return null;
        }
        return list;
    }

    private static <T> T toBean(Class<T> cls, JSONObject row) throws Exception {
        // setAccessible lets non-public no-argument constructors work too.
        java.lang.reflect.Constructor<T> constructor = cls.getDeclaredConstructor();
        constructor.setAccessible(true);
        T bean = constructor.newInstance();
        Iterator<String> keys = row.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = row.opt(key);
            Field field = findField(cls, key);
            // Keys with no matching field and JSON nulls are skipped, so those fields keep their
            // defaults.
            if (field == null || value == null || value == JSONObject.NULL) {
                continue;
            }
            // Each value is turned into text first and then parsed for the field's type. JSON 12.7
            // in an int field becomes 12. "abc" throws, is logged, and leaves the field unset.
            // Only "true", in any case, gives true. Fields of other types, such as long, are
            // ignored. A nested object placed in a String field becomes its JSON text.
            String text = String.valueOf(value);
            Class<?> type = field.getType();
            field.setAccessible(true);
            try {
                if (type == String.class) {
                    field.set(bean, text);
                } else if (type == Integer.class || type == int.class) {
                    field.set(bean, (int) Double.parseDouble(text));
                } else if (type == Double.class || type == double.class) {
                    field.set(bean, Double.parseDouble(text));
                } else if (type == Boolean.class || type == boolean.class) {
                    field.set(bean, Boolean.parseBoolean(text));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }

    private static Field findField(Class<?> cls, String name) {
        // Climbs superclasses, so OrderList receives the fields declared in Orders. A static field
        // of that name is passed over, and the search continues upward.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                if (!Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            } catch (NoSuchFieldException e) {
                // 父类中继续查找
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return responseText;
    }
}
