// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here.
package com.bytedance.sdk.openadsdk.core.model;

/**
 * What the SDK's renderer knows of the ad being drawn; the stand-in holds nothing.
 */
public class RenderContext {
}
