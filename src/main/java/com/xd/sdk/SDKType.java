/*
 * Declares an empty class that has no fields or methods.
 */
package com.xd.sdk;

public class SDKType {
}
