/*
 * Checks that GuideActivity fills its five image views, and that SystemActivity shows six notice
 * strings, opens the guide and finishes on back. The texts helper walks the content view tree
 * depth-first, collecting each TextView's text so notices are found wherever the layout puts them.
 */
package com.quaranor.timejob.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaranor.timejob.R;
import com.quaranor.timejob.TestSupport;

import java.util.List;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide's five images and the system notices. */
@RunWith(RobolectricTestRunner.class)
public class GuideSystemTest {

    private static void texts(View v, List<String> out) {
        // Button extends TextView, so button labels land in the list as well.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void guideShowsFiveImages() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        final int[] ids = {R.id.guide_img1, R.id.guide_img2, R.id.guide_img3, R.id.guide_img4, R.id.guide_img5};
        // Images may be set after setup, so the check is retried until every view has a drawable
        // instead of asserting once.
        TestSupport.await(() -> {
            for (int id : ids) if (((ImageView) guide.findViewById(id)).getDrawable() == null) return false;
            return true;
        });
    }

    @Test
    public void systemListsNoticesOpensGuideAndGoesBack() {
        SystemActivity system = Robolectric.buildActivity(SystemActivity.class).setup().get();
        List<String> shown = new ArrayList<>();
        texts(system.findViewById(android.R.id.content), shown);
        for (int id : new int[] {R.string.screens_notice_welcome_title, R.string.screens_notice_welcome,
                R.string.screens_notice_safety_title, R.string.screens_notice_safety,
                R.string.screens_notice_guide_title, R.string.screens_notice_guide}) {
            // Compares resolved strings, so a notice counts as shown when any TextView displays
            // exactly its text.
            assertTrue(shown.contains(system.getString(id)));
        }

        TestSupport.click(system.findViewById(R.id.system_guide));
        assertEquals(GuideActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        TestSupport.click(system.findViewById(R.id.system_bk));
        assertTrue(system.isFinishing());
    }
}
