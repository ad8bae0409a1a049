package com.branorix.vehiclerequest.db;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static converters called by the *_Impl code. Null in gives null out. Id lists are stored as
 * comma-separated text, e.g. [3, 7] as "3,7" and an empty list as "".
 */
public class AppDbTypeConverters {
    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date timestampToDate(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static String intListToString(List<Integer> list) {
        if (list == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Integer item : list) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(item);
        }
        return builder.toString();
    }

    @TypeConverter
    public static List<Integer> stringToIntList(String value) {
        if (value == null) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        for (String item : value.split(",")) {
            if (!item.isEmpty()) {
                list.add(Integer.valueOf(item));
            }
        }
        return list;
    }
}
