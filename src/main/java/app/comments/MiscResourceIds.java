/*
 * Holds one int constant, assigned once in a static initializer.
 */
package app.comments;

public final class MiscResourceIds {
  public static final int resourceId;

  static {
    resourceId = 2131623943;
  }
}
