package com.evrimex.revealtextview;

public final class R$styleable {
  /**
   * Indexes into the RevealTextView array below; keep both in the same order.
   */
  public static final int RevealTextView_android_text = 0;

  public static final int RevealTextView_rtv_duration = 1;

  public static final int[] RevealTextView = { 0x0101014f, 0x7f0403cc };

  private R$styleable() {}
}
