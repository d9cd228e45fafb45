/*
 * Declares the photo, video and audio media kinds as plain constants.
 */
package com.rensafen.aider.modules.publish.enumerate;

public enum MediaType {
    PHOTO,
    VIDEO,
    AUDIO;
}
