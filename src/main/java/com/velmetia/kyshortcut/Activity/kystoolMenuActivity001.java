/*
 * Builds a plain ListView in code, with no layout file, whose rows are the simple class names of
 * six ActionActivity screens; tapping a row hands that screen's class to
 * ActivityUtil.skipActivity.
 */
package com.velmetia.kyshortcut.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velmetia.kyshortcut.Deving.ActionActivity001;
import com.velmetia.kyshortcut.Deving.ActionActivity002;
import com.velmetia.kyshortcut.Deving.ActionActivity003;
import com.velmetia.kyshortcut.Deving.ActionActivity004;
import com.velmetia.kyshortcut.Deving.ActionActivity005;
import com.velmetia.kyshortcut.Deving.ActionActivity006;
import com.velmetia.kyshortcut.Util.ActivityUtil;

/**
 * Debug tool menu: one row for each of the six backup screens.
 */
public class kystoolMenuActivity001 extends BaseActivity {
    /**
     * Row order comes from this array: the names array and the click handler both index it by the
     * same position.
     */
    private static final Class<?>[] SCREENS = {ActionActivity001.class, ActionActivity002.class, ActionActivity003.class,
            ActionActivity004.class, ActionActivity005.class, ActionActivity006.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = new String[SCREENS.length];
        for (int i = 0; i < SCREENS.length; i++) {
            // getSimpleName gives, for example, ActionActivity003 for the third row.
            names[i] = SCREENS[i].getSimpleName();
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the tapped row, 0 to 5, which is also the index of its class here.
                ActivityUtil.skipActivity(kystoolMenuActivity001.this, SCREENS[position]);
            }
        });
        setContentView(listView);
    }
}
