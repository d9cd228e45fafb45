package com.rensafen.aider.other.common.listener;

import java.util.Map;

/**
 * 权限请求结果
 */
public interface OnRequestPermissionsResult {

    /**
     * @param permissions 每个申请的权限及是否已授予
     */
    void onResult(Map<String, Boolean> permissions);
}
