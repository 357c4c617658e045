/*
 * Global hook that BasePresenter uses to obtain Api service instances in two variants.
 */
package com.cybetix.bubblelib.base.presenter;

import com.cybetix.bubblelib.net.Api;

public interface PresenterHelper {
    <T extends Api> T getServiceV1(Class<T> api);

    <T extends Api> T getServiceV2(Class<T> api);
}
