/*
 * Declares an empty class with no fields or methods.
 */
package com.rensafen.aider.modules.profile.adapter;

public class SettingsAdapter {
}
