package com.elrinix.app.podcast.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * Timeout defined at method level for a specific api
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecificTimeout {
    /**
     * The amount of time, measured in the unit given by unit().
     */
    int duration();

    TimeUnit unit();
}
