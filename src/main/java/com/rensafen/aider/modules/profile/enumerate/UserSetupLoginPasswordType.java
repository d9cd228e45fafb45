package com.rensafen.aider.modules.profile.enumerate;

import java.io.Serializable;

/**
 * 个人中心 - 设置和更改登录密码类型
 */

public enum UserSetupLoginPasswordType implements Serializable{

    // 激活和设置密码
    SETUP,
    // 更改密码
    UPDATE,

}
