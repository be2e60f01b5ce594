/*
 * Assigns fixed int ids 0 to 9 to binding variable names; _all holds 0 and the rest follow in
 * alphabetical order.
 */
package com.dalsario.allmelo;

public class BR {
  public static final int _all = 0;

  public static final int addon = 1;

  public static final int collider = 2;

  public static final int imageUrl = 3;

  public static final int infoType = 4;

  public static final int item = 5;

  public static final int point = 6;

  public static final int progressCount = 7;

  public static final int title = 8;

  public static final int viewModel = 9;
}
