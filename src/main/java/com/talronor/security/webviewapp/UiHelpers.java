/*
 * Declares an empty final helper class with no members.
 */
package com.talronor.security.webviewapp;

public final class UiHelpers {
}
