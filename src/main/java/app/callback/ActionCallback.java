/*
 * Declares an abstract callback whose single invoke method subclasses implement.
 */
package app.callback;

public abstract class ActionCallback {
    public abstract void invoke();
}
