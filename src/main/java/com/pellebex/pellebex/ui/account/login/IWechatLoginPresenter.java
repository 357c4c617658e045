/*
 * Login presenter that also accepts the WeChat SDK's SendAuth.Resp authorization response.
 */
package com.pellebex.pellebex.ui.account.login;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public interface IWechatLoginPresenter extends IUserLoginPresenter{

    void handleOnWeChatAuthorizeCallback(SendAuth.Resp resp);
}
