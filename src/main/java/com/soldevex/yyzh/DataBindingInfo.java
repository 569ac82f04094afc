/*
 * An empty class with no fields, methods or behaviour.
 */
package com.soldevex.yyzh;

public class DataBindingInfo {
}
