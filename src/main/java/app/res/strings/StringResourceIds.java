/*
 * Holds three int constants, each assigned once in the static initializer below.
 */
package app.res.strings;

public final class StringResourceIds {
  public static final int primaryString;

  public static final int secondaryString;

  public static final int tertiaryString;

  static {
    primaryString = 2131886170;
    secondaryString = 2131886380;
    tertiaryString = 2131886388;
  }
}
