package com.mc.app.mshotel.common.facealignment.util;

/**
 * The card reader service's actions, extras and intent builders, as the screens name them.
 */
public class ServiceUtil extends com.mellemex.cloud.common.service.ServiceUtil {
}
