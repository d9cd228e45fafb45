/*
 * Names the two screens that can open the car brand list.
 */
package com.rensafen.aider.modules.publish.enumerate;

import java.io.Serializable;

public enum CarBrandListSource implements Serializable {
    PublishServiceActivity,   // 发布服务-HOME界面
    UserAddCarActivity;       // 添加车辆-个人中心
}
