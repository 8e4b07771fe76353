package com.bytedance.sdk.openadsdk.core.ugeno.fx.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.bytedance.sdk.openadsdk.core.model.RenderContext;

import org.junit.Test;

import java.lang.reflect.Field;

public class FlexTemplateStringsTest {
    @Test
    public void getTemplateAnswersEachStoredTemplateByPositionThenNull() throws Exception {
        FlexTemplateStrings templates = new FlexTemplateStrings();
        int position = 0;
        for (String name : new String[]{"flexTemplates", "frameTemplates", "rowTemplates", "liveTemplates"}) {
            Field field = FlexTemplateStrings.class.getDeclaredField(name);
            field.setAccessible(true);
            for (String stored : (String[]) field.get(null)) {
                assertNotNull(stored);
                assertEquals(stored, templates.getTemplate(new RenderContext(), position, position));
                assertEquals(stored, templates.getTemplate(null, 99, position));
                position++;
            }
        }
        assertEquals(13, position);
        assertNull(templates.getTemplate(new RenderContext(), 0, 13));
        assertNull(templates.getTemplate(new RenderContext(), 0, -1));
    }
}
