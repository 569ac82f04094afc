/*
 * Integer ids for binding variables: _all is 0 and listener is 1.
 */
package com.soldevex.yyzh;

public class BR {
  public static final int _all = 0;

  public static final int listener = 1;
}
