/*
 * Declares a class with no members, whose instances carry no data beyond their type.
 */
package com.elrinix.app.podcast.model

class NewPostPublished
