/*
 * A login presenter that also takes the WeChat SendAuth response delivered after authorization.
 */
package com.pellebex.pellebex.user.login;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public interface IWechatLoginPresenter extends IUserLoginPresenter {
    void handleOnWeChatAuthorizeCallback(SendAuth.Resp resp);

}
