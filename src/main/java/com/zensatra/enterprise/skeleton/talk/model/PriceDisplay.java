/*
 * A value holder for the price figures shown to the user: original, final and total prices and
 * savings, all as strings, plus a coin flag and an integer discount.
 */
package com.zensatra.enterprise.skeleton.talk.model;

public class PriceDisplay {
  private String originalPrice;
  private String finalPrice;
  private String totalPrice;
  private String savings;
  private boolean usesCoins;
  private int discount;

  /**
   * The fields are private and have no setters, so every value is fixed once this constructor
   * runs, and the getters just return what was passed in, null included.
   */
  public PriceDisplay(String originalPrice, String finalPrice, String totalPrice, String savings, boolean usesCoins, int discount) {
    this.originalPrice = originalPrice;
    this.finalPrice = finalPrice;
    this.totalPrice = totalPrice;
    this.savings = savings;
    this.usesCoins = usesCoins;
    this.discount = discount;
  }

  public int getDiscount() {
    return discount;
  }

  public String getFinalPrice() {
    return finalPrice;
  }

  public String getOriginalPrice() {
    return originalPrice;
  }

  public String getSavings() {
    return savings;
  }

  public String getTotalPrice() {
    return totalPrice;
  }

  public boolean usesCoins() {
    return usesCoins;
  }
}
