package com.evrimex.revealtextview;

public final class R$string {
  /**
   * An integer handle for app_name; read the text through Resources.
   */
  public static final int app_name = 0x7f11006b;

  private R$string() {}
}
