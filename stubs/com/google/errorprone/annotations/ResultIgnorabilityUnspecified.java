package com.google.errorprone.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Error Prone's marker that a method's result may or may not be ignored. No release
 * of com.google.errorprone:error_prone_annotations on Maven Central holds it.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ResultIgnorabilityUnspecified {
}
