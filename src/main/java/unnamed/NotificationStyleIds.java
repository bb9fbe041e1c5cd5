/*
 * Holds fixed integer resource ids for notification text appearances, notification action widgets
 * and a coordinator layout widget style. All are compile-time constants except the last.
 */
package unnamed;

/** Resource id's for the notification styled RemoteViews. */
public final class NotificationStyleIds {

  public static final int TextAppearance_Compat_Notification = 2132017688;

  public static final int TextAppearance_Compat_Notification_Info = 2132017689;

  public static final int TextAppearance_Compat_Notification_Line2 = 2132017691;

  public static final int TextAppearance_Compat_Notification_Time = 2132017694;

  public static final int TextAppearance_Compat_Notification_Title = 2132017696;

  public static final int Widget_Compat_NotificationActionContainer = 2132018059;

  public static final int Widget_Compat_NotificationActionText = 2132018060;

  /**
   * Because it is assigned in the static initializer, this field is not a compile-time constant.
   * Unlike the other fields, its value is read from this class instead of being inlined into
   * callers.
   */
  public static final int Widget_Support_CoordinatorLayout;

  static {
    Widget_Support_CoordinatorLayout = 2132018369;
  }
}
