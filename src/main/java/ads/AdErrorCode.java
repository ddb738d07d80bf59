package ads;

import androidx.annotation.RecentlyNonNull;

/**
 * Enumerates a set of ad request-related error codes.
 */
public enum AdErrorCode {

  // There was a problem with the ad request.
  @RecentlyNonNull INVALID_REQUEST("Invalid Ad request."),
  // The ad request was successful, but no ad was returned due to lack of ad
  // inventory.
  @RecentlyNonNull NO_FILL("Ad request successful, but no ad returned due to lack of ad "
      + "inventory."),

  // There was a problem with the network connection.
  @RecentlyNonNull NETWORK_ERROR("A network error occurred."),

  @RecentlyNonNull INTERNAL_ERROR("There was an internal error.");

  /**
   * Set once per constant and never changed.
   */
  private final String message;

  AdErrorCode(String message) {
    this.message = message;
  }

  /**
   * Returns the message text rather than the constant name, so string concatenation and logging
   * show it.
   */
  @Override
  @RecentlyNonNull
  public String toString() {
    return message;
  }
}
