/*
 * Tags each chosen image as taken by camera or picked from the album.
 */
package com.rensafen.aider.widgets.uploader;

public enum ImageSourceType {
    CAMERA, ALBUM;
}
