/*
 * Checks getTemplate against the four static template arrays read by reflection. The type picks
 * the array by its position in the families list, and the index picks the entry. Any type or index
 * outside those ranges must give null.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.fx.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.bytedance.sdk.openadsdk.core.model.RenderContext;

import org.junit.Test;

import java.lang.reflect.Field;

public class FlexTemplateStringsTest {
    @Test
    public void getTemplateAnswersEachStoredTemplateByFamilyAndIndexThenNull() throws Exception {
        FlexTemplateStrings templates = new FlexTemplateStrings();
        String[] families = {"flexTemplates", "frameTemplates", "rowTemplates", "liveTemplates"};
        for (int type = 0; type < families.length; type++) {
            // setAccessible lets the static fields be read whatever their visibility; get(null)
            // works because they are static.
            Field field = FlexTemplateStrings.class.getDeclaredField(families[type]);
            field.setAccessible(true);
            String[] stored = (String[]) field.get(null);
            for (int index = 0; index < stored.length; index++) {
                assertNotNull(stored[index]);
                assertEquals(stored[index], templates.getTemplate(new RenderContext(), type, index));
            }
            // One past the end and -1 must both give null rather than throw.
            assertNull(templates.getTemplate(new RenderContext(), type, stored.length));
            assertNull(templates.getTemplate(new RenderContext(), type, -1));
        }
        assertNull(templates.getTemplate(new RenderContext(), families.length, 0));
        assertNull(templates.getTemplate(new RenderContext(), -1, 0));
    }
}
