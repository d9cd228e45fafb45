package com.rensafen.aider.modules.profile.enumerate;

import java.io.Serializable;

/**
 * 个人中心 - 车库的来源
 */
public enum UserGarageSource implements Serializable{

    // 个人中心
    ProfileActity,
    // 发布服务页面
    PublishServiceActivity,

}
