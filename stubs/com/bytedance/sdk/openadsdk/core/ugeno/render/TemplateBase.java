// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import com.bytedance.sdk.openadsdk.core.model.RenderContext;

/**
 * A source of layout templates for the SDK's renderer.
 */
public abstract class TemplateBase {
    protected abstract String getTemplate(RenderContext context, int type, int index);
}
