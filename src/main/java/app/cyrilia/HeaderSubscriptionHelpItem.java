/*
 * Defines a data-free subscription help item used through one shared instance, with all instances
 * equal and hashing alike.
 */
package app.cyrilia;

public final class HeaderSubscriptionHelpItem implements SubscriptionHelpItem {

  public static final HeaderSubscriptionHelpItem instance = new HeaderSubscriptionHelpItem();

  private HeaderSubscriptionHelpItem() {
  }

  @Override
  public String toString() {
    return "HeaderSubscriptionHelpItem";
  }

  @Override
  public int hashCode() {
    // A fixed constant keeps the hash consistent with equals, which treats every instance as
    // equal.
    return -1329940680;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof HeaderSubscriptionHelpItem)) {
      return false;
    }


    return true;
  }
}
