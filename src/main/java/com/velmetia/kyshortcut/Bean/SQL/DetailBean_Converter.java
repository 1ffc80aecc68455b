/*
 * Maps a DetailBean to a Gson JSON string for a greenDAO column and back, passing null through
 * unchanged in both directions and building a new Gson on each call.
 */
package com.velmetia.kyshortcut.Bean.SQL;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

public class DetailBean_Converter implements PropertyConverter<DetailBean, String> {
    @Override
    public DetailBean convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }

        // For this non-generic class the token's type is simply DetailBean.
        TypeToken<DetailBean> typeToken = new TypeToken<DetailBean>() {
        };
        return new Gson().fromJson(databaseValue, typeToken.getType());
    }

    @Override
    public String convertToDatabaseValue(DetailBean entityProperty) {
        if (entityProperty == null) {
            return null;
        }

        return new Gson().toJson(entityProperty);
    }

}
