/*
 * Runs CityInfoListActivity at both of its levels. The state level loads its list behind a loading
 * dialog; tapping a state starts the same activity again with code 1, the state name and that
 * state's city list as extras. At the city level an unsupported city shows a hint dialog and keeps
 * the screen open, while the supported one finishes both the city and the state activity.
 */
package com.quaranor.timejob.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.quaranor.timejob.R;
import com.quaranor.timejob.TestSupport;
import com.quaranor.timejob.bean.CityInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The city picker's two levels. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    @Test
    public void stateOpensCitiesAndOnlyShenzhenClosesBothLevels() {
        CityInfoListActivity stateLevel = Robolectric.buildActivity(CityInfoListActivity.class).setup().get();
        // The dialog captured right after setup is awaited until dismissed, since the adapter is
        // filled only once loading ends.
        final Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.await(() -> !loading.isShowing());
        ListView states = stateLevel.findViewById(R.id.cityinfolist_listview);
        List<String> names = new ArrayList<>();
        for (CityInfoBean b : TestSupport.items(states.getAdapter(), CityInfoBean.class)) names.add(b.getState());
        assertEquals(Arrays.asList("广东", "浙江", "江苏", "四川", "湖北"), names);

        states.performItemClick(null, 0, 0);
        Intent intent = TestSupport.nextStarted();
        assertEquals(CityInfoListActivity.class.getName(), intent.getComponent().getClassName());
        // Code 1 marks the new instance as the city level, which shows the "list" extra instead of
        // loading states.
        assertEquals(1, intent.getIntExtra("code", 0));
        assertEquals("广东", intent.getStringExtra("states"));
        assertEquals(Arrays.asList("广州", "深圳", "珠海", "佛山", "东莞"), intent.getStringArrayListExtra("list"));

        CityInfoListActivity cityLevel = Robolectric.buildActivity(CityInfoListActivity.class, intent).setup().get();
        ListView cities = cityLevel.findViewById(R.id.cityinfolist_listview);
        cities.performItemClick(null, 0, 0);
        Dialog hit = ShadowDialog.getLatestDialog();
        assertEquals("暂不支持该地区", ((TextView) hit.findViewById(R.id.dialog_hit_message)).getText().toString());
        assertFalse(cityLevel.isFinishing());

        // Position 1 is the supported city; position 0 above only showed the hint.
        cities.performItemClick(null, 1, 1);
        assertTrue(cityLevel.isFinishing());
        // Choosing a supported city also finishes the state level, so the whole picker closes.
        assertTrue(stateLevel.isFinishing());
    }
}
