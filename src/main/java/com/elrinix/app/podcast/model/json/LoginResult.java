/*
 * Declares no fields of its own, so decoding into it keeps nothing.
 */
package com.elrinix.app.podcast.model.json;

public class LoginResult {
}
