/*
 * Carries no data or methods beyond its two constants, SHOW and HIDE.
 */
package com.rensafen.aider.other.common.enumerate;

/**
 * 软键盘操作：显示 / 隐藏
 */
public enum InputMode {
    SHOW,
    HIDE
}
