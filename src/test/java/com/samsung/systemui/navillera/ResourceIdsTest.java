/*
 * Walks every nested class of R by reflection and asks the packaged resources for the full name of
 * each field's id. Any name that does not come back as package:type/name is collected. Comparing
 * the result against an empty list makes a failure print every mismatch at once. The two literal
 * ids are checked only for their resource type.
 */
package com.samsung.systemui.navillera;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The packaged resources answer every id of R.java, and the ids the code writes as numbers, by name. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void everyIdResolvesToItsName() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                String expected = "com.samsung.systemui.navillera:" + type.getSimpleName() + "/" + field.getName();
                // Reads the static value. getResourceName throws NotFoundException for an id it
                // does not know, which ends the test instead of adding to wrong.
                int id = field.getInt(null);
                if (!expected.equals(res.getResourceName(id))) {
                    wrong.add(expected);
                }
            }
        }
        assertEquals(new ArrayList<>(), wrong);
        // app/ui/AutoHideImageView reads these two by number.
        assertEquals("dimen", res.getResourceTypeName(2131165283));
        assertEquals("integer", res.getResourceTypeName(2131361797));
    }
}
