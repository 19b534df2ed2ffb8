/*
 * Adds no members to Callback2, so implementations supply only its methods.
 */
package app.settings;

import app.common.Callback2;

public interface SettingsListener extends Callback2 {}
