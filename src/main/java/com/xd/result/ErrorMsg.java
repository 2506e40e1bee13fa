/*
 * Declares an empty class, with no fields or methods to use.
 */
package com.xd.result;

public class ErrorMsg {
}
