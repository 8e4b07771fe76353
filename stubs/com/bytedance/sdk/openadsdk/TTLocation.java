// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here.
package com.bytedance.sdk.openadsdk;

/**
 * A location an app may hand the SDK; the stand-in reads none.
 */
public class TTLocation {
}
