/*
 * Only two values. MainActivity.showButtonDialog reports one of them to the dialog's callback.
 */
package enums;

/**
 * The button a two-button dialog was closed with. The dialog's action sits on the negative
 * button; the positive one only closes it.
 */
public enum DialogButton {
    KEY_POSITIVE_BUTTON,
    KEY_NEGATIVE_BUTTON
}
