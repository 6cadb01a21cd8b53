/*
 * Builds SQL text from a bean's non-null properties: an equality where clause, a like where
 * clause, or a comma-separated set list for updates. Each builder maps the bean's properties,
 * turns names into underscore case, quotes every value as a string literal and rewrites the
 * leading separator, returning an empty string for a null bean or no non-null properties.
 */
package org.springframework.jdbc.mapper;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public class MapperUtils {
    /**
     * Prints the non-null value of each non-static field through its get-prefixed getter and
     * returns an empty string whatever it finds; a missing getter or a throwing one only has its
     * exception printed.
     */
    @Deprecated
    public static <T> String fieldsEquals(T t) {
        Class<?> aClass = t.getClass();
        Field[] declaredFields = aClass.getDeclaredFields();
        for (Field declaredField : declaredFields) {

            if (Modifier.isStatic(declaredField.getModifiers())) {
                continue;
            }
            try {
                Method method = aClass.getMethod("get" + StrUtil.upperFirst(declaredField.getName()));
                Object value = method.invoke(t);
                if (value != null) {
                    System.out.println(value);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    public static <T> String getEqualCondition(T t) {
        if (t == null) {
            return "";
        }

        // Property names become the map keys, and null values are skipped below, so they add no
        // condition.
        Map<String, Object> stringObjectMap = BeanUtil.beanToMap(t);

        StringBuilder sqlSB = new StringBuilder();

        stringObjectMap.forEach((k, v) -> {
            if (v != null) {
                // backslashes and single quotes are doubled so the value stays inside its literal
                sqlSB.append(" and " + StrUtil.toUnderlineCase(k) + "='" + String.valueOf(v).replace("\\", "\\\\").replace("'", "''") + "'");
            }
        });

        if (!StrUtil.isEmpty(sqlSB.toString())) {
            // Each clause starts with " and ", so the first match is the leading one: userName
            // "bo" gives " where user_name='bo'".
            return sqlSB.toString().replaceFirst("and", "where");
        }

        return "";
    }


    public static <T> String getUpdateCondition(T t) {
        if (t == null) {
            return "";
        }

        Map<String, Object> stringObjectMap = BeanUtil.beanToMap(t);

        StringBuilder sqlSB = new StringBuilder();

        stringObjectMap.forEach((k, v) -> {
            if (v != null) {
                sqlSB.append(" , " + StrUtil.toUnderlineCase(k) + "='" + String.valueOf(v).replace("\\", "\\\\").replace("'", "''") + "'");
            }
        });

        if (!StrUtil.isEmpty(sqlSB.toString())) {
            // Removing the first comma gives, for example, "  name='a' , age='3'", with numbers
            // quoted too.
            return sqlSB.toString().replaceFirst(",", "");
        }

        return "";
    }


    public static <T> String getLikeCondition(T t) {
        if (t == null) {
            return "";
        }

        Map<String, Object> stringObjectMap = BeanUtil.beanToMap(t);

        StringBuilder sqlSB = new StringBuilder();

        stringObjectMap.forEach((k, v) -> {
            if (v != null) {
                // Percent signs on both sides make "ab" match anywhere in the column, as " and
                // name like'%ab%'".
                sqlSB.append(" and " + StrUtil.toUnderlineCase(k) + " like'%" + String.valueOf(v).replace("\\", "\\\\").replace("'", "''") + "%'");
            }
        });

        if (!StrUtil.isEmpty(sqlSB.toString())) {
            return sqlSB.toString().replaceFirst("and", "where");
        }

        return "";
    }
}
