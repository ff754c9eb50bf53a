package com.evrimex.revealtextview;

/**
 * Holds the ID of the rtv_duration attribute, also listed in R$styleable.RevealTextView.
 */
public final class R$attr {
  public static final int rtv_duration = 0x7f0403cc;

  private R$attr() {}
}
