/*
 * Declares an empty class, holding no fields or methods.
 */
package com.xd.sdk.pay;

public class SDKPaySignParams {
}
