/*
 * Declares a final class that has no fields, methods or behavior.
 */
package com.calratro.chemistrynotes12thstd;

public final class AppHelper {
}
